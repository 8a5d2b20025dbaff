package com.ibm.datatools.exprbuilder.impl;

import com.ibm.datatools.exprbuilder.EBElement;
import com.ibm.datatools.exprbuilder.EBElementContainer;
import com.ibm.datatools.exprbuilder.ExpressionbuilderPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.exprbuilder.impl.EBElementContainerImpl#getChildList <em>Child List</em>}</li>
 *   <li>{@link com.ibm.datatools.exprbuilder.impl.EBElementContainerImpl#getSupportsAutoComplete <em>Supports Auto Complete</em>}</li>
 * </ul>
 *
 */
public class EBElementContainerImpl extends EBElementImpl implements EBElementContainer
{
	/**
	 * Creates a new <code>EBElementContainerImpl</code>.
	 */
	protected EBElementContainerImpl()
	{
		super();
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.exprbuilder.EBElementContainer <em>EB Element Container</em>}'.
	 * <!-- begin-user-doc --> 
	 * Returns this container element's meta object.
	 * <!-- end-user-doc -->
	 * 
	 * @return The meta object for class '<em>EB Element Container</em>'.
	 * @see com.ibm.datatools.exprbuilder.EBElementContainer
	 * 
	 */
	@Override
	protected EClass eStaticClass()
	{
		return ExpressionbuilderPackage.eINSTANCE.getEBElementContainer();
	}

	/**
	 * The cached value of the '{@link #getChildList() <em>Child List</em>}' reference list.
	 * 
	 */
	protected EList childList = null;

	/**
	 * Returns the value of the '<em><b>Child List</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.datatools.exprbuilder.EBElement}.
	 * <!-- begin-user-doc -->
	 * Returns all the children of this container element- those elements directly held by
	 * this container element. 
	 * <!-- end-user-doc -->
	 * 
	 * @return The value of the '<em>Child List</em>' reference list.
	 * 
	 */
	@Override
	public EList getChildList()
	{
		if (childList == null)
		{
			childList = new EObjectResolvingEList(EBElement.class, this, 4);
		}
		return childList;
	}

	/**
	 * The default value of the '{@link #getSupportsAutoComplete() <em>Supports Auto Complete</em>}' attribute.
	 * @see #getSupportsAutoComplete()
	 */
	protected static final Boolean SUPPORTS_AUTO_COMPLETE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSupportsAutoComplete() <em>Supports Auto Complete</em>}' attribute.
	 * <!-- begin-user-doc --> 
	 * Supports Auto Complete controls the behavior of automatically inserting text when
	 * selecting elements that have an AutoCompleteInsertText value. If this is true, then selecting
	 * an element that has a non null value for AutoCompleteInsertText will automatically insert
	 * the text from the element.
	 * <!-- end-user-doc -->
	 * @see #getSupportsAutoComplete()
	 */
	protected Boolean supportsAutoComplete = SUPPORTS_AUTO_COMPLETE_EDEFAULT;

	/**
	 * Returns the value of the '<em><b>Supports Auto Complete</b></em>' attribute.
	 * <!-- begin-user-doc --> 
	 * Supports Auto Complete controls the behavior of automatically inserting text when
	 * selecting elements that have an AutoCompleteInsertText value. If this is true, then selecting
	 * an element that has a non null value for AutoCompleteInsertText will automatically insert
	 * the text from the element. An unset value is initialized to false.
	 * <!-- end-user-doc -->
	 * @return The value of the '<em>Supports Auto Complete</em>' attribute.
	 * @see #setSupportsAutoComplete(Boolean)
	 * 
	 */
	@Override
	public Boolean getSupportsAutoComplete()
	{
		if (supportsAutoComplete == null)
		{
            supportsAutoComplete = new Boolean(false);
		}
		return supportsAutoComplete;
	}

	/**
	 * Sets the value of the '{@link com.ibm.datatools.exprbuilder.impl.EBElementContainerImpl#getSupportsAutoComplete <em>Supports Auto Complete</em>}' attribute.
	 * <!-- begin-user-doc --> 
	 * Supports Auto Complete controls the behavior of automatically inserting text when
	 * selecting elements that have an AutoCompleteInsertText value. If this is true, then selecting
	 * an element that has a non null value for AutoCompleteInsertText will automatically insert
	 * the text from the element.
	 * <!-- end-user-doc -->
	 * @param newSupportsAutoComplete The new value of the '<em>Supports Auto Complete</em>' attribute.
	 * @see #getSupportsAutoComplete()
	 * 
	 */
	@Override
	public void setSupportsAutoComplete(Boolean newSupportsAutoComplete)
	{
		Boolean oldSupportsAutoComplete = supportsAutoComplete;
		supportsAutoComplete = newSupportsAutoComplete;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSupportsAutoComplete, supportsAutoComplete));
		}
	}

	@Override
	public Object eGet(EStructuralFeature eFeature, boolean resolve)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0:
			{
				return getLabel();
			}
			case 1:
			{
				return getInsertText();
			}
			case 2:
			{
				return getHelpText();
			}
			case 3:
			{
				return getAutoCompleteInsertText();
			}
			case 4:
			{
				return getChildList();
			}
			case 5:
			{
				return getSupportsAutoComplete();
			}
		}
		return eDynamicGet(eFeature, resolve);
	}

	@Override
	public void eSet(EStructuralFeature eFeature, Object newValue)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0:
			{
				setLabel((String)newValue);
				return;
			}
			case 1:
			{
				setInsertText((String)newValue);
				return;
			}
			case 2:
			{
				setHelpText((String)newValue);
				return;
			}
			case 3:
			{
				setAutoCompleteInsertText((String)newValue);
				return;
			}
			case 4:
			{
				getChildList().clear();
				getChildList().addAll((Collection)newValue);
				return;
			}
			case 5:
			{
				setSupportsAutoComplete((Boolean)newValue);
				return;
			}
		}
		eDynamicSet(eFeature, newValue);
		return;
	}

	@Override
	public void eUnset(EStructuralFeature eFeature)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0:
			{
				setLabel(LABEL_EDEFAULT);
				return;
			}
			case 1:
			{
				setInsertText(INSERT_TEXT_EDEFAULT);
				return;
			}
			case 2:
			{
				setHelpText(HELP_TEXT_EDEFAULT);
				return;
			}
			case 3:
			{
				setAutoCompleteInsertText(AUTO_COMPLETE_INSERT_TEXT_EDEFAULT);
				return;
			}
			case 4:
			{
				getChildList().clear();
				return;
			}
			case 5:
			{
				setSupportsAutoComplete(SUPPORTS_AUTO_COMPLETE_EDEFAULT);
				return;
			}
		}
		eDynamicUnset(eFeature);
		return;
	}

	@Override
	public boolean eIsSet(EStructuralFeature eFeature)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0:
			{
				return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
			}
			case 1:
			{
				return INSERT_TEXT_EDEFAULT == null ? insertText != null : !INSERT_TEXT_EDEFAULT.equals(insertText);
			}
			case 2:
			{
				return HELP_TEXT_EDEFAULT == null ? helpText != null : !HELP_TEXT_EDEFAULT.equals(helpText);
			}
			case 3:
			{
				return AUTO_COMPLETE_INSERT_TEXT_EDEFAULT == null ? autoCompleteInsertText != null : !AUTO_COMPLETE_INSERT_TEXT_EDEFAULT.equals(autoCompleteInsertText);
			}
			case 4:
			{
				return childList != null && !childList.isEmpty();
			}
			case 5:
			{
				return SUPPORTS_AUTO_COMPLETE_EDEFAULT == null ? supportsAutoComplete != null : !SUPPORTS_AUTO_COMPLETE_EDEFAULT.equals(supportsAutoComplete);
			}
		}
		return eDynamicIsSet(eFeature);
	}

	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (supportsAutoComplete: ");
		result.append(supportsAutoComplete);
		result.append(')');
		return result.toString();
	}

}
