package com.ibm.datatools.modeler.common.types.definition;

/**
 * This class is the base class used to represent a <code><b>Generic Data Type</b></code>.
 */
abstract class AbstractGenericDataType implements IGenericDataType
{
	/**
	 * Static Constant for the Diagnostic Name associated with the <code><b>IGenericDataType</b></code>.
	 */
	public static final String NAME = "Unspecified Data Type";
	
	/**
	 * Static Constant defining the character used to delimit an extended property for an <code><b>IGenericDataType</b></code>.
	 */
	static final char PROPERTY_OPEN_DELIMITER = '(';
	
	/**
	 * Static Constant defining the character used to delimit an extended property for an <code><b>IGenericDataType</b></code>.
	 */
	static final char PROPERTY_CLOSE_DELIMITER = ')';
	
	/**
	 * Static Constant defining the string used to delimit all the extended properties of an <code><b>IGenericDataType</b></code>.
	 */
	static final String PROPERTY_SEPARATION_DELIMITER = ", ";
	
	/**
	 * Static Constant defining a space.
	 */
	static final char PROPERTY_SPACE = ' ';
	
	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericDataType#getName()
	 */
	public final String getName()
	{
		StringBuffer nameStringBuffer;
		StringBuffer tempStringBuffer;
		
		// Each call to getFundamentalInformation must return a fresh buffer, because it is
		// appended to here; returning a shared buffer would let names grow on every call.
		nameStringBuffer = this.getFundamentalInformation();
		
		tempStringBuffer = this.getDetailedPropertyInformation();
		
		// Properties are added only when there are any, so a type with no details prints just its
		// name, while "Bit Defined Numeric" with details prints as "Bit Defined Numeric (32 Bits,
		// Signed, Integral)".
		if (tempStringBuffer.length() > 0)
		{
			nameStringBuffer.append(PROPERTY_SPACE);
			
			nameStringBuffer.append(PROPERTY_OPEN_DELIMITER);
			
			nameStringBuffer.append(tempStringBuffer);
			
			nameStringBuffer.append(PROPERTY_CLOSE_DELIMITER);
		}
		
		return nameStringBuffer.toString();
	}

	/**
	 * @return The fundamental properties and values of the <code><b>AbstractGenericDataType</b></code> as a <code><b>StringBuffer</b></code>.
	 */
	StringBuffer getFundamentalInformation()
	{
		return new StringBuffer(NAME);
	}
	
	/**
	 * @return The detailed properties and values of the <code><b>AbstractGenericDataType</b></code> as a <code><b>StringBuffer</b></code>.
	 */
	StringBuffer getDetailedPropertyInformation()
	{
		return new StringBuffer();
	}
	
	/**
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode()
	{
		// Hash and equality both use the diagnostic name, so two types with the same printed name
		// are equal even if they are different classes or differ in a field the name leaves out.
		return this.toString().hashCode();
	}
	
	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object object)
	{
		// Any object, not only a data type, is equal when its toString matches; this keeps equals
		// consistent with hashCode.
		if (object != null && object.toString().equals(this.toString()) == true)
			return true;
		
		return false;
	}
	
	/*
	 * @return The Diagnostic Name of the <code><b>AbstractGenericDataType</b></code> as a String.
	 */
	public String toString()
	{
		return this.getName();
	}
}
