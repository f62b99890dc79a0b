/*
 * Counts wins and losses as two running totals and shows them as a two-line title, with no players
 * or turns, unlike MatchScore.
 */
package unnamed;

public final class WinLossTally implements Page {
    private int wins;
    private int losses;

    public WinLossTally() {
        wins = 0;
        losses = 0;
    }

    public final void onWin() {
        wins++;
    }

    public final void onLoss() {
        losses++;
    }

    public final String getTitle() {
        return (new StringBuffer()).append("Wins: ").append(wins).append("\n").append("Loses:").append(" ").append(losses).toString();
    }
}
