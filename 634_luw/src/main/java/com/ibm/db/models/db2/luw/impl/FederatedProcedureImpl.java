package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.impl.DB2ProcedureImpl;
import com.ibm.db.models.db2.luw.FederatedParameter;
import com.ibm.db.models.db2.luw.FederatedProcedure;
import com.ibm.db.models.db2.luw.LUWPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>FederatedProcedure</b></em>'.
 * @generated
 */
public class FederatedProcedureImpl extends DB2ProcedureImpl implements FederatedProcedure {
	protected static final String REMOTE_UNIQUE_ID_EDEFAULT = null;

	protected String remoteUniqueId = REMOTE_UNIQUE_ID_EDEFAULT;

	protected static final String RESULT_SETS_TO_CLIENT_EDEFAULT = null;

	protected String resultSetsToClient = RESULT_SETS_TO_CLIENT_EDEFAULT;

	protected static final String REMOTE_PACKAGE_EDEFAULT = null;

	protected String remotePackage = REMOTE_PACKAGE_EDEFAULT;

	protected static final String REMOTE_SERVER_EDEFAULT = null;

	protected String remoteServer = REMOTE_SERVER_EDEFAULT;

	protected EList federatedParameter;

	protected static final int NUMBER_OF_PARAMETERS_EDEFAULT = 0;

	protected int numberOfParameters = NUMBER_OF_PARAMETERS_EDEFAULT;

	protected static final String REMOTE_PROCEDURE_NAME_EDEFAULT = null;

	protected String remoteProcedureName = REMOTE_PROCEDURE_NAME_EDEFAULT;

	protected static final String REMOTE_SCHEMA_EDEFAULT = null;

	protected String remoteSchema = REMOTE_SCHEMA_EDEFAULT;

	protected static final boolean EXTERNAL_ACTION_EDEFAULT = false;

	protected boolean externalAction = EXTERNAL_ACTION_EDEFAULT;

