/*
 * Drives the game through pages of the main canvas, with page holding the id of the one shown so
 * that onItem and alphaSubmit know what a chosen item or typed name answers. A 1-player game keeps
 * a WinLossTally in score, and match stays null. A 2-player game keeps one MatchScore in both
 * score and match, and showScore tells the two modes apart by whether match is null. Names come in
 * through alphaSubmit, then a round count, a category and a difficulty lead to newRound, which
 * resets the shared Hangman and shows the ResultScreen. onSolved and onHanged update the score and
 * choose the next page from it.
 */
package Application;

import unnamed.GameText;
import unnamed.GameUtil;
import unnamed.Hangman;
import unnamed.MatchScore;
import unnamed.Page;
import unnamed.ResultScreen;
import unnamed.TextInput;
import unnamed.WinLossTally;

/**
 * The game flow: the pages of the main canvas, what their items lead to,
 * and the rounds of a 1-player game or a 2-player match.
 */
public final class ApplicationFlow {
  /**
   * Page ids, stored in page by show and askName. OTHER serves both the info page and a match's
   * final page, so any item there reaches the default branch of onItem and returns to the menu.
   */
  private static final int MENU = 0;
  private static final int FIRST_NAME = 1;
  private static final int SECOND_NAME = 2;
  private static final int ROUNDS = 3;
  private static final int CATEGORY = 4;
  private static final int DIFFICULTY = 5;
  private static final int SCORE = 6;
  private static final int OTHER = 7;

  /**
   * One Hangman, and one ResultScreen that draws it, are reused for every round.
   */
  private static final Hangman hangman = new Hangman();
  private static final ResultScreen result = new ResultScreen(hangman);
  private static int page;
  private static Page score;
  private static MatchScore match;
  /**
   * category and tries outlive a round, so that Continue replays with the same category and
   * difficulty.
   */
  private static int category;
  private static int tries;

  public static void showMenu() {
    show(MENU, "HANG-A-MAN", new String[] {"1 Player", "2 Players", "Info", "Exit"});
  }

  private static void show(int p, String title, String[] items) {
    page = p;
    GameUtil.app.gui.showPage(title, items);
  }

  private static void askName(int p, String title) {
    page = p;
    GameUtil.app.gui.showScreen(new TextInput(title, "OK", "DEL", 8));
  }

  // Each entry up to its '#'
  private static String[] labels(String[] entries) {
    String[] labels = new String[entries.length];
    for (int i = 0; i < entries.length; i++)
      labels[i] = entries[i].substring(0, entries[i].indexOf('#'));
    return labels;
  }

  // The number after the entry's '#'
  private static int numberOf(String entry) {
    // For an entry "A#12" the text after '#' is "12", which parses to 12; a tail that is not a
    // number throws NumberFormatException.
    return Integer.parseInt(entry.substring(entry.indexOf('#') + 1));
  }

  public static void onItem(int item) {
    switch (page) {
    case MENU:
      if (item == 0) {
        // Clearing match makes showScore treat the game as 1-player.
        match = null;
        score = new WinLossTally();
        show(CATEGORY, "Category", GameText.CATEGORIES);
      } else if (item == 1) {
        // Both fields hold the same MatchScore, so the onWin and onLoss calls made through score
        // change the match that showScore reads.
        score = match = new MatchScore();
        askName(FIRST_NAME, "Player 1");
      } else if (item == 2)
        show(OTHER, GameText.INFO_TEXT, new String[] {"Back"});
      else
        GameUtil.app.notifyDestroyed();
      break;
    case ROUNDS:
      // The Rounds page lists the labels of ROUND_MODES in their own order, so item indexes that
      // array directly.
      match.winsNeeded = numberOf(GameText.ROUND_MODES[item]);
      show(CATEGORY, "Category", GameText.CATEGORIES);
      break;
    case CATEGORY:
      category = item;
      show(DIFFICULTY, "Difficulty", labels(GameText.DIFFICULTIES));
      break;
    case DIFFICULTY:
      // The number after '#' in the chosen difficulty is the tries count passed to Hangman.reset
      // for this round and every later one.
      tries = numberOf(GameText.DIFFICULTIES[item]);
      newRound();
      break;
    case SCORE:
      if (item == 0)
        newRound();
      else
        showMenu();
      break;
    default:
      showMenu();
    }
  }

  private static void newRound() {
    String[] words = GameText.WORD_LISTS[category];
    // The word comes from the stored category's list, drawn with GameUtil.randomInRange between
    // index 0 and the last index.
    hangman.reset(words[GameUtil.randomInRange(0, words.length - 1)], tries);
    result.activate();
    GameUtil.app.gui.showScreen(result);
  }

  public static void alphaSubmit(String text, int maxLength) {
    // A name longer than maxLength is cut to its first maxLength characters.
    if (text.length() > maxLength)
      text = text.substring(0, maxLength);
    // The page id tells which name this is: the first leads on to the second name, and the second
    // leads to the Rounds page.
    if (page == FIRST_NAME) {
      match.setFirstName(text);
      askName(SECOND_NAME, "Player 2");
    } else {
      match.setSecondName(text);
      show(ROUNDS, "Rounds", labels(GameText.ROUND_MODES));
    }
  }

  public static void onSolved() {
    score.onWin();
    showScore();
  }

  public static void onHanged() {
    score.onLoss();
    showScore();
  }

  /**
   * A 1-player game shows the tally's title with Continue and Menu. A finished match shows a tie
   * or a winner line with Menu alone, on OTHER so that item returns to the menu. A match still in
   * play shows its score and whose turn comes next.
   */
  private static void showScore() {
    if (match == null)
      show(SCORE, score.getTitle(), new String[] {"Continue", "Menu"});
    else if (match.isMatchOver())
      show(OTHER, match.isTied() ? "Tie!" : new StringBuffer().append(match.leaderName())
           .append(" beats ").append(match.trailerName()).toString(), new String[] {"Menu"});
    else
      show(SCORE, new StringBuffer().append(match.getTitle()).append("\n")
           .append(match.currentPlayerName()).append("'s turn").toString(),
           new String[] {"Continue", "Menu"});
  }
}
