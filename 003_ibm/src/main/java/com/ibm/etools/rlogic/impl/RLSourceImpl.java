// Stand-in for com.ibm.etools.rlogic.impl.RLSourceImpl of the older routine model (served by no registry).
package com.ibm.etools.rlogic.impl;

import com.ibm.etools.rlogic.RLRoutine;
import com.ibm.etools.rlogic.RLSource;
import com.ibm.etools.rlogic.RLogicPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>RLSource</b></em>'.
 * @generated
 */
public class RLSourceImpl extends EObjectImpl implements RLSource {
	protected static final String BODY_EDEFAULT = null;

	protected String body = BODY_EDEFAULT;

	protected static final String FILE_NAME_EDEFAULT = null;

	protected String fileName = FILE_NAME_EDEFAULT;

	protected static final String DB2_PACKAGE_NAME_EDEFAULT = null;

	protected String db2PackageName = DB2_PACKAGE_NAME_EDEFAULT;

	protected static final String PACKAGE_NAME_EDEFAULT = null;

	protected String packageName = PACKAGE_NAME_EDEFAULT;

	/**
	 * @generated
	 */
	public RLSourceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RLogicPackage.Literals.RL_SOURCE;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String newBody) {
		String oldBody = body;
		body = newBody;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_SOURCE__BODY, oldBody, body));
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String newFileName) {
		String oldFileName = fileName;
		fileName = newFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_SOURCE__FILE_NAME, oldFileName, fileName));
	}

	public String getDb2PackageName() {
		return db2PackageName;
	}

	public void setDb2PackageName(String newDb2PackageName) {
		String oldDb2PackageName = db2PackageName;
		db2PackageName = newDb2PackageName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_SOURCE__DB2_PACKAGE_NAME, oldDb2PackageName, db2PackageName));
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String newPackageName) {
		String oldPackageName = packageName;
		packageName = newPackageName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_SOURCE__PACKAGE_NAME, oldPackageName, packageName));
	}

	public RLRoutine getRoutine() {
		if (eContainerFeatureID() != RLogicPackage.RL_SOURCE__ROUTINE) return null;
		return (RLRoutine)eInternalContainer();
	}

	public NotificationChain basicSetRoutine(RLRoutine newRoutine, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newRoutine, RLogicPackage.RL_SOURCE__ROUTINE, msgs);
		return msgs;
	}

	public void setRoutine(RLRoutine newRoutine) {
		if (newRoutine != eInternalContainer() || (eContainerFeatureID() != RLogicPackage.RL_SOURCE__ROUTINE && newRoutine != null)) {
			if (EcoreUtil.isAncestor(this, newRoutine))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newRoutine != null)
				msgs = ((InternalEObject)newRoutine).eInverseAdd(this, RLogicPackage.RL_ROUTINE__SOURCE, RLRoutine.class, msgs);
			msgs = basicSetRoutine(newRoutine, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_SOURCE__ROUTINE, newRoutine, newRoutine));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RLogicPackage.RL_SOURCE__ROUTINE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetRoutine((RLRoutine)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RLogicPackage.RL_SOURCE__ROUTINE:
				return basicSetRoutine(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case RLogicPackage.RL_SOURCE__ROUTINE:
				return eInternalContainer().eInverseRemove(this, RLogicPackage.RL_ROUTINE__SOURCE, RLRoutine.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RLogicPackage.RL_SOURCE__BODY:
				return getBody();
			case RLogicPackage.RL_SOURCE__FILE_NAME:
				return getFileName();
			case RLogicPackage.RL_SOURCE__DB2_PACKAGE_NAME:
				return getDb2PackageName();
			case RLogicPackage.RL_SOURCE__PACKAGE_NAME:
				return getPackageName();
			case RLogicPackage.RL_SOURCE__ROUTINE:
				return getRoutine();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RLogicPackage.RL_SOURCE__BODY:
				setBody((String)newValue);
				return;
			case RLogicPackage.RL_SOURCE__FILE_NAME:
				setFileName((String)newValue);
				return;
			case RLogicPackage.RL_SOURCE__DB2_PACKAGE_NAME:
				setDb2PackageName((String)newValue);
				return;
			case RLogicPackage.RL_SOURCE__PACKAGE_NAME:
				setPackageName((String)newValue);
				return;
			case RLogicPackage.RL_SOURCE__ROUTINE:
				setRoutine((RLRoutine)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RLogicPackage.RL_SOURCE__BODY:
				setBody(BODY_EDEFAULT);
				return;
			case RLogicPackage.RL_SOURCE__FILE_NAME:
				setFileName(FILE_NAME_EDEFAULT);
				return;
			case RLogicPackage.RL_SOURCE__DB2_PACKAGE_NAME:
				setDb2PackageName(DB2_PACKAGE_NAME_EDEFAULT);
				return;
			case RLogicPackage.RL_SOURCE__PACKAGE_NAME:
				setPackageName(PACKAGE_NAME_EDEFAULT);
				return;
			case RLogicPackage.RL_SOURCE__ROUTINE:
				setRoutine((RLRoutine)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RLogicPackage.RL_SOURCE__BODY:
				return BODY_EDEFAULT == null ? body != null : !BODY_EDEFAULT.equals(body);
			case RLogicPackage.RL_SOURCE__FILE_NAME:
				return FILE_NAME_EDEFAULT == null ? fileName != null : !FILE_NAME_EDEFAULT.equals(fileName);
			case RLogicPackage.RL_SOURCE__DB2_PACKAGE_NAME:
				return DB2_PACKAGE_NAME_EDEFAULT == null ? db2PackageName != null : !DB2_PACKAGE_NAME_EDEFAULT.equals(db2PackageName);
			case RLogicPackage.RL_SOURCE__PACKAGE_NAME:
				return PACKAGE_NAME_EDEFAULT == null ? packageName != null : !PACKAGE_NAME_EDEFAULT.equals(packageName);
			case RLogicPackage.RL_SOURCE__ROUTINE:
				return getRoutine() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (body: ");
		result.append(body);
		result.append(", fileName: ");
		result.append(fileName);
		result.append(", db2PackageName: ");
		result.append(db2PackageName);
		result.append(", packageName: ");
		result.append(packageName);
		result.append(')');
		return result.toString();
	}

} //RLSourceImpl
