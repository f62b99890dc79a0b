package Application;

import static Application.Phone.*;
import static org.junit.Assert.*;

import java.util.Random;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.GameText;
import unnamed.GameUtil;
import unnamed.TextInput;

public class GameTest {
  @BeforeClass
  public static void startOnMainMenu() throws InterruptedException {
    startOnMenu();
    // every round draws the first word of its category: Cities gives PARIS
    GameUtil.random = new Random() {
      public int nextInt() {
        return 0;
      }
    };
  }

  @Before
  public void backToMenu() {
    ApplicationFlow.showMenu();
  }

  @Test
  public void onePlayerWinsARoundThenLosesOne() throws InterruptedException {
    choose(0); // 1 Player
    choose(0); // Cities
    choose(2); // HARD: three misses hang
    letters("PARIS");
    assertEquals("Wins: 1\nLoses: 0", page());
    choose(0); // Continue: the same category and difficulty
    // N, O and M are all missing from PARIS, and HARD allows three misses, so this loses the
    // round.
    letters("NOM");
    assertEquals("Wins: 1\nLoses: 1", page());
    choose(1); // Menu
    assertEquals("HANG-A-MAN", page());
  }

  @Test
  public void twoPlayersNameThemselvesAndPlayAMatchToItsEnd() throws InterruptedException {
    choose(1); // 2 Players
    // Kept so the test can check that a refused name leaves the same keyboard shown.
    TextInput first = (TextInput) gui().screen;
    letters("NN");
    press(DOWN, DOWN, RIGHT, FIRE); // N, U, then OK, DEL: deletes one N
    press(LEFT, FIRE); // OK: a one-letter name is refused
    assertSame(first, gui().screen);
    press(LEFT, FIRE, DOWN, FIRE); // from OK onto Z, then OK
    assertNotSame(first, gui().screen);
    letters("NO");
    press(DOWN, DOWN, FIRE); // V, then OK
    assertEquals("Rounds", page());
    choose(0); // Best out of 2
    choose(0); // Cities
    choose(2); // HARD
    letters("PARIS");
    // A solve gives the player 2 points.
    assertEquals("Current score\nNZ : NO\n2 : 0\nNO's turn", page());
    choose(0);
    letters("NOM");
    // A hanging gives the opponent 1 point, so NZ goes from 2 to 3.
    assertEquals("Current score\nNZ : NO\n3 : 0\nNZ's turn", page());
    choose(0);
    letters("PARIS");
    // Only waits for the score page before Continue.
    page();
    choose(0);
    letters("NOM");
    assertEquals("NZ beats NO", page());
    choose(0);
    assertEquals("HANG-A-MAN", page());
  }

  @Test
  public void infoShowsTheInfoTextAndBackLeadsToTheMenu() throws InterruptedException {
    // Real key codes of the canvas, not digits, so Gui maps them to game actions.
    int down = gui().getKeyCode(Canvas.DOWN), fire = gui().getKeyCode(Canvas.FIRE);
    press(down, down, fire); // keys other than digits go by their game action
    assertEquals(GameText.INFO_TEXT, page());
    choose(0);
    assertEquals("HANG-A-MAN", page());
  }
}
