/*
 * Copies a selection of persistent SQL model objects into a transitory graph model, adding each
 * object together with the containers above it and the contents below it, then marks the results
 * as the focus. buildFocalVertices sends each selected object by runtime type to a
 * buildFocalVertex overload. Each overload first adds the upward context (database, tablespaces,
 * schema) through buildContainerGraph, then adds the object, then adds its children through
 * buildSubGraph. Base tables also pull in the tables that reference them through
 * loadRelatedTables. Every addition goes through the shared IManipulateTransitoryDataModel, and
 * foreignKeyVetor records which foreign keys the child-table walk has already handled.
 */
package com.ibm.datatools.modeler.common.mediation;

import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.modeler.common.transitory.graph.configuration.IGraphBuilder;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IAbstractDataModelElement;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ICheckConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumn;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDatabase;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDomain;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDomainPackage;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IEntity;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IForeignKeyConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IIndexConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ISchema;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ISequence;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IStoredProcedure;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITable;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITableSpace;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITrigger;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IUniqueConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IView;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWDatabaseContainer;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWPartitionKey;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesPartitionKey;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.AttributeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.Domain;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.DerivedTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.common.util.EList;

/**
 * Graph builder that does all of its work through one IManipulateTransitoryDataModel. It keeps
 * foreign-key state across calls, so one instance gathers everything it adds into a single
 * transitory model.
 */
class DataModelPersistentTransitoryMediationBuilder implements IGraphBuilder
{

	/**
	 * Selected persistent objects to focus on. The array is kept by reference, and null entries
	 * are skipped when building.
	 */
	private final org.eclipse.datatools.modelbase.sql.schema.SQLObject[] sqlObjects;

	/**
	 * Receives every add call and the final focus call. The returned transitory elements are what
	 * the builders link children to.
	 */
	private final IManipulateTransitoryDataModel manipulateTransitoryDataModel;

	/**
	 * Only stores the two references. Nothing is built until buildFocalVertices is called.
	 */
	DataModelPersistentTransitoryMediationBuilder(
			final IManipulateTransitoryDataModel manipulateTransitoryDataModel, final SQLObject[] sqlObjects)
	{
		super();
		this.manipulateTransitoryDataModel = manipulateTransitoryDataModel;
		this.sqlObjects = sqlObjects;
	}

	/**
	 * Turns each selected object into a transitory vertex and focuses on all of them in one call.
	 * The branch order matters where model types are subtypes of one another: ViewTable is a
	 * DerivedTable in the SQL model, so views are tested earlier and the DerivedTable branch comes
	 * last. An object that matches no branch adds nothing.
	 */
	public void buildFocalVertices()
	{
		// Collects the focal elements in selection order. Some builders return null when an owner
		// cannot be resolved, so entries here may be null.
		final Vector focalElementVector = new Vector();
		for (int i = 0; i < this.sqlObjects.length; i++)
		{
			final org.eclipse.datatools.modelbase.sql.schema.SQLObject element = this.sqlObjects[i];
			if (element == null)
			{
				continue;
			}

			if (element instanceof Database)
			{
				final IDatabase database = this.buildFocalVertex((Database) element);
				focalElementVector.addElement(database);
			}
			else if (element instanceof Schema)
			{
				final ISchema schema = this.buildFocalVertex((Schema) element);
				focalElementVector.addElement(schema);
				// Besides the schema itself, each user-defined type of the schema is focused when
				// a domain with the same name exists in the domain package named after the schema.
				// Types with no such domain are left out of the focus.
				final EList userDefinedTypes = ((Schema) element).getUserDefinedTypes();
				final Iterator it = userDefinedTypes.iterator();
				while (it.hasNext())
				{
					final UserDefinedType mmUserDefinedType = (UserDefinedType) it.next();
					final IDomain domain = this.getDomain(schema, mmUserDefinedType.getName());
					if (domain != null)
					{
						focalElementVector.addElement(domain);
					}
				}
			}
			else if (element instanceof Domain)
			{
				final IDomain domain = this.buildFocalVertex((Domain) element);
				focalElementVector.addElement(domain);
			}
			else if (element instanceof BaseTable)
			{
				final ITable table = this.buildFocalVertex((BaseTable) element);
				focalElementVector.addElement(table);
			}
			else if (element instanceof ViewTable)
			{
				final IView view = this.buildFocalVertex((ViewTable) element);
				focalElementVector.addElement(view);
			}
			else if (element instanceof Column)
			{
				final IColumn column = this.buildFocalVertex((Column) element);
				focalElementVector.addElement(column);
			}
			else if (element instanceof Trigger)
			{
				final ITrigger trigger = this.buildFocalVertex((Trigger) element);
				focalElementVector.addElement(trigger);
			}
			else if (element instanceof Index)
			{
				final IIndexConstraint index = this.buildFocalVertex((Index) element);
				focalElementVector.addElement(index);
			}
			else if (element instanceof UniqueConstraint)
			{
				final IUniqueConstraint uniqueConstraint = this
						.buildFocalVertex((UniqueConstraint) element);
				focalElementVector.addElement(uniqueConstraint);
			}
			else if (element instanceof PrimaryKey)
			{
				final IUniqueConstraint uniqueConstraint = this
						.buildFocalVertex((PrimaryKey) element);

				focalElementVector.addElement(uniqueConstraint);
			}
			else if (element instanceof ForeignKey)
			{
				final IForeignKeyConstraint foreignKeyConstraint = this
						.buildFocalVertex((ForeignKey) element);

				focalElementVector.addElement(foreignKeyConstraint);
			}
			else if (element instanceof CheckConstraint)
			{
				final ICheckConstraint checkConstraint = this
						.buildFocalVertex((CheckConstraint) element);
				focalElementVector.addElement(checkConstraint);
			}
			else if (element instanceof Routine)
			{
				final IStoredProcedure storedProcedure = this.buildFocalVertex((Routine) element);
				focalElementVector.addElement(storedProcedure);
			}
			else if (element instanceof Sequence)
			{
				final ISequence sequence = this.buildFocalVertex((Sequence) element);
				focalElementVector.addElement(sequence);
			}
			else if (element instanceof DerivedTable)
			{
				final ITable table = this.buildFocalVertex((DerivedTable) element);
				focalElementVector.addElement(table);
			}
		}
		// With an empty selection, or one holding only nulls or unmatched types, focus is never
		// called.
		if (focalElementVector.size() > 0)
		{
			// Vector.copyInto needs an array at least as long as the vector, so the array is sized
			// from the vector.
			final IAbstractDataModelElement[] abstractDataModelElements = new IAbstractDataModelElement[focalElementVector
					.size()];
			focalElementVector.copyInto(abstractDataModelElements);
			this.manipulateTransitoryDataModel.focus(abstractDataModelElements);
		}
	}

