/*
 * Presents a catalog view as a lazily loaded model object whose columns, dependencies, privileges
 * and definition (query text and check option) are fetched on first access. Each public getter
 * checks a flag and calls a synchronized loader that checks again, switches off EMF notification,
 * fills the model from SYSIBM catalog queries or CACCatalogSchema helpers, and restores the
 * previous setting. The column, privilege and dependency loaders set their flag only after
 * success, so a failed load is retried on the next access. refresh() resets the flags and empties
 * any loaded column and dependency lists. The static loadColumns and loadDependencies work on any
 * Table and list passed in, while getSchema, getTable and getIndex resolve referenced objects by
 * name within the model.
 */
package com.ibm.datatools.db2.cac.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.db2.cac.ddl.ClassicDdlParser;
import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.impl.CACViewImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpressionDefault;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.CheckType;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.ui.IActionFilter;

public class CACCatalogView extends CACViewImpl implements ICatalogObject, IActionFilter
{
	//----------------------------------------------------------------------------------------------------

	public void refresh() 
	{
		// viewLoaded and privilegesLoaded are only reset, since loadView replaces the query text
		// and loadPrivileges clears its own list. Columns and dependencies are emptied only if
		// they had been loaded, and the dependency loader appends without clearing, so this keeps
		// a reload from duplicating entries.
		viewLoaded = false;
		privilegesLoaded = false;
		if (columnsLoaded)
		{
			columns.clear();
			columnsLoaded = false;
		}
		if (dependencyLoaded)
		{
			dependencies.clear();
			dependencyLoaded = false;
		}
		
		RefreshManager.getInstance().referesh(this);
	}
	
	//----------------------------------------------------------------------------------------------------

	public boolean isSystemObject() 
	{
		return false;
	}
	
	//----------------------------------------------------------------------------------------------------
	
	public Connection getConnection() 
	{
		Database database = getCatalogDatabase();
		// The cast requires the database reached through the schema to be a CACCatalogDatabase.
		return ((CACCatalogDatabase)database).getConnection();
	}

	//----------------------------------------------------------------------------------------------------

	public Database getCatalogDatabase() 
	{
		// The view must belong to a schema before any lazy load runs, since every loader reaches
		// the connection this way.
		return getSchema().getDatabase();
	}

	//----------------------------------------------------------------------------------------------------

	public EList getColumns() 
	{
		if (!columnsLoaded) 
		{
			loadColumns();
		}
		return columns;
	}
 
	//----------------------------------------------------------------------------------------------------

	public EList getDependencies() 
	{
		if (!dependencyLoaded) 
		{
			loadDependencies();
		}
		return dependencies;
	}
 
	//----------------------------------------------------------------------------------------------------

	public EList getPrivileges() 
	{
		if (!privilegesLoaded) 
		{
			loadPrivileges();
		}
		return privileges;
	}

	//----------------------------------------------------------------------------------------------------

	public QueryExpression getQueryExpression() 
	{
		// queryExpression and checkType both come from the single loadView() call, whichever
		// getter runs first.
		if (!viewLoaded) 
		{
			loadView();
		}
		return queryExpression;
	}
	
	//----------------------------------------------------------------------------------------------------

	public CheckType getCheckType() 
	{
		if (!viewLoaded) 
		{
			loadView();
		}
		return checkType;
	}
	
	//----------------------------------------------------------------------------------------------------

	public boolean isUpdatable() 
	{
		if (!viewLoaded) 
		{
			loadView();
		}
		return updatable;
	}
	
	//----------------------------------------------------------------------------------------------------

	public boolean isInsertable() 
	{
		if (!viewLoaded) 
		{
			loadView();
		}
		return updatable;
	}
	
	//----------------------------------------------------------------------------------------------------

	public boolean eIsSet(EStructuralFeature eFeature)
	{
		// Calling the matching getter first forces its lazy load, so super.eIsSet sees loaded data
		// instead of reporting an untouched feature as unset; other IDs go straight to the
		// superclass.
		int id = eDerivedStructuralFeatureID(eFeature);
		if (id == 8) /* COLUMNS */
		{
			getColumns();
		}
		else if (id == 19) /* CHECK TYPE */
		{
			getCheckType();
		}
		else if (id == 18) /* QUERY EXPRESSION */
		{
			getQueryExpression();
		}
		else if (id == 2) /* DEPENDENCIES */
		{
			getDependencies();
		}
		else if (id == 7) /* PRIVILEGES */
		{
			getPrivileges();
		}
		return super.eIsSet(eFeature);
	}

	//----------------------------------------------------------------------------------------------------

	private boolean columnsLoaded = false;
	private boolean viewLoaded = false;
	private boolean privilegesLoaded = false;
	private boolean dependencyLoaded = false;
	private boolean updatable;

