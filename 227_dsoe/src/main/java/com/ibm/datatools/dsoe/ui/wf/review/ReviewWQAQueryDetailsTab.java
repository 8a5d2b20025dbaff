/*
 * Builds an Eclipse Forms panel that lists the query rewrite warnings for one SQL statement in a
 * two-group tree of hidden and shown items, and shows the selected warning's message, explanation
 * and the SQL lines it refers to. The caller constructs it with the context, toolkit, SQL and
 * analysis info, then calls createPanel or createPartControl to build the widgets, and then
 * setInput or update to fill them. update runs only while refreshByHideRules is true: the
 * constructors set it and update clears it, so only the first call with non-null analysis info
 * fills the widgets. When annotation info exists, update builds the annotated SQL text and records
 * each line's character offsets in start and end, which show uses to highlight a warning's lines.
 * Each RecommendItem carries a suppress listener that flips its visibility, tells the suppress
 * rule manager, and resets the viewer input so the content provider regroups the items.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo;
import com.ibm.datatools.dsoe.annotation.zos.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.ui.widget.AbstractTableLabelObjProvider;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewModel;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.common.util.BeanUtils;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSAnalysisInfo;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarning;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningIterator;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarnings;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.SuppressDetailPanel;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.tunesql.ISuppressRuleManager;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;
import com.ibm.datatools.dsoe.ui.tunesql.SuppressAdapter;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class ReviewWQAQueryDetailsTab extends SuppressDetailPanel
{

	/**
	 * Used as the class label in the log and trace calls below.
	 */
	private static final String CLASS_NAME = ReviewWQAQueryDetailsTab.class.getName();
	
	/**===============================================================
	 * 	Fields region
	 * ===============================================================*/
	private IContext context;

	/**
	 * Background shared by every read-only text control in the panel.
	 */
	public static final Color WHITE = ImageEntry.getWhiteBackground();

	/**
	 * Scale factor for size hints: the first value from GUIUtil.getSystemResolution() divided by
	 * 1024. For example, 1280 gives 1.25, so a height hint of 100 * rate becomes 125.
	 */
	private static float rate = GUIUtil.getSystemResolution()[0] / 1024f;
	
	/** The width hint */
	private static int SECTION_WIDTH_HINT = (int) (700 * rate);

	/** The Query Warning Table Viewer */
	private TreeViewer warningTableViewer;

	/**
	 * Column order must match the indexes handled in WarningTablesLableProvider.getColumnObject: 0
	 * is severity, 1 is line numbers and 2 is the message. The same array is passed as the column
	 * properties, which the BeanUtils fallback there reads.
	 */
	private static String[] COLUMNS = new String[] {
		OSCUIMessages.QATAB_SEVERITY_COLUMN,
		OSCUIMessages.QATAB_LINE_NUMBER_COLUMN,
		OSCUIMessages.QATAB_DESC_COLUMN };

	/**
	 * Column widths in pixels, in the same order as COLUMNS.
	 */
	private static int[] TABLE_COL_WIDTH = new int[] { 100, 100,
			500 };
	
	/** The FormToolkit*/
	private FormToolkit toolkit;
	/**
	 * Body of the scrolled form. It holds every widget, is registered for dialog font changes, and
	 * is what getMainPanel returns.
	 */
	private Composite sc;
	/** The top Composite*/
	private Composite top;
	
	/** The list Composite*/
	private Composite listFrame;

	/** The Original Query Section Control*/
	private Section originalQuerySection;	
	
	/** The Original SQL Text Control*/
	private Text originalSqlText;

	/** The Query Section Control*/
	private Section querySection;

	/** The SQL Text Control*/
	private Text sqlText;	
	
	/** The Selected Section Control*/
	private Section selectedSection;
	
	/** The section for message*/
	private Section detailsSection;
	
	/** The query message text */
	private Text messageText;
	
	/** The section for explanation*/
	private Section explanationSection;
	
	/** The explanation text */
	private Text explanationText;	
	
	/** The section for examples*/
	private Section examplesSection;
	
	/**
	 * Analysis result holding the warnings. While it is null, update returns at once and the panel
	 * stays empty.
	 */
	QueryRewriteZOSAnalysisInfo qrInfo;
	
	/**
	 * When non-null, the query text shows the annotated PRETRANS SQL and warning line numbers are
	 * highlighted in it. Otherwise the plain sql string is shown with no highlighting.
	 */
	AnnotateInfo annotateInfo;
	
	String sql;
	/**
	 * For line i of the annotated text, start[i] is the offset of its first character and end[i]
	 * the offset just past its last. Warning line numbers index these arrays directly, so they are
	 * zero-based.
	 */
	int[] start; //line offsets within the annotated sql text
	int[] end;
	
	private ISuppressRuleManager suppressRuleManager;
	/**
	 * The annotated lines read by the last update. The start and end arrays have one slot per
	 * element.
	 */
	private List list;
	
	/**
	 * Gate for update: it is true from construction until the first update with non-null qrInfo,
	 * which clears it.
	 */
	private boolean refreshByHideRules;
	
	boolean showLineNumber;	  
	

	/**
	 * Sets only the refresh gate. Context, toolkit and the data fields stay null, and
	 * createPartControl dereferences toolkit.
	 */
	public ReviewWQAQueryDetailsTab()
	{
		refreshByHideRules = true;
	}

	/**
	 * Only stores the inputs. No widgets exist until createPartControl runs, and update must not
	 * run before that because it writes into those widgets.
	 */
	public ReviewWQAQueryDetailsTab(IContext context, FormToolkit toolkit,
			String sql, QueryRewriteZOSAnalysisInfo info, AnnotateInfo annotateInfo)
			
	{
		this.context = context;
		this.toolkit = toolkit;
		this.sql = sql;
		this.qrInfo = info;
		this.annotateInfo = annotateInfo;
		refreshByHideRules = true;
	}

	public Composite createPanel(Composite root)
	{
		// Both entry points build the same widgets and return the scrolled form.
		return createPartControl(root);
	}

	/**
	 * Builds, top to bottom: the inherited hide/show toolbar, the warning tree, then three
	 * collapsible sections for the original SQL, the annotated query and the selected
	 * recommendation. All three start collapsed, and update decides which to expand.
	 */
	public Composite createPartControl(Composite parent)
	{
		/* layout */
		form = toolkit.createScrolledForm(parent);

		sc = form.getBody();
		sc.setLayout(new GridLayout());
		top = toolkit.createComposite(sc);
		top.setBackground(parent.getBackground());
		top.setLayout(new GridLayout());
		top.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		// The toolbar is created by inherited code into the hideAndShowToolBar field and then
		// adapted so it takes the toolkit's colours.
		createHideAndShowToolBar(top);
		toolkit.adapt(hideAndShowToolBar);
		
		listFrame = toolkit.createComposite(top);
		listFrame.setBackground(top.getBackground());
		listFrame.setLayout(new GridLayout());
		listFrame.setLayoutData(GUIUtil.createGrabHorizon());
		
		createWarningTable(listFrame);
		
		originalQuerySection = toolkit.createSection(top, Section.TWISTIE
				| Section.TREE_NODE | Section.TITLE_BAR);
		
		originalQuerySection.setText(OSCUIMessages.QATAB_ORIGINAL_TITLE);

		Composite originalQueryFrameRoot = toolkit.createComposite(originalQuerySection);
		originalQueryFrameRoot.setLayout(new GridLayout());
		originalQueryFrameRoot.setBackground(top.getBackground());

		Composite originalQueryFrame = toolkit.createComposite(originalQueryFrameRoot);
		originalQueryFrame.setLayout(new GridLayout());
		originalQueryFrame.setLayoutData(GUIUtil.createGrabHorizon());
		originalQueryFrame.setBackground(top.getBackground());
		createOriginalQueryFrame(originalQueryFrame);

		originalQuerySection.setClient(originalQueryFrameRoot);
		GridData oqdata = new GridData();
		oqdata.horizontalAlignment = SWT.FILL;
		oqdata.grabExcessHorizontalSpace = true;
		originalQuerySection.setLayoutData(oqdata);
		// The original-SQL section starts collapsed, and update keeps it collapsed in both of its
		// branches.
		originalQuerySection.setExpanded(false);
		originalQuerySection.setVisible(true);
		
		querySection = toolkit.createSection(top, Section.TWISTIE
				| Section.TREE_NODE | Section.TITLE_BAR);
		
		querySection.setText(OSCUIMessages.REVIEW_TAB_WQAQUERYDETAILS_QUERYSECTION);

		Composite queryFrameRoot = toolkit.createComposite(querySection);
		GridLayout layout = new GridLayout();
		queryFrameRoot.setLayout(layout);
		queryFrameRoot.setBackground(top.getBackground());

		Composite queryFrame = toolkit.createComposite(queryFrameRoot);
		queryFrame.setLayout(new GridLayout());
		queryFrame.setLayoutData(GUIUtil.createGrabHorizon());
		queryFrame.setBackground(top.getBackground());
		createQueryFrame(queryFrame);

		querySection.setClient(queryFrameRoot);
		GridData data = new GridData();
		data.horizontalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		querySection.setLayoutData(data);
		querySection.setExpanded(false);
		querySection.setVisible(true);
		
		selectedSection = toolkit.createSection(top, Section.TWISTIE
				| Section.TREE_NODE | Section.TITLE_BAR);
		
		selectedSection.setText(OSCUIMessages.QATAB_SELECTED_RECOMMENDATION_SECTION_TITLE);

		Composite selectedFrameRoot = toolkit.createComposite(selectedSection);
		layout = new GridLayout();
		selectedFrameRoot.setLayout(layout);
		selectedFrameRoot.setBackground(top.getBackground());

		Composite selectedFrame = toolkit.createComposite(selectedFrameRoot);
		selectedFrame.setLayout(new GridLayout());
		selectedFrame.setLayoutData(GUIUtil.createGrabHorizon());
		selectedFrame.setBackground(top.getBackground());
		createSelectedFrame(selectedFrame);

		selectedSection.setClient(selectedFrameRoot);
		data = new GridData();
		data.horizontalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		selectedSection.setLayoutData(data);
		selectedSection.setExpanded(false);
		selectedSection.setVisible(true);
		
		top.layout();
		// Registers the form body so it follows dialog font changes.
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, sc);
		return form;
	}
	
  /**
   * Create Warning table
   * 
   * @param parent The parent composite
   */
	private void createWarningTable(Composite parent)
	{
		// The label provider fills the cells and the tree content provider gives the two-level
		// hidden/shown structure.
		TableViewModel model = new TableViewModel(COLUMNS, COLUMNS, null,
				TABLE_COL_WIDTH, null, new WarningTablesLableProvider());
		model.setContentProvider(new WarningTreeContentProvider());
		warningTableViewer = TableViewerHelper.createTreeViewer(parent, model);

		GridData data = (GridData) warningTableViewer.getTree().getLayoutData();
		// Sizes the tree to show six rows.
		data.heightHint = warningTableViewer.getTree().getItemHeight() * 6;
		// Both selection changes and double clicks route to selectChange, so double-clicking an
		// already selected row refreshes the details again.
		warningTableViewer.addSelectionChangedListener(new ISelectionChangedListener()
		{
			public void selectionChanged(SelectionChangedEvent event)
			{
				selectChange(TableViewerHelper.getSelectedData(warningTableViewer));
			}
		});
		warningTableViewer.getTree().addMouseListener(new MouseAdapter()
		{
			public void mouseDoubleClick(MouseEvent e)
			{
				selectChange(TableViewerHelper.getSelectedData(warningTableViewer));
			}
		});
	}
	
	/**
	 * The argument is ignored. update works only from the data given to the constructor.
	 */
	public void setInput(Object input)
	{
		update();
	}
	
  /**
   * Change listener
   * @param selectedData
   */
	private void selectChange(Object[] selectedData)
	{
		// Only a RecommendItem row fills the details. Selecting a group header string, or an empty
		// selection, clears the message and explanation and the SQL selection.
		if (selectedData != null && selectedData.length >= 1 && selectedData[0] instanceof RecommendItem)
		{
			RecommendItem recommendItem = (RecommendItem) selectedData[0];
			QueryRewriteZOSWarning warning = (QueryRewriteZOSWarning) recommendItem.getData();
			String msg = "";
			try
			{
				// If the message resource can't be read, msg stays empty, and the error is logged
				// only when logging or tracing is enabled.
				msg = ResourceReader.getResource(warning.getMessage());
			}
			catch (ResourceReaderException ex)
			{
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				{
					GUIUtil.exceptionLogTrace(ex, CLASS_NAME, "private void selectChange(Object[] selectedData)", "Failed to load message for "
							+ warning.getMessage().getResourceID());
				}
			}
			
			messageText.setText(msg);
			// The explanation object's string form is parsed into Properties, and only its
			// "explanation" entry is shown.
			Properties explainProps = GUIUtil.getExplanationDetail(warning.getExplanation().toString());
			explanationText.setText(explainProps.getProperty("explanation")); //$NON-NLS-1$
			
			// Highlights lines only when annotated text is shown, because start and end are filled
			// from the annotation only. showSelection then scrolls the selection into view.
			if(warning.getLineNumbers() != null && this.annotateInfo != null)
				show(warning.getLineNumbers());
			else
				sqlText.setSelection(0,0);
			sqlText.showSelection();
			
			// Adopts the item's suppress listener and visibility so the inherited hide/show
			// controls act on this warning.
			this.suppressListener = recommendItem.getSuppressListener();
			this.visible = recommendItem.isVisible();
			updateHideAndShow();
		}
		else
		{
			messageText.setText(""); //$NON-NLS-1$
			explanationText.setText(""); //$NON-NLS-1$
			sqlText.setSelection(0,0);
		}
	}

  /**
   * Create Original Query Frame
   * 
   * @param parent The parent composite
   */
	private void createOriginalQueryFrame(Composite parent)
	{
		originalSqlText = new Text(parent, SWT.BORDER | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.READ_ONLY | SWT.MULTI | SWT.WRAP);
		GridData data = new GridData();
		data.horizontalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		data.heightHint = (int) (100 * rate);

		originalSqlText.setLayoutData(data);
		originalSqlText.setBackground(WHITE);	
	}
	
  /**
   * Create Query Frame
   * 
   * @param parent The parent composite
   */
	private void createQueryFrame(Composite parent)
	{
		// Unlike originalSqlText this has no SWT.WRAP, so each annotated line stays on one visual
		// row.
		sqlText = new Text(parent, SWT.BORDER | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.READ_ONLY | SWT.MULTI);
		GridData data = new GridData();
		data.horizontalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		data.heightHint = (int) (100 * rate);

		sqlText.setLayoutData(data);
		sqlText.setBackground(WHITE);
	}
	
  /**
   * Create Selected Recommendation Frame
   * 
   * @param parent The parent composite
   */
	private void createSelectedFrame(Composite parent)
	{		
		GridData data = new GridData();
		GridLayout layout = new GridLayout();
		
		// The Details and Explanation subsections both start expanded, inside the
		// selected-recommendation section.
		detailsSection = toolkit.createSection(parent, Section.TWISTIE
				| Section.TREE_NODE | Section.TITLE_BAR);
		
		detailsSection.setText(OSCUIMessages.REVIEW_TAB_WQAQUERYDETAILS_DETAILS_SECTION);
		
		Composite detailsComposite = toolkit.createComposite(detailsSection);
		layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 1;
		detailsComposite.setLayout(layout);

		messageText = new Text(detailsComposite, SWT.BORDER | SWT.READ_ONLY
				| SWT.MULTI | SWT.WRAP | SWT.H_SCROLL | SWT.V_SCROLL);
		data = new GridData(GridData.FILL_BOTH);		
		data.heightHint = (int) (150 * rate);
		data.widthHint = (int) (250 * rate);		
		messageText.setLayoutData(data);
		messageText.setBackground(WHITE);		

		detailsSection.setClient(detailsComposite);
		detailsSection.setLayoutData(GUIUtil.createGrabBoth());
		//Default expand "Details"
		detailsSection.setExpanded(true);
		detailsSection.setVisible(true);
		
		explanationSection = toolkit.createSection(parent, Section.TWISTIE
				| Section.TREE_NODE | Section.TITLE_BAR);
		
		explanationSection.setText(OSCUIMessages.QATAB_EXPLANATION_LABEL);

		Composite explanationComposite = toolkit.createComposite(explanationSection);
		layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 1;
		explanationComposite.setLayout(layout);

		explanationText = new Text(explanationComposite, SWT.BORDER | SWT.READ_ONLY
				| SWT.MULTI | SWT.WRAP | SWT.H_SCROLL | SWT.V_SCROLL);
		data = new GridData(GridData.FILL_BOTH);		
		data.heightHint = (int) (150 * rate);
		data.widthHint = (int) (250 * rate);
		explanationText.setLayoutData(data);
		explanationText.setBackground(WHITE);
		

		explanationSection.setClient(explanationComposite);
		explanationSection.setLayoutData(GUIUtil.createGrabBoth());
		explanationSection.setExpanded(true);
		explanationSection.setVisible(true);
		
		addActionToControl(detailsSection);

	}
	
	/**
	 * Sorts the line numbers in place, then selects from the start of the lowest line to the end
	 * of the last line in the first run of consecutive numbers. For example, {4,2,3,7} sorts to
	 * {2,3,4,7}; the loop breaks at i=3 because 7 is not 5, i becomes 2, and the selection spans
	 * start[2] to end[4]. With one element the loop doesn't run, so min equals max. Every number
	 * must be below start.length.
	 */
	private void show(int[] lines)
	{
		if(lines != null && lines.length > 0)
		{
			Arrays.sort(lines);
			int min = lines[0];
			
			// select up to the end of the first run of consecutive lines
			int i = 1;
			for(; i<lines.length; i++)
			{
				if(lines[i] != lines[i-1] + 1)
					break;
			}
			i = i - 1;
			int max = lines[i];
			
			this.sqlText.setSelection(this.start[min], this.end[max]);
		}
		else
			sqlText.setSelection(0,0);
	}
	
	/**
	 * Asks the process adapter for a manager over these items and caches it in the field that the
	 * suppress listeners call.
	 */
	private ISuppressRuleManager getSuppressRuleManager(RecommendItem[] recommendItems)
	{
		suppressRuleManager = this.context.getProcessAdapter().getSuppressRuleManager(recommendItems, context);
		return suppressRuleManager;
	}
	
	
	public void update() 
	{
		if(this.qrInfo == null)
			return;
		
		if(!this.refreshByHideRules)
			return;
		
		refreshByHideRules = false;

		
		
		// Clears the offsets first, so the arrays match the text that is about to be set.
		this.start = new int[0];
		this.end = new int[0];
		if (this.qrInfo != null)
		{
			if(this.annotateInfo != null)
			{
				StringBuffer buffer = new StringBuffer();
				// Joins the annotated lines with Text.DELIMITER and records offsets as it goes.
				// With lines "SELECT A" and "FROM T" and a one-character delimiter: start[0]=0,
				// end[0]=8, start[1]=9, end[1]=15.
				this.list = this.annotateInfo.getSQLWithAnnotation(QueryStage.PRETRANS) ;
				this.start = new int[list.size()];
				this.end = new int[list.size()];						
				Iterator iterator = list.iterator();
				int i = 0;
				while(iterator.hasNext())
				{
					AnnotateLineValue lValue = (AnnotateLineValue)iterator.next();
					if(i > 0)
						buffer.append(Text.DELIMITER);
					start[i] = buffer.length();
					String str = lValue.getText();
					buffer.append(str);
					end[i] = buffer.length();
					i++;
				}
				
				
				System.out.println("sql should be: " + buffer.toString()); //$NON-NLS-1$
				sqlText.setText(buffer.toString());
				// The original section always gets the raw sql, whether or not annotation exists.
				originalSqlText.setText(sql);				
			}
			else
			{
				System.out.println("sql should be: " + sql); //$NON-NLS-1$
				sqlText.setText(sql);
				originalSqlText.setText(sql);				
			}			
			
			int size = 0;
			
			if (qrInfo.getQueryRewriteWarnings() != null)
			{
				// The viewer input is the item array. The content provider splits it into hidden
				// and shown groups.
				RecommendItem[] inputData = getFiltedWarnings(qrInfo.getQueryRewriteWarnings());
				size = inputData.length;
				
				this.warningTableViewer.setInput(inputData);		
				
				//expand the shown recommendation for display
				TreeItem treeItem = this.warningTableViewer.getTree().getItem(1);
				this.warningTableViewer.expandToLevel(treeItem, 1);
				
				//select the first shown recommendation, or reset the detail texts
				
				if(treeItem.getItemCount()>0)
				{
					WarningTreeContentProvider provider = ((WarningTreeContentProvider)this.warningTableViewer.getContentProvider());				
					Object[] children = provider.getChildren(treeItem.getData());
					if(children!=null && children[0]!=null)
					{
						TableViewerHelper.select(warningTableViewer, new Object[]{children[0]});
					}
				}
				else
				{
					messageText.setText("");
					explanationText.setText("");
					sqlText.setSelection(0,0);		
				}
			}
			
			// size counts all warnings, hidden ones included. With no warnings every section
			// collapses; otherwise the recommendation and query sections expand.
			if (size < 1)
			{
				messageText.setText("");
				explanationText.setText("");
				sqlText.setSelection(0,0);		
				
				selectedSection.setExpanded(false);
				querySection.setExpanded(false);
				originalQuerySection.setExpanded(false);
			}
			else
			{
				selectedSection.setExpanded(true);
				querySection.setExpanded(true);
				originalQuerySection.setExpanded(false);
			}
			this.top.layout();
	
		}
		
	}
	
	/**
	 * Wraps each warning in a RecommendItem whose listener hides or shows it. The listeners use
	 * the suppressRuleManager field, which is assigned at the end of this method, before any
	 * listener can fire.
	 */
	private RecommendItem[] getFiltedWarnings(QueryRewriteZOSWarnings warnings)
	{
		RecommendItem[] recommendItems = new RecommendItem[warnings.size()];
		QueryRewriteZOSWarningIterator it = warnings.iterator();
		int i = 0;
		while(it.hasNext())
		{	
			QueryRewriteZOSWarning warning = (QueryRewriteZOSWarning)it.next();						
			
			final RecommendItem recommendItem = new RecommendItem();
			recommendItem.setInfo(qrInfo);
			recommendItem.setData(warning);
			recommendItem.setSuppressListener(new SuppressAdapter()
			{
				// Marks the item hidden, disables its rule, and re-sets the same input so
				// getChildren regroups the items by visibility.
				public void hidden(boolean notShow)
				{
					recommendItem.setVisible(false);						
					suppressRuleManager.disableRule(recommendItem, notShow);
					warningTableViewer.setInput(warningTableViewer.getInput());
				}

				// Mirror of hidden: marks the item visible, re-enables its rule and regroups.
				public void show(boolean notShow)
				{
					recommendItem.setVisible(true);
					suppressRuleManager.enableRule(recommendItem, notShow);						
					warningTableViewer.setInput(warningTableViewer.getInput());
				}
			});
			recommendItems[i++]=recommendItem;
		}
		//match the suppress rules against the new recommendation items
		ISuppressRuleManager manager = this.getSuppressRuleManager(recommendItems);
		manager.updateRule();
		
		return recommendItems;
	}
	
	/**
	 * Maps the three known severities to display strings, and any other value to its own toString.
	 * A null severity matches none of the constants and throws NullPointerException at toString.
	 */
	private String getDisplayedSeverity(QueryRewriteZOSWarningSeverity severity)
	{
		if (severity == QueryRewriteZOSWarningSeverity.HIGH)
		{
			return OSCUIMessages.QUERY_ADVISOR_SEVERITY_HIGH;
		}
		else if (severity == QueryRewriteZOSWarningSeverity.MEDIUM)
		{
			return OSCUIMessages.QUERY_ADVISOR_SEVERITY_MEDIUM;
		}
		else if (severity == QueryRewriteZOSWarningSeverity.LOW)
		{
			return OSCUIMessages.QUERY_ADVISOR_SEVERITY_LOW;
		}
		else
		{
			return severity.toString();
		}
	}
	/**
	 * Shows zero-based line numbers as one-based, comma-separated: {0,4} becomes "1,5". A null
	 * array gives an empty string.
	 */
	private String getDisplayedLineNumber(int[] lineNumbers)
	{
		if (lineNumbers == null) return "";
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < lineNumbers.length; i ++)
		{
			if (i > 0)
				buffer.append(",");
			buffer.append(String.valueOf(lineNumbers[i] + 1));
		}
		return buffer.toString();
	}
	
	class WarningTablesLableProvider extends AbstractTableLabelObjProvider 
	{	
		/**
		 * Group header rows are plain strings and show their label only in the first column.
		 */
		public Object getColumnObject(Object element, int columnIndex)
		{
				if (element instanceof String)
				{
					if (columnIndex == 0)
					{
						return element;
					}
					else
					{
						return "";
					}
				}
				
				
				RecommendItem item = (RecommendItem) element;
				
				QueryRewriteZOSWarning warning = (QueryRewriteZOSWarning) item
						.getData();
				switch (columnIndex)
				{
				case 0:
					String displayed = getDisplayedSeverity(warning
							.getWarningSeverity());					
					return displayed;
		
				case 1:				
					String lineNumber = getDisplayedLineNumber(warning.getLineNumbers());
					return lineNumber;
				// If the message resource cannot be read, the error is logged and the cell is left
				// empty. Column indexes other than 0 to 2 use the bean property fallback below.
				case 2:
					try
					{
						return ResourceReader.getResource(warning.getMessage());
					}
					catch (ResourceReaderException e)
					{
						GUIUtil.exceptionLogTrace(e, CLASS_NAME, "WarningTablesLableProvider.getColumnObject", "Can't get resource for message."); //$NON-NLS-1$
						return "";
					}
				}			
				
			

			return BeanUtils.getExpressValue(element, warningTableViewer
					.getColumnProperties()[columnIndex].toString());
		}
	}
	
	/**
	 * Group labels for the tree roots: index 0 holds hidden recommendations and index 1 shown
	 * ones. getChildren compares by identity, so the viewer must hand back these same instances.
	 */
	private static final String[] shTypes = new String[] {
		OSCUIMessages.VERSION_SUMMERY_HIDDEN_RECOMMENDATION, 
		OSCUIMessages.VERSION_SUMMERY_RECOMMENDATION};

	/**
	 * Roots are always the two shTypes labels. The children are recomputed from each item's
	 * current visibility on every call, which is why re-setting the input after a hide or show
	 * moves the item between groups.
	 */
	class WarningTreeContentProvider implements ITreeContentProvider
	{
			private RecommendItem[] items;
			/**
			 * Captures the item array from the input. A non-array input leaves the previous items
			 * in place.
			 */
			public Object[] getElements(Object inputElement)
			{
				if (inputElement instanceof RecommendItem[])
				{
					items = (RecommendItem[]) inputElement;
				}
				return shTypes;
			}
	
			/**
			 * Returns null before any item array has been seen, and null for any element that is
			 * not one of the two labels, so items themselves are leaves.
			 */
			public Object[] getChildren(Object parentElement)
			{
				if (items == null)
					return null;
	
				List<RecommendItem> list = new ArrayList<RecommendItem>();
				List<RecommendItem> hideList = new ArrayList<RecommendItem>();
				for (int i = 0; i < items.length; i++)
				{
					if (items[i].isVisible())
					{
						list.add(items[i]);
					}
					else
					{
						hideList.add(items[i]);
					}
				}
				if (parentElement == shTypes[0])
				{
					return hideList.toArray();
				}
				else if (parentElement == shTypes[1])
				{
					return list.toArray();
				}
				return null;
			}
	
			/**
			 * Mirrors the grouping in getChildren: a visible item belongs under shTypes[1], a
			 * hidden one under shTypes[0].
			 */
			public Object getParent(Object element)
			{
				if (element instanceof RecommendItem)
				{
					RecommendItem item = (RecommendItem) element;
					if (item.isVisible())
					{
						return shTypes[1];
					}
					else
					{
						return shTypes[0];
					}
				}
	
				return null;
			}
	
			/**
			 * A group shows an expander only when it has at least one item, since this recomputes
			 * the full child list.
			 */
			public boolean hasChildren(Object element)
			{
				Object[] child = getChildren(element);
				if (child != null && child.length > 0)
				{
					return true;
				}
				return false;
			}
	
			public void dispose()
			{
	
			}
	
			/**
			 * Nothing to do here, because the items are captured in getElements.
			 */
			public void inputChanged(Viewer viewer, Object oldInput,
					Object newInput)
			{
				//the input is set inside the update method
			}
		}

	
	/**
	 * Returns a fixed key string. This method and the two after it each supply one constant key
	 * for this panel.
	 */
	protected String getNotShowDlgKey()
	{	
		return "QA_SUPPRESS_RULE_NOT_SHOW_DIALOG";
	}
	
  protected String getSuppressRuleLevelKey()
  {	
  	return "QA_SUPPRESS_RULE_LEVEL";
  }
  
  protected String getPreferenceKey()
  {	
  	return "qa_options";
  }  	

	/**
	 * Both needReset and needRefresh always report false.
	 */
	public boolean needReset()
	{		
		return false;
	}

	public boolean needRefresh()
	{
		return false;
	}
	
	/**
	 * Returns the form body, not the scrolled form that createPartControl returns.
	 */
	public Control getMainPanel()
	{
		return sc;
    }
    
}
