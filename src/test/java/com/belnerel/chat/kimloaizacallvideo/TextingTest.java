/*
 * Robolectric tests of the chat screen, Texting, opened with id 3. send types into the message
 * field and clicks the send icon. row measures and lays out the RecyclerView at 480 by 4000 so
 * that view holders exist for the positions being checked. The tests cover the opening greeting
 * and that each sent message appears on the user's side and gets a reply on the other side one
 * second later. They also check that empty input is ignored, that the thirteenth message returns
 * to MainActivity, and that the list scrolls to the last message.
 */
package com.belnerel.chat.kimloaizacallvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TextingTest {

    private Texting openChat() {
        Intent chat = new Intent(RuntimeEnvironment.getApplication(), Texting.class).putExtra("id", 3);
        return Robolectric.buildActivity(Texting.class, chat).setup().get();
    }

    private static void send(Texting chat, String message) {
        EditText field = chat.findViewById(R.id.et_message);
        field.setText(message);
        chat.findViewById(R.id.iv_message_send).performClick();
    }

    /** The row the list shows at the position, laid out as on screen. */
    private static View row(Texting chat, int position) {
        RecyclerView list = chat.findViewById(R.id.recyclerview_chat);
        // Measuring and laying out here binds view holders for the positions that fit; without it
        // findViewHolderForAdapterPosition may return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void assertOnTheOtherSide(View row, String message) {
        assertEquals(View.VISIBLE, row.findViewById(R.id.layOtherChat).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.cardMyMsg).getVisibility());
        assertEquals(message, ((TextView) row.findViewById(R.id.text_msg)).getText().toString());
    }

    @Test
    public void callerGreetsAndAnswersEachMessageASecondLater() {
        Texting chat = openChat();
        assertEquals(chat.getString(R.string.callName),
                ((TextView) chat.findViewById(R.id.tv_chat_user)).getText().toString());
        assertOnTheOtherSide(row(chat, 0), "Hi! \uD83E\uDD17");

        send(chat, "Hello");
        assertEquals("", ((EditText) chat.findViewById(R.id.et_message)).getText().toString());
        View mine = row(chat, 1);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.cardMyMsg).getVisibility());
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.layOtherChat).getVisibility());
        assertEquals("Hello", ((TextView) mine.findViewById(R.id.textMyMsg)).getText().toString());

        // The reply appears only after the looper's clock moves on one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertOnTheOtherSide(row(chat, 2), "What's your name \uD83D\uDE01 ?");
    }

    @Test
    public void emptyMessagesAreIgnoredAndTheThirteenthMessageGoesBackToTheMenu() {
        Texting chat = openChat();
        // An empty send adds nothing and gets no reply, so only the greeting remains even after
        // two seconds.
        send(chat, "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, chat.messageAdapter.getItemCount());

        for (int reply = 0; reply < 12; reply++) {
            send(chat, "Message " + reply);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Twelve messages, each with its reply, plus the greeting give 1 + 12 × 2 = 25 items.
        assertEquals(25, chat.messageAdapter.getItemCount());
        assertNull(shadowOf(chat).getNextStartedActivity());

        send(chat, "One more");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The thirteenth message is added, making 26, but no reply follows within the second;
        // MainActivity is started instead.
        assertEquals(26, chat.messageAdapter.getItemCount());
        assertEquals(MainActivity.class.getName(),
                shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachSentMessageIsScrolledIntoView() {
        Texting chat = openChat();
        for (int reply = 0; reply < 10; reply++) {
            send(chat, "Message " + reply);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        send(chat, "Last");
        // Half a second is too soon for the next reply, so the last item is the user's own
        // message, and it must be fully visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView list = chat.findViewById(R.id.recyclerview_chat);
        assertEquals(chat.messageAdapter.getItemCount() - 1,
                ((LinearLayoutManager) list.getLayoutManager()).findLastCompletelyVisibleItemPosition());
    }
}
