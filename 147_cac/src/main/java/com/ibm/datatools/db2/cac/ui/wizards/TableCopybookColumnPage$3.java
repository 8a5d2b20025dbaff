/*
 * Selection listener with the same effect as TableCopybookColumnPage$2: call dialogChanged, then
 * set defaultArraySelected to false.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class TableCopybookColumnPage$3 extends SelectionAdapter {

	/**
	 * Page whose dialogChanged method and flag this handler uses, fixed once at construction.
	 */
	final TableCopybookColumnPage page;

	TableCopybookColumnPage$3(TableCopybookColumnPage tablecopybookcolumnpage) {
		page = tablecopybookcolumnpage;
	}

	public void widgetSelected(SelectionEvent e) {
		page.dialogChanged();

		page.defaultArraySelected = false;
	}
}
