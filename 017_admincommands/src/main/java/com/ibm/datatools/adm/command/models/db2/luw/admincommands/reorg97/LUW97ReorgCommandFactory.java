package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.impl.LUW97ReorgCommandFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgCommandPackage
 * @generated
 */
public interface LUW97ReorgCommandFactory extends EFactory
{
    /**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    LUW97ReorgCommandFactory eINSTANCE = LUW97ReorgCommandFactoryImpl.init();

    /**
	 * Returns a new object of class '<em>LUW97 Reorg Index Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>LUW97 Reorg Index Command</em>'.
	 * @generated
	 */
    LUW97ReorgIndexCommand createLUW97ReorgIndexCommand();

    /**
	 * Returns a new object of class '<em>LUW97 Reorg Table Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>LUW97 Reorg Table Command</em>'.
	 * @generated
	 */
    LUW97ReorgTableCommand createLUW97ReorgTableCommand();

    /**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
    LUW97ReorgCommandPackage getLUW97ReorgCommandPackage();

} //LUW97ReorgCommandFactory
