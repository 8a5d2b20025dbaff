package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SchemaUtilities;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.core.ui.plugin.DMPlugin;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Provides an abstract drop action for dropping a content item in Data Tools explorer to allow for a consistent
 * scheme to handle the situation where the selection is not appropriate.
 * The following situations fit into the scheme checking for:
 * 
 * 1. An empty selection.
 * 2. non EObject model.
 * 3. A non shell like EMOdel in the selection.
 * 4. The content is open and being edited by a SQL Editor.
 * 
 * 
 */
public abstract class AbstractDBExplorerDropAction extends AbstractAction {
    /** The basic "Drop" text. */
    static final String TEXT = ResourceLoader.DATATOOLS_CORE_UI_EXPLORER_ACTIONS_DROP; 
    
    /** The selection. */
    protected IStructuredSelection selection;
    
    /**
     * Stores the selection and updates the action enablement accordingly.
     */
    public void selectionChanged(IAction action, ISelection selection) {
        // A non-structured selection leaves both the stored selection and the enablement
        // unchanged.
        if (selection instanceof IStructuredSelection) {
            this.selection = (IStructuredSelection) selection;
            boolean ok = true;
            // This check always passes because of the enclosing test, so the outer else branch is
            // never reached.
            if (selection instanceof IStructuredSelection) {
                ContainmentService containmentService = 
                    RDBCorePlugin.getDefault().getContainmentService();
                
                if (this.selection.size()==0) {
                    ok = false;
                }
                else {
                    // Only the first element decides enablement; the other elements are checked
                    // later by isActionOK.
                    Object o = this.selection.getFirstElement();
                    if (o instanceof EObject) {
                        String groupID = containmentService.getGroupId((EObject)o);
                        // Only objects whose containment group id starts with "core." can be
                        // dropped; the subclass hook canEnableDrop is asked only for those.
                        if (groupID!=null && groupID.startsWith("core.")) //$NON-NLS-1$
                            ok = canEnableDrop(o);
                        else
                            ok = false;
                    }
                    else
                        ok = false;
                }
            }
            else
                ok = false;

            // set the action enablement
            this.setEnabled(ok);
        }
    }// end selectionChanged
    
    /**
     * A method to initialize all static fields corresponding
     * to the image, disabled image, name, and tool text.
     */
    protected void initialize() {
        // do this once
        final ImageDescriptor descriptor = ImageDescription.getDeleteDescriptor();
        // The delete icon is used for both the enabled and the disabled image.
        initializeAction(descriptor, descriptor, TEXT, TEXT);
    }
    
    /**
     * Returns a constructed message.
     * @param objname The object name.
     * @param relatedOpenObjects List of related objects that are currently open
     * @return String The message to be displayed by this action
     */
    protected String getMessage(String objname, ArrayList relatedOpenObjects){
        StringBuffer buf = new StringBuffer(40);
        int index;
        
        for (index = 0; index < relatedOpenObjects.size(); index++) {
            // Each related open object is listed on its own tab-indented line; every element must
            // be a SQLObject.
            buf.append('\t');
            buf.append(SchemaUtilities.GetFullyQualifiedName(
                    (SQLObject) relatedOpenObjects.get(index))).append('\n');
        }
        
        String reasons = buf.toString();
        
        String message = 
            MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_1, 
                    new Object[] {ResourceLoader.DATATOOLS_CORE_UI_DROP_ACTION, reasons});

        return message;
    }
    
    /**
     * Determines if the specific action can be executed in this context.
     * @param selection current selected
     * @param obj get the first non compliant object in selection
     * @param relatedOpenObjects all the related objects that are open, if the list is zero
     *        then there are no open objects, and if all the related tables are compliant then 
     *        the return value will be true;
     * @return true/false.
     */
    protected boolean isActionOK(ISelection selection, Object[] obj, ArrayList relatedOpenObjects) {
        // obj must have at least one slot; it receives the first object that fails, and
        // relatedOpenObjects is filled only when the failure is caused by open related objects.
        if (selection==null)
            return false;
        
        /** Flag. */
        boolean ok = true;

        ContainmentService containmentService = 
            RDBCorePlugin.getDefault().getContainmentService();

        // get an iterator of the selection and begin the check.
        final Iterator it = ((IStructuredSelection) selection).iterator();
        
        while (it.hasNext()) {
            
            // current item
            final Object o = it.next();
            final ArrayList related;
            
            if (!(o instanceof EObject)) {
                // not an EObject
                obj[0]=o;
                ok = false;
                break;
            }
            
            // A system-generated index cannot be dropped.
            if (o instanceof Index && ((Index)o).isSystemGenerated()) {
                // system generated index
                obj[0]=o;
                ok = false;
                break;
            }
            
            String groupID = containmentService.getGroupId((EObject)o);
            if (!(groupID!=null && groupID.startsWith("core."))) {//$NON-NLS-1$
                obj[0]=o;
                ok = false;
                break;
            }
            else {
                // get any related open objects
                related = EMFUtilities.getRelatedOpenObjects((EObject) o);
                // The check stops at the first object with open related objects, so only that
                // object's related objects are reported.
                if (related.size() > 0) {
                    obj[0]=o;
                    relatedOpenObjects.addAll(related);
                    ok = false;
                    break;
                }
            }// end if        
        }// end while
        
        return ok;
    }
    
    /**
     * Checks to see if the drop action is restricted by providing
     * a meaningful message to the user.
     * @return true if restricted, else false.
     */
    protected boolean isRestricted() {
        ArrayList relatedOpenObjects = new ArrayList(4);
        Object[] obj = new Object[1];
        
        // A null selection fails with obj[0] left null, which leads to the generic message.
        if (!isActionOK(this.selection, obj, relatedOpenObjects)) {
            String message = ""; //$NON-NLS-1$
            if (obj[0]!=null && obj[0] instanceof SQLObject) {
                String objname = ((SQLObject)obj[0]).getName();
                
                // The system-generated index case gets its own reason text; every other SQLObject
                // failure uses the related open objects message, even when that list is empty.
                if (obj[0] instanceof Index && ((Index)obj[0]).isSystemGenerated()) {
                    String reason = MessageFormat.format(
                            ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_REASON_1, 
                            new Object[] {objname});
                    message = MessageFormat.format(
                            ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_2, 
                            new Object[] {ResourceLoader.DATATOOLS_CORE_UI_DROP_ACTION, reason});
                } else {
                    message = this.getMessage(objname, relatedOpenObjects);
                }
            } else {
                message = MessageFormat.format(
                        ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM, 
                        new Object[] {ResourceLoader.DATATOOLS_CORE_UI_DROP_ACTION});
            }
            // This assumes an active workbench window exists; otherwise getShell throws a
            // NullPointerException.
            MessageDialog.openWarning(
                    DMPlugin.getDefault().getWorkbench()
                    .getActiveWorkbenchWindow().getShell(), 
                    ResourceLoader.DATATOOLS_CORE_UI_DROP_ACTION_TITLE, message);
            // Returning true tells the caller to stop; the warning has already been shown.
            return true;
        }
        
        return false;
    }// end isRestricted
    
    /**
     * This method is meant to be overriden if the menu item is to be
     * further restricted.
     * 
     * @param obj The EObject. 
     * @return true if allowed to enable, false if to disable.
     */
    protected boolean canEnableDrop(Object obj) {
        return true;
    }
}// end class
