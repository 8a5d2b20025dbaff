/*
 * Builds the text of a DB2 statement that restarts an identity column's counter at a given value,
 * for a column taken from the SQL model. Instances come from create, which briefly publishes a
 * line separator through a static field so that the NL initializer can read it during
 * construction.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class LuwAlterColumnRestartIdentityTmpl
  implements CommandTmpl
{
  protected static String nl;
  /**
   * Synchronized because nl is shared static state. It is set, then read by the NL field
   * initializer while the constructor runs, then cleared. Concurrent calls could otherwise see
   * each other's separator.
   */
  public static synchronized LuwAlterColumnRestartIdentityTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwAlterColumnRestartIdentityTmpl result = new LuwAlterColumnRestartIdentityTmpl();
    nl = null;
    return result;
  }

  public static String copyright() {
    return "Licensed Materials - Property of Sample Vendor 5724-X85 © Copyright Sample Vendor Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";
  }

  /**
   * Without create, nl is null here, so the separator falls back to the line.separator system
   * property.
   */
  public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl;

  protected final String TEXT_1 = "ALTER TABLE ";
  protected final String TEXT_2 = ".";
  protected final String TEXT_3 = " ";
  protected final String TEXT_4 = " ALTER COLUMN ";
  protected final String TEXT_5 = " ";
  protected final String TEXT_6 = " RESTART WITH ";

  /**
   * Expects an Object[] holding the Column at index 0 and an Integer at index 1; a null Integer
   * fails when it is unboxed. Example: the value 100 on column c of table s.t gives 'ALTER TABLE
   * s.t  ALTER COLUMN c  RESTART WITH 100', with each name first passed through
   * delimitedIdentifier.
   */
  @Override
  public String generate(Object argument) {
    StringBuffer stringBuffer = new StringBuffer();
    Object[] argumentArray = (Object[])argument;
    Column column = (Column)argumentArray[0];
    int resetvalue = ((Integer)argumentArray[1]).intValue();
    column.getDataType();
    Table myTable = column.getTable();
    stringBuffer.append("ALTER TABLE ");
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(myTable.getSchema().getName()));
    stringBuffer.append(".");
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(myTable.getName()));
    stringBuffer.append(" ");
    stringBuffer.append(" ALTER COLUMN ");
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(column.getName()));
    stringBuffer.append(" ");
    stringBuffer.append(" RESTART WITH ");
    stringBuffer.append(resetvalue);
    return stringBuffer.toString();
  }
}
