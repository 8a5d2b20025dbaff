package com.ibm.datatools.project.migration.modelmigration;

import com.ibm.etools.rdbschema.DataLinkControlOption;
import com.ibm.etools.rdbschema.InformixDateTimeInterval;
import com.ibm.etools.rdbschema.RDBAbstractTable;
import com.ibm.etools.rdbschema.RDBColumn;
import com.ibm.etools.rdbschema.RDBDatabase;
import com.ibm.etools.rdbschema.RDBFloat;
import com.ibm.etools.rdbschema.RDBIdentity;
import com.ibm.etools.rdbschema.RDBMemberType;
import com.ibm.etools.rdbschema.RDBPredefinedType;
import com.ibm.etools.rdbschema.RDBReferenceByKey;
import com.ibm.etools.rdbschema.RDBRowID;
import com.ibm.etools.rdbschema.RDBSchema;
import com.ibm.etools.rdbschema.RDBTable;
import com.ibm.etools.rdbschema.RDBTrigger;
import com.ibm.etools.rdbschema.RDBTriggerActivationTime;
import com.ibm.etools.rdbschema.RDBTriggerEventType;
import com.ibm.etools.rdbschema.RDBUserDefinedType;
import com.ibm.etools.rdbschema.SQLApproximateNumeric;
import com.ibm.etools.rdbschema.SQLBinaryLargeObject;
import com.ibm.etools.rdbschema.SQLBitString;
import com.ibm.etools.rdbschema.SQLBoolean;
import com.ibm.etools.rdbschema.SQLCharacterLargeObject;
import com.ibm.etools.rdbschema.SQLCharacterStringType;
import com.ibm.etools.rdbschema.SQLConstraint;
import com.ibm.etools.rdbschema.SQLDatalink;
import com.ibm.etools.rdbschema.SQLDate;
import com.ibm.etools.rdbschema.SQLDefinedType;
import com.ibm.etools.rdbschema.SQLExactNumeric;
import com.ibm.etools.rdbschema.SQLFloat;
import com.ibm.etools.rdbschema.SQLInterval;
import com.ibm.etools.rdbschema.SQLIntervalQualifier;
import com.ibm.etools.rdbschema.SQLNationalCharacterLargeObject;
import com.ibm.etools.rdbschema.SQLNationalCharacterStringType;
import com.ibm.etools.rdbschema.SQLNumeric;
import com.ibm.etools.rdbschema.SQLReference;
import com.ibm.etools.rdbschema.SQLTime;
import com.ibm.etools.rdbschema.SQLTimestamp;
import com.ibm.etools.rdbschema.SQLVendorType;
import com.ibm.etools.rlogic.RLDBConnection;
import com.ibm.etools.rlogic.RLFunction;
import com.ibm.etools.rlogic.RLMethod;
import com.ibm.etools.rlogic.RLParameter;
import com.ibm.etools.rlogic.RLRoutine;
import com.ibm.etools.rlogic.RLSource;
import com.ibm.etools.rlogic.RLStoredProcedure;
import com.ibm.etools.rlogic.RLUDF;
import com.ibm.etools.sqlquery.RDBView;
import com.ibm.etools.sqlquery.SQLQuery;
import com.ibm.etools.sqlquery.impl.SQLQueryImpl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.drivers.jdbc.IJDBCDriverDefinitionConstants;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfoImpl;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.ApproximateNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterSet;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataLinkDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DateDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntegerDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntegrityControlOption;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalQualifierType;
import org.eclipse.datatools.modelbase.sql.datatypes.LinkControlOption;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.ReadPermissionOption;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UnlinkOption;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.WritePermissionOption;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsFactory;
import org.eclipse.datatools.modelbase.sql.expressions.SearchCondition;
import org.eclipse.datatools.modelbase.sql.routines.DataAccess;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Method;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.RoutineResultTable;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.ActionTimeType;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.TemporaryTable;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

public class SQLModelMigration  implements ITargetModelMigration
{
    public static final String JDBC_ENUM = "JDBC_ENUM";
    public static final String JDBC_ENUM_KEY  = "JDBC_ENUM_KEY";
	// the old tables with constraints that may reference other tables
	// (we only need to build these out later after all
	// the child table objects have been migrated)	
	protected Vector oldTablesWithForeignKeys;
	// the old nicknames (they need to be migrated last 
	//  because they may reference other tables)
	protected Vector oldNicknames;
	// the old views (they need to migrated later because
	// they may reference other nicknames )
	protected Vector oldViews;
	// old aliases
	protected Vector oldAliases;
	//old synonyms
	protected Vector oldSynonyms;
	// the predefined type name map
	protected Hashtable predefinedTypeMap;
	// lookup manager for cross pkg lookups
	protected LookupManager lookupManager;
	protected HashMap old2NewTables;
	// the type of the target project
	protected String targetProjectType = "Design project" ;
	// used for generating names for nameless tables/columns
	protected int tableCounter;
	protected int columnCounter;
	
	// The IProject that we are translating the database into
	protected IProject newProject = null;
	// The list of newly created schemas (ex: we auto generate a 
	// schema when creating a dummy schema). This list allows the
	// calling method to register a resource for this schema
	// if needed.
	protected ArrayList newSchemas;
	// The character set map
	protected Hashtable characterSetMap;
	
	// dummy schemas for orphan tables
	protected String dummySchemaName;
	protected Schema dummySchema;
	// the top-level database element
	protected Database newDB;
	// the old database product and version
	protected String product;
	protected String version;

	public SQLModelMigration()
	{
		super();
		// mapping from old tables to the new tables
		old2NewTables = new HashMap();
		// the old tables with constraints that may reference other tables
		// (we only need to build these out later after all
		// the child table objects have been migrated)
		oldTablesWithForeignKeys = new Vector();
		// the old nicknames (they need to be migrated last
		// because they may reference other tables)
		oldNicknames = new Vector();
		// the old views (they need to migrated later because
		// they may reference other nicknames )
		oldViews = new Vector();
		// old aliases
		oldAliases = new Vector();
		//old synonyms
		oldSynonyms = new Vector();
		// predefined type name map
		predefinedTypeMap = new Hashtable();
		// table counter
		tableCounter = 0;
		// column counter
		columnCounter = 0;
		// list of newly created schemas
		newSchemas = new ArrayList();
		// the character sets table
		characterSetMap = new Hashtable();
		
		// dummy schemas for orphan tables
		dummySchemaName = null;
		dummySchema = null;
		// init to null in case we don't migrate anything
		newDB = null;
		// the old database product and version
		product = null;
		version = null;
		
	} 	
	/**
	 * Sets the type of the project the migration targets.
	 */
	public void setTargetProjectType(String targetType)
	{
		targetProjectType = targetType;
	}
	
	public void initialize(String product, String version)
	{
		// Read all datatypes from the database definition file into the hashtable
		try{
			// Keep the product and version for later use
			this.product = product;
			this.version = version;
			DatabaseDefinition databaseDef = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(product, version);
			if(databaseDef != null)
	  		{
				Iterator it = databaseDef.getPredefinedDataTypes();
				PredefinedDataTypeDefinition pd;
				while(it.hasNext())
				{
					pd = (PredefinedDataTypeDefinition)it.next();					
					// Builds a map from primitive type to the vendor's type names for that
					// primitive. Every definition adds each element of getName() with addAll.
					Vector names = (Vector)predefinedTypeMap.get(pd.getPrimitiveType());
					if(names != null)
					{
						names.addAll(pd.getName());
					}
					else
					{
						Vector newNames = new Vector();
						newNames.addAll(pd.getName());
						predefinedTypeMap.put(pd.getPrimitiveType(),newNames);						
					}
				}
		  	}

		}
		catch(Exception e)
		{
			ModelMigration.logWriter.write("Error loading database definition file."+System.getProperty("line.separator"));
			ModelMigration.logWriter.flush();
		}

	}
	
	public void setTargetProject(IProject proj)
	{
		newProject = proj;
	}
	
	public ArrayList getSchemas()
	{
		return newSchemas;
	}
	
