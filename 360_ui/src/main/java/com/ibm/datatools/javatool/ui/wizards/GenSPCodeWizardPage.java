/*
 * Wizard page that names the generated bean after the selected stored procedure and validates only
 * the controls the user can currently see or edit. createControl builds the inherited layout, then
 * derives the type name from the procedure held by the owning GenSPCodeWizard. setVisible shows a
 * clean status on first display and otherwise recomputes it through doPageStatusUpdate, which
 * leaves the most severe result in myStatus for the page-complete check.
 */
package com.ibm.datatools.javatool.ui.wizards;

import org.eclipse.jdt.internal.ui.dialogs.StatusInfo;

import com.ibm.datatools.javatool.ui.ResourceLoader;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jdt.internal.ui.dialogs.StatusUtil;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class GenSPCodeWizardPage extends GenFromDBWizardPage 
{	
	public GenSPCodeWizardPage()
	{
		super(true, true);
			
		setTitle(ResourceLoader.GenTableCodeWizardPage_DataZeroCodeGen_title);
		setDescription(ResourceLoader.GenSPCodeWizardPage_DataZeroCodeGen_desc);
	}
	
	public void createControl(Composite parent) 
	{
		super.createControl(parent);
		
		// The owning wizard must be a GenSPCodeWizard; any other wizard makes this cast throw
		// ClassCastException.
		String procName = ((GenSPCodeWizard)getWizard()).getProcedure().getName();
		setTypeName(GenFromDBWizardPage.getBeanNameFromDBObjectName(procName), true);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), "com.ibm.datatools.javatool.ui.genSPCodeWizardPage");
		
		checkD0Support();
	}
	
    protected void genTopControls(Composite composite, int nColumns) {
   
    	// Only the container controls go on top here, followed by a separator spanning all
    	// nColumns.
    	createContainerControls(composite, nColumns);
    	
		// Add a separator
		createSeparator(composite, nColumns);    	
    }

	public void setVisible(boolean visible)
	{
		if (visible) {
			// On first display a fresh StatusInfo, which is OK, is shown so no errors appear
			// before the user has entered anything.
			if (firstTime) {
				IStatus status= new org.eclipse.jdt.internal.ui.dialogs.StatusInfo();
				updateStatus(status);
				firstTime= false;
			} else {
				doPageStatusUpdate();
			}
		}
		
		super.setVisible(visible);
		
		setPageComplete(!myStatus.matches(IStatus.ERROR));
	}
		
	protected void doPageStatusUpdate() {
		// status of all used components
		IStatus[] status= new IStatus[] {
			fContainerStatus,
			annSrcDir != null && annSrcDir.isVisible() ? annSrcDirStatus : goodStatusInfo,
			interfacePackage != null && interfacePackage.isEnabled() ? interfacePackage.getPkgNameStatus() : goodStatusInfo, // interface section
			javaInterfaceName != null && javaInterfaceName.isEnabled() ? javaInterfaceNameStatus : goodStatusInfo,
			interfaceMethodName != null && interfaceMethodName.isEnabled() ? interfaceMethodNameStatus : goodStatusInfo,
			handlerClassControl != null && handlerClassControl.isEnabled() ? handlerClassControl.getStatus() : goodStatusInfo
		};
		
		myStatus = StatusUtil.getMostSevere(status);
		updateStatus(status);
	}
}
