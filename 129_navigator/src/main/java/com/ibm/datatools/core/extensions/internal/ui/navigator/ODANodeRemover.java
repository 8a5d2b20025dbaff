package com.ibm.datatools.core.extensions.internal.ui.navigator;

import com.ibm.datatools.core.extensions.ui.Activator;

import java.util.Iterator;
import java.util.Set;

import org.eclipse.datatools.connectivity.ICategory;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.IPipelinedTreeContentProvider;
import org.eclipse.ui.navigator.PipelinedShapeModification;
import org.eclipse.ui.navigator.PipelinedViewerUpdate;

/**
 * <p>
 * An Eclipse Common Navigator (CNF) content extension that removes the ODA Data Sources node from
 * the navigator tree unless the preference to show it is set.
 * </p>
 */
public class ODANodeRemover implements IPipelinedTreeContentProvider {

    /**
     * This is the node to check for.  When this ID is found the provider will
     * strip the object from the list of children.
     */
    private static final String ODA_DATASOURCES_CATEGORY_ID = "org.eclipse.datatools.connectivity.oda.profileCategory"; //$NON-NLS-1$
    
    /*
     * This platform - BIRT - node is in addition to DTP's.  It too is removed when the ODA nodes are hidden.
     */
    private static final String BIRT_JDBC_DATASOURCE_CATEGORY_ID = "org.eclipse.birt.report.data.oda.jdbc.dbprofile"; //$NON-NLS-1$

    /**
     * Whether the ODA data source nodes are shown; read once from the preference store.
     */
    private static final boolean SHOW_ODA_DATA_SOURCES_NODE = Activator.getDefault()
            .getPreferenceStore().getBoolean("SHOW_ODA_DATA_SOURCES_NODE"); //$NON-NLS-1$

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.ui.navigator.IPipelinedTreeContentProvider#getPipelinedChildren(java.
     * lang.Object, java.util.Set)
     */
    public void getPipelinedChildren(Object aParent,
            Set theCurrentChildren) {
        // The flag is a static final read when the class loads, so changing the preference affects
        // this check only after the class is loaded again.
        if (!SHOW_ODA_DATA_SOURCES_NODE) {
            for (Iterator iterator = theCurrentChildren.iterator(); iterator.hasNext();) {
                Object currentNode = iterator.next();
                // The instanceof test guards both casts; children that are not categories are
                // never removed.
                if (currentNode instanceof ICategory
                		&& (ODA_DATASOURCES_CATEGORY_ID.equals(((ICategory) currentNode).getId())  ||
                		 BIRT_JDBC_DATASOURCE_CATEGORY_ID.equals(((ICategory) currentNode).getId())) ) {
                    // Removing through the iterator edits the caller's set in place, which is how
                    // the filtered result reaches the navigator, and avoids a
                    // ConcurrentModificationException that Set.remove inside the loop would cause.
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.ui.navigator.IPipelinedTreeContentProvider#getPipelinedElements(java
     * .lang.Object, java.util.Set)
     */
    public void getPipelinedElements(Object anInput,
            Set theCurrentElements) {
        // Same filter as getPipelinedChildren, applied to the top-level elements of the viewer
        // input rather than to a parent's children.
        if (!SHOW_ODA_DATA_SOURCES_NODE) {
            for (Iterator iterator = theCurrentElements.iterator(); iterator.hasNext();) {
                Object currentNode = iterator.next();
                if (currentNode instanceof ICategory
                        && (ODA_DATASOURCES_CATEGORY_ID.equals(((ICategory) currentNode).getId()) || 
                        BIRT_JDBC_DATASOURCE_CATEGORY_ID.equals(((ICategory) currentNode).getId()))) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.ui.navigator.IPipelinedTreeContentProvider#getPipelinedParent(java.lang
     * .Object, java.lang.Object)
     */
    public Object getPipelinedParent(Object anObject,
            Object aSuggestedParent) {
        // This extension never chooses a parent and ignores the suggested one.
        return null;
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.ui.navigator.IPipelinedTreeContentProvider#interceptAdd(org.eclipse.ui
     * .navigator.PipelinedShapeModification)
     */
    public PipelinedShapeModification interceptAdd(
            PipelinedShapeModification anAddModification) {
        // Add modifications pass through unchanged; this extension only filters what is read.
        return anAddModification;
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.ui.navigator.IPipelinedTreeContentProvider#interceptRefresh(org.eclipse
     * .ui.navigator.PipelinedViewerUpdate)
     */
    public boolean interceptRefresh(PipelinedViewerUpdate aRefreshSynchronization) {
        // False reports that this extension made no change to the refresh.
        return false;
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.ui.navigator.IPipelinedTreeContentProvider#interceptRemove(org.eclipse
     * .ui.navigator.PipelinedShapeModification)
     */
    public PipelinedShapeModification interceptRemove(
            PipelinedShapeModification aRemoveModification) {
        return null;
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.ui.navigator.IPipelinedTreeContentProvider#interceptUpdate(org.eclipse
     * .ui.navigator.PipelinedViewerUpdate)
     */
    public boolean interceptUpdate(PipelinedViewerUpdate anUpdateSynchronization) {
        // False reports that this extension made no change to the update.
        return false;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.navigator.ICommonContentProvider#init(org.eclipse.ui.navigator.
     * ICommonContentExtensionSite)
     */
    public void init(ICommonContentExtensionSite aConfig) {}

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.IContentProvider#dispose()
     */
    public void dispose() {}

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers
     * .Viewer, java.lang.Object, java.lang.Object)
     */
    public void inputChanged(Viewer aViewer, Object anOldInput, Object aNewInput) {}

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.navigator.ICommonContentProvider#restoreState(org.eclipse.ui.IMemento)
     */
    public void restoreState(IMemento aMemento) {}

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.navigator.ICommonContentProvider#saveState(org.eclipse.ui.IMemento)
     */
    public void saveState(IMemento aMemento) {}

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
     */
    public Object[] getChildren(Object parentElement) {
        // The plain tree and content-provider methods supply no content of their own; all work
        // happens in the pipelined hooks above.
        return null;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
     */
    public Object getParent(Object element) {
        return null;
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
     */
    public boolean hasChildren(Object element) {
        return false;
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
     */
    public Object[] getElements(Object inputElement) {
        return null;
    }

}
