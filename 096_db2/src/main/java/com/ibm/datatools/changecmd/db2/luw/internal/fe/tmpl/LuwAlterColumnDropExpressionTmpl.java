package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import org.eclipse.datatools.modelbase.sql.tables.Table;

public class LuwAlterColumnDropExpressionTmpl implements CommandTmpl
{
  protected static String nl;
  public static synchronized LuwAlterColumnDropExpressionTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwAlterColumnDropExpressionTmpl result = new LuwAlterColumnDropExpressionTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "ALTER TABLE ";
  protected final String TEXT_2 = ".";
  protected final String TEXT_3 = " ";
  protected final String TEXT_4 = "ALTER COLUMN ";
  protected final String TEXT_5 = " ";
  protected final String TEXT_6 = "DROP EXPRESSION ";

  public LuwAlterColumnDropExpressionTmpl()
  {
  }

  public static String copyright() {
    return "Licensed Materials - Property of Acme Vendor 5724-X85 © Copyright Acme Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Vendor.";
  }

  public String generate(Object arg)
  {
    StringBuffer stringBuffer = new StringBuffer();
    LUWColumn column = (LUWColumn) arg; 
  
    // @generated:cmd Queries on the data section that is the model.
    Table myTable = column.getTable();
  
    stringBuffer.append(TEXT_1);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(myTable.getSchema().getName()));
    stringBuffer.append(TEXT_2);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(myTable.getName()));
    stringBuffer.append(TEXT_3);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(column.getName()));
    stringBuffer.append(TEXT_5);
    stringBuffer.append(TEXT_6);

    return stringBuffer.toString();
  }
}
