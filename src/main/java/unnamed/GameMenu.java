/*
 * Runs the front-end menu screens as a state machine keyed by the static currentMenu number.
 * setMenu builds each screen's labels, title and next/back links in the shared ListMenu and
 * registers its touch buttons. handleKeyDown turns each pending pointer press into a key code, and
 * onItemSelected and onMenuExit use that code to pick the next screen. update draws the current
 * screen every frame, and menu 13 hands over to another screen once the timer passes half. Choices
 * made here (mode, format, overs, sides, batting assist, squad order) go straight into static
 * fields of Game, Options, Options2 and GameplayScreen for later screens to read.
 */
package unnamed;

import Default.CricketMidlet;

public class GameMenu extends BaseScreen {
    /**
     * Fetched once in the constructor. Its sound player, string loading and byte copying are used
     * by most screens below.
     */
    Game engine;
    /**
     * Holds each menu's saved cursor (rowSlots), its item ids (itemSlots), the item positions and
     * the visible row window. Every screen reads and writes it by the currentMenu index.
     */
    ListMenu menuStruct;
    /**
     * These three start empty. prepareMenu frees them every time it runs and loads them again only
     * for menu 8, where drawSelector draws them.
     */
    Image leftArrowImage = null;
    Image rightArrowImage = null;
    Image selectorImage = null;
    /**
     * The two soft key images are the only ones loaded in the constructor. Menu 0 draws the left
     * one in update.
     */
    Image softKeyLeftImage = null;
    Image softKeyRightImage = null;
    /**
     * Static so the static drawFrame can reach it. It is created in the constructor, loaded in
     * onResume and freed in releaseResources.
     */
    public static Image background;
    /**
     * Set by layoutSquadButtons to the list row that carries the squad swap button.
     */
    public static int selectedItem = 0;
    /**
     * Number of the screen being shown. reset() sets it to -1, and onResume sets it back to 0
     * through setMenu.
     */
    public static int currentMenu;
    int pendingSelection = -1;
    int cursorIndex = -1;
    int pendingMenu = -1;
    int pendingItem = -1;
    int[] cachedIds;
    int previousMenu;
    /**
     * Squad row marked by the first swap press on menu 15, or -1 when no row is marked.
     */
    int swapSlot;
    int savedState;
    /**
     * Public mirror of swapSlot, kept in step on every mark, swap and exit of menu 15.
     */
    public static int swapSlotShared = -1;
    /**
     * If this is still true when menu 12 is entered, that menu plays sound 3 and clears the flag.
     * The main-menu sound toggle sets and clears it in one step.
     */
    boolean musicPending;
    int[] itemIds;
    /**
     * Name bytes built for the sixteen squad rows of menu 15 on each rebuild.
     */
    byte[][] savedRecords = null;
    /**
     * The last three key codes seen by checkCheat, oldest first. It starts as zeros.
     */
    int[] cheatBuffer = new int[3];
    public static int levelRatings[][] =
            {
                    {8, 7, 7, 8, 7},
                    {7, 6, 5, 6, 6},
                    {9, 9, 8, 9, 8},
                    {8, 7, 7, 8, 7},
                    {8, 8, 7, 7, 8},
                    {6, 5, 4, 6, 6},
                    {8, 8, 7, 8, 9},
                    {9, 8, 8, 9, 8},
                    {5, 5, 5, 5, 6},
                    {7, 7, 6, 7, 7},
                    {7, 6, 6, 7, 7},
                    {5, 6, 5, 5, 6}
            };
    int listMargin = 30;
    /**
     * Left edge of the side-pick panel on menu 8. setMenu starts it one screen width off to the
     * left, and drawSelector moves it right each frame until it is centred.
     */
    int scrollOffset = 0;

    /**
     * Sets the frame interval and key delay, takes the engine and creates every image object. Only
     * the soft key images are loaded here. The others wait for prepareMenu or onResume.
     */
    public GameMenu() {
        Config.frameInterval = 30L;
        Config.running = true;
        engine = getEngine();

        menuStruct = new ListMenu();

        // onResume later copies this value into the main menu's cursor, so the main menu opens on
        // its first row.
        Game.defaultSelection = 0;
        swapSlot = -1;
        if (leftArrowImage == null) {
            leftArrowImage = new Image();
        }
        if (rightArrowImage == null) {
            rightArrowImage = new Image();
        }
        if (selectorImage == null) {
            selectorImage = new Image();
        }
        if (softKeyLeftImage == null) {
            softKeyLeftImage = new Image();
            softKeyLeftImage.load(56321, null);
        }
        if (softKeyRightImage == null) {
            softKeyRightImage = new Image();
            softKeyRightImage.load(56320, null);
        }
        if (background == null) {
            background = new Image();
        }
        itemIds = null;
        cachedIds = null;
        savedState = 0;
        musicPending = false;
        Config.keyDelay = 20;
    }

    /**
     * Frees only the list state. The images are freed through releaseImages and releaseResources.
     */
    public void destroy() {
        menuStruct.destroy();
    }

    /**
     * Replaces itemIds with the ids menuStruct now holds. It must run after setRowItems for the
     * row, as menus 8 and 11 do.
     */
    public void loadItemIds() {
        if (itemIds != null) {
            itemIds = null;
        }
        itemIds = menuStruct.getItemIds();
    }

    /**
     * Copies out the message font style, sets style 4 with this list's black and C colours, and
     * writes it back. It then resets the box style, gives it maxWidth as the anchor, lays it out
     * and shows text. darken picks depth 6 with a fill colour; otherwise fill, alpha and depth are
     * all zero. Callers that change the font colour afterwards call show again.
     */
    void drawMessage(byte[] text, boolean darken, int maxWidth) {
        Game.messageBox.font.readStyle(Game.fontStyle);
        Game.fontStyle.style = 4;
        Game.fontStyle.color = menuStruct.colorBlack;
        Game.fontStyle.shadow = menuStruct.colorC;
        Game.messageBox.font.applyStyle(Game.fontStyle);
        Game.messageBox.configure(Game.messageStyle);
        Game.messageStyle.anchor = maxWidth;
        if (darken) {
            Game.messageStyle.depth = 6;
            Game.messageStyle.fillColor = -16777216;
            Game.messageStyle.alpha = 0;
        } else {
            Game.messageStyle.fillColor = 0;
            Game.messageStyle.alpha = 0;
            Game.messageStyle.depth = 0;
        }
        Game.messageStyle.wrap = false;
        Game.messageStyle.scroll = false;
        Game.messageBox.layout(Game.messageStyle);
        Game.messageBox.show(text, null);
    }

