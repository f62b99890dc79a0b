/*
 * Keeps the score of a two-player match in which players take turns. A win gives the current
 * player 2 points, a loss gives the opponent 1, and either way the turn passes. A round counts
 * once play returns to the first player, and isMatchOver compares finished rounds with winsNeeded.
 */
package unnamed;

public final class MatchScore implements Page {
    private int turn;
    private int points[];
    private String names[];
    private int roundCount;
    public int winsNeeded;

    public MatchScore() {
        turn = 0;
        names = new String[2];
        points = new int[2];
        points[0] = 0;
        points[1] = 0;
        roundCount = 0;
    }

    public final void onWin() {
        points[turn] += 2;
        passTurn();
    }

    public final void onLoss() {
        points[1 - turn]++;
        passTurn();
    }

    private void passTurn() {
        // Example: player 0 wins (2 : 0), then player 1 loses (3 : 0); the turn is back at 0, so
        // one round is complete.
        turn = 1 - turn;
        if(turn == 0) {
            roundCount++;
        }
    }

    public final String getTitle() {
        return (new StringBuffer()).append("Current score").append("\n").append(names[0]).append(" : ").append(names[1]).append("\n").append(points[0]).append(" : ").append(points[1]).toString();
    }

    public final void setFirstName(String s) {
        names[0] = s;
    }

    public final void setSecondName(String s) {
        names[1] = s;
    }

    public final boolean isMatchOver() {
        if(roundCount >= winsNeeded) {
            return true;
        } else {
            return false;
        }
    }

    public final String currentPlayerName() {
        return names[turn];
    }

    public final String opponentName() {
        return names[1 - turn];
    }

    public final String otherPlayerName() {
        return names[1 - turn];
    }

    public final String leaderName() {
        // On a tie the second player counts as leader and the first as trailer.
        if(points[0] > points[1]) {
            return names[0];
        } else {
            return names[1];
        }
    }

    public final String trailerName() {
        if(points[0] > points[1]) {
            return names[1];
        } else {
            return names[0];
        }
    }

    public final boolean isTied() {
        if(points[0] == points[1]) {
            return true;
        } else {
            return false;
        }
    }
}
