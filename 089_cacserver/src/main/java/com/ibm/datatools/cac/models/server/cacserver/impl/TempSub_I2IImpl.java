package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Temp Sub I2I</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempSub_I2IImpl#getTPsbName <em>TPsb Name</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempSub_I2IImpl#getTParallelApply <em>TParallel Apply</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempSub_I2IImpl#getTApplyCache <em>TApply Cache</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempSub_I2IImpl#getApplyCacheWarning <em>Apply Cache Warning</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempSub_I2IImpl#getApplyCacheProblem <em>Apply Cache Problem</em>}</li>
 * </ul>
 * </p>
 */
public class TempSub_I2IImpl extends TempSubImpl implements TempSub_I2I {
	/**
	 * The default value of the '{@link #getTPsbName() <em>TPsb Name</em>}' attribute.
	 * @see #getTPsbName()
	 */
	protected static final String TPSB_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTPsbName() <em>TPsb Name</em>}' attribute.
	 * @see #getTPsbName()
	 */
	protected String tPsbName = TPSB_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getTParallelApply() <em>TParallel Apply</em>}' attribute.
	 * @see #getTParallelApply()
	 */
	protected static final int TPARALLEL_APPLY_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTParallelApply() <em>TParallel Apply</em>}' attribute.
	 * @see #getTParallelApply()
	 */
	protected int tParallelApply = TPARALLEL_APPLY_EDEFAULT;

	/**
	 * The default value of the '{@link #getTApplyCache() <em>TApply Cache</em>}' attribute.
	 * @see #getTApplyCache()
	 */
	protected static final int TAPPLY_CACHE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTApplyCache() <em>TApply Cache</em>}' attribute.
	 * @see #getTApplyCache()
	 */
	protected int tApplyCache = TAPPLY_CACHE_EDEFAULT;

	/**
	 * The default value of the '{@link #getApplyCacheWarning() <em>Apply Cache Warning</em>}' attribute.
	 * @see #getApplyCacheWarning()
	 */
	protected static final short APPLY_CACHE_WARNING_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getApplyCacheWarning() <em>Apply Cache Warning</em>}' attribute.
	 * @see #getApplyCacheWarning()
	 */
	protected short applyCacheWarning = APPLY_CACHE_WARNING_EDEFAULT;

	/**
	 * The default value of the '{@link #getApplyCacheProblem() <em>Apply Cache Problem</em>}' attribute.
	 * @see #getApplyCacheProblem()
	 */
	protected static final short APPLY_CACHE_PROBLEM_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getApplyCacheProblem() <em>Apply Cache Problem</em>}' attribute.
	 * @see #getApplyCacheProblem()
	 */
	protected short applyCacheProblem = APPLY_CACHE_PROBLEM_EDEFAULT;

	/**
	 * Protected so instances come from the package factory rather than direct construction.
	 */
	protected TempSub_I2IImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Ties this object to its metaclass, which reflective access and the feature ids below
		// rely on.
		return CACServerPackage.Literals.TEMP_SUB_I2I;
	}

	public String getTPsbName() {
		return tPsbName;
	}

	/**
	 * The old value is kept so listeners get both sides of the change; a notification is sent even
	 * when the value does not change.
	 */
	public void setTPsbName(String newTPsbName) {
		String oldTPsbName = tPsbName;
		tPsbName = newTPsbName;
		// Skips building the notification when nothing listens.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TEMP_SUB__T_PSB_NAME, oldTPsbName, tPsbName));
	}

	public int getTParallelApply() {
		return tParallelApply;
	}

	public void setTParallelApply(int newTParallelApply) {
		int oldTParallelApply = tParallelApply;
		tParallelApply = newTParallelApply;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TEMP_SUB__T_PARALLEL_APPLY, oldTParallelApply, tParallelApply));
	}

	public int getTApplyCache() {
		return tApplyCache;
	}

	public void setTApplyCache(int newTApplyCache) {
		int oldTApplyCache = tApplyCache;
		tApplyCache = newTApplyCache;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TEMP_SUB__T_APPLY_CACHE, oldTApplyCache, tApplyCache));
	}

	public short getApplyCacheWarning() {
		return applyCacheWarning;
	}

	public void setApplyCacheWarning(short newApplyCacheWarning) {
		short oldApplyCacheWarning = applyCacheWarning;
		applyCacheWarning = newApplyCacheWarning;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TEMP_SUB__APPLY_CACHE_WARNING, oldApplyCacheWarning, applyCacheWarning));
	}

	public short getApplyCacheProblem() {
		return applyCacheProblem;
	}

	public void setApplyCacheProblem(short newApplyCacheProblem) {
		short oldApplyCacheProblem = applyCacheProblem;
		applyCacheProblem = newApplyCacheProblem;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TEMP_SUB__APPLY_CACHE_PROBLEM, oldApplyCacheProblem, applyCacheProblem));
	}

	/**
	 * The ids are TempSub's, whose PSB name, parallel apply and apply cache values this class holds;
	 * any other id goes to the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACServerPackage.TEMP_SUB__T_PSB_NAME:
				return getTPsbName();
			case CACServerPackage.TEMP_SUB__T_PARALLEL_APPLY:
				// Primitive values are boxed so callers get an Object; eSet expects the same
				// wrapper types back.
				return new Integer(getTParallelApply());
			case CACServerPackage.TEMP_SUB__T_APPLY_CACHE:
				return new Integer(getTApplyCache());
			case CACServerPackage.TEMP_SUB__APPLY_CACHE_WARNING:
				return new Short(getApplyCacheWarning());
			case CACServerPackage.TEMP_SUB__APPLY_CACHE_PROBLEM:
				return new Short(getApplyCacheProblem());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// The cast matches the attribute type, so a wrong wrapper type throws ClassCastException
		// and null fails for the numeric ids.
		switch (featureID) {
			case CACServerPackage.TEMP_SUB__T_PSB_NAME:
				setTPsbName((String)newValue);
				return;
			case CACServerPackage.TEMP_SUB__T_PARALLEL_APPLY:
				setTParallelApply(((Integer)newValue).intValue());
				return;
			case CACServerPackage.TEMP_SUB__T_APPLY_CACHE:
				setTApplyCache(((Integer)newValue).intValue());
				return;
			case CACServerPackage.TEMP_SUB__APPLY_CACHE_WARNING:
				setApplyCacheWarning(((Short)newValue).shortValue());
				return;
			case CACServerPackage.TEMP_SUB__APPLY_CACHE_PROBLEM:
				setApplyCacheProblem(((Short)newValue).shortValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unset restores the default through the setter, so listeners still get a SET
		// notification.
		switch (featureID) {
			case CACServerPackage.TEMP_SUB__T_PSB_NAME:
				setTPsbName(TPSB_NAME_EDEFAULT);
				return;
			case CACServerPackage.TEMP_SUB__T_PARALLEL_APPLY:
				setTParallelApply(TPARALLEL_APPLY_EDEFAULT);
				return;
			case CACServerPackage.TEMP_SUB__T_APPLY_CACHE:
				setTApplyCache(TAPPLY_CACHE_EDEFAULT);
				return;
			case CACServerPackage.TEMP_SUB__APPLY_CACHE_WARNING:
				setApplyCacheWarning(APPLY_CACHE_WARNING_EDEFAULT);
				return;
			case CACServerPackage.TEMP_SUB__APPLY_CACHE_PROBLEM:
				setApplyCacheProblem(APPLY_CACHE_PROBLEM_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * An attribute counts as set only when it differs from its default, so storing 0 or null reads
	 * as unset.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACServerPackage.TEMP_SUB__T_PSB_NAME:
				return TPSB_NAME_EDEFAULT == null ? tPsbName != null : !TPSB_NAME_EDEFAULT.equals(tPsbName);
			case CACServerPackage.TEMP_SUB__T_PARALLEL_APPLY:
				return tParallelApply != TPARALLEL_APPLY_EDEFAULT;
			case CACServerPackage.TEMP_SUB__T_APPLY_CACHE:
				return tApplyCache != TAPPLY_CACHE_EDEFAULT;
			case CACServerPackage.TEMP_SUB__APPLY_CACHE_WARNING:
				return applyCacheWarning != APPLY_CACHE_WARNING_EDEFAULT;
			case CACServerPackage.TEMP_SUB__APPLY_CACHE_PROBLEM:
				return applyCacheProblem != APPLY_CACHE_PROBLEM_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, since its attribute values are not loaded.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (tPsbName: ");
		result.append(tPsbName);
		result.append(", tParallelApply: ");
		result.append(tParallelApply);
		result.append(", tApplyCache: ");
		result.append(tApplyCache);
		result.append(", applyCacheWarning: ");
		result.append(applyCacheWarning);
		result.append(", applyCacheProblem: ");
		result.append(applyCacheProblem);
		result.append(')');
		return result.toString();
	}

} //TempSub_I2IImpl
