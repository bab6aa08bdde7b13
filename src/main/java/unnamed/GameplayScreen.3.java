package unnamed;

public class GameplayScreen
  extends BaseScreen
{
  Game cTXT;
  short keyList = -1;
  short keyListIndex = -1;
  static GameData data;
  public static GameEngine game;
  byte[] cWICKET;
  Rect box;
  long cBULLET;
  boolean bowlingChange;
  boolean tickerDone;
  int listTop;
  int headerTop = 0;
  int textLeft = 10;
  int rowCount;
  int firstRow;
  public int hballing = 0;
  int tickerX = 0;
  int wicketl = 0;
  public static boolean compactMode = false;
  
  public void draw_rows()
  {
    int rowHeight = 15;
    String title = Game.texts[31];
    drawMatchSummary(game.io.battingSide, title);
    int left = 2 + (Game.screenWidth - ListMenu.texNormal.width >> 2);
    int width = ListMenu.texNormal.width;
    int padding = 2;
    int rowStep = 17;
    Game.setFont(Game.font, ListMenu.fontC, -1);
    int ballsWidth = Game.font.stringWidth("(444)".getBytes(), ListMenu.fontC) - 6;
    int ballsX = Game.screenWidth - ballsWidth - 12;
    int runsX = Game.screenWidth - ballsX + 2;
    int outX = (Game.screenWidth >> 1) - (Game.font.stringWidth("NOT OUT   444 (444)".getBytes(), ListMenu.fontC) >> 3);
    for (int row = this.firstRow; row < this.firstRow + this.rowCount; row++)
    {
      int index = row;
      int rowY = this.listTop + (row - this.firstRow) * 17;
      int textY = 2 + rowY + (15 - Game.font.fontHeight(ListMenu.fontC) >> 1) - 1;
      byte[] nameBytes = Game.teamData.teams[this.cTXT.teamIndex(2, game.state)].players[data.db.batsmen[index].playerIndex].name;
      byte[] ballsBytes = new StringBuffer("[").append(data.db.batsmen[index].balls).append("]").toString().getBytes();
      byte[] runsBytes = new StringBuffer(String.valueOf(data.db.batsmen[index].runs)).toString().getBytes();
      byte[] outBytes = Game.texts[data.db.batsmen[index].outType].getBytes();
      byte[] notOutBytes = Game.texts[142].getBytes();
      Rect localRect1 = new Rect();
      localRect1.set(left, rowY, width, 15);
      if ((index != data.db.striker) && (index != data.db.nonStriker)) {
        Game.graphics.fillRect(localRect1, -16755589, true);
      } else if (data.db.batsmen[index].outType == 142) {
        Game.graphics.fillRect(localRect1, -5210879, true);
      } else {
        Game.graphics.fillRect(localRect1, -16755589, true);
      }
      String finalString2 = Game.toText(nameBytes);
      if (this.textLeft + Game.font.stringWidth(nameBytes, ListMenu.fontC) - outX + (ballsWidth >> 1) > 0)
      {
        if (index == data.db.striker) {
          finalString2 = truncateText(finalString2, outX - (ballsWidth >> 1), true);
        } else {
          finalString2 = truncateText(finalString2, outX - (ballsWidth >> 1), false);
        }
      }
      if ((index == data.db.striker) && (data.db.batsmen[index].outType == 142)) {
        finalString2 = new StringBuffer(String.valueOf(finalString2)).append("*").toString();
      }
      Game.setColor(Game.font, -1);
      Game.font.drawText(Game.graphics, this.textLeft, textY, finalString2.getBytes(), 0, 8);
      if ((data.db.batsmen[index].outType != 142) || (index == data.db.striker) || (index == data.db.nonStriker))
      {
        Game.setColor(Game.font, -618212);
        Game.font.drawText(Game.graphics, ballsX, textY, ballsBytes, 0, 8);
        Game.font.drawText(Game.graphics, -runsX, textY, runsBytes, 0, 16);
        if (data.db.batsmen[index].outType != 142)
        {
          Game.setColor(Game.font, -1);
          Game.font.drawText(Game.graphics, outX, textY, outBytes, 0, 8);
        }
        else
        {
          Game.setColor(Game.font, -1);
          Game.font.drawText(Game.graphics, outX, textY, notOutBytes, 0, 8);
        }
      }
    }
  }
  
  String truncateText(String text, int maxWidth, boolean marked)
  {
    String str1 = "";
    // characters cut off to leave room, one more when a "*" follows
    int trim = 2;
    if (marked) {
      trim++;
    }
    for (int i = 0; i < text.length(); i++) {
      if (i > 0)
      {
        str1 = text.substring(0, i);
        if (this.textLeft + Game.font.stringWidth(str1.getBytes(), ListMenu.fontC) >= maxWidth - 1)
        {
          str1 = str1.substring(0, Math.max(0, i - trim));
          return str1;
        }
      }
    }
    return str1;
  }
  
  public void draw_rows2()
  {
    int rowHeight = 15;
    String title = Game.texts[32];
    drawMatchSummary(game.io.battingSide, title);
    int left = 2 + (Game.screenWidth - ListMenu.texNormal.width >> 2);
    int width = ListMenu.texNormal.width;
    int padding = 2;
    int rowStep = 17;
    Game.setFont(Game.font, ListMenu.fontC, -1);
    int wideWidth = Game.font.stringWidth("(444)".getBytes(), ListMenu.fontC);
    int narrowWidth = Game.font.stringWidth("(4's)".getBytes(), ListMenu.fontC);
    int margin = 2;
    int sixesX = 15;
    int foursX = 15 + narrowWidth + 2;
    int ballsX = foursX + narrowWidth + 2;
    int runsX = ballsX + wideWidth + 2;
    int headerPadding = 2;
    int headerY = this.headerTop + 2;
    Game.font.drawText(Game.graphics, -ballsX, headerY, "B'S".getBytes(), 0, 16);
    Game.font.drawText(Game.graphics, -runsX, headerY, "R'S".getBytes(), 0, 16);
    Game.font.drawText(Game.graphics, -foursX, headerY, "4'S".getBytes(), 0, 16);
    Game.font.drawText(Game.graphics, -15, headerY, "6'S".getBytes(), 0, 16);
    for (int row = this.firstRow; row < this.firstRow + this.rowCount; row++)
    {
      int index = row;
      int rowY = this.listTop + (row - this.firstRow) * 17;
      int textY = 2 + rowY + (15 - Game.font.fontHeight(ListMenu.fontC) >> 1) - 1;
      byte[] nameBytes = Game.teamData.teams[this.cTXT.teamIndex(2, game.state)].players[data.db.batsmen[index].playerIndex].name;
      byte[] ballsBytes = new StringBuffer(String.valueOf(data.db.batsmen[index].balls)).toString().getBytes();
      byte[] runsBytes = new StringBuffer(String.valueOf(data.db.batsmen[index].runs)).toString().getBytes();
      byte[] foursBytes = new StringBuffer(String.valueOf(data.db.batsmen[index].fours)).toString().getBytes();
      byte[] sixesBytes = new StringBuffer(String.valueOf(data.db.batsmen[index].sixes)).toString().getBytes();
      Rect localRect1 = new Rect();
      localRect1.set(0 + left, rowY, width, 15);
      if ((index != data.db.striker) && (index != data.db.nonStriker)) {
        Game.graphics.fillRect(localRect1, -16755589, true);
      } else if (data.db.batsmen[index].outType == 142) {
        Game.graphics.fillRect(localRect1, -5210879, true);
      } else {
        Game.graphics.fillRect(localRect1, -16755589, true);
      }
      String finalString2 = Game.toText(nameBytes);
      Game.font.stringWidth(nameBytes, ListMenu.fontC);
      if ((index == data.db.striker) && (data.db.batsmen[index].outType == 142)) {
        finalString2 = new StringBuffer(String.valueOf(finalString2)).append("*").toString();
      }
      Game.font.drawText(Game.graphics, this.textLeft, textY, finalString2.getBytes(), 0, 8);
      if ((data.db.batsmen[index].outType != 142) || (index == data.db.striker) || (index == data.db.nonStriker))
      {
        Game.font.drawText(Game.graphics, -ballsX, textY, ballsBytes, 0, 16);
        Game.font.drawText(Game.graphics, -runsX, textY, runsBytes, 0, 16);
        Game.font.drawText(Game.graphics, -foursX, textY, foursBytes, 0, 16);
        Game.font.drawText(Game.graphics, -15, textY, sixesBytes, 0, 16);
      }
    }
  }
  
  // bowlers who have bowled, or the current bowler, come first
  int[] orderRows(int[] rows)
  {
    int count = 0;
    for (int i = this.firstRow; i < this.firstRow + this.rowCount; i++)
    {
      int j = i;
      if (data.db.bowlers[j].ballsBowled + data.db.bowlers[j].wides + data.db.bowlers[j].noBalls > 0) {
        rows[(count++)] = j;
      } else if (j == GameEngine.innings.currentBowler) {
        rows[(count++)] = j;
      }
    }
    for (int i = this.firstRow; i < this.firstRow + this.rowCount; i++)
    {
      int j = i;
      if ((data.db.bowlers[j].ballsBowled + data.db.bowlers[j].wides + data.db.bowlers[j].noBalls <= 0) && (j != GameEngine.innings.currentBowler)) {
        rows[(count++)] = j;
      }
    }
    return rows;
  }
  
  public void drawBowlingRows()
  {
    int rowHeight = 19;
    String title = Game.texts[33];
    drawMatchSummary(game.io.bowlingSide, title);
    int left = 2 + (Game.screenWidth - ListMenu.texNormal.width >> 2);
    int width = ListMenu.texNormal.width;
    int padding = 2;
    int rowStep = 21;
    Game.setFont(Game.font, ListMenu.fontC, -1);
    int headerPadding = 2;
    int headerY = this.headerTop + 2;
    int wideWidth = Game.font.stringWidth("(444)".getBytes(), ListMenu.fontC);
    int narrowWidth = Game.font.stringWidth("(44)".getBytes(), ListMenu.fontC);
    int margin = 2;
    int wicketsX = 20;
    int runsX = 20 + narrowWidth + 2;
    int oversX = runsX + wideWidth + 2;
    Game.font.drawText(Game.graphics, -oversX, headerY, "O".getBytes(), 0, 16);
    Game.font.drawText(Game.graphics, -runsX, headerY, "R".getBytes(), 0, 16);
    Game.font.drawText(Game.graphics, -20, headerY, "W".getBytes(), 0, 16);
    int top = this.listTop;
    int[] arrayOfInt = orderRows(new int[this.rowCount]);
    for (int row = this.firstRow; row < this.firstRow + this.rowCount; row++)
    {
      int index = arrayOfInt[(row - this.firstRow)];
      int rowY = this.listTop + (row - this.firstRow) * 21;
      int textY = 2 + rowY + (19 - Game.font.fontHeight(ListMenu.fontC) >> 1) - 1;
      int highlight = 0;
      String note = "";
      int balls = data.db.bowlers[index].ballsBowled % game.io.ballsPerOver;
      int overs = data.db.bowlers[index].ballsBowled / game.io.ballsPerOver;
      String oversText;
      if (balls > 0) {
        oversText = new StringBuffer(String.valueOf(overs)).append(".").append(balls).toString();
      } else {
        oversText = new StringBuffer(String.valueOf(overs)).toString();
      }
      if (index == GameEngine.innings.currentBowler) {
        highlight = 1;
      }
      if ((game.io.hasFlag(2048)) || (game.io.hasFlag(4096))) {
        highlight = 0;
      }
      byte[] nameBytes = Game.teamData.teams[this.cTXT.teamIndex(1, game.state)].players[data.db.bowlers[index].playerIndex].name;
      byte[] arrayOfByte2 = oversText.getBytes();
      byte[] arrayOfByte3 = new StringBuffer(String.valueOf(data.db.bowlers[index].runsConceded)).toString().getBytes();
      byte[] arrayOfByte4 = new StringBuffer(String.valueOf(data.db.bowlers[index].wickets)).toString().getBytes();
      Rect localRect1 = new Rect();
      localRect1.set(0 + left, rowY, width, 19);
      if (highlight != 0) {
        Game.graphics.fillRect(localRect1, -5210879, true);
      } else {
        Game.graphics.fillRect(localRect1, -16755589, true);
      }
      String finalString2 = Game.toText(nameBytes);
      Game.font.drawText(Game.graphics, this.textLeft, textY, finalString2.getBytes(), 0, 8);
      if ((data.db.bowlers[index].ballsBowled + data.db.bowlers[index].wides + data.db.bowlers[index].noBalls > 0) || (highlight != 0))
      {
        Game.font.drawText(Game.graphics, -oversX, textY, arrayOfByte2, 0, 16);
        Game.font.drawText(Game.graphics, -runsX, textY, arrayOfByte3, 0, 16);
        Game.font.drawText(Game.graphics, -20, textY, arrayOfByte4, 0, 16);
      }
    }
  }
  
  public void reset2()
  {
    if (this.cWICKET != null) {
      this.cWICKET = null;
    }
    this.box.reset();
    this.bowlingChange = false;
    this.tickerDone = false;
    this.cBULLET = 0L;
  }
  
  public byte[] cWICKED()
  {
    String blank = "";
    String finalString2 = "";
    String finalString = "";
    String finalString3 = "";
    String finalString4 = "";
    int j = 4;
    int i = 4;
    String finalString6 = "     ";
    if (game.io.hasFlag(1024)) {
      switch (game.io.overNumber())
      {
      case 1: 
      case 21: 
      case 31: 
      case 41: 
      case 51: 
      case 61: 
      case 71: 
      case 81: 
      case 91: 
        finalString2 = Game.texts[168];
        break;
      case 2: 
      case 22: 
      case 32: 
      case 42: 
      case 52: 
      case 62: 
      case 72: 
      case 82: 
      case 92: 
        finalString2 = Game.texts[169];
        break;
      case 3: 
      case 23: 
      case 33: 
      case 43: 
      case 53: 
      case 63: 
      case 73: 
      case 83: 
      case 93: 
        finalString2 = Game.texts[170];
        break;
      default: 
        finalString2 = Game.texts[171];
      }
    }
    if ((Game.gameMode == 0) && (Game.subMode == 1))
    {
      this.hballing = (Game.matchProgress / Game.progressStep);
      if (game.io.hasFlag(262144)) {
        switch (this.hballing)
        {
        case 1: 
          finalString3 = new StringBuffer("1").append(Game.texts[168]).toString();
          break;
        case 2: 
          finalString3 = new StringBuffer("2").append(Game.texts[169]).toString();
          break;
        case 3: 
          finalString3 = new StringBuffer("3").append(Game.texts[170]).toString();
          break;
        case 4: 
          finalString3 = new StringBuffer("4").append(Game.texts[171]).toString();
          break;
        case 5: 
          finalString3 = new StringBuffer("5").append(Game.texts[171]).toString();
        }
      }
      if (game.state == 1) {
        if (game.io.inningsOf(game.io.homeTeam) == 1) {
          finalString = new StringBuffer().append(game.io.inningsOf(game.io.homeTeam)).append(Game.texts[168]).append(" ").toString();
        } else {
          finalString = new StringBuffer("2").append(Game.texts[169]).append(" ").toString();
        }
      } else if (game.state == 0) {
        if (game.io.inningsOf(game.io.awayTeam) == 1) {
          finalString = new StringBuffer().append(game.io.inningsOf(game.io.awayTeam)).append(Game.texts[168]).append(" ").toString();
        } else {
          finalString = new StringBuffer("2").append(Game.texts[169]).append(" ").toString();
        }
      }
    }
    String finalString5;
    if (game.io.hasFlag(4096))
    {
      int wicketsLeft = 10 - game.io.wicketsDown();
      int runMargin = game.io.targetRuns() - game.io.scoredRuns();
      finalString5 = new StringBuffer("\f").append('\u0004').append("=").append(finalString6).append(Game.texts[154]).toString();
      String sPoints = " Runs";
      String wPoints = " Wickets";
      if (wicketsLeft == 1) {
        wPoints = " Wicket";
      }
      if (runMargin == 1) {
        sPoints = " Run";
      }
      if (game.io.hasResult((short)4))
      {
        if (game.getState() == 0) {
          finalString4 = new StringBuffer("by \f").append('\u0004').append("=").append(runMargin).append(sPoints).toString();
        } else if (game.getState() == 1) {
          finalString4 = new StringBuffer("by \f").append('\u0004').append("=").append(wicketsLeft).append(wPoints).toString();
        }
        finalString5 = new StringBuffer(String.valueOf(finalString5)).append("\f").append('\u0004').append("=").append('\n').append(finalString6).append(Game.texts[221 + Game.teamB]).append("\f").append('\u0004').append("=").append(" Won ").append(finalString4).toString();
        String tail = "";
      }
      else if (game.io.hasResult((short)2))
      {
        if (game.getState() == 1) {
          finalString4 = new StringBuffer("by \f").append('\u0004').append("=").append(runMargin).append(sPoints).toString();
        } else if (game.getState() == 0) {
          finalString4 = new StringBuffer("by \f").append('\u0004').append("=").append(wicketsLeft).append(wPoints).toString();
        }
        finalString5 = new StringBuffer(String.valueOf(finalString5)).append("\f").append('\u0004').append("=").append('\n').append(finalString6).append(Game.texts[221 + Game.teamA]).append("\f").append('\u0004').append("=").append(" Won ").append(finalString4).toString();
        String tail = "";
      }
      else if (game.io.hasResult((short)1))
      {
        if ((Game.gameMode == 0) && (Game.subMode == 1)) {
          finalString5 = new StringBuffer("\f").append('\u0004').append("=").append(finalString6).append("Match Draw").toString();
        } else {
          finalString5 = new StringBuffer("\f").append('\u0004').append("=").append(finalString6).append(Game.texts[158]).toString();
        }
      }
    }
    else if (game.io.hasFlag(2048))
    {
      finalString4 = new StringBuffer("/").append(game.io.wicketsDown()).toString();
      if (game.io.wicketsDown() == 10) {
        finalString4 = "";
      }
      if ((Game.gameMode == 0) && (Game.subMode == 1)) {
        finalString5 = new StringBuffer("\f").append('\u0004').append("=").append(finalString6).append(finalString).append(Game.texts[153]).toString();
      } else {
        finalString5 = new StringBuffer("\f").append('\u0004').append("=").append(finalString6).append(Game.texts[153]).toString();
      }
      finalString5 = new StringBuffer(String.valueOf(finalString5)).append("\f").append('\u0004').append("=").append('\n').append(finalString6).append(Game.texts[221 + game.io.battingSide]).append("\f").append('\u0004').append("=").append(" ").append(game.io.totalRuns()).append(finalString4).toString();
    }
    else if (game.io.hasFlag(262144))
    {
      finalString4 = new StringBuffer(" / ").append(game.io.wicketsDown()).toString();
      if (game.io.wicketsDown() == 10) {
        finalString4 = "";
      }
      finalString5 = new StringBuffer("\f").append('\u0004').append("=").append(finalString6).append(Game.texts[162]).append(" ").toString();
      finalString5 = new StringBuffer(String.valueOf(finalString5)).append(finalString3).append(" ").append(Game.texts[279]).toString();
      finalString5 = new StringBuffer(String.valueOf(finalString5)).append("\f").append('\u0004').append("=").append('\n').append(finalString6).append(Game.texts[221 + game.io.battingSide]).append("\f").append('\u0004').append("=").append(" ").append(Game.texts[164]).append(" ").append(game.io.totalRuns()).append(finalString4).toString();
    }
    else if (game.io.hasFlag(1024))
    {
      finalString4 = new StringBuffer("/").append(game.io.wicketsDown()).toString();
      if (game.io.wicketsDown() == 10) {
        finalString4 = "";
      }
      finalString5 = new StringBuffer("\f").append('\u0004').append("=").append(finalString6).append(Game.texts[162]).append(" ").toString();
      finalString5 = new StringBuffer(String.valueOf(finalString5)).append(game.io.overNumber()).append(finalString2).append(" ").append(Game.texts[163]).toString();
      finalString5 = new StringBuffer(String.valueOf(finalString5)).append("\f").append('\u0004').append("=").append('\n').append(finalString6).append(Game.texts[221 + game.io.battingSide]).append("\f").append('\u0004').append("=").append(" ").append(Game.texts[164]).append(" ").append(game.io.totalRuns()).append(finalString4).toString();
    }
    else
    {
      return null;
    }
    finalString4 = null;
    finalString3 = null;
    return finalString5.getBytes();
  }
  
  public void prepare(boolean first)
  {
    reset2();
    game.statusText = "";
    this.bowlingChange = first;
    int byteCount = 0;
    byte[] newString = cWICKED();
    if ((Game.gameMode == 2) && (Game.subMode == 1))
    {
      if (compactMode) {
        newString = new StringBuffer(String.valueOf(Game.texts[221 + Game.teamA])).append(Game.texts[138]).toString().getBytes();
      }
    }
    if (newString != null)
    {
      Game.textBuffer.reset();
      byteCount += newString.length + 1;
    }
    if (byteCount > 0)
    {
      this.tickerX = Game.screenWidth;
      this.wicketl = this.tickerX;
      this.cWICKET = new byte[byteCount];
      int index = 0;
      Game.prepareBuffer(this.cWICKET);
      if (newString != null)
      {
        this.cTXT.writeText(this.cWICKET, newString, index);
        newString = null;
      }
      if ((game.io.hasFlag(1024)) || (game.io.hasFlag(2048)) || (game.io.hasFlag(4096))) {
        this.keyList = 2;
      } else {
        this.keyList = 7;
      }
      this.keyListIndex = -1;
      layoutPage();
    }
  }
  
  public void layoutPage()
  {
    if ((this.cWICKET == null) || (this.cWICKET.length == 0)) {
      return;
    }
    int i = 0;
    int j = 0;
    int k = 0;
    Game.setStyle(Game.font, Game.tickerFont);
    Game.setStyle(Game.font, 4);
    int len = ByteChecksum.textLength(this.cWICKET);
    int font_h = Game.font.lineHeight();
    int width = Game.font.measure(this.cWICKET, 0, len);
    this.box.x = 0;
    this.box.width = Game.screenWidth;
    this.box.height = (font_h + width);
    this.box.y = (Game.screenHeight - this.box.height >> 1);
  }
  
  public void drawPage()
  {
    if ((this.cWICKET == null) || (this.cWICKET.length == 0)) {
      return;
    }
    Rect localRect = new Rect();
    int offset = 5;
    
    game.setTickerActive(true);
    Game.setClip(Game.font, this.box);
    Game.setStyle(Game.font, 4);
    Game.graphics.fillRect(this.box, -16755589, true);
    localRect.set(this.box.x, this.box.y - 10, this.box.width, 10);
    Game.graphics.fillRect(localRect, -16755589, true);
    localRect.set(this.box.x, this.box.y + this.box.height, this.box.width, 10);
    Game.graphics.fillRect(localRect, -16755589, true);
    Game.setStyle(Game.font, 4);
    
    // the text scrolls in first, then the bars below and above grow
    int right = Game.screenWidth + Game.screenWidth / 2 >> 1;
    if (this.tickerX > right) {
      this.tickerX -= right;
    } else if (this.wicketl > Game.screenWidth >> 3) {
      this.wicketl -= Game.screenWidth >> 3;
    }
    Game.font.drawText(Game.graphics, this.tickerX, 0, this.cWICKET, 0, 66);
    if (!game.io.hasResult((short)1))
    {
      int indicator = game.io.battingSide;
      if (game.io.hasFlag(4096))
      {
        if (game.io.hasResult((short)2)) {
          indicator = Game.teamA;
        } else if (game.io.hasResult((short)4)) {
          indicator = Game.teamB;
        }
      }
      if (indicator == 0) {
        Game.graphics.drawRegion(Game.sideIcon0, this.tickerX - (Game.sideIcon0.width >> 2), this.box.y + (this.box.height - Game.sideIcon0.height >> 1), 0, 0, Game.sideIcon0.getWidth(), Game.sideIcon0.getHeight(), 0, 1);
      } else if (indicator == 1) {
        Game.graphics.drawRegion(Game.sideIcon1, this.tickerX - (Game.sideIcon1.width >> 2), this.box.y + (this.box.height - Game.sideIcon1.height >> 1), 0, 0, Game.sideIcon1.getWidth(), Game.sideIcon1.getHeight(), 0, 1);
      }
    }
    localRect.set(this.box.x, this.box.y - 2, Game.screenWidth - this.wicketl, 2);
    Game.graphics.fillRect(localRect, -618212, true);
    localRect.set(this.wicketl, this.box.y + this.box.height, Game.screenWidth - this.wicketl, 2);
    Game.graphics.fillRect(localRect, -618212, true);
    localRect = null;
  }
}
