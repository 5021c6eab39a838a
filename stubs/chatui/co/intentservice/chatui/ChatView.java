// Stand-in for co.intentservice:chat-ui's ChatView, which no registry serves: a view that lists
// the messages with their time and side, and an input with a send button that hands the typed
// text to the OnSentMessageListener.
package co.intentservice.chatui;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import co.intentservice.chatui.models.ChatMessage;

public class ChatView extends LinearLayout {

    public interface OnSentMessageListener {
        boolean sendMessage(ChatMessage chatMessage);
    }

    private final ArrayAdapter<ChatMessage> messages;
    private final EditText input;
    private OnSentMessageListener listener;

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        messages = new ArrayAdapter<ChatMessage>(context, android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                ChatMessage message = getItem(position);
                view.setText(message.getMessage() + "\n" + DateFormat.format("dd MMM HH:mm", message.getTimestamp()));
                view.setGravity(message.getType() == ChatMessage.Type.SENT ? Gravity.END : Gravity.START);
                return view;
            }
        };
        ListView list = new ListView(context);
        list.setAdapter(messages);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(context);
        input = new EditText(context);
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("Send");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatMessage message = new ChatMessage(getTypedMessage(), System.currentTimeMillis(), ChatMessage.Type.SENT);
                if (getTypedMessage().length() > 0 && listener != null && listener.sendMessage(message)) {
                    addMessage(message);
                    input.setText("");
                }
            }
        });
        bar.addView(send);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSentMessageListener(OnSentMessageListener listener) {
        this.listener = listener;
    }

    public String getTypedMessage() {
        return input.getText().toString();
    }

    public void addMessage(ChatMessage message) {
        messages.add(message);
    }
}
