/*
 * Runs one screen that works out an adult's body mass index or body adiposity index live, as two
 * numbers are typed, and colours a five-row reference table by the resulting category. onCreate
 * binds the views, wires the touch, focus, text, radio and checkbox listeners, restores the saved
 * unit system and then runs the first calculation. Every text change and every sex change leads
 * into calcolar, which reads both fields, normalises them, converts units through the
 * IMC_calculadora_adultos instance and writes the value, category and ideal weight range. The
 * shared fields QUAL_IMC, QUAL_CAMPO, METRICO and RAPAZ hold the current mode and are read by
 * every display helper, so they must be set before those helpers run.
 */
package com.CalvoVik.imc_adulto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TableRow;
import android.widget.TextView;

public class MainActivity extends Activity 
{
	/**
	 * Holds the first-run flag, the chosen unit system and whether the exit screen is shown on
	 * back.
	 */
	AppPreferences appPrefs;
	
	
	//Para calcular IMC e IAC
IMC_calculadora_adultos cal;
	
	//Lóguica
	int IMC = 1; // IMC
	/**
	 * IMC and IAC are mode codes compared against QUAL_IMC; CAMPO1 and CAMPO2 are compared against
	 * QUAL_CAMPO to know which field was touched last.
	 */
	int IAC = 2; // IAC
	int CAMPO1 = 1;
	int CAMPO2 = 2;
	/**
	 * Starts on the first field, which matches the atural_icon image set in onCreate.
	 */
	int QUAL_CAMPO = CAMPO1;
	int QUAL_IMC = IMC;
	/**
	 * True means cm and Kg, false means in and lb; onCreate overwrites it from the saved
	 * preference.
	 */
	boolean METRICO = true;
	/**
	 * Chooses both the threshold set shown by setTabela and the sex passed to the calculator's
	 * category and ideal weight methods.
	 */
	boolean RAPAZ = true;
	/**
	 * peso and quadril keep the second field's text for the mode not on screen while
	 * listnerButton_IMC and listnerButton_IAC swap it; both are cleared on a unit change because
	 * they hold numbers in the old unit.
	 */
	String peso ="";
	String quadril = "";
	
	
	
	
	//CAMPOS DE TEXTO
	EditText campo1;
	EditText campo2;
	TextView texto_campo1;
	
	TextView texto_campo2;
	TextView o_seu_imc_e;
	TextView qual_imc; // "24,7", "32,3" ect...
	TextView descricaoIMC; // "Muito Magro", "Acima do peso ideal" ect...
	TextView pesoIdeal; // "traço 50 - 60Kg"
	
	//TABELA:
	
	TableRow linha1;
	TableRow linha2;
	TableRow linha3;
	TableRow linha4;
	TableRow linha5;
	
	/**
	 * Each second-column view is bound to an id ending in C3 and holds the range text written by
	 * setTabela.
	 */
	TextView l1c1;
	TextView l1c2;
	
	TextView l2c1;
	TextView l2c2;
	
	TextView l3c1;
	TextView l3c2;
	
	TextView l4c1;
	TextView l4c2;
	
	TextView l5c1;
	TextView l5c2;
	
	//imagem descritiva
	
	ImageView imagemDescritiva;
	
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or they would find nothing.
        setContentView(R.layout.main2);
        //preferencias
        appPrefs = new AppPreferences(getApplicationContext());
        // On first launch the info dialog is shown once, then the flag is cleared so later
        // launches skip it.
        if(appPrefs.isPrimeiraVez())
        {
        	info();
        	appPrefs.setNotPrimereiaVez();
        }
        
        // The calculator must exist before retificaValoresHints runs, since the imperial hints
        // call its conversion methods.
        cal = new IMC_calculadora_adultos(this);
        //criar os objetos!!
        
        final RadioButton rapaz = findViewById(R.id.raraz);
        RadioButton rapariga = findViewById(R.id.rapariga);
        campo1 = findViewById(R.id.CAMPO1);
        campo2 = findViewById(R.id.CAMPO2);
        
        
        
        //text view
        texto_campo1 = findViewById(R.id.TEXTO_CAMPO1);
        texto_campo2 = findViewById(R.id.TEXTO_CAMPO2);
        o_seu_imc_e = findViewById(R.id.descricao_imc);
        qual_imc = findViewById(R.id.num_imc);
        descricaoIMC = findViewById(R.id.mais_IMC);
        pesoIdeal = findViewById(R.id.peso_ideal);
    	
        
        //Tabela
        
