package com.ibm.datatools.dsoe.ui.tunesql;

/**
 * A suppress listener that does nothing; subclasses override what they hear (the parsers' item
 * listeners pass the item on to the listener set on their parser; the advisor tab refreshes).
 */
public class SuppressAdapter implements ISuppressListener {

	public void show(boolean notShow) {
	}

	public void hidden(boolean notShow) {
	}

	public void show(RecommendItem item, boolean notShow) {
	}

	public void hidden(RecommendItem item, boolean notShow) {
	}
}
