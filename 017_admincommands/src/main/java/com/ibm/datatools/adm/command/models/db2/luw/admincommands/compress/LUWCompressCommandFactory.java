package com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressCommandFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a
 * create method for each non-abstract class of the model. <!-- end-user-doc -->
 * 
 */
public interface LUWCompressCommandFactory extends EFactory {
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 */
	LUWCompressCommandFactory eINSTANCE = LUWCompressCommandFactoryImpl.init();

	/**
	 * Returns a new object of class '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommand
	 * <em>LUW Compress Table Command</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	LUWCompressTableCommand createLUWCompressTableCommand();

	/**
	 * Returns a new object of class '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommandAttributes
	 * <em>LUW Compress Table Command Attributes</em>}'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	LUWCompressTableCommandAttributes createLUWCompressTableCommandAttributes();

	/**
	 * Returns a new object of class '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressIndexCommand
	 * <em>LUW Compress Index Command</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	LUWCompressIndexCommand createLUWCompressIndexCommand();

	/**
	 * Returns a new object of class '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressIndexCommandAttributes
	 * <em>LUW Compress Index Command Attributes</em>}'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	LUWCompressIndexCommandAttributes createLUWCompressIndexCommandAttributes();

	/**
	 * Returns the package supported by this factory. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	LUWCompressCommandPackage getLUWCompressCommandPackage();

} // LUWCompressCommandFactory
