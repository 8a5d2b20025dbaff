/*
 * Typed list of statistics history records; each method casts or forwards to the inherited element
 * list, so order, removal and disposal follow that base list.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

//NO TRANSLATION REQUIRED
public class IADBStatsHists extends IADBElements
{
    IADBStatsHist getRealElement(int index)
    {
        return (IADBStatsHist)super.getElement(index);
    }

    void addElement(IADBStatsHist element)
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

    public IADBStatsHists()
    {
    }
}
