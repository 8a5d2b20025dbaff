/*
 * Copies a persistent SQL model, made of SQLObject elements, into the transitory data-model graph.
 * execute passes transitoryDataModel.construct a single builder, which is given this mediator as
 * its IManipulateTransitoryDataModel together with the base class's persistentElements. Each
 * public add method finds or creates the matching transitory element under its parent and copies
 * attributes onto it through an overloaded transferState. The databaseDefinition field is set by
 * addDatabase and read by every predefined-type conversion, so a database must be added before any
 * column, domain, routine or parameter with a predefined type. Tablespaces must also be added
 * before the tables that name them, and referenced unique constraints or indexes before the
 * foreign keys that point at them.
 */
package com.ibm.datatools.modeler.common.mediation;

import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.modeler.common.data.definition.DatabaseDefinitionFactory;
import com.ibm.datatools.modeler.common.data.definition.IDatabaseDefinition;
import com.ibm.datatools.modeler.common.transitory.graph.configuration.IGraphBuilder;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ClusteredIndexConstraintAlreadyExistsException;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.DatabaseAlreadyAssociatedWithSchemataException;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IAbstractDataModelElement;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ICheckConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumn;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IContainer;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDataModel;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDatabase;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDomain;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDomainColumn;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDomainPackage;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IEntity;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IForeignKeyConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IIdentitySpecifier;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IIndexConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IPartitionKey;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IPrimaryKeyConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IRelationship;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ISchema;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ISequence;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IStoredProcedure;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IStoredProcedurePackage;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IStoredProcedureParameter;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITable;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITableSpace;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITrigger;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IUniqueConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IUniqueKeyConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IView;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IdentityColumnAlreadyExistsException;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.InvariantConditionParseException;
import com.ibm.datatools.modeler.common.types.definition.INativeDataType;
import com.ibm.datatools.modeler.common.types.resolution.database.IDatabaseDataTypeResolver;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWDatabaseContainer;
import com.ibm.db.models.db2.luw.LUWPartitionKey;
import com.ibm.db.models.db2.luw.LUWStorageTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.zSeries.ZSeriesKeyDataMember;
import com.ibm.db.models.db2.zSeries.ZSeriesMaterializedQueryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesPartitionKey;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.AttributeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.Domain;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatement;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * getManipulateTransitoryDataModelInterface returns this object typed as
 * IManipulateTransitoryDataModel, so the add methods here are the ones the builder is given to
 * populate the graph.
 */
public class DataModelPersistentTransitoryMediator extends DataModelMediator implements IDataModelPersistentTransitoryMediator{
	/**
	 * Definition of the most recently added database. Every addDatabase call replaces it, and
	 * every predefined type is resolved against it through getPredefinedDataTypeDefinition, so it
	 * stays null until a database has been added.
	 */
	private IDatabaseDefinition databaseDefinition;
	
	/**
	 * Package-private, so only code in this package creates instances; the base class holds the
	 * transitoryDataModel used throughout.
	 */
	DataModelPersistentTransitoryMediator(SQLObject[] sqlObjects, IDataModel transitoryDataModel){
		super(sqlObjects, transitoryDataModel);
	}
	
	/**
	 * Builds the whole transitory graph in one pass; runtime exceptions raised during construction
	 * reach the caller unchanged.
	 */
	public void execute(){
		try{
			constructTransitoryDataModel();
		}catch(RuntimeException e){
			throw e;
		}
	}
	
	/**
	 * Focus is delegated entirely to the transitory model.
	 */
	public void focus(IAbstractDataModelElement[] abstractDataModelElements){
		transitoryDataModel.focus(abstractDataModelElements);
	}
	
	/**
	 * An existing database with the same name is reused, and state is copied only for a new one.
	 * databaseDefinition is reset on every call, so later type conversions use this database's
	 * definition even when it was already present.
	 */
	public IDatabase addDatabase(Database mmDatabase){
		String name = mmDatabase.getName();
		IDatabase database = transitoryDataModel.getDatabase(name);
		if(database == null){
			database = transitoryDataModel.addDatabase(name, mmDatabase);
			transferState(mmDatabase, database);
		}
		
		setDatabaseDefinition(database);
		
		return database;
	}
	
	/**
	 * The owning database is found through ModelHelper. Unlike the column and constraint adders,
	 * this makes no lookup for an existing schema first, and state is copied on every call.
	 */
	public ISchema addSchema(Schema mmSchema){
		ISchema schema = getDatabase(ModelHelper.getDatabase(mmSchema)).addSchema(mmSchema.getName(), mmSchema);
		transferState(mmSchema, schema);
		
		return schema;
	}
	
	/**
	 * The owning transitory schema is resolved by database name and then schema name, so the
	 * schema must already be added; tablespace links are made afterwards in transferState.
	 */
	public ITable addTable(Table mmTable){
		ITable table = getSchema(mmTable.getSchema()).addTable(mmTable.getName(), mmTable);
		transferState(mmTable, table);
		
		return table;
	}
	
	/**
	 * Like addTable, this needs the schema to be added first; the query SQL and check option are
	 * copied by transferState.
	 */
	public IView addView(ViewTable mmView){
		IView view = getSchema(mmView.getSchema()).addView(mmView.getName(), mmView);
		transferState(mmView, view);
		
		return view;
	}
	
	/**
	 * An existing column with the same name is returned untouched. Only a newly created column
	 * gets its type, default, identity and nullability copied.
	 */
	public IColumn addColumn(Column mmColumn, IEntity entity){
		String name = mmColumn.getName();
		IColumn column = entity.getColumn(name);
		if(column == null){
			column = entity.addColumn(name, mmColumn);
			transferState(mmColumn, column);
		}
		
		return column;
	}
	
	/**
	 * Only a new trigger gets its state and update key list; an existing trigger with that name is
	 * returned as it was found.
	 */
	public ITrigger addTrigger(Trigger mmTrigger, IEntity entity){
		String name = mmTrigger.getName();
		ITrigger trigger = entity.getTrigger(name);
		if(trigger == null){
			trigger = entity.addTrigger(name, mmTrigger);
	        transferState(mmTrigger, trigger);
	        
			EList colList = ((org.eclipse.datatools.modelbase.sql.tables.Trigger) mmTrigger).getTriggerColumn();
			Vector colVector = new Vector();
			// Each trigger column is matched to the entity's column by name, so the entity's
			// columns must be added before its triggers; the array keeps the trigger's column
			// order.
			for (Iterator iter = colList.iterator(); iter.hasNext();) {
				colVector.addElement(entity.getColumn(((SQLObject) iter.next()).getName()));
			}
			 
			IColumn[] columns = new IColumn[colVector.size()];
			colVector.copyInto(columns);
			trigger.setUpdateKeylist(columns);
	        return trigger;
		}
		
		return trigger;
	}
	
	/**
	 * The lookup is by name on the table; a new check constraint gets its deferrability and search
	 * condition copied.
	 */
	public ICheckConstraint addCheckConstraint(CheckConstraint mmConstraint, ITable table){
		String name = mmConstraint.getName();
		ICheckConstraint constraint = table.getCheckConstraint(name);
		if(constraint == null){
			constraint = table.addCheckConstraint(name, mmConstraint);
			transferState(mmConstraint, constraint);
		}
		
		return constraint;
	}
	
	/**
	 * Domain packages are keyed by schema name. The first distinct type in a schema creates the
	 * package, and later types in the same schema reuse it.
	 */
	public IDomain addDomain(DistinctUserDefinedType mmDomain){
		String name = mmDomain.getName();
		IDomain domain;
		IDomainPackage dp = transitoryDataModel.getDomainPackage(mmDomain.getSchema().getName());
		if (dp == null) {	
			dp = transitoryDataModel.addDomainPackage(mmDomain.getSchema().getName());
			// Any exception while reading the DBMS from the owning database is ignored, so a
			// failed lookup does not stop the domain from being added.
			try {
				dp.setDBMS(getDatabase(ModelHelper.getDatabase(mmDomain.getSchema())).getDBMS());
			} catch (Exception e){
			}
		}
		// An existing domain with the same name is returned without copying its state again.
		domain = dp.getDomain(mmDomain.getName());
		if (domain == null) {
			domain = dp.addDomain(mmDomain.getName(), mmDomain);
			transferState(mmDomain, domain);
		}
		
		return domain;
	}

