package com.ibm.datatools.dsoe.common;

import com.ibm.datatools.dsoe.common.input.SQLInfo;

import java.sql.Timestamp;

/**
 * The result of parsing an explained statement (its statement model before and after the
 * optimizer's rewrite), common to the database kinds.
 */
public interface IParseInfo extends SQLInfo {

	/**
	 * @return the explain time of the access plan the statement was parsed with
	 */
	public Timestamp getExplainTime();

	public int getQueryNo();

	public StringBuffer save();
}
