package com.ibm.datatools.aqt.martmodel.impl;

import com.ibm.datatools.aqt.martmodel.FTaskProgress;
import com.ibm.datatools.aqt.martmodel.MartPackage;
import java.math.BigDecimal;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>FTaskProgress</b></em>'.
 * @generated
 */
public class FTaskProgressImpl extends EObjectImpl implements FTaskProgress {

	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	protected static final BigDecimal PROGRESS_EDEFAULT = null;

	protected BigDecimal progress = PROGRESS_EDEFAULT;

	protected static final String PROGRESS_MESSAGE_EDEFAULT = null;

	protected String progressMessage = PROGRESS_MESSAGE_EDEFAULT;

	protected static final String TYPE_EDEFAULT = null;

	protected String type = TYPE_EDEFAULT;

	protected FTaskProgressImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MartPackage.Literals.FTASK_PROGRESS;
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldId, id));
	}

	public BigDecimal getProgress() {
		return progress;
	}

	public void setProgress(BigDecimal newProgress) {
		BigDecimal oldProgress = progress;
		progress = newProgress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldProgress, progress));
	}

	public String getProgressMessage() {
		return progressMessage;
	}

	public void setProgressMessage(String newProgressMessage) {
		String oldProgressMessage = progressMessage;
		progressMessage = newProgressMessage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldProgressMessage, progressMessage));
	}

	public String getType() {
		return type;
	}

	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldType, type));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getId();
			case 1:
				return getProgress();
			case 2:
				return getProgressMessage();
			case 3:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setId((String)newValue);
				return;
			case 1:
				setProgress((BigDecimal)newValue);
				return;
			case 2:
				setProgressMessage((String)newValue);
				return;
			case 3:
				setType((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setId(ID_EDEFAULT);
				return;
			case 1:
				setProgress(PROGRESS_EDEFAULT);
				return;
			case 2:
				setProgressMessage(PROGRESS_MESSAGE_EDEFAULT);
				return;
			case 3:
				setType(TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 1:
				return PROGRESS_EDEFAULT == null ? progress != null : !PROGRESS_EDEFAULT.equals(progress);
			case 2:
				return PROGRESS_MESSAGE_EDEFAULT == null ? progressMessage != null : !PROGRESS_MESSAGE_EDEFAULT.equals(progressMessage);
			case 3:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
		}
		return super.eIsSet(featureID);
	}

} //FTaskProgressImpl
