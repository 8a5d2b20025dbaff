package com.ibm.datatools.dsoe.vph.luw.model.validation;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

/**
 * Written (no part held it), as its z/OS twin: runs the DB2 for LUW hint model checks in turn and
 * gives their problems together. The LUW adaptor calls it before a hint is validated or deployed.
 */
public class ModelValidationPolicyManager {

	private static ModelValidationPolicyManager instance = null;

	private List<IModelValidationPolicy> policies = null;

	private ModelValidationPolicyManager() {
		policies = new ArrayList<IModelValidationPolicy>();
		policies.add(new MQTEnforceCheckPolicy());
	}

	public static synchronized ModelValidationPolicyManager getInstance() {
		if (instance == null) {
			instance = new ModelValidationPolicyManager();
		}
		return instance;
	}

	/**
	 * An exception from any policy stops the run, and no partial result is returned.
	 */
	public synchronized IProblems checkModel(VPHInfo info, Connection con) throws DSOEException {
		List<IProblem> problems = new ArrayList<IProblem>();
		for (IModelValidationPolicy policy : policies) {
			problems.addAll(policy.getProblems(info, con));
		}
		return VPHModelFactory.newProblemsInstance(problems);
	}
}
