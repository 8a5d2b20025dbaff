/*
 * Shows one access path advisor warning in an Eclipse forms panel. createPanel builds a scrolled
 * form whose body stacks collapsible sections for the recommendation, the problem explanation and
 * examples, followed by a plan table section. setInput later reads a Properties bundle holding the
 * warning, suppress listener, version, visibility flag and SQL, brings the owning view to the
 * front, fills the section descriptions from the warning's message resource and explanation
 * properties, and then either loads the warning's plan table rows or hides that section.
 * createPanel must run before setInput, because setInput writes into sections, the table viewer
 * and the body composite that only createPanel creates. The FormToolkit made in createPanel
 * creates the widgets and is released in dispose.
 */
package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.ui.wf.review.PlanTableLabelProvider;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.ui.util.DialogUtil;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.helper.AccessPathHelper;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.tunesql.ISuppressListener;
import com.ibm.datatools.dsoe.ui.util.DSOEUIConstants;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.part.ViewPart;

public class AccessPathAdvisorPanel extends SuppressDetailPanel {
	private static final String CLASS_NAME = AccessPathAdvisorPanel.class.getName();
	/**
	 * Ratio of the first value from GUIUtil.getSystemResolution to 1024, computed once when the
	 * class loads; the float divisor keeps the fraction, so 1280 gives 1.25 rather than 1.
	 */
	private static float rate = GUIUtil.getSystemResolution()[0] / 1024F;

	/**
	 * Body of the scrolled form, with a GridLayout; every section wrapper and the plan table
	 * section are added to it in creation order, which is also their top-to-bottom order on
	 * screen.
	 */
	private Composite base;

	private Section selectedSection;

	private Composite selectedFrame;

	private Section plantableSection;

	private Composite plantableFrame;
	/**
	 * Each create method that adds a section assigns a new hyperlink here, so after construction
	 * the field refers to the link made by the last of them that ran.
	 */
	private Hyperlink suppress;
	private Text warningDetail;

	private Text explainDetail;
	boolean showLineNumber = false;
	private TableViewer planTableView;
	private Table planTable;

	private Label shortdesc;

	private Section recommendationDetailsSection;
	private Composite recommendationDetailsFrame;
	private Text recommendationDetail;

	private Section problemDetailsSection;
	private Composite problemDetailsFrame;
	private Text problemDetail;

	private Section examplesSection;
	private Composite examplesFrame;
	private Text examplesDetail;

	private Section relatedLinksSection;
	private Composite relatedLinksFrame;
	private Text relatedLinksDetail;

	/**
	 * Explanation properties looked up by generateSelect from the warning's explanation key; its
	 * "explanation" and "examples" entries become the problem and examples section descriptions.
	 */
	private Properties ExplainProps = null;

