/*
 * Lays out and draws a scrollable menu of text entries. Per-row state (cursor, count, titles, soft
 * keys, next and back menus) lives in rowSlots, indexed by menu number, and per-entry state
 * (string id or custom text, width, position, nextMenu) lives in one itemSlots array that all rows
 * share. allocate must run first: it builds the slots, the bounds rectangles and the 20-entry
 * window arrays, and loads the static textures that every instance shares. A caller fills a row
 * with setRow or setItemTexts, sizes the list area with setTextBox, setTextBounds, layoutList or
 * layoutTopList (each ends in layoutItems), places entries with setRowItems, and moves the cursor
 * with moveUp/moveDown or moveLeft/moveRight depending on layoutMode. draw and drawAlt then render
 * each frame from visibleIndices and itemPositions, advancing the slide-in, blink and arrow timers
 * by the milliseconds they are given.
 */
package unnamed;

public class ListMenu {

    /**
     * Entry slots shared by every row; setRow refills them from the string table. An id of -1 ends
     * the list for the draw loops and getItemIds, and an id of -2 means the slot's own text is
     * drawn instead of a string-table entry.
     */
    public ItemSlot[] itemSlots;
    /**
     * One slot per menu number, from 0 to rowCount - 1, holding that row's cursor, entry count,
     * title and subtitle ids, soft keys and next/back menus.
     */
    public RowSlot[] rowSlots;
    /**
     * Size of the scroll window. allocate sizes visibleIndices and itemPositions to 20, so
     * setVisibleCount refuses anything larger.
     */
    public int visibleCount;
    /**
     * Maps display position i to an item index. A -1 marks an unused position, and the draw loops
     * stop at the first one.
     */
    public int[] visibleIndices;
    /**
     * Screen position for each display position, not for each item; clearItems sets every entry to
     * (-1, -1), and the draw methods skip the row background when y is -1.
     */
    public Point[] itemPositions;
    /**
     * Rectangle of the list rows themselves. reset copies the screen rectangle into it, and each
     * layout method recomputes it before layoutItems derives contentBounds from it.
     */
    public Rect listBounds = null;
    /**
     * Panel that holds the list plus the title band above it; draw moves its x each frame during
     * the slide-in.
     */
    public Rect contentBounds;
    public Point titlePosition;
    public Point scrollPosition;
    /**
     * Static, so every instance shares it. setRowItems sets its start and draw moves it toward its
     * target.
     */
    public static int titleTextX = 0;
    /**
     * Distance from contentBounds.x to the first item's text x, saved by setRowItems so draw can
     * rebuild itemPositions[0].x after contentBounds.x moves.
     */
    int labelOffsetX = 0;
    /**
     * The textures are static and shared by all instances: loadImages creates only the missing
     * ones, and releaseImages or destroy on any instance clears them for every instance.
     */
    public static Image texBackground = null;
    public static Image texArrowLeft = null;
    public static Image texArrowRight = null;
    public static Image texTitle = null;
    public static Image texSelected = null;
    public static Image texSelectedAlt = null;
    public static Image texHeader = null;
    public static Image texHighlight = null;
    public static Image texHighlightAlt = null;
    public static Image texLevelMarks = null;
    public static Image texPassedAlt = null;
    public static Image texCaptain = null;
    public static Image texKeeper = null;
    public static Image texSoundOn = null;
    public static Image texSoundOff = null;
    /**
     * Milliseconds accumulated while blinkSelected is set; the draw methods wrap it back to 0 once
     * it reaches 1000.
     */
    public long blinkTime;
    /**
     * Milliseconds for the arrow drawn in place of item id 64; it switches glyph after 500 and
     * wraps after 1000.
     */
    public long arrowTime;
    /**
     * 0 stacks entries vertically and answers moveUp/moveDown; 1 lays them out in a horizontal row
     * and answers moveLeft/moveRight.
     */
    public int layoutMode;
    public int colorA;
    public int colorB;
    public int colorC;
    public int colorE;
    public int colorBlack;
    public int colorG;
    public int scrollIndex;
    /**
     * Lower bound for listBounds.height in every layout method except layoutTopList.
     */
    public int scrollTop;
    public int itemCount;
    public int rowCount;
    /**
     * Number of entries the draw loops may show. setRowItems sets it, and clearItems and reset set
     * it back to 0.
     */
    public int visibleItems;
    /**
     * Signed pixels per frame for drawScrollingBackground; its sign is the direction of travel,
     * and -1 is the value every reset path stores.
     */
    int scrollSpeed;
    /**
     * Space kept below the list. The layout methods set it and use it to anchor listBounds to the
     * bottom of the screen.
     */
    int bottomMargin;
    /**
     * Font styles are static, so setFonts, the constructor and allocate change them for every
     * instance.
     */
    public static byte titleFontStyle;
    public static byte itemFontStyle;
    public static byte bodyFontStyle;
    /**
     * When set, the selected entry's text is hidden for half of each second; see the draw loops.
     */
    boolean blinkSelected;
    /**
     * Set by layoutItems from the selected texture's width.
     */
    int arrowOffset = 0;
    /**
     * Pixels the slide-in advances on the next frame; draw adds 10 after each step and restores 30
     * when the slide ends.
     */
    public int scrollStep = 30;
    /**
     * While true, draw slides contentBounds and the title in from the left; draw clears it once
     * the target x is reached.
     */
    public boolean scrolling = false;

    /**
     * Sets only default values. Arrays, rectangles and textures stay null until allocate, so
     * layout and draw calls need allocate first.
     */
    public ListMenu() {
        this.itemSlots = null;
        this.rowSlots = null;
        this.visibleIndices = null;
        this.itemPositions = null;
        this.contentBounds = null;
        this.listBounds = null;
        this.titlePosition = null;
        this.scrollPosition = null;
        // These fields are static, so constructing any instance also drops the textures held for
        // every existing instance.
        this.texBackground = null;
        this.texTitle = null;
        this.texSelected = null;
        this.texSelectedAlt = null;
        this.texHeader = null;
        this.texHighlight = null;
        this.texHighlightAlt = null;
        this.texLevelMarks = null;
        this.texPassedAlt = null;
        this.texCaptain = null;
        this.texKeeper = null;
        this.texArrowLeft = null;
        this.texArrowRight = null;
        this.titleFontStyle = 1;
        this.itemFontStyle = 0;
        this.bodyFontStyle = 0;
        this.layoutMode = 0;
        this.colorA = -2241903;
        this.colorB = -1;
        this.colorC = -1709845;
        this.colorE = -1;
        this.colorBlack = -16777216;
        this.colorG = -618212;
        this.bottomMargin = 0;
        this.blinkTime = 0L;
        this.scrollTop = 0;
        this.scrollIndex = 0;
        this.scrollSpeed = -1;
        this.visibleCount = 20;
        this.blinkSelected = false;
        // Every reference reset guards is still null here, so this call only clears the blink
        // timer, visibleItems and scrollSpeed.
        reset();
        labelOffsetX = 0;
        scrolling = false;
    }

    /**
     * Needs scrollPosition, which exists only between allocate and destroy.
     */
    public void stopScroll() {
        scrollSpeed = -1;
        this.scrollPosition.reset();
    }

    public void setScroll(int x, int y) {
        scrollSpeed = -1;
        this.scrollPosition.set(x, y);
    }

    /**
     * Stores the speed negated, so a speed of 3 becomes -3, and 0 or a negative value becomes -1.
     * drawScrollingBackground adds it to scrollPosition.x and flips its sign at either end of the
     * travel.
     */
    public void setScrollSpeed(int speed) {

        if (speed <= 0) {
            speed = 1;
        }
        this.scrollSpeed = -speed;
    }

    /**
     * Accepts only 0 and 1; any other value leaves the current mode in place.
     */
    public void setLayoutMode(int mode) {

        if (mode < 2 && mode >= 0) {
            this.layoutMode = mode;
        }
    }

    /**
     * The styles are static, so this affects every instance until allocate puts back 1, 0, 0.
     */
    public void setFonts(byte newTitleFontStyle, byte newItemFontStyle, byte newBodyFontStyle) {

        this.titleFontStyle = newTitleFontStyle;
        this.itemFontStyle = newItemFontStyle;
        this.bodyFontStyle = newBodyFontStyle;
    }

    public void setColors(int newColorA, int newColorB, int newColorC, int newColorE, int newColorBlack, int newColorG) {

        this.colorA = newColorA;
        this.colorB = newColorB;
        this.colorC = newColorC;
        this.colorE = newColorE;
        this.colorBlack = newColorBlack;
        this.colorG = newColorG;
    }

    /**
     * Rebuilds the whole menu for newItemCount entry slots and newRowCount rows. It destroys the
     * previous state, including the shared textures, restores default fonts, colours and scroll
     * state, allocates the 20-entry window arrays, then reloads the textures and resets every
     * slot.
     */
    public void allocate(int newItemCount, int newRowCount) {
        // A zero count returns before destroy, so the previous allocation and state stay intact.
        if (newItemCount == 0 || newRowCount == 0) {
            return;
        }
        // destroy also calls releaseImages, which is why loadImages runs again at the end.
        destroy();

        this.blinkSelected = false;
        this.scrollTop = 0;
        this.scrollIndex = 0;
        this.scrollSpeed = -1;
        this.titleFontStyle = 1;
        this.itemFontStyle = 0;
        this.bodyFontStyle = 0;
        this.colorA = -2241903;
        this.colorB = -1;
        this.colorC = -1709845;
        this.contentBounds = new Rect();
        this.listBounds = new Rect();
        this.titlePosition = new Point();
        this.scrollPosition = new Point();
        this.visibleCount = 20;
        // Sized to 20 here, independent of any later setVisibleCount.
        this.visibleIndices = new int[this.visibleCount];
        this.itemPositions = new Point[this.visibleCount];
        for (int i = this.visibleCount - 1; i >= 0; i--) {
            this.itemPositions[i] = new Point();
        }
        this.itemCount = newItemCount;
        this.itemSlots = new ItemSlot[newItemCount];
        for (int j = newItemCount - 1; j >= 0; j--) {
            this.itemSlots[j] = new ItemSlot(this);
        }
        this.rowCount = newRowCount;
        this.rowSlots = new RowSlot[newRowCount];
        for (int k = newRowCount - 1; k >= 0; k--) {
            this.rowSlots[k] = new RowSlot(this);
        }
        loadImages();
        // Now that everything exists, reset copies the screen rectangle into listBounds, fills the
        // window with -1 and resets every item and row slot.
        reset();
    }

