package com.ibm.datatools.db2.luw.federation.ui.compare;

import com.ibm.datatools.internal.compare.EClassCompareItem;
import com.ibm.datatools.internal.compare.EClassItemDescriptor;

import java.util.LinkedList;

import org.eclipse.emf.ecore.EObject;

/**
 * Root row for a server comparison; its left and right values are the whole server objects, not
 * one property.
 */
public class ServerPropertyCompareItem extends EClassCompareItem {

	private EObject left, right;

	protected ServerPropertyCompareItem(EClassItemDescriptor desc,
			EObject left, EObject right, EObject ancestor) {
		super(desc, left, right, ancestor);
		// Kept here so getLeftValue and getRightValue return the compared servers themselves.
		this.left = left;
		this.right = right;
		children = new LinkedList();
	}
	
	/**
	 * Returns the object which is the value of this EClassProperty in left Data model.
	 * 
	 * @return the object which is the value of this EClassProperty in left Data model
	 */
	public Object getLeftValue(){
		return left;
	}

	/**
	 * Returns the object which is the value of this EClassProperty in right Data model.
	 * 
	 * @return the object which is the value of this EClassProperty in right Data model
	 */
	public Object getRightValue(){
		return right;
	}	

	public String getName() {
		return Messages.NAME;
	}

	public boolean isLeaf() {
		return false;
	}

}
