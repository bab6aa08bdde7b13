package unnamed;

/**
 * Staged ballistic simulation model for single, chained, fitted, and scaled shots.
 * <p>It tracks world space, projected ball/shadow geometry, impact prediction, and staged launches.</p>
 */
public class ShotSimulator
{
  private boolean active;
  private boolean visible;
  private boolean landed;
  private boolean showTrail;
  private boolean multiShot;

  private int flightProgress;
  private int displayProgress;
  private int maxFlight;
  private int halfFlight;
  private int apexHeight;
  private int bounces;
  private int totalFlight;
  public int power;
  private int verticalVelocity;
  private int velocity;
  private int velocityX;
  private int velocityY;
  public int pitch;
  public int yaw;
  private int drag;
  private int decay;
  private int thrust;
  private int range;

  private int ballWidth;
  private int ballHeight;
  private int minBallWidth;
  private int minBallHeight;
  private int shadowOffset;
  private int shadowScale;
  private static int perspectiveScale;

  private int ballColor;
  private int shadowColor;
  private int trailColor;
  private int trailIndex;
  private int trailCountdown;

  private Point ballPos = new Point();
  private Point landingPos = new Point();
  private Point aimPoint = new Point();
  private Point3D ballWorld = new Point3D();
  private Point3D landingWorld = new Point3D();
  private Point3D aimWorld = new Point3D();
  private Point screenVelocity = new Point();
  private Point3D worldVelocity = new Point3D();
  private Point endPos = new Point();
  private Point3D stepWorld = new Point3D();
  private ShotChain pendingShot;

  public Rect ballRect;
  public Rect shadowRect;
  private Point[] trail;

  /**
   * Creates a staged shot simulator with default ball, shadow, and trail geometry.
   */
  public ShotSimulator()
  {
    pendingShot = new ShotChain();
    ballRect = new Rect();
    shadowRect = new Rect();
    // The trail array, pendingShot and the rects must exist before reset runs, since reset clears
    // and writes into them.
    trail = new Point[3];
    for (int i = 0; i < 3; i++)
    {
      trail[i] = new Point();
    }
    reset();
  }

  /**
   * Returns the current bounce counter.
   * @return Bounce count for the active shot sequence.
   */
  public int getBounces()
  {
    return bounces;
  }

  /**
   * Returns the display progress used for stacked or delayed shots.
   * @return Projected display progress in fixed-point units.
   */
  public int getDisplayProgress()
  {
    return displayProgress;
  }

  /**
   * Returns the current thrust value driving flight advance.
   * @return Thrust in fixed-point units.
   */
  public int getThrust()
  {
    return thrust;
  }

  /**
   * Returns the total computed flight duration.
   * @return Maximum flight progress in fixed-point units.
   */
  public int getMaxFlight()
  {
    return maxFlight;
  }

  /**
   * Returns the current logical flight progress.
   * @return Flight progress in fixed-point units.
   */
  public int getFlightProgress()
  {
    return flightProgress;
  }

  /**
   * Returns the current world-space height.
   * @return Height of the ball in world space.
   */
  public int getHeight()
  {
    return ballWorld.z;
  }

  /**
   * Returns the flight time of the whole chain of arcs.
   * @return Total flight time in fixed-point units.
   */
  public int getTotalFlight()
  {
    return totalFlight;
  }

  /**
   * Reports whether the current segment has landed.
   * @return {@code true} when the ball has reached its current landing point.
   */
  public boolean isLanded()
  {
    return landed;
  }

  /**
   * Reports whether the simulator is actively advancing flight state.
   * @return {@code true} when the simulator is active.
   */
  public boolean isActive()
  {
    return active;
  }

  /**
   * Reports whether the ball is currently visible for drawing.
   * @return {@code true} when visible tracked geometry should be rendered.
   */
  public boolean isVisible()
  {
    return visible;
  }

  /**
   * Sets the aim point from integer coordinates.
   * @param x Aim point X coordinate.
   * @param y Aim point Y coordinate.
   */
  public void setAimPoint(int x, int y)
  {
    aimPoint.x = x;
    aimPoint.y = y;
    aimWorld = toWorld(aimPoint);
  }

  /**
   * Sets the aim point from an existing point.
   * @param p Source aim point.
   */
  public void setAimPoint(Point p)
  {
    aimPoint.copyFrom(p);
    aimWorld = toWorld(aimPoint);
  }

  /**
   * Returns a copy of the current projected ball position.
   * @return Cloned projected position.
   */
  public Point getBallPos()
  {
    // A copy is returned so callers cannot move the simulator's internal point.
    Point p = new Point();
    p.copyFrom(ballPos);
    return p;
  }

  /**
   * Returns a copy of the aim point.
   * @return Cloned aim point.
   */
  public Point getAimPoint()
  {
    Point p = new Point();
    p.copyFrom(aimPoint);
    return p;
  }

  /**
   * Returns a copy of the most recent landing position.
   * @return Cloned landing point.
   */
  public Point getLandingPos()
  {
    Point p = new Point();
    p.copyFrom(landingPos);
    return p;
  }

  /**
   * Sets shot power and recalculates the cached velocity components.
   * @param p Shot power in fixed-point units.
   */
  public void setPower(int p)
  {
    int fixedPitch = FixedMath.toFixed(pitch);
    int fixedYaw = FixedMath.toFixed(yaw);

    this.power = p;
    // Power is multiplied as a plain integer by a fixed-point cosine and sine, so power times
    // those values must fit in an int.
    this.velocity = power * FixedMath.cosDegrees(fixedPitch);
    this.verticalVelocity = power * FixedMath.sinDegrees(fixedPitch);
    this.velocityX = FixedMath.multiply(velocity, FixedMath.cosDegrees(fixedYaw));
    this.velocityY = FixedMath.multiply(velocity, FixedMath.sinDegrees(fixedYaw));
  }

  /**
   * Sets pitch and yaw while clamping pitch to the supported range.
   * @param p Pitch in degrees.
   * @param y Yaw in degrees.
   */
  public void setAngles(int p, int y)
  {
    // Pitch is held to the range 0 to 85; for example, 90 becomes 85 and -5 becomes 0.
    if (p < 0)
    {
      p = 0;
    }
    else if (p > 85)
    {
      p = 85;
    }
    // Only one turn is removed, so 370 becomes 10. Values of 360 or less, including negatives,
    // pass through unchanged.
    if (y > 360)
    {
      y -= 360;
    }
    this.pitch = p;
    this.yaw = y;
  }

