/*
 * Adds hierarchy objects to the compare framework through one private descriptor, which the
 * factory returns for every comparison. Items are leaves labelled with the hierarchy type. The
 * value handed to the framework is the compared object itself, unless the user has chosen to
 * ignore dimensional notation, in which case it is null. No classification lookup or cast is done,
 * so any EObject is accepted.
 */
package com.ibm.datatools.dimensional.ui.compare.ext;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.CompareItemDescriptor;
import com.ibm.datatools.compare.CompareItemDescriptorFactory;
import com.ibm.datatools.compare.ComparePlugin;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.datatools.internal.compare.AbstractCompareItem;

import org.eclipse.emf.ecore.EObject;

/**
 * HierarchyCompareItemDescriptorFactory
 * 
 *
 */
public class HierarchyCompareItemDescriptorFactory implements
		CompareItemDescriptorFactory {

	/**
	 * 
	 * HierarchyCompareItem
	 * 
	 *
	 */
	private static class HierarchyCompareItem extends AbstractCompareItem {
		
		/**
		 * @param hierarchyCompareItemDescriptor 
		 * @param left 
		 * @param right 
		 * @param ancestor 
		 */
		public HierarchyCompareItem(HierarchyCompareItemDescriptor hierarchyCompareItemDescriptor,
				EObject left, EObject right, EObject ancestor) {
			super(hierarchyCompareItemDescriptor, left, right, ancestor);
		}

		/**
		 * @return String name
		 */
		public String getName() {
			return ResourceLoader.HIERARCHY_TYPE;
		}
		
		/**
		 * @return boolean
		 */
		public boolean isLeaf() {
			// A hierarchy item never expands; its difference rests only on the descriptor's value.
			return true;
		}
	
	}
	
	/**
	 * 
	 * HierarchyCompareItemDescriptor
	 * 
	 *
	 */
	private static class HierarchyCompareItemDescriptor implements CompareItemDescriptor {
		
		/**
		 * @return CompareItem
		 */
		public CompareItem createCompareItem(EObject left, EObject right, EObject ancestor) {
			return new HierarchyCompareItem(this, left, right, ancestor);
		}
		
		/**
		 * @param data 
		 * @return Object
		 */
		public Object getValue(EObject data)
		{
			// When the "ignore_dimensional_notation" option is set, every object yields null, so
			// hierarchies drop out of the comparison.
			boolean ignoreVolumetrics = ComparePlugin.isCompareOption("ignore_dimensional_notation");
			
			if (ignoreVolumetrics)
			{
				return null;
			}
			
			// The object itself is returned as its own value, so how two values compare is left to
			// the framework's handling of the objects.
			return data;
		}
	}

	/**
	 * A single shared descriptor, returned unchanged whatever the ancestor, left and right
	 * arguments are.
	 */
	private static final CompareItemDescriptor[] DESC = 
				{ new HierarchyCompareItemDescriptor() };
	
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
