/*
 * Hosts the breadcrumb bar of the object list editor. It builds an ObjectListBreadcrumbViewer
 * wired with OLEBreadcrumb label and content providers, and decides what a chosen crumb does.
 * setInput turns the editor's ObjectListContext into the object the trail should show, replacing a
 * dummy database folder with its connection profile. When a crumb is triggered, folders and
 * connected profiles go as a selection to the admin explorer's selection listener, while other
 * elements become the new breadcrumb input.
 */
package com.ibm.datatools.uom.widgets.breadcrumb;

import com.ibm.datatools.adm.explorer.ui.Activator;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.flatfolders.custom.DummyDatabaseFolder;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.ObjectListContext;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.internal.content.provider.FlatFoldersContentProvider;
import com.ibm.datatools.uom.ui.internal.content.provider.FlatFoldersLabelProvider;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.AdminExplorerSelectionListener;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorPart;

public class OLEditorBreadcrumb extends AbstractBreadcrumb {

    /**
     * Viewer built by createBreadcrumbViewer; it is null until that method runs.
     */
    private AbstractBreadcrumbViewer fViewer;
    private ObjectListEditor editor;
    public OLEditorBreadcrumb(Composite container, int style, IEditorPart editor) {
    	super(container, style);
        // The cast requires an ObjectListEditor or null; any other editor type throws
        // ClassCastException here, before createContent is called.
        this.editor = (ObjectListEditor) editor;
        createContent(container);

    }
    
    protected void triggerItem(ISelection selection)
    {
    	if(null != editor)
    	{
    		editor.setFocus();
    	}
    	// Only the first selected element is used, and the selection must be an
    	// IStructuredSelection or the cast fails.
    	Object element = ((IStructuredSelection)selection).getFirstElement();
    	
    	// Folders, and elements that ObjectListUtility reports as connected profiles, drive the
    	// admin explorer selection instead of the breadcrumb.
    	if(element instanceof FlatFolder || ObjectListUtility.isConnectionProfileConnected(element))
    		changeAdminExplorerSelection(selection);
    	else
    	{
    		// Any other element is shown directly as the new breadcrumb input.
    		setInput(element);
    	}
    	

    }

    /**
     * Set or update the breadcrumb input for the given <code>element</code>.
     * 
     * @param element
     *            the input element.
     */
    
    public void setInput(Object element) {
        // An ObjectListContext is unwrapped to its container, so the trail starts from the folder
        // the list shows rather than from the context object.
        if (element instanceof ObjectListContext) {
            ObjectListContext context = (ObjectListContext)element;
            if (context.container instanceof DummyDatabaseFolder) {
                // A dummy database folder is replaced by the connection profile of its non-folder
                // parent, which must be an SQLObject; a null ConnectionInfo would throw on the
                // next line.
                Object object = ((DummyDatabaseFolder)context.container).getNonFolderParent();
                ConnectionInfo connInfo = ConnectionUtil.getConnectionForEObject((SQLObject) object);
                super.setInput(connInfo.getConnectionProfile());
            } else {
            super.setInput(((ObjectListContext)element).container);
            }
        } else {
            super.setInput(element);
        }
    }

    
    protected Object getCurrentInput() {
            // Always null; no current input is reported through this method.
            return null;

    }
    
    protected AbstractBreadcrumbViewer createBreadcrumbViewer(Composite composite) {
		fViewer = new ObjectListBreadcrumbViewer(composite, SWT.H_SCROLL);
		// The label and tooltip providers are separate instances, each with its own
		// FlatFoldersLabelProvider parent and its own folder image cache.
		fViewer.setLabelProvider(createLabelProvider());
	    fViewer.setToolTipLabelProvider(createToolTipLabelProvider());

		fViewer.setContentProvider(createContentProvider());

		// The listener is empty, so selection changes on the viewer cause no work here.
		fViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			
			public void selectionChanged(SelectionChangedEvent event) {
			}});
		return fViewer;
	}
    
    private static void changeAdminExplorerSelection(ISelection selection){
    	// The admin explorer view is passed as the source part of the forwarded selection.
    	AdminExplorerSelectionListener lis = AdministratorUIPlugin.getDefault().getDseSelectionListener();
    	lis.selectionChanged(Activator.getAdminExplorerView(), selection);
    }
    
    private static ILabelProvider createLabelProvider() {
    	FlatFoldersLabelProvider sLabelProider = new FlatFoldersLabelProvider();
       	OLEBreadcrumbLabelProvider labelProvider = new OLEBreadcrumbLabelProvider(sLabelProider);
       	return labelProvider;
	}
    private static ILabelProvider createToolTipLabelProvider() {
    	FlatFoldersLabelProvider sLabelProider = new FlatFoldersLabelProvider();
       	OLEBreadcrumbLabelProvider labelProvider = new OLEBreadcrumbLabelProvider(sLabelProider);
       	return labelProvider;
	}
    
    private static ITreeContentProvider createContentProvider() {
        // The top bar lays out horizontally and expands all levels, unlike the vertical,
        // first-level drop-down trees set up by ObjectListBreadcrumbViewer.
        return new OLEBreadcrumbContentProvider(
        		new FlatFoldersContentProvider(),
        		OLEBreadcrumbContentProvider.CONTENT_DIRECTION_HORIZONTAL,
        		OLEBreadcrumbContentProvider.EXPAND_ALL_LEVEL);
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
