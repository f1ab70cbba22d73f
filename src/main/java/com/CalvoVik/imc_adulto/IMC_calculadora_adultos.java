/*
 * Holds one adult's weight in kilograms, height in meters and sex, and derives body indices from
 * them: body mass index, body adiposity index from hip and height, fat percentage and lean mass,
 * and waist-to-height ratio, each mapped to a category. calculoTotal_Adultos_LOG stores the inputs
 * and the index. getMassaGorda_Adulto reads the stored sex, so it depends on that call having run
 * first. The isKILOS and isMETROS flags only change how the getters return the stored values,
 * converting them on the way out and, in the Arred variants, cutting them to two decimals.
 */
package com.CalvoVik.imc_adulto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import java.io.Serializable;
import java.util.Date;

public class IMC_calculadora_adultos implements Serializable
{

	private static final long serialVersionUID = 1L;

	/**
	 * -1 marks weight and height as not yet set; the getters still convert it, giving about -2.2
	 * as pounds.
	 */
	float PESO = -1;
	float ALTURA = -1;
	float IMC;
	boolean RAPAZ;

	boolean isKILOS = true;
	boolean isMETROS = true;
	Context contexto;

	public IMC_calculadora_adultos(Context cont) {	
		contexto=cont;		
	}

	void calculoTotal_Adultos_LOG(float peso, float altura, Date data_nasc, boolean rapaz)
	{
		this.PESO = peso;
		this.ALTURA = altura;
		this.RAPAZ = rapaz;

		IMC=calcular_imc(peso, altura);
		print("IMC: " + IMC);
	
	}

	// Calcula o IMC -----------------------------------------------------------------------------

	float calcular_imc(float peso, float altura)
	{
		// Example: 70 kg and 1.75 m give 70 / 3.0625 = 22.86; a height of 0 yields infinity or
		// NaN.
		return peso / (altura * altura);
	}
	
	
	/**
	 * The range is height squared times the edges of the normal band in getDescricao_imc: 20 to 25
	 * for men, 19 to 24 for women. For a man of 1.75 m this gives 61.25 kg here and 76.56 kg from
	 * the max.
	 */
	public float getPesoIdealMin_Adulto(float altura, boolean rapaz) 	
	{
		// altura em metros
		//pesoideal = altura^2 x IMC normal
		return (rapaz ? (altura*altura) * 20 : (altura*altura) * 19);	
	}

	public float getPesoIdealMax_Adulto(float altura, boolean rapaz) 	
	{
		// altura em metros
		//pesoideal = altura^2 x IMC normal
		return (rapaz ? (altura*altura) * 25 : (altura*altura) * 24);	
	}

	int getDescricao_imc(Boolean rapaz, float imc)
	{
		/*
		 * Homens
		 * 1- menos de 20
		 * 2- 20-25
		 * 3- 25-30
		 * 4- 30-40
		 * 5- acima de 40
		 * 
		 * Mulheres
		 * 1- menos de 19
		 * 2- 19-24
		 * 3- 24-30
		 * 4- 30-40
		 * 5- acima de 40
		 */

				
		if (rapaz) 
		{
			// An index of 22.86 for a man lands in category 2; a NaN index fails every test and
			// falls through to -1.
			if (imc<20) return 1;
			if (imc>=20 && imc<=25) return 2;
			if (imc>25 && imc<=30) return 3;
			if (imc>30 && imc<=40) return 4;
			if (imc>40) return 5;
		
		} else 
		{
			if (imc<19) return 1;
			if (imc>=19 && imc<=24) return 2;
			if (imc>24 && imc<=30) return 3;
			if (imc>30 && imc<=40) return 4;
			if (imc>40) return 5;
		}

		return -1;

	}
	
	@SuppressLint("FloatMath")
	float calcular_iac(float altura_m, float quadril_cm){
		
		Log.v("IAC", "a:"+altura_m+"    q:"+quadril_cm);
		  // Hip in cm divided by height raised to 1.5, minus 18. Example: 1.69 m and 100 cm give
		  // 100 / 2.197 - 18 = 27.52, which is category 2 for a woman and 4 for a man.
		  return (float) ((quadril_cm/( altura_m*(Math.sqrt(altura_m)) ))- 18);
	}
	
	int getDescricao_iac(Boolean rapaz, float iac)
	{
		/*
		 * Mulheres
		 * 1-menos de 23
		 * 2-23 -35
		 * 3-35-40 
		 * 4-40 >
		 * 
		 * Homens
		 * 1-11 menos
		 * 2-11-22
		 * 3-22-27
		 * 4 27>
		 * 
		 */

		if (rapaz) 
		{
			if (iac<11) return 1;
			if (iac>=11 && iac<=22) return 2;
			if (iac>22 && iac<=27) return 3;
			if (iac>27) return 4;
		} else 
		{
			if (iac<23) return 1;
			if (iac>=23 && iac<=35) return 2;
			if (iac>35 && iac<=40) return 3;
			if (iac>40) return 4;
		}

		return -1;

	}

	// Calcular a massa gorda ----------------------------------------------------------------

	public float getMassaGorda_Adulto(float Cintura, float Peso) 
	{
		// peso em Kg
		// medida em cm; a fórmula usa polegadas e libras e dá a percentagem do peso
		float cintura = convertCmToInches(Cintura), peso = convertKgToLb(Peso);
		// Example for a man: 90 cm becomes 35.43 in and 80 kg becomes 176.37 lb, so (147.05 -
		// 14.46 - 98.42) / 176.37 * 100 = 19.37 percent; women use 76.76 in place of 98.42.
		return (RAPAZ ? (float) ((4.15 * cintura - 0.082 * peso - 98.42) / peso * 100)
				: (float) ((4.15 * cintura - 0.082 * peso - 76.76) / peso * 100));
	}
	
