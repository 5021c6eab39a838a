/*
 * Shows one conversation in a chat view. On view creation it loads stored messages whose
 * displayUser matches the contact id from the arguments, marks each one read and adds it as sent
 * or received. Typed text goes out as a "sendmessage" broadcast to that contact, but only while
 * the connection service reports CONNECTED. Between onResume and onPause a receiver listens for
 * "newmessage" broadcasts and appends those from the same contact. The receiver that onResume
 * creates is the one onPause unregisters, so the two calls must stay paired.
 */
package com.melrimex.allergan.ui.ChatFragment;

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

import com.melrimex.allergan.R;
import com.melrimex.allergan.helper.Chat.RoosterConnection;
import com.melrimex.allergan.helper.Chat.RoosterConnectionService;
import com.melrimex.allergan.models.Realm.MyChatRealm;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ChatFragment extends Fragment {

	public static ChatFragment newInstance() {
		ChatFragment fragment = new ChatFragment();
		return fragment;
	}

	DisplayMetrics dm;
	private ChatView mChatView;
	private static String[][] chatList;
	private String contactJid;
	SharedPreferences settings;

	/**
	 * Argument key for the contact id. When no arguments are present, contactJid stays null and is
	 * used as null in the query and in outgoing broadcasts.
	 */
	private static final String parameterURL = "chatJID";

	private BroadcastReceiver mBroadcastReceiver;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		if (getArguments() != null) {

			contactJid = getArguments().getString(parameterURL);

		}
		settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);

		View v = inflater.inflate(R.layout.activity_chat, container, false);

		// Initialise the new Chat View
		mChatView = (ChatView) v.findViewById(R.id.chat_view);
		// To hide keyboard when scrolling up and down the listView
		mChatView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				// Returning false lets the chat view still handle the touch, so scrolling works
				// after the keyboard is hidden.
				return false;
			}
		});

		mChatView.setOnSentMessageListener(new ChatView.OnSentMessageListener() {

			@Override
			public boolean sendMessage(co.intentservice.chatui.models.ChatMessage chatMessage) {
				//PASS MESSAGE TO XMPP MANAGER FROM HERE


				if (RoosterConnectionService.getState().equals(RoosterConnection.ConnectionState.CONNECTED)) {
					Log.d("Constraints","The client is connected to the server,Sending Message");

					Intent intent = new Intent("sendmessage");
					// The body is taken from the view's typed text, and the b_to extra carries the
					// contact id from the arguments.
					intent.putExtra("b_body", mChatView.getTypedMessage());

					intent.putExtra("b_to", contactJid);
					// Setting the package keeps the broadcast within this app's own receivers.
					intent.setPackage(getContext().getPackageName());
					getContext().sendBroadcast(intent);
				} else {

					Toast.makeText(getContext(),"Client not connected to server ,Message not sent!",Toast.LENGTH_LONG).show();
					// Returning false tells the chat view that nothing was sent.
					return false;
				}

				// True is returned only when the broadcast went out.
				return true;
			}

		});


		Realm mRealm = Realm.getDefaultInstance();
		RealmResults<MyChatRealm> results = mRealm.where(MyChatRealm.class)
				.equalTo("displayUser",contactJid) 
				.findAll();

		// d is declared outside the loop, so a row whose date fails to format or parse keeps the
		// date of the row before it.
		Date d = null;
		// Formatting with dt2 and parsing back with dt drops the seconds and milliseconds, so
		// 10:15:42.500 becomes 10:15:00 in the default time zone.
		SimpleDateFormat dt = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.UK);
		SimpleDateFormat dt2 = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.UK);



		for (int i = 0; i < results.size(); i++)
		{

			try
			{
				String date = dt2.format(results.get(i).getReceived());
				d = dt.parse(date);}
			catch(Exception e)
			{
			}

			// Each row is marked read in its own write transaction, because Realm only allows
			// changes to managed objects inside one.
			mRealm.beginTransaction();
			results.get(i).setMessageRead(1);
			mRealm.commitTransaction();

			// A message counts as sent when its sender matches the stored "chatIDComplete" value.
			// If that value is missing, the default "none" is compared instead, so rows normally
			// show as received.
			if (results.get(i).getFrom().equalsIgnoreCase(settings.getString("chatIDComplete","none")))
			{
				ChatMessage message = new ChatMessage(results.get(i).getMessage(), d.getTime(), ChatMessage.Type.SENT);
				mChatView.addMessage(message);
			}
			else
			{
				ChatMessage message = new ChatMessage(results.get(i).getMessage(), d.getTime(), ChatMessage.Type.RECEIVED);
				mChatView.addMessage(message);
			} }




		// The instance is closed only after every row has been copied into the view, since the
		// results are live objects tied to it.
		mRealm.close();

		return v;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Unregisters the receiver that the latest onResume created.
		getContext().unregisterReceiver(mBroadcastReceiver);
	}

	@Override
	public void onResume() {
		super.onResume();

		//To fetch any new message and add it to the current sessions message

		mBroadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				switch (intent.getAction()) {
					case "newmessage":
						String from = intent.getStringExtra("b_from");
						String body = intent.getStringExtra("b_body");
						// Messages from other contacts are only logged. A shown message is stamped
						// with its arrival time, not the time it was sent.
						if (from.equals(contactJid)) {
							//add it to the message view;
							ChatMessage message = new ChatMessage(body, System.currentTimeMillis(), ChatMessage.Type.RECEIVED);
							mChatView.addMessage(message);
						} else {
							Log.d("Constraints", "Got a message from jid :" +from);
						}
						break;
				}
			}
		};
		IntentFilter intentFilter = new IntentFilter("newmessage");
		// RECEIVER_NOT_EXPORTED accepts only broadcasts from this app, which matches the package
		// set on the sending side.
		ContextCompat.registerReceiver(getContext(), mBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
	}



}
