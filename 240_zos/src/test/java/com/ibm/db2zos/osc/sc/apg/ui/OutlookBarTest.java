package com.ibm.db2zos.osc.sc.apg.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** The outlook bar of the statement detail: one slat's control shown at a time, its listeners told of the slat. */
class OutlookBarTest {

	@Test
	void selectingASlatShowsOnlyItsControlAndTellsTheListeners() {
		Shell shell = new Shell(Display.getDefault());
		try {
			OutlookBar bar = new OutlookBar(shell, SWT.FLAT);
			Label graph = new Label(bar, SWT.NONE);
			Label descriptor = new Label(bar, SWT.NONE);
			bar.addOutlookBarItem("Graph", null, graph, "the access plan graph");
			bar.addOutlookBarItem("Descriptor", null, descriptor, null);
			List<Object> selected = new ArrayList<Object>();
			bar.addPropertyChangeListener(e -> selected.add(e.getNewValue()));

			bar.setCurrentSlat(1);
			assertTrue(descriptor.getVisible());
			assertFalse(graph.getVisible());
			bar.setCurrentSlat(0);
			assertTrue(graph.getVisible());
			assertFalse(descriptor.getVisible());
			// a slat the bar does not have changes nothing and tells nobody
			bar.setCurrentSlat(2);
			assertEquals(0, bar.getCurrentSelectedSlatIndex());
			assertEquals(List.of(1, 0), selected);
		} finally {
			shell.dispose();
		}
	}
}
