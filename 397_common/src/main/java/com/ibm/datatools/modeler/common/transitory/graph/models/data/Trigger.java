/*
 * Models one database trigger in the data graph, owned by a table, a view, or columns of one
 * entity. Its eleven attributes live in a shared named-data shape and are read and written through
 * per-attribute get/update/set helpers, which the public accessors wrap. Renames are checked
 * against and reported to the owning entity. An update key list of columns is kept in a ColumnList
 * that the key-list methods edit.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionShape;
import com.ibm.datatools.modeler.common.storage.OrderedNamedDataCollectionShapeFactory;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Objects of this class are owned by one Entity object.
 * 
 * @see Entity
 */

class Trigger extends AbstractDataModelElement implements ITrigger {

	/**
	 * Entity that holds this trigger's name; it is set last in each constructor and used for name
	 * checks, renaming, removal and resolving columns.
	 */
	Entity owningEntity;
	/**
	 * Columns of the update key list; each constructor creates an empty list before anything is
	 * added to it.
	 */
	ColumnList owningColumns;
	
	/**
	 * Shared by all Trigger instances; the 11 passed here matches the eleven names defined in the
	 * static block below.
	 */
	private static final IOrderedNamedDataCollectionShape triggerShape = OrderedNamedDataCollectionShapeFactory
			.createOrderedNamedDataCollectionShape(11);
	static {
		// Runs once at class load, before any constructor hands the shape to the superclass. The
		// code beside each name matches how it is accessed below: names read with getStringData
		// share one code, those read with getBooleanData another, and triggerType, read with
		// getByteData, a third. A new attribute therefore needs an entry here and accessors of the
		// same kind.
		triggerShape.defineShape("actionBody", (byte) 0);
		triggerShape.defineShape("isDeleteEvent", (byte) 5);
		triggerShape.defineShape("isInsertEvent", (byte) 5);
		triggerShape.defineShape("isUpdateEvent", (byte) 5);
		triggerShape.defineShape("isRow", (byte) 5);
		triggerShape.defineShape("referenceNewRow", (byte) 0);
		triggerShape.defineShape("referenceNewTable", (byte) 0);
		triggerShape.defineShape("referenceOldRow", (byte) 0);
		triggerShape.defineShape("referenceOldTable", (byte) 0);
		triggerShape.defineShape("triggerType", (byte) 1);
		triggerShape.defineShape("whenClause", (byte) 0);
	}

	
	/**
	 * Table-owned trigger: it starts as an insert trigger with update, delete and row flags false,
	 * both reference-table names empty, trigger type 1 and an empty key list. These defaults are
	 * written with state 2, unlike the public setters, which go through the update helpers and use
	 * state 1.
	 */
	Trigger(String name, SQLObject eObject, Table owningTable) {
		super(name, eObject, owningTable.getDataModel(), owningTable, triggerShape);
		setTriggerTypeData((byte) 1, (byte) 2);
		setIsInsertEventData(true, (byte) 2);
		setIsUpdateEventData(false, (byte) 2);
		setIsDeleteEventData(false, (byte) 2);
		setIsRowData(false, (byte) 2);
		setReferenceOldTableData(new String(""), (byte) 2);
		setReferenceNewTableData(new String(""), (byte) 2); 
		owningColumns = createColumnList();

		owningEntity = owningTable;
	}


	/**
	 * Column-owned trigger; the array must hold at least one column, since element 0 supplies the
	 * data model and an empty array throws ArrayIndexOutOfBoundsException.
	 */
	Trigger(String name, SQLObject eObject, Column[] owningColumns) {
		super(name, eObject, owningColumns[0].getDataModel(), owningColumns, triggerShape);
		setTriggerTypeData((byte) 1, (byte) 2);
		setIsInsertEventData(true, (byte) 2);
		setIsUpdateEventData(false, (byte) 2);
		setIsDeleteEventData(false, (byte) 2);
		setIsRowData(false, (byte) 2);
		setReferenceOldTableData(new String(""), (byte) 2);
		setReferenceNewTableData(new String(""), (byte) 2); 
		// The parameter shadows this field, so the list must be created here before
		// setUpdateKeylist copies the array's columns into it.
		this.owningColumns = createColumnList();
		setUpdateKeylist(owningColumns); 

		// The owner is taken from the first column in the list, e.g. columns {a, b} of one table
		// make that table the owner; adding columns does not consult owningEntity, so assigning it
		// afterwards is enough.
		owningEntity = this.owningColumns.firstElement().owningEntity;
	}
	
