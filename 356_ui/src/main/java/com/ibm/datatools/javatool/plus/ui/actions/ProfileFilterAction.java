/*
 * Applies the filters chosen in the Query Profile filter dialog to the profile view. run opens the
 * dialog and maps its selected text to a schema, table and column. It sets the view's filtered
 * flag, then calls populateViewWithDBFilters, which sets the view's column, statement-type and
 * privacy filters and reloads the view's data from the repository. If that load fails, the old
 * filters and flag are put back. If it succeeds, every viewer gets the cached data, its text
 * filters are cleared, and populateViewWithTextFilters adds a new text filter from the dialog. The
 * static methods read the view from a static field that only init sets, so init must have received
 * a ProfileView before they run.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.appmgmt.metadata.finder.ColumnInfo;
import com.ibm.datatools.appmgmt.metadata.finder.MethodCall;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.dialogs.ProfileFilterDialog;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileTreeViewer;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileViewTextFilter;
import com.ibm.datatools.javatool.plus.ui.util.RepositoryUtil;
import com.ibm.datatools.appmgmt.common.all.MetadataException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Action invoked when the user selects the Filter Action from the Query
 * Profile view.
 */
@SuppressWarnings("deprecation")
public class ProfileFilterAction implements IViewActionDelegate {

    /**
     * The window.
     */
    protected IWorkbenchWindow window;

    /**
     * Shared by every instance and by the static methods, which dereference it without a check. It
     * is assigned only when init is given a ProfileView; any other view leaves the previous value,
     * or null if none was ever set.
     */
    protected static ProfileView profileView;

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.ui.IViewActionDelegate#init(org.eclipse.ui.IViewPart)
     */
    public void init(IViewPart view) {
        if (view instanceof ProfileView) {
            profileView = (ProfileView) view;
        }
        // The window is taken from whatever view is passed in, whether or not it is a ProfileView.
        window = view.getSite().getWorkbenchWindow();
    }

    /**
     * Perform DB filter
     * 
     * @param colProjects
     * @param schema
     * @param table
     * @param column
     * @param stmtTypeFilterList
     * @param filterByPrivacyColumn
     */
    public static boolean populateViewWithDBFilters(
            List<String> colProjects, String schema, String table,
            String column, List<String> stmtTypeFilterList,
            boolean filterByPrivacyColumn) {
        // The result starts as true, so a call with null colProjects reports success without
        // touching the view.
        boolean isSuccess = true;
        Collection<MethodCall> tmpCollection = null;
        List<ColumnInfo> lstColumnInfo = new ArrayList<>();
        // The column filter is always a one-element list. Each part passes through formatEntry
        // first, so a null or empty schema, table or column becomes null.
        ColumnInfo columnInfo = new ColumnInfo(formatEntry(schema),
                formatEntry(table), formatEntry(column));
        lstColumnInfo.add(columnInfo);
        // colProjects is only checked for null here; its entries are not read in this method.
        if (colProjects != null) {
            /** Cache the old filter values **/
            boolean oldPrivacySetting = profileView.getIsPrivacyIconFilter();
            // The current filter values are kept so the catch block can restore the view to its
            // state before this call.
            List<String> oldStatementTypeFilter = profileView.getStatementTypeFilterValues();
            List<ColumnInfo> oldlstColumnInfoFilter = profileView.getColumnInfoFilterValues();
            /**
             * Set the filters
             */
            profileView.setColumnFilterValues(lstColumnInfo);
            // The new filters go onto the view before the load, because the view itself is what is
            // passed to LoadFromRepository.
            profileView.setPrivacyIconFilter(filterByPrivacyColumn);
            profileView.setStatementTypesFilterValues(stmtTypeFilterList);
            
            try {
                // The second argument is passed as null.
                tmpCollection = RepositoryUtil.LoadFromRepository(profileView.getDataInfo(), null, profileView);
            } catch (MetadataException ex) {
                
                /*
                 *  Restore the Column Filter Settings before the Filter operation
                 */
                profileView.setColumnFilterValues(oldlstColumnInfoFilter);
                // The same three setters run in reverse, putting back the values cached above.
                profileView.setPrivacyIconFilter(oldPrivacySetting);
                profileView.setStatementTypesFilterValues(oldStatementTypeFilter);
                
                // A false result makes run restore the view's filtered flag to what it was before
                // the dialog.
                isSuccess = false;
                String msgEx = ex.getMessage();
                profileView.printToConsole(msgEx);
                
                // also display the source exception or cause
                Throwable tEx = ex.getCause();
                // The cause is printed only when there is one, after the exception's own message.
                if (tEx != null) {
                    profileView.printToConsole(tEx.getMessage());
                }

                // Add to the error log
                PlusUIPlugin.writeLog(IStatus.ERROR, 0,
                        "###Error..ProfileFilterAction():run(...)..Exception..", ex);
            }
            // Only a successful load touches the cache. The view trims the loaded calls and stores
            // the rest, and run later reads them back through getCache.
            if (isSuccess) {
                Collection<MethodCall> openedPDQProjectsInfo = 
                        profileView.removeNonPDQandClosedProjects(tmpCollection);
                profileView.putInCache(openedPDQProjectsInfo);
            }
        }
        return isSuccess;
    }
    
