// Stand-in for the installer's Vector helpers.
package oracle.sysman.oii.oiix;

import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;

public class OiixVectorOps
{
    public static int vectIndexOf(Vector v, String name)
    {
        for (int i = 0; i < v.size(); i++) {
            if (((OiilActionInputElement)v.elementAt(i)).name.equals(name))
                return i;
        }
        return -1;
    }
}
