/*
 * Builds an Eclipse Forms panel that shows one query-advisor warning. The panel has a read-only
 * SQL text area above a "selected recommendation" area with collapsible sections for the
 * recommendation message, the problem explanation and examples. createPanel builds the widgets
 * once. setInput then unpacks a Properties bag into fields and calls update, which fills the text
 * and the section descriptions and, when line numbers are enabled, underlines the warning's lines
 * using cached line offsets. setInput must not run before createPanel, because update writes into
 * the widgets createPanel creates.
 */
package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.ui.util.DialogUtil;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.helper.QueryRewriteHelper;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.tunesql.ISuppressListener;
import com.ibm.datatools.dsoe.ui.util.DSOEUIConstants;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import java.util.Arrays;
import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.part.ViewPart;

public class QueryAdvisorPanel extends SuppressDetailPanel {
	private static final String CLASS_NAME = QueryAdvisorPanel.class.getName();

	/**
	 * Scales fixed pixel sizes by the first value from GUIUtil.getSystemResolution relative to
	 * 1024. For example, a value of 2048 gives 2.0, so the 150-pixel SQL text height becomes 300.
	 */
	private static float rate = GUIUtil.getSystemResolution()[0] / 1024F;

	private Composite base;
	private Section selectedSection;
	private Composite selectedFrame;

	private Section querySection;
	private Composite queryFrame;

	private StyledText sqlText;
	private Hyperlink suppress;

	private Text messageText;
	private Text explanationText;

	/**
	 * Set from input. When true, setInput also loads the start and end offset arrays, and update
	 * underlines the warning's lines instead of clearing the selection.
	 */
	boolean showLineNumber = false;

	// cache the start and end offset of every line in the query text
	int[] start;
	/**
	 * Indexed by the same line numbers as start, so show takes end[n] - start[n] as the length of
	 * line n.
	 */
	int[] end;

	private Label description;
	/**
	 * SQL shown in sqlText; a null value shows an empty text.
	 */
	private String formatSqlText;

	private FormToolkit toolkit;
	private IProjectModel projectModel;

	/**
	 * Current warning from setInput. update reads its message, explanation key and line numbers,
	 * so it must be non-null before update runs.
	 */
	private QueryRewriteHelper.QueryAdvisorWarning newRewriteZOSWarning;

	private Label shortdesc;

	private Section recommendationDetailsSection;
	private Composite recommendationDetailsFrame;

	private Section problemDetailsSection;
	private Composite problemDetailsFrame;

	private Section examplesSection;
	private Composite examplesFrame;

	private Section relatedLinksSection;
	private Composite relatedLinksFrame;

	/**
	 * Explanation details for the current warning, reloaded on each update. Its "explanation" and
	 * "examples" values become the descriptions of the problem and examples sections.
	 */
	Properties ExplainProps = null;

	/**
	 * Constructor for optimization advice panel
	 * @param view
	 */
	public QueryAdvisorPanel(ViewPart view)
	{
		super(view);
	}

	@Override
	public Composite createPanel(Composite root) {
		panelRoot = new Composite(root, SWT.NONE);
		panelRoot.setLayout(new FillLayout());
		// The listener is registered before the toolkit exists, which is why dispose checks
		// toolkit for null.
		panelRoot.addDisposeListener(new DisposeListener()
		{
			public void widgetDisposed(DisposeEvent e)
			{
				dispose();
			}
		});

		toolkit = new FormToolkit(Display.getCurrent());
		form = toolkit.createScrolledForm(panelRoot);
		form.setText(OSCUIMessages.QATAB_RECOMM_DETAIL);
		form.setImage(ImageEntry.createImage("query_advisor.gif"));
		toolkit.decorateFormHeading(form.getForm());

		createAction();

		createRecommendationTab();

		setHelp(panelRoot, "com.ibm.datatools.dsoe.ui.qa");

		return panelRoot;

	}

