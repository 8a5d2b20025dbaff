/*
 * Hosts a database-platform-specific set of views and toolbar actions for a TAPModel in an upper
 * pane, above a pod viewer in a lower pane, split by a hover-highlighting sash. setModel resolves
 * the model's platform and calls clean to tear down what the previous model showed. On a
 * platform's first use it builds that platform's view panels and records them in a per-platform
 * info object that later calls reuse. On every call it recreates the view-type menu items and
 * action tool items, which clean disposes again. The view panels are stacked with a StackLayout;
 * the drop-down menu picks which one is on top, and the platform's handler is told of each switch.
 */
package com.ibm.datatools.dsoe.tap.ui;

import com.ibm.datatools.dsoe.tap.core.model.TAPModel;
import com.ibm.datatools.dsoe.tap.ui.model.AbstractTAPAction;
import com.ibm.datatools.dsoe.tap.ui.model.AbstractTAPView;
import com.ibm.datatools.dsoe.tap.ui.model.DBPlatformConstant;
import com.ibm.datatools.dsoe.tap.ui.model.PlatformUIConfiguration;
import com.ibm.datatools.dsoe.tap.ui.model.PlatformUIConfigurationManager;
import com.ibm.datatools.dsoe.tap.ui.model.TAPPanelService;
import com.ibm.datatools.dsoe.tap.ui.model.TAPRowDataWrapper;
import com.ibm.datatools.dsoe.tap.ui.model.ViewTypeConstant;
import com.ibm.datatools.dsoe.tap.ui.util.GraphicUtils;
import com.ibm.datatools.dsoe.tap.ui.widgets.Constants;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.ACC;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.accessibility.AccessibleListener;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Sash;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.IFormColors;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Implements TAPPanelService and passes itself to views, actions and the platform handler through
 * setService, so they call back into this panel for the model, focus, pods and tool items.
 */
public class TAPPanel extends Composite implements TAPPanelService {
	private FormToolkit toolkit = null;
	/**
	 * Created in createBottom from the constructor; clean dereferences it without a null check.
	 */
	private PodContainerViewer bottomViewer = null;
	private TAPModel model = null;
	private ToolBar toolbar = null;
		
	/**
	 * The StackLayout composite built in createTop, not the sash pane of the same name in the
	 * constructor; each view panel and emptyPanel are its children, and topPanelLayout.topControl
	 * selects the visible one.
	 */
	private Composite topPanel = null;
	private StackLayout topPanelLayout = null;
	private EmptyPanel emptyPanel = null;
	
	/**
	 * Holds one entry per platform whose configuration has been loaded; entries survive clean, so
	 * a platform's views are built only once. registeredInfos holds the same infos in registration
	 * order for disposal.
	 */
	private Map<DBPlatformConstant, PlatformRegisteredInfo> platforms = null;
	private List<PlatformRegisteredInfo> registeredInfos = null;
	
	/**
	 * Null whenever no model is shown; getActionToolItem and getCurrentPlatformConfiguration then
	 * return null.
	 */
	private DBPlatformConstant currentPlatform = null;
	
	private Label pageDescLabel = null;
	
