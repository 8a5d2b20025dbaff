package com.ibm.datatools.modeler.common.storage;

public interface IOrderedNamedDataCollectionShapeIntrospection
extends
	IOrderedDataCollectionShapeIntrospection {

    /**
	 * Returns the numbered data type that corresponds to the specified 
	 * name.
	 */
	public byte queryShape(String name);
    
    /**
     * Returns the integer position assigned to the specified name.
     */
    public int getPosition(String name);
    
    /**
     * Causes consumeString() to be called for each name in the set of position names.
     */
    public void enumeratePositionNames(IStringConsumer soConsumer);
    
}
