/*
 * Typed list of statistics command records; each method casts or forwards to the inherited element
 * list, so order, removal and disposal follow that base list.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

//NO TRANSLATION REQUIRED
public class IADBStatsCmds extends IADBElements
{
    IADBStatsCmd getRealElement(int index)
    {
        return (IADBStatsCmd)super.getElement(index);
    }

    void addElement(IADBStatsCmd element)
    {
        super.addElement(element);
    }

    void removeElement(int index)
    {
        super.removeElement(index);
    }

    void dispose()
    {
        super.dispose();
    }

    public IADBStatsCmds()
    {
    }
}