  /**
   * Resets all simulator state, chain projection data, and default visual settings.
   */
  public void reset()
  {
    active = false;
    visible = false;
    flightProgress = 0;
    displayProgress = 0;
    maxFlight = 0;
    range = 0;
    apexHeight = 0;
    totalFlight = 0;
    bounces = 0;
    pendingShot.reset();
    ballPos.reset();
    ballWorld.reset();
    landingPos.reset();
    landingWorld.reset();
    aimPoint.reset();
    aimWorld.reset();
    screenVelocity.reset();
    worldVelocity.reset();
    endPos.reset();
    stepWorld.reset();
    landed = false;
    setShowTrail(false);
    setMultiShot(false);
    setAimPoint(0, 0);
    setPower(0);
    setAngles(0, 0);
    setBallSize(4, 4, 1, 1);
    resetShadow();
    setDecay(1638);
    setDrag(3070);
    setThrust(12288);
    ballRect.set(0, 0, 4, 4);
    clearTrail();
    ballColor = 0xffffffff;
    shadowColor = 0xff000000;
    trailColor = 0xffe3e3e3;
  }

  /**
   * Replaces ball, shadow, and trail colors when non-zero values are provided.
   * @param b Ball color.
   * @param s Shadow color.
   * @param t Trail color.
   */
  public void setColors(int b, int s, int t)
  {
    // Zero means keep the current color, so 0 itself can never be set as a color.
    if (b != 0)
    {
      this.ballColor = b;
    }
    if (s != 0)
    {
      this.shadowColor = s;
    }
    if (t != 0)
    {
      this.trailColor = t;
    }
  }

  /**
   * Launches a single shot segment from explicit power, angles, and optional fixed-point start time.
   * <p>This is the core launcher used by the higher-level launch helpers.</p>
   * @param p Shot power.
   * @param angP Shot pitch.
   * @param angY Shot yaw.
   * @param t Optional fixed-point start time.
   */
  public void launch(int p, int angP, int angY, int t)
  {
    flightProgress = 0;
    maxFlight = 0;
    landed = false;
    ballPos.reset();
    ballWorld.reset();
    landingWorld.reset();
    landingPos.reset();
    screenVelocity.reset();
    worldVelocity.reset();
    if (showTrail)
    {
      clearTrail();
    }
    // Angles must be set before power because setPower reads the pitch and yaw fields; calling
    // setPower first would build the velocity components from the previous shot's angles.
    setAngles(angP, angY);
    setPower(p);
    maxFlight = FixedMath.multiply(verticalVelocity, 819);
    halfFlight = maxFlight >> 1;
    // A start time outside the range 205 to maxFlight leaves progress at 0, and displayProgress is
    // not reset here.
    if (t >= 205 && t <= maxFlight)
    {
      flightProgress = t; // start partway into the flight
      displayProgress = flightProgress;
    }
    apexHeight = FixedMath.fixedRound(FixedMath.multiply(FixedMath.multiply(verticalVelocity, verticalVelocity), FixedMath.multiply(1024, 819)));
    landingWorld.x = FixedMath.fixedRound(FixedMath.multiply(velocityX, maxFlight));
    landingWorld.y = FixedMath.fixedRound(FixedMath.multiply(velocityY, maxFlight));
    landingWorld.z = 0;
    // The landing point is offset by aimWorld, so the aim point has to be set before launch is
    // called. chainOrLand, the chained relaunch in step, launchFitted and launchScaled all call
    // setAimPoint first for this reason.
    landingWorld.add(aimWorld);
    landingPos = toScreen(landingWorld);
    ballWorld = pointAtProgress(t);
    ballPos = toScreen(ballWorld);
    range = flightRange(power, pitch, yaw);
    ballRect.set(0, 0, ballWidth, ballHeight);
    resetShadow();
    layoutShadow(shadowRect);
    ballRect.x = ballPos.x;
    ballRect.y = ballPos.y;
  }

  /**
   * Starts a simple shot using the default power and thrust parameters.
   * @param p Shot power.
   * @param angP Shot pitch.
   * @param angY Shot yaw.
   * @param t Optional fixed-point start time.
   */
  public void startShot(int p, int angP, int angY, int t)
  {
    displayProgress = 0;
    bounces = 0;
    pendingShot.reset();
    setDrag(3070);
    setDecay(1638);
    launch(p, angP, angY, t);
    // This must run after launch, because it reads the landing point, apex height and pending
    // chain that launch and the caller just set.
    finishFlight();
  }

  /**
   * Launches a shot toward a target point using a computed range-based power.
   * @param start Shot origin.
   * @param dest Target point.
   * @param ang Shot pitch.
   * @param t Optional fixed-point start time.
   */
  public void launchAt(Point start, Point dest, int ang, int t)
  {
    // startShot does not set the aim point, so it is set here before launch offsets the landing by
    // it.
    setAimPoint(start.x, start.y);
    int d = worldDistance(toWorld(start), toWorld(dest));
    int a = worldAngle(toWorld(start), toWorld(dest));
    int sp = speedForRange(d, ang);
    startShot(sp, ang, a, t);
  }

  /**
   * Launches a shot toward a destination while seeding staged chain state.
   * @param start Shot origin.
   * @param dest Target point.
   * @param ang Shot pitch.
   * @param t Optional fixed-point start time.
   * @param chain Chain state to seed into the simulator.
   */
  public void launchAtWithState(Point start, Point dest, int ang, int t, ShotChain chain)
  {
    setAimPoint(start.x, start.y);
    int d = worldDistance(toWorld(start), toWorld(dest));
    int a = worldAngle(toWorld(start), toWorld(dest));
    int sp = speedForRange(d, ang);
    launchFromState(start, sp, ang, a, t, chain);
  }

  /**
   * Launches a shot from a complete explicit state while seeding a thrust override from the chain.
   * @param start Shot origin.
   * @param p Shot power.
   * @param angP Shot pitch.
   * @param angY Shot yaw.
   * @param t Optional fixed-point start time.
   * @param chain Chain state to seed into the simulator.
   */
  public void launchFromState(Point start, int p, int angP, int angY, int t, ShotChain chain)
  {
    displayProgress = 0;
    bounces = 0;
    pendingShot.copyFrom(chain);
    setDrag(3070);
    setDecay(1638);
    // The chain's thrust goes through the setThrust clamp. startShot leaves thrust as it was.
    setThrust(pendingShot.thrust);
    setAimPoint(start);
    launch(p, angP, angY, t);
    finishFlight();
  }