    /**
     * Switches to menuId and rebuilds it. The common part resets fonts, the message box and the
     * list layout. The switch then fills the row through setRow, whose seventh and eighth
     * arguments are the next and back menus, and registers buttons whose key codes reach
     * handleKeyDown. reset clears the row's saved cursor; false keeps it. Some cases call setMenu
     * again and return, so the last call decides the screen.
     */
    public void setMenu(int menuId, boolean reset) {
        // -1 means start over: it maps to the main menu with a cleared cursor.
        if (menuId == -1) {
            previousMenu = 0;
            menuId = 0;
            currentMenu = 0;
            reset = true;
        }
        // previousMenu keeps the screen being left. Menu 15 compares it with currentMenu to tell a
        // fresh entry from a rebuild of itself.
        previousMenu = currentMenu;
        currentMenu = menuId;
        Game.resetFont(Game.font);
        Game.messageBox.reset();
        menuStruct.setVisibleCount(7);
        Game.showBackdrop = true;
        // Text screens, the side picker and the squad list have their own layouts, so drawFrame is
        // told not to draw the backdrop for them.
        if (menuId == 2 || menuId == 3 || menuId == 4 || menuId == 8 || menuId == 15 || currentMenu == 16) {
            Game.showBackdrop = false;
        }
        menuStruct.scrolling = true;
        // Selecting an option on menu 5 re-enters menu 5 through its own next link. Keeping
        // scrolling false here lets handleKeyDown pass the next option press on at once, since it
        // only forwards selections while scrolling is false.
        if (previousMenu == 5 && menuId == 5) {
            menuStruct.scrolling = false;
        }
        // The level list shows six rows at a time and the squad list eleven. Every other menu
        // shows seven.
        if (menuId == 9) {
            menuStruct.setVisibleCount(6);
        } else if (menuId == 15) {
            menuStruct.setVisibleCount(11);
        }
        menuStruct.setLayoutMode(0);
        menuStruct.setFonts((byte) 1, (byte) 0, (byte) 0);
        menuStruct.setColors(-2241903, -1, -1709845, -1, -16777216, -618212);
        menuStruct.setBlinkSelected(false);

        if (reset) {
            menuStruct.rowSlots[menuId].reset();
        }
        // Default layout for six items. Cases with another count lay the list out again with their
        // own count.
        int items = 6;

        menuStruct.layoutTopList(items);
        Game.input.setEnabled(false);

        // Any screen other than the main menu stops the music and clears Options2.lastRow. Menu 0
        // restarts sound 0 itself when sound is enabled.
        if (menuId != 0) {
            engine.sound.stop();
            Options2.lastRow = -1;
        }

        switch (menuId) {
            case 0: {
                if (Options2.soundEnabled) {
                    engine.sound.stop();
                    engine.sound.play((byte) 0);
                }
                // Labels and next menus pair by position. Label 18 leads to menu 6, 35 to the
                // format menu 14 and 54 to the level list 9, while 19, 20 and 22 lead to menus 5,
                // 2 and 4. onItemSelected sets Game.mode from the same label before the link is
                // followed.
                int[] row_labels =
                        {35, 18, 54, 19, 20, 22};
                int[] next_menus =
                        {14, 6, 9, 5, 2, 4};
                items = row_labels.length;
                menuStruct.layoutTopList(items);
                // No play mode is chosen until a play entry is picked.
                Game.mode = -1;
                menuStruct.setRow(menuId, row_labels, next_menus, 72, -1, items, -1, -1, -1, -1);
                menuStruct.setRowItems(menuId, row_labels, items);

                menuStruct.setScrollTop(menuStruct.copyListBounds().height);

                cursorIndex = -1;
                clearButtons();
                // Each row gets a button sending key 27. Its x is 70 - 5*i, because 2*10*i/4 is
                // exactly 5*i in integer maths, so the rows step left 5 pixels each: 70, 65, 60
                // and so on.
                for (int i = 0; i < items; i++) {
                    setButton(i, 70 - (2 * 10 * i / 4), menuStruct.itemPositions[i].y, ListMenu.texSelected.width, ListMenu.texSelected.height, 27);
                }
                // After the six rows, button 6 is the exit soft key (key 29), which onMenuExit
                // sends to menu 3. Button 7 is the sound icon (key 21), whose select reaches the
                // sound toggle in onItemSelected. update draws both icons at these same spots.
                buttonIndex = items;

                setButton(buttonIndex, Game.screenWidth - (softKeyLeftImage.width * 2), Game.screenHeight - (softKeyLeftImage.height * 2), softKeyLeftImage.width, softKeyLeftImage.height, 29);
                buttonIndex++;

                setButton(buttonIndex, ListMenu.texSoundOn.width, Game.screenHeight - (ListMenu.texSoundOn.height * 2), ListMenu.texSoundOn.width, ListMenu.texSoundOn.height, 21);
                buttonIndex++;
                break;
            }
            case 1:
                break;

            case 2: {
                // Help strings are loaded once and kept until the screen is left, where onMenuExit
                // drops them. String 1 is the text shown.
                if (Game.helpText == null) {
                    Game.helpText = new String[engine.countStrings(43008)];
                    engine.loadStrings(43008, Game.helpText);
                }
                byte[] textBytes = Game.helpText[1].getBytes();
                Rect textBounds = new Rect();
                // The text area is centred on the header width. It starts 17 pixels down plus one
                // title height and one line, and stops three title heights and 2 pixels short of
                // the screen height. The message font is clipped to it.
                textBounds.x = (Game.screenWidth - ListMenu.texHeader.width) >> 1;
                textBounds.y = 17 + ListMenu.texTitle.getHeight() + Game.font.lineHeight();
                textBounds.width = Game.screenWidth - (textBounds.x << 1);
                textBounds.height = Game.screenHeight - ListMenu.texTitle.getHeight() * 3 - 2;
                menuStruct.setTextBounds(textBounds);

                Game.setFontClip(Game.messageBox.font, textBounds);
                drawMessage(textBytes, true, 136);
                Game.setFontColor(Game.messageBox.font, menuStruct.colorE);
                Game.messageBox.show(textBytes, null);

                menuStruct.setRow(menuId, null, null, 75, -2, 0, -1, 0, -1, 6);

                clearButtons();
                addButton(Game.screenWidth - Game.SOFTKEY_WIDTH, Game.screenHeight - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 29);
                // These 44 by 26 buttons send keys 1 and 6, the same codes handleKeyDown treats as
                // up and down.
                addButton(67, 256, 44, 26, 1);
                addButton(127, 256, 44, 26, 6);
                break;
            }
            case 3: {
                if (Game.infoText == null) {
                    Game.infoText = new String[engine.countStrings(41984)];
                    engine.loadStrings(41984, Game.infoText);
                }
                // Joins the engine prefix, info string 1, the engine suffix and info string 2, in
                // that order.
                byte[] textBytes = (new StringBuffer(String.valueOf(engine.prefix))).append(Game.infoText[1]).append(engine.suffix).append(Game.infoText[2]).toString().getBytes();
                Rect textBounds = new Rect();
                textBounds.x = (Game.screenWidth - ListMenu.texHeader.width) >> 1;
                textBounds.y = 17 + ListMenu.texTitle.getHeight() + Game.font.lineHeight();
                textBounds.width = Game.screenWidth - (textBounds.x << 1);
                textBounds.height = Game.screenHeight - ListMenu.texTitle.getHeight() * 3 - 2;
                menuStruct.setTextBounds(textBounds);

                Game.setFontClip(Game.messageBox.font, textBounds);
                drawMessage(textBytes, false, 136);
                Game.setFontColor(Game.messageBox.font, menuStruct.colorE);
                Game.messageBox.show(textBytes, null);

                menuStruct.setRow(menuId, null, null, 76, -2, 0, -1, 0, -1, 6);

                clearButtons();
                addButton(Game.screenWidth - Game.SOFTKEY_WIDTH, Game.screenHeight - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 29);
                addButton(67, 256, 44, 26, 1);
                addButton(127, 256, 44, 26, 6);
                // The top-corner buttons send keys 2 and 5, which are left and right. On this
                // screen every key also goes to checkCheat, so three presses of the top-left
                // button in a row set off the cheat.
                addButton(0, 0, 75, 30, 2);
                addButton(Game.screenWidth - 75, 0, 75, 30, 5);
                break;
            }
            case 4: {
                // Full-screen text. The left soft key sends 27, which onItemSelected treats on
                // this menu as commit storage and close the app. The right soft key sends 29,
                // which goes back.
                byte[] textBytes = Game.strings[122].getBytes();
                Rect textBounds = new Rect();
                textBounds.x = 0;
                textBounds.y = 0;
                textBounds.width = Game.screenWidth;
                textBounds.height = Game.screenHeight;
                menuStruct.setTextBounds(textBounds);
                Game.setFontClip(Game.messageBox.font, textBounds);
                drawMessage(textBytes, false, 162);
                Game.setFontColor(Game.messageBox.font, menuStruct.colorE);
                menuStruct.setRow(menuId, null, null, 77, -2, 0, -1, 0, 3, 4);
                clearButtons();
                addButton(0, Game.screenHeight - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 27);
                addButton(Game.screenWidth - Game.SOFTKEY_WIDTH, Game.screenHeight - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 29);
                break;
            }
            case 5: {
                engine.sound.stop();
                Options2.lastRow = -1;

                // Each entry holds the label for the option's current state. onItemSelected swaps
                // it for its pair, and the next link 5 rebuilds this screen with the new label.
                int[] options = {Game.musicOption, Game.vibrationOption};
                items = options.length;
                // Without vibration support only the music row is built, so only one row button is
                // registered below.
                if (!GameCanvas.vibrationSupported) {
                    // drop the last option
                    items--;
                    options[items] = -1;
                }

                menuStruct.setRow(menuId, options, null, 74, -1, items,
                        5, 0, -1, 6);

                menuStruct.setRowItems(menuId, options, items);

                clearButtons();
                for (int j = 0; j < items; j++) {
                    setButton(j, 70 - (2 * 10 * j / 4), menuStruct.itemPositions[j].y, ListMenu.texSelected.width, ListMenu.texSelected.height, 27);
                }
                buttonIndex = items;
                addButton(Game.screenWidth - Game.SOFTKEY_WIDTH, Game.screenHeight - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 29);
                break;
            }
            case 6: {
                // With no save for the current mode there is nothing to resume, so modes 0 and 1
                // go straight to side selection on menu 8.
                if (!Game.storage.hasSave(Game.mode)) {
                    engine.resumeReady = false;
                    if (Game.mode == 0) {
                        setMenu(8, true);
                        return;
                    } else if (Game.mode == 1) {
                        setMenu(8, true);
                        return;
                    }
                    break;
                }
                // In onItemSelected, 44 arms resumeReady and starts the match, and 43 moves to
                // menu 16, which clears the saved game. The title follows the mode and format.
                // Back goes to the main menu in mode 0 and to the format menu in mode 1.
                int[] options = {44, 43};
                int items_count = options.length;
                int back_menu = -1;
                int title_id = -1;
                engine.resumeReady = false;
                if (Game.mode == 0) {
                    title_id = 73;
                    back_menu = 0;
                } else if (Game.mode == 1) {
                    if (Game.formatChoice == 0) {
                        title_id = 57;
                    }
                    if (Game.formatChoice == 1) {
                        title_id = 58;
                    }
                    if (Game.formatChoice == 2) {
                        title_id = 59;
                    }
                    back_menu = 14;
                }
                menuStruct.setRow(menuId, options, null, title_id, -1, items_count, -1, back_menu, -1, 6);
                menuStruct.setRowItems(menuId, options, items_count);
                clearButtons();
                for (int j = 0; j < items_count; j++) {
                    setButton(j, 70 - (2 * 10 * j / 4), menuStruct.itemPositions[j].y, ListMenu.texSelected.width, ListMenu.texSelected.height, 27);
                }
                buttonIndex = items_count;
                addButton(Game.screenWidth - Game.SOFTKEY_WIDTH, Game.screenHeight - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 29);
                break;
            }
            case 7: {
                // Shows string 4 darkened. If a resume is already armed it moves straight to match
                // start; otherwise back leads to menu 6 when a save exists and to the main menu
                // when none does.
                byte[] textBytes = Game.strings[4].getBytes();
                drawMessage(textBytes, true, 136);
                Game.messageBox.show(textBytes, null);

                if (engine.resumeReady == false) {
                    int back_menu;
                    if (Game.storage.hasSave(Game.mode) == false) {
                        back_menu = 0;
                    } else {
                        back_menu = 6;
                    }
                    menuStruct.setRow(menuId, null, null, 106, -2, -1, 8, back_menu, 2, 6);
                } else {
                    setMenu(13, false);
                }
                break;
            }
            case 8: {
                System.out.println("interface here..");
                // Starts the side panel one full screen width off to the left; drawSelector slides
                // it in from there.
                scrollOffset = -Game.screenWidth;
                // prepareMenu reads currentMenu, which is already 8 at this point, and loads the
                // arrow and selector images.
                prepareMenu();
                // Resets the squad order to identity, so slot j shows player j.
                for (int j = 15; j >= 0; j--) {
                    Game.slotOrder[j] = j;
                }
                swapSlot = -1;
                int[] options = {207, 208};
                int items_count = options.length;

                int next_menu = -1;
                int back_menu = -1;
                if (Game.mode == 0) {
                    next_menu = 12;
                    back_menu = 0;
                } else if (Game.mode == 1) {
                    next_menu = 12;
                    back_menu = 14;
                }
                menuStruct.setLayoutMode(1);

                menuStruct.setRow(menuId, options, null, 78, -1, items_count, next_menu, back_menu, -1, 6);
                menuStruct.setRowItems(menuId, options, items_count);

                loadItemIds();
                clearButtons();

                // Two tap areas, each half the header wide, sit side by side from the centred
                // header's left edge at y 84. Both send key 27, and onItemSelected picks the side
                // from the pointer x, not from which button was hit.
                int xAxis = (((Game.screenWidth - ListMenu.texHeader.width) >> 1));
                int yAxis = 84;
                int seg = (ListMenu.texHeader.width >> 1);

                addButton(xAxis, yAxis, seg, 225, 27);
                xAxis += seg;
                addButton(xAxis, yAxis, seg, 190, 27);

                addButton(Game.screenWidth - Game.SOFTKEY_WIDTH, Game.screenHeight - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 29);
                // Ids 207 and 208 become choices 0 and 1 by subtracting 207. The side under the
                // kept cursor is stored at once.
                Game.userChoice = menuStruct.itemSlots[menuStruct.rowSlots[currentMenu].cursor].id - 207;
                Game.teamData.setChoice(0, Game.userChoice);
                break;
            }
            case 9: {
                engine.resumeReady = false;
                Options.needsChoice = true;
                // Twenty rows, all labelled 54. Only rows up to Options.levelCount can be reached,
                // since down wraps to 0 past it and up from 0 jumps to it.
                int[] options = new int[20];
                for (int i = 0; i < options.length; i++) {
                    options[i] = 54;
                }
                items = options.length;

                menuStruct.layoutTopList(items);
                menuStruct.setRow(menuId, options, null, 54, -1, items, 13, 0, -1, 6);

                menuStruct.setRowItems(menuId, options, items);

                clearButtons();

                // Tap buttons cover rows 0 to lastLevelButton inclusive, capped at 6. For example,
                // levelCount 3 gives four buttons, indexes 0 to 3, and buttonIndex becomes 4.
                byte lastLevelButton = (byte) (Options.levelCount >= 6 ? 6 : Options.levelCount);

                for (int i = 0; i <= lastLevelButton; i++) {
                    setButton(i, 70 - (2 * 10 * i / 4), menuStruct.itemPositions[i].y, ListMenu.texSelected.width, ListMenu.texSelected.height, 27);
                }
                buttonIndex = lastLevelButton + 1;
                // One extra button near the top sends 22, which is right. Two at the bottom send 1
                // and 6, which are up and down.
                addButton(70, 65, ListMenu.texSelected.width, ListMenu.texSelected.height, 22);
                addButton(50, 288, 44, 26, 1);
                addButton(89, 288, 44, 26, 6);

                addButton(Game.screenWidth - Game.SOFTKEY_WIDTH, Game.screenHeight - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 29);

                // keep the selected level inside the visible window
                int selected = menuStruct.rowSlots[currentMenu].cursor;
                // Example: with six visible rows and cursor 8, first is 8 - 5 = 3, so rows 3 to 8
                // are shown.
                if (selected >= menuStruct.visibleCount) {
                    int first = selected - (menuStruct.visibleCount - 1);
                    for (int i = 0; i < menuStruct.visibleCount; i++) {
                        menuStruct.visibleIndices[i] = first++;
                    }
                }
                break;
            }
            case 10:
                break;

            case 11: {
                for (int iii = 15; iii >= 0; iii--) {
                    Game.slotOrder[iii] = iii;
                }
                // The entry at index userChoice is blanked to -1. When left or right lands on a -1
                // entry, handleKeyDown steps once more.
                int[] options = {209, 217, 207, 210, 211, 212, 213, 214, 215, 216, 208, 218};
                options[Game.userChoice] = -1;
                int items_count = options.length;

                int next_menu = -1;
                int back_menu = -1;
                if (Game.mode == 0) {
                    next_menu = 12;
                    back_menu = 8;
                }
                menuStruct.setLayoutMode(1);

                menuStruct.setRow(menuId, options, null, 78, -1, items_count, next_menu, back_menu, 2, 6);
                menuStruct.setRowItems(menuId, options, items_count);

                loadItemIds();

                // Same mapping as menu 8: id minus 207, stored as the second team's choice.
                Game.cpuChoice = menuStruct.itemSlots[menuStruct.rowSlots[currentMenu].cursor].id - 207;
                Game.teamData.setChoice(1, Game.cpuChoice);
                break;
            }
            case 12: {
                engine.sound.stop();
                Options2.lastRow = -1;

                // Defaults are set only on a fresh entry. Batting assist turns on, the coin flip
                // is random 0 or 1, and overs become 5 in mode 0. In mode 1 they follow the
                // format: 30 (with the coin flip forced to 0), 10 or 5. Coming back with reset
                // false, as the squad list's exit does, keeps the player's changes.
                if (reset) {
                    GameplayScreen.battingAssist = true;
                    Game.coinFlip = Game.random(100) % 2;

                    if (Game.mode == 0) {
                        Game.oversChoice = 5;
                    } else if (Game.mode == 1) {
                        if (Game.formatChoice == 0) {
                            Game.oversChoice = 30;
                            Game.coinFlip = 0;
                        }
                        if (Game.formatChoice == 1) {
                            Game.oversChoice = 10;
                        }
                        if (Game.formatChoice == 2) {
                            Game.oversChoice = 5;
                        }
                    }
                }
                if (musicPending) {
                    engine.sound.play((byte) 3);
                    musicPending = false;
                }

                int back_menu = -1;
                if (Game.mode == 0) {
                    back_menu = 8;
                }
                if (Game.mode == 1) {
                    back_menu = 8;
                }
                // In handleKeyDown and onItemSelected, 45 cycles the overs, 51 toggles batting
                // assist, 60 opens the squad list (menu 15) and 62 starts the match (menu 13).
                int[] options = {45, 51, 60, 62};

                items = options.length;
                menuStruct.setRow(menuId, options, null, 19, -1, items, -1, back_menu, -1, -1);
                menuStruct.setRowItems(menuId, options, items);

                clearButtons();
                for (int j = 0; j < items; j++) {
                    setButton(j, 70 - (2 * 10 * j / 4), menuStruct.itemPositions[j].y, ListMenu.texSelected.width, ListMenu.texSelected.height, 27);
                }
                buttonIndex = items;
                addButton(Game.screenWidth - Game.SOFTKEY_WIDTH, Game.screenHeight - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 29);
                break;
            }
            case 13: {
                // Sets up the match, raises the loading flag with load state 1 and restarts the
                // timer. update switches to screen 2 once the timer fraction reaches 0.5.
                Game.startMatch();
                GameCanvas.loadingScreen = true;
                GameCanvas.loadState = 1;
                engine.sound.stop();
                Game.timer.reset();
                break;
            }

            case 14: {
                int[] options = {57, 58, 59};
                items = options.length;

                menuStruct.layoutTopList(items);

                menuStruct.setRow(menuId, options, null, 35, -1, items, 6, 0, -1, 6);

                menuStruct.setRowItems(menuId, options, items);

                clearButtons();
                for (int j = 0; j < items; j++) {
                    setButton(j, 70 - (2 * 10 * j / 4), menuStruct.itemPositions[j].y, ListMenu.texSelected.width, ListMenu.texSelected.height, 27);
                }
                buttonIndex = items;
                addButton(Game.screenWidth - Game.SOFTKEY_WIDTH, Game.screenHeight - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 29);
                break;
            }

            case 15: {
                prepareMenu();
                // Builds one name byte array per row in the current slotOrder, so a swap in
                // slotOrder shows up as swapped names.
                byte[][] records = new byte[16][];

                byte[] saveSlotList = null;

                // While a slot is marked, its name is copied aside first and the font switches to
                // style 9.
                if (swapSlot != -1) {
                    saveSlotList = new byte[Game.teamData.teams[0].players[Game.slotOrder[swapSlot]].name.length];
                    engine.copyBytes(saveSlotList, Game.teamData.teams[0].players[Game.slotOrder[swapSlot]].name, 0);
                    Game.setFontStyle(Game.font, 9);
                }

                // the slot picked for swapping keeps its copied data in place
                for (int index = 15; index >= 0; index--) {
                    // index counts down from 15 to 0, so sourceIdx counts up from 0 to 15.
                    int sourceIdx = 15 - index;
                    if (swapSlot != sourceIdx) {
                        records[sourceIdx] = new byte[Game.teamData.teams[0].players[Game.slotOrder[sourceIdx]].name.length];
                        engine.copyBytes(records[sourceIdx], Game.teamData.teams[0].players[Game.slotOrder[sourceIdx]].name, 0);
                    } else if (swapSlot != -1) {
                        records[sourceIdx] = new byte[saveSlotList.length];
                        engine.copyBytes(records[sourceIdx], saveSlotList, 0);
                        saveSlotList = null;
                    }
                }
                savedRecords = records;

                int next_menu = -1;
                if (Game.mode == 0) {
                    next_menu = 13;
                } else if (Game.mode == 1) {
                    next_menu = 13;
                }
                menuStruct.layoutTopList(16);
                // Row setup and buttons are rebuilt only on a fresh entry. A swap calls
                // setMenu(15, false) from menu 15, which makes previousMenu equal currentMenu.
                // Only the name texts are then refreshed, and the cursor and the row button stay
                // as they were.
                if (reset || (currentMenu != previousMenu)) {
                    menuStruct.setRow(menuId, null, null, -1, -1, 16, next_menu, -1, 11, 12);

                    menuStruct.setRowItems(menuId, null, 16);
                    layoutSquadButtons(0);
                }

                menuStruct.setItemTexts(records);
                break;
            }

            case 16: {
                // The title follows mode and format the same way as on menu 6, with label 18 for
                // mode 0.
                int title_id = -1;
                if (Game.mode == 0) {
                    title_id = 18;
                } else if (Game.mode == 1) {
                    if (Game.formatChoice == 0) {
                        title_id = 57;
                    }
                    if (Game.formatChoice == 1) {
                        title_id = 58;
                    }
                    if (Game.formatChoice == 2) {
                        title_id = 59;
                    }
                }
                // Confirmation text, string 135. The left soft key (27) confirms in
                // onItemSelected, and the right one (29) returns to menu 6 through onMenuExit.
                byte[] textBytes = Game.strings[135].getBytes();
                Rect textBounds = new Rect();
                textBounds.x = 0;
                textBounds.y = 0;
                textBounds.width = Game.screenWidth;
                textBounds.height = Game.screenHeight;
                menuStruct.setTextBounds(textBounds);
                Game.setFontClip(Game.messageBox.font, textBounds);
                drawMessage(textBytes, false, 162);
                Game.setFontColor(Game.messageBox.font, menuStruct.colorE);
                menuStruct.setRow(menuId, null, null, title_id, -2, 0, -1, 0, 3, 4);
                clearButtons();
                addButton(0, Game.screenHeight - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 27);
                addButton(Game.screenWidth - Game.SOFTKEY_WIDTH, Game.screenHeight - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 29);
                break;
            }

            default:
                break;
        }
    }

