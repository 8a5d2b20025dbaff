package com.ibm.datatools.modeler.common.storage;

/**
 * IOrderedNamedDataCollectionShapeFactory defines a factory which produces IOrderedNamedDataCollectionShape instances.
 */
public interface IOrderedNamedDataCollectionShapeFactory {

    /**
     * Returns a new uninitialized instance of IOrderedNamedDataCollectionShape.
     */
    public IOrderedNamedDataCollectionShape createOrderedNamedDataCollectionShape();
    
    /**
     * Returns a new initialized instance of IOrderedNamedDataCollectionShape based on the specified shape.
     */
    public IOrderedNamedDataCollectionShape createOrderedNamedDataCollectionShape(
        IOrderedNamedDataCollectionShape orderedNamedDataCollectionShape);

}
