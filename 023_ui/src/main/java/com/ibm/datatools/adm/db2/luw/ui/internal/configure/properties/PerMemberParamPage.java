/*
 * Adds the per-member parameter section to the configure task assistant's tabbed property sheet
 * and, as its own filter, decides whether the tab appears at all. select queries the selected
 * database's connection profile through ConfigureMemberInstance and shows the tab only when
 * isDB2SD reports true. createControls then builds a PerMemberParamDetailsPage on the input's
 * selected object and registers it with addGUIElement.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configure.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.ConfigureInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigureMemberInstance;
import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;
import com.ibm.dbtools.common.query.CommonQuery;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IFilter;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Tab section for the parameters set per member; as its filter it shows the tab only for a database with
 * members (DB2 pureScale), as ConfigureInput makes its member model only then.
 */
public class PerMemberParamPage extends AbstractTADetailsSection implements IFilter {

    public void createControls(Composite parent, TabbedPropertySheetPage page) {
        // The casts assume the sheet page is a PropertySheetPage whose input editor is a
        // ConfigureInput. The input is read before the superclass sets up the section.
        ConfigureInput ci = (ConfigureInput) ((PropertySheetPage) page).getInputEditor();
        super.createControls(parent, page);
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);
        // The details page gets the new flat composite, the page's widget factory, the selected
        // object as an EObject and the whole input.
        addGUIElement(new PerMemberParamDetailsPage(composite, page.getWidgetFactory(), null, (EObject) ci.getSelectedObj(), ci));
    }

    /**
     * Every call builds a new ConfigureMemberInstance and runs its query, so each filter
     * evaluation goes to the database again. Any object that is not a Database is rejected before
     * a connection is looked up.
     */
    public boolean select(Object toTest) {
        if (!(toTest instanceof Database))
            return false;
        ConnectionInfo connInfo = (ConnectionInfo) ConnectionUtil.getConnectionForEObject((Database) toTest);
        ConfigureMemberInstance members = new ConfigureMemberInstance(connInfo.getConnectionProfile());
        members.setQuery(CommonQuery.QUERY_SD_CLUSTER, 5);
        // The member filter is turned on before isDB2SD is asked, so the answer comes from the
        // query as filtered.
        members.setApplySDMemberFilter(true);
        return members.isDB2SD();
    }
}
