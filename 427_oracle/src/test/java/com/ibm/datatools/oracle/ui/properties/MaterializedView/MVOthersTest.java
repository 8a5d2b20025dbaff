/*
 * Shows one section for two materialized views in turn and checks that committing the refresh mode
 * text for the second view does not write the first one's FAST.
 */
package com.ibm.datatools.oracle.ui.properties.MaterializedView;

import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.oracle.ui.OutsideWorkbench;
import com.ibm.db.models.oracle.MaterializedView;
import com.ibm.db.models.oracle.OracleModelFactory;

/** The refresh mode of an Oracle materialized view in the Properties view. */
class MVOthersTest {

	@BeforeAll
	static void platform() throws Exception {
		OutsideWorkbench.install();
	}

	@Test
	void aViewWithoutRefreshModeTakesNoneFromTheViewShownBefore() {
		MaterializedView fast = OracleModelFactory.eINSTANCE.createMaterializedView();
		fast.setRefreshMode("FAST"); //$NON-NLS-1$
		MaterializedView other = OracleModelFactory.eINSTANCE.createMaterializedView();
		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			// One section serves both views, so its text keeps FAST unless updating to the second
			// view resets it.
			MVOthers others = new MVOthers(shell, factory, null);
			others.update(fast, false);
			others.update(other, false);
			Text refreshMode = null;
			// The first Text child in creation order is taken as the refresh mode field.
			for (Control c : shell.getChildren())
				if (c instanceof Text && refreshMode == null)
					refreshMode = (Text) c;
			// SWT makes an empty event when null is passed, and the focus-out listener commits the
			// text to the view shown last.
			refreshMode.notifyListeners(SWT.FocusOut, null);

			assertNotEquals("FAST", other.getRefreshMode()); //$NON-NLS-1$
		} finally {
			factory.dispose();
			shell.dispose();
		}
	}
}
