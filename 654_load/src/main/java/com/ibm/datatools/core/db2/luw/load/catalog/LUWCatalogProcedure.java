/*
 * Reads a DB2 procedure's parameters and EXECUTE privileges from the system catalog the first time
 * they are asked for, then serves the stored lists until refresh() resets the flags. Each getter
 * marks its list loaded, finds the connection through the schema's catalog database, and calls a
 * static loader with change notifications switched off. eIsSet triggers the same loading, so model
 * traversal sees catalog contents. The static loaders take any Routine and resolve a module
 * routine's schema through its module.
 */
package com.ibm.datatools.core.db2.luw.load.catalog;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

import com.ibm.datatools.core.db2.luw.load.util.LUWUtil;
import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.db.models.db2.impl.DB2ProcedureImpl;
import com.ibm.db.models.db2.luw.LUWModuleObject;

/**
 * A procedure (ROUTINETYPE P of SYSCAT.ROUTINES): its parameters (SYSCAT.ROUTINEPARMS) and
 * privileges (SYSCAT.ROUTINEAUTH) are read when first asked for.
 */
public class LUWCatalogProcedure extends DB2ProcedureImpl implements ICatalogObject {

	private boolean parametersLoaded = false;
	private boolean privilegesLoaded = false;

	public synchronized void refresh() {
		// The parameter list is not cleared here because loadParameters clears it itself on the
		// next read.
		parametersLoaded = false;
		// Privileges must be cleared, since loadPrivileges only appends rows.
		if (privilegesLoaded) {
			privilegesLoaded = false;
			super.getPrivileges().clear();
		}
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		// Without a catalog database this is null, and the getters return the stored lists without
		// reading anything.
		return database instanceof ICatalogObject ? ((ICatalogObject) database).getConnection() : null;
	}

	public Database getCatalogDatabase() {
		return getSchema() == null ? null : getSchema().getDatabase();
	}

	public synchronized EList getParameters() {
		if (!parametersLoaded) {
			// The flag is set before reading, so a failed or connectionless read is not retried
			// until refresh(), and a nested call during loading returns the partial list instead
			// of recursing.
			parametersLoaded = true;
			Connection connection = getConnection();
			if (connection != null) {
				// Notifications are off while the list is filled so that loading fires no change
				// events; the previous setting is restored after the read, including after an
				// SQLException.
				boolean deliver = eDeliver();
				eSetDeliver(false);
				try {
					// super.getParameters() is passed so the loader fills the stored list without
					// re-entering this lazy getter.
					loadParameters(connection, super.getParameters(), this);
				} catch (SQLException e) {
					// the parameters read so far stay
				}
				eSetDeliver(deliver);
			}
		}
		return super.getParameters();
	}

	public synchronized EList getPrivileges() {
		if (!privilegesLoaded) {
			privilegesLoaded = true;
			Connection connection = getConnection();
			if (connection != null) {
				boolean deliver = eDeliver();
				eSetDeliver(false);
				try {
					loadPrivileges(connection, super.getPrivileges(), this, null);
				} catch (SQLException e) {
					// the privileges read so far stay
				}
				eSetDeliver(deliver);
			}
		}
		return super.getPrivileges();
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		// Loading first makes eIsSet answer from the catalog rather than from a list that was
		// never read.
		if (eFeature == SQLRoutinesPackage.eINSTANCE.getRoutine_Parameters())
			getParameters();
		else if (eFeature == SQLSchemaPackage.eINSTANCE.getSQLObject_Privileges())
			getPrivileges();
		return super.eIsSet(eFeature);
	}

