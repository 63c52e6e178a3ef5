/**
 * The base of every role: position, facing and the timers that ImageBank resets.
 */
public class Hero
{
	// 目前座標
	public int x;
	public int y;
	
	// 上一次座標
	public int lastX;
	/**
	 * ImageBank.setBounds sets both pairs to the new position, so a fresh placement shows no
	 * movement.
	 */
	public int lastY;
	
	// 角色種類, ImageBank.roleData 的索引
	public int roleType;
	
	// 影格狀態, [0] 爲目前影格, -1 爲沒有
	public int[] frameState = {-1};
	
	// 面向, 1 爲原方向, 其他值左右鏡射
	public int facing = 1;
	
	// 移動方向 (1, 2, 4, 8)
	public int moveDir;
	
	// 攻擊計時
	public int[] attackTimer = new int[2];
	
	// 受傷計時
	public int[] hitTimer = new int[2];
}
