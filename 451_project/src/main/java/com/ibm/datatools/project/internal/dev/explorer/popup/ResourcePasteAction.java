/*
 * Implements the paste command of a database-development project explorer: updateSelection decides
 * whether pasting is enabled, and run carries out the paste. Enabling requires exactly one
 * selected element whose target resolves to a project with the database development nature, plus
 * clipboard contents that fit. Those contents are open projects, resources whose extensions the
 * project's virtual folders accept, SQL model objects from the same server type, or any file-path
 * transfer. run reads the clipboard again and follows one of three branches: it copies projects,
 * or it copies chosen file types and hands XSD files and generic-folder matches to drop handlers,
 * or it passes a model-object selection to a copy handler. The source field carries
 * local-selection clipboard contents out of the syncExec runnables to the code that inspects them,
 * and dispose releases the clipboard handed to the constructor.
 */
package com.ibm.datatools.project.internal.dev.explorer.popup;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.dialogs.UnlikeServerDialog;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IGenericFolder;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.node.IXMLFolder;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.impl.ProjectExplorerContentProvider;
import com.ibm.datatools.project.internal.dev.explorer.providers.dnd.CopyHandler;
import com.ibm.datatools.project.internal.dev.explorer.providers.dnd.DataDevDnDHandler;
import com.ibm.datatools.project.internal.dev.explorer.providers.dnd.DropXMLDocumentHandler;
import com.ibm.datatools.project.internal.dev.util.ResourceLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.CopyFilesAndFoldersOperation;
import org.eclipse.ui.actions.CopyProjectOperation;
import org.eclipse.ui.actions.SelectionListenerAction;
import org.eclipse.ui.part.ResourceTransfer;
import org.eclipse.jface.util.LocalSelectionTransfer;

/**
 * Selection-driven paste action; its enabled state is recomputed by updateSelection on every
 * selection change, and run re-reads the clipboard rather than relying on what updateSelection
 * saw.
 */
public class ResourcePasteAction extends SelectionListenerAction
{

    /** The id of this action. */
    public static final String ID = "org.eclipse.ui.PasteAction";

    /**
     * Shell given to the workbench copy operations for their prompts; the unlike-server dialog
     * uses the active workbench window's shell from getShell instead.
     */
    private Shell shell;

    /**
     * Clipboard shared by run, type_supported and updateSelection; the action owns it once
     * constructed and disposes it in dispose.
     */
    private Clipboard clipboard;
    /**
     * Written inside the UI-thread runnables that read the LocalSelectionTransfer contents, then
     * tested by the calling code; updateSelection resets it to null before and after a failed
     * read.
     */
    private Object source;

    /**
     * Create a new instance of this class.
     * 
     * @param shell
     *            the shell for any dialogs.
     * @param clipboard
     *            the clip board
     */
    public ResourcePasteAction( Shell shell, Clipboard clipboard )
    {
        super(ResourceLoader.PasteResourceAction_text);
        // Both arguments are required; Assert.isNotNull throws an assertion failure on null, so a
        // half-built action is never created.
        Assert.isNotNull(shell);
        Assert.isNotNull(clipboard);
        this.shell = shell;
        this.clipboard = clipboard;
        setToolTipText(ResourceLoader.PasteResourceAction_toolTip);
        setId(ID);
    }

    /**
     * Return the target for the operation based on the current selection.
     * 
     * @return IResource
     */
    private IResource getTarget( )
    {
        // Walks the selected resources and returns the first usable one, mapping a file to its
        // parent: selecting /P/scripts/a.sql yields the folder /P/scripts.
        List selectedResources = getSelectedResources();
        for ( int i = 0; i < selectedResources.size(); i++ )
        {
            // The cast relies on getSelectedResources yielding only IResource entries.
            Object o = (IResource) selectedResources.get(i);
            if ( o instanceof IProject )
            {
                // If the project is closed we can't access its children.
                // Return null to allow the copy to proceed getting prompts from the project.
                if ( !((IProject) o).isOpen() )
                {
                    // A closed project as the first selected entry makes the whole lookup return
                    // null, which updateSelection then treats as an invalid target.
                    return null;
                }
            }
            if ( ((IResource) o).getType() == IResource.FILE )
            {
                o = (IResource) ((IResource) o).getParent();
            }
            if ( o != null )
            {
                return (IResource) o;
            }
        }
        return null;
    }

