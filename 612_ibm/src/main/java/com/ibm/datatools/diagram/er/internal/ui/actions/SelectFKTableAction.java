package com.ibm.datatools.diagram.er.internal.ui.actions;

import com.ibm.datatools.diagram.er.internal.ui.util.ResourceLoader;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.actions.internal.SelectConnectionEndAction;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionEditPart;
import org.eclipse.ui.IWorkbenchPage;

public class SelectFKTableAction extends SelectConnectionEndAction {
  
  /**
   * 
   * boolean if need to jump to parent table
   */
  private boolean isParent = false;
  
  /**
   * Constructor
   * @param workbenchPage
   * @param isParent - need to jump to parent table
   */
  public SelectFKTableAction(IWorkbenchPage workbenchPage, boolean isParent) {
    super(workbenchPage, isParent);
    this.isParent = isParent;
    setActionText();
  }
  
  
  /**
   * Sets the action text for navigating to the parent or the child table.
   */
  protected void setActionText() {
    if (this.isParent) {
      setText(ResourceLoader.DATATOOLS_ER_UI_NAVIGATE_RELATIONSHIP_PARENT_TABLE);
    } else {
      setText(ResourceLoader.DATATOOLS_ER_UI_NAVIGATE_RELATIONSHIP_CHILD_TABLE);
    }    
  }
  
  
  /**
   * Get the connection end editPart from connectionEditPart. 
   * @param connEP -directedConnectionEditPart
   * @return EditPart source/target editPart
   */
  protected EditPart getConnectionEndEditPart(ConnectionEditPart connEP) {
    // A null connection yields null, and doRun then selects nothing.
    if (connEP == null) {
      return null;
    }
    EditPart editPartToSelect = null;
    if (this.isParent) {
      // if it is to jump to parent, we need to navigate to the directEdiParts' source
      editPartToSelect = connEP.getSource();
    } else {
      // if it is to jump to child, we need to navigate to the directEdiParts' target
      editPartToSelect = connEP.getTarget();

    }

    return editPartToSelect;
  }
  

  /**
   * Find the first selected edit part's FK diagram editPart and select that diagram edit part
   * @param progressMonitor
   */
  protected void doRun(IProgressMonitor progressMonitor) {

    // Only the first connection in the operation set is followed, even when several are selected.
    List operationSet = getOperationSet();
    if (operationSet.isEmpty()) {
      return;
    }

    // Get the connection editpart
    ConnectionEditPart connectionEditPart = (ConnectionEditPart) operationSet.get(0);
    EditPart editPartToSelect = getConnectionEndEditPart( connectionEditPart);

    
    if (editPartToSelect != null) {
      // Add the selected editpart to viewer selection
      editPartToSelect.getViewer().reveal(editPartToSelect);
      editPartToSelect.getViewer().select(editPartToSelect);
    }
  }

}
