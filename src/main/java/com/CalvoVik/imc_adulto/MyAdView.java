/*
 * Draws a small banner showing one of eleven bundled icon-and-name pairs over a background bitmap,
 * and opens the matching store page when touched. One of the initAnimation methods must run first:
 * it stores the context, sets visivel to 1 and loads the paint, bitmaps and strings. After that,
 * icons, textos and links are parallel lists, so one index selects an icon, its text and its link.
 * Until then onDraw draws nothing and measureHeight asks for zero height. On the first visible
 * draw the background is stretched to the view width, and later measurements use its height.
 */
package com.CalvoVik.imc_adulto;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class MyAdView extends View {
  /**
   * Set by the initAnimation methods and read by onDraw and isNetworkAvailable, so it must be
   * assigned before either runs.
   */
  Context context;
  private Paint paint;
  private ArrayList<Bitmap> icons = new ArrayList<Bitmap>();
  private ArrayList<String> textos = new ArrayList<String>();
  private ArrayList<String> links = new ArrayList<String>();
  /**
   * Holds the scaled background only briefly; it is cleared as soon as it replaces fundo.
   */
  private Bitmap imagemAgustada=null;
  private Bitmap fundo=null;
  /**
   * Becomes 1 once content is loaded; while it is 0 the view draws nothing and measures zero
   * height.
   */
  private int visivel=0;
  /**
   * Delays the background rescale to the first visible draw, when getWidth returns the laid-out
   * width.
   */
  private boolean primeiraVez=true;
  /**
   * Position in the three parallel lists; -1 tells onDraw to pick a random entry.
   */
  private int index=-1;
  /**
   * Horizontal space reserved for the icon, so the text starts at MedidaIncon + 2*borda = 55 px.
   */
  private int MedidaIncon=45;
  private int borda=5;
  
  public MyAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
    }
  @Override
  protected void onDraw(Canvas c) { 
		if(1==visivel){
			if (primeiraVez){
				RedimencionarPainelControlo();
				primeiraVez=false;
			}
			if (index==-1){
				// Picks a random entry and repeats the pick while its link equals this app's
				// package name, so the banner does not point to the app it runs in.
				index=(int)(Math.random()*icons.size()) ;
				while (context.getPackageName().equalsIgnoreCase(links.get(index)))
					index=(int)(Math.random()*icons.size() );
			}else{
				// A preset index that points at this app is replaced by the last entry.
				if (context.getPackageName().equalsIgnoreCase(links.get(index)))
					index=icons.size()-1;
			}
			// Background and icon are offset 3 px to match the 6 px taken off the width in
			// RedimencionarPainelControlo; the text baseline sits at y=30.
			c.drawBitmap(fundo, 3, 0, paint);
			c.drawBitmap(icons.get(index), borda +3, 0, paint);
			c.drawText(textos.get(index),MedidaIncon+borda*2, 30, paint);
		}
  }
  /**
   * Stretches fundo horizontally to the view width minus 6 px and keeps its height, because the
   * height scale origHeight/origHeight is 1. For example, a 300x50 background in a 486 px wide
   * view becomes 480x50.
   */
  private void RedimencionarPainelControlo() {
	    int origWidth = fundo.getWidth();
	    int origHeight = fundo.getHeight();
	    int destWidth = -1;
	    float scaleWidth=1;
	    float scaleHeight=1;
	    destWidth=getWidth()-6;
	    scaleWidth = ((float) destWidth) / origWidth;
	    scaleHeight = ((float) origHeight) / origHeight;
	    Matrix m = new Matrix();    
	    m.postScale(scaleWidth, scaleHeight);
	    imagemAgustada = Bitmap.createBitmap(fundo, 0, 0, origWidth, origHeight, m,true);
	    fundo=imagemAgustada;
	    imagemAgustada=null;
	  }
  /**
   * Creates a white, 20 px, anti-aliased paint, then decodes icons 1 to 11 in order and the
   * background; icon order must match the string order in loadStrings.
   */
  private void loadImagens(){
	  paint = new Paint();
	  paint.setColor(Color.WHITE);
	  paint.setTextSize(20);
	  paint.setAntiAlias(true);
	  Resources res = getResources();
	  icons.add(BitmapFactory.decodeResource(res, R.drawable.ad_icon1));
	  icons.add(BitmapFactory.decodeResource(res, R.drawable.ad_icon2));
	  icons.add(BitmapFactory.decodeResource(res, R.drawable.ad_icon3));
	  icons.add(BitmapFactory.decodeResource(res, R.drawable.ad_icon4));
	  icons.add(BitmapFactory.decodeResource(res, R.drawable.ad_icon5));
	  icons.add(BitmapFactory.decodeResource(res, R.drawable.ad_icon6));
	  icons.add(BitmapFactory.decodeResource(res, R.drawable.ad_icon7));
	  icons.add(BitmapFactory.decodeResource(res, R.drawable.ad_icon8));
	  icons.add(BitmapFactory.decodeResource(res, R.drawable.ad_icon9));
	  icons.add(BitmapFactory.decodeResource(res, R.drawable.ad_icon10));
	  icons.add(BitmapFactory.decodeResource(res, R.drawable.ad_icon11));
	   fundo = BitmapFactory.decodeResource(res, R.drawable.ad_banner_fundo);
	 }
  /**
   * Appends links, which are package names later added to the store URL, and textos in pairs, so
   * entry i of each list belongs to icon i.
   */
  private void loadStrings(){
	  links.add(getResources().getString(R.string.link1));
	  textos.add(getResources().getString(R.string.nome1));
	  links.add(getResources().getString(R.string.link2));
	  textos.add(getResources().getString(R.string.nome2));
	  links.add(getResources().getString(R.string.link3));
	  textos.add(getResources().getString(R.string.nome3));
	  links.add(getResources().getString(R.string.link4));
	  textos.add(getResources().getString(R.string.nome4));
	  links.add(getResources().getString(R.string.link5));
	  textos.add(getResources().getString(R.string.nome5));
	  links.add(getResources().getString(R.string.link6));
	  textos.add(getResources().getString(R.string.nome6));
	  links.add(getResources().getString(R.string.link7));
	  textos.add(getResources().getString(R.string.nome7));
	  links.add(getResources().getString(R.string.link8));
	  textos.add(getResources().getString(R.string.nome8));
	  links.add(getResources().getString(R.string.link9));
	  textos.add(getResources().getString(R.string.nome9));
	  links.add(getResources().getString(R.string.link10));
	  textos.add(getResources().getString(R.string.nome10));
	  links.add(getResources().getString(R.string.link11));
	  textos.add(getResources().getString(R.string.nome11));
 }
  
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int measuredWidth = measureWidth(widthMeasureSpec);
      int measuredHeight = measureHeight(heightMeasureSpec);
      setMeasuredDimension(measuredWidth, measuredHeight);
  }
  private int measureWidth(int measureSpec) {
      // The preferred width is the current width, which is 0 before the first layout, so at that
      // point only an EXACTLY spec gives a nonzero width.
      return getMeasurement(measureSpec, getWidth());
  }

  private int measureHeight(int measureSpec) {
	  int preferred =0;
	  // The height follows the background only after loading, because fundo is null before then.
	  if(1==visivel){    
      preferred = fundo.getHeight();
	  }
      return getMeasurement(measureSpec, preferred); 
  } 
  private int getMeasurement(int measureSpec, int preferred) {
      int specSize = MeasureSpec.getSize(measureSpec);
      int measurement = 0;
      switch(MeasureSpec.getMode(measureSpec)) {
      case MeasureSpec.EXACTLY:
          // This means the width of this view has been given.
          measurement = specSize;
          break;
      case MeasureSpec.AT_MOST:
          // Take the minimum of the preferred size and what
          // we were told to be.
          measurement = Math.min(preferred, specSize);
          break;
      // UNSPECIFIED mode: the view takes its preferred size.
      default:
          measurement = preferred;
          break;
      }
      return measurement;
  }
  @Override
  public boolean onTouchEvent(MotionEvent event) {
      
      // Every touch-down opens the store page for the entry on display, and returning true
      // consumes all touch events.
      int action = event.getAction();
      switch(action) {
      case MotionEvent.ACTION_DOWN:
    	  Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "https://play.google.com/store/apps/details?id="+links.get(index) ) );
    	  getContext(). startActivity( browse );
          break;
      default:
          break;
      }
      return true;
  }
  /**
   * Loads all content and leaves index unchanged, so onDraw picks a random entry when index is
   * still -1.
   */
  public void initAnimation(Context context){
	  	
	  	this.context=context;
		visivel=1;
		loadImagens();
		loadStrings();
  }
  /**
   * Loads content only when isNetworkAvailable is false; with a connection it returns null and the
   * view stays hidden at zero height.
   */
  public MyAdView initAnimation_virifica(Context context){
	  	
	  	this.context=context;
		if(!isNetworkAvailable()){
			visivel=1;
		  loadImagens();
		  loadStrings();
		}else
			return null;
		return this;
  }
  /**
   * Same as initAnimation(Context), but fixes the entry to pos, which must be from 0 to 10 to
   * index the eleven loaded entries.
   */
  public void initAnimation(Context context, int pos){
	  	
	  	this.context=context;
	  	index=pos;
		visivel=1;
		loadImagens();
		loadStrings();
}
/**
 * Combines the network check of initAnimation_virifica(Context) with a fixed entry pos.
 */
public MyAdView initAnimation_virifica(Context context, int pos){
	  	
	  	this.context=context;
		if(!isNetworkAvailable()){
			index=pos;
			visivel=1;
		  loadImagens();
		  loadStrings();
		}else
			return null;
		return this;
}
  
  public void stopAnimation(){}
  
  /**
   * True only when an active network exists that is connected or connecting and also available.
   */
  private boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting() && netInfo.isAvailable()) {
			return true;
		}
		return false;
	}
}
