/*
 * Builds a form section whose body is a stack of graph panels, one per join sequence definition
 * type plus an empty placeholder, and whose title bar holds a drop-down for picking the panel type
 * and a maximize/restore button. setModel rebuilds the drop-down from the types the context's UI
 * adaptor reports, loads the context into each listed panel and shows the first one; menu picks
 * then swap the stack's top control. Refresh, query block switches and marker highlighting are
 * forwarded to every registered panel, shown or hidden. The constructor builds the stack before
 * the toolbar, because the toolbar setup ends with setModel(null), which needs the layout, the
 * empty panel and the section client.
 */
package com.ibm.datatools.dsoe.vph.common.ui;

import com.ibm.datatools.dsoe.vph.common.ui.api.SupportedJoinSequenceDefinitionType;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.TableReferenceMarkerInfo;
import com.ibm.datatools.dsoe.vph.common.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.vph.common.ui.util.FormLayoutFactory;
import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;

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

/**
 * This section has a toolbar, a graph-type switch button, and a panel with StackLayout, which can
 * display only one graph panel at a time
 * 
 *
 */
public class JoinSequenceDefinitionSection extends AbstractPanelSection
{

	/**
	 * Last context passed to setModel; null until one is set or after setModel(null).
	 */
	private HintCustomizationPanel.UIContext context = null;

	private HintCustomizationPanel parentPanel = null;

	private StackLayout layout = null;

	private Composite emptyGraphPanel = null;

	/**
	 * Filled once in createClient; setModel and the menu listeners look panels up here by type.
	 */
	private Map<SupportedJoinSequenceDefinitionType, AbstractVPHJoinSequenceDefinitionPanel> graphPanels = null;

	/**
	 * Null whenever the empty placeholder is the shown panel.
	 */
	private SupportedJoinSequenceDefinitionType currentJoinSequenceDefinitionType = null;

	/**
	 * Set by setModel to the first listed type's panel, or to the empty panel when nothing is
	 * listed.
	 */
	private Composite currentJoinSequenceDefinitionPanel = null;

	private ToolBar toolbar = null;

	private ToolItem switchGraphTypeToolItem = null;

	// restore/maximize button in the top of the graphic panel
	private ToolItem sizeMaximumToolItem = null;

	/**
	 * Its items are disposed and rebuilt on every setModel call, and each item's data holds its
	 * type.
	 */
	private Menu graphTypeMenu = null;

