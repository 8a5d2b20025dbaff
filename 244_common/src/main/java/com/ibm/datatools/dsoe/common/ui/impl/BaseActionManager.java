/*
 * Builds SWT toolbars, button bars, menu bars, context menus and a read-only combo from arrays of
 * actions, all in the same way. Each entry identical to BaseAction.SEPARATOR becomes the shared
 * separator, and every other entry gets the Context and is added to a JFace contribution manager.
 * The finished widget stores an ActionStatusManager in its data. That manager registers with the
 * business model found through the Context and pushes status, highlighted-data and license changes
 * into the actions' status and enablement. The menu builders expand group actions one level and
 * install overrides that take item text from the action or its tooltip.
 */
package com.ibm.datatools.dsoe.common.ui.impl;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.widget.ButtonBarManager;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IContributionManagerOverrides;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ToolBar;

public class BaseActionManager {
	
    /**
     * Single instance added for every SEPARATOR marker, in every manager these methods build.
     */
    public static ContributionItem seprator = new Separator();
	
	
	/**
	 * Returns null when actions or parent is null. Otherwise the context is set on each action
	 * before it is added, so every action holds it before the toolbar control exists.
	 */
	public static ToolBar createToolBar(BaseAction[] actions, Composite parent, Context context) {
		
		if( actions == null || parent == null ) {
			return null;
		}
        
        ToolBarManager manager = new ToolBarManager(SWT.FLAT);
        
		for (BaseAction item : actions) {
			
			// Identity test: only the shared SEPARATOR object counts as a separator.
			if( item == BaseAction.SEPARATOR ) { // a separator, add Toolbar.Separator
				
				manager.add( seprator );

			} else { 
				
				item.setContext(context);
				manager.add(item);
				
			}

		}
		
		// The toolbar exists only after createControl. The status manager stored in its data is
		// built last, and its constructor syncs the actions with the model's current values.
		ToolBar toolbar = manager.createControl(parent);
		toolbar.setData(new ActionStatusManager(actions, context));
		
		return toolbar;
	}
	
	/**
	 * Same flow as createToolBar but accepts any IBaseAction. Entries that are neither IAction nor
	 * IContributionItem still receive the context but are not added to the bar.
	 */
	public static Composite createButtonBar(IBaseAction[] actions, Composite parent, Context context) {
		
		if( actions == null || parent == null ) {
			return null;
		}
        
		
		ButtonBarManager manager = new ButtonBarManager();
        
        for (IBaseAction item : actions) {
			
			if( item == BaseAction.SEPARATOR ) { // a separator, add Toolbar.Separator
				
				manager.add( seprator );

			} else {
				
				item.setContext(context);
				if( item instanceof IAction ) {
					manager.add((IAction) item);	
				} else if( item instanceof IContributionItem ) {
					manager.add((IContributionItem) item);	
				}
			}

		}
		
		ButtonBarManager.ButtonBar btn = manager.createControl(parent);
		
		btn.setData(new ActionStatusManager(actions, context));
		
		
		return btn;
	}
	
	/**
	 * Builds a menu bar. A BaseGroupAction is filled with its sub-actions and added as one entry.
	 * Sub-actions that are themselves groups are added as they are, without further expansion, and
	 * the group object itself gets no setContext call here.
	 */
	public static Menu createMenu(IBaseAction[] actions, Composite parent, Context context) {
		
		if( actions == null || parent == null ) {
			return null;
		}
		
		MenuManager manager = new MenuManager();
		
		// The overrides take each item's enabled state from the item itself, and its text from the
		// action or, when that text is null, from its tooltip.
		manager.setOverrides(new MenucontributionManagerOverides());
		
		for (IBaseAction item : actions) {
			
			if( item == BaseAction.SEPARATOR ) { 
				
				manager.add( seprator );
				
			} else {
				
				if( item instanceof BaseGroupAction ) { // group
					
					BaseGroupAction group = (BaseGroupAction) item;
					
					IBaseAction[] subItems = group.getActions();
					
					// Separators inside a group also use the shared instance; every other sub-item
					// gets the context before it is added to the group.
					for (IBaseAction suItem : subItems) {
						
						if( suItem == BaseAction.SEPARATOR ) { 
							
							group.add( seprator );
							
						} else {
							
							suItem.setContext(context);
							if( suItem instanceof IAction ) {
								group.add((IAction) suItem);	
							} else if( suItem instanceof IContributionItem ) {
								group.add((IContributionItem) suItem);	
							}
							
						}
						
						
					}
					
					manager.add(group);
					
				} else {
					item.setContext(context);
					if( item instanceof IAction ) {
						manager.add((IAction) item);	
					} else if( item instanceof IContributionItem ) {
						manager.add((IContributionItem) item);	
					}
					
				}
				
			}

		}
		
		// createMenuBar is given the parent's Shell, so the result is a bar menu for the window,
		// not for parent itself.
		Menu menu = manager.createMenuBar(parent.getShell());
		menu.setData(new ActionStatusManager(actions, context));
		
		return menu;
	}
	
