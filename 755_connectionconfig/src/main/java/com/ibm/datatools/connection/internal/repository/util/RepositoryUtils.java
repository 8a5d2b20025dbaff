package com.ibm.datatools.connection.internal.repository.util;

import com.ibm.datatools.appmgmt.connectionconfig.datasource.DataSource;
import com.ibm.datatools.appmgmt.connectionconfig.datasource.DataSourceException;
import com.ibm.datatools.appmgmt.connectionconfig.datasource.DataSourceReader;
import com.ibm.datatools.appmgmt.connectionconfig.datasource.DataSourceWriter;
import com.ibm.datatools.appmgmt.connectionconfig.datasource.Profile;
import com.ibm.datatools.appmgmt.connectionconfig.group.DataSourceReference;
import com.ibm.datatools.appmgmt.connectionconfig.group.Group;
import com.ibm.datatools.appmgmt.connectionconfig.group.RootGroup;
import com.ibm.datatools.connection.IDatabaseConnectionURLGenerator;
import com.ibm.datatools.connection.URLGeneratorRegistry;
import com.ibm.datatools.connection.internal.repository.RepositoryConstants;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;
import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;

/**
 * The work on configuration repositories that the repository explorer asks for: reading a
 * configuration's properties, copying and moving configurations and groups within and between
 * repositories, renaming, unique names, and the tie of a database connection profile to the
 * configuration it was made from (properties of the profile).
 */
public class RepositoryUtils {
	public static final String PROP_ASSOCIATED = "com.ibm.datatools.connection.repository.IsAssociatedWithConnectionConfiguration"; //$NON-NLS-1$
	public static final String PROP_CONFIGURATION_PATH = "com.ibm.datatools.connection.repository.ConfigurationPath"; //$NON-NLS-1$
	public static final String PROP_REPOSITORY_CONNECTION_NAME = "com.ibm.datatools.connection.repository.RepositoryConnectionName"; //$NON-NLS-1$
	private static final String PROP_DRIVER_DEFINITION_ID = "org.eclipse.datatools.connectivity.driverDefinitionID"; //$NON-NLS-1$
	private static final String PROP_URL = "org.eclipse.datatools.connectivity.db.URL"; //$NON-NLS-1$
	private static final String PROP_DATABASE_NAME = "org.eclipse.datatools.connectivity.db.databaseName"; //$NON-NLS-1$

	private static RepositoryUtils instance;

	public static synchronized RepositoryUtils getInstance() {
		if (instance == null) {
			instance = new RepositoryUtils();
		}
		return instance;
	}

