/*
 * Runs once per class against a WmsStubServer whose base URL is published as the wms.baseUrl
 * system property before any activity is built. The test asks the package manager which activity
 * answers a MAIN/LAUNCHER intent for this package, grants every permission the manifest requests,
 * builds the first match through its lifecycle and drains the main looper. It then prints the
 * visible texts depth first and renders the decor view into a 480 by 800 bitmap written as PNG.
 */
package fenladex.warehouse.handheld;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import wmsstub.WmsStubServer;

/**
 * The app's start on this machine, where Robolectric is its host: starts the stand-in backend on
 * 127.0.0.1, starts the manifest's LAUNCHER activity with the real Application, prints the visible
 * texts of the screen and saves a picture of it to target/screens/launcher.png.
 * Run: mvn -B -ntp test -Dtest=RunAppTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunAppTest {
    private static WmsStubServer server;

    @BeforeClass
    public static void startBackend() {
        // The wms.port property chooses the port; without it, 0 is passed to WmsStubServer.start.
        server = WmsStubServer.start(Integer.getInteger("wms.port", 0));
        System.setProperty("wms.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void startLauncher() throws Exception {
        // setPackage limits the query to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // An empty result means the manifest declares no launcher activity, and there is nothing
        // to start.
        assertFalse("no LAUNCHER activity", found.isEmpty());
        // The user grants the permissions the app asks for at its start.
        String[] asked = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        // Granting up front makes the runtime permission checks of the start pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // If several activities carry LAUNCHER, the first match is used.
        Class<? extends Activity> cls = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        // setClassName makes the intent explicit for that class; setup runs create, start,
        // postCreate, resume and visible.
        Activity activity = Robolectric.buildActivity(cls, main.setClassName(RuntimeEnvironment.getApplication(), cls.getName())).setup().get();
        // Runs what the activity posted to the main looper during setup before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen " + cls.getName() + ":");
        printTexts(root, "  ");
        // Measuring EXACTLY at 480 by 800 lays the tree out as a fixed portrait screen, and the
        // bitmap has the same size, so nothing is cropped.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/launcher.png");
        // mkdirs creates target/screens when it does not exist yet.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Picture: " + out.getAbsolutePath());
    }

    private static void printTexts(View view, String indent) {
        // An INVISIBLE or GONE view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // A text wins; only an empty field prints its hint, in brackets to set it apart.
            if (text != null && text.length() > 0) System.out.println(indent + text);
            else if (hint != null && hint.length() > 0) System.out.println(indent + "[" + hint + "]");
        }
        if (view instanceof ViewGroup) {
            // Children keep the parent's indent, so the output is a flat list.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