    /**
     * Rebuilds menu 15's buttons. Button 0 covers the given row, a position within the visible
     * window, and sends key 21, the swap key. Buttons 1 to 4 are the two soft keys and up/down
     * buttons sending 1 and 6. If row is not below rowCount, no row button is made, but the others
     * still start at index 1.
     */
    public void layoutSquadButtons(int row) {
        clearButtons();
        buttonIndex = 0;
        for (int i = 0; i < menuStruct.rowCount; i++) {
            if (i == row) {
                setButton(buttonIndex, (Game.screenWidth - ListMenu.texHeader.width) >> 1, menuStruct.itemPositions[i].y, ListMenu.texHeader.width, ListMenu.texHeader.height, 21);
                selectedItem = i;
                break;
            }
        }

        buttonIndex = 1;

        addButton(0, Game.screenHeight - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 27);
        addButton(Game.screenWidth - Game.SOFTKEY_WIDTH, Game.screenHeight - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 29);
        addButton(75, 300, 44, 26, 1);
        addButton(124, 300, 44, 26, 6);
    }

    /**
     * Called after an up or down move except on menus 8 and 11, and only when some items are
     * visible. Its body is empty.
     */
    void onSelectionChanged(int i) {

    }

    /**
     * Puts both menu numbers at -1 and clears the list. releaseResources calls it before freeing
     * the list, and onResume later builds menu 0 again.
     */
    void reset() {
        previousMenu = currentMenu = -1;
        menuStruct.reset();
    }

