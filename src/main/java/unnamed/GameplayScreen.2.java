package unnamed;

public class GameplayScreen extends BaseScreen
{

	boolean hardMode;
	public static ListMenu canvas;
	static GameData board;
	public static GameEngine game;
	Image background;

	public static Image foreground;
	Image cornerA;
	Image cornerB;
	Image cornerC;
	int resultType = -1;
	int runsValue = -1;

	public static Image backdrop;
	Animation layoutGroup;
	int batterIndex = 1;
	int fielderIndex = 2;
	int slotC = 3;
	int keeperIndex = 4;
	int captainIndex = 5;
	boolean altSound = false;
	public static int currentMenu;
	boolean finished2;
	String[] stadiumNames =
	{ "Feroz Shah", "Wankhede", "Eden Gardens", "S Mansingh", "Sardar Patel" };
	String[] oneDayGrounds =
	{ "S Mansingh", "Chidambaram", "Sardar Patel", "Wankhede", "Feroz Shah", "DY Patil", "Chinnaswamy" };
	String[] playoffVenues =
	{ "Wankhede", "Feroz Shah" };
	int cycleCount = 0;
	int listTop;
	int clickCount = 0;
	int marginTop = 44;
	int listHeight;
	int visibleRows;
	int getPageVal;

public void drawMatchSetup()
{
	int space = 2;
	int x = (Display2.screenWidth - ListMenu.headerImage.width) >> 1;
	int y = 17 + ListMenu.headerImage.height;
	int[] cw =
	{ 73, 73, 76 };
	int cellHeight = 25;
	Display2.g.drawRegion(backdrop, 0, 0, 0, 0, backdrop.width, backdrop.height, 0, 0);
	Display2.g.drawRegion(ListMenu.headerImage, 0 + x, y, 0, 0, ListMenu.headerImage.width, ListMenu.headerImage.height, 0, 1);
	Rect head = new Rect();
	head.set(x, y + ListMenu.headerImage.height, ListMenu.headerImage.width, ListMenu.headerImage.height);

	Display2.setFontStyle(Display2.font, 7);

	byte[] date = (Display2.text[63]).getBytes();
	if (Display2.match.getMatchType() == 3)
	{
		date = (Display2.text[68]).getBytes();
	}

	int textY = y + ((ListMenu.headerImage.height - Display2.font.lineHeight()) >> 1);
	Display2.font.drawString(Display2.g, (Display2.font.stringWidth(date, Display2.font.getStyle()) >> 1) + x, textY + space, date, 0, 8);
	date = null;

	Display2.g.fillRect(head, -16777216, true);

	Rect tableRow = new Rect();
	tableRow.set(0 + x, head.y + head.height, ListMenu.headerImage.width, Display2.match.matchCount * (cellHeight + 2) + space);
	Display2.g.fillRect(tableRow, -1843897, true);

	Rect r = new Rect();
	Rect g = new Rect();
	Rect b = new Rect();

	String name = "";
	String air = "";

	final int selectedColour = -16755589;
	byte[] label;
	int labelX;
	Display2.setFontStyle(Display2.font, 4);
	for (int i = 0; i < Display2.match.matchCount; i++)
	{
		int offset = 27 * i;

		r.set(2 + x, head.y + head.height + space + offset, cw[0], cellHeight);
		Display2.g.fillRect(r, selectedColour, true);

		String suffix;
		switch (i)
		{
			case 0:
				suffix = Display2.text[168];
				break;
			case 1:
				suffix = Display2.text[169];
				break;
			case 2:
				suffix = Display2.text[170];
				break;
			default:
				suffix = Display2.text[171];
				break;
		}

		if (Display2.tournamentType == 0)
		{
			name = new StringBuffer(" ").append((i + 1)).append(suffix).append(" ").append("Test").toString();
			air = stadiumNames[i];
		}
		else if (Display2.tournamentType == 1)
		{
			name = new StringBuffer(" ").append((i + 1)).append(suffix).toString();
			air = oneDayGrounds[i];
		}
		else if (Display2.tournamentType == 2)
		{
			name = new StringBuffer(" ").append((i + 1)).append(suffix).toString();
			air = playoffVenues[i];
		}

		label = name.getBytes();
		labelX = 2 + ((cw[0] - Display2.font.stringWidth(label, ListMenu.bodyFontStyle)) >> 1);
		Display2.font.drawString(Display2.g, labelX + x, head.y + head.height + space + offset + ((cellHeight - Display2.font.lineHeight()) >> 1), label, 0, 8);
		label = null;

		g.set(r.x + r.width + 2, head.y + head.height + space + offset, cw[1], cellHeight);
		Display2.g.fillRect(g, selectedColour, true);

		label = air.getBytes();
		labelX = r.x + r.width + 2 + ((cw[1] - Display2.font.stringWidth(label, ListMenu.bodyFontStyle)) >> 1);
		Display2.font.drawString(Display2.g, labelX, head.y + head.height + space + offset + ((cellHeight - Display2.font.lineHeight()) >> 1), label, 0, 8);
		label = null;

		b.set(g.x + g.width + 2, head.y + head.height + space + offset, cw[2], cellHeight);
		Display2.g.fillRect(b, selectedColour, true);
		label = getStatusText(i).getBytes();

		if (Display2.tournamentType == 2 && Display2.matchMode == 1)
		{
			String status = Display2.text[158];
			if (getStatusText(i) == status)
			{
				label = (Display2.text[221 + Display2.playerTeam]).getBytes();
			}
			status = null;
		}

		labelX = g.x + g.width + 2 + ((cw[2] - Display2.font.stringWidth(label, ListMenu.bodyFontStyle)) >> 1);
		Display2.font.drawString(Display2.g, labelX, head.y + head.height + space + offset + ((cellHeight - Display2.font.lineHeight()) >> 1), label, 0, 8);
		label = null;
	}

	// column headings
	Display2.setFontStyle(Display2.font, 10);

	int labelY = head.y + ((head.height - Display2.font.lineHeight()) >> 1);
	label = Display2.text[65].getBytes();
	labelX = r.x + 2 + ((cw[0] - Display2.font.stringWidth(label, ListMenu.bodyFontStyle)) >> 1);
	Display2.font.drawString(Display2.g, labelX, labelY, label, 0, 8);
	label = null;

	label = Display2.text[66].getBytes();
	labelX = r.x + r.width + 2 + ((cw[1] - Display2.font.stringWidth(label, ListMenu.bodyFontStyle)) >> 1);
	Display2.font.drawString(Display2.g, labelX, labelY, label, 0, 8);
	label = null;

	label = Display2.text[67].getBytes();
	labelX = g.x + g.width + 2 + ((cw[2] - Display2.font.stringWidth(label, ListMenu.bodyFontStyle)) >> 1);
	Display2.font.drawString(Display2.g, labelX, labelY, label, 0, 8);
	label = null;

	Display2.drawSoftKeys(canvas.rowSlots[currentMenu].leftCommand, canvas.rowSlots[currentMenu].rightCommand, false, Display2.g);

	tableRow = r = g = b = null;
}



public void renderGame(int timeDelta, long renderTime)
	{
		canvas.drawScrollingBackground(background, foreground);
		Point p = canvas.copyScrollPosition();
		GameEngine.viewOffset.set(- p.x, -p.y);
		if (!finished2 && -p.x >= background.getWidth() >> 4)
			finished2 = true;
		else if(finished2)
			game.updateAfterIntro(timeDelta, renderTime);
		game.update(timeDelta, renderTime);
		game.render(timeDelta, renderTime);
		game.drawEffects();
		game.drawHud();

		Display2.setFontStyle(Display2.font, 7);

		if (Display2.matchMode != 2) {
			int boxHeight = 2 * Display2.font.lineHeight();
			int boxX = (Display2.screenWidth - ListMenu.headerImage.width) >> 1, boxY = (Display2.screenHeight - boxHeight) >> 1, space = 4;
			int cornerSpan = cornerB.height << 1;

			Display2.g.drawRegion(ListMenu.headerImage, boxX, boxY, 0, 0, ListMenu.headerImage.width, ListMenu.headerImage.height, 0, 1);
			Rect lb = new Rect();
			lb.x = boxX; lb.y = boxY + ListMenu.headerImage.height; lb.width = ListMenu.headerImage.width; lb.height = 16 + (cornerSpan);
			Display2.g.fillRect(lb, -16755589, true);

			lb.width = (ListMenu.headerImage.width / 3) - 6;
			lb.y = boxY + ListMenu.headerImage.height + 4; lb.height = 5 + (cornerSpan);
			int fy = boxY + ((ListMenu.headerImage.height - Display2.teamFlagA.height) >> 1) - 13;
			Display2.g.drawRegion(Display2.teamFlagA, boxX + ListMenu.headerImage.width - Display2.teamFlagA.width, fy, 0, 0, Display2.teamFlagA.width, Display2.teamFlagA.height, 0, 1);
			fy = boxY + ((ListMenu.headerImage.height - Display2.teamFlagB.height) >> 1) - 13;
			Display2.g.drawRegion(Display2.teamFlagB, boxX, fy, 0, 0, Display2.teamFlagB.width, Display2.teamFlagB.height, 0, 1);
			byte [] match = Display2.text[111 + cycleCount].getBytes();

			if(Display2.matchMode==1)
			{
				for(int i=0;i<Display2.match.matchCount;i++){
					if(Display2.tournamentType==0)
					{
						match = stadiumNames[Display2.match.currentMatch].getBytes();
					}
					else if(Display2.tournamentType==1)
					{
						match = oneDayGrounds[Display2.match.currentMatch].getBytes();
					}
					else if(Display2.tournamentType==2)
					{
						match = playoffVenues[Display2.match.currentMatch].getBytes();
					}
				}
			}
			int mx = boxY + ((ListMenu.headerImage.height - Display2.font.lineHeight()) >> 1) + 2;
			Display2.font.drawString(Display2.g, boxX + Display2.teamFlagB.width + (Display2.teamFlagB.width >> 1), mx, match, 0, 8);
			match = null;
			Display2.setFontStyle(Display2.font, 4);

			byte[] numberA = Display2.text[182 + resultType].getBytes();
			byte[] numberB = Display2.text[184 + resultType].getBytes();
			for(int i = 0; i < 3; i++)
			{
				lb.x = boxX + (5 * (i + 1)) + (lb.width * i);
				Display2.g.fillRect(lb, -5882623, true);
				mx = lb.x + ((lb.width - cornerA.width) >> 1);
				fy = lb.y + ((lb.height - cornerA.height) >> 1) - 8;

				if(i==0){
					Display2.g.drawRegion(cornerA, mx, fy, 0, 0, cornerA.width, cornerA.height, 0, 1);
					mx = lb.x + ((lb.width - Display2.font.stringWidth(numberA, 0)) >> 1);
					Display2.font.drawString(Display2.g, mx, fy + cornerA.height + 4, numberA, 0, 8);
				}
				if(i==1){
					mx = lb.x + ((lb.width - (cornerC.width / 10 << 2)) >> 1);
					drawDigits(runsValue, mx, fy - 8);
					mx = lb.x + ((lb.width - Display2.font.stringWidth(Display2.text[181].getBytes(), 0)) >> 1);
					Display2.font.drawString(Display2.g, mx, fy + cornerA.height + 4 + 2, Display2.text[181].getBytes(), 0, 8);
				}
				if(i==2){
					Display2.g.drawRegion(cornerB, mx, fy, 0, 0, cornerB.width, cornerB.height, 0, 1);
					mx = lb.x + ((lb.width - Display2.font.stringWidth(numberB, 0)) >> 1);
					Display2.font.drawString(Display2.g, mx, fy + cornerA.height + 4, numberB, 0, 8);
				}
			}

			numberA = null;
			numberB = null;
		}

		Display2.drawSoftKeys(canvas.rowSlots[currentMenu].leftCommand, canvas.rowSlots[currentMenu].rightCommand, false, Display2.g);
	}

