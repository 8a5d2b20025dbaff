/*
 * Builds the text of a SQL GRANT statement that gives a role to a grantee, from a
 * RoleAuthorization model object. The static create factory passes a line separator through a
 * shared static field, which the NL field initializer reads while the object is built, then clears
 * it.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.RoleAuthorization;

public class LuwGrantRoleAuthorizationTmpl implements CommandTmpl 
{
	protected static String nl;
	/**
	 * Synchronized because nl is shared static state read during construction, so concurrent
	 * callers could otherwise pick up each other's separator.
	 */
	public static synchronized LuwGrantRoleAuthorizationTmpl create(String lineSeparator)
	{
		nl = lineSeparator;
		LuwGrantRoleAuthorizationTmpl result = new LuwGrantRoleAuthorizationTmpl();
		nl = null;
		return result;
	}
	/**
	 * Falls back to the system line separator when the class is constructed directly rather than
	 * through create.
	 */
	public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl;//$NON-NLS-1$
	protected final String TEXT_1 = "GRANT ";//$NON-NLS-1$
	protected final String TEXT_2 = " TO ";//$NON-NLS-1$
	protected final String TEXT_3 = "ROLE ";//$NON-NLS-1$
	protected final String TEXT_5 = " WITH ADMIN OPTION";//$NON-NLS-1$

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-V14 " + //$NON-NLS-1$
		"\ufffd Copyright IBM Corp. 2005, 2008. All Rights Reserved. US Government Users Restricted Rights - " + //$NON-NLS-1$
		"Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

	public String generate(Object argument)
	{
	  final StringBuffer stringBuffer = new StringBuffer();
	   
		// The argument must be a RoleAuthorization, or the cast throws ClassCastException.
		RoleAuthorization roleAuthId = (RoleAuthorization) argument;
	    stringBuffer.append(TEXT_1);
	    stringBuffer.append(ModelPrimitives.delimitedIdentifier(roleAuthId.getRole().getName()));
	    stringBuffer.append(TEXT_2);
	    AuthorizationIdentifier grantee = roleAuthId.getGrantee();
	    // A role grantee gets the ROLE keyword. For example, role R granted grantably to role S
	    // yields GRANT, R's delimited name, TO ROLE, S's delimited name, then WITH ADMIN OPTION.
	    if (grantee instanceof Role)
	    {
	    	stringBuffer.append(TEXT_3);
	    }
	    stringBuffer.append(ModelPrimitives.delimitedIdentifier(grantee.getName()));
	    if (roleAuthId.isGrantable())
	    {
	    	stringBuffer.append(TEXT_5);
	    	}

	    return stringBuffer.toString();
	}
}
