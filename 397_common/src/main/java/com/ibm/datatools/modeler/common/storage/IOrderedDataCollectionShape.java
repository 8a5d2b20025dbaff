package com.ibm.datatools.modeler.common.storage;

/**
 * IOrderedDataCollectionShape provides specific interfaces for use with classes shaping ordered data collections.
 */
public interface IOrderedDataCollectionShape
extends
IOrderedDataCollectionShapeIntrospection,
IOrderedDataCollectionShapeDesigner,
ITypedStorageDataPoolSupport {

}
