package com.ibm.datatools.compare.internal.ui;

import com.ibm.datatools.core.ui.properties.PropertySheetPage;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;

/**
 * This class is used to provide a view implementation for use when the workbench
 * context is not known
 */
public class NullWorkbenchPart implements IWorkbenchPart, ITabbedPropertySheetPageContributor {

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPart#getSite()
	 */
	public IWorkbenchPartSite getSite() {
		// The site is created lazily on first request and then reused, so every caller gets the
		// same NullViewSite bound to this part.
		if (site == null) {
			site = new NullViewSite(this);
		}
		
		return site;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor#getContributorId()
	 */
	public String getContributorId() {
		// Reports the same contributor id as the modeler property sheet, so tabbed property
		// contributions registered for that id are reused here.
		return PropertySheetPage.CONTRIBUTOR_ID;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPart#getAdapter(java.lang.Class)
	 */
	public Object getAdapter(Class adapter) {
		// Only property sheet page requests are answered, with the public page field; it stays
		// null until a caller assigns it.
		if (adapter == IPropertySheetPage.class) {
			return page;
		}

		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPart#addPropertyListener(org.eclipse.ui.IPropertyListener)
	 */
	public void addPropertyListener(IPropertyListener listener) {
		// do nothing
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createPartControl(Composite parent) {
		// do nothing
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPart#dispose()
	 */
	public void dispose() {
		// do nothing
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPart#getTitle()
	 */
	public String getTitle() {
		// dummy value
		return ""; //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPart#getTitleImage()
	 */
	public Image getTitleImage() {
		// No title image is provided; callers must handle null.
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPart#getTitleToolTip()
	 */
	public String getTitleToolTip() {
		// dummy value
		return ""; //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPart#removePropertyListener(org.eclipse.ui.IPropertyListener)
	 */
	public void removePropertyListener(IPropertyListener listener) {
		// do nothing
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPart#setFocus()
	 */
	public void setFocus() {
		// do nothing
	}

	private IWorkbenchPartSite site = null;
	/**
	 * Public and unset by this class; whoever hosts the part must fill it before getAdapter is
	 * asked for a property sheet page.
	 */
	public PropertySheetPage page = null;

}
