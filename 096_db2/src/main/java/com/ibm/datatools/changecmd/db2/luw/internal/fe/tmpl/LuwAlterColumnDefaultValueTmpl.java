package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class LuwAlterColumnDefaultValueTmpl implements CommandTmpl
{
  protected static String nl;
  public static synchronized LuwAlterColumnDefaultValueTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwAlterColumnDefaultValueTmpl result = new LuwAlterColumnDefaultValueTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "ALTER TABLE ";
  protected final String TEXT_2 = ".";
  protected final String TEXT_3 = " ";
  protected final String TEXT_4 = "ALTER COLUMN ";
  protected final String TEXT_5 = " DROP DEFAULT ";
  protected final String TEXT_6 = "ALTER COLUMN ";
  protected final String TEXT_7 = " SET DEFAULT ";
  protected final String TEXT_8 = " ";

  public LuwAlterColumnDefaultValueTmpl()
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
    column.getDataType();
  
    // @generated:cmd Queries on the data section that is the model.
    Table myTable = column.getTable();
  
    stringBuffer.append(TEXT_1);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(myTable.getSchema().getName()));
    stringBuffer.append(TEXT_2);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(myTable.getName()));
    stringBuffer.append(TEXT_3);
  if (column.getDefaultValue() == null || column.getDefaultValue().length() == 0){
    stringBuffer.append(TEXT_4);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(column.getName()));
    stringBuffer.append(TEXT_5);
  } else if (column.getDefaultValue() != null && !"".equals(column.getDefaultValue()) && !column.getDefaultValue().equals(leftSideColumn.getDefaultValue())){ //$NON-NLS-1$ 
    stringBuffer.append(TEXT_6);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(column.getName()));
    stringBuffer.append(TEXT_7);
    stringBuffer.append(column.getDefaultValue());
    stringBuffer.append(TEXT_8);
  }

    return stringBuffer.toString();
  }
}
