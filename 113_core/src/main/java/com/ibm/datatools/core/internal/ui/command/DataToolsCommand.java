package com.ibm.datatools.core.internal.ui.command;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.commands.DataToolsCommandManager;
import com.ibm.datatools.core.ui.plugin.DMPlugin;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.views.properties.tabbed.ITabDescriptor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

import com.ibm.datatools.internal.core.resource.ValidateEditListener;

/**
 * DataTools Core command implementation.
 */
public abstract class DataToolsCommand extends AbstractTransactionalCommand implements IDataToolsCommand {

    /**
     * Both statics are read once at class load, so the plugin must be started and its editing
     * domain must be an InternalTransactionalEditingDomain before the first command class is used.
     */
    protected static final DataToolsCommandManager manager = DataToolsPlugin.getDefault().getCommandManager();
    private static final InternalTransactionalEditingDomain domain = (InternalTransactionalEditingDomain)DataToolsPlugin.getDefault().getEditingDomain();

    protected DataToolsCommand(String label) {
        // All commands share the single plugin editing domain and start with an empty list of
        // affected files.
        super(domain, label, Collections.EMPTY_LIST);
    }

    /*
     * @see IDataToolsCommand#isUndoable()
     */
    public boolean isUndoable() {
        // Undo is offered only when the last command result has an OK status; a warning or error
        // result makes the command non-undoable.
        if (getCommandResult().getStatus().isOK())
            return true;
        return false;
    }

    /* (non-Javadoc)
     * @see IDataToolsCommand#isRedoable()
     */
    public boolean isRedoable() {
        return true;
    }

    /*
     * @see IDataToolsCommand#getAffectedObjects()
     */
    public Collection getAffectedObjects() {
        return affectedObjects;
    }

    protected void addAffectedObject(Object obj) {
        affectedObjects.add(obj);
    }

    protected void addAffectedObjects(List objs) {
        affectedObjects.addAll(objs);
    }


    /**
     * Checks with the Eclipse workspace whether the file behind the resource can be edited.
     * Re-entrant calls are rejected.
     * @param resource
     * @return <code>true</code> if the resource can be edited or is <code>null</code>
     * or not a platform resource, <code>false</code> otherwise.
     */
    protected boolean validateEdit(Resource resource) {
        // A static flag guards every instance, so a nested validateEdit from any command is
        // refused with false rather than prompting the workspace a second time.
        if (VALIDATING_EDIT) {
		System.err.println("validate edit re-entered!"); //$NON-NLS-1$
		return false;
		}
        
        if (resource == null) return true;
        
        VALIDATING_EDIT = true;
        
        boolean isOK = false;
        
        try {
            String file = getPlatformResourcePath(resource);
            // Non-platform URIs such as file URIs are outside the workspace, so no edit check
            // applies and the resource counts as editable.
            if (file == null) {
            	isOK = true;
            } else {
        	    IWorkspace space = ResourcesPlugin.getWorkspace();
        	    IPath path = new Path(file);
        	    IFile f = space.getRoot().getFile(path);
        	    Shell shell = null;
        	    // The active window is null when no workbench window has focus; validateEdit then
        	    // gets a null shell and cannot attach UI to a window.
        	    if(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow()!=null ){
        	    	shell = DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
        	    }
        	    ValidateEditListener.INSTANCE.validateEditStart(resource);
        	    try {
        	        IStatus status = ResourcesPlugin.getWorkspace().validateEdit(new IFile[]{f},shell);
        	        isOK = status.isOK();
        	    } finally {
        	        ValidateEditListener.INSTANCE.validateEditEnd(resource);
        	    }
            }
        } catch (Throwable e) {
            DMPlugin.getDefault().getLog().log(new Status(IStatus.ERROR,
                    DMPlugin.getDefault().getBundle().getSymbolicName(), IStatus.ERROR,
                    "Error validating edit", e)); //$NON-NLS-1$
        }
        
        
        // Reached after any Throwable too, since the catch swallows it; the flag is always cleared
        // and a failed check yields false.
        VALIDATING_EDIT = false;
        
        return isOK;
    }
    
