package com.ibm.datatools.modeler.common.storage;

public interface IOrderedDataCollectionShapeDesigner {
	
	/**
	 * Sets the surface area of the shape (number of distinct positions
	 * on its surface of predetermined types.)
	 */
	public void setShapeSurfaceSize(int shapeSurfaceSize);
	
	/**
	 * Defines the shape (data type) at the specified position.
	 */
	public void defineShape(int position, byte typeValue);
}
