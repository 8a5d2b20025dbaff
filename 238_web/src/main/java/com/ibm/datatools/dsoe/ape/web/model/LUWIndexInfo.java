/*
 * Holds one index's name and two ready-made HTML fragments, one for its properties and one for its
 * keys, as a JSON-tagged serializable bean whose three fields start as empty strings.
 */
package com.ibm.datatools.dsoe.ape.web.model;

import com.ibm.datatools.dsoe.ape.web.jason.IJSONable;
import com.ibm.datatools.dsoe.ape.web.jason.annotation.JSONField;

import java.io.Serializable;

public class LUWIndexInfo implements IJSONable, Serializable {
	private static final long serialVersionUID = 6354072434163504019L;
	@JSONField
	private String name = "";
	@JSONField
	private String propsHTML = "";
	@JSONField
	private String indexKeyesHTML = "";
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPropsHTML() {
		return propsHTML;
	}
	public void setPropsHTML(String propsHTML) {
		this.propsHTML = propsHTML;
	}
	public String getIndexKeyesHTML() {
		return indexKeyesHTML;
	}
	public void setIndexKeyesHTML(String indexKeyesHTML) {
		this.indexKeyesHTML = indexKeyesHTML;
	}
	
}
