/*
 * Asks whether to open the existing extract of a named runtime group or to replace its working
 * copy by extracting again. The group name fills the message text, and two radio buttons offer the
 * choices, with the first selected by default. okPressed stores the choice before the dialog
 * closes, so callers read it afterwards through openExistingExtract.
 */
package com.ibm.datatools.javatool.repmgmt.explorer.actions;

import com.ibm.datatools.javatool.repmgmt.ResourceLoader;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog used by the Extract action on the runtime group.
 */
public class RuntimeGroupReExtractDialog extends Dialog {

	protected Button useExisting;
	protected Button reExtract;
	/**
	 * Written only in okPressed, so it stays false when the dialog is cancelled or closed any
	 * other way.
	 */
	protected boolean useExistingExtract;
	protected String runtimeGroupName;
	
	public RuntimeGroupReExtractDialog(Shell parentShell, String runtimeGroupName) {
		super(parentShell);
		setShellStyle(getShellStyle() | SWT.RESIZE);
		this.runtimeGroupName = runtimeGroupName;
	}
	
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(ResourceLoader.RuntimeGroupReExtractDialog_ManageRuntimeGroupTitle);
		
        PlatformUI.getWorkbench().getHelpSystem().setHelp(shell, "com.ibm.datatools.javatool.repmgmt.runtimeGroupReExtractDialog"); //$NON-NLS-1$
	}
	
	
	/**
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(Composite)
	 */
	public Control createDialogArea(Composite parent) {
		Composite composite = (Composite)super.createDialogArea(parent);
		
		Label text = new Label(composite, SWT.WRAP);
		// NLS.bind substitutes the runtime group name into the message's first placeholder.
		text.setText(NLS.bind(ResourceLoader.RuntimeGroupReExtractDialog_ManageRuntimeGroupText, new String[] { runtimeGroupName }));
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.widthHint = 550;
		text.setLayoutData(gd);
		
		useExisting = new Button(composite, SWT.RADIO);
		useExisting.setText(ResourceLoader.RuntimeGroupReExtractDialog_OpenExisting);
		useExisting.setSelection(true);
		
		reExtract = new Button(composite, SWT.RADIO);
		reExtract.setText(ResourceLoader.RuntimeGroupReExtractDialog_ReplaceWorkingCopy);
		
		// Gives the first radio button an accessible name built from the message resource followed
		// by the option label, so assistive tools announce the question together with the choice.
		useExisting.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent e) {
				e.result = new StringBuilder(String.valueOf(ResourceLoader.RuntimeGroupReExtractDialog_ManageRuntimeGroupText))
								.append(" ")
								.append(ResourceLoader.RuntimeGroupReExtractDialog_OpenExisting)
								.toString();
			}
		});
		return composite;
	}
	
	
	public boolean openExistingExtract() {
		// A cancel also yields false, so this value means something only together with an OK
		// return code from open.
		return useExistingExtract;
	}
		
    protected void okPressed() {
    	// Read before super.okPressed, which closes the dialog and disposes the buttons; after
    	// that getSelection could no longer be called on them.
    	useExistingExtract = useExisting.getSelection();
    	super.okPressed();
    }
    
}
