/*
 * Hands a table's constraints to the transform. canAccept admits only TableProperties sources, and
 * execute returns that table's getConstraints result. A single lazily created instance is shared
 * through getInstance.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.extractors;

import com.ibm.datatools.om.transformation.intermodel.TableProperties;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Collection;
import java.util.List;

public class ConstraintsInterModelExtractor
  extends AbstractContentExtractor
{
  private static ConstraintsInterModelExtractor _INSTANCE = null;
  
  protected ConstraintsInterModelExtractor() {}
  
  public static ConstraintsInterModelExtractor getInstance()
  {
    if (_INSTANCE == null) {
      _INSTANCE = new ConstraintsInterModelExtractor();
    }
    return _INSTANCE;
  }
  
  public Collection<?> execute(ITransformContext context)
    throws Exception
  {
    TableProperties tableModel = (TableProperties)context.getSource();
    
    // No list is built here; the result is exactly what getConstraints yields, so it is empty or
    // null whenever that call returns such a value.
    List<?> srcTableConstraints = tableModel.getConstraints();
    return srcTableConstraints;
  }
  
  public boolean canAccept(ITransformContext context)
  {
    Object object = context.getSource();
    
    boolean isCanAccept = object instanceof TableProperties;
    
    return isCanAccept;
  }
}