    /**
     * Acts only while a pointer press is pending and clears GameCanvas.pointerDown at the end, so
     * each press is handled once. For row buttons, region is the row index. Key 27 first moves the
     * cursor to the touched row, offset by the first visible level on menu 9 and ignored on menu
     * 15. After that, 1/18 move up, 2/20 left, 5/22 right, 6/24 down, 8/21/27 select and 29 exit.
     */
    protected void handleKeyDown(int key, int region) {
        if (GameCanvas.pointerDown) {
            switch (key) {
                case 27:
                    if (currentMenu == 9) {
                        menuStruct.rowSlots[currentMenu].cursor = region + menuStruct.visibleIndices[0];
                        System.out.println("menuStruct.menus[current_menu].menu_label_pointer" + menuStruct.rowSlots[currentMenu].cursor);
                        break;
                    }
                    if (currentMenu != 15) {
                        menuStruct.rowSlots[currentMenu].cursor = region;
                    }
                    break;
                default:
                    break;
            }
            if (currentMenu == 3) {
                checkCheat(key);
            }
            switch (key) {
                case 1:
                case 18: {
                    boolean skipNotify = false;
                    // On the level list, up and down are ignored until a level has been picked
                    // once, that is until needsChoice is false.
                    if (currentMenu == 9) {
                        if (Options.needsChoice) {
                            return;
                        }
                    }
                    if (currentMenu == 9 && menuStruct.rowSlots[currentMenu].cursor == 0) {
                        // wrap around to the last unlocked level
                        menuStruct.rowSlots[currentMenu].cursor = Options.levelCount;
                        // After the jump, the window is moved so it ends on the new row when that
                        // row lies past the first visible count.
                        int selected = menuStruct.rowSlots[currentMenu].cursor;
                        if (selected >= menuStruct.visibleCount) {
                            int first = selected - (menuStruct.visibleCount - 1);
                            for (int i = 0; i < menuStruct.visibleCount; i++) {
                                menuStruct.visibleIndices[i] = first++;
                            }
                        }
                    } else if (currentMenu == 15) {
                        // The squad list moves only within rows 0 to 15. It rebuilds the swap
                        // button at the cursor's position inside the visible window.
                        if (menuStruct.rowSlots[currentMenu].cursor > 0) {
                            menuStruct.moveUp(currentMenu);
                            layoutSquadButtons(menuStruct.rowSlots[currentMenu].cursor - menuStruct.visibleIndices[0]);
                        }
                    } else {
                        menuStruct.moveUp(currentMenu);
                    }
                    switch (currentMenu) {
                        case 8:
                        case 11:
                            skipNotify = true;
                            break;
                        default:
                            break;
                    }
                    if (!skipNotify && menuStruct.getVisibleItems() > 0) {
                        onSelectionChanged(currentMenu);
                    }
                    break;
                }
                case 2:
                case 20:
                    // Menus 8 and 11 store the new side straight away. The level list toggles
                    // batting assist only while needsChoice is set. Menu 12 changes the overs or
                    // the assist for the row with focus.
                    menuStruct.moveLeft(currentMenu);
                    switch (currentMenu) {
                        case 8:
                            Game.userChoice = menuStruct.itemSlots[menuStruct.rowSlots[currentMenu].cursor].id - 207;
                            Game.teamData.setChoice(0, Game.userChoice);
                            break;
                        case 9:
                            if (!Options.needsChoice) {
                                break;
                            }
                            GameplayScreen.battingAssist = !GameplayScreen.battingAssist;
                            break;
                        case 11:
                            // A -1 entry is the one blanked in setMenu case 11, so the cursor
                            // moves once more to get past it.
                            if (menuStruct.itemSlots[menuStruct.rowSlots[currentMenu].cursor].id == -1) {
                                menuStruct.moveLeft(currentMenu);
                            }
                            Game.cpuChoice = menuStruct.itemSlots[menuStruct.rowSlots[currentMenu].cursor].id - 207;
                            Game.teamData.setChoice(1, Game.cpuChoice);
                            break;
                        case 12: {
                            int index = menuStruct.rowSlots[currentMenu].cursor;
                            switch (menuStruct.itemSlots[index].id) {
                                // Left lowers the overs. Mode 0 and format 2 step down by 5 and
                                // wrap from 5 to 20 (20, 15, 10, 5, 20). Format 0 cycles 90, 50,
                                // 40, 30 and back to 90. Format 1 cycles 50, 40, 20, 10 and back
                                // to 50. Any value outside a format's cycle is left unchanged.
                                case 45:
                                    if (Game.mode == 0) {
                                        Game.oversChoice -= 5;
                                        if (Game.oversChoice < 5) {
                                            Game.oversChoice = 20;
                                        }
                                    } else if (Game.mode == 1) {
                                        if (Game.formatChoice == 0) {
                                            if (Game.oversChoice == 90) {
                                                Game.oversChoice = 50;
                                            } else if (Game.oversChoice == 50) {
                                                Game.oversChoice = 40;
                                            } else if (Game.oversChoice == 40) {
                                                Game.oversChoice = 30;
                                            } else if (Game.oversChoice == 30) {
                                                Game.oversChoice = 90;
                                            }
                                        }

                                        if (Game.formatChoice == 1) {
                                            if (Game.oversChoice == 50) {
                                                Game.oversChoice = 40;
                                            } else if (Game.oversChoice == 40) {
                                                Game.oversChoice = 20;
                                            } else if (Game.oversChoice == 20) {
                                                Game.oversChoice = 10;
                                            } else if (Game.oversChoice == 10) {
                                                Game.oversChoice = 50;
                                            }
                                        }
                                        if (Game.formatChoice == 2) {
                                            Game.oversChoice -= 5;
                                            if (Game.oversChoice < 5) {
                                                Game.oversChoice = 20;
                                            }
                                        }
                                    }
                                    break;
                                case 51:
                                    GameplayScreen.battingAssist = !GameplayScreen.battingAssist;
                                    break;
                                default:
                                    break;
                            }
                            menuStruct.rowSlots[currentMenu].cursor = index;
                            break;
                        }
                        default:
                            break;
                    }
                    // After every left or right press on any menu, the label keeps pace with
                    // battingAssist: 52 when it is on, 53 when it is off.
                    Game.autoPlayOption = 52;
                    if (!GameplayScreen.battingAssist) {
                        Game.autoPlayOption = 53;
                    }
                    break;
                case 5:
                case 22:
                    menuStruct.moveRight(currentMenu);
                    switch (currentMenu) {
                        case 8:
                            Game.userChoice = menuStruct.itemSlots[menuStruct.rowSlots[currentMenu].cursor].id - 207;
                            Game.teamData.setChoice(0, Game.userChoice);
                            break;
                        case 9:
                            if (!Options.needsChoice) {
                                break;
                            }
                            GameplayScreen.battingAssist = !GameplayScreen.battingAssist;
                            break;
                        case 11:
                            if (menuStruct.itemSlots[menuStruct.rowSlots[currentMenu].cursor].id == -1) {
                                menuStruct.moveRight(currentMenu);
                            }
                            Game.cpuChoice = menuStruct.itemSlots[menuStruct.rowSlots[currentMenu].cursor].id - 207;
                            Game.teamData.setChoice(1, Game.cpuChoice);
                            break;
                        case 12: {
                            int index = menuStruct.rowSlots[currentMenu].cursor;
                            switch (menuStruct.itemSlots[index].id) {
                                // Right raises the overs, the reverse of left. Mode 0 and format 2
                                // go 5, 10, 15, 20 and back to 5. Format 0 goes 30, 40, 50, 90 and
                                // back to 30. Format 1 goes 10, 20, 40, 50 and back to 10.
                                case 45:
                                    if (Game.mode == 0) {
                                        Game.oversChoice += 5;
                                        if (Game.oversChoice > 20) {
                                            Game.oversChoice = 5;
                                        }
                                    } else if (Game.mode == 1) {
                                        if (Game.formatChoice == 0) {
                                            if (Game.oversChoice == 30) {
                                                Game.oversChoice = 40;
                                            } else if (Game.oversChoice == 40) {
                                                Game.oversChoice = 50;
                                            } else if (Game.oversChoice == 50) {
                                                Game.oversChoice = 90;
                                            } else if (Game.oversChoice == 90) {
                                                Game.oversChoice = 30;
                                            }
                                        }

                                        if (Game.formatChoice == 1) {
                                            if (Game.oversChoice == 10) {
                                                Game.oversChoice = 20;
                                            } else if (Game.oversChoice == 20) {
                                                Game.oversChoice = 40;
                                            } else if (Game.oversChoice == 40) {
                                                Game.oversChoice = 50;
                                            } else if (Game.oversChoice == 50) {
                                                Game.oversChoice = 10;
                                            }
                                        }
                                        if (Game.formatChoice == 2) {
                                            Game.oversChoice += 5;
                                            if (Game.oversChoice > 20) {
                                                Game.oversChoice = 5;
                                            }
                                        }
                                    }
                                    break;
                                case 51:
                                    GameplayScreen.battingAssist = !GameplayScreen.battingAssist;
                                    break;
                                default:
                                    break;
                            }
                            menuStruct.rowSlots[currentMenu].cursor = index;
                            break;
                        }
                        default:
                            break;
                    }
                    Game.autoPlayOption = 52;
                    if (!GameplayScreen.battingAssist) {
                        Game.autoPlayOption = 53;
                    }
                    break;
                case 6:
                case 24: {
                    boolean skipNotify = false;
                    if (currentMenu == 9) {
                        if (Options.needsChoice) {
                            return;
                        }
                    }
                    // Down past the last unlocked level wraps to row 0 and refills the visible
                    // window from the top.
                    if (currentMenu == 9 && menuStruct.rowSlots[currentMenu].cursor >= Options.levelCount) {
                        menuStruct.rowSlots[currentMenu].cursor = 0;
                        menuStruct.fillVisibleIndices();
                    } else if (currentMenu == 15) {
                        if (menuStruct.rowSlots[currentMenu].cursor < 15) {
                            menuStruct.moveDown(currentMenu);
                            layoutSquadButtons(menuStruct.rowSlots[currentMenu].cursor - menuStruct.visibleIndices[0]);
                        }
                    } else {
                        menuStruct.moveDown(currentMenu);
                        if (currentMenu == 9) {
                            int selected = menuStruct.rowSlots[currentMenu].cursor;
                            // Moving below the window's last row shifts the window so the cursor
                            // is its bottom row. For example, with six visible rows starting at 0,
                            // cursor 6 gives first 1, showing rows 1 to 6.
                            if (selected >= menuStruct.visibleCount + menuStruct.visibleIndices[0]) {
                                int first = selected - (menuStruct.visibleCount - 1);
                                for (int i = 0; i < menuStruct.visibleCount; i++) {
                                    menuStruct.visibleIndices[i] = first++;
                                }
                            }
                        }
                    }
                    switch (currentMenu) {
                        case 8:
                        case 11:
                            skipNotify = true;
                            break;
                        default:
                            break;
                    }
                    if (!skipNotify && menuStruct.getVisibleItems() > 0) {
                        onSelectionChanged(currentMenu);
                    }
                    break;
                }

                case 8:
                case 21:
                case 27: {
                    if (key == 21 && currentMenu == 15) {
                        // first press marks a slot, second press swaps it with the current one
                        if (swapSlot == -1) {
                            // Rebuilding with reset false refreshes only the name texts. That
                            // keeps the cursor, and the marked slot's name is built with font
                            // style 9.
                            swapSlot = menuStruct.rowSlots[currentMenu].cursor;
                            swapSlotShared = swapSlot;
                            setMenu(currentMenu, false);
                        } else {
                            // Exchanges the two slotOrder entries, and the rebuild shows the names
                            // in their new rows. onMenuExit restores identity order when menu 15
                            // is left.
                            engine.swapEntries(Game.slotOrder, swapSlot, menuStruct.rowSlots[currentMenu].cursor);
                            swapSlot = -1;
                            swapSlotShared = -1;
                            setMenu(currentMenu, false);
                        }
                        break;
                    }
                    // Selections are passed on only once the list has stopped scrolling.
                    if (!menuStruct.scrolling) {
                        onItemSelected(region);
                    }
                    break;
                }

                case 29:
                    onMenuExit(key);
                    break;

                default:
                    break;
            }
            GameCanvas.pointerDown = false;
        }
    }

