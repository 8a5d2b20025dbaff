/*
 * Loads the selected logical imports that are not yet loaded. selectionChanged enables the action
 * only when every selected element is an unloaded LogicalImport, and any exception during that
 * check disables it. run warns the user with the whole selection, then loads each import and
 * refreshes its node. It gathers the packages the loads produce and selects them at the end.
 * getMessage lists the import names for the base class's dialog text.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.project.ui.ldm.extensions.icons.ImageDescription;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.node.LogicalImport;
import com.ibm.datatools.project.ui.ldm.internal.extensions.util.ResourceLoader;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class LoadLogicalImport extends AbstractLogicalImport {

	private static final String TITLE = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_IMPORT_LOAD_TITLE;
	private static final String MESSAGE = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_IMPORT_LOAD_MESSAGE;
	private static final String TEXT = ResourceLoader.DATATOOLS_LOGICAL_UI_ACTIONS_IMPORT_LOAD;

	public LoadLogicalImport() {
	}
	
	public void initialize() { 
		ImageDescriptor descriptor = ImageDescription.getLoadedOwnedLinkDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	public void selectionChanged(SelectionChangedEvent event) {
		super.selectionChanged(event);
		// enable starts false, so an exception before the loop leaves the action disabled. An
		// empty selection skips the loop and leaves it true.
		boolean enable = false;
		try {
			Object allSelected[] = getSelections();
			enable = true;
			for (int i = 0; i < allSelected.length; i++) {
				Object aSelected = allSelected[i];
				enable = (aSelected instanceof LogicalImport && 
					!((LogicalImport)aSelected).isLoaded());
				if (!enable)
					break;
			}
			setEnabled(enable);
		} catch (Exception e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
			setEnabled(false);
		}
	}

	public void run() {
		try {
			Object importList[] = getSelections();
			warnsUser(importList);
			List<com.ibm.db.models.logical.Package> packages = new ArrayList<com.ibm.db.models.logical.Package>();
			for (int i = 0; i < importList.length; i++) {
				// The cast relies on the enablement check. A non-import here throws outside the
				// inner try, so the outer catch ends the run and no packages are selected.
				LogicalImport imports = (LogicalImport)importList[i];
				try {
					imports.load();
					super.refresh(imports);
					// When a load gives no package, the EMFUtilities cleanup runs with null
					// arguments instead.
					if (imports.getPackage() != null)
						packages.add(imports.getPackage());
					else
						EMFUtilities.cleanUp(null, null, true);
				} catch (Exception e) {
					Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
				}
			}
			// Only the packages that were actually loaded are selected afterwards; an import that
			// fails to load is logged and the remaining loads continue.
			super.select(packages);
		} catch (Exception e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}

	protected String getTitle() {
		return TITLE;
	}
	
	/**
	 * Builds a newline before and after each import name; imports X and Y give "\nX\nY\n", which
	 * fills argument 0 of MESSAGE.
	 */
	protected String getMessage(Object[] imports) {
		String parStr = new String("\n"); //$NON-NLS-1$
		for (int i = 0; i < imports.length; i++) {
			parStr = new StringBuilder(parStr)
				.append(((LogicalImport)imports[i]).getName()).toString();
			parStr = new StringBuilder(parStr).append("\n").toString(); //$NON-NLS-1$
		}
		return MessageFormat.format(MESSAGE, new Object[] {parStr});
	}
}
