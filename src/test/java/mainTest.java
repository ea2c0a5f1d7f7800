/*
 * Starts the program once on a blank 30 by 20 picture, then checks that spinner changes and AI
 * buttons update the settings and instruction and replace the worker thread.
 */
import static org.junit.Assert.*;
import java.awt.*;
import java.awt.image.*;
import java.util.*;
import javax.imageio.ImageIO;
import javax.swing.*;
import org.junit.*;

public class mainTest {
  static ArrayList<JSpinner> spinners = new ArrayList<>();

  @BeforeClass public static void start() throws Exception {
    var f = java.io.File.createTempFile("picture", ".png");
    ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", f);
    main.main(new String[] {f.getPath()});
    assertEquals("Mutating AI", main.ai);
    Thread.sleep(1000);
    // A new icon image shows the worker drew at least once.
    assertNotSame(main.image, ((ImageIcon) main.is.getIcon()).getImage());
    find(main.is.getRootPane());
  }

  @Test public void spinners() throws Exception {
    restarts(() -> spinners.get(0).setValue(7)); assertEquals(7, main.polys);
    restarts(() -> spinners.get(1).setValue(5)); assertEquals(5, main.corners);
  }
  @Test public void randomAI() throws Exception { restarts(() -> main.aiButtons.get(0).doClick()); assertEquals("Random AI", main.ai); }

  static void restarts(Runnable r) throws Exception {
    Thread old = main.aiThread;
    EventQueue.invokeAndWait(r);
    // join waits up to a second for the replaced worker to see the new aiThread and stop.
    old.join(1000);
    assertTrue(main.aiThread.isAlive() && !old.isAlive());
    assertTrue(main.instruction.getText().contains(main.polys + " polygons of " + main.corners));
  }

  static void find(Container c) {
    // Depth-first search finds the poly spinner first, since each added row sits after the older
    // content; every JComponent is a Container.
    for (Component x : c.getComponents()) if (x instanceof JSpinner s) spinners.add(s); else find((Container) x);
  }
}
