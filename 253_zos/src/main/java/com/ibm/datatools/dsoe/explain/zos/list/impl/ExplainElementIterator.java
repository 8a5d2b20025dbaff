/*
 * Cursor over an ExplainElement array shared by every typed iterator here: pos starts at -1, and
 * nextCommon pre-increments it before reading the element.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.impl.ExplainElement;

public class ExplainElementIterator {
	ExplainElement[] elements;
	protected int pos;

	ExplainElementIterator(ExplainElement[] elements) {
		this.elements = elements;
		this.pos = -1;
	}

	public boolean hasNext() {
		if (elements == null)
			return false;

		if (pos < elements.length - 1)
			return true;

		// After the last element, pos is pinned at length; a null array acts as empty throughout.
		pos = elements.length;

		return false;
	}

	public ExplainElement nextCommon() {
		if (elements == null)
			return null;

		if (pos < elements.length - 1) {
			pos++;
			return elements[pos];
		} else {
			pos = elements.length;
			return null;
		}
	}

	public void reSet() {
		this.pos = -1;
	}
}
