package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWBaseHadoopTable;
import com.ibm.db.models.db2.luw.LUWPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>LUWBaseHadoopTable</b></em>'.
 * @generated
 */
public abstract class LUWBaseHadoopTableImpl extends LUWTableImpl implements LUWBaseHadoopTable {
	protected EMap<String, String> tableProperties;

	protected static final boolean EXTERNAL_EDEFAULT = false;

	protected boolean external = EXTERNAL_EDEFAULT;

	protected static final String LOCATION_EDEFAULT = null;

	protected String location = LOCATION_EDEFAULT;

	protected EMap<String, String> hints;

	/**
	 * @generated
	 */
	public LUWBaseHadoopTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_BASE_HADOOP_TABLE;
	}

	public EMap<String, String> getTableProperties() {
		if (tableProperties == null) {
			tableProperties = new EcoreEMap<String, String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, LUWPackage.LUW_BASE_HADOOP_TABLE__TABLE_PROPERTIES);
		}
		return tableProperties;
	}

	public boolean isExternal() {
		return external;
	}

	public void setExternal(boolean newExternal) {
		boolean oldExternal = external;
		external = newExternal;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_BASE_HADOOP_TABLE__EXTERNAL, oldExternal, external));
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String newLocation) {
		String oldLocation = location;
		location = newLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_BASE_HADOOP_TABLE__LOCATION, oldLocation, location));
	}

	public EMap<String, String> getHints() {
		if (hints == null) {
			hints = new EcoreEMap<String, String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, LUWPackage.LUW_BASE_HADOOP_TABLE__HINTS);
		}
		return hints;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_BASE_HADOOP_TABLE__TABLE_PROPERTIES:
				return ((InternalEList<?>)getTableProperties()).basicRemove(otherEnd, msgs);
			case LUWPackage.LUW_BASE_HADOOP_TABLE__HINTS:
				return ((InternalEList<?>)getHints()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.LUW_BASE_HADOOP_TABLE__TABLE_PROPERTIES:
				if (coreType) return getTableProperties();
				else return getTableProperties().map();
			case LUWPackage.LUW_BASE_HADOOP_TABLE__EXTERNAL:
				return isExternal();
			case LUWPackage.LUW_BASE_HADOOP_TABLE__LOCATION:
				return getLocation();
			case LUWPackage.LUW_BASE_HADOOP_TABLE__HINTS:
				if (coreType) return getHints();
				else return getHints().map();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.LUW_BASE_HADOOP_TABLE__TABLE_PROPERTIES:
				((EStructuralFeature.Setting)getTableProperties()).set(newValue);
				return;
			case LUWPackage.LUW_BASE_HADOOP_TABLE__EXTERNAL:
				setExternal((Boolean)newValue);
				return;
			case LUWPackage.LUW_BASE_HADOOP_TABLE__LOCATION:
				setLocation((String)newValue);
				return;
			case LUWPackage.LUW_BASE_HADOOP_TABLE__HINTS:
				((EStructuralFeature.Setting)getHints()).set(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_BASE_HADOOP_TABLE__TABLE_PROPERTIES:
				getTableProperties().clear();
				return;
			case LUWPackage.LUW_BASE_HADOOP_TABLE__EXTERNAL:
				setExternal(EXTERNAL_EDEFAULT);
				return;
			case LUWPackage.LUW_BASE_HADOOP_TABLE__LOCATION:
				setLocation(LOCATION_EDEFAULT);
				return;
			case LUWPackage.LUW_BASE_HADOOP_TABLE__HINTS:
				getHints().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_BASE_HADOOP_TABLE__TABLE_PROPERTIES:
				return tableProperties != null && !tableProperties.isEmpty();
			case LUWPackage.LUW_BASE_HADOOP_TABLE__EXTERNAL:
				return external != EXTERNAL_EDEFAULT;
			case LUWPackage.LUW_BASE_HADOOP_TABLE__LOCATION:
				return LOCATION_EDEFAULT == null ? location != null : !LOCATION_EDEFAULT.equals(location);
			case LUWPackage.LUW_BASE_HADOOP_TABLE__HINTS:
				return hints != null && !hints.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (external: ");
		result.append(external);
		result.append(", location: ");
		result.append(location);
		result.append(')');
		return result.toString();
	}

} //LUWBaseHadoopTableImpl
