package com.ibm.datatools.aqt.martmodel.diagram.providers;

import com.ibm.datatools.aqt.martmodel.Table;

import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.IFilter;

/**
 * <p>Filter that selects edit parts showing a Table.</p>
 */
public class TablePropertiesFilter implements IFilter
{
	
	/**
	 * Returns whether or not the given element should be selected. This method returns 
	 * <code>true</code> if the given object is an <code>EditPart</code> whose 
	 * underlying model is a <code>View</code> whose element is in turn a 
	 * <code>Table</code>.
	 * 
	 * @param 	element		to select
	 * @return 	is table element
	 */
	public boolean select(Object element)
	{
		// Anything that is not an EditPart, or whose model is not a View, is rejected, so the
		// table properties are only shown for diagram parts backed by a Table.
		if (element instanceof EditPart)
		{
			Object model = ((EditPart) element).getModel();
			if (model instanceof View)
			{
				Object elementAtView = ((View) model).getElement();
				return elementAtView instanceof Table;
			}
			return false;
		}
		return false;
	}
	
}
