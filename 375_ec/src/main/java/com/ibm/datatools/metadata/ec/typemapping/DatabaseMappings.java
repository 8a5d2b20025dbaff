package com.ibm.datatools.metadata.ec.typemapping;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Database Mappings</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.metadata.ec.typemapping.DatabaseMappings#getDatabaseName <em>Database Name</em>}</li>
 *   <li>{@link com.ibm.datatools.metadata.ec.typemapping.DatabaseMappings#getDatabaseVersion <em>Database Version</em>}</li>
 *   <li>{@link com.ibm.datatools.metadata.ec.typemapping.DatabaseMappings#getMappingDefinitions <em>Mapping Definitions</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.datatools.metadata.ec.typemapping.TypemappingPackage#getDatabaseMappings()
 * @model
 * @generated
 */
public interface DatabaseMappings extends EObject
{
	/**
	 * Returns the value of the '<em><b>Database Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Database Name</em>' attribute.
	 * @see #setDatabaseName(String)
	 * @see com.ibm.datatools.metadata.ec.typemapping.TypemappingPackage#getDatabaseMappings_DatabaseName()
	 * @model required="true"
	 * @generated
	 */
	String getDatabaseName();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.metadata.ec.typemapping.DatabaseMappings#getDatabaseName <em>Database Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Database Name</em>' attribute.
	 * @see #getDatabaseName()
	 * @generated
	 */
	void setDatabaseName(String value);

	/**
	 * Returns the value of the '<em><b>Database Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Database Version</em>' attribute.
	 * @see #setDatabaseVersion(String)
	 * @see com.ibm.datatools.metadata.ec.typemapping.TypemappingPackage#getDatabaseMappings_DatabaseVersion()
	 * @model required="true"
	 * @generated
	 */
	String getDatabaseVersion();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.metadata.ec.typemapping.DatabaseMappings#getDatabaseVersion <em>Database Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Database Version</em>' attribute.
	 * @see #getDatabaseVersion()
	 * @generated
	 */
	void setDatabaseVersion(String value);

	/**
	 * Returns the value of the '<em><b>Mapping Definitions</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.datatools.metadata.ec.typemapping.MappingDefinition}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Mapping Definitions</em>' containment reference list.
	 * @see com.ibm.datatools.metadata.ec.typemapping.TypemappingPackage#getDatabaseMappings_MappingDefinitions()
	 * @model type="com.ibm.datatools.metadata.ec.typemapping.MappingDefinition" containment="true" required="true"
	 * @generated
	 */
	EList getMappingDefinitions();

} // DatabaseMappings
