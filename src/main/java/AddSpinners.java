import javax.swing.JSpinner;

/**
 * Adds the spinners for the poly count and the corner count to the window,
 * wires them to rebuild the instruction, and clicks the last AI button.
 */
class AddSpinners implements Runnable {
  @Override
  public void run() {
    try {
      
      // The poly count is limited to 1 to 100.
      final JSpinner spinner = main.jSpinner(main.polys, 1, 100);
      main.addToWindowPack_keepWidth(main.is, main.withMargin(main.jRightAligned(main.withLabel("Number of polys to use:", spinner))));
      main.onChange(spinner, new SetPolys(this, spinner));
      
      // A polygon needs at least three corners, so this spinner starts its range at 3.
      final JSpinner spinner2 = main.jSpinner(main.corners, 3, 100);
      main.addToWindowPack_keepWidth(main.is, main.withMargin(main.jRightAligned(main.withLabel("Number of corners for each polygon:", spinner2))));
      main.onChange(spinner2, new SetCorners(this, spinner2));
      
      // Runs only after both spinners and their change handlers are in place.
      main.clickButton(main.last(main.aiButtons));
    } catch(final Exception e) {
      throw main.rethrow(e);
    }
  }
  
  @Override
  public String toString() {
    // Fixed text that shortens the body of run with an ellipsis.
    return "final JSpinner spinner = jSpinner(polys, 1, 100);\n"
         + "    addToWindowPack_keepWid...";
  }
}
