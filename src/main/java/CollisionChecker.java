/**
 * 偵測碰撞的類別
 * 
 */
public class CollisionChecker extends Fonts
{
	/**
	 * 畫面上各個區塊資訊
	 */
	public short[][][] tileLayers = new short[6][][];
	
	/**
	 * 區塊編碼對應表
	 */
	private static byte[] tileCodeMap = {-1, 0, 1, 2, 3, 4, 5, 6, 7, 8};
	
	/**
	 * 區塊寬度
	 */
	public int tileWidth = 20;
	
	/**
	 * 區塊高度
	 */
	public int tileHeight = 20;
	
	/**
	 * 碰撞地圖的寬度
	 */
	public int mapWidth;
	
	/**
	 * 碰撞地圖的高度
	 */
	public int mapHeight;
	
	/**
	 * 螢幕畫面的寬度
	 */
	public int screenWidth = 320;
	
	/**
	 * 螢幕畫面的高度
	 */
	public int screenHeight = 320;
	
	/**
	 * 畫面資訊的位移量
	 */
	public int offsetX = 0;
	
	/**
	 * 畫面資訊的位移量
	 */
	public int offsetY = 0;
	
	public int startX = 0;
	
	public int startY = 0;
	
	public int endX = 0;
	
	public int endY = 0;
	
	public int moveStep = 0;
	
	public int moveFlags = 0;
	
	public int lastResult;
	
	public int spriteLayer = 17;
	
	/**
	 * Corner buffers for the pushes in scanTiles, one pair per tile kind: A/B for kind 0, C/D for
	 * 3, E/F for 4, G/H for 5, I/J for 6, K/L for 7; every call overwrites them.
	 */
	private int[] rectA = new int[8];
	private int[] rectB = new int[8];
	private int[] rectC = new int[8];
	private int[] rectD = new int[8];
	private int[] rectE = new int[8];
	private int[] rectF = new int[8];
	private int[] rectG = new int[8];
	private int[] rectH = new int[8];
	private int[] rectI = new int[8];
	private int[] rectJ = new int[8];
	private int[] rectK = new int[8];
	private int[] rectL = new int[8];
	/**
	 * Boxes (x, y, width, height) that checkEntityCollision fills through getHitBox; when a frame
	 * index is past the role's table they keep the previous call's values.
	 */
	private int[] entityBoxA = new int[4];
	private int[] entityBoxB = new int[4];
	/**
	 * Corner buffer that resolveBlock fills with the mover's rectangle.
	 */
	private int[] scratchBox = new int[8];
	/**
	 * Corner buffers for the first and second rectangle, overwritten by every checkRectCollision
	 * call.
	 */
	private int[] boxSelf = new int[8];
	private int[] boxOther = new int[8];
	private int[] boxTmpA = new int[8];
	private int[] boxTmpB = new int[8];
	private int[] boxTmpC = new int[8];
	private int[] boxTmpD = new int[8];
	
