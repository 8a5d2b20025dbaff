/*
 * Shows the file's path, a list of the system's registered programs, and a text field with a
 * browse button for a program file. okPressed turns the user's input into one chosen program,
 * which callers read afterwards through getSelectedProgram. A non-blank path in the text field
 * wins over a selection in the list. The programs array and the list are filled in the same loop,
 * so a list index is also an index into the array.
 */
package com.ibm.datatools.project.internal.ui.dialogs;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

import com.ibm.datatools.project.internal.ui.util.ResourceLoader;

/**
 * Asks which program opens a file that no program is registered for: one of the system's
 * programs, or a program file named by its path.
 */
public class ProgramSelectionDialog extends Dialog {

	private final String filePath;
	private Program[] programs;
	private List programList;
	private Text programText;
	/**
	 * Object because it holds either a Program or a String path.
	 */
	private Object selectedProgram;

	public ProgramSelectionDialog(Shell parentShell, String filePath) {
		super(parentShell);
		this.filePath = filePath;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(ResourceLoader.OpenURLCommand);
	}

	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		composite.setLayout(new GridLayout(2, false));
		Label label = new Label(composite, SWT.WRAP);
		label.setText(filePath);
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		// The array is fetched once here. okPressed must index this same array, in the order its
		// names were added to the list.
		programs = Program.getPrograms();
		programList = new List(composite, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
		for (int i = 0; i < programs.length; i++) {
			programList.add(programs[i].getName());
		}
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		// Asks for the list to be 200 pixels tall. The list still grows with the dialog.
		data.heightHint = 200;
		programList.setLayoutData(data);
		programText = new Text(composite, SWT.BORDER);
		// The text takes the first of the grid's two columns, and the browse button the second.
		programText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		Button browse = new Button(composite, SWT.PUSH);
		browse.setText("..."); //$NON-NLS-1$
		browse.addListener(SWT.Selection, e -> {
			// open returns null when the file dialog is cancelled, so the text keeps what it held.
			String path = new FileDialog(getShell(), SWT.OPEN).open();
			if (path != null) {
				programText.setText(path);
			}
		});
		return composite;
	}

	protected void okPressed() {
		int index = programList.getSelectionIndex();
		// Whitespace-only text counts as empty, and the path is stored trimmed.
		if (programText.getText().trim().length() > 0) {
			selectedProgram = programText.getText().trim();
		} else if (index >= 0) {
			selectedProgram = programs[index];
		}
		// When the text is blank and no list row is selected, selectedProgram keeps its current
		// value, which is null for a new dialog.
		super.okPressed();
	}

	/**
	 * The chosen program: a Program of the system, a String path of a program file, or null.
	 */
	public Object getSelectedProgram() {
		return selectedProgram;
	}
}