  /**
   * Advances the current shot segment by an elapsed step and updates projected state.
   * @param elapsedTime Elapsed time step.
   */
  public void step(int elapsedTime)
  {
    if (active)
    {
      int deltaFlight = FixedMath.multiply(thrust, elapsedTime);
      flightProgress += deltaFlight;
      if (!landed)
      {
        displayProgress += deltaFlight;
      }
      if (!landed && flightProgress >= maxFlight)
      {
        // On the step that overshoots, displayProgress is pulled back by the excess so it stops
        // exactly at the landing time. For example, with maxFlight 1000, progress 950 and a delta
        // of 100, flightProgress reaches 1050, displayProgress is reduced by 50, and
        // flightProgress is clamped to 1000.
        displayProgress -= flightProgress - maxFlight;
        flightProgress = maxFlight;
        landed = true;
        // The ball snaps to the landing point computed in launch instead of evaluating the formula
        // at maxFlight. This keeps the drawn landing identical to the predicted one despite
        // rounding.
        ballWorld.copyFrom(landingWorld);
        ballPos.copyFrom(landingPos);
        screenVelocity.reset();
        worldVelocity.reset();
        resetShadow();
        if (showTrail)
        {
          clearTrail();
        }
        ballRect.x = ballPos.x;
        ballRect.y = ballPos.y;
        bounces++;
      }
      if (!landed)
      {
        // Both velocity holders first store the previous position, and after the position update
        // they become per-step differences. This store has to happen before ballWorld and ballRect
        // are recomputed.
        screenVelocity.set(ballRect.x, ballRect.y);
        worldVelocity.copyFrom(ballWorld);
        ballWorld.x = FixedMath.fixedRound(FixedMath.multiply(velocityX, flightProgress));
        ballWorld.y = FixedMath.fixedRound(FixedMath.multiply(velocityY, flightProgress));
        ballWorld.z = FixedMath.fixedRound(FixedMath.multiply(flightProgress, verticalVelocity - (5 * flightProgress)));
        ballWorld.add(aimWorld);
        ballPos = toScreen(ballWorld);
        worldVelocity.x = ballWorld.x - worldVelocity.x;
        worldVelocity.y = ballWorld.y - worldVelocity.y;
        worldVelocity.z = ballWorld.z - worldVelocity.z;
        ballRect.x = ballPos.x;
        ballRect.y = ballPos.y;
        screenVelocity.x = ballRect.x - screenVelocity.x;
        screenVelocity.y = ballRect.y - screenVelocity.y;
        if (showTrail)
        {
          pushTrail(ballPos);
        }
      }
      if (multiShot && landed)
      {
        if (pendingShot.hasShot()) // process next shot in chain, if any
        {
          // The stored chain yaw is treated as an offset scaled by the current pitch and is
          // rewritten in place to an absolute yaw. finishFlight, sampleFlight and predictLanding
          // repeat this exact formula on a copy, so all four must change together or predictions
          // will drift from the actual flight.
          int scaledAngle = FixedMath.fixedRound(pendingShot.yaw * pitch * 35);
          pendingShot.yaw = (yaw + scaledAngle);
          setAngles(pendingShot.pitch, pendingShot.yaw);
          // A pending shot whose power falls below the threshold does not relaunch; the ball stays
          // landed.
          if (FixedMath.toFixed(pendingShot.power) > 2417)
          {
            setAimPoint(landingPos);
            power = pendingShot.power;
            // Because launch clears landed, the next step continues flying the new segment from
            // progress 0.
            launch(power, pitch, yaw, 0);
          }
          else
          {
            landed = true;
          }
          // The pending shot is consumed after one use, so later landings fall through to
          // chainOrLand.
          pendingShot.reset();
        }
        else
        {
          chainOrLand();
        }
      }
      layoutShadow(shadowRect);
    }
  }

  /**
   * Draws the tracked shadow, ball, and optional trail geometry.
   * @param g Canvas to render into.
   */
  public void draw(Canvas g)
  {
    if (visible)
    {
      Rect r = null;
      r = new Rect();
      // The rect positions hold centres, so the drawn box is offset by half its size; trail boxes
      // are drawn from their top-left corner instead.
      r.set(shadowRect.x - (shadowRect.width >> 1), shadowRect.y - (shadowRect.height >> 1), shadowRect.width, shadowRect.height);
      g.fillRect(r, shadowColor, true);

      r.set(ballRect.x - (ballRect.width >> 1), ballRect.y - (ballRect.height >> 1), ballRect.width, ballRect.height);
      g.fillRect(r, ballColor, true);

      if (showTrail)
      {
        drawTrail(g);
      }
      r = null;
    }
  }

  /**
   * Draws the cached trail points as small filled rectangles.
   * @param g Canvas to render into.
   */
  public void drawTrail(Canvas g)
  {
    Rect r = new Rect();
    r.set(0, 0, ballRect.width, ballRect.height);
    for (int i = 0; i < 3; i++)
    {
      // A negative x marks an empty slot set by clearTrail; any recorded point with negative x is
      // also not drawn.
      if (trail[i].x >= 0)
      {
        r.x = trail[i].x;
        r.y = trail[i].y;
        g.fillRect(r, trailColor, true);
      }
    }
  }

  /**
   * Converts a projected screen point into world-space coordinates.
   * @param p Projected screen point.
   * @return Equivalent world-space point with height zero.
   */
  public static Point3D toWorld(Point p)
  {
    Point3D p3 = new Point3D();
    // The result always lies on the ground, with z set to 0.
    p3.x = p.x + p.y;
    p3.y = -FixedMath.fixedRound(p.y * 0x16a1);
    p3.z = 0;
    return p3;
  }

  /**
   * Projects a world-space point into isometric screen space.
   * @param p3 World-space point.
   * @return Projected integer-mapped screen point.
   */
  public static Point toScreen(Point3D p3)
  {
    Point p = new Point();
    int t;
    t = 0;
    t = FixedMath.fixedRound(p3.y * 0xb50);
    p.x = p3.x + t;
    // Height is subtracted from screen y, so a higher ball is drawn further up the screen.
    p.y = -(t + p3.z);
    return p;
  }

