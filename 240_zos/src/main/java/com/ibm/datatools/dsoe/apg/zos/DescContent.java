package com.ibm.datatools.dsoe.apg.zos;

import java.util.Vector;

/**
 * This class represents one descriptor content.
 */
class DescContent extends DescBase
{
  private static String className = DescContent.class.getName();

  private Vector sectionVec; // stores all section contents in this descriptor;
  private Vector viewVec; // stores all views in this descriptor.
  private boolean referred;
  private AccessPlanGraphGenerationContext context;

  /**
   * The descName argument is accepted but not stored.
   */
  public DescContent(String descName, AccessPlanGraphGenerationContext context)
  {
    sectionVec = new Vector();
    viewVec = new Vector();
    this.referred = false;
    if(context != null)
    {
      this.context = context;
    }
    else
    {
      // The context is required because setReferred draws view IDs from its shared counter.
      throw new IllegalArgumentException("The APG generator context is null.");
    }
  }
  Vector getViewVec()
  {
    return viewVec;
  }

  Vector getSectionVec()
  {
    return sectionVec;
  }
  /** 
   * To add a section content into this descriptor content object.
   * @param section the section content object.
   */
  void addSection(DescSection section)
  {
    sectionVec.add(section);
  }

  /** 
   * To add a view into this descriptor.
   * @param view the view object.
   */
  void addView(DescView view)
  {
    viewVec.add(view);
  }

  /** 
   * To get a section content object by a source table name.
   * @param sourceName the source table name.
   */
  DescSection getSectionBySource(String sourceName)
  {
    String methodName = "DescSection getSectionBySource(String sourceName)";
    if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
      InputConst.entryLogTrace(className, methodName, "Began to get a section content object by a source table name.");
    for(int i=0; i<sectionVec.size(); i++)
    {
      DescSection section = (DescSection)sectionVec.elementAt(i);
      // The first section whose source table matches is returned; null is returned when there is
      // no match.
      if(section.getSourceName().equals(sourceName))
      {
        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
          InputConst.exitLogTrace(className, methodName, "Gets a section content object by a source table name successfully.");
        return section;
      }
    }
    if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
      InputConst.exitLogTrace(className, methodName, "can not getSectionBySource "+sourceName);
    return null;
  }

  boolean isreferred()
  {
    return referred;
  }
  /**
   * View IDs are assigned only the first time this is called, so repeated lookups of the same
   * content keep the IDs they already have.
   */
  void setReferred()
  {
    if(!referred)
    {
      for(int i=0; i< viewVec.size(); i++)
      {
        DescView view = (DescView)viewVec.elementAt(i);
        // Each view takes the next value of the shared context counter, so the views of one
        // descriptor get consecutive IDs, such as 4, 5 and 6.
        view.setViewID(++context.viewIDCount); // set the range of view ID which belongs to this descriptor.
      }
      referred = true;
    }
    else return;
  }
  void print()
  {
    for(int i=0; i< sectionVec.size(); i++)
    {
      DescSection section = (DescSection)sectionVec.elementAt(i);
      section.print();
    }
    for(int j=0; j<viewVec.size(); j++)
    {
      DescView view = (DescView)viewVec.elementAt(j);
      view.print();
    }
  }
  
  void clean()
  {
    // After clean has run both vectors are null, so a second call returns here and does nothing.
    if(sectionVec==null)
      return;
    for(int i=0; i<sectionVec.size(); i++)
    {
      DescSection section = (DescSection)sectionVec.elementAt(i);
      section.clean();
    }
    for(int i=0; i<viewVec.size(); i++)
    {
      DescView view = (DescView)viewVec.elementAt(i);
      view.clean();
    }
    sectionVec = null;
    viewVec = null;
  }
}
