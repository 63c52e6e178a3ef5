/*
 * Loads one role's tables from its animation resource. The constructor maps the index through
 * roleIndexMap, opens the file through Fonts and reads five tables in the stream's fixed order:
 * head parts, poses, frames, collision boxes, extra. It then closes the stream and ignores close
 * errors.
 */
import java.io.InputStream;

public final class RoleData
{
	// 人物的部位註冊
	public short[][] headParts;
	
	// 人物frame資料
	public short[][][] frameSequences;
	
	// 人物動作資料
	public short[][][] poseSequences;
	
	// 各影格的碰撞框資料 (x偏移, y偏移, 寬, 高)
	public short[][] collisionBoxes;
	
	// 額外的資料表
	public short[][] extraTable;
	
	// 人物載入時的對應表
	private int[] roleIndexMap = {
		0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 
        10, 11, 12, 13, 14, 5, 16, 7, 18, 10, 
        11, 21, 14, 13, 16, 18, 21, 14, 28, 29, 
        30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 
        40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 
        50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 
        60, 61
	};

    public RoleData(int roleIndex)
    {
        // Several indices reuse another role's file, e.g. 15 loads 5 and 19 loads 10.
        int roleId = roleIndexMap[roleIndex];
        InputStream is = Fonts.openStream("/data/animate/role_" + roleId + "_all(r)(s)");
        headParts = Fonts.readShortGrid(is);
        poseSequences = Fonts.readShortCube(is);
        frameSequences = Fonts.readShortCube(is);
        collisionBoxes = Fonts.readShortGrid(is);
        extraTable = Fonts.readShortGrid(is);
        try
        {
            is.close();
        }
        catch(Exception e)
        {
        }
    }
}
