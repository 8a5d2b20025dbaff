/*
 * Fills the model's routine list of one DB2 for i schema from QSYS2.SYSROUTINES, using the
 * connection of the database that holds the schema. Both getRoutines and eIsSet on the routines
 * feature start the load, and the routinesLoaded flag, checked again inside the synchronized
 * loadRoutines, keeps the query to one run. refresh clears the list and the flag so the next read
 * queries again. A failed query empties the list and resets the flag, so the next call retries.
 */
package com.ibm.datatools.db2.iseries.catalog;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.impl.DB2SchemaImpl;

/**
 * A schema of a DB2 for i catalog database: its procedures and functions (QSYS2.SYSROUTINES), read
 * on the connection of its catalog database when first asked for and read again after refresh().
 */
public class ISeriesCatalogSchema extends DB2SchemaImpl implements ICatalogObject {

	/**
	 * Set at the start of a load and cleared by refresh or a failed query; getRoutines reads it
	 * without the lock, so loadRoutines checks it again under the lock.
	 */
	private boolean routinesLoaded = false;

	public synchronized void refresh() {
		if (routinesLoaded) {
			routinesLoaded = false;
			// super.getRoutines avoids this class's getRoutines, which would start a reload at
			// once.
			super.getRoutines().clear();
		}
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		// getDatabase returns null for a schema not yet added to a database, which makes this
		// throw; a database that is not an ICatalogObject throws ClassCastException.
		return ((ICatalogObject) getCatalogDatabase()).getConnection();
	}

	public Database getCatalogDatabase() {
		return getDatabase();
	}

	public EList getRoutines() {
		if (!routinesLoaded)
			loadRoutines();
		return super.getRoutines();
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		// Loading first lets reflective callers see the catalog's routines instead of an empty
		// list.
		if (eFeature == SQLSchemaPackage.eINSTANCE.getSchema_Routines())
			getRoutines();
		return super.eIsSet(eFeature);
	}

	private synchronized void loadRoutines() {
		if (routinesLoaded)
			return;
		// Set before the query so a getRoutines call made while loading returns the list instead
		// of starting a second load.
		routinesLoaded = true;
		EList routineList = super.getRoutines();
		boolean deliver = eDeliver();
		// Notifications are off while the list is filled and are put back in the finally block,
		// even when the query fails.
		eSetDeliver(false);
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			s = getConnection().prepareStatement(
					"SELECT ROUTINE_NAME, ROUTINE_TYPE, SPECIFIC_NAME, EXTERNAL_LANGUAGE, PARAMETER_STYLE, EXTERNAL_NAME, LONG_COMMENT" //$NON-NLS-1$
							+ " FROM QSYS2.SYSROUTINES WHERE ROUTINE_SCHEMA = ?"); //$NON-NLS-1$
			s.setString(1, getName());
			r = s.executeQuery();
			while (r.next()) {
				// A ROUTINE_TYPE of PROCEDURE gives a DB2Procedure; any other value, including
				// null, gives a user-defined function.
				Routine routine = "PROCEDURE".equals(trim(r.getString("ROUTINE_TYPE"))) //$NON-NLS-1$ //$NON-NLS-2$
						? (Routine) DB2ModelFactory.eINSTANCE.createDB2Procedure()
						: DB2ModelFactory.eINSTANCE.createDB2UserDefinedFunction();
				routine.setName(trim(r.getString("ROUTINE_NAME"))); //$NON-NLS-1$
				routine.setSpecificName(trim(r.getString("SPECIFIC_NAME"))); //$NON-NLS-1$
				String language = trim(r.getString("EXTERNAL_LANGUAGE")); //$NON-NLS-1$
				// an SQL routine has no external language
				routine.setLanguage(language == null ? "SQL" : language); //$NON-NLS-1$
				routine.setParameterStyle(trim(r.getString("PARAMETER_STYLE"))); //$NON-NLS-1$
				String externalName = trim(r.getString("EXTERNAL_NAME")); //$NON-NLS-1$
				// A null or empty external name leaves the attribute unset.
				if (externalName != null && externalName.length() > 0)
					routine.setExternalName(externalName);
				routine.setDescription(r.getString("LONG_COMMENT")); //$NON-NLS-1$
				routineList.add(routine);
			}
		} catch (SQLException e) {
			// Drops the rows read before the failure and resets the flag, so a partial list is
			// never kept.
			routineList.clear();
			routinesLoaded = false;
			e.printStackTrace();
		} finally {
			eSetDeliver(deliver);
			try {
				if (r != null)
					r.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			try {
				if (s != null)
					s.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	private static String trim(String value) {
		// null passes through, so the null checks that follow still work on trimmed values.
		return value == null ? null : value.trim();
	}
}
