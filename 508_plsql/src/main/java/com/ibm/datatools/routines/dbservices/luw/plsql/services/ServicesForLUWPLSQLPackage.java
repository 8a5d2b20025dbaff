/*
 * Reads, builds and drops PL/SQL packages on a DB2 LUW server. Build and drop each create a fresh
 * package builder or dropper from the inherited connection info and routine, apply the options,
 * and start it; run does nothing. Reading a package from the server takes two passes. The first
 * lists the package's procedures and functions from syscat.MODULEOBJECTS and turns them into model
 * routines. The second queries syscat.ROUTINEPARMS once per routine to attach its parameters and
 * return type. The PL/SQL type definition used for these lookups is cached in a field after first
 * use.
 */
package com.ibm.datatools.routines.dbservices.luw.plsql.services;

import com.ibm.datatools.plsql.core.model.PLSQLModelUtil;
import com.ibm.datatools.plsql.core.util.PLSQLUtility;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.DropOptions;
import com.ibm.datatools.routines.dbservices.ServiceOptions;
import com.ibm.datatools.routines.dbservices.luw.ServicesForLUWSQLSP;
import com.ibm.datatools.routines.dbservices.luw.plsql.pkg.PLSQLPackageLUWBuilder;
import com.ibm.datatools.routines.dbservices.luw.plsql.pkg.PLSQLPackageLUWDropper;
import com.ibm.datatools.routines.dbservices.util.ConService;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.oracle.OracleModelFactory;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.OraclePackageElement;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLSchemaFactoryImpl;

public class ServicesForLUWPLSQLPackage extends ServicesForLUWSQLSP {

	/**
	 * PL/SQL database definition used to resolve parameter type names; set lazily by the first
	 * server read and reused by later reads on the same object.
	 */
	protected DatabaseDefinition typeDBDef;
	public ServicesForLUWPLSQLPackage() {
		super();
	}

	
	/**
	 * Options of any type other than BuildOptions, including null, are ignored without error; the
	 * builder is kept in builderUsed so the inherited option setter configures the instance that
	 * runs.
	 */
	public void build(ServiceOptions aServiceOptions) throws Exception {
		if (aServiceOptions != null && aServiceOptions instanceof BuildOptions) {
			this.builderUsed = new PLSQLPackageLUWBuilder(this.myConnectionInfo, this.myRoutine);
			setBuilderOptions(builderUsed, aServiceOptions);
			builderUsed.buildIt();
		}

	}

	/**
	 * No run step exists for a package, so any options are accepted and nothing happens.
	 */
	public void run(ServiceOptions aServiceOptions) throws Exception {

	}

	 
	/**
	 * Mirrors build: only DropOptions trigger a new dropper, which is stored in dropperUsed before
	 * its options are applied and dropIt is called.
	 */
	public void drop(ServiceOptions aServiceOptions) throws Exception {
		if (aServiceOptions != null && aServiceOptions instanceof DropOptions) {
			this.dropperUsed = new PLSQLPackageLUWDropper(this.myConnectionInfo, this.myRoutine);
			setDropperOptions(dropperUsed, aServiceOptions);
			dropperUsed.dropIt();
		}

	}
	public Collection<Routine> getRoutineListFromServer() throws SQLException, Exception {
		return getRoutineListFromServer(myRoutine);
		 
	}
	
