/*
 * Builds a DB2 statement that makes an existing column NOT NULL, working from a compare result
 * that pairs an old (left) and a new (right) version of the column. The schema, table and column
 * names are all read from the new side. create passes a line separator in through a static field
 * that is set and cleared around the constructor.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class LuwAlterColumnSetNotNullTmpl
  implements CommandTmpl
{
  protected static String nl;
  /**
   * Synchronized since nl is static and is only read by the NL initializer while the constructor
   * runs. After create returns, nl is null again, so a plain constructor call falls back to the
   * line.separator system property.
   */
  public static synchronized LuwAlterColumnSetNotNullTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwAlterColumnSetNotNullTmpl result = new LuwAlterColumnSetNotNullTmpl();
    nl = null;
    return result;
  }

  public static String copyright() {
    return "Licensed Materials - Property of Sample Vendor 5724-X85 © Copyright Sample Vendor Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";
  }

  public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl;

  protected final String TEXT_1 = "ALTER TABLE ";
  protected final String TEXT_2 = ".";
  protected final String TEXT_3 = " ";
  protected final String TEXT_4 = " ALTER COLUMN ";
  protected final String TEXT_5 = " ";
  protected final String TEXT_6 = " SET NOT NULL";

  /**
   * Expects an Object[] whose index 1 holds the CompareItemWrapper; its right item must be a
   * Column that belongs to a table with a schema. Example: column c of table s.t gives 'ALTER
   * TABLE s.t  ALTER COLUMN c  SET NOT NULL', where two spaces come from the separator plus the
   * clause's own leading space.
   */
  @Override
  public String generate(Object argument) {
    StringBuffer stringBuffer = new StringBuffer();
    Object[] argumentArray = (Object[])argument;
    PKeyMap anItems = (PKeyMap)argumentArray[0];
    CompareItemWrapper wrapper = (CompareItemWrapper)argumentArray[1];

    Column column = (Column)wrapper.getRight();
    Column oldc = (Column)wrapper.getLeft();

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
    stringBuffer.append(" SET NOT NULL");
    return stringBuffer.toString();
  }
}
