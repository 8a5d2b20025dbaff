/*
 * Represents a catalog procedure whose attributes are read lazily from the catalog tables through
 * the owning database's JDBC connection. Most getters check one of four flags (loaded,
 * parameterLoaded, dependencyLoaded, privilegesLoaded). When that flag is false, the getter runs
 * the matching synchronized loader, which turns off EMF notification delivery, queries the
 * catalog, fills the superclass fields and then restores delivery. eIsSet calls the same getters
 * first, so reflective access sees loaded values. refresh resets the flags and cached lists so the
 * next read queries again. The static helpers resolve dependency targets by name within the model
 * already held in memory.
 */
package com.ibm.datatools.db2.cac.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.db2.cac.CACExtendedOptions;
import com.ibm.db.models.db2.cac.CACModelFactory;
import com.ibm.db.models.db2.cac.impl.CACProcedureImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.routines.DataAccess;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class CACCatalogProcedure extends CACProcedureImpl implements ICatalogObject
{

	/**
	 * Trimmed OWNER column value. It stays empty until load finds a matching row.
	 */
	private String owner = "";

	public void refresh()
	{
		// Only the attribute and privilege flags are reset unconditionally. The parameter and
		// dependency lists are cleared only if they were actually loaded, so a list that was never
		// read is left untouched.
		loaded = false;
		privilegesLoaded = false;
		if (parameterLoaded)
		{
			parameters.clear();
			parameterLoaded = false;
		}
		if (dependencyLoaded)
		{
			dependencies.clear();
			dependencyLoaded = false;
		}
		// Hands this object to the RefreshManager after the flags are reset, so any reload that
		// follows reads from the catalog again.
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject()
	{
		return false;
	}

	public Connection getConnection()
	{
		Database database = getCatalogDatabase();
		// Assumes the schema's database is a CACCatalogDatabase. Any other Database implementation
		// fails this cast with ClassCastException.
		return ((CACCatalogDatabase) database).getConnection();
	}

	public Database getCatalogDatabase()
	{
		// The database is reached through the schema, so the schema must be set before any loader
		// runs.
		return getSchema().getDatabase();
	}

	public String getOwner()
	{
		// Reading the owner forces the full SYSROUTINES load. loadPrivileges relies on this to
		// bind its OWNER parameter.
		if (!loaded)
			load();
		return owner;
	}

	public String getLanguage()
	{
		if (!loaded)
			load();
		return super.getLanguage();
	}

	public boolean isDeterministic()
	{
		if (!loaded)
			load();
		return super.isDeterministic();
	}

	public String getParameterStyle()
	{
		if (!loaded)
			load();
		return super.getParameterStyle();
	}

	public String getFenced()
	{
		if (!loaded)
			load();
		return super.getFenced();
	}

	public int getMaxResultSets()
	{
		if (!loaded)
			load();
		return super.getMaxResultSets();
	}

	public Source getSource()
	{
		// Always null. Nothing is loaded for the source, so eIsSet's call here triggers no query.
		return null;
	}

	public String getExternalName()
	{
		if (!loaded)
			load();
		return super.getExternalName();
	}

	public DataAccess getSqlDataAccess()
	{
		if (!loaded)
			load();
		return super.getSqlDataAccess();
	}

	public EList getParameters()
	{
		// Parameters have their own flag and loader, so reading them does not run the attribute
		// query in load.
		if (!parameterLoaded)
			loadParameters();
		return parameters;
	}

	public EList getDependencies()
	{
		if (!dependencyLoaded)
		{
			loadDependencies();
		}
		return dependencies;
	} 

	public EList getPrivileges()
	{
		// If loadPrivileges fails, the flag stays false, so each later call retries the query.
		if (!privilegesLoaded)
			loadPrivileges();
		return privileges;		
	}

	public EList getExtendedOptions()
	{
		if (!loaded)
			load();
		return super.getExtendedOptions();
	}
	
	public boolean eIsSet(EStructuralFeature eFeature)
	{
		// Trigger lazy loading of the feature before asking the superclass
		int id = eDerivedStructuralFeatureID(eFeature);
		// Each listed feature ID is paired with the getter that fills that feature. IDs with no
		// branch skip loading and go straight to the superclass check.
		if (id == 9)
			getLanguage();
		else if (id == 21)
			getMaxResultSets();
		else if (id == 19)
			getSource();
		else if (id == 10)
			getParameterStyle();
		else if (id == 11)
			isDeterministic();
		else if (id == 18)
		{
			getParameters();
		}
		else if (id == 12)
		{
			getSqlDataAccess();
		} 
		else if (id == 24)
		{
			getFenced();
		} 
		else if (id == 17)
			getExternalName();
		 else if (id == 2)
		{
			getDependencies();
		}
		else if (id == 36)
			getExtendedOptions();
		else if (id == 7)
		{
			getPrivileges();
		}
		
		return super.eIsSet(eFeature);
	}

	private synchronized void load()
	{
		// The volatile flag is rechecked under the object lock, so a caller that waited on the
		// lock does not query again once another thread has finished loading.
		if (loaded)
			return;
		// Delivery is switched off so the setters below fire no change events. The previous
		// setting is restored after the catch, because query errors are swallowed rather than
		// rethrown.
		boolean deliver = eDeliver();
		eSetDeliver(false);

		Connection connection = getConnection();
        Database                database = getCatalogDatabase();
        DatabaseDefinition      definition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
          


		definition.getDataModelElementFactory();
		try
		{
			String query = "SELECT OWNER, LANGUAGE,DETERMINISTIC,PARAMETER_STYLE,FENCED,RESULT_SETS,SQL_DATA_ACCESS, STAYRESIDENT, EXTERNAL_NAME, RUNOPTS, REMARKS FROM SYSIBM.SYSROUTINES WHERE OWNER=?"
					+ " AND NAME =?";
			// The schema name is bound to OWNER, so rows are matched by the schema the procedure
			// sits in plus its name.
			PreparedStatement s = connection.prepareStatement(query);
			try
			{
			s.setString(1, getSchema().getName());
			s.setString(2, getName());
			ResultSet r = s.executeQuery();
			// If several rows match, each overwrites the previous values, so the last row wins.
			// With no rows, every attribute keeps its prior value and loaded is still set to true.
			while (r.next())
			{
				owner = r.getString("OWNER").trim();

				String language = r.getString("LANGUAGE").trim();
				setLanguage(language);
				// The catalog value ASSEMBLE is rewritten to ASSEMBLER after the first
				// setLanguage. Every other value is stored trimmed as read.
				if (language.equals("ASSEMBLE"))
					setLanguage("ASSEMBLER");


				// Any value other than Y, including N, sets deterministic to false.
				String deterministic = r.getString("DETERMINISTIC").trim();
				if (deterministic.equals("Y"))
				{
					setDeterministic(true);
				}
				else
				{
					setDeterministic(false);
				}
		
				
				// The code is compared without trimming. A value other than D, G, N or J leaves
				// the previous parameter style unchanged.
				String paramStyle = r.getString("PARAMETER_STYLE");
				if (paramStyle.equals("D"))
					setParameterStyle("DB2SQL");
				else if (paramStyle.equals("G"))
					setParameterStyle("GENERAL");
				else if (paramStyle.equals("N"))
					setParameterStyle("GENERAL CALL WITH NULLS");
				else if (paramStyle.equals("J"))
					setParameterStyle("JAVA");

				String fenced = r.getString("FENCED");
				// Only Y is copied. Any other value leaves the fenced attribute as it was.
				if (fenced.equals("Y"))
					setFenced("Y");

				setMaxResultSets(r.getInt("RESULT_SETS"));

				String dataAccess = r.getString("SQL_DATA_ACCESS").trim();
				// C, R, M and N map to the four DataAccess literals. Any other code leaves the
				// previous access setting in place.
				if (dataAccess.equals("C"))
					setSqlDataAccess(DataAccess.CONTAINS_SQL_LITERAL);
				else if (dataAccess.equals("R"))
					setSqlDataAccess(DataAccess.READS_SQL_DATA_LITERAL);
				else if (dataAccess.equals("M"))
					setSqlDataAccess(DataAccess.MODIFIES_SQL_DATA_LITERAL);
				else if (dataAccess.equals("N"))
					setSqlDataAccess(DataAccess.NO_SQL_LITERAL);

				setExternalName(r.getString("EXTERNAL_NAME"));
				setDescription(r.getString("REMARKS"));
				
		        // add extended options
		        EList extList = super.getExtendedOptions();
		        // The list is cleared so each row leaves exactly one CACExtendedOptions entry.
		        // super is used because the overriding getExtendedOptions would call load again
		        // while loaded is still false.
		        extList.clear();
		        CACExtendedOptions extOpts = CACModelFactory.eINSTANCE.createCACExtendedOptions();
		        // Stay-resident is true only for an exact Y. A null or any other value gives
		        // false.
		        extOpts.setStayResident("Y".equals(r.getString("STAYRESIDENT")));
		        extOpts.setRunTimeOpts(r.getString("RUNOPTS"));
		        extList.add(extOpts);

			}
			r.close();
			}
			finally
			{
			s.close();
			}
			// Reached only if nothing in the try threw. On failure loaded stays false, and the
			// next getter retries the query.
			loaded = true;
		
		}
		catch (Exception e)
		{
			System.out.println(e.toString());
		}
		eSetDeliver(deliver);
	}

	private synchronized void loadParameters()
	{
		if (parameterLoaded)
			return;
		boolean deliver = eDeliver();
		eSetDeliver(false);

		try
		{
			Connection connection = getConnection();
			// super.getParameters() is passed because the overriding getter would re-enter this
			// loader while parameterLoaded is still false.
			loadParameters(connection, super.getParameters(), this);
			parameterLoaded = true;
		}
		catch (Exception e)
		{
			System.out.println(e.toString());
		}

		eSetDeliver(deliver);
	}

	private synchronized void loadDependencies()
	{
		if (dependencyLoaded)
			return;
		boolean deliver = eDeliver();
		eSetDeliver(false);

		try
		{
			Connection connection = getConnection();
			// super.getDependencies() avoids re-entering this loader through the overriding getter
			// before dependencyLoaded is set.
			loadDependencies(connection, super.getDependencies(), this);
			dependencyLoaded = true;
		}
		catch (Exception e)
		{
			System.out.println(e.toString());
		}

		eSetDeliver(deliver);
	}
	
	/**
	 * Rebuilds the list from SYSPARMS rows in ORDINAL order. Rows that mark return values of a
	 * Function are stored on the function instead of in the list.
	 */
	private synchronized void loadParameters(Connection connection, EList parameterList, Routine routine)
			throws SQLException
	{
	    // The list is cleared before the query, so a failure leaves it empty or partly filled
	    // while the caller's flag stays false.
	    parameterList.clear();
	    Database database = routine.getSchema().getDatabase();
	    DatabaseDefinition definition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
	    definition.getDataModelElementFactory();
		String query = "SELECT PARNAME,ROWTYPE,SCALE,LENGTH,SUBTYPE,TYPESCHEMA,TYPENAME, ORDINAL FROM SYSIBM.SYSPARMS WHERE OWNER=?"
				+ " AND NAME=?" + " ORDER BY ORDINAL";
		PreparedStatement s = connection.prepareStatement(query);
		s.setString(1, routine.getSchema().getName());
		s.setString(2, routine.getName());
		ResultSet r = s.executeQuery();
		try
		{
			while (r.next())
			{
			
				boolean isReturnScalar = false;
				boolean isReturnCast = false;
				CACCatalogParameter parameter = new CACCatalogParameter();
				String name = r.getString("PARNAME");
				parameter.setName(name);
				
				// ROWTYPE P, O and B give IN, OUT and INOUT. R and C mark the return cast or
				// return scalar only for a Function; for any other routine, such rows, like
				// unknown codes, reach the list with no mode set.
				String rowtype = r.getString("ROWTYPE").trim();
				if (rowtype.equals("P"))
					parameter.setMode(ParameterMode.IN_LITERAL);
				else if (rowtype.equals("O"))
					parameter.setMode(ParameterMode.OUT_LITERAL);
				else if (rowtype.equals("B"))
					parameter.setMode(ParameterMode.INOUT_LITERAL);
				else if (rowtype.equals("R"))
				{// Return cast
				    if (routine instanceof Function)
				        isReturnCast = true;
				}
				else if (rowtype.equals("C"))
				{
				    if (routine instanceof Function)
				        isReturnScalar = true;
				}

				parameter.setLocator(false);

				String typeName = r.getString("TYPENAME").trim();
				
				// LONGVARG and LONGVAR are renamed before lookup so they resolve to the VARGRAPHIC
				// and VARCHAR definitions.
				if (typeName.equals("LONGVARG"))
					typeName = "VARGRAPHIC";
				else if (typeName.equals("LONGVAR"))
					typeName = "VARCHAR";
				
				PredefinedDataTypeDefinition typeDefinition = definition.getPredefinedDataTypeDefinition(typeName);
				if (typeDefinition != null) {
				    PredefinedDataType type = definition.getPredefinedDataType(typeDefinition);
				    // LENGTH fills the length feature, or precision when length is unsupported.
				    // Scale is set independently, so with precision and scale support, LENGTH 10
				    // and SCALE 2 give precision 10 and scale 2.
				    if (typeDefinition.isLengthSupported()) 
				    {
				        int length = r.getInt("LENGTH");
				        EStructuralFeature feature = type.eClass().getEStructuralFeature("length");    
				        type.eSet(feature, new Integer(length));    
				    }
				    else if (typeDefinition.isPrecisionSupported()) {
				        int length = r.getInt("LENGTH");
				        EStructuralFeature feature = type.eClass().getEStructuralFeature("precision");    
				        type.eSet(feature, new Integer(length));    
				    }	        
				    if (typeDefinition.isScaleSupported()) {
				        int length = r.getInt("SCALE");
				        EStructuralFeature feature = type.eClass().getEStructuralFeature("scale");    
				        type.eSet(feature, new Integer(length));    
				    }
				    parameter.setContainedType(type);
				}
				else
				{
				    // An unknown type name is printed, and the parameter is still placed below,
				    // just without a contained type.
				    System.out.println("CACCatalogProcedure error - Missing datatype definition - " + typeName);
				}
			
				// Return rows go to the Function rather than the parameter list. Every other row
				// is appended in ordinal order.
				if (isReturnScalar)
                    ((Function)routine).setReturnScalar(parameter);
				else if (isReturnCast)
                    ((Function)routine).setReturnCast(parameter);
				else
					parameterList.add(parameter);
		}
		}
		finally
		{
		r.close();
		s.close();
		}
	}

	/**
	 * Reads SYSVIEWDEP rows where this routine is the dependent object. Each base object that
	 * resolves in memory becomes a Dependency whose target end is that existing element.
	 */
	private synchronized void loadDependencies(Connection connection, EList dependencyList, Routine routine)
			throws SQLException
	{
		
        Database database = routine.getSchema().getDatabase();
        DatabaseDefinition definition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
        DataModelElementFactory factory = definition.getDataModelElementFactory();
		
		dependencyList.clear();
		String query = "SELECT BCREATOR, BNAME, BTYPE FROM SYSIBM.SYSVIEWDEP WHERE DCREATOR=?"
				+ " AND DNAME=?";
		PreparedStatement s = connection.prepareStatement(query);
		s.setString(1, routine.getSchema().getName());
		s.setString(2, routine.getName());
		ResultSet r = s.executeQuery();
		try
		{
			while (r.next())
			{
				String bschema = r.getString("BCREATOR");
				String bname = r.getString("BNAME");
				String btype = r.getString("BTYPE");
				SQLObject obj = null;
				EObject target = null;
				// BTYPE F resolves through getRoutine by specific name, and T or V through
				// getTable. Other types, and names that do not resolve, produce no Dependency.
				if (btype.equals("F"))
				{
					target = (EObject) getRoutine(routine,bschema, bname);
				}
				else if (btype.equals("T"))
				{
					target = (EObject) getTable(routine, bschema, bname);
				}
				else if (btype.equals("V"))
				{
					target = (EObject) getTable(routine, bschema, bname);
				}
				else
				{
					continue;
				}
				if (target == null) continue;
                Dependency dep = (Dependency) factory.create(SQLSchemaPackage.eINSTANCE.getDependency());
				dep.setTargetEnd(target);
				dependencyList.add(dep);
			}
			
		}
		finally
		{
		r.close();
		s.close();
		}
	}
	
	

	
	private synchronized void loadPrivileges()
	{
		if (privilegesLoaded)
			return;
		
		 // super.getPrivileges() avoids re-entering this loader. The list is cleared before
		 // delivery is switched off, so that clear still notifies listeners.
		 EList privilegeList = super.getPrivileges();
		 privilegeList.clear();
		
		boolean deliver = eDeliver();
		eSetDeliver(false);
	
		CACCatalogDatabase database =   (CACCatalogDatabase) getCatalogDatabase();

		String query = "SELECT GRANTOR, GRANTEE, EXECUTEAUTH FROM SYSIBM.SYSROUTINEAUTH  WHERE OWNER=?"
				+ " AND NAME=?";

		try
		{
			PreparedStatement s = getConnection().prepareStatement(query);
			try
			{
			// Binds the owner obtained through getOwner, which runs load, rather than the schema
			// name used by the other queries.
			s.setString(1, getOwner());
			s.setString(2, getName());
			ResultSet r = s.executeQuery();
			while (r.next())
			{
				String grantor = r.getString(1);
				String grantee = r.getString(2);
			    String execAuth = r.getString(3); 
			    String name = "Procedure";
			    // Rows with a null or blank EXECUTEAUTH add no privilege.
			    if (execAuth == null || execAuth.trim().length() == 0)
			        continue;
			    // Each remaining row becomes an EXECUTE privilege under the name Procedure, added
			    // through the database's addPrivilege.
			    database.addPrivilege(privilegeList,  grantor, grantee, execAuth, name, "EXECUTE");
            }
			r.close();
			}
			finally
			{
			s.close();
			}
			privilegesLoaded = true;
		}
		catch (Exception e)
		{
			System.out.println(e.toString());
		}

		eSetDeliver(deliver);

	}	
	
	
	/**
	 * Appends matching rows to the privilege list without clearing it or setting privilegesLoaded.
	 * It does nothing once the full privileges are loaded.
	 */
	public void getPrivilegesWithFilter(String granteeFilter)
	{
	    if (privilegesLoaded)
	        return;
	    
	     EList privilegeList = super.getPrivileges();
		 CACCatalogDatabase database =   (CACCatalogDatabase) getCatalogDatabase();
		 String owner = getOwner();
		 String query = "SELECT GRANTOR, GRANTEE, EXECUTEAUTH FROM SYSIBM.SYSROUTINEAUTH  WHERE OWNER=?"
				+ " AND NAME=?"
				+ " AND " + granteeFilter;

		try
		{
			PreparedStatement s = getConnection().prepareStatement(query);
			s.setString(1, owner);
			s.setString(2, getName());
			ResultSet r = s.executeQuery();
			while (r.next())
			{
				String grantor = r.getString(1);
				String grantee = r.getString(2);
			    String execAuth = r.getString(3); 
			    String name = "Procedure";
			    if (execAuth == null || execAuth.trim().length() == 0)
			        continue;
			    database.addPrivilege(privilegeList,  grantor, grantee, execAuth, name, "EXECUTE");
            }
			r.close();
			s.close();
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Returns an empty string whatever the arguments. Neither the connection nor the routine is
	 * read.
	 */
	public static String getProcedureBody(Connection connection, Routine routine)
	{		
		String body = "";
		return body;
	}

	/**
	 * Checks the routine's own schema first, then scans every schema of that database for an
	 * exact, case-sensitive name match. Returns null when none matches.
	 */
	public static Schema getSchema(Routine r, String schemaName)
	{
		Schema schema = (Schema) r.getSchema();
		if (schema.getName().equals(schemaName))
			return schema;

		Iterator it = schema.getDatabase().getSchemas().iterator();
		while (it.hasNext())
		{
			schema = (Schema) it.next();
			if (schema.getName().equals(schemaName))
				return schema;
		}
		return null;
	}

	/**
	 * Linear scan of the schema's tables for an exact name match. Returns null if either the
	 * schema or the table is not found.
	 */
	public static Table getTable(Routine r, String schemaName, String tableName)
	{

		Schema schema = getSchema(r, schemaName);
		if (schema == null)
			return null;

		Table table;
		Iterator it = schema.getTables().iterator();
		while (it.hasNext())
		{
			table = (Table) it.next();
			if (table.getName().equals(tableName))
				return table;
		}
		return null;
	}

	/**
	 * Compares the given name with each routine's specific name, not its plain name.
	 */
	public static Routine getRoutine(Routine r, String schemaName,
			String specificName)
	{

		Schema schema = getSchema(r, schemaName);
		if (schema == null)
			return null;
		Routine routine;
		Iterator it = schema.getRoutines().iterator();
		while (it.hasNext())
		{
			routine = (Routine) it.next();
			if (routine.getSpecificName().equals(specificName))
				return routine;
		}
		return null;
	}
	
	/**
	 * Getters read this flag without holding the lock, and the synchronized load rechecks it
	 * before querying.
	 */
	private volatile boolean loaded = false;
	private boolean parameterLoaded = false;
	private boolean dependencyLoaded = false;
	/**
	 * Reset by refresh and set only by a successful loadPrivileges. getPrivilegesWithFilter never
	 * sets it.
	 */
	private boolean privilegesLoaded = false;

}
