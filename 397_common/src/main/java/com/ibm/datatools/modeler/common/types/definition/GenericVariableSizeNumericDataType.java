/*
 * Generic numeric type whose digit precision is fixed at construction rather than given by
 * callers; only the sign and floating-point flags vary.
 */
package com.ibm.datatools.modeler.common.types.definition;

public class GenericVariableSizeNumericDataType
       extends    GenericNumericDataType
{
	private static final String NAME = "Variable Size Numeric";
	
	private static final String REPRESENTATION_UNITS = "Digits";
	
	GenericVariableSizeNumericDataType(boolean newSigned, boolean floatingPoint)
	{
		// Precision is fixed at 10 digits.
		super(10, newSigned, floatingPoint);
	}

	GenericVariableSizeNumericDataType(boolean floatingPoint)
	{
		// The sign defaults to signed through the two-argument superclass constructor.
		super(10, floatingPoint);
	}

	public boolean isDefinedByDigits()
	{
		return true;
	}

	public String getRepresentationSizeUnits()
	{
		return REPRESENTATION_UNITS;
	}

	public int getPrecisionRepresentationSize()
	{
		return this.representationSize;
	}

	public int getBitRepresentationSize()
	{
		// Being digit defined, it reports -1 here rather than a bit size.
		return -1;
	}

	public int getScaleRepresentationSize()
	{
		return 2;
	}	
}
