package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.RelationshipEnd;
import com.ibm.datamodels.multidimensional.Scope;
import com.ibm.datamodels.multidimensional.ScopeRelationship;
import com.ibm.datamodels.multidimensional.SectionObject;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>ScopeRelationship</b></em>'.
 * @generated
 */
public class ScopeRelationshipImpl extends ReportObjectImpl implements ScopeRelationship {
	protected RelationshipEnd left;

	protected RelationshipEnd right;

	protected static final String LEFT_COLUMN_EDEFAULT = null;

	protected String leftColumn = LEFT_COLUMN_EDEFAULT;

	protected static final String RIGHT_COLUMN_EDEFAULT = null;

	protected String rightColumn = RIGHT_COLUMN_EDEFAULT;

	protected EList<Scope> scope;

	/**
	 * @generated
	 */
	public ScopeRelationshipImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.SCOPE_RELATIONSHIP;
	}

	public SectionObject getSectionobject() {
		if (eContainerFeatureID() != MultidimensionalModelPackage.SCOPE_RELATIONSHIP__SECTIONOBJECT) return null;
		return (SectionObject)eInternalContainer();
	}

	public NotificationChain basicSetSectionobject(SectionObject newSectionobject, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newSectionobject, MultidimensionalModelPackage.SCOPE_RELATIONSHIP__SECTIONOBJECT, msgs);
		return msgs;
	}

	public void setSectionobject(SectionObject newSectionobject) {
		if (newSectionobject != eInternalContainer() || (eContainerFeatureID() != MultidimensionalModelPackage.SCOPE_RELATIONSHIP__SECTIONOBJECT && newSectionobject != null)) {
			if (EcoreUtil.isAncestor(this, newSectionobject))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSectionobject != null)
				msgs = ((InternalEObject)newSectionobject).eInverseAdd(this, MultidimensionalModelPackage.SECTION_OBJECT__SCOPE_RELATIONSHIP, SectionObject.class, msgs);
			msgs = basicSetSectionobject(newSectionobject, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.SCOPE_RELATIONSHIP__SECTIONOBJECT, newSectionobject, newSectionobject));
	}

	public RelationshipEnd getLeft() {
		return left;
	}

	public NotificationChain basicSetLeft(RelationshipEnd newLeft, NotificationChain msgs) {
		RelationshipEnd oldLeft = left;
		left = newLeft;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.SCOPE_RELATIONSHIP__LEFT, oldLeft, newLeft);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setLeft(RelationshipEnd newLeft) {
		if (newLeft != left) {
			NotificationChain msgs = null;
			if (left != null)
				msgs = ((InternalEObject)left).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.SCOPE_RELATIONSHIP__LEFT, null, msgs);
			if (newLeft != null)
				msgs = ((InternalEObject)newLeft).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.SCOPE_RELATIONSHIP__LEFT, null, msgs);
			msgs = basicSetLeft(newLeft, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.SCOPE_RELATIONSHIP__LEFT, newLeft, newLeft));
	}

	public RelationshipEnd getRight() {
		return right;
	}

	public NotificationChain basicSetRight(RelationshipEnd newRight, NotificationChain msgs) {
		RelationshipEnd oldRight = right;
		right = newRight;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.SCOPE_RELATIONSHIP__RIGHT, oldRight, newRight);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRight(RelationshipEnd newRight) {
		if (newRight != right) {
			NotificationChain msgs = null;
			if (right != null)
				msgs = ((InternalEObject)right).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.SCOPE_RELATIONSHIP__RIGHT, null, msgs);
			if (newRight != null)
				msgs = ((InternalEObject)newRight).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.SCOPE_RELATIONSHIP__RIGHT, null, msgs);
			msgs = basicSetRight(newRight, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.SCOPE_RELATIONSHIP__RIGHT, newRight, newRight));
	}

	public String getLeftColumn() {
		return leftColumn;
	}

	public void setLeftColumn(String newLeftColumn) {
		String oldLeftColumn = leftColumn;
		leftColumn = newLeftColumn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.SCOPE_RELATIONSHIP__LEFT_COLUMN, oldLeftColumn, leftColumn));
	}

	public String getRightColumn() {
		return rightColumn;
	}

	public void setRightColumn(String newRightColumn) {
		String oldRightColumn = rightColumn;
		rightColumn = newRightColumn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.SCOPE_RELATIONSHIP__RIGHT_COLUMN, oldRightColumn, rightColumn));
	}

	public EList<Scope> getScope() {
		if (scope == null) {
			scope = new EObjectContainmentEList<Scope>(Scope.class, this, MultidimensionalModelPackage.SCOPE_RELATIONSHIP__SCOPE);
		}
		return scope;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP__SECTIONOBJECT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetSectionobject((SectionObject)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP__SECTIONOBJECT:
				return basicSetSectionobject(null, msgs);
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP__LEFT:
				return basicSetLeft(null, msgs);
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP__RIGHT:
				return basicSetRight(null, msgs);
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP__SCOPE:
				return ((InternalEList<?>)getScope()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP__SECTIONOBJECT:
				return eInternalContainer().eInverseRemove(this, MultidimensionalModelPackage.SECTION_OBJECT__SCOPE_RELATIONSHIP, SectionObject.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP__SECTIONOBJECT:
				return getSectionobject();
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP__LEFT:
				return getLeft();
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP__RIGHT:
				return getRight();
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP__LEFT_COLUMN:
				return getLeftColumn();
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP__RIGHT_COLUMN:
				return getRightColumn();
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP__SCOPE:
				return getScope();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP__SECTIONOBJECT:
				setSectionobject((SectionObject)newValue);
				return;
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP__LEFT:
				setLeft((RelationshipEnd)newValue);
				return;
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP__RIGHT:
				setRight((RelationshipEnd)newValue);
				return;
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP__LEFT_COLUMN:
				setLeftColumn((String)newValue);
				return;
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP__RIGHT_COLUMN:
				setRightColumn((String)newValue);
				return;
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP__SCOPE:
				getScope().clear();
				getScope().addAll((Collection<? extends Scope>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP__SECTIONOBJECT:
				setSectionobject((SectionObject)null);
				return;
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP__LEFT:
				setLeft((RelationshipEnd)null);
				return;
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP__RIGHT:
				setRight((RelationshipEnd)null);
				return;
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP__LEFT_COLUMN:
				setLeftColumn(LEFT_COLUMN_EDEFAULT);
				return;
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP__RIGHT_COLUMN:
				setRightColumn(RIGHT_COLUMN_EDEFAULT);
				return;
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP__SCOPE:
				getScope().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP__SECTIONOBJECT:
				return getSectionobject() != null;
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP__LEFT:
				return left != null;
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP__RIGHT:
				return right != null;
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP__LEFT_COLUMN:
				return LEFT_COLUMN_EDEFAULT == null ? leftColumn != null : !LEFT_COLUMN_EDEFAULT.equals(leftColumn);
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP__RIGHT_COLUMN:
				return RIGHT_COLUMN_EDEFAULT == null ? rightColumn != null : !RIGHT_COLUMN_EDEFAULT.equals(rightColumn);
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP__SCOPE:
				return scope != null && !scope.isEmpty();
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
		result.append(')');
		return result.toString();
	}

} //ScopeRelationshipImpl
