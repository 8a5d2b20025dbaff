package com.ibm.datatools.project.internal.core;

/**
 * Wrapper passed to the getStyledText method of styled label providers in the
 * Project Explorer when asking for tooltip text, so that they do not see the
 * original element.
 */
public class ToolTipable {
	private Object element;

	/**
	 * Package-private, so only code in this package creates wrappers.
	 */
	ToolTipable(Object element) {
		this.element = element;
	}

	public Object getElement() {
		return element;
	}

}
