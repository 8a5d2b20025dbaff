/*
 * Hosts a titled form section whose client is a stack holding an empty placeholder and one graph
 * panel per presentation type, plus a title-bar toolbar for switching graph type and maximizing
 * the section. The constructor builds the stack and then the toolbar, and the toolbar step calls
 * setModel(null) so the empty panel shows first. Later setModel calls read the generated graph
 * models from the UI context, load each into its panel, rebuild the graph-type menu and raise the
 * first panel in display order that has a model. Query-block switches and table markers go to
 * every panel, and the maximize button drives the listener events inherited from
 * AbstractPanelSection.
 */
package com.ibm.datatools.dsoe.vph.common.ui;

import com.ibm.datatools.dsoe.vph.common.ui.graph.model.TableReferenceMarkerInfo;
import com.ibm.datatools.dsoe.vph.common.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.vph.common.ui.util.FormLayoutFactory;
import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;
import com.ibm.datatools.dsoe.vph.core.model.GraphPresentationType;
import com.ibm.datatools.dsoe.vph.core.model.IVPHGraph;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class GraphSection extends AbstractPanelSection
{
	private HintCustomizationPanel parentPanel = null;
    private HintCustomizationPanel.UIContext context = null;
	private StackLayout layout = null;
	private Composite emptyGraphPanel = null;
	/**
	 * Filled once in createClient with the join graph and join sequence graph panels, which are
	 * then reused for every model.
	 */
	private Map<GraphPresentationType,  AbstractVPHGraphPanel> graphPanelMap = null; 
	private Composite currentGraphPanel = null;
	/**
	 * Null while the empty panel is shown; checkGraphTypeMenuStatus checks the menu item whose
	 * data is this same object.
	 */
	private GraphPresentationType currentGraphType = null;
	
	private ToolBar toolbar = null;
	private ToolItem switchGraphTypeToolItem = null;
	private ToolItem sizeMaximumToolItem = null;
	
	/**
	 * Its items are disposed and rebuilt on every setModel call.
	 */
	private Menu graphTypeMenu = null;


 

	public GraphSection(Composite parent, Form form, FormToolkit toolkit, HintCustomizationPanel parentPanel)
	{
		super(parent, form, toolkit, Section.TITLE_BAR);
		this.parentPanel = parentPanel;
		this.graphPanelMap = new Hashtable<GraphPresentationType,  AbstractVPHGraphPanel>();
		getSection().clientVerticalSpacing = 6;
		getSection().setText("Graphs Based the Existing Access Plan");
		createClient(getSection(), getToolkit());		
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, getSection());
	}

	private void createClient(Section section, FormToolkit toolkit)
	{
		// Replaces the spacing of 6 set in the constructor, so the client spacing in effect is 0.
		section.clientVerticalSpacing = 0;
		section.descriptionVerticalSpacing = 0;
		section.marginHeight = 0;		

		Composite container = toolkit.createComposite(section);

		// A StackLayout shows only its topControl, so the empty panel and both graph panels live
		// in this one container.
		this.layout = new StackLayout();
		container.setLayout(layout);

		this.emptyGraphPanel = toolkit.createComposite(container, SWT.NONE);
		
		JoinGraphPanel joinGraphPanel = new JoinGraphPanel(container, SWT.NONE, this.getToolkit(), this.parentPanel);
		this.graphPanelMap.put(GraphPresentationType.JOIN_GRAPH, joinGraphPanel);

		JoinSequenceGraphPanel joinSequenceGraphPanel = new JoinSequenceGraphPanel(container, SWT.NONE, this.getToolkit(), this.parentPanel);			
		this.graphPanelMap.put(GraphPresentationType.JOIN_SEQUENCE_GRAPH, joinSequenceGraphPanel);	
		


		toolkit.paintBordersFor(container);

		section.setLayout(FormLayoutFactory.createClearGridLayout(false, 1));
		GridData data = new GridData(GridData.FILL_BOTH);
		section.setLayoutData(data);
		data.horizontalSpan = 1;
		section.setClient(container);		

		// Starts on the empty panel with no type until setModel finds a graph model.
		this.currentGraphPanel = emptyGraphPanel;	
		this.currentGraphType = null;
		layout.topControl = this.currentGraphPanel;
		toolkit.paintBordersFor(this.currentGraphPanel);

		createSectionToolbar(section, toolkit);
	}
	
	
    
	private void createSectionToolbar(Section section, FormToolkit toolkit)
	{
		toolbar = new ToolBar(section, SWT.FLAT | SWT.RIGHT);
		toolbar.getAccessible().addAccessibleListener(Utility.getAccessibleListener(toolbar));
		// The cursor is an operating-system resource created here, so the toolbar's dispose
		// listener frees it when the toolbar goes away.
		final Cursor handCursor = new Cursor(Display.getCurrent(), SWT.CURSOR_HAND);
		toolbar.setCursor(handCursor);	
		toolbar.addDisposeListener(new DisposeListener(){

			@Override
			public void widgetDisposed(DisposeEvent e) {
				if(handCursor != null && handCursor.isDisposed() == false)
				{
					handCursor.dispose();
				}				
			}});
			
		
		switchGraphTypeToolItem = new ToolItem(toolbar, SWT.DROP_DOWN);
		switchGraphTypeToolItem.setImage(UIPluginImages.IMG_GRAPH_MODE);
		switchGraphTypeToolItem.setToolTipText(Messages.SWITCH_GRAPH_TYPE_TOOLITEM_TOOLTIP);
		
		graphTypeMenu = new Menu(toolbar);
		
		switchGraphTypeToolItem.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event) {
				// Only a click on the drop-down arrow opens the menu; a click on the item body
				// does nothing. The menu goes just below the item: for bounds x=40, y=2, height=22
				// the point (40, 24) is converted from toolbar to display coordinates.
				if (event.detail == SWT.ARROW)  
				{
					Rectangle rect = switchGraphTypeToolItem.getBounds();
					Point pt = new Point(rect.x, rect.y + rect.height);
					pt = toolbar.toDisplay(pt);
					graphTypeMenu.setLocation(pt.x, pt.y);
					graphTypeMenu.setVisible(true);
				}   
			}});
		
		sizeMaximumToolItem = new ToolItem(toolbar, SWT.PUSH);
		// Must follow the creation of sizeMaximumToolItem; since the flag starts false, the button
		// starts with the maximize image and tooltip.
		checkSizeMaximumToolItemStatus();		
		sizeMaximumToolItem.addSelectionListener(new SelectionListener(){

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				sizeMaximumToolItemPressed();
				
			}});	
		
		section.setTextClient(toolbar);		
		// Must run after graphTypeMenu exists, because setModel disposes its items; with a null
		// model it only raises the empty panel.
		this.setModel(null);
				
	}
	
	/**
	 * Toggles on the inherited flag and then refreshes the button; if no frame listener is
	 * registered the flag does not change and the button keeps its look.
	 */
	private void sizeMaximumToolItemPressed()
	{
		if(isMaximized())
		{
			fireFrameSizeRestoreRequest();
		}
		else {
			fireFrameSizeMaximumRequest();
			
		}
		checkSizeMaximumToolItemStatus();
	}
	
	private void checkSizeMaximumToolItemStatus()
	{
		if(this.isMaximized())
		{			
			this.sizeMaximumToolItem.setImage(UIPluginImages.IMG_RESTORE);
			this.sizeMaximumToolItem.setToolTipText(Messages.RESTORE_TOOLTIP);
			
		}
		else {
			this.sizeMaximumToolItem.setImage(UIPluginImages.IMG_MAXIMIZE);
			this.sizeMaximumToolItem.setToolTipText(Messages.MAXIMIZE_TOOLTIP);			
		}	
	}
	


	/**
	 * Returns a new composite laid out with FormLayoutFactory's section client grid layout using
	 * span columns.
	 */
	protected Composite createClientContainer(Composite parent, int span, FormToolkit toolkit)
	{
		Composite container = toolkit.createComposite(parent);
		container.setLayout(FormLayoutFactory.createSectionClientGridLayout(false, span));
		return container;
	}
	
	/**
	 * Uses the adaptor's display order when one is given, else GraphPresentationType.ALL_TYPES.
	 */
	@SuppressWarnings("unchecked")
	public void setModel( HintCustomizationPanel.UIContext context)
	{
		this.context = context;
		this.currentGraphPanel = this.emptyGraphPanel;
		this.currentGraphType = null;
		
		// Old items are disposed first so repeated calls do not pile up duplicate menu entries.
		MenuItem[] items = this.graphTypeMenu.getItems();
		for(int i = 0; i < items.length; i++)
		{
			MenuItem item = items[i];
			item.dispose();
		}
		
		// Without a context or VPH info the empty panel is raised and the method returns before
		// the menu check marks and title are updated.
		if(this.context == null || this.context.getVphInfo() == null)
		{
			this.currentGraphPanel = this.emptyGraphPanel;	
			this.currentGraphType = null;
		    this.layout.topControl = this.currentGraphPanel;
		    Composite  container = (Composite) getSection().getClient();
		    container.layout(true);
		    return;
		}
		
		Map<GraphPresentationType, IVPHGraph> models = this.context.getVphInfo().getGeneratedGraphModel();		
		
		final GraphPresentationType[] displayOrders = this.context.getUiAdaptor()
				.getVPHGraphDisplayOrders();		
		int displayedCount = 0;
		GraphPresentationType[] order = (GraphPresentationType[]) null;
		if(displayOrders != null)
		{
			order = (GraphPresentationType[]) displayOrders;
		}else
		{			
			order = (GraphPresentationType[]) GraphPresentationType.ALL_TYPES;			
		}
		
		for(int k = 0, num = order.length; k < num; k++)
		{
			final GraphPresentationType type = (GraphPresentationType)order[k];
			IVPHGraph model = models.get(type);
			if(model != null)
			{
				AbstractVPHGraphPanel panel = this.graphPanelMap.get(type);			
				// The first type in order that has a model becomes the shown panel; with order
				// [JOIN_SEQUENCE_GRAPH, JOIN_GRAPH] and a model only for JOIN_GRAPH, the join
				// graph panel is shown.
				if(displayedCount == 0)
				{
					this.currentGraphPanel = panel;
					this.currentGraphType = type;
					
				}
				displayedCount++;
				panel.loadModel(model);
			}
			
			// A menu item is added for every type in the order, with or without a model, and the
			// type is stored as item data for checkGraphTypeMenuStatus.
			MenuItem menuItem = new MenuItem(graphTypeMenu, SWT.PUSH);
			menuItem.setText(type.toString());
			menuItem.setData(type);
			
			menuItem.addSelectionListener(new SelectionListener(){

				@Override
				public void widgetDefaultSelected(SelectionEvent e) {
					
				}

				@Override
				public void widgetSelected(SelectionEvent e) {
					// Records the user's choice in the context before switching the stack.
					if(GraphSection.this.context != null)
					{
						GraphSection.this.context.setCurrentSelectedGraphPresentationType(type);
					}
					setCurrentDisplayedGrpahPanel(type);					
				}});
			
		}
	    // The container must be laid out again for the StackLayout to show the new top control.
	    this.layout.topControl = this.currentGraphPanel;
	    Composite  container = (Composite) getSection().getClient();
	    container.layout(true);
	    checkGraphTypeMenuStatus();
	}
	
	
	/**
	 * Ignores null; otherwise shows the panel mapped to the type and updates the menu check marks
	 * and the section title.
	 */
	public void setDisplayedGrpahPanel(GraphPresentationType type)
	{
		if(type == null)
		{
			return;
		}
		
		setCurrentDisplayedGrpahPanel(type);
	}
	
	private void setCurrentDisplayedGrpahPanel(GraphPresentationType type)
	{
		this.currentGraphType = type;
	    AbstractVPHGraphPanel panel = this.graphPanelMap.get(type);
	    this.layout.topControl = panel;
	    Composite  container = (Composite) getSection().getClient();
	    container.layout(true);
	    checkGraphTypeMenuStatus();
	}
	
	@SuppressWarnings("unchecked")
	private void checkGraphTypeMenuStatus()
	{
		// Compares each item's data by reference with currentGraphType to pick the checked image,
		// then builds the title from GRAPH_SECTION_TITLE with the type's text as its token.
		MenuItem[] items = this.graphTypeMenu.getItems();
		for(int i = 0; i < items.length; i++)
		{
			MenuItem item = items[i];
			GraphPresentationType type = (GraphPresentationType) item.getData();
			if(this.currentGraphType == type)
			{
				item.setImage(UIPluginImages.IMG_CHECKBOX_ON);
			}else
			{
				item.setImage(UIPluginImages.IMG_CHECKBOX_OFF);
			}
		}
		
		String[] tokens = { currentGraphType.toString()};
		getSection().setText(Utility.getMessage(Messages.GRAPH_SECTION_TITLE,tokens));

	}
	

	public GraphPresentationType getCurrentGraphType() {
		return currentGraphType;
	}
	
	/**
	 * Switches every graph panel to the given query block.
	 * 
	 *@param qblockno
	 */
	public void switchToQueryBlock(String qblockno)
	{
		// Sends the query block to every panel in the map, not only the visible one, so hidden
		// panels are switched too.
		Iterator<GraphPresentationType> keys = this.graphPanelMap.keySet().iterator();
		while(keys.hasNext())
		{
			GraphPresentationType key = keys.next();
			AbstractVPHGraphPanel panel = this.graphPanelMap.get(key);
			panel.switchToQueryBlock(qblockno);
		}
	}
	
	/**
	 * Passes the same marker list to every panel in the map, visible or not.
	 */
	public void highlightTableReferenceNodes(List<TableReferenceMarkerInfo> markers)
	{	
		Iterator<GraphPresentationType> keys = this.graphPanelMap.keySet().iterator();
		while(keys.hasNext())
		{
			GraphPresentationType key = keys.next();
			AbstractVPHGraphPanel panel = this.graphPanelMap.get(key);
			panel.tagMakerOnTableReferenceNodes(markers); 
		}

	}


	

}