    /**
     * Returns true if any of the IResources are a link
     * 
     * @param resources
     *            a list of IResources
     * @return boolean
     */
    private boolean isLinked( IResource[] resources )
    {
        // Stops at the first linked resource; an empty array gives false.
        for ( int i = 0; i < resources.length; i++ )
        {
            if ( resources[i].isLinked() )
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Snapshot of the workspace projects at call time, so a before/after pair can be compared
     * around a copy.
     */
    private List getProjects( )
    {
        List projs = new ArrayList();
        IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
        for ( int i = 0; i < projects.length; i++ )
        {
            projs.add(projects[i]);
        }
        return projs;
    }

    /**
     * Returns the first project in the current list that the earlier snapshot lacks, comparing
     * with equals; null when no project was added.
     */
    private IProject getNewlyCreatedProject( List aPreviousProjects, List aCurrentProjects )
    {
        IProject p = null;
        Iterator it = aCurrentProjects.iterator();
        while ( it.hasNext() )
        {
            IProject currentProj = (IProject) it.next();
            if ( !aPreviousProjects.contains(currentProj) )
            {
                p = currentProj;
                break;
            }
        }
        return p;
    }

    public void run( )
    {

        // Resource-based paste is tried first; only when the clipboard holds no IResource data
        // does the model-object branch further down run.
        ResourceTransfer resTransfer = ResourceTransfer.getInstance();
        IResource[] resourceData = (IResource[]) clipboard.getContents(resTransfer);
        if ( resourceData != null && resourceData.length > 0 ) // do a resource based paste ...
        {
            // Only the first entry decides the branch; the cast below assumes every entry is a
            // project, which updateSelection checks before enabling the action.
            if ( resourceData[0].getType() == IResource.PROJECT )
            { // TODO inspect all elements
                for ( int i = 0; i < resourceData.length; i++ )
                {
                    List beforeProjects = getProjects();
                    // A fresh operation per project, each prompting through the constructor's
                    // shell.
                    CopyProjectOperation operation = new CopyProjectOperation(shell);
                    operation.copyProject((IProject) resourceData[i]);
                    getNewlyCreatedProject(beforeProjects, getProjects());
                }
                return;
            }

            FileTransfer fileTransfer = FileTransfer.getInstance();
            // Converts each resource's workspace-relative full path to an OS string, for example
            // /P/scripts/a.sql becomes \P\scripts\a.sql on Windows, so extensions can be read from
            // text.
            String[] fileData = new String[resourceData.length];
            for ( int i = 0; i < resourceData.length; i++ )
            {
                fileData[i] = ((IResource) resourceData[i]).getFullPath().toOSString();
            }
            // Destination container taken from the selection; the dialog below calls getProject on
            // it, so this branch relies on getContainer finding a container.
            IContainer target = getContainer();
            if ( fileData != null )
            {
                CopyFilesAndFoldersOperation operation = new CopyFilesAndFoldersOperation(shell);
                // we need break fileData into those handled by the DB Structure Editor and those
                // not to correctly display unlike server dialog only for those that need it
                List copyFile = new ArrayList();
                List<String> xsdFilesToCopy = new ArrayList<String>();
                for ( int i = 0; i < fileData.length; i++ )
                {
                    // Text after the last dot; with no dot lastIndexOf gives -1, so the whole path
                    // is used and matches none of the names below.
                    String fileExtension = fileData[i].substring(fileData[i].lastIndexOf('.') + 1);
                    // ddl and sql match in any case, the other names only in lower case: a.SQL is
                    // copied, b.XML is not.
                    if ( "ddl".equalsIgnoreCase(fileExtension)
                            || "sql".equalsIgnoreCase(fileExtension) || "xml".equals(fileExtension)
                            || "wsdl".equals(fileExtension) || "xsl".equals(fileExtension)
                            || "map".equals(fileExtension) )
                    {
                        copyFile.add(fileData[i]);
                    }
                    else if ( "xsd".equals(fileExtension) )
                    {
                        // XSD files skip the plain copy and go through the XML document drop
                        // handler in processXSDPaste; files with any other extension are dropped
                        // from this copy.
                        xsdFilesToCopy.add(fileData[i]);
                    }
                }
                IResource[] sqlResources = new IResource[copyFile.size()];
                for ( int i = 0; i < sqlResources.length; i++ )
                {
                    // Paths here are already workspace-relative, so getResource passes them to
                    // findMember unchanged; a path not found yields a null entry.
                    sqlResources[i] = getResource((String) copyFile.get(i));
                }

                // Only the selected SQL-type resources are checked against the target project's
                // server.
                UnlikeServerDialog usd = new UnlikeServerDialog(getShell(), sqlResources, target
                        .getProject());
                // The dialog is opened only when isLikeServer reports false, and its return value
                // is not consulted before the copy.
                if ( !usd.isLikeServer() )
                {
                    usd.open();
                }
                operation.copyResources(sqlResources, target);
                // XSD handling runs after the plain copy, against the first selected element.
                processXSDPaste(xsdFilesToCopy);
            }
            // Before we return, we should inspect if any files go to a virtual folder
            Map genericNodeResources = null;
            // Walks the selection a second time to find generic folders, either selected directly
            // or as children of a selected project, whose drop handlers take some of the clipboard
            // resources.
            IStructuredSelection sel = getStructuredSelection();
            Iterator selIt = sel.iterator();
            while ( selIt.hasNext() )
            {
                Object obj = selIt.next();
                if ( obj instanceof IDatabaseDevelopmentProject )
                {
                    List children = ((IDatabaseDevelopmentProject) obj).getChildren();
                    // Children are built on demand for project nodes never expanded in the viewer,
                    // so their generic folders can be found here.
                    if ( children.isEmpty() )
                    {
                        // the children were not definitely created yet, i.e. not being expanded in
                        // viewer before
                        // we still need to get them here for filling and dnd handler determination
                        ProjectExplorerContentProvider
                                .createProjectChildren((IDatabaseDevelopmentProject) obj);
                    }
                    Iterator nodeIterator = children.iterator();
                    while ( nodeIterator.hasNext() )
                    {
                        Object node = nodeIterator.next();
                        if ( node instanceof IGenericFolder )
                        {
                            IGenericFolder genfo = (IGenericFolder) node;
                            // The map is threaded through each call, created on the first match,
                            // and grows across all folders examined.
                            genericNodeResources = prepareGenericFolderDNDHandlers(genfo,
                                    resourceData, genericNodeResources);
                        }
                    }
                }
                if ( obj instanceof IGenericFolder )
                {
                    IGenericFolder genfo = (IGenericFolder) obj;
                    // determine target genericfolder that corresponds to current drop target
                    genericNodeResources = prepareGenericFolderDNDHandlers(genfo, resourceData,
                            genericNodeResources);
                }
            }
            // Still null when no clipboard resource matched a supported extension of any generic
            // folder examined.
            if ( genericNodeResources != null )
            {
                Iterator it = genericNodeResources.keySet().iterator();
                while ( it.hasNext() )
                {
                    Object obj = it.next();
                    Set resourcesToBeDNDed = (Set) genericNodeResources.get(obj);
                    // Map keys are the handler objects, so each handler runs once, as a copy drop,
                    // over every resource grouped under it.
                    DataDevDnDHandler dnd = (DataDevDnDHandler) obj;
                    dnd.run(DND.DROP_COPY, new StructuredSelection(resourcesToBeDNDed.toArray()),
                            target);
                }

            }
            // Returns so the model-object branch never runs after a resource paste.
            return;
        }

        // do a model object based paste

        Display.getDefault().syncExec(new Runnable() {

            public void run( )
            {
                // Runs on the UI thread while the caller blocks in syncExec; the result is passed
                // back through the source field.
                source = clipboard.getContents(LocalSelectionTransfer.getTransfer());
            }
        });

        // Only a structured selection is pasted; the first selected explorer element becomes the
        // copy destination.
        if ( source instanceof IStructuredSelection )
        {
            CopyHandler copyHandler = new CopyHandler();
            copyHandler.run(source, getStructuredSelection().getFirstElement());
        }
    }

    /**
     * Process XSD files when doing a Paste operation
     * 
     * @param xsdFilesToCopy
     *            list of xsd filenames to process (driven by the ones copied to the clipboard).
     */
    private void processXSDPaste( List<String> xsdFilesToCopy )
    {
        // No selection lookup or handler validation happens when there are no XSD files.
        if ( xsdFilesToCopy == null || xsdFilesToCopy.isEmpty() )
            return;

        IStructuredSelection sel = getStructuredSelection();
        Object targetObj = sel.getFirstElement();
        DropXMLDocumentHandler handler = new DropXMLDocumentHandler();
        // validateDrop and run are called with operation 0 and null transfer data; only the target
        // and the file selection vary.
        int dummyOperationValue = 0;
        TransferData dummyTd = null;
        // The status is compared with equals against OK_STATUS, so any other status, warnings
        // included, stops the paste.
        if ( !handler.validateDrop(targetObj, dummyOperationValue, dummyTd).equals(Status.OK_STATUS) )
            return;

        List<IFile> xsdFiles = new ArrayList<IFile>(xsdFilesToCopy.size());
        for ( String xsdFileName : xsdFilesToCopy )
        {
            // The names are workspace-relative full paths built in run, so findMember resolves
            // them against the root; unresolved names are skipped.
            IFile file = (IFile) ResourcesPlugin.getWorkspace().getRoot().findMember(xsdFileName);
            if ( file != null )
            {
                xsdFiles.add(file);
            }
        }
        // All resolved files go to the handler as one selection, in clipboard order.
        if ( !xsdFiles.isEmpty() )
        {
            IStructuredSelection xsdFilesSS = new StructuredSelection(xsdFiles);
            handler.run(dummyOperationValue, xsdFilesSS, targetObj);
        }
    }

    /**
     * Check the pasted element type supported or not.
     * 
     * @return Boolean
     */
    public Boolean type_supported( )
    {
        // do a resource based paste ...
        ResourceTransfer resTransfer = ResourceTransfer.getInstance();
        // Reports support when the first resource entry is a project, or when a path in the file
        // transfer ends in a listed extension; with no resource data it returns false even if file
        // paths are present.
        IResource[] resourceData = (IResource[]) clipboard.getContents(resTransfer);
        if ( resourceData != null && resourceData.length > 0 )
        {
            if ( resourceData[0].getType() == IResource.PROJECT )
                return true;
            FileTransfer fileTransfer = FileTransfer.getInstance();
            // Unlike run, the paths here come from the clipboard's file transfer rather than from
            // the resource entries, and xsd is accepted alongside the other names.
            String[] fileData = (String[]) clipboard.getContents(fileTransfer);
            IContainer target = getContainer();
            if ( fileData != null )
            {
                CopyFilesAndFoldersOperation operation = new CopyFilesAndFoldersOperation(shell);
                List copyFile = new ArrayList();
                for ( int i = 0; i < fileData.length; i++ )
                {
                    // Same extension rule as run: with no dot the whole path is compared, and only
                    // ddl and sql ignore case.
                    String fileExtension = fileData[i].substring(fileData[i].lastIndexOf('.') + 1);
                    if ( "ddl".equalsIgnoreCase(fileExtension)
                            || "sql".equalsIgnoreCase(fileExtension) || "xml".equals(fileExtension)
                            || "xsd".equals(fileExtension) || "wsdl".equals(fileExtension)
                            || "xsl".equals(fileExtension) || "map".equals(fileExtension) )
                    {
                        // It's supported
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private IResource getResource( String aFileName )
    {
        // Strips the workspace root's OS location when present: with a root at C:\ws,
        // C:\ws\P\a.sql becomes \P\a.sql before findMember; paths without that prefix are looked
        // up as given and may give null.
        String currWksp = ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString();
        String relFileName = aFileName.substring(aFileName.startsWith(currWksp) ? currWksp.length()
                : 0);
        IResource iRes = ResourcesPlugin.getWorkspace().getRoot().findMember(relFileName);
        return iRes;

    }

    private Map prepareGenericFolderDNDHandlers( IGenericFolder genfo, IResource[] resourceData,
            Map genericNodeResources )
    {
        // Groups the clipboard resources that this folder supports by the drop handler its
        // extension maps to, adding to the map passed in.
        List supportedFileExt = genfo.getSupportedFileExtensions();
        for ( int i = 0; i < resourceData.length; i++ )
        {
            // A resource without an extension gives null here and is added only if the folder's
            // list contains null.
            if ( supportedFileExt.contains(resourceData[i].getFileExtension()) )
            {
                if ( genericNodeResources == null )
                {
                    // Created lazily, so a null result tells run that no resource matched; it is
                    // created even when no handler is then found.
                    genericNodeResources = new HashMap();
                }
                // group the resources by the DND handler for their extension
                Object dnd = genfo.getDNDHandlerForExtension(resourceData[i].getFileExtension());
                if ( dnd != null )
                {
                    // One HashSet per handler, so a resource reached through several folders with
                    // the same handler is held once; a.sql and b.sql mapped to one handler end up
                    // in a single two-element set.
                    Set resourceSet = (Set) genericNodeResources.get(dnd);
                    if ( resourceSet == null )
                    {
                        resourceSet = new HashSet();
                        genericNodeResources.put(dnd, resourceSet);
                    }
                    resourceSet.add(resourceData[i]);
                }
            }
        }

        return genericNodeResources;
    }

    /**
     * Get the IContainer where the file is being pasted.
     * 
     * @return IContainer
     */
    private IContainer getContainer( )
    {
        // A selected file resolves to its parent; any other first selected resource is cast to
        // IContainer.
        List selection = getSelectedResources();
        if ( !selection.isEmpty() )
        {
            if ( selection.get(0) instanceof IFile )
                return ((IFile) selection.get(0)).getParent();
            else
                return (IContainer) selection.get(0);
        }
        else
        {
            // With no resource selected, a virtual node resolves to its project's resource,
            // stepping over one XML folder level on the way up.
            Object o = getStructuredSelection().getFirstElement();
            if ( o instanceof IVirtual )
            {
                INode node = ((IVirtual) o).getParent();
                if ( node instanceof IXMLFolder )
                {
                    node = node.getParent();
                }
                if ( node instanceof IDatabaseDevelopmentProject )
                    return (IContainer) ((IDatabaseDevelopmentProject) node).getResource();
            }
        }

        // Null for anything else, including virtual nodes not under a project node.
        return null;
    }

    /*
     * (non-Javadoc) Method declared on SelectionListenerAction.
     */
    protected boolean updateSelection( IStructuredSelection selection )
    {
        // The superclass check runs first and decides on its own when it fails.
        if ( !super.updateSelection(selection) )
        {
            return false;
        }
        // if more or less than 1 element is selected return false
        if ( selection.size() != 1 )
        {
            return false;
        }
        IResource targetResource = null;
        // Virtual folders map to their project's resource, either directly or through an XML
        // folder parent; any other virtual parent leaves the target null.
        if ( selection.getFirstElement() instanceof IVirtual )
        {
            IVirtual virtualFolder = (IVirtual) selection.getFirstElement();

            if ( virtualFolder.getParent() instanceof IDatabaseDevelopmentProject )
            {
                IDatabaseDevelopmentProject projNode = (IDatabaseDevelopmentProject) virtualFolder
                        .getParent();
                targetResource = projNode.getResource();
            }
            else if ( virtualFolder.getParent() instanceof IXMLFolder )
            { // Parent of XMLFolder is always IDatabaseDevelopmentProject.
                IDatabaseDevelopmentProject projNode = (IDatabaseDevelopmentProject) virtualFolder
                        .getParent().getParent();
                targetResource = projNode.getResource();
            }

        }
        else
        {
            // Non-virtual selections use getTarget, which maps files to their parent and returns
            // null for closed projects.
            targetResource = getTarget();
        }

        try
        {
            // Only an existing project carrying the database development nature passes; a null
            // target, a folder target or another project disables the action.
            if ( targetResource != null
                    && targetResource instanceof IProject
                    && ((IProject) targetResource)
                            .hasNature("com.ibm.datatools.project.dev.DatabaseDevelopmentNature") )
            {
                // do nothing, the target is a database development project
            }
            else
            {
                return false;
            }
        }
        catch ( CoreException e )
        {
            // hasNature throws CoreException for a project that does not exist or is not open;
            // that also disables the action.
            return false;
        }
        // A one-element array lets the runnable hand back its result, since the anonymous class
        // can only capture final locals.
        final IResource[][] clipboardData = new IResource[1][];
        getShell().getDisplay().syncExec(new Runnable() {

            public void run( )
            {
                ResourceTransfer resTransfer = ResourceTransfer.getInstance();
                clipboardData[0] = (IResource[]) clipboard.getContents(resTransfer);
            }
        });
        IResource[] resourceData = clipboardData[0];
        // As in run, the first entry chooses the project branch.
        boolean isProjectRes = resourceData != null && resourceData.length > 0
                && resourceData[0].getType() == IResource.PROJECT;
        if ( isProjectRes )
        {
            // Every entry must be an open project; one closed project or one non-project entry
            // disables the action.
            for ( int i = 0; i < resourceData.length; i++ )
            {
                if ( resourceData[i].getType() != IResource.PROJECT
                        || !((IProject) resourceData[i]).isOpen() )
                    return false;
            }
            // Project pastes are enabled here, before any connection-profile or version check.
            return true; // project paste is ok
        }
        if ( resourceData != null )
        {
            // let's first check the basics ...
            IDatabaseDevelopmentProject dbproj = ProjectHelper
                    .getProjectNode((IProject) targetResource);
            List fileExts = new ArrayList();
            List children = dbproj.getChildren();
            boolean removeChildrenAgain = false;
            // Children are built on demand for an unexpanded project and cleared again once the
            // check completes, so the viewer's lazy state is kept.
            if ( children.isEmpty() )
            {
                // the children were not definitely created yet, i.e. not being expanded in viewer
                // before
                // we still need to get them here
                ProjectExplorerContentProvider.createProjectChildren(dbproj);
                removeChildrenAgain = true;
            }
            for ( Iterator it = dbproj.getChildren().iterator(); it.hasNext(); )
            {
                Object o = it.next();
                if ( o instanceof IVirtual )
                {
                    IVirtual virfo = (IVirtual) o;
                    String[] folderExts = ProjectHelper.getSupportedFileExtensions(virfo);
                    for ( int j = 0; j < folderExts.length; j++ )
                    {
                        fileExts.add(folderExts[j]);
                    }
                }
            }
            for ( int i = 0; i < resourceData.length; i++ )
            {
                // A resource with no extension gives null here, which fails the contains check;
                // it then matches none of the names below and is rejected.
                if ( !fileExts.contains(resourceData[i].getFileExtension()) )
                {
                    // For sql, ddl and db2 the lower-cased extension gets a second lookup: A.SQL
                    // passes when sql is listed, while A.XML is rejected since other names get no
                    // second try.
                    if ( "sql".equalsIgnoreCase(resourceData[i].getFileExtension())
                            || "ddl".equalsIgnoreCase(resourceData[i].getFileExtension())
                            || "db2".equalsIgnoreCase(resourceData[i].getFileExtension()) )
                    {
                        if ( !fileExts.contains(resourceData[i].getFileExtension().toLowerCase()) )
                            return false;
                    }
                    else
                    {
                        return false;
                    }
                }
            }
            if ( removeChildrenAgain )
                children.clear(); // undo exposing the children created here
        }
        // Non-project pastes need the target project's connection profile and a DB2Version derived
        // from it.
        IConnectionProfile targetProfile = ProjectHelper
                .getConnectionProfile((IProject) targetResource);
        if ( targetProfile == null )
        {
            return false;
        }
        DB2Version targetVersion = DB2Version.getSharedInstance(targetProfile);
        if ( targetVersion == null )
            return false;
        // It is okay to paste model elements from a single project replicating parent to
        // corresponding parent, otherwise paste is only allowed to one container at a time.
        // get all selected items and make sure all are files...
        List selectedResources = getSelectedResources();
        // With several selected resources each must be a file directly under the target; given the
        // single-element check above this loop does not run.
        if ( selectedResources.size() > 1 )
        {
            for ( int i = 0; i < selectedResources.size(); i++ )
            {
                IResource resource = (IResource) selectedResources.get(i);
                if ( resource.getType() != IResource.FILE )
                    return false;
                if ( !targetResource.equals(resource.getParent()) )
                    return false;
            }
        }
        if ( resourceData != null )
        {
            // Check for linked resources.
            if ( isLinked(resourceData) && targetResource.getType() != IResource.PROJECT )
            {
                return false;
            }
            // A folder target may not appear among the resources being pasted.
            if ( targetResource.getType() == IResource.FOLDER )
            {
                for ( int i = 0; i < resourceData.length; i++ )
                {
                    // Can't paste a folder into itself.
                    if ( targetResource.equals(resourceData[i]) )
                    {
                        return false;
                    }
                }
            }
            // A virtual folder target additionally requires every extension to match its own list
            // case-insensitively; a resource with no extension fails.
            if ( selection.getFirstElement() instanceof IVirtual )
            {
                IVirtual vFolder = (IVirtual) selection.getFirstElement();
                String[] fileExtensions = ProjectHelper.getSupportedFileExtensions(vFolder);

                if ( resourceData != null )
                {
                    for ( int i = 0; i < resourceData.length; i++ )
                    {
                        if ( !isExtensionMatch(resourceData[i].getFileExtension(), fileExtensions) )
                        {
                            return false;
                        }
                    }

                    return true;
                }

            }

            return true;
        }
        else
        {
            // A copy operation on model elements is only valid when the current selection
            // is a container whose kind matches the kind of the elements in the clipboard.
            source = null;
            Display.getDefault().syncExec(new Runnable() {

                public void run( )
                {
                    source = clipboard.getContents(LocalSelectionTransfer.getTransfer());
                }
            });
            // Model-object paste: every element must be a SQLObject whose project's server type
            // equals the target's, and, for a virtual folder target, must be compatible with that
            // folder.
            if ( source instanceof IStructuredSelection )
            {
                for ( Iterator iter = ((IStructuredSelection) source).iterator(); iter.hasNext(); )
                {
                    Object o = iter.next();
                    if ( o instanceof SQLObject )
                    {
                        // we need to look up the server type
                        IConnectionProfile sourceProfile = ProjectHelper
                                .getConnectionProfile(ProjectHelper.getProject((SQLObject) o));
                        // The source profile is looked up from the object's own project, and its
                        // version is compared with the target version found above.
                        if ( !(targetVersion
                                .isSameServerType(DB2Version.getSharedInstance(sourceProfile))) )
                        {
                            return false;
                        }
                        if ( selection.getFirstElement() instanceof IVirtual )
                        {
                            IVirtual vFolder = (IVirtual) selection.getFirstElement();
                            if ( !ProjectHelper.isCompatible(vFolder, (SQLObject) o) )
                            {
                                return false;
                            }
                        }
                    }
                    else
                    {
                        // A single non-SQL element disables the action.
                        return false;
                    }
                }
                return true;
            }
            else
            {
                // Reset so run does not act on a non-selection value.
                source = null;
            }

        }
        // Check for file paths in the clipboard.
        TransferData[] transfers = clipboard.getAvailableTypes();
        // Last resort: any clipboard type the file transfer supports enables the action, without
        // inspecting the paths.
        FileTransfer fileTransfer = FileTransfer.getInstance();
        for ( int i = 0; i < transfers.length; i++ )
        {
            if ( fileTransfer.isSupportedType(transfers[i]) )
            {
                // We are talking about file path.
                return true;
            }
        }
        return false;
    }

    private boolean isExtensionMatch( String anExtension, String[] possibleMatches )
    {
        // Case-insensitive; a null extension never matches, and neither does an empty list: SQL
        // against {sql} gives true.
        boolean match = false;
        if ( anExtension != null )
        {
            for ( int i = 0; i < possibleMatches.length; i++ )
            {
                if ( anExtension.equalsIgnoreCase(possibleMatches[i]) )
                {
                    match = true;
                    break;
                }
            }
        }
        return match;
    }

    public void dispose( )
    {
        // Releases the clipboard passed to the constructor; the action must not be used after
        // this.
        if ( clipboard != null )
            clipboard.dispose();
    }

    private Shell getShell( )
    {
        // The active workbench window's shell, looked up at each call, not the shell the
        // constructor stored.
        return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
    }
}
