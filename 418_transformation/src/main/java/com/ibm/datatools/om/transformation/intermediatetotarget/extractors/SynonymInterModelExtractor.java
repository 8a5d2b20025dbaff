/*
 * Passes a synonym's intermediate properties through to the transform. canAccept admits only
 * SynonymProperties sources, and execute wraps that same object in a new one-element list. One
 * instance is created on the first getInstance call and reused afterwards.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.extractors;

import com.ibm.datatools.om.transformation.intermodel.SynonymProperties;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SynonymInterModelExtractor
  extends AbstractContentExtractor
{
  private static SynonymInterModelExtractor _INSTANCE = null;
  
  protected SynonymInterModelExtractor() {}
  
  public static SynonymInterModelExtractor getInstance()
  {
    if (_INSTANCE == null) {
      _INSTANCE = new SynonymInterModelExtractor();
    }
    return _INSTANCE;
  }
  
  public Collection<?> execute(ITransformContext context)
    throws Exception
  {
    // The cast depends on canAccept; any other source type throws ClassCastException instead of
    // producing an empty result.
    SynonymProperties model = (SynonymProperties)context.getSource();
    
    List<SynonymProperties> synonymModels = new ArrayList();
    synonymModels.add(model);
    return synonymModels;
  }
  
  public boolean canAccept(ITransformContext context)
  {
    Object object = context.getSource();
    
    boolean isCanAccept = object instanceof SynonymProperties;
    
    return isCanAccept;
  }
}
