/*
 * Lets a shape be designed by position name as well as by position, and declares ways to combine
 * this shape with another named shape or with a void shape into a resulting shape.
 */
package com.ibm.datatools.modeler.common.storage;

public interface IOrderedNamedDataCollectionShapeDesigner
extends
	IOrderedDataCollectionShapeDesigner {

    /**
	 * Defines the shape (data type) at the specified name (position).
	 */
	public void defineShape(String name, byte typeValue);
    
    public IOrderedNamedDataCollectionShape getCombinedShape(IOrderedNamedDataCollectionShape orderedDataCollectionShape);
    
    public IOrderedNamedDataCollectionShape getCombinedShape(IOrderedNamedDataCollectionVoidShape orderedDataCollectionShape);

}