	/**
	 * A database is the top of the hierarchy, so no container graph is built. Its subgraph brings
	 * in every schema and, through them, the whole database content.
	 */
	private IDatabase buildFocalVertex(final Database mmDatabase)
	{
		final IDatabase database = this.manipulateTransitoryDataModel.addDatabase(mmDatabase);
		this.buildSubGraph(database, mmDatabase);
		return database;
	}

	private ISchema buildFocalVertex(final Schema mmSchema)
	{
		// The database and its tablespaces are added before the schema so the schema has an owner
		// to attach to.
		this.buildContainerGraph(mmSchema);
		final ISchema schema = this.manipulateTransitoryDataModel.addSchema(mmSchema);
		this.buildSubGraph(schema, mmSchema);
		return schema;
	}

	/**
	 * Adds the table with its full content, then follows foreign keys that point at this table so
	 * the referencing child tables appear as well. resolveReferenceUpward always returns true, so
	 * this walk runs for every focused base table.
	 */
	private ITable buildFocalVertex(final BaseTable mmTable)
	{
		this.buildContainerGraph(mmTable);
		final ITable table = this.manipulateTransitoryDataModel.addTable(mmTable);
		this.buildSubGraph(table, mmTable);
		if (this.resolveReferenceUpward())
		{
			this.loadRelatedTables(mmTable, table);
		}
		return table;
	}

	private IDomain buildFocalVertex(final Domain mmDomain)
	{
		final IDomain domain = this.manipulateTransitoryDataModel.addDomain(mmDomain);
		this.buildSubGraph(domain, mmDomain);
		return domain;
	}

	private IView buildFocalVertex(final ViewTable mmView)
	{
		this.buildContainerGraph(mmView);
		final IView view = this.manipulateTransitoryDataModel.addView(mmView);
		this.buildSubGraph(view, mmView);
		return view;
	}

	/**
	 * A column is focused by building its whole owning table or view and then picking the column
	 * by name. For an owner that is neither a BaseTable nor a ViewTable, null is returned and
	 * nothing is added.
	 */
	private IColumn buildFocalVertex(final Column mmColumn)
	{
		IColumn column = null;

		final Table mmTable = mmColumn.getTable();

		if (mmTable instanceof BaseTable)
		{
			final ITable table = this.buildFocalVertex((BaseTable) mmTable);
			column = table.getColumn(mmColumn.getName());
		}
		else if (mmTable instanceof ViewTable)
		{
			final IView view = this.buildFocalVertex((ViewTable) mmTable);
			column = view.getColumn(mmColumn.getName());
		}

		return column;
	}

