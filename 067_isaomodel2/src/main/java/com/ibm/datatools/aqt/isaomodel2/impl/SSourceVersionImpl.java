/*
 * Describes a source version as an EMF model object with seven features: a contained description
 * (ID 0), a contained list of target versions (1), four plain strings (2, 3, 4, 6) and an
 * enumerated target (5) with an explicit set flag. The description setter rewires the containment
 * link and dispatches one notification chain. The list lives in a lazily created containment list
 * that manages its own children, and each string setter just stores the value and notifies.
 * Reflective eGet, eSet, eUnset and eIsSet map feature IDs onto these accessors and pass unknown
 * IDs to the superclass.
 */
package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.SDescription;
import com.ibm.datatools.aqt.isaomodel2.SPackageTarget;
import com.ibm.datatools.aqt.isaomodel2.SSourceVersion;
import com.ibm.datatools.aqt.isaomodel2.STargetVersion;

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

public class SSourceVersionImpl extends EObjectImpl implements SSourceVersion
{

	protected SDescription description;

	/**
	 * Stays null until getTargetProductVersion first runs, so code in this class must go through
	 * that getter or check for null, as eIsSet does.
	 */
	protected EList<STargetVersion> targetProductVersion;

    /**
     * With a null default, unsetting a string feature simply stores null.
     */
    protected static final String BUILD_LABEL_EDEFAULT = null;

    protected String buildLabel = BUILD_LABEL_EDEFAULT;

    protected static final String FILE_NAME_EDEFAULT = null;

    protected String fileName = FILE_NAME_EDEFAULT;

    protected static final String SIMPLE_VERSION_EDEFAULT = null;

    protected String simpleVersion = SIMPLE_VERSION_EDEFAULT;

    /**
     * Default target, also used when setTarget receives null.
     */
    protected static final SPackageTarget TARGET_EDEFAULT = SPackageTarget.ACCELERATOR;

    protected SPackageTarget target = TARGET_EDEFAULT;

    /**
     * Kept apart from target so that explicitly setting the default value is still reported as
     * set.
     */
    protected boolean targetESet;

    protected static final String VERSION_EDEFAULT = null;

    protected String version = VERSION_EDEFAULT;

