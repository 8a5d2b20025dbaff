package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.Expression;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.Relationship;
import com.ibm.datamodels.multidimensional.RelationshipEnd;
import com.ibm.datamodels.multidimensional.SectionObject;
import com.ibm.datamodels.multidimensional.StatusType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Relationship</b></em>'.
 * @generated
 */
public class RelationshipImpl extends ReportObjectImpl implements Relationship {
	protected RelationshipEnd left;

	protected RelationshipEnd right;

	protected static final String LEFT_COLUMN_EDEFAULT = null;

	protected String leftColumn = LEFT_COLUMN_EDEFAULT;

	protected static final String RIGHT_COLUMN_EDEFAULT = null;

	protected String rightColumn = RIGHT_COLUMN_EDEFAULT;

	protected Expression expression;

	protected static final StatusType STATUS_EDEFAULT = StatusType.VALID;

	protected StatusType status = STATUS_EDEFAULT;

	/**
	 * @generated
	 */
	public RelationshipImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.RELATIONSHIP;
	}

	public SectionObject getSectionobject() {
		if (eContainerFeatureID() != MultidimensionalModelPackage.RELATIONSHIP__SECTIONOBJECT) return null;
		return (SectionObject)eInternalContainer();
	}

	public NotificationChain basicSetSectionobject(SectionObject newSectionobject, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newSectionobject, MultidimensionalModelPackage.RELATIONSHIP__SECTIONOBJECT, msgs);
		return msgs;
	}

	public void setSectionobject(SectionObject newSectionobject) {
		if (newSectionobject != eInternalContainer() || (eContainerFeatureID() != MultidimensionalModelPackage.RELATIONSHIP__SECTIONOBJECT && newSectionobject != null)) {
			if (EcoreUtil.isAncestor(this, newSectionobject))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSectionobject != null)
				msgs = ((InternalEObject)newSectionobject).eInverseAdd(this, MultidimensionalModelPackage.SECTION_OBJECT__RELATIONSHIP, SectionObject.class, msgs);
			msgs = basicSetSectionobject(newSectionobject, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.RELATIONSHIP__SECTIONOBJECT, newSectionobject, newSectionobject));
	}

	public RelationshipEnd getLeft() {
		return left;
	}

	public NotificationChain basicSetLeft(RelationshipEnd newLeft, NotificationChain msgs) {
		RelationshipEnd oldLeft = left;
		left = newLeft;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.RELATIONSHIP__LEFT, oldLeft, newLeft);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setLeft(RelationshipEnd newLeft) {
		if (newLeft != left) {
			NotificationChain msgs = null;
			if (left != null)
				msgs = ((InternalEObject)left).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.RELATIONSHIP__LEFT, null, msgs);
			if (newLeft != null)
				msgs = ((InternalEObject)newLeft).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.RELATIONSHIP__LEFT, null, msgs);
			msgs = basicSetLeft(newLeft, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.RELATIONSHIP__LEFT, newLeft, newLeft));
	}

	public RelationshipEnd getRight() {
		return right;
	}

	public NotificationChain basicSetRight(RelationshipEnd newRight, NotificationChain msgs) {
		RelationshipEnd oldRight = right;
		right = newRight;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.RELATIONSHIP__RIGHT, oldRight, newRight);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRight(RelationshipEnd newRight) {
		if (newRight != right) {
			NotificationChain msgs = null;
			if (right != null)
				msgs = ((InternalEObject)right).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.RELATIONSHIP__RIGHT, null, msgs);
			if (newRight != null)
				msgs = ((InternalEObject)newRight).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.RELATIONSHIP__RIGHT, null, msgs);
			msgs = basicSetRight(newRight, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.RELATIONSHIP__RIGHT, newRight, newRight));
	}

	public String getLeftColumn() {
		return leftColumn;
	}

	public void setLeftColumn(String newLeftColumn) {
		String oldLeftColumn = leftColumn;
		leftColumn = newLeftColumn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.RELATIONSHIP__LEFT_COLUMN, oldLeftColumn, leftColumn));
	}

	public String getRightColumn() {
		return rightColumn;
	}

	public void setRightColumn(String newRightColumn) {
		String oldRightColumn = rightColumn;
		rightColumn = newRightColumn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.RELATIONSHIP__RIGHT_COLUMN, oldRightColumn, rightColumn));
	}

	public Expression getExpression() {
		return expression;
	}

	public NotificationChain basicSetExpression(Expression newExpression, NotificationChain msgs) {
		Expression oldExpression = expression;
		expression = newExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.RELATIONSHIP__EXPRESSION, oldExpression, newExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setExpression(Expression newExpression) {
		if (newExpression != expression) {
			NotificationChain msgs = null;
			if (expression != null)
				msgs = ((InternalEObject)expression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.RELATIONSHIP__EXPRESSION, null, msgs);
			if (newExpression != null)
				msgs = ((InternalEObject)newExpression).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.RELATIONSHIP__EXPRESSION, null, msgs);
			msgs = basicSetExpression(newExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.RELATIONSHIP__EXPRESSION, newExpression, newExpression));
	}

	public StatusType getStatus() {
		return status;
	}

	public void setStatus(StatusType newStatus) {
		StatusType oldStatus = status;
		status = newStatus == null ? STATUS_EDEFAULT : newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.RELATIONSHIP__STATUS, oldStatus, status));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.RELATIONSHIP__SECTIONOBJECT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetSectionobject((SectionObject)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.RELATIONSHIP__SECTIONOBJECT:
				return basicSetSectionobject(null, msgs);
			case MultidimensionalModelPackage.RELATIONSHIP__LEFT:
				return basicSetLeft(null, msgs);
			case MultidimensionalModelPackage.RELATIONSHIP__RIGHT:
				return basicSetRight(null, msgs);
			case MultidimensionalModelPackage.RELATIONSHIP__EXPRESSION:
				return basicSetExpression(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case MultidimensionalModelPackage.RELATIONSHIP__SECTIONOBJECT:
				return eInternalContainer().eInverseRemove(this, MultidimensionalModelPackage.SECTION_OBJECT__RELATIONSHIP, SectionObject.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.RELATIONSHIP__SECTIONOBJECT:
				return getSectionobject();
			case MultidimensionalModelPackage.RELATIONSHIP__LEFT:
				return getLeft();
			case MultidimensionalModelPackage.RELATIONSHIP__RIGHT:
				return getRight();
			case MultidimensionalModelPackage.RELATIONSHIP__LEFT_COLUMN:
				return getLeftColumn();
			case MultidimensionalModelPackage.RELATIONSHIP__RIGHT_COLUMN:
				return getRightColumn();
			case MultidimensionalModelPackage.RELATIONSHIP__EXPRESSION:
				return getExpression();
			case MultidimensionalModelPackage.RELATIONSHIP__STATUS:
				return getStatus();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.RELATIONSHIP__SECTIONOBJECT:
				setSectionobject((SectionObject)newValue);
				return;
			case MultidimensionalModelPackage.RELATIONSHIP__LEFT:
				setLeft((RelationshipEnd)newValue);
				return;
			case MultidimensionalModelPackage.RELATIONSHIP__RIGHT:
				setRight((RelationshipEnd)newValue);
				return;
			case MultidimensionalModelPackage.RELATIONSHIP__LEFT_COLUMN:
				setLeftColumn((String)newValue);
				return;
			case MultidimensionalModelPackage.RELATIONSHIP__RIGHT_COLUMN:
				setRightColumn((String)newValue);
				return;
			case MultidimensionalModelPackage.RELATIONSHIP__EXPRESSION:
				setExpression((Expression)newValue);
				return;
			case MultidimensionalModelPackage.RELATIONSHIP__STATUS:
				setStatus((StatusType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.RELATIONSHIP__SECTIONOBJECT:
				setSectionobject((SectionObject)null);
				return;
			case MultidimensionalModelPackage.RELATIONSHIP__LEFT:
				setLeft((RelationshipEnd)null);
				return;
			case MultidimensionalModelPackage.RELATIONSHIP__RIGHT:
				setRight((RelationshipEnd)null);
				return;
			case MultidimensionalModelPackage.RELATIONSHIP__LEFT_COLUMN:
				setLeftColumn(LEFT_COLUMN_EDEFAULT);
				return;
			case MultidimensionalModelPackage.RELATIONSHIP__RIGHT_COLUMN:
				setRightColumn(RIGHT_COLUMN_EDEFAULT);
				return;
			case MultidimensionalModelPackage.RELATIONSHIP__EXPRESSION:
				setExpression((Expression)null);
				return;
			case MultidimensionalModelPackage.RELATIONSHIP__STATUS:
				setStatus(STATUS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.RELATIONSHIP__SECTIONOBJECT:
				return getSectionobject() != null;
			case MultidimensionalModelPackage.RELATIONSHIP__LEFT:
				return left != null;
			case MultidimensionalModelPackage.RELATIONSHIP__RIGHT:
				return right != null;
			case MultidimensionalModelPackage.RELATIONSHIP__LEFT_COLUMN:
				return LEFT_COLUMN_EDEFAULT == null ? leftColumn != null : !LEFT_COLUMN_EDEFAULT.equals(leftColumn);
			case MultidimensionalModelPackage.RELATIONSHIP__RIGHT_COLUMN:
				return RIGHT_COLUMN_EDEFAULT == null ? rightColumn != null : !RIGHT_COLUMN_EDEFAULT.equals(rightColumn);
			case MultidimensionalModelPackage.RELATIONSHIP__EXPRESSION:
				return expression != null;
			case MultidimensionalModelPackage.RELATIONSHIP__STATUS:
				return status != STATUS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (leftColumn: ");
		result.append(leftColumn);
		result.append(", rightColumn: ");
		result.append(rightColumn);
		result.append(", status: ");
		result.append(status);
		result.append(')');
		return result.toString();
	}

} //RelationshipImpl
