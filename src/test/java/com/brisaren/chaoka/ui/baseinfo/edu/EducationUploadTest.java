package com.brisaren.chaoka.ui.baseinfo.edu;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.ServerTest;
import com.brisaren.chaoka.host.Host;
import com.brisaren.chaoka.stubserver.User;
import com.brisaren.chaoka.ui.baseinfo.PhotoApps;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EducationUploadTest extends ServerTest {
    private static final String PHONE = "13800000012";

    @Test
    public void exactlyOneSlotFilledUploadsThatPictureAndShowsResult() throws Exception {
        loginAs(PHONE);
        EducationImgUploadActivity a = Host.launch(new Intent(Host.app(), EducationImgUploadActivity.class));
        View commit = a.findViewById(R.id.commit);
        assertFalse(commit.isEnabled());

        PhotoApps.pickPhoto(a, R.id.edu_img, Color.RED);
        assertTrue(Host.waitFor(commit::isEnabled, 10000));
        PhotoApps.takePhoto(a, R.id.hand_img, Color.BLUE);
        assertTrue(a.findViewById(R.id.back_close).getVisibility() == View.VISIBLE);
        assertFalse(commit.isEnabled());
        a.findViewById(R.id.front_close).performClick();
        Host.settle(100);
        assertTrue(commit.isEnabled());

        commit.performClick();
        QuoteResultActivity result = Host.launch(PhotoApps.waitForStart(QuoteResultActivity.class, 10000));
        assertTrue(a.isFinishing());
        User u = server.store().user(PHONE);
        assertEquals("[10101]", u.files.keySet().toString());
        PhotoApps.assertColor(Color.BLUE, u.files.get(10101).bytes);
        assertEquals("2", u.educationReview);

        result.findViewById(R.id.back).performClick();
        Host.settle(100);
        assertTrue(result.isFinishing());
    }
}
