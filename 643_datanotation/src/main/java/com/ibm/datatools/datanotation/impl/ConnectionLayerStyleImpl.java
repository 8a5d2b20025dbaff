package com.ibm.datatools.datanotation.impl;

import com.ibm.datatools.datanotation.ConnectionLayerStyle;
import com.ibm.datatools.datanotation.DatanotationPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>ConnectionLayerStyle</b></em>'.
 * @generated
 */
public class ConnectionLayerStyleImpl extends EObjectImpl implements ConnectionLayerStyle {
	protected static final boolean CONNECTIONS_ON_TOP_EDEFAULT = false;

	protected boolean connectionsOnTop = CONNECTIONS_ON_TOP_EDEFAULT;

	/**
	 * @generated
	 */
	public ConnectionLayerStyleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatanotationPackage.Literals.CONNECTION_LAYER_STYLE;
	}

	public boolean isConnectionsOnTop() {
		return connectionsOnTop;
	}

	public void setConnectionsOnTop(boolean newConnectionsOnTop) {
		boolean oldConnectionsOnTop = connectionsOnTop;
		connectionsOnTop = newConnectionsOnTop;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.CONNECTION_LAYER_STYLE__CONNECTIONS_ON_TOP, oldConnectionsOnTop, connectionsOnTop));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DatanotationPackage.CONNECTION_LAYER_STYLE__CONNECTIONS_ON_TOP:
				return isConnectionsOnTop();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DatanotationPackage.CONNECTION_LAYER_STYLE__CONNECTIONS_ON_TOP:
				setConnectionsOnTop((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DatanotationPackage.CONNECTION_LAYER_STYLE__CONNECTIONS_ON_TOP:
				setConnectionsOnTop(CONNECTIONS_ON_TOP_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DatanotationPackage.CONNECTION_LAYER_STYLE__CONNECTIONS_ON_TOP:
				return connectionsOnTop != CONNECTIONS_ON_TOP_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (connectionsOnTop: ");
		result.append(connectionsOnTop);
		result.append(')');
		return result.toString();
	}

} //ConnectionLayerStyleImpl