        linha1 = findViewById(R.id.L1);
        linha2 = findViewById(R.id.L2);
        linha3 = findViewById(R.id.L3);
        linha4 = findViewById(R.id.L4);
        linha5 = findViewById(R.id.L5);
        
        l1c1 = findViewById(R.id.L1C1);
        l1c2 = findViewById(R.id.L1C3);
        
        l2c1 = findViewById(R.id.L2c1);
        l2c2 = findViewById(R.id.L2C3);
        
        l3c1 = findViewById(R.id.L3c1);
        l3c2 = findViewById(R.id.L3C3);
        
        l4c1 = findViewById(R.id.L4c1);
        l4c2 = findViewById(R.id.L4C3);
        
        l5c1 = findViewById(R.id.L5c1);
        l5c2 = findViewById(R.id.L5C3);
        
        
        
        
        
        
        
        
       
        imagemDescritiva = findViewById(R.id.imageBoneco);
        
        // Clears the result texts so nothing shows before the first calculation.
        resetCampos();
        
        
        
        
        imagemDescritiva.setImageDrawable(getResources().getDrawable(R.drawable.atural_icon));
        
        //oncliks!!!
        
        
      
        
        campo1.setOnTouchListener(new View.OnTouchListener() 
        {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				QUAL_CAMPO = CAMPO1;
				retificaImagemDescritiva();
				
				// Returning false lets the EditText still handle the touch itself, so focus,
				// cursor and keyboard behave normally.
				return false;
			}
		});
        
        campo2.setOnTouchListener(new View.OnTouchListener() 
        {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				QUAL_CAMPO = CAMPO2;
				retificaImagemDescritiva();
				
				return false;
			}
		});
        
       
        
             
        
        // Only the second field has a focus listener, so reaching it by keyboard also swaps the
        // image; the first field updates the image on touch alone.
        campo2.setOnFocusChangeListener(new View.OnFocusChangeListener() 
        {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) 
			{
				if(hasFocus)
				{
					QUAL_CAMPO = CAMPO2;
					retificaImagemDescritiva();
				}
				
				
				
			}
		});
        
        
      
        
        
        //FIM DE ONCLICK!
        
        
        //RADIO GROUP
        
        rapaz.setOnClickListener(new View.OnClickListener() 
        {
			
			@Override
			public void onClick(View v) 
			{
				// Both radio listeners read the rapaz button, so RAPAZ is true only while that
				// button is checked; calcolar then redoes the category and, through setTabela, the
				// thresholds.
				RAPAZ = rapaz.isChecked();
				
				calcolar();
				
			}
		});
        
        rapariga.setOnClickListener(new View.OnClickListener() 
        {
			
			@Override
			public void onClick(View v) 
			{
				RAPAZ = rapaz.isChecked();
				calcolar();
			}
		});
        
        
        //LISTENERS
        
        campo1.addTextChangedListener(new TextWatcher() 
        {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) 
			{
				Log.d("seachScreen", "onTextChanged");
				// Recalculates on every keystroke; calcolar may call setText on this field, which
				// enters this watcher once more.
				calcolar();
				
				
			
				
			
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) 
					{
						Log.d("seachScreen", "beforeTextChanged");
						
					}
			
			@Override
			public void afterTextChanged(Editable s) 
			{
				Log.d("seachScreen", "afterTextChanged");
				
			}
		});
        
       campo2.addTextChangedListener(new TextWatcher() 
        
        {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) 
			{
				Log.d("seachScreen", "onTextChanged");
				calcolar();
				
				
			
				
			
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) 
					{
						Log.d("seachScreen", "beforeTextChanged");
						
					}
			
			@Override
			public void afterTextChanged(Editable s) 
			{
				Log.d("seachScreen", "afterTextChanged");
				
			}
		});
        
        
        
        //check box
        final CheckBox trocaUnidades = findViewById(R.id.troca_unidades);
        
        // A checked box means metric units.
        trocaUnidades.setOnClickListener(new View.OnClickListener() 
        {
			
			@Override
			public void onClick(View v) 
			{
				if(trocaUnidades.isChecked())
				{
					METRICO = true;
					retificaUnidades();
				}
				else
				{
					METRICO = false;
					retificaUnidades();
				}
				
				// After a switch it vibrates, saves the choice and refreshes the hints, then
				// clears the kept strings and both fields because typed numbers are in the old
				// unit; clearing fires the text watchers, so calcolar shows the incomplete-form
				// message.
				Vibrar();
				appPrefs.setUnidade(METRICO);
				retificaValoresHints();
				quadril = "";
				peso = "";
				campo1.setText("");
				campo2.setText("");
				
				
			}
		});
        
        // setChecked does not fire the click listener, so restoring the saved unit neither
        // vibrates, saves again nor clears the fields.
        if(appPrefs.unidadeIsMetrica())
		{
			METRICO = true;
			trocaUnidades.setChecked(true);
		}
		else
		{
			METRICO = false;
			trocaUnidades.setChecked(false);
			retificaUnidades();
		}
        
        
        
        // Fills the table labels, hints and unit labels before calcolar, which with empty fields
        // shows the incomplete-form message.
        setTabela();
        retificaValoresHints();
        retificaUnidades();
        calcolar();
        
        
        
        //Animação
        Cab_View anim_view = findViewById(R.id.anim_view);
        // The header animation is started with the imc string resource.
        anim_view.initAnimation(getResources().getString(R.string.imc));
       
        MyAdView anim_view1 = findViewById(R.id.my_ad_view1);
        anim_view1.initAnimation_virifica(this);
        
        
        
        
       
        
    }//der final do Oncreat
 

    
   
    
 //FUNÇÕES
    void listnerButton_IMC()
    {
    	// Switches to index-of-mass mode: the hip text in the second field is kept in quadril and
    	// the weight kept in peso is put back, and that setText already triggers a calculation
    	// with the new mode; image, unit labels and hints are then refreshed.
    	QUAL_IMC = IMC;
    	
    	quadril = campo2.getText().toString();// "quadril" passa a ser o string ... "imc" passa ser a campo2
    	campo2.setText(peso);
    	
    	retificaImagemDescritiva();
    	retificaUnidades();
    	retificaValoresHints();
    	calcolar();
    	
    }
    
    void listnerButton_IAC()
    {
    	// Mirror of listnerButton_IMC: keeps the weight in peso and restores the hip value kept in
    	// quadril.
    	QUAL_IMC = IAC;
    	peso = campo2.getText().toString();// passa a v. "peso" = campo2
    	campo2.setText(quadril);
    	
    	retificaImagemDescritiva();
    	retificaUnidades();
    	retificaValoresHints();
    	calcolar();
    	
    	
    }
    
    void retificaValoresHints()
    {
    	// Hints show example values of 184 cm height, 95 Kg weight and 98 cm hip; the imperial
    	// branches convert the same figures and truncate them with an int cast.
    	if(QUAL_IMC == IMC)
    	{
    		if(METRICO)
    		{
    			
    			campo1.setHint(getResources().getString(R.string.altura) + 184+"cm");
    			campo2.setHint(getResources().getString(R.string.peso) + 95+"Kg");
    		}
    		else
    		{
    			campo1.setHint(getResources().getString(R.string.altura) + 
    	    			(int)cal.convertCmToInches(184.0F)+"in");
    			
    			campo2.setHint(getResources().getString(R.string.peso) + 
    	    			(int)cal.convertKgToLb(95.0F)+"lb");
    		}
    		   	
    		
    	}
    	else//iac
    	{
    		if(METRICO)
    		{
    			campo1.setHint(getResources().getString(R.string.altura) + 184+"cm");
    			
    			campo2.setHint(getResources().getString(R.string.quadril) + 
    	    			98+"cm");
    		}
    		else
    		{
    			campo1.setHint(getResources().getString(R.string.altura) + 
    	    			(int)cal.convertCmToInches(184.0F)+"in");
    			
    			campo2.setHint(getResources().getString(R.string.quadril) + 
    	    			(int)cal.convertCmToInches(98.0F)+"in");
    		}
    	}
    }
    
    
    void resetCampos()
    {
    	o_seu_imc_e.setText("");
    	qual_imc.setText(""); // "24,7", "32,3" ect...
    	descricaoIMC.setText(""); // "Muito Magro", "Acima do peso ideal" ect...
    	pesoIdeal.setText(""); 
    }
    
    void retificaImagemDescritiva()
    {
    	// In both modes the first field shows atural_icon; the second shows quadril_icon in IAC
    	// mode and peso_icon in IMC mode.
    	if(QUAL_CAMPO == CAMPO1)
    	{
    		if(QUAL_IMC == IAC)
    		{
    			imagemDescritiva.setImageDrawable(getResources().getDrawable(R.drawable.atural_icon));
    		}
    		else// IMC
    		{
    			imagemDescritiva.setImageDrawable(getResources().getDrawable(R.drawable.atural_icon));
    			
    		}
    	}
    	else // campo2
    	{
    		if(QUAL_IMC == IAC)
    		{
    			imagemDescritiva.setImageDrawable(getResources().getDrawable(R.drawable.quadril_icon));
    		}
    		else
    		{
    			imagemDescritiva.setImageDrawable(getResources().getDrawable(R.drawable.peso_icon));
    		}
    	}
    }	
    void retificaUnidades()// IN/LB
    {
    	// The first field is always a length; the second is a weight in IMC mode and a length in
    	// the same unit as the first in IAC mode.
    	if(METRICO)
    	{
    		if(QUAL_IMC == IMC)// IMC
    		{
    			texto_campo1.setText("cm");
    			texto_campo2.setText("Kg");
    		}
    		else// IAC
    		{
    			texto_campo1.setText("cm");
    			texto_campo2.setText("cm");
    		}
    	}
    	else//IMPERIO
    	{
    		if(QUAL_IMC == IMC)// IMC
    		{
    			texto_campo1.setText("in");
    			texto_campo2.setText("lb");
    		}
    		else// IAC
    		{
    			
    			texto_campo1.setText("in");
    			texto_campo2.setText("in");
    		}
    	}
    }
    
    
    void calcolar()
    {
    	Log.v("CALCc", "Xes");
    	
    	// erros counts empty fields; because of the else-if below it is never more than 1.
    	int erros = 0;
    	String valor1 = campo1.getText().toString();
    	String valor2 = campo2.getText().toString();
    	
    	// Commas become dots so Float.parseFloat accepts them, for example "72,5" becomes "72.5";
    	// only the local copy changes, and the field keeps its comma.
    	valor1 = valor1.replace(",", ".");
    	valor2 = valor2.replace(",", ".");
    	
    	// A leading dot gets a zero, so ".5" becomes "0.5" and is written back; that setText fires
    	// the watcher, the nested calcolar sees "0.5" and rewrites nothing, and the outer call
    	// goes on with the same values.
    	if(valor1.startsWith("."))
    	{
    		valor1 = "0"+ valor1;
    		campo1.setText(valor1);
    	}
    	if(valor2.startsWith("."))
    	{
    		valor2 = "0"+ valor2;
    		campo2.setText(valor2);
    	}
    	
    	//verificar se os campos nao estao vasios;
    	if((valor1.equals("")))
    	{
    		erros ++;	
    	}
    	else if(valor2.equals(""))
    	{
    		erros++;
    	}
    	
    	
    	// With both fields filled the values are parsed; with either empty the else branch clears
    	// the result.
    	if(erros == 0 )
    	{
    		
    		 //declaração de objetos;
        	
        	float num1 = Float.parseFloat(valor1);
        	float num2 = Float.parseFloat(valor2);
        	
        	
        	
        	// Height always goes through convertCmToMetros before the unit branch below.
        	num1 = cal.convertCmToMetros(num1);
        	
        	
        	// In imperial mode weight goes through convertLbToKg in IMC mode and hip through
        	// convertIncToCm in IAC mode.
        	if(!METRICO)
        	{
        		num1 = cal.convertIncToCm(num1);
        		
        		if(QUAL_IMC == IMC)
        		{
        			num2 = cal.convertLbToKg(num2);
        		}
        		else if(QUAL_IMC == IAC)
        		{
        			num2 = cal.convertIncToCm(num2);
        		}
        	}
        	
        	
        	Log.v("IAC", "n1: " + num1 + "    n2: " + num2);
        	
        // The argument order differs: calcular_imc takes weight then height, calcular_iac takes
        // height then hip.
        if(QUAL_IMC == IMC)
        {
        	
        	 //IMC = kg / h2
           
            float imc = cal.calcular_imc(num2, num1);
          
            
            o_seu_imc_e.setText(getResources().getString(R.string.o_seu_imc)+": ");
            // The value is rounded by arredondar and shown as text; the IAC branch adds a percent
            // sign.
            qual_imc.setText(""+(float)cal.arredondar(imc));
            
            // The calculator returns a category index that setDescricao maps to a table row,
            // colour and label.
            setDescricao(cal.getDescricao_imc(RAPAZ,imc));
            
            
          
            
            // The ideal weight range comes from height and sex; it is shown in Kg, or converted to
            // lb in imperial mode.
            if(METRICO)
            {
            	pesoIdeal.setText(getResources().getString(R.string.peso_idial_imc)+
                		"\n" +
                		cal.arredondar(cal.getPesoIdealMin_Adulto(num1, RAPAZ))+"Kg - " +cal.arredondar (cal.getPesoIdealMax_Adulto(num1,RAPAZ)) +
                		"Kg");
            }
            else
            {
            	pesoIdeal.setText(getResources().getString(R.string.peso_idial_imc)+
                		"\n" +
                		cal.arredondar(cal.convertKgToLb(cal.getPesoIdealMin_Adulto(num1, RAPAZ)))+"lb - " +
                		cal.arredondar(cal.convertKgToLb(cal.getPesoIdealMax_Adulto(num1, RAPAZ)))+"lb");
            }
  
            
             
        }
        else//IAC
        {
        	float iac = cal.calcular_iac(num1, num2);
        	
        	 o_seu_imc_e.setText(getResources().getString(R.string.o_seu_iac)+": ");
             qual_imc.setText(""+(float)cal.arredondar(iac) + "%");
             
             setDescricao(cal.getDescricao_iac(RAPAZ,iac));
             if(METRICO)
             {
            	 
            	 // The IAC branch shows the same height-based ideal weight range as the IMC
            	 // branch.
            	 pesoIdeal.setText(getResources().getString(R.string.peso_idial_imc)+
                		 "\n" +
                		 cal.arredondar(cal.getPesoIdealMin_Adulto(num1, RAPAZ))+"Kg - " +cal.arredondar (cal.getPesoIdealMax_Adulto(num1,RAPAZ)) +
                		 "Kg");
             }
             else
             {
            	 pesoIdeal.setText(getResources().getString(R.string.peso_idial_imc)+
                		 "\n" +
                		 cal.arredondar(cal.convertKgToLb(cal.getPesoIdealMin_Adulto(num1, RAPAZ)))+"lb - " +
                		 cal.arredondar(cal.convertKgToLb(cal.getPesoIdealMax_Adulto(num1, RAPAZ)))+"lb");
             }
        
        }
        
        
        
        
        
    	}//der final do if == 0 (verificar errros)
    	else
    	{
    		// With a missing value the results and row highlight are cleared and the
    		// incomplete-form message takes the description's place.
    		resetCampos();
    		resetarCorDaTabela();
    		
    		descricaoIMC.setText(getResources().getString(R.string.formulario_incompleto));
    	}
    	
    	
    	// Runs in both branches, so the table always follows the current mode and sex.
    	setTabela();
    }//der calcular
    
    
    /**
     * Maps index 1 to 5 onto table rows 1 to 5, giving the value, the label and that row the same
     * colour.
     */
    void setDescricao(int index_gordura)
    {
    	String descri ="";
    	
    	// Clears every row first so only one is highlighted; an index outside 1 to 5 leaves all
    	// rows plain and the description empty.
    	resetarCorDaTabela();
    	
    	if(index_gordura == 1)//magrissimo
    	{
    		descricaoIMC.setTextColor(Color.parseColor("#FFCC00"));//#FFCC00 laranja
    		qual_imc.setTextColor(Color.parseColor("#FFCC00"));
    		descri = getResources().getString(R.string.muito_magro);
    		linha1.setBackgroundColor(Color.parseColor("#FFCC00"));
    	}
    	if(index_gordura == 2)//normal
    	{
    		descricaoIMC.setTextColor(Color.parseColor("#009900"));//#009900 verde
    		qual_imc.setTextColor(Color.parseColor("#009900"));
    		descri = getResources().getString(R.string.peso_normal);
    		linha2.setBackgroundColor(Color.parseColor("#009900"));
    	}
    	if(index_gordura == 3)//sobrepeso
    	{
    		descricaoIMC.setTextColor(Color.parseColor("#FFCC00"));
    		qual_imc.setTextColor(Color.parseColor("#FFCC00"));
    		descri = getResources().getString(R.string.peso_acima);
    		linha3.setBackgroundColor(Color.parseColor("#FFCC00"));
    	}
    	if(index_gordura == 4)//obresidadem
    	{
    		descricaoIMC.setTextColor(Color.parseColor("#FF0000"));
    		qual_imc.setTextColor(Color.parseColor("#FF0000"));
    		descri = getResources().getString(R.string.obreso);
    		linha4.setBackgroundColor(Color.parseColor("#FF0000"));
    	}
    	if(index_gordura == 5)//muita obreso
    	{
    		descricaoIMC.setTextColor(Color.parseColor("#990000"));//#990000 vermelho escuro
    		qual_imc.setTextColor(Color.parseColor("#990000"));
    		descri = getResources().getString(R.string.muito_obreso);
    		linha5.setBackgroundColor(Color.parseColor("#990000"));
    	}
    	
    	
    	descricaoIMC.setText(descri);
    }
    
    
    /**
     * Labels are the same in both modes; only the range column depends on mode and sex.
     */
    void setTabela()
    {
    	l1c1.setText(getResources().getString(R.string.muito_magro));
    	l2c1.setText(getResources().getString(R.string.peso_normal));
    	l3c1.setText(getResources().getString(R.string.peso_acima));
    	l4c1.setText(getResources().getString(R.string.obreso));
    	l5c1.setText(getResources().getString(R.string.muito_obreso));
    	
    	if(QUAL_IMC == IMC)
    	{
    		if(RAPAZ)
    		{
    			l1c2.setText("< 20");
        		l2c2.setText("20 - 25");
        		l3c2.setText("25 - 30");
        		l4c2.setText("30 - 40");
        		l5c2.setText("> 40");
    		}
    		else
    		{
    			l1c2.setText("< 19");
    			l2c2.setText("19 - 24");
    			l3c2.setText("24 - 30");
    			l4c2.setText("30 - 40");
    			l5c2.setText("> 40");
    		}
    		
    	}
    	else//*IAC
    	{
    		
    		
    		// IAC uses four categories, so the fifth row keeps its label but gets an empty range.
    		if(RAPAZ)
    		{
    			l1c2.setText("< 11%");
        		l2c2.setText("11% a 22%");
        		l3c2.setText("22% a 27%");
        		l4c2.setText("> 27%");
        		l5c2.setText("");
    		}
    		else
    		{
    			l1c2.setText("< 23%");
            	l2c2.setText("23% a 35%");
            	l3c2.setText("35 a 40%");
            	l4c2.setText("> 40%");
            	l5c2.setText("");
    		}
    	}
    }
    
    
    
    void resetarCorDaTabela()
    {
    	// Colour 0 is fully transparent, which removes the highlight set by setDescricao.
    	linha1.setBackgroundColor(0);
    	linha2.setBackgroundColor(0);
    	linha3.setBackgroundColor(0);
    	linha4.setBackgroundColor(0);
    	linha5.setBackgroundColor(0);
    }
    //main Menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}
	//menu items
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		boolean r;
		// Every menu item opens the info dialog; id 0 is consumed with true, and other ids are
		// also passed to the superclass.
		switch(item.getItemId()) 
		{
		case 0:
				info();
				
				r = true;
			break;
		default:
			info();
			r=super.onOptionsItemSelected(item);
			break;
		
		}
		
		return r;
		
		
	}
	
	//Vibrar
	private void Vibrar()
	{
		// Gives a 30 ms vibration as feedback when the unit checkbox is toggled.
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(30);
		
	}
	//Sair
	/**
	 * Sair com o botão BACK do aparelho
	 */	
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean r = false;
		  // On back, the exit screen is started first when the preference asks for it, then this
		  // activity finishes and the key is consumed; other keys return false without calling the
		  // superclass.
		  if (keyCode == KeyEvent.KEYCODE_BACK) {
			  if(appPrefs.getMostrarAvaliador())
           	{
           	Intent myInten=new Intent(this,SAIR_Activity.class);
            	startActivity(myInten);
            	 
           	}
			    finish();
			    
			    r = true;
		  }
		  
		  return r;
		}
	
	void info()
    {
	  	// A new dialog is built on each call, with no title and closable by back or an outside
	  	// touch; its image button opens a fixed web address with ACTION_VIEW and leaves the dialog
	  	// open.
	  	Dialog dialog = new Dialog(this);
	  	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	  	dialog.setContentView(R.layout.info);
	  	dialog.setCancelable(true);
	  	ImageButton buttonok = dialog.findViewById(R.id.imageButton1);
	  	
	  	buttonok.setOnClickListener(new View.OnClickListener() 
	  	{
	    	@Override
	    	public void onClick(View v) 
	    	{
	    		Intent browse = new Intent( Intent.ACTION_VIEW, Uri.parse( "https://play.google.com/store/apps/details?id=com.example.ImcPercentil" ) );

	    		startActivity(browse);
	    	} 
	    });	
	  	
	  	dialog.show();
	  	
  
    
    }
	  		
  		
   
      

   }