	/**
	 * Structured types share addDomain's schema-named package lookup and creation. addDomainColumn
	 * takes an AttributeDefinition together with an IDomain such as the one returned here.
	 */
	public IDomain addUDT(StructuredUserDefinedType mmUDT){
		String name = mmUDT.getName();
		IDomain domain;
		IDomainPackage dp = transitoryDataModel.getDomainPackage(mmUDT.getSchema().getName());
		if (dp == null) {
			dp = transitoryDataModel.addDomainPackage(mmUDT.getSchema().getName());
			try {
				dp.setDBMS(getDatabase(ModelHelper.getDatabase(mmUDT.getSchema())).getDBMS());
			} catch (Exception e){
			}
		}

		domain = dp.getDomain(mmUDT.getName());
		if (domain == null) {
			domain = dp.addDomain(mmUDT.getName(), mmUDT);
		}

		return domain;
	}
	
	/**
	 * The attribute's type or domain dependency is copied only for a new column; an existing
	 * column with that name is returned unchanged.
	 */
	public IColumn addDomainColumn(AttributeDefinition mmAttributeDefinition, IDomain domain){
		String name = mmAttributeDefinition.getName();
		IDomainColumn column = domain.getColumn(name);
		if(column == null){
			column = domain.addColumn(name, mmAttributeDefinition);
			transferState(mmAttributeDefinition, column);
		}
		
		return column;
	}
	
	/**
	 * Domain-level counterpart of the table check-constraint overload, using the same
	 * transferState.
	 */
	public ICheckConstraint addCheckConstraint(CheckConstraint mmConstraint, IDomain domain){
		String name = mmConstraint.getName();
		ICheckConstraint constraint = domain.getCheckConstraint(name);
		if(constraint == null){
			constraint = domain.addCheckConstraint(name, mmConstraint);
			transferState(mmConstraint, constraint);
		}
		
		return constraint;
	}
	
	/**
	 * IndexOrders builds the column list and the sort orders in one walk, so both arrays line up.
	 * The orders are set after creation because addIndexConstraint takes only the columns.
	 */
	public IIndexConstraint addIndex(Index mmIndex, ITable table){
		String name = mmIndex.getName();
		IIndexConstraint index = table.getIndexConstraint(mmIndex.getName());
		if(index == null){
			IndexOrders indexOrders = new IndexOrders(table, mmIndex);
			index = table.addIndexConstraint(name, mmIndex, indexOrders.getColumns());
			index.setIndexOrders(indexOrders.getOrders());
			transferState(mmIndex, index);
		}
		
		return index;
	}
	
	/**
	 * Stored procedures live in a package inside their schema, which is created on first use and
	 * reused afterwards.
	 */
	public IStoredProcedure addStoredProcedure(Routine mmStoredprocedure){
		String name = mmStoredprocedure.getName();
		ISchema schema = getSchema(mmStoredprocedure.getSchema());
		
		// the stored procedure package is named after its schema
		IStoredProcedurePackage spk = schema.getStoredProcedurePackage(schema.getName());
		if (spk == null) {
			spk = schema.addStoredProcedurePackage(schema.getName());
		}
		// An existing routine with the same name keeps its current state.
		IStoredProcedure storedprocedure = spk.getStoredProcedure(name);
		if(storedprocedure == null){
			storedprocedure = spk.addStoredProcedure(name, mmStoredprocedure);
			transferState(mmStoredprocedure, storedprocedure);
		}
		
		return storedprocedure;
	}

	/**
	 * An unnamed parameter cannot be looked up, so each one becomes a new anonymous parameter
	 * bound to its SQL object. A named parameter is looked up first and created only when it is
	 * missing.
	 */
	public IStoredProcedureParameter addStoredProcedureParameter(Parameter mmParameter, IStoredProcedure storedProcedure){
		IStoredProcedureParameter storedProcedureParameter = null;
		
		String name = mmParameter.getName();
		if(name != null){
			storedProcedureParameter = storedProcedure.getStoredProcedureParameter(name);
		}else{
			storedProcedureParameter = storedProcedure.addStoredProcedureParameter();
			
			storedProcedureParameter.setSQLObject(mmParameter);
		}
		
		if(storedProcedureParameter == null){
			storedProcedureParameter = storedProcedure.addStoredProcedureParameter(name, mmParameter);
		}
		// Unlike most adders here, state is copied even when the parameter already existed, so a
		// repeated call overwrites its type, default and direction.
		transferState(mmParameter, storedProcedureParameter);
		
		return storedProcedureParameter;
	}
	
	/**
	 * Key columns are resolved by name on the table, so the table's columns must be added first.
	 * An existing constraint with that name is returned without rebuilding its columns.
	 */
	public IUniqueKeyConstraint addUniqueConstraint(UniqueConstraint mmConstraint, ITable table){
		String name = mmConstraint.getName();
		IUniqueKeyConstraint constraint = table.getUniqueKeyConstraint(name);
		if(constraint == null){
	        EList colList = ((org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint) mmConstraint).getMembers();
	        Vector colVector = new Vector();
	        for (Iterator iter = colList.iterator(); iter.hasNext();) {
	               colVector.addElement(table.getColumn(((SQLObject) iter.next()).getName()));
	        }
	        
	        IColumn[] columns = new IColumn[colVector.size()];
	        colVector.copyInto(columns);
			
			constraint = table.addUniqueKeyConstraint(name, mmConstraint, columns);
			transferState(mmConstraint, constraint);
	        
	        return constraint;
		}
		
		return constraint;
	}
	
	/**
	 * The table is asked for its single primary key, not for one by name. A second PrimaryKey for
	 * the same table therefore returns the first one, whatever its name.
	 */
	public IPrimaryKeyConstraint addPrimaryKey(PrimaryKey mmConstraint, ITable table){
		String name = mmConstraint.getName();
		IPrimaryKeyConstraint constraint = table.getPrimaryKeyConstraint();
		if(constraint == null){
			
	        EList colList = ((org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey)mmConstraint).getMembers();
	        Vector colVector = new Vector();
	        for (Iterator iter = colList.iterator(); iter.hasNext();) {
	               colVector.addElement(table.getColumn(
	                       ((SQLObject) iter.next()).getName()));
	        }
	        
	        IColumn[] columns = new IColumn[colVector.size()];
	        colVector.copyInto(columns);
	        
			constraint = table.addPrimaryKeyConstraint(name, mmConstraint, columns);
			transferState(mmConstraint, constraint);
	        
	        return constraint;
		}
		
		return constraint;
	}
	
	/**
	 * The referenced key is the foreign key's unique constraint or, when that is null, its unique
	 * index. Either one is found by name on its own table's transitory counterpart, so that table
	 * and the constraint or index must already be in the graph.
	 */
	public IForeignKeyConstraint addForeignKey(ForeignKey mmForeignKey, ITable table){
	    IUniqueConstraint uniqueConstraint = null;
        ForeignKey fk = mmForeignKey;
        UniqueConstraint uc = fk.getUniqueConstraint();
        if (uc != null)
        {
        	uniqueConstraint = getUniqueConstraint(uc);
        }
        else
        {
        	Index uci = fk.getUniqueIndex();
        	if (uci != null) 
        	{
        		uniqueConstraint = getUniqueIndex(uci);
        	} 
        }
        // Nothing is added and null is returned when the foreign key has neither reference, or
        // when the referenced constraint or index is not yet in the graph.
        if (uniqueConstraint == null)
        {
        	return null;
        }
        
        // Foreign-key columns are matched by name on the referencing table, in member order.
        EList colList = fk.getMembers();
        Vector colVector = new Vector();
        for (Iterator iter = colList.iterator(); iter.hasNext();) {
               colVector.addElement(table.getColumn(((SQLObject) iter.next()).getName()));
        }
        
        IColumn[] columns = new IColumn[colVector.size()];
        colVector.copyInto(columns);
		
		// No existing-name check is made, so every call adds a new foreign key.
		IForeignKeyConstraint foreignKeyConstraint = table.addForeignKeyConstraint(mmForeignKey.getName(), mmForeignKey, uniqueConstraint, columns);
        transferState(mmForeignKey, foreignKeyConstraint);
		
		return foreignKeyConstraint;
	}
	
