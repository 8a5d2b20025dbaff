/*
 * Popup action that adds an inversion entry to the selected entity. initialize sets the icon and
 * label. run builds the add command from the logical command factory for the single selected
 * Entity, executes it, and passes the InversionEntry found among the command's affected objects to
 * executePostAction. Exceptions are logged, not rethrown.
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
import com.ibm.db.models.logical.InversionEntry;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * The action for the add inversion entry.
 * 
 */
public class AddInversionEntry
		extends AbstractAction
{
	private static final String	TEXT	= ResourceLoader.getResourceLoader().queryString(
														 "DATATOOLS_LOGICAL_UI_ACTIONS_ADD_INVERSION_ENTRY");

	public AddInversionEntry()
	{
		super();
	}

	/**
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction#initialize()
	 */
	public void initialize()
	{
		ImageDescriptor small = ImageDescription.getInversionEntryDescriptor(); // Get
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
			// The entry is looked up only after execute, so if no InversionEntry is reported, the
			// command has already run and only executePostAction is skipped.
			IDataToolsCommand command = LogicalCommandFactory
					.INSTANCE
					.createAddInversionEntryCommand(
							ResourceLoader
									.getResourceLoader()
									.queryString(
											"explorer.popup.AddInversionEntryAction.commandLabel"), //$NON-NLS-1$
							(Entity) getUniqueSelection(Entity.class));
			execute(command);
			super.executePostAction(getInversionEntry(command.getAffectedObjects()));
		}
		catch (Exception e)
		{
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}

	/**
	 * Scans the affected objects in iteration order and returns the first InversionEntry. If there
	 * is none, it throws, which run logs.
	 */
	private InversionEntry getInversionEntry(Collection elements)
	{
		// iterate over the resulting elements
		Iterator it = elements.iterator();
		while (it.hasNext())
		{
			// find the element matching inversion entry class
			Object object = it.next();
			if (object instanceof InversionEntry)
			{
				return (InversionEntry) object;
			}
		}
		throw new RuntimeException("InversionEntry element not created!"); //$NON-NLS-1$
	}

}
