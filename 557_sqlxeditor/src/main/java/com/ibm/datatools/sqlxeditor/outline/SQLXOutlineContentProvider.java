/*
 * Supplies the tree of parsed SQL statements shown in the outline view. Top-level items come from
 * a collection passed as viewer input, or otherwise from fContent, which inputChanged fills from
 * the outline page's cached list. Each StatementInfo's nested statements become its children. It
 * also holds a position updater for the SQL_SEGMENTS position category.
 */
package com.ibm.datatools.sqlxeditor.outline;

import com.ibm.db.parsers.util.StatementInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.text.DefaultPositionUpdater;
import org.eclipse.jface.text.IPositionUpdater;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class SQLXOutlineContentProvider implements ITreeContentProvider {
    private SQLXOutlinePage fOutlinePage = null;
    private List<StatementInfo> fContent = null;

    /**
     * Position category name that fPositionUpdater keeps current when the document changes.
     */
    public static final String SQL_SEGMENTS = "__sql_segments__";
    private IPositionUpdater fPositionUpdater = null;

    /**
     * Create a new ContentProvider.
     * 
     * @param outlinePage the outline page
     */
    public SQLXOutlineContentProvider(SQLXOutlinePage outlinePage) {
        fOutlinePage = outlinePage;

        fContent = new ArrayList<StatementInfo>();
        fPositionUpdater = new DefaultPositionUpdater(SQL_SEGMENTS);
    }

    @Override
    public void dispose() {
    }

    @Override
    public Object[] getChildren(Object element) {
        // Any non-null element is cast to StatementInfo, so other element types throw
        // ClassCastException; null gets an empty array.
        if (element != null) {
            List<StatementInfo> list = ((StatementInfo)element).getNestedStatementInfoList();
            return (StatementInfo[])list.toArray(new StatementInfo[list.size()]);
        }
        return (new ArrayList()).toArray();
    }

    @Override
    public Object[] getElements(Object inputElement) {
        // A collection input is shown as it is; any other input, including null, falls back to
        // fContent.
        if (inputElement != null && inputElement instanceof Collection<?>) {
            return ((Collection<?>)inputElement).toArray();
        }
        return fContent.toArray();
    }

    /**
     * No parent links are kept, so null is returned for every element.
     */
    @Override
    public Object getParent(Object element) {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren (java.lang.Object)
     */
    @Override
    public boolean hasChildren(Object element) {
        if (element != null) {
            StatementInfo stmtInfo = (StatementInfo)element;
            if (stmtInfo.getNestedStatementInfoList().size() > 0)
                return true;
        }
        return false;
    }

    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        // fContent is replaced only when the input really changes and the page has a cached list;
        // otherwise the previous content stays.
        if (newInput != oldInput) {
            if (fOutlinePage.getCachedStatmentInfoList() != null)
                fContent = fOutlinePage.getCachedStatmentInfoList();
        }
    }

    public List<StatementInfo> getContent() {
        return fContent;
    }

    /**
     * Clear the previous content.
     */
    public void clearContent() {
        fContent.clear();
    }

    /**
     * Returns The Position Updater used by this Content Provider.
     * 
     * @return IPositionUpdater The Position Updater used
     */
    public IPositionUpdater getPositionUpdater() {
        return fPositionUpdater;
    }
}
