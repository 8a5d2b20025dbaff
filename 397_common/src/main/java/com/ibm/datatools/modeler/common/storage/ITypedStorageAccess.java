/*
 * Declares a getter and setter per supported value type, each keyed by position. Which pair
 * applies at a position follows that position's type code; AbstractOrderedDataCollection switches
 * on the code to pick the pair when it copies, converts or compares values.
 */
package com.ibm.datatools.modeler.common.storage;

public interface ITypedStorageAccess {
	
    public void setString(int position, String stringValue);
	
	public String getString(int position);
	
    public void setShort(int position, short shortValue);
	
	public short getShort(int position);

	public void setByte(int position, byte byteValue);
	
	public byte getByte(int position);
	
    public void setInteger(int position, int integerValue);

	public int getInteger(int position);

    public void setLong(int position, long longValue);

    public long getLong(int position);

    public void setBoolean(int position, boolean booleanValue);

    public boolean getBoolean(int position);

    public void setFloat(int position, float floatValue);

	public float getFloat(int position);

    public void setDouble(int position, double doubleValue);

	public double getDouble(int position);
    
    public Object getObject(int position);
    
    public void setObject(int position, Object objectValue);
}