	protected SSourceVersionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.SSOURCE_VERSION;
	}

	public SDescription getDescription() {
		return this.description;
	}

	/**
	 * Stores the new description and queues a SET for feature 0 in msgs without touching the
	 * child's container link; the caller dispatches the chain.
	 */
	public NotificationChain basicSetDescription(SDescription newDescription, NotificationChain msgs) {
		SDescription oldDescription = this.description;
		this.description = newDescription;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldDescription, newDescription);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	public void setDescription(SDescription newDescription) {
		// On a real change the old description is released (-1 encodes feature 0 from the child's
		// side), then the new one is adopted, and the merged notifications are dispatched once.
		if (newDescription != this.description) {
			NotificationChain msgs = null;
			if (this.description != null){
				msgs = ((InternalEObject) this.description).eInverseRemove(this, -1, null, msgs);
			}
			if (newDescription != null) {
				msgs = ((InternalEObject) newDescription).eInverseAdd(this, -1, null, msgs);
			}
			msgs = basicSetDescription(newDescription, msgs);
			if (msgs != null){
				msgs.dispatch();
			}
		}
		else if (eNotificationRequired()) {
			// Re-setting the same description still sends a SET whose old and new values match.
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newDescription, newDescription));
		}
	}

	public EList<STargetVersion> getTargetProductVersion() {
		if (targetProductVersion == null)
		{
			// The list is bound to this object as feature 1, so added elements get this object as
			// their container, and additions and removals are notified through it.
			targetProductVersion = new EObjectContainmentEList<STargetVersion>(STargetVersion.class, this, 1);
		}
		return targetProductVersion;
	}

	public String getBuildLabel() {
		return this.buildLabel;
	}

	public void setBuildLabel(String newBuildLabel) {
		String oldBuildLabel = this.buildLabel;
		this.buildLabel = newBuildLabel;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldBuildLabel, this.buildLabel));
		}
	}

	public String getFileName() {
		return this.fileName;
	}

	public void setFileName(String newFileName) {
		String oldFileName = this.fileName;
		this.fileName = newFileName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldFileName, this.fileName));
		}
	}

	public String getSimpleVersion() {
		return this.simpleVersion;
	}

	public void setSimpleVersion(String newSimpleVersion) {
		String oldSimpleVersion = this.simpleVersion;
		this.simpleVersion = newSimpleVersion;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSimpleVersion, this.simpleVersion));
		}
	}

	public SPackageTarget getTarget() {
		return this.target;
	}

	public void setTarget(SPackageTarget newTarget) {
		SPackageTarget oldTarget = this.target;
		// setTarget(null) stores ACCELERATOR and still marks the feature set, so isSetTarget
		// returns true afterwards.
		this.target = newTarget == null ? TARGET_EDEFAULT : newTarget;
		boolean oldTargetESet = this.targetESet;
		this.targetESet = true;
		if (eNotificationRequired()) {
			// The final flag is true only when the target was unset before, which marks a
			// set-state change for listeners.
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldTarget, this.target, !oldTargetESet));
		}
	}

	public void unsetTarget() {
		SPackageTarget oldTarget = this.target;
		boolean oldTargetESet = this.targetESet;
		this.target = TARGET_EDEFAULT;
		this.targetESet = false;
		if (eNotificationRequired()) {
			// Reports a set-state change only if the target had been set before this unset.
			eNotify(new ENotificationImpl(this, Notification.UNSET, 5, oldTarget, TARGET_EDEFAULT, oldTargetESet));
		}
	}

	public boolean isSetTarget() {
		return this.targetESet;
	}

	public String getVersion() {
		return this.version;
	}

	public void setVersion(String newVersion) {
		String oldVersion = this.version;
		this.version = newVersion;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldVersion, this.version));
		}
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetDescription(null, msgs);
			case 1:
				// basicRemove drops the child from the list without calling back into it, because
				// the removal was started from the child's side.
				return ((InternalEList<?>)getTargetProductVersion()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getDescription();
			case 1:
				return getTargetProductVersion();
			case 2:
				return getBuildLabel();
			case 3:
				return getFileName();
			case 4:
				return getSimpleVersion();
			case 5:
				return getTarget();
			case 6:
				return getVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setDescription((SDescription)newValue);
				return;
			case 1:
				// Replaces the whole list: it is cleared first, then filled from newValue, which
				// must be a Collection of STargetVersion.
				getTargetProductVersion().clear();
				getTargetProductVersion().addAll((Collection<? extends STargetVersion>)newValue);
				return;
			case 2:
				setBuildLabel((String)newValue);
				return;
			case 3:
				setFileName((String)newValue);
				return;
			case 4:
				setSimpleVersion((String)newValue);
				return;
			case 5:
				setTarget((SPackageTarget)newValue);
				return;
			case 6:
				setVersion((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setDescription((SDescription)null);
				return;
			case 1:
				// Unset empties the list rather than discarding it, and eIsSet then reports it as
				// not set.
				getTargetProductVersion().clear();
				return;
			case 2:
				setBuildLabel(BUILD_LABEL_EDEFAULT);
				return;
			case 3:
				setFileName(FILE_NAME_EDEFAULT);
				return;
			case 4:
				setSimpleVersion(SIMPLE_VERSION_EDEFAULT);
				return;
			case 5:
				unsetTarget();
				return;
			case 6:
				setVersion(VERSION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return this.description != null;
			case 1:
				// Reads the field directly so that asking about the list never creates it; an
				// empty list counts as not set.
				return this.targetProductVersion != null && !this.targetProductVersion.isEmpty();
			case 2:
				// With a null default this reduces to a non-null check, so even an empty string
				// counts as set.
				return BUILD_LABEL_EDEFAULT == null ? buildLabel != null : !BUILD_LABEL_EDEFAULT.equals(buildLabel);
			case 3:
				return FILE_NAME_EDEFAULT == null ? fileName != null : !FILE_NAME_EDEFAULT.equals(fileName);
			case 4:
				return SIMPLE_VERSION_EDEFAULT == null ? simpleVersion != null : !SIMPLE_VERSION_EDEFAULT.equals(simpleVersion);
			case 5:
				return isSetTarget();
			case 6:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (buildLabel: ");
		result.append(buildLabel);
		result.append(", fileName: ");
		result.append(fileName);
		result.append(", simpleVersion: ");
		result.append(simpleVersion);
		result.append(", target: ");
		// Null strings print as "null" through StringBuffer, while an unset target prints
		// "<unset>".
		if (targetESet) result.append(target); else result.append("<unset>");
		result.append(", version: ");
		result.append(version);
		result.append(')');
		return result.toString();
	}
}
