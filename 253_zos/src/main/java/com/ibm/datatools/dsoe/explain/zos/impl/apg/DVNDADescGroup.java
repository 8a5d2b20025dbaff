/*
 * Groups descriptors under a group name and a descriptor name, keeping them in a Vector along with
 * an optional parent descriptor. Callers fill the list, use setDescViews to push view definitions
 * from a DVNDADescContent to every member, and finish with clean, which cleans each member.
 */
package com.ibm.datatools.dsoe.explain.zos.impl.apg;

import java.util.Vector;

class DVNDADescGroup
{
  DVNDADescGroup(String groupName, String descName) 
  {
    this.groupName = groupName;
    this.descName = descName;
  }

  DVNDADescGroup(DVNDADescGroup other) 
  {
    // Copies only the two names; the copy starts with ID -1, an empty list and no parent.
    groupName = other.groupName;
    descName = other.descName;
  }

  int getID()
  {
    return ID;
  }

  String getGroupName()
  {
	return 	groupName;
  }
  
  public void setGroupName(String name)
  {
    groupName = name;
  }
  
  String getDescName()
  {
	return descName;    
  }

  Vector getDescList()
  {
   return descList;
  }
 
  void setDescList(Vector descListVec)
  {
   // The vector is stored as given, so later changes through either reference affect both.
   descList = descListVec;
  }

  DVNDADescriptor getDescByIdx(int idx)
  {
	try
	{
	  // Any index outside the list, including a negative one, gives null instead of an exception.
	  return (DVNDADescriptor)descList.elementAt(idx);
	}
	catch (ArrayIndexOutOfBoundsException e)
	{
	  return null;
	}
  }

  DVNDADescriptor getParentDesc()
  {
	return parentDesc;  
  }
  
  void addDesc(DVNDADescriptor desc)
  {
    // Duplicates, as judged by equals, are skipped; addDescByIdx does not check for them and
    // throws for an index beyond the list size.
    if (!descList.contains(desc))
      descList.add(desc);
  }

  void addDescByIdx(DVNDADescriptor desc, int idx)
  {
    descList.add(idx, desc);
  }

  void setParentDesc(DVNDADescriptor parentDesc)
  {
	this.parentDesc = parentDesc;  
  }

  void setDescViews(DVNDADescContent content)
  {
  	for (int i = 0; i < descList.size(); i++)
  	{
  	  DVNDADescriptor desc = (DVNDADescriptor)descList.elementAt(i);
  	  desc.setViews(content);
  	  
  	}
  }
  
  boolean hasDefaultDesc()
  {
  	for (int i = 0; i < descList.size(); i++)
  	{
  	  DVNDADescriptor desc = (DVNDADescriptor)descList.elementAt(i);	
  	  if (desc.isDefaultDesc())
  	  	return true;
  	}
  	return false;
  }
  
  void clean()
  {
  	// Returns at once if the group was already cleaned.
  	if (descList == null)
  	  return;
  	for (int i = 0; i < descList.size(); i++)
  	  ((DVNDADescriptor)descList.elementAt(i)).clean();
  	descList.removeAllElements();
  	descList = null;
  	groupName = null;
  	descName = null;
  }
  private int ID = -1;
  private String groupName; 
  private String descName;
  private Vector descList = new Vector();
  private DVNDADescriptor parentDesc;
}
