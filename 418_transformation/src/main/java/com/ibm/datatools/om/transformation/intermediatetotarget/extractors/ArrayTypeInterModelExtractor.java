/*
 * Passes an array type's intermediate properties through unchanged. canAccept admits only
 * ArrayProperties sources, and execute wraps that same source object in a new one-element list for
 * the transform. The constructor is private, so getInstance, which creates the instance on first
 * use, is the only way to obtain one.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.extractors;

import com.ibm.datatools.om.transformation.intermodel.ArrayProperties;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ArrayTypeInterModelExtractor
  extends AbstractContentExtractor
{
  private static ArrayTypeInterModelExtractor _INSTANCE = null;
  
  private ArrayTypeInterModelExtractor() {}
  
  public static ArrayTypeInterModelExtractor getInstance()
  {
    if (_INSTANCE == null) {
      _INSTANCE = new ArrayTypeInterModelExtractor();
    }
    return _INSTANCE;
  }
  
  public Collection<ArrayProperties> execute(ITransformContext context)
    throws Exception
  {
    // The cast relies on canAccept having been checked first; any other source type throws
    // ClassCastException.
    ArrayProperties arrayTypeProperty = (ArrayProperties)context.getSource();
    List<ArrayProperties> arrayTypeProperties = new ArrayList();
    arrayTypeProperties.add(arrayTypeProperty);
    return arrayTypeProperties;
  }
  
  public boolean canAccept(ITransformContext context)
  {
    Object source = context.getSource();
    boolean isCanAccept = source instanceof ArrayProperties;
    return isCanAccept;
  }
}
