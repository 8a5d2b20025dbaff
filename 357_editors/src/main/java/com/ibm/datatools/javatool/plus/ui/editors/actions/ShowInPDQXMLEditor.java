package com.ibm.datatools.javatool.plus.ui.editors.actions;

import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.editors.PQEditorPlugin;
import com.ibm.datatools.javatool.plus.ui.editors.capturefile.PDQXMLEditor;
import com.ibm.datatools.javatool.plus.ui.nodes.JSQLExpressionNode;
import com.ibm.datatools.javatool.plus.ui.nodes.JSQLNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLBaseNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLNode;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;
import com.ibm.datatools.javatool.plus.ui.util.PureQueryOutlineHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

/**
 * This class implements the action that comes up on an SQL node and opens
 * the statement in the capture file editor
 * 
 */
public class ShowInPDQXMLEditor implements IViewActionDelegate {

    protected IWorkbenchWindow window;
    protected Object selObject;
    /**
     * Static, so the last ProfileView seen by any instance is shared by all instances of this
     * action.
     */
    protected static ProfileView profileView;

    /**
     * constructor
     */
    public ShowInPDQXMLEditor() {
    }

    /**
     * Initializes this action delegate with the view part to which it has been
     * added. The view part can be used by the action delegate to access various
     * services. The view part would typically be be used by the action delegate
     * to access the shell of the view part to parent viewers, dialogs or message
     * boxes
     */
    public void init(IViewPart view) {
        if (view instanceof ProfileView) {
            profileView = (ProfileView) view;
        }

        // Any view may host the action, so the window is taken from the site even when the view is
        // not a ProfileView.
        window = view.getSite().getWorkbenchWindow();
    }

    /**
     * A delegate will be called when the action is invoked
     */
    public void run(IAction action) {
        // Expression nodes are excluded here even if selectionChanged let one through, so they
        // never open the editor.
        if ((selObject != null) && (selObject instanceof SQLBaseNode) && (!(selObject instanceof JSQLExpressionNode))) {
            String sqlStatementID = "";
            int sectionNumber = 0;

            String metadataSourceFileName = null;
            String projectName = null;

            if (selObject instanceof SQLNode) {
                SQLNode sqlNode = (SQLNode) selObject;
                metadataSourceFileName = sqlNode.getMetadataSourceFileName();
                projectName = sqlNode.getProjectName();
                sqlStatementID = sqlNode.getSQLId();
                sectionNumber = sqlNode.getSQLSectionNumber();
            }
            else if (selObject instanceof JSQLNode) {
                JSQLNode sqlNode = (JSQLNode) selObject;
                metadataSourceFileName = sqlNode.getMetadataSourceFileName();
                projectName = sqlNode.getProjectName();
                sectionNumber = sqlNode.getSQLSectionNumber();
                sqlStatementID = sqlNode.getSQLId();
            }

            // If the node gave no project name this lookup still runs with null; only SQLNode and
            // JSQLNode fill these fields.
            IProject project = PlusUIPlugin.getWorkspace().getRoot().getProject(projectName);

            if (project.isAccessible()) {
                // The capture file is first looked for under the project's pureQueryFolder; the
                // META-INF folder is only a fallback when that file does not exist.
                IPath path = new Path("pureQueryFolder");
                path = path.append(metadataSourceFileName);
                IFile fileToOpen = project.getFile(path);
                
                if (!fileToOpen.exists()) {
                    IPath metaInfPath = PureQueryOutlineHelper.getMetaInfFolderPath(project);
                	if (metaInfPath != null) {
                    	metaInfPath = metaInfPath.append(metadataSourceFileName);
                        fileToOpen = project.getFile(metaInfPath);
                	}
                }

                // Checked again because the fallback path may also not exist, or no META-INF
                // folder may be found.
                if (fileToOpen.isAccessible()) {
                    IEditorInput editorInput = new FileEditorInput(fileToOpen);

                    IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

                    IWorkbenchPage page = window.getActivePage();
                    try {

                        // Open the capture file editor by its id
                        IEditorPart part = page
                            .openEditor(editorInput, "com.ibm.datatools.javatool.plus.ui.editors.capturefile.CaptureEditor");
                        // The editor id may resolve to a different part type, so the statement is
                        // selected only when a PDQXMLEditor opened.
                        if ((part != null) && (part instanceof PDQXMLEditor)) {
                            PDQXMLEditor editor = (PDQXMLEditor) part;
                            editor.selectSQLElement(sqlStatementID, sectionNumber);
                        }
                    }
                    catch (PartInitException e) {
                        PQEditorPlugin.writeLog(IStatus.ERROR, 0, "###Error..ShowInPDQXMLEditor():run()", e);

                    }
                }
            }
        }
    }

    /**
     * The selection has changed in the workbench. Notification of the selection
     * changes is only sent to the action delegate if it is already loaded (in
     * other words, if the corresponding plug-in has been loaded). So a selection
     * event from the workbench may not always be received by the action
     * delegate.
     */

    public void selectionChanged(IAction action, ISelection selection) {
        // Reset the global variables first
        selObject = null;

        // Get the selected object
        List<Object> lstObjects = getSelection(selection);
        Object selectedObj = null;

        // If you didn't select a node in the Profile Perspective you cannot run
        // the action
        if ((lstObjects == null) || (lstObjects.isEmpty()) || (lstObjects.size() > 1)) {
            // Not exactly one selection...not enabled
            action.setEnabled(false);
            return;
        }

        if ((lstObjects != null)
            && (!lstObjects.isEmpty())) {
            selectedObj = lstObjects.get(0);
        }

        // The non-short-circuit '|' still works here: a null selectedObj fails both instanceof
        // tests, so the cast below only sees SQL or JSQL nodes.
        if (((selectedObj != null) && (selectedObj instanceof SQLNode)) | (selectedObj instanceof JSQLNode)) {
            String metadataSource = ((SQLBaseNode) selectedObj).getMetadataSource();

            if (metadataSource != null) {

                // Statements whose metadata source is the pureQuery API or Analysis have no
                // capture file to show, so the action stays disabled.
                if (metadataSource.equals("pureQueryAPI") || metadataSource.equals("Analysis")) {
                    selObject = null;
                    action.setEnabled(false);
                }
                else {
                    // Save the selected object
                    selObject = selectedObj;
                    action.setEnabled(true);
                }
            }
            // With a null metadata source the enabled state is left as it was, though selObject
            // stays null so run() does nothing.
            return;
        }
    }

    /**
     * This method will return the selected objects as a list, skipping null
     * entries
     */
    @SuppressWarnings("unchecked")
    protected ArrayList<Object> getSelection(ISelection selection) {
        // A null selection yields null rather than an empty list; the caller treats both as "not
        // exactly one".
        if (selection == null) return null;

        ArrayList<Object> objects = new ArrayList<Object>();

        if (selection instanceof IStructuredSelection) {
            IStructuredSelection structuredSelection = (IStructuredSelection) selection;

            Iterator<?> iterator = structuredSelection.iterator();

            while (iterator.hasNext()) {
                Object obj = iterator.next();

                if (obj != null) {
                    objects.add(obj);
                }
            }
            return objects;
        }
        return objects;
    }

}
