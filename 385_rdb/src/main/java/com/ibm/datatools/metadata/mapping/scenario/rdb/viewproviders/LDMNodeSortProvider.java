package com.ibm.datatools.metadata.mapping.scenario.rdb.viewproviders;

import com.ibm.datatools.metadata.mapping.ui.providers.impl.AbstractNodeSortProvider;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.Viewer;

/**
 *  Provides sorting for {@link LDMNode}s.
 *  
 */
public class LDMNodeSortProvider extends AbstractNodeSortProvider
{
	
	/**
	 * Compares node1 with node2 to determine their relative ordering.
	 * The ordering is determined first by content category and then by
	 * name. 
	 * 
	 * @see org.eclipse.jface.viewers.ViewerSorter#compare(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 * 
	 */
	public int compare(Viewer viewer, Object e1, Object e2)
	{
		int cat1 = category(e1);
		int cat2 = category(e2);
		if (cat1 != cat2)
		{
			// Categories are small, so the subtraction cannot overflow. For example, a Package (0)
			// against an Entity (1) gives -1, so the Package sorts first.
			return cat1 - cat2;
		}
		
		// Both elements are assumed to be LDMNode here; a non-node element can reach this point
		// only when both have category 100, and then the cast fails.
		Object node1 = ((LDMNode) e1).getData();
		Object node2 = ((LDMNode) e2).getData();
		if (node1 instanceof Attribute && node2 instanceof Attribute)
		{
			// Allows Attributes with the same name to be sorted in document order.
			return 0;
		}
		// same category, so sort by name
		if ((node1 instanceof SQLObject) && (node2 instanceof SQLObject))
		{
			// Names are compared with the collator; a null name is passed on to it unchanged.
			return collator.compare(((SQLObject)node1).getName(),
					((SQLObject)node2).getName());
		}

		// not SQL objects, so leave the order unchanged
		return 0;
	}

	/**
	 * Gets the category for the specified node for sorting purposes.
	 * 
	 * @param element the node whose category is to be determined.
	 * @return the category. A lower number indicates the node comes earlier in sort order.
	 */
	public int category(Object element)
	{
		if (!(element instanceof LDMNode))
		{
			// Non-node elements sort after all logical model nodes, including unknown ones at 99.
			return 100;
		}
		Object node = ((LDMNode) element).getData();

		if (node instanceof com.ibm.db.models.logical.Package)
		{
			return 0;
		}

		if (node instanceof Entity)
		{
			return 1;
		}

		if (node instanceof Attribute)
		{
			return 2;
		}
		
		return 99;
	}
	
}
