/*
 * A partitioning key for a table, made of an ordered list of its columns plus a partition mode
 * stored through a one-entry data shape shared by every instance. The constructor takes the data
 * model and owner from the first column, and the owning table from the first column in the filled
 * list. Inserting a column or swapping two columns calls modified; name changes are accepted and
 * ignored, and both visitor methods do nothing.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionShape;
import com.ibm.datatools.modeler.common.storage.OrderedNamedDataCollectionShapeFactory;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

class PartitionKey extends AbstractDataModelElement implements IPartitionKey {

	Table owningTable;

	ColumnList owningColumns;
	
	/**
	 * The shape is static, so it is defined once at class load; the key given to defineShape must
	 * match, character for character, the one the partition mode methods read and write.
	 */
	private static IOrderedNamedDataCollectionShape partitionKeyShape = OrderedNamedDataCollectionShapeFactory.createOrderedNamedDataCollectionShape(1);
	
	static {
		partitionKeyShape.defineShape("partitonMode", (byte) 3);
	}

	private final static String DEFAULT_NAME = "Partitioning Key";
	
	
	PartitionKey(SQLObject modelObject, Column[] columns) {

		// Needs at least one column: an empty array throws ArrayIndexOutOfBoundsException before
		// anything is set.
		super(DEFAULT_NAME, modelObject, columns[0].getDataModel(),  columns[0].owningEntity, partitionKeyShape);
		
		owningColumns = createColumnList();

		setKey(columns);
		// Runs after setKey because it reads the first column from the filled list, which is the
		// same column as columns[0].
		owningTable = this.owningColumns.firstElement().getOwningEntityAsTable();

	}

	
	boolean canChangeNameTo(String newColumnGroupName) {

		return true;
	}


	void nameChange(String oldName, String newName) {
		//  allow name change and do nothing
		
	}

	
	int getOrdinalPositionInKey(Column column) {

		return owningColumns.getOrdinalPositionInKey(column);
	}




	void insertIntoKey(Column column, int ordinalPositionInKey) {

		modified();

		owningColumns.insertElementAt(column, ordinalPositionInKey);

	}

	
	public int getPartitionMode() {
		
		return getIntegerData("partitonMode");
	}
	
	
	public void setPartitionMode(int mode) {
		
		setIntegerData("partitonMode", mode, (byte) 1);
	}



	public void enumerateKey(IColumnConsumer columnConsumer) {

		owningColumns.enumerate(columnConsumer);
	}



	public void enumerateCandidateColumnsForKey(final IColumnConsumer columnConsumer) {

		// Offers every column of the table that passes queryCanBeInKeyConstraint, including
		// columns already in this key.
		owningTable.enumerateColumns(new IColumnConsumer() {

			public void consumeColumn(IColumn column) {

				if (column.queryCanBeInKeyConstraint()) {
					columnConsumer.consumeColumn(column);
				}

			}

		});

	}




	public IColumn getColumnFromKeyAt(int ordinalPositionInKey) {

		return owningColumns.elementAt(ordinalPositionInKey);
	}



	public int getKeyColumnCount() {

		return owningColumns.size();
	}



	public boolean hasKey(IColumn[] columnInterfaces) {

		return owningColumns.equals(columnInterfaces);
	}



	public IColumn[] getColumns() {

		return owningColumns.elements();
	}
	
	



	public ITable getOwningTable() {

		return owningTable;
	}




	public void removeFromTable() {

		owningTable.initialPartitionKey();

	}

	



	public void accept(IDataModelDependentFirstVisitor dataModelVisitor) { }




	public void acceptForSelfOnly(IDataModelGuardianFirstVisitor dataModelVisitor) { }




	private ColumnList createColumnList() {

		return new ColumnList();
	}




	private void setKey(Column[] columns) {

		addColumnsToKey(columns);

	}




	private void addColumnsToKey(Column[] columns) {

		for (int i=0;i<columns.length; i++) {
			this.owningColumns.addElement(columns[i]);
		}

	}
	
	
	
	public void swapOrdinalPositionOfColumnsInKey(IColumn columnInterface, IColumn otherColumnInterface) {
		
		// Resolves both interfaces to model columns through the table's schema, database and data
		// model before swapping, then marks the element modified.
		Column column = owningTable.owningSchema.owningDatabase.owningDataModel.getColumn(columnInterface);
		Column otherColumn = owningTable.owningSchema.owningDatabase.owningDataModel.getColumn(otherColumnInterface);
		
		this.owningColumns.swapElements(column, otherColumn);
		modified();
		
	}
	
	

}
