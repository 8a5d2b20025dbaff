/*
 * Gives the compare framework two descriptors for an object's "partitionKey": one renders the
 * key's method, name and label, the other the names of its key columns. The factory builds both
 * once and returns the same array, type descriptor first, for every left, right and ancestor
 * triple. Each descriptor reads features by name through EMF reflection, turns the key into a
 * single string, and creates a leaf compare item whose label comes from the message bundle.
 */
package com.ibm.datatools.db2.luw.storage.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.CompareItemDescriptor;
import com.ibm.datatools.compare.CompareItemDescriptorFactory;
import com.ibm.datatools.internal.compare.AbstractCompareItem;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class PartitionKeyPropertyFactory implements CompareItemDescriptorFactory {

	/**
	 * Shared array built in the constructor, ordered type descriptor then column descriptor.
	 */
	private CompareItemDescriptor[] desc;

	public PartitionKeyPropertyFactory() {
		desc = new CompareItemDescriptor[] { new PartitionKeyTypePropertyDescripor(),
				new PartitionKeyColumnPropertyDescriptor() };
	}

	public CompareItemDescriptor[] getCompareItemDescriptor(EObject ancestor, EObject left, EObject right) {
		return desc;
	}

	private class PartitionKeyColumnPropertyDescriptor implements CompareItemDescriptor {

		public CompareItem createCompareItem(EObject left, EObject right, EObject ancestor) {
			return new PartitionKeyColumnCompareItem(this, left, right, ancestor);
		}

		/**
		 * Get the comma-separated names of the partition key columns
		 */
		public Object getValue(EObject data) {
			StringBuffer value = new StringBuffer();
			if (data == null) {
				return value.toString();
			}

			EStructuralFeature structuralFeature = data.eClass().getEStructuralFeature("partitionKey");
			EObject partitionKey = (EObject) data.eGet(structuralFeature);
			// An object whose partition key is null yields the empty string.
			if (partitionKey == null) {
				return value.toString();
			}

			structuralFeature = partitionKey.eClass().getEStructuralFeature("columns");
			Object eColumns = partitionKey.eGet(structuralFeature);
			// Columns are only listed when the feature holds an EObjectResolvingEList; any other
			// value gives an empty result.
			if (eColumns instanceof EObjectResolvingEList) {
				EObjectResolvingEList columns = (EObjectResolvingEList) eColumns;
				EObject column = null;
				Object eColumn = null;
				for (Iterator columnItor = columns.iterator(); columnItor.hasNext();) {
					column = (EObject) columnItor.next();
					// Null columns, and below them columns with a null name, are skipped without
					// output.
					if (column == null) {
						continue;
					}

					structuralFeature = column.eClass().getEStructuralFeature("name");
					eColumn = column.eGet(structuralFeature);
					if (eColumn == null) {
						continue;
					}

					// With columns C1 and C2 the loop writes "C1", then a comma because another
					// column follows, then "C2", giving "C1,C2".
					value.append(eColumn.toString());

					if (columnItor.hasNext()) {
						value.append(",");
					}
				}
			}

			return value.toString();
		}

	}

	/**
	 * Leaf item labelled with the PARTITION_KEY_COLUMN message.
	 */
	private class PartitionKeyColumnCompareItem extends AbstractCompareItem {

		protected PartitionKeyColumnCompareItem(CompareItemDescriptor desc, EObject left, EObject right, EObject ancestor) {
			super(desc, left, right, ancestor);
		}

		public String getName() {
			return Messages.getString("PARTITION_KEY_COLUMN");
		}

		public boolean isLeaf() {
			return true;
		}

	}

	private class PartitionKeyTypePropertyDescripor implements CompareItemDescriptor {

		/**
		 * Joins partitionMethod, name and label with ", " in that order, leaving out any that are
		 * absent or null; a key with method M, no name and label L yields "M" and then ", L",
		 * giving "M, L".
		 */
		public Object getValue(EObject data) {
			StringBuffer value = new StringBuffer();
			if (data == null) {
				return value.toString();
			}
			EStructuralFeature feature = data.eClass().getEStructuralFeature("partitionKey");
			// Unlike the column descriptor, every feature lookup here is checked for null, so a
			// class lacking any of these features still produces a value.
			if (feature != null) {
				Object partitionKey = data.eGet(feature);
				if (partitionKey != null && partitionKey instanceof EObject) {
					// retrieve the partitionMethod
					EStructuralFeature partitionMethod = ((EObject) partitionKey).eClass().getEStructuralFeature(
							"partitionMethod");
					if (partitionMethod != null) {
						Object type = ((EObject) partitionKey).eGet(partitionMethod);
						if (type != null) {
							value.append(type.toString());
						}
					}
					
					EStructuralFeature nameFeature = ((EObject) partitionKey).eClass().getEStructuralFeature("name");
					if (nameFeature != null) {
						Object type = ((EObject) partitionKey).eGet(nameFeature);
						if (type != null) {
							// The separator is added only when something was already written, so
							// the first present part never starts with ", ".
							if (! "".equals(value.toString())){
								value.append(", ");
								value.append(type.toString());
							} else {
								value.append(type.toString());
							}
						}
					}

					EStructuralFeature labelFeature = ((EObject) partitionKey).eClass().getEStructuralFeature("label");
					if (labelFeature != null) {
						Object type = ((EObject) partitionKey).eGet(labelFeature);
						if (type != null) {
							if (! "".equals(value.toString())){
								value.append(", ");
								value.append(type.toString());
							} else {
								value.append(type.toString());
							}
						}
					}
				}
			}
			return value.toString();
		}

		public CompareItem createCompareItem(EObject left, EObject right, EObject ancestor) {
			return new PartitionKeyTypeCompareItem(this, left, right, ancestor);
		}

	}

	/**
	 * Leaf item labelled with the PARTITION_KEY message.
	 */
	private class PartitionKeyTypeCompareItem extends AbstractCompareItem {

		protected PartitionKeyTypeCompareItem(CompareItemDescriptor desc, EObject left, EObject right, EObject ancestor) {
			super(desc, left, right, ancestor);
		}

		public String getName() {
			return Messages.getString("PARTITION_KEY");
		}

		public boolean isLeaf() {
			return true;
		}

	}
}
