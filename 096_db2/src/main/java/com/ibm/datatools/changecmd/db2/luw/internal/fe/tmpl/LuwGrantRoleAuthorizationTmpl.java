/*
 * Builds a GRANT ROLE statement from a RoleAuthorization: the granted role's name, then TO and the
 * grantee. WITH ADMIN OPTION is appended when the authorization is grantable.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.RoleAuthorization;

public class LuwGrantRoleAuthorizationTmpl
implements CommandTmpl
{
  protected static String nl;
  /**
   * Passes lineSeparator to the NL initializer through the static nl and resets it to null. The
   * method is synchronized, so callers never see one another's separator.
   */
  public static synchronized LuwGrantRoleAuthorizationTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwGrantRoleAuthorizationTmpl result = new LuwGrantRoleAuthorizationTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "GRANT ";
  protected final String TEXT_2 = " TO ";
  protected final String TEXT_3 = "ROLE ";
  protected final String TEXT_5 = " WITH ADMIN OPTION";
  
  public static String copyright() {
    return "Licensed Materials - Property of Example Software 5724-X85 © Copyright Example Software 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software.";
  }

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    
    // The argument must be a RoleAuthorization, with a non-null role and grantee.
    RoleAuthorization roleauth = (RoleAuthorization)argument;

    stringBuffer.append(TEXT_1);
    // The role being granted is delimited as stored, with no case change.
    stringBuffer.append( ModelPrimitives.delimitedIdentifier(roleauth.getRole().getName()));
    stringBuffer.append(TEXT_2);
    AuthorizationIdentifier auth = roleauth.getGrantee();
    // role grantees keep their case; other grantees are upper-cased
    if(auth instanceof Role)
    {
      // Only Role grantees get the ROLE keyword. Users and groups are written with no keyword
      // after TO.
      stringBuffer.append(TEXT_3);
      stringBuffer.append( ModelPrimitives.delimitedIdentifier(auth.getName()));
    }
    else
      stringBuffer.append( ModelPrimitives.delimitedIdentifier(auth.getName().toUpperCase()));
    // Maps the authorization's grantable flag to WITH ADMIN OPTION rather than WITH GRANT OPTION.
    if(roleauth.isGrantable())
    {
      stringBuffer.append(TEXT_5);
    }

    return stringBuffer.toString();
  }
}
