package com.ibm.datatools.dsoe.apg.zos;

import java.util.Vector;

/**
 * This class represents a group of descriptors that conceptually belong to the same category or features.
 *
 * @see Descriptor
 */
class DescGroup
{
  /**
   * The ID is -1 unless it is set, and nothing in this class ever sets it.
   */
  private int ID=-1; // group ID
  private String groupName; // the name of the group which should be unique within a scheme.
  private String descName; // the name of the descriptor representing this group.
  /**
   * The list order matters: getDescByIdx and addDescByIdx both work by position.
   */
  private Vector descList=new Vector(); // the list of descriptors inside this group.
  private Descriptor parentDesc;  // indicate the encoding descriptor in this group.

  /** 
   * constructor.
   * @param groupName the name of the group.
   * @param descName the name of the default vertex inside this group.
   */
  DescGroup(String groupName, String descName)
  {
    this.groupName=groupName;
    this.descName=descName;
  }

  /** 
   * constructor.
   * @param other another DescGroup instance.
   */

  DescGroup(DescGroup other)
  {
    // Copying leaves ID at -1, starts with a new empty descList and leaves parentDesc null.
    this.groupName = other.groupName;
    this.descName=other.descName;
    // Descriptor list and parent descriptor should be assigned manually.
  }

  int getID()
  {
    return ID;
  }

  String getGroupName()
  {
    return groupName;
  }

  String getDescName()
  {
    return descName;
  }

  Vector getDescList()
  {
    return descList;
  }

  Descriptor getDescByIdx(int idx)
  {
    try{
      // An index that is out of range returns null instead of throwing.
      return (Descriptor)descList.elementAt(idx);
    }catch(ArrayIndexOutOfBoundsException e)
    {
      return null;
    }
  }

  Descriptor getParentDesc()
  {
    return parentDesc;
  }

  /** 
   * To add a descriptor into this group, unless it is already contained.
   * @param desc the descriptor.
   */
  void addDesc(Descriptor desc)
  {
    // Duplicates are checked with equals. addDescByIdx does not make this check, so it can insert
    // the same descriptor twice.
    if(!descList.contains(desc))
      descList.add(desc);
  }

  /** 
   * add a descriptor into the descList with the specific index.
   * @param desc the descriptor.
   * @param idx sets the descriptor index.
   */
  void addDescByIdx(Descriptor desc, int idx)
  {
    // The index must lie between 0 and the size of the list, or Vector.add throws.
    descList.add(idx, desc);
  }

  void setParentDesc(Descriptor parentDesc)
  {
    this.parentDesc = parentDesc;
  }

  /** 
   * To set the reference content object for each descriptor inside this group.
   * @param content the content object which holds all related information to descriptors
   * inside the group.
   */
  void setDescViews(DescContent content)
  {
    for(int i=0; i<descList.size(); i++)
    {
      ((Descriptor)descList.elementAt(i)).setViews(content);
    }
  }

  boolean hasDefaultDesc()
  {
    for(int i=0; i<descList.size(); i++)
    {
      Descriptor desc = (Descriptor)descList.elementAt(i);
      if (desc.isDefaultDesc())
        return true ;
    }
    return false ;
  }
  
  void clean()
  {
    // After clean the list is null, so a second call returns here, but any other method that uses
    // descList would then throw.
    if(descList==null)
      return;
    
    for(int i=0; i<descList.size(); i++)
    {
      Descriptor desc = (Descriptor)descList.elementAt(i);
      desc.clean();
    }
    descList.removeAllElements();
    descList = null;
    groupName = null;
    descName = null;
  }
}
