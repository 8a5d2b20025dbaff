/*
 * Holds one node of explain-detail data as an ordered list of name/value attributes plus groups of
 * linked child descriptors, and renders it as descriptor XML. Attributes arrive through
 * addDescAttr or insertDescAttr, which keep maxAttrID at the largest attribute ID seen, and
 * one-way flags such as referred and removing steer later output. genXMLString writes this
 * descriptor, then recurses into each descriptor in its groups, using the referred flag so each
 * reachable descriptor is written at most once. genLabelXML works apart from that state: it builds
 * a label descriptor for an ExplainOperator, together with the data views it uses.
 */
package com.ibm.datatools.visualexplain.oracle.impl.apg;

import com.ibm.datatools.visualexplain.oracle.ExplainOperator;
import com.ibm.datatools.visualexplain.oracle.ExplainOperatorConstants;
import com.ibm.datatools.visualexplain.oracle.Utility;

import java.util.Vector;

public class OracleDescriptor
{
  /**
   * Starts as "d"; setID appends to it rather than replacing it.
   */
  private String ID = "d";
  private String descName = new String();
  /**
   * Attributes in output order; genXMLString writes them in this order and insertDescAttr places
   * new ones by position within it.
   */
  private Vector<OracleDescAttr> attrVec = new Vector<OracleDescAttr>();
  /**
   * Kept apart from attrVec and only searched by getDerivedAttrByName; genXMLString does not write
   * it.
   */
  private Vector<OracleDescAttr> derivedAttrVec = new Vector<OracleDescAttr>();
  private Vector<OracleDescAttr> insertedAttrVec = new Vector<OracleDescAttr>();
  private Vector<OracleDescGroup> descGroupVec = new Vector<OracleDescGroup>();
  private Vector<String> views = new Vector<String>();

  /**
   * Set once genXMLString has written this descriptor; later calls then return an empty string,
   * which also stops cycles between descriptors that link to each other.
   */
  private boolean referred = false;
  /**
   * When set, genXMLString skips attributes marked removable instead of writing them.
   */
  private boolean removing = false;
  private boolean defaultDesc = false;
  private boolean empty = false;
  private boolean inserted = false;

  private String nameTitle = "NAME";
  private String valueTitle = "VALUE";
  private String descNameLabel;

  /**
   * Largest attribute ID passed to addDescAttr or setMaxAttrID; it never decreases.
   */
  private int maxAttrID = 0;
  final static String prefix = "oracle.";
  /**
   * Written as the id attribute of the descriptor element, and used by other descriptors'
   * descriptorlink elements to point here.
   */
  private String OracleID = "";
  
  OracleDescriptor(String descName) {
    this.descName = descName;
  }
  
  /**
   * Copies attributes one by one through the OracleDescAttr copy constructor, but shares
   * derivedAttrVec, views and every non-Table group with the other descriptor, so changes to those
   * show in both. Flags, titles, ID, OracleID, maxAttrID and insertedAttrVec keep their initial
   * values rather than the other's.
   */
  OracleDescriptor(OracleDescriptor other) {
    descName = other.descName;
    for (int i = 0; i < other.attrVec.size(); ++i)
    {
      OracleDescAttr otherAttr = (OracleDescAttr) other.attrVec.elementAt(i);
      this.attrVec.add(new OracleDescAttr(otherAttr));
    }
    this.derivedAttrVec = other.derivedAttrVec;
    for (int i = 0; i < other.descGroupVec.size(); i++)
    {
      OracleDescGroup p_descGroup = (OracleDescGroup) other.descGroupVec.elementAt(i);
      // Only "Table" groups are copied and re-parented; other groups are shared
	  if (p_descGroup.getGroupName().equals("Table")) {
	        OracleDescGroup nDescGroup = new OracleDescGroup(p_descGroup);
	        nDescGroup.setParentDesc(this);
	        descGroupVec.add(nDescGroup);
	      }
      else {
        descGroupVec.add(p_descGroup);
      }
    }
    this.views = other.views;
    this.descNameLabel = other.descNameLabel;
  }

