package com.ibm.datatools.db2.luw.serverdiscovery.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>LUW Discovered Server Option</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerOption#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerOption#getValues <em>Values</em>}</li>
 *   <li>{@link com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerOption#getDescription <em>Description</em>}</li>
 *   <li>{@link com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerOption#getHint <em>Hint</em>}</li>
 *   <li>{@link com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerOption#isIsRequired <em>Is Required</em>}</li>
 *   <li>{@link com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerOption#getDefaultValue <em>Default Value</em>}</li>
 * </ul>
 *
 * @see com.ibm.datatools.db2.luw.serverdiscovery.model.DiscoveredServerPackage#getLUWDiscoveredServerOption()
 * @model
 * @generated
 */
public interface LUWDiscoveredServerOption extends EObject {
  /**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.ibm.datatools.db2.luw.serverdiscovery.model.DiscoveredServerPackage#getLUWDiscoveredServerOption_Name()
	 * @model
	 * @generated
	 */
  String getName();

  /**
	 * Sets the value of the '{@link com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerOption#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
  void setName(String value);

  /**
	 * Returns the value of the '<em><b>Values</b></em>' attribute list.
	 * The list contents are of type {@link java.lang.String}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Values</em>' attribute list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Values</em>' attribute list.
	 * @see com.ibm.datatools.db2.luw.serverdiscovery.model.DiscoveredServerPackage#getLUWDiscoveredServerOption_Values()
	 * @model
	 * @generated
	 */
  EList getValues();

  /**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Description</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Description</em>' attribute.
	 * @see #setDescription(String)
	 * @see com.ibm.datatools.db2.luw.serverdiscovery.model.DiscoveredServerPackage#getLUWDiscoveredServerOption_Description()
	 * @model
	 * @generated
	 */
  String getDescription();

  /**
	 * Sets the value of the '{@link com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerOption#getDescription <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Description</em>' attribute.
	 * @see #getDescription()
	 * @generated
	 */
  void setDescription(String value);

  /**
	 * Returns the value of the '<em><b>Hint</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Hint</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Hint</em>' attribute.
	 * @see #setHint(String)
	 * @see com.ibm.datatools.db2.luw.serverdiscovery.model.DiscoveredServerPackage#getLUWDiscoveredServerOption_Hint()
	 * @model
	 * @generated
	 */
  String getHint();

  /**
	 * Sets the value of the '{@link com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerOption#getHint <em>Hint</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Hint</em>' attribute.
	 * @see #getHint()
	 * @generated
	 */
  void setHint(String value);

  /**
	 * Returns the value of the '<em><b>Is Required</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Is Required</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Is Required</em>' attribute.
	 * @see #setIsRequired(boolean)
	 * @see com.ibm.datatools.db2.luw.serverdiscovery.model.DiscoveredServerPackage#getLUWDiscoveredServerOption_IsRequired()
	 * @model
	 * @generated
	 */
  boolean isIsRequired();

  /**
	 * Sets the value of the '{@link com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerOption#isIsRequired <em>Is Required</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Is Required</em>' attribute.
	 * @see #isIsRequired()
	 * @generated
	 */
  void setIsRequired(boolean value);

  /**
	 * Returns the value of the '<em><b>Default Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Default Value</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Default Value</em>' attribute.
	 * @see #setDefaultValue(String)
	 * @see com.ibm.datatools.db2.luw.serverdiscovery.model.DiscoveredServerPackage#getLUWDiscoveredServerOption_DefaultValue()
	 * @model
	 * @generated
	 */
  String getDefaultValue();

  /**
	 * Sets the value of the '{@link com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerOption#getDefaultValue <em>Default Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Default Value</em>' attribute.
	 * @see #getDefaultValue()
	 * @generated
	 */
  void setDefaultValue(String value);

} // LUWDiscoveredServerOption
