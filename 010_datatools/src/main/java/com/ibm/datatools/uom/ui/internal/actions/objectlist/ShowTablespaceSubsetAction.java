/*
 * Sets up a subset action for table spaces. The constructor gives the superclass a localized table
 * space label and sets a table space icon, and createFolder returns a TablespaceSubset that
 * accepts only LUW and zSeries table space objects.
 */
package com.ibm.datatools.uom.ui.internal.actions.objectlist;

import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.uom.ui.internal.content.flatfolders.custom.TablespaceSubset;

public class ShowTablespaceSubsetAction extends AbstractShowSubsetAction{
    public ShowTablespaceSubsetAction() {
        super(IAManager.ShowSchemaSubsetAction_TablespacesLabel);
        setImageDescriptor(ImageDescription.getTablespaceDescriptor());
    } 

    /**
     * Overrides the superclass hook and builds a new TablespaceSubset on every call, using the
     * caller's name unchanged.
     */
    @Override
    protected FlatFolder createFolder(String name) {
        return new TablespaceSubset(name);
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    }
}
