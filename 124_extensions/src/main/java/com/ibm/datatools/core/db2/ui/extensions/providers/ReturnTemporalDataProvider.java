package com.ibm.datatools.core.db2.ui.extensions.providers;

import com.ibm.datatools.core.db2.ui.extensions.util.ResourceLoader;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.db2.DB2Period;
import com.ibm.db.models.db2.DB2PeriodType;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.providers.AbstractSubMenuActionProvider;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/*******************************************************************************
 * Adds the temporal data submenu to the data context menu for tables
 * that support temporal queries.
 *******************************************************************************/
public class ReturnTemporalDataProvider extends AbstractSubMenuActionProvider{
    /**
     * Referenced by ReturnPeriodTemporalDataProvider to find this submenu.
     */
    public static final String RETURN_TEMPORAL_DATA_MENU_ID = "com.ibm.datatools.data.extensions.return.temporal.data";
    private static final String RETURN_TEMPORAL_DATA_MENU = ResourceLoader.RETURN_TEMPORAL_DATA;
    /**
     * The exact z/OS version string for version 10 new-function mode; only an exact match counts.
     */
    private static final String VERSION10_NewFunctionMode = "V10 (New-Function Mode)";

    public ReturnTemporalDataProvider() {
        super();

    }

    /**
     * Adds an empty submenu with a slot1 separator; ReturnPeriodTemporalDataProvider fills it in
     * afterwards.
     */
    public void fillContextMenu(IMenuManager menu) {
        // Disable this function for LUW NickName table
        if (getContext() != null) {
            // get input selection from associated CommonViewer
            ISelection sel = getContext().getSelection();

            // only enable if one table is selected
            if (sel instanceof IStructuredSelection) {
                // A selection that is not structured skips this check and still gets the submenu.
                if (!canEnableTemporal((IStructuredSelection) sel))
                    return;
            }
        }

        // find the menu for the DataTools Objects Popup
        IMenuManager subMenu = (IMenuManager) menu.find("org.eclipse.datatools.connectivity.sqm.server.ui.data");
        if (subMenu == null) {
            return;
        }

        // add the temporal data submenu with a separator to the context menu
        MenuManager RETURN_DATA_Menu = new MenuManager(RETURN_TEMPORAL_DATA_MENU, RETURN_TEMPORAL_DATA_MENU_ID);
        // The slot1 separator is the anchor the period provider inserts around.
        RETURN_DATA_Menu.add(new Separator("slot1"));
        subMenu.add(RETURN_DATA_Menu);
    }

    @Override
    protected AbstractAction getAction() {
        // Returns no action, since this provider adds only a submenu.
        return null;
    }

    @Override
    protected String getSubMenuId() {
        return "org.eclipse.datatools.connectivity.sqm.server.ui.data";
    }

    private boolean canEnableTemporal(IStructuredSelection selection) {
        Object[] selArray = selection.toArray();

        // A multiple selection disables the menu; an empty one gets past this check and fails the
        // version checks below.
        if (selArray == null || selArray.length > 1) {
            return false;
        }

        boolean isSupportTemporal = false;

        Object obj = selection.getFirstElement();
        if (obj instanceof EObject) {
            ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();

            String groupID = containmentService.getGroupId((EObject) obj);
            // Only nodes whose group id starts with "core." qualify; others return false.
            if (groupID == null || !groupID.startsWith("core.")) { // Make  sure the Node is from database explorer.
                return false;
            }
        }

        // Nicknames are LUW tables too, so they are excluded first.
        if ((obj instanceof LUWTable) && (!(obj instanceof LUWNickname))) {
            Database db = ModelHelper.getDatabase(((LUWTable) obj).getSchema());
            String version = db.getVersion();
            float versionValue = ModelHelper.getVersionAsFloat(version);
            // Disable this function for LUW NickName table, and supply
            // this function only from version 10.1 on
            if (versionValue >= 10.1f) {
                isSupportTemporal = true;
            }
        } else if (obj instanceof ZSeriesTable) {
            Database db = ModelHelper.getDatabase(((ZSeriesTable) obj).getSchema());
            String version = db.getVersion();
            // Temporal query isn't supported in version 10 compatible mode.
            // It's only supported by version 10 new-function
            // mode
            if ((version.compareTo(VERSION10_NewFunctionMode) == 0) || (ModelHelper.getZseriesVersionAsFloat(version) > 10)) {
                isSupportTemporal = true;
            }
        }

        // Any table type other than these two is refused.
        if (isSupportTemporal == false) {
            return false;
        }

        // Business time and/or system time must be supported previously;
        // otherwise, it's no sense to enable these temporal operations.
        DB2Table table = (DB2Table) obj;
        EList periods = table.getPeriods();
        boolean hasBusinessPeriod = false;
        for (int i = 0; i < periods.size(); i++) {
            DB2Period period = (DB2Period) periods.get(i);
            if (period.getType() == DB2PeriodType.BUSINESS_TIME_LITERAL) {
                hasBusinessPeriod = true;
                break;
            }
        }

        // The table must have a system period (a history table) or a business period; otherwise no
        // temporal query applies.
        if ((table.getHistoryTable() == null) && (!hasBusinessPeriod)) {
            return false;
        }

        return true;
    }

}
