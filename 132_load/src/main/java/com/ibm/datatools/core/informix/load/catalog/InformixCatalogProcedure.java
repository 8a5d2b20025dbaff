package com.ibm.datatools.core.informix.load.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.dependency.IDatabaseObject;
import com.ibm.datatools.internal.core.util.ModelHelper;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.routines.impl.ProcedureImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class InformixCatalogProcedure extends ProcedureImpl
		implements
			ICatalogObject, IDatabaseObject {

	private int procid;

	public void refresh() {

		// refresh properties
		propertiesLoaded = false;

		// refresh source
		if (sourceLoaded) {
			source = null;
			sourceLoaded = false;
		}

		// refresh language
		languageLoaded = false;

		// refresh parameters
		if (parameterLoaded) {
			parameters.clear();
			parameterLoaded = false;
		}

		// refresh privileges
		privilegeLoaded = false;

		// refresh relationships
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {

		Database database = this.getCatalogDatabase();
		return ((InformixCatalogDatabase) database).getConnection();
	}

	public Database getCatalogDatabase() {
		return this.getSchema().getDatabase();
	}

	public void refresh(int refreshType) {
		// no op

	}

	public Source getSource() {

		if (!sourceLoaded) {
			loadSource();
		}
		return this.source;
	}

	public String getLanguage() {

		if (!languageLoaded) {
			loadLanguage();
		}
		return this.language;
	}

	public String getParameterStyle() {

		if (!propertiesLoaded) {
			loadProperties();
		}
		return this.parameterStyle;
	}

	public EList getParameters() {

		if (!parameterLoaded) {

			loadParameters();
		}
		return this.parameters;
	}

	public EList getPrivileges() {

		if (!privilegeLoaded) {
			loadPrivileges();
		}
		return this.privileges;
	}

	public ICatalogObject[] getImpacted() {

		Collection impacts = getImpactedObjects();
		ICatalogObject[] objs = new ICatalogObject[impacts.size()];
		impacts.toArray(objs);

		return objs;
	}

	public Collection getStatistics() {
		ArrayList statList = new ArrayList();
		return statList;
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		int id = eDerivedStructuralFeatureID(eFeature);

		// feature ids: 19 source, 9 language, 10 parameter style, 7 privileges
		if (id == 19) {
			getSource();
		} else if (id == 9) {

			getLanguage();
		} else if (id == 10) {
			getParameterStyle();

		} else if (id == 7) {
			getPrivileges();

		}

		return super.eIsSet(eFeature);
	}

	/**
	 * Loads the source once.
	 */
	private synchronized void loadSource() {
		if (sourceLoaded)
			return;
		sourceLoaded = true;

		boolean deliver = eDeliver();
		eSetDeliver(false);

		try {

			loadSources(this.getConnection(), this, procid);

		} catch (Exception e) {
			// TODO:log this error
		}

		eSetDeliver(deliver);
	}

	private synchronized void loadLanguage() {

		if (languageLoaded)
			return;
		languageLoaded = true;

		boolean deliver = eDeliver();
		eSetDeliver(false);

		try {

			Connection connection = this.getConnection();

			if (connection == null) {
				eSetDeliver(deliver);
				return;
			}

			String query = "SELECT langname FROM informix.sysroutinelangs l, informix.sysprocedures p "
					+ "WHERE p.procid =" + procid + " AND l.langid=p.langid";

			Statement s = connection.createStatement(
					ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE,
					ResultSet.HOLD_CURSORS_OVER_COMMIT);

			ResultSet r = s.executeQuery(query);
			while (r.next()) {

				String lang = r.getString("langname");
				if (lang != null)
					lang = lang.trim();

				this.language = lang;
			}
			r.close();
			s.close();

		} catch (Exception e) {
			// TODO:log this error
		}

		eSetDeliver(deliver);
	}

	private synchronized void loadProperties() {
		if (propertiesLoaded)
			return;
		propertiesLoaded = true;

		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			Connection connection = this.getConnection();

			if (connection == null) {
				eSetDeliver(deliver);
				return;
			}

			String query = "SELECT externalname,paramstyle FROM informix.sysprocedures "
					+ "WHERE procid="
					+ procid;

			Statement s = connection.createStatement(
					ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE,
					ResultSet.HOLD_CURSORS_OVER_COMMIT);

			ResultSet r = s.executeQuery(query);
			while (r.next()) {

				String externalName = r.getString("externalname");
				this.externalName = externalName;

				String paramStyle = r.getString("paramstyle");
				this.parameterStyle = paramStyle;
			}

		} catch (Exception e) {
			// TODO:log this error
		}

		eSetDeliver(deliver);
	}

	private synchronized void loadParameters() {

		if (parameterLoaded)
			return;

		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			loadParameters(this.getConnection(), super.getParameters(), this,
					procid);

		} catch (Exception e) {
			// TODO:log this error
		}
		parameterLoaded = true;
		eSetDeliver(deliver);
	}

	private synchronized void loadPrivileges() {
		if (privilegeLoaded)
			return;
		privilegeLoaded = true;
		EList privileges = super.getPrivileges();

		// clear the existing privileges before they are reloaded; this is done
		// while delivery is still turned on.
		Iterator iter = privileges.iterator();
		while (iter.hasNext()) {
			Privilege priv = (Privilege) iter.next();
			priv.setGrantor(null);
			priv.setGrantee(null);
		}
		privileges.clear();

		boolean deliver = eDeliver();
		eSetDeliver(false);

		try {
			loadPrivileges(this.getConnection(), privileges, this, "");
		} catch (Exception e) {
			// TODO:log this error
		}

		eSetDeliver(deliver);
	}

	/*
	 * static loaders
	 */
	public static void loadSources(Connection connection, Routine routine,
			int procid) throws SQLException

	{

		Schema schema = routine.getSchema();

		Database database = ModelHelper.getDatabase(schema);

		DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault()
				.getDatabaseDefinitionRegistry().getDefinition(database);

		DataModelElementFactory factory = databaseDefinition
				.getDataModelElementFactory();

		String query = "SELECT data FROM informix.sysprocbody WHERE procid ="
				+ procid + " AND datakey='T'";

		Statement s = connection.createStatement(
				ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE,
				ResultSet.HOLD_CURSORS_OVER_COMMIT);

		ResultSet r = s.executeQuery(query);
		String text = "";
		while (r.next()) {
			text += r.getString("data");

		}
		text = text.trim();
		// remove the ";" at the end if it has
		if (text.endsWith(";")) {
			text = text.substring(0, text.lastIndexOf(";"));
		}
		text = text.replaceAll("", " ");
		Source source = (Source) factory.create(SQLRoutinesPackage.eINSTANCE
				.getSource());
		source.setBody(text.trim());
		routine.setSource(source);
		r.close();
		s.close();

	}

	/**
	 * Load parameters for a routine from the database.
	 * 
	 * @param parameterList
	 *            the list of parameters to be set
	 * @param connection
	 *            the connection
	 * @param routine
	 *            the routine
	 * @param procid
	 *            the routine id
	 * @throws SQLException
	 *             on error
	 */
	public static void loadParameters(Connection connection,
			EList parameterList, Routine routine, int procid) throws SQLException {

		Database database = routine.getSchema().getDatabase();
		DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault()
				.getDatabaseDefinitionRegistry().getDefinition(database);

		String version = databaseDefinition.getVersion();

		float ver = 11.0f;
		try {
			ver = Float.parseFloat(version);
		} catch (NumberFormatException e) {
			// ignore, assume current version
		}

		if (ver < 11.0f) {
			loadParameterFromMetaData(connection, parameterList, routine);
			return;

		}

		loadParameterFromSystemCatalog(connection, parameterList, routine,
				procid);
	}

	public static void loadPrivileges(Connection connection,
			EList privilegeList, Routine routine, String granteeFilter)
			throws SQLException {
		Schema schema = routine.getSchema();

		Database database = ModelHelper.getDatabase(schema);

		String query = "SELECT grantor,grantee, procauth FROM informix.sysprocauth a, informix.sysprocedures p "
				+ "WHERE a.procid = p.procid AND p.owner=? "
				+ " AND p.procname=?";
		boolean filtered = !granteeFilter.equals("");
		if (filtered) {
			query += " AND grantee=?";
		}

		PreparedStatement s = connection.prepareStatement(query,
				ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE,
				ResultSet.HOLD_CURSORS_OVER_COMMIT);
		s.setString(1, routine.getSchema().getName());
		s.setString(2, routine.getName());
		if (filtered) {
			s.setString(3, granteeFilter);
		}

		ResultSet r = s.executeQuery();

		try {
			String userName = connection.getMetaData().getUserName();

			while (r.next()) {

				String grantorId = r.getString("grantor").trim();

				AuthorizationIdentifier grantor = ((InformixCatalogDatabase) database)
						.getAuthorizationId(grantorId);

				String granteeId = r.getString("grantee").trim();
				AuthorizationIdentifier grantee = ((InformixCatalogDatabase) database)
						.getAuthorizationId(granteeId);

				boolean isSystemGranted = userName.equalsIgnoreCase(granteeId);
				InformixCatalogPrivilege privilege = null;
				String auth = r.getString("procauth");

				if (auth.toUpperCase().indexOf("") != -1) {

					privilege = new InformixCatalogPrivilege();
					privilege.setAction("EXECUTE");

					if (auth.indexOf("") != -1) {
						privilege.setGrantable(true);
					}
					privilegeList.add(privilege);

					privilege.setGrantor(grantor);

					privilege.setGrantee(grantee);
					InformixCatalogPrivilege.setAsSystemGranted(privilege,
							isSystemGranted);
				}
			}
		} catch (Exception e) {
			// no information

		}
		r.close();
		s.close();
	}

	private static void loadParameterFromMetaData(Connection connection, EList
			parameterList, Routine routine

			) {
		Database database = routine.getSchema().getDatabase();
		DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault()
				.getDatabaseDefinitionRegistry().getDefinition(database);

		try {

			DatabaseMetaData dbmData = connection.getMetaData();
			ResultSet r = dbmData.getProcedureColumns(null, routine
					.getSchema().getName(),

			routine.getName(), null);

			while (r.next()) {
				InformixCatalogParameter parameter = new InformixCatalogParameter();

				String name = r.getString(4);
				parameter.setName(name);

				// Mode
				short rowtype = r.getShort(5);
				if (rowtype == DatabaseMetaData.procedureColumnIn) {
					parameter.setMode(ParameterMode.IN_LITERAL);
				} else if (rowtype == DatabaseMetaData.procedureColumnOut) {
					parameter.setMode(ParameterMode.OUT_LITERAL);
				} else if (rowtype == DatabaseMetaData.procedureColumnInOut) {
					parameter.setMode(ParameterMode.INOUT_LITERAL);

				}
				String typeName = r.getString(7).trim();
				if (typeName.equals("NULL")) {

					continue;
				}

				PredefinedDataTypeDefinition typeDefinition = databaseDefinition
						.getPredefinedDataTypeDefinition(typeName);

				if (typeDefinition != null) {
					PredefinedDataType type = databaseDefinition
							.getPredefinedDataType(typeDefinition);
					if (typeDefinition.isLengthSupported()) {

						int length = r.getInt(9);

						EStructuralFeature feature = type.eClass()
								.getEStructuralFeature("length");
						type.eSet(feature, new Integer(length));
					}

					else if (typeDefinition.isPrecisionSupported()) {
						int length = r.getInt(8);

						EStructuralFeature feature = type.eClass()
								.getEStructuralFeature("precision");
						type.eSet(feature, new Integer(length));
					}

					if (typeDefinition.isScaleSupported()) {
						int length = r.getInt(10);

						EStructuralFeature feature = type.eClass()
								.getEStructuralFeature("scale");
						type.eSet(feature, new Integer(length));
					}
					parameter.setContainedType(type);
				}

				else {

					parameter.setReferencedType(getUserDefinedType(routine,
							routine.getSchema().getName(), typeName));
				}
				parameterList.add(parameter);

			}
			r.close();
		} catch (Exception e) {

		}

	}

	private static void loadParameterFromSystemCatalog(Connection connection, EList
			parameterList, Routine routine, int procid

			) {
		Database database = routine.getSchema().getDatabase();
		DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault()
				.getDatabaseDefinitionRegistry().getDefinition(database);

		try {

			String query = "SELECT paramname, paramtype,paramlen,paramxid,paramattr FROM informix.sysproccolumns p "
					+ "WHERE p.procid =" + procid;

			Statement s = connection.createStatement(
					ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE,
					ResultSet.HOLD_CURSORS_OVER_COMMIT);

			ResultSet r = s.executeQuery(query);
			while (r.next()) {

				InformixCatalogParameter parameter = new InformixCatalogParameter();

				String name = r.getString("paramname"); //$NON-NLS-1$
				parameter.setName(name);

				// Mode
				int mode = r.getShort("paramattr");
				if (mode == 1) {
					parameter.setMode(ParameterMode.IN_LITERAL);
				}
				else if (mode == 4) {
					parameter.setMode(ParameterMode.OUT_LITERAL);
				} else {
					parameter.setMode(ParameterMode.INOUT_LITERAL);

				}
				int paramtype = r.getInt("paramtype");

				String typeName 
				= InformixCatalogTable.getDatatypeName(paramtype & 0xff);

				

				int extended_id = r.getInt("paramxid");
				if (extended_id != 0) {

					typeName 
					= InformixCatalogTable.getBuildInType(connection,

					extended_id);
				}

				PredefinedDataTypeDefinition typeDefinition = databaseDefinition
						.getPredefinedDataTypeDefinition(typeName);
				if (typeDefinition == null) {
					
					Statement typeStatement = connection.createStatement(
				ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE,
					ResultSet.HOLD_CURSORS_OVER_COMMIT);

					query = "SELECT B.name,B.owner, A.description "
						+ " FROM OUTER informix.sysxtddesc A, informix.sysxtdtypes B"
						+ " WHERE B.extended_id="	+ extended_id
						+ " AND A.extended_id = B.extended_id";

					ResultSet excp_typeCatalogs = typeStatement.executeQuery(query);

					while (excp_typeCatalogs.next()) {

						String usertypeSchema = excp_typeCatalogs.getString("owner").trim();
						String userTypeName = excp_typeCatalogs.getString("name");
						if (userTypeName == null) {
							userTypeName = excp_typeCatalogs
							.getString("description");
						}
						parameter
						.setReferencedType(getUserDefinedType(routine, usertypeSchema, userTypeName));
					}
					excp_typeCatalogs.close();
					typeStatement.close();

				
				}
				else {
					

				  	int length = r.getInt("paramlen");
		
					PredefinedDataType type = databaseDefinition
							.getPredefinedDataType(typeDefinition);
					
					if (typeDefinition.isLengthSupported()) {
						int len = length;
						if (!(typeName.equals("CHAR") || typeName
								.equals("LVARCHAR"))) {

							// keep only the low byte
							len = len & 0xFF;
						}

						EStructuralFeature feature = type.eClass()
								.getEStructuralFeature("length");
						type.eSet(feature, new Integer(len));
					}

					else if (typeDefinition.isPrecisionSupported()) {
						int precision = (length >> 8) & 0xFF;

						EStructuralFeature feature = type.eClass()
								.getEStructuralFeature("precision");
						type.eSet(feature, new Integer(precision));
					}

					if (typeDefinition.isScaleSupported()) {
						int scale = length & 0xFF;
						if (scale == 255) {
							scale = 0;
						}

						EStructuralFeature feature = type.eClass()
								.getEStructuralFeature("scale");
						type.eSet(feature, new Integer(scale));
					}
					if (typeName.equals("DATETIME")
							|| typeName.equals("INTERVAL")) {
						InformixCatalogTable.setTimeQualifier(type, length);
					}
					parameter.setContainedType(type);
					
				}
				
				// note that if there are no parameters this loop will be skipped.
				// this means that the parameter list will remain empty but
				// refresh members have been correctly updated.

				parameterList.add(parameter);
			}

			r.close();
		} catch (Exception e) {
			e.printStackTrace();
		
		}
	}

	/**
	 * find the container schema of the procedure
	 * 
	 * @param routine
	 *            the container procedure
	 * @param schemaName
	 *            the schema name to be found
	 * @return the found schema
	 */
	public static Schema getSchema(Routine routine, String schemaName) {
		Schema s = routine.getSchema();
		return InformixCatalogSchema.getSchema(s, schemaName);
	}

	/*
	 * returns the named user defined type of the schema, or a new distinct
	 * type if the schema has none of that name
	 */
	public static UserDefinedType getUserDefinedType(Routine routine,
			String schemaName, String userDefinedTypeName) {
		Schema schema = getSchema(routine, schemaName);

		for (Iterator it = schema.getUserDefinedTypes().iterator(); it
				.hasNext();) {
			UserDefinedType userDefinedType = (UserDefinedType) it.next();
			if (!userDefinedType.getName().equals(userDefinedTypeName))
				continue;
			return userDefinedType;
		}
		UserDefinedType distinctType = new InformixCatalogDistinctUserDefinedType();
		distinctType.setName(userDefinedTypeName);
		distinctType.setSchema(schema);
		return distinctType;
	}

	/**
	 * find a table
	 * 
	 * @param r
	 * @param schemaName
	 * @param tableName
	 * @return the table, or null if not found
	 */
	public static Table getTable(Routine r, String schemaName, String tableName) {

		Schema schema = getSchema(r, schemaName);
		if (schema instanceof InformixCatalogSchema) {
			Table table = ((InformixCatalogSchema) schema).getTable(schemaName,
					tableName);
			if (null != table)
				return table;
		}
		for (Iterator it = schema.getTables().iterator(); it.hasNext();) {
			Table table = (Table) it.next();
			if (!table.getName().equals(tableName))
				continue;
			return table;
		}
		return null;
	}

	public static TableConstraint getTableConstraint(Routine r,
			String schemaName, String tableName, String constName) {
		Table t = getTable(r, schemaName, tableName);
		if (!(t instanceof BaseTable))
			return null;
		for (Iterator it = ((BaseTable) t).getConstraints().iterator(); it
				.hasNext();) {
			TableConstraint constraint = (TableConstraint) it.next();
			if (!constraint.getName().equals(constName))
				continue;
			return constraint;
		}
		return null;
	}

	protected void setProcid(int routineid) {
		this.procid = routineid;
	}

	private Collection getImpactedObjects() {

		Collection impacts = new ArrayList();
		Connection connection = this.getConnection();

		impacts.addAll(getImpactedConstraints(connection, this));

		return impacts;
	}

	/*
	 * constraints potentially affected by this method
	 */
	protected static Collection getImpactedConstraints(Connection connection,
			Routine routine) {
		Collection impacts = new ArrayList();
		try {
			String query = "SELECT ck.constrname,t.tabname, t.owner FROM informix.syscheckudrdep d, informix.sysconstraints ck, "
					+ "informix.systables t, informix.sysprocedures p "
					+ "WHERE d.constraint_id = ck.constrid "
					+ "AND ck.tabid = t.tabid "
					+ "AND d.udr_id = p.procid "
					+ "AND p.procname=?"
					+ " AND p.owner = ?";
			PreparedStatement s = connection.prepareStatement(query,
					ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE,
					ResultSet.HOLD_CURSORS_OVER_COMMIT);
			s.setString(1, routine.getName());
			s.setString(2, routine.getSchema().getName());
			ResultSet r = s.executeQuery();

			while (r.next()) {
				String constName = r.getString("constrname").trim();
				String tabName = r.getString("tabname").trim();
				String schemaName = r.getString("owner").trim();
				TableConstraint constraint = getTableConstraint(routine,
						schemaName, tabName, constName);
				if (constraint != null)
					impacts.add(constraint);
			}
			r.close();
			s.close();
		} catch (SQLException e) {
			// no op
		}

		return impacts;
	}

	protected void getPrivilegesWithFilter(String grantee) throws SQLException
	{

		if (privilegeLoaded)
			return;

		EList privileges = super.getPrivileges();

		boolean deliver = eDeliver();
		eSetDeliver(false);

		try {
			loadPrivileges(this.getConnection(),

			privileges, this, grantee);
		}

		catch (Exception e) {
			// TODO:log this error
		}

		eSetDeliver(deliver);
	}

	private boolean sourceLoaded = false;
	private boolean languageLoaded = false;
	private boolean propertiesLoaded = false;
	private boolean parameterLoaded = false;
	private boolean privilegeLoaded = false;

}