	// Calcular o peso magro -----------------------------------------------------------------

	float getPesoMagro(float Peso, float MASSA_gorda) 
	{
		// peso em Kg
		// massa gorda -- percentagem
		return Peso - ((MASSA_gorda / 100) * Peso);
	}
	
	// Calculo do Waist-to-height ratio (WHtR) ----------------------------------------------
	float calcolar_WHtR(Context contexto, float altura, float Cintura)
	{
		//altura em cm
		//cintura em cm
		return Cintura / altura ;
	}
	
	//---------------------------------------------------------------------------------------
	
	String getDescricao_WHtR(Context contexto, int idade, float WHtR)
	{
		/*
		 *
		 * Idade - baixo-óptimo-elevado-muito elevado
		 * 
		 * < 16 - 0.34–0.45 - 0.46–0.51 -  0.52–0.63 - > 0.63
		 * 
		 * 16-40 - 0.40–0.50 - 0.51-0.56 - 0.57–0.68 - > 0.68
		 * 
		 * 41-50 - idade-40 x 0.01 + 0.40 
		 *       - idade-40 x 0.01 +  0.50 
		 *       - idade-40 x 0.01 + 0.56 
		 *       - idade-40 x 0.01 +  0.68 
		 * 
		 * > 50 - 0.40–0.60 - 0.61-0.66 - 0.67–0.78 - >0.78
		 * 
		 */

		float Lowest_optimal_whtr = 0, Highest_optimal_whtr = 0, Top_praeadipositas = 0, Top_adipositasI = 0;
		
		// The age picks the four band edges before the ratio is placed. From 41 to 50 each edge
		// rises 0.01 per year, so age 45 gives 0.45, 0.55, 0.61 and 0.73.
		if (idade < 16) 
		{
			Lowest_optimal_whtr = 0.34f;
			Highest_optimal_whtr = 0.45f;
			Top_praeadipositas = 0.51f;
			Top_adipositasI = 0.63f;

		} else if (idade >= 16 && idade <= 40) 
		{
			Lowest_optimal_whtr = 0.40f;
			Highest_optimal_whtr = 0.50f;
			Top_praeadipositas = 0.56f;
			Top_adipositasI = 0.68f;

		} else if (idade >= 41 && idade <= 50) 
		{
			Lowest_optimal_whtr = (float) (((idade - 40) * 0.01) + 0.40);
			Highest_optimal_whtr = (float) (((idade - 40) * 0.01) + 0.50);
			Top_praeadipositas = (float) (((idade - 40) * 0.01) + 0.56);
			Top_adipositasI = (float) (((idade - 40) * 0.01) + 0.68);

		} else if (idade > 50) 
		{
			Lowest_optimal_whtr = 0.40f;
			Highest_optimal_whtr = 0.60f;
			Top_praeadipositas = 0.66f;
			Top_adipositasI = 0.78f;
		}

		
		// The five branches cover every number, so the empty string comes back only for a NaN
		// ratio.
		if (WHtR < Lowest_optimal_whtr) 
		{
			return contexto.getResources()
					.getString(R.string.muito_magro);
		} else if (WHtR >= Lowest_optimal_whtr
				&& WHtR <= Highest_optimal_whtr) 
		{
			return contexto.getResources()
					.getString(R.string.peso_normal);
		} else if (WHtR > Highest_optimal_whtr
				&& WHtR <= Top_praeadipositas) 
		{
			return contexto.getResources()
					.getString(R.string.peso_acima);
		} else if (WHtR > Top_praeadipositas
				&& WHtR <= Top_adipositasI) 
		{
			return contexto.getResources()
					.getString(R.string.obreso);
		} else if (WHtR > Top_adipositasI) 
		{
			return contexto.getResources()
					.getString(R.string.muito_obreso);
		}

		return "";		
	}

	float convertMetrosToInches(float metros)
	{
		return (float) (metros * 39.3700787);
	}

	float convertInchesToMetros(float Inches)
	{
		return (float) (Inches / 39.3700787);
	}

	float convertKgToLb(float kg)
	{
		return (float) (kg * 2.20462262);
	}

	float convertLbToKg(float Lb)
	{
		return (float) (Lb / 2.20462262);
	}
	
	public float convertCmToInches(float cm){	return (float) (cm * 0.393700787);	}
	public float convertIncToCm(float inches){	return (float) (inches * 2.54);	}	
	public float convertCmToMetros(float cm){	return (float) (cm * 0.01);	}	

	 // Arredonda a duas casas decimais, por defeito
	 double arredondar(double valor) {
	    
		 int casas=2;
		 int arrendodainferior=1;
		 
		 double p = Math.pow(10,casas);
	     valor = valor * p;
	     double tmp;
	     // arrendodainferior is 1, so floor is used: 22.867 becomes 22.86 and -1.234 becomes
	     // -1.24.
	     if (arrendodainferior==0) tmp = Math.ceil(valor); else tmp = Math.floor(valor);
	     return tmp/p;
	 }
	

	Float getPeso()
	{
		// PESO is treated as kilograms; only the returned value is converted when isKILOS is
		// false.
		return (isKILOS ? PESO : convertKgToLb(PESO));
	}
	
	Float getPesoArred()
	{
		return (isKILOS ? (float) arredondar(PESO) : (float) arredondar(convertKgToLb(PESO)));
	}
	
	Float getAlturaArred()
	{
		return (isMETROS ? (float) arredondar(ALTURA) : (float) arredondar(convertMetrosToInches(ALTURA)));
	}
	
	Float getAltura()
	{
		return (isMETROS ? ALTURA : convertMetrosToInches(ALTURA));
	}
	
	

	void print(String o)
	{
		Log.v("IMC", o);
	}

}
