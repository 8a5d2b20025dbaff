package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.NameType;
import com.ibm.datamodels.multidimensional.cognos.PropertyType1;
import com.ibm.datamodels.multidimensional.cognos.ReportObjectType;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>ReportObjectType</b></em>'.
 * @generated
 */
public abstract class ReportObjectTypeImpl extends EObjectImpl implements ReportObjectType {
	protected EList<NameType> name;

	protected EList<NameType> description;

	protected EList<NameType> screenTip;

	protected static final String COMMENT_EDEFAULT = null;

	protected String comment = COMMENT_EDEFAULT;

	protected static final String LAST_CHANGED_EDEFAULT = null;

	protected String lastChanged = LAST_CHANGED_EDEFAULT;

	protected static final String LAST_CHANGED_BY_EDEFAULT = null;

	protected String lastChangedBy = LAST_CHANGED_BY_EDEFAULT;

	protected EList<PropertyType1> property;

	/**
	 * @generated
	 */
	public ReportObjectTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.REPORT_OBJECT_TYPE;
	}

	public EList<NameType> getName() {
		if (name == null) {
			name = new EObjectContainmentEList<NameType>(NameType.class, this, CognosModelPackage.REPORT_OBJECT_TYPE__NAME);
		}
		return name;
	}

	public EList<NameType> getDescription() {
		if (description == null) {
			description = new EObjectContainmentEList<NameType>(NameType.class, this, CognosModelPackage.REPORT_OBJECT_TYPE__DESCRIPTION);
		}
		return description;
	}

	public EList<NameType> getScreenTip() {
		if (screenTip == null) {
			screenTip = new EObjectContainmentEList<NameType>(NameType.class, this, CognosModelPackage.REPORT_OBJECT_TYPE__SCREEN_TIP);
		}
		return screenTip;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String newComment) {
		String oldComment = comment;
		comment = newComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.REPORT_OBJECT_TYPE__COMMENT, oldComment, comment));
	}

	public String getLastChanged() {
		return lastChanged;
	}

	public void setLastChanged(String newLastChanged) {
		String oldLastChanged = lastChanged;
		lastChanged = newLastChanged;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.REPORT_OBJECT_TYPE__LAST_CHANGED, oldLastChanged, lastChanged));
	}

	public String getLastChangedBy() {
		return lastChangedBy;
	}

	public void setLastChangedBy(String newLastChangedBy) {
		String oldLastChangedBy = lastChangedBy;
		lastChangedBy = newLastChangedBy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.REPORT_OBJECT_TYPE__LAST_CHANGED_BY, oldLastChangedBy, lastChangedBy));
	}

	public EList<PropertyType1> getProperty() {
		if (property == null) {
			property = new EObjectContainmentEList<PropertyType1>(PropertyType1.class, this, CognosModelPackage.REPORT_OBJECT_TYPE__PROPERTY);
		}
		return property;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.REPORT_OBJECT_TYPE__NAME:
				return ((InternalEList<?>)getName()).basicRemove(otherEnd, msgs);
			case CognosModelPackage.REPORT_OBJECT_TYPE__DESCRIPTION:
				return ((InternalEList<?>)getDescription()).basicRemove(otherEnd, msgs);
			case CognosModelPackage.REPORT_OBJECT_TYPE__SCREEN_TIP:
				return ((InternalEList<?>)getScreenTip()).basicRemove(otherEnd, msgs);
			case CognosModelPackage.REPORT_OBJECT_TYPE__PROPERTY:
				return ((InternalEList<?>)getProperty()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.REPORT_OBJECT_TYPE__NAME:
				return getName();
			case CognosModelPackage.REPORT_OBJECT_TYPE__DESCRIPTION:
				return getDescription();
			case CognosModelPackage.REPORT_OBJECT_TYPE__SCREEN_TIP:
				return getScreenTip();
			case CognosModelPackage.REPORT_OBJECT_TYPE__COMMENT:
				return getComment();
			case CognosModelPackage.REPORT_OBJECT_TYPE__LAST_CHANGED:
				return getLastChanged();
			case CognosModelPackage.REPORT_OBJECT_TYPE__LAST_CHANGED_BY:
				return getLastChangedBy();
			case CognosModelPackage.REPORT_OBJECT_TYPE__PROPERTY:
				return getProperty();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.REPORT_OBJECT_TYPE__NAME:
				getName().clear();
				getName().addAll((Collection<? extends NameType>)newValue);
				return;
			case CognosModelPackage.REPORT_OBJECT_TYPE__DESCRIPTION:
				getDescription().clear();
				getDescription().addAll((Collection<? extends NameType>)newValue);
				return;
			case CognosModelPackage.REPORT_OBJECT_TYPE__SCREEN_TIP:
				getScreenTip().clear();
				getScreenTip().addAll((Collection<? extends NameType>)newValue);
				return;
			case CognosModelPackage.REPORT_OBJECT_TYPE__COMMENT:
				setComment((String)newValue);
				return;
			case CognosModelPackage.REPORT_OBJECT_TYPE__LAST_CHANGED:
				setLastChanged((String)newValue);
				return;
			case CognosModelPackage.REPORT_OBJECT_TYPE__LAST_CHANGED_BY:
				setLastChangedBy((String)newValue);
				return;
			case CognosModelPackage.REPORT_OBJECT_TYPE__PROPERTY:
				getProperty().clear();
				getProperty().addAll((Collection<? extends PropertyType1>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.REPORT_OBJECT_TYPE__NAME:
				getName().clear();
				return;
			case CognosModelPackage.REPORT_OBJECT_TYPE__DESCRIPTION:
				getDescription().clear();
				return;
			case CognosModelPackage.REPORT_OBJECT_TYPE__SCREEN_TIP:
				getScreenTip().clear();
				return;
			case CognosModelPackage.REPORT_OBJECT_TYPE__COMMENT:
				setComment(COMMENT_EDEFAULT);
				return;
			case CognosModelPackage.REPORT_OBJECT_TYPE__LAST_CHANGED:
				setLastChanged(LAST_CHANGED_EDEFAULT);
				return;
			case CognosModelPackage.REPORT_OBJECT_TYPE__LAST_CHANGED_BY:
				setLastChangedBy(LAST_CHANGED_BY_EDEFAULT);
				return;
			case CognosModelPackage.REPORT_OBJECT_TYPE__PROPERTY:
				getProperty().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.REPORT_OBJECT_TYPE__NAME:
				return name != null && !name.isEmpty();
			case CognosModelPackage.REPORT_OBJECT_TYPE__DESCRIPTION:
				return description != null && !description.isEmpty();
			case CognosModelPackage.REPORT_OBJECT_TYPE__SCREEN_TIP:
				return screenTip != null && !screenTip.isEmpty();
			case CognosModelPackage.REPORT_OBJECT_TYPE__COMMENT:
				return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
			case CognosModelPackage.REPORT_OBJECT_TYPE__LAST_CHANGED:
				return LAST_CHANGED_EDEFAULT == null ? lastChanged != null : !LAST_CHANGED_EDEFAULT.equals(lastChanged);
			case CognosModelPackage.REPORT_OBJECT_TYPE__LAST_CHANGED_BY:
				return LAST_CHANGED_BY_EDEFAULT == null ? lastChangedBy != null : !LAST_CHANGED_BY_EDEFAULT.equals(lastChangedBy);
			case CognosModelPackage.REPORT_OBJECT_TYPE__PROPERTY:
				return property != null && !property.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (comment: ");
		result.append(comment);
		result.append(", lastChanged: ");
		result.append(lastChanged);
		result.append(", lastChangedBy: ");
		result.append(lastChangedBy);
		result.append(')');
		return result.toString();
	}

} //ReportObjectTypeImpl
