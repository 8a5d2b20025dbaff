package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UITable;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Edits a user-defined (virtual) index of the what-if analysis in the add index dialog: its table
 * stays, its name, uniqueness, key and include columns are shown to be changed; on OK the index
 * itself takes them.
 */
public class EditIndexDialog extends AddIndexDialog {

	private final UIIndex index;

	public EditIndexDialog(Shell parent, UITable[] tables, UIIndex index) {
		this(parent, tables, index, false, DatabaseType.DB2ZOS);
	}

	public EditIndexDialog(Shell parent, UITable[] tables, UIIndex index, boolean supportInclude,
			DatabaseType dbType) {
		super(parent, tables, supportInclude, dbType, false);
		this.index = index;
		setSelectTable(index.getTable());
	}

	protected Control createDialogArea(Composite parent) {
		Control area = super.createDialogArea(parent);
		tableCombo.setEnabled(false);
		nameText.setText(index.getName() == null ? "" : index.getName()); //$NON-NLS-1$
		uniqueButton.setSelection(index.isUnique());
		checkColumns(keyTable, index.getCols());
		if (includeTable != null)
			checkColumns(includeTable, index.getIncludeCols());
		return area;
	}

	protected UIIndex getEditedIndex() {
		return index;
	}

	/**
	 * The edited index itself, its table kept.
	 */
	protected UIIndex createIndex(String name) {
		index.setName(name);
		return index;
	}
}
