/*
 * Popup action that adds a new entity constraint to the selected entity. initialize gives it its
 * icon and label. run creates the add command through the logical command factory for the selected
 * Entity, executes it, and passes the EntityConstraint found among the command's affected objects
 * to executePostAction. Any exception, including a missing created constraint, is logged rather
 * than propagated.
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
import com.ibm.db.models.logical.EntityConstraint;

import java.util.Iterator;

import org.eclipse.jface.resource.ImageDescriptor;

public class AddEntityConstraint
		extends AbstractAction
{

	private static final String	TEXT	= ResourceLoader.getResourceLoader().queryString(
														 "DATATOOLS_LOGICAL_UI_ACTIONS_ADD_ENTITY_CONSTRAINT");

	public AddEntityConstraint()
	{
		super();
	}

	public void initialize()
	{
		ImageDescriptor small = ImageDescription.getEntityConstraintDescriptor(); // Get
																					// the
																					// image
																					// descriptor
																					// for
																					// the
																					// small
																					// icon
		ImageDescriptor large = small;
		String text = TEXT;
		initializeAction(small, large, text, text);
	}

	public void run()
	{
		try
		{
			// The target is the single selected Entity. The constraint is searched for only after
			// execute, so a failed lookup leaves the command executed but skips executePostAction.
			IDataToolsCommand command = LogicalCommandFactory
					.INSTANCE
					.createAddEntityConstraintCommand(
							ResourceLoader
									.getResourceLoader()
									.queryString("explorer.popup.AddEntityConstraint.commandLabel"), //$NON-NLS-1$
							(Entity) getUniqueSelection(Entity.class));
			execute(command);
			executePostAction(getEntityConstraint(command.getAffectedObjects().iterator()));
		}
		catch (Exception e)
		{
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}

	/**
	 * Returns the first EntityConstraint yielded by the affected-objects iterator. If there is
	 * none, it throws, and run catches and logs the error.
	 */
	private EntityConstraint getEntityConstraint(Iterator elements)
	{
		// iterate over the resulting elements
		while (elements.hasNext())
		{
			// find the element matching entityconstraint class
			Object object = elements.next();
			if (object instanceof EntityConstraint)
			{
				return (EntityConstraint) object;
			}
		}
		throw new RuntimeException("EntityConstraint element not created!"); //$NON-NLS-1$
	}

}
