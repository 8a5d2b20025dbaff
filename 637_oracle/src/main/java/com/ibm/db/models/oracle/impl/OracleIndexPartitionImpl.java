package com.ibm.db.models.oracle.impl;

import com.ibm.db.models.oracle.OracleIndex;
import com.ibm.db.models.oracle.OracleIndexPartition;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OraclePartitionElement;
import com.ibm.db.models.oracle.OracleTablespace;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>OracleIndexPartition</b></em>'.
 * @generated
 */
public class OracleIndexPartitionImpl extends OracleStorageElementImpl implements OracleIndexPartition {
	protected EList elements;

	protected EList subpartition;

	protected OracleTablespace tablespace;

	protected static final boolean COMPRESS_EDEFAULT = false;

	protected boolean compress = COMPRESS_EDEFAULT;

	/**
	 * @generated
	 */
	public OracleIndexPartitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OracleModelPackage.Literals.ORACLE_INDEX_PARTITION;
	}

	public EList getElements() {
		if (elements == null) {
			elements = new EObjectContainmentWithInverseEList<OraclePartitionElement>(OraclePartitionElement.class, this, OracleModelPackage.ORACLE_INDEX_PARTITION__ELEMENTS, OracleModelPackage.ORACLE_PARTITION_ELEMENT__INDEX_PARTITION);
		}
		return elements;
	}

	public OracleIndex getIndex() {
		if (eContainerFeatureID() != OracleModelPackage.ORACLE_INDEX_PARTITION__INDEX) return null;
		return (OracleIndex)eInternalContainer();
	}

	public NotificationChain basicSetIndex(OracleIndex newIndex, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newIndex, OracleModelPackage.ORACLE_INDEX_PARTITION__INDEX, msgs);
		return msgs;
	}

	public void setIndex(OracleIndex newIndex) {
		if (newIndex != eInternalContainer() || (eContainerFeatureID() != OracleModelPackage.ORACLE_INDEX_PARTITION__INDEX && newIndex != null)) {
			if (EcoreUtil.isAncestor(this, newIndex))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newIndex != null)
				msgs = ((InternalEObject)newIndex).eInverseAdd(this, OracleModelPackage.ORACLE_INDEX__INDEX_PARTITION, OracleIndex.class, msgs);
			msgs = basicSetIndex(newIndex, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_INDEX_PARTITION__INDEX, newIndex, newIndex));
	}

	public EList getSubpartition() {
		if (subpartition == null) {
			subpartition = new EObjectContainmentEList<OracleIndexPartition>(OracleIndexPartition.class, this, OracleModelPackage.ORACLE_INDEX_PARTITION__SUBPARTITION);
		}
		return subpartition;
	}

	public OracleTablespace getTablespace() {
		if (tablespace != null && tablespace.eIsProxy()) {
			InternalEObject oldTablespace = (InternalEObject)tablespace;
			tablespace = (OracleTablespace)eResolveProxy(oldTablespace);
			if (tablespace != oldTablespace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, OracleModelPackage.ORACLE_INDEX_PARTITION__TABLESPACE, oldTablespace, tablespace));
			}
		}
		return tablespace;
	}

	public OracleTablespace basicGetTablespace() {
		return tablespace;
	}

	public void setTablespace(OracleTablespace newTablespace) {
		OracleTablespace oldTablespace = tablespace;
		tablespace = newTablespace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_INDEX_PARTITION__TABLESPACE, oldTablespace, tablespace));
	}

	public boolean isCompress() {
		return compress;
	}

	public void setCompress(boolean newCompress) {
		boolean oldCompress = compress;
		compress = newCompress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_INDEX_PARTITION__COMPRESS, oldCompress, compress));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_INDEX_PARTITION__ELEMENTS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getElements()).basicAdd(otherEnd, msgs);
			case OracleModelPackage.ORACLE_INDEX_PARTITION__INDEX:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetIndex((OracleIndex)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_INDEX_PARTITION__ELEMENTS:
				return ((InternalEList<?>)getElements()).basicRemove(otherEnd, msgs);
			case OracleModelPackage.ORACLE_INDEX_PARTITION__INDEX:
				return basicSetIndex(null, msgs);
			case OracleModelPackage.ORACLE_INDEX_PARTITION__SUBPARTITION:
				return ((InternalEList<?>)getSubpartition()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case OracleModelPackage.ORACLE_INDEX_PARTITION__INDEX:
				return eInternalContainer().eInverseRemove(this, OracleModelPackage.ORACLE_INDEX__INDEX_PARTITION, OracleIndex.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_INDEX_PARTITION__ELEMENTS:
				return getElements();
			case OracleModelPackage.ORACLE_INDEX_PARTITION__INDEX:
				return getIndex();
			case OracleModelPackage.ORACLE_INDEX_PARTITION__SUBPARTITION:
				return getSubpartition();
			case OracleModelPackage.ORACLE_INDEX_PARTITION__TABLESPACE:
				if (resolve) return getTablespace();
				return basicGetTablespace();
			case OracleModelPackage.ORACLE_INDEX_PARTITION__COMPRESS:
				return isCompress();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_INDEX_PARTITION__ELEMENTS:
				getElements().clear();
				getElements().addAll((Collection<? extends OraclePartitionElement>)newValue);
				return;
			case OracleModelPackage.ORACLE_INDEX_PARTITION__INDEX:
				setIndex((OracleIndex)newValue);
				return;
			case OracleModelPackage.ORACLE_INDEX_PARTITION__SUBPARTITION:
				getSubpartition().clear();
				getSubpartition().addAll((Collection<? extends OracleIndexPartition>)newValue);
				return;
			case OracleModelPackage.ORACLE_INDEX_PARTITION__TABLESPACE:
				setTablespace((OracleTablespace)newValue);
				return;
			case OracleModelPackage.ORACLE_INDEX_PARTITION__COMPRESS:
				setCompress((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_INDEX_PARTITION__ELEMENTS:
				getElements().clear();
				return;
			case OracleModelPackage.ORACLE_INDEX_PARTITION__INDEX:
				setIndex((OracleIndex)null);
				return;
			case OracleModelPackage.ORACLE_INDEX_PARTITION__SUBPARTITION:
				getSubpartition().clear();
				return;
			case OracleModelPackage.ORACLE_INDEX_PARTITION__TABLESPACE:
				setTablespace((OracleTablespace)null);
				return;
			case OracleModelPackage.ORACLE_INDEX_PARTITION__COMPRESS:
				setCompress(COMPRESS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_INDEX_PARTITION__ELEMENTS:
				return elements != null && !elements.isEmpty();
			case OracleModelPackage.ORACLE_INDEX_PARTITION__INDEX:
				return getIndex() != null;
			case OracleModelPackage.ORACLE_INDEX_PARTITION__SUBPARTITION:
				return subpartition != null && !subpartition.isEmpty();
			case OracleModelPackage.ORACLE_INDEX_PARTITION__TABLESPACE:
				return tablespace != null;
			case OracleModelPackage.ORACLE_INDEX_PARTITION__COMPRESS:
				return compress != COMPRESS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (compress: ");
		result.append(compress);
		result.append(')');
		return result.toString();
	}

} //OracleIndexPartitionImpl