  /**
   * Returns the ground-plane distance between two world points in integer form.
   * @param a First world-space point.
   * @param b Second world-space point.
   * @return Distance in world units.
   */
  public static int worldDistance(Point3D a, Point3D b)
  {
    int vX;
    int vY;
    int vH;
    vX = 0;
    vY = 0;
    vH = 0;
    vX = b.x - a.x;
    vY = b.y - a.y;
    vH = 0;
    // Height is ignored. The squared sum must fit in an int, which allows roughly 46340 units
    // along one axis alone.
    return IntMath.sqrt((vX * vX) + (vY * vY) + (vH * vH));
  }

  /**
   * Returns the 2D distance between two projected screen points.
   * @param a First point.
   * @param b Second point.
   * @return Distance in screen units.
   */
  public static int screenDistance(Point a, Point b)
  {
    int vX = 0;
    int vY = 0;
    vX = b.x - a.x;
    vY = b.y - a.y;
    return IntMath.sqrt((vX * vX) + (vY * vY));
  }

  /**
   * Computes the horizontal distance covered by a single arc of the given launch.
   * @param power Launch power.
   * @param ang Launch pitch in degrees.
   * @param theta Launch yaw in degrees.
   * @return Distance in world units.
   */
  public static int flightRange(int power, int ang, int theta)
  {
    int fixedAngle = FixedMath.toFixed(ang);
    int fixedAngle2 = FixedMath.toFixed(theta);
    int horizontal = power * FixedMath.cosDegrees(fixedAngle);
    int velX = FixedMath.multiply(horizontal, FixedMath.cosDegrees(fixedAngle2));
    int velY = FixedMath.multiply(horizontal, FixedMath.sinDegrees(fixedAngle2));
    int flightTime = FixedMath.multiply(power * FixedMath.sinDegrees(fixedAngle), 819);
    int distX = FixedMath.fixedRound(FixedMath.multiply(velX, flightTime));
    int distY = FixedMath.fixedRound(FixedMath.multiply(velY, flightTime));
    return IntMath.sqrt((distX * distX) + (distY * distY));
  }

  /**
   * Computes the yaw angle between two world-space points.
   * @param a Start world-space point.
   * @param b End world-space point.
   * @return Yaw angle in degrees.
   */
  public static int worldAngle(Point3D a, Point3D b)
  {
    int vX;
    int vY;
    vX = 0;
    vY = 0;
    vX = b.x - a.x;
    vY = b.y - a.y;
    long l = 0;
    // Identical points give yaw 0.
    if (vX == 0 && vY == 0)
    {
      return 0;
    }
    // A zero component is replaced by 0.005, so the slope is computed without dividing by zero.
    if (vX == 0)
    {
      int threshold = FixedMath.parseFixed("0.005");
      l = FixedMath.divide(FixedMath.toFixed(vY), threshold);
    }
    else if (vY == 0)
    {
      l = FixedMath.parseFixed("0.005") / vX;
    }
    else
    {
      l = FixedMath.toFixed(vY) / vX;
    }
    int retVal = FixedMath.atanFixed(l);
    if (b.y > a.y)
    {
      if (retVal <= 205)
      {
        return FixedMath.fixedRound((360 * 2048) + retVal);
      }
    }
    else if (b.y < a.y)
    {
      if (retVal >= 205)
      {
        return FixedMath.fixedRound((360 * 2048) + retVal);
      }
    }
    if (retVal == 0)
    {
      if (a.x > b.x)
      {
        return 180;
      }
      return 0;
    }
    return FixedMath.fixedRound(retVal);
  }

  /**
   * Computes the projected screen angle between two screen points.
   * @param a Start point.
   * @param b End point.
   * @return Projected angle in degrees.
   */
  public static int screenAngle(Point a, Point b)
  {
    int vX;
    int vY;
    vX = 0;
    vY = 0;
    vX = b.x - a.x;
    vY = b.y - a.y;
    long l = 0;
    if (vX == 0 && vY == 0)
    {
      return 0;
    }
    if (vX == 0)
    {
      int threshold = FixedMath.parseFixed("0.005");
      l = FixedMath.divide(FixedMath.toFixed(vY), threshold);
    }
    else if (vY == 0)
    {
      l = FixedMath.parseFixed("0.005") / vX;
    }
    else
    {
      l = FixedMath.toFixed(vY) / vX;
    }
    int retVal = -FixedMath.atanFixed(l);
    if (b.y > a.y)
    {
      if (retVal <= 205)
      {
        return FixedMath.fixedRound((360 * 4096) + retVal);
      }
      return FixedMath.fixedRound((360 * 2048) + retVal);
    }
    else if (b.y < a.y)
    {
      if (retVal <= 205)
      {
        return FixedMath.fixedRound((360 * 2048) + retVal);
      }
    }
    if (retVal == 0)
    {
      if (a.x > b.x)
      {
        return 180;
      }
      return 0;
    }
    return FixedMath.fixedRound(retVal);
  }

  /**
   * Estimates the launch speed needed to cover a target range at a given pitch.
   * @param distance Target distance in fixed-point world units.
   * @param theta Launch pitch in degrees.
   * @return Estimated launch speed.
   */
  public static int speedForRange(int distance, int theta)
  {
    int l = 0;
    // theta must keep sin(2 * theta) nonzero, so 0 and 90 are excluded. distance * l must fit in
    // an int.
    l = FixedMath.divide(FixedMath.toFixed(10), FixedMath.sinDegrees(FixedMath.toFixed(theta << 1)));
    l = FixedMath.sqrt (distance * l);
    return FixedMath.fixedRound(l);
  }

  /**
   * Estimates the launch speed needed to reach a target apex at a given pitch.
   * @param height Target apex height.
   * @param angle Launch pitch in degrees.
   * @return Estimated launch speed.
   */
  public static int speedForHeight(int height, int angle)
  {
    int l = 0;
    l = FixedMath.sqrt(height * FixedMath.toFixed( 5)) << 1;
    // angle must not be 0, because its sine is the divisor.
    l = FixedMath.divide(l, FixedMath.sinDegrees(FixedMath.toFixed(angle)));
    return FixedMath.fixedRound(l);
  }

