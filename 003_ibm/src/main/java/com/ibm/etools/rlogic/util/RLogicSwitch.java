// Stand-in for com.ibm.etools.rlogic.util.RLogicSwitch of the older routine model (served by no registry).
package com.ibm.etools.rlogic.util;

import com.ibm.etools.rlogic.RLDBConnection;
import com.ibm.etools.rlogic.RLDeploySupport;
import com.ibm.etools.rlogic.RLExtOpt390;
import com.ibm.etools.rlogic.RLExtendedOptions;
import com.ibm.etools.rlogic.RLFunction;
import com.ibm.etools.rlogic.RLJar;
import com.ibm.etools.rlogic.RLMethod;
import com.ibm.etools.rlogic.RLParameter;
import com.ibm.etools.rlogic.RLProject;
import com.ibm.etools.rlogic.RLRoutine;
import com.ibm.etools.rlogic.RLSource;
import com.ibm.etools.rlogic.RLStoredProcedure;
import com.ibm.etools.rlogic.RLUDF;
import com.ibm.etools.rlogic.RLogicPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class RLogicSwitch<T> extends Switch<T> {
	protected static RLogicPackage modelPackage;

	public RLogicSwitch() {
		if (modelPackage == null) {
			modelPackage = RLogicPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case RLogicPackage.RL_PROJECT: {
				RLProject rlProject = (RLProject)theEObject;
				T result = caseRLProject(rlProject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RLogicPackage.RLDB_CONNECTION: {
				RLDBConnection rldbConnection = (RLDBConnection)theEObject;
				T result = caseRLDBConnection(rldbConnection);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RLogicPackage.RL_ROUTINE: {
				RLRoutine rlRoutine = (RLRoutine)theEObject;
				T result = caseRLRoutine(rlRoutine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RLogicPackage.RL_STORED_PROCEDURE: {
				RLStoredProcedure rlStoredProcedure = (RLStoredProcedure)theEObject;
				T result = caseRLStoredProcedure(rlStoredProcedure);
				if (result == null) result = caseRLRoutine(rlStoredProcedure);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RLogicPackage.RL_FUNCTION: {
				RLFunction rlFunction = (RLFunction)theEObject;
				T result = caseRLFunction(rlFunction);
				if (result == null) result = caseRLRoutine(rlFunction);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RLogicPackage.RLUDF: {
				RLUDF rludf = (RLUDF)theEObject;
				T result = caseRLUDF(rludf);
				if (result == null) result = caseRLFunction(rludf);
				if (result == null) result = caseRLRoutine(rludf);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RLogicPackage.RL_METHOD: {
				RLMethod rlMethod = (RLMethod)theEObject;
				T result = caseRLMethod(rlMethod);
				if (result == null) result = caseRLFunction(rlMethod);
				if (result == null) result = caseRLRoutine(rlMethod);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RLogicPackage.RL_PARAMETER: {
				RLParameter rlParameter = (RLParameter)theEObject;
				T result = caseRLParameter(rlParameter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RLogicPackage.RL_SOURCE: {
				RLSource rlSource = (RLSource)theEObject;
				T result = caseRLSource(rlSource);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RLogicPackage.RL_JAR: {
				RLJar rlJar = (RLJar)theEObject;
				T result = caseRLJar(rlJar);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RLogicPackage.RL_EXTENDED_OPTIONS: {
				RLExtendedOptions rlExtendedOptions = (RLExtendedOptions)theEObject;
				T result = caseRLExtendedOptions(rlExtendedOptions);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RLogicPackage.RL_EXT_OPT390: {
				RLExtOpt390 rlExtOpt390 = (RLExtOpt390)theEObject;
				T result = caseRLExtOpt390(rlExtOpt390);
				if (result == null) result = caseRLExtendedOptions(rlExtOpt390);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RLogicPackage.RL_DEPLOY_SUPPORT: {
				RLDeploySupport rlDeploySupport = (RLDeploySupport)theEObject;
				T result = caseRLDeploySupport(rlDeploySupport);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseRLProject(RLProject object) {
		return null;
	}

	public T caseRLDBConnection(RLDBConnection object) {
		return null;
	}

	public T caseRLRoutine(RLRoutine object) {
		return null;
	}

	public T caseRLStoredProcedure(RLStoredProcedure object) {
		return null;
	}

	public T caseRLFunction(RLFunction object) {
		return null;
	}

	public T caseRLUDF(RLUDF object) {
		return null;
	}

	public T caseRLMethod(RLMethod object) {
		return null;
	}

	public T caseRLParameter(RLParameter object) {
		return null;
	}

	public T caseRLSource(RLSource object) {
		return null;
	}

	public T caseRLJar(RLJar object) {
		return null;
	}

	public T caseRLExtendedOptions(RLExtendedOptions object) {
		return null;
	}

	public T caseRLExtOpt390(RLExtOpt390 object) {
		return null;
	}

	public T caseRLDeploySupport(RLDeploySupport object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //RLogicSwitch
