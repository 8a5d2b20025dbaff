package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACCICSVSAMTable;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.NameType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>CACCICSVSAMTable</b></em>'.
 * @generated
 */
public class CACCICSVSAMTableImpl extends CACTableImpl implements CACCICSVSAMTable {
	protected static final String DATA_SET_NAME_EDEFAULT = null;

	protected String dataSetName = DATA_SET_NAME_EDEFAULT;

	protected static final String RECORD_EXIT_NAME_EDEFAULT = null;

	protected String recordExitName = RECORD_EXIT_NAME_EDEFAULT;

	protected static final int RECORD_EXIT_MAX_LEN_EDEFAULT = 0;

	protected int recordExitMaxLen = RECORD_EXIT_MAX_LEN_EDEFAULT;

	protected static final NameType NAME_TYPE_EDEFAULT = NameType.DD_LITERAL;

	protected NameType nameType = NAME_TYPE_EDEFAULT;

	protected static final String XM_URL_EDEFAULT = null;

	protected String xmURL = XM_URL_EDEFAULT;

	protected static final String LOG_SUFFIX_EDEFAULT = null;

	protected String logSuffix = LOG_SUFFIX_EDEFAULT;

	protected static final String REMOTE_NETWORK_EDEFAULT = null;

	protected String remoteNetwork = REMOTE_NETWORK_EDEFAULT;

	protected static final String CICS_APPLID_EDEFAULT = null;

	protected String cicsApplid = CICS_APPLID_EDEFAULT;

	protected static final String CICS_FCT_NAME_EDEFAULT = null;

	protected String cicsFCTName = CICS_FCT_NAME_EDEFAULT;

	protected static final String LOCAL_APPLID_EDEFAULT = null;

	protected String localApplid = LOCAL_APPLID_EDEFAULT;

	protected static final String CICS_TRANSID_EDEFAULT = null;

	protected String cicsTransid = CICS_TRANSID_EDEFAULT;

	protected static final String LOG_MODE_EDEFAULT = null;

	protected String logMode = LOG_MODE_EDEFAULT;

