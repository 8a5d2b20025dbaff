package com.ibm.datatools.modeler.common.storage;

public interface ITypedNamedStorageIntrospection
extends
    ITypedStorageIntrospection,
    IOrderedNamedDataCollectionShapeIntrospection {
    
    /**
     * Causes consumeString() to be called for each string representation of the values.
     */
    public void enumerateValues(IStringConsumer soConsumer);
    
    /**
     * Causes consumeStringPair() to be called for each name-string value or string position-string value pair.
     */
    public void enumeratePositionValuePairs(IStringPairConsumer spConsumer);

}
