package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.DTestNetworkSpeed;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import java.math.BigInteger;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>DTestNetworkSpeed</b></em>'.
 * @generated
 */
public class DTestNetworkSpeedImpl extends EObjectImpl implements DTestNetworkSpeed {

	protected static final String ACCELERATOR_EDEFAULT = null;

	protected String accelerator = ACCELERATOR_EDEFAULT;

	protected static final long DATA_BATCH_SIZE_EDEFAULT = 0L;

	protected long dataBatchSize = DATA_BATCH_SIZE_EDEFAULT;

	protected boolean dataBatchSizeESet;

	protected static final short PARALLEL_CONNECTIONS_EDEFAULT = 1;

	protected short parallelConnections = PARALLEL_CONNECTIONS_EDEFAULT;

	protected boolean parallelConnectionsESet;

	protected static final long SEED_EDEFAULT = 12345678L;

	protected long seed = SEED_EDEFAULT;

	protected boolean seedESet;

	protected static final BigInteger TOTAL_NUMBER_BYTES_EDEFAULT = null;

	protected BigInteger totalNumberBytes = TOTAL_NUMBER_BYTES_EDEFAULT;

	protected DTestNetworkSpeedImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.DTEST_NETWORK_SPEED;
	}

	public String getAccelerator() {
		return accelerator;
	}

	public void setAccelerator(String newAccelerator) {
		String oldAccelerator = accelerator;
		accelerator = newAccelerator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldAccelerator, accelerator));
	}

	public long getDataBatchSize() {
		return dataBatchSize;
	}

	public void setDataBatchSize(long newDataBatchSize) {
		long oldDataBatchSize = dataBatchSize;
		dataBatchSize = newDataBatchSize;
		boolean oldDataBatchSizeESet = dataBatchSizeESet;
		dataBatchSizeESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDataBatchSize, dataBatchSize, !oldDataBatchSizeESet));
	}

	public void unsetDataBatchSize() {
		long oldDataBatchSize = dataBatchSize;
		boolean oldDataBatchSizeESet = dataBatchSizeESet;
		dataBatchSize = DATA_BATCH_SIZE_EDEFAULT;
		dataBatchSizeESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldDataBatchSize, DATA_BATCH_SIZE_EDEFAULT, oldDataBatchSizeESet));
	}

	public boolean isSetDataBatchSize() {
		return dataBatchSizeESet;
	}

	public short getParallelConnections() {
		return parallelConnections;
	}

	public void setParallelConnections(short newParallelConnections) {
		short oldParallelConnections = parallelConnections;
		parallelConnections = newParallelConnections;
		boolean oldParallelConnectionsESet = parallelConnectionsESet;
		parallelConnectionsESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldParallelConnections, parallelConnections, !oldParallelConnectionsESet));
	}

	public void unsetParallelConnections() {
		short oldParallelConnections = parallelConnections;
		boolean oldParallelConnectionsESet = parallelConnectionsESet;
		parallelConnections = PARALLEL_CONNECTIONS_EDEFAULT;
		parallelConnectionsESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldParallelConnections, PARALLEL_CONNECTIONS_EDEFAULT, oldParallelConnectionsESet));
	}

	public boolean isSetParallelConnections() {
		return parallelConnectionsESet;
	}

	public long getSeed() {
		return seed;
	}

	public void setSeed(long newSeed) {
		long oldSeed = seed;
		seed = newSeed;
		boolean oldSeedESet = seedESet;
		seedESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldSeed, seed, !oldSeedESet));
	}

	public void unsetSeed() {
		long oldSeed = seed;
		boolean oldSeedESet = seedESet;
		seed = SEED_EDEFAULT;
		seedESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 3, oldSeed, SEED_EDEFAULT, oldSeedESet));
	}

	public boolean isSetSeed() {
		return seedESet;
	}

	public BigInteger getTotalNumberBytes() {
		return totalNumberBytes;
	}

	public void setTotalNumberBytes(BigInteger newTotalNumberBytes) {
		BigInteger oldTotalNumberBytes = totalNumberBytes;
		totalNumberBytes = newTotalNumberBytes;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldTotalNumberBytes, totalNumberBytes));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getAccelerator();
			case 1:
				return getDataBatchSize();
			case 2:
				return getParallelConnections();
			case 3:
				return getSeed();
			case 4:
				return getTotalNumberBytes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setAccelerator((String)newValue);
				return;
			case 1:
				setDataBatchSize((Long)newValue);
				return;
			case 2:
				setParallelConnections((short)newValue);
				return;
			case 3:
				setSeed((Long)newValue);
				return;
			case 4:
				setTotalNumberBytes((BigInteger)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setAccelerator(ACCELERATOR_EDEFAULT);
				return;
			case 1:
				unsetDataBatchSize();
				return;
			case 2:
				unsetParallelConnections();
				return;
			case 3:
				unsetSeed();
				return;
			case 4:
				setTotalNumberBytes(TOTAL_NUMBER_BYTES_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return ACCELERATOR_EDEFAULT == null ? accelerator != null : !ACCELERATOR_EDEFAULT.equals(accelerator);
			case 1:
				return isSetDataBatchSize();
			case 2:
				return isSetParallelConnections();
			case 3:
				return isSetSeed();
			case 4:
				return TOTAL_NUMBER_BYTES_EDEFAULT == null ? totalNumberBytes != null : !TOTAL_NUMBER_BYTES_EDEFAULT.equals(totalNumberBytes);
		}
		return super.eIsSet(featureID);
	}

} //DTestNetworkSpeedImpl
