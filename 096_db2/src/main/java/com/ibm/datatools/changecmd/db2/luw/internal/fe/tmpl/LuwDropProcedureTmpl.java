/*
 * Produces a DB2 DROP PROCEDURE statement for a DB2Procedure, handing the whole routine-name text
 * to RoutineNameTmpl.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.DB2Procedure;

public class LuwDropProcedureTmpl implements CommandTmpl {

  protected static String nl;

  /**
   * Hands lineSeparator to the NL initializer through static nl and resets it; the method is
   * synchronized so concurrent calls do not mix separators.
   */
  public static synchronized LuwDropProcedureTmpl create(String lineSeparator) {
    nl = lineSeparator;
    LuwDropProcedureTmpl result = new LuwDropProcedureTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? System.getProperties().getProperty(
      "line.separator") : nl;

  protected final String TEXT_1 = "DROP PROCEDURE ";

  public static String copyright() {
    return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  }

  @Override
  public String generate(final Object argument) {
    final StringBuffer stringBuffer = new StringBuffer();

    DB2Procedure  procedure = (DB2Procedure)argument;

    stringBuffer.append(TEXT_1);
    // Nothing is written after the routine-name text, so whatever RoutineNameTmpl returns ends the
    // statement; the argument must be a DB2Procedure or the cast fails.
    stringBuffer.append(new RoutineNameTmpl().generate(procedure));

    return stringBuffer.toString();
  }
}
