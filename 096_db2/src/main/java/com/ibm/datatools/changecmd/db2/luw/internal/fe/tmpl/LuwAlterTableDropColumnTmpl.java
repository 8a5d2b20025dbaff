/*
 * Builds a DB2 LUW ALTER TABLE ... DROP COLUMN ... RESTRICT statement for a column taken from a
 * comparison. A template comes from create, which fixes its line separator. generate then reads
 * the column from the left side of the compare item and joins fixed text pieces with the delimited
 * schema, table and column names.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 *  Class for building ALTER TABLE command for Drop Column (LUW)
 */
public class LuwAlterTableDropColumnTmpl implements CommandTmpl{
  protected static String nl;
  /**
   * Sets the static nl only while the constructor runs, so the NL initializer picks it up, then
   * clears it. The method is synchronized so concurrent calls cannot see each other's separator.
   */
  public static synchronized LuwAlterTableDropColumnTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwAlterTableDropColumnTmpl result = new LuwAlterTableDropColumnTmpl();
    nl = null;
    return result;
  }

  /**
   * Uses the system line.separator when the template was built without create or with a null
   * separator.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "ALTER TABLE ";
  protected final String TEXT_2 = ".";
  protected final String TEXT_3 = " ";
  protected final String TEXT_4 = " DROP COLUMN ";
  protected final String TEXT_5 = " ";
  protected final String TEXT_6 = " RESTRICT";

  /**
   * Returns the Copyright string for this code.
   */
  public static String copyright()
  {
    return "Licensed Materials - Property of IBM 5724-X85 " + "\u00A9" + " Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  }

  /**
   * Generate produces the output.
   * @param argument an Object[] holding the PKeyMap and the CompareItemWrapper for the dropped column
   */
  @Override
  public String generate(Object argument)
  {
    StringBuffer stringBuffer = new StringBuffer();

    // Index 1 must hold the compare item. The column's own table supplies the schema and table
    // names.
    Object[] aryArgs = (Object[])argument;
    PKeyMap cmeModelToPKeys = (PKeyMap)aryArgs[0];
    CompareItemWrapper ciw = (CompareItemWrapper)aryArgs[1];
    Column leftCol = (Column)ciw.getLeft();
    Table myTable = leftCol.getTable();

    // For schema S, table T and column C this gives ALTER TABLE, delimited S, a dot, delimited T,
    // two spaces from TEXT_3 and TEXT_4, DROP COLUMN, delimited C, then two spaces before
    // RESTRICT.
    stringBuffer.append(TEXT_1);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(myTable.getSchema().getName()));
    stringBuffer.append(TEXT_2);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(myTable.getName()));
    stringBuffer.append(TEXT_3);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(leftCol.getName()));
    stringBuffer.append(TEXT_5);
    stringBuffer.append(TEXT_6);
    return stringBuffer.toString();
  }
}
