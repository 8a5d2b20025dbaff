/*
 * Lets EMF's reflective API read, write, reset and test the six features of a root element by
 * numeric feature ID: 0 to 3 are label, insert text, help text and auto-complete insert text, 4 is
 * the child list and 5 is supports auto complete. Each branch delegates to the accessors and
 * fields inherited from EBElementContainerImpl and EBElementImpl, so this class keeps no state of
 * its own. Only the meta object it reports differs from its parent.
 */
package com.ibm.datatools.exprbuilder.impl;

import com.ibm.datatools.exprbuilder.EBRoot;
import com.ibm.datatools.exprbuilder.ExpressionbuilderPackage;

import java.util.Collection;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

public class EBRootImpl extends EBElementContainerImpl implements EBRoot
{
	/**
	 * Creates a new <code>EBRootImpl</code>.
	 */
	protected EBRootImpl()
	{
		super();
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.exprbuilder.EBRoot <em>EB Root</em>}'.
	 * <!-- begin-user-doc --> 
	 * Returns the meta object for class '<em>EB Root</em>'.
	 * <!-- end-user-doc -->
	 * 
	 * @return The meta object for class '<em>EB Root</em>'.
	 * @see com.ibm.datatools.exprbuilder.EBRoot
	 * 
	 */
	@Override
	protected EClass eStaticClass()
	{
		// Reporting the EBRoot meta object makes reflective callers see instances as roots, while
		// the feature IDs below stay those of the container.
		return ExpressionbuilderPackage.eINSTANCE.getEBRoot();
	}

	@Override
	public Object eGet(EStructuralFeature eFeature, boolean resolve)
	{
		// The returned ID follows the numbering used in createPackageContents, and any ID outside
		// 0 to 5 falls through to dynamic handling.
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
				// The getter turns a null value into false, so after this read eIsSet reports
				// feature 5 as set.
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
				// The cast runs after clear, so a value that is not a Collection leaves the list
				// empty and then throws ClassCastException.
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
				// The list object is kept and only emptied, which eIsSet then reports as unset.
				getChildList().clear();
				return;
			}
			case 5:
			{
				// The field goes back to null, and the next getter call turns it into false again.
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
				// A list that was never created, or was created and is empty, counts as unset.
				return childList != null && !childList.isEmpty();
			}
			case 5:
			{
				return SUPPORTS_AUTO_COMPLETE_EDEFAULT == null ? supportsAutoComplete != null : !SUPPORTS_AUTO_COMPLETE_EDEFAULT.equals(supportsAutoComplete);
			}
		}
		return eDynamicIsSet(eFeature);
	}

}
