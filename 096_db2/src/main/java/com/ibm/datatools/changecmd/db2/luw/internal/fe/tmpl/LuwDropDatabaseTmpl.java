/*
 * Builds a DB2 LUW DROP DATABASE command for a database model object, ending the command with a
 * line separator fixed when the template is constructed.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.LUWDatabase;

public class LuwDropDatabaseTmpl implements CommandTmpl {
    protected static String nl;

    public static synchronized LuwDropDatabaseTmpl create(
    		String lineSeparator) {
        // The static field hands the separator to the NL initializer during construction and is
        // then cleared; synchronized keeps concurrent calls from mixing separators.
        nl = lineSeparator;
        LuwDropDatabaseTmpl result = new LuwDropDatabaseTmpl();
        nl = null;
        return result;
    }
 
	/**
	 * Direct construction leaves nl null, so the system line separator applies.
	 */
	public final String NL = nl == null ? (java.lang.System.getProperties().getProperty("line.separator")) : nl;
	protected final String TEXT_1 = "DROP DATABASE ";
	protected final String TEXT_2 = NL;

    public static String copyright() {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor Inc. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
    }
    
    @Override
    @SuppressWarnings("nls")
	public String generate(Object argument)
    {
        final StringBuffer stringBuffer = new StringBuffer();
    	// Any non-LUWDatabase argument throws ClassCastException; a database named SAMPLE yields
    	// "DROP DATABASE SAMPLE" followed by NL.
    	LUWDatabase db = (LUWDatabase) argument;
    	
    	stringBuffer.append(TEXT_1);
    	stringBuffer.append(db.getName());
    	stringBuffer.append(TEXT_2);
    	return stringBuffer.toString();
    }
}
