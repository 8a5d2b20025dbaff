/*
 * Base for views that share a context, event dispatcher, controller and model with the other views
 * on the same context. Each shared piece is first looked up in the context and is created and
 * stored there only when it is absent. Construction builds the view's context, then init obtains
 * the controller and the model and, unless the config asks for lazy building, builds the widgets
 * and fills them from the model. Status changes are broadcast as STATUS_CHANGED events.
 */
package com.ibm.datatools.dsoe.common.ui.impl;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.Controller;
import com.ibm.datatools.dsoe.common.ui.Event;
import com.ibm.datatools.dsoe.common.ui.EventDispatcher;
import com.ibm.datatools.dsoe.common.ui.View;
import com.ibm.datatools.dsoe.common.util.CommonLogger;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.eclipse.swt.widgets.Widget;

/**
 * default equip view
 */
public abstract class AbstractView implements View, PropertyChangeListener
{

    private static CommonLogger log = CommonLogger.getLogger(AbstractView.class);

    private transient Object parent;

    /** original object */
    protected transient Object peer;

    /** view context */
    private Context context;

    /** projectEventDispatcher, in above this part */
    protected EventDispatcher eventDispatcher;

    /** view status */
    private int status;

    /** controller */
    protected transient Controller controller;

    /** mode object */
    protected transient Object model;

    /** view config */
    private UIConfig config;


    /**
     * constructor
     * 
     * @param parent
     * @param context
     */
    public AbstractView(Object parent, Context context)
    {
        this(parent, context, null);
    }


    /**
     * config and parent are set before initContext and init because both read them. The
     * overridable init, initController, initModel and buildUI methods run from here, before a
     * subclass's own field initializers have run.
     */
    public AbstractView(Object parent, Context context, UIConfig config)
    {
        this.config = config;
        this.parent = parent;

        try
        {
            // initContext creates this view's context, copies the config entries into it, stores
            // the view under its class name, makes sure a dispatcher exists and registers the
            // handleException command before init runs.
            initContext(context);
            init();
        }
        catch (Exception e)
        {
            log.error(e);
            // Set-up failures are logged and passed to handleException rather than thrown, so the
            // constructor still returns a view that may be only partly built.
            handleException(new Event("handleException", e));
        }
    }


    /**
     * initial context
     * 
     * @param context
     */
    protected void initContext(Context context)
    {
        // create new context
        this.context = CommonUIFacade.createContext(getClass().getName(), context);

        // set config to context
        if (config != null) this.context.putAll(config);

        // set this view to context
        UIContextHelper.setView(this.context, this);

        // put in context
        this.context.put(getClass().getName(), this);

        // invoke this method to init the event dispatcher.
        this.getEventDispatcher();

        // register useful commands

        registerCommand("handleException", "handleException");
    }


    /**
     * init of controller, please override this method to init controller and must call in init
     * 
     * @return
     */
    protected Controller initController()
    {
        // If this returns null, getController stores null in the context and returns null.
        return null;
    }


    public Controller getController()
    {
        if (this.controller == null)
        {
            // A controller already in the context is reused and re-initialized with this view's
            // context. A new controller from initController is stored without calling init.
            this.controller = UIContextHelper.getController(getContext());
            if (this.controller == null)
            {
                this.controller = initController();
                UIContextHelper.setController(getContext(), controller);
            }
            else
                this.controller.init(getContext());
        }

        return this.controller;
    }


    public void setController(Controller controller)
    {
        this.controller = controller;
    }


    @Override
    public void Show(boolean flag)
    {
        if (flag)
        {
            this.setStatus(STATUS_SHOWED);
        }
        else
        {
            this.setStatus(STATUS_HIDED);
        }
    }


    @Override
    public void close()
    {
        // Only an SWT widget peer is disposed; other peers are left untouched, and the status
        // becomes CLOSED (4) in either case.
        if (this.peer instanceof Widget)
        {
            ((Widget) this.peer).dispose();
        }

        this.setStatus(STATUS_CLOSED);
    }


    @Override
    public Context getContext()
    {
        // The constructor normally sets the context; if it is still null, a context is created
        // with no enclosing context.
        if (context == null)
        {
            this.initContext(null);
        }
        return context;
    }


