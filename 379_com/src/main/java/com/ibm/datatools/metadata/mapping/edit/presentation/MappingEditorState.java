package com.ibm.datatools.metadata.mapping.edit.presentation;

import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;

import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.mapping.MappingRoot;
import org.eclipse.emf.mapping.presentation.viewer.MappableViewer;
import org.eclipse.emf.mapping.presentation.viewer.MappingLineViewer;

/**
 * Represents the current state of the mapping data in a mapping editor.
 */
public interface MappingEditorState
{

  /**
   * Returns the current mapping root.
   * 
   * @return the current mapping root
   */
  public MappingRoot getMappingRoot();

  /**
   * Returns the current mapping root specification.
   * 
   * @return the current mapping root specification
   */
  public MSLMappingRootSpecification getMappingRootSpecification();

  /**
   * Returns the selection manager object
   * 
   * @return the selection manager object
   */
  public MappingSelectionManager getSelectionManager();

  /**
   * Returns the change notifier of the mapping root.
   * 
   * @return change notifier of the mapping root
   */
  public IChangeNotifier getMappingRootChangeNotifier();

  /**
   * Returns the active input viewer.
   * 
   * @return input viewer
   */
  public MappableViewer getActiveInputViewer();

  /**
   * Returns the active output viewer.
   * 
   * @return output viewer
   */
  public MappableViewer getActiveOutputViewer();

  /**
   * this method returns the MappingLineViewer.
   * @return {@link MappingLineViewer}
   */
  public MappingLineViewer getMappingLineViewer();

  /**
   * Sets the viewer that has the focus.
   * 
   * @param viewer the focused viewer
   */
  public void setFocusedViewer(MappableViewer viewer);
  
}
