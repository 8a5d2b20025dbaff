/*
 * Light label decorator that adds an active marker suffix to user-defined functions in a tree. A
 * suffix appears only for a non-inline SQL scalar function in a database whose vendor is the
 * zSeries string, and which also reports itself active through IRoutineService. The
 * refreshDecoration method wraps the given elements in a change event, and fireLabelChangedEvent
 * posts it to the UI thread so viewers redraw those labels.
 */
package com.ibm.datatools.core.db2.zseries.ui.decorator;

import com.ibm.datatools.core.db2.zseries.ui.util.resources.Messages;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.services.IRoutineService;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILightweightLabelDecorator;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.swt.widgets.Display;

public class ActiveDecorator extends LabelProvider implements ILightweightLabelDecorator
{

	/**
	 * Matched exactly, with case, against the database vendor name.
	 */
	private static String DB2_UDB_ZSeries = "DB2 UDB zSeries"; //$NON-NLS-1$
	/**
	 * Matched against the function's language ignoring case, so "sql" also passes.
	 */
	private static String SQL_STRING = "SQL";
	
	public void decorate(Object element, IDecoration decoration)
	{
		// Anything other than a DB2UserDefinedFunction, and any null argument, gets no decoration.
		if ( (element != null) && (decoration != null) && (element instanceof DB2UserDefinedFunction)) 
		{
			DB2UserDefinedFunction f = (DB2UserDefinedFunction)element;
			Database d = SQLObjectUtilities.getDatabase(f);
			// A function with no owning database is left undecorated; the remaining tests narrow
			// it to non-inline SQL functions that return a scalar.
			if (d != null && d.getVendor().equals(DB2_UDB_ZSeries) && !f.isInline() &&
				f.getLanguage().equalsIgnoreCase(SQL_STRING)&& f.getReturnScalar() != null)
			{
				if (f instanceof IRoutineService)
				{
					if (((IRoutineService)f).isActive())
					{
						// Builds a space, then the active text in parentheses, so the marker sits
						// apart from the existing label.
						StringBuffer mark = new StringBuffer();
						mark.append(' ').append('(').append(Messages.ACTIVE_STRING).append(')');
						decoration.addSuffix(mark.toString());
					}
				}
			}					
		}	
	}

	public void refreshDecoration(Object[] elements) 
	{
		// The event names only the given elements, so only their labels are asked to refresh.
		LabelProviderChangedEvent event = new LabelProviderChangedEvent(this, elements);
		fireLabelChangedEvent(event);	
	}

	protected void fireLabelChangedEvent(final LabelProviderChangedEvent event) 
	{
		// asyncExec queues the notice on the UI thread and returns at once, so callers on other
		// threads can request a refresh.
		Display.getDefault().asyncExec (new Runnable () {
			public void run () 
			{
				fireLabelProviderChanged (event);
			}				
		});
	}
}