  String getID() {
    return ID;
  }
  String getName() {
    return descName;
  }
  /**
   * Without an explicit label, returns descName up to its first underscore, e.g. "TABLE_ACCESS"
   * gives "TABLE"; a name with no underscore is returned whole.
   */
  String getNameLabel() {
    if (descNameLabel == null) {
      int prefixPos = descName.indexOf("_");
      if (prefixPos != -1) {
        return descName.substring(0, prefixPos);
      }
      return descName;
    } else {
      return descNameLabel;
    }
  }
  boolean isReferred() {
    return referred;
  }
  boolean isRemoving() {
    return removing;
  }
  boolean isDefaultDesc() {
    return defaultDesc;
  }
  boolean isEmpty() {
    return empty;
  }
  boolean isInserted() {
    return inserted;
  }
  Vector<OracleDescAttr> getAttrVec() {
    return attrVec;
  }
  Vector<OracleDescAttr> getDerivedAttrVec() {
    return derivedAttrVec;
  }
  Vector<OracleDescAttr> getInsertedAttrVec() {
    return insertedAttrVec;
  }
  /**
   * Linear search returning the first derived attribute with this name, or null if none matches.
   */
  OracleDescAttr getDerivedAttrByName(String name) {
    OracleDescAttr derivedAttr;
    for (int i = 0; i < derivedAttrVec.size(); ++i) {
      derivedAttr = (OracleDescAttr) derivedAttrVec.elementAt(i);
      if (derivedAttr.getAttrName().equals(name))
        return derivedAttr;
    }
    return null;
  }
  Vector<OracleDescGroup> getDescGroupVec() {
    return descGroupVec;
  }
  Vector<String> getViews() {
    return views;
  }
  int getMaxAttrID() {
    return maxAttrID;
  }

  OracleDescGroup getDescGroupByName(String groupName) {
    for (int i = 0; i < descGroupVec.size(); i++) {
      OracleDescGroup group = (OracleDescGroup) descGroupVec.elementAt(i);
      if (group.getGroupName().equals(groupName))
        return group;
    }
    return null;
  }
  OracleDescAttr findAttrByName(String attrName) {
    OracleDescAttr attr;
    for (int i = 0; i < attrVec.size(); ++i) {
      attr = (OracleDescAttr) attrVec.elementAt(i);
      if (attr.getAttrName().equals(attrName))
        return attr;
    }
    return null;
  }
  String findAttrValueByName(String attrName) {
    OracleDescAttr attr = findAttrByName(attrName);
    if (attr != null) {
      return attr.getAttrValue();
    }
    return null;
  }
  /**
   * Returns the first attribute whose source equals attrSource, or null.
   */
  OracleDescAttr findAttrBySource(String attrSource) {
    OracleDescAttr attr;
    for (int i = 0; i < attrVec.size(); ++i) {
      attr = (OracleDescAttr) attrVec.elementAt(i);
      if (attr.getAttrSource().equals(attrSource))
        return attr;
    }
    return null;
  }

 
  /**
   * Appends the number to the current ID, so on a fresh descriptor setID(5) gives "d5" and a
   * following setID(2) gives "d52".
   */
  void setID(int ID) {
    this.ID += ID;
  }
  void setNameLabel(String label) {
    this.descNameLabel = label;
  }
  /**
   * The flag setters are one-way: nothing in this class clears a flag once it is set.
   */
  void setReferred() {
    if (!referred) {
      referred = true;
    }
  }
  void setRemoving() {
    if (!removing) {
      removing = true;
    }
  }
  void setDefaultDesc() {
    if (!defaultDesc) {
      defaultDesc = true;
    }
  }
  void setEmpty() {
    if (!empty) {
      empty = true;
    }
  }
  void setInserted() {
    if (!inserted) {
      inserted = true;
    }
  }
  /**
   * Keeps maxAttrID at the largest ID seen, e.g. adding IDs 3 then 1 leaves it at 3.
   */
  void addDescAttr(OracleDescAttr attr) {
    if (attr.getAttrID() > maxAttrID)
      maxAttrID = attr.getAttrID();
    attrVec.add(attr);
  }
  void addDescAttr(int i, OracleDescAttr attr) {
    if (attr.getAttrID() > maxAttrID)
      maxAttrID = attr.getAttrID();
    attrVec.add(i, attr);
  }
  void addDerivedDescAttr(OracleDescAttr attr) {
    derivedAttrVec.add(attr);
  }
  void addInsertedAttr(OracleDescAttr[] insertedAttr) {
    for (int i = 0; i < insertedAttr.length; i++) {
      insertedAttrVec.add(insertedAttr[i]);
    }
  }
  /**
   * Drops removable attributes for good, unlike the removing flag, which only hides them in
   * genXMLString output.
   */
  void removeDescAttrs() {
    OracleDescAttr attr;
    for (int i = 0; i < attrVec.size(); ++i) {
      attr = (OracleDescAttr) attrVec.elementAt(i);
      if (attr.isRemovable()) {
        attrVec.removeElement(attr);
        // Steps back so the element that shifted into position i is still checked; without this,
        // the second of two adjacent removable attributes would be skipped.
        i--;
      }
    }
  }

