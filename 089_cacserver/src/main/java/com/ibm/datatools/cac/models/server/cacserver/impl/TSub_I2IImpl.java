package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.TSub_I2I;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TSub I2I</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSub_I2IImpl#getPsbName <em>Psb Name</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSub_I2IImpl#getParallelApply <em>Parallel Apply</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSub_I2IImpl#getApplyCache <em>Apply Cache</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSub_I2IImpl#getApplyCacheWarning <em>Apply Cache Warning</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSub_I2IImpl#getApplyCacheProblem <em>Apply Cache Problem</em>}</li>
 * </ul>
 * </p>
 */
public class TSub_I2IImpl extends TSubImpl implements TSub_I2I {
	/**
	 * The default value of the '{@link #getPsbName() <em>Psb Name</em>}' attribute.
	 * @see #getPsbName()
	 */
	protected static final String PSB_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPsbName() <em>Psb Name</em>}' attribute.
	 * @see #getPsbName()
	 */
	protected String psbName = PSB_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getParallelApply() <em>Parallel Apply</em>}' attribute.
	 * @see #getParallelApply()
	 */
	protected static final int PARALLEL_APPLY_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getParallelApply() <em>Parallel Apply</em>}' attribute.
	 * @see #getParallelApply()
	 */
	protected int parallelApply = PARALLEL_APPLY_EDEFAULT;

	/**
	 * The default value of the '{@link #getApplyCache() <em>Apply Cache</em>}' attribute.
	 * @see #getApplyCache()
	 */
	protected static final int APPLY_CACHE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getApplyCache() <em>Apply Cache</em>}' attribute.
	 * @see #getApplyCache()
	 */
	protected int applyCache = APPLY_CACHE_EDEFAULT;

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
	protected TSub_I2IImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Ties this object to its metaclass, which reflective access and the feature ids below
		// rely on.
		return CACServerPackage.Literals.TSUB_I2I;
	}

	public String getPsbName() {
		return psbName;
	}

	/**
	 * The old value is kept so listeners get both sides of the change; a notification is sent even
	 * when the new value equals the old one.
	 */
	public void setPsbName(String newPsbName) {
		String oldPsbName = psbName;
		psbName = newPsbName;
		// Skips building the notification when nothing listens.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB__PSB_NAME, oldPsbName, psbName));
	}

	public int getParallelApply() {
		return parallelApply;
	}

	public void setParallelApply(int newParallelApply) {
		int oldParallelApply = parallelApply;
		parallelApply = newParallelApply;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB__PARALLEL_APPLY, oldParallelApply, parallelApply));
	}

	public int getApplyCache() {
		return applyCache;
	}

	public void setApplyCache(int newApplyCache) {
		int oldApplyCache = applyCache;
		applyCache = newApplyCache;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB__APPLY_CACHE, oldApplyCache, applyCache));
	}

	public short getApplyCacheWarning() {
		return applyCacheWarning;
	}

	public void setApplyCacheWarning(short newApplyCacheWarning) {
		short oldApplyCacheWarning = applyCacheWarning;
		applyCacheWarning = newApplyCacheWarning;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB__APPLY_CACHE_WARNING, oldApplyCacheWarning, applyCacheWarning));
	}

	public short getApplyCacheProblem() {
		return applyCacheProblem;
	}

	public void setApplyCacheProblem(short newApplyCacheProblem) {
		short oldApplyCacheProblem = applyCacheProblem;
		applyCacheProblem = newApplyCacheProblem;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB__APPLY_CACHE_PROBLEM, oldApplyCacheProblem, applyCacheProblem));
	}

	/**
	 * The attributes held here are TSub's features (PSB name, parallel apply, apply cache and its
	 * limits); any other id goes to the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACServerPackage.TSUB__PSB_NAME:
				return getPsbName();
			case CACServerPackage.TSUB__PARALLEL_APPLY:
				// Primitive values are boxed so callers get an Object; eSet expects the same
				// wrapper types back.
				return new Integer(getParallelApply());
			case CACServerPackage.TSUB__APPLY_CACHE:
				return new Integer(getApplyCache());
			case CACServerPackage.TSUB__APPLY_CACHE_WARNING:
				return new Short(getApplyCacheWarning());
			case CACServerPackage.TSUB__APPLY_CACHE_PROBLEM:
				return new Short(getApplyCacheProblem());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// The cast matches the attribute type, so a value of another wrapper type, such as an
		// Integer for the apply cache warning, fails with ClassCastException, and null fails for the numeric ids.
		switch (featureID) {
			case CACServerPackage.TSUB__PSB_NAME:
				setPsbName((String)newValue);
				return;
			case CACServerPackage.TSUB__PARALLEL_APPLY:
				setParallelApply(((Integer)newValue).intValue());
				return;
			case CACServerPackage.TSUB__APPLY_CACHE:
				setApplyCache(((Integer)newValue).intValue());
				return;
			case CACServerPackage.TSUB__APPLY_CACHE_WARNING:
				setApplyCacheWarning(((Short)newValue).shortValue());
				return;
			case CACServerPackage.TSUB__APPLY_CACHE_PROBLEM:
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
			case CACServerPackage.TSUB__PSB_NAME:
				setPsbName(PSB_NAME_EDEFAULT);
				return;
			case CACServerPackage.TSUB__PARALLEL_APPLY:
				setParallelApply(PARALLEL_APPLY_EDEFAULT);
				return;
			case CACServerPackage.TSUB__APPLY_CACHE:
				setApplyCache(APPLY_CACHE_EDEFAULT);
				return;
			case CACServerPackage.TSUB__APPLY_CACHE_WARNING:
				setApplyCacheWarning(APPLY_CACHE_WARNING_EDEFAULT);
				return;
			case CACServerPackage.TSUB__APPLY_CACHE_PROBLEM:
				setApplyCacheProblem(APPLY_CACHE_PROBLEM_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * An attribute counts as set only when it differs from its default, so explicitly storing 0 or
	 * null reads as unset.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACServerPackage.TSUB__PSB_NAME:
				// Written to handle a null default; with the null default here it reduces to
				// psbName != null.
				return PSB_NAME_EDEFAULT == null ? psbName != null : !PSB_NAME_EDEFAULT.equals(psbName);
			case CACServerPackage.TSUB__PARALLEL_APPLY:
				return parallelApply != PARALLEL_APPLY_EDEFAULT;
			case CACServerPackage.TSUB__APPLY_CACHE:
				return applyCache != APPLY_CACHE_EDEFAULT;
			case CACServerPackage.TSUB__APPLY_CACHE_WARNING:
				return applyCacheWarning != APPLY_CACHE_WARNING_EDEFAULT;
			case CACServerPackage.TSUB__APPLY_CACHE_PROBLEM:
				return applyCacheProblem != APPLY_CACHE_PROBLEM_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, since its attribute values are not loaded.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (psbName: ");
		result.append(psbName);
		result.append(", parallelApply: ");
		result.append(parallelApply);
		result.append(", applyCache: ");
		result.append(applyCache);
		result.append(", applyCacheWarning: ");
		result.append(applyCacheWarning);
		result.append(", applyCacheProblem: ");
		result.append(applyCacheProblem);
		result.append(')');
		return result.toString();
	}

} //TSub_I2IImpl
