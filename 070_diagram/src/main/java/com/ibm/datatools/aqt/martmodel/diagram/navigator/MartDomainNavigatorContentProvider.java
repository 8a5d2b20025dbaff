package com.ibm.datatools.aqt.martmodel.diagram.navigator;

import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorPlugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.gmf.runtime.emf.core.GMFEditingDomainFactory;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

/**
 * Workspace content provider.
 */
public class MartDomainNavigatorContentProvider implements ICommonContentProvider {

    private AdapterFactoryContentProvider myAdapterFctoryContentProvier;
    private static final Object[] EMPTY_ARRAY = new Object[0];
    private Viewer myViewer;

    {
        // This instance initializer runs before the constructor body, so the content provider
        // exists before the editing domain is created.
        myAdapterFctoryContentProvier = new AdapterFactoryContentProvider(MartDiagramEditorPlugin
                .getInstance().getItemProvidersAdapterFactory());
    }

    public MartDomainNavigatorContentProvider() {
        TransactionalEditingDomain domain = GMFEditingDomainFactory.INSTANCE.createEditingDomain();
        // The cast relies on the GMF domain being an AdapterFactoryEditingDomain; dispose later
        // casts the same object back to TransactionalEditingDomain.
        myEditingDomain = (AdapterFactoryEditingDomain) domain;
        // every resource is treated as read-only
        myEditingDomain.setResourceToReadOnlyMap(new HashMap() {

            // The first lookup of an unknown resource stores TRUE, so every resource reports as
            // read-only, including ones loaded later.
            public Object get(Object key) {
                if (!containsKey(key)) {
                    put(key, Boolean.TRUE);
                }
                return super.get(key);
            }
        });
        myViewerRefreshRunnable = new Runnable() {

            public void run() {
                // Nothing is refreshed until inputChanged has supplied a viewer.
                if (myViewer != null) {
                    myViewer.refresh();
                }
            }
        };
        // Any change, deletion or move of a resource unloads every loaded resource, not only the
        // affected one. Each is loaded again on demand by getChildren.
        myWorkspaceSynchronizer = new WorkspaceSynchronizer(domain, new WorkspaceSynchronizer.Delegate() {

            public void dispose() {
                return;
            }

            public boolean handleResourceChanged(final Resource resource) {

                for (Iterator iterator = myEditingDomain.getResourceSet().getResources().iterator(); iterator
                .hasNext();) {
                    Resource loaded = (Resource) iterator.next();
                    loaded.unload();
                }

                // once the resources are unloaded, refresh the viewer
                if (myViewer != null) {
                    // Refreshing goes through the viewer's display with asyncExec, because SWT
                    // widgets may only be touched on the UI thread.
                    myViewer.getControl().getDisplay().asyncExec(myViewerRefreshRunnable);
                }

                // Returning true reports the event as handled by this delegate.
                return true;
            }

            public boolean handleResourceDeleted(final Resource resource) {
                for (Iterator iterator = myEditingDomain.getResourceSet().getResources().iterator(); iterator
                .hasNext();) {
                    Resource loaded = (Resource) iterator.next();
                    loaded.unload();
                }

                // once the resources are unloaded, refresh the viewer
                if (myViewer != null) {
                    myViewer.getControl().getDisplay().asyncExec(myViewerRefreshRunnable);
                }

                return true;
            }

            public boolean handleResourceMoved(final Resource resource, final URI uri) {
                for (Iterator iterator = myEditingDomain.getResourceSet().getResources().iterator(); iterator
                .hasNext();) {
                    Resource loaded = (Resource) iterator.next();
                    loaded.unload();
                }

                // once the resources are unloaded, refresh the viewer
                if (myViewer != null) {
                    myViewer.getControl().getDisplay().asyncExec(myViewerRefreshRunnable);
                }

                return true;
            }
        });
    }

    /**
     * Releases any resources used by the receiver.
     * <p>
     * This method is called automatically by the viewer to which the provider is registered and shouldn't be
     * called by others. If others want to use this method, they <em>must</em> unregister first.
     * </p>
     * 
     */
    public void dispose() {
        // The order is: stop synchronizing, unload the resources, then dispose the domain. Because
        // the fields are set to null, the provider cannot be used after this.
        myWorkspaceSynchronizer.dispose();
        myWorkspaceSynchronizer = null;

        // cancel the refreshing process
        myViewerRefreshRunnable = null;

        for (Iterator iterator = myEditingDomain.getResourceSet().getResources().iterator(); iterator
        .hasNext();) {
            Resource loaded = (Resource) iterator.next();
            loaded.unload();
        }

        // clear the underlying data
        ((TransactionalEditingDomain) myEditingDomain).dispose();
        myEditingDomain = null;
    }

