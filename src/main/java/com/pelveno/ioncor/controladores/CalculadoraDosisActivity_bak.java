/*
 * Declares an Activity subclass with no members of its own.
 */
package com.pelveno.ioncor.controladores;

import android.app.Activity;

public class CalculadoraDosisActivity_bak extends Activity{
	
}
