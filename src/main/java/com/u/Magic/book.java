/*
 * Shows one chapter of a book of page images in a full-screen activity, with a banner ad and
 * periodic full-screen ads. onCreate reads the chapter number from the launching intent, picks
 * that chapter's drawable array and shows the page at index. It then wires the spinner and the
 * next and back buttons, which all move the shared index field and keep the image and the spinner
 * selection in step. Every fifth next press requests an interstitial through display_fullscreen.
 * The lifecycle overrides pass pause, resume and destroy on to the banner.
 */
package com.u.Magic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.imagezoom.ImageAttacher;

public class book extends Activity {
	private static final String BANNER_AD_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";
													
	private AdView adView;
	
	Spinner spin_01;
	ImageView image01;
	Button back;
	Button next;
	/**
	 * index is the page shown, as a position in pics; count tallies next presses and sets when
	 * interstitials are requested. All three fields start at zero.
	 */
	int index,position,count = 0;
	int chapter_num;
	Intent bookIntent;
	/**
	 * Refers to the active chapter's page array; onCreate assigns it only when chapter_num is 1.
	 */
	Integer[] pics;
	
	/**
	 * Ninety-eight pages for chapter one, so valid indexes run from 0 to 97.
	 */
	Integer[] pics1 = 
	{
			R.drawable.cert000,R.drawable.cert001,R.drawable.cert002,R.drawable.cert003,R.drawable.cert004,R.drawable.cert005,R.drawable.cert006,R.drawable.cert007,R.drawable.cert008,R.drawable.cert009,
			R.drawable.cert010,R.drawable.cert011,R.drawable.cert012,R.drawable.cert013,R.drawable.cert014,R.drawable.cert015,R.drawable.cert016,R.drawable.cert017,R.drawable.cert018,R.drawable.cert019,
			R.drawable.cert020,R.drawable.cert021,R.drawable.cert022,R.drawable.cert023,R.drawable.cert024,R.drawable.cert025,R.drawable.cert026,R.drawable.cert027,R.drawable.cert028,R.drawable.cert029,
			R.drawable.cert030,R.drawable.cert031,R.drawable.cert032,R.drawable.cert033,R.drawable.cert034,R.drawable.cert035,R.drawable.cert036,R.drawable.cert037,R.drawable.cert038,R.drawable.cert039,
			R.drawable.cert040,R.drawable.cert041,R.drawable.cert042,R.drawable.cert043,R.drawable.cert044,R.drawable.cert045,R.drawable.cert046,R.drawable.cert047,R.drawable.cert048,R.drawable.cert049,
			R.drawable.cert050,R.drawable.cert051,R.drawable.cert052,R.drawable.cert053,R.drawable.cert054,R.drawable.cert055,R.drawable.cert056,R.drawable.cert057,R.drawable.cert058,R.drawable.cert059,
			R.drawable.cert060,R.drawable.cert061,R.drawable.cert062,R.drawable.cert063,R.drawable.cert064,R.drawable.cert065,R.drawable.cert066,R.drawable.cert067,R.drawable.cert068,R.drawable.cert069,
			R.drawable.cert070,R.drawable.cert071,R.drawable.cert072,R.drawable.cert073,R.drawable.cert074,R.drawable.cert075,R.drawable.cert076,R.drawable.cert077,R.drawable.cert078,R.drawable.cert079,
			R.drawable.cert080,R.drawable.cert081,R.drawable.cert082,R.drawable.cert083,R.drawable.cert084,R.drawable.cert085,R.drawable.cert086,R.drawable.cert087,R.drawable.cert088,R.drawable.cert089,
			R.drawable.cert090,R.drawable.cert091,R.drawable.cert092,R.drawable.cert093,R.drawable.cert094,R.drawable.cert095,R.drawable.cert096,R.drawable.cert097
	};

	private InterstitialAd interstitial;   ///Interstitial or fullscreen banner ad
	

	/**
	 * Builds a new interstitial on every call and shows it as soon as it loads; a failed load is
	 * ignored, so no ad appears.
	 */
	public void display_fullscreen()
	{
		interstitial = new InterstitialAd( book.this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
		interstitial.loadAd(new AdRequest.Builder().build());
		
		interstitial.setAdListener(new AdListener()
		{
			@Override
			public void onAdLoaded() 
			{
				interstitial.show();      ///Display interstitial ad request
			}

			@Override
			public void onAdFailedToLoad(int errorcode) 
			{

			}
		});
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);   ////Full Screen Code
		setContentView(R.layout.book);   
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.book);
		
		// position is still zero here, so the book opens on the first page.
		index = position;
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(BANNER_AD_UNIT_ID);

