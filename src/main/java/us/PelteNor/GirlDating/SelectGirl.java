/*
 * Shows one profile at a time from fixed image and age tables, lets the user step to the next
 * profile or open ChickChat, and shows interstitial ads along the way. onCreate starts the AdMob,
 * Unity, Flurry and StartApp SDKs, checks connectivity, wires both buttons and picks a random
 * first profile. updateGirls renders whatever currentGirl points at. ads() and onBackPressed try
 * the same networks in the same order (AdMob, then the Unity "video" placement) and are both gated
 * on the same time cutoff.
 */
package us.PelteNor.GirlDating;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.IShowAdListener;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import java.util.Random;

public class SelectGirl extends Activity {
	
	Activity activity = this;
	
	private ImageView girl, yes, no;
	/**
	 * Parallel to ages: index i in both arrays is one profile, so both must keep the same length
	 * (7 here) or updateGirls reads past the shorter one.
	 */
	private int[] girls = new int[] { R.drawable.girl1, R.drawable.girl2, R.drawable.girl3, R.drawable.girl4, R.drawable.girl5, R.drawable.girl6, R.drawable.girl7 };
	private int[] ages = new int[] { 19, 21, 23, 17, 26, 22, 21 };
	TextView age;
	/**
	 * Kept within 0..girls.length-1 by the wrap in the next-button handler and by the random pick
	 * at the end of onCreate.
	 */
	int currentGirl = 0;
	Context context = this;
	private InterstitialAd mInterstitialAd;
	
	/**
	 * Shows one ad from the first network that has one ready. No listener is attached, so the
	 * activity stays open after the ad.
	 */
	private void ads(){
		// Ads are only shown after a fixed point in time (epoch millis)
		if(System.currentTimeMillis() > 1598324400000L){
			if(mInterstitialAd.isLoaded()){
				mInterstitialAd.show(); 
			}else{
				if(UnityMonetization.isReady("video")){
					PlacementContent placementContent = UnityMonetization.getPlacementContent("video");
					// Only SHOW_AD content is cast and shown; any other type shows nothing and
					// does not fall back to StartApp.
					if (placementContent.getType().equalsIgnoreCase ("SHOW_AD")) {
						ShowAdPlacementContent showAdPlacementContent = (ShowAdPlacementContent) placementContent;
						showAdPlacementContent.show(activity, null);
					}
				}else{
					StartAppAd.showAd(activity);
				}
			}
		}
	}
	
	@Override
	public void onBackPressed(){
		if(System.currentTimeMillis() > 1598324400000L){
				if(mInterstitialAd.isLoaded()){
					// Replaces the reload listener set in onCreate, so closing this ad finishes
					// the activity instead of loading a new interstitial.
					mInterstitialAd.setAdListener(new AdListener() {
						public void onAdClosed() {
						    super.onAdClosed();
						    finish();
						}
					});
					mInterstitialAd.show();
				}else{
					if(UnityMonetization.isReady("video")){
						PlacementContent placementContent = UnityMonetization.getPlacementContent("video");
						if (placementContent.getType().equalsIgnoreCase ("SHOW_AD")) {
							ShowAdPlacementContent showAdPlacementContent = (ShowAdPlacementContent) placementContent;
							showAdPlacementContent.show(this, new IShowAdListener() {
									@Override
									public void onAdFinished(String s, UnityAds.FinishState finishState) {
										finish();
									}
									@Override
									public void onAdStarted(String s) {
									}
								});
						}else{
							super.onBackPressed();
						}
					}else{
						super.onBackPressed();
					}
				}
		}else{
			StartAppAd.onBackPressed(this);
			super.onBackPressed();
		}
	}
	
	 @Override
	    protected void onCreate(final Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			mInterstitialAd.loadAd(new AdRequest.Builder().build());
			mInterstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdClosed() {
						mInterstitialAd.loadAd(new AdRequest.Builder().build());
					}
			});
			UnityMonetization.initialize(this, "YOUR_UNITY_GAME_ID", null, false);
			new FlurryAgent.Builder().withLogEnabled(true).withCaptureUncaughtExceptions(true).build(this, "YOUR_FLURRY_API_KEY");
			StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
			StartAppAd.disableSplash();
	        setContentView(R.layout.selectgirl);
			checkOnline();
			
			girl = findViewById(R.id.imageView);
			yes = findViewById(R.id.ok);
			no = findViewById(R.id.next);
			age = findViewById(R.id.age);
			
			no.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// From index 6, currentGirl becomes 7, which equals girls.length, so it wraps
					// to 0.
					currentGirl++;
					if (currentGirl == girls.length) {
						currentGirl = 0;
					}
					
					updateGirls();
					
					// Ads fire whenever the new index is even (0, 2, 4, 6). The wrap from 6 to 0
					// lands on two even indices in a row, so those two taps both show ads.
					if(currentGirl % 2 == 0){
						ads();
					}
				}
			});
			
			yes.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent chat = new Intent(getApplicationContext(), ChickChat.class);
					startActivity(chat);
				}
			});
			
			Random rand = new Random();
			// nextInt(7) yields 0 to 6. This first render goes through updateGirls directly, so it
			// never triggers an ad.
			currentGirl = rand.nextInt(girls.length);
			updateGirls();
	 }
	 
	 /**
	  * Reads both arrays at the same index and relies on currentGirl already being in range.
	  */
	 private void updateGirls() {
		girl.setImageResource(girls[currentGirl]);
		age.setText("AGE: " + ages[currentGirl]);
	}
	 
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}
	
	private void checkOnline(){
		if(!isOnline()){
			new AlertDialog.Builder(context)
			.setTitle("No connection")
			.setMessage("Turn on the Internet to speak with this girl!")
			.setCancelable(false)
			.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					finish();
				}})
			.setIcon(android.R.drawable.ic_dialog_alert).show();
		 }
	}
	 
}