    /** The label of the properties view's tab that shows an object's details. */
    private static final String DETAILS_TAB_LABEL = "Details"; //$NON-NLS-1$

    /**
     * Shows the details tab of the properties view, where the view is open showing tabbed
     * properties, once the workbench gets to it (the object is then the selection the view shows).
     */
    protected void selectDetailsTab(final Object object) {
        if (object == null || !PlatformUI.isWorkbenchRunning()) {
            return;
        }
        Display display = PlatformUI.getWorkbench().getDisplay();
        display.asyncExec(new Runnable() {
            public void run() {
                IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
                IViewPart view = window == null || window.getActivePage() == null ? null
                        : window.getActivePage().findView(IPageLayout.ID_PROP_SHEET);
                if (view instanceof PropertySheet && ((PropertySheet) view).getCurrentPage() instanceof TabbedPropertySheetPage) {
                    TabbedPropertySheetPage page = (TabbedPropertySheetPage) ((PropertySheet) view).getCurrentPage();
                    ITabDescriptor[] tabs = page.getActiveTabs();
                    for (int i = 0; i < tabs.length; i++) {
                        if (DETAILS_TAB_LABEL.equals(tabs[i].getLabel())) {
                            page.setSelectedTab(tabs[i].getId());
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Gets the workspace path of a platform resource.
     * @param resource
     * @return The path to the file, or <code>null</code> if the resource has no URI
     * or its URI is not a platform URI.
     */
    public static String getPlatformResourcePath(Resource resource) {
        URI uri = resource.getURI();
        if (uri == null)
            return null;

        // For a platform uri, drop the first segment and keep the rest as the workspace path.
        String scheme = uri.scheme();
        if (scheme != null && scheme.equals("platform")) { //$NON-NLS-1$

            StringBuffer platformResourcePath = new StringBuffer();

            int size = uri.segmentCount();
            // Starts at 1 so the first segment is dropped: for "platform:/resource/proj/a.xmi" the
            // segments are resource, proj, a.xmi and the result is "/proj/a.xmi".
            for (int i = 1; i < size; i++) {

                platformResourcePath.append('/');
                platformResourcePath.append(uri.segment(i));

            }

            return platformResourcePath.toString();

        }

        return null;
    }
    
    /*
     * Undoes through doUndoWithResult unless the active transaction is rolling back,
     * in which case the recorded change is applied directly.
     */
    protected IStatus doUndo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        InternalTransaction active = domain.getActiveTransaction();
        // With no recorded change there is nothing to revert, so undo reports OK without calling
        // doUndoWithResult and leaves the stored result untouched.
        if (getChange() != null) {
            // During a rollback the transaction is already reverting, so the recorded change is
            // applied directly instead of running subclass undo logic that would open further work
            // inside it.
            if(active == null || !active.isRollingBack()) {
                CommandResult result = doUndoWithResult(monitor, info);
                setResult(result);
                return result.getStatus();
            } else {
                getChange().apply();
                return Status.OK_STATUS;
            }            
        } else {
            return Status.OK_STATUS;
        }
    }

    /*
     * Redoes through doRedoWithResult when a change has been recorded.
     */
    protected IStatus doRedo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        if (getChange() != null) {
            CommandResult result = doRedoWithResult(monitor, info);
            setResult(result);
            return result.getStatus();
        } else {
            return Status.OK_STATUS;
        }
    }

    protected abstract CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException;

    protected abstract CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException;

    /**
     * Collects objects in insertion order and keeps duplicates; getAffectedObjects returns this
     * live list, not a copy.
     */
    private List affectedObjects = new LinkedList();
    private static boolean VALIDATING_EDIT = false;
}
