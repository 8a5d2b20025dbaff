package com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition;

import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Puts partitions into and takes them out of the partition list a partitions widget chooses
 * (the command's partitions, or another list of the command such as the load distribution
 * partitions), through the command framework when the list is a feature of a model object,
 * so that the change is undoable and observed. Partitions are matched by number.
 */
public final class LUWPartitionListChanges {

	private LUWPartitionListChanges() {
	}

	public static boolean contains(List<LUWDatabasePartition> list, LUWDatabasePartition partition) {
		return indexOf(list, partition) >= 0;
	}

	static int indexOf(List<LUWDatabasePartition> list, LUWDatabasePartition partition) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i) == partition || list.get(i).getNumber() == partition.getNumber()) {
				return i;
			}
		}
		return -1;
	}

	/** adds the partition at the index (at the end when the index is out of range) */
	public static void add(List<LUWDatabasePartition> list, LUWDatabasePartition partition, int index) {
		if (contains(list, partition)) {
			return;
		}
		if (index < 0 || index > list.size()) {
			index = list.size();
		}
		if (list instanceof EStructuralFeature.Setting) {
			EStructuralFeature.Setting setting = (EStructuralFeature.Setting) list;
			EObject owner = setting.getEObject();
			AbstractCommandModelHelper.addModelMultiplicityFeatureValueAtIndex(owner, setting.getEStructuralFeature(), partition, index);
		} else {
			list.add(index, partition);
		}
	}

	public static void add(List<LUWDatabasePartition> list, LUWDatabasePartition partition) {
		add(list, partition, list.size());
	}

	public static void remove(List<LUWDatabasePartition> list, LUWDatabasePartition partition) {
		int index = indexOf(list, partition);
		if (index < 0) {
			return;
		}
		LUWDatabasePartition inList = list.get(index);
		if (list instanceof EStructuralFeature.Setting) {
			EStructuralFeature.Setting setting = (EStructuralFeature.Setting) list;
			AbstractCommandModelHelper.removeModelMultiplicityFeatureValue(setting.getEObject(), setting.getEStructuralFeature(), inList);
		} else {
			list.remove(index);
		}
	}
}
