/*
 * Extends the tabbed property sheet page so that it tracks the latest selection and its source
 * part, and refreshes an object list editor when model data changes. A transactional resource-set
 * listener is registered on the shared editing domain at construction and removed in dispose. It
 * reacts to filtered notifications whose first notifier is an SQL object by asking the matching
 * editor to update its selected object. selectionChanged records the part and the selection, and
 * updateContentByInput and handlePartActivated reuse them later. getCurrentSelection returns that
 * stored selection as a structured selection.
 */
package com.ibm.datatools.uom.ui.propertyview;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.transaction.NotificationFilter;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListener;
import org.eclipse.emf.transaction.ResourceSetListenerImpl;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.internal.views.properties.tabbed.view.TabbedPropertyComposite;
import org.eclipse.ui.internal.views.properties.tabbed.view.TabbedPropertyTitle;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class EditTabbedPropertySheetPage extends TabbedPropertySheetPage {
	
    /**
     * Last selection passed to selectionChanged; it is null until the first call.
     */
    private ISelection currentSelection;
    /**
     * Part from the last selectionChanged call; updateContentByInput does nothing while this is
     * null.
     */
    private IWorkbenchPart workbenchPart;
    
    public EditTabbedPropertySheetPage(ITabbedPropertySheetPageContributor tabbedPropertySheetPageContributor) {
        super(tabbedPropertySheetPageContributor);
        // Registration happens in the constructor and is undone in dispose
        // through removeResourceListener.
        registerListener();
    }
	  
    /**
     * Register the ResourceSetListener when the EditTabbedPropertySheetPage is created.
     */
    protected void registerListener() {
        // Called from the constructor after all field initializers have run, so listener and its
        // filter already exist here.
        DataToolsPlugin.getDefault().getEditingDomain().addResourceSetListener(listener);
    }
    

    /**
    * Called when the EditTabbedPropertySheetPage is disposed; unregisters the ResourceSetListener.
    */
    protected void removeResourceListener() {
        // Uses the same listener instance that registerListener added, so the removal matches that
        // registration.
        DataToolsPlugin.getDefault().getEditingDomain().removeResourceSetListener(listener);
    }
    
    /**
     * Declared before listener because field initializers run in textual order and the listener is
     * built with this filter. It accepts a notification for the EResource feature with ID 2, or
     * any REMOVE, REMOVE_MANY, SET, UNSET or MOVE event. An ADD event on any other feature does
     * not pass.
     */
    private final NotificationFilter filter = NotificationFilter.createFeatureFilter(EcorePackage.eINSTANCE.getEResource(),
    2).or(NotificationFilter.createEventTypeFilter(Notification.REMOVE)).or(
            NotificationFilter.createEventTypeFilter(Notification.REMOVE_MANY)).or(NotificationFilter
            .createEventTypeFilter(Notification.SET)).or(
            NotificationFilter.createEventTypeFilter(Notification.UNSET)).or(NotificationFilter
            .createEventTypeFilter(Notification.MOVE));
    
    /**
     * This listener detects changes on resourceSetChanged() in real-time as
     * it is listening for any change on the Resource. When a Notification
     * is fired for an SQL object, the object list editor showing it updates
     * its selected object.
     */
    private final ResourceSetListener listener = new ResourceSetListenerImpl(filter) {
        public void resourceSetChanged(ResourceSetChangeEvent event) {
            // An event can arrive with no notifications; returning here keeps get(0) from failing.
            if (event.getNotifications().isEmpty()) {
                return;
            }
            // Only the first notification is inspected; any later ones in the same event are
            // ignored.
            Notification notifier = (Notification) (event.getNotifications().get(0));
            Object notifierObj = notifier.getNotifier();

            if (!(notifierObj instanceof SQLObject)) {
                return;
            }
            
            // A null result skips the update, so a change to an object with no matching editor has
            // no effect here.
            ObjectListEditor ole = Utility.getActiveObjectListEditorBySqlObject((SQLObject) notifierObj);
            if (ole != null) {
            	ole.updateSelectedObject();
            }
        }
	  	};
	  	
    public void updateTitleByContent(String text, Image image) {
    		// The cast requires the page control to be a TabbedPropertyComposite; any other
    		// control type throws ClassCastException.
    		TabbedPropertyComposite tabbedPropertyComposite = (TabbedPropertyComposite)getControl();
    		TabbedPropertyTitle title = tabbedPropertyComposite.getTitle();
        if (title == null || title.isDisposed()) {
            return;
        }
        
        // With no current tab the title text is cleared to null, while the title widget itself
        // stays in place.
        if(getCurrentTab() == null){
            text = null;
        }
        title.setTitle(text, null);
    }
	  
    public void updateContentByInput(Object selection) {
        if (workbenchPart != null) {
            // Wraps the single object in a new structured selection and routes it through
            // selectionChanged, so the stored selection and part are updated as well.
            selectionChanged(workbenchPart, new StructuredSelection(selection));
        }
    }
    
	@Override
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		 super.selectionChanged(part, selection);
		 currentSelection = selection;
		 workbenchPart = part;
	}
	
    protected void handlePartActivated(IWorkbenchPart part) {
        // Re-syncs only when the activated editor is the same part that last supplied a selection.
        if (part instanceof ObjectListEditor && workbenchPart == part) {
            ObjectListEditor ole = (ObjectListEditor) part;
            ISelection selection = ole.getSelection();
            // This compares references, so any different selection instance triggers a refresh,
            // even one with equal contents.
            if (currentSelection != selection) {
                selectionChanged(part, selection);
            }
        }
        super.handlePartActivated(part);
    }    
	
	public IStructuredSelection getCurrentSelection() {
		// Returns null before any selection has been stored, and throws ClassCastException if the
		// stored selection is not structured.
		return (IStructuredSelection)currentSelection;
	}
	
	public void dispose(){
		 // The listener is removed before the superclass disposes the page, so later model changes
		 // no longer call back into it.
		 removeResourceListener();
		 super.dispose();
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Contoso 5724-X85 \ufffd Copyright Contoso Ltd. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd."; //$NON-NLS-1$
	}

}
