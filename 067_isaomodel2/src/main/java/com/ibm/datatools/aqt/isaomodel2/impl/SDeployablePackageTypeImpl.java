package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.SDeployablePackageType;
import com.ibm.datatools.aqt.isaomodel2.THashAlgorithmTypeEnum;
import com.ibm.datatools.aqt.isaomodel2.TPackageSourceTypeEnum;
import java.math.BigInteger;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>SDeployablePackageType</b></em>'.
 * @generated
 */
public class SDeployablePackageTypeImpl extends EObjectImpl implements SDeployablePackageType {

	protected static final THashAlgorithmTypeEnum ALGORITHM_EDEFAULT = THashAlgorithmTypeEnum.VALUES.get(0);

	protected THashAlgorithmTypeEnum algorithm = ALGORITHM_EDEFAULT;

	protected boolean algorithmESet;

	protected static final String FILE_NAME_EDEFAULT = null;

	protected String fileName = FILE_NAME_EDEFAULT;

	protected static final BigInteger FILE_SIZE_IN_BYTES_EDEFAULT = null;

	protected BigInteger fileSizeInBytes = FILE_SIZE_IN_BYTES_EDEFAULT;

	protected static final String HASH_EDEFAULT = null;

	protected String hash = HASH_EDEFAULT;

	protected static final TPackageSourceTypeEnum SOURCE_EDEFAULT = TPackageSourceTypeEnum.VALUES.get(0);

	protected TPackageSourceTypeEnum source = SOURCE_EDEFAULT;

	protected boolean sourceESet;

	protected SDeployablePackageTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.SDEPLOYABLE_PACKAGE_TYPE;
	}

	public THashAlgorithmTypeEnum getAlgorithm() {
		return algorithm;
	}

	public void setAlgorithm(THashAlgorithmTypeEnum newAlgorithm) {
		THashAlgorithmTypeEnum oldAlgorithm = algorithm;
		algorithm = newAlgorithm == null ? ALGORITHM_EDEFAULT : newAlgorithm;
		boolean oldAlgorithmESet = algorithmESet;
		algorithmESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldAlgorithm, algorithm, !oldAlgorithmESet));
	}

	public void unsetAlgorithm() {
		THashAlgorithmTypeEnum oldAlgorithm = algorithm;
		boolean oldAlgorithmESet = algorithmESet;
		algorithm = ALGORITHM_EDEFAULT;
		algorithmESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldAlgorithm, ALGORITHM_EDEFAULT, oldAlgorithmESet));
	}

	public boolean isSetAlgorithm() {
		return algorithmESet;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String newFileName) {
		String oldFileName = fileName;
		fileName = newFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldFileName, fileName));
	}

	public BigInteger getFileSizeInBytes() {
		return fileSizeInBytes;
	}

	public void setFileSizeInBytes(BigInteger newFileSizeInBytes) {
		BigInteger oldFileSizeInBytes = fileSizeInBytes;
		fileSizeInBytes = newFileSizeInBytes;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldFileSizeInBytes, fileSizeInBytes));
	}

	public String getHash() {
		return hash;
	}

	public void setHash(String newHash) {
		String oldHash = hash;
		hash = newHash;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldHash, hash));
	}

	public TPackageSourceTypeEnum getSource() {
		return source;
	}

	public void setSource(TPackageSourceTypeEnum newSource) {
		TPackageSourceTypeEnum oldSource = source;
		source = newSource == null ? SOURCE_EDEFAULT : newSource;
		boolean oldSourceESet = sourceESet;
		sourceESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSource, source, !oldSourceESet));
	}

	public void unsetSource() {
		TPackageSourceTypeEnum oldSource = source;
		boolean oldSourceESet = sourceESet;
		source = SOURCE_EDEFAULT;
		sourceESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 4, oldSource, SOURCE_EDEFAULT, oldSourceESet));
	}

	public boolean isSetSource() {
		return sourceESet;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getAlgorithm();
			case 1:
				return getFileName();
			case 2:
				return getFileSizeInBytes();
			case 3:
				return getHash();
			case 4:
				return getSource();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setAlgorithm((THashAlgorithmTypeEnum)newValue);
				return;
			case 1:
				setFileName((String)newValue);
				return;
			case 2:
				setFileSizeInBytes((BigInteger)newValue);
				return;
			case 3:
				setHash((String)newValue);
				return;
			case 4:
				setSource((TPackageSourceTypeEnum)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				unsetAlgorithm();
				return;
			case 1:
				setFileName(FILE_NAME_EDEFAULT);
				return;
			case 2:
				setFileSizeInBytes(FILE_SIZE_IN_BYTES_EDEFAULT);
				return;
			case 3:
				setHash(HASH_EDEFAULT);
				return;
			case 4:
				unsetSource();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return isSetAlgorithm();
			case 1:
				return FILE_NAME_EDEFAULT == null ? fileName != null : !FILE_NAME_EDEFAULT.equals(fileName);
			case 2:
				return FILE_SIZE_IN_BYTES_EDEFAULT == null ? fileSizeInBytes != null : !FILE_SIZE_IN_BYTES_EDEFAULT.equals(fileSizeInBytes);
			case 3:
				return HASH_EDEFAULT == null ? hash != null : !HASH_EDEFAULT.equals(hash);
			case 4:
				return isSetSource();
		}
		return super.eIsSet(featureID);
	}

} //SDeployablePackageTypeImpl
