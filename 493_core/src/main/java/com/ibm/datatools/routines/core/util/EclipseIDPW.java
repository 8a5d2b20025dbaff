package com.ibm.datatools.routines.core.util;

import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.db.models.db2.DB2Database;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * This is a class for use by Eclipse to get ID and PW.
 * 
 */
class EclipseIDPW {
    
	protected ConnectionInfo myDbCon;
    protected boolean isSQLJ;
    protected Class classObj; // the class of the password dialog in use
    
    EclipseIDPW(ConnectionInfo dbCon) {
        myDbCon = dbCon;
    }
    
    EclipseIDPW(ConnectionInfo dbCon, boolean isSQLJ) {
        myDbCon = dbCon;
        this.isSQLJ = isSQLJ;
    }
    
    /**
     * Return the dialog class for getting password info.
     * 
     * @return The Class for getting password.
     */
    protected Class getDialogClass() throws ClassNotFoundException {
        return(Class.forName("com.ibm.datatools.routines.core.util.SUBuilderPasswordDialog"));
    }
    
    
    /**
     * Method that Eclipse can override to provide special connection code.
     */
    protected void connectionSpecial1() throws SQLException {
        Connection con = myDbCon.getSharedConnection();
        if (con != null) {con.close();};
    }
    
    
    /**
     * Get the userid and password necessary for SQL execution.
     * 
     * @return boolean - true if password was gotten successfully or flag indicates
     *                   no password needed. If false, SQL should not be run.
     */
    boolean promptForIDPW() {
        // Stays false unless one of the early returns fires or a connection attempt succeeds, so a
        // cancel or an exception in the dialog setup reports failure.
        boolean actFlag = false;
        // The default user is accepted without prompting only for non-SQLJ work; SQLJ always needs
        // an explicit user name and password.
        if (ModelUtil.isDefaultUser(myDbCon) && !(isSQLJ)) {
            actFlag = true;
            return(actFlag);
        }
        // Both values must be non-null and non-empty to skip the dialog; a name alone still forces
        // a prompt.
        if ((myDbCon.getUserName()!= null) && (myDbCon.getUserName().length()!=0) && (myDbCon.getPassword()!=null) &&
            (myDbCon.getPassword().length()!=0))
        {
            // both user name and password are already set
            actFlag = true;
            return(actFlag);
        }
        // These arrays are filled but never passed to any call in this method.
        Class[] types = new Class[1];
        types[0] = DB2Database.class;
        Object[] args = new Object[1];
        args[0] = myDbCon;
        try {
            SUBuilderPasswordDialog pwdDialog = new SUBuilderPasswordDialog(myDbCon); 
            if (pwdDialog != null)
            {
                classObj = pwdDialog.getClass();
                // SQLJ cannot use the default user, so the default option is cleared and greyed
                // out before the dialog first shows.
                if (isSQLJ) {
                    pwdDialog.setDefaultCheck(false);
                    pwdDialog.setEnableDefaultCheck(false);
                }        
                boolean passed = false;             
                // keep prompting until the connection succeeds or the user cancels
                while (!passed) {
                    pwdDialog.setVisible(true);
                    if (pwdDialog.getCancelled()) 
                    {
                        // Cancelling clears both credentials, so a later call prompts again
                        // instead of reusing a partial entry.
                        myDbCon.setUserName("");
                        myDbCon.setPassword("");
                        actFlag = false;
                        passed = true;
                    } else {
                        if (pwdDialog.getDefaultCheck()) 
                        {
                            ModelUtil.setDefaultUser(myDbCon, true);
                        } else {
                            ModelUtil.setDefaultUser(myDbCon, false);
                            myDbCon.setUserName(pwdDialog.getUserName());   
                            myDbCon.setPassword(pwdDialog.getPassword());
                        }
                        try {
                            // A successful connectionSpecial1 call is the only path that leaves
                            // the loop with true; any failure re-shows the dialog.
                            connectionSpecial1();
                            actFlag = true;
                            passed = true;
                        } catch (Exception e) {
                           // Turns off the default-user flag that was set above, so a failed
                           // default attempt does not skip the next prompt.
                           if (pwdDialog.getDefaultCheck()) 
                           {                    
                               ModelUtil.setDefaultUser(myDbCon, false);
                           }
                           // Nulling the password makes the already-set check fail on the next
                           // call even if the user name stays.
                           myDbCon.setPassword(null);
                           actFlag = false;
                           passed = false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Setup errors are only printed; the method then returns false, so SQL should not run.
            e.printStackTrace();
        }
        return(actFlag);
    }
        
    /**
     * Obtain the default check setting. Override in Eclipse so it isn't tied to the SU dialog.
     * 
     * @return boolean - the default check setting.
     */
    public boolean getDefaultCheck() {
        // These no-op defaults return fixed values: default checked, never cancelled, and empty
        // credentials.
        return(true);
    }
    
    
    /**
     * Set the default check setting. Override in Eclipse so it isn't tied to the SU dialog.
     * 
     */
    public void setDefaultCheck(boolean value) {
        return;
    }
    
    
    /**
     * Set the enable default check setting. Override in Eclipse so it isn't tied to the SU dialog.
     * 
     */
    public void setEnableDefaultCheck(boolean value) {
        return;
    }
    
    
    /**
     * Method to set visibility of dialog. Override in Eclipse.
     */
    public void setVisible(boolean value) {
        return;
    }
    
    
    /**
     * Method to get status of Cancel button. Override in Eclipse.
     */
    public boolean getCancelled() {
        return(false);
    }
    
    
    /**
     * Get user name. Override in Eclipse.
     */
    public String getUserName() {
        return("");
    }
    
    
    /**
     * Get password. Override in Eclipse.
     */
    public String getPassword() {
        return("");
    }
    
}
