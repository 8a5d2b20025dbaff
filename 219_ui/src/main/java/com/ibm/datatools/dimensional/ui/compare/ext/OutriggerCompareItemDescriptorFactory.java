/*
 * Supplies the single compare item that shows a SQL object's outrigger classification during model
 * comparison. getCompareItemDescriptor hands out one shared descriptor; it computes the value to
 * compare and builds leaf items labelled ResourceLoader.OUTRIGGER_TYPE. That value is null when
 * the "ignore_dimensional_notation" option is set, or when the classification is missing or not an
 * outrigger; otherwise it is the helper's string form of the classification.
 */
package com.ibm.datatools.dimensional.ui.compare.ext;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.CompareItemDescriptor;
import com.ibm.datatools.compare.CompareItemDescriptorFactory;
import com.ibm.datatools.compare.ComparePlugin;
import com.ibm.datatools.dimensional.ui.util.DimensionalObjectStringValueHelper;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.datatools.internal.compare.AbstractCompareItem;
import com.ibm.db.models.dimensional.Classification;
import com.ibm.db.models.dimensional.DimensionalPackage;
import com.ibm.db.models.dimensional.util.DimensionalHelper;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

/**
 * Provides the compare item for the outrigger classification.
 *
 */
public class OutriggerCompareItemDescriptorFactory implements
		CompareItemDescriptorFactory {

	/**
	 * Outrigger Leaf Compare Item
	 * 
	 */
	public static class OutriggerCompareItem extends AbstractCompareItem {

		protected OutriggerCompareItem(CompareItemDescriptor desc, EObject left,
				EObject right, EObject ancestor) {
			super(desc, left, right, ancestor);
		}
		
		//(non-Javadoc)
		//@see com.ibm.datatools.compare.CompareItem#isLeaf()
		@Override
		public boolean isLeaf() {
			// Always a leaf with no children, so any difference is carried only by the value
			// string from the descriptor.
			return true;
		}

		//(non-Javadoc)
		//@see com.ibm.datatools.compare.CompareItem#getName()
		@Override
		public String getName() {
			return ResourceLoader.OUTRIGGER_TYPE;
		}
	}
	
	
	/**
	 * @see com.ibm.datatools.compare.CompareItemDescriptor
	 */
	public static class OutriggerCompareItemDescriptor implements
			CompareItemDescriptor {

		//(non-Javadoc)
		//@see com.ibm.datatools.compare.CompareItemDescriptor#createCompareItem(org.eclipse.emf.ecore.EObject, org.eclipse.emf.ecore.EObject, org.eclipse.emf.ecore.EObject)
		public CompareItem createCompareItem(EObject left, EObject right,
				EObject ancestor) {
			// Hands this descriptor to the item, along with the three compared objects in left,
			// right, ancestor order.
			return new OutriggerCompareItem(OutriggerCompareItemDescriptor.this, left, right, ancestor);
		}

		//(non-Javadoc)
		//@see com.ibm.datatools.compare.CompareItemDescriptor#getValue(org.eclipse.emf.ecore.EObject)
		public Object getValue(EObject data) {
		       	// The option is read on every call, so toggling it affects the next comparison
		       	// without rebuilding the descriptor.
		       	boolean ignoreVolumetrics = ComparePlugin.isCompareOption("ignore_dimensional_notation");
		       	// Do not create a compare item when this option is set
		       	if (ignoreVolumetrics) {
		       		return null;
		       	}
		       	
			// convert the classification to it's value string
			Classification cl = DimensionalHelper.getClassification((SQLObject) data);
			
			// Compares the EClass exactly rather than using instanceof, so a subclass of the
			// outrigger class also yields null.
			return cl != null && cl.eClass() == DimensionalPackage.eINSTANCE.getOutrigger() ? 
				DimensionalObjectStringValueHelper.valueOf(cl) : null;
		}
	}
	
	/**
	 * CompareItemDescriptor for Outrigger
	 */
	private static final CompareItemDescriptor[] DESC = { new OutriggerCompareItemDescriptor() };

	//(non-Javadoc)
	//@see com.ibm.datatools.compare.CompareItemDescriptorFactory#getCompareItemDescriptor(org.eclipse.emf.ecore.EObject, org.eclipse.emf.ecore.EObject, org.eclipse.emf.ecore.EObject
	public CompareItemDescriptor[] getCompareItemDescriptor(EObject ancestor,
			EObject left, EObject right) {
		// The arguments are ignored; every call returns the same one-element array and the same
		// descriptor instance.
		return DESC;
	}

}
