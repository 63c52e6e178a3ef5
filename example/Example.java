import java.util.Arrays;

/**
 * The game's part, in short: loads two roles, lays a tile map and moves a role against it.
 * Run after the build: java -cp target/classes example/Example.java
 */
public class Example extends CollisionChecker
{
	private short[][] map = new short[10][10];
	
	public static void main(String[] args)
	{
		new Example().run();
	}
	
	private void run()
	{
		ImageBank.roleData[0] = new RoleData(0);
		ImageBank.roleData[15] = new RoleData(15);
		
		// 10 x 10 區塊, 存值 >> 3 爲區塊編碼: -1 可通過, 0 實心, 1 斜坡
		for(int i = 0; i < 10; i++)
			Arrays.fill(map[i], (short)-1);
		// Tiles are 20 pixels on the 200-pixel map, so this solid tile spans x 120..139, y 80..99;
		// the first index follows x.
		map[6][4] = 0 << 3;
		map[3][3] = 1 << 3;
		mapWidth = 200;
		mapHeight = 200;
		
		ImageBank hero = new ImageBank();
		hero.frameState[0] = 0;
		// Role 0's box is then x 115..134, y 60..99, already inside the solid tile before moving
		// 8.
		ImageBank.setBounds(hero, 125, 99);
		move(hero, 8);
		ImageBank.setBounds(hero, 70, 105);
		move(hero, 2);
		move(hero, 4);
		
		ImageBank other = new ImageBank();
		other.roleType = 15;
		other.frameState[0] = 0;
		ImageBank.setBounds(other, 60, 110);
		System.out.println("against role 15: " + checkEntityCollision(hero, other, 0, 0, false));
		
		byte[][][] tiles = new byte[10][10][1];
		tiles[3][3][0] = 1;
		// Reads tiles[3][3][0], which is 1, and restarts the role's tick count.
		hero.enterTile(tiles, 3, 3, 0);
		System.out.println("entered tile " + hero.tileRow + "," + hero.tileCol + " of type " + hero.tileType);
	}
	
	private void move(ImageBank hero, int dir)
	{
		int[] box = new int[4];
		getHitBox(hero, box);
		int result = scanTiles(hero, box[0], box[1], box[2], box[3], map, dir, true);
		System.out.println("hit box " + Arrays.toString(box) + " moving " + dir + ": " + result
			+ ", role now at " + hero.x + "," + hero.y);
	}
}
