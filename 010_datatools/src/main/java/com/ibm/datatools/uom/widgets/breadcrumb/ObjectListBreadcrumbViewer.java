/*
 * Breadcrumb viewer for the object list editor that creates OLEBreadcrumbItem crumbs, configures
 * their drop-down trees and handles clicks on connection profiles. Single clicks on
 * database-category profiles are refused unless their connection state is 1. Double-clicking a
 * profile whose state is 0 registers a property listener on it and runs the database double-click
 * action. Once the profile reports state 1, the listener removes itself, and the admin explorer
 * selection listener is sent that profile on the UI thread.
 */
package com.ibm.datatools.uom.widgets.breadcrumb;

import com.ibm.datatools.adm.explorer.ui.Activator;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.actions.dse.OverridedDbClickAction;
import com.ibm.datatools.uom.ui.internal.content.provider.FlatFoldersContentProvider;
import com.ibm.datatools.uom.ui.internal.content.provider.FlatFoldersLabelProvider;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.AdminExplorerSelectionListener;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListSelectionProvider;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IPropertySetChangeEvent;
import org.eclipse.datatools.connectivity.IPropertySetListener;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.PlatformUI;

public class ObjectListBreadcrumbViewer extends AbstractBreadcrumbViewer{

    /**
     * Shared listener: when an event's profile has state 1 it unregisters itself from that
     * profile, and every event is passed on to handleProfilePropertyChanged.
     */
    private IPropertySetListener profilePropertyListener = new IPropertySetListener() {
        
        public void propertySetChanged(IPropertySetChangeEvent event) {
            IConnectionProfile profile = event.getConnectionProfile();
            if (profile != null && 1 == profile.getConnectionState())
                profile.removePropertySetListener(this);
            handleProfilePropertyChanged(event);
        }
    };
    
    public ObjectListBreadcrumbViewer(Composite parent, int style) {
        super(parent, style);

    }

    public void doUpdateItem(Widget item) {
        // The widget's own data is used as the element, so the item is refreshed against whatever
        // it currently holds.
        doUpdateItem(item, item.getData(), true);
    }

    private static void handleProfilePropertyChanged(IPropertySetChangeEvent event){
        final IConnectionProfile connectionProfile = event.getConnectionProfile();
        // Events for profiles in any state but 1 are dropped, so the explorer receives the profile
        // only once it reports state 1.
        if(1 != connectionProfile.getConnectionState())
            return;
        final AdminExplorerSelectionListener lis = AdministratorUIPlugin.getDefault().getDseSelectionListener();
        
        runTaskInUIThread(new Runnable() {
            public void run() {
                // The selection carries just the profile, with the admin explorer view as the
                // source part.
                lis.selectionChanged(Activator.getAdminExplorerView(), new StructuredSelection(connectionProfile));

            }});
    }

    
    protected void handleLabelProviderChanged(LabelProviderChangedEvent event) {
        Object[] elements= event.getElements();
        super.handleLabelProviderChanged(event);
    }

    protected void configureExtentionControl(Composite container) {

    }
    
    public void setExpandedTreeViewer(TreeViewer viewer, Object input) {
        // Drop-down trees lay out vertically and expand only the first level, unlike the
        // horizontal top bar.
        viewer.setContentProvider(createExpandedContentProvider(input,OLEBreadcrumbContentProvider.CONTENT_DIRECTION_VERTICAL,
                		OLEBreadcrumbContentProvider.EXPAND_ONLY_1ST_LEVEL));
        viewer.setLabelProvider(createExpandedLabelProvider());
        
        // The filter accepts every element, so a drop-down shows all children the content provider
        // returns.
        ViewerFilter filter = new ViewerFilter(){

			@Override
			public boolean select(Viewer viewer, Object parentElement,
					Object element) {
				return true;
			}
        	
        };
        viewer.addFilter(filter);
    }
    
