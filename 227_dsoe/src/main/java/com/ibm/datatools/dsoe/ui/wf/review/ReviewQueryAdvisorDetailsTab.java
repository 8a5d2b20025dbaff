/*
 * Builds a scrolled SWT Forms panel for one query-advisor recommendation. It shows the original
 * SQL, the rewritten SQL, and three collapsible sections: the recommendation message, the problem
 * explanation and the examples. createPanel must run before setInput, because setInput calls
 * update, which writes into widgets that only createRecommendationTab creates. setInput reads a
 * Properties bag, brings the owning view to the top, then update fills every widget. When line
 * numbers are requested, update also squiggle-underlines the warning's lines in the rewritten SQL,
 * using the start/end offset arrays from the same bag.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.DialogUtil;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.SuppressDetailPanel;
import com.ibm.datatools.dsoe.ui.detail.helper.QueryRewriteHelper;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.tunesql.ISuppressListener;
import com.ibm.datatools.dsoe.ui.util.DSOEUIConstants;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import java.util.Arrays;
import java.util.Properties;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.part.ViewPart;

public class ReviewQueryAdvisorDetailsTab extends SuppressDetailPanel {

	private static final String CLASS_NAME = ReviewQueryAdvisorDetailsTab.class.getName();
	// scale factor to fit the screen resolution
	private static float rate = (float) GUIUtil.getSystemResolution()[0] / 1024f;

	private Composite base;

	private IContext context;

	/**
	 * Read when the label is first built and again on every update, so a value set through
	 * setRecoText after createPanel appears on the next setInput.
	 */
	protected String recoText;// the number of the advisor event

	private Label recoLabel;

	private Section selectedSection;

	private Composite selectedFrame;// for the selected recommendation

	private Section originalQuerySection;

	private Composite originalQueryFrame;// for the original query

	private StyledText originalSqlText;

	private Section querySection;

	private Composite queryFrame;// for the query which has been rewritten

	private StyledText sqlText;

	/**
	 * Filled by setInput from the "showLineNumber" entry; the cast value is unboxed, so that entry
	 * must be present in the input.
	 */
	boolean showLineNumber = false;

	/**
	 * Character offsets into sqlText indexed by line number: start[n] is where line n begins and
	 * end[n] where it ends; only replaced by setInput when showLineNumber is true.
	 */
	int[] start;

	int[] end;

	private String formatSqlText;

	private FormToolkit toolkit;

	private IProjectModel projectModel;

	/**
	 * Supplies the message resource, the explanation key and the line numbers that update and show
	 * use; update dereferences it, so the input must contain this entry.
	 */
	private QueryRewriteHelper.QueryAdvisorWarning newRewriteZOSWarning;

	// the recommendation details information in the center of the panel
	private Section recommendationDetailsSection;

	private Composite recommendationDetailsFrame;

	private Text recommendationDetailsText = null;

	private Section problemDetailsSection;

	private Composite problemDetailsFrame;

	private Text problemDetailsText = null;

	// the examples information in the center of the panel
	private Section examplesSection;

	private Composite examplesFrame;

	private Text exampleText = null;

	/**
	 * Holds the explanation loaded for the current warning; its "explanation" and "examples"
	 * entries fill the problem and example texts.
	 */
	Properties ExplainProps = null;

	/**
	 * With this constructor context stays null, so the toolbar help button does nothing and update
	 * keeps the version taken from the input.
	 */
	public ReviewQueryAdvisorDetailsTab(ViewPart view) {
		super(view);
	}

	/**
	 * A panel built this way uses the context's database type for toolbar help and the context's
	 * version for the original SQL.
	 */
	public ReviewQueryAdvisorDetailsTab(IContext context) {
		this.context = context;
	}

	@Override
	public Composite createPanel(Composite panelRoot) {
		this.panelRoot = panelRoot;
		// The toolkit created here is reused by every create method and by update to adapt the
		// widgets, so it must exist before createRecommendationTab runs.
		toolkit = new FormToolkit(Display.getDefault());
		form = toolkit.createScrolledForm(panelRoot);
		createRecommendationTab();
		base.layout();
		toolkit.adapt(base);
		// Setting the minimum size to the body's preferred size makes the scrolled form show
		// scroll bars instead of clipping when the view is smaller than the content.
		form.setMinSize(base.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		return this.panelRoot;
	}

	private void createRecommendationTab() {
		// Everything is stacked in one single-column grid inside the form body: label, toolbar,
		// original query, rewritten query, then the selected recommendation.
		base = form.getBody();
		base.setLayout(new GridLayout());

		recoLabel = new Label(base, SWT.NONE);

		recoLabel.setBackground(base.getBackground());
		recoLabel.setText(OSCUIMessages.DETAILSTAB_RECO_NUMBER + " " + recoText);

		// create ToolItem
		createHideAndShowToolBar(base);
		// The separator and help button are appended after whatever createHideAndShowToolBar put
		// on the shared toolbar.
		ToolItem separator = new ToolItem(this.hideAndShowToolBar, SWT.SEPARATOR);
		separator.setEnabled(true);

		helpItem = new ToolItem(this.hideAndShowToolBar, SWT.PUSH);
		helpItem.setImage(ImageEntry.createImage("help.gif"));
		helpItem.setToolTipText("Help");
		helpItem.setEnabled(true);
		helpItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				helpToolbar();
			}
		});

		// The order of these calls is the top-to-bottom order of the sections; createSelected also
		// creates the three detail texts that update writes into.
		createOriginalQuery();
		createQuery();
		createSelected();
		this.addActionToControl(sqlText);

		base.layout();
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, base);
	}

	/**
	 * the method to handle help action on toolbar
	 */

	private void helpToolbar() {
		if (context != null) {
			if (context.getDatabaseType().equals(DatabaseType.DB2LUW)
					|| context.getDatabaseType().equals(DatabaseType.TUTORIAL_LUW)) {
				PlatformUI.getWorkbench().getHelpSystem()
						.displayHelp("com.ibm.datatools.dsoe.ui.rev_db2luw_sng_qry");
			} else {
				PlatformUI.getWorkbench().getHelpSystem()
						.displayHelp("com.ibm.datatools.dsoe.ui.rev_db2zos_sng_qry");
			}
		}
	}

	/**
	 * Of the three detail sections only this one starts expanded; the problem and example sections
	 * start collapsed.
	 */
	private void createRecommendationDetails() {
		recommendationDetailsSection = toolkit.createSection(selectedFrame,
				ExpandableComposite.TWISTIE | ExpandableComposite.TREE_NODE | ExpandableComposite.COMPACT
						| ExpandableComposite.EXPANDED | Section.DESCRIPTION | ExpandableComposite.TITLE_BAR);
		recommendationDetailsSection.setText(OSCUIMessages.QADETAILSTAB_RECO_SECTION_TITLE);
		recommendationDetailsSection.setLayout(new GridLayout());
		recommendationDetailsSection.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		recommendationDetailsFrame = toolkit.createComposite(recommendationDetailsSection);

		recommendationDetailsFrame.setLayout(new GridLayout());
		recommendationDetailsFrame.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// createText ignores the field passed in and returns a new Text, so the assignment back to
		// the field is what stores it.
		recommendationDetailsText = createText(recommendationDetailsText, recommendationDetailsFrame);

		DialogUtil.createSection(recommendationDetailsSection,
				OSCUIMessages.QADETAILSTAB_RECO_SECTION_TITLE, recommendationDetailsFrame);
		recommendationDetailsSection.setClient(recommendationDetailsFrame);

		recommendationDetailsSection.setExpanded(true);

		this.addActionToControl(recommendationDetailsText);
		this.addActionToControl(recommendationDetailsSection);
	}

	private void createProblemDetails() {
		problemDetailsSection = toolkit.createSection(selectedFrame, ExpandableComposite.TWISTIE
				| ExpandableComposite.TREE_NODE | ExpandableComposite.COMPACT | ExpandableComposite.EXPANDED
				| Section.DESCRIPTION | ExpandableComposite.TITLE_BAR);
		problemDetailsSection.setText(OSCUIMessages.QADETAILSTAB_PROBLEM_SECTION_TITLE);
		problemDetailsSection.setLayout(new GridLayout());
		problemDetailsSection.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		problemDetailsFrame = toolkit.createComposite(problemDetailsSection);

		problemDetailsFrame.setLayout(new GridLayout());
		problemDetailsFrame.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		problemDetailsText = createText(problemDetailsText, problemDetailsFrame);

		DialogUtil.createSection(problemDetailsSection,
				OSCUIMessages.QADETAILSTAB_PROBLEM_SECTION_TITLE, problemDetailsFrame);
		problemDetailsSection.setClient(problemDetailsFrame);
		problemDetailsSection.setExpanded(false);

		this.addActionToControl(problemDetailsText);
		this.addActionToControl(problemDetailsSection);
	}

	private void createExamples() {
		examplesSection = toolkit.createSection(selectedFrame, ExpandableComposite.TWISTIE
				| ExpandableComposite.TREE_NODE | ExpandableComposite.COMPACT | ExpandableComposite.EXPANDED
				| Section.DESCRIPTION | ExpandableComposite.TITLE_BAR);
		examplesSection.setText(OSCUIMessages.QADETAILSTAB_EXAMPLES_SECTION_TITLE);
		examplesSection.setLayout(new GridLayout());
		examplesSection.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		examplesFrame = toolkit.createComposite(examplesSection);

		examplesFrame.setLayout(new GridLayout());
		examplesFrame.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		exampleText = createText(exampleText, examplesFrame);

		DialogUtil.createSection(examplesSection,
				OSCUIMessages.QADETAILSTAB_EXAMPLES_SECTION_TITLE, examplesFrame);
		examplesSection.setClient(examplesFrame);
		examplesSection.setExpanded(false);

		this.addActionToControl(exampleText);
		this.addActionToControl(examplesSection);
	}

	/**
	 * Starts collapsed and, unlike the rewritten-query section, is not passed to
	 * addActionToControl.
	 */
	private void createOriginalQuery() {
		originalQuerySection = toolkit.createSection(base, ExpandableComposite.TWISTIE
				| ExpandableComposite.TREE_NODE | ExpandableComposite.TITLE_BAR);
		originalQuerySection.setText(OSCUIMessages.QATAB_ORIGINAL_TITLE);
		originalQuerySection.setLayout(new GridLayout());
		originalQuerySection.setLayoutData(GUIUtil.createGrabHorizon());

		originalQueryFrame = toolkit.createComposite(originalQuerySection);

		originalQueryFrame.setLayout(new GridLayout());
		originalQueryFrame.setLayoutData(GUIUtil.createGrabHorizon());

		createOriginalQueryFrame();

		originalQuerySection.setClient(originalQueryFrame);
		originalQuerySection.setExpanded(false);
	}

	private void createQuery() {
		querySection = toolkit.createSection(base, ExpandableComposite.TWISTIE
				| ExpandableComposite.TREE_NODE | ExpandableComposite.TITLE_BAR);
		querySection.setText(OSCUIMessages.QATAB_SQLTEXT_SECTION_TITLE);
		querySection.setLayout(new GridLayout());
		querySection.setLayoutData(GUIUtil.createGrabHorizon());

		queryFrame = toolkit.createComposite(querySection);

		queryFrame.setLayout(new GridLayout());
		queryFrame.setLayoutData(GUIUtil.createGrabHorizon());

		createQueryFrame();

		querySection.setClient(queryFrame);

		querySection.setExpanded(true);

		this.addActionToControl(querySection);
	}

	private void createOriginalQueryFrame() {
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginLeft = 5;
		layout.horizontalSpacing = 10;
		// Two columns are configured but only one child is added, so the text sits in the first
		// column.
		originalQueryFrame.setLayout(layout);

		// Unlike sqlText, this text wraps long lines, so the whole original statement stays
		// visible within the width hint.
		originalSqlText = new StyledText(originalQueryFrame, SWT.BORDER | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.READ_ONLY | SWT.MULTI | SWT.WRAP);
		toolkit.adapt(originalSqlText, true, false);
		// size scaled to the screen resolution
		GridData data = new GridData();
		data.horizontalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		data.heightHint = (int) (150f * rate);
		data.widthHint = (int) (400f * rate);
		originalSqlText.setLayoutData(data);

		data = new GridData();
		data.verticalAlignment = SWT.BEGINNING;
	}

	private void createQueryFrame() {
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginLeft = 5;
		layout.horizontalSpacing = 10;
		queryFrame.setLayout(layout);

		// No WRAP style here, so each SQL line stays one visual line while show underlines ranges
		// by character offset.
		sqlText = new StyledText(queryFrame, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.READ_ONLY
				| SWT.MULTI);
		toolkit.adapt(sqlText, true, false);
		// size scaled to the screen resolution
		GridData data = new GridData();
		data.horizontalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		data.heightHint = (int) (150f * rate);
		data.widthHint = (int) (400f * rate);
		sqlText.setLayoutData(data);

		data = new GridData();
		data.verticalAlignment = SWT.BEGINNING;
	}

	private void createSelected() {
		selectedSection = toolkit.createSection(base, ExpandableComposite.TWISTIE
				| ExpandableComposite.TREE_NODE | ExpandableComposite.TITLE_BAR);

		selectedSection.setText(OSCUIMessages.QATAB_SELECTED_RECOMMENDATION_SECTION_TITLE);

		selectedSection.setLayout(new GridLayout());
		selectedSection.setLayoutData(GUIUtil.createGrabHorizon());

		// selectedFrame must exist before createSelectedFrame, which sets its layout and builds
		// the three detail sections inside it.
		selectedFrame = toolkit.createComposite(selectedSection);

		createSelectedFrame();

		selectedSection.setClient(selectedFrame);
		selectedSection.setExpanded(true);

		this.addActionToControl(selectedSection);
	}

	private void createSelectedFrame() {
		GridData data = new GridData();
		data.horizontalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		selectedFrame.setLayoutData(data);

		GridLayout layout = new GridLayout();

		selectedFrame.setLayout(layout);

		// A one-unit spacer above the detail sections separates them from the section title.
		GUIUtil.createSpacer(selectedFrame, 1);

		this.createRecommendationDetails();

		this.createProblemDetails();
		this.createExamples();
	}

	@Override
	public void setInput(Object input) {
		// The input must be a Properties object; a different type fails at this cast.
		Properties properties = (Properties) input;

		this.newRewriteZOSWarning = (QueryRewriteHelper.QueryAdvisorWarning) properties.get(DSOEUIConstants.QUERY_WARNING);

		this.formatSqlText = properties.getProperty(DSOEUIConstants.SQL_TXT);

		showLineNumber = (Boolean) properties.get("showLineNumber");

		suppressListener = (ISuppressListener) properties.get(DSOEUIConstants.SUPPRESS_LISTENER);

		this.projectModel = (IProjectModel) properties.get(DSOEUIConstants.SINGLE_QUERY_PROJECT);

		// Also unboxed, so the SUPPRESS_VISABLE entry must be present.
		this.visible = (Boolean) properties.get(DSOEUIConstants.SUPPRESS_VISABLE);

		this.version = (IVersion) properties.get(DSOEUIConstants.VERSION);

		if (showLineNumber) {
			start = (int[]) properties.get("start");
			end = (int[]) properties.get("end");
		}

		//bring this view to top and active it
		this.bringToTop();

		update();
	}

	private void update() {

		// When a context is set, this replaces the version read from the input properties with the
		// context's version; only the IContext constructor sets it.
		if (this.context != null) {
			this.version = this.context.getVersion();
		}

		String msg = "";
		// If the resource lookup fails, msg stays empty and the recommendation text is cleared
		// rather than left with the previous warning's message.
		try {
			msg = ResourceReader.getResource(newRewriteZOSWarning.getMessage());
		} catch (ResourceReaderException ex) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(ex, CLASS_NAME, "update", "Failed to load message for "
						+ this.newRewriteZOSWarning.getMessage().getResourceID());
			}
		}

		//load sqlText of rewritten query
		if (this.formatSqlText != null) {
			sqlText.setText(this.formatSqlText);
		} else {
			sqlText.setText("");
		}
		//load sqlText of original query
		if (this.version != null && this.version.getSQL() != null) {
			originalSqlText.setText(this.version.getSQL().getText());
		}

		ExplainProps = GUIUtil.getExplanationDetail(newRewriteZOSWarning.getExplanationKey());
		recommendationDetailsText.setText(msg);
		problemDetailsText.setText(ExplainProps.getProperty("explanation"));
		exampleText.setText(ExplainProps.getProperty("examples"));
		//layout the section
		recommendationDetailsSection.layout();
		//change the title of the section
		recoLabel.setText(OSCUIMessages.DETAILSTAB_RECO_NUMBER + " " + this.recoText);
		// When line numbers are not requested, the caret returns to the start of the rewritten SQL
		// so no earlier selection remains.
		if (showLineNumber) {
			show(newRewriteZOSWarning.getLineNumbers());
		} else {
			sqlText.setSelection(0, 0);
		}

		updateHideAndShow();
		//Make sure all the information is refreshed.
		toolkit.adapt(base);
		form.setMinSize(base.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		base.layout();
	}

	private void bringToTop() {
		//bring the rewrite advisor panel of the event to top and activate it.
		IWorkbench workbench = PlatformUI.getWorkbench();
		// Raises the superclass's parent view in the active page of the active workbench window.
		workbench.getActiveWorkbenchWindow().getActivePage()
				.bringToTop(this.getParentView());
	}

	/**
	 * Create a text for sections
	 * 
	 * @param Frame
	 *            the frame which contain the text
	 * @return a read-only text
	 */
	public static Text createText(Text baseText, Composite Frame) {
		if (Tracer.isEnabled())
			Tracer.entry(0, CLASS_NAME, "createText",
					"Begin to create the text for sections");
		baseText = new Text(Frame, SWT.MULTI | SWT.WRAP);
		baseText.setEditable(false);
		baseText.setBackground(Frame.getBackground());
		GridData data = new GridData();
		// width scaled to the screen resolution
		data.widthHint = (int) (400f * rate);
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = SWT.FILL;
		baseText.setLayoutData(data);

		if (Tracer.isEnabled())
			Tracer.exit(0, CLASS_NAME, "createControl", "Finished creating text");
		return baseText;
	}

	// no settings on this tab need to be persisted
	@Override
	public boolean needRefresh() {
		return false;
	}

	@Override
	public boolean needReset() {
		return false;
	}

	/*
	 * underline the given lines of the rewritten sql text
	 */
	private void show(int[] lines) {
		if (lines != null && lines.length > 0) {
			Arrays.sort(lines);
			// Any database type other than the z/OS and LUW families leaves the text unstyled and
			// the selection unchanged.
			DatabaseType dbType = projectModel.getDBType();

			if (dbType == DatabaseType.DB2ZOS || dbType == DatabaseType.TUTORIAL_ZOS) {
				for (int i = 0; i < lines.length; i++) {
					// Each entry is one line: with start[3]=40 and end[3]=72 the underline covers
					// offsets 40 to 71, length 32.
					int line = lines[i];
					StyleRange range = new StyleRange();
					range.start = start[line];
					range.length = end[line] - start[line];
					range.underline = true;
					range.underlineStyle = SWT.UNDERLINE_SQUIGGLE;
					if (range != null && range.length > 0) {
						// The underline color is set only for non-empty ranges: dark cyan
						// normally, or the list-selection color in high-contrast mode so it stays
						// visible.
						if (!Display.getCurrent().getHighContrast())
							range.underlineColor = Display.getCurrent().getSystemColor(
									SWT.COLOR_DARK_CYAN);
						else
							range.underlineColor = Display.getCurrent().getSystemColor(
									SWT.COLOR_LIST_SELECTION);
					}
					this.sqlText.setStyleRange(range);
					this.sqlText.setToolTipText(OSCUIMessages.QATAB_HIGHLIGHTED_TEXT_TOOLTIP);
				}
			} else if (dbType == DatabaseType.DB2LUW || dbType == DatabaseType.TUTORIAL_LUW) {
				// LUW line numbers come in pairs: first and last line of the range
				for (int i = 0; i < lines.length; i += 2) {
					int line = lines[i];
					int nextLine = lines[i + 1];
					StyleRange range = new StyleRange();
					range.start = start[line];
					// If both lines of a pair are equal, one line is underlined; if the second is
					// later, the range runs from the first line's start to the second line's end,
					// for example start[2]=10 and end[4]=90 give length 80.
					if (line == nextLine)
						range.length = end[line] - start[line];
					if (nextLine > line)
						range.length = end[nextLine] - start[line];
					range.underline = true;
					range.underlineStyle = SWT.UNDERLINE_SQUIGGLE;
					if (range != null && range.length > 0) {
						if (!Display.getCurrent().getHighContrast())
							range.underlineColor = Display.getCurrent().getSystemColor(
									SWT.COLOR_DARK_CYAN);
						else
							range.underlineColor = Display.getCurrent().getSystemColor(
									SWT.COLOR_LIST_SELECTION);
					}
					this.sqlText.setStyleRange(range);
					this.sqlText.setToolTipText(OSCUIMessages.QATAB_HIGHLIGHTED_TEXT_TOOLTIP);
				}
			}
		} else
			this.sqlText.setSelection(0, 0);
	}

	@Override
	protected String getNotShowDlgKey() {
		return "QA_SUPPRESS_RULE_NOT_SHOW_DIALOG";
	}

	@Override
	protected String getSuppressRuleLevelKey() {
		return "QA_SUPPRESS_RULE_LEVEL";
	}

	@Override
	protected String getPreferenceKey() {
		return "qr_options";
	}

	/**
	 * Call before createPanel for the initial label; a later call only shows after the next
	 * update.
	 */
	public void setRecoText(String recoText) {
		this.recoText = recoText;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.ui.detail.SuppressDetailPanel#help()
	 */
	@Override
	protected void help() {
		PlatformUI.getWorkbench().getHelpSystem().displayHelp("com.ibm.datatools.dsoe.ui.rev_sng_rec_qa");//QADetailTab help page.
	}

}
