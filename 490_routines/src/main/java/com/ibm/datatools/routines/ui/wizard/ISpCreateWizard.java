/*
 * Accessors a stored procedure creation wizard offers to its pages and helpers: the target
 * project, the creation assist, the routine parameter set, and its options and parameters pages.
 */
package com.ibm.datatools.routines.ui.wizard;

import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.ui.wizard.pages.SpCreatePageOptions;
import com.ibm.datatools.routines.ui.wizard.pages.SpCreatePageParameters;

public interface ISpCreateWizard {
	
	public org.eclipse.core.resources.IProject getProject();
	public void setProject(org.eclipse.core.resources.IProject project);
	
	public SpCreateWizardAssist getAssist();
	
    public RoutineParameterUtil getParameters();
    public void setParameters(RoutineParameterUtil params);
    
    public SpCreatePageOptions getOptionsPage();
    public SpCreatePageParameters getParametersPage();

}
