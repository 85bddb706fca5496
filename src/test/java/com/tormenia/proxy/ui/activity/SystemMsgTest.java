/*
 * Exercises the system-message screen: paging through pull gestures on its SpringView, opening a
 * message, marking all messages read and refreshing. pull() builds a touch gesture by hand.
 * pulling() reports whether the header or footer is showing, and pull() uses that as the sign that
 * the request has been answered. allRead() reads the read flags straight from the screen's
 * displayList, so assertions follow the data rather than the rows on screen.
 */
package com.tormenia.proxy.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;
import com.tormenia.proxy.R;
import com.tormenia.proxy.Screens;
import com.tormenia.proxy.model.Level0Item;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SystemMsgTest {

    @Before
    public void loggedOut() {
        Screens.server();
    }

    @After
    public void idle() {
        Screens.settle();
    }

    /** Pulls the list down (dy > 0, refresh) or up (dy < 0, load more) and waits for the reply. */
    private static void pull(SpringView spring, float dy) {
        long t = SystemClock.uptimeMillis();
        // The finger starts at y 300 and moves in four equal steps to y + dy. With dy -1500 the
        // steps are -75, -450, -825 and -1200, then the release comes at -1200.
        float y = 300;
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        for (int i = 1; i <= 4; i++) spring.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, y + dy * i / 4, 0));
        // This is checked before the release, because if no header or footer had appeared, the
        // wait below would return at once without any request having been made.
        assertTrue("pulled", pulling(spring));
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, y + dy, 0));
        // After the release the header or footer stays up until the request finishes, so waiting
        // for it to go waits for the reply.
        Screens.waitFor(() -> !pulling(spring));
    }

    /** The header or footer shows while a pull is held or its request runs. */
    private static boolean pulling(SpringView spring) {
        for (int i = 0; i < spring.getChildCount(); i++) {
            View c = spring.getChildAt(i);
            // Any visible child other than the list itself is taken to be the header or the
            // footer.
            if (c.getId() != R.id.recycleview && c.getVisibility() == View.VISIBLE) return true;
        }
        return false;
    }

    private static boolean allRead(SystemMsgActivity screen) {
        // Only a read flag of "1" counts as read, and "1".equals makes a null flag count as
        // unread.
        for (Object item : screen.displayList) if (!"1".equals(((Level0Item) item).getReadFlag())) return false;
        return true;
    }

    @Test
    public void pagesAppendOneOpensReadAllAreMarkedReadAndRefreshReplaces() {
        // Nine messages are added, numbered 4 to 12, each titled 通知i with the content 内容i.
        for (int i = 4; i <= 12; i++) ApiServer.addMessage("j12-" + i, "通知" + i, "内容" + i, "2026-12-1" + (i % 10) + " 08:00");
        // The account is valid for five days, since 86_400_000 ms is one day.
        ApiServer.addUser("msg01", "123456", "", System.currentTimeMillis() + 86_400_000L * 5, 1);
        Screens.login("msg01", "123456");
        SystemMsgActivity screen = (SystemMsgActivity) Screens.open(SystemMsgActivity.newIntent());
        RecyclerView list = screen.findViewById(R.id.recycleview);
        SpringView spring = screen.findViewById(R.id.springView);
        // The first page holds 10 rows, and the last message added comes first.
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("通知12", ((Level0Item) screen.displayList.get(0)).getTitle());

        // The list is scrolled to its last row first, so that the upward pull loads the next page
        // rather than just scrolling.
        list.scrollToPosition(9);
        Screens.idle();
        pull(spring, -1500);
        // The second page adds two rows, so the server holds 12 messages for this user, ending
        // with 欢迎使用.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("欢迎使用", ((Level0Item) screen.displayList.get(11)).getTitle());

        // Pulling up past the last page keeps the list as it is.
        list.scrollToPosition(11);
        Screens.idle();
        pull(spring, -1500);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());

        list.scrollToPosition(0);
        Screens.idle();
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // The first message starts out unread, so its unread marker is visible.
        assertEquals(View.VISIBLE, first.itemView.findViewById(R.id.iv_msg_unread).getVisibility());
        first.itemView.performClick();
        Activity desc = Screens.next(screen);
        assertEquals("通知12", ((TextView) desc.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("内容12", ((TextView) desc.findViewById(R.id.tv_desc)).getText().toString());
        // Opening a message marks it read in the list, and the test waits because this change
        // arrives later.
        Screens.waitFor(() -> "1".equals(((Level0Item) screen.displayList.get(0)).getReadFlag()));
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_msg_unread).getVisibility());
        // Only the message that was opened is read, so some items are still unread.
        assertTrue(!allRead(screen));

        screen.findViewById(R.id.tv_set_read).performClick();
        Screens.waitFor(() -> "标记已读成功".equals(Screens.toast()));
        // After marking all read, the list is back to its first 10 items, all flagged read.
        Screens.waitFor(() -> screen.displayList.size() == 10 && allRead(screen));

        // Pulling down reloads the first page in place of the list.
        list.scrollToPosition(9);
        Screens.idle();
        // The second page is loaded again first, so the refresh below can be seen shrinking the
        // list from 12 rows to 10.
        pull(spring, -1500);
        assertEquals(12, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        Screens.idle();
        pull(spring, 1500);
        assertEquals(10, list.getAdapter().getItemCount());
    }
}
