package com.ibm.datatools.dsoe.vph.core.model;

/**
 * What validating a plan hint gave: the validation result and, where the hint was deployed to
 * be validated, the deployment result.
 */
public class HintValidationInfoWrapper
{
	private IHintValidationResult validationResult;

	private IHintDeploymentResult depoymentResult;

	public IHintValidationResult getValidationResult()
	{
		return validationResult;
	}

	public void setValidationResult(IHintValidationResult validationResult)
	{
		this.validationResult = validationResult;
	}

	public IHintDeploymentResult getDepoymentResult()
	{
		return depoymentResult;
	}

	public void setDepoymentResult(IHintDeploymentResult depoymentResult)
	{
		this.depoymentResult = depoymentResult;
	}
}
