/*
 * Shows a resizable dialog that lists the entries of a Vector, with the jar name bound into a
 * localized title and a single Close button. The constructor stores the name and the Vector.
 * configureShell uses the name for the title, and createDialogArea copies the entries into the
 * list.
 */
package com.ibm.datatools.routines.editors.dialogs;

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

	Button btnClose; // button
	/**
	 * Read when the dialog area is built. Each element is cast to String, so any other element
	 * type fails there.
	 */
	Vector javafiles; // the list of java files
	//the name of the jar
	String jarname;

	public DialogShowJarContent(Shell parentShell, String name, Vector files) {
		super(parentShell);
		this.jarname = name; 
		this.javafiles = files;
	}
	
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		// Set the title
		Object[] subs = new Object[1];
		subs[0] = this.jarname;
		newShell.setText(NLS.bind(RoutinesMessages.SP_PROP_FILES_VIEWJAR,subs) ); 
	}
	
	public int open() {
		// The style must be set before super.open creates the shell, or the resize flag has no
		// effect.
		this.setShellStyle(this.getShellStyle() | SWT.RESIZE);		
		return super.open();
	}
	
	protected Control createDialogArea(Composite parent) {
		
		Composite composite = (Composite)super.createDialogArea(parent);
		
		// setup help context
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "jarcontentdialog_default"); //$NON-NLS-1$
		
        // Set up the layout.
        GridLayout gridLayout = new GridLayout ();
        gridLayout.numColumns=1;
        composite.setLayout(gridLayout);
        
        // Grabbing and filling on both axes lets the list grow and shrink with the resizable
        // shell.
        GridData gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = GridData.FILL;
        
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = GridData.FILL;
        
        // list widget
        List lstFiles = new List(composite, SWT.BORDER|SWT.MULTI|SWT.V_SCROLL);
        lstFiles.setLayoutData(gridData);
        
        // fill the control with java files
		for (Iterator it = this.javafiles.iterator(); it.hasNext(); ) {
			// Entries appear in the Vector's iteration order, with no sorting.
			lstFiles.add((String)it.next());
		}
		
		return composite;
		
	}
	
	/**
	 * Create the controls for the buttons
	 * @param parent Composite parent composite
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// Using CANCEL_ID makes Close behave as a cancel, so open returns CANCEL.
		btnClose = createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CLOSE_LABEL, false);
	}

}