	/**
	 * The sequence is added under its schema with no existing-name check; its identity settings
	 * are copied by transferState.
	 */
	public ISequence addSequence(Sequence mmSequence){
		String name = mmSequence.getName();
		
		ISequence sequence = getSchema(mmSequence.getSchema()).addSequence(name, mmSequence);
		transferState(mmSequence, sequence);
		
		return sequence;
	}
	
	/**
	 * Table-function result columns are stored as procedure parameters. A new one gets its type or
	 * domain copied, while an existing one is returned unchanged.
	 */
	public IStoredProcedureParameter addTableFunctionColumn(Column mmColumn, IStoredProcedure storedProcedure){
		String name = mmColumn.getName();
	
		IStoredProcedureParameter tableFunctionColumn = storedProcedure.getTableFunctionColumn(name);
		if(tableFunctionColumn == null){
			tableFunctionColumn = storedProcedure.addTableFunctionColumn(name, mmColumn);
	        transferState(mmColumn, tableFunctionColumn);
		}
		
		return tableFunctionColumn;
	}
	
	/**
	 * The lookup is by name on the database. A new tablespace gets its type, buffer pool, extent
	 * size, prefetch size and management copied.
	 */
	public ITableSpace addTablespace(LUWTableSpace mmTablespace, IDatabase database){
		String name = mmTablespace.getName();
		ITableSpace tablespace = database.getTableSpace(name);
		if(tablespace == null){
			tablespace = database.addTableSpace(name, mmTablespace);
			transferState(mmTablespace, tablespace);
		}
		
		return tablespace;
	}
	
	/**
	 * Containers belong to a tablespace, so that tablespace must be added first; a new container
	 * copies only its comment and label.
	 */
	public IContainer addContainer(LUWDatabaseContainer mmContainer, ITableSpace tablespace){
		String name = mmContainer.getName();
		IContainer container = tablespace.getContainer(name);
		if(container == null){
			container = tablespace.addContainer(name, mmContainer);
			transferState(mmContainer, container);
		}
		
		return container;
	}
	
	/**
	 * zSeries overload of addTablespace, with the same lookup-or-create rule.
	 */
	public ITableSpace addTablespace(ZSeriesTableSpace mmTablespace, IDatabase database){
		String name = mmTablespace.getName();
		ITableSpace tablespace = database.getTableSpace(name);
		if(tablespace == null){
			tablespace = database.addTableSpace(name, mmTablespace);
			transferState(mmTablespace, tablespace);
		}
		
		return tablespace;
	}
	
	/**
	 * A table holds one partition key here. If one already exists it is returned as it is and the
	 * new key's columns are ignored; otherwise the key's columns are resolved by name on the table
	 * in their stored order.
	 */
	public IPartitionKey addPartitionKey(LUWPartitionKey mmPartitionKey, ITable table){
		IPartitionKey partitionKey = null;
		
		if(!table.containtsPartitionKey()){
			Iterator iter = mmPartitionKey.getColumns().iterator();
			Vector columnVec = new Vector();
			for(;iter.hasNext();){
				Column mmColumn = (Column) iter.next();
				IColumn column = table.getColumn(mmColumn.getName());
				columnVec.add(column);
			}
			IColumn[] columns = new IColumn[columnVec.size()];
			columnVec.copyInto(columns);
			partitionKey = table.addPartitionKey(columns);
			// Only the partition method is copied onto the new key.
			transferState(mmPartitionKey, partitionKey);
			
			return partitionKey;
		}else{
			partitionKey = table.getPartitionKey();
		}
		
		return partitionKey;
		
	}
	
	/**
	 * zSeries keys list data members, each pointing at its column; the columns are then resolved
	 * by name on the table, as in the LUW overload.
	 */
	public IPartitionKey addPartitionKey(ZSeriesPartitionKey mmPartitionKey, ITable table){
		IPartitionKey partitionKey = null;
		
		if(!table.containtsPartitionKey()){
			Iterator iter = ((ZSeriesPartitionKey) mmPartitionKey).getDataMembers().iterator();
			Vector columnVec = new Vector();
			for(;iter.hasNext();){
				ZSeriesKeyDataMember member = (ZSeriesKeyDataMember) iter.next();
				Column mmColumn = member.getColumn();
				IColumn column = table.getColumn(mmColumn.getName());
				columnVec.add(column);
			}
			IColumn[] columns = new IColumn[columnVec.size()];
			columnVec.copyInto(columns);
			partitionKey = table.addPartitionKey(columns);
			
			return partitionKey;
		}else{
			partitionKey = table.getPartitionKey();
		}
		
		return partitionKey;
		
	}
	
	public String expandCodeTemplate(IAbstractDataModelElement element){
		String code = "";
		
		return code;
	}
	
	private SQLObject getPersistentModelElement(IAbstractDataModelElement dataModelElement){
		return dataModelElement.getSqlObject();
	}
	
	/**
	 * A new single builder is created for each execute.
	 */
	private void constructTransitoryDataModel(){
		transitoryDataModel.construct(new IGraphBuilder[]{createDataModelPersistentTransitoryMediationBuilder()});
	}
	
	/**
	 * The builder receives this mediator as its manipulation interface, together with the base
	 * class's persistentElements.
	 */
	private DataModelPersistentTransitoryMediationBuilder createDataModelPersistentTransitoryMediationBuilder(){
		return new DataModelPersistentTransitoryMediationBuilder(getManipulateTransitoryDataModelInterface(), persistentElements);
	}
	
	private IManipulateTransitoryDataModel getManipulateTransitoryDataModelInterface(){
		return this;
	}
	
	
	/**
	 * Every transferState overload except the partition-key one starts here, either directly or
	 * through transferCommonConstraintState: the description becomes the comment, and the label is
	 * copied.
	 */
	private void transferCommonState(SQLObject mmElement, IAbstractDataModelElement abstractDataModelElement){
		abstractDataModelElement.setComment(mmElement.getDescription());
		abstractDataModelElement.setLabel(mmElement.getLabel());
	}
	
    /**
     * Constraint overloads add the deferrable and initially-deferred flags to the common state.
     */
    private void transferCommonConstraintState(Constraint mmConstraint, IConstraint constraint){
        transferCommonState(mmConstraint, constraint);
        
        constraint.setDeferrable(mmConstraint.isDeferrable());
        constraint.setInitiallyDeferred(mmConstraint.isInitiallyDeferred());        
    }

	
    /**
     * Maps the vendor and version strings to a database type byte. A vendor or version that is not
     * listed leaves the type unchanged, and several versions share one byte; for example, both
     * versions at the top of the first branch give 4.
     */
    private void transferState(Database mmDatabase, IDatabase database){
        transferCommonState(mmDatabase, database);
        
        // The bytes written by each vendor branch fold into one family in findDomain. The first
        // branch writes 1 to 4, which fold to 1. The second writes 5 to 7, which fold to 5. The
        // branch writing 8, 23, 24 or 25 folds to 6, and the final branch's 17 is left as it is.
        String product = mmDatabase.getVendor();
        String version = mmDatabase.getVersion();
        
        // A DatabaseAlreadyAssociatedWithSchemataException from setDatabaseType is ignored, so the
        // type keeps its previous value.
        try {
	        if (product.equals("DB2 UDB")) {
	            if (version.equals("V8.1")) {
	                database.setDatabaseType((byte) 4);
	            }
	            else if (version.equals("V8.2")) {
	                database.setDatabaseType((byte) 4);
	            }
	            else if (version.equals("7")) {
	                database.setDatabaseType((byte) 3);
	            }
	            else if (version.equals("6.1")) {
	                database.setDatabaseType((byte) 2);
	            }
	            else if (version.equals("5.2")) {
	                database.setDatabaseType((byte) 1);
	            }
	        }
	        else if (product.equals("DB2 UDB zSeries")) {
	            if (version.equals("V8 (Compatiblity mode)")) {
	                database.setDatabaseType((byte) 7);
	            }
	            else if (version.equals("V8 (New-Function Mode)")) {
	                database.setDatabaseType((byte) 7);
	            }
	            else if (version.equals("V7")) {
	                database.setDatabaseType((byte) 7);
	            }
	            else if (version.equals("6")) {
	                database.setDatabaseType((byte) 6);
	            }
	            else if (version.equals("5")) {
	                database.setDatabaseType((byte) 5);
	            }
	        }
	        else if (product.equals("DB2 UDB iSeries")) {
	            if (version.equals("V5R1")) {
	                database.setDatabaseType((byte) 8);
	            }
	            else if (version.equals("V5R2")) {
	                database.setDatabaseType((byte) 23);
	            }
	            else if (version.equals("V5R3")) {
	                database.setDatabaseType((byte) 24);
	            }
	            else if (version.equals("V5R4")) {
	                database.setDatabaseType((byte) 25);
	            }
	        }
	        else if (product.equals("Oracle")) {
	            if (version.equals("9")) {
	                database.setDatabaseType((byte) 14);
	            }
	            else if (version.equals("8")) {
	                database.setDatabaseType((byte) 13);
	            }
	            else if (version.equals("7.3")) {
	                database.setDatabaseType((byte) 12);
	            }
	        }
	        else if (product.equals("SQL Server")) {
	            if (version.equals("2000")) {
	                database.setDatabaseType((byte) 11);
	            }
	            else if (version.equals("7.0")) {
	                database.setDatabaseType((byte) 10);
	            }
	            else if (version.equals("6.5")) {
	                database.setDatabaseType((byte) 9);
	            }
	        }
	        else if (product.equals("Sybase")) {
	            if (version.equals("12.x")) {
	                database.setDatabaseType((byte) 16);
	            }
	        }
	        else if (product.equals("IBM Cloudscape")) {
	            if (version.equals("10.0")) {
	                database.setDatabaseType((byte) 17);
	            }
	        }
        } catch (DatabaseAlreadyAssociatedWithSchemataException e) {
        }
    }
	
