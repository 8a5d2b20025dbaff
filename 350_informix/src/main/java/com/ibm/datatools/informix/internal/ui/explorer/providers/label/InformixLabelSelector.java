/*
 * Selects locked Informix tables and disabled Informix triggers. Every other element is not
 * selected, including null, since instanceof is false for null.
 */
package com.ibm.datatools.informix.internal.ui.explorer.providers.label;

import com.ibm.db.models.informix.tables.InformixTable;
import com.ibm.db.models.informix.tables.InformixTrigger;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;

public class InformixLabelSelector implements LabelSelector 
{
    public boolean select(Object element) 
    {
	// Each branch simply passes the model flag through, so for a table the result is exactly
	// isLocked().
	if(element instanceof InformixTable)
	{
	    InformixTable table = (InformixTable) element;
	    
	    if(table.isLocked())
	    {
		return true;
	    }
	    else
	    {
		return false;
	    }
	}
	else if(element instanceof InformixTrigger)
	{
	    InformixTrigger trigger = (InformixTrigger) element;
	    
	    if(trigger.isDisabled())
	    {
		return true;
	    }
	    else
	    {
		return false;
	    }
	}
	else
	{
	    return false;
	}
    }

}
