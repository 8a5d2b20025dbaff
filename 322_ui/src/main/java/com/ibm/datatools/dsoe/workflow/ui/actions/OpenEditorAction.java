/*
 * Opens the tuning workflow editor in the active workbench page, in one of two modes fixed by the
 * constructor that builds the action. The capture constructor supplies a SQL list, a source and
 * capture properties, and run always opens a new editor for them. The project constructor supplies
 * a project tree node: run looks up the project behind the node and, if an editor is already
 * registered for that project, activates it and sends it an event carrying the node instead of
 * opening a second editor. In both modes the active part is then maximized unless the page is
 * already zoomed. If there is no workbench, window or page, run does nothing, and a failed open is
 * only traced.
 */
package com.ibm.datatools.dsoe.workflow.ui.actions;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.workflow.ui.DSOEWorkflowEditor;
import com.ibm.datatools.dsoe.workflow.ui.DSOEWorkflowEditorInput;
import com.ibm.datatools.dsoe.workflow.ui.EditorRegister;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.util.Utility;

import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Holds the inputs of one open request; which fields are filled depends on the constructor used,
 * and run reads only the fields of its own mode.
 */
public class OpenEditorAction extends Action
{
    private static final String CLASS_NAME = OpenEditorAction.class.getName();
    
    /**
     * Mode codes compared in run; a value matching neither would make run do nothing.
     */
    private static final int OPEN_FROM_CAPTURE = 1;
    
    private static final int OPEN_FROM_PROJECT = 2;
    
    /**
     * Starts as capture mode, but each constructor assigns the mode explicitly.
     */
    private int openType = OPEN_FROM_CAPTURE;
    
    private ConnectionInfo coninfo = null;
    
    /**
     * Used only in project mode; its runtime type decides how the project is found.
     */
    private INode node = null;
    
    private String source = null;
    
    /**
     * This list, the source and the capture properties are used only in capture mode and are
     * passed to the editor input unchanged.
     */
    private List<SQL> sqls = null;
    
    private Properties captureProps = null;
    
    private DBConfigCacheManager dbConfigCacheManager = null;
    
    /**
     * Project mode: sets the project node and leaves the capture fields null.
     */
    public OpenEditorAction(ConnectionInfo coninfo, INode node,
            DBConfigCacheManager dbConfigCacheManager)
    {
        super();
        this.coninfo = coninfo;
        this.openType = OPEN_FROM_PROJECT;
        this.node = node;
        this.dbConfigCacheManager = dbConfigCacheManager;
    }
    
    /**
     * Capture mode: sets the statements, their source and the capture properties, and leaves the
     * node null.
     */
    public OpenEditorAction(ConnectionInfo coninfo, String source, List<SQL> sqls,
            Properties captureProps, DBConfigCacheManager dbConfigCacheManager)
    {
        super();
        this.coninfo = coninfo;
        this.source = source;
        this.sqls = sqls;
        this.captureProps = captureProps;
        this.openType = OPEN_FROM_CAPTURE;
        this.dbConfigCacheManager = dbConfigCacheManager;
    }
    
    @Override
    public void run()
    {
        // Each workbench level is checked for null so that an action fired with no active window
        // or page returns silently.
        IWorkbench workbench = PlatformUI.getWorkbench();
        if (workbench != null)
        {
            IWorkbenchWindow window = workbench.getActiveWorkbenchWindow();
            if (window != null)
            {
                IWorkbenchPage page = window.getActivePage();
                if (page != null)
                {
                    try
                    {
                        // Capture mode never reuses an editor, so every run opens a new editor
                        // even for the same statements, and the shared static counter on the
                        // editor class goes up each time.
                        if (openType == OPEN_FROM_CAPTURE)
                        {
                            DSOEWorkflowEditorInput input = new DSOEWorkflowEditorInput(coninfo,
                                    sqls, source, captureProps, dbConfigCacheManager);
                            // Eclipse opens the editor registered under this id for the given
                            // input.
                            page.openEditor(input, "com.ibm.datatools.dsoe.workflow.ui.editor");
                            DSOEWorkflowEditor.EDITOR_OPENED++;
                            if (page != null)
                            {
                                // The editor just opened is normally the active part; the zoom
                                // check is needed because toggleZoom flips the state, so calling
                                // it on a zoomed page would restore rather than maximize.
                                IWorkbenchPartReference partRef = page.getActivePartReference();
                                if ((partRef != null) && (!page.isPageZoomed()))
                                {
                                    if ((partRef != null) && (!page.isPageZoomed()))
                                    {
                                        page.toggleZoom(partRef);
                                    }
                                }
                            }
                        }
                        else if (openType == OPEN_FROM_PROJECT)
                        {
                            DSOEWorkflowEditor editor = null;
                            IProjectModel project = null;
                            // Only statement, workload and version nodes yield a project; any
                            // other node leaves project null, and a new editor is opened for it.
                            if (node instanceof IStatement)
                            {
                                project = ((IStatement) node).getProjectModel();
                            }
                            else if (node instanceof IWorkload)
                            {
                                project = ((IWorkload) node).getProjectModel();
                            }
                            else if (node instanceof IVersion)
                            {
                                project = ((IVersion) node).getProjectModel();
                            }
                            if (project != null)
                            {
                                // Looking up a registered editor keeps a single editor per
                                // project, so opening a second node of the same project redirects
                                // to the existing editor.
                                editor = EditorRegister.getEditorByProject(project);
                            }
                            if (editor == null)
                            {
                                // No editor is registered for this project, or the project is
                                // unknown: a new editor gets the node directly.
                                DSOEWorkflowEditorInput input = new DSOEWorkflowEditorInput(
                                        coninfo, node, dbConfigCacheManager);
                                page.openEditor(input, "com.ibm.datatools.dsoe.workflow.ui.editor");
                                DSOEWorkflowEditor.EDITOR_OPENED++;
                            }
                            else
                            {
                                // Reuse path: the existing editor is brought to front, sent an
                                // OPEN_EDITOR_FORM_PROJECT_NODE event whose data holds the node
                                // under "PROJECT_NODE", and retitled with the node's display name;
                                // the editor counter is not incremented here.
                                page.activate(editor);
                                Event workflowEvent = new Event(Event.OPEN_EDITOR_FORM_PROJECT_NODE);
                                workflowEvent.getData().put("PROJECT_NODE", node);
                                ((DSOEWorkflowEditor)editor).getContext().getService()
                                .sendEvent(workflowEvent);
                                ((DSOEWorkflowEditor)editor).setPartName(Utility.getDisplayName(node));
                            }
                            if (page != null)
                            {
                                // Same maximize step as in capture mode, applied to whichever
                                // editor is now active.
                                IWorkbenchPartReference partRef = page.getActivePartReference();
                                if ((partRef != null) && (!page.isPageZoomed()))
                                {
                                    if ((partRef != null) && (!page.isPageZoomed()))
                                    {
                                        page.toggleZoom(partRef);
                                    }
                                }
                            }
                        }
                    }
                    catch (PartInitException e)
                    {
                        // A failure to create the editor is recorded only when tracing is on; the
                        // user gets no message and the counter is not incremented, since
                        // openEditor threw before it.
                        if (Utility.isTraceEnabled())
                            Utility.exceptionTrace(e, CLASS_NAME, "run", e.getMessage());
                    }
                }
            }
        }
    }
    
}