  /**
   * Walks the current chained shot sequence and finalizes the logical landing result.
   */
  public void finishFlight()
  {
    endPos.reset();
    stepWorld.reset();
    // totalFlight starts from the first arc's duration, and the duration of each extra arc is
    // added to it.
    totalFlight = maxFlight;
    stepWorld.copyFrom(landingWorld);
    endPos.copyFrom(landingPos);
    if (!multiShot)
    {
      return;
    }
    int aY = yaw;
    int aP = pitch;
    int height = apexHeight;
    ShotChain chain = new ShotChain();
    chain.copyFrom(pendingShot);
    if (chain.hasShot())
    {
      int scaledAngle = 0;
      scaledAngle = FixedMath.fixedRound(chain.yaw * aP * 35);
      chain.yaw = (aY + scaledAngle);
      aY = chain.yaw;
      aP = chain.pitch;
      height = apexHeightFor(chain.power, aP);
    }
    // The pitch and yaw of the first extra arc are reused for every later arc.
    int fixedAngle = FixedMath.toFixed(aP);
    int fixedAngle2 = FixedMath.toFixed(aY);
    int sinPitch = FixedMath.sinDegrees(fixedAngle);
    int g = FixedMath.divide(FixedMath.toFixed(20), FixedMath.multiply(sinPitch, sinPitch));
    int dirX = FixedMath.multiply(FixedMath.cosDegrees(fixedAngle), FixedMath.cosDegrees(fixedAngle2));
    int dirY = FixedMath.multiply(FixedMath.cosDegrees(fixedAngle), FixedMath.sinDegrees(fixedAngle2));
    // The loop ends only once repeated scaling by decay rounds height down to zero or below. If
    // apexHeight is already zero or negative, no extra arcs are added.
    while (height > 0)
    {
      int t;
      t = 0;
      if (chain.hasShot())
      {
        t = chain.power;
        // A pending chain shot replaces only the first extra arc; every later arc is derived from
        // the decayed height.
        chain.reset();
      }
      else
      {
        height = FixedMath.fixedRound(height * decay);
        t = FixedMath.fixedRound(FixedMath.sqrt(g * height));
      }
      int arcTime = t * FixedMath.multiply(819, sinPitch);
      totalFlight += arcTime;
      stepWorld.x += FixedMath.fixedRound(t * FixedMath.multiply(dirX, arcTime));
      stepWorld.y += FixedMath.fixedRound(t * FixedMath.multiply(dirY, arcTime));
      stepWorld.z = 0;
    }
    endPos = toScreen(stepWorld);
  }

  /**
   * Samples future projected chain positions into the supplied output buffer.
   * @param out Output array of {x, y, total flight time} triples.
   */
  public void sampleFlight(int[][] out)
  {
    endPos.reset();
    stepWorld.reset();
    totalFlight = maxFlight;
    stepWorld.copyFrom(landingWorld);
    endPos.copyFrom(landingPos);
    int idx = 0;
    out[idx][0] = endPos.x;
    out[idx][1] = endPos.y;
    out[idx][2] = totalFlight;
    idx++;
    if (!multiShot)
    {
      return;
    }
    int aY = yaw;
    int aP = pitch;
    int height = apexHeight;
    ShotChain chain = new ShotChain();
    chain.copyFrom(pendingShot);
    if (chain.hasShot())
    {
      int scaledAngle = 0;
      scaledAngle = FixedMath.fixedRound(chain.yaw * aP * 35);
      chain.yaw = (aY + scaledAngle);
      aY = chain.yaw;
      aP = chain.pitch;
      height = apexHeightFor(chain.power, aP);
    }
    int fixedAngle = FixedMath.toFixed(aP);
    int fixedAngle2 = FixedMath.toFixed(aY);
    int sinPitch = FixedMath.sinDegrees(fixedAngle);
    int g = FixedMath.divide(FixedMath.toFixed(20), FixedMath.multiply(sinPitch, sinPitch));
    int dirX = FixedMath.multiply(FixedMath.cosDegrees(fixedAngle), FixedMath.cosDegrees(fixedAngle2));
    int dirY = FixedMath.multiply(FixedMath.cosDegrees(fixedAngle), FixedMath.sinDegrees(fixedAngle2));
    // Sampling stops when the output has no rows left. out must have at least one row of length
    // three, because row 0 is always written.
    while (height > 0 && idx < out.length)
    {
      int t;
      t = 0;
      if (chain.hasShot())
      {
        t = chain.power;
        chain.reset();
      }
      else
      {
        height = FixedMath.fixedRound(height * decay);
        t = FixedMath.fixedRound(FixedMath.sqrt(g * height));
      }
      int arcTime = t * FixedMath.multiply(819, sinPitch);
      totalFlight += arcTime;
      stepWorld.x += FixedMath.fixedRound(t * FixedMath.multiply(dirX, arcTime));
      stepWorld.y += FixedMath.fixedRound(t * FixedMath.multiply(dirY, arcTime));
      stepWorld.z = 0;
      Point ep = toScreen(stepWorld);
      out[idx][0] = ep.x;
      out[idx][1] = ep.y;
      out[idx][2] = totalFlight;
      idx++;
    }
    // If the buffer filled before the chain ended, endPos is the last sampled point, not the final
    // resting point that finishFlight would give.
    endPos = toScreen(stepWorld);
  }

  /**
   * Returns a copy of the final projected end position.
   * @return Cloned end point.
   */
  public Point getEndPos()
  {
    Point p = new Point();
    p.copyFrom(endPos);
    return p;
  }

  /**
   * Returns the apex height (v sin(pitch))^2 / 20 of an arc launched with the given power and pitch.
   * @param d Launch power.
   * @param theta Launch pitch in degrees.
   * @return Apex height in world units.
   */
  public static int apexHeightFor(int d, int theta)
  {
    int t;
    t = 0;
    t = d * FixedMath.sinDegrees(FixedMath.toFixed(theta));
    return FixedMath.fixedRound(FixedMath.multiply(FixedMath.multiply(t, t), FixedMath.multiply(1024, 819)));
  }

