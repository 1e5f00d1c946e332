/*
 * Runs a canned chat: each non-blank message goes into the transcript with a reply picked at
 * random from the answers string array, and then the input box is cleared.
 */
package us.PelteNor.GirlDating;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Random;

public class ChickChat extends Activity {
	
	TextView chat;
	EditText message;
	Button send;
	private String[] answers;
	private Random rand = new Random();
	
	 @Override
	    protected void onCreate(final Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.chickchat);
			
			chat = findViewById(R.id.chat);
			message = findViewById(R.id.message);
			send = findViewById(R.id.send);
			answers = getResources().getStringArray(R.array.answers);
			
			send.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String text = message.getText().toString().trim();
					// Trimming first means a message of only spaces appends nothing and is left in
					// the box.
					if (text.isEmpty()) {
						return;
					}
					chat.append("You: " + text + "\n");
					// nextInt(length) gives 0 to length-1, so every entry can be chosen; an empty
					// answers array would make nextInt throw.
					chat.append("Her: " + answers[rand.nextInt(answers.length)] + "\n");
					message.setText("");
				}
			});
	 }
	 
}