    protected void onPointer(int x, int y) {
    }

    /**
     * Keeps the last three keys by shifting cheatBuffer one place left and appending value. When
     * all three equal 2, levelCount becomes 19 (0x13), the last row of the twenty-row level list,
     * and that level is selected. Trace: keys 2, 2, 2 give {0,0,2}, {0,2,2}, then {2,2,2}, a
     * match. A sequence such as 2, 5, 2 does not match.
     */
    public void checkCheat(int value) {
        int[] keyArray =
                {2, 2, 2};
        for (int idx = 0; idx < keyArray.length - 1; idx++) {
            cheatBuffer[idx] = cheatBuffer[idx + 1];
        }
        cheatBuffer[keyArray.length - 1] = value;

        boolean match = true;
        for (int i = 0; i < keyArray.length; i++) {
            if (keyArray[i] != cheatBuffer[i]) {
                match = false;
            }
        }
        if (match) {
            Game.cheatActive = true;
            GameplayScreen.altLayout = true;
            Options.levelCount = 0x13;
            Options.selectedIndex = Options.levelCount;
            System.out.println("Cheat Activated");
        }
    }

    /**
     * Ticks the timer and draws the current menu's list unless the loading screen is up, then adds
     * per-menu extras. Menu 12 gets overs and soft keys, 15 its header and list, 8 and 11 the side
     * panel, and 0 the soft key and sound icons. Menu 13 keeps the loading flag set and changes
     * screen once the timer fraction reaches 0.5.
     */
    protected void update() {
        long currentTime = 0l;

        Game.timer.tick();
        currentTime = Game.timer.getDelta();

        if (!GameCanvas.loadingScreen) {
            Game.graphics.setMode(0);
            menuStruct.draw(currentMenu, currentTime, true);
        }

        if (currentMenu == 12) {
            // The overs are pushed to Game every frame, so changes from left, right or select take
            // effect with no other call.
            Game.setOvers(Game.oversChoice);
            int index = 6;
            int iconRowSelect = -1;

            if (menuStruct.itemSlots[menuStruct.rowSlots[currentMenu].cursor].id != 60) {
                iconRowSelect = index = menuStruct.itemSlots[menuStruct.rowSlots[currentMenu].cursor].id;
            }

            Game.drawSoftKeys(-1, 6, true, Game.graphics);
        }

        if (currentMenu != 8 && currentMenu != 11) {
            if (currentMenu == 15) {
                drawTitleLayout();
                // The list is drawn again after the header, so it lies over it.
                menuStruct.draw(currentMenu, currentTime, false);
            } else if (currentMenu == 13) {
                GameCanvas.loadingScreen = true;
                if (Game.timer.fraction() >= .5f) {
                    changeScreen(2, true);
                }
            }
        } else {
            drawFrame();
            drawSelector();
        }

        // Drawn at the same spots as buttons 6 and 7 from setMenu case 0, so each icon sits on its
        // tap area. The sound icon follows Options2.soundEnabled.
        if (currentMenu == 0) {
            Game.graphics.drawRegion(softKeyLeftImage, Game.screenWidth - (softKeyLeftImage.width * 2), Game.screenHeight - (softKeyLeftImage.height * 2), 0, 0, softKeyLeftImage.width, softKeyLeftImage.height, 0, 1);
            if (Options2.soundEnabled) {
                Game.graphics.drawRegion(ListMenu.texSoundOn, ListMenu.texSoundOn.width, Game.screenHeight - (ListMenu.texSoundOn.height * 2), 0, 0, ListMenu.texSoundOn.width, ListMenu.texSoundOn.height, 0, 1);
            } else {
                Game.graphics.drawRegion(ListMenu.texSoundOff, ListMenu.texSoundOff.width, Game.screenHeight - (ListMenu.texSoundOff.height * 2), 0, 0, ListMenu.texSoundOff.width, ListMenu.texSoundOff.height, 0, 1);
            }
        }
    }

