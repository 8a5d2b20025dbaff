package com.ibm.datatools.dse.ui.internal.actions.objectlist;

import com.ibm.datatools.uom.ui.internal.content.provider.FlatFolderUtility;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.PseudoFlatFolder;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;
import com.ibm.datatools.dse.ui.internal.util.ObjectListUtility;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Action that builds a subset folder, through createFolder, for the current workbench selection
 * and shows it in the active object list editor.
 */
public abstract class AbstractShowSubsetAction extends Action {
	
	/**
	 * Shared by every subset action and resolved once, when the class is loaded.
	 */
	protected static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();
	
	private IStructuredSelection selection;
	private FlatFolder folder;
	
	public AbstractShowSubsetAction(String text) {
		super(text);
	}
	/**
	 * @return the object that has been selected
	 */
	public Object getSelectedObject() {
		// Only the first element counts. Returns null when nothing is stored or the stored
		// selection is empty.
		return selection != null && !selection.isEmpty() ? selection.getFirstElement() : null;
	}
	/* (non-Javadoc)
	 * @see org.eclipse.jface.action.Action#run()
	 */
	@Override
	public void run() {
		// A selection that is not structured is ignored, and the previous selection and folder
		// stay as they were.
		final ISelection sel = ObjectListUtility.getWorkbenchSelectionService().getSelection();
		if (sel instanceof IStructuredSelection) {
			setSelection((IStructuredSelection) sel);
			runForCurrentSelection();
		}
	}

	
	/**
	 * @return the folder
	 */
	public FlatFolder getFolder() {
		return folder;
	}
	/**
	 * Each call creates a new folder, replacing the previous one. An empty or null selection falls
	 * back to the active editor's database root. With no editor or root, the call returns and
	 * keeps the old state.
	 */
	public void setSelection(IStructuredSelection selection) {
		if (selection == null || selection.isEmpty()) {
			// no selection: fall back to the database root of the active object list
			final ObjectListEditor ole = ObjectListUtility.getActiveObjectListEditor();
			if (ole == null || ole.model.dbroot == null)
				return;
			selection = new StructuredSelection(ole.model.dbroot);
		}
		this.selection = selection;
		// create subset folder
		folder = createFolder(getText());
		if (folder instanceof PseudoFlatFolder)
			((PseudoFlatFolder)folder).handleSelection(this.selection);
	}

	/**
	 * Does nothing until setSelection has stored a non-empty selection and created a folder.
	 */
	public void runForCurrentSelection() {
		if (folder == null || selection == null || selection.isEmpty())
			return;
		final ObjectListEditor ole = ObjectListUtility.getActiveObjectListEditor();
		if (ole == null)
			return;
				
		final IStructuredSelection ss = new StructuredSelection(folder);
		if (folder instanceof PseudoFlatFolder) {
			PseudoFlatFolder pseudofolder = (PseudoFlatFolder) folder;
			// test the connection of the folder; the object list is not updated if it fails
			if (!pseudofolder.testConnection())
				return;

			// The editor is activated only for pseudo folders, and only after their connection
			// test has passed.
			ObjectListUtility.getActiveWorkbenchPage().activate(ole);
		}
		// The editor receives the folder as if it had been selected in the editor itself.
		ole.sourceSelectionChanged(ole, ss);
	}
	
	/**
	 * @return a new flat folder of the given subtype
	 */
	protected abstract FlatFolder createFolder(String label);
	/**
	 * @return the parent database for the current selection
	 */
	protected Database getDatabase() {
		// Returns the database ancestor of the first element that has one, in selection order, or
		// null if none has one.
		if (selection != null && !selection.isEmpty()) {
			Iterator<Object> iter = selection.iterator();
			while (iter.hasNext()) {
				Database db = ObjectListUtility.getDatabaseAncestor(iter.next());
				if (db != null)
					return db;
			}
		}
		return null;
	}
	
	/**
	 * @param clazz
	 * @return the flat folder instance of the specified type which contains
	 * objects from the current selection's database
	 */
	protected FlatFolder getFlatFolder(Class<? extends FlatFolder> clazz) {
		Database db = getDatabase();
		return db != null ? FlatFolderUtility.getFlatFolder(db, clazz) : null;
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 " + //$NON-NLS-1$
		"© Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, " + //$NON-NLS-1$
		"duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
