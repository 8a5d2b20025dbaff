/*
 * Builds the text of a DB2 LUW REVOKE statement from a RoleAuthorization: the role's name, then
 * FROM, then the grantee's name. The ROLE keyword is added when the grantee is itself a role, and
 * both names pass through ModelPrimitives.delimitedIdentifier.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.RoleAuthorization;

public class LuwRevokeRoleAuthorizationTmpl implements CommandTmpl
{
  protected static String nl;
  /**
   * Synchronized because the separator reaches the NL initializer through the static nl field,
   * which is cleared again once construction ends.
   */
  public static synchronized LuwRevokeRoleAuthorizationTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwRevokeRoleAuthorizationTmpl result = new LuwRevokeRoleAuthorizationTmpl();
    nl = null;
    return result;
  }
  
  /**
   * Falls back to the system line separator when nl is null, as it is when the constructor is
   * called directly.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "REVOKE ";
  protected final String TEXT_2 = " FROM ";
  protected final String TEXT_3 = "ROLE ";

  /**
   * @return Returns the copyright.
   */
  public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-V14 \ufffd Copyright Example Corp. 2005, 2008. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}  

  public LuwRevokeRoleAuthorizationTmpl()
  {
  }
  
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
     // The argument must be a RoleAuthorization; any other type fails here with
     // ClassCastException.
     RoleAuthorization roleAuthId = (RoleAuthorization) argument;
    stringBuffer.append(TEXT_1);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(roleAuthId.getRole().getName()));
    stringBuffer.append(TEXT_2);
    
		AuthorizationIdentifier grantee = roleAuthId.getGrantee();
		
		// A role grantee needs the ROLE keyword
		if (grantee instanceof Role)
		{
  	  stringBuffer.append(TEXT_3);
		}
		
    // Example: revoking role R from role Q yields REVOKE R FROM ROLE Q, with each name in the form
    // delimitedIdentifier returns.
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(grantee.getName()));
    return stringBuffer.toString();
  }
}
