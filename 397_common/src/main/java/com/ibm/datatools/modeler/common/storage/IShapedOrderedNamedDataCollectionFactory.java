package com.ibm.datatools.modeler.common.storage;

/**
 * IShapedOrderedNamedDataCollectionFactory defines a factory for producing shaped OrderedNamedDataCollection objects instances.  
 * All objects created by a factory share a single shape object.
 */
public interface IShapedOrderedNamedDataCollectionFactory {
	
	/** 
	 * Returns the IOrderedNamedDataCollectionShape instance that corresponds to the shape of all IOrderedNamedDataCollection objects created
	 * by this factory.
	 */
	public IOrderedNamedDataCollectionShape getOrderedNamedDataCollectionShape();

    /**
     * Returns a new IOrderedNamedDataCollection which shape is as defined by the created Shape Instance.
     */
    public IOrderedNamedDataCollection createShapedOrderedNamedDataCollection();
    
}
