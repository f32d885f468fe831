/*
 * Checks the message list from two entries. The first goes through the main screen's my tab, where
 * an unread mark opens the list and is cleared after returning. The second opens the list
 * directly, and a user with no messages gets the empty view. Registration seeds the single welcome
 * message that the first test reads back from the user's record. myTab finds the tab's view only
 * once its fragment is resumed, so callers poll it instead of reading it once.
 */
package com.brisaren.chaoka.ui.home.fragment.my.message;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.ServerTest;
import com.brisaren.chaoka.host.Host;
import com.brisaren.chaoka.stubserver.User;
import com.brisaren.chaoka.ui.MainActivity;
import com.brisaren.chaoka.ui.home.fragment.my.MyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MessageActivityTest extends ServerTest {
    private static final String PHONE = "13800138000";

    /**
     * Returns null while no MyFragment is resumed, for example before the tab switch has finished.
     */
    private static View myTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment && f.isResumed()) {
                return f.getView();
            }
        }
        return null;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void unreadMarkOpensListAndIsClearedOnReturn() {
        User u = server.store().register(PHONE);
        loginAs(PHONE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.my_layout).performClick();
        // A one-slot array lets the polling lambda hand the found view out, since a captured local
        // could not be assigned inside it.
        View[] tab = new View[1];
        assertTrue(Host.waitFor(() -> (tab[0] = myTab(main)) != null
                && tab[0].findViewById(R.id.msg_icon2).getVisibility() == View.VISIBLE, 5000));
        // Empties the queue of started activities so that the next read returns only the intent
        // the message entry starts.
        while (Host.nextStarted() != null) {
            // drop what the home tab started
        }

        tab[0].findViewById(R.id.message_layout2).performClick();
        Intent started = Host.nextStarted();
        // Stopping the main screen here lets restart and resume below run the same return path a
        // user goes through, which is what refreshes the unread mark.
        controller.pause().stop();
        MessageActivity messages = Host.launch(started);
        RecyclerView list = messages.findViewById(R.id.message_list);
        // The seeded welcome message is the only row.
        assertTrue(Host.waitFor(() -> list.getChildCount() == 1, 5000));
        View row = list.getChildAt(0);
        User.Message m = u.messages.get(0);
        // The row shows the message's millisecond timestamp formatted to the second in the default
        // time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(m.time)), text(row, R.id.time));
        assertEquals("欢迎注册", text(row, R.id.title));
        assertEquals(m.content, text(row, R.id.content));
        assertEquals(View.GONE, messages.findViewById(R.id.empty_layout).getVisibility());

        messages.finish();
        controller.restart().resume();
        View back = myTab(main);
        // The mark is read again after the return and must be gone once the list has been seen.
        assertTrue(Host.waitFor(() -> back.findViewById(R.id.msg_icon2).getVisibility() == View.GONE, 5000));
    }

    @Test
    public void noMessagesShowsEmptyView() {
        // Clears the seeded welcome message so the server answers with an empty list.
        server.store().register(PHONE).messages.clear();
        loginAs(PHONE);
        MessageActivity messages = Host.launch(new Intent(Host.app(), MessageActivity.class));
        assertTrue(Host.waitFor(() -> messages.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, messages.findViewById(R.id.message_list).getVisibility());
    }
}
