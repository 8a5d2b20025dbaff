/*
 * Handles a navigator drop of DB2 jars onto a project, a database development project or a virtual
 * folder node, copying each jar into the target project. handleDrop passes the selection's
 * iterator to runIt. runIt first gathers a set of jars, expanding jar folder nodes into their
 * children and adding the jars named in each jar's path. It then loops over that set, asks through
 * a dialog before replacing a jar the target already has, and runs a transfer from
 * RoutineTransferFactory for each jar. validateDrop accepts only a JarFolder or an accessible
 * development project.
 */
package com.ibm.datatools.project.dev.routines.internal.explorer.providers.dnd;

import com.ibm.datatools.common.util.RoutineUtilities;
import com.ibm.datatools.db2.ui.node.IJarNode;
import com.ibm.datatools.project.dev.dialogs.ConfirmOverwriteDialog;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.folders.JarFolder;
import com.ibm.datatools.project.dev.routines.internal.explorer.providers.dnd.transfer.RoutineTransferFactory;
import com.ibm.datatools.project.dev.routines.nodes.JarNode;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.dnd.transfer.ITransfer;
import com.ibm.db.models.db2.DB2Jar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.navigator.CommonDropAdapter;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;

/**
 * Handle DnD operation as a Transfer, within explorer, between a source
 * resource containing a DB2 jar and the given target project.
 */
public class DropJarHandler extends CommonDropAdapterAssistant {

