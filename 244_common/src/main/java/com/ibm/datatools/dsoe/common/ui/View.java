package com.ibm.datatools.dsoe.common.ui;

import com.ibm.datatools.dsoe.common.ui.impl.AbstractModel;

/**
 * common UI view interface
 */
public interface View
{
    /** view status change */
    public static String STATUS_CHANGED = "statusChanged";

    /** status */
    public static int STATUS_UNKOWN = AbstractModel.STATUS_UNKOWN;
    /**
     * These copy AbstractModel's codes so views and models share one numbering. STATUS_UNSELECTED
     * has no copy here.
     */
    public static int STATUS_INIT = AbstractModel.STATUS_INIT;
    public static int STATUS_SHOWED = AbstractModel.STATUS_SHOWED;
    public static int STATUS_HIDED = AbstractModel.STATUS_HIDED;
    public static int STATUS_CLOSED = AbstractModel.STATUS_CLOSED;
    public static int STATUS_VIEW = AbstractModel.STATUS_VIEW;
    public static int STATUS_EDIT = AbstractModel.STATUS_EDIT;
    public static int STATUS_SELECTED = AbstractModel.STATUS_SELECTED;
    public static int STATUS_HIGHTED = AbstractModel.STATUS_HIGHTED;

    /** license status */
    public static int LIC_STATUS_ENABLED = AbstractModel.LIC_STATUS_ENABLED;
    /**
     * Copies AbstractModel's license codes: 0 for enabled, 1 for disabled.
     */
    public static int LIC_STATUS_DISABLED = AbstractModel.LIC_STATUS_DISABLED;


    /**
     * this method will be invoked by life cycle
     */
    void init();


    /**
     * Returns one of the status constants above. AbstractView announces each change under
     * STATUS_CHANGED.
     */
    public int getStatus();


    void setStatus(int status);


    /**
     * can be override to turn on visible or not. if invoker invoke this method directly, normally
     * don't need to invoke setStatus any more
     * 
     * @param flag
     *            true show, false hide
     */
    void Show(boolean flag);


    /**
     * close view <br>
     */
    void close();


    void setModel(Object obj);


    public Object getModel();


    public Context getContext();


    public EventDispatcher getEventDispatcher();


    public Object getParent();


    /**
     * In AbstractView this is whatever buildUI returned, and close disposes it if it is a Widget.
     */
    Object getPeer();


    /**
     * build UI by given parent
     * 
     * @param parent
     * @return
     */
    Object buildUI(Object parent);
}
