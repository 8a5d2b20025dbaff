package com.ibm.datatools.xml.schema.ui.projectexplorer;

import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.dnd.DataDevDnDHandler;
import com.ibm.datatools.xml.schema.ui.nls.XMLSchemaUIMessages;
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
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ContainerGenerator;
import org.eclipse.ui.navigator.CommonDropAdapter;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Handles the drop of xml documents into the projects for accessing xml documents stored.
 * 
 * @see CommonDropAdapter
 */

public class DropXMLDocumentHandler extends CommonDropAdapterAssistant implements DataDevDnDHandler {

	/**
	 * @see com.ibm.datatools.project.internal.dev.explorer.providers.dnd.DataDevDnDHandler#validateDrop(java.lang.Object,
	 *      int,
	 *      org.eclipse.swt.dnd.TransferData)
	 */
	public IStatus validateDrop(Object target, int operation, TransferData transferType) {
		// Only a schema document folder or a development project is accepted as a target; the drop
		// itself also resolves virtual nodes and plain projects.
		boolean accepted = (target instanceof XMLSchemaDocumentFolder || target instanceof IDatabaseDevelopmentProject);
		return (accepted) ? Status.OK_STATUS : Status.CANCEL_STATUS;
	}

	/**
	 * @see com.ibm.datatools.project.internal.dev.explorer.providers.dnd.DataDevDnDHandler#handleDrop(org.eclipse.ui.navigator.CommonDropAdapter,
	 *      org.eclipse.swt.dnd.DropTargetEvent, java.lang.Object)
	 */

	public IStatus handleDrop(CommonDropAdapter aDropAdapter, DropTargetEvent aDropTargetEvent, Object aTarget) {
		// The dragged selection arrives in the event's data field; a null or non-selection value
		// is rejected later by run and validate.
		boolean accepted = run(aDropAdapter.getCurrentOperation(), aDropTargetEvent.data, aTarget);
		return (accepted) ? Status.OK_STATUS : Status.CANCEL_STATUS;
	}

	/**
	 * Run the drop interaction
	 * 
	 * @param aCurrentOperation
	 * @param source
	 * @param target
	 * @return true if drop was successful
	 */

