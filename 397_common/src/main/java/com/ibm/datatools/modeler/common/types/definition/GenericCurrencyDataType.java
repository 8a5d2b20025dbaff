package com.ibm.datatools.modeler.common.types.definition;

import com.ibm.datatools.modeler.common.types.resolution.IDataTypeResolver;

/**
 * This class is used so-as to represent an <code><b>IGenericCurrencyDataType</b></code>.
 */
public class GenericCurrencyDataType 
		extends 	AbstractGenericDataType
		implements  IGenericCurrencyDataType
{
	/**
	 * Static Constant for the Diagnostic Name associated with the <code><b>IGenericCurrencyDataType</b></code>.
	 */
	private static final String NAME = "Currency";
	
	/**
	 * This constructor creates a default <code><b>GenericCurrencyDataType</b></code>.
	 */
	GenericCurrencyDataType()
	{
	}
	
	/**
	 * This constructor creates a <code><b>GenericCurrencyDataType</b></code> with the defined <u><b>size</b></u>.
	 * @param size
	 */
	GenericCurrencyDataType(int size)
	{
		// Scale stays -1, meaning undefined, until the two-argument constructor sets it.
		super();
		this.size = size;
	}
	
	/**
	 * This constructor creates a <code><b>GenericCurrencyDataType</b></code> with the defined <u><b>size</b></u> and <u><b>scale</b></u>.
	 * 
	 * @param size
	 * @param scale
	 */
	GenericCurrencyDataType(int size,int scale)
	{
		super();
		this.size = size;
		this.scale = scale;
	}
	
	/**
	 * @return The fundamental properties and values of the <code><b>GenericCurrencyDataType</b></code> as a <code><b>StringBuffer</b></code>.
	 */
	StringBuffer getFundamentalInformation()
	{
		return new StringBuffer(NAME);
	}
	
	/**
	 * @return The detailed properties and values of the <code><b>GenericCurrencyDataType</b></code> as a <code><b>StringBuffer</b></code>.
	 */
	StringBuffer getDetailedPropertyInformation()
	{
		// Size and scale are printed, so types that differ in either get different names, e.g.
		// "Size 19, Scale 4".
		return new StringBuffer("Size ").append(this.size).append(PROPERTY_SEPARATION_DELIMITER).append("Scale ").append(this.scale);
	}
	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericCurrencyDataType#isRepresentationSizeDefined()
	 */
	public boolean isRepresentationSizeDefined()
	{
		// -1 is the undefined marker for both size and scale; the factory passes it explicitly for
		// a currency with no size.
		if (this.size == -1)
			return false;
		else
			return true;
	}
	
	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericCurrencyDataType#isRepresentationScaleDefined()
	 */
	public boolean isRepresentationScaleDefined()
	{
		if (this.scale == -1)
			return false;
		else
			return true;
	}
	
	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericCurrencyDataType#getRepresentationSize()
	 */
	public int getRepresentationSize()
	{
		return this.size;
	}
	
	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericCurrencyDataType#getRepresentationScale()
	 */
	public int getRepresentationScale()
	{
		return this.scale;
	}
	
	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IDataType#resolve(com.ibm.datatools.modeler.common.types.resolution.IDataTypeResolver)
	 */
	
	public INativeDataType resolve(IDataTypeResolver dataTypeResolver)
	{
		return dataTypeResolver.resolve(this);
	}
	
	/**
	 * Both default to -1, so the no-argument constructor yields a currency with undefined size and
	 * scale.
	 */
	private int size  = -1;
	private int scale = -1;
	
}
