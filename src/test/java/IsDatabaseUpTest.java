/*
 * Checks the Boolean answer of IsDatabaseUp.performQuery, which the tests feed a Vector of named
 * inputs. The answer must be true while a process named ora_pmon_<sid> runs, and false for another
 * SID or with no SID. It must also be true for a SID that isn't running when os.name is set to an
 * unknown name. A last test checks that setPermission leaves a temp file at mode rwxrwxr--.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import org.junit.BeforeClass;
import org.junit.Test;

public class IsDatabaseUpTest
{
    @BeforeClass
    public static void natLibDir()
    {
        // Runs once before all tests, so every query sees this property.
        System.setProperty("oracle.installer.NatLibDir", "stubs");
    }

    private static Object query(String sid) throws Exception
    {
        Vector inputs = new Vector();
        inputs.addElement(new OiilActionInputElement("orahome_path", "/u01/app/db"));
        // A null sid leaves the element out, so the query meets an absent input rather than a null
        // value.
        if (sid != null) {
            inputs.addElement(new OiilActionInputElement("orahome_sid", sid));
        }
        return new IsDatabaseUp().performQuery(inputs);
    }

    @Test
    public void answersWhetherTheInstanceRuns() throws Exception
    {
        // exec -a renames the sleep process so that for 60 seconds it is listed as
        // ora_pmon_TESTDB.
        Process pmon = new ProcessBuilder("bash", "-c", "exec -a ora_pmon_TESTDB sleep 60").start();
        try {
            // Polls every 50 ms until pgrep sees the renamed process, so the query cannot run
            // before it is visible.
            while (new ProcessBuilder("pgrep", "-f", "^ora_pmon_TESTDB").start().waitFor() != 0) {
                Thread.sleep(50);
            }
            assertEquals(true, query("TESTDB"));
            // A prefix of the running SID must not count as a match.
            assertEquals(false, query("TESTD"));
        } finally {
            pmon.destroy();
        }
    }

    @Test
    public void missingSidAnswersFalse() throws Exception
    {
        assertEquals(false, query(null));
    }

    @Test
    public void unknownPlatformAnswersTrueWithoutRunning() throws Exception
    {
        String os = System.getProperty("os.name");
        // Restored in finally so later tests see the real platform.
        System.setProperty("os.name", "Plan9");
        try {
            assertEquals(true, query("NOTRUNNING"));
        } finally {
            System.setProperty("os.name", os);
        }
    }

    @Test
    public void setPermissionGivesMode0774() throws Exception
    {
        File f = File.createTempFile("healthcheck", null);
        f.deleteOnExit();
        IsDatabaseUp.setPermission(f.getPath());
        // Needs a POSIX file system; elsewhere getPosixFilePermissions throws
        // UnsupportedOperationException.
        assertEquals("rwxrwxr--", PosixFilePermissions.toString(Files.getPosixFilePermissions(f.toPath())));
    }
}
