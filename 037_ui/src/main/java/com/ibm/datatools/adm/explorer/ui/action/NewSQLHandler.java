package com.ibm.datatools.adm.explorer.ui.action;

import com.ibm.datatools.sqlxeditor.extensions.OverrideEditor;
import com.ibm.datatools.sqlxeditor.extensions.SQLScriptUtils;
import com.ibm.datatools.sqlxeditor.util.SQLXDBUtils;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;

import java.util.Iterator;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Adding support for the Admin Explorer views to open the SQL Editor with the appropriate connection.
 * 
 *
 */
public class NewSQLHandler extends AbstractHandler {
	
	private SQLScriptUtils fScriptUtils;

	/**
	 * Opens a new SQL script bound to the connection of the selected node. If no connection is
	 * found, the editor opens with none.
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// connection info to be used in opening the SQL editor
		ConnectionInfo connInfo = null;
		// instance of SQLScriptUtils
		SQLScriptUtils scriptUtils = getScriptUtils();
		
		try {
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			// A null anywhere along this chain (no window, page or part) lands in the
			// NullPointerException catch and leaves connInfo null.
			ISelectionProvider selprovider = window.getActivePage().getActivePart().getSite().getSelectionProvider();
			// use the active page selection provider as the selection provider
			ISelection sel = selprovider.getSelection();
			
			//Get the connection profile info of the current selected selection node in the Data Source explorer
			if (sel != null && sel instanceof TreeSelection) {
				Iterator<?> selectedObjects = ((TreeSelection) sel).iterator();
				// Stops at the first element that yields a connection. A profile, an EObject, or a
				// virtual node with an EObject parent qualifies, checked in that order.
				while (selectedObjects.hasNext()) {
					Object selectedObj = selectedObjects.next();
					if (selectedObj instanceof IConnectionProfile) {
						// selected object is a connection profile
						IConnectionProfile connProfile = (IConnectionProfile) selectedObj;
						// get connection info for the selected connection profile
						connInfo = SQLXDBUtils.getConnectionInfoFromConnectionProfile(connProfile, true).connInfo;
						break;
					}
					if (selectedObj instanceof EObject) {
						// selected object is an EObject
						EObject sqlObject = (EObject)selectedObj;
					
						// get the connection info for this EObject
						connInfo = ConnectionUtil.getConnectionForEObject(sqlObject);
						break;
					}
					// A virtual node whose parent is not an EObject is skipped, and the scan moves
					// on.
					if (selectedObj instanceof IVirtualNode) {
						// selected object is an IVirtual Node
						IVirtualNode virtualNode = (IVirtualNode)selectedObj;
						if( virtualNode.getParent() instanceof EObject ){
							EObject sqlObject = (EObject)virtualNode.getParent();
							// get the connection info for this EObject
							connInfo = ConnectionUtil.getConnectionForEObject(sqlObject);
							break;
						}
					}
				}
			}
			
			// look for a connection profile along the selected tree paths
			if( sel instanceof TreeSelection ){
				// Tree paths can replace the element-based result: a profile on the first path
				// wins. If the first path holds none, an already found connection is kept.
				connInfo = getConnectionInfo(connInfo, sel);
			} 
		} catch (NullPointerException e) {
			connInfo = null;
		}

		//get a temporary SQL script project
		IProject tempProj = scriptUtils.getProjectByName(SQLXUtility.TEMP_PROJECT_NAME);
		// get a default script name to use
		String tmpScriptName = scriptUtils.getDefaultScriptName(tempProj);
		// get the EditorInput to be used for opening the editor
		IEditorInput editorInput = SQLXUtility.getEditorInput("", tmpScriptName,
				(org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo) connInfo);
		// If an override editor is registered, it opens the script and becomes the file's default
		// editor under its own context name. Otherwise the built-in editor ID is used for both.
		String overrideSQLXEditor_DSE = OverrideEditor.checkOverrideEditorExist("SQLXEditor2");
		if( overrideSQLXEditor_DSE != null ){
			// set the editor's context as "Data Source Explorer2"
			SQLXUtility.setSQLXEditorContext("Data Source Explorer2");
			// open SQL Editor with the given editor input.
			scriptUtils.openEditor(editorInput, overrideSQLXEditor_DSE);
			scriptUtils.setDefaultEditorForFileResource(overrideSQLXEditor_DSE, SQLXUtility.getFileFromEditorInput(editorInput));
		} else {
			// set the editor's context as "Data Source Explorer"
			SQLXUtility.setSQLXEditorContext("Data Source Explorer");
			// open SQL Editor with the given editor input.
			scriptUtils.openEditor(editorInput, "com.ibm.datatools.adm.ui.dse");
			scriptUtils.setDefaultEditorForFileResource("com.ibm.datatools.adm.ui.dse", SQLXUtility.getFileFromEditorInput(editorInput));
		}
		return null;
	}

	private ConnectionInfo getConnectionInfo(ConnectionInfo connInfo, ISelection sel) {
		int selectedTreePath = ((TreeSelection)sel).getPaths().length;
		if( selectedTreePath > 0 ){
			for(int i=0; i<selectedTreePath; i++){
				TreePath treePath = ((TreeSelection)sel).getPaths()[i];
				int treePathSegment = treePath.getSegmentCount();
				// Walks from the leaf toward the root, so the profile nearest the selected node is
				// taken.
				for(int j=treePathSegment; j>0; j--){
					Object nodeObj = treePath.getSegment(j-1);
					if( nodeObj instanceof IConnectionProfile){
						// selected object is a connection profile
						IConnectionProfile connProfile = (IConnectionProfile) nodeObj;
						// get connection info for the selected connection profile
						connInfo = SQLXDBUtils.getConnectionInfoFromConnectionProfile(connProfile, true).connInfo;
	    				break;
					}
				}
				// Returns after the first path that yields a connection. It also returns right
				// after the first path when a non-null connInfo was passed in.
				if( connInfo != null ){
					return connInfo;
				}
			}
		}
		return connInfo;
	}
	
	/**
	 * Returns the instance of <code>SQLScriptUtils</code>
	 *
	 * @return SQLScriptUtils
	 */
	public SQLScriptUtils getScriptUtils() {
		// Falls back lazily to the shared SQLScriptUtils instance. setScriptUtils can supply
		// another one before first use.
		if (fScriptUtils == null) {
			setScriptUtils(SQLScriptUtils.getInstance());
		}
		return fScriptUtils;
	}
	
	/**
	 * Set/Change the <code>SQLScriptUtils</code> used
	 *
	 * @param scriptUtils
	 */
	public void setScriptUtils(SQLScriptUtils scriptUtils) {
		fScriptUtils = scriptUtils;
	}
}
