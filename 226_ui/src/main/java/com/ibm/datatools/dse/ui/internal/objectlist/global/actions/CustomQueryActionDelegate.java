package com.ibm.datatools.dse.ui.internal.objectlist.global.actions;

import com.ibm.datatools.dse.ui.internal.dialog.query.CustomQueryDialog;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;

/**
 * Editor action that opens the custom query dialog for the objects last selected in the Object
 * List. The editor re-applies its filtering only when the dialog ends with OK.
 */
public class CustomQueryActionDelegate implements IEditorActionDelegate {

    /**
     * Method copyright.
     * 
     * @return String
     */
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

    private ObjectListEditor           editor;

    // m_selected is a list of the user's selected objects
    private ArrayList<SQLObject>       m_selected;

    protected static final ContainmentService containmentService = RDBCorePlugin.getDefault ().getContainmentService ();

    private String m_vendor;

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IEditorActionDelegate#setActiveEditor(org.eclipse .jface.action.IAction,
     * org.eclipse.ui.IEditorPart)
     */
    public void setActiveEditor(IAction action, IEditorPart targetEditor) {
        // Only an ObjectListEditor is kept. Any other editor leaves the previous one in place, so
        // run() acts on the last Object List seen.
        if (targetEditor instanceof ObjectListEditor) {
            editor = (ObjectListEditor) targetEditor;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
     */
    public void run(IAction action) {
        Shell shell = editor.getSite().getShell();
        CustomQueryDialog dialog = new CustomQueryDialog(shell, m_selected,
                        m_vendor);
        int result = dialog.open();
        // Cancel leaves the editor as it was.
        if (result == Window.OK) {
            editor.filteringChanged();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
     * org.eclipse.jface.viewers.ISelection)
     */
    public void selectionChanged(IAction action, ISelection selection) {
        // this is called to notify this delegate that its corresponding
        // action has changed its selection. Here we get the selected
        // objects in the content viewer of the Object List and store them
        // for when we need them later
        m_selected = new ArrayList<SQLObject>();

        // A selection that is not structured, and elements that are not SQLObjects, add nothing.
        // The list is then empty, not null.
        if ((selection instanceof IStructuredSelection)) {
            IStructuredSelection ss = (IStructuredSelection) selection;
            for (Object object : ss.toArray()) {
                if (object instanceof SQLObject) {
                    m_selected.add((SQLObject) object);
                }
            }
        }
    }

}