	/**
	 * May be called more than once on the same instance; the collections below are cleared for
	 * that reason. The table and column counters are not cleared.
	 */
	public Database convert(RDBDatabase oldDB)
	{
		newDB = createDatabase();
		// the lookup manager is used to do cross-reference lookups
		lookupManager = new LookupManager(oldDB,newDB);
		
		old2NewTables.clear();
		// Need to clear vectors in case convert() is called
		// more than once on the same instance of this class
		oldTablesWithForeignKeys.clear();
		oldNicknames.clear();
		oldViews.clear();
		oldAliases.clear();
		oldSynonyms.clear();
		newSchemas.clear();
		characterSetMap.clear();
		dummySchema = null;
		dummySchemaName = null;		
		
		newDB.setName((String)oldDB.getName());
		newDB.setDescription(oldDB.getComments());
		
		newDB.setVendor(product);
		newDB.setVersion(version);
		
		
		EList schemas = oldDB.getSchemata();
		Iterator iterator = schemas.iterator();
     	RDBSchema oldSchema;
      	while(iterator.hasNext())
        {
            Object content = iterator.next();
            if( content instanceof RDBSchema )
            {
           		oldSchema = (RDBSchema)content;
             	convert(oldSchema, newDB);
            }
        }		
		EList tableGroup =  oldDB.getTableGroup();
		if(tableGroup!=null)
		{
			Iterator it = tableGroup.iterator();
			RDBAbstractTable table;
			while(it.hasNext())
			{
				table = (RDBAbstractTable)it.next();
				
				// Anything that didn't belong to a schema now falls into
				// the dummy schema bucket.
				// If we already found a table that does not belong to any
				// schema, then we don't need to catch the schema reference
				// again. Additionally, there is no need to continually
				// generate new names since the dummy schema is used and re-used
				// for every table that does not belong to a schema.				
				if(!table.hasSchema())
				{
					if(dummySchema == null)
					{
						dummySchema = createSchema();
						dummySchema.setDatabase(newDB);
						dummySchemaName = createUniqueSchemaName(oldDB);
						dummySchema.setName(dummySchemaName);
						ModelMigration.logWriter.write("Generating a schema for table "+table.getName()+": "+dummySchemaName+"."+System.getProperty("line.separator"));
						ModelMigration.logWriter.flush();	
						// Clue the lookup manager into the real dummy schema name
						lookupManager.setDummySchemaName(this.dummySchemaName);
					}
					convert(table, dummySchema);
				}
				else
				{
					// check whether the table was already migrated under 
					// a schema.
					// Migration of tables in migrated schemas will occur automatically
					// (this if will be true).
					if(lookupManager.lookupTable(table) == null)
					{
						// if it got here, then the table was not migrated while traversing
						// the schema data. We're going to have to migrate this table now.
						// Unfortunately we must look up the schema, in case it was not 
						// migrated yet (this should bring it in as well if it wasn't!)
						Schema s = lookupManager.lookupSchema(table.getSchema());
						// When the schema cannot be resolved, the table is skipped without a log
						// entry.
						if(s != null)
						{
							convert(table, s);
						}
					}
				}
			}
		}	
		// now we'll handle anything that had constraints made to other tables
		RDBTable oldTableWithFKey;
		// Foreign keys are added only after every schema, table group entry and plain table is
		// converted, so old2NewTables and the lookup manager can resolve the referenced table and
		// columns. Constraints without a reference were already added in convert(RDBAbstractTable,
		// Schema).
		for(int i=0;i<oldTablesWithForeignKeys.size();i++)
		{
			oldTableWithFKey = (RDBTable)oldTablesWithForeignKeys.get(i);
			EList contraints = oldTableWithFKey.getConstraints();
			if(contraints != null)
			{
				Iterator iterContraints = contraints.iterator();
				// add the constraints to the new tables
				while(iterContraints.hasNext())
				{
					SQLConstraint oldConstr = (SQLConstraint)iterContraints.next();
					// no need for primary keys, they were already migrated
					if (oldConstr.hasReferenceByKey())
					{
						Constraint newConstr = convert(oldConstr);
						EList members = oldConstr.getMembers();
						// A null entry means the table was not translated, and its foreign keys
						// are then dropped.
						Table newTable = (Table)this.old2NewTables.get(oldTableWithFKey);
						if(newTable != null)
						{
							if (newTable instanceof BaseTable)
							{
								newConstr.setDeferrable(false);
								((BaseTable)newTable).getConstraints().add(newConstr);
							}
						}
					}
				}
			}			
		}
		// next, migrate the Nicknames
        Iterator it = oldNicknames.iterator();
        RDBAbstractTable oldNickname;
        Schema newContainingSchema;
        while(it.hasNext())
        {
        	oldNickname = (RDBAbstractTable)it.next();
        	newContainingSchema = lookupManager.lookupSchema(oldNickname.getSchema());
        	convert(oldNickname, newContainingSchema);
        }
        // next, migrate the views
        it = oldViews.iterator();
        RDBAbstractTable oldView;
        while(it.hasNext())
        {
        	oldView = (RDBAbstractTable)it.next();
        	// don't bother if it was already migrated under a schema!
        	if(old2NewTables.get(oldView) == null)
        	{
        		newContainingSchema = lookupManager.lookupSchema(oldView.getSchema());
	        	convert(oldView,newContainingSchema);
        	}
        }
        // next, migrate the aliases
        it = oldAliases.iterator();
        RDBAbstractTable oldAlias;
        while(it.hasNext())
        {
        	oldAlias = (RDBAbstractTable)it.next();
        	// don't bother if it was already migrated under a schema!
        	if(old2NewTables.get(oldAlias) == null)
        	{   		
        	newContainingSchema = lookupManager.lookupSchema(oldAlias.getSchema());
        	convert(oldAlias, newContainingSchema);
        	}
        }
        // next, migrate the synonyms
        it = oldSynonyms.iterator();
        RDBAbstractTable oldSynonym;
        while(it.hasNext())
        {
        	oldSynonym = (RDBAbstractTable)it.next();
        	newContainingSchema = lookupManager.lookupSchema(oldSynonym.getSchema());
        	convert(oldSynonym, newContainingSchema);
        }
		return newDB;
	}
	/**
	 * This method will create a new schema with the given name
	 * and record it in the list of new schemas
	 * @param name The name of the schema to create
	 * @return The created schema
	 */
	protected Schema findSchema(String name){
      	Schema newSchema = createSchema();
      	newSchema.setName(name);
      	newSchema.setLabel(name);
		// This ensures that resources can be created if needed
		newSchemas.add(newSchema);
      return newSchema;
	}
	
	/**
	 * Picks the first of "Schema_1", "Schema_2" and so on that the old database does not already
	 * hold. For example, if "Schema_1" and "Schema_2" exist, the result is "Schema_3".
	 */
	protected String createUniqueSchemaName(RDBDatabase oldDB)
	{
		int i =1;
		String newSchemaName = "Schema_"+i;
		
		while (oldDB.findSchema(newSchemaName) != null)
		{
			i++;
			newSchemaName = "Schema_"+i;
		}
		return newSchemaName;
	}
	
