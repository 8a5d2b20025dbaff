package com.ibm.db.models.db2.zSeries.impl;

import com.ibm.db.models.db2.impl.DB2IndexImpl;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesPartition;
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
 * An implementation of the model object '<em><b>ZSeriesIndex</b></em>'.
 * @generated
 */
public class ZSeriesIndexImpl extends DB2IndexImpl implements ZSeriesIndex {
	protected EList partitions;

	protected static final boolean COMPRESS_EDEFAULT = false;

	protected boolean compress = COMPRESS_EDEFAULT;

	protected static final boolean ERASE_EDEFAULT = false;

	protected boolean erase = ERASE_EDEFAULT;

	protected static final int PIECE_SIZE_EDEFAULT = 0;

	protected int pieceSize = PIECE_SIZE_EDEFAULT;

	/**
	 * @generated
	 */
	public ZSeriesIndexImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZSeriesPackage.Literals.Z_SERIES_INDEX;
	}

	public EList getPartitions() {
		if (partitions == null) {
			partitions = new EObjectContainmentWithInverseEList<ZSeriesPartition>(ZSeriesPartition.class, this, ZSeriesPackage.Z_SERIES_INDEX__PARTITIONS, ZSeriesPackage.Z_SERIES_PARTITION__INDEX);
		}
		return partitions;
	}

	public boolean isCompress() {
		return compress;
	}

	public void setCompress(boolean newCompress) {
		boolean oldCompress = compress;
		compress = newCompress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_INDEX__COMPRESS, oldCompress, compress));
	}

	public boolean isErase() {
		return erase;
	}

	public void setErase(boolean newErase) {
		boolean oldErase = erase;
		erase = newErase;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_INDEX__ERASE, oldErase, erase));
	}

	public int getPieceSize() {
		return pieceSize;
	}

	public void setPieceSize(int newPieceSize) {
		int oldPieceSize = pieceSize;
		pieceSize = newPieceSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_INDEX__PIECE_SIZE, oldPieceSize, pieceSize));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_INDEX__PARTITIONS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getPartitions()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_INDEX__PARTITIONS:
				return ((InternalEList<?>)getPartitions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_INDEX__PARTITIONS:
				return getPartitions();
			case ZSeriesPackage.Z_SERIES_INDEX__COMPRESS:
				return isCompress();
			case ZSeriesPackage.Z_SERIES_INDEX__ERASE:
				return isErase();
			case ZSeriesPackage.Z_SERIES_INDEX__PIECE_SIZE:
				return getPieceSize();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_INDEX__PARTITIONS:
				getPartitions().clear();
				getPartitions().addAll((Collection<? extends ZSeriesPartition>)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_INDEX__COMPRESS:
				setCompress((Boolean)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_INDEX__ERASE:
				setErase((Boolean)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_INDEX__PIECE_SIZE:
				setPieceSize((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_INDEX__PARTITIONS:
				getPartitions().clear();
				return;
			case ZSeriesPackage.Z_SERIES_INDEX__COMPRESS:
				setCompress(COMPRESS_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_INDEX__ERASE:
				setErase(ERASE_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_INDEX__PIECE_SIZE:
				setPieceSize(PIECE_SIZE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_INDEX__PARTITIONS:
				return partitions != null && !partitions.isEmpty();
			case ZSeriesPackage.Z_SERIES_INDEX__COMPRESS:
				return compress != COMPRESS_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_INDEX__ERASE:
				return erase != ERASE_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_INDEX__PIECE_SIZE:
				return pieceSize != PIECE_SIZE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (compress: ");
		result.append(compress);
		result.append(", erase: ");
		result.append(erase);
		result.append(", pieceSize: ");
		result.append(pieceSize);
		result.append(')');
		return result.toString();
	}

} //ZSeriesIndexImpl
