package com.ibm.datatools.dsoe.vph.core.model;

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
}
