/*
 * Runs the registered model validation policies over one VPHInfo and merges their problems into a
 * single IProblems result. A lazily created singleton holds three policies in a fixed order:
 * IXSCANCheckPolicy, JoinSequenceValidationPolicy, then HybridJoinCheckPolicy. The merged problems
 * keep that order.
 */
package com.ibm.datatools.dsoe.vph.zos.model.validation;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;

import java.util.ArrayList;
import java.util.List;

public class ModelValidationPolicyManager
{
	private static ModelValidationPolicyManager instance = null;
	private List<IModelValidationPolicy> policies = null;
	
	private ModelValidationPolicyManager()
	{
		policies = new ArrayList<IModelValidationPolicy>();
		policies.add(new IXSCANCheckPolicy());
		policies.add(new JoinSequenceValidationPolicy());
		policies.add(new HybridJoinCheckPolicy());
	}
	public static synchronized ModelValidationPolicyManager getInstance()
	{
		if ( instance == null )
		{
			instance = new ModelValidationPolicyManager();
		}
		return instance;
	}
	
	/**
	 * Both methods are synchronized, so concurrent checks run one at a time; an exception from any
	 * policy stops the loop and nothing is returned.
	 */
	public synchronized IProblems checkModel ( VPHInfo info) throws DSOEException
	{
		List<IProblem> problems = new ArrayList<IProblem>();
		int count = policies.size();
		for ( int i = 0; i < count; i++)
		{
			IModelValidationPolicy policy = policies.get(i);
			List<IProblem> ps = policy.getProblems(info);
			problems.addAll(ps);
		}
		
		return VPHModelFactory.newProblemsInstance(problems);
	}

}