	//----------------------------------------------------------------------------------------------------

	private synchronized void loadColumns() 
	{
		if (columnsLoaded) 
		{
			return;
		}

		boolean deliver = eDeliver();
		eSetDeliver(false);

		try
		{
			// Passes super.getColumns(), the raw list without the lazy check, to the static
			// loader, which clears it before adding one column per catalog row.
			loadColumns(getConnection(), super.getColumns(), this);
		}
		catch(Exception e)
		{
			// not marked as loaded, so the next access retries
			eSetDeliver(deliver);
			return;
		}

		// mark as loaded
		columnsLoaded = true;

		// restore deliver
		eSetDeliver(deliver);
	}

	//----------------------------------------------------------------------------------------------------

	private synchronized void loadView() 
	{
		if (viewLoaded) 
		{
			return;
		}

		// The connection is fetched before notification is turned off and outside the try, so a
		// failure here propagates to the getter instead of being swallowed.
		Connection connection = getConnection();
		
		boolean deliver = eDeliver();
		eSetDeliver(false);
		
		ResultSet r = null;
		Statement s = null;
		String query;

		try {
			// Rows are ordered by SEQNO so the TEXT pieces concatenated below come out in
			// sequence.
			query = new StringBuilder("SELECT CHECK,TEXT, SEQNO FROM SYSIBM.SYSVIEWS ").append(" WHERE CREATOR='").append(quote(getSchema().getName())).append("'").append(" AND NAME='").append(quote(getName())).append("'").append(" ORDER BY SEQNO")
					.toString();
			s = connection.createStatement();
			r= s.executeQuery(query);
			String text = "";
			boolean isFirstPortion = true;
			while (r.next()) {
				if (isFirstPortion) {
					String viewCheck = r.getString("CHECK");
					// CHECK values N, Y and C map to no check, local and cascaded; any other value
					// leaves the current check type unchanged.
					if (viewCheck.equals("N"))
						setCheckType(CheckType.NONE_LITERAL);
					if (viewCheck.equals("Y"))
						setCheckType(CheckType.LOCAL_LITERAL);
					if (viewCheck.equals("C"))
						setCheckType(CheckType.CASCADED_LITERAL);
				}
				// Each row's TEXT is appended in turn; for example, rows holding "SELECT A" and "
				// FROM T" give "SELECT A FROM T".
				text = new StringBuilder(String.valueOf(text)).append(r.getString("TEXT")).toString();
			}
			// An existing expression is reused, so after refresh() only its SQL text is replaced;
			// otherwise a new one is created through the database definition's element factory.
			if(queryExpression == null){
				DataModelElementFactory factory = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(getCatalogDatabase()).getDataModelElementFactory();
				queryExpression = (QueryExpression)factory.create(SQLExpressionsPackage.eINSTANCE.getQueryExpressionDefault());
			}
			((QueryExpressionDefault)queryExpression).setSQL(text);
			// The full text also goes to the DDL parser, which updates this view from it.
			// viewLoaded is set only if parsing succeeds, so a parse failure makes the next getter
			// try again.
			ClassicDdlParser ddlParser = new ClassicDdlParser(DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(getCatalogDatabase()));
			ddlParser.parseView(this, text);
			
			viewLoaded = true;
			
		} catch (Exception e) {}				
		finally {
			// Runs whether or not loading succeeded, so the result set and statement are closed on
			// both paths.
			try {
				if (r != null)
					r.close();
				if (s != null)
					s.close();
			} catch (SQLException e) {}
		}

		// restore deliver
		eSetDeliver(deliver);
	}

	//----------------------------------------------------------------------------------------------------

