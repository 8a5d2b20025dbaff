/*
 * Holds a session's group-by/order-by distribution entries with a map from id, as a string, to
 * entry. addElement and removeElement keep the map in step with the list, and dispose clears the
 * map.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import java.util.Hashtable;

/*
 * Represents DB group by/Order by distributions
 * 
 */
public class IADBGbObDists extends IADBElements
{
  Hashtable idMap = new Hashtable();

  /**
   * Returns null when no entry with that id was added.
   */
  IADBGbObDist getByID(int id)
  {
    return (IADBGbObDist)idMap.get(String.valueOf(id));
  }

  public IADBGbObDist getRealElement(int index)
  {
    return (IADBGbObDist)super.getElement(index);
  }

  public void addElement(IADBGbObDist element)
  {
    super.addElement(element);
    this.idMap.put(String.valueOf(element.getId()), element);
  }

  void removeElement(int index)
  {
    this.idMap.remove(String.valueOf(getRealElement(index).getId()));
    super.removeElement(index);
  }

  void dispose()
  {
    idMap.clear();
    super.dispose();
  }

  // --------------------- IADB table specific access -------------------

  IADBGbObDist getByColSeqID(int colSeqID)
  {
    // Linear scan returning the first entry with the given column sequence id, or null; the id map
    // is not used here.
    for (int i = 0; i < this.size(); i++)
    {
      IADBGbObDist obj = getRealElement(i);
      if (obj.getCol_seq_id() == colSeqID)
        return obj;
    }
    return null;
  }
}