	/**
	 * Works like the column case but uses the trigger's subject table, and returns the trigger
	 * found by name in the built table or view.
	 */
	private ITrigger buildFocalVertex(final Trigger mmTrigger)
	{
		ITrigger trigger = null;

		final Table mmTable = mmTrigger.getSubjectTable();

		if (mmTable instanceof BaseTable)
		{
			final ITable table = this.buildFocalVertex((BaseTable) mmTable);
			trigger = table.getTrigger(mmTrigger.getName());
		}
		else if (mmTable instanceof ViewTable)
		{
			final IView view = this.buildFocalVertex((ViewTable) mmTable);
			trigger = view.getTrigger(mmTrigger.getName());
		}

		return trigger;
	}

	/**
	 * Finds the owning table even when the index has no table set, then builds that table as a
	 * focal vertex and adds the index to it. Only base tables are handled, so any other owner, or
	 * no owner found, yields null.
	 */
	private IIndexConstraint buildFocalVertex(final Index mmIndex)
	{
		IIndexConstraint index = null;

		Table mmTable = mmIndex.getTable();
		if (mmTable == null)
		{
			// Members are scanned in order. Members without a column are skipped, and the first
			// column that has a table decides the owner. Example: members whose columns are null,
			// then a column of T1, then a column of T2, resolve to T1.
			final EList colList = mmIndex.getMembers();
			final Iterator colIter = colList.iterator();
			while (colIter.hasNext())
			{
				final Column col = ((IndexMember) colIter.next()).getColumn();
				if (col == null)
				{
					continue;
				}
				mmTable = col.getTable();
				if (mmTable != null)
				{
					break;
				}
			}
		}
		if (mmTable instanceof BaseTable)
		{
			final ITable table = this.buildFocalVertex((BaseTable) mmTable);
			index = this.manipulateTransitoryDataModel.addIndex(mmIndex, table);
		}

		return index;
	}

	private IStoredProcedure buildFocalVertex(final Routine mmStoredProcedure)
	{
		this.buildContainerGraph(mmStoredProcedure);
		final IStoredProcedure storedProcedure = this.manipulateTransitoryDataModel
				.addStoredProcedure(mmStoredProcedure);
		this.buildSubGraph(storedProcedure, mmStoredProcedure);
		return storedProcedure;
	}

	/**
	 * The owning base table is built as a focal vertex, which adds its constraints, and the
	 * constraint is then looked up there by name.
	 */
	private IUniqueConstraint buildFocalVertex(final UniqueConstraint mmUniqueConstraint)
	{

		final BaseTable mmTable = mmUniqueConstraint.getBaseTable();
		final ITable table = this.buildFocalVertex(mmTable);

		return table.getUniqueConstraint(mmUniqueConstraint.getName());
	}

	/**
	 * The parent table, which owns the referenced unique constraint, is built before the child so
	 * the key being referenced exists when the foreign key is added to the child.
	 */
	private IForeignKeyConstraint buildFocalVertex(final ForeignKey mmForeignKey)
	{
		final BaseTable mmParentTable = mmForeignKey.getUniqueConstraint().getBaseTable();
		final BaseTable mmChildTable = mmForeignKey.getBaseTable();

		this.buildFocalVertex(mmParentTable);
		final ITable childTable = this.buildFocalVertex(mmChildTable);

		return this.manipulateTransitoryDataModel.addForeignKey(mmForeignKey, childTable);
	}

	private ICheckConstraint buildFocalVertex(final CheckConstraint mmCheckConstraint)
	{
		ICheckConstraint checkConstraint = null;

		// The check constraint's owner comes from its EMF container. Either a domain or a base
		// table is supported, and any other owner gives null.
		final org.eclipse.datatools.modelbase.sql.schema.SQLObject mmContainer = (org.eclipse.datatools.modelbase.sql.schema.SQLObject) mmCheckConstraint
				.eContainer();
		if (mmContainer instanceof Domain)
		{
			final IDomain domain = this.buildFocalVertex((Domain) mmContainer);
			checkConstraint = domain.getCheckConstraint(mmCheckConstraint.getName());
		}
		else if (mmContainer instanceof BaseTable)
		{
			final ITable table = this.buildFocalVertex((BaseTable) mmContainer);
			checkConstraint = table.getCheckConstraint(mmCheckConstraint.getName());
		}

		return checkConstraint;
	}

	/**
	 * Sequences have no children in the transitory model, so only the containers and the sequence
	 * itself are added.
	 */
	private ISequence buildFocalVertex(final Sequence mmSequence)
	{
		this.buildContainerGraph(mmSequence);
		final ISequence sequence = this.manipulateTransitoryDataModel.addSequence(mmSequence);
		return sequence;
	}

	/**
	 * Derived tables get columns, indexes and triggers but are not followed through foreign keys,
	 * unlike base tables.
	 */
	private ITable buildFocalVertex(final DerivedTable mmTable)
	{
		this.buildContainerGraph(mmTable);
		final ITable table = this.manipulateTransitoryDataModel.addTable(mmTable);
		this.buildSubGraph(table, mmTable);
		return table;
	}

