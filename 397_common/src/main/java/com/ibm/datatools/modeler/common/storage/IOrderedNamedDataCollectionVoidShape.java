package com.ibm.datatools.modeler.common.storage;

/**
 * IOrderedNamedDataCollectionVoidShape identifies an ordered named data
 * collection shape that is void.
 */
public interface IOrderedNamedDataCollectionVoidShape
	extends
	    IOrderedNamedDataCollectionShape {
    
}
