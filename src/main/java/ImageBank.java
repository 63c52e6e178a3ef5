/**
 * Runtime state for one character on top of Hero: status flags, sight, speed, jump and cooldown
 * ranges, input and action buffers, four int[4] boxes and the tile it occupies. The static
 * roleData table is indexed by role type and read by CollisionChecker.getHitBox, so a role's slot,
 * which starts null, must hold a loaded RoleData before its hit box is requested. frameData holds
 * per-role rows of frame parameters with 11 or 8 values each, and many roles have none.
 */
public class ImageBank extends Hero
{
	// 各角色的載入資料
	public static RoleData[] roleData = new RoleData[57];
	
	// 角色是否隱藏
	public boolean hidden = false;
	
	// 角色動畫影格總數
	public byte[] frameSize = {5, 5};
	
	// 連結的角色
	public ImageBank[][] linkedRoles;
	
	// 角色動畫影格編號
	public byte[] frameIndices;
	
	// 角色活著嗎?
	public boolean alive = true;
	
	public boolean active = true;
	
	// 角色無敵嗎?
	public boolean invincible = false;
	
	// 瞄準座標
	public short targetId = -1;
	
	// 視力範圍
	public int[] sightRange = {150, 150, 0};
	
	// 速度範圍
	public int[] speedRange = {10, 200, 0};
	
	// 跳躍範圍
	public int[] jumpRange = {10, 10, 0};
	
	// 冷卻時間
	public int[] cooldownTime = {60, 60, 0};
	
	// 偏移值
	public int[] offsetXY = {0, 0};
	
	public int[] statLimits = {1, 9999, 0, 0};

	// 上一次方向
	public byte lastDirection = -1;
	
	// 移動輸入方向
	public byte moveDirection = 1;
	
	// 角色行動開關
	public boolean canMove = true;
	
	// 按鍵判斷
	public boolean[] keyStates = new boolean[20];
	
	// 動作佇列
	public short[] actionQueue = new short[10];
	
	// 目前角色所在的區塊資料
	public int tileType = 0;
	
	// 目前角色所在的區塊座標
	public int tileRow = 0;
	
	// 目前角色所在的區塊座標
	public int tileCol = 0;
	
	// 目前角色在區塊中移動的frame次數
	public int tickCount = 0;
	
	// 碰撞地圖
	public short[][][] collisionMap;
	