	/**
	 * Same construction as createMenu, but the result is a pop-up menu that is then installed on
	 * parent with setMenu, so it opens on parent's context-menu trigger.
	 */
	public static Menu createContextMenu(IBaseAction[] actions, Composite parent, Context context) {
		
		if( actions == null || parent == null ) {
			return null;
		}
		
		MenuManager manager = new MenuManager();
		
		manager.setOverrides(new MenucontributionManagerOverides());
		
		for (IBaseAction item : actions) {
			
			if( item == BaseAction.SEPARATOR ) { 
				
				manager.add( seprator );
				
			} else {
				
				if( item instanceof BaseGroupAction ) { // group
					
					BaseGroupAction group = (BaseGroupAction) item;
					
					IBaseAction[] subItems = group.getActions();
					
					for (IBaseAction suItem : subItems) {
						
						if( suItem == BaseAction.SEPARATOR ) { 
							
							group.add( seprator );
							
						} else {
							
							suItem.setContext(context);
							if( suItem instanceof IAction ) {
								group.add((IAction) suItem);	
							} else if( suItem instanceof IContributionItem ) {
								group.add((IContributionItem) suItem);	
							}
							
						}
						
						
					}
					
					manager.add(group);
					
				} else {
					
					item.setContext(context);
					if( item instanceof IAction ) {
						manager.add((IAction) item);	
					} else if( item instanceof IContributionItem ) {
						manager.add((IContributionItem) item);	
					}
				}
				

			}

		}
		
		Menu menu = manager.createContextMenu(parent.getShell());
		menu.setData(new ActionStatusManager(actions, context));
		
		//bind to parent
		parent.setMenu(menu);
		

		return menu;
	}
	
	/**
	 * Creates a read-only drop-down combo whose single item is the longest action text, which
	 * sizes the combo to fit any of them. A mouse press opens the caller-built menu just below the
	 * combo, and data is stored on the combo as given.
	 */
	public static Combo createComboDrowdown(IBaseAction[] actions, Composite parent, Context context, Object data, Menu menu) {
		Combo combo = new Combo(parent, SWT.DROP_DOWN |
				SWT.READ_ONLY | SWT.BORDER);
		combo.setItems(getItems(actions));
		combo.setData(data);
		
		// Copied to a final local so the anonymous listener can capture it.
		final Menu m = menu;
		
		combo.addMouseListener(new MouseListener() {

			@Override
			public void mouseDoubleClick(MouseEvent e) {
				

			}

			@Override
			public void mouseDown(MouseEvent e) {
				Menu tMenu = m;
				
				// Only mouse down reacts; double-click and mouse up do nothing.
				BaseActionManager.openMenu(tMenu, e);
				
			}

			@Override
			public void mouseUp(MouseEvent e) {
				
			}
			
			
			
		});
		// The status manager is not stored here. Its constructor registers it as a model listener,
		// and that registration is what keeps the actions updated.
		if (actions != null) {
			new ActionStatusManager(actions, context);
		}
		return combo;
	}
	
	// returns the longest action text as the only item, used to size the combo
	private static String[] getItems(IBaseAction[] actions) {
		// m holds the length of the longest text so far. Example: texts "Open", "Explain", null,
		// "Run" give m 4, then "Explain" with m 7; null is skipped and "Run" (3) loses, so the
		// result is {"Explain"}. A tie keeps the earlier text, and a null or empty array gives
		// {""}.
		int m = 0;
		String result = "";
			if (actions != null) {
					for (IBaseAction item : actions) {
						String txt = item.getText();
						if (txt != null) {
							result = item.getText().length() > m ? item.getText() : result;
							m = result.length();
						}
					}
			}
		return new String[]{result};
	}
	
	private static void openMenu(Menu menu, MouseEvent e) {
		//widget is Combo
		
		Combo widget = (Combo) e.widget;
		// e.widget must be a Combo. Its bounds are relative to its parent, so its top-left corner
		// is converted to display coordinates and the menu goes at its bottom edge. A combo at
		// (10, 20), height 25, in a parent whose origin is at (100, 200) on screen gives a menu at
		// (110, 245).
		Rectangle rect = widget.getBounds();
		Point pt = widget.getParent().toDisplay(new Point(rect.x, rect.y));
		
		// A menu that is already open stays where it is.
		if(menu.isVisible()) {
			return;
		}
		
		menu.setLocation(pt.x, pt.y + rect.height);
		menu.setVisible(true);
	}
	
	

	
	/**
	 * Keeps the given actions in step with the Context's business model. It listens to the
	 * "status", "hightedData" and "licStatus" properties and, on each change, updates status,
	 * enablement, group enablement and the license restriction, in that order.
	 */
	static class ActionStatusManager implements PropertyChangeListener {

		IBaseAction[] actions;
		Context context;
		
		public ActionStatusManager(IBaseAction[] actions, Context context) {
			this.actions = actions;
			this.context = context;
			initListener();
		}
		
