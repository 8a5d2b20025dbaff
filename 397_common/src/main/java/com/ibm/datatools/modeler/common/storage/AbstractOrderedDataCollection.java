/*
 * Supplies type-driven copy, string conversion and content comparison for ordered data
 * collections. Each method asks this object's queryShape for a position's type code and switches
 * on it to choose which typed getter and setter to call, so the shape reported here must match the
 * store being read or written. The copy and string methods take an explicit
 * IOrderedDataCollectionStore as the value source or target, while hasSameContentsAs reads values
 * through this collection's own accessors on both sides.
 */
package com.ibm.datatools.modeler.common.storage;

public abstract class AbstractOrderedDataCollection
implements IOrderedDataCollection {
	/**
	 * Copies each position of the store into the given collection and returns that same
	 * collection, which must already be shaped to accept each position's type.
	 */
	public IOrderedDataCollection copy(
			IOrderedDataCollection orderedDataCollection,
			IOrderedDataCollectionStore orderedDataCollectionStore) {

		// The loop bound comes from the store, but each position's type comes from this
		// collection's shape, so the two must cover the same positions.
		int shapeSurfaceSize = orderedDataCollectionStore.getShapeSurfaceSize();
		for(int i=0; i<shapeSurfaceSize; i++) {
			// A type code that matches no case copies no value, so only the null flag below is
			// transferred for that position.
			switch(this.queryShape(i)) {
				case IOrderedDataCollection.STRING_DATA_TYPE :
					orderedDataCollection.setString(i,orderedDataCollectionStore.getString(i));
					break;
				case IOrderedDataCollection.BYTE_DATA_TYPE :
					orderedDataCollection.setByte(i,orderedDataCollectionStore.getByte(i));
					break;
				case IOrderedDataCollection.SHORT_DATA_TYPE :
					orderedDataCollection.setShort(i,orderedDataCollectionStore.getShort(i));
					break;
				case IOrderedDataCollection.INTEGER_DATA_TYPE :
					orderedDataCollection.setInteger(i,orderedDataCollectionStore.getInteger(i));
					break;
				case IOrderedDataCollection.LONG_DATA_TYPE :
					orderedDataCollection.setLong(i,orderedDataCollectionStore.getLong(i));
					break;
				case IOrderedDataCollection.BOOLEAN_DATA_TYPE :
					orderedDataCollection.setBoolean(i,orderedDataCollectionStore.getBoolean(i));
					break;
				case IOrderedDataCollection.FLOAT_DATA_TYPE :
					orderedDataCollection.setFloat(i,orderedDataCollectionStore.getFloat(i));
					break;
				case IOrderedDataCollection.DOUBLE_DATA_TYPE :
					orderedDataCollection.setDouble(i,orderedDataCollectionStore.getDouble(i));
					break;
				case IOrderedDataCollection.OBJECT_DATA_TYPE :
					orderedDataCollection.setObject(i,orderedDataCollectionStore.getObject(i));
					break;
			}
			
			// The null flag is copied after the value, for every position whatever its type.
			orderedDataCollection.setNull(i, orderedDataCollectionStore.isNull(i));
		}
		
		return orderedDataCollection;
	}
	
	/**
	 * Renders one position's value as text chosen by its type code; for example an INTEGER
	 * position holding 42 returns "42".
	 */
	public String toString(int identifierPosition, IOrderedDataCollectionStore orderedDataCollectionStore) {
		switch(this.queryShape(identifierPosition)) {
			// A null string is returned as null, while a null object below becomes the text "null"
			// through String.valueOf.
			case IOrderedDataCollection.STRING_DATA_TYPE :
				return orderedDataCollectionStore.getString(identifierPosition);
			case IOrderedDataCollection.BYTE_DATA_TYPE :
				return String.valueOf(orderedDataCollectionStore.getByte(identifierPosition));
			case IOrderedDataCollection.SHORT_DATA_TYPE :
				return String.valueOf(orderedDataCollectionStore.getShort(identifierPosition));
			case IOrderedDataCollection.INTEGER_DATA_TYPE :
				return String.valueOf(orderedDataCollectionStore.getInteger(identifierPosition));
			case IOrderedDataCollection.LONG_DATA_TYPE :
				return String.valueOf(orderedDataCollectionStore.getLong(identifierPosition));
			case IOrderedDataCollection.BOOLEAN_DATA_TYPE :
				return String.valueOf(orderedDataCollectionStore.getBoolean(identifierPosition));
			case IOrderedDataCollection.FLOAT_DATA_TYPE :
				return String.valueOf(orderedDataCollectionStore.getFloat(identifierPosition));
			case IOrderedDataCollection.DOUBLE_DATA_TYPE :
				return String.valueOf(orderedDataCollectionStore.getDouble(identifierPosition));
			case IOrderedDataCollection.OBJECT_DATA_TYPE :
				return String.valueOf(orderedDataCollectionStore.getObject(identifierPosition));
			// An unknown type code fails here instead of producing text.
			default :
				throw new RuntimeException();
		}
	}
	
	/**
	 * Parses the text into the position's type and stores it; malformed numbers throw
	 * NumberFormatException from the parse call, such as "abc" at an INTEGER position.
	 */
	public void fromString(int identifierPosition, String stringValue, IOrderedDataCollectionStore orderedDataCollectionStore) {
		switch(this.queryShape(identifierPosition)) {
			case IOrderedDataCollection.STRING_DATA_TYPE :
				orderedDataCollectionStore.setString(identifierPosition,stringValue);
				break;
			case IOrderedDataCollection.BYTE_DATA_TYPE :
				orderedDataCollectionStore.setByte(identifierPosition, Byte.parseByte(stringValue));
				break;
			case IOrderedDataCollection.SHORT_DATA_TYPE :
				orderedDataCollectionStore.setShort(identifierPosition, Short.parseShort(stringValue));
				break;
			case IOrderedDataCollection.INTEGER_DATA_TYPE :
				orderedDataCollectionStore.setInteger(identifierPosition, Integer.parseInt(stringValue));
				break;
			case IOrderedDataCollection.LONG_DATA_TYPE :
				orderedDataCollectionStore.setLong(identifierPosition, Long.parseLong(stringValue));
				break;
			// Boolean.parseBoolean yields true only for "true" in any letter case; any other text,
			// including null, stores false.
			case IOrderedDataCollection.BOOLEAN_DATA_TYPE :
				orderedDataCollectionStore.setBoolean(identifierPosition, Boolean.parseBoolean(stringValue));
				break;
			case IOrderedDataCollection.FLOAT_DATA_TYPE :
				orderedDataCollectionStore.setFloat(identifierPosition, Float.valueOf(stringValue));
				break;
			case IOrderedDataCollection.DOUBLE_DATA_TYPE :
				orderedDataCollectionStore.setDouble(identifierPosition, Double.valueOf(stringValue));
				break;
			// Object positions are left unchanged, since no text is parsed for them.
			case IOrderedDataCollection.OBJECT_DATA_TYPE :
				break;
			default :
				throw new RuntimeException();
		}
	}
	
	public boolean hasSameContentsAs(IOrderedDataCollection orderedDataCollection) {
		// Collections of different size are unequal without reading any value; otherwise the first
		// differing position ends the scan with false.
		if (this.getShapeSurfaceSize() != orderedDataCollection.getShapeSurfaceSize()) {
			return false;
		}
		for (int i=0; i < this.getShapeSurfaceSize(); i++) {
			if (!this.hasSameContentsAt(i, orderedDataCollection)) {
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Type codes must match before any value is read, so an INTEGER position holding 1 never
	 * equals a LONG position holding 1.
	 */
	private boolean hasSameContentsAt(int i, IOrderedDataCollection otherCollection) {
		if (this.queryShape(i) != otherCollection.queryShape(i)) {
			return false;
		}
		
		switch(this.queryShape(i)) {
			case IOrderedDataCollection.STRING_DATA_TYPE :
				// make null strings the same as empty strings for comparison only
				if (this.getString(i) == null) {
					if (otherCollection.getString(i) == null || otherCollection.getString(i).equals("")) {
						return true;
					} else {
						return false;
					}
				} else if (otherCollection.getString(i) == null) {
					// Reached only when this string is non-null and the other is null, so the
					// result is true only for an empty string: "" against null gives true, "x"
					// against null gives false.
					if (this.getString(i) == null || this.getString(i).equals("")) {
						return true;
					} else {
						return false;
					}
				} 
				
				// Both strings are non-null here, so the comparison is exact and case-sensitive.
				return this.getString(i).equals(otherCollection.getString(i));
			case IOrderedDataCollection.BYTE_DATA_TYPE :
				// Primitive positions compare by value with ==.
				if (this.getByte(i) == otherCollection.getByte(i))
					return true;
				else
					return false;
			case IOrderedDataCollection.SHORT_DATA_TYPE :
				if (this.getShort(i) == otherCollection.getShort(i))
					return true;
				else
					return false;
			case IOrderedDataCollection.INTEGER_DATA_TYPE :
				if (this.getInteger(i) == otherCollection.getInteger(i))
					return true;
				else
					return false;
			case IOrderedDataCollection.LONG_DATA_TYPE :
				if (this.getLong(i) == otherCollection.getLong(i))
					return true;
				else
					return false;
			case IOrderedDataCollection.BOOLEAN_DATA_TYPE :
				if (this.getBoolean(i) == otherCollection.getBoolean(i))
					return true;
				else
					return false;
			// With == a NaN float never matches itself, while 0.0 matches -0.0; the DOUBLE case
			// behaves the same way.
			case IOrderedDataCollection.FLOAT_DATA_TYPE :
				if (this.getFloat(i) == otherCollection.getFloat(i))
					return true;
				else
					return false;
			case IOrderedDataCollection.DOUBLE_DATA_TYPE :
				if (this.getDouble(i) == otherCollection.getDouble(i))
					return true;
				else
					return false;
			// Two null objects count as the same; a null and a non-null object do not.
			case IOrderedDataCollection.OBJECT_DATA_TYPE :
				if (this.getObject(i) == null) {
					return otherCollection.getObject(i) == null;
				}
				return this.getObject(i).equals(otherCollection.getObject(i));
			
			default :
				// An unknown type code throws DataStorageException instead of answering.
				throw new DataStorageException();
		}
	}
	
}
