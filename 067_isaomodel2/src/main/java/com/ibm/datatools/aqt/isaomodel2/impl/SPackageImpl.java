package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.InformationInternalType;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.SFiles;
import com.ibm.datatools.aqt.isaomodel2.SMigration;
import com.ibm.datatools.aqt.isaomodel2.SPackage;
import com.ibm.datatools.aqt.isaomodel2.SPackageVersion;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>SPackage</b></em>'.
 * @generated
 */
public class SPackageImpl extends EObjectImpl implements SPackage {

	protected InformationInternalType information;

	protected SFiles files;

	protected SMigration migration;

	protected static final SPackageVersion VERSION_EDEFAULT = SPackageVersion.VALUES.get(0);

	protected SPackageVersion version = VERSION_EDEFAULT;

	protected boolean versionESet;

	protected SPackageImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.SPACKAGE;
	}

	public InformationInternalType getInformation() {
		return information;
	}

	public NotificationChain basicSetInformation(InformationInternalType newInformation, NotificationChain msgs) {
		InformationInternalType oldInformation = information;
		information = newInformation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldInformation, newInformation);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setInformation(InformationInternalType newInformation) {
		if (newInformation != information) {
			NotificationChain msgs = null;
			if (information != null)
				msgs = ((InternalEObject)information).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newInformation != null)
				msgs = ((InternalEObject)newInformation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetInformation(newInformation, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newInformation, newInformation));
	}

	public SFiles getFiles() {
		return files;
	}

	public NotificationChain basicSetFiles(SFiles newFiles, NotificationChain msgs) {
		SFiles oldFiles = files;
		files = newFiles;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldFiles, newFiles);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setFiles(SFiles newFiles) {
		if (newFiles != files) {
			NotificationChain msgs = null;
			if (files != null)
				msgs = ((InternalEObject)files).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newFiles != null)
				msgs = ((InternalEObject)newFiles).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetFiles(newFiles, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newFiles, newFiles));
	}

	public SMigration getMigration() {
		return migration;
	}

	public NotificationChain basicSetMigration(SMigration newMigration, NotificationChain msgs) {
		SMigration oldMigration = migration;
		migration = newMigration;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldMigration, newMigration);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setMigration(SMigration newMigration) {
		if (newMigration != migration) {
			NotificationChain msgs = null;
			if (migration != null)
				msgs = ((InternalEObject)migration).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			if (newMigration != null)
				msgs = ((InternalEObject)newMigration).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			msgs = basicSetMigration(newMigration, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newMigration, newMigration));
	}

	public SPackageVersion getVersion() {
		return version;
	}

	public void setVersion(SPackageVersion newVersion) {
		SPackageVersion oldVersion = version;
		version = newVersion == null ? VERSION_EDEFAULT : newVersion;
		boolean oldVersionESet = versionESet;
		versionESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldVersion, version, !oldVersionESet));
	}

	public void unsetVersion() {
		SPackageVersion oldVersion = version;
		boolean oldVersionESet = versionESet;
		version = VERSION_EDEFAULT;
		versionESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 3, oldVersion, VERSION_EDEFAULT, oldVersionESet));
	}

	public boolean isSetVersion() {
		return versionESet;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetInformation(null, msgs);
			case 1:
				return basicSetFiles(null, msgs);
			case 2:
				return basicSetMigration(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getInformation();
			case 1:
				return getFiles();
			case 2:
				return getMigration();
			case 3:
				return getVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setInformation((InformationInternalType)newValue);
				return;
			case 1:
				setFiles((SFiles)newValue);
				return;
			case 2:
				setMigration((SMigration)newValue);
				return;
			case 3:
				setVersion((SPackageVersion)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setInformation((InformationInternalType)null);
				return;
			case 1:
				setFiles((SFiles)null);
				return;
			case 2:
				setMigration((SMigration)null);
				return;
			case 3:
				unsetVersion();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return information != null;
			case 1:
				return files != null;
			case 2:
				return migration != null;
			case 3:
				return isSetVersion();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * The file this package description was read from (not part of the model).
	 */
	protected String packagePath;

	public String getPackagePath() {
		return packagePath;
	}

	public void setPackagePath(String value) {
		packagePath = value;
	}

} //SPackageImpl
