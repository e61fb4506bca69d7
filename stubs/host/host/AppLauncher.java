// The start command's launcher (Robolectric stands in for Android): starts the server stand-in,
// launches MainActivity as a user opens the app, prints what the screen shows and saves a
// screenshot to target/screenshot.png.
package host;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home.MainActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    @Test
    public void start() throws Exception {
        AppHost.startServer();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        AppHost.settle(Long.getLong("settle.millis", 3000));
        System.out.println("=== The screen shows ===");
        System.out.println(AppHost.texts(activity.getWindow().getDecorView()));
        File png = new File("target/screenshot.png");
        AppHost.screenshot(activity.getWindow().getDecorView(), png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
