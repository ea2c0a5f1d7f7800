/*
 * Loads the picture named by args[0], shows it with AI buttons, and on a worker thread keeps
 * drawing random polygon sets, showing each one that scores closer to the picture. Controls write
 * the shared static settings and call restartAIs; replacing aiThread stops the old loop.
 */
import java.awt.*;
import java.awt.image.*;
import java.util.*;
import java.util.List;
import javax.imageio.ImageIO;
import javax.swing.*;

/** Redraws a picture in polygons by the chosen AI. */
class main {
  static int polys = 10, corners = 3;
  static BufferedImage image;
  static JLabel instruction = new JLabel(), is;
  static List<JButton> aiButtons = new ArrayList<>();
  static String ai;
  /**
   * Volatile because the event thread replaces it while the worker's loop keeps comparing it with
   * itself.
   */
  static volatile Thread aiThread;

  public static void main(String[] args) throws Exception {
    image = ImageIO.read(new java.io.File(args[0]));
    EventQueue.invokeAndWait(() -> {
      is = new JLabel(new ImageIcon(image));
      JPanel buttons = new JPanel();
      for (String name : List.of("Random AI", "Mutating AI")) {
        JButton b = new JButton(name);
        b.addActionListener(e -> { ai = name; restartAIs(); });
        aiButtons.add(b); buttons.add(b);
      }
      makeInstruction();
      JFrame f = new JFrame("Program");
      f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      f.add(instruction, "North"); f.add(is); f.add(buttons, "South");
      f.pack(); f.setVisible(true);
      // Needs is already inside the frame; its last button click sets ai and starts the first
      // worker.
      new AddSpinners().run();
    });
  }

  static void makeInstruction() { instruction.setText("Draw the image with " + polys + " polygons of " + corners + " corners."); }
  static void restartAIs() { (aiThread = new Thread(main::runAI)).start(); }

  // A polygon: its colour, then its corners' x and y.
  static void runAI() {
    // Snapshot: later count changes reach only the next worker thread.
    int p = polys, c = corners;
    boolean mutating = ai.equals("Mutating AI");
    Random r = new Random();
    int[][] best = new int[p][];
    long bestScore = Long.MAX_VALUE;
    while (Thread.currentThread() == aiThread) {
      // A shallow copy suffices since polygons are replaced, never edited. Slots start null, so
      // the first pass fills all p.
      int[][] d = mutating ? best.clone() : new int[p][];
      // With p 10 and k 4, a mutating pass replaces only polygon 4.
      for (int i = 0, k = r.nextInt(p); i < p; i++) if (d[i] == null || i == k) d[i] = randomPoly(r, c);
      BufferedImage img = draw(d);
      long s = score(img);
      if (s < bestScore) {
        best = d; bestScore = s;
        EventQueue.invokeLater(() -> is.setIcon(new ImageIcon(img)));
      }
    }
  }

  static int[] randomPoly(Random r, int c) {
    // Slot 0 is ARGB colour, then x below width at odd slots and y below height at even ones, so 3
    // corners give 7.
    int[] q = new int[1 + 2 * c];
    q[0] = r.nextInt();
    for (int i = 1; i < q.length; i++) q[i] = r.nextInt(i % 2 == 1 ? image.getWidth() : image.getHeight());
    return q;
  }

  static BufferedImage draw(int[][] d) {
    BufferedImage img = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();
    for (int[] q : d) {
      Polygon poly = new Polygon();
      for (int i = 1; i < q.length; i += 2) poly.addPoint(q[i], q[i + 1]);
      g.setColor(new Color(q[0], true));
      g.fill(poly);
    }
    return img;
  }

  /**
   * Sums blue, green and red differences; pixels 0x102030 and 0 add 16+32+48 = 96, so lower means
   * closer.
   */
  static long score(BufferedImage img) {
    long s = 0;
    for (int y = 0; y < img.getHeight(); y++)
      for (int x = 0; x < img.getWidth(); x++)
        for (int a = img.getRGB(x, y), b = image.getRGB(x, y), i = 0; i < 24; i += 8)
          s += Math.abs((a >> i & 255) - (b >> i & 255));
    return s;
  }

  static JSpinner jSpinner(int value, int min, int max) { return new JSpinner(new SpinnerNumberModel(value, min, max, 1)); }
  static int intFromSpinner(JSpinner spinner) { return (Integer) spinner.getValue(); }
  static void onChange(JSpinner spinner, Runnable r) { spinner.addChangeListener(e -> r.run()); }
  static JPanel withLabel(String label, Component c) { JPanel p = new JPanel(); p.add(new JLabel(label)); p.add(c); return p; }
  static JPanel jRightAligned(Component c) { JPanel p = new JPanel(new FlowLayout(FlowLayout.RIGHT)); p.add(c); return p; }
  static JPanel withMargin(JPanel c) { c.setBorder(BorderFactory.createEmptyBorder(4, 8, 4, 8)); return c; }

  /**
   * Each call nests the old content pane above c, packs for height, then restores the width.
   */
  static void addToWindowPack_keepWidth(Component inWindow, Component c) {
    JFrame f = (JFrame) SwingUtilities.getRoot(inWindow);
    JPanel p = new JPanel(new BorderLayout());
    p.add(f.getContentPane()); p.add(c, "South");
    int width = f.getWidth();
    f.setContentPane(p); f.pack(); f.setSize(width, f.getHeight());
  }

  static void clickButton(JButton b) { b.doClick(); }
  static <A> A last(List<A> l) { return l.get(l.size() - 1); }
  static RuntimeException rethrow(Throwable e) { return new RuntimeException(e); }
}