	// 動作參數表
	public static short[][][] frameData = {
		{
			{2, 5, 5, 0, 320, -1, 14, 0, 15, 54, 0}, 
			{3, 5, 5, 0, 320, -1, 21, 0, 16, 54, 0}, 
			{4, 5, 5, 0, 320, -1, 28, 0, 17, 54, 0}, 
			{6, 5, 5, 0, 320, -1, 42, 0, 18, 54, 0}, 
			{8, 5, 5, 0, 320, -1, 56, 0, 19, 54, 0}, 
			{1, 5, 5, 0, 15, -1, 5, 0, 25, 67, 0}, 
			{1, 5, 5, 0, 30, -1, 5, 0, 26, 67, 0}, 
			{1, 5, 5, 0, 45, -1, 5, 0, 27, 67, 0}, 
			{1, 5, 5, 0, 60, -1, 5, 0, 28, 67, 0}, 
			{1, 5, 5, 0, 75, -1, 5, 0, 29, 67, 0}, 
			{1, 0, 0, 0, 320, -1, 1, 0, 30, 71, 0}, 
			{1, 0, 0, 0, 320, -1, 1, 0, 31, 71, 0}, 
			{1, 0, 0, 0, 320, -1, 1, 0, 32, 71, 0}, 
			{1, 0, 0, 0, 320, -1, 1, 0, 33, 71, 0}, 
			{1, 0, 0, 0, 320, -1, 1, 0, 34, 71, 0}, 
			{2, 5, 5, 0, 320, -1, 6, 0, 20, 55, 1}, 
			{3, 5, 5, 0, 320, -1, 9, 0, 21, 55, 1}, 
			{4, 5, 5, 0, 320, -1, 12, 0, 22, 55, 1}, 
			{6, 5, 5, 0, 320, -1, 18, 0, 23, 55, 1}, 
			{8, 5, 5, 0, 320, -1, 24, 0, 24, 55, 1}, 
			{2, 5, 5, 0, 320, -1, 6, 0, -1, 0, 0}, 
			{3, 5, 5, 0, 320, -1, 9, 0, -1, 0, 0}, 
			{4, 5, 5, 0, 320, -1, 12, 0, -1, 0, 0}, 
			{6, 5, 5, 0, 320, -1, 18, 0, -1, 0, 0}, 
			{7, 5, 5, 0, 320, -1, 24, 0, -1, 0, 0}, 
			{1, 5, 5, 0, 15, -1, 5, 0, -1, 0, 0}, 
			{1, 5, 5, 0, 30, -1, 5, 0, -1, 0, 0}, 
			{1, 5, 5, 0, 45, -1, 5, 0, -1, 0, 0}, 
			{1, 5, 5, 0, 60, -1, 5, 0, -1, 0, 0}, 
			{1, 5, 5, 0, 75, -1, 5, 0, -1, 0, 0}, 
			{1, 0, 0, 0, 320, -1, 1, 0, 35, 72, 0}, 
			{1, 0, 0, 0, 320, -1, 1, 0, 36, 72, 0}, 
			{1, 0, 0, 0, 320, -1, 1, 0, 37, 72, 0}, 
			{1, 0, 0, 0, 320, -1, 1, 0, 38, 72, 0}, 
			{1, 0, 0, 0, 320, -1, 1, 0, 39, 72, 0}, 
			{1, 0, 0, 0, 320, -1, 1, 0, -1, 0, 0}, 
			{1, 0, 0, 0, 320, -1, 1, 0, -1, 0, 0}, 
			{1, 0, 0, 0, 320, -1, 1, 0, -1, 0, 0}, 
			{1, 0, 0, 0, 320, -1, 1, 0, -1, 0, 0}, 
			{1, 0, 0, 0, 320, -1, 1, 0, -1, 0, 0}
		},
		{},
		{},
		{},
		{},
		{},
		{
			{1, 6, 6, 0, 320, -1, 5, 0, -1, 0, 0},
		},
		{},
		{
			{1, 6, 6, 0, 320, -1, 5, 0, -1, 0, 0},
		},
		{
			{1, 6, 6, 0, 320, -1, 5, 0, -1, 0, 0},
		},
		{
			{1, 12, 12, 0, 320, -1, 5, 0, -1, 0, 0},
		},
		{
			{1, 12, 12, 0, 320, -1, 5, 0, -1, 0, 0},
		},
		{
			{1, 15, 15, 0, 320, -1, 5, 0, -1, 0, 0},
		},
		{
			
		},
		{
			{3, 5, 5, 0, 320, -1, 30, -1},
			{5, 5, 5, 0, 320, -1, 50, -1},
			{10, 0, 0, 0, 320, -1, 200, -1},
			{20, 0, 0, 0, 320, -1, 400, -1},
			{40, 0, 0, 0, 320, -1, 800, -1},
			{1, 0, 0, 0, 320, -1, 15, -1},
			{3, 0, 0, 0, 320, -1, 45, -1},
		},
		{
			
		},
		{
			
		},
		{
			
		},
		{
			{1, 2, 0, 0, 320, -1, 5, -1},
			{1, 40, 40, 0, 320, -1, 5, -1},
			{1, 0, 0, 0, 320, -1, 10, -1},
			{1, 40, 40, 0, 320, -1, 5, -1},
		},
		{},
		{},
		{},
		{},
		{},
		{},
	};
	
	/**
	 * Writes the same point into the current and last position, so right after placement the two
	 * agree.
	 */
	public static void setBounds(ImageBank c, int x, int y)
	{
		c.x = x;
		c.lastX = x;
		c.y = y;
		c.lastY = y;
	}

    /**
     * Clears attackTimer[0], then copies it into attackTimer[1], so both end at 0; the array needs
     * at least two entries.
     */
    public static void resetAttackTimer(ImageBank c, byte d)
    {
        c.attackTimer[0] = 0;
        c.attackTimer[1] = c.attackTimer[0];
    }
    
	/**
	 * Same two-entry clear for hitTimer.
	 */
	public static void resetHitTimer(ImageBank c, byte d)
    {
        c.hitTimer[0] = 0;
        c.hitTimer[1] = c.hitTimer[0];
    }

	/*
	 * 碰撞範圍
	 */
	public int hitBox[] = new int[4];
	/*
	 * 攻擊範圍
	 */
	public int attackBox[] = new int[4];
	
	/*
	 * 本體範圍
	 */
	public int bodyBox[] = new int[4];
	/*
	 * 移動範圍
	 */
	public int moveBox[] = new int[4];
	
	/**
	 * Fills rect in the same x, y, width, height order that getHitBox produces.
	 */
	public static void setRect(int[] rect, int x, int y, int w, int h)
	{
		rect[0] = x;
        rect[1] = y;
        rect[2] = w;
        rect[3] = h;
	}


    /**
     * gridCol is stored in tileRow and gridRow in tileCol, and tileType is read from
     * tiles[gridCol][gridRow][0]; tickCount restarts at 0. An out-of-range index throws after
     * tileRow, tileCol and tickCount are already set but before tileType changes.
     */
    public final void enterTile(byte[][][] tiles, int gridCol, int gridRow, int mask) {
        tileRow = gridCol;
        tileCol = gridRow;
        tickCount = 0;
        tileType = tiles[tileRow][tileCol][0];
    }
}
