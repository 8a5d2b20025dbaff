package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>LUWPartitionGroup</b></em>'.
 * @generated
 */
public class LUWPartitionGroupImpl extends SQLObjectImpl implements LUWPartitionGroup {
	protected EList partitions;

	protected EList tableSpaces;

	protected EList bufferPool;

	/**
	 * @generated
	 */
	public LUWPartitionGroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_PARTITION_GROUP;
	}

	public EList getPartitions() {
		if (partitions == null) {
			partitions = new EObjectContainmentWithInverseEList<LUWDatabasePartition>(LUWDatabasePartition.class, this, LUWPackage.LUW_PARTITION_GROUP__PARTITIONS, LUWPackage.LUW_DATABASE_PARTITION__GROUP);
		}
		return partitions;
	}

	public EList getTableSpaces() {
		if (tableSpaces == null) {
			tableSpaces = new EObjectWithInverseResolvingEList<LUWTableSpace>(LUWTableSpace.class, this, LUWPackage.LUW_PARTITION_GROUP__TABLE_SPACES, LUWPackage.LUW_TABLE_SPACE__GROUP);
		}
		return tableSpaces;
	}

	public LUWDatabase getDatabase() {
		if (eContainerFeatureID() != LUWPackage.LUW_PARTITION_GROUP__DATABASE) return null;
		return (LUWDatabase)eInternalContainer();
	}

	public NotificationChain basicSetDatabase(LUWDatabase newDatabase, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newDatabase, LUWPackage.LUW_PARTITION_GROUP__DATABASE, msgs);
		return msgs;
	}

	public void setDatabase(LUWDatabase newDatabase) {
		if (newDatabase != eInternalContainer() || (eContainerFeatureID() != LUWPackage.LUW_PARTITION_GROUP__DATABASE && newDatabase != null)) {
			if (EcoreUtil.isAncestor(this, newDatabase))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDatabase != null)
				msgs = ((InternalEObject)newDatabase).eInverseAdd(this, LUWPackage.LUW_DATABASE__GROUPS, LUWDatabase.class, msgs);
			msgs = basicSetDatabase(newDatabase, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_PARTITION_GROUP__DATABASE, newDatabase, newDatabase));
	}

	public EList getBufferPool() {
		if (bufferPool == null) {
			bufferPool = new EObjectWithInverseResolvingEList.ManyInverse<LUWBufferPool>(LUWBufferPool.class, this, LUWPackage.LUW_PARTITION_GROUP__BUFFER_POOL, LUWPackage.LUW_BUFFER_POOL__PARTITION_GROUP);
		}
		return bufferPool;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_PARTITION_GROUP__PARTITIONS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getPartitions()).basicAdd(otherEnd, msgs);
			case LUWPackage.LUW_PARTITION_GROUP__TABLE_SPACES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getTableSpaces()).basicAdd(otherEnd, msgs);
			case LUWPackage.LUW_PARTITION_GROUP__DATABASE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDatabase((LUWDatabase)otherEnd, msgs);
			case LUWPackage.LUW_PARTITION_GROUP__BUFFER_POOL:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getBufferPool()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_PARTITION_GROUP__PARTITIONS:
				return ((InternalEList<?>)getPartitions()).basicRemove(otherEnd, msgs);
			case LUWPackage.LUW_PARTITION_GROUP__TABLE_SPACES:
				return ((InternalEList<?>)getTableSpaces()).basicRemove(otherEnd, msgs);
			case LUWPackage.LUW_PARTITION_GROUP__DATABASE:
				return basicSetDatabase(null, msgs);
			case LUWPackage.LUW_PARTITION_GROUP__BUFFER_POOL:
				return ((InternalEList<?>)getBufferPool()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case LUWPackage.LUW_PARTITION_GROUP__DATABASE:
				return eInternalContainer().eInverseRemove(this, LUWPackage.LUW_DATABASE__GROUPS, LUWDatabase.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.LUW_PARTITION_GROUP__PARTITIONS:
				return getPartitions();
			case LUWPackage.LUW_PARTITION_GROUP__TABLE_SPACES:
				return getTableSpaces();
			case LUWPackage.LUW_PARTITION_GROUP__DATABASE:
				return getDatabase();
			case LUWPackage.LUW_PARTITION_GROUP__BUFFER_POOL:
				return getBufferPool();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.LUW_PARTITION_GROUP__PARTITIONS:
				getPartitions().clear();
				getPartitions().addAll((Collection<? extends LUWDatabasePartition>)newValue);
				return;
			case LUWPackage.LUW_PARTITION_GROUP__TABLE_SPACES:
				getTableSpaces().clear();
				getTableSpaces().addAll((Collection<? extends LUWTableSpace>)newValue);
				return;
			case LUWPackage.LUW_PARTITION_GROUP__DATABASE:
				setDatabase((LUWDatabase)newValue);
				return;
			case LUWPackage.LUW_PARTITION_GROUP__BUFFER_POOL:
				getBufferPool().clear();
				getBufferPool().addAll((Collection<? extends LUWBufferPool>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_PARTITION_GROUP__PARTITIONS:
				getPartitions().clear();
				return;
			case LUWPackage.LUW_PARTITION_GROUP__TABLE_SPACES:
				getTableSpaces().clear();
				return;
			case LUWPackage.LUW_PARTITION_GROUP__DATABASE:
				setDatabase((LUWDatabase)null);
				return;
			case LUWPackage.LUW_PARTITION_GROUP__BUFFER_POOL:
				getBufferPool().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_PARTITION_GROUP__PARTITIONS:
				return partitions != null && !partitions.isEmpty();
			case LUWPackage.LUW_PARTITION_GROUP__TABLE_SPACES:
				return tableSpaces != null && !tableSpaces.isEmpty();
			case LUWPackage.LUW_PARTITION_GROUP__DATABASE:
				return getDatabase() != null;
			case LUWPackage.LUW_PARTITION_GROUP__BUFFER_POOL:
				return bufferPool != null && !bufferPool.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //LUWPartitionGroupImpl
