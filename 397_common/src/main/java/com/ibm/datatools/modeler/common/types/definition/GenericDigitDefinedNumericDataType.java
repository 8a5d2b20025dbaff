package com.ibm.datatools.modeler.common.types.definition;

/**
 * This class is used to represent an {@link IGenericNumericDataType} that is defined by a digit
 * representation size.  An Example would be DECIMAL(10,2) this can represent 8 positive and
 * negative digits before the decimal and two digits after the decimal.
 */
public class GenericDigitDefinedNumericDataType
            extends 	   GenericNumericDataType
            implements 	   IGenericNumericDataType
{
	/**
	 * Static Constant for the Diagnostic Name associated with the <code><b>IGenericDigitDefinedNumericDataType</b></code>.
	 */
	private static final String NAME = "Digit Defined Numeric";
	
	/**
	 * Static Constant for the String Representation of the units associated with this <code><b>IGenericDigitDefinedNumericDataType</b></code>'s <code>representationSize</code>.
	 */
	private static final String REPRESENTATION_UNITS = "Digits";
	
	/**
	 * Static Constant defining the character used to denote a sub property.
	 */
	private static final char   PROPERTY_SUB_SEPARATION_DELIMITER = '.';
	
	/**
	 * Static Constant used to indicate that no Mantissa Representation Size has been specified.
	 */
	private static final int    ABSENT_SCALE = 0;
	
	/**
	 * An <code><b>IGenericDigitDefinedNumericDataType</b></code> has generic properties of being one of [<u>Signed:Unsigned</u>], [<u>FloatingPoint:Integral</u>].  This method creates
	 * an <code><b>IGenericDigitDefinedNumericDataType</b></code> with a <code>representationSize</code> of <u><b>exponentRepresentationSize</b></u>, a Signed Value, and an Integral Value.
	 * 
	 * @param exponentRepresentationSize
	 */
	GenericDigitDefinedNumericDataType(int exponentRepresentationSize)
	{
		// Defaults to signed; the chain ends with scale 0, so the type becomes integral.
		this(exponentRepresentationSize, true);
	}

	/**
	 * An <code><b>IGenericDigitDefinedNumericDataType</b></code> has generic properties of having a <code>representationSize</code>
	 * of <u><b>exponentRepresentationSize</b></u>. Additionally this <code><b>IGenericDigitDefinedNumericDataType</b></code> is one of 
	 * [<u>Signed:Unsigned</u>][Default: Signed][Inherited from {@link GenericNumericDataType}.] This method is used to create an 
	 * <code><b>IGenericDigitDefinedNumericDataType</b></code> which is Signed:Unsigned as defined by <u><b>signed</b></u> and has an [FloatingPoint:Integral] of [<u>Integral</u>].
	 * 
	 * @param exponentRepresentationSize
	 * @param signed
	 */
	GenericDigitDefinedNumericDataType(int exponentRepresentationSize, boolean signed)
	{
		// ABSENT_SCALE is 0, which the scale rule turns into an integral type.
		this(exponentRepresentationSize, ABSENT_SCALE, signed);
	}

	/**
	 * An <code><b>IGenericDigitDefinedNumericDataType</b></code> has generic properties of having a <code>representationSize</code>
	 * of <u><b>exponentRepresentationSize</b></u>. Additionally this <code><b>IGenericDigitDefinedNumericDataType</b></code> is one of 
	 * [<u>Signed:Unsigned</u>][Default: Signed][Inherited from {@link GenericNumericDataType}].  This method is used to create a Signed
	 * <code><b>IGenericDigitDefinedNumericDataType</b></code> with a scale of <u><b>mantissaRepresentationSize</b></u>; it is Floating Point
	 * unless the scale is zero.
	 * 
	 * @param exponentRepresentationSize
	 * @param mantissaRepresentationSize
	 */
	GenericDigitDefinedNumericDataType(int exponentRepresentationSize, int mantissaRepresentationSize)
	{
		this(exponentRepresentationSize, mantissaRepresentationSize, true);
	}

	/**
	 * An <code><b>IGenericDigitDefinedNumericDataType</b></code> has generic properties of having a <code>representationSize</code>
	 * of <u><b>exponentRepresentationSize</b></u>. Additionally this <code><b>IGenericDigitDefinedNumericDataType</b></code> is one of 
	 * [<u>Signed:Unsigned</u>].  This method is used to create an 
	 * <code><b>IGenericDigitDefinedNumericDataType</b></code> which is Signed:Unsigned as defined by <u><b>signed</b></u>, has a scale of
	 * <u><b>mantissaRepresentationSize</b></u> and a precision of <u><b>exponentRepresentationSize</b></u>; it is Floating Point
	 * unless the scale is zero.
	 * 
	 * @param exponentRepresentationSize
	 * @param mantissaRepresentationSize
	 * @param signed
	 */
	GenericDigitDefinedNumericDataType(int exponentRepresentationSize, int mantissaRepresentationSize, boolean signed)
	{
		// The base class sets floating point from its own default; this is overwritten by the
		// scale rule below.
		super(exponentRepresentationSize, signed);

		this.scaleRepresentationSize = mantissaRepresentationSize;

		// This must run after the scale is stored, since it reads that field; any floating point
		// flag given earlier is overridden.
		this.adjustFloatingPointStatusDueToScaleRepresentationSize();
	}
	
	/**
	 * This method is used to adjust the status of floating point based on the value of the <code>scaleRepresentationSize</code>.
	 * A scale of zero makes the value integral, any other scale makes it floating point.
	 */
	private void adjustFloatingPointStatusDueToScaleRepresentationSize()
	{
		// A scale of zero means integral, any other value, negative too, means floating point,
		// e.g. DECIMAL(10,2) is floating point.
		if (this.scaleRepresentationSize == 0)
			this.floatingPoint = false;
		else
			this.floatingPoint = true;
	}
	
	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericNumericDataType#getPrecisionRepresentationSize()
	 */
	public int getPrecisionRepresentationSize()
	{
		return this.representationSize;
	}

	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericNumericDataType#getScaleRepresentationSize()
	 */
	public int getScaleRepresentationSize()
	{
		return this.scaleRepresentationSize;
	}

	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericNumericDataType#getBitRepresentationSize()
	 */
	public int getBitRepresentationSize()
	{
		// Digit-defined types have no bit size, so zero is reported.
		return 0;
	}
	
	/**
	 * @return The fundamental properties and values of the <code><b>GenericDigitDefinedNumericDataType</b></code> as a <code><b>StringBuffer</b></code>.
	 */
	StringBuffer getFundamentalInformation()
	{
		return new StringBuffer(NAME);
	}

	/**
	 * @return The detailed properties and values of the <code><b>GenericDigitDefinedNumericDataType</b></code> as a <code><b>StringBuffer</b></code>.
	 */
	StringBuffer getDetailedPropertyInformation()
	{
		// Precision and scale are joined by a dot, e.g. precision 10 and scale 2 give "10.2
		// Digits, Signed, Floating Point".
		StringBuffer nameStringBuffer = new StringBuffer();
		
		nameStringBuffer.append(this.getPrecisionRepresentationSize());
		
		nameStringBuffer.append(PROPERTY_SUB_SEPARATION_DELIMITER);
		
		nameStringBuffer.append(this.getScaleRepresentationSize());
		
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
		return true;
	}
	
	private int scaleRepresentationSize;
}
