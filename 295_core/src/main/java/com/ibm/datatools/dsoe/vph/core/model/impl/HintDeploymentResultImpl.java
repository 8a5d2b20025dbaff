/*
 * Carries the outcome of a hint deployment. It holds a result string, a deployed flag, opaque
 * hint-generation data, a customization model, a problem collection and a property container.
 * Problems start as an empty collection from the factory, so getProblems() is non-null unless
 * setProblems(null) is called. The property container is final and created once, so properties can
 * only be added through it, never replaced.
 */
package com.ibm.datatools.dsoe.vph.core.model.impl;

import com.ibm.datatools.dsoe.vph.core.model.IHintDeploymentResult;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;

import java.util.ArrayList;

public class HintDeploymentResultImpl implements IHintDeploymentResult {

	private IProblems problems = null;

	private String result = null;

	private boolean deployed = false;
	
	/**
	 * Stored and returned as an untyped object; nothing here inspects it.
	 */
	private Object data = null;
	private final IPropertyContainer properties = VPHModelFactory.newPropertyContainerInstance();
	private IHintCustomizationModel model = null;

	public IPropertyContainer getProperties() {
		return properties;
	}

	/**
	 * Delegates to the container, which ignores the call if the name or the value is null.
	 */
	public void addProperty(String name, String value) {
		properties.addProperty(name, value);
	}

	public IHintCustomizationModel getModel() {
		return model;
	}

	public void setModel(IHintCustomizationModel model) {
		this.model = model;
	}

	public HintDeploymentResultImpl() {
		problems = VPHModelFactory.newProblemsInstance(new ArrayList());
	}

	public Object getHintGenerationData() {
		return this.data;
	}

	public void setHintGenerationData(Object data) {
		this.data = data;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public IProblems getProblems() {
		return problems;
	}

	public void setProblems(IProblems problems) {
		this.problems = problems;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.vph.core.model.IHintDeploymentResult#
	 * isHintDeployed()
	 */
	public boolean isHintDeployed() {
		return this.deployed;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.vph.core.model.IHintDeploymentResult#setHintDeployed(boolean)
	 */
	public void setHintDeployed(boolean deployed) {
		this.deployed = deployed;
	}
}
