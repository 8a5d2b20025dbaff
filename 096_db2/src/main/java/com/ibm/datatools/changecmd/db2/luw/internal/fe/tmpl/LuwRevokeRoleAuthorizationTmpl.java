/*
 * Builds a statement that revokes a role from a grantee, reading both from a RoleAuthorization
 * passed directly as the argument. create supplies the line separator through the static nl, which
 * is set and cleared inside a synchronized call.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.RoleAuthorization;

public class LuwRevokeRoleAuthorizationTmpl implements CommandTmpl {
  protected static String nl;

  public static synchronized LuwRevokeRoleAuthorizationTmpl create(String lineSeparator) {
    nl = lineSeparator;
    LuwRevokeRoleAuthorizationTmpl result = new LuwRevokeRoleAuthorizationTmpl();
    nl = null;
    return result;
  }

  public final String NL = (nl == null) ? (System.getProperties().getProperty("line.separator")) : (nl); //$NON-NLS-1$
  protected final String TEXT_1 = "REVOKE "; //$NON-NLS-1$
  protected final String TEXT_2 = " FROM "; //$NON-NLS-1$
  protected final String TEXT_3 = "ROLE "; //$NON-NLS-1$

  /**
   * Get the copyright string.
   *
   * @return the copyright string
   */
  public static String copyright() {
    return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  }

  /**
   * Generates the REVOKE statement for a role authorization.
   *
   * @param argument the role authorization
   * @return the generated statement
   */
  @Override
  public String generate(Object argument) {
    final StringBuffer stringBuffer = new StringBuffer();

    // The argument is a single RoleAuthorization rather than an array. Any other type fails the
    // cast.
    RoleAuthorization roleAuthId = (RoleAuthorization) argument;

    stringBuffer.append(TEXT_1);
    // The revoked role's name keeps its case and is only delimited.
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(roleAuthId.getRole().getName()));
    stringBuffer.append(TEXT_2);

    AuthorizationIdentifier grantee = roleAuthId.getGrantee();
    // A Role grantee gets the ROLE keyword and keeps its case. Any other grantee gets no keyword
    // and is upper-cased before delimiting, so a user named bob is passed to delimitedIdentifier
    // as BOB.
    if (grantee instanceof Role) {
      stringBuffer.append(TEXT_3);
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(grantee.getName()));
    } else {
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(grantee.getName().toUpperCase()));
    }
    return stringBuffer.toString();
  }
}
