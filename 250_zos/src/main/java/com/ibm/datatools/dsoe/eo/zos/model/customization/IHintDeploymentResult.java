package com.ibm.datatools.dsoe.eo.zos.model.customization;

/** What deploying a selectivity model gave: whether it was deployed, its problems and the values returned (QUERYID ...). */
public interface IHintDeploymentResult {
	public boolean isHintDeployed();

	public void setHintDeployed(boolean deployed);

	public ISelectivityModel getModel();

	public void setModel(ISelectivityModel model);

	public IProblems getProblems();

	public void setProblems(IProblems problems);

	public IPropertyContainer getProperties();
}
