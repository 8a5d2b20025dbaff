/*
 * A dialog for picking a single model element, where only tables and views count as valid picks.
 * The constructor sorts the given filter list into two arrays, one of element types and one of
 * EClasses, which callers read back through the getters. isValidSelection and isDisplayable both
 * apply the same table-or-view check in isValidEObject. Extra state (filter root, profile
 * exclusion, subtype inclusion) is only stored and exposed here, for other code to read.
 */
package com.ibm.datatools.diagram.er.internal.ui.dialogs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.ui.dialogs.AbstractSelectElementDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class ERSelectElementDialog extends AbstractSelectElementDialog {
	
	// Find in model filter.  This defines a subset of model elements (having a root EObject) that is shown in the find in model dialog
	private EObject filterRoot = null; 
	
	// Hide profiles if this property is true
	private boolean excludeProfiles = false;
	
	// In case when filtering is done by ElementTypes instead of EClasses
	private boolean includeEClassSubtypes = false;
	
	private IElementType [] elementTypes = null;
	private EClass [] eClassTypes = null;	

	/**
	 * With a null list, setFilterCriteria is skipped and both type arrays stay null rather than
	 * empty.
	 */
	public ERSelectElementDialog(Shell shell, List elementTypes) {
		super(shell);
		if (elementTypes != null) {
			setFilterCriteria(elementTypes);
		}
	}

	/**
	 * An empty selection is rejected. One element that is not an EObject, or not a table or view,
	 * rejects the whole list, so a selection of a Table and a Column returns false.
	 */
	protected boolean isValidSelection(List currentSelectedElements) {
		int len = currentSelectedElements.size();
		if (len == 0) {
			return false;
		}

		for (int i = 0; i < len; ++i) {
			Object obj = currentSelectedElements.get(i);
			if (!(obj instanceof EObject)) {
				return false;
			} else {
				if (!isValidEObject((EObject)obj)) {
					return false;
				}
			}
		}
		return true;
	}
	
	protected boolean isValidEObject(EObject eObj){
		
		// Either type is enough to pass, and every other EObject fails.
		if (eObj instanceof Table || eObj instanceof ViewTable) {
			return true;
		}
		
		return false;
	}
	
	protected boolean isDisplayable(Object element){
		return isValidEObject((EObject) element);
	}
	
	public List getSelectedElements(){
		return null;
	}
	
	protected EObject getFilterRoot(){
		return filterRoot;
	}
	
	public void setFilterRoot(EObject root) {
		filterRoot = root;
	}
	
	public boolean isMultiSelectable(){
		return false;
	}
	
	/**
	 * Each entry is sorted by its runtime type, and entries that are neither IElementType nor
	 * EClass are dropped. Each call replaces both arrays. For example, an IElementType, an EClass
	 * and a String give one element type and one EClass.
	 */
	protected void setFilterCriteria(List filterCriteria) {
		
		ArrayList tmpElementTypes = new ArrayList(10);
		ArrayList tmpEClassTypes = new ArrayList(10);
		
		Iterator it = filterCriteria.iterator();
		
		while (it.hasNext()) {
			Object obj = it.next();
			if (obj instanceof IElementType) {
				tmpElementTypes.add(obj);
			} else if (obj instanceof EClass) {
				tmpEClassTypes.add(obj);
			} 
		}
		
		// Passing a typed array of the exact size lets toArray fill it and return it with the
		// component type that the cast needs.
		elementTypes = new IElementType[tmpElementTypes.size()];
		elementTypes = (IElementType[])tmpElementTypes.toArray(elementTypes);
		
		eClassTypes = new EClass[tmpEClassTypes.size()];
		eClassTypes = (EClass[])tmpEClassTypes.toArray(eClassTypes);
		
	}
	
	public boolean isExcludeProfiles() {
		return excludeProfiles;
	}

	public void setExcludeProfiles(boolean excludeProfiles) {
		this.excludeProfiles = excludeProfiles;
	}
	
	public EClass[] getEClassTypes() {
		return eClassTypes;
	}
	
	public IElementType[] getElementTypes() {
		return elementTypes;
	}

	public boolean isIncludeEClassSubtypes() {
		return includeEClassSubtypes;
	}

	public void setIncludeEClassSubtypes(boolean includeEClassSubtypes) {
		this.includeEClassSubtypes = includeEClassSubtypes;
	}
	
	protected Control createDialogArea(Composite parent) {
		Control ctl = super.createDialogArea(parent);
		return ctl;
	}
	
}
