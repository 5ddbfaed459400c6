/*
 * Counts launches in the "X1" preferences and stores the main class name and other keys there. A
 * one-shot timer then opens ExitActivity after 3000 ms, unless back was pressed in the meantime.
 */
package com.obvidor.MilkDiary;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.example.mylibrary.ExitActivity;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity {

	private int notificationCount;
	Timer timer;
    String mainClassName="com.obvidor.MilkDiary.MainActivity";


    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		SharedPreferences settings=getSharedPreferences("X1", MODE_PRIVATE);
		// The counter starts at 0 when missing, so the first launch stores 1.
		notificationCount=settings.getInt("send_notyification", 0)+1;
		SharedPreferences.Editor editor=settings.edit();
		editor.putString("main_class", mainClassName);
		editor.putInt("send_notyification", notificationCount);
		editor.putString("virsioncode", String.valueOf(1));
		editor.putString("splash_not", "splash");
		editor.commit();
       


		timer=new Timer();
		timer.schedule(new SplashTask(), 3000);
		
		
	}
	
	class SplashTask extends TimerTask {
		@Override
		public void run() {
			// The only task, so its thread ends once it has run.
			timer.cancel();
			// The check runs on the UI thread, the same thread where onBackPressed sets
			// backPressed.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Back during the splash left the app, so the exit screen is not opened.
					if (!backPressed) {
						openExitActivity();
					}
				}
			});
			
		}
		
	}
	private void openExitActivity() {
		Intent intent=new Intent(this,ExitActivity.class);
		startActivity(intent);
		finish();
	}

	boolean backPressed;
	@Override
	public void onBackPressed() {
		backPressed = true;
		super.onBackPressed();
	}
}
