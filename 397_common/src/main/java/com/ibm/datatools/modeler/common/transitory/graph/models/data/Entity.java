/*
 * Abstract base for schema-owned entities that keeps columns and triggers in two name-keyed maps
 * and answers lookups, membership tests and enumerations over them. Most column queries pass an
 * anonymous IColumnConsumer to the map's enumerateExistent and collect matches, so such a scan
 * visits every existent column and never stops early. Subclasses decide isTable, isView and the
 * addTrigger variants, while this class handles trigger naming, removal and map rekeying. A
 * visitor passed to accept sees all columns in ordinal order before any trigger.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionShape;
import com.ibm.datatools.modeler.common.utilities.mutables.MutableBoolean;

import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

abstract class Entity extends SchemaOwnedObject implements IEntity {

	/**
	 * Display names indexed by constraint kind; the static block fills the slots out of order, so
	 * index 0 is check, 1 foreign key, 2 index, 3 primary key and 4 unique key.
	 */
	static final String[] availableConstraintTypeNames = new String[5];
	static {
		availableConstraintTypeNames[3] = "Primary Key Constraint";
		availableConstraintTypeNames[4] = "Unique Key Constraint";
		availableConstraintTypeNames[1] = "Foreign Key Constraint";
		availableConstraintTypeNames[0] = "Check Constraint";
		availableConstraintTypeNames[2] = "Index";
	}

    /**
     * Columns keyed by name; lookups by name and case-sensitive tests below go straight to this
     * map.
     */
    ColumnHashMap columns = createColumnHashMap();
    /**
     * Triggers keyed by name; triggerNameChange must rekey an entry when a trigger is renamed, or
     * getTrigger and containsTrigger miss it.
     */
    TriggerHashMap triggers = createTriggerHashMap();
	/**
	 * Entity constructor.
	 */
	Entity(String name, SQLObject sqlObject, Schema owningSchema) {
		super(name, sqlObject, owningSchema);
	}
	/**
	 * Entity constructor.
	 */
	Entity(
		String name,
		SQLObject sqlObject,
		Schema owningSchema,
		IOrderedNamedDataCollectionShape sourceShape) {

		super(name, sqlObject, owningSchema, sourceShape);
	}
	public abstract boolean isTable();
	public abstract boolean isView();
	public abstract ITrigger addTriggerLike(ITrigger exampleTrigger);
	/**
	 * Looks up by the interface's name and casts to the concrete Column used inside this package.
	 */
	Column getColumn(IColumn columnInterface) {
		return (Column) columns.get(columnInterface.getName());
	}
	Column[] getColumns(IColumn[] columnInterfaces) {
		// The result has the same length and order as the input, so position l of both arrays
		// refers to the same column.
		Column[] columns = new Column[columnInterfaces.length];
		for (int l = 0; l < columnInterfaces.length; l++) {
			columns[l] = getColumn(columnInterfaces[l]);
		}
		return columns;
	}
	public IColumn getColumn(String columnName) {
		return (IColumn) columns.get(columnName);
	}
	
	/**
	 * Compares SQL objects by identity (==), not equals, so only the very same instance matches;
	 * returns the first match in enumeration order, or null when none.
	 */
	public IColumn getColumn(final org.eclipse.datatools.modelbase.sql.schema.SQLObject sqlObject) {
		final Vector columnVector = new Vector();
		columns.enumerateExistent(new IColumnConsumer() {
			public void consumeColumn(IColumn column) {
				Object tempObj = column.getSqlObject();
				if (tempObj == sqlObject) {
					columnVector.addElement(column);
				}
			}
		});
		IColumn column = null;
		if (columnVector.size() > 0) {
			column = (IColumn) columnVector.elementAt(0);
		}
		return column;
	}	
	
	
	/**
	 *
	 * @return the existent columns whose names match columnName, ignoring case
	 * @param columnName java.lang.String
	 */
	public IColumn[] getColumnIgnoreCase(final String columnName) {
		// Returns an empty array, not null, when no existent column matches.
		final Vector columnVector = new Vector();
		columns.enumerateExistent(new IColumnConsumer() {
			public void consumeColumn(IColumn column) {
				if (column.getName().equalsIgnoreCase(columnName)) {
					columnVector.addElement(column);
				}
			}
		});
		IColumn[] columnsFound = new IColumn[columnVector.size()];
		columnVector.copyInto(columnsFound);
		return columnsFound;
	}
	public IColumn removeColumn(String columnName) {
		return (IColumn) columns.remove(columnName);
	}
	public boolean containsColumn(String columnName) {
		return columns.containsKey(columnName);
	}
	public boolean containsColumnIgnoreCase(final String columnName) {
		
		// The anonymous consumer cannot assign a local boolean, so a MutableBoolean carries the
		// result out; the scan continues after a match.
		final MutableBoolean status = new MutableBoolean(false);
		columns.enumerateExistent(new IColumnConsumer() {
			public void consumeColumn(IColumn column) {
				if (column.getName().equalsIgnoreCase(columnName)) {
					status.setAsTrue();
				}
			}
		});
		return status.isTrue();
	}
	public void enumerateColumns(IColumnConsumer columnConsumer) {
		columns.enumerateExistent(columnConsumer);
	}
	public void enumerateColumnsWithAllState(IColumnConsumer columnConsumer) {
		// Uses the map's enumerate, unlike the other column queries here, which go through
		// enumerateExistent.
		columns.enumerate(columnConsumer);
	}
	private ColumnHashMap createColumnHashMap() {
		return new ColumnHashMap();
	}
	void triggerNameChange(String originalName, String newName) {
		triggers.changeKey(originalName, newName);
	}
	public boolean containsTrigger(String triggerName) {
		return triggers.containsKey(triggerName);
	}
	/*-------------------*\
	 * Query: 
	\*-------------------*/
	public String createTriggerName() {
		// Tries prefix plus 1, 2, 3 and so on until a name is free in this entity: with prefix P
		// and triggers P1 and P2 present, the loop returns P3.
		int counter = 1;
		String triggerName;
		do {
			triggerName = 
				owningSchema.owningDatabase.getDatabaseIdentifierDefinition().getTriggerPrefix()
				+ counter;
			counter++;
		} while (containsTrigger(triggerName));
		return triggerName;		
	}
	/*-------------------*\
	 * Visitor: 
	\*-------------------*/
	public void accept(final IDataModelDependentFirstVisitor dataModelVisitor) {
		// Columns are visited in ordinal position order, then triggers through enumerate rather
		// than enumerateExistent.
		columns.enumerateAccordingordinalPosition(
			new IColumnConsumer() {
				public void consumeColumn(IColumn column) {
					column.accept(dataModelVisitor);
				}
			}
		);

		triggers.enumerate(new ITriggerConsumer() {
			public void consumeTrigger(ITrigger trigger) {
				trigger.accept(dataModelVisitor);
			}
		});
	}

	/*---------------------*\
	 * Trigger operations: 
	\*---------------------*/
	public void enumerateTriggers(ITriggerConsumer triggerConsumer) {
		triggers.enumerateExistent(triggerConsumer);
	}
	public ITrigger getTrigger(String triggerName) {
		return (ITrigger) triggers.get(triggerName);
	}
	public abstract ITrigger addTrigger();
	public abstract ITrigger addTrigger(String triggerName);

	public abstract ITrigger addTrigger(String triggerName, SQLObject sqlObject);

	public ITrigger removeTrigger(String triggerName) {
		// Marks the entity modified before the removal, even when no trigger has that name.
		modified();
		return (ITrigger) triggers.remove(triggerName);
	}

	private TriggerHashMap createTriggerHashMap() {
		return new TriggerHashMap();
	}
}
