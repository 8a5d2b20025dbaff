/*
 * Lets the compare framework show and compare fact classifications on SQL objects. The factory
 * returns one shared descriptor for every comparison. That descriptor creates leaf items labelled
 * with the fact type. Its value is the fact's string form when the object's classification is
 * exactly a fact and null otherwise. Unlike the dimension and measure items, fact items never
 * expand into a nested comparison of the classification itself.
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
 * FactCompareItemDescriptorFactory
 * 
 *
 */
public class FactCompareItemDescriptorFactory implements
		CompareItemDescriptorFactory {

	/**
	 * 
	 * FactCompareItem
	 * 
	 *
	 */
	public static class FactCompareItem extends AbstractCompareItem {
		
		/**
		 * @param desc
		 * @param left
		 * @param right
		 * @param ancestor
		 */
		protected FactCompareItem(CompareItemDescriptor desc, EObject left, EObject right, EObject ancestor) {
			super(desc, left, right, ancestor);
		}
		
		/**
		 * @return String name
		 */
		public String getName() {
			return ResourceLoader.FACT_TYPE;
		}
		
		/**
		 * @return boolean
		 */
		public boolean isLeaf() {
			// A fact item has no sub-items, so any difference shows only through the descriptor's
			// value.
			return true;
		}
	
	}
	
	/**
	 * 
	 * FactCompareItemDescriptor
	 * 
	 *
	 */
	public static class FactCompareItemDescriptor implements CompareItemDescriptor {
		
		/**
		 * @return CompareItem
		 */
		public CompareItem createCompareItem(EObject left, EObject right, EObject ancestor) {
			return new FactCompareItem(this, left, right, ancestor);
		}
		
		/**
		 * @param data
		 * @return Object
		 */
		public Object getValue(EObject data)
		{	
			// With the "ignore_dimensional_notation" compare option set, the value is null for
			// every object, so fact classification is not compared.
			boolean ignoreVolumetrics = ComparePlugin.isCompareOption("ignore_dimensional_notation");
			
			if (ignoreVolumetrics)
			{
				return null;
			}
			
			// The cast requires data to be an SQLObject; any other EObject throws a
			// ClassCastException.
			Classification cl = DimensionalHelper.getClassification((SQLObject)data);
			
			// The EClass is compared by identity, so only an exact Fact matches. The string form
			// from DimensionalObjectStringValueHelper lets the fact's content, not just its
			// presence, take part.
			return (cl != null &&  cl.eClass() == DimensionalPackage.eINSTANCE.getFact()) ?
					DimensionalObjectStringValueHelper.valueOf(cl) : null;
		}
	}

	/**
	 * One descriptor instance is shared and returned for every call, regardless of the objects
	 * being compared.
	 */
	private static final CompareItemDescriptor[] DESC = 
				{ new FactCompareItemDescriptor() };
	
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
