// Stands in for the data tools SQL builder's EditComboBoxCellEditor (sqltools.sqlbuilder.views): a combo cell that
// offers label and value pairs and takes typed text too; typed text becomes a pair of its own
// (createComboBoxItem), quoted first when the cell's column is of a character type and quotes are asked for.
package org.eclipse.datatools.sqltools.sqlbuilder.views;

import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.sqltools.sqlbuilder.util.LabelValuePair;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class EditComboBoxCellEditor extends ComboBoxCellEditor {

	private boolean needQuotes;

	private String quotesContext;

	private DataType pairDataType;

	public EditComboBoxCellEditor(Composite parent, LabelValuePair[] items, boolean readOnly) {
		super(parent, items, readOnly ? SWT.READ_ONLY : SWT.NONE);
	}

	public void setNeedQuotes(boolean needQuotes) {
		this.needQuotes = needQuotes;
	}

	public void setQuotesContext(String context) {
		quotesContext = context;
	}

	public void setPairDataType(DataType dataType) {
		pairDataType = dataType;
	}

	/** The pair of typed text (by default the text for itself). */
	protected LabelValuePair createComboBoxItem(String label) {
		return new LabelValuePair(label, label);
	}

	/** Called when the editor shows, so the offered pairs can follow the row being edited. */
	protected void refreshComboItems() {
	}

	public void activate() {
		refreshComboItems();
		super.activate();
	}

	protected Object doGetValue() {
		String text = combo.getText();
		LabelValuePair pair = pairLabelled(text);
		if (pair != null) {
			return pair.fValue;
		}
		if (text.length() == 0) {
			return null;
		}
		if (needQuotes && pairDataType instanceof CharacterStringDataType && !(text.startsWith("'") && text.endsWith("'"))) { //$NON-NLS-1$ //$NON-NLS-2$
			text = "'" + text.replace("'", "''") + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		return createComboBoxItem(text).fValue;
	}

	protected void doSetValue(Object value) {
		super.doSetValue(value);
	}
}
