package com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands;

import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.impl.ExpertAssistantCommandsFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsPackage
 * @generated
 */
public interface ExpertAssistantCommandsFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ExpertAssistantCommandsFactory eINSTANCE = ExpertAssistantCommandsFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Expert Assistant Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Expert Assistant Command</em>'.
	 * @generated
	 */
	ExpertAssistantCommand createExpertAssistantCommand();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	ExpertAssistantCommandsPackage getExpertAssistantCommandsPackage();

} //ExpertAssistantCommandsFactory
