package com.pelvatix.test;

import android.content.res.AssetFileDescriptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileDescriptor;
import java.lang.reflect.Field;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

/**
 * The start command: runs the app under Robolectric against the back-end stand-in and performs the steps of
 * -Dsteps (a file, one step a line, or the steps themselves separated by ';'), printing each screen.
 *   mvn -q test -Dtest=AppLauncher -Dsteps=examples/login.steps
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    static {
        Phone.startServer();
    }

    @Test
    public void start() throws Exception {
        String steps = System.getProperty("steps", "");
        List<String> lines = Files.isRegularFile(Paths.get(steps)) ? Files.readAllLines(Paths.get(steps)) : Arrays.asList(steps.split(";"));
        BluetoothPrinterStandIn.Paper paper = BluetoothPrinterStandIn.install();
        // the gallery was allowed once (the pick step answers an image pick)
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a voice alert plays for a second; the output names the sound (res/raw) that starts
        DataSource.setFileDescriptorTransform(AppLauncher::rawName);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            System.out.println("  (a sound plays: " + ReflectionHelpers.getField(source, "dataSource") + ")");
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        Phone phone = new Phone();
        phone.launch();
        phone.step("shot start");
        for (String line : lines) phone.step(line);
        if (paper.bytes().length > 0) System.out.println("> the Bluetooth printer received:\n" + paper.text());
    }

    /** The res/raw file a player is given (as a descriptor and offset). */
    private static String rawName(FileDescriptor fd, long offset) {
        try {
            for (Field f : com.pelvatix.dingduoduo.R.raw.class.getFields()) {
                try (AssetFileDescriptor raw = RuntimeEnvironment.getApplication().getResources().openRawResourceFd(f.getInt(null))) {
                    if (raw.getStartOffset() == offset && path(raw.getFileDescriptor()).equals(path(fd))) return "raw/" + f.getName();
                }
            }
            return path(fd) + "@" + offset;
        } catch (Exception e) {
            return e.toString();
        }
    }

    private static String path(FileDescriptor fd) throws java.io.IOException {
        return Files.readSymbolicLink(Paths.get("/proc/self/fd/" + ReflectionHelpers.getField(fd, "fd"))).toString();
    }
}
