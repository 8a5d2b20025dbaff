/*
 * Refreshes the connection of the active object list editor, either as an editor action delegate
 * or as a plain JFace action bound to F5. The workbench hands over the editor through
 * setActiveEditor, which keeps it only when it is an ObjectListEditor. Both run methods then call
 * refreshConnection on that kept editor, and do nothing while none has been set.
 */
package com.ibm.datatools.uom.ui.internal.objectlist.global.actions;

import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;

/**
 * An ActionDelegate for the object list editor Refresh action,
 * triggered by the F5 key too
 *
 */
public class RefreshActionDelegate extends Action implements
		IEditorActionDelegate {
	/**
	 * Last ObjectListEditor passed to setActiveEditor; null until one arrives, and left unchanged
	 * when an editor of another type is passed.
	 */
	private ObjectListEditor editor;
 
	public RefreshActionDelegate() {
		super();
		setText(IAManager.RefreshActionDelegate_REFRESH_STR);
		// The tooltip reuses the localized label set just above, so the two always match.
		setToolTipText(getText());
		setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.uom.ui/icons/refresh.gif")); //$NON-NLS-1$ 
		setAccelerator(SWT.F5);
	}
	
	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
		if (targetEditor instanceof ObjectListEditor)
			editor = (ObjectListEditor) targetEditor;
	}

	public void run(IAction action) {
		if (editor != null) {
			editor.refreshConnection();		
		}

	}

	public void selectionChanged(IAction action, ISelection selection) {

	}
	
	/** return copyright string
	* @return java.lang.String
	*/
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}

	@Override
	public void run() {
		if(editor != null)
		{
			editor.refreshConnection();	
		}
	}
}
