/*
 * Holds three names (aux table, aux column and aux index) given to the constructor and replaceable
 * through setters; nothing is validated, so any of them may be null.
 */
package com.ibm.datatools.dsoe.common.admin;

public class AuxTableVO {
	
	private String auxTableName;
	
	private String auxColName;
	
	private String auxIdxName;
	
	public AuxTableVO(String auxName, String auxCol, String auxIdx) {
		this.auxTableName = auxName;
		this.auxColName = auxCol;
		this.auxIdxName = auxIdx;
	}
	
	public String getAuxTableName() {
		return auxTableName;
	}

	public void setAuxTableName(String auxTableName) {
		this.auxTableName = auxTableName;
	}

	public String getAuxColName() {
		return auxColName;
	}

	public void setAuxColName(String auxColName) {
		this.auxColName = auxColName;
	}

	public String getAuxIdxName() {
		return auxIdxName;
	}

	public void setAuxIdxName(String auxIdxName) {
		this.auxIdxName = auxIdxName;
	}
	
}