	/**
	 * Adds the physical storage before the schemas. For LUW the tablespaces come from each
	 * partition group and also get their containers. For zSeries the tablespaces come from each
	 * database instance and get no containers. Every schema is then added with its full subgraph.
	 */
	private void buildSubGraph(final IDatabase database, final Database mmDatabase)
	{
		if (mmDatabase instanceof LUWDatabase)
		{
			Iterator it = ((LUWDatabase) mmDatabase).getGroups().iterator();
			while (it.hasNext())
			{
				LUWPartitionGroup pg = (LUWPartitionGroup) it.next();

				Iterator itTs = pg.getTableSpaces().iterator();
				while (itTs.hasNext())
				{
					final LUWTableSpace mmTablespace = (LUWTableSpace) itTs.next();
					final ITableSpace tablespace = this.manipulateTransitoryDataModel.addTablespace(
							mmTablespace, database);
					this.buildSubGraph(tablespace, mmTablespace);
				}
			}
		}

		if (mmDatabase instanceof ZSeriesDatabase)
		{
			final Iterator iter = ((ZSeriesDatabase) mmDatabase).getDatabaseInstances().iterator();
			while (iter.hasNext())
			{
				final ZSeriesDatabaseInstance dbInstance = (ZSeriesDatabaseInstance) iter.next();
				Iterator it = dbInstance.getTablespaces().iterator();
				while (it.hasNext())
				{
					final ZSeriesTableSpace mmTablespace = (ZSeriesTableSpace) it.next();
					this.manipulateTransitoryDataModel.addTablespace(mmTablespace, database);
				}
			}
		}

		final EList schemata = mmDatabase.getSchemas();
		final Iterator iter = schemata.iterator();
		while (iter.hasNext())
		{
			final Schema mmSchema = (Schema) iter.next();

			final ISchema schema = this.manipulateTransitoryDataModel.addSchema(mmSchema);
			this.buildSubGraph(schema, mmSchema);
		}
	}

	/**
	 * Adds schema content in a fixed order: user-defined types, then all base tables, then all
	 * views, routines, indexes and sequences. Domains therefore exist before the columns that use
	 * them, and tables exist before indexes are attached by looking them up by table name in the
	 * schema.
	 */
	private void buildSubGraph(final ISchema schema, final Schema mmSchema)
	{  
		// Plain domains also get their check constraints, distinct types are added as domains with
		// no children, and structured types get one domain column per attribute.
		final EList mmDomains = mmSchema.getUserDefinedTypes();
		Iterator iter = mmDomains.iterator();
		while (iter.hasNext())
		{
			final org.eclipse.datatools.modelbase.sql.schema.SQLObject sqlObject = (org.eclipse.datatools.modelbase.sql.schema.SQLObject) iter
					.next();
			if (sqlObject instanceof Domain)
			{
				final Domain mmDomain = (Domain) sqlObject;

				final IDomain domain = this.manipulateTransitoryDataModel.addDomain(mmDomain);
				this.buildSubGraph(domain, mmDomain);
			}
			else if (sqlObject instanceof DistinctUserDefinedType)
			{
				final DistinctUserDefinedType mmDomain = (DistinctUserDefinedType) sqlObject;

				this.manipulateTransitoryDataModel.addDomain(mmDomain);
			}
			else if (sqlObject instanceof StructuredUserDefinedType) 
			{
				final StructuredUserDefinedType mmUDT = (StructuredUserDefinedType) sqlObject;

				final IDomain domain = this.manipulateTransitoryDataModel.addUDT(mmUDT);
				this.buildSubGraph(domain, mmUDT);
			}
		}

		// Tables are split into two lists first so that every base table is added before any view,
		// whatever order the schema lists them in.
		final Vector baseTables = new Vector();
		final Vector views = new Vector();
		final EList mmTables = mmSchema.getTables();
		iter = mmTables.iterator();
		while (iter.hasNext())
		{
			final org.eclipse.datatools.modelbase.sql.schema.SQLObject sqlObject = (org.eclipse.datatools.modelbase.sql.schema.SQLObject) iter
					.next();
			if (sqlObject instanceof BaseTable)
			{
				baseTables.addElement(sqlObject);
			}
			else if (sqlObject instanceof ViewTable)
			{
				views.addElement(sqlObject);
			}
		}
		for (int i = 0; i < baseTables.size(); i++)
		{
			final BaseTable mmTable = (BaseTable) baseTables.elementAt(i);

			final ITable table = this.manipulateTransitoryDataModel.addTable(mmTable);
			this.buildSubGraph(table, mmTable);
		}
		for (int i = 0; i < views.size(); i++)
		{
			final ViewTable mmView = (ViewTable) views.elementAt(i);

			final IView view = this.manipulateTransitoryDataModel.addView(mmView);
			this.buildSubGraph(view, mmView);
		}

		final EList mmSps = mmSchema.getRoutines();
		iter = mmSps.iterator();
		while (iter.hasNext())
		{
			final Routine mmSp = (Routine) iter.next();

			final IStoredProcedure sp = this.manipulateTransitoryDataModel.addStoredProcedure(mmSp);
			this.buildSubGraph(sp, mmSp);
		}
        // An index without a table is attached to the table of its first member column found in the schema.
        EList mmIndices = mmSchema.getIndices();
        iter = mmIndices.iterator();
        while (iter.hasNext())
        {
            final Index mmIndex = (Index) iter.next();
            Table mmTable = mmIndex.getTable(); 
            if (mmTable == null)
            {
                EList colList = mmIndex.getMembers();
                Iterator colIter = colList.iterator();
                while (colIter.hasNext())
                {    
                    final Column col = ((IndexMember) colIter.next()).getColumn();  
                    if (col == null)
                        continue;
                    ITable table = schema.getTable(col.getTable().getName());
                    if (table != null)
                    {    
                        this.manipulateTransitoryDataModel.addIndex(mmIndex, table);
                        break;
                    }    
                }
            }
            else
            {
                // An index whose table is not found in the transitory schema by name is not added.
                ITable table = schema.getTable(mmTable.getName());
                if (table != null)
                    this.manipulateTransitoryDataModel.addIndex(mmIndex, table);
            }
        }
		// Sequences are added directly with no container call, because the schema they belong to
		// is already present.
		final EList mmSequences = mmSchema.getSequences();
		iter = mmSequences.iterator();
		while (iter.hasNext())
		{
			final Sequence mmSequence = (Sequence) iter.next();
			this.manipulateTransitoryDataModel.addSequence(mmSequence);
		}	
	}

