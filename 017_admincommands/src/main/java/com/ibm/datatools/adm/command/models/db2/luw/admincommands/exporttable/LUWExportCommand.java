package com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * A representation of the model object '<em><b>LUWExportCommand</b></em>'.
 * @model
 * @generated
 */
public interface LUWExportCommand extends LUWGenericCommand {
	/**
	 * Returns the value of the '<em><b>FilePath</b></em>' attribute.
	 * @generated
	 */
	String getFilePath();

	/**
	 * Sets the value of the '{@link #getFilePath() <em>FilePath</em>}' attribute.
	 * @generated
	 */
	void setFilePath(String value);

	/**
	 * Returns the value of the '<em><b>FileFormat</b></em>' attribute.
	 * @generated
	 */
	LUWExportFileFormatEnum getFileFormat();

	/**
	 * Sets the value of the '{@link #getFileFormat() <em>FileFormat</em>}' attribute.
	 * @generated
	 */
	void setFileFormat(LUWExportFileFormatEnum value);

	/**
	 * Returns the value of the '<em><b>SelectStatement</b></em>' attribute.
	 * @generated
	 */
	String getSelectStatement();

	/**
	 * Sets the value of the '{@link #getSelectStatement() <em>SelectStatement</em>}' attribute.
	 * @generated
	 */
	void setSelectStatement(String value);

	/**
	 * Returns the value of the '<em><b>LobPaths</b></em>' attribute list.
	 * @generated
	 */
	EList<String> getLobPaths();

	/**
	 * Returns the value of the '<em><b>LobFiles</b></em>' attribute list.
	 * @generated
	 */
	EList<String> getLobFiles();

	/**
	 * Returns the value of the '<em><b>XmlPaths</b></em>' attribute list.
	 * @generated
	 */
	EList<String> getXmlPaths();

	/**
	 * Returns the value of the '<em><b>XmlFiles</b></em>' attribute list.
	 * @generated
	 */
	EList<String> getXmlFiles();

	/**
	 * Returns the value of the '<em><b>ModifiersGeneric</b></em>' containment reference list.
	 * @generated
	 */
	EMap<String, String> getModifiersGeneric();

	/**
	 * Returns the value of the '<em><b>WsfModifier</b></em>' attribute.
	 * @generated
	 */
	LUWExportWSFModifierEnum getWsfModifier();

	/**
	 * Sets the value of the '{@link #getWsfModifier() <em>WsfModifier</em>}' attribute.
	 * @generated
	 */
	void setWsfModifier(LUWExportWSFModifierEnum value);

	/**
	 * Returns the value of the '<em><b>XmlSaveSchema</b></em>' attribute.
	 * @generated
	 */
	boolean isXmlSaveSchema();

	/**
	 * Sets the value of the '{@link #isXmlSaveSchema() <em>XmlSaveSchema</em>}' attribute.
	 * @generated
	 */
	void setXmlSaveSchema(boolean value);

	/**
	 * Returns the value of the '<em><b>MethodNDetails</b></em>' containment reference.
	 * @generated
	 */
	LUWExportMethodDetails getMethodNDetails();

	/**
	 * Sets the value of the '{@link #getMethodNDetails() <em>MethodNDetails</em>}' reference.
	 * @generated
	 */
	void setMethodNDetails(LUWExportMethodDetails value);

	/**
	 * Returns the value of the '<em><b>ModifiersDEL</b></em>' containment reference list.
	 * @generated
	 */
	EMap<String, String> getModifiersDEL();
} // LUWExportCommand