    /**
     * Execute the Text filters
     * 
     * @param textFilter
     */
    public static void populateViewWithTextFilters(
            ProfileViewTextFilter textFilter, boolean isFiltered) {

        // The same filter instance is added to the three tree viewers and to the table viewer.
        // JFace addFilter appends to a viewer's filters instead of replacing them, which is why
        // run resets all four viewers before calling this.
        List<ProfileTreeViewer> treeViewers = new ArrayList<ProfileTreeViewer>(3);
        treeViewers.add(profileView.getJavaViewer());
        treeViewers.add(profileView.getSQLViewer());
        treeViewers.add(profileView.getDatabaseViewer());
        for (ProfileTreeViewer profileTreeViewer : treeViewers) {
            profileTreeViewer.addFilter(textFilter);
        }
        profileView.getTableViewer().getTableViewer().addFilter(textFilter);

        /** Indicate the filter is set **/
        profileView.setFiltered(isFiltered);

        // The refresh comes after setFiltered. collapseAll then leaves each tree showing only its
        // top level.
        for (ProfileTreeViewer profileTreeViewer : treeViewers) {
            profileTreeViewer.refresh();
            profileTreeViewer.collapseAll();
        }
        profileView.getTableViewer().getTableViewer().refresh();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
     */
    public void run(IAction action) {
        List<String> projectsInWrkspace = null;

        // open profile Filter dialog
        ProfileFilterDialog dialog = new ProfileFilterDialog(
        		PlusUIPlugin.getShell(), null);
        // Cancelling or closing the dialog returns here, so the view and its filters stay
        // unchanged.
        if (dialog.open() != Window.OK)
            return;

        String schema = null;
        String table = null;
        String column = null;
        boolean isFiltered = false;
        boolean isSuccess = true;

        /*
         * Obtain the user DB filter values from the Profile Filter Dialog
         */
        ArrayList<String> list = dialog.getSelectedFilterText();
        List<String> stmtTypeFilterList = dialog.getSqlStmtTypeFilterList();
        boolean filterByPrivacyColumn = dialog.getFilterByPrivacyColumn();
        
        // The entries are read by position. For example, ["S","T"] gives schema S, table T and a
        // null column. A list of five entries keeps only the first three, and an empty list leaves
        // all three null.
        if (list != null) {
            if (list.size() >= 3) {
                schema = list.get(0);
                table = list.get(1);
                column = list.get(2);
            } else if (list.size() == 2) {
                schema = list.get(0);
                table = list.get(1);
                column = null;
            } else if (list.size() == 1) {
                schema = list.get(0);
                table = null;
                column = null;
            }
        }

        // A null project list ends the action here, before the filtered flag or any filter is
        // changed.
        projectsInWrkspace = profileView.getOpenedPQProjectsFromWorkspace();
        
        if (projectsInWrkspace == null)
            return;
        
        /**
         * Get the prior DB filter state
         */
        boolean oldFilter = profileView.isFiltered();
        
        /**
         * Apply the DB filter if we have atleast 1 filter criteria
         */
        isFiltered = (list != null || stmtTypeFilterList != null || filterByPrivacyColumn);

        /**
         * Set the current iteration filter state
         */
        profileView.setFiltered(isFiltered);
        
        // The filtered flag was set just before this call. A non-null selection list counts as a
        // criterion even when it is empty, and so does a non-null statement-type list.
        isSuccess = populateViewWithDBFilters(projectsInWrkspace, schema,
                table, column, stmtTypeFilterList, filterByPrivacyColumn);

        // On failure the flag saved before the dialog goes back on the view, matching the filters
        // that populateViewWithDBFilters restored.
        if (isSuccess == false) {
            /** Store the correct filter state **/
            isFiltered = oldFilter;
            /** Update the filter state again **/
            profileView.setFiltered(isFiltered);
        }

        if (isSuccess) {
            // The cache filled by the successful load feeds the Java viewer and the database and
            // SQL tabs.
            profileView.setJavaViewerInput(profileView.getCache());
            profileView.populateDatabaseAndSQLTab(profileView.getCache());
            profileView.refreshViewers();
    
            /** Reset the Text filters prior to applying new text filters **/
            List<ProfileTreeViewer> treeViewers = new ArrayList<ProfileTreeViewer>(3);
            // Clearing the filters on all four viewers first stops text filters from earlier runs
            // from stacking up with the new one.
            treeViewers.add(profileView.getJavaViewer());
            treeViewers.add(profileView.getSQLViewer());
            treeViewers.add(profileView.getDatabaseViewer());
            for (ProfileTreeViewer profileTreeViewer : treeViewers) {
                profileTreeViewer.resetFilters();
            }
    
            profileView.getTableViewer().getTableViewer().resetFilters();
    
            if (dialog.isTextFilterActive()) {
                ProfileViewTextFilter textFilter = new ProfileViewTextFilter(
                        dialog.getTextFilters(), dialog.isExclusionTextFilter(),
                        dialog.isCaseSensitive());
    
                // A text filter is added only when the dialog reports it active and the built
                // filter has a value. In that case the view is marked filtered even if no database
                // criterion was chosen.
                if (textFilter != null && textFilter.hasValue()) {
                	isFiltered = true;
                    populateViewWithTextFilters(textFilter, isFiltered);
                }
            }
            // This refresh runs whether or not a text filter was added, so the filter reset above
            // shows up as well. When a text filter was added, populateViewWithTextFilters has
            // already refreshed and collapsed once.
            for (ProfileTreeViewer profileTreeViewer : treeViewers) {
                profileTreeViewer.refresh();
                profileTreeViewer.collapseAll();
            }
            profileView.getTableViewer().getTableViewer().refresh();            
        }
    }

    /**
     * Format the filter entry to be compatible with the database
     * repository.
     * 
     * @param value
     * @return
     */
    private static String formatEntry(String value) {
        // Null or empty input stays null. A value wrapped in double or single quotes has every
        // such quote removed and keeps its case; anything else is upper-cased. For example,
        // "\"MySchema\"" becomes MySchema, "'abc'" becomes abc, and abc becomes ABC. Quotes inside
        // the value are also removed, so "\"a\"\"b\"" becomes ab.
        String entry = null;
        if (value != null && !value.equals("")) {
            if (value.startsWith("\"") && value.endsWith("\"")) {
                // if its a delimited identifier remove the double quotes
                entry = value.replace("\"", "");
            } else if (value.startsWith("'") && value.endsWith("'")) {
                // if entry is bounded by single quotes remove them
                entry = value.replace("'", "");
            } else {
                entry = value.toUpperCase();
            }
        }
        return entry;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action
     * .IAction, org.eclipse.jface.viewers.ISelection)
     */
    public void selectionChanged(IAction action, ISelection selection) {
    }

}
