/*
 * Adds nothing; storage types inherit position count and type-code lookup through it.
 */
package com.ibm.datatools.modeler.common.storage;

public interface ITypedStorageIntrospection
extends
    IOrderedDataCollectionShapeIntrospection {
    
}
