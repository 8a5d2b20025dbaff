/*
 * Keeps statement records both in the inherited list and in an id map, and selects from them by
 * weight, by links to advised indexes of type X, or by winner indexes of type N, S or X. The
 * index-based selections read the table references and indexes held by db, so those must be loaded
 * first. Result lists come from JavaFactory.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import java.util.ArrayList;
import java.util.Hashtable;

//NO TRANSLATION REQUIRED
public class IADBStmts extends IADBElements
{

    /**
     * Keys are String.valueOf(id); a duplicate id replaces the earlier map entry, so getByID
     * returns the last one added.
     */
    Hashtable idMap = new Hashtable();

    IADBStmt getByID(int id)
    {
        return (IADBStmt)idMap.get(String.valueOf(id));
    }

    public IADBStmt getRealElement(int index)
    {
        return (IADBStmt)super.getElement(index);
    }

    public void addElement(IADBStmt element)
    {
        super.addElement(element);
        // The id is read once here, so changing a statement's id after adding leaves the map
        // stale.
        idMap.put(String.valueOf(element.getId()), element);
    }

    void removeElement(int index)
    {
        // The map entry is removed first, while the element can still be read at this index.
        idMap.remove(String.valueOf(getRealElement(index).getId()));
        super.removeElement(index);
    }

    void dispose()
    {
        idMap.clear();
        super.dispose();
    }

    public IADBStmts()
    {
    }

    ArrayList getWeighter(double weightThreshold)
    {
        ArrayList rv = (ArrayList)JavaFactory.generate(ArrayList.class.getName());
        // Cleared so the result holds only the matches below, whatever list the factory returned.
        rv.clear();

        for(int i = 0;i < this.size();i++)
        {
            IADBStmt stmt = getRealElement(i);
            // The test is strictly greater: with threshold 0.5, a weight of exactly 0.5 is left
            // out.
            if(stmt.getWeight() > weightThreshold )
            {
                rv.add(stmt);
            }
        }

        return rv;
    }


    ArrayList getForCIE()
    {
        //statements referencing advised indexes of type "X" are for CIE
        ArrayList rv = (ArrayList)JavaFactory.generate(ArrayList.class.getName());
        rv.clear();
        IADBTabrefIdxes tabRefIdxes = db.getTabrefIdxes();
        for(int i = 0; i< tabRefIdxes.size();i++)
        {
            IADBTabrefIdx tabRefIdx = tabRefIdxes.getRealElement(i);
            IADBIndex index = db.getIndexes().getByID(tabRefIdx.getIndexes_id());
            if("X".equals(index.getType()))
            {
                IADBTabRef tabRef = db.getTabRefs().getByID(tabRefIdx.getTab_ref_id());
                IADBStmt stmt = this.getByID(tabRef.getStmt_id());
                // A statement linked to several X indexes is still listed once.
                if(!rv.contains(stmt))
                    rv.add(stmt);
            }
        }

        return rv;
    }

    /**
     * calc total weight
     * @return total weight of all statements
     */
    double getTotalWeight()
    {
        // An empty list yields 0.
        double rv = 0;
        for(int i = 0; i< this.size();i++)
        {
            rv = rv + getRealElement(i).getWeight();
        }

        return rv;
    }

    /**
     * get Total monitored frequency
     * @return total frequency of all statements
     */
    int getTotalFrequency()
    {
        int rv = 0;
        for(int i = 0; i< this.size();i++)
        {
            // The int sum wraps past Integer.MAX_VALUE.
            rv = rv + getRealElement(i).getFrequency();
        }

        return rv;
    }

    ArrayList getForCIR()
    {
        //get all stmts whose winner indexes are of type "N", "S" or "X"
        ArrayList rv = (ArrayList)JavaFactory.generate(ArrayList.class.getName());
        rv.clear();

        for(int i = 0;i < this.size();i++)
        {
            IADBStmt stmt = getRealElement(i);
            ArrayList tabRefs = this.db.getTabRefs().getByStmtID(stmt.getId());
            for(int j = 0;j < tabRefs.size();j++)
            {
                IADBTabRef tabRef = (IADBTabRef)tabRefs.get(j);
                // Ids of 0 or below mean no winner index, so that reference is skipped.
                if(tabRef.getWinner_index_id() > 0)
                {
                    IADBIndex index = db.getIndexes().getByID(tabRef.getWinner_index_id());
                    // The statement is added once per qualifying reference, so it can appear more
                    // than once.
                    if("NSX".indexOf(index.getType()) >= 0)
                        rv.add(stmt);
                }
            }
            // The reference list goes back to the factory and must not be used after this.
            JavaFactory.drop(tabRefs);
        }

        return rv;
    }
}
