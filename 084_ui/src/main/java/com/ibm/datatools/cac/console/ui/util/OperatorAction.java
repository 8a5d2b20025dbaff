package com.ibm.datatools.cac.console.ui.util;

import com.ibm.datatools.cac.cacapi.CXErr;
import com.ibm.datatools.cac.cacapi.CXException;
import com.ibm.datatools.cac.console.ui.ConsoleUIPlugin;
import com.ibm.datatools.cac.oper.command.CacCmd;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * One operator command sent to a data server over its operator connection (START, STOP, ADD,
 * SET, DELETE ... of services, configurations and users), with the object it acts on for the
 * messages and the texts of the progress shown while it runs. A command that fails (no
 * connection, no answer, the user not authorized) is reported in an error dialog.
 */
public class OperatorAction {

	private static final String NULL_TERMINATOR = "\0"; //$NON-NLS-1$

	private CacCmd cmd;
	private String operCommand;
	private String objName;
	private String objectFullName;
	private String serverName;
	private String monitorBeginTask;
	private String monitorSubTask;
	private int actionType;
	private int commandType;
	private String response;
	private String errorMsg;

	/**
	 * Sends the command and answers whether the server took it; the server's answer is kept
	 *, an error is reported.
	 */
	public boolean executeAction() {
		response = null;
		errorMsg = null;
		if (cmd == null || operCommand == null) {
			errorMsg = Messages.COMMAND_FAILED;
		} else {
			String command = operCommand.endsWith(NULL_TERMINATOR) ? operCommand : operCommand + NULL_TERMINATOR;
			try {
				response = cmd.getData(command);
				if (response == null)
					errorMsg = Messages.COMMAND_FAILED;
				else if (response.indexOf("User not authorized") != -1) //$NON-NLS-1$
					errorMsg = response.trim();
			} catch (CXException ex) {
				errorMsg = CXErr.getErrorString(ex.getErrorCode());
			} catch (Exception ex) {
				errorMsg = String.valueOf(ex.getMessage());
			}
		}
		if (errorMsg == null)
			return true;
		if (ConsoleUIPlugin.getDefault() != null)
			ConsoleUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, getObjectFullName() + ": " + errorMsg, null); //$NON-NLS-1$
		final String message = getObjectFullName() + "\n" + errorMsg; //$NON-NLS-1$
		Display display = Display.getCurrent();
		if (display != null)
			MessageDialog.openError(display.getActiveShell(), Messages.COMMAND_FAILED, message);
		return false;
	}

	public void setCmd(CacCmd cmd) {
		this.cmd = cmd;
	}

	public void setOperCommand(String operCommand) {
		this.operCommand = operCommand;
	}

	public String getOperCommand() {
		return operCommand;
	}

	public void setObjName(String objName) {
		this.objName = objName;
	}

	public String getObjName() {
		return objName;
	}

	public void setObjectFullName(String objectFullName) {
		this.objectFullName = objectFullName;
	}

	/** The object for the messages: its full name, else its name, else the command. */
	public String getObjectFullName() {
		return objectFullName != null ? objectFullName : objName != null ? objName : String.valueOf(operCommand).trim();
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setMonitorBeginTask(String monitorBeginTask) {
		this.monitorBeginTask = monitorBeginTask;
	}

	public String getMonitorBeginTask() {
		return monitorBeginTask;
	}

	public void setMonitorSubTask(String monitorSubTask) {
		this.monitorSubTask = monitorSubTask;
	}

	public String getMonitorSubTask() {
		return monitorSubTask;
	}

	public void setActionType(int actionType) {
		this.actionType = actionType;
	}

	public void setCommandType(int commandType) {
		this.commandType = commandType;
	}

}
