/*
 * Decides whether a connection already has usable credentials and, if not, keeps showing a
 * password dialog until a connection check succeeds or the user cancels. promptForIDPW reads and
 * writes the user name, password and default-user flag of the ConnectionInfo passed to the
 * constructor, so callers see the new credentials through that same object. The isSQLJ flag, set
 * only by the two-argument constructor, turns off the default-user shortcut and the dialog's
 * default checkbox. connectionSpecial1 is the check run after each entry, and any exception it
 * throws sends the loop back to the dialog.
 */
package com.ibm.datatools.routines.core.util;

import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.db.models.db2.DB2Database;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;

/**
 * Prompts for, and sets, a user id and password for a connection.
 */
class EclipseIDPW {

	protected ConnectionInfo myDbCon;
	protected boolean isSQLJ;
	protected Class classObj;

	EclipseIDPW(ConnectionInfo dbCon)
	{
		myDbCon = dbCon;
	}

	EclipseIDPW(ConnectionInfo dbCon, boolean isSQLJ)
	{
		myDbCon = dbCon;
		this.isSQLJ = isSQLJ;
	}

	protected Class getDialogClass() throws ClassNotFoundException
	{
		return Class.forName("com.ibm.datatools.routines.core.util.SUBuilderPasswordDialog");
	}

	/**
	 * The check run after each dialog entry: it closes the shared connection if there is one, and
	 * any SQLException from getting or closing it counts as a failed login in promptForIDPW.
	 */
	protected void connectionSpecial1() throws SQLException
	{
	    Connection con = myDbCon.getSharedConnection();
	    if (con != null) con.close();
	}

	/**
	 *	prompts for, and sets, an id/pw for call/runsp
	 */
	boolean promptForIDPW()
	{	
		boolean actFlag = false;
		// A default-user connection skips the dialog only when not SQLJ; otherwise a non-empty
		// user name and password both skip it, and anything else falls through to prompting.
		if (ModelUtil.isDefaultUser(myDbCon) && (!isSQLJ))
			actFlag = true;
		else if (myDbCon.getUserName() != null && myDbCon.getUserName().length() != 0 && myDbCon.getPassword() != null
					&& myDbCon.getPassword().length() != 0)
			actFlag = true;
		else {
	    	Class[] argClasses = {DB2Database.class};
	    	Object[] args = {myDbCon};
	    	try {
	    		SUBuilderPasswordDialog pwdDialog  = new SUBuilderPasswordDialog(myDbCon);
				if (pwdDialog != null) {
					classObj = pwdDialog.getClass();
					if (isSQLJ) {
						pwdDialog.setDefaultCheck(false);
						pwdDialog.setEnableDefaultCheck(false);
					}
		            boolean passed = false;
		            // keep prompting until the connection succeeds or the dialog is cancelled
		            while (!passed) {
		            	pwdDialog.setVisible(true);
		                if (!pwdDialog.getCancelled()) {
							// When the default box is ticked, the typed id and password are not
							// copied, so the connection keeps whatever credentials it already had.
							if (pwdDialog.getDefaultCheck()) {
					          ModelUtil.setDefaultUser(myDbCon, true);
					        }
					        else {
								ModelUtil.setDefaultUser(myDbCon, false);
								myDbCon.setUserName(pwdDialog.getUserName());
								myDbCon.setPassword(pwdDialog.getPassword());
						 	}
							try {
								connectionSpecial1();
								actFlag = true;
								passed = true;
							}
							catch (Exception e) {
								// A failed check clears the default flag and the password, so the
								// next pass starts from the typed user name and the loop shows the
								// dialog again.
								if (pwdDialog.getDefaultCheck()) {
							          ModelUtil.setDefaultUser(myDbCon, false);
								}
							     myDbCon.setPassword(null);
							     actFlag = false;
							     passed = false;
							}
		                } else {
		                    // Cancel blanks both credentials and ends the loop with a false
		                    // result.
		                    myDbCon.setUserName("");
		                    myDbCon.setPassword("");
		                    actFlag = false;
		                    passed = true;
		                }
		            }
				}
			} catch (Exception e) {
				// An exception from creating or driving the dialog is only printed, and the method
				// returns false, because actFlag is set true just before the loop exits.
				e.printStackTrace();
			}
		}
		return actFlag;
	}
	
	public boolean getDefaultCheck()
	{
		return true;
	}
	
	public void setDefaultCheck(boolean bool)
	{
	}

	public void setEnableDefaultCheck(boolean bool)
	{

	}

	public void setVisible(boolean bool)
	{

	}
	
	public boolean getCancelled()
	{
		return false;
	}
	
	public String getUserName()
	{
		return "";
	}
	
	public String getPassword()
	{
		return "";
	}	

}
