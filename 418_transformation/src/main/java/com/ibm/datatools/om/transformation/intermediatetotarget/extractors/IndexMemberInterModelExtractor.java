/*
 * Hands the members of one index to the transform. canAccept admits only IndexProperties sources,
 * and execute returns that index's getIndexMembers result. One lazily created instance is reached
 * through getInstance.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.extractors;

import com.ibm.datatools.om.transformation.intermodel.IndexProperties;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Collection;
import java.util.List;

public class IndexMemberInterModelExtractor
  extends AbstractContentExtractor
{
  private static IndexMemberInterModelExtractor _INSTANCE = null;
  
  protected IndexMemberInterModelExtractor() {}
  
  public static IndexMemberInterModelExtractor getInstance()
  {
    if (_INSTANCE == null) {
      _INSTANCE = new IndexMemberInterModelExtractor();
    }
    return _INSTANCE;
  }
  
  public Collection<?> execute(ITransformContext context)
    throws Exception
  {
    IndexProperties indexProp = (IndexProperties)context.getSource();
    
    // Returned as obtained with no wrapping list, so an empty or null member list passes straight
    // to the caller.
    List<?> srcIndexMembr = indexProp.getIndexMembers();
    return srcIndexMembr;
  }
  
  public boolean canAccept(ITransformContext context)
  {
    Object object = context.getSource();
    
    boolean isCanAccept = object instanceof IndexProperties;
    
    return isCanAccept;
  }
}
