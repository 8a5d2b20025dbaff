package com.ibm.datatools.routines.ui.editors.java;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jdt.core.ITypeRoot;
import org.eclipse.jdt.internal.ui.javaeditor.CompilationUnitEditor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.texteditor.IDocumentProvider;

/**
 * Java routine source editor. This editor is basically the JDT {@link CompilationUnitEditor}, with
 * a few minor changes.
 * 
 *
 */
public class JavaSPEditor extends CompilationUnitEditor {

  @Override
  public ITypeRoot getInputJavaElement() {
    return super.getInputJavaElement();
  }

  @Override
  protected void handleEditorInputChanged() {
      
      IDocumentProvider documentProvider = getDocumentProvider();
      // The early return below skips the reload prompt only when the input exists, is not deleted,
      // has no unsaved edits, maps to a workspace file and lightweight auto-refresh is on.
      IEditorInput input = getEditorInput();
      
      // A missing input returns before the check below, so a deleted file never reaches the
      // superclass reload logic.
      if (!input.exists())
          return; // Never update shown contents of a non-existent editor input.
      if (documentProvider != null && 
                      input != null && 
                      !documentProvider.isDeleted(input) &&
                      !isDirty() && // don't override unsaved changes
                      input.getAdapter(IFile.class) != null && 
                      Platform.getPreferencesService().getBoolean(ResourcesPlugin.PI_RESOURCES, 
                  ResourcesPlugin.PREF_LIGHTWEIGHT_AUTO_REFRESH, false, null))
          return;
      // In every other case the default JDT handling runs, which may ask the user before replacing
      // the text.
      super.handleEditorInputChanged();      
   }	

  /**
   * The range indication is removed while the source viewer still exists; after the superclass
   * dispose it may be gone.
   */
  @Override
  public void dispose() {

    // Remove the range indication before disposing the editor.
    getSourceViewer().removeRangeIndication();
    super.dispose();
  }

}
