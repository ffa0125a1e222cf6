package com.galnenia.bicyclerental2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.galnenia.bicyclerental2.feature.user.lead.LeadActivity;
import com.galnenia.bicyclerental2.feature.user.loading.LoadingActivity;
import com.galnenia.bicyclerental2.feature.user.login.LoginActivity;
import com.tmall.ultraviewpager.UltraViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The README's start command: the app in its host, as a user meets it on a first start. Writes a PNG of each screen, as
 * the host lays it out on a 1080 x 1920 screen, to target/screens and prints the texts on it. Not one of the tests (its
 * name keeps it out of the test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppTour extends AppTestSupport {

    @Test
    public void tour() throws IOException {
        System.out.println("Stand-in server: " + server.url());
        Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        show("1-loading", loading);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        LeadActivity lead = follow(LeadActivity.class);
        UltraViewPager pager = lead.findViewById(R.id.uvp);
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            show("2-guide-" + (page + 1), lead);
        }
        lead.findViewById(R.id.tv_experience).performClick();

        show("3-login", follow(LoginActivity.class));
    }

    private static void show(String name, Activity activity) throws IOException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + file + ")");
        System.out.print(texts(root));
    }
}
