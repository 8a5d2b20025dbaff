/*
 * Lets the user pick a flat folder of the connected database and makes it the new content source
 * of the Object List editor. setActiveEditor records the editor. run builds a ListDialog whose
 * content provider derives the folder list from the connection's shared Database, opens it, and on
 * OK passes the first chosen folder to the editor as if it had been selected in a source view. No
 * selection state is kept, so selectionChanged does nothing.
 */
package com.ibm.datatools.dse.ui.internal.objectlist.global.actions;

import com.ibm.datatools.dse.ui.internal.content.flatfolders.AbstractFlatFolder;
import com.ibm.datatools.dse.ui.internal.content.flatfolders.IFlatFolder;
import com.ibm.datatools.uom.ui.internal.content.provider.AllFlatFoldersContentProvider;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditorInput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.dialogs.ListDialog;

/**
 * This action allows its user to reset the content in the Object List editor
 */
public class RestartNavigationActionDelegate implements IEditorActionDelegate {

	/**
	 * Method copyright.
	 * 
	 * @return String
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	/**
	 * Last ObjectListEditor passed to setActiveEditor; run reads both the shell and the editor
	 * input from it.
	 */
	private ObjectListEditor m_editor;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorActionDelegate#setActiveEditor(org.eclipse.jface.action.IAction,
	 * org.eclipse.ui.IEditorPart)
	 */
	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
		// Editors of other types leave m_editor unchanged, so it keeps the previous Object List
		// editor, or stays null if none was ever set.
		if (targetEditor instanceof ObjectListEditor) {
			m_editor = (ObjectListEditor) targetEditor;
			
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {

		Shell shell = m_editor.getSite().getShell();

		ListDialog listDialog = new ListDialog(shell);
		listDialog
				.setTitle(IAManager.OLRestartNavigationActionDelegate_restart_nav_label);
		listDialog
				.setMessage(IAManager.OLRestartNavigationActionDelegate_restart_nav_desc);
		
		listDialog.setHelpAvailable(false);
		// Elements are computed afresh on every getElements call and nothing is cached, so
		// inputChanged and dispose have nothing to release.
		listDialog.setContentProvider(new IStructuredContentProvider() {

			public void inputChanged(Viewer viewer, Object oldInput,
					Object newInput) {
			}

			public void dispose() {
			}

			public Object[] getElements(Object inputElement) {
				// Only a Database input yields folders; any other input falls through to the final
				// return of null.
				if (inputElement instanceof Database) {
					ArrayList<AbstractFlatFolder> flatfolderList = new ArrayList<AbstractFlatFolder>();
					AllFlatFoldersContentProvider flatFolderProvider = new AllFlatFoldersContentProvider();
				
					Object[] flatFolders = flatFolderProvider
							.getChildren(inputElement);
					
					// A null child array gives an empty folder list rather than null.
					if (flatFolders == null) {
						return new AbstractFlatFolder[0];
					}
					for (Object child : flatFolders) {
						if (child instanceof AbstractFlatFolder) {
							// Only the first child decides whether this folder is a container of
							// sub-folders. For example, a folder whose children are folders A and
							// B contributes A and B to the list, not itself.
							Object[] children = ((AbstractFlatFolder) child)
									.getChildren();
							// folders that hold sub-folders are replaced by their sub-folders
							if ((children != null) && (children.length > 0)
									&& ((children[0] instanceof AbstractFlatFolder))) {
								// Inside a folder of folders, children that are not
								// AbstractFlatFolder are skipped.
								for (Object subChild : children) {
									if (subChild instanceof AbstractFlatFolder) {
										AbstractFlatFolder subfolder = (AbstractFlatFolder) subChild;
										flatfolderList.add(subfolder);
									}
								}

							} else {

								flatfolderList.add((AbstractFlatFolder) child);

							}

						}

					}
					
					// Sorting ignores case, so "indexes" comes before "Tables"; each folder name
					// must be non-null or the comparison throws.
					Collections.sort(flatfolderList, new Comparator<IFlatFolder>() {

						public int compare(IFlatFolder o1, IFlatFolder o2) {

							return o1.getName().compareToIgnoreCase(o2.getName());
						}

					});
					
							
					return flatfolderList
							.toArray(new AbstractFlatFolder[flatfolderList
									.size()]);
				}
				return null;
			}

		});
		listDialog.setLabelProvider(new ILabelProvider() {

			public void removeListener(ILabelProviderListener listener) {
			}

			public boolean isLabelProperty(Object element, String property) {
				return false;
			}

			public void dispose() {
			}

			public void addListener(ILabelProviderListener listener) {
			}

			public String getText(Object element) {
				// Elements that are not flat folders get a null label.
				if (element instanceof AbstractFlatFolder) {
					return ((AbstractFlatFolder) element).getName();
				}

				return null;
			}

			public Image getImage(Object element) {
				// Every row shows the same closed-folder icon, whatever the element.
				return IconManager
						.getImage("platform:/plugin/com.ibm.datatools.dse.ui/icons/closedFolder.gif");
			}

		});

		// The cast requires the editor input to be an ObjectListEditorInput; without connection
		// info the dialog is never opened.
		ConnectionInfo connInfo = ((ObjectListEditorInput) m_editor.getEditorInput()).getConnectionInfo();
		if (connInfo == null) {
			return;
		}
		IConnectionProfile connProfile = connInfo
				.getConnectionProfile();
		// Input is set only while the profile is not disconnected; otherwise the dialog still
		// opens, but without any input.
		if(connProfile.getConnectionState() != IConnectionProfile.DISCONNECTED_STATE)
		{
			 Database sharedDatabase = connInfo.getSharedDatabase();
			 
			listDialog.setInput(sharedDatabase);
		}
		
		int returnCode = listDialog.open();
		
		// Window.OK is 0, so this branch runs only when the user confirms the dialog.
		if (returnCode == 0) {
			
			Object[] results = listDialog.getResult();

			// If several folders are selected, only the first one is used.
			if ((results.length > 0)
					&& (results[0] instanceof AbstractFlatFolder)) {

				// replace current contents
				updateOLContents(action,
						new StructuredSelection(
								results[0]));
			}
		}

	}

	/**
	 * Wraps the chosen folder in a selection and hands it to the editor's source-selection
	 * callback, with the editor itself given as the source part.
	 */
	private void updateOLContents(IAction action,
			StructuredSelection structuredSelection) {

		m_editor.sourceSelectionChanged(m_editor, structuredSelection);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
	 * org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	}
}
