/*
 * Shows two statement texts side by side in a read-only two-column dialog: the old text under the
 * source title and the new text under the target title. Each side is trimmed, has its control
 * characters replaced and is formatted before it is shown.
 */
package com.ibm.datatools.dsoe.wapc.ui.result.view;

import com.ibm.datatools.dsoe.common.ui.util.SQLUtil;
import com.ibm.datatools.dsoe.ui.util.SimpleSQLFormatter;
import com.ibm.datatools.dsoe.ui.wf.capture.ShowSQLDialog;
import com.ibm.datatools.dsoe.wapc.ui.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The formatted texts of a compared statement whose source and target texts differ, side by side
 * under the names of their sides.
 */
public class CompareSQLDialog extends ShowSQLDialog {

	private final String oldText;
	private final String newText;

	public CompareSQLDialog(Shell shell, String oldText, String newText) {
		// The base dialog gets only the new text; the override of createDialogArea below builds
		// the two-sided layout that is actually shown.
		super(shell, newText);
		this.oldText = oldText;
		this.newText = newText;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = new Composite(parent, SWT.NONE);
		area.setLayoutData(new GridData(GridData.FILL_BOTH));
		// The true flag makes both columns equal width, so each side gets half the area however
		// long its text is.
		area.setLayout(new GridLayout(2, true));
		createSide(area, Messages.VIEW_DETAIL_BYSQL_COMPAREINFO_SRC, oldText);
		createSide(area, Messages.VIEW_DETAIL_BYSQL_COMPAREINFO_TARGET, newText);
		return area;
	}

	private void createSide(Composite parent, String title, String sqlText) {
		Composite side = new Composite(parent, SWT.NONE);
		side.setLayoutData(new GridData(GridData.FILL_BOTH));
		side.setLayout(new GridLayout());
		new Label(side, SWT.NONE).setText(title);
		Text text = new Text(side, SWT.MULTI | SWT.READ_ONLY | SWT.V_SCROLL | SWT.H_SCROLL | SWT.WRAP | SWT.BORDER);
		text.setLayoutData(new GridData(GridData.FILL_BOTH));
		// sqlText must not be null, since it is trimmed first; the formatter receives the text
		// after control characters are replaced.
		text.setText(SimpleSQLFormatter.getFormattedSQL(SQLUtil.replaceControlChars(sqlText.trim(), false, false)));
	}
}
