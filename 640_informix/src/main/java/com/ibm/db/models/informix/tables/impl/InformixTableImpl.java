package com.ibm.db.models.informix.tables.impl;

import com.ibm.db.models.informix.storage.InformixStorageSpace;
import com.ibm.db.models.informix.storage.StoragePackage;
import com.ibm.db.models.informix.tables.InformixDistributionScheme;
import com.ibm.db.models.informix.tables.InformixFragment;
import com.ibm.db.models.informix.tables.InformixTable;
import com.ibm.db.models.informix.tables.TablesPackage;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.tables.impl.PersistentTableImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>InformixTable</b></em>'.
 * @generated
 */
public class InformixTableImpl extends PersistentTableImpl implements InformixTable {
	protected static final int FIRST_EXTENT_SIZE_EDEFAULT = 0;

	protected int firstExtentSize = FIRST_EXTENT_SIZE_EDEFAULT;

	protected static final int NEXT_EXTENT_SIZE_EDEFAULT = 0;

	protected int nextExtentSize = NEXT_EXTENT_SIZE_EDEFAULT;

	protected EList fragments;

	protected static final InformixDistributionScheme DISTRIBUTION_SCHEME_EDEFAULT = InformixDistributionScheme.NONE_LITERAL;

	protected InformixDistributionScheme distributionScheme = DISTRIBUTION_SCHEME_EDEFAULT;

	protected static final int LOCK_MODE_EDEFAULT = 0;

	protected int lockMode = LOCK_MODE_EDEFAULT;

	protected static final boolean RAW_TYPE_EDEFAULT = false;

	protected boolean rawType = RAW_TYPE_EDEFAULT;

	protected static final boolean LOCKED_EDEFAULT = false;

	protected boolean locked = LOCKED_EDEFAULT;

	protected InformixStorageSpace storageSpace;

