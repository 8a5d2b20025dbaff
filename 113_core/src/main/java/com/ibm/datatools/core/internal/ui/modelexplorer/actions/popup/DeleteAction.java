/*
 * Deletes the model objects selected in the explorer as one composite command. selectionChanged
 * enables the action only when every selected element is an EObject with a container. run asks for
 * confirmation, composes one delete command per object, executes it with viewer node updates
 * switched off, and then selects a surviving parent. Subclasses can change the confirmation label
 * through getDeleteObjectLabel and the per-object command through addDeleteCommand.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.core.ui.services.INodeUpdateAdapter;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Comment;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Display;

/**
 * Delete selected EObject elements
 *
 */
public class DeleteAction extends AbstractAction {

	protected static final String DELETE_LABEL = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_DELETE;

	private static final String DELETE = ResourceLoader.DATATOOLS_CORE_UI_DELETE;

	private static final String EMPTY_STRING = ""; //$NON-NLS-1$

	/**
	 * An empty structured selection passes, because the loop never runs and the flag stays true. A
	 * selection that is not structured fails. The loop stops at the first element that is not an
	 * EObject or has no container.
	 */
	private boolean isSelectionOK(ISelection selection){

		boolean selectionOk = false;

		if (selection instanceof IStructuredSelection) {
			final IStructuredSelection structuredSelection = (IStructuredSelection) selection;
			// If we have a structured selection
			// Make sure that all the selected objects are deletable.
			selectionOk = true;
			for (final Iterator iterator = structuredSelection.iterator(); iterator.hasNext() && selectionOk;) {
				final Object current = iterator.next();
				selectionOk = current instanceof EObject ? containmentService.getContainer((EObject) current) != null : false;
			}
		}
		return selectionOk;
	}

	public void initialize() {
		/*
		 * set the action label, icon, tooltip, and callback function
		 */
		ImageDescriptor descriptor = ImageDescription.getDeleteDescriptor();

		initializeAction(descriptor, descriptor, DELETE, DELETE);
	}

	public void selectionChanged(SelectionChangedEvent event) {
		setEnabled(isSelectionOK(event.getSelection()));
		super.selectionChanged(event);
	}

	/**
	 * The whole deletion runs inside BusyIndicator.showWhile on the current display, which shows a
	 * busy cursor until the runnable returns.
	 */
	public void run() {
		final Runnable target =  new Runnable() {
            public void run() {
				try {

					EObject parent = null;
					final DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(DELETE_LABEL);

					final List<EObject> selected = getMultipleSelection( EObject.class );
					// When the user declines, no delete commands are added. The empty composite is
					// still executed and, with parent still null, nothing is selected afterwards.
					if( confirmDelete( selected ) ) {
						for (final Iterator<EObject> i = selected.iterator(); i.hasNext();) {
							final EObject object = i.next();
							// The first object's container becomes the parent. If a later object
							// is that parent itself, the parent moves up one level. Example:
							// selecting column C and then its table T sets parent to T, then to
							// T's schema, so the selection lands on the schema rather than the
							// deleted table.
							if (parent == null || object.equals( parent )) {
								parent = containmentService.getContainer(object);
							}
							if (object != null) {
								addDeleteCommand( cmd, object );
							}
						}
					}

					// Node updates are off only while the command executes. The finally block
					// switches them back on even when execute throws.
					final IDataToolsUIServiceManager service = IDataToolsUIServiceManager.INSTANCE;
					if( service instanceof INodeUpdateAdapter ) {
						((INodeUpdateAdapter)service).setEnableNodeUpdate( false, viewer );
					}
					try {
						execute( cmd );
					} finally {
						if( service instanceof INodeUpdateAdapter ) {
							((INodeUpdateAdapter)service).setEnableNodeUpdate( true, viewer );
						}
					}
					if (parent != null) {
						DeleteAction.super.selectPostAction( parent );
					}
				} catch (final Exception e) {
					Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
				}
			}
		};
		BusyIndicator.showWhile(Display.getCurrent(), target);
	}
	
	/**
	 * The default composes the factory's delete command for one object into the shared composite.
	 * Subclasses override this to supply a different command.
	 */
	protected void addDeleteCommand( final DataToolsCompositeCommand cmd, EObject object ){
		cmd.compose(CommandFactory.INSTANCE.createDeleteCommand(DELETE_LABEL, object));
	}

	/**
	 * Confirm the delete action.
	 * 
	 * @deprecated
	 * 
	 * @param item
	 *            SQLObject to be deleted.
	 * @return <code>true</code> if want to continue with the delete operation;
	 *         <code>false</code> otherwise.
	 */
	@Deprecated
	protected boolean confirmDelete(EObject item) {
		boolean confirm = false;
		if( item != null ) {
			String obj = null;
			// First determine if this item can be deleted.
			// Only SQL objects and comments are confirmed; anything else returns false.
			if( item instanceof SQLObject || item instanceof Comment ) {
				obj = getDeleteObjectLabel( item );
	
				String deleteLabel = MessageFormat.format(
						ResourceLoader.DATATOOLS_CORE_UI_DELETE_CONFIRM_MESSAGE,
						obj);
	
				confirm = MessageDialog.openQuestion(
						DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
						ResourceLoader.DATATOOLS_CORE_UI_DELETE_CONFIRM_TITLE,
						deleteLabel);
			}
		}
		return confirm;
	}

	/**
	 * Several items get a single message with their count. A single item gets a message with its
	 * label. An empty list returns true without showing a dialog.
	 */
	protected boolean confirmDelete(List<EObject> items) {
		boolean confirm = false;
		if (items.size() > 1) {
			String deleteLabel = MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_DELETE_ALL_CONFIRM_MESSAGE,
					items.size());

			confirm = MessageDialog.openQuestion(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow()
					.getShell(), ResourceLoader.DATATOOLS_CORE_UI_DELETE_CONFIRM_TITLE, deleteLabel);
		} else if( items.size() == 1 ) {
			EObject item = items.get( 0 );
			String obj = null;
			// First determine if this item can be deleted.
			// Only SQL objects and comments are confirmed; anything else returns false.
			if( item instanceof SQLObject || item instanceof Comment ) {
				obj = getDeleteObjectLabel( item );
	
				String deleteLabel = MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_DELETE_CONFIRM_MESSAGE,
						obj);
	
				confirm = MessageDialog.openQuestion(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow()
						.getShell(), ResourceLoader.DATATOOLS_CORE_UI_DELETE_CONFIRM_TITLE, deleteLabel);
			}
		} else {
			confirm = true;
		}
		return confirm;
	}

	/**
	 * Comment is tested first, so an object that is both a Comment and an SQLObject is labelled by
	 * its description. Any other type gets the empty string.
	 */
	protected String getDeleteObjectLabel(EObject obj) {
		if (obj instanceof Comment) {
			return ((Comment)obj).getDescription();
		}
		if (obj instanceof SQLObject){
			return ((SQLObject) obj).getName();
		}
		return EMPTY_STRING;
	}
}