    /**
     * Returns a new Point filled from scrollPosition, so reassigning the fields of the returned
     * object leaves scrollPosition unchanged.
     */
    public Point copyScrollPosition() {

        Point point = new Point();
        point.copyFrom(this.scrollPosition);
        return point;
    }

    /**
     * Creates each shared texture only when its static field is null, so repeated calls and
     * several instances load each resource key once. The numeric keys are passed to Image.load as
     * they stand.
     */
    public void loadImages() {
        if (this.texBackground == null) {
            this.texBackground = new Image();
            this.texBackground.load(38912, null);
        }

        if (this.texTitle == null) {
            this.texTitle = new Image();
            this.texTitle.load(21504, null);
        }

        if (this.texSelected == null) {
            this.texSelected = new Image();
            this.texSelected.load(21506, null);
        }

        if (this.texSelectedAlt == null) {
            this.texSelectedAlt = new Image();
            this.texSelectedAlt.load(21507, null);
        }

        if (this.texHeader == null) {
            this.texHeader = new Image();
            this.texHeader.load(21505, null);
        }

        if (this.texHighlight == null) {
            this.texHighlight = new Image();
            this.texHighlight.load(21508, null);
        }

        if (this.texHighlightAlt == null) {
            this.texHighlightAlt = new Image();
            this.texHighlightAlt.load(21509, null);
        }
        if (this.texLevelMarks == null) {
            this.texLevelMarks = new Image();
            this.texLevelMarks.load(10241, null);
        }

        if (this.texPassedAlt == null) {
            this.texPassedAlt = new Image();
            this.texPassedAlt.load(36866, null);
        }

        if (this.texCaptain == null) {
            this.texCaptain = new Image();
            this.texCaptain.load(36865, null);
        }
        if (this.texKeeper == null) {
            this.texKeeper = new Image();
            this.texKeeper.load(36864, null);
        }
        if (this.texArrowLeft == null) {
            this.texArrowLeft = new Image();
            this.texArrowLeft.load(26624, null);
        }
        if (this.texArrowRight == null) {
            this.texArrowRight = new Image();
            this.texArrowRight.load(26625, null);
        }

        if (this.texSoundOn == null) {
            this.texSoundOn = new Image();
            this.texSoundOn.load(58369, null);
        }
        if (this.texSoundOff == null) {
            this.texSoundOff = new Image();
            this.texSoundOff.load(58368, null);
        }
    }

    /**
     * Drops the static references, so the textures are gone for every instance; layout and draw
     * read them, so loadImages must run again before further use.
     */
    public void releaseImages() {
        if (this.texBackground != null) {
            this.texBackground = null;
        }
        if (this.texSoundOff != null) {
            this.texSoundOff = null;
        }

        if (this.texSoundOn != null) {
            this.texSoundOn = null;
        }
        if (this.texTitle != null) {
            this.texTitle = null;
        }
        if (this.texSelected != null) {
            this.texSelected = null;
        }
        if (this.texSelectedAlt != null) {
            this.texSelectedAlt = null;
        }
        if (this.texHeader != null) {
            this.texHeader = null;
        }
        if (this.texHighlight != null) {
            this.texHighlight = null;
        }
        if (this.texHighlightAlt != null) {
            this.texHighlightAlt = null;
        }
        if (this.texLevelMarks != null) {
            this.texLevelMarks = null;
        }
        if (this.texPassedAlt != null) {
            this.texPassedAlt = null;
        }
        if (this.texCaptain != null) {
            this.texCaptain = null;
        }
        if (this.texKeeper != null) {
            this.texKeeper = null;
        }
        if (this.texArrowLeft != null) {
            this.texArrowLeft = null;
        }
        if (this.texArrowRight != null) {
            this.texArrowRight = null;
        }
    }

    /**
     * Returns a fresh Rect filled from listBounds, which the draw methods use to read the list's y
     * and height.
     */
    public Rect copyListBounds() {

        Rect rect = new Rect();
        rect.copyFrom(this.listBounds);
        return rect;
    }

    /**
     * Derives contentBounds from listBounds, so every layout method calls it last. On platform 1
     * the panel is full screen width but starts one screen width to the left, fully off screen,
     * and draw slides it in. It also reaches above the list by the title texture height plus one
     * title-font line. On other platforms it is a header-wide column centred horizontally,
     * reaching up by half of the header height plus the font height; for example, with a 240
     * screen and a 200 header, x is 20.
     */
    public void layoutItems(int wideDisMes) {

        int nSpaceH = 0;
        int nSpaceV = 0;
        this.contentBounds.reset();
        int nHeightFormat = Game.font.height(this.titleFontStyle);
        nSpaceV = 0;

        int titleHeight = texTitle.getHeight();
        if (GameCanvas.getInstance().sceneManager.getPlatform() == 1) {

            int yOffset = nSpaceV + (titleHeight + nHeightFormat);
            // Any argument other than -1, which setRowItems passes for menu 9, gives a sixth of
            // the selected texture width; -1 gives an eighth.
            if (wideDisMes != -1) {
                this.arrowOffset = this.texSelected.width / 6;
            } else {
                this.arrowOffset = this.texSelected.width / 8;
            }

            this.contentBounds.x = -(Game.screenWidth);
            this.contentBounds.width = Game.screenWidth;
            this.contentBounds.y = this.listBounds.y - yOffset;
            this.contentBounds.height = this.listBounds.height + yOffset;
        } else {
            int yOffset = nSpaceV + ((this.texHeader.getHeight() + nHeightFormat) >> 1);
            this.contentBounds.x = (Game.screenWidth - this.texHeader.width) >> 1;
            this.contentBounds.width = this.texHeader.width;
            this.contentBounds.y = this.listBounds.y - yOffset;
            this.contentBounds.height = this.listBounds.height + yOffset;
        }
    }

    public void setScrollTop(int top) {

        this.scrollTop = top;
    }

    public void resetScrollTop() {

        this.scrollTop = 0;
    }

    /**
     * Sizes listBounds to fit the body text wrapped at maxWidth, then anchors it to the bottom of
     * the screen. Example: with a 320 screen, a 30 title texture, a 14 title font and a 40 margin,
     * nBoxHeight is 84, so the height is capped at 236 and y becomes 320 - 40 - height.
     */
    public void setTextBox(byte[] text, int maxWidth) {

        this.listBounds.reset();
        int nBoxHeight = 0;

        Rect rect = Game.textBounds(text, this.bodyFontStyle, maxWidth);
        this.listBounds.copyFrom(rect);

        int nSpaceV = 0;
        int nSpaceH = 0;

        int nHeight = Game.font.height(this.titleFontStyle);

        // The 5 extra pixels sit on top of the soft-key and title bar heights.
        this.bottomMargin = Game.softKeyBarHeight() + Game.titleBarHeight() + 5;
        nBoxHeight = nSpaceV + this.texTitle.getHeight() + nHeight + this.bottomMargin;

        if (this.listBounds.height > Game.screenHeight - nBoxHeight) {
            this.listBounds.height = Game.screenHeight - nBoxHeight;
        }

        // Applied after the cap, so scrollTop wins when the two conflict.
        if (this.listBounds.height < this.scrollTop) {
            this.listBounds.height = this.scrollTop;
        }

        this.listBounds.y = Game.screenHeight - this.bottomMargin - this.listBounds.height;

        // Platform 1 spans the full width and platform 2 the header width centred; any other
        // platform keeps the x and width measured from the text.
        if (GameCanvas.getInstance().sceneManager.getPlatform() == 1) {
            this.listBounds.x = 0;
            this.listBounds.width = Game.screenWidth;
        } else if (GameCanvas.getInstance().sceneManager.getPlatform() == 2) {
            this.listBounds.x = (Game.screenWidth - this.texHeader.width) >> 1;
            this.listBounds.width = this.texHeader.width;
        }

        // Clips the message bar font to the list area inset by 8 pixels on each side.
        Rect rectItemsArea = new Rect();
        rectItemsArea.copyFrom(this.listBounds);
        rectItemsArea.x += 8;
        rectItemsArea.width -= 16;
        Game.setFontClip(Game.messageBar.textFont, rectItemsArea);
        rectItemsArea = null;

        layoutItems(-1);

    }

    /**
     * Same sizing as setTextBox, but it starts from a caller-given rectangle, keeps that
     * rectangle's x and width, and reserves only the soft-key bar below the list.
     */
    public void setTextBounds(Rect listBoundsSize) {

        this.listBounds.reset();
        int nBoxHeight = 0;

        this.listBounds.copyFrom(listBoundsSize);

        int nSpaceV = 0;
        int nSpaceH = 0;
        int nHeight = Game.font.height(this.titleFontStyle);

        this.bottomMargin = Game.softKeyBarHeight();

        nBoxHeight = nSpaceV + this.texTitle.getHeight() + nHeight + this.bottomMargin;

        if (this.listBounds.height > Game.screenHeight - nBoxHeight) {
            this.listBounds.height = Game.screenHeight - nBoxHeight;
        }

        if (this.listBounds.height < this.scrollTop) {
            this.listBounds.height = this.scrollTop;
        }

        this.listBounds.y = Game.screenHeight - this.bottomMargin - this.listBounds.height;

        Rect rectItemsArea = new Rect();
        rectItemsArea.copyFrom(this.listBounds);
        rectItemsArea.x += 8;
        rectItemsArea.width -= 16;
        Game.setFontClip(Game.messageBar.textFont, rectItemsArea);
        rectItemsArea = null;
        layoutItems(-1);
    }

