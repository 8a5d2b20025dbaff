package com.ibm.datatools.dsoe.vph.zos.model.validation;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;

import java.util.List;

/**
 * This interface defines validation policies for model
 * 
 *
 */
public interface IModelValidationPolicy 
{
	/**
	 * Get the list of the problems identified for the VPHInfo model.
	 * 
	 * @param info the VPHInfo model instance.
	 * @return the list of the problems identified for the VPHInfo model.
	 * @throws DSOEException
	 */
  public List<IProblem> getProblems(VPHInfo info) throws DSOEException;
}
