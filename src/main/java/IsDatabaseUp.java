/*
 * Reports whether a database instance answers a native health check, as an installer query.
 * performQuery reads the home path and SID from the input vector through retItem and builds an
 * environment and a command for the current platform. It runs the command through
 * RunLocalUnixCommand and returns Boolean true when the first output line is "1". On platform ids
 * outside its list it returns true without running anything. Each call also overwrites the
 * instance fields pathname and libpath from installer system properties.
 */
import java.io.File;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class IsDatabaseUp
    implements OiilQuery
{
    /**
     * Executable names, appended to pathname to form the command.
     */
    public static String LINHCM = "healthcheck";
    public static String WINHCM = "healthcheck.exe";

    public String libpath = "";
    public String pathname = "";

    public Object performQuery(Vector inputs)
        throws OiilQueryException {

        String command = "";
        String[] env;

        String orahome = (String)retItem( inputs , "orahome_path");
        String orasid = (String)retItem( inputs , "orahome_sid");

        pathname = System.getProperty("oracle.installer.NatLibDir") +
            File.separator;
        libpath = System.getProperty("oracle.installer.library_loc");

        // A trailing separator is needed because "bin;" is appended directly later, so "C:\ora"
        // becomes "C:\ora\" and yields "C:\ora\bin;". Null or empty homes are left unchanged.
        if (orahome != null && !orahome.equals("") &&
            !orahome.endsWith(File.separator)) {
            orahome = orahome + File.separator;
        }

        int platID = OiixPlatform.getCurrentPlatform();

        // if not one of the supported platform ids
        if (platID != 453 &&
            platID != 912 &&
            platID != 46 &&
            platID != 233 &&
            platID != 208 &&
            platID != 2 &&
            platID != 610 &&
            platID != 110 &&
            platID != 211 &&
            platID != 197 &&
            platID != 173 &&
            platID != 87) {

            // skip all checking and return true for unknown OS
            return new Boolean(true);
        }

        // This two-variable environment is used by the Unix-like branch, and the Windows branch
        // replaces it.
        env = new String[] {
              "ORACLE_HOME=" + orahome,
              "ORACLE_SID=" + orasid};

        // Unix-like platforms run the native healthcheck binary
        if (platID == 453 ||
            platID == 46 ||
            platID == 2 ||
            platID == 610 ||
            platID == 197 ||
            platID == 110 ||
            platID == 173 ||
            platID == 211 ||
            platID == 87) {
            command = pathname + LINHCM;
            // The binary's mode is set before it is launched.
            setPermission(command);
        }
        // Windows platforms run the .exe with the Oracle bin and library dirs on the path
        if (platID == 912 ||
            platID == 233 ||
            platID == 208) {
            env = new String[] {
                  "ORACLE_HOME=" + orahome,
                  "ORACLE_SID=" + orasid,
                  "path=" + orahome + "bin;" + libpath + ";"};
            command = "\"" + pathname + WINHCM;
        }
        // execute the command and collect the std out information

        RunLocalUnixCommand commandObject = new RunLocalUnixCommand(command, env, platID);

        // Only the first output line decides the answer.
        String[] lines = commandObject.outStore;

        // Any first line other than exactly "1" gives false.
        if (lines[0].equals("1")) {
            return new Boolean(true);
        } else {
            return new Boolean(false);
        }

    }

   /**
    * Returns null when no input element matches param, otherwise the object held by the matching
    * OiilActionInputElement.
    */
   public Object retItem( Vector inputs , String param )
   {
      int pos = OiixVectorOps.vectIndexOf( inputs,
                                        param );
      if( pos == -1 )
         return null;
      OiilActionInputElement aie   = (OiilActionInputElement)inputs.elementAt( pos );
      return  aie.getObject();
   }

    /**
     * Mode 0774 lets owner and group execute the file. waitFor makes chmod finish before the
     * caller runs the binary, and any failure only prints a resource message.
     */
    public static void setPermission(String execname) {
        Runtime rt = Runtime.getRuntime();
        Process p;
        String command = "";
        try {
            command = "/bin/chmod 0774 " + execname;
            p = rt.exec(command);
            p.waitFor();
        } catch (java.lang.Exception e) {
            System.out.println(OiQueryFileRes.getString("SetPermissionException_desc"));
        }
    }
    /**
     * Takes the home path and SID as the first two arguments and prints the Boolean result.
     */
    public static void main(String[] args)
        throws OiilQueryException
    {
        Vector inputs = new Vector();
        inputs.addElement(new OiilActionInputElement("orahome_path", args[0]));
        inputs.addElement(new OiilActionInputElement("orahome_sid", args[1]));
        System.out.println(new IsDatabaseUp().performQuery(inputs));
    }
}
