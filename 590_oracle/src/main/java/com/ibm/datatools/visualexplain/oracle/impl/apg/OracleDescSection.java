package com.ibm.datatools.visualexplain.oracle.impl.apg;

import java.util.Vector;

/*
 * Class OracleDescSection
 * Description: An object of this class represents a section of a descriptor
 */

class OracleDescSection extends OracleDescBase
{
  /**
   * Constructor - Construct a section
   * @param sourName - The source name
   */

  OracleDescSection(String sourName)
  {
    this.sourceName = sourName;
  }

  /** @return The name of the source */

  String getSourceName()
  {
    return sourceName;
  }

  /**
   * @return A vector containing all attributes of the section
   */

  Vector<OracleDescAttr> getAttrVec() { return attrVec; }

  /**
   * Add an attribute to the section
   * @param attr - The attribute
   */

  void addAttr(OracleDescAttr attr)
  {
    attrVec.add(attr);
  }

  /** print out all attribute names of the section */

  void print()
  {
    for (int i = 0; i < attrVec.size(); i++)
    {
      // get OracleDescAttr from vector attrVec
      OracleDescAttr attr = attrVec.elementAt(i);

      System.out.println(attr.getAttrName() + " " + attr.getAttrSource());
    }
  }

  // clean the section

  void clean()
  {
    // After clean the vector is null, so addAttr, print and getAttrVec callers must not use this
    // section again.
    if (attrVec == null)
      return;

    attrVec = null;
  }

  private String sourceName = new String(); // source name
  private Vector<OracleDescAttr> attrVec = new Vector<OracleDescAttr>();
}
