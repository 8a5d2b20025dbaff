/*
 * Builds an Eclipse Forms panel for editing the plan hint customization of one SQL statement: a
 * toolbar with validation, deployment and view-SQL actions sits above a vertical sash, whose top
 * half is a horizontal sash (graph section and join sequence definition section) and whose bottom
 * half is a summary section. The full constructor reads the VPHInfo attached to the SQL and makes
 * sure its hint model has a statement and one join sequence rule per query block. It then gives
 * the shared UIContext to every section and marks table references by their rules and validation
 * problems. UIContext holds the connection, SQL, VPHInfo and adaptors, and broadcasts change keys
 * to its listeners, including this panel. modelChange and modelChanged refresh the sections, set
 * the dirty flag and pass the change on to the registered IModelModifyListeners.
 */
package com.ibm.datatools.dsoe.vph.common.ui;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.vph.common.ui.actions.DeploymentAction;
import com.ibm.datatools.dsoe.vph.common.ui.actions.ValidationAction;
import com.ibm.datatools.dsoe.vph.common.ui.actions.ViewSQLAction;
import com.ibm.datatools.dsoe.vph.common.ui.api.IVPHUIAdaptor;
import com.ibm.datatools.dsoe.vph.common.ui.api.UITracer;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CoreModelHelper;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.HighLightMarker;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.TableReferenceMarkerInfo;
import com.ibm.datatools.dsoe.vph.common.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;
import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;
import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.core.model.GraphPresentationType;
import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.IProblemIterator;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.ProblemType;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModelChangeListener;
import com.ibm.datatools.dsoe.vph.core.model.customization.IJoinSequenceRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.INode;
import com.ibm.datatools.dsoe.vph.core.model.customization.IPlanLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementHintCustomization;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableAccessRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.impl.AbstractVPHInfo;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Sash;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.IFormColors;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The main panel to load customization model for future handling.
 */