	/**
	 * Builds the form body as a one-column grid: description label, a 10-pixel spacer, a separator
	 * line, then the sash form filling the rest.
	 */
	public TAPPanel(Composite parent, int style) {
		super(parent, style);
		platforms = new Hashtable<DBPlatformConstant, PlatformRegisteredInfo>();
		registeredInfos = new ArrayList<PlatformRegisteredInfo>();
		
		currentPlatform = null;
		
		this.setLayout(new FillLayout());
		
		toolkit = new FormToolkit(getDisplay());
		Form form = toolkit.createForm(this);
		
		Composite body = form.getBody();
		body.setFont(parent.getFont());
		GridLayout layout = new GridLayout();
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 0;
		layout.marginLeft = 5;
		layout.marginRight = 5;
		layout.marginTop = 5;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.marginBottom = 1;
		layout.numColumns = 1;
		body.setLayout(layout);
		
		pageDescLabel = toolkit.createLabel(body, "", SWT.FLAT | SWT.WRAP);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		pageDescLabel.setLayoutData(gd);
		pageDescLabel.setFont(parent.getFont());
		Label sep = toolkit.createLabel(body, "", SWT.FLAT);
		GridData gd1 = new GridData();
		gd1.grabExcessHorizontalSpace = true;
		gd1.horizontalAlignment = GridData.FILL;
		gd1.heightHint = 10;
		sep.setLayoutData(gd1);
		Label sep1 = toolkit.createLabel(body, "", SWT.SEPARATOR | SWT.HORIZONTAL);
		
		GridData gd2 = new GridData();
		gd2.grabExcessHorizontalSpace = true;
		gd2.horizontalAlignment = GridData.FILL;
		sep1.setLayoutData(gd2);
		TAPSashForm sash = new TAPSashForm(toolkit, body, SWT.VERTICAL|SWT.FLAT);
		GridData gd3 = new GridData();
		gd3.grabExcessHorizontalSpace = true;
		gd3.horizontalAlignment = GridData.FILL;
		gd3.grabExcessVerticalSpace = true;
		gd3.verticalAlignment = GridData.FILL;
		sash.setLayoutData(gd3);
		
		// This local shadows the field: it is the sash's upper pane, while createTop assigns the
		// field to the stack composite nested inside it.
		Composite topPanel = toolkit.createComposite(sash);
		topPanel.setFont(parent.getFont());
		createTop(topPanel);
		topPanel.setBackground(Constants.POD_BGCOLOR);
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", topPanel); //$NON-NLS-1$
		
		Composite bottomPanel = (Composite)toolkit.createComposite(sash);
		bottomPanel.setFont(parent.getFont());
		createBottom(bottomPanel);
		bottomPanel.setBackground(Constants.POD_BGCOLOR);
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", bottomPanel); //$NON-NLS-1$
		toolkit.paintBordersFor(this);
		// Splits the height 40:60, so with about 500 pixels available the upper pane gets about
		// 200 and the lower about 300, less the sash.
		int[] weights = new int[]{40,60};
		sash.setWeights(weights);
		toolkit.adapt(sash, false, false);
		// Must run after both panes exist, because it attaches the resize listener to the sash
		// form's current non-sash children.
		hookResizeListener(sash);		
		
		toolkit.paintBordersFor(topPanel);
		toolkit.paintBordersFor(bottomPanel);
		
		// Disposes the views and actions of every platform registered so far, not only the current
		// one. The menu belongs to the shell, so it is disposed explicitly. The toolkit goes last
		// because its colours are used while painting.
		this.addDisposeListener(new DisposeListener() {

			@Override
			public void widgetDisposed(DisposeEvent e) {
				for (PlatformRegisteredInfo info : registeredInfos) {
					List<AbstractTAPView> views = info.conf.getViews();
					for (AbstractTAPView view : views) {
						view.dispose();
					}
					List<AbstractTAPAction> actions = info.conf.getActions();
					for (AbstractTAPAction action : actions) {
						action.dispose();
					}
				}
				if (viewerTypeListMenu != null && !viewerTypeListMenu.isDisposed()) {
					viewerTypeListMenu.dispose();
				}
				toolkit.dispose();
			}

			
		});
	}
	
	
	
