// Stand-in for com.ibm.etools.rlogic.impl.RLogicFactoryImpl of the older routine model (served by no registry).
package com.ibm.etools.rlogic.impl;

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
import com.ibm.etools.rlogic.RLogicFactory;
import com.ibm.etools.rlogic.RLogicPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class RLogicFactoryImpl extends EFactoryImpl implements RLogicFactory {
	public static RLogicFactory init() {
		try {
			RLogicFactory theRLogicFactory = (RLogicFactory)EPackage.Registry.INSTANCE.getEFactory(RLogicPackage.eNS_URI);
			if (theRLogicFactory != null) {
				return theRLogicFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new RLogicFactoryImpl();
	}

	public RLogicFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case RLogicPackage.RL_PROJECT: return createRLProject();
			case RLogicPackage.RLDB_CONNECTION: return createRLDBConnection();
			case RLogicPackage.RL_ROUTINE: return createRLRoutine();
			case RLogicPackage.RL_STORED_PROCEDURE: return createRLStoredProcedure();
			case RLogicPackage.RL_FUNCTION: return createRLFunction();
			case RLogicPackage.RLUDF: return createRLUDF();
			case RLogicPackage.RL_METHOD: return createRLMethod();
			case RLogicPackage.RL_PARAMETER: return createRLParameter();
			case RLogicPackage.RL_SOURCE: return createRLSource();
			case RLogicPackage.RL_JAR: return createRLJar();
			case RLogicPackage.RL_EXTENDED_OPTIONS: return createRLExtendedOptions();
			case RLogicPackage.RL_EXT_OPT390: return createRLExtOpt390();
			case RLogicPackage.RL_DEPLOY_SUPPORT: return createRLDeploySupport();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public RLProject createRLProject() {
		RLProjectImpl rlProject = new RLProjectImpl();
		return rlProject;
	}

	public RLDBConnection createRLDBConnection() {
		RLDBConnectionImpl rldbConnection = new RLDBConnectionImpl();
		return rldbConnection;
	}

	public RLRoutine createRLRoutine() {
		RLRoutineImpl rlRoutine = new RLRoutineImpl();
		return rlRoutine;
	}

	public RLStoredProcedure createRLStoredProcedure() {
		RLStoredProcedureImpl rlStoredProcedure = new RLStoredProcedureImpl();
		return rlStoredProcedure;
	}

	public RLFunction createRLFunction() {
		RLFunctionImpl rlFunction = new RLFunctionImpl();
		return rlFunction;
	}

	public RLUDF createRLUDF() {
		RLUDFImpl rludf = new RLUDFImpl();
		return rludf;
	}

	public RLMethod createRLMethod() {
		RLMethodImpl rlMethod = new RLMethodImpl();
		return rlMethod;
	}

	public RLParameter createRLParameter() {
		RLParameterImpl rlParameter = new RLParameterImpl();
		return rlParameter;
	}

	public RLSource createRLSource() {
		RLSourceImpl rlSource = new RLSourceImpl();
		return rlSource;
	}

	public RLJar createRLJar() {
		RLJarImpl rlJar = new RLJarImpl();
		return rlJar;
	}

	public RLExtendedOptions createRLExtendedOptions() {
		RLExtendedOptionsImpl rlExtendedOptions = new RLExtendedOptionsImpl();
		return rlExtendedOptions;
	}

	public RLExtOpt390 createRLExtOpt390() {
		RLExtOpt390Impl rlExtOpt390 = new RLExtOpt390Impl();
		return rlExtOpt390;
	}

	public RLDeploySupport createRLDeploySupport() {
		RLDeploySupportImpl rlDeploySupport = new RLDeploySupportImpl();
		return rlDeploySupport;
	}

	public RLogicPackage getRLogicPackage() {
		return (RLogicPackage)getEPackage();
	}

} //RLogicFactoryImpl
