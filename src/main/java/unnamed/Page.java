package unnamed;

public interface Page {
  String getTitle();

  void onShow();

  void onHide();
}
