package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionShape;
import com.ibm.datatools.modeler.common.storage.OrderedNamedDataCollectionShapeFactory;
import com.ibm.datatools.modeler.common.types.definition.INativeDataType;

/**
 * Base for column data type holders. Subclasses store the attributes named in the shared shape and
 * implement both the state-changing setters and the "WithoutStateChange" setters.
 */
abstract class AbstractColumnDataType
{
	private static final IOrderedNamedDataCollectionShape columnDataTypeShape;
	static
	{
		// The capacity of 9 matches the nine attribute names defined below. Adding an attribute
		// without raising it may overflow the shape.
		columnDataTypeShape = OrderedNamedDataCollectionShapeFactory.createOrderedNamedDataCollectionShape(9);
		// The byte after each name is passed as given to the shape. The same byte is shared by
		// attributes read through the same accessor family, such as the three boolean flags and
		// the three integer sizes.
		columnDataTypeShape.defineShape("defaultValue", (byte) 0);
		columnDataTypeShape.defineShape("defaultValueType", (byte) 1);
		// The three boolean flags all use the same byte, 5.
		columnDataTypeShape.defineShape("isForBitData", (byte) 5);
		columnDataTypeShape.defineShape("isIdentity", (byte) 5);
		columnDataTypeShape.defineShape("isNullable", (byte) 5);
		columnDataTypeShape.defineShape("dataTypeIdentity", (byte) 0);
		// Size, scale and precision share byte 3. Subclasses read and write them as int.
		columnDataTypeShape.defineShape("dataTypeSize", (byte) 3);
		columnDataTypeShape.defineShape("dataTypeScale", (byte) 3);
		columnDataTypeShape.defineShape("dataTypePrecision", (byte) 3);
	}
	
	/**
	 * Package-private, so only classes in this package can extend it.
	 */
	AbstractColumnDataType()
	{
		super();
	}

	/**
	 * Retrieve an ordered named data collection shape for this class.
	 * @return the shape describing the column data type attributes.
	 */
	public static IOrderedNamedDataCollectionShape getColumnDataTypeShape()
	{
		// One static shape is shared by every instance, so defining more names here changes the
		// layout for all column data types.
		return columnDataTypeShape;
	}
	
	/**
	 * Initialize the associating INativeDataType and its attributes.
	 */
	void initializeNativeDataTypeAttributes()
	{
		// The initial values are written with update state 2, the same value the element
		// constructors use for initial data. The update methods below go through their own path
		// instead.
		setDataTypeIdentityData(getDataTypeName(), (byte) 2);
		setDataTypeSizeData(getDataTypeSize(), (byte) 2);
		setDataTypeScaleData(getDataTypeScale(), (byte) 2);
		setDataTypePrecisionData(getDataTypePrecision(), (byte) 2);
	}

	/**
	 * Update the associate INativeDataType and all its attributes.
	 */
	void updateNativeDataTypeAttributes()
	{
		// Refreshes the four type attributes from the current getters. The order matches
		// initializeNativeDataTypeAttributes.
		updateDataTypeIdentityData(getDataTypeName());
		updateDataTypeSizeData(getDataTypeSize());
		updateDataTypeScaleData(getDataTypeScale());
		updateDataTypePrecisionData(getDataTypePrecision());
	}
	
	/**
	 * Update the dataTypeIdentity attribute.
	 */
	abstract void updateDataTypeIdentityData(String dataTypeName);
	
	/**
	 * Set the dataTypeIdentity attribute.
	 */
	abstract void setDataTypeIdentityData(String dataTypeName, byte updateState);
	
	/**
	 * Update the dataTypeSize attribute.
	 */
	abstract void updateDataTypeSizeData(int dataTypeSize);
	
	/**
	 * Set the dataTypeSize attribute.
	 */
	abstract void setDataTypeSizeData(int dataTypeSize, byte updateState);
	
	/**
	 * Update the dataTypeScale attribute.
	 */
	abstract void updateDataTypeScaleData(int dataTypeScale);
	
	/**
	 * Set the dataTypeScale attribute.
	 */
	abstract void setDataTypeScaleData(int dataTypeScale, byte updateState);
	
