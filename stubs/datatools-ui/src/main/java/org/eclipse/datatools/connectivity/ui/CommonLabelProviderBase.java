// Stands in for the data tools CommonLabelProviderBase (connectivity.ui): a navigator label provider
// handing on to a delegate; content extension nodes give their own label and image.
package org.eclipse.datatools.connectivity.ui;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonLabelProvider;

/**
 * Label, image and listeners go to the delegate, except the label and image of content extension
 * nodes, which come from the node; the description is the label.
 */
public class CommonLabelProviderBase implements ICommonLabelProvider {
	private final ILabelProvider delegate;

	public CommonLabelProviderBase(ILabelProvider delegate) {
		this.delegate = delegate;
	}

	public Image getImage(Object element) {
		return element instanceof IContentExtension ? ((IContentExtension) element).getImage() : delegate.getImage(element);
	}

	public String getText(Object element) {
		return element instanceof IContentExtension ? ((IContentExtension) element).getLabel() : delegate.getText(element);
	}

	public String getDescription(Object element) {
		return getText(element);
	}

	public void addListener(ILabelProviderListener listener) {
		delegate.addListener(listener);
	}

	public void removeListener(ILabelProviderListener listener) {
		delegate.removeListener(listener);
	}

	public boolean isLabelProperty(Object element, String property) {
		return delegate.isLabelProperty(element, property);
	}

	public void dispose() {
		delegate.dispose();
	}

	public void init(ICommonContentExtensionSite site) {
	}

	public void restoreState(IMemento memento) {
	}

	public void saveState(IMemento memento) {
	}
}
