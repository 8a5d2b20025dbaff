/*
 * Produces a DB2 DROP TABLE statement naming the table qualified by its schema, without a trailing
 * space.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import org.eclipse.datatools.modelbase.sql.tables.Table;

public class LuwDropTableTmpl implements CommandTmpl {

  protected static String nl;

  /**
   * Passes lineSeparator to the NL initializer through static nl and clears it; the method is
   * synchronized so concurrent calls keep their own separator.
   */
  public static synchronized LuwDropTableTmpl create(String lineSeparator) {
    nl = lineSeparator;
    LuwDropTableTmpl result = new LuwDropTableTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? System.getProperties().getProperty(
      "line.separator") : nl;

  protected final String TEXT_1 = "DROP TABLE ";
  protected final String TEXT_2 = ".";

  public static String copyright() {
    return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  }

  @Override
  public String generate(final Object argument) {
    final StringBuffer stringBuffer = new StringBuffer();

    Table table = (Table)argument;

    stringBuffer.append(TEXT_1);
    // The table must have a schema, or getName is called on null and throws NullPointerException;
    // schema S and table T give DROP TABLE S.T.
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(table.getSchema().getName()));
    stringBuffer.append(TEXT_2);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(table.getName()));

    return stringBuffer.toString();
  }
}
