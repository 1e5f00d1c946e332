/*
 * Drives the app's screens under Robolectric and counts what the ad stubs log, to check which ad
 * network shows and when a screen finishes. Google's interstitial is tried first. useUpGoogleAd
 * spends the screen's one loaded interstitial, so the screen falls to Unity's shared video
 * placement and then to StartApp. Counts come from ScreensTest.logged and grow through a test, so
 * several checks compare a count taken before with one taken after.
 */
package us.PelteNor.GirlDating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static us.PelteNor.GirlDating.ScreensTest.launch;
import static us.PelteNor.GirlDating.ScreensTest.logged;
import static us.PelteNor.GirlDating.ScreensTest.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Switch;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.Map;

/** The ads the screens show and the way they close. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/** Shows the screen's loaded interstitial with a listener that loads none again, so that Google has no ad ready. */
	static void useUpGoogleAd(Activity screen) throws Exception {
		// Reads the screen's private mInterstitialAd by reflection, so this throws
		// NoSuchFieldException on a screen without that field.
		Field field = screen.getClass().getDeclaredField("mInterstitialAd");
		field.setAccessible(true);
		InterstitialAd ad = (InterstitialAd) field.get(screen);
		// The empty listener replaces the screen's own, so nothing the screen does in onAdClosed
		// runs; the stub's show then leaves isLoaded false.
		ad.setAdListener(new AdListener() {});
		ad.show();
	}

	/**
	 * Returns SelectNick, SelectRange and SelectGirl, each opened by the previous one's Next
	 * button; every call launches fresh instances.
	 */
	static Activity[] screens() throws Exception {
		Activity nick = launch();
		Activity range = open(nick, R.id.next);
		return new Activity[] { nick, range, open(range, R.id.next) };
	}

	@Test
	public void everySwitchShowsAnAd() throws Exception {
		Activity nick = launch();
		for (int id : new int[] { R.id.switch1, R.id.switch2, R.id.switch3 }) {
			((Switch) nick.findViewById(id)).toggle();
		}
		// Three shows need a fresh load between toggles, because the stub shows an interstitial
		// only once per loadAd.
		assertEquals(3, logged("GoogleAds", "interstitial shown"));
	}

	@Test
	public void adChainFallsFromGoogleToUnityToStartApp() throws Exception {
		Activity nick = launch();
		useUpGoogleAd(nick);
		Switch first = nick.findViewById(R.id.switch1);
		// Google is spent, so Unity's video shows; the stub then marks video not ready, and the
		// second toggle falls to StartApp while Unity stays at 1.
		first.toggle();
		assertEquals(1, logged("UnityAds", "ad shown: video"));
		assertEquals(0, logged("StartApp", "ad shown"));
		first.toggle();
		assertEquals(1, logged("UnityAds", "ad shown: video"));
		assertEquals(1, logged("StartApp", "ad shown"));
	}

	@Test
	public void backShowsTheReadyAdAndClosesWhenItEnds() throws Exception {
		// Each screen still has its loaded interstitial, so back shows it; the stub closes it at
		// once and the screen must be finishing.
		for (Activity screen : screens()) {
			int google = logged("GoogleAds", "interstitial shown");
			screen.onBackPressed();
			assertEquals(google + 1, logged("GoogleAds", "interstitial shown"));
			assertTrue(screen.isFinishing());
		}
		for (int i = 0; i < 3; i++) {
			// Fresh screens each pass, with Google spent on the one picked, so back must fall to
			// Unity.
			Activity screen = screens()[i];
			// The prefix "ad shown" matches any placement, so this counts every Unity show.
			int unity = logged("UnityAds", "ad shown");
			useUpGoogleAd(screen);
			screen.onBackPressed();
			assertEquals(unity + 1, logged("UnityAds", "ad shown"));
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	public void backWithNoAdToShowClosesAtOnce() throws Exception {
		// All three screens lose Google's ad, and the toggle below spends Unity's one video
		// placement, which every screen shares through the static map.
		Activity[] all = screens();
		for (Activity screen : all) {
			useUpGoogleAd(screen);
		}
		((Switch) all[0].findViewById(R.id.switch1)).toggle();
		int unity = logged("UnityAds", "ad shown");
		for (Activity screen : all) {
			screen.onBackPressed();
			assertTrue(screen.isFinishing());
		}
		// Back found no ad to show, yet every screen still finished and Unity showed nothing more.
		assertEquals(unity, logged("UnityAds", "ad shown"));
		Field placements = UnityMonetization.class.getDeclaredField("placements");
		placements.setAccessible(true);
		// The map is filled only after screens(), because the launch calls
		// UnityMonetization.initialize, which clears it; getPlacementContent then returns this
		// PROMO_AD content as it is.
		for (Activity screen : screens()) {
			useUpGoogleAd(screen);
			((Map<String, PlacementContent>) placements.get(null)).put("video", new PlacementContent("video") {
				@Override
				public String getType() {
					return "PROMO_AD";
				}
			});
			screen.onBackPressed();
			// A ready placement that is not of the SHOW_AD type must still let back close the
			// screen.
			assertTrue(screen.isFinishing());
		}
	}

	/**
	 * Passes only if the newest AlertDialog is titled "No connection" and the screen keeps running
	 * until its positive button is clicked.
	 */
	static void closesOnNoConnection(Activity screen) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No connection", shadowOf(dialog).getTitle().toString());
		assertFalse(screen.isFinishing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Running the main looper's queued work is what lets the click's effect reach isFinishing.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void offlineScreenShowsNoConnectionAndItsButtonClosesIt() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, every screen launched after this line must open the dialog.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Activity nick = launch();
		closesOnNoConnection(nick);
		Activity range = open(nick, R.id.next);
		closesOnNoConnection(range);
		closesOnNoConnection(open(range, R.id.next));
	}
}
