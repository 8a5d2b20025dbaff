package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import com.ibm.etools.sqlquery2.SQLGroupingExpression;
import com.ibm.etools.sqlquery2.SQLGroupingSetsElementExpression;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQuerySelect;
import com.ibm.etools.sqlquery2.SQLSuperGroupElementExpression;
import com.ibm.etools.sqlquery2.SQLValueExpression;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Grouping element of a "Group By" clause, built from a value expression.
 */

public class SQLGroupingExpressionImpl extends SQLGroupImpl implements SQLGroupingExpression {
	/**
	 * Value expression being grouped on.
	 */
	protected SQLValueExpression expression = null;
	/**
	 * Construct an instance of the class, deferring the supplying of any data until later.
	 */
	protected SQLGroupingExpressionImpl() {
		super();
	}
	/**
	 * Return the SQL Statement text which this class implements.
	 */
	public String getSQL() {
		// Passing null selects the default generation parameters.
		return getSQL(null);
	}
	/**
	 * Return the SQL Statement text which this class implements.
	 */
	public String getSQL(SQLGenParms genParms) {
		if (genParms == null)
			genParms = SQLGenParmsDefault.getDefault();
		StringBuffer stringBuffer = new StringBuffer();
		// Assumes an expression is set; with none this throws a NullPointerException.
		stringBuffer.append(getExpression().getSQL(genParms));
		return stringBuffer.toString();
	}
	protected EClass eStaticClass() {
		return SQLQuery2Package.eINSTANCE.getSQLGroupingExpression();
	}
	/**
	 * Return data stored in the EObject.
	 */
	public SQLValueExpression getExpression() {
		return expression;
	}
	public NotificationChain basicSetExpression(SQLValueExpression newExpression, NotificationChain msgs) {
		SQLValueExpression oldExpression = expression;
		expression = newExpression;
		if (eNotificationRequired()) {
			// Feature 2 is the expression reference; the change is appended to any chain passed in
			// so the caller dispatches it.
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldExpression, newExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}
	public void setExpression(SQLValueExpression newExpression) {
		// Detaches the old expression and attaches the new one through their feature 25 before
		// storing it, keeping both ends of the bidirectional link in step.
		if (newExpression != expression) {
			NotificationChain msgs = null;
			if (expression != null)
				msgs = ((InternalEObject)expression).eInverseRemove(this, 25, SQLValueExpression.class, msgs);
			if (newExpression != null)
				msgs = ((InternalEObject)newExpression).eInverseAdd(this, 25, SQLValueExpression.class, msgs);
			msgs = basicSetExpression(newExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newExpression, newExpression));
	}
	/**
	 * Return the object which owns me, if I am contained by an object of the correct type.
	 */
	public SQLSuperGroupElementExpression getElementExpression() {
		// Feature 3 marks containment by a super-group element; a grouping expression can sit
		// under a query select, a grouping-sets element or a super-group element, but only one at
		// a time.
		if (eContainerFeatureID != 3)
			return null;
		return (SQLSuperGroupElementExpression)eContainer;
	}
	/**
	 * Set the object which contains me.
	 */
	public void setElementExpression(SQLSuperGroupElementExpression newElementExpression) {
		/* Setting the same container again only sends a notification. */
		if (newElementExpression != eContainer || (eContainerFeatureID != 3 && newElementExpression != null)) {
			if (EcoreUtil.isAncestor(this, newElementExpression))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			/* I need to remove myself from my current container. */
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			/* Add myself to the new container's inverse reference. */
			if (newElementExpression != null) {
				// The variable named oldContainer holds the new container, which adds this object
				// to its feature 2 before this end records feature 3.
				InternalEObject oldContainer = (InternalEObject) newElementExpression;
				msgs = oldContainer.eInverseAdd(this, 2, SQLSuperGroupElementExpression.class, msgs);
			}
			/* Actually change the containment for this end of the reference */
			msgs = eBasicSetContainer((InternalEObject) newElementExpression, 3, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newElementExpression, newElementExpression));
	}
	/**
	 * Join a new container, possibly changing the reference which is used to store the container.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class inverseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, inverseClass)) {
				case 0 :
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					msgs = eBasicSetContainer(otherEnd, 0, msgs);
					return msgs;
				case 1 :
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					msgs = eBasicSetContainer(otherEnd, 1, msgs);
					return msgs;
				case 2 :
					// Another expression becoming this object's expression releases the current
					// one first through its feature 25, the opposite of this object's feature 2.
					if (expression != null)
						msgs = ((InternalEObject)expression).eInverseRemove(this, 25, SQLValueExpression.class, msgs);
					// No container change here; the expression is a reference, not this object's
					// owner.
					return basicSetExpression((SQLValueExpression)otherEnd, msgs);
				case 3 :
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					msgs = eBasicSetContainer(otherEnd, 3, msgs);
					return msgs;
				default :
					return eDynamicInverseAdd(otherEnd, featureID, inverseClass, msgs);
			}
		}
		else {
			// Negative feature IDs mean a container without a declared opposite and replace any
			// current container.
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			msgs = eBasicSetContainer(otherEnd, featureID, msgs);
			return msgs;
		}
	}
	/**
	 * Leave the current container, possibly changing the reference which is used to store the container.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class inverseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, inverseClass)) {
				case 0 :
					return eBasicSetContainer(null, 0, msgs);
				case 1 :
					return eBasicSetContainer(null, 1, msgs);
				case 2 :
					// Clears only this end; the expression has already dropped its side.
					return basicSetExpression(null, msgs);
				case 3 :
					return eBasicSetContainer(null, 3, msgs);
				default :
					return eDynamicInverseRemove(otherEnd, featureID, inverseClass, msgs);
			}
		}
		else {
			return eBasicSetContainer(null, featureID, msgs);
		}
	}
	/**
	 * Leave my current container, clearing the reference to it.
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 0 :
					// Each containment kind maps to a different opposite feature: 21 on a query
					// select, 2 on either element expression class.
					return ((InternalEObject) eContainer).eInverseRemove(this, 21, SQLQuerySelect.class, msgs);
				case 1 :
					return ((InternalEObject) eContainer).eInverseRemove(this, 2, SQLGroupingSetsElementExpression.class, msgs);
				case 3 :
					return ((InternalEObject) eContainer).eInverseRemove(this, 2, SQLSuperGroupElementExpression.class, msgs);
				default :
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		else {
			// Decodes the stored -1 - featureID back into the container's feature number.
			return ((InternalEObject) eContainer).eInverseRemove(this, -1 - eContainerFeatureID, null, msgs);
		}
	}
	/**
	 * Return data stored in the EObject if it can be resolved from the given feature, otherwise use the supertype's implementation.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		// Features 0 and 1 come from the superclass and 2 and 3 from this class; the switch must
		// list all four because it replaces the superclass method.
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0 :
				return getQuerySelect();
			case 1 :
				return getSetsElementExpression();
			case 2 :
				return getExpression();
			case 3 :
				return getElementExpression();
		}
		return eDynamicGet(eFeature, resolve);
	}
	/**
	 * Set the value and cause a notification if it is changed.
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0 :
				setQuerySelect((SQLQuerySelect)newValue);
				return;
			case 1 :
				setSetsElementExpression((SQLGroupingSetsElementExpression)newValue);
				return;
			case 2 :
				setExpression((SQLValueExpression)newValue);
				return;
			case 3 :
				setElementExpression((SQLSuperGroupElementExpression)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}
	/**
	 * Set the value to its default and cause a notification.
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0 :
				setQuerySelect(null);
				return;
			case 1 :
				setSetsElementExpression(null);
				return;
			case 2 :
				setExpression(null);
				return;
			case 3 :
				setElementExpression(null);
				return;
		}
		eDynamicUnset(eFeature);
	}
	/**
	 * Return true if the value is not currently set to its default.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0 :
				return getQuerySelect() != null;
			case 1 :
				return getSetsElementExpression() != null;
			case 2 :
				// Reads the field directly; unset means no expression.
				return expression != null;
			case 3 :
				// True only while contained through feature 3.
				return getElementExpression() != null;
		}
		return eDynamicIsSet(eFeature);
	}
}
