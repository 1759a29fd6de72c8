/*
 * Runs a scripted chat in which each message the user sends is added to the shown list and, one
 * second later, the next of twelve canned replies is added after it. Both go into sendMsg, which
 * TextingAdapter draws by index parity, so the list alternates reply, user, reply. Once all twelve
 * replies are used, the next send opens MainActivity instead.
 */
package com.belnerel.chat.kimloaizacallvideo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class Texting extends AppCompatActivity {
    ImageView iv_chat_user, iv_message_send;
    TextView tv_chat_user;
    EditText et_message;
    RecyclerView recyclerview_chat;
    TextingAdapter messageAdapter;
    /**
     * Index into msg of the next canned reply; it equals the number of replies already shown and
     * runs from 0 to 12.
     */
    int currentReplyPosition = 0;
    ArrayList<String> msg = new ArrayList<>();
    /**
     * Backing list of the RecyclerView, shared by reference with TextingAdapter; even indices are
     * drawn as the other side and odd indices as the user.
     */
    ArrayList<String> sendMsg = new ArrayList<>();







    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_texting);

        iv_chat_user = findViewById(R.id.iv_chat_user);
        iv_message_send = findViewById(R.id.iv_message_send);
        tv_chat_user = findViewById(R.id.tv_chat_user);
        et_message = findViewById(R.id.et_message);
        recyclerview_chat = findViewById(R.id.recyclerview_chat);

        msg.add("What's your name \uD83D\uDE01 ?");
        msg.add("Nice to meet you, I am "+getResources().getString(R.string.callName)+" , do you know me  ? \uD83D\uDE01 \uD83D\uDE0A");
        msg.add("How old are you \uD83D\uDE0A ?");
        msg.add("Where do you live? \uD83D\uDE2C");
        msg.add("Good, How do you find your city? \uD83D\uDE2C");
        msg.add("You will advise me to live in your city? \uD83D\uDE0B");
        msg.add("Okay! There are many parks for playing? \uD83D\uDE0B");
        msg.add("That sounds nice! You prefer playing with friends or siblings? ");
        msg.add("Ah! Why? \uD83D\uDC96 \uD83D\uDE0D");
        msg.add("Okay! I will be your playing friend then. \uD83D\uDE44");
        msg.add("Do you Like this Application ?\uD83D\uDE44 \uD83D\uDE44 \uD83D\uDE44");
        msg.add("Plz rate this application, and live a comment ? \uD83D\uDE0D \uD83D\uDE0D \" \uD83D\uDE07 \uD83D\uDE07 \uD83D\uDE07");


        // Seeds index 0 so that the first user message lands on index 1 and is drawn on the user's
        // side.
        sendMsg.add("Hi! \uD83E\uDD17");


        iv_message_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String message = et_message.getText().toString();
                if (!message.equalsIgnoreCase("")){
                    et_message.setText("");
                    sendMsg.add(message);
                    // messageAdapter is assigned later in onCreate, but this listener only runs on
                    // a click, after onCreate has finished.
                    messageAdapter.notifyDataSetChanged();
                    // Posting defers the scroll until the RecyclerView has handled the change; for
                    // example, after the first send the list holds 2 items and it scrolls to index
                    // 1.
                    recyclerview_chat.post(new Runnable() {
                        @Override
                        public void run() {
                            recyclerview_chat.smoothScrollToPosition(sendMsg.size() - 1);
                        }
                    });

                    // The Handler is created on the main thread, so the reply is added on the UI
                    // thread one second after the send.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // msg holds 12 replies at indices 0 to 11, so at 12 the script is used
                            // up and msg.get would be out of range; the chat hands off to
                            // MainActivity instead.
                            if (currentReplyPosition==12){
                                messageAdapter.notifyDataSetChanged(); // Refreshing the messaging list
                                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                            }else {
                                sendMsg.add(msg.get(currentReplyPosition));
                                currentReplyPosition++;
                                messageAdapter.notifyDataSetChanged();
                            }
                        }
                    }, 1000);
                }
            }
        });

        //Setting up the messages adapter
        recyclerview_chat.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new TextingAdapter(getApplicationContext(), sendMsg);
        recyclerview_chat.setAdapter(messageAdapter);


        tv_chat_user.setText(getResources().getString(R.string.callName));

    }
}
