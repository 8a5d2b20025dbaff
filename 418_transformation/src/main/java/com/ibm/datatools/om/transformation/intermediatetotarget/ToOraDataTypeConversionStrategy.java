/*
 * Acts as the Oracle-target data type strategy, and its override only delegates to the shared
 * copying of precision, scale, length, fractional seconds precision and referenced type. One
 * instance is created on the first getInstance call and returned on every later call.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget;

import com.ibm.datatools.om.datatypes.TargetDataTypeInfo;
import com.ibm.datatools.om.transformation.intermodel.DataTypeProperties;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.tables.Column;

public class ToOraDataTypeConversionStrategy
  extends AbstractDataTypeConversionStrategy
{
  private static ToOraDataTypeConversionStrategy _INSTANCE = null;
  
  protected ToOraDataTypeConversionStrategy() {}
  
  public static ToOraDataTypeConversionStrategy getInstance()
  {
    if (_INSTANCE == null) {
      _INSTANCE = new ToOraDataTypeConversionStrategy();
    }
    return _INSTANCE;
  }
  
  public void updateTypeValuesFromSource(DataTypeProperties srcDataTypeProp, DataType trgtDataType, Column trgtColumn, TargetDataTypeInfo trgtDataTypeProp)
  {
    // Delegates unchanged, so target length and scale still override source values exactly as in
    // the base class.
    super.updateTypeValuesFromSource(srcDataTypeProp, trgtDataType, trgtColumn, trgtDataTypeProp);
  }
}
