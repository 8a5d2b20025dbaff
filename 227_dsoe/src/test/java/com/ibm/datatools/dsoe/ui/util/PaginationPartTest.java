/*
 * Attaches a pagination bar to a table viewer fed by a page content provider, then pages through
 * 120 rows by firing selection events at the bar's buttons. The page size of 50 shows in the
 * table's item count. The test checks which buttons are enabled on the first, last and middle
 * pages, and after the input is replaced by a shorter list.
 */
package com.ibm.datatools.dsoe.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.common.ui.widget.PageContentProvider;

/** The back/next controls of a paged table (the WAPA statement list's): they page through its rows. */
class PaginationPartTest {

	@Test
	void nextAndBackPageThroughTheRows() {
		Shell shell = new Shell(Display.getDefault());
		try {
			shell.setLayout(new GridLayout());
			PaginationPart part = new PaginationPart(shell);
			TableViewer viewer = new TableViewer(shell);
			viewer.setContentProvider(new PageContentProvider());
			viewer.setLabelProvider(new LabelProvider());
			part.setView(viewer);
			List<String> rows = new ArrayList<String>();
			for (int i = 1; i <= 120; i++)
				rows.add("stmt" + i);
			viewer.setInput(rows);

			// The bar is the shell's first child because the part is created before the viewer;
			// the buttons are taken by position, skipping index 1.
			Composite bar = (Composite) shell.getChildren()[0];
			Control[] c = bar.getChildren();
			Button back = (Button) c[0];
			Button next = (Button) c[2];
			assertEquals(50, viewer.getTable().getItemCount());
			assertFalse(back.isEnabled());
			assertTrue(next.isEnabled());

			next.notifyListeners(SWT.Selection, null);
			next.notifyListeners(SWT.Selection, null);
			// Two clicks on Next reach the third page, which holds rows 101 to 120, so 120 - 100 =
			// 20 items.
			assertEquals(20, viewer.getTable().getItemCount());
			assertEquals("stmt101", viewer.getTable().getItem(0).getText());
			assertFalse(next.isEnabled());
			assertTrue(back.isEnabled());

			back.notifyListeners(SWT.Selection, null);
			// Back returns to the second page, which starts at row 51 because 50 rows precede it.
			assertEquals("stmt51", viewer.getTable().getItem(0).getText());

			// Ten rows fit on one page, so paging starts over at row 1 and neither button is
			// enabled.
			viewer.setInput(rows.subList(0, 10));
			assertEquals("stmt1", viewer.getTable().getItem(0).getText());
			assertFalse(back.isEnabled());
			assertFalse(next.isEnabled());
		} finally {
			// Disposing the shell here releases its widgets even when an assertion fails.
			shell.dispose();
		}
	}
}