	/**
	 * Header text for the plan table, one TableColumn per entry in array order. There are 58
	 * names, and at 70 pixels each the columns span 4060 pixels against a 700 pixel width hint, so
	 * the table scrolls sideways.
	 */
	static final String[] PLANTABLE_COLUMN = { "QBLOCKNO", //$NON-NLS-N$
			"PLANNO", //$NON-NLS-N$
			"MIXOPSEQ", //$NON-NLS-N$
			"METHOD", //$NON-NLS-N$
			"CREATOR", //$NON-NLS-N$
			"TNAME", //$NON-NLS-N$
			"CORRELATION_NAME", //$NON-NLS-N$
			"ACCESSTYPE", //$NON-NLS-N$
			"ACCESSCREATOR", //$NON-NLS-N$
			"ACCESSNAME", //$NON-NLS-N$
			"MATCHCOLS", //$NON-NLS-N$
			"MERGE_JOIN_COLS", //$NON-NLS-N$
			"INDEXONLY", //$NON-NLS-N$
			"PREFETCH", //$NON-NLS-N$
			"SORTN_UNIQ", //$NON-NLS-N$
			"SORTN_JOIN", //$NON-NLS-N$
			"SORTN_ORDERBY", //$NON-NLS-N$
			"SORTN_GROUPBY", //$NON-NLS-N$
			"SORTC_UNIQ", //$NON-NLS-N$
			"SORTC_JOIN", //$NON-NLS-N$
			"SORTC_ORDERBY", //$NON-NLS-N$
			"SORTC_GROUPBY", //$NON-NLS-N$
			"PAGE_RANGE", //$NON-NLS-N$
			"JOIN_TYPE", //$NON-NLS-N$
			"TABLE_TYPE", //$NON-NLS-N$
			"QBLOCK_TYPE", //$NON-NLS-N$
			"JOIN_DEGREE", //$NON-NLS-N$
			"WHEN_OPTIMIZE", //$NON-NLS-N$
			"PROGNAME", //$NON-NLS-N$
			"TABLE_ENCODE", //$NON-NLS-N$
			"HINT_USED", //$NON-NLS-N$
			"TSLOCKMODE", //$NON-NLS-N$
			"BIND_TIME", //$NON-NLS-N$
			"TABLE_MCCSID", //$NON-NLS-N$
			"ROUTINE_ID", //$NON-NLS-N$
			"TABLE_DCCSID", //$NON-NLS-N$
			"JOIN_PGROUP_ID", //$NON-NLS-N$
			"TIMESTAMP", //$NON-NLS-N$
			"ACCESS_PGROUP_ID", //$NON-NLS-N$
			"GROUP_MEMBER", //$NON-NLS-N$
			"PARENT_QBLOCKNO", //$NON-NLS-N$
			"OPTHINT", //$NON-NLS-N$
			"VERSION", //$NON-NLS-N$
			"APPLNAME", //$NON-NLS-N$
			"SORTC_PGROUP_ID", //$NON-NLS-N$
			"QUERYNO", //$NON-NLS-N$
			"REMARKS", //$NON-NLS-N$
			"CTEREF", //$NON-NLS-N$
			"SORTN_PGROUP_ID", //$NON-NLS-N$
			"TABLE_SCCSID", //$NON-NLS-N$
			"COLUMN_FN_EVAL", //$NON-NLS-N$
			"PRIMARY_ACCESSTYPE", //$NON-NLS-N$
			"STMTTOKEN", //$NON-NLS-N$
			"PARALLELISM_MODE", //$NON-NLS-N$
			"TABNO", //$NON-NLS-N$
			"IBM_SERVICE_DATA", //$NON-NLS-N$
			"ACCESS_DEGREE", //$NON-NLS-N$
			"COLLID" }; //$NON-NLS-N$

	/**
	 * Created in createPanel and used to make every section, composite, label and hyperlink in
	 * this panel; it must exist before any create method runs.
	 */
	private FormToolkit toolkit;

	private SQL sql;

	/**
	 * Warning being shown, taken from the input properties; generateSelect and setInput
	 * dereference it, so a bundle without this entry causes a NullPointerException.
	 */
	private AccessPathHelper.AccessPathAdvisorWarning accessPathWarning;

	public AccessPathAdvisorPanel(ViewPart view) {
		super(view);
	}

	@Override
	public Composite createPanel(Composite root) {
		// FillLayout lets the single scrolled form fill the whole panel root.
		this.panelRoot = new Composite(root, SWT.NONE);
		panelRoot.setLayout(new FillLayout());
		// The toolkit is built before the form because createScrolledForm needs it, and the form
		// must exist before createRecommendationTab reads its body.
		toolkit = new FormToolkit(Display.getDefault());
		form = toolkit.createScrolledForm(panelRoot);
		createAction();
		createRecommendationTab();
		setHelp(panelRoot, "com.ibm.datatools.dsoe.ui.apa");
		return panelRoot;
	}

	private void createRecommendationTab() {
		form.setText(OSCUIMessages.APATAB_RECOMMENDATION_TITLE);
		form.setImage(ImageEntry.createImage("accessPathRec.gif")); //$NON-NLS-N$
		// Gives the form heading the toolkit's heading style, shown with the title and image set
		// just above.
		toolkit.decorateFormHeading(form.getForm());
		base = form.getBody();
		base.setLayout(new GridLayout());
		{
			// Section order here fixes the on-screen order. The frames handed to
			// addActionToControl are only assigned inside these create calls, so those three calls
			// must come after them.
			createRecommendationDetails();
			createProblemDetails();
			createExamples();
			createPlanTable();
			addActionToControl(this.recommendationDetailsFrame);
			addActionToControl(this.problemDetailsFrame);
			addActionToControl(this.examplesFrame);
		}
	}

