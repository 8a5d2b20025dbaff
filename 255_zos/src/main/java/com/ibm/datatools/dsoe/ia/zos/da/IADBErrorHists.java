/*
 * Typed wrapper over IADBElements for error-history entries; each method only casts or forwards to
 * the base class.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

/*
 * Represents DB error history elements
 * 
 */
public class IADBErrorHists extends IADBElements
{
  public IADBErrorHist getRealElement(int index)
  {
    return (IADBErrorHist)super.getElement(index);
  }

  public void addElement(IADBErrorHist element)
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
}