	/**
	 * 角色和地圖移動的碰撞偵測
	 * @param dir 角色行走的方向 (1, 2, 4, 8)
	 * @return 碰到區塊時回傳1000加上區塊編碼, 沒有碰到則回傳3000
	 */
	protected final int scanTiles(Hero source, int startX, int startY, int width, int height, short[][] mapData, int dir, boolean collide)
	{
		// Samples per line are the size divided by the tile size, rounded up. Width 45 gives 2 + 1
		// = 3, and the inner loop's <= adds one more point, so x is sampled at startX, +20, +40 and
		// the clamped startX + 45.
		int checkPtX = startX;
		int checkPtY = startY;
		int checkRows = 2;
		int checkLines = 2;
		// Rectangles span y from startY - height + 1 up to startY. Dirs 1 and 2 walk points along
		// x and step lines in y; 4 and 8 walk along y and step lines in x. Dir 2 starts on the
		// bottom row and dir 8 on the right column.
		switch(dir)
		{
			case 0x01:
				checkRows = width / tileWidth + ((width % tileWidth != 0) ? 1 : 0);
				checkPtX = startX;
				checkPtY = startY;
				checkLines = height / tileHeight + ((height % tileHeight != 0) ? 1 : 0);
				break;	
				
			case 0x02:
				checkRows = width / tileWidth + ((width % tileWidth != 0) ? 1 : 0);
				checkPtX = startX;
				checkPtY = startY - height + 1;
				checkLines = height / tileHeight + ((height % tileHeight != 0) ? 1 : 0);
				break;	
				
			case 0x04:
				checkRows = height / tileHeight + ((height % tileHeight != 0) ? 1 : 0);
				checkPtX = startX;
				checkPtY = startY;
				checkLines = width / tileWidth + ((width % tileWidth != 0) ? 1 : 0);
				break;	
				
			case 0x08:
				checkRows = height / tileHeight + ((height % tileHeight != 0) ? 1 : 0);
				checkPtX = startX + width - 1;
				checkPtY = startY;
				checkLines = width / tileWidth + ((width % tileWidth != 0) ? 1 : 0);
				break;	
		}
		// Tiles are sampled line by line, and the first blocking tile in this order decides the
		// result.
		for(int k = 0; k < checkLines; k++)
		{
			for(int i = 0; i <= checkRows; i++)
			{
				// checkX snaps to the tile's left edge and checkY moves to the tile's last row,
				// e.g. checkPtY 45 gives 45 + (20 - 5 - 1) = 59.
				int checkX = checkPtX - checkPtX % tileWidth;
				int checkY = checkPtY + (tileHeight - checkPtY % tileHeight - 1);
				// Sample points outside the map are skipped rather than treated as blocking.
				if(checkX >= 0 && checkX < mapWidth && checkY >= 0 && checkY < mapHeight)
				{
					// 得到區塊編碼
					int code = mapData[checkX / tileWidth][checkY / tileHeight] >> 3;
					// mapData is indexed [column][row], and value >> 3 must lie in -1..8 to stay
					// inside the table; -1 maps to -1, which no case handles, so such tiles never
					// block.
					byte tileCode = tileCodeMap[code + 1];
					switch(tileCode)
					{
						// Kind 0 blocks in every direction, but only on real overlap (1000);
						// merely touching (2000) passes.
						case 0x00:
						{
							if(checkRectCollision(startX, startY, width, height, checkX, checkY, tileWidth, tileHeight, dir) == 1000)
							{
								if(collide && source != null)
								{
									setCorners(startX, startY, width, height, rectA);
									setCorners(checkX, checkY, tileWidth, tileHeight, rectB);
									pushApart(source, rectA, rectB, dir);
								}
								return 1000 + tileCode;
							}
						}
						break;
						
						// 斜坡(45度)
						case 0x01:
							// The rising slope gets the tile's bottom row as origin and a run of
							// 1000, so its surface climbs one row per column from the left edge.
							if(resolveBlock(source, startX, startY, width, height, checkX, (checkY - tileHeight) + 1,
								1000, 1000, tileWidth, 0, dir))
								return 1000 + tileCode;
							break;
							
						// 斜坡(-45度)
						case 0x02:
							// The falling slope gets the tile's top row and a negative run, so its
							// surface drops one row per column to the right.
							if(resolveBlock(source, startX, startY, width, height, checkX, checkY,
								-1000, 1000, tileWidth, 0, dir))
								return 1000 + tileCode;
							break;
						
						// 平台(單向), 只在方向2時判斷
						case 0x03:
						{
							if(dir != 2)
								break;
							// A one-row strip just under the mover is tested against a two-row
							// strip starting one row under the tile, and touching counts as well
							// as overlap.
							int result = checkRectCollision(startX, startY - height, width, 1, checkX, checkY - tileHeight, tileWidth, 2, dir);
							if(result < 3000)
							{
								if(collide && source != null)
								{
									setCorners(startX, startY - height, width, 1, rectC);
									setCorners(checkX, checkY - tileHeight, tileWidth, 1, rectD);
									pushApart(source, rectC, rectD, dir);
								}
								return 1000 + tileCode;
							}
						}
						break;
						
						// 只在方向1時判斷
						case 0x04:
						{
							if(dir != 1)
								break;
							// The whole mover is tested against the tile's top two rows; touching
							// counts too.
							int result = checkRectCollision(startX, startY, width, height, checkX, checkY, tileWidth, 2, dir);
							if(result < 3000)
							{
								if(collide && source != null)
								{
									setCorners(startX, startY, width, height, rectE);
									setCorners(checkX, checkY, tileWidth, 1, rectF);
									pushApart(source, rectE, rectF, dir);
								}
								return 1000 + tileCode;
							}
						}
						break;
						
						// 只在方向4或8時阻擋
						case 0x05:
						{
							// Kinds 5, 6 and 7 block only their listed directions and only on
							// overlap; other directions pass through.
							if(dir != 4 && dir != 8)
								break;
							int result = checkRectCollision(startX, startY, width, height, checkX, checkY, tileWidth, tileHeight, dir);
							if(result == 1000)
							{
								if(collide && source != null)
								{
									setCorners(startX, startY, width, height, rectG);
									setCorners(checkX, checkY, tileWidth, tileHeight, rectH);
									pushApart(source, rectG, rectH, dir);
								}
								return 1000 + tileCode;
							}
						}
						break;
						
						// 只在方向8時阻擋
						case 0x06:
						{
							if(dir != 8)
								break;
							int result = checkRectCollision(startX, startY, width, height, checkX, checkY, tileWidth, tileHeight, dir);
							if(result == 1000)
							{
								if(collide && source != null)
								{
									setCorners(startX, startY, width, height, rectI);
									setCorners(checkX, checkY, tileWidth, tileHeight, rectJ);
									pushApart(source, rectI, rectJ, dir);
								}
								return 1000 + tileCode;
							}
						}
						break;
						
						// 只在方向4時阻擋
						case 0x07:
						{
							if(dir != 4)
								break;
							int result = checkRectCollision(startX, startY, width, height, checkX, checkY, tileWidth, tileHeight, dir);
							if(result == 1000)
							{
								if(collide && source != null)
								{
									setCorners(startX, startY, width, height, rectK);
									setCorners(checkX, checkY, tileWidth, tileHeight, rectL);
									pushApart(source, rectK, rectL, dir);
								}
								return 1000 + tileCode;
							}
						}
						break;
						
						// 不可穿過 通用
						case 0x08:
						{
							// Kind 8 reports overlap but never pushes, even when collide is set.
							int result = checkRectCollision(startX, startY, width, height, checkX, checkY, tileWidth, tileHeight, dir);
							if(result == 1000)
								return 1000 + tileCode;
						}
						break;
					}
				}
						
				// 移動檢查點
				switch(dir)
				{
					case 1:
					case 2:
						if((checkPtX += tileWidth) > startX + width)
							checkPtX = startX + width;
					break;		
					
					// For dirs 4 and 8 each line runs downward in y from startY, clamped at startY
					// - height.
					case 4:
					case 8:
						if((checkPtY -= tileHeight) < startY - height)
							checkPtY = startY - height;
					break;	
				}
			}
			
			// 移動到下一條檢查線
			switch(dir)
			{
				// Each line step resets the along-line coordinate to the start edge; dir 1 moves
				// lines down in y, 2 up, 4 right in x and 8 left, each clamped.
				case 1:
					if((checkPtY -= tileHeight) < startY - height)
						checkPtY = startY - height;
					checkPtX = startX;
				break; 			
				case 2:
					if((checkPtY += tileHeight) > startY + height)
						checkPtY = startY + height;
					checkPtX = startX;
				break; 
				case 4:
					if((checkPtX += tileWidth) > startX + width)
						checkPtX = startX + width;
					checkPtY = startY; 
				break; 				
				case 8:
					if((checkPtX -= tileWidth) < startX - width)
						checkPtX = startX - width;
					checkPtY = startY;
				break;
			}
		}
		return 3000;	
	}
	
	
	/***
	 * 取得碰撞範圍資料
	 */
	public static void getHitBox(Hero source, int[] rect)
	{
		int roleType = source.roleType;
		int frameIndex = source.frameState[0];
		// Past the end of the role's box table, rect is left unchanged; frame -1 yields an
		// all-zero box. Rows are read at 1 (x offset), 2 (y offset), 3 (width), 4 (height). Facing
		// 1 adds the x offset; otherwise the box goes left of x, e.g. x 100, offset 4, width 10:
		// left edge 104, or 100 - 14 = 86.
		if(frameIndex < ImageBank.roleData[roleType].collisionBoxes.length)
		{
			if(frameIndex == -1)
			{
				rect[3] = 0;
				rect[2] = 0;
				rect[1] = 0;
				rect[0] = 0;
			}
			else
			{
				// 計算碰撞區域
				rect[0] = source.x + (source.facing == 1 ?
						ImageBank.roleData[roleType].collisionBoxes[frameIndex][1] :
						- (ImageBank.roleData[roleType].collisionBoxes[frameIndex][1] + ImageBank.roleData[roleType].collisionBoxes[frameIndex][3]));
				// rect[1] is the box's highest y, and its height extends downward from there.
				rect[1] = source.y - ImageBank.roleData[roleType].collisionBoxes[frameIndex][2];
				rect[2] = ImageBank.roleData[roleType].collisionBoxes[frameIndex][3];
				rect[3] = ImageBank.roleData[roleType].collisionBoxes[frameIndex][4];
			}
		}
	}
	
