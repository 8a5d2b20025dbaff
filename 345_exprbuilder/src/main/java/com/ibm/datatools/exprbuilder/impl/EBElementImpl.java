package com.ibm.datatools.exprbuilder.impl;

import com.ibm.datatools.exprbuilder.EBElement;
import com.ibm.datatools.exprbuilder.ExpressionbuilderPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.exprbuilder.impl.EBElementImpl#getLabel <em>Label</em>}</li>
 *   <li>{@link com.ibm.datatools.exprbuilder.impl.EBElementImpl#getInsertText <em>Insert Text</em>}</li>
 *   <li>{@link com.ibm.datatools.exprbuilder.impl.EBElementImpl#getHelpText <em>Help Text</em>}</li>
 *   <li>{@link com.ibm.datatools.exprbuilder.impl.EBElementImpl#getAutoCompleteInsertText <em>Auto Complete Insert Text</em>}</li>
 * </ul>
 *
 */
public class EBElementImpl extends EObjectImpl implements EBElement
{
	/**
	 * Creates a new <code>EBElementImpl</code>.
	 */
	protected EBElementImpl()
	{
		super();
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.exprbuilder.EBElement <em>EB Element</em>}'.
	 * <!-- begin-user-doc --> 
	 * Returns the meta object for class '<em>EB Element</em>'.
	 * <!-- end-user-doc -->
	 * 
	 * @return The meta object for class '<em>EB Element</em>'.
	 * @see com.ibm.datatools.exprbuilder.EBElement
	 * 
	 */
	protected EClass eStaticClass()
	{
		return ExpressionbuilderPackage.eINSTANCE.getEBElement();
	}

	/**
	 * The default value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * @see #getLabel()
	 */
	protected static final String LABEL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * <!-- begin-user-doc --> 
	 * The label of this element.
	 * <!-- end-user-doc -->
	 * @see #getLabel()
	 */
	protected String label = LABEL_EDEFAULT;

	/**
	 * Returns the value of the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc --> 
	 * The label of this element.
	 * <!-- end-user-doc -->
	 * @return The value of the '<em>Label</em>' attribute.
	 * @see #setLabel(String)
	 * 
	 */
	@Override
	public String getLabel()
	{
		return label;
	}

	/**
	 * Sets the value of the '{@link com.ibm.datatools.exprbuilder.impl.EBElementImpl#getLabel <em>Label</em>}' attribute.
	 * <!-- begin-user-doc --> 
	 * The label of this element.
	 * <!-- end-user-doc -->
	 * @param newLabel The new value of the '<em>Label</em>' attribute.
	 * @see #getLabel()
	 * 
	 */
	@Override
	public void setLabel(String newLabel)
	{
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldLabel, label));
		}
	}

	/**
	 * The default value of the '{@link #getInsertText() <em>Insert Text</em>}' attribute.
	 * @see #getInsertText()
	 */
	protected static final String INSERT_TEXT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInsertText() <em>Insert Text</em>}' attribute.
	 * <!-- begin-user-doc --> 
	 * The text inserted for this element.
	 * <!-- end-user-doc -->
	 * @see #getInsertText()
	 */
	protected String insertText = INSERT_TEXT_EDEFAULT;

	/**
	 * Returns the value of the '<em><b>Insert Text</b></em>' attribute.
	 * <!-- begin-user-doc --> 
	 * The text inserted for this element.
	 * <!-- end-user-doc -->
	 * @return The value of the '<em>Insert Text</em>' attribute.
	 * @see #setInsertText(String)
	 * 
	 */
	@Override
	public String getInsertText()
	{
		return insertText;
	}

	/**
	 * Sets the value of the '{@link com.ibm.datatools.exprbuilder.impl.EBElementImpl#getInsertText <em>Insert Text</em>}' attribute.
	 * <!-- begin-user-doc --> 
	 * The text inserted for this element.
	 * <!-- end-user-doc -->
	 * @param newInsertText The new value of the '<em>Insert Text</em>' attribute.
	 * @see #getInsertText()
	 * 
	 */
	@Override
	public void setInsertText(String newInsertText)
	{
		String oldInsertText = insertText;
		insertText = newInsertText;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldInsertText, insertText));
		}
	}

	/**
	 * The default value of the '{@link #getHelpText() <em>Help Text</em>}' attribute.
	 * @see #getHelpText()
	 */
	protected static final String HELP_TEXT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getHelpText() <em>Help Text</em>}' attribute.
	 * <!-- begin-user-doc --> 
	 * The help text of this element.
	 * <!-- end-user-doc -->
	 * @see #getHelpText()
	 */
	protected String helpText = HELP_TEXT_EDEFAULT;

	/**
	 * Returns the value of the '<em><b>Help Text</b></em>' attribute.
	 * <!-- begin-user-doc --> 
	 * The help text of this element.
	 * <!-- end-user-doc -->
	 * @return The value of the '<em>Help Text</em>' attribute.
	 * @see #setHelpText(String)
	 * 
	 */
	@Override
	public String getHelpText()
	{
		return helpText;
	}

	/**
	 * Sets the value of the '{@link com.ibm.datatools.exprbuilder.impl.EBElementImpl#getHelpText <em>Help Text</em>}' attribute.
	 * <!-- begin-user-doc --> 
	 * The help text of this element.
	 * <!-- end-user-doc -->
	 * @param newHelpText The new value of the '<em>Help Text</em>' attribute.
	 * @see #getHelpText()
	 * 
	 */
	@Override
	public void setHelpText(String newHelpText)
	{
		String oldHelpText = helpText;
		helpText = newHelpText;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldHelpText, helpText));
		}
	}

	/**
	 * The default value of the '{@link #getAutoCompleteInsertText() <em>Auto Complete Insert Text</em>}' attribute.
	 * @see #getAutoCompleteInsertText()
	 */
	protected static final String AUTO_COMPLETE_INSERT_TEXT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAutoCompleteInsertText() <em>Auto Complete Insert Text</em>}' attribute.
	 * <!-- begin-user-doc --> 
	 * The text to be automatically inserted when this element is selected- and the EBElementContainer
	 * supports auto complete.
	 * <!-- end-user-doc -->
	 * @see #getAutoCompleteInsertText()
	 */
	protected String autoCompleteInsertText = AUTO_COMPLETE_INSERT_TEXT_EDEFAULT;

	/**
	 * Returns the value of the '<em><b>Auto Complete Insert Text</b></em>' attribute.
	 * <!-- begin-user-doc --> 
	 * The text to be automatically inserted when this element is selected- and the EBElementContainer
	 * supports auto complete.
	 * <!-- end-user-doc -->
	 * @return The value of the '<em>Auto Complete Insert Text</em>' attribute.
	 * @see #setAutoCompleteInsertText(String)
	 * 
	 */
	@Override
	public String getAutoCompleteInsertText()
	{
		return autoCompleteInsertText;
	}

	/**
	 * Sets the value of the '{@link com.ibm.datatools.exprbuilder.impl.EBElementImpl#getAutoCompleteInsertText <em>Auto Complete Insert Text</em>}' attribute.
	 * <!-- begin-user-doc --> 
	 * The text to be automatically inserted when this element is selected- and the EBElementContainer
	 * supports auto complete.
	 * <!-- end-user-doc -->
	 * @param newAutoCompleteInsertText The new value of the '<em>Auto Complete Insert Text</em>' attribute.
	 * @see #getAutoCompleteInsertText()
	 * 
	 */
	@Override
	public void setAutoCompleteInsertText(String newAutoCompleteInsertText)
	{
		String oldAutoCompleteInsertText = autoCompleteInsertText;
		autoCompleteInsertText = newAutoCompleteInsertText;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldAutoCompleteInsertText, autoCompleteInsertText));
		}
	}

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
		}
		return eDynamicGet(eFeature, resolve);
	}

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
		}
		eDynamicSet(eFeature, newValue);
		return;
	}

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
		}
		eDynamicUnset(eFeature);
		return;
	}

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
		}
		return eDynamicIsSet(eFeature);
	}

	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (label: ");
		result.append(label);
		result.append(", insertText: ");
		result.append(insertText);
		result.append(", helpText: ");
		result.append(helpText);
		result.append(", autoCompleteInsertText: ");
		result.append(autoCompleteInsertText);
		result.append(')');
		return result.toString();
	}

}