	/**
	 * Update the dataTypePrecision attribute.
	 */
	abstract void updateDataTypePrecisionData(int dataTypePrecision);
	
	/**
	 * Set the dataTypePrecision attribute.
	 */
	abstract void setDataTypePrecisionData(int dataTypePrecision, byte updateState);
	
	/**
	 * Retrieve the name that identifies this data type. 
	 */
	abstract String getDataTypeName();
	
	/**
	 * Retrieve the name that identifies this data type. Gated by the
	 * owning package definedness state.
	 */
	abstract String getDataType();
	
	/**
	 * Retrieve the size of this data type.
	 */
	abstract int getDataTypeSize();
	
	/**
	 * Retrieve the scale of this data type.
	 */
	abstract int getDataTypeScale();
	
	/**
	 * Retrieve the precision of this data type.
	 */
	abstract int getDataTypePrecision();
	
	/**
	 * Retrieve the associated native data type.
	 */
	abstract INativeDataType getNativeDataType();
	
	/**
	 * Query the definedness state of this data type.
	 */
	abstract boolean isDataTypeDefined();
	
	/**
	 * Query the definedness state of the size for this data type.
	 */
	abstract boolean isDataTypeSizeDefined();
	
	/**
	 * Query the definedness state of the scale for this data type.
	 */
	abstract boolean isDataTypeScaleDefined();
	
	/**
	 * Query the definedness state of the precision for this data type.
	 */
	abstract boolean isDataTypePrecisionDefined();
	
	/**
	 * Query whether the contained operable data type is a domain.
	 */
	abstract boolean isDomainDataType();

	/**
	 * Query whether the contained operable data type is a base data type.
	 */
	abstract boolean isBaseDataType();

	/**
	 * Set the associated native data type.
	 */
	abstract void setNativeDataType(INativeDataType nativeDataType);
	
	/**
	 * Retrieve whether this column identifies bit data (binary or 
	 * var binary).
	 */
	abstract boolean isForBitData();
	
	/**
	 * Retrieve whether this column identifies a DB2 type identity column.
	 */
	abstract boolean isIdentity();
	
	/**
	 * Query whether this element can be in a primary key constraint.
	 */
	abstract boolean queryCanBeInPrimaryKeyConstraint();
	
	/**
	 * Query whether this element can be in a unique key constraint.
	 */
	abstract boolean queryCanBeInUniqueKeyConstraint();
	
	/**
	 * Retrieve whether this is nullable.
	 */
	abstract boolean isNullable();
	
	/**
	 * Retrieve the default value for the column.
	 */
	abstract String getDefaultValue();
	
	/**
	 * Retrieve the default value type for the column.
	 */
	abstract byte getDefaultValueType();
	
	/**
	 * Set whether this column identifies a single or verying byte data type. 
	 */
	abstract void setForBitData(boolean forBitData);
		
	/**
	 * Set whether this column identifies a single or verying byte data type.
	 */
	abstract void setForBitDataWithoutStateChange(boolean forBitData);
	
	/**
	 * Set whether this column identifies a DB2 type identity column.
	 */
	abstract void setIdentity(boolean identity);
	
	/**
	 * Set whether this column identifies a DB2 type identity column.
	 */
	abstract void setIdentityWithoutStateChange(boolean identity);

	/**
	 * Set whether this is nullable.
	 */
	abstract void setNullable(boolean nullable);

	/**
	 * Set whether this is nullable.
	 */
	abstract void setNullableWithoutStateChange(boolean nullable);
		
	/**
	 * Set the default value for the column.
	 */
	abstract void setDefaultValue(String defaultValue);
	
	/**
	 * Set the default value for the column.
	 */
	abstract void setDefaultValueWithoutStateChange(String defaultValue);
	
	/**
	 * Set the default value type for the column.
	 */
	abstract void setDefaultValueType(byte defaultValueType);
	
	/**
	 * Set the default value type for the column.
	 */
	abstract void setDefaultValueTypeWithoutStateChange(byte defaultValueType);
}
