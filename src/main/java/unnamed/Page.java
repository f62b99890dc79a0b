/*
 * Callbacks a page exposes: its title, a win handler and a loss handler.
 */
package unnamed;

public interface Page {
  String getTitle();

  void onWin();

  void onLoss();
}
