package com.ibm.datatools.modeler.common.storage;

public interface IOrderedDataCollectionShapeIntrospection {
	
	/**
	 * Returns the number of positions on the surface of the shape.
	 */
	public int getShapeSurfaceSize();
	
	/**
	 * Returns the numbered data type that corresponds to the specified 
	 * position.
	 */
	public byte queryShape(int position);
}
