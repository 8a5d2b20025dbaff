package com.ibm.datatools.modeler.common.storage;

import com.ibm.datatools.modeler.common.storage.strategies.demand.OrderedDataCollection;
import com.ibm.datatools.modeler.common.storage.strategies.demand.OrderedDataCollectionShape;

public class ShapedOrderedDataCollectionFactory implements IShapedOrderedDataCollectionFactory {
	/**
	 * Shared by every collection this factory creates, so defining a shape here affects them all.
	 */
	private IOrderedDataCollectionShape orderedDataCollectionShape;
	
	/**
	 * Constructor for use when the shape instance is defined elsewhere; perhaps shared for
	 * use in multiple factory instances.
	 */
	public ShapedOrderedDataCollectionFactory(
			IOrderedDataCollectionShape orderedDataCollectionShape) {
		super();
		// The given shape is kept by reference, so other factories holding it see the same
		// definition.
		this.orderedDataCollectionShape = orderedDataCollectionShape;
	}
	
	/**
	 * Constructor for use when the shape instance is not defined elsewhere.
	 */
	public ShapedOrderedDataCollectionFactory() {
		super();
		// Starts with a fresh, empty shape that callers define through the shape getter.
		this.orderedDataCollectionShape = new OrderedDataCollectionShape();
	}
	
	
	public IOrderedDataCollectionShape getOrderedDataCollectionShape() {
		// Returned as is, so changes to it reach collections already created.
		return this.orderedDataCollectionShape;
	}
	
	
    public IOrderedDataCollection createShapedOrderedDataCollection() {
        // Each collection gets the same shape object, not its own copy.
        return new OrderedDataCollection(this.orderedDataCollectionShape);
    }
}
