/*
 * Checks that getInstance keeps returning one shared AppConfig until a newly constructed one
 * replaces it, and that verifyKey accepts a key.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class AppConfigTest
{
	@Test
	public void sharesOneInstanceThatANewOneReplaces()
	{
		AppConfig shared = AppConfig.getInstance();
		assertSame(shared, AppConfig.getInstance());
		AppConfig replacement = new AppConfig();
		assertSame(replacement, AppConfig.getInstance());
		assertTrue(AppConfig.verifyKey("key", "command"));
	}
}
