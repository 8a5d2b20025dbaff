package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * A representation of the model object '<em><b>LUWConfigureCommandAttributes</b></em>'.
 * @model
 * @generated
 */
public interface LUWConfigureCommandAttributes extends AdminCommandAttributes {
	/**
	 * Returns the value of the '<em><b>ParameterAttributes</b></em>' containment reference list.
	 * @generated
	 */
	EMap<String, LUWConfigurationParameterAttributes> getParameterAttributes();

	/**
	 * Returns the value of the '<em><b>ParameterCategories</b></em>' containment reference list.
	 * @generated
	 */
	EMap<String, EList<String>> getParameterCategories();

	/**
	 * Returns the value of the '<em><b>InstanceCategories</b></em>' containment reference list.
	 * @generated
	 */
	EMap<String, EList<String>> getInstanceCategories();

	/**
	 * Returns the value of the '<em><b>RegistryCategories</b></em>' containment reference list.
	 * @generated
	 */
	EMap<String, EList<String>> getRegistryCategories();

	/**
	 * Returns the value of the '<em><b>CurrentPartition</b></em>' attribute.
	 * @generated
	 */
	String getCurrentPartition();

	/**
	 * Sets the value of the '{@link #getCurrentPartition() <em>CurrentPartition</em>}' attribute.
	 * @generated
	 */
	void setCurrentPartition(String value);

	/**
	 * Returns the value of the '<em><b>DisplayType</b></em>' attribute.
	 * @generated
	 */
	LUWConfigurationParameterType getDisplayType();

	/**
	 * Sets the value of the '{@link #getDisplayType() <em>DisplayType</em>}' attribute.
	 * @generated
	 */
	void setDisplayType(LUWConfigurationParameterType value);

	/**
	 * Returns the value of the '<em><b>InstanceFilterText</b></em>' attribute.
	 * @generated
	 */
	String getInstanceFilterText();

	/**
	 * Sets the value of the '{@link #getInstanceFilterText() <em>InstanceFilterText</em>}' attribute.
	 * @generated
	 */
	void setInstanceFilterText(String value);

	/**
	 * Returns the value of the '<em><b>DatabaseFilterText</b></em>' attribute.
	 * @generated
	 */
	String getDatabaseFilterText();

	/**
	 * Sets the value of the '{@link #getDatabaseFilterText() <em>DatabaseFilterText</em>}' attribute.
	 * @generated
	 */
	void setDatabaseFilterText(String value);

	/**
	 * Returns the value of the '<em><b>RegistryFilterText</b></em>' attribute.
	 * @generated
	 */
	String getRegistryFilterText();

	/**
	 * Sets the value of the '{@link #getRegistryFilterText() <em>RegistryFilterText</em>}' attribute.
	 * @generated
	 */
	void setRegistryFilterText(String value);

	/**
	 * Returns the value of the '<em><b>IncludeDescriptionInInstanceFilter</b></em>' attribute.
	 * @generated
	 */
	boolean isIncludeDescriptionInInstanceFilter();

	/**
	 * Sets the value of the '{@link #isIncludeDescriptionInInstanceFilter() <em>IncludeDescriptionInInstanceFilter</em>}' attribute.
	 * @generated
	 */
	void setIncludeDescriptionInInstanceFilter(boolean value);

	/**
	 * Returns the value of the '<em><b>IncludeDescriptionInDatabaseFilter</b></em>' attribute.
	 * @generated
	 */
	boolean isIncludeDescriptionInDatabaseFilter();

	/**
	 * Sets the value of the '{@link #isIncludeDescriptionInDatabaseFilter() <em>IncludeDescriptionInDatabaseFilter</em>}' attribute.
	 * @generated
	 */
	void setIncludeDescriptionInDatabaseFilter(boolean value);
} // LUWConfigureCommandAttributes
