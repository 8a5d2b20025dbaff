/*
 * Holds the connection details for a database manager instance and runs remote commands against
 * it. populateFromSelection fills the host, OS, port, instance, version, user and password from
 * the object the admin command refers to. executeCommand then uses those values to build a remote
 * execution manager and run a single command.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.database.manager;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.database.manager.AbstractDatabaseManager;
import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.datatools.cmdexec.RemoteCommand;
import com.ibm.datatools.cmdexec.RemoteCommandOutput;
import com.ibm.dbtools.common.util.executor.RemoteCmdResultList;
import com.ibm.dbtools.common.util.executor.RemoteExecManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class LUWDatabaseManager extends AbstractDatabaseManager {
	/**
	 * Set only with the two-argument setInstanceName; it starts as false.
	 */
	private boolean instanceNameEditable = false;

	public boolean isInstanceNameEditable() {
		return instanceNameEditable;
	}

	/**
	 * Writes the inherited name field directly and records whether the name may be edited.
	 */
	public void setInstanceName(String instanceName, boolean editable) {
		name = instanceName;
		instanceNameEditable = editable;
	}

	/**
	 * This fixed string is the product name passed to the remote execution manager.
	 */
	public String getProductName() {
		return "DB2 UDB"; //$NON-NLS-1$
	}

	public String getProductNameDisplayString() {
		return IAManager.DATABASE_MANAGER_DB2_LUW_PRODUCT_DISPLAY_STRING;
	}

	@Override
	public RemoteCommandOutput executeCommand(String commandString,
			RemoteCommand.Type commandType) {
		RemoteCommandOutput inRco = null;
		// The empty int array is passed to the command along with its text and type.
		RemoteCommand rc = new RemoteCommand(commandString, commandType,
				new int[0]);

		try {

			// Use the admin remote command to execute the result and retrieve
			// the results
			RemoteExecManager rcMgr = null;
			// Maps the stored OS name to one of three families: names starting with "linux" become
			// Linux, names starting with "win" become Windows, and any other name, such as "AIX",
			// becomes Unix. A null OS stays null.
			String os = getOSName();
			if (os != null) {
				if (os.toLowerCase().startsWith("linux")) { //$NON-NLS-1$
					os = "Linux"; //$NON-NLS-1$
				} else if (os.toLowerCase().startsWith("win")) { //$NON-NLS-1$
					os = "Windows"; //$NON-NLS-1$
				} else {
					os = "Unix"; //$NON-NLS-1$
				}
			}
			// The empty string and the true flag are passed as they stand.
			rcMgr = new RemoteExecManager(getHostName(), getUserName(),
					getPassword(), getInstanceName(), getProductName(), "", os, //$NON-NLS-1$
					true);

			List<RemoteCommand> list = new ArrayList<RemoteCommand>();
			list.add(rc);
			// The command runs as a one-element list, and the list returned by finish replaces the
			// first result, so the single output is read at index 0.
			RemoteCmdResultList rol = rcMgr.executeCommand(list);
			rol = rcMgr.finish(rol);
			// Get the results normally
			inRco = rol.getResult(0);
		} catch (Exception e) {
			// Any exception becomes an output with a return code one above the highest success
			// code, so callers see a failure. The exception message serves as both output texts.
			inRco = new RemoteCommandOutput(rc, rc.getMaxSuccessRc() + 1,
					e.getLocalizedMessage(), e.getLocalizedMessage(), false);
		}
		return inRco;
	}

	/**
	 * Fills the connection fields from the object that the command refers to: a full instance, a
	 * systems connection profile, or neither.
	 */
	public void populateFromSelection(AdminCommand adminCommand) {

		if (adminCommand != null) {
			Object selectedObject = ExpertAssistantUtilities
					.getAdminCommandReferencedObject(adminCommand);

			// An instance supplies every field, including the port and the password.
			if (selectedObject instanceof Instance) {
				Instance instance = (Instance) selectedObject;
				setHostName(instance.getSystemName());
				setOSName(instance.getOperatingSystem());
				setPortNumber(instance.getPort());
				setInstanceName(instance.getName());
				setVersion(instance.getVersion());

				setUserName(instance.getUserName());
				setPassword(instance.getPassword());
			} else if (selectedObject instanceof IConnectionProfile
					&& ((IConnectionProfile) selectedObject).getCategory()
							.getId()
							.equalsIgnoreCase(
									"com.ibm.datatools.adm.explorer.systems")) { //$NON-NLS-1$

				// A profile gives no port and no password; the port keeps its previous value and
				// the password is cleared.
				Properties props = ((IConnectionProfile) selectedObject)
						.getBaseProperties();
				setHostName(props
						.getProperty("com.ibm.datatools.adm.explorer.systemName")); //$NON-NLS-1$
				setOSName(props
						.getProperty("com.ibm.dbtools.cme.db.dataServerOS")); //$NON-NLS-1$
				setInstanceName(props
						.getProperty("com.ibm.dbtools.cme.db.instance")); //$NON-NLS-1$
				setVersion(props
						.getProperty("org.eclipse.datatools.connectivity.db.version")); //$NON-NLS-1$
				setUserName(props
						.getProperty("org.eclipse.datatools.connectivity.db.username")); //$NON-NLS-1$
				// Password is not in connection properties
				setPassword(null);
			} else {
				// For any other selected object, every field except the OS name is cleared.
				setHostName(null);
				setPortNumber(null);
				setInstanceName(null);
				setVersion(null);
				setUserName(null);
				setPassword(null);
			}
		} else {
			// With no command at all, the same fields are cleared, and the OS name again keeps its
			// previous value.
			setHostName(null);
			setPortNumber(null);
			setInstanceName(null);
			setVersion(null);
			setUserName(null);
			setPassword(null);
		}
	}

	/**
	 * Copyright notice.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-L29 \ufffd Copyright Example Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}

}
