/*
 * Unit tests of Hangman, where reset takes a word and a tries count and guess takes a letter
 * index. They cover hits revealing every matching place, a repeated miss counting once, solving
 * once every letter is revealed, and hanging on the last allowed miss.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class HangmanTest {
  /**
   * Letter indexes count from A = 0, so Z = 25.
   */
  private static final int A = 0, I = 8, P = 15, R = 17, S = 18, X = 23, Y = 24, Z = 25;

  @Test
  public void aHitRevealsEveryPlaceAndARepeatedLetterCountsOnce() {
    Hangman hangman = new Hangman();
    hangman.reset("Banana", 6);
    // Right after reset with 6 tries, misses already reads 4.
    assertEquals(4, hangman.misses);
    hangman.guess(A);
    assertTrue(hangman.isHit(A));
    // Guessing A reveals the lowercase a's at places 1, 3 and 5 of "Banana", while the B at 0
    // stays hidden.
    assertTrue(hangman.isRevealed(1) && hangman.isRevealed(3) && hangman.isRevealed(5));
    assertFalse(hangman.isRevealed(0));
    hangman.guess(Z);
    hangman.guess(Z);
    assertTrue(hangman.isMiss(Z));
    // Z guessed twice moves misses only from 4 to 5.
    assertEquals(5, hangman.misses);
  }

  @Test
  public void revealingEveryLetterSolves() {
    Hangman hangman = new Hangman();
    hangman.reset("Paris", 3);
    for (int letter : new int[] {P, A, R, I})
      hangman.guess(letter);
    // S is still hidden, so four of the five letters do not solve.
    assertFalse(hangman.isSolved());
    hangman.guess(S);
    assertTrue(hangman.isSolved());
    assertFalse(hangman.isHanged());
  }

  @Test
  public void theLastAllowedMissHangs() {
    Hangman hangman = new Hangman();
    hangman.reset("Paris", 3);
    hangman.guess(X);
    hangman.guess(Y);
    assertFalse(hangman.isHanged());
    hangman.guess(Z);
    // With 3 tries, the third miss hangs.
    assertTrue(hangman.isHanged());
  }
}
