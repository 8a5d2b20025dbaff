/*
 * Records a database name, a schema name and an element type as entries in a three-entry data
 * shape shared by every instance, plus a plain array of column names. Name changes are always
 * accepted and ignored, and both visitor methods do nothing.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionShape;
import com.ibm.datatools.modeler.common.storage.OrderedNamedDataCollectionShapeFactory;

public class PlaceHolder extends AbstractDataModelElement implements IPlaceHolder {
	
	private final static String DEFAULT_NAME = "";

	
	

	/**
	 * Held outside the data shape, so setting it passes no update state; the array is stored and
	 * returned by reference, so callers share it.
	 */
	private String[] columnList;

	private static IOrderedNamedDataCollectionShape placeHolderShape = OrderedNamedDataCollectionShapeFactory.createOrderedNamedDataCollectionShape(3);

	static {
		placeHolderShape.defineShape("databaseName", (byte) 0);
		placeHolderShape.defineShape("schemaName", (byte) 0);
		placeHolderShape.defineShape("elementType", (byte) 1);
	}
	
	

	PlaceHolder(Column[] owningReferenceConstraintColumns) {

		// Uses only the first column's data model, so an empty array throws
		// ArrayIndexOutOfBoundsException; the element gets the empty default name.
		super(DEFAULT_NAME, 
				owningReferenceConstraintColumns[0].getDataModel(), placeHolderShape);

	}

	public String getDatabaseName() {
		return getStringData("databaseName");
	}
	
	
	public void setDatabaseName(String name) {
		
		setStringData("databaseName", name, (byte) 1);
	}

	public String getSchemaName() {
		return getStringData("schemaName");
	}

	
	
	public void setSchemaName(String name) {
		 setStringData("schemaName", name, (byte) 1);
		
	}

	public byte getElementType() {
		
		return getByteData("elementType");
	}
	
    public void setElementType(byte type) {
		
    	setByteData("elementType", type, (byte) 1);
	}

	public String[] getColumnList() {
		
		return columnList;
	}



	public void setColumnList(String[] columnsName) {
		columnList = columnsName;
		
	}

	
	
	void nameChange(String oldName, String newName) {
		
		//  allow name change and do nothing
		
	}

	

	boolean canChangeNameTo(String newColumnGroupName) {

		return true;
	}


	

	public void accept(IDataModelDependentFirstVisitor dataModelVisitor) { }




	public void acceptForSelfOnly(IDataModelGuardianFirstVisitor dataModelVisitor) { }














}
