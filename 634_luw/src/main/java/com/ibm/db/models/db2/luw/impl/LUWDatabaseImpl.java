package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.impl.DB2DatabaseImpl;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWStorageGroup;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.LUWWrapper;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>LUWDatabase</b></em>'.
 * @generated
 */
public class LUWDatabaseImpl extends DB2DatabaseImpl implements LUWDatabase {
	protected EList tablespaces;

	protected EList groups;

	protected EList servers;

	protected EList wrappers;

	protected EList bufferpools;

	protected EList storageGroups;

	protected static final boolean FEDERATED_EDEFAULT = false;

	protected boolean federated = FEDERATED_EDEFAULT;

	protected LUWStorageGroup defaultStorageGroup;

	/**
	 * @generated
	 */
	public LUWDatabaseImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_DATABASE;
	}

	public EList getTablespaces() {
		if (tablespaces == null) {
			tablespaces = new EObjectContainmentWithInverseEList<LUWTableSpace>(LUWTableSpace.class, this, LUWPackage.LUW_DATABASE__TABLESPACES, LUWPackage.LUW_TABLE_SPACE__DATABASE);
		}
		return tablespaces;
	}

	public EList getGroups() {
		if (groups == null) {
			groups = new EObjectContainmentWithInverseEList<LUWPartitionGroup>(LUWPartitionGroup.class, this, LUWPackage.LUW_DATABASE__GROUPS, LUWPackage.LUW_PARTITION_GROUP__DATABASE);
		}
		return groups;
	}

	public EList getServers() {
		if (servers == null) {
			servers = new EObjectContainmentWithInverseEList<LUWServer>(LUWServer.class, this, LUWPackage.LUW_DATABASE__SERVERS, LUWPackage.LUW_SERVER__LUW_DATABASE);
		}
		return servers;
	}

	public EList getWrappers() {
		if (wrappers == null) {
			wrappers = new EObjectContainmentWithInverseEList<LUWWrapper>(LUWWrapper.class, this, LUWPackage.LUW_DATABASE__WRAPPERS, LUWPackage.LUW_WRAPPER__LUW_DATABASE);
		}
		return wrappers;
	}

	public EList getBufferpools() {
		if (bufferpools == null) {
			bufferpools = new EObjectContainmentWithInverseEList<LUWBufferPool>(LUWBufferPool.class, this, LUWPackage.LUW_DATABASE__BUFFERPOOLS, LUWPackage.LUW_BUFFER_POOL__DATABASE);
		}
		return bufferpools;
	}

	public EList getStorageGroups() {
		if (storageGroups == null) {
			storageGroups = new EObjectContainmentWithInverseEList<LUWStorageGroup>(LUWStorageGroup.class, this, LUWPackage.LUW_DATABASE__STORAGE_GROUPS, LUWPackage.LUW_STORAGE_GROUP__DATABASE);
		}
		return storageGroups;
	}

	public boolean isFederated() {
		return federated;
	}

	public void setFederated(boolean newFederated) {
		boolean oldFederated = federated;
		federated = newFederated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_DATABASE__FEDERATED, oldFederated, federated));
	}

	public LUWStorageGroup getDefaultStorageGroup() {
		if (defaultStorageGroup != null && defaultStorageGroup.eIsProxy()) {
			InternalEObject oldDefaultStorageGroup = (InternalEObject)defaultStorageGroup;
			defaultStorageGroup = (LUWStorageGroup)eResolveProxy(oldDefaultStorageGroup);
			if (defaultStorageGroup != oldDefaultStorageGroup) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LUWPackage.LUW_DATABASE__DEFAULT_STORAGE_GROUP, oldDefaultStorageGroup, defaultStorageGroup));
			}
		}
		return defaultStorageGroup;
	}

	public LUWStorageGroup basicGetDefaultStorageGroup() {
		return defaultStorageGroup;
	}

	public void setDefaultStorageGroup(LUWStorageGroup newDefaultStorageGroup) {
		LUWStorageGroup oldDefaultStorageGroup = defaultStorageGroup;
		defaultStorageGroup = newDefaultStorageGroup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_DATABASE__DEFAULT_STORAGE_GROUP, oldDefaultStorageGroup, defaultStorageGroup));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_DATABASE__TABLESPACES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getTablespaces()).basicAdd(otherEnd, msgs);
			case LUWPackage.LUW_DATABASE__GROUPS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getGroups()).basicAdd(otherEnd, msgs);
			case LUWPackage.LUW_DATABASE__SERVERS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getServers()).basicAdd(otherEnd, msgs);
			case LUWPackage.LUW_DATABASE__WRAPPERS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getWrappers()).basicAdd(otherEnd, msgs);
			case LUWPackage.LUW_DATABASE__BUFFERPOOLS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getBufferpools()).basicAdd(otherEnd, msgs);
			case LUWPackage.LUW_DATABASE__STORAGE_GROUPS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getStorageGroups()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_DATABASE__TABLESPACES:
				return ((InternalEList<?>)getTablespaces()).basicRemove(otherEnd, msgs);
			case LUWPackage.LUW_DATABASE__GROUPS:
				return ((InternalEList<?>)getGroups()).basicRemove(otherEnd, msgs);
			case LUWPackage.LUW_DATABASE__SERVERS:
				return ((InternalEList<?>)getServers()).basicRemove(otherEnd, msgs);
			case LUWPackage.LUW_DATABASE__WRAPPERS:
				return ((InternalEList<?>)getWrappers()).basicRemove(otherEnd, msgs);
			case LUWPackage.LUW_DATABASE__BUFFERPOOLS:
				return ((InternalEList<?>)getBufferpools()).basicRemove(otherEnd, msgs);
			case LUWPackage.LUW_DATABASE__STORAGE_GROUPS:
				return ((InternalEList<?>)getStorageGroups()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.LUW_DATABASE__TABLESPACES:
				return getTablespaces();
			case LUWPackage.LUW_DATABASE__GROUPS:
				return getGroups();
			case LUWPackage.LUW_DATABASE__SERVERS:
				return getServers();
			case LUWPackage.LUW_DATABASE__WRAPPERS:
				return getWrappers();
			case LUWPackage.LUW_DATABASE__BUFFERPOOLS:
				return getBufferpools();
			case LUWPackage.LUW_DATABASE__STORAGE_GROUPS:
				return getStorageGroups();
			case LUWPackage.LUW_DATABASE__FEDERATED:
				return isFederated();
			case LUWPackage.LUW_DATABASE__DEFAULT_STORAGE_GROUP:
				if (resolve) return getDefaultStorageGroup();
				return basicGetDefaultStorageGroup();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.LUW_DATABASE__TABLESPACES:
				getTablespaces().clear();
				getTablespaces().addAll((Collection<? extends LUWTableSpace>)newValue);
				return;
			case LUWPackage.LUW_DATABASE__GROUPS:
				getGroups().clear();
				getGroups().addAll((Collection<? extends LUWPartitionGroup>)newValue);
				return;
			case LUWPackage.LUW_DATABASE__SERVERS:
				getServers().clear();
				getServers().addAll((Collection<? extends LUWServer>)newValue);
				return;
			case LUWPackage.LUW_DATABASE__WRAPPERS:
				getWrappers().clear();
				getWrappers().addAll((Collection<? extends LUWWrapper>)newValue);
				return;
			case LUWPackage.LUW_DATABASE__BUFFERPOOLS:
				getBufferpools().clear();
				getBufferpools().addAll((Collection<? extends LUWBufferPool>)newValue);
				return;
			case LUWPackage.LUW_DATABASE__STORAGE_GROUPS:
				getStorageGroups().clear();
				getStorageGroups().addAll((Collection<? extends LUWStorageGroup>)newValue);
				return;
			case LUWPackage.LUW_DATABASE__FEDERATED:
				setFederated((Boolean)newValue);
				return;
			case LUWPackage.LUW_DATABASE__DEFAULT_STORAGE_GROUP:
				setDefaultStorageGroup((LUWStorageGroup)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_DATABASE__TABLESPACES:
				getTablespaces().clear();
				return;
			case LUWPackage.LUW_DATABASE__GROUPS:
				getGroups().clear();
				return;
			case LUWPackage.LUW_DATABASE__SERVERS:
				getServers().clear();
				return;
			case LUWPackage.LUW_DATABASE__WRAPPERS:
				getWrappers().clear();
				return;
			case LUWPackage.LUW_DATABASE__BUFFERPOOLS:
				getBufferpools().clear();
				return;
			case LUWPackage.LUW_DATABASE__STORAGE_GROUPS:
				getStorageGroups().clear();
				return;
			case LUWPackage.LUW_DATABASE__FEDERATED:
				setFederated(FEDERATED_EDEFAULT);
				return;
			case LUWPackage.LUW_DATABASE__DEFAULT_STORAGE_GROUP:
				setDefaultStorageGroup((LUWStorageGroup)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_DATABASE__TABLESPACES:
				return tablespaces != null && !tablespaces.isEmpty();
			case LUWPackage.LUW_DATABASE__GROUPS:
				return groups != null && !groups.isEmpty();
			case LUWPackage.LUW_DATABASE__SERVERS:
				return servers != null && !servers.isEmpty();
			case LUWPackage.LUW_DATABASE__WRAPPERS:
				return wrappers != null && !wrappers.isEmpty();
			case LUWPackage.LUW_DATABASE__BUFFERPOOLS:
				return bufferpools != null && !bufferpools.isEmpty();
			case LUWPackage.LUW_DATABASE__STORAGE_GROUPS:
				return storageGroups != null && !storageGroups.isEmpty();
			case LUWPackage.LUW_DATABASE__FEDERATED:
				return federated != FEDERATED_EDEFAULT;
			case LUWPackage.LUW_DATABASE__DEFAULT_STORAGE_GROUP:
				return defaultStorageGroup != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (federated: ");
		result.append(federated);
		result.append(')');
		return result.toString();
	}

} //LUWDatabaseImpl
