/*
 * Presents an Oracle object type as a catalog model object and finds which catalog objects depend
 * on it. getImpactedObjects queries the dictionary's dependencies view for rows that reference the
 * type. It resolves each row's owner to a schema of the same OracleCatalogDatabase, and find then
 * looks the named object up among that schema's tables, user-defined types or routines.
 * getImpacted runs this over the type's own connection and returns the hits as an array.
 * Connection and database are reached through the owning schema, so the type must sit in a schema
 * of an OracleCatalogDatabase.
 */
package com.ibm.datatools.oracle.catalog;

import com.ibm.datatools.internal.core.util.CatalogLoadUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.StructuredUserDefinedTypeImpl;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * An Oracle object type read from the data dictionary.
 */
public class OracleCatalogStructuredUserDefinedType extends StructuredUserDefinedTypeImpl implements ICatalogObject {

	public void refresh() {
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		return ((OracleCatalogDatabase) getCatalogDatabase()).getConnection();
	}

	public Database getCatalogDatabase() {
		return getSchema().getDatabase();
	}

	public ICatalogObject[] getImpacted() {
		Collection impacts = getImpactedObjects(getConnection(), this);
		return (ICatalogObject[]) impacts.toArray(new ICatalogObject[impacts.size()]);
	}

	public Collection getStatistics() {
		return null;
	}

	/**
	 * The catalog objects that depend on the type (tables, views, types, procedures and functions
	 * that use it), as the data dictionary's dependencies list them.
	 */
	public static Collection getImpactedObjects(Connection connection, UserDefinedType type) {
		Collection impacts = new ArrayList();
		Schema typeSchema = type.getSchema();
		// A type not yet in a schema, or in a database of another kind, yields an empty collection
		// without any query.
		if (typeSchema == null || !(typeSchema.getDatabase() instanceof OracleCatalogDatabase))
			return impacts;
		OracleCatalogDatabase db = (OracleCatalogDatabase) typeSchema.getDatabase();
		// Catalog types 1 and 2 select the dependent's OWNER. For any other type the query returns
		// NULL there, and each row is then taken as belonging to the type's own schema.
		boolean byOwner = db.getCatalogType() == 1 || db.getCatalogType() == 2;
		String query = "SELECT " + (byOwner ? "OWNER" : "NULL") + " AS OWNER, NAME, TYPE FROM " + db.getDictionaryView("DEPENDENCIES") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				+ " WHERE REFERENCED_OWNER = ? AND REFERENCED_NAME = ? AND REFERENCED_TYPE = 'TYPE'"; //$NON-NLS-1$
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			s = connection.prepareStatement(query);
			s.setString(1, typeSchema.getName());
			s.setString(2, type.getName());
			r = s.executeQuery();
			while (r.next()) {
				String owner = r.getString("OWNER"); //$NON-NLS-1$
				Schema schema = owner == null ? typeSchema : db.getSchema(owner);
				// A row whose owner is not a schema of this database is dropped.
				Object impacted = schema == null ? null : find(schema, r.getString("NAME"), r.getString("TYPE")); //$NON-NLS-1$ //$NON-NLS-2$
				// Keeps only catalog objects, skips the type itself, and adds each object once
				// even when several rows name it.
				if (impacted instanceof ICatalogObject && impacted != type && !impacts.contains(impacted))
					impacts.add(impacted);
			}
		} catch (SQLException e) {
			// what was read so far
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
		return impacts;
	}

	private static Object find(Schema schema, String name, String kind) {
		if ("TABLE".equals(kind) || "VIEW".equals(kind)) //$NON-NLS-1$ //$NON-NLS-2$
			return schema instanceof OracleCatalogSchema ? ((OracleCatalogSchema) schema).getTable(name) : null;
		// Any other dictionary kind gives no candidates, so its row is skipped.
		Collection candidates = "TYPE".equals(kind) ? schema.getUserDefinedTypes() //$NON-NLS-1$
				: "PROCEDURE".equals(kind) || "FUNCTION".equals(kind) ? schema.getRoutines() : null; //$NON-NLS-1$ //$NON-NLS-2$
		if (candidates == null)
			return null;
		for (Iterator it = candidates.iterator(); it.hasNext();) {
			Object o = it.next();
			// Candidates here are only user-defined types or routines, so the Routine cast covers
			// every non-type element; the first one with an equal name wins.
			String n = o instanceof UserDefinedType ? ((UserDefinedType) o).getName() : ((Routine) o).getName();
			if (name.equals(n))
				return o;
		}
		return null;
	}
}
