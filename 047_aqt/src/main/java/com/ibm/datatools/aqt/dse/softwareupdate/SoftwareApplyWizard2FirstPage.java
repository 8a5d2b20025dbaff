package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Composite;

/**
 * The page of the software activation wizard: the software versions deployed on the accelerator,
 * of which the first checked one is activated; versions that need a manual installation cannot be
 * chosen.
 */
public class SoftwareApplyWizard2FirstPage extends SoftwareVersionWizard2FirstPage {

	protected SoftwareApplyWizard2FirstPage(String name, AbstractAccelerator accelerator) {
		super(name, accelerator, true);
	}

	@Override
	public void createControl(Composite parent) {
		setTitle(DSEMessages.SoftwareApplyWizard2FirstPage_InstallTitle);
		String instruction = NLS.bind(DSEMessages.SoftwareApplyWizard2FirstPage_InstallInstruction, accelerator.getName());
		setMessage(instruction);
		parent.getAccessible().addAccessibleListener(new GenericAccessibleAdapter(instruction));
		super.createControl(parent);
	}
}
