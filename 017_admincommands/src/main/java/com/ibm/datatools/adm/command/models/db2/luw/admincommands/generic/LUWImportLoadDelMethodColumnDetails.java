package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Del Method Column Descriptor</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadDelMethodColumnDetails#getDelType <em>Del Type</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadDelMethodColumnDetails#getMethodPColumnPositions <em>Method PC olumn Positions</em>}</li>
 * </ul>
 * </p>
 *
 * @extends LUWImportLoadMethodColumnDetails
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage#getLUWImportLoadDelMethodColumnDetails()
 * @model
 * @generated
 */
public interface LUWImportLoadDelMethodColumnDetails extends LUWImportLoadMethodColumnDetails {
	/**
	 * Returns the value of the '<em><b>Del Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodTypeEnum}.
	 * <p>
	 * If the meaning of the '<em>Del Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 *
	 * @return the value of the '<em>Del Type</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodTypeEnum
	 * @see #setDelType(LUWImportLoadMethodTypeEnum)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage#getLUWImportLoadDelMethodColumnDetails_DelType()
	 * @model
	 * @generated
	 */
	LUWImportLoadMethodTypeEnum getDelType();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadDelMethodColumnDetails#getDelType <em>Del Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Del Type</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodTypeEnum
	 * @see #getDelType()
	 * @generated
	 */
	void setDelType(LUWImportLoadMethodTypeEnum value);

	/**
	 * Returns the value of the '<em><b>Method PC olumn Positions</b></em>' attribute list.
	 * <p>
	 * If the meaning of the '<em>Method PC olumn Positions</em>' attribute list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 *
	 * @return the value of the '<em>Method PC olumn Positions</em>' attribute list.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage#getLUWImportLoadDelMethodColumnDetails_MethodPColumnPositions()
	 * @model
	 */
	EList<Integer> getMethodPColumnPositions();

} // LUWImportLoadDelMethodColumnDetails