	/**
	 * View-owned trigger with the same defaults as the table constructor, except the trigger type.
	 */
	Trigger(String name, SQLObject eObject, View owningView) {
		super(name, eObject, owningView.getDataModel(), owningView, triggerShape);
		setTriggerTypeData((byte) 1, (byte) 2);
		setIsInsertEventData(true, (byte) 2);
		setIsUpdateEventData(false, (byte) 2);
		setIsDeleteEventData(false, (byte) 2);
		setIsRowData(false, (byte) 2);
		setReferenceOldTableData(new String(""), (byte) 2);
		setReferenceNewTableData(new String(""), (byte) 2); 
		owningColumns = createColumnList();

		owningEntity = owningView; 

		// Overwrites the type 1 written above, so a view trigger starts with type 2.
		setTriggerTypeData((byte) 2, (byte) 2);

	}
	
	/**
	 * Each attribute has three helpers: get reads the named slot, update writes it with state 1
	 * for the public setters, and set writes it with a caller-chosen state, as the constructors
	 * do.
	 */
	private String getActionBodyData() {
		return getStringData("actionBody");
	}

	private void updateActionBodyData(String string) {
		setStringData("actionBody", string, (byte) 1);
	}
	
	private void setActionBodyData(String string, byte state) {
		setStringData("actionBody", string, state);
	}
	
	private boolean getIsDeleteEventData() {
		return getBooleanData("isDeleteEvent");
	}

	private void updateIsDeleteEventData(boolean bool) {
		setBooleanData("isDeleteEvent", bool, (byte) 1);
	}
	
	private void setIsDeleteEventData(boolean bool, byte state) {
		setBooleanData("isDeleteEvent", bool, state);
	}
	
	private boolean getIsInsertEventData() {
		return getBooleanData("isInsertEvent");
	}

	private void updateIsInsertEventData(boolean bool) {
		setBooleanData("isInsertEvent", bool, (byte) 1);
	}
	
	private void setIsInsertEventData(boolean bool, byte state) {
		setBooleanData("isInsertEvent", bool, state);
	}

	private boolean getIsUpdateEventData() {
		return getBooleanData("isUpdateEvent");
	}

	private void updateIsUpdateEventData(boolean bool) {
		setBooleanData("isUpdateEvent", bool, (byte) 1);
	}
	
	private void setIsUpdateEventData(boolean bool, byte state) {
		setBooleanData("isUpdateEvent", bool, state);
	}

	private boolean getIsRowData() {
		return getBooleanData("isRow");
	}

	private void updateIsRowData(boolean bool) {
		setBooleanData("isRow", bool, (byte) 1);
	}
	
	private void setIsRowData(boolean bool, byte state) {
		setBooleanData("isRow", bool, state);
	}

	private String getReferenceNewRowData() {
		return getStringData("referenceNewRow");
	}

	private void updateReferenceNewRowData(String string) {
		setStringData("referenceNewRow", string, (byte) 1);
	}
	
	private void setReferenceNewRowData(String string, byte state) {
		setStringData("referenceNewRow", string, state);
	}

	private String getReferenceNewTableData() {
		return getStringData("referenceNewTable");
	}

	private void updateReferenceNewTableData(String string) {
		setStringData("referenceNewTable", string, (byte) 1);
	}
	
	private void setReferenceNewTableData(String string, byte state) {
		setStringData("referenceNewTable", string, state);
	}

	private String getReferenceOldRowData() {
		return getStringData("referenceOldRow");
	}

