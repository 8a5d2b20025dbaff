/*
 * Lets the compare framework show and compare bridge classifications on SQL objects. The factory
 * hands out one shared descriptor no matter which objects are being compared. That descriptor
 * creates leaf items labelled with the bridge type. Its value is a fixed bridge marker when the
 * object's classification is a bridge and null otherwise, so only whether a bridge is present is
 * compared, not any of its details.
 */
package com.ibm.datatools.dimensional.ui.compare.ext;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.CompareItemDescriptor;
import com.ibm.datatools.compare.CompareItemDescriptorFactory;
import com.ibm.datatools.compare.ComparePlugin;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.datatools.internal.compare.AbstractCompareItem;
import com.ibm.db.models.dimensional.Classification;
import com.ibm.db.models.dimensional.DimensionalPackage;
import com.ibm.db.models.dimensional.util.DimensionalHelper;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

/**
 * BridgeCompareItemDescriptorFactory
 * 
 *
 */
public class BridgeCompareItemDescriptorFactory implements
		CompareItemDescriptorFactory {

	/**
	 * 
	 * BridgeCompareItem
	 * 
	 *
	 */
	public static class BridgeCompareItem extends AbstractCompareItem {
		
		/**
		 * @param desc
		 * @param left
		 * @param right
		 * @param ancestor
		 */
		protected BridgeCompareItem(CompareItemDescriptor desc, EObject left, EObject right, EObject ancestor) {
			super(desc, left, right, ancestor);
		}
		
		/**
		 * @return String name
		 */
		public String getName() {
			return ResourceLoader.BRIDGE_TYPE;
		}
		
		/**
		 * @return boolean
		 */
		public boolean isLeaf() {
			// A bridge item never has sub-items; its whole difference is the presence or absence
			// of the marker value.
			return true;
		}
	
	}
	
	/**
	 * 
	 * BridgeCompareItemDescriptor
	 * 
	 *
	 */
	public static class BridgeCompareItemDescriptor implements CompareItemDescriptor {

		/**
		 * @return CompareItem
		 */
		public CompareItem createCompareItem(EObject left, EObject right, EObject ancestor) {
			return new BridgeCompareItem(this, left, right, ancestor);
		}
		
		/**
		 * @param data 
		 * @return Object
		 */
		public Object getValue(EObject data)
		{	
			// With the "ignore_dimensional_notation" compare option on, every object yields null
			// here, so bridge classification takes no part in the comparison.
			boolean ignoreVolumetrics = ComparePlugin.isCompareOption("ignore_dimensional_notation");
			
			if (ignoreVolumetrics)
			{
				return null;
			}
			
			// The cast requires data to be an SQLObject; any other EObject throws a
			// ClassCastException.
			Classification cl = DimensionalHelper.getClassification((SQLObject)data);
			
			// The EClass is tested by identity, so only an exact Bridge matches and a subtype
			// would not.
			return (cl != null && cl.eClass() == DimensionalPackage.eINSTANCE.getBridge()) ? ResourceLoader.A_BRIDGE : null;
		}
	}

	/**
	 * One descriptor instance is shared by all callers and is returned unchanged for every
	 * comparison.
	 */
	private static final CompareItemDescriptor[] DESC = 
				{ new BridgeCompareItemDescriptor() };
	
	/**
	 * @param ancestor 
	 * @param left 
	 * @param right 
	 * @return CompareItemDescriptor
	 */
	public CompareItemDescriptor[] getCompareItemDescriptor( 
			EObject ancestor, 
			EObject left, 
			EObject right) 
	{
		return DESC;
	}

}
