package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.DDiagnosticOutput;
import com.ibm.datatools.aqt.isaomodel2.DDiagnosticOutputVersion;
import com.ibm.datatools.aqt.isaomodel2.DDiagnosticsElement;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>DDiagnosticOutput</b></em>'.
 * @generated
 */
public class DDiagnosticOutputImpl extends EObjectImpl implements DDiagnosticOutput {

	protected EList<DDiagnosticsElement> diagnostics;

	protected static final DDiagnosticOutputVersion VERSION_EDEFAULT = DDiagnosticOutputVersion.VALUES.get(0);

	protected DDiagnosticOutputVersion version = VERSION_EDEFAULT;

	protected boolean versionESet;

	protected DDiagnosticOutputImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.DDIAGNOSTIC_OUTPUT;
	}

	public EList<DDiagnosticsElement> getDiagnostics() {
		if (diagnostics == null) {
			diagnostics = new EObjectContainmentEList<DDiagnosticsElement>(DDiagnosticsElement.class, this, 0);
		}
		return diagnostics;
	}

	public DDiagnosticOutputVersion getVersion() {
		return version;
	}

	public void setVersion(DDiagnosticOutputVersion newVersion) {
		DDiagnosticOutputVersion oldVersion = version;
		version = newVersion == null ? VERSION_EDEFAULT : newVersion;
		boolean oldVersionESet = versionESet;
		versionESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldVersion, version, !oldVersionESet));
	}

	public void unsetVersion() {
		DDiagnosticOutputVersion oldVersion = version;
		boolean oldVersionESet = versionESet;
		version = VERSION_EDEFAULT;
		versionESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldVersion, VERSION_EDEFAULT, oldVersionESet));
	}

	public boolean isSetVersion() {
		return versionESet;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList<?>)getDiagnostics()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getDiagnostics();
			case 1:
				return getVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getDiagnostics().clear();
				getDiagnostics().addAll((Collection<? extends DDiagnosticsElement>)newValue);
				return;
			case 1:
				setVersion((DDiagnosticOutputVersion)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getDiagnostics().clear();
				return;
			case 1:
				unsetVersion();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return diagnostics != null && !diagnostics.isEmpty();
			case 1:
				return isSetVersion();
		}
		return super.eIsSet(featureID);
	}

} //DDiagnosticOutputImpl
