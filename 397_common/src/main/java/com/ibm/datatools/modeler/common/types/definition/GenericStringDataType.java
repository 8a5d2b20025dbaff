package com.ibm.datatools.modeler.common.types.definition;

import com.ibm.datatools.modeler.common.types.resolution.IDataTypeResolver;

/**
 * <p>
 * This class is used to represent an <code><b>IGenericStringDataType</b></code>.
 * </p>
 * 
 */
public abstract class GenericStringDataType extends AbstractGenericDataType implements IGenericStringDataType
{
	/**
	 * Static Constant for the string representation of the units associated with this <code><b>IGenericStringDataType</b></code>'s <code>representationSize</code>.
	 */
	private static final String REPRESENTATION_UNITS = "Characters";
	
	/**
	 * Static Constant used to indicate that an unspecified representation size has been given to a logical String Data Type.
	 */
	private static final int UNSPECIFIED_REPRESENTATION_SIZE = 0;
	
	/**
	 * <p>
	 * Creates a string with no size specification and NonUnicode representation.
	 * </p>
	 * 
	 */
	GenericStringDataType()
	{
		// Size 0 is the unspecified marker, so a zero given by a caller is also treated as
		// unspecified.
		this(UNSPECIFIED_REPRESENTATION_SIZE);
	}
	
	/**
	 * <p>
	 * Creates a string with the specified <code><b>newRepresentationSize</b></code> {@link #getRepresentationSize()}
	 * and NonUnicode representation.
	 * </p>
	 * 
	 * @param newRepresentationSize
	 * 
	 */
	GenericStringDataType(int newRepresentationSize)
	{
		this(newRepresentationSize,false);
	}
	
	/**
	 * <p>
	 * Creates a string with the specified <code><b>newRepresentationSize</b></code> {@link #getRepresentationSize()}
	 * and the specified <code><b>newUnicodeRepresentation</b></code> {@link #isUnicode()}.
	 * </p>
	 * 
	 * @param newRepresentationSize
	 * @param newUnicodeRepresentation
	 * 
	 */
	GenericStringDataType(int newRepresentationSize, boolean newUnicodeRepresentation)
	{
		this.representationSize = newRepresentationSize;
		this.unicode = newUnicodeRepresentation;
	}
	
	/**
	 * <p>
	 * Method to return the <code><b>GenericStringDataType</b></code>'s Detailed Property Information
	 * as a <code>StringBuffer</code>.
	 * </p>
	 * 
	 * @see com.ibm.datatools.modeler.common.types.definition.AbstractGenericDataType#getDetailedPropertyInformation()
	 */
	StringBuffer getDetailedPropertyInformation()
	{
		StringBuffer nameStringBuffer = new StringBuffer();
		
		// Size and units appear only when a size was given, e.g. 20 Unicode characters gives "20
		// Characters, Unicode" and an unsized non-Unicode string gives no details.
		if (this.isRepresentationSizeSpecified() == true)
		{
			nameStringBuffer.append(this.getRepresentationSize());
			
			nameStringBuffer.append(PROPERTY_SPACE);
			
			nameStringBuffer.append(this.getRepresentationSizeUnits());
		}
		
		if (this.unicode == true)
		{
			// The separator is only needed when size text precedes "Unicode"; an unsized Unicode
			// string prints just "Unicode".
			if (this.isRepresentationSizeSpecified() == true)
				nameStringBuffer.append(PROPERTY_SEPARATION_DELIMITER);
			
			nameStringBuffer.append("Unicode");
		}
		
		return nameStringBuffer;
	}
	
	/**
	 * <p>
	 * This method returns whether the given String Data Type is a Unicode Representation or a Non Unicode Representation.
	 * </p> 
	 * 
	 * @return <code>true</code> should be returned if the String Data Type is a Unicode Representation,<code>false</code>
	 * 		    should be returned otherwise.
	 * 
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericStringDataType#isUnicode()
	 */
	public boolean isUnicode()
	{
		return this.unicode;
	}

	/**
	 * <p>
	 * This method returns the representation size of the String.  If the size is zero then no representation size was specified.
	 * </p>
	 * 
	 * @return The representation size of the String.
	 * 
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericStringDataType#getRepresentationSize()
	 */
	public int getRepresentationSize()
	{
		return this.representationSize;
	}
	
	/**
	 * <p>
	 * This method returns true if the representation size of a String has been specified and false otherwise.
	 * </p>
	 * 
	 * @return true should be returned if <b><code>isRepresentationSizeSpecified</code></b> is true, false
	 * 		    should be returned otherwise.
	 * 
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericStringDataType#isRepresentationSizeSpecified()
	 */
	public boolean isRepresentationSizeSpecified()
	{
		// Only exactly 0 counts as unspecified; negative sizes are reported as specified.
		if (this.getRepresentationSize() == UNSPECIFIED_REPRESENTATION_SIZE)
			return false;
		else
			return true;
	}
	
	/**
	 * @return REPRESENTATION_UNITS
	 * 
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericStringDataType#getRepresentationSizeUnits()
	 * 
	 */
	public String getRepresentationSizeUnits()
	{
		return REPRESENTATION_UNITS;
	}
	
	/**
	 * @return INativeDataType
	 * 
	 * @see com.ibm.datatools.modeler.common.types.definition.IDataType#resolve(com.ibm.datatools.modeler.common.types.resolution.IDataTypeResolver)
	 */
	public INativeDataType resolve(IDataTypeResolver dataTypeResolver)
	{
		return dataTypeResolver.resolve(this);
	}
	
	int 	representationSize;
	boolean unicode;
}
