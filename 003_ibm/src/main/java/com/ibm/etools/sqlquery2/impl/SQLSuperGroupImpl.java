/*
 * Models a GROUP BY super group as an EMF object. It holds a type attribute, which defaults to
 * ROLLUP_LITERAL and is never null, and owns a list of super group elements that point back to it.
 * It is contained either by a SQLQuerySelect through feature 0 or by a grouping sets element
 * expression through feature 1, and both features share one container slot. Its elements feature,
 * 3, is the one the sublist class names when it detaches itself from its group. Reflective access
 * and the inverse methods dispatch by derived feature ID, as in the sublist class.
 */
package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlquery2.SQLGroupingSetsElementExpression;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQuerySelect;
import com.ibm.etools.sqlquery2.SQLSuperGroup;
import com.ibm.etools.sqlquery2.SQLSuperGroupType;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class SQLSuperGroupImpl extends SQLGroupImpl implements SQLSuperGroup {

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected static final SQLSuperGroupType TYPE_EDEFAULT = SQLSuperGroupType.ROLLUP_LITERAL;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected SQLSuperGroupType type = TYPE_EDEFAULT;
	
	/**
	 * The cached value of the '{@link #getElements() <em>Elements</em>}' containment reference list.
	 * @see #getElements()
	 */
	protected EList elements = null;

	protected SQLSuperGroupImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return SQLQuery2Package.eINSTANCE.getSQLSuperGroup();
	}

	public SQLSuperGroupType getType() {
		return type;
	}

	public void setType(SQLSuperGroupType newType) {
		SQLSuperGroupType oldType = type;
		// A null argument is stored as the default, so setType(null) leaves type as ROLLUP_LITERAL
		// and the notification reports that value as the new one.
		type = newType == null ? TYPE_EDEFAULT : newType;
		// The notification object is built only when some adapter is listening.
		if (eNotificationRequired())
			// feature 2 is type
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldType, type));
	}

	public EList getElements()
	{
		// The list is created lazily, and the element class is resolved once and cached in a
		// static field.
		if (elements == null)
		{
			Class theClass = sqlSuperGroupElementClass;
			if (theClass == null)
			{
				try
				{
					theClass = Class.forName("com.ibm.etools.sqlquery2.SQLSuperGroupElement"); //$NON-NLS-1$
				}
				catch (ClassNotFoundException ex)
				{
					throw new NoClassDefFoundError(ex.getMessage());
				}
				sqlSuperGroupElementClass = theClass;
			}
			// feature 3 is elements; 0 is the opposite feature on the element
			elements = new EObjectContainmentWithInverseEList(theClass, this, 3, 0);
		}
		return elements;
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0: // querySelect
					// Both containers use the same eContainer slot, so attaching to a select first
					// detaches this group from any grouping sets expression, and the same holds in
					// reverse.
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 0, msgs);
				case 1: // setsElementExpression
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 1, msgs);
				// Type is a plain attribute with no inverse, so feature 2 has no case here or in
				// eInverseRemove.
				case 3: // elements
					return ((InternalEList)getElements()).basicAdd(otherEnd, msgs);
				default:
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0: // querySelect
					// The owner is letting go of this group, so only the container pointer is
					// reset.
					return eBasicSetContainer(null, 0, msgs);
				case 1: // setsElementExpression
					return eBasicSetContainer(null, 1, msgs);
				case 3: // elements
					return ((InternalEList)getElements()).basicRemove(otherEnd, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 0: // querySelect; 21 is the opposite feature on SQLQuerySelect
					return eContainer.eInverseRemove(this, 21, SQLQuerySelect.class, msgs);
				case 1: // setsElementExpression; 2 is the opposite feature on the expression
					return eContainer.eInverseRemove(this, 2, SQLGroupingSetsElementExpression.class, msgs);
				default:
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getQuerySelect();
			case 1:
				return getSetsElementExpression();
			case 2:
				return getType();
			case 3:
				return getElements();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setQuerySelect((SQLQuerySelect)newValue);
				return;
			case 1:
				setSetsElementExpression((SQLGroupingSetsElementExpression)newValue);
				return;
			case 2:
				setType((SQLSuperGroupType)newValue);
				return;
			case 3:
				// Replacing the list detaches the current elements before adding the new ones.
				getElements().clear();
				getElements().addAll((Collection)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setQuerySelect((SQLQuerySelect)null);
				return;
			case 1:
				setSetsElementExpression((SQLGroupingSetsElementExpression)null);
				return;
			case 2:
				// Resetting to the default makes eIsSet report the type as unset.
				setType(TYPE_EDEFAULT);
				return;
			case 3:
				getElements().clear();
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getQuerySelect() != null;
			case 1:
				return getSetsElementExpression() != null;
			case 2:
				// This compares by identity with the default, so a type explicitly set to
				// ROLLUP_LITERAL, or set to null, still counts as unset.
				return type != TYPE_EDEFAULT;
			case 3:
				return elements != null && !elements.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}

	public String toString() {
		// For an unresolved proxy only the base form is printed, without the type.
		if (eIsProxy()) return super.toString();

		// The text is the base string followed by " (type: X)", where X is the current type.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: "); //$NON-NLS-1$
		result.append(type);
		result.append(')');
		return result.toString();
	}
	
	/**
	 * Shared by all instances and filled on the first call to getElements.
	 */
	static Class sqlSuperGroupElementClass;

} //SQLSuperGroupImpl