    /**
     * Sizes the list for n rows, capped at visibleCount, using the highlight texture's height as
     * the row height, and anchors it above the bottom margin. bgDraw picks the soft-key bar as the
     * margin; otherwise the margin is three item-font lines.
     */
    public void layoutList(int n, boolean bgDraw) {

        this.listBounds.reset();
        if (n > this.visibleCount) {
            n = this.visibleCount;
        }
        int nHeight = Game.font.height(this.itemFontStyle);
        int controls = 2;
        int subBegin = 1;
        int subIncrement = 3;
        int nSpaceH = 0;
        int nSpaceV = 0;
        int nBoxWidth = this.texHighlight.height;

        if (bgDraw) {
            this.bottomMargin = Game.softKeyBarHeight();
        } else {
            this.bottomMargin = (nHeight * subIncrement);
        }
        // Space that must stay free besides the list: title font line, bottom margin and either
        // the title texture (platform 1) or the header texture.
        int nBoxHeight = nSpaceV + Game.font.height(this.titleFontStyle) + this.bottomMargin;
        if (GameCanvas.getInstance().sceneManager.getPlatform() == 1) {
            nBoxHeight += this.texTitle.getHeight();
        } else {
            nBoxHeight += this.texHeader.getHeight();
        }

        // Rounded down to an even number, like the list height below.
        if (nBoxHeight % 2 != 0) {
            nBoxHeight--;
        }

        if (GameCanvas.getInstance().sceneManager.getPlatform() == 1) {
            this.listBounds.x = 0;
            this.listBounds.width = Game.screenWidth;
        } else if (GameCanvas.getInstance().sceneManager.getPlatform() == 2) {
            this.listBounds.x = (Game.screenWidth - this.texHeader.width) >> 1;
            this.listBounds.width = this.texHeader.width;
        }

        // One font line, n rows, and 3 pixels between rows. Example: n = 4, font 12, row 20 gives
        // 12 + 80 + 9 = 101, which the even rounding below turns into 100.
        this.listBounds.height = nHeight + n * nBoxWidth + (n - subBegin) * subIncrement;
        if (this.listBounds.height > Game.screenHeight - nBoxHeight) {
            this.listBounds.height = Game.screenHeight - nBoxHeight;
        }

        if (this.listBounds.height < this.scrollTop) {
            this.listBounds.height = this.scrollTop;
        }

        if (this.listBounds.height % 2 != 0) {
            this.listBounds.height--;
        }

        this.listBounds.y = Game.screenHeight - this.bottomMargin - this.listBounds.height;

        Rect rectItemsArea = new Rect();
        rectItemsArea.copyFrom(this.listBounds);
        rectItemsArea.x += 8;
        rectItemsArea.width -= 16;
        Game.setFontClip(Game.messageBar.textFont, rectItemsArea);
        rectItemsArea = null;
        layoutItems(-1);
    }

    /**
     * Sizes a full-width list for count rows of item-font height, placed at a fixed distance from
     * the top of the screen instead of above the soft keys. Example: count 3, font 12: 12 + 36 + 6
     * = 54.
     */
    public void layoutTopList(int count) {

        this.listBounds.reset();
        int n = count;
        if (n > this.visibleCount) {
            n = this.visibleCount;
        }
        int nHeight = Game.font.height(this.itemFontStyle);
        int controls = 2;
        int subBegin = 1;
        int subIncrement = 3;
        int nSpaceH = 0;
        int nSpaceV = 0;
        this.listBounds.x = 0;
        this.listBounds.width = Game.screenWidth;
        this.listBounds.height = nHeight + n * nHeight + (n - subBegin) * subIncrement;

        if (this.listBounds.height % 2 != 0) {
            this.listBounds.height--;
        }

        // The top offset is 17 pixels, plus the title texture height on platform 1.
        if (GameCanvas.getInstance().sceneManager.getPlatform() == 1) {
            this.listBounds.y = 17 + this.texTitle.height;
        } else {
            this.listBounds.y = 17;
        }

        Rect rectItemsArea = new Rect();
        rectItemsArea.copyFrom(this.listBounds);
        rectItemsArea.x += 8;
        rectItemsArea.width -= 16;
        Game.setFontClip(Game.messageBar.textFont, rectItemsArea);
        rectItemsArea = null;
        layoutItems(-1);
    }

    /**
     * Values above 20 are ignored because the window arrays hold 20 entries.
     */
    public void setVisibleCount(int m) {

        if (m <= 20) {
            this.visibleCount = m;
        }
    }

    public int getVisibleItems() {

        return this.visibleItems;
    }

    /**
     * Restarts the blink cycle so the selected entry begins in its visible half.
     */
    public void setBlinkSelected(boolean blink) {

        this.blinkSelected = blink;
        this.blinkTime = 0L;
    }

    /**
     * Places the entries of row menu on screen for the current layoutMode and sets visibleItems.
     * The count is capped at visibleCount and reduced by any -1 entries among the first n of
     * items. Positions land in both itemSlots and itemPositions; in mode 1 layoutRow then spreads
     * them horizontally.
     */
    public void setRowItems(int menu, int[] items, int count) {
        fillVisibleIndices();

        // Start point for the title's slide: on platform 1 it begins one and a half screen widths
        // to the right, and draw moves it left 45 pixels per frame.
        this.titleTextX = -20;
        if (GameCanvas.getInstance().sceneManager.getPlatform() == 1) {
            this.titleTextX = Game.screenWidth + (Game.screenWidth >> 1);
            if (menu == 9) {
                // Re-runs layoutItems so contentBounds.x is back off screen before the positions
                // below are taken from it.
                layoutItems(0);
            } else {
                layoutItems(-1);
            }
        }
        this.rowSlots[menu].count = count;
        int n = count;
        if (n > this.visibleCount) {
            n = this.visibleCount;
        }

        // Positions are written only when menu is a valid row and the capped count is between 1
        // and itemCount.
        if (menu >= 0 && menu < this.rowCount) {

            if (n > 0 && n <= this.itemCount) {

                int nTopMargin = Game.font.height(this.itemFontStyle);
                int rowHeight = this.texSelected.height;
                int leftpad = 0;
                int rightpad = 0;

                if (GameCanvas.getInstance().sceneManager.getPlatform() == 2) {
                    leftpad = 2;
                    rightpad = 1;
                }
                // Extra pixels between rows: 3 on platform 2, 0 elsewhere.
                int rowGap = leftpad + rightpad;
                int n2 = -1;
                int topOffset = -1;

                int nLength = 0;
                // Counts -1 markers among the first n ids so they take no position and do not
                // count as entries.
                if (items != null) {
                    for (int i = 0; i < n; ++i) {

                        if (items[i] == -1) {
                            ++nLength;
                        }
                    }
                }

                n -= nLength;
                this.rowSlots[menu].count -= nLength;

                switch (this.layoutMode) {
                    case 0: {

                        // Vertical list: every entry gets its own row, starting topOffset below
                        // listBounds.y.
                        this.visibleItems = n;
                        int nHeight = 0;

                        if (GameCanvas.getInstance().sceneManager.getPlatform() == 1) {

                            // On platform 1, menus 9 and 15 leave one extra row height above the
                            // first entry.
                            if (menu == 9 || menu == 15) {
                                topOffset = 17 + rowHeight;
                            } else {
                                topOffset = 17;
                            }
                        } else if (GameCanvas.getInstance().sceneManager.getPlatform() == 2) {

                            topOffset = 17 + rowHeight;
                        }

                        int nPosY = topOffset + this.listBounds.y;
                        int nPosX = 0;

                        // x sits a selected-texture width into the panel, less 15 pixels (0 for
                        // menu 15, and half the level-mark width more for menu 9). labelOffsetX
                        // keeps that distance for draw.
                        if (GameCanvas.getInstance().sceneManager.getPlatform() == 1) {
                            int yBottomPc = 0;
                            if (menu == 15) {
                                yBottomPc = 0;
                                rowHeight = this.texHighlight.height + 2;
                            } else {

                                yBottomPc = 15;

                                if (menu == 9) {
                                    yBottomPc = 15 + (this.texLevelMarks.width >> 1);

                                }
                            }

                            nPosX = this.contentBounds.x + this.texSelected.width - yBottomPc;
                            this.labelOffsetX = this.texSelected.width - yBottomPc;
                        } else {
                            int yBottomPc = 0;
                            rowHeight = this.texHighlight.height;
                            nPosX = 45;
                            nPosY -= 38;
                            this.titleTextX += 40;
                            labelOffsetX = 0;
                        }

                        int itemY = nPosY;
                        int itemX = nPosX;

                        // Example: listBounds.y 100, topOffset 17, row height 30, gap 0 gives y =
                        // 117, 147, 177 for three entries.
                        for (int j = 0; j < n; ++j) {
                            this.itemSlots[j].x = itemX;
                            this.itemSlots[j].y = itemY;
                            this.itemPositions[j].x = this.itemSlots[j].x;
                            this.itemPositions[j].y = this.itemSlots[j].y;
                            itemY += rowHeight + rowGap;
                        }

                        break;
                    }
                    case 1: {

                        // Horizontal row: two entries show at once. All get the same start point,
                        // vertically centred in listBounds, and layoutRow works out the x values.
                        this.visibleItems = 2;
                        int quarterWidth = Game.screenWidth >> 2;
                        final int itemX = this.listBounds.x + quarterWidth;
                        // The rowGap terms cancel, so this is listBounds.y + height / 2 minus half
                        // a row height (the shift rounds toward negative).
                        final int itemY = (this.listBounds.height >> 1) + (-(rowHeight + rowGap - rowGap) >> 1) + this.listBounds.y;

                        for (int k = 0; k < n; ++k) {
                            this.itemSlots[k].x = itemX;
                            this.itemSlots[k].y = itemY;
                            this.itemPositions[k].x = this.itemSlots[k].x;
                            this.itemPositions[k].y = this.itemSlots[k].y;
                        }
                        layoutRow(menu);
                    }
                }
            }
        }
    }

