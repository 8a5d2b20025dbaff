// Stand-in for com.ibm.xtools.transform.ui.AbstractTransformConfigTab of the transformation framework's UI
// (another product, not served): one tab of a transformation's configuration, which shows its options
// (populateTab), writes them into the run's context (populateContext) and marks itself changed.
package com.ibm.xtools.transform.ui;

import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.ITransformationDescriptor;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public abstract class AbstractTransformConfigTab {

	private final ITransformationDescriptor descriptor;
	private final String tabId;
	private String label;
	private String message;
	private boolean dirty;

	protected AbstractTransformConfigTab(ITransformationDescriptor descriptor, String tabId, String label) {
		this.descriptor = descriptor;
		this.tabId = tabId;
		this.label = label;
	}

	public abstract Control createContents(Composite parent);

	public abstract void populateContext(ITransformContext context);

	public abstract void populateTab(ITransformContext context);

	public ITransformationDescriptor getTransformationDescriptor() {
		return descriptor;
	}

	public String getTabId() {
		return tabId;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/** The tab's options changed: the configuration is to be written back through populateContext. */
	public void setDirty() {
		dirty = true;
	}

	public boolean isDirty() {
		return dirty;
	}
}