	/**
	 * Adds columns, constraints, indexes, triggers, foreign keys and partition keys in that order.
	 * Foreign keys are collected during the constraint pass and handled last, after indexes and
	 * triggers, because each one first needs its parent table and referenced key to exist.
	 */
	private void buildSubGraph(final ITable table, final BaseTable mmTable)
	{
		Iterator iter = mmTable.getColumns().iterator();
		while (iter.hasNext())
		{
			final Column mmColumn = (Column) iter.next();

			// The column's user-defined type is added before the column itself, so the domain the
			// column refers to is already present.
			DataType datatype = mmColumn.getDataType();
			if (datatype instanceof UserDefinedType)
			{
				if (datatype instanceof Domain)
				{
					final Domain mmDomain = (Domain) datatype;
					final IDomain domain = this.manipulateTransitoryDataModel.addDomain(mmDomain);
					this.buildSubGraph(domain, mmDomain);
				}
				else if (datatype instanceof DistinctUserDefinedType)
				{
					final DistinctUserDefinedType mmDomain = (DistinctUserDefinedType) datatype;
					this.manipulateTransitoryDataModel.addDomain(mmDomain);
				}
				else if (datatype instanceof StructuredUserDefinedType) 
				{  
					final StructuredUserDefinedType mmUDT = (StructuredUserDefinedType) datatype;
					
					final IDomain domain = this.manipulateTransitoryDataModel.addUDT(mmUDT);
					this.buildSubGraph(domain, mmUDT);
				}

			}

			this.manipulateTransitoryDataModel.addColumn(mmColumn, table);
		}
		final Vector foreignKeys = new Vector();
		iter = mmTable.getConstraints().iterator();
		while (iter.hasNext())
		{
			final org.eclipse.datatools.modelbase.sql.schema.SQLObject sqlObject = (org.eclipse.datatools.modelbase.sql.schema.SQLObject) iter
					.next();
			// PrimaryKey is tested before UniqueConstraint because in the SQL model a primary key
			// is also a unique constraint, and it must be added as a primary key.
			if (sqlObject instanceof PrimaryKey)
			{
				this.manipulateTransitoryDataModel.addPrimaryKey((PrimaryKey) sqlObject, table);
			}
			else if (sqlObject instanceof UniqueConstraint)
			{
				this.manipulateTransitoryDataModel.addUniqueConstraint(
						(UniqueConstraint) sqlObject, table);
			}
			else if (sqlObject instanceof CheckConstraint)
			{
				this.manipulateTransitoryDataModel
						.addCheckConstraint((CheckConstraint) sqlObject, table);
			}
			else if (sqlObject instanceof ForeignKey)
			{
				foreignKeys.addElement(sqlObject);
			}
		}

		iter = mmTable.getIndex().iterator();
		while (iter.hasNext())
		{
			final Index mmIndex = (Index) iter.next();
			this.manipulateTransitoryDataModel.addIndex(mmIndex, table);
		}

		iter = mmTable.getTriggers().iterator();
		while (iter.hasNext())
		{
			this.manipulateTransitoryDataModel.addTrigger((Trigger) iter.next(), table);
		}

		// For each deferred foreign key, the parent table is added with its containers and columns
		// plus only the referenced key (primary or unique), not its full content. Then the foreign
		// key is attached to this table as the child.
		for (int i = 0; i < foreignKeys.size(); i++)
		{
			final ForeignKey mmForeignKey = (ForeignKey) foreignKeys.get(i);
			final UniqueConstraint mmUniqueConstraint = mmForeignKey.getUniqueConstraint();
			final BaseTable mmParentTable = mmUniqueConstraint.getBaseTable();

			this.buildContainerGraph(mmParentTable);
			final ITable parentTable = this.manipulateTransitoryDataModel.addTable(mmParentTable);

			this.loadColumns(mmParentTable, parentTable);

			if (mmUniqueConstraint instanceof PrimaryKey)
			{
				this.manipulateTransitoryDataModel.addPrimaryKey((PrimaryKey) mmUniqueConstraint,
						parentTable);
			}
			else if (mmUniqueConstraint instanceof UniqueConstraint)
			{
				this.manipulateTransitoryDataModel.addUniqueConstraint(mmUniqueConstraint,
						parentTable);
			}

			this.manipulateTransitoryDataModel.addForeignKey(mmForeignKey, table);
		}

		// The LUW and zSeries checks are separate ifs. A table without a partition key adds
		// nothing here.
		if (mmTable instanceof LUWTable)
		{
			final LUWPartitionKey mmPartitionKey = ((LUWTable) mmTable).getPartitionKey();
			if (mmPartitionKey != null)
			{
				this.manipulateTransitoryDataModel.addPartitionKey(mmPartitionKey, table);
			}
		}
        if (mmTable instanceof ZSeriesTable)
        {
            final ZSeriesPartitionKey mmPartitionKey = ((ZSeriesTable) mmTable).getPartitionKey();
            if (mmPartitionKey != null)
            {
                this.manipulateTransitoryDataModel.addPartitionKey(mmPartitionKey, table);
            }
        }
	}

