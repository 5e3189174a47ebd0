package com.pelvatix.test;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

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
        Phone phone = new Phone();
        phone.launch();
        phone.step("shot start");
        for (String line : lines) phone.step(line);
        if (paper.bytes().length > 0) System.out.println("> the Bluetooth printer received:\n" + paper.text());
    }
}
