/*
 * Catalog model object for a federated server whose options and remote server are loaded lazily.
 * loadOptions reads SYSCAT.SERVEROPTIONS into option objects once, with notification off.
 * getRemoteServer asks the remote catalog provider, which is looked up from an extension once for
 * the whole class and shared by all servers. refresh clears the options and resets both flags.
 */
package com.ibm.datatools.core.db2.luw.load.catalog;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;

import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.RemoteServer;
import com.ibm.db.models.db2.luw.impl.LUWGenericServerImpl;

/**
 * A federated server of SYSCAT.SERVERS: its options (SYSCAT.SERVEROPTIONS) are read when first
 * asked for, its remote server from the remote catalog provider registered with this plug-in.
 */
public class LUWCatalogFederatedServer extends LUWGenericServerImpl implements ICatalogObject {

	private boolean optionsLoaded = false;
	private boolean remoteServerLoaded = false;
	/**
	 * Static, so one provider, or its absence, is shared by every server instance.
	 */
	private static RemoteCatalogProvider remoteCatalogProvider = null;
	private static boolean remoteCatalogProviderRead = false;

	public void refresh() {
		if (optionsLoaded) {
			optionsLoaded = false;
			super.getOptions().clear();
		}
		// Only the flag is reset. A remote server already set stays, so the provider is not asked
		// again.
		remoteServerLoaded = false;
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		return database instanceof ICatalogObject ? ((ICatalogObject) database).getConnection() : null;
	}

	public Database getCatalogDatabase() {
		return getLUWDatabase();
	}

	public EList getOptions() {
		if (!optionsLoaded)
			loadOptions();
		return super.getOptions();
	}

	public RemoteServer getRemoteServer() {
		if (!remoteServerLoaded) {
			// Set first, so the provider is asked at most once between refreshes. It is asked only
			// when no remote server is set, a provider exists and there is a connection.
			remoteServerLoaded = true;
			RemoteCatalogProvider provider = getRemoteCatalogProvider();
			if (super.getRemoteServer() == null && provider != null && getConnection() != null) {
				RemoteServer remote = provider.getRemoteServer(this);
				if (remote != null)
					setRemoteServer(remote);
			}
		}
		return super.getRemoteServer();
	}

	/** The provider registered with the remoteCatalogProvider extension point, read once. */
	public static synchronized RemoteCatalogProvider getRemoteCatalogProvider() {
		// The read flag is set even when no provider is found, so the extension lookup happens
		// only once.
		if (!remoteCatalogProviderRead) {
			remoteCatalogProviderRead = true;
			Object provider = LUWCatalogDatabase.createExtension("remoteCatalogProvider"); //$NON-NLS-1$
			if (provider instanceof RemoteCatalogProvider)
				remoteCatalogProvider = (RemoteCatalogProvider) provider;
		}
		return remoteCatalogProvider;
	}

	private synchronized void loadOptions() {
		// The flag is checked again under the lock because getOptions tests it without
		// synchronizing.
		if (optionsLoaded)
			return;
		optionsLoaded = true;
		Connection connection = getConnection();
		if (connection == null)
			return;
		EList options = super.getOptions();
		boolean deliver = eDeliver();
		eSetDeliver(false);
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			s = connection.prepareStatement("SELECT OPTION, SETTING FROM SYSCAT.SERVEROPTIONS WHERE SERVERNAME = ?"); //$NON-NLS-1$
			s.setString(1, getName());
			r = s.executeQuery();
			while (r.next()) {
				LUWOption option = LUWFactory.eINSTANCE.createLUWOption();
				option.setName(r.getString("OPTION").trim()); //$NON-NLS-1$
				// Option names are trimmed, but settings are kept exactly as read.
				option.setValue(r.getString("SETTING")); //$NON-NLS-1$
				options.add(option);
			}
		} catch (SQLException e) {
			// the options read so far stay
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
		eSetDeliver(deliver);
	}
}
