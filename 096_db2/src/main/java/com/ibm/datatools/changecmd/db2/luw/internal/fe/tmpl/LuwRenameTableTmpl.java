/*
 * Builds a one-line statement that renames a table. The schema and current name come from the left
 * side of a compared pair, and the new name comes from the right side. Callers get an instance
 * from create, which hands a line separator to the NL initializer, and then call generate with an
 * argument array.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

public class LuwRenameTableTmpl implements CommandTmpl {
  protected static String nl;

  /**
   * Synchronized because the separator passes through the shared static nl, which is set, read by
   * the NL initializer during construction, and then cleared. Two overlapping calls could
   * otherwise build an instance with the other caller's separator.
   */
  public static synchronized LuwRenameTableTmpl create(String lineSeparator) {
    nl = lineSeparator;
    LuwRenameTableTmpl result = new LuwRenameTableTmpl();
    nl = null;
    return result;
  }

  public final String NL = (nl == null) ? (System
      .getProperties().getProperty("line.separator")) : (nl); //$NON-NLS-1$
  protected final String TEXT_1 = "RENAME TABLE "; //$NON-NLS-1$
  protected final String TEXT_2 = "."; //$NON-NLS-1$
  protected final String TEXT_3 = " "; //$NON-NLS-1$
  protected final String TEXT_4 = " TO "; //$NON-NLS-1$

  /**
   * Get the copyright string.
   *
   * @return the copyright string
   */
  public static String copyright() {
    return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  }

  /**
   * Generates the RENAME TABLE statement for a compared table pair.
   *
   * @param argument an array holding the primary key map and the compare item
   * @return the generated statement
   */
  @Override
  public String generate(Object argument) {
    final StringBuffer stringBuffer = new StringBuffer();

    Object[] args = (Object[]) argument;
    PKeyMap existingSourcePrimaryKey = (PKeyMap) args[0];
    // The argument array must have at least two elements, with the compare item at index 1.
    CompareItemWrapper pair = (CompareItemWrapper) args[1];
    LUWTable leftTable = (LUWTable) pair.getLeft();
    LUWTable rightTable = (LUWTable) pair.getRight();

    stringBuffer.append(TEXT_1);
    // Only the left table supplies a schema qualifier. The new name from the right table is
    // written unqualified.
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(leftTable.getSchema().getName()));
    stringBuffer.append(TEXT_2);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(leftTable.getName()));
    stringBuffer.append(TEXT_3);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(rightTable.getName()));
    return stringBuffer.toString();
  }
}
