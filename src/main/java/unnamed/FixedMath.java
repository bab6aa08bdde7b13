/*
 * Fixed-point arithmetic on ints with fractionBits fraction bits (12 after static setup, so one is
 * 4096). The built-in constants are written for 16 fraction bits and shifted down by shiftFrom16.
 * Angles for sine and cosine are fixed-point degrees. sinDegrees folds the angle into ±90° and
 * evaluates an odd polynomial. atanFixed turns a tangent into a sine, takes its arcsine with
 * asinFixed, and scales the result by radToDeg.
 */
package unnamed;

public abstract class FixedMath
{

	public static int fractionBits = 12;

	private static int decimalPrecision;

	public static int one;

	public static int half;

	private static int oneMask;

	private static int decimalScale;

	private static int shiftFrom16;

	private static int radToDeg;

	public static int piFixed;

	private static void setFractionBits(int bits)
	{

		// Out-of-range requests return early and leave every derived field as it was.
		if(bits > 16 || bits < 0)
		{

			return;
		}

		fractionBits = bits;

		one = (1 << bits);

		half = one >> 1;

		shiftFrom16 = 16 - fractionBits;

		oneMask = one - 1;

		// Each constant is stored for 16 fraction bits; with 12 bits, shiftFrom16 is 4, so 205887
		// >> 4 gives 12867.
		piFixed = (205887 >> shiftFrom16);

		radToDeg = (3754936 >> shiftFrom16);

		decimalPrecision = 0;
		decimalScale = 1;
		int tempScale = one;

		// Counts the decimal digits of one: 4096 → 409 → 40 → 4 → 0 takes four passes, giving
		// decimalPrecision 4 and decimalScale 10000.
		while(tempScale != 0)
		{
			tempScale /= 10;
			++decimalPrecision;
			decimalScale *= 10;

		}
	}

	public static int toFixed(int i)
	{
		return (i << fractionBits);
	}

	/**
	 * A leading '-' is skipped and the result is negated at the end. An empty string throws from
	 * charAt.
	 */
	public static int parseFixed(String value)
	{
		int i = 0;
		if(value.charAt(i) == '-')
		{
			i++;
		}

		// With no decimal point, "-1" plus the later +1 gives 0, so the fraction adds nothing.
		String decimals = "-1";
		int decimalPointIndex = value.indexOf('.');

		if(decimalPointIndex >= 0)
		{

			// The fraction is padded or cut to decimalPrecision digits. For "1.5" it becomes
			// "5000", then 5001 after +1, and (5001 << 12) / 10000 = 2048, so the result is 4096 +
			// 2048 = 6144.
			decimals = value.substring(decimalPointIndex + 1, value.length());

			while(decimals.length() < decimalPrecision)
			{
				decimals += "0";
			}

			if(decimals.length() > decimalPrecision)
			{
				decimals = decimals.substring(0, decimalPrecision);
			}
		}
		else
		{
			decimalPointIndex = value.length();
		}
		long number = 0;
		// An input like ".5" or "-.5" has no integer digits, so the integer part stays 0.
		if(i != decimalPointIndex)
		{
			number = Long.parseLong(value.substring(i, decimalPointIndex));
		}
		long decimal = Long.parseLong(decimals);
		decimal += 1;
		long x = (number << fractionBits) + (((decimal << fractionBits)) / decimalScale);

		if(i == 1)
		{
			x = -x;
		}
		return (int)(x);
	}

	public static int fixedRound(int x)
	{
		// Adding half rounds to the nearest whole number: 6144 + 2048 = 8192, and 8192 >> 12 = 2.
		return (x + half) >> fractionBits;
	}

	public static int multiply(int a, int b)
	{
		// The product is formed in a long so two 1.0-scale operands don't overflow, then it is
		// rounded and rescaled.
		return (int)((((long)a) * ((long)b) + half) >> fractionBits);
	}

	public static int divide(int numer, int denom)
	{

		// The numerator is widened and shifted before dividing, which keeps the fraction bits. A
		// zero denom throws ArithmeticException.
		return (int)(((((long)numer) << fractionBits) + half) / denom);
	}

