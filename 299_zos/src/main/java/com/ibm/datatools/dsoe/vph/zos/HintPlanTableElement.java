package com.ibm.datatools.dsoe.vph.zos;

import com.ibm.datatools.dsoe.vph.core.util.Utility;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * HintPlanTableElement stores the information of a plan\_table element (one cell of a row):
 * a. column\_name, the name of its corresponding column in the table plan\_table
 * b. column\_value, the value of a given column
 * c. whether the value has been modified
 */

public class HintPlanTableElement
{
  /**
   * private variables
   */
  private String colName;// Column Name of plan\_table
  /**
   * May be the text "null", which the save logic treats as SQL NULL for nullable columns.
   */
  private String colValue;// Column value of plan\_table
  private boolean isModified = false;// Whether this element is modified

  /**
   * @param colName, name of a column in plan\_table
   * @param colValue, value of a column in plan\_table
   */
  public HintPlanTableElement(String colName, String colValue)
  {
    // Names are stored in upper case so that row lookups by upper-case column name succeed; a null
    // name throws NullPointerException.
    this.colName = colName.toUpperCase();
    this.colValue = colValue;
  }

  /**
   * HintPlanTableElement clone constructor
   * 
   * @param element, the HintPlanTableElement to be cloned
   */
  public HintPlanTableElement(HintPlanTableElement element)
  {
    // The copy does not carry over the modified flag, so a clone always starts out unmodified.
    this.colName = element.colName;
    this.colValue = element.colValue;
  }

  /**
   * @return Column Name of plan\_table
   */
  String getColName()
  {
    return colName;
  }

  /**
   * @return Column value of plan\_table
   */
  public String getColValue()
  {
    return colValue;
  }

  /**
   * @param colValue, value of a column in plan\_table
   */
  void setColValue(String colValue)
  {
    this.colValue = colValue;
    // Any set marks the element as modified, even when the value is unchanged.
    setModified(true);
  }

  /**
   * @return String, value of a column in plan\_table
   */
  @Override
  public String toString()
  {
    return colValue;
  }

  /**
   * @return Whether this element is modified
   */
  public boolean isModified()
  {
    return isModified;
  }

  /**
   * @param isModifiedInput whether this element is modified
   */
  public void setModified(boolean isModifiedInput)
  {
    this.isModified = isModifiedInput;
  }

  /**
   * Generates xml representation of the object
   */
  public Element toXML(Document xmldoc)
  {
    // Create the root element
    Element root = xmldoc.createElement("cell");
    root.setAttribute("colName", colName + "");
    String value = colValue;
    // A value containing characters that XML cannot hold is written as empty, so that data does
    // not survive a save and reload through XML.
    if (!Utility.isValidXMLString(value))
    {
      value = "";
    }
    root.setAttribute("colValue", value + "");
    root.setAttribute("isModified", isModified + "");
    return root;
  }

  /**
   * Create a new instance from a xml document definition.
   * 
   * @return a new HintPlanTableElement instance
   */
  public static HintPlanTableElement newInstanceFromXML(Element ele)
  {
    if (ele == null)
    {
      return null;
    }

    // A missing attribute comes back as "", not null.
    String colName = ele.getAttribute("colName");
    String colValue = ele.getAttribute("colValue");
    String isModified = ele.getAttribute("isModified");

    HintPlanTableElement ret = new HintPlanTableElement(colName, colValue);
    // Anything other than "true" (ignoring case), including a missing attribute, reads as not
    // modified.
    ret.setModified(Boolean.parseBoolean(isModified));

    return ret;
  }

}