	private void createRecommendationDetails() {
		// Each section sits in its own wrapper composite with a horizontal-fill GridData, so the
		// section stretches across the body width.
		Composite recComposite = toolkit.createComposite(this.base, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		recComposite.setLayoutData(data);
		GridLayout layout = new GridLayout();
		recComposite.setLayout(layout);
		{
			this.recommendationDetailsSection = toolkit.createSection(recComposite, 486);
			this.recommendationDetailsSection.setText(OSCUIMessages.APADETAILSTAB_RECO_SECTION_TITLE);
			this.recommendationDetailsSection.setLayout(new GridLayout());
			recommendationDetailsSection.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			this.recommendationDetailsFrame = toolkit.createComposite(this.recommendationDetailsSection);

			GridLayout gridLayout2 = new GridLayout();
			this.recommendationDetailsFrame.setLayout(gridLayout2);
			recommendationDetailsFrame.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			DialogUtil.createSection(this.recommendationDetailsSection,
					OSCUIMessages.APADETAILSTAB_RECO_SECTION_TITLE, this.recommendationDetailsFrame);
			// The frame becomes the section's client, so expanding or collapsing the section shows
			// or hides the frame. Only this section starts expanded; the problem and examples
			// sections start collapsed.
			recommendationDetailsSection.setClient(recommendationDetailsFrame);
			recommendationDetailsSection.setExpanded(true);
			this.suppress = toolkit.createHyperlink(recommendationDetailsFrame, OSCUIMessages.APATAB_RULE_LINK,
					SWT.NONE);
			// Activating the link calls doSuppressRule, which subclasses can override; the body in
			// this class is empty.
			this.suppress.addHyperlinkListener(new HyperlinkAdapter() {
				public void linkActivated(HyperlinkEvent e) {
					doSuppressRule();
				}
			});

			this.suppress.setLayoutData(data);
			// Created hidden; nothing in this class makes it visible.
			this.suppress.setVisible(false);

		}

	}

	private void createProblemDetails() {
		Composite recComposite = toolkit.createComposite(this.base, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		recComposite.setLayoutData(data);
		GridLayout layout = new GridLayout();
		recComposite.setLayout(layout);
		{
			this.problemDetailsSection = toolkit.createSection(recComposite, 486);
			this.problemDetailsSection.setText(OSCUIMessages.APADETAILSTAB_PROBLEM_SECTION_TITLE);
			this.problemDetailsSection.setLayout(new GridLayout());
			problemDetailsSection.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			this.problemDetailsFrame = toolkit.createComposite(this.problemDetailsSection);

			GridLayout gridLayout2 = new GridLayout();
			this.problemDetailsFrame.setLayout(gridLayout2);
			problemDetailsFrame.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			DialogUtil.createSection(this.problemDetailsSection, OSCUIMessages.APADETAILSTAB_PROBLEM_SECTION_TITLE,
					this.problemDetailsFrame);
			problemDetailsSection.setClient(problemDetailsFrame);
			// Starts collapsed, so the explanation text appears as the section description until
			// the user expands it.
			problemDetailsSection.setExpanded(false);

			this.suppress = toolkit.createHyperlink(problemDetailsFrame, OSCUIMessages.APATAB_RULE_LINK, SWT.NONE);
			this.suppress.addHyperlinkListener(new HyperlinkAdapter() {
				public void linkActivated(HyperlinkEvent e) {
					doSuppressRule();
				}
			});

			this.suppress.setLayoutData(data);
			this.suppress.setVisible(false);
		}

	}

	private void createExamples() {
		Composite recComposite = toolkit.createComposite(this.base, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		recComposite.setLayoutData(data);
		GridLayout layout = new GridLayout();
		recComposite.setLayout(layout);
		{
			this.examplesSection = toolkit.createSection(recComposite, 486);
			this.examplesSection.setText(OSCUIMessages.APADETAILSTAB_EXAMPLES_SECTION_TITLE);
			this.examplesSection.setLayout(new GridLayout());
			examplesSection.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			this.examplesFrame = toolkit.createComposite(this.examplesSection);

			GridLayout gridLayout2 = new GridLayout();
			this.examplesFrame.setLayout(gridLayout2);
			examplesFrame.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			DialogUtil.createSection(this.examplesSection, OSCUIMessages.APADETAILSTAB_EXAMPLES_SECTION_TITLE,
					this.examplesFrame);
			examplesSection.setClient(examplesFrame);
			// Collapsed at start, like the problem section; its description is set from the
			// "examples" explanation property in generateSelect.
			examplesSection.setExpanded(false);

			this.suppress = toolkit.createHyperlink(examplesFrame, OSCUIMessages.APATAB_RULE_LINK, SWT.NONE);
			this.suppress.addHyperlinkListener(new HyperlinkAdapter() {
				public void linkActivated(HyperlinkEvent e) {
					doSuppressRule();
				}
			});

			this.suppress.setLayoutData(data);
			this.suppress.setVisible(false);
		}
	}

	/**
	 * Same wrapper, section, frame and hidden hyperlink layout as the other section builders, for
	 * a related-links section; createRecommendationTab does not call it.
	 */
	private void createRelatedLinks() {
		Composite recComposite = toolkit.createComposite(this.base, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		recComposite.setLayoutData(data);
		GridLayout layout = new GridLayout();
		recComposite.setLayout(layout);
		{
			this.relatedLinksSection = toolkit.createSection(recComposite, 486);
			this.relatedLinksSection.setText(OSCUIMessages.APADETAILSTAB_RELATED_SECTION_TITLE);
			this.relatedLinksSection.setLayout(new GridLayout());
			relatedLinksSection.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			this.relatedLinksFrame = toolkit.createComposite(this.relatedLinksSection);

			GridLayout gridLayout2 = new GridLayout();
			this.relatedLinksFrame.setLayout(gridLayout2);
			relatedLinksFrame.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			DialogUtil.createSection(this.relatedLinksSection, OSCUIMessages.APADETAILSTAB_RELATED_SECTION_TITLE,
					this.relatedLinksFrame);
			relatedLinksSection.setClient(relatedLinksFrame);
			relatedLinksSection.setExpanded(false);

			this.suppress = toolkit.createHyperlink(relatedLinksFrame, OSCUIMessages.APATAB_RULE_LINK, SWT.NONE);
			this.suppress.addHyperlinkListener(new HyperlinkAdapter() {
				public void linkActivated(HyperlinkEvent e) {
					doSuppressRule();
				}
			});

			this.suppress.setLayoutData(data);
			this.suppress.setVisible(false);
		}
	}

	private void createPlanTable() {
		// Added directly to the body, with no wrapper composite, and given grab-both layout data
		// so it takes the remaining vertical space below the text sections.
		this.plantableSection = toolkit.createSection(this.base, 262);
		plantableSection.setText(OSCUIMessages.APATAB_PLANTABLE_TITLE);
		this.plantableSection.setLayout(new GridLayout());
		this.plantableSection.setLayoutData(GUIUtil.createGrabBoth());
		this.plantableFrame = toolkit.createComposite(plantableSection);
		// The frame's contents are built before setClient, so the section has a filled client when
		// it is first expanded.
		createPlanTableFrame();
		this.plantableSection.setClient(this.plantableFrame);
		plantableSection.setExpanded(true);
	}

	/**
	 * Toggles the plan table section, then relays out the body and all of its descendants so the
	 * form recomputes positions after the visibility change.
	 */
	private void setPlanTableSectionVisible(boolean visible) {
		this.plantableSection.setVisible(visible);
		this.base.layout(true, true); // force outer layout of plan table section
	}

	private void createPlanTableFrame() {
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		// The frame fills horizontally but does not grab extra width; the table's own width hint
		// sets how wide it asks to be.
		data.grabExcessHorizontalSpace = false;
		plantableFrame.setLayoutData(data);
		plantableFrame.setLayout(new GridLayout());
		toolkit.createLabel(plantableFrame, OSCUIMessages.APATAB_PLANTABLE_DESC);
		this.planTableView = new TableViewer(plantableFrame, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER
				| SWT.V_SCROLL);

		this.planTable = planTableView.getTable();
		// An empty tooltip replaces any default tooltip text on the table.
		planTable.setToolTipText("");
		// Adapts the table to the toolkit's form colors and borders so it matches the rest of the
		// form.
		toolkit.adapt(planTable, true, false);
		this.planTableView.setLabelProvider(new PlanTableLabelProvider());
		this.planTableView.setContentProvider(new PlanTableContentProvider());
		planTable.setHeaderVisible(true);
		planTable.setLinesVisible(true);

		data = new GridData(GridData.FILL_BOTH);
		// Asks for a height of four rows, whatever the row height is on the current platform.
		data.heightHint = this.planTable.getItemHeight() * 4;
		data.widthHint = 700;
		planTable.setLayoutData(data);

		for (int i = 0; i < PLANTABLE_COLUMN.length; i++) {
			TableColumn column = new TableColumn(planTable, SWT.NONE);
			column.setText(PLANTABLE_COLUMN[i]);
			column.setWidth(70);
		}
	}

	protected void doSuppressRule() {
	}

	@Override
	public void setInput(Object input) {
		// The input must be a Properties object, or the cast throws ClassCastException. Each entry
		// is read with get and cast to its expected type, so an entry of the wrong type fails here
		// as well.
		Properties properties = (Properties) input;
		accessPathWarning = (AccessPathHelper.AccessPathAdvisorWarning) properties
				.get(DSOEUIConstants.ACCESS_PATH_WARNING);
		suppressListener = (ISuppressListener) properties.get(DSOEUIConstants.SUPPRESS_LISTENER);
		version = (IVersion) properties.get(DSOEUIConstants.VERSION);
		// Stores the suppress-visibility flag from the bundle into the inherited field.
		visible = (Boolean) properties.get(DSOEUIConstants.SUPPRESS_VISABLE);
		sql = (SQL) properties.get(DSOEUIConstants.SQL);
		// The view is brought to the front before the texts are filled, so the user sees the panel
		// being updated.
		bringToTop();
		generateSelect();
		// The plan table is shown and filled only when the warning asks for its related plan table
		// records; otherwise the section is hidden and the viewer keeps whatever input it had
		// before.
		if (accessPathWarning.isShowRelatedPlanTableRecords()) {
			setPlanTableSectionVisible(true);
			List<Map<String, String>> planTableRecords = accessPathWarning.getPlanTableRecords();
			planTableView.setInput(planTableRecords);
		} else {
			setPlanTableSectionVisible(false);
		}
		// Runs last, after the warning, listener, version and visibility flag from this input have
		// all been stored.
		updateToolbar();
	}

	private void generateSelect() {
		// Starts empty, so if the message resource cannot be read the recommendation section gets
		// an empty description instead of failing.
		String msg = "";
		try {
			msg = ResourceReader.getResource(this.accessPathWarning.getMessage());
		} catch (ResourceReaderException ex) {
			// A failed resource lookup is only logged or traced when either is enabled; otherwise
			// it is dropped silently and msg stays empty.
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(ex, CLASS_NAME, "update", new StringBuilder("Failed to load message for ")
						.append(this.accessPathWarning.getMessage().getResourceID()).toString());
			}
		}
		// Fetched again on every setInput, so the descriptions always follow the current warning's
		// explanation key.
		ExplainProps = GUIUtil.getExplanationDetail(accessPathWarning.getExplanationKey());

		recommendationDetailsSection.setDescription(msg);
		// Properties.getProperty returns null when a key is missing, so an explanation set without
		// "explanation" or "examples" passes null to that section's description.
		problemDetailsSection.setDescription(ExplainProps.getProperty("explanation"));
		examplesSection.setDescription(ExplainProps.getProperty("examples"));
	}


	private void bringToTop() {
		IWorkbench workbench = PlatformUI.getWorkbench();
		// Assumes an active workbench window and page exist; with none, the chained calls throw a
		// NullPointerException.
		workbench.getActiveWorkbenchWindow().getActivePage().bringToTop(this.getParentView());
	}

	@Override
	public boolean needRefresh() {
		// Always false: this panel's content changes only through setInput, never through a
		// refresh request.
		return false;
	}

	@Override
	public boolean needReset() {
		return false;
	}

	public void dispose() {
		// The toolkit is null if createPanel never ran, so dispose is safe to call before the
		// panel has been built.
		if (toolkit != null) {
			toolkit.dispose();
		}
	}

	/**
	 * @see com.ibm.datatools.dsoe.ui.detail.SuppressDetailPanel#getNotShowDlgKey()
	 */
	@Override
	protected String getNotShowDlgKey() {
		// Fixed key returned for the superclass hook; like the other two key methods, it is the
		// same for every instance of this panel.
		return "APA_SUPPRESS_RULE_NOT_SHOW_DIALOG";
	};

	/**
	 * @see com.ibm.datatools.dsoe.ui.detail.SuppressDetailPanel#getSuppressRuleLevelKey()
	 */
	@Override
	protected String getSuppressRuleLevelKey() {
		return "APA_SUPPRESS_RULE_LEVEL";
	};

	/**
	 * @see com.ibm.datatools.dsoe.ui.detail.SuppressDetailPanel#getPreferenceKey()
	 */
	@Override
	protected String getPreferenceKey() {
		// All three superclass hooks in this class return constant strings, and each uses an apa
		// or APA prefix.
		return "apa_options";
	}

}
