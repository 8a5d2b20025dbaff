/*
 * Constraint subset folder that adds nothing to ConstraintSubset: it passes its label straight to
 * the parent constructor and inherits all loading and filtering.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.uom.internal.content.flatfolders.custom.ConstraintSubset;

public class ZSeriesConstraintSubset extends ConstraintSubset
{
    public ZSeriesConstraintSubset(String label)
    {
        super(label);
    }
    
    public static String copyright()
    {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    }
}
