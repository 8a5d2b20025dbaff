package com.ibm.datatools.modeler.common.types.definition;

import com.ibm.datatools.modeler.common.types.resolution.IDataTypeResolver;

/**
 * This class is used to represent an {@link IGenericNumericDataType}.
 */
public abstract class GenericNumericDataType
       extends 		 AbstractGenericDataType
       implements    IGenericNumericDataType
{
	/**
	 * This constructor is used to create an {@link IGenericNumericDataType} that is
	 * Floating Point.  The {@link IGenericNumericDataType}
	 * created will also be by default of Signed.
	 * 
	 * @param representationSize
	 * 
	 */
	GenericNumericDataType(int representationSize)
	{
		// Defaults are signed and floating point; subclasses may override the flag later.
		this(representationSize, true, true);
	}

	/**
	 * This constructor is used to create an {@link IGenericNumericDataType} that by default 
	 * is Signed.  It is a convenience constructor that calls the Constructor
	 * <code><b>GenericNumericDataType(representationSize, true, floatingPoint)</b></code>
	 * 
	 * @param representationSize
	 * @param floatingPoint <code>true</code> if Floating Point, <code>false</code> otherwise
	 * 
	 */
	GenericNumericDataType(int representationSize, boolean floatingPoint)
	{
		this(representationSize, true, floatingPoint);
	}

	/**
	 * This constructor is used to create an 
	 * <code>IGenericNumericDataType</code> that might be a Signed
	 * or Unsigned value.
	 * 
	 * @param newPrecision precision
	 * @param newSigned <code>true</code> if Signed, <code>false</code>
	 *                  if unsigned
	 * @param floatingPoint <code>true</code> if Floating Point, <code>false</code> otherwise
	 * 
	 */
	GenericNumericDataType(int newPrecision, boolean newSigned,boolean floatingPoint)
	{
		this.representationSize = newPrecision;
		this.signed = newSigned;
		this.floatingPoint = floatingPoint;
	}
	
	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericNumericDataType#isSigned()
	 */
	public boolean isSigned()
	{
		return this.signed;
	}
	
	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericNumericDataType#isFloatingPoint()
	 */
	public boolean isFloatingPoint()
	{
		return this.floatingPoint;
	}
	
	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericNumericDataType#isIntegral()
	 */
	public boolean isIntegral()
	{
		// Integral is simply the opposite of floating point; there is no third state.
		return (this.floatingPoint == true)? false : true;
	}

	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericNumericDataType#isDefinedByBits()
	 */
	public boolean isDefinedByBits()
	{
		// Bits and digits are exclusive: a type is defined by bits exactly when it is not defined
		// by digits.
		return (this.isDefinedByDigits() == true)? false : true;
	}
	
	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IDataType#resolve(com.ibm.datatools.modeler.common.types.resolution.IDataTypeResolver)
	 */
	public INativeDataType resolve(IDataTypeResolver dataTypeResolver)
	{
		return dataTypeResolver.resolve(this);
	}
	
	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericNumericDataType#isDefinedByDigits()
	 */
	public abstract boolean isDefinedByDigits();

	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericNumericDataType#getRepresentationSizeUnits()
	 */
	public abstract String getRepresentationSizeUnits();
	
	/**
	 * Package-private so subclasses can read and change these; the digit-defined subclass resets
	 * floatingPoint after construction.
	 */
	int		representationSize;
	boolean signed;
	boolean floatingPoint;
}
