/*
 * Builds the transitory graph from the persistent SQL model. Each add method takes one persistent
 * object, usually with the transitory parent it belongs to, and returns the transitory element for
 * it. So parents must be added first and their results passed on: a database before its
 * tablespaces, a tablespace before its containers, an entity before its columns and triggers, a
 * table before its constraints, indexes and partition keys, and a procedure before its parameters.
 * Overloads separate LUW from zSeries objects and table owners from domain owners.
 */
package com.ibm.datatools.modeler.common.mediation;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IAbstractDataModelElement;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ICheckConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumn;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IContainer;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDatabase;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDomain;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IEntity;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IForeignKeyConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IIndexConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IPartitionKey;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IPrimaryKeyConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ISchema;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ISequence;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IStoredProcedure;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IStoredProcedureParameter;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITable;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITableSpace;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITrigger;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IUniqueKeyConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IView;
import com.ibm.db.models.db2.luw.LUWDatabaseContainer;
import com.ibm.db.models.db2.luw.LUWPartitionKey;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.zSeries.ZSeriesPartitionKey;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.AttributeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

public interface IManipulateTransitoryDataModel {

	/**
	 * This is the only method that takes transitory elements rather than persistent objects, and
	 * the only one with an array argument.
	 */
	public void focus(IAbstractDataModelElement[] elements);

	public IDatabase addDatabase(Database database);

	public ISchema addSchema(Schema schema);

	public ITable addTable(Table table);

	public IView addView(ViewTable viewTable);

	/**
	 * The owner is typed as IEntity rather than ITable, so the same call serves any entity kind
	 * that holds columns; triggers use the same owner type.
	 */
	public IColumn addColumn(Column column,
			IEntity entity);

	public ITrigger addTrigger(Trigger trigger,
			IEntity entity);

	/**
	 * Two overloads share the persistent CheckConstraint type and differ by owner. The declared
	 * type of the second argument picks the table or domain version, and a bare null there is
	 * ambiguous and does not compile.
	 */
	public ICheckConstraint addCheckConstraint(
			CheckConstraint checkConstraint, ITable table);

	public IDomain addDomain(DistinctUserDefinedType distinctUserDefinedType);

	public ICheckConstraint addCheckConstraint(
			CheckConstraint checkConstraint, IDomain domain);

	/**
	 * Indexes come back as IIndexConstraint, so the transitory side treats them as a kind of
	 * constraint on the table.
	 */
	public IIndexConstraint addIndex(Index index,
			ITable table);

	public IStoredProcedure addStoredProcedure(Routine routine);

	public IStoredProcedureParameter addStoredProcedureParameter(
			Parameter parameter, IStoredProcedure storedProcedure);

	/**
	 * Unique, primary and foreign keys each have their own method and return type, and all of them
	 * need the owning table's transitory element first.
	 */
	public IUniqueKeyConstraint addUniqueConstraint(
			UniqueConstraint uniqueConstraint, ITable table);

	public IPrimaryKeyConstraint addPrimaryKey(PrimaryKey primaryKey,
			ITable table);

	public IForeignKeyConstraint addForeignKey(ForeignKey foreignKey,
			ITable table);

	/**
	 * Structured types also come back as IDomain, like distinct types. Their attribute definitions
	 * are then attached as columns with addDomainColumn, which needs this result.
	 */
	public IDomain addUDT(
			StructuredUserDefinedType structuredUserDefinedType);

	public IColumn addDomainColumn(
			AttributeDefinition attributeDefinition, IDomain domain);
	
	public ISequence addSequence(Sequence sequence);
	
	/**
	 * A column of a table function becomes a stored procedure parameter, not an IColumn, and needs
	 * the procedure's transitory element.
	 */
	public IStoredProcedureParameter addTableFunctionColumn(Column column,
			IStoredProcedure tableFunction);
	
	public ITableSpace addTablespace(LUWTableSpace luwTableSpace, IDatabase database);
	
	/**
	 * Containers take an LUW container object and hang off an ITableSpace, so the tablespace must
	 * be added first.
	 */
	public IContainer addContainer(LUWDatabaseContainer databaseContainer, ITableSpace tableSpace);
	
	public ITableSpace addTablespace(ZSeriesTableSpace zSeriesTableSpace, IDatabase database);

	/**
	 * Partition keys, like tablespaces, have one overload per platform, and both need the owning
	 * table's transitory element.
	 */
	public IPartitionKey addPartitionKey(LUWPartitionKey luwPartitionKey, ITable table);
	
	public IPartitionKey addPartitionKey(ZSeriesPartitionKey zSeriesPartitionKey, ITable table);
	
}
