/*
 * When run inside a MappingEditor, collapses the current node and its descendants in whichever of
 * the editor's active input or output tree viewers holds keyboard focus. The input tree is checked
 * first. If neither tree has focus, the action does nothing. The constructor takes the label,
 * tooltip and icon from shared plugin resources.
 */
package com.ibm.datatools.metadata.mapping.edit.action;

import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;

import org.eclipse.emf.mapping.presentation.viewer.MappableTreeViewer;

/**
 * Action for collapsing the selected node and its children in whichever of
 * the input or output trees currently has focus.
 */
public class CollapseAction
  extends MappingAction {
	
	/**
	 * One shared resource string serves as both the action text and the tooltip.
	 */
	private final static String COLLAPSE_TEXT = MappingUIResources.MAPPING_EDITOR_ACTIONS_COLLAPSEALL;

  public CollapseAction() {
    super(COLLAPSE_TEXT);
    this.setImageDescriptor(MSLEditorPlugin.getPlugin()
      .getImageDescriptor("clcl16/collapse")); //$NON-NLS-1$
    this.setToolTipText(COLLAPSE_TEXT);
 
  }

  public void run() {
  	if (editorPart instanceof MappingEditor) {
  		MappingEditor mappingEditor = (MappingEditor)editorPart;
  		// Both viewers are cast to MappableTreeViewer, and the input tree is tested before the
  		// output tree, so at most one tree is collapsed per run.
  		if ( ((MappableTreeViewer) mappingEditor.getActiveInputViewer()).getTree().isFocusControl() ) {
  			((MappableTreeViewer) mappingEditor.getActiveInputViewer()).collapseNodeAndChildren();
  		}
  		else if (((MappableTreeViewer) mappingEditor.getActiveOutputViewer()).getTree().isFocusControl()) {
  			((MappableTreeViewer) mappingEditor.getActiveOutputViewer()).collapseNodeAndChildren();
  		}
  	}
  }


}
