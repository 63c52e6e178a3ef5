/*
 * Loads role data 0 and 15 and checks their collision boxes and table sizes. Role 15 has three
 * boxes, but its head, pose and extra tables are empty.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class RoleDataTest
{
	@Test
	public void loadsTheRoleFileThroughRoleIndexMap()
	{
		// Both go into the shared static roleData array, indexed by role type.
		ImageBank.roleData[0] = new RoleData(0);
		ImageBank.roleData[15] = new RoleData(15);
		
		assertArrayEquals(new short[] {0, -10, 0, 20, 40}, ImageBank.roleData[0].collisionBoxes[0]);
		assertEquals(2, ImageBank.roleData[0].collisionBoxes.length);
		// 15 loads role_5, whose boxes differ from role_0's.
		assertArrayEquals(new short[] {0, 10, 5, 20, 30}, ImageBank.roleData[15].collisionBoxes[0]);
		assertEquals(3, ImageBank.roleData[15].collisionBoxes.length);
		assertEquals(0, ImageBank.roleData[15].headParts.length);
		assertEquals(0, ImageBank.roleData[15].poseSequences.length);
		assertEquals(0, ImageBank.roleData[15].extraTable.length);
	}
}
