/*
 * Sets up a subset action for tables. The constructor hands the superclass a localized table label
 * and sets a table icon, and the overridden createFolder builds a TableSubset from whatever name
 * it is given.
 */
package com.ibm.datatools.uom.ui.internal.actions.objectlist;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.TableSubset;
import com.ibm.datatools.uom.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;

public class ShowTableSubsetAction extends AbstractShowSubsetAction{
    public ShowTableSubsetAction() {
        super(IAManager.ListView_table);
        setImageDescriptor(ImageDescription.getTableDescriptor());
    } 

    /**
     * Overrides the superclass hook and builds a new TableSubset on every call, using the caller's
     * name unchanged.
     */
    @Override
    protected FlatFolder createFolder(String name) {
        return new TableSubset(name);
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    }
}