    /**
     * Only mode 1 does anything: it spreads the visibleItems entries that start at the row's
     * cursor across the screen with a gap of an eighth of the screen width, and centres the whole
     * group. Example: screen 240, widths 50 and 70: gap 30, total 150, x = 45 and then 125. cursor
     * + visibleItems must not exceed itemCount.
     */
    public void layoutRow(int menu) {

        switch (this.layoutMode) {
            case 0: {
                break;
            }
            case 1: {
                final int screenWidth = Game.screenWidth;
                int gap = 0;
                int itemsWidth = 0;
                final int nCursor = this.rowSlots[menu].cursor;
                for (int i = 0; i < this.visibleItems; i++) {
                    itemsWidth += this.itemSlots[nCursor + i].width;
                }
                if (this.visibleItems > 1) {
                    gap = screenWidth >> 3;
                }
                int rowWidth = itemsWidth;
                if (this.visibleItems > 1) {
                    rowWidth += gap * (this.visibleItems - 1);
                }
                int x = (screenWidth - rowWidth) >> 1; //centering
                int k = 0;
                while (k < this.visibleItems) {
                    int slot = nCursor + k;
                    this.itemSlots[slot].x = x;
                    this.itemPositions[k].x = x;
                    x += this.itemSlots[slot].width + gap;
                    k++;
                }
                break;
            }
        }
    }

    /**
     * Replaces every slot's content with custom text: each slot first loses its text and gets id
     * -2, then slot j takes lines[j] and its width in the item font. lines must not be longer than
     * itemCount; null entries leave their slot empty. A null array changes nothing.
     */
    public void setItemTexts(byte[][] lines) {

        if (lines != null) {
            for (int i = this.itemCount - 1; i >= 0; --i) {
                if (this.itemSlots[i].text != null) {
                    this.itemSlots[i].text = null;
                }
                this.itemSlots[i].id = -2;
            }

            for (int j = lines.length - 1; j >= 0; --j) {
                if (lines[j] != null) {
                    this.itemSlots[j].text = lines[j];
                    this.itemSlots[j].width = Game.font.stringWidth(lines[j], this.itemFontStyle);
                }
            }
        }
    }

    /**
     * Gives the row a custom title (titleId -2) measured in the title font, then repositions it;
     * contentBounds must already be laid out because updateTitlePosition reads it.
     */
    public void setRowText(byte[] title, int row) {

        if (title != null) {
            if (this.rowSlots[row].titleText != null) {
                this.rowSlots[row].titleText = null;
            }
            this.rowSlots[row].titleId = -2;
            this.rowSlots[row].titleText = title;
            this.rowSlots[row].titleWidth = Game.font.stringWidth(this.rowSlots[row].titleText, this.titleFontStyle);

            updateTitlePosition(row);
        }
    }

    /**
     * Fills the shared item slots with row's entries from the string table and records its title,
     * subtitle, soft keys and next/back menus. Ids of -1 are skipped, so the rest are packed into
     * consecutive slots and the row count excludes them.
     */
    public void setRow(int row, int[] IDs, int[] nextMenus, int titleId, int subTitleId, int count, int nextMenu, int backMenu, int leftKey, int rightKey) {

        if (row >= 0 && row < this.rowCount) {
            // Empties the visible window; setRowItems or fillVisibleIndices must refill it before
            // anything is drawn.
            clearItems();

            for (int i = 0; i < this.itemCount; i++) {
                this.itemSlots[i].reset();
            }

            this.rowSlots[row].titleId = titleId;

            // Both -1 (no title) and -2 (custom text) skip the string-table lookup.
            if (this.rowSlots[row].titleId != -1 && this.rowSlots[row].titleId != -2) {
                String title = Game.strings[this.rowSlots[row].titleId];
                this.rowSlots[row].titleWidth = Game.font.stringWidth(title.getBytes(), this.titleFontStyle);
                title = null;
            }

            this.rowSlots[row].subtitleId = subTitleId;

            if (this.rowSlots[row].subtitleId != -1 && this.rowSlots[row].subtitleId != -2) {
                String subtitle = Game.strings[this.rowSlots[row].subtitleId];
                this.rowSlots[row].subtitleWidth = Game.font.stringWidth(subtitle.getBytes(), this.bodyFontStyle);
                subtitle = null;
            }

            this.rowSlots[row].leftSoftKey = leftKey;
            this.rowSlots[row].rightSoftKey = rightKey;

            // A cursor kept from an earlier visit survives when it is still below count; otherwise
            // it returns to the first entry.
            if (this.rowSlots[row].cursor < 0 || this.rowSlots[row].cursor >= count) {
                this.rowSlots[row].cursor = 0;
            }

            if (this.rowSlots[row].titleId != -1 && this.rowSlots[row].titleId != -2) {
                updateTitlePosition(row);
            } else {
                this.titlePosition.reset();
            }

            int nSlot = 0;
            int j = 0;
            int nEmptyItems = 0;
            // j walks the source ids and nSlot the packed slots. Example: IDs {5, -1, 7} give
            // slots 0 and 1 ids 5 and 7, nEmptyItems 1 and a row count of 2.
            if (IDs != null) {
                while (j < count) {

                    if (IDs[j] != -1) {
                        this.itemSlots[nSlot].id = IDs[j];
                        String item = Game.strings[IDs[j]];
                        this.itemSlots[nSlot].width = Game.font.stringWidth(item.getBytes(), this.itemFontStyle);
                        item = null;

                        // nextMenus is indexed by source position j, not packed position, and is
                        // optional.
                        if (nextMenus != null && j < nextMenus.length) {
                            this.itemSlots[nSlot].nextMenu = nextMenus[j];
                        }

                        nSlot++;

                        // Keeps nSlot inside the array when more ids than slots arrive, so the
                        // last slot takes each extra id.
                        if (nSlot >= this.itemSlots.length) {
                            nSlot = this.itemSlots.length - 1;
                        }
                    } else {
                        ++nEmptyItems;
                    }

                    j++;
                }
            } else {
                int i3 = this.itemCount - 1;
                while (i3 >= 0) {
                    this.itemSlots[i3].id = -2;
                    --i3;
                }
            }

            if (IDs != null) {
                this.rowSlots[row].count = count - nEmptyItems;
            } else {
                this.rowSlots[row].count = 0;
            }

            this.rowSlots[row].nextMenu = nextMenu;
            this.rowSlots[row].backMenu = backMenu;
        }

    }

    /**
     * Centres the title over a box 1.5 title-texture widths wide that starts half a texture width
     * into the panel, or over the title's own width when the title is wider. Example: texture 100,
     * title 80: box 150, x = contentBounds.x + 50 + 35; with a 200-wide title, x = contentBounds.x
     * + 50.
     */
    public void updateTitlePosition(int row) {

        this.titlePosition.reset();
        int fixar = this.texTitle.getWidth() >> 1;
        fixar += this.texTitle.getWidth();
        final int titleWidth = this.rowSlots[row].titleWidth;
        int n3 = fixar;

        if (this.rowSlots[row].titleWidth > fixar) {
            n3 += this.rowSlots[row].titleWidth - fixar;
        }

        this.titlePosition.x = this.contentBounds.x + (this.texTitle.getWidth() >> 1) + ((n3 - titleWidth) >> 1);
        // The free height around the title font, rounded up to even and halved. Example: texture
        // 30, font 13: 17 becomes 18, so y is contentBounds.y + 9.
        int hFontHeight = this.texTitle.getHeight() - Game.font.height(this.titleFontStyle);
        if (hFontHeight % 2 != 0) {
            ++hFontHeight;
        }
        this.titlePosition.y = this.contentBounds.y + (hFontHeight >> 1);

    }

    /**
     * Moves the cursor down in vertical mode and scrolls the window when the cursor passes the
     * last visible entry. Example: visibleItems 5, count 8, window 0..4: moving from 4 to 5 gives
     * a first index of 1, so the window becomes 1..7 followed by -1.
     */
    public void moveDown(int row) {

        if (this.layoutMode == 0) {
            if (this.rowSlots[row].cursor < this.rowSlots[row].count - 1) {
                this.rowSlots[row].cursor++;
                if (this.rowSlots[row].cursor > this.visibleIndices[this.visibleItems - 1]) {
                    final int nItemId = this.rowSlots[row].cursor - (this.visibleItems - 1);

                    for (int i = 0; i < this.visibleCount; ++i) {
                        if (nItemId + i < this.rowSlots[row].count) {
                            this.visibleIndices[i] = nItemId + i;
                        } else {
                            this.visibleIndices[i] = -1;
                        }
                    }
                }
            } else {
                // Past the last entry the cursor wraps to the top and the window is rebuilt from
                // index 0.
                this.rowSlots[row].cursor = 0;

                if (this.rowSlots[row].count > 0) {
                    fillVisibleIndices();
                }
            }
        }
        // Called in every layoutMode, even when the cursor did not move.
        Game.messageBar.onCursorMove(2);
    }

    /**
     * Moves the cursor up in vertical mode; when it goes above the first visible index, the window
     * restarts at the cursor.
     */
    public void moveUp(int row) {
        if (this.layoutMode == 0) {
            if (this.rowSlots[row].cursor > 0) {
                this.rowSlots[row].cursor--;

                if (this.rowSlots[row].cursor < this.visibleIndices[0]) {
                    final int nId = this.rowSlots[row].cursor;

                    for (int i = 0; i < this.visibleCount; ++i) {
                        if (nId + i < this.rowSlots[row].count) {
                            this.visibleIndices[i] = nId + i;
                        } else {
                            this.visibleIndices[i] = -1;
                        }
                    }
                }
            } else if (this.rowSlots[row].count > 1) {
                this.rowSlots[row].cursor = this.rowSlots[row].count - 1;

                if (this.rowSlots[row].cursor > this.visibleItems - 1) {
                    int nId = this.rowSlots[row].cursor;

                    // Writes descending indices from the last window position down to position 0,
                    // so the wrapped cursor occupies the last position.
                    for (int i = this.visibleCount - 1; i >= 0; --i) {
                        this.visibleIndices[i] = nId--;
                    }
                }
            }
        }
        Game.messageBar.onCursorMove(1);
    }

    /**
     * Horizontal-mode step to the next entry, wrapping from the last back to 0; in vertical mode
     * nothing changes.
     */
    public void moveRight(int row) {
        if (this.layoutMode == 1) {
            if (this.rowSlots[row].cursor < this.rowSlots[row].count - 1) {
                this.rowSlots[row].cursor++;
            } else {
                this.rowSlots[row].cursor = 0;
            }
        }
    }

