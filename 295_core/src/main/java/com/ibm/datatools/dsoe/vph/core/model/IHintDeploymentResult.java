package com.ibm.datatools.dsoe.vph.core.model;

import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;

import java.util.ArrayList;

/**
 * What deploying a plan hint to the database gave: its statements and problems.
 */
public interface IHintDeploymentResult
{
	public Object getHintGenerationData();
	public void setHintGenerationData(Object data);
	public String getResult();
	public void setResult(String result);
	public IProblems getProblems();
	public void setProblems(IProblems problems);
	public boolean isHintDeployed();
	public void setHintDeployed(boolean deployed);

	/** what the deployment gave back by name (the procedure call's script, the hint's QUERYID) */
	public IPropertyContainer getProperties();

	public void addProperty(String name, String value);

	/** the customization that was deployed */
	public IHintCustomizationModel getModel();

	public void setModel(IHintCustomizationModel model);
}
