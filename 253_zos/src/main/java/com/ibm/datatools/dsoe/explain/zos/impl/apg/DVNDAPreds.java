/*
 * Keeps the predicates in insertion order and finds them by query block and predicate number. A
 * lookup also marks the predicate found as used. setPredDescs builds descriptors only for
 * predicates that have filter-factor info.
 */
package com.ibm.datatools.dsoe.explain.zos.impl.apg;

import java.util.Vector;

class DVNDAPreds
{
  Vector predList = new Vector();

  /**
   * Linear scan that returns the first match; even a lookup that only checks existence marks the
   * predicate used.
   */
  DVNDAPred getPred(int qbno, int predno)
  {
    for (int i = 0; i < predList.size(); i++)
    {
      DVNDAPred pred = (DVNDAPred) predList.elementAt(i);
      if (pred.getQBno() == qbno && pred.getPredno() == predno)
      {
        pred.setUsed();
        return pred;
      }
    }
    return null;
  }

  void addPred(DVNDAPred pred)
  {
    predList.add(pred);
  }

  void setPredDescs() throws DVNDAException
  {
    for (int i = 0; i < predList.size(); i++)
    {
      DVNDAPred pred = (DVNDAPred) predList.elementAt(i);
      if (pred.getFilInfo() != null)
      {
        pred.setPredDesc();
      }
    }
  }

  void print()
  {
    for (int i = 0; i < predList.size(); i++)
    {
      DVNDAPred pred = (DVNDAPred) predList.elementAt(i);
      System.out.println("predno: " + pred.getPredno());
      if (pred.getPredDesc() == null)
        System.out.println("predDesc is null");
      else
        pred.print();
      System.out.println("");
    }
  }

  void clean()
  {
    predList.removeAllElements();
  }
}
