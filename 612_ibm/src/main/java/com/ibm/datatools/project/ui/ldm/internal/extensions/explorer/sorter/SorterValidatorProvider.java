package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.sorter;

import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.GroupAttribute;
import com.ibm.db.models.logical.ListDomain;
import com.ibm.db.models.logical.UnionDomain;

import java.util.Hashtable;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.ISorterValidatorProvider;
import org.eclipse.datatools.modelbase.sql.schema.Comment;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;

/**
 * This class handles the ordering of the model elements under 
 * a node in the Logical Explorer View.
 * 
 */
public class SorterValidatorProvider implements ISorterValidatorProvider{

		/**
		 * Lower ranks sort first: Package (1) comes before Entity (2), and Comment (8) comes last.
		 */
		private static Hashtable typeOrder = new Hashtable();
		static {
			typeOrder.put(com.ibm.db.models.logical.Package.class, 1);
			typeOrder.put(Entity.class, 2);
			typeOrder.put(AtomicDomain.class, 3);
			typeOrder.put(ListDomain.class, 4);
			typeOrder.put(UnionDomain.class, 5);
			typeOrder.put(AttributeGroup.class, 6);
			typeOrder.put(Dependency.class, 7);
			typeOrder.put(Comment.class, 8);
		}
		
		

	/**
	 * Is errored if either of the Objects are instances of Attribute or GroupAttribute.
	 * 
	 * @param element1
	 *          Object to compare on.
	 * @param element2
	 *          Object to compare from.
	 * 
	 * @return True if either of the Objects are instances of Attribute or
	 *         GroupAttribute. Otherwise, False.
	 */
	public boolean isNotValid(Object element1, Object element2)
	{
		boolean isNotValid = false;
		
		// Attributes and group attributes have no rank in typeOrder.
		if ((element1 instanceof Attribute) || (element2 instanceof Attribute)) {
		
			isNotValid = true;
		
		} else if ((element1 instanceof GroupAttribute) || (element2 instanceof GroupAttribute)) {
		
			isNotValid = true;
		
		}
		
		return isNotValid;
	}

	/**
	 * For performance, if the same type, just return.
	 * 
	 * @param element1
	 *          Object to compare on.
	 * @param element2
	 *          Object to compare from.
	 * 
	 * @return True if both objects are of known, different types.
	 *         Otherwise, False.
	 */
	public boolean shouldCompare(Object element1, Object element2) {

		Object key1 = getTypeOrderKey(element1);
		Object key2 = getTypeOrderKey(element2);
		
		// Keys are Class objects, so reference comparison is exact. The same type, or any unranked
		// type, yields false.
		if (key1 != null && key2 != null && key1 != key2) {
			return true;
		}
		
		return false;
	}

	/**
	 * Returns the ordinal value of element1 so that it can sort element1 to ahead 
	 * of or behind element2. 
	 * 
	 * @param element1
	 *          Object to compare on.
	 * @param element2
	 *          Object to compare from.
	 * 
	 * @return -1 if element1's class is before element2's class, 1 otherwise.
	 *         Zero if the type of either object is not known.
	 */
	public int compareTo(Object element1, Object element2)
	{
		Object key1 = getTypeOrderKey(element1);
		Object key2 = getTypeOrderKey(element2);
		if (key1 != null && key2 != null)
		{
			int value1 = ((Integer)typeOrder.get(key1)).intValue();
			int value2 = ((Integer)typeOrder.get(key2)).intValue();
			// For example, Entity against Comment gives 2 < 8, so -1. Two ranked keys never give
			// 0.
			return value1 < value2 ? -1 : 1;
		}
		return 0;
	}


	/**
	 * @param element
	 * @return the type key of the element, or null if its type is not ordered
	 */
	private Object getTypeOrderKey(Object element)
	{
		Object key = null;
		
		// The first matching instanceof wins, so an element implementing several listed types gets
		// the earliest one's rank.
		if (element instanceof com.ibm.db.models.logical.Package) 
		{
			key = com.ibm.db.models.logical.Package.class;
		} 
		else if (element instanceof Entity) 
		{
			key = Entity.class;
		} 
		else if (element instanceof AtomicDomain) 
		{
			key = AtomicDomain.class;
		} 
		else if (element instanceof ListDomain) 
		{
			key = ListDomain.class;
		} 
		else if (element instanceof UnionDomain) 
		{
			key = UnionDomain.class;
		} 
		else if (element instanceof AttributeGroup) 
		{
			key = AttributeGroup.class;
		} 
		else if (element instanceof Dependency) 
		{
			key = Dependency.class;
		} 
		else if (element instanceof Comment) 
		{
			key = Comment.class;
		} 
		
		return key;
	}
}