    /**
	 * we can not select a not-connected connection profile.
	 * @param data
	 */
	protected boolean canFireSingleClick(Object data) {
		// Anything that is not a connection profile may always be single-clicked.
		if (!(data instanceof IConnectionProfile))
			return true;
		IConnectionProfile connectionProfile = (IConnectionProfile) data;
		
		final String profielId = connectionProfile.getProvider().getCategory().getId();
		final String DB_CATEGORY_ID = "org.eclipse.datatools.connectivity.db.category"; //$NON-NLS-1$
		// Only database-category profiles are blocked, and only while their state is not 1;
		// profiles in other categories pass.
		if(profielId.equals(DB_CATEGORY_ID) && 1 != connectionProfile.getConnectionState())
			return false;
		return true;
	}
	
	protected void fireElementDoubleClick(Object data){
		// Only profiles whose state is exactly 0 react; a double click on any other element, or on
		// a profile in another state, does nothing.
		if(data instanceof IConnectionProfile && ((IConnectionProfile)data).getConnectionState() == 0){
			IConnectionProfile connectionProfile = (IConnectionProfile)data;
			// The listener is added before the action runs, so any later state change of this
			// profile reaches handleProfilePropertyChanged.
			connectionProfile.addPropertySetListener(profilePropertyListener);
			
			ISelection selection = new StructuredSelection(data);
			// The profile is handed to the action through this event, before the action is run.
			SelectionChangedEvent event = new SelectionChangedEvent(new ObjectListSelectionProvider(null), selection);

			OverridedDbClickAction action = new OverridedDbClickAction();
			action.selectionChanged(event);
	        DoubleClickActionDelegate actionDelegate = new DoubleClickActionDelegate(action);
	        
	        // Focus moves to this viewer before the action runs.
	        setFocus();
			actionDelegate.run();
		}
	}
	/**
	 * Thin wrapper whose run() forwards to the wrapped action.
	 */
	private static class DoubleClickActionDelegate{
		Action action;
		
		public DoubleClickActionDelegate(Action action) {
			this.action = action;
		}

		public void run(){
			action.run();
		}
	}
	
	public AbstractBreadcrumbItem createItem(int level) {
		// Each level gets its own item that shares the viewer's label and content providers; the
		// tooltip provider falls back to the main label provider when none was set.
		AbstractBreadcrumbItem breadCrubmItem = new OLEBreadcrumbItem(this, container, level);
		breadCrubmItem.setLabelProvider((ILabelProvider)getLabelProvider());
		 if (toolTipLabelProvider != null)
			 breadCrubmItem.setToolTipLabelProvider(toolTipLabelProvider);
		 else
			 breadCrubmItem.setToolTipLabelProvider((ILabelProvider)getLabelProvider());
	        breadCrubmItem.setContentProvider((ITreeContentProvider)getContentProvider());
        return breadCrubmItem;
    }
	private static ILabelProvider createExpandedLabelProvider() {
    	FlatFoldersLabelProvider sLabelProider = new FlatFoldersLabelProvider();

        return new OLEBreadcrumbLabelProvider(sLabelProider);

	}
    
    private static ITreeContentProvider createExpandedContentProvider(Object element, int contentDirection, int expandLevel) {
    	return new OLEBreadcrumbContentProvider(
        		new FlatFoldersContentProvider(),
        		contentDirection,
        		expandLevel);

    }
    
    private static void runTaskInUIThread(Runnable task) {
        Display display=PlatformUI.getWorkbench().getDisplay();
		// When the display exists and is not disposed, the task runs inline on the display thread,
		// or is posted with asyncExec from any other thread.
		if (display != null && !display.isDisposed())

        if (display.getThread() == Thread.currentThread())
            task.run();
        else
            display.asyncExec(task);

    }

	/**
	 * Returns the copyright string.
	 * 
	 * @return the copyright string
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 " +
		"\ufffd Copyright Example Vendor Inc. 2005, 2014. All Rights Reserved. US " +
		"Government Users Restricted Rights - Use, duplication or " +
		"disclosure restricted by GSA ADP Schedule Contract with " +
		"Example Vendor Inc.";
	}

}