    /**
     * Static, so it can be called without a GameMenu instance. It draws the background centred on
     * screen, then the title strip centred at y 17 on every menu but the squad list. Last comes
     * the backdrop at x -25, when it is loaded and setMenu left showBackdrop on.
     */
    public static void drawFrame() {

        int x = (Game.screenWidth - background.width) >> 1;
        int y = (Game.screenHeight - background.height) >> 1;

        Game.graphics.drawRegion(background, x, y, 0, 0, background.width, background.height, 0, 0);

        int m = ListMenu.texTitle.width;

        m = (Game.screenWidth - m) >> 1;
        if (currentMenu != 15) {
            Game.graphics.drawRegion(ListMenu.texTitle, m, 17, 0, 0, ListMenu.texTitle.width, ListMenu.texTitle.height, 0, 1);
        }

        if (ListMenu.texBackground != null && Game.showBackdrop) {
            Game.graphics.drawRegion(ListMenu.texBackground, -25, 0, 0, 0, ListMenu.texBackground.width, ListMenu.texBackground.height, 0, 1);
        }
    }

    /**
     * Draws menu 15's header: the frame, a header strip half a title height below y 17 with string
     * 60, the chosen side's icon and name, arrows near the bottom, and string 136 above the soft
     * key bar. Text starts one and a half icon widths right of the strip's left edge so it clears
     * the icon.
     */
    public void drawTitleLayout() {

        drawFrame();
        int alignmentMode;
        int top = 0;
        int m2 = 0;
        byte[] textBytes;

        top += 17 + (ListMenu.texTitle.height >> 1);

        m2 = (Game.screenWidth - ListMenu.texHeader.width) >> 1;

        Game.graphics.drawRegion(ListMenu.texHeader, m2, top, 0, 0, ListMenu.texHeader.width, ListMenu.texHeader.height, 0, 1);

        int fontHeight;
        byte fontIndex = ListMenu.titleFontStyle;
        Rect textBounds = new Rect();
        int ypos = 0;
        int xpos = 0;

        textBounds.y = top + ListMenu.texHeader.height;

        Game.setFontStyle(Game.font, 7);
        // Centres the text in the strip: (strip height - font height) / 2 + 2, then offset by top.
        // For example, a 30-pixel strip and a 12-pixel font give 11 pixels below the strip top.
        fontHeight = ((ListMenu.texHeader.height) - Game.font.height(fontIndex)) >> 1;
        fontHeight += 2;
        alignmentMode = TextFont.LEFT;

        fontHeight += top;
        xpos = (m2 + Game.sideIcon1.width + (Game.sideIcon1.width >> 1));
        textBytes = Game.strings[60].getBytes();
        Game.font.drawText(Game.graphics, xpos, fontHeight - 5, textBytes, 0, alignmentMode);

        textBounds.x = m2;
        textBounds.width = ListMenu.texHeader.width;
        textBounds.height = ListMenu.texHeader.height;
        Game.graphics.fillRect(textBounds, -16777216, true);

        textBytes = null;

        // userChoice 1 shows string 208 with icon 1, and 0 shows string 207 with icon 0. Any other
        // value leaves textBytes null.
        if (Game.userChoice == 1) {
            textBytes = Game.strings[208].getBytes();

            int l = top + (ListMenu.texHeader.height >> 1) - ((Game.sideIcon1.height) >> 1);
            Game.graphics.drawRegion(Game.sideIcon1, m2, l, 0, 0, Game.sideIcon1.width, Game.sideIcon1.height, 0, 1);
        } else if (Game.userChoice == 0) {
            textBytes = Game.strings[207].getBytes();

            int l = top + (ListMenu.texHeader.height >> 1) - ((Game.sideIcon0.height) >> 1);
            Game.graphics.drawRegion(Game.sideIcon0, m2, l, 0, 0, Game.sideIcon0.width, Game.sideIcon0.height, 0, 1);
        }

        Game.setFontStyle(Game.font, 1);
        fontHeight = ListMenu.texHeader.height;

        xpos = m2 + (Game.sideIcon1.width);
        xpos += (Game.sideIcon1.width >> 1);
        ypos = textBounds.y + ((fontHeight - Game.font.lineHeight()) >> 1);
        alignmentMode = TextFont.LEFT;

        Game.font.drawText(Game.graphics, xpos, ypos, textBytes, 0, alignmentMode);

        fontHeight = Game.screenHeight - (ListMenu.texHighlight.height);
        // The arrow flags follow the cursor over the sixteen rows. At row 0 the first flag is
        // false, at row 15 the second is false, and both are true in between.
        m2 = menuStruct.rowSlots[currentMenu].cursor;
        if (m2 == 0) {
            menuStruct.drawArrows(0, fontHeight, false, true);
        } else if (m2 == 15) {
            menuStruct.drawArrows(0, fontHeight, true, false);
        } else if (m2 > 0 && m2 < 15) {
            menuStruct.drawArrows(0, fontHeight, true, true);
        }

        Game.setFontStyle(Game.font, 4);

        fontHeight = Game.screenHeight - (Game.softKeyBarHeight() + Game.font.lineHeight());

        m2 = 0;
        textBytes = Game.strings[136].getBytes();
        alignmentMode = TextFont.HCENTER;

        Game.font.drawText(Game.graphics, m2, fontHeight, textBytes, 0, alignmentMode);
    }

