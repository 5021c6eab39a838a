/*
 * Shows one chat conversation, chosen by the contact id passed in the "chatJID" argument.
 * onCreateView loads that contact's stored messages from Realm, marks each as read and adds it to
 * the chat view as sent or received. Outgoing text goes to the chat service as an app-local
 * "sendmessage" broadcast, but only while the connection state reads CONNECTED. Between onResume
 * and onPause a receiver listens for "newmessage" broadcasts and appends those whose sender
 * matches the open contact. onPause unregisters the receiver that onResume created, so the two
 * calls must stay paired.
 */
package com.veltetec.conference2020.ui.ChatFragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import co.intentservice.chatui.ChatView;
import co.intentservice.chatui.models.ChatMessage;

import com.veltetec.conference2020.R;
import com.veltetec.conference2020.helper.Chat.RoosterConnection;
import com.veltetec.conference2020.helper.Chat.RoosterConnectionService;
import com.veltetec.conference2020.models.Realm.MyChatRealm;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ChatFragment extends Fragment {

    DisplayMetrics dm;
    private static String[][] chatList;
    private ChatView mChatView;
    private BroadcastReceiver mBroadcastReceiver;
    SharedPreferences settings;
    /**
     * Set only from the fragment arguments. It stays null when none are given, and the Realm query
     * and sender comparison then use null.
     */
    private String contactJid;
    private static final String parameterURL = "chatJID";

    public static ChatFragment newInstance() {
        return new ChatFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            contactJid = getArguments().getString(parameterURL);
        }
        settings = getActivity().getSharedPreferences("releaseInfo",
                Context.MODE_PRIVATE);
        View root = inflater.inflate(R.layout.activity_chat, container, false);
        mChatView = root.findViewById(R.id.chat_view);

        // After hiding the keyboard it returns false, so the chat view still handles the touch
        // itself.
        mChatView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });

        mChatView.setOnSentMessageListener(new ChatView.OnSentMessageListener() {
            @Override
            public boolean sendMessage(ChatMessage chatMessage) {

                //perform actual message sending
                if (RoosterConnectionService.getState().equals(RoosterConnection.ConnectionState.CONNECTED)) {
                    Log.d("Constraints", "The client is connected to the server,Sending Message");

                    Intent intent = new Intent("sendmessage");
                    //send the entered chatMessage to the active chat
                    intent.putExtra("b_body", mChatView.getTypedMessage());
                    //send the receiver user name, that is the current open chat fragment
                    intent.putExtra("b_to", contactJid);
                    // setPackage limits delivery to receivers inside this app's package.
                    intent.setPackage(getContext().getPackageName());
                    getContext().sendBroadcast(intent);
                } else {
                    Toast.makeText(getContext(), "Client not connected to server ,Message not sent!", Toast.LENGTH_LONG).show();
                    return false;
                }
                return true;
            }
        });

        Realm realm = Realm.getDefaultInstance();
        //Get the previous messages from the database
        RealmResults<MyChatRealm> myMessages = realm.where(MyChatRealm.class).equalTo("displayUser", contactJid).findAll();
        Date d = null;
        //Reformat the received date for the chat view
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.UK);
        SimpleDateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.UK);
        for (int i = 0; i < myMessages.size(); i++) {
            try {
                // When parsing fails, d keeps the previous message's time. Before the first
                // successful parse it is still null.
                d = sdf.parse(targetFormat.format(myMessages.get(i).getReceived()));
            } catch (Exception e) {
                // keep the previous date
            }
            // Each message is marked read in its own write transaction.
            realm.beginTransaction();
            myMessages.get(i).setMessageRead(1);
            realm.commitTransaction();

            //get the current user jid to check the messages origin
            if (myMessages.get(i).getFrom().equalsIgnoreCase(settings.getString("chatIDComplete", "none"))) {
                ChatMessage message = new ChatMessage(myMessages.get(i).getMessage(), d.getTime(), ChatMessage.Type.SENT);
                mChatView.addMessage(message);
            } else {
                ChatMessage message = new ChatMessage(myMessages.get(i).getMessage(), d.getTime(), ChatMessage.Type.RECEIVED);
                mChatView.addMessage(message);
            }
        }
        // Closed after the loop, because the text and times were already copied into ChatMessage
        // objects.
        realm.close();

        return root;
    }


    @Override
    public void onPause() {
        super.onPause();
        getContext().unregisterReceiver(mBroadcastReceiver);
    }

    //This method is needed to receive messages in the background and add them to the chat interface
    //Only if the contact is selected.
    @Override
    public void onResume() {
        super.onResume();
        //When the broadcast received
        //We need to check the action first
        //and match with the defined action in the XMPP service
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final String action = intent.getAction();
                switch (action) {
                    case "newmessage":
                        //get the msg body from the proper bundle extra
                        String receivedUserJid = intent.getStringExtra("b_from");
                        String newChatMessageBody = intent.getStringExtra("b_body");

                        if (receivedUserJid.equals(contactJid)) {
                            // The timestamp is this device's clock when the broadcast arrives, not
                            // a time carried in the intent.
                            ChatMessage msg = new ChatMessage(newChatMessageBody, System.currentTimeMillis(), ChatMessage.Type.RECEIVED);
                            mChatView.addMessage(msg);
                        } else {
                            Log.d("Constraints", "Got a message from jid :" + receivedUserJid);
                        }
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("newmessage");
        // From API 33 (TIRAMISU) the receiver is registered with RECEIVER_NOT_EXPORTED, so only
        // broadcasts from this app reach it. Older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getContext().registerReceiver(mBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(mBroadcastReceiver, filter);
        }
    }

}
