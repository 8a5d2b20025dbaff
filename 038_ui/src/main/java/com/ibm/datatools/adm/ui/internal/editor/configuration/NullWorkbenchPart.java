/*
 * A workbench part with no controls that carries a property sheet page and a contributor id.
 * getAdapter yields the page, getContributorId yields the id, and getSite gives a NullViewSite
 * that is made on first request and then reused. Titles are empty strings, and listener, focus and
 * dispose calls do nothing.
 */
package com.ibm.datatools.adm.ui.internal.editor.configuration;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;

public class NullWorkbenchPart implements IWorkbenchPart, ITabbedPropertySheetPageContributor {
	private IPropertySheetPage page;
	private IWorkbenchPartSite site;
	private String contributorId; 

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 © Copyright Example Corp. 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    }

	public NullWorkbenchPart(IPropertySheetPage page, String id) {
		this.page = page;
		this.contributorId = id;
	}
	
	public String getContributorId() {
		return contributorId;
	}

	/**
	 * The site is created lazily and cached, so every call after the first returns the same site,
	 * and that site's getPart is this part.
	 */
	public IWorkbenchPartSite getSite() {
		if (site == null)
			site = new NullViewSite(this);
		return site;
	}

	public String getTitle() {
		return ""; //$NON-NLS-1$
	}

	public Image getTitleImage() {
		return null;
	}

	public String getTitleToolTip() {
		return ""; //$NON-NLS-1$
	}

	public void addPropertyListener(IPropertyListener listener) {
	}

	public void createPartControl(Composite parent) {
	}

	public void dispose() {
	}

	/**
	 * Only the exact IPropertySheetPage class matches. It returns the page given to the
	 * constructor, which may be null.
	 */
	public Object getAdapter(Class adapter) {
		if (adapter == IPropertySheetPage.class)
			return page;
		return null;
	}

	public void removePropertyListener(IPropertyListener listener) {
	}

	public void setFocus() {
	}

}
