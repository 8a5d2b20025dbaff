package com.ibm.datatools.exprbuilder.categorymap.impl;

import com.ibm.datatools.exprbuilder.categorymap.CategoryMapPackage;
import com.ibm.datatools.exprbuilder.categorymap.EBFunction;
import com.ibm.datatools.exprbuilder.categorymap.EBTypedAttribute;
import com.ibm.datatools.exprbuilder.impl.EBElementImpl;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * @generated
 */
public class EBFunctionImpl extends EBElementImpl implements EBFunction {
	/**
	 * The default value of the '{@link #getReturnType() <em>Return Type</em>}'
	 * attribute
	 * 
	 * @generated
	 */
	protected static final String RETURN_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getReturnType() <em>Return Type</em>}'
	 * attribute
	 * 
	 * @see #getReturnType()
	 * @generated
	 * @ordered
	 */
	protected String returnType = RETURN_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAttributes() <em>Attributes</em>}'
	 * containment reference list
	 * 
	 * @see #getAttributes()
	 * @generated
	 * @ordered
	 */
	protected EList attributes = null;

	/**
	 * 
	 * @generated
	 */
	protected EBFunctionImpl()
	{
		super();
	}

	/**
	 * 
	 * @generated
	 */
	protected EClass eStaticClass()
	{
		return CategoryMapPackage.eINSTANCE.getEBFunction();
	}

	/**
	 * Returns the value of the '<em><b>Return Type</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Return Type</em>' attribute.
	 * @see #setReturnType(String)
	 * @generated
	 */
	public String getReturnType()
	{
		return returnType;
	}

	/**
	 * Sets the value of the '{@link com.ibm.datatools.exprbuilder.categorymap.EBFunction#getReturnType <em>Return Type</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param newReturnType
	 *            the new value of the '<em>Return Type</em>' attribute.
	 * @see #getReturnType()
	 * @generated
	 */
	public void setReturnType(String newReturnType)
	{
		String oldReturnType = returnType;
		returnType = newReturnType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldReturnType, returnType));
	}

	/**
	 * Returns the value of the '<em><b>Attributes</b></em>' containment
	 * reference list. The list contents are of type
	 * {@link com.ibm.datatools.exprbuilder.categorymap.EBTypedAttribute}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Attributes</em>' containment reference
	 *         list.
	 * @generated
	 */
	public EList getAttributes()
	{
		if (attributes == null)
		{
			attributes = new EObjectContainmentEList(EBTypedAttribute.class, this, 5);
		}
		return attributes;
	}

	/**
	 * 
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs)
	{
		if (featureID >= 0)
		{
			switch (eDerivedStructuralFeatureID(featureID, baseClass))
			{
				case 5 : // attributes
					return ((InternalEList)getAttributes()).basicRemove(otherEnd, msgs);
				default :
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * 
	 * @generated
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0 : // label
				return getLabel();
			case 1 : // insertText
				return getInsertText();
			case 2 : // helpText
				return getHelpText();
			case 3 : // autoCompleteInsertText
				return getAutoCompleteInsertText();
			case 4 : // returnType
				return getReturnType();
			case 5 : // attributes
				return getAttributes();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * 
	 * @generated
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0 : // label
				setLabel((String)newValue);
				return;
			case 1 : // insertText
				setInsertText((String)newValue);
				return;
			case 2 : // helpText
				setHelpText((String)newValue);
				return;
			case 3 : // autoCompleteInsertText
				setAutoCompleteInsertText((String)newValue);
				return;
			case 4 : // returnType
				setReturnType((String)newValue);
				return;
			case 5 : // attributes
				getAttributes().clear();
				getAttributes().addAll((Collection)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * 
	 * @generated
	 */
	public void eUnset(EStructuralFeature eFeature)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0 : // label
				setLabel(LABEL_EDEFAULT);
				return;
			case 1 : // insertText
				setInsertText(INSERT_TEXT_EDEFAULT);
				return;
			case 2 : // helpText
				setHelpText(HELP_TEXT_EDEFAULT);
				return;
			case 3 : // autoCompleteInsertText
				setAutoCompleteInsertText(AUTO_COMPLETE_INSERT_TEXT_EDEFAULT);
				return;
			case 4 : // returnType
				setReturnType(RETURN_TYPE_EDEFAULT);
				return;
			case 5 : // attributes
				getAttributes().clear();
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * 
	 * @generated
	 */
	public boolean eIsSet(EStructuralFeature eFeature)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0 : // label
				return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
			case 1 : // insertText
				return INSERT_TEXT_EDEFAULT == null ? insertText != null : !INSERT_TEXT_EDEFAULT.equals(insertText);
			case 2 : // helpText
				return HELP_TEXT_EDEFAULT == null ? helpText != null : !HELP_TEXT_EDEFAULT.equals(helpText);
			case 3 : // autoCompleteInsertText
				return AUTO_COMPLETE_INSERT_TEXT_EDEFAULT == null ? autoCompleteInsertText != null : !AUTO_COMPLETE_INSERT_TEXT_EDEFAULT.equals(autoCompleteInsertText);
			case 4 : // returnType
				return RETURN_TYPE_EDEFAULT == null ? returnType != null : !RETURN_TYPE_EDEFAULT.equals(returnType);
			case 5 : // attributes
				return attributes != null && !attributes.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}

	/**
	 * 
	 * @generated
	 */
	public String toString()
	{
		if (eIsProxy())
			return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (returnType: ");
		result.append(returnType);
		result.append(')');
		return result.toString();
	}

	/**
	 * Builds a <code>String</code> containing the function's label followed
	 * by the list of it's attribute types and, if set, the return type.
	 * <p>
	 * e.g.: <code>charVal(Int, Date) - String</code>
	 * @return the functions label followed by the list of it's attribute types.
	 */
	public String getFunctionLabel()
	{
		StringBuffer functionLabel = new StringBuffer(getLabel());

		functionLabel.append('(');
		for (Iterator iter = getAttributes().iterator(); iter.hasNext();)
		{
			EBTypedAttribute attribute = (EBTypedAttribute)iter.next();
			functionLabel.append(attribute.getType());
			if (iter.hasNext())
				functionLabel.append(", ");
		}
		functionLabel.append(") ");

		if (getReturnType() != null)
			functionLabel.append("- ").append(getReturnType());

		return functionLabel.toString();
	}

}
