/*
 * Passes a sequence's intermediate properties through to the transform. canAccept admits only
 * SequenceProperties sources, and execute wraps that same object in a new one-element list. The
 * constructor is private, so getInstance, which creates the instance on first use, is the only
 * entry point.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.extractors;

import com.ibm.datatools.om.transformation.intermodel.SequenceProperties;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SequenceInterModelExtractor
  extends AbstractContentExtractor
{
  private static SequenceInterModelExtractor _INSTANCE = null;
  
  public static SequenceInterModelExtractor getInstance()
  {
    if (_INSTANCE == null) {
      _INSTANCE = new SequenceInterModelExtractor();
    }
    return _INSTANCE;
  }
  
  private SequenceInterModelExtractor() {}
  
  public Collection<?> execute(ITransformContext context)
    throws Exception
  {
    // Relies on canAccept having run first; the source object itself becomes the single list
    // element.
    SequenceProperties model = (SequenceProperties)context.getSource();
    List<SequenceProperties> sequenceModels = new ArrayList();
    sequenceModels.add(model);
    return sequenceModels;
  }
  
  public boolean canAccept(ITransformContext context)
  {
    Object object = context.getSource();
    
    boolean isCanAccept = object instanceof SequenceProperties;
    
    return isCanAccept;
  }
}
