/*
 * Adds a generate-DDL popup action that checks the current selection before opening a DDL
 * generation wizard. run() has isSelectionOK vet every selected element. A rejected selection gets
 * a warning dialog: either it lists the related open objects that block the action, built by
 * getMessage, or it gives a generic cannot-perform text. An accepted selection goes to
 * run(IAction), which collects the SQLObject elements and opens an FEWizard on them in a
 * WizardDialog.
 */
package com.ibm.datatools.modeler.fe.ui.actions.popup;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SchemaUtilities;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.db.models.db2.DB2OLAPObject;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.sqltools.ddlgen.internal.ui.wizards.FEWizard;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * The common Forward Engineer action.
 */
public class CommonForwardEngineerAction extends AbstractAction 
{
  private final static String MENU_TEXT = ResourceLoader.DATATOOLS_MODELER_FE_UI_GENERATE_DDL;

  /**
   * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction#initialize()
   */
  protected void initialize() 
  {
    ImageDescriptor imgDesc = ImageDescription.getGenerateDDLDescriptor();
    // The same descriptor is passed in both image slots and the same menu text in both text slots.
    initializeAction(imgDesc, imgDesc, MENU_TEXT, MENU_TEXT);
  }

  /**
   * Returns true if every selected object can be used. Open objects related to a
   * selected object block the action and are collected into relatedOpenObjects.
   */
  private boolean isSelectionOK(ISelection sel, ArrayList relatedOpenObjects)
  {
    // A non-structured selection is rejected outright, while an empty structured selection passes
    // because the loop never runs.
    if (sel instanceof IStructuredSelection) 
    {
      Iterator it = ((IStructuredSelection)sel).iterator();
      while (it.hasNext()) 
      {
        Object obj = it.next();
        // An element passes this first test if the group-ID check accepts it or it is a DB2 OLAP
        // object; an element that passes but is not an EObject is still rejected by the final
        // else.
        if (!(EMFUtilities.isGroupIDOK(obj) || obj instanceof DB2OLAPObject))
          return false;
        else if (obj instanceof EObject)
        {
          ArrayList relatedOpens = EMFUtilities.getRelatedOpenObjects((EObject)obj);
          if (relatedOpens.size() > 0)
          {
            // Scanning stops at the first element that has related open objects, so only that
            // element's open objects are collected for the message.
            relatedOpenObjects.addAll(relatedOpens);
            return false;
          }
        }
        else
          return false;
      }
    }
    else 
     return false;
    
    return true;
  }

  /**
   * @see org.eclipse.ui.actions.SelectionListenerAction#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
   */
  public void selectionChanged(SelectionChangedEvent event) 
  {
    super.selectionChanged(event);
  }

  public void run() 
  {
    ArrayList relatedOpenObjects = new ArrayList();
    // isSelectionOK fills relatedOpenObjects as a side result, and that list decides which warning
    // text is shown.
    if (!isSelectionOK(this.event.getSelection(), relatedOpenObjects))
    {
      EObject obj = (EObject)((IStructuredSelection)this.event.getSelection()).getFirstElement();
      String message = "";
      // The detailed message needs a first element that is an SQLObject and at least one collected
      // open object; otherwise the generic text naming the action is used.
      if (obj != null && obj instanceof SQLObject && relatedOpenObjects.size() > 0)
      {
        String objName = ((SQLObject)obj).getName();
        message = getMessage(objName, relatedOpenObjects);      
      }
      else
        message = MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM, new Object[] {ResourceLoader.DATATOOLS_CORE_UI_GENERATE_DDL_ACTION});
      MessageDialog.openWarning(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
                                ResourceLoader.DATATOOLS_CORE_UI_GENERATE_DDL_ACTION_TITLE, message);
      return;    	
    }
    
    IAction action = this;
    run(action);
  }

  private String getMessage(String objName, ArrayList relatedOpenObjects)
  {
    StringBuffer buf = new StringBuffer(40);
    // Each open object is cast to SQLObject and becomes its own line (a tab, its fully qualified
    // name, a newline), so two objects give two such lines.
    for (int i=0; i<relatedOpenObjects.size(); i++)
    {
      buf.append('\t').append(SchemaUtilities.GetFullyQualifiedName((SQLObject)relatedOpenObjects.get(i))).append('\n');
    }
    String reasons = buf.toString();
    // The joined lines fill the placeholder that follows the action name.
    String message = MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_1, new Object[] {ResourceLoader.DATATOOLS_CORE_UI_GENERATE_DDL_ACTION, reasons});
    return message;
  }

  public void run(IAction action) 
  {
    try {
     // Open the DDL generation wizard for the selected SQL objects
     List list = getMultipleSelection(SQLObject.class);
     if (list.size() > 0)
     {
      FEWizard wiz = new FEWizard(list);
      WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wiz);
      // create() builds the dialog's controls before open() shows it.
      dialog.create();
      dialog.open();
     }
    }
    catch (Exception e) {
      // Any failure while building or opening the wizard is printed to standard error, and the
      // action just ends.
      e.printStackTrace();
    }
  }
}
