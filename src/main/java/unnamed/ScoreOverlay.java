/*
 * Collects each delivery's shot in static vectors and draws it as a wagon wheel. shotPaths holds
 * groups of four: start point, end point, angle, and an outcome that is -10 until setLastOutcome
 * replaces it. shotAngles holds groups of angle, yaw, -10, -10. drawWagonWheel replays every
 * stored path through a ShotSimulator, plotting the ball inside the field image coloured by
 * outcome. It then draws a title, the bowler's name, the overs and score, and a colour legend.
 * Recording is skipped in view mode 2.
 */
package unnamed;

import java.util.Vector;

public class ScoreOverlay
{

	/**
	 * Outcome codes index ballColors. 0 is a dot ball and 1 is a ball that scored runs; the legend
	 * uses 0, 1, 2, 3 and 7.
	 */
	final byte outcomeWicket = 7;

	final byte outcomeNoBall = 2;

	final byte outcomeWide = 3;

	boolean dirty;

	public int shotStartX;

	public int shotStartY;

	/**
	 * Static and shared, but every constructor replaces both vectors, so building a new overlay
	 * discards earlier shots.
	 */
	public static Vector shotAngles;

	public static Vector shotPaths;

	/**
	 * Static, so it always refers to the parent of the most recently built overlay.
	 */
	private static GameplayScreen owner;

	int shotColors[] = {0xFF000000, 0xFFF7F701, 0xFFFFFFFF, 0xFFFA00DA, 0xFF00FFF6, 0xFFFFFFFF, 0xFF000CFF, 0xFFA40000,};

	int ballColors[] = {0xFF00FFF6, 0xFF000CFF, 0xFFFFFFFF, 0xFFFA00DA, 0xFFA40000, 0xFFFFFFFF, 0xFF000CFF, 0xFFA40000,};

	public ScoreOverlay(GameplayScreen parent)
	{
		owner = parent;

		dirty = false;

		shotAngles = new Vector();

		shotPaths = new Vector();

		lastPosition = new Point();

	}

	/**
	 * shotPaths is always emptied. shotAngles is emptied only in view mode 2, when the innings is
	 * over, when the game state is 10, or when the match is over.
	 */
	public static void clearPaths()
	{
		if(Game.viewMode == 2)
		{
			shotAngles.removeAllElements();
			shotPaths.removeAllElements();
		}

		if(GameplayScreen.game.matchState.hasFlag(MatchState.INNINGS_OVER) || GameplayScreen.state == 10)
		{
			shotAngles.removeAllElements();
		}

		shotPaths.removeAllElements();

		if(GameplayScreen.game.matchState.hasFlag(MatchState.MATCH_OVER))
		{
			shotAngles.removeAllElements();
		}

	}

	public static void addShotAngles(int angle, int yaw)
	{
		if(Game.viewMode == 2)
		{
			return;
		}
		shotAngles.addElement(new Integer(angle));
		shotAngles.addElement(new Integer(yaw));
		shotAngles.addElement(new Integer(-10));
		shotAngles.addElement(new Integer(-10));

	}

	/**
	 * Replaces the -10 placeholder at the end of shotPaths with the outcome code. Wicket flags are
	 * checked first, so a wicket outranks a no-ball or wide. Extras force runs to 0, so their code
	 * survives the runs > 0 check. For example, 4 runs with no flags gives outcome 1, and 0 runs
	 * gives 0.
	 */
	public void setLastOutcome(int runs)
	{
		if(Game.viewMode == 2)
		{
			return;
		}

		if(shotPaths.size() > 0)
		{
			int outcome = runs;

			if(GameplayScreen.game.matchState.hasFlag(MatchState.CAUGHT) || GameplayScreen.game.matchState.hasFlag(MatchState.STUMPED) || GameplayScreen.game.matchState.hasFlag(MatchState.CAUGHT) || GameplayScreen.game.matchState.hasFlag(MatchState.LBW) || GameplayScreen.game.matchState.hasFlag(MatchState.RUN_OUT))
			{
				runs = 0;
				outcome = outcomeWicket;
			}
			else
			{
				if(GameplayScreen.game.matchState.hasFlag(MatchState.NO_BALL))
				{
					runs = 0;
					outcome = outcomeNoBall;
				}
				else
				{
					if(GameplayScreen.game.matchState.hasFlag(MatchState.WIDE))
					{
						runs = 0;
						outcome = outcomeWide;
					}
				}
			}
			if(runs > 0)
			{
				outcome = 1;
			}

			// This assumes the last element is the placeholder from the latest addShotPath call.
			shotPaths.removeElementAt(shotPaths.size() - 1);
			shotPaths.addElement(new Integer(outcome));

		}

	}