	/**
	 * Schemas carry only the common comment and label.
	 */
	private void transferState(Schema mmSchema, ISchema schema) {
		transferCommonState(mmSchema, schema);
	}
	
	/**
	 * Vendor-specific storage and query settings are copied by testing the SQL table against each
	 * model class in turn. The checks are independent ifs, so a table that is an instance of
	 * several of these classes gets each matching block applied.
	 */
	private void transferState(Table mmTable, ITable table){
	    transferCommonState(mmTable, table);
	    
	    // Tablespaces are found by name in the owning database, so they must be added before the
	    // table; a tablespace that is not found leaves its slot unassociated. The regular
	    // tablespace is passed with 0, the index one with 2 and the LOB one with 1.
	    if( mmTable instanceof LUWStorageTable ){
	    	ITableSpace tablespace;
			LUWTableSpace regularTsp = ((LUWStorageTable)mmTable).getRegularDataTableSpace();
			if( regularTsp != null ){
				tablespace = table.getOwningSchema().getOwningDatabase().getTableSpace(regularTsp.getName());
				if( tablespace != null ){
					table.setAssociatedTableSpace(tablespace, (byte) 0, true);
				}
			}
			LUWTableSpace indexTsp = ((LUWStorageTable)mmTable).getIndexDataTableSpace();
			if( indexTsp != null ){
				tablespace = table.getOwningSchema().getOwningDatabase().getTableSpace(indexTsp.getName());
				if( tablespace != null ){
					table.setAssociatedTableSpace(tablespace, (byte) 2, true);
				}
			}
			LUWTableSpace lobTsp = ((LUWStorageTable)mmTable).getLOBDataTableSpace();
			if( lobTsp != null ){
				tablespace = table.getOwningSchema().getOwningDatabase().getTableSpace(lobTsp.getName());
				if( tablespace != null ){
					table.setAssociatedTableSpace(tablespace, (byte) 1, true);
				}
			}
	    }
	    
	    // A zSeries table takes one tablespace found by name, plus edit and valid procedures and
	    // three enumerated settings.
	    if( mmTable instanceof ZSeriesTable ){
	    	ZSeriesTable zSeriesTable = (ZSeriesTable)mmTable;
	    
	    	ZSeriesTableSpace tsp = zSeriesTable.getTableSpace();
	    	if( tsp != null ){
	    		ITableSpace tablespace;
	    		tablespace = table.getOwningSchema().getOwningDatabase().getTableSpace(tsp.getName());
	    		if( tablespace != null ){
	    			table.setAssociatedTableSpace(tablespace);
	    		}
	    	}
	    	
	    	table.setEditProc(zSeriesTable.getEditProc());
	    	table.setValidProc(zSeriesTable.getValidProc());
			
			// Audit value 1 becomes 0 and 2 becomes 1; any other value, including 0, becomes 2.
			switch(zSeriesTable.getAudit().getValue()){
			case 1 :
				table.setAudit(0);
				break;
			case 2 :
				table.setAudit(1);
				break;
			default :
				table.setAudit(2);
			}
			
			// Only data-capture value 1 turns capture on; every other value turns it off.
			switch(zSeriesTable.getDataCapture().getValue()){
			case 1 :
				table.setDataCapture(true);
				break;
			default :
				table.setDataCapture(false);
			}
			
			// Encoding values 0 to 3 are copied as they are; any other value leaves the encoding
			// untouched.
			switch(zSeriesTable.getEncoding().getValue()){
			case 0 :
				table.setEncoding(0);
				break;
			case 1 :
				table.setEncoding(1);
				break;
			case 2 :
				table.setEncoding(2);
				break;
			case 3 :
				table.setEncoding(3);
			}
	    
	    }
	    
	    // Materialized query tables are marked type 1 and keep their query SQL. Refresh and
	    // maintained-by values other than 0 or 1 leave those settings untouched.
	    if( mmTable instanceof DB2MaterializedQueryTable ){
			DB2MaterializedQueryTable mqt = (DB2MaterializedQueryTable)mmTable;
			table.setType(1);
			table.setSQLStatement(mqt.getQueryExpression().getSQL());
			
			switch(mqt.getRefresh().getValue()){
			case 0 :
				table.setRefreshPolicy(0);
				break;
			case 1 :
				table.setRefreshPolicy(1);
			}
			
			table.enableQueryOptimization(mqt.isOptimizeQuery());
			
			switch(mqt.getMaintainedBy().getValue()){
			case 0 :
				table.setMaintainedBy(0);
				break;
			case 1 :
				table.setMaintainedBy(1);
			}
	    }
	    
	    // The zSeries query table is linked to its tablespace by name.
	    if( mmTable instanceof ZSeriesMaterializedQueryTable ){
			ZSeriesMaterializedQueryTable zSeriesMQT = (ZSeriesMaterializedQueryTable)mmTable;
			
			ZSeriesTableSpace tsp = zSeriesMQT.getTableSpace();
			// As on the plain zSeries path, a table with no tablespace is left unassociated.
			ITableSpace tablespace = tsp == null ? null : table.getOwningSchema().getOwningDatabase().getTableSpace(tsp.getName());
			if( tablespace != null ){
				table.setAssociatedTableSpace(tablespace);
			}		
	    }

    }
	
	
	/**
	 * The view's query SQL is copied. Check type 0 maps to option 1, 1 maps to 2 and 2 maps to 0,
	 * while any other value leaves the option untouched.
	 */
	private void transferState(ViewTable mmView, IView view){
	    transferCommonState(mmView, view);
	    
	    view.setSQLStatement(mmView.getQueryExpression().getSQL());
	    
	    switch(mmView.getCheckType().getValue()){
	    case 0:
	        view.setCheckOption((byte) 1);
	        break;
	        
	    case 1:
	        view.setCheckOption((byte) 2);
	        break;
	        
	    case 2 :
	        view.setCheckOption((byte) 0);
	        break;
	    }   
	}
	
