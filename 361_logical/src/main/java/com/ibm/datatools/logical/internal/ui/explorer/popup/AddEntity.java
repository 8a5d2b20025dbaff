/*
 * Popup action that adds a new entity to the selected package of a logical data model. initialize
 * sets the icon and label. selectionChanged enables the action only when the first selected
 * element is a Package stored in a resource with the ldm file extension. run executes the
 * factory's add-entity command and passes the created entity, picked from the command's affected
 * objects, to executePostAction, logging any failure instead of rethrowing it.
 */
package com.ibm.datatools.logical.internal.ui.explorer.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.icons.ImageDescription;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Package;

import java.util.Iterator;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * The action for the add entity.
 * 
 */
public class AddEntity 
                        extends AbstractAction
{

	private static final String TEXT = ResourceLoader.getResourceLoader().queryString(
	        "DATATOOLS_LOGICAL_UI_ACTIONS_ADD_ENTITY"
	        );

	public AddEntity()
	{
		super();
	}

	/**
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction#initialize()
	 */
	public void initialize()
	{
		ImageDescriptor small = ImageDescription.getEntityDescriptor(); //Get the image descriptor for the small icon
		ImageDescriptor large = small; //The large icon uses the same image descriptor
		String text = TEXT;
		initializeAction(small,large,text,text);
	}

	public void run() {
		try
		{
			// The entity is located only after execute. If getEntity throws, the command has
			// already run, only executePostAction is skipped, and the exception is logged.
			IDataToolsCommand command = 
				LogicalCommandFactory.INSTANCE.createAddEntityCommand(
					ResourceLoader.getResourceLoader().queryString("explorer.popup.AddEntity.commandLabel"),  //$NON-NLS-1$
					(Package) getUniqueSelection(Package.class)
					);
			execute(command);
			super.executePostAction(getEntity(command.getAffectedObjects().iterator()));
		} catch (Exception e)
		{
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
    }

	/**
	 * Enables the action only for a package inside a logical data model.
	 */
	@Override
	public void selectionChanged(SelectionChangedEvent event)
	{
		super.selectionChanged(event);
		IStructuredSelection selection = (IStructuredSelection)event.getSelection();
		Object selectionItem = selection.getFirstElement();
		if (selectionItem instanceof Package)
			setEnabled(isPackageInLogicalModel((Package)selectionItem));
		else
		    setEnabled(false);
	}

    /**
     * A package with no resource yields false; otherwise only the URI file extension decides. For
     * example, a package in model.ldm is accepted and one in model.xml is not.
     */
    private boolean isPackageInLogicalModel(Package pkg)
    {
        boolean isVisible = false;
        Resource r = pkg.eResource(); 
        if (null != r && r.getURI().fileExtension().equals("ldm")) //$NON-NLS-1$
        	isVisible =  true;
        return isVisible;
    }

    /**
     * Takes the iterator directly and returns the first Entity it yields. If none is found, the
     * add command reported no entity, and this throws.
     */
    private Entity getEntity(Iterator elements)
    {
		// iterate over the resulting elements
		while (elements.hasNext())
		{
			// find the element matching entity class
			Object object = elements.next();
			if (object instanceof Entity)
			{
				return (Entity) object;
			}
		}
		throw new RuntimeException("Entity element not created!"); //$NON-NLS-1$
    }
    
}