	public void addShotPath(Point start, Point end, int angle)
	{
		if(Game.viewMode == 2)
		{
			return;
		}

		// nudge the end point while it duplicates a stored path
		for(int i = 0; i < shotPaths.size(); i += 4)
		{

			// On a match, the end point is moved by -2..2 on each axis, and setting i to -4
			// restarts the scan at 0. The new end is checked against every stored path again, so a
			// repeated shot is plotted slightly apart.
			Point storedEnd = (Point)shotPaths.elementAt(i + 1);
			Point storedStart = (Point)shotPaths.elementAt(i);

			if(storedEnd.x == end.x && storedEnd.y == end.y && storedStart.x == start.x && storedStart.y == start.y)
			{

				int nudgeX = Game.randomRange(-2, 2);
				int nudgeY = Game.randomRange(-2, 2);
				end.x = end.x + nudgeX;
				end.y = end.y + nudgeY;
				i = -4;

			}

		}

		// The points are stored as given, so the caller's end object carries any nudge.
		shotPaths.addElement(start);

		shotPaths.addElement(end);

		shotPaths.addElement(new Integer(angle));

		shotPaths.addElement(new Integer(-10));

		// Remembers whose bowling these paths belong to; drawWagonWheel reads it to pick the
		// bowler's name.
		bowlerIndex = GameCore.match.syncedBowler;

	}

