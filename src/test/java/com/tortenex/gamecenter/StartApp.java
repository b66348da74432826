package com.tortenex.gamecenter;

import android.content.Intent;

import com.tortenex.gamecenter.view.main.Main2Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): opens the app from its LAUNCHER activity against the backend
 * stand-in, prints what each of the five tabs shows and writes target/start/tab-N.png.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent next = AppStart.splashToNext();
        System.out.println("splash opened " + next.getComponent().getClassName());
        Main2Activity main = AppStart.main(next);
        for (int i = 0; i < AppStart.TABS.length; i++) {
            System.out.println("tab " + i + ": " + AppStart.openTab(main, i));
            AppStart.png(main, new File("target/start/tab-" + i + ".png"));
        }
    }
}
