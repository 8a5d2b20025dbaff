/*
 * Sets out the contract for database type resolvers that read and write four attributes on native
 * data types (identity, size, scale and precision) and build native types from an identity with an
 * optional size and scale. The four int constants are shared indexes into both the attribute-name
 * array and the shape-definition byte array, so all three must stay aligned.
 */
package com.ibm.datatools.modeler.common.types.resolution.database;

import com.ibm.datatools.modeler.common.types.definition.INativeDataType;
import com.ibm.datatools.modeler.common.types.resolution.IDataTypeResolver;

public interface IDatabaseDataTypeResolver extends IDataTypeResolver {
	
	/**
	 * Positions 0 to 3 index NATIVE_DATA_TYPE_ATTRIBUTE_NAMES and the shape definition alike;
	 * reordering them without reordering the name array would mislabel attributes.
	 */
	int IDENTITY = 0;
	int SIZE = 1;
	int SCALE = 2;
	int PRECISION = 3;
	
	byte[] NATIVE_DATA_TYPE_ATTRIBUTE_COLLECTION_SHAPE_DEFINITION = createNativeDataTypeAttributeCollectionShapeDefinition();
	String[] NATIVE_DATA_TYPE_ATTRIBUTE_NAMES = {"Identity", "Size", "Scale", "Precision"};

	/**
	 * Java zero-fills the new array, so the IDENTITY entry stays 0 while the SIZE, SCALE and
	 * PRECISION entries are set to 3.
	 */
	static byte[] createNativeDataTypeAttributeCollectionShapeDefinition() {
		byte[] shapeDefinition = new byte[4];
		shapeDefinition[SIZE] = 3;
		shapeDefinition[SCALE] = 3;
		shapeDefinition[PRECISION] = 3;
		return shapeDefinition;
	}

	void setIdentity(INativeDataType nativeDataType, String identity);
	String getIdentity(INativeDataType nativeDataType);
	
	void setSize(INativeDataType nativeDataType, int size);
	int getSize(INativeDataType nativeDataType);
	
	void setScale(INativeDataType nativeDataType, int scale);
	int getScale(INativeDataType nativeDataType);
	
	void setPrecision(INativeDataType nativeDataType, int precision);
	int getPrecision(INativeDataType nativeDataType);
	
	INativeDataType createNativeDataType(String identity);
	INativeDataType createNativeDataType(String identity, int size);
	INativeDataType createNativeDataType(String identity, int size, int scale);

	boolean hasSize(INativeDataType nativeDataType);
	boolean hasPrecision(INativeDataType nativeDataType);
	boolean hasScale(INativeDataType nativeDataType);
}
