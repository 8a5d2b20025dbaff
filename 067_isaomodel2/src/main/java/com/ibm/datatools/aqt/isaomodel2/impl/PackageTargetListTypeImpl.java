/*
 * Implements the package target list model object with one feature, ID 0, holding SPackageTarget
 * elements in a list built on first access. The typed getter and the reflective eGet, eSet, eUnset
 * and eIsSet paths all share that single field.
 */
package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.PackageTargetListType;
import com.ibm.datatools.aqt.isaomodel2.SPackageTarget;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

public class PackageTargetListTypeImpl extends EObjectImpl implements
		PackageTargetListType {
	
	protected PackageTargetListTypeImpl(){
		super();
	}
	
	protected EClass eStaticClass(){
		// the older name of the model's SPackageTargetList, of the same one feature
		return IsaoModelPackage.Literals.SPACKAGE_TARGET_LIST;
	}
	
	/**
	 * Null until getTarget first runs; eIsSet and toString read the field directly and do not
	 * create it.
	 */
	protected EList<SPackageTarget> target;
	
	@Override
	public EList<SPackageTarget> getTarget() {
		if(target == null) {
			// Owner and feature ID 0 tie the list to this object, matching the case 0 branches.
			this.target =  new EDataTypeEList<SPackageTarget>(SPackageTarget.class, this, 0);
		}
		return target;
	}
	
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType){
		switch(featureID) {
		case 0:
			return getTarget();
		default:
			return super.eGet(featureID, resolve, coreType);			
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch(featureID){
		case 0:
			// Clearing and refilling keeps the same list instance, so earlier getTarget results
			// stay current; a non-Collection value fails the cast.
			getTarget().clear();
			getTarget().addAll((Collection<? extends SPackageTarget>)newValue);
			return;
		default:
			super.eSet(featureID, newValue);	
		}
	}
	
	@Override
	public void eUnset(int featureID){
		switch(featureID) {
		case 0:
			// Leaves an empty list in place, which eIsSet treats the same as no list.
			getTarget().clear();
			return;
		default:
			super.eUnset(featureID);			
		}
	}
	
	@Override
	public boolean eIsSet(int featureID){
		switch(featureID){
		case 0:
			// False both when the list was never built and when it is empty, for example after
			// eUnset.
			return target != null && !target.isEmpty();
		default:
			return super.eIsSet(featureID);	
		}
	}
	
	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (target: "); //$NON-NLS-1$
		// Shows null if getTarget was never called, otherwise the elements in list form.
		result.append(this.target);
		result.append(')');
		return result.toString();	
	}

}
