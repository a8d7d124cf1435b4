/*
 * Gates entry to MainActivity behind an access key. A valid key typed into the password field is
 * saved to private preferences under "pass", and on later launches a saved key skips straight to
 * MainActivity. attemptLogin runs from the continue button. It accepts the base constant, or that
 * constant with a number from 101 to 700 appended, and shows a short toast for anything else.
 */
package com.pelveno.ioncor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pridavel.seorandroid.R;

public class LoginActivity extends Activity {

    // Valores de inicio de sesion
    private EditText mPasswordView;
    private String mPassword="";
    private TextView mConditionsView;

    /**
     * Base key. Accepted keys are this exact text or this text followed by a number from 101 to
     * 700, e.g. PASSWORD + 250.
     */
    private static final String PASSWORD = "NUTAVANT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        mPasswordView = (EditText) findViewById(R.id.password);

        mConditionsView = (TextView) findViewById(R.id.condiciones);
        // Lets the conditions text scroll inside its view.
        mConditionsView.setMovementMethod(ScrollingMovementMethod.getInstance());

        SharedPreferences datos = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
        // "-" is the default returned when no key has been saved yet, so it marks a first launch.
        String passwordLogin = datos.getString("pass","-");

        // attemptLogin stores only keys it has accepted, so a saved key is not checked again here.
        // This activity stays on the back stack beneath MainActivity.
        if(passwordLogin != "-"){
            mPasswordView.setText(passwordLogin);

            Intent intent = new Intent();
            intent.setClass(getBaseContext(), MainActivity.class);
            startActivity(intent);
        }

        Button boton;
        boton = (Button) findViewById(R.id.botonContinuar);
        boton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                attemptLogin();
            }

        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.login, menu);
        return true;
    }

    public void attemptLogin() {

        mPassword = mPasswordView.getText().toString();

        // Comprobar si el password es valido: la clave base o la clave seguida de un numero entre 101 y 700

        boolean checkValidPass = false;
        if(mPassword.equals(PASSWORD)) checkValidPass=true;
        if(!checkValidPass){
            // Builds each candidate by appending the number, from PASSWORD + 101 up to PASSWORD +
            // 700, and stops at the first match. A number outside that range, or one with leading
            // zeros such as 0101, never matches.
            for(int i=101; i<=700; i++){
                String aux = PASSWORD + i;
                if(mPassword.equals(aux)) {checkValidPass=true; break;}
            }
        }

        if(checkValidPass){

            SharedPreferences datos = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = datos.edit();
            editor.putString("pass",mPassword);
            // commit writes synchronously, so the key is stored before MainActivity starts.
            editor.commit();

            Intent intent = new Intent();
            intent.setClass(getBaseContext(), MainActivity.class);
            startActivity(intent);
        } else {
            Context context = getApplicationContext();
            CharSequence text = "Password incorrecto";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }

    }

}
