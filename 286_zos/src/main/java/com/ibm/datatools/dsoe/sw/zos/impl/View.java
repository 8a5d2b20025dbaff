/*
 * Holds a view's creator, name, generated DDL text and processed flag. Equality and hashing use
 * creator and name only, so one View can represent each catalog view in hash-based collections.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

class View {
	//Identify if the view has been processed or not
	private boolean processed;

	private String viewName;

	private String viewCreator;

	private String viewDDLStr;

	/**
	 * Both values are trimmed, so padded catalog values match trimmed ones. The setters below
	 * store their values without trimming.
	 */
	View(String viewCreator, String viewName) {
		this.viewCreator = viewCreator.trim();
		this.viewName = viewName.trim();
	}

	View() {

	}

	@Override
	public boolean equals(Object obj) {
		if ((obj instanceof View) && viewCreator.equals(((View) obj).getViewCreator())
				&& viewName.equals(((View) obj).getViewName()))
			return true;
		else
			return false;
	}

	@Override
	public int hashCode() {
		// Plain concatenation lets ("AB","C") and ("A","BC") share a hash code; equals still tells
		// them apart.
		String s = (viewCreator + viewName);
		return s.hashCode();
	}

	String getViewDDLStr() {
		return viewDDLStr;
	}

	void setViewDDLStr(String viewDDLStr) {
		this.viewDDLStr = viewDDLStr;
	}

	String getViewCreator() {
		return viewCreator;
	}

	String getViewName() {
		return viewName;
	}

	void setViewCreator(String viewCreator) {
		this.viewCreator = viewCreator;
	}

	void setViewName(String viewName) {
		this.viewName = viewName;
	}

	boolean isProcessed() {
		return processed;
	}

	void setProcessed(boolean processed) {
		this.processed = processed;
	}
}