	private void transferState(Column mmColumn, IColumn column){
	    transferCommonState(mmColumn, column);

	    // dependingOnDomain etc.
	    DataType datatype = mmColumn.getDataType();
	    // A generate expression takes precedence over the type: a derived column gets only its
	    // expression, and both type branches are skipped.
	    if (mmColumn.getGenerateExpression() != null) {
	        column.setDerived(true, mmColumn.getGenerateExpression().getSQL());
	    }
	    else if (datatype instanceof UserDefinedType) {
	    	// User-defined types are matched by name and database family through findDomain, not
	    	// through the schema-keyed package that getDomain uses; when there is no match, the
	    	// column is left without a domain.
	    	IDomain domain = findDomain(datatype.getName(), column.getOwningEntity().getOwningSchema().getOwningDatabase().getDatabaseType());
            if (domain != null) {
            	column.setDependingOnDomain(domain);
            }
	    }
	    else if (datatype instanceof PredefinedDataType) {
        	// Predefined types are rebuilt with the owning database's resolver. Length, precision
        	// and scale are read reflectively from the EMF feature of that name, and only when the
        	// database definition says the type supports them; a type supporting precision and
        	// scale but not length gets two setter calls.
        	IDatabaseDataTypeResolver databaseDataTypeResolver = column.getOwningEntity().getOwningSchema().getOwningDatabase().getDatabaseDataTypeResolver();
            INativeDataType nativeDataType = databaseDataTypeResolver.createNativeDataType(datatype.getName());
            PredefinedDataTypeDefinition typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition(datatype.getName());
            if (typeDefinition.isLengthSupported()) {
                EStructuralFeature feature = datatype.eClass().getEStructuralFeature("length");
                databaseDataTypeResolver.setSize(nativeDataType, ((Integer)datatype.eGet(feature)).intValue());
            }
            if (typeDefinition.isPrecisionSupported()) {
                EStructuralFeature feature = datatype.eClass().getEStructuralFeature("precision");
                databaseDataTypeResolver.setPrecision(nativeDataType, ((Integer)datatype.eGet(feature)).intValue());
            }
            if (typeDefinition.isScaleSupported()) {
                EStructuralFeature feature = datatype.eClass().getEStructuralFeature("scale");
                databaseDataTypeResolver.setScale(nativeDataType, ((Integer)datatype.eGet(feature)).intValue());
            }
            column.setNativeDataType(nativeDataType);            
        }
	    
	    // default value
	    String defaultValue = mmColumn.getDefaultValue();
	    // A null default means no default is set. The column overload of setDefaultValue neither
	    // trims nor null-checks, so this guard is what protects it.
	    if (defaultValue != null) {
	    	setDefaultValue(column, mmColumn.getDefaultValue());
	    }
	    
	    
	    // identityspecifier
	    IdentitySpecifier mmIdentity = mmColumn.getIdentitySpecifier();
	    if (mmIdentity != null) {
	    	// If setAsIdentity throws IdentityColumnAlreadyExistsException, the rest of the
	    	// identity copy is skipped and the column keeps its earlier identity settings.
	    	try {
		    	column.setAsIdentity();    
		    	IIdentitySpecifier identity = column.getIdentitySpecifier();
	        	
		    	// Generation types 0 and 1 are copied; other values leave it untouched. The start,
		    	// increment, minimum and maximum that follow are narrowed to int with intValue.
		    	switch(mmIdentity.getGenerationType().getValue()) {
		    	case 0:
		    		identity.setGenerationType((byte) 0);
		    		break;
		    	case 1 :
		    		identity.setGenerationType((byte) 1);
		    	}
		    
		    	identity.setStartValue(mmIdentity.getStartValue().intValue());
		    	identity.setIncrement(mmIdentity.getIncrement().intValue());
		    	identity.setMinimum(mmIdentity.getMinimum().intValue());
		    	identity.setMaximum(mmIdentity.getMaximum().intValue());
		    	identity.setCycleOption(mmIdentity.isCycleOption());
	    	} catch (IdentityColumnAlreadyExistsException e) {}
        }
	    
	    // Nullability is copied for every column, whether derived, domain-typed or predefined.
	    column.setNullable(mmColumn.isNullable());


	}
	
	private void transferState(Trigger mmTrigger, ITrigger trigger){
	    transferCommonState(mmTrigger, trigger);
	    
	    // Insert, update and delete flags are copied independently, so one trigger can fire on
	    // several events.
	    trigger.setInsertEvent(mmTrigger.isInsertType());
	    trigger.setUpdateEvent(mmTrigger.isUpdateType());
	    trigger.setDeleteEvent(mmTrigger.isDeleteType());
	    
	    // Action time 0 maps to 1 and 1 maps to 0, swapping them, while 2 stays 2.
	    switch(mmTrigger.getActionTime().getValue()){
	    case 0:
	        trigger.setTriggerType((byte) 1);
	        break;
	    case 1:
	        trigger.setTriggerType((byte) 0);
	        break;
	        
	    case 2:
	        trigger.setTriggerType((byte) 2);
	    }
	    
	    // Granularity 1 means row level and 0 means statement level; any other value leaves the
	    // flag untouched.
	    switch(mmTrigger.getActionGranularity().getValue()){
	    case 1 :
	        trigger.setIsRow(true);
	        break;
	        
	    case 0 :
	        trigger.setIsRow(false);
	        break;
	    }
	    
	    // Action statements are joined with no separator, so statements A; and B; become A;B; in
	    // the body.
	    StringBuffer sqlBuffer = new StringBuffer();
	    EList statements = mmTrigger.getActionStatement();
	    for(final Iterator iter = statements.iterator(); iter.hasNext();){
	        sqlBuffer.append(((SQLStatement) iter.next()).getSQL());
	    }
	    
	    trigger.setActionBody(sqlBuffer.toString());
	    
	    trigger.setReferenceOldTable(mmTrigger.getOldTable());
	    trigger.setReferenceNewTable(mmTrigger.getNewTable());
	    trigger.setReferenceOldRow(mmTrigger.getOldRow());
	    trigger.setReferenceNewRow(mmTrigger.getNewRow());
	    
	    // A missing when clause is stored as an empty string rather than null.
	    if( mmTrigger.getWhen() == null )
	    	trigger.setWhenClause("");
	    else
	    	trigger.setWhenClause(mmTrigger.getWhen().getSQL());
	}
	
	private void transferState(CheckConstraint mmConstraint, ICheckConstraint checkConstraint){
	    transferCommonConstraintState(mmConstraint, checkConstraint);
	    
	    // InvariantConditionParseException is ignored, so a condition that cannot be parsed does
	    // not stop the copy.
	    try {
	    	checkConstraint.setInvariantCondition(mmConstraint.getSearchCondition().getSQL());
	    } catch (InvariantConditionParseException e) {}
	}
	
    /**
     * The native type comes from the predefined representation, resolved with the resolver of the
     * database that owns the type's schema. Only the Domain subclass also carries a default value.
     */
    private void transferState(DistinctUserDefinedType mmDomain, IDomain domain){
        transferCommonState(mmDomain, domain);

        IDatabaseDataTypeResolver databaseDataTypeResolver = getDatabase(ModelHelper.getDatabase(mmDomain.getSchema())).getDatabaseDataTypeResolver();
        PredefinedDataType datatype = mmDomain.getPredefinedRepresentation();
        INativeDataType nativeDataType = databaseDataTypeResolver.createNativeDataType(datatype.getName());
        PredefinedDataTypeDefinition typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition(datatype.getName());
        if (typeDefinition.isLengthSupported()) {
            EStructuralFeature feature = datatype.eClass().getEStructuralFeature("length");
            databaseDataTypeResolver.setSize(nativeDataType, ((Integer)datatype.eGet(feature)).intValue());
        }
        if (typeDefinition.isPrecisionSupported()) {
            EStructuralFeature feature = datatype.eClass().getEStructuralFeature("precision");
            databaseDataTypeResolver.setPrecision(nativeDataType, ((Integer)datatype.eGet(feature)).intValue());
        }
        if (typeDefinition.isScaleSupported()) {
            EStructuralFeature feature = datatype.eClass().getEStructuralFeature("scale");
            databaseDataTypeResolver.setScale(nativeDataType, ((Integer)datatype.eGet(feature)).intValue());
        }
        domain.setNativeDataType(nativeDataType);
        if( mmDomain instanceof Domain ){
        	setDefaultValue(domain, ((Domain)mmDomain).getDefaultValue());
        }
    }
    
	
	private void transferState(Index mmIndex, IIndexConstraint indexConstraint){
	    transferCommonState(mmIndex, indexConstraint);
	    
	    // An InvariantConditionParseException-style guard applies here too:
	    // ClusteredIndexConstraintAlreadyExistsException from setIndexClustered is ignored, so the
	    // fill factor is still copied.
	    indexConstraint.setIndexUnique(mmIndex.isUnique());
	    try {
	    	indexConstraint.setIndexClustered(mmIndex.isClustered());
	    } catch (ClusteredIndexConstraintAlreadyExistsException e) {}
	    indexConstraint.setIndexFillFactor(new Integer(mmIndex.getFillFactor()));	    
	}
	
