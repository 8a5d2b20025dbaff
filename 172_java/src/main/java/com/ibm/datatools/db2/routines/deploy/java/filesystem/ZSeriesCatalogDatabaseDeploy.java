/*
 * Builds a database model whose schema list is read lazily from the catalog tables
 * SYSIBM.SYSTABLES and SYSIBM.SYSINDEXES over a JDBC connection. getSchemas runs the synchronized
 * instance loadSchemas once. That method turns off EMF notification and hands the schema list to
 * the static loadSchemas. The static loader rebuilds the list: it keeps old schemas whose name and
 * metaclass match a returned creator, refreshing them, and creates ZSeriesCatalogSchemaDeploy
 * objects for new creators. refresh clears the loaded flags so the next access queries again, and
 * getCatalogStorageProvider looks up a storage provider through the Eclipse extension registry.
 */
package com.ibm.datatools.db2.routines.deploy.java.filesystem;

import com.ibm.datatools.db2.routines.deploy.DeployPlugin;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesStorageProvider;
import com.ibm.db.models.db2.zSeries.impl.ZSeriesDatabaseImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ZSeriesCatalogDatabaseDeploy
	extends ZSeriesDatabaseImpl
	implements ICatalogObject{

	/**
	 * Static and overwritten by each constructor call; the static loader falls back to it only for
	 * databases that carry no ConnectionInfo of their own.
	 */
	protected static ConnectionInfo conInfo;

	private ConnectionInfo databaseConInfo;
	
	public ZSeriesCatalogDatabaseDeploy(
		Connection con,
		ConnectionInfo cinfo) {
		// Every later catalog query runs on this connection, so a null one is rejected at
		// construction.
		if (con == null) {
			System.err.println("null connection");
			throw new RuntimeException();
		}
		connection = con;
	
		databaseConInfo = cinfo;
		conInfo = cinfo; 
	}

	private static ZSeriesStorageProvider storageCatalogProvider = null ;
	
	/**
	 * Precondition: either cdb carries its own ConnectionInfo or the static conInfo has been set,
	 * because filters are looked up on it before the query runs.
	 */
	public static void loadSchemas(Connection con,EList schemaList, Database cdb) throws SQLException {
		EClass metaclass;
		ResultSet rs = null;
		Statement stmt = null;
		String sname = null;
		Object[] oldList = schemaList.toArray();
		schemaList.clear(); // will fill with reused objects when this loop is done
		Schema s = null;
		
		//Implement filters
		ConnectionInfo info = (cdb instanceof ZSeriesCatalogDatabaseDeploy && ((ZSeriesCatalogDatabaseDeploy) cdb).databaseConInfo != null)
			? ((ZSeriesCatalogDatabaseDeploy) cdb).databaseConInfo : conInfo;
		ConnectionFilter cf = null;
		// A filter keyed by database name takes precedence over the global one; for a database
		// named SAMPLE the key "SAMPLE::DatatoolsSchemaFilterPredicate" is tried first.
		cf = info.getFilter(cdb.getName() + "::" + "DatatoolsSchemaFilterPredicate");
		if (cf==null) cf = info.getFilter("DatatoolsSchemaFilterPredicate");
		String query = "SELECT DISTINCT CREATOR FROM SYSIBM.SYSTABLES";
		// The same predicate is appended to both halves of the UNION. For example, a predicate
		// "LIKE 'A%'" restricts creators from both tables.
		if (cf!=null)
			query += " WHERE CREATOR " + cf.getPredicate();
		// UNION drops duplicate rows, so a creator owning both tables and indexes yields one
		// schema.
		query += " UNION SELECT DISTINCT CREATOR FROM SYSIBM.SYSINDEXES";
		if (cf!=null)
			query += " WHERE CREATOR " + cf.getPredicate();

		stmt = con.createStatement();	
		try {
			rs = stmt.executeQuery(query);
			while (rs.next()) {
				// Trimming keeps the name comparable with the names of existing schemas that
				// findElement checks.
				sname = rs.getString("CREATOR").trim();

				metaclass = SQLSchemaPackage.eINSTANCE.getSchema();
				
				s = (Schema)findElement(oldList, sname, metaclass);
				
				if (s != null) { //Reuse
					((ICatalogObject)s).refresh();
				}
				else {
					// New schemas take the database's connection info, so they pick up the same
					// filters.
					s = new ZSeriesCatalogSchemaDeploy(info);
					s.setName(sname);
				}			
				schemaList.add(s);
			}
		}
		catch (Exception e) {
			// Other exceptions, such as a failed cast while reusing, are wrapped in an
			// SQLException with the original as its cause, so callers handle one exception type.
			if (e instanceof SQLException) throw (SQLException) e;
			SQLException sqle = new SQLException(e.toString());
			sqle.initCause(e);
			throw sqle;
		}
		finally {
			// rs is still null if executeQuery threw, so only the statement is closed then.
			if (rs != null) rs.close();
			stmt.close();
		}
	}

	public boolean isSystemObject() {
		return false;
	}


/**
 * Storage groups and vcats are cleared only if they were loaded, and schemas reload on the next
 * getSchemas; RefreshManager is then told about this object.
 */
public synchronized void refresh() {
	schemasLoaded = false;
	if (storageGroupLoaded){
		storageGroupLoaded = false;
		storageGroups.clear();
	}
	if (vcatLoaded) {
		vcatLoaded = false;
		vcats.clear();
	}
	RefreshManager.getInstance().referesh(this);
}

	public Connection getConnection() {
		return connection;
	}

	private Connection connection;

	public Database getCatalogDatabase() {
		return this;
	}
		
	public EList getSchemas() {
		if(!schemasLoaded)	
			loadSchemas();
			
		return schemas;
	}

	public EList getTablespaces() {
		return null;
	}
	
	public EList getStorageGroups(){
		return null;
	}
	
	public EList getVcats(){
		return null;
	}
	
	/**
	 * Asking whether feature index 10 is set first forces the lazy schema load, so super.eIsSet
	 * sees the real list rather than an empty one.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		
		int index = eDerivedStructuralFeatureID(eFeature);
		int featureID = 10;
		
		if (index == featureID) {
			getSchemas();
		} else if(index == 16){
			getStorageGroups();
		} else if(index == 17){
			getVcats();
		}
		
		return super.eIsSet(eFeature);		
	}
	
	private synchronized void loadSchemas() {
		// Rechecking inside the synchronized method stops two threads that both saw the flag false
		// from loading twice.
		if(schemasLoaded)
			return;
		if (DeployPlugin.getTraceManager().isTraceable(
				"actions", Level.FINER)) {			
			DeployPlugin.getTraceManager().entering(
					this.getClass().getName(), "loadSchemas");
		}
				
		EList schemaList = super.getSchemas();
	
		// With delivery off, listeners do not receive an event for each clear and add. The old
		// setting is restored even on failure because the exception is caught above.
		boolean old = eDeliver();
		eSetDeliver(false) ;
		try {
				loadSchemas(connection, schemaList,this);
				// The flag is set only after a successful load, so a failure leaves it false and
				// the next getSchemas retries.
				schemasLoaded = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// have to reset the delivery here to the original setting
		eSetDeliver(old) ;

		if (DeployPlugin.getTraceManager().isTraceable(
				"actions", Level.FINER)) {			
			DeployPlugin.getTraceManager().exiting(
					this.getClass().getName(), "loadSchemas");
		}
	}
	
	
	private boolean schemasLoaded = false;

	//Storage Groups
	private boolean storageGroupLoaded = false;
	
	//VCATS
	private boolean vcatLoaded = false;
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * A provider is created only when exactly one extension is registered, from the "class"
	 * attribute of its first configuration element. Creation errors are ignored and the previously
	 * cached value, initially null, is returned.
	 */
	public static ZSeriesStorageProvider getCatalogStorageProvider() {
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint(
				"com.ibm.datatools.db2.zseries", 
				"zSeriesStorageProvider");

		IExtension[] extensions = extensionPoint.getExtensions();
			
		if (extensions.length == 1) {
			IConfigurationElement[] configElements = extensions[0].getConfigurationElements();
			try {
				storageCatalogProvider = (ZSeriesStorageProvider) configElements[0].createExecutableExtension("class");	
			}catch (Exception e) { }
			
		}
		
		return storageCatalogProvider;
	}
	
	
	// Finds an existing object with the given name and exact metaclass
	private static Object findElement(Object[] list, String name, EClass metaclass) {
		Object o = null;

		// Linear scan that returns the first match or null. The metaclass test is by identity, so
		// an object of a subclass metaclass is not reused.
		for (int i = 0; i < list.length; i++) {
			SQLObject pobject = (SQLObject) list[i];
			if (pobject.getName().equals(name) && pobject.eClass() == metaclass) {
				o = list[i];
				break;
			}
		}

		return o;
	}

}
