package com.ibm.datatools.dsoe.ape.web.model;

import com.ibm.datatools.dsoe.ape.web.jason.IJSONable;
import com.ibm.datatools.dsoe.ape.web.jason.annotation.JSONField;

import java.io.Serializable;

/**
 * Written (no part held it): a LUW column's frequent values or quantiles, titled by the column, in HTML.
 */
public class LUWColumnFrequentInfo implements IJSONable, Serializable {
	private static final long serialVersionUID = -4058240572235642726L;
	@JSONField
	private String columnName = "";
	@JSONField
	private String valuesHTML = "";

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public void setValuesHTML(String valuesHTML) {
		this.valuesHTML = valuesHTML;
	}
}