  /**
   * Returns the height reached at a given time step for a launch pitch and speed.
   * @param t Flight time in fixed-point units.
   * @param speed Launch speed.
   * @param ang Launch pitch in degrees.
   * @return Projected vertical height.
   */
  public static int heightAt(int t, int speed, int ang)
  {
    int vy;
    vy = 0;
    vy = speed * FixedMath.sinDegrees(FixedMath.toFixed(ang));
    // Returns 0 before time 205 and from the end of the arc onward.
    if (t < FixedMath.multiply(vy, 819) && t >= 205)
    {
      return FixedMath.fixedRound(FixedMath.multiply(t, vy - (5 * t)));
    }
    return 0;
  }

  /**
   * Chains the current landing into another shot when enough bounce speed remains.
   */
  public void chainOrLand() // chain shots
  {
    int bounceHeight = FixedMath.fixedRound(apexHeight * decay);
    int speed = speedForHeight(bounceHeight, pitch);
    // The chain stops once the decayed height yields no positive speed. Each relaunch recomputes
    // apexHeight, so the bounces keep shrinking.
    if (speed > 0)
    {
      setAimPoint(landingPos);
      power = speed;
      launch(power, pitch, yaw, 0);
    }
    else
    {
      landed = true;
    }
  }

  /**
   * Enables or disables the pending chain flag.
   * @param b Pending-chain flag.
   */
  public void setPendingFlag(boolean b)
  {
    pendingShot.setActive(b);
  }

  /**
   * Enables or disables multi-shot chain processing.
   * @param b Multi-shot flag.
   */
  public void setMultiShot(boolean b)
  {
    multiShot = b;
  }

  /**
   * Enables or disables trail rendering.
   * @param b Trail visibility flag.
   */
  public void setShowTrail(boolean b)
  {
    showTrail = b;
  }

  /**
   * Sets the simulator active state independent of view state.
   * @param b Active flag.
   */
  public void setActive(boolean b)
  {
    active = b;
  }

  /**
   * Sets the visible state used by the draw method.
   * @param b Visibility flag.
   */
  public void setVisible(boolean b)
  {
    visible = b;
  }

  /**
   * Resets shadow dimensions and perspective scaling to their default values.
   */
  public void resetShadow()
  {
    shadowRect.set(0, 0, ballWidth, ballHeight);
    // Because this field is static, every instance resetting its shadow rewrites the same value.
    perspectiveScale = apexHeightFor(60, 85);
    shadowOffset = shadowScale = 0;
  }

  /**
   * Resets the ball geometry to its default dimensions.
   */
  public void resetBallSize()
  {
    ballWidth = 4;
    ballHeight = 4;
    minBallWidth = 1;
    minBallHeight = 1;
  }

  /**
   * Sets primary and minimum ball dimensions together.
   * @param w Ball width.
   * @param h Ball height.
   * @param minW Minimum ball width.
   * @param minH Minimum ball height.
   */
  public void setBallSize(int w, int h, int minW, int minH)
  {
    ballWidth = w;
    ballHeight = h;
    minBallWidth = minW;
    minBallHeight = minH;
  }

  /**
   * Converts a height into a normalized shadow scale factor.
   * @param height Height sample.
   * @return Shadow scale in fixed-point space.
   */
  public static int projectScale(int height)
  {
    // perspectiveScale is static and is set only by resetShadow, so it is shared by every
    // simulator instance.
    return FixedMath.divide(FixedMath.toFixed(height), FixedMath.toFixed(perspectiveScale));
  }

  /**
   * Updates the tracked shadow rectangle for the current ball height and flight state.
   * @param rect Destination rectangle updated in place.
   */
  public void layoutShadow(Rect rect)
  {
    shadowScale = projectScale(ballWorld.z);
    shadowOffset = FixedMath.fixedRound(ballWidth * shadowScale);
    if (flightProgress <= halfFlight)
    {
      rect.width = ballWidth - shadowOffset;
    }
    else
    {
      rect.width = ballWidth - shadowOffset;
    }
    // The shadow shrinks as the ball rises and always stays between the minimum width and the full
    // ball width. Height is forced equal to width.
    if (rect.width < minBallWidth)
    {
      rect.width = minBallWidth;
    }
    else if (rect.width > ballWidth)
    {
      rect.width = ballWidth;
    }
    rect.height = rect.width;
    rect.x = ballPos.x;
    // toScreen subtracts height from y, so adding z back places the shadow under the ball at
    // ground level.
    rect.y = ballPos.y + ballWorld.z;
  }

  /**
   * Solves the flight offset for a target height and launch parameters.
   * @param height Target projected height.
   * @param speed Launch speed.
   * @param ang Launch pitch in degrees.
   * @param direction Direction selector for ascent or descent.
   * @return Flight offset in fixed-point time units.
   */
  public static int computeOffset(int height, int speed, int ang, boolean direction) // approximated height offset
  {
    int vy;
    vy = 0;
    vy = speed * FixedMath.sinDegrees(FixedMath.toFixed(ang));
    // time of the apex
    int o2 = (speed * FixedMath.multiply(FixedMath.sinDegrees(FixedMath.toFixed(ang)), 819)) >> 1;
    int t2 = 0;
    t2 = FixedMath.fixedRound(FixedMath.multiply(o2, vy - (5 * o2)));
    int offset = 0;
    // Returns 0 when the requested height lies above what the arc reaches at its apex.
    if (FixedMath.toFixed(height) > FixedMath.multiply(o2, vy) && height > t2)
    {
      return offset;
    }
    offset = o2;
    t2 = FixedMath.multiply(o2, o2) - (819 * height);
    // A negative value is clamped to 0 before the root is taken, so the result never drops below
    // or rises above the apex time by an undefined amount.
    if (t2 < 0)
    {
      t2 = 0;
    }
    else
    {
      t2 = FixedMath.sqrt(t2);
    }
    if (!direction)
    {
      offset -= t2;
    }
    else
    {
      offset += t2;
    }
    return offset;
  }