	/**
	 * 斜坡碰撞處理
	 */
	private boolean resolveBlock(Hero source, int startX, int startY, int width, int height,
							  int checkX, int checkY, int leftSize, int rightSize, int tileSize, int initSlope, int collDir)
	{
		setCorners(startX, startY, width, height, scratchBox);
		// chkDir falls back to source.moveDir when collDir is 0. A positive leftSize acts only for
		// directions 2 and 8, a negative one only for 2 and 4; all others return false.
		int chkDir = (collDir == 0 ? source.moveDir : collDir);
		// leftSize is the x run per 1000 rows of rise, so ±1000 gives a 45° slope, and its sign
		// picks whether the surface rises or falls to the right.
		if(leftSize > 0)
		{
			switch(chkDir)
			{
				case 2:
					// 檢查是否在斜坡範圍內
					if((scratchBox[4] < checkX + tileSize) && (scratchBox[4] >= checkX))
					{
						// 如果超過斜坡
						if((scratchBox[5] <= checkY + 2 + (((scratchBox[4] - checkX) * 1000) / leftSize)))
						{
							// Example: checkX 40, checkY 60, bottom-right corner (50, 65). The
							// surface is 10 rows above checkY and 65 <= 72, so y grows by 10 - 5 +
							// 2 = 7 and the bottom lands at 72.
							if(source != null)
								source.y += (((scratchBox[4] - checkX) * 1000) / leftSize) - (scratchBox[5] - checkY) + 2;
							return true;
						}
					}
					else
					{
						// Outside the slope's columns, only the slope's top-right point is tested,
						// and the mover's bottom is set one row above it.
						if(containsPoint(checkX + tileSize - 1, checkY + (tileSize * 1000) / leftSize, scratchBox))
						{
							if(source != null)
								source.y += checkY + (tileSize * 1000) / leftSize - scratchBox[5] + 1;
							return true;
						}
					}
				break;
		
				case 8:
					// 檢查是否在斜坡範圍內
					if((scratchBox[5] < checkY + (tileSize * 1000) / leftSize) && (scratchBox[5] >= checkY))
					{
						// 如果超過斜坡
						if((scratchBox[4] >= checkX + 1 + (((scratchBox[5] - checkY) * leftSize) / 1000)))
						{
							// In dir 8 the mover is raised onto the slope instead of stopped while
							// its bottom row lies within the slope's height and its right edge is
							// past the surface column for that row.
							if(source != null)
								source.y += (((scratchBox[4] - checkX) * 1000) / leftSize) - (scratchBox[5] - checkY);
							return true;
						}
					}
					else
					{
						// Touching the slope's bottom-left point pushes the mover left until its
						// right edge is checkX - 1.
						if(containsPoint(checkX, checkY, scratchBox))
						{
							if(source != null)
								source.x -= scratchBox[4] - checkX + 1;
							return true;
						}
					}
				break;
			}
		}
		else if(leftSize < 0)
		{
			switch(chkDir)
			{
				case 2:
					// 檢查是否在斜坡範圍內
					if((scratchBox[6] < checkX + tileSize) && (scratchBox[6] > checkX))
					{
						// 如果超過斜坡
						if((scratchBox[7] <= checkY + 2 - (((scratchBox[6] - checkX) * 1000) / -leftSize)))
						{
							// The bottom ends two rows above the surface at the left edge's
							// column, e.g. checkY 60 with the left edge 5 columns in: surface 55,
							// bottom 57.
							if(source != null)
								source.y += checkY - scratchBox[7] - (((scratchBox[6] - checkX) * 1000) / -leftSize) + 2;
							return true;
						}
					}
					else
					{
						if(containsPoint(checkX, checkY, scratchBox))
						{
							// Outside the columns, touching (checkX, checkY) sets the bottom to
							// checkY + 2.
							if(source != null)
								source.y += checkY - scratchBox[5] + 2;
							return true;
						}
					}
				break;
		
				case 4:
					// 檢查是否在斜坡範圍內
					if((scratchBox[7] < checkY) && (scratchBox[7] >= checkY - (tileSize * 1000) / -leftSize))
					{
						// 如果超過斜坡
						if((scratchBox[6] <= checkX + (((checkY - scratchBox[7]) * -leftSize) / 1000)))
						{
							if(source != null)
								source.y += (checkY - scratchBox[7]) - (((scratchBox[6] - checkX) * -1000) / leftSize);
							return true;
						}
					}
					else
					{
						if(containsPoint(checkX + tileSize - 1, checkY - ((tileSize * 1000) / -leftSize), scratchBox))
						{
							// The mover's left edge ends at checkX + tileSize, one past the
							// slope's last column.
							if(source != null)
								source.x += (checkX + tileSize - 1) - scratchBox[6] + 1;
							return true;
						}
					}
				break;
			}
		}
		return false;
	}
	