	public Schema convert(RDBSchema oldSchema, Database newContainingDB)
	{

		
	 
    	RDBAbstractTable oldTable;
		Schema newSchema = findSchema((String)oldSchema.getName());
		newSchema.setDatabase(newContainingDB);
		EList tables = oldSchema.getTables();
		Iterator iterator = tables.iterator();
     	while(iterator.hasNext())
        {
            Object content = iterator.next();
            if( content instanceof RDBAbstractTable )
            {
          	  // Temporarily store all references to nicknames, views, aliases,
			  // and synonyms, since they may or may not reference other tables
			  // which are not yet migrated.	
            	if(((RDBAbstractTable)content).isANickName())
            	{
            		oldNicknames.add(content);
            	}
            	else if(((RDBAbstractTable)content).isAView())
            	{
            		oldViews.add(content);
            	}
            	else if(((RDBAbstractTable)content).isAnAlias())
            	{
            		oldAliases.add(content);
            	}
            	else if(((RDBAbstractTable)content).isASynonym())
            	{
            		oldSynonyms.add(content);
            	}
				else
				{
            		oldTable = (RDBAbstractTable)content;
               		convert(oldTable, newSchema);
				}

            }
        }
		EList  routines = oldSchema.getRoutines();
		Iterator iterRoutines = routines.iterator();
     	while(iterRoutines.hasNext())
        {
            Object content = iterRoutines.next();
            if( content instanceof RLRoutine )
            {
               convert((RLRoutine)content);
            }
        } 
		EList  triggers = oldSchema.getTriggers();
		Iterator iterTriggers = triggers.iterator();
		Trigger newTrigger; 
		while(iterTriggers.hasNext())
        {
            Object content = iterTriggers.next();
            if( content instanceof RDBTrigger )
            {
               newTrigger = convert((RDBTrigger)content);
               // attach the trigger to the new schema
               newTrigger.setSchema(newSchema);
               newSchema.getTriggers().add(newTrigger);
            }
        } 
		EList  UDTs = oldSchema.getUserDefinedTypes();
		Iterator iterUDTs = UDTs.iterator();
		UserDefinedType newUDT;
		while(iterUDTs.hasNext())
        {
            Object content = iterUDTs.next();
            if( content instanceof RDBUserDefinedType )
            {
               newUDT = convert((RDBUserDefinedType)content, newSchema);
               newUDT.setSchema(newSchema);
               newSchema.getUserDefinedTypes().add(newUDT);
            }
        } 		
		return newSchema;		
	}
	/**
	 * This method will translate/lookup any table
	 * object that requires an old style object
	 * (the tables are different because of type of abstract table)
	 * 
	 * @param oldTable The old original table that will allow for lookup into abstracttable
	 * @param newContainingSchema the schema that this table belongs to
	 * @return The abstract table translated
	 */
	protected Table translateInstanceSpecificTableInfo(RDBAbstractTable oldTable,Schema newContainingSchema)
	{
		Object o=null;
		// Returns null for any kind not listed here, and the caller logs that the table was not
		// translated.
		if (oldTable.isATable())
		{
			o = createPeristentTable();
		}
		else if(oldTable.isALocalTemporaryTable())
		{
			o = createTemporaryTable();
			((TemporaryTable) o).setLocal(true);
		}
		else if( oldTable.isAGlobalTemporaryTable())
		{
			o = createTemporaryTable();
		}
		else if( oldTable instanceof RDBView)
		{
			o = createViewTable();
			SQLQuery oldQuery = ((RDBView)oldTable).getQuery();
			QueryExpression newQuery=	SQLExpressionsFactory.eINSTANCE.createQueryExpressionDefault();
			String newSQL = null;
			// For any other query implementation the SQL stays null.
			if(oldQuery instanceof SQLQueryImpl)
			{
				newSQL = ((SQLQueryImpl)oldQuery).toString();				
			}
			newQuery.setSQL(newSQL);
			((ViewTable)o).setQueryExpression(newQuery);
		}
		if(o != null)
		{
			((Table)o).setSchema(newContainingSchema);
			newContainingSchema.getTables().add(o);		
		}	
		return (Table)o;
	}
	public Table convert(RDBAbstractTable oldTable, Schema newContainingSchema)
	{
	
		Table newTable = translateInstanceSpecificTableInfo(oldTable,newContainingSchema);

		//Store mapping between old table and new table now!
		this.old2NewTables.put(oldTable, newTable);
		
		// The counter grows for every table, named or not, so a generated name such as "Table_7"
		// reflects the position in the overall run, not the count of nameless tables. It is not
		// reset by convert(RDBDatabase).
		tableCounter++;
		// if newTable is null, something did not get translated
		if(newTable !=null)
		{		
			//Table names are no longer obligatory!!!!
			String name = (String) oldTable.getName();
			if(name == null)
			{
				name = "Table_"+tableCounter;
				ModelMigration.logWriter.write("Generating a unique name for a table in schema "+newContainingSchema.getName()+": "+name+"."+System.getProperty("line.separator"));
				ModelMigration.logWriter.flush();			
			}
			newTable.setName(name);
		
			EList oldColumns;
			Iterator it =null;
	
			oldColumns = oldTable.getColumns();
			if(oldColumns!=null)
			{
            //All RDBTables have to have atleast 1 column
            	it = oldColumns.iterator();
            	if(!it.hasNext())
            	{
            		ModelMigration.logWriter.write("Table "+newContainingSchema.getName()+"."+name+" has no columns."+System.getProperty("line.separator"));
            		ModelMigration.logWriter.flush();
            	}
            	RDBColumn oldCol;
            	while(it.hasNext())
            	{
            		oldCol = (RDBColumn)it.next();
            		convert(oldCol, newTable);
            	}
			}
			// For Constraints
			if(oldTable instanceof RDBTable)
			{
			    EList oldConstraints = ((RDBTable)oldTable).getConstraints();
			    if(oldConstraints != null)
			    {
			        it = oldConstraints.iterator();
			        // add the constraints to the new tables
			         while(it.hasNext())
			         {
			             SQLConstraint oldConstr = (SQLConstraint)it.next();
			             // Note that we only convert the constraint if it does not reference some other table!
			             // The only present such constraints are FK constraints
			             if (!(oldConstr.hasReferenceByKey() ))
			             {
			             	Constraint newConstr = convert(oldConstr);
			             	EList members = oldConstr.getMembers();
			             	if (newTable instanceof BaseTable)
			             	{
			             		newConstr.setDeferrable(false);
			             		((BaseTable)newTable).getConstraints().add(newConstr);
			             	}
			             }
			             else
			             {
			               // put on the list to deal with at the end such
			               // that the tables we refer to definitely have been migrated!
			               // beware of duplicates...
			               if (!this.oldTablesWithForeignKeys.contains(oldTable))
			               {
					           oldTablesWithForeignKeys.add(oldTable);
			               }
		             	}
			         }
			    }			
			}
		}
		else
		{
			ModelMigration.logWriter.write("Table "+oldTable.getQualifiedName()+" was not translated."+System.getProperty("line.separator"));
			ModelMigration.logWriter.flush();			
		}	
		return newTable;
	}
	public Column convert(RDBColumn oldColumn, Table newContainingTable)
	{
		Column newCol;
		
		newCol = createColumn();
		newCol.setTable(newContainingTable);
		// As with tables, the counter grows for every column and is never reset, so generated
		// column names are unique only within this instance.
		this.columnCounter++;
		String name = oldColumn.getName();
		if(name ==null)
		{
			name = "Column_"+this.columnCounter;
			ModelMigration.logWriter.write("Generating a unique name for a column in table "+newContainingTable.getName()+": "+name+"."+System.getProperty("line.separator"));
			ModelMigration.logWriter.flush();				
		}
		newCol.setName(name);
		RDBMemberType oldType = oldColumn.getType();
		Object o = null;
		if(oldType instanceof RDBPredefinedType)
		{
			o = convert((RDBPredefinedType)oldType, newCol);
		}
		else if (oldType instanceof RDBUserDefinedType)
		{
			o = lookupManager.lookupUDT((RDBUserDefinedType)oldType);	
		}
		newCol.setDataType((DataType)o);
		newCol.setNullable(oldColumn.getAllowNull());
		newCol.setDefaultValue(oldColumn.getDefaultValue());
		if (oldColumn instanceof RDBIdentity)
		{
			IdentitySpecifier identitySpec = createIdentitySpecifier();
			// The old start and increment strings must be decimal integers; otherwise the
			// BigInteger constructor throws NumberFormatException, and a null string also throws.
			identitySpec.setStartValue(new BigInteger( ((RDBIdentity)oldColumn).getStartValue()));
			identitySpec.setIncrement(new BigInteger( ((RDBIdentity)oldColumn).getIncrementValue()));
			newCol.setIdentitySpecifier(identitySpec);
		}
		return newCol;
	}
	/**
	 * Matching is exact and case sensitive; any other literal gives null, and a null argument
	 * throws.
	 */
	public ReferentialActionType convertReferenceAction(String referenceAction)
	{
		// map the old rule literals to the new action types
		if(referenceAction.equals("NO ACTION"))
		{
			return ReferentialActionType.NO_ACTION_LITERAL;
		}
		else if (referenceAction.equals("RESTRICT"))
		{
			return ReferentialActionType.RESTRICT_LITERAL;
		}
		else if (referenceAction.equals("CASCADE"))
		{
			return ReferentialActionType.CASCADE_LITERAL;
		}
		else if (referenceAction.equals("SET NULL"))
		{
			return ReferentialActionType.SET_NULL_LITERAL;
		}
		else if (referenceAction.equals("SET DEFAULT"))
		{
			return ReferentialActionType.SET_DEFAULT_LITERAL;
		}
		return null;
	}
	
	protected EList getNewColumnReferences(EList oldColumnRefs)
	{
		EList newColRefs =  new BasicEList ();
		if(oldColumnRefs != null)
		{
			Iterator it = oldColumnRefs.iterator();
			RDBColumn oldCol;
			Column newCol;
			while(it.hasNext())
			{
				oldCol = (RDBColumn)it.next();
				// if a valid reference is not returned, ignore it
				newCol = lookupManager.lookupColumn(oldCol);
				if(newCol != null)
				{
					newColRefs.add(newCol);
				}
			}
			return newColRefs;	
		}	
		return newColRefs;	
	}
	