    /**
     * Draws menu 8's side picker: title string 78, then a panel as wide as the header that slides
     * in from the left. Each half holds one side's name (207 left, 208 right) centred, with its
     * icon. Arrows sit below, and a highlight box is drawn on the left half when the cursor is 0
     * and on the right half otherwise.
     */
    public void drawSelector() {
        Game.setFontStyle(Game.font, 1);
        int fontHeight = ListMenu.texTitle.height;
        fontHeight = (fontHeight - Game.font.height(ListMenu.titleFontStyle)) >> 1;
        fontHeight += 2;
        Game.font.drawText(Game.graphics, ListMenu.titleTextX - 18, 17 + fontHeight, Game.strings[78].getBytes(), 0, TextFont.LEFT);

        Rect bounds = new Rect();
        Rect boundsA = new Rect();
        Rect boundsB = new Rect();
        int m = (Game.screenWidth - ListMenu.texHeader.width);
        int m2;

        // slide the panel in from the left
        if (menuStruct.scrolling && scrollOffset < (m >> 1) - 45) {
            scrollOffset += 45;
            bounds.x = scrollOffset;
        } else {
            scrollOffset = bounds.x = m >> 1;
        }

        bounds.width = ListMenu.texHeader.width;
        bounds.height = selectorImage.height;
        bounds.y = 17 + (ListMenu.texTitle.height << 1);
        Game.graphics.fillRect(bounds, -16755589, true);
        Game.graphics.drawRegion(ListMenu.texHeader, bounds.x, bounds.y - ListMenu.texHeader.height, 0, 0, ListMenu.texHeader.width, ListMenu.texHeader.height, 0, 1);

        Game.setFontStyle(Game.font, 7);
        byte[] text = Game.strings[207].getBytes();

        // Centres each name within half the header: panel x + (header width / 2 - text width) / 2.
        // For example, a 200-wide header and 60-wide text give 20 pixels in.
        m2 = Game.font.charsWidth(text, 0, ByteChecksum.textLength(text));
        m = bounds.x + ((((ListMenu.texHeader.getWidth()) >> 1) - m2) >> 1);

        fontHeight = bounds.y - (ListMenu.texHeader.height);
        fontHeight += ((ListMenu.texHeader.getHeight()) - Game.font.lineHeight()) >> 1;
        fontHeight += 2;

        Game.font.drawText(Game.graphics, m, fontHeight, text, 0, TextFont.LEFT);

        int middle = bounds.x + (bounds.width >> 1);

        Game.graphics.drawRegion(selectorImage, middle, bounds.y, 0, 0, selectorImage.width, selectorImage.height, 0, 0);

        text = Game.strings[208].getBytes();

        m2 = Game.font.charsWidth(text, 0, ByteChecksum.textLength(text));
        m = middle + ((((ListMenu.texHeader.getWidth()) >> 1) - m2) >> 1);

        Game.font.drawText(Game.graphics, m, fontHeight, text, 0, TextFont.LEFT);

        m2 = bounds.x + (((bounds.width >> 1) - Game.sideIcon0.width) >> 1);
        fontHeight = bounds.y + ((ListMenu.texHeader.height) >> 1);
        Game.graphics.drawRegion(Game.sideIcon0, m2, fontHeight, 0, 0, Game.sideIcon0.width, Game.sideIcon0.height, 0, 1);

        m2 = middle + (((bounds.width >> 1) - Game.sideIcon1.width) >> 1);
        m2 += selectorImage.width << 1;

        Game.graphics.drawRegion(Game.sideIcon1, m2, fontHeight, 0, 0, Game.sideIcon1.width, Game.sideIcon1.height, 0, 1);

        fontHeight += Game.sideIcon0.height;
        fontHeight += (ListMenu.texHeader.height) >> 1;

        m2 = bounds.x + (((bounds.width >> 1) - rightArrowImage.width) >> 1);

        Game.graphics.drawRegion(rightArrowImage, m2, fontHeight, 0, 0, rightArrowImage.width, rightArrowImage.height, 0, 1);

        // The highlight starts just inside the left half. It moves past the middle divider when
        // the cursor is on side 1, and an inner box is inset 2 pixels on each side.
        boundsA.x = bounds.x + 1;
        if (menuStruct.rowSlots[currentMenu].cursor > 0) {
            boundsA.x = (middle + (selectorImage.width << 1));
        }
        boundsA.y = bounds.y + (ListMenu.texHeader.height >> 4) + 1;
        boundsA.width = (bounds.width >> 1) - (selectorImage.width << 1) - 2;
        boundsA.height = (bounds.height - ListMenu.texHeader.height / 3) + 2;
        boundsB.x = boundsA.x + 2;
        boundsB.y = boundsA.y + 2;
        boundsB.width = boundsA.width - 4;
        boundsB.height = boundsA.height - 4;
        Game.graphics.fillRect(boundsA, -5857766, false);
        Game.graphics.fillRect(boundsB, -1843897, false);

        m = middle + ((bounds.width >> 1) - leftArrowImage.width >> 1);

        Game.graphics.drawRegion(leftArrowImage, m, fontHeight, 0, 0, leftArrowImage.width, leftArrowImage.height, 0, 1);

        Game.drawSoftKeys(-1, 6, true, Game.graphics);
    }

