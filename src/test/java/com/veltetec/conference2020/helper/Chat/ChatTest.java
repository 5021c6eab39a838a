/*
 * Runs one chat exchange end to end. The app logs in twice and waits until its XMPP connection
 * service reports CONNECTED. A second XMPP account, opened directly with Smack in the test, then
 * acts as the peer. A message typed into the app's chat view must reach the peer's incoming
 * listener. The peer's reply must appear in the view and be stored in Realm with the peer's JID as
 * display user. The peer must be connected, listening and present before the app sends, or the
 * poll below has nothing to receive.
 */
package com.veltetec.conference2020.helper.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.veltetec.conference2020.Host;
import com.veltetec.conference2020.R;
import com.veltetec.conference2020.models.Realm.MyChatRealm;

import co.intentservice.chatui.ChatView;

import java.net.InetAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.RobolectricTestRunner;

/** The chat of a logged-in user, over the XMPP server. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void chatSendsToAndReceivesFromAnotherUser() throws Exception {
        Host host = Host.firstRun();
        SharedPreferences settings = host.current().getSharedPreferences("releaseInfo", 0);
        host.logIn("ada@example.com", "engine");
        // The first login must set chatDisplay to 1. The second must store the app user's full
        // chat JID, the same JID the peer later replies to.
        assertEquals(1, settings.getInt("chatDisplay", 0));
        host.logIn("delegate@example.com", "conference");
        assertEquals("conf2020-1@im-service.example", settings.getString("chatIDComplete", ""));

        // Waits until the connection service's static state reaches CONNECTED. The assertion after
        // it fails the test if waiting stopped for any other reason.
        host.launch(500).until(() -> RoosterConnectionService.getState() == RoosterConnection.ConnectionState.CONNECTED);
        assertEquals(RoosterConnection.ConnectionState.CONNECTED, RoosterConnectionService.getState());

        // The peer connects with security mode disabled, so Smack does not negotiate TLS with the
        // chat server.
        XMPPTCPConnection ada = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain("im-service.example").setHostAddress(InetAddress.getByName("im-service.example"))
                .setUsernameAndPassword("conf2020-2", "USER-KEY-2")
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
        ada.connect().login();
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        // Each incoming message is queued as "sender: body", so one equality check below covers
        // both the sender JID and the text.
        ChatManager.getInstanceFor(ada).addIncomingListener((from, message, chat) -> received.add(from + ": " + message.getBody()));
        // Available presence announces the peer as online before the app sends to it.
        ada.sendStanza(new Presence(Presence.Type.available));

        Activity main = host.current();
        Host.find(main.findViewById(R.id.nav_host_fragment), "More").performClick();
        host.run(300);
        Host.tapRow((RecyclerView) main.findViewById(R.id.recycler_view), "Chat");
        host.run(300);
        // After the delete tap, the test waits for chatDisplay to read 1 before it opens the
        // peer's row in the contact list.
        main.findViewById(R.id.delete).performClick();
        host.until(() -> settings.getInt("chatDisplay", 0) == 1).run(500);
        Host.tapRow((RecyclerView) main.findViewById(R.id.recycler_view), "Ada Lovelace");
        host.run(300);

        ChatView chat = main.findViewById(R.id.chat_view);
        Host.first(chat, EditText.class).setText("Hello Ada");
        Host.find(chat, "Send").performClick();
        host.run(300);
        // poll waits at most ten seconds and returns null on timeout, so a lost message fails the
        // assertion instead of hanging the test.
        assertEquals("conf2020-1@im-service.example: Hello Ada", received.poll(10, TimeUnit.SECONDS));

        // The reply goes to the bare JID that the second login stored as chatIDComplete.
        ChatManager.getInstanceFor(ada).chatWith(JidCreate.entityBareFrom("conf2020-1@im-service.example")).send("Hello Dana");
        host.until(() -> Host.text(chat).contains("Hello Dana"));
        assertTrue(Host.text(chat).contains("Hello Dana"));
        // The reply must also be persisted. The first MyChatRealm row with that text must name the
        // peer's JID, not the app user's, as display user.
        MyChatRealm stored = Realm.getDefaultInstance().where(MyChatRealm.class).equalTo("message", "Hello Dana").findFirst();
        assertNotNull(stored);
        assertEquals("conf2020-2@im-service.example", stored.getDisplayUser());
        ada.disconnect();
    }
}
