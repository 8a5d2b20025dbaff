/*
 * Builds a two-tab form panel for one statement's hint customization model. The overview tab shows
 * table-access and join-method customizations as a tree grouped by query block. The problems tab
 * lists validation results by severity. createControl must run before initializePage or refresh,
 * because those two feed inputs into the tree viewers that createControl creates. The overview
 * rebuilds a throwaway tree of wrapper objects from the first statement's plan-level rules after
 * every change; its edit and remove actions write into that model and then fire a model change
 * event, while the problems tab re-runs the adaptor's validation each time it is initialized or
 * refreshed.
 */
package com.ibm.datatools.dsoe.vph.zos.ui.pages;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.vph.common.ui.api.IHintCustomizationSummayPage;
import com.ibm.datatools.dsoe.vph.common.ui.api.IVPHUIService;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;
import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;
import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.IProblemIterator;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceNodeInExistingAccessPlan;
import com.ibm.datatools.dsoe.vph.core.model.ProblemType;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.IJoinSequenceRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.INode;
import com.ibm.datatools.dsoe.vph.core.model.customization.IOperatorNode;
import com.ibm.datatools.dsoe.vph.core.model.customization.IPlanLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementHintCustomization;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableAccessRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableReferenceNode;
import com.ibm.datatools.dsoe.vph.zos.Constants;
import com.ibm.datatools.dsoe.vph.zos.model.ModelUtility;
import com.ibm.datatools.dsoe.vph.zos.ui.FullHintSettingConstant;
import com.ibm.datatools.dsoe.vph.zos.ui.Messages;
import com.ibm.datatools.dsoe.vph.zos.ui.UIConstant;
import com.ibm.datatools.dsoe.vph.zos.ui.dialogs.TableReferenceAccessRelatedSettingEditDialog;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.ACC;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.accessibility.AccessibleListener;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public  class HintCustomizationSummayPage implements IHintCustomizationSummayPage
{
	private FormToolkit toolkit = null; 
	private CTabFolder folder = null;
	private IVPHAdaptor adaptor = null;
	/**
	 * Set by initializePage from the VPHInfo; the clearAllRelatedSettings methods read it to reach
	 * the first statement's rules, and they do nothing while it is null.
	 */
	private IHintCustomizationModel model = null;
	private IVPHUIService service = null;
	private HintCustomizationContentPage overviewPage = null;
	private ProblemsPage problemsPage = null;
	/**
	 * ProblemsPage sets or clears the alert image on this tab after each validation run.
	 */
	private CTabItem problemTabItem = null;
	/**
	 * Created by the overview page's createControl and enabled or disabled by checkToolbarStatus
	 * according to the selected tree row.
	 */
	private ToolItem deleteItem = null;
	private ToolItem modifyItem = null; 
	
	/**
	 * Creates the borderless tab folder that fills the container, with the overview tab first and
	 * the problems tab second. Each child page's controls are built here, so initializePage and
	 * refresh depend on this call having run.
	 */
	public Control createControl(Composite parent, FormToolkit toolkit)
	{
		this.toolkit = toolkit;
		Composite container = toolkit.createComposite(parent, SWT.FLAT);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.numColumns = 1;
		container.setLayout(layout);
			
		folder = new CTabFolder(container, SWT.FLAT);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		folder.setLayoutData(gd);
		folder.setBorderVisible(false);
		folder.setSimple(true);
		folder.setSingle(false);
		folder.setTabPosition(SWT.TOP);
		FormColors colors = toolkit.getColors();
		// Uses the forms toolkit's TB_BG colour for the tab strip so it matches the toolkit's
		// other colours.
		folder.setBackground(colors.getColor("org.eclipse.ui.forms.TB_BG")); //$NON-NLS-1$
		
		CTabItem tabItem0 = new CTabItem(folder, SWT.NULL);
		tabItem0.setText(Messages.OVERVIEW_PAGE_TITLE);
		tabItem0.setToolTipText(Messages.OVERVIEW_PAGE_TITLE);
		overviewPage = new HintCustomizationContentPage();
		tabItem0.setControl(overviewPage.createControl(folder, toolkit));
		
		problemTabItem = new CTabItem(folder, SWT.NULL);
		problemTabItem.setText(Messages.PROBLEM_PAGE_TILE);
		problemTabItem.setToolTipText(Messages.PROBLEM_PAGE_TILE);
		
		problemsPage = new ProblemsPage();
		problemTabItem.setControl(problemsPage.createControl(folder, toolkit));
		
		
		// Index 0 is the overview tab, so the panel opens on the customization tree.
		folder.setSelection(0);
		return container;
	}
	
	
	/**
	 * Keeps the customization model for the delete path, then lets each tab build its content. The
	 * adaptor parameter is passed on to both tabs, which keep their own references to it.
	 */
	public void initializePage(IVPHAdaptor adaptor , VPHInfo info, SQL sql, Connection con)
	{
		 model = info.getHintCustomizationModel();
		overviewPage.initializePage(adaptor, info);
		problemsPage.initializePage(adaptor, info, sql, con);
	}

		
	/**
	 * Rebuilds the overview tree and re-runs validation, using the adaptor and info each tab saved
	 * during initializePage.
	 */
	public void refresh()
	{
		overviewPage.refresh();
		problemsPage.refresh();
	}
	
	
	/**
	 * Defines the overview tree's sixteen columns in display order. The index of each entry is the
	 * column index the label provider receives, and the key is the property name looked up for
	 * that cell. Column 0 (QBLOCKNO) holds the tree labels and is rendered by a separate rule.
	 */
	private List<ColumnInfo> getAllColumns()
	{
		List<ColumnInfo> columns = new ArrayList<ColumnInfo>();
		ColumnInfo info = null;
		
		info = new ColumnInfo("QBLOCKNO","QBLOCKNO",Messages.QBLOCKNO_TOOLTIP);//$NON-NLS-1$ //$NON-NLS-2$
		columns.add(info);
		
		info = new ColumnInfo("TABLE_CREATOR","TABLE_CREATOR",Messages.TABLE_CREATOR_TOOLTIP);//$NON-NLS-1$ //$NON-NLS-2$
		columns.add(info);
		
		info = new ColumnInfo("TABLE_NAME","TABLE_NAME",Messages.TABLE_NAME_TOOLTIP);//$NON-NLS-1$ //$NON-NLS-2$
		columns.add(info);
		
		info = new ColumnInfo("CORRELATION_NAME","CORRELATION_NAME",Messages.CORRELATION_NAME_TOOLTIP);//$NON-NLS-1$ //$NON-NLS-2$
		columns.add(info);
		
		// The empty tooltip leaves this column header with no hover text.
		info = new ColumnInfo("TABNO","TABNO","");//$NON-NLS-1$ //$NON-NLS-2$
		columns.add(info);
		
		info = new ColumnInfo("JOIN_METHOD","JOIN_METHOD",Messages.JOIN_METHOD_TOOLTIP);//$NON-NLS-1$ //$NON-NLS-2$
		columns.add(info);
		
		info = new ColumnInfo("ACCESS_TYPE","ACCESS_TYPE",Messages.ACCESS_TYPE_TOOLTIP);//$NON-NLS-1$ //$NON-NLS-2$
		columns.add(info);
		
		info = new ColumnInfo("ACCESS_CREATOR","ACCESS_CREATOR",Messages.INDEX_CREATOR_TOOLTIP);//$NON-NLS-1$ //$NON-NLS-2$
		columns.add(info);
		
		info = new ColumnInfo("ACCESS_NAME","ACCESS_NAME",Messages.INDEX_NAME_TOOLTIP);//$NON-NLS-1$ //$NON-NLS-2$
		columns.add(info);
		
		info = new ColumnInfo("SORTN_JOIN","SORTN_JOIN",Messages.SORTN_JOIN_TOOLTIP);//$NON-NLS-1$ //$NON-NLS-2$
		columns.add(info);
		
		info = new ColumnInfo("SORTC_JOIN","SORTC_JOIN",Messages.SORTC_JOIN_TOOLTIP);//$NON-NLS-1$ //$NON-NLS-2$
		columns.add(info);
		
		info = new ColumnInfo("PREFETCH","PREFETCH",Messages.PREFRETCH_TOOLTIP);//$NON-NLS-1$ //$NON-NLS-2$
		columns.add(info);
		
		info = new ColumnInfo("PAGE_RANGE","PAGE_RANGE",Messages.PAGE_RANGE_TOOLTIP);//$NON-NLS-1$ //$NON-NLS-2$
		columns.add(info);
		
		info = new ColumnInfo("PARALLELISM_MODE","PARALLELISM_MODE",Messages.PARALLELISM_MODE_TOOLTIP);//$NON-NLS-1$ //$NON-NLS-2$
		columns.add(info);
		
		info = new ColumnInfo("ACCESS_DEGREE","ACCESS_DEGREE",Messages.ACCESS_DEGREE_TOOLTIP);//$NON-NLS-1$ //$NON-NLS-2$
		columns.add(info);
		
		info = new ColumnInfo("JOIN_DEGREE","JOIN_DEGREE",Messages.JOIN_DEGREE_TOOLTIP);//$NON-NLS-1$ //$NON-NLS-2$
		columns.add(info);
		
		return columns;
	}
	
	
	/**
	 * Holds one column's lookup key, header text and header tooltip; in every entry built by
	 * getAllColumns the key and the header text are the same string.
	 */
	private class ColumnInfo
	{
		private String key = "";//$NON-NLS-1$
		private String name = "";//$NON-NLS-1$
		private String tooltip = "";//$NON-NLS-1$
		
		public ColumnInfo(String key, String name, String tooltip) 
		{
			super();
			this.key = key;
			this.name = name;
			this.tooltip = tooltip;
		}
		public String getKey()
		{
			return key;
		}
		public void setKey(String key)
		{
			this.key = key;
		}
		public String getName()
		{
			return name;
		}
		public void setName(String name)
		{
			this.name = name;
		}
		public String getTooltip()
		{
			return tooltip;
		}
		public void setTooltip(String tooltip)
		{
			this.tooltip = tooltip;
		} 
		
	
	}
 
	/**
	 * Overview tab: a titled section with an Edit and Remove toolbar above a tree table whose
	 * input is the list of query-block groups built by rebuildModel. Each group's children are the
	 * tables that carry a customization. An edit or removal changes the underlying model, rebuilds
	 * the input from scratch and fires the model change event.
	 */
	private class HintCustomizationContentPage
	{
		private SummaryTreeView view = null;
		private List<ColumnInfo> columns = null;
		private IVPHAdaptor adaptor = null;
		/**
		 * The VPHInfo whose customization model is shown; rebuildModel,
		 * addTableAccessRelatedSetting and every adaptor lookup on this page use it.
		 */
		private VPHInfo info = null;
		private ToolBar toolbar = null;
		
		public Composite createControl(Composite parent, FormToolkit toolkit)
		{
			// The columns must exist before SummaryTreeView is constructed, because its
			// constructor creates one TreeColumn per entry.
			columns = getAllColumns();
			
			Section section = toolkit.createSection(parent, Section.TITLE_BAR);
			section.setText(Messages.SUMMARY_SECTION_TITLE);
			
			Composite container = toolkit.createComposite(section );
			
			GridLayout layout = new GridLayout();
			layout.marginHeight = 0;
			layout.marginWidth = 0;
			layout.verticalSpacing = 0;
			
			container.setLayout(layout);
			
			// SWT.RIGHT places each item's text to the right of its image.
			toolbar = new ToolBar(container,SWT.FLAT | SWT.RIGHT );
			
			toolbar.getAccessible().addAccessibleListener(Utility.getAccessibleListener(toolbar));
			GridData gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = GridData.FILL;
			
			toolbar.setLayoutData(gd);
			
			modifyItem = new ToolItem(toolbar, SWT.FLAT);
			modifyItem.setText(Messages.EDIT_TOOLITEM_TEXT);
			modifyItem.setToolTipText(Messages.EDIT_TOOLITEM_TEXT);
			modifyItem.setImage(UIConstant.IMG_EDIT);
			modifyItem.setDisabledImage(UIConstant.IMG_EDIT_DISABLED);
			// Default selection and plain selection both run the same edit action.
			modifyItem.addSelectionListener(new SelectionListener()
			{

				public void widgetDefaultSelected(SelectionEvent e)
				{
					modify();
				}

				public void widgetSelected(SelectionEvent e)
				{
					modify();
				}
				
				
			});
			
			deleteItem = new ToolItem(toolbar, SWT.FLAT);
			deleteItem.setText(Messages.REMOVE_TOOLITEM_TEXT);
			deleteItem.setToolTipText(Messages.REMOVE_TOOLITEM_TEXT);
			deleteItem.setImage(UIConstant.IMG_CLEAR);
			deleteItem.setDisabledImage(UIConstant.IMG_CLEAR_DISABLED);
			// Default selection and plain selection both run the same remove action.
			deleteItem.addSelectionListener(new SelectionListener()
			{

				public void widgetDefaultSelected(SelectionEvent e)
				{
					delete();
				}

				public void widgetSelected(SelectionEvent e)
				{
					delete();
				}
				
				
			});
			
			
			view = new SummaryTreeView(container, toolkit  );
			
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.grabExcessVerticalSpace = true;
			gd.horizontalAlignment = GridData.FILL;
			gd.verticalAlignment = GridData.FILL;
			
			view.setLayoutData(gd);
			// Separate SummaryContentProvider instances act as content provider and label
			// provider; neither holds state of its own, and both read the page's columns list.
			view.getTreeViewer().setContentProvider(new SummaryContentProvider());
			view.getTreeViewer().setLabelProvider(new SummaryContentProvider());
			
			toolkit.paintBordersFor(container);
			section.setClient(container);
			// Keeps the toolbar in step with the tree; only the first selected element decides the
			// button states.
			view.getTreeViewer().addSelectionChangedListener(new ISelectionChangedListener(){

				public void selectionChanged(SelectionChangedEvent event)
				{
					if(event.getSelection() instanceof IStructuredSelection)
					{
						IStructuredSelection selection = (IStructuredSelection)event.getSelection();
						Object selectedObject = selection.getFirstElement();
						checkToolbarStatus(selectedObject);
					}
				}}
			);
			
			// Gives each toolbar item an accessible name taken from its tooltip.
			toolbar.getAccessible().addAccessibleListener(getAccessibleListener()); 
			return section;
		}
		
		/**
		 * Table rows can be edited and removed. Query-block rows can only be removed, which clears
		 * every table row under them. Anything else, including no selection, disables both
		 * buttons.
		 */
		private void checkToolbarStatus(Object selectedObject)
		{
			if(selectedObject == null )
			{
				modifyItem.setEnabled(false);
				deleteItem.setEnabled(false);
			}
			if(selectedObject instanceof TableAccessRelatedCustomizationRuleWraper)
			{
				modifyItem.setEnabled(true);
				deleteItem.setEnabled(true);
			}
			else if(selectedObject instanceof QBlockHintCustomizationInfo)
			{
				modifyItem.setEnabled(false);
				deleteItem.setEnabled(true);
			}
			else
			{
				modifyItem.setEnabled(false);
				deleteItem.setEnabled(false);
			}
		}
		
		/**
		 * A childID other than CHILDID_SELF is treated as a toolbar item index, and that item's
		 * tooltip becomes the accessible name; the toolbar itself gets no name from this listener.
		 */
		private AccessibleListener getAccessibleListener()
		{
			return new AccessibleAdapter()
			{
				public void getName(AccessibleEvent e)
				{
					if (e.childID != ACC.CHILDID_SELF)
					{

						ToolItem item = toolbar.getItem(e.childID);
						if (item != null)
						{
							String toolTip = item.getToolTipText();
							if (toolTip != null)
							{
								e.result = toolTip;
							}
						}
					}
				}
			};
		}
		
		/**
		 * Opens the edit dialog for the selected table row, passing the row's query block number
		 * and the table's node in the existing access plan, looked up by the row's identifier.
		 * Nothing changes when the dialog is cancelled or returns an empty container. Otherwise
		 * the settings are merged into the model, the tree input is rebuilt and a model change
		 * event is fired.
		 */
		private void modify()
		{
			ISelection selection1 = view.getTreeViewer().getSelection();
			if(selection1 == null || (!(selection1 instanceof IStructuredSelection) ))
			{
				return;
			}
			
			IStructuredSelection selection = (IStructuredSelection)selection1;
			Object selectedObject = selection.getFirstElement();
			if(selectedObject == null )
			{
				return;
			}
			
			
			// Only table rows are editable; a query-block row falls through with no action.
			if(selectedObject instanceof TableAccessRelatedCustomizationRuleWraper)
			{
				TableAccessRelatedCustomizationRuleWraper info = (TableAccessRelatedCustomizationRuleWraper)selectedObject;
				ITableReferenceNodeInExistingAccessPlan old =  adaptor.getTableReferenceByIdentifier(this.info, info.getTableIdentifier());
				TableReferenceAccessRelatedSettingEditDialog dialog = new TableReferenceAccessRelatedSettingEditDialog(adaptor,this.info,info.getParent().getQblockno(),old);
				dialog.open();
				if(dialog.isCanceled())
				{
					return;
				}
				else
				{
					IPropertyContainer settings = dialog.getSettings();
					if(settings.getPropertyCount() == 0 )//means no settings at all
					{
						return;
					}
					addTableAccessRelatedSetting(info.getTableIdentifier(), settings);
				
					// The tree input is rebuilt rather than patched, so it shows the model as it
					// now stands, including the removal of a rule whose values all became NULL.
					view.getTreeViewer().setInput(rebuildModel(adaptor, this.info));
					this.info.getHintCustomizationModel().fireModelChangeEevent();
				}
			}
			
			
		}
		
		/**
		 * Merges settings into the first statement's table-access rule for identifier, found with
		 * isSame. On an existing rule, each incoming property is added when absent by name and has
		 * its value overwritten when present. A new rule is created only when none matches. The
		 * method returns without change on a null argument, a missing model or an empty statement
		 * list.
		 */
		public void addTableAccessRelatedSetting(ITableReferenceIdentifier identifier, IPropertyContainer settings)
		{
			if(identifier == null || settings == null)
			{
				return;
			}
			
			if(info == null|| info.getHintCustomizationModel() == null )
			{
				return;
			}
			
			IHintCustomizationModel model = info.getHintCustomizationModel();
			
			if(model.getStatementList().size() == 0 )
			{
				return;
			}
			
			//only the first statement is handled
			IStatementHintCustomization statementModel = (IStatementHintCustomization)model.getStatementList().get(0);
			List<IPlanLevelCustomizationRule> rules = statementModel.getPlanLevelRules();
			
			ITableAccessRelatedCustomizationRule targetRule = null;
			int count = rules.size();
			// The first matching rule wins; any later rule for the same table is left untouched.
			for(int i = 0 ; i < count ; i++)
			{
				if(rules.get(i) instanceof ITableAccessRelatedCustomizationRule)
				{
					ITableAccessRelatedCustomizationRule rule = (ITableAccessRelatedCustomizationRule)rules.get(i);
					if(identifier.isSame(rule.getTableReference()))
					{
						targetRule = rule;
						break;
					}
				}
			}
			
			if(targetRule != null)
			{
				//modify
				List<IProperty> ps = settings.getAllProperties();
				int num = ps.size();
				for(int i = 0 ; i < num ; i++)
				{
					 IProperty p = ps.get(i) ;
					 // Example: if the rule holds ACCESS_TYPE=A and the settings carry
					 // ACCESS_TYPE=B and PREFETCH=C, ACCESS_TYPE is overwritten to B and PREFETCH
					 // is added, leaving two properties.
					 IProperty p_ =  targetRule.getSettings().findPropertyByName(p.getName());
					 
					 if(p_ == null)
					 {
						 targetRule.getSettings().addProperty(p);
					 }
					 else
					 {
						 p_.setValue(p.getValue());
					 }
				}
				
				
				//remove the rule if every value is NULL
				
				boolean needToDelete = true;
				List<IProperty> allProps = targetRule.getSettings().getAllProperties();
				
				// The test compares against the literal string NULL and covers every property of
				// the merged rule, not only the incoming ones. Because the flag starts true, a
				// rule left with no properties is also removed.
				for(IProperty p  : allProps)
				{
					if(!"NULL".equals(p.getValue())) //$NON-NLS-1$
					{
						needToDelete = false;
						break;
					}
				}
				
				
				if(needToDelete)
				{
					//remove item
					statementModel.getPlanLevelRules().remove(targetRule);
				}
				
				
			}
			else
			{
				//create
				 targetRule = HintCustomizationModelFactory.newTableAccessRelatedCustomizationRule();
				 // The new rule takes the identifier and all incoming properties unchanged;
				 // whether it then appears in the tree is decided by isDisplayableRule when the
				 // input is rebuilt.
				 targetRule.setTableReference(identifier);
				 targetRule.getSettings().getAllProperties().addAll(settings.getAllProperties());
				 statementModel.getPlanLevelRules().add(targetRule);
			}
			
		}
		
	 
		/**
		 * Clears each table row grouped under the query block in turn, provided the model captured
		 * by initializePage has at least one statement.
		 */
		private void clearAllRelatedSettings(QBlockHintCustomizationInfo info)
		{
			if(info == null)
			{
				return;
			}
			if(model !=null && model.getStatementList().size() >= 1 )
			{
				List<TableAccessRelatedCustomizationRuleWraper> rules = info.getRules();
				if(rules == null )
				{
					return;
				}
				
				for(TableAccessRelatedCustomizationRuleWraper rule :rules)
				{
					clearAllRelatedSettings(rule);
				}
				
			}
		}
		 
		
		/**
		 * Removes from the first statement every table-access rule for the row's table. For rows
		 * that carry operator settings, it also resets JOIN_METHOD on each matching join operator
		 * to the value in the existing access plan. Matching rules are gathered first and removed
		 * after the loop, so the rule list is not changed while it is being iterated.
		 */
		private void clearAllRelatedSettings(TableAccessRelatedCustomizationRuleWraper info)
		{
			if(info == null || info.getTableIdentifier() == null )
			{
				return;
			}
			if(model !=null && model.getStatementList().size() >= 1 )
			{
				//only the first statement is handled
				ITableReferenceIdentifier tableIdentifier = info.getTableIdentifier();
				List<IPlanLevelCustomizationRule> rulesToDelete = new ArrayList<IPlanLevelCustomizationRule> ();
				
				
				List<IPlanLevelCustomizationRule> rules = ((IStatementHintCustomization)model.getStatementList().get(0)).getPlanLevelRules();
				
				for(IPlanLevelCustomizationRule rule : rules)
				{
					if(rule instanceof ITableAccessRelatedCustomizationRule)
					{
						ITableAccessRelatedCustomizationRule r = (ITableAccessRelatedCustomizationRule)rule;
						if(tableIdentifier.isSame(r.getTableReference()))
						{
							rulesToDelete.add(r);
						}
					}
					else if (rule instanceof IJoinSequenceRelatedCustomizationRule)
					{
						IJoinSequenceRelatedCustomizationRule r = (IJoinSequenceRelatedCustomizationRule)rule;
						// otherSettings is set only for rows that rebuildModel built from join
						// operators, so rows that came only from table-access rules skip the
						// join-method reset.
						if( r != null && info.getOtherSettings() != null && info.getOtherSettings().getPropertyCount() > 0)
						{
							List<IOperatorNode> operators = null;
							// Only a single-rooted left-deep tree is walked; any other shape
							// yields an empty operator list, and nothing is reset.
							if(r.getRoots().size() == 1 && ModelUtility.isLeftDeepTree(r))
							{
								operators = getAllOperators((INode)r.getRoots().get(0));
							}
							else
							{
								operators = new ArrayList<IOperatorNode>();
							}
							
							for(IOperatorNode op : operators)
							{
								// In a left-deep tree the right child of every operator on the
								// left spine is a table reference node.
								ITableReferenceNode tab = (ITableReferenceNode)op.getRight();
								 // An operator without a JOIN_METHOD setting has nothing to reset.
								 IProperty p = op.getSettings().findPropertyByName("JOIN_METHOD"); //$NON-NLS-1$
								 if(p == null)
								 {
									 continue;
								 }
								 if(tableIdentifier.isSame(tab.getTableReferenceIdentifier()))
								 {
									 // The access plan supplies the original JOIN_METHOD; if the
									 // table or its property cannot be found, the operator keeps
									 // its customized value.
									 ITableReferenceNodeInExistingAccessPlan old = adaptor.getTableReferenceByIdentifier(this.info, tab.getTableReferenceIdentifier());
									if(old == null)
									{
										continue;
									}
									IProperty p_ = old.getTableAccessRelatedProperties().findPropertyByName("JOIN_METHOD"); //$NON-NLS-1$
									if(p_ == null )
									{
										continue;
									}
									
									// The customized property is replaced by one with the plan's
									// name and value. After the rebuild, isSame then finds the
									// operator equal to the plan, so the row does not reappear.
									op.getSettings().removeProperty(p);
									op.getSettings().addProperty(p_.getName(), p_.getValue());
								 }
							}
							
						}
					}
				}
				
				
				((IStatementHintCustomization)model.getStatementList().get(0)).getPlanLevelRules().removeAll(rulesToDelete);
			}
		}
		
		/**
		 * Asks for confirmation, and when ConfirmAlert returns 0 it clears the selected query
		 * block or table row, rebuilds the tree input and fires a model change event. Any other
		 * return value leaves the model as it was.
		 */
		private void delete()
		{
			ISelection selection1 = view.getTreeViewer().getSelection();
			if(selection1 == null ||(!(selection1 instanceof IStructuredSelection) ))
			{
				return;
			}
			
			IStructuredSelection selection = (IStructuredSelection)selection1;
			Object selectedObject = selection.getFirstElement();
			if(selectedObject == null )
			{
				return;
			}
			
			// Removing a query-block row clears every table row grouped under it.
			if(selectedObject instanceof QBlockHintCustomizationInfo)
			{
				QBlockHintCustomizationInfo info = (QBlockHintCustomizationInfo)selectedObject;
				
				Shell shell = Utility.getDefaultShell();
				
				// A return value of 0 is taken as confirmation; both branches show the same
				// dialog.
				int isOk = Utility.ConfirmAlert(Messages.CONFIRM_TO_DELETE_DIALOG_TITLE,Messages.CONFIRM_TO_DELETE_DIALOG_MESSAGE, shell);
				if(isOk == 0)
				{
					clearAllRelatedSettings(info);
					view.getTreeViewer().setInput(rebuildModel(adaptor, this.info));
					this.info.getHintCustomizationModel().fireModelChangeEevent();
				}
				
				
			}
			else
			{
				if(!(selectedObject instanceof TableAccessRelatedCustomizationRuleWraper) )
				{
					return;
				}

				TableAccessRelatedCustomizationRuleWraper info = (TableAccessRelatedCustomizationRuleWraper)selectedObject;
				
				Shell shell = Utility.getDefaultShell();
				
				int isOk = Utility.ConfirmAlert(Messages.CONFIRM_TO_DELETE_DIALOG_TITLE,Messages.CONFIRM_TO_DELETE_DIALOG_MESSAGE, shell);
				if(isOk == 0)
				{
					clearAllRelatedSettings(info);
					view.getTreeViewer().setInput(rebuildModel(adaptor, this.info));
					this.info.getHintCustomizationModel().fireModelChangeEevent();
				}
			}
			
			
			
		}
		
		/**
		 * Supplies the tree's structure (a list of query-block groups, each with table rows) and
		 * the text and icon for every cell.
		 */
		private class  SummaryContentProvider extends LabelProvider implements
				ITableLabelProvider, ITreeContentProvider
		{

			/**
			 * Only column 0 carries an icon, chosen by whether the row is a query block or a
			 * table.
			 */
			public Image getColumnImage(Object element, int columnIndex)
			{
				
				if(columnIndex == 0 )
				{
					if(element instanceof QBlockHintCustomizationInfo)
					{
						return UIConstant.IMG_QBLOCK;
					}
					if(element instanceof TableAccessRelatedCustomizationRuleWraper)
					{
						return UIConstant.IMG_TABLE;
					}
					return null; 
				} 
				return null;
			}

			/**
			 * Column 0 shows the query block name for a group row and the table's QBLOCKNO value
			 * for a table row. Columns 1 to 15 are filled only for table rows; any other index
			 * gives empty text.
			 */
			public String getColumnText(Object element, int columnIndex)
			{
				if(columnIndex == 0 )
				{
					if(element instanceof QBlockHintCustomizationInfo)
					{
						QBlockHintCustomizationInfo info = (QBlockHintCustomizationInfo)element;
						String name = Utility.getMessage(Messages.QUERY_BLOCK_NAME, new String[] { info.getQblockno() });
						return name;
					}
					if(element instanceof TableAccessRelatedCustomizationRuleWraper)
					{
						TableAccessRelatedCustomizationRuleWraper info = (TableAccessRelatedCustomizationRuleWraper)element;
						IProperty p = info.getTableIdentifier().getTableIdentiferPropertyByName("QBLOCKNO"); //$NON-NLS-1$
						return UIConstant.getDisplayName(p);
					}
					return ""; //$NON-NLS-1$
				}
				
				else if(columnIndex > 0 && columnIndex < columns.size())
				{
					if(element instanceof TableAccessRelatedCustomizationRuleWraper)
					{
						TableAccessRelatedCustomizationRuleWraper info = (TableAccessRelatedCustomizationRuleWraper)element;
						ColumnInfo columnInfo = columns.get(columnIndex);
						
						// Keys that FullHintSettingConstant marks as table-reference keys are read
						// from the table identifier. Other keys come from the wrapper, which tries
						// the rule's settings before the operator settings.
						if(FullHintSettingConstant.isTableReferenceKey(columnInfo.getKey()))
						{
							IProperty p = info.getTableIdentifier() == null ? null:info.getTableIdentifier().getTableIdentiferPropertyByName(columnInfo.getKey());
							return UIConstant.getDisplayName(p);
						}
						else
						{
							IProperty p =  info == null?null:info.findPropertyByName(columnInfo.getKey());
							return UIConstant.getDisplayName(p);
						}
						
					}
					return ""; //$NON-NLS-1$
					
				}
				return ""; //$NON-NLS-1$
			}

			/**
			 * A query block's children are its table rows in insertion order; table rows are
			 * leaves.
			 */
			public Object[] getChildren(Object parentElement)
			{
				if(parentElement instanceof QBlockHintCustomizationInfo)
				{
					QBlockHintCustomizationInfo info = (QBlockHintCustomizationInfo)parentElement;
					return info.getRules().toArray(new TableAccessRelatedCustomizationRuleWraper[0]);
				}
				else if(parentElement instanceof TableAccessRelatedCustomizationRuleWraper)
				{
					return new Object[0];
				}
				return new Object[0];
			}

			/**
			 * A table row points back to the group that was set when it was added; groups and the
			 * input list are roots.
			 */
			public Object getParent(Object element)
			{
				if(element instanceof List)
				{
					return null;
				}
				if(element instanceof QBlockHintCustomizationInfo)
				{
					return null;
				}
				if(element instanceof TableAccessRelatedCustomizationRuleWraper)
				{
					TableAccessRelatedCustomizationRuleWraper info = (TableAccessRelatedCustomizationRuleWraper)element;
					return info.getParent();
				}
				return null;
			}

			/**
			 * A group with no rows shows no expand arrow.
			 */
			public boolean hasChildren(Object element)
			{
				if(element instanceof List)
				{
					List lst = (List)element;
					if(lst.size() >0 )
					{
						return true;
					}
					return false;
				}
				else if(element instanceof QBlockHintCustomizationInfo)
				{
					QBlockHintCustomizationInfo info = (QBlockHintCustomizationInfo)element;
					if(info.getRules().size() > 0)
					{
						return true;
					}
					return false;
				}
				else if(element instanceof TableAccessRelatedCustomizationRuleWraper)
				{
					return false;
				}
				return false;
			}

			/**
			 * The viewer input is the list returned by rebuildModel, and its entries become the
			 * top-level query-block rows.
			 */
			public Object[] getElements(Object inputElement)
			{
				if(inputElement instanceof List)
				{
					List lst = (List) inputElement ;
					return lst.toArray(new Object[0]);
				}
				return new Object[0];
			}

			public void inputChanged(Viewer viewer, Object oldInput,
					Object newInput)
			{

			}

		}
		
		/**
		 * Groups the table rows that share a query block number; the number is kept and compared
		 * as a string.
		 */
		private class QBlockHintCustomizationInfo
		{
			private String qblockno = "";
			
			
			public String getQblockno()
			{
				return qblockno;
			}


			/**
			 * Filled by the add methods, which also set each row's parent to this group.
			 */
			private List<TableAccessRelatedCustomizationRuleWraper> rules = null;
			
			public  QBlockHintCustomizationInfo(String qblockno)
			{
				super();
				this.qblockno = qblockno;
				rules = new ArrayList<TableAccessRelatedCustomizationRuleWraper>();
			}
			
			/**
			 * Wraps a table-access rule, copies its table reference into the row identifier and
			 * links the row back to this group; a null rule is ignored.
			 */
			public void add(ITableAccessRelatedCustomizationRule rule)
			{
				if(rule == null)
				{
					return;
				}
				TableAccessRelatedCustomizationRuleWraper info  = new TableAccessRelatedCustomizationRuleWraper(rule);
				info.setTableIdentifier(rule.getTableReference());
				info.setParent(this);
				rules.add(info);
			}
			
			/**
			 * Adds a row that was built elsewhere and links it to this group; null is ignored.
			 */
			public void add(TableAccessRelatedCustomizationRuleWraper wraper)
			{
				if(wraper == null)
				{
					return;
				}
				wraper.setParent(this);
				rules.add(wraper);
			}
			
			public List<TableAccessRelatedCustomizationRuleWraper> getRules()
			{
				return rules;
			}
			
			/**
			 * Finds an existing row for the same table using isSame, so a join operator entry can
			 * be merged into a row already created from a table-access rule. Returns null when
			 * there is no such row or the identifier is null.
			 */
			public TableAccessRelatedCustomizationRuleWraper getTableAccessRelatedCustomizationRuleWraper(ITableReferenceIdentifier tableIdentifier)
			{
				if(tableIdentifier == null)
				{
					return null;
				}
				for(TableAccessRelatedCustomizationRuleWraper info : rules)
				{
					if(tableIdentifier.isSame(info.getTableIdentifier()))
					{
						return info;
					}
				}
				
				return null;
			}
			
			
			
		}
		
		/**
		 * One table row of the overview. It may wrap a table-access rule (model), carry a join
		 * operator's settings (otherSettings), or both when rebuildModel merges them for the same
		 * table.
		 */
		private class TableAccessRelatedCustomizationRuleWraper
		{
			private ITableAccessRelatedCustomizationRule model = null;
			
			private QBlockHintCustomizationInfo parent = null;
			
			public QBlockHintCustomizationInfo getParent()
			{
				return parent;
			}


			public void setParent(QBlockHintCustomizationInfo parent)
			{
				this.parent = parent;
			}


			public ITableAccessRelatedCustomizationRule getModel()
			{
				return model;
			}
			
			public  TableAccessRelatedCustomizationRuleWraper(ITableAccessRelatedCustomizationRule model)
			{
				super();
				this.model  = model;
			}
			
			
 
		
			/**
			 * Used for rows that come only from a join operator; model stays null for them.
			 */
			public TableAccessRelatedCustomizationRuleWraper()
			{
				super();
 
			}
			
			
			private ITableReferenceIdentifier tableIdentifier = null;
			private IPropertyContainer otherSettings = null;
			
 
	
			public ITableReferenceIdentifier getTableIdentifier()
			{
				return tableIdentifier;
			}


			public void setTableIdentifier(ITableReferenceIdentifier tableIdentifier)
			{
				this.tableIdentifier = tableIdentifier;
			}
			
			public  IPropertyContainer getOtherSettings() 
			{
				return otherSettings;
			}


			public  void setOtherSettings(IPropertyContainer otherSettings) 
			{
				this.otherSettings = otherSettings;
			}


		 
			
			/**
			 * Looks in the wrapped rule's settings first and falls back to the operator settings.
			 * Example: a row whose rule holds ACCESS_TYPE and whose operator settings hold
			 * JOIN_METHOD answers both keys; if both held JOIN_METHOD, the rule's value is
			 * returned.
			 */
			public IProperty findPropertyByName(String name)
			{
				IProperty p = null;
				if(model != null)
				{
					 p =  model.getSettings().findPropertyByName(name);
				}
				
				if(p == null && otherSettings  != null)
				{
					p = otherSettings.findPropertyByName(name);
				}
				return p;
			}
			
		}
 
		/**
		 * Tree table with header and grid lines, expanded two levels so table rows show under each
		 * query block, with one 100-pixel column per ColumnInfo in getAllColumns order.
		 */
		private class SummaryTreeView extends  TreeTableSection
		{
 
			public SummaryTreeView(Composite parent, FormToolkit toolkit )
			{
				super(parent, toolkit);
				getTreeViewer().getTree().setHeaderVisible(true);
				getTreeViewer().getTree().setLinesVisible(true);
				getTreeViewer().setAutoExpandLevel(2);
				
				ColumnInfo info = null;
				for(int i = 0 ; i < columns.size() ; i++)
				{
					info = columns.get(i);
					TreeColumn column=new TreeColumn(this.getTreeViewer().getTree(), SWT.LEFT);
					column.setText(info.getName());
					column.setToolTipText(info.getTooltip());
					column.setWidth(100);
				}
			}
 
 
			@Override
			protected void buttonSelected(Button button, int index)
			{
				
				
			}


			@Override
			protected boolean createCount()
			{
				return false;
			}


			@Override
			public String[] getButtonLabels()
			{
				String[] labels = new String[0];
				return labels;
			}
			
			
		}
		
		/**
		 * Finds or creates the group for the QBLOCKNO value of the rule's table reference. A new
		 * group is appended to qblocks, so groups appear in the order their first rule is met. The
		 * group is created before rebuildModel checks whether the rule is displayable, so a group
		 * with no rows can appear.
		 */
		private QBlockHintCustomizationInfo getQBlockHintCustomizationInfo(List<QBlockHintCustomizationInfo> qblocks, ITableAccessRelatedCustomizationRule rule)
		{
			if(qblocks == null || rule == null)
			{
				return null;
			}
			IProperty p = rule.getTableReference().getTableIdentiferPropertyByName("QBLOCKNO"); //$NON-NLS-1$
			
			int count = qblocks.size();
			
			for(int i  = 0 ;  i < count ; i ++)
			{
				QBlockHintCustomizationInfo info = qblocks.get(i);
				// Matching is exact string equality between the group number and the property
				// value.
				if(info.getQblockno().equals(p.getValue()))
				{
					return info;
				}
			}
			
			QBlockHintCustomizationInfo new_info = new QBlockHintCustomizationInfo(p.getValue());
			qblocks.add(new_info);
			
			return new_info;
		}
		
		
		/**
		 * A rule is shown only when at least one of its properties is not treated as empty by
		 * Constants.isEmptyProperty; a rule with no properties is never shown.
		 */
		private boolean isDisplayableRule(ITableAccessRelatedCustomizationRule rule)
		{
			if(rule == null)
			{
				return false;
			}
			
			List<IProperty> props = rule.getSettings().getAllProperties();
			
			int count = props.size();
			
			if(count == 0)
			{
				return false;
			}
			
			for(int i = 0 ; i < count ; i++)
			{
				IProperty p = props.get(i);
				
				if(!Constants.isEmptyProperty(p))
				{
					return true;
				}
			}
			
			return false;
		}
			
		
		/**
		 * Lookup only: returns null when no group has this number, and leaves creating one to the
		 * caller.
		 */
		private QBlockHintCustomizationInfo getQBlockHintCustomizationInfo(List<QBlockHintCustomizationInfo> qblocks, String qbno)
		{
			
			if(qblocks == null)
			{
				return null;
			}
			
			for(QBlockHintCustomizationInfo info : qblocks)
			{
				// equals on the stored number means a null qbno never matches any group.
				if(info.qblockno.equals(qbno))
				{
					return info;
				}
			}
			
			return null;
			
		}
		
		/**
		 * Walks the left spine from root and collects each operator until a left child is not an
		 * operator. Example: for ((T1 join T2) join T3) the list is [outer join, inner join],
		 * whose right children are T3 and T2; T1 sits on the inner join's left and has no operator
		 * entry. A root that is not an operator gives an empty list.
		 */
		private List<IOperatorNode> getAllOperators(INode root)
		{
			List<IOperatorNode> nodes = new ArrayList<IOperatorNode> ();
			if(root == null)
			{
				return nodes;
			}
			IOperatorNode current = null;
			if(root instanceof IOperatorNode)
			{
				current = (IOperatorNode) root;
			}
			
			while(current != null)
			{
				nodes.add(current);
				INode next = current.getLeft();
				if(next != null && next instanceof IOperatorNode)
				{
					current = (IOperatorNode)next;
				}
				else
				{
					current = null;
				}
			
			}
			
			return nodes;
		}
		

		
		/**
		 * True only when both properties, their names and their values are non-null and equal. Any
		 * null counts as different, so in rebuildModel a customized JOIN_METHOD with no
		 * counterpart in the plan still produces a row.
		 */
		private boolean isSame(IProperty p1, IProperty p2)
		{
			if(p1 == null || p2 == null)
			{
				return false;
			}
			
			if(p1.getName() == null || p2.getName() == null)
			{
				return false;
			}
			
			if(p1.getValue() == null || p2.getValue() == null)
			{
				return false;
			}
			
			if(!p1.getName().equals(p2.getName()))
			{
				return false;
			}
			
			if(!(p1.getValue().equals(p2.getValue())))
			{
				return false;
			}
			
			return true;
			
		}
		
		
		/**
		 * Builds the tree input in two passes over the first statement's plan-level rules. The
		 * first pass groups displayable table-access rules by QBLOCKNO. The second pass takes
		 * single-rooted left-deep join sequences and, for each operator whose JOIN_METHOD differs
		 * from the plan's value for its right-hand table, adds or updates that table's row under
		 * the join rule's query block. Returns an empty list when the adaptor, the info or the
		 * model is missing or the model has no statements.
		 */
		private List<QBlockHintCustomizationInfo> rebuildModel(IVPHAdaptor adaptor, VPHInfo info)
		{
			List<QBlockHintCustomizationInfo> qblocks = new ArrayList<QBlockHintCustomizationInfo>();
			
			if(adaptor == null || info == null || info.getHintCustomizationModel() == null || info.getHintCustomizationModel().getStatementList().size() == 0)
			{
				return qblocks;
			}
			//only the first statement is handled
			IStatementHintCustomization model = (IStatementHintCustomization)info.getHintCustomizationModel().getStatementList().get(0);
			
			List<IPlanLevelCustomizationRule>  rules = model.getPlanLevelRules();
			
			for(int i = 0 ;  i < rules.size() ; i ++)
			{
				IPlanLevelCustomizationRule rule = rules.get(i);
				if(rule instanceof ITableAccessRelatedCustomizationRule)
				{
					ITableAccessRelatedCustomizationRule rule_ = (ITableAccessRelatedCustomizationRule)rule;
					
					QBlockHintCustomizationInfo qbinfo = getQBlockHintCustomizationInfo(qblocks, rule_);
					
					if(qbinfo != null && isDisplayableRule(rule_))
					{
						qbinfo.add(rule_);
					}
				}
				
			}
			
			
			// Table-access rows are built first, so this pass can attach operator settings to a
			// row that already exists for the same table instead of adding a second one.
			for(int i = 0 ;  i < rules.size() ; i ++)
			{
				IPlanLevelCustomizationRule rule = rules.get(i);
				if(rule instanceof IJoinSequenceRelatedCustomizationRule)
				{
					IJoinSequenceRelatedCustomizationRule rule_ = (IJoinSequenceRelatedCustomizationRule)rule;
					
					if(rule_.getRoots().size() == 1 && ModelUtility.isLeftDeepTree(rule_))
					{
						List<IOperatorNode> operators = getAllOperators((INode)rule_.getRoots().get(0));
						for(IOperatorNode op : operators)
						{
							// In the left-deep shape, each operator's right child is cast to the
							// table reference node that the operator joins in.
							ITableReferenceNode tab = (ITableReferenceNode)op.getRight();
							 IProperty p = op.getSettings().findPropertyByName("JOIN_METHOD"); //$NON-NLS-1$
							 if(p == null)
							 {
								 continue;
							 }
							 
							 // A table the adaptor cannot find in the existing plan is skipped,
							 // because there is no plan value to compare against.
							 ITableReferenceNodeInExistingAccessPlan  old = adaptor.getTableReferenceByIdentifier(info, tab.getTableReferenceIdentifier());
							 
							 if(old == null)
							 {
								 continue;
							 }
							 
							 IProperty p_ =old.getTableAccessRelatedProperties().findPropertyByName("JOIN_METHOD"); //$NON-NLS-1$
							 // Example: an operator JOIN_METHOD of 2 against a plan value of 1
							 // differs, so the table gets a row; equal values add nothing.
							 if(!isSame(p, p_))
							 {
								 // Join rows are grouped by the rule's getQbno, while table-access
								 // rows are grouped by the QBLOCKNO property value; both are
								 // compared as strings, so equal numbers share one group.
								 QBlockHintCustomizationInfo qb = getQBlockHintCustomizationInfo(qblocks, rule_.getQbno());
								 if(qb == null)
								 {
									 qb = new  QBlockHintCustomizationInfo(rule_.getQbno());
									 qblocks.add(qb);
								 }
								 
								 TableAccessRelatedCustomizationRuleWraper wraper = qb.getTableAccessRelatedCustomizationRuleWraper(tab.getTableReferenceIdentifier());
								 
								 if(wraper == null)
								 {
									 wraper = new TableAccessRelatedCustomizationRuleWraper();
									 wraper.setTableIdentifier(tab.getTableReferenceIdentifier());
									 wraper.setOtherSettings(op.getSettings());
									 qb.add(wraper);
								 }
								 else
								 {
									 // An existing row keeps its rule and gains the operator
									 // settings; findPropertyByName still prefers the rule's value
									 // for any key that both define.
									 wraper.setOtherSettings(op.getSettings());
								 }
							 }
						}
					}
					
				}
				
				
			}
			
			return qblocks;
		}
		
		/**
		 * Stores the adaptor and info for later refresh and toolbar actions, sets the tree input,
		 * then sets the toolbar from whatever the viewer reports as selected after the input
		 * change.
		 */
		public void initializePage(IVPHAdaptor adaptor, VPHInfo info)
		{
			this.adaptor = adaptor; 
			this.info = info;
			view.getTreeViewer().setInput(rebuildModel(this.adaptor, this.info));
			// With nothing selected, checkToolbarStatus disables both buttons.
			ISelection selection1 = view.getTreeViewer().getSelection();
			if(selection1 instanceof IStructuredSelection)
			{
				IStructuredSelection selection = (IStructuredSelection) selection1;
				Object selectedObject = selection.getFirstElement();
				checkToolbarStatus(selectedObject);
			}
		}
		
		/**
		 * Same steps as initializePage, using the adaptor and info already stored.
		 */
		public void refresh()
		{
			view.getTreeViewer().setInput(rebuildModel(this.adaptor, this.info));
			ISelection selection1 = view.getTreeViewer().getSelection();
			if(selection1 instanceof IStructuredSelection)
			{
				IStructuredSelection selection = (IStructuredSelection) selection1;
				Object selectedObject = selection.getFirstElement();
				checkToolbarStatus(selectedObject);
			}
		}
		
	
		 
	}
	
	/**
	 * Problems tab: a summary label above a tree of severity categories, rebuilt from the
	 * adaptor's validation on each initializePage and refresh.
	 */
	private class ProblemsPage 
	{
		private TreeViewer viewer = null;
		private Label titleLabel = null;
		private IVPHAdaptor adaptor;
		private VPHInfo info;
		private SQL sql ;
		private Connection con;
		
		public Composite createControl(Composite parent, FormToolkit toolkit)
		{
			Composite container = toolkit.createComposite(parent);
			GridLayout layout = new GridLayout();
			layout.verticalSpacing = 2;
			layout.marginWidth = 0;
			layout.marginHeight = 0;
			container.setLayout(layout);
			titleLabel = new Label(container, SWT.FLAT);
			GridData gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = GridData.FILL;
			titleLabel.setLayoutData(gd);
			FormColors colors = toolkit.getColors();
			titleLabel.setBackground(colors.getColor("org.eclipse.ui.forms.TB_BG")); //$NON-NLS-1$
			titleLabel.setLayoutData(gd);
			
			// FULL_SELECTION highlights the whole row of a selected problem.
			Tree tree = toolkit.createTree(container, SWT.FULL_SELECTION);
			viewer = new TreeViewer(tree);
			viewer.setUseHashlookup(true);
			// Level 2 expands each category so its problems are visible without a click.
			viewer.setAutoExpandLevel(2);
			
			viewer.getTree().setLinesVisible(true);
			viewer.setContentProvider(new ProblemTreeContentProvider());
			viewer.setLabelProvider(new ProblemTreeLabelProvider()); 
			toolkit.paintBordersFor(tree);
			toolkit.paintBordersFor(container);
			
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = GridData.FILL;
			gd.grabExcessVerticalSpace = true;
			gd.verticalAlignment = GridData.FILL;
			
			tree.setLayoutData(gd);
			
			return container;
		}
		
		/**
		 * Validates the customization model and groups the problems into error, warning and
		 * suggestion categories. Any exception from validation is appended to the summary label
		 * and sets the alert icon on the tab.
		 */
		public void initializePage(IVPHAdaptor adaptor, VPHInfo info, SQL sql , Connection con)
		{
			this.adaptor = adaptor;
			this.info = info;
			this.sql = sql;
			this.con = con;
			// failure stays null unless validation throws; problems added before a throw are still
			// shown.
			Throwable failure = null;
			 
			ProblemsModel model = new ProblemsModel();
			try
			{
				IProblems problems = adaptor.checkHintCustomizationModelValid(info, con);
				if(problems != null )
				{
					IProblemIterator its = problems.iterator();
					
					while(its.hasNext())
					{
						model.addProblem(its.next());
					}
				}
			}
			catch(Throwable e )
			{
				failure = e;
			}
			
			
			
			// Each run builds a fresh ProblemsModel, so the tree shows only the latest validation.
			viewer.setInput(model);
			
			int  errorCount = model.getErrorCateory().getCount();
			int  warningCount = model.getWarningCategory().getCount();
			int  suggestionCount = model.getSuggestionCategory().getCount();
			
			String message = Messages.PROBLEM_SUMMARY_LABEL;
			// The three counts fill the summary message in the order errors, warnings,
			// suggestions. Example: 2 errors, 0 warnings and 1 suggestion pass the strings 2, 0
			// and 1.
			message = UIConstant.getMessage(message, new String[] { errorCount + "", warningCount + "", suggestionCount+"" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			if(failure != null)
			{
				// The exception's toString is appended so the user can see why the counts may be
				// incomplete.
				message = message + " " + failure; //$NON-NLS-1$
			}
			titleLabel.setText(message);
			
			
			// The alert icon appears on the problems tab whenever any category holds at least one
			// problem or validation failed.
			if(failure == null && errorCount <= 0 && warningCount <= 0 && suggestionCount <=0)
			{
				problemTabItem.setImage(null);
			}
			else
			{
				problemTabItem.setImage(UIConstant.IMG_ALERT);
			}
			
		}
		
		/**
		 * Repeats the validation and display steps of initializePage with the stored adaptor, info
		 * and connection; the order and the alert-icon rule are the same.
		 */
		public void refresh()
		{
			ProblemsModel model = new ProblemsModel();
			Throwable failure = null;
			try
			{
				IProblems problems = adaptor.checkHintCustomizationModelValid(info, con);
				if(problems != null )
				{
					IProblemIterator its = problems.iterator();
					
					while(its.hasNext())
					{
						model.addProblem(its.next());
					}
				}
			}
			catch(Throwable e )
			{
				failure = e;
			}
			
			viewer.setInput(model);
			
			int  errorCount = model.getErrorCateory().getCount();
			int  warningCount = model.getWarningCategory().getCount();
			int  suggestionCount = model.getSuggestionCategory().getCount();
			
			String message = Messages.PROBLEM_SUMMARY_LABEL;
			message = UIConstant.getMessage(message, new String[] { errorCount + "", warningCount + "", suggestionCount+"" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			if(failure != null)
			{
				message = message + " " + failure; //$NON-NLS-1$
			}
			titleLabel.setText(message);
			
			
			if(failure == null && errorCount <= 0 && warningCount <= 0 && suggestionCount <=0)
			{
				problemTabItem.setImage(null);
			}
			else
			{
				problemTabItem.setImage(UIConstant.IMG_ALERT);
			}
		}
		
		
	}

	
	/**
	 * Gives categories and problems the same icon per severity, and labels each category with its
	 * own count and the total across all three categories.
	 */
	private class ProblemTreeLabelProvider implements ILabelProvider 
	{

		public Image getImage(Object element)
		{ 
			if(element instanceof ProblemCategory)
			{
				ProblemCategory model = (ProblemCategory)element;
				if(model.getType() == ProblemType.ERROR)
				{
					return UIConstant.IMG_ERROR;
				}
				if(model.getType() == ProblemType.WARNING)
				{
					return UIConstant.IMG_WARNING;
				}
				if(model.getType() == ProblemType.SUGGESTION)
				{
					return UIConstant.IMG_SUGGESTION;
				}
				
				return null;
				
			}
			
			if(element instanceof ProblemInfoWrapper)
			{
				ProblemInfoWrapper model = (ProblemInfoWrapper)element;
				
				if(model.getProblem().getType() == ProblemType.ERROR)
				{
					return UIConstant.IMG_ERROR;
				}
				if(model.getProblem().getType() == ProblemType.WARNING)
				{
					return UIConstant.IMG_WARNING;
				}
				if(model.getProblem().getType() == ProblemType.SUGGESTION)
				{
					return UIConstant.IMG_SUGGESTION;
				}
				return null;
				
				
			}
			
			return null;
		}

		public String getText(Object element)
		{ 
			
			if(element instanceof ProblemCategory)
			{
				ProblemCategory model = (ProblemCategory)element;
				
				// sum counts every problem in the parent model. Example: 2 errors, 1 warning and 0
				// suggestions label the error row with 2 of 3.
				int sum = model.getParent().getErrorCateory().getCount() + model.getParent().getWarningCategory().getCount() + model.getParent().getSuggestionCategory().getCount();
				
				
				if(model.getType() == ProblemType.ERROR)
				{
					return UIConstant.getMessage(Messages.ERRORS, new String[] { model.getProblems().size() + "", sum+"" }); //$NON-NLS-1$ //$NON-NLS-2$
				}
				if(model.getType() == ProblemType.WARNING)
				{
					return UIConstant.getMessage(Messages.WARNINGS, new String[] { model.getProblems().size() + "", sum+"" }); //$NON-NLS-1$ //$NON-NLS-2$
				}
				if(model.getType() == ProblemType.SUGGESTION)
				{
					return UIConstant.getMessage(Messages.SUGGESTIONS, new String[] { model.getCount() + "", sum+"" }); 		 //$NON-NLS-1$ //$NON-NLS-2$
				}
				return "";//$NON-NLS-1$
				
			}
			
			if(element instanceof ProblemInfoWrapper)
			{
				ProblemInfoWrapper model = (ProblemInfoWrapper)element;
				
				// Concatenating an empty string turns a null message into the text null rather
				// than passing null to the viewer.
				return model.getProblem().getMessage()+"";//$NON-NLS-1$
			}
			
			return ""; //$NON-NLS-1$
		}

		public void addListener(ILabelProviderListener listener)
		{
			
		} 
		
		public void dispose()
		{
			 
			
		}

		 
		/**
		 * Returning false means a property change never triggers relabelling; the page instead
		 * replaces the viewer input on each run.
		 */
		public boolean isLabelProperty(Object element, String property)
		{
			 
			return false;
		}

		 
		public void removeListener(ILabelProviderListener listener)
		{
			 
			
		}
		
	}
	
	/**
	 * The input is a ProblemsModel. Its top-level rows are the non-empty categories in error,
	 * warning, suggestion order, and each category's children are its problems.
	 */
	private class ProblemTreeContentProvider implements ITreeContentProvider
	{

		public Object[] getChildren(Object parentElement)
		{
			if(parentElement instanceof ProblemsModel)
			{
				List<ProblemCategory> categories = new ArrayList<ProblemCategory>();
				
				ProblemsModel model = (ProblemsModel)parentElement;
				
				// Empty categories are left out, so a validation with no problems shows an empty
				// tree.
				if(model.getErrorCateory().getCount() > 0)
				{
					categories.add(model.getErrorCateory());
				}
				
				if(model.getWarningCategory().getCount() > 0)
				{
					categories.add(model.getWarningCategory());
				}
				
				if(model.getSuggestionCategory().getCount() > 0)
				{
					categories.add(model.getSuggestionCategory());
				}
				
				return categories.toArray(new ProblemCategory[0]); 
			}
			else if(parentElement instanceof ProblemCategory)
			{
				ProblemCategory model = (ProblemCategory)parentElement;
				return model.getProblems().toArray(new ProblemInfoWrapper[0]);
			}
			
			return new Object[0];
		}

		 
		public Object getParent(Object element)
		{ 
			
			 if(element instanceof ProblemsModel)
			 {
				 return null;
			 }
			 else if(element instanceof ProblemCategory)
			 {
				 ProblemCategory model = (ProblemCategory) element;
				 
				 return model.getParent();
			 }
			 else if(element instanceof ProblemInfoWrapper)
			 {
				 ProblemInfoWrapper  model = (ProblemInfoWrapper) element;
				 
				 return model.getParent();
			 }
			return null;
		}

		 
		public boolean hasChildren(Object element)
		{
			// A model reports children even when every category is empty; getChildren then returns
			// an empty array.
			if(element instanceof ProblemsModel)
			{
				return true;
			}
			
			else if(element instanceof ProblemCategory)
			{
				ProblemCategory model = (ProblemCategory)element;
				if(model.getProblems().size() > 0)
				{
					return true;
				}
				
				return false;
			}
			else if(element instanceof ProblemInfoWrapper)
			{
				return false;
			}
			
			return false;
		}

		 
		/**
		 * Mirrors getChildren so the input model and a category give the same rows whether asked
		 * as elements or as children.
		 */
		public Object[] getElements(Object inputElement)
		{
			if(inputElement instanceof ProblemsModel)
			{
				List<ProblemCategory> categories = new ArrayList<ProblemCategory>();
				
				ProblemsModel model = (ProblemsModel)inputElement;
				
				if(model.getErrorCateory().getCount() > 0)
				{
					categories.add(model.getErrorCateory());
				}
				
				if(model.getWarningCategory().getCount() > 0)
				{
					categories.add(model.getWarningCategory());
				}
				
				if(model.getSuggestionCategory().getCount() > 0)
				{
					categories.add(model.getSuggestionCategory());
				}
				
				return categories.toArray(new ProblemCategory[0]); 
			}
			else if(inputElement instanceof ProblemCategory)
			{
				ProblemCategory model = (ProblemCategory)inputElement;
				return model.getProblems().toArray(new ProblemInfoWrapper[0]);
			}
			
			return new Object[0];
		}

		 
		public void dispose()
		{
			 
			
		}

		 
		public void inputChanged(Viewer viewer, Object oldInput,	Object newInput)
		{
			 
			
		} 
		
	}
	
	/**
	 * Holds three categories created together in the constructor, one per ProblemType, each
	 * pointing back to this model.
	 */
	private class ProblemsModel
	{
		private ProblemCategory errorCateory = null;
		
		private ProblemCategory warningCategory = null;
		
		private ProblemCategory suggestionCategory = null;

		public ProblemCategory getErrorCateory()
		{
			return errorCateory;
		}

		public ProblemCategory getWarningCategory()
		{
			return warningCategory;
		}

		public ProblemCategory getSuggestionCategory()
		{
			return suggestionCategory;
		}
		
		public  ProblemsModel()
		{
			super();
			errorCateory  = new ProblemCategory(ProblemType.ERROR,this);
			warningCategory  = new ProblemCategory(ProblemType.WARNING,this);
			suggestionCategory = new ProblemCategory(ProblemType.SUGGESTION,this);
		}
		
		/**
		 * Routes a problem to the category of its type and wraps it; a null problem, or a type
		 * other than these three, is dropped.
		 */
		public void addProblem(IProblem p)
		{
			if(p == null)
			{
				return;
			}
			if(p.getType() == ProblemType.ERROR)
			{
				
				ProblemInfoWrapper info = new ProblemInfoWrapper(p);
				errorCateory.addProblem(info);
				
			}
			else if(p.getType() == ProblemType.WARNING)
			{
				
				ProblemInfoWrapper info = new ProblemInfoWrapper(p);
				warningCategory.addProblem(info);
				
			}
			else if(p.getType() == ProblemType.SUGGESTION)
			{
				ProblemInfoWrapper info = new ProblemInfoWrapper(p);
				suggestionCategory.addProblem(info);
			}
		}
		
	}
	
	/**
	 * One severity bucket: its problems list is created empty in the constructor, so getCount is 0
	 * until addProblem runs.
	 */
	private class ProblemCategory
	{
		private ProblemType type = null;
		private ProblemsModel parent = null;
		
		public ProblemType getType()
		{
			return type;
		}

		public ProblemsModel getParent()
		{
			return parent;
		}

		public List<ProblemInfoWrapper> getProblems()
		{
			return problems;
		}

		private List<ProblemInfoWrapper> problems = null;
		
		public ProblemCategory(ProblemType type, ProblemsModel parent)
		{
			super();
			this.type = type;
			this.parent = parent;
			problems = new ArrayList<ProblemInfoWrapper>();
		}
		
		/**
		 * Adds the problem and links it back to this category, which the content provider's
		 * getParent returns.
		 */
		public void addProblem(ProblemInfoWrapper info)
		{
			if(info != null )
			{
				problems.add(info);
				info.setParent(this);
			}
		}
		
		public int getCount()
		{
			return problems.size();
		}
	}
	
	/**
	 * Wraps one IProblem so the tree can find its category through parent.
	 */
	private class ProblemInfoWrapper
	{
		private IProblem problem = null;

		public IProblem getProblem()
		{
			return problem;
		}

		public void setProblem(IProblem problem)
		{
			this.problem = problem;
		}

		public ProblemCategory getParent()
		{
			return parent;
		}

		public void setParent(ProblemCategory parent)
		{
			this.parent = parent;
		}

		private ProblemCategory parent = null;
		
		public ProblemInfoWrapper(IProblem problem)
		{
			super();
			this.problem = problem;
		}
		
		
	}


	/**
	 * The service of the hint customization panel (kept; the z/OS summary changes the model through
	 * its adaptor).
	 */
	public void setVPHUIService(IVPHUIService service)
	{
		this.service = service;
	}
}
