/*
 * Holds the ordered key columns of a referenced table and turns them into a SQL REFERENCES clause.
 * setKey fills the key positions, and generateClause reads them back in list order.
 */
package com.ibm.datatools.dsoe.common.admin;

import java.util.ArrayList;
import java.util.Iterator;

class OSCReferenceTable {
  private ArrayList keys = new ArrayList();

  ArrayList getKeys() {
    return this.keys;
  }

  private String name;

  String getName() {
    return this.name;
  }

  /**
   * keyno is one-based and the key is inserted at keyno - 1. Keys must therefore be set in
   * ascending order from 1; a keyno above size + 1 makes ArrayList.add throw
   * IndexOutOfBoundsException.
   */
  void setKey(int keyno, OSCExpIdxKey key) {
    this.keys.add(keyno - 1, key);
  }

  void setName(String name) {
    this.name = name;
  }

  String generateClause(String qualifier) {
    String fullname = null;

    String baseQualifier = qualifier;
    // For example, qualifier db2oe with name DSN_WCC_X gives DB2OSC.DSN_WCC_X. An empty qualifier
    // leaves the bare name.
    if (qualifier.equalsIgnoreCase("DB2OE") && name.toUpperCase().startsWith("DSN_WCC")) {
      baseQualifier = "DB2OSC";
    }
    if (baseQualifier != null && !baseQualifier.equals("")) {
      fullname = baseQualifier + "." + name;
    } else {
      fullname = name;
    }
    String clause = " REFERENCES " + fullname + " ";

    Iterator itr = keys.iterator();
    int keyCount = 0;

    itr = keys.iterator();
    while (itr.hasNext()) {
      // The first key opens the parenthesis and later keys are comma-separated, so keys A and B
      // give ( A , B ).
      if (keyCount == 0) {
        clause += " ( ";
      } else {
        clause += " , ";
      }
      OSCExpIdxKey curKey = (OSCExpIdxKey) itr.next();
      clause += curKey.getCreateName();
      keyCount++;
    }

    clause += " ) ";
    return clause;
  }
}