	public Constraint convert(SQLConstraint oldConstr ) {
		Object o = null;
		if(oldConstr.hasPrimaryKey())
		{
			o = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
			SQLReference oldPK = oldConstr.getPrimaryKey();
			EList members = oldPK.getMembers();
			if(members != null)
			{
				EList newColRefs = getNewColumnReferences(members);
				((PrimaryKey)o).getMembers().addAll(newColRefs);
			}
		}
		else if(oldConstr.hasReferenceByKey())
		{
			ForeignKey fkConstr =  SQLConstraintsFactory.eINSTANCE.createForeignKey();
			RDBReferenceByKey ref = oldConstr.getReferenceByKey();
			SQLReference oldTarget = ref.getTarget();
			Table refTable = null;
			if(oldTarget != null)
			{
				// The unique constraint is set only when the target constraint is already
				// converted and is a UniqueConstraint; a primary key qualifies because it is a
				// subtype of UniqueConstraint in this model.
				if(oldTarget.hasConstraint())
				{
					SQLConstraint c = oldTarget.getConstraint();					
					Constraint nc = lookupManager.lookupConstraint(c);
					if (nc instanceof UniqueConstraint) {
						fkConstr.setUniqueConstraint((UniqueConstraint) nc);
					}
				}
				if(oldTarget.hasTable())
				{
					// Requires the referenced table to be converted first, which the deferred
					// foreign key pass in convert(RDBDatabase) ensures.
					refTable = (Table)old2NewTables.get(ref.getTarget().getTable()); 
					// only a base table can be referenced by this constraint type
					if (refTable instanceof BaseTable)
					{
						fkConstr.setReferencedTable((BaseTable)refTable);
						EList refColumns = oldTarget.getMembers();
						if (refColumns != null)
						{
							EList newRefColumns = getNewColumnReferences(refColumns);
							fkConstr.getReferencedMembers().addAll(newRefColumns);
						}						
					}
				}
			}
			EList refKeyMembers = ref.getMembers();
			if(refKeyMembers != null)
			{
				EList newColRefs = getNewColumnReferences(refKeyMembers);
				fkConstr.getMembers().addAll(newColRefs);
			}
			
			if( ref.hasOnDelete() && fkConstr != null){
				fkConstr.setOnDelete(convertReferenceAction(ref.getOnDelete()));
			}
			if( ref.hasOnUpdate() && fkConstr != null){
				fkConstr.setOnUpdate(convertReferenceAction(ref.getOnUpdate()));
			}
			
	        // Throws a NullPointerException at the toString call below when the old reference has
	        // no required flag set.
	        Boolean targetRequired = ref.getTargetRequired();
	        if(fkConstr != null)
	        {
	        	EAnnotation eAnnotation = EcoreFactory.eINSTANCE.createEAnnotation();
	        	eAnnotation.setSource(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
	            fkConstr.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP, targetRequired.toString());
	            fkConstr.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_CHILD_MULTIPLICITY, new String());
	            fkConstr.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_CHILD_ROLE_NAME, new String());
	            fkConstr.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_PARENT_MULTIPLICITY, new String());
	            fkConstr.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_PARENT_ROLE_NAME, new String());
	            if (refTable!=null)
	            {
	            	eAnnotation.getReferences().add(refTable);
	            }
	            fkConstr.getEAnnotations().add(eAnnotation);
	        }
			//constraint will be added after all Tables have been translated
			o = fkConstr;
		}
		else if(oldConstr.getType().equalsIgnoreCase("CHECK"))
		{
			o = SQLConstraintsFactory.eINSTANCE.createCheckConstraint();
			SearchCondition checkString = SQLExpressionsFactory.eINSTANCE.createSearchConditionDefault();
			checkString.setSQL(oldConstr.getBody());
			((CheckConstraint)o).setSearchCondition(checkString);
		}
		else if(oldConstr.getType().equalsIgnoreCase("UNIQUE"))
		{
			o = SQLConstraintsFactory.eINSTANCE.createUniqueConstraint();
			EList members = oldConstr.getMembers();
			if(members != null)
			{
				EList uniqueCols = getNewColumnReferences(members);
				((UniqueConstraint)o).getMembers().addAll(uniqueCols);
			}
		}
		if(o != null)
		{
			((Constraint)o).setName(oldConstr.getName());
		}
		else
		{
			ModelMigration.logWriter.write("SQLConstraint "+oldConstr.getName()+" was not translated."+System.getProperty("line.separator"));
			ModelMigration.logWriter.flush();			
		}
		return (Constraint)o;
	}
	public Trigger convert(RDBTrigger oldTrigger)
	{
		Trigger newTrigger;
		newTrigger = createTrigger(); 
	      RDBTriggerEventType triggerType= oldTrigger.getType();		  
	      newTrigger.setName(oldTrigger.getName());
	      newTrigger.setDescription(oldTrigger.getComments());
	      
	      newTrigger.setUpdateType(false);
	      newTrigger.setDeleteType(false);
	      newTrigger.setInsertType(false);
	      // event type values: 0 insert, 1 update, 2 delete
	      switch (triggerType.getValue())
		  {
	          case 2: newTrigger.setDeleteType(true); break;
	          case 0: newTrigger.setInsertType(true); break;
	          case 1: newTrigger.setUpdateType(true); break;
	      }

		  RDBTriggerActivationTime activationTime=oldTrigger.getActivationTime();
	      // activation time values: 0 before, 1 after
	      switch (activationTime.getValue())
		  {
	          case 1: newTrigger.setActionTime(ActionTimeType.AFTER_LITERAL); break;
	          case 0: newTrigger.setActionTime(ActionTimeType.BEFORE_LITERAL); break;
	      }
	      
	      return newTrigger;
	}
	
	protected Procedure convert(RLStoredProcedure oldProc)
	{
	    Procedure newProc = createProcedure();
	    newProc.setMaxResultSets(oldProc.getResultSets());
	    newProc.setOldSavePoint(oldProc.isOldSavepoint());
	    return newProc;
	}
	
	protected UserDefinedFunction convert(RLUDF oldUDF)
	{
	    UserDefinedFunction newUDF = createUserDefinedFunction();
	    newUDF.setNullCall(oldUDF.isNullCall());
	    newUDF.setStatic(oldUDF.isStaticDispatch());
	    return newUDF;
	}
	
	protected RoutineResultTable convertRoutineResultTable(RDBTable oldResultTable)
	{
	    RoutineResultTable newResultTable = SQLRoutinesFactory.eINSTANCE.createRoutineResultTable();
	    newResultTable.setName(oldResultTable.getName());
	   
	    // We look up the migrated schema object here
		RDBSchema oldSchema=oldResultTable.getSchema();  
		Schema newSchema = null;
		if(oldSchema != null)
		{
			newSchema=lookupManager.lookupSchema(oldSchema);
		
		if(newSchema !=null)
		{
			newResultTable.setSchema((Schema)newSchema);
		}
		}
	    
	    EList oldColumns = oldResultTable.getColumns();
	    if(oldColumns!=null)
	    {
	        Iterator it = oldColumns.iterator();
	        while(it.hasNext())
	        {
	            convert((RDBColumn)it.next(), newResultTable);
	        }
	    }
	    return newResultTable;
	}
	
	public Routine convert(RLRoutine oldRoutine)
	{
	    Routine routine = null;
	    Object o;
	    if(oldRoutine instanceof RLStoredProcedure)
	    {
	        o = convert((RLStoredProcedure)oldRoutine);
	    }
	    else if(oldRoutine instanceof RLUDF)
	    {
	        o = convert((RLUDF)oldRoutine);
	    }
		else if(oldRoutine instanceof RLMethod)
		{
		    Method method = createMethod();
		    o = method;
		}
		else
	    {
	   		return null;
	    }
	    
	    // if the current Routine is a Function, then we need
	    // to include the function specific info.
	    if(o instanceof Function && oldRoutine instanceof RLFunction)
	    {
	        RLFunction oldFunction = (RLFunction)oldRoutine;
	        Function newFunction = (Function)o;
	        newFunction.setNullCall(oldFunction.isNullCall());
	        newFunction.setStatic(oldFunction.isStaticDispatch());
	        // Set the Transform group of the Function
	        newFunction.setTransformGroup(oldFunction.getTransformGroup());
	        
	        RDBTable oldRtnTable = oldFunction.getRtnTable();
	        // If the Return Table exists migrate that....
	        if(oldRtnTable!=null)
	        {
	            RoutineResultTable newResultTable = convertRoutineResultTable(oldRtnTable);
	            newFunction.setReturnTable(newResultTable);
	        }
	        else
	        {
	            // otherwise migrate the function return type
	            RDBMemberType oldType = oldFunction.getRtnType();
	            if(oldType != null)
	            {
	                Parameter newParam = SQLRoutinesFactory.eINSTANCE.createParameter();
	                Object o1 = null;
	                if(oldType instanceof RDBPredefinedType)
	                {
	                    o1=convert((RDBPredefinedType)oldType);
	                }
	                else if(oldType instanceof RDBUserDefinedType)
	                {
	                    // When the routine has no schema, a user-defined return type is dropped
	                    // and the return parameter has no type.
	                    RDBSchema oldSchema=oldRoutine.getSchema();
	       				Schema newSchema = null;
						if(oldSchema != null)
						{
	                    	newSchema=lookupManager.lookupSchema(oldSchema);
	                    	o1 = convert((RDBUserDefinedType)oldType,newSchema);
						}
	                }
	                if(o1!=null)
	                {
	                  newParam.setDataType((DataType)o1);
	                }
	                newFunction.setReturnScalar(newParam);
	            }
	        }
	    }
	    
	    // Set the name and specific name of the Routine
	    ((Routine)o).setName(oldRoutine.getName());
	    ((Routine)o).setSpecificName(oldRoutine.getSpecificName());
	    ((Routine)o).setLanguage(oldRoutine.getLanguage());
	    ((Routine)o).setParameterStyle(oldRoutine.getParmStyle());
	    ((Routine)o).setDeterministic(oldRoutine.isDeterministic());
	    String oldSqlDataAccess=oldRoutine.getSqlDataAccess();    
	    
		DataAccess sqlDataAccess = null;
		if(oldSqlDataAccess != null)
		{
			if(oldSqlDataAccess.equalsIgnoreCase("MODIFIES SQL DATA"))
			{
				sqlDataAccess = DataAccess.MODIFIES_SQL_DATA_LITERAL;
			}	 	
			else if(oldSqlDataAccess.equalsIgnoreCase("CONTAINS SQL"))
			{
				sqlDataAccess = DataAccess.CONTAINS_SQL_LITERAL;
			}
			else if(oldSqlDataAccess.equalsIgnoreCase("READS SQL DATA"))
			{
				sqlDataAccess = DataAccess.READS_SQL_DATA_LITERAL;
			}
			else if(oldSqlDataAccess.equalsIgnoreCase("NO SQL"))
			{
				sqlDataAccess = DataAccess.NO_SQL_LITERAL;
			}
		}		
		((Routine)o).setSqlDataAccess(sqlDataAccess);
		Schema newSchema = null;
	    // We obtain the schema object here
		RDBSchema oldSchema = oldRoutine.getSchema();
		if(oldSchema != null)
		{
		// development projects get a newly created schema, others the migrated one
		if("Development project".equals(targetProjectType)){
			newSchema = findSchema((String)oldSchema.getName());	
			
		}
		else{			
	           newSchema = lookupManager.lookupSchema(oldSchema);			
		}
		
	    ((Routine)o).setSchema(newSchema);
	    newSchema.getRoutines().add(o);
		}
	    ((Routine)o).setDescription(oldRoutine.getComment());
	
	    EList parameters = oldRoutine.getParms();
	    // getParms() must not return null. Each parameter attaches itself to the routine through
	    // setRoutine.
	    Iterator iterParameters = parameters.iterator();
	    while(iterParameters.hasNext())
	    {
	        Object content = iterParameters.next();
	        if(content instanceof RLParameter)
	        {
	            Parameter newParameter = convert((RLParameter)content);
	            newParameter.setRoutine((Routine)o);
	        }
	    }
	    
	    EList source = oldRoutine.getSource();
		// Only the first source entry is migrated.
		if(source != null && !source.isEmpty()){
			RLSource source1 = (RLSource)source.get(0);
		
			if(source1!=null)
			{
				Source newSource = convert(source1,oldRoutine);
				((Routine)o).setSource(newSource);			
			}
		}
	
	    return (Routine) o;
	}
	
	protected Source convert(RLSource oldSource, RLRoutine oldRoutine)
	{
		Source newSource = createSource();
		String language = oldRoutine.getLanguage();
		// The body is copied only for a known language other than Java; with a null language the
		// source stays empty.
		if((language != null) && !language.equalsIgnoreCase("Java") ) {
			newSource.setBody(oldSource.getBody());
		}
		return newSource;
	}
	
	protected Source createSource()
	{
		return SQLRoutinesFactory.eINSTANCE.createSource();
	}
	
	public Parameter convert(RLParameter oldParameter)
	{
	    Parameter newParameter = createParameter();
	    newParameter.setMode(convertParmMode(oldParameter.getMode()));
	    newParameter.setName(oldParameter.getName());
	    newParameter.setDescription(oldParameter.getComment());
	    newParameter.setLocator(oldParameter.isAsLocator());
	      
	    RDBMemberType oldType = oldParameter.getType();
	    SQLDataType newType = null;
	    // Only predefined parameter types are converted; a user-defined parameter type is left
	    // null.
	    if(oldType instanceof RDBPredefinedType)
	    {
	        newType = convert((RDBPredefinedType)oldType);
	    }
	    newParameter.setDataType(newType);
	    return newParameter;
	}
	
	public UserDefinedType convert(RDBUserDefinedType oldUserDefinedType, Schema newContainingSchema)
	{
	    // Reuses an already migrated type when the lookup finds one, and otherwise creates a
	    // distinct type. Either way it is added to the given schema's list; the schema conversion
	    // then adds it once more.
	    if(newContainingSchema != null)
	    {
			UserDefinedType newUDT = (UserDefinedType)lookupManager.lookupUDT(oldUserDefinedType);
			if(newUDT == null)
			{
		    	newUDT = createUserDefinedType();
			}
	    
	    if(newUDT!=null)
	    {
	    	newUDT.setName(oldUserDefinedType.getName());
		    newUDT.setSchema(newContainingSchema);
		    newContainingSchema.getUserDefinedTypes().add(newUDT);
	    }
	    return newUDT;
	    }		
		return null;
	}
	public Database createDatabase(){
		return SQLSchemaFactory.eINSTANCE.createDatabase();
	}
	public Schema createSchema(){
		return SQLSchemaFactory.eINSTANCE.createSchema();
	}	
	public PersistentTable createPeristentTable(){
		return SQLTablesFactory.eINSTANCE.createPersistentTable();
	}
	public TemporaryTable createTemporaryTable()
	{
		return SQLTablesFactory.eINSTANCE.createTemporaryTable();
	}
	public ViewTable createViewTable()
	{
		return SQLTablesFactory.eINSTANCE.createViewTable();
	}	
	public Column createColumn(){
		return SQLTablesFactory.eINSTANCE.createColumn();
	}
	
	/**
	 * This method will convert some of the type names to our new names if appropiate
	 * @param newType
	 * @param oldRenderedTypeName
	 * @param vendorType
	 * @return The converted type name
	 */
	protected String convertTypeName(SQLDataType newType, String oldRenderedTypeName, SQLVendorType vendorType)
	{
		int vt = vendorType.getValue();
      	switch(vt)
		{
  			case 9:
     		// Vendor types 9 and 20 have no break, so after their own checks they fall through
     		// into the case 7 check; for example "CHARACTER VARYING" becomes "VARCHAR" for all
     		// three vendor types.
     		case 20:
     		{     

				if(oldRenderedTypeName.equalsIgnoreCase("DOUBLE PRECISION"))
				{
					return "DOUBLE";
				}
				else if(oldRenderedTypeName.equalsIgnoreCase("INT"))
				{
					return "INTEGER";
				}
			}
			// Reached directly for vendor type 7 and by fall-through from 9 and 20 when neither of
			// their names matched.
			case 7:
			{
				
				if(oldRenderedTypeName.equalsIgnoreCase("CHARACTER VARYING"))
				{
					return "VARCHAR";
				}
				break;
			}

			
		}
	
		return oldRenderedTypeName;
	}
	
	/**
	 * Maps a size suffix to its factor in powers of 1024: "K" is 2^10, "M" is 2^20, "G" is 2^30.
	 * Any other non-null string gives 1, and a null argument throws.
	 */
	protected int getNumericEquivalentOfMultiplier(String multiplier)
	{
		if(multiplier.equals("K"))
		{
			return 1024;
		}
		else if (multiplier.equals("M"))
		{
			return 1048576;
		}
		else if (multiplier.equals("G"))
		{
			return 1073741824;
		}	
		return 1;
	}
	/**
	 * This method is used when the new SQLDataType somewhere within is assigned to
	 * a table column. As such, necessary validation of the data type is
	 * made - if the datatype is not recognized, it is defaulted to some value.
	 * Also, errors/exceptions/warnings can be generated.
	 * @param oldType
	 * @param newContainingColumn
	 * @return The new SQLDataType
	 */
	public SQLDataType convert(RDBPredefinedType oldType, Column newContainingColumn)
	{
		SQLDataType newType = convert(oldType);
		Table t = newContainingColumn.getTable();
		Schema s = t.getSchema();
		String qualColumnName = null;
		// A schema is assumed to have a database; the full name is used only in the log message.
		if(s != null)
		{
			Database db = s.getDatabase();
			qualColumnName = db.getName()+"."+s.getName()+"."+t.getName()+"."+newContainingColumn.getName();
		}
		else
		{
			qualColumnName = t.getName()+"."+newContainingColumn.getName();
		}
		// An unknown type, or a known one with no name, falls back to CHAR(20) so that every
		// column ends up with a data type.
		if(newType == null || newType.getName() == null)
		{
			// DT not recognized, default to char(20)
			newType = SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType();
			((CharacterStringDataType)newType).setPrimitiveType(PrimitiveType.CHARACTER_LITERAL);
			((CharacterStringDataType)newType).setLength(20);
			newType.setName("CHAR");
			ModelMigration.logWriter.write("DataType for "+qualColumnName+" was not translated. Defaulted to CHAR(20)."+System.getProperty("line.separator"));
			ModelMigration.logWriter.flush();			
		}
		return newType;
	}

	/**
	 * This method will convert an Old OldSQL Model Length to that of our model,
	 * capping it at Integer.MAX_VALUE
	 * @param oldLength
	 * @return The new length of the SQLDataType
	 */
	protected int convertLength(String oldLength)
	{
		int length = 1;
		// Throws NumberFormatException when the string is not a decimal long. Values above
		// Integer.MAX_VALUE are capped, but negative values pass through unchanged.
		Long l = new Long(oldLength);
		if(l.longValue() > Integer.MAX_VALUE )
		{
			length = Integer.MAX_VALUE;  
		}
		else
		{
			length = l.intValue();
		}
		return length;
	}
	
	private boolean isYearMonthQualifier(IntervalQualifierType q)
	{
		if((q == IntervalQualifierType.YEAR_LITERAL) ||
			(q == IntervalQualifierType.MONTH_LITERAL))
		{
			return  true;
		}
		return false;
	}

	private boolean isDayTimeQualifier(IntervalQualifierType q)
	{
		if((q == IntervalQualifierType.DAY_LITERAL) ||
			(q == IntervalQualifierType.HOUR_LITERAL) ||
			(q == IntervalQualifierType.MINUTE_LITERAL) ||
			(q == IntervalQualifierType.SECOND_LITERAL))
		{
			return  true;
		}
		return false;
	}
	
	/**
	 * This method simply converts the oldtype to a new type
	 * @param oldType
	 * @return The Converted SQLDataType
	 */
	public SQLDataType convert(RDBPredefinedType oldType)
	{
		Object o =null;
		// First we check for specific types
		if(oldType instanceof SQLBoolean)
		{	o = SQLDataTypesFactory.eINSTANCE.createBooleanDataType();
			((PredefinedDataType)o).setPrimitiveType(PrimitiveType.BOOLEAN_LITERAL);
		}
		else if(oldType instanceof SQLCharacterStringType)
		{	
			CharacterStringDataType charType=SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType();	
			SQLDefinedType definedType = oldType.getTypeEnum();
			// Any character type other than CHARACTER is treated as varying.
			if(definedType == SQLDefinedType.CHARACTER_LITERAL)
			{
				charType.setPrimitiveType(PrimitiveType.CHARACTER_LITERAL);
			}
			else
			{
				charType.setPrimitiveType(PrimitiveType.CHARACTER_VARYING_LITERAL);
			}					 
		    int length = 1;
		    String oldLength = ((SQLCharacterStringType)oldType).getLength();
		    if(oldLength != null)
		    {	
				length = convertLength(oldLength);
		    }
		    // Now if we have a special type
		    if(oldType instanceof SQLCharacterLargeObject) 
		    {
		    	 String multiplier;
		    	 charType.setPrimitiveType(PrimitiveType.CHARACTER_LARGE_OBJECT_LITERAL);
		    	 multiplier=((SQLCharacterLargeObject)oldType).getMultiplier();
		    	 int mult = 1;
		    	 if(multiplier != null)
		    	 {
		    	 	mult=getNumericEquivalentOfMultiplier(multiplier);
		    	 }
		    	 // A CLOB length is scaled by its multiplier; for example a length of 2 with "M"
		    	 // becomes 2 * 1048576 = 2097152. The product is computed as a long and capped at
		    	 // Integer.MAX_VALUE.
		    	 length = (int) Math.min((long) length * mult, Integer.MAX_VALUE);		    	 
		    }
		    

		    charType.setLength(length);
		    
     		if( ( (SQLCharacterStringType)oldType).hasCharacterSet()){
           		String name = ((SQLCharacterStringType)oldType).getCharacterSet();
           		CharacterSet cs = createCharacterSet(name);
           		charType.setCharacterSet(cs); 
     		}    		

			o = charType;
		}
		else if(oldType instanceof SQLNationalCharacterStringType)
		{		
        	CharacterStringDataType charType=SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType();	
			SQLDefinedType definedType = oldType.getTypeEnum(); 	
			if(definedType == SQLDefinedType.NATIONALCHARACTER_LITERAL)
			{
				charType.setPrimitiveType(PrimitiveType.NATIONAL_CHARACTER_LITERAL);
			}
			else 
			{
				charType.setPrimitiveType(PrimitiveType.NATIONAL_CHARACTER_VARYING_LITERAL);
			}	
		    int length = 1;
		    String oldLength = ((SQLNationalCharacterStringType)oldType).getLength();
		    if(oldLength != null)
		    {	
				length = convertLength(oldLength);			
		    }
		    // Now if we have a special type
		    if(oldType instanceof SQLNationalCharacterLargeObject) 
		    {
		    	 String multiplier;
		    	 charType.setPrimitiveType(PrimitiveType.NATIONAL_CHARACTER_LARGE_OBJECT_LITERAL);
		    	 multiplier=((SQLNationalCharacterLargeObject)oldType).getMultiplier();
		    	 int mult = 1;
		    	 if(multiplier != null)
		    	 {
		    	 	mult=getNumericEquivalentOfMultiplier(multiplier);
		    	 }
		    	 length = (int) Math.min((long) length * mult, Integer.MAX_VALUE);		    	 
		    }								
		    charType.setLength(length);
		    o = charType;
		}
		else if(oldType instanceof SQLBinaryLargeObject)
		{
			BinaryStringDataType binaryType =  SQLDataTypesFactory.eINSTANCE.createBinaryStringDataType();
			PrimitiveType primType = null;
			
			String oldName = oldType.getName();
			// The binary kind is chosen by the old type name: fixed "CHARACTER () FOR BIT DATA"
			// becomes BINARY, the VARCHAR and LONG VARCHAR forms become BINARY VARYING, and all
			// others become BLOB.
			if ( oldName != null &&
			  oldName.equalsIgnoreCase(
			  "CHARACTER () FOR BIT DATA" ) )
			{
			   primType = PrimitiveType.BINARY_LITERAL;
			}
  			else  
  				if(oldName != null && oldName.equalsIgnoreCase("VARCHAR () FOR BIT DATA") 
  				  || oldName != null && oldName.equalsIgnoreCase( 
  				  "LONG VARCHAR () FOR BIT DATA"  ) )
			{
				primType = PrimitiveType.BINARY_VARYING_LITERAL;
			}
			else
			{
				primType = PrimitiveType.BINARY_LARGE_OBJECT_LITERAL;
			}		
			binaryType.setPrimitiveType(primType);
		    String oldLength = ((SQLBinaryLargeObject)oldType).getLength();
		    int length = 1;
		    if(oldLength != null)
		    {
			  length = convertLength(oldLength);
			}		    
		    if(((SQLBinaryLargeObject)oldType).hasMultiplier())
		    {
		    	// Same scaling as for character LOBs; a length of 3 with "K" becomes 3 * 1024 =
		    	// 3072.
		    	length = (int) Math.min((long) length*getNumericEquivalentOfMultiplier(((SQLBinaryLargeObject)oldType).getMultiplier()), Integer.MAX_VALUE);
		    }  
		    	
		    binaryType.setLength(length);
		    o = binaryType;	
		}
		else if(oldType instanceof RDBFloat)
		{
			ApproximateNumericDataType approxType = SQLDataTypesFactory.eINSTANCE.createApproximateNumericDataType();
			approxType.setPrimitiveType(PrimitiveType.FLOAT_LITERAL);
			// Cast to SQLFloat while the branch tests RDBFloat; this holds only when every
			// RDBFloat is also an SQLFloat.
			String oldPrecision = ((SQLFloat)oldType).getPrecision();
			if(oldPrecision != null)
			{
				approxType.setPrecision(new Integer(oldPrecision));
			}
			o = approxType;
		}
		else if(oldType instanceof SQLApproximateNumeric)
		{
			o = SQLDataTypesFactory.eINSTANCE.createApproximateNumericDataType();
			SQLDefinedType definedType = oldType.getTypeEnum();
			PrimitiveType primType = null;
			if(definedType == SQLDefinedType.REAL_LITERAL)
			{
				primType = PrimitiveType.REAL_LITERAL;
			}
			else
			{
				primType = PrimitiveType.DOUBLE_PRECISION_LITERAL;		        
		    }
		    ((ApproximateNumericDataType)o).setPrimitiveType(primType);				
		}
		else if(oldType instanceof SQLNumeric)
		{
			FixedPrecisionDataType numericType = SQLDataTypesFactory.eINSTANCE.createFixedPrecisionDataType();
			PrimitiveType primType = null;
			SQLDefinedType definedType = oldType.getTypeEnum();
			if(definedType == SQLDefinedType.DECIMAL_LITERAL)
			{
				primType = PrimitiveType.DECIMAL_LITERAL;
			}
			else
			{
				primType = PrimitiveType.NUMERIC_LITERAL;
			}
			numericType.setPrimitiveType(primType);
			// carry over the precision and scale
			String oldPrecision = ((SQLNumeric)oldType).getPrecision();
			if(oldPrecision != null)
			{
				numericType.setPrecision(new Integer(oldPrecision));
			}			
			String oldScale = ((SQLNumeric)oldType).getScale();
			if(oldScale != null)
			{
				numericType.setScale(new Integer(oldScale));
			}			
			o = numericType;						
		}
		else if(oldType instanceof SQLExactNumeric)
		{
			o = SQLDataTypesFactory.eINSTANCE.createIntegerDataType();
			PrimitiveType primType = null;
			SQLDefinedType definedType = oldType.getTypeEnum();
			if(definedType == SQLDefinedType.SMALLINT_LITERAL)
			{
				primType = PrimitiveType.SMALLINT_LITERAL;
			}
			else
			{
				if ("BIGINT".equalsIgnoreCase(oldType.getName()))
				{
			      primType = PrimitiveType.BIGINT_LITERAL;
				} else
				{
			      primType = PrimitiveType.INTEGER_LITERAL;
				}
			}
			((IntegerDataType)o).setPrimitiveType(primType);					
		}		
		else if(oldType instanceof SQLDate)
		{
			o = SQLDataTypesFactory.eINSTANCE.createDateDataType();
			((DateDataType)o).setPrimitiveType(PrimitiveType.DATE_LITERAL);				
		}	
		else if(oldType instanceof SQLTime)
		{
			TimeDataType timeType = SQLDataTypesFactory.eINSTANCE.createTimeDataType();
			timeType.setPrimitiveType(PrimitiveType.TIME_LITERAL);	
    		if( ( (SQLTime)oldType).hasPrecision()){
    			timeType.setFractionalSecondsPrecision(new Integer(((SQLTime)oldType).getPrecision())); 
    		}		
    		timeType.setTimeZone(((SQLTime)oldType).getTimezone());					
			o = timeType;				
		}	
		else if(oldType instanceof SQLTimestamp)
		{
			TimeDataType timeType = SQLDataTypesFactory.eINSTANCE.createTimeDataType();
			timeType.setPrimitiveType(PrimitiveType.TIMESTAMP_LITERAL);	
     			if( ( (SQLTimestamp)oldType).hasPrecision()){
   					timeType.setFractionalSecondsPrecision(new Integer(((SQLTimestamp)oldType).getPrecision())); 
    			}		
 			timeType.setTimeZone(((SQLTimestamp)oldType).getTimezone());				
			o = timeType;							
		}					
		else if (oldType instanceof InformixDateTimeInterval)
		{
		    InformixDateTimeInterval datetimeInterval = (InformixDateTimeInterval) oldType;
		    TimeDataType timeType = SQLDataTypesFactory.eINSTANCE.createTimeDataType();
	        PrimitiveType primitiveType = null;
			SQLIntervalQualifier oldQualifier = ((SQLInterval)oldType).getQualifier();
			Vector v = getLeadingTrailingQualifier(oldQualifier);
			IntervalQualifierType leadingQualifier = (IntervalQualifierType)v.get(0);
			IntervalQualifierType trailingQualifier = (IntervalQualifierType)v.get(1);
		    // Intervals whose leading and trailing fields are both year or month become TIMESTAMP;
		    // a missing trailing field counts as year or month. Any day or time field gives TIME.
		    // An unmapped qualifier leaves the primitive type null.
		    if (leadingQualifier != null)
		    {
		      boolean isYearMonthLeadingQualifier = isYearMonthQualifier(leadingQualifier);
		      boolean isYearMonthTrailingQualifier = true;
		      
		      if (trailingQualifier != null)
		      {
		        isYearMonthTrailingQualifier = isYearMonthQualifier(trailingQualifier);
		      }
		      if (isYearMonthLeadingQualifier && isYearMonthTrailingQualifier)
		      {
		        primitiveType = PrimitiveType.TIMESTAMP_LITERAL;
		      }
		      else
		      {
		        primitiveType = PrimitiveType.TIME_LITERAL;
		      }
		    }
	        timeType.setPrimitiveType(primitiveType);
	        if (datetimeInterval.hasFractionalSecondsPrecision())
	        {
	        	timeType.setFractionalSecondsPrecision(new Integer(datetimeInterval.getFractionalSecondsPrecision()));
	        }
	        o = timeType;	
		}
		else if (oldType instanceof SQLInterval)
		{
			IntervalDataType intervalType = SQLDataTypesFactory.eINSTANCE.createIntervalDataType();
				intervalType.setPrimitiveType(PrimitiveType.INTERVAL_LITERAL);
			SQLIntervalQualifier oldQualifier = ((SQLInterval)oldType).getQualifier();	
			Vector v = getLeadingTrailingQualifier(oldQualifier);					       				
			IntervalQualifierType leadingQualifier = (IntervalQualifierType)v.get(0);
			IntervalQualifierType trailingQualifier = (IntervalQualifierType)v.get(1);
				intervalType.setLeadingQualifier(leadingQualifier);
				intervalType.setTrailingQualifier(trailingQualifier);
				if (((SQLInterval)oldType).hasLeadingPrecision()){
					intervalType.setLeadingFieldPrecision(new Integer(((SQLInterval)oldType).getLeadingPrecision()));    		
	    		}		
   				if (((SQLInterval)oldType).hasFractionalSecondsPrecision()){
					intervalType.setFractionalSecondsPrecision(new Integer(((SQLInterval)oldType).getFractionalSecondsPrecision()));
    			}	
 			o = intervalType;
		}
		else if (oldType instanceof SQLDatalink)
		{
		    SQLDatalink dl = (SQLDatalink) oldType;
		    DataLinkDataType dlType = SQLDataTypesFactory.eINSTANCE.createDataLinkDataType();
		    dlType.setPrimitiveType(PrimitiveType.DATALINK_LITERAL);
   			if (dl.hasDatalinkControl())
   			{
   				DataLinkControlOption oldControlOption = (DataLinkControlOption) dl.getDatalinkControl();
   				LinkControlOption newLinkControl = null;
   				// Any other control option sets a null link control.
   				if(oldControlOption == DataLinkControlOption.FILELINKCONTROLDEFAULT_LITERAL)
   				{
   					newLinkControl = LinkControlOption.FILE_LINK_CONTROL_LITERAL; 
   				}
   				else if(oldControlOption == DataLinkControlOption.NOFILELINKCONTROL_LITERAL)
   				{
   					newLinkControl = LinkControlOption.NO_FILE_LINK_CONTROL_LITERAL;
   				}
   				dlType.setLinkControl(newLinkControl);
   			}
   			if (dl.hasLength())
   			{
   				dlType.setLength(convertLength(((SQLDatalink)dl).getLength()));
   			}
   			if (dl.hasIntegrity())
   			{
   				// Integrity defaults to NONE for any value other than "ALL" or "SELECTIVE".
   				IntegrityControlOption newIntegrity = IntegrityControlOption.NONE_LITERAL;
   			   	String oldIntegrity = ((SQLDatalink)dl).getIntegrity();
   			   	if(oldIntegrity.equals("ALL"))
   			   	{
   			   		newIntegrity = IntegrityControlOption.ALL_LITERAL;   			   		
   			   	}
   			   	else if (oldIntegrity.equals("SELECTIVE"))
   			   	{
   			   		newIntegrity = IntegrityControlOption.SELECTIVE_LITERAL;
   			   	}
   			   	dlType.setIntegrityControl(newIntegrity);
   			}
   			if (dl.hasReadPermission())
   			{
   				String oldReadPerm = ((SQLDatalink)dl).getReadPermission();
   				ReadPermissionOption newReadPermission = null;
    			// These are two separate ifs, not an else chain; since the values differ, at most
    			// one matches. Any other value sets null.
    			if(oldReadPerm.equals("DB"))
    			{
    				newReadPermission = ReadPermissionOption.DB_LITERAL;
    			}
    			if(oldReadPerm.equals("FS"))
    			{
    				newReadPermission = ReadPermissionOption.FS_LITERAL;
    			}    			
    			dlType.setReadPermission(newReadPermission);
   			}
   			if (dl.hasWritePermission())
   			{
   				String oldWritePerm = ((SQLDatalink)dl).getWritePermission();
   				WritePermissionOption newWritePermission = null;
    			if(oldWritePerm.equals("BLOCKED"))
    			{
    				newWritePermission = WritePermissionOption.BLOCKED_LITERAL;
    			}
    			else if(oldWritePerm.equals("FS"))
    			{
    				newWritePermission = WritePermissionOption.FS_LITERAL;
    			}    			
    			dlType.setWritePermission(newWritePermission);
   			}
   			if (dl.hasRecovery())
   			{
   				String oldRecovery = ((SQLDatalink)dl).getRecovery();
	   			if(oldRecovery.equals("NO"))
	   			{
	   				dlType.setRecovery(false);
	   			}
	   			else if(oldRecovery.equals("YES"))
	   			{
	   				dlType.setRecovery(true);
	   			}   													
   			}
  			if (dl.hasUnlink())
  			{
	  			String oldUnlink =  ((SQLDatalink)dl).getUnlink();
	  			// Any value other than "RESTORE" or "DELETE" keeps NONE.
	  			UnlinkOption newUnlink = UnlinkOption.NONE_LITERAL;
    			if(oldUnlink.equals("RESTORE"))
    			{
    				newUnlink = UnlinkOption.RESTORE_LITERAL;
    			}
    			else if(oldUnlink.equals("DELETE"))
    			{
    				newUnlink = UnlinkOption.DELETE_LITERAL;
    			}    			
    			dlType.setUnlink(newUnlink);
  			}
   			o = dlType;		    
		}
		// Row IDs are migrated as integers
		else if (oldType instanceof RDBRowID)
		{
			IntegerDataType rowidType = SQLDataTypesFactory.eINSTANCE.createIntegerDataType();
			rowidType.setPrimitiveType(PrimitiveType.INTEGER_LITERAL);
			// Check to see if on this platform the integer type is named ROWID
			Vector names = (Vector)predefinedTypeMap.get(PrimitiveType.INTEGER_LITERAL);
			
			if(names!=null)
			{
				String name = null;
				Iterator it = names.iterator();
				name = (String)it.next();
				if("ROWID".equalsIgnoreCase(name))
				{
					rowidType.setName(name);
				}
			}
			o = rowidType;				
		}		
		else if(oldType instanceof SQLBitString)
		{
			BinaryStringDataType binaryString = SQLDataTypesFactory.eINSTANCE.createBinaryStringDataType();
			// The name lookup at the end of this method keys off this primitive type.
			binaryString.setPrimitiveType(PrimitiveType.BINARY_LITERAL);
			if(((SQLBitString)oldType).hasLength())
			{
				int length = (convertLength( (String)((SQLBitString)oldType).getLength()));
		     	binaryString.setLength(length);
			}
			o = binaryString;			
		}
		
		/*
		 *  default Datatype is the logic to initialize the predefined data type for that
		 *  specific vendorType. The logic checks if the name associated with the primtype
		 *  is exactly 1 and defaults to the only choice. If there is more than one, or
		 *  none is known, it defaults to the rendered string.
		 */
		if(o!= null && ((SQLDataType)o).getName()==null && o instanceof PredefinedDataType)
		{
			Vector names = (Vector)predefinedTypeMap.get(((PredefinedDataType)o).getPrimitiveType());
			if(names !=null)
			{
				if(names.size()==1)
				{
					((SQLDataType)o).setName((String)names.get(0));
				}
				else
				{
				    // If there are several choices, use the previous rendered information;
				    // this may not match a known data type name
				    ((SQLDataType)o).setName(oldType.getRenderedString());
				}
			}
			else
			{
				((SQLDataType)o).setName(oldType.getRenderedString());
			}
		}							
		
		return (SQLDataType)o;
	}
	
	/**
	 * This method simply returns the leading and trailing qualifier values of an SQLDataType
	 * @param oldQualifier
	 * @return vector of leading/tailing IntervalQualifier
	 */
	public Vector getLeadingTrailingQualifier(SQLIntervalQualifier oldQualifier)
	{
	  IntervalQualifierType leadingQualifier = null;
	  IntervalQualifierType trailingQualifier = null;
	    if (oldQualifier == SQLIntervalQualifier.SQL_DAY_HOUR_LITERAL)
	    {
	      leadingQualifier = IntervalQualifierType.DAY_LITERAL;
	      trailingQualifier = IntervalQualifierType.HOUR_LITERAL;
	    }
	    else if (oldQualifier == SQLIntervalQualifier.SQL_DAY_LITERAL)
	    {
	      leadingQualifier = IntervalQualifierType.DAY_LITERAL;
	    }
	    else if (oldQualifier == SQLIntervalQualifier.SQL_DAY_MINUTE_LITERAL)
	    {
	      leadingQualifier = IntervalQualifierType.DAY_LITERAL;
	      trailingQualifier = IntervalQualifierType.MINUTE_LITERAL;
	    }
	    else if (oldQualifier == SQLIntervalQualifier.SQL_DAY_SECOND_LITERAL)
	    {
	      leadingQualifier = IntervalQualifierType.DAY_LITERAL;
	      trailingQualifier = IntervalQualifierType.SECOND_LITERAL;
	    }
	    else if (oldQualifier == SQLIntervalQualifier.SQL_HOUR_LITERAL)
	    {
	      leadingQualifier = IntervalQualifierType.HOUR_LITERAL;
	    }
	    else if (oldQualifier == SQLIntervalQualifier.SQL_HOUR_MINUTE_LITERAL)
	    {
	      leadingQualifier = IntervalQualifierType.HOUR_LITERAL;
	      trailingQualifier = IntervalQualifierType.MINUTE_LITERAL;
	    }
	    else if (oldQualifier == SQLIntervalQualifier.SQL_HOUR_SECOND_LITERAL)
	    {
	      leadingQualifier = IntervalQualifierType.HOUR_LITERAL;
	      trailingQualifier = IntervalQualifierType.SECOND_LITERAL;
	    }
	    else if (oldQualifier == SQLIntervalQualifier.SQL_MINUTE_LITERAL)
	    {
	      leadingQualifier = IntervalQualifierType.MINUTE_LITERAL;
	    }
	    else if (oldQualifier == SQLIntervalQualifier.SQL_DAY_HOUR_LITERAL)
	    {
	      leadingQualifier = IntervalQualifierType.DAY_LITERAL;
	    }
	    else if (oldQualifier == SQLIntervalQualifier.SQL_MINUTE_SECOND_LITERAL)
	    {
	      leadingQualifier = IntervalQualifierType.MINUTE_LITERAL;
	      trailingQualifier = IntervalQualifierType.SECOND_LITERAL;
	    }
	    else if (oldQualifier == SQLIntervalQualifier.SQL_MONTH_LITERAL)
	    {
	      leadingQualifier = IntervalQualifierType.MONTH_LITERAL;
	    }
	    else if (oldQualifier == SQLIntervalQualifier.SQL_SECOND_LITERAL)
	    {
	      leadingQualifier = IntervalQualifierType.SECOND_LITERAL;
	    }
	    else if (oldQualifier == SQLIntervalQualifier.SQL_YEAR_LITERAL)
	    {
	      leadingQualifier = IntervalQualifierType.YEAR_LITERAL;
	    }
	    else if (oldQualifier == SQLIntervalQualifier.SQL_YEAR_MONTH_LITERAL)
	    {
	      leadingQualifier = IntervalQualifierType.YEAR_LITERAL;
	      trailingQualifier = IntervalQualifierType.MONTH_LITERAL;
	    }
	    
	    // Always two elements, leading then trailing. Either one is null when the qualifier has no
	    // such part or is not mapped.
	    Vector v = new Vector();
	    v.add(leadingQualifier);
	    v.add(trailingQualifier);
	    return v;
	}
	
	/**
	 * This method will migrate an RLDBConnection to a ConnectionInfo.
	 * If the connection already exists, it does not create a new one
	 * but instead returns the existing one
	 * @param oldCon
	 * @return ConnectionInfo 
	 */
	public ConnectionInfo convert(RLDBConnection oldCon)
	{
		// first check that this connection does not already exist!!!
		ConnectionInfo conInfo = null;
		// An existing connection with the same name is returned as it is and is not updated.
		// Connections are the data tools' connection profiles now: the old connection's values
		// become a new profile's properties (its driver class location has no place there).
		IConnectionProfile profile = ProfileManager.getInstance().getProfileByName(oldCon.getName());
		if(profile == null)
		{
		try{
		
	  		// We need the database definition registry for default connections
			DatabaseDefinition dbDefinition = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(product,version);
			Properties props = new Properties();
			setProperty(props, IJDBCDriverDefinitionConstants.DATABASE_VENDOR_PROP_ID, dbDefinition.getProduct());
			setProperty(props, IJDBCDriverDefinitionConstants.DATABASE_VERSION_PROP_ID, dbDefinition.getVersion());
			setProperty(props, IJDBCDriverDefinitionConstants.DATABASE_NAME_PROP_ID, oldCon.getRdbDb().getName());
			setProperty(props, IJDBCDriverDefinitionConstants.URL_PROP_ID, oldCon.getUrl());
			setProperty(props, IJDBCDriverDefinitionConstants.DRIVER_CLASS_PROP_ID, oldCon.getDriver());
			setProperty(props, IJDBCDriverDefinitionConstants.USERNAME_PROP_ID, oldCon.getUserid());
			setProperty(props, IJDBCDriverDefinitionConstants.PASSWORD_PROP_ID, oldCon.getPassword());
			profile = ProfileManager.getInstance().createProfile(oldCon.getName(), "", GENERIC_JDBC_PROFILE, props);
		}
		catch(Exception e)
		{
			ModelMigration.logWriter.write("Migration of connection "+oldCon.getName()+" was unsuccessful."+System.getProperty("line.separator"));
			ModelMigration.logWriter.flush();
		}

		}
		if (profile != null)
			conInfo = new ConnectionInfoImpl(profile, ConnectionInfo.class);
        return conInfo;
	}
	
	/** the data tools' generic JDBC connection profile, the kind a migrated connection becomes */
	private static final String GENERIC_JDBC_PROFILE = "org.eclipse.datatools.connectivity.db.generic.connectionProfile"; //$NON-NLS-1$

	private static void setProperty(Properties props, String key, String value) {
		if (value != null)
			props.setProperty(key, value);
	}

	public CharacterSet createCharacterSet(String name)
	{
		CharacterSet cs = null;
		 cs = createCharacterSet();
		cs.setName(name);
        return cs;
	}	

	public CharacterSet createCharacterSet()
	{
		return SQLDataTypesFactory.eINSTANCE.createCharacterSet();
	}
	
	public IdentitySpecifier createIdentitySpecifier()
	{
		return SQLSchemaFactory.eINSTANCE.createIdentitySpecifier();
	}
	public Function createFunction(){
		return SQLRoutinesFactory.eINSTANCE.createFunction();
	}
	public Procedure createProcedure(){
		return SQLRoutinesFactory.eINSTANCE.createProcedure();
	}
	public Trigger createTrigger(){
		return SQLTablesFactory.eINSTANCE.createTrigger();
	}
	public UserDefinedType createUserDefinedType(){
		return SQLDataTypesFactory.eINSTANCE.createDistinctUserDefinedType();
	}
	public UserDefinedFunction createUserDefinedFunction(){
		return SQLRoutinesFactory.eINSTANCE.createUserDefinedFunction();
	}
	public Method createMethod(){
		return SQLRoutinesFactory.eINSTANCE.createMethod();
	}
	public Parameter createParameter(){
		return SQLRoutinesFactory.eINSTANCE.createParameter();
	}
	
   	protected ParameterMode convertParmMode(int aMode)
   	{
       	ParameterMode mode = ParameterMode.IN_LITERAL;
      
        // old mode values: 2 inout, 4 out, anything else in
        if(aMode == 2){
        	mode = ParameterMode.INOUT_LITERAL;
        }
      	else if (aMode == 4)   { 
           	mode = ParameterMode.OUT_LITERAL;
        }
        return mode;
	}
    /**
    * This method will return the database product version based on the
    * database type passed to it
    * @param domainType
    * @param db2Version
    * @return string array containing product and version
    */
    protected String[] convertProductAndVersion(int domainType, String db2Version)
    {
        // Unlisted domain types return two empty strings.
        String[] productAndVer = new String[2];
        productAndVer[0]="";
        productAndVer[1]="";
        
        // Several codes map to the same product; for example 10 and 14 both give SQL Server 7.
        switch(domainType)
        {
            case 6 :
            {
                productAndVer[0] = "Oracle";
                productAndVer[1] = "8";
                break;
            }
            case 7 :
            {
                productAndVer[0] = "Informix";
                productAndVer[1] = "9.2";
                break;
            }
            case 8 :
            {
                productAndVer[0] = "Sybase";
                productAndVer[1] = "V1192";
                break;
            }
            case 9 :
            {
                productAndVer[0] = "Sybase";
                productAndVer[1] = "12.0";
                break;
            }
            case 10 :
            {
                productAndVer[0] = "SQL Server";
                productAndVer[1] = "7";
                break;
            }
            case 11 :
            {
                productAndVer[0] = "MY SQL";
                productAndVer[1] = "V323";
                break;
            }
            case 13 :
            {
                productAndVer[0] = "Informix";
                productAndVer[1] = "V7";
                break;
            }
            case 14 :
            {
                productAndVer[0] = "SQL Server";
                productAndVer[1] = "7";
                break;
            }
            case 18 :
            {
                productAndVer[0] = "Cloudscape";
                productAndVer[1] = "5.0";
                break;
            }
            case 19 :
            {
                productAndVer[0] = "Oracle";
                productAndVer[1] = "9";
                break;
            }
            case 20 :
            {
                productAndVer[0] = "Sybase";
                productAndVer[1] = "12.5";
                break;
            }
            case 21 :
            {
                productAndVer[0] = "Informix";
                productAndVer[1] = "9.3";
                break;
            }
            case 25 :
            {
                productAndVer[0] = "Cloudscape";
                productAndVer[1] = "5.1";
                break;
            }
            case 27 :
            {
                productAndVer[0] = "Informix";
                productAndVer[1] = "9.4";
                break;
            }
        }
       
        return productAndVer;
    }
	
}
