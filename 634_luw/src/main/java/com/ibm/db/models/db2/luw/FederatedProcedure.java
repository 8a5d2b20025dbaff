package com.ibm.db.models.db2.luw;

import com.ibm.db.models.db2.DB2Procedure;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>FederatedProcedure</b></em>'.
 * @model
 * @generated
 */
public interface FederatedProcedure extends DB2Procedure {
	/**
	 * Returns the value of the '<em><b>RemoteUniqueId</b></em>' attribute.
	 * @generated
	 */
	String getRemoteUniqueId();

	/**
	 * Sets the value of the '{@link #getRemoteUniqueId() <em>RemoteUniqueId</em>}' attribute.
	 * @generated
	 */
	void setRemoteUniqueId(String value);

	/**
	 * Returns the value of the '<em><b>ResultSetsToClient</b></em>' attribute.
	 * @generated
	 */
	String getResultSetsToClient();

	/**
	 * Sets the value of the '{@link #getResultSetsToClient() <em>ResultSetsToClient</em>}' attribute.
	 * @generated
	 */
	void setResultSetsToClient(String value);

	/**
	 * Returns the value of the '<em><b>RemotePackage</b></em>' attribute.
	 * @generated
	 */
	String getRemotePackage();

	/**
	 * Sets the value of the '{@link #getRemotePackage() <em>RemotePackage</em>}' attribute.
	 * @generated
	 */
	void setRemotePackage(String value);

	/**
	 * Returns the value of the '<em><b>RemoteServer</b></em>' attribute.
	 * @generated
	 */
	String getRemoteServer();

	/**
	 * Sets the value of the '{@link #getRemoteServer() <em>RemoteServer</em>}' attribute.
	 * @generated
	 */
	void setRemoteServer(String value);

	/**
	 * Returns the value of the '<em><b>FederatedParameter</b></em>' containment reference list.
	 * @generated
	 */
	EList getFederatedParameter();

	/**
	 * Returns the value of the '<em><b>NumberOfParameters</b></em>' attribute.
	 * @generated
	 */
	int getNumberOfParameters();

	/**
	 * Sets the value of the '{@link #getNumberOfParameters() <em>NumberOfParameters</em>}' attribute.
	 * @generated
	 */
	void setNumberOfParameters(int value);

	/**
	 * Returns the value of the '<em><b>RemoteProcedureName</b></em>' attribute.
	 * @generated
	 */
	String getRemoteProcedureName();

	/**
	 * Sets the value of the '{@link #getRemoteProcedureName() <em>RemoteProcedureName</em>}' attribute.
	 * @generated
	 */
	void setRemoteProcedureName(String value);

	/**
	 * Returns the value of the '<em><b>RemoteSchema</b></em>' attribute.
	 * @generated
	 */
	String getRemoteSchema();

	/**
	 * Sets the value of the '{@link #getRemoteSchema() <em>RemoteSchema</em>}' attribute.
	 * @generated
	 */
	void setRemoteSchema(String value);

	/**
	 * Returns the value of the '<em><b>ExternalAction</b></em>' attribute.
	 * @generated
	 */
	boolean isExternalAction();

	/**
	 * Sets the value of the '{@link #isExternalAction() <em>ExternalAction</em>}' attribute.
	 * @generated
	 */
	void setExternalAction(boolean value);
} // FederatedProcedure