	/**
	 * Views carry only columns and triggers, with no constraints, indexes or foreign keys.
	 */
	private void buildSubGraph(final IView view, final ViewTable mmView)
	{

		Iterator iter = mmView.getColumns().iterator();
		while (iter.hasNext())
		{
			this.manipulateTransitoryDataModel.addColumn((Column) iter.next(), view);
		}

		iter = mmView.getTriggers().iterator();
		while (iter.hasNext())
		{
			this.manipulateTransitoryDataModel.addTrigger((Trigger) iter.next(), view);
		}
	}

	/**
	 * A domain's constraints list is treated as holding only check constraints, and each is
	 * attached to the transitory domain.
	 */
	private void buildSubGraph(final IDomain domain, final Domain mmDomain)
	{

		final EList mmCheckContraints = mmDomain.getConstraint();
		final Iterator iter = mmCheckContraints.iterator();
		while (iter.hasNext())
		{
			this.manipulateTransitoryDataModel.addCheckConstraint((CheckConstraint) iter.next(),
					domain);
		}
	}

	/**
	 * Each attribute of a structured type becomes a column of the transitory domain.
	 */
	private void buildSubGraph(final IDomain domain, final StructuredUserDefinedType mmUDT)
	{

		final EList mmAttributes = mmUDT.getAttributes();
		final Iterator iter = mmAttributes.iterator();
		while (iter.hasNext())
		{
			this.manipulateTransitoryDataModel.addDomainColumn((AttributeDefinition) iter.next(),
					domain);
		}
	}

	/**
	 * Parameters are added first. A Function with a return table also gets that table's columns as
	 * table-function columns, and a function without one stops after its parameters.
	 */
	private void buildSubGraph(final IStoredProcedure storedProcedure,
			final Routine mmStoredProcedure)
	{

		final Iterator iter = mmStoredProcedure.getParameters().iterator();
		while (iter.hasNext())
		{
			this.manipulateTransitoryDataModel.addStoredProcedureParameter((Parameter) iter.next(),
					storedProcedure);
		}

		if (mmStoredProcedure instanceof Function)
		{
			final Table resultTable = ((Function) mmStoredProcedure).getReturnTable();
			if (resultTable == null)
			{
				return;
			}
			final Iterator iter1 = resultTable.getColumns().iterator();
			while (iter1.hasNext())
			{
				this.manipulateTransitoryDataModel.addTableFunctionColumn((Column) iter1.next(),
						storedProcedure);
			}
		}
	}

