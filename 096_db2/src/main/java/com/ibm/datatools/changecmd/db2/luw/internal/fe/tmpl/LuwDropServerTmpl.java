/*
 * Produces a DB2 DROP SERVER statement from a server's unqualified name, with no trailing space.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

public class LuwDropServerTmpl implements CommandTmpl {

  protected static String nl;

  /**
   * Routes lineSeparator into the NL initializer through static nl and clears it; the method is
   * synchronized so concurrent calls do not swap separators.
   */
  public static synchronized LuwDropServerTmpl create(String lineSeparator) {
    nl = lineSeparator;
    LuwDropServerTmpl result = new LuwDropServerTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? System.getProperties().getProperty(
      "line.separator") : nl;

  protected final String TEXT_1 = "DROP SERVER ";

  public static String copyright() {
    return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  }

  @Override
  public String generate(final Object argument) {
    final StringBuffer stringBuffer = new StringBuffer();

    LUWServer server = (LUWServer)argument;

    stringBuffer.append(TEXT_1);
    // Servers carry no schema here, so server V gives DROP SERVER V, with V passed through
    // delimitedIdentifier.
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(server.getName()));

    return stringBuffer.toString();
  }
}
