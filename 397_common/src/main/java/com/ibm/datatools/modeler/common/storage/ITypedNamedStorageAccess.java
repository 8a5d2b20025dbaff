/*
 * Adds name-keyed forms of the position-keyed typed getters and setters it extends, one pair per
 * string and primitive type. No name-keyed object accessor is declared here, so object values go
 * through the inherited position methods getObject and setObject.
 */
package com.ibm.datatools.modeler.common.storage;

public interface ITypedNamedStorageAccess
extends
    ITypedStorageAccess {
    
    	public void setString(String name, String stringValue);
	
	public String getString(String name);

    	public void setShort(String name, short shortValue);

	public short getShort(String name);
	
	public void setByte(String name, byte byteValue);
	
	public byte getByte(String name);

    	public void setInteger(String name, int intValue);
	
	public int getInteger(String name);
	
	public void setLong(String name, long longValue);
	
	public long getLong(String name);
	
	public void setBoolean(String name, boolean booleanValue);
	
	public boolean getBoolean(String name);
	
	public void setFloat(String name, float floatValue);
	
	public float getFloat(String name);
	
	public void setDouble(String name, double doubleValue);
	
	public double getDouble(String name);

};
