/*
 * Hands a table's indexes to the transform. canAccept admits only TableProperties sources, and
 * execute returns that table's getIndex result. One instance is created lazily and shared through
 * getInstance.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.extractors;

import com.ibm.datatools.om.transformation.intermodel.TableProperties;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Collection;
import java.util.List;

public class IndexInterModelExtractor
  extends AbstractContentExtractor
{
  private static IndexInterModelExtractor _INSTANCE = null;
  
  protected IndexInterModelExtractor() {}
  
  public static IndexInterModelExtractor getInstance()
  {
    if (_INSTANCE == null) {
      _INSTANCE = new IndexInterModelExtractor();
    }
    return _INSTANCE;
  }
  
  public Collection<?> execute(ITransformContext context)
    throws Exception
  {
    TableProperties tableModel = (TableProperties)context.getSource();
    
    // No list is built here, so the caller receives exactly what getIndex yields, whether it is
    // empty or null.
    List<?> srcIndex = tableModel.getIndex();
    return srcIndex;
  }
  
  public boolean canAccept(ITransformContext context)
  {
    Object object = context.getSource();
    
    boolean isCanAccept = object instanceof TableProperties;
    
    return isCanAccept;
  }
}
