/*
 * Shows a query version's tuning recommendations as a tree with two groups, visible and hidden,
 * next to a column of action links: customized tuning, query report, environment capture and
 * visual plan hints. update() is the main refresh path, and createPartControl must run before it.
 * It reads the access plan graph info from the version SQL, rebuilds the recommendation items and
 * pushes summary items to the APG listener. It then rebuilds the suppress rule manager, sets link
 * visibility and rebuilds the tree. Selecting a row, by click or through selectedRecommendChanged,
 * runs the matching advisor helper and fires a MessageCenter message to the advisor detail view.
 * Tutorial contexts add a banner, tooltips and restricted links.
 */
package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.datatools.dsoe.apg.AccessPlanGraphInfo;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSAnalysisInfo;
import com.ibm.datatools.dsoe.ui.MessageCenter;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.ProjectConnectionProvider;
import com.ibm.datatools.dsoe.ui.detail.TutorialConnectionProvider;
import com.ibm.datatools.dsoe.ui.detail.helper.AccessPathHelper;
import com.ibm.datatools.dsoe.ui.detail.helper.IAnalyseHelper;
import com.ibm.datatools.dsoe.ui.detail.helper.QueryRewriteHelper;
import com.ibm.datatools.dsoe.ui.license.UpgradeFeatureUtil;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.report.QueryReportUtils;
import com.ibm.datatools.dsoe.ui.tunesql.zos.VPHEvent;
import com.ibm.datatools.dsoe.ui.util.DSOEUIConstants;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.zos.ZOSVPHInfoImpl;
import com.ibm.db2zos.osc.sc.apg.ui.IRecommendationItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeNode;
import org.eclipse.jface.viewers.TreeNodeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.ImageHyperlink;

/**
 * Handles Advisor TAB
 * 
 */
public class AdvisorTab extends SuppressAdapter implements IRecommendChangedListener
{
	/**
	 * Each label doubles as its action key. createButton passes the same constant as key and
	 * label, and both the link listener and getImage match the shown label against these
	 * constants, ignoring case, to pick the action and the icon.
	 */
	private static final String TUNE_CUSTOMIZED = OSCUIMessages.TABHANDLER4QUERY_CUSTOM_TUNE_QUERY;

	private static final String REPORT = OSCUIMessages.TABHANDLER4QUERY_GENERATE_REPORT;

	private static final String SERVICE_SQL = OSCUIMessages.TABHANDLER4QUERY_QUERY_ENVIRONMENT_CAPTURE;

	private static final String VPH = OSCUIMessages.TABHANDLER4QUERY_OPEN_VPH;
	
	/**
	 * TabHandler of the advisor tab.
	 */
	private TabHandler4Advisors ta;

	/**
	 * The parent Composite.
	 */
	private Composite parent;

	/**
	 * FormToolkit.
	 */
	private FormToolkit toolkit;

	/**
	 * Editor context taken from the tab handler at construction. It provides the demo flag, the
	 * process adapter (helpers, parsers, suppress rules) and the editor used to open views.
	 */
	private IContext context;

	/**
	 * Font of License.
	 */
	private Font licenseFont;
	
	/**
	 * Access plan graph info last read from the version SQL by update().
	 */
	AccessPlanGraphInfo apgInfo = null;

	/**
	 * Input is an array of at most two group nodes whose values are label strings; their children
	 * wrap RecommendItem values.
	 */
	private TreeViewer treeViewer;

	private Tree tree;
	/**
	 * All recommendations.
	 */
	private RecommendItem[] recommendItems;

	/**
	 * Interface which manage suppress
	 */
	private ISuppressRuleManager suppressRuleManager;
	/**
	 * Listener of apg recommendation changed
	 */
	private IAPGRommendChangedListener apgListener;

	/**
	 * Map between RecommendItem and TreeNode
	 */
	private Map<RecommendItem, TreeNode> itemNodeMap;

	/**
	 * Created hidden; updateLicenseInfo decides its visibility and enablement.
	 */
	private ImageHyperlink linkVPH;

	private ImageHyperlink linkServiceSQL;

	private ImageHyperlink linkCustomizeTune;

	private ImageHyperlink linkQueryReport;
	
	/**
	 * Upgrade link shown instead of an enabled VPH link when offline authority for VPH is missing.
	 */
	private ImageHyperlink licenseVPH;
	
	/**
	 * Banner widgets exist only for tutorial contexts whose statement is not flagged WCC_STATEMENT
	 * "Y".
	 */
	private Label demolabel;
	
	private Composite demoComposite;
	
	/**
	 * Composite of buttons
	 */
	private Composite buttonsComposite;
	
	/**
	 * Composite of Performance Advisor list
	 */
	private Composite listComposite;

	/**
	 * Only records the handler and its context; no widgets exist until createPartControl. The map
	 * is created here so refreahTree and selectedRecommendChanged can use it before or after the
	 * first update.
	 */
	public AdvisorTab(TabHandler4Advisors ta)
	{
		this.ta = ta;
		context = ta.context;
		this.itemNodeMap = new HashMap<RecommendItem, TreeNode>();
	}

