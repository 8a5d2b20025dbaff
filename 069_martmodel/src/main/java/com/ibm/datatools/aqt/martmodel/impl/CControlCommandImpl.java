/*
 * Implements an EMF model object for a control command with seven features: six single-valued
 * containment references (IDs 0 to 5) and an unsettable version attribute (ID 6). Each reference
 * setter detaches the old child, attaches the new one and then stores it through its basicSet
 * method. All notifications from these steps are collected in one chain and dispatched at the end.
 * The reflective eGet, eSet, eUnset, eIsSet and eInverseRemove methods switch on these IDs, and
 * any other ID goes to EObjectImpl.
 */
package com.ibm.datatools.aqt.martmodel.impl;

import com.ibm.datatools.aqt.martmodel.CCancelTasks;
import com.ibm.datatools.aqt.martmodel.CControlCommand;
import com.ibm.datatools.aqt.martmodel.CControlCommandVersion;
import com.ibm.datatools.aqt.martmodel.CGetTraceData;
import com.ibm.datatools.aqt.martmodel.CTraceConfig;
import com.ibm.datatools.aqt.martmodel.MartPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class CControlCommandImpl extends EObjectImpl implements CControlCommand {

	/**
	 * Feature 0; the next five reference fields are features 1 to 5 in declaration order, and for
	 * each of them null means absent, so eIsSet reports false.
	 */
	protected CTraceConfig setTraceConfig;

	/**
	 * Typed as plain EObject, like clearTraceData and getInfo, so any model object can be stored
	 * here.
	 */
	protected EObject resetTraceConfig;

	protected EObject clearTraceData;

	protected CGetTraceData getTraceData;

	protected EObject getInfo;

	protected CCancelTasks cancelTasks;

	/**
	 * Used both when setVersion receives null and when unsetVersion restores the attribute.
	 */
	protected static final CControlCommandVersion VERSION_EDEFAULT = CControlCommandVersion._10;

	protected CControlCommandVersion version = VERSION_EDEFAULT;

	/**
	 * Needed because version can equal the default while still being explicitly set; without this
	 * flag the two states could not be told apart.
	 */
	protected boolean versionESet;

	protected CControlCommandImpl() {
		super();
		// Marks version as set from construction, so isSetVersion returns true and toString prints
		// the version until unsetVersion is called; a new object has no adapters yet, so no
		// notification goes out.
		setVersion(VERSION_EDEFAULT);
	}

	@Override
	protected EClass eStaticClass() {
		return MartPackage.Literals.CCONTROL_COMMAND;
	}

	@Override
	public CTraceConfig getSetTraceConfig() {
		return setTraceConfig;
	}

	/**
	 * Assigns the field without changing the child's container, and only records a SET
	 * notification for feature 0, either starting the chain when msgs is null or appending to it;
	 * callers must handle containment and dispatch the returned chain.
	 */
	public NotificationChain basicSetSetTraceConfig(CTraceConfig newSetTraceConfig, NotificationChain msgs) {
		CTraceConfig oldSetTraceConfig = setTraceConfig;
		setTraceConfig = newSetTraceConfig;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldSetTraceConfig, newSetTraceConfig);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setSetTraceConfig(CTraceConfig newSetTraceConfig) {
		// Identity comparison: replacing child A with B first detaches A, then attaches B
		// (removing B from any earlier container), then assigns the field, and dispatches all
		// collected notifications once; setting the same object again changes nothing but still
		// notifies listeners with equal old and new values.
		if (newSetTraceConfig != setTraceConfig) {
			NotificationChain msgs = null;
			if (setTraceConfig != null)
				msgs = ((InternalEObject)setTraceConfig).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newSetTraceConfig != null)
				msgs = ((InternalEObject)newSetTraceConfig).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetSetTraceConfig(newSetTraceConfig, msgs);
			// A single dispatch after every step means listeners only see the finished state.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newSetTraceConfig, newSetTraceConfig));
	}

	@Override
	public EObject getResetTraceConfig() {
		return resetTraceConfig;
	}

	public NotificationChain basicSetResetTraceConfig(EObject newResetTraceConfig, NotificationChain msgs) {
		EObject oldResetTraceConfig = resetTraceConfig;
		resetTraceConfig = newResetTraceConfig;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldResetTraceConfig, newResetTraceConfig);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setResetTraceConfig(EObject newResetTraceConfig) {
		// Same detach, attach, assign and dispatch order as setSetTraceConfig, here for feature 1.
		if (newResetTraceConfig != resetTraceConfig) {
			NotificationChain msgs = null;
			if (resetTraceConfig != null)
				msgs = ((InternalEObject)resetTraceConfig).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newResetTraceConfig != null)
				msgs = ((InternalEObject)newResetTraceConfig).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetResetTraceConfig(newResetTraceConfig, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newResetTraceConfig, newResetTraceConfig));
	}

	@Override
	public EObject getClearTraceData() {
		return clearTraceData;
	}

	public NotificationChain basicSetClearTraceData(EObject newClearTraceData, NotificationChain msgs) {
		EObject oldClearTraceData = clearTraceData;
		clearTraceData = newClearTraceData;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldClearTraceData, newClearTraceData);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setClearTraceData(EObject newClearTraceData) {
		// Same sequence for feature 2, with EOPPOSITE_FEATURE_BASE - 2 identifying the containing
		// feature.
		if (newClearTraceData != clearTraceData) {
			NotificationChain msgs = null;
			if (clearTraceData != null)
				msgs = ((InternalEObject)clearTraceData).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			if (newClearTraceData != null)
				msgs = ((InternalEObject)newClearTraceData).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			msgs = basicSetClearTraceData(newClearTraceData, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newClearTraceData, newClearTraceData));
	}

	@Override
	public CGetTraceData getGetTraceData() {
		return getTraceData;
	}

	public NotificationChain basicSetGetTraceData(CGetTraceData newGetTraceData, NotificationChain msgs) {
		CGetTraceData oldGetTraceData = getTraceData;
		getTraceData = newGetTraceData;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldGetTraceData, newGetTraceData);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setGetTraceData(CGetTraceData newGetTraceData) {
		// Same sequence for feature 3.
		if (newGetTraceData != getTraceData) {
			NotificationChain msgs = null;
			if (getTraceData != null)
				msgs = ((InternalEObject)getTraceData).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			if (newGetTraceData != null)
				msgs = ((InternalEObject)newGetTraceData).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			msgs = basicSetGetTraceData(newGetTraceData, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newGetTraceData, newGetTraceData));
	}

	@Override
	public EObject getGetInfo() {
		return getInfo;
	}

	public NotificationChain basicSetGetInfo(EObject newGetInfo, NotificationChain msgs) {
		EObject oldGetInfo = getInfo;
		getInfo = newGetInfo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldGetInfo, newGetInfo);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setGetInfo(EObject newGetInfo) {
		// Same sequence for feature 4.
		if (newGetInfo != getInfo) {
			NotificationChain msgs = null;
			if (getInfo != null)
				msgs = ((InternalEObject)getInfo).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newGetInfo != null)
				msgs = ((InternalEObject)newGetInfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetGetInfo(newGetInfo, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newGetInfo, newGetInfo));
	}

	@Override
	public CCancelTasks getCancelTasks() {
		return cancelTasks;
	}

	public NotificationChain basicSetCancelTasks(CCancelTasks newCancelTasks, NotificationChain msgs) {
		CCancelTasks oldCancelTasks = cancelTasks;
		cancelTasks = newCancelTasks;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldCancelTasks, newCancelTasks);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setCancelTasks(CCancelTasks newCancelTasks) {
		// Same sequence for feature 5.
		if (newCancelTasks != cancelTasks) {
			NotificationChain msgs = null;
			if (cancelTasks != null)
				msgs = ((InternalEObject)cancelTasks).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newCancelTasks != null)
				msgs = ((InternalEObject)newCancelTasks).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetCancelTasks(newCancelTasks, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newCancelTasks, newCancelTasks));
	}

	@Override
	public CControlCommandVersion getVersion() {
		return version;
	}

	@Override
	public void setVersion(CControlCommandVersion newVersion) {
		CControlCommandVersion oldVersion = version;
		// Null is replaced by the default, so setVersion(null) stores _10 yet still leaves the
		// attribute marked as set.
		version = newVersion == null ? VERSION_EDEFAULT : newVersion;
		boolean oldVersionESet = versionESet;
		versionESet = true;
		// The final flag is true only when version was unset before, telling listeners that the
		// set state changed as well as the value.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldVersion, version, !oldVersionESet));
	}

	@Override
	public void unsetVersion() {
		CControlCommandVersion oldVersion = version;
		boolean oldVersionESet = versionESet;
		// Restores the default and clears the flag; the notification's flag reports whether the
		// attribute had been set before this call.
		version = VERSION_EDEFAULT;
		versionESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 6, oldVersion, VERSION_EDEFAULT, oldVersionESet));
	}

	@Override
	public boolean isSetVersion() {
		return versionESet;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called when a contained child is leaving this object; it clears the matching field
		// through basicSet without calling back into the child, and returns the chain for the
		// caller to dispatch.
		switch (featureID) {
			case 0:
				return basicSetSetTraceConfig(null, msgs);
			case 1:
				return basicSetResetTraceConfig(null, msgs);
			case 2:
				return basicSetClearTraceData(null, msgs);
			case 3:
				return basicSetGetTraceData(null, msgs);
			case 4:
				return basicSetGetInfo(null, msgs);
			case 5:
				return basicSetCancelTasks(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// resolve and coreType are not used for these IDs; each case returns the field through its
		// getter.
		switch (featureID) {
			case 0:
				return getSetTraceConfig();
			case 1:
				return getResetTraceConfig();
			case 2:
				return getClearTraceData();
			case 3:
				return getGetTraceData();
			case 4:
				return getGetInfo();
			case 5:
				return getCancelTasks();
			case 6:
				return getVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// newValue is cast to the feature's type, so a wrong type throws ClassCastException; for
		// ID 6 a null value becomes the default but still counts as set.
		switch (featureID) {
			case 0:
				setSetTraceConfig((CTraceConfig)newValue);
				return;
			case 1:
				setResetTraceConfig((EObject)newValue);
				return;
			case 2:
				setClearTraceData((EObject)newValue);
				return;
			case 3:
				setGetTraceData((CGetTraceData)newValue);
				return;
			case 4:
				setGetInfo((EObject)newValue);
				return;
			case 5:
				setCancelTasks((CCancelTasks)newValue);
				return;
			case 6:
				setVersion((CControlCommandVersion)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Reference features are unset by setting null, which goes through the full detach path;
		// version uses unsetVersion so its set flag is cleared too.
		switch (featureID) {
			case 0:
				setSetTraceConfig((CTraceConfig)null);
				return;
			case 1:
				setResetTraceConfig((EObject)null);
				return;
			case 2:
				setClearTraceData((EObject)null);
				return;
			case 3:
				setGetTraceData((CGetTraceData)null);
				return;
			case 4:
				setGetInfo((EObject)null);
				return;
			case 5:
				setCancelTasks((CCancelTasks)null);
				return;
			case 6:
				unsetVersion();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// References count as set when non-null, while version uses its flag, so an explicit _10
		// is reported as set even though it equals the default.
		switch (featureID) {
			case 0:
				return setTraceConfig != null;
			case 1:
				return resetTraceConfig != null;
			case 2:
				return clearTraceData != null;
			case 3:
				return getTraceData != null;
			case 4:
				return getInfo != null;
			case 5:
				return cancelTasks != null;
			case 6:
				return isSetVersion();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without the version part.
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (version: ");
		// Prints "<unset>" whenever the flag is false, even though the field then holds the
		// default value.
		if (versionESet) result.append(version); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //CControlCommandImpl
