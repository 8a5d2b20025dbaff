/*
 * Hands the triggers of any ITriggerContainer source to the transform. canAccept checks the
 * interface rather than a concrete class, so every container type that implements it is accepted.
 * execute returns that container's getTriggers result.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.extractors;

import com.ibm.datatools.om.transformation.intermodel.ITriggerContainer;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Collection;
import java.util.List;

public class TriggerInterModelExtractor
  extends AbstractContentExtractor
{
  private static TriggerInterModelExtractor _INSTANCE = null;
  
  protected TriggerInterModelExtractor() {}
  
  public static TriggerInterModelExtractor getInstance()
  {
    if (_INSTANCE == null) {
      _INSTANCE = new TriggerInterModelExtractor();
    }
    return _INSTANCE;
  }
  
  public Collection<?> execute(ITransformContext context)
    throws Exception
  {
    // The null initial value is overwritten at once. The result is whatever getTriggers returns,
    // with no list built here.
    List<?> srcTrigger = null;
    
    ITriggerContainer objectProp = (ITriggerContainer)context.getSource();
    srcTrigger = objectProp.getTriggers();
    return srcTrigger;
  }
  
  public boolean canAccept(ITransformContext context)
  {
    Object object = context.getSource();
    
    boolean isCanAccept = object instanceof ITriggerContainer;
    
    return isCanAccept;
  }
}
