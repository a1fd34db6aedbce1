/*
 * Returns the text for a key from the OiQueryMessages resource bundle in the default locale.
 */
import java.util.ResourceBundle;

public class OiQueryFileRes
{
    public static String getString(String key)
    {
        return ResourceBundle.getBundle("OiQueryMessages").getString(key);
    }
}
