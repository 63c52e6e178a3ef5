import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * Reads the game's resources from the classpath. Tables are big-endian shorts: a grid is its row
 * count, then each row as its length and its values; a cube is its count of grids, then each grid.
 */
public class Fonts
{
	public static InputStream openStream(String name)
	{
		// A missing resource gives null, which fails on the first read.
		return Fonts.class.getResourceAsStream(name);
	}
	
	public static short[][] readShortGrid(InputStream is)
	{
		short[][] grid = new short[readShort(is)][];
		for(int i = 0; i < grid.length; i++)
		{
			grid[i] = new short[readShort(is)];
			for(int j = 0; j < grid[i].length; j++)
				grid[i][j] = readShort(is);
		}
		return grid;
	}
	
	public static short[][][] readShortCube(InputStream is)
	{
		short[][][] cube = new short[readShort(is)][][];
		for(int i = 0; i < cube.length; i++)
			cube[i] = readShortGrid(is);
		return cube;
	}
	
	private static short readShort(InputStream is)
	{
		try
		{
			// A fresh DataInputStream per short loses no bytes, since readShort takes exactly two
			// without buffering; end of stream also surfaces unchecked.
			return new DataInputStream(is).readShort();
		}
		catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