		AdRequest adRequest = new AdRequest.Builder().build();	// Create an ad request.
		adView.loadAd(adRequest);	// Start loading the ad in the background.

		adView.setAdListener(new AdListener() 
		{
			@Override
			public void onAdLoaded() 
			{
				// Get references to the parent layout
				// containing the AdView.
				LinearLayout layout = findViewById(R.id.Row3);
				// Removing before adding lets a later onAdLoaded, such as one for a refreshed ad,
				// reattach the view without adding it twice, since Android rejects adding a view
				// that already has a parent.
				layout.removeView(adView);
				layout.addView(adView);				// Add the ad view to your activity layout.
			}
		});
		  
		// The launching intent must carry an int extra under chap; chapter 1 selects pics1.
		chapter_num = getIntent().getExtras().getInt("chap");
		
		if(chapter_num == 1)
		{
			pics = pics1;
			image01 = findViewById(R.id.imageView1);
			Bitmap bm = BitmapFactory.decodeResource(getResources(), pics[index]);
			image01.setImageBitmap(bm);
			attachZoom(image01);
		}
		
		bookIntent = new Intent(getApplicationContext(), book.class);
		
		spin_01 = findViewById(R.id.spinner1);
		spin_01.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
		{  
			@Override
			public void onItemSelected(AdapterView<?> parent,View view, int position,long id) 
			{  
				// Picking a spinner entry jumps straight to that page, so spinner positions map
				// one to one onto pics indexes.
				index = position;
				   
				image01.setImageResource(pics[index]);
				spin_01.setSelection(index);
				   
				if (parent.getItemAtPosition(position).toString()
						.equals("Add new category")) 
				{
				}
			}
		   
			  @Override
			  public void onNothingSelected(AdapterView<?> arg0) 
			  {
			  }
				
		  });  
			  
		next = findViewById(R.id.next);
		next.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View v) 
            {
            	// count rises before the check, so the fifth, tenth and fifteenth presses, and so
            	// on, each request an interstitial.
            	count ++;
				if(count % 5 == 0)
				{
					display_fullscreen();
				}
				
            	if(chapter_num == 1)
    			{
        			// Stops at the last page: from index 96 a press moves to 97 and shows cert097;
        			// at 97 the index stays and only the spinner selection is set again.
        			if (index < 97) 
        			{
        				index ++;
        				image01.setImageResource(pics[index]);
        				spin_01.setSelection(index);
        			}
        			else
        			{
        				spin_01.setSelection(index);
        			}
            	}
            	else
            	{
            		spin_01.setSelection(index);
            	}
            }
         });
        
        back = findViewById(R.id.back);
        
        back.setOnClickListener(new View.OnClickListener() 
        {
        	@Override
            public void onClick(View arg0) 
        	{
        		// Back presses leave count unchanged, so they request an interstitial whenever
        		// count is already a multiple of five, zero included.
        		if (index > 0) 
        		{
        			index--;
        			if(count % 5 == 0)
    				{
    					display_fullscreen();
    				}
        			image01.setImageResource(pics[index]);
        			spin_01.setSelection(index);
        			}
        		else
        		{
        			spin_01.setSelection(index);
        		}
            }
        });
	}

	/**
	 * Adds pinch zoom to the page image, bounded between 1x and 3x; the limits are static fields
	 * on ImageAttacher, so they apply to every attacher.
	 */
	public void attachZoom(ImageView imageView) 
	{
        ImageAttacher attacher = new ImageAttacher(imageView);
        ImageAttacher.MAX_ZOOM = 3.0f;
        ImageAttacher.MIN_ZOOM = 1.0f;
        attacher.setOnMatrixChangeListener(new MatrixChangeListener());
        attacher.setOnPhotoTapListener(new PhotoTapListener());
    }

    /**
     * The tap and matrix callbacks are registered but take no action.
     */
    private class PhotoTapListener implements ImageAttacher.OnPhotoTapListener 
    {
        @Override
        public void onPhotoTap(View view, float x, float y) 
        {
        }
    }

    private class MatrixChangeListener implements ImageAttacher.OnMatrixChangedListener 
    {
        @Override
        public void onMatrixChanged(RectF rect) 
        {
            
        }
    } 
    
    @Override
    public void onResume()
	{
        super.onResume();
        if (adView != null) 
        {
            adView.resume();
        }

    }

    /**
     * The banner is paused before the superclass call, while the activity is still fully active.
     */
    @Override
    public void onPause() 
    {
        if (adView != null)
       {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * The banner is destroyed before the superclass tears the activity down.
     */
    @Override
    protected void onDestroy() 
    {
        if (adView != null)
        {
            adView.destroy();
        }
        super.onDestroy();
    }
}