  /**
   * Predicts the height at, and the flight time to, the point where the trajectory first crosses a target position.
   * @param target Target projected point.
   * @param out Single-element output array receiving predicted target height.
   * @return Predicted flight time at the crossing point.
   */
  public int predictLanding(Point target, int[] out)
  {
    int targetDist;
    int endDist;
    int landingDist;
    int arcEnd;
    Point3D bounceWorld = new Point3D();
    targetDist = 0;
    endDist = 0;
    landingDist = 0;
    arcEnd = maxFlight;
    int aY = yaw;
    int aP = pitch;
    int height = apexHeight;
    int t = 0;
    bounceWorld.copyFrom(landingWorld);
    // out needs at least one element; out[0] is written on every path.
    out[0] = 0;
    targetDist = screenDistance(aimPoint, target);
    endDist = screenDistance(aimPoint, endPos);
    landingDist = screenDistance(aimPoint, landingPos);
    // The checks run in this order: near the final end, within the first arc, then beyond the end.
    // All of them read endPos, so finishFlight or sampleFlight must have run for the current
    // launch.
    if (FixedMath.toFixed(endDist - targetDist) <= 2048)
    {
      out[0] = 0;
      return totalFlight;
    }
    if (targetDist <= landingDist)// target lies within the first arc
    {
      targetDist = worldDistance(aimWorld, toWorld(target));
      t = timeToCover(targetDist, power, pitch, aY);
      out[0] = heightAt(t, power, pitch);
      return t;
    }
    if (FixedMath.toFixed(targetDist) > FixedMath.toFixed(endDist) + 2048)
    {
      out[0] = 0;
      return 0; // target lies beyond the final landing point
    }
    ShotChain chain = new ShotChain();
    chain.copyFrom(pendingShot);
    if (chain.hasShot())
    {
      int scaledAngle = 0;
      scaledAngle = FixedMath.fixedRound(chain.yaw * aP * 35);
      chain.yaw = (aY + scaledAngle);
      aY = chain.yaw;
      aP = chain.pitch;
      height = apexHeightFor(chain.power, aP);
    }
    int fixedAngle = FixedMath.toFixed(aP);
    int fixedAngle2 = FixedMath.toFixed(aY);
    int sinPitch = FixedMath.sinDegrees(fixedAngle);
    int g = FixedMath.divide(FixedMath.toFixed(20), FixedMath.multiply(sinPitch, sinPitch));
    int dirX = FixedMath.multiply(FixedMath.cosDegrees(fixedAngle), FixedMath.cosDegrees(fixedAngle2));
    int dirY = FixedMath.multiply(FixedMath.cosDegrees(fixedAngle), FixedMath.sinDegrees(fixedAngle2));
    int arcStart = maxFlight;
    Point prevScreen = new Point();
    prevScreen.copyFrom(landingPos);
    while (height > 0)
    {
      t = 0;
      if (chain.hasShot())
      {
        t = chain.power;
        chain.reset();
      }
      else
      {
        height = FixedMath.fixedRound(height * decay);
        t = FixedMath.fixedRound(FixedMath.sqrt(g * height));
      }
      int arcTime = FixedMath.multiply(t * sinPitch, 819);
      arcEnd += arcTime;

      bounceWorld.x += FixedMath.fixedRound(t * FixedMath.multiply(dirX, arcTime));
      bounceWorld.y += FixedMath.fixedRound(t * FixedMath.multiply(dirY, arcTime));
      bounceWorld.z = 0;
      Point bounceScreen = toScreen(bounceWorld);
      // Distances are measured on screen from the aim point, so the first arc whose end reaches
      // the target distance is taken as the crossing arc.
      if (targetDist <= screenDistance(aimPoint, bounceScreen))
      {
        targetDist = worldDistance(toWorld(prevScreen), toWorld(target));
        int crossTime = timeToCover(targetDist, t, aP, aY);
        out[0] = heightAt(crossTime, t, aP);
        // The crossing time within the arc is added to the time at which that arc started.
        return (crossTime + arcStart);
      }
      prevScreen.copyFrom(bounceScreen);
      arcStart = arcEnd;
    }
    // If no arc reaches the target, the full chain time is returned with a height of zero.
    out[0] = 0;
    return totalFlight;
  }

  /**
   * Returns the exact projected point for the current launch state at a given time.
   * @param t Time value in fixed-point units.
   * @return Calculated world-space point.
   */
  public Point3D pointAtProgress(int t)
  {
    Point3D point = new Point3D();
    point.reset(); // return zero pt - if greater than offset [landing point]
    // An out-of-range time returns (0, 0, 0) without the aimWorld offset.
    if (t < 0 || t > maxFlight)
    {
      return point;
    }
    point.x = FixedMath.fixedRound(FixedMath.multiply(velocityX, t));
    point.y = FixedMath.fixedRound(FixedMath.multiply(velocityY, t));
    point.z = FixedMath.fixedRound(FixedMath.multiply(t, verticalVelocity - (5 * t)));
    // Height is floored at ground level for times near the end of the arc.
    if (point.z < 0)
    {
      point.z = 0;
    }
    point.add(aimWorld);
    return point;
  }

  /**
   * Returns a sampled world-space point on a hypothetical trajectory path.
   * @param offset Flight offset in fixed-point time units.
   * @param start Path origin in world space.
   * @param power Launch power.
   * @param ang Launch pitch in degrees.
   * @param theta Launch yaw in degrees.
   * @return Calculated world-space point on the provided path.
   */
  public static Point3D pointOnPath(int offset, Point3D start, int power, int ang, int theta)
  {
    Point3D point = new Point3D();
    int px;
    int py;
    int flightTime;
    int velX;
    int velY;
    velX = velY = flightTime = px = py = 0;
    point.reset();
    ang = FixedMath.toFixed(ang);
    theta = FixedMath.toFixed(theta);
    velX = FixedMath.multiply(power * FixedMath.cosDegrees(ang), FixedMath.cosDegrees(theta)); // velocityX
    velY = FixedMath.multiply(power * FixedMath.cosDegrees(ang), FixedMath.sinDegrees(theta));// velocityY
    flightTime = FixedMath.multiply(power * FixedMath.sinDegrees(ang), 819); // maxFlight
    if (offset < 0 || offset > flightTime)
    {
      return point;
    }
    px = FixedMath.fixedRound(FixedMath.multiply(velX, offset));
    py = FixedMath.fixedRound(FixedMath.multiply(velY, offset));
    point.z = FixedMath.fixedRound(FixedMath.multiply(offset, (power * FixedMath.sinDegrees(ang)) - (5 * offset)));
    if (point.z < 0)
    {
      point.z = 0;
    }
    point.x = px;
    point.y = py;
    point.add(start);
    return point;
  }

