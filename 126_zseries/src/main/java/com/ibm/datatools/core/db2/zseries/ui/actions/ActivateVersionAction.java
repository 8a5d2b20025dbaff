/*
 * Menu action that makes the selected user-defined function version the active one. The run method
 * looks only at the first element of the structured selection and acts only when it is both an
 * IRoutineService and a DB2UserDefinedFunction. It calls setActive on it and then refreshes the
 * function's schema as a catalog object. An empty selection leaves the object null and nothing
 * happens.
 */
package com.ibm.datatools.core.db2.zseries.ui.actions;

import com.ibm.datatools.core.services.IRoutineService;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.ui.actions.BaseSelectionListenerAction;

/**
 * The action for the UDF version activation
 *
 * @see BaseSelectionListenerAction
 */
public class ActivateVersionAction extends BaseSelectionListenerAction
{

	/**
	 * The constructor.
	 *
	 * @param text The text
	 */
	public ActivateVersionAction(String text)
	{
		super(text);
		// The text given to the constructor is replaced at once by the fixed activation label.
		setText(ServerRoutinesMessages.ACTIVATE_VERSION_LABEL_TEXT);
	}


	public void run()
	{
		Iterator iterSel = getStructuredSelection().iterator();
		Object obj = null;
		if(iterSel.hasNext())
		{
			obj = iterSel.next();
		}
		
		if (obj instanceof IRoutineService && obj instanceof DB2UserDefinedFunction)
		{
			((IRoutineService)obj).setActive();
			// The owning schema is refreshed after activation; the cast on the next line needs it
			// to be an ICatalogObject.
			Schema schema = ((DB2UserDefinedFunction)obj).getSchema();
			((ICatalogObject)schema).refresh();
		}
	}	
}
