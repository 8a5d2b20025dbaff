package com.ibm.datatools.adm.command.models.admincommands.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAnnotation;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage
 * @generated
 */
public class AdminCommandsAdapterFactory extends AdapterFactoryImpl {

	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    protected static AdminCommandsPackage modelPackage;

    /**
     * Creates an instance of the adapter factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public AdminCommandsAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = AdminCommandsPackage.eINSTANCE;
        }
    }

    /**
     * Returns whether this factory is applicable for the type of the object.
     * @generated
     */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            return (((EObject)object).eClass().getEPackage() == modelPackage)?true:false;
        }
        return false;
    }

    /**
	 * The switch that delegates to the different create methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected AdminCommandsSwitch<Adapter> modelSwitch = new AdminCommandsSwitch<Adapter>() {
		@Override
		public Adapter caseAdminCommandAnnotation(AdminCommandAnnotation object) {
			return createAdminCommandAnnotationAdapter();
		}
		@Override
		public Adapter caseAdminCommand(AdminCommand object) {
			return createAdminCommandAdapter();
		}
		@Override
		public Adapter caseCommandObject(CommandObject object) {
			return createCommandObjectAdapter();
		}
		@Override
		public Adapter caseAdminCommandAttributes(AdminCommandAttributes object) {
			return createAdminCommandAttributesAdapter();
		}
		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
     * Creates an adapter for the <code>target</code>.
     * @param target the object to adapt.
     * @return the adapter for the <code>target</code>.
     * @generated
     */
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
     * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.admincommands.AdminCommandAnnotation <em>Annotation</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.datatools.adm.command.models.admincommands.AdminCommandAnnotation
     * @generated
     */
	public Adapter createAdminCommandAnnotationAdapter() {
		return null;
	}

		/**
     * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.admincommands.AdminCommand <em>Admin Command</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.datatools.adm.command.models.admincommands.AdminCommand
     * @generated
     */
	public Adapter createAdminCommandAdapter() {
		return null;
	}

		/**
     * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.admincommands.CommandObject <em>Command Object</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.datatools.adm.command.models.admincommands.CommandObject
     * @generated
     */
	public Adapter createCommandObjectAdapter() {
		return null;
	}

		/**
     * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes <em>Command Attributes</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes
     * @generated
     */
	public Adapter createAdminCommandAttributesAdapter() {
		return null;
	}

		/**
     * Creates a new adapter for the default case.
     * <!-- begin-user-doc -->
     * This default implementation returns null.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @generated
     */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
