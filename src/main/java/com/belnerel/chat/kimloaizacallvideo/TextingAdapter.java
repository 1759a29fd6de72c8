package com.belnerel.chat.kimloaizacallvideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one list of strings as chat bubbles, alternating between incoming and outgoing by
 * position.
 */
public class TextingAdapter extends RecyclerView.Adapter<TextingAdapter.ViewHolder> {
    //Creating the variables for this class
    LayoutInflater mInflater;
    List<String> mSendMsg;
    Context mcontext;

    // Constructor to pass the data to the Adapter class
    public TextingAdapter(Context context, ArrayList<String> mdata){
        this.mcontext = context;
        // The list is kept by reference, not copied. The caller adds to it and then calls
        // notifyDataSetChanged.
        this.mSendMsg = mdata;
        this.mInflater = LayoutInflater.from(context);
    }
    @Override
    public TextingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.texting_duzen,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TextingAdapter.ViewHolder holder, int position) {
        // Parity alone decides the side. Bubbles land correctly only while the list alternates,
        // starting with an incoming message at 0.
        String message = mSendMsg.get(position);
        // Even positions hold the other side's messages, odd positions the user's
        if (position%2 == 0){
            // Each branch hides the opposite bubble because recycled holders keep the visibility
            // set for their previous position.
            holder.layOtherChat.setVisibility(View.VISIBLE);
            holder.text_msg.setText(message);
            holder.cardMyMsg.setVisibility(View.INVISIBLE);
        }else {
            holder.cardMyMsg.setVisibility(View.VISIBLE);
            // Message sent by the user
            holder.textMyMsg.setText(message);
            holder.layOtherChat.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // Returning the list size
        return mSendMsg.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // Declaring the variables for the view elements
        TextView text_msg, textMyMsg;
        CardView cardMyMsg;
        LinearLayout layOtherChat;

        // Constructor to pass the data
        ViewHolder(View itemView)
        {
            super(itemView);
            // Creating references of the views
            text_msg = itemView.findViewById(R.id.text_msg);
            textMyMsg = itemView.findViewById(R.id.textMyMsg);
            cardMyMsg = itemView.findViewById(R.id.cardMyMsg);
            layOtherChat = itemView.findViewById(R.id.layOtherChat);

        }

        @Override
        public void onClick(View v) {
        }
    }
}