	/**
	 * @generated
	 */
	public CACCICSVSAMTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CACCICSVSAM_TABLE;
	}

	public String getDataSetName() {
		return dataSetName;
	}

	public void setDataSetName(String newDataSetName) {
		String oldDataSetName = dataSetName;
		dataSetName = newDataSetName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACCICSVSAM_TABLE__DATA_SET_NAME, oldDataSetName, dataSetName));
	}

	public String getRecordExitName() {
		return recordExitName;
	}

	public void setRecordExitName(String newRecordExitName) {
		String oldRecordExitName = recordExitName;
		recordExitName = newRecordExitName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACCICSVSAM_TABLE__RECORD_EXIT_NAME, oldRecordExitName, recordExitName));
	}

	public int getRecordExitMaxLen() {
		return recordExitMaxLen;
	}

	public void setRecordExitMaxLen(int newRecordExitMaxLen) {
		int oldRecordExitMaxLen = recordExitMaxLen;
		recordExitMaxLen = newRecordExitMaxLen;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACCICSVSAM_TABLE__RECORD_EXIT_MAX_LEN, oldRecordExitMaxLen, recordExitMaxLen));
	}

	public NameType getNameType() {
		return nameType;
	}

	public void setNameType(NameType newNameType) {
		NameType oldNameType = nameType;
		nameType = newNameType == null ? NAME_TYPE_EDEFAULT : newNameType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACCICSVSAM_TABLE__NAME_TYPE, oldNameType, nameType));
	}

	public String getXmURL() {
		return xmURL;
	}

	public void setXmURL(String newXmURL) {
		String oldXmURL = xmURL;
		xmURL = newXmURL;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACCICSVSAM_TABLE__XM_URL, oldXmURL, xmURL));
	}

	public String getLogSuffix() {
		return logSuffix;
	}

	public void setLogSuffix(String newLogSuffix) {
		String oldLogSuffix = logSuffix;
		logSuffix = newLogSuffix;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACCICSVSAM_TABLE__LOG_SUFFIX, oldLogSuffix, logSuffix));
	}

	public String getRemoteNetwork() {
		return remoteNetwork;
	}

	public void setRemoteNetwork(String newRemoteNetwork) {
		String oldRemoteNetwork = remoteNetwork;
		remoteNetwork = newRemoteNetwork;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACCICSVSAM_TABLE__REMOTE_NETWORK, oldRemoteNetwork, remoteNetwork));
	}

	public String getCicsApplid() {
		return cicsApplid;
	}

	public void setCicsApplid(String newCicsApplid) {
		String oldCicsApplid = cicsApplid;
		cicsApplid = newCicsApplid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACCICSVSAM_TABLE__CICS_APPLID, oldCicsApplid, cicsApplid));
	}

	public String getCicsFCTName() {
		return cicsFCTName;
	}

	public void setCicsFCTName(String newCicsFCTName) {
		String oldCicsFCTName = cicsFCTName;
		cicsFCTName = newCicsFCTName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACCICSVSAM_TABLE__CICS_FCT_NAME, oldCicsFCTName, cicsFCTName));
	}

	public String getLocalApplid() {
		return localApplid;
	}

	public void setLocalApplid(String newLocalApplid) {
		String oldLocalApplid = localApplid;
		localApplid = newLocalApplid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACCICSVSAM_TABLE__LOCAL_APPLID, oldLocalApplid, localApplid));
	}

	public String getCicsTransid() {
		return cicsTransid;
	}

	public void setCicsTransid(String newCicsTransid) {
		String oldCicsTransid = cicsTransid;
		cicsTransid = newCicsTransid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACCICSVSAM_TABLE__CICS_TRANSID, oldCicsTransid, cicsTransid));
	}

	public String getLogMode() {
		return logMode;
	}

	public void setLogMode(String newLogMode) {
		String oldLogMode = logMode;
		logMode = newLogMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACCICSVSAM_TABLE__LOG_MODE, oldLogMode, logMode));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACModelPackage.CACCICSVSAM_TABLE__DATA_SET_NAME:
				return getDataSetName();
			case CACModelPackage.CACCICSVSAM_TABLE__RECORD_EXIT_NAME:
				return getRecordExitName();
			case CACModelPackage.CACCICSVSAM_TABLE__RECORD_EXIT_MAX_LEN:
				return getRecordExitMaxLen();
			case CACModelPackage.CACCICSVSAM_TABLE__NAME_TYPE:
				return getNameType();
			case CACModelPackage.CACCICSVSAM_TABLE__XM_URL:
				return getXmURL();
			case CACModelPackage.CACCICSVSAM_TABLE__LOG_SUFFIX:
				return getLogSuffix();
			case CACModelPackage.CACCICSVSAM_TABLE__REMOTE_NETWORK:
				return getRemoteNetwork();
			case CACModelPackage.CACCICSVSAM_TABLE__CICS_APPLID:
				return getCicsApplid();
			case CACModelPackage.CACCICSVSAM_TABLE__CICS_FCT_NAME:
				return getCicsFCTName();
			case CACModelPackage.CACCICSVSAM_TABLE__LOCAL_APPLID:
				return getLocalApplid();
			case CACModelPackage.CACCICSVSAM_TABLE__CICS_TRANSID:
				return getCicsTransid();
			case CACModelPackage.CACCICSVSAM_TABLE__LOG_MODE:
				return getLogMode();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACModelPackage.CACCICSVSAM_TABLE__DATA_SET_NAME:
				setDataSetName((String)newValue);
				return;
			case CACModelPackage.CACCICSVSAM_TABLE__RECORD_EXIT_NAME:
				setRecordExitName((String)newValue);
				return;
			case CACModelPackage.CACCICSVSAM_TABLE__RECORD_EXIT_MAX_LEN:
				setRecordExitMaxLen((Integer)newValue);
				return;
			case CACModelPackage.CACCICSVSAM_TABLE__NAME_TYPE:
				setNameType((NameType)newValue);
				return;
			case CACModelPackage.CACCICSVSAM_TABLE__XM_URL:
				setXmURL((String)newValue);
				return;
			case CACModelPackage.CACCICSVSAM_TABLE__LOG_SUFFIX:
				setLogSuffix((String)newValue);
				return;
			case CACModelPackage.CACCICSVSAM_TABLE__REMOTE_NETWORK:
				setRemoteNetwork((String)newValue);
				return;
			case CACModelPackage.CACCICSVSAM_TABLE__CICS_APPLID:
				setCicsApplid((String)newValue);
				return;
			case CACModelPackage.CACCICSVSAM_TABLE__CICS_FCT_NAME:
				setCicsFCTName((String)newValue);
				return;
			case CACModelPackage.CACCICSVSAM_TABLE__LOCAL_APPLID:
				setLocalApplid((String)newValue);
				return;
			case CACModelPackage.CACCICSVSAM_TABLE__CICS_TRANSID:
				setCicsTransid((String)newValue);
				return;
			case CACModelPackage.CACCICSVSAM_TABLE__LOG_MODE:
				setLogMode((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACModelPackage.CACCICSVSAM_TABLE__DATA_SET_NAME:
				setDataSetName(DATA_SET_NAME_EDEFAULT);
				return;
			case CACModelPackage.CACCICSVSAM_TABLE__RECORD_EXIT_NAME:
				setRecordExitName(RECORD_EXIT_NAME_EDEFAULT);
				return;
			case CACModelPackage.CACCICSVSAM_TABLE__RECORD_EXIT_MAX_LEN:
				setRecordExitMaxLen(RECORD_EXIT_MAX_LEN_EDEFAULT);
				return;
			case CACModelPackage.CACCICSVSAM_TABLE__NAME_TYPE:
				setNameType(NAME_TYPE_EDEFAULT);
				return;
			case CACModelPackage.CACCICSVSAM_TABLE__XM_URL:
				setXmURL(XM_URL_EDEFAULT);
				return;
			case CACModelPackage.CACCICSVSAM_TABLE__LOG_SUFFIX:
				setLogSuffix(LOG_SUFFIX_EDEFAULT);
				return;
			case CACModelPackage.CACCICSVSAM_TABLE__REMOTE_NETWORK:
				setRemoteNetwork(REMOTE_NETWORK_EDEFAULT);
				return;
			case CACModelPackage.CACCICSVSAM_TABLE__CICS_APPLID:
				setCicsApplid(CICS_APPLID_EDEFAULT);
				return;
			case CACModelPackage.CACCICSVSAM_TABLE__CICS_FCT_NAME:
				setCicsFCTName(CICS_FCT_NAME_EDEFAULT);
				return;
			case CACModelPackage.CACCICSVSAM_TABLE__LOCAL_APPLID:
				setLocalApplid(LOCAL_APPLID_EDEFAULT);
				return;
			case CACModelPackage.CACCICSVSAM_TABLE__CICS_TRANSID:
				setCicsTransid(CICS_TRANSID_EDEFAULT);
				return;
			case CACModelPackage.CACCICSVSAM_TABLE__LOG_MODE:
				setLogMode(LOG_MODE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACModelPackage.CACCICSVSAM_TABLE__DATA_SET_NAME:
				return DATA_SET_NAME_EDEFAULT == null ? dataSetName != null : !DATA_SET_NAME_EDEFAULT.equals(dataSetName);
			case CACModelPackage.CACCICSVSAM_TABLE__RECORD_EXIT_NAME:
				return RECORD_EXIT_NAME_EDEFAULT == null ? recordExitName != null : !RECORD_EXIT_NAME_EDEFAULT.equals(recordExitName);
			case CACModelPackage.CACCICSVSAM_TABLE__RECORD_EXIT_MAX_LEN:
				return recordExitMaxLen != RECORD_EXIT_MAX_LEN_EDEFAULT;
			case CACModelPackage.CACCICSVSAM_TABLE__NAME_TYPE:
				return nameType != NAME_TYPE_EDEFAULT;
			case CACModelPackage.CACCICSVSAM_TABLE__XM_URL:
				return XM_URL_EDEFAULT == null ? xmURL != null : !XM_URL_EDEFAULT.equals(xmURL);
			case CACModelPackage.CACCICSVSAM_TABLE__LOG_SUFFIX:
				return LOG_SUFFIX_EDEFAULT == null ? logSuffix != null : !LOG_SUFFIX_EDEFAULT.equals(logSuffix);
			case CACModelPackage.CACCICSVSAM_TABLE__REMOTE_NETWORK:
				return REMOTE_NETWORK_EDEFAULT == null ? remoteNetwork != null : !REMOTE_NETWORK_EDEFAULT.equals(remoteNetwork);
			case CACModelPackage.CACCICSVSAM_TABLE__CICS_APPLID:
				return CICS_APPLID_EDEFAULT == null ? cicsApplid != null : !CICS_APPLID_EDEFAULT.equals(cicsApplid);
			case CACModelPackage.CACCICSVSAM_TABLE__CICS_FCT_NAME:
				return CICS_FCT_NAME_EDEFAULT == null ? cicsFCTName != null : !CICS_FCT_NAME_EDEFAULT.equals(cicsFCTName);
			case CACModelPackage.CACCICSVSAM_TABLE__LOCAL_APPLID:
				return LOCAL_APPLID_EDEFAULT == null ? localApplid != null : !LOCAL_APPLID_EDEFAULT.equals(localApplid);
			case CACModelPackage.CACCICSVSAM_TABLE__CICS_TRANSID:
				return CICS_TRANSID_EDEFAULT == null ? cicsTransid != null : !CICS_TRANSID_EDEFAULT.equals(cicsTransid);
			case CACModelPackage.CACCICSVSAM_TABLE__LOG_MODE:
				return LOG_MODE_EDEFAULT == null ? logMode != null : !LOG_MODE_EDEFAULT.equals(logMode);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dataSetName: ");
		result.append(dataSetName);
		result.append(", recordExitName: ");
		result.append(recordExitName);
		result.append(", recordExitMaxLen: ");
		result.append(recordExitMaxLen);
		result.append(", nameType: ");
		result.append(nameType);
		result.append(", xmURL: ");
		result.append(xmURL);
		result.append(", logSuffix: ");
		result.append(logSuffix);
		result.append(", remoteNetwork: ");
		result.append(remoteNetwork);
		result.append(", cicsApplid: ");
		result.append(cicsApplid);
		result.append(", cicsFCTName: ");
		result.append(cicsFCTName);
		result.append(", localApplid: ");
		result.append(localApplid);
		result.append(", cicsTransid: ");
		result.append(cicsTransid);
		result.append(", logMode: ");
		result.append(logMode);
		result.append(')');
		return result.toString();
	}

} //CACCICSVSAMTableImpl
