/*
 * Abstract Serializable base for alert configurations. It holds an active flag that starts false
 * and a null-tolerant equality helper that subclasses use when comparing their own fields.
 */
package com.ibm.datatools.perf.repository.api.config.impl.alerts;

import java.io.Serializable;

public abstract class AlertConfiguration implements Serializable {
	private static final long serialVersionUID = 3232807744512578592L;
	private static final String COPYRIGHT = new String("Licensed Materials - Property of Example Corp.\n" +
    "5724-Y94\n" +
    " Copyright Example Corp. 2011 All Rights Reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with\n" +
    "Example Corp.");

    /**
     * Protected so subclass equals methods can read it directly.
     */
    protected boolean isActive = false;

    public boolean isActive()
    {
        return isActive;
    }
    public void setActive(boolean enabled)
    {
        isActive = enabled;
    }
    /**
     * Two nulls are equal and one null is unequal; otherwise ob1.equals(ob2) decides. For example,
     * (null, "x") gives false and (null, null) gives true.
     */
    protected boolean nullAwareCompare(Object ob1, Object ob2)
    {
        boolean result = false;
        if (ob1 == null)
        {
            if (ob2 == null)
            {
                result = true;
            }
            else
            {
                result = false;
            }
        }
        else
        {
            if (ob2 == null)
            {
                result = false;
            }
            else
            {
                result = ob1.equals(ob2);
            }
        }
        return result;
    }


}
