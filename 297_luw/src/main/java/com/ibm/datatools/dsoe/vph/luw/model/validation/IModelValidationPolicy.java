package com.ibm.datatools.dsoe.vph.luw.model.validation;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;

import java.sql.Connection;
import java.util.List;

/**
 * Written (no part held it), as its z/OS twin: one check of a DB2 for LUW hint customization
 * model, given the connection to the database the hint is for.
 */
public interface IModelValidationPolicy {

	public List<IProblem> getProblems(VPHInfo info, Connection con) throws DSOEException;
}
