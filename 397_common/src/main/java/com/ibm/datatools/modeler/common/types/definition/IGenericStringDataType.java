/*
 * Declares a string type that reports its Unicode use, its size, whether that size is given or
 * constant, and its units.
 */
package com.ibm.datatools.modeler.common.types.definition;

public interface IGenericStringDataType extends IGenericDataType {
	static public final boolean UNICODE = true;

	static public final boolean NON_UNICODE = false;

	/**
	 * The default is false, so strings are non-Unicode unless stated.
	 */
	static public final boolean DEFAULT_UNICODE_STATUS = NON_UNICODE;

	public boolean isUnicode();

	public int getRepresentationSize();

	public boolean isRepresentationSizeSpecified();

	public boolean isRepresentationSizeConstant();

	public String getRepresentationSizeUnits();
} //IGenericStringDataType
