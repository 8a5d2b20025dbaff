package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class LuwAlterColumnLengthTmpl implements CommandTmpl
{
  protected static String nl;
  public static synchronized LuwAlterColumnLengthTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwAlterColumnLengthTmpl result = new LuwAlterColumnLengthTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "ALTER NICKNAME ";
  protected final String TEXT_2 = "ALTER TABLE ";
  protected final String TEXT_3 = ".";
  protected final String TEXT_4 = " ";
  protected final String TEXT_5 = "ALTER COLUMN ";
  protected final String TEXT_6 = " ";
  protected final String TEXT_7 = "LOCAL TYPE ";
  protected final String TEXT_8 = " ";
  protected final String TEXT_9 = "SET DATA TYPE ";
  protected final String TEXT_10 = " ";

  public LuwAlterColumnLengthTmpl()
  {
  }

  public static String copyright() {
    return "Licensed Materials - Property of Acme Vendor 5724-X85 © Copyright Acme Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Vendor.";
  }

  public String generate(Object arg)
  {
    StringBuffer stringBuffer = new StringBuffer();
    Object[] argument = (Object[]) arg;
    PKeyMap pkeymap = (PKeyMap) argument[0];
    CompareItemWrapper theCompareItemWrapper = (CompareItemWrapper) argument[1];
    Column column = (Column) theCompareItemWrapper.getRight(); 
    Column leftSideColumn = (Column) theCompareItemWrapper.getLeft(); 
    DataType dataType = (DataType) column.getDataType();
  
    // @generated:cmd Queries on the data section that is the model.
    Table myTable = column.getTable();

    boolean bNickname = false;
    if (myTable instanceof LUWNickname) {
      bNickname = true;
      stringBuffer.append(TEXT_1);
    }else {
     stringBuffer.append(TEXT_2);
    }
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(myTable.getSchema().getName()));
    stringBuffer.append(TEXT_3);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(myTable.getName()));
    stringBuffer.append(TEXT_4);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(column.getName()));
    stringBuffer.append(TEXT_6);
     if (bNickname) { 
    stringBuffer.append(TEXT_7);
    stringBuffer.append(new DataTypeTmpl().generate(dataType));
    stringBuffer.append(TEXT_8);
     }else{ 
    stringBuffer.append(TEXT_9);
    stringBuffer.append(new DataTypeTmpl().generate(dataType));
    stringBuffer.append(TEXT_10);
     } 
    return stringBuffer.toString();
  }
}
