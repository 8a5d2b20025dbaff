package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLParseEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>LUW95 Load Command</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommand#getXmlParse <em>Xml Parse</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommand#getXmlValidate <em>Xml Validate</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommand#getReplaceModeDictionaryOption <em>Replace Mode Dictionary Option</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommandPackage#getLUW95LoadCommand()
 * @model
 * @generated
 */
public interface LUW95LoadCommand extends LUWLoadCommand
{

	/**
	 * Returns the value of the '<em><b>Xml Parse</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLParseEnum}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Xml Parse</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Xml Parse</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLParseEnum
	 * @see #setXmlParse(LUWImportLoadXMLParseEnum)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommandPackage#getLUW95LoadCommand_XmlParse()
	 * @model transient="true"
	 * @generated
	 */
	LUWImportLoadXMLParseEnum getXmlParse();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommand#getXmlParse <em>Xml Parse</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Xml Parse</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLParseEnum
	 * @see #getXmlParse()
	 * @generated
	 */
	void setXmlParse(LUWImportLoadXMLParseEnum value);

	/**
	 * Returns the value of the '<em><b>Xml Validate</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Xml Validate</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Xml Validate</em>' containment reference.
	 * @see #setXmlValidate(LUWImportLoadXMLValidationDetails)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommandPackage#getLUW95LoadCommand_XmlValidate()
	 * @model containment="true" resolveProxies="true" transient="true" keys=""
	 * @generated
	 */
	LUWImportLoadXMLValidationDetails getXmlValidate();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommand#getXmlValidate <em>Xml Validate</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Xml Validate</em>' containment reference.
	 * @see #getXmlValidate()
	 * @generated
	 */
	void setXmlValidate(LUWImportLoadXMLValidationDetails value);

	/**
	 * Returns the value of the '<em><b>Replace Mode Dictionary Option</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadReplaceModeDictionaryOptionEnum}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Replace Mode Dictionary Option</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Replace Mode Dictionary Option</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadReplaceModeDictionaryOptionEnum
	 * @see #setReplaceModeDictionaryOption(LUWLoadReplaceModeDictionaryOptionEnum)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommandPackage#getLUW95LoadCommand_ReplaceModeDictionaryOption()
	 * @model transient="true"
	 * @generated
	 */
	LUWLoadReplaceModeDictionaryOptionEnum getReplaceModeDictionaryOption();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommand#getReplaceModeDictionaryOption <em>Replace Mode Dictionary Option</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Replace Mode Dictionary Option</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadReplaceModeDictionaryOptionEnum
	 * @see #getReplaceModeDictionaryOption()
	 * @generated
	 */
	void setReplaceModeDictionaryOption(LUWLoadReplaceModeDictionaryOptionEnum value);
} // LUW95LoadCommand
