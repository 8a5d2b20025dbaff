package com.ibm.db.models.db2.zSeries.impl;

import com.ibm.db.models.db2.zSeries.OrderingType;
import com.ibm.db.models.db2.zSeries.ZSeriesKeyDataMember;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesPartitionElement;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>ZSeriesKeyDataMember</b></em>'.
 * @generated
 */
public class ZSeriesKeyDataMemberImpl extends SQLObjectImpl implements ZSeriesKeyDataMember {
	protected Column column;

	protected EList partitionElements;

	protected static final OrderingType ORDERING_EDEFAULT = OrderingType.ASC_LITERAL;

	protected OrderingType ordering = ORDERING_EDEFAULT;

	protected static final boolean NULLS_LAST_EDEFAULT = false;

	protected boolean nullsLast = NULLS_LAST_EDEFAULT;

	/**
	 * @generated
	 */
	public ZSeriesKeyDataMemberImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZSeriesPackage.Literals.Z_SERIES_KEY_DATA_MEMBER;
	}

	public Column getColumn() {
		if (column != null && column.eIsProxy()) {
			InternalEObject oldColumn = (InternalEObject)column;
			column = (Column)eResolveProxy(oldColumn);
			if (column != oldColumn) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ZSeriesPackage.Z_SERIES_KEY_DATA_MEMBER__COLUMN, oldColumn, column));
			}
		}
		return column;
	}

	public Column basicGetColumn() {
		return column;
	}

	public void setColumn(Column newColumn) {
		Column oldColumn = column;
		column = newColumn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_KEY_DATA_MEMBER__COLUMN, oldColumn, column));
	}

	public EList getPartitionElements() {
		if (partitionElements == null) {
			partitionElements = new EObjectContainmentEList<ZSeriesPartitionElement>(ZSeriesPartitionElement.class, this, ZSeriesPackage.Z_SERIES_KEY_DATA_MEMBER__PARTITION_ELEMENTS);
		}
		return partitionElements;
	}

	public OrderingType getOrdering() {
		return ordering;
	}

	public void setOrdering(OrderingType newOrdering) {
		OrderingType oldOrdering = ordering;
		ordering = newOrdering == null ? ORDERING_EDEFAULT : newOrdering;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_KEY_DATA_MEMBER__ORDERING, oldOrdering, ordering));
	}

	public boolean isNullsLast() {
		return nullsLast;
	}

	public void setNullsLast(boolean newNullsLast) {
		boolean oldNullsLast = nullsLast;
		nullsLast = newNullsLast;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_KEY_DATA_MEMBER__NULLS_LAST, oldNullsLast, nullsLast));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_KEY_DATA_MEMBER__PARTITION_ELEMENTS:
				return ((InternalEList<?>)getPartitionElements()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_KEY_DATA_MEMBER__COLUMN:
				if (resolve) return getColumn();
				return basicGetColumn();
			case ZSeriesPackage.Z_SERIES_KEY_DATA_MEMBER__PARTITION_ELEMENTS:
				return getPartitionElements();
			case ZSeriesPackage.Z_SERIES_KEY_DATA_MEMBER__ORDERING:
				return getOrdering();
			case ZSeriesPackage.Z_SERIES_KEY_DATA_MEMBER__NULLS_LAST:
				return isNullsLast();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_KEY_DATA_MEMBER__COLUMN:
				setColumn((Column)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_KEY_DATA_MEMBER__PARTITION_ELEMENTS:
				getPartitionElements().clear();
				getPartitionElements().addAll((Collection<? extends ZSeriesPartitionElement>)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_KEY_DATA_MEMBER__ORDERING:
				setOrdering((OrderingType)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_KEY_DATA_MEMBER__NULLS_LAST:
				setNullsLast((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_KEY_DATA_MEMBER__COLUMN:
				setColumn((Column)null);
				return;
			case ZSeriesPackage.Z_SERIES_KEY_DATA_MEMBER__PARTITION_ELEMENTS:
				getPartitionElements().clear();
				return;
			case ZSeriesPackage.Z_SERIES_KEY_DATA_MEMBER__ORDERING:
				setOrdering(ORDERING_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_KEY_DATA_MEMBER__NULLS_LAST:
				setNullsLast(NULLS_LAST_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_KEY_DATA_MEMBER__COLUMN:
				return column != null;
			case ZSeriesPackage.Z_SERIES_KEY_DATA_MEMBER__PARTITION_ELEMENTS:
				return partitionElements != null && !partitionElements.isEmpty();
			case ZSeriesPackage.Z_SERIES_KEY_DATA_MEMBER__ORDERING:
				return ordering != ORDERING_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_KEY_DATA_MEMBER__NULLS_LAST:
				return nullsLast != NULLS_LAST_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (ordering: ");
		result.append(ordering);
		result.append(", nullsLast: ");
		result.append(nullsLast);
		result.append(')');
		return result.toString();
	}

} //ZSeriesKeyDataMemberImpl
