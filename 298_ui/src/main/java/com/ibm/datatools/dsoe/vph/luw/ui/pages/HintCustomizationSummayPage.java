/*
 * Shows the hint customization of one SQL statement as a tree of categories, with a toolbar for
 * adding, editing and deleting rules and for opening the latest validation result. createControl
 * builds the toolbar, its drop-down menu and a HintCustomizationViewer. initializePage must run
 * afterwards to store the adaptor, info, statement, connection and model, rebuild the category
 * skeleton, load the rules, validate into the problems group and size the column. Edits go through
 * dialogs and then either change the model's rule lists in place, followed by
 * fireModelChangeEevent and refresh, or are handed to the IVPHUIService. Every tree item carries a
 * DataEntry that pairs a model object with its parsed rich text; the owner-drawn tree paints that
 * text, and checkStatus and the edit actions inspect the object. Only the first entry of the
 * model's statement list is ever read or changed.
 */
package com.ibm.datatools.dsoe.vph.luw.ui.pages;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.vph.common.ui.api.IHintCustomizationSummayPage;
import com.ibm.datatools.dsoe.vph.common.ui.api.IVPHUIService;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;
import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;
import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;
import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceNodeInExistingAccessPlan;
import com.ibm.datatools.dsoe.vph.core.model.ProblemType;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IGlobalLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IJoinSequenceRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.INode;
import com.ibm.datatools.dsoe.vph.core.model.customization.IOperatorNode;
import com.ibm.datatools.dsoe.vph.core.model.customization.IPlanLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementHintCustomization;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableAccessRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableReferenceNode;
import com.ibm.datatools.dsoe.vph.luw.ui.Messages;
import com.ibm.datatools.dsoe.vph.luw.ui.ModelHelper;
import com.ibm.datatools.dsoe.vph.luw.ui.RichTextHelper;
import com.ibm.datatools.dsoe.vph.luw.ui.UIConstants;
import com.ibm.datatools.dsoe.vph.luw.ui.annotation.AnnotationModel;
import com.ibm.datatools.dsoe.vph.luw.ui.annotation.CompositeRuler;
import com.ibm.datatools.dsoe.vph.luw.ui.annotation.ITargetAnnotatedViewer;
import com.ibm.datatools.dsoe.vph.luw.ui.annotation.IViewpointChangeListener;
import com.ibm.datatools.dsoe.vph.luw.ui.annotation.ProblemAnnotation;
import com.ibm.datatools.dsoe.vph.luw.ui.annotation.ProblemRulerColumn;
import com.ibm.datatools.dsoe.vph.luw.ui.dialogs.AddTableAccessRuleDialog;
import com.ibm.datatools.dsoe.vph.luw.ui.dialogs.EditTableAccessRuleDialog;
import com.ibm.datatools.dsoe.vph.luw.ui.dialogs.LatestValidationResultDialog;
import com.ibm.datatools.dsoe.vph.luw.ui.dialogs.ManageGlobalOptimizationHintDialog;
import com.ibm.datatools.dsoe.vph.luw.ui.dialogs.ManageQueryRewriteOptimizationHintDialog;
import com.ibm.datatools.dsoe.vph.luw.ui.dialogs.ManageStatementLevelOptimizationHintDialog;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.events.TreeListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.TextLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The fields model, adaptor, sql, info and con stay null until initializePage runs. Before that,
 * the tree holds only category headers whose entries have a null model, and the edit actions check
 * model or info first, so toolbar actions have nothing to work on. The viewer exists only after
 * createControl, so initializePage and refresh depend on that call order.
 */
@SuppressWarnings({ "unused", "rawtypes", "deprecation", "cast" })
public class HintCustomizationSummayPage implements IHintCustomizationSummayPage
{

	// Kept because the HintCustomizationViewer constructor reads this field to create and adapt
	// its tree. createControl therefore assigns it before constructing the viewer.
	private FormToolkit toolkit = null;

	// Taken from info in initializePage. The general, rewrite and global edit methods change its
	// rule lists in place.
	private IHintCustomizationModel model = null;
	private IVPHAdaptor adaptor = null;
	private SQL sql = null;
	private VPHInfo info = null;

	private ToolBar toolbar = null;

	// Pop-up menu shown under the add tool item's arrow. Its four entries open the global,
	// general, rewrite and plan-level dialogs.
	private Menu addGuidelineMenu = null;
	// These two items are switched on and off by checkStatus on every tree selection, according to
	// the kind of model object in the first selected item.
	private ToolItem editGuidelineToolitem = null;
	private ToolItem deleteGuidelineToolitem = null;
	private ToolItem viewValidationReportToolitem = null;
	
	// Set through setVPHUIService. Several callers test it for null and then skip their call into
	// it; deleteGuideline calls it without that test.
	private IVPHUIService service = null;
	
	// Created by createControl. Its tree is read directly by checkStatus, editGuideline and
	// deleteGuideline, which works because inner class private members are visible to the
	// enclosing class.
	private HintCustomizationViewer viewer = null;

	public HintCustomizationSummayPage()
	{

	}