	private void updateReferenceOldRowData(String string) {
		setStringData("referenceOldRow", string, (byte) 1);
	}
	
	private void setReferenceOldRowData(String string, byte state) {
		setStringData("referenceOldRow", string, state);
	}

	private String getReferenceOldTableData() {
		return getStringData("referenceOldTable");
	}

	private void updateReferenceOldTableData(String string) {
		setStringData("referenceOldTable", string, (byte) 1);
	}
	
	private void setReferenceOldTableData(String string, byte state) {
		setStringData("referenceOldTable", string, state);
	}

	private byte getTriggerTypeData() {
		return getByteData("triggerType");
	}

	private void updateTriggerTypeData(byte aByte) {
		setByteData("triggerType", aByte, (byte) 1);
	}

	private void setTriggerTypeData(byte aByte, byte state) {
		setByteData("triggerType", aByte, state);
	}

	private String getWhenClauseData() {
		return getStringData("whenClause");
	}

	private void updateWhenClauseData(String string) {
		setStringData("whenClause", string, (byte) 1);
	}
	
	private void setWhenClauseData(String string, byte state) {
		setStringData("whenClause", string, state);
	}

	/**
	 * A name is accepted only if the owning entity reports no trigger under it.
	 */
	@Override
	boolean canChangeNameTo(String newName) {
		return !owningEntity.containsTrigger(newName);
	}

	/**
	 * Lets the owning entity re-key its trigger from the old name to the new one.
	 */
	@Override
	void nameChange(String originalName, String newName) {
		owningEntity.triggerNameChange(originalName, newName);
	}


	/**
	 * The public attribute setters all go through the update helpers, so values set here are
	 * stored with state 1.
	 */
	public void setTriggerType(byte aByte) {
		updateTriggerTypeData(aByte);
	}

	public byte getTriggerType() {
		return getTriggerTypeData();
	}

	public void setInsertEvent(boolean bool) {
		updateIsInsertEventData(bool);
	}

	/**
	 * Fixed-value shortcut that delegates to setInsertEvent; the update and delete pairs below
	 * follow the same pattern.
	 */
	public void setAsInsertEvent() {
		setInsertEvent(true);
	}

	public void setAsNonInsertEvent() {
		setInsertEvent(false);
	}

	public void setUpdateEvent(boolean bool) {
		updateIsUpdateEventData(bool);
	}

	public void setAsUpdateEvent() {
		setUpdateEvent(true);
	}

	public void setAsNonUpdateEvent() {
		setUpdateEvent(false);
	}

	public void setDeleteEvent(boolean bool) {
		updateIsDeleteEventData(bool);
	}

	public void setAsDeleteEvent() {
		setDeleteEvent(true);
	}

	public void setAsNonDeleteEvent() {
		setDeleteEvent(false);
	}

	public boolean isInsertEvent() {
		return getIsInsertEventData();
	}

	public boolean isUpdateEvent() {
		return getIsUpdateEventData();
	}

	public boolean isDeleteEvent() {
		return getIsDeleteEventData();
	}

	public void setActionBody(String string) {
		updateActionBodyData(string);
	}

	public String getActionBody() {
		return getActionBodyData();
	}

	public void setIsRow(boolean bool) {
		updateIsRowData(bool);
	}

	public boolean isRow() {
		return getIsRowData();
	}

	public void setReferenceOldTable(String string) {
		updateReferenceOldTableData(string);
	}

	public String getReferenceOldTable() {
		return getReferenceOldTableData();
	}

	public void setReferenceNewTable(String string) {
		updateReferenceNewTableData(string);
	}

	public String getReferenceNewTable() {
		return getReferenceNewTableData();
	}

	public void setReferenceOldRow(String string) {
		updateReferenceOldRowData(string);
	}

	public String getReferenceOldRow() {
		return getReferenceOldRowData();
	}

	public void setReferenceNewRow(String string) {
		updateReferenceNewRowData(string);
	}