	/**
	 * This method creates the controls of the tab.
	 * 
	 * @param parent
	 * @param toolkit
	 * @param licenseFont
	 */
	public Composite createPartControl(Composite parent, FormToolkit toolkit, Font licenseFont)
	{
		// The list composite is a two-column grid: the tree fills the left cell, and the
		// top-aligned link column sits on the right. The composite is returned to the caller for
		// placement.
		GridData data;
		GridLayout layout;
		this.parent = parent;
		this.toolkit = toolkit;
		this.licenseFont = licenseFont;

		// create list composite
		listComposite = toolkit.createComposite(parent, SWT.BORDER);
		data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		listComposite.setLayoutData(data);

		layout = new GridLayout(2, false);
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		layout.numColumns = 2;
		listComposite.setLayout(layout);
		
		// create demo composite
		if (isDemo()&& (context.getStatement().getSQL() == null||context.getStatement().getSQL().getAttr("WCC_STATEMENT") == null || !context.getStatement().getSQL().getAttr("WCC_STATEMENT").equals("Y")))
		{
			// Created only when the context is a demo and the statement SQL is absent or its
			// WCC_STATEMENT attribute is missing or not "Y". treeSelectionChange repeats the same
			// test before setting tooltips. The span of 2 places the banner above both the tree
			// and the links.
			demoComposite = toolkit.createComposite(listComposite, SWT.NONE);
	
			data = new GridData();
			data.horizontalAlignment = GridData.FILL;
			data.grabExcessHorizontalSpace = true;
			data.horizontalSpan = 2;
			demoComposite.setLayoutData(data);
	
			layout = new GridLayout(2, false);
			layout.marginHeight = 5;
			layout.marginWidth = 5;
			layout.numColumns = 2;
			demoComposite.setLayout(layout);
			
			demolabel = toolkit.createLabel(demoComposite, OSCUIMessages.ADVISOR_TAB_TUTORIAL_PROJECT_MESSAGE, SWT.NONE);
			// Activating the link opens a sample-projects help topic through the workbench help
			// system.
			Hyperlink demoLink = toolkit.createHyperlink(demoComposite, OSCUIMessages.ADVISOR_TAB_TUTORIAL_LEARN_MORE_MESSAGE, SWT.NONE);
			demoLink.addHyperlinkListener(new HyperlinkAdapter() {
				public void linkActivated(HyperlinkEvent e)
				{
					String href = "/com.ibm.datatools.qrytune.help.doc/topics/help_sampleprojects.html"; //$NON-NLS-1$
					PlatformUI.getWorkbench().getHelpSystem().displayHelpResource(href);
				}
			});
		}

		// create classification list
		treeViewer = new TreeViewer(listComposite, SWT.BORDER | SWT.FULL_SELECTION
				| SWT.H_SCROLL);
		tree = treeViewer.getTree();
		tree.setToolTipText("");//$NON-NLS-1$
		// Starts sorting by priority with direction -1, which reverses the natural order of
		// getPriority(). That is the same descending order constructInput already gives the items.
		treeViewer.setSorter(new RecommendationSorter(RecommendationSorter.PRIORITY));

		tree.setLayoutData(GUIUtil.createGrabBoth());
		// Listens on the raw Tree rather than the viewer, so each click goes through
		// treeSelectionChange.
		tree.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				treeSelectionChange();
			}
		});
		treeViewer.setLabelProvider(new TreeLabelProvider());
		treeViewer.setContentProvider(new TreeNodeContentProvider());

		// Clicking a header flips the sort. If the tree's current direction is UP, it switches to
		// DOWN with sorter direction -1; otherwise it switches to UP with direction 1. The click
		// then sets the sort key and rebuilds the tree. On the first click no direction is set
		// yet, so the order becomes UP and ascending.
		final TreeColumn c = new TreeColumn(tree, SWT.BORDER);
		c.setText(OSCUIMessages.SATAB_RECOMMENDLIST_COLUMN_ADVISOR);
		c.setWidth(150);
		c.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				tree.setSortColumn(c);
				if (tree.getSortDirection() == SWT.UP)
				{
					tree.setSortDirection(SWT.DOWN);
					((RecommendationSorter) treeViewer.getSorter()).setDirection(-1);
				}
				else
				{
					tree.setSortDirection(SWT.UP);
					((RecommendationSorter) treeViewer.getSorter()).setDirection(1);
				}
				((RecommendationSorter) treeViewer.getSorter()).setType(RecommendationSorter.ADVISOR);
				refreahTree();
			}
		});

		// Same toggle as the first column, but it sorts on priority.
		final TreeColumn c2 = new TreeColumn(tree, SWT.BORDER);
		c2.setText(OSCUIMessages.SATAB_RECOMMENDLIST_COLUMN_PRIORITY);
		c2.setWidth(150);
		c2.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				tree.setSortColumn(c2);
				if (tree.getSortDirection() == SWT.UP)
				{
					tree.setSortDirection(SWT.DOWN);
					((RecommendationSorter) treeViewer.getSorter()).setDirection(-1);
				}
				else
				{
					tree.setSortDirection(SWT.UP);
					((RecommendationSorter) treeViewer.getSorter()).setDirection(1);
				}
				((RecommendationSorter) treeViewer.getSorter()).setType(RecommendationSorter.PRIORITY);
				refreahTree();
			}
		});

		// Same toggle again, sorting on the description text.
		final TreeColumn c3 = new TreeColumn(tree, SWT.BORDER);
		c3.setText(OSCUIMessages.SATAB_RECOMMENDLIST_COLUMN_DESC);
		c3.setWidth(450);
		c3.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				tree.setSortColumn(c3);
				if (tree.getSortDirection() == SWT.UP)
				{
					tree.setSortDirection(SWT.DOWN);
					((RecommendationSorter) treeViewer.getSorter()).setDirection(-1);
				}
				else
				{
					tree.setSortDirection(SWT.UP);
					((RecommendationSorter) treeViewer.getSorter()).setDirection(1);
				}
				((RecommendationSorter) treeViewer.getSorter()).setType(RecommendationSorter.DESC);
				refreahTree();
			}
		});
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);
		

		// create buttons composite
		buttonsComposite = toolkit.createComposite(listComposite, SWT.NONE);
		data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.GRAB_HORIZONTAL);
		buttonsComposite.setLayoutData(data);
		buttonsComposite.setLayout(new GridLayout(2, false));

		linkCustomizeTune = createButton(buttonsComposite, TUNE_CUSTOMIZED, TUNE_CUSTOMIZED);
		toolkit.createLabel(buttonsComposite, "");
		linkQueryReport = createButton(buttonsComposite, REPORT, REPORT);
		toolkit.createLabel(buttonsComposite, "");
		linkServiceSQL = createButton(buttonsComposite, SERVICE_SQL, SERVICE_SQL);
		// Service SQL and VPH links start hidden until update() calls updateLicenseInfo.
		linkServiceSQL.setVisible(false);
		toolkit.createLabel(buttonsComposite, "");
		linkVPH = createButton(buttonsComposite, VPH, VPH);
		linkVPH.setVisible(false);
		
        // Upgrade link for the VPH component. It uses the license font and ends up as the last
        // cell of the link column.
        licenseVPH = UpgradeFeatureUtil.createUpgradeLink(buttonsComposite, COMPONENT.VPH, licenseFont);
		
		return listComposite;
	}

	/**
	 * Action when select item in tree viewer
	 */
	private void treeSelectionChange()
	{
		// Only the first selected row counts. An empty selection or a group header row (a String
		// value) fires UPDATE_CLEAR, so the detail view does not keep showing the previous
		// recommendation.
		TreeItem[] treeItems = tree.getSelection();
		
		if (treeItems == null || treeItems.length == 0)
		{
			MessageCenter.getInstance().fireMessage(DSOEUIConstants.UPDATE_CLEAR, null);
			return;
		}
		TreeNode treeNode = (TreeNode) treeItems[0].getData();
		if (treeNode.getValue() instanceof String)
		{
			MessageCenter.getInstance().fireMessage(DSOEUIConstants.UPDATE_CLEAR, null);
			return;
		}
		RecommendItem recommendItem = (RecommendItem) treeNode.getValue();
		
		handleSelectionChanged(recommendItem);
		
		//add for tutorial, add tooltips
		if (isDemo()&& (context.getStatement().getSQL() == null ||context.getStatement().getSQL().getAttr("WCC_STATEMENT") == null || !context.getStatement().getSQL().getAttr("WCC_STATEMENT").equals("Y")))
		{
			// Tutorial only: the tooltip of the whole tree becomes a hint for the selected advisor
			// type, or an empty string when no hint applies.
			String message = generateDemoMessageForRecommendation(recommendItem.getType());
			treeViewer.getControl().setToolTipText(message);
		}
	}

	/**
	 * @see IRecommendChangedListener#selectedRecommendChanged(RecommendItem)
	 */
	public void selectedRecommendChanged(RecommendItem recommendItem)
	{
		// Syncs this tab when the selection is changed elsewhere. It looks up the node recorded by
		// the last refreahTree, selects and reveals it, then runs the same analysis as a click.
		treeViewer.setSelection(new StructuredSelection(itemNodeMap.get(recommendItem)), true);
		handleSelectionChanged(recommendItem);
	}

	/**
	 * Handle the selectedRecommendChanged event
	 * @param recommendItem the selected recommendItem
	 */
	private void handleSelectionChanged(RecommendItem recommendItem)
	{
		// Dispatches on the advisor type. SA and IA reuse helpers held by the process adapter and
		// hand them the item through setRecommendItem. QA and APA build a new helper for each
		// selection. After analysis(), the helper's input travels with a message type that names
		// the matching detail panel.
		IAnalyseHelper helper = null;
		String messageType = null;
		if (COMPONENT.SA == recommendItem.getType())
		{
			helper = this.context.getProcessAdapter().getSAHelper();
			helper.setRecommendItem(recommendItem);
			helper.analysis();
			messageType = DSOEUIConstants.UPDATE_STATS_PANEL;
		}
		if (COMPONENT.QA == recommendItem.getType())
		{
			helper = new QueryRewriteHelper(recommendItem);
			helper.analysis();
			messageType = DSOEUIConstants.UPDATE_QA_PANEL;
		}
		if (COMPONENT.IA == recommendItem.getType())
		{
			helper = this.context.getProcessAdapter().getIAHelper();
			helper.setRecommendItem(recommendItem);
			helper.analysis();
			messageType = DSOEUIConstants.UPDATE_IA_PANEL;
		}
		if (COMPONENT.APA == recommendItem.getType()) 
		{
			helper = new AccessPathHelper(recommendItem);
			helper.analysis();
			messageType = DSOEUIConstants.UPDATE_APA_PANEL;
		}
		// showViewPart does nothing without an editor, but the message below is fired either way.
		showViewPart("com.ibm.datatools.dsoe.ui.advisor_detail");
		MessageCenter.getInstance().fireMessage(messageType, helper.getInput());
	}
	
	/*
	 * For tutorial
	 * generate message for recommendations
	 * 
	 */
	private String generateDemoMessageForRecommendation(COMPONENT component)
	{
		// Returns an empty string when no hint applies. SA names the version after this tab's
		// version among the statement's children. For children v1, v2, v3 and a tab on v2, the
		// hint cites v3; on the last version, no hint is given. QA and IA name the parent's second
		// statement when there is one.
		String message ="";
		if( COMPONENT.SA == component)
		{
			//check whether a next version exists
			if(context.getStatement().getChildren().length > 0)
			{
				// Matches versions by name against the tab's version. The i+1 bound keeps the
				// next-version lookup inside the children array.
				for(int i = 0;i < context.getStatement().getChildren().length;i++)
				{
					IVersion version = (IVersion)context.getStatement().getChildren()[i];
					if(version.getName().equals(ta.version.getName()) && i+1<context.getStatement().getChildren().length )
					{
						IVersion nextVersion = (IVersion)context.getStatement().getChildren()[i+1];
						
						message = OSCUIMessages.ADVISOR_TAB_TUTORIAL_OPEN_ANALYSIS_RESULT_MESSAGE1+nextVersion.getName()+OSCUIMessages.ADVISOR_TAB_TUTORIAL_OPEN_ANALYSIS_RESULT_MESSAGE2+context.getStatement().getName()+OSCUIMessages.ADVISOR_TAB_TUTORIAL_OPEN_ANALYSIS_RESULT_MESSAGE3;
						return message;
					}
				}
				return message;
			}
		}
		else if(COMPONENT.QA == component)
		{
			// The second child of the parent (index 1) is taken as the rewritten statement, and
			// only when the parent has more than one child.
			if(context.getStatement().getParent().getChildren().length > 1)
			{
				IStatement statement = (IStatement)context.getStatement().getParent().getChildren()[1];
				message = OSCUIMessages.ADVISOR_TAB_TUTORIAL_OPEN_REWRITTEN_QUERY_MESSAGE1+statement.getName()+OSCUIMessages.ADVISOR_TAB_TUTORIAL_OPEN_REWRITTEN_QUERY_MESSAGE2;
			}
		}
		else if(COMPONENT.APA ==component)
		{
			// The APA hint is a fixed message that points to the index advisor recommendation.
			message = OSCUIMessages.ADVISOR_TAB_TUTORIAL_CHECK_IA_RECOMMENDATION_MESSAGE;
		}
		else if(COMPONENT.IA == component)
		{
			if(context.getStatement().getParent().getChildren().length > 1)
			{
				IStatement statement = (IStatement)context.getStatement().getParent().getChildren()[1];
				message = OSCUIMessages.ADVISOR_TAB_TUTORIAL_CHECK_2AFTER_INDEX_ADVISOR_MESSAGE1+statement.getName()+OSCUIMessages.ADVISOR_TAB_TUTORIAL_CHECK_2AFTER_INDEX_ADVISOR_MESSAGE2;
			}
			else
			{
				// The first part is followed by the statement name and the shared " in the tutorial
				// project." suffix; the variable statement is not used.
				IStatement statement = (IStatement)context.getStatement().getParent().getChildren()[0];
				message = OSCUIMessages.ADVISOR_TAB_TUTORIAL_CHECK_3AFTER_INDEX_ADVISOR_MESSAGE1+context.getStatement().getName()+OSCUIMessages.ADVISOR_TAB_TUTORIAL_CHECK_2AFTER_INDEX_ADVISOR_MESSAGE2;
			}
		}
		return message;
	}

	/**
	 * Create hyperlinks
	 * 
	 * @param container
	 * @param key
	 *            action type
	 * @param label
	 *            text to be displayed
	 * @return created hyperlink
	 */
	private ImageHyperlink createButton(Composite container, String key, String label)
	{
		// The listener reads the label from the event rather than capturing key. An action
		// therefore fires only when the link text equals one of the four constants, which holds
		// because every call passes the same string as key and label.
		ImageHyperlink link = GUIUtil.createImageHyperlink(toolkit, container, label,
				getImage(key));
		link.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e)
			{
				String key = e.getLabel();
				if (TUNE_CUSTOMIZED.equalsIgnoreCase(key))
				{
					customizedTune();
				}
				else if (REPORT.equalsIgnoreCase(key))
				{
					report();
				}
				else if (SERVICE_SQL.equalsIgnoreCase(key))
				{
					serviceSQL();
				}
				else if (VPH.equalsIgnoreCase(key))
				{
					showVPH();
				}
			}
		});
		return link;
	}

	/**
	 * Returns the image of the link with the given key.
	 * 
	 * @param key
	 * 
	 * @return the image of the link
	 */
	public Image getImage(String key)
	{
		// Any key outside the four constants falls back to the workbench's shared generic element
		// image.
		if (TUNE_CUSTOMIZED.equalsIgnoreCase(key))
		{
			return ImageEntry.createImage("annot_query.gif");
		}
		else if (REPORT.equalsIgnoreCase(key))
		{
			return ImageEntry.createImage("report.gif");
		}

		else if (SERVICE_SQL.equalsIgnoreCase(key))
		{
			return ImageEntry.createImage("service_sql1.gif");
		}

		else if (VPH.equalsIgnoreCase(key))
		{
			return ImageEntry.createImage("vph.gif");
		}

		else
		{
			return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_ELEMENT);
		}
	}

	/**
	 * Opens the visual plan hint view for the current version. <br>
	 * In tutorial mode the explain and hint information is loaded from the demo files.
	 */
	public void showVPH()
	{

		// Checks offline authority only; no database connection is made here.
		if (!checkAuthority(COMPONENT.VPH))
		{
			return;
		}
		final VPHEvent vphEvent;

		if (isDemo()) //tutorial mode
		{
			// Tutorial path: explain and hint data come from files. The folder is the
			// DEMO_QUERY_PATH attribute of the version SQL, or else the raw location of the
			// version resource.
			SQL sql = this.ta.getVersion().getSQL();
			String path = (String) sql.getAttr("DEMO_QUERY_PATH");

			//if is null, maybe it isn't a demo
			if (path == null || path.equals(""))
			{
				path = this.ta.getVersion().getResource().getRawLocation().toString();
			}

			if (path != null && !path.equals(""))
			{
				ExplainInfoImpl explainInfo = new ExplainInfoImpl();
				try
				{
					// If either file fails to load, an error dialog is shown and the method
					// returns before any VPH event is fired.
					explainInfo.load(path.toString() + File.separator + "epInfo.xml");
				}
				catch (DSOEException e)
				{
					MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.TABHANDLER4ADVISORS_WARNING, e.getMessage());
					return;
				}
				sql.addInfo(explainInfo);

				ZOSVPHInfoImpl hintInfo = new ZOSVPHInfoImpl();
				try
				{
					hintInfo.load(path.toString() + File.separator + "vphInfo.xml");
					hintInfo.setDBPlatform(DBPlatform.ZOS);
				}
				catch (DSOEException e)
				{
					e.printStackTrace();
					MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.TABHANDLER4ADVISORS_WARNING, e.getMessage());
					return;
				}
				// The explain info gets the hint info's explain timestamp as its begin time, so
				// both attached infos describe the same explain.
				explainInfo.setBeginTime(hintInfo.getExplainTimestamp());
				sql.addInfo(explainInfo);
				sql.addInfo(hintInfo);

				if (hintInfo != null)
				{

					hintInfo.getBeginTime();
				}
			
			}

			// The context's SQL is set to the version SQL with the loaded infos attached, and the
			// tutorial connection provider is used for the event.
			context.setVSQL(sql);

			vphEvent = new VPHEvent(new TutorialConnectionProvider(), context.getContextOptions(),
					ta.version, context);
		}
		else
		{
			SQL sql = this.ta.getVersion().getSQL();
			// Non-tutorial path: connections come from the project model of the version.
			vphEvent = new VPHEvent(new ProjectConnectionProvider(this.ta.getVersion()
					.getProjectModel()), context.getContextOptions(), ta.version, context);
		}

		// The VPH view opens only when an editor exists; the VPH_SHOW message is fired regardless.
		if (context.getEditor() != null)
			showViewPart("com.ibm.datatools.dsoe.ui.tunesql.vphView");

		MessageCenter.getInstance().fireMessage(DSOEUIConstants.VPH_SHOW, vphEvent);

	}

	private boolean isDemo()
	{
		// False when the handler has no context; otherwise follows the context's demo flag.
		if(ta.context != null)
		{
			if (ta.context.isDemo())
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
	
	}

	/**
	 * Show specified ViewPart of Query Tune Views
	 * 
	 * @param id
	 */
	private void showViewPart(String id)
	{
		// Without an editor there is no page to open views on, so nothing happens. An open failure
		// is only traced when tracing is enabled and is never shown to the user.
		if (context.getEditor() == null)
			return;
		try {
			context.getEditor().getSite().getPage().showView(id);
		} catch (PartInitException e) {
			if(GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e, this.getClass().getName(), "showViewPart", "Failed to open view. id:" + id);
		}
	}

	/**
	 * Opens the query environment capture wizard.
	 */
	protected void serviceSQL()
	{
		// A tutorial warning is shown first. The method then connects before checking authority
		// and returns silently if either step fails.
		if (isDemo())
		{
			openWarning4Tutorial();
		}
		
		if(!connect())
		{
			return;
		}
		if (!checkAuthority(COMPONENT.SERVICE_SQL))
		{
			return;
		}
		// The context's SQL, version name and EXPLAIN_MODE "2" are set before the wizard is built
		// from that context.
		ta.editor.context.setVSQL(this.ta.sql);
		ta.editor.context.setVersionName(ta.version.getName());
		ta.editor.context.getContextOptions().setProperty("EXPLAIN_MODE", String.valueOf(2));
	
		ServiceSQLWizard ss = new ServiceSQLWizard(this.ta.editor.context);
		ss.setModel(2);
		WizardDialog dlg = new WizardDialog(parent.getShell(), ss);
		dlg.create();
		// The dialog must be created before its shell can be sized to the wizard's default size.
		dlg.getShell().setSize(ServiceSQLWizard.DEFAULTSIZE);
		dlg.open();
	}

	/**
	 * Opens the query report dialog and starts the report.
	 */
	protected void report()
	{
		// off-line authority check.
		if (!checkAuthority(COMPONENT.QUERY_REPORT))
		{
			// Returns silently when the report component lacks offline authority.
			return;
		}

		// Same context preparation as serviceSQL and customizedTune: the version SQL, the version
		// name and EXPLAIN_MODE "2".
		ta.editor.context.setVSQL(this.ta.sql);
		ta.editor.context.setVersionName(ta.version.getName());
		ta.editor.context.getContextOptions().setProperty("EXPLAIN_MODE", String.valueOf(2));


		// start report query process.
		IPath path = this.ta.version.getResource().getFullPath();
		// Report options come from the context's "report_options" properties. The dialog edits
		// them in place, always for DB2ZOS, and returns true when the user confirms.
		Properties props = ta.editor.context.getProcessorProperties("report_options");

		if(QueryReportUtils.showQueryReportDialog(props, DatabaseType.DB2ZOS)){
			// Only after confirmation, the version's workspace path is stored as
			// QUERY_REPORT_PATH. The report action from the process adapter for the context's
			// database type then runs directly.
			props.put("QUERY_REPORT_PATH", path.toString());
			ta.editor.context.setVersion(this.ta.version);
			ta.editor.context.setVersion(this.ta.version);
			Action action = DatabaseUtil.genProcessAdapter(ta.editor.context.getDatabaseType()).getReportAction(ta.editor.context, props);
			action.run();
		}
	}

	private boolean checkAuthority(COMPONENT component)
	{
		// Uses the authority known offline, so no connection is needed for the check.
		return ta.editor.context.getConnectionWrapper().checkAuthorityOffline(component);
	}

	private boolean connect()
	{
		// Opens the connection through the provider of the context's connection wrapper and
		// reports whether it succeeded.
		return ta.editor.context.getConnectionWrapper().getConnProvider().connect() ? true : false;
	}

	/**
	 * customized tune
	 */
	protected void customizedTune()
	{
		// off-line authority check.
		if (!checkAuthority(COMPONENT.QUERY_FORMATTER))
		{
			// Returns silently without the query formatter authority.
			return;
		}

		// The dialog is built from the context's offline authority, database type and connection
		// info. A return code of 0 (OK in JFace) means the user confirmed, and the components
		// chosen are read from dialog.actions.
		CustomizedDialog dialog = new CustomizedDialog(parent, ta.editor.context
				.getConnectionWrapper().getAuthorityOffline(),
				ta.editor.context.getDatabaseType(), ta.editor.context.getConnectionInfo(), ta.editor.context, false, false,
				false);
		if (dialog.open() == 0)
		{
			customizedTune(dialog.actions);
		}
	}

	/**
	 * customized tune query
	 * @param actions the actions array.
	 */
	public void customizedTune(COMPONENT[] actions)
	{
		// Prepares the context like report(), marks the version unsaved, then runs the process
		// action for the chosen components, labelled TUNE_CUSTOMIZED.
		ta.editor.context.setVSQL(ta.sql);
		ta.editor.context.setVersionName(ta.version.getName());
		ta.editor.context.getContextOptions().setProperty("EXPLAIN_MODE", String.valueOf(2));

		ta.editor.context.setVersionName(ta.version.getName());
		ta.version.setSaved(false);

		ExplainAction action = DatabaseUtil.genProcessAdapter(ta.editor.context.getDatabaseType()).getSCProcessAction(ta.editor.context,actions, TUNE_CUSTOMIZED);
		action.run();
	}

	/**
	 * if empty items.
	 */
	public boolean isEmpty()
	{
		// Counts only top-level rows, which are the group nodes. It is true before the first
		// update or when there are neither visible nor hidden recommendations.
		if (tree.getItemCount() == 0)
			return true;
		return false;
	}
	/**
	 * open a warning message for tutorial
	 * 
	 */
	private void openWarning4Tutorial()
	{
		// Warns only in tutorial mode.
		if (isDemo())
		MessageDialog.openWarning(GUIUtil.getShell(), OSCUIMessages.TABHANDLER4ADVISORS_WARNING, OSCUIMessages.TABHANDLER4ADVISORS_SAMPLE_PROJECT_NOT_SUPPORT);
	}

	private void openError4Tutorial()
	{
		// Shows the tutorial restriction message as an information dialog.
		MessageDialog.openInformation(GUIUtil.getShell(),OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE, OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
	}

	
	/**
	 * update
	 */
	public void update()
	{
		// Order matters: recommendItems is rebuilt first because the APG parser, the suppress rule
		// manager and the tree all read it. setAPGRommendChangedListener must have been called,
		// because apgListener is used directly.
		SQL sql = ta.sql;
		AccessPlanGraphInfo apgInfo = null;
		if (sql != null)
		{
			QueryRewriteZOSAnalysisInfo info = (QueryRewriteZOSAnalysisInfo) sql
					.getInfo(QueryRewriteZOSAnalysisInfo.class.getName());
			apgInfo = (AccessPlanGraphInfo)sql.getInfo(AccessPlanGraphInfo.class.getName());
		}
		// Keeps the graph info from the current SQL, or null when there is no SQL.
		if (apgInfo != this.apgInfo)
		{
			this.apgInfo = apgInfo;
		}

		this.recommendItems = constructInput();
		//notify apgInfo listener
		IAPGRecommendItemParser  apgParser = this.context.getProcessAdapter().getAPGRecommendItemParser(Arrays.asList(this.recommendItems),this);
		List<IRecommendationItem>  apgList= apgParser.parseSummaryRecommendation(); 
		apgListener.apgRecommendChanged(apgList);


		//update suppressRuleManager
		this.suppressRuleManager = context.getProcessAdapter().getSuppressRuleManager(
				recommendItems, context);

		// A fresh manager is built from the new items and its rules are updated before refreahTree
		// splits the items by isVisible().
		this.suppressRuleManager.updateRule();

		//get the information of license to update the tool tip and enable of the link
		updateLicenseInfo();
		
		this.refreahTree();
		
		// Runs last, after the link states are set.
		resize4LUW();

	}
	
	private void resize4LUW()
	{
		// For DB2LUW, zero width and height hints collapse the link column, and the list composite
		// is laid out again so the tree takes the space.
		if(this.ta.getVersion().getDBType() == DatabaseType.DB2LUW)
		{
			GridData gdata = new GridData();
			gdata.widthHint = 0;
			gdata.heightHint = 0;
			this.buttonsComposite.setLayoutData(gdata);
			listComposite.layout();
		}
	}
	
	/**
	 * update the status of the link
	 */
	public void updateLicenseInfo()
	{
		// Runs three passes, and each later pass overrides the earlier ones. The license decides
		// whether the VPH link is enabled and whether the upgrade link shows. Then non-ZOS
		// versions hide every link and the upgrade link. For example, a licensed DB2LUW version
		// first gets an enabled VPH link, which the second pass hides again.
		if (ta.editor.context.getConnectionWrapper().checkAuthorityOffline(COMPONENT.VPH))
		{
			this.licenseVPH.setVisible(false);
			this.linkVPH.setVisible(true);
			linkVPH.setEnabled(true);
		}
		else
		{
			this.licenseVPH.setVisible(true);	
			this.linkVPH.setVisible(true);
			linkVPH.setEnabled(false);
			
		}
		
		//non-zos, hide the buttons.

		if (DatabaseType.DB2ZOS.equals(this.ta.getVersion().getDBType()))
		{
			linkVPH.setVisible(true);
			linkServiceSQL.setVisible(true);
		}
		else
		{
			linkVPH.setVisible(false);
			linkServiceSQL.setVisible(false);
			licenseVPH.setVisible(false);
			linkCustomizeTune.setVisible(false);
			linkQueryReport.setVisible(false);
			
		}
		
		// Tutorial-ZOS contexts show all four links, but environment capture and customized tuning
		// are disabled. linkVPH is made visible without changing the enablement set by the license
		// pass.
		if (isDemo()&& context.getDatabaseType().equals(DatabaseType.TUTORIAL_ZOS))
		{
			linkServiceSQL.setVisible(true);
			linkServiceSQL.setEnabled(false);
			licenseVPH.setVisible(false);
			linkVPH.setVisible(true);
			linkCustomizeTune.setVisible(true);
			linkCustomizeTune.setEnabled(false);
			linkQueryReport.setVisible(true);
		}
	}


	/**
	 * refresh treeViewer
	 */
	private void refreahTree()
	{
		// With no items yet, the tree and the node map are just cleared.
		if (recommendItems == null)
		{
			tree.clearAll(true);
			this.itemNodeMap.clear();
			return;
		}
		// The map is rebuilt on every refresh, so selectedRecommendChanged always finds the nodes
		// currently in the viewer.
		this.itemNodeMap.clear();
		
		List<TreeNode> unsuppressList = new ArrayList<TreeNode>();
		// Two passes split the items by isVisible() into the visible and hidden groups. For
		// example, three items with one hidden give groups of 2 and 1 children.
		for (int i = 0; i < this.recommendItems.length; i++)
		{
			if (this.recommendItems[i].isVisible())
			{
				TreeNode node = new TreeNode(this.recommendItems[i]);
				unsuppressList.add(node);
				this.itemNodeMap.put(this.recommendItems[i], node);
			}
		}
		TreeNode unsuppressNode = new TreeNode(OSCUIMessages.VERSION_SUMMERY_RECOMMENDATION);
		unsuppressNode.setChildren(unsuppressList.toArray(new TreeNode[unsuppressList.size()]));
		
		
		List<TreeNode> suppressList = new ArrayList<TreeNode>();
		for (int i = 0; i < this.recommendItems.length; i++)
		{
			if (!this.recommendItems[i].isVisible())
			{
				TreeNode node = new TreeNode(this.recommendItems[i]);
				suppressList.add(node);
				this.itemNodeMap.put(this.recommendItems[i], node);
			}
		}
		
		TreeNode suppressNode = new TreeNode(OSCUIMessages.VERSION_SUMMERY_HIDDEN_RECOMMENDATION);
		suppressNode.setChildren(suppressList.toArray(new TreeNode[suppressList.size()]));

		
		List<TreeNode> treeNodes = new ArrayList<TreeNode>();
		// A group is added only when it has children. Zero items give an empty input, and
		// isEmpty() then reports true.
		if (!unsuppressList.isEmpty())
		{
			treeNodes.add(unsuppressNode);
		}
		if (!suppressList.isEmpty())
		{
			treeNodes.add(suppressNode);
		}
		
		// Setting the input replaces the previous tree. The sorter then orders the groups and the
		// children within each group.
		this.treeViewer.setInput(treeNodes.toArray(new TreeNode[treeNodes.size()]));
		

		// Expands the visible group one level; the hidden group stays collapsed.
		treeViewer.expandToLevel(unsuppressNode, 1);

	}

	/**
	 * Construct RecommendInfo
	 * 
	 * @return the recommendations sorted by descending priority
	 */
	private RecommendItem[] constructInput()
	{
		List<RecommendItem> list = new ArrayList<RecommendItem>();

		// The parser for the version SQL produces the items and gets this tab as its suppress
		// listener.
		ISuppressSQLInfoParser paser = context.getProcessAdapter().getSQLInfoParser(ta.sql);
		paser.setSuppressListener(this);
		list.addAll(paser.parseSQLInfo());

	
		for (int i = 0; i < list.size(); i++)
		{
			// Every item receives the editor input, the version and the context it needs for later
			// analysis and actions.
			RecommendItem ri = list.get(i);
			ri.setInput(ta.editor.input);
			ri.setVersion(ta.version);
			ri.setContext(ta.editor.context);
		}
		//sorted
		Collections.sort(list, new Comparator() {

			public int compare(Object obj1, Object obj2)
			{
				RecommendItem recommendItem1 = (RecommendItem) obj1;
				RecommendItem recommendItem2 = (RecommendItem) obj2;
				// The arguments are swapped, so an item whose priority compares greater comes
				// first.
				return recommendItem2.getPriority().compareTo(recommendItem1.getPriority());
			}
		});

		//end sorted
		return list.toArray(new RecommendItem[list.size()]);
	}

	

	/**
	 *  inner class that REPRESENT label of Tree
	 * 	
	 *
	 */
	public class TreeLabelProvider extends LabelProvider implements ITableLabelProvider
	{
		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
		 */
		public Image getColumnImage(Object element, int columnIndex)
		{
			// Only the priority column (index 1) of recommendation rows gets an icon, chosen by
			// identity among the four PriorityType constants. Any other priority, group row or
			// column gets no image.
			TreeNode treeNode = (TreeNode) element;

			if ((columnIndex == 1) && (treeNode.getValue() instanceof RecommendItem))
			{
				RecommendItem recommendation = (RecommendItem) ((TreeNode) element).getValue();
				if (PriorityType.HIGH == recommendation.getPriority())
				{
					return ImageEntry.createImage("overview-high.gif");
				}
				else if (PriorityType.MEDIUM == recommendation.getPriority())
				{
					return ImageEntry.createImage("overview-med.gif");
				}
				else if (PriorityType.LOW == recommendation.getPriority())
				{
					return ImageEntry.createImage("overview-low.gif");
				}
				else if (PriorityType.MAINTENANCE == recommendation.getPriority())
				{
					return ImageEntry.createImage("everything_ok_med.gif");
				}
			}
			return null;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
		 */
		public String getColumnText(Object element, int columnIndex)
		{
			// Group rows show their label in column 0 and nothing elsewhere. Recommendation rows
			// show the localized advisor name in column 0, the priority text in column 1 and the
			// description in column 2. A type outside SA, QA, APA and IA gives null in column 0.
			TreeNode treeNode = (TreeNode) element;
			if (columnIndex == 0 && treeNode.getValue() instanceof String)
			{
				return (String) treeNode.getValue();
			}
			if (treeNode.getValue() instanceof RecommendItem)
			{
				RecommendItem recommendItem = (RecommendItem) treeNode.getValue();
				if (columnIndex == 0)
				{
					switch (columnIndex)
					{
					case 0:
						if (recommendItem.getType() == COMPONENT.SA)
						{
							return OSCUIMessages.ADVISOR_TAB_SA;
						}
						else if (recommendItem.getType() == COMPONENT.QA)
						{
							return OSCUIMessages.ADVISOR_TAB_QA;
						}
						else if (recommendItem.getType() == COMPONENT.APA)
						{
							return OSCUIMessages.ADVISOR_TAB_APA;
						}
						else if (recommendItem.getType() == COMPONENT.IA)
						{
							return OSCUIMessages.ADVISOR_TAB_IA;
						}
					}
				}
				if (columnIndex == 1)
				{
					return recommendItem.getPriority().toString();
				}
				else if (columnIndex == 2)
				{
					return recommendItem.getDescription();
				}
			}
			return null;
		}
	}

	/**
	 * Must be set before update() runs, because update notifies this listener with the summary
	 * recommendations.
	 */
	public void setAPGRommendChangedListener(IAPGRommendChangedListener apgListener)
	{
		this.apgListener = apgListener;
	}

	/**
	 * The key picks what to compare, and the direction multiplies the result: 1 keeps the natural
	 * order, -1 reverses it.
	 */
	class RecommendationSorter extends ViewerSorter
	{
		/**
		 * The key values match the column indexes: advisor 0, priority 1, description 2.
		 */
		final static int ADVISOR = 0;

		final static int PRIORITY = 1;

		final static int DESC = 2;

		private int type = ADVISOR;
		/**
		 * 1 keeps the natural order, -1 reverses it
		 */
		private int direction;

		public int getType()
		{
			return type;
		}

		public void setType(int type)
		{
			this.type = type;
		}

		public RecommendationSorter(int type)
		{
			this.type = type;
			// Starts reversed; the header clicks later replace the direction with 1 or -1.
			this.direction = -1;
		}

		public void setDirection(int direction)
		{
			this.direction = direction;
		}

		public int getDirection()
		{
			return direction;
		}

		/**
		 * Two recommendation rows compare on the chosen key. For example, if r1's type string
		 * sorts before r2's ignoring case, the raw result is negative; with direction -1 it
		 * becomes positive and r2 goes first.
		 */
		public int compare(Viewer viewer, Object e1, Object e2)
		{
			TreeNode tn1 = (TreeNode) e1;
			TreeNode tn2 = (TreeNode) e2;

			if ((tn1.getValue() instanceof RecommendItem)
					&& (tn2.getValue() instanceof RecommendItem))
			{

				RecommendItem r1 = (RecommendItem) tn1.getValue();
				RecommendItem r2 = (RecommendItem) tn2.getValue();

				switch (type)
				{
				case ADVISOR:
					return (r1.getType().toString().compareToIgnoreCase(r2.getType().toString()))
							* direction;
				case PRIORITY:
					return (r1.getPriority().compareTo(r2.getPriority())) * direction;
				case DESC:
					return (r1.getDescription().toString().compareToIgnoreCase(
							r2.getDescription().toString()))
							* direction;

				}
			}
			// Group rows, or a mix of a group and a recommendation, use ViewerSorter's default
			// comparison. The same direction is applied, so flipping a header also flips the order
			// of the two groups.
			return super.compare(viewer, e1, e2) * this.direction;
		}

	}
}
