package com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommandPackage
 * @generated
 */
public interface LUWGenericPureScaleCommandFactory extends EFactory {
	LUWGenericPureScaleCommandFactory eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.impl.LUWGenericPureScaleCommandFactoryImpl.init();

	LUWGenericPureScaleCommandPackage getLUWGenericPureScaleCommandPackage();

} //LUWGenericPureScaleCommandFactory
