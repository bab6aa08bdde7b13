package unnamed;

public class GameplayScreen extends BaseScreen
{
    // ============================= CONSTANTS =============================
    private static final int FIRE_READY = 0;

    private static final int SCROLL_LEFT_EDGE = 270;
    private static final int SCROLL_RIGHT_EDGE = 430;
    private static final int SCROLL_TOP_EDGE = 204;
    private static final int SCROLL_BOTTOM_EDGE = 384;
    private static final int SCROLL_OFFSET_X = 230;
    private static final int SCROLL_OFFSET_Y = 75;

    private static final int BAR_HEIGHT = 46;
    private static final int BAR_OFFSET_Y1 = 5;
    private static final int BAR_OFFSET_Y2 = 251;

    // ============================= STATE =============================
    boolean isShowingAnimation;
    public static boolean test_auto_play;
    public static float ballSpeed;
    public static boolean use_continuous_func;
    boolean canSwitchBowling;
    public static ListMenu screen;
    public static GameCore field;

    Image backgroundImage;
    public static Image foregroundImage;

    ShotSimulator shotSimulator;
    Point firePoint;
    Point landingPoint;
    Point orbitCenter;
    PointList bowlingAnimation;
    PointList backAnimations;
    int gpIndex;
    PointList fireAnimation;
    Point fireCenter;
    public static int angle;
    int discAngle;
    int gpIndex2;
    public static int state;
    public static int gp_html_type;
    boolean fireAnimationDone;
    boolean gameplayFinished;
    boolean cameraClamped;

    public gpHtml menuPanel;

    /** Positions the bowling animation with the given index */
    public void showAnimation(int index)
    {
        Rect area = bowlingAnimation.getFrameRect(index, 0);
        
        System.out.println(new StringBuffer(" animation index ").append(index).append(" ").append(area.width).toString());

        if (index == 0)
        {
            int x = Game.screenWidth - (area.width >> 1);
            int y = (Game.screenHeight - area.height) >> 1;
            bowlingAnimation.setAnimation(index, 0, x, y);
        }
        else
        {
            // Aligned to the right edge, centered vertically
            int x = Game.screenWidth - area.width;
            int y = (Game.screenHeight - area.height) >> 1;
            bowlingAnimation.setAnimation(index, 0, x, y);
        }

        bowlingAnimation.setPlaying(false);
        bowlingAnimation.setEnabled(false);
    }

    /** Places the first background animation at the bottom of the screen */
    public void centerAnimation()
    {
        gpIndex = 0;
        Rect area = backAnimations.getAnimationRect(gpIndex);
        int x;
        int y;

        if (area != null)
        {
            if (backAnimations.isReady())
            {
                x = Game.screenWidth - (area.width >> 1);
                y = Game.screenHeight - area.height;
                backAnimations.setAnimation(gpIndex, 0, x, y);
                backAnimations.setEnabled(false);
                backAnimations.setPlaying(false);
            }
        }
    }

    public void advance(long timeMs)
    {
        backAnimations.update(timeMs, gpIndex);

        if (backAnimations.isFinished(0) && gpIndex == 0)
        {
            Point area = backAnimations.getPosition(0);

            gpIndex = 1;

            backAnimations.setAnimation(gpIndex, 0, area.x, area.y);
        }
        else if (backAnimations.isFinished(1) && gpIndex == 1)
        {
            Point area = backAnimations.getPosition(1);
            Rect area2 = backAnimations.getFrameRect(1, backAnimations.getCurrentFrame(1));
            if ((area2.width + area.x) > 0)
            {
                backAnimations.setAnimation(gpIndex, 0, area.x, area.y);
            }
            else
            {
                backAnimations.setEnabled(false);
                backAnimations.setPlaying(false);
            }
        }

        backAnimations.play(gpIndex);
    }

    /** Resets the fire animation and its position */
    public void resetView()
    {
        canSwitchBowling = false;

        fireAnimation.setFrame(0, 0);
        fireAnimation.setFrame(1, 0);
        fireAnimation.setFrame(2, 0);

        angle = 0;

        Rect area = fireAnimation.getFrameRect(0, 0);
        fireCenter.set(5, (field.bowler.position.y) + (field.bowler.bounds.height >> 1) - area.height);

        fireAnimation.setAnimation(FIRE_READY, 0, fireCenter.x, fireCenter.y);
    }

