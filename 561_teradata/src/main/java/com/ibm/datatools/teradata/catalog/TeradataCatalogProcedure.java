/*
 * Models a Teradata stored procedure whose source text and parameter list are fetched over the
 * catalog database's JDBC connection only when first asked for. getSource and getParameters each
 * check a loaded flag and call a synchronized loader. The loader sets the flag, runs its query and
 * fills the inherited EMF field with notification delivery switched off. eIsSet goes through the
 * same getters, so reflective callers see loaded values. refresh clears both flags so the next
 * access queries again. A parameter's type is a predefined type of the database definition, or
 * else a user-defined type in SYSUDTLIB that getUserDefinedType finds or makes.
 */
package com.ibm.datatools.teradata.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.teradata.util.TeradataUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.routines.impl.ProcedureImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A stored procedure read from the Teradata catalog (DBC.Tables, kind P or E). Its source (SHOW
 * PROCEDURE) and parameters (DBC.Columns) are read when first asked for, and again after refresh.
 */
public class TeradataCatalogProcedure extends ProcedureImpl implements ICatalogObject {

	/**
	 * Both flags are cleared before RefreshManager is told, so the next getSource or getParameters
	 * re-queries the catalog instead of returning what was read before.
	 */
	public void refresh() {
		sourceLoaded = false;
		parametersLoaded = false;
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	/**
	 * The cast requires the containing database to be a TeradataCatalogDatabase; any other
	 * Database type here raises ClassCastException.
	 */
	public Connection getConnection() {
		return ((TeradataCatalogDatabase) getCatalogDatabase()).getConnection();
	}

	public Database getCatalogDatabase() {
		return getSchema().getDatabase();
	}

	public Source getSource() {
		if (!sourceLoaded) {
			loadSource();
		}
		return source;
	}

	public EList getParameters() {
		if (!parametersLoaded) {
			loadParameters();
		}
		return parameters;
	}

	/**
	 * A reflective check on source or parameters would otherwise see the fields before loading;
	 * calling the getter fills them before the inherited test runs.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		if (eFeature == SQLRoutinesPackage.eINSTANCE.getRoutine_Source()) {
			getSource();
		} else if (eFeature == SQLRoutinesPackage.eINSTANCE.getRoutine_Parameters()) {
			getParameters();
		}
		return super.eIsSet(eFeature);
	}

	/**
	 * The flag is checked again inside the lock because a caller may have waited while another
	 * thread loaded. It is set before the query, so a missing connection or an SQLException leaves
	 * it set and the source is not retried until refresh.
	 */
	private synchronized void loadSource() {
		if (sourceLoaded) {
			return;
		}
		sourceLoaded = true;
		Connection connection = getConnection();
		if (connection == null) {
			return;
		}
		// Delivery is switched off while the model is filled and restored after, so listeners get
		// no change events for the load itself.
		boolean deliver = eDeliver();
		eSetDeliver(false);
		Statement s = null;
		try {
			s = connection.createStatement();
			// The schema and procedure names go through TeradataUtil.getIdentifier inside double
			// quotes. The definition text may come back in several rows, which are joined in
			// order.
			ResultSet r = s.executeQuery("SHOW PROCEDURE \"" + TeradataUtil.getIdentifier(getSchema().getName()) + "\".\"" //$NON-NLS-1$ //$NON-NLS-2$
					+ TeradataUtil.getIdentifier(getName()) + "\""); //$NON-NLS-1$
			StringBuilder text = new StringBuilder();
			while (r.next()) {
				text.append(r.getString(1));
			}
			r.close();
			// The Source is made by the database definition's element factory, so the model class
			// comes from that definition; surrounding whitespace is trimmed from the body.
			Source source = (Source) getDatabaseDefinition().getDataModelElementFactory().create(SQLRoutinesPackage.eINSTANCE.getSource());
			source.setBody(text.toString().trim());
			setSource(source);
		} catch (SQLException e) {
		} finally {
			close(s);
		}
		eSetDeliver(deliver);
	}

	private synchronized void loadParameters() {
		if (parametersLoaded) {
			return;
		}
		parametersLoaded = true;
		// The inherited getter reaches the stored list without the lazy check. Clearing it first
		// makes a reload after refresh replace the earlier parameters instead of appending to
		// them.
		EList parameterList = super.getParameters();
		parameterList.clear();
		Connection connection = getConnection();
		if (connection == null) {
			return;
		}
		boolean deliver = eDeliver();
		eSetDeliver(false);
		PreparedStatement s = null;
		try {
			DatabaseDefinition databaseDefinition = getDatabaseDefinition();
			// One row per parameter from DBC.Columns, ordered by ColumnId so the list keeps
			// declaration order; names, UDT names, modes and remarks are trimmed in SQL.
			s = connection.prepareStatement("SELECT TRIM(TRAILING FROM ColumnName) AS COLUMN_NAME," //$NON-NLS-1$
					+ " ColumnType AS TYPE_NAME, ColumnLength, DecimalTotalDigits, DecimalFractionalDigits," //$NON-NLS-1$
					+ " TRIM(ColumnUDTName) AS UDTName, TRIM(SPParameterType) AS Mode, TRIM(CommentString) AS REMARKS" //$NON-NLS-1$
					+ " FROM DBC.Columns WHERE DatabaseName=? AND TableName=? ORDER BY ColumnId"); //$NON-NLS-1$
			s.setString(1, getSchema().getName());
			s.setString(2, getName());
			ResultSet r = s.executeQuery();
			while (r.next()) {
				TeradataCatalogParameter parameter = new TeradataCatalogParameter();
				parameter.setName(r.getString("COLUMN_NAME")); //$NON-NLS-1$
				parameter.setDescription(r.getString("REMARKS")); //$NON-NLS-1$
				String typeName = TeradataCatalogTable.getDatatypeName(r.getString("TYPE_NAME")); //$NON-NLS-1$
				// A null type name or one with no predefined definition falls through to the
				// user-defined branch.
				PredefinedDataTypeDefinition typeDefinition = typeName == null ? null : databaseDefinition.getPredefinedDataTypeDefinition(typeName);
				DataType dataType;
				if (typeDefinition != null) {
					DataType predefined = databaseDefinition.getPredefinedDataType(typeDefinition);
					// Length and precision exclude each other, and scale is set separately. For a
					// type whose definition supports precision and scale but not length,
					// DecimalTotalDigits 10 and DecimalFractionalDigits 2 give precision 10 and
					// scale 2.
					if (typeDefinition.isLengthSupported()) {
						set(predefined, "length", r.getInt("ColumnLength")); //$NON-NLS-1$ //$NON-NLS-2$
					} else if (typeDefinition.isPrecisionSupported()) {
						set(predefined, "precision", r.getInt("DecimalTotalDigits")); //$NON-NLS-1$ //$NON-NLS-2$
					}
					if (typeDefinition.isScaleSupported()) {
						set(predefined, "scale", r.getInt("DecimalFractionalDigits")); //$NON-NLS-1$ //$NON-NLS-2$
					}
					dataType = predefined;
				} else {
					// Any type without a predefined definition is looked up by its UDTName in
					// schema SYSUDTLIB.
					dataType = getUserDefinedType(this, "SYSUDTLIB", r.getString("UDTName")); //$NON-NLS-1$ //$NON-NLS-2$
				}
				parameter.setDataType(dataType);
				// Codes I, O and B map to IN, OUT and INOUT; any other value, null included,
				// leaves the parameter's mode as it was.
				String mode = r.getString("Mode"); //$NON-NLS-1$
				if ("I".equals(mode)) { //$NON-NLS-1$
					parameter.setMode(ParameterMode.IN_LITERAL);
				} else if ("O".equals(mode)) { //$NON-NLS-1$
					parameter.setMode(ParameterMode.OUT_LITERAL);
				} else if ("B".equals(mode)) { //$NON-NLS-1$
					parameter.setMode(ParameterMode.INOUT_LITERAL);
				}
				parameterList.add(parameter);
			}
			r.close();
		} catch (SQLException e) {
			e.printStackTrace();
			// Unlike loadSource, a failure empties the list and clears the flag, so the next
			// getParameters tries again.
			parameterList.clear();
			parametersLoaded = false;
		} finally {
			close(s);
		}
		eSetDeliver(deliver);
	}

	/**
	 * Errors from close are ignored so they cannot replace an exception already thrown by the
	 * query.
	 */
	private static void close(Statement s) {
		if (s != null) {
			try {
				s.close();
			} catch (SQLException e) {
			}
		}
	}

	/**
	 * The feature is found by name on the type's EClass; a type whose class has no such feature is
	 * left unchanged.
	 */
	private static void set(DataType type, String featureName, int value) {
		EStructuralFeature feature = type.eClass().getEStructuralFeature(featureName);
		if (feature != null) {
			type.eSet(feature, Integer.valueOf(value));
		}
	}

	private DatabaseDefinition getDatabaseDefinition() {
		return DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(getCatalogDatabase());
	}

	/**
	 * The user-defined type of this name in the named schema of the routine's database; a new
	 * distinct type in that schema when it has none of the name.
	 */
	public static UserDefinedType getUserDefinedType(Routine routine, String schemaName, String userDefinedTypeName) {
		// The name match below is exact and case-sensitive; the first type with that name wins.
		Schema schema = TeradataCatalogSchema.getSchema(routine.getSchema(), schemaName);
		for (Iterator it = schema.getUserDefinedTypes().iterator(); it.hasNext();) {
			UserDefinedType userDefinedType = (UserDefinedType) it.next();
			if (userDefinedType.getName().equals(userDefinedTypeName)) {
				return userDefinedType;
			}
		}
		// When no type matches, a new distinct type is made and given that schema.
		UserDefinedType userDefinedType = new TeradataCatalogDistinctUserDefinedType();
		userDefinedType.setName(userDefinedTypeName);
		userDefinedType.setSchema(schema);
		return userDefinedType;
	}

	/** Whether this is an external procedure (kind E) rather than an SQL one (kind P). */
	public boolean isExternal() {
		return external;
	}

	public void setExternal(boolean external) {
		this.external = external;
	}

	/**
	 * Not read by either loader here; it only holds what setExternal was given.
	 */
	private boolean external = false;
	private boolean sourceLoaded = false;
	private boolean parametersLoaded = false;
}
