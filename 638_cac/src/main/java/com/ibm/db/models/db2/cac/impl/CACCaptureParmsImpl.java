package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACCaptureParms;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACModelPackage;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>CACCaptureParms</b></em>'.
 * @generated
 */
public class CACCaptureParmsImpl extends SQLObjectImpl implements CACCaptureParms {
	protected static final boolean FILE_MGR_EDEFAULT = false;

	protected boolean fileMgr = FILE_MGR_EDEFAULT;

	protected static final String Q_MGR_EDEFAULT = null;

	protected String QMgr = Q_MGR_EDEFAULT;

	protected static final String RESTART_Q_EDEFAULT = null;

	protected String restartQ = RESTART_Q_EDEFAULT;

	protected static final String ADMIN_Q_EDEFAULT = null;

	protected String adminQ = ADMIN_Q_EDEFAULT;

	protected static final int COMMIT_INTERVAL_EDEFAULT = 0;

	protected int commitInterval = COMMIT_INTERVAL_EDEFAULT;

	protected static final String ARCH_LEVEL_EDEFAULT = null;

	protected String archLevel = ARCH_LEVEL_EDEFAULT;

	/**
	 * @generated
	 */
	public CACCaptureParmsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CAC_CAPTURE_PARMS;
	}

	public boolean isFileMgr() {
		return fileMgr;
	}

	public void setFileMgr(boolean newFileMgr) {
		boolean oldFileMgr = fileMgr;
		fileMgr = newFileMgr;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_CAPTURE_PARMS__FILE_MGR, oldFileMgr, fileMgr));
	}

	public String getQMgr() {
		return QMgr;
	}

	public void setQMgr(String newQMgr) {
		String oldQMgr = QMgr;
		QMgr = newQMgr;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_CAPTURE_PARMS__Q_MGR, oldQMgr, QMgr));
	}

	public String getRestartQ() {
		return restartQ;
	}

	public void setRestartQ(String newRestartQ) {
		String oldRestartQ = restartQ;
		restartQ = newRestartQ;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_CAPTURE_PARMS__RESTART_Q, oldRestartQ, restartQ));
	}

	public String getAdminQ() {
		return adminQ;
	}

	public void setAdminQ(String newAdminQ) {
		String oldAdminQ = adminQ;
		adminQ = newAdminQ;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_CAPTURE_PARMS__ADMIN_Q, oldAdminQ, adminQ));
	}

	public int getCommitInterval() {
		return commitInterval;
	}

	public void setCommitInterval(int newCommitInterval) {
		int oldCommitInterval = commitInterval;
		commitInterval = newCommitInterval;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_CAPTURE_PARMS__COMMIT_INTERVAL, oldCommitInterval, commitInterval));
	}

	public String getArchLevel() {
		return archLevel;
	}

	public void setArchLevel(String newArchLevel) {
		String oldArchLevel = archLevel;
		archLevel = newArchLevel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_CAPTURE_PARMS__ARCH_LEVEL, oldArchLevel, archLevel));
	}

	public CACDatabase getDatabase() {
		if (eContainerFeatureID() != CACModelPackage.CAC_CAPTURE_PARMS__DATABASE) return null;
		return (CACDatabase)eInternalContainer();
	}

	public NotificationChain basicSetDatabase(CACDatabase newDatabase, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newDatabase, CACModelPackage.CAC_CAPTURE_PARMS__DATABASE, msgs);
		return msgs;
	}

	public void setDatabase(CACDatabase newDatabase) {
		if (newDatabase != eInternalContainer() || (eContainerFeatureID() != CACModelPackage.CAC_CAPTURE_PARMS__DATABASE && newDatabase != null)) {
			if (EcoreUtil.isAncestor(this, newDatabase))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDatabase != null)
				msgs = ((InternalEObject)newDatabase).eInverseAdd(this, CACModelPackage.CAC_DATABASE__CAPTURE_PARMS, CACDatabase.class, msgs);
			msgs = basicSetDatabase(newDatabase, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_CAPTURE_PARMS__DATABASE, newDatabase, newDatabase));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACModelPackage.CAC_CAPTURE_PARMS__DATABASE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDatabase((CACDatabase)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACModelPackage.CAC_CAPTURE_PARMS__DATABASE:
				return basicSetDatabase(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case CACModelPackage.CAC_CAPTURE_PARMS__DATABASE:
				return eInternalContainer().eInverseRemove(this, CACModelPackage.CAC_DATABASE__CAPTURE_PARMS, CACDatabase.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACModelPackage.CAC_CAPTURE_PARMS__FILE_MGR:
				return isFileMgr();
			case CACModelPackage.CAC_CAPTURE_PARMS__Q_MGR:
				return getQMgr();
			case CACModelPackage.CAC_CAPTURE_PARMS__RESTART_Q:
				return getRestartQ();
			case CACModelPackage.CAC_CAPTURE_PARMS__ADMIN_Q:
				return getAdminQ();
			case CACModelPackage.CAC_CAPTURE_PARMS__COMMIT_INTERVAL:
				return getCommitInterval();
			case CACModelPackage.CAC_CAPTURE_PARMS__ARCH_LEVEL:
				return getArchLevel();
			case CACModelPackage.CAC_CAPTURE_PARMS__DATABASE:
				return getDatabase();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACModelPackage.CAC_CAPTURE_PARMS__FILE_MGR:
				setFileMgr((Boolean)newValue);
				return;
			case CACModelPackage.CAC_CAPTURE_PARMS__Q_MGR:
				setQMgr((String)newValue);
				return;
			case CACModelPackage.CAC_CAPTURE_PARMS__RESTART_Q:
				setRestartQ((String)newValue);
				return;
			case CACModelPackage.CAC_CAPTURE_PARMS__ADMIN_Q:
				setAdminQ((String)newValue);
				return;
			case CACModelPackage.CAC_CAPTURE_PARMS__COMMIT_INTERVAL:
				setCommitInterval((Integer)newValue);
				return;
			case CACModelPackage.CAC_CAPTURE_PARMS__ARCH_LEVEL:
				setArchLevel((String)newValue);
				return;
			case CACModelPackage.CAC_CAPTURE_PARMS__DATABASE:
				setDatabase((CACDatabase)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_CAPTURE_PARMS__FILE_MGR:
				setFileMgr(FILE_MGR_EDEFAULT);
				return;
			case CACModelPackage.CAC_CAPTURE_PARMS__Q_MGR:
				setQMgr(Q_MGR_EDEFAULT);
				return;
			case CACModelPackage.CAC_CAPTURE_PARMS__RESTART_Q:
				setRestartQ(RESTART_Q_EDEFAULT);
				return;
			case CACModelPackage.CAC_CAPTURE_PARMS__ADMIN_Q:
				setAdminQ(ADMIN_Q_EDEFAULT);
				return;
			case CACModelPackage.CAC_CAPTURE_PARMS__COMMIT_INTERVAL:
				setCommitInterval(COMMIT_INTERVAL_EDEFAULT);
				return;
			case CACModelPackage.CAC_CAPTURE_PARMS__ARCH_LEVEL:
				setArchLevel(ARCH_LEVEL_EDEFAULT);
				return;
			case CACModelPackage.CAC_CAPTURE_PARMS__DATABASE:
				setDatabase((CACDatabase)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_CAPTURE_PARMS__FILE_MGR:
				return fileMgr != FILE_MGR_EDEFAULT;
			case CACModelPackage.CAC_CAPTURE_PARMS__Q_MGR:
				return Q_MGR_EDEFAULT == null ? QMgr != null : !Q_MGR_EDEFAULT.equals(QMgr);
			case CACModelPackage.CAC_CAPTURE_PARMS__RESTART_Q:
				return RESTART_Q_EDEFAULT == null ? restartQ != null : !RESTART_Q_EDEFAULT.equals(restartQ);
			case CACModelPackage.CAC_CAPTURE_PARMS__ADMIN_Q:
				return ADMIN_Q_EDEFAULT == null ? adminQ != null : !ADMIN_Q_EDEFAULT.equals(adminQ);
			case CACModelPackage.CAC_CAPTURE_PARMS__COMMIT_INTERVAL:
				return commitInterval != COMMIT_INTERVAL_EDEFAULT;
			case CACModelPackage.CAC_CAPTURE_PARMS__ARCH_LEVEL:
				return ARCH_LEVEL_EDEFAULT == null ? archLevel != null : !ARCH_LEVEL_EDEFAULT.equals(archLevel);
			case CACModelPackage.CAC_CAPTURE_PARMS__DATABASE:
				return getDatabase() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (fileMgr: ");
		result.append(fileMgr);
		result.append(", QMgr: ");
		result.append(QMgr);
		result.append(", restartQ: ");
		result.append(restartQ);
		result.append(", adminQ: ");
		result.append(adminQ);
		result.append(", commitInterval: ");
		result.append(commitInterval);
		result.append(", archLevel: ");
		result.append(archLevel);
		result.append(')');
		return result.toString();
	}

} //CACCaptureParmsImpl
