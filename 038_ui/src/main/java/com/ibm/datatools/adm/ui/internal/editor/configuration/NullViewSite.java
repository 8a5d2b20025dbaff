/*
 * Stands in as the site of a workbench part that is not placed in a real view, so code that asks a
 * part for its site, window, selection provider, action bars or services gets an answer instead of
 * failing. Most methods do nothing or return null. The working pieces are the part given to the
 * constructor, a window object, and a context service built over a context manager that belongs to
 * this site. getService hands out that context service, a command service stub and a service
 * locator creator. Child locators built by that creator reuse the same context and command
 * services.
 */
package com.ibm.datatools.adm.ui.internal.editor.configuration;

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
import org.eclipse.core.expressions.Expression;
import org.eclipse.core.expressions.IEvaluationContext;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IKeyBindingService;
import org.eclipse.ui.ISourceProvider;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.commands.IElementReference;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.internal.contexts.ContextService;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.ui.internal.handlers.LegacyHandlerService;
import org.eclipse.ui.internal.services.IServiceLocatorCreator;
import org.eclipse.ui.internal.services.ServiceLocator;
import org.eclipse.ui.menus.UIElement;
import org.eclipse.ui.services.AbstractServiceFactory;
import org.eclipse.ui.services.IDisposable;
import org.eclipse.ui.services.IEvaluationReference;
import org.eclipse.ui.services.IEvaluationService;
import org.eclipse.ui.services.IServiceLocator;

/**
 * A view site that provides no-op services for a workbench part that is not
 * hosted in a real workbench view.
 */
