package com.ibm.datatools.dsoe.ape.web.model;

import com.ibm.datatools.dsoe.ape.web.jason.IJSONable;
import com.ibm.datatools.dsoe.ape.web.jason.annotation.JSONField;

import java.io.Serializable;

/**
 * Written (no part held it): a pod of a node as the browser shows it: its title, the widget showing it and its data.
 */
public class WPod implements IJSONable, Serializable {
	private static final long serialVersionUID = -4485160248955285599L;
	@JSONField
	private String name = "";
	@JSONField
	private String jsWidget = "";
	@JSONField
	private IJSONable data = null;

	public void setName(String name) {
		this.name = name;
	}

	public void setJsWidget(String jsWidget) {
		this.jsWidget = jsWidget;
	}

	public void setData(IJSONable data) {
		this.data = data;
	}
}
