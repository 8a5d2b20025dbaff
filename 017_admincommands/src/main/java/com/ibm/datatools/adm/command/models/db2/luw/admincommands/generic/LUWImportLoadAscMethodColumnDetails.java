package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Asc Method Column Descriptor</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadAscMethodColumnDetails#getColumnNumbers <em>Column Numbers</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadAscMethodColumnDetails#isNullIndicatorsSpecified <em>Null Indicators Specified</em>}</li>
 * </ul>
 * </p>
 *
 * @extends LUWImportLoadMethodColumnDetails
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage#getLUWImportLoadAscMethodColumnDetails()
 * @model
 */
public interface LUWImportLoadAscMethodColumnDetails extends LUWImportLoadMethodColumnDetails
{

	/**
	 * Returns the value of the '<em><b>Column numbers</b></em>' containment reference list.
	 * <p>
	 * If the meaning of the '<em>Column numbers</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 *
	 * @return the value of the '<em>Column numbers</em>' containment reference list.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage#getLUWImportLoadAscMethodColumnDetails_ColumnNumbers()
	 * @model containment="true"
	 */
	EList<LUWImportLoadMethodLColumnNumbers> getColumnNumbers();

	/**
	 * Returns the value of the '<em><b>Null Indicators Specified</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Null Indicators Specified</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Null Indicators Specified</em>' attribute.
	 * @see #setNullIndicatorsSpecified(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage#getLUWImportLoadAscMethodColumnDetails_NullIndicatorsSpecified()
	 * @model
	 */
	boolean isNullIndicatorsSpecified();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadAscMethodColumnDetails#isNullIndicatorsSpecified <em>Null Indicators Specified</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Null Indicators Specified</em>' attribute.
	 * @see #isNullIndicatorsSpecified()
	 * @generated
	 */
	void setNullIndicatorsSpecified(boolean value);
}