	/**
	 * @generated
	 */
	public InformixTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TablesPackage.Literals.INFORMIX_TABLE;
	}

	public int getFirstExtentSize() {
		return firstExtentSize;
	}

	public void setFirstExtentSize(int newFirstExtentSize) {
		int oldFirstExtentSize = firstExtentSize;
		firstExtentSize = newFirstExtentSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TablesPackage.INFORMIX_TABLE__FIRST_EXTENT_SIZE, oldFirstExtentSize, firstExtentSize));
	}

	public int getNextExtentSize() {
		return nextExtentSize;
	}

	public void setNextExtentSize(int newNextExtentSize) {
		int oldNextExtentSize = nextExtentSize;
		nextExtentSize = newNextExtentSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TablesPackage.INFORMIX_TABLE__NEXT_EXTENT_SIZE, oldNextExtentSize, nextExtentSize));
	}

	public EList getFragments() {
		if (fragments == null) {
			fragments = new EObjectContainmentWithInverseEList<InformixFragment>(InformixFragment.class, this, TablesPackage.INFORMIX_TABLE__FRAGMENTS, TablesPackage.INFORMIX_FRAGMENT__TABLE);
		}
		return fragments;
	}

	public InformixDistributionScheme getDistributionScheme() {
		return distributionScheme;
	}

	public void setDistributionScheme(InformixDistributionScheme newDistributionScheme) {
		InformixDistributionScheme oldDistributionScheme = distributionScheme;
		distributionScheme = newDistributionScheme == null ? DISTRIBUTION_SCHEME_EDEFAULT : newDistributionScheme;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TablesPackage.INFORMIX_TABLE__DISTRIBUTION_SCHEME, oldDistributionScheme, distributionScheme));
	}

	public int getLockMode() {
		return lockMode;
	}

	public void setLockMode(int newLockMode) {
		int oldLockMode = lockMode;
		lockMode = newLockMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TablesPackage.INFORMIX_TABLE__LOCK_MODE, oldLockMode, lockMode));
	}

	public boolean isRawType() {
		return rawType;
	}

	public void setRawType(boolean newRawType) {
		boolean oldRawType = rawType;
		rawType = newRawType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TablesPackage.INFORMIX_TABLE__RAW_TYPE, oldRawType, rawType));
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean newLocked) {
		boolean oldLocked = locked;
		locked = newLocked;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TablesPackage.INFORMIX_TABLE__LOCKED, oldLocked, locked));
	}

	public InformixStorageSpace getStorageSpace() {
		if (storageSpace != null && storageSpace.eIsProxy()) {
			InternalEObject oldStorageSpace = (InternalEObject)storageSpace;
			storageSpace = (InformixStorageSpace)eResolveProxy(oldStorageSpace);
			if (storageSpace != oldStorageSpace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, TablesPackage.INFORMIX_TABLE__STORAGE_SPACE, oldStorageSpace, storageSpace));
			}
		}
		return storageSpace;
	}

	public InformixStorageSpace basicGetStorageSpace() {
		return storageSpace;
	}

	public NotificationChain basicSetStorageSpace(InformixStorageSpace newStorageSpace, NotificationChain msgs) {
		InformixStorageSpace oldStorageSpace = storageSpace;
		storageSpace = newStorageSpace;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, TablesPackage.INFORMIX_TABLE__STORAGE_SPACE, oldStorageSpace, newStorageSpace);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setStorageSpace(InformixStorageSpace newStorageSpace) {
		if (newStorageSpace != storageSpace) {
			NotificationChain msgs = null;
			if (storageSpace != null)
				msgs = ((InternalEObject)storageSpace).eInverseRemove(this, StoragePackage.INFORMIX_STORAGE_SPACE__TABLES, InformixStorageSpace.class, msgs);
			if (newStorageSpace != null)
				msgs = ((InternalEObject)newStorageSpace).eInverseAdd(this, StoragePackage.INFORMIX_STORAGE_SPACE__TABLES, InformixStorageSpace.class, msgs);
			msgs = basicSetStorageSpace(newStorageSpace, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TablesPackage.INFORMIX_TABLE__STORAGE_SPACE, newStorageSpace, newStorageSpace));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case TablesPackage.INFORMIX_TABLE__FRAGMENTS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getFragments()).basicAdd(otherEnd, msgs);
			case TablesPackage.INFORMIX_TABLE__STORAGE_SPACE:
				if (storageSpace != null)
					msgs = ((InternalEObject)storageSpace).eInverseRemove(this, StoragePackage.INFORMIX_STORAGE_SPACE__TABLES, InformixStorageSpace.class, msgs);
				return basicSetStorageSpace((InformixStorageSpace)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case TablesPackage.INFORMIX_TABLE__FRAGMENTS:
				return ((InternalEList<?>)getFragments()).basicRemove(otherEnd, msgs);
			case TablesPackage.INFORMIX_TABLE__STORAGE_SPACE:
				return basicSetStorageSpace(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TablesPackage.INFORMIX_TABLE__FIRST_EXTENT_SIZE:
				return getFirstExtentSize();
			case TablesPackage.INFORMIX_TABLE__NEXT_EXTENT_SIZE:
				return getNextExtentSize();
			case TablesPackage.INFORMIX_TABLE__FRAGMENTS:
				return getFragments();
			case TablesPackage.INFORMIX_TABLE__DISTRIBUTION_SCHEME:
				return getDistributionScheme();
			case TablesPackage.INFORMIX_TABLE__LOCK_MODE:
				return getLockMode();
			case TablesPackage.INFORMIX_TABLE__RAW_TYPE:
				return isRawType();
			case TablesPackage.INFORMIX_TABLE__LOCKED:
				return isLocked();
			case TablesPackage.INFORMIX_TABLE__STORAGE_SPACE:
				if (resolve) return getStorageSpace();
				return basicGetStorageSpace();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TablesPackage.INFORMIX_TABLE__FIRST_EXTENT_SIZE:
				setFirstExtentSize((Integer)newValue);
				return;
			case TablesPackage.INFORMIX_TABLE__NEXT_EXTENT_SIZE:
				setNextExtentSize((Integer)newValue);
				return;
			case TablesPackage.INFORMIX_TABLE__FRAGMENTS:
				getFragments().clear();
				getFragments().addAll((Collection<? extends InformixFragment>)newValue);
				return;
			case TablesPackage.INFORMIX_TABLE__DISTRIBUTION_SCHEME:
				setDistributionScheme((InformixDistributionScheme)newValue);
				return;
			case TablesPackage.INFORMIX_TABLE__LOCK_MODE:
				setLockMode((Integer)newValue);
				return;
			case TablesPackage.INFORMIX_TABLE__RAW_TYPE:
				setRawType((Boolean)newValue);
				return;
			case TablesPackage.INFORMIX_TABLE__LOCKED:
				setLocked((Boolean)newValue);
				return;
			case TablesPackage.INFORMIX_TABLE__STORAGE_SPACE:
				setStorageSpace((InformixStorageSpace)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TablesPackage.INFORMIX_TABLE__FIRST_EXTENT_SIZE:
				setFirstExtentSize(FIRST_EXTENT_SIZE_EDEFAULT);
				return;
			case TablesPackage.INFORMIX_TABLE__NEXT_EXTENT_SIZE:
				setNextExtentSize(NEXT_EXTENT_SIZE_EDEFAULT);
				return;
			case TablesPackage.INFORMIX_TABLE__FRAGMENTS:
				getFragments().clear();
				return;
			case TablesPackage.INFORMIX_TABLE__DISTRIBUTION_SCHEME:
				setDistributionScheme(DISTRIBUTION_SCHEME_EDEFAULT);
				return;
			case TablesPackage.INFORMIX_TABLE__LOCK_MODE:
				setLockMode(LOCK_MODE_EDEFAULT);
				return;
			case TablesPackage.INFORMIX_TABLE__RAW_TYPE:
				setRawType(RAW_TYPE_EDEFAULT);
				return;
			case TablesPackage.INFORMIX_TABLE__LOCKED:
				setLocked(LOCKED_EDEFAULT);
				return;
			case TablesPackage.INFORMIX_TABLE__STORAGE_SPACE:
				setStorageSpace((InformixStorageSpace)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TablesPackage.INFORMIX_TABLE__FIRST_EXTENT_SIZE:
				return firstExtentSize != FIRST_EXTENT_SIZE_EDEFAULT;
			case TablesPackage.INFORMIX_TABLE__NEXT_EXTENT_SIZE:
				return nextExtentSize != NEXT_EXTENT_SIZE_EDEFAULT;
			case TablesPackage.INFORMIX_TABLE__FRAGMENTS:
				return fragments != null && !fragments.isEmpty();
			case TablesPackage.INFORMIX_TABLE__DISTRIBUTION_SCHEME:
				return distributionScheme != DISTRIBUTION_SCHEME_EDEFAULT;
			case TablesPackage.INFORMIX_TABLE__LOCK_MODE:
				return lockMode != LOCK_MODE_EDEFAULT;
			case TablesPackage.INFORMIX_TABLE__RAW_TYPE:
				return rawType != RAW_TYPE_EDEFAULT;
			case TablesPackage.INFORMIX_TABLE__LOCKED:
				return locked != LOCKED_EDEFAULT;
			case TablesPackage.INFORMIX_TABLE__STORAGE_SPACE:
				return storageSpace != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (firstExtentSize: ");
		result.append(firstExtentSize);
		result.append(", nextExtentSize: ");
		result.append(nextExtentSize);
		result.append(", distributionScheme: ");
		result.append(distributionScheme);
		result.append(", lockMode: ");
		result.append(lockMode);
		result.append(", rawType: ");
		result.append(rawType);
		result.append(", locked: ");
		result.append(locked);
		result.append(')');
		return result.toString();
	}

} //InformixTableImpl