	public String getReferenceNewRow() {
		return getReferenceNewRowData();
	}

	public void setWhenClause(String string) {
		updateWhenClauseData(string);
	}

	public String getWhenClause() {
		return getWhenClauseData();
	}

	public String getReferencePart() {
		return "";
	}

	public void setReferencePart(String string) {
	}

	/**
	 * Returns the Entity chosen by the constructor, typed as IEntity.
	 */
	public final IEntity getOwningEntity() {
		return owningEntity;
	}

	/**
	 * Asks the owning entity for a generated name. If setName throws
	 * ElementNamespaceConflictException, the old name stays. Either way the name now in effect is
	 * returned, so the result alone does not show whether it changed.
	 */
	public String rename() {
		try {
			setName(owningEntity.createTriggerName());
		} catch (ElementNamespaceConflictException e)		{
			// the current name is kept
		}
		return getName();
	}

	/**
	 * Removal is by name, so it relies on the entity's key matching getName().
	 */
	public void removeFromEntity() {
		owningEntity.removeTrigger(getName());
	}

	/**
	 * Visits unconditionally, while accept below visits only when acceptVisitor() returns true.
	 */
	public void acceptForSelfOnly(IDataModelGuardianFirstVisitor dataModelVisitor) {
		dataModelVisitor.visit(this);
	}

	public void accept(IDataModelDependentFirstVisitor dataModelVisitor) {
		if (acceptVisitor()) {
			dataModelVisitor.visit(this);
		}
	}
	
	/**
	 * Hands each column of the update key list to the consumer.
	 */
	public void enumerateKey(IColumnConsumer columnConsumer) {
		owningColumns.enumerate(columnConsumer);
	}

	public IColumn[] getColumns() {
		return owningColumns.elements();
	}
	
	/**
	 * Membership is tested with the IColumn as given, not with the entity's resolved Column.
	 */
	public boolean isUpdateColumn(IColumn column) {
		return owningColumns.contains(column);
	}
	
	public int getUpdateKeylistCount() {
		return owningColumns.size();
	}

	/**
	 * Does nothing for a column not in the list. Otherwise it removes the entity's Column for it
	 * and calls modified(), so modified() runs only on a real change.
	 */
	public void removeFromUpdateKeylist(IColumn column) {
		if (isUpdateColumn(column)) {
			owningColumns.removeElement(getColumn(column));
			modified();
		}
	}
	
	/**
	 * Skips columns already present. New columns are resolved through the owning entity before
	 * being stored, and modified() is called.
	 */
	public void addToUpdateKeylist(IColumn column) {
		if (!isUpdateColumn(column)) {
			owningColumns.addElement(getColumn(column));
			modified();
		}
	}
	
	/**
	 * Adds to the current list rather than replacing it; call clearUpdateKeyList first to replace
	 * the whole list.
	 */
	public void setUpdateKeylist(IColumn[] columns) {
	    addColumnsToUpdateKeylist(columns);
	}



	private Column[] getColumns(IColumn[] columns) {
		Column[] cols = new Column[columns.length];
		for (int i = 0; i < columns.length; i++) {
			cols[i] = owningEntity.getColumn(columns[i]);
		}
		return cols;
	}
	
	private Column getColumn(IColumn column){
		return owningEntity.getColumn(column);
	}

	/**
	 * Casts each element directly to Column instead of resolving it through owningEntity, so a
	 * non-Column IColumn throws ClassCastException. It adds without a membership check and without
	 * calling modified().
	 */
	public void addColumnsToUpdateKeylist(IColumn[] owningColumns) {
		for (int i = 0; i < owningColumns.length; i++){
			this.owningColumns.addElement((Column)owningColumns[i]);
		}
	}

	/**
	 * Empties the key list without calling modified().
	 */
	public void clearUpdateKeyList(){
		owningColumns.removeAllElements();
	}

	/**
	 * Called by each constructor to build the initially empty key list.
	 */
	public ColumnList createColumnList(){
		return new ColumnList();
	}

}
