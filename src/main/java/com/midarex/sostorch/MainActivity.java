/*
 * Runs the main screen of a flashlight app. It lights the camera flash as a steady torch while the
 * screen is visible, lets a seek bar switch the torch to blinking at a chosen rate, shows the
 * battery level, feeds orientation readings to a compass view, and shows banner and interstitial
 * ads. The lifecycle callbacks drive the camera: onStart opens it, onResume lights the torch
 * through switchFlash, onPause turns it off and cancels any blink timer, and onStop releases it.
 * The fields camera, params, isFlashOn and cdt are shared by switchFlash, blinkLight and the seek
 * bar callbacks. Every flash change rereads the parameters from camera before setting them. A tap
 * on the switch button goes through display, which shows a loaded interstitial and then opens
 * FlashActivity, or opens FlashActivity at once.
 */
package com.midarex.sostorch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The activity is its own seek bar listener, registered in onCreate. It also implements the legacy
 * int-based SensorListener, whose onSensorChanged and onAccuracyChanged signatures match the
 * registerListener(this, sensor) calls below.
 */
public class MainActivity extends Activity implements
		SeekBar.OnSeekBarChangeListener, SensorListener {

	/**
	 * Non-null only between onStart, on a device with a flash, and onStop, which releases it and
	 * sets it back to null. switchFlash, the blink timer and the zero-progress branch all
	 * dereference it, so they must run inside that window.
	 */
	private Camera camera;
    AdView adView;
	Button btnMore;
	ImageButton btnSwitch;
	LinearLayout compassbg;
	SeekBar seek1;
	/**
	 * Written only by switchFlash. Steady and blinking both count as on. It picks the click sound,
	 * the button image and whether the seek bar callbacks act at all.
	 */
	private boolean isFlashOn;
	/**
	 * Set once in onCreate from the package manager. It gates the camera opening in onStart and
	 * the torch in onResume, so a device without a flash never touches the camera.
	 */
	private boolean hasFlash;
	TextView batteryInfo;
	/**
	 * Shared by the banner and the interstitial. requestNewInterstitial reassigns it, so after
	 * onCreate it holds the latest interstitial request.
	 */
	AdRequest request ;
    InterstitialAd interstitialAds;

	/**
	 * Cached camera parameters. Every change first replaces this with a fresh getParameters()
	 * result, so a stale copy is never written back.
	 */
	Camera.Parameters params;
	/**
	 * Holds only the most recent player from playSound. Each player releases itself when playback
	 * completes.
	 */
	MediaPlayer mp;
    /**
     * Legacy orientation sensor id. The same value is used to register in onCreate and onRestart
     * and to filter readings in onSensorChanged.
     */
    static final int sensor = SensorManager.SENSOR_ORIENTATION;
    SensorManager sensorManager;
    
    /**
     * Receives the truncated heading on every orientation update.
     */
    ImageCompass imageCompass;
    
    

	/**
	 * Blink timer. It is null when no blink has started or after the zero-progress branch clears
	 * it. blinkLight cancels and replaces it, so at most one timer toggles the torch.
	 */
	CountDownTimer cdt = null;

	/**
	 * Blink phase. True means the torch is lit and the next tick turns it off. blinkLight resets
	 * it to true because blinking always starts from a lit torch.
	 */
	boolean lightOn = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		
		btnMore = (Button) findViewById(R.id.btnMore);
		btnSwitch = (ImageButton) findViewById(R.id.btnSwitch);
		compassbg = (LinearLayout)findViewById(R.id.compassbg);
		seek1 = (SeekBar) findViewById(R.id.seekBar1);
		batteryInfo = (TextView) findViewById(R.id.bettaryinfo);
		// The progress is read only when a touch starts and ends, not while dragging, because
		// onProgressChanged is empty.
		seek1.setOnSeekBarChangeListener(this);
		
		// The compass view is built in code and placed inside the compassbg container from the
		// layout.
		imageCompass = new ImageCompass(this);
		compassbg.addView(imageCompass);
		
		adView = (AdView) findViewById(R.id.adView);
		
		// Keywords for the banner request, built once and loaded into the banner right below.
		request = new AdRequest.Builder()
		.addKeyword("a call option")
		.addKeyword("a free calling website")
		.addKeyword("amc movie theater")
		.addKeyword("amc movie theatre")
		.addKeyword("android best smartphone")
		.addKeyword("android cell phone")
		.addKeyword("android smartphone best")
		.addKeyword("anonymous vpn provider")
		.addKeyword("anonymous vpn review")
		.addKeyword("anonymous vpn service reviews")
		.addKeyword("best and fastest vpn")
		.addKeyword("best android")
		.addKeyword("best android cell phone")
		.addKeyword("best android handphone")
		.addKeyword("best android smartphone")
		.addKeyword("best android smartphone in the world")
		.addKeyword("best call option stocks")
		.addKeyword("best cell phone android")
		.addKeyword("best cheap vpn")
		.addKeyword("best cheap vpn service")
		.addKeyword("best droid")
		.addKeyword("best droid cell phone")
		.addKeyword("best droid phones")
		.addKeyword("best droid smartphone")
		.addKeyword("best free vpn providers")
		.addKeyword("best free vpn review")
		.addKeyword("best mobile deals")
		.addKeyword("best mobile phone deal")
		.addKeyword("best mobile phone deals")
		.addKeyword("best smartphone android")
		.addKeyword("best smartphone for android")
		.addKeyword("best vpn provider")
		.addKeyword("best vpn review")
		.addKeyword("best vpn service providers")
		.addKeyword("best vpn service review")
		.addKeyword("biggest droid phone")
		.addKeyword("black ops multiplayer")
		.addKeyword("block your phone number from telemarketers")
		.addKeyword("buy by call")
		.addKeyword("buy call")
		.addKeyword("buy cheap vpn")
		.addKeyword("buyer of a call option")
		.addKeyword("buyer of call option")
		.addKeyword("c all")
		.addKeyword("call")
		.addKeyword("call & buy")
		.addKeyword("call a stock")
		.addKeyword("call an option")
		.addKeyword("call and buy")
		.addKeyword("call definition")
		.addKeyword("call finance definition")
		.addKeyword("call free website")
		.addKeyword("call of definition")
		.addKeyword("call of stock")
		.addKeyword("call on shares definition")
		.addKeyword("call option")
		.addKeyword("call option a")
		.addKeyword("call option agreement")
		.addKeyword("call option buyer")
		.addKeyword("call option contract")
		.addKeyword("call option deed")
		.addKeyword("call option definition")
		.addKeyword("call option finance")
		.addKeyword("call option investopedia")
		.addKeyword("call option on stock")
		.addKeyword("call option payoff")
		.addKeyword("call option stock")
		.addKeyword("call option to buy")
		.addKeyword("call option writer")
		.addKeyword("call order stock")
		.addKeyword("call out contract definition")
		.addKeyword("call phone free online")
		.addKeyword("call put definition")
		.addKeyword("call stock")
		.addKeyword("call stock definition")
		.addKeyword("call stock options")
		.addKeyword("call stock price")
		.addKeyword("call stock quote")
		.addKeyword("call to buy")
		.addKeyword("callin callin")
		.addKeyword("calling website")
		.addKeyword("calling website free")
		.addKeyword("callon stock")
		.addKeyword("calloption")
		.addKeyword("calloptions")
		.addKeyword("cheap mobile phone contracts")
		.addKeyword("cheap mobile phones uk")
		.addKeyword("cheap vpn")
		.addKeyword("cheap vpn server")
		.addKeyword("cheap vpn service")
		.addKeyword("compare android cell phones")
		.addKeyword("compare droid phones")
		.addKeyword("contract mobile phones")
		.addKeyword("contract mobiles")
		.addKeyword("define call option")
		.addKeyword("definition call option")
		.addKeyword("definition of a call")
		.addKeyword("definition of a call option")
		.addKeyword("definition of call")
		.addKeyword("definition of call option")
		.addKeyword("definition of on call")
		.addKeyword("do not call list website")
		.addKeyword("droid phone reviews")
		.addKeyword("euro call option")
		.addKeyword("explain call options")
		.addKeyword("fandango movie theater")
		.addKeyword("fastest anonymous vpn")
		.addKeyword("fastest vpn connection")
		.addKeyword("fastest vpn provider")
		.addKeyword("fastest vpn review")
		.addKeyword("fastest vpn server")
		.addKeyword("fastest vpn service")
		.addKeyword("file sharing programs")
		.addKeyword("file sharing software")
		.addKeyword("find a movie theater nearby")
		.addKeyword("find movies playing")
		.addKeyword("find movies playing now")
		.addKeyword("five best vpn service providers")
		.addKeyword("free call mobile phone online")
		.addKeyword("free call option")
		.addKeyword("free call website mobile")
		.addKeyword("free calla")
		.addKeyword("free calling online website")
		.addKeyword("free calling website")
		.addKeyword("free calling website for mobile")
		.addKeyword("free calling websites")
		.addKeyword("free internet calling websites")
		.addKeyword("free mobile call website")
		.addKeyword("free mobile phone calls online")
		.addKeyword("free online calling website")
		.addKeyword("free phone call website")
		.addKeyword("free phone calls online")
		.addKeyword("free phone calls website")
		.addKeyword("free stock calls")
		.addKeyword("free vpn providers")
		.addKeyword("free vpn review")
		.addKeyword("free vpn service provider")
		.addKeyword("freecall voip")
		.addKeyword("freecals")
		.addKeyword("future call option")
		.addKeyword("good droid phones")
		.addKeyword("hours movies theaters")
		.addKeyword("hours of movies in theaters")
		.addKeyword("how to buy a call")
		.addKeyword("investopedia call option")
		.addKeyword("ip vpn provider")
		.addKeyword("largest vpn providers")
		.addKeyword("latest droid phone")
		.addKeyword("long call option definition")
		.addKeyword("make a phone call online")
		.addKeyword("make phone calls online")
		.addKeyword("mobile contracts")
		.addKeyword("mobile deals")
		.addKeyword("mobile phone contracts")
		.addKeyword("mobile phone deals")
		.addKeyword("mobile phone deals uk")
		.addKeyword("mobile phones in uk")
		.addKeyword("mobile phones uk")
		.addKeyword("movie playing times")
		.addKeyword("movie playings")
		.addKeyword("movie shows nearby")
		.addKeyword("movie showtimes nearby")
		.addKeyword("movie theater")
		.addKeyword("movie theater i")
		.addKeyword("movie theater prices")
		.addKeyword("movie theaters nearby")
		.addKeyword("movie theaters playing")
		.addKeyword("movie theatre")
		.addKeyword("movie theatre hours")
		.addKeyword("movie theatre listings")
		.addKeyword("movie theatre showtimes")
		.addKeyword("movie times nearby")
		.addKeyword("movies at theatre")
		.addKeyword("movies in the theatre")
		.addKeyword("movies in theaters")
		.addKeyword("movies in theatres")
		.addKeyword("movies nearby")
		.addKeyword("movies nearby theaters")
		.addKeyword("movies now playing")
		.addKeyword("movies playing")
		.addKeyword("movies playing and times")
		.addKeyword("movies playing close by")
		.addKeyword("movies playing in theaters")
		.addKeyword("movies playing nearby")
		.addKeyword("movies playing nearby theaters")
		.addKeyword("movies playing nyc")
		.addKeyword("movies playing on sunday")
		.addKeyword("movies playing sunday")
		.addKeyword("movies showing nearby")
		.addKeyword("mp3 file sharing")
		.addKeyword("mp3 file sharing programs")
		.addKeyword("music file sharing")
		.addKeyword("nearby movie showings")
		.addKeyword("nearby movie times")
		.addKeyword("nearest movie theatre")
		.addKeyword("newest android phone")
		.addKeyword("newest android phones")
		.addKeyword("newest android platform")
		.addKeyword("newest droid phone")
		.addKeyword("newest update for android phone")
		.addKeyword("number to do")
		.addKeyword("number to remove phone number from telemarketers")
		.addKeyword("online call phone free")
		.addKeyword("online free calling website")
		.addKeyword("online free calls to mobile phones")
		.addKeyword("online phone call")
		.addKeyword("option call")
		.addKeyword("option call definition")
		.addKeyword("option payoff")
		.addKeyword("option trading calls")
		.addKeyword("options payoff")
		.addKeyword("payoff call option")
		.addKeyword("payoff for call option")
		.addKeyword("payoff of a call option")
		.addKeyword("peer to peer file sharing")
		.addKeyword("phone call free online")
		.addKeyword("phone call online")
		.addKeyword("phone number to remove from telemarketer list")
		.addKeyword("playing times for movies")
		.addKeyword("provider vpn")
		.addKeyword("purchased call option")
		.addKeyword("purchasing a call option")
		.addKeyword("put and call definition")
		.addKeyword("reliable vpn providers")
		.addKeyword("remove from telemarketing list")
		.addKeyword("remove my phone number from telemarketers")
		.addKeyword("remove phone number from solicitors")
		.addKeyword("remove phone number from telemarketers list")
		.addKeyword("remove telemarketing calls")
		.addKeyword("review vpn")
		.addKeyword("review vpn providers")
		.addKeyword("review vpn services")
		.addKeyword("safe vpn providers")
		.addKeyword("safest vpn provider")
		.addKeyword("sally")
		.addKeyword("secure vpn service provider")
		.addKeyword("seller of call option")
		.addKeyword("sitecall")
		.addKeyword("ssl vpn providers")
		.addKeyword("stock call")
		.addKeyword("stock call definition")
		.addKeyword("stock call option")
		.addKeyword("stock call options explained")
		.addKeyword("stock option call")
		.addKeyword("stock quote call")
		.addKeyword("stock symbol call")
		.addKeyword("stockcall")
		.addKeyword("the best android")
		.addKeyword("the best android cell phone")
		.addKeyword("the best android smartphone")
		.addKeyword("the best android smartphone 2014")
		.addKeyword("the best androids")
		.addKeyword("the best droid phone")
		.addKeyword("the best smartphone android")
		.addKeyword("the best vpn provider")
		.addKeyword("the best vpn service provider")
		.addKeyword("the call website")
		.addKeyword("the fastest vpn")
		.addKeyword("the fastest vpn service")
		.addKeyword("the movie theater")
		.addKeyword("the newest android operating system")
		.addKeyword("theater movies")
		.addKeyword("to call definition")
		.addKeyword("uk mobile phone")
		.addKeyword("virtual server vpn")
		.addKeyword("virtual vpn")
		.addKeyword("virtual vpn free")
		.addKeyword("virtual vpn router")
		.addKeyword("virtual vpn server")
		.addKeyword("voip")
		.addKeyword("vpn area review")
		.addKeyword("vpn cheap")
		.addKeyword("vpn fastest")
		.addKeyword("vpn providers")
		.addKeyword("vpn providers free")
		.addKeyword("vpn providers review")
		.addKeyword("vpn review sites")
		.addKeyword("vpn reviews")
		.addKeyword("vpn server provider")
		.addKeyword("vpn server review")
		.addKeyword("vpn service provider")
		.addKeyword("vpn service reviews")
		.addKeyword("vpn virtual")
		.addKeyword("vpn virtual server")
		.addKeyword("website call")
		.addKeyword("website for free call")
		.addKeyword("website to call a phone for free")
		.addKeyword("websites for free calling to mobile")
		.addKeyword("websites to call phones for free")
		.addKeyword("what android is the best")
		.addKeyword("what are call options")
		.addKeyword("what are stock calls")
		.addKeyword("what are the newest android phones")
		.addKeyword("what is a call in stock trading")
		.addKeyword("what is a call in stocks")
		.addKeyword("what is a call option")
		.addKeyword("what is a call option on a stock")
		.addKeyword("what is a stock call")
		.addKeyword("what is an option call")
		.addKeyword("what is android cell phone")
		.addKeyword("what is buying a call")
		.addKeyword("what is call option")
		.addKeyword("what is option call")
		.addKeyword("what is the best android")
		.addKeyword("what is the best android cell phone")
		.addKeyword("what is the best android smartphone")
		.addKeyword("what is the best droid phone")
		.addKeyword("what is the call option")
		.addKeyword("what kind of movies are in the theaters")
		.addKeyword("what kind of movies are in theaters")
		.addKeyword("what movie theater")
		.addKeyword("what movies are playing friday")
		.addKeyword("what movies play tonight")
		.addKeyword("what movies playing tonight")
		.addKeyword("whats a call option")
		.addKeyword("which android is the best")
		.addKeyword("which android smartphone is the best")
		.addKeyword("which droid is the best")
		.addKeyword("which is the best android smartphone")
		.addKeyword("world's best android smartphone")
		.addKeyword("writer of a call option")
		.addKeyword("writer of call option")
		.addKeyword("writing a call option")
		.addKeyword("writing call options")
		.addKeyword("written call option")
		.addKeyword("www movie theaters")
		.addKeyword("www movies in theater")
		.build();
		
		// The banner must load before requestNewInterstitial runs, because that call overwrites
		// request with the interstitial's own builder result.
		adView.loadAd(request);
		
		interstitialAds = new InterstitialAd(this);
		// The ad unit has to be set before the first loadAd, which happens in
		// requestNewInterstitial a few lines down.
		interstitialAds.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		interstitialAds.setAdListener(new AdListener()
		{
			// Loads the next interstitial first so a later tap can show one, then opens
			// FlashActivity. This is the same destination as the fallback in display, so the user
			// reaches it whether or not an ad was shown.
			@Override
			public void onAdClosed() 
			{
				requestNewInterstitial();
				Intent intent1 = new Intent(MainActivity.this,FlashActivity.class);
				startActivity(intent1);
			}
		});
		
		
		// First interstitial load. It runs after the listener is attached, so onAdClosed is
		// already in place when the ad appears.
		requestNewInterstitial();
		
		// The sensor listener and battery receiver are registered before the flash check, so the
		// compass and battery label keep working on the no-flash error path.
		sensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
		sensorManager.registerListener(this, sensor);
		// ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current state
		// at once and the label fills in without waiting for a change.
		registerReceiver(batteryInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		hasFlash = getApplicationContext().getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA_FLASH);

		// With no flash, a dialog whose OK button finishes the activity is shown. The return skips
		// the button wiring below, so neither button gets a listener. onStart and onResume check
		// hasFlash and leave the camera closed.
		if (!hasFlash) {
			AlertDialog alert = new AlertDialog.Builder(MainActivity.this)
					.create();
			alert.setTitle("Error");
			alert.setMessage("Sorry, your device doesn't support flash light!");
			alert.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			});
			alert.show();
			return;
		}
		// isFlashOn is still false here, so the off image shows until onResume calls
		// switchFlash(true).
		toggleButtonImage();
		// Stays disabled until switchFlash(true) enables it, so a blink rate cannot be chosen
		// while the torch is off.
		seek1.setEnabled(false);

		// Opens a fixed web address with ACTION_VIEW in whichever app handles it.
		btnMore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String url = "https://policy.example/";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
				

			}
		});
		// The switch button does not toggle the flash itself. It only routes through display to
		// the ad and FlashActivity.
		btnSwitch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				display();
			}
			
		});
		
		
	}
	
	/**
	 * Both branches end in FlashActivity. With a loaded ad it opens from onAdClosed after the ad
	 * is dismissed; otherwise it opens immediately, so a tap never waits on the network.
	 */
	public void display ()
	{
		if(interstitialAds.isLoaded())
		{
			interstitialAds.show();
		}
		else
		{
			Intent intent1 = new Intent(MainActivity.this,FlashActivity.class);
			startActivity(intent1);
		}
	}
	
   
	/**
	 * Called from onCreate and from onAdClosed. It builds a request with the banner's keywords
	 * plus a test-device entry, stores it in request and starts loading it into the interstitial.
	 */
	private void requestNewInterstitial() {
		// The test-device entry is added only to this interstitial request; the banner request in
		// onCreate has none.
		request = new AdRequest.Builder()
		.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
		.addKeyword("a call option")
		.addKeyword("a free calling website")
		.addKeyword("amc movie theater")
		.addKeyword("amc movie theatre")
		.addKeyword("android best smartphone")
		.addKeyword("android cell phone")
		.addKeyword("android smartphone best")
		.addKeyword("anonymous vpn provider")
		.addKeyword("anonymous vpn review")
		.addKeyword("anonymous vpn service reviews")
		.addKeyword("best and fastest vpn")
		.addKeyword("best android")
		.addKeyword("best android cell phone")
		.addKeyword("best android handphone")
		.addKeyword("best android smartphone")
		.addKeyword("best android smartphone in the world")
		.addKeyword("best call option stocks")
		.addKeyword("best cell phone android")
		.addKeyword("best cheap vpn")
		.addKeyword("best cheap vpn service")
		.addKeyword("best droid")
		.addKeyword("best droid cell phone")
		.addKeyword("best droid phones")
		.addKeyword("best droid smartphone")
		.addKeyword("best free vpn providers")
		.addKeyword("best free vpn review")
		.addKeyword("best mobile deals")
		.addKeyword("best mobile phone deal")
		.addKeyword("best mobile phone deals")
		.addKeyword("best smartphone android")
		.addKeyword("best smartphone for android")
		.addKeyword("best vpn provider")
		.addKeyword("best vpn review")
		.addKeyword("best vpn service providers")
		.addKeyword("best vpn service review")
		.addKeyword("biggest droid phone")
		.addKeyword("black ops multiplayer")
		.addKeyword("block your phone number from telemarketers")
		.addKeyword("buy by call")
		.addKeyword("buy call")
		.addKeyword("buy cheap vpn")
		.addKeyword("buyer of a call option")
		.addKeyword("buyer of call option")
		.addKeyword("c all")
		.addKeyword("call")
		.addKeyword("call & buy")
		.addKeyword("call a stock")
		.addKeyword("call an option")
		.addKeyword("call and buy")
		.addKeyword("call definition")
		.addKeyword("call finance definition")
		.addKeyword("call free website")
		.addKeyword("call of definition")
		.addKeyword("call of stock")
		.addKeyword("call on shares definition")
		.addKeyword("call option")
		.addKeyword("call option a")
		.addKeyword("call option agreement")
		.addKeyword("call option buyer")
		.addKeyword("call option contract")
		.addKeyword("call option deed")
		.addKeyword("call option definition")
		.addKeyword("call option finance")
		.addKeyword("call option investopedia")
		.addKeyword("call option on stock")
		.addKeyword("call option payoff")
		.addKeyword("call option stock")
		.addKeyword("call option to buy")
		.addKeyword("call option writer")
		.addKeyword("call order stock")
		.addKeyword("call out contract definition")
		.addKeyword("call phone free online")
		.addKeyword("call put definition")
		.addKeyword("call stock")
		.addKeyword("call stock definition")
		.addKeyword("call stock options")
		.addKeyword("call stock price")
		.addKeyword("call stock quote")
		.addKeyword("call to buy")
		.addKeyword("callin callin")
		.addKeyword("calling website")
		.addKeyword("calling website free")
		.addKeyword("callon stock")
		.addKeyword("calloption")
		.addKeyword("calloptions")
		.addKeyword("cheap mobile phone contracts")
		.addKeyword("cheap mobile phones uk")
		.addKeyword("cheap vpn")
		.addKeyword("cheap vpn server")
		.addKeyword("cheap vpn service")
		.addKeyword("compare android cell phones")
		.addKeyword("compare droid phones")
		.addKeyword("contract mobile phones")
		.addKeyword("contract mobiles")
		.addKeyword("define call option")
		.addKeyword("definition call option")
		.addKeyword("definition of a call")
		.addKeyword("definition of a call option")
		.addKeyword("definition of call")
		.addKeyword("definition of call option")
		.addKeyword("definition of on call")
		.addKeyword("do not call list website")
		.addKeyword("droid phone reviews")
		.addKeyword("euro call option")
		.addKeyword("explain call options")
		.addKeyword("fandango movie theater")
		.addKeyword("fastest anonymous vpn")
		.addKeyword("fastest vpn connection")
		.addKeyword("fastest vpn provider")
		.addKeyword("fastest vpn review")
		.addKeyword("fastest vpn server")
		.addKeyword("fastest vpn service")
		.addKeyword("file sharing programs")
		.addKeyword("file sharing software")
		.addKeyword("find a movie theater nearby")
		.addKeyword("find movies playing")
		.addKeyword("find movies playing now")
		.addKeyword("five best vpn service providers")
		.addKeyword("free call mobile phone online")
		.addKeyword("free call option")
		.addKeyword("free call website mobile")
		.addKeyword("free calla")
		.addKeyword("free calling online website")
		.addKeyword("free calling website")
		.addKeyword("free calling website for mobile")
		.addKeyword("free calling websites")
		.addKeyword("free internet calling websites")
		.addKeyword("free mobile call website")
		.addKeyword("free mobile phone calls online")
		.addKeyword("free online calling website")
		.addKeyword("free phone call website")
		.addKeyword("free phone calls online")
		.addKeyword("free phone calls website")
		.addKeyword("free stock calls")
		.addKeyword("free vpn providers")
		.addKeyword("free vpn review")
		.addKeyword("free vpn service provider")
		.addKeyword("freecall voip")
		.addKeyword("freecals")
		.addKeyword("future call option")
		.addKeyword("good droid phones")
		.addKeyword("hours movies theaters")
		.addKeyword("hours of movies in theaters")
		.addKeyword("how to buy a call")
		.addKeyword("investopedia call option")
		.addKeyword("ip vpn provider")
		.addKeyword("largest vpn providers")
		.addKeyword("latest droid phone")
		.addKeyword("long call option definition")
		.addKeyword("make a phone call online")
		.addKeyword("make phone calls online")
		.addKeyword("mobile contracts")
		.addKeyword("mobile deals")
		.addKeyword("mobile phone contracts")
		.addKeyword("mobile phone deals")
		.addKeyword("mobile phone deals uk")
		.addKeyword("mobile phones in uk")
		.addKeyword("mobile phones uk")
		.addKeyword("movie playing times")
		.addKeyword("movie playings")
		.addKeyword("movie shows nearby")
		.addKeyword("movie showtimes nearby")
		.addKeyword("movie theater")
		.addKeyword("movie theater i")
		.addKeyword("movie theater prices")
		.addKeyword("movie theaters nearby")
		.addKeyword("movie theaters playing")
		.addKeyword("movie theatre")
		.addKeyword("movie theatre hours")
		.addKeyword("movie theatre listings")
		.addKeyword("movie theatre showtimes")
		.addKeyword("movie times nearby")
		.addKeyword("movies at theatre")
		.addKeyword("movies in the theatre")
		.addKeyword("movies in theaters")
		.addKeyword("movies in theatres")
		.addKeyword("movies nearby")
		.addKeyword("movies nearby theaters")
		.addKeyword("movies now playing")
		.addKeyword("movies playing")
		.addKeyword("movies playing and times")
		.addKeyword("movies playing close by")
		.addKeyword("movies playing in theaters")
		.addKeyword("movies playing nearby")
		.addKeyword("movies playing nearby theaters")
		.addKeyword("movies playing nyc")
		.addKeyword("movies playing on sunday")
		.addKeyword("movies playing sunday")
		.addKeyword("movies showing nearby")
		.addKeyword("mp3 file sharing")
		.addKeyword("mp3 file sharing programs")
		.addKeyword("music file sharing")
		.addKeyword("nearby movie showings")
		.addKeyword("nearby movie times")
		.addKeyword("nearest movie theatre")
		.addKeyword("newest android phone")
		.addKeyword("newest android phones")
		.addKeyword("newest android platform")
		.addKeyword("newest droid phone")
		.addKeyword("newest update for android phone")
		.addKeyword("number to do")
		.addKeyword("number to remove phone number from telemarketers")
		.addKeyword("online call phone free")
		.addKeyword("online free calling website")
		.addKeyword("online free calls to mobile phones")
		.addKeyword("online phone call")
		.addKeyword("option call")
		.addKeyword("option call definition")
		.addKeyword("option payoff")
		.addKeyword("option trading calls")
		.addKeyword("options payoff")
		.addKeyword("payoff call option")
		.addKeyword("payoff for call option")
		.addKeyword("payoff of a call option")
		.addKeyword("peer to peer file sharing")
		.addKeyword("phone call free online")
		.addKeyword("phone call online")
		.addKeyword("phone number to remove from telemarketer list")
		.addKeyword("playing times for movies")
		.addKeyword("provider vpn")
		.addKeyword("purchased call option")
		.addKeyword("purchasing a call option")
		.addKeyword("put and call definition")
		.addKeyword("reliable vpn providers")
		.addKeyword("remove from telemarketing list")
		.addKeyword("remove my phone number from telemarketers")
		.addKeyword("remove phone number from solicitors")
		.addKeyword("remove phone number from telemarketers list")
		.addKeyword("remove telemarketing calls")
		.addKeyword("review vpn")
		.addKeyword("review vpn providers")
		.addKeyword("review vpn services")
		.addKeyword("safe vpn providers")
		.addKeyword("safest vpn provider")
		.addKeyword("sally")
		.addKeyword("secure vpn service provider")
		.addKeyword("seller of call option")
		.addKeyword("sitecall")
		.addKeyword("ssl vpn providers")
		.addKeyword("stock call")
		.addKeyword("stock call definition")
		.addKeyword("stock call option")
		.addKeyword("stock call options explained")
		.addKeyword("stock option call")
		.addKeyword("stock quote call")
		.addKeyword("stock symbol call")
		.addKeyword("stockcall")
		.addKeyword("the best android")
		.addKeyword("the best android cell phone")
		.addKeyword("the best android smartphone")
		.addKeyword("the best android smartphone 2014")
		.addKeyword("the best androids")
		.addKeyword("the best droid phone")
		.addKeyword("the best smartphone android")
		.addKeyword("the best vpn provider")
		.addKeyword("the best vpn service provider")
		.addKeyword("the call website")
		.addKeyword("the fastest vpn")
		.addKeyword("the fastest vpn service")
		.addKeyword("the movie theater")
		.addKeyword("the newest android operating system")
		.addKeyword("theater movies")
		.addKeyword("to call definition")
		.addKeyword("uk mobile phone")
		.addKeyword("virtual server vpn")
		.addKeyword("virtual vpn")
		.addKeyword("virtual vpn free")
		.addKeyword("virtual vpn router")
		.addKeyword("virtual vpn server")
		.addKeyword("voip")
		.addKeyword("vpn area review")
		.addKeyword("vpn cheap")
		.addKeyword("vpn fastest")
		.addKeyword("vpn providers")
		.addKeyword("vpn providers free")
		.addKeyword("vpn providers review")
		.addKeyword("vpn review sites")
		.addKeyword("vpn reviews")
		.addKeyword("vpn server provider")
		.addKeyword("vpn server review")
		.addKeyword("vpn service provider")
		.addKeyword("vpn service reviews")
		.addKeyword("vpn virtual")
		.addKeyword("vpn virtual server")
		.addKeyword("website call")
		.addKeyword("website for free call")
		.addKeyword("website to call a phone for free")
		.addKeyword("websites for free calling to mobile")
		.addKeyword("websites to call phones for free")
		.addKeyword("what android is the best")
		.addKeyword("what are call options")
		.addKeyword("what are stock calls")
		.addKeyword("what are the newest android phones")
		.addKeyword("what is a call in stock trading")
		.addKeyword("what is a call in stocks")
		.addKeyword("what is a call option")
		.addKeyword("what is a call option on a stock")
		.addKeyword("what is a stock call")
		.addKeyword("what is an option call")
		.addKeyword("what is android cell phone")
		.addKeyword("what is buying a call")
		.addKeyword("what is call option")
		.addKeyword("what is option call")
		.addKeyword("what is the best android")
		.addKeyword("what is the best android cell phone")
		.addKeyword("what is the best android smartphone")
		.addKeyword("what is the best droid phone")
		.addKeyword("what is the call option")
		.addKeyword("what kind of movies are in the theaters")
		.addKeyword("what kind of movies are in theaters")
		.addKeyword("what movie theater")
		.addKeyword("what movies are playing friday")
		.addKeyword("what movies play tonight")
		.addKeyword("what movies playing tonight")
		.addKeyword("whats a call option")
		.addKeyword("which android is the best")
		.addKeyword("which android smartphone is the best")
		.addKeyword("which droid is the best")
		.addKeyword("which is the best android smartphone")
		.addKeyword("world's best android smartphone")
		.addKeyword("writer of a call option")
		.addKeyword("writer of call option")
		.addKeyword("writing a call option")
		.addKeyword("writing call options")
		.addKeyword("written call option")
		.addKeyword("www movie theaters")
		.addKeyword("www movies in theater")
				
		.build();
	    
	    // loadAd returns before the ad arrives. isLoaded in display turns true only once loading
	    // completes, and until then taps go straight to FlashActivity.
	    interstitialAds.loadAd(request);
	}

    
	/**
	 * Because switchFlash calls this before updating isFlashOn, turning on (isFlashOn still false)
	 * plays light_switch_on and turning off plays light_switch_off.
	 */
	private void playSound() {
		if (isFlashOn) {
			mp = MediaPlayer.create(MainActivity.this, R.raw.light_switch_off);
		} else {
			mp = MediaPlayer.create(MainActivity.this, R.raw.light_switch_on);
		}
		// Each player releases itself after one playback, so repeated toggles do not pile up open
		// players even though mp keeps only the last reference.
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		mp.start();
	}

	/**
	 * Must run after isFlashOn changes so the image matches the new state. switchFlash calls it as
	 * its second-to-last step.
	 */
	private void toggleButtonImage() {
		if (isFlashOn) {
			btnSwitch.setImageResource(R.drawable.on);
		} else {
			btnSwitch.setImageResource(R.drawable.off);
		}
	}

	/**
	 * Removes the sensor listener and the battery receiver that onCreate or onRestart registered.
	 */
	protected void onDestroy() {
		super.onDestroy();
		sensorManager.unregisterListener(this);
		unregisterReceiver(batteryInfoReceiver);
	}

	/**
	 * Acts only when the torch is on. The timer is cancelled before switchFlash(false) so no tick
	 * changes the flash mode after the torch is turned off. cdt keeps the cancelled timer, and
	 * later code cancels it again before replacing it.
	 */
	protected void onPause() {
		super.onPause();
		if (isFlashOn) {
			if (cdt != null) {
				cdt.cancel();
			}
			switchFlash(false);
		}
	};

	/**
	 * Runs before onStart when the activity comes back from stopped. It re-registers the sensor
	 * listener that onStop removed, and it registers the battery receiver again.
	 */
	protected void onRestart() {
		super.onRestart();
		registerReceiver(batteryInfoReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));
		sensorManager.registerListener(this, sensor);
	};

	/**
	 * onStart has already opened the camera by this point, so switchFlash can use it. The torch
	 * relights steadily on every resume, even if it was blinking before the pause, and blinking
	 * restarts only on the next seek bar touch.
	 */
	protected void onResume() {
		super.onResume();
		if (hasFlash) {
			switchFlash(true);
		}
	};

	/**
	 * Camera.open() opens the first back-facing camera, and the parameters are read once here. The
	 * camera stays held until onStop releases it.
	 */
	protected void onStart() {
		super.onStart();
		if (hasFlash) {
			camera = Camera.open();
			params = camera.getParameters();
		}
	};

	// Plays the switch sound and turns the torch on or off.
	private void switchFlash(boolean on) {
		// The sound goes first because playSound picks its clip from the state before the change.
		playSound();
		params = camera.getParameters();
		// Example: on = true sets FLASH_MODE_TORCH, so the flash stays lit rather than firing
		// once.
		params.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH
				: Camera.Parameters.FLASH_MODE_OFF);
		camera.setParameters(params);
		// The preview is started with the torch and stopped with it, after the new flash mode is
		// already set.
		if (on) {
			camera.startPreview();
		} else {
			camera.stopPreview();
		}
		// State is updated last. The button image and seek bar then follow it, and disabling the
		// seek bar when off keeps the blink controls from acting on a dark torch.
		isFlashOn = on;
		toggleButtonImage();
		seek1.setEnabled(on);
	}

	/**
	 * Releasing the camera lets other apps open it. Setting it to null makes the next onStart
	 * reopen it, and cancelling the timer keeps a tick from calling into the released camera.
	 */
	protected void onStop() {
		super.onStop();
		if (camera != null) {
			camera.release();
			if (cdt != null) {
				cdt.cancel();
			}
			sensorManager.unregisterListener(this);
			camera = null;
		}
	}

	/**
	 * Example: an intent with EXTRA_LEVEL 57 shows "57%". A missing extra falls back to 0 and
	 * shows "0%".
	 */
	private BroadcastReceiver batteryInfoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			batteryInfo.setText(level + "%");

		}
	};

	// Toggles the flash between off and torch on every tick.
	private void blinkLight(int interval) {
		// Cancels any running timer so two timers never toggle the torch at the same time.
		if (cdt != null) {
			cdt.cancel();
			cdt = null;
		}
		// The torch is lit when blinking starts, so the first tick turns it off.
		lightOn = true;
		// The total of 30,000,000 ms is 500 minutes, about 8.3 hours, with one tick every interval
		// ms. Example: interval 700 gives 700 ms off and 700 ms on, a full blink cycle of 1.4 s.
		cdt = new CountDownTimer(30000000, interval) {
			@Override
			public void onTick(long millisUntilFinished) {
				// The phase alternates: a lit phase switches the torch off and a dark phase
				// switches it back to torch mode. The parameters are reread before each write.
				if (lightOn) {
					params = camera.getParameters();
					params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
					camera.setParameters(params);
				} else {
					params = camera.getParameters();
					params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
					camera.setParameters(params);
				}
				// Flipped after every tick, so lightOn always names the state the previous tick
				// left the torch in.
				lightOn = !lightOn;
			}

			// Nothing happens when the 500 minutes run out, so the torch stays in whichever mode
			// the last tick set.
			public void onFinish() {
			}
		};
		cdt.start();
	}

	/**
	 * Empty, so dragging does nothing until the finger lifts and onStopTrackingTouch applies the
	 * final progress.
	 */
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

	}

	/**
	 * Runs when a touch starts and again, through onStopTrackingTouch, when it ends. The rate in
	 * effect is the one read at release.
	 */
	public void onStartTrackingTouch(SeekBar seekBar) {
		if (isFlashOn) {
			// Zero means steady light and any positive value means blinking. Example: progress 3
			// gives (10 - 3) * 100 = 700 ms per tick.
			int value = seek1.getProgress();
			if (value > 0) {
				// higher progress gives a shorter blink interval
				blinkLight((10 - value) * 100);

			} else if (cdt != null) {
				// back at zero: stop blinking and leave the torch on
				cdt.cancel();
				// Clearing the timer marks that no blink is running, and torch mode is set again
				// because the last tick may have left the flash off.
				cdt = null;
				params = camera.getParameters();
				params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				camera.setParameters(params);
			}
		} else {
			// The torch is off, so the seek bar is disabled again and no timer is started.
			seek1.setEnabled(false);
		}

	}

	/**
	 * Reuses the start handler, so the position at release decides between steady light and
	 * blinking.
	 */
	public void onStopTrackingTouch(SeekBar seekBar) {
		onStartTrackingTouch(seekBar);
	}

	/**
	 * Accuracy changes are ignored, and every reading is passed on regardless of accuracy.
	 */
	public void onAccuracyChanged(int sensor, int accuracy) {
	}

	/**
	 * Readings from other sensors are dropped by the id check.
	 */
	public void onSensorChanged(int sensor, float[] values) {

		if (sensor == SensorManager.SENSOR_ORIENTATION) {
			// For the legacy orientation sensor, DATA_X is the azimuth in degrees. The cast
			// truncates it, so 123.7 becomes 123 before it reaches the compass.
			int orientation = (int) values[SensorManager.DATA_X];
			imageCompass.setDirection(orientation);
		}

	}

}
