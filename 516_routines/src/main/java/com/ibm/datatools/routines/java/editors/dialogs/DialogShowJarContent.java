/*
 * Shows a resizable dialog that lists the strings in the given vector in a bordered, scrollable,
 * multi-select list. The shell title is bound from the jar name, and the only button is Close. The
 * dialog just displays the list and collects no choice from it.
 */
package com.ibm.datatools.routines.java.editors.dialogs;

import com.ibm.datatools.routines.RoutinesMessages;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class DialogShowJarContent extends Dialog {

	Button btnClose;
	String jarname;
	/**
	 * Each element must be a String, because createDialogArea casts every entry and a different
	 * type would throw ClassCastException.
	 */
	Vector javafiles; 
	public DialogShowJarContent(Shell parentShell, String name, Vector files) {
		super(parentShell);
		jarname = name;
		javafiles = files;
	}

	protected void configureShell(Shell newShell) {

		super.configureShell(newShell);
		
		Object[] subs = { jarname };
		newShell.setText(NLS.bind(RoutinesMessages.SP_PROP_FILES_VIEWJAR, subs));
	}
	public int open() {
		
		// The style has to be widened before super.open() creates the shell, otherwise the resize
		// flag would have no effect.
		setShellStyle(getShellStyle()|SWT.RESIZE);
		return super.open();
	}

	protected Control createDialogArea(Composite parent) {
		
		Composite composite = (Composite) super.createDialogArea(parent);
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "jarcontentdialog_default"); //$NON-NLS-1$
		
		GridLayout gridLayout = new GridLayout();  // Layout for dialog composite
		gridLayout.numColumns = 1;  
		composite.setLayout(gridLayout);
		// The layout data fills and grabs both directions, so the list grows with the dialog when
		// it is resized.
		GridData gridData = new GridData();  // Layout for table
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		List lstFiles = new List (composite, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);
		lstFiles.setLayoutData(gridData);
		Iterator it = javafiles.iterator();
		while (it.hasNext())
			lstFiles.add((String)it.next());
		return composite;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		// Close is given CANCEL_ID, so pressing it takes the dialog's cancel path, closes it and
		// returns the cancel code from open().
		btnClose = createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CLOSE_LABEL, false);		
	}

}
