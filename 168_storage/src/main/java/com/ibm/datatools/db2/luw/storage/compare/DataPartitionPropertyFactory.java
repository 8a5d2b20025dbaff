/*
 * Gives the compare framework a single descriptor that flattens an object's "dataPartitions" list
 * into one text value, so left, right and ancestor are compared as one leaf item labelled from the
 * message bundle. The factory builds the descriptor once and hands back the same array for every
 * triple of objects. The descriptor reads each partition reflectively through EMF feature names
 * rather than typed getters, and creates the compare item that carries its label.
 */
package com.ibm.datatools.db2.luw.storage.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.CompareItemDescriptor;
import com.ibm.datatools.compare.CompareItemDescriptorFactory;
import com.ibm.datatools.internal.compare.AbstractCompareItem;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;

public class DataPartitionPropertyFactory implements CompareItemDescriptorFactory {

	/**
	 * Built once in the constructor; every call returns this same array instance.
	 */
	private CompareItemDescriptor[] desc;

	public DataPartitionPropertyFactory() {
		desc = new CompareItemDescriptor[] { new DataPartitionPropertyDescripor() };
	}

	public CompareItemDescriptor[] getCompareItemDescriptor(EObject ancestor, EObject left, EObject right) {
		return desc;
	}

	private class DataPartitionPropertyDescripor implements CompareItemDescriptor {

		/**
		 * Each partition becomes (name,label,id,lowInclusive,highInclusive,regular table space
		 * name,LOB table space name), with missing values written as the word null; a partition
		 * named P1 with id 0, both bounds true and only regular table space TS1 gives
		 * "(P1,null,0,true,true,TS1,null)".
		 */
		public Object getValue(EObject data) {
			StringBuffer value = new StringBuffer();
			// A null object yields the empty string rather than null, so a missing side still
			// compares as text.
			if (data == null) {
				return value.toString();
			}

			EStructuralFeature structuralFeature = data.eClass().getEStructuralFeature("dataPartitions");
			Object ePartitions = data.eGet(structuralFeature);
			// The list is only walked when eGet returns an EObjectContainmentWithInverseEList; any
			// other value leaves the result empty.
			if (ePartitions != null && ePartitions instanceof EObjectContainmentWithInverseEList) {
				EObjectContainmentWithInverseEList partitions = (EObjectContainmentWithInverseEList) ePartitions;
				Iterator iterator = partitions.iterator();
				while (iterator.hasNext()) {
					EObject partition = (EObject) iterator.next();
					Object attribute = null;
					// Null entries add nothing to the text.
					if (partition == null) {
						continue;
					}
					value.append("(");
					structuralFeature = partition.eClass().getEStructuralFeature("name");
					attribute = partition.eGet(structuralFeature);
					value.append(attribute == null ? "null" : attribute.toString());

					value.append(",");
					structuralFeature = partition.eClass().getEStructuralFeature("label");
					attribute = partition.eGet(structuralFeature);
					value.append(attribute == null ? "null" : attribute.toString());

					value.append(",");
					structuralFeature = partition.eClass().getEStructuralFeature("id");
					attribute = partition.eGet(structuralFeature);

					value.append(attribute == null ? "null" : attribute.toString());

					value.append(",");
					structuralFeature = partition.eClass().getEStructuralFeature("lowInclusive");
					attribute = partition.eGet(structuralFeature);

					value.append(attribute == null ? "null" : attribute.toString());

					value.append(",");
					structuralFeature = partition.eClass().getEStructuralFeature("highInclusive");
					attribute = partition.eGet(structuralFeature);
					value.append(attribute == null ? "null" : attribute.toString());

					value.append(",");
					// Table space references are rendered through their own name feature, not
					// toString, so only the referenced name enters the comparison; an unset or
					// non-EObject reference prints null.
					structuralFeature = partition.eClass().getEStructuralFeature("regularDataTableSpace");
					attribute = partition.eGet(structuralFeature);
					if (attribute instanceof EObject) {
						structuralFeature = ((EObject) attribute).eClass().getEStructuralFeature("name");
						attribute = ((EObject) attribute).eGet(structuralFeature);
						value.append(attribute == null ? "null" : attribute.toString());
					} else {
						value.append("null");
					}

					value.append(",");
					structuralFeature = partition.eClass().getEStructuralFeature("LOBDataTableSpace");
					attribute = partition.eGet(structuralFeature);
					if (attribute instanceof EObject) {
						structuralFeature = ((EObject) attribute).eClass().getEStructuralFeature("name");
						attribute = ((EObject) attribute).eGet(structuralFeature);
						value.append(attribute == null ? "null" : attribute.toString());
					} else {
						value.append("null");
					}
					value.append(")");

					// The separator is written while the iterator still has entries left.
					if (iterator.hasNext())
						value.append(";");
				}
			}

			return value.toString();
		}

		public CompareItem createCompareItem(EObject left, EObject right, EObject ancestor) {
			return new DataPartitionCompareItem(this, left, right, ancestor);
		}

	}

	/**
	 * Leaf item labelled with the DATA_PARTITION message; it hands its descriptor and the three
	 * objects to AbstractCompareItem.
	 */
	private class DataPartitionCompareItem extends AbstractCompareItem {

		protected DataPartitionCompareItem(CompareItemDescriptor desc, EObject left, EObject right, EObject ancestor) {
			super(desc, left, right, ancestor);
		}

		public String getName() {
			return Messages.getString("DATA_PARTITION");
		}

		public boolean isLeaf() {
			return true;
		}

	}
}
