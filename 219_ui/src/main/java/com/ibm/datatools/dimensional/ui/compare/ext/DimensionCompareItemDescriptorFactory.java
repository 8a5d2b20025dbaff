/*
 * Adds dimension classifications to the data-model comparison. The shared descriptor's value is
 * the dimension's string form, so a difference in that string marks the item as changed. Each item
 * also expands into a nested comparison. getChildren looks up the classification on both sides,
 * runs the pair through DataModelComparator and keeps that result as the only child when it has
 * differences below it. isLeaf is derived from the same call, so the nested comparison is redone
 * every time either method is asked.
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

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

/**
 * DimensionCompareItemDescriptorFactory
 * 
 *
 */
public class DimensionCompareItemDescriptorFactory implements
		CompareItemDescriptorFactory {

	/**
	 * DimensionCompareItem
	 * 
	 *
	 */
	public static class DimensionCompareItem extends AbstractCompareItem {
		
		/**
		 * @param desc
		 * @param left
		 * @param right
		 * @param ancestor
		 */
		protected DimensionCompareItem(CompareItemDescriptor desc, EObject left, EObject right, EObject ancestor) {
			super(desc, left, right, ancestor);
		}
		
		/**
		 * @return String name
		 */
		public String getName() {
			return ResourceLoader.DIMENSION_TYPE;
		}
		
		/**
		 * @return boolean
		 */
		public boolean isLeaf() {
			// This calls getChildren, so a full nested comparison of the two classifications runs
			// each time leaf status is queried.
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
			// item holds their attribute-level differences.
			CompareItem item = DataModelComparator.getInstance(null).compare(leftClassification, rightClassification, getAncestor());
			
			// A fresh list replaces the inherited children field on each call, so children never
			// pile up across calls and there is at most one.
			children = new ArrayList();
			// A null or leaf result means there are no nested differences to show, so the list
			// stays empty and the item reports itself as a leaf.
			if (item != null && !item.isLeaf())
			{
				children.add(item);
			}
			
			return children;
		}
	}

	/**
	 * DimensionCompareItemDescriptor
	 * 
	 *
	 */
	public static class DimensionCompareItemDescriptor implements CompareItemDescriptor {
		
		/**
		 * @return CompareItem
		 */
		public CompareItem createCompareItem(EObject left, EObject right, EObject ancestor) {
			return new DimensionCompareItem(this, left, right, ancestor);
		}
		
		/**
		 * @param data 
		 * @return Object
		 */
		public Object getValue(EObject data)
		{	
			// When the "ignore_dimensional_notation" option is set, the value is null for every
			// object, hiding dimension differences.
			boolean ignoreVolumetrics = ComparePlugin.isCompareOption("ignore_dimensional_notation");
			
			if (ignoreVolumetrics)
			{
				return null;
			}
			
			Classification cl = DimensionalHelper.getClassification((SQLObject)data);
			
			// Only an exact Dimension EClass counts. The value comes from
			// DimensionalObjectStringValueHelper rather than a fixed marker, so the dimension's
			// own content is reflected in what is compared.
			return (cl != null && cl.eClass() == DimensionalPackage.eINSTANCE.getDimension()) ?
					DimensionalObjectStringValueHelper.valueOf(cl) : null;
		}
	}

	/**
	 * A single descriptor is shared by every caller and returned for every comparison, whatever
	 * the arguments.
	 */
	private static final CompareItemDescriptor[] DESC = 
				{ new DimensionCompareItemDescriptor() };
	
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
