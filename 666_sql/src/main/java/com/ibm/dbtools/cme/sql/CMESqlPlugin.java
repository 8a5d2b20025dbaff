package com.ibm.dbtools.cme.sql;

import com.ibm.dbtools.sql.internal.pkey.PKeyProviderImpl;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;

/**
 * The plug-in of the change management of plain SQL models: their key provider and the
 * containment service that tells what objects a model holds.
 */
public class CMESqlPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.dbtools.cme.sql"; //$NON-NLS-1$

	private static CMESqlPlugin plugin;

	private final PKeyProvider pkeyProvider = new PKeyProviderImpl();

	public CMESqlPlugin() {
		plugin = this;
	}

	public static CMESqlPlugin getDefault() {
		return plugin;
	}

	/** @return the key provider of plain SQL models */
	public PKeyProvider getPKeyProvider() {
		return pkeyProvider;
	}

	/** @return the data tools' containment service */
	public ContainmentService getContainmentService() {
		return RDBCorePlugin.getDefault().getContainmentService();
	}
}
