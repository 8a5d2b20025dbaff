package com.ibm.datatools.modeler.common.storage;

/**
 * IOrderedNamedDataCollection extends IOrderedDataCollection so that its ordered values
 * can also be accessed by position name.
 */
public interface IOrderedNamedDataCollection
	extends
		IOrderedDataCollection,
		ITypedNamedStorageAccess,
		ITypedNamedStorageNullable,
		ITypedNamedStorageIntrospection {
	
    /**
     * Same as the positional form, with the name turned into a position first.
     */
    public String toString(String name);
	
    /**
     * Same as the positional form, with the name turned into a position first.
     */
    public void fromString(String name, String stringValue);
	
    /**
     * Returns true if the value for the specified name has changed.
     * 
     * @param name of interest
     */
    public boolean hasValueChanged(String name);

}
