// Stand-in for com.ibm.etools.rlogic.RLogicFactory of the older routine model (served by no registry).
package com.ibm.etools.rlogic;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.etools.rlogic.RLogicPackage
 * @generated
 */
public interface RLogicFactory extends EFactory {
	RLogicFactory eINSTANCE = com.ibm.etools.rlogic.impl.RLogicFactoryImpl.init();

	RLProject createRLProject();

	RLDBConnection createRLDBConnection();

	RLRoutine createRLRoutine();

	RLStoredProcedure createRLStoredProcedure();

	RLFunction createRLFunction();

	RLUDF createRLUDF();

	RLMethod createRLMethod();

	RLParameter createRLParameter();

	RLSource createRLSource();

	RLJar createRLJar();

	RLExtendedOptions createRLExtendedOptions();

	RLExtOpt390 createRLExtOpt390();

	RLDeploySupport createRLDeploySupport();

	RLogicPackage getRLogicPackage();

} //RLogicFactory
