/*
 * Runs a command as a local process with the given environment and keeps each line of its standard
 * output, in order, in outStore during construction.
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Vector;

public class RunLocalUnixCommand
{
    /**
     * Stays an empty array if starting, reading or waiting throws.
     */
    public String[] outStore = new String[0];

    public RunLocalUnixCommand(String command, String[] env, int platID)
    {
        // the Windows command starts with a quote, for cmd to read
        if (platID == 912 || platID == 233 || platID == 208) {
            command = "cmd /c " + command;
        }
        Vector lines = new Vector();
        try {
            Process p = Runtime.getRuntime().exec(command, env);
            BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line;
            while ((line = out.readLine()) != null) {
                lines.addElement(line);
            }
            // Reached only after the output reaches end of stream, and the exit code is ignored.
            p.waitFor();
            outStore = (String[])lines.toArray(outStore);
        } catch (java.lang.Exception e) {
            System.out.println(e.getMessage());
        }
    }
}
