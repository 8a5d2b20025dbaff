/*
 * Produces a DB2 DROP INDEX statement naming the given index, qualified by its schema when it has
 * one, with no trailing space.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

public class LuwDropIndexTmpl implements CommandTmpl {

  protected static String nl;

  /**
   * Sets static nl only for the constructor's NL initializer and then clears it; the method is
   * synchronized so concurrent calls keep their own separator.
   */
  public static synchronized LuwDropIndexTmpl create(String lineSeparator) {
    nl = lineSeparator;
    LuwDropIndexTmpl result = new LuwDropIndexTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? System.getProperties().getProperty(
      "line.separator") : nl;

  protected final String TEXT_1 = "DROP INDEX ";
  protected final String TEXT_2 = ".";

  public static String copyright() {
    return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  }

  @Override
  public String generate(final Object argument) {
    final StringBuffer stringBuffer = new StringBuffer();

    DB2Index index = (DB2Index)argument;

    stringBuffer.append(TEXT_1);
    // With a schema S the text is DROP INDEX S.I; without one it is DROP INDEX I, and both names
    // pass through delimitedIdentifier.
    if (index.getSchema() != null) {
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(index.getSchema().getName()));
      stringBuffer.append(TEXT_2);
    }
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(index.getName()));

    return stringBuffer.toString();
  }
}
