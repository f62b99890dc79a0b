/*
 * Tests MatchScore with players ANN and BOB: how a solve and a hanging score, whose turn comes
 * next, and when a match ends or ties.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class MatchScoreTest {
  private static MatchScore match(int winsNeeded) {
    MatchScore match = new MatchScore();
    match.setFirstName("ANN");
    match.setSecondName("BOB");
    match.winsNeeded = winsNeeded;
    return match;
  }

  @Test
  public void aSolveScoresTwoForThePlayerAndAHangingOneForTheOpponent() {
    MatchScore match = match(2);
    assertEquals("ANN", match.currentPlayerName());
    match.onWin();
    assertEquals("BOB", match.currentPlayerName());
    // ANN's win gives her 2 and passes the turn to BOB; BOB's loss gives ANN 1 more, making 3 : 0,
    // and the turn returns to ANN.
    match.onLoss();
    assertEquals("ANN", match.currentPlayerName());
    assertEquals("Current score\nANN : BOB\n3 : 0", match.getTitle());
    assertEquals("ANN", match.leaderName());
    assertEquals("BOB", match.trailerName());
  }

  @Test
  public void theMatchEndsOnceBothPlayersHavePlayedTheRoundsNeeded() {
    // With winsNeeded 1, each player loses once and so gives the other 1 point: the match ends at
    // 1 : 1, a tie.
    MatchScore match = match(1);
    match.onLoss();
    assertFalse(match.isMatchOver());
    match.onLoss();
    assertTrue(match.isMatchOver());
    assertTrue(match.isTied());
  }
}