	/**
	 * @generated
	 */
	public FederatedProcedureImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.FEDERATED_PROCEDURE;
	}

	public String getRemoteUniqueId() {
		return remoteUniqueId;
	}

	public void setRemoteUniqueId(String newRemoteUniqueId) {
		String oldRemoteUniqueId = remoteUniqueId;
		remoteUniqueId = newRemoteUniqueId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.FEDERATED_PROCEDURE__REMOTE_UNIQUE_ID, oldRemoteUniqueId, remoteUniqueId));
	}

	public String getResultSetsToClient() {
		return resultSetsToClient;
	}

	public void setResultSetsToClient(String newResultSetsToClient) {
		String oldResultSetsToClient = resultSetsToClient;
		resultSetsToClient = newResultSetsToClient;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.FEDERATED_PROCEDURE__RESULT_SETS_TO_CLIENT, oldResultSetsToClient, resultSetsToClient));
	}

	public String getRemotePackage() {
		return remotePackage;
	}

	public void setRemotePackage(String newRemotePackage) {
		String oldRemotePackage = remotePackage;
		remotePackage = newRemotePackage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.FEDERATED_PROCEDURE__REMOTE_PACKAGE, oldRemotePackage, remotePackage));
	}

	public String getRemoteServer() {
		return remoteServer;
	}

	public void setRemoteServer(String newRemoteServer) {
		String oldRemoteServer = remoteServer;
		remoteServer = newRemoteServer;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.FEDERATED_PROCEDURE__REMOTE_SERVER, oldRemoteServer, remoteServer));
	}

	public EList getFederatedParameter() {
		if (federatedParameter == null) {
			federatedParameter = new EObjectContainmentEList<FederatedParameter>(FederatedParameter.class, this, LUWPackage.FEDERATED_PROCEDURE__FEDERATED_PARAMETER);
		}
		return federatedParameter;
	}

	public int getNumberOfParameters() {
		return numberOfParameters;
	}

	public void setNumberOfParameters(int newNumberOfParameters) {
		int oldNumberOfParameters = numberOfParameters;
		numberOfParameters = newNumberOfParameters;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.FEDERATED_PROCEDURE__NUMBER_OF_PARAMETERS, oldNumberOfParameters, numberOfParameters));
	}

	public String getRemoteProcedureName() {
		return remoteProcedureName;
	}

	public void setRemoteProcedureName(String newRemoteProcedureName) {
		String oldRemoteProcedureName = remoteProcedureName;
		remoteProcedureName = newRemoteProcedureName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.FEDERATED_PROCEDURE__REMOTE_PROCEDURE_NAME, oldRemoteProcedureName, remoteProcedureName));
	}

	public String getRemoteSchema() {
		return remoteSchema;
	}

	public void setRemoteSchema(String newRemoteSchema) {
		String oldRemoteSchema = remoteSchema;
		remoteSchema = newRemoteSchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.FEDERATED_PROCEDURE__REMOTE_SCHEMA, oldRemoteSchema, remoteSchema));
	}

	public boolean isExternalAction() {
		return externalAction;
	}

	public void setExternalAction(boolean newExternalAction) {
		boolean oldExternalAction = externalAction;
		externalAction = newExternalAction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.FEDERATED_PROCEDURE__EXTERNAL_ACTION, oldExternalAction, externalAction));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.FEDERATED_PROCEDURE__FEDERATED_PARAMETER:
				return ((InternalEList<?>)getFederatedParameter()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.FEDERATED_PROCEDURE__REMOTE_UNIQUE_ID:
				return getRemoteUniqueId();
			case LUWPackage.FEDERATED_PROCEDURE__RESULT_SETS_TO_CLIENT:
				return getResultSetsToClient();
			case LUWPackage.FEDERATED_PROCEDURE__REMOTE_PACKAGE:
				return getRemotePackage();
			case LUWPackage.FEDERATED_PROCEDURE__REMOTE_SERVER:
				return getRemoteServer();
			case LUWPackage.FEDERATED_PROCEDURE__FEDERATED_PARAMETER:
				return getFederatedParameter();
			case LUWPackage.FEDERATED_PROCEDURE__NUMBER_OF_PARAMETERS:
				return getNumberOfParameters();
			case LUWPackage.FEDERATED_PROCEDURE__REMOTE_PROCEDURE_NAME:
				return getRemoteProcedureName();
			case LUWPackage.FEDERATED_PROCEDURE__REMOTE_SCHEMA:
				return getRemoteSchema();
			case LUWPackage.FEDERATED_PROCEDURE__EXTERNAL_ACTION:
				return isExternalAction();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.FEDERATED_PROCEDURE__REMOTE_UNIQUE_ID:
				setRemoteUniqueId((String)newValue);
				return;
			case LUWPackage.FEDERATED_PROCEDURE__RESULT_SETS_TO_CLIENT:
				setResultSetsToClient((String)newValue);
				return;
			case LUWPackage.FEDERATED_PROCEDURE__REMOTE_PACKAGE:
				setRemotePackage((String)newValue);
				return;
			case LUWPackage.FEDERATED_PROCEDURE__REMOTE_SERVER:
				setRemoteServer((String)newValue);
				return;
			case LUWPackage.FEDERATED_PROCEDURE__FEDERATED_PARAMETER:
				getFederatedParameter().clear();
				getFederatedParameter().addAll((Collection<? extends FederatedParameter>)newValue);
				return;
			case LUWPackage.FEDERATED_PROCEDURE__NUMBER_OF_PARAMETERS:
				setNumberOfParameters((Integer)newValue);
				return;
			case LUWPackage.FEDERATED_PROCEDURE__REMOTE_PROCEDURE_NAME:
				setRemoteProcedureName((String)newValue);
				return;
			case LUWPackage.FEDERATED_PROCEDURE__REMOTE_SCHEMA:
				setRemoteSchema((String)newValue);
				return;
			case LUWPackage.FEDERATED_PROCEDURE__EXTERNAL_ACTION:
				setExternalAction((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.FEDERATED_PROCEDURE__REMOTE_UNIQUE_ID:
				setRemoteUniqueId(REMOTE_UNIQUE_ID_EDEFAULT);
				return;
			case LUWPackage.FEDERATED_PROCEDURE__RESULT_SETS_TO_CLIENT:
				setResultSetsToClient(RESULT_SETS_TO_CLIENT_EDEFAULT);
				return;
			case LUWPackage.FEDERATED_PROCEDURE__REMOTE_PACKAGE:
				setRemotePackage(REMOTE_PACKAGE_EDEFAULT);
				return;
			case LUWPackage.FEDERATED_PROCEDURE__REMOTE_SERVER:
				setRemoteServer(REMOTE_SERVER_EDEFAULT);
				return;
			case LUWPackage.FEDERATED_PROCEDURE__FEDERATED_PARAMETER:
				getFederatedParameter().clear();
				return;
			case LUWPackage.FEDERATED_PROCEDURE__NUMBER_OF_PARAMETERS:
				setNumberOfParameters(NUMBER_OF_PARAMETERS_EDEFAULT);
				return;
			case LUWPackage.FEDERATED_PROCEDURE__REMOTE_PROCEDURE_NAME:
				setRemoteProcedureName(REMOTE_PROCEDURE_NAME_EDEFAULT);
				return;
			case LUWPackage.FEDERATED_PROCEDURE__REMOTE_SCHEMA:
				setRemoteSchema(REMOTE_SCHEMA_EDEFAULT);
				return;
			case LUWPackage.FEDERATED_PROCEDURE__EXTERNAL_ACTION:
				setExternalAction(EXTERNAL_ACTION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.FEDERATED_PROCEDURE__REMOTE_UNIQUE_ID:
				return REMOTE_UNIQUE_ID_EDEFAULT == null ? remoteUniqueId != null : !REMOTE_UNIQUE_ID_EDEFAULT.equals(remoteUniqueId);
			case LUWPackage.FEDERATED_PROCEDURE__RESULT_SETS_TO_CLIENT:
				return RESULT_SETS_TO_CLIENT_EDEFAULT == null ? resultSetsToClient != null : !RESULT_SETS_TO_CLIENT_EDEFAULT.equals(resultSetsToClient);
			case LUWPackage.FEDERATED_PROCEDURE__REMOTE_PACKAGE:
				return REMOTE_PACKAGE_EDEFAULT == null ? remotePackage != null : !REMOTE_PACKAGE_EDEFAULT.equals(remotePackage);
			case LUWPackage.FEDERATED_PROCEDURE__REMOTE_SERVER:
				return REMOTE_SERVER_EDEFAULT == null ? remoteServer != null : !REMOTE_SERVER_EDEFAULT.equals(remoteServer);
			case LUWPackage.FEDERATED_PROCEDURE__FEDERATED_PARAMETER:
				return federatedParameter != null && !federatedParameter.isEmpty();
			case LUWPackage.FEDERATED_PROCEDURE__NUMBER_OF_PARAMETERS:
				return numberOfParameters != NUMBER_OF_PARAMETERS_EDEFAULT;
			case LUWPackage.FEDERATED_PROCEDURE__REMOTE_PROCEDURE_NAME:
				return REMOTE_PROCEDURE_NAME_EDEFAULT == null ? remoteProcedureName != null : !REMOTE_PROCEDURE_NAME_EDEFAULT.equals(remoteProcedureName);
			case LUWPackage.FEDERATED_PROCEDURE__REMOTE_SCHEMA:
				return REMOTE_SCHEMA_EDEFAULT == null ? remoteSchema != null : !REMOTE_SCHEMA_EDEFAULT.equals(remoteSchema);
			case LUWPackage.FEDERATED_PROCEDURE__EXTERNAL_ACTION:
				return externalAction != EXTERNAL_ACTION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (remoteUniqueId: ");
		result.append(remoteUniqueId);
		result.append(", resultSetsToClient: ");
		result.append(resultSetsToClient);
		result.append(", remotePackage: ");
		result.append(remotePackage);
		result.append(", remoteServer: ");
		result.append(remoteServer);
		result.append(", numberOfParameters: ");
		result.append(numberOfParameters);
		result.append(", remoteProcedureName: ");
		result.append(remoteProcedureName);
		result.append(", remoteSchema: ");
		result.append(remoteSchema);
		result.append(", externalAction: ");
		result.append(externalAction);
		result.append(')');
		return result.toString();
	}

} //FederatedProcedureImpl
