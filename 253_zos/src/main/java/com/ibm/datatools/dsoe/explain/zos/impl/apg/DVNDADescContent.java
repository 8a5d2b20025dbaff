/*
 * Holds the sections and views parsed for one named descriptor and can look up a section by its
 * source table. The first call to setReferred gives each view an ID from the counter kept on
 * inputConst.descContentMap, so views are numbered in the order descriptors are first referenced.
 * clean releases the whole tree.
 */
package com.ibm.datatools.dsoe.explain.zos.impl.apg;

import java.util.Vector;

class DVNDADescContent extends DVNDADescBase
{
  DVNDADescContent(String descName, DVNDAInputConst inputConst)
  {
    this.descName = descName;
    this.inputConst = inputConst;
  }

  Vector getViewVec()
  {
    return viewVec;
  }
  
  Vector getSectionVec()
  {
    return sectionVec;
  }
  
  void addSection(DVNDADescSection section)
  {
    sectionVec.add(section);  
  }
  
  void addView(DVNDADescView view)
  {
    viewVec.add(view);
  }  
  
  DVNDADescSection getSectionBySource(String sourceName)
  {
  	// Returns the first section whose source name matches, or null after writing a trace line.
  	for (int i = 0; i < sectionVec.size(); i++)
  	{
  	  DVNDADescSection section = (DVNDADescSection)sectionVec.elementAt(i);
  	  if (section.getSourceName().equals(sourceName))
  	  	return section;
  	}
  	DVNTrace.write("can not getSectionBySource " + sourceName);
  	return null;
  }

  boolean isreferred()
  {
  	return referred;
  }
  
  void setReferred()
  {
  	// IDs are handed out only once. The counter is pre-incremented, so with the counter at 0, two
  	// views get IDs 1 and 2 and the counter ends at 2.
  	if (!referred)
  	{
  	  for (int i = 0; i < viewVec.size(); i++)
  	  {
  		DVNDADescView view = (DVNDADescView)viewVec.elementAt(i);
  		view.setViewID(++inputConst.descContentMap.viewIDCount);
  	  }
  	  referred = true;
  	}
  }
  
  void print()
  {
  	for (int i = 0; i < sectionVec.size(); i++)
  	{
  	  DVNDADescSection section = (DVNDADescSection)sectionVec.elementAt(i);
  	  section.print();
  	}
  	for (int i = 0; i < viewVec.size(); i++)
  	{
  	  DVNDADescView view = (DVNDADescView)viewVec.elementAt(i);
  	  view.print();
  	}
  }
  
  void clean()
  {
  	// Returns at once on a second call. After clean the vectors are null, so getSectionVec and
  	// getViewVec return null and sections or views can no longer be added.
  	if (sectionVec == null)
  	  return;
  	descName = null;
  	for (int i = 0; i < sectionVec.size(); i++)
  	  ((DVNDADescSection)sectionVec.elementAt(i)).clean();
  	for (int i = 0; i < viewVec.size(); i++)
  	  ((DVNDADescView)viewVec.elementAt(i)).clean();
  	sectionVec = null;
  	viewVec = null;
  }
  
  private String descName = new String();
  private int numOfSection = -1;
  private int numOfView = -1;
  private Vector sectionVec = new Vector();
  private Vector viewVec = new Vector();
  private boolean referred = false;
  DVNDAInputConst inputConst;
}
