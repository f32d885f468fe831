/*
 * Builds MJTitleBar directly from an attribute set under Robolectric and checks that the rightShow
 * attribute decides whether the right-side image area is visible.
 */
package com.brisaren.chaoka.widget;

import android.util.AttributeSet;
import android.view.View;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MJTitleBarTest {

    /**
     * Both bars get the same right image, so only rightShow differs between them.
     */
    private static MJTitleBar bar(String rightShow) {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rightShow, rightShow)
                .addAttribute(R.attr.rightImg, "@mipmap/idcard1")
                .build();
        return new MJTitleBar(Host.app(), attrs);
    }

    @Test
    public void rightImageFollowsTheRightShowAttribute() {
        MJTitleBar shown = bar("true");
        assertEquals(View.VISIBLE, shown.findViewById(R.id.right_layout).getVisibility());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.right_img).getVisibility());
        // With rightShow false, the whole right layout is gone; the image inside it is not
        // checked.
        MJTitleBar hidden = bar("false");
        assertEquals(View.GONE, hidden.findViewById(R.id.right_layout).getVisibility());
    }
}
