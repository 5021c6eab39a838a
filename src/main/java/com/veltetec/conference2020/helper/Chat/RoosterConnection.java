/*
 * Wraps one Smack XMPP TCP connection for the user and records chat traffic in Realm. connect does
 * blocking network work, so the service calls it on its own thread. It resolves the server from
 * the domain of the stored JID, logs in, installs the incoming-message listener, sends presence
 * and only then registers the receiver for outgoing messages, updating
 * RoosterConnectionService.sConnectionState at the start and at the end. Incoming bodies and sent
 * messages both pass through store, which derives the chat partner's numeric ID from their JID.
 * disconnect removes the receiver and closes the connection.
 */
package com.veltetec.conference2020.helper.Chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.veltetec.conference2020.models.Realm.MyChatRealm;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.chat2.Chat;
import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smack.chat2.IncomingChatMessageListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jxmpp.jid.EntityBareJid;
import org.jxmpp.jid.impl.JidCreate;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Date;
import java.util.UUID;

import io.realm.Realm;

/**
 * The user's XMPP connection: it logs in as the stored chat ID with the user's API key, stores each
 * message it sends or receives as a MyChatRealm, broadcasts each incoming one as "newmessage"
 * (b_from, b_body) and sends the chat messages of "sendmessage" broadcasts (b_body, b_to).
 */
public class RoosterConnection {

    public enum ConnectionState {
        CONNECTED, CONNECTING, DISCONNECTED
    }

    /**
     * This is the application context, so the connection and the receiver outlive any activity
     * that created this object.
     */
    private final Context mContext;
    private final SharedPreferences settings;
    private XMPPTCPConnection mConnection;
    private BroadcastReceiver uiThreadMessageReceiver;

    public RoosterConnection(Context context) {
        mContext = context.getApplicationContext();
        settings = mContext.getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
    }

    public void connect() throws IOException, XMPPException, SmackException, InterruptedException {
        RoosterConnectionService.sConnectionState = ConnectionState.CONNECTING;
        // The stored value must be a bare JID in local@domain form, because both of its parts are
        // used below.
        EntityBareJid jid = JidCreate.entityBareFrom(settings.getString("chatIDComplete", ""));
        XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain(jid.asDomainBareJid())
                .setHostAddress(InetAddress.getByName(jid.getDomain().toString()))
                .setUsernameAndPassword(jid.getLocalpart().toString(), settings.getString("token", ""))
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                .build();
        mConnection = new XMPPTCPConnection(config);
        // Connecting and authenticating form one blocking chain. Any failure throws out of connect
        // before the listener and the receiver exist, leaving the state at CONNECTING for the
        // caller to reset.
        mConnection.connect().login();
        ChatManager.getInstanceFor(mConnection).addIncomingListener(new IncomingChatMessageListener() {
            @Override
            public void newIncomingMessage(EntityBareJid from, Message message, Chat chat) {
                // Stanzas without a body are neither stored nor broadcast.
                if (message.getBody() != null) {
                    // For an incoming message the partner and the sender are the same JID, stored
                    // with messageRead 0, whereas sent messages get 1.
                    store(from.toString(), from.toString(), message.getBody(), 0);
                    Intent intent = new Intent("newmessage");
                    // Limiting the broadcast to this package keeps other apps from receiving the
                    // message text.
                    intent.setPackage(mContext.getPackageName());
                    intent.putExtra("b_from", from.toString());
                    intent.putExtra("b_body", message.getBody());
                    mContext.sendBroadcast(intent);
                }
            }
        });
        mConnection.sendStanza(new Presence(Presence.Type.available));
        // The receiver is registered only after login, so send can only run on a logged-in
        // connection.
        uiThreadMessageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("sendmessage".equals(intent.getAction())) {
                    send(intent.getStringExtra("b_body"), intent.getStringExtra("b_to"));
                }
            }
        };
        // API 33 and later take an explicit export flag, and RECEIVER_NOT_EXPORTED limits the
        // senders to this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(uiThreadMessageReceiver, new IntentFilter("sendmessage"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(uiThreadMessageReceiver, new IntentFilter("sendmessage"));
        }
        // This line is reached only when every step above succeeded.
        RoosterConnectionService.sConnectionState = ConnectionState.CONNECTED;
    }

    public void disconnect() {
        // Either field may still be null if connect failed early, so each one is checked before
        // use.
        if (uiThreadMessageReceiver != null) {
            mContext.unregisterReceiver(uiThreadMessageReceiver);
        }
        if (mConnection != null) {
            mConnection.disconnect();
        }
        RoosterConnectionService.sConnectionState = ConnectionState.DISCONNECTED;
    }

    /**
     * The message is stored only after send returns. A failure of the listed kinds is logged and
     * nothing is stored, so the local history holds only messages that the connection accepted.
     */
    private void send(String body, String toJid) {
        try {
            ChatManager.getInstanceFor(mConnection).chatWith(JidCreate.entityBareFrom(toJid)).send(body);
            // For a sent message the partner is the recipient and the sender is the user's own
            // JID.
            store(toJid, settings.getString("chatIDComplete", ""), body, 1);
        } catch (IOException | SmackException.NotConnectedException | InterruptedException e) {
            Log.e("RoosterConnection", "message to " + toJid + " not sent", e);
        }
    }

    private static void store(String displayUser, String from, String body, int messageRead) {
        String local = displayUser.substring(0, displayUser.indexOf('@'));
        Integer chatUserID = Integer.valueOf(local.substring(local.lastIndexOf('-') + 1));
        // Each call opens its own Realm instance and closes it after the commit, because store
        // runs both on the connection's listener thread and on the thread that delivers
        // broadcasts, and Realm instances are bound to one thread.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // A random UUID key makes every call a new row, so insertOrUpdate never overwrites an
        // earlier message.
        realm.insertOrUpdate(new MyChatRealm(UUID.randomUUID().toString(), from, body, displayUser, chatUserID, messageRead, new Date()));
        realm.commitTransaction();
        realm.close();
    }
}
