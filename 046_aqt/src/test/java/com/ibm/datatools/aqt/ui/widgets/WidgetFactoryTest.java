/*
 * Checks that the label made by createLabel2 accepts GridData in a shell with a GridLayout.
 * GridLayout reads each child's layout data as GridData, so a mismatch would surface during the
 * layout pass.
 */
package com.ibm.datatools.aqt.ui.widgets;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

class WidgetFactoryTest {

	@Test
	void wrappedLabelTakesGridData() {
		Shell shell = new Shell(Display.getDefault());
		try {
			shell.setLayout(new GridLayout());
			WidgetFactory.createLabel2(shell, "Name").setLayoutData(new GridData(GridData.FILL_HORIZONTAL)); //$NON-NLS-1$
			assertDoesNotThrow(() -> shell.layout(true));
		} finally {
			shell.dispose();
		}
	}
}