	/**
	 * Only LUW tablespaces reach here; their storage containers are added under the transitory
	 * tablespace.
	 */
	private void buildSubGraph(final ITableSpace tablespace, final LUWTableSpace mmTablespace)
	{

		final EList mmContainers = mmTablespace.getContainers();
		final Iterator iter = mmContainers.iterator();
		while (iter.hasNext())
		{
			this.manipulateTransitoryDataModel.addContainer((LUWDatabaseContainer) iter.next(),
					tablespace);
		}
	}

	private void buildSubGraph(final ITable table, final DerivedTable mmTable)
	{
		Iterator iter = mmTable.getColumns().iterator();
		while (iter.hasNext())
		{
			this.manipulateTransitoryDataModel.addColumn((Column) iter.next(), table);
		}

		iter = mmTable.getIndex().iterator();
		while (iter.hasNext())
		{
			final Index mmIndex = (Index) iter.next();
			this.manipulateTransitoryDataModel.addIndex(mmIndex, table);
		}

		iter = mmTable.getTriggers().iterator();
		while (iter.hasNext())
		{
			this.manipulateTransitoryDataModel.addTrigger((Trigger) iter.next(), table);
		}
	}

	/**
	 * Adds only the upward context of a schema: its database, found through ModelHelper, and that
	 * database's tablespaces. Unlike the database subgraph, it adds no LUW containers and no
	 * schemas.
	 */
	private void buildContainerGraph(final Schema mmSchema)
	{
		final Database mmDatabase = ModelHelper.getDatabase(mmSchema);
		final IDatabase database = this.manipulateTransitoryDataModel.addDatabase(mmDatabase);
		if (mmDatabase instanceof LUWDatabase)
		{
			final Iterator iter = ((LUWDatabase) mmDatabase).getGroups().iterator();
			while (iter.hasNext())
			{
				LUWPartitionGroup pg = (LUWPartitionGroup) iter.next();
				Iterator itTs = pg.getTableSpaces().iterator();
				while (itTs.hasNext()) {
					final LUWTableSpace ts = (LUWTableSpace) itTs.next();
					this.manipulateTransitoryDataModel.addTablespace(ts, database);
				}
			}
		}
        if (mmDatabase instanceof ZSeriesDatabase)
        {
            final Iterator iter = ((ZSeriesDatabase) mmDatabase).getDatabaseInstances().iterator();
            while (iter.hasNext())
            {
                final ZSeriesDatabaseInstance dbInstance = (ZSeriesDatabaseInstance) iter.next();
                Iterator it = dbInstance.getTablespaces().iterator();
                while (it.hasNext()) {
                    final ZSeriesTableSpace ts = (ZSeriesTableSpace) it.next();
                    this.manipulateTransitoryDataModel.addTablespace(ts, database);
                }
            }
        }
	}

	/**
	 * Used before adding a table so its database, tablespaces and schema are present. The schema
	 * is added here, while its content is not.
	 */
	private void buildContainerGraph(final Table mmTable)
	{
		this.buildContainerGraph(mmTable.getSchema());
		this.manipulateTransitoryDataModel.addSchema(mmTable.getSchema());
	}

	/**
	 * Same upward context as for tables, for a routine's schema.
	 */
	private void buildContainerGraph(final Routine mmStoredProcedure)
	{
		this.buildContainerGraph(mmStoredProcedure.getSchema());
		this.manipulateTransitoryDataModel.addSchema(mmStoredProcedure.getSchema());
	}

	/**
	 * Same upward context as for tables, for a sequence's schema.
	 */
	private void buildContainerGraph(final Sequence mmSequence)
	{
		this.buildContainerGraph(mmSequence.getSchema());
		this.manipulateTransitoryDataModel.addSchema(mmSequence.getSchema());
	}

	/**
	 * Adds the columns of a base table to an entity, marking each new column through
	 * resetInitialState. It stops at the first column whose name the entity already has, so a
	 * table loaded earlier is left untouched. Example: columns A, B, C with B already present adds
	 * A and then returns, so C is not added.
	 */
	public void loadColumns(final BaseTable mmBaseTable, final IEntity entity)
	{
		final Iterator iter = mmBaseTable.getColumns().iterator();
		while (iter.hasNext())
		{
			final Column mmColumn = (Column) iter.next();
			if (entity.containsColumn(mmColumn.getName()))
			{
				return;
			}

			final IColumn column = this.manipulateTransitoryDataModel.addColumn(mmColumn, entity);
			column.resetInitialState();

		}
	}