public class NullViewSite implements IViewSite {
    /**
     * The part this site belongs to. It is set once in the constructor and returned unchanged by
     * getPart, so a null passed in comes back as null.
     */
    private IWorkbenchPart part; 
    private IWorkbenchWindow workbenchWindow;
    /**
     * Each NullViewSite makes its own manager, and contextService is built over it, so two sites
     * never share one manager.
     */
    private ContextManager contextManager;
    private IContextService contextService;

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 © Copyright Example Corp. 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    }
    /**
     * The field initializers below, including the anonymous stubs, run before this body. The stubs
     * read the outer contextService and commandService fields when they are called, not when they
     * are built, so they see the values set here.
     */
    public NullViewSite(IWorkbenchPart part) {
        this.part = part;
        this.workbenchWindow = new NullWorkbenchWindow();
    	// The manager must exist before the next line wraps it in a ContextService.
    	this.contextManager = new ContextManager();
    	this.contextService = new ContextService(contextManager);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IViewSite#getId()
     */
    public String getId() {
        // These identity strings are fixed and do not depend on the hosted part, so every site
        // reports the same id, plugin id and name.
        return "com.ibm.datatools.adm.ui.database.backup.extensions.null"; //$NON-NLS-1$
    }
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IViewSite#getPluginId()
     */
    public String getPluginId() {
        return "com.ibm.datatools.compare.ui"; //$NON-NLS-1$
    }
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IViewSite#getRegisteredName()
     */
    public String getRegisteredName() {
        return "Data Tools Compare UI"; //$NON-NLS-1$
    }
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IWorkbenchPartSite#registerContextMenu(java.lang.String,
     *      org.eclipse.jface.action.MenuManager,
     *      org.eclipse.jface.viewers.ISelectionProvider)
     */
    public void registerContextMenu(String menuId, MenuManager menuManager, ISelectionProvider selectionProvider) {
    }
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IWorkbenchPartSite#registerContextMenu(org.eclipse.jface.action.MenuManager,
     *      org.eclipse.jface.viewers.ISelectionProvider)
     */
    public void registerContextMenu(MenuManager menuManager, ISelectionProvider selectionProvider) {
    }
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IWorkbenchPartSite#getPage()
     */
    public IWorkbenchPage getPage() {
        // There is no page, so every caller of getPage must cope with null.
        return null;
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.ui.IWorkbenchPartSite#getSelectionProvider()
     */
    public ISelectionProvider getSelectionProvider() {
        // This is always the empty stub below, because setSelectionProvider discards its argument.
        // The stub's getSelection returns null.
        return selectionProvider;
    }
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IWorkbenchPartSite#getShell()
     */
    public Shell getShell() {
        // Display.getCurrent returns null off the user-interface thread, so this must be called on
        // that thread. getActiveShell can also return null when none of the display's shells is
        // active.
        return Display.getCurrent().getActiveShell();
    }
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IWorkbenchPartSite#getWorkbenchWindow()
     */
    public IWorkbenchWindow getWorkbenchWindow() {
    
        // Every call returns the same window object made in the constructor.
        return workbenchWindow;
    }
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IWorkbenchPartSite#setSelectionProvider(org.eclipse.jface.viewers.ISelectionProvider)
     */
    public void setSelectionProvider(ISelectionProvider provider) {
    }
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
     */
    public Object getAdapter(Class adapter) {
        return null;
    }
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IViewSite#getActionBars()
     */
    public IActionBars getActionBars() {
        // This is always the stub below, whose menu, status line and tool bar managers and service
        // locator are all null.
        return actionBars;
    }
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IViewSite#getSecondaryId()
     */
    public String getSecondaryId() {
        return null;
    }
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IWorkbenchPartSite#getPart()
     */
    public IWorkbenchPart getPart() {
        return part;
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.ui.services.IServiceLocator#getService(java.lang.Class)
     */
    public Object getService(Class api) {
    	// Matching is by identity on the class object, so only these three exact interfaces are
    	// answered. A subtype, or any other api such as IHandlerService, yields null.
    	if(api == IServiceLocatorCreator.class) return locatorCreator;
    	if(api == IContextService.class) return contextService;
    	if(api == ICommandService.class) return commandService;
        return null;
    }
    /* (non-Javadoc)
     * @see org.eclipse.ui.services.IServiceLocator#hasService(java.lang.Class)
     */
    public boolean hasService(Class api) {
        return false;
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.ui.IWorkbenchPartSite#getKeyBindingService()
     */
    public IKeyBindingService getKeyBindingService() {
    	return null;
    }
    
    /**
     * Never returned by getService.
     */
    private IEvaluationService evaluationService = new IEvaluationService() {
    	public IEvaluationReference addEvaluationListener(Expression expression, IPropertyChangeListener listener, String property, Expression restrictEvaluation) {
    		return null;
    	}    	
    	public void addServiceListener(IPropertyChangeListener listener) {
    	}    	
    	public IEvaluationContext getCurrentState() {
    		return null;
    	}    	
    	public void removeEvaluationListener(IEvaluationReference ref) {
    	}    	
    	public void removeServiceListener(IPropertyChangeListener listener) {
    	}    	
    	public void addSourceProvider(ISourceProvider provider) {
    	}    	
    	public void removeSourceProvider(ISourceProvider provider) {
    	}    	
		public void dispose() {
		}
		public IEvaluationReference addEvaluationListener(Expression expression, IPropertyChangeListener listener, String property) {			
			return null;
		}

		public void addEvaluationReference(IEvaluationReference ref) {			
		}

		public void requestEvaluation(String propertyName) {
			
		}
    };
    
    /**
     * Every getter in this command stub returns null rather than an empty array or collection.
     * Every define, register and listener call is dropped. Callers that loop over
     * getDefinedCommands or the id collections must check for null first.
     */
    private ICommandService commandService = new ICommandService() {
		public void addExecutionListener(IExecutionListener listener) {
		}		
		public void defineUncategorizedCategory(String name, String description) {
		}		
		// Returns null for any input string instead of throwing either declared exception.
		public ParameterizedCommand deserialize(String serializedParameterizedCommand) throws NotDefinedException, SerializationException {
			return null;
		}		
		public Category getCategory(String categoryId) {
			return null;
		}		
		public Command getCommand(String commandId) {
			return null;
		}		
		public Category[] getDefinedCategories() {
			return null;
		}		
		public Collection getDefinedCategoryIds() {
			return null;
		}		
		public Collection getDefinedCommandIds() {
			return null;
		}		
		public Command[] getDefinedCommands() {
			return null;
		}		
		public Collection getDefinedParameterTypeIds() {
			return null;
		}		
		public ParameterType[] getDefinedParameterTypes() {
			return null;
		}		
		public String getHelpContextId(Command command) throws NotDefinedException {
			return null;
		}		
		public String getHelpContextId(String commandId) throws NotDefinedException {
			return null;
		}		
		public ParameterType getParameterType(String parameterTypeId) {
			return null;
		}		
		public void readRegistry() {
		}		
		public void removeExecutionListener(IExecutionListener listener) {
		}		
		public void setHelpContextId(IHandler handler, String helpContextId) {
		}		
		public void dispose() {
		}		
		public void refreshElements(String commandId, Map filter) {
		}		
		public void registerElement(IElementReference elementReference) {
		}		
		// Nothing is recorded here, so a later refreshElements or unregisterElement for the same
		// command has nothing to act on.
		public IElementReference registerElementForCommand(ParameterizedCommand command, UIElement element) throws NotDefinedException {
			return null;
		}		
		public void unregisterElement(IElementReference elementReference) {
		}    	
    };
    
    /**
     * Child locators get this site's context and command services, plus a handler service over
     * the locator's context when it has one.
     */
    private IServiceLocatorCreator locatorCreator = new IServiceLocatorCreator() {
		// The three-argument form forwards a null context, so locators made this way get only the
		// context and command services and never a handler service.
		public IServiceLocator createServiceLocator(IServiceLocator parent, AbstractServiceFactory factory, IDisposable owner) {
			return createServiceLocator(parent, factory, owner, null);
		}
		public IServiceLocator createServiceLocator(IServiceLocator parent, AbstractServiceFactory factory, IDisposable owner, IEclipseContext context) {
			// The services registered next are the same contextService and commandService objects
			// that this site's getService returns.
			ServiceLocator locator = new ServiceLocator(parent, factory, owner);
			locator.registerService(IContextService.class, contextService);
			locator.registerService(ICommandService.class, commandService);
			// the workbench's handler service works in the locator's context, when it has one
			if (context != null) {
				// Each call that supplies a context builds a new LegacyHandlerService. For
				// example, two such calls give two separate handler services, while both locators
				// share one context service and one command service.
				locator.registerService(IHandlerService.class, new LegacyHandlerService(context));
			}
			return locator;
		}    	
    };
    
    /**
     * This selection stub never stores listeners, so no selection-changed event is ever sent.
     * setSelection does not change what getSelection returns, which is always null.
     */
    private ISelectionProvider selectionProvider = new ISelectionProvider() {
		public void addSelectionChangedListener(ISelectionChangedListener listener) {
		}		
		public ISelection getSelection() {
			return null;
		}		
		public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		}		
		public void setSelection(ISelection selection) {
		}    	
    };
    
    /**
     * setGlobalActionHandler keeps nothing, so getGlobalActionHandler returns null even for an id
     * that was just set. The menu, status line and tool bar managers are null, so any contribution
     * to them needs a null check first.
     */
    private IActionBars actionBars = new IActionBars() {
		public void clearGlobalActionHandlers() {
		}
		public IAction getGlobalActionHandler(String actionId) {
			return null;
		}
		public IMenuManager getMenuManager() {
			return null;
		}
		public IServiceLocator getServiceLocator() {
			return null;
		}
		public IStatusLineManager getStatusLineManager() {
			return null;
		}
		public IToolBarManager getToolBarManager() {
			return null;
		}		
		public void setGlobalActionHandler(String actionId, IAction handler) {
		}
		public void updateActionBars() {
		} 
    };
}