    private Runnable myViewerRefreshRunnable;

    private WorkspaceSynchronizer myWorkspaceSynchronizer;

    private AdapterFactoryEditingDomain myEditingDomain;

    /**
     * Notifies this content provider that the given viewer's input has been switched to a different element.
     * 
     */
    public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {

        // Only the viewer is kept; the old and new inputs are ignored.
        myViewer = viewer;
    }

    /**
     * Returns the elements to display in the viewer when its input is set to the given element. These elements
     * can be presented as rows in a table, items in a list, etc. The result is not modified by the viewer.
     * 
     */
    public Object[] getElements(final Object inputElement) {
        // The top-level elements are simply the children of the input.
        return getChildren(inputElement);
    }

    /**
     * Restores this content provider's state from the given memento. This method is called by the common
     * navigator framework just before the content provider's extension is decorated using an
     * <code>ILabeProviderDecorator</code>. This provides an opportunity for the content provider to ensure
     * that the extension state is valid.
     * 
     */
    public void restoreState(final IMemento aMemento) {
    }

    /**
     * Saves this content provider's state into the given memento.
     * 
     */
    public void saveState(final IMemento aMemento) {
    }

    /**
     * @see org.eclipse.ui.navigator.IExtensionActivationListener#init(org.eclipse.ui.navigator.ICommonContentExtensionSite)
     */
    public void init(final ICommonContentExtensionSite config) {
    }

    /**
     * Returns the child elements of the given parent element. The difference between this method and
     * <code>ITreeContentProvider.getChildren</code> is that the getChildren method is only called to get the
     * Intance children for elements where {@link #hasChildren} returns <code>true</code>. This method will
     * bypass {@link #hasChildren}in order to provide the target element extension a change to provide at
     * least one child element. Elements returned by this method may be returned by the tree viewer in
     * Unordered list when asked for the Intance children of the parent element. The result is not modified by
     * the viewer.
     * 
     */
    public Object[] getChildren(final Object parentElement) {
        Object[] result = null;
        if (parentElement instanceof IFile) {

            // The file's resource is loaded into the shared resource set the first time it is
            // asked for; load failures propagate from getResource.
            URI uri = URI.createPlatformResourceURI(((IFile) parentElement).getFullPath().toString(), true);
            Resource resource = myEditingDomain.getResourceSet().getResource(uri, true);
            result = wrapEObjects(myAdapterFctoryContentProvier.getChildren(resource), parentElement);
        }
        else if (parentElement instanceof MartDomainNavigatorItem) {
            result = wrapEObjects(myAdapterFctoryContentProvier
                    .getChildren(((MartDomainNavigatorItem) parentElement).getEObject()), parentElement);
        }
        else {
            // Any other element has no children.
            result = EMPTY_ARRAY;
        }
        return result;
    }

    /**
     * wraps the t array with a copy where all objects which inherite EObject becomes a {@link MartDomainNavigatorItem}
     * 
     * @param t
     *            array
     * @param parentElement
     * @return all EObjects has been wrapped in the array
     */
    public Object[] wrapEObjects(final Object[] t, final Object parentElement) {
        // Children that are not EObjects are dropped, and the order of the rest is kept.
        Collection result = new ArrayList();
        for (int i = 0; i < t.length; i++) {
            if (t[i] instanceof EObject) {
                result.add(new MartDomainNavigatorItem((EObject) t[i], parentElement, myAdapterFctoryContentProvier));
            }
        }

        return result.toArray();
    }

    /**
     * Returns the parent for the given element, or <code>null</code> indicating that the parent can't be
     * computed. In this case the tree-structured viewer can't expand a given node correctly if requested.
     * 
     */
    public Object getParent(final Object element) {
        if (element instanceof MartAbstractNavigatorItem) {
            return ((MartAbstractNavigatorItem) element).getParent();
        }
        return null;
    }

    /**
     * Returns whether the given element has children. Intended as an optimization for when the viewer does not
     * need the actual children. Clients may be able to implement this more efficiently than getChildren.
     * 
     */
    public boolean hasChildren(final Object element) {
        // A file is reported as expandable without loading its resource; other elements compute
        // their full child list.
        return element instanceof IFile || getChildren(element).length > 0;
    }
}
