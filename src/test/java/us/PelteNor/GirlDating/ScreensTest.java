/*
 * Walks the app from its launcher entry through SelectNick, SelectRange and SelectGirl to
 * ChickChat under Robolectric, and holds the helpers that AdsTest reuses. launch and open take the
 * intent the app itself produces and turn it, through start, into a fully set-up activity, so each
 * step follows the app's own navigation. logged counts log lines by tag and message prefix, which
 * is how the tests read what the ad and analytics stubs did.
 */
package us.PelteNor.GirlDating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

/** The screens in the order the app opens them, from the launcher on. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	static Activity start(Intent intent) throws Exception {
		// Builds the class named by the intent's component and runs it through setup(), which
		// creates, starts, resumes and shows it; a missing component or a class that is not an
		// Activity throws.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	/** Starts the app as a launcher does: the manifest's MAIN/LAUNCHER entry picks the screen. */
	static Activity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage gives null when the manifest has no MAIN/LAUNCHER entry, and
		// start then fails.
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	/** Clicks the view and opens the screen that the click started. */
	static Activity open(Activity from, int viewId) throws Exception {
		from.findViewById(viewId).performClick();
		// getNextStartedActivity takes the queued intent off Robolectric's list; if the click
		// started nothing it is null and start fails.
		return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	static int logged(String tag, String message) {
		// Matches by prefix, so "ad shown" counts "ad shown: video" and "ad shown on back" as
		// well.
		return (int) ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.startsWith(message)).count();
	}

	@Test
	public void launcherOpensSelectNickFullScreenWithAdsReady() throws Exception {
		Activity nick = launch();
		assertEquals(SelectNick.class, nick.getClass());
		int flags = nick.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// Exactly one of each right after launch: Google, Unity, StartApp and Flurry are each
		// started once.
		assertEquals(1, logged("GoogleAds", "initialize"));
		assertEquals(1, logged("GoogleAds", "interstitial loaded"));
		assertEquals(1, logged("UnityAds", "initialize"));
		assertEquals(1, logged("StartApp", "init"));
		assertEquals(1, logged("Flurry", "initialize"));
	}

	@Test
	public void nextLeadsThroughRangeAndGirlToChat() throws Exception {
		Activity range = open(launch(), R.id.next);
		assertEquals(SelectRange.class, range.getClass());
		Activity girl = open(range, R.id.next);
		assertEquals(SelectGirl.class, girl.getClass());
		assertEquals(ChickChat.class, open(girl, R.id.ok).getClass());
	}

	@Test
	public void distanceReadsProgressPlusOneAndLettingGoShowsAnAd() throws Exception {
		Activity range = open(launch(), R.id.next);
		TextView km = range.findViewById(R.id.km);
		SeekBar seek = range.findViewById(R.id.seekBar);
		// The label reads progress plus one: progress 0 shows 1 KM, so the max that shows 100 KM
		// must be 99.
		assertEquals("100 KM", km.getText().toString());
		seek.setProgress(0);
		assertEquals("1 KM", km.getText().toString());
		seek.setProgress(seek.getMax());
		assertEquals("100 KM", km.getText().toString());
		// setProgress never fires onStopTrackingTouch, so the test calls the listener itself.
		shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
		assertEquals(1, logged("GoogleAds", "interstitial shown"));
	}

	@Test
	public void nextGirlWrapsAfterTheSeventhWithAnAdOnEvenIndexes() throws Exception {
		SelectGirl girl = (SelectGirl) open(open(launch(), R.id.next), R.id.next);
		int[] images = { R.drawable.girl1, R.drawable.girl2, R.drawable.girl3, R.drawable.girl4, R.drawable.girl5, R.drawable.girl6, R.drawable.girl7 };
		List<String> ages = Arrays.asList("19", "21", "23", "17", "26", "22", "21");
		ImageView image = girl.findViewById(R.id.imageView);
		TextView age = girl.findViewById(R.id.age);
		int start = girl.currentGirl;
		int ads = 0;
		// Eight steps from the current girl, so the last click wraps around: from 0 the indexes
		// run 0 to 6 and then 0 again.
		for (int step = 0; step <= 7; step++) {
			int index = (start + step) % 7;
			assertEquals(index, girl.currentGirl);
			// getCreatedFromResId tells which drawable resource the image was built from.
			assertEquals(images[index], shadowOf(image.getDrawable()).getCreatedFromResId());
			assertEquals("AGE: " + ages.get(index), age.getText().toString());
			assertEquals(ads, logged("GoogleAds", "interstitial shown"));
			girl.findViewById(R.id.next).performClick();
			// An ad counts when the click lands on an even index: from 0, landing on 2, 4, 6 and
			// then 0 (7 % 7) adds four.
			if ((index + 1) % 7 % 2 == 0) {
				ads++;
			}
		}
	}

	@Test
	public void chatAnswersEachMessageAndIgnoresABlankOne() throws Exception {
		// Next, Next, then OK on SelectGirl reaches the chat.
		Activity chat = open(open(open(launch(), R.id.next), R.id.next), R.id.ok);
		TextView conversation = chat.findViewById(R.id.chat);
		EditText message = chat.findViewById(R.id.message);
		List<String> answers = Arrays.asList(chat.getResources().getStringArray(R.array.answers));
		for (String said : new String[] { "Hello", "How are you?" }) {
			message.setText(said);
			chat.findViewById(R.id.send).performClick();
			// split drops the trailing empty string, so the last two lines are the user's text and
			// the reply just appended.
			String[] lines = conversation.getText().toString().split("\n");
			assertEquals("You: " + said, lines[lines.length - 2]);
			assertTrue(lines[lines.length - 1], answers.contains(lines[lines.length - 1].substring("Her: ".length())));
			assertEquals("", message.getText().toString());
		}
		String before = conversation.getText().toString();
		// Only spaces: ChickChat trims this to empty and returns, so the transcript must not
		// change.
		message.setText("   ");
		chat.findViewById(R.id.send).performClick();
		assertEquals(before, conversation.getText().toString());
	}
}
