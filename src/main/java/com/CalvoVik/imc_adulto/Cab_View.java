/*
 * Draws a two-tab header strip from bitmaps and turns taps on either tab into callbacks on
 * MainActivity. An initAnimation overload loads the background, the selected and unselected button
 * bitmaps, and a title pair: one pair for "IMC", the other for any other string. onDraw then
 * paints the selected bitmap under whichever tab primeiro_on marks. onTouchEvent vibrates on a
 * press inside a tab; on release it flips primeiro_on, notifies the activity and redraws. An
 * initAnimation call must come before the first draw, since onDraw reads the bitmaps without null
 * checks, and the hosting Context must be a MainActivity.
 */
package com.CalvoVik.imc_adulto;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class Cab_View extends View

{

	private Paint paint;

	private Bitmap fundo = null;
	private Bitmap on = null;
	private Bitmap off = null;
	private Bitmap IMC;
	private Bitmap IAC;
	private boolean primeiraVez = true;

	boolean ligado = false;
	boolean agarrado_ao_dedo = false;
	boolean manual = true;
	/**
	 * True when the left tab is drawn as selected; it changes only on a touch release.
	 */
	boolean primeiro_on = true;
	Context context;
	/**
	 * Left x offset of both tabs. It stays 10 until the view is wider than the background, after
	 * which every draw recomputes it.
	 */
	int paddingEsq=10;

	 public Cab_View(Context context, AttributeSet attrs)
	 {
	 super(context, attrs);
	
	 }

	protected void onDraw(Canvas c)
	{
		if ((primeiraVez)) {
			primeiraVez=false;
		}

		// Desenhar o fundo
		c.drawBitmap(fundo, -fundo.getWidth() + this.getWidth(), 0, paint);


		// The background is right-aligned, with x equal to view width minus bitmap width, which is
		// negative when the bitmap is wider. Example: a view of 480 and a bitmap of 400 give x 80
		// and paddingEsq 130, so the tabs start 50 px past the background's left edge.
		if ((-fundo.getWidth() + this.getWidth())>=0) {
			paddingEsq =  (-fundo.getWidth() + this.getWidth())+50;
		}	
			
		// Botao seleccionado e nao seleccionado, lado a lado
		if (primeiro_on==true) {
			c.drawBitmap(on, paddingEsq, 0, paint);
			c.drawBitmap(off, paddingEsq+on.getWidth(), 0, paint);	
		}else {			
			c.drawBitmap(off, paddingEsq, 0, paint);
			c.drawBitmap(on, paddingEsq+on.getWidth(), 0, paint);
		}	
		
		c.drawBitmap(IMC, paddingEsq, 0, paint);
		c.drawBitmap(IAC, paddingEsq+on.getWidth(), 0, paint);

	}

	private void loadImagens(String imc)
	{
		paint = new Paint();
		paint.setColor(Color.WHITE);

		paint.setTextSize(20);

		paint.setAntiAlias(true);

		Resources res = getResources();
		
			fundo = BitmapFactory.decodeResource(res, R.drawable.fundo_cab);						
			on = BitmapFactory.decodeResource(res, R.drawable.buton_select);	
			off = BitmapFactory.decodeResource(res, R.drawable.buton_non_select);			
			
			 if (imc.equals("IMC")){
				 	IMC = BitmapFactory.decodeResource(res, R.drawable.title_imc);
					IAC = BitmapFactory.decodeResource(res, R.drawable.title_iac);
			 }else{
				 IMC = BitmapFactory.decodeResource(res, R.drawable.title_bmi);
				 IAC = BitmapFactory.decodeResource(res, R.drawable.title_bai);
			 }			
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Defintion of the display region
		setMeasuredDimension(measureWidth(widthMeasureSpec),
				measureHeight(heightMeasureSpec));
	}

	private int measureWidth(int measureSpec)
	{
		return getMeasurement(measureSpec, getWidth());
	}

	private int measureHeight(int measureSpec)
	{
		return getMeasurement(measureSpec, 40);
	}

	private int getMeasurement(int measureSpec, int preferred)
	{
		int specSize = MeasureSpec.getSize(measureSpec);
		int measurement = 0;

		switch (MeasureSpec.getMode(measureSpec)) {
			case MeasureSpec.EXACTLY:
				// This means the width of this view has been given.
				measurement = specSize;
				break;
			case MeasureSpec.AT_MOST:
				// Take the minimum of the preferred size and what we were told
				// to be.
				measurement = Math.min(preferred, specSize);
				break;
			default:
				measurement = preferred;
				break;
		}

		return measurement;
	}

	public boolean onTouchEvent(MotionEvent event)
	{
		switch (event.getAction( ))  {
			case MotionEvent.ACTION_DOWN:				
				// Tabs are hit-tested on x only, each one on-bitmap wide, with strict bounds, so a
				// touch exactly on a tab edge matches neither tab.
				if (((event.getX( ))>(paddingEsq)) && ((event.getX( ))<(paddingEsq+on.getWidth()))) {					
					Vibrar();
				
				}
				if (((event.getX( ))>(paddingEsq+on.getWidth())) && ((event.getX( ))<(paddingEsq+(on.getWidth()*2)))) {					
					
					Vibrar();
				}
				break;
			case MotionEvent.ACTION_UP:				
				
				if (((event.getX( ))>(paddingEsq)) && ((event.getX( ))<(paddingEsq+on.getWidth()))) {					
					primeiro_on=true;
					((MainActivity)this.getContext()).listnerButton_IMC();
				}
				if (((event.getX( ))>(paddingEsq+on.getWidth())) && ((event.getX( ))<(paddingEsq+(on.getWidth()*2)))) {					
					primeiro_on=false;
					((MainActivity)this.getContext()).listnerButton_IAC();
				}
				
				// Repaints after every release, even when neither tab was hit.
				postInvalidate( );
				break;
		}

		return true;
	}

	public void initAnimation(Context contexto)
	{
		this.context = contexto;

		// Stores the context and loads the non-"IMC" title pair; the String overload lets the
		// caller pick the pair instead.
		loadImagens("BMI");

		postInvalidate( );
	}
	public void initAnimation(String imc)
	{
		loadImagens(imc);

		postInvalidate( );
	}

	private void Vibrar()
	{
		// Vibrate for 30 milliseconds
		Vibrator vibrator = (Vibrator) ((MainActivity)this.getContext()).getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(30);
	}

}
