/*
 * Declares a table column's metadata: name, data type, CCSID, character encoding, nullability,
 * precision, scale and an accelerated flag.
 */
package com.ibm.datatools.aqt.martmodel;

import java.math.BigInteger;

import org.eclipse.emf.ecore.EObject;

public interface Column extends EObject {

	BigInteger getCcsid();

	void setCcsid(BigInteger value);

	CharEncodingType getCharEncoding();

	void setCharEncoding(CharEncodingType value);

	/**
	 * Encoding, data type, nullability, precision and scale each have unset/isSet, letting a
	 * missing attribute be told apart from one set to a default.
	 */
	void unsetCharEncoding();

	boolean isSetCharEncoding();

	DataType getDataType();

	void setDataType(DataType value);

	void unsetDataType();

	boolean isSetDataType();

	String getName();

	void setName(String value);

	boolean isNullable();

	void setNullable(boolean value);

	void unsetNullable();

	boolean isSetNullable();

	BigInteger getPrecision();

	void setPrecision(BigInteger value);

	void unsetPrecision();

	boolean isSetPrecision();

	BigInteger getScale();

	void setScale(BigInteger value);

	void unsetScale();

	boolean isSetScale();

	boolean isAccelerated();

	void setAccelerated(boolean value);

}
