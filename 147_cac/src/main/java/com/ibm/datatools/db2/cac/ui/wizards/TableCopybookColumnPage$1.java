/*
 * Selection listener that sets the page's defaultArraySelected flag to true each time its widget
 * is selected.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class TableCopybookColumnPage$1 extends SelectionAdapter {

	final TableCopybookColumnPage page;

	TableCopybookColumnPage$1(TableCopybookColumnPage tablecopybookcolumnpage) {
		page = tablecopybookcolumnpage;
	}

	public void widgetSelected(SelectionEvent e) {
		page.dialogChanged();

		// Set after dialogChanged runs, so that call still sees the flag's earlier value.
		page.defaultArraySelected = true;
	}
}
