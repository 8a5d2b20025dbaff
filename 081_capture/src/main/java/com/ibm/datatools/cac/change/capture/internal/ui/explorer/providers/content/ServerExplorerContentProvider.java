package com.ibm.datatools.cac.change.capture.internal.ui.explorer.providers.content;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

/**
 * A default provider of content in the server explorer
 *
 */
public class ServerExplorerContentProvider implements ICommonContentProvider {

	/** an empty element array used when there are no children to return (avoids repeated allocation */
	private final static Object [] EMPTY_ELEMENT_ARRAY = new Object[0];

	/** the "rootNode" for the server explorer */
	private static final String SERVER_EXPLORER = "org.eclipse.datatools.connectivity.DataSourceExplorerNavigator"; //$NON-NLS-1$

	/**
	 * Created in init, so getChildren throws NullPointerException if it is called before the
	 * navigator initialises this provider.
	 */
	private CaptureContentProvider captureContentProvider;

	/**
	 * Construct an instance of this server explorer content provider.
	 */
	public ServerExplorerContentProvider() {
	
	}

	  /**
     * This method does nothing.
     * 
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
     *      java.lang.Object, java.lang.Object)
     */
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    	// no-op
    }

    /**
     * Gets the children of the specified object.
     * 
     * @param parentElement the element
     * @return the children elements
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
     */
    public Object[] getChildren(Object parentElement) {
    	return captureContentProvider.getChildren(parentElement);
    }
    
   
	/**
	 * Gets the parent of the specified object.
	 * 
	 * @param element the element
	 * @return the parent
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	public Object getParent(Object element) {
		// Only virtual nodes know their parent; for model objects null is returned, meaning the
		// parent is unknown.
		if (element instanceof IVirtualNode)
			return ((IVirtualNode) element).getParent();
		return null;
	}

	/**
	 * Gets a value indicating whether the first object has children
	 * @param element the element
	 * @return always true
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	public boolean hasChildren(Object element) {	
		// Returning true always shows an expand arrow; the real children are computed only when
		// the node is expanded, which avoids loading them up front.
		return true; //always assume there are children (even if none)
	}

	/**
	 * Gets the root elements; returns the same array that
	 * {@link ServerExplorerContentProvider#getChildren(Object)} would return.
	 *
	 * @param inputElement the root of the tree
	 * @return an array of children elements of the specified element
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {
		// Roots are resolved the same way as children, so the input element must be one of the
		// types getChildren handles.
		return getChildren(inputElement);
	}

	public void dispose() {
	}

	public void init(ICommonContentExtensionSite aConfig) {
		captureContentProvider = new CaptureContentProvider();
	}

	public void restoreState(IMemento aMemento) {
		//do nothing
	}

	public void saveState(IMemento aMemento) {
		//do nothing
	}

}
