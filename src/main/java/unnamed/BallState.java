/*
 * Holds one ball's kind, frame count, position, velocity, spin and wobble as ints. The constructor
 * resets every field, and copyFrom copies all of them, byteSize included, from another state.
 */
package unnamed;

public class BallState
{
	final BallConfig owner;

	int byteSize;

	int kind;
	int frames;
	int posX;
	int posY;
	int velX;
	int velY;

	int spin;
	int wobble;

	public BallState(BallConfig owner)
	{
		this.owner = owner;
		reset();
	}

	public void copyFrom(BallState other)
	{
		kind = other.kind;
		frames = other.frames;
		posX = other.posX;
		posY = other.posY;
		velX = other.velX;
		velY = other.velY;
		spin = other.spin;
		wobble = other.wobble;
		byteSize = other.byteSize;
	}

	/**
	 * Sets kind to -1 and the other seven value fields to 0, while byteSize grows by 4 per int
	 * field and ends at 32.
	 */
	public void reset()
	{
		byteSize = 0;

		kind = -1;
		{
			byteSize += 4;
		}
		frames = 0;
		{
			byteSize += 4;
		}
		posX = 0;

		{

			byteSize += 4;
		}
		posY = 0;
		{
			byteSize += 4;
		}
		velX = 0;
		{
			byteSize += 4;
		}
		velY = 0;

		{
			byteSize += 4;
		}
		spin = 0;

		{
			byteSize += 4;
		}
		wobble = 0;

		{
			byteSize += 4;
		}

	}
}
