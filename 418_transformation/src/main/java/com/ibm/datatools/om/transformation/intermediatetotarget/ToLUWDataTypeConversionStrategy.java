/*
 * Runs the shared size copying for DB2 LUW targets and then turns off LOB logging on CLOB columns
 * whose length exceeds one billion. Callers obtain one lazily created instance through
 * getInstance.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget;

import com.ibm.datatools.om.datatypes.TargetDataTypeInfo;
import com.ibm.datatools.om.transformation.intermodel.DataTypeProperties;
import com.ibm.db.models.db2.luw.impl.LUWColumnImpl;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ToLUWDataTypeConversionStrategy
  extends AbstractDataTypeConversionStrategy
{
  private static final int CLOB_LEN = 1000000000;
  private static ToLUWDataTypeConversionStrategy _INSTANCE = null;
  
  protected ToLUWDataTypeConversionStrategy() {}
  
  public static ToLUWDataTypeConversionStrategy getInstance()
  {
    if (_INSTANCE == null) {
      _INSTANCE = new ToLUWDataTypeConversionStrategy();
    }
    return _INSTANCE;
  }
  
  public void updateTypeValuesFromSource(DataTypeProperties srcDataTypeProp, DataType trgtDataType, Column trgtColumn, TargetDataTypeInfo trgtDataTypeProp)
  {
    super.updateTypeValuesFromSource(srcDataTypeProp, trgtDataType, trgtColumn, trgtDataTypeProp);
    // Must follow the super call, because convertClob reads back the length that call may just
    // have set.
    convertClob(trgtDataType, trgtColumn);
  }
  
  protected void convertClob(DataType trgtDataType, Column trgtColumn)
  {
    if (trgtDataType.getName().equalsIgnoreCase("CLOB"))
    {
      EStructuralFeature lenFeature = trgtDataType.eClass().getEStructuralFeature("length");
      // The name match ignores case. The length feature is read back and unboxed, so it must hold
      // a non-null Integer.
      int columnLen = ((Integer)trgtDataType.eGet(lenFeature)).intValue();
      // A length of exactly 1000000000 keeps logging on, while 1000000001 disables it. The column
      // must then be an LUWColumnImpl for the cast to succeed.
      if (columnLen > 1000000000) {
        ((LUWColumnImpl)trgtColumn).setLobLogged(false);
      }
    }
  }
}