	/**
	 * Determinism, parameter style, language, body and external name are copied for every routine.
	 * Procedures then get proc type 0; any other Routine is cast to Function and gets proc type 1.
	 */
	private void transferState(Routine mmStoredProcedure, IStoredProcedure storedProcedure){
	    transferCommonState(mmStoredProcedure, storedProcedure);
	    
	    storedProcedure.setAsDeterministic(mmStoredProcedure.isDeterministic());
	    storedProcedure.setParameterStyle(mmStoredProcedure.getParameterStyle());
	    
	    storedProcedure.setLanguage(mmStoredProcedure.getLanguage());

	    	
	    Source src = mmStoredProcedure.getSource();
	    storedProcedure.setActionBody(src.getBody());
	    storedProcedure.setExternalName(mmStoredProcedure.getExternalName());
	    if( mmStoredProcedure instanceof Procedure ){
	        storedProcedure.setProcType((byte) 0);
	    }else{
	        storedProcedure.setProcType((byte) 1);
	        // A function with a return table gets function type 1 and nothing more. A scalar
	        // function gets type 0, its null-call flag and its return type.
	        Table resultTable = ((Function)mmStoredProcedure).getReturnTable();
	        if( resultTable != null ){
	            storedProcedure.setFunctionType((byte) 1);
	        }else{
    	        storedProcedure.setFunctionType((byte) 0);
 	            storedProcedure.setProcType((byte) 1);
	            storedProcedure.setAsReturnedNull(((Function)mmStoredProcedure).isNullCall());
	            
	            IDatabaseDataTypeResolver databaseDataTypeResolver = storedProcedure.getOwningStoredProcedurePackage().getOwingSchema().getOwningDatabase().getDatabaseDataTypeResolver();
	            // The scalar return parameter is used when present; otherwise the return cast is
	            // the fallback.
	            Parameter returnedParm = ((Function)mmStoredProcedure).getReturnScalar();
	            if( returnedParm == null ){
	                returnedParm = ((Function)mmStoredProcedure).getReturnCast();
	            }
		        DataType datatype = returnedParm.getDataType();
		        // Predefined return types are rebuilt in the same way as column types.
		        // User-defined ones become a domain dependency only when getDomain finds the
		        // domain.
		        if( datatype instanceof PredefinedDataType ){
		            INativeDataType nativeDataType = databaseDataTypeResolver.createNativeDataType(datatype.getName());
		            PredefinedDataTypeDefinition typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition(datatype.getName());
		            if (typeDefinition.isLengthSupported()) {
		                EStructuralFeature feature = datatype.eClass().getEStructuralFeature("length");
		                databaseDataTypeResolver.setSize(nativeDataType, ((Integer)datatype.eGet(feature)).intValue());
		            }
		            if (typeDefinition.isPrecisionSupported()) {
		                EStructuralFeature feature = datatype.eClass().getEStructuralFeature("precision");
		                databaseDataTypeResolver.setPrecision(nativeDataType, ((Integer)datatype.eGet(feature)).intValue());
		            }
		            if (typeDefinition.isScaleSupported()) {
		                EStructuralFeature feature = datatype.eClass().getEStructuralFeature("scale");
		                databaseDataTypeResolver.setScale(nativeDataType, ((Integer)datatype.eGet(feature)).intValue());
		            }
		            storedProcedure.setNativeDataType(nativeDataType);		            
		        }else if( datatype instanceof UserDefinedType ){
		            IDomain domain = getDomain((UserDefinedType) datatype);
		            if( domain != null ){
		            	storedProcedure.setDependingOnDomain(domain);
		            }
		        }
	        }
	    }	    
	}
	
	/**
	 * Parameters whose user-defined type is found as a domain inherit that domain's default, both
	 * as a default-value type through the trimmed overload and as the raw init value; when
	 * getDomain returns null, the parameter gets no domain.
	 */
	private void transferState(Parameter mmParameter, IStoredProcedureParameter storedProcedureParameter){
	    transferCommonState(mmParameter, storedProcedureParameter);

	    DataType datatype = mmParameter.getDataType();
	    if( datatype instanceof UserDefinedType ){
    		IDomain domain = getDomain((UserDefinedType) datatype);

    		if( domain != null ){
            	storedProcedureParameter.setDependingOnDomain(domain);
            	setDefaultValue(storedProcedureParameter, domain.getDefaultValue());
            	storedProcedureParameter.setInitValue(domain.getDefaultValue());
            }
	    }else if( datatype instanceof PredefinedDataType ){
	        // The resolver is taken from the parameter itself and cast to
	        // IDatabaseDataTypeResolver, not from the owning database.
	        IDatabaseDataTypeResolver databaseDataTypeResolver = (IDatabaseDataTypeResolver)storedProcedureParameter.getDataTypeResolver();
	        INativeDataType nativeDataType = databaseDataTypeResolver.createNativeDataType(datatype.getName());
	        PredefinedDataTypeDefinition typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition(datatype.getName());
	        if (typeDefinition.isLengthSupported()) {
	            EStructuralFeature feature = datatype.eClass().getEStructuralFeature("length");
	            databaseDataTypeResolver.setSize(nativeDataType, ((Integer)datatype.eGet(feature)).intValue());
	        }
	        if (typeDefinition.isPrecisionSupported()) {
	            EStructuralFeature feature = datatype.eClass().getEStructuralFeature("precision");
	            databaseDataTypeResolver.setPrecision(nativeDataType, ((Integer)datatype.eGet(feature)).intValue());
	        }
	        if (typeDefinition.isScaleSupported()) {
	            EStructuralFeature feature = datatype.eClass().getEStructuralFeature("scale");
	            databaseDataTypeResolver.setScale(nativeDataType, ((Integer)datatype.eGet(feature)).intValue());
	        }
	        storedProcedureParameter.setNativeDataType(nativeDataType);	
	    }

        // Mode values 0 to 2 are copied one to one as direction types; any other value leaves the
        // direction untouched.
        switch(mmParameter.getMode().getValue()){
        case 0 :
            storedProcedureParameter.setParameterDirectionType((byte) 0);
            break;
        case 1 :
            storedProcedureParameter.setParameterDirectionType((byte) 1);
            break;
        case 2 :
            storedProcedureParameter.setParameterDirectionType((byte) 2);
        }        
	}
	
