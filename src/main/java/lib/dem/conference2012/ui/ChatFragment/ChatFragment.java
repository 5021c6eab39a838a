/*
 * Shows the chat with one contact and sends new messages as broadcasts. onCreateView reads the
 * contact's JID from the "chatJID" argument, then loads that contact's stored MyChatRealm messages
 * into the ChatView and marks each one read. A typed message goes out as a "sendmessage" broadcast
 * only while RoosterConnectionService reports CONNECTED. Between onResume and onPause a receiver
 * listens for "newmessage" broadcasts and adds those from the same contact, so its registration
 * and unregistration must stay paired.
 */
package lib.dem.conference2012.ui.ChatFragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import co.intentservice.chatui.ChatView;
import co.intentservice.chatui.models.ChatMessage;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import lib.dem.conference2012.R;
import lib.dem.conference2012.helper.Chat.RoosterConnection;
import lib.dem.conference2012.helper.Chat.RoosterConnectionService;
import lib.dem.conference2012.models.Realm.MyChatRealm;

public class ChatFragment extends Fragment {

    private ChatView mChatView;
    SharedPreferences settings;
    DisplayMetrics dm;
    private String contactJid;
    private static String[][] chatList;
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * Argument key that holds the JID of the contact this chat shows and sends to.
     */
    private static final String parameterURL = "chatJID";

    public static ChatFragment newInstance() {
        return new ChatFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments contactJid stays null, and the query and outgoing broadcasts below use
        // it as it is.
        if (getArguments() != null) {
            contactJid = getArguments().getString(parameterURL);
        }
        settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
        View root = inflater.inflate(R.layout.activity_chat, container, false);
        mChatView = (ChatView) root.findViewById(R.id.chat_view);
        mChatView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the chat view hides the soft keyboard; returning false leaves the
                // touch to the view's own handling.
                InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });
        mChatView.setOnSentMessageListener(new ChatView.OnSentMessageListener() {
            @Override
            public boolean sendMessage(ChatMessage chatMessage) {
                // The connection state is read from a static method on the service, so no binding
                // is needed; only CONNECTED lets the message out.
                if (RoosterConnectionService.getState().equals(RoosterConnection.ConnectionState.CONNECTED)) {
                    Log.d("Constraints", "The client is connected to the server,Sending Message");

                    Intent intentMessage = new Intent("sendmessage");
                    // The body is taken from the view's typed text, not from the ChatMessage
                    // passed in.
                    intentMessage.putExtra("b_body", mChatView.getTypedMessage());
                    intentMessage.putExtra("b_to", contactJid);
                    getContext().sendBroadcast(intentMessage);
                } else {
                    Toast.makeText(getContext(), "Client not connected to server ,Message not sent!", Toast.LENGTH_LONG).show();
                    // false goes back to ChatView when nothing was broadcast, and true after a
                    // broadcast.
                    return false;
                }
                return true;
            }
        });

        Realm realm = Realm.getDefaultInstance();
        // Matches stored messages whose displayUser equals this contact's JID exactly.
        RealmResults<MyChatRealm> results = realm.where(MyChatRealm.class).equalTo("displayUser", contactJid).findAll();
        Date date = null;
        SimpleDateFormat parser = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.UK);
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.UK);
        for (int i = 0; i < results.size(); i++) {
            try {
                // Formatting and then re-parsing with a pattern that stops at minutes drops the
                // seconds and milliseconds, so 10:15:42.500 becomes 10:15:00.000. If this fails,
                // date keeps the value from the previous message.
                date = parser.parse(formatter.format(results.get(i).getReceived()));
            } catch (Exception e) {

            }
            // Each message is marked read in its own write transaction, because Realm objects can
            // only be changed inside one.
            realm.beginTransaction();
            results.get(i).setMessageRead(1);
            realm.commitTransaction();
            // A message whose sender matches the user's own stored chat ID, ignoring case, is
            // shown as sent; every other message is shown as received.
            if (results.get(i).getFrom().equalsIgnoreCase(settings.getString("chatIDComplete", "none"))) {
                ChatMessage chatMessage = new ChatMessage(results.get(i).getMessage(), date.getTime(), ChatMessage.Type.SENT);
                mChatView.addMessage(chatMessage);
            } else {
                ChatMessage chatMessage = new ChatMessage(results.get(i).getMessage(), date.getTime(), ChatMessage.Type.RECEIVED);
                mChatView.addMessage(chatMessage);
            }
        }
        // The instance is closed only after the loop, because the results are live objects tied to
        // it.
        realm.close();
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters the receiver that onResume registered; each resume creates a new receiver,
        // so these two calls must stay paired.
        getContext().unregisterReceiver(mBroadcastReceiver);
    }


    @Override
    public void onResume() {
        super.onResume();
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case "newmessage":
                        String from = intent.getStringExtra("b_from");
                        String body = intent.getStringExtra("b_body");
                        // This is a case-sensitive match against the open contact, and messages
                        // from other JIDs are only logged. Incoming messages get the current time
                        // because the broadcast carries none.
                        if (from.equals(contactJid)) {
                            ChatMessage chatMessage = new ChatMessage(body, System.currentTimeMillis(), ChatMessage.Type.RECEIVED);
                            mChatView.addMessage(chatMessage);
                        } else {
                            Log.d("Constraints", "Got a message from jid :" + from);
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        IntentFilter filter = new IntentFilter("newmessage");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        ContextCompat.registerReceiver(getContext(), mBroadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }


}