    void orbitPoint(Point pt, int rotationAngle)
    {
        int x = 0;
        int y = 0;

        // getting the angle and distance between pivot and point
        int cpAngle = ShotSimulator.screenAngle(orbitCenter, pt);
        int cpMag = ShotSimulator.screenDistance(orbitCenter, pt);

        x = cpMag * FixedMath.cosDegrees(FixedMath.toFixed(cpAngle + rotationAngle));
        x = FixedMath.fixedRound(x);

        y = cpMag * FixedMath.sinDegrees(FixedMath.toFixed(cpAngle + rotationAngle));
        y = FixedMath.fixedRound(y);

        pt.x = x;
        pt.y = y;
        
        // Flip Y axis (screen coordinates are y-down)
        pt.x = orbitCenter.x + FixedMath.fixedRound(pt.x << 11);
        pt.y = orbitCenter.y - FixedMath.fixedRound(pt.y * 205);
        gpIndex2 = FixedMath.multiply(gpIndex2, 2048);
    }

    void paintStage(int layer)
    {
        switch (layer)
        {
            case 0:
                field.scene.draw();
                field.drawLayer(0);

                if (!fireAnimationDone && state != 0)
                {
                    fireAnimation.play(2);
                    onFireAnimation();
                }

                if (gp_html_type == -1 && state != 8 && Game.screenId == 25
                        && !field.activePlayer.hasFlag(4096) && field.getState() == 0
                        && !field.isPaused() && field.hasStatusText())
                {
                    byte[] bytes = field.getStatusText().getBytes();
                    Game.setFontStyle(Game.font, Game.fontStyle);
                    Game.setFontColor(Game.font, 0, 0xFF000000);
                    Game.font.drawText(Game.graphics, 0, -30, bytes, 0, 34);
                    return;
                }
                break;

            case 1:
                drawMap();
                field.drawLayer(1);
                drawPanel();
                break;

            default:
                break;
        }
    }

    void clampCamera()
    {
        int dx = 0;
        int dy = 0;

        if (shotSimulator.shadowRect.x != 0 &&
            shotSimulator.shadowRect.y != 0 &&
            (!cameraClamped || Settings.freeCamera) &&
            (!GameCore.rectsIntersect(shotSimulator.shadowRect.x,
                               shotSimulator.shadowRect.y, 2, 2, 270, 204, 160, 180) || Settings.freeCamera))
        {
            if (shotSimulator.shadowRect.x < SCROLL_LEFT_EDGE)
            {
                dx = shotSimulator.shadowRect.x - SCROLL_LEFT_EDGE;
            }

            if (shotSimulator.shadowRect.x > SCROLL_RIGHT_EDGE)
            {
                dx = shotSimulator.shadowRect.x - SCROLL_RIGHT_EDGE;
            }

            if (shotSimulator.shadowRect.y < SCROLL_TOP_EDGE)
            {
                dy = shotSimulator.shadowRect.y - SCROLL_TOP_EDGE;
            }

            if (shotSimulator.shadowRect.y > SCROLL_BOTTOM_EDGE)
            {
                dy = shotSimulator.shadowRect.y - SCROLL_BOTTOM_EDGE;
            }

            GameCore.camera.x = SCROLL_OFFSET_X + dx;
            GameCore.camera.y = SCROLL_OFFSET_Y + dy;

            if (GameCore.camera.x < 0)
            {
                GameCore.camera.x = 0;
                cameraClamped = true;
            }

            if (GameCore.camera.y < 0)
            {
                GameCore.camera.y = 0;
                cameraClamped = true;
            }

            int maxY = backgroundImage.height + foregroundImage.height;

            if (GameCore.camera.x + Game.screenWidth > 2 * backgroundImage.getWidth())
            {
                GameCore.camera.x = 2 * backgroundImage.getWidth() - Game.screenWidth;
                cameraClamped = true;
            }

            if (GameCore.camera.y + Game.screenHeight > maxY)
            {
                GameCore.camera.y = maxY - Game.screenHeight;
                cameraClamped = true;
            }
        }
    }

    void drawMap()
    {
        Game.graphics.drawRegion(foregroundImage,
                -GameCore.camera.x,
                -GameCore.camera.y,
                0,
                0,
                foregroundImage.width,
                foregroundImage.height,
                0,
                0);

        Game.graphics.drawRegion(backgroundImage,
                -GameCore.camera.x,
                -GameCore.camera.y + foregroundImage.height,
                0,
                0,
                backgroundImage.width,
                backgroundImage.height,
                0,
                0);

        Game.graphics.drawRegion(backgroundImage,
                backgroundImage.width - GameCore.camera.x,
                -GameCore.camera.y + foregroundImage.height,
                0,
                0,
                backgroundImage.width,
                backgroundImage.height,
                2,
                0);

        drawBar(GameCore.camera.x, GameCore.camera.y);
    }

    void drawBar(int offsetX, int offsetY)
    {
        Rect r = new Rect();

        // Marker on the left half
        r.setBounds(GameCore.origin.x - offsetX, GameCore.origin.y - offsetY, 1, 9);
        Game.graphics.drawRect(r, 0xFF660000, true);

        // Same marker mirrored onto the right half
        r.x += ((backgroundImage.getWidth() - GameCore.origin.x) << 1) + offsetX;
        r.x -= offsetX;
        Game.graphics.drawRect(r, 0xFF660000, true);
    }

