/*
 * Turns a column's intermediate properties into its data type. canAccept admits only
 * ColumnProperties sources. execute casts the column's getDataType result to DataTypeProperties
 * and returns it as the sole element of a new list.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.extractors;

import com.ibm.datatools.om.transformation.intermodel.ColumnProperties;
import com.ibm.datatools.om.transformation.intermodel.DataTypeProperties;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DataTypeInterModelExtractor
  extends AbstractContentExtractor
{
  private static DataTypeInterModelExtractor _INSTANCE = null;
  
  protected DataTypeInterModelExtractor() {}
  
  public static DataTypeInterModelExtractor getInstance()
  {
    if (_INSTANCE == null) {
      _INSTANCE = new DataTypeInterModelExtractor();
    }
    return _INSTANCE;
  }
  
  public Collection<DataTypeProperties> execute(ITransformContext context)
    throws Exception
  {
    ColumnProperties columnProperties = (ColumnProperties)context.getSource();
    // The cast throws if the data type is of another kind. A null data type is still added, giving
    // a one-element list that holds null rather than an empty list.
    DataTypeProperties dataTypeProperty = (DataTypeProperties)columnProperties.getDataType();
    
    List<DataTypeProperties> columnDataTypes = new ArrayList();
    columnDataTypes.add(dataTypeProperty);
    return columnDataTypes;
  }
  
  public boolean canAccept(ITransformContext context)
  {
    Object source = context.getSource();
    boolean isCanAccept = source instanceof ColumnProperties;
    return isCanAccept;
  }
}
