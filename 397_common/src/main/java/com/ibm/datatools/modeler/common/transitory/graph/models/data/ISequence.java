/*
 * Describes a schema-owned sequence whose value type comes from a native data type or a domain,
 * with an identity specifier for its generation settings. Name, size, precision and scale of the
 * data type are read through separate getters, not from the native type object.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.types.definition.INativeDataType;

public interface ISequence extends ISchemaOwnedObject {

	/**
	 * Byte codes for whether the user or the system created the sequence; ENUMERATION_LENGTH
	 * equals the number of codes, 0 and 1.
	 */
	static interface SequenceOriginTypeEnumeration {
		static final byte USER_GENERATED_SEQUENCE = 0;

		static final byte SYSTEM_GENERATED_SEQUENCE = 1;

		static final byte ENUMERATION_LENGTH = 2;
	}

	public void setNativeDataType(INativeDataType nt);

	public INativeDataType getNativeDataType();

	public boolean isDomainDataType();

	public IIdentitySpecifier getIdentitySpecifier();

	public String getDataTypeName();

	public int getDataTypeSize();

	public int getDataTypePrecision();

	public int getDataTypeScale();

};
