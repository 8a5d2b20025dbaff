package com.ibm.datatools.dsoe.common.ui.impl;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.Controller;
import com.ibm.datatools.dsoe.common.ui.EventDispatcher;
import com.ibm.datatools.dsoe.common.ui.Listener;

/**
 * A view's controller: it shares the view's context and event dispatcher and binds its commands
 * (its public methods taking an Event) to topics in registerCommands, called whenever it is given
 * a context.
 */
public abstract class AbstractController implements Controller
{
    private Context context;

    public AbstractController(Context context)
    {
        init(context);
    }

    public void init(Context context)
    {
        this.context = context;
        if (context != null)
            registerCommands();
    }

    /**
     * Binds the controller's topics to its commands (registerCommand).
     */
    public abstract void registerCommands();

    public Context getContext()
    {
        return context;
    }

    public void registerCommand(String topic, String commandName)
    {
        getEventDispatcher().addListener(topic, new CommandListenerAdapter(this, commandName));
    }

    public void registerCommand(String topic, Listener listener)
    {
        getEventDispatcher().addListener(topic, listener);
    }

    /**
     * The dispatcher of the context (the view's), made and kept there when it has none yet.
     */
    public EventDispatcher getEventDispatcher()
    {
        EventDispatcher dispatcher = UIContextHelper.getEventDispatcher(context);
        if (dispatcher == null)
        {
            dispatcher = CommonUIFacade.createEventDispatcher(null);
            UIContextHelper.setEventDispatcher(context, dispatcher);
        }
        return dispatcher;
    }
}
