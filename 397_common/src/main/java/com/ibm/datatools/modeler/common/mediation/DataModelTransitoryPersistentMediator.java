/*
 * Builds a persistent SQL model (databases, schemas, tables, columns, constraints, routines,
 * views, sequences and user-defined types) from a transitory data-model graph, and links each
 * transitory element to the SQL object created for it through setSQLObject. execute takes one of
 * two routes. When every database or every domain package is flagged as added, the inner consumer
 * classes walk the graph top-down and create everything. Otherwise two visitors call back into the
 * public add and modify methods. Three pieces of state are shared: the root databases, the current
 * database definition (its factory creates every object and it resolves data types), and
 * foreign-key relationships held back until all tables exist. A parent must always have its SQL
 * object before its children are added, because each child looks up its container through the
 * parent's getSqlObject.
 */
package com.ibm.datatools.modeler.common.mediation;

import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.modeler.common.data.definition.DatabaseDefinitionFactory;
import com.ibm.datatools.modeler.common.data.definition.IDatabaseDefinition;
import com.ibm.datatools.modeler.common.iseries.transferstate.ISeriesStateTransfer;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IAbstractDataModelElement;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ICheckConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumn;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumnConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IContainer;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDataModel;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDataModelDependentFirstVisitor;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDataModelGuardianFirstVisitor;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDatabase;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDatabaseConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDomain;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDomainColumn;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDomainConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDomainPackage;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDomainPackageConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IEntity;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IIdentitySpecifier;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IIndexConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IIndexConstraintConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IPartitionKey;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IReferenceConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IReferenceConstraintConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IRelationship;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ISchema;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ISchemaConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ISequence;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ISequenceConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IStoredProcedure;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IStoredProcedureConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IStoredProcedurePackage;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IStoredProcedurePackageConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IStoredProcedureParameter;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IStoredProcedureParameterConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITable;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITableConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITableSpace;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITableSpaceConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITrigger;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITriggerConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IUniqueConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IUniqueConstraintConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IValueConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IValueConstraintConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IView;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IViewConsumer;
import com.ibm.datatools.modeler.common.types.definition.INativeDataType;
import com.ibm.datatools.modeler.common.types.resolution.database.IDatabaseDataTypeResolver;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.IncrementType;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.AttributeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.Domain;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpressionDefault;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.expressions.SearchCondition;
import org.eclipse.datatools.modelbase.sql.expressions.SearchConditionDefault;
import org.eclipse.datatools.modelbase.sql.expressions.ValueExpression;
import org.eclipse.datatools.modelbase.sql.expressions.ValueExpressionDefault;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.RoutineResultTable;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.GenerateType;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatement;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementDefault;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementsPackage;
import org.eclipse.datatools.modelbase.sql.tables.ActionGranularityType;
import org.eclipse.datatools.modelbase.sql.tables.ActionTimeType;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.CheckType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * <p>
 * The class will handling the 
 * transitory to SQL constructs tranlation, persistence 
 * and central change documenting issues.
 * </p>
 */
