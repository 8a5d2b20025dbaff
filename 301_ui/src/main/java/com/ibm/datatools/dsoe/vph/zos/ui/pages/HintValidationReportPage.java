/*
 * Builds a read-only report page in an Eclipse form and fills it from the validation data carried
 * by an SQL object. createControl stacks five sections top to bottom: a summary grid, a switchable
 * SQL viewer and three plan tables. initializePage then parses the validation XML into a model and
 * loads the summary fields, both SQL viewers and the three tables. Last, it renders each table as
 * fixed-width text, which the compare links pass to CompareDialog. createControl must run before
 * initializePage, because every load method writes into widgets that the sections create.
 */
package com.ibm.datatools.dsoe.vph.zos.ui.pages;

import com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo;
import com.ibm.datatools.dsoe.annotation.zos.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.vph.common.ui.api.IHintValidationReportPage;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;
import com.ibm.datatools.dsoe.vph.core.model.IHintDeploymentResult;
import com.ibm.datatools.dsoe.vph.core.model.IHintValidationResult;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.zos.model.HintValidationBasicInfo;
import com.ibm.datatools.dsoe.vph.zos.model.HintValidationtInfoModel;
import com.ibm.datatools.dsoe.vph.zos.ui.Messages;
import com.ibm.datatools.dsoe.vph.zos.ui.UIConstant;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Every widget field below is null until createControl runs. The load methods add columns and rows
 * without clearing anything, so initializePage is expected to be called once per page.
 */
public class HintValidationReportPage implements IHintValidationReportPage {

	/**
	 * Read-only summary fields that loadBasicInformation fills from the parsed validation model.
	 */
	private Text dbplatformField = null;
	private Text dbversionField = null;
	private Text querynoField = null;
	private Text applnameField = null;
	private Text prognameField = null;
	private Text collidField = null;
	private Text versionField = null;
	private Text hintnameField = null;
	private Text hintUsedField = null;
	private Text sqlcodeField = null;
	private Text reasonField = null;
	/**
	 * Shows an image and message chosen from the zparm status. It is disabled at creation, so it
	 * renders greyed.
	 */
	private CLabel zparmWarningLabel = null;

	/**
	 * This radio pair picks which viewer sits on top of the stack. checkStatus reads only
	 * originalSQLRadio, so the annotated viewer shows whenever the original radio is not selected.
	 */
	private Button originalSQLRadio = null;
	private Button annotatedSQLRadio = null;
	private OriginalSQLStatementViewer viewer1;
	private AnnotatedSQLStatementViewer viewer2;
	/**
	 * Both viewers are children of this container. The StackLayout shows only its topControl, and
	 * the container must be laid out again after topControl changes before the switch becomes
	 * visible.
	 */
	private Composite sqlTextContainer = null;
	private StackLayout sqlTextConatainerLayout = null;

	/**
	 * table1 holds rows parsed from the deployment result XML, table2 rows from the stored explain
	 * and table3 rows from the validation model. Each starts without columns, because the columns
	 * depend on the DB version known only at load time.
	 */
	private Table table1 = null;
	private Table table2 = null;
	private Table table3 = null;

	/**
	 * Fixed-width text forms of table1, table3 and table2, set by buildPlanTableContentAsString.
	 * Until that runs, every compare link passes empty strings to the dialog.
	 */
	private String generatedHintContent = "";
	private String contentUsingHints = "";
	private String contentWithoutHints = "";

	/**
	 * Kept in a field so createPlanTableUsingHintSection can reach the form's vertical scrollbar.
	 */
	private ScrolledForm form = null;

	/**
	 * Sections are added to the body in call order. The body's GridLayout has the default single
	 * column, so that order is also their top-to-bottom order on the page.
	 */
	@Override
	public Control createControl(IManagedForm managedForm) {

		this.form = managedForm.getForm();
		// Lets the body follow the form's width, so the FILL layout data in each section can
		// stretch.
		form.setExpandHorizontal(true);
		FormToolkit toolkit = managedForm.getToolkit();

		org.eclipse.swt.layout.GridLayout layout = new org.eclipse.swt.layout.GridLayout();
		layout.marginLeft = 5;
		layout.marginRight = 5;
		form.getBody().setLayout(layout);

		// createPlanTableUsingHintSection must stay after the two other table sections, because
		// its scrollbar listener uses table1 and table2, which those sections create.
		createSummarySection(form, toolkit);
		createSQLViewerSection(form, toolkit);
		createGeneratedHintsSection(form, toolkit);
		createPlanTableWithoutHintSection(form, toolkit);
		createPlanTableUsingHintSection(form, toolkit);

		// refresh the tool bar of the page
		IToolBarManager manager = form.getToolBarManager();
		// Forces the form's toolbar manager to rebuild its items.
		manager.update(true);

		return null;
	}