	/**
	 * The input is fixed-point and so is the result. n is shifted left by fractionBits so its root
	 * lands at the same scale. Then 16 Newton steps start from (n + one) / 2. For example, 4.0
	 * (16384) converges to 8192, which is 2.0.
	 */
	public static int sqrt(long n)
	{
		if(n < 0)
		{

			throw new ArithmeticException("Bad Input");
		}
		if(n == 0)
		{

			return 0;
		}

		long nn = n;
		n = n << fractionBits;

		n += half;

		long result = (nn + one) >> 1;

		for(int i = 0; i < 16; i++)
		{
			result += n / result;
			result = result >> 1;
		}

		if(result < 0)
		{

			throw new ArithmeticException("Overflow");
		}

		return (int)result;
	}

	public static int sinDegrees(int angleDeg)
	{

		// Reduces the angle into [0, 360°) so that negative angles fold the same way as positive
		// ones.
		angleDeg = angleDeg % (360 << fractionBits);
		if(angleDeg < 0)
		{
			angleDeg += (360 << fractionBits);
		}

		if(angleDeg <= (90 << fractionBits))
		{
		}
		else if(angleDeg <= (270 << fractionBits))
		{
			// Angles over 90° up to 270° are reflected about 180°, which maps them into [-90°,
			// 90°] with the same sine.
			angleDeg = (180 << fractionBits) - angleDeg;
		}
		else
		{

			angleDeg = -((360 << fractionBits) - angleDeg);
		}

		// After division by 90, ±one stands for ±90°: 90° is 368640, and 368640 / 90 = 4096.
		angleDeg /= 90;

		// angle2 is the squared scaled angle. The Horner steps below build an odd polynomial in
		// it, multiplied by the angle at the end.
		int angle2 = (((angleDeg * angleDeg) + half) >> fractionBits);

		int result = ((-286 >> shiftFrom16) * angle2 + half) >> fractionBits;

		result += 5209 >> shiftFrom16;

		result = ((result * angle2 + half) >> fractionBits);
		result -= 42331 >> shiftFrom16;

		result = ((result * angle2 + half) >> fractionBits);
		result += 102944 >> shiftFrom16;

		result = ((result * angleDeg + half) >> fractionBits);

		return result;
	}

	public static int cosDegrees(int angleDeg)
	{
		// Cosine is sine shifted forward by 90°.
		return sinDegrees(angleDeg + (90 << fractionBits));
	}

	/**
	 * Works on the magnitude and restores the sign at the end. Magnitudes above one throw. The
	 * polynomial times sqrt(one - sin) is subtracted from piFixed / 2.
	 */
	private static int asinFixed(long sin)
	{

		boolean neg = false;
		if(sin < 0)
		{
			sin = -sin;
			neg = true;
		}

		if(sin > one)
		{
			throw new ArithmeticException("Bad Input");
		}

		long sin2 = sin;

		long a = (567 >> shiftFrom16);
		a = (a * sin2 + half) >> fractionBits;
		a -= (2343 >> shiftFrom16);
		a = (a * sin2 + half) >> fractionBits;
		a += (5549 >> shiftFrom16);
		a = (a * sin2 + half) >> fractionBits;
		a -= (14033 >> shiftFrom16);
		a = (a * sin2 + half) >> fractionBits;
		a += (102943 >> shiftFrom16);
		long b = sqrt(one - sin);
		long r = (piFixed >> 1) - ((a * b + half) >> fractionBits);

		return (int)(neg ? -r : r);
	}

	public static int atanFixed(long tan)
	{

		// tan / sqrt(1 + tan²) gives the sine of the same angle, which asinFixed then inverts.
		long tan2 = ((tan * tan + half) >> fractionBits);

		long tanTemp = sqrt(one + tan2);

		tan = (((tan << fractionBits) + half) / tanTemp);

		return (int)((((long)asinFixed((int)tan) * ((long)radToDeg) + half) >> fractionBits));
	}

	static
	{

		// Must run before any other method, because one, half, shiftFrom16 and the other derived
		// fields stay 0 until it sets them.
		setFractionBits(12);
	}

}
