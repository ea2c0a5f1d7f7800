import javax.swing.JSpinner;

/**
 * Reads the number of polys from the spinner, then rebuilds the
 * instruction and restarts the AIs.
 */
class SetPolys implements Runnable {
  final AddSpinners outer;
  
  SetPolys(final AddSpinners outer, final JSpinner spinner) {
    this.outer = outer;
    this.spinner = spinner;
  }
  
  @Override
  public void run() {
    try {
      
      // The count is stored before makeInstruction runs, so the rebuilt instruction and the
      // restarted AIs both see the new value.
      main.polys = main.intFromSpinner(spinner);
      main.makeInstruction(); main.restartAIs();
    } catch(final Exception e) {
      throw main.rethrow(e);
    }
  }
  
  @Override
  public String toString() {
    // Returns the source text of run as a fixed string.
    return "polys = intFromSpinner(spinner);\n"
         + "      makeInstruction(); restartAIs();";
  }
  
  private final JSpinner spinner;
}
