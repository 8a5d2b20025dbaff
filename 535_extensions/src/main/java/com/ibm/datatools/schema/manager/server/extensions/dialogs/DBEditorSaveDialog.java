package com.ibm.datatools.schema.manager.server.extensions.dialogs;

import com.ibm.datatools.schema.manager.server.extensions.ServerExtensionsPlugin;
import com.ibm.datatools.schema.manager.server.extensions.l10n.SchemaManagerMessages;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.PlatformUI;

/**
 * Asks how the changes of a database object's editor are saved: by running their DDL on the database (0) or by
 * opening the DDL in the SQL editor (1). The choice is read after OK with getSaveOptionResult.
 */
public class DBEditorSaveDialog extends TitleAreaDialog {

	private Button runDDL;
	private int saveOption = 0;

	/** @param object the object whose changes are saved */
	public DBEditorSaveDialog(SQLObject object) {
		super(Display.getCurrent().getActiveShell());
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		Group options = new Group(area, SWT.NONE);
		options.setText(SchemaManagerMessages.DB_EDITOR_SAVE_DIALOG_OPTIONS);
		options.setLayout(new GridLayout(1, false));
		options.setLayoutData(new GridData(GridData.FILL_BOTH));
		runDDL = new Button(options, SWT.RADIO);
		runDDL.setText(SchemaManagerMessages.DB_EDITOR_SAVE_DIALOG_RUN_DDL);
		runDDL.setSelection(true);
		Button openEditor = new Button(options, SWT.RADIO);
		openEditor.setText(SchemaManagerMessages.DB_EDITOR_SAVE_DIALOG_OPEN_SQL_EDITOR);
		if (PlatformUI.isWorkbenchRunning()) {
			PlatformUI.getWorkbench().getHelpSystem().setHelp(area, ServerExtensionsPlugin.CONTEXT_ID_SAVE_DIALOG);
		}
		return area;
	}

	protected void okPressed() {
		saveOption = runDDL.getSelection() ? 0 : 1;
		super.okPressed();
	}

	/** 0: run the DDL on the database; 1: open it in the SQL editor. */
	public int getSaveOptionResult() {
		return saveOption;
	}
}