    /**
     * Horizontal-mode step back; from 0 it wraps to the last entry, except that a row of zero or
     * one entries stays where it is.
     */
    public void moveLeft(int row) {
        if (this.layoutMode == 1) {
            if (this.rowSlots[row].cursor > 0) {
                this.rowSlots[row].cursor--;
            } else if (this.rowSlots[row].count > 1) {
                this.rowSlots[row].cursor = this.rowSlots[row].count - 1;
            }
        }
    }

    /**
     * True when either the item or the row has a nextMenu other than -1.
     */
    public boolean hasNextMenu(int row, int item) {
        if (this.itemSlots[item].nextMenu == -1 && this.rowSlots[row].nextMenu == -1) {
            return false;
        }
        return true;

    }

    public boolean hasBackMenu(int n) {
        if (this.rowSlots[n].backMenu == -1) {
            return false;
        }
        return true;
    }

    /**
     * An item-level nextMenu takes precedence, then the row's nextMenu; -1 when neither is set.
     */
    public int getNextMenu(int row, int nItem) {

        if (this.itemSlots[this.rowSlots[row].cursor].nextMenu != -1) {
            return this.itemSlots[nItem].nextMenu;
        } else if (this.rowSlots[row].nextMenu != -1) {
            return this.rowSlots[row].nextMenu;
        }
        return -1;
    }

    public int getBackMenu(int row) {
        if (this.rowSlots[row].backMenu != -1) {
            return this.rowSlots[row].backMenu;
        }
        return -1;
    }

    /**
     * Puts the menu back to an empty, unscrolled state without freeing anything. Each step is
     * guarded, so it can run before allocate (as the constructor does) or after destroy.
     */
    public void reset() {

        this.blinkTime = 0L;

        if (this.titlePosition != null) {
            this.titlePosition.reset();
        }

        if (this.scrollPosition != null) {
            this.scrollPosition.reset();
        }
        // Copies the whole screen rectangle into listBounds until a layout method narrows it.
        if (this.listBounds != null) {
            this.listBounds.copyFrom(Game.screenRect);
        }

        // visibleIndices and itemPositions are allocated together, so this one check covers both
        // arrays clearItems writes.
        if (this.visibleIndices != null) {
            clearItems();
        }

        this.visibleItems = 0;

        if (this.itemSlots != null) {
            for (int i = this.itemCount - 1; i >= 0; --i) {
                this.itemSlots[i].reset();
            }
        }

        if (this.rowSlots != null) {
            for (int j = this.rowCount - 1; j >= 0; --j) {
                this.rowSlots[j].reset();
            }
        }
        this.scrollSpeed = -1;
    }

    /**
     * Empties the whole visible window. visibleIndices and itemPositions must both be allocated.
     */
    public void clearItems() {

        int i = this.visibleCount - 1;

        while (i >= 0) {
            this.visibleIndices[i] = -1;
            this.itemPositions[i].set(-1, -1);
            --i;
        }

        this.visibleItems = 0;
    }

    /**
     * Resets the window to item 0 onwards, covering the smaller of visibleCount and itemCount; any
     * later positions keep their old values.
     */
    public void fillVisibleIndices() {
        for (int i = 0; i < this.visibleCount && i < this.itemCount; ++i) {
            this.visibleIndices[i] = i;
        }
    }

    public int getRowCursor(int row) {

        return this.rowSlots[row].cursor;
    }

    /**
     * Collects the ids of the leading slots up to the first id of -1. Slots holding custom text
     * report -2. Returns null when no slots exist or the first slot is already -1.
     */
    public int[] getItemIds() {

        int[] newvalue = null;
        int nValidItems = 0;
        if (this.itemSlots != null) {
            for (int i = 0; i < this.itemSlots.length && this.itemSlots[i].id != -1; ++i) {
                ++nValidItems;
            }
            if (nValidItems > 0) {
                newvalue = new int[nValidItems];
                for (int i = 0; i < nValidItems; i++) {
                    newvalue[i] = this.itemSlots[i].id;
                }
                return newvalue;
            }
        }
        return null;

    }

    /**
     * Scrolls scrollPosition.x back and forth between 0 and -(bgImg width + 100), reversing
     * scrollSpeed at either end, and draws scrolImg above two side-by-side copies of bgImg.
     */
    public void drawScrollingBackground(Image bgImg, Image scrolImg) {
        int diff = scrollPosition.x + bgImg.getWidth() + 100;
        System.out.println("diff :" + diff);
        System.out.println("stadiumPos.x :" + scrollPosition.x);
        // Example with speed -1: at x = 0 the sign flips to +1 and the clamp below holds x at 0;
        // the next frame flips it back and x starts falling, 1 pixel per frame, until the far
        // limit.
        if (diff <= 0 || scrollPosition.x >= 0) {
            scrollSpeed = -scrollSpeed;
        }
        System.out.println("animationSpeedX :" + scrollSpeed);
        //Move BG
        scrollPosition.x += scrollSpeed;

        if (scrollPosition.x > 0) {
            scrollPosition.x = 0;
        }

        // The second copy of bgImg starts right after the first and is passed transform 2.
        Game.graphics.drawRegion(scrolImg, scrollPosition.x, 0, 0, 0, scrolImg.width, scrolImg.height, 0, 0);

        Game.graphics.drawRegion(bgImg, scrollPosition.x, scrolImg.height, 0, 0, bgImg.width, bgImg.height, 0, 0);
        Game.graphics.drawRegion(bgImg, scrollPosition.x + bgImg.width, scrolImg.height, 0, 0, bgImg.width, bgImg.height, 2, 0);
    }

