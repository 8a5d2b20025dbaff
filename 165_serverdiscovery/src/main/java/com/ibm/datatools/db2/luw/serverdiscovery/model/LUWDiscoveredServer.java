package com.ibm.datatools.db2.luw.serverdiscovery.model;

import com.ibm.datatools.db2.luw.serverdiscovery.models.DiscoveredServer;
import com.ibm.db.models.db2.luw.LUWServer;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>LUW Discovered Server</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServer#getWrapperID <em>Wrapper ID</em>}</li>
 *   <li>{@link com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServer#getTypeVersions <em>Type Versions</em>}</li>
 *   <li>{@link com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServer#getDiscoveredOptions <em>Discovered Options</em>}</li>
 * </ul>
 *
 * @see com.ibm.datatools.db2.luw.serverdiscovery.model.DiscoveredServerPackage#getLUWDiscoveredServer()
 * @model
 * @generated
 */
public interface LUWDiscoveredServer extends LUWServer, DiscoveredServer {
  /**
	 * Returns the value of the '<em><b>Wrapper ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Wrapper ID</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Wrapper ID</em>' attribute.
	 * @see #setWrapperID(String)
	 * @see com.ibm.datatools.db2.luw.serverdiscovery.model.DiscoveredServerPackage#getLUWDiscoveredServer_WrapperID()
	 * @model
	 * @generated
	 */
  String getWrapperID();

  /**
	 * Sets the value of the '{@link com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServer#getWrapperID <em>Wrapper ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Wrapper ID</em>' attribute.
	 * @see #getWrapperID()
	 * @generated
	 */
  void setWrapperID(String value);

  /**
	 * Returns the value of the '<em><b>Type Versions</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerTypeVersions}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Type Versions</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type Versions</em>' containment reference list.
	 * @see com.ibm.datatools.db2.luw.serverdiscovery.model.DiscoveredServerPackage#getLUWDiscoveredServer_TypeVersions()
	 * @model containment="true"
	 * @generated
	 */
  EList getTypeVersions();

  /**
	 * Returns the value of the '<em><b>Discovered Options</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerOption}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Discovered Options</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Discovered Options</em>' containment reference list.
	 * @see com.ibm.datatools.db2.luw.serverdiscovery.model.DiscoveredServerPackage#getLUWDiscoveredServer_DiscoveredOptions()
	 * @model containment="true"
	 * @generated
	 */
  EList getDiscoveredOptions();

  void setCreated(boolean created);

  boolean isCreated();

} // LUWDiscoveredServer
