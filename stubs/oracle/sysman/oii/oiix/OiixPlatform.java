// Stand-in for the installer's platform lookup: Linux gives 46, Windows 912, anything else 0.
package oracle.sysman.oii.oiix;

public class OiixPlatform
{
    public static int getCurrentPlatform()
    {
        String os = System.getProperty("os.name");
        if (os.startsWith("Linux"))
            return 46;
        if (os.startsWith("Windows"))
            return 912;
        return 0;
    }
}