    /**
     * Unique constraints copy only the common state and the deferrability flags.
     */
    private void transferState(UniqueConstraint mmConstraint, IUniqueConstraint uniqueConstraint){
        transferCommonConstraintState(mmConstraint, uniqueConstraint);       
    }
    
	
    private void transferState(ForeignKey mmForeignKey, IForeignKeyConstraint foreignKeyConstraint){
        transferCommonConstraintState(mmForeignKey, foreignKeyConstraint);
        
        // The referential rules and the identifying flag go onto the relationship owned by the
        // foreign-key constraint.
        IRelationship relationship = foreignKeyConstraint.getRelationship();
        
        // The relationship becomes identifying only when the FK modeling annotation holds the
        // identifying detail with the value true, compared ignoring case. A missing annotation or
        // detail leaves the relationship as it is.
        EAnnotation eAnnotaion = mmForeignKey.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
        if(eAnnotaion != null && eAnnotaion.getDetails().containsKey(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP)){
        	String value = (String) eAnnotaion.getDetails().get(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP);
        	if (value.equalsIgnoreCase("true"))
        		relationship.setAsIdentifyingRelationship();
        }
               
        // Update and delete rules 0 to 4 are copied one to one; other values leave the rule
        // untouched.
        switch(mmForeignKey.getOnUpdate().getValue()){
        case 0 :
            relationship.setReferentialIntegrityUpdateRuleType((byte) 0);
            break;
        case 1 :
            relationship.setReferentialIntegrityUpdateRuleType((byte) 1);
            break;
        case 2 :
            relationship.setReferentialIntegrityUpdateRuleType((byte) 2);
            break;
        case 3 :
            relationship.setReferentialIntegrityUpdateRuleType((byte) 3);
            break;
        case 4 :
            relationship.setReferentialIntegrityUpdateRuleType((byte) 4);
            break;
        }
        
        switch(mmForeignKey.getOnDelete().getValue()){
        case 0 :
            relationship.setReferentialIntegrityDeleteRuleType((byte) 0);
            break;
        case 1 :
            relationship.setReferentialIntegrityDeleteRuleType((byte) 1);
            break;
        case 2 :
            relationship.setReferentialIntegrityDeleteRuleType((byte) 2);
            break;
        case 3 :
            relationship.setReferentialIntegrityDeleteRuleType((byte) 3);
            break;
        case 4 :
            relationship.setReferentialIntegrityDeleteRuleType((byte) 4);
            break;
        }        
    }
    
	
	private void transferState(AttributeDefinition mmAttribute, IDomainColumn column){
		transferCommonState(mmAttribute, column);
		
	    // The resolver is taken from the database owning the domain's schema before the type is
	    // checked. A null data type then stops the copy after the comment and label.
	    IDatabaseDataTypeResolver databaseDataTypeResolver = ((ISchema)getSchema(((UserDefinedType)column.getOwningDomain().getSqlObject()).getSchema())).getOwningDatabase().getDatabaseDataTypeResolver();
		DataType datatype = mmAttribute.getDataType();
		if( datatype == null ){
			return;
		}else if( datatype instanceof UserDefinedType ){
            IDomain domain = getDomain((UserDefinedType) datatype);
            if (domain != null) {
                column.setDependingOnDomain(domain);
            }
		}else if(datatype instanceof PredefinedDataType) {
            INativeDataType nativeDataType = databaseDataTypeResolver.createNativeDataType(datatype.getName());
            PredefinedDataTypeDefinition typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition(datatype.getName());
            if (typeDefinition.isLengthSupported()) {
            	EStructuralFeature feature = datatype.eClass().getEStructuralFeature("length");
                databaseDataTypeResolver.setSize(nativeDataType, ((Integer)datatype.eGet(feature)).intValue());
            }
            if (typeDefinition.isPrecisionSupported()) {
                EStructuralFeature feature = datatype.eClass().getEStructuralFeature("precision");
                databaseDataTypeResolver.setPrecision(nativeDataType, ((Integer)datatype.eGet(feature)).intValue());
            }
            if (typeDefinition.isScaleSupported()) {
                EStructuralFeature feature = datatype.eClass().getEStructuralFeature("scale");
                databaseDataTypeResolver.setScale(nativeDataType, ((Integer)datatype.eGet(feature)).intValue());
            }
            column.setNativeDataType(nativeDataType);
		}
	}
	
	/**
	 * Sequences copy identity settings the same way identity columns do, narrowing the values with
	 * intValue. Generation types other than 0 or 1 leave the setting untouched.
	 */
	private void transferState(Sequence mmSequence, ISequence sequence){
		transferCommonState(mmSequence, sequence);
		
		IIdentitySpecifier identity = sequence.getIdentitySpecifier();
		
		IdentitySpecifier mmIdentity = mmSequence.getIdentity();
		
		switch(mmIdentity.getGenerationType().getValue()) {
		case 0:
				identity.setGenerationType((byte) 0);
				break;
		case 1 :
				identity.setGenerationType((byte) 1);
		}

		identity.setStartValue(mmIdentity.getStartValue().intValue());
		identity.setIncrement(mmIdentity.getIncrement().intValue());
		identity.setMinimum(mmIdentity.getMinimum().intValue());
		identity.setMaximum(mmIdentity.getMaximum().intValue());
		identity.setCycleOption(mmIdentity.isCycleOption());
	}
	
	/**
	 * Table-function columns take a domain or a rebuilt predefined type, as parameters do, but no
	 * default value or direction.
	 */
	private void transferState(Column mmColumn, IStoredProcedureParameter storedProcedureParameter){
	    transferCommonState(mmColumn, storedProcedureParameter);

	    DataType datatype = mmColumn.getDataType();
	    if( datatype instanceof UserDefinedType ){
    		IDomain domain = getDomain((UserDefinedType) datatype);

    		if( domain != null ){
            	storedProcedureParameter.setDependingOnDomain(domain);
            }
	    }else if( datatype instanceof PredefinedDataType ){
	        IDatabaseDataTypeResolver databaseDataTypeResolver = (IDatabaseDataTypeResolver)storedProcedureParameter.getDataTypeResolver();
	        INativeDataType nativeDataType = databaseDataTypeResolver.createNativeDataType(datatype.getName());
	        PredefinedDataTypeDefinition typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition(datatype.getName());
	        if (typeDefinition.isLengthSupported()) {
	            EStructuralFeature feature = datatype.eClass().getEStructuralFeature("length");
	            databaseDataTypeResolver.setSize(nativeDataType, ((Integer)datatype.eGet(feature)).intValue());
	        }
	        if (typeDefinition.isPrecisionSupported()) {
	            EStructuralFeature feature = datatype.eClass().getEStructuralFeature("precision");
	            databaseDataTypeResolver.setPrecision(nativeDataType, ((Integer)datatype.eGet(feature)).intValue());
	        }
	        if (typeDefinition.isScaleSupported()) {
	            EStructuralFeature feature = datatype.eClass().getEStructuralFeature("scale");
	            databaseDataTypeResolver.setScale(nativeDataType, ((Integer)datatype.eGet(feature)).intValue());
	        }
	        	        storedProcedureParameter.setNativeDataType(nativeDataType);		            
	    }	  
	}	
	
	private void transferState(LUWTableSpace mmTablespace, ITableSpace tablespace){
		transferCommonState(mmTablespace, tablespace);
		
		// Tablespace type 1 maps to 7, while 0, 2 and 3 are copied as they are; any other value
		// leaves the type untouched.
		switch(mmTablespace.getTablespaceType().getValue()){
		case 0 :
			tablespace.setTableSpaceType((byte) 0);
			break;
		case 1 :
			tablespace.setTableSpaceType((byte) 7);
			break;
		case 2 :
			tablespace.setTableSpaceType((byte) 2);
			break;
		case 3 :
			tablespace.setTableSpaceType((byte) 3);
		}
		
		// Only the buffer pool's name is stored.
		tablespace.setBufferPool(mmTablespace.getBufferPool().getName());
		tablespace.setExtentSize(mmTablespace.getExtentSize());
		tablespace.setPrefetchSize(mmTablespace.getPreFetchSize());
		
		// Management type 0 maps to 1 and 1 maps to 0; any other value leaves the setting
		// untouched.
		switch(mmTablespace.getManagementType().getValue()){
		case 0 :
			tablespace.setManagedBy((byte) 1);
			break;
		case 1 :
			tablespace.setManagedBy((byte) 0);
			break;
		}
		
	}
	
	private void transferState(LUWDatabaseContainer mmContainer, IContainer container){
	   transferCommonState(mmContainer, container); 
	}
	
	/**
	 * For zSeries, type 1 maps to 7 and 2 maps to 1, so type 2 lands on a different byte than in
	 * the LUW overload; 0 stays 0, and only the buffer pool's name is kept.
	 */
	private void transferState(ZSeriesTableSpace mmTablespace, ITableSpace tablespace){
		transferCommonState(mmTablespace, tablespace);
		
		switch(mmTablespace.getTablespaceType().getValue()){
		case 0 :
			tablespace.setTableSpaceType((byte) 0);
			break;
		case 1 :
			tablespace.setTableSpaceType((byte) 7);
			break;
		case 2  :
			tablespace.setTableSpaceType((byte) 1);
		}
		
		tablespace.setBufferPool(mmTablespace.getBufferPoolName());
	}
	
	/**
	 * Copies only the partition method, 0 and 1 as they are and anything else as 2; unlike the
	 * other overloads, no comment or label is copied.
	 */
	private void transferState(LUWPartitionKey  mmPartitionKey, IPartitionKey partitionKey){
		switch(mmPartitionKey.getPartitionMethod().getValue()){
		case 0 :
			partitionKey.setPartitionMode(0);
			break;
		case 1 :
			partitionKey.setPartitionMode(1);
			break;
		default :
			partitionKey.setPartitionMode(2);
		}	

	}
	
  
    /**
     * Finds a domain by name within a database family. The type byte set by the database
     * transferState is folded into a family value, for example 6 becomes 5 and 24 becomes 6, and
     * the model is then searched with the name and that value.
     */
    private IDomain findDomain(String name, byte type) {
    	// A name with an opening parenthesis after its first character, such as T(5), is never
    	// matched to a domain.
    	if (name.indexOf("(") > 0)
    		return null;
    	// reduce a versioned database type to the type of its product family
        switch (type) {
            case 5:
            case 6:
            case 7:
                type = 5;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                type = 1;
                break;
            case 9:
            case 10:
            case 11:
                type = 3;
                break;
            case 12:
            case 13:
            case 14:
                type = 2;
                break;
            case 16:
                type = 4;
                break;
            case 8:
            case 23:
            case 24:
            case 25:
                type = 6;
                break;
        }
        

        // Types outside the listed cases, such as 17, reach this lookup unchanged.
        return transitoryDataModel.getDomain(name, type);
    }
    
