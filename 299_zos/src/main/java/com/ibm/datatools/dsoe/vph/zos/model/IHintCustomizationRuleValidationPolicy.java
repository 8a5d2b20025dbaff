package com.ibm.datatools.dsoe.vph.zos.model;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;

/**
 * The interface defines the validation policy of the hints customization rules.
 * Developers may implement this interface to use their extended rules.
 *
 */
public interface IHintCustomizationRuleValidationPolicy
{
	/**
	 * Returns the problems found in the given customization model, and throws DSOEException when
	 * validation itself cannot run.
	 */
	IProblems getHintCustomizationValidationErrors(IHintCustomizationModel hintsCustomizationModel) throws DSOEException;
}
