/*
 * Main screen: it loads a banner ad and an interstitial, which is shown as soon as it loads, and
 * the scan button creates a directory on external storage, opens a horizontal progress dialog and
 * starts a repeating slide show. A worker thread calls fileDownloadStatus once a second and posts
 * each value to the UI thread through progressBarHandler. When the value reaches 100 it waits two
 * seconds and opens MainActivity2. The slide show runs on a Timer whose task posts to a
 * main-thread Handler, because views may only be changed on the UI thread. onDestroy cancels that
 * timer.
 */
package com.branotec.videos;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {

	ImageView slidingimage;
	Button bscan;
	Timer timer;
	TimerTask task;
	
	ProgressDialog progressBar;
	/**
	 * Last percentage from fileDownloadStatus, from 0 to 100; the worker thread writes it and
	 * runnables posted to the UI thread read it.
	 */
	private int progressBarStatus = 0;
	/**
	 * Created while the activity is constructed on the main thread, so runnables posted to it run
	 * on the UI thread.
	 */
	private Handler progressBarHandler = new Handler();
	/**
	 * Counter stepped by fileDownloadStatus; it is reset to 0 on each start and runs up to just
	 * past 1,000,000.
	 */
	private long fileSize = 0;
	/**
	 * Marks the one live progress worker; volatile so an older worker sees the replacement at its
	 * next loop check.
	 */
	private volatile Thread progressThread;
	
	private InterstitialAd interstitial;
	
		/**
		 * Never wraps itself; AnimateandSlideShow takes it modulo IMAGE_IDS.length to pick the
		 * image.
		 */
		public int currentimageindex=0;
		
		// Images shown in turn by the slide show
		private int[] IMAGE_IDS = {
			    R.drawable.splash0, R.drawable.splash1,
			    R.drawable.splash2, R.drawable.splash4,
			    R.drawable.splash2, R.drawable.splash1,
			    R.drawable.splash0
			};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		bscan = findViewById(R.id.bscan);		
		
		AdView mAdView = findViewById(R.id.adView);
		// Initialize the Interstitial
	     interstitial = new InterstitialAd(this);
	     
	 	// The ad unit id comes from string resources and is set before loadAd is called.
	 	String inter=getResources().getString(R.string.admob_intersitialid);
		 interstitial.setAdUnitId(inter);
		 
	  // Create ad request
	 AdRequest adRequest = new AdRequest.Builder().build();

	  // Begin loading the banner ad
	  mAdView.loadAd(adRequest);
	  
	  // Show the interstitial as soon as it has loaded
	  interstitial.setAdListener(new AdListener() {
	         // Runs when the interstitial finishes loading, so the ad appears when it is ready
	         // rather than on a user action.
	         public void onAdLoaded() {
	          displayInterstitial();
	         }
	        });
	 // The same request object serves both the banner and the interstitial.
	 interstitial.loadAd(adRequest);		
		
		
       bscan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				     // Fixed path on external storage; mkdirs also creates parent directories, and
				     // its boolean result is not checked, so the click goes on either way.
				     final File recoveryDirectory = new File(
				    		 "/sdcard/recoveryvideo");
				     recoveryDirectory.mkdirs();
				     
				    startProgressDialog(v);
				   
				    // Created in the click handler on the UI thread, so mUpdateResults runs there
				    // even though the Timer task runs on the Timer's own thread.
				    final Handler mHandler = new Handler();
				    final Runnable mUpdateResults = new Runnable() {
				        public void run() {
				        	AnimateandSlideShow();
				        }
				    };

				    // The first image appears 700 ms after the click, then a new one every 2000
				    // ms; at fixed rate, late runs are made up in quick succession.
				    int delay = 700; // delay in ms before the first image
				    int period = 2000; // repeat every 2 seconds
				    // Cancelling first keeps a second click from leaving the earlier timer running
				    // beside the new one.
				    if (timer != null) timer.cancel();
				    timer = new Timer();
				    timer.scheduleAtFixedRate(new TimerTask() {
				        public void run() { 
				        	mHandler.post(mUpdateResults);     
				        }
				    },delay, period);
	            }
        });
       
	}
	
	@Override
	protected void onDestroy() {
		// Stops the timer thread so it posts no more slide show updates after the activity is
		// destroyed.
		if (timer != null) timer.cancel();
		super.onDestroy();
	}
	
	/**
	 * Returns false instead of throwing when no app can handle the intent.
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
	
	private void AnimateandSlideShow() {

        
        slidingimage = findViewById(R.id.imageView1);
        // Example: on the fourth call currentimageindex is 3, so IMAGE_IDS[3] (splash4) is shown;
        // on the eighth call 7 % 7 = 0 wraps back to splash0.
        slidingimage.setImageResource(IMAGE_IDS[currentimageindex%IMAGE_IDS.length]);
		
		currentimageindex++;
		
		// The animation is loaded from resources on each tick and restarted on the same view.
		Animation rotateimage = AnimationUtils.loadAnimation(this, R.anim.custom_anim);
		
		slidingimage.startAnimation(rotateimage);

	}
	
	public void startProgressDialog(View view){
		
		        // prepare for a progress bar dialog
		        progressBar = new ProgressDialog(view.getContext());
		        progressBar.setCancelable(true);
		        // The message joins two string resources and a trailing ellipsis.
		        progressBar.setMessage(getResources().getString(R.string.wait_text)+getResources().getString(R.string.wait_text1)+"...");
		        progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		        progressBar.setProgress(0);
		        progressBar.setMax(100);
		        progressBar.show();
		       
		        // reset progress bar status
		        progressBarStatus = 0;
		        
		        // reset filesize
		        fileSize = 0;
		        
		        // Both progress fields are reset just above, so each run starts again from 0%; an earlier
		        // run's thread stops at its next step, as it is no longer progressThread.
		        progressThread = new Thread(new Runnable() {
		          public void run() {
		            // Each pass takes one fileDownloadStatus value plus one second of sleep; each
		            // call returns the next even step, so 50 passes, about 50 seconds, reach 100.
		            while (progressBarStatus < 100 && progressThread == Thread.currentThread()) {

		              progressBarStatus = fileDownloadStatus();

		              // sleep 1 second between steps
		              try {
		                Thread.sleep(1000);
		              } catch (InterruptedException e) {
		                // An interrupt is only logged, and the loop goes on with its next step.
		                e.printStackTrace();
		              }

		              // Update the progress bar
		              progressBarHandler.post(new Runnable() {
		                public void run() {
		                  // Runs later on the UI thread and reads progressBarStatus at that
		                  // moment, not at the time of posting.
		                  progressBar.setProgress(progressBarStatus);
		                }
		              });
		            }

		            // progress has reached 100%
		            if (progressBarStatus >= 100 && progressThread == Thread.currentThread()) {

		              // sleep 2 seconds, so that you can see the 100%
		              try {
		                // The pause keeps the full bar visible before MainActivity2 is started
		                // directly from this worker thread.
		                Thread.sleep(2000);
		              Intent intent=new Intent(MainActivity.this,MainActivity2.class);
		              startActivity(intent);
		                
		              } catch (InterruptedException e) {
		                // If the pause is interrupted, MainActivity2 is not started, but the
		                // dialog below is still dismissed.
		                e.printStackTrace();
		              }

		              // close the progress bar dialog
		              progressBar.dismiss();
		            }
		          }
		        });
		        progressThread.start();
	  		}
	// Shows the interstitial if it has finished loading.
	  public void displayInterstitial() {
	   // Does nothing when no ad has loaded yet.
	   if (interstitial.isLoaded()) {
	    interstitial.show();
	   }
	  }
		
		// Simulated progress: advances a counter and returns the next percentage step
		public int fileDownloadStatus(){
			
		        // The loop resumes where the previous call stopped, because fileSize is a field,
		        // so each call counts 20,000 further and returns fileSize / 20000 * 2; for
		        // example, a call that reaches 60,000 returns 6.
		        while (fileSize <= 1000000) {

		          fileSize++;

		          if (fileSize == 20000) {
		        	return 2;
		          } else if (fileSize == 40000) {
		        	return 4;
		          } else if (fileSize == 60000) {
		            return 6;
		          } else if (fileSize == 80000) {
		        	return 8;
		          } else if (fileSize == 100000) {
		        	return 10;
		          } else if (fileSize == 120000) {
		        	return 12;
		          } else if (fileSize == 140000) {
			        return 14;
			      } else if (fileSize == 160000) {
			        return 16;
			      } else if (fileSize == 180000) {
			        return 18;
			      } else if (fileSize == 200000) {
		            return 20;
		          } else if (fileSize == 220000) {
			        return 22;
			      } else if (fileSize == 240000) {
			        return 24;
			      } else if (fileSize == 260000) {
			        return 26;
			      } else if (fileSize == 280000) {
			        return 28;
			      } else if (fileSize == 300000) {
			        return 30;
			      } else if (fileSize == 320000) {
			            return 32;
			      } else if (fileSize == 340000) {
				        return 34;
				      } else if (fileSize == 360000) {
				        return 36;
				      } else if (fileSize == 380000) {
				        return 38;
				      } else if (fileSize == 400000) {
				            return 40;
				      } else if (fileSize == 420000) {
					        return 42;
				      } else if (fileSize == 440000) {
				        return 44;
				      } else if (fileSize == 460000) {
				        return 46;
				      } else if (fileSize == 480000) {
				        return 48;
				      } else if (fileSize == 500000) {
				            return 50;
				      } else if (fileSize == 520000) {
					        return 52;
					      } else if (fileSize == 540000) {
					        return 54;
					      } else if (fileSize == 560000) {
					        return 56;
					      } else if (fileSize == 580000) {
					        return 58;
					      } else if (fileSize == 600000) {
					            return 60;
					      } else if (fileSize == 620000) {
						        return 62;
						   } else if (fileSize == 640000) {
							      return 64;
							} else if (fileSize == 660000) {
							      return 66;
							} else if (fileSize == 680000) {
							      return 68;
							} else if (fileSize == 700000) {
							     return 70;
							} else if (fileSize == 720000) {
								  return 72;
							} else if (fileSize == 740000) {
								  return 74;
							} else if (fileSize == 760000) {
								  return 76;
							} else if (fileSize == 780000) {
								  return 78;
							} else if (fileSize == 800000) {
						            return 80;
							} else if (fileSize == 820000) {
						            return 82;
							} else if (fileSize == 840000) {
						            return 84;
							} else if (fileSize == 860000) {
						            return 86;
							} else if (fileSize == 880000) {
						            return 88;
							} else if (fileSize == 900000) {
						            return 90;
							} else if (fileSize == 920000) {
						            return 92;
							} else if (fileSize == 940000) {
						            return 94;
							} else if (fileSize == 960000) {
						            return 96;
							} else if (fileSize == 980000) {
						            return 98;
							} else if (fileSize == 1000000) {
						        	return 100;
							}
			        	}
		        // Reached once the counter passes 1,000,000, so every call after completion keeps
		        // returning 100.
		        return 100;			
		}
	}
