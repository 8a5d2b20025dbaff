package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWDataPartition;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWPartitionElement;
import com.ibm.db.models.db2.luw.LUWPartitionExpression;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>LUWPartitionElement</b></em>'.
 * @generated
 */
public class LUWPartitionElementImpl extends SQLObjectImpl implements LUWPartitionElement {
	protected static final String STARTING_EDEFAULT = null;

	protected String starting = STARTING_EDEFAULT;

	protected static final String ENDING_EDEFAULT = null;

	protected String ending = ENDING_EDEFAULT;

	protected LUWDataPartition partition;

	/**
	 * @generated
	 */
	public LUWPartitionElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_PARTITION_ELEMENT;
	}

	public String getStarting() {
		return starting;
	}

	public void setStarting(String newStarting) {
		String oldStarting = starting;
		starting = newStarting;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_PARTITION_ELEMENT__STARTING, oldStarting, starting));
	}

	public String getEnding() {
		return ending;
	}

	public void setEnding(String newEnding) {
		String oldEnding = ending;
		ending = newEnding;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_PARTITION_ELEMENT__ENDING, oldEnding, ending));
	}

	public LUWPartitionExpression getLUWPartitionExpression() {
		if (eContainerFeatureID() != LUWPackage.LUW_PARTITION_ELEMENT__LUW_PARTITION_EXPRESSION) return null;
		return (LUWPartitionExpression)eInternalContainer();
	}

	public NotificationChain basicSetLUWPartitionExpression(LUWPartitionExpression newLUWPartitionExpression, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newLUWPartitionExpression, LUWPackage.LUW_PARTITION_ELEMENT__LUW_PARTITION_EXPRESSION, msgs);
		return msgs;
	}

	public void setLUWPartitionExpression(LUWPartitionExpression newLUWPartitionExpression) {
		if (newLUWPartitionExpression != eInternalContainer() || (eContainerFeatureID() != LUWPackage.LUW_PARTITION_ELEMENT__LUW_PARTITION_EXPRESSION && newLUWPartitionExpression != null)) {
			if (EcoreUtil.isAncestor(this, newLUWPartitionExpression))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newLUWPartitionExpression != null)
				msgs = ((InternalEObject)newLUWPartitionExpression).eInverseAdd(this, LUWPackage.LUW_PARTITION_EXPRESSION__PARTITION_ELEMENTS, LUWPartitionExpression.class, msgs);
			msgs = basicSetLUWPartitionExpression(newLUWPartitionExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_PARTITION_ELEMENT__LUW_PARTITION_EXPRESSION, newLUWPartitionExpression, newLUWPartitionExpression));
	}

	public LUWDataPartition getPartition() {
		if (partition != null && partition.eIsProxy()) {
			InternalEObject oldPartition = (InternalEObject)partition;
			partition = (LUWDataPartition)eResolveProxy(oldPartition);
			if (partition != oldPartition) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LUWPackage.LUW_PARTITION_ELEMENT__PARTITION, oldPartition, partition));
			}
		}
		return partition;
	}

	public LUWDataPartition basicGetPartition() {
		return partition;
	}

	public NotificationChain basicSetPartition(LUWDataPartition newPartition, NotificationChain msgs) {
		LUWDataPartition oldPartition = partition;
		partition = newPartition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_PARTITION_ELEMENT__PARTITION, oldPartition, newPartition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPartition(LUWDataPartition newPartition) {
		if (newPartition != partition) {
			NotificationChain msgs = null;
			if (partition != null)
				msgs = ((InternalEObject)partition).eInverseRemove(this, LUWPackage.LUW_DATA_PARTITION__PARTITION_ELEMENTS, LUWDataPartition.class, msgs);
			if (newPartition != null)
				msgs = ((InternalEObject)newPartition).eInverseAdd(this, LUWPackage.LUW_DATA_PARTITION__PARTITION_ELEMENTS, LUWDataPartition.class, msgs);
			msgs = basicSetPartition(newPartition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_PARTITION_ELEMENT__PARTITION, newPartition, newPartition));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_PARTITION_ELEMENT__LUW_PARTITION_EXPRESSION:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetLUWPartitionExpression((LUWPartitionExpression)otherEnd, msgs);
			case LUWPackage.LUW_PARTITION_ELEMENT__PARTITION:
				if (partition != null)
					msgs = ((InternalEObject)partition).eInverseRemove(this, LUWPackage.LUW_DATA_PARTITION__PARTITION_ELEMENTS, LUWDataPartition.class, msgs);
				return basicSetPartition((LUWDataPartition)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_PARTITION_ELEMENT__LUW_PARTITION_EXPRESSION:
				return basicSetLUWPartitionExpression(null, msgs);
			case LUWPackage.LUW_PARTITION_ELEMENT__PARTITION:
				return basicSetPartition(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case LUWPackage.LUW_PARTITION_ELEMENT__LUW_PARTITION_EXPRESSION:
				return eInternalContainer().eInverseRemove(this, LUWPackage.LUW_PARTITION_EXPRESSION__PARTITION_ELEMENTS, LUWPartitionExpression.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.LUW_PARTITION_ELEMENT__STARTING:
				return getStarting();
			case LUWPackage.LUW_PARTITION_ELEMENT__ENDING:
				return getEnding();
			case LUWPackage.LUW_PARTITION_ELEMENT__LUW_PARTITION_EXPRESSION:
				return getLUWPartitionExpression();
			case LUWPackage.LUW_PARTITION_ELEMENT__PARTITION:
				if (resolve) return getPartition();
				return basicGetPartition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.LUW_PARTITION_ELEMENT__STARTING:
				setStarting((String)newValue);
				return;
			case LUWPackage.LUW_PARTITION_ELEMENT__ENDING:
				setEnding((String)newValue);
				return;
			case LUWPackage.LUW_PARTITION_ELEMENT__LUW_PARTITION_EXPRESSION:
				setLUWPartitionExpression((LUWPartitionExpression)newValue);
				return;
			case LUWPackage.LUW_PARTITION_ELEMENT__PARTITION:
				setPartition((LUWDataPartition)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_PARTITION_ELEMENT__STARTING:
				setStarting(STARTING_EDEFAULT);
				return;
			case LUWPackage.LUW_PARTITION_ELEMENT__ENDING:
				setEnding(ENDING_EDEFAULT);
				return;
			case LUWPackage.LUW_PARTITION_ELEMENT__LUW_PARTITION_EXPRESSION:
				setLUWPartitionExpression((LUWPartitionExpression)null);
				return;
			case LUWPackage.LUW_PARTITION_ELEMENT__PARTITION:
				setPartition((LUWDataPartition)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_PARTITION_ELEMENT__STARTING:
				return STARTING_EDEFAULT == null ? starting != null : !STARTING_EDEFAULT.equals(starting);
			case LUWPackage.LUW_PARTITION_ELEMENT__ENDING:
				return ENDING_EDEFAULT == null ? ending != null : !ENDING_EDEFAULT.equals(ending);
			case LUWPackage.LUW_PARTITION_ELEMENT__LUW_PARTITION_EXPRESSION:
				return getLUWPartitionExpression() != null;
			case LUWPackage.LUW_PARTITION_ELEMENT__PARTITION:
				return partition != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (starting: ");
		result.append(starting);
		result.append(", ending: ");
		result.append(ending);
		result.append(')');
		return result.toString();
	}

} //LUWPartitionElementImpl
