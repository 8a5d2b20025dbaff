/*
 * Supplies the diagram action bar with a fixed editor id and the editor class. The class is loaded
 * by name on the first request and kept in a static field, so later requests reuse the same Class
 * object.
 */
package com.ibm.datatools.viz.sqlmodel.ui.internal.editor;

import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramActionBarContributor;

public class SQLModelActionBarContributor
extends DiagramActionBarContributor {
   protected String getEditorId() {
      return "SQLModelBlankDiagram";
   }

   protected Class getEditorClass() {
      Class cls = editorClassCache;
      if (cls == null) {
         try {
            cls = Class.forName("com.ibm.datatools.viz.sqlmodel.ui.internal.editor.SQLModelDiagramEditor");
            editorClassCache = cls;
         } catch (ClassNotFoundException e) {
            // A missing class is rethrown as an unchecked error, so getEditorClass declares no
            // checked exception.
            throw new NoClassDefFoundError(e.getMessage());
         }
      }
      return cls;
   }

   static Class editorClassCache;
}
