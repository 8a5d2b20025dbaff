package com.ibm.datatools.modeler.common.storage;

import java.io.Serializable;

/**
 * IOrderedDataCollection extends ITypedStorageAccess and manages a set of ordered values as they come from an ordered dataCollectionStore.  
 * Values are appropriately set based on the specified null setting and numbered data type.  The shape of an ordered dataCollectionStore is
 * defined by an ordered set of numbered data types.
 *
 * IOrderedDataCollection defines data type keys that identify each of the possible values that IOrderedDataCollection is capable of
 * managing.  STRING_DATA_TYPE, BYTE_DATA_TYPE, SHORT_DATA_TYPE, INTEGER_DATA_TYPE, LONG_DATA_TYPE, BOOLEAN_DATA_TYPE,
 *  FLOAT_DATA_TYPE and DOUBLE_DATA_TYPE correspond to the respective Java data types.  OBJECT_DATA_TYPE supports the Java Object.
 */
public interface IOrderedDataCollection
extends
ITypedStorageAccess,
ITypedStorageNullable,
ITypedStorageIntrospection,
Serializable {
	/**
	 * This counts the eight primitive and string codes 0 to 7; OBJECT_DATA_TYPE is 8 and lies
	 * outside that count.
	 */
	public static final byte DATA_TYPE_COUNT	= 8;
	
	/**
	 * These codes are the values switched on in queryShape results, so changing one changes how
	 * every stored position is read.
	 */
	public static final byte	STRING_DATA_TYPE	= 0;
	public static final byte	BYTE_DATA_TYPE		= 1;
    public static final byte	SHORT_DATA_TYPE		= 2;
    public static final byte	INTEGER_DATA_TYPE	= 3;
	public static final byte	LONG_DATA_TYPE		= 4;
    public static final byte	BOOLEAN_DATA_TYPE	= 5;
	public static final byte	FLOAT_DATA_TYPE		= 6;
	public static final byte	DOUBLE_DATA_TYPE	= 7;
	public static final byte	OBJECT_DATA_TYPE	= 8;
	
	/**
	 * Returns a separate collection holding the same values and null flags.
	 */
	public IOrderedDataCollection copy();
	
	/**
	 * Gives the value at the position as text, chosen by that position's type code.
	 */
	public String toString(int position);
	
	/**
	 * Parses the text by that position's type code; object positions take no value from text.
	 */
	public void fromString(int position, String stringValue);
	
	/**
	 * Null and empty strings count as equal here.
	 */
	public boolean hasSameContentsAs(IOrderedDataCollection orderedDataCollection);
    
    /**
     * Returns true if the value for the specified position has changed.
     * 
     * @param position of interest
     */
    public boolean hasValueChanged(int position);
    
    /**
     * Returns true if the at least one value has changed.
     */
    public boolean hasChanged();
    
    /**
     * Sets the changed information for all values to no change.
     */
    public void resetChangeInfo();

}
