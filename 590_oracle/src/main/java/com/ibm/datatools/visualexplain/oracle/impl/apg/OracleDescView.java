package com.ibm.datatools.visualexplain.oracle.impl.apg;

import java.util.Vector;

/*
 * Class OracleDescView
 * Description: An object of this class represents a view in a descriptor
 */

public class OracleDescView extends OracleDescBase
{
  /**
   * Constructor - Construct a view
   * @param viewName - The name of the view
   */

  OracleDescView(String viewName)
  {
    this.viewName = viewName;
  }

  /**
   * Deep copy: each attrseq is duplicated so changing orders on the copy leaves the source view
   * unchanged. The ID is not copied and restarts at "v".
   */
  OracleDescView(OracleDescView lhs)
  {
    viewName = lhs.viewName;

    for (int i=0; i<lhs.attrseqVec.size(); i++)
    {
      OracleViewAttr attrseq = lhs.attrseqVec.elementAt(i);
      attrseqVec.add(new OracleViewAttr(attrseq) );
    }
  }

  /**
   * @return The view ID
   */

  String getViewID() { return ID; }

  /**
   * Append a number to the view ID
   * @param ID - The number to append
   */

  void setViewID(int ID)
  {
    // Concatenates rather than replaces: setViewID(3) on a new view gives "v3", and calling it
    // again with 3 gives "v33".
    this.ID = this.ID + ID;
  }

  /**
   * Add an attribute sequence to the view
   * @param attrseq - The attribute sequence
   */

  void addAttrseq(OracleViewAttr attrseq)
  {
    attrseqVec.add(attrseq);
  }

  /**
   * Insert attributes into the view at the position of the given attribute
   * @param insertedAttr - The attributes to insert
   * @param attrID - The attribute ID
   */
  
  void insertViewAttr(OracleDescAttr[] insertedAttr, int attrID)
  {
    // find attrID position
    int i=0;
    int order = 0;
    // If the ID is not found, i ends at the size, so the new entries are appended and take the
    // order of the last entry (0 when the view is empty).
    for (; i<attrseqVec.size(); i++)
    {
      OracleViewAttr viewAttr = attrseqVec.elementAt(i);
      order = Integer.parseInt(viewAttr.getOrder() );
      if (viewAttr.getAttrID().equals(Integer.toString(attrID)) )
        break;
    }

    // insert array 
    for(int j=0; j<insertedAttr.length; j++)
    { 
      // New entries take the found entry's order and count up: order 5 with two inserts gives 5
      // and 6.
      OracleViewAttr insertedViewAttr = new OracleViewAttr(
        Integer.toString(insertedAttr[j].getAttrID() ), Integer.toString(order+j) );
      // insert at the attribute's position
      attrseqVec.add(i+j, insertedViewAttr);
    }
    
    // adjust order
    i += insertedAttr.length;
    // The found entry and those after it are shifted by the number inserted, e.g. 5 becomes 7 in
    // the case above, keeping orders unique.
    for (; i<attrseqVec.size(); i++)
    {
      OracleViewAttr viewAttr = attrseqVec.elementAt(i);
      int newOrder = Integer.parseInt(viewAttr.getOrder() )+insertedAttr.length;      
      viewAttr.setOrder(Integer.toString(newOrder) );
    }
  }

  /**
   * Print out all the attributes of the view
   */

  void print()
  {
    for (int i = 0; i < attrseqVec.size(); i++)
    {
      OracleViewAttr attrseq = attrseqVec.elementAt(i);

      System.out.println(attrseq.getAttrID() + " " + attrseq.getOrder() );
    }
  }

  /**
   * @return The object in XML format
   */

  String genXMLString()
  {
    // to construct dataview
    StringBuffer xml = new StringBuffer("<dataview id=\"" + ID
      + "\" type=\"" + viewName + "\">\n");
    for (int i = 0; i < attrseqVec.size(); i++)
    {
      OracleViewAttr attrseq = attrseqVec.elementAt(i);
      xml.append("<dataseq dataid=\"" + attrseq.getAttrID() + "\"/>\n");
    }
    xml.append("</dataview>\n");

    return xml.toString();
  }

  /** Clean up the object */

  void clean()
  {
    if (attrseqVec == null)
      return;

    attrseqVec = null;
    viewName = null;
  }

  private String ID = "v";
  private String viewName = new String();
  private Vector<OracleViewAttr> attrseqVec = new Vector<OracleViewAttr>();
}
