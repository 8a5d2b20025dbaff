package com.ibm.datatools.routines.ui.editors.java;

import org.eclipse.ui.texteditor.IDocumentProvider;

/**
 * Editor content contract: the last saved source is kept beside the document provider so the
 * editor can compare the current text with what was last written.
 */
public interface IBuildContentUI {
  
  /**
   * Stores the last saved source into the IBuildContentUI
   * 
   * @param lastSavedSource
   */
  public void setLastSavedSource(String lastSavedSource);
 
  
  /**
   * Gets the last saved source from the IBuildContentUI
   * 
   * @return the last saved source
   */
  public String getLastSavedSource();
  
  /**
   * Gets the document provider for this editor
   * 
   * @return the document provider
   */
  public IDocumentProvider getDocumentProvider();
  
}
