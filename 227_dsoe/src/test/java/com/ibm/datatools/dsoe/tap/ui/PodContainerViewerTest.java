/*
 * Builds a real SWT shell and gives a PodContainerViewer the metadata parsed from a small UI
 * configuration. It then sets the current pods of an IXSCAN row that carries three pods. After
 * draining the event queue, it walks the widget tree to find the visible pod entries and checks
 * their kinds, titles, layout and table content. The toolkit and shell are disposed even when an
 * assertion fails.
 */
package com.ibm.datatools.dsoe.tap.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.tap.core.model.Pod;
import com.ibm.datatools.dsoe.tap.core.model.Property;
import com.ibm.datatools.dsoe.tap.core.model.TAPRowData;
import com.ibm.datatools.dsoe.tap.core.model.UIConfigurationRegister;
import com.ibm.datatools.dsoe.tap.ui.model.TAPRowDataWrapper;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.junit.jupiter.api.Test;

/** A selected row of the access plan table shows its pods: the expanded ones as framed pods with a title bar over their content, the others in the collapsed bar. */
class PodContainerViewerTest {

	/**
	 * Configures two pods for the IXSCAN operator: plan_access expanded, table collapsed.
	 * db2zos.other is absent from the configuration, so the row's third pod should not be shown.
	 */
	private static final String UI = "<UI><Table/><Operators><Operator type=\"IXSCAN\" columnCount=\"2\">"
			+ "<Pod type=\"db2zos.plan_access\" expanded=\"true\" title=\"Access Plan\" template=\"Default\"/>"
			+ "<Pod type=\"db2zos.table\" expanded=\"false\" title=\"Table\" template=\"Default\"/>"
			+ "</Operator></Operators></UI>";

	/**
	 * Collects the visible PodEntry controls depth first; hidden entries are skipped, so only what
	 * the user would see is counted.
	 */
	private static void collect(Control c, List<PodEntry> entries) {
		if (c instanceof PodEntry && c.getVisible())
			entries.add((PodEntry) c);
		if (c instanceof Composite)
			for (Control child : ((Composite) c).getChildren())
				collect(child, entries);
	}

	/**
	 * Depth first, returning the first Table reached, or null when there is none.
	 */
	private static Table find(Control c) {
		if (c instanceof Table)
			return (Table) c;
		if (c instanceof Composite)
			for (Control child : ((Composite) c).getChildren()) {
				Table t = find(child);
				if (t != null)
					return t;
			}
		return null;
	}

	@Test
	void theRowsPodsAreShownExpandedOrCollapsedAsConfigured() throws Exception {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		shell.setLayout(new FillLayout());
		shell.setSize(600, 400);
		FormToolkit toolkit = new FormToolkit(display);
		try {
			PodContainerViewer viewer = new PodContainerViewer(shell, toolkit, 0, null);
			viewer.setMetadata(UIConfigurationRegister.getInstance().getMetadata(DocumentBuilderFactory.newInstance()
					.newDocumentBuilder().parse(new ByteArrayInputStream(UI.getBytes(StandardCharsets.UTF_8)))
					.getDocumentElement()));

			TAPRowData row = new TAPRowData(null);
			// The row's type must match the configured operator's type for its pods to be looked
			// up.
			row.setType("IXSCAN");
			for (String type : new String[] { "db2zos.plan_access", "db2zos.table", "db2zos.other" }) {
				Pod pod = new Pod();
				pod.setType(type);
				// Only plan_access gets a property, so its table is expected to hold exactly one
				// row.
				if (type.equals("db2zos.plan_access"))
					pod.addData(new Property("ACCESSTYPE", "I"));
				row.addPodData(pod);
			}
			viewer.setCurrentPods(new TAPRowDataWrapper(row), "DB2ZOS");
			shell.open();
			shell.layout(true, true);
			// Drains pending events so layout and painting have finished before the widgets are
			// inspected.
			while (display.readAndDispatch()) {
			}

			List<PodEntry> entries = new ArrayList<PodEntry>();
			collect(viewer, entries);
			// Two entries, not three: the unconfigured db2zos.other pod must be left out.
			assertEquals(2, entries.size());
			// The order of the entries is not assumed; each one is picked out by its class.
			PodEntry expanded = entries.get(0) instanceof ExpandedPodEntry ? entries.get(0) : entries.get(1);
			PodEntry collapsed = entries.get(0) == expanded ? entries.get(1) : entries.get(0);
			assertTrue(expanded instanceof ExpandedPodEntry);
			assertEquals("Access Plan", expanded.getTitle());
			assertTrue(collapsed instanceof CollapsedPodEntry);
			assertEquals("Table", collapsed.getTitle());
			// the pod's content lies under its title bar
			assertTrue(expanded.getClientArea().y > 0);
			assertEquals(2, expanded.getToggleRenderers().length);
			// its content, by the default template: the pod's properties by name and value
			Table table = find(expanded);
			assertEquals(1, table.getItemCount());
			assertEquals("ACCESSTYPE", table.getItem(0).getText(0));
			assertEquals("I", table.getItem(0).getText(1));
		} finally {
			toolkit.dispose();
			shell.dispose();
		}
	}
}
