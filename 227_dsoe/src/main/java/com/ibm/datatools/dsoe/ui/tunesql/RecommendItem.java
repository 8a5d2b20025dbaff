package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;

/**
 * One recommendation or warning of an advisor as its tab lists it: the advisor (type), its
 * priority and description, the warning or recommendation itself (data) with the advisor's info
 * it came from, whether it is shown or suppressed, the listener told when the user hides or
 * shows it, and the tuning context and version it belongs to.
 */
public class RecommendItem {

	private COMPONENT type;

	private PriorityType priority = PriorityType.LOW;

	private String description;

	private Object data;

	private SQLInfo info;

	private boolean visible = true;

	private ISuppressListener suppressListener;

	private IContext context;

	private IVersion version;

	public COMPONENT getType() {
		return type;
	}

	public void setType(COMPONENT type) {
		this.type = type;
	}

	public PriorityType getPriority() {
		return priority;
	}

	public void setPriority(PriorityType priority) {
		this.priority = priority;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * The advisor's warning or recommendation (an access path or query rewrite warning, the
	 * index recommendations ...).
	 */
	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public SQLInfo getInfo() {
		return info;
	}

	public void setInfo(SQLInfo info) {
		this.info = info;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public ISuppressListener getSuppressListener() {
		return suppressListener;
	}

	public void setSuppressListener(ISuppressListener suppressListener) {
		this.suppressListener = suppressListener;
	}

	public IContext getContext() {
		return context;
	}

	private Object input;

	public void setContext(IContext context) {
		this.context = context;
	}

	/**
	 * The editor input the detail views open on: the one given (the statement editor's), else the
	 * tuning context's workflow editor input.
	 */
	public Object getInput() {
		if (input != null)
			return input;
		return context == null ? null : context.getWorkflowEditorInput();
	}

	/**
	 * The statement editor's input, for an item of the statement editor's advisors tab.
	 */
	public void setInput(Object input) {
		this.input = input;
	}

	public IVersion getVersion() {
		return version;
	}

	public void setVersion(IVersion version) {
		this.version = version;
	}
}
