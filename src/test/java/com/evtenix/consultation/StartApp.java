package com.evtenix.consultation;

import android.app.Activity;

import androidx.navigation.Navigation;

import com.evtenix.consultation.view.activity.MainActivity;
import com.evtenix.consultation.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (README): Robolectric creates App and opens the launcher activity; this follows
 * the screens the app opens and prints each one it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity screen = Robo.launch();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        screen = Robo.next(SplashActivity.class);
        System.out.println("screen: " + screen.getClass().getSimpleName());
        MainActivity main = Robo.next(MainActivity.class);
        CharSequence tab = Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getLabel();
        System.out.println("screen: MainActivity, tab " + tab + " (backend " + Robo.BACKEND.url() + ")");
    }
}
