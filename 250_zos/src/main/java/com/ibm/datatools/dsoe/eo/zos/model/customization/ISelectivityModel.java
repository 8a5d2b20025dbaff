package com.ibm.datatools.dsoe.eo.zos.model.customization;

import java.util.List;

/** The input of SYSPROC.SET_PLAN_HINT for selectivity overrides: its deployment parameters and statements. */
public interface ISelectivityModel {
	public IPropertyContainer getDeploymentParameters();

	public void setDeploymentParameters(IPropertyContainer parameters);

	public List<IStatementSelectivityCustomization> getStatementList();

	/** the model as the plist XML the procedure takes */
	public String toPlist();
}
