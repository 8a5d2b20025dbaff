package com.ibm.datatools.javatool.plus.ui.ProfileAdapters;

/**
 * A row of the outline that carries the explain figures of its SQL (null where none were
 * gathered), shown in the explain columns.
 */
public interface IExplainRecord {
	public Double getCost();
	public Long getCardinality();
	public Integer getJoinCount();
	public Integer getTbScanCount();
	public Integer getIxScanCount();
}
