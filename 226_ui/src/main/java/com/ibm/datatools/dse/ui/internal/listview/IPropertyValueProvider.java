package com.ibm.datatools.dse.ui.internal.listview;

/**
 * Provides an interface for obtaining a property value from a node.
 */
public interface IPropertyValueProvider
{
    final static String IBM_COPYRIGHT = "Licensed Materials - Property of Example Corp 5724-V14 \ufffd Copyright Example Corp. 2005, 2008. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Returns the value of the named property for one node. Implementations are registered per
     * node class through IPropertiesProvider.registerPropertyValueProvider.
     */
    public Object getPropertyValue(Object node, String property);
}
