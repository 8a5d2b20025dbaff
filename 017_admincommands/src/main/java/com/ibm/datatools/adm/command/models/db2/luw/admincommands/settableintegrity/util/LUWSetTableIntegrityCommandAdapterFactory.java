package com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommandPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * 
 * The <b>Adapter Factory</b> for the model.
 * @generated
 * 
 */
public class LUWSetTableIntegrityCommandAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package
	 * @generated
	 */
	protected static LUWSetTableIntegrityCommandPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory. 
	 * <!-- begin-user-doc -->
	 * @generated
	 * <!-- end-user-doc -->
	 */
	public LUWSetTableIntegrityCommandAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = LUWSetTableIntegrityCommandPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object. 
	 * <!-- begin-user-doc -->
	 * @generated
	 * <!-- end-user-doc -->
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject)object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * @generated
	 * <!-- end-user-doc -->
	 */
	protected LUWSetTableIntegrityCommandSwitch<Adapter> modelSwitch =
		new LUWSetTableIntegrityCommandSwitch<Adapter>() {
			public Adapter caseLUWSetTableIntegrityCommand(LUWSetTableIntegrityCommand object) {
				return createLUWSetTableIntegrityCommandAdapter();
			}
			public Adapter caseLUWSetTableIntegrityCommandAttributes(LUWSetTableIntegrityCommandAttributes object) {
				return createLUWSetTableIntegrityCommandAttributesAdapter();
			}
			public Adapter caseAdminCommand(AdminCommand object) {
				return createAdminCommandAdapter();
			}
			public Adapter caseLUWGenericCommand(LUWGenericCommand object) {
				return createLUWGenericCommandAdapter();
			}
			public Adapter caseAdminCommandAttributes(AdminCommandAttributes object) {
				return createAdminCommandAttributesAdapter();
			}
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommand <em>LUW Set Table Integrity Command</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommand
	 * @generated
	 */
	public Adapter createLUWSetTableIntegrityCommandAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommandAttributes <em>LUW Set Table Integrity Command Attributes</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommandAttributes
	 * @generated
	 */
	public Adapter createLUWSetTableIntegrityCommandAttributesAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.admincommands.AdminCommand <em>Command</em>}'.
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
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand <em>LUW Generic Command</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand
	 * @generated
	 */
	public Adapter createLUWGenericCommandAdapter() {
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