    /**
     * Handles a select on the touched row. It first moves the cursor there, then applies the
     * current menu's action. Unless action_handled was set, it then follows the next-menu link,
     * with reset true only when the target differs from the current menu. Cases that call setMenu
     * without setting action_handled have already changed currentMenu, so the link check then runs
     * against the new menu.
     */
    void onItemSelected(int region) {
        boolean action_handled = false;
        // the scenario list's rows stand for the levels from its first visible one
        menuStruct.rowSlots[currentMenu].cursor = currentMenu == 9 ? region + menuStruct.visibleIndices[0] : region;
        switch (currentMenu) {
            case 0: {
                // Picking a play entry sets Game.mode (18 gives 0, 35 gives 1, 54 gives 2) before
                // the link moves on. 19, 20 and 22 set mode -1.
                int id = menuStruct.itemSlots[region].id;
                switch (id) {
                    case 18:
                        Game.mode = 0;
                        break;
                    case 35:
                        Game.mode = 1;
                        break;
                    case 54:
                        Game.mode = 2;
                        break;
                    default:
                        if (id != 22 && id != 19 && id != 20) {
                            // any other entry toggles the sound
                            if (Options2.soundEnabled) {
                                Game.lastMessage = 24;
                                Options2.soundEnabled = false;
                                Options2.soundOn = false;
                                engine.sound.stop();
                                musicPending = false;
                                break;
                            }
                            // Sound turns on only from a slot whose id is -1, and sound 0 plays
                            // right away.
                            if (!Options2.soundEnabled && id == -1) {
                                Game.lastMessage = 23;
                                Options2.soundEnabled = true;
                                Options2.soundOn = true;
                                musicPending = true;
                                if (musicPending) {
                                    engine.sound.play((byte) 0);
                                    musicPending = false;
                                }
                            }
                            break;
                        }
                        Game.mode = -1;
                        break;
                }
                break;
            }
            case 1:
                break;
            case 3:
                break;
            case 4:
                // On the quit prompt, storage is committed before the MIDlet is destroyed.
                // action_handled stops the link from running.
                action_handled = true;
                Game.storage.commit();
                CricketMidlet.getInstance().destroyApp(false);
                break;
            case 5:
                boolean apply_changes = false;

                System.out.println("save :- " + false);
                // Each label flips to its pair and the matching setting changes: 25 and 26 swap
                // musicOption, 52 and 53 batting assist, 55 and 56 vibration. Settings are saved
                // only when one of these ids was hit.
                switch (menuStruct.itemSlots[region].id) {
                    case 25:
                        Game.musicOption = 26;
                        apply_changes = true;
                        break;
                    case 26:
                        Game.musicOption = 25;
                        apply_changes = true;
                        break;
                    case 52:
                        GameplayScreen.battingAssist = false;
                        Game.autoPlayOption = 53;
                        apply_changes = true;
                        break;
                    case 53:
                        GameplayScreen.battingAssist = true;
                        Game.autoPlayOption = 52;
                        apply_changes = true;
                        break;
                    case 55:
                        GameCanvas.vibrationOn = false;
                        Game.vibrationOption = 56;
                        apply_changes = true;
                        break;
                    case 56:
                        GameCanvas.vibrationOn = true;
                        Game.vibrationOption = 55;
                        GameCanvas.getInstance().requestDelayedRepaint();
                        apply_changes = true;
                        break;
                    default:
                        break;
                }
                if (apply_changes) {
                    Game.storage.saveSettings();
                }

                break;
            case 6:
                switch (menuStruct.itemSlots[region].id) {
                    case 43:
                        // Starting anew clears resumeReady and moves to menu 16, which wipes the
                        // saved game for this mode.
                        engine.resumeReady = false;

                        switch (Game.mode) {
                            case 0:
                                setMenu(16, true);
                                break;
                            case 1:
                                setMenu(16, true);
                                break;
                            default:
                                break;
                        }

                        break;
                    case 44:
                        // Resuming arms resumeReady and enters menu 13. resumeReady is cleared
                        // again afterwards when no save exists for the mode.
                        engine.resumeReady = true;
                        switch (Game.mode) {
                            case 0:
                                setMenu(13, true);
                                break;
                            case 1:
                                setMenu(13, true);
                                break;
                            default:
                                break;
                        }
                        if (Game.storage.hasSave(Game.mode) == false) {
                            engine.resumeReady = false;
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 8: {
                int xAxis = (Game.screenWidth - ListMenu.texHeader.width) >> 1;
                int layoutcol = ((ListMenu.texHeader.width) >> 1);
                int middle = xAxis + layoutcol;

                // the tapped half picks the side
                if ((GameCanvas.pointerX < middle) && GameCanvas.pointerX > xAxis) {
                    Game.userChoice = 0;
                    Game.cpuChoice = 1;
                } else if ((GameCanvas.pointerX > middle) && (GameCanvas.pointerX < ((middle + (ListMenu.texHeader.width >> 1))))) {
                    Game.userChoice = 1;
                    Game.cpuChoice = 0;
                }

                Game.teamData.setChoice(0, Game.userChoice);

                if (Game.mode == 0) {
                    if (Game.userChoice == 0) {
                        Game.cpuChoice = 1;
                    } else if (Game.userChoice == 1) {
                        Game.cpuChoice = 0;
                    }

                    Game.teamData.setChoice(1, Game.cpuChoice);
                }

                break;
            }
            case 9:
                // The first select only records the level and clears needsChoice, then returns so
                // the link is skipped. A second select follows the link to match start.
                Options.level = (byte) (region + menuStruct.visibleIndices[0]);
                if (Options.needsChoice) {
                    Options.needsChoice = false;
                    return;
                }

                break;
            case 11:
                break;

            case 12: {
                switch (menuStruct.itemSlots[region].id) {
                    case 45:
                        if (Game.mode == 0) {
                            Game.oversChoice += 5;
                            if (Game.oversChoice > 20) {
                                Game.oversChoice = 5;
                            }
                        } else if (Game.mode == 1) {
                            if (Game.formatChoice == 0) {
                                if (Game.oversChoice == 30) {
                                    Game.oversChoice = 40;
                                } else if (Game.oversChoice == 40) {
                                    Game.oversChoice = 50;
                                } else if (Game.oversChoice == 50) {
                                    Game.oversChoice = 90;
                                } else if (Game.oversChoice == 90) {
                                    Game.oversChoice = 30;
                                }
                            }

                            if (Game.formatChoice == 1) {
                                if (Game.oversChoice == 10) {
                                    Game.oversChoice = 20;
                                } else if (Game.oversChoice == 20) {
                                    Game.oversChoice = 40;
                                } else if (Game.oversChoice == 40) {
                                    Game.oversChoice = 50;
                                } else if (Game.oversChoice == 50) {
                                    Game.oversChoice = 10;
                                }
                            }
                            if (Game.formatChoice == 2) {
                                Game.oversChoice += 5;
                                if (Game.oversChoice > 20) {
                                    Game.oversChoice = 5;
                                }
                            }
                        }
                        break;
                    case 51:
                        GameplayScreen.battingAssist = !GameplayScreen.battingAssist;
                        break;
                    case 60:
                        action_handled = true;
                        setMenu(15, true);
                        break;
                    case 62:
                        setMenu(13, true);
                        break;
                    default:
                        break;
                }
                break;
            }

            case 14: {
                switch (menuStruct.itemSlots[region].id) {
                    case 57:
                        Game.formatChoice = 0;
                        // Each format also sets the sound track to its own number, then the link
                        // goes on to menu 6.
                        Game.sound.setTrack(0);
                        break;
                    case 58:
                        Game.formatChoice = 1;
                        Game.sound.setTrack(1);
                        break;
                    case 59:
                        Game.formatChoice = 2;
                        Game.sound.setTrack(2);
                        break;
                    default:
                        break;
                }
                break;
            }

            case 15: {
                // A select only clears the marked slot, then the link moves on to menu 13.
                swapSlot = -1;
                break;
            }
            case 16: {
                // Regions 21 and 8 are ignored. Any other select clears the saved flag for the
                // current mode or format, restores the gameplay state and opens side selection
                // with a fresh cursor.
                if ((region == 21) || (region == 8)) {
                    return;
                }
                action_handled = true;
                switch (Game.mode) {
                    case 0:
                        Flags.quickMatchSaved = false;
                        break;
                    case 1:
                        switch (Game.formatChoice) {
                            case 0:
                                Flags.seriesFormat0Saved = false;
                                break;
                            case 1:
                                Flags.seriesFormat1Saved = false;
                                break;
                            case 2:
                                Flags.seriesFormat2Saved = false;
                                break;
                            default:
                                break;
                        }
                        break;

                    default:
                        break;
                }

                GameplayScreen.restoreGame();
                setMenu(8, true);
                break;
            }
            default:
                break;
        }
        if ((action_handled == false) && (menuStruct.hasNextMenu(currentMenu, region))) {
            int row = menuStruct.getNextMenu(currentMenu, region);
            setMenu(row, row != currentMenu);
        }
    }

    /**
     * Handles the back key. The main menu goes to 3, the squad list to 12 with swap state and slot
     * order reset, and menu 16 to 6. The rest follow the row's back link, with reset true only
     * when leaving menu 3. Help and info screens drop their loaded strings so the next visit
     * reloads them.
     */
    void onMenuExit(int key) {
        boolean action_handled = false;
        boolean reset = false;
        switch (currentMenu) {
            case 0:
                action_handled = true;
                setMenu(3, true);
                break;
            case 1:
                break;
            case 2:
                Game.helpText = null;
                break;
            case 3:
                Game.infoText = null;
                reset = true;
                break;
            case 4:
                if (Options2.soundEnabled) {
                    engine.sound.stop();
                    engine.sound.play((byte) 0);
                }
                break;
            case 9:
                // On the level list, the first back only returns to level choosing and stays. A
                // second back follows the link to the main menu.
                if (!Options.needsChoice) {
                    Options.needsChoice = true;
                    return;
                }
                break;
            case 12:
                break;
            case 15: {
                swapSlot = -1;
                swapSlotShared = -1;
                action_handled = true;
                for (int index2 = 15; index2 >= 0; index2--) {
                    Game.slotOrder[index2] = index2;
                }
                // reset false keeps menu 12's overs and assist as the player left them instead of
                // restoring the defaults.
                setMenu(12, false);
                break;
            }
            case 16: {
                action_handled = true;
                setMenu(6, false);
                break;
            }

            default:
                break;
        }
        if ((!action_handled) && (menuStruct.hasBackMenu(currentMenu))) {
            setMenu(menuStruct.getBackMenu(currentMenu), reset);
        }
    }

    /**
     * Frees the three optional images and reloads them only for menu 8. It also sets input mode 0
     * for menu 8 and 1 for menu 15. It reads currentMenu, so setMenu must set that first.
     */
    public void prepareMenu() {
        releaseImages();
        switch (currentMenu) {
            case 8:
                leftArrowImage.load(30723, null);
                rightArrowImage.load(30721, null);
                Game.setInputMode(0);
                selectorImage.load(30724, null);
                break;
            case 15:
                Game.setInputMode(1);
                break;
            default:
                break;
        }
    }

    /**
     * Frees the arrow and selector images. prepareMenu calls it before loading, so images from a
     * previous visit never pile up.
     */
    public void releaseImages() {
        leftArrowImage.destroy();
        rightArrowImage.destroy();
        selectorImage.destroy();
    }

    /**
     * When the pause came from a resize and the screen was not otherwise paused, only the timer is
     * reset. Otherwise the background is loaded. On a fresh start the list is allocated (20 and
     * 19), menu 0 is built and its cursor set to defaultSelection. Finally the loading flag is
     * cleared and a resume is requested.
     */
    protected void onResume(boolean wasPaused) {
        Game.screenGraphics.setClip(0, 0, Game.screenWidth, Game.screenHeight);
        if (GameCanvas.isPausedByResize() && !wasPaused) {
            Game.timer.reset();
            return;
        }
        background.load(47104, null);
        if (wasPaused == false) {
            menuStruct.allocate(20, 19);
            setMenu(0, false);
            menuStruct.rowSlots[0].cursor = Game.defaultSelection;
        }
        Game.timer.reset();
        GameCanvas.getInstance().requestResume();
        GameCanvas.loadingScreen = false;
    }

    /**
     * The resize case keeps everything. Otherwise the background is freed, and on a full release
     * the menu numbers and the list are cleared too, so onResume must rebuild them. Sound stops in
     * every case but the resize case.
     */
    protected void releaseResources(boolean paused) {
        if (GameCanvas.isPausedByResize() && !paused) {
            Game.timer.reset();
            return;
        }
        background.destroy();

        if (!paused) {
            reset();
            menuStruct.destroy();
        }
        engine.sound.stop();
    }
}
