package com.ibm.datatools.modeler.common.types.definition;

import com.ibm.datatools.modeler.common.types.resolution.IDataTypeResolver;

/**
 * This class is used so-as to represent an <code><b>IGenericDateTimeDataType</b></code>.
 */
public class GenericDateTimeDataType
       extends 		AbstractGenericDataType
       implements   IGenericDateTimeDataType
{
	/**
	 *  Static Constant for the Diagnostic Name associated with the <code><b>IGenericDateTimeDataType</b></code>.
	 */
	private static final String NAME = "Date/Time";
	
	/**
	 * This Constructor creates a <code><b>GenericDateTimeDataType</b></code>.
	 */
	GenericDateTimeDataType()
	{
		super();
	}
	
	/**
	 * This Constructor creates a <code><b>GenericDateTimeDataType</b></code> with a defined <code><b>size</b></code> and a defined <code><b>type</b></code>.
	 * @param size
	 * @param type
	 */
	GenericDateTimeDataType(int size, byte type)
	{
		// The no-argument constructor keeps the defaults: type 3, Time and Date, and size -1,
		// undefined.
		this.size = size;
		this.type = type;
	}
	
	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericDateTimeDataType#containsTime()
	 */
	public boolean containsTime()
	{
		//check if the last bit of type is 1.
		if((this.type & 0x01) > 0)
			return true;
		else
			return false;
	}
	
	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericDateTimeDataType#containsDate()
	 */
	public boolean containsDate()
	{
		//check if the second to last bit of type is 1.
		if((this.type & 0x02) > 0)
			return true;
		else
			return false;
	}
	
	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericDateTimeDataType#containsTimestamp()
	 */
	public boolean containsTimestamp()
	{
		//check if the third to last bit of type is 1.
		if((this.type & 0x04) > 0)
			return true;
		else
			return false;
	}
	
	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericDateTimeDataType#isRepresentationSizeDefined()
	 */
	public boolean isRepresentationSizeDefined()
	{
		// -1 is the undefined size marker; this is the default unless the two-argument constructor
		// set a size.
		if (this.size == -1)
			return false;
		else
			return true;
	}
	
	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericDateTimeDataType#getRepresentationSize()
	 */
	public int getRepresentationSize()
	{
		return this.size;
	}
	
	/**
	 * @return The fundamental properties and values of the <code><b>GenericDateTimeDataType</b></code> as a <code><b>StringBuffer</b></code>.
	 */
	StringBuffer getFundamentalInformation()
	{
		return new StringBuffer(NAME);
	}
	
	/**
	 * @return The detailed properties and values of the <code><b>GenericDateTimeDataType</b></code> as a <code><b>StringBuffer</b></code>.
	 */
	StringBuffer getDetailedPropertyInformation()
	{
		// Size and type are printed, so types that differ in either get different names, e.g.
		// "Size 8, Type 3".
		return new StringBuffer("Size ").append(this.size).append(PROPERTY_SEPARATION_DELIMITER).append("Type ").append(this.type);
	}
	
	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IDataType#resolve(com.ibm.datatools.modeler.common.types.resolution.IDataTypeResolver)
	 */
	public INativeDataType resolve(IDataTypeResolver dataTypeResolver)
	{
		return dataTypeResolver.resolve(this);
	}

	// Time and Date bits set
	private byte type = 3;
	
	/**
	 * -1 means no size was given.
	 */
	private int size = -1;
	
}
