package com.ibm.datatools.modeler.common.types.definition;

import com.ibm.datatools.modeler.common.types.resolution.IDataTypeResolver;

/**
 * This class is used to represent an {@link IGenericBinaryDataType}.
 */
public class GenericBinaryDataType
       extends 		AbstractGenericDataType
       implements 	IGenericBinaryDataType
{
	/**
	 * Static Constant for the Diagnostic Name associated with the <code><b>IGenericBinaryDataType</b></code>.
	 */
	private static final String NAME = "Binary/Chunk";
	
	GenericBinaryDataType()
	{
	}
	
	GenericBinaryDataType(int newSize, boolean newSizeVarying)
	{
		this.size = newSize;
		this.sizeVarying = newSizeVarying;
	}
	
	/**
	 * @return The fundamental properties and values of the <code><b>GenericBinaryDataType</b></code> as a <code><b>StringBuffer</b></code>.
	 */
	StringBuffer getFundamentalInformation()
	{
		return new StringBuffer(NAME);
	}
	
	/**
	 * @return The detailed properties and values of the <code><b>GenericBinaryDataType</b></code> as a <code><b>StringBuffer</b></code>.
	 */
	StringBuffer getDetailedPropertyInformation()
	{
		// Size and variability are both printed, so binary types that differ in either get
		// different names, e.g. "16 Bytes, Size Varying".
		StringBuffer nameStringBuffer = new StringBuffer();
		
		if (this.isRepresentationSizeDefined() == true)
		{
			nameStringBuffer.append(this.size).append(" Bytes").append(PROPERTY_SEPARATION_DELIMITER);
		}
		
		nameStringBuffer.append(this.sizeVarying ? "Size Varying" : "Constant Size");
		
		return nameStringBuffer;
	}
	
	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IDataType#resolve(com.ibm.datatools.modeler.common.types.resolution.IDataTypeResolver)
	 */
	public INativeDataType resolve(IDataTypeResolver dataTypeResolver)
	{
		return dataTypeResolver.resolve(this);
	}
	
	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericBinaryDataType#isSizeVarying()
	 */
	public boolean isSizeVarying()
	{
		return this.sizeVarying;
	}
	
	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericBinaryDataType#isRepresentationSizeDefined()
	 */
	public boolean isRepresentationSizeDefined()
	{
		// A size of -1 marks an unspecified size; any other value, including zero, counts as
		// defined.
		if (this.size == -1)
			return false;
		else
			return true;
	}

	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericBinaryDataType#getRepresentationSize()
	 */
	public int getRepresentationSize()
	{
		return this.size;
	}
	
	/**
	 * The no-argument constructor leaves size unspecified and the type variable size.
	 */
	private int		size = -1;
	private boolean sizeVarying = true;
}