	public static void loadColumns(Connection connection, EList columnList, Table table) throws SQLException 
	{
		// The table must sit in a schema within a database known to the definition registry, whose
		// definition is used to resolve column type names.
		Schema schema = table.getSchema();
		Database database = schema.getDatabase();
		DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		databaseDefinition.getDataModelElementFactory();
		
		columnList.clear();
		
		CACColumn column;
		
		String name;
		PredefinedDataType type;
		PredefinedDataTypeDefinition typeDefinition;
		String typeName;
		
		Statement s;
		ResultSet r;
		
		String query = new StringBuilder("SELECT NAME, REMARKS,COLTYPE,LENGTH,SCALE,NULLS,DEFAULT,LABEL, COLNO FROM SYSIBM.SYSCOLUMNS WHERE TBCREATOR='").append(quote(schema.getName())).append("' AND TBNAME='").append(quote(table.getName())).append("'")
			.append(" ORDER BY COLNO")
			.toString();
		s = connection.createStatement();
		r = null;
		int nameOrdinal, remarksOrdinal, typeOrdinal, lengthOrdinal, scaleOrdinal, nullsOrdinal, labelOrdinal;
		// All ordinals are resolved before any row is read, so a missing result column fails here,
		// closing the result set and statement and rethrowing the SQLException.
		try {
		r= s.executeQuery(query);
		
			nameOrdinal = r.findColumn("NAME");
			remarksOrdinal = r.findColumn("REMARKS");
			typeOrdinal = r.findColumn("COLTYPE");
			lengthOrdinal = r.findColumn("LENGTH");
			scaleOrdinal = r.findColumn("SCALE");
			nullsOrdinal = r.findColumn("NULLS");
			r.findColumn("DEFAULT");
			labelOrdinal = r.findColumn("LABEL");
		} catch (SQLException e) {
			if (r != null)
				r.close();
			s.close();
			throw e;
		}
		
		try
		{
			while (r.next()) 
			{
				column = new CACCatalogColumn();
		
				name = r.getString(nameOrdinal);
				column.setName(name);
		
				column.setDescription(r.getString(remarksOrdinal));
		
				// NULLS is trimmed and compared with "Y"; any other value makes the column
				// non-nullable.
				String nulls = r.getString(nullsOrdinal).trim();
				if (nulls.equals("Y")) {
					column.setNullable(true);
				} else {
					column.setNullable(false);
				}
		
				typeName = r.getString(typeOrdinal).trim();
		
				// A COLTYPE with no matching definition leaves the column without a contained
				// type, but the column is still added.
				typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition(typeName);
				type = null;
				if (typeDefinition != null) 
				{
					type = databaseDefinition.getPredefinedDataType(typeDefinition);
					// Length and precision are exclusive: LENGTH fills length when supported,
					// otherwise precision, and SCALE is applied independently. For a type
					// supporting precision and scale but not length, LENGTH 7 and SCALE 2 give
					// precision 7 and scale 2.
					if (typeDefinition.isLengthSupported()) 
					{
						int length = r.getInt(lengthOrdinal);
						EStructuralFeature feature = type.eClass().getEStructuralFeature("length");
						type.eSet(feature, new Integer(length));
					}
					else if (typeDefinition.isPrecisionSupported()) 
					{
						int length = r.getInt(lengthOrdinal);
						EStructuralFeature feature = type.eClass().getEStructuralFeature("precision");
						type.eSet(feature, new Integer(length));
					}
					if (typeDefinition.isScaleSupported()) 
					{
						int length = r.getInt(scaleOrdinal);
						EStructuralFeature feature = type.eClass().getEStructuralFeature("scale");
						type.eSet(feature, new Integer(length));
					}
					column.setContainedType(type);
				}
				
				String defaultIndicator = r.getString("DEFAULT");
				// The default becomes the text NULL only when DEFAULT is Y in any letter case and
				// the column is nullable; for example, DEFAULT y with NULLS N gives an empty
				// default.
				if (defaultIndicator.equalsIgnoreCase("Y") && nulls.equals("Y")) {
					column.setDefaultValue("NULL");
				} else {
					column.setDefaultValue("");
				}
		
				column.setLabel(r.getString(labelOrdinal));
				columnList.add(column);
			}
		}
		catch(Exception e)
		{
			// An error in one row ends the loop; columns added before it stay in the list, the
			// error is printed, and the method closes its resources and returns normally.
			System.out.println(e.toString());
		}
		
		r.close();
		s.close();
	}

	//----------------------------------------------------------------------------------------------------

	private synchronized void loadPrivileges() 
	{
		if (privilegesLoaded) 
		{
			return;
		}

		// The list is emptied before reloading so repeated loads do not duplicate privileges.
		EList privilegeList = super.getPrivileges();
		privilegeList.clear();
		
		boolean deliver = eDeliver();
		eSetDeliver(false);

		try {
			CACCatalogSchema.genericLoadTablePrivileges(privilegeList, this);
		}
		catch (Exception e) 
		{
			// not marked as loaded, so the next access retries
			eSetDeliver(deliver);
			return;
		}
		
		// mark as loaded
		privilegesLoaded = true;

		// restore deliver
		eSetDeliver(deliver);
	}

	//----------------------------------------------------------------------------------------------------

	synchronized void getPrivilegesWithFilter(String granteeFilter) 
	{
		// Adds grantee-filtered privileges only while the full set is not loaded, and leaves
		// privilegesLoaded false, so a later getPrivileges() still runs the full load, which
		// clears this list first.
		if (privilegesLoaded) 
		{
			return;
		}

		EList privilegeList = super.getPrivileges();
		
		try {
			CACCatalogSchema.genericGetPrivilegesWithFilter(privilegeList, this, granteeFilter);
		}
		catch (Exception e) 
		{
		}
	}

	//----------------------------------------------------------------------------------------------------

