/*
 * Launches MainActivity under Robolectric with native graphics, so real drawing happens, renders
 * its whole decor view into a bitmap and saves that as a PNG, then prints the file's absolute
 * path.
 */
package com.CalvoVik.imc_adulto;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Robolectric stands for the Android host. Launches MainActivity and writes its
 * window to target/main.png. Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View janela = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size after setupActivity has laid it out. createBitmap
        // throws if either size is zero, so this only works once the window has real dimensions.
        Bitmap bitmap = Bitmap.createBitmap(janela.getWidth(), janela.getHeight(), Bitmap.Config.ARGB_8888);
        janela.draw(new Canvas(bitmap));
        // A relative path resolves against the working directory, and FileOutputStream throws if
        // the target folder doesn't exist yet.
        File png = new File("target/main.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }
}
