/*
 * Tracks one round of guessing a word. reset stores the word upper-cased and clears state; guess
 * marks a letter, given by its ALPHABET index, as a hit or a miss and reveals every matching
 * position; isSolved and isHanged report the outcome. reset must run before any other call, since
 * the arrays start null.
 */
package unnamed;

public final class Hangman {
    private boolean revealed[] = null;
    public int misses;
    /**
     * One entry per ALPHABET letter: 0 untried, 1 hit, 2 miss.
     */
    private int letterStates[] = null;
    public String word;

    public Hangman() {
    }

    public final void reset(String s, int i) {
        word = s.toUpperCase();
        if (letterStates == null) {
            letterStates = new int[FontSheet.ALPHABET.length];
        }
        for (int j = 0; j < letterStates.length; j++) {
            letterStates[j] = 0;
        }
        revealed = new boolean[word.length()];
        for (int k = 0; k < revealed.length; k++) {
            revealed[k] = false;
        }
        // The argument is the number of misses allowed before hanging at 10; 6 starts misses at 4,
        // and values above 10 clamp to 0.
        misses = 10 - i;
        if (misses < 0) {
            misses = 0;
        }
    }

    public final boolean isRevealed(int i) {
        return revealed[i];
    }

    public final char letterAt(int i) {
        return word.charAt(i);
    }

    public final boolean isHit(int i) {
        if (letterStates[i] == 1) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean isMiss(int i) {
        if (letterStates[i] == 2) {
            return true;
        } else {
            return false;
        }
    }

    public final void guess(int i) {
        // A letter already tried is ignored, so repeating it costs nothing.
        if (letterStates[i] == 0) {
            char c = FontSheet.ALPHABET[i];
            if (word.indexOf(c) >= 0) {
                letterStates[i] = 1;
                for (int j = 0; j < word.length(); j++) {
                    if (word.charAt(j) == c) {
                        revealed[j] = true;
                    }
                }

            } else {
                letterStates[i] = 2;
                misses++;
            }
        }
    }

    public final boolean isSolved() {
        for (int i = 0; i < revealed.length; i++)
        {
            if (!revealed[i]) {
                return false;
            }
        }

        return true;
    }

    public final boolean isHanged() {
        if (misses >= 10) {
            return true;
        } else {
            return false;
        }
    }
}