	// create the general summary section
	private void createSummarySection(final ScrolledForm form, FormToolkit toolkit) {

		// create a common section of the form
		Section section = toolkit.createSection(form.getBody(), Section.TITLE_BAR | Section.DESCRIPTION);
		section.setText(Messages.HintValidationReportPage_General_Section_Title);
		section.setDescription(Messages.HintValidationReportPage_General_Section_Description);

		// Two nested composites. container1 is the section client with zero side margins, and
		// container is the four-column grid that holds the headers and the label/field pairs.
		Composite container1 = toolkit.createComposite(section);
		org.eclipse.swt.layout.GridLayout layout1 = new org.eclipse.swt.layout.GridLayout();
		layout1.marginLeft = 0;
		layout1.marginRight = 0;
		container1.setLayout(layout1);

		Composite container = toolkit.createComposite(container1);

		GridData gd1 = new GridData();
		gd1.grabExcessHorizontalSpace = true;
		gd1.horizontalAlignment = GridData.FILL;
		gd1.horizontalSpan = 4;
		gd1.widthHint = 800;
		container.setLayoutData(gd1);

		// Four columns fit two label/field pairs per row. Headers and the zparm label span all
		// four columns, so each one starts a fresh row.
		GridLayout layout = new GridLayout();
		layout.numColumns = 4;
		layout.verticalSpacing = 3;
		container.setLayout(layout);

		// Bold header with the item image. The 800-pixel width hint keeps the grid wide even
		// before any field has text.
		CLabel header1 = new CLabel(container, SWT.FLAT);
		header1.setText(Messages.HintValidationReportPage_Platform_Info_Label);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 4;
		gd.widthHint = 800;
		header1.setLayoutData(gd);
		header1.setImage(UIConstant.IMG_ITEM);
		header1.setFont(UIConstant.getFont(header1.getFont(), SWT.BOLD));

		// Each label is indented 16 pixels under its header, and the field beside it grabs the
		// spare width of its column.
		Label label = toolkit.createLabel(container, Messages.HintValidationReportPage_Database_Platform_Label);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		gd.horizontalIndent = 16;
		label.setLayoutData(gd);
		dbplatformField = new Text(container, SWT.BORDER | SWT.READ_ONLY);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		dbplatformField.setLayoutData(gd);

		label = toolkit.createLabel(container, Messages.HintValidationReportPage_Database_Version_Label);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		gd.horizontalIndent = 16;
		label.setLayoutData(gd);
		dbversionField = new Text(container, SWT.BORDER | SWT.READ_ONLY);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		dbversionField.setLayoutData(gd);

		CLabel header2 = new CLabel(container, SWT.FLAT);
		header2.setText(Messages.HintValidationReportPage_Hint_Identifier_Label);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 4;
		gd.widthHint = 800;
		header2.setLayoutData(gd);
		header2.setImage(UIConstant.IMG_ITEM);
		header2.setFont(UIConstant.getFont(header2.getFont(), SWT.BOLD));

		label = toolkit.createLabel(container, Messages.HintValidationReportPage_Queryno_Label);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		gd.horizontalIndent = 16;
		label.setLayoutData(gd);
		querynoField = new Text(container, SWT.BORDER | SWT.READ_ONLY);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		querynoField.setLayoutData(gd);

		label = toolkit.createLabel(container, Messages.HintValidationReportPage_Applname_Label);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		gd.horizontalIndent = 16;
		label.setLayoutData(gd);
		applnameField = new Text(container, SWT.BORDER | SWT.READ_ONLY);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		applnameField.setLayoutData(gd);

		label = toolkit.createLabel(container, Messages.HintValidationReportPage_Progname_Label);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		gd.horizontalIndent = 16;
		label.setLayoutData(gd);
		prognameField = new Text(container, SWT.BORDER | SWT.READ_ONLY);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		prognameField.setLayoutData(gd);

		label = toolkit.createLabel(container, Messages.HintValidationReportPage_Version_Label);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		gd.horizontalIndent = 16;
		label.setLayoutData(gd);
		versionField = new Text(container, SWT.BORDER | SWT.READ_ONLY);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		versionField.setLayoutData(gd);

		label = toolkit.createLabel(container, Messages.HintValidationReportPage_Collid_Label);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		gd.horizontalIndent = 16;
		label.setLayoutData(gd);
		collidField = new Text(container, SWT.BORDER | SWT.READ_ONLY);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		collidField.setLayoutData(gd);

		label = toolkit.createLabel(container, Messages.HintValidationReportPage_Opthint_Label);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		gd.horizontalIndent = 16;
		label.setLayoutData(gd);
		hintnameField = new Text(container, SWT.BORDER | SWT.READ_ONLY);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		hintnameField.setLayoutData(gd);

		// The third header starts the validation-outcome rows: zparm status, hint-used text, SQL
		// code and reason code.
		CLabel header3 = new CLabel(container, SWT.FLAT);
		header3.setText(Messages.HintValidationReportPage_Validation_Summary_Label);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 4;
		gd.widthHint = 800;
		header3.setLayoutData(gd);
		header3.setImage(UIConstant.IMG_ITEM);
		header3.setFont(UIConstant.getFont(header3.getFont(), SWT.BOLD));

		// Spans all four columns, so its message gets a row of its own. Its image and text stay
		// empty until loadBasicInformation sets them.
		zparmWarningLabel = new CLabel(container, SWT.FLAT);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		gd.horizontalIndent = 16;
		gd.horizontalSpan = 4;
		zparmWarningLabel.setLayoutData(gd);
		zparmWarningLabel.setEnabled(false);

		label = toolkit.createLabel(container, Messages.HintValidationReportPage_Hint_Used_Label);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		gd.horizontalIndent = 16;
		label.setLayoutData(gd);
		hintUsedField = new Text(container, SWT.BORDER | SWT.READ_ONLY);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		// A span of 3 lets the hint-used text fill the rest of its row alone. The SQL code and
		// reason code pairs then share the next row.
		gd.horizontalSpan = 3;
		hintUsedField.setLayoutData(gd);

		label = toolkit.createLabel(container, Messages.HintValidationReportPage_SQL_Code_Label);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		gd.horizontalIndent = 16;
		label.setLayoutData(gd);
		sqlcodeField = new Text(container, SWT.BORDER | SWT.READ_ONLY);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 1;
		sqlcodeField.setLayoutData(gd);

		label = toolkit.createLabel(container, Messages.HintValidationReportPage_Reason_Code_Label);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		gd.horizontalIndent = 16;
		label.setLayoutData(gd);
		reasonField = new Text(container, SWT.BORDER | SWT.READ_ONLY);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 1;
		reasonField.setLayoutData(gd);

		// The outer container1, not the grid, becomes the section client, so the grid's width hint
		// applies inside zero-margin padding.
		section.setClient(container1);
		GridData td = new GridData();
		td.horizontalAlignment = GridData.FILL;
		td.grabExcessHorizontalSpace = true;
		td.widthHint=810;
		section.setLayoutData(td);

		// Reflows the whole scrolled form when the section's expansion state changes, so the
		// scroll extent is recomputed for the new section height.
		section.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				form.reflow(true);
			}
		});

	}

	// create the Generated-Hints section
	private void createGeneratedHintsSection(final ScrolledForm form, FormToolkit toolkit) {

		// create a common section of the form
		Section section = toolkit.createSection(form.getBody(), Section.TITLE_BAR | Section.DESCRIPTION);
		section.setText(Messages.HintValidationReportPage_Generated_Hint_Section_Title);
		section.setDescription(Messages.HintValidationReportPage_Generated_Hint_Section_Descrition);

		Composite container = toolkit.createComposite(section);

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.verticalSpacing = 3;
		container.setLayout(layout);

		// Fixed to 200 pixels high with an 800-pixel width hint. Columns are added later by
		// loadGeneratedHints.
		table1 = toolkit.createTable(container, SWT.FULL_SELECTION | SWT.FLAT);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 2;
		gd.heightHint = 200;
		gd.widthHint = 800;
		table1.setLayoutData(gd);
		table1.setHeaderVisible(true);
		table1.setLinesVisible(true);

		// Compares the generated-hint text (left) with the plan without hints (right). Both
		// strings are read when the link is clicked, so a click before initializePage compares
		// empty text.
		ImageHyperlink link1 = toolkit.createImageHyperlink(container, SWT.WRAP);
		link1.setImage(UIConstant.IMG_COMPARE);
		link1.setText(Messages.HintValidationReportPage_Generated_Compare_With_Old_Plan_Link);
		link1.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(org.eclipse.ui.forms.events.HyperlinkEvent e) {
				// Any Throwable from the dialog is caught and printed, so it does not propagate
				// into the SWT event dispatch that called the listener.
				try {
					String leftTitle = Messages.HintValidationReportPage_Generated_Hint_Label;
					String rightTitle = Messages.HintValidationReportPage_Original_Plan_Label;
					openCompareDialog(leftTitle, generatedHintContent, rightTitle, contentWithoutHints);
				} catch (Throwable ex) {
					ex.printStackTrace();
				}
			}
		});
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 2;
		link1.setLayoutData(gd);

		// Compares the generated-hint text with the plan produced after using the hint.
		ImageHyperlink link2 = toolkit.createImageHyperlink(container, SWT.WRAP);
		link2.setImage(UIConstant.IMG_COMPARE);
		link2.setText(Messages.HintValidationReportPage_Generated_Compare_With_After_Hint_Plan_Link);
		link2.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(org.eclipse.ui.forms.events.HyperlinkEvent e) {

				try {
					String leftTitle = Messages.HintValidationReportPage_Generated_Hint_Label;
					String rightTitle = Messages.HintValidationReportPage_Plan_After_Using_Hint_Label;
					openCompareDialog(leftTitle, generatedHintContent, rightTitle, contentUsingHints);
				} catch (Throwable ex) {
					ex.printStackTrace();
				}
			}
		});
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 2;
		link2.setLayoutData(gd);

		section.setClient(container);
		GridData td = new GridData();
		td.horizontalAlignment = GridData.FILL;
		td.grabExcessHorizontalSpace = true;
		td.widthHint=810;
		section.setLayoutData(td);

		section.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				form.reflow(true);
			}
		});
	}

	// create the Plan-Table-Without-Hint section
	private void createPlanTableWithoutHintSection(final ScrolledForm form, FormToolkit toolkit) {

		// create a common section of the form
		Section section = toolkit.createSection(form.getBody(), Section.TITLE_BAR | Section.DESCRIPTION);
		section.setText(Messages.HintValidationReportPage_Original_Plan_Section_Title);
		section.setDescription(Messages.HintValidationReportPage_Original_Plan_Section_Description);

		Composite container = toolkit.createComposite(section);

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.verticalSpacing = 3;
		container.setLayout(layout);

		// Filled by loadOriginalPlanTable from the explain rows, with the same size hints as
		// table1.
		table2 = toolkit.createTable(container, SWT.FULL_SELECTION | SWT.FLAT);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 2;
		gd.heightHint = 200;
		gd.widthHint = 800;
		table2.setLayoutData(gd);
		table2.setHeaderVisible(true);
		table2.setLinesVisible(true);

		// Same pair as in the generated-hints section but reversed: the original plan is on the
		// left and the generated hints are on the right.
		ImageHyperlink link1 = toolkit.createImageHyperlink(container, SWT.WRAP);
		link1.setImage(UIConstant.IMG_COMPARE);
		link1.setText(Messages.HintValidationReportPage_Original_Plan_Compare_To_Generated_Hint_Link);
		link1.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(org.eclipse.ui.forms.events.HyperlinkEvent e) {

				try {
					String leftTitle = Messages.HintValidationReportPage_Original_Plan_Label;
					String rightTitle = Messages.HintValidationReportPage_Generated_Hint_Label1;
					openCompareDialog(leftTitle, contentWithoutHints, rightTitle, generatedHintContent);
				} catch (Throwable ex) {
					ex.printStackTrace();
				}
			}
		});
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 2;
		link1.setLayoutData(gd);

		// Compares the plan without hints against the plan after using the hint.
		ImageHyperlink link2 = toolkit.createImageHyperlink(container, SWT.WRAP);
		link2.setImage(UIConstant.IMG_COMPARE);
		link2.setText(Messages.HintValidationReportPage_Original_Plan_Compare_To_Plan_After_Using_Hint_Link);
		link2.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(org.eclipse.ui.forms.events.HyperlinkEvent e) {
				try {
					String leftTitle = Messages.HintValidationReportPage_Original_Plan_Label;
					String rightTitle = Messages.HintValidationReportPage_Plan_After_Using_Hint_Label;
					openCompareDialog(leftTitle, contentWithoutHints, rightTitle, contentUsingHints);
				} catch (Throwable ex) {
					ex.printStackTrace();
				}
			}
		});
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 2;
		link2.setLayoutData(gd);

		section.setClient(container);
		GridData td = new GridData();
		td.horizontalAlignment = GridData.FILL;
		td.grabExcessHorizontalSpace = true;
		td.widthHint=810;
		section.setLayoutData(td);

		section.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				form.reflow(true);
			}
		});
	}

	// create the Plan-Table-After-User-Hint section
	private void createPlanTableUsingHintSection(final ScrolledForm form, FormToolkit toolkit) {

		// create a common section of the form
		Section section = toolkit.createSection(form.getBody(), Section.TITLE_BAR | Section.DESCRIPTION);
		section.setText(Messages.HintValidationReportPage_Plan_After_Using_Hint_Section_Title);
		section.setDescription(Messages.HintValidationReportPage_Plan_After_Using_Hint_Section_Description);

		Composite container = toolkit.createComposite(section);

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.verticalSpacing = 3;
		container.setLayout(layout);

		// Filled by loadPlanTableUsingHints from the validation model's rows.
		table3 = toolkit.createTable(container, SWT.FULL_SELECTION | SWT.FLAT);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 2;
		gd.heightHint = 200;
		gd.widthHint = 800;
		table3.setLayoutData(gd);
		table3.setHeaderVisible(true);
		table3.setLinesVisible(true);

		// Puts the plan after using the hint on the left and the original plan on the right.
		ImageHyperlink link1 = toolkit.createImageHyperlink(container, SWT.WRAP);
		link1.setImage(UIConstant.IMG_COMPARE);
		link1.setText(Messages.HintValidationReportPage_37);
		link1.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(org.eclipse.ui.forms.events.HyperlinkEvent e) {
				try {
					String leftTitle = Messages.HintValidationReportPage_Plan_After_Using_Hint_Label;
					String rightTitle = Messages.HintValidationReportPage_Original_Plan_Label;
					openCompareDialog(leftTitle, contentUsingHints, rightTitle, contentWithoutHints);
				} catch (Throwable ex) {
					ex.printStackTrace();
				}
			}
		});
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 2;
		link1.setLayoutData(gd);

		// Puts the plan after using the hint on the left and the generated hints on the right.
		ImageHyperlink link2 = toolkit.createImageHyperlink(container, SWT.WRAP);
		link2.setImage(UIConstant.IMG_COMPARE);
		link2.setText(Messages.HintValidationReportPage_Original_Plan_Compare_To_Plan_After_Using_Hint_Link2);
		link2.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(org.eclipse.ui.forms.events.HyperlinkEvent e) {
				try {
					String leftTitle = Messages.HintValidationReportPage_Plan_After_Using_Hint_Label;
					String rightTitle = Messages.HintValidationReportPage_Generated_Hint_Label2;
					openCompareDialog(leftTitle, contentUsingHints, rightTitle, generatedHintContent);
				} catch (Throwable ex) {
					ex.printStackTrace();
				}
			}
		});
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 2;
		link2.setLayoutData(gd);

		section.setClient(container);
		GridData td = new GridData();
		td.horizontalAlignment = GridData.FILL;
		td.grabExcessHorizontalSpace = true;
		td.widthHint=810;
		section.setLayoutData(td);

		// Only when the form has a vertical scrollbar, each scroll re-applies every table's
		// current bounds to itself. Because this listener reads all three table fields, they must
		// already exist when this section is built.
		ScrollBar scroolBar = this.form.getVerticalBar();
		if (scroolBar != null) {
			scroolBar.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					table1.setBounds(table1.getBounds());
					table2.setBounds(table2.getBounds());
					table3.setBounds(table3.getBounds());
				}
			});
		}
		// Re-applies table3's own bounds once, right after the table is created.
		table3.setBounds(table3.getBounds());

	}

	// create the SQL-Statement-Viewer section
	private void createSQLViewerSection(final ScrolledForm form, FormToolkit toolkit) {

		// create a common section of the form
		Section section = toolkit.createSection(form.getBody(), Section.TITLE_BAR | Section.DESCRIPTION);
		section.setText(Messages.HintValidationReportPage_SQL_Statement_Section_Title);
		section.setDescription(Messages.HintValidationReportPage_SQL_Statement_Section_Description);

		Composite container = toolkit.createComposite(section);

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.verticalSpacing = 3;
		container.setLayout(layout);

		// Radio that shows the plain SQL text viewer. loadSQL selects it by default.
		originalSQLRadio = toolkit.createButton(container, Messages.HintValidationReportPage_Show_Original_SQL_Radio_Label,
				SWT.RADIO);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		originalSQLRadio.setLayoutData(gd);
		// checkStatus runs before refreshSQLViewer: it sets topControl first, then the layout pass
		// shows that control. SWT also sends a selection event to the radio that loses its
		// selection. The handler recomputes the same state from originalSQLRadio, so a second run
		// gives the same result.
		originalSQLRadio.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {

			}

			public void widgetSelected(SelectionEvent e) {

				checkStatus();
				refreshSQLViewer();

			}
		});

		annotatedSQLRadio = toolkit.createButton(container,
				Messages.HintValidationReportPage_Show_Annotated_SQL_Radio_Label, SWT.RADIO);
		annotatedSQLRadio.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {

			}

			public void widgetSelected(SelectionEvent e) {

				checkStatus();
				refreshSQLViewer();

			}
		});
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		annotatedSQLRadio.setLayoutData(gd);

		// Holds both viewers in a 240-pixel-high area. The StackLayout hides every child except
		// topControl, so nothing shows here until checkStatus sets it.
		sqlTextContainer = toolkit.createComposite(container);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.heightHint = 240;
		gd.horizontalSpan = 2;
		gd.widthHint = 800;
		sqlTextContainer.setLayoutData(gd);

		sqlTextConatainerLayout = new StackLayout();
		sqlTextContainer.setLayout(sqlTextConatainerLayout);

		// Both viewers are created empty. loadSQL fills them through their initialize methods.
		viewer1 = new OriginalSQLStatementViewer(sqlTextContainer, SWT.FLAT);

		viewer2 = new AnnotatedSQLStatementViewer(sqlTextContainer, SWT.FLAT);

		// Has the toolkit paint its flat borders around the child controls of each viewer
		// composite.
		toolkit.paintBordersFor(viewer1);
		toolkit.paintBordersFor(viewer2);

		section.setClient(container);
		GridData td = new GridData();
		td.horizontalAlignment = GridData.FILL;
		td.grabExcessHorizontalSpace = true;
		td.widthHint=810;
		section.setLayoutData(td);

		section.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {

				form.reflow(true);
			}
		});
	}

	// refresh the SQL-Statement-Viewer section
	private void refreshSQLViewer() {
		// Lays out only the SQL container, which is enough for the StackLayout to apply the
		// current topControl.
		sqlTextContainer.layout();

	}

	/**
	 * A single multi-line text widget that fills its composite through FillLayout. The text is not
	 * read-only, but getSQLText returns the copy saved at initialize time, not the widget's
	 * current content.
	 */
	private class OriginalSQLStatementViewer extends Composite {
		private Text statementText = null;

		private String savedStatementText = "";

		public OriginalSQLStatementViewer(Composite parent, int style) {
			super(parent, style);

			this.setLayout(new FillLayout());
			statementText = new Text(this, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);

		}

		/**
		 * Both a null SQL and a null text from the SQL end up as the empty string, so
		 * savedStatementText is never null.
		 */
		public void initialize(SQL sql) {

			String text = "";
			if (sql != null) {
				text = sql.getText();
			}

			savedStatementText = text == null ? "" : text;

			statementText.setText(savedStatementText);

		}

		public String getSQLText() {

			return savedStatementText;
		}

	}

	/**
	 * Tab folder that gets two tabs, one for the annotated text of each query stage. When
	 * initialize returns early, the folder stays without tabs.
	 */
	private class AnnotatedSQLStatementViewer extends Composite {
		private TabFolder sqlFolder = null;

		private String savedStatementText = "";

		public AnnotatedSQLStatementViewer(Composite parent, int style) {
			super(parent, style);

			this.setLayout(new FillLayout());

			sqlFolder = new TabFolder(this, SWT.NONE);

		}

		/**
		 * Each call adds two new tabs and removes none, so a second call would leave four tabs.
		 */
		public void initialize(SQL sql) {
			if (sql == null) {
				return;
			}

			// The annotation data is looked up by its class name. Without it the method stops and
			// the annotated radio is disabled in loadSQL.
			AnnotateInfo info = (AnnotateInfo) sql.getInfo(AnnotateInfo.class.getName());
			if (info == null) {
				return;
			}

			StringBuffer doc = new StringBuffer();

			// Lines annotated for the query before transformation (PRETRANS) and after it
			// (AFTERTRANS). They fill the first and second tab.
			List lst1 = info.getSQLWithAnnotation(QueryStage.PRETRANS);
			List lst2 = info.getSQLWithAnnotation(QueryStage.AFTERTRANS);

			TabItem item1 = new TabItem(sqlFolder, SWT.FLAT);
			// The text is created with the folder as its parent, because TabItem.setControl
			// accepts only a control whose parent is that folder.
			Text txtField1 = new Text(sqlFolder, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
			item1.setText(Messages.SQL_VIEWER_DIALOG_ORIGINAL);
			item1.setControl(txtField1);

			TabItem item2 = new TabItem(sqlFolder, SWT.FLAT);
			Text txtField2 = new Text(sqlFolder, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
			item2.setText(Messages.SQL_VIEWER_DIALOG_TRANSFORMED);
			item2.setControl(txtField2);

			// doc collects both stage texts, each preceded by its label message, into one combined
			// string that getSQLText returns.
			doc.append(Messages.SQL_VIEWER_DIALOG_ORIGINAL_LABEL);
			StringBuffer buf = new StringBuffer();
			int count = lst1.size();
			for (int i = 0; i < count; i++) {
				AnnotateLineValue line = (AnnotateLineValue) lst1.get(i);

				// Each line's text ends with a newline. For example, lines "SELECT A" and "FROM T"
				// give "SELECT A\nFROM T\n".
				buf.append(line.getText() + "\n");
			}
			txtField1.setText(buf.toString());

			doc.append(buf.toString());

			doc.append(Messages.SQL_VIEWER_DIALOG_TRANSFORMED_LABEL);
			buf = new StringBuffer();
			count = lst2.size();
			for (int i = 0; i < count; i++) {
				AnnotateLineValue line = (AnnotateLineValue) lst2.get(i);

				buf.append(line.getText() + "\n");

			}
			txtField2.setText(buf.toString());
			doc.append(buf.toString());

			savedStatementText = doc.toString();

		}

		public String getSQLText() {

			return savedStatementText;
		}

	}

	/**
	 * Each missing piece (SQL, VPHInfo, validation result) returns early and leaves the page
	 * empty. Everything sits in one Throwable catch, so a failure in any step prints a stack trace
	 * and skips every later step, including building the compare strings.
	 */
	@Override
	public void initializePage(SQL sql) {
		try {
			// check sql object
			if (sql == null) {
				return;
			}

			// get the vph data from the input sql object
			VPHInfo vphInfo = (VPHInfo) sql.getInfo(VPHInfo.class.getName());
			if (vphInfo == null) {
				return;
			}

			// get validation result from the vph data
			IHintValidationResult result = vphInfo.getHintValidationResult();
			if (result == null) {
				return;
			}

			// get the xml result as string
			String xml1 = result.getResult();
			
			// parse the xml string to a dom document
			InputSource is1 = new InputSource(new StringReader(xml1));
			// The parser comes from createDocumentBuilderFactory, which turns off external entity
			// and DTD loading before parsing.
			Document doc1 = createDocumentBuilderFactory().newDocumentBuilder().parse(is1);

			// get the root of the dom document
			Element root1 = doc1.getDocumentElement();

			// load the root of the dom document into the model object
			HintValidationtInfoModel model1 = new HintValidationtInfoModel();			
			// The model reads the summary values, the DB version and the post-hint plan rows from
			// the root element. loadBasicInformation and loadPlanTableUsingHints both use this one
			// model.
			model1.loadFromXMLDom(root1);

			// load the basci summary information into the UI page
			loadBasicInformation(model1);

			// load the original SQL statement into the UI page
			loadSQL(sql);

			// load the generated hint information into the UI page
			loadGeneratedHints(vphInfo.getDBVersion(),vphInfo.getHintDeploymentResult());

			// load the original plan table content into the UI page
			loadOriginalPlanTable(sql);

			// load the plan information after using the hint into the UI page
			loadPlanTableUsingHints(model1);

			// convert the table content as string, which will be used by
			// compare dialog
			buildPlanTableContentAsString();

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	// create a parser factory that does not resolve external entities
	private DocumentBuilderFactory createDocumentBuilderFactory() {
		// Feature names are standard SAX and Xerces identifiers. They turn off external general
		// entities, external parameter entities and external DTD loading.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// setFeature throws on the first feature the implementation does not know. Any feature
			// after that one in this sequence is then never set, while the ones set before it stay
			// in effect.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException e) {
			// the parser does not support these features, keep its defaults
		}
		// Also keeps XInclude processing off, whatever the factory default is.
		factory.setXIncludeAware(false);
		return factory;
	}

	/**
	 * True only for a non-null SQL that carries AnnotateInfo under that class's name. loadSQL uses
	 * the result to enable or disable the annotated radio.
	 */
	private boolean containAnnotateInfo(SQL sql) {
		if (sql == null) {
			return false;
		}
		AnnotateInfo info = (AnnotateInfo) sql.getInfo(AnnotateInfo.class.getName());
		if (info != null) {
			return true;
		}

		return false;
	}

	private void checkStatus() {

		// Shows the original viewer when its radio is selected, and the annotated viewer in every
		// other case, including when neither radio is selected.
		if (originalSQLRadio.getSelection() == true) {
			sqlTextConatainerLayout.topControl = viewer1;

		} else {
			sqlTextConatainerLayout.topControl = viewer2;

		}

	}

	// load the original SQL statement into the UI page
	private void loadSQL(SQL sql) {
		if (sql == null) {
			return;
		}

		// Both viewers are filled, even when the annotated one ends up with no tabs.
		viewer1.initialize(sql);
		viewer2.initialize(sql);

		// A programmatic setSelection fires no selection event in SWT. That is why checkStatus and
		// refreshSQLViewer are called explicitly at the end.
		originalSQLRadio.setSelection(true);
		// The annotated radio is enabled exactly when the annotated viewer received data. This
		// keeps the user from switching to an empty tab folder.
		if (containAnnotateInfo(sql) == true) {
			annotatedSQLRadio.setEnabled(true);
		} else {
			annotatedSQLRadio.setEnabled(false);
		}

		checkStatus();
		refreshSQLViewer();
	}

	// convert the xml content as a list of data set
	// each data set maps a tablecolumn name to tablecolumn value of a row in the plan table
	private List getGeneratedHintsInPlanTable(String xml) {

		List datas = new ArrayList();
		if (xml == null) {
			return datas;
		}
		try {

			InputSource is1 = new InputSource(new StringReader(xml));
			Document doc1 = createDocumentBuilderFactory().newDocumentBuilder().parse(is1);

			// get the root of the document
			Element root = doc1.getDocumentElement();

			// getElementsByTagName searches all descendants, so PlanTable, Row and Cell may each
			// sit at any depth below their parent.
			NodeList planTableNodes = root.getElementsByTagName("PlanTable");
			if (planTableNodes == null || planTableNodes.getLength() == 0) {
				return datas;
			}

			// only the first "PlanTable" element is read
			Element planTableEle = (Element) planTableNodes.item(0);
			NodeList rowEles = planTableEle.getElementsByTagName("Row");
			int count = rowEles.getLength();
			for (int i = 0; i < count; i++) {
				Element rowEle = (Element) rowEles.item(i);
				// DOM getAttribute returns "" for a missing attribute, so no null ever reaches the
				// Hashtable. A later cell with the same name replaces an earlier one. For example,
				// cells name="A" value="1" and then name="A" value="2" leave A mapped to "2".
				Map<String, String> data = new Hashtable<String, String>();
				NodeList cellEles = rowEle.getElementsByTagName("Cell");
				int cellCount = cellEles.getLength();
				for (int j = 0; j < cellCount; j++) {
					Element cellEle = (Element) cellEles.item(j);
					String name = cellEle.getAttribute("name");
					String value = cellEle.getAttribute("value");
					data.put(name, value);
				}
				datas.add(data);
			}

			return datas;

		} catch (Throwable e) {
			// On a parse or cast failure, the stack trace is printed and the rows added before the
			// failure are still returned.
			e.printStackTrace();
		}

		return datas;
	}

	// load the generated hints information into the UI page
	private void loadGeneratedHints(DBVersion version,IHintDeploymentResult model) {
		if (model == null) {
			return;
		}
		
		// convert the xml content to a list of data sets
		List plans = getGeneratedHintsInPlanTable(model.getResult());

		String[] columns = null;
		// check db version
		if (version == DBVersion.V9) {
			columns = UIConstant.PLAN_TABLE_COLUMNS_V9;
		} else if (version == DBVersion.V10) {
			columns = UIConstant.PLAN_TABLE_COLUMNS_V10;
		} else {
			columns = UIConstant.PLAN_TABLE_COLUMNS_V8;
		}

		// add the plan table columns
		for (int i = 0; i < columns.length; i++) {
			String column = columns[i];
			// Every column starts 100 pixels wide and keeps the order of the constant array, not
			// the order of the cells in the XML.
			TableColumn col = new TableColumn(table1, SWT.LEFT);
			col.setText(column);
			col.setWidth(100);
		}

		int count = plans.size();

		// add the plan table rows
		for (int i = 0; i < count; i++) {
			TableItem item = new TableItem(table1, SWT.NONE);
			Map map = (Map) plans.get(i);
			for (int j = 0; j < columns.length; j++) {
				String column = columns[j];
				// A column with no matching cell yields null, and getDisplayName receives that
				// null. Cells whose names are not in the column list are never shown. For example,
				// a row holding keys A and B, against columns [B, C], shows B's value and then
				// getDisplayName(null).
				String value = (String) map.get(column);
				
				if ("IBM_SERVICE_DATA".equals(column)) {
					// show empty string instead of the original blob content,
					// as blob content is useless for UI display
					value = ""; 
				}
				
				item.setText(j, UIConstant.getDisplayName(value));
			}
		}

	}

	// load the plan information after using the hint into the UI page
	private void loadPlanTableUsingHints(HintValidationtInfoModel model) {

		if (model == null) {
			return;
		}

		List plans = model.getData();
		String[] columns = null;
		// check db version
		if (model.getDb2version() == DBVersion.V9) {
			columns = UIConstant.PLAN_TABLE_COLUMNS_V9;
		} else if (model.getDb2version() == DBVersion.V10) {
			columns = UIConstant.PLAN_TABLE_COLUMNS_V10;
		} else {
			columns = UIConstant.PLAN_TABLE_COLUMNS_V8;
		}

		// add the plan table columns
		for (int i = 0; i < columns.length; i++) {
			String column = columns[i];
			// Columns go into table3 in the order of the selected constant array.
			TableColumn col = new TableColumn(table3, SWT.LEFT);
			col.setText(column);
			col.setWidth(100);
		}

		int count = plans.size();

		// add the plan table rows
		for (int i = 0; i < count; i++) {
			TableItem item = new TableItem(table3, SWT.NONE);
			Map map = (Map) plans.get(i);
			for (int j = 0; j < columns.length; j++) {
				String column = columns[j];
				String value = (String) map.get(column);
				
				// show empty string instead of the original blob content, as
				// blob content is useless for UI display
				if ("IBM_SERVICE_DATA".equals(column)) {
					value = "";
				}
				
				item.setText(j, UIConstant.getDisplayName(value));
			}
		}
	}

	// load the original plan table content into the UI page
	private void loadOriginalPlanTable(SQL sql) {

		if (sql == null) {
			return;
		}

		VPHInfo vphInfo = (VPHInfo) sql.getInfo(VPHInfo.class.getName());
		if (vphInfo == null) {
			return;
		}

		// The explain info is looked up by class name together with the explain timestamp recorded
		// in VPHInfo, so the table shows the rows of that specific explain.
		ExplainInfo explainInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName(), vphInfo.getExplainTimestamp());
		if (explainInfo == null) {
			return;
		}

		// Each plan-table record is read as a map from column name to value, like the rows built
		// from XML elsewhere.
		List plans = explainInfo.getQuery().getPlanTableRecords();

		String[] columns = null;
		// check db version
		if (vphInfo.getDBVersion() == DBVersion.V9) {
			columns = UIConstant.PLAN_TABLE_COLUMNS_V9;
		} else if (vphInfo.getDBVersion() == DBVersion.V10) {
			columns = UIConstant.PLAN_TABLE_COLUMNS_V10;
		} else {
			columns = UIConstant.PLAN_TABLE_COLUMNS_V8;
		}

		// add the plan table columns
		for (int i = 0; i < columns.length; i++) {
			String column = columns[i];
			TableColumn col = new TableColumn(table2, SWT.LEFT);
			col.setText(column);
			col.setWidth(100);
		}

		// add the plan table rows
		int count = plans.size();
		for (int i = 0; i < count; i++) {
			TableItem item = new TableItem(table2, SWT.NONE);
			Map map = (Map) plans.get(i);
			for (int j = 0; j < columns.length; j++) {
				String column = columns[j];
				String value = (String) map.get(column);
				
				if ("IBM_SERVICE_DATA".equals(column)) {
					// show empty string instead of the original blob content,
					// as blob content is useless for UI display
					value = "";	
				}
				
				item.setText(j, UIConstant.getDisplayName(value));
			}
		}

	}

	// load the basci summary information into the UI page
	private void loadBasicInformation(HintValidationtInfoModel model) {

		if (model == null) {
			return;
		}

		// A null platform or version shows as an empty field instead of passing null to setText.
		dbplatformField.setText(model.getDb2platform() == null ? "" : model.getDb2platform().toString());
		dbversionField.setText(model.getDb2version() == null ? "" : model.getDb2version().toString());

		HintValidationBasicInfo info = model.getBasicInfo();
		// The query number goes through StringBuilder.append before display formatting, so it is
		// shown as text whatever its type.
		querynoField.setText(UIConstant.getDisplayName((new StringBuilder()).append(info.getQueryno()).toString()));
		applnameField.setText(UIConstant.getDisplayName(info.getApplName()));
		prognameField.setText(UIConstant.getDisplayName(info.getProgName()));
		collidField.setText(UIConstant.getDisplayName(info.getCollid()));
		versionField.setText(UIConstant.getDisplayName(info.getVersion()));
		hintnameField.setText(UIConstant.getDisplayName(info.getHintName()));

		// The code is compared after trimming. 394 selects the hint-used message, 0 selects the
		// no-hint-found message, and any other value, such as a negative code, selects the
		// Hint_Is_Valid message. The field itself shows the untrimmed string.
		String sqlcode = (new StringBuilder()).append(info.getSQLCODE()).toString();
		if (sqlcode.trim().equals("394")) {
			hintUsedField.setText(Messages.HintValidationReportPage_Hint_Used_Message);
		} else if (sqlcode.trim().equals("0")) {
			hintUsedField.setText(Messages.HintValidationReportPage_No_Hint_Found_Message);
		} else {
			hintUsedField.setText(Messages.HintValidationReportPage_Hint_Is_Valid_Message);
		}
		sqlcodeField.setText(sqlcode);
		reasonField.setText(UIConstant.getDisplayName(info.getREASONCODE()));

		// handle zparm status information
		if (info.getZparmStatus() == 1) {
			zparmWarningLabel.setImage(UIConstant.IMG_EVERYTHING_OK);
			zparmWarningLabel.setText(Messages.OPTIMIZATION_HINT_ZPARM_ENABLED_INFORMATION);
		} else if (info.getZparmStatus() == 2) {
			zparmWarningLabel.setImage(UIConstant.IMG_WARNING16);
			zparmWarningLabel.setText(Messages.OPTIMIZATION_HINT_ZPARM_DISABLED_WARNING);
		} else {
			zparmWarningLabel.setImage(UIConstant.IMG_WARNING16);
			zparmWarningLabel.setText(Messages.FAILED_TO_CHECK_OPTIMIZATION_HINT_ZPARM_DISABLED_WARNING);
		}
	}

	// open the compare dialog
	private void openCompareDialog(String leftTitle, String leftStr, String rightTitle, String rightStr) {

		// Left and right are passed in the order each link chooses, so the same two texts can
		// appear on either side.
		CompareDialog dialog = new CompareDialog(leftTitle, leftStr, rightTitle, rightStr);
		dialog.open();

	}

	// convert the plan table content to a output string, so it could be used
	// by compare dialog
	private void buildPlanTableContentAsString() {

		// table1 becomes the generated-hint text, table3 the after-hint text and table2 the
		// original-plan text. The links rely on this pairing of fields to tables.
		generatedHintContent = generateTableContentAsString(table1);
		contentUsingHints = generateTableContentAsString(table3);
		contentWithoutHints = generateTableContentAsString(table2);

		System.out.println(generatedHintContent);

	}

	// convert the plan table to string
	private String generateTableContentAsString(Table table) {
		// convert table content as string
		int SPACE = 2;
		String separator = System.getProperty("line.separator");
		StringBuffer doc = new StringBuffer("");
		// A null table returns the empty string before any width work is done.
		if (table == null) {
			return "";
		}

		// get column count
		int columnCount = table.getColumnCount();
		// get row count
		int rowCount = table.getItemCount();

		// create a column width table, which will be used to count the maximum
		// string length of the name/value in the table
		int[] widths = new int[columnCount];

		// create the column name table
		String[] columns = new String[columnCount];

		// create the table content table
		String[][] datas = new String[rowCount][columnCount];

		// calculate the column width
		for (int i = 0; i < columnCount; i++) {
			String name = table.getColumn(i).getText();
			name = name == null ? "" : name;
			columns[i] = name;
			widths[i] = name.length();
		}

		for (int i = 0; i < rowCount; i++) {
			TableItem item = (TableItem) table.getItem(i);
			for (int j = 0; j < columnCount; j++) {
				// SWT returns "" for an unset cell. The null check still keeps every stored value
				// non-null for createString.
				String value = item.getText(j);
				value = value == null ? "" : value;
				if (value.length() > widths[j]) {
					widths[j] = value.length();
				}
				datas[i][j] = value;
			}
		}

		StringBuffer line1 = new StringBuffer();
		StringBuffer line2 = new StringBuffer();
		// append column name
		for (int i = 0; i < columnCount; i++) {

			// Only the first column gets no leading gap. Each later column is preceded by SPACE
			// blanks, so no line starts with blanks.
			if (i == 0) {
				line1.append(createString(columns[i], widths[i]));
				line2.append(createString('-', widths[i]));
			} else {
				line1.append(createString("", SPACE));
				line1.append(createString(columns[i], widths[i]));

				line2.append(createString("", SPACE));
				line2.append(createString('-', widths[i]));
			}
		}
		line1.append(separator);
		line2.append(separator);

		doc.append(line1);
		doc.append(line2);

		// Rows are padded with the same widths as the header, which keeps every column aligned
		// under its dash run.
		for (int i = 0; i < rowCount; i++) {
			StringBuffer line_ = new StringBuffer();
			for (int j = 0; j < columnCount; j++) {

				if (j == 0) {
					line_.append(createString(datas[i][j], widths[j]));
				} else {
					line_.append(createString("", SPACE));
					line_.append(createString(datas[i][j], widths[j]));
				}

			}
			line_.append(separator);
			doc.append(line_);
		}

		return doc.toString();
	}

	/**
	 * Repeats the character width times. A width of zero or less gives the empty string.
	 */
	private String createString(char value, int width) {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < width; i++) {
			buf.append(value);
		}

		return buf.toString();
	}

	/**
	 * Pads the value on the right with spaces up to width. A longer value stays whole, because a
	 * negative count skips the loop. The value must be non-null, or length() throws.
	 */
	private String createString(String value, int width) {
		StringBuffer buf = new StringBuffer();
		int count = width - value.length();
		buf.append(value);
		for (int i = 0; i < count; i++) {
			buf.append(" ");
		}

		return buf.toString();
	}

	/**
	 * Its constructor sets only the export image descriptor and the tooltip text.
	 */
	private class ExportAction extends Action {

		public ExportAction() {

			setImageDescriptor(UIConstant.EXPORT_IMG_DESC);
			setToolTipText(Messages.HintValidationReportPage_Export_To_Report_Tooltip);
		}

	}

}
