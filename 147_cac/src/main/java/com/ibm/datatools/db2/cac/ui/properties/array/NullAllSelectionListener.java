/*
 * Selection listener that tells its dialog a change occurred, then refreshes the null-value
 * field's limit.
 */
package com.ibm.datatools.db2.cac.ui.properties.array;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class NullAllSelectionListener extends SelectionAdapter {
	final ModifyArrayParamsDialog dialog;

	NullAllSelectionListener(ModifyArrayParamsDialog dialog) {
		this.dialog = dialog;
	}

	public void widgetSelected(SelectionEvent event) {
		dialog.dialogChanged();

		// Runs after dialogChanged and passes the null-value field's text as it is when the
		// selection happens.
		dialog.updateNullValueTextLimit(dialog.nullValueText.getText());
	}
}
