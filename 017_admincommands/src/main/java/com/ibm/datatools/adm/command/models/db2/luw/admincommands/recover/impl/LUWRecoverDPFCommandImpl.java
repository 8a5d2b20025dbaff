/*
 * Extends the recover command model object with a list of database partitions, kept as feature 11,
 * and answers EMF reflective calls for that feature, passing all other feature IDs to
 * LUWRecoverCommandImpl. The list is built lazily, so eGet, eSet and eUnset reach it through
 * getPartitions, while eIsSet reads the field so it never creates one. Two mapping methods tie
 * feature 11 here to feature 3 of LUWGenericCommand, so code using that interface reaches the same
 * list.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverDPFCommand;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>LUW
 * Recover DPF Command</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.impl.LUWRecoverDPFCommandImpl#getPartitions <em>Partitions</em>}</li>
 * </ul>
 * </p>
 */
public class LUWRecoverDPFCommandImpl extends LUWRecoverCommandImpl implements
		LUWRecoverDPFCommand {
	/**
	 * The cached value of the '{@link #getPartitions()
	 * <em>Partitions</em>}' reference list. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getPartitions()
	 * @ordered
	 */
	protected EList<LUWDatabasePartition> partitions;

	protected LUWRecoverDPFCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWRecoverCommandPackage.Literals.LUW_RECOVER_DPF_COMMAND;
	}

	/**
	 * Creates the list on first call with owner this and feature ID 11; the resolving list
	 * resolves proxy partitions when they are read and does not take containment of them.
	 */
	public EList<LUWDatabasePartition> getPartitions() {
		if (partitions == null) {
			partitions = new EObjectResolvingEList<LUWDatabasePartition>(
					LUWDatabasePartition.class,
					this,
					11);
		}
		return partitions;
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 11:
			return getPartitions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 11:
			// Replaces the contents rather than the list object; newValue must be a Collection of
			// partitions or the cast fails.
			getPartitions().clear();
			getPartitions().addAll((Collection<? extends LUWDatabasePartition>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
		case 11:
			getPartitions().clear();
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 11:
			// An emptied list counts as unset, so after eUnset this returns false even though the
			// field is no longer null.
			return partitions != null && !partitions.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps the partitions feature onto the matching feature of
	 * {@link LUWGenericCommand}.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// For LUWGenericCommand only feature 11 has a counterpart; any other ID gives -1.
		if (baseClass == LUWGenericCommand.class) {
			switch (derivedFeatureID) {
			case 11:
				return 3;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// Inverse of the mapping above: base feature 3 becomes 11 here.
		if (baseClass == LUWGenericCommand.class) {
			switch (baseFeatureID) {
			case 3:
				return 11;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

} // LUWRecoverDPFCommandImpl
