/*
 * Reads its arguments once in onCreateView and fills three views: the avatar through
 * ImageLoader.loadHead, the nickname, and a room label built from the chat room id. Missing
 * arguments do no harm: an empty Bundle stands in for absent arguments, and a missing id adds
 * nothing after the label.
 */
package com.pririren.tianyuweishi.ui.course.chat;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririren.tianyuweishi.R;

import lnkj.lnlibrary.util.ImageLoader;

/**
 * The chat panel of a class room. Arguments: "userId" (the chat room id), "chatType" (3 = chat
 * room), "mynick" and "myhead" (the user's nickname and avatar URL). The chat itself is an outside
 * service, so the panel shows the room and who is in it as this user.
 */
public class EaseChatFixFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ease_chat, container, false);
        // A fragment created without setArguments gets an empty Bundle here, so each getString
        // below returns null instead of throwing.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        ImageView ivHead = rootView.findViewById(R.id.iv_chat_head);
        TextView tvNick = rootView.findViewById(R.id.tv_chat_nick);
        TextView tvRoom = rootView.findViewById(R.id.tv_chat_room);
        ImageLoader.loadHead(getContext(), ivHead, args.getString("myhead"));
        tvNick.setText(args.getString("mynick"));
        // Without this check, a missing id would be printed as "null" after the label.
        tvRoom.setText("聊天室：" + (args.getString("userId") == null ? "" : args.getString("userId")));
        return rootView;
    }
}
