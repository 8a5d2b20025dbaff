/*
 * Treats a connection profile as complete only when the inherited JDBC check passes and both user
 * name and password are non-blank, and names the page used to edit these properties.
 */
package com.ibm.datatools.bigsql;

import java.util.Properties;

import org.eclipse.datatools.connectivity.drivers.jdbc.JDBCPasswordPropertyPersistenceHook;

public class BigSQLDBPropertiesPersistenceHook extends JDBCPasswordPropertyPersistenceHook 
{
	public boolean arePropertiesComplete(Properties props) {
		if( (super.arePropertiesComplete(props)) && (areUserNameAndPasswordComplete(props)) ){			
			return true;
		}else{
			return false;
		}
	}

    private boolean areUserNameAndPasswordComplete(Properties props) {
        String userid = props.getProperty("org.eclipse.datatools.connectivity.db.username", null);
        String passwd = props.getProperty("org.eclipse.datatools.connectivity.db.password", null);
        // A value that is null or only whitespace fails, so a password of "  " trims to length 0
        // and makes the whole profile incomplete.
        if(userid==null||userid.trim().length()<=0||passwd==null||passwd.trim().length()<=0) {
            return false;
        } else {
            return true;
        }
    }
    
    public String getConnectionPropertiesPageID() {
        return "org.eclipse.datatools.enablement.ibm.bigsql.profileProperties";
    }

}
