package com.ibm.datatools.dsoe.ape.web.model;

import com.ibm.datatools.dsoe.ape.web.jason.IJSONable;
import com.ibm.datatools.dsoe.ape.web.jason.annotation.JSONField;

import java.io.Serializable;

/**
 * Written (no part held it): a z/OS index's pod (handlers.ZOSIndexTransformer): its name, properties and keys, in HTML.
 */
public class ZOSIndexInfo implements IJSONable, Serializable {
	private static final long serialVersionUID = -24003181129121631L;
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

	public void setPropsHTML(String propsHTML) {
		this.propsHTML = propsHTML;
	}

	public void setIndexKeyesHTML(String indexKeyesHTML) {
		this.indexKeyesHTML = indexKeyesHTML;
	}
}
