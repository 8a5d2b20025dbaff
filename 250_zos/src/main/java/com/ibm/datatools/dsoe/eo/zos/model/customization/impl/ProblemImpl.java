/*
 * Holds one problem of a deployment: its severity, message, message data and properties, all given
 * by the caller after creation.
 */
package com.ibm.datatools.dsoe.eo.zos.model.customization.impl;

import com.ibm.datatools.dsoe.eo.zos.model.customization.IProblem;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IPropertyContainer;
import com.ibm.datatools.dsoe.eo.zos.model.customization.ProblemType;

import java.util.HashMap;
import java.util.Map;

public class ProblemImpl implements IProblem {
	private ProblemType type;
	private String message;
	/**
	 * The map is returned itself, so callers fill it through getMessageData.
	 */
	private final Map<String, Object> messageData = new HashMap<String, Object>();
	/**
	 * ProblemsImpl writes these properties inside the Problem element.
	 */
	private final IPropertyContainer properties = new PropertyContainerImpl();

	public ProblemType getType() {
		return type;
	}

	public void setType(ProblemType type) {
		this.type = type;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Map<String, Object> getMessageData() {
		return messageData;
	}

	public IPropertyContainer getProperties() {
		return properties;
	}
}
