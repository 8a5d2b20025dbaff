/*
 * Holds the result of a software update as an EMF model object with three features: two contained
 * listing objects (feature IDs 0 and 1) and an enumerated version (ID 2) that tracks whether it
 * was explicitly set. The typed setters keep both sides of a containment link in step. Each one
 * detaches the old child, attaches the new one, and then fires one batch of change notifications.
 * The reflective eGet, eSet, eUnset and eIsSet methods route the numeric feature IDs to those
 * typed accessors, and any other ID falls through to the superclass.
 */
package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.SDeployedPackagesListingType;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateResult;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateResultVersion;
import com.ibm.datatools.aqt.isaomodel2.SZPackageDirectoryListingType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class SSoftwareUpdateResultImpl extends EObjectImpl implements SSoftwareUpdateResult
{

	protected SZPackageDirectoryListingType zPackageDirectoryListing;

	protected SDeployedPackagesListingType deployedPackagesListing;

	/**
	 * Default version, used when the field is unset or when null is passed to setVersion.
	 */
	protected static final SSoftwareUpdateResultVersion VERSION_EDEFAULT = SSoftwareUpdateResultVersion._10;

	protected SSoftwareUpdateResultVersion version = VERSION_EDEFAULT;

	/**
	 * Tracks explicit setting separately from the value, so a version equal to the default still
	 * counts as set after setVersion.
	 */
	protected boolean versionESet;

	protected SSoftwareUpdateResultImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.SSOFTWARE_UPDATE_RESULT;
	}

	public SZPackageDirectoryListingType getZPackageDirectoryListing() {
		return this.zPackageDirectoryListing;
	}

	/**
	 * Replaces the field without touching the child's container link; setZPackageDirectoryListing
	 * and eInverseRemove handle that side. A SET notification for feature 0 is appended to msgs,
	 * or becomes the chain if msgs is null, and the caller must dispatch the result.
	 */
	public NotificationChain basicSetZPackageDirectoryListing(SZPackageDirectoryListingType newZPackageDirectoryListing, NotificationChain msgs) {
		SZPackageDirectoryListingType oldZPackageDirectoryListing = this.zPackageDirectoryListing;
		this.zPackageDirectoryListing = newZPackageDirectoryListing;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldZPackageDirectoryListing, newZPackageDirectoryListing);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	public void setZPackageDirectoryListing(SZPackageDirectoryListingType newZPackageDirectoryListing) {
		// Only a real change rewires containment: the old child is released first, then the new
		// one is adopted, and the chain built across all three steps is dispatched once at the
		// end.
		if (newZPackageDirectoryListing != this.zPackageDirectoryListing) {
			NotificationChain msgs = null;
			if (this.zPackageDirectoryListing != null){
				// The negative ID -1 encodes this object's feature 0 as seen from the child,
				// following EMF's convention of minus one minus the feature ID.
				msgs = ((InternalEObject) this.zPackageDirectoryListing).eInverseRemove(this, -1, null, msgs);
			}
			if (newZPackageDirectoryListing != null) {
				msgs = ((InternalEObject) newZPackageDirectoryListing).eInverseAdd(this, -1, null, msgs);
			}
			msgs = basicSetZPackageDirectoryListing(newZPackageDirectoryListing, msgs);
			if (msgs != null){
				msgs.dispatch();
			}
		}
		else if (eNotificationRequired()) {
			// Setting the same reference again still emits a SET with equal old and new values, so
			// listeners see a touch event.
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newZPackageDirectoryListing, newZPackageDirectoryListing));
		}
	}

	public SDeployedPackagesListingType getDeployedPackagesListing() {
		return this.deployedPackagesListing;
	}

	public NotificationChain basicSetDeployedPackagesListing(SDeployedPackagesListingType newDeployedPackagesListing, NotificationChain msgs) {
		SDeployedPackagesListingType oldDeployedPackagesListing = this.deployedPackagesListing;
		this.deployedPackagesListing = newDeployedPackagesListing;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldDeployedPackagesListing, newDeployedPackagesListing);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	public void setDeployedPackagesListing(SDeployedPackagesListingType newDeployedPackagesListing) {
		if (newDeployedPackagesListing != this.deployedPackagesListing) {
			NotificationChain msgs = null;
			if (this.deployedPackagesListing != null){
				// -2 is feature 1 in the same encoding used for feature 0 above.
				msgs = ((InternalEObject) this.deployedPackagesListing).eInverseRemove(this, -2, null, msgs);
			}
			if (newDeployedPackagesListing != null) {
				msgs = ((InternalEObject) newDeployedPackagesListing).eInverseAdd(this, -2, null, msgs);
			}
			msgs = basicSetDeployedPackagesListing(newDeployedPackagesListing, msgs);
			if (msgs != null){
				msgs.dispatch();
			}
		}
		else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newDeployedPackagesListing, newDeployedPackagesListing));
		}
	}

	public SSoftwareUpdateResultVersion getVersion() {
		return this.version;
	}

	public void setVersion(SSoftwareUpdateResultVersion newVersion) {
		SSoftwareUpdateResultVersion oldVersion = this.version;
		// A null argument falls back to the default; for example, setVersion(null) on a fresh
		// object keeps the default value but flips versionESet to true.
		this.version = newVersion == null ? VERSION_EDEFAULT : newVersion;
		boolean oldVersionESet = this.versionESet;
		this.versionESet = true;
		if (eNotificationRequired()) {
			// The last argument marks a set-state change: it is true only when the feature was
			// unset before this call.
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldVersion, this.version, !oldVersionESet));
		}
	}

	public void unsetVersion() {
		SSoftwareUpdateResultVersion oldVersion = this.version;
		boolean oldVersionESet = this.versionESet;
		this.version = VERSION_EDEFAULT;
		this.versionESet = false;
		if (eNotificationRequired()) {
			// Here the old set state is passed, so the notification reports a set-state change
			// only if the version had been set.
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldVersion, VERSION_EDEFAULT, oldVersionESet));
		}
	}

	public boolean isSetVersion() {
		return this.versionESet;
	}

	/**
	 * Called while a child is being detached from this object; it clears the matching field
	 * without calling back into the child, which avoids an endless remove loop.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetZPackageDirectoryListing(null, msgs);
			case 1:
				return basicSetDeployedPackagesListing(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getZPackageDirectoryListing();
			case 1:
				return getDeployedPackagesListing();
			case 2:
				return getVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setZPackageDirectoryListing((SZPackageDirectoryListingType)newValue);
				return;
			case 1:
				setDeployedPackagesListing((SDeployedPackagesListingType)newValue);
				return;
			case 2:
				setVersion((SSoftwareUpdateResultVersion)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unsetting a containment reference is done by setting null, which releases the
				// current child and notifies listeners.
				setZPackageDirectoryListing((SZPackageDirectoryListingType)null);
				return;
			case 1:
				setDeployedPackagesListing((SDeployedPackagesListingType)null);
				return;
			case 2:
				unsetVersion();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Reference features count as set when non-null, while the version relies on its
				// explicit flag instead of comparing with the default.
				return this.zPackageDirectoryListing != null;
			case 1:
				return this.deployedPackagesListing != null;
			case 2:
				return isSetVersion();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (version: ");
		// An unset version prints as "<unset>" even though getVersion still returns the default.
		if (this.versionESet) result.append(this.version); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

}
