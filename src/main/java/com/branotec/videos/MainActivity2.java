/*
 * Screen that MainActivity opens after the progress run: it loads a banner ad and an interstitial
 * that is shown as soon as it loads, and offers a rate button. The button opens the URI from the
 * ggl_rate string resource with ACTION_VIEW through MyStartActivity, which turns a missing handler
 * into false. After two failed attempts, a short toast tells the user the market app could not be
 * opened.
 */
package com.branotec.videos;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity2 extends Activity{
	Button brate;
	private InterstitialAd interstitial;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_activity2);
		brate = findViewById(R.id.brate);
		
		brate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				final Intent myIntent = new Intent(Intent.ACTION_VIEW);
				
				// The URI text comes from resources and is parsed as it stands; if no app handles
				// it, the failure shows only as a false result from MyStartActivity.
				String gglrate=getResources().getString(R.string.ggl_rate);
				
				myIntent.setData(Uri.parse(gglrate));
				if (!MyStartActivity(myIntent))
				{
					myIntent.setData(Uri.parse(gglrate));
					if (!MyStartActivity(myIntent))
					{
						// Reached only when both startActivity calls threw
						// ActivityNotFoundException.
						Toast.makeText(getApplicationContext(), "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show();
					}
				}
	        }
      });

		AdView mAdView = findViewById(R.id.adView);
		// Initialize the Interstitial
	interstitial = new InterstitialAd(this);
	     
	 	// The interstitial gets its unit id from resources before loadAd is called.
	 	String inter=getResources().getString(R.string.admob_intersitialid);
		 interstitial.setAdUnitId(inter);
		 
	  // Create ad request
	 AdRequest adRequest = new AdRequest.Builder().build();
	 
	  // Begin loading the banner ad
	  mAdView.loadAd(adRequest);
	  
	  // Show the interstitial as soon as it has loaded
	  interstitial.setAdListener(new AdListener() {
	         // Shows the interstitial as soon as it has loaded, with no user action.
	         public void onAdLoaded() {
	          displayInterstitial();
	         }
	        });
	 
	// The same request object is used for both the banner and the interstitial.
	interstitial.loadAd(adRequest);	
	}
	
	// Shows the interstitial if it has finished loading.
	  public void displayInterstitial() {
	   if (interstitial.isLoaded()) {
	    interstitial.show();
	   }
	  }

	/**
	 * Catches only ActivityNotFoundException; any other exception from startActivity propagates to
	 * the caller.
	 */
	private boolean MyStartActivity(Intent aIntent) {
		try
		{
			startActivity(aIntent);
			return true;
		}
		catch (ActivityNotFoundException e)
		{
			return false;
		}
	}
}