    /**
     * Keyword defaults map to fixed type bytes. Any other non-empty text becomes type 6 with the
     * literal stored, and the empty string becomes 8. Because nothing is trimmed here, ' NULL'
     * with a leading space is stored as a literal, whereas the two trimmed overloads give it type
     * 9.
     */
    private void setDefaultValue(IColumn column, String val)  {
    	if (val.equals("CURRENT_DATE"))
    		column.setDefaultValueType((byte) 0);
    	else if (val.equals("CURRENT_TIME"))
    		column.setDefaultValueType((byte) 4);
    	else if (val.equals("CURRENT_TIME_STAMP"))
    		column.setDefaultValueType((byte) 3);
    	else if (val.equals("CURRENT_USER"))
    		column.setDefaultValueType((byte) 5);
    	else if (val.equals("CURRENT_ID"))
    		column.setDefaultValueType((byte) 1);
    	else if (val.equals("NULL"))
    		column.setDefaultValueType((byte) 9);
    	else if (!val.equals("")) {
    		column.setDefaultValueType((byte) 6);
    		column.setDefaultValue(val);
    	} else
    		column.setDefaultValueType((byte) 8);
    }
    /**
     * Uses the same keyword table as the column overload, but a null value is ignored and
     * whitespace is trimmed first; a literal is stored as the parameter's init value.
     */
    private void setDefaultValue(IStoredProcedureParameter parameter, String val)  {
    	if (val == null) return;
    	val = val.trim();
    	if (val.equals("CURRENT_DATE"))
    		parameter.setDefaultValueType((byte) 0);
    	else if (val.equals("CURRENT_TIME"))
    		parameter.setDefaultValueType((byte) 4);
    	else if (val.equals("CURRENT_TIME_STAMP"))
    		parameter.setDefaultValueType((byte) 3);
    	else if (val.equals("CURRENT_USER"))
    		parameter.setDefaultValueType((byte) 5);
    	else if (val.equals("CURRENT_ID"))
    		parameter.setDefaultValueType((byte) 1);
    	else if (val.equals("NULL"))
    		parameter.setDefaultValueType((byte) 9);
    	else if (!val.equals("")) {
    		parameter.setDefaultValueType((byte) 6);
    		parameter.setInitValue(val);
    	} else
    		parameter.setDefaultValueType((byte) 8);
    }
    /**
     * Domain defaults follow the same trimmed keyword table, and a literal is stored as the
     * domain's default value.
     */
    private void setDefaultValue(IDomain domain, String val)  {
    	if (val == null) return;
    	val = val.trim();
    	if (val.equals("CURRENT_DATE"))
    		domain.setDefaultValueType((byte) 0);
    	else if (val.equals("CURRENT_TIME"))
    		domain.setDefaultValueType((byte) 4);
    	else if (val.equals("CURRENT_TIME_STAMP"))
    		domain.setDefaultValueType((byte) 3);
    	else if (val.equals("CURRENT_USER"))
    		domain.setDefaultValueType((byte) 5);
    	else if (val.equals("CURRENT_ID"))
    		domain.setDefaultValueType((byte) 1);
    	else if (val.equals("NULL"))
    		domain.setDefaultValueType((byte) 9);
    	else if (!val.equals("")) {
    		domain.setDefaultValueType((byte) 6);
    		domain.setDefaultValue(val);
    	} else
    		domain.setDefaultValueType((byte) 8);
    }    

	/**
	 * A null database resolves to the transitory model's no-argument getDatabase; otherwise the
	 * database is found by name.
	 */
	private IDatabase getDatabase(Database mmDatabase){
		if(mmDatabase == null){
			return transitoryDataModel.getDatabase();
		}
		return transitoryDataModel.getDatabase(mmDatabase.getName());
	}
	
	/**
	 * Schemas are found by database and then by schema name, so schemas with the same name in
	 * different databases stay apart.
	 */
	private ISchema getSchema(Schema mmSchema){
		return getDatabase(ModelHelper.getDatabase(mmSchema)).getSchema(mmSchema.getName());
	}
	
	/**
	 * Tables are found by name within their schema, so an unknown schema fails before the table
	 * lookup.
	 */
	private ITable getTable(Table mmTable){
		return getSchema(mmTable.getSchema()).getTable(mmTable.getName());
	}
	
	/**
	 * The domain package is found in the data model owning the type's schema, keyed by that
	 * schema's name. The result is null when either the package or the domain is missing.
	 */
	private IDomain getDomain(UserDefinedType mmUserDefinedType) {
		IDomain domain = null;
		IDomainPackage dp = getSchema(mmUserDefinedType.getSchema()).getOwningDataModel().getDomainPackage(mmUserDefinedType.getSchema().getName());
		if( dp != null ){
			domain = dp.getDomain(mmUserDefinedType.getName());
		}
		return domain;
	}

	/**
	 * The referenced constraint is found by name on the transitory counterpart of its base table.
	 */
	private IUniqueConstraint getUniqueConstraint(UniqueConstraint uniqueConstraint){
		return getTable(uniqueConstraint.getBaseTable()).getUniqueConstraint(uniqueConstraint.getName());
	}
	
	/**
	 * A unique index is found among the table's index constraints and returned as an
	 * IUniqueConstraint.
	 */
	private IUniqueConstraint getUniqueIndex(Index index){
		return getTable(index.getTable()).getIndexConstraint(index.getName());
	}
	
	
	
	/**
	 * Walks an index's members once, producing parallel arrays of transitory columns and order
	 * bytes.
	 */
	private class IndexOrders{
		private IColumn[] columns;
		private byte[] indexOrders;
		
		public IndexOrders(ITable table, Index mmIndex){
			Vector columnsVector = new Vector();
			Vector indexOrdersVector = new Vector();
			EList indexMembers = mmIndex.getMembers();
			for(Iterator iter = indexMembers.iterator(); iter.hasNext();){
				IndexMember indexMember = (IndexMember) iter.next();
				
				// Members without a column are skipped for both arrays, which keeps the two arrays
				// the same length.
				Column col = indexMember.getColumn();
                if (col == null)
                    continue;
			
				columnsVector.addElement(table.getColumn(col.getName()));
				// Increment type 0 maps to 1, 1 maps to 2, and anything else to 0. For example,
				// member A with 0, a member with no column, and member B with 1 give columns [A,
				// B] and orders [1, 2].
				if( indexMember.getIncrementType().getValue() == 0 ){
					indexOrdersVector.addElement(new Byte((byte) 1));
				}else if( indexMember.getIncrementType().getValue() == 1 ){
					indexOrdersVector.addElement(new Byte((byte) 2));
				}else{
					indexOrdersVector.addElement(new Byte((byte) 0));
				}
			}
			
			IColumn[] columns = new IColumn[columnsVector.size()];
			byte[] indexOrders = new byte[indexOrdersVector.size()];
			columnsVector.copyInto(columns);
			// The Byte objects are unboxed one at a time because Vector can only copy into an
			// object array.
			for(int i = 0; i < indexOrdersVector.size(); i++){
				indexOrders[i] = ((Byte) indexOrdersVector.elementAt(i)).byteValue();
			}
			
			this.columns = columns;
			this.indexOrders = indexOrders;
		}
		
		IColumn[] getColumns(){
			return columns;
		}
		
		byte[] getOrders(){
			return indexOrders;
		}
		
	}
	
    /**
     * The definition is fetched from DatabaseDefinitionFactory for the given database and stored
     * in the shared field, replacing any earlier one.
     */
    private void setDatabaseDefinition(IDatabase database)  {
        databaseDefinition = DatabaseDefinitionFactory.getDatabaseDefinition(database);
    }	
}
