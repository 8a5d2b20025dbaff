/*
 * Hosts IFlatPage objects as tabs of an Eclipse multi-page editor and keeps their activation and
 * read-only state in step with the tabs. addPage puts a page's control in a new tab and records
 * the page in fPages. setActivePage and pageChange then use a page's position in fPages as its tab
 * index, so pages must be added in tab order. Switching tabs activates the incoming page, which
 * lets it build its content, and deactivates the outgoing one. setReadOnly disables widgets across
 * the whole container and then tells each page.
 */
package com.ibm.datatools.routines.editors.flatui;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IEditorActionBarContributor;
import org.eclipse.ui.part.MultiPageEditorActionBarContributor;
import org.eclipse.ui.part.MultiPageEditorPart;

public abstract class FlatEditor extends MultiPageEditorPart implements IFlatEditor {

	protected WidgetFactory fWf;
	protected Vector fPages;

	protected boolean fReadOnly = false;

    public FlatEditor() {
        super();
    }

    /**
     * The tab index comes from the superclass and is stored on the page. It matches the page's
     * position in fPages only when each page is added once and in order, which setActivePage and
     * pageChange rely on.
     */
    protected void addPage(IFlatPage fp) {
    	int pageIndex = -1;
    	pageIndex = addPage(fp.getPageControl());
    	setPageText(pageIndex, fp.getTabText());
    	fp.setPageIndex(pageIndex);
    	registerPage(fp);	
    }

    /**
     * The superclass is disposed first, then the shared widget factory, then every registered
     * page; a null or empty page list skips the last step.
     */
    public void dispose() {

    	super.dispose();

    	if (fWf != null) {
    		fWf.dispose();
    	}

    	if (fPages == null || fPages.size() == 0) {
    		return;
    	}

    	Iterator iterator = fPages.iterator();
    	while(iterator.hasNext()) {
    		IFlatPage page = (IFlatPage) iterator.next();
    		page.dispose();
    	}
    }

    public void doSave(IProgressMonitor monitor) {}

	protected void initializeWidgetFactory() {
		fWf = new WidgetFactory();
	}

	/**
	 * The list is created on first use, and a page that is already registered is ignored.
	 */
	private void registerPage(IFlatPage page) {
		if (fPages == null) {
			fPages = new Vector();
		   	}
		
		if (!fPages.contains(page)) {
			fPages.add(page);
		}
	}

    public void setPage(int pageIndex) {

		setActivePage(pageIndex);
    	setFocus();
    }

    public void setReadOnly(boolean readOnly) {

    	fReadOnly = readOnly;

    	setReadOnly(readOnly, getContainer());

    	// fPages is created only by the first addPage, so there are no pages to update before then.
    	if (fPages == null) {
    		return;
    	}
    	Iterator iterator = fPages.iterator();
    	while(iterator.hasNext()) {
    		IFlatPage page = (IFlatPage) iterator.next();
    		page.setReadOnly(readOnly);
    	}
    }

	/**
	 * SWT widget classes are resolved once when this class loads; a missing class becomes a
	 * NoClassDefFoundError, so the editor class fails to initialise.
	 */
	private static Class<?> COMPOSITE_CLASS;
	private static Class<?> CCOMBO_CLASS;
	private static Class<?> TABLE_CLASS;

	static {
		try {
			COMPOSITE_CLASS = Class.forName("org.eclipse.swt.widgets.Composite"); //$NON-NLS-1$
			CCOMBO_CLASS = Class.forName("org.eclipse.swt.custom.CCombo"); //$NON-NLS-1$
			TABLE_CLASS = Class.forName("org.eclipse.swt.widgets.Table"); //$NON-NLS-1$
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

    /**
     * Walks the widget tree under composite. CCombo and Table are Composite subclasses in SWT, so
     * they are tested before Composite; this disables each as a single control instead of visiting
     * its inner children. Other composites are recursed into without being disabled themselves,
     * and leaf controls are disabled directly.
     */
    protected void setReadOnly(boolean aBoolean, Composite composite) {

    	Control[] children = composite.getChildren();

    	int size = children.length;
    	Control control = null;
    	for (int i = 0; i < size; i++) {
    		control = children[i];

    		if (CCOMBO_CLASS.isInstance(control)) {
    			setReadOnly(aBoolean, control);
    		} else if (TABLE_CLASS.isInstance(control)) {
    			setReadOnly(aBoolean, control);	
    		} else if (COMPOSITE_CLASS.isInstance(control)) {
    			setReadOnly(aBoolean, (Composite) control);
    		} else {
    			setReadOnly(aBoolean, control);
    		}
    	}
    }

    protected void setReadOnly(boolean aBoolean, Control control) {
    	control.setEnabled(!aBoolean);
    }

    public boolean isReadOnly() {
		return fReadOnly;
    }

    protected void createPages() {}

	/**
	 * Activating the page first lets it build its content before the superclass shows the tab. An
	 * index past the registered pages falls through to plain tab switching.
	 */
	protected void setActivePage(int pageIndex) {
		
		if (fPages.size() > pageIndex && fPages.get(pageIndex) instanceof IFlatPage) {
			IFlatPage activePage = (IFlatPage) fPages.get(pageIndex);
			activePage.setActivated(true);		
			super.setActivePage(pageIndex);
		} else {
			super.setActivePage(pageIndex);
		}
		
	    // Tells a multi-page contributor which nested editor is active; getEditor gives null for a
	    // tab that holds a plain control.
	    IEditorActionBarContributor contributor = getEditorSite().getActionBarContributor();
	    if ((contributor != null) && (contributor instanceof MultiPageEditorActionBarContributor)) {
	      ((MultiPageEditorActionBarContributor) contributor).setActivePage(getEditor(pageIndex));
	    }
	}

    public void doSaveAs() {}

    public void gotoMarker(IMarker marker) {}

	protected abstract int getCurrentPage();

    public boolean isSaveAsAllowed() {
        return false;
    }

	/**
	 * getCurrentPage is read before super.pageChange, so it still gives the outgoing tab. The new
	 * page is activated before the old one is deactivated.
	 */
	protected void pageChange(int newPageIndex) {
		int oldPage = getCurrentPage();
		
		if (fPages.size() > newPageIndex && fPages.get(newPageIndex) instanceof IFlatPage) {
			IFlatPage activePage = (IFlatPage) fPages.get(newPageIndex);
			activePage.setActivated(true);
		}

		if (fPages.size() > oldPage && fPages.get(oldPage) instanceof IFlatPage) {
			IFlatPage oldPageFigure = (IFlatPage) fPages.get(oldPage);
			oldPageFigure.setActivated(false);
		}
		
		super.pageChange(newPageIndex);
	}
}
