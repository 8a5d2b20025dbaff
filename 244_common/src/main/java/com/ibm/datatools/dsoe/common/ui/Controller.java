package com.ibm.datatools.dsoe.common.ui;

/**
 * controller to communicate between model and view.
 */
public interface Controller
{

    /** context's initial data key */
    public static final String INIT_DATA = "initData";


    /**
     * init this controller.
     * 
     * @param context
     */
    void init(Context context);


    /**
     * Binds a topic either to a command given by name or to a listener object.
     */
    void registerCommand(String topic, String commandName);


    void registerCommand(String topic, Listener listener);


    EventDispatcher getEventDispatcher();

}