	private void createRecommendationTab() {
		// Both areas go into the scrolled form's body, so the form must already exist; createPanel
		// builds it before calling this method.
		base = form.getBody();
		base.setLayout(new GridLayout());

		createQuery();
		createSelected();

		// Actions are attached only after createQuery and createSelected, since those calls create
		// sqlText and the frames passed here.
		addActionToControl(sqlText);
		addActionToControl(recommendationDetailsFrame);
		addActionToControl(problemDetailsFrame);
		addActionToControl(examplesFrame);
	}

	private void createRecommendationDetails() {
		// Wraps the recommendation section in its own composite inside selectedFrame. Unlike the
		// problem and examples sections, this one starts expanded; update sets its description to
		// the resolved warning message.
		Composite recComposite = toolkit.createComposite(selectedFrame, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		recComposite.setLayoutData(data);
		GridLayout layout = new GridLayout();
		recComposite.setLayout(layout);

		recommendationDetailsSection = toolkit.createSection(recComposite, 486);
		recommendationDetailsSection.setText(OSCUIMessages.QADETAILSTAB_RECO_SECTION_TITLE);
		recommendationDetailsSection.setLayout(new GridLayout());
		recommendationDetailsSection.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		recommendationDetailsFrame = toolkit.createComposite(recommendationDetailsSection);
		recommendationDetailsFrame.setLayout(new GridLayout());
		recommendationDetailsFrame.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		DialogUtil.createSection(recommendationDetailsSection, OSCUIMessages.QADETAILSTAB_RECO_SECTION_TITLE,
				recommendationDetailsFrame);

		recommendationDetailsSection.setClient(recommendationDetailsFrame);
		recommendationDetailsSection.setExpanded(true);

		// The hyperlink is hidden at creation and is stored in the suppress field. Its GridData
		// object is the same instance given to recComposite.
		suppress = toolkit.createHyperlink(recommendationDetailsFrame, OSCUIMessages.APATAB_RULE_LINK, SWT.NONE);
		suppress.addHyperlinkListener(new HyperlinkAdapter()
		{
			public void linkActivated(HyperlinkEvent e)
			{
				doSuppressRule();
			}
		});
		suppress.setLayoutData(data);
		suppress.setVisible(false);

	}

	private void createProblemDetails() {
		// Same structure as the recommendation section but collapsed initially; update fills its
		// description from the "explanation" property.
		Composite recComposite = toolkit.createComposite(selectedFrame, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		recComposite.setLayoutData(data);
		GridLayout layout = new GridLayout();
		recComposite.setLayout(layout);

		problemDetailsSection = toolkit.createSection(recComposite, 486);
		problemDetailsSection.setText(OSCUIMessages.QADETAILSTAB_PROBLEM_SECTION_TITLE);
		problemDetailsSection.setLayout(new GridLayout());
		problemDetailsSection.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		problemDetailsFrame = toolkit.createComposite(problemDetailsSection);
		problemDetailsFrame.setLayout(new GridLayout());
		problemDetailsFrame.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		DialogUtil.createSection(problemDetailsSection, OSCUIMessages.QADETAILSTAB_PROBLEM_SECTION_TITLE,
				problemDetailsFrame);

		problemDetailsSection.setClient(problemDetailsFrame);
		problemDetailsSection.setExpanded(false);

		// Reassigns suppress again, so the field keeps only the link created most recently.
		suppress = toolkit.createHyperlink(problemDetailsFrame, OSCUIMessages.APATAB_RULE_LINK, SWT.NONE);
		suppress.addHyperlinkListener(new HyperlinkAdapter()
		{
			public void linkActivated(HyperlinkEvent e)
			{
				doSuppressRule();
			}
		});
		suppress.setLayoutData(data);
		suppress.setVisible(false);

	}

	private void createExamples() {
		// Same structure again, also collapsed; update sets its description from the "examples"
		// property. Because createSelectedFrame calls this method last, suppress refers to this
		// section's link once the panel is built.
		Composite recComposite = toolkit.createComposite(selectedFrame, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		recComposite.setLayoutData(data);
		GridLayout layout = new GridLayout();
		recComposite.setLayout(layout);

		examplesSection = toolkit.createSection(recComposite, 486);
		examplesSection.setText(OSCUIMessages.QADETAILSTAB_EXAMPLES_SECTION_TITLE);
		examplesSection.setLayout(new GridLayout());
		examplesSection.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		examplesFrame = toolkit.createComposite(examplesSection);
		examplesFrame.setLayout(new GridLayout());
		examplesFrame.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		DialogUtil.createSection(examplesSection, OSCUIMessages.QADETAILSTAB_EXAMPLES_SECTION_TITLE, examplesFrame);

		examplesSection.setClient(examplesFrame);
		examplesSection.setExpanded(false);

		suppress = toolkit.createHyperlink(examplesFrame, OSCUIMessages.APATAB_RULE_LINK, SWT.NONE);
		suppress.addHyperlinkListener(new HyperlinkAdapter()
		{
			public void linkActivated(HyperlinkEvent e)
			{
				doSuppressRule();
			}
		});
		suppress.setLayoutData(data);
		suppress.setVisible(false);

	}

	private void createRelatedLinks() {
		Composite recComposite = toolkit.createComposite(selectedFrame, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		recComposite.setLayoutData(data);
		GridLayout layout = new GridLayout();
		recComposite.setLayout(layout);

		relatedLinksSection = toolkit.createSection(recComposite, 486);
		relatedLinksSection.setText(OSCUIMessages.QADETAILSTAB_RELATED_SECTION_TITLE);
		relatedLinksSection.setLayout(new GridLayout());
		relatedLinksSection.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		relatedLinksFrame = toolkit.createComposite(relatedLinksSection);
		relatedLinksFrame.setLayout(new GridLayout());
		relatedLinksFrame.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		DialogUtil.createSection(relatedLinksSection, OSCUIMessages.QADETAILSTAB_RELATED_SECTION_TITLE,
				relatedLinksFrame);

		relatedLinksSection.setClient(relatedLinksFrame);
		relatedLinksSection.setExpanded(false);

		suppress = toolkit.createHyperlink(relatedLinksFrame, OSCUIMessages.APATAB_RULE_LINK, SWT.NONE);
		suppress.addHyperlinkListener(new HyperlinkAdapter()
		{
			public void linkActivated(HyperlinkEvent e)
			{
				doSuppressRule();
			}
		});
		suppress.setLayoutData(data);
		suppress.setVisible(false);

	}

	private void createQuery() {
		// Creates the SQL section at the top of the form body. It grabs only horizontal space,
		// while the selected area below grabs both directions.
		querySection = toolkit.createSection(base, 262);
		querySection.setText(OSCUIMessages.QATAB_SQLTEXT_SECTION_TITLE);
		querySection.setLayout(new GridLayout());
		querySection.setLayoutData(GUIUtil.createGrabHorizon());

		queryFrame = toolkit.createComposite(querySection);
		createQueryFrame();
		querySection.setClient(queryFrame);
		querySection.setExpanded(true);
	}

	private void createQueryFrame() {
		GridLayout layout = new GridLayout();
		// Two columns place the SQL text and the hide-rule hyperlink side by side.
		layout.numColumns = 2;
		layout.marginLeft = 5;
		layout.horizontalSpacing = 10;
		queryFrame.setLayout(layout);

		sqlText = new StyledText(queryFrame, SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI | SWT.READ_ONLY | SWT.BORDER);
		toolkit.adapt(sqlText, true, false);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		// Height scales with rate, while the width fills the remaining column space.
		data.heightHint = (int) (150 * rate);
		sqlText.setLayoutData(data);

		data = new GridData();
		// Top-aligns the hyperlink beside the text area rather than centring it vertically.
		data.verticalAlignment = GridData.BEGINNING;
		suppress = toolkit.createHyperlink(queryFrame, OSCUIMessages.QATAB_HIDE_RULE_LINK, SWT.NONE);
		suppress.addHyperlinkListener(new HyperlinkAdapter()
		{
			public void linkActivated(HyperlinkEvent e)
			{
				doSuppressRule();
			}
		});
		suppress.setLayoutData(data);
		suppress.setVisible(false);
	}

	/**
	 * Suppressing a rule does nothing in this panel.
	 */
	protected void doSuppressRule()
	{
	}

	private void createSelected() {
		selectedSection = toolkit.createSection(base, 262);
		selectedSection.setText(OSCUIMessages.QATAB_SELECTED_RECOMMENDATION_SECTION_TITLE);
		selectedSection.setLayout(new GridLayout());
		// Filling both directions lets the detail sections take the space left below the SQL
		// section.
		selectedSection.setLayoutData(GUIUtil.createGrabBoth());

		selectedFrame = toolkit.createComposite(selectedSection);
		createSelectedFrame();
		selectedSection.setClient(selectedFrame);
		selectedSection.setExpanded(true);
	}

	private void createSelectedFrame() {
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		selectedFrame.setLayoutData(data);
		GridLayout layout = new GridLayout();
		selectedFrame.setLayout(layout);

		// The order of these calls fixes the vertical order: spacer, recommendation, problem,
		// examples.
		GUIUtil.createSpacer(selectedFrame, 1);
		createRecommendationDetails();
		createProblemDetails();
		createExamples();
	}

	@Override
	public void setInput(Object input) {
		// input must be a Properties object. Each cast fails with ClassCastException on a value of
		// another type. Unboxing the showLineNumber and suppress-visible entries throws
		// NullPointerException when either key is missing.
		Properties properties = (Properties) input;

		newRewriteZOSWarning = (QueryRewriteHelper.QueryAdvisorWarning) properties.get(DSOEUIConstants.QUERY_WARNING);

		formatSqlText = properties.getProperty(DSOEUIConstants.SQL_TXT);

		this.showLineNumber = (Boolean) properties.get("showLineNumber");
		//load the ISuppressListener object to handle the data exchange between Panel and Data
		this.suppressListener = (ISuppressListener) properties.get(DSOEUIConstants.SUPPRESS_LISTENER);
		projectModel = (IProjectModel) properties.get(DSOEUIConstants.SINGLE_QUERY_PROJECT);

		boolean suppressable = (Boolean) properties.get(DSOEUIConstants.SUPPRESS_VISABLE);
		this.visible = suppressable;
		this.version = (IVersion) properties.get(DSOEUIConstants.VERSION);

		// Offsets are read only when line numbers are shown; otherwise start and end keep whatever
		// they held before.
		if (showLineNumber) {
			this.start = (int[]) properties.get("start");
			this.end = (int[]) properties.get("end");
		}
		// The parent view is brought to the front before the widgets are refreshed.
		bringToTop();
		update();

	}

	private void update() {
		String msg = "";
		// If the message resource cannot be read, msg stays empty and the failure is only logged
		// when logging or tracing is on.
		try {
			msg = ResourceReader.getResource(newRewriteZOSWarning.getMessage());
		} catch (ResourceReaderException ex) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(ex, CLASS_NAME, "update",
						"Failed to load message for " + newRewriteZOSWarning.getMessage().getResourceID());
			}
		}

		if (formatSqlText != null)
			sqlText.setText(formatSqlText);
		else
			sqlText.setText("");
		// ExplainProps is used without a null check, so getExplanationDetail must return a
		// Properties object. Absent keys give null descriptions.
		this.ExplainProps = GUIUtil.getExplanationDetail(newRewriteZOSWarning.getExplanationKey());

		recommendationDetailsSection.setDescription(msg);
		problemDetailsSection.setDescription(ExplainProps.getProperty("explanation"));
		examplesSection.setDescription(ExplainProps.getProperty("examples"));

		recommendationDetailsSection.layout();

		// With line numbers off, the caret goes to offset 0 with an empty selection.
		if (showLineNumber) {
			show(newRewriteZOSWarning.getLineNumbers());
		}

		else {
			sqlText.setSelection(0, 0);
		}

		updateToolbar();

	}

	private void bringToTop() {
		// Needs an active workbench window and page; the view to raise comes from getParentView.
		IWorkbench workbench = PlatformUI.getWorkbench();
		workbench.getActiveWorkbenchWindow().getActivePage().bringToTop(getParentView());
	}

	/**
	 * Both methods return false, so this panel never asks for a refresh or reset.
	 */
	@Override
	public boolean needRefresh() {
		return false;
	}

	@Override
	public boolean needReset() {
		return false;
	}

	/**
	 * Underlines the given lines of the SQL text, using the cached line offsets.
	 * @param selectLineNumbers
	 */
	private void show(int[] selectLineNumbers) {
		//select a empty selection if no need to highlight lines
		if (selectLineNumbers == null || selectLineNumbers.length <= 0) {
			sqlText.setSelection(0, 0);
			return;
		}
		// Sorting happens in place on the array passed in. For the LUW branch this also guarantees
		// each pair is ascending, e.g. [4, 2] becomes [2, 4], so end never precedes start.
		Arrays.sort(selectLineNumbers);

		// projectModel must have been set by setInput. Only the z/OS and LUW types, including
		// their tutorial variants, get underlines; any other type leaves the text unstyled.
		DatabaseType dbType = this.projectModel.getDBType();
		if (dbType == DatabaseType.DB2ZOS || dbType == DatabaseType.TUTORIAL_ZOS) {
			for (int i = 0; i < selectLineNumbers.length; i++) {
				int lineNumber = selectLineNumbers[i];

				StyleRange style = new StyleRange();
				style.start = start[lineNumber];
				style.length = end[lineNumber] - start[lineNumber];
				style.underline = true;
				style.underlineStyle = SWT.UNDERLINE_SQUIGGLE;

				// The underline colour is set only for a non-empty range, and high-contrast mode
				// picks a different system colour.
				if (style != null && style.length > 0) {
					if (!Display.getCurrent().getHighContrast())
						style.underlineColor = Display.getCurrent().getSystemColor(14);
					else
						style.underlineColor = Display.getCurrent().getSystemColor(26);
				}

				sqlText.setStyleRange(style);
				sqlText.setToolTipText(OSCUIMessages.QATAB_HIGHLIGHTED_TEXT_TOOLTIP);
			}
		} else if (dbType == DatabaseType.DB2LUW || dbType == DatabaseType.TUTORIAL_LUW) {
			// line numbers come in start/end pairs
			for (int i = 0; i < selectLineNumbers.length; i += 2) {
				// Expects an even count; an odd last element makes selectLineNumbers[i + 1] throw
				// ArrayIndexOutOfBoundsException. With start = {0, 10, 25} and end = {9, 24, 40},
				// the pair (0, 2) underlines offset 0 for 40 characters.
				int startLineNumber = selectLineNumbers[i];
				int endLineNumber = selectLineNumbers[i + 1];

				StyleRange style = new StyleRange();
				style.start = start[startLineNumber];

				// start and end on the same line
				if (startLineNumber == endLineNumber) {
					style.length = end[startLineNumber] - start[startLineNumber];
				}
				// otherwise, span from the start line to the end line
				if (endLineNumber > startLineNumber) {
					style.length = end[endLineNumber] - start[startLineNumber];
				}

				style.underline = true;
				style.underlineStyle = SWT.UNDERLINE_SQUIGGLE;

				if (style != null && style.length > 0) {
					if (!Display.getCurrent().getHighContrast())
						style.underlineColor = Display.getCurrent().getSystemColor(14);
					else
						style.underlineColor = Display.getCurrent().getSystemColor(26);
				}

				sqlText.setStyleRange(style);
				sqlText.setToolTipText(OSCUIMessages.QATAB_HIGHLIGHTED_TEXT_TOOLTIP);
			}
		}

	}

	/**
	 * 
	 * Dispose objects(e.g.{@link FormToolkit}) need to be disposed.
	 */
	private void dispose() {
		// Only the toolkit is released here; the disposal of panelRoot is what triggers this call.
		if (toolkit != null)
			toolkit.dispose();
	}

	/**
	 * Fixed key strings handed to SuppressDetailPanel through these three overrides.
	 */
	@Override
	protected String getNotShowDlgKey() {
		return "QA_SUPPRESS_RULE_NOT_SHOW_DIALOG";
	}

	@Override
	protected String getSuppressRuleLevelKey() {
		return "QA_SUPPRESS_RULE_LEVEL";
	}

	@Override
	protected String getPreferenceKey()
	{
		return "qr_options";
	}

}
