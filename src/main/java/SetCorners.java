import javax.swing.JSpinner;

/**
 * Reads the number of corners per polygon from the spinner, then rebuilds
 * the instruction and restarts the AIs.
 */
class SetCorners implements Runnable {
  final AddSpinners outer;
  
  SetCorners(final AddSpinners outer, final JSpinner spinner) {
    this.outer = outer;
    this.spinner = spinner;
  }
  
  @Override
  public void run() {
    try {
      
      // The corner count is stored before makeInstruction runs, so the rebuilt instruction and the
      // restarted AIs use it.
      main.corners = main.intFromSpinner(spinner);
      main.makeInstruction(); main.restartAIs();
    } catch(final Exception e) {
      throw main.rethrow(e);
    }
  }
  
  @Override
  public String toString() {
    // Returns the source text of run, which names the spinner as spinner2.
    return "corners = intFromSpinner(spinner2);\n"
         + "      makeInstruction(); restartAIs();";
  }
  
  private final JSpinner spinner;
}