	private synchronized void loadDependencies() 
	{
		if (dependencyLoaded) 
		{
			return;
		}

		boolean deliver = eDeliver();
		eSetDeliver(false);

		try
		{
			// The static loader appends without clearing, so on failure the partly filled list is
			// emptied before the retry that the unset flag allows.
			loadDependencies(getConnection(), super.getDependencies(), this);
		}
		catch(Exception e)
		{
			// not marked as loaded, so the next access retries
			super.getDependencies().clear();
			eSetDeliver(deliver);
			return;
		}

		// mark as loaded
		dependencyLoaded = true;

		// restore deliver
		eSetDeliver(deliver);
	}

	//----------------------------------------------------------------------------------------------------

	public static Schema getSchema(Table table, String schemaName)
	{
		// Returns the table's own schema when the name matches exactly; otherwise it asks the
		// owning CACCatalogDatabase by name, and the callers below treat a null result as not
		// found.
		Schema schema = table.getSchema();
		if (schema.getName().equals(schemaName))
			return schema;

		schema = ((CACCatalogDatabase)schema.getDatabase()).getSchema(schemaName);
		return schema;
	}

	//----------------------------------------------------------------------------------------------------

	public static Table getTable(Table t, String schemaName, String tableName)
	{
		Schema schema = getSchema(t, schemaName);
		if (schema == null)
			return null;
		{
			// Linear scan that returns the first table whose name equals tableName exactly, or
			// null when none does.
			Iterator it = schema.getTables().iterator();
			while (it.hasNext())
			{
				Table table = (Table)it.next();
				if (table.getName().equals(tableName))
					return table;
			}
			return null;
		}
	}

	//----------------------------------------------------------------------------------------------------

	public static Index getIndex(Table table, String schemaName, String indexName)
	{
		Schema schema = getSchema(table, schemaName);
		if (schema == null)
			return null;
		{
			// Linear scan that returns the first index whose name equals indexName exactly, or
			// null when none does.
			Iterator it = schema.getIndices().iterator();
			while (it.hasNext())
			{
				Index index = (Index)it.next();
				if (index.getName().equals(indexName))
					return index;
			}
			return null;
		}
	}

	//----------------------------------------------------------------------------------------------------

	public static void loadDependencies(Connection connection, EList dependencyList, Table table) throws SQLException 
	{
		Database database = table.getSchema().getDatabase();
		DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();

		Statement s =  connection.createStatement();
		
		// Reads the objects this view depends on from SYSIBM.SYSVIEWDEP, matching the dependent
		// creator and name to this table's schema and name.
		ResultSet r = s.executeQuery(new StringBuilder("SELECT BCREATOR, BNAME, BTYPE FROM SYSIBM.SYSVIEWDEP WHERE DCREATOR='").append(quote(table.getSchema().getName())).append("' AND DNAME='").append(quote(table.getName())).append("'").toString());

		try {
			Dependency dep;
			Object targetEnd;
			SQLObject obj = null;
			while (r.next())
			{
				String bschema = r.getString(1);
				String bname = r.getString(2);
				String btype = r.getString(3);
		
				if (btype.equals("I"))
					targetEnd = getIndex(table, bschema, bname);
				else if (btype.equals("T"))
					targetEnd = getTable(table, bschema, bname);
				else if (btype.equals("V"))
					targetEnd = getTable(table, bschema, bname);
				else
					continue;
				
				if(targetEnd == null) // skip targets not found in the model
					continue;
				
				// Each resolved target becomes a new Dependency from the element factory and is
				// appended to dependencyList, whose earlier entries are kept.
				dep = (Dependency)factory.create(SQLSchemaPackage.eINSTANCE.getDependency());
				dep.setTargetEnd((EObject)targetEnd);
				dependencyList.add(dep);
			}
		}
		catch(Exception e)
		{
			// Any failure while reading rows closes the result set and statement and is rethrown
			// as an SQLException carrying the original message.
			r.close();
			s.close();
			throw new SQLException(e.toString());
		}
		
		r.close();
		s.close();
	}

	//----------------------------------------------------------------------------------------------------

	// doubles single quotes so a name can be placed inside an SQL string literal
	private static String quote(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}
	
	
	/**
	 * Handles only the isChangeCapture attribute. The value counts as true only for "true" in any
	 * letter case, and the result is whether that matches data capture being CHANGES; for example,
	 * "false" on a view without change capture returns true. Any other attribute name returns
	 * false.
	 */
	public boolean testAttribute(Object target, String name, String value) {
		if(name.equals("isChangeCapture")){
			boolean testValue = (new Boolean(value)).booleanValue();

			boolean isChangeCapture = getDataCapture() == DataCaptureType.CHANGES_LITERAL;
			if(testValue == isChangeCapture){
				return true;
			}
			else {
				return false;
			}
		}
		return false;

	}
}