public class DataModelTransitoryPersistentMediator extends DataModelMediator 
								  				   implements IDataModelTransitoryPersistentMediator {
    
	//===================================================================================================================
	// Definition

	//-------------------------------------------------------------------------------------------------------------------
	// Private member variables

    /**
     *  Reference to surrogate root Mediator Database Objects retrieved from the passed in 
     *  SQLObject[].
     *  <p>
     *  (NOTE: The root Mediator Database will contain All other Mediator Objects 
     *   that are to be imported.
     *  </p>
     */
    private Vector mmDatabases = new Vector();
    
    /**
     *  The RCA Model Database Definitions.
     *  MUST BE INITIALISED BEFORE USING!
     */
    private IDatabaseDefinition databaseDefinition;

    /**
     *  All added Relationships used as a temporary storage.
     */
    private Vector relationships = new Vector();
    
	//===================================================================================================================
	// Implementation

	//-------------------------------------------------------------------------------------------------------------------
	// Constructors

    /**
     * Constructor of the DataModelTransitoryPersistentMediator.
     */
    DataModelTransitoryPersistentMediator(SQLObject[] sqlObjects, IDataModel transitoryDataModel) {
    	// Initialising the Root Database Mediator Objects.
    	super(sqlObjects, transitoryDataModel);
    	// mmDatabases is replaced by the distinct root databases reachable from the passed
    	// objects. getRootDatabases returns an empty vector for null input, so the field is never
    	// null after construction.
    	mmDatabases	= getRootDatabases(sqlObjects);
    }

	//-------------------------------------------------------------------------------------------------------------------
	// Methods

    /**
     * <p>
     * Execute the two visitors.
     * The <b>Guardian-First</b> visitor to process the first layer (DomainPackages and Schemas).
     * That is succeeded by the <b>Dependent-First</b> visitor.
     * </p>
     * <p>
     * If all Databases or all DomainPackages are flagged as added, the model is built
     * directly through the consumers instead.
     * </p>
     * @see com.ibm.datatools.modeler.common.mediation.DataModelMediator#execute()
     */
    public void execute() {
        
        // When only added Databases or only added DomainPackages exist, every element
        // is created new through the consumers. Otherwise both visitors are executed
        // sequentially.
        if ( databaseAddedOnly() || domainPackageAddedOnly() ) {
        	// databaseAddedOnly also returns true when the model has no databases at all, so an
        	// empty database list takes this path too. Domain packages are enumerated before
        	// databases so that each Domain or structured type already has its SQL object when
        	// columns and routine parameters later read getDependingOnDomain().getSqlObject() as
        	// their data type.
        	transitoryDataModel.enumerateDomainPackages( new DomainPackageConsumer() );
            // Each DatabaseConsumer call resets the shared databaseDefinition from that database,
            // so the objects created beneath it come from that database's factory.
            transitoryDataModel.enumerateDatabases( new DatabaseConsumer() );
        } else {    
	        
	        // Create the SQL specific visitors anb execute the first (Guardian-First) visitor to process 
	        // about the first layer ("DomainPackages" and "Schemas")
	        transitoryDataModel.accept( createDataModelTransitoryPersistentGuardianFirstMediationVisitor() );
	        
	        // Execute the second (Dependent-First) visitor.
	        transitoryDataModel.accept( createDataModelTransitoryPersistentDependentFirstMediationVisitor() );
        }
    }
    
    
	/**
	 * <p>
	 *  Returns the imported Databases.
	 *  </p>
	 * @return the Databases of this Mediator Object.
	 */
	public Database[] getDatabases() {
		// Copies the vector into a new array on every call. The array is fresh, but its elements
		// are the same Database objects the mediator keeps adding to.
		Database[] mmDatabases = new Database[ this.mmDatabases.size() ];
        this.mmDatabases.copyInto( mmDatabases );
        return mmDatabases;
	}
    
    /**
     * Returns true only if all Databases are flagged as added.
     */
    private boolean databaseAddedOnly() {
        // The flag starts true and is cleared by the first database that is not flagged as added.
        // If the enumeration yields nothing, the flag stays true.
        class DatabaseAddedOnlyConsumer implements IDatabaseConsumer {
            boolean addedOnly = true;
            public void consumeDatabase(IDatabase database) {
                if ( ! database.isAdded() )
                    addedOnly = false;
            }
        }

        DatabaseAddedOnlyConsumer added = new DatabaseAddedOnlyConsumer();
        transitoryDataModel.enumerateDatabases( added );
        
        return added.addedOnly;
    }
    
    /**
     * Returns true only if all DomainPackages are flagged as added.
     */
    private boolean domainPackageAddedOnly() {
    	// Works like the database check: true unless some domain package is not flagged as added,
    	// and also true when there are none.
    	class DomainPackageAddedOnlyConsumer implements IDomainPackageConsumer {
    		boolean addedOnly = true;
    		public void consumeDomainPackage(IDomainPackage domainPackage) {
    			if ( ! domainPackage.isAdded() )
    				addedOnly = false;
    		}
    	}
    	
    	DomainPackageAddedOnlyConsumer added = new DomainPackageAddedOnlyConsumer();
    	transitoryDataModel.enumerateDomainPackages( added );
    	
    	return added.addedOnly;
    }
    
    /**
     * <p>
     * Add a Database 
     * according the {@link com.ibm.datatools.modeler.common.transitory.graph.models.data.IDatabase IDatabase}.
     * </p>
     * @param database The {@link com.ibm.datatools.modeler.common.transitory.graph.models.data.IDatabase IDatabase}
     * 		  to add.
     */
    public void addDatabase(IDatabase database) {
    	// The definition of this database is set first, since the factory is taken from it.
    	setDatabaseDefinition(database);
    	// setDatabaseDefinition must run first because the factory is taken from
    	// databaseDefinition. It also leaves that definition current for the later add calls, such
    	// as addSchame and addTable, which read the field without setting it.
    	Database mmDatabase = (Database)databaseDefinition.getDataModelElementFactory()
    													  .create( SQLSchemaPackage.eINSTANCE.getDatabase() );
    	// Keeping the database in mmDatabases makes getDatabases return it and lets
    	// addDomainPackage search its schemas.
    	mmDatabases.addElement( mmDatabase );
        database.setSQLObject(mmDatabase);
        // Besides name, description and label, transferState stores the definition's product and
        // version as vendor and version. isSameDatabaseType and isSameDBMS later compare against
        // exactly these values.
        this.transferState( database, mmDatabase );
    }

	/**
	 * <p>
	 *  Add a Schema for the DomainPackage 
	 *  according the {@link com.ibm.datatools.modeler.common.transitory.graph.models.data.IDomainPackage IDomainPackage}.
	 * </p>
	 * @param domainPackage The {@link com.ibm.datatools.modeler.common.transitory.graph.models.data.IDomainPackage IDomainPackage}
	 * 		  to add.
	 */
    public void addDomainPackage(IDomainPackage domainPackage) {
		Database mmDatabase = null;
    	Schema mmSchema = null;
		// Only databases whose vendor equals the package's DBMS product are searched. Schemas
		// match by exact, case-sensitive name. The first match ends both loops, so with duplicate
		// names in several databases the earliest database in mmDatabases wins.
		for (int i = 0; i < mmDatabases.size(); i++) {
			mmDatabase = (Database) mmDatabases.get(i);
			if (isSameDBMS(mmDatabase, domainPackage)) {
				// Search the Schema by name.
				Iterator it = mmDatabase.getSchemas().iterator();
				while (it.hasNext()) {
					Schema currentSchema = (Schema) it.next();
					if (currentSchema.getName().equals(domainPackage.getName())) {
						mmSchema = currentSchema;
						break;
					}
					// Ignore Schema not found in searched database ... try next Database.
				}
				
				// We found a schema in searched database ... we can stop searching.
				if (mmSchema != null) {
					break;
				}
			}
		}
		
		// When a Schema cannot be found in the compared RCA Databases
		// then create a new Schema and put it into 
		// the first or only RCA Database instance.
		if (mmSchema == null) {
			// Fallback needs at least one database in mmDatabases, since index 0 is read. It also
			// replaces the shared databaseDefinition with the first database's definition, and
			// every later add call then uses that definition.
			IDatabaseDefinition dbDefinition = DatabaseDefinitionFactory.getDatabaseDefinition((Database) mmDatabases.get(0));

			this.databaseDefinition = dbDefinition;
			mmSchema = (Schema) dbDefinition.getDataModelElementFactory()
											.create( SQLSchemaPackage.eINSTANCE.getSchema() );
			// Only the name is set on a schema created here. No description or label is
			// transferred, unlike addSchame, which runs transferState.
			mmSchema.setName(domainPackage.getName());
			((Database) mmDatabases.get(0)).getSchemas().add(mmSchema);
		}
		// The matched or newly created schema is linked to the domain package.
		domainPackage.setSQLObject(mmSchema);
    }
    
    /**
     * Add a Schema.
     * @param schema The Schema to add.
     */
    public void addSchame(ISchema schema) {
        // The factory comes from whatever databaseDefinition is current, so a call that sets it,
        // such as addDatabase, must have run before. The owning database must already hold its
        // Database SQL object.
        Schema mmSchema = (Schema)databaseDefinition.getDataModelElementFactory()
        											.create( SQLSchemaPackage.eINSTANCE.getSchema() );
        
        Database mmDatabase = (Database)schema.getOwningDatabase().getSqlObject();
        mmDatabase.getSchemas().add(mmSchema);
        schema.setSQLObject(mmSchema);
        this.transferState(schema, mmSchema);
    }

    /**
     * Add a Table.
     * @param table The table to add.
     */
    public void addTable(ITable table) {
        // Tables are created as persistent tables and hang from the owning schema's SQL object, so
        // the schema must have been added or linked earlier.
        Table mmTable = (Table)databaseDefinition.getDataModelElementFactory()
        										 .create( SQLTablesPackage.eINSTANCE.getPersistentTable());
        Schema mmSchema = (Schema)(table.getOwningSchema().getSqlObject());
        mmSchema.getTables().add(mmTable);
        table.setSQLObject(mmTable);
        this.transferState( table, mmTable );
    }
    
    /**
     * Add a TableSpace.
     * @param tablespace The TableSpace to add.
     */
    public void addTableSpace(ITableSpace tablespace) {
        // nothing to do
    }

    /**
     * Add a Container.
     * @param container The Container to add.
     */
    public void addContainer(IContainer container) {
        // nothing to do
    }
    
    /**
     * Add a Domain or User Defined Type.
     * @param domain The Domain to add.
     */
    public void addDomain(IDomain domain) {
        // getDomainType 0 creates a Domain and transfers its full state. 1 creates a structured
        // user-defined type and copies only name, comment and label. Any other value creates
        // nothing and leaves the domain without an SQL object, which makes a later modify a no-op.
        Schema mmSchema = (Schema)domain.getOwingDomainPackage().getSqlObject();
        
        if (domain.getDomainType() == 0) {
	        Domain mmDomain = (Domain)databaseDefinition.getDataModelElementFactory()
	        											.create( SQLDataTypesPackage.eINSTANCE.getDomain());
	        mmSchema.getUserDefinedTypes().add(mmDomain);
	        domain.setSQLObject(mmDomain);
	        this.transferState( domain, mmDomain );
        } else if (domain.getDomainType() == 1) {
            // A structured type receives no default value or representation. Its columns become
            // attribute definitions through the IDomainColumn branch of addColumn.
            StructuredUserDefinedType mmUDT = (StructuredUserDefinedType)databaseDefinition.getDataModelElementFactory()
            																			   .create( SQLDataTypesPackage.eINSTANCE.getStructuredUserDefinedType());
            mmSchema.getUserDefinedTypes().add(mmUDT);
            
            mmUDT.setName(domain.getName());
            mmUDT.setDescription(domain.getComment());
            mmUDT.setLabel(domain.getLabel());

            domain.setSQLObject(mmUDT);
        }
    }
    
    /**
     * Add a Trigger.
     * @param trigger The Trigger to add.
     */
    public void addTrigger(ITrigger trigger) {
        // transferState reaches the table's columns through getSubjectTable() to resolve
        // update-event columns, so the trigger is placed in the owning table's triggers before its
        // state is transferred.
        Trigger mmTrigger = (Trigger)databaseDefinition.getDataModelElementFactory()
        											   .create( SQLTablesPackage.eINSTANCE.getTrigger());
        Table mmTable = (Table)trigger.getOwningEntity().getSqlObject();
        mmTable.getTriggers().add(mmTrigger);
        trigger.setSQLObject(mmTrigger);
        this.transferState( trigger, mmTrigger );
    }
    
    /**
     * Add a Constraint.
     * 
     * @param checkConstraint The check constraint to add.
     */
    public void addCheckConstraint(ICheckConstraint checkConstraint) {
        // The parent depends on isDomainConstraint. A domain constraint joins the owning domain's
        // constraint list, which requires that domain's SQL object to be a Domain (domain type 0).
        // Any other constraint joins the owning table's constraints.
        CheckConstraint mmCheckConstraint = (CheckConstraint)databaseDefinition.getDataModelElementFactory()
        																	   .create(SQLConstraintsPackage.eINSTANCE.getCheckConstraint());
        
        if (checkConstraint.isDomainConstraint()) {
            ((Domain)checkConstraint.getOwningDomain().getSqlObject()).getConstraint().add(mmCheckConstraint);
        } else {
            ((BaseTable)checkConstraint.getOwningTable().getSqlObject()).getConstraints().add(mmCheckConstraint);
        }
        
        checkConstraint.setSQLObject(mmCheckConstraint);
        this.transferState( checkConstraint, mmCheckConstraint );
    }
    

    /**
     * Add a column.
     * 
     * @param column The column to add.
     */
    public void addColumn(IColumn column) {
        Column mmColumn = (Column)databaseDefinition.getDataModelElementFactory()
        											.create( SQLTablesPackage.eINSTANCE.getColumn());
        
        // A domain column becomes an AttributeDefinition of its domain's structured type, so the
        // owning domain must have domain type 1. Here only name, comment, label and contained type
        // are set, and the general column transferState does not run.
        if (column instanceof IDomainColumn) {
            AttributeDefinition mmAttribute = (AttributeDefinition)databaseDefinition.getDataModelElementFactory()
                    																 .create( SQLDataTypesPackage.eINSTANCE.getAttributeDefinition());
            StructuredUserDefinedType mmUDT = (StructuredUserDefinedType)((IDomainColumn)column).getOwningDomain().getSqlObject();
            mmUDT.getAttributes().add(mmAttribute);
            column.setSQLObject(mmAttribute);
            mmAttribute.setName(column.getName());
            mmAttribute.setDescription(column.getComment());
            mmAttribute.setLabel(column.getLabel());
            mmAttribute.setContainedType(getDataType(column.getNativeDataType()));
        } else {
            ((Table)column.getOwningEntity().getSqlObject()).getColumns().add(mmColumn);
            column.setSQLObject(mmColumn);
            
            // The specifier is attached before transferState because that method writes generation
            // type, start, increment and bounds into mmColumn.getIdentitySpecifier(). It does not
            // create the specifier itself.
            if (column.isIdentity()) {
                IdentitySpecifier identitySpecifier = (IdentitySpecifier)databaseDefinition.getDataModelElementFactory()
                																		   .create( SQLSchemaPackage.eINSTANCE.getIdentitySpecifier());
                mmColumn.setIdentitySpecifier(identitySpecifier);
            }
            
            this.transferState( column, mmColumn );
        }
    }

    /**
     * Add a unique constraint.
     * 
     * @param uniqueConstraint The uniqueConstraint to add.
     */
    public void addUniqueConstraint(IUniqueConstraint uniqueConstraint) {
        UniqueConstraint mmUnique = null;
        // A primary key is a kind of UniqueConstraint, so both branches share one variable. The
        // constraint joins the table before transferState, because member columns are looked up
        // through getBaseTable().
        if (uniqueConstraint.isPrimaryKeyConstraint()) {
            mmUnique = (PrimaryKey)databaseDefinition.getDataModelElementFactory()
            										 .create( SQLConstraintsPackage.eINSTANCE.getPrimaryKey());
        } else {
            mmUnique = (UniqueConstraint)databaseDefinition.getDataModelElementFactory()
            											   .create(  SQLConstraintsPackage.eINSTANCE.getUniqueConstraint());
        }
        
        ((BaseTable)uniqueConstraint.getOwningTable().getSqlObject()).getConstraints().add(mmUnique);
        
        uniqueConstraint.setSQLObject(mmUnique);
        this.transferState( uniqueConstraint, mmUnique );
    }
    
    /**
     * Add a reference constraint.  This will NOT add the logical Relationship in the Java Model.
     * 
     * @param referenceConstraint The referenceConstraint to add.
     */
    public void addReferenceConstraint(IReferenceConstraint referenceConstraint) {
        // Only the key and its member columns are set here. The referenced table and unique
        // constraint are connected later by addRelationship, which reads this SQL object back from
        // the reference constraint.
        ForeignKey mmForeignKey = (ForeignKey)databaseDefinition.getDataModelElementFactory()
        														.create( SQLConstraintsPackage.eINSTANCE.getForeignKey());
        
        ((BaseTable)referenceConstraint.getOwningTable().getSqlObject()).getConstraints().add(mmForeignKey);
        
        referenceConstraint.setSQLObject(mmForeignKey);
        this.transferState( referenceConstraint, mmForeignKey );
    }

    /**
     * Add a logical relationship.
     * 
     * @param relationship The relationship to add.
     */
    public void addRelationship(IRelationship relationship) {
        // Both the reference constraint and the referenced unique constraint must already have SQL
        // objects. A UniqueConstraint, including a PrimaryKey, sets the referenced unique
        // constraint and its base table as the referenced table. An Index sets only the unique
        // index. Any other object leaves the key unconnected.
        ForeignKey mmForeignKey = (ForeignKey) relationship.getReferenceConstraint().getSqlObject();
        
        SQLObject mmObject = relationship.getUniqueConstraint().getSqlObject();
        if (mmObject instanceof UniqueConstraint) {
            mmForeignKey.setUniqueConstraint((UniqueConstraint)mmObject);
            mmForeignKey.setReferencedTable(((UniqueConstraint)mmObject).getBaseTable());
        } else if (mmObject instanceof Index) {
            mmForeignKey.setUniqueIndex((Index)mmObject);
        }
    }

    /**
     * Add an index constraint.
     * @param indexConstraint The index constraint to add.
     */
    public void addIndexConstraint(IIndexConstraint indexConstraint) {
        // An index joins the owning table's index list before transferState, which resolves member
        // columns from that table's columns by name.
        Index mmIndex = (Index)databaseDefinition.getDataModelElementFactory()
        										 .create( SQLConstraintsPackage.eINSTANCE.getIndex());
        ((BaseTable)indexConstraint.getOwningTable().getSqlObject()).getIndex().add(mmIndex);
        indexConstraint.setSQLObject(mmIndex);
        this.transferState( indexConstraint, mmIndex );
    }
    
    /**
     * Add a Stored Procedure Package.
     * @param storedProcedurePackage The Stored Procedure Package to add.
     */
    public void addStoredProcedurePackage(IStoredProcedurePackage storedProcedurePackage) {
        // DO NOTHING AT THE MOMENT
    }
    
    /**
     * Add a Stored Procedure.
     * @param storedProcedure The Stored Procedure to add.
     */
    public void addStoredProcedure(IStoredProcedure storedProcedure) {
        Routine mmStoredProcedure;
        
        // Procedure type 0 creates a Procedure. Any other value creates a UserDefinedFunction.
        // This matters later, because type-1 parameters and transferState with procedure type 1
        // cast the routine to Function.
        if (storedProcedure.getProcType() == 0) {
            mmStoredProcedure = (Routine) databaseDefinition.getDataModelElementFactory()
        													.create( SQLRoutinesPackage.eINSTANCE.getProcedure());
        } else {
            mmStoredProcedure = (Routine) databaseDefinition.getDataModelElementFactory()
        													.create( SQLRoutinesPackage.eINSTANCE.getUserDefinedFunction());
        }

        ((Schema)storedProcedure.getOwningStoredProcedurePackage().getOwingSchema().getSqlObject()).getRoutines().add(mmStoredProcedure);
        storedProcedure.setSQLObject(mmStoredProcedure);
        this.transferState( storedProcedure, mmStoredProcedure );
    }

    /**
     * Add a Stored Procedure Parameter.
     * @param storedProcedureParameter The storedProcedureParameter to add.
     */
    public void addStoredProcedureParameter(IStoredProcedureParameter storedProcedureParameter) {
        
        // Parameter type 1 is a result-table column and requires the owning routine to be a
        // Function. The return table is created on the first such column and reused, so three
        // type-1 parameters produce one result table holding three columns in call order.
        if (storedProcedureParameter.getParameterType() == 1) {
            // Get hold of the Function object
            Function mmFunction = (Function)storedProcedureParameter.getOwningStoredProcedure().getSqlObject();
            
            // See if the return table has already been defined
            RoutineResultTable rsTable = mmFunction.getReturnTable();
            if (rsTable == null) {
                // No, so create one.
                rsTable = (RoutineResultTable)databaseDefinition.getDataModelElementFactory()
                																.create( SQLRoutinesPackage.eINSTANCE.getRoutineResultTable());
                mmFunction.setReturnTable(rsTable);
            }
            
            // Create the column and add to result table (since return table columns are set)
            Column mmColumn = (Column) databaseDefinition.getDataModelElementFactory()
            											 .create( SQLTablesPackage.eINSTANCE.getColumn());
            rsTable.getColumns().add(mmColumn);
            storedProcedureParameter.setSQLObject(mmColumn);
            this.transferState( storedProcedureParameter, mmColumn );
            
        } else {
            // Every other parameter type becomes a Parameter, appended in call order. Its position
            // may later be corrected by updateParameterOrdinalPositions.
            Parameter mmParameter = (Parameter)databaseDefinition.getDataModelElementFactory()
            													 .create( SQLRoutinesPackage.eINSTANCE.getParameter());
            ((Routine)storedProcedureParameter.getOwningStoredProcedure().getSqlObject()).getParameters().add(mmParameter);
            storedProcedureParameter.setSQLObject(mmParameter);
            this.transferState( storedProcedureParameter, mmParameter );
        }
    }
   
    /**
     * Add a View.
     * @param view The view to add.
     */
    public void addView(IView view) {
        // Views share the schema's tables list with persistent tables. Column and trigger lookups
        // treat them as tables.
        ViewTable mmView = (ViewTable)databaseDefinition.getDataModelElementFactory()
        												.create( SQLTablesPackage.eINSTANCE.getViewTable());
        ((Schema)view.getOwningSchema().getSqlObject()).getTables().add(mmView);
        view.setSQLObject(mmView);
        this.transferState( view, mmView );
    }
    
    /**
     * Add a partition key.
     * @param partitionKey The partition key to add.
     */
    public void addPartitionKey(IPartitionKey partitionKey) {
        
    }
    	
    /**
     * Add a Sequence.
     * @param sequence The Sequence to add.
     */
    public void addSequence(ISequence sequence) {
        Sequence mmSequence = (Sequence)databaseDefinition.getDataModelElementFactory()
        												  .create( SQLSchemaPackage.eINSTANCE.getSequence());
        ((Schema)sequence.getOwningSchema().getSqlObject()).getSequences().add(mmSequence);

        // The identity specifier is attached before transferState because transferState(ISequence)
        // writes generation type and numeric bounds into mmSequence.getIdentity().
        IdentitySpecifier mmIdentitySpecifier = (IdentitySpecifier)databaseDefinition.getDataModelElementFactory()
        																			 .create(  SQLSchemaPackage.eINSTANCE.getIdentitySpecifier());
        mmSequence.setIdentity(mmIdentitySpecifier);
        
        sequence.setSQLObject(mmSequence);
        this.transferState( sequence, mmSequence );
    }

    /**
     * Removing Data Objects from the Physical data model is not performed.
     * @param dataModelElement The Data Object to remove.
     */
    public void remove(IAbstractDataModelElement dataModelElement) {
        dataModelElement.getSqlObject();
    }
    
    /**
     * Modify a Database.
     * @param database The Database to modify.
     */
    public void modify(IDatabase database) {
        // Each modify method acts only when an SQL object is linked. An element whose add created
        // nothing, such as a domain with an unrecognised type, is passed over.
        if (database.getSqlObject() != null) {
            this.transferState( database, (Database)database.getSqlObject() );
        }
    }
    
    /**
     * Modify a Table.
     * @param table The Table to modify.
     */
    public void modify(ITable table) {
        Table mmTable = (Table) table.getSqlObject();
        if (mmTable != null) {
            this.transferState( table, mmTable );
            // Reordering matches each SQL column to the entity by name, so the SQL column names
            // must already equal the transitory ones set by the column transfer.
            this.updateColumnOrdinalPositions( table, mmTable );
        }
    }
    
    /**
     * Modify a TableSpace.
     * @param tablespace The TableSpace to modify.
     */
    public void modify(ITableSpace tablespace) {
        // nothing to do
    }

    /**
     * Modify a Container.
     * @param container The Container to modify.
     */
    public void modify(IContainer container) {
        // nothing to do
    }

    /**
     * Modify a Domain or User Defined Type.
     * @param domain The Domain to modify.
     */
    public void modify(IDomain domain) {
        // Dispatches on the actual SQL type. A Domain gets the full transfer. A structured type
        // gets only name, comment and label. null or any other type is ignored.
        SQLObject mmObject = domain.getSqlObject();
        if (mmObject instanceof Domain) {
            this.transferState( domain, (Domain) mmObject );
        } else if (mmObject instanceof StructuredUserDefinedType) {
            this.transferCommonState( domain, mmObject );
        }
    }
    
    /**
     * Modify a Trigger.
     * @param trigger The Trigger to modify.
     */
    public void modify(ITrigger trigger) {
        Trigger mmTrigger = (Trigger) trigger.getSqlObject();
        if (mmTrigger != null) {
            this.transferState( trigger, mmTrigger );
        }
    }

    /**
     * Modify a check constraint.
     * 
     * @param checkConstraint The check constraint to modify.
     */
    public void modify(ICheckConstraint checkConstraint) {
        CheckConstraint mmCheckConstraint = (CheckConstraint)checkConstraint.getSqlObject();
        if (mmCheckConstraint != null) {
            this.transferState( checkConstraint, mmCheckConstraint );
        }
    }

    /**
     * Modify a column.
     * 
     * @param column The column to modify.
     */
    public void modify(IColumn column) {
        Column mmColumn = (Column) column.getSqlObject();
        if (mmColumn != null) {
            this.transferState( column, mmColumn );
        }
    }

    /**
     * Modify a unique constraint.
     * 
     * @param uniqueConstraint The unique constraint to modify.
     */
    public void modify(IUniqueConstraint uniqueConstraint) {
        UniqueConstraint mmUniqueConstraint = (UniqueConstraint)uniqueConstraint.getSqlObject();
        if (mmUniqueConstraint != null ) {
            this.transferState( uniqueConstraint, mmUniqueConstraint );    
        }
    }

    /**
     * Modify a reference constraint.
     * 
     * @param referenceConstraint The reference constraint to modify.
     */
    public void modify(IReferenceConstraint referenceConstraint) {
        ForeignKey foreignKey = (ForeignKey)referenceConstraint.getSqlObject();
        if (foreignKey != null) {
            this.transferState( referenceConstraint, foreignKey );
        }
    }
    
    /**
     * Modify a logical relationship. Nothing is changed at the moment.
     * 
     * @param relationship The relationship to modify.
     */
    public void modify(IRelationship relationship) {
    }
    
    /**
     * Modify an index constraint.
     * @param indexConstraint The index constraint to modify.
     */
    public void modify(IIndexConstraint indexConstraint) {
        Index index = (Index)indexConstraint.getSqlObject();
        if (index != null ) {
            this.transferState( indexConstraint, index );
        }
    }


    /**
     * Modify a Stored Procedure Package.
     * @param storedProcedurePackage The Stored Procedure Package to modify.
     */
    public void modify(IStoredProcedurePackage storedProcedurePackage) {
        // DO NOTHING AT THE MOMENT
    }

    /**
     * Modify a Stored Procedure.
     * @param storedProcedure The Stored Procedure to modify.
     */
    public void modify(IStoredProcedure storedProcedure) {
        Routine mmStoredProcedure = (Routine) storedProcedure.getSqlObject();
        
        if (mmStoredProcedure != null) {
            this.transferState( storedProcedure, mmStoredProcedure );
            // Parameters are renumbered and reordered after the routine state is copied, using the
            // same swap scheme as table columns.
            this.updateParameterOrdinalPositions( storedProcedure, mmStoredProcedure );
        }
    }

    /**
     * Modify a Stored Procedure Parameter.
     * @param storedProcedureParameter The storedProcedureParameter to modify.
     */
    public void modify(IStoredProcedureParameter storedProcedureParameter) {
        SQLObject mmStoredProcedureParameter = storedProcedureParameter.getSqlObject();
        // A Parameter comes from a regular parameter. A Column comes from a table-function result
        // column, which addStoredProcedureParameter creates for parameter type 1.
        if (mmStoredProcedureParameter instanceof Parameter) {
            this.transferState( storedProcedureParameter, (Parameter) mmStoredProcedureParameter );
        } else if (mmStoredProcedureParameter instanceof Column) {
            this.transferState( storedProcedureParameter, (Column) mmStoredProcedureParameter );
        }
    }

    /**
     * Modify a View.
     * @param view The view to modify.
     */
    public void modify(IView view) {
        ViewTable mmView = (ViewTable)view.getSqlObject();
        if (mmView != null) {
            this.transferState( view, mmView );
            // A ViewTable is a Table, so views get the same column renumbering and reordering as
            // tables.
            this.updateColumnOrdinalPositions( view, mmView );
        }
    }
    
    /**
     * Modify a partition key.
     * @param partitionKey The partition key to modify.
     */
    public void modify (IPartitionKey partitionKey) {
        
    }
    
    /**
     * Modify a Sequence.
     * @param sequence The Sequence to modify.
     */
    public void modify(ISequence sequence) {
        Sequence mmSequence = (Sequence)sequence.getSqlObject();
        if (mmSequence != null) {                
            this.transferState( sequence, mmSequence );
        }
    }
    

    /**
     * <p>
     *  Renumber the entity's columns and reorder the columns of the table
     *  so that they match the entity's column ordinal positions.
     * </p>
     * @param entity The transitory entity.
     * @param mmBaseTable RCA Table/ViewTable
     */
    private void updateColumnOrdinalPositions( IEntity entity, Table mmBaseTable ) {
    	//sets all columns to the columnOrdinalPosition as given by OwningEntity
        this.adjustColumnOrdinal( entity );
        
        // i advances only when the column at index i already sits at its entity position.
        // Otherwise that column and the one occupying its target slot are exchanged, and i is
        // checked again. Trace: [B, C, A] with A=1, B=2, C=3 becomes [C, B, A], then [A, B, C],
        // and i then walks to 3 and stops.
        int i=0;
        EList columns = mmBaseTable.getColumns();
        while (i < columns.size()) {
            Column mmColumn = (Column)columns.get(i);
            String name = mmColumn.getName();
            // Every SQL column name must resolve to an entity column whose position lies in
            // 1..size. adjustColumnOrdinal supplies distinct positions 1..n, so this holds when
            // both sides list the same n names.
            IColumn column = entity.getColumn(name);
            int j = column.getOrdinalPosition();
            
            // if they don't match we must swap columns
            if ((i + 1) != j) {
                // Index j-1 is removed before i. Removing i first would shift the element at j-1
                // down by one when j-1 > i. Example: [B, C, A] with i=0, j=2. remove(1) yields C,
                // leaving [B, A]. remove(0) leaves [A]. add(0, C) gives [C, A], and add(1, B)
                // gives [C, B, A].
                Column swapCol = (Column)columns.remove(j-1);
                columns.remove(i);
                columns.add(i, swapCol);
                columns.add(j-1, mmColumn);
            } else {
                i++;
            }
        }
    }

    /**
     * <p>
     * Renumber the entity's columns starting at 1.
     * </p>
     * @param entity The entity to adjust elements.
     */
    private void adjustColumnOrdinal(IEntity entity) {
    	// The counter starts at 1 for each call, so positions follow enumeration order whatever
    	// they were before. Three columns get 1, 2, 3.
    	entity.enumerateColumns( new IColumnConsumer() {
				private int ordinal = 1;
				public void consumeColumn(IColumn column) {
					column.setOrdinalPosition( ordinal++ );
				}
			}
		);
    }
    
    /**
     * Same swap algorithm as the column version, applied to the routine's getParameters list.
     * Parameters are matched by name through getStoredProcedureParameter. Result-table columns sit
     * in another list and are not reordered here.
     */
    private void updateParameterOrdinalPositions(IStoredProcedure storedProcedure, Routine mmStoredProcedure) {
        this.adjustParameterOrdinal( storedProcedure );
        
        int i = 0;
        EList parameters = mmStoredProcedure.getParameters();
        while (i < parameters.size()) {
            Parameter mmParameter = (Parameter)parameters.get(i);
            String name = mmParameter.getName();
            IStoredProcedureParameter parameter = storedProcedure.getStoredProcedureParameter(name);
            int j = parameter.getOrdinalPosition();
            
            // if they don't match we must swap the parameters
            if ((i + 1) != j) {
                Parameter swapParameter = (Parameter)parameters.remove(j-1);
                parameters.remove(i);
                parameters.add(i, swapParameter);
                parameters.add(j-1, mmParameter);
            } else {
                i++;
            }
        }
    }

    /**
     * Renumbers the parameters 1..n in enumeration order. updateParameterOrdinalPositions relies
     * on this before it swaps.
     */
    private void adjustParameterOrdinal(IStoredProcedure storedProcedure) {
    	storedProcedure.enumerateStoredProcedureParameters( new IStoredProcedureParameterConsumer() {
    			private int ordinal = 1;
				public void consumeStoredProcedureParameter(IStoredProcedureParameter storedProcedureParameter) {
					storedProcedureParameter.setOrdinalPosition( ordinal++ );
				}
    		}
    	);
    }
    
    /**
     * Each transferState variant starts here. The transitory name goes to the SQL name, the
     * comment to the description, and the label to the label.
     */
    private void transferCommonState(IAbstractDataModelElement abstractDataModelElement, SQLObject mmElement) {
		mmElement.setName(abstractDataModelElement.getName());
		mmElement.setDescription(abstractDataModelElement.getComment());
		mmElement.setLabel(abstractDataModelElement.getLabel());
    }
    
    private void transferState(IDatabase database, Database mmDatabase) {
    	this.transferCommonState( database, mmDatabase);
        // The definition is looked up from the transitory database directly, separately from the
        // shared databaseDefinition field. Its product and version become the vendor and version
        // that later matching compares against.
        IDatabaseDefinition databaseDef = DatabaseDefinitionFactory.getDatabaseDefinition(database);
		mmDatabase.setVendor(databaseDef.getProduct());
		mmDatabase.setVersion(databaseDef.getVersion());
    }
    
    private void transferState(ISchema schema, Schema mmSchema) {
    	this.transferCommonState( schema, mmSchema );
    }
    
    private void transferState(ITable table, Table mmTable) {
    	this.transferCommonState( table, mmTable );
    }

    private void transferState(IDomain domain, Domain mmDomain) {
    	this.transferCommonState( domain, mmDomain );
        // The default value is translated from the domain's default-value type. The predefined
        // representation comes from getDataType, which uses the shared databaseDefinition.
        mmDomain.setDefaultValue(this.translatePersistentColumnDefaultValue(domain));
        mmDomain.setPredefinedRepresentation(this.getDataType(domain.getNativeDataType()));
    }
    
    private void transferState(ITrigger trigger, Trigger mmTrigger) {
    	this.transferCommonState( trigger, mmTrigger );
        
        // A new when-condition is created on every call and replaces the trigger's previous one.
        SearchCondition searchCondition = (SearchCondition) databaseDefinition.getDataModelElementFactory().
        															create( SQLExpressionsPackage.eINSTANCE.getSearchConditionDefault());
        ((SearchConditionDefault)searchCondition).setSQL(trigger.getWhenClause());
        mmTrigger.setWhen(searchCondition);
        
        SQLStatement body = (SQLStatement) databaseDefinition.getDataModelElementFactory()
        													 .create( SQLStatementsPackage.eINSTANCE.getSQLStatementDefault());
        ((SQLStatementDefault)body).setSQL(trigger.getActionBody());
        // Each call replaces the trigger's action statements with the new one.
        mmTrigger.getActionStatement().clear();
        // The action statements are cleared first, so repeated transfers leave exactly one
        // statement holding the current body.
        mmTrigger.getActionStatement().add(body);
        
        // Set trigger event
        if (trigger.isDeleteEvent()) {
            // The event flags are only ever set to true. An event the transitory trigger no longer
            // has leaves the SQL flag as it was.
            mmTrigger.setDeleteType(true);
        }
        if (trigger.isInsertEvent()) {
            mmTrigger.setInsertType(true);
        }
        if (trigger.isUpdateEvent()) {
            mmTrigger.setUpdateType(true);
			// Trigger columns are rebuilt on each update-event transfer. Names are matched exactly
			// against the subject table's columns, and names without a match are skipped.
			mmTrigger.getTriggerColumn().clear();
			
            IColumn[] columns = trigger.getColumns();

	        for (int i = 0; i < columns.length; i++) {
	            Column mmColumn = null;
	            // Find the current transitory column in the current existing 
	            // model column to add it to the trigger
	            Iterator it = mmTrigger.getSubjectTable().getColumns().iterator();
	            while (it.hasNext()) {
	                Column curentCol = (Column)it.next();
	                if (columns[i].getName().equals(curentCol.getName())) {
	                    mmColumn = curentCol;
	                    break;
	                }
	            }
	            if (mmColumn != null)
	                mmTrigger.getTriggerColumn().add(mmColumn);
	        }
        }
        // The old and new row and table reference names are copied as given, null included.
        mmTrigger.setOldRow(trigger.getReferenceOldRow());
        mmTrigger.setNewRow(trigger.getReferenceNewRow());
        mmTrigger.setOldTable(trigger.getReferenceOldTable());
        mmTrigger.setNewTable(trigger.getReferenceNewTable());
        
        // Set trigger granularity
        if (trigger.isRow()) {
            // isRow selects row granularity. Every other trigger gets statement granularity.
            mmTrigger.setActionGranularity(ActionGranularityType.ROW_LITERAL);
        } else {
            mmTrigger.setActionGranularity(ActionGranularityType.STATEMENT_LITERAL);
        }
        
        // Set trigger time
        switch (trigger.getTriggerType()) {
			// Trigger type 0, 1 and 2 map to BEFORE, AFTER and INSTEAD OF. Any other value leaves
			// the action time unchanged.
			case 0 : 
			    mmTrigger.setActionTime(ActionTimeType.BEFORE_LITERAL);
			    break;
			case 1 : 
			    mmTrigger.setActionTime(ActionTimeType.AFTER_LITERAL);
			    break;
			case 2 : 
			    mmTrigger.setActionTime(ActionTimeType.INSTEADOF_LITERAL);
			    break;
        }
    }
    
    private void transferState(IColumn column, Column mmColumn) {
    	this.transferCommonState( column, mmColumn );        
        // The checks run in order, so a derived column gets a native type and a generate
        // expression even when it is also tied to a domain.
        if (column.isDerived()) { 
            mmColumn.setDataType(getDataType(column.getNativeDataType()));
            ValueExpression valueExpression = (ValueExpression) databaseDefinition.getDataModelElementFactory().
            														   create( SQLExpressionsPackage.eINSTANCE.getValueExpressionDefault());
            ((ValueExpressionDefault)valueExpression).setSQL(column.getDerivationExpression());
            mmColumn.setGenerateExpression(valueExpression);
        } else if (column.isAccoiatedWithDomain()) {
            // The domain's SQL object must be a UserDefinedType, either a Domain (type 0) or a
            // structured type (type 1), created earlier by the domain package pass.
            mmColumn.setDataType((UserDefinedType)(column.getDependingOnDomain().getSqlObject()));
        } else {
            mmColumn.setDataType(getDataType(column.getNativeDataType()));
        }        
        
        // Column default value
        if (column.isAccoiatedWithDomain()) {
            // A domain-bound column takes the transitory domain's raw default value. Other columns
            // map their default-value type through translatePersistentColumnDefaultValue.
            mmColumn.setDefaultValue(column.getDependingOnDomain().getDefaultValue());
        } else {
            mmColumn.setDefaultValue(this.translatePersistentColumnDefaultValue(column));
        }
        
        if (column.isIdentity()) {
            IIdentitySpecifier identitySepecifier = column.getIdentitySpecifier();
            IdentitySpecifier mmIdentitySpecifier = mmColumn.getIdentitySpecifier();
            
            // Generation type 0 gives BY DEFAULT and 1 gives ALWAYS. Any other value keeps the
            // specifier's current generation type.
            switch (identitySepecifier.getGenerationType()) {
				case 0:
				    mmIdentitySpecifier.setGenerationType(GenerateType.DEFAULT_GENERATED_LITERAL);
					break;
					
				case 1:
				    mmIdentitySpecifier.setGenerationType(GenerateType.ALWAYS_GENERATED_LITERAL);
					break;
            }
            
            // BigInteger.valueOf converts each numeric setting. For example, start 1 and increment
            // 5 become BigInteger 1 and 5.
            mmIdentitySpecifier.setStartValue(BigInteger.valueOf(identitySepecifier.getStartValue()));
            mmIdentitySpecifier.setIncrement(BigInteger.valueOf(identitySepecifier.getIncrement()));
            mmIdentitySpecifier.setMinimum(BigInteger.valueOf(identitySepecifier.getMinimum()));
            mmIdentitySpecifier.setMaximum(BigInteger.valueOf(identitySepecifier.getMaximum()));
            mmIdentitySpecifier.setCycleOption(identitySepecifier.getCycleOption());
        } else {
            // A column that is not an identity column drops any specifier, so a modify after the
            // flag is cleared removes it.
            mmColumn.setIdentitySpecifier(null);
        }
        
        String product = databaseDefinition.getProduct();
        // For the single product name tested here, nullability is only forced to false when the
        // column is not explicitly nullable; otherwise the current value stays. Every other
        // product copies isNullable directly.
        if (product.equals("Sybase")) {
            if (!column.isExplicitNullable()) {
                mmColumn.setNullable(false);
            }
        } else {
            mmColumn.setNullable(column.isNullable());
        }
        
		// Apply the iSeries specific column state
		mmColumn = ISeriesStateTransfer.transferState(column, mmColumn);
    }
    
    private void transferState(IIndexConstraint index, Index mmIndex) {
    	this.transferCommonState( index, mmIndex );
        // Clustered, fill factor and unique flags are copied directly from the transitory index.
        mmIndex.setClustered(index.isIndexClustered());
        mmIndex.setFillFactor(index.getIndexFillFactor());
        mmIndex.setUnique(index.isIndexUnique());
        
        IColumn[] columns = index.getColumns();

        // Members are rebuilt on every call, and columns whose names match no table column are
        // skipped.
        mmIndex.getMembers().clear();
        for (int i = 0; i < columns.length; i++) {
            Column mmColumn = null;
            // Find the current transitory column in the current existing 
            // model column to add it to the index
            Iterator it = ((Table)index.getOwningTable().getSqlObject()).getColumns().iterator();
            while (it.hasNext()) {
                Column curentCol = (Column)it.next();
                if (columns[i].getName().equals(curentCol.getName())) {
                    mmColumn = curentCol;
                    break;
                }
            }
            if (mmColumn != null) {
                IndexMember mmIndexMember = (IndexMember)databaseDefinition.getDataModelElementFactory()
                															.create( SQLConstraintsPackage.eINSTANCE.getIndexMember());
                mmIndex.getMembers().add(mmIndexMember);
                mmIndexMember.setColumn(mmColumn);
				// Column order 2 gives a descending member. Every other value gives ascending.
				if (index.getColumnOrder(columns[i]) == 2) {
					mmIndexMember.setIncrementType(
						IncrementType.DESC_LITERAL);
				} else {
					mmIndexMember.setIncrementType(
						IncrementType.ASC_LITERAL);
				}
            }
        }
    }

    private void transferState(ICheckConstraint checkConstraint, CheckConstraint mmCheckConstraint) {
        this.transferCommonConstraintState(checkConstraint, mmCheckConstraint);
        
        // A new search condition carrying the invariant SQL text replaces the previous one on each
        // call.
        SearchCondition searchCondition = (SearchCondition) databaseDefinition.getDataModelElementFactory().
        															create( SQLExpressionsPackage.eINSTANCE.getSearchConditionDefault());

        ((SearchConditionDefault)searchCondition).setSQL(checkConstraint.getInvariantCondition());
        mmCheckConstraint.setSearchCondition(searchCondition);        
    }
    
    private void transferCommonConstraintState(IConstraint constraint, Constraint mmConstraint) {
    	this.transferCommonState( constraint, mmConstraint );
		// Shared by check, unique and foreign-key constraints: the deferrable and
		// initially-deferred flags are copied before the type-specific state.
		mmConstraint.setDeferrable(constraint.isDeferrable());
		mmConstraint.setInitiallyDeferred(constraint.isInitiallyDeferred());
    }
    
    private void transferState(IUniqueConstraint constraint, UniqueConstraint mmConstraint) {
    	this.transferCommonConstraintState( constraint, mmConstraint );
        // Members are appended in the order returned by getColumns. Each is resolved by exact name
        // in the base table, and names without a match are skipped.
        mmConstraint.setClustered(constraint.isIndexClustered());

        IColumn[] columns = constraint.getColumns();
        
        for (int i = 0; i < columns.length; i++) {
            Column mmColumn = null;
            // Find the current transitory column in the current existing 
            // model column to add it to the constraint
            Iterator it = mmConstraint.getBaseTable().getColumns().iterator();
            while (it.hasNext()) {
                Column curentCol = (Column) it.next();
                if (columns[i].getName().equals(curentCol.getName())) {
                    mmColumn = curentCol;
                    break;
                }
            }
            
            // If column found, add it to the constraint
            if (mmColumn != null) {
                mmConstraint.getMembers().add(mmColumn);
            }
        }
    }
    
    private void transferState(IReferenceConstraint constraint, ForeignKey mmConstraint) {
        this.transferCommonConstraintState( constraint, mmConstraint );
        
        IColumn[] columns = constraint.getColumns();
        
        for (int i = 0; i < columns.length; i++) {
            Column mmColumn = null;
            // Find the current transitory column in the current existing 
            // model column to add it to the constraint
            Iterator it = mmConstraint.getBaseTable().getColumns().iterator();
            while (it.hasNext()) {
                Column curentCol = (Column)it.next();
                if (columns[i].getName().equals(curentCol.getName())) {
                    mmColumn = curentCol;
                    break;
                }
            }
            
            if (mmColumn != null) {
                mmConstraint.getMembers().add(mmColumn);
            }
        }
        
		// Every reference constraint must carry a relationship, since its rule types and
		// identifying flag are read here.
		IRelationship relationship = constraint.getRelationship();
		// Set referential integrity update rule & delete rule.
		switch (relationship.getReferentialIntegrityUpdateRuleType()) {
			// Update rule 0 to 4 maps to NO ACTION, RESTRICT, CASCADE, SET NULL and SET DEFAULT.
			// Any other value leaves the update rule unchanged.
			case 0 :
			    mmConstraint.setOnUpdate(ReferentialActionType.NO_ACTION_LITERAL);
				break;
				
			case 1 :
			    mmConstraint.setOnUpdate(ReferentialActionType.RESTRICT_LITERAL);
				break;
				
			case 2 :
			    mmConstraint.setOnUpdate(ReferentialActionType.CASCADE_LITERAL);
				break;
				
			case 3 :
			    mmConstraint.setOnUpdate(ReferentialActionType.SET_NULL_LITERAL);
				break;
				
			case 4 :
			    mmConstraint.setOnUpdate(ReferentialActionType.SET_DEFAULT_LITERAL);
				break;
		}

		switch (relationship
			.getReferentialIntegrityDeleteRuleType()) {
			// The delete rule uses the same 0 to 4 mapping as the update rule, and other values
			// leave it unchanged.
			case 0:
			    mmConstraint.setOnDelete(ReferentialActionType.NO_ACTION_LITERAL);
				break;
				
			case 1:
			    mmConstraint.setOnDelete(ReferentialActionType.RESTRICT_LITERAL);
				break;
				
			case 2:
			    mmConstraint.setOnDelete(ReferentialActionType.CASCADE_LITERAL);
				break;
				
			case 3:
			    mmConstraint.setOnDelete(ReferentialActionType.SET_NULL_LITERAL);
				break;
				
			case 4:
			    mmConstraint.setOnDelete(ReferentialActionType.SET_DEFAULT_LITERAL);
				break;
		}

		// The identifying flag is stored under the FK_MODELING_RELATIONSHIP annotation as the text
		// "true" or "false".
		EAnnotation eAnnotaion = mmConstraint
				.addEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);

		if (relationship.isIdentifyingRelationship()) {
			mmConstraint.addEAnnotationDetail(eAnnotaion,
					RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP, new Boolean(
							true).toString());
		} else
			mmConstraint.addEAnnotationDetail(eAnnotaion,
					RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP, new Boolean(
							false).toString());
    }
    
    private void transferState(IStoredProcedure storedProcedure, Routine mmStoredProcedure) {
    	this.transferCommonState( storedProcedure, mmStoredProcedure );
        
		mmStoredProcedure.setExternalName(storedProcedure.getExternalName());
        mmStoredProcedure.setDeterministic(storedProcedure.isDeterministic());

		// A new Source holding the action body replaces the routine's source on each call.
		Source mmSource = (Source) databaseDefinition.getDataModelElementFactory()
													 .create( SQLRoutinesPackage.eINSTANCE.getSource());
		mmSource.setBody(storedProcedure.getActionBody());
        mmStoredProcedure.setSource(mmSource);
        
        mmStoredProcedure.setLanguage(storedProcedure.getLanguage());
		mmStoredProcedure.setParameterStyle(storedProcedure.getParameterStyle());
		// Procedure type 1 casts to Function, which holds because every type other than 0 was
		// created as a user-defined function. Function type 0 gets a scalar return parameter,
		// typed by the domain's SQL object or by the native type.
		if (storedProcedure.getProcType() == 1) {
			((Function)mmStoredProcedure).setNullCall(storedProcedure.isReturnedNull());

			if (storedProcedure.getFunctionType() == 0) {
			    Parameter mmParameter = (Parameter)databaseDefinition.getDataModelElementFactory()
			    														.create( SQLRoutinesPackage.eINSTANCE.getParameter());

				if (storedProcedure.isDomainDataType()) {
					mmParameter.setDataType((UserDefinedType)((Object)storedProcedure.getDependingOnDomain()
																					 .getSqlObject()));
				} else {
					mmParameter.setDataType(getDataType(storedProcedure.getNativeDataType()));
				}
				((Function)mmStoredProcedure).setReturnScalar(mmParameter);
			}
		}
    }
    
    private void transferState(IStoredProcedureParameter storedProcedureParameter, Parameter mmParameter) {
    	this.transferCommonState( storedProcedureParameter, mmParameter);
        
		// Direction 0, 1 and 2 map to IN, OUT and INOUT. Any other value keeps the parameter's
		// current mode.
		switch (storedProcedureParameter.getParameterDirectionType()) {
			case 0:
			    mmParameter.setMode(ParameterMode.IN_LITERAL);
				break;
				
			case 1:
			    mmParameter.setMode(ParameterMode.OUT_LITERAL);
				break;
				
			case 2:
			    mmParameter.setMode(ParameterMode.INOUT_LITERAL);
				break;
		}

		if (storedProcedureParameter.isDomainDataType()) {
		    mmParameter.setDataType((UserDefinedType)((Object)storedProcedureParameter.getDependingOnDomain()
																				   .getSqlObject()));
		} else {
		    mmParameter.setDataType(getDataType(storedProcedureParameter.getNativeDataType()));
		}
    }
    
    private void transferState(IView view, ViewTable mmView) {
    	this.transferCommonState( view, mmView );
        
		// A new query expression carrying the view's SQL text replaces the previous one on each
		// call.
		QueryExpression sql = (QueryExpression) databaseDefinition.getDataModelElementFactory()
																  .create( SQLExpressionsPackage.eINSTANCE.getQueryExpressionDefault());
        ((QueryExpressionDefault)sql).setSQL(view.getSQLStatement());
        mmView.setQueryExpression(sql);
        
        // Set check option
		switch (view.getCheckOption()) {
			// Check option 0, 1 and 2 map to NONE, CASCADED and LOCAL. Other values leave the
			// check type unchanged.
			case 0:
			    mmView.setCheckType(CheckType.NONE_LITERAL);
				break;
				
			case 1:
			    mmView.setCheckType(CheckType.CASCADED_LITERAL);
				break;
				
			case 2:
			    mmView.setCheckType(CheckType.LOCAL_LITERAL);
				break;
		}
    }
    
    private void transferState(ISequence sequence, Sequence mmSequence) {
    	this.transferCommonState( sequence, mmSequence );
        
        IIdentitySpecifier identitySepecifier = sequence.getIdentitySpecifier();
        IdentitySpecifier mmIdentitySpecifier = mmSequence.getIdentity();
        
        // Sequence generation type uses the same 0 and 1 mapping as identity columns and relies on
        // the specifier attached at creation.
        switch (identitySepecifier.getGenerationType()) {
			case 0 :
			    mmIdentitySpecifier.setGenerationType(GenerateType.DEFAULT_GENERATED_LITERAL);
				break;
				
			case 1 :
			    mmIdentitySpecifier.setGenerationType(GenerateType.ALWAYS_GENERATED_LITERAL);
				break;
        }
        
        mmIdentitySpecifier.setStartValue(BigInteger.valueOf(identitySepecifier.getStartValue()));
        mmIdentitySpecifier.setIncrement(BigInteger.valueOf(identitySepecifier.getIncrement()));
        mmIdentitySpecifier.setMinimum(BigInteger.valueOf(identitySepecifier.getMinimum()));
        mmIdentitySpecifier.setMaximum(BigInteger.valueOf(identitySepecifier.getMaximum()));
        mmIdentitySpecifier.setCycleOption(identitySepecifier.getCycleOption());
        
		// Only sequences without a domain type get a contained type. Domain-typed sequences leave
		// it as it was.
		if (!sequence.isDomainDataType()) {
			mmSequence.setContainedType(getDataType(sequence.getNativeDataType()));
		}
    }
    
    private void transferState(IDomainColumn column, AttributeDefinition mmAttr) {
    	this.transferCommonState( column, mmAttr );        
        // A domain-bound attribute takes its domain's SQL object as its type. Otherwise the native
        // type is resolved through getDataType.
        if (column.isAccoiatedWithDomain()) {
		    mmAttr.setDataType((UserDefinedType)((Object)column.getDependingOnDomain()
                                                                     .getSqlObject()));
		} else {
            mmAttr.setDataType(getDataType(column.getNativeDataType()));
		}
    }

    private void transferState(IStoredProcedureParameter tableFunctioncColumn, Column mmColumn) {
    	this.transferCommonState( tableFunctioncColumn, mmColumn );           
        // Result-table columns of table functions get the same type choice as attributes: domain
        // SQL object or resolved native type.
        if (tableFunctioncColumn.isDomainDataType()) {
		    mmColumn.setDataType((UserDefinedType)((Object)tableFunctioncColumn.getDependingOnDomain().getSqlObject()));
		} else {
		    mmColumn.setDataType(getDataType(tableFunctioncColumn.getNativeDataType()));
		}
    }
    
    private IDataModelGuardianFirstVisitor createDataModelTransitoryPersistentGuardianFirstMediationVisitor() {
        // Both visitors receive this mediator as IManipulatePersistentDataModel and call back into
        // its add and modify methods while they walk the graph.
        return new DataModelTransitoryPersistentGuardianFirstMediationVisitor(getManipulatePersistentDataModelInterface());
    }

    private IDataModelDependentFirstVisitor createDataModelTransitoryPersistentDependentFirstMediationVisitor() {
        return new DataModelTransitoryPersistentDependentFirstMediationVisitor(getManipulatePersistentDataModelInterface());
    }

    private IManipulatePersistentDataModel getManipulatePersistentDataModelInterface() {
        return this;
    }
    

    //===================================================================================================================
	// Implementation - Inner Class expanding the java.lang.Object

	private class DatabaseConsumer implements IDatabaseConsumer {
	    public void consumeDatabase(IDatabase database) {
	        
            // persistence manager must acquire a database definition to use
	        // to persist the data model
	        setDatabaseDefinition(database);
	    
	        // search the mmDatabases vector for corresponding to the database.
	        Vector mmDatabases = DataModelTransitoryPersistentMediator.this.mmDatabases;
	        Database mmDatabase = null;
	        for (int i = 0; i < mmDatabases.size(); i++) {
	            // A match needs the same vendor and version and an equal name. The loop does not
	            // break, so when several databases match, the last one is used.
	            if ( isSameDatabaseType(((Database)mmDatabases.get(i)), database) &&
	                 ((Database)mmDatabases.get(i)).getName().equals(database.getName()) ) {
	                mmDatabase = (Database) mmDatabases.get(i);
	            }
	        }
	        
	        // If there isn't such a Mediator Database Object available, create one.
	        if (mmDatabase == null) {
	            mmDatabase = (Database)DataModelTransitoryPersistentMediator.this.databaseDefinition.getDataModelElementFactory()
                        .create( SQLSchemaPackage.eINSTANCE.getDatabase());
	            // Only a newly created database gets transferState. An existing match keeps its
	            // stored name, vendor and version.
	            DataModelTransitoryPersistentMediator.this.mmDatabases.addElement( mmDatabase );
	                                        
	            // set attributes for new database
	    		transferState(database, mmDatabase);
	        }
	        database.setSQLObject(mmDatabase);
	    
	        // Process the objects contained by the database.
	        database.enumerateTableSpaces(new TablespaceConsumer(mmDatabase));
	        // Schemas are processed before the deferred relationships, because addRelationship
	        // needs the SQL objects of foreign keys and unique constraints in every table of this
	        // database.
	        database.enumerateSchemata(new SchemaConsumer(mmDatabase));

            // Ensure relationship are added after tables available in model
            for (int i = 0; i < relationships.size(); i++ ) {
                // ForeignKeyConsumer collects these relationships across all tables. Resolving
                // them here lets a key reference a table that was enumerated after its own.
                addRelationship((IRelationship)(relationships.elementAt(i)));
            }
            // The list is emptied so the next database starts without relationships that were
            // already connected.
            relationships.removeAllElements();
	    }
	}    
	    
	private class SchemaConsumer implements ISchemaConsumer {
	    private Database mmDatabase;
	    SchemaConsumer(Database mmDatabase) {
	        this.mmDatabase = mmDatabase;
	    }
	    
	    public void consumeSchema(ISchema schema) {
	        // Get the schema from database catalog model
	        Schema mmSchema = null;
	        // Schemas are matched by exact name within this database only.
	        Iterator it = mmDatabase.getSchemas().iterator();
	        while (it.hasNext()) {
	            Schema sqlSchema = (Schema)it.next();
	            if (sqlSchema.getName().equals(schema.getName())) {
	                mmSchema = sqlSchema;
	                break;
	            }
	        }
	        if (mmSchema == null) {
                mmSchema = (Schema)DataModelTransitoryPersistentMediator.this.databaseDefinition.getDataModelElementFactory()
                			.create( SQLSchemaPackage.eINSTANCE.getSchema() );
	            mmDatabase.getSchemas().add(mmSchema);
	            // The transitory schema is linked only when a new schema is created here.
	            schema.setSQLObject(mmSchema);                                        
	        }
	        
	        // set attributes for new schema and recursively for subelements
	        DataModelTransitoryPersistentMediator.this.transferState( schema, mmSchema);
	        
	        // Tables come first, then views, routines and sequences. Foreign keys are not ordered
	        // by table, because their relationships are deferred to DatabaseConsumer.
	        schema.enumerateTables(new TableConsumer(mmSchema));
	        schema.enumerateViews(new ViewConsumer(mmSchema));
	        schema.enumerateStoredProcedurePackages(new StoredProcedurePackageConsumer(mmSchema));
	        schema.enumerateSequence(new SequenceConsumer(mmSchema));
	    }
    }

	private class StoredProcedurePackageConsumer implements IStoredProcedurePackageConsumer {
	    private Schema mmSchema;
	    StoredProcedurePackageConsumer(Schema mmSchema) {
	        this.mmSchema = mmSchema;
	    }
	    public void consumeStoredProcedurePackage(IStoredProcedurePackage storedProcedurePackage) {
	        // Packages produce no SQL object. Their routines go straight into the schema's
	        // routines.
	        storedProcedurePackage.enumerateStoredProcedures(new StoredProcedureConsumer(mmSchema));
	    }
	}

	private class StoredProcedureConsumer implements IStoredProcedureConsumer {
	    private Schema mmSchema;
	    StoredProcedureConsumer(Schema mmSchema) {
	        this.mmSchema = mmSchema;
	    }
	    public void consumeStoredProcedure(IStoredProcedure storedProcedure) {
	        Routine mmStoredProcedure = null;
	        
	        // Create a instance of SQL procedure
	        if (storedProcedure.getProcType() == 0) {
	            mmStoredProcedure = (Routine) DataModelTransitoryPersistentMediator.this.databaseDefinition.getDataModelElementFactory()
	            																			 .create( SQLRoutinesPackage.eINSTANCE.getProcedure());
	        } else {
	            mmStoredProcedure = (Routine) DataModelTransitoryPersistentMediator.this.databaseDefinition.getDataModelElementFactory()
	            																			 .create( SQLRoutinesPackage.eINSTANCE.getUserDefinedFunction());
	        }
	        
	        // set attributes for new routine and recursively for subelements
	        mmSchema.getRoutines().add(mmStoredProcedure);
	        storedProcedure.setSQLObject(mmStoredProcedure);
	        DataModelTransitoryPersistentMediator.this.transferState( storedProcedure, mmStoredProcedure );
	        
	        storedProcedure.enumerateStoredProcedureParameters(new StoredProcedureParameterConsumer(mmStoredProcedure));
	        // Parameters and table-function columns use the same consumer, which picks a Parameter
	        // or a result-table column by parameter type.
	        storedProcedure.enumerateTableFunctionColumns(new StoredProcedureParameterConsumer(mmStoredProcedure));            
	    }
	}
	    
	private class StoredProcedureParameterConsumer implements IStoredProcedureParameterConsumer {
	    private Routine mmStoredProcedure;
	    StoredProcedureParameterConsumer(Routine mmStoredProcedure) {
	        this.mmStoredProcedure = mmStoredProcedure;
	    }
	    
	    public void consumeStoredProcedureParameter(IStoredProcedureParameter storedProcedureParameter) {
	        // Type 1 needs mmStoredProcedure to be a Function. The return table is created once,
	        // when the first such column arrives, and reused for the rest.
	        if (storedProcedureParameter.getParameterType() == 1) {
	            // Get hold of the Function object
	            Function mmFunction = (Function)mmStoredProcedure;
	            
	            // See if the return table has already been defined
	            RoutineResultTable rsTable = mmFunction.getReturnTable();
	            if (rsTable == null) {
	                // No, so create one.
	                rsTable = (RoutineResultTable)DataModelTransitoryPersistentMediator.this.databaseDefinition.getDataModelElementFactory()
	                											.create( SQLRoutinesPackage.eINSTANCE.getRoutineResultTable());
	                mmFunction.setReturnTable(rsTable);
	            }
	            
	            // Create the column and add to result table (since return table columns are set)
	            Column mmColumn = (Column) DataModelTransitoryPersistentMediator.this.databaseDefinition.getDataModelElementFactory()
	            															.create( SQLTablesPackage.eINSTANCE.getColumn());
	            rsTable.getColumns().add(mmColumn);
	            storedProcedureParameter.setSQLObject(mmColumn);
	            DataModelTransitoryPersistentMediator.this.transferState( storedProcedureParameter, mmColumn );
	        } else {
		        Parameter mmParameter = (Parameter)DataModelTransitoryPersistentMediator.this.databaseDefinition.getDataModelElementFactory()
		        												 .create( SQLRoutinesPackage.eINSTANCE.getParameter());
		        mmStoredProcedure.getParameters().add(mmParameter);
		        storedProcedureParameter.setSQLObject(mmParameter);
		        DataModelTransitoryPersistentMediator.this.transferState( storedProcedureParameter, mmParameter);
	        }
	    }
	}
	    
	private class TableConsumer implements ITableConsumer {
	    private Schema mmSchema;
	    TableConsumer(Schema mmSchema) {
	        this.mmSchema = mmSchema;
	    }
	    
	    public void consumeTable(ITable table) {
	        // Create a instance of SQL persistent table
	        BaseTable mmTable = (BaseTable)DataModelTransitoryPersistentMediator.this.databaseDefinition.getDataModelElementFactory()
	        															.create( SQLTablesPackage.eINSTANCE.getPersistentTable());
	        
	        // set attributes for new persistent table and recursively for subelements
	        mmSchema.getTables().add(mmTable);
	        table.setSQLObject(mmTable);
	        DataModelTransitoryPersistentMediator.this.transferState( table, mmTable );

	        // Columns are created first because unique constraints, check constraints, indexes,
	        // triggers and foreign keys resolve their columns by name in mmTable. Names that
	        // aren't there yet would be skipped silently.
	        table.enumerateColumns(new ColumnConsumer(mmTable));
	        table.enumerateUniqueConstraints(new UniqueConstraintConsumer(mmTable));
	        table.enumerateValueConstraints(new CheckConstraintConsumer(mmTable));
	        table.enumerateIndexConstraints(new IndexConsumer(mmTable));
	        table.enumerateTriggers(new TriggerConsumer(mmTable));
	        // Foreign keys come last in the table. Their relationships are only queued, so the
	        // referenced table may not exist yet.
	        table.enumerateReferenceConstraints(new ForeignKeyConsumer(mmTable));
	        
	        if (table.containtsPartitionKey()) {
	            DataModelTransitoryPersistentMediator.this.addPartitionKey(table.getPartitionKey());
	        }
	    }
	}
	
	private class ViewConsumer implements IViewConsumer {
	    private Schema mmSchema;
	    ViewConsumer(Schema mmSchema) {
	        this.mmSchema = mmSchema;
	    }
	    public void consumeView(IView view) {
	        ViewTable mmView = (ViewTable)DataModelTransitoryPersistentMediator.this.databaseDefinition.getDataModelElementFactory()
	        															.create( SQLTablesPackage.eINSTANCE.getViewTable());

	        mmSchema.getTables().add(mmView);
	        view.setSQLObject(mmView);
	        DataModelTransitoryPersistentMediator.this.transferState( view, mmView );

	        // Views only get columns and triggers. Constraints and indexes are not enumerated for
	        // them.
	        view.enumerateColumns(new ColumnConsumer(mmView));
	        view.enumerateTriggers(new TriggerConsumer(mmView));                            
	    }
	}
	  
	private class ColumnConsumer implements IColumnConsumer {
	    private Table mmEntity;
	    ColumnConsumer(Table mmEntity) {
	        this.mmEntity = mmEntity;
	    }
	    
	    public void consumeColumn(IColumn column) {
	        // Create column
	        Column mmColumn = (Column)DataModelTransitoryPersistentMediator.this.databaseDefinition.getDataModelElementFactory()
	        																	.create( SQLTablesPackage.eINSTANCE.getColumn());
	        
	        // set attributes for column and recursively for subelements
	        mmEntity.getColumns().add(mmColumn);
	        column.setSQLObject(mmColumn);
	        
	        // As in addColumn, the specifier must exist before transferState writes the identity
	        // settings into it.
	        if (column.isIdentity()) {
	            IdentitySpecifier identitySpecifier = (IdentitySpecifier)DataModelTransitoryPersistentMediator.this.databaseDefinition.getDataModelElementFactory()
	            																			.create( SQLSchemaPackage.eINSTANCE.getIdentitySpecifier());
	            mmColumn.setIdentitySpecifier(identitySpecifier);
	        }
	        DataModelTransitoryPersistentMediator.this.transferState( column, mmColumn);
	    }                    
	}

	private class CheckConstraintConsumer implements IValueConstraintConsumer {
	    private BaseTable mmTable;
	    private Domain mmDomain;
        /**
         * Each constructor sets only one target, leaving the other null. The table constructor
         * used by TableConsumer therefore expects no domain constraints among a table's value
         * constraints.
         */
        CheckConstraintConsumer(BaseTable mmTable) {
            this.mmTable = mmTable;
        }
	    CheckConstraintConsumer(Domain mmDomain) {
	        this.mmDomain = mmDomain;
	    }
	    public void consumeValueConstraint(IValueConstraint constraint) {
	        // Every value constraint given to this consumer is treated as a check constraint.
	        ICheckConstraint checkConstraint = (ICheckConstraint)constraint;
	        
	        CheckConstraint mmCheckConstraint =  (CheckConstraint)DataModelTransitoryPersistentMediator.this.databaseDefinition.getDataModelElementFactory()
	        																			   .create( SQLConstraintsPackage.eINSTANCE.getCheckConstraint());
	        if (checkConstraint.isDomainConstraint()) {
	            mmDomain.getConstraint().add(mmCheckConstraint);
	        } else {
	            mmTable.getConstraints().add(mmCheckConstraint);
	        }
	        
	        constraint.setSQLObject(mmCheckConstraint);
	        DataModelTransitoryPersistentMediator.this.transferState( checkConstraint, mmCheckConstraint );
	    }
	}

	private class TriggerConsumer implements ITriggerConsumer {
	    private Table mmTable;
	    TriggerConsumer(Table mmTable) {
	        this.mmTable = mmTable;
	    }
	    public void consumeTrigger(ITrigger trigger) {
	        Trigger mmTrigger = (Trigger)DataModelTransitoryPersistentMediator.this.databaseDefinition.getDataModelElementFactory()
	        																.create( SQLTablesPackage.eINSTANCE.getTrigger());
	        // The trigger joins its table before transferState, which reads update columns through
	        // getSubjectTable().
	        mmTable.getTriggers().add(mmTrigger);
	        trigger.setSQLObject(mmTrigger);
	        DataModelTransitoryPersistentMediator.this.transferState( trigger, mmTrigger );
	    }                    
	}

	private class IndexConsumer implements IIndexConstraintConsumer {
	    private BaseTable mmTable;
	    IndexConsumer(BaseTable mmTable) {
	        this.mmTable = mmTable;
	    }
	    /**
	     * The index joins the table's index list before transferState resolves member columns from
	     * the same table.
	     */
	    public void consumeIndexConstraint(IIndexConstraint index) {
	        Index mmIndex = (Index)DataModelTransitoryPersistentMediator.this.databaseDefinition.getDataModelElementFactory()
	        														.create( SQLConstraintsPackage.eINSTANCE.getIndex());
	        mmTable.getIndex().add(mmIndex);
	        index.setSQLObject(mmIndex);
	        DataModelTransitoryPersistentMediator.this.transferState( index, mmIndex );
	    }
	}
	
	private class UniqueConstraintConsumer implements IUniqueConstraintConsumer {
	    private BaseTable mmTable;
	    UniqueConstraintConsumer(BaseTable mmTable) {
	        this.mmTable = mmTable;
	    }
	    public void consumeUniqueConstraint(IUniqueConstraint unique) {
	        UniqueConstraint mmUnique = null;
	    
            if (unique.isPrimaryKeyConstraint()) {
                mmUnique = (PrimaryKey)DataModelTransitoryPersistentMediator.this.databaseDefinition.getDataModelElementFactory()
                														.create( SQLConstraintsPackage.eINSTANCE.getPrimaryKey());
            } else {
                mmUnique = (UniqueConstraint)DataModelTransitoryPersistentMediator.this.databaseDefinition.getDataModelElementFactory()
                														.create( SQLConstraintsPackage.eINSTANCE.getUniqueConstraint());
            }

            // The constraint joins the table before transferState, which finds member columns
            // through getBaseTable().
            mmTable.getConstraints().add(mmUnique);

	        unique.setSQLObject(mmUnique);
	        DataModelTransitoryPersistentMediator.this.transferState( unique, mmUnique );
	    }
	}
	    
	private class ForeignKeyConsumer implements IReferenceConstraintConsumer {
	    private BaseTable mmTable;
	    ForeignKeyConsumer(BaseTable mmTable) {
	        this.mmTable = mmTable;
	    }
	    
	    public void consumeReferenceConstraint(IReferenceConstraint foreignKey) {
	        ForeignKey mmForeignKey = (ForeignKey)DataModelTransitoryPersistentMediator.this.databaseDefinition.getDataModelElementFactory()
	        														.create( SQLConstraintsPackage.eINSTANCE.getForeignKey());
	        mmTable.getConstraints().add(mmForeignKey);
	    
	        foreignKey.setSQLObject(mmForeignKey);
	        // Member columns and rules are set now. The referenced side waits in the relationships
	        // vector until DatabaseConsumer has finished all schemas.
	        DataModelTransitoryPersistentMediator.this.transferState( foreignKey, mmForeignKey );

	        // Store all Relationships until all tables are created in the mediator.
            relationships.addElement( foreignKey.getRelationship() );
	    }
	}    
	    
	private class TablespaceConsumer implements ITableSpaceConsumer {
	    private Database mmDatabase;
	    TablespaceConsumer(Database mmDatabase) {
	        this.mmDatabase = mmDatabase;
	    }
	    
	    public void consumeTableSpace(ITableSpace tablespace) {
	        // TODO: create the db containers
	    }                            
	}

	
	//-------------------------------------------------------------------------------------------------------------------
	// DOMAINPACKAGE CONSUMING
	// 
	private class DomainPackageConsumer implements IDomainPackageConsumer {
		public void consumeDomainPackage(IDomainPackage domainPackage) {

            // search the mmDatabases vector for a DomainPackage with a corresponding database.
            Vector mmDatabases = DataModelTransitoryPersistentMediator.this.mmDatabases;
    		Database mmDatabase = null;
    		Schema mmSchema = null;
			// Same search as addDomainPackage: databases whose vendor equals the package's DBMS
			// product, schemas matched by exact name, first hit wins.
			for (int i = 0; i < mmDatabases.size(); i++) {
				mmDatabase = (Database) mmDatabases.get(i);
				if (isSameDBMS(mmDatabase, domainPackage)) {
					// Search the Schema by name.
					Iterator it = mmDatabase.getSchemas().iterator();
					while (it.hasNext()) {
						Schema currentSchema = (Schema) it.next();
						if (currentSchema.getName().equals(domainPackage.getName())) {
							mmSchema = currentSchema;
							break;
						}
						// Ignore Schema not found in searched database ... try next Database.
					}
					
					// We found a schema in searched database ... we can stop searching.
					if (mmSchema != null) {
						break;
					}
				}
			}
			
			// If there isn't a DomainPackage available, create one.
			if (mmSchema == null) {
				// If there is no RCA Database yet, create one from the first
				// Database of the owning DataModel.
				if ( DataModelTransitoryPersistentMediator.this.mmDatabases.isEmpty() ) {
					// With no databases yet, one is built from the owning model's first enumerated
					// database. If the enumeration yields none, getDatabase() is used instead.
					final Vector databaseVec = new Vector();
					domainPackage.getOwningDataModel().enumerateDatabases( new IDatabaseConsumer() {
						public void consumeDatabase(IDatabase database) {
							databaseVec.add( database );
						} } );
					IDatabase database = null;
					if ( databaseVec.isEmpty() ) {
						database = domainPackage.getOwningDataModel().getDatabase();
					} else {
						database = (IDatabase)databaseVec.firstElement();
					}
					DataModelTransitoryPersistentMediator.this.setDatabaseDefinition(database);
					mmDatabase = (Database)DataModelTransitoryPersistentMediator.this.databaseDefinition.getDataModelElementFactory()
							    .create( SQLSchemaPackage.eINSTANCE.getDatabase() );
					DataModelTransitoryPersistentMediator.this.mmDatabases.addElement( mmDatabase );
					// set attributes for new database
					transferState(database, mmDatabase);
				}
				// The local mmDatabases is the same vector as the field, so index 0 also sees a
				// database added just above. A new schema always goes into that first database,
				// whose definition becomes the shared one.
				IDatabaseDefinition dbDefinition = DatabaseDefinitionFactory.getDatabaseDefinition((Database)mmDatabases.get(0));
				DataModelTransitoryPersistentMediator.this.databaseDefinition = dbDefinition;
				mmSchema = (Schema)dbDefinition.getDataModelElementFactory().create( SQLSchemaPackage.eINSTANCE.getSchema() );
				mmSchema.setName(domainPackage.getName());
				((Database)mmDatabases.get(0)).getSchemas().add(mmSchema);
				// The package is linked only when a schema is created here. Its domains are
				// enumerated with the found or created schema either way.
				domainPackage.setSQLObject(mmSchema);                                        
			}
            
			// Process the Domains contained by the DomainPackage.
            domainPackage.enumerateDomains( new DomainConsumer(mmSchema) );
		}
	}

	private class DomainConsumer implements IDomainConsumer {
		private Schema mmSchema;
	    DomainConsumer(Schema mmSchema) {
	        this.mmSchema = mmSchema;
	    }
		public void consumeDomain(IDomain domain) {
            
			// Uses the shared databaseDefinition as DomainPackageConsumer left it. Type 0 gets a
			// full Domain transfer, type 1 a structured type with its columns as attributes, and
			// other types create nothing.
			if (domain.getDomainType() == 0) {
				Domain mmDomain = (Domain)databaseDefinition.getDataModelElementFactory()
																.create( SQLDataTypesPackage.eINSTANCE.getDomain());
		        mmSchema.getUserDefinedTypes().add(mmDomain);
		        domain.setSQLObject(mmDomain);
		        DataModelTransitoryPersistentMediator.this.transferState( domain, mmDomain );
			} else if (domain.getDomainType() == 1) {
	            StructuredUserDefinedType mmUDT = (StructuredUserDefinedType)databaseDefinition.getDataModelElementFactory()
																						   .create( SQLDataTypesPackage.eINSTANCE.getStructuredUserDefinedType());
	            mmSchema.getUserDefinedTypes().add(mmUDT);
	            
	            mmUDT.setName(domain.getName());
	            mmUDT.setDescription(domain.getComment());
	            mmUDT.setLabel(domain.getLabel());

	            domain.setSQLObject(mmUDT);
				domain.enumerateColumns(new DomainColumnConsumer(mmUDT));
			}
		}
	}
	
	// Structured Domains have no Columns, their columns become attribute definitions
	private class DomainColumnConsumer implements IColumnConsumer {
		private StructuredUserDefinedType mmUDT;
		DomainColumnConsumer(StructuredUserDefinedType mmUDT) {
			this.mmUDT = mmUDT;
		}
		/**
		 * Each column of a structured domain is cast to IDomainColumn, so such domains must yield
		 * only domain columns. Each becomes an attribute appended in enumeration order.
		 */
		public void consumeColumn(IColumn column) {
			AttributeDefinition mmAttribute = (AttributeDefinition)DataModelTransitoryPersistentMediator.this.databaseDefinition.getDataModelElementFactory()
	                .create( SQLDataTypesPackage.eINSTANCE.getAttributeDefinition());
			mmUDT.getAttributes().add(mmAttribute);
			column.setSQLObject(mmAttribute);
			DataModelTransitoryPersistentMediator.this.transferState( (IDomainColumn)column, mmAttribute );
		}
	}
	//-------------------------------------------------------------------------------------------------------------------
	// SEQUENCE CONSUMING
	// 
	private class SequenceConsumer implements ISequenceConsumer {
		private Schema mmSchema;
		SequenceConsumer(Schema mmSchema) {
			this.mmSchema = mmSchema;
		}
		public void consumeSequence(ISequence sequence) {
            Sequence mmSequence = (Sequence)databaseDefinition.getDataModelElementFactory()
																  .create( SQLSchemaPackage.eINSTANCE.getSequence());
			mmSchema.getSequences().add(mmSequence);

			// The specifier is attached before transferState, which writes generation type and
			// bounds into getIdentity().
			IdentitySpecifier mmIdentitySpecifier = (IdentitySpecifier)databaseDefinition.getDataModelElementFactory()
																						 .create(  SQLSchemaPackage.eINSTANCE.getIdentitySpecifier());
			mmSequence.setIdentity(mmIdentitySpecifier);
			
	        sequence.setSQLObject(mmSequence);
	        DataModelTransitoryPersistentMediator.this.transferState( sequence, mmSequence );
		}
	}

	//-------------------------------------------------------------------------------------------------------------------
	//Translation helpers	


    /**
     * Translate Column Default Value pseudo-columns to Database Values.
     * @param column {@link com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumn
     * 		  IColumn}
     * @return the default value, "NULL" or an empty string.
     */
    private String translatePersistentColumnDefaultValue(IColumn column) {
        
        String defaultValue = "";
        
        // Types 0, 1, 3, 4 and 5 map to fixed keyword text. Types 6 and 7 return the stored
        // default value unchanged, and 9 returns the text NULL. Every other value, 2 and 8
        // included, returns an empty string. For example, type 5 yields "CURRENT_USER".
        switch (column.getDefaultValueType()) {
			case 0:
			    defaultValue = "CURRENT_DATE";
			    break;
			    
			case 1:
			    defaultValue = "CURRENT_ID";
			    break;
			    
			case 3:
			    defaultValue = "CURRENT_TIME_STAMP";
			    break;
			    
			case 4:
			    defaultValue = "CURRENT_TIME";
			    break;
	    
			case 5:
			    defaultValue = "CURRENT_USER";
			    break;
	    
			case 6:
			    defaultValue = column.getDefaultValue();
			    break;
	    
			case 7:
			    defaultValue = column.getDefaultValue();
			    break;
	    
			case 9:
			    defaultValue = "NULL";
			    break;
	    
			default:
			    defaultValue = "";
			    break;
        }
        
        return defaultValue;
    }
    
    /**
     * Translate Domain Default Value pseudo-columns to Database Values.
     * @param domain {@link com.ibm.datatools.modeler.common.transitory.graph.models.data.IDomain
     * 		  IDomain}
     * @return the default value, "NULL" or an empty string.
     */
    private String translatePersistentColumnDefaultValue(IDomain domain) {
        
        String defaultValue = "";
        
        // The domain variant mirrors the column mapping case for case, reading the domain's
        // default-value type and stored default value.
        switch (domain.getDefaultValueType()) {
			case 0 :
			    defaultValue = "CURRENT_DATE";
			    break;
			    
			case 1 :
			    defaultValue = "CURRENT_ID";
			    break;
			    
			case 3 :
			    defaultValue = "CURRENT_TIME_STAMP";
			    break;
			    
			case 4 :
			    defaultValue = "CURRENT_TIME";
			    break;
	    
			case 5 :
			    defaultValue = "CURRENT_USER";
			    break;
	    
			case 6 :
			    defaultValue = domain.getDefaultValue();
			    break;
	    
			case 7 :
			    defaultValue = domain.getDefaultValue();
			    break;
	    
			case 9 :
			    defaultValue = "NULL";
			    break;
	    
			default :
			    defaultValue = "";
			    break;
        }
        
        return defaultValue;
    }
    
    
    private Vector getRootDatabases( SQLObject[] sqlObjects ) {
        Vector mmDatabaseVec = new Vector();
        // A null array gives an empty vector, so the constructor always receives a vector.
        if ( sqlObjects == null )
            return mmDatabaseVec;
        
        for ( int i = 0; i < sqlObjects.length; i++ ) {
            Database mmDatabase = null;
            
            // Each supported kind is walked up to its database. A Column goes through its table's
            // schema, and the other kinds through their schema. Objects of any other type add
            // nothing.
            if ( sqlObjects[i] instanceof Database ) {
                mmDatabase = (Database)sqlObjects[i];
            } else if ( sqlObjects[i] instanceof Schema ) {
                mmDatabase = ModelHelper.getDatabase( (Schema) sqlObjects[i] );
            } else if ( sqlObjects[i] instanceof Table ) {
                mmDatabase = ModelHelper.getDatabase(((Table)sqlObjects[i]).getSchema());
            } else if ( sqlObjects[i] instanceof Index ) {
                mmDatabase = ModelHelper.getDatabase(((Index)sqlObjects[i]).getSchema());
            } else if ( sqlObjects[i] instanceof Routine ) {
                mmDatabase = ModelHelper.getDatabase(((Routine)sqlObjects[i]).getSchema());
            } else if ( sqlObjects[i] instanceof Trigger ) {
                mmDatabase = ModelHelper.getDatabase(((Trigger)sqlObjects[i]).getSchema());
            } else if ( sqlObjects[i] instanceof UserDefinedType ) {
                mmDatabase = ModelHelper.getDatabase(((UserDefinedType)sqlObjects[i]).getSchema());
            } else if ( sqlObjects[i] instanceof Column ) {
                mmDatabase = ModelHelper.getDatabase(((Column)sqlObjects[i]).getTable().getSchema());
            }
            
            // contains removes duplicates, so three tables from one database yield one entry, kept
            // in order of first appearance.
            if ( mmDatabase != null && ! mmDatabaseVec.contains( mmDatabase ) )
                mmDatabaseVec.addElement( mmDatabase );
        }
        
        return mmDatabaseVec;
    }

    private void setDatabaseDefinition(IDatabase database) {
        // persistence manager must acquire a database definition to use
        // to persist the data model
        this.databaseDefinition = DatabaseDefinitionFactory.getDatabaseDefinition(database);        
    }    

    private boolean isSameDatabaseType(Database mmDatabase, IDatabase database) {
        IDatabaseDefinition def = DatabaseDefinitionFactory.getDatabaseDefinition(database);

        // Both product and version must match. A database of the same product in another version
        // counts as different.
        if (def.getProduct().equals(mmDatabase.getVendor()) &&
            def.getVersion().equals(mmDatabase.getVersion()))
            return true;

        return false;
    }

    
    /**
     * <p>
     *  Return true if the DomainPackage's underlying DBMS has the same
     *  product as the RCA-Database.
     * </p>
     * @param mmDatabase the RCA Database
     * @param dp {@link com.ibm.datatools.modeler.common.transitory.graph.models.data.IDomainPackage
     * 		  RCA IDomainPackage Object}
     * @return true if the products are equal.
     */
	private boolean isSameDBMS(Database mmDatabase, IDomainPackage dp) {
		// Only the product is compared, so any version of the package's DBMS matches.
		IDatabaseDefinition def = DatabaseDefinitionFactory.getDatabaseDefinition( dp.getDBMS() );	
		if ( def.getProduct().equals(mmDatabase.getVendor()) ) {
			return true;
		}
		
		return false;
	}
	
    private PredefinedDataType getDataType(INativeDataType nativeDataType) {
        IDatabaseDataTypeResolver dataTypeResolver = (IDatabaseDataTypeResolver)nativeDataType.getDataTypeResolver();
        // The resolver attached to the native type supplies the type name. That name is used both
        // to create the predefined type and to look up its definition.
        String datatypeName = dataTypeResolver.getIdentity(nativeDataType);
    
        PredefinedDataType mmDatatype = databaseDefinition.createPredefinedDataType(datatypeName);
        PredefinedDataTypeDefinition typeDef = databaseDefinition.getPredefinedDataTypeDefinition(datatypeName);

		// When the definition cannot create a type for this name, the name is printed and null
		// returned, and the caller stores null as the data type.
		if (mmDatatype == null) {
			System.out.println(datatypeName);
			return mmDatatype;
		}
        if (typeDef.isLengthSupported()) {      
            // Length, precision and scale are set through EMF reflection by feature name, and only
            // when the type definition reports support. A type supporting length with resolver
            // size 10 gets length 10.
            EStructuralFeature feature = mmDatatype.eClass().getEStructuralFeature("length");
            mmDatatype.eSet(feature,new Integer(dataTypeResolver.getSize(nativeDataType)));
        }
        
        if (typeDef.isPrecisionSupported()) {
            // For a type named TIMESTAMP the precision value goes into fractionalSecondsPrecision,
            // not precision.
            if (datatypeName.equals("TIMESTAMP")) {
                EStructuralFeature feature = mmDatatype.eClass().getEStructuralFeature("fractionalSecondsPrecision");
                mmDatatype.eSet(feature,new Integer(dataTypeResolver.getPrecision(nativeDataType)));
            } else {
                EStructuralFeature feature = mmDatatype.eClass().getEStructuralFeature("precision");
                mmDatatype.eSet(feature,new Integer(dataTypeResolver.getPrecision(nativeDataType)));
            }
        }
        
        if (typeDef.isScaleSupported()) {
            // Example: a decimal definition supporting precision and scale, with resolver values
            // 10 and 2, gets precision 10 and scale 2.
            EStructuralFeature feature = mmDatatype.eClass().getEStructuralFeature("scale");
            mmDatatype.eSet(feature,new Integer(dataTypeResolver.getScale(nativeDataType)));
        }
        
        return mmDatatype;
    }

}
