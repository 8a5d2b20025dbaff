package com.ibm.datatools.cac.console.ui.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IStatus;

import com.ibm.datatools.cac.console.ui.ConsoleUIPlugin;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.server.oper.CACOperPlugin;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;
import com.ibm.datatools.cac.server.oper.connection.OperatorManager;

/**
 * Exports the console's connections to a file and imports them from one: for each its name,
 * address, port, user and whether it connects securely, with the keys of the saved connections
 * (connection.N.Name ...); passwords are not exported. Imported connections that are new are
 * created and saved; those known by name are left as they are.
 */
public class ImportExportConnectionHandler {

	private static final String PREFIX = "connection."; //$NON-NLS-1$

	private static final String[] KEYS = { OperatorManager.NAME, OperatorManager.ADDRESS, OperatorManager.PORT,
			OperatorManager.USER, OperatorManager.SECURE_CONNECT };

	/** Writes the connections to directory/fileName. */
	public static void saveConnections(List<IOperatorNode> connections, String directory, String fileName) {
		Properties p = new Properties();
		int n = 0;
		for (IOperatorNode node : connections) {
			OperatorInfo info = node.getOperatorInfo();
			String[] values = { info.getName(), info.getAddress(), info.getPort(), info.getUser(),
					String.valueOf(info.isSecureConnect()) };
			for (int k = 0; k < KEYS.length; k++) {
				if (values[k] != null)
					p.setProperty(PREFIX + n + '.' + KEYS[k], values[k]);
			}
			n++;
		}
		try (OutputStream out = new FileOutputStream(new File(directory, fileName))) {
			p.store(out, null);
		} catch (IOException e) {
			log(e);
		}
	}

	/** Reads the connections of the file; those not known yet are created and saved. Answers the new ones. */
	public static List<OperatorInfo> restoreConnections(String fileName) {
		List<OperatorInfo> created = new ArrayList<OperatorInfo>();
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(fileName)) {
			p.load(in);
		} catch (IOException e) {
			log(e);
			return created;
		}
		OperatorManager manager = CACOperPlugin.getDefault().getOperatorManager();
		for (int n = 0; p.getProperty(PREFIX + n + '.' + OperatorManager.NAME) != null; n++) {
			String key = PREFIX + n + '.';
			String name = p.getProperty(key + OperatorManager.NAME);
			if (manager.isOperatorInfoExists(name))
				continue;
			try {
				OperatorInfo info = manager.createOperatorInfo(name, p.getProperty(key + OperatorManager.ADDRESS),
						p.getProperty(key + OperatorManager.PORT), p.getProperty(key + OperatorManager.USER), "", false, //$NON-NLS-1$
						Boolean.parseBoolean(p.getProperty(key + OperatorManager.SECURE_CONNECT)));
				if (info != null) {
					info.saveConnectionInfo();
					created.add(info);
				}
			} catch (Exception e) {
				log(e);
			}
		}
		return created;
	}

	private static void log(Exception e) {
		if (ConsoleUIPlugin.getDefault() != null)
			ConsoleUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
	}
}