	// Builds a single-column composite with no margins or spacing. Top to bottom it holds the
	// toolbar, a horizontal separator and the viewer, which takes all remaining space. The toolkit
	// is stored first because the viewer constructor uses it.
	public Control createControl(Composite parent, FormToolkit toolkit)
	{
		this.toolkit = toolkit;

		Composite container = toolkit.createComposite(parent, SWT.FLAT);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.marginTop = 0;
		layout.marginBottom = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 0;
		container.setLayout(layout);

		toolbar = new ToolBar(container, SWT.FLAT | SWT.RIGHT);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		toolbar.setLayoutData(gd);
		toolkit.adapt(toolbar);
		
		// The menu is parented to the parent's shell and stays hidden until the drop-down arrow
		// handler positions it and makes it visible.
		addGuidelineMenu = new Menu(parent.getShell(), SWT.POP_UP);
		MenuItem globalMenuItem = new MenuItem(addGuidelineMenu,SWT.PUSH);
		globalMenuItem.setText(Messages.GLOBAL_LEVEL_OPTIMIZATION_HINT_MANAGEMENT_BUTTON);
		globalMenuItem.setImage(UIConstants.IMG_ITEM);
		// Each menu item and tool item sends default selection and ordinary selection to the same
		// action, so keyboard activation and mouse clicks behave alike.
		globalMenuItem.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {
				editGlobalOptimizationGuideline();
			}

			public void widgetSelected(SelectionEvent e) {
				editGlobalOptimizationGuideline();
			}});
		
		// The separators split the menu into three groups: global hints, then general and rewrite
		// statement hints, then plan-level table access hints.
		new MenuItem(addGuidelineMenu,SWT.SEPARATOR);
		
		MenuItem generalMenuItem = new MenuItem(addGuidelineMenu,SWT.PUSH);
		generalMenuItem.setText(Messages.GENERAL_OPTIMIZATION_HINT_MANAGEMENT_BUTTON);
		generalMenuItem.setImage(UIConstants.IMG_ITEM);
		generalMenuItem.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {
				editGeneralOptimizationGuideline();
			}

			public void widgetSelected(SelectionEvent e) {
				editGeneralOptimizationGuideline();
			}});
		
		MenuItem rewriteMenuItem = new MenuItem(addGuidelineMenu,SWT.PUSH);
		rewriteMenuItem.setText(Messages.REWRITE_OPTIMIZATION_HINT_MANAGEMENT_BUTTON);
		rewriteMenuItem.setImage(UIConstants.IMG_ITEM);
		rewriteMenuItem.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {
				editRewriteOptimizationGuideline();
			}

			public void widgetSelected(SelectionEvent e) {
				editRewriteOptimizationGuideline();
			}});
		
		new MenuItem(addGuidelineMenu,SWT.SEPARATOR);
		
		MenuItem planMenuItem = new MenuItem(addGuidelineMenu,SWT.PUSH);
		planMenuItem.setText(Messages.PLAN_OPTIMIZATION_HINT_MANAGEMENT_BUTTON);
		planMenuItem.setImage(UIConstants.IMG_ITEM);
		planMenuItem.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {
				addPalnLevelOptimizationGuideline();
			}

			public void widgetSelected(SelectionEvent e) {
				addPalnLevelOptimizationGuideline();
			}});
		
		// Declared final so the anonymous listener below can read its bounds.
		final ToolItem addGuidelineToolitem = new ToolItem(toolbar, SWT.DROP_DOWN);
		addGuidelineToolitem.setText(Messages.ADD_OPTIMIZATION_GUIDELINE_TOOLITEM_LABEL);
		addGuidelineToolitem.setImage(UIConstants.IMG_ADD_GUIDELINE);

		addGuidelineToolitem.addListener(SWT.Selection, new Listener()
		{
			public void handleEvent(Event event)
			{
				// Only a click on the arrow part opens the menu; a click on the button body
				// reaches this handler with a different detail and does nothing. The menu goes to
				// the item's bottom-left corner in display coordinates: bounds x=10, y=0,
				// height=22 give toolbar point (10, 22) before conversion.
				if (event.detail == SWT.ARROW)
				{
					Rectangle rect = addGuidelineToolitem.getBounds();
					Point pt = new Point(rect.x, rect.y + rect.height);
					pt = toolbar.toDisplay(pt);
					addGuidelineMenu.setLocation(pt.x, pt.y);
					addGuidelineMenu.setVisible(true);
				}
			}
		});

		// Edit reopens the dialog that matches the selected rule's kind. See editGuideline for how
		// that kind is chosen.
		editGuidelineToolitem = new ToolItem(toolbar, SWT.PUSH);
		editGuidelineToolitem.setText(Messages.EDIT_GUIDELINE_TOOLITEM_LABEL);
		editGuidelineToolitem.setImage(UIConstants.IMG_EDIT_GUIDELINE);
		editGuidelineToolitem.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e)
			{
				editGuideline();
			}

			public void widgetSelected(SelectionEvent e)
			{
				editGuideline();
			}
		});

		// Delete acts only on rule objects. See deleteGuideline.
		deleteGuidelineToolitem = new ToolItem(toolbar, SWT.PUSH);
		deleteGuidelineToolitem.setText(Messages.DELETE_GUIDELINE_TOOLITEM_LABEL);
		deleteGuidelineToolitem.setImage(UIConstants.IMG_DELETE_GUIDELINE);
		deleteGuidelineToolitem.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e)
			{
				deleteGuideline();
			}

			public void widgetSelected(SelectionEvent e)
			{
				deleteGuideline();
			}
		});

		// Created between tool items but added to the container, not the toolbar, so it becomes
		// the second grid row under the toolbar. The tool item created after it still goes into
		// the toolbar.
		Label sep = new Label(container, SWT.FLAT | SWT.HORIZONTAL | SWT.SEPARATOR);
		GridData sepGridData = new GridData();
		sepGridData.grabExcessHorizontalSpace = true;
		sepGridData.horizontalAlignment = GridData.FILL;
		sep.setLayoutData(sepGridData);

		viewValidationReportToolitem = new ToolItem(toolbar, SWT.PUSH);
		viewValidationReportToolitem.setText(Messages.VIEW_VALIDATION_RESULT_TOOLITEM_LABEL);
		viewValidationReportToolitem.setImage(UIConstants.IMG_VALIDATION_HISTORY);
		viewValidationReportToolitem.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e)
			{
				viewHistory();
			}

			public void widgetSelected(SelectionEvent e)
			{
				viewHistory();
			}
		});

		// The viewer's grid data fills both directions and grabs excess space, so it takes every
		// pixel left under the toolbar and separator.
		viewer = new HintCustomizationViewer(container, SWT.FLAT);
		GridData viewerGridData = new GridData();
		viewerGridData.grabExcessHorizontalSpace = true;
		viewerGridData.horizontalAlignment = GridData.FILL;
		viewerGridData.grabExcessVerticalSpace = true;
		viewerGridData.verticalAlignment = GridData.FILL;
		viewer.setLayoutData(viewerGridData);
		return container;
	}

	// Called on each tree selection and decides button state from the first selected item only.
	// Global and statement-level rules allow edit and delete. Table access rules allow both unless
	// they are star join fact table rules. Join sequence rules allow edit only, and join sequence
	// nodes allow neither. Category headers (null model), MQT and index properties and problems
	// allow neither.
	private void checkStatus()
	{
		TreeItem[] items = viewer.tree.getSelection();
		if (items != null && items.length == 0)
		{
			this.editGuidelineToolitem.setEnabled(false);
			this.deleteGuidelineToolitem.setEnabled(false);
			return;
		}
		else
		{
			// Both buttons are first enabled and then narrowed by the type checks below. Every
			// branch sets both buttons again, so this early state never survives on its own.
			this.editGuidelineToolitem.setEnabled(true);
			this.deleteGuidelineToolitem.setEnabled(true);
		}

		TreeItem first = items[0];
		DataEntry entry = (DataEntry) first.getData();
		if (entry == null || entry.model == null)
		{
			this.editGuidelineToolitem.setEnabled(false);
			this.deleteGuidelineToolitem.setEnabled(false);
			return;
		}

		if (entry.model instanceof IGlobalLevelCustomizationRule)
		{
			this.editGuidelineToolitem.setEnabled(true);
			this.deleteGuidelineToolitem.setEnabled(true);
		}
		else if (entry.model instanceof IStatementLevelCustomizationRule)
		{
			this.editGuidelineToolitem.setEnabled(true);
			this.deleteGuidelineToolitem.setEnabled(true);
		}
		else if (entry.model instanceof ITableAccessRelatedCustomizationRule)
		{
			ITableAccessRelatedCustomizationRule rule = (ITableAccessRelatedCustomizationRule) entry.model;

			// A rule counts as a fact table rule only when ACCESS_TYPE equals IXAND and STARJOIN
			// equals the string "true", both compared case-sensitively. If either property is
			// missing, the rule stays editable.
			boolean factTable = false;
			IProperty accessTypeProp = rule.getSettings().findPropertyByName("ACCESS_TYPE");
			if (accessTypeProp != null && "IXAND".equals(accessTypeProp.getValue()))
			{
				IProperty starJoinProp = rule.getSettings().findPropertyByName("STARJOIN");
				if (starJoinProp != null && "true".equals(starJoinProp.getValue()))
				{
					factTable = true;
				}
			}

			if (factTable)
			{
				this.editGuidelineToolitem.setEnabled(false);
				this.deleteGuidelineToolitem.setEnabled(false);
			}
			else
			{
				this.editGuidelineToolitem.setEnabled(true);
				this.deleteGuidelineToolitem.setEnabled(true);
			}

			// Besides setting the buttons, selecting a table access rule passes its table
			// reference to the service's highlightTableReferenceNode when a service is set.
			if (this.service != null)
			{
				ITableAccessRelatedCustomizationRule m = (ITableAccessRelatedCustomizationRule) entry.model;
				service.highlightTableReferenceNode(m.getTableReference());
			}
		}
		else if (entry.model instanceof IJoinSequenceRelatedCustomizationRule)
		{
			this.editGuidelineToolitem.setEnabled(true);
			this.deleteGuidelineToolitem.setEnabled(false);
		}
		else if (entry.model instanceof INode)
		{
			this.editGuidelineToolitem.setEnabled(false);
			this.deleteGuidelineToolitem.setEnabled(false);

			// A selected join node is passed to the service's highlightJoinSequenceNode. Both
			// buttons stay disabled, because nodes are not rules of their own.
			if (this.service != null)
			{
				INode node = (INode) entry.model;
				service.highlightJoinSequenceNode(node);
			}
		}
		else
		{
			this.editGuidelineToolitem.setEnabled(false);
			this.deleteGuidelineToolitem.setEnabled(false);
		}
	}

	// Sends the first selected item to the dialog for its kind. A statement-level rule that
	// ModelHelper classifies as neither general nor rewrite opens nothing. Join sequence rules,
	// nodes, properties and problems match no branch, so edit does nothing for them.
	private void editGuideline()
	{
		TreeItem[] items = viewer.tree.getSelection();
		if (items == null || items.length == 0)
		{
			return;
		}

		DataEntry entry = (DataEntry) items[0].getData();
		if (entry.model == null)
		{
			return;
		}

		if (entry.model instanceof IGlobalLevelCustomizationRule)
		{
			editGlobalOptimizationGuideline();
		}
		else if (entry.model instanceof IStatementLevelCustomizationRule)
		{
			IStatementLevelCustomizationRule r = (IStatementLevelCustomizationRule) entry.model;
			
			if (ModelHelper.isGeneralStatementLevelRule(r))
			{
				editGeneralOptimizationGuideline();
			}
			else if (ModelHelper.isQueryRewriteStatementLevelRule(r))
			{
				editRewriteOptimizationGuideline();
			}
			
		}
		else if (entry.model instanceof ITableAccessRelatedCustomizationRule)
		{
			ITableAccessRelatedCustomizationRule r = (ITableAccessRelatedCustomizationRule) entry.model;
			this.editTableAccessRule(r);
		}
	}
	
	// Needs a model with at least one statement and a non-null rule. The dialog is seeded with the
	// rule's table reference. On acceptance, its settings go to
	// service.addTableAccessRelatedSetting keyed by that same reference, and nothing happens when
	// the service is null.
	private void editTableAccessRule(ITableAccessRelatedCustomizationRule rule)
	{
		if (this.model == null || this.model.getStatementList().size() == 0) return;
		
		if (rule == null) return;
		
		EditTableAccessRuleDialog dialog = new EditTableAccessRuleDialog(
				this.adaptor, this.info, rule.getTableReference());
		dialog.open();
		if (dialog.isCanceled())
		{
			return;
		}
		
		if (this.service != null)
		{
			this.service.addTableAccessRelatedSetting(rule.getTableReference(), dialog.getSettings());
		}
	}

	// Has three outcomes. Without info it does nothing. With info but no validation result it
	// shows an information alert. Otherwise it opens the result dialog, which receives only the
	// default shell and the statement, not info.
	private void viewHistory()
	{
		if (info == null)
			return;
		if (info.getHintValidationResult() == null)
		{
			Shell shell = Utility.getDefaultShell();
			Utility.InfoAlert(Messages.NO_VALIDATION_HISTORY_DATA_ERROR_TITLE,
					Messages.NO_VALIDATION_HISTORY_DATA_ERROR_MESSAGE, shell);
			return;
		}
			

		Shell shell = Utility.getDefaultShell();
		LatestValidationResultDialog dialog = new LatestValidationResultDialog(shell, sql);
		dialog.open();
	}

	// Only objects that implement IHintCustomizationRule are passed to service.removeRule.
	// Category headers, MQT and index properties, join nodes and problems are ignored. No refresh
	// is issued here, so any reload is up to the service.
	private void deleteGuideline()
	{
		TreeItem[] items = viewer.tree.getSelection();
		if (items == null || items.length == 0)
		{
			return;
		}

		DataEntry entry = (DataEntry) items[0].getData();
		if (entry.model == null)
		{
			return;
		}

		if (entry == null || entry.model == null)
		{
			return;
		}

		// The rule object itself is handed over, not a copy or its id.
		if (entry.model instanceof IHintCustomizationRule)
		{
			IHintCustomizationRule rule = (IHintCustomizationRule) entry.model;
			this.service.removeRule(rule);
		}

	}

	// Needs at least one statement. On acceptance, the dialog's result replaces every
	// statement-level rule of the first statement that ModelHelper does not classify as query
	// rewrite. Rewrite rules stay, and the result is appended after them.
	private void editGeneralOptimizationGuideline()
	{
		if (model == null || model.getStatementList().size() == 0) return;
		
		ManageStatementLevelOptimizationHintDialog dialog = new ManageStatementLevelOptimizationHintDialog(
				this.model, this.adaptor, con);
		
		dialog.open();
		if (dialog.isCanceled()) return;
		List<IStatementLevelCustomizationRule> result = dialog.getResult();
		
		List<IStatementLevelCustomizationRule> current = ((IStatementHintCustomization)model.getStatementList().get(0)).getStatementLevelRules();
		
		// Deletions are collected first and removed after the loop, because removing from current
		// while iterating it would throw ConcurrentModificationException.
		List<IStatementLevelCustomizationRule> lstToDelete = new ArrayList<IStatementLevelCustomizationRule>();
		for (IStatementLevelCustomizationRule r: current)
		{
			if (!ModelHelper.isQueryRewriteStatementLevelRule(r))
			{
				lstToDelete.add(r);
			}
		}
		
		// Example: if ModelHelper classes INLIST2JOIN as rewrite and the others not, current
		// [DEGREE, INLIST2JOIN, QRYOPT] with result [REOPT] becomes [INLIST2JOIN, REOPT].
		current.removeAll(lstToDelete);
		current.addAll(result);
		
		
		// The model event is raised before refresh reloads the tree and problems from the changed
		// lists.
		this.model.fireModelChangeEevent();
		this.refresh();
	}
	

	// Writes table access settings into the first statement's plan-level rules. It reads the model
	// from info, not from the model field, which the local variable shadows. Null arguments, a
	// missing info or model, or an empty statement list make it return without change. It raises
	// no model event and does not refresh the tree.
	public void addTableAccessRelatedSetting(ITableReferenceIdentifier identifier, IPropertyContainer settings)
	{
		if (identifier == null || settings == null) return;
		
		if (this.info == null || this.info.getHintCustomizationModel() == null) return;
		IHintCustomizationModel model = this.info.getHintCustomizationModel();
		
		if (model.getStatementList().size() == 0) return;
		
		IStatementHintCustomization statementModel = (IStatementHintCustomization) model.getStatementList().get(0);
		List<IPlanLevelCustomizationRule> rules = statementModel.getPlanLevelRules();
		
		ITableAccessRelatedCustomizationRule targetRule = null; 
		int count = rules.size();
		// Only table access rules are compared. The loop stops at the first rule whose reference
		// isSame as identifier, so a later duplicate for the same table is never touched.
		for (int i = 0; i < count; i++)
		{
			if (rules.get(i) instanceof ITableAccessRelatedCustomizationRule)
			{
				ITableAccessRelatedCustomizationRule rule = (ITableAccessRelatedCustomizationRule)rules.get(i);
				
				if (identifier.isSame(rule.getTableReference()))
				{
					targetRule = rule;
					break;
				}
			}
		}
		
		if (targetRule == null)
		{
			// A new rule is added even when settings has no properties. The removal on empty
			// applies only to an existing rule.
			targetRule = HintCustomizationModelFactory.newTableAccessRelatedCustomizationRule();
			
			targetRule.setTableReference(identifier);
			
			// The new rule's property list receives the same IProperty objects held by settings.
			targetRule.getSettings().getAllProperties().addAll(settings.getAllProperties());
			statementModel.getPlanLevelRules().add(targetRule);
		}
		else
		{
			List<IProperty> ps = settings.getAllProperties();
			// Clearing and refilling replaces all old settings at once. If the new list is empty
			// the rule is dropped entirely, so an empty dialog result deletes an existing table
			// access rule.
			targetRule.getSettings().getAllProperties().clear();
			targetRule.getSettings().getAllProperties().addAll(ps);
			
			if (ps.size() == 0)
			{
				statementModel.getPlanLevelRules().remove(targetRule);
			}
		}
		
	}

	// Opens the dialog for choosing a table from the existing access plan and its settings. A
	// cancel or no chosen table ends here; otherwise the table's reference identifier and the
	// settings go to the service.
	private void addPalnLevelOptimizationGuideline()
	{
		if (model == null || model.getStatementList().size() == 0) return;
		
		AddTableAccessRuleDialog dialog = new AddTableAccessRuleDialog(
				this.adaptor, this.info);
		dialog.open();
		if (dialog.isCanceled()){
			return;
		}
		ITableReferenceNodeInExistingAccessPlan identifier = dialog.getTable();
		
		if (identifier == null)
		{
			return;
		}
		
		if (this.service != null)
		{
			this.service.addTableAccessRelatedSetting(identifier.getTableReferenceIdentifier(), dialog.getSettings());
		}

	}

	// Mirror of editGeneralOptimizationGuideline with the test inverted: only rewrite rules are
	// removed and replaced, and general ones stay in front of the appended result. Unlike the
	// general dialog, this one receives info instead of the connection.
	private void editRewriteOptimizationGuideline()
	{
		if (model == null || model.getStatementList().size() == 0) return;
		
		ManageQueryRewriteOptimizationHintDialog dialog = new ManageQueryRewriteOptimizationHintDialog(
				this.model, this.adaptor, this.info);
		
		dialog.open();
		if (dialog.isCanceled()) return;
		List<IStatementLevelCustomizationRule> result = dialog.getResult();
		
		List<IStatementLevelCustomizationRule> current = ((IStatementHintCustomization)model.getStatementList().get(0)).getStatementLevelRules();
		
		List<IStatementLevelCustomizationRule> lstToDelete = new ArrayList<IStatementLevelCustomizationRule>();
		for (IStatementLevelCustomizationRule r: current)
		{
			if (ModelHelper.isQueryRewriteStatementLevelRule(r))
			{
				lstToDelete.add(r);
			}
		}
		
		current.removeAll(lstToDelete);
		current.addAll(result);
		
		
		this.model.fireModelChangeEevent();
		this.refresh();

	}

	// Needs only a model, not a statement. On acceptance the whole global rule list is cleared and
	// refilled with the dialog result, so an empty result removes every global rule.
	private void editGlobalOptimizationGuideline()
	{
		if (model == null) return;
		
		ManageGlobalOptimizationHintDialog dialog = new ManageGlobalOptimizationHintDialog(this.model, this.adaptor, this.con);
		dialog.open();
		if (dialog.isCanceled()) return;
		List<IGlobalLevelCustomizationRule> result = dialog.getResult();

		List<IGlobalLevelCustomizationRule> current = model.getGlobalLevelRules();
		current.clear();
		
		current.addAll(result);
		this.model.fireModelChangeEevent();
		this.refresh();
	}

	// Returns tree depth, counting top-level items as 1 and null as 0. For example,
	// generalHintItem sits under statementLevelHintItem, which sits under the root item, so it
	// gives 3. autoAdaptWidth uses this to allow for indentation.
	private int getLevel(TreeItem item)
	{
		if (item == null)
		{
			return 0;
		}

		int inc = 1;
		TreeItem parent = item.getParentItem();
		while (parent != null)
		{
			inc++;
			parent = parent.getParentItem();
		}

		return inc;
	}

	// Places the annotation ruler at the left edge and the tree to its right, both at full client
	// height. The outer viewer field is assigned only after the HintCustomizationViewer
	// constructor returns. Until the viewer, its tree, its ruler and the ruler's control all
	// exist, computeSize reports only the margins and layout places nothing.
	private class AnnotatedTableLayout extends Layout
	{
		public int marginWidth = 0;
		public int marginHeight = 0;

		/**
		 * Preferred width is the ruler width plus the tree's preferred width, and height is the
		 * tree's. Example: ruler 16, tree 200x300, margins 0 give (216, 300). A wHint of 400
		 * overrides the width to 400 while keeping height 300.
		 */
		protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache)
		{
			int width = 0;
			int height = 0;

			if (viewer != null)
			{
				Tree tree = viewer.tree;
				if (tree != null && viewer.ruler != null && viewer.ruler.getControl() != null)
				{
					width += viewer.ruler.getWidth();

					Point tableSize = tree.computeSize(wHint, hHint, flushCache);
					width += tableSize.x;
					height = tableSize.y;
				}
			}

			width += 2 * marginWidth;
			height += 2 * marginHeight;

			// just use the hints if they are provided  
			if (wHint != SWT.DEFAULT)
			{
				width = wHint;
			}
			if (hHint != SWT.DEFAULT)
			{
				height = hHint;
			}

			return new Point(width, height);
		}

		/**
		 * Example: client area 500x300 with ruler width 16 puts the ruler at (0,0,16,300) and the
		 * tree at (16,0,484,300). Margins shrink the area on every side before the split.
		 */
		protected void layout(Composite composite, boolean flushCache)
		{
			if (viewer != null)
			{
				Tree tree = viewer.tree;
				if (tree != null && viewer.ruler != null && viewer.ruler.getControl() != null)
				{
					Rectangle rect = composite.getClientArea();
					rect.x += marginWidth;
					rect.y += marginHeight;
					rect.width -= 2 * marginWidth;
					rect.height -= 2 * marginHeight;

					int x = rect.x;
					int y = rect.y;
					int width = viewer.ruler.getWidth();
					int height = rect.height;
					viewer.ruler.getControl().setBounds(new Rectangle(x, y, width, height));

					x = rect.x + viewer.ruler.getWidth();
					y = rect.y;
					width = rect.width - viewer.ruler.getWidth();
					height = rect.height;
					tree.setBounds(new Rectangle(x, y, width, height));
				}
			}
		}
	}

	// A composite that holds the owner-drawn rule tree and the annotation ruler. It implements
	// ITargetAnnotatedViewer through getItemBounds, addViewpointChangeListener and relayout, and
	// is passed as the target to ruler.createControl. Category items are fixed; only their
	// children and header text are replaced on each load.
	private class HintCustomizationViewer extends Composite implements ITargetAnnotatedViewer
	{
		private Tree tree = null;
		private CompositeRuler ruler = null;

		/**
		 * A single TextLayout reused by measure, paint and autoAdaptWidth. Each use repopulates it
		 * for the item at hand, so no state carries between items. It is disposed with this
		 * composite.
		 */
		private TextLayout textLayout = null;

		/**
		 * Fixed category items created by buildTreeStructure. The load methods call removeAll on
		 * them and set new header entries, so these references stay valid until buildTreeStructure
		 * runs again.
		 */
		private TreeItem guidelineRootItem = null;
		private TreeItem globalLevelHintItem = null;
		private TreeItem statementLevelHintItem = null;
		private TreeItem generalHintItem = null;
		private TreeItem rewriteHintItem = null;
		private TreeItem planLevelHintItem = null;
		private TreeItem problemsItem = null;
		private TreeItem errorItem = null;
		private TreeItem warningItem = null;

		/**
		 * Created lazily by addViewpointChangeListener and walked on every vertical scroll.
		 */
		private List<IViewpointChangeListener> listeners = null;

		/**
		 * Rebuilt from the current selection by refreshHighlightStatus and handed to the ruler;
		 * null means no annotation is shown.
		 */
		private AnnotationModel annotationModel = null;

		public HintCustomizationViewer(Composite parent, int style)
		{
			super(parent, style);

			// AnnotatedTableLayout reads this viewer's tree and ruler through the outer viewer
			// field, not through its composite argument.
			setLayout(new AnnotatedTableLayout());
			tree = toolkit.createTree(this, SWT.FLAT | SWT.H_SCROLL | SWT.V_SCROLL);
			tree.setHeaderVisible(false);
			tree.setLinesVisible(false);

			GridData gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = GridData.FILL;
			gd.verticalAlignment = GridData.FILL;
			gd.grabExcessVerticalSpace = true;
			tree.setLayoutData(gd);
			
			toolkit.adapt(tree);
			
			// A single left-aligned column with an empty header. autoAdaptWidth later sets its
			// width to fit the widest item.
			TreeColumn column = new TreeColumn(tree, SWT.LEFT);
			column.setText("");
			column.setWidth(100);

			textLayout = new TextLayout(parent.getDisplay());
			textLayout.setOrientation(SWT.NONE);
			// The TextLayout is not a child widget, so it is disposed explicitly when this
			// composite goes away.
			addListener(SWT.Dispose, new Listener()
			{
				public void handleEvent(Event event)
				{
					if (textLayout != null && !textLayout.isDisposed())
					{
						textLayout.dispose();
					}
				}
			});

			// Routes MeasureItem, EraseItem and PaintItem to measure, erase and paint. This makes
			// the tree owner-drawn so each item can show rich text. Events without an item are
			// ignored.
			Listener listener = new Listener()
			{
				public void handleEvent(Event event)
				{
					TreeItem item = (TreeItem) event.item;
					if (item == null)
					{
						return;
					}
					
					switch (event.type)
					{
						case SWT.MeasureItem:
							measure(event, textLayout);
							break;
						case SWT.EraseItem:
							erase(event);
							break;
						case SWT.PaintItem:
							paint(event, textLayout);
							break;
					}
				}
			};
			tree.addListener(SWT.MeasureItem, listener);
			tree.addListener(SWT.EraseItem, listener);
			tree.addListener(SWT.PaintItem, listener);

			// Selection first updates the toolbar buttons and then the annotation, so checkStatus
			// sees the same selection that select does.
			tree.addSelectionListener(new SelectionListener()
			{
				public void widgetDefaultSelected(SelectionEvent e)
				{
					checkStatus();
					HintCustomizationViewer.this.select();
				}

				public void widgetSelected(SelectionEvent e)
				{
					checkStatus();
					HintCustomizationViewer.this.select();
				}
			});
			
			// Expanding or collapsing moves item positions, so the annotation is recomputed from
			// the current selection.
			tree.addTreeListener(new TreeListener(){

				public void treeCollapsed(TreeEvent e) {
					TreeItem sel = (TreeItem)e.item;
					HintCustomizationViewer.this.refreshHighlightStatus(sel, true);
				
				}

				public void treeExpanded(TreeEvent e) {
					
					TreeItem sel = (TreeItem)e.item;
					HintCustomizationViewer.this.refreshHighlightStatus(sel,false);
				}});
			
			// Scrolling tells every listener registered through addViewpointChangeListener that
			// the visible part of the tree changed.
			tree.getVerticalBar().addListener(SWT.Selection, new Listener(){
				
				public void handleEvent(Event event) 
				{
					for (IViewpointChangeListener l: listeners)
					{
						l.viewpointChanged();
					}
				}});
			

			// The ruler is created after the tree and given this viewer as both parent and
			// annotated target. buildTreeStructure runs last so the category item fields are set
			// before any load method can use them.
			ruler = new CompositeRuler(1);
			ruler.addDecorator(new ProblemRulerColumn());
			ruler.createControl(this, this);
			
			this.buildTreeStructure();

		}

		/**
		 * Sets the layout font, and the entry's render model font, to the control's font before
		 * RichTextHelper.render fills the layout, passing the selected flag through. With a null
		 * entry only the font is set, and the layout keeps whatever text it held before.
		 */
		public void populateTextLayout(Control control, TextLayout layout, DataEntry data, boolean selected)
		{
			layout.setFont(control.getFont());

			if (data != null)
			{
				data.renderModel.setFont(control.getFont());

				RichTextHelper.render(layout, data.renderModel, selected);
			}
		}

		/**
		 * Adds space for the item's image and rich text to the size SWT proposes. The item is
		 * rendered as selected if it appears in the tree's selection.
		 */
		private void measure(Event event, TextLayout textLayout)
		{
			
			if (tree == null || tree.isDisposed()) return;
			
			TreeItem item = (TreeItem) event.item;
			boolean selected = false;
			TreeItem[] selectedItems = tree.getSelection();
			if (selectedItems != null)
			{
				for (TreeItem sel : selectedItems)
				{
					if (sel == item)
					{
						selected = true;
						break;
					}
				}

			}

			Image image = item.getImage(0);
			if (image != null)
			{
				Rectangle imageRect = image.getBounds();
				// Example: a 16x16 image and a 120x15 text add 22 and then 124 to the width, and
				// the height becomes at least max(18, 17) = 18.
				event.width += imageRect.width + 6;
				event.height = Math.max(event.height, imageRect.height + 2);
			}

			populateTextLayout(tree, textLayout, (DataEntry) item.getData(), selected);
			Rectangle rect = textLayout.getBounds();

			event.width += rect.width + 4;
			event.height = Math.max(event.height, rect.height + 2);
		}

		private void erase(Event event)
		{
			// the text is drawn by paint(), so suppress the default foreground
			event.detail &= ~SWT.FOREGROUND;
		}

		/**
		 * Draws the item's image and then its rich text, laid out the same way measure sized them.
		 */
		private void paint(Event event, TextLayout textLayout)
		{
			if (tree == null || tree.isDisposed()) return;
			
			TreeItem item = (TreeItem) event.item;
			boolean selected = false;
			TreeItem[] selectedItems = tree.getSelection();
			if (selectedItems != null)
			{
				for (TreeItem sel : selectedItems)
				{
					if (sel == item)
					{
						selected = true;
						break;
					}
				}
			}

			Image image = item.getImage(0);
			GC gc = event.gc;

			populateTextLayout(tree, textLayout, (DataEntry) item.getData(), selected);

			Rectangle availableBounds = ((TreeItem) event.item).getBounds(event.index);
			Rectangle requiredBounds = textLayout.getBounds();

			int imageWidth = 0;
			if (image != null)
			{
				int x = event.x + 1;
				// The image is centred vertically when the row is taller than it; otherwise it
				// sits one pixel below the top. For example, a row height of 20 and an image
				// height of 16 put the image 2 pixels down.
				int y = availableBounds.height > image.getBounds().height ? (availableBounds.height - image.getBounds().height) / 2
						+ event.y : event.y + 1;

				gc.drawImage(image, x, y);

				imageWidth = image.getBounds().width;
			}

			// Text starts 6 pixels plus the image width to the right of the cell's left edge and
			// is centred vertically. Example: cell height 20 and text height 15 give an offset of
			// 2 by integer division.
			textLayout.draw(gc, availableBounds.x + 6 + imageWidth,
					availableBounds.y + (availableBounds.height - requiredBounds.height) / 2);
		}

		/**
		 * Clears the tree and recreates the fixed skeleton. The root item holds the global and
		 * statement categories, and the statement category holds general, rewrite and plan. A
		 * problems item at top level holds error and warning. Every header starts with the count 0
		 * and the singular word, and every header entry has a null model.
		 */
		private void buildTreeStructure()
		{
			tree.removeAll();

			TreeItem root = new TreeItem(tree, SWT.NONE);
			root.setImage(0, UIConstants.IMG_OPTIMIZATION_GUIDELINES_NODE);
			DataEntry rootEntry = new DataEntry();
			String[] rootTokens = new String[] { "0", Messages.ITEM };
			rootEntry.model = null;
			rootEntry.renderModel = RichTextHelper.parse(
					Messages.getRichTextMessage(Messages.HINT_CUSTOMIZATION_NODE_NAME, rootTokens), tree.getFont());
			root.setData(rootEntry);
			this.guidelineRootItem = root;

			globalLevelHintItem = new TreeItem(root, SWT.NONE);
			globalLevelHintItem.setImage(0, UIConstants.IMG_CATEGORY_NODE);
			DataEntry globalEntry = new DataEntry();
			String[] globalTokens = new String[] { "0", Messages.ITEM };
			globalEntry.model = null;
			globalEntry.renderModel = RichTextHelper.parse(
					Messages.getRichTextMessage(Messages.GLOBAL_LEVEL_OPTIMIZATION_HINT_NODE_NAME, globalTokens),
					tree.getFont());
			globalLevelHintItem.setData(globalEntry);

			statementLevelHintItem = new TreeItem(root, SWT.NONE);
			statementLevelHintItem.setImage(0, UIConstants.IMG_CATEGORY_NODE);
			DataEntry statementEntry = new DataEntry();
			String[] statementTokens = new String[] { "0", Messages.ITEM };
			statementEntry.model = null;
			statementEntry.renderModel = RichTextHelper.parse(
					Messages.getRichTextMessage(Messages.STATEMENT_LEVEL_OPTIMIZATION_HINT_NODE_NAME, statementTokens),
					tree.getFont());
			statementLevelHintItem.setData(statementEntry);

			generalHintItem = new TreeItem(statementLevelHintItem, SWT.NONE);
			// Plain text is set only on this item. Because erase clears the foreground flag, the
			// tree does not draw it, and the rich text from paint is what shows.
			generalHintItem.setText(0, Messages.GENERAL_OPTIMIZATION_HINT_NODE_NAME);
			generalHintItem.setImage(0, UIConstants.IMG_CATEGORY_NODE);
			DataEntry generalEntry = new DataEntry();
			String[] generalTokens = new String[] { "0", Messages.ITEM };
			generalEntry.model = null;
			generalEntry.renderModel = RichTextHelper.parse(
					Messages.getRichTextMessage(Messages.GENERAL_OPTIMIZATION_HINT_NODE_NAME, generalTokens),
					tree.getFont());
			generalHintItem.setData(generalEntry);

			rewriteHintItem = new TreeItem(statementLevelHintItem, SWT.NONE);
			rewriteHintItem.setImage(0, UIConstants.IMG_CATEGORY_NODE);
			DataEntry rewriteEntry = new DataEntry();
			String[] rewriteTokens = new String[] { "0", Messages.ITEM };
			rewriteEntry.model = null;
			rewriteEntry.renderModel = RichTextHelper.parse(
					Messages.getRichTextMessage(Messages.REWRITE_OPTIMIZATION_HINT_NODE_NAME, rewriteTokens),
					tree.getFont());
			rewriteHintItem.setData(rewriteEntry);

			this.planLevelHintItem = new TreeItem(statementLevelHintItem, SWT.NONE);
			planLevelHintItem.setImage(0, UIConstants.IMG_CATEGORY_NODE);
			DataEntry planEntry = new DataEntry();
			String[] planTokens = new String[] { "0", Messages.ITEM };
			planEntry.model = null;
			planEntry.renderModel = RichTextHelper.parse(
					Messages.getRichTextMessage(Messages.PLAN_OPTIMIZATION_HINT_NODE_NAME, planTokens), tree.getFont());
			planLevelHintItem.setData(planEntry);

			// Problems is a second top-level item, a sibling of the root item rather than its
			// child.
			this.problemsItem = new TreeItem(tree, SWT.NONE);
			problemsItem.setImage(0, UIConstants.IMG_OPTIMIZATION_GUIDELINES_PROBLEMS_NODE);
			DataEntry problemsEntry = new DataEntry();
			String[] problemsTokens = new String[] { "0", Messages.ITEM };
			problemsEntry.model = null;
			problemsEntry.renderModel = RichTextHelper.parse(
					Messages.getRichTextMessage(Messages.HINT_CUSTOMIZATION_PROBLEMS_NODE_NAME, problemsTokens),
					tree.getFont());
			problemsItem.setData(problemsEntry);

			errorItem = new TreeItem(problemsItem, SWT.NONE);
			errorItem.setImage(0, UIConstants.ERROR_IMG);
			DataEntry errorEntry = new DataEntry();
			String[] errorTokens = new String[] { "0", Messages.ITEM };
			errorEntry.model = null;
			errorEntry.renderModel = RichTextHelper.parse(
					Messages.getRichTextMessage(Messages.ERROR_CATEGORY_NODE_NAME, errorTokens), tree.getFont());
			errorItem.setData(errorEntry);

			warningItem = new TreeItem(problemsItem, SWT.NONE);
			warningItem.setImage(0, UIConstants.WARNING_IMG);
			DataEntry warningEntry = new DataEntry();
			String[] warningTokens = new String[] { "0", Messages.ITEM };
			warningEntry.model = null;
			warningEntry.renderModel = RichTextHelper.parse(
					Messages.getRichTextMessage(Messages.WARNING_CATEGORY_NODE_NAME, warningTokens), tree.getFont());
			warningItem.setData(warningEntry);
		}

		/**
		 * Sets each column to the widest rendered item, walking every item breadth-first. Column 0
		 * adds 32 pixels per level of depth. Example: a 100 pixel text at level 3 gives 100 + 15 +
		 * 96 = 211.
		 */
		private void autoAdaptWidth()
		{
			int SPACE = 15;
			if (tree == null)
			{
				return;
			}

			int w = tree.getBounds().width - tree.getBorderWidth() * 2;
			w = w < 0 ? 0 : w;

			TreeColumn[] columns = tree.getColumns();
			int[] widths = new int[columns.length];

			// Headers are hidden by the constructor, so the header branch is skipped and widths
			// start at 0. The GC is disposed after the walk.
			GC gc = new GC(tree.getDisplay());

			// init column widths to column header's width
			if (tree.getHeaderVisible())
			{
				gc.setFont(tree.getFont());
				for (int i = 0, count = columns.length; i < count; i++)
				{
					// set the column widths to the header column widths
					widths[i] = gc.stringExtent(columns[i].getText()).x + SPACE;
				}
			}

			// check all items in the tree
			List<TreeItem> stack = new ArrayList<TreeItem>();
			TreeItem[] rows = tree.getItems();
			for (TreeItem row : rows)
			{
				stack.add(row);
			}

			while (!stack.isEmpty())
			{
				// Taking from the front of the list while appending children at the back makes the
				// walk breadth-first over the whole tree.
				TreeItem row = stack.get(0);
				stack.remove(0);

				for (int i = 0, count = columns.length; i < count; i++)
				{
					// Items are rendered as unselected here. The next measure or paint repopulates
					// the shared layout for its own item.
					populateTextLayout(tree, textLayout, (DataEntry) row.getData(), false);
					int wi = textLayout.getBounds().width + SPACE;

					if (i == 0)
					{
						wi += 32 * getLevel(row);
					}

					widths[i] = Math.max(widths[i], wi);
				}

				TreeItem[] childRows = row.getItems();
				for (TreeItem childRow : childRows)
				{
					stack.add(childRow);
				}
			}

			gc.dispose();

			for (int i = 0, count = columns.length; i < count; i++)
			{
				TreeColumn c = columns[i];
				c.setWidth(widths[i]);
			}
		}

		/**
		 * Adds one child under the global category for each global rule whose type this method
		 * knows: DEGREE, MQTENFORCE, MQTOPT, PARTOPT, QRYOPT, REOPT or RTS. Types are compared
		 * ignoring case. A rule of any other type gets no item, although recaculateRuleItemNumbers
		 * still counts every global rule in the header.
		 */
		private void loadGlobalLevelHints()
		{
			globalLevelHintItem.removeAll();

			if (model == null)
			{
				return;
			}

			List<IGlobalLevelCustomizationRule> rules = model.getGlobalLevelRules();
			for (IGlobalLevelCustomizationRule rule : rules)
			{
				// The branches are separate if statements, but the type names differ, so each rule
				// matches at most one.
				if ("DEGREE".equalsIgnoreCase(rule.getType()))
				{
					TreeItem newItem = new TreeItem(globalLevelHintItem, SWT.NONE);
					newItem.setImage(0, UIConstants.BULLET_IMG);
					DataEntry entry = new DataEntry();
					String[] tokens = new String[1];
					// Requires a VALUE property, because its value is read directly as the single
					// message token.
					IProperty p = rule.getSettings().findPropertyByName("VALUE");
					tokens[0] = p.getValue();
					entry.model = rule;
					entry.renderModel = RichTextHelper.parse(
							Messages.getRichTextMessage(Messages.GLOBAL_RULE_DESCRIPTION_DEGREE, tokens),
							tree.getFont());
					newItem.setData(entry);

				}

				if ("MQTENFORCE".equalsIgnoreCase(rule.getType()))
				{
					TreeItem newItem = new TreeItem(globalLevelHintItem, SWT.NONE);
					newItem.setImage(0, UIConstants.BULLET_IMG);
					DataEntry entry = new DataEntry();
					String[] tokens = new String[0];
					entry.model = rule;
					entry.renderModel = RichTextHelper.parse(
							Messages.getRichTextMessage(Messages.GLOBAL_RULE_DESCRIPTION_MQTFORCE, tokens),
							tree.getFont());
					newItem.setData(entry);

					// Each MQT property becomes a child item whose own property set must hold NAME
					// and TYPE. Those two values fill the two tokens.
					List<IProperty> mqts = rule.getSettings().findPropertyListByName("MQT");
					if (mqts != null && mqts.size() > 0)
					{
						for (IProperty m : mqts)
						{
							TreeItem subItem = new TreeItem(newItem, SWT.NONE);
							subItem.setImage(UIConstants.MQT_IMG);

							IPropertyContainer props = m.getPropertySet();
							IProperty nameProp = props.findPropertyByName("NAME");
							IProperty typeProp = props.findPropertyByName("TYPE");

							DataEntry mqtEntry = new DataEntry();
							String[] mqtTokens = new String[2];
							mqtTokens[0] = nameProp.getValue();
							mqtTokens[1] = typeProp.getValue();
							mqtEntry.model = m;
							mqtEntry.renderModel = RichTextHelper.parse(
									Messages.getRichTextMessage(Messages.GLOBAL_RULE_MQTFORCE_ITEM, mqtTokens),
									tree.getFont());
							subItem.setData(mqtEntry);

						}
					}
				}

				if ("MQTOPT".equalsIgnoreCase(rule.getType()))
				{
					TreeItem newItem = new TreeItem(globalLevelHintItem, SWT.NONE);
					newItem.setImage(0, UIConstants.BULLET_IMG);

					List<IProperty> mqts = rule.getSettings().findPropertyListByName("MQT");
					IProperty optionProp = rule.getSettings().findPropertyByName("OPTION");

					boolean enabled = false;
					// Enabled only when OPTION equals ENABLE exactly, case-sensitively, unlike the
					// type match. A missing OPTION means disabled.
					if (optionProp != null && optionProp.getValue().equals("ENABLE"))
					{
						enabled = true;
					}

					DataEntry entry = new DataEntry();
					String[] tokens = new String[0];
					entry.model = rule;

					String message = "";
					// Message choice: enabled with at least one MQT uses the first text, enabled
					// with none uses the second, and disabled uses the third whatever MQTs exist.
					if (enabled && mqts.size() > 0)
					{
						message = Messages.getRichTextMessage(Messages.GLOBAL_RULE_DESCRIPTION_MQT_WITH_MQT1, tokens);
					}
					else if (enabled && mqts.size() == 0)
					{
						message = Messages.getRichTextMessage(Messages.GLOBAL_RULE_DESCRIPTION_MQT_WITH_MQT2, tokens);
					}
					else
					{
						message = Messages.getRichTextMessage(Messages.GLOBAL_RULE_DESCRIPTION_MQT_WITH_MQT3, tokens);
					}
					entry.renderModel = RichTextHelper.parse(message, tree.getFont());
					newItem.setData(entry);

					if (mqts != null && mqts.size() > 0)
					{
						for (IProperty m : mqts)
						{
							TreeItem subItem = new TreeItem(newItem, SWT.NONE);
							subItem.setImage(UIConstants.MQT_IMG);

							DataEntry mqtEntry = new DataEntry();
							String[] mqtTokens = new String[1];
							// MQTOPT children show the MQT property's own value, unlike MQTENFORCE
							// children, which read a nested NAME and TYPE.
							mqtTokens[0] = m.getValue();
							mqtEntry.model = m;
							mqtEntry.renderModel = RichTextHelper.parse(
									Messages.getRichTextMessage(Messages.GLOBAL_RULE_DESCRIPTION_MQT_ITEM, mqtTokens),
									tree.getFont());
							subItem.setData(mqtEntry);
						}
					}
				}

				if ("PARTOPT".equalsIgnoreCase(rule.getType()))
				{
					TreeItem newItem = new TreeItem(globalLevelHintItem, SWT.NONE);
					newItem.setImage(0, UIConstants.BULLET_IMG);

					IProperty optionProp = rule.getSettings().findPropertyByName("OPTION");
					IProperty partProp = rule.getSettings().findPropertyByName("PART");

					boolean enabled = false;
					if (optionProp != null && optionProp.getValue().equals("ENABLE"))
					{
						enabled = true;
					}

					DataEntry entry = new DataEntry();
					entry.model = rule;
					String message = "";
					// Enabled with a PART property shows its value through the first text. Enabled
					// without PART uses the second text. Disabled uses the third.
					if (enabled && partProp != null)
					{
						String[] tokens = new String[1];
						tokens[0] = partProp.getValue();

						message = Messages.getRichTextMessage(Messages.GLOBAL_RULE_DESCRIPTION_PARTOPT1, tokens);
					}
					else if (enabled && partProp == null)
					{
						String[] tokens = new String[0];
						message = Messages.getRichTextMessage(Messages.GLOBAL_RULE_DESCRIPTION_PARTOPT2, tokens);
					}
					else
					{
						String[] tokens = new String[0];
						message = Messages.getRichTextMessage(Messages.GLOBAL_RULE_DESCRIPTION_PARTOPT3, tokens);
					}
					entry.renderModel = RichTextHelper.parse(message, tree.getFont());
					newItem.setData(entry);

				}

				if ("QRYOPT".equalsIgnoreCase(rule.getType()))
				{
					TreeItem newItem = new TreeItem(globalLevelHintItem, SWT.NONE);
					newItem.setImage(0, UIConstants.BULLET_IMG);

					DataEntry entry = new DataEntry();
					String[] tokens = new String[1];
					IProperty p = rule.getSettings().findPropertyByName("VALUE");
					tokens[0] = p.getValue();

					entry.model = rule;
					entry.renderModel = RichTextHelper.parse(
							Messages.getRichTextMessage(Messages.GLOBAL_RULE_DESCRIPTION_QRYOPT, tokens),
							tree.getFont());
					newItem.setData(entry);

				}

				if ("REOPT".equalsIgnoreCase(rule.getType()))
				{
					TreeItem newItem = new TreeItem(globalLevelHintItem, SWT.NONE);
					newItem.setImage(0, UIConstants.BULLET_IMG);

					DataEntry entry = new DataEntry();
					String[] tokens = new String[1];
					IProperty p = rule.getSettings().findPropertyByName("VALUE");
					tokens[0] = p.getValue();

					entry.model = rule;
					entry.renderModel = RichTextHelper.parse(
							Messages.getRichTextMessage(Messages.GLOBAL_RULE_DESCRIPTION_REOPT, tokens),
							tree.getFont());
					newItem.setData(entry);
				}

				if ("RTS".equalsIgnoreCase(rule.getType()))
				{
					TreeItem newItem = new TreeItem(globalLevelHintItem, SWT.NONE);
					newItem.setImage(0, UIConstants.BULLET_IMG);

					IProperty optionProp = rule.getSettings().findPropertyByName("OPTION");
					IProperty timeProp = rule.getSettings().findPropertyByName("TIME");

					boolean enabled = false;
					if (optionProp != null && optionProp.getValue().equals("ENABLE"))
					{
						enabled = true;
					}

					DataEntry entry = new DataEntry();
					entry.model = rule;
					String message = "";
					// Same pattern with TIME: OPTION ENABLE plus a TIME property shows the time
					// value, ENABLE without TIME uses the second text, and anything else uses the
					// third.
					if (enabled && timeProp != null)
					{
						String[] tokens = new String[1];
						tokens[0] = timeProp.getValue();

						message = Messages.getRichTextMessage(Messages.GLOBAL_RULE_DESCRIPTION_RTS1, tokens);
					}
					else if (enabled && timeProp == null)
					{
						String[] tokens = new String[0];
						message = Messages.getRichTextMessage(Messages.GLOBAL_RULE_DESCRIPTION_RTS2, tokens);
					}
					else
					{
						String[] tokens = new String[0];
						message = Messages.getRichTextMessage(Messages.GLOBAL_RULE_DESCRIPTION_RTS3, tokens);
					}
					entry.renderModel = RichTextHelper.parse(message, tree.getFont());
					newItem.setData(entry);

				}

			}

		}

		/**
		 * Fills the rewrite category with one item per INLIST2JOIN, NOTEX2AJ, NOTIN2AJ or
		 * SUBQ2JOIN rule of the first statement. Other statement-level types are left to
		 * loadGeneralStatementLevelHints.
		 */
		private void loadRewriteStatementLevelHints()
		{
			rewriteHintItem.removeAll();
			
			if (model == null || model.getStatementList().size() == 0) return;

			List<IStatementLevelCustomizationRule> rules = ((IStatementHintCustomization) model.getStatementList().get(0)).getStatementLevelRules();

			DataEntry entry = new DataEntry();
			String[] tokens = new String[2];
			tokens[0] = new StringBuilder().append(rules.size()).toString();
			tokens[1] = Messages.ITEM;
			entry.model = null;
			entry.renderModel = RichTextHelper.parse(
					Messages.getRichTextMessage(Messages.GENERAL_OPTIMIZATION_HINT_NODE_NAME, tokens), tree.getFont());
			generalHintItem.setData(entry);
			
			for (IStatementLevelCustomizationRule rule : rules)
			{
				if ("INLIST2JOIN".equalsIgnoreCase(rule.getType()))
				{
					TreeItem newItem = new TreeItem(rewriteHintItem, SWT.NONE);
					newItem.setImage(0, UIConstants.BULLET_IMG);

					IProperty optionProp = rule.getSettings().findPropertyByName("OPTION");
					IProperty tableProp = rule.getSettings().findPropertyByName("TABLE");
					IProperty columnProp = rule.getSettings().findPropertyByName("column");

					boolean enabled = false;
					if (optionProp != null && optionProp.getValue().equals("ENABLE"))
					{
						enabled = true;
					}

					DataEntry ruleEntry = new DataEntry();
					ruleEntry.model = rule;

					String message = "";
					// The table and column text is used when the rule is enabled and at least one
					// of the two properties exists; an empty value is shown as BLANK_STRING.
					// Example: TABLE holding T1 and no column property give the tokens T1 and
					// BLANK_STRING. Enabled with neither property uses the second text, and
					// disabled uses the third.
					if (enabled && (tableProp != null || columnProp != null))
					{
						String table =  tableProp == null ? "" : tableProp.getValue();
						String column = columnProp == null ? "" : columnProp.getValue();
						
						
						if (com.ibm.datatools.dsoe.vph.core.util.Utility.isEmptyString(table))
						{
							table = Messages.BLANK_STRING;
						}
						if (com.ibm.datatools.dsoe.vph.core.util.Utility.isEmptyString(column))
						{
							column = Messages.BLANK_STRING;
						}
						
						
						String[] ruleTokens = new String[2];
						ruleTokens[0] = table;
						ruleTokens[1] = column;
						message = Messages.getRichTextMessage(Messages.REWRITE_RULE_DESCRIPTION_INLIST2JOIN1, ruleTokens);
					}
					else if (enabled)
					{
						String[] ruleTokens = new String[0];
						message = Messages.getRichTextMessage(Messages.REWRITE_RULE_DESCRIPTION_INLIST2JOIN2, ruleTokens);
					}
					else
					{
						String[] ruleTokens = new String[0];
						message = Messages.getRichTextMessage(Messages.REWRITE_RULE_DESCRIPTION_INLIST2JOIN3, ruleTokens);
					}
					ruleEntry.renderModel = RichTextHelper.parse(message, tree.getFont());

					newItem.setData(ruleEntry);
				}

				if ("NOTEX2AJ".equalsIgnoreCase(rule.getType()))
				{
					TreeItem newItem = new TreeItem(rewriteHintItem, SWT.NONE);
					newItem.setImage(0, UIConstants.BULLET_IMG);

					IProperty optionProp = rule.getSettings().findPropertyByName("OPTION");

					boolean enabled = false;
					if (optionProp != null && optionProp.getValue().equals("ENABLE"))
					{
						enabled = true;
					}

					DataEntry ruleEntry = new DataEntry();
					ruleEntry.model = rule;

					String message = "";
					// NOTEX2AJ, NOTIN2AJ and SUBQ2JOIN have no parameters, so their text depends
					// only on whether OPTION equals ENABLE.
					if (enabled)
					{
						String[] ruleTokens = new String[0];
						message = Messages.getRichTextMessage(Messages.REWRITE_RULE_DESCRIPTION_NOTEX2AJ1, ruleTokens);
					}
					else
					{
						String[] ruleTokens = new String[0];
						message = Messages.getRichTextMessage(Messages.REWRITE_RULE_DESCRIPTION_NOTEX2AJ2, ruleTokens);
					}
					ruleEntry.renderModel = RichTextHelper.parse(message, tree.getFont());

					newItem.setData(ruleEntry);
				}

				if ("NOTIN2AJ".equalsIgnoreCase(rule.getType()))
				{
					TreeItem newItem = new TreeItem(rewriteHintItem, SWT.NONE);
					newItem.setImage(0, UIConstants.BULLET_IMG);

					IProperty optionProp = rule.getSettings().findPropertyByName("OPTION");

					boolean enabled = false;
					if (optionProp != null && optionProp.getValue().equals("ENABLE"))
					{
						enabled = true;
					}

					DataEntry ruleEntry = new DataEntry();
					ruleEntry.model = rule;

					String message = "";
					if (enabled)
					{
						String[] ruleTokens = new String[0];
						message = Messages.getRichTextMessage(Messages.REWRITE_RULE_DESCRIPTION_NOTIN2AJ1, ruleTokens);
					}
					else
					{
						String[] ruleTokens = new String[0];
						message = Messages.getRichTextMessage(Messages.REWRITE_RULE_DESCRIPTION_NOTIN2AJ2, ruleTokens);
					}
					ruleEntry.renderModel = RichTextHelper.parse(message, tree.getFont());
					newItem.setData(ruleEntry);
				}

				if ("SUBQ2JOIN".equalsIgnoreCase(rule.getType()))
				{
					TreeItem newItem = new TreeItem(rewriteHintItem, SWT.NONE);
					newItem.setImage(0, UIConstants.BULLET_IMG);

					IProperty optionProp = rule.getSettings().findPropertyByName("OPTION");

					boolean enabled = false;
					if (optionProp != null && optionProp.getValue().equals("ENABLE"))
					{
						enabled = true;
					}

					DataEntry ruleEntry = new DataEntry();
					ruleEntry.model = rule;

					String message = "";
					if (enabled)
					{
						String[] ruleTokens = new String[0];
						message = Messages.getRichTextMessage(Messages.REWRITE_RULE_DESCRIPTION_SUBQ2JOIN1, ruleTokens);
					}
					else
					{
						String[] ruleTokens = new String[0];
						message = Messages.getRichTextMessage(Messages.REWRITE_RULE_DESCRIPTION_SUBQ2JOIN2, ruleTokens);
					}
					ruleEntry.renderModel = RichTextHelper.parse(message, tree.getFont());
					newItem.setData(ruleEntry);
				}
			}
			
		}
		
		/**
		 * Adds one child under the plan category for each table access rule, and for each join
		 * sequence rule that has roots, of the first statement. Table access rules get index
		 * children when they name indexes. Join sequence rules get a tree of join operators and
		 * table references.
		 */
		private void loadPlanLevelHints()
		{
			
			planLevelHintItem.removeAll();
			
			if (model == null || model.getStatementList().size() == 0) return;
			
			List<IPlanLevelCustomizationRule> rules = ((IStatementHintCustomization) model.getStatementList().get(0)).getPlanLevelRules();

			DataEntry entry = new DataEntry();
			String[] tokens = new String[2];
			tokens[0] = new StringBuilder().append(rules.size()).toString();
			tokens[1] = Messages.ITEM;
			entry.model = null;
			entry.renderModel = RichTextHelper.parse(
					Messages.getRichTextMessage(Messages.PLAN_OPTIMIZATION_HINT_NODE_NAME, tokens), tree.getFont());
			planLevelHintItem.setData(entry);
			
			for (IPlanLevelCustomizationRule rule : rules)
			{
				if ( rule instanceof ITableAccessRelatedCustomizationRule)
				{
					ITableAccessRelatedCustomizationRule r = (ITableAccessRelatedCustomizationRule)rule;
					
					ITableReferenceIdentifier ref = r.getTableReference();
					
					IProperty creatorProp = ref.getTableIdentiferPropertyByName("TABLE_CREATOR");
					IProperty tableNameProp = ref.getTableIdentiferPropertyByName("TABLE_NAME");
					IProperty tabidProp = ref.getTableIdentiferPropertyByName("TABID");	
					IProperty accessTypeProp = r.getSettings().findPropertyByName("ACCESS_TYPE");				
					
					// The INDEX list is expected to be non-null, because its size is read
					// directly.
					List<IProperty> indexes = r.getSettings().findPropertyListByName("INDEX");
					
					String accessType = accessTypeProp == null ? "" : accessTypeProp.getValue();
					
					String message = "";
					
					// Four texts cover the combinations: with indexes and a full identity
					// DESCRIPTION2, with indexes and a partial identity DESCRIPTION4, without
					// indexes and a full identity DESCRIPTION1, and without indexes and a partial
					// identity DESCRIPTION3. A missing ACCESS_TYPE becomes an empty token.
					if (indexes.size() > 0)
					{
						TreeItem newItem = null;
						// The 4-token text is used only when creator, name and TABID are all
						// present. Otherwise the 2-token text is built from TABID alone, or from
						// the name when TABID is missing.
						if (creatorProp != null && tableNameProp != null && tabidProp != null)
						{
							String[] ruleTokens = new String[4];
							ruleTokens[0] = creatorProp.getValue();
							ruleTokens[1] = tableNameProp.getValue();
							ruleTokens[2] = tabidProp.getValue();	
							ruleTokens[3] = accessType;
									
							newItem = new TreeItem(planLevelHintItem, SWT.NONE);
							newItem.setImage(0, UIConstants.BULLET_IMG);
								
					 		DataEntry ruleEntry = new DataEntry();	
					 		
					 		message = Messages.getRichTextMessage(Messages.TABLE_ACCESS_RULE_DESCRIPTION2, ruleTokens);
					 		ruleEntry.renderModel = RichTextHelper.parse(message, tree.getFont());
					 		ruleEntry.model = r;
					 		newItem.setData(ruleEntry);
							
						}
						else
						{
							String[] ruleTokens = new String[2];
							// Example: only TABLE_NAME ORDERS present gives the tokens ORDERS and
							// the access type; TABID, when present, wins over the name, and
							// neither gives an empty string.
							ruleTokens[0] = tabidProp != null ? tabidProp.getValue() : tableNameProp != null ? tableNameProp.getValue() : "";	
							ruleTokens[1] = accessType;
									
							newItem = new TreeItem(planLevelHintItem, SWT.NONE);
							newItem.setImage(0, UIConstants.BULLET_IMG);
								
					 		DataEntry ruleEntry = new DataEntry();	
					 		
					 		message = Messages.getRichTextMessage(Messages.TABLE_ACCESS_RULE_DESCRIPTION4, ruleTokens);
					 		ruleEntry.model = r;
					 		ruleEntry.renderModel = RichTextHelper.parse(message, tree.getFont());
					 		newItem.setData(ruleEntry);
						}

						// Index children carry the IProperty as model, so checkStatus disables
						// editing for them and getRulesByID never matches them.
						for (IProperty indexProp : indexes)
						{
							TreeItem indexItem = new TreeItem(newItem, SWT.NONE);
							indexItem.setImage(UIConstants.INDEX_IMG);
							DataEntry indexEntry = new DataEntry();
							String[] indexTokens = new String[1];
							indexTokens[0] = indexProp.getValue();
							indexEntry.model = indexProp;
							indexEntry.renderModel = RichTextHelper.parse(Messages.getRichTextMessage(Messages.SELECTED_INDEX_NAME, indexTokens), tree.getFont());
							indexItem.setData(indexEntry);
						}
					}
					else
					{
						
						if (creatorProp != null && tableNameProp != null && tabidProp != null)
						{
							String[] ruleTokens = new String[4];
							ruleTokens[0] = creatorProp.getValue();
							ruleTokens[1] = tableNameProp.getValue();
							ruleTokens[2] = tabidProp.getValue();	
							ruleTokens[3] = accessType;
									
							TreeItem newItem = new TreeItem(planLevelHintItem, SWT.NONE);
							newItem.setImage(0, UIConstants.BULLET_IMG);
								
					 		DataEntry ruleEntry = new DataEntry();	
					 		ruleEntry.model = r;
					 		
					 		message = Messages.getRichTextMessage(Messages.TABLE_ACCESS_RULE_DESCRIPTION1, ruleTokens);
					 		ruleEntry.renderModel = RichTextHelper.parse(message, tree.getFont());
					 		newItem.setData(ruleEntry);
							
						}
						else
						{
							String[] ruleTokens = new String[2];
							ruleTokens[0] = tabidProp != null ? tabidProp.getValue() : tableNameProp != null ? tableNameProp.getValue() : "";	
							ruleTokens[1] = accessType;
									
							TreeItem newItem = new TreeItem(planLevelHintItem, SWT.NONE);
							newItem.setImage(0, UIConstants.BULLET_IMG);
								
					 		DataEntry ruleEntry = new DataEntry();	
					 		
					 		message = Messages.getRichTextMessage(Messages.TABLE_ACCESS_RULE_DESCRIPTION3, ruleTokens);
					 		ruleEntry.renderModel = RichTextHelper.parse(message, tree.getFont());
					 		ruleEntry.model = r;
					 		newItem.setData(ruleEntry);
						}
						
					}
					
				}
				else if (rule instanceof IJoinSequenceRelatedCustomizationRule)
				{
					IJoinSequenceRelatedCustomizationRule r = (IJoinSequenceRelatedCustomizationRule)rule;
					
					String[] tokens1 = new String[0];	
					
					// Join rules with a null or empty root list produce no item.
					// recaculateRuleItemNumbers skips them the same way, so the plan count matches
					// the items shown.
					if (r.getRoots() == null || r.getRoots().size() <= 0) continue;
					
					TreeItem newItem = new TreeItem(planLevelHintItem, SWT.NONE);
					newItem.setImage(0, UIConstants.BULLET_IMG);
						
					DataEntry ruleEntry = new DataEntry();	
					ruleEntry.model = r;
					String message = Messages.getRichTextMessage(Messages.JOIN_SEQUENCE_RULE_DESCRIPTION, tokens1);
					ruleEntry.renderModel = RichTextHelper.parse(message, tree.getFont());
					newItem.setData(ruleEntry);
					
					// Two parallel queues, operator nodes and their tree items, kept at equal
					// length. Each step removes index 0 from both, so an operator is always
					// expanded under its own item.
					List<IOperatorNode> stack = new ArrayList<IOperatorNode>();
					List<TreeItem> stack1 = new ArrayList<TreeItem>();
					
					for (INode node : r.getRoots())
					{
						if (node instanceof IOperatorNode)
						{
							TreeItem subItem = createJoinSequenceTreeNode(node, newItem);
							
							stack.add((IOperatorNode)node);
							stack1.add(subItem);
						}
						else if (node instanceof ITableReferenceNode)
						{
							createJoinSequenceTreeNode(node, newItem);
						}
					}
					
					while (!stack.isEmpty())
					{
						IOperatorNode node = stack.get(0);
						stack.remove(0);
						
						TreeItem parent = stack1.get(0);
						
						stack1.remove(0);
						
						// The right child is created before the left, so under each join the right
						// operand is listed first. Example: J1 with left T1 and right J2, where J2
						// has left T2 and right T3, shows J1 with the children J2 then T1, and J2
						// with the children T3 then T2.
						INode right = node.getRight();
						if (right != null)
						{
							if (right instanceof IOperatorNode)
							{
								TreeItem subItem = createJoinSequenceTreeNode(right, parent);
								
								stack.add((IOperatorNode)right);
								stack1.add(subItem);
							}
							else if (right instanceof ITableReferenceNode)
							{
								createJoinSequenceTreeNode(right, parent);
							}
						}
						
						INode left = node.getLeft();
						if (left != null)
						{
							if (left instanceof IOperatorNode)
							{
								TreeItem subItem = createJoinSequenceTreeNode(left, parent);
								
								stack.add((IOperatorNode)left);
								stack1.add(subItem);
							}
							else if (left instanceof ITableReferenceNode)
							{
								createJoinSequenceTreeNode(left, parent);
							}
						}
					}
					
				}
			}	
		}
		
		/**
		 * Creates one tree item under parent for an operator node, labelled with its join method,
		 * or for a table reference node, labelled with its display name. The node itself becomes
		 * the entry's model. It returns null for null arguments or any other node type, and no
		 * item is made then.
		 */
		private TreeItem createJoinSequenceTreeNode(INode node, TreeItem parent)
		{
			if (node == null || parent == null) return null;
			
			if (node instanceof IOperatorNode)
			{
				IOperatorNode n = (IOperatorNode)node;
				String name = this.getOperatorName(n);
				String[] operatorTokens = new String[1];
				operatorTokens[0] = name;
				
                TreeItem childItem = new TreeItem(parent, SWT.NONE);
                childItem.setImage(0, UIConstants.IMG_JOIN_OPERATOR_NODE);
                DataEntry childEntry = new DataEntry();
                String operatorMessage = Messages.getRichTextMessage(Messages.JOIN_OPERATOR_TREE_NODE_NAME, operatorTokens);
                childEntry.renderModel = RichTextHelper.parse(operatorMessage, tree.getFont());
                childEntry.model = n;
                childItem.setData(childEntry);
                
                return childItem;
			}
			else if (node instanceof ITableReferenceNode)
			{
				ITableReferenceNode n = (ITableReferenceNode)node;
				
				String name = ModelHelper.getTableReferenceDisplayName(n.getTableReferenceIdentifier());
				String[] tableTokens = new String[1];
				tableTokens[0] = name;
				
                TreeItem childItem = new TreeItem(parent, SWT.NONE);
                childItem.setImage(0, UIConstants.IMG_TABLE_REFERENCE_NODE);
                DataEntry childEntry = new DataEntry();
                String tableMessage = Messages.getRichTextMessage(Messages.TABLE_REFERENCE_TREE_NODE_NAME, tableTokens);
                childEntry.renderModel = RichTextHelper.parse(tableMessage, tree.getFont());
                childEntry.model = n;
                childItem.setData(childEntry);
                
                return childItem;
				
			}
			
			return null;
		}
		
		/**
		 * Returns the JOIN_METHOD setting when present, and JOIN for a null node or a missing
		 * property.
		 */
		private String getOperatorName(IOperatorNode model)
		{
			if (model == null) return "JOIN";
			
			IProperty p = model.getSettings().findPropertyByName("JOIN_METHOD");
			if (p != null)
			{
				return p.getValue();
			}
			
			return "JOIN";
			
		}
		
		/**
		 * Adds items under the general category for the first statement's rules of type DEGREE,
		 * MQTENFORCE, QRYOPT, REOPT or RTS. They reuse the global rule texts and the same token
		 * rules as loadGlobalLevelHints. Rules of other types, rewrite ones included, get no item
		 * here.
		 */
		private void loadGeneralStatementLevelHints()
		{
			
			generalHintItem.removeAll();
			
			if (model == null || model.getStatementList().size() == 0) return;
			
			List<IStatementLevelCustomizationRule> rules = ((IStatementHintCustomization) model.getStatementList().get(0)).getStatementLevelRules();

			DataEntry entry = new DataEntry();
			String[] tokens = new String[2];
			tokens[0] = new StringBuilder().append(rules.size()).toString();
			// The plural word is used only above 1, so 0 and 1 both take ITEM. The count covers
			// all statement-level rules, not just the general ones.
			if (rules.size() > 1)
			{
				tokens[1] = Messages.ITEMS;
			}
			else
			{
				tokens[1] = Messages.ITEM;
			}
			
			entry.model = null;
			entry.renderModel = RichTextHelper.parse(
					Messages.getRichTextMessage(Messages.GENERAL_OPTIMIZATION_HINT_NODE_NAME, tokens), tree.getFont());
			generalHintItem.setData(entry);
			
			for (IStatementLevelCustomizationRule rule : rules)
			{
				if ("DEGREE".equalsIgnoreCase(rule.getType()))
				{
					TreeItem newItem = new TreeItem(generalHintItem, SWT.NONE);
					newItem.setImage(0, UIConstants.BULLET_IMG);
					DataEntry ruleEntry = new DataEntry();
					String[] ruleTokens = new String[1];
					IProperty p = rule.getSettings().findPropertyByName("VALUE");
					ruleTokens[0] = p.getValue();
					ruleEntry.model = rule;
					ruleEntry.renderModel = RichTextHelper.parse(
							Messages.getRichTextMessage(Messages.GLOBAL_RULE_DESCRIPTION_DEGREE, ruleTokens),
							tree.getFont());
					newItem.setData(ruleEntry);

				}

				if ("MQTENFORCE".equalsIgnoreCase(rule.getType()))
				{
					TreeItem newItem = new TreeItem(generalHintItem, SWT.NONE);
					newItem.setImage(0, UIConstants.BULLET_IMG);
					DataEntry ruleEntry = new DataEntry();
					String[] ruleTokens = new String[0];
					ruleEntry.model = rule;
					ruleEntry.renderModel = RichTextHelper.parse(
							Messages.getRichTextMessage(Messages.GLOBAL_RULE_DESCRIPTION_MQTFORCE, ruleTokens),
							tree.getFont());
					newItem.setData(ruleEntry);

					List<IProperty> mqts = rule.getSettings().findPropertyListByName("MQT");
					if (mqts != null && mqts.size() > 0)
					{
						for (IProperty m : mqts)
						{
							TreeItem subItem = new TreeItem(newItem, SWT.NONE);
							subItem.setImage(UIConstants.MQT_IMG);

							IPropertyContainer props = m.getPropertySet();
							IProperty nameProp = props.findPropertyByName("NAME");
							IProperty typeProp = props.findPropertyByName("TYPE");

							DataEntry mqtEntry = new DataEntry();
							String[] mqtTokens = new String[2];
							mqtTokens[0] = nameProp.getValue();
							mqtTokens[1] = typeProp.getValue();
							mqtEntry.model = m;
							mqtEntry.renderModel = RichTextHelper.parse(
									Messages.getRichTextMessage(Messages.GLOBAL_RULE_MQTFORCE_ITEM, mqtTokens),
									tree.getFont());
							subItem.setData(mqtEntry);

						}
					}
				}

				if ("QRYOPT".equalsIgnoreCase(rule.getType()))
				{
					TreeItem newItem = new TreeItem(generalHintItem, SWT.NONE);
					newItem.setImage(0, UIConstants.BULLET_IMG);

					DataEntry ruleEntry = new DataEntry();
					String[] ruleTokens = new String[1];
					IProperty p = rule.getSettings().findPropertyByName("VALUE");
					ruleTokens[0] = p.getValue();

					ruleEntry.model = rule;
					ruleEntry.renderModel = RichTextHelper.parse(
							Messages.getRichTextMessage(Messages.GLOBAL_RULE_DESCRIPTION_QRYOPT, ruleTokens),
							tree.getFont());
					newItem.setData(ruleEntry);

				}

				if ("REOPT".equalsIgnoreCase(rule.getType()))
				{
					TreeItem newItem = new TreeItem(generalHintItem, SWT.NONE);
					newItem.setImage(0, UIConstants.BULLET_IMG);

					DataEntry ruleEntry = new DataEntry();
					String[] ruleTokens = new String[1];
					IProperty p = rule.getSettings().findPropertyByName("VALUE");
					ruleTokens[0] = p.getValue();

					ruleEntry.model = rule;
					ruleEntry.renderModel = RichTextHelper.parse(
							Messages.getRichTextMessage(Messages.GLOBAL_RULE_DESCRIPTION_REOPT, ruleTokens),
							tree.getFont());
					newItem.setData(ruleEntry);
				}

				if ("RTS".equalsIgnoreCase(rule.getType()))
				{
					TreeItem newItem = new TreeItem(generalHintItem, SWT.NONE);
					newItem.setImage(0, UIConstants.BULLET_IMG);

					IProperty optionProp = rule.getSettings().findPropertyByName("OPTION");
					IProperty timeProp = rule.getSettings().findPropertyByName("TIME");

					boolean enabled = false;
					if (optionProp != null && optionProp.getValue().equals("ENABLE"))
					{
						enabled = true;
					}

					DataEntry ruleEntry = new DataEntry();
					ruleEntry.model = rule;
					String message = "";
					if (enabled && timeProp != null)
					{
						String[] tokens1 = new String[1];
						tokens1[0] = timeProp.getValue();

						message = Messages.getRichTextMessage(Messages.GLOBAL_RULE_DESCRIPTION_RTS1, tokens1);
					}
					else if (enabled && timeProp == null)
					{
						String[] tokens1 = new String[0];
						message = Messages.getRichTextMessage(Messages.GLOBAL_RULE_DESCRIPTION_RTS2, tokens1);
					}
					else
					{
						String[] tokens1 = new String[0];
						message = Messages.getRichTextMessage(Messages.GLOBAL_RULE_DESCRIPTION_RTS3, tokens1);
					}
					ruleEntry.renderModel = RichTextHelper.parse(message, tree.getFont());
					newItem.setData(ruleEntry);

				}

			}

		}

		/**
		 * Order matters: the four loaders rebuild the children, and recaculateRuleItemNumbers then
		 * rewrites every category header with its final count, replacing the header text the
		 * loaders set.
		 */
		private void loadModel()
		{
			loadGlobalLevelHints();
			this.loadGeneralStatementLevelHints();
			
			this.loadRewriteStatementLevelHints();
			
			this.loadPlanLevelHints();
			
			this.recaculateRuleItemNumbers();

			// Every category is expanded after each load, so groups the user collapsed open again
			// on every refresh.
			exandAll();
		}
		
		/**
		 * Recounts rules and rewrites all rule category headers; the plural word is used only
		 * above 1. Example: 2 global rules, 1 general, 0 rewrite, 1 table access rule, one join
		 * rule with roots and one without give plan 2, statement 3 and root total 5. The statement
		 * part is skipped when there is no statement, leaving those headers unchanged.
		 */
		private void recaculateRuleItemNumbers()
		{
			if ( model == null) return;
			
			int total = 0;
			
			int count = model.getGlobalLevelRules().size();
			total += count;
			
			DataEntry globalEntry = new DataEntry();
			String[] globalTokens = new String[2];
			globalTokens[0] = new StringBuilder().append(count).toString();
			if (count > 1)
			{
				globalTokens[1] = Messages.ITEMS;
			}
			else
			{
				globalTokens[1] = Messages.ITEM;
			}
			globalEntry.model = null;
			globalEntry.renderModel = RichTextHelper.parse(
					Messages.getRichTextMessage(Messages.GLOBAL_LEVEL_OPTIMIZATION_HINT_NODE_NAME, globalTokens), tree.getFont());
			globalLevelHintItem.setData(globalEntry);
			
			int statementLevelRuleCount = 0;
			
			if (model.getStatementList() != null && model.getStatementList().size() > 0)
			{
				List<IStatementLevelCustomizationRule> rules = ((IStatementHintCustomization) model.getStatementList().get(0)).getStatementLevelRules();
				int generalCount = 0;
				int rewriteCount = 0;
				// Rules that ModelHelper puts in neither class are counted nowhere, so the
				// statement total can be lower than the rule list size.
				for (IStatementLevelCustomizationRule r: rules)
				{
					if (ModelHelper.isGeneralStatementLevelRule(r))
					{
						generalCount++;
					}
					else if (ModelHelper.isQueryRewriteStatementLevelRule(r))
					{
						rewriteCount++;
					}
				}
				
				DataEntry generalEntry = new DataEntry();
				String[] generalTokens = new String[2];
				generalTokens[0] = new StringBuilder().append(generalCount).toString();
				if (generalCount > 1)
				{
					generalTokens[1] = Messages.ITEMS;
				}
				else
				{
					generalTokens[1] = Messages.ITEM;
				}
				generalEntry.model = null;
				generalEntry.renderModel = RichTextHelper.parse(
						Messages.getRichTextMessage(Messages.GENERAL_OPTIMIZATION_HINT_NODE_NAME, generalTokens), tree.getFont());
				generalHintItem.setData(generalEntry);
				
				DataEntry rewriteEntry = new DataEntry();
				String[] rewriteTokens = new String[2];
				rewriteTokens[0] = new StringBuilder().append(rewriteCount).toString();
				if (rewriteCount > 1)
				{
					rewriteTokens[1] = Messages.ITEMS;
				}
				else
				{
					rewriteTokens[1] = Messages.ITEM;
				}
				rewriteEntry.model = null;
				rewriteEntry.renderModel = RichTextHelper.parse(
						Messages.getRichTextMessage(Messages.REWRITE_OPTIMIZATION_HINT_NODE_NAME, rewriteTokens), tree.getFont());
				rewriteHintItem.setData(rewriteEntry);
				
				statementLevelRuleCount = statementLevelRuleCount + generalCount + rewriteCount;
				
				int tableAccessCount = 0;
				int joinSequenceCount = 0;
				
				List<IPlanLevelCustomizationRule> rules1 = ((IStatementHintCustomization) model.getStatementList().get(0)).getPlanLevelRules();
				
				for ( IPlanLevelCustomizationRule r: rules1)
				{
					if (r instanceof ITableAccessRelatedCustomizationRule)
					{
						tableAccessCount++;
					}
					else if (r instanceof IJoinSequenceRelatedCustomizationRule)
					{
						IJoinSequenceRelatedCustomizationRule rule = (IJoinSequenceRelatedCustomizationRule)r;
						
						if (rule.getRoots() == null || rule.getRoots().size() <= 0) continue;
						
						joinSequenceCount++;
					}
				}
				
				DataEntry planEntry = new DataEntry();
				String[] planTokens = new String[2];
				planTokens[0] = new StringBuilder().append(tableAccessCount+joinSequenceCount).toString();
				if (tableAccessCount + joinSequenceCount > 1)
				{
					planTokens[1] = Messages.ITEMS;
				}
				else
				{
					planTokens[1] = Messages.ITEM;
				}
				planEntry.model = null;
				planEntry.renderModel = RichTextHelper.parse(
						Messages.getRichTextMessage(Messages.PLAN_OPTIMIZATION_HINT_NODE_NAME, planTokens), tree.getFont());
				planLevelHintItem.setData(planEntry);
				
				statementLevelRuleCount = statementLevelRuleCount + tableAccessCount + joinSequenceCount;
				
				
				DataEntry statementEntry = new DataEntry();
				String[] statementTokens = new String[2];
				statementTokens[0] = new StringBuilder().append(statementLevelRuleCount).toString();
				if (statementLevelRuleCount > 1)
				{
					statementTokens[1] = Messages.ITEMS;
				}
				else
				{
					statementTokens[1] = Messages.ITEM;
				}
				statementEntry.model = null;
				statementEntry.renderModel = RichTextHelper.parse(
						Messages.getRichTextMessage(Messages.STATEMENT_LEVEL_OPTIMIZATION_HINT_NODE_NAME, statementTokens), tree.getFont());
				statementLevelHintItem.setData(statementEntry);
				
				total = total + statementLevelRuleCount;
			}
			
			DataEntry totalEntry = new DataEntry();
			String[] totalTokens = new String[2];
			totalTokens[0] = new StringBuilder().append(total).toString();
			if (total > 1)
			{
				totalTokens[1] = Messages.ITEMS;
			}
			else
			{
				totalTokens[1] = Messages.ITEM;
			}
			totalEntry.model = null;
			totalEntry.renderModel = RichTextHelper.parse(
					Messages.getRichTextMessage(Messages.HINT_CUSTOMIZATION_NODE_NAME, totalTokens), tree.getFont());
			guidelineRootItem.setData(totalEntry);
			
			this.tree.redraw();
		}

		/**
		 * Runs the adaptor's validation of the current info over con and rebuilds the error and
		 * warning groups from its problems. It then rewrites the error, warning and problems
		 * headers with their counts. Problem types other than ERROR and WARNING get no item and no
		 * count.
		 */
		private void refreshProblems(Connection con)
		{
			try
			{
				errorItem.removeAll();
				warningItem.removeAll();

				int errorCount = 0;
				int warningCount = 0;
				int suggestionCount = 0;

				// The validation call may reach the database through con; it is made on every
				// initializePage and refresh.
				IProblems problems = adaptor.checkHintCustomizationModelValid(info, con);
				if (problems != null && problems.getAllProblems() != null)
				{
					List<IProblem> items = problems.getAllProblems();
					for (IProblem p : items)
					{
						if (p.getType() == ProblemType.ERROR)
						{
							TreeItem newItem = new TreeItem(errorItem, SWT.NONE);
							newItem.setImage(0, UIConstants.ERROR_IMG);
							DataEntry problemEntry = new DataEntry();
							String[] problemTokens = new String[0];
							problemEntry.model = p;
							// The problem's message text is passed as the pattern itself, with no
							// tokens.
							problemEntry.renderModel = RichTextHelper.parse(
									Messages.getRichTextMessage(new StringBuilder().append(p.getMessage()).toString(), problemTokens), tree.getFont());
							newItem.setData(problemEntry);

							errorCount++;
						}
						else if (p.getType() == ProblemType.WARNING)
						{
							TreeItem newItem = new TreeItem(warningItem, SWT.NONE);
							newItem.setImage(0, UIConstants.WARNING_IMG);
							DataEntry problemEntry = new DataEntry();
							String[] problemTokens = new String[0];
							problemEntry.model = p;
							problemEntry.renderModel = RichTextHelper.parse(
									Messages.getRichTextMessage(new StringBuilder().append(p.getMessage()).toString(), problemTokens), tree.getFont());
							newItem.setData(problemEntry);

							warningCount++;
						}

					}

				}

				DataEntry errorEntry = new DataEntry();
				String[] errorTokens = new String[2];
				errorTokens[0] = new StringBuilder().append(errorCount).toString();
				errorTokens[1] = Messages.ITEM;
				if (errorCount > 1)
				{
					errorTokens[1] = Messages.ITEMS;
				}
				else
				{
					errorTokens[1] = Messages.ITEM;
				}

				errorEntry.model = null;
				errorEntry.renderModel = RichTextHelper.parse(
						Messages.getRichTextMessage(Messages.ERROR_CATEGORY_NODE_NAME, errorTokens), tree.getFont());
				errorItem.setData(errorEntry);

				DataEntry warningEntry = new DataEntry();
				String[] warningTokens = new String[2];
				warningTokens[0] = new StringBuilder().append(warningCount).toString();
				warningTokens[1] = warningCount > 1 ? Messages.ITEMS : Messages.ITEM;

				warningEntry.model = null;
				warningEntry.renderModel = RichTextHelper.parse(
						Messages.getRichTextMessage(Messages.WARNING_CATEGORY_NODE_NAME, warningTokens), tree.getFont());
				warningItem.setData(warningEntry);

				DataEntry problemsEntry = new DataEntry();
				String[] problemsTokens = new String[2];
				// No branch increments suggestionCount, so the problems total is errors plus
				// warnings.
				problemsTokens[0] = new StringBuilder().append(errorCount + warningCount + suggestionCount)
						.toString();
				if (errorCount + warningCount + suggestionCount > 1)
				{
					problemsTokens[1] = Messages.ITEMS;
				}
				else
				{
					problemsTokens[1] = Messages.ITEM;
				}

				problemsEntry.model = null;
				problemsEntry.renderModel = RichTextHelper.parse(
						Messages.getRichTextMessage(Messages.HINT_CUSTOMIZATION_PROBLEMS_NODE_NAME, problemsTokens),
						tree.getFont());
				problemsItem.setData(problemsEntry);
			}
			catch (VPHCoreException e)
			{
			}
		}

		/**
		 * Collects the rule items whose rule id equals ruleid, searching only the direct children
		 * of the global, general, rewrite and plan categories. MQT, index and join node items are
		 * never returned. An empty or null id gives an empty array.
		 */
		private TreeItem[] getRulesByID(String ruleid)
		{
			List<TreeItem> targets = new ArrayList<TreeItem>();

			if (com.ibm.datatools.dsoe.vph.core.util.Utility.isEmptyString(ruleid))
				return targets.toArray(new TreeItem[0]);

			for (TreeItem item : globalLevelHintItem.getItems())
			{
				if (item.getData() == null) continue;

				if (item.getData() instanceof DataEntry)
				{
					DataEntry entry = (DataEntry) item.getData();
					if (entry.model == null) continue;

					if (entry.model instanceof IGlobalLevelCustomizationRule)
					{
						IGlobalLevelCustomizationRule rule = (IGlobalLevelCustomizationRule) entry.model;
						if (ruleid.equals(rule.getId()))
						{
							targets.add(item);
						}
					}
				}
			}

			for (TreeItem item : generalHintItem.getItems())
			{
				if (item.getData() == null) continue;

				if (item.getData() instanceof DataEntry)
				{
					DataEntry entry = (DataEntry) item.getData();
					if (entry.model == null) continue;

					if (entry.model instanceof IStatementLevelCustomizationRule)
					{
						IStatementLevelCustomizationRule rule = (IStatementLevelCustomizationRule) entry.model;
						if (ruleid.equals(rule.getId()))
						{
							targets.add(item);
						}
					}
				}
			}
			
			for (TreeItem item : this.rewriteHintItem.getItems())
			{
				if (item.getData() == null) continue;

				if (item.getData() instanceof DataEntry)
				{
					DataEntry entry = (DataEntry) item.getData();
					if (entry.model == null) continue;

					if (entry.model instanceof IStatementLevelCustomizationRule)
					{
						IStatementLevelCustomizationRule rule = (IStatementLevelCustomizationRule) entry.model;
						if (ruleid.equals(rule.getId()))
						{
							targets.add(item);
						}
					}
				}
			}
			
			for (TreeItem item : this.planLevelHintItem.getItems())
			{
				if (item.getData() == null) continue;

				if (item.getData() instanceof DataEntry)
				{
					DataEntry entry = (DataEntry) item.getData();
					if (entry.model == null) continue;

					if (entry.model instanceof IPlanLevelCustomizationRule)
					{
						IPlanLevelCustomizationRule rule = (IPlanLevelCustomizationRule) entry.model;
						if (ruleid.equals(rule.getId()))
						{
							targets.add(item);
						}
					}
				}
			}
			return targets.toArray(new TreeItem[0]);
		}

		/**
		 * Drops the annotation, hands null to the ruler, then repaints the tree and recomputes the
		 * annotation from the current selection.
		 */
		private void clearAnnotation()
		{
			annotationModel = null;
			if (ruler != null)
			{
				ruler.setModel(annotationModel);
			}
			tree.redraw();
			refreshHighlightStatus(null,false);
		}

		/**
		 * Called after every selection change. With no selection it clears the annotation;
		 * otherwise it repaints so selected rich text is redrawn and rebuilds the annotation.
		 */
		private void select()
		{
			if (tree == null || tree.isDisposed()) return;
			
			TreeItem[] selectedItems = tree.getSelection();

			if (selectedItems == null || selectedItems.length == 0)
			{
				clearAnnotation();
				return;
			}
			else
			{
				tree.redraw();
				refreshHighlightStatus(null,false);
			}
		}
		
		/**
		 * Expands all nine fixed category items. Rule items with children, such as MQT, index and
		 * join items, keep their own state.
		 */
		private void exandAll()
		{
			this.guidelineRootItem.setExpanded(true);
			this.globalLevelHintItem.setExpanded(true);
			this.statementLevelHintItem.setExpanded(true);
			this.generalHintItem.setExpanded(true);
			this.rewriteHintItem.setExpanded(true);
			this.planLevelHintItem.setExpanded(true);
			this.problemsItem.setExpanded(true);
			this.errorItem.setExpanded(true);
			this.warningItem.setExpanded(true);
		}

		/**
		 * Rebuilds the annotation from the first selected item. When that item is a problem with a
		 * non-empty rule id that matches rule items, one ProblemAnnotation linking the problem
		 * item to those items becomes the ruler's model. In every other case the ruler receives
		 * null.
		 */
		private void refreshHighlightStatus(TreeItem changedItem, boolean collapsed)
		{
			this.annotationModel = null;
			
			TreeItem[] selectedItems = tree.getSelection();
			if (selectedItems == null || selectedItems.length == 0)
			{
				// no selection 
				ruler.setModel(annotationModel);
				return;
			}

			TreeItem selection = selectedItems[0];
			
			Object obj = selection.getData();
			if (obj != null && obj instanceof DataEntry)
			{
				DataEntry entry = (DataEntry) obj;
				if (entry.model != null && entry.model instanceof IProblem)
				{
					IProblem p = (IProblem) entry.model;
					String ruleid = p.getRuleId();
					if (!com.ibm.datatools.dsoe.vph.core.util.Utility.isEmptyString(ruleid))
					{
						TreeItem[] items = getRulesByID(ruleid);
						if (items.length > 0)
						{
							annotationModel = new AnnotationModel();
							ProblemAnnotation annotation = new ProblemAnnotation(selection, items);
							annotationModel.addAnnotation(annotation);
						}
					}
				}
			}

			ruler.setModel(annotationModel);
		}

		/**
		 * A null listener is ignored. The same listener can be added twice and is then notified
		 * twice per scroll.
		 */
		public void addViewpointChangeListener(IViewpointChangeListener listener)
		{
			if (listener != null)
			{
				if (listeners == null)
				{
					listeners = new ArrayList<IViewpointChangeListener>();
				}
				listeners.add(listener);
			}
		}
		
		/**
		 * Returns the item's bounds shifted down by the header height, when headers show, and by
		 * the tree's border width. Example: item y 40, hidden headers and border 1 give y 41. A
		 * null item returns null.
		 */
		public Rectangle getItemBounds(TreeItem item)
		{
			if (item == null)
			{
				return null;
			}
			
			Rectangle bds = item.getBounds();
			
			bds.y = bds.y + (this.tree.getHeaderVisible() ? this.tree.getHeaderHeight() : 0) + this.tree.getBorderWidth();
			
			return bds;
		}

		/**
		 * Forces a layout of the ruler and tree, flushing cached sizes.
		 */
		public void relayout()
		{
			this.layout(true);
		}
	}

	// Data attached to every tree item. model is a rule, an IProperty, an INode, an IProblem, or
	// null for category headers. renderModel is the parsed rich text that measure and paint draw.
	private class DataEntry
	{
		public Object model = null;
		public RichTextHelper.RichTextModel renderModel = null;

		public DataEntry()
		{

		}

	}

	// Should be set before initializePage so the model rebuild there, and the later highlights and
	// table access updates, can reach the service.
	public void setVPHUIService(IVPHUIService service)
	{
		this.service = service;
	}

	

	// Connection used by the general and global dialogs and by every validation in
	// refreshProblems.
	private Connection con = null;
	
	// Asks the service to rebuild the hint customization model before reading it from info, so the
	// tree shows the rebuilt model. It then stores the inputs, rebuilds the skeleton, loads rules,
	// validates into the problems group and sizes the column. createControl must have run first,
	// because the viewer is used here.
	public void initializePage(IVPHAdaptor adaptor, VPHInfo info, SQL sql, Connection con)
	{
		if (this.service != null)
		{
			this.service.rebuildHintCustomizationModel();
		}
		
		this.model = info.getHintCustomizationModel();
		this.adaptor = adaptor;
		this.sql = sql;
		this.info = info;
		this.con = con;
		this.viewer.buildTreeStructure();
		this.viewer.loadModel();
		this.viewer.refreshProblems(con);
		
		this.viewer.autoAdaptWidth();
	}

	// Like initializePage but keeps the existing skeleton and stored inputs; each loader clears
	// its own category children before refilling. It does nothing before createControl has made
	// the viewer.
	public void refresh()
	{
		if ( this.viewer == null || this.viewer.tree == null) return;
		
		if (this.service != null)
		{
			this.service.rebuildHintCustomizationModel();
		}
		
		this.viewer.loadModel();
		this.viewer.refreshProblems(this.con);
		
		this.viewer.autoAdaptWidth();

	}

}
