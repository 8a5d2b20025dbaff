package com.ibm.datatools.project.ui.internal.extensions.explorer.popup;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.project.ui.internal.extensions.util.ResourceLoader;

import java.util.Iterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * DeleteDataDiagram deletes a diagram from a models and the navigator.
 *
 */
public class DeleteDataDiagram extends AbstractAction {

  /**
   * Label of the delete command
   */
  private static final String LABEL = ResourceLoader.COM_IBM_DATATOOLS_DIAGRAM_DELETE;
  /**
   * identifies an uri of diagrams that we support.
   */
  private static final String DIAGRAM_URI = "diagram"; //$NON-NLS-1$ //@NON-NLS-1$

  private static final String TEXT = ResourceLoader.DATATOOLS_PROJECT_UI_DIAGRAM_DELETE;

 

  
  public void initialize()
  {
    ImageDescriptor descriptor = ImageDescription.getDeleteDescriptor();
    super.initializeAction(descriptor, descriptor, TEXT, TEXT);

    setAccelerator(SWT.DEL);
  }

  private void closeDiagramEditor(Diagram diagram) {
    IRegistrationManager.INSTANCE.closeEditor(diagram);
  }
  
  /**
   * @return whether the annotation contains the diagram
   */
  private boolean removeDiagram(EAnnotation eAnnotation, Diagram diagram) {
    if (eAnnotation.getContents().contains(diagram)) {
      return true;
    }
    return false;
  }
  
  /**
   * @return whether the annotation holding the diagram was deleted
   */
  private boolean removeDiagramFromAnnotation(Diagram diagram, SQLObject parent){
    boolean removed = false;
    for (Iterator i = parent.getEAnnotations().iterator(); i.hasNext();) {
      EAnnotation annotation = (EAnnotation) i.next();
      String source = annotation.getSource();
      // Sources are matched by suffix, ignoring case, so any source ending in "diagram" counts; a
      // null source throws here.
      if (source.toLowerCase().endsWith(DIAGRAM_URI.toLowerCase())) {
        removed = removeDiagram(annotation, diagram);
        if (removed) {
          try{
            // The whole annotation is deleted, not just the diagram, with any other contents it
            // holds.
            CommandFactory.INSTANCE.createDeleteCommand(LABEL, annotation)
                .execute(new NullProgressMonitor(), null);
            // Stops at the first matching annotation; a failed delete command is reported to the
            // user and the search goes on to later annotations.
            return true;
          } catch (ExecutionException e){
            MessageDialog.openError(null, LABEL, e.getLocalizedMessage());
          }
        }
      }
    }
    return false;
  }
  
  /**
   * The diagram to delete when it is given, not selected in the explorer (the diagrams a transform
   * replaces).
   */
  private IDiagram selectedObject = null;

  public void setSelectedObject(IDiagram diagram) {
    this.selectedObject = diagram;
  }

  public void run(boolean mode) {
    IDiagram selected = selectedObject != null ? selectedObject
        : (IDiagram) ((IStructuredSelection) event.getSelection()).getFirstElement();
    // The parent is taken to be two containers above the diagram, the diagram sitting inside an
    // annotation held by the SQL object; other nesting gives a ClassCastException.
    SQLObject parent = (SQLObject)selected.getDiagram().eContainer().eContainer();

    // The editor is closed before the model is changed, whether or not the removal below succeeds.
    closeDiagramEditor(selected.getDiagram());
    
    // The explorer node is removed and its parent selected only when the annotation was deleted,
    // so a failed delete leaves the tree in step with the model.
    if(removeDiagramFromAnnotation(selected.getDiagram(), parent)){
      IVirtualNode parentNode = (IVirtualNode) selected.getParent();
      parentNode.removeChildren(selected);
      viewer.remove(selected);
      viewer.setSelection(new StructuredSelection(parentNode), true);
    }

  }

  public void run()
  {
    // A null display makes BusyIndicator use the current thread's display.
    BusyIndicator.showWhile(null, new Runnable()
    {
      public void run()
      {
        DeleteDataDiagram.this.run(true);
      }
    });
  }

}
