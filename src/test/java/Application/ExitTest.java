/*
 * Checks that choosing Exit, the menu's fourth item, ends the MIDlet: the emulator's current
 * MIDlet is the app before the choice and a different one after it.
 */
package Application;

import static Application.Phone.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

import unnamed.GameUtil;

public class ExitTest {
  @Test
  public void exitEndsTheMidlet() throws InterruptedException {
    startOnMenu();
    assertSame(GameUtil.app, MIDletBridge.getCurrentMIDlet());
    choose(3);
    assertNotSame(GameUtil.app, MIDletBridge.getCurrentMIDlet());
  }
}
