/*
 * Produces a DB2 DROP NICKNAME statement for a nickname taken from the left side of a compare
 * item. The name is schema-qualified and has no trailing space.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.compare.CompareItemWrapper;

public class LuwDropNicknameTmpl implements CommandTmpl {

  protected static String nl;

  /**
   * Feeds lineSeparator to the NL initializer through static nl and clears it; the method is
   * synchronized so parallel calls do not interfere.
   */
  public static synchronized LuwDropNicknameTmpl create(String lineSeparator) {
    nl = lineSeparator;
    LuwDropNicknameTmpl result = new LuwDropNicknameTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? System.getProperties().getProperty(
      "line.separator") : nl;

  protected final String TEXT_1 = "DROP NICKNAME ";
  protected final String TEXT_2 = ".";

  public static String copyright() {
    return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  }

  @Override
  public String generate(final Object argument) {
    final StringBuffer stringBuffer = new StringBuffer();

    // The argument must be an Object array whose first element is a CompareItemWrapper holding the
    // nickname on its left side; any other shape fails the casts.
    Object[] args = (Object[]) argument;

    CompareItemWrapper match = (CompareItemWrapper) args[0];

    LUWNickname nickname = (LUWNickname) match.getLeft();

    stringBuffer.append(TEXT_1);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(nickname.getSchema().getName()));
    stringBuffer.append(TEXT_2);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(nickname.getName()));

    return stringBuffer.toString();
  }
}
