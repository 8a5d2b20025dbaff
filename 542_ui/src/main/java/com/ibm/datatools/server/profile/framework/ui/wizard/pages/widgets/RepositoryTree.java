package com.ibm.datatools.server.profile.framework.ui.wizard.pages.widgets;

import com.ibm.datatools.server.profile.framework.ui.configrepository.ServerProfileConfiguration;
import com.ibm.datatools.server.profile.framework.ui.configrepository.ServerProfileReader;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * The configuration repositories (connection profiles connected with the repository connection)
 * and, under each, the server profile configurations it holds for a database product and
 * version. A configuration's item carries its ServerProfileConfiguration.
 */
public class RepositoryTree {

	/** The managed connection of a configuration repository's connection profile. */
	public static final String REPOSITORY_CONNECTION = "com.ibm.datatools.connection.repository.Connection"; //$NON-NLS-1$

	private final Tree tree;

	public RepositoryTree(Composite parent, int style, boolean fillParent) {
		tree = new Tree(parent, style);
		if (fillParent) {
			tree.setLayoutData(new GridData(GridData.FILL_BOTH));
		}
	}

	public Tree getTree() {
		return tree;
	}

	public void addListener(int eventType, org.eclipse.swt.widgets.Listener listener) {
		tree.addListener(eventType, listener);
	}

	public void setEnabled(boolean enabled) {
		tree.setEnabled(enabled);
	}

	public boolean isEnabled() {
		return tree.isEnabled();
	}

	/** Lists the configurations of the product and version in each connected repository. */
	public void populateTree(String product, String version) {
		tree.removeAll();
		for (IConnectionProfile profile : ProfileManager.getInstance().getProfiles()) {
			IManagedConnection managed = profile.getManagedConnection(REPOSITORY_CONNECTION);
			if (managed == null || !managed.isConnected() || managed.getConnection() == null) {
				continue;
			}
			Connection con = (Connection) managed.getConnection().getRawConnection();
			TreeItem repositoryItem = new TreeItem(tree, 0);
			repositoryItem.setText(profile.getName());
			repositoryItem.setData(profile);
			try {
				ServerProfileReader reader = new ServerProfileReader(con, profile.getName());
				PreparedStatement stmt = con.prepareStatement(
						"select NAME from IBMPDQ.CONNECTION where DB_VENDOR = ? and DB_VERSION = ? order by NAME"); //$NON-NLS-1$
				try {
					stmt.setString(1, product);
					stmt.setString(2, version);
					ResultSet rs = stmt.executeQuery();
					while (rs.next()) {
						ServerProfileConfiguration config = reader.read(rs.getString(1));
						if (config != null) {
							TreeItem item = new TreeItem(repositoryItem, 0);
							item.setText(config.getName());
							item.setData(config);
						}
					}
				} finally {
					stmt.close();
				}
			} catch (SQLException e) {
				// a repository that cannot be read lists no configuration
			}
			repositoryItem.setExpanded(true);
		}
	}
}
