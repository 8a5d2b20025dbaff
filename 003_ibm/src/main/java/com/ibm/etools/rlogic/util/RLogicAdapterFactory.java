// Stand-in for com.ibm.etools.rlogic.util.RLogicAdapterFactory of the older routine model (served by no registry).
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
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model: a create method for each class of the model.
 * @generated
 */
public class RLogicAdapterFactory extends AdapterFactoryImpl {
	protected static RLogicPackage modelPackage;

	public RLogicAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = RLogicPackage.eINSTANCE;
		}
	}

	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	protected RLogicSwitch<Adapter> modelSwitch =
		new RLogicSwitch<Adapter>() {
			@Override
			public Adapter caseRLProject(RLProject object) {
				return createRLProjectAdapter();
			}
			@Override
			public Adapter caseRLDBConnection(RLDBConnection object) {
				return createRLDBConnectionAdapter();
			}
			@Override
			public Adapter caseRLRoutine(RLRoutine object) {
				return createRLRoutineAdapter();
			}
			@Override
			public Adapter caseRLStoredProcedure(RLStoredProcedure object) {
				return createRLStoredProcedureAdapter();
			}
			@Override
			public Adapter caseRLFunction(RLFunction object) {
				return createRLFunctionAdapter();
			}
			@Override
			public Adapter caseRLUDF(RLUDF object) {
				return createRLUDFAdapter();
			}
			@Override
			public Adapter caseRLMethod(RLMethod object) {
				return createRLMethodAdapter();
			}
			@Override
			public Adapter caseRLParameter(RLParameter object) {
				return createRLParameterAdapter();
			}
			@Override
			public Adapter caseRLSource(RLSource object) {
				return createRLSourceAdapter();
			}
			@Override
			public Adapter caseRLJar(RLJar object) {
				return createRLJarAdapter();
			}
			@Override
			public Adapter caseRLExtendedOptions(RLExtendedOptions object) {
				return createRLExtendedOptionsAdapter();
			}
			@Override
			public Adapter caseRLExtOpt390(RLExtOpt390 object) {
				return createRLExtOpt390Adapter();
			}
			@Override
			public Adapter caseRLDeploySupport(RLDeploySupport object) {
				return createRLDeploySupportAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}

	public Adapter createRLProjectAdapter() {
		return null;
	}

	public Adapter createRLDBConnectionAdapter() {
		return null;
	}

	public Adapter createRLRoutineAdapter() {
		return null;
	}

	public Adapter createRLStoredProcedureAdapter() {
		return null;
	}

	public Adapter createRLFunctionAdapter() {
		return null;
	}

	public Adapter createRLUDFAdapter() {
		return null;
	}

	public Adapter createRLMethodAdapter() {
		return null;
	}

	public Adapter createRLParameterAdapter() {
		return null;
	}

	public Adapter createRLSourceAdapter() {
		return null;
	}

	public Adapter createRLJarAdapter() {
		return null;
	}

	public Adapter createRLExtendedOptionsAdapter() {
		return null;
	}

	public Adapter createRLExtOpt390Adapter() {
		return null;
	}

	public Adapter createRLDeploySupportAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

} //RLogicAdapterFactory
