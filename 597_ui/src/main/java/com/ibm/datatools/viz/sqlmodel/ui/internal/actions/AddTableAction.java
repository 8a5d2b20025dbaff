/*
 * Declares an action that adds a table by passing the table element type, an action id, the
 * localized label and the table icon to AbstractViewElementAction, and offers it only on the
 * diagram itself.
 */
package com.ibm.datatools.viz.sqlmodel.ui.internal.actions;

import com.ibm.datatools.diagram.internal.core.actions.AbstractViewElementAction;
import com.ibm.datatools.viz.sqlmodel.ui.internal.providers.SQLModelTypeInfo;
import com.ibm.datatools.viz.sqlmodel.ui.internal.util.ResourceLoader;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.ui.IWorkbenchPage;

/**
 * This class provides ability to create a command to add a Table object to a Schema.
 */
public class AddTableAction extends AbstractViewElementAction 
{

	private static final String TABLE_STR = ResourceLoader.INSTANCE.queryString("COM.IBM.DATATOOLS.VIZ.PALETTE.TABLE");
	
	public AddTableAction(IWorkbenchPage wbPage)
	{
		super(wbPage, SQLModelTypeInfo.TABLE, "com.ibm.datatools.diagram.er.ui.addTable", //$NON-NLS-1$
			TABLE_STR,
			ImageDescription.getTableDescriptor());
	}

	protected boolean isSupported(IGraphicalEditPart editPart) 
	{
	    // Only the diagram edit part qualifies, so selecting any shape on the diagram disables the
	    // action.
	    boolean validType = (editPart instanceof DiagramEditPart);
	    
	    return validType;
	}

}