	public void drawWagonWheel(int side)
	{
		GameplayScreen.drawCenterPicture();

		int x;
		int w;
		int lineHeight;

		int wheelTop;
		int imageHeight = 210;
		int startX = GameplayScreen.game.hud.startPoint.x;

		x = (Game.screenWidth - ListMenu.texHeader.width) >> 1;
		w = ListMenu.texHeader.width;

		lineHeight = Game.font.height((byte)4);

		wheelTop = 17 + ListMenu.texHeader.height + lineHeight - 40;

		// The field image is drawn twice from the same source region: once at x 0 and once from
		// the screen centre with transform 2.
		Game.graphics.drawRegion(GameplayScreen.game.view.sprites.frames[0], 0, wheelTop, 0, 70, GameplayScreen.game.view.sprites.frames[0].width, imageHeight, 0, 0);

		Game.graphics.drawRegion(GameplayScreen.game.view.sprites.frames[0], Game.screenWidth >> 1, wheelTop, 0, 70, GameplayScreen.game.view.sprites.frames[0].width, imageHeight, 2, 0);

		Game.graphics.drawRegion(GameplayScreen.backdrop, 0, 0, 0, 0, 5, GameplayScreen.backdrop.height, 0, 0);

		Game.graphics.drawRegion(GameplayScreen.backdrop, 235, 0, 235, 0, 5, GameplayScreen.backdrop.height, 0, 0);

		// The ball animation is drawn at (startX, 74) and then moved back, so other code sees its
		// earlier position.
		int oldBallAnimY = GameplayScreen.game.hud.ballAnim.getPosition(0).y;

		int oldBallAnimX = GameplayScreen.game.hud.ballAnim.getPosition(0).x;
		GameplayScreen.game.hud.ballAnim.moveTo(0, startX, 74);
		GameplayScreen.game.hud.ballAnim.draw(0);

		GameplayScreen.game.hud.ballAnim.moveTo(0, oldBallAnimX, oldBallAnimY);

		Rect dot;

		ShotSimulator sim = new ShotSimulator();

		try
		{

			int n = shotPaths.size();

			// the match view starts each stored shot at the crease (GameCore.origin): here, at the field's middle
			int dx = (Game.screenWidth >> 1) - GameCore.origin.x;
			int dy = wheelTop + (imageHeight >> 1) - GameCore.origin.y;

			// replay every stored shot and plot its ball inside the field image
			for(int j = 0; j < n; j += 4)
			{
				Point s = (Point)shotPaths.elementAt(j);
				Point e = (Point)shotPaths.elementAt(j + 1);
				int angle = ((Integer)shotPaths.elementAt(j + 2)).intValue();
				int outcome = ((Integer)shotPaths.elementAt(j + 3)).intValue();

				// The simulator is reset and relaunched for each stored path, with the path
				// shifted by dx and dy.
				sim.setFlightProgress(0);

				sim.setMultiShot(true);
				sim.setPendingFlag(true);

				sim.setActive(true);

				Point from = new Point(), to = new Point();
				from.set(s.x + dx, s.y + dy);
				to.set(e.x + dx, e.y + dy);
				sim.launchAt(from, to, angle, 4300);

				boolean flying = true;

				dot = new Rect();

				while(flying)
				{

					// The shot is stepped by 21 until it lands. Only positions inside the field
					// image's vertical band are plotted, as 1×1 dots in the outcome's colour.
					sim.step(21);

					int ballY = sim.ballRect.y;

					if(ballY > wheelTop && ballY < wheelTop + imageHeight)
					{

						dot.set(sim.ballRect.x, ballY, 1, 1);
						Game.graphics.fillRect(dot, ballColors[outcome], true);
					}

					if(sim.isLanded() == true)
					{
						flying = false;
					}

				}

				s = null;
				e = null;

			}

		}
		catch(Exception e)
		{
		}

		Rect nameBar = new Rect();
		String text = "";

		nameBar.x = x;

		nameBar.y = wheelTop + 10;
		nameBar.width = w;
		// (lineHeight * 2) >> 1 is just lineHeight, making the name bar one text line high.
		nameBar.height = (lineHeight * 2) >> 1;

		int titleY = nameBar.y - ListMenu.texHeader.height;

		text = Game.strings[248];

		byte[] titleBytes = text.getBytes();

		Game.setFontStyle(Game.font, 7);

		Game.graphics.drawRegion(ListMenu.texHeader, x, titleY, 0, 0, ListMenu.texHeader.width, ListMenu.texHeader.height, 0, 1);

		// Centres the title text vertically inside the header texture that sits just above the
		// name bar.
		titleY = (nameBar.y - ListMenu.texHeader.height) + ((ListMenu.texHeader.height - lineHeight) >> 1);

		Game.font.drawText(Game.graphics, ListMenu.titleTextX, titleY, titleBytes, 0, TextFont.LEFT);

		Game.graphics.fillRect(nameBar, 0xff000000, true);

		titleY = nameBar.y + ((nameBar.height - lineHeight) >> 1);

		if(GameplayScreen.listMenu.hasBackMenu(GameplayScreen.currentMenu))
		{

			// When the current menu has a back menu, this uses the bowler tracked by the match
			// instead of the one saved with the last path.
			bowlerIndex = GameCore.match.syncedBowler;
		}

		Game.setFontStyle(Game.font, 10);

		// side selects which of two consecutive strings heads the bar.
		text = Game.strings[207 + side];

		titleBytes = text.getBytes();

		Game.font.drawText(Game.graphics, ListMenu.titleTextX, titleY, titleBytes, 0, TextFont.LEFT);

		Game.setFontColor(Game.font, -1);

		// The team comes from owner.engine.teamIndex(1, state) and the player from the bowler
		// entry's kind.
		byte[] nameBytes = Game.teamData.teams[owner.engine.teamIndex(1, GameplayScreen.game.state)].players[GameCore.match.bowlerEntries[bowlerIndex].kind].name;

		Game.setFontStyle(Game.font, 4);

		Game.font.drawText(Game.graphics, 10, titleY, nameBytes, 0, TextFont.HCENTER);

		Game.setFontStyle(Game.font, 4);

		int offsetY = 2;

		Rect legend = new Rect();

		legend.x = x;
		legend.y = wheelTop + imageHeight;
		legend.width = w;
		// Three text lines plus 8 pixels: with lineHeight 12 that gives 44, and textHeight below
		// becomes (44 - 24) / 3 = 6.
		legend.height = lineHeight * 3 + 8;

		Game.graphics.fillRect(legend, 0xff000000, true);

		String totalText = "";
		String oversText = "";

		// Balls are shown only when part of an over has been bowled, for example "OVERS: 3.2"
		// versus "OVERS: 3".
		if(GameplayScreen.game.matchState.getBalls() > 0)
		{
			oversText = new StringBuffer("OVERS: ").append(GameplayScreen.game.matchState.getOvers()).append(".").append(GameplayScreen.game.matchState.getBalls()).toString();
		}
		else
		{
			oversText = new StringBuffer("OVERS: ").append(GameplayScreen.game.matchState.getOvers()).toString();
		}

		totalText = new StringBuffer("TOTAL: ").append(GameplayScreen.game.matchState.getRuns()).toString();

		// With 10 wickets, only the runs are shown, e.g. "TOTAL: 120".
		if(GameplayScreen.game.matchState.getWickets() < 10)
		{
			totalText = new StringBuffer(totalText).append("/").append(GameplayScreen.game.matchState.getWickets()).toString();
		}

		byte[] totalBytes = totalText.getBytes();
		byte[] oversBytes = oversText.getBytes();

		int swatchSize = lineHeight;

		int textHeight = (legend.height - (swatchSize * 2)) / 3;

		int swatchX = 5 + x;

		int swatchY = legend.y + textHeight;

		Game.font.drawText(Game.graphics, -swatchX, swatchY + swatchSize + textHeight, totalBytes, 0, TextFont.RIGHT);

		Game.font.drawText(Game.graphics, -swatchX, swatchY, oversBytes, 0, TextFont.RIGHT);

		dot = new Rect();

		dot.x = swatchX;

		dot.y = legend.y + 2;
		dot.width = swatchSize;
		dot.height = swatchSize;
		// Three swatches are stacked in the first column, each swatchSize + 2 lower than the last.
		// The second column starts four swatch widths to the right.
		Game.graphics.fillRect(dot, ballColors[0], true);

		Game.font.drawText(Game.graphics, dot.x + 2 * dot.width, dot.y, "DOT".getBytes(), 0, TextFont.LEFT);

		dot.y = dot.y + dot.height + offsetY;

		Game.graphics.fillRect(dot, ballColors[1], true);

		Game.font.drawText(Game.graphics, dot.x + 2 * dot.width, dot.y, "RUN".getBytes(), 0, TextFont.LEFT);

		dot.y = dot.y + dot.height + offsetY;

		Game.graphics.fillRect(dot, ballColors[outcomeWide], true);

		Game.font.drawText(Game.graphics, dot.x + 2 * dot.width, dot.y, "WIDE".getBytes(), 0, TextFont.LEFT);

		dot.x = dot.x + dot.width * 4;
		dot.y = legend.y + 2;
		Game.graphics.fillRect(dot, ballColors[outcomeNoBall], true);

		Game.font.drawText(Game.graphics, dot.x + 2 * dot.width, dot.y, "NO BALL".getBytes(), 0, TextFont.LEFT);

		dot.y = dot.y + dot.height + offsetY;

		Game.graphics.fillRect(dot, ballColors[outcomeWicket], true);

		Game.font.drawText(Game.graphics, dot.x + 2 * dot.width, dot.y, "WKT".getBytes(), 0, TextFont.LEFT);

		nameBar = null;
		legend = null;
		dot = null;
	}

	Point lastPosition;

	Image overlayLayer;

	/**
	 * Loads the overlay image only when it is not already held, but calls ResourceLoader.release
	 * on every call.
	 */
	public void startOverlay()
	{
		if(overlayLayer == null)
		{
			overlayLayer = new Image();

			overlayLayer.load(48128, null);
		}
		ResourceLoader.release();

	}

	public void stopOverlay()
	{
		if(overlayLayer != null)
		{
			// The image is destroyed and the field cleared, so the next startOverlay loads it
			// again.
			overlayLayer.destroy();
			overlayLayer = null;
		}
		ResourceLoader.release();

	}

	/**
	 * Index into GameCore.match.bowlerEntries used for the name. It is set by addShotPath and,
	 * when a back menu exists, by drawWagonWheel.
	 */
	int bowlerIndex;

}
