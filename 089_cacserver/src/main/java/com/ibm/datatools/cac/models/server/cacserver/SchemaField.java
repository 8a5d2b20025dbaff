/*
 * Declares accessors describing one field of a ConfigSchema: its name, required and opaque flags,
 * a DataNameType, a length, long minimum and maximum bounds, a String default and a list flag.
 */
package com.ibm.datatools.cac.models.server.cacserver;

public interface SchemaField extends CACObject {
	

	
	public String getField();

	
	public void setField(String value);

	
	public boolean isRequired();

	
	public void setRequired(boolean value);

	
	public boolean isOpaque();

	
	public void setOpaque(boolean value);

	
	public DataNameType getDataType();

	
	public void setDataType(DataNameType value);

	
	public int getLength();

	
	public void setLength(int value);

	
	/**
	 * The bounds are long and the default is a String, so comparing a default against the bounds
	 * needs a conversion.
	 */
	public long getMinValue();

	
	public void setMinValue(long value);

	
	public long getMaxValue();

	
	public void setMaxValue(long value);

	
	public String getDefault();

	
	public void setDefault(String value);

	
	public boolean isList();

	
	public void setList(boolean value);

	
	/**
	 * Links the field back to the ConfigSchema it is described under.
	 */
	public ConfigSchema getConfigSchema();

	
	public void setConfigSchema(ConfigSchema value);
}