	@SuppressWarnings("unchecked")
	public boolean runIt(Iterator jars, Object target) {
		// Becomes true once at least one transfer has executed, and is the value handleDrop turns
		// into OK or CANCEL.
		boolean rtn = false;
		// Stays null when the target is none of the three kinds below.
		IProject targetProject = null;
		
		if (target instanceof IProject) {
			targetProject = (IProject) target;
		}
		else if (target instanceof IDatabaseDevelopmentProject) {
			targetProject = ((IDatabaseDevelopmentProject)target).getProject();
		}
		else if (target instanceof IVirtual) {
			// A virtual node's parent is taken to be the development project that owns it.
			targetProject = ((IDatabaseDevelopmentProject)((IVirtual)target).getParent()).getProject();
		}
		
		// A set, so a jar reached twice (selected directly and also named in another jar's path)
		// is transferred once, as judged by its equals.
		HashSet jarsToTransfer = new HashSet();
		while(jars.hasNext()){
			Object jarObject = jars.next();
			if ( jarObject instanceof IJarNode ) {
				final IVirtualNode folderNode = (IVirtualNode) jarObject;
				Object[] children = folderNode.getChildrenArray(); 
				// A folder that has not loaded its children yet is filled from the containment
				// service for its parent schema and group, then read again.
				if ( children.length == 0 ) {

					Display display = null;
					// Display.getCurrent is non-null only on a UI thread; otherwise the default
					// display is used, and syncExec blocks until the children are added.
					if ( ((display = Display.getCurrent()) != null) || ((display = Display.getDefault()) != null) ) {
						display.syncExec( new Runnable() {

							public void run() {
								Schema schema = (Schema) folderNode.getParent();
								Collection coll = RDBCorePlugin.getDefault().getContainmentService().getContainedDisplayableElements(schema, folderNode.getGroupID());
								folderNode.addChildren(coll);
							}

						});				
					}
					children = folderNode.getChildrenArray();
				}
				ArrayList childList = new ArrayList(children.length);
				for(int i = 0; i < children.length; i ++ ) {
					childList.add(children[i]);
				}
				// The folder's jars are processed first, then any items after the folder in the
				// selection.
				while(jars.hasNext()) {
					childList.add(jars.next());
				}
				// Swapping the iterator lets the folder's children go through the same type checks
				// as top-level selections; nested folders are expanded the same way.
				jars = childList.iterator();
				continue;
			}				
			DB2Jar jar = null;
			if ( jarObject instanceof JarNode ) {
				jar = ((JarNode)jarObject).getJar();
			} else if ( jarObject instanceof DB2Jar ) {
				jar = (DB2Jar) jarObject;
			} else if ( jarObject instanceof IFile && "jarxmi".equals(((IFile)jarObject).getFileExtension()) ) {
				jar = RoutinePersistence.loadDB2Jar((IFile)jarObject);
			}
			if ( jar == null ) {
				continue;
			}
			
			jarsToTransfer.add(jar);
			String path = jar.getPath();
			if ( path != null ) {
				IProject sourceProject = ProjectHelper.getProject(jar);
				
				String[] parsedPath = RoutineUtilities.parseJavaPath(path);
				String schemaName = null;
				String jarName = null;
				for(int i = 0; i < parsedPath.length; i ++ ) {
					// Only odd-indexed entries of the parsed path are read as jar names. For
					// example, an entry "S.J1" gives schema "S" and jar name "J", the text after
					// the first dot minus its final character.
					if ( i % 2 != 0 ) {
						// In "schema"."jar_name" format.
						if ( parsedPath[i].indexOf(".") > -1 ) {
							schemaName = parsedPath[i].substring(0,parsedPath[i].indexOf("."));
							jarName = parsedPath[i].substring(parsedPath[i].indexOf(".")+1, parsedPath[i].length()-1);
						} else {
							// Unqualified name.
							schemaName = null;
							jarName = parsedPath[i];
						}
						// findJar returns the resource at index 0 and the jar at index 1, or null
						// when nothing matches; only found jars are added.
						Object[] foundJar = RoutineProjectHelper.findJar(sourceProject, schemaName, jarName);
						if ( foundJar != null ) {
							DB2Jar pathElementJar = (DB2Jar) foundJar[1];
							jarsToTransfer.add(pathElementJar);
						} 
					}
				}
			}
		}

		// Drop each jar and any of its referenced jars.
		int rc = 0;
		Iterator iter = jarsToTransfer.iterator();
		while(iter.hasNext()) {
			DB2Jar j = (DB2Jar) iter.next();
			// Looks up the same jar in the target project, so a non-null result means the drop
			// would overwrite it.
			Object[] obj = RoutineProjectHelper.findJar( targetProject, j );
			IResource fileRes = (IResource) obj[0];
			DB2Jar jar = (DB2Jar) obj[1];
			if( jar != null ){
				// The dialog's return code decides whether to ask again, stop, skip or overwrite.
				if(rc != 1){
					ConfirmOverwriteDialog confirmOverwrite = new ConfirmOverwriteDialog(Display.getCurrent().getActiveShell(), targetProject
							.getName(), jar);
					rc = confirmOverwrite.open();
				}
				// A return code of 3, or closing the dialog without a button, stops the whole
				// drop, though jars already transferred stay transferred.
				if(rc == 3 || rc < 0){
					return rtn;
				}else if(rc == 2){
					// don't cancel dnd, just don't overwrite
					continue;
				}else{		
					try {
						// The existing file is deleted with force before the transfer; if the
						// delete fails, this jar is skipped and the old file is kept.
						fileRes.delete(IResource.FORCE,null);
					} catch (CoreException e) {
						continue;
					}
				}
			}
			ITransfer transfer = RoutineTransferFactory.getTransfer(j,target,ProjectHelper.getConnectionInfo(targetProject));
			if(transfer != null){
				transfer.execute();
				// Set even when a later jar stops the drop, so a partly completed drop still
				// reports success if the loop finishes.
				rtn = true;
			} 
		}
		
		return rtn;
	}
	
	

	public IStatus validateDrop(Object target, int operation,
			TransferData transferType) {
		// Jar folders are always accepted; a project node only while its underlying project is
		// accessible.
		boolean accepted = target instanceof JarFolder;
		if(!accepted && target instanceof IDatabaseDevelopmentProject){
			IProject project = ((IDatabaseDevelopmentProject)target).getProject();
			accepted = project.isAccessible();
		}
		return accepted?Status.OK_STATUS:Status.CANCEL_STATUS;
	}

	public IStatus handleDrop(CommonDropAdapter aDropAdapter, DropTargetEvent aDropTargetEvent, Object aTarget) {
		Object source = aDropTargetEvent.data;
		boolean transferred = false;
		// Only structured selections are handled; any other drag data returns CANCEL without
		// touching the target.
		if (source instanceof IStructuredSelection) {
			Iterator iter = ((IStructuredSelection) source).iterator();
			transferred = runIt(iter, aTarget);
		}
		
		return transferred?Status.OK_STATUS:Status.CANCEL_STATUS;
	}

}
