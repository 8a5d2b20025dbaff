/*
 * Implements an EMF model object whose only feature, ID 0, is a containment list of task
 * identifiers. The list is created on first access. The reflective eGet, eSet, eUnset, eIsSet and
 * eInverseRemove methods send feature 0 to that list and pass any other ID to EObjectImpl.
 */
package com.ibm.datatools.aqt.martmodel.impl;

import com.ibm.datatools.aqt.martmodel.CCancelTasks;
import com.ibm.datatools.aqt.martmodel.CTaskIdentifier;
import com.ibm.datatools.aqt.martmodel.MartPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class CCancelTasksImpl extends EObjectImpl implements CCancelTasks {

	/**
	 * Stays null until getTasks first runs; eIsSet reads this field directly, so a list that was
	 * never created counts as unset.
	 */
	protected EList<CTaskIdentifier> tasks;

	protected CCancelTasksImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MartPackage.Literals.CCANCEL_TASKS;
	}

	@Override
	public EList<CTaskIdentifier> getTasks() {
		if (tasks == null) {
			// As a containment list it makes this object the container of each identifier added;
			// the 0 tells the list which feature of this object it represents.
			tasks = new EObjectContainmentEList<CTaskIdentifier>(
					CTaskIdentifier.class, this, 0);
		}
		return tasks;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// Runs when a contained identifier is being moved away; basicRemove drops it from
				// the list without calling back into that identifier.
				return ((InternalEList<?>) getTasks()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getTasks();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Clearing first means the list ends up holding exactly the given collection;
				// newValue must be a Collection of CTaskIdentifier, or the cast fails when
				// elements are added.
				getTasks().clear();
				getTasks().addAll((Collection<? extends CTaskIdentifier>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getTasks().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// A created but empty list also reports unset, the same as one that was never
				// created.
				return tasks != null && !tasks.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //CCancelTasksImpl
