/*
 * A record of kind, level, width, height and offset; its private constructor means only code
 * inside this class can create one.
 */
package unnamed;

class PackedRecord
{
	byte kind;
	byte level;
	short width;
	short height;
	int offset;

	private PackedRecord()
	{
	}
}
