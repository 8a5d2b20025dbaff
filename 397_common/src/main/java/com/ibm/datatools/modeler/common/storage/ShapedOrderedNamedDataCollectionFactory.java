package com.ibm.datatools.modeler.common.storage;

import com.ibm.datatools.modeler.common.storage.strategies.demand.OrderedNamedDataCollection;
import com.ibm.datatools.modeler.common.storage.strategies.demand.OrderedNamedDataCollectionShape;

public class ShapedOrderedNamedDataCollectionFactory implements IShapedOrderedNamedDataCollectionFactory {
	/**
	 * Shared by every collection this factory creates.
	 */
	private IOrderedNamedDataCollectionShape orderedNamedDataCollectionShape;
	
	/**
	 * Constructor for use when the shape instance is defined elsewhere; perhaps shared for
	 * use in multiple factory instances.
	 */
	public ShapedOrderedNamedDataCollectionFactory(
			IOrderedNamedDataCollectionShape orderedNamedDataCollectionShape) {
		super();
		// Kept by reference so several factories can share one shape.
		this.orderedNamedDataCollectionShape = orderedNamedDataCollectionShape;
	}
	
	/**
	 * Constructor for use when the shape instance is not defined elsewhere.
	 */
	public ShapedOrderedNamedDataCollectionFactory() {
		super();
		// A fresh shape, to be defined through the getter before use.
		this.orderedNamedDataCollectionShape = new OrderedNamedDataCollectionShape();
	}
	
	
	public IOrderedNamedDataCollectionShape getOrderedNamedDataCollectionShape() {
		// Returned as is, so edits to it affect all collections from this factory.
		return this.orderedNamedDataCollectionShape;
	}
	
	
    public IOrderedNamedDataCollection createShapedOrderedNamedDataCollection() {
        // Every created collection refers to the same shape instance.
        return new OrderedNamedDataCollection(this.orderedNamedDataCollectionShape);
    }
}
