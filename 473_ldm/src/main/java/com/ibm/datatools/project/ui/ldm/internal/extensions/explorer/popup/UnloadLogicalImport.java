/*
 * Popup action that unloads the selected logical import nodes. It is enabled only when every
 * selected item is a loaded, unbroken LogicalImport. On run it first calls warnsUser with the
 * whole selection, then unloads each import and refreshes it in the explorer. getMessage lists the
 * import names, one per line, inside the unload message.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.project.ui.ldm.extensions.icons.ImageDescription;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.node.LogicalImport;
import com.ibm.datatools.project.ui.ldm.internal.extensions.util.ResourceLoader;

import java.text.MessageFormat;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class UnloadLogicalImport extends AbstractLogicalImport
{
	private static final String TITLE = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_IMPORT_UNLOAD_TITLE;
	private static final String MESSAGE = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_IMPORT_UNLOAD_MESSAGE;
	private static final String TEXT = ResourceLoader.DATATOOLS_LOGICAL_UI_ACTIONS_IMPORT_UNLOAD;

	public void initialize()
	{
		ImageDescriptor descriptor = ImageDescription.getUnloadedLinkDescriptor();

		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	public void selectionChanged(SelectionChangedEvent event)
	{
		super.selectionChanged(event);
		try
		{
			Object [] allSelected = getSelections();
			boolean enable = true;
			
			// Determine if all elements in selection are unloadable
			for ( int i = 0; i < allSelected.length; ++i )
			{
				Object aSelected = allSelected[i];
				
				// Type check, loaded and not broken must all hold; the first item that fails stops
				// the loop and disables the action.
				enable = (aSelected instanceof LogicalImport && ((LogicalImport)aSelected).isLoaded() && !((LogicalImport)aSelected).isBroken());
				if(!enable)
				{
					break;
				}
			}	
		 	setEnabled(enable);		
		}
		catch (Exception e)
		{
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
			
			// Any error during the check disables the action, so a selection that cannot be
			// checked cannot be unloaded.
			setEnabled(false);
		}
	}

	public void run()
	{
		try
		{
			Object [] importList = getSelections();

            // Runs once, before any import is unloaded.
            warnsUser(importList);
			// Unload the import
			for ( int i = 0; i < importList.length; ++i )
			{
				LogicalImport imports = (LogicalImport)importList[i];
				imports.unload();
				// Refreshes each import right after its own unload.
				super.refresh(imports);
			}
		}
		catch(Exception ex)
		{
			Logger.log(this, ex, CoreUIDebugOptions.LOG_ME);
		}
	}

	protected String getTitle() {
		return TITLE;
	}

	protected String getMessage(Object[] elements) {
		// The names list starts with a newline and ends every name with one, so imports A and B
		// give "\nA\nB\n" as argument 0 of MESSAGE.
		String parStr = new String("\n");
		for(int i=0;i<elements.length;i++)
		{
			parStr += ((LogicalImport)elements[i]).getName();
			parStr += "\n";
		}	
		return MessageFormat.format(MESSAGE, parStr);
	}
}
