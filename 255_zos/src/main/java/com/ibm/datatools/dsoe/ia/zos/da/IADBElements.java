/*
 * Base for the per-session collections: elements are kept in insertion order, and setSessionID
 * stores the session id and looks up its IADB into db. Every element that removeElement, removeAll
 * or dispose drops has its own dispose called; dispose also clears the session fields and passes
 * the collection to IADAFactory.drop.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import java.util.ArrayList;

/*
 * Represents IADB elements, such as tables or columns
 * 
 */
abstract class IADBElements
{
  private ArrayList elements = new ArrayList();
  int sessionID;

  IADBElement getElement(int index)
  {
    return (IADBElement)this.elements.get(index);
  }

  void addElement(IADBElement element)
  {
    this.elements.add(element);
  }

  void removeElement(int index)
  {
    getElement(index).dispose();
    this.elements.remove(index);
  }

  /**
   * Remove all elements and drop the object.
   */
  void dispose()
  {
    for (int i = 0; i < this.elements.size(); i++)
    {
      ((IADBElement)this.elements.get(i)).dispose();
    }
    this.elements.clear();
    this.sessionID = 0;
    this.db = null;
    IADAFactory.drop(this);
  }

  IADB db;
  
  public int size()
  {
    return this.elements.size();
  }

  void setSessionID(int sessionID)
  {
    this.sessionID = sessionID;
    this.db = IADB.getDB(sessionID);
  }

  /**
   * Unlike dispose, this keeps sessionID and db, so the collection can be filled again.
   */
  void removeAll()
  {
    for (int i = 0; i < this.elements.size(); i++)
    {
      ((IADBElement)this.elements.get(i)).dispose();
    }
    this.elements.clear();
  }

}
