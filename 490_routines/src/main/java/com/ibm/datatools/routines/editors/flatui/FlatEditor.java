/*
 * Hosts a multi-page editor whose tabs are IFlatPage objects and keeps those pages in step with
 * the tab folder. addPage adds the page's control as a tab, stores the returned index in the page
 * and records the page in fPages, whose order then stands for tab order. setReadOnly disables
 * controls across the whole container and then passes the flag to each page. Tab switches mark the
 * new page as activated and the old one as deactivated, and setActivePage also points a
 * MultiPageEditorActionBarContributor at the chosen tab. dispose releases the widget factory and
 * then every registered page.
 */
package com.ibm.datatools.routines.editors.flatui;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IEditorActionBarContributor;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.part.MultiPageEditorActionBarContributor;
import org.eclipse.ui.part.MultiPageEditorPart;

////////////////////////////////////////////////////////////////////////
//
// Flat Editor
//
// A Flat Editor is a MultiPageEditorPart.
//
// A FlatEditor contains one or more Flat Pages.
//
////////////////////////////////////////////////////////////////////////
public abstract class FlatEditor extends MultiPageEditorPart implements IFlatEditor
{

    protected WidgetFactory fWf;
    /**
     * Pages in first-add order. pageChange and setActivePage read a page's position here as its
     * tab index. The field stays null until the first addPage.
     */
    protected Vector fPages;
    protected boolean fReadOnly = false;

    private static Class COMPOSITE_CLASS = Composite.class;
    private static Class CCOMBO_CLASS = CCombo.class;
    private static Class TABLE_CLASS = Table.class;

    protected void addPage(IFlatPage page)
    {
	// The index returned by the superclass is written into both the tab label and the page, so
	// each page knows which tab it occupies.
	int pageIndex = addPage(page.getPageControl());
	setPageText(pageIndex, page.getTabText());
	page.setPageIndex(pageIndex);
	registerPage(page);
    }

    ////////////////////////////////////////////////////////////////
    //
    // Cleanup when the editor gets closed
    //
    /////////////////////////////////////////////////////////////////
    public void dispose()
    {
	// The widget factory is released before the pages. The pages are skipped when none were ever
	// added.
	super.dispose();
	if (fWf != null)
	{
	    fWf.dispose();
	}
	if (fPages == null || fPages.size() == 0)
	    return;
	for (Iterator iterator = fPages.iterator(); iterator.hasNext();)
	{
	    IFlatPage page = (IFlatPage) iterator.next();
	    page.dispose();
	}
    }

    /**
     * fWf stays null until this runs, and dispose skips the factory in that case.
     */
    protected void initializeWidgetFactory()
    {
	fWf = new WidgetFactory();
    }

    private void registerPage(IFlatPage page)
    {
	if (fPages == null)
	{
	    fPages = new Vector();
	}
	if (!fPages.contains(page))
	    fPages.add(page);
    }

    public void setPage(int pageIndex)
    {
	setActivePage(pageIndex);
	setFocus();
    }

    ////////////////////////////////////////////////////////////////////
    //
    // Operations to switch between read-only/editable mode
    //
    ////////////////////////////////////////////////////////////////////
    public void setReadOnly(boolean isReadOnly)
    {
	fReadOnly = isReadOnly;
	// The blanket pass over the container runs first, so each page's own setReadOnly has the last
	// word. fPages is created only by the first addPage, so there are no pages to update before then.
	setReadOnly(isReadOnly, getContainer());
	if (fPages == null)
	    return;
	Iterator iterator = fPages.iterator();
	do
	{
	    if (!iterator.hasNext())
		break;
	    IFlatPage page = (IFlatPage) iterator.next();
	    page.setReadOnly(isReadOnly);
	} while (true);
    }

    /**
     * Walks the child tree one level at a time. Plain composites are descended into but not
     * disabled themselves. Every other child, including a CCombo or Table, is handed to the
     * single-control overload.
     */
    protected void setReadOnly(boolean isReadOnly, Composite composite)
    {
	Control controls[] = composite.getChildren();
	int size = controls.length;
	Control control = null;
	// enumerate all the children
	for (int i = 0; i < size; i++)
	{
	    control = controls[i];
	    // CCombo and Table are themselves Composites in SWT, so they must be tested before
	    // COMPOSITE_CLASS. That way each is disabled as a whole instead of having its inner
	    // children walked.
	    if (CCOMBO_CLASS.isInstance(control))
	    {
		setReadOnly(isReadOnly, control);
	    }
	    else if (TABLE_CLASS.isInstance(control))
	    {
		setReadOnly(isReadOnly, control);
	    }
	    else if (COMPOSITE_CLASS.isInstance(control))
	    {
		setReadOnly(isReadOnly, (Composite) control);
	    }
	    else
	    {
		setReadOnly(isReadOnly, control);
	    }
	}
    }

    /**
     * The only place a control is actually locked, so a subclass can override it to change how a
     * single widget shows read-only state.
     */
    protected void setReadOnly(boolean isReadOnly, Control control)
    {
	control.setEnabled(!isReadOnly);
    }

    public boolean isReadOnly()
    {
	return fReadOnly;
    }

    protected void createPages()
    {
    }

    public void doSave(IProgressMonitor monitor)
    {
    }

    public void doSaveAs()
    {
    }

    public void gotoMarker(IMarker marker)
    {
    }

    /**
     * pageChange calls this to find the page being left, before super.pageChange switches tabs.
     */
    protected abstract int getCurrentPage();

    public boolean isSaveAsAllowed()
    {
	return false;
    }

    ////////////////////////////////////////////////////////////////////
    //
    // Tell pages when they are activated and deactivated
    //
    ////////////////////////////////////////////////////////////////////
    protected void pageChange(int newPage)
    {
	int oldPage = getCurrentPage();
	// An index outside fPages is ignored, so only registered pages are told. For example, with two
	// pages and newPage 2, nothing is activated.
	if (fPages.size() > newPage && fPages.get(newPage) instanceof IFlatPage)
	    ((IFlatPage) fPages.get(newPage)).setActivated(true);
	if (fPages.size() > oldPage && fPages.get(oldPage) instanceof IFlatPage)
	    ((IFlatPage) fPages.get(oldPage)).setActivated(false);
	// The new page is told before the switch. For a FlatPage, that first setActivated(true) builds
	// its content, so the content exists when the tab becomes visible.
	super.pageChange(newPage);
    }

    protected void setActivePage(int pageIndex)
    {
	if (fPages.size() > pageIndex && fPages.get(pageIndex) instanceof IFlatPage)
	{
	    IFlatPage  page = (IFlatPage) fPages.get(pageIndex);
	    page.setActivated(true);
	    super.setActivePage(pageIndex);
	}
	else
	{
	    super.setActivePage(pageIndex);
	}

	// Before returning, set the valid page in the Editor so that the updates
	// from the View's MultiPageEditorActionBarContributor are done on the right page.
	IEditorActionBarContributor iContributor = getEditorSite().getActionBarContributor();
	if (iContributor!=null)
	    if (iContributor instanceof MultiPageEditorActionBarContributor)
	    {
		// getEditor gives the nested editor at that tab, or null when the tab holds only a
		// control, and the contributor is updated with that value.
		IEditorPart iEditorPart = getEditor(pageIndex);
		((MultiPageEditorActionBarContributor)iContributor).setActivePage(iEditorPart);
	    }
    }

}