	public void drawDigits(int n, int x, int st){
		int h=3;
		int val = 0, rem = 0 , div = 0, power = 100;
		int drawDigits = cornerC.getWidth()/10;
		boolean draw = false;
		rem = n;
		// draws up to three digits, skipping leading zeros
		for(int i=0;i<h;i++)
		{
			val = rem/power;
			if(val!=0){
				draw = true;
			}
			if( draw ||  (i == h-1))
				{ Display2.g.drawRegion(cornerC, x+i*drawDigits, st, val*drawDigits, 0, drawDigits,cornerC.getWidth(), 0, 1); }
			rem %= power;
			power /= 10;
		}
	}

	public void updateResults(long currentTime)
	{
		game.ballTracker.clear();

		if (!altSound)
		{
			layoutGroup.select(Display2.cpuTeam + Display2.teamAnimOffset);
			layoutGroup.play(batterIndex);

			layoutGroup.select(Display2.playerTeam + Display2.teamAnimOffset);
			layoutGroup.play(0);
		}
		else
		{
			layoutGroup.select(Display2.cpuTeam + Display2.teamAnimOffset);
			layoutGroup.play(slotC);

			layoutGroup.select(Display2.playerTeam + Display2.teamAnimOffset);
			layoutGroup.play(fielderIndex);
		}

		game.batting.batsmanAnim.play(0);
		game.bowler.setState(0);
		if(layoutGroup.isFinished(fielderIndex))
		{
			if (hardMode)
				layoutGroup.play(keeperIndex);
			else
				layoutGroup.play(captainIndex);
		}

		Rect rh = null;
		rh = canvas.copyListBounds();
		rh.height += 15;
		canvas.drawAlt(currentMenu, currentTime, false);

		int width = 0, g=0 , alpha=0 , startY2=0;
		Rect cv = new Rect();
		int offset = 2;

		int y2 = -1, secondLabel = -1, currentIndex = -1;

		if(currentMenu == 15)
			{ y2 = 46; secondLabel = 47; }
		else if(currentMenu == 16)
			{
				if (hardMode)
					{ y2 = 48; secondLabel = 49; }
				else
					{ currentIndex = -2; }
			}

		if(currentIndex==-1)
		{
			int height=Display2.font.heightFor(ListMenu.bodyFontStyle);
			int rowY=rh.y+(height>>1);
			int rowX=rh.x;
			int quarterWidth= Display2.screenWidth>>2;
			cv.x = rh.x; cv.y = rowY; cv.width= ListMenu.rowImage.width-1; cv.height =  ListMenu.rowImage.height;
			Display2.g.fillRect(rh, -16755589, true);

			byte[] label;
			int mx, my;
			if(y2!=-1)
			{
				label = (Display2.text[y2]).getBytes();
				width = Display2.font.stringWidth(label, ListMenu.bodyFontStyle);
				mx = rh.x+(Display2.teamFlagA.width>>1)+((ListMenu.rowImage.width-width)>>1);
				if (canvas.getRowCursor(currentMenu) == 0)
				{
					Display2.g.drawRegion(ListMenu.selectionImage, rh.x, rowY, 0, 0, rh.width, ListMenu.selectionImage.height, 0, 1);
					Display2.setFontStyle(Display2.font, 8);
				}
				else
				{
					Display2.g.fillRect(cv, -16755589, true);
					Display2.setFontStyle(Display2.font, 4);
				}
				my = rowY + ((ListMenu.selectionImage.height - Display2.font.lineHeight()) >> 1);
				Display2.font.drawString(Display2.g, mx, my, label, 0, 8);
				label = null;
			}
			if(secondLabel!=-1)
			{
				label = (Display2.text[secondLabel]).getBytes();
				mx = rowX + (Display2.teamFlagA.width >> 1)+((ListMenu.rowImage.width-width)>>1);
				my = rh.y + (rh.height >> 1) + (height >> 1) - (offset << 2);
				cv.y = my;
				if (canvas.getRowCursor(currentMenu) == 1)
				{
					Display2.g.drawRegion(ListMenu.selectionImage, rowX, my, 0, 0, rh.width, ListMenu.selectionImage.height, 0, 1);
					Display2.setFontStyle(Display2.font, 8);
				}
				else
				{
					Display2.g.fillRect(cv, -16755589, true);
					Display2.setFontStyle(Display2.font, 4);
				}
				Display2.font.drawString(Display2.g, mx, my + ((ListMenu.selectionImage.height - Display2.font.lineHeight()) >> 1), label, 0, 8);
				label = null;
			}
			rh.width = Display2.teamFlagA.width * 2;
			Display2.g.fillRect(rh, -16755589, true);
			if(Display2.playerTeam==0)
			{
				Display2.g.drawRegion(Display2.teamFlagA, rh.x+(Display2.teamFlagA.width>>1), rh.y + ((rh.height - Display2.teamFlagA.height) >> 1), 0, 0, Display2.teamFlagA.width, Display2.teamFlagA.height, 0, 1);
			}
			else if(Display2.playerTeam==1)
			{
				Display2.g.drawRegion(Display2.teamFlagB, rh.x+(Display2.teamFlagB.width>>1), rh.y + ((rh.height - Display2.teamFlagB.height) >> 1), 0, 0, Display2.teamFlagB.width, Display2.teamFlagB.height, 0, 1);
			}
		}
	}


