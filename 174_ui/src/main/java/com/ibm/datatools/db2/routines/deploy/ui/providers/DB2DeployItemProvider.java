package com.ibm.datatools.db2.routines.deploy.ui.providers;

import java.util.Collection;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ItemProvider;

/**
 * Item provider for deploy trees; each constructor passes its arguments straight to the matching
 * ItemProvider constructor, adding no state of its own.
 */
public class DB2DeployItemProvider extends ItemProvider
{
    /**
     * Constructor for DB2DeployItemProvider.
     */
    public DB2DeployItemProvider()
    {
        super();
    }

    /**
     * Constructor for DB2DeployItemProvider.
     * @param children
     */
    public DB2DeployItemProvider(Collection children)
    {
        super(children);
    }

    /**
     * Constructor for DB2DeployItemProvider.
     * @param text
     */
    public DB2DeployItemProvider(String text)
    {
        super(text);
    }

    /**
     * Constructor for DB2DeployItemProvider.
     * @param text
     * @param children
     */
    public DB2DeployItemProvider(String text, Collection children)
    {
        super(text, children);
    }

    /**
     * Constructor for DB2DeployItemProvider.
     * @param text
     * @param feature
     */
    public DB2DeployItemProvider(String text, Object feature)
    {
        super(text, feature);
    }

    /**
     * Constructor for DB2DeployItemProvider.
     * @param text
     * @param feature
     * @param children
     */
    public DB2DeployItemProvider(String text, Object feature, Collection children)
    {
        super(text, feature, children);
    }

    /**
     * Constructor for DB2DeployItemProvider.
     * @param text
     * @param feature
     * @param value
     */
    public DB2DeployItemProvider(String text, Object feature, Object value)
    {
        super(text, feature, value);
    }

    /**
     * Constructor for DB2DeployItemProvider.
     * @param text
     * @param feature
     * @param value
     * @param children
     */
    public DB2DeployItemProvider(
        String text,
        Object feature,
        Object value,
        Collection children)
    {
        super(text, feature, value, children);
    }
    
    /**
     * Constructor for DB2DeployItemProvider.
     * @param adapterFactory
     */
    public DB2DeployItemProvider(AdapterFactory adapterFactory)
    {
        super(adapterFactory);
    }

    /**
     * Constructor for DB2DeployItemProvider.
     * @param adapterFactory
     * @param text
     */
    public DB2DeployItemProvider(AdapterFactory adapterFactory, String text)
    {
        super(adapterFactory, text);
    }

    /**
     * Constructor for DB2DeployItemProvider.
     * @param adapterFactory
     * @param text
     * @param feature
     */
    public DB2DeployItemProvider(
        AdapterFactory adapterFactory,
        String text,
        Object feature)
    {
        super(adapterFactory, text, feature);
    }

    /**
     * Constructor for DB2DeployItemProvider.
     * @param adapterFactory
     * @param text
     * @param feature
     * @param value
     */
    public DB2DeployItemProvider(
        AdapterFactory adapterFactory,
        String text,
        Object feature,
        Object value)
    {
        super(adapterFactory, text, feature, value);
    }

    /**
     * Constructor for DB2DeployItemProvider.
     * @param adapterFactory
     * @param children
     */
    public DB2DeployItemProvider(AdapterFactory adapterFactory, Collection children)
    {
        super(adapterFactory, children);
    }

    /**
     * Constructor for DB2DeployItemProvider.
     * @param adapterFactory
     * @param text
     * @param children
     */
    public DB2DeployItemProvider(
        AdapterFactory adapterFactory,
        String text,
        Collection children)
    {
        super(adapterFactory, text, children);
    }
    
    /**
     * Constructor for DB2DeployItemProvider.
     * @param adapterFactory
     * @param text
     * @param feature
     * @param children
     */
    public DB2DeployItemProvider(
        AdapterFactory adapterFactory,
        String text,
        Object feature,
        Collection children)
    {
        super(adapterFactory, text, feature, children);
    }

    /**
     * Constructor for DB2DeployItemProvider.
     * @param adapterFactory
     * @param text
     * @param feature
     * @param value
     * @param children
     */
    public DB2DeployItemProvider(
        AdapterFactory adapterFactory,
        String text,
        Object feature,
        Object value,
        Collection children)
    {
        super(adapterFactory, text, feature, value, children);
    }

}
