/*
 * Supplies an IViewSite for a workbench part that has no real view around it: the site stores the
 * given part and otherwise answers with fixed ids, nulls, or do-nothing objects built in its field
 * initializers. Requests for the page, key binding service, adapters and secondary id all return
 * null, and registration and setter calls are ignored. Services reach callers through getService,
 * which hands out the workbench's own handler service, a context service over a private
 * ContextManager, or a command service whose every query is empty. The shell comes from the active
 * shell of the calling thread's display.
 */
package com.ibm.datatools.compare.internal.ui;

import java.util.Collection;
import java.util.Map;

import org.eclipse.core.commands.Category;
import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.IExecutionListener;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.ParameterType;
import org.eclipse.core.commands.ParameterizedCommand;
import org.eclipse.core.commands.SerializationException;
import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.core.commands.contexts.ContextManager;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IKeyBindingService;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.commands.IElementReference;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.internal.contexts.ContextService;
import org.eclipse.ui.menus.UIElement;
import org.eclipse.ui.services.IServiceLocator;

public class NullViewSite implements IViewSite
{
  /**
   * Kept exactly as passed to the constructor, possibly null, and returned unchanged by getPart.
   */
  private IWorkbenchPart part = null;


  public NullViewSite(IWorkbenchPart part)
  {
    super();
    this.part = part;
  }


  public String getId()
  {
    // The id, plugin id and registered name are constants and do not depend on the wrapped part.
    return "com.ibm.datatools.compare.ui.null";
  }


  public String getPluginId()
  {
    return "com.ibm.datatools.compare.ui";
  }


  public String getRegisteredName()
  {
    return "Data Tools Compare UI";
  }


  /**
   * Neither overload records the menu, so contributions registered through this site are dropped.
   */
  public void registerContextMenu(String menuId, MenuManager menuManager, ISelectionProvider selectionProvider)
  {
  }


  public void registerContextMenu(MenuManager menuManager, ISelectionProvider selectionProvider)
  {
  }


  public IKeyBindingService getKeyBindingService()
  {
    return null;
  }


  public IWorkbenchPage getPage()
  {
    return null;
  }


  public ISelectionProvider getSelectionProvider()
  {
    // Always the inert provider from the field below, because setSelectionProvider discards its
    // argument; its getSelection yields null and its listeners are never kept.
    return selectionProvider;
  }


  public Shell getShell()
  {
    // Must run on the UI thread, since Display.getCurrent() only returns a display on the thread
    // that owns one; the result is whatever shell is active at the moment of the call.
    return Display.getCurrent().getActiveShell();
  }


  public IWorkbenchWindow getWorkbenchWindow()
  {
    return workbenchWindow;
  }


  /**
   * The argument is ignored, so getSelectionProvider keeps returning the built-in provider.
   */
  public void setSelectionProvider(ISelectionProvider provider)
  {
  }


  public Object getAdapter(Class adapter)
  {
    return null;
  }


  /**
   * Field initializers run in textual order before the constructor body, so all these objects
   * exist once construction finishes; contextManager must stay above contextService, which is
   * built from it.
   */
  private IWorkbenchWindow workbenchWindow = new NullWorkbenchWindow();
  private ContextManager contextManager = new ContextManager();
  /**
   * Each site gets its own ContextManager, so context state held here is not shared with other
   * instances.
   */
  private IContextService contextService = new ContextService(contextManager);
  /**
   * Every lookup returns null and every registration or listener call does nothing; deserialize
   * and getHelpContextId declare exceptions but never throw them.
   */
  private ICommandService commandService = new ICommandService()
  {
    public void addExecutionListener(IExecutionListener listener)
    {
    }


    public void defineUncategorizedCategory(String name, String description)
    {
    }


    public ParameterizedCommand deserialize(String serializedParameterizedCommand) throws NotDefinedException, SerializationException
    {
      return null;
    }


    public Category getCategory(String categoryId)
    {
      return null;
    }


    public Command getCommand(String commandId)
    {
      return null;
    }


    public Category[] getDefinedCategories()
    {
      return null;
    }


    public Collection getDefinedCategoryIds()
    {
      return null;
    }


    public Collection getDefinedCommandIds()
    {
      return null;
    }


    public Command[] getDefinedCommands()
    {
      return null;
    }


    public Collection getDefinedParameterTypeIds()
    {
      return null;
    }


    public ParameterType[] getDefinedParameterTypes()
    {
      return null;
    }


    public String getHelpContextId(Command command) throws NotDefinedException
    {
      return null;
    }


    public String getHelpContextId(String commandId) throws NotDefinedException
    {
      return null;
    }


    public ParameterType getParameterType(String parameterTypeId)
    {
      return null;
    }


    public void readRegistry()
    {
    }


    public void removeExecutionListener(IExecutionListener listener)
    {
    }


    public void setHelpContextId(IHandler handler, String helpContextId)
    {
    }


    public void dispose()
    {
    }


    public void refreshElements(String commandId, Map filter)
    {
    }


    public IElementReference registerElementForCommand(ParameterizedCommand command, UIElement element)
    {
      return null;
    }


    public void registerElement(IElementReference elementReference)
    {
    }


    public void unregisterElement(IElementReference elementReference)
    {
    }};

