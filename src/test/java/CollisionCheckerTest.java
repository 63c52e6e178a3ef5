/*
 * Tests CollisionChecker on a 10 x 10 map of 20-pixel tiles, where a cell shifted right by three
 * gives its tile kind. setUp fills every cell with -8, which is kind -1 and passable, and makes
 * the map 200 by 200. hero and other are roles 0 and 15 on frame 0. A role's x and y carry over
 * between calls within one test.
 */
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/**
 * Runs the checks from a subclass, as the game does.
 */
public class CollisionCheckerTest extends CollisionChecker
{
	private short[][] map = new short[10][10];
	private ImageBank hero = new ImageBank();
	private ImageBank other = new ImageBank();
	
	@Before
	public void setUp()
	{
		ImageBank.roleData[0] = new RoleData(0);
		ImageBank.roleData[15] = new RoleData(15);
		for(int i = 0; i < 10; i++)
			Arrays.fill(map[i], (short)-8);
		mapWidth = 200;
		mapHeight = 200;
		hero.frameState[0] = 0;
		other.frameState[0] = 0;
		other.roleType = 15;
	}
	
	private int[] hitBox(Hero role)
	{
		// Filled with 9s first, so a test can tell the cells getHitBox writes from the ones it
		// leaves alone.
		int[] rect = {9, 9, 9, 9};
		getHitBox(role, rect);
		return rect;
	}
	
	@Test
	public void hitBoxFollowsFrameAndFacing()
	{
		ImageBank.setBounds(other, 100, 100);
		assertArrayEquals(new int[] {110, 95, 20, 30}, hitBox(other));
		other.facing = -1;
		// Mirrored, the box lands on the other side and its width is also taken off: 100 - 10 - 20
		// = 70.
		assertArrayEquals(new int[] {70, 95, 20, 30}, hitBox(other));
		other.frameState[0] = 1;
		assertArrayEquals(new int[] {85, 100, 30, 50}, hitBox(other));
	}
	
	@Test
	public void hitBoxIsZeroWithoutAFrameAndKeptPastTheTable()
	{
		other.frameState[0] = -1;
		// Frame -1 zeroes the box, while frame 3, past role 15's three boxes, leaves the 9s in
		// place.
		assertArrayEquals(new int[4], hitBox(other));
		other.frameState[0] = 3;
		assertArrayEquals(new int[] {9, 9, 9, 9}, hitBox(other));
	}
	
	@Test
	public void boxesOverlapTouchOrMiss()
	{
		// The box is x 0..19, y 0..19.
		assertEquals(1000, checkRectCollision(0, 19, 20, 20, 10, 29, 20, 20, 1));
		// Results are 1000 for overlap, 2000 for a touch and 3000 for a miss. A box at y 20..39
		// sits just past larger y, so 1 moves toward larger y, 2 toward smaller y, 4 left and 8
		// right.
		assertEquals(2000, checkRectCollision(0, 19, 20, 20, 5, 39, 20, 20, 1));
		assertEquals(2000, checkRectCollision(0, 19, 20, 20, 5, -1, 20, 20, 2));
		assertEquals(2000, checkRectCollision(0, 19, 20, 20, -20, 25, 20, 20, 4));
		assertEquals(2000, checkRectCollision(0, 19, 20, 20, 20, 25, 20, 20, 8));
		// A touch counts only along the given direction, and only where the other axis overlaps.
		assertEquals(3000, checkRectCollision(0, 19, 20, 20, 5, 39, 20, 20, 2));
		assertEquals(3000, checkRectCollision(0, 19, 20, 20, 20, 39, 20, 20, 1));
		assertEquals(3000, checkRectCollision(0, 19, 20, 20, 50, 19, 20, 20, 8));
	}
	
	@Test
	public void zeroSizeBoxesMissAndCrossingBoxesOverlap()
	{
		// A 0 by 0 box misses even inside the other, but a 0 by 1 box at the same point overlaps.
		assertEquals(3000, checkRectCollision(5, 5, 0, 0, 0, 19, 20, 20, 1));
		assertEquals(1000, checkRectCollision(5, 5, 0, 1, 0, 19, 20, 20, 1));
		// A wide box and a tall one crossing like a plus sign, neither holding a corner of the other.
		assertEquals(1000, checkRectCollision(0, 29, 60, 10, 20, 59, 10, 60, 1));
		assertEquals(1000, checkRectCollision(20, 59, 10, 60, 0, 29, 60, 10, 1));
	}
	
