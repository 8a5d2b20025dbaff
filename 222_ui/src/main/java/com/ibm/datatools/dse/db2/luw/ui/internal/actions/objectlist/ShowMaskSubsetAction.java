/*
 * Defines an action that lists column masks. It takes its icon from the DB2 icon set and its
 * folder from LUWMaskSubset. It is enabled only when the selection is a SQL object that passes
 * both the type check and the FGAC support check.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.actions.objectlist;

import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.db2.ui.icons.ImageDescription;
import com.ibm.datatools.dse.db2.luw.ui.Copyright;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.custom.LUWMaskSubset;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class ShowMaskSubsetAction extends AbstractShowSubsetAction {

    public ShowMaskSubsetAction() {
        super(IAManager.ShowAction_MasksLabel);
        setImageDescriptor(ImageDescription.getColumnMaskDescriptor());
    }

    @Override
    protected FlatFolder createFolder(String label) {
        return new LUWMaskSubset(label);
    }

    /**
     * Non-SQLObject input, including null, returns false. For a SQLObject, both checks must hold:
     * the type test runs first, and the FGAC check is skipped if it fails.
     */
    public boolean shouldBeEnabled(Object sel) {
        if (sel instanceof SQLObject) {
            if (ObjectListUtility.isPKSupportedType(sel) && DB2UIUtility.isFGACSupported((SQLObject) sel)) {
                return true;
            } else {
                return false;
            }
        } else
            return false;
    }

    public static String copyright() {
        return Copyright.IBM_COPYRIGHT;
    }
}
