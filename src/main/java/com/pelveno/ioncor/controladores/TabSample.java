/*
 * Builds the app's main tab screen without a window title. Five tabs are added in a fixed order,
 * and each gets an inflated icon-and-label indicator and an Intent that runs its own activity
 * inside the tab. The tab shown first is read from the launching Intent. The order of the
 * anadirTab calls is what gives each section its index.
 */
package com.pelveno.ioncor.controladores;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.pridavel.seorandroid.R;

/**
 * Tab screen opened by MenuActivity. Its five tabs host the sections of the app, and it opens on
 * the tab given by the "tabselected" extra (0 TNM, 1 Calculadoras, 2 Referencia, 3 Guía,
 * 4 Nutrición).
 */
public class TabSample extends TabActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android refuses window features once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tabmain);

        TabHost tabHost = getTabHost();
        anadirTab(tabHost, "TNM", R.drawable.tab_tnm, TNMActivity.class);
        anadirTab(tabHost, "Calculadoras", R.drawable.tab_calculadora, CalculadoraActivity.class);
        anadirTab(tabHost, "Referencia", R.drawable.tab_escalas, ReferenciaActivity.class);
        anadirTab(tabHost, "Guía", R.drawable.tab_guia, GuiaActivity.class);
        anadirTab(tabHost, "Nutrición", R.drawable.tab_nutricion, NutricionActivity.class);

        // Without the extra, the first tab, index 0, is shown.
        tabHost.setCurrentTab(getIntent().getIntExtra("tabselected", 0));
    }

    private void anadirTab(TabHost tabHost, String titulo, int icono, Class<?> actividad) {
        View indicador = getLayoutInflater().inflate(R.layout.tab_indicator, tabHost.getTabWidget(), false);
        ((ImageView) indicador.findViewById(R.id.icon)).setImageResource(icono);
        ((TextView) indicador.findViewById(R.id.title)).setText(titulo);
        tabHost.addTab(tabHost.newTabSpec(titulo).setIndicator(indicador).setContent(new Intent(this, actividad)));
    }
}
