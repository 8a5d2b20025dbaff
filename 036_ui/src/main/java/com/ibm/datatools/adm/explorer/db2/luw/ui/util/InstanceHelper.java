package com.ibm.datatools.adm.explorer.db2.luw.ui.util;

import com.ibm.datatools.adm.explorer.db2.luw.ui.i18n.IAManager;
import com.ibm.datatools.adm.explorer.ui.model.InstanceException;
import com.ibm.datatools.cmdexec.RemoteCommand;
import com.ibm.datatools.cmdexec.RemoteCommandOutput;
import com.ibm.datatools.cmdexec.RemoteExecutor;
import com.ibm.dbtools.common.util.executor.RemoteExecManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.osgi.util.NLS;

/**
 * What the DB2 LUW instance pages learn of a host through its command line (on this machine, or through the remote
 * executor of DB2 UDB hosts): its operating system and the DB2 instances on it.
 */
public class InstanceHelper {
	private static final String PRODUCT = "DB2 UDB"; //$NON-NLS-1$

	/** the operating system families of a host */
	public enum OSType {
		WINDOWS, LINUX, UNIX
	}

	/**
	 * @return the pattern with {0}, {1} ... replaced by the arguments
	 */
	public static String formatMessage(String pattern, String[] arguments) {
		return NLS.bind(pattern, arguments);
	}

	/**
	 * @return the operating system family of the host, as its executor finds it
	 * @throws InstanceException when the host can not be reached with the login
	 */
	public static OSType getOSType(String hostName, String userName, String password) throws InstanceException {
		RemoteExecManager manager = new RemoteExecManager(hostName, userName, password, null, PRODUCT, "", null, true); //$NON-NLS-1$
		try {
			RemoteExecutor.OS_TYPE type = manager.getRemoteOsType();
			switch (type) {
			case REMOTE_OS_LINUX:
				return OSType.LINUX;
			case REMOTE_OS_UNIX:
				return OSType.UNIX;
			case REMOTE_OS_UNKNOWN:
				throw new InstanceException(NLS.bind(IAManager.InstanceWizardPage_OSNotFound, hostName));
			default:
				return OSType.WINDOWS;
			}
		} finally {
			manager.endSession();
		}
	}

	/**
	 * @return the names of the DB2 instances on the host, as its db2ilist command lists them
	 * @throws IllegalStateException when the command fails
	 */
	public List<String> retrieveInstances(String hostName, String userName, String password) {
		RemoteExecManager manager = new RemoteExecManager(hostName, userName, password, null, PRODUCT, "", null, true); //$NON-NLS-1$
		try {
			List<RemoteCommand> commands = Collections.singletonList(new RemoteCommand("db2ilist", RemoteCommand.Type.SYS_CMD, new int[0])); //$NON-NLS-1$
			RemoteCommandOutput output = manager.finish(manager.executeCommand(commands)).getResult(0);
			if (output == null || !output.isSuccessful()) {
				String reason = output == null ? null : output.getStdErr();
				if ((reason == null || reason.trim().length() == 0) && output != null) {
					reason = output.getStdOut();
				}
				throw new IllegalStateException(reason);
			}
			List<String> instances = new ArrayList<String>();
			String stdout = output.getStdOut();
			if (stdout != null) {
				for (String line : stdout.split("\\r?\\n")) { //$NON-NLS-1$
					if (line.trim().length() > 0) {
						instances.add(line.trim());
					}
				}
			}
			return instances;
		} finally {
			manager.endSession();
		}
	}
}
