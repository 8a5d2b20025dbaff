/*
 * Holds one masking rule for an info field: the mask type, which starts as UNMASKED, plus an index
 * and an offset that both start at 0. The setters refuse negative numbers and store everything
 * else.
 */
package com.ibm.datatools.perf.repository.api.config.impl.profiles;

import com.ibm.datatools.perf.repository.api.config.IInfoFieldMask;

import java.io.Serializable;

class InfoFieldMask implements IInfoFieldMask, Serializable 
{
 	
	private static final long serialVersionUID = -4763332473235417800L;
	
	private int maskingIndex = 0;
	private int offset = 0;
	private MaskType maskingType = MaskType.UNMASKED;

	public int getMaskingIndex() throws IllegalAccessException 
	{
		return maskingIndex;
	}

	public MaskType getMaskingType() 
	{
		return maskingType;
	}

	public int getOffset() throws IllegalAccessException 
	{
		return offset;
	}

	public void setMaskingIndex(int index) 
		throws IllegalArgumentException 
	{
		// Negative indexes throw; zero and any positive value are stored.
		if (index < 0)
			throw new IllegalArgumentException("Index must be greater than 0."); //$NON-NLS-1$
		else
			maskingIndex = index;
	}

	public void setMaskingType(MaskType type) 
		throws IllegalArgumentException 
	{
		// Stored as given, with no check.
		maskingType = type;
	}

	public void setOffset(int offset) 
		throws IllegalArgumentException 
	{
		// Negative offsets throw; zero and any positive value are stored.
		if (offset < 0)
			throw new IllegalArgumentException("Offset must be greater than 0."); //$NON-NLS-1$
		else
			this.offset = offset;
	}

}
