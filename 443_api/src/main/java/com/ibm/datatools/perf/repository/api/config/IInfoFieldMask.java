/*
 * Holds a field's masking type, masking index and offset.
 */
package com.ibm.datatools.perf.repository.api.config;

public interface IInfoFieldMask {

	public static enum MaskType {
		MASKED,
		UNMASKED,
		RESTRICTED};
		
	/**
	 * Setters may reject a value with IllegalArgumentException.
	 */
	public void setMaskingType(MaskType maskingType) throws IllegalArgumentException;
	public void setMaskingIndex(int maskingIndex) throws IllegalArgumentException;
	public void setOffset(int offset) throws IllegalArgumentException;
	
	public MaskType getMaskingType();
	/**
	 * Unlike the type getter, the index and offset getters may throw IllegalAccessException.
	 */
	public int getMaskingIndex() throws IllegalAccessException;
	public int getOffset() throws IllegalAccessException;
}
