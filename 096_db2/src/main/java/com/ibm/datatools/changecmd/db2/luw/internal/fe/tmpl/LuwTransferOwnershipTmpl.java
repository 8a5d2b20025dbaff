/*
 * Builds a DB2 TRANSFER OWNERSHIP statement from a LUWSQLTransferOwnershipCommand. The switch on
 * the command's object type has only a default branch, so each command's object is handled as a
 * Schema. The statement joins the delimited schema name, its owner's authorization name and
 * PRESERVE PRIVILEGES. Instances come from create, which hands the line separator to the NL
 * initializer through the static nl field.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.datatools.changecmd.db2.luw.fe.LUWSQLTransferOwnershipCommand;
import com.ibm.datatools.changecmd.db2.luw.util.LuwObjectTypes;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class LuwTransferOwnershipTmpl implements CommandTmpl
{
	
  /**
   * Synchronized because nl is static: it is set, read by the NL initializer while the constructor
   * runs, then cleared, so a plain constructor call later falls back to the system line separator.
   */
  public static synchronized LuwTransferOwnershipTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwTransferOwnershipTmpl result = new LuwTransferOwnershipTmpl();
    nl = null;
    return result;
  }
  
  public static String copyright() {
	return "Licensed Materials - Property of Acme Vendor 5724-X85 " //$NON-NLS-1$
			+ "\u00a9 Copyright Acme Vendor 2005, 2010. All Rights Reserved. " //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Vendor."; //$NON-NLS-1$
  }
  /**
   * Resolved once per instance at construction; a null nl means the line.separator system property
   * is used.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl; //$NON-NLS-1$
  protected final String TEXT_1 = "TRANSFER OWNERSHIP OF "; //$NON-NLS-1$
  protected final String TEXT_2 = " "; //$NON-NLS-1$
  protected final String TEXT_3 = " "; //$NON-NLS-1$
  protected final String TEXT_4 = "TO USER "; //$NON-NLS-1$
  protected final String TEXT_5 = " PRESERVE PRIVILEGES"; //$NON-NLS-1$

  protected static String nl;
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    
    LUWSQLTransferOwnershipCommand cmd = (LUWSQLTransferOwnershipCommand)argument;
    String name = ""; //$NON-NLS-1$
    String owner = ""; //$NON-NLS-1$
    String object = ""; //$NON-NLS-1$
    
    switch(cmd.getObjectType())  {
    default:	
    	object = LuwObjectTypes.objectStrings[15];
		// Throws ClassCastException if the command's object is not a Schema.
		Schema schema = (Schema)cmd.getObject();
		name = schema.getName();
		AuthorizationIdentifier ownerAuthID = ((Schema)schema).getOwner();
		// Requires an owner: a schema whose getOwner returns null throws NullPointerException
		// here.
		owner = ownerAuthID.getName();
		// Result shape: "TRANSFER OWNERSHIP OF <object> <delimited name> TO USER <owner> PRESERVE
		// PRIVILEGES". Only the schema name passes through delimitedIdentifier; the owner name is
		// appended as it stands.
		stringBuffer.append(TEXT_1);
		stringBuffer.append(object);
		stringBuffer.append(TEXT_2);
		stringBuffer.append(ModelPrimitives.delimitedIdentifier(name));
		stringBuffer.append(TEXT_3);
		stringBuffer.append(TEXT_4);
		stringBuffer.append(owner);
		stringBuffer.append(TEXT_5);
    	break;
    }       
    return stringBuffer.toString();
  }
}
