package unnamed;

public class GameplayScreen extends BaseScreen {
    Game dataReader;
    public static boolean handicapEnabled;
    public static boolean alternateIntro;
    public static boolean roundEventPending;
    int milestone;
    int secondMilestone;
    int milestonePlayer;
    boolean matchStarted;
    boolean matchResumed;
    boolean shotTaken;
    boolean needsRedraw;
    short pressedKey = -1;
    short releasedKey = -1;
    static GameData board;
    public static GameCore game;
    public static Image foreground;
    Image fontImage;
    int[] tutorialSteps;
    int[] tutorialMarkers;
    int tutorialStep;
    int tutorialLastStep;
    int tutorialType;
    int tutorialPage;
    PowerMeter meter;
    AimGuide aimGuide;
    byte[] bitmapData;
    Animation cueAnimation;
    Point cuePosition;
    public static int selectedSpin;
    int aimAngle;
    public static int state;
    int previousState;
    int pendingAction;
    Shot shot;
    int stateTimer;
    boolean cueVisible;
    boolean introShown;
    boolean roundStarted;
    public static boolean paused;
    public static boolean autoPlay = true;
    public static int frameCounter;
    int screenWidth = Game.screenWidth;
    public static boolean clearScreen = false;
    public static int highlightIndex = -1;

