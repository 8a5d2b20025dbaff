/*
 * Represents a live Teradata database in the catalog model and loads its schema list lazily from
 * DBC.DATABASES over the JDBC connection given at construction. The first call to getSchemas or
 * getSchema, or an eIsSet check on the schemas feature, runs loadSchemas. That method registers a
 * listener for connection filter changes, applies the schema filter, and fills both the model list
 * and a cache keyed by name. refresh clears the list so that the next access loads it again. The
 * listener calls refresh on this database, or on one cached schema, whenever filters change.
 */
package com.ibm.datatools.teradata.catalog;

import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.db.models.teradata.impl.TeradataDatabaseImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilterListener;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Teradata Catalog Database
 */
public class TeradataCatalogDatabase extends TeradataDatabaseImpl implements
		ICatalogObject {

	/**
	 * JDBC connection for this database; foreign keys and other catalog objects below it reach the
	 * connection through getCatalogDatabase.
	 */
	private Connection connection;

	/**
	 * True once loadSchemas has started. It is set before the query runs, so nested calls made
	 * during loading return at once.
	 */
	private boolean 		schemasLoaded = false;

	/**
	 * Maps schema name to schema. It is filled by loadSchemas and by cacheSchema, and lookups use
	 * the exact trimmed name.
	 */
	private HashMap			cachedSchema = new HashMap();

	/**
	 * Created only on the first load, so later reloads do not add more listeners to the connection
	 * info.
	 */
	private FilterListener	filterListener = null;

	public TeradataCatalogDatabase(Connection connection) {
		super();

		// Every catalog query goes through this connection, so a null one is rejected at
		// construction with a RuntimeException.
		if (connection == null)
			throw new RuntimeException();

		this.connection = connection;
	}

	/**
	 * Clearing the list and the flag makes the next getSchemas run the query again; the name cache
	 * is replaced during that reload, not here.
	 */
	public synchronized void refresh() {
		if (schemasLoaded) {
			schemasLoaded = false;
			schemas.clear();
		}

		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		return connection;
	}

	public Database getCatalogDatabase() {
		return this;
	}

	public EList getSchemas() {
		if(!schemasLoaded){
			loadSchemas();
		}
		return super.schemas;
	}

	/**
	 * The schemas are loaded before the inherited check, so an eIsSet test on that feature sees
	 * the loaded schemas rather than an empty list.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		int id = eDerivedStructuralFeatureID(eFeature);
		// feature id of the schemas reference
		if (id == 10) {
			getSchemas();
		}
		return super.eIsSet(eFeature);
	}

	private synchronized void loadSchemas() {
		if (schemasLoaded)
			return;

		schemasLoaded = true;
		regiaterFilterListener();

		EList schemaList = super.getSchemas();
		// The cache is replaced rather than cleared, so placeholder schemas cached before this
		// load are dropped.
		iniCachedSchema();

		// Notifications are off while the list is filled, so listeners do not get one event per
		// added schema; the earlier setting is restored after the load.
		boolean deliver = eDeliver();

		eSetDeliver(false);

		try {
			{
				// if there is a profile-specific filter, filter by the profile filter.
				// if not, and there's a datatools-wide filter, filter by the datatools filter.

				ConnectionInfo connectionInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(this);

				// A filter keyed by this database's name comes first. For a database named PROD
				// the key is PROD::DatatoolsSchemaFilterPredicate, and the global key is used only
				// when that one is absent.
				ConnectionFilter filter = connectionInfo.getFilter(getName() + "::" + "DatatoolsSchemaFilterPredicate");
				if (filter == null) {
					filter = connectionInfo.getFilter("DatatoolsSchemaFilterPredicate");
				}

				// Trailing blanks are trimmed in SQL and again in Java, so cached names match the
				// names compared with equals elsewhere.
				String query =  "SELECT TRIM(TRAILING FROM DatabaseName) AS SchemaName"+				
				" FROM DBC.DATABASES";

				if (filter != null) {
					// The filter predicate becomes a WHERE clause on the SchemaName alias.
					query += (" WHERE " + CatalogLoadUtil.getFilterString(filter.getPredicate(),  "SchemaName"));
				}

				Statement s = getConnection().createStatement();
				try {
				ResultSet r = s.executeQuery(query);

				while (r.next()) {
					String schemaName = r.getString("SchemaName").trim();

					Schema schema = new TeradataCatalogSchema();
					schema.setName(schemaName);
					schemaList.add(schema);
					// Caching each schema lets getSchema find it by name without scanning the
					// list.
					cacheSchema(schema);
				}

				r.close();
				}
				finally {
					s.close();
				}
			}
		}
		catch (SQLException e) {}
		
		eSetDeliver(deliver);
	}

	/**
	 * Only the first annotation whose source is LOAD_PROPERTY is read. Its BATCH_LOAD detail
	 * counts as true only for the text true, in any case, and a missing detail gives false.
	 */
	public boolean isBatchLoad(){
		try {
		      for (Iterator iter = getEAnnotations().iterator(); iter
		          .hasNext();) {
		        EAnnotation eAnnotation = (EAnnotation) iter.next();
		        String source = eAnnotation.getSource();
		        if (source != null
		            && source.equals("LOAD_PROPERTY")) { //$NON-NLS-1$
		          String batchLoadStr = (String) eAnnotation.getDetails()
		              .get("BATCH_LOAD"); //$NON-NLS-1$
		          return new Boolean(batchLoadStr).booleanValue();
		        }
		      }
			  return false;
		 }
		 catch (Exception ex)
		 {
		  // ignore
		 }
		 return false;
	}

	/**
	 * Reads LOAD_OPTIONS from the first LOAD_PROPERTY annotation. A missing or non-numeric value
	 * throws NumberFormatException, and the catch turns it into 0.
	 */
	public int getLoadOptions(){
		try {
		      for (Iterator iter = getEAnnotations().iterator(); iter
		          .hasNext();) {
		        EAnnotation eAnnotation = (EAnnotation) iter.next();
		        String source = eAnnotation.getSource();
		        if (source != null
		            && source.equals("LOAD_PROPERTY")) { //$NON-NLS-1$
		          String loadOption = (String) eAnnotation.getDetails()
		              .get("LOAD_OPTIONS"); //$NON-NLS-1$
		          return new Integer(loadOption).intValue();
		        }
		      }
			  return 0;
		 }
		 catch (Exception ex)
		 {
		  // ignore
		 }
		 return 0;
	}
	
	/**
	 * Returns null for a name that is neither loaded nor cached. The foreign key lookup uses that
	 * null to decide to create a placeholder schema.
	 */
	public Schema getSchema(String schemaName) {
		if (!schemasLoaded)
			getSchemas();

		return (Schema)cachedSchema.get(schemaName);
	}

	/**
	 * Protected so that foreign keys can register the placeholder schemas they create for
	 * referenced tables; an entry with the same name is replaced.
	 */
	protected void cacheSchema(Schema schema) {
		cachedSchema.put(schema.getName(), schema);
	}

	private void iniCachedSchema() {
		cachedSchema = new HashMap();
	}

	// Refresh catalog upon connection filter changes
	private void regiaterFilterListener() {
		if (this.filterListener == null) {
			ConnectionInfo connectionInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(this);
			this.filterListener = new FilterListener(this);
			connectionInfo.addFilterListener(this.filterListener);
		}
	}

	/**
	 * Registered with the connection info; every filter addition or removal is routed to
	 * handleFilterUpdate.
	 */
	private class FilterListener implements ConnectionFilterListener {

		private TeradataCatalogDatabase db;

		FilterListener(TeradataCatalogDatabase db) {
			this.db = db;
		}

		public void connectionFilterAdded( String filterKey ) {
			handleFilterUpdate(filterKey);
		}

		public void connectionFilterRemoved( String filterKey ) {
			handleFilterUpdate(filterKey);
		}

		/**
		 * Schema filter changes reload the whole database. Object-level filter keys are expected
		 * as "schema::predicate", and only that schema is refreshed; a bare key without "::"
		 * reloads the whole database.
		 */
		private void handleFilterUpdate( String filterKey ) {

			// Keys are matched by substring, so both the global key and a key prefixed with a
			// database name trigger a full reload.
			if (filterKey.indexOf("DatatoolsSchemaFilterPredicate") >= 0) {
				db.refresh();
			}
			else if (filterKey.indexOf("DatatoolsTableFilterPredicate") >= 0 ||
					filterKey.indexOf("DatatoolsViewFilterPredicate") >= 0 || 
					filterKey.indexOf("DatatoolsSPFilterPredicate") >= 0 || 
					filterKey.indexOf("DatatoolsUDFFilterPredicate") >= 0 ||
					filterKey.indexOf("DatatoolsUDTFilterPredicate") >= 0 ) {
				if (filterKey.indexOf("::") < 0) {
					db.refresh();
					return;
				}
				// For SALES::DatatoolsTableFilterPredicate the text before the first :: is SALES.
				// A name that is not among the loaded or cached schemas is ignored.
				ICatalogObject schema = (ICatalogObject)db.getSchema(filterKey.substring(0, filterKey.indexOf("::")));
				if (schema != null)
					schema.refresh();
			}
		}

	}

}
