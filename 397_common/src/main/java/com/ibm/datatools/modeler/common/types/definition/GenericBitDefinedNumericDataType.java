package com.ibm.datatools.modeler.common.types.definition;

/**
 * This class is used to represent an {@link IGenericNumericDataType} that is defined by a bit
 * representation size.  An Example would be a 32 Bit Unsigned Integer.
 */
public class GenericBitDefinedNumericDataType
       extends  	GenericNumericDataType
       implements   IGenericNumericDataType
{
	/**
	 * Static Constant for the Diagnostic Name associated with the <code><b>IGenericBitDefinedNumericDataType</b></code>.
	 */
	private static final String NAME = "Bit Defined Numeric";
	
	/**
	 * Static Constant for the String Representation of the units associated with this <code><b>IGenericBitDefinedNumericDataType</b></code>'s <code>representationSize</code>.
	 */
	private static final String REPRESENTATION_UNITS = "Bits";
	
	/**
	 * An <code><b>IGenericBitDefinedNumericDataType</b></code> has generic properties of being one of [<u>Signed:Unsigned</u>], [<u>FloatingPoint:Integral</u>].  This method creates
	 * an <code><b>IGenericBitDefinedNumericDataType</b></code> with a <code>bitRepresentationSize</code> of <u><b>bitRepresentationSize</b></u>, a Signed Value, and a Floating Point Value.
	 * 
	 * @param bitRepresentationSize
	 */
	GenericBitDefinedNumericDataType(int bitRepresentationSize)
	{
		// This form takes the default of the numeric base class, Signed and Floating Point.
		super(bitRepresentationSize);
	}
	
	/**
	 * An <code><b>IGenericBitDefinedNumericDataType</b></code> has generic properties of having a <code>bitRepresentationSize</code>
	 * of <u><b>bitRepresentationSize</b></u>. Additionally this <code><b>IGenericBitDefinedNumericDataType</b></code> is one of 
	 * [<u>Signed:Unsigned</u>][Default: Signed][Inherited from {@link GenericNumericDataType}.] This method is used to create a Signed
	 * <code><b>IGenericBitDefinedNumericDataType</b></code> which has a floatingPoint
	 * of <u><b>floatingPoint</b></u>.
	 * 
	 * @param bitRepresentationSize
	 * @param floatingPoint
	 */
	GenericBitDefinedNumericDataType(int bitRepresentationSize, boolean floatingPoint)
	{
		// Signed defaults to true here; only floatingPoint is chosen by the caller.
		super(bitRepresentationSize, floatingPoint);
	}
	
	/**
	 * An <code><b>IGenericBitDefinedNumericDataType</b></code> has generic properties of having a <code>bitRepresentationSize</code>
	 * of <u><b>bitRepresentationSize</b></u>. Additionally this <code><b>IGenericBitDefinedNumericDataType</b></code> is one of 
	 * [<u>Signed:Unsigned</u>] and is of specified [<u>FloatingPoint:Integral</u>]
	 * type.  This method is used to create an 
	 * <code><b>IGenericBitDefinedNumericDataType</b></code> which is Signed:Unsigned as defined by <u><b>signed</b></u> and has an floatingPoint
	 * of <u><b>floatingPoint</b></u> and a precision of <u><b>bitRepresentationSize</b></u>.
	 * 
	 * @param bitRepresentationSize
	 * @param signed
	 * @param floatingPoint
	 */
	GenericBitDefinedNumericDataType(int bitRepresentationSize, boolean signed, boolean floatingPoint)
	{
		super(bitRepresentationSize, signed, floatingPoint);
	}
	
	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericNumericDataType#getPrecisionRepresentationSize()
	 */
	public int getPrecisionRepresentationSize()
	{
		// A bit-defined numeric has no digit precision or scale, so both report zero and only the
		// bit size carries information.
		return 0;
	}
	
	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericNumericDataType#getScaleRepresentationSize()
	 */
	public int getScaleRepresentationSize()
	{
		return 0;
	}
	
	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericNumericDataType#getBitRepresentationSize()
	 */
	public int getBitRepresentationSize()
	{
		return this.representationSize;
	}
	
	/**
	 * @return The fundamental properties and values of the <code><b>GenericBitDefinedNumericDataType</b></code> as a <code><b>StringBuffer</b></code>.
	 */
	StringBuffer getFundamentalInformation()
	{
		return new StringBuffer(NAME);
	}
		
	/**
	 * @return The detailed properties and values of the <code><b>GenericBitDefinedNumericDataType</b></code> as a <code><b>StringBuffer</b></code>.
	 */
	StringBuffer getDetailedPropertyInformation()
	{
		// The name shows the bit size, signedness and kind, e.g. 32 Bits, Unsigned, Integral gives
		// "32 Bits, Unsigned, Integral".
		StringBuffer nameStringBuffer;
		
		nameStringBuffer = new StringBuffer();
		
		nameStringBuffer.append(this.getBitRepresentationSize());
		
		nameStringBuffer.append(PROPERTY_SPACE);
		
		nameStringBuffer.append(this.getRepresentationSizeUnits());
		
		nameStringBuffer.append(PROPERTY_SEPARATION_DELIMITER);
		
		nameStringBuffer.append((this.signed == true) ? "Signed" : "Unsigned");
		
		nameStringBuffer.append(PROPERTY_SEPARATION_DELIMITER);
		
		nameStringBuffer.append((this.floatingPoint == true) ? "Floating Point" : "Integral");
		
		return nameStringBuffer;
	}
	
	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericNumericDataType#getRepresentationSizeUnits()
	 */
	public String getRepresentationSizeUnits()
	{
		return REPRESENTATION_UNITS;
	}
	
	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericNumericDataType#isDefinedByDigits()
	 */
	public boolean isDefinedByDigits()
	{
		return false;
	}
}
