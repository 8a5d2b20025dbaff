/*
 * Sets up a subset action for user-defined types. The constructor passes the superclass the
 * localized user-defined types label and sets the distinct UDT icon, and createFolder supplies a
 * UDTSubset built from the given name.
 */
package com.ibm.datatools.uom.ui.internal.actions.objectlist;

import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.UDTSubset;
import com.ibm.datatools.uom.internal.i18n.IAManager;

public class ShowUDTSubsetAction extends AbstractShowSubsetAction{
    public ShowUDTSubsetAction() {
        super(IAManager.FlatFolder_user_defined_types);
        setImageDescriptor(ImageDescription.getDistinctUDTDescriptor());
    } 

    /**
     * Overrides the superclass hook and builds a new UDTSubset on every call, using the caller's
     * name unchanged.
     */
    @Override
    protected FlatFolder createFolder(String name) {
        return new UDTSubset(name);
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    }
}
