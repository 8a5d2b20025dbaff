package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;

import org.eclipse.emf.common.util.EList;

/**
 * 
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Command Attributes</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommandAttributes#getXmlSchemaInformation <em>Xml Schema Information</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage#getLUWImportLoadCommandAttributes()
 * @model
 * @generated
 */
public interface LUWImportLoadCommandAttributes extends AdminCommandAttributes {
	/**
	 * Returns the value of the '<em><b>Xml Schema Information</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <p>
 	 * If the meaning of the '<em>Xml Schema Information</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Xml Schema Information</em>' containment reference list.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage#getLUWImportLoadCommandAttributes_XmlSchemaInformation()
	 * @model containment="true"
	 * @generated
	 */
	EList<LUWImportLoadXMLSchemaInformation> getXmlSchemaInformation();

} // LUWImportLoadCommandAttributes
