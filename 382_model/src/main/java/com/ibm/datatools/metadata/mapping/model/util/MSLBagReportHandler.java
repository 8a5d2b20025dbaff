package com.ibm.datatools.metadata.mapping.model.util;

import com.ibm.datatools.metadata.mapping.model.MSLComponent;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.impl.AdapterImpl;

/**
 * A report handler that keeps the problems reported on a model in a bag of messages (no markers
 * are made), for callers that only ask whether loading or validating a model found any.
 */
public class MSLBagReportHandler extends AdapterImpl implements IMSLReportHandler {
	private final List<String> messages = new ArrayList<String>();
	private MSLMappingRootSpecification mslRoot;

	public boolean isAdapterForType(Object type) {
		return type == IMSLReportHandler.class;
	}

	public void reportError(String message, MSLComponent component) {
		messages.add(message);
	}

	/** The messages reported since the handler was made or last initialized, in the order reported. */
	public List<String> getMessages() {
		return messages;
	}

	public MSLMappingRootSpecification getModel() {
		return mslRoot;
	}

	public void setModel(MSLMappingRootSpecification mslRoot) {
		this.mslRoot = mslRoot;
	}

	/** Forgets the messages reported so far. */
	public void init() {
		messages.clear();
	}
}
