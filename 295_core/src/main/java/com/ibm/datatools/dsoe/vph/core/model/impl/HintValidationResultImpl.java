/*
 * Holds the outcome of a plan hint validation: whether it ran, a result text, the problems found,
 * the model it was run on and extra named properties. Each field is set by its setter after
 * construction.
 */
package com.ibm.datatools.dsoe.vph.core.model.impl;

import com.ibm.datatools.dsoe.vph.core.model.IHintValidationResult;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;

import java.util.Properties;

/**
 * Whether a plan hint was validated, the validation's result text and the problems it found.
 */
public class HintValidationResultImpl implements IHintValidationResult
{
	/**
	 * False until setValidated is called.
	 */
	private boolean validated;

	/**
	 * Null until setProblems is called.
	 */
	private IProblems problems;

	private String result;

	private IHintCustomizationModel model;

	private final Properties properties = new Properties();

	public boolean isValidated()
	{
		return validated;
	}

	public void setValidated(boolean b)
	{
		this.validated = b;
	}

	public IProblems getProblems()
	{
		return problems;
	}

	public String getResult()
	{
		return result;
	}

	public void setProblems(IProblems problems)
	{
		this.problems = problems;
	}

	public void setResult(String result)
	{
		this.result = result;
	}

	public void setModel(IHintCustomizationModel model)
	{
		this.model = model;
	}

	/**
	 * A repeated name replaces the earlier value, and a null name or value throws
	 * NullPointerException from Properties.
	 */
	public void addProperty(String name, String value)
	{
		properties.setProperty(name, value);
	}
}