    /**
     * Renders one frame of the vertical list for row menu: it advances the slide-in, draws each
     * visible entry's background and text with menu-specific extras, then the menu 9 footer, the
     * title, the subtitle and the soft keys. mtime is the elapsed milliseconds for the blink and
     * arrow timers.
     */
    public void draw(int menu, long mtime, boolean bgDraw) {

        int cursorMenuFix = 20;
        int fixWidthOptions = 25;
        // Menu 9 stops the slide 25 pixels left of a quarter of the screen width; the other menus
        // stop 20 pixels left of it.
        if (menu == 9) {
            cursorMenuFix = fixWidthOptions;
        } else {
            cursorMenuFix = 20;
        }
        // slide the list in from the left while scrolling
        if (this.scrolling == true && this.contentBounds.x < ((Game.screenWidth >> 2) - (cursorMenuFix + this.scrollStep))) {
            this.contentBounds.x += this.scrollStep;
            this.itemPositions[0].x += this.scrollStep;
            this.scrollStep += 10;
        } else {
            // Only itemPositions[0].x is rebuilt; entry text x values are all derived from it
            // below.
            this.contentBounds.x = (Game.screenWidth >> 2) - cursorMenuFix;
            this.itemPositions[0].x = this.labelOffsetX + this.contentBounds.x;
            this.scrollStep = 30;
            this.scrolling = false;
        }
        if (menu != -1) {

            Game.setFontStyle(Game.font, this.itemFontStyle);
            if (bgDraw == true) {
                GameMenu.drawFrame();
            }

            Game.setFontClip(Game.font, Game.screenRect);
            int charHeight = Game.font.height(this.itemFontStyle);
            int hHeadSize = 2;
            Game.menuCursor = this.rowSlots[menu].cursor;
            Game.setFontStyle(Game.font, 0);
            int shownCount = this.visibleItems;

            // Nothing is listed when slot 0 holds neither a string id nor text, or when it is
            // marked -1 and has text.
            if (this.itemSlots[0].id == -2 && this.itemSlots[0].text == null) {
                shownCount = 0;
            } else if (this.itemSlots[0].id == -1 && this.itemSlots[0].text != null) {
                shownCount = 0;

            }

            final Rect rect = new Rect();
            int nBgHeight = this.texSelected.height;
            final Rect rect3 = new Rect();
            rect3.y = 0;
            rect3.x = 0;
            rect3.width = Game.screenWidth;
            rect3.height = nBgHeight + 2;
            boolean b3 = false;
            // Advanced once per frame, not once per entry, so every blinking entry shares one
            // cycle.
            if (this.blinkSelected) {
                this.blinkTime += mtime;
            } else {
                this.blinkTime = 0L;
            }

            // Menu 15 and framed menus skip the list fill.
            if (bgDraw == false && menu != 15) {
                Game.graphics.fillRect(this.listBounds, this.colorC, true);
            }
            int i = 0;
            int blinkPhase = 0;

            // i is the display position and entry the item index; the loop ends at shownCount, an
            // unused position, or an item id of -1.
            while (i < shownCount && this.visibleIndices[i] != -1 && this.itemSlots[this.visibleIndices[i]].id != -1) {
                final int entry = this.visibleIndices[i];
                final int anchor = TextFont.LEFT;

                if (this.rowSlots[menu].cursor == entry) {
                    if (menu == 9 && Options.altStyle) {
                        Game.setFontStyle(Game.font, 0);
                    }
                    if (this.blinkSelected) {
                        // blink the selected entry while a key is held
                        if (this.blinkTime <= 500L) {
                            blinkPhase = 0;
                        } else {
                            blinkPhase = 1;
                        }
                        if (this.blinkTime >= 1000L) {
                            this.blinkTime = 0L;
                        }
                    }

                } else {
                    if (menu == 9) {
                        if (!Options.altStyle) {
                            Game.setFontStyle(Game.font, 0);
                        }
                    } else {
                        Game.setFontStyle(Game.font, 0);
                    }
                    blinkPhase = 0;
                }

                rect3.height = nBgHeight + 2;

                // Rows still holding the (-1, -1) position from clearItems get no background.
                if (this.itemPositions[i].y != -1 && (this.itemSlots[entry].text != null || this.itemSlots[entry].id != -1)) {
                    rect3.y = this.itemPositions[i].y - ((rect3.height - nBgHeight) >> 1);
                    if (this.rowSlots[menu].cursor == entry) {
                        if (menu == 9) {
                            if (!Options.altStyle) {
                                Game.setFontStyle(Game.font, 10);
                            } else {
                                Game.setFontStyle(Game.font, 9);
                            }
                        } else if (menu == 15) {
                            Game.setFontStyle(Game.font, 8);
                        } else {
                            Game.setFontStyle(Game.font, 10);
                        }

                        rect3.height = nBgHeight;
                        rect3.y = this.itemPositions[i].y;
                        // The selected texture moves 5 pixels left per display row, matching the
                        // stagger of the text.
                        if (menu == 9) {
                            if (Options.altStyle) {
                                Game.graphics.drawRegion(this.texSelectedAlt, this.contentBounds.x - (i * 5), this.itemPositions[i].y, 0, 0, this.texSelectedAlt.getWidth(), nBgHeight, 0, 1);

                            } else {
                                Game.graphics.drawRegion(this.texSelected, this.contentBounds.x - (i * 5), this.itemPositions[i].y, 0, 0, this.texSelected.getWidth(), nBgHeight, 0, 1);
                            }
                        } else if (menu == 15) {

                            // Menu 15 rows use the highlight textures centred on the header width
                            // rather than the staggered texture.
                            Game.graphics.drawRegion(this.texHighlight, (Game.screenWidth - this.texHeader.width) >> 1, this.itemPositions[i].y, 0, 0, this.texHighlight.getWidth(), nBgHeight, 0, 1);
                        } else {
                            Game.graphics.drawRegion(this.texSelected, this.contentBounds.x - (i * 5), this.itemPositions[i].y, 0, 0, this.texSelected.getWidth(), nBgHeight, 0, 1);
                        }
                    } else if (menu == 15) {

                        Game.graphics.drawRegion(this.texHighlightAlt, (Game.screenWidth - this.texHeader.width) >> 1, this.itemPositions[i].y, 0, 0, this.texHighlightAlt.getWidth(), nBgHeight, 0, 1);
                        if (entry > 10) {
                            if (this.visibleIndices[i] >= entry) {

                                Game.setFontStyle(Game.font, 0);
                            } else {
                                Game.setFontStyle(Game.font, 0);
                            }

                        } else {
                            Game.setFontStyle(Game.font, 9);
                        }
                    } else {
                        Game.graphics.drawRegion(this.texSelectedAlt, this.contentBounds.x - (i * 5), this.itemPositions[i].y, 0, 0, this.texSelected.getWidth(), nBgHeight, 0, 1);
                    }

                }

                // Phase 1 is the hidden half of the blink, so the entry's text and marks are
                // skipped.
                if (blinkPhase == 0) {

                    // Width of the fixed text "SCENARIO 4444", used as the x offset of the menu 9
                    // level marks.
                    int textCnterSlF = Game.font.charsWidth("SCENARIO 4444".getBytes(), 0, ByteChecksum.textLength("SCENARIO 4444".getBytes()));

                    if (this.itemSlots[entry].id == -2) {
                        if (this.itemSlots[entry].text != null) {
                            byte[] items1 = this.itemSlots[entry].text;

                            // Menu 9 custom text loses its last character and gains a space and
                            // the one-based index. Example: text "ABCDE" at index 2 becomes "ABCD
                            // 3".
                            if (menu == 9) {
                                String a = Game.toText(items1);
                                items1 = (a.substring(0, a.length() - 1) + " " + (this.visibleIndices[i] + 1)).getBytes();

                                // Entries after Options.selectedIndex get the left half of
                                // texLevelMarks; the others get the right half, except the
                                // selected one while Options.markSelected is false.
                                if (this.visibleIndices[i] > Options.selectedIndex) {

                                    Game.setFontStyle(Game.font, 9);
                                    Game.graphics.drawRegion(this.texLevelMarks, this.contentBounds.x - (i * 5) + textCnterSlF + ((texLevelMarks.getWidth() * 2) >> 1), this.itemPositions[i].y + this.texLevelMarks.height, 0, 0, texLevelMarks.width >> 1, this.texLevelMarks.height, 0, 1);
                                } else {
                                    if (this.visibleIndices[i] == Options.selectedIndex && !Options.markSelected) {

                                    } else {

                                        Game.graphics.drawRegion(this.texLevelMarks, this.contentBounds.x - (i * 5) + textCnterSlF + ((texLevelMarks.getWidth() * 2) >> 1), this.itemPositions[i].y + this.texLevelMarks.height, this.texLevelMarks.width >> 1, 0, texLevelMarks.width >> 1, this.texLevelMarks.height, 0, 1);

                                    }
                                }

                            }

                            // Menu 6 entries matching string 52 or 53, ignoring case, are prefixed
                            // with string 48 and a space.
                            if (menu == 6) {

                                String a = Game.toText(items1);
                                if (a.equalsIgnoreCase(Game.strings[52]) || a.equalsIgnoreCase(Game.strings[53])) {
                                    items1 = new StringBuffer(String.valueOf(Game.strings[48])).append(" ").append(a).toString().getBytes();
                                }

                            }
                            // Menu 15 rows map entry through Game.rosterOrder to a player of team
                            // 0; flag 1 draws texCaptain at half the screen width plus two captain
                            // widths.
                            if (menu == 15) {
                                int markX = 0;
                                if (Game.teamData.teams[0].players[Game.rosterOrder[entry]].hasFlag(1)) {
                                    markX = (Game.screenWidth >> 1) + (this.texCaptain.width << 1);

                                    Game.graphics.drawRegion(this.texCaptain, markX, this.itemPositions[i].y, 0, 0, this.texCaptain.width, this.texCaptain.height, 0, 1);
                                }
                                if (Game.teamData.teams[0].players[Game.rosterOrder[entry]].hasFlag(2)) {

                                    // With no flag-1 mark, markX is 0, so this sets it to the same
                                    // base position; otherwise the keeper mark goes one captain
                                    // width further right.
                                    if (markX == 0) {
                                        markX += markX + ((Game.screenWidth >> 1) + (this.texCaptain.width << 1));
                                    } else {
                                        markX += this.texCaptain.width;

                                    }
                                    // 07 and 05 are octal literals, equal to 7 and 5.
                                    Game.graphics.drawRegion(this.texKeeper, markX - 07, this.itemPositions[i].y - 05, 0, 0, this.texKeeper.width, this.texKeeper.height, 0, 1);
                                }
                            }
                            // Menu 15 text starts at x = 20; the entry chosen for swapping uses
                            // style 4.
                            if (menu == 15) {
                                if (GameMenu.swapSlotShared == entry) {
                                    Game.setFontStyle(Game.font, 4);
                                }
                                Game.font.drawText(Game.graphics, 20, this.itemPositions[i].y, items1, 0, anchor);

                            } else {
                                Game.font.drawText(Game.graphics, this.itemPositions[i].x, this.itemPositions[i].y, items1, 0, anchor);
                            }

                        }
                    } else if (this.itemSlots[entry].id != -1 && this.itemSlots[entry].id != -2) {
                        // String-table entries: unlike the custom-text branch, menu 9 keeps the
                        // whole string before appending the one-based index.
                        byte[] items2 = Game.strings[this.itemSlots[entry].id].getBytes();
                        if (menu == 9) {
                            String a = Game.toText(items2);
                            items2 = (a.substring(0, a.length()) + " " + (this.visibleIndices[i] + 1)).getBytes();

                            if (this.visibleIndices[i] > Options.selectedIndex) {

                                Game.setFontStyle(Game.font, 9);

                                Game.graphics.drawRegion(this.texLevelMarks, this.contentBounds.x - (i * 5) + ((texLevelMarks.getWidth() << 1)), this.itemPositions[i].y + this.texLevelMarks.height - 2, 0, 0, texLevelMarks.width >> 1, this.texLevelMarks.height, 0, 1);
                            } else {
                                if (this.visibleIndices[i] == Options.selectedIndex && !Options.markSelected) {

                                } else {

                                    if (Options.altStyle) {
                                        Game.setFontStyle(Game.font, 9);
                                        Game.graphics.drawRegion(this.texPassedAlt, this.contentBounds.x - (i * 5) + ((texPassedAlt.getWidth() << 2)) + 7, this.itemPositions[i].y + this.texPassedAlt.height, 0, 0, this.texPassedAlt.width, this.texPassedAlt.height, 0, 1);

                                    } else {
                                        Game.graphics.drawRegion(this.texLevelMarks, this.contentBounds.x - (i * 5) + ((texLevelMarks.getWidth() << 1)) + 7, this.itemPositions[i].y + this.texLevelMarks.height, this.texLevelMarks.width >> 1, 0, texLevelMarks.width >> 1, this.texLevelMarks.height, 0, 1);

                                    }

                                }
                            }

                        }

                        if (menu == 6) {
                            String a;
                            a = Game.toText(items2);
                            if (a.equalsIgnoreCase(Game.strings[52]) || a.equalsIgnoreCase(Game.strings[53])) {
                                items2 = new StringBuffer(String.valueOf(Game.strings[48])).append(" ").append(a).toString().getBytes();
                            }

                        }
                        int nMaxB = 2;

                        // The first two entries of menu 12 get a value appended from buildLabel:
                        // the overs count for entry 0 and string 52 or 53 for entry 1.
                        if (menu == 12 && entry < nMaxB) {
                            if (this.rowSlots[menu].cursor == entry) {

                                Game.setFontStyle(Game.font, 10);
                            }
                            byte[] items3 = this.buildLabel(this.itemPositions[0].x - (i * 5), this.itemPositions[i].y, entry, this.rowSlots[menu].cursor);
                            String label = Game.toText(items2);
                            label = new StringBuffer(String.valueOf(label)).append(" ").toString();
                            label = new StringBuffer(String.valueOf(label)).append(Game.toText(items3)).toString();
                            items2 = label.getBytes();
                        }

                        if (menu != 9 && this.rowSlots[menu].cursor == entry) {
                            Game.setFontStyle(Game.font, 10);
                        }

                        // Measured in the style just set, because the text is drawn ending at x
                        // rather than starting there.
                        final int twidth = Game.font.stringWidth(items2, Game.font.currentStyle());

                        // Item id 64 shows an arrow instead of its text: the left glyph while
                        // sliding, otherwise a half-second switch between the right and left
                        // glyphs.
                        if (this.itemSlots[entry].id == 64) {
                            // animated arrow instead of the label text
                            this.arrowTime += mtime;
                            final int nsilt = 2;
                            final int nselt2 = 1;
                            if (this.scrolling) {

                                Game.graphics.drawRegion(this.texArrowLeft, this.itemPositions[0].x - (i * 5) - (this.texArrowLeft.width - nsilt), this.itemPositions[i].y + ((nBgHeight - charHeight) >> 1) + nsilt, 0, 0, this.texArrowLeft.width, this.texArrowLeft.height, 0, 1);

                            } else {
                                if (!this.scrolling) {
                                    if (this.arrowTime > 500) {
                                        Game.graphics.drawRegion(this.texArrowRight, this.itemPositions[0].x - (i * 5) - (this.texArrowRight.width - 6), this.itemPositions[i].y + ((nBgHeight - charHeight) >> 1) + nsilt, 0, 0, this.texArrowRight.width, this.texArrowRight.height, 0, 1);
                                    } else {
                                        Game.graphics.drawRegion(this.texArrowLeft, this.itemPositions[0].x - (i * 5) - (this.texArrowLeft.width - nsilt) + 2, this.itemPositions[i].y + ((nBgHeight - charHeight) >> 1) + nsilt, 0, 0, this.texArrowLeft.width, this.texArrowLeft.height, 0, 1);
                                    }
                                }
                            }

                            if (this.arrowTime > 1000) {
                                this.arrowTime = 0;
                            }

                        } else {

                            // Text is right-aligned to itemPositions[0].x and moves 5 pixels left
                            // per display row.
                            Game.font.drawText(Game.graphics, this.itemPositions[0].x - (i * 5) - twidth, (this.itemPositions[i].y + ((nBgHeight - charHeight) >> 1)), items2, 0, anchor);

                        }

                        items2 = null;
                    }
                }
                ++i;

            }

            // Menu 9 adds a fixed line below the list: string 48 followed by string 52 when
            // batting assist is on, or 53 otherwise. Arrows are drawn only in the default style
            // and when Options.selectedIndex is above 0.
            if (menu == 9) {
                int h_H = texSelected.height >> 1;
                int xd_1 = copyListBounds().y + h_H - 2;

                if (!Options.altStyle) {
                    if (Options.selectedIndex > 0) {
                        drawArrows(contentBounds.x + 30, copyListBounds().y + copyListBounds().height + texSelected.height * 4 - charHeight, true, true);
                    }
                }

                Game.setFontStyle(Game.font, 0);
                int xp_center = xd_1 + ((this.texSelectedAlt.height - Game.font.height(this.itemFontStyle)) >> 1);
                int xpcP = Game.screenWidth - 3 * this.itemPositions[0].x / 2;
                String text = Game.strings[53];
                if (GameplayScreen.battingAssist) {
                    text = Game.strings[52];
                }
                byte[] hand_idFiltr_wXP = text.getBytes();
                int totalFilterSize = (Game.font.charsWidth(hand_idFiltr_wXP, 0, ByteChecksum.textLength(hand_idFiltr_wXP))) >> 1;
                totalFilterSize = Game.font.charsWidth(hand_idFiltr_wXP, 0, ByteChecksum.textLength(hand_idFiltr_wXP));

                String fltrSpc = new StringBuffer(String.valueOf(Game.strings[48])).append(" ").append(text).toString();
                int textSize = Game.font.stringWidth(fltrSpc.getBytes(), Game.font.currentStyle());
                // Places the line so its text ends 25 pixels right of itemPositions[0].x.
                xpcP = this.itemPositions[0].x + ((25) - textSize);
                int bytes_i = textSize;

                byte[] items3 = fltrSpc.getBytes();
                String a = new StringBuffer(" ").append(Game.strings[48]).toString();
                int textEndX = xpcP + bytes_i - 4;
                int filteEndX = (xpcP + Game.font.stringWidth(a.getBytes(), Game.font.currentStyle()));

                // Alternate style uses the selected texture and style 10; the default uses
                // texSelectedAlt and style 9.
                if (Options.altStyle) {
                    Game.graphics.drawRegion(this.texSelected, this.contentBounds.x + 5, xd_1, 0, 0, this.texSelected.width, this.texSelected.height, 0, 1);
                    Game.setFontStyle(Game.font, 10);

                } else {
                    Game.setFontStyle(Game.font, 9);
                    Game.graphics.drawRegion(this.texSelectedAlt, this.contentBounds.x + 5, xd_1, 0, 0, this.texSelectedAlt.width, this.texSelectedAlt.height, 0, 1);

                }

                Game.font.drawText(Game.graphics, xpcP, xp_center, items3, 0, TextFont.LEFT);

            }

            if (shownCount > 0) {

                rect3.height = nBgHeight + 2;

                int n14 = this.itemPositions[0].y - ((rect3.height - nBgHeight) >> 1);
                int n15 = n14 - this.listBounds.y;
                rect.x = this.listBounds.x;
                rect.y = n14;
                rect.height = n15 - 1;
                rect.y -= n15;
                rect.width = this.listBounds.width;
                int n16 = this.itemPositions[shownCount - 1].y - ((rect3.height - nBgHeight) >> 1) + rect3.height;
                int n17 = this.listBounds.y + this.listBounds.height - n16;
                rect.y = n16 + 1;
                rect.height = n17;

            }

            // Title x: menus other than 2, 3, 4 and 16 centre the title over the selected texture,
            // 30 pixels in (menu 8 centres it on the screen); those four centre on the screen.
            // While sliding, x moves 45 pixels left per frame until it comes within 45 of the
            // target.
            if (this.rowSlots[menu].titleId != -1) {

                final byte[] titleBytes = this.rowSlots[menu].titleId == -2
                        ? this.rowSlots[menu].titleText
                        : Game.strings[this.rowSlots[menu].titleId].getBytes();
                final int nStringLength = titleBytes != null
                        ? Game.font.charsWidth(titleBytes, 0, ByteChecksum.textLength(titleBytes))
                        : 0;

                if (menu != 3 && menu != 2 && menu != 4 && menu != 16) {
                    if (this.scrolling && this.titleTextX > 30 + ((this.texSelected.getWidth() - nStringLength) >> 1) + 45) {
                        this.titleTextX -= 45;
                    } else if (menu == 8) {
                        this.titleTextX = (Game.screenWidth - nStringLength) >> 1;
                    } else {
                        this.titleTextX = 30 + ((this.texSelected.getWidth() - nStringLength) >> 1);
                    }

                } else if (this.scrolling && this.titleTextX > ((Game.screenWidth - nStringLength) >> 1) + 45) {
                    this.titleTextX -= 45;
                } else {
                    this.titleTextX = (Game.screenWidth - nStringLength) >> 1;
                }
                Game.setFontStyle(Game.font, 1);

                // Custom titles (-2) are drawn horizontally centred at titlePosition.y;
                // string-table titles use the left anchor.
                if (this.rowSlots[menu].titleId == -2) {
                    if (this.rowSlots[menu].titleText != null) {
                        Game.font.drawText(Game.graphics, this.titleTextX, this.titlePosition.y, this.rowSlots[menu].titleText, 0, TextFont.HCENTER);
                    }
                } else {
                    int nLabelPosX = 17 + ((this.texTitle.height - Game.font.height(this.titleFontStyle)) >> 1) + 2;
                    final byte[] items2 = Game.strings[this.rowSlots[menu].titleId].getBytes();
                    // Without the frame, the title texture is drawn directly above the list and
                    // the text is centred vertically within it.
                    if (bgDraw == false) {
                        nLabelPosX = copyListBounds().y - ((this.texTitle.height + Game.font.height(this.titleFontStyle)) >> 1) + 2;
                        Game.graphics.drawRegion(this.texTitle, 0, copyListBounds().y - this.texTitle.height, 0, 0, this.texTitle.width, this.texTitle.height, 0, 1);

                    }

                    Game.font.drawText(Game.graphics, this.titleTextX, nLabelPosX, items2, 0, TextFont.LEFT);

                }
            }

            // A -2 subtitle is drawn by the message bar; any other id is drawn from the string
            // table at (50, 0).
            if (this.rowSlots[menu].subtitleId != -1) {
                if (this.rowSlots[menu].subtitleId == -2) {
                    Game.messageBar.drawSubtitle(Game.graphics);
                } else {
                    Game.setFontStyle(Game.font, 4);
                    final byte[] items3 = Game.strings[this.rowSlots[menu].subtitleId].getBytes();
                    Game.font.drawText(Game.graphics, 50, 0, items3, 0, TextFont.LEFT);
                }
            }

            // Soft keys are drawn twice: first with -1 for both keys, then with the row's keys.
            Game.animator.update(mtime);
            Game.drawSoftKeys(-1, -1, false, Game.graphics);
            Game.drawSoftKeys(this.rowSlots[menu].leftSoftKey, this.rowSlots[menu].rightSoftKey, false, Game.graphics);

        }
    }