  /**
   * Estimates the flight time a launch with the given parameters needs to cover a horizontal distance.
   * @param distance Target distance.
   * @param power Launch power.
   * @param ang Launch pitch in degrees.
   * @param theta Launch yaw in degrees.
   * @return Estimated flight time in fixed-point units.
   */
  public static int timeToCover(int distance, int power, int ang, int theta)
  {
    ang = FixedMath.toFixed(ang);
    theta = FixedMath.toFixed(theta);
    int velX = FixedMath.multiply(power * FixedMath.cosDegrees(ang), FixedMath.cosDegrees(theta)); // velocityX
    int velY = FixedMath.multiply(power * FixedMath.cosDegrees(ang), FixedMath.sinDegrees(theta));// velocityY
    int speedSquared = FixedMath.multiply(velX, velX) + FixedMath.multiply(velY, velY);
    // Power 0 makes the divisor zero.
    return FixedMath.divide(FixedMath.toFixed(distance), FixedMath.sqrt(speedSquared));
  }

  /**
   * Launches a shot fitted to the current ball position and chosen power.
   * @param p Launch power.
   * @param ang Launch pitch in degrees.
   * @param theta Launch yaw in degrees.
   * @return Applied fit offset.
   */
  public int launchFitted(int p, int ang, int theta)
  {
    Point3D start = new Point3D();
    Point3D pathPoint;
    pathPoint = new Point3D();
    start.copyFrom(ballWorld);
    int h = 0;
    // raise the launch speed when it is too low for the current height
    if (apexHeightFor(p, ang) < FixedMath.fixedRound(start.z * 6144))
    {
      h = speedForHeight(start.z * 3, ang);
    }
    if (h > 0)
    {
      p = h;
    }
    // Passing false selects the earlier, rising crossing of the current height.
    int offset = computeOffset(start.z, p, ang, false);
    {
      pathPoint = pointOnPath(offset, start, p, ang, theta);
    }
    // This shifts the origin back by the path's displacement up to offset, so the new arc passes
    // through the ball's current position at time offset.
    pathPoint.subtract(start);// path offset from the shot origin
    start.subtract(pathPoint);// shot origin
    setAimPoint(toScreen(start));
    // launch honours the offset only when it lies between 205 and maxFlight; otherwise the flight
    // starts from progress 0.
    launch(p, ang, theta, offset);
    pathPoint = null;
    return offset;
  }

  /**
   * Launches a scaled shot aimed a given distance in front of the tracked ball.
   * @param dist Desired shot range in fixed-point world units.
   * @param ang Launch pitch in degrees.
   * @param theta Launch yaw in degrees.
   * @return Applied fit offset.
   */
  public int launchScaled(int dist, int ang, int theta)
  {
    Point3D start = new Point3D();
    Point3D pathPoint = null;
    int p = 0;
    int offset = 0;
    {
      start.copyFrom(ballWorld);
      p = speedForRange(dist, ang);
      offset = computeOffset(start.z, p, ang, false);
      pathPoint = pointOnPath(offset, start, p, ang, theta);
    }
    pathPoint.subtract(start);// path offset from the shot origin
    start.subtract(pathPoint);// shot origin
    setAimPoint(toScreen(start));
    launch(p, ang, theta, offset);
    start = null;
    pathPoint = null;
    return offset;
  }

  /**
   * Sets logical flight progress without modifying thrust.
   * @param t Flight progress in fixed-point units.
   */
  public void setFlightProgress(int t)
  {
    if (t >= 205 && t <= maxFlight)
    {
      flightProgress = t; // start partway into the flight
      displayProgress = flightProgress;
    }
  }

  /**
   * Sets drag with clamping to supported limits.
   * @param d Drag value.
   */
  public void setDrag(int d)
  {
    // Values are clamped to the range 0x4cd to 0x1000.
    if (d > 0x1000)
    {
      d = 0x1000;
    }
    else if (d < 0x4cd)
    {
      d = 0x4cd;
    }
    this.drag = d;
  }

  /**
   * Sets decay with clamping to supported limits.
   * @param d Decay value.
   */
  public void setDecay(int d) // bounce decay
  {
    // Values are clamped to the range 819 to 0xb33. Bounce and chain heights are multiplied by
    // this value.
    if (d < 819)
    {
      d = 819;
    }
    else if (d > 0xb33)
    {
      d = 0xb33;
    }
    this.decay = d;
  }

  /**
   * Sets thrust with clamping to supported limits.
   * @param t Thrust value.
   */
  public void setThrust(int t)
  {
    // Values are clamped to the range 0x3000 to 0x9000; the 12288 used in reset is exactly the
    // minimum.
    if (t < 0x3000)
    {
      t = 0x3000; // forced minimum
    }
    else if (t > 0x9000)
    {
      t = 0x9000;
    }
    this.thrust = t;
  }

  /**
   * Treats very small thrust values as an off or zero-thrust state.
   * @param t Thrust threshold input.
   */
  public void setThrustThreshold(int t)
  {
    // This bypasses the setThrust clamp. Any value under 205 becomes 0, after which step no longer
    // advances progress.
    if (t < 205)
    {
      t = 0;
    }
    this.thrust = t;
  }

  /**
   * Returns the current pitch angle.
   * @return Pitch in degrees.
   */
  public int getPitch()
  {
    return pitch;
  }

  /**
   * Returns the current yaw angle.
   * @return Yaw in degrees.
   */
  public int getYaw()
  {
    return yaw;
  }

  /**
   * Pushes a new projected point into the trail buffer at a fixed sampling interval.
   * @param p Projected point to record.
   */
  public void pushTrail(Point p)
  {
    // One point is recorded every fifth call: the countdown runs 4, 3, 2, 1, 0, then a record is
    // taken and it resets to 4. After clearTrail, the first sample is taken on the fifth call.
    if (trailCountdown <= 0)
    {
      shiftTrail();
      trail[0].copyFrom(p);
      trailCountdown = 4;
    }
    else
    {
      trailCountdown--;
    }
  }

  /**
   * Shifts cached trail points one slot deeper into the history buffer.
   */
  public void shiftTrail()
  {
    int i = 0;
    i = 2;
    // Copying from the oldest slot backwards moves each point before its slot is overwritten.
    while (i > 0)
    {
      trail[i].copyFrom(trail[i - 1]);
      i--;
    }
    trail[0].set(-1, -1);
  }

  /**
   * Clears all cached trail samples.
   */
  public void clearTrail()
  {
    for (int i = 0; i < 3; i++)
    {
      trail[i].set(-1, -1);
    }
    trailIndex = -1;
    trailCountdown = 4;
  }
}
