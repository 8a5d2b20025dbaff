package com.ibm.datatools.modeler.common.storage;

/**
 * IShapedOrderedDataCollectionFactory defines a factory for producing shaped OrderedDataCollection objects instances.  
 * All objects created by a factory share a single shape object.
 */
public interface IShapedOrderedDataCollectionFactory {
	
	/** 
	 * Returns the IOrderedDataCollectionShape instance that corresponds to the shape of all IOrderedDataCollection objects created
	 * by this factory.
	 */
	public IOrderedDataCollectionShape getOrderedDataCollectionShape();

    /**
     * Returns a new IOrderedDataCollection which shape is as defined by the created Shape Instance.
     */
    public IOrderedDataCollection createShapedOrderedDataCollection();
    
}
