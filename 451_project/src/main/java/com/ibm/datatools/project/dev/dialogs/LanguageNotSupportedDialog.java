/*
 * Shows a warning-style message dialog with a single OK button that lists stored procedures whose
 * language is not supported. When the list holds more than one routine, a two-column table of
 * routine names and languages is added below the message. The constructor stores the list and the
 * heading for the first column. JFace later calls createCustomArea while it builds the dialog, and
 * that method reads both values.
 */
package com.ibm.datatools.project.dev.dialogs;

import com.ibm.datatools.project.internal.dev.util.ResourceLoader;
import com.ibm.db.models.db2.DB2Routine;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class LanguageNotSupportedDialog extends MessageDialog {

	/**
	 * Raw list whose elements are cast to DB2Routine in createCustomArea, so it must hold only
	 * DB2Routine objects; it may be null.
	 */
	ArrayList procLang;
	String columnLabel;

	public LanguageNotSupportedDialog(Shell parentShell, String dialogMessage,String columnLabel, ArrayList storedProceduresNotSupported) {
		super(parentShell, ResourceLoader.DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_TITLE, 
				null,	// accept the default window icon
				dialogMessage, 
				4, 
				new String[]{IDialogConstants.OK_LABEL}, 
				0 // OK is the default 
			);
		procLang = storedProceduresNotSupported;
		this.columnLabel = columnLabel;
	}

	/**
	 * With a null list, or a list of fewer than two routines, no table is built and only the
	 * message is shown.
	 */
	protected Control createCustomArea(Composite parent) {
		
		// if more than one stored procedures, display them in table
		if (procLang != null && procLang.size() > 1) {
			Composite composite = new Composite(parent, SWT.NONE);
			GridData gridData1 = new GridData();
			gridData1.grabExcessHorizontalSpace = true;
			gridData1.horizontalAlignment = GridData.FILL;
			gridData1.grabExcessVerticalSpace = true;
			gridData1.verticalAlignment = GridData.FILL;
			composite.setLayoutData(gridData1);
			GridLayout gridLayout = new GridLayout();
			gridLayout.numColumns = 1;
			composite.setLayout(gridLayout);

			Table table = new Table(composite, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
			table.setLinesVisible(true);
			table.setHeaderVisible(true);
			gridData1 = new GridData();
			gridData1.grabExcessHorizontalSpace = true;
			gridData1.horizontalAlignment = GridData.FILL;
			gridData1.grabExcessVerticalSpace = true;
			gridData1.verticalAlignment = GridData.FILL;
			gridData1.heightHint = 100;
			table.setLayoutData(gridData1);
			TableLayout tableLayout = new TableLayout();

			// Relative widths of the two columns: for a 500-pixel table, the name column gets 350
			// pixels and the language column gets 150.
			ColumnWeightData weightData = new ColumnWeightData(70, true);
			tableLayout.addColumnData(weightData);
			weightData = new ColumnWeightData(30, true);
			tableLayout.addColumnData(weightData);

			table.setLayout(tableLayout);
			TableColumn spCol = new TableColumn(table, SWT.NONE);
			spCol.setText(columnLabel);
			TableColumn fileCol = new TableColumn(table, SWT.NONE);
			fileCol.setText(ResourceLoader.DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_LANGUAGE);

			// One row is added per routine, in list order: column 0 holds the routine's name and
			// column 1 its language.
			for (int i = 0; i < procLang.size(); i++) {
				TableItem item = new TableItem(table, SWT.PUSH);
				item.setText(0, ((DB2Routine)procLang.get(i)).getName());
				item.setText(1, ((DB2Routine)procLang.get(i)).getLanguage());
			}

			return table;
		}

	// Returning null adds no custom area to the MessageDialog.
	return null;
   }
}