	/**
	 * Returns null for anything that is not an OraclePackage and an empty list for a package
	 * without a schema; otherwise returns one procedure or function per module object, each
	 * already filled with parameters.
	 */
	private Collection<Routine> getRoutineListFromServer(Routine routine) throws SQLException, Exception{
		if (!(routine instanceof OraclePackage))
			return null;
		String sql = null;
		String sqlParameter = null;
		PreparedStatement stmt = null;
		boolean hasrs = false;
		Connection con = null;
		ResultSet rs = null;
		Collection<Routine> routineList = new ArrayList();
		
		if (routine.getSchema() == null) return routineList;
		DatabaseDefinition dbDef = myConnectionInfo.getDatabaseDefinition();
		// Cached after the first call, so later reads skip the lookup through the connection
		// profile.
		if (typeDBDef == null)
			typeDBDef = PLSQLUtility.getPLSQLDatabaseDefinition(myConnectionInfo.getConnectionProfile());
		ModelFactory mf = ModelFactory.getInstance();
		String packageSchemaName = routine.getSchema().getName();
		String packageName = routine.getName();
		try {
			// The shared connection is not released here; the finally block only commits on it.
			con = ConService.holdSharedConnection(myConnectionInfo);

			sql = "select OBJECTNAME, OBJECTTYPE, SPECIFICNAME from syscat.MODULEOBJECTS where OBJECTSCHEMA = ? and OBJECTMODULENAME = ? ORDER BY OBJECTNAME";
			stmt = con.prepareStatement(sql);
			stmt.setString(1, packageSchemaName);
			stmt.setString(2, packageName);
			hasrs = stmt.execute();
			String oobjName;
			String otype, ospecname;
			// The created routines take the schema of this copy, a DB2 schema with the package's
			// schema name, while their package reference stays the original routine.
			OraclePackage copy = PLSQLModelUtil.getCopy((OraclePackage) routine, null);

			Schema newschema = com.ibm.db.models.db2.DB2ModelFactory.eINSTANCE.createDB2Schema();
			newschema.setName(routine.getSchema().getName());
			copy.setSchema((org.eclipse.datatools.modelbase.sql.schema.Schema) newschema);
			((OraclePackage) routine).getPackageElements().clear();

			if (hasrs) {
				rs = stmt.getResultSet();

				while (rs.next()) {
					oobjName = rs.getString(1);
					otype = rs.getString(2);
					ospecname = rs.getString(3);
					// Rows named SYS_INIT, in any letter case, get no model routine.
					if (oobjName.equalsIgnoreCase("SYS_INIT"))
						continue;
					Object o = null;
					// The type is trimmed and compared ignoring case; rows of any other object
					// type leave o null and are dropped.
					if (otype.trim().equalsIgnoreCase("PROCEDURE")) {
						o = OracleModelFactory.eINSTANCE.createOraclePackageProcedure();
					} else if (otype.trim().equalsIgnoreCase("FUNCTION")) {
						o = OracleModelFactory.eINSTANCE.createOraclePackageFunction();
					}
					if (o != null) {
						((Routine) o).setName(oobjName);
						((Routine) o).setLanguage(routine.getLanguage());
						((OraclePackageElement) o).setPackage(((OraclePackage) routine));
						if (routine.getSchema() != null) {
							((Routine) o).setSchema(copy.getSchema());
						}
						((Routine) o).setSpecificName(ospecname);
						routineList.add((Routine) o);
					}
				}
			}

			sqlParameter = "select PARMNAME, ROWTYPE, TYPESCHEMA, TYPENAME, LENGTH, SCALE, LOCATOR from syscat.ROUTINEPARMS where ROUTINESCHEMA = ? and ROUTINEMODULENAME = ? and  SPECIFICNAME = ? ORDER BY ORDINAL";
			// The first result set and statement are closed before the parameter query is
			// prepared; it is prepared once and rebound for each routine.
			if (rs != null) {
				rs.close();
				rs = null;
			}
			stmt.close();
			stmt = con.prepareStatement(sqlParameter);
			Iterator<Routine> it = routineList.iterator();
			Routine r;
			while (it.hasNext()) {
				r = it.next();
				// Binding the specific name from MODULEOBJECTS keeps overloaded routines with the
				// same name from sharing parameter rows.
				stmt.setString(1, r.getSchema().getName());
				stmt.setString(2, ((OraclePackageElement) r).getPackage().getName());
				stmt.setString(3, r.getSpecificName());
				hasrs = stmt.execute();
				if (hasrs) {
					rs = stmt.getResultSet();
					while (rs.next()) {
						String parmname = rs.getString(1);
						String amode = rs.getString(2);
						String typeschema = rs.getString(3);
						String typename = rs.getString(4);
						int dataLength = rs.getInt(5);
						int dataScale = rs.getInt(6);
						String locator = rs.getString(7);
						// The locator flag is used only when a return value is built from a known
						// parameter type.
						boolean isLocator = locator.equalsIgnoreCase("Y");

						// A null result means the type name is unknown to the PL/SQL definition,
						// so the else branch builds the type from the connection's own database
						// definition.
						ParameterType parameterType = ParameterUtil.getParameterTypeBySQLName(typename, typeDBDef,
								"PL/SQL",
								ParameterUtil.getObjectType(r));

						DataType dt;
 
						if (parameterType != null) {
							dt = parameterType.getType();
							// Length-typed values get LENGTH. Precision-typed values get LENGTH as
							// precision, except time types, which take SCALE. For example,
							// TIMESTAMP with LENGTH 10 and SCALE 6 gets precision 6, and DECIMAL
							// with LENGTH 10 and SCALE 2 gets precision 10 and scale 2 when scale
							// is supported.
							if (ParameterUtil.isLengthSupported(dbDef, dt)) {
								ParameterUtil.setLength(dt, dataLength);
							} else if (ParameterUtil.isPrecisionSupported(dbDef, dt)) {
								if (dt instanceof TimeDataType)
									ParameterUtil.setPrecision(dt, dataScale);
								else
									ParameterUtil.setPrecision(dt, dataLength);
								if (ParameterUtil.isScaleSupported(dbDef, dt)) {
									ParameterUtil.setScale(dt, dataScale);
								}
							}
						} else {
							dt = ModelFactory.getInstance().createDataType(this.myConnectionInfo.getDatabaseDefinition(),
									typename, false);

						}
						// A null or blank TYPESCHEMA leaves the user-defined type without a
						// schema.
						if (dt instanceof UserDefinedType && typeschema != null && typeschema.trim().length() > 0) {
							org.eclipse.datatools.modelbase.sql.schema.Schema schema = SQLSchemaFactoryImpl.eINSTANCE
									.createSchema();
							schema.setName(typeschema.trim());
							((UserDefinedType) dt).setSchema(schema);
						}
						// ROWTYPE O maps to OUT, P to IN and B to INOUT. C becomes the function's
						// return value, which casts the routine to Function. Every other code, C
						// included, skips parameter creation through continue.
						String mode = "";
						if (amode.equalsIgnoreCase("O")) {
							mode = "OUT";
						} else {
							if (amode.equalsIgnoreCase("P")) {
								mode = "IN";
							} else {
								if (amode.equalsIgnoreCase("B")) {
									mode = "INOUT";
								} else {
									if (amode.equalsIgnoreCase("C")) {
										if (parameterType != null) {
											mf.createReturnScalar((Function) r, parameterType.getType(), isLocator);
										} else {
											ModelFactory.getInstance().createReturnScalar((Function) r, dt);
										}
									}
									continue;
								}
							}
						}

						// A known type is attached through the model factory and then given its
						// mode and name; otherwise the factory builds the parameter from the raw
						// type name.
						if (parameterType != null) {
							Parameter param = mf.createParameter(r, parameterType);
							param.setMode(ParameterMode.get(mode));
							param.setName(parmname);
						} else {
							ModelFactory.getInstance().createParameter(r, ParameterMode.get(mode), parmname, typename,
									false);
						}
					}
				}
			}
		}

		finally {
			// Runs even when a query fails; it commits the shared connection instead of closing
			// it.
			if (rs != null)
				rs.close();
			if (stmt != null)
				stmt.close();
			if (con != null)
				con.commit();
		}
		return routineList;
	}
	 
}
