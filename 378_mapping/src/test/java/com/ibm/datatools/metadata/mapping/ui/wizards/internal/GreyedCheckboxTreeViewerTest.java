/*
 * Builds a GreyedCheckboxTreeViewer on a shell over a fixed tree: SCHEMA holds tables CUSTOMER and
 * ORDERS, and CUSTOMER holds columns ID and NAME. The tree is then driven by simulated check
 * clicks. click sets an item's box and sends a Selection event with CHECK detail, which the viewer
 * reports as a check state change, so the listener from the viewer's constructor runs as it would
 * for a user click. The shell is disposed in finally, so a failing assertion does not leave it
 * open.
 */
package com.ibm.datatools.metadata.mapping.ui.wizards.internal;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.Test;

/** The schema tree of the mapping wizards (under Xvfb): a schema with tables, one of them with columns, checked by clicks. */
class GreyedCheckboxTreeViewerTest {

	/**
	 * Child lists keyed by parent; getParent searches these lists, and hasChildren is true only
	 * for the keys.
	 */
	private static final Map<Object, List<String>> CHILDREN = Map.of(
			"SCHEMA", List.of("CUSTOMER", "ORDERS"), "CUSTOMER", List.of("ID", "NAME"));

	private static void click(GreyedCheckboxTreeViewer viewer, Object element, boolean checked) {
		// The item must already exist to be found, which is why the tree is expanded before any
		// click.
		TreeItem item = (TreeItem) viewer.testFindItem(element);
		item.setChecked(checked);
		Event event = new Event();
		event.item = item;
		event.detail = SWT.CHECK;
		viewer.getTree().notifyListeners(SWT.Selection, event);
	}

	@Test
	void aCheckedSchemaStaysFullyCheckedWhenATableIsClickedAgain() {
		Shell shell = new Shell(Display.getDefault());
		try {
			GreyedCheckboxTreeViewer viewer = new GreyedCheckboxTreeViewer(shell);
			viewer.setContentProvider(new ITreeContentProvider() {
				public Object[] getElements(Object input) {
					return new Object[] { "SCHEMA" };
				}

				public Object[] getChildren(Object parent) {
					return CHILDREN.getOrDefault(parent, List.of()).toArray();
				}

				public Object getParent(Object element) {
					for (Map.Entry<Object, List<String>> entry : CHILDREN.entrySet()) {
						if (entry.getValue().contains(element)) {
							return entry.getKey();
						}
					}
					return null;
				}

				public boolean hasChildren(Object element) {
					return CHILDREN.containsKey(element);
				}

				public void inputChanged(Viewer v, Object oldInput, Object newInput) {
				}

				public void dispose() {
				}
			});
			viewer.setInput("schemas");
			viewer.expandAll();

			// Checking ID makes CUSTOMER checked and grey (one of two columns), and so SCHEMA is
			// grey too. Checking SCHEMA checks its subtree and clears the grey on CUSTOMER.
			// Unchecking ORDERS greys SCHEMA again. Rechecking ORDERS makes updateParents find
			// both tables checked and neither grey, so SCHEMA ends checked and not grey; a grey
			// CUSTOMER left over from the first click would keep it grey.
			click(viewer, "ID", true);
			click(viewer, "SCHEMA", true);
			click(viewer, "ORDERS", false);
			click(viewer, "ORDERS", true);

			assertTrue(viewer.getChecked("SCHEMA"));
			assertFalse(viewer.getGrayed("SCHEMA"), "every table and column is checked");
		} finally {
			shell.dispose();
		}
	}
}
