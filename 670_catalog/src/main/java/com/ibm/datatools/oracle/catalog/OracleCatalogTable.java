/*
 * Presents an Oracle table as a catalog model object whose column list is filled lazily from the
 * dictionary's table-columns view. getColumns and eIsSet trigger the private loadColumns once; it
 * sets the loaded flag, mutes EMF notifications and calls the static loadColumns, which
 * OracleCatalogView also uses. A SQLException empties the list and clears the flag, so the next
 * access reads again. refresh clears both, so the columns are reread.
 */
package com.ibm.datatools.oracle.catalog;

import com.ibm.datatools.core.preferences.DatabaseREPreferences;
import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.db.models.oracle.impl.OracleTableImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * An Oracle table whose columns are read from the data dictionary on first access, once until
 * refresh().
 */
public class OracleCatalogTable extends OracleTableImpl implements ICatalogObject {

	/**
	 * True from the start of a read until refresh or a failed read. It is set before the query, so
	 * a call back into getColumns during the read returns at once.
	 */
	private boolean columnsLoaded = false;

	public synchronized void refresh() {
		if (columnsLoaded) {
			columnsLoaded = false;
			super.getColumns().clear();
		}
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

	public EList getColumns() {
		if (!columnsLoaded)
			loadColumns();
		return columns;
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		// Makes a check of the columns feature see the loaded columns rather than the empty list
		// that exists before the first read.
		if (eFeature == SQLTablesPackage.eINSTANCE.getTable_Columns())
			getColumns();
		return super.eIsSet(eFeature);
	}

	private synchronized void loadColumns() {
		if (columnsLoaded)
			return;
		columnsLoaded = true;
		boolean deliver = eDeliver();
		// Columns are added with notifications off, so adapters hear nothing for each added
		// column; the previous delivery setting is put back afterwards.
		eSetDeliver(false);
		try {
			loadColumns(getConnection(), super.getColumns(), this);
		} catch (SQLException e) {
			super.getColumns().clear();
			columnsLoaded = false;
		}
		eSetDeliver(deliver);
	}

	/**
	 * Adds the table's (or view's) columns in their order, typed by the database's definition.
	 * NUMBER columns of precision 38 (or none) and scale 0 become INTEGER when the reverse
	 * engineering preference asks for it.
	 */
	static void loadColumns(Connection connection, EList columnList, Table table) throws SQLException {
		OracleCatalogDatabase database = (OracleCatalogDatabase) table.getSchema().getDatabase();
		DatabaseDefinition def = DatabaseDefinitionRegistryImpl.getInstance().getDefinition(database);
		String query = "SELECT COLUMN_NAME, DATA_TYPE, DATA_LENGTH, DATA_PRECISION, DATA_SCALE, NULLABLE, DATA_DEFAULT FROM " //$NON-NLS-1$
				+ database.getDictionaryView("TAB_COLUMNS") + " WHERE TABLE_NAME = ?"; //$NON-NLS-1$ //$NON-NLS-2$
		// For catalog types 1 and 2, rows are also filtered by the schema name as OWNER, bound as
		// the second parameter. For example, HR's ORDERS columns are kept out of SALES.ORDERS.
		boolean byOwner = database.getCatalogType() == 1 || database.getCatalogType() == 2;
		if (byOwner)
			query += " AND OWNER = ?"; //$NON-NLS-1$
		// Column order follows COLUMN_ID, not the order in which rows were stored.
		query += " ORDER BY COLUMN_ID"; //$NON-NLS-1$
		PreparedStatement s = connection.prepareStatement(query);
		ResultSet r = null;
		try {
			s.setString(1, table.getName());
			if (byOwner)
				s.setString(2, table.getSchema().getName());
			r = s.executeQuery();
			while (r.next()) {
				Column column = new OracleCatalogColumn();
				column.setName(r.getString("COLUMN_NAME")); //$NON-NLS-1$
				// Only "N" makes a column not nullable; "Y", null or any other value keeps it
				// nullable.
				column.setNullable(!"N".equals(r.getString("NULLABLE"))); //$NON-NLS-1$ //$NON-NLS-2$
				String defaultValue = r.getString("DATA_DEFAULT"); //$NON-NLS-1$
				if (defaultValue != null)
					column.setDefaultValue(defaultValue.trim());
				String typeName = getTypeName(r.getString("DATA_TYPE")); //$NON-NLS-1$
				int precision = r.getInt("DATA_PRECISION"); //$NON-NLS-1$
				// getInt returns 0 for SQL NULL, so wasNull is what tells a missing precision or
				// scale from a real 0.
				boolean precisionGiven = !r.wasNull();
				int scale = r.getInt("DATA_SCALE"); //$NON-NLS-1$
				boolean scaleGiven = !r.wasNull();
				// Example: ID with precision NULL and scale 0 becomes INTEGER when the preference
				// is on, while AMOUNT with precision 10 and scale 2 stays NUMBER. A NUMBER with
				// scale NULL is never translated.
				if ("NUMBER".equals(typeName) && scaleGiven && scale == 0 && (!precisionGiven || precision == 38) //$NON-NLS-1$
						&& DatabaseREPreferences.getXlateOracleNum38ToIntPreference())
					typeName = "INTEGER"; //$NON-NLS-1$
				// A type name the definition does not know leaves the column without a contained
				// type, but the column is still added.
				PredefinedDataTypeDefinition typeDef = def == null ? null : def.getPredefinedDataTypeDefinition(typeName);
				if (typeDef != null) {
					PredefinedDataType type = def.getPredefinedDataType(typeDef);
					// A type with a length gets DATA_LENGTH and no precision. INTEGER never gets
					// precision or scale, because the values read belong to the NUMBER it came
					// from.
					if (typeDef.isLengthSupported())
						set(type, "length", r.getInt("DATA_LENGTH")); //$NON-NLS-1$ //$NON-NLS-2$
					else if (typeDef.isPrecisionSupported() && precisionGiven && !"INTEGER".equals(typeName)) //$NON-NLS-1$
						set(type, "precision", precision); //$NON-NLS-1$
					if (typeDef.isScaleSupported() && scaleGiven && !"INTEGER".equals(typeName)) //$NON-NLS-1$
						set(type, "scale", scale); //$NON-NLS-1$
					column.setContainedType(type);
				}
				columnList.add(column);
			}
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
	}

	/**
	 * The definition's name of a dictionary type: TIMESTAMP(6) WITH TIME ZONE gives TIMESTAMP WITH
	 * TIME ZONE, INTERVAL DAY(2) TO SECOND(6) gives INTERVAL.
	 */
	private static String getTypeName(String dataType) {
		String name = dataType == null ? "" : dataType.replaceAll("\\(\\d+\\)", "").trim(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return name.startsWith("INTERVAL") ? "INTERVAL" : name; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static void set(PredefinedDataType type, String featureName, int value) {
		// The feature is looked up by name on the type's EClass, so a type whose class lacks it is
		// left unchanged.
		EStructuralFeature feature = type.eClass().getEStructuralFeature(featureName);
		if (feature != null)
			type.eSet(feature, Integer.valueOf(value));
	}
}
