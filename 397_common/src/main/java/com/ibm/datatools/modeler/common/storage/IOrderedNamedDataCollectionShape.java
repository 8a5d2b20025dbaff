package com.ibm.datatools.modeler.common.storage;

import java.io.Serializable;

/**
 * IOrderedNamedDataCollectionShape provides specific interfaces for use with classes shaping ordered 
 * namedDataCollections.
 */
public interface IOrderedNamedDataCollectionShape
extends
IOrderedDataCollectionShape,
IOrderedNamedDataCollectionShapeIntrospection,
IOrderedNamedDataCollectionShapeDesigner,
Serializable {

}
