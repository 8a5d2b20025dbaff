/*
 * Holds one mapped target data type with an optional length and scale; any field left unset stays
 * null, as when no source type matches.
 */
package com.ibm.datatools.om.datatypes;

public class TargetDataTypeInfo 
{
	private String targetDataType;
	/**
	 * Null means no length was chosen.
	 */
	private Integer targetLen;
	private Integer targetScl;
	
	public String getTargetDataType() {
		return targetDataType;
	}
	public void setTargetDataType(String targetDataType) {
		this.targetDataType = targetDataType;
	}
	public Integer getTargetLen() {
		return targetLen;
	}
	public void setTargetLen(Integer targetLen) {
		this.targetLen = targetLen;
	}
	public Integer getTargetScl() {
		return targetScl;
	}
	public void setTargetScl(Integer targetScl) {
		this.targetScl = targetScl;
	}
}
