package com.ibm.datatools.modeler.common.storage;

import java.io.Serializable;

/**
 * IOrderedDataCollectionStore extends ITypedStorageAccess and manages a set of ordered values as they come from an ordered dataCollection.  
 * Values are appropriately set based on the specified null setting and numbered data type.  The shape of an ordered dataCollection is
 * defined by an ordered set of numbered data types.
 */
public interface IOrderedDataCollectionStore
extends
ITypedStorageAccess,
ITypedStorageNullable,
ITypedStorageIntrospection,
Serializable {
	
	/**
	 * Returns the ordered dataCollection shape that defines this store.
	 */
	public IOrderedDataCollectionShape getOrderedDataCollectionShape();
	
	/**
	 * Returns true if the value for the specified position has changed.
	 */
	public boolean hasValueChanged(int position);
	
	/**
	 * Returns true if the one or more values has changed.
	 */
	public boolean hasChanged();
	
	/**
	 * Sets the changed information for all values to no change.
	 */
	public void resetChangeInfo();
}
