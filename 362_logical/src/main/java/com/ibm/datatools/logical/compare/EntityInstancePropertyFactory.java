package com.ibm.datatools.logical.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.CompareItemDescriptor;
import com.ibm.datatools.compare.CompareItemDescriptorFactory;
import com.ibm.datatools.internal.compare.AbstractCompareItem;
import com.ibm.db.models.logical.AttributeInstance;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.EntityInstance;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 *         CompareItemDescriptorFactory for Logical Entity Instances
 */
public class EntityInstancePropertyFactory implements
		CompareItemDescriptorFactory {

	/**
	 * One descriptor serves every comparison because it holds no state; values come from the
	 * objects passed in.
	 */
	private CompareItemDescriptor[] desc;
	

	/**
	 * Constructor
	 */
	public EntityInstancePropertyFactory() {
		// We really only need one pointer to the descriptor since it is dependent on data objects
		CompareItemDescriptor cid =
			this.new EntityInstancePropertyDescriptor();
        desc = new CompareItemDescriptor[1];
        desc[0]= cid;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.compare.CompareItemDescriptorFactory#getCompareItemDescriptor(org.eclipse.emf.ecore.EObject,
	 *      org.eclipse.emf.ecore.EObject, org.eclipse.emf.ecore.EObject)
	 */
	public CompareItemDescriptor[] getCompareItemDescriptor(EObject ancestor,
			EObject left, EObject right) {
		// The same array is returned for every call, whatever the ancestor, left and right are.
		return desc;
	}

    /**
     * 
     *         CompareItemDescriptor implementation for EntityInstance
     * 
     */
    private class EntityInstancePropertyDescriptor implements  CompareItemDescriptor {
		/*
		 * (non-Javadoc)
		 * 
		 * @see com.ibm.datatools.compare.CompareItemDescriptor#getValue(org.eclipse.emf.ecore.EObject)
		 */
		public Object getValue(EObject data) {
			// A null entity yields an empty string rather than an error.
			Entity entity = ((Entity) data);

			String instances= "";
			if ( entity != null )
			{
				Iterator eit = entity.getInstances().iterator();
				while (eit.hasNext())
				{
					EntityInstance ei = (EntityInstance) eit.next();
					// Counts attribute values within one instance, so the opening parenthesis is
					// written only before its first value.
					int i = 0;
					Iterator ait = ei.getAttributeInstances().iterator();
					while(ait.hasNext())
					{
						AttributeInstance ai = (AttributeInstance) ait.next();
						if ( i == 0 )
							instances+= "("; 
						instances += ai.getValue();
						// Values are joined with ", " and each instance closes with ") ". Example:
						// two instances with values a,b and c give "(a, b) (c) ". An instance with
						// no values adds nothing.
						if ( ait.hasNext() )
							instances += ", ";
						else
							instances += ") ";
						i++;
					}
				}
			}
			return instances;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.ibm.datatools.compare.CompareItemDescriptor#createCompareItem(org.eclipse.emf.ecore.EObject,
		 *      org.eclipse.emf.ecore.EObject, org.eclipse.emf.ecore.EObject)
		 */
		public CompareItem createCompareItem(EObject left, EObject right,
				EObject ancestor) {
			return 
				new EntityInstanceCompareItem (this, left, right, ancestor);
		}
	}


	/**
	 * 
	 *          AbstractCompareItem implementation for EntityInstances
	 * 
	 */
	private class EntityInstanceCompareItem extends AbstractCompareItem {

		/**
		 * @param desc
		 * @param left
		 * @param right
		 * @param ancestor
		 */
		protected EntityInstanceCompareItem(CompareItemDescriptor desc,
				EObject left, EObject right, EObject ancestor) {
			super(desc, left, right, ancestor);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.ibm.datatools.compare.CompareItem#getName()
		 */
		public String getName() {
			// Fixed label for the flattened node; not translated.
			return "EntityInstances"; //$NON-NLS-1$
		}

		// Since we flatten the instance compare node,
		// we should always return that we are a leaf node
		public boolean isLeaf() {
			// All instances are compared as one flattened string, so the node has no children.
			return true;
		}
	}

}