	/**
	 * Walks downward from a parent table. For every unique constraint or primary key, each foreign
	 * key referencing it brings in its child table with containers, columns, constraints and
	 * indexes, then the foreign key itself. The walk recurses into child tables that are
	 * referenced in turn.
	 */
	private void loadRelatedTables(final BaseTable mmParentTable, final ITable parentTable)
	{
		final Iterator iter = mmParentTable.getConstraints().iterator();
		while (iter.hasNext())
		{
			final org.eclipse.datatools.modelbase.sql.schema.SQLObject sqlObject = (org.eclipse.datatools.modelbase.sql.schema.SQLObject) iter
					.next();
			if (sqlObject instanceof UniqueConstraint)
			{
				final UniqueConstraint uk = (UniqueConstraint) sqlObject;

				final Iterator fkIter = uk.getForeignKey().iterator();

				while (fkIter.hasNext())
				{
					final ForeignKey mmFk = (ForeignKey) fkIter.next();
					// Foreign keys already handled by this builder are skipped. Because each key
					// is recorded before recursing, self-references and cycles between tables end
					// instead of recursing forever.
					if (this.foreignKeyVetor.contains(mmFk))
					{
						continue;
					}
					final BaseTable mmChildTable = mmFk.getBaseTable();
					this.buildContainerGraph(mmChildTable);
					final ITable childTable = this.manipulateTransitoryDataModel
							.addTable(mmChildTable);
					this.loadColumns(mmChildTable, childTable);
					this.loadConstraints(mmChildTable, childTable);

					this.manipulateTransitoryDataModel.addForeignKey(mmFk, childTable);
					this.foreignKeyVetor.addElement(mmFk);

					// Recursion happens only when the child table has a unique constraint that
					// some foreign key references, which avoids a call that would find nothing.
					if (this.hasChildTable(mmChildTable))
					{
						this.loadRelatedTables(mmChildTable, childTable);
					}
				}
			}
		}
	}

	/**
	 * True as soon as any unique constraint or primary key of the table is referenced by at least
	 * one foreign key. A table with no constraints gives false.
	 */
	private boolean hasChildTable(final BaseTable mmParentTable)
	{
		final Iterator iter = mmParentTable.getConstraints().iterator();
		while (iter.hasNext())
		{
			final org.eclipse.datatools.modelbase.sql.schema.SQLObject sqlObject = (org.eclipse.datatools.modelbase.sql.schema.SQLObject) iter
					.next();
			if (sqlObject instanceof UniqueConstraint)
			{
				final UniqueConstraint uk = (UniqueConstraint) sqlObject;
				final EList fks = uk.getForeignKey();
				if (!fks.isEmpty())
				{
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Adds a table's keys, unique constraints, check constraints and indexes, but not its foreign
	 * keys or triggers. Foreign keys are left to the caller so it can record them in
	 * foreignKeyVetor.
	 */
	private void loadConstraints(final BaseTable mmTable, final ITable table)
	{
		final Iterator iter = mmTable.getConstraints().iterator();
		while (iter.hasNext())
		{
			final org.eclipse.datatools.modelbase.sql.schema.SQLObject sqlObject = (org.eclipse.datatools.modelbase.sql.schema.SQLObject) iter
					.next();
			// Primary keys are tested first because a primary key also matches the
			// UniqueConstraint test.
			if (sqlObject instanceof PrimaryKey)
			{
				this.manipulateTransitoryDataModel.addPrimaryKey((PrimaryKey) sqlObject, table);
			}
			else if (sqlObject instanceof UniqueConstraint)
			{
				this.manipulateTransitoryDataModel.addUniqueConstraint(
						(UniqueConstraint) sqlObject, table);
			}
			else if (sqlObject instanceof CheckConstraint)
			{
				this.manipulateTransitoryDataModel
						.addCheckConstraint((CheckConstraint) sqlObject, table);
			}
		}

		final EList mmIndices = mmTable.getIndex();
		final Iterator iter1 = mmIndices.iterator();
		while (iter1.hasNext())
		{
			final Index mmIndex = (Index) iter1.next();
			this.manipulateTransitoryDataModel.addIndex(mmIndex, table);
		}
	}

	/**
	 * Finds a domain through the schema's owning database and data model, in the domain package
	 * named after the schema. The result is null when no domain has the given name, and callers
	 * check for that.
	 */
	private IDomain getDomain(final ISchema schema, final String userDefinedTypeName)
	{
		final IDomainPackage dp = schema.getOwningDatabase().getOwningDataModel().getDomainPackage(
				schema.getName());
		final IDomain domain = dp.getDomain(userDefinedTypeName);
		return domain;
	}

	/**
	 * Constant switch for the downward foreign-key walk on focused base tables; with true,
	 * loadRelatedTables always runs.
	 */
	private boolean resolveReferenceUpward()
	{
		return true;
	}

	/**
	 * Foreign keys already added by loadRelatedTables. The vector lives as long as this builder
	 * and is never cleared here, so a key handled for one focal table is skipped for later ones.
	 */
	private Vector foreignKeyVetor = new Vector();

}