    void enterState( int state )
    {
        if ( !paused && state != -1 )
        {
            byte[] message = null;
            boolean scroll = true;
            previousState = GameplayScreen.state;
            GameplayScreen.state = state;
            Game.backgroundPanel.getStyle( Game.styleBuffer );
            Game.styleBuffer.fillColor = -16777216;
            Game.backgroundPanel.setStyle( Game.styleBuffer );
            Game.messageBar.setBounds( 0, Game.screenHeight - Game.lineHeight(), Game.screenWidth, Game.lineHeight() );
            Game.messageBar.setVisible( true );
            Game.fader.reset();
            pressedKey = -1;
            releasedKey = -1;
            setPaused( false );

            switch ( state )
            {
                case 0:
                    resetMessages();
                    if ( pendingAction == -1 )
                    {
                        if ( game.io.hasFlag( 2048 ) )
                        {
                            if ( Game.gameType == 0 && Game.playerCount == 1 )
                            {
                                if ( game.io.isRemote )
                                {
                                    if ( game.io.currentPlayer == Game.firstPlayerId )
                                    {
                                        tutorialType = 0;
                                    }
                                    else
                                    {
                                        tutorialType = 4;
                                    }
                                }
                                else if ( game.io.currentPlayer == Game.firstPlayerId )
                                {
                                    tutorialType = 4;
                                }
                                else
                                {
                                    tutorialType = 0;
                                }
                            }
                            else if ( game.io.currentPlayer == Game.firstPlayerId )
                            {
                                tutorialType = 4;
                            }
                            else
                            {
                                tutorialType = 0;
                            }
                            tutorialPage = 0;
                            setPendingAction( null, 10 );
                        }
                        else
                        {
                            setPendingAction( null, 1 );
                        }
                    }
                    introShown = true;
                    break;

                case 1:
                {
                    clearScreen = false;
                    roundEventPending = false;
                    matchStarted = false;
                    matchResumed = false;
                    if ( !game.io.skipSetup )
                    {
                        // no frames played and no break running: a fresh match
                        if ( game.io.playerFrames == 0 && game.io.opponentFrames == 0 && game.io.currentBreak == 0 )
                        {
                            if ( !game.io.hasFlag( 2048 ) )
                            {
                                Game.cachedStartX = -1;
                                Game.cachedStartY = -1;
                                Game.cachedEndX = -1;
                                Game.cachedEndY = -1;
                                board.cachedStartX = -1;
                                board.cachedStartY = -1;
                                board.cachedEndX = -1;
                                board.cachedEndY = -1;
                                board.cachedAimX = -1;
                                board.cachedAimY = -1;
                                board.cachedTargetX = -1;
                                board.cachedTargetY = -1;
                            }
                            board.assignPlayers( game.io.currentPlayer, game.io.otherPlayer );
                            setPlayers( game.io.currentPlayer, game.io.otherPlayer );
                            if ( Game.gameType == 0 && Game.playerCount == 1 )
                            {
                                rackBalls();
                            }
                            matchStarted = true;
                        }
                        else if ( game.io.hasFlag( 2048 ) )
                        {
                            board.assignPlayers( game.io.otherPlayer, game.io.currentPlayer );
                            restoreMatch();
                            game.selectedSlot = -1;
                            if ( !game.io.isRemote )
                            {
                                setPlayers( game.io.otherPlayer, game.io.currentPlayer );
                            }
                            if ( Game.displayMode == 2 )
                            {
                                foreground.load( 27650, null );
                                ResourceLoader.release();
                            }
                            MatchStats.clear();
                            matchStarted = true;
                        }
                        else if ( game.io.hasFlag( 1024 ) )
                        {
                            resetBalls();
                            rackBalls();
                            matchResumed = true;
                            MatchStats.clear();
                            game.selectedSlot = -1;
                        }
                    }
                    Game.resetPanel( Game.backgroundPanel );
                    Game.resetPanel( Game.textBox );
                    needsRedraw = true;
                    shotTaken = false;
                    board.aiming = false;
                    resetView();
                    resetCue();
                    roundStarted = true;
                    aimGuide.reset();
                    shot.reset();
                    game.reset();
                    game.target.setLevel( game.player.getLevel() );
                    Settings.fontSize = 8;
                    game.beginSetup();
                    if ( matchStarted && !matchResumed )
                    {
                        resetBalls();
                        rackBalls();
                    }
                    game.endSetup();
                    meter.reset();
                    meter.start();
                    if ( game.getState() == 0 )
                    {
                        game.target.select( -1 );
                    }
                    game.setSoftKeyVisible( 0, false );
                    game.setSoftKeyVisible( 1, false );
                    game.setSoftKeyEnabled( 1, false );
                    game.io.setPhase( 5 );
                    shot.configure( 50, 45, 0, 12288 );
                    layoutButtons();
                    if ( Game.gameType == 0 && Game.playerCount == 1 && Game.layoutId == Game.defaultLayoutId )
                    {
                        screenWidth = Game.screenWidth;
                    }
                    if ( game.io.showTip )
                    {
                        resetMessages();
                        layoutButtons();
                        setScrollBuffer( game.io.getMessage( 32768 ) );
                    }
                    if ( matchStarted )
                    {
                        resetMessages();
                        layoutButtons();
                        setScrollBuffer( buildStatusBytes() );
                    }
                    scroll = false;
                    // the message reads "<first name> TO <second name>"
                    if ( game.io.currentPlayer == Game.firstPlayerId )
                    {
                        message = new byte[Game.textData.tables[1].entries[board.match.opponents[board.match.opponentIndex].nameIndex].text.length
                                + Game.textData.tables[0].entries[board.match.players[board.match.playerIndex].nameIndex].text.length + 4];
                        Game.clear( message );
                        dataReader.copyBytes( message, Game.textData.tables[1].entries[board.match.opponents[board.match.opponentIndex].nameIndex].text, 0 );
                        int pos = 0 + Game.textData.tables[1].entries[board.match.opponents[board.match.opponentIndex].nameIndex].text.length;
                        message[pos++] = 32;
                        message[pos++] = 84;
                        message[pos++] = 79;
                        message[pos++] = 32;
                        dataReader.copyBytes( message, Game.textData.tables[0].entries[board.match.players[board.match.playerIndex].nameIndex].text, pos );
                    }
                    else
                    {
                        message = new byte[Game.textData.tables[0].entries[board.match.opponents[board.match.opponentIndex].nameIndex].text.length
                                + Game.textData.tables[1].entries[board.match.players[board.match.playerIndex].nameIndex].text.length + 4];
                        Game.clear( message );
                        dataReader.copyBytes( message, Game.textData.tables[0].entries[board.match.opponents[board.match.opponentIndex].nameIndex].text, 0 );
                        int pos = 0 + Game.textData.tables[0].entries[board.match.opponents[board.match.opponentIndex].nameIndex].text.length;
                        message[pos++] = 32;
                        message[pos++] = 84;
                        message[pos++] = 79;
                        message[pos++] = 32;
                        dataReader.copyBytes( message, Game.textData.tables[1].entries[board.match.players[board.match.playerIndex].nameIndex].text, pos );
                    }
                    game.io.skipSetup = false;
                    int handicap = GameCore.match.players[GameCore.match.playerIndex].handicap;
                    updateStandings();
                    break;
                }

                case 2:
                {
                    Point targetPos = game.target.getPosition();
                    resetCue();
                    Point from = new Point();
                    Point to = new Point();
                    Rect playerBounds = game.player.sprite.getFrameBounds( game.player.getAnimation(), 0 );
                    from.set( GameCore.cueStart.x, GameCore.cueStart.y + playerBounds.height );
                    to.set( targetPos.x, targetPos.y );
                    game.effects.sprite.getFrameBounds( 0, 0 );
                    Path path = game.computePath( targetPos, game.player.getSkill() );
                    game.trajectory.setPath( path );
                    aimGuide.setup( from, to, shot, path, GameCore.table.origin.y - game.camera.origin.y );
                    aimGuide.cueMarker.setActive( true );
                    aimGuide.cueMarker.setVisible( true );
                    game.setSoftKeyVisible( 0, false );
                    game.setSoftKeyVisible( 1, false );
                    game.setSoftKeyEnabled( 1, false );
                    updateStandings();
                    break;
                }

                case 3:
                    clearScreen = false;
                    highlightIndex = -1;
                    cueAnimation.setFrame( 1, 0, cuePosition.x, cuePosition.y );
                    stateTimer = 20480;
                    if ( game.getState() == 0 )
                    {
                        shot.spin = Game.randomRange( 0, 4 );
                    }
                    game.setSoftKeyVisible( 0, false );
                    game.setSoftKeyVisible( 1, false );
                    game.setSoftKeyEnabled( 1, false );
                    updateStandings();
                    break;

                case 4:
                    shot.spin = Shot.spinFor( selectedSpin, game.player.getSkill() );
                    cueAnimation.setFrame( 2, 0, cuePosition.x, cuePosition.y );
                    stateTimer = 20480;
                    if ( game.getState() == 0 )
                    {
                        int power = Game.randomRange( 0, cueAnimation.getFrameCount( 2 ) );
                        if ( power >= 14 )
                        {
                            power -= Game.random( 79 ) % 4;
                            switch ( Game.random( 79 ) % 4 )
                            {
                                case 0:
                                    power -= 4;
                                    break;
                                case 1:
                                    power -= 6;
                                    break;
                                case 2:
                                    power -= 2;
                                    break;
                                default:
                                    break;
                            }
                        }
                        shot.power = power;
                    }
                    aimGuide.focus( aimGuide.ballMarker );
                    aimGuide.ballMarker.setActive( true );
                    aimGuide.ballMarker.setVisible( true );
                    game.setSoftKeyVisible( 0, false );
                    game.setSoftKeyVisible( 1, false );
                    game.setSoftKeyEnabled( 1, false );
                    updateStandings();
                    break;

                case 5:
                    shot.spin = Shot.spinFor( selectedSpin, game.player.getSkill() );
                    shot.power = Shot.powerFor( cueAnimation.getFrame( 2 ), game.player.getSkill() );
                    shot.angle = Shot.angleFor( game.target.getAngle(), game.target.getPosition().y, game.player.getSkill() );
                    shot.direction = Shot.directionFor( shot.angle );
                    shot.setReady( true );
                    game.takeShot( shot );
                    game.startShot();
                    game.setSoftKeyVisible( 0, false );
                    game.setSoftKeyVisible( 1, false );
                    game.setSoftKeyEnabled( 1, false );
                    updateStandings();
                    break;

                case 6:
                    layoutButtons();
                    needsRedraw = true;
                    cueVisible = false;
                    board.aiming = false;
                    aimGuide.reset();
                    Game.backgroundPanel.getStyle( Game.styleBuffer );
                    Game.styleBuffer.fillColor = -16777216;
                    Game.backgroundPanel.setStyle( Game.styleBuffer );
                    game.io.setPhase( 0 );
                    if ( cueAnimation.getFrame( 2 ) > 13 )
                    {
                        // a long backswing lifts the player's follow-through position
                        Point followPos = new Point();
                        followPos.copy( game.player.getPosition() );
                        game.io.cueRaised = true;
                        game.io.cueLocked = true;
                        followPos.y -= 3 * ( cueAnimation.getFrame( 2 ) - 13 );
                        game.player.play( 1, game.player.getAnimation(), followPos );
                    }
                    else
                    {
                        game.player.play( 1, game.player.getAnimation(), GameCore.cueStart );
                    }
                    if ( handicapEnabled && game.io.otherPlayer == Game.firstPlayerId )
                    {
                        int value = meter.getValue();
                        int change = 3 - game.player.getLevel();
                        if ( value < 24576 )
                        {
                            change = -( change * MathUtil.fixedMul( 5325, 1024 ) );
                        }
                        meter.setValue( value + change );
                    }
                    game.setSoftKeyVisible( 0, false );
                    game.setSoftKeyVisible( 1, true );
                    game.setSoftKeyEnabled( 1, true );
                    updateStandings();
                    break;

                case 7:
                    clearOutcome();
                    clearBanner();
                    if ( game.io.hasFlag( 256 ) )
                    {
                        setOutcome( 0 );
                        showOutcome( 0 );
                        if ( AudioSettings.soundEnabled )
                        {
                            dataReader.sound.play( (byte) 1 );
                        }
                        break;
                    }
                    if ( game.io.hasFlag( 512 ) )
                    {
                        setOutcome( 1 );
                        showOutcome( 1 );
                        if ( AudioSettings.soundEnabled )
                        {
                            dataReader.sound.play( (byte) 1 );
                        }
                        break;
                    }
                    if ( game.io.hasFlag( 4 ) )
                    {
                        setOutcome( 2 );
                        showOutcome( 2 );
                        if ( game.getState() == 0 && AudioSettings.soundEnabled )
                        {
                            dataReader.sound.play( (byte) 2 );
                        }
                        if ( game.getState() == 1 && AudioSettings.soundEnabled )
                        {
                            dataReader.sound.play( (byte) 1 );
                        }
                        break;
                    }
                    if ( game.io.hasFlag( 8 ) )
                    {
                        setOutcome( 3 );
                        showOutcome( 3 );
                        if ( game.getState() == 0 && AudioSettings.soundEnabled )
                        {
                            dataReader.sound.play( (byte) 2 );
                        }
                        if ( game.getState() == 1 && AudioSettings.soundEnabled )
                        {
                            dataReader.sound.play( (byte) 1 );
                        }
                        break;
                    }
                    enterState( 11 );
                    break;

                case 8:
                    game.setGameOver( true );
                    if ( game.io.hasFlag( 4096 ) )
                    {
                        if ( Game.playerCount == 1 )
                        {
                            int result;
                            if ( game.io.hasResult( (short) 4 ) )
                            {
                                result = 0;
                            }
                            else if ( game.io.hasResult( (short) 1 ) )
                            {
                                result = 1;
                            }
                            else
                            {
                                result = 2;
                            }
                            Game.statistics.recordResult( Game.firstPlayerId, Game.secondPlayerId, result );
                        }
                        prepare( false );
                        layoutButtons();
                        setScrollBuffer( game.io.getMessage( 8192 ) );
                    }
                    else if ( !game.io.hasFlag( 262144 ) && !game.io.hasFlag( 1024 ) && !game.io.hasFlag( 2048 ) )
                    {
                        enterState( 0 );
                        if ( game.io.isGameOver() )
                        {
                            autoPlay = false;
                        }
                    }
                    else
                    {
                        prepare( false );
                        layoutButtons();
                        setScrollBuffer( game.io.getMessage( 8192 ) );
                    }
                    if ( !game.io.hasFlag( 4096 ) && bitmapData != null && bitmapData.length == 0 )
                    {
                        enterState( 0 );
                    }
                    updateStandings();
                    break;

                case 10:
                {
                    game.resetTable();
                    Game.messageBar.reset();
                    game.camera.reset();
                    if ( tutorialType != 4 && tutorialType != 5 && tutorialType != 6 && tutorialType != 7 )
                    {
                        game.camera.position.copy( game.camera.origin );
                        game.camera.target.copy( game.camera.origin );
                        game.camera.sprite.setFrame( 0, game.camera.sprite.getFrameCount( 0 ), game.camera.offset.x + game.camera.origin.x,
                                game.camera.offset.y + game.camera.origin.y );
                    }
                    game.target.reset();
                    game.hud.reset();
                    if ( tutorialType != 4 && tutorialType != 5 && tutorialType != 6 && tutorialType != 7 )
                    {
                        game.hud.leftIcon.place( 0, 0, game.hud.leftAnchor.x + game.camera.origin.x, game.hud.leftAnchor.y + game.camera.origin.y, (byte) 8 );
                        game.hud.rightIcon.place( 1, 0, game.hud.rightAnchor.x + game.camera.origin.x, game.hud.rightAnchor.y + game.camera.origin.y, (byte) 8 );
                    }
                    game.loadLayer( 2 );
                    game.loadLayer( 1 );
                    GameCore.hintAnchor.set( game.hud.leftAnchor.x + ( game.hud.area.width >> 2 ), 31 );
                    Game.showPanel( Game.backgroundPanel, 4 );
                    stateTimer = 0;
                    tutorialLastStep = -1;
                    tutorialStep = 0;
                    tutorialSteps = null;
                    tutorialMarkers = null;

                    // text box above the message bar, right of the hint icon
                    Rect textBounds = new Rect();
                    textBounds.setBounds( fontImage.getWidth() / 10 * 3 + 5, 0, 0, fontImage.getHeight() * 3 );
                    textBounds.y = Game.screenHeight - Game.lineHeight() - textBounds.height;
                    textBounds.width = Game.screenWidth - textBounds.x;
                    textBounds.y += textBounds.height >> 2;
                    textBounds.height -= textBounds.height >> 4;
                    textBounds.y -= 15;
                    Game.textBox.frame.getStyle( Game.styleBuffer );
                    Game.styleBuffer.cornerRadius = 4;
                    Game.styleBuffer.fillColor = -1;
                    Game.styleBuffer.borderColor = 0;
                    Game.styleBuffer.borderWidth = 2;
                    Game.styleBuffer.bounds.copy( textBounds );
                    Game.textBox.frame.setStyle( Game.styleBuffer );
                    Game.textBox.getTextStyle( Game.textStyle );
                    Game.textStyle.anchor = 136;
                    Game.textStyle.backgroundColor = 0;
                    Game.textStyle.textColor = -1973791;
                    Game.textStyle.shadowColor = 0;
                    Game.textStyle.drawShadow = false;
                    Game.textStyle.drawBackground = false;
                    Game.textBox.setTextStyle( Game.textStyle );
                    tutorialPage = 0;
                    if ( !game.io.isRemote )
                    {
                        if ( game.io.hasFlag( 2048 ) )
                        {
                            setPlayers( game.io.otherPlayer, game.io.currentPlayer );
                        }
                        else
                        {
                            setPlayers( game.io.currentPlayer, game.io.otherPlayer );
                        }
                    }

                    byte[] introText = null;
                    switch ( tutorialType )
                    {
                        case 0:
                        {
                            introText = Game.strings[255].getBytes();
                            if ( alternateIntro )
                            {
                                introText = Game.strings[261].getBytes();
                            }
                            int[] steps = new int[4];
                            steps[1] = 11;
                            steps[3] = 10;
                            tutorialSteps = steps;
                            break;
                        }
                        case 1:
                        case 2:
                        case 3:
                        {
                            resetCue();
                            aimGuide.reset();
                            shot.reset();
                            game.target.setLevel( game.player.getLevel() );
                            Point from = new Point();
                            Point to = new Point();
                            Point targetPos = new Point();
                            if ( tutorialType == 1 )
                            {
                                int targetX = Game.screenWidth * 49 / 100;
                                int targetY = Game.screenHeight * 32 / 100;
                                targetPos.set( targetX + game.camera.position.x, targetY + game.camera.position.y );
                                shot.spin = 4;
                                shot.power = 6;
                            }
                            else if ( tutorialType == 2 )
                            {
                                int targetX = Game.screenWidth * 48 / 100;
                                int targetY = Game.screenHeight * 34 / 100;
                                targetPos.set( targetX + game.camera.position.x, targetY + game.camera.position.y );
                                shot.spin = 4;
                                shot.power = 6;
                            }
                            else
                            {
                                int targetX = Game.screenWidth * 46 / 100;
                                int targetY = Game.screenHeight * 34 / 100;
                                targetPos.set( targetX + game.camera.position.x, targetY + game.camera.position.y );
                                shot.spin = 0;
                                shot.power = 6;
                            }
                            game.target.position.copy( targetPos );
                            Rect targetBounds = game.target.sprite.getFrameBounds( 1, 0 );
                            game.target.sprite.setFrame( 1, 0, game.target.position.x - ( targetBounds.width >> 1 ), game.target.position.y - ( targetBounds.height >> 1 ) );
                            Rect playerBounds = game.player.sprite.getFrameBounds( game.player.getAnimation(), 0 );
                            from.set( GameCore.cueStart.x + game.camera.origin.x, GameCore.cueStart.y + game.camera.origin.y + playerBounds.height );
                            to.set( targetPos.x, targetPos.y );
                            Path path = game.computePath( targetPos, game.player.getSkill() );
                            game.trajectory.setPath( path );
                            selectedSpin = 0;
                            aimGuide.setup( from, to, shot, path, GameCore.table.origin.y );
                            aimGuide.cueMarker.setActive( true );
                            aimGuide.cueMarker.setVisible( true );
                            introText = Game.strings[257].getBytes();
                            if ( tutorialType == 1 )
                            {
                                int[] steps = new int[21];
                                steps[3] = 6;
                                steps[5] = 11;
                                steps[6] = 3;
                                steps[8] = 11;
                                steps[9] = 11;
                                steps[10] = 9;
                                steps[12] = 1;
                                steps[14] = 10;
                                steps[15] = 10;
                                steps[16] = 5;
                                steps[18] = 11;
                                steps[19] = 11;
                                steps[20] = 4;
                                tutorialSteps = steps;
                            }
                            else if ( tutorialType == 2 )
                            {
                                int[] steps = new int[4];
                                steps[1] = 10;
                                steps[2] = 10;
                                steps[3] = 8;
                                tutorialSteps = steps;
                            }
                            else
                            {
                                int[] steps = new int[5];
                                steps[1] = 11;
                                steps[2] = 11;
                                steps[3] = 2;
                                tutorialSteps = steps;
                            }
                            updateStandings();
                            break;
                        }
                        case 4:
                            introText = Game.strings[258].getBytes();
                            tutorialSteps = new int[]{-1, -1, 1, 1, 2, 2, 5, 5, 5, 6, 6, 8, 8, 8};
                            break;
                        case 5:
                        {
                            resetCue();
                            aimGuide.reset();
                            shot.reset();
                            game.target.setLevel( game.player.getLevel() );
                            Point from = new Point();
                            Point to = new Point();
                            Point targetPos = game.target.getPosition();
                            Rect playerBounds = game.player.sprite.getFrameBounds( game.player.getAnimation(), 0 );
                            from.set( GameCore.cueStart.x, GameCore.cueStart.y + playerBounds.height );
                            to.set( targetPos.x, targetPos.y );
                            Path path = game.computePath( targetPos, game.player.getSkill() );
                            game.trajectory.setPath( path );
                            aimGuide.setup( from, to, shot, path, GameCore.table.origin.y - game.camera.origin.y );
                            aimGuide.cueMarker.setActive( true );
                            aimGuide.cueMarker.setVisible( true );
                            selectedSpin = 0;
                            cueAnimation.setFrame( 1, 0, cuePosition.x, cuePosition.y );
                            introText = Game.strings[259].getBytes();
                            tutorialSteps = new int[]{-1, 8};
                            break;
                        }
                        case 6:
                            cueAnimation.setFrame( 2, 0, cuePosition.x, cuePosition.y );
                            aimGuide.focus( aimGuide.ballMarker );
                            aimGuide.ballMarker.setActive( true );
                            aimGuide.ballMarker.setVisible( true );
                            introText = Game.strings[260].getBytes();
                            tutorialSteps = new int[]{-1, 8};
                            break;
                        case 7:
                            aimGuide.focus( aimGuide.ballMarker );
                            aimGuide.ballMarker.setAnimation( -1, 0, 0 );
                            tutorialSteps = new int[]{-1, 8};
                            break;
                        default:
                            break;
                    }
                    if ( introText != null )
                    {
                        Game.textBox.setText( introText, null );
                    }
                    Point anchor = new Point();
                    anchor.copy( GameCore.hintAnchor );
                    anchor.add( game.camera.origin );
                    game.effects.spawn( 0, anchor, anchor, 0, 0, 0 );
                    updateStandings();
                    Game.fader.reset();
                    break;
                }

                case 11:
                    pressedKey = -1;
                    releasedKey = -1;
                    milestone = -1;
                    secondMilestone = -1;
                    milestonePlayer = -1;
                    if ( game.io.hasFlag( 2048 ) || game.io.hasFlag( 4096 ) )
                    {
                        recordScores();
                    }
                    // find the 50-point steps crossed by the current break and by the player's score
                    for ( int level = 11; level > 0; level-- )
                    {
                        int threshold = level * 50;
                        if ( board.match.previousBreak < threshold && board.match.currentBreak >= threshold )
                        {
                            milestone = level;
                        }
                        if ( board.activePlayerIndex != -1 && board.match.players[board.activePlayerIndex].previousScore < threshold
                                && board.match.players[board.activePlayerIndex].score >= threshold )
                        {
                            if ( milestone == -1 )
                            {
                                milestone = level;
                            }
                            else
                            {
                                secondMilestone = level;
                            }
                            milestonePlayer = board.activePlayerIndex;
                        }
                    }
                    if ( game.io.hasFlag( 16384 ) )
                    {
                        if ( milestone == -1 )
                        {
                            milestone = 0;
                        }
                        else
                        {
                            secondMilestone = 0;
                        }
                    }
                    if ( milestone > 11 )
                    {
                        milestone = -1;
                        milestonePlayer = -1;
                    }
                    if ( milestone != -1 )
                    {
                        showAnimation( milestone );
                        break;
                    }
                    if ( game.io.isGameOver() )
                    {
                        showScreen( 21, true );
                        break;
                    }
                    enterState( 8 );
                    break;

                default:
                    break;
            }

            Game.fader.reset();
            if ( message != null && message.length > 0 )
            {
                Game.messageBar.reset();
                Game.messageBar.show( message, scroll );
            }
        }
    }
}
