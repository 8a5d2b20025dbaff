/*
 * When run inside a MappingEditor, removes the hide and show-only filters from whichever active
 * tree viewer holds keyboard focus. The input tree is checked before the output tree. Without
 * focus in either tree, the action does nothing. The constructor takes the label, tooltip and icon
 * from shared plugin resources.
 */
package com.ibm.datatools.metadata.mapping.edit.action;

import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;

import org.eclipse.emf.mapping.presentation.viewer.MappableTreeViewer;

/**
 * Action for removing the hide and show-only filters from the focused tree viewer
 */
public class RestoreAction
  extends MappingAction {
	
	/**
	 * One shared resource string serves as both the action text and the tooltip.
	 */
	private final static String RESTORE_ALL_TEXT = MappingUIResources.MAPPING_EDITOR_ACTIONS_RESTOREALL;

  public RestoreAction() {
    super(RESTORE_ALL_TEXT);
    this.setImageDescriptor(MSLEditorPlugin.getPlugin()
      .getImageDescriptor("clcl16/show_hidden_elements")); //$NON-NLS-1$
    this.setToolTipText(RESTORE_ALL_TEXT);
 
  }

  public void run() {
  	if (editorPart instanceof MappingEditor) {
  		MappingEditor mappingEditor = (MappingEditor)editorPart;
  		// Both viewers are cast to MappableTreeViewer, and at most one tree, the focused one, has
  		// its filters cleared per run.
  		if ( ((MappableTreeViewer) mappingEditor.getActiveInputViewer()).getTree().isFocusControl() ) {
  			((MappableTreeViewer) mappingEditor.getActiveInputViewer()).removeHideAndShowOnlyFilters();
  		}
  		else if ( ((MappableTreeViewer) mappingEditor.getActiveOutputViewer()).getTree().isFocusControl() ) {
  			((MappableTreeViewer) mappingEditor.getActiveOutputViewer()).removeHideAndShowOnlyFilters();
  		}
  		
  	}
  }
  
}
