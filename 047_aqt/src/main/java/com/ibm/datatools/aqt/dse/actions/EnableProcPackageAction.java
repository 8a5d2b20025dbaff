package com.ibm.datatools.aqt.dse.actions;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.jobs.EnableOrDisableProcedurePackageJob;
import com.ibm.datatools.aqt.isaomodel2.CProcedurePackage;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.BaseSelectionListenerAction;

/**
 * A class which extends {@link BaseSelectionListenerAction} and is used to enable or disable procedure package.
 *
 */
public class EnableProcPackageAction extends BaseSelectionListenerAction {
	/** the accelerator */
	private AbstractAccelerator accelerator;
	/** the procedure package */
	private CProcedurePackage pkg;
	/** enable if true, disable if false */
	private boolean enable;
	
	private static final String COPYRIGHT =
		"*************************************************************\n" +//$NON-NLS-1$
		"Licensed Materials - Property of IBM\n" +//$NON-NLS-1$
		"5697-DA7\n" +//$NON-NLS-1$
		"(C) Copyright IBM Corp. 2010, 2017.\n" +//$NON-NLS-1$
		"US Government Users Restricted Rights -\n" +//$NON-NLS-1$
		"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +//$NON-NLS-1$
		"Contract with IBM Corporation\n" +//$NON-NLS-1$
		"*************************************************************";//$NON-NLS-1$

	@Override
	public void run() {
		MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
				SWT.ICON_QUESTION | SWT.YES | SWT.NO);
		// The title is shared with the token confirmation dialog.
		mb.setText(DSEMessages.ChangeTokenAction_DialogTitle);
		// The confirmation text names both the package and the accelerator so the user sees what
		// is affected.
		if(enable) {
			mb.setMessage(NLS.bind(DSEMessages.EnableProcPackageAction_ConfirmEnable, pkg.getName(), accelerator.getName()));
		} else {
			mb.setMessage(NLS.bind(DSEMessages.EnableProcPackageAction_ConfrimDisable, pkg.getName(), accelerator.getName()));
		}
		if(SWT.YES != mb.open()) {
			return;
		}
		
		// run job
		if(enable) {
			accelerator.setProcPackageEnabling(pkg);
		} else {
			accelerator.setProcPackageDisabling(pkg);
		}
		EnableOrDisableProcedurePackageJob job = new EnableOrDisableProcedurePackageJob(getText(), accelerator, pkg, enable);
		job.setUser(false);
		job.schedule();
	}

	/**
	 * Constructor.
	 *
	 * @param accelerator accelerator
	 * @param pkg procedure package
	 * @param enable enable if true, disable if false
	 */
	public EnableProcPackageAction(AbstractAccelerator accelerator, CProcedurePackage pkg, boolean enable) {
		// The action text is built once here from the direction and names; it later becomes the
		// job name through getText(). pkg and accelerator must not be null.
		super(NLS.bind(DSEMessages.EnableProcPackageAction_ProgressProcPackage, 
				new Object[] {enable ? DSEMessages.EnableProcPackageAction_EnableUppercase : DSEMessages.EnableProcPackageAction_DisableUppercase,
				pkg.getName(), accelerator.getName()}));
		this.accelerator = accelerator;
		this.pkg = pkg;
		this.enable = enable;
	}
}
