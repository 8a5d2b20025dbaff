package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Common Features</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getLobPaths <em>Lob Paths</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getXmlPaths <em>Xml Paths</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getModifiersGeneric <em>Modifiers Generic</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getModifiersASCDEL <em>Modifiers ASCDEL</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getModifiersASC <em>Modifiers ASC</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getModifiersDEL <em>Modifiers DEL</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getModifiersIXF <em>Modifiers IXF</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getMethod <em>Method</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getRowCount <em>Row Count</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getWarningCount <em>Warning Count</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getTable <em>Table</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage#getLUWImportLoadCommonFeatures()
 * @model
 */
public interface LUWImportLoadCommonFeatures extends EObject {
	/**
	 * Returns the value of the '<em><b>Lob Paths</b></em>' attribute list.
	 * <p>
	 * If the meaning of the '<em>Lob Paths</em>' attribute list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 *
	 * @return the value of the '<em>Lob Paths</em>' attribute list.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage#getLUWImportCommonFeatures_LobPaths()
	 * @model
	 */
	EList<String> getLobPaths();

	/**
	 * Returns the value of the '<em><b>Xml Paths</b></em>' attribute list.
	 * <p>
	 * If the meaning of the '<em>Xml Paths</em>' attribute list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 *
	 * @return the value of the '<em>Xml Paths</em>' attribute list.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage#getLUWImportCommonFeatures_XmlPaths()
	 * @model
	 */
	EList<String> getXmlPaths();

	/**
	 * Returns the value of the '<em><b>Modifiers Generic</b></em>' map.
	 * The key is of type {@link java.lang.String},
	 * and the value is of type {@link java.lang.String},
	 * <p>
	 * If the meaning of the '<em>Modifiers Generic</em>' map isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 *
	 * @return the value of the '<em>Modifiers Generic</em>' map.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage#getLUWImportCommonFeatures_ModifiersGeneric()
	 * @model mapType="com.ibm.datatools.adm.command.models.admincommands.typed.EMapTStringTString<org.eclipse.emf.ecore.EString, org.eclipse.emf.ecore.EString>" 
	 * @generated
	 */
	EMap<String, String> getModifiersGeneric();

	/**
	 * Returns the value of the '<em><b>Modifiers ASCDEL</b></em>' map.
	 * The key is of type {@link java.lang.String},
	 * and the value is of type {@link java.lang.String},
	 * <p>
	 * If the meaning of the '<em>Modifiers ASCDEL</em>' map isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 *
	 * @return the value of the '<em>Modifiers ASCDEL</em>' map.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage#getLUWImportCommonFeatures_ModifiersASCDEL()
	 * @model mapType="com.ibm.datatools.adm.command.models.admincommands.typed.EMapTStringTString<org.eclipse.emf.ecore.EString, org.eclipse.emf.ecore.EString>" 
	 * @generated
	 */
	EMap<String, String> getModifiersASCDEL();

	/**
	 * Returns the value of the '<em><b>Modifiers ASC</b></em>' map.
	 * The key is of type {@link java.lang.String},
	 * and the value is of type {@link java.lang.String},
	 * <p>
	 * If the meaning of the '<em>Modifiers ASC</em>' map isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 *
	 * @return the value of the '<em>Modifiers ASC</em>' map.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage#getLUWImportCommonFeatures_ModifiersASC()
	 * @model mapType="com.ibm.datatools.adm.command.models.admincommands.typed.EMapTStringTString<org.eclipse.emf.ecore.EString, org.eclipse.emf.ecore.EString>" 
	 * @generated
	 */
	EMap<String, String> getModifiersASC();

	/**
	 * Returns the value of the '<em><b>Modifiers DEL</b></em>' map.
	 * The key is of type {@link java.lang.String},
	 * and the value is of type {@link java.lang.String},
	 * <p>
	 * If the meaning of the '<em>Modifiers DEL</em>' map isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 *
	 * @return the value of the '<em>Modifiers DEL</em>' map.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage#getLUWImportCommonFeatures_ModifiersDEL()
	 * @model mapType="com.ibm.datatools.adm.command.models.admincommands.typed.EMapTStringTString<org.eclipse.emf.ecore.EString, org.eclipse.emf.ecore.EString>" 
	 * @generated
	 */
	EMap<String, String> getModifiersDEL();

	/**
	 * Returns the value of the '<em><b>Modifiers IXF</b></em>' map.
	 * The key is of type {@link java.lang.String},
	 * and the value is of type {@link java.lang.String},
	 * <p>
	 * If the meaning of the '<em>Modifiers IXF</em>' map isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 *
	 * @return the value of the '<em>Modifiers IXF</em>' map.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage#getLUWImportCommonFeatures_ModifiersIXF()
	 * @model mapType="com.ibm.datatools.adm.command.models.admincommands.typed.EMapTStringTString<org.eclipse.emf.ecore.EString, org.eclipse.emf.ecore.EString>" 
	 * @generated
	 */
	EMap<String, String> getModifiersIXF();

	/**
	 * Returns the value of the '<em><b>Method</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
 	 * If the meaning of the '<em>Method</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Method</em>' containment reference.
	 * @see #setMethod(LUWImportLoadMethodDetails)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage#getLUWImportLoadCommonFeatures_Method()
	 * @model containment="true"
	 * @generated
	 */
	LUWImportLoadMethodDetails getMethod();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getMethod <em>Method</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Method</em>' containment reference.
	 * @see #getMethod()
	 * @generated
	 */
	void setMethod(LUWImportLoadMethodDetails value);

	/**
	 * Returns the value of the '<em><b>Row Count</b></em>' attribute.
	 * <p>
	 * If the meaning of the '<em>Row Count</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 *
	 * @return the value of the '<em>Row Count</em>' attribute.
	 * @see #setRowCount(int)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage#getLUWImportCommonFeatures_RowCount()
	 * @model
	 */
	int getRowCount();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getRowCount <em>Row Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Row Count</em>' attribute.
	 * @see #getRowCount()
	 * @generated
	 */
	void setRowCount(int value);

	/**
	 * Returns the value of the '<em><b>Warning Count</b></em>' attribute.
	 * <p>
	 * If the meaning of the '<em>Warning Count</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 *
	 * @return the value of the '<em>Warning Count</em>' attribute.
	 * @see #setWarningCount(int)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage#getLUWImportCommonFeatures_WarningCount()
	 * @model
	 */
	int getWarningCount();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getWarningCount <em>Warning Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Warning Count</em>' attribute.
	 * @see #getWarningCount()
	 * @generated
	 */
	void setWarningCount(int value);

	/**
	 * Returns the value of the '<em><b>Table</b></em>' reference.
	 * <p>
	 * If the meaning of the '<em>Table</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 *
	 * @return the value of the '<em>Table</em>' reference.
	 * @generated
	 * @see #setTable(Table)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage#getLUWImportLoadCommonFeatures_Table()
	 * @model
	*/
	Table getTable();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures#getTable <em>Table</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Table</em>' reference.
	 * @see #getTable()
	 * @generated
	 */
	void setTable(Table value);

} // LUWImportLoadCommonFeatures