    void drawPanel()
    {
        if (Game.screenWidth < 400)
        {
            if (isShowingAnimation)
            {
                return;
            }

            if (GameCore.camera.x >= 141 && GameCore.camera.x <= 321)
            {
                return;
            }

            Rect barRect = new Rect();

            Game.graphics.drawRegion(
                    backgroundImage,
                    0,
                    BAR_OFFSET_Y1,
                    287,
                    246 - foregroundImage.height,
                    63,
                    BAR_HEIGHT,
                    0,
                    0);

            Game.graphics.drawRegion(
                    backgroundImage,
                    63,
                    BAR_OFFSET_Y1,
                    287,
                    246 - foregroundImage.height,
                    63,
                    BAR_HEIGHT,
                    2,
                    0);

            barRect.setBounds(0, BAR_OFFSET_Y1, 126, BAR_HEIGHT);
            Game.graphics.drawRect(barRect, 0xFFFFFFFF, false);

            drawBar(287, BAR_OFFSET_Y2);

            for (int i = 0; i < 2; i++)
            {
                int x = field.markers[i].position.x - field.markers[i].width / 2 - 287;
                int y = field.markers[i].position.y - field.markers[i].height / 2 - 244 + BAR_OFFSET_Y1;

                field.markers[i].sprite.draw(field.markers[i].frame, x, y);
                field.markers[i].draw();
            }
        }
    }

    public void updateTurn()
    {
        isShowingAnimation = false;

        firePoint.copy(shotSimulator.getAimPoint());
        landingPoint.copy(shotSimulator.getLandingPos());

        int sideAngle = 90;

        orbitPoint(firePoint, sideAngle);
        orbitPoint(landingPoint, sideAngle);

        transformPoints(firePoint, landingPoint);

        discAngle = FixedMath.fixedRound(shotSimulator.getPitch() * 2867);
        menuPanel.startX = firePoint.x;
        menuPanel.startY = firePoint.y;

        System.out.println(new StringBuffer(" sX ").append(firePoint.x).append(" sY ").append(firePoint.y).append(" dX ").append(landingPoint.x).append(" dY ").append(landingPoint.y).append(" theta ").append(discAngle).toString());
        ballSpeed = 1.0F;

        if (field.activePlayer.playerId == Game.localPlayerId)
        {
            if (use_continuous_func)
            {
                ballSpeed = 1.09F;
            }

            if (test_auto_play)
            {
                ballSpeed = 1.5F;
            }
        }

        shotSimulator.launchAt(firePoint, landingPoint, discAngle, 0);
        ballSpeed = 1.0F;

        if (field.activePlayer.playerId == Game.localPlayerId)
        {
            if (test_auto_play)
            {
                resetDragState();
            }

            if (!isShowingAnimation)
            {
                isShowingAnimation = true;
            }
        }

        if ((gp_html_type != 27) && (gp_html_type != 28) && (gp_html_type != 29) && (gp_html_type != 31))
        {
            gpHtml.addTouchPoint(discAngle, shotSimulator.getYaw());
        }

        shotSimulator.setVisible(true);
        shotSimulator.setActive(true);

        if (shotSimulator.getYaw() == 0 || discAngle == 0)
        {
            gameplayFinished = true;
            enterState(11);
            isShowingAnimation = false;
        }
    }

    private void transformPoints(Point original, Point rotated)
    {
        rotated.subtract(original);

        original.copy(GameCore.origin);
        rotated.add(GameCore.origin);
    }

    public void resetCamera()
    {
        GameCore.camera.x = SCROLL_OFFSET_X;
        GameCore.camera.y = SCROLL_OFFSET_Y;
        cameraClamped = false;
    }

    void sendPacket(byte[] data, boolean setDropTime, int destinationID)
    {
        Game.network.headerCodec.readHeader(Game.packetHeader);

        Game.packetHeader.type = 4;
        Game.packetHeader.target = -1;
        Game.packetHeader.sender = screen.localId;

        Game.network.headerCodec.writeHeader(Game.packetHeader);

        Game.network.readOptions(Game.packetOptions);

        Game.packetOptions.destination = destinationID;
        if (setDropTime == true)
        {
            Game.packetOptions.keepAlive = 6;
            Game.packetOptions.keepAliveOwner = screen.localId;
            Game.packetOptions.keepAliveTimer = 0;
        }
        else
        {
            Game.packetOptions.keepAliveOwner = 0;
            Game.packetOptions.keepAliveTimer = 0;
            Game.packetOptions.keepAlive = 0;
        }

        Game.packetOptions.reliable = false;
        Game.packetOptions.ordered = false;

        Game.network.writeOptions(Game.packetOptions);

        Game.network.send(data, null);
    }
}
