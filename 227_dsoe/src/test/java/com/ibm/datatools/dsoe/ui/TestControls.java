package com.ibm.datatools.dsoe.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * For the part's UI tests: the controls of a type under a composite, in the order they were made (each before those
 * it holds).
 */
public final class TestControls {

	private TestControls() {
	}

	/** Adds the controls of the type under the parent to the list. */
	public static <T extends Control> void find(Composite parent, Class<T> type, List<T> found) {
		for (Control c : parent.getChildren()) {
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Composite)
				find((Composite) c, type, found);
		}
	}

	/** The first control of the type under the parent; null when there is none. */
	public static <T extends Control> T first(Composite parent, Class<T> type) {
		List<T> found = new ArrayList<T>();
		find(parent, type, found);
		return found.isEmpty() ? null : found.get(0);
	}
}