	/**
	 * The drop-down item whose text shows the selected view's name; its menu holds one push item
	 * per view of the current platform, each carrying the view type as data.
	 */
	private ToolItem	viewerTypeToolItem 			= null;
	private Menu		viewerTypeListMenu			= null;
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.tap.ui.model.TAPPanelService#setCurrentPods(com.ibm.datatools.dsoe.tap.ui.model.TAPRowDataWrapper, java.lang.String)
	 */
	@Override
	public void setCurrentPods(TAPRowDataWrapper data, String dbplatform) {
		if (bottomViewer != null) {
			bottomViewer.setCurrentPods(data, dbplatform);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.tap.ui.model.TAPPanelService#setMainTableInFocus()
	 */
	@Override
	public void setMainTableInFocus() {
		if (topPanel != null) {
			topPanel.setFocus();
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.tap.ui.model.TAPPanelService#getActionToolItem(java.lang.String)
	 */
	@Override
	public ToolItem getActionToolItem(String id) {
		// Resolves the id through the current configuration, then maps the action to the tool item
		// created by the last setModel; after clean the map is empty, so this returns null.
		if (id == null) {
			return null;
		}
		
		if (this.currentPlatform == null) {
			return null;
		}
		
		PlatformRegisteredInfo info = this.platforms.get(this.currentPlatform);
		if (info == null) {
			return null;
		}
		
		AbstractTAPAction action = info.conf.getActionByID(id);
		if (action == null) {
			return null;
		}
		
		return info.actionItems.get(action);
	}
	
	/**
	 * Tears down what setModel added, in this order: pods, action tool items, view contents, menu
	 * items, model, toolbar state, visible panel, platform. Views are only cleared, not disposed,
	 * so a later setModel for the same platform can reuse them.
	 */
	public void clean() {
		bottomViewer.clean();
		
		if (currentPlatform != null) {
			PlatformRegisteredInfo info = platforms.get(currentPlatform);
			if (info == null) {
				// With no info registered for the current platform the method returns here,
				// leaving the menu, model and currentPlatform as they are.
				return;
			}
			
			Map<AbstractTAPAction,ToolItem> actionMap = info.actionItems;
			Set<AbstractTAPAction> keys = actionMap.keySet();
			for (AbstractTAPAction key : keys) {
				ToolItem item = actionMap.get(key);
				item.dispose();
			}
			info.actionItems.clear();
			// Re-lays out the toolbar so the remaining view-type item reflows after the action
			// items are gone.
			toolbar.layout(true);
			
			for (AbstractTAPView view : info.conf.getViews()) {
				view.clearAll();
			}
		}
		
		// Menu items are rebuilt on every setModel, so all of them are disposed here whatever the
		// platform.
		for (MenuItem item : this.viewerTypeListMenu.getItems()) {
			item.dispose();
		}
		
		model = null;
		
		enableToolbar(false);
		
		topPanelLayout.topControl = emptyPanel;
		topPanel.layout(true);
		
		currentPlatform = null;
	}
		
	/**
	 * Only the view-type item is toggled; action items are removed by disposal instead.
	 */
	private void enableToolbar(boolean b) {		
		viewerTypeToolItem.setEnabled(b);
	}
	
	/**
	 * For toolbar children, reports the item's text as its accessible name, using childID as the
	 * item index; the toolbar itself is left to the default name.
	 */
	private AccessibleListener getAccessibleListener() {
		return new AccessibleAdapter() {
			public void getName(AccessibleEvent e) {
				if (e.childID != ACC.CHILDID_SELF) {
					ToolItem item = toolbar.getItem(e.childID);
					if (item != null) {
						String toolTip = item.getText();
						if (toolTip != null)
							e.result = toolTip;
					}
				}
			}
		};
	}
	
	/**
	 * Lays out the upper pane as toolbar, separator, then the stack composite filling the
	 * remaining space. The view-type item is created first, so action items added by setModel
	 * appear after it.
	 */
	private void createTop(Composite parent) {
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 0;
		layout.marginLeft = 0;
		layout.marginRight = 0;
		layout.marginTop = 0;
		layout.marginBottom = 2;
		layout.numColumns = 1;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		parent.setLayout(layout);
		toolbar = new ToolBar(parent, SWT.FLAT | SWT.RIGHT);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		toolbar.setLayoutData(gd);
		
		toolkit.adapt(toolbar);
		toolkit.paintBordersFor(toolbar);
		toolbar.setBackground(Constants.POD_BGCOLOR);
		toolbar.getAccessible().addAccessibleListener(getAccessibleListener());
		
		viewerTypeToolItem = new ToolItem(toolbar, SWT.DROP_DOWN);
		viewerTypeToolItem.setImage(GraphicUtils.getImage("change.gif"));  //$NON-NLS-1$
		Shell shell = this.getShell();
		if (shell != null) {
			// The pop-up menu is created only when a shell is available.
			viewerTypeListMenu = new Menu(shell, SWT.POP_UP);
		}
		viewerTypeToolItem.addListener(SWT.Selection, new Listener() {

			@Override
			public void handleEvent(Event event) {
				// Only a click on the arrow opens the menu, placed just below the item: bounds at
				// (0,0) with height 22 give toolbar point (0,22), converted to display
				// coordinates.
				if(event.detail == SWT.ARROW)
				{
					Rectangle rect = viewerTypeToolItem.getBounds();
					Point pt = new Point(rect.x, rect.y + rect.height);
					pt = toolbar.toDisplay(pt);
					viewerTypeListMenu.setLocation(pt.x, pt.y);
					viewerTypeListMenu.setVisible(true);
				}
			}
			
		});
		
		Label seperator = new Label(parent, SWT.SEPARATOR | SWT.HORIZONTAL);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		seperator.setLayoutData(gd);
		
		topPanel = new Composite(parent, SWT.FLAT);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessVerticalSpace = true;
		gd.verticalAlignment = GridData.FILL;
		topPanel.setLayoutData(gd);
		topPanelLayout = new StackLayout();
		topPanel.setLayout(topPanelLayout);
		
		
		toolkit.adapt(topPanel);
		toolkit.paintBordersFor(topPanel);
		
		// Blank child of the stack, shown whenever no view is selected or no model is set.
		emptyPanel = new EmptyPanel(topPanel, SWT.FLAT);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.tap.ui.model.TAPPanelService#getModel()
	 */
	@Override
	public TAPModel getModel() {
		return this.model;
	}
	
	
	/**
	 * A null model or an unrecognised platform only clears the panel. Otherwise clean runs first
	 * so the previous platform's tool items and menu items are gone before new ones are added.
	 */
	public void setModel(final TAPModel model) {
		if (model == null) {
			this.clean();
			return;
		}
		
		DBPlatformConstant platform = DBPlatformConstant.toType(model.getDbplatform());		
		if (platform == null) {
			this.clean();
			return;
		}
		
		this.clean();
		
		this.currentPlatform = platform;
		this.model = model;
		
		bottomViewer.setMetadata(this.model.getMetadata());
		
		PlatformRegisteredInfo info = platforms.get(platform);
		// First use of this platform: load its configuration, build a panel per view and register
		// the info.
		if (info == null) {
			info = new PlatformRegisteredInfo();
			PlatformUIConfiguration conf = PlatformUIConfigurationManager.getInstance().getPlatformConfiguration(platform);
			if (conf == null) {
				// currentPlatform is reset before clean because no info was stored for this
				// platform; with it still set, clean would find no info and return before clearing
				// the menu and the toolbar.
				currentPlatform = null;
				clean();
				return;
			}
			
				info.conf = conf;
			
				info.viewPanels = new Hashtable<AbstractTAPView, Composite>();
				info.actionItems = new Hashtable<AbstractTAPAction, ToolItem>();
				
				if (info.conf.getHandler() != null) {
					info.conf.getHandler().setService(this);
				}
				
				this.platforms.put(platform, info);
				this.registeredInfos.add(info);
				List<AbstractTAPView> views = conf.getViews();
				ViewTypeConstant selectViewType = null;
				for (AbstractTAPView view : views) {
					// Each view draws into its own FillLayout panel inside the stack, recorded in
					// viewPanels so switchViewType can bring it to the top.
					Composite panel = new Composite(this.topPanel, SWT.FLAT);
					panel.setLayout(new FillLayout());
					view.setService(this);
					view.createControl(panel, this.toolkit);
					info.viewPanels.put(view, panel);
						
					MenuItem mitem = new MenuItem(this.viewerTypeListMenu, SWT.PUSH);
					mitem.setData(view.getType());
					mitem.setText(view.getName());
					mitem.addSelectionListener(new SelectionListener() {

						@Override
						public void widgetDefaultSelected(SelectionEvent e) {
							switchViewType(e);	
						}

						@Override
						public void widgetSelected(SelectionEvent e) {
							switchViewType(e);	
						}
						
					});
					
					// If several views are marked default, the last one wins because the loop
					// overwrites selectViewType.
					if (view.isDefault()) {
						selectViewType = view.getType();
					}
					view.setModel(model);  //call this after add the view
				}
				
				// Without a default the first view is chosen; with no views the type stays null
				// and switchViewType shows the empty panel.
				if (selectViewType == null && views.size() > 0) {
					selectViewType = views.get(0).getType();
				}
				this.switchViewType(selectViewType);
								
				List<AbstractTAPAction> actions = info.conf.getActions();
				for (AbstractTAPAction action : actions) {								
					action.setService(this);
					ToolItem item = null;
					if (action.isCheckable()) {
						item = new ToolItem(toolbar, SWT.CHECK);
					}
					else
						item = new ToolItem(toolbar, SWT.PUSH);
					
					// The action is stored as widget data so the shared listener shape can read it
					// back from the event's widget and run it.
					item.setData(action);
					item.setImage(action.getImage());
					item.setText(action.getTitle());
					item.setToolTipText(action.getTooltip());
					
					item.addSelectionListener(new SelectionListener() {

						@Override
						public void widgetDefaultSelected(SelectionEvent e) {
							ToolItem sel = (ToolItem)e.widget;
							AbstractTAPAction selectedAction = (AbstractTAPAction)sel.getData();
							selectedAction.run();
						}

						@Override
						public void widgetSelected(SelectionEvent e) {
							ToolItem sel = (ToolItem)e.widget;
							AbstractTAPAction selectedAction = (AbstractTAPAction)sel.getData();
							selectedAction.run();
						}
						
					});
					info.actionItems.put(action, item);
				}
				toolbar.layout(true);
								
					
		} else {
			
			// Cached platform: the existing views only receive the new model, and setService is
			// not repeated, since the first build already did that. Menu and tool items are
			// recreated because clean disposed them.
			List<AbstractTAPView> views = info.conf.getViews();
			ViewTypeConstant selectViewType = null;
			for (AbstractTAPView view : views) {		
				view.setModel(model);
				if (view.isDefault()) {
					selectViewType = view.getType();
				}
				
				MenuItem mitem = new MenuItem(this.viewerTypeListMenu, SWT.PUSH);
				mitem.setData(view.getType());
				mitem.setText(view.getName());
				mitem.addSelectionListener(new SelectionListener() {

					@Override
					public void widgetDefaultSelected(SelectionEvent e) {
						switchViewType(e);	
					}

					@Override
					public void widgetSelected(SelectionEvent e) {
						switchViewType(e);	
					}
					
				});
			}
			
			if (selectViewType == null && views.size() > 0) {
				selectViewType = views.get(0).getType();
			}
			this.switchViewType(selectViewType);
											
			List<AbstractTAPAction> actions = info.conf.getActions();
			for (AbstractTAPAction action : actions) {
				ToolItem item = null;
				if (action.isCheckable()) {
					item = new ToolItem(toolbar, SWT.CHECK);
				}
				else
					item = new ToolItem(toolbar, SWT.PUSH);
							
				item.setData(action);
				item.setImage(action.getImage());
				item.setText(action.getTitle());
				item.setToolTipText(action.getTooltip());
				
				item.addSelectionListener(new SelectionListener() {

					@Override
					public void widgetDefaultSelected(SelectionEvent e) {
						ToolItem sel = (ToolItem)e.widget;
						AbstractTAPAction selectedAction = (AbstractTAPAction)sel.getData();
						selectedAction.run();
					}

					@Override
					public void widgetSelected(SelectionEvent e) {
						ToolItem sel = (ToolItem)e.widget;
						AbstractTAPAction selectedAction = (AbstractTAPAction)sel.getData();
						selectedAction.run();
					}
					
				});
				info.actionItems.put(action, item);
			}
			
			toolbar.layout(true);			
		}
		
		// The description comes from the configuration; it is empty if no configuration is
		// available.
		pageDescLabel.setText((info == null || info.conf == null)  ? "" : info.conf.getDescription()); //$NON-NLS-1$
				
		this.enableToolbar(true);
		// Lays out the toolbar's parent, then this panel, so the newly added tool items are sized
		// and shown.
		toolbar.getParent().layout();
		layout(true);
		redraw();
	}
	
	/**
	 * Reads the view type from the data of the menu item that fired the event.
	 */
	private void switchViewType(SelectionEvent event) {
		if (event == null) {
			return;
		}
		MenuItem sel = (MenuItem)event.widget;
		ViewTypeConstant type = (ViewTypeConstant)sel.getData();
		this.switchViewType(type);
	}
	
	/**
	 * Marks the matching menu item with a checkmark and the rest with a blank image, copies the
	 * match's text to the drop-down item and raises its panel. For menu [A, B] and type B, A shows
	 * check_none and B the checkmark. Types are compared by identity.
	 */
	private void switchViewType(ViewTypeConstant type) {
		// A null type raises the empty panel but does not return; the loop and the handler
		// notification below still run.
		if (type == null) {
			topPanelLayout.topControl = emptyPanel;
			topPanel.layout(true);
		}
		MenuItem[] items = this.viewerTypeListMenu.getItems();
		for (MenuItem item : items) {
			ViewTypeConstant itemType = (ViewTypeConstant)item.getData();
			if (itemType == type) {
				item.setImage(GraphicUtils.getImage("checkmark.gif"));  //$NON-NLS-1$
				viewerTypeToolItem.setText(item.getText());
				// Relies on currentPlatform being set and registered; setModel assigns both before
				// calling this.
				PlatformRegisteredInfo info = platforms.get(currentPlatform);
				AbstractTAPView view = info.conf.getViewByType(type);
				topPanelLayout.topControl = info.viewPanels.get(view);
				topPanel.layout(true);
			}
			else {
				item.setImage(GraphicUtils.getImage("check_none_w.gif"));  //$NON-NLS-1$
			}
		}		
		if (currentPlatform == null) {
			return;
		}
		
		PlatformRegisteredInfo info = platforms.get(currentPlatform);
		if (info == null) {
			return;
		}
		
		// The handler is notified after the panel switch, including for a null type.
		if (info.conf.getHandler() != null) {
			info.conf.getHandler().viewTypeChange(type);
		}
	}
	
	/**
	 * Lower pane: a separator line, then the pod viewer filling the remaining width and height.
	 */
	private void createBottom(Composite parent) {
		GridLayout layout = new GridLayout();
		layout.makeColumnsEqualWidth = false;
		layout.numColumns = 1;
		layout.marginBottom = 0;
		layout.marginTop = 0;
		layout.marginLeft = 0;
		layout.marginRight = 0;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.verticalSpacing = 0;
		parent.setLayout(layout);
		Label seperator = new Label(parent, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		seperator.setLayoutData(gd);
		
		bottomViewer = new PodContainerViewer(parent, toolkit, SWT.FLAT, this);
		gd = new GridData();
		gd.grabExcessVerticalSpace = true;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		bottomViewer.setLayoutData(gd);
		toolkit.paintBordersFor(bottomViewer);
	}
	
	/**
	 * Resizing a pane makes the shared listener call hookSashListeners, so sashes the sash form
	 * creates during layout get hooked.
	 */
	private void hookResizeListener(final SashForm sashForm) {
		Listener listener = ((TAPSashForm)sashForm).listener;
		
		Control[] children = sashForm.getChildren();
		for (int i = 0; i < children.length; i++) {
			if (!(children[i] instanceof Sash)) {
				// subscribe to layout
				children[i].addListener(SWT.Resize, listener);
			}
		}
	}
	
	/**
	 * Per-platform state: the configuration, one panel per view built once, and the tool item per
	 * action, rebuilt by each setModel and emptied by clean.
	 */
	private class PlatformRegisteredInfo {
		public PlatformUIConfiguration conf = null;
		
		public Map<AbstractTAPView, Composite> viewPanels = null;
		public Map<AbstractTAPAction, ToolItem> actionItems = null;
	}
	
	private class EmptyPanel extends Composite {
		public EmptyPanel(Composite parent, int style) {
			super(parent, style);			
		}
	}
	
	/**
	 * SashForm that keeps a toolkit and fills its sashes
	 * while the mouse hovers over them.
	 */
	private class TAPSashForm extends SashForm {
		
		private FormToolkit toolkit = null;
		/**
		 * Sashes that already carry the paint and hover listeners, so a sash is never hooked
		 * twice.
		 */
		ArrayList<Sash> sashes = new ArrayList<Sash>();
		/**
		 * One listener serves every event: paints sashes, re-hooks on resize, and on mouse enter
		 * or exit sets or clears the "hover" data and requests a repaint.
		 */
		Listener listener = 
			new Listener() {
			@Override
			public void handleEvent(Event e) {
				switch (e.type) {
				case SWT.Paint:
					onSashPaint(e);
					break;
				case SWT.Resize:
					hookSashListeners();
					break;
				case SWT.MouseEnter:
					e.widget.setData("hover", Boolean.TRUE);
					((Control)e.widget).redraw();
					break;
				case SWT.MouseExit:
					e.widget.setData("hover", null);
					((Control)e.widget).redraw();
					break;
				}
			}
		};

		public TAPSashForm(FormToolkit toolkit, Composite parent, int style) {
			super(parent, style);
			this.toolkit = toolkit;
		}
		
		/**
		 * Sashes are created during SashForm layout, so hooking after the superclass layout picks
		 * up new ones.
		 */
		@Override
		public void layout(boolean changed) {
			super.layout(changed);
			hookSashListeners();
		}

		@Override
		public void layout(Control[] children) {
			super.layout(children);
			hookSashListeners();
		}
		
		/**
		 * Purging first drops disposed sashes, so the list keeps only live ones and does not grow
		 * across re-layouts.
		 */
		private void hookSashListeners() {
			// purge disposed Sashes
			purgeSashes();
			// hook listeners to any "new" Sashes
			Control[] children = this.getChildren();
			for (int i = 0; i < children.length; i++) {
				if (children[i] instanceof Sash) {
					Sash sash = (Sash) children[i];
					if (!sashes.contains(sash)) {
						// subscribe to paint/hover listeners
						sash.addListener(SWT.Paint, listener);
						sash.addListener(SWT.MouseEnter, listener);
						sash.addListener(SWT.MouseExit, listener);
						sashes.add(sash);
					}
				}
			}
		}
		
		private void purgeSashes() {
			Iterator<Sash> iter = sashes.iterator();
			while (iter.hasNext()) {
				Sash sash = iter.next();
				if (sash.isDisposed()) {
					iter.remove();
				}
			}
		}

		/**
		 * Fills the whole sash with the toolkit's toolbar background colour only while the "hover"
		 * flag is set; when it is unset this listener draws nothing. Both orientations are filled
		 * the same way.
		 */
		private void onSashPaint(Event e) {
			Sash sash = (Sash)e.widget;
			
			FormColors colors = toolkit.getColors();
			boolean vertical = (sash.getStyle() & SWT.VERTICAL) != 0;
			GC gc = e.gc;
			Boolean hover = (Boolean)sash.getData("hover");  //$NON-NLS-1$
			gc.setBackground(colors.getColor(IFormColors.TB_BG));
			gc.setForeground(colors.getColor(IFormColors.TB_BORDER));
			
			Point size = sash.getSize();
			
			if (vertical) {
				if (hover != null) {
					gc.fillRectangle(0, 0, size.x, size.y);
				}
			} else {
				if (hover != null) {
					gc.fillRectangle(0, 0, size.x, size.y);
				}
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.tap.ui.model.TAPPanelService#getCurrentPlatformConfiguration()
	 */
	@Override
	public PlatformUIConfiguration getCurrentPlatformConfiguration() {
		// Null when no model is shown or the current platform has no registered info.
		if (currentPlatform == null) {
			return null;
		}
		
		PlatformRegisteredInfo info = this.platforms.get(currentPlatform);
		if (info == null) {
			return null;
		}
		
		return info.conf;
	}
}