	/** @return true for a failure for lack of authority (SQLSTATE 42501/42502, SQLCODE -551/-552) */
	public static boolean isPermissionsError(String sqlState, int sqlCode) {
		return "42501".equals(sqlState) || "42502".equals(sqlState) || sqlCode == -551 || sqlCode == -552; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** @return true for a failure on a name already taken (SQLSTATE 23505, SQLCODE -803) */
	public static boolean isUniqueNameError(String sqlState, int sqlCode) {
		return "23505".equals(sqlState) || sqlCode == -803; //$NON-NLS-1$
	}

	/**
	 * @return the references to configurations in the groups and all groups under them
	 * @throws IllegalStateException when the repository cannot be read
	 */
	public Vector<DataSourceReference> collectChildren(Group[] groups) {
		Vector<DataSourceReference> refs = new Vector<DataSourceReference>();
		for (Group g : groups) {
			try {
				refs.addAll(g.getDataSourceReferences());
			} catch (SQLException e) {
				throw new IllegalStateException(e);
			}
			refs.addAll(collectChildren(g.getChildren().toArray(new Group[0])));
		}
		return refs;
	}

	/**
	 * @return the configuration the reference names, read from the repository of the connection
	 * @throws IllegalStateException when it cannot be read
	 */
	public DataSource getDataSource(DataSourceReference ref, Connection connection) {
		try {
			return new DataSourceReader(connection).read(ref.getName());
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		} catch (DataSourceException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	/** @return the configuration's attributes (name, database, vendor ...) and its JDBC profile's properties */
	public Properties getDataSourceProperties(DataSource ds) {
		Properties props = new Properties();
		Profile jdbc = ds.getProfiles().get(RepositoryConstants.JDBC_PROFILE_ID);
		if (jdbc != null) {
			props.putAll(jdbc.getProperties());
		}
		put(props, RepositoryConstants.NAME_CONFIGURATION_PROPERTY, ds.getName());
		put(props, RepositoryConstants.DATABASE_CONFIGURATION_PROPERTY, ds.getDatabase());
		put(props, RepositoryConstants.VENDOR_CONFIGURATION_PROPERTY, ds.getVendor());
		put(props, RepositoryConstants.VERSION_CONFIGURATION_PROPERTY, Integer.toString(ds.getVersion()));
		put(props, RepositoryConstants.DBVERSION_CONFIGURATION_PROPERTY, ds.getDBVersion());
		put(props, RepositoryConstants.OS_CONFIGURATION_PROPERTY, ds.getOs());
		return props;
	}

	/** @return the properties of the configuration at the path (groups/name) in the repository of the connection */
	public Properties getDataSourceProperties(String path, Connection connection) throws SQLException, DataSourceException {
		String name = path.substring(path.lastIndexOf('/') + 1);
		return getDataSourceProperties(new DataSourceReader(connection).read(name));
	}

	private static void put(Properties props, String key, String value) {
		if (value != null) {
			props.setProperty(key, value);
		}
	}

	/** @return a driver definition name from the vendor that no driver definition has yet */
	public String generateUniqueDriverDefinitionName(String vendor) {
		String base = vendor + " Driver"; //$NON-NLS-1$
		String name = base;
		for (int i = 1; DriverManager.getInstance().getDriverInstanceByName(name) != null; i++) {
			name = base + " (" + i + ")"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return name;
	}

	/** @return a connection profile name from the given one that no profile has yet */
	public String generateUniqueConnectionProfileName(String base) {
		String name = base;
		for (int i = 1; ProfileManager.getInstance().getProfileByName(name) != null; i++) {
			name = base + " (" + i + ")"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return name;
	}

	/**
	 * @return a configuration name from the given one that the repository of the reader has not yet
	 *         (the given one when the repository cannot be read: writing it then fails)
	 */
	public String generateUniqueDataSourceName(DataSourceReader reader, String base) {
		String name = base;
		try {
			for (int i = 1; reader.exists(name); i++) {
				name = base + "_" + i; //$NON-NLS-1$
			}
		} catch (SQLException e) {
			return base;
		}
		return name;
	}

	public void renameGroup(Group group, String newName) throws SQLException {
		group.rename(newName);
		commit(group.getConnection());
	}

	public void renameDataSource(DataSource ds, Group parent, String newName) throws SQLException {
		DataSourceWriter writer = new DataSourceWriter(ds.getConnection());
		try {
			writer.rename(ds, newName);
			writer.commit();
		} catch (SQLException e) {
			writer.rollback();
			throw e;
		}
	}

	/**
	 * Puts the configuration into the target (a group, or the root of a repository connection
	 * profile): a reference in the same repository, a copy (under a free name) and its reference
	 * in another one.
	 */
	public void pasteDataSource(DataSource ds, Object target) throws SQLException {
		Group group = targetGroup(target);
		copyInto(ds, group);
		commit(group.getConnection());
	}

	/** copies the group with its groups and configurations into the target */
	public void pasteGroupWithChildren(Group source, Object target) throws SQLException, DataSourceException {
		Group group = targetGroup(target);
		copyGroup(source, group);
		commit(group.getConnection());
	}

	/** moves the configuration's reference (or, across repositories, the configuration) to the target */
	public void cutPasteDataSource(DataSource ds, DataSourceReference ref, Object target) throws SQLException {
		Group group = targetGroup(target);
		copyInto(ds, group);
		if (ref.getParent() != null && !ref.getParent().equals(group)) {
			ref.getParent().removeDataSourceReference(ref);
			commit(ref.getParent().getConnection());
		}
		commit(group.getConnection());
	}

	/** moves the group with its content to the target */
	public void cutPasteGroupWithChildren(Group source, Object target) throws SQLException, DataSourceException {
		Group group = targetGroup(target);
		if (group.getConnection() == source.getConnection()) {
			source.moveTo(group);
		} else {
			copyGroup(source, group);
			source.getParent().removeGroup(source);
			commit(source.getConnection());
		}
		commit(group.getConnection());
	}

	private void copyGroup(Group source, Group into) throws SQLException, DataSourceException {
		Group copy = new Group(source.getName());
		into.createGroup(copy);
		for (DataSourceReference ref : source.getDataSourceReferences()) {
			copyInto(getDataSource(ref, source.getConnection()), copy);
		}
		for (Group child : source.getChildren()) {
			copyGroup(child, copy);
		}
	}

	private void copyInto(DataSource ds, Group group) throws SQLException {
		String name = ds.getName();
		if (ds.getConnection() != group.getConnection()) {
			name = generateUniqueDataSourceName(new DataSourceReader(group.getConnection()), name);
			DataSource copy = new DataSource(name);
			copy.setDatabase(ds.getDatabase());
			copy.setVendor(ds.getVendor());
			copy.setVersion(ds.getVersion());
			copy.setDBVersion(ds.getDBVersion());
			copy.setOs(ds.getOs());
			for (Profile p : ds.getProfiles().values()) {
				copy.setProfile(p);
			}
			new DataSourceWriter(group.getConnection()).create(copy);
		} else {
			for (DataSourceReference r : group.getDataSourceReferences()) {
				if (r.getName().equals(name)) {
					return;
				}
			}
		}
		group.createDataSourceReference(new DataSourceReference(name));
	}

	private Group targetGroup(Object target) throws SQLException {
		if (target instanceof Group) {
			return (Group) target;
		}
		if (target instanceof IConnectionProfile) {
			IManagedConnection mc = ((IConnectionProfile) target).getManagedConnection(RepositoryConstants.CONNECTION_FACTORY_ID);
			if (mc != null && mc.getConnection() != null) {
				return RootGroup.getRootGroup((Connection) mc.getConnection().getRawConnection());
			}
			throw new SQLException("The repository connection " + ((IConnectionProfile) target).getName() + " is not connected"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		throw new IllegalArgumentException(String.valueOf(target));
	}

	private static void commit(Connection connection) throws SQLException {
		if (!connection.getAutoCommit()) {
			connection.commit();
		}
	}

	/** @return the repository connection profile the database connection profile was made from, or null */
	public IConnectionProfile getAssociatedRepositoryConnection(IConnectionProfile profile) {
		String name = profile.getBaseProperties().getProperty(PROP_REPOSITORY_CONNECTION_NAME);
		return name == null ? null : ProfileManager.getInstance().getProfileByName(name);
	}

	/** @return the path (groups/name) of the configuration the profile was made from, or null */
	public String getConfigurationPath(IConnectionProfile profile) {
		return profile.getBaseProperties().getProperty(PROP_CONFIGURATION_PATH);
	}

	/** @return true when the profile's database and URL are those the configuration gives */
	public boolean isDataSourceCurrent(IConnectionProfile profile, Properties dataSourceProperties) {
		Properties base = profile.getBaseProperties();
		String database = dataSourceProperties.getProperty(RepositoryConstants.DATABASE_CONFIGURATION_PROPERTY);
		if (database != null && !database.equals(base.getProperty(PROP_DATABASE_NAME))) {
			return false;
		}
		String url = generateURL(profile, dataSourceProperties);
		return url == null || url.equals(base.getProperty(PROP_URL));
	}

	/**
	 * Sets the profile's database and URL from the configuration's properties.
	 *
	 * @return false when the profile's driver makes no URL of them (the profile keeps its URL)
	 */
	public boolean updateDBConnectionWithRepositoryProperties(IConnectionProfile profile, Properties dataSourceProperties) {
		Properties base = profile.getBaseProperties();
		String database = dataSourceProperties.getProperty(RepositoryConstants.DATABASE_CONFIGURATION_PROPERTY);
		if (database != null) {
			base.setProperty(PROP_DATABASE_NAME, database);
		}
		String url = generateURL(profile, dataSourceProperties);
		if (url != null) {
			base.setProperty(PROP_URL, url);
		}
		profile.setBaseProperties(base);
		return url != null;
	}

	/** @return the URL the profile's driver template makes of the properties, or null without a generator */
	private String generateURL(IConnectionProfile profile, Properties dataSourceProperties) {
		String templateId = dataSourceProperties.getProperty(RepositoryConstants.JDBC_PROFILE_DRIVER_TEMPLATE_ID_PROPERTY);
		if (templateId == null) {
			String driverId = profile.getBaseProperties().getProperty(PROP_DRIVER_DEFINITION_ID);
			DriverInstance driver = driverId == null ? null : DriverManager.getInstance().getDriverInstanceByID(driverId);
			templateId = driver == null || driver.getTemplate() == null ? null : driver.getTemplate().getId();
		}
		IDatabaseConnectionURLGenerator generator = templateId == null ? null
				: URLGeneratorRegistry.getInstance().getDatabaseConnectionURLGenerator(templateId);
		return generator == null ? null : generator.generateURL(dataSourceProperties);
	}
}
