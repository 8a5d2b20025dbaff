package com.ibm.datatools.visualexplain.oracle.impl.apg;

import com.ibm.datatools.visualexplain.oracle.OracleVELogTracer;

import java.util.Vector;

/*
 * Class OracleDescGroup
 * Description: An object of this class represents a set of descriptors
 */

class OracleDescGroup
{
  /**
   * Constructor - Construct an OracleDescGroup object
   * @param groupName - The group name
   * @param descName - the descriptor name
   */

  OracleDescGroup(String groupName, String descName)
  {
    this.groupName = groupName;
    this.descName = descName;
  }

  /**
   * Copies only the names; the new group starts with an empty descriptor list, no parent and ID
   * -1.
   */
  OracleDescGroup(OracleDescGroup lhs)
  {
    groupName = lhs.groupName;
    descName = lhs.descName;
  }

  /** @return The ID of the descriptor group */

  int getID() { return ID; }

  /** @return The description group name */

  String getGroupName()
  {
    return groupName;
  }
  
  public void setGroupName(String groupName) {
	  this.groupName = groupName;
  }

  /** @return The name of the descriptors */

  String getDescName()
  {
    return descName;
  }

  /** @return A vector of descriptors */

  Vector<OracleDescriptor> getDescList() { return descList; }

  /**
   * @return A descriptor in the group by index
   * @param idx - The index of the group
   */

  OracleDescriptor getDescByIdx(int idx)
  {
    String methodName = "OracleDescriptor getDescByIdx(int idx)";

    try
    {
      // An index out of range is logged and null is returned instead of being thrown.
      OracleDescriptor desc = descList.elementAt(idx);
      return desc;
    }
    catch (ArrayIndexOutOfBoundsException ex)
    {
      OracleVELogTracer.exceptionLogTrace(ex, className, methodName, ex.getMessage());
    }
    return null;
  }

  /** @return The parent descriptor of the group */

  OracleDescriptor getParentDesc() { return parentDesc; }

  /**
   * Add a descriptor into group
   * @param desc - The descriptor.
   */

  void addDesc(OracleDescriptor desc)
  {
    // Duplicates are skipped through equals; addDescByIdx does no such check.
    if(!descList.contains(desc))
      descList.add(desc);
  }

  /** Insert a descriptor into the group at the given index */

  void addDescByIdx(OracleDescriptor desc, int idx)
  {
    descList.add(idx, desc);
  }

  /**
   * Set the parent descriptor of the group
   * @param parentDesc - descriptor object
   */
  
  void setParentDesc(OracleDescriptor parentDesc)
  {
    this.parentDesc = parentDesc;
  }
  
  /**
   * Set views in all group descriptors
   * @param descContent - The OracleDescContent object
   */

  void setDescViews(OracleDescContent descContent)
  {
    for(int i=0; i<descList.size(); i++)
      descList.elementAt(i).setViews(descContent);
  }

  /** clean the group */

  void clean()
  {
    if (descList == null)
      return;

    for (int i = 0; i < descList.size(); i++)
      descList.elementAt(i).clean();
    // After clean the list is null, so any later call other than clean throws
    // NullPointerException.
    descList.removeAllElements();
    descList = null;
    groupName = null;
    descName = null;
  }

  private static final String className = OracleDescGroup.class.getName();

  /**
   * Nothing shown assigns ID, so getID returns -1.
   */
  private int ID = -1;
  private String groupName;
  private String descName;
  private Vector<OracleDescriptor> descList = new Vector<OracleDescriptor>();
  private OracleDescriptor parentDesc;
}
