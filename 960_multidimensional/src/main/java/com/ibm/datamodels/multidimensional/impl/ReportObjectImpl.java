package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.Name;
import com.ibm.datamodels.multidimensional.ReportObject;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>ReportObject</b></em>'.
 * @generated
 */
public abstract class ReportObjectImpl extends ModelObjectImpl implements ReportObject {
	protected static final String EXTERNAL_SCHEMA_EDEFAULT = null;

	protected String externalSchema = EXTERNAL_SCHEMA_EDEFAULT;

	protected static final String COMMENT_EDEFAULT = null;

	protected String comment = COMMENT_EDEFAULT;

	protected static final String LAST_CHANGED_EDEFAULT = null;

	protected String lastChanged = LAST_CHANGED_EDEFAULT;

	protected static final String LAST_CHANGED_BY_EDEFAULT = null;

	protected String lastChangedBy = LAST_CHANGED_BY_EDEFAULT;

	protected EList<Name> names;

	protected EList<Name> description;

	protected EList<Name> screenTip;

	/**
	 * @generated
	 */
	public ReportObjectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.REPORT_OBJECT;
	}

	public String getExternalSchema() {
		return externalSchema;
	}

	public void setExternalSchema(String newExternalSchema) {
		String oldExternalSchema = externalSchema;
		externalSchema = newExternalSchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.REPORT_OBJECT__EXTERNAL_SCHEMA, oldExternalSchema, externalSchema));
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String newComment) {
		String oldComment = comment;
		comment = newComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.REPORT_OBJECT__COMMENT, oldComment, comment));
	}

	public String getLastChanged() {
		return lastChanged;
	}

	public void setLastChanged(String newLastChanged) {
		String oldLastChanged = lastChanged;
		lastChanged = newLastChanged;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED, oldLastChanged, lastChanged));
	}

	public String getLastChangedBy() {
		return lastChangedBy;
	}

	public void setLastChangedBy(String newLastChangedBy) {
		String oldLastChangedBy = lastChangedBy;
		lastChangedBy = newLastChangedBy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED_BY, oldLastChangedBy, lastChangedBy));
	}

	public EList<Name> getNames() {
		if (names == null) {
			names = new EObjectContainmentEList<Name>(Name.class, this, MultidimensionalModelPackage.REPORT_OBJECT__NAMES);
		}
		return names;
	}

	public EList<Name> getDescription() {
		if (description == null) {
			description = new EObjectContainmentEList<Name>(Name.class, this, MultidimensionalModelPackage.REPORT_OBJECT__DESCRIPTION);
		}
		return description;
	}

	public EList<Name> getScreenTip() {
		if (screenTip == null) {
			screenTip = new EObjectContainmentEList<Name>(Name.class, this, MultidimensionalModelPackage.REPORT_OBJECT__SCREEN_TIP);
		}
		return screenTip;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.REPORT_OBJECT__NAMES:
				return ((InternalEList<?>)getNames()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.REPORT_OBJECT__DESCRIPTION:
				return ((InternalEList<?>)getDescription()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.REPORT_OBJECT__SCREEN_TIP:
				return ((InternalEList<?>)getScreenTip()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.REPORT_OBJECT__EXTERNAL_SCHEMA:
				return getExternalSchema();
			case MultidimensionalModelPackage.REPORT_OBJECT__COMMENT:
				return getComment();
			case MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED:
				return getLastChanged();
			case MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED_BY:
				return getLastChangedBy();
			case MultidimensionalModelPackage.REPORT_OBJECT__NAMES:
				return getNames();
			case MultidimensionalModelPackage.REPORT_OBJECT__DESCRIPTION:
				return getDescription();
			case MultidimensionalModelPackage.REPORT_OBJECT__SCREEN_TIP:
				return getScreenTip();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.REPORT_OBJECT__EXTERNAL_SCHEMA:
				setExternalSchema((String)newValue);
				return;
			case MultidimensionalModelPackage.REPORT_OBJECT__COMMENT:
				setComment((String)newValue);
				return;
			case MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED:
				setLastChanged((String)newValue);
				return;
			case MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED_BY:
				setLastChangedBy((String)newValue);
				return;
			case MultidimensionalModelPackage.REPORT_OBJECT__NAMES:
				getNames().clear();
				getNames().addAll((Collection<? extends Name>)newValue);
				return;
			case MultidimensionalModelPackage.REPORT_OBJECT__DESCRIPTION:
				getDescription().clear();
				getDescription().addAll((Collection<? extends Name>)newValue);
				return;
			case MultidimensionalModelPackage.REPORT_OBJECT__SCREEN_TIP:
				getScreenTip().clear();
				getScreenTip().addAll((Collection<? extends Name>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.REPORT_OBJECT__EXTERNAL_SCHEMA:
				setExternalSchema(EXTERNAL_SCHEMA_EDEFAULT);
				return;
			case MultidimensionalModelPackage.REPORT_OBJECT__COMMENT:
				setComment(COMMENT_EDEFAULT);
				return;
			case MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED:
				setLastChanged(LAST_CHANGED_EDEFAULT);
				return;
			case MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED_BY:
				setLastChangedBy(LAST_CHANGED_BY_EDEFAULT);
				return;
			case MultidimensionalModelPackage.REPORT_OBJECT__NAMES:
				getNames().clear();
				return;
			case MultidimensionalModelPackage.REPORT_OBJECT__DESCRIPTION:
				getDescription().clear();
				return;
			case MultidimensionalModelPackage.REPORT_OBJECT__SCREEN_TIP:
				getScreenTip().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.REPORT_OBJECT__EXTERNAL_SCHEMA:
				return EXTERNAL_SCHEMA_EDEFAULT == null ? externalSchema != null : !EXTERNAL_SCHEMA_EDEFAULT.equals(externalSchema);
			case MultidimensionalModelPackage.REPORT_OBJECT__COMMENT:
				return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
			case MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED:
				return LAST_CHANGED_EDEFAULT == null ? lastChanged != null : !LAST_CHANGED_EDEFAULT.equals(lastChanged);
			case MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED_BY:
				return LAST_CHANGED_BY_EDEFAULT == null ? lastChangedBy != null : !LAST_CHANGED_BY_EDEFAULT.equals(lastChangedBy);
			case MultidimensionalModelPackage.REPORT_OBJECT__NAMES:
				return names != null && !names.isEmpty();
			case MultidimensionalModelPackage.REPORT_OBJECT__DESCRIPTION:
				return description != null && !description.isEmpty();
			case MultidimensionalModelPackage.REPORT_OBJECT__SCREEN_TIP:
				return screenTip != null && !screenTip.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (externalSchema: ");
		result.append(externalSchema);
		result.append(", comment: ");
		result.append(comment);
		result.append(", lastChanged: ");
		result.append(lastChanged);
		result.append(", lastChangedBy: ");
		result.append(lastChangedBy);
		result.append(')');
		return result.toString();
	}

} //ReportObjectImpl