		private void initListener() {
			// When the Context has no BusinessModel, nothing is registered and this class never
			// updates the actions.
			Object model = UIContextHelper.getModel(context);
			if( model instanceof BusinessModel ) {
				BusinessModel modelObj = (BusinessModel) model;
				modelObj.addPropertyChangeListener("status", this); //the global status
				modelObj.addPropertyChangeListener("hightedData", this);
				modelObj.addPropertyChangeListener("licStatus", this);
				
				// Firing the current status and license values right after registering makes the
				// actions reflect the model at once, instead of waiting for the next change.
				modelObj.firePropertyChange("status", null, modelObj.getStatus());
				modelObj.firePropertyChange("licStatus", null, modelObj.getLicStatus());
			}
		}
		
		/**
		 * The steps run in a fixed order because later ones read what earlier ones set. Group
		 * enablement counts the disabled sub-actions left by the enablement step, and the license
		 * step can only disable, so it has the last word.
		 */
		public void propertyChange(PropertyChangeEvent event) {
			
			//change cur status for all actions
			if( "status".equalsIgnoreCase(event.getPropertyName()) && event.getNewValue() != null ) {
				for (IBaseAction action : actions) {
					if (!action.isEnableControled())
						action.setCurrentStatus((Integer) event.getNewValue());
				}
			}

		
			//change action's enablement
			//if event.getNewValue() is not null, always set action enable
			if( ! "licStatus".equalsIgnoreCase(event.getPropertyName()) ) {
				for (IBaseAction action : actions) {
					if ( action instanceof BaseAction ) {
						if (action.isEnableControled()) {
							action.setEnabled(event.getNewValue() != null);
						}
					}
					else if( action instanceof BaseGroupAction ) { // is a group action
						
						BaseGroupAction group = (BaseGroupAction) action;
						
						IBaseAction subActions[] = group.getActions();
						
						for ( IBaseAction subAction : subActions) {
							if ( subAction instanceof BaseAction ) {
							if (subAction.isEnableControled()) {
								subAction.setEnabled(event.getNewValue() != null);
							}
							}
						}//END for
						
					} //END if
						
				
				}
			}
			
			// change group action enablement
			for (IBaseAction action : actions) {
				if( action instanceof BaseGroupAction ) { // is a group action
					
					BaseGroupAction group = (BaseGroupAction) action;
					
					IBaseAction subActions[] = group.getActions();
					
					// A group is enabled while at least one sub-action is enabled. With three
					// sub-actions, two disabled gives 2 != 3, so the group is enabled; three
					// disabled disables it. A group with no sub-actions gives 0 != 0 and is
					// disabled.
					int disableCount = 0;
					
					for ( IBaseAction subAction : subActions) {
						if ( subAction instanceof IBaseAction ) {
							if (!((BaseAction)subAction).isEnabled()) {
								disableCount++;
							}
						}
					}
					group.setEnabled(disableCount != subActions.length);
				}
			}
			
			// A license event can only disable. When the value is not LIC_STATUS_ENABLED,
			// chargeable BaseActions, and chargeable BaseAction children of groups that report
			// chargeable, are disabled. This event enables no action.
			if ( "licStatus".equalsIgnoreCase(event.getPropertyName()) && event.getNewValue() != null ) {
					boolean hasLic = event.getNewValue() != null && ((Integer)event.getNewValue()).intValue() == AbstractModel.LIC_STATUS_ENABLED;
					for (IBaseAction action : actions) {
						if( action.isChargeable() ) { 
						if ( action instanceof BaseAction ) {
							
								if (!hasLic) {
									action.setEnabled(false);
								}
							}
							else if( action instanceof BaseGroupAction ) { // is a group action
								
								BaseGroupAction group = (BaseGroupAction) action;
								
								IBaseAction subActions[] = group.getActions();
								
								for ( IBaseAction subAction : subActions) {
									if ( subAction instanceof BaseAction && subAction.isChargeable() ) {										
										if (!hasLic) {
											subAction.setEnabled(false);
										}										
									}
								}//END for									
							} //END if		
						}							
					}//FOR END
					return;
			}
		}
		
	}
	
	/**
	 * JFace treats a null return as no override, so accelerators and visibility stay as the items
	 * define them, while enablement and text come from here.
	 */
	static class MenucontributionManagerOverides implements IContributionManagerOverrides {
 
		public Integer getAccelerator(IContributionItem item) {
			return null;
		}

		public String getAcceleratorText(IContributionItem item) {
			return null;
		}

		public Boolean getEnabled(IContributionItem item) {
			return item.isEnabled();
		}

		/**
		 * Action items show their text, or the tooltip text when the text is null. Other items
		 * return null and keep their own text.
		 */
		public String getText(IContributionItem item) {
			if( item instanceof ActionContributionItem ) {
				String text = ((ActionContributionItem) item).getAction().getText();
				String toolTip = ((ActionContributionItem) item).getAction().getToolTipText();
				return text == null ? toolTip : text;
			}
			return null;
		}

		public Boolean getVisible(IContributionItem item) {
			return null;
		}
		
	}
	
}
