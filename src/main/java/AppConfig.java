/**
 * Keeps one shared instance: getInstance creates it on first call and returns it afterwards, and
 * the constructor also stores itself as that instance, so the last object constructed wins.
 */
public final class AppConfig
{
    private static AppConfig instance;

    public static AppConfig getInstance()
    {
        if (AppConfig.instance == null)
        {
            AppConfig.instance = new AppConfig();
        }
        return AppConfig.instance;
    }

    public AppConfig()
    {
        final String[] array = new String[8];
        array[0] = "01";
        array[1] = "06";
        array[2] = "06";
        array[3] = "02";
        array[4] = "02";
        array[5] = "04";
        array[6] = "04";
        array[7] = "11";
        instance = this;
    }

    public static boolean verifyKey(String keyName, String commandName)
    {
        return true;
    }
}
