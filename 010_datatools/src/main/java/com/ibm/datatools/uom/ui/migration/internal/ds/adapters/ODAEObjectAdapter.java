package com.ibm.datatools.uom.ui.migration.internal.ds.adapters;

import com.ibm.datatools.core.DataToolsPlugin;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.ui.IEditorPart;

/**
 * Template adapter for ObjectList editor.
 */
public class ODAEObjectAdapter extends AdapterImpl {
	/**
	 * Resolved once, when the class is loaded, so the plugin must already be running by then.
	 */
	private static final ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService();
	/**
	 * Starts true, and nothing in this class reads it apart from the getter.
	 */
	private boolean notificationEnabledForCompareEditor = true;
	
	/**
	 * @param editor
	 * 			ObjectListEditor
	 */
	private ODAEObjectAdapter(IEditorPart editor){
		// The editor argument is not stored, so the adapter keeps no reference to it.
		super();
	}
	
	/**
	 * Returns a new adapter on every call, so two calls give two adapters that do not share state.
	 */
	public static ODAEObjectAdapter registerAdapter(IEditorPart editor) {
		return new ODAEObjectAdapter(editor);
	}	
	
	/**
	 * Adds this adapter to the given objects and, recursively, to their
	 * contained elements. Notation views are skipped.
	 *
	 * @param collection
	 * 			Collection of eobjects
	 */
	public void addNewAdapter(Collection<EObject> collection) {
		Iterator<EObject> eobjItera = collection.iterator();
		EObject eobj = null;
		while (eobjItera.hasNext()) {
			eobj = eobjItera.next();
			// The contains check keeps this adapter from being attached twice to one object. A
			// View is left without the adapter, yet its children are still visited below.
			if(!eobj.eAdapters().contains(this) && !(eobj instanceof View))
				eobj.eAdapters().add(this);
			
			// The call recurses once per containment level, so a very deep containment tree can
			// overflow the stack. An empty children collection ends the recursion for that branch.
			Collection<EObject> children  = containmentService.getContainedElements(eobj);
			addNewAdapter(children);
		}
	}
		
	/**
	 * Method notifyChanged.
	 * 
	 * @see org.eclipse.emf.common.notify.impl.AdapterImpl#notifyChanged(Notification)
	 */
	@Override
	public void notifyChanged(Notification msg) {
		
	}
	
	/**
	 * Sets the notificationEnabledForCompareEditor.
	 * 
	 * @param notificationEnabledForCompareEditor The notificationEnabledForCompareEditor to set
	 */
	public void setNotificationEnabledForCompareEditor(boolean notificationEnabledForCompareEditor) {
		this.notificationEnabledForCompareEditor = notificationEnabledForCompareEditor;
	}

	/**
	 * Gets the notificationEnabledForCompareEditor.
	 * 
	 * @return Returns a boolean
	 */
	public boolean isNotificationEnabledForCompareEditor() {
		return this.notificationEnabledForCompareEditor;
	}	
	
	
	public static String copyright() {
		return "Licensed Materials - Property of Sample Software 5724-X85 \ufffd " +
				"Copyright Sample Software Co. 2005, 2014. All Rights Reserved. " +
				"US Government Users Restricted Rights - " +
				"Use, duplication or disclosure restricted by GSA ADP Schedule " +
				"Contract with Sample Software Co.";
	}	
	
}
