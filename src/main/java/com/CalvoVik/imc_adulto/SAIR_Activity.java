/*
 * Exit screen with buttons to rate the app, postpone, or leave, while two MyAdView banners each
 * show one entry. The rate and exit buttons store false through saveMostrarAvaliador; the postpone
 * button only closes the screen. onCreate also initialises the ad library and randomly prepares
 * either an app wall or an interstitial, and the back key shows that same one before closing.
 */
package com.CalvoVik.imc_adulto;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.tapfortap.AppWall;
import com.tapfortap.Interstitial;
import com.tapfortap.TapForTap;

public class SAIR_Activity extends Activity {
	
	protected AppPreferences appPrefs;
	/**
	 * 0 selects the app wall and 1 the interstitial; onKeyDown reuses it so it shows the ad type
	 * that onCreate prepared.
	 */
	int tipo_tap_for_tap=0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ssair);
		appPrefs = new AppPreferences(getApplicationContext());
		
		MyAdView anim_view1 = findViewById(R.id.my_ad_view1 );
		// Use the initAnimation() method to kick things off.
		anim_view1.initAnimation(this, (int)(Math.random()*4));
		MyAdView anim_view2 = findViewById(R.id.my_ad_view2 );
		// Use the initAnimation() method to kick things off.
		anim_view2.initAnimation(this, (int)(Math.random()*5)+5);
		
		Button avaliar = findViewById(R.id.Button02);
		Button maisTarde = findViewById(R.id.button01);
		Button sair = findViewById(R.id.button1	);
		
		avaliar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "https://play.google.com/store/apps/details?id=com.CalvoVik.imc_adulto" ) );
		    	startActivity( browse );
		    	appPrefs.saveMostrarAvaliador(false);
		    	finish();
			}
		});
		// Closes the screen without touching the stored preference.
		maisTarde.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				finish();
			}
		});
		sair.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				appPrefs.saveMostrarAvaliador(false);
				finish();
			}
		});
	//----------------------------------------Tap For Tap------------------------
		
		TapForTap.initialize(this, "TAPFORTAP_API_KEY_PLACEHOLDER"); 
		// Math.random()*2 truncated gives 0 or 1 with equal chance.
		tipo_tap_for_tap =(int)(Math.random()*2);
		if (tipo_tap_for_tap==0){
			AppWall.prepare(this);
		}else {
			Interstitial.prepare(this);
		}
	
	//----------------------------------------Fim----Tap For Tap------------------------
	}
	@Override public boolean onKeyDown(int keyCode, KeyEvent event)  {
	    if (keyCode == KeyEvent.KEYCODE_BACK) { 
	    	onPause();
	    	if (tipo_tap_for_tap == 0){
				AppWall.show(this);
			}else {
				Interstitial.show(this);
			}
	    	finish();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	} 
}