	@Test
	public void movingIntoASolidTilePushesTheRoleOut()
	{
		// The tile is x 120..139, y 80..99.
		map[6][4] = 0;
		// map[6][4] covers x 120..139, so the first index picks the column. Box x 105..124 goes 5
		// pixels into it moving right, so x drops to -5, and the next call pushes it back.
		assertEquals(1000, scanTiles(hero, 105, 99, 20, 20, map, 8, true));
		assertEquals(-5, hero.x);
		assertEquals(1000, scanTiles(hero, 135, 99, 20, 20, map, 4, true));
		assertEquals(0, hero.x);
		assertEquals(1000, scanTiles(hero, 120, 84, 20, 20, map, 1, true));
		assertEquals(-5, hero.y);
		// Moving up, y goes from -5 to 1.
		assertEquals(1000, scanTiles(hero, 120, 114, 20, 20, map, 2, true));
		assertEquals(1, hero.y);
		assertEquals(0, hero.x);
	}
	
	@Test
	public void aWideBoxFindsTheTileInsideItInEveryDirection()
	{
		// The box is x 100..144, y 80..99, and the tile x 120..139 lies inside it.
		map[6][4] = 0;
		// With no role and false, only the return code counts; no corner of the box is in the
		// tile.
		for(int dir = 1; dir <= 8; dir <<= 1)
			assertEquals("dir " + dir, 1000, scanTiles(null, 100, 99, 45, 20, map, dir, false));
	}
	
	@Test
	public void eachTileKindBlocksItsDirections()
	{
		// Each row is a kind followed by the directions it blocks. A blocked move returns 1000
		// plus the kind, and any other move returns 3000.
		int[][] blocked = {
			{-1}, {0, 1, 2, 4, 8}, {1, 2, 8}, {2, 2, 4}, {3, 2}, {4, 1}, {5, 4, 8}, {6, 8}, {7, 4}, {8, 1, 2, 4, 8}
		};
		for(int[] kind : blocked)
		{
			map[6][4] = (short)(kind[0] << 3);
			for(int dir = 1; dir <= 8; dir <<= 1)
			{
				boolean blocks = false;
				for(int k = 1; k < kind.length; k++)
					blocks |= kind[k] == dir;
				assertEquals("kind " + kind[0] + " dir " + dir, blocks ? 1000 + kind[0] : 3000,
					scanTiles(null, 120, 99, 20, 20, map, dir, false));
			}
		}
	}
	
	@Test
	public void slopesAndPlatformsMoveTheRoleAndImpassableTilesDoNot()
	{
		// Kinds 1 and 2 each add 6 to y, kind 3 adds 2, kind 4 takes off 1 and kind 8 leaves y at
		// 13.
		map[6][4] = 1 << 3;
		assertEquals(1001, scanTiles(hero, 110, 104, 20, 20, map, 2, true));
		assertEquals(6, hero.y);
		map[6][4] = 2 << 3;
		assertEquals(1002, scanTiles(hero, 125, 109, 20, 20, map, 2, true));
		assertEquals(12, hero.y);
		map[6][4] = 3 << 3;
		assertEquals(1003, scanTiles(hero, 120, 99, 20, 20, map, 2, true));
		assertEquals(14, hero.y);
		map[6][4] = 4 << 3;
		assertEquals(1004, scanTiles(hero, 120, 99, 20, 20, map, 1, true));
		assertEquals(13, hero.y);
		map[6][4] = 8 << 3;
		assertEquals(1008, scanTiles(hero, 120, 99, 20, 20, map, 2, true));
		assertEquals(13, hero.y);
		assertEquals(0, hero.x);
	}
	
	@Test
	public void pointsOutsideTheMapArePassable()
	{
		// All tiles are solid, yet boxes past the 200 by 200 edges miss.
		for(int i = 0; i < 10; i++)
			Arrays.fill(map[i], (short)0);
		for(int dir = 1; dir <= 8; dir <<= 1)
		{
			assertEquals(3000, scanTiles(null, 200, 99, 20, 20, map, dir, false));
			assertEquals(3000, scanTiles(null, 100, 219, 20, 20, map, dir, false));
			assertEquals(3000, scanTiles(null, -40, 99, 20, 20, map, dir, false));
		}
	}
	
	@Test
	public void rolesOverlapTouchOrMiss()
	{
		// hero's box is x 90..109, y 61..100.
		ImageBank.setBounds(hero, 100, 100);
		ImageBank.setBounds(other, 85, 100);
		// Overlap and touch come back 515 above the rectangle codes. At y 65 other's box ends at y
		// 60, touching hero's top at 61. A null on either side gives -1.
		assertEquals(1515, checkEntityCollision(hero, other, 0, 0, false));
		ImageBank.setBounds(other, 85, 65);
		assertEquals(2515, checkEntityCollision(hero, other, 0, 0, false));
		ImageBank.setBounds(other, 85, 300);
		assertEquals(3000, checkEntityCollision(hero, other, 0, 0, false));
		assertEquals(-1, checkEntityCollision(hero, null, 0, 0, false));
		assertEquals(-1, checkEntityCollision(null, other, 0, 0, false));
	}
}
