package com.ibm.datatools.dsoe.ape.web.model;

import com.ibm.datatools.dsoe.ape.web.jason.IJSONable;
import com.ibm.datatools.dsoe.ape.web.jason.annotation.JSONCollection;
import com.ibm.datatools.dsoe.ape.web.jason.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Written (no part held it): the pods of a node (handlers.MiniplanDescriptorHandler), and whether one is the old
 * access plan graph's.
 */
public class WPods implements IJSONable, Serializable {
	private static final long serialVersionUID = -4441908693284207563L;
	@JSONField
	private boolean containLegacyAPGPod = false;
	@JSONCollection(child = WPod.class)
	private List<WPod> pods = new ArrayList<WPod>();

	public void setContainLegacyAPGPod(boolean containLegacyAPGPod) {
		this.containLegacyAPGPod = containLegacyAPGPod;
	}

	public List<WPod> getPods() {
		return pods;
	}
}