	public boolean run(int aCurrentOperation, Object source, Object target) {
		// A missing source or target fails quietly, without an error dialog.
		if (target == null || source == null) {
			return false;
		}
		// Validation shows its own error dialog, so a null project needs no further message here.
		IProject proj = validate(source, target);
		if (proj == null) {
			return false;
		}

		// successful validation. Copy model objects to project
		Collection copied = copyXSDsToProject((IStructuredSelection) source, proj.getFullPath());
		// The copy returns an empty list rather than null on cancel, so a cancelled copy still
		// counts as a successful drop here.
		if (copied != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Copy the selected xsd documents, and the documents they depend upon if the user agrees, into
	 * the target path.
	 * 
	 * @param source
	 * @param target
	 * @return the files created for the dragged documents
	 */

	public Collection copyXSDsToProject(IStructuredSelection source, IPath target) {
		// map of original xsds and whether or not it was dragged.
		// if it was dragged, then we auto add it as a node in this assistant.
		// else we do not
		HashMap xsdFilesToBeCopied = new HashMap();
		// Each selected element is resolved to a schema document and a local file path before its
		// dependencies are looked up.
		Iterator iter = source.iterator();
		while (iter.hasNext()) {
			Object obj = iter.next();
			DB2XMLSchemaDocument xsd = null;
			String fileName = null;
			if (obj instanceof DB2XMLSchemaDocument) {
				xsd = (DB2XMLSchemaDocument) obj;
				fileName = xsd.getFileName();
			} else if (obj instanceof XMLSchemaDocumentNode) {
				XMLSchemaDocumentNode node = (XMLSchemaDocumentNode) obj;
				xsd = (DB2XMLSchemaDocument) node.getModelObject();
				IResource resource = node.getResource();
				fileName = resource.getLocation().toOSString();
			} else if (obj instanceof IFile
					&& XMLSchemaDocumentNode.XSD_EXTENSON.equals(((IFile) obj).getFileExtension())) {
				IFile ifile = (IFile) obj;
				fileName = ifile.getLocation().toOSString();
				xsd = XMLSchemaDocumentNode.getXSDFromFile(fileName);
			}
			if (fileName == null || xsd == null) {
				continue;
			}
			// Dragged files are added first so a later dependency entry for the same file cannot
			// mark it as not dragged.
			this.addFileToList(xsd, xsdFilesToBeCopied, true);
			List dependentXSDs = getDependentDocs(fileName);
			if (dependentXSDs.size() > 0) {
				// The dialog opens once per dragged document that has dependencies, so a
				// multi-file drag may ask several times.
				int rtncode = displayAddDependencyDialog(xsd, dependentXSDs);
				// rtncode 0 is the is Yes to Dependencies.
				if (rtncode == 0) {
					Iterator it = dependentXSDs.iterator();
					while (it.hasNext()) {
						DB2XMLSchemaDocument d = (DB2XMLSchemaDocument) it.next();
						this.addFileToList(d, xsdFilesToBeCopied, false);
					}
				}
				// rtncode 2 is the is cancel.
				else if (rtncode == 2) {
					// Cancel drops the whole operation, including documents already gathered from
					// earlier selections; nothing is copied.
					return Collections.EMPTY_LIST;
				}
			}
		}
		// copy files over to project
		Collection createdIFiles = copyXSDFilesToProject(xsdFilesToBeCopied, target, new NullProgressMonitor());
		return createdIFiles;
	}

	/**
	 * Checks if source and target are viable given xsd and other constraints
	 */
	private IProject validate(Object source, Object target) {
		IProject proj = null;
		if (target instanceof IDatabaseDevelopmentProject) {
			proj = ((IDatabaseDevelopmentProject) target).getProject();
		} else if (target instanceof IVirtual) {
			// A virtual target is assumed to sit directly under a development project; any other
			// parent makes this cast throw.
			proj = ((IDatabaseDevelopmentProject) ((IVirtual) target).getParent()).getProject();
		} else if (target instanceof IProject) {
			proj = (IProject) target;
		}
		// The connection is looked up before the null check on the project, so it may be given a
		// null project.
		ConnectionInfo targetConInfo = ProjectHelper.getConnectionInfo(proj);
		if (targetConInfo == null || proj == null) {
			handleError(XMLSchemaUIMessages.DRAG_AND_DROP_GENERIC_ERROR);
			return null;
		}

		// The source is checked only after the target, so a bad target reports the generic error
		// first.
		if (!(source instanceof IStructuredSelection)) {
			handleError(XMLSchemaUIMessages.DRAG_AND_DROP_GENERIC_ERROR);
			return null;
		}
		// Projects whose database definition lacks XML support are refused with their own message.
		if (!targetConInfo.getDatabaseDefinition().supportsXML()) {
			handleError(XMLSchemaUIMessages.DRAG_AND_DROP_PROJECT_WITH_NO_XML_SUPPORT);
			return null;
		}

		return proj;
	}

	/**
	 * Keys are local files and values tell whether each file was dragged; only dragged files
	 * appear in the returned collection.
	 */
	private Collection copyXSDFilesToProject(Map xsds, IPath targetPath, IProgressMonitor monitor) {
		if (xsds == null || monitor == null || targetPath == null) {
			return Collections.EMPTY_LIST;
		}
		Collection createdIFiles = new ArrayList();
		// Once "yes to all" is chosen, later existing files are overwritten without asking.
		boolean overWriteAll = false;
		Iterator it = xsds.keySet().iterator();
		while (it.hasNext()) {
			File xsd = (File) it.next();
			boolean dragged = ((Boolean) xsds.get(xsd)).booleanValue();
			IWorkspaceRoot wsRoot = ResourcesPlugin.getWorkspace().getRoot();
			try {
				IPath target = targetPath.append(xsd.getName());
				// Existence is tested on disk under the workspace root, so a file present there
				// but not known to the workspace still prompts.
				String rawExists = wsRoot.getRawLocation().append(target).toOSString();
				if (new File(rawExists).exists() && !overWriteAll) {
					int rtncode = displayOverwriteDialog(xsd, PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
					// Button 0 (yes) falls through to the copy, 2 (no) skips this file, and 3
					// (cancel) stops the loop but keeps files already created.
					switch (rtncode) {
					case 1:
						overWriteAll = true;
						break;
					case 2:
						continue;
					case 3:
						return createdIFiles;
					}
				}
				String sourceString = xsd.getPath();
				// The input stream is closed once the file has been created or has failed.
				InputStream in = new FileInputStream(sourceString);
				IFile file;
				try {
					file = createNewFile(target, in, monitor);
				} finally {
					in.close();
				}
				if (dragged) {
					createdIFiles.add(file);
				}
			} catch (CoreException e) {
				// Failures for one file are logged and the loop goes on with the next file.
				DevPlugin.writeLog(Status.ERROR, 0, e.getMessage(), e);
			} catch (IOException e) {
				DevPlugin.writeLog(Status.ERROR, 0, e.getMessage(), e);
			}
		}
		return createdIFiles;
	}

	private List getDependentDocs(String fileName) {
		List dependents = new ArrayList();
		try {
			File file = new File(fileName);
			// The file is parsed as a W3C schema; every document the parser returns other than the
			// file itself counts as a dependency.
			Xdr2DB2XsrObject xdr2Db2Xsrobject = new Xdr2DB2XsrObject(file.toURL(), XdrType.WXS);
			DB2XMLSchema db2XmlSchema = xdr2Db2Xsrobject.getDB2XMLSchema();
			EList schemaDocList = db2XmlSchema.getXmlSchemaDocs();
			Iterator it = schemaDocList.iterator();
			while (it.hasNext()) {
				Object o = it.next();
				if (o instanceof DB2XMLSchemaDocument) {
					DB2XMLSchemaDocument doc = (DB2XMLSchemaDocument) o;
					File docFile = new File(doc.getFileName());
					// Files are compared by path, so the same file reached by a different path
					// spelling is treated as a dependency.
					boolean isSame = file.equals(docFile);
					if (!isSame) {
						dependents.add(doc);
					}
				}
			}
			return dependents;
		} catch (MalformedURLException e) {
			// intentionally blank. error should not appear here. don't show user an error message
		}
		// file error found. Just return an empty list.
		return dependents;
	}

	/**
	 * Merge rule: a file once marked dragged stays dragged; a dependency entry never clears the
	 * mark.
	 */
	private void addFileToList(DB2XMLSchemaDocument xsd, Map map, boolean hasBeenDragged) {
		File file = new File(xsd.getFileName());
		if (map.containsKey(file)) {
			Boolean wasDragged = (Boolean) map.get(file);
			if (wasDragged.booleanValue() == true || hasBeenDragged == true) {
				map.put(file, true);
			}
		} else
			map.put(file, hasBeenDragged);
	}

	/**
	 * Creates the file at the given workspace path, creating missing parent containers and
	 * replacing the contents of an existing file.
	 */
	protected IFile createNewFile(IPath fullRelativePath, InputStream inStream, IProgressMonitor monitor) throws CoreException {
		try {
			// Of the 100 units, 10 go to creating parent folders; the remaining work uses the full
			// monitor rather than a sub-monitor.
			monitor.beginTask("create file", 100);

			// create parent containers if necessary
			ContainerGenerator generator = new ContainerGenerator(fullRelativePath.removeLastSegments(1));
			generator.generateContainer(new SubProgressMonitor(monitor, 10));

			// get a full path for the new file
			IFile newFileHandle = ResourcesPlugin.getWorkspace().getRoot().getFile(fullRelativePath);
			// An existing file is overwritten with FORCE, so it is written even when out of sync
			// with the file system.
			if (newFileHandle.exists()) {
				newFileHandle.setContents(inStream, IResource.FORCE, monitor);
			} else {
				newFileHandle.create(inStream, true, monitor);
			}

			// Cancellation is checked only after the write, so the file already exists when the
			// exception is thrown.
			if (monitor.isCanceled()) {
				throw new OperationCanceledException();
			}

			return newFileHandle;
		} finally {
			monitor.done();
		}
	}

	/**
	 * Popup a dialog asking user via a message box whether or not the selected dependencies should also be
	 * selected.
	 * 
	 * @param xsd
	 * @param dependentXSDs
	 * @return int corresponding to the button clicked in the dialog: yes (0), no (1), cancel (2).
	 */
	private int displayAddDependencyDialog(DB2XMLSchemaDocument xsd, Collection dependentXSDs) {
		StringBuffer depDocs = new StringBuffer();
		Iterator depXSDIt = dependentXSDs.iterator();
		while (depXSDIt.hasNext()) {
			DB2XMLSchemaDocument doc = (DB2XMLSchemaDocument) depXSDIt.next();
			depDocs.append(doc.getName());
			// Names are joined with ", " and no separator follows the last, e.g. "a.xsd, b.xsd".
			if (depXSDIt.hasNext()) {
				depDocs.append(", ");
			}
		}
		String arg1 = depDocs.toString();
		String message = NLS.bind(XMLSchemaUIMessages.DRAG_AND_DROP_COPY_DEPENDENCIES_CONFIRMATION, new Object[] { xsd.getName(), arg1 });
		MessageDialog dialog = new MessageDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getShell(), XMLSchemaUIMessages.DRAG_AND_DROP_QUESTION_TITLE, null, message, MessageDialog.QUESTION,
				new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL, IDialogConstants.CANCEL_LABEL }, 0);
		dialog.open();
		return dialog.getReturnCode();
	}

	/**
	 * Popup an overwrite dialog asking user via a message box whether or not the file should
	 * be overwritten if it exists already in the target location already.
	 * 
	 * @param xsd
	 * @return int corresponding to the button clicked in the dialog. In order that they are added yes( 0),
	 *         yes to all (1), no (2), cancel (3).
	 */
	private int displayOverwriteDialog(File xsd, Shell shell) {
		String message = NLS.bind(XMLSchemaUIMessages.DRAG_AND_DROP_COPY_OVERWRITE_CONFIRMATION, new Object[] { xsd.getName() });
		MessageDialog dialog = new MessageDialog(shell, XMLSchemaUIMessages.DRAG_AND_DROP_QUESTION_TITLE,
				null, message, MessageDialog.QUESTION, new String[] { IDialogConstants.YES_LABEL,
						IDialogConstants.YES_TO_ALL_LABEL, IDialogConstants.NO_LABEL, IDialogConstants.CANCEL_LABEL }, 0);
		dialog.open();
		return dialog.getReturnCode();
	}

	/**
	 * Errors are shown in a modal dialog on the active window, so this must run on the UI thread.
	 */
	private void handleError(String message) {
		MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
				XMLSchemaUIMessages.DRAG_AND_DROP_ERROR_TITLE, message);
	}
}
