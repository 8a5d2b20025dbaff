/*
 * Typed list of session history records kept in the inherited element list, with a lookup that
 * scans that list in order and returns the first record whose phase matches, or null if none does.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

//NO TRANSLATION REQUIRED
public class IADBSessionHists extends IADBElements
{
    public IADBSessionHist getRealElement(int index)
    {
        return (IADBSessionHist)super.getElement(index);
    }

    public void addElement(IADBSessionHist element)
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

    public IADBSessionHists()
    {
    }

    IADBSessionHist getByPhase(String phase)
    {
        for(int i = 0; i < this.size(); i++)
        {
            IADBSessionHist sh = getRealElement(i);
            // A null phase argument throws NullPointerException here, while a record with a null
            // phase never matches.
            if(phase.equals(sh.getPhase()))
                return sh;
        }

        return null;
    }
}