    /**
     * Variant of draw with solid colour rows and no slide-in, stagger, level marks or arrows. The
     * selected row gets the highlight texture at contentBounds.x, and text starts at each entry's
     * own x instead of ending at the shared x.
     */
    public void drawAlt(int menu, long mtime, boolean bg) {

        if (menu != -1) {
            Game.setFontStyle(Game.font, 4);

            if (bg == true) {
                GameplayScreen.drawCenterPicture();
            }

            Game.setFontClip(Game.font, Game.screenRect);
            int nHeight = Game.font.height(this.itemFontStyle);
            int hHeadSize = 2;
            Game.menuCursor = this.rowSlots[menu].cursor;
            Game.setFontStyle(Game.font, 4);

            int shownCount = this.visibleItems;

            if (this.itemSlots[0].id == -2 && this.itemSlots[0].text == null) {
                shownCount = 0;
            } else if (this.itemSlots[0].id == -1 && this.itemSlots[0].text != null) {
                shownCount = 0;

            }

            int nBgHeight = this.texHighlight.height;

            Rect rect = new Rect();
            Rect rect3 = new Rect();
            rect3.y = 0;
            rect3.x = (Game.screenWidth - this.texHeader.width);
            rect3.width = this.texHeader.width;
            rect3.height = nBgHeight + 2;
            int itemBoundsX = 0;
            if (this.blinkSelected) {
                this.blinkTime += mtime;
            } else {
                this.blinkTime = 0L;
            }

            if (bg == false) {

                if (menu == 5) {
                    Game.graphics.fillRect(this.listBounds, -16755589, true);
                } else {
                    Game.graphics.fillRect(this.listBounds, -16755589, true);
                }
            }

            int i = 0;
            int blinkPhase = 0;

            while (i < shownCount && this.visibleIndices[i] != -1 && this.itemSlots[this.visibleIndices[i]].id != -1) {
                final int entry = this.visibleIndices[i];

                final int selectedStyle = 8;

                // Selected entries use style 8, the rest style 4; the blink cycle is the same as
                // in draw.
                if (this.rowSlots[menu].cursor == entry) {

                    Game.setFontStyle(Game.font, selectedStyle);
                    if (this.blinkSelected) {
                        // blink the selected entry while a key is held
                        if (this.blinkTime <= 500L) {
                            blinkPhase = 0;
                        } else {
                            blinkPhase = 1;
                        }
                        if (this.blinkTime >= 1000L) {
                            this.blinkTime = 0L;
                        }
                    }

                } else {

                    Game.setFontStyle(Game.font, 4);
                    blinkPhase = 0;
                }

                rect3.height = nBgHeight + 2;

                if (this.itemPositions[i].y != -1 && (this.itemSlots[entry].text != null || this.itemSlots[entry].id != -1)) {
                    rect3.y = this.itemPositions[i].y - ((rect3.height - nBgHeight) >> 1);
                    // Backgrounds are header-wide: the texture for the cursor row, a filled
                    // rectangle for every other row.
                    if (this.rowSlots[menu].cursor == entry) {

                        rect3.height = nBgHeight;
                        rect3.y = this.itemPositions[i].y;

                        Game.graphics.drawRegion(this.texHighlight, this.contentBounds.x, this.itemPositions[i].y, 0, 0, this.texHeader.getWidth(), nBgHeight, 0, 1);
                    } else {

                        int rowColor = -16704216;
                        rect.set(this.contentBounds.x, this.itemPositions[i].y, this.texHeader.getWidth(), nBgHeight);
                        Game.graphics.fillRect(rect, rowColor, true);

                    }
                }

                if (blinkPhase == 0) {
                    if (this.itemSlots[entry].id == -2) {
                        if (this.itemSlots[entry].text != null) {
                            byte[] items1 = this.itemSlots[entry].text;
                            if (menu == 6) {

                                String a = Game.toText(items1);
                                if (a.equalsIgnoreCase(Game.strings[52]) || a.equalsIgnoreCase(Game.strings[53])) {
                                    items1 = new StringBuffer(String.valueOf(Game.strings[48])).append(" ").append(a).toString().getBytes();
                                }

                            }
                            // Custom text is drawn at the entry's y; string-table text below is
                            // centred vertically within the row height.
                            Game.font.drawText(Game.graphics, this.itemPositions[i].x, this.itemPositions[i].y, items1, 0, TextFont.LEFT);

                        }
                    } else if (this.itemSlots[entry].id != -1 && this.itemSlots[entry].id != -2) {
                        byte[] items2 = Game.strings[this.itemSlots[entry].id].getBytes();

                        if (menu == 6) {

                            String a = Game.toText(items2);
                            if (a.equalsIgnoreCase(Game.strings[52]) || a.equalsIgnoreCase(Game.strings[53])) {
                                items2 = new StringBuffer(String.valueOf(Game.strings[48])).append(" ").append(a).toString().getBytes();
                            }

                        }

                        Game.font.drawText(Game.graphics, this.itemPositions[i].x, (this.itemPositions[i].y + ((nBgHeight - nHeight) >> 1)), items2, 0, TextFont.LEFT);

                        items2 = null;
                    }
                }
                ++i;

            }

            if (shownCount > 0) {

                rect3.height = nBgHeight + 2;

                int n14 = this.itemPositions[0].y - ((rect3.height - nBgHeight) >> 1);
                int n15 = this.listBounds.y;
                int n16 = this.itemPositions[shownCount - 1].y - ((rect3.height - nBgHeight) >> 1) + rect3.height;
                int n17 = this.listBounds.y + this.listBounds.height - n16;
            }

            // Titles use style 7; custom ones are drawn 5 pixels above titlePosition.y and
            // string-table ones over the header band when bg is false.
            if (this.rowSlots[menu].titleId != -1) {

                Game.setFontStyle(Game.font, 7);
                if (this.rowSlots[menu].titleId == -2) {
                    if (this.rowSlots[menu].titleText != null) {
                        Game.font.drawText(Game.graphics, this.titleTextX, this.titlePosition.y - 5, this.rowSlots[menu].titleText, 0, TextFont.LEFT);
                    }
                } else {

                    int nLabelPosX = 17 + ((this.texHeader.height - Game.font.height(this.titleFontStyle)) >> 1) + 2;
                    final byte[] items2 = Game.strings[this.rowSlots[menu].titleId].getBytes();
                    if (bg == false) {
                        nLabelPosX = copyListBounds().y - ((this.texHeader.height + Game.font.height(this.titleFontStyle)) >> 1) + 2;

                        Game.graphics.drawRegion(this.texHeader, this.contentBounds.x, copyListBounds().y - this.texHeader.height, 0, 0, this.texHeader.width, this.texHeader.height, 0, 1);

                    }
                    if (Game.platform == 2) {
                        Game.font.drawText(Game.graphics, this.titleTextX, nLabelPosX, items2, 0, TextFont.LEFT);
                    } else {
                        Game.font.drawText(Game.graphics, this.titleTextX, nLabelPosX, items2, 0, TextFont.LEFT);

                    }

                }
            }

            if (this.rowSlots[menu].subtitleId != -1) {

                int sW = listBounds.y - (titlePosition.y + Game.font.height(titleFontStyle) + 1);
                Rect rect4 = new Rect();
                rect4.set(listBounds.x, listBounds.y - sW, listBounds.width, sW);
                int listColor = -16755589;
                Game.graphics.fillRect(listBounds, listColor, true);

                if (this.rowSlots[menu].subtitleId == -2) {
                    Game.messageBar.drawSubtitle(Game.graphics);
                } else {
                    Game.setFontStyle(Game.font, 4);
                    final byte[] items3 = Game.strings[this.rowSlots[menu].subtitleId].getBytes();
                    Game.font.drawText(Game.graphics, 50, 0, items3, 0, TextFont.LEFT);
                }
            }

            // The animator is not advanced while gameplay is paused, although the menu is still
            // drawn.
            if (!GameplayScreen.paused) {
                Game.animator.update(mtime);
            }
            Game.drawSoftKeys(-1, -1, false, Game.graphics);
            Game.drawSoftKeys(this.rowSlots[menu].leftSoftKey, this.rowSlots[menu].rightSoftKey, false, Game.graphics);

        }
    }

