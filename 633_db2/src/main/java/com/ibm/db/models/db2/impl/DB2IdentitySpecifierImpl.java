package com.ibm.db.models.db2.impl;

import com.ibm.db.models.db2.DB2IdentitySpecifier;
import com.ibm.db.models.db2.DB2ModelPackage;
import org.eclipse.datatools.modelbase.sql.schema.impl.IdentitySpecifierImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>DB2IdentitySpecifier</b></em>'.
 * @generated
 */
public class DB2IdentitySpecifierImpl extends IdentitySpecifierImpl implements DB2IdentitySpecifier {
	protected static final int CACHE_EDEFAULT = 0;

	protected int cache = CACHE_EDEFAULT;

	protected static final boolean SYSTEM_GENERATED_EDEFAULT = false;

	protected boolean systemGenerated = SYSTEM_GENERATED_EDEFAULT;

	protected static final boolean ORDER_EDEFAULT = false;

	protected boolean order = ORDER_EDEFAULT;

	protected static final java.math.BigInteger RESTART_VALUE_EDEFAULT = null;

	protected java.math.BigInteger restartValue = RESTART_VALUE_EDEFAULT;

	/**
	 * @generated
	 */
	public DB2IdentitySpecifierImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2ModelPackage.Literals.DB2_IDENTITY_SPECIFIER;
	}

	public int getCache() {
		return cache;
	}

	public void setCache(int newCache) {
		int oldCache = cache;
		cache = newCache;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_IDENTITY_SPECIFIER__CACHE, oldCache, cache));
	}

	public boolean isSystemGenerated() {
		return systemGenerated;
	}

	public void setSystemGenerated(boolean newSystemGenerated) {
		boolean oldSystemGenerated = systemGenerated;
		systemGenerated = newSystemGenerated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_IDENTITY_SPECIFIER__SYSTEM_GENERATED, oldSystemGenerated, systemGenerated));
	}

	public boolean isOrder() {
		return order;
	}

	public void setOrder(boolean newOrder) {
		boolean oldOrder = order;
		order = newOrder;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_IDENTITY_SPECIFIER__ORDER, oldOrder, order));
	}

	public java.math.BigInteger getRestartValue() {
		return restartValue;
	}

	public void setRestartValue(java.math.BigInteger newRestartValue) {
		java.math.BigInteger oldRestartValue = restartValue;
		restartValue = newRestartValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_IDENTITY_SPECIFIER__RESTART_VALUE, oldRestartValue, restartValue));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2ModelPackage.DB2_IDENTITY_SPECIFIER__CACHE:
				return getCache();
			case DB2ModelPackage.DB2_IDENTITY_SPECIFIER__SYSTEM_GENERATED:
				return isSystemGenerated();
			case DB2ModelPackage.DB2_IDENTITY_SPECIFIER__ORDER:
				return isOrder();
			case DB2ModelPackage.DB2_IDENTITY_SPECIFIER__RESTART_VALUE:
				return getRestartValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2ModelPackage.DB2_IDENTITY_SPECIFIER__CACHE:
				setCache((Integer)newValue);
				return;
			case DB2ModelPackage.DB2_IDENTITY_SPECIFIER__SYSTEM_GENERATED:
				setSystemGenerated((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_IDENTITY_SPECIFIER__ORDER:
				setOrder((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_IDENTITY_SPECIFIER__RESTART_VALUE:
				setRestartValue((java.math.BigInteger)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_IDENTITY_SPECIFIER__CACHE:
				setCache(CACHE_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_IDENTITY_SPECIFIER__SYSTEM_GENERATED:
				setSystemGenerated(SYSTEM_GENERATED_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_IDENTITY_SPECIFIER__ORDER:
				setOrder(ORDER_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_IDENTITY_SPECIFIER__RESTART_VALUE:
				setRestartValue(RESTART_VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_IDENTITY_SPECIFIER__CACHE:
				return cache != CACHE_EDEFAULT;
			case DB2ModelPackage.DB2_IDENTITY_SPECIFIER__SYSTEM_GENERATED:
				return systemGenerated != SYSTEM_GENERATED_EDEFAULT;
			case DB2ModelPackage.DB2_IDENTITY_SPECIFIER__ORDER:
				return order != ORDER_EDEFAULT;
			case DB2ModelPackage.DB2_IDENTITY_SPECIFIER__RESTART_VALUE:
				return RESTART_VALUE_EDEFAULT == null ? restartValue != null : !RESTART_VALUE_EDEFAULT.equals(restartValue);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (cache: ");
		result.append(cache);
		result.append(", systemGenerated: ");
		result.append(systemGenerated);
		result.append(", order: ");
		result.append(order);
		result.append(", restartValue: ");
		result.append(restartValue);
		result.append(')');
		return result.toString();
	}

} //DB2IdentitySpecifierImpl
