/*
 * Asks whether to deploy at package level or instance level using two radio buttons, with instance
 * level selected by default. Each button's listener keeps deployLevel in step with the selection,
 * and callers read the choice through getDeploymentLevel after the dialog closes.
 */
package com.ibm.datatools.dsoe.ui.eo;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * dialog for user to deploy statement
 *
 */

public class DeployOptionDialog extends TitleAreaDialog {

	public final static int INSTANCE_LEVEL = 0;
	public final static int PACKAGE_LEVEL = 1;
	
	
	private Button packageLevelBtn;
	private Button instanceLevelBtn;
	/**
	 * Starts at INSTANCE_LEVEL to match the default selection, because setSelection does not fire
	 * the listeners.
	 */
	private int deployLevel = 0; 
	

	public DeployOptionDialog(Shell parent) {
		super(parent);
	}

	/*
	 * (non-Javadoc) Method declared on Dialog.
	 */
	protected Control createDialogArea(Composite parent) {
		// create composite
		
		this.setMessage(OSCUIMessages.EO_DEPLOY_Message);
		
		Composite area = (Composite) super.createDialogArea(parent);

		// The title is set on the parent's shell, and a shell is created only if the parent has
		// none.
		Shell thisShell = parent.getShell();
		if (thisShell == null)
			thisShell = createShell();
		thisShell.setText(OSCUIMessages.EO_DEPLOY_OPTION);

		Composite composite = createControl(area);

		Dialog.applyDialogFont(area);
		return composite;

	}

	private Composite createControl(Composite parent) {
		Composite control = new Composite(parent, SWT.NONE);
		control.setLayout(new GridLayout());
		
		packageLevelBtn = new Button(control, SWT.RADIO);
		packageLevelBtn.setText(OSCUIMessages.EO_DEPLOY_PACKAGE_LEVEL);
		packageLevelBtn.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Radio buttons also fire on deselection, so each listener sets the level from its
				// own button's state, and both listeners agree.
				if(packageLevelBtn.getSelection()){
					deployLevel= PACKAGE_LEVEL;
				}else{
					deployLevel= INSTANCE_LEVEL;
				}
			}
		});
		
		instanceLevelBtn = new Button(control, SWT.RADIO);
		instanceLevelBtn.setText(OSCUIMessages.EO_DEPLOY_SYSTEM_LEVEL);
		instanceLevelBtn.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				if(instanceLevelBtn.getSelection()){
					deployLevel= INSTANCE_LEVEL;
				}else{
					deployLevel= PACKAGE_LEVEL;
				}
			}
		});
		
		instanceLevelBtn.setSelection(true);
		
		return control;
	}
	
	public int getDeploymentLevel(){
		return deployLevel;
	}

}
