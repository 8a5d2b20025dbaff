/*
 * Saves the editors of the selected model nodes and is enabled only when each selected model's
 * file has a dirty editor. The editor service is looked up once when the class loads and is shared
 * by the enablement check and the save.
 */
package com.ibm.datatools.project.internal.ui.explorer.popup;

import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.core.ui.modelexplorer.services.IEditorService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.project.internal.ui.util.ResourceLoader;
import com.ibm.datatools.project.ui.node.IModel;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IEditorPart;

public class SaveAction extends AbstractAction
{
	private static final String SAVE_TEXT = ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_SAVE;
	
	private static final IEditorService editorService = IDataToolsUIServiceManager.INSTANCE.getEditorService();
	
	public void initialize()
	{
		ImageDescriptor saveDescriptor = ImageDescription.getSaveDescriptor();
		
		initializeAction(saveDescriptor, saveDescriptor, SAVE_TEXT, SAVE_TEXT);
	}

	public void selectionChanged(SelectionChangedEvent event)
	{
		super.selectionChanged(event);
		
		// One clean file disables the action: with two models selected, one dirty and one clean,
		// the loop disables the action at the clean one and returns. An empty selection never
		// enters the loop and leaves the action enabled.
		IModel[] models = getSelection();
		
		for (IModel model : models){
			IFile fileResource = (IFile)model.getAdapter(IFile.class);
			
			if (!editorService.isEditorDirty(fileResource)){
				setEnabled(false);
				return;
			}
		}
		
		setEnabled(true);
	}
	
	protected IModel[] getSelection()
	{
		// Collects every element of a structured selection; any other kind of selection yields an
		// empty array.
		List list = new LinkedList();
		
		if (event.getSelection() instanceof IStructuredSelection)
			for (Iterator iterator = ((IStructuredSelection)event.getSelection()).iterator(); iterator.hasNext(); )
				list.add(iterator.next());
			
		return (IModel[])list.toArray(new IModel[list.size()]);
	}

	public void run()
	{
		IModel[] models = getSelection();
		
		for (IModel model : models){
			IFile fileResource = (IFile)model.getAdapter(IFile.class);
			
			IEditorPart editor = editorService.getEditor(fileResource);
			
			// Models whose file has no open editor are skipped.
			if (editor != null){
				// For data model editors, dangling relationship resolution is switched off just
				// for this save and switched back on afterwards; the false argument saves without
				// asking the user.
				if (editor instanceof DataModelEditor){
					((DataModelEditor)editor).setSkipResolveDanglingRelationship(true);
					EclipseUtilities.getActivePage().saveEditor(editor, false);
					((DataModelEditor)editor).setSkipResolveDanglingRelationship(false);		
				}
				else
					EclipseUtilities.getActivePage().saveEditor(editor, false);	
			}
		}
	}
}
