package com.ibm.datatools.dsoe.ia.zos.da;

import java.util.Hashtable;

//NO TRANSLATION REQUIRED
public class IADBSessions extends IADBElements
{

    /**
     * Keys are the session id as a String, so lookups must use String.valueOf(id) as well; adding
     * two sessions with the same id keeps the list entries but the map points only at the last
     * one.
     */
    Hashtable idMap = new Hashtable();

    IADBSession getByID(int id)
    {
        return (IADBSession)idMap.get(String.valueOf(id));
    }

    public IADBSession getRealElement(int index)
    {
        return (IADBSession)super.getElement(index);
    }

    public void addElement(IADBSession element)
    {
        super.addElement(element);
        idMap.put(String.valueOf(element.getId()), element);
    }

    void removeElement(int index)
    {
        // The map entry is removed before the list entry, because the id is read from the element
        // still at that index.
        idMap.remove(String.valueOf(getRealElement(index).getId()));
        super.removeElement(index);
    }

    void dispose()
    {
        idMap.clear();
        super.dispose();
    }

    public IADBSessions()
    {
    }

    void removeByID(int id)
    {
        // Removing shifts later elements left, so i is stepped back to check the element that
        // moved into the removed one's place.
        for(int i = 0; i < this.size(); i++)
        {
            IADBSession session = getRealElement(i);
            if(session.getId() == id)
            {
                this.removeElement(i);
                i--;
            }

        }

    }
}
