package com.ibm.datatools.modeler.common.types.definition;

import com.ibm.datatools.modeler.common.types.resolution.IDataTypeResolver;

/**
 * <p>
 * This class is used to capture an {@link IGenericUniqueIdentifierDataType}, a data type used to uniquely identify a data object
 * whose representation size is expressed in Bits.
 * </p>
 * 
 */
public class GenericUniqueIdentifierDataType
       extends 		AbstractGenericDataType
       implements   IGenericUniqueIdentifierDataType
{
	/**
	 * Static Constant for the Diagnostic Name associated with the <code><b>IGenericUniqueIdentifierDataType</b></code>.
	 */
	private static final String NAME = "Unique Identifier";
	
	/**
	 * Static Constant for the String Representation of the units associated with this <code><b>IGenericUniqueIdentifierDataType</b></code>'s <code>representationSize</code>.
	 */
	private static final String REPRESENTATION_UNITS = "Bits";
	
	/**
	 * <p>
	 * This constructor is used so-as to create an <code><b>IGenericUniqueIdentifierDataType</b></code> with the defined <code><b>representationSize</b></code>.
	 * </p>
	 * 
	 * @param representationSize
	 */
	GenericUniqueIdentifierDataType(int representationSize)
	{
		super();
		
		this.representationSize = representationSize;
	}
	
	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericUniqueIdentifierDataType#getRepresentationSize()
	 */
	public int getRepresentationSize()
	{
		return this.representationSize;
	}
	
	/**
	 * @see com.ibm.datatools.modeler.common.types.definition.IGenericUniqueIdentifierDataType#getRepresentationSizeUnits()
	 */
	public String getRepresentationSizeUnits()
	{
		return REPRESENTATION_UNITS;
	}
	
	/**
	 * @return The fundamental properties and values of the <code><b>GenericUniqueIdentifierDataType</b></code> as a <code><b>StringBuffer</b></code>.
	 */
	StringBuffer getFundamentalInformation()
	{
		return new StringBuffer(NAME);
	}
	
	/**
	 * <p>
	 * This method is used to format the detailed property information of the <code><b>IGenericUniqueIdentifierDataType</b></code>.
	 * </p>
	 * 
	 * <p>
	 * Current formatting assumes that the representation size is to be expressed in two parts:
	 * 
	 * <ul>
	 * 	<li>
	 * 		Representation Size
	 * 	</li>
	 * 	
	 * 	<li>
	 * 		Representation Units
	 * 	</li>
	 * </ul>
	 * </p>
	 *
	 * @see com.ibm.datatools.modeler.common.types.definition.AbstractGenericDataType#getDetailedPropertyInformation()
	 */
	StringBuffer getDetailedPropertyInformation()
	{
		StringBuffer nameStringBuffer;
		
		nameStringBuffer = new StringBuffer();
		
		// The size is always printed, with no undefined check, e.g. 128 gives "128 Bits".
		nameStringBuffer.append(this.getRepresentationSize());
		
		nameStringBuffer.append(PROPERTY_SPACE);
		
		nameStringBuffer.append(this.getRepresentationSizeUnits());
		
		return nameStringBuffer;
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
	
	private int representationSize;
}
