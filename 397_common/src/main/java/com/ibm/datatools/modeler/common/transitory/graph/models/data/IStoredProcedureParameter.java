package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.types.definition.INativeDataType;
import com.ibm.datatools.modeler.common.types.resolution.IDataTypeResolver;

/**
 * A stored procedure parameter or result table column with direction, default value, data type and
 * ordinal position.
 */
public interface IStoredProcedureParameter extends IAbstractDataModelElement {
	/**
	 * Direction byte codes; ENUMERATION_LENGTH is one past the last code and bounds valid values.
	 */
	static interface ParameterDirectionEnumeration {
		static final byte In = 0;

		static final byte Out = 1;

		static final byte In_Out = 2;

		static final byte ENUMERATION_LENGTH = 3;
	}

	/**
	 * Kinds of default value, 0 to 9; NO_DEFAULT_VALUE marks a parameter with no default.
	 */
	static interface InitValueTypeEnumeration {
		static final byte CURRENT_DATE_VALUE = 0;

		static final byte CURRENT_ID = 1;

		static final byte CURRENT_PATH_VALUE = 2;

		static final byte CURRENT_TIME_STAMP_VALUE = 3;

		static final byte CURRENT_TIME_VALUE = 4;

		static final byte CURRENT_USER_VALUE = 5;

		static final byte EXPRESSION_VALUE = 6;

		static final byte LITERAL_VALUE = 7;

		static final byte NO_DEFAULT_VALUE = 8;

		static final byte NULL_VALUE = 9;

		static final byte ENUMERATION_LENGTH = 10;
	}

	/**
	 * Separates true parameters from table function result columns.
	 */
	static interface ParameterTypeEnumeration {
		static final byte PARAMETER = 0;

		static final byte RESULT_TABLE_COLUMN = 1;

		static final byte ENUMERATION_LENGTH = 2;
	}

	// navigation
	public IStoredProcedure getOwningStoredProcedure();

	// removal
	public String rename();

	public void removeFromStoredProcedure();

	public String getDataTypeName();

	public boolean hasDefaultValue();

	public boolean hasNoDefaultValue();

	public String getDataType();

	public IDataTypeResolver getDataTypeResolver();

	public boolean isDomainDataType();

	public IDomain getDependingOnDomain();

	public void setDependingOnDomain(IDomain d);

	public void resetParameterDefaultDataType();

	// interfaces
	static interface Shape extends IAbstractDataModelElement.Shape {
		/**
		 * Property name of the initial value.
		 */
		static final String INIT_VALUE = "initValue";

		/**
		 * Property name of the default value type.
		 */
		static final String DEFAULT_VALUE_TYPE = "defaultValueType";

		/**
		 * Property name of the ordinal position.
		 */
		static final String ORDINAL_POSITION = "ordinalPosition";

		/**
		 * Property name of the for bit data flag.
		 */
		static final String IS_FOR_BIT_DATA = "isForBitData";

		/**
		 * Property name of the parameter direction type.
		 */
		static final String PARAMETER_DIRECTION_TYPE = "parameterDirectionType";

		/**
		 * Property name of the data type identity.
		 */
		static final String DATA_TYPE_IDENTITY = "dataTypeIdentity";

		/**
		 * Property name of the data type size.
		 */
		static final String DATA_TYPE_SIZE = "dataTypeSize";

		/**
		 * Property name of the data type scale.
		 */
		static final String DATA_TYPE_SCALE = "dataTypeScale";

		/**
		 * Property name of the data type precision.
		 */
		static final String DATA_TYPE_PRECISION = "dataTypePrecision";

		/**
		 * Property name of the parameter type.
		 */
		static final String PARAMETER_TYPE = "parameterType";

	}

	public void setInitValue(String initValue);

	public String getInitValue();

	public void setForBitData(boolean forBitData);

	public boolean getForBidData();

	/**
	 * Direction as a name string; setParameterDirectionType takes the matching byte code.
	 */
	public void setParameterDirection(String direction);

	public String getParameterDirection();

	public void setParameterDirectionType(byte directionType);

	public byte getParameterDirectionType();

	// notification of a parameter name change
	public void nameChange(String oldName, String newName);

	/**
	 * Checks whether the parameter may take the new name before it is applied.
	 */
	public boolean canChangeNameTo(String newName);

	public void setDefaultValueType(byte valueType);

	public byte getDefaultValueType();

	public void setNativeDataType(INativeDataType nt);

	public INativeDataType getNativeDataType();

	public int getDataTypeSize();

	public int getDataTypePrecision();

	public int getDataTypeScale();

	public boolean isDataTypeSizeDefined();

	public boolean isDataTypeScaleDefined();

	public boolean isDataTypePrecisionDefined();

	public boolean isDataTypeDefined();

	/**
	 * Gives this parameter the next ordinal position not yet in use.
	 */
	public void setOrdinalPositionToNextAvailable();

	public void setOrdinalPosition(int position);

	public int getOrdinalPosition();

	/**
	 * Sets the position without recording a state change, unlike setOrdinalPosition.
	 */
	public void setOrdinalPositionWithoutStateChange(int position);

	/*
	 * swaps the ordinal position of this parameter with that of the supplied
	 * stored procedure parameter
	 */
	public void swapOrdinalPositionWith(IStoredProcedureParameter swapWith);

	// query(NAME, TYPE)
	public String queryParameterDirectionName(byte directionType);

	/**
	 * All direction names, one per ParameterDirectionEnumeration code.
	 */
	public String[] queryAvailableParameterDirectionNames();

	public String queryDefaultValueTypeName(byte defaultValueType);

	public byte getParameterType();

	public void setParameterType(byte parameterType);

}