public class HintCustomizationPanel extends org.eclipse.swt.widgets.Composite implements
		IFrameSizeChangeListener, IUIContextListener, IHintCustomizationModelChangeListener {

	
	/**
	 * Passed as the class name to UITracer when checkStatus or refresh logs an exception.
	 */
	private static String className = HintCustomizationPanel.class.getName();
	
	
	/**
	 * The three sections are created only by createControls, so they stay null on the lightweight
	 * constructor path and when no VPHInfo is found.
	 */
	protected GraphSection graphSection = null;

	protected JoinSequenceDefinitionSection joinSequenceDefinitionSection = null;

	protected SummarySection summarySection = null;

	protected FormToolkit toolkit = null;

	protected Form form = null;

	protected Composite base = null;

	protected SashForm sash0 = null; // sash between summary form and graph/JD form 

	protected SashForm sash1 = null; // sash between graph and JD form 

	// initial sash weights, also used to restore after maximizing a section
	private int[] previousWeights = new int[] { 60, 40 };

	/**
	 * At creation this array sets sash1 (graph vs join sequence). maximizeSection later stores
	 * sash0's weights here, and restoreSection applies it to sash0.
	 */
	private int[] previousWeights0 = new int[] { 50, 50 };

	/**
	 * Holds the ToolBarManager built in addActionsToToolbar, or the form heading's manager when
	 * createFormHeader is used.
	 */
	protected IToolBarManager manager = null;

	/**
	 * The three actions are enabled or disabled only by checkStatus, based on the connection,
	 * adaptor and SQL held in the context.
	 */
	protected ValidationAction validationAction = null;

	protected DeploymentAction deploymentAction = null;

	protected ViewSQLAction viewSQLAction = null;
	
	/**
	 * Created only by the full constructor; with the single-argument constructor it stays null and
	 * the setters below do nothing.
	 */
	protected UIContext context = null;

	/**
	 * Set to true whenever rebuildVPHSQLInfo adds to the model or any context change arrives;
	 * nothing in this class sets it back to false.
	 */
	private boolean isModelDirty = false;

	/**
	 * Notified in order by fireModelChanged and cleared when the panel is disposed.
	 */
	protected List<IModelModifyListener> listeners = null;

	/**
	 * Builds only the listener list, with no context, form or sections, so this instance shows
	 * nothing.
	 */
	public HintCustomizationPanel(Composite parent) {

		super(parent, SWT.NONE);		
		
		this.listeners = new ArrayList<IModelModifyListener>();
	}
	
	/**
	 * No duplicate check is made, so a listener added twice is notified twice.
	 */
	public void addModelChangeListener(IModelModifyListener listener) {

		if(this.listeners !=null) {
			
			this.listeners.add(listener);
		}
	}
	
	public boolean isModelDirty() {

		return this.isModelDirty;
	}
	
	/**
	 * Fires MODEL_CHANGE through the context, which calls back into modelChange on this panel;
	 * that sets the dirty flag and notifies the listeners. Needs a non-null context.
	 */
	public void seveModel() {
		
		this.context.fireModelChange();
	}
	
	/**
	 * UIContext also copies the value into the VPHInfo's context info when one is set.
	 */
	public void setSQLID(String sqlid) {
	
		if(this.context != null) {
			
			this.context.setSQLID(sqlid);
		}
	}
	
	/**
	 * checkStatus runs again because enabling validation and deployment depends on a non-null
	 * connection.
	 */
	public void setConnection(Connection con) {

		if(this.context != null) {

			this.context.setConnection(con);
			checkStatus();
		}
	}
	
	/**
	 * Creates the panel for the given statement and loads its hint customization model.
	 * @param parent
	 * @param sql
	 * @param con
	 * @param adaptor
	 * @param uiAdaptor
	 * @param listener
	 */
	public HintCustomizationPanel(Composite parent, SQL sql, Connection con, IVPHAdaptor adaptor,
			IVPHUIAdaptor uiAdaptor, IModelModifyListener listener) {

		super(parent, SWT.NONE);
		
		this.listeners = new ArrayList<IModelModifyListener>();
		
		// The panel registers as a context listener before anything else. Events fired during
		// setup, such as the query block selection in rebuildVPHSQLInfo, therefore reach
		// modelChange.
		this.context = new UIContext();
		
		this.context.addContextListener(this);
		
		this.context.setSql(sql);
		this.context.setConnection(con);
		
		// Added before rebuildVPHSQLInfo runs, so this listener hears the change reported when a
		// missing model is created.
		if(listener != null) {
			
			listeners.add(listener);
		}
		
		// find out VPHInfo object
		if (sql != null) {

			// The SQL keeps info objects keyed by class name; the result is null when no VPHInfo
			// was attached.
			VPHInfo vphInfo = (VPHInfo) context.getSql().getInfo(
					VPHInfo.class.getName());
			
			// The VPHInfo must be set before setSQLID, because setSQLID writes into the VPHInfo
			// only when it exists.
			context.setVphInfo(vphInfo);
			
			// refresh SQLID
			if(vphInfo != null && vphInfo.getContextInfo().getExplainProperties() != null)
			{
				// A missing SQLID property gives an empty string. If the explain properties are
				// absent, the SQLID keeps its default of "".
				IProperty p = vphInfo.getContextInfo().getExplainProperties().findPropertyByName("SQLID");
				if(p != null)
				{
					context.setSQLID(p.getValue());
				}
				else
				{
					context.setSQLID("");
				}
			}
			
			if (context.getVphInfo() != null) {
				
				context.setAdaptor(adaptor);
				context.setUiAdaptor(uiAdaptor);		
				
				// The toolkit and form must exist before createPanelV23, which builds everything
				// inside form.getBody().
				toolkit = new FormToolkit(getDisplay());
				form = toolkit.createForm(this);
				
				setLayout(new FillLayout());

				// Order matters: the controls and actions come first. rebuildVPHSQLInfo then
				// creates the hint model if absent, and only then can the panel register on that
				// model without a null model.
				this.createPanelV23();
				
				//synchronize existing vph information to GUI settings
				rebuildVPHSQLInfo();
				
				//load existing model
				this.context.getHintCustomizationModel().addModelChangeListener(this);
				
				// Hands the context to each section, sets the action states and draws the table
				// reference markers.
				this.loadModelToUI();
				// Reselecting the current block fires MODEL_CHANGE and then
				// QBLOCKNO_SELECTION_CHANGE. Both reach modelChange, so isModelDirty is already
				// true when construction ends.
				this.context.switchToQBlock(context.getCurrentSelectedQblockno());

				//refresh again
				refresh();			
							
			} else {
				
				// Without VPHInfo no form or section is built, so the panel stays empty and
				// setMessage ignores calls.
				Utility.ErrorAlert(Messages.HintCustomizationPanel_Error_Message_Dialog_Title,
						Messages.HintCustomizationPanel_Failed_To_Find_VPHInfo_Error_Message, Utility
						.getDefaultShell());
			}
		} else {
			Utility.ErrorAlert(Messages.HintCustomizationPanel_Error_Message_Dialog_Title,
					Messages.HintCustomizationPanel_Failed_To_Find_VPHInfo_Error_Message, Utility
					.getDefaultShell());
		}
	}
	
	public UIContext getContext() {
	
		return this.context;
	}
	
	/**
	 * Set message string to be displayed within the title bar.
	 * @param message The message to be displayed within the title bar.
	 */
	public void setMessage(String message){
		
		// form is null when construction stopped early; a null message is shown as an empty
		// string.
		if(form != null){
			
			form.setMessage(message == null?"":message);
		}
	}
	
	
	
	/**
	 * Puts the actions into the form heading's toolbar and menu. Used by createPanel, while
	 * createPanelV23 builds its own toolbar row instead.
	 */
	protected void createFormHeader() {

		toolkit.decorateFormHeading(form);
		form.setText(Messages.VPH_TITLE);
		form.setImage(UIPluginImages.getImage("icons/VPHlabel.gif")); //$NON-NLS-1$

		manager = form.getToolBarManager();
		contributeToToolbar(manager);
	}
	
	/**
	 * Lays out the form body as one grid column: the toolbar row, a separator, then the bordered
	 * sash container. Grid rows follow creation order, so the toolbar must be added first to
	 * appear on top.
	 */
	private void createPanelV23() {

		base = form.getBody();

		final GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.verticalSpacing = 10;
		layout.numColumns = 1;

		base.setLayout(layout);

		final GridData data = new GridData(GridData.FILL_BOTH);
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		base.setLayoutData(data);
		
		//add actions to toolbar
		this.addActionsToToolbar();

		Label separator = toolkit.createSeparator(base, SWT.HORIZONTAL | SWT.SEPARATOR);
		GridData gd2 = new GridData(GridData.FILL_HORIZONTAL);
		gd2.grabExcessHorizontalSpace = true;
		separator.setLayoutData(gd2);

		this.createControls();

		// Detaches this panel from the sections, the context and the hint model on dispose, so
		// they no longer call into a disposed widget.
		addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				graphSection.removeFrameSizeChangeListener(HintCustomizationPanel.this);
				joinSequenceDefinitionSection
						.removeFrameSizeChangeListener(HintCustomizationPanel.this);
				context.removeContextListener(HintCustomizationPanel.this);
				
				listeners.clear();
				
				if(context != null) {
				
					context.getHintCustomizationModel()
						.removeModelChangeListener(HintCustomizationPanel.this);
				}
			}
		});
		
		//handle font change
		FontPropertyChangeListener.regist(org.eclipse.jface.resource.JFaceResources.DIALOG_FONT,base);
	}
	
	
	/**
	 * Alternative layout that uses the form heading for the actions and no separate toolbar row,
	 * then refreshes the form's toolbar.
	 */
	protected void createPanel() {

		base = form.getBody();

		createFormHeader();

		this.createControls(base);

		form.updateToolBar();

		addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				graphSection.removeFrameSizeChangeListener(HintCustomizationPanel.this);
				joinSequenceDefinitionSection
						.removeFrameSizeChangeListener(HintCustomizationPanel.this);
				context.removeContextListener(HintCustomizationPanel.this);
				
				listeners.clear();
				
				if(context != null) {
					
					context.getHintCustomizationModel()
						.removeModelChangeListener(HintCustomizationPanel.this);
				}
			}
		});
	}
	
	
	/**
	 * sash0 stacks sash1 (top) over the summary section (bottom); sash1 places the graph section
	 * to the left of the join sequence section.
	 */
	private void createControls() {

		Composite container = toolkit.createComposite(form.getBody(), SWT.BORDER);
		container.setLayout(new FillLayout());
		container.setLayoutData(new GridData(GridData.FILL_BOTH));

		// VPHSashForm paints its sash bars with the form colours through onSashPaint.
		sash0 = new VPHSashForm(container, SWT.VERTICAL);
		toolkit.adapt(sash0, true, false);

		sash1 = new VPHSashForm(sash0, SWT.HORIZONTAL);
		toolkit.adapt(sash1, true, false);

		// create graph section
		graphSection = new GraphSection(sash1, form, toolkit, this);
		graphSection.addFrameSizeChangeListener(this);

		// create join sequence definition section
		joinSequenceDefinitionSection = new JoinSequenceDefinitionSection(sash1, form, toolkit, this);
		joinSequenceDefinitionSection.addFrameSizeChangeListener(this);

		// Create a 50/50 sash panel
		int[] widths = this.previousWeights0;
		// The weights are applied only after both children exist. SWT's setWeights needs exactly
		// one weight per non-sash child and throws otherwise.
		sash1.setWeights(widths);

		toolkit.paintBordersFor(sash1);

		// Resize listeners on the children let VPHSashForm hook paint listeners onto sash bars it
		// creates during layout.
		this.hookResizeListener(sash1);

		// create summary section
		summarySection = new SummarySection(sash0, form, toolkit, context
				.getUiAdaptor().getHintCustomizationSummayPage());
		summarySection.addFrameSizeChangeListener(this);

		// Create a 60/40 sash panel
		widths = this.previousWeights;
		// sash1 was created before the summary section, so the first weight is the top half: 60
		// for the graph and join sequence row, 40 for the summary.
		sash0.setWeights(widths);

		toolkit.paintBordersFor(sash0);

		this.hookResizeListener(sash0);

	}
	
	/**
	 * Same structure as createControls(), but it resets the body layout with zero spacing and uses
	 * a container without a border; the parent argument is not used.
	 */
	protected void createControls(Composite parent) {

		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.verticalSpacing = 0;
		layout.numColumns = 1;
		form.getBody().setLayout(layout);

		Composite container = toolkit.createComposite(form.getBody());
		container.setLayout(new FillLayout());
		container.setLayoutData(new GridData(GridData.FILL_BOTH));

		sash0 = new VPHSashForm(container, SWT.VERTICAL);
		toolkit.adapt(sash0, true, false);

		sash1 = new VPHSashForm(sash0, SWT.HORIZONTAL);
		toolkit.adapt(sash1, true, false);

		// create graph section
		graphSection = new GraphSection(sash1, form, toolkit, this);
		graphSection.addFrameSizeChangeListener(this);

		// create join sequence definition section
		joinSequenceDefinitionSection = new JoinSequenceDefinitionSection(sash1, form, toolkit, this);
		joinSequenceDefinitionSection.addFrameSizeChangeListener(this);

		// Create a 50/50 sash panel
		int[] widths = this.previousWeights0;
		sash1.setWeights(widths);

		toolkit.paintBordersFor(sash1);

		this.hookResizeListener(sash1);

		// create summary section
		summarySection = new SummarySection(sash0, form, toolkit, context
				.getUiAdaptor().getHintCustomizationSummayPage());
		summarySection.addFrameSizeChangeListener(this);

		// Create a 60/40 sash panel
		widths = this.previousWeights;
		sash0.setWeights(widths);

		toolkit.paintBordersFor(sash0);

		this.hookResizeListener(sash0);

	}

	/**
	 * Requires a VPHSashForm. Each non-sash child gets the form's shared listener for SWT.Resize,
	 * and a resize then calls hookSashListeners.
	 */
	private void hookResizeListener(SashForm sashForm) {
		Listener listener = ((VPHSashForm) sashForm).listener;
		Control[] children = sashForm.getChildren();
		for (int i = 0; i < children.length; i++) {
			if (!(children[i] instanceof Sash))
				children[i].addListener(SWT.Resize, listener);
		}
	}

	/**
	 * space is 1 when the sash is at least 3 pixels wide (size.x) and 0 otherwise. A vertical
	 * 5x200 sash is filled at (1, 0, 3, 200), leaving a one-pixel edge on each side.
	 */
	private void onSashPaint(Event e) {
		Sash sash = (Sash) e.widget;
		FormColors colors = toolkit.getColors();
		boolean vertical = (sash.getStyle() & SWT.VERTICAL) != 0;
		GC gc = e.gc;
		// hover is always non-null here, so every paint fills the rectangle whatever "hover" data
		// the mouse listeners stored.
		Boolean hover = true;
		gc.setBackground(colors.getColor(IFormColors.TB_BG)); // sash aspect
		gc.setForeground(colors.getColor(IFormColors.TB_BORDER));
		Point size = sash.getSize();
		int space = 1;
		if (size.x >= 3)
			space = 1;
		else
			space = 0;
		if (vertical) {
			if (hover != null)
				gc.fillRectangle(space, 0, size.x - 2 * space, size.y);
		} else {
			if (hover != null)
				gc.fillRectangle(0, space, size.x, size.y - 2 * space);
		}
	}

	/**
	 * SashForm whose sash bars get paint and mouse enter/exit listeners after each layout. It
	 * records the sashes it has hooked so that none is hooked twice.
	 */
	class VPHSashForm extends SashForm {
		/**
		 * Sashes already given listeners; disposed ones are removed by purgeSashes.
		 */
		ArrayList<Sash> sashes = new ArrayList<Sash>();
		/**
		 * A single listener for every hooked sash and child, dispatching on the event type.
		 */
		Listener listener = new Listener() {
			public void handleEvent(Event e) {
				switch (e.type) {
					case SWT.Paint:
						onSashPaint(e);
						break;
					case SWT.MouseEnter:
						// The hover flag is stored on the widget, and the redraw repaints the sash
						// through the SWT.Paint case.
						e.widget.setData("hover", Boolean.TRUE);
						((Control) e.widget).redraw();
						break;
					case SWT.MouseExit:
						e.widget.setData("hover", null);
						((Control) e.widget).redraw();
						break;
					case SWT.Resize:
						// A resized child means SashForm may have created new sash bars, so they
						// are hooked here.
						hookSashListeners();
						break;
				}
			}
		};

		public VPHSashForm(Composite parent, int style) {
			super(parent, style);
		}

		/**
		 * SashForm can create sash bars during layout, so both layout overloads hook any new ones
		 * afterwards.
		 */
		@Override
		public void layout(boolean changed) {
			super.layout(changed);
			hookSashListeners();
		}

		@Override
		public void layout(Control[] changed) {
			super.layout(changed);
			hookSashListeners();
		}

		/**
		 * Purges disposed sashes first, so the contains check compares only live widgets.
		 */
		private void hookSashListeners() {
			purgeSashes();
			Control[] children = getChildren();
			for (int i = 0; i < children.length; i++) {
				if (children[i] instanceof Sash) {
					Sash sash = (Sash) children[i];
					// The contains check stops a sash from getting the listeners twice, which
					// would paint it twice per event.
					if (!sashes.contains(sash)) {
						sash.addListener(SWT.Paint, listener);
						sash.addListener(SWT.MouseEnter, listener);
						sash.addListener(SWT.MouseExit, listener);
						sashes.add(sash);
					}
				}
			}
		}

		/**
		 * Uses the iterator's remove so entries can be dropped while iterating without a
		 * ConcurrentModificationException.
		 */
		private void purgeSashes() {
			Iterator<Sash> iter = sashes.iterator();
			while (iter.hasNext()) {
				Sash sash = (Sash) iter.next();
				if (sash.isDisposed())
					iter.remove();
			}
		}
	}

	private void contributeToMenu(IMenuManager menuMgr) {
	}

	/**
	 * Creates a flat toolbar as a child of base, so it takes its own grid row above the sash
	 * container. Any exception is printed and swallowed, leaving later actions unset.
	 */
	private void addActionsToToolbar() {

		try {
			ToolBar toolbar = new ToolBar(this.base, SWT.FLAT | SWT.LEFT);
			// Takes the background of base's parent so the toolbar matches the form around it.
			toolbar.setBackground(this.base.getParent().getBackground());
			GridData gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = SWT.FILL;
			toolbar.setLayoutData(gd);
			
			manager = new ToolBarManager(toolbar);
			
			validationAction = new ValidationAction(context);

			manager.add( validationAction );
			
			deploymentAction = new DeploymentAction(context);

			manager.add( deploymentAction );
			
			// ViewSQLAction gets the UI adaptor and SQL directly rather than the context.
			viewSQLAction = new ViewSQLAction(context.getUiAdaptor(), context.getSql());
			
			manager.add( viewSQLAction );
			
			manager.add( new Separator() );
			// update(true) forces the manager to create tool items for the added actions.
			manager.update(true);
			
		} catch(Exception e){
			
			e.printStackTrace();
		}
	}
	
	/**
	 * Adds the same three actions to both the form heading toolbar and the form menu, then shows
	 * the heading separator.
	 */
	private void contributeToToolbar( IToolBarManager manager ){
		
	    validationAction = new ValidationAction(context);
		
		manager.add( validationAction );
		
		deploymentAction = new DeploymentAction(context);
		
		manager.add( deploymentAction );
		
		viewSQLAction = new ViewSQLAction(context.getUiAdaptor(), context.getSql());
				
		manager.add( viewSQLAction );
		
		form.getMenuManager().add(this.validationAction);
		form.getMenuManager().add(this.deploymentAction);
		form.getMenuManager().add(this.viewSQLAction);
		form.getToolBarManager().update(true);
		
		form.setSeparatorVisible(true);		
	}

	private void addHeadClient(FormToolkit toolkit, Form form) {
	}

	/**
	 * Saves both weight arrays, then gives one child all the space. Graph: sash0 {100,0} and sash1
	 * {100,0}. Join sequence: sash0 {100,0} and sash1 {0,100}. Summary: sash0 {0,100}, with sash1
	 * left alone. Any other section type saves the weights but changes nothing.
	 */
	@Override
	public void maximizeSection(AbstractPanelSection section) {

		if (section == null)
			return;

		// The weights are saved before they change, so restoreSection can bring back the layout
		// the user had.
		this.previousWeights0 = this.sash0.getWeights();
		this.previousWeights = this.sash1.getWeights();

		if (section instanceof GraphSection) {

			int[] weights0 = new int[] { 100, 0 };
			this.sash0.setWeights(weights0);
			this.sash0.layout(true);

			int[] weights = new int[] { 100, 0 };
			this.sash1.setWeights(weights);
			this.sash1.layout(true);

		} else if (section instanceof JoinSequenceDefinitionSection) {

			int[] weights0 = new int[] { 100, 0 };
			this.sash0.setWeights(weights0);
			this.sash0.layout(true);

			int[] weights = new int[] { 0, 100 };
			this.sash1.setWeights(weights);
			this.sash1.layout(true);

		} else if (section instanceof SummarySection) {

			int[] weights0 = new int[] { 0, 100 };
			this.sash0.setWeights(weights0);
			this.sash0.layout(true);
		}
	}

	/**
	 * Only a null check is made on the section; both sashes get their saved weights whichever
	 * section was maximized.
	 */
	@Override
	public void restoreSection(AbstractPanelSection section) {

		if (section == null)
			return;

		this.sash0.setWeights(previousWeights0);
		this.sash0.layout(true);

		this.sash1.setWeights(previousWeights);
		this.sash1.layout(true);
	}

	/**
	 * Shared state for the panel and its sections, and a simple event bus. Setters store values;
	 * changes are announced as one of three string keys to IUIContextListeners.
	 */
	public static class UIContext {
		
		/**
		 * Sent after a table access setting changes, and handled by a full refresh in modelChange.
		 */
		public static final String HINT_CUSTOMIZATION_MODEL_CHANGE = "HINT_CUSTOMIZATION_MODEL_CHANGE";
		
		/**
		 * Sent by switchToQBlock so that the sections switch to the selected query block.
		 */
		public static final String QBLOCKNO_SELECTION_CHANGE = "QBLOCKNO_SELECTION_CHANGE";
		
		/**
		 * General change key; modelChange only sets the dirty flag and notifies listeners.
		 */
		public static final String MODEL_CHANGE = "MODEL_CHANGE";
		
		private List<IUIContextListener> listeners = null;

		private Connection connection = null;

		private SQL sql = null;

		private VPHInfo vphInfo = null;

		private IVPHUIAdaptor uiAdaptor = null;

		private IVPHAdaptor adaptor = null;
		
		/**
		 * Empty until setSQLID is called.
		 */
		private String sqlid = "";

		public UIContext() {

			this.listeners = new ArrayList<IUIContextListener>();
		}

		public void setSQLID(String sqlid) {

			this.sqlid = sqlid;
			
			if(this.vphInfo != null) {
				
				this.vphInfo.getContextInfo().setSQLID(this.sqlid);
			}
		}

		public String getSQLID() {

			return this.sqlid;
		}

		// ========================== Listeners =================================================

		public synchronized void addContextListener(IUIContextListener listener) {

			// Null is ignored; duplicates are allowed and would be notified twice.
			if (listener != null) {

				this.listeners.add(listener);
			}
		}

		public synchronized void removeContextListener(IUIContextListener listener) {

			if (listener != null) {

				// Removes the first matching entry only.
				this.listeners.remove(listener);
			}
		}

		private synchronized void fireModelChange(String changeKey) {

			// Listeners run in registration order while this context's lock is held.
			int count = this.listeners.size();

			for (int i = 0; i < count; i++) {

				this.listeners.get(i).modelChange(changeKey);
			}
		}

		public String getCurrentSelectedQblockno() {

			// Null when no VPHInfo is set; the selection itself lives in the VPHInfo's context
			// info.
			if (this.vphInfo == null) {

				return null;
			}

			return this.vphInfo.getContextInfo().getSelectedQbclock();
		}

		public void setCurrentSelectedQblockno(String currentSelectedQblockno) {

			// Ignored without VPHInfo. It fires only MODEL_CHANGE, so the sections do not switch;
			// switchToQBlock adds that step.
			if (this.vphInfo != null) {

				this.vphInfo.getContextInfo().setSelectedQbclock(currentSelectedQblockno);
				this.fireModelChange();
			}
		}

		public GraphPresentationType getCurrentSelectedGraphPresentationType() {

			// JOIN_GRAPH is the default when no VPHInfo is set.
			if (this.vphInfo == null) {

				return GraphPresentationType.JOIN_GRAPH;
			}

			return this.vphInfo.getContextInfo().getSelectedPresentationType();
		}

		public void setCurrentSelectedGraphPresentationType(
				GraphPresentationType currentSelectedGraphPresentationType) {

			// Ignored without VPHInfo; otherwise fires MODEL_CHANGE.
			if (this.vphInfo != null) {

				this.vphInfo.getContextInfo().setSelectedPresentationType(
						currentSelectedGraphPresentationType);
				this.fireModelChange();
			}
		}

		/**
		 * Fires MODEL_CHANGE through the setter, when VPHInfo exists, and then
		 * QBLOCKNO_SELECTION_CHANGE in every case.
		 */
		public void switchToQBlock(String currentSelectedQblockno) {

			setCurrentSelectedQblockno(currentSelectedQblockno);
			this.fireModelChange(QBLOCKNO_SELECTION_CHANGE);
		}

		public Connection getConnection() {

			return this.connection;
		}

		public void setConnection(Connection connection) {

			this.connection = connection;
		}

		public SQL getSql() {

			return this.sql;
		}

		public void setSql(SQL sql) {

			this.sql = sql;
		}

		public VPHInfo getVphInfo() {

			return this.vphInfo;
		}

		/**
		 * The platform of the plan hint information (null before it is set).
		 */
		public DBPlatform getPlatform() {

			return this.vphInfo == null ? null : this.vphInfo.getDBPlatform();
		}

		public void setVphInfo(VPHInfo vphInfo) {

			this.vphInfo = vphInfo;
		}

		public IVPHUIAdaptor getUiAdaptor() {

			return this.uiAdaptor;
		}

		public void setUiAdaptor(IVPHUIAdaptor uiAdaptor) {

			this.uiAdaptor = uiAdaptor;
		}

		public IVPHAdaptor getAdaptor() {

			return this.adaptor;
		}

		public void setAdaptor(IVPHAdaptor adaptor) {

			this.adaptor = adaptor;
		}

		public IHintCustomizationModel getHintCustomizationModel() {

			// Null when there is no VPHInfo or the VPHInfo has no model yet.
			if (this.vphInfo == null) {

				return null;
			}

			return this.vphInfo.getHintCustomizationModel();

		}

		// a rule is omissible when all of its settings are "NULL"
		private boolean isRuleOmissible(ITableAccessRelatedCustomizationRule rule) {

			// A null rule is never omissible. A rule with no settings is omissible, because the
			// loop finds nothing that is not "NULL".
			if (rule == null) {

				return false;
			}

			List<IProperty> props = rule.getSettings().getAllProperties();

			for (IProperty prop : props) {

				// Compares with the literal string "NULL", case-sensitive: {A="NULL", B="NULL"}
				// gives true, {A="NULL", B="Y"} gives false, and a Java null value gives false.
				if ("NULL".equals(prop.getValue())) {

					continue;
				}

				return false;
			}

			return true;
		}

		/**
		 * Deletes table access rules whose settings are all "NULL" from the first statement of the
		 * model only. Other rule kinds and other statements are untouched.
		 */
		private void rebuildHintCustomizationModel() {

			if (this.getHintCustomizationModel() == null) {

				return;
			}

			IHintCustomizationModel model = this.getHintCustomizationModel();

			if (model.getStatementList().size() == 0) {

				return;
			}

			IStatementHintCustomization statementModel = (IStatementHintCustomization) model.getStatementList().get(0);

			// Matches are collected first and removed afterwards, so the indexed loop does not
			// skip entries as the list shrinks.
			List<IPlanLevelCustomizationRule> deletedRules = new ArrayList<IPlanLevelCustomizationRule>();

			List<IPlanLevelCustomizationRule> rules = statementModel.getPlanLevelRules();

			int count = rules.size();

			for (int i = 0; i < count; i++) {

				if (rules.get(i) instanceof ITableAccessRelatedCustomizationRule) {

					ITableAccessRelatedCustomizationRule rule = (ITableAccessRelatedCustomizationRule) rules
							.get(i);

					if (this.isRuleOmissible(rule)) {

						deletedRules.add(rule);
					}
				}
			}

			statementModel.getPlanLevelRules().removeAll(deletedRules);

		}

		/**
		 * Merges settings into the table access rule of the first statement that matches the
		 * identifier, or adds a new rule. It then prunes all-"NULL" rules and fires
		 * HINT_CUSTOMIZATION_MODEL_CHANGE. Example: a rule {X=1} given {X=NULL} ends as {X=NULL},
		 * is found omissible and is removed.
		 */
		public void addTableAccessRelatedSetting(ITableReferenceIdentifier identifier,
				IPropertyContainer settings) {

			// These early returns fire no event, so the UI is not refreshed.
			if (identifier == null || settings == null) {

				return;
			}

			if (this.getHintCustomizationModel() == null) {

				return;
			}

			IHintCustomizationModel model = this.getHintCustomizationModel();

			if (model.getStatementList().size() == 0) {

				return;
			}

			IStatementHintCustomization statementModel = (IStatementHintCustomization) model.getStatementList().get(0);

			List<IPlanLevelCustomizationRule> rules = statementModel.getPlanLevelRules();

			ITableAccessRelatedCustomizationRule targetRule = null;

			int count = rules.size();

			for (int i = 0; i < count; i++) {

				if (rules.get(i) instanceof ITableAccessRelatedCustomizationRule) {

					ITableAccessRelatedCustomizationRule rule = (ITableAccessRelatedCustomizationRule) rules
							.get(i);

					// The first rule whose table reference isSame the identifier is used; later
					// matches are ignored.
					if (identifier.isSame(rule.getTableReference())) {

						targetRule = rule;

						break;
					}
				}
			}

			if (targetRule != null) {

				// merge the properties
				List<IProperty> ps = settings.getAllProperties();

				int num = ps.size();

				for (int i = 0; i < num; i++) {

					IProperty p = ps.get(i);

					// Merging is by property name: a name already present gets the new value, an
					// unknown name is appended.
					IProperty p_ = targetRule.getSettings().findPropertyByName(p.getName());

					if (p_ == null) {

						targetRule.getSettings().addProperty(p);

					} else {

						p_.setValue(p.getValue());
					}
				}

			} else {

				targetRule = HintCustomizationModelFactory
						.newTableAccessRelatedCustomizationRule();

				targetRule.setTableReference(identifier);

				// The new rule's settings list receives every property from the given container.
				targetRule.getSettings().getAllProperties().addAll(settings.getAllProperties());

				statementModel.getPlanLevelRules().add(targetRule);
			}

			// Pruning runs after the merge, so a setting whose values are all "NULL" deletes the
			// rule instead of keeping it.
			this.rebuildHintCustomizationModel();

			//notify the model change issue
			this.fireHintCustomizationModelChange();

		}

		public void fireHintCustomizationModelChange() {		
			
			this.fireModelChange(HINT_CUSTOMIZATION_MODEL_CHANGE);
		}
		
		
		public void fireModelChange() {		
			
			this.fireModelChange(MODEL_CHANGE);
		}
		
	}

	/**
	 * Makes sure the hint model exists and covers every query block the adaptor reports. It
	 * creates the model, or a missing statement or join sequence rule, and sets the dirty flag
	 * whenever it adds something. Requires a non-null adaptor and UI adaptor in the context.
	 */
	private void rebuildVPHSQLInfo() {

		if (context.getVphInfo() == null) {

			return;
		}

		// The adaptor supplies the query block numbers; an empty list adds no rules and leaves the
		// selection unchanged.
		List<String> qbs = context.getAdaptor().getAllQueryBlocks(context.getVphInfo());

		int count = qbs.size();

		if (context.getVphInfo().getHintCustomizationModel() == null) {

			// The new model gets the platform and version of the VPHInfo and one statement built
			// from the SQL text. It is attached to the VPHInfo only after it is filled, which
			// requires the VPHInfo to be an AbstractVPHInfo.
			IHintCustomizationModel m = HintCustomizationModelFactory.newHintCustomizationModelInstance();
			m.setPlatform(context.getVphInfo().getDBPlatform());
			m.setVersion(context.getVphInfo().getDBVersion());
			
			IStatementHintCustomization statement = HintCustomizationModelFactory.newStatementHintCustomizationInstance(context.getSql().getText());
			
			m.getStatementList().add(statement);
			
			//Set flag to indicate there are changes made 
			isModelDirty = true;
			
			for (int i = 0; i < count; i++) {

				String qbno = qbs.get(i);

				// Only the first query block is a selection candidate, and only when nothing is
				// selected yet.
				if (i == 0) {

					String selectedQB = context.getCurrentSelectedQblockno();

					if (selectedQB == null || selectedQB.trim().length() == 0) {

						// This setter fires MODEL_CHANGE. The panel is already a context listener,
						// so modelChange sets the dirty flag here as well.
						context.setCurrentSelectedQblockno(qbno);
					}
				}
				
				 IJoinSequenceRelatedCustomizationRule rule = HintCustomizationModelFactory.newJoinSequenceRelatedCustomizationRuleInstance();

				 rule.setQbno(qbno);
				
				 // When the UI adaptor asks for it, each rule starts from the adaptor's default
				 // join sequence for its block; otherwise its roots are left empty.
				 if(context.getUiAdaptor().isBasedOnExistingJoinSequence()){
					 
					 List<INode> qbseq  = context.getAdaptor().getDefaultJoinSequence(context.getVphInfo(), qbno);
					 
					 rule.getRoots().addAll(qbseq);
				 }
				 
				statement.getPlanLevelRules().add(rule);
			}

			//update to model - other information has been already set up during creation
			((AbstractVPHInfo) context.getVphInfo()).setHintCustomizationModel(m);

		} else {
			
			// make sure there is an statement info at least
			if(context.getVphInfo().getHintCustomizationModel().getStatementList().size() == 0)
			{
				IStatementHintCustomization statement_new = HintCustomizationModelFactory.newStatementHintCustomizationInstance(context.getSql().getText());
				
				context.getVphInfo().getHintCustomizationModel().getStatementList().add(statement_new);
				
				//Set flag to indicate there are changes made 
				this.isModelDirty = true;
			}
			
			IStatementHintCustomization statement = (IStatementHintCustomization) context.getVphInfo().getHintCustomizationModel().getStatementList().get(0);

			for (int i = 0; i < count; i++) {

				String qbno = qbs.get(i);

				if (i == 0) {

					String selectedQB = context.getCurrentSelectedQblockno();

					if (selectedQB == null || selectedQB.trim().length() == 0) {

						context.setCurrentSelectedQblockno(qbno);
					}
				}

				// Existing rules are kept as they are; only blocks with no join sequence rule get
				// a new one.
				IJoinSequenceRelatedCustomizationRule rule = CoreModelHelper.findJoinSequenceRelatedRule(statement, qbno);

				if (rule == null) {

					rule = HintCustomizationModelFactory.newJoinSequenceRelatedCustomizationRuleInstance();

					rule.setQbno(qbno);
					
					 if(context.getUiAdaptor().isBasedOnExistingJoinSequence()){
						 
						 List<INode> qbseq  = context.getAdaptor().getDefaultJoinSequence(context.getVphInfo(), qbno);
						 
						 rule.getRoots().addAll(qbseq);
					 }
					
					 statement.getPlanLevelRules().add(rule);
					
					 this.isModelDirty = true;  
				}
			}
		}
		
		// Listeners hear one notification here when anything was added.
		if(this.isModelDirty) {
			
			this.fireModelChanged();
		}
	}

	/**
	 * Sets the action states, gives the context to the three sections, and applies the selected
	 * query block. Refresh then draws the markers, after which the block is applied again and the
	 * graph shows the stored presentation type.
	 */
	private void loadModelToUI() {

		this.checkStatus();		
		
		graphSection.setModel(context);
		joinSequenceDefinitionSection.setModel(context);
		summarySection.setModel(context);
		
		if (graphSection != null) {

			//synchronize switch to query block status
            this.graphSection.switchToQueryBlock(context.getCurrentSelectedQblockno());
		}

		if (joinSequenceDefinitionSection != null) {

			//synchronize switch to query block status
			this.joinSequenceDefinitionSection.switchToQueryBlock(context
					.getCurrentSelectedQblockno());
		}
		
		this.refresh();
		
		if (graphSection != null) {

            this.graphSection.switchToQueryBlock(context.getCurrentSelectedQblockno());

			this.graphSection.setDisplayedGrpahPanel(context.getCurrentSelectedGraphPresentationType());
		}

		if (joinSequenceDefinitionSection != null) {

			this.joinSequenceDefinitionSection.switchToQueryBlock(context
					.getCurrentSelectedQblockno());
		}
	}

	/**
	 * Enables all three actions first, then disables validation and deployment when the connection
	 * or adaptor is missing, and view SQL when the SQL is missing. Any Throwable, such as an
	 * action never created, is traced and turns off whichever of validation and deployment exist.
	 */
	private void checkStatus() {
		
		final String methodName = "private void checkStatus()";
		
		try {
			
			this.validationAction.setEnabled(true);
			this.deploymentAction.setEnabled(true);
			this.viewSQLAction.setEnabled(true);
			
			if (context.getConnection() == null || context.getAdaptor() == null){
				
				this.validationAction.setEnabled(false);
				this.deploymentAction.setEnabled(false);
			}
			if (context.getSql() == null) {

				this.viewSQLAction.setEnabled(false);
			}		
		} catch (Throwable e) {
			
			if (UITracer.isTraceEnabled())
				UITracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			
			if (this.validationAction != null)
				this.validationAction.setEnabled(false);
			if (this.deploymentAction != null)
				this.deploymentAction.setEnabled(false);
		}
	}
	
	/**
	 * Linear search by isSame; returns null when no marker exists for the identifier.
	 */
	private TableReferenceMarkerInfo getTableReferenecMarkerInfo(
			List<TableReferenceMarkerInfo> markers, ITableReferenceIdentifier identifier) {

		int count = markers.size();

		for (int i = 0; i < count; i++) {

			TableReferenceMarkerInfo info = markers.get(i);

			if (info.getIdentifier().isSame(identifier)) {

				return info;
			}
		}

		return null;
	}

	/**
	 * Builds one marker per table reference. Each table access rule gives DIRTY, and validation
	 * problems raise a marker to ERROR or WARNING or add one. Example: rules for T1 and T2, an
	 * ERROR on T2 and a WARNING on T3 give T1 DIRTY, T2 ERROR and T3 WARNING.
	 */
	private void refresh() {
		final String methodName = "private void refresh()";
		List<TableReferenceMarkerInfo> markers = new ArrayList<TableReferenceMarkerInfo>();

		// With no model or statement the graph gets an empty list, which clears its markers.
		if (this.context == null || this.context.getHintCustomizationModel() == null
				|| this.context.getHintCustomizationModel().getStatementList().size() == 0) {

			if (graphSection != null) {

				graphSection.highlightTableReferenceNodes(markers);
			}

			return;
		}

		IStatementHintCustomization statementModel = (IStatementHintCustomization) context.getHintCustomizationModel()
				.getStatementList().get(0);

		List<IPlanLevelCustomizationRule> rules = statementModel.getPlanLevelRules();

		int count = rules.size();

		for (int i = 0; i < count; i++) {

			IPlanLevelCustomizationRule rule = rules.get(i);

			if (rule instanceof ITableAccessRelatedCustomizationRule) {

				TableReferenceMarkerInfo info = getTableReferenecMarkerInfo(markers,
						((ITableAccessRelatedCustomizationRule) rule).getTableReference());

				// Several rules for the same table reference share one marker.
				if (info == null) {

					info = new TableReferenceMarkerInfo(((ITableAccessRelatedCustomizationRule) rule)
							.getTableReference(), HighLightMarker.DIRTY);

					markers.add(info);

				} else {

					info.setMarker(HighLightMarker.DIRTY);
				}
			}
		}

		IProblems problems = null;
		try {
			
			List<String> qblocks = new ArrayList<String>();
			
			// Validation runs through the adaptor with the current connection; any failure lands
			// in the catch below.
			problems = this.context.getAdaptor().checkHintCustomizationModelValid(
					this.context.getVphInfo(), this.context.getConnection());

			IProblemIterator its = problems.iterator();
			
			//tag to query block
			while (its.hasNext()) {
				
				IProblem p = its.next();
				
				// Each problem names its source in message data: "TABLE_REFERENCE" carries an
				// identifier, and "QBLOCK" carries a query block number.
				String soure = (String) p.getMessageData().get("SOURCE");

				if ("TABLE_REFERENCE".equals(soure)) {

					ITableReferenceIdentifier identifier = (ITableReferenceIdentifier) p
							.getMessageData().get("TABLE_REFERENCE_PROP");

					if (identifier != null) {

						TableReferenceMarkerInfo info = getTableReferenecMarkerInfo(markers, identifier);

						if (info != null) {

							// Problem types other than ERROR and WARNING leave the marker as it
							// is.
							if (p.getType() == ProblemType.ERROR) {

								info.setMarker(HighLightMarker.ERROR);

							} else if (p.getType() == ProblemType.WARNING) {

								info.setMarker(HighLightMarker.WARNING);

							}

							continue;
						}

						// A table with a problem but no rule gets a new marker, starting as DIRTY
						// and then raised by type.
						info = new TableReferenceMarkerInfo(identifier, HighLightMarker.DIRTY);

						markers.add(info);

						if (p.getType() == ProblemType.ERROR) {

							info.setMarker(HighLightMarker.ERROR);

						} else if (p.getType() == ProblemType.WARNING) {

							info.setMarker(HighLightMarker.WARNING);

						}
					}
				} else if( "QBLOCK".equals(soure)) {
					
					String qblock = (String) p.getMessageData().get("QBLOCKNO_PROP");
					
					if(qblock != null){
					
						// Duplicates are kept if several problems name the same block.
						qblocks.add(qblock);
					}
				}
			}

			// The query block warnings are passed on only when validation completed; on failure
			// this call is skipped.
			if(this.joinSequenceDefinitionSection != null) {
			
				this.joinSequenceDefinitionSection.highlightQBlockWithWarningMarker(qblocks);
			}
			
		} catch (Throwable e) {
			
			e.printStackTrace();
			
			if (UITracer.isTraceEnabled())
				UITracer.exceptionLogTrace(e, className, methodName, e.getMessage());
		}

		// Runs after the try, so markers gathered before a failure are still shown.
		if (graphSection != null) {

			graphSection.highlightTableReferenceNodes(markers);
		}

		if (joinSequenceDefinitionSection != null) {

			joinSequenceDefinitionSection.highlightTableReferenceNodes(markers);
		}
	}
	
	//notify model has been changed to listeners
	private void fireModelChanged() {

		// The count is taken once, so the listeners are called in index order.
		if(this.listeners != null && this.listeners.size() > 0) {
			
			int count = this.listeners.size();
			
			for(int i=0;i<count;i++) {
				
				IModelModifyListener listener = this
						.listeners.get(i);
				
				listener.onModelChanged();
			}
		}
	}

	
	@Override
	public void modelChange(String changeKey) {

		// Null and unknown keys are ignored.
		if (changeKey == null) {
			
			return;
		}

		// A table access setting changed: the join sequence model, the summary and the markers are
		// refreshed before listeners are told.
		if (UIContext.HINT_CUSTOMIZATION_MODEL_CHANGE.equals(changeKey)) {

			this.joinSequenceDefinitionSection.refreshModel();
			this.summarySection.refresh();
			
			this.refresh();
			
			this.isModelDirty = true;
			
			this.fireModelChanged();
			
		} else if (UIContext.MODEL_CHANGE.equals(changeKey)){
		
			this.isModelDirty = true;
			
			this.fireModelChanged();
			
		} else if (UIContext.QBLOCKNO_SELECTION_CHANGE.equals(changeKey)) {

			// Both sections switch to the block now stored in the context; the dirty flag is also
			// set, although only the selection changed.
			if (this.graphSection != null) {

				this.graphSection.switchToQueryBlock(context
						.getCurrentSelectedQblockno());
			}

			if (this.joinSequenceDefinitionSection != null) {

				this.joinSequenceDefinitionSection.switchToQueryBlock(context
						.getCurrentSelectedQblockno());
			}
			
			this.isModelDirty = true;
			
			this.fireModelChanged();
		}
	}

	/**
	 * Called by the hint model itself. It handles the change the same way as
	 * HINT_CUSTOMIZATION_MODEL_CHANGE, refreshing the join sequence section, the summary and the
	 * markers before notifying listeners.
	 */
	@Override
	public void modelChanged() {

		this.joinSequenceDefinitionSection.refreshModel();
		this.summarySection.refresh();
		
		this.refresh();
		
		this.isModelDirty = true;
		
		this.fireModelChanged();
	}
}