	/**
	 * Fills the list with the parameters of the routine of SYSCAT.ROUTINEPARMS (its specific name)
	 * in ORDINAL order; the result (ROWTYPE C or R) is left out.
	 */
	public static void loadParameters(Connection connection, EList parameterList, Routine routine) throws SQLException {
		// Clearing first makes a reload replace the parameters rather than add duplicates.
		parameterList.clear();
		PreparedStatement s = connection.prepareStatement("SELECT PARMNAME, ROWTYPE, TYPESCHEMA, TYPENAME, LENGTH, SCALE, REMARKS FROM SYSCAT.ROUTINEPARMS WHERE ROUTINESCHEMA = ? AND SPECIFICNAME = ? ORDER BY ORDINAL"); //$NON-NLS-1$
		ResultSet r = null;
		try {
			// With no database definition, no parameter gets a contained type.
			DatabaseDefinition definition = LUWCatalogTable.getDefinition(getSchema(routine).getDatabase());
			s.setString(1, LUWUtil.getIdentifier(getSchema(routine).getName()));
			s.setString(2, routine.getSpecificName());
			r = s.executeQuery();
			while (r.next()) {
				String rowType = LUWCatalogDatabase.trim(r.getString("ROWTYPE")); //$NON-NLS-1$
				// C and R rows describe the routine's result, not a parameter.
				if ("C".equals(rowType) || "R".equals(rowType)) //$NON-NLS-1$ //$NON-NLS-2$
					continue;
				LUWCatalogParameter parameter = new LUWCatalogParameter();
				String name = r.getString("PARMNAME"); //$NON-NLS-1$
				parameter.setName(name == null ? "" : name.trim()); //$NON-NLS-1$
				// O becomes OUT, B becomes INOUT, and any other row type becomes IN.
				parameter.setMode("O".equals(rowType) ? ParameterMode.OUT_LITERAL : "B".equals(rowType) ? ParameterMode.INOUT_LITERAL : ParameterMode.IN_LITERAL); //$NON-NLS-1$ //$NON-NLS-2$
				parameter.setDescription(r.getString("REMARKS")); //$NON-NLS-1$
				String typeName = LUWCatalogDatabase.trim(r.getString("TYPENAME")); //$NON-NLS-1$
				// Only SYSIBM types are looked up as predefined types; others are left without a
				// contained type.
				PredefinedDataTypeDefinition typeDefinition = definition == null || !"SYSIBM".equals(LUWCatalogDatabase.trim(r.getString("TYPESCHEMA"))) //$NON-NLS-1$ //$NON-NLS-2$
						? null : definition.getPredefinedDataTypeDefinition(typeName);
				if (typeDefinition != null) {
					PredefinedDataType type = definition.getPredefinedDataType(typeDefinition);
					// LENGTH goes into "length" when the definition supports length, otherwise
					// into "precision": for a type supporting precision and scale only, LENGTH 10
					// and SCALE 2 give precision 10 and scale 2.
					EStructuralFeature length = type.eClass().getEStructuralFeature(typeDefinition.isLengthSupported() ? "length" : "precision"); //$NON-NLS-1$ //$NON-NLS-2$
					// The metaclass may lack the feature, so it is checked before eSet.
					if (length != null && (typeDefinition.isLengthSupported() || typeDefinition.isPrecisionSupported()))
						type.eSet(length, Integer.valueOf(r.getInt("LENGTH"))); //$NON-NLS-1$
					EStructuralFeature scale = type.eClass().getEStructuralFeature("scale"); //$NON-NLS-1$
					if (scale != null && typeDefinition.isScaleSupported())
						type.eSet(scale, Integer.valueOf(r.getInt("SCALE"))); //$NON-NLS-1$
					parameter.setContainedType(type);
				}
				parameterList.add(parameter);
			}
		} finally {
			// Closes the statement and any result set even when the query or a row fails.
			CatalogLoadUtil.safeClose(s, r);
		}
	}

	/** The schema of the routine; a module's routine has its module's. */
	private static Schema getSchema(Routine routine) {
		// A module's routine may have no schema of its own, so the module's owning schema is used
		// for the catalog lookup.
		if (routine.getSchema() == null && routine instanceof LUWModuleObject && ((LUWModuleObject) routine).getModule() != null)
			return ((LUWModuleObject) routine).getModule().getOwningSchema();
		return routine.getSchema();
	}

	/**
	 * Adds the EXECUTE privileges of SYSCAT.ROUTINEAUTH on the routine (its specific name), of one
	 * grantee when the filter is not empty.
	 */
	public static void loadPrivileges(Connection connection, EList privilegeList, Routine routine, String granteeFilter) throws SQLException {
		String query = "SELECT GRANTOR, GRANTEE, GRANTEETYPE, EXECUTEAUTH FROM SYSCAT.ROUTINEAUTH WHERE SCHEMA = ? AND SPECIFICNAME = ?"; //$NON-NLS-1$
		// A null or empty filter reads the grants of every grantee.
		boolean filtered = granteeFilter != null && granteeFilter.length() > 0;
		if (filtered)
			query += " AND GRANTEE = ?"; //$NON-NLS-1$
		PreparedStatement s = connection.prepareStatement(query);
		ResultSet r = null;
		try {
			s.setString(1, LUWUtil.getIdentifier(getSchema(routine).getName()));
			s.setString(2, routine.getSpecificName());
			if (filtered)
				s.setString(3, granteeFilter);
			r = s.executeQuery();
			// Each row is handed over with the pair mapping the EXECUTEAUTH column to the EXECUTE
			// privilege.
			while (r.next())
				LUWCatalogTable.addPrivileges(r, new String[][] {{"EXECUTEAUTH", "EXECUTE"}}, privilegeList, getSchema(routine).getDatabase()); //$NON-NLS-1$ //$NON-NLS-2$
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
	}
}