    public UIConfig getConfig()
    {
        return config;
    }


    public void setConfig(UIConfig config)
    {
        this.config = config;
    }


    @Override
    public Object getPeer()
    {
        return this.peer;
    }


    @Override
    public EventDispatcher getEventDispatcher()
    {
        if (this.eventDispatcher == null)
        {
            // Reusing the dispatcher already in the context means that views on the same context
            // share one dispatcher.
            this.eventDispatcher = UIContextHelper.getEventDispatcher(this.getContext());

            if (this.eventDispatcher == null)
            {
                this.eventDispatcher = CommonUIFacade.createEventDispatcher(null);
                UIContextHelper.setEventDispatcher(this.getContext(), eventDispatcher);
            }
        }
        return this.eventDispatcher;
    }


    @Override
    public Object getModel()
    {
        if (model == null)
        {
            model = UIContextHelper.getModel(getContext());
            if (model == null)
            {
                model = initModel();

                // The config's domain object is copied only into a newly created model, and only
                // if that model is a BusinessModel.
                if (getConfig() != null && getConfig().getDomainObj() != null)
                {
                    if (model instanceof BusinessModel)
                        ((BusinessModel) model).setDomainObj(getConfig().getDomainObj());
                }
            }

            // This also runs for a model taken from the context, so this view registers as its
            // listener. If initModel returns null, model stays null and the lookup is repeated on
            // the next call.
            setModel(model);
        }
        return model;
    }


    protected Object initModel()
    {
        return null;
    }


    @Override
    public void init()
    {
        this.getController();

        // invoke model
        this.getModel();

        // With lazy building, peer stays null and no widgets are built or filled here.
        if (getConfig() != null && getConfig().isBuildUILazily())
        {

        }
        else
        {
            // init ui
            this.peer = this.buildUI(getParent());
            this.updateData(this.getModel());
        }
    }


    /**
     * updateData
     * 
     * @param model
     */
    public void updateData(Object model)
    {

    }


    /**
     * build view internal
     * 
     * @param parent
     * @return
     */
    public Object buildUI(Object parent)
    {
        // The default builds nothing and sets STATUS_INIT, which sends a STATUS_CHANGED event.
        setStatus(STATUS_INIT);
        return null;
    }


    /**
     * @return the parent
     */
    public Object getParent()
    {
        return parent;
    }


    @Override
    public void setModel(Object model)
    {
        this.model = model;

        UIContextHelper.setModel(this.getContext(), this.model);

        // Each call adds these four listeners again, so setting the same model twice makes this
        // view receive each change twice. Models that are not AbstractModel get no listeners.
        if (model instanceof AbstractModel)
        {
            ((AbstractModel) model).addPropertyChangeListener(AbstractModel.MODEL, this);
            ((AbstractModel) model).addPropertyChangeListener(AbstractModel.DOMAIN_OBJ, this);
            ((AbstractModel) model).addPropertyChangeListener(AbstractModel.SELECTED_DATA, this);
            ((AbstractModel) model).addPropertyChangeListener(AbstractModel.STATUS, this);
        }

    }


    @Override
    public int getStatus()
    {
        return status;
    }


    @Override
    public void setStatus(int status)
    {
        this.status = status;
        // The new code is sent boxed as an Integer; for example, Show(false) sends 3 (HIDED).
        this.getEventDispatcher().sendEvent(STATUS_CHANGED, Integer.valueOf(status), this.getContext());
    }


    /**
     * send this.getModel() under the given topic
     * 
     * @param topic
     */
    public void sendEvent(String topic)
    {
        this.getEventDispatcher().sendEvent(topic, this.getModel(), this.getContext());
    }


    /**
     * register command.
     * 
     * @param topic
     * @param commandName
     */
    public void registerCommand(String topic, String commandName)
    {
        // Each call creates a new adapter that binds this view to the command name.
        this.getEventDispatcher().addListener(topic, new CommandListenerAdapter(this, commandName));
    }


    /**
     * method to be overrided, when exception occured.
     * 
     * @param e
     */
    public void handleException(Event e)
    {

    }


    @Override
    public void propertyChange(PropertyChangeEvent event)
    {
    }
}