  /**
   * Inserts the new attributes just before descAttr, in array order: with attrVec [A, B], descAttr
   * B and insertedAttr [X, Y], X goes to index 1 and Y to 2, giving [A, X, Y, B]. If descAttr is
   * not in attrVec and insertedAttr is non-empty, indexOf gives -1 and the first add throws
   * ArrayIndexOutOfBoundsException.
   */
  void insertDescAttr(OracleDescAttr descAttr, OracleDescAttr[] insertedAttr) {

    int i = attrVec.indexOf(descAttr);
    for (int j = 0; j < insertedAttr.length; j++) {
      this.addDescAttr(i, insertedAttr[j]);
      i++;
    }
  }

  /**
   * Sets the group's parent to this descriptor before storing it, so the group points back at the
   * descriptor that holds it.
   */
  void addDescGroup(OracleDescGroup descGroup) {
    descGroup.setParentDesc(this);
    descGroupVec.add(descGroup);
  }
  void setTitle(String nameTitle, String valueTitle) {
    this.nameTitle = nameTitle;
    this.valueTitle = valueTitle;
  }
  /**
   * Fills views from content only while it is empty, so later calls do nothing; because the copy
   * constructor shares this vector, filling it on one descriptor also fills it for its copies.
   */
  void setViews(OracleDescContent content) {
    if (this.views.size() == 0) {
      for (int i = 0; i < content.getViewVec().size(); ++i) {
        views.add(((OracleDescView) content.getViewVec().elementAt(i)).getViewID());
      }
    }
  }
  void setMaxAttrID(int id) {
    if (id > maxAttrID) {
      this.maxAttrID = id;
    }
  }

  /**
   * Emits the descriptor element with its data, view IDs and link lists, closes it, and only then
   * appends each linked descriptor's XML, so descriptors come out as flat siblings rather than
   * nested elements. A null entry in any group throws DVNDAException with code 101999.
   */
  public String genXMLString() throws DVNDAException {
    StringBuffer xml = new StringBuffer("");

    if (referred)
      return xml.toString();

    setReferred();
    OracleDescGroup descGroup;
    Vector<OracleDescriptor> descVec;
    xml.append("<descriptor id=\"" + OracleID + "\" name=\"" +OracleCatalogCenter.replaceIllegalChar(getNameLabel()) + "\" type=\"" + prefix
        + descName + "\">\n");
    xml.append("<datatitle nametitle=\"" + nameTitle + "\">" + valueTitle
        + "</datatitle>\n");
    for (int i = 0; i < attrVec.size(); ++i) {
      OracleDescAttr attr = (OracleDescAttr) attrVec.elementAt(i);
      // Removable attributes are still written unless the removing flag is set.
      if (!removing || !attr.isRemovable()) {
        xml.append("<data id=\"" + attr.getAttrID() + "\" name=\""
            + attr.getAttrName() + "\" group=\"" + attr.getAttrType());
        // A linked attribute gets a nested descriptorlink, pointing at the target's OracleID,
        // after its value.
        if(attr.getDesclink() != null)
        {
        	xml.append("\">");
        	xml.append(attr.getAttrValue());
        	xml.append("<descriptorlink descriptorid=\""+attr.getDesclink().getOracleID()+"\"/>\n");
        	xml.append("</data>\n");
        } else
        {
        	xml.append("\">");
        	xml.append(attr.getAttrValue());
        	xml.append("</data>\n");
        }
      }
    }
    for (int i = 0; i < views.size(); ++i) {
      xml.append("<dataviewid id=\"" + views.elementAt(i) + "\"/>\n");
    }
    if (descGroupVec.size() > 0) {

      for (int i = 0; i < descGroupVec.size(); ++i) {
        descGroup = (OracleDescGroup) descGroupVec.elementAt(i);
        descVec = descGroup.getDescList();
        OracleDescriptor desc;
        // Groups with no descriptors produce no descriptorlinklist element at all.
        if (descVec.size() > 0) {
          xml.append("<descriptorlinklist name =\"" + descGroup.getGroupName()
            + "\">\n");
          for (int j = 0; j < descVec.size(); ++j) {
            desc = (OracleDescriptor) descVec.elementAt(j);
            if (desc == null) {
              throw new DVNDAException(101999);
            }
            xml.append("<descriptorlink descriptorid=\"" + desc.getOracleID() + "\"/>\n");
          }

          xml.append("</descriptorlinklist>\n");
        }
      }
    }
    xml.append("</descriptor>\n");

    OracleDescriptor subDesc;
    
    // Second pass over the same groups: the link lists above hold only IDs, so the linked
    // descriptors' own XML is appended here, and those already referred add nothing.
    if (descGroupVec.size() > 0) {
    	for (int i = 0; i < descGroupVec.size(); ++i) {
            descGroup = (OracleDescGroup) descGroupVec.elementAt(i);
            descVec = descGroup.getDescList();
            for (int j = 0; j < descVec.size(); ++j) {
              subDesc = (OracleDescriptor) descVec.elementAt(j);
              if (subDesc == null) {
                throw new DVNDAException(101999);
              }
              xml.append(subDesc.genXMLString());
            }
          }
    }
    
    return xml.toString();
  }

