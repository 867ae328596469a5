// Stand-in for media3's Player.PositionInfo (only passed along here).
package app.player;

public final class PositionSnapshot {
}
