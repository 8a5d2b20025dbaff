/*
 * Adds measure classifications to the data-model comparison. The shared descriptor's value is the
 * measure's string form. Each item expands by comparing the two sides' classifications through
 * DataModelComparator. Unlike the dimension item, it returns the nested result's children
 * directly, so the attribute differences appear one level higher with no intermediate node. isLeaf
 * calls getChildren, so each leaf check reruns the nested comparison.
 */
package com.ibm.datatools.dimensional.ui.compare.ext;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.CompareItemDescriptor;
import com.ibm.datatools.compare.CompareItemDescriptorFactory;
import com.ibm.datatools.compare.ComparePlugin;
import com.ibm.datatools.compare.DataModelComparator;
import com.ibm.datatools.dimensional.ui.util.DimensionalObjectStringValueHelper;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.datatools.internal.compare.AbstractCompareItem;
import com.ibm.db.models.dimensional.Classification;
import com.ibm.db.models.dimensional.DimensionalPackage;
import com.ibm.db.models.dimensional.util.DimensionalHelper;

import java.util.Collections;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

/**
 * MeasureCompareItemDescriptorFactory
 * 
 *
 */
public class MeasureCompareItemDescriptorFactory implements
		CompareItemDescriptorFactory {

	/**
	 * 
	 * MeasureCompareItem
	 * 
	 *
	 */
	public static class MeasureCompareItem extends AbstractCompareItem {
		
		/**
		 * @param desc 
		 * @param left 
		 * @param right 
		 * @param ancestor 
		 */
		protected MeasureCompareItem(CompareItemDescriptor desc, EObject left, EObject right, EObject ancestor) {
			super(desc, left, right, ancestor);
		}
		
		/**
		 * @return StringName
		 */
		public String getName() {
			return ResourceLoader.MEASURE_TYPE;
		}
		
		/**
		 * @return boolean
		 */
		public boolean isLeaf() {
			// This calls getChildren, so the nested comparison runs each time leaf status is
			// queried.
			return getChildren().isEmpty();
		}
	
		/**
		 * @return List
		 */
		public List getChildren() 
		{
			// Both sides are cast to SQLObject, so getLeft and getRight must return SQLObjects
			// here or a ClassCastException follows.
			Classification leftClassification = DimensionalHelper.getClassification((SQLObject)this.getLeft());
			Classification rightClassification = DimensionalHelper.getClassification((SQLObject)this.getRight());
			
			// The two classifications are compared as objects in their own right; the returned
			// item's children are their attribute-level differences.
			CompareItem item = DataModelComparator.getInstance(null).compare(leftClassification, rightClassification, getAncestor());
			
			// A null or leaf result gives an empty list, which makes this item a leaf. Otherwise
			// the nested item's own children are passed through, flattening it away.
			return item != null && !item.isLeaf() ? item.getChildren() : Collections.emptyList();
		}
	}
	
	/**
	 * 
	 * MeasureCompareItemDescriptor
	 * 
	 *
	 */
	public static class MeasureCompareItemDescriptor implements CompareItemDescriptor {
		
		/**
		 * @return CompareItem
		 */
		public CompareItem createCompareItem(EObject left, EObject right, EObject ancestor) {
			return new MeasureCompareItem(this, left, right, ancestor);
		}
		
		/**
		 * @param data 
		 * @return Object
		 */
		public Object getValue(EObject data)
		{
			// With the "ignore_dimensional_notation" option on, every object yields null and
			// measure differences are hidden.
			boolean ignoreVolumetrics = ComparePlugin.isCompareOption("ignore_dimensional_notation");
			
			if (ignoreVolumetrics)
			{
				return null;
			}
			
			// The cast requires data to be an SQLObject; any other EObject throws a
			// ClassCastException.
			Classification cl = DimensionalHelper.getClassification((SQLObject)data);
			
			// Only an exact Measure EClass counts. Its string form from
			// DimensionalObjectStringValueHelper is what gets compared.
			return (cl != null && cl.eClass() == DimensionalPackage.eINSTANCE.getMeasure()) ?
					DimensionalObjectStringValueHelper.valueOf(cl) : null;
		}
	}

	/**
	 * One descriptor instance is shared by all callers and returned for every comparison.
	 */
	private static final CompareItemDescriptor[] DESC = 
				{ new MeasureCompareItemDescriptor() };
	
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