  void print() {
    OracleDescAttr attr;
    for (int i = 0; i < attrVec.size(); ++i) {
      attr = (OracleDescAttr) attrVec.elementAt(i);
      System.out.println(attr.getAttrName() + " " + attr.getAttrValue());
    }
  }

  /**
   * Releases contents and nulls the collections; the null check on attrVec makes a second call
   * return at once. After clean, methods that touch attrVec, descGroupVec or views throw
   * NullPointerException.
   */
  void clean() {
    OracleDescGroup db2DescGroup;
    if (attrVec == null)
      return;
    attrVec.clear();
    attrVec = null;
    for (int i = 0; i < descGroupVec.size(); ++i) {
      db2DescGroup = (OracleDescGroup) descGroupVec.elementAt(i);
      db2DescGroup.clean();
    }
    descGroupVec.clear();
    descGroupVec = null;
    views = null;
    descName = null;
    nameTitle = null;
    valueTitle = null;
    descNameLabel = null;
  }
  
  public void setOracleID(String oID)
  {
	  OracleID = oID;
  }
  
  public String getOracleID()
  {
	  return OracleID;
  }
  
  /**
   * Builds a standalone label descriptor whose id is "l" plus the operator's node ID; the data IDs
   * 1 to 7 it writes are the ones the data views select.
   */
  public String genLabelXML(ExplainOperator eo)
  {
	  StringBuffer xml = new StringBuffer("");
	  String labelID = "l"+eo.getNodeId();

	  // The four shared view definitions are emitted only with the operator whose ID is 0: vln1l
	  // and vln1t for general operators, and vln1lt and vln1tt for table, view and index
	  // operators, whose label shows datum 6 in place of datum 4.
	  if(eo.getId() == 0)
	  {
		  xml.append("<dataview id=\"vln1t\" type=\"tooltip\">\n");
	      xml.append("<dataseq dataid=\"2\" />\n");
	      xml.append("<dataseq dataid=\"3\" />\n");
	      xml.append("<dataseq dataid=\"4\" />\n");
	      xml.append("<dataseq dataid=\"5\" />\n");
	      xml.append("<dataseq dataid=\"7\" />\n");
	      xml.append("</dataview>\n");
	      xml.append("<dataview id=\"vln1l\" type=\"label\">\n");
	      xml.append("<dataseq dataid=\"1\" />\n");
	      xml.append("<dataseq dataid=\"2\" />\n");
	      xml.append("<dataseq dataid=\"4\" />\n");
	      xml.append("</dataview>\n");
	      xml.append("<dataview id=\"vln1tt\" type=\"tooltip\">\n");
	      xml.append("<dataseq dataid=\"2\" />\n");
	      xml.append("<dataseq dataid=\"3\" />\n");
	      xml.append("<dataseq dataid=\"4\" />\n");
	      xml.append("<dataseq dataid=\"5\" />\n");
	      xml.append("<dataseq dataid=\"7\" />\n");
	      xml.append("</dataview>\n");
	      xml.append("<dataview id=\"vln1lt\" type=\"label\">\n");
	      xml.append("<dataseq dataid=\"1\" />\n");
	      xml.append("<dataseq dataid=\"2\" />\n");
	      xml.append("<dataseq dataid=\"6\" />\n");
	      xml.append("</dataview>\n");
	  }
	  
	  xml.append("<descriptor id=\"" + labelID + "\" name=\"" +"label" + "\" type=\"" + prefix
			        + "Label" + "\">\n");
	  
	  // Operator IDs are shown 1-based, so ID 0 is written as 1.
	  xml.append("<data id=\"1\" name=\"OPERATORID\">"+ (eo.getId()+1) +"</data>\n");
	  // When the short name is "DEF", the full operation text is shown instead.
	  if(!eo.getOperationShortName().equals("DEF"))
		  xml.append("<data id=\"2\" name=\"OPERATORTYPE\">"+ eo.getOperationShortName() +"</data>\n");
	  else 
		  xml.append("<data id=\"2\" name=\"OPERATORTYPE\">"+ eo.getOperation() +"</data>\n");
	  xml.append("<data id=\"3\" name=\"CARDINALITY\">"+ OracleCatalogCenter.replaceIllegalChar(eo.getAttrValue("CARDINALITY")) +"</data>\n");
	  xml.append("<data id=\"4\" name=\"COST\">"+ OracleCatalogCenter.replaceIllegalChar(eo.getAttrValue("COST")) +"</data>\n");
	  // OPTIONS is left out when null, although vln1t and vln1tt still list datum 7.
	  if(eo.getOptions() != null )
	  xml.append("<data id=\"7\" name=\"OPTIONS\">"+ eo.getOptions()+"</data>\n");
	  
	  // Operators that are none of table scan, index scan, view or bitmap index get the plain
	  // label and tooltip views; the rest also get a datum 6 naming their object.
	  if(!Utility.isTableScanOperator(eo) && !Utility.isIndexScanOperator(eo)
			  && eo.getOperatorType() != ExplainOperatorConstants.OPERATOR_VIEW 
			  && eo.getOperatorType() != ExplainOperatorConstants.OPERATOR_BITMAP_INDX)
	  {
		  xml.append("<data id=\"5\" name=\"OPERATION\">"+ eo.getOperation() +"</data>\n");
		  xml.append("<dataviewid id=\"vln1l\" />\n");
		  xml.append("<dataviewid id=\"vln1t\" />\n");
	  }
	  else {
		  
		  // Datum 6 holds the object name, then a space and the cost, e.g. table T1 with cost 3
		  // gives "T1 3". OBJECT_NAME is used only when there is no table reference at all, and a
		  // single space is written when no name is found.
		  if(Utility.isTableScanOperator(eo) || eo.getOperatorType() == ExplainOperatorConstants.OPERATOR_VIEW){
			  xml.append("<data id=\"5\" name=\"OPERATION\">"+ eo.getOperation() +"</data>\n");
			  xml.append("<data id=\"6\" name=\"TABLE\">");
			  if(eo.getTabReference() != null && eo.getTabReference().getName() != null)
			      xml.append(OracleCatalogCenter.replaceIllegalChar(eo.getTabReference().getName()));
			  else if(eo.getTabReference() == null && eo.getAttrValue("OBJECT_NAME") != null)
				  xml.append(OracleCatalogCenter.replaceIllegalChar(eo.getAttrValue("OBJECT_NAME")));
			  else
			      xml.append(" ");
			  xml.append(" "+OracleCatalogCenter.replaceIllegalChar(eo.getAttrValue("COST")));
			  xml.append("</data>\n");
		  } else {
		  // Reached for index scans and bitmap index operators.
		  xml.append("<data id=\"5\" name=\"OPERATION\">"+ eo.getOperation() +"</data>\n");
		  xml.append("<data id=\"6\" name=\"INDEX\">");
		  // Same layout for index operators, using the index name. The name from the index
		  // reference is passed through replaceIllegalChar, like the OBJECT_NAME fallback.
		  if(eo.getIndexReference() != null && eo.getIndexReference().getIndexName() != null)
		      xml.append(OracleCatalogCenter.replaceIllegalChar(eo.getIndexReference().getIndexName()));
		  else if(eo.getIndexReference() == null && eo.getAttrValue("OBJECT_NAME") != null )
			  xml.append(OracleCatalogCenter.replaceIllegalChar(eo.getAttrValue("OBJECT_NAME")));
		  else 
		      xml.append(" ");
		  xml.append(" "+OracleCatalogCenter.replaceIllegalChar(eo.getAttrValue("COST")));
		  xml.append("</data>\n");
		  }
		  
		  // Table, view and index operators all use the views that show datum 6.
		  xml.append("<dataviewid id=\"vln1lt\" />\n");
		  xml.append("<dataviewid id=\"vln1tt\" />\n");
	  }
	  
	  xml.append("</descriptor>\n");
	  
	  return xml.toString();

  }
}
