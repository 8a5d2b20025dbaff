/*
 * Copies XML schema (XSD) documents into a database development project. The documents can be
 * dragged from the database model or as .xsd workspace files. run resolves the target project
 * through validate and compares source and target server types, showing an informational message
 * if they differ. It then calls copyXSDsToProject, which gathers files into a map of File to a
 * "directly dragged" flag and, after asking the user, adds the schema documents each one depends
 * on. copyXSDFilesToProject then writes every mapped file into the project root, asking before
 * overwriting. Only the files that were dragged directly are returned.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.dnd;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.node.IXMLFolder;
import com.ibm.datatools.project.dev.node.IXSDFolder;
import com.ibm.datatools.project.dev.util.DatabaseResolver;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.XSDFile;
import com.ibm.datatools.xml.core.ui.XMLCoreUIMessages;
import com.ibm.datatools.xml.core.ui.util.XSDUtil;
import com.ibm.datatools.xml.core.ui.util.Xdr2DB2XsrObject;
import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;
import com.ibm.db2.common.xmlutils.xdr.XdrType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ContainerGenerator;
import org.eclipse.ui.navigator.CommonDropAdapter;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;

public class DropXMLDocumentHandler extends CommonDropAdapterAssistant implements DataDevDnDHandler {
    /**
     * Accepts projects, XML folders and XSD folders; IProject targets, which validate also
     * resolves, reach run only through direct calls.
     */
    public IStatus validateDrop(Object target, int operation, TransferData transferType) {
        boolean b = (target instanceof IDatabaseDevelopmentProject) || (target instanceof IXMLFolder)
            || (target instanceof IXSDFolder);
        return b ? Status.OK_STATUS : Status.CANCEL_STATUS;
    }

    public IStatus handleDrop(CommonDropAdapter aDropAdapter, DropTargetEvent aDropTargetEvent, Object aTarget) {
        // The drop event's data is the source handed to run; a false result becomes CANCEL status.
        boolean b = run(aDropAdapter.getCurrentOperation(), aDropTargetEvent.data, aTarget);
        return b ? Status.OK_STATUS : Status.CANCEL_STATUS;
    }

    public boolean run(int aCurrentOperation, Object source, Object target) {
        if (target == null || source == null)
            return false;

        // validate shows its own error dialog before returning null, so run just returns false
        // here.
        IProject proj = validate(source, target);
        IProject sourceproj = null;

        if (proj == null)
            return false;

        ConnectionInfo sourceConInfo = null;

        // The source connection comes from the first element only: an XSDFile uses its owning
        // project's connection, and anything else is resolved from the selection.
        if (source instanceof IStructuredSelection) {
            Object o = ((IStructuredSelection) source).getFirstElement();

            if (o instanceof XSDFile) {
                sourceproj = ((XSDFile) o).getParent().getProject();
                sourceConInfo = ProjectHelper.getConnectionInfo(sourceproj);
            } else
                sourceConInfo = DatabaseResolver.determineConnectionInfo((IStructuredSelection) source);
        }
        DB2Version sourceVer = new DB2Version(sourceConInfo);
        ConnectionInfo targetConInfo = ProjectHelper.getConnectionInfo(proj);

        DB2Version targetVer = new DB2Version(targetConInfo);

        // The message is informational only; the copy below still runs after it is dismissed.
        // syncExec shows it on the UI thread and blocks until it closes.
        if (!sourceVer.isSameServerType(targetVer)) {
            Display.getDefault().syncExec(new Runnable() {
                public void run() {
                    MessageDialog md = new MessageDialog(PlatformUI.getWorkbench()
                        .getActiveWorkbenchWindow().getShell(),
                        XMLCoreUIMessages.DRAG_AND_DROP_UNLIKE_SERVERS_NOT_SUPPORTED_TITLE, null,
                        XMLCoreUIMessages.DRAG_AND_DROP_UNLIKE_SERVERS_NOT_SUPPORTED, MessageDialog.INFORMATION,
                        new String[]{IDialogConstants.OK_LABEL}, MessageDialog.OK);
                    md.open();
                }
            });
        }

        // The cast holds because validate already returned null for any non-selection source.
        Collection rtn = copyXSDsToProject((IStructuredSelection) source, proj);

        // On these paths copyXSDsToProject returns a collection, possibly empty as after Cancel,
        // so true means validation passed, not that files were written.
        if (rtn != null)
            return true;
        else
            return false;
    }

    /**
     * Elements other than schema documents and .xsd files are skipped; Cancel in the dependency
     * dialog abandons the whole drop before any file is written and returns an empty list.
     */
    public Collection copyXSDsToProject(IStructuredSelection source, IProject targetProject) {
        // Files go to the project root, even when the drop target was a folder inside it.
        IPath target = targetProject.getFullPath();

        HashMap xsdFilesToBeCopied = new HashMap();

        Iterator iter = source.iterator();
        while (iter.hasNext()) {
            Object obj = iter.next();
            DB2XMLSchemaDocument xsd = null;
            String fileName = null;
            if (obj instanceof DB2XMLSchemaDocument) {
                xsd = (DB2XMLSchemaDocument) obj;
                fileName = xsd.getFileName();
            } else if (obj instanceof IFile && "xsd".equals(((IFile) obj).getFileExtension())) {
                IFile ifile = (IFile) obj;
                fileName = ifile.getLocation().toOSString();
                xsd = XSDUtil.getXSDFromFile(fileName);
            }
            if (fileName == null || xsd == null) {
                continue;
            }

            // The dragged file is recorded as direct before its dependencies, so it stays marked
            // even if it is also a dependency.
            addFileToList(xsd, xsdFilesToBeCopied, true);
            //DependentXSD checking
            List dependentXSDs = getDependentDocs(fileName);

            // Example: dragging a.xsd that imports b.xsd gives [b]; Yes adds b unmarked, No copies
            // only a, and Cancel (code 2) drops everything gathered so far.
            if (dependentXSDs.size() > 0) {
                // buttons: 0 = yes, 1 = no, 2 = cancel
                int rtncode = displayAddDependencyDialog(xsd, dependentXSDs);
                if (rtncode == 0) {
                    Iterator it = dependentXSDs.iterator();
                    while (it.hasNext()) {
                        DB2XMLSchemaDocument d = (DB2XMLSchemaDocument) it.next();
                        addFileToList(d, xsdFilesToBeCopied, false);
                    }
                } else if (rtncode == 2) {
                    return Collections.EMPTY_LIST;
                }
            }
        }

        // No progress is shown; a NullProgressMonitor satisfies the non-null check in
        // copyXSDFilesToProject.
        Collection createdIFiles = copyXSDFilesToProject(xsdFilesToBeCopied, target, new NullProgressMonitor());
        return createdIFiles;
    }

    /**
     * An XML folder's parent is cast to the project and an XSD folder's grandparent likewise; the
     * profile's database definition must support XML, otherwise an error is shown and null
     * returned.
     */
    private IProject validate(Object source, Object target) {
        IProject proj = null;

        if (target instanceof IDatabaseDevelopmentProject)
            proj = ((IDatabaseDevelopmentProject) target).getProject();
        else if (target instanceof IXMLFolder)
            proj = ((IDatabaseDevelopmentProject) ((IVirtual) target).getParent()).getProject();
        else if (target instanceof IXSDFolder)
            proj = ((IDatabaseDevelopmentProject) ((IVirtual) target).getParent().getParent()).getProject();
        else if (target instanceof IProject)
            proj = (IProject) target;

        // A non-selection source is rejected here, which is what makes the later casts in run
        // hold.
        if (!(source instanceof IStructuredSelection)) {
            handleError(XMLCoreUIMessages.DRAG_AND_DROP_GENERIC_ERROR);
            return null;

        }

        if (!ConnectionProfileUtility.getDatabaseDefinition(ProjectHelper.getConnectionProfile(proj)).supportsXML()) {
            handleError(XMLCoreUIMessages.DRAG_AND_DROP_PROJECT_WITH_NO_XML_SUPPORT);
            return null;
        }

        return proj;
    }

    /**
     * Any null argument yields an empty list; files are visited in HashMap order, so prompts need
     * not follow drag order.
     */
    private Collection copyXSDFilesToProject(Map xsds, IPath targetPath, IProgressMonitor monitor) {
        if (xsds == null || monitor == null || targetPath == null)
            return Collections.EMPTY_LIST;

        Collection createdIFiles = new ArrayList();
        // Once set by "Yes to All", no later existing file is prompted for.
        boolean overWriteAll = false;
        
        Iterator it = xsds.keySet().iterator();

        while (it.hasNext()) {
            File xsd = (File) it.next();
            boolean dragged = ((Boolean) xsds.get(xsd)).booleanValue();

            IWorkspaceRoot wsRoot = ResourcesPlugin.getWorkspace().getRoot();

            try {
            	IPath target = targetPath.append(xsd.getName());
            	// Existence is checked on disk through the workspace's raw location, so a file
            	// present on disk but unknown to the workspace still triggers the prompt.
            	String rawExists = wsRoot.getRawLocation().append(target).toOSString();
            	IFile file = null;
            	if(new File(rawExists).exists() && !overWriteAll) {
            		// Buttons map 0 Yes, 1 Yes to All, 2 No (skip this file), 3 Cancel (stop,
            		// returning files already created, which stay written).
            		int rtncode = displayOverwriteDialog(xsd, PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
            		switch(rtncode) {
            		case 0: break; //add
            		case 1: overWriteAll = true; break;
            		case 2: continue;
            		case 3: return createdIFiles;
            		}

            	}
            	String sourceString = xsd.getPath();
                file = createNewFile(target, new FileInputStream(sourceString), monitor);
                
                // Dependencies are written but not returned, so callers see only directly dragged
                // files.
                if (dragged)
                    createdIFiles.add(file);
            }

            catch (CoreException e) {
                DevPlugin.writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e); 
                handleError(XMLCoreUIMessages.DRAG_AND_DROP_GENERIC_ERROR);
            } catch (IOException e) {
            	DevPlugin.writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
            	handleError(XMLCoreUIMessages.DRAG_AND_DROP_GENERIC_ERROR);
			} 
            
        }

        return createdIFiles;
    }

    /**
     * Returns the schema documents the given XSD file depends on, excluding the file itself.
     */
    private List getDependentDocs(String fileName) {
        // Returns the schema documents of the parsed schema other than the file itself, or
        // whatever was gathered before a URL failure.
        List rtn = new ArrayList();
        try {

            File file = new File(fileName);
            // The file is parsed as a W3C XML Schema to build the set of documents it pulls in.
            Xdr2DB2XsrObject xdr2Db2Xsrobject = new Xdr2DB2XsrObject(file.toURL(), XdrType.WXS);
            DB2XMLSchema db2XmlSchema = xdr2Db2Xsrobject.getDB2XMLSchema();
            EList schemaDocList = db2XmlSchema.getXmlSchemaDocs();
            Iterator it = schemaDocList.iterator();

            while (it.hasNext()) {
                Object o = it.next();
                if (o instanceof DB2XMLSchemaDocument) {
                    DB2XMLSchemaDocument doc = (DB2XMLSchemaDocument) o;
                    File docFile = new File(doc.getFileName());

                    // File.equals compares path strings, so the same file named by a differently
                    // written path counts as a dependency.
                    boolean isSame = file.equals(docFile);
                    if (!isSame)
                        rtn.add(doc);
                }
            }
            return rtn;
        } catch (MalformedURLException e) {
            return rtn;
        }
    }

    /**
     * Records the file of the given document; once marked as directly dragged, it stays marked.
     */
    private void addFileToList(DB2XMLSchemaDocument xsd, Map map, boolean directlyDragged) {
        // Example: b.xsd first added as a dependency maps to false; dragging b.xsd later turns it
        // true, while adding it again as a dependency never turns true back to false.
        File file = new File(xsd.getFileName());
        if (map.containsKey(file)) {
            Boolean bol = (Boolean) map.get(file);
            if (bol.booleanValue() || directlyDragged)
                map.put(file, new Boolean(true));
        } else {
            map.put(file, new Boolean(directlyDragged));
        }
    }

    /**
     * Creates and returns a file with the given project relative path, its contents taken
     * from the given input stream. If a file already exists at that path, its contents
     * are replaced with the contents of the given stream.
     * @param fullRelativePath
     *            the project relative path of a file
     * @param inStream
     * @return the IFile with the given path
     * @exception CoreException
     *                thrown if the IFile could not be created.
     */

    protected IFile createNewFile(IPath fullRelativePath, InputStream inStream, IProgressMonitor monitor)
        throws CoreException {

        try {
            // 100 work units, 10 of which go to creating missing parent folders.
            monitor.beginTask("create file", 100);

            // Create all of the non-existant folders on the path
            ContainerGenerator generator = new ContainerGenerator(fullRelativePath.removeLastSegments(1));
            generator.generateContainer(new SubProgressMonitor(monitor, 10));

            IFile newFileHandle = ResourcesPlugin.getWorkspace().getRoot().getFile(fullRelativePath);

            // An existing file is overwritten with FORCE; a new one is created with force true, so
            // out-of-sync resources do not block either path.
            if (newFileHandle.exists()) {
                newFileHandle.setContents(inStream, IResource.FORCE, monitor);
            } else {
                newFileHandle.create(inStream, true, monitor);
            }

            // Cancellation is checked only after the contents were written, so a cancelled call
            // still leaves the file in place.
            if (monitor.isCanceled())
                throw new OperationCanceledException();

            return newFileHandle;
        } finally {
            // done runs even when create or setContents throws.
            monitor.done();
        }
    }

    /**
     * Returns the pressed button's index: 0 Yes, 1 No, 2 Cancel.
     */
    private int displayAddDependencyDialog(DB2XMLSchemaDocument xsd, Collection dependentXSDs) {
        StringBuffer depDocs = new StringBuffer();
        Iterator depXSDIt = dependentXSDs.iterator();

        String message = null;
        // Names are joined with ", ", for example "b.xsd, c.xsd" for two dependencies.
        while (depXSDIt.hasNext()) {
            DB2XMLSchemaDocument doc = (DB2XMLSchemaDocument) depXSDIt.next();
            depDocs.append(doc.getName());
            if (depXSDIt.hasNext()) {
                depDocs.append(", ");
            }
        }
        String arg1 = depDocs.toString();
        message = NLS.bind(XMLCoreUIMessages.DRAG_AND_DROP_COPY_DEPENDENCIES_CONFIRMATION, new Object[] { xsd.getName(), arg1 });
        
        final MessageDialog dialog = new MessageDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), XMLCoreUIMessages.DRAG_AND_DROP_QUESTION_TITLE, null, message, MessageDialog.QUESTION, new String[] {
                        IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL, IDialogConstants.CANCEL_LABEL }, MessageDialog.OK);
        dialog.open();

        return dialog.getReturnCode();
    }
    
    /**
     * Returns the index of the pressed button among Yes, Yes to All, No and Cancel, which
     * copyXSDFilesToProject's switch relies on.
     */
    private int displayOverwriteDialog(File xsd, Shell shell) {
    	String message = NLS.bind(XMLCoreUIMessages.DRAG_AND_DROP_COPY_OVERWRITE_CONFIRMATION, new Object[] { xsd.getName()});
        final MessageDialog dialog = new MessageDialog(shell, XMLCoreUIMessages.DRAG_AND_DROP_QUESTION_TITLE, null, message, MessageDialog.QUESTION, new String[] {
                        IDialogConstants.YES_LABEL, IDialogConstants.YES_TO_ALL_LABEL, IDialogConstants.NO_LABEL, IDialogConstants.CANCEL_LABEL }, MessageDialog.OK);
        dialog.open();
        return dialog.getReturnCode();
	}

    /**
     * Shows a modal error dialog over the active workbench window with the fixed drag-and-drop
     * error title.
     */
    private void handleError(String message) {
        MessageDialog.openError(
            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
            XMLCoreUIMessages.DRAG_AND_DROP_ERROR_TITLE,
            message);

    }
}
