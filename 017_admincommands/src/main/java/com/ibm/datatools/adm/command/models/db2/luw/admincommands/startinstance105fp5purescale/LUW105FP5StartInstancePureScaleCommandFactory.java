package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale.impl.LUW105FP5StartInstancePureScaleCommandFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale.LUW105FP5StartInstancePureScaleCommandPackage
 * @generated
 */
public interface LUW105FP5StartInstancePureScaleCommandFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	LUW105FP5StartInstancePureScaleCommandFactory eINSTANCE = LUW105FP5StartInstancePureScaleCommandFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>LUW105 FP5 Start Pure Scale Instance Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>LUW105 FP5 Start Pure Scale Instance Command</em>'.
	 * @generated
	 */
	LUW105FP5StartPureScaleInstanceCommand createLUW105FP5StartPureScaleInstanceCommand();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	LUW105FP5StartInstancePureScaleCommandPackage getLUW105FP5StartInstancePureScaleCommandPackage();

} //LUW105FP5StartInstancePureScaleCommandFactory
