package com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.impl;

import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsFactory;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ExpertAssistantCommandsFactoryImpl extends EFactoryImpl implements ExpertAssistantCommandsFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static ExpertAssistantCommandsFactory init() {
		try {
			ExpertAssistantCommandsFactory theExpertAssistantCommandsFactory = (ExpertAssistantCommandsFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/ibm/datatools/adm/expertassistant/command/models/expertassistantcommands"); 
			if (theExpertAssistantCommandsFactory != null) {
				return theExpertAssistantCommandsFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ExpertAssistantCommandsFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ExpertAssistantCommandsFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND: return createExpertAssistantCommand();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ExpertAssistantCommand createExpertAssistantCommand() {
		ExpertAssistantCommandImpl expertAssistantCommand = new ExpertAssistantCommandImpl();
		return expertAssistantCommand;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ExpertAssistantCommandsPackage getExpertAssistantCommandsPackage() {
		return (ExpertAssistantCommandsPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static ExpertAssistantCommandsPackage getPackage() {
		return ExpertAssistantCommandsPackage.eINSTANCE;
	}

} //ExpertAssistantCommandsFactoryImpl
