package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRStandbyDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPrimaryDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandStandbyDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRStandbyDatabase;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <p>
 * The <b>Adapter Factory</b> for the model. It provides an adapter <code>createXXX</code> method for each class of the model.
 * </p>
 *
 * @generated
 */
public class LUWManageMultipleHADRCommandAdapterFactory extends AdapterFactoryImpl {

	/**
	 * <p>
	 * The cached model package.
	 * </p>
	 *
	 * @generated
	 */
	protected static LUWManageMultipleHADRCommandPackage modelPackage;

	/**
	 * <p>
	 * Creates an instance of the adapter factory.
	 * </p>
	 *
	 * @generated
	 */
	public LUWManageMultipleHADRCommandAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = LUWManageMultipleHADRCommandPackage.eINSTANCE;
		}//if() {
	}//public LUWManageMultipleHADRCommandAdapterFactory() {

	/**
	 * <p>
	 * Returns whether this factory is applicable for the type of the object.
	 * </p>
	 * <p>
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * </p>
	 *
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	public boolean isFactoryForType(Object object) {
		if(object == modelPackage) {
			return true;
		}//if(object == modelPackage) {
		if(object instanceof EObject) {
			if(((EObject)object).eClass().getEPackage() == modelPackage) {
				return true;
			}//if(((EObject)object).eClass().getEPackage() == modelPackage) {
			else {
				return false;
			}//else
		}//if(object instanceof EObject) {
		return false;
	}//public boolean isFactoryForType(Object object) {

	/**
	 * <p>
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * </p>
	 *
	 * @generated
	 */
	protected LUWManageMultipleHADRCommandSwitch<Adapter> modelSwitch =
		new LUWManageMultipleHADRCommandSwitch<Adapter>() {
			public Adapter caseLUWManageMultipleHADRCommand(LUWManageMultipleHADRCommand object) {
				return createLUWManageMultipleHADRCommandAdapter();
			}
			public Adapter caseLUWManageMultipleHADRPrimaryDatabase(LUWManageMultipleHADRPrimaryDatabase object) {
				return createLUWManageMultipleHADRPrimaryDatabaseAdapter();
			}
			public Adapter caseLUWManageMultipleHADRStandbyDatabase(LUWManageMultipleHADRStandbyDatabase object) {
				return createLUWManageMultipleHADRStandbyDatabaseAdapter();
			}
			public Adapter caseLUWManageMultipleHADRCommandDatabaseAttributes(LUWManageMultipleHADRCommandDatabaseAttributes object) {
				return createLUWManageMultipleHADRCommandDatabaseAttributesAdapter();
			}
			public Adapter caseLUWManageMultipleHADRCommandAttributes(LUWManageMultipleHADRCommandAttributes object) {
				return createLUWManageMultipleHADRCommandAttributesAdapter();
			}
			public Adapter caseLUWManageMultipleHADRCommandPrimaryDatabaseAttributes(LUWManageMultipleHADRCommandPrimaryDatabaseAttributes object) {
				return createLUWManageMultipleHADRCommandPrimaryDatabaseAttributesAdapter();
			}
			public Adapter caseLUWManageMultipleHADRCommandStandbyDatabaseAttributes(LUWManageMultipleHADRCommandStandbyDatabaseAttributes object) {
				return createLUWManageMultipleHADRCommandStandbyDatabaseAttributesAdapter();
			}
			public Adapter caseAdminCommand(AdminCommand object) {
				return createAdminCommandAdapter();
			}
			public Adapter caseLUWGenericCommand(LUWGenericCommand object) {
				return createLUWGenericCommandAdapter();
			}
			public Adapter caseLUWManageHADRDatabase(LUWManageHADRDatabase object) {
				return createLUWManageHADRDatabaseAdapter();
			}
			public Adapter caseLUWManageHADRPrimaryDatabase(LUWManageHADRPrimaryDatabase object) {
				return createLUWManageHADRPrimaryDatabaseAdapter();
			}
			public Adapter caseLUWManageHADRStandbyDatabase(LUWManageHADRStandbyDatabase object) {
				return createLUWManageHADRStandbyDatabaseAdapter();
			}
			public Adapter caseAdminCommandAttributes(AdminCommandAttributes object) {
				return createAdminCommandAttributesAdapter();
			}
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * <p>
	 * Creates an adapter for the <code>target</code>.
	 * </p>
	 *
	 * @param target
	 *            the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}//public Adapter createAdapter(Notifier target) {


	/**
	 * <p>
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommand <em>Command</em>}'.
	 * </p>
	 * <p>
	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * </p>
	 *
	 * @return the new adapter or <code>null</code>.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommand
	 * @generated
	 */
	public Adapter createLUWManageMultipleHADRCommandAdapter() {
		return null;
	}//public Adapter createLUWManageMultipleHADRCommandAdapter() {


	/**
	 * <p>
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRPrimaryDatabase <em>Primary Database</em>}'.
	 * </p>
	 * <p>
	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * </p>
	 *
	 * @return the new adapter or <code>null</code>.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRPrimaryDatabase
	 * @generated
	 */
	public Adapter createLUWManageMultipleHADRPrimaryDatabaseAdapter() {
		return null;
	}//public Adapter createLUWManageMultipleHADRPrimaryDatabaseAdapter() {


	/**
	 * <p>
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRStandbyDatabase <em>Standby Database</em>}'.
	 * </p>
	 * <p>
	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * </p>
	 *
	 * @return the new adapter or <code>null</code>.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRStandbyDatabase
	 * @generated
	 */
	public Adapter createLUWManageMultipleHADRStandbyDatabaseAdapter() {
		return null;
	}//public Adapter createLUWManageMultipleHADRStandbyDatabaseAdapter() {


	/**
	 * <p>
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandDatabaseAttributes <em>Command Database Attributes</em>}'.
	 * </p>
	 * <p>
	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * </p>
	 *
	 * @return the new adapter or <code>null</code>.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandDatabaseAttributes
	 * @generated
	 */
	public Adapter createLUWManageMultipleHADRCommandDatabaseAttributesAdapter() {
		return null;
	}//public Adapter createLUWManageMultipleHADRCommandDatabaseAttributesAdapter() {


	/**
	 * <p>
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandAttributes <em>Command Attributes</em>}'.
	 * </p>
	 * <p>
	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * </p>
	 *
	 * @return the new adapter or <code>null</code>.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandAttributes
	 * @generated
	 */
	public Adapter createLUWManageMultipleHADRCommandAttributesAdapter() {
		return null;
	}//public Adapter createLUWManageMultipleHADRCommandAttributesAdapter() {


	/**
	 * <p>
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPrimaryDatabaseAttributes <em>Command Primary Database Attributes</em>}'.
	 * </p>
	 * <p>
	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * </p>
	 *
	 * @return the new adapter or <code>null</code>.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPrimaryDatabaseAttributes
	 * @generated
	 */
	public Adapter createLUWManageMultipleHADRCommandPrimaryDatabaseAttributesAdapter() {
		return null;
	}//public Adapter createLUWManageMultipleHADRCommandPrimaryDatabaseAttributesAdapter() {


	/**
	 * <p>
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandStandbyDatabaseAttributes <em>Command Standby Database Attributes</em>}'.
	 * </p>
	 * <p>
	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * </p>
	 *
	 * @return the new adapter or <code>null</code>.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandStandbyDatabaseAttributes
	 * @generated
	 */
	public Adapter createLUWManageMultipleHADRCommandStandbyDatabaseAttributesAdapter() {
		return null;
	}//public Adapter createLUWManageMultipleHADRCommandStandbyDatabaseAttributesAdapter() {


	/**
	 * <p>
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.admincommands.AdminCommand <em>Command</em>}'.
	 * </p>
	 * <p>
	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * </p>
	 *
	 * @return the new adapter or <code>null</code>.
	 * @see com.ibm.datatools.adm.command.models.admincommands.AdminCommand
	 * @generated
	 */
	public Adapter createAdminCommandAdapter() {
		return null;
	}//public Adapter createAdminCommandAdapter() {


	/**
	 * <p>
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand <em>Command</em>}'.
	 * </p>
	 * <p>
	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * </p>
	 *
	 * @return the new adapter or <code>null</code>.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand
	 * @generated
	 */
	public Adapter createLUWGenericCommandAdapter() {
		return null;
	}//public Adapter createLUWGenericCommandAdapter() {


	/**
	 * <p>
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRDatabase <em>Database</em>}'.
	 * </p>
	 * <p>
	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * </p>
	 *
	 * @return the new adapter or <code>null</code>.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRDatabase
	 * @generated
	 */
	public Adapter createLUWManageHADRDatabaseAdapter() {
		return null;
	}//public Adapter createLUWManageHADRDatabaseAdapter() {


	/**
	 * <p>
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRPrimaryDatabase <em>Primary Database</em>}'.
	 * </p>
	 * <p>
	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * </p>
	 *
	 * @return the new adapter or <code>null</code>.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRPrimaryDatabase
	 * @generated
	 */
	public Adapter createLUWManageHADRPrimaryDatabaseAdapter() {
		return null;
	}//public Adapter createLUWManageHADRPrimaryDatabaseAdapter() {


	/**
	 * <p>
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRStandbyDatabase <em>Standby Database</em>}'.
	 * </p>
	 * <p>
	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * </p>
	 *
	 * @return the new adapter or <code>null</code>.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRStandbyDatabase
	 * @generated
	 */
	public Adapter createLUWManageHADRStandbyDatabaseAdapter() {
		return null;
	}//public Adapter createLUWManageHADRStandbyDatabaseAdapter() {


	/**
	 * <p>
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes <em>Command Attributes</em>}'.
	 * </p>
	 * <p>
	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * </p>
	 *
	 * @return the new adapter or <code>null</code>.
	 * @see com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes
	 * @generated
	 */
	public Adapter createAdminCommandAttributesAdapter() {
		return null;
	}//public Adapter createAdminCommandAttributesAdapter() {


	/**
	 * <p>
	 * Creates a new adapter for the default case.
	 * </p>
	 * <p>
	 * This default implementation returns null.
	 * </p>
	 *
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}//public Adapter createEObjectAdapter() {


}