	public void drawMatchSummary(int team, String teamName)
	{
			String infoLabel = Display2.text[207+team];

			Display2.g.drawRegion(backdrop, 0, 0, 0, 0, backdrop.width, backdrop.height, 0, 0);
			int x = (Display2.screenWidth-ListMenu.headerImage.width)>>1;
			int width = ListMenu.headerImage.width;
			Display2.setFontStyle(Display2.font, 7);

			int y = 17 + (ListMenu.headerImage.height>>1);
			Display2.g.drawRegion(ListMenu.headerImage, (Display2.screenWidth-ListMenu.headerImage.width)>>1, y, 0, 0, ListMenu.headerImage.width, ListMenu.headerImage.height, 0, 1);
			int nameY = y+((ListMenu.titleImage.height-Display2.font.heightFor(ListMenu.titleFontStyle))>>1)-3;
			Display2.font.drawString(Display2.g,Display2.teamFlagA.width+x,nameY,teamName.getBytes(),0, 8);
			int imageWidth = Display2.teamFlagA.width;
			int imageHeight = Display2.teamFlagA.height;
			if(team==1)
			{
				imageWidth = Display2.teamFlagB.width;
				imageHeight = Display2.teamFlagB.height;
			}

			Rect r2 = new Rect();
			r2.x = 0 + x;
			r2.width = width;
			r2.y = y + ListMenu.headerImage.height + 1;
			r2.height = Display2.screenHeight - r2.y - 45;

			Rect cv2 = new Rect();
			cv2.x = r2.x;
			cv2.y = r2.y - 1;
			cv2.width = r2.width;
			cv2.height = Display2.font.heightFor(ListMenu.bodyFontStyle) + 2;

			Display2.setFontStyle(Display2.font, 10);
			Display2.g.fillRect(cv2, -16777216, true);
			Display2.g.drawLine(cv2.x, cv2.y+cv2.height, cv2.width, 1, -618212, false);

			int infoX = r2.x+imageWidth+1;
			clickCount = cv2.y+((cv2.height-Display2.font.heightFor(ListMenu.bodyFontStyle))>>1);
			Display2.font.drawString(Display2.g, infoX, clickCount, infoLabel.getBytes(), 0, 8);

			int flagY = y - ListMenu.headerImage.height;
			if(team==0)
			{
				Display2.g.drawRegion(Display2.teamFlagA, x, flagY, 0, 0, imageWidth, imageHeight, 0, 1);
			}
			else if(team==1)
			{
				Display2.g.drawRegion(Display2.teamFlagB, x, flagY, 0, 0, imageWidth, imageHeight, 0, 1);
			}

			Display2.setFontStyle(Display2.font, 4);

			Rect footer = new Rect();
			footer.x = 0 + x;
			footer.height = 2 * Display2.font.heightFor((byte) 0) + 4;
			footer.width = width;
			footer.y = r2.y + r2.height - 10;

			Rect listArea = new Rect();
			listArea.x = 0 + x;
			listArea.y = cv2.y + cv2.height + 1;
			listArea.width = r2.width;
			listArea.height = footer.y - footer.height;

			Display2.g.fillRect(listArea, -16766654, true);
			Display2.g.fillRect(footer, -16777216, true);

			String overs;
			if (game.batting.getBalls() > 0)
			{
				overs = new StringBuffer("OVERS: ").append(game.batting.getOvers()).append(".").append(game.batting.getBalls()).toString();
			}
			else
			{
				overs = new StringBuffer("OVERS: ").append(game.batting.getOvers()).toString();
			}
			Display2.font.drawString(Display2.g, (imageWidth>>1)+x, footer.y+2, overs.getBytes(), 0, 8);

			int extrasY = footer.y + 4 + Display2.font.heightFor(ListMenu.bodyFontStyle);
			String extras = new StringBuffer("EXTRAS: ").append(board.battingCard.extras).toString();
			Display2.font.drawString(Display2.g, (imageWidth>>1)+x, extrasY, extras.getBytes(), 0, 8);

			String totalPrefix = "TOTAL: ";
			String total;
			if ((game.batting.flags & 0x1000) != 4096)
			{
				total = new StringBuffer(String.valueOf(totalPrefix)).append(game.batting.getRuns()).toString();
			}
			else
			{
				total = new StringBuffer(String.valueOf(totalPrefix)).append(game.batting.getInningsRuns((Scorecard.inningsCount >> 1) - 1)).toString();
				if (Display2.tournamentType == 0 && Display2.matchMode == 1 && game.batting.inningsNumber <= 1)
				{
					total = new StringBuffer("TOTAL: ").append(game.batting.getRuns() + game.batting.getOtherRuns()).toString();
				}
			}
			if (game.batting.getWickets() != 10)
			{
				total = new StringBuffer(String.valueOf(total)).append("/").append(game.batting.getWickets()).toString();
			}
			int totalY = footer.y + ((footer.height - Display2.font.heightFor(ListMenu.bodyFontStyle)) >> 1);
			int totalWidth = Display2.font.stringWidth(total.getBytes(), Display2.font.getStyle());
			Display2.font.drawString(Display2.g, x + ListMenu.headerImage.width - totalWidth - (imageWidth>>1), totalY, total.getBytes(), 0, 8);

			if(!game.batting.hasFlag(2048) && !game.batting.hasFlag(4096))
			{
				Display2.drawSoftKeys(-1, 6, false, Display2.g);
			}
			else
			{
				Display2.drawSoftKeys(2, -1, false, Display2.g);
			}

			int nRowsToShow=11;
			if(currentMenu==4)
			{
				nRowsToShow = board.battingCard.batsmen;
			}

			listHeight = footer.y - cv2.y - cv2.height;
			visibleRows = listHeight / (ListMenu.selectionImage.height + 2);
			if (visibleRows > nRowsToShow)
				visibleRows = nRowsToShow;
			listTop = cv2.y + cv2.height + 2;

			byte[] scrollUp = new byte[2]; scrollUp[0] = 32; scrollUp[1] = -79;
			byte[] scrollDown = new byte[2]; scrollDown[0] = -78; scrollDown[1] = 32;
			Display2.setFontStyle(Display2.font, 4);

			// scroll indicators for the batting list
			if(getPageVal + visibleRows < nRowsToShow)
			{
				Display2.font.drawString(Display2.g, marginTop-15, Display2.screenHeight-(ListMenu.selectionImage.height*5)+4+18, scrollDown, 0, 32);
			}
			if(getPageVal > 0)
				{ Display2.font.drawString(Display2.g, -marginTop+20, Display2.screenHeight-(ListMenu.selectionImage.height*5)+4+18, scrollUp, 0, 32); }
	}


}
