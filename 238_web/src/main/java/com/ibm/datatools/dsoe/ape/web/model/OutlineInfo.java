package com.ibm.datatools.dsoe.ape.web.model;

import com.ibm.datatools.dsoe.ape.web.jason.IJSONable;
import com.ibm.datatools.dsoe.ape.web.jason.annotation.JSONCollection;
import com.ibm.datatools.dsoe.ape.web.jason.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Written (no part held it): the answer of the skeleton service (handlers.SkeletonRequestHandler):
 * the distinct node numbers and label texts of a session's plan, which the browser measures and
 * sends back for the layout.
 */
public class OutlineInfo implements IJSONable, Serializable {
	private static final long serialVersionUID = -4376391539740470155L;
	@JSONField
	private String sessionId = "";
	@JSONCollection(child = String.class)
	private List<String> ids = new ArrayList<String>();
	@JSONCollection(child = String.class)
	private List<String> label1s = new ArrayList<String>();
	@JSONCollection(child = String.class)
	private List<String> label2s = new ArrayList<String>();
	@JSONCollection(child = String.class)
	private List<String> label3s = new ArrayList<String>();
	@JSONCollection(child = String.class)
	private List<String> label4s = new ArrayList<String>();

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public List<String> getIds() {
		return ids;
	}

	public void setIds(List<String> ids) {
		this.ids = ids;
	}

	public List<String> getLabel1s() {
		return label1s;
	}

	public void setLabel1s(List<String> label1s) {
		this.label1s = label1s;
	}

	public void setLabel2s(List<String> label2s) {
		this.label2s = label2s;
	}

	public void setLabel3s(List<String> label3s) {
		this.label3s = label3s;
	}

	public void setLabel4s(List<String> label4s) {
		this.label4s = label4s;
	}
}
