package com.ibm.datatools.modeler.common.types.definition;

import com.ibm.datatools.modeler.common.types.resolution.IDataTypeResolver;

/**
 * This class is used to represent an {@link IGenericBooleanDataType}.
 */
public class GenericBooleanDataType 
       extends    AbstractGenericDataType
       implements IGenericBooleanDataType
{
	/**
	 * Static Constant for the Diagnostic Name associated with the <code><b>IGenericBooleanDataType</b></code>.
	 */
	private static final String NAME = "Boolean";
	
	GenericBooleanDataType()
	{
	}
	
	/**
	 * @return The fundamental properties and values of the <code><b>GenericBooleanDataType</b></code> as a <code><b>StringBuffer</b></code>.
	 */
	StringBuffer getFundamentalInformation()
	{
		return new StringBuffer(NAME);
	}
	
	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IDataType#resolve(com.ibm.datatools.modeler.common.types.resolution.IDataTypeResolver)
	 */
	public INativeDataType resolve(IDataTypeResolver dataTypeResolver)
	{
		// The resolver decides the native type through its overload for a boolean; this class
		// carries no properties.
		return dataTypeResolver.resolve(this);
	}
}