  /** the workbench's own handler service */
  private IHandlerService handler = (IHandlerService) PlatformUI.getWorkbench().getService(IHandlerService.class);
  /**
   * Holds no selection: getSelection returns null and listener and setSelection calls have no
   * effect.
   */
  private ISelectionProvider selectionProvider = new ISelectionProvider()
  {
    public void addSelectionChangedListener(ISelectionChangedListener listener)
    {
    }


    public ISelection getSelection()
    {
      return null;
    }


    public void removeSelectionChangedListener(ISelectionChangedListener listener)
    {
    }


    public void setSelection(ISelection selection)
    {
    }};

  /**
   * All managers and the service locator come back null, and setGlobalActionHandler stores
   * nothing, so getGlobalActionHandler returns null for any id.
   */
  private IActionBars actionBars = new IActionBars()
  {
    public void clearGlobalActionHandlers()
    {
    }


    public IAction getGlobalActionHandler(String actionId)
    {
      return null;
    }


    public IMenuManager getMenuManager()
    {
      return null;
    }


    public IServiceLocator getServiceLocator()
    {
      return null;
    }


    public IStatusLineManager getStatusLineManager()
    {
      return null;
    }


    public IToolBarManager getToolBarManager()
    {
      return null;
    }


    public void setGlobalActionHandler(String actionId, IAction handler)
    {
    }


    public void updateActionBars()
    {
    }};

  /* (non-Javadoc)
   * @see org.eclipse.ui.IViewSite#getActionBars()
   */
  public IActionBars getActionBars()
  {
    return actionBars;
  }


  /* (non-Javadoc)
   * @see org.eclipse.ui.IViewSite#getSecondaryId()
   */
  public String getSecondaryId()
  {
    // The site has no secondary id.
    return null;
  }


  /* (non-Javadoc)
   * @see org.eclipse.ui.IWorkbenchPartSite#getPart()
   */
  public IWorkbenchPart getPart()
  {
    return part;
  }


  /**
   * Lazily filled caches shared by every instance, so each interface is loaded by name at most
   * once per stored value.
   */
  static Class handlerServiceClass;
  static Class contextServiceClass;
  static Class commandServiceClass;

  /* (non-Javadoc)
   * @see org.eclipse.ui.services.IServiceLocator#getService(java.lang.Class)
   */
  @Override
  public Object getService(Class api)
  {
    // Checks the api against three interfaces in a fixed order, loading and caching each Class on
    // first need and comparing by reference; for example, asking for ICommandService passes the
    // handler and context checks, caching both, before matching the third and returning
    // commandService.
    Class c = handlerServiceClass;
    if( c == null )
    {
      try
      {
        c = Class.forName("org.eclipse.ui.handlers.IHandlerService");
      }
      catch (ClassNotFoundException e)
      {
        // A missing class is rethrown as an Error carrying the original message, so getService
        // declares no checked exception.
        throw new NoClassDefFoundError(e.getMessage());
      }
      handlerServiceClass = c;
    }
    // The workbench's handler service captured at construction, not one scoped to this site.
    if( api == c ) return handler;
    
    c = contextServiceClass;
    if( c == null )
    {
      try
      {
        c = Class.forName("org.eclipse.ui.contexts.IContextService");
      }
      catch (ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      contextServiceClass = c;
    }
    if( api == c ) return contextService;
    
    c = commandServiceClass;
    if( c == null )
    {
      try
      {
        c = Class.forName("org.eclipse.ui.commands.ICommandService");
      }
      catch (ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      commandServiceClass = c;
    }
    if( api == c ) return commandService;
    
    // Any other interface yields null.
    return null;
  }


  /* (non-Javadoc)
   * @see org.eclipse.ui.services.IServiceLocator#hasService(java.lang.Class)
   */
  @Override
  public boolean hasService(Class api)
  {
    // Answers false for every api, including the three that getService does serve, so callers that
    // consult hasService first will not request them.
    return false;
  }
}
