/*
 * Holds what a selectivity model deployment gave back: whether it was deployed, the model, its
 * problems and returned properties. A caller fills it through the setters and getProperties.
 */
package com.ibm.datatools.dsoe.eo.zos.model.customization.impl;

import com.ibm.datatools.dsoe.eo.zos.model.customization.IHintDeploymentResult;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IProblems;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IPropertyContainer;
import com.ibm.datatools.dsoe.eo.zos.model.customization.ISelectivityModel;

public class HintDeploymentResultImpl implements IHintDeploymentResult {
	private boolean hintDeployed;
	private ISelectivityModel model;
	/**
	 * Starts as an empty problem list, so getProblems is not null until setProblems is given null.
	 */
	private IProblems problems = new ProblemsImpl(null);
	/**
	 * Final, so callers add returned values through getProperties instead of replacing the
	 * container.
	 */
	private final IPropertyContainer properties = new PropertyContainerImpl();

	public boolean isHintDeployed() {
		return hintDeployed;
	}

	public void setHintDeployed(boolean deployed) {
		this.hintDeployed = deployed;
	}

	public ISelectivityModel getModel() {
		return model;
	}

	public void setModel(ISelectivityModel model) {
		this.model = model;
	}

	public IProblems getProblems() {
		return problems;
	}

	public void setProblems(IProblems problems) {
		this.problems = problems;
	}

	public IPropertyContainer getProperties() {
		return properties;
	}
}
