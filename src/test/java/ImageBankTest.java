/*
 * Checks that setBounds sets both the current and the last coordinates, and that the reset calls
 * zero both cells of each timer. Also checks that setRect fills a rect in order, and that
 * enterTile records the row, column and type while setting tickCount back to 0.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class ImageBankTest
{
	@Test
	public void placesARoleAndResetsItsTimersAndRects()
	{
		ImageBank role = new ImageBank();
		role.x = 5;
		role.lastX = 6;
		ImageBank.setBounds(role, 30, 40);
		assertArrayEquals(new int[] {30, 30, 40, 40}, new int[] {role.x, role.lastX, role.y, role.lastY});
		
		role.attackTimer[0] = 7;
		role.attackTimer[1] = 8;
		role.hitTimer[0] = 9;
		role.hitTimer[1] = 10;
		ImageBank.resetAttackTimer(role, (byte)0);
		ImageBank.resetHitTimer(role, (byte)0);
		assertArrayEquals(new int[2], role.attackTimer);
		assertArrayEquals(new int[2], role.hitTimer);
		
		ImageBank.setRect(role.hitBox, 1, 2, 3, 4);
		assertArrayEquals(new int[] {1, 2, 3, 4}, role.hitBox);
	}
	
	@Test
	public void enteringATileStoresItAndRestartsTheTickCount()
	{
		ImageBank role = new ImageBank();
		role.tickCount = 12;
		byte[][][] tiles = new byte[4][5][1];
		tiles[2][3][0] = 6;
		// The type is read from tiles[2][3][0], which was set to 6.
		role.enterTile(tiles, 2, 3, 0);
		assertEquals(2, role.tileRow);
		assertEquals(3, role.tileCol);
		assertEquals(6, role.tileType);
		assertEquals(0, role.tickCount);
	}
}
