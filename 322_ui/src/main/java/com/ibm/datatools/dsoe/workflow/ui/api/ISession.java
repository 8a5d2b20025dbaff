package com.ibm.datatools.dsoe.workflow.ui.api;

/**
 * Key-value store for attributes kept across the editor session.
 */
public interface ISession
{
    /**
     * To set session attribute
     * 
     * @param key
     *            - key to identify the attribute
     * @param value
     *            - value for the attribute
     */
    public void setAttribute(String key, Object value);

    /**
     * To get value of session attribute associated with the key
     * 
     * @param key
     *            - the key to identify attribute
     * @return value associate with the attribute
     */
    public Object getAttribute(String key);

    /**
     * To remove the attribute associated with the key
     * 
     * @param key
     *            - the key to identify attribute
     * @return value associate with the attribute
     */
    public Object removeAttribute(String key);

    /**
     * To clear all attributes
     */
    public void clearAll();
}