	/**
	 * Inclusive test against a setCorners layout: x from [0] to [2], y from [5] (bottom) to [3]
	 * (top).
	 */
	private static boolean containsPoint(int checkX, int checkY, int[] box)
	{
		if((checkX >= box[0]) && (checkX <= box[2]) && (checkY >= box[5]) && (checkY <= box[3]))
			return true;
		return false;
	}
	
	/**
	 * Fills box with the four corners as (x, y) pairs: (x, y), (x + w - 1, y),
	 * (x + w - 1, y - h + 1) and (x, y - h + 1).
	 */
	private static void setCorners(int x, int y, int w, int h, int[] box)
	{
		box[0] = x;
		box[1] = y;
		box[2] = x + w - 1;
		box[3] = y;
		box[4] = x + w - 1;
		box[5] = y - h + 1;
		box[6] = x;
		box[7] = y - h + 1;
	}
	
	/**
	 * 地圖上的碰撞箱判斷
	 * @param x1 A的X軸
	 * @param y1 A的Y軸
	 * @param w1 A的寬度
	 * @param h1 A的高度
	 * @param x2 B的X軸
	 * @param y2 B的Y軸
	 * @param w2 B的寬度
	 * @param h2 B的高度
	 * @param dir 移動的方向, 用來判斷邊緣剛好相鄰的情況
	 * @return 如果碰到就回傳1000   剛好相鄰回傳2000  不會碰到回傳3000
	 */
	protected final int checkRectCollision(
			int x1, int y1, int w1, int h1, 
			int x2, int y2, int w2, int h2, 
			int dir)
	{
		// 設定起來
		setCorners(x1, y1, w1, h1, boxSelf);
		// Both buffers are refreshed even when the size test below returns 3000; a box with just
		// one zero side is still tested.
		setCorners(x2, y2, w2, h2, boxOther);
		
		// 如果有尺寸大小爲0
		if((w1 == 0 && h1 == 0) || (w2 == 0 && h2 == 0))
			return 3000;
		
		// 每點是否有在範圍內
		for(int k = 0; k < 4; k++)
		{
			// 自己每點有在對方的範圍內
			if((boxSelf[k << 1] >= boxOther[0]) && (boxSelf[k << 1] <= boxOther[2])
				&& (boxSelf[(k << 1) + 1] <= boxOther[3]) && (boxSelf[(k << 1) + 1] >= boxOther[5])) 
				return 1000;
				
			// 對方每點有在自己的範圍內
			if((boxOther[k << 1] >= boxSelf[0]) && (boxOther[k << 1] <= boxSelf[2])
				&& (boxOther[(k << 1) + 1] <= boxSelf[3]) && (boxOther[(k << 1) + 1] >= boxSelf[5])) 
				return 1000;
		}
		
		// 穿梭之中
		if((boxOther[0] >= boxSelf[0]) && (boxOther[2] <= boxSelf[2]) 
			&& (boxOther[1] >= boxSelf[3]) && (boxOther[7] <= boxSelf[5]))
			return 1000;
		// Corner tests miss a cross-shaped overlap. With self x 0..9, y 10..20 and other x 3..5, y
		// 0..30, no corner of either lies inside the other, yet the test above returns 1000; this
		// one is the mirror case.
		if((boxSelf[0] >= boxOther[0]) && (boxSelf[2] <= boxOther[2])
			&& (boxSelf[1] >= boxOther[3]) && (boxSelf[7] <= boxOther[5]))
			return 1000;
	
		// 剛好碰到
		switch(dir)
		{
			// Touching counts only on the mover's leading side: for dir 1 self's top y is one less
			// than other's bottom, 2 bottom one more than top, 4 left one more than right, 8 right
			// one less than left. The spans on the other axis must also overlap.
			case 1:
				if((boxSelf[1] == boxOther[5] - 1))
				{
					if((((boxSelf[0] >= boxOther[0]) && (boxSelf[0] <= boxOther[2]))
						|| ((boxSelf[2] >= boxOther[0]) && (boxSelf[2] <= boxOther[2])))
						|| (((boxOther[0] >= boxSelf[0]) && (boxOther[0] <= boxSelf[2]))
						|| ((boxOther[2] >= boxSelf[0]) && (boxOther[2] <= boxSelf[2]))))
					{
						return 2000;
					}
				}	
			break;
			
			case 2:
				if((boxSelf[5] == boxOther[1] + 1))
				{
					if((((boxSelf[0] >= boxOther[0]) && (boxSelf[0] <= boxOther[2]))
						|| ((boxSelf[2] >= boxOther[0]) && (boxSelf[2] <= boxOther[2])))
						|| (((boxOther[0] >= boxSelf[0]) && (boxOther[0] <= boxSelf[2]))
						|| ((boxOther[2] >= boxSelf[0]) && (boxOther[2] <= boxSelf[2]))))
					{
						return 2000;
					}
				}	
			break;
												
			case 4:
				if((boxSelf[0] == boxOther[2] + 1))
				{
					if((((boxSelf[1] <= boxOther[1]) && (boxSelf[1] >= boxOther[7]))
						|| ((boxSelf[7] <= boxOther[1]) && (boxSelf[7] >= boxOther[7])))
						|| (((boxOther[1] <= boxSelf[1]) && (boxOther[1] >= boxSelf[7]))
						|| ((boxOther[7] <= boxSelf[1]) && (boxOther[7] >= boxSelf[7]))))
					{   
						return 2000;
					}
				}
			break;
			
			case 8:
				if(boxSelf[2] == boxOther[0] - 1)
				{
					if((((boxOther[1] <= boxSelf[1]) && (boxOther[1] >= boxSelf[7]))
						|| ((boxOther[7] <= boxSelf[1]) && (boxOther[7] >= boxSelf[7])))
						|| (((boxSelf[1] <= boxOther[1]) && (boxSelf[1] >= boxOther[7]))
						|| ((boxSelf[7] <= boxOther[1]) && (boxSelf[7] >= boxOther[7]))))
					{ 
						return 2000;
					}
				}
			break;
		}
		// Any dir other than 1, 2, 4 or 8 skips the touching check.
		return 3000;
	}
	
	
	/**
	 * 角色和角色間的碰撞判斷
	 * @param source 主角主體
	 * @param other 對方主體
	 * @return 任一方爲null回傳-1, 碰到回傳1000+對方編號+500, 剛好相鄰回傳2000+對方編號+500, 否則回傳3000
	 */
	protected final int checkEntityCollision(Hero source, Hero other, int xDirEff, int yDirEff, boolean ignoreDir)
	{
		// 爲空回傳
		if(source == null)
			return -1;
		if(other == null)
			return -1;
		
		// Touching is judged for dir 2 only: self's bottom one row above other's top.
		int hitDir = 2;
		int eff = 1;
		
		//碰撞區域(8點+結果)
		int[] collide = new int[9];
		//我方資料
		getHitBox(source, entityBoxA);
		// collide holds self's box in 0..3 and other's in 4..7, each as x, y, width, height.
		for (int i = 0; i < entityBoxA.length; i ++)
			collide[i] = entityBoxA[i];
		//他方資料
		getHitBox(other, entityBoxB);
		for (int i = 0; i < entityBoxB.length; i ++)
			collide[i + 4] = entityBoxB[i];	             
			
		//判斷方向
		switch(eff)
		{
			case 2:
				collide[1] -= collide[3];
				collide[3] = 0;
			break;
		}

		//判斷是否碰撞
		collide[8] = checkRectCollision(collide[0], collide[1], collide[2], collide[3], collide[4], collide[5], collide[6], collide[7], hitDir) + other.roleType + 500;
		
		// roleType + 500 is added before classifying, e.g. roleType 3 turns 1000 into 1503 and
		// 2000 into 2503. The ranges below hold while roleType is under 500; a miss lands at 3500
		// or more for non-negative roleType.
		int[] best = collide[8] >= 1000 && collide[8] < 3000 ? collide : null;
	
		if(best != null)
		{
			if(best[8] >= 1000 && best[8] < 2000)
				return 1000 + other.roleType + 500;
			if(best[8] >= 2000 && best[8] < 3000)
				return 2000 + other.roleType + 500;
		}
		return 3000;
	}
	
	/**
	 * 把角色推開碰到的區塊
	 */
	private static void pushApart(Hero source, int[] check, int[] mask, int dir)
	{
		// check holds the mover's corners and mask the obstacle's. Only the first of bits 1, 2, 4,
		// 8 set in dir is acted on. Dir 1 puts the mover's top one below mask's bottom, e.g. top
		// 45, bottom 40: y drops by 6.
		if((dir & 1) == 1)
		{
			source.y -= check[1] - mask[5] + 1;
		}
		else if((dir & 2) == 2)
		{
			// The bottom ends two above mask's top, e.g. top 59, bottom 55: y grows by 6 to 61.
			source.y += mask[1] - check[5] + 2;
		}
		else if((dir & 4) == 4)
		{
			// The left edge ends one past mask's right edge.
			source.x += mask[2] - check[0] + 1;
		}
		else if((dir & 8) == 8)
		{
			// The right edge ends one before mask's left edge.
			source.x -= check[2] - mask[0] + 1;
		}
	}
	
}
