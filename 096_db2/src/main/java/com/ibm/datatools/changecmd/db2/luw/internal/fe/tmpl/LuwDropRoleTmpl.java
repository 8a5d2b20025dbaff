/*
 * Produces a DB2 DROP ROLE statement from a role's unqualified name, with no trailing space.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;

public class LuwDropRoleTmpl implements CommandTmpl {

  protected static String nl;

  /**
   * Passes lineSeparator into the NL initializer through static nl and clears it; the method is
   * synchronized so concurrent calls keep their own separator.
   */
  public static synchronized LuwDropRoleTmpl create(String lineSeparator) {
    nl = lineSeparator;
    LuwDropRoleTmpl result = new LuwDropRoleTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? System.getProperties().getProperty(
      "line.separator") : nl;

  protected final String TEXT_1 = "DROP ROLE ";

  public static String copyright() {
    return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  }

  @Override
  public String generate(final Object argument) {
    final StringBuffer stringBuffer = new StringBuffer();

    stringBuffer.append(TEXT_1);
    // Roles are not schema-qualified here, so role R gives DROP ROLE R; an argument that is not a
    // Role fails the cast.
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(((Role)argument).getName()));

    return stringBuffer.toString();
  }
}