	/**
	 * a section that displays the join sequence graph
	 */
	public JoinSequenceDefinitionSection(Composite parent, Form form, FormToolkit toolkit,
			HintCustomizationPanel parentPanel)
	{
		super(parent, form, toolkit, Section.TITLE_BAR);
		this.parentPanel = parentPanel;
		// Hashtable rejects null keys and values, so every registered type must map to a real
		// panel.
		graphPanels = new Hashtable<SupportedJoinSequenceDefinitionType, AbstractVPHJoinSequenceDefinitionPanel>();
		getSection().clientVerticalSpacing = 6;
		getSection().setText(Messages.JOIN_SEQUENCE_DEFINITION_SECTION_TITLE);
		// Besides the stack, this builds the toolbar, and that ends with setModel(null), so the
		// section starts on the empty panel.
		createClient(getSection(), getToolkit());
		// Hands the section to FontPropertyChangeListener under the JFace dialog font key.
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, getSection());
	}

	/**
	 * Every registered panel is refreshed, not just the one on top of the stack.
	 */
	public void refreshModel()
	{
		Iterator<SupportedJoinSequenceDefinitionType> keys = graphPanels.keySet().iterator();
		while (keys.hasNext())
		{
			SupportedJoinSequenceDefinitionType key = keys.next();
			AbstractVPHJoinSequenceDefinitionPanel panel = graphPanels.get(key);
			panel.refreshModel();
		}
	}

	private void createClient(Section section, FormToolkit toolkit)
	{
		section.clientVerticalSpacing = 0;
		section.descriptionVerticalSpacing = 0;
		section.marginHeight = 0;
		Composite container = toolkit.createComposite(section);
		// StackLayout draws only topControl; the other children stay created but hidden until
		// chosen.
		layout = new StackLayout();
		container.setLayout(layout);

		// Placeholder shown when there is no context or the context has no VPH info.
		emptyGraphPanel = toolkit.createComposite(container, SWT.NONE);

		// Panels must be children of the stacked container for the StackLayout to switch between
		// them.
		JoinSequenceTreeStyleDefinitionPanel treeStylePanel = new JoinSequenceTreeStyleDefinitionPanel(container, SWT.NONE,
				toolkit, parentPanel);
		graphPanels.put(SupportedJoinSequenceDefinitionType.BUSH_OR_LEFT_DEEP_TREE_DEFINITION, treeStylePanel);

		toolkit.paintBordersFor(container);
		section.setLayout(FormLayoutFactory.createClearGridLayout(false, 1));
		GridData data = new GridData(GridData.FILL_BOTH);
		section.setLayoutData(data);
		data.horizontalSpan = 1;
		section.setClient(container);

		// Starts on the placeholder; setModel later picks a real panel.
		currentJoinSequenceDefinitionPanel = emptyGraphPanel;
		currentJoinSequenceDefinitionType = null;
		layout.topControl = currentJoinSequenceDefinitionPanel;
		toolkit.paintBordersFor(currentJoinSequenceDefinitionPanel);
		// Must run last: its final setModel(null) reads the layout, emptyGraphPanel and the client
		// container set above.
		createSectionToolbar(section, toolkit);
	}

	private void createSectionToolbar(final Section section, FormToolkit toolkit)
	{
		toolbar = new ToolBar(section, SWT.FLAT | SWT.RIGHT);
		toolbar.getAccessible().addAccessibleListener(Utility.getAccessibleListener(toolbar));
		// A Cursor holds a native resource that the garbage collector does not free, so the
		// dispose listener below frees it along with the toolbar.
		final Cursor handCursor = new Cursor(Display.getCurrent(), SWT.CURSOR_HAND);
		toolbar.setCursor(handCursor);
		toolbar.addDisposeListener(new DisposeListener()
		{
			public void widgetDisposed(DisposeEvent e)
			{
				if (handCursor != null && !handCursor.isDisposed())
				{
					handCursor.dispose();
				}
			}
		});

		switchGraphTypeToolItem = new ToolItem(toolbar, SWT.DROP_DOWN);
		switchGraphTypeToolItem.setImage(UIPluginImages.IMG_GRAPH_MODE);
		switchGraphTypeToolItem.setToolTipText(Messages.JOIN_SEQUENCE_DEFINITION_SECTION_SWITCH_EDITOR_TOOLITEM_TOOLTIP);
		graphTypeMenu = new Menu(toolbar);

		switchGraphTypeToolItem.addListener(SWT.Selection, new Listener()
		{
			public void handleEvent(Event event)
			{
				// Only a click on the drop-down arrow opens the menu; a click on the button body
				// does nothing here.
				if (event.detail == SWT.ARROW)
				{
					Rectangle rect = switchGraphTypeToolItem.getBounds();
					// The item's bottom-left corner, turned into display coordinates, places the
					// menu just below the item; bounds x=40, y=2, height=22 give toolbar point
					// (40, 24).
					Point pt = new Point(rect.x, rect.y + rect.height);
					pt = toolbar.toDisplay(pt);
					graphTypeMenu.setLocation(pt.x, pt.y);
					graphTypeMenu.setVisible(true);
				}
			}
		});
		// restore/maximize button in the top of the graphic panel
		sizeMaximumToolItem = new ToolItem(toolbar, SWT.PUSH);
		// Sets the first image and tooltip before any press.
		checkSizeMaximumToolItemStatus();
		sizeMaximumToolItem.addSelectionListener(new SelectionListener()
		{

			public void widgetDefaultSelected(SelectionEvent e)
			{

			}

			public void widgetSelected(SelectionEvent e)
			{
				sizeMaximumToolItemPressed();
			}
		});

		section.setTextClient(toolbar);
		setModel(null);
	}

	private void sizeMaximumToolItemPressed()
	{
		// Toggles between the two requests, then reads isMaximized again to choose the icon.
		if (isMaximized())
		{
			fireFrameSizeRestoreRequest();
		}
		else
		{
			fireFrameSizeMaximumRequest();
		}
		checkSizeMaximumToolItemStatus();
	}

	private void checkSizeMaximumToolItemStatus()
	{
		if (isMaximized())
		{
			sizeMaximumToolItem.setImage(UIPluginImages.IMG_RESTORE);
			sizeMaximumToolItem.setToolTipText(Messages.RESTORE_TOOLTIP);
		}
		else
		{
			sizeMaximumToolItem.setImage(UIPluginImages.IMG_MAXIMIZE);
			sizeMaximumToolItem.setToolTipText(Messages.MAXIMIZE_TOOLTIP);
		}
	}

	/**
	 * Gives a new child composite a section-client grid layout with span columns.
	 */
	protected Composite createClientContainer(Composite parent, int span, FormToolkit toolkit)
	{
		Composite container = toolkit.createComposite(parent);
		container.setLayout(FormLayoutFactory.createSectionClientGridLayout(false, span));
		return container;
	}

	/**
	 * set model to panel; a null context, or one without VPH info, shows the empty panel
	 */
	public void setModel(HintCustomizationPanel.UIContext context)
	{
		this.context = context;
		// Old items go first so the menu lists only the types of the context now being set.
		MenuItem[] items = graphTypeMenu.getItems();
		for (int i = 0; i < items.length; i++)
		{
			MenuItem item = items[i];
			item.dispose();
		}

		// Resets to the placeholder before branching, so every early return below leaves the empty
		// panel showing.
		currentJoinSequenceDefinitionPanel = emptyGraphPanel;
		currentJoinSequenceDefinitionType = null;
		if (this.context == null)
		{
			layout.topControl = emptyGraphPanel;

			Composite container = (Composite) getSection().getClient();
			// layout(true) makes the StackLayout apply the new topControl.
			container.layout(true);
			return;
		}
		if (this.context.getVphInfo() == null)
		{
			currentJoinSequenceDefinitionPanel = emptyGraphPanel;
			currentJoinSequenceDefinitionType = null;
			layout.topControl = currentJoinSequenceDefinitionPanel;

			Composite container = (Composite) getSection().getClient();
			container.layout(true);
			return;
		}

		int count = 0;
		// A null array is treated as empty: no panel loads, the placeholder stays on top and the
		// menu stays empty.
		SupportedJoinSequenceDefinitionType[] types = this.context.getUiAdaptor().getSupportedJoinSequenceDefinitionTypes();
		SupportedJoinSequenceDefinitionType[] typesToShow = null;
		if (types != null)
		{
			typesToShow = types;
		}
		else
		{
			typesToShow = new SupportedJoinSequenceDefinitionType[]
			{};
		}

		int typeCount = typesToShow.length;
		for (int typeIndex = 0; typeIndex < typeCount; typeIndex++)
		{
			// Declared final so the menu item's listener can capture it.
			final SupportedJoinSequenceDefinitionType type = typesToShow[typeIndex];
			AbstractVPHJoinSequenceDefinitionPanel panel = graphPanels.get(type);
			// The first type in the adaptor's order becomes the shown one; for types [A, B] both
			// panels load, A is shown and the menu gets two items.
			if (count == 0)
			{
				currentJoinSequenceDefinitionPanel = panel;
				currentJoinSequenceDefinitionType = type;
			}
			count++;
			// Each listed panel loads the context, not just the shown one, so switching types
			// later needs no reload.
			panel.loadModel(this.context);

			MenuItem menuItem = new MenuItem(graphTypeMenu, SWT.PUSH);
			menuItem.setText(type.toString());
			// The stored type lets checkGraphTypeMenuStatus match items to the current type.
			menuItem.setData(type);
			menuItem.addSelectionListener(new SelectionListener()
			{

				public void widgetDefaultSelected(SelectionEvent e)
				{
				}

				public void widgetSelected(SelectionEvent e)
				{
					setCurrentDisplayedGrpahPanel(type);
				}
			});

		}

		layout.topControl = currentJoinSequenceDefinitionPanel;
		Composite container = (Composite) getSection().getClient();
		container.layout(true);
		// Puts the checked image on the item of the type just chosen.
		checkGraphTypeMenuStatus();
	}

	/**
	 * Runs when a graph type menu item is picked; it updates the current type, shows that type's
	 * panel and refreshes the check images.
	 */
	private void setCurrentDisplayedGrpahPanel(SupportedJoinSequenceDefinitionType type)
	{
		currentJoinSequenceDefinitionType = type;
		AbstractVPHJoinSequenceDefinitionPanel panel = graphPanels.get(type);
		layout.topControl = panel;
		Composite container = (Composite) getSection().getClient();
		container.layout(true);
		checkGraphTypeMenuStatus();
	}

	private void checkGraphTypeMenuStatus()
	{
		// Items are matched with ==, so only the item whose data is the same object as the current
		// type gets the checked image, and all get the unchecked one when the type is null.
		MenuItem[] items = graphTypeMenu.getItems();
		for (int i = 0; i < items.length; i++)
		{
			MenuItem item = items[i];
			SupportedJoinSequenceDefinitionType type = (SupportedJoinSequenceDefinitionType) item.getData();
			if (currentJoinSequenceDefinitionType == type)
			{
				item.setImage(UIPluginImages.IMG_CHECKBOX_ON);
			}
			else
			{
				item.setImage(UIPluginImages.IMG_CHECKBOX_OFF);
			}
		}
	}

	/**
	 * Null while the placeholder is shown.
	 */
	public SupportedJoinSequenceDefinitionType getCurrentJoinSequenceDefinitionType()
	{
		return currentJoinSequenceDefinitionType;
	}

	/**
	 * Each registered panel switches, so a hidden panel shows the same query block once it is
	 * picked.
	 */
	public void switchToQueryBlock(String qblockno)
	{
		Iterator<SupportedJoinSequenceDefinitionType> keys = graphPanels.keySet().iterator();
		while (keys.hasNext())
		{
			SupportedJoinSequenceDefinitionType key = keys.next();
			AbstractVPHJoinSequenceDefinitionPanel panel = graphPanels.get(key);
			panel.switchToQueryBlock(qblockno);
		}
	}

	public void highlightTableReferenceNodes(List<TableReferenceMarkerInfo> markers)
	{
		Iterator<SupportedJoinSequenceDefinitionType> keys = graphPanels.keySet().iterator();
		while (keys.hasNext())
		{
			SupportedJoinSequenceDefinitionType key = keys.next();
			AbstractVPHJoinSequenceDefinitionPanel panel = graphPanels.get(key);
			// Passes the same marker list to every panel through tagMakerOnTableReferenceNodes.
			panel.tagMakerOnTableReferenceNodes(markers);
		}
	}

	public void highlightQBlockWithWarningMarker(List<String> qblocks)
	{
		Iterator<SupportedJoinSequenceDefinitionType> keys = graphPanels.keySet().iterator();
		while (keys.hasNext())
		{
			SupportedJoinSequenceDefinitionType key = keys.next();
			AbstractVPHJoinSequenceDefinitionPanel panel = graphPanels.get(key);
			// Hidden panels get the warning markers too, so they show them once picked.
			panel.highlightQBlockWithWarningMarker(qblocks);
		}
	}
}