    /**
     * Draws two single-byte font glyphs either side of a centre: the screen centre when centerX is
     * 0, otherwise centerX. Both offsets use the width of the first glyph. Example with glyph
     * width 8 and centerX 100: left at 88, right at 114.
     */
    public void drawArrows(int centerX, int y, boolean left, boolean right) {
        Game.setFontStyle(Game.font, 4);
        byte[] items2 = new byte[1];
        items2[0] = -79;
        int n = Game.font.charsWidth(items2, 0, ByteChecksum.textLength(items2));
        int x = ((Game.screenWidth - n) >> 1) - n;

        if (centerX != 0) {
            x = centerX - (n >> 1) - n;
        }

        byte[] items5 = new byte[1];
        items5[0] = -79;

        if (left) {
            Game.font.drawText(Game.graphics, x, y, items5, 0, TextFont.LEFT);
        }
        items2 = null;

        x = ((Game.screenWidth + n) >> 1) + n;
        if (centerX != 0) {
            x = centerX + (n >> 1) + 2 + n;
        }
        items5 = null;

        byte[] items3 = new byte[1];
        items3[0] = -78;
        if (right) {
            Game.font.drawText(Game.graphics, x, y, items3, 0, TextFont.LEFT);
        }
        items3 = null;

    }

    /**
     * Returns the value text for menu 12's first two entries: the overs count for slot 0, and
     * string 52 or 53 by batting assist for slot 1; any other slot gets an empty string.
     */
    public byte[] buildLabel(int x, int y, int slot, int cursor) {
        String items = "";
        switch (slot) {
            case 0:
                items = (new StringBuffer(String.valueOf(Game.oversShown))).toString();
                break;

            case 1:
                if (GameplayScreen.battingAssist) {

                    items = Game.strings[52];
                } else {
                    items = Game.strings[53];

                }
                break;
        }

        byte[] items4 = items.getBytes();
        int n = Game.font.charsWidth(items4, 0, ByteChecksum.textLength(items4));
        items4 = null;
        if (slot == cursor) {
            byte[] items5 = new byte[1];
            items5[0] = -77;
            int cursPosX = Game.font.charsWidth(items5, 0, ByteChecksum.textLength(items5));
            Game.font.charsWidth(items5, 0, ByteChecksum.textLength(items5));
            items5 = null;
        }
        return items.getBytes();

    }

    /**
     * Drops every reference this menu holds, including the static textures shared with other
     * instances; allocate must run again before any layout or draw call.
     */
    public void destroy() {

        if (this.contentBounds != null) {
            this.contentBounds = null;
        }
        if (this.listBounds != null) {
            this.listBounds = null;
        }
        if (this.visibleIndices != null) {
            this.visibleIndices = null;
        }

        if (this.itemPositions != null) {
            for (int i = this.visibleCount - 1; i >= 0; --i) {
                this.itemPositions[i] = null;
            }
            this.itemPositions = null;
        }
        if (this.itemSlots != null) {
            for (int i = this.itemCount - 1; i >= 0; --i) {
                if (this.itemSlots[i] != null) {
                    this.itemSlots[i] = null;
                }
            }
            this.itemSlots = null;
        }
        if (this.rowSlots != null) {
            for (int j = this.rowCount - 1; j >= 0; --j) {
                if (this.rowSlots[j] != null) {
                    this.rowSlots[j] = null;
                }
            }
            this.rowSlots = null;
        }
        releaseImages();
        if (this.titlePosition != null) {
            this.titlePosition = null;
        }
        if (this.scrollPosition != null) {
            this.scrollPosition = null;
        }
    }
}
