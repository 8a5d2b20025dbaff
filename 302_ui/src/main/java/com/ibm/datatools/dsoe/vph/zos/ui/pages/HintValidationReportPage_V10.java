/*
 * Shows the result of checking optimization hints for one SQL statement in an Eclipse form. The
 * summary gives platform, version, SQL code, reason code and a zparm status. The statement appears
 * in original or annotated form, and two plan tables sit side by side in purpose: one from the
 * stored explain result and one from the validation result. createControl must run first, since it
 * builds every widget that initializePage later fills. initializePage parses the result XML into a
 * model, fills the summary, the SQL viewers and both tables, and then keeps a text snapshot of
 * both tables. The two compare links pass those snapshots to a compare dialog.
 */
package com.ibm.datatools.dsoe.vph.zos.ui.pages;

import com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo;
import com.ibm.datatools.dsoe.annotation.zos.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.vph.common.ui.api.IHintValidationReportPage;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;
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

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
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
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * All widget fields below stay null until createControl runs, so initializePage, the load methods
 * and the listeners depend on it having been called first.
 */
public class HintValidationReportPage_V10 implements
		IHintValidationReportPage {

	/**
	 * Widgets/Controls
	 */
	
	private Text dbplatformField = null;

	private Text dbversionField = null;

	private Text hintUsedField = null;

	private Text sqlcodeField = null;

	private Text reasonField = null;
	
	/**
	 * Status line for the zparm check; loadBasicInformation chooses its image and text from the
	 * numeric status in the validation result.
	 */
	private CLabel zparmWarningLabel = null;

	private Button originalSQLRadio = null;

	private Button annotatedSQLRadio = null;

	/**
	 * Shows the plain statement text; it is the top control of the stack area while the original
	 * radio button is selected.
	 */
	private OriginalSQLStatementViewer viewer1;

	/**
	 * Shows the annotated statement in tabs; it becomes the top control whenever the original
	 * radio button is not selected.
	 */
	private AnnotatedSQLStatementViewer viewer2;

	private Composite sqlTextContainer = null;

	/**
	 * Holds the two viewers in one area; checkStatus sets which one is on top and refreshSQLViewer
	 * makes that change visible.
	 */
	private org.eclipse.swt.custom.StackLayout sqlTextConatainerLayout = null;
	
	/**
	 * Plan rows from the stored explain result, filled by loadOriginalPlanTable and shown in the
	 * section without hints.
	 */
	private Table table2 = null;
	
	/**
	 * Plan rows carried inside the validation result, filled by loadPlanTableUsingHints.
	 */
	private Table table3 = null;

	/**
	 * plan table contents as text, used by the compare dialog
	 */
	private String contentUsingHints = "";
	
	private String contentWithoutHints = "";
	
	/**
	 * Set at the start of createControl, before any section is built, so the hint plan section can
	 * reach the form's vertical scroll bar through it.
	 */
	private ScrolledForm form = null;
	
	/**
	 * Builds the four sections into the form body in a fixed top-to-bottom order and returns null.
	 * The plan section using hints must be built last, because its scroll bar listener refers to
	 * both table2 and table3.
	 */
	public Control createControl(IManagedForm managedForm) {
		// get form from editor page
		form = managedForm.getForm();

		// Stretches the form content to the form's width instead of keeping its preferred width.
		form.setExpandHorizontal(true);
		
		FormToolkit toolkit = managedForm.getToolkit();

		// specify the margins
		GridLayout layout = new GridLayout();
		// Five pixels of margin left and right; with the default single column the sections stack
		// vertically.
		layout.marginLeft = 5;
		layout.marginRight = 5;		
		form.getBody().setLayout(layout);
		
		
		//general information
		createSummarySection(form, toolkit);

	    //SQL viewer
	    createSQLViewerSection(form, toolkit);	    	
		
	    //Plan Table For the Original Table
		createPlanTableWithoutHintSection(form,toolkit);
	    
		//Plan Table After using Hints
		createPlanTableUsingHintSection(form,toolkit);
		
		// Forces one toolbar refresh after all sections are in place.
		IToolBarManager manager = form.getToolBarManager();
		manager.update(true);
		
		return null;
		
	}

	/**
	 * Builds the summary section with two bold header rows, one for platform information and one
	 * for the validation summary. The inner grid has four columns, so each label and its read-only
	 * field take two cells. Platform and version share a row, the hint field spans three cells to
	 * fill its own row, and SQL code and reason code share the last row. The fields stay empty
	 * until loadBasicInformation fills them.
	 */
	private void createSummarySection(final ScrolledForm form,FormToolkit toolkit){
		
		//create a section
		Section section = toolkit
				.createSection(form.getBody(), Section.TITLE_BAR | Section.DESCRIPTION);
		section
				.setText(Messages.HintValidationReportPage_General_Section_Title);
		section
				.setDescription(Messages.HintValidationReportPage_General_Section_Description);	
		
		// container1 gives the section client a one-column layout without side margins, inside
		// which the four-column grid takes its 800 pixel width hint.
		Composite container1 = toolkit.createComposite(section);
		GridLayout layout1 = new GridLayout();
		layout1.marginLeft=0;
		layout1.marginRight=0;		
		container1.setLayout(layout1);
		
		Composite container = toolkit.createComposite(container1);
		GridData gd1 = new GridData();
		gd1.grabExcessHorizontalSpace=true;
		gd1.horizontalAlignment=SWT.FILL;
		gd1.horizontalSpan=4; 
		gd1.widthHint=800;
		container.setLayoutData(gd1);		
		//setting layout to a grid of 4 columns
		GridLayout layout = new GridLayout();
		layout.numColumns = 4;
		layout.verticalSpacing = 3;
		container.setLayout(layout);
				
		//the section is only layout, hence add the header label as first separator
		CLabel header1 = new CLabel(container, SWT.FLAT);
		header1.setText(Messages.HintValidationReportPage_Platform_Info_Label);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace=true;
		gd.horizontalAlignment=SWT.FILL;
		gd.horizontalSpan=4; 
		gd.widthHint=800;
		header1.setLayoutData(gd);
		header1.setImage(UIConstant.IMG_ITEM);
		header1.setFont(UIConstant.getFont(header1.getFont(), SWT.BOLD));
		
		//DB2 Platform
		Label label = toolkit.createLabel(container, Messages.HintValidationReportPage_Database_Platform_Label);
		gd = new GridData();
		gd.horizontalAlignment = SWT.BEGINNING;
		// Each label is indented by 16 pixels so it sits under its bold header.
		gd.horizontalIndent = 16;
		label.setLayoutData(gd);

		dbplatformField = new Text(container, SWT.READ_ONLY | SWT.BORDER);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		dbplatformField.setLayoutData(gd);
	
		//DB2 version
		label = toolkit.createLabel(container, Messages.HintValidationReportPage_Database_Version_Label);
		gd = new GridData();
		gd.horizontalAlignment = SWT.BEGINNING;
		gd.horizontalIndent = 16;
		label.setLayoutData(gd);

		dbversionField = new Text(container, SWT.READ_ONLY | SWT.BORDER);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;	
		dbversionField.setLayoutData(gd);
		
//		the section is only layout, hence add the header label as first separator
		CLabel header3 = new CLabel(container, SWT.FLAT);
		header3.setText(Messages.HintValidationReportPage_Validation_Summary_Label);
		gd = new GridData();
		gd.grabExcessHorizontalSpace=true;
		gd.horizontalAlignment=SWT.FILL;
		gd.horizontalSpan=4; 
		gd.widthHint=800;
		header3.setLayoutData(gd);
		header3.setImage(UIConstant.IMG_ITEM);
		header3.setFont(UIConstant.getFont(header3.getFont(), SWT.BOLD));
		
		//zparm status 
		zparmWarningLabel = new CLabel(container,SWT.FLAT);
		gd = new GridData();
		gd.horizontalAlignment = SWT.BEGINNING;
		gd.horizontalIndent = 16;
		gd.horizontalSpan=4;
		zparmWarningLabel.setLayoutData(gd);		
		zparmWarningLabel.setEnabled(false);
		
		//hint used
		label = toolkit.createLabel(container, Messages.HintValidationReportPage_Hint_Used_Label);
		gd = new GridData();
		gd.horizontalAlignment = SWT.BEGINNING;
		gd.horizontalIndent = 16;
		label.setLayoutData(gd);

		hintUsedField = new Text(container, SWT.READ_ONLY | SWT.BORDER);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		// The label plus three cells fill the four-column row.
		gd.horizontalSpan=3;
		hintUsedField.setLayoutData(gd);

		// SQL Code
		label = toolkit.createLabel(container, Messages.HintValidationReportPage_SQL_Code_Label);
		gd = new GridData();
		gd.horizontalAlignment = SWT.BEGINNING;
		gd.horizontalIndent = 16;
		label.setLayoutData(gd);

		sqlcodeField = new Text(container, SWT.READ_ONLY | SWT.BORDER);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		// One cell each, so SQL code and reason code sit side by side on one row.
		gd.horizontalSpan=1;
		sqlcodeField.setLayoutData(gd);
		
		// Reason Code
		label = toolkit.createLabel(container, Messages.HintValidationReportPage_Reason_Code_Label);
		gd = new GridData();
		gd.horizontalAlignment = SWT.BEGINNING;
		gd.horizontalIndent = 16;
		label.setLayoutData(gd);

		reasonField = new Text(container, SWT.READ_ONLY | SWT.BORDER);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan=1;
		reasonField.setLayoutData(gd);
		
		section.setClient(container1);
		//set grid data
		GridData td = new GridData();
		td.horizontalAlignment=GridData.FILL;
		td.grabExcessHorizontalSpace=true;
		td.widthHint=810;
		section.setLayoutData(td);
		
		// Reflows the scrolled form when the section's expansion state changes, so the form
		// recomputes its size.
		section.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				form.reflow(true);
			}
		});		
		
	}

	//The plan table of original SQL without using hints also has a compare button
	private void createPlanTableWithoutHintSection(final ScrolledForm form,FormToolkit toolkit){
		
		//create a section
		Section section = toolkit
				.createSection(form.getBody(), Section.TITLE_BAR | Section.DESCRIPTION);
		section
				.setText(Messages.HintValidationReportPage_Original_Plan_Section_Title);
		section
				.setDescription(Messages.HintValidationReportPage_Original_Plan_Section_Description);	
		
		//setting layout to a grid of 2 columns
		Composite container = toolkit.createComposite(section);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.verticalSpacing = 3;
		container.setLayout(layout);

		// A two-column grid holds the table across both columns with the compare link on the row
		// below. The table has a fixed 200 pixel height, scrolls both ways, and has no columns
		// until loadOriginalPlanTable adds them.
		table2 = toolkit.createTable(container, SWT.FLAT | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace=true;
		gd.horizontalAlignment=SWT.FILL;
		gd.horizontalSpan=2;
		gd.heightHint=200;
		gd.widthHint=800;
		table2.setLayoutData(gd);
		
		table2.setHeaderVisible(true);
		table2.setLinesVisible(true);
		
		//Compare
		ImageHyperlink link2 = toolkit.createImageHyperlink(container, SWT.WRAP);
		link2.setImage(UIConstant.IMG_COMPARE);
		link2.setText(Messages.HintValidationReportPage_Original_Plan_Compare_To_Plan_After_Using_Hint_Link);
		// Opens the compare dialog with the original plan on the left and the plan using hints on
		// the right. The content fields are read at click time, so before initializePage runs both
		// sides are empty strings. Any error is printed and kept inside the listener.
		link2.addHyperlinkListener(new HyperlinkAdapter(){
			public void linkActivated(HyperlinkEvent e){
				try{
					String leftTitle = Messages.HintValidationReportPage_Original_Plan_Label;
					String rightTitle = Messages.HintValidationReportPage_Plan_After_Using_Hint_Label;					
					openCompareDialog(leftTitle, contentWithoutHints, rightTitle, contentUsingHints);
				}catch(Throwable ex){
					ex.printStackTrace();
				}
			}
		});
		gd = new GridData();
		gd.grabExcessHorizontalSpace=true;
		gd.horizontalAlignment=SWT.FILL;
		gd.horizontalSpan=2;
		link2.setLayoutData(gd);
		
		section.setClient(container);
		//set grid data
		GridData td = new GridData();
		td.horizontalAlignment=GridData.FILL;
		td.grabExcessHorizontalSpace=true;
		td.widthHint=810;
		section.setLayoutData(td);	

		section.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				form.reflow(true);
			}
		});		
	}
	
	//The plan table under the condition of using hints does not contain the original plan table
	private void createPlanTableUsingHintSection(final ScrolledForm form,FormToolkit toolkit){

		//create a section
		Section section = toolkit
				.createSection(form.getBody(), Section.TITLE_BAR | Section.DESCRIPTION);
		section
				.setText(Messages.HintValidationReportPage_Plan_After_Using_Hint_Section_Title);
		section
				.setDescription(Messages.HintValidationReportPage_Plan_After_Using_Hint_Section_Description);	
		
		//setting layout to a grid of 2 columns
		Composite container = toolkit.createComposite(section);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.verticalSpacing = 3;
		container.setLayout(layout);

		// Same layout as the original plan table; its columns come from loadPlanTableUsingHints.
		table3 = toolkit.createTable(container, SWT.FLAT | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace=true;
		gd.horizontalAlignment=SWT.FILL;
		gd.horizontalSpan=2;
		gd.heightHint=200;
		gd.widthHint=800;
		table3.setLayoutData(gd);
		
		table3.setHeaderVisible(true);
		table3.setLinesVisible(true);
		
		//Compare
		ImageHyperlink link1 = toolkit.createImageHyperlink(container, SWT.WRAP);
		link1.setImage(UIConstant.IMG_COMPARE);

		link1.setText(Messages.HintValidationReportPage_37);

		// Mirror of the other compare link: the plan using hints goes on the left and the original
		// plan on the right.
		link1.addHyperlinkListener(new HyperlinkAdapter(){
			public void linkActivated(HyperlinkEvent e){
				try{
					String leftTitle = Messages.HintValidationReportPage_Plan_After_Using_Hint_Label;
					String rightTitle = Messages.HintValidationReportPage_Original_Plan_Label;					
					openCompareDialog(leftTitle, contentUsingHints, rightTitle, contentWithoutHints);
				}catch(Throwable ex){
					ex.printStackTrace();
				}
			}
		});
		
		gd = new GridData();
		gd.grabExcessHorizontalSpace=true;
		gd.horizontalAlignment=SWT.FILL;
		gd.horizontalSpan=2;
		link1.setLayoutData(gd);
		
		section.setClient(container);
		//set grid data
		GridData td = new GridData();
		td.horizontalAlignment=GridData.FILL;
		td.grabExcessHorizontalSpace=true;
		td.widthHint=810;
		section.setLayoutData(td);

			 //make the form synchronize the layout when the navigation bar is triggered
			 ScrollBar scroolBar = this.form.getVerticalBar();
			 // When the form has no vertical scroll bar, no listener is added.
			 if(scroolBar !=null){
				 // On each scroll step, each table has its current bounds applied to itself again.
				 scroolBar.addSelectionListener(new SelectionAdapter(){
					 public void widgetSelected(SelectionEvent e){
					 	   table2.setBounds(table2.getBounds());
					 	   table3.setBounds(table3.getBounds());
					 }
				 });
			 }
		//make the grid table gridData invoke the setLayout method to refresh
		table3.setBounds(table3.getBounds());
	}
	
	/**
	 * Builds the SQL section: two radio buttons on one row and, below them, a stack area with a
	 * fixed 240 pixel height that holds both viewers. A selection on either button runs
	 * checkStatus and then refreshSQLViewer. The top control must be set before the layout is
	 * redone.
	 */
	private void createSQLViewerSection(final ScrolledForm form, FormToolkit toolkit) {

		//create a section
		Section section = toolkit
				.createSection(form.getBody(), Section.TITLE_BAR | Section.DESCRIPTION);
		section
				.setText(Messages.HintValidationReportPage_SQL_Statement_Section_Title);
		section
				.setDescription(Messages.HintValidationReportPage_SQL_Statement_Section_Description);
		
		//setting layout to a grid of 2 columns
		Composite container = toolkit.createComposite(section);

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.verticalSpacing = 3;
		container.setLayout(layout);
		
		originalSQLRadio = toolkit.createButton(container,
				Messages.HintValidationReportPage_Show_Original_SQL_Radio_Label,
				SWT.RADIO);
		
		GridData gd = new GridData();
		gd.horizontalAlignment = SWT.BEGINNING;
		originalSQLRadio.setLayoutData(gd);
		// SWT also sends a selection event to the radio button that loses its selection. Because
		// checkStatus reads only originalSQLRadio, both events lead to the same top control.
		originalSQLRadio.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				// needless
			}

			public void widgetSelected(SelectionEvent e) {
				checkStatus();
				refreshSQLViewer();
			}
		});

		// Left enabled here; loadSQL disables it when the statement has no annotation info.
		annotatedSQLRadio = toolkit.createButton(container,
				Messages.HintValidationReportPage_Show_Annotated_SQL_Radio_Label, SWT.RADIO);
		annotatedSQLRadio.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				// needless
			}

			public void widgetSelected(SelectionEvent e) {
				checkStatus();
				refreshSQLViewer();
			}
		});
		gd = new GridData();
		gd.horizontalAlignment = SWT.BEGINNING;
		annotatedSQLRadio.setLayoutData(gd);

		sqlTextContainer = toolkit.createComposite(container);
		gd = new GridData();
		gd.grabExcessHorizontalSpace=true;
		gd.horizontalAlignment=SWT.FILL;
		gd.heightHint=240;
		gd.horizontalSpan = 2;
		gd.widthHint=800;
		sqlTextContainer.setLayoutData(gd);
		sqlTextConatainerLayout = new StackLayout();
		sqlTextContainer.setLayout(sqlTextConatainerLayout);
		
		// Both viewers are children of the stack area. Neither is shown until loadSQL runs
		// checkStatus and sets a top control.
		viewer1 = new OriginalSQLStatementViewer(sqlTextContainer, SWT.FLAT);
		viewer2 = new AnnotatedSQLStatementViewer(sqlTextContainer, SWT.FLAT);
		
		toolkit.paintBordersFor(viewer1);
		toolkit.paintBordersFor(viewer2);
		
		section.setClient(container);
		//set grid data
		GridData td = new GridData();
		td.horizontalAlignment=GridData.FILL;
		td.grabExcessHorizontalSpace=true;
		td.widthHint=810;
		section.setLayoutData(td);
		
		section.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				form.reflow(true);
			}
		});
		
	}

	/**
	 * Lays out the stack area again. StackLayout shows a new top control only after a layout pass,
	 * so without this call the radio buttons would not switch the visible viewer.
	 */
	private void refreshSQLViewer(){
		
		sqlTextContainer.layout();
		
	}
	
	

	/**
	 * Shows the statement's plain text in one multi-line text field that fills the viewer.
	 */
	private class OriginalSQLStatementViewer extends Composite {

		private Text statementText = null;

		private String savedStatementText = "";

		/**
		 * Constructor
		 * @param parent
		 * @param style
		 */
		public OriginalSQLStatementViewer(Composite parent, int style) {
			super(parent, style);
						
			this.setLayout(new org.eclipse.swt.layout.FillLayout());
			statementText = new Text(this, SWT.MULTI | SWT.BORDER
					| SWT.H_SCROLL | SWT.V_SCROLL);

		}

		/**
		 * Initialize the viewer.
		 * 
		 * @param sql
		 */
		public void initialize(SQL sql) {
			// Falls back to an empty string for a null SQL object or null text, so getSQLText
			// never returns null.
			String text =  "";
			if (sql != null){
				text = sql.getText();
			}
			savedStatementText = (text == null ? "" : text);
			statementText.setText(savedStatementText);
		}

		/**
		 * Returns the text saved by initialize, or an empty string before initialize has run.
		 */
		public String getSQLText(){
			return savedStatementText;
		}
	}

	
	/**
	 * A class that is used to view a annotated SQL statement.
	 */
	private class AnnotatedSQLStatementViewer extends Composite {
		/**
		 * Holds one tab for the statement before transformation and one for after; the tabs are
		 * created in initialize, not in the constructor.
		 */
		private TabFolder sqlFolder = null;

		/**
		 * Both annotated listings joined behind their labels; stays empty when initialize returns
		 * early.
		 */
		private String savedStatementText = "";

		/**
		 * Constructor
		 * @param parent
		 * @param style
		 */
		public AnnotatedSQLStatementViewer(Composite parent, int style) {
			super(parent, style);
			this.setLayout(new org.eclipse.swt.layout.FillLayout());
			sqlFolder = new TabFolder(this, SWT.NONE);
		}

		/**
		 * Initialize the viewer.
		 * 
		 * @param sql
		 */
		public void initialize(SQL sql) {
		
			// With no SQL object or no annotation info, the folder gets no tabs and the saved text
			// stays empty.
			if(sql == null){
				return;
			}
			
			AnnotateInfo info = (AnnotateInfo)sql.getInfo(AnnotateInfo.class.getName());
		   if (info == null){
			   return;
		   }
			
			StringBuffer doc = new StringBuffer();
			// Lines before (PRETRANS) and after (AFTERTRANS) query transformation; each element is
			// cast to AnnotateLineValue below.
			List lst1 = info.getSQLWithAnnotation(QueryStage.PRETRANS);
			List lst2 = info.getSQLWithAnnotation(QueryStage.AFTERTRANS);
			
			// Each text field is created as a child of the folder and then bound to its tab; every
			// call to initialize adds two more tabs.
			TabItem item1 = new TabItem(sqlFolder, SWT.FLAT);
			Text txtField1 = new Text(sqlFolder, SWT.MULTI | SWT.BORDER
					| SWT.H_SCROLL | SWT.V_SCROLL);
			item1.setText(Messages.SQL_VIEWER_DIALOG_ORIGINAL);
			item1.setControl(txtField1);

			TabItem item2 = new TabItem(sqlFolder, SWT.FLAT);
			Text txtField2 = new Text(sqlFolder, SWT.MULTI | SWT.BORDER
					| SWT.H_SCROLL | SWT.V_SCROLL);
			item2.setText(Messages.SQL_VIEWER_DIALOG_TRANSFORMED);
			item2.setControl(txtField2);
			
			AnnotateLineValue line;
			
			// The saved text is built as original label, original lines, transformed label,
			// transformed lines, with each line ending in a newline. For example, one line "SELECT
			// 1" in each list gives the original label, "SELECT 1\n", the transformed label and
			// "SELECT 1\n".
			doc.append(Messages.SQL_VIEWER_DIALOG_ORIGINAL_LABEL);
			
			//original SQL lines
			StringBuffer buf = new StringBuffer();
			int count = lst1.size();
			for(int i=0; i< count;i++){
				line = (AnnotateLineValue)lst1.get(i);
				buf.append(line.getText()+"\n");
				
			}
			txtField1.setText(buf.toString());
			doc.append(buf.toString());
			
			doc.append(Messages.SQL_VIEWER_DIALOG_TRANSFORMED_LABEL);
			
			//transformed SQL lines
			buf = new StringBuffer();
			count = lst2.size();
			for(int i=0; i< count;i++){
				line = (AnnotateLineValue)lst2.get(i);
				buf.append(line.getText()+"\n");
				
			}
			txtField2.setText(buf.toString());
			
			doc.append(buf.toString());
			
			//set the field
			savedStatementText = doc.toString();
		}

		public String getSQLText(){
			return savedStatementText;
		}
	}

	/**
	 * Returns without changing the page if the SQL object, its VPHInfo or the validation result is
	 * missing. Any failure, including an XML parse error, is printed and stops filling at that
	 * step, so parts filled earlier stay on the page.
	 */
	public void initializePage(SQL sql){
		
		try{
			/**
			 * If null
			 */
			if(sql == null){
				return;
			}			
			
			VPHInfo vphInfo = (VPHInfo)sql.getInfo(VPHInfo.class.getName());
			
			if(vphInfo == null){
				return;
			}
			
			IHintValidationResult result = vphInfo.getHintValidationResult();
			
			if(result == null){
				return;
			}
			// The result string is parsed as XML, with external general and parameter entities
			// turned off and entity references not expanded.
			String xml = result.getResult();
			InputSource is = new InputSource(new StringReader(xml));
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(is);	
			Element root = doc.getDocumentElement();
			// The model supplies the summary and the plan using hints; the original plan comes
			// from the SQL object's explain info instead.
			HintValidationtInfoModel model = new HintValidationtInfoModel();
			model.loadFromXMLDom(root);
			
			//basic information
			loadBasicInformation(model);
			
			//load original and annotated sql
			loadSQL(sql);
			
			//load original plan table
			loadOriginalPlanTable(sql);
			
			// The text snapshot is built only after both tables are filled, so the compare dialog
			// shows the same rows as the tables.
			loadPlanTableUsingHints(model);
			
			//reload a copy of content
			this.buildPlanTableContentAsString();
			
		}catch(Throwable ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * True only when the SQL object carries an AnnotateInfo; loadSQL uses this to enable or
	 * disable the annotated radio button.
	 */
	private boolean containAnnotateInfo(SQL sql){

		if(sql == null){
			return false;
		}
		
		AnnotateInfo info = (AnnotateInfo)sql.getInfo(AnnotateInfo.class.getName());
		
		if(info!=null){
			return true;
		}
		return false;
	}	
	
	/**
	 * The viewer is chosen from the original radio button alone. Whenever that button is not
	 * selected, including when neither button is, the annotated viewer goes on top.
	 */
	private void checkStatus() {

		if (originalSQLRadio.getSelection()) {
			sqlTextConatainerLayout.topControl = viewer1;
		} else {
			sqlTextConatainerLayout.topControl = viewer2;
		}
	}

	private void loadSQL(SQL sql) {
		
		/**
		 * Null check
		 */
		if(sql == null){
			return;
		}
		
		// Both viewers are initialized whatever the annotation state; the annotated one stays
		// empty without annotation info.
		viewer1.initialize(sql);
		viewer2.initialize(sql);

		// Each load starts with the original statement shown.
		originalSQLRadio.setSelection(true);

		if (containAnnotateInfo(sql)) {
			annotatedSQLRadio.setEnabled(true);
		} else {
			annotatedSQLRadio.setEnabled(false);
		}

		// Sets the top control and then redoes the layout, so the original viewer is visible after
		// loading.
		checkStatus();

		refreshSQLViewer();
	}

	/**
	 * Reads plan rows from an XML string into a list of maps, one map per Row element under the
	 * first PlanTable element. getElementsByTagName matches descendants at any depth, so nested
	 * Row and Cell elements are collected too. Null input or no PlanTable gives an empty list. On
	 * a parse error the error is printed and the rows read so far are returned.
	 */
	private List getGeneratedHintsInPlanTable(String xml){
		List datas = new ArrayList();
		
		if(xml == null){
			return datas;
		}
		
		try{
			InputSource is = new InputSource(new StringReader(xml));
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(is);	
			Element root = doc.getDocumentElement();
			
			//get plan table element
			NodeList planTableNodes = root.getElementsByTagName("PlanTable");
			if(planTableNodes == null || planTableNodes.getLength() == 0){
				return datas;
			}
			
			//Get the plantable element
			Element planTableEle = (Element)planTableNodes.item(0);
			
			//Get row element
			NodeList rowEles = planTableEle.getElementsByTagName("Row");
			
			int count = rowEles.getLength();
			for(int i=0;i<count;i++){
				
				Element rowEle = (Element)rowEles.item(i);
				
				// Hashtable rejects null keys and values, but getAttribute returns an empty string
				// for a missing attribute, so such a cell is stored with an empty name or value. A
				// repeated name keeps the last value.
				Map data = new Hashtable(); 
				
				NodeList cellEles = rowEle.getElementsByTagName("Cell");
				
				int cellCount = cellEles.getLength();
				
				for(int j=0;j<cellCount;j++){
					Element cellEle = (Element)cellEles.item(j);
					String name = cellEle.getAttribute("name");
					String value = cellEle.getAttribute("value");
					data.put(name, value);
				}
				
				datas.add(data);
				
			}
		}catch(Throwable ex){
			ex.printStackTrace();
		}
		
		return datas;
		
	}
	
	
	/**
	 * Adds one 100 pixel column per name in the version's column set, then one row per map from
	 * model.getData(), reading each cell by column name in column order.
	 */
	private void loadPlanTableUsingHints(HintValidationtInfoModel model){
		
		/**
		 * Null check
		 */
		if(model == null){
			return;
		}
		    
		List plans = model.getData();
		String[] columns = null;
		// V9, V10 and V11 each get their own column set; any other version, including null, falls
		// back to the V8 set.
		if(model.getDb2version()==DBVersion.V9){
			columns = UIConstant.PLAN_TABLE_COLUMNS_V9;
		}else if(model.getDb2version()==DBVersion.V10){
			columns = UIConstant.PLAN_TABLE_COLUMNS_V10;
		}else if(model.getDb2version()==DBVersion.V11){
			columns = UIConstant.PLAN_TABLE_COLUMNS_V11;
		}else{
			columns = UIConstant.PLAN_TABLE_COLUMNS_V8;
		}
		for(int i=0;i<columns.length;i++){
			String column = columns[i];
			TableColumn col = new TableColumn(table3, SWT.LEFT);
			col.setText(column);
			col.setWidth(100);
		}			
				
		int count = plans.size();
		TableItem item;
		for(int i=0; i< count;i++){
			item = new TableItem(table3, SWT.NONE);
						
			Map map = (Map) plans.get(i);
					
			for(int j=0; j<columns.length;j++){
				String column = columns[j];
				// A column name missing from the map yields null, which is passed to
				// getDisplayName as it is.
				String value = (String)map.get(column);		
			    //the IBM_SERVICE_DATA column is not displayed
				if("IBM_SERVICE_DATA".equals(column)){
					value = "";
				}
				item.setText(j, UIConstant.getDisplayName(value));
			}
		}
	}
	
	/**
	 * Fills table2 the same way loadPlanTableUsingHints fills table3. Here the rows come from the
	 * explain info that the SQL object holds for the VPHInfo explain timestamp, and the column set
	 * follows the version in VPHInfo. Returns without change if VPHInfo or that explain info is
	 * missing.
	 */
	private void loadOriginalPlanTable(SQL sql){

		if(sql == null){
			return;
		}
		
		VPHInfo vphInfo = (VPHInfo)sql.getInfo(VPHInfo.class.getName());
		
		if(vphInfo == null){
			return;
		}
		
		ExplainInfo explainInfo = (ExplainInfo)sql.getInfo(ExplainInfo.class
				.getName(), vphInfo.getExplainTimestamp());

		
		if(explainInfo == null){
			return;
		}
		List plans = explainInfo.getQuery().getPlanTableRecords();

		String[] columns = null;
		if(vphInfo.getDBVersion()==DBVersion.V9){
			columns = UIConstant.PLAN_TABLE_COLUMNS_V9;
		}else if(vphInfo.getDBVersion()==DBVersion.V10){
			columns = UIConstant.PLAN_TABLE_COLUMNS_V10;
		}else if(vphInfo.getDBVersion()==DBVersion.V11){
			columns = UIConstant.PLAN_TABLE_COLUMNS_V11;
		}else{
			columns = UIConstant.PLAN_TABLE_COLUMNS_V8;
		}
		for(int i=0;i<columns.length;i++){
			String column = columns[i];
			TableColumn col = new TableColumn(table2, SWT.LEFT);
			col.setText(column);
			col.setWidth(100);
		}			
				
		int count = plans.size();
		TableItem item;
		for(int i=0; i< count;i++){
			item = new TableItem(table2, SWT.NONE);
						
			Map map = (Map) plans.get(i);
					
			for(int j=0; j<columns.length;j++){
				String column = columns[j];
				String value = (String)map.get(column);
				//the IBM_SERVICE_DATA column is not displayed
				if("IBM_SERVICE_DATA".equals(column)){
					value = "";
				}
				item.setText(j, UIConstant.getDisplayName(value));
			}
		}
	}
		
	/**
	 * Load the basic information into the information area.
	 * 
	 * @param model
	 */
	private void loadBasicInformation(HintValidationtInfoModel model){

		if(model == null){
			return;
		}
		
		// A null platform or version shows as an empty field.
		dbplatformField.setText( model.getDb2platform()==null?"":model.getDb2platform().toString());
		dbversionField.setText(model.getDb2version()==null?"":model.getDb2version().toString());
		HintValidationBasicInfo info = model.getBasicInfo();
		
		// The SQL code is turned into text by concatenation, for example 394 becomes "394", and is
		// compared as text below.
		String sqlcode = info.getSQLCODE()+"";	
		sqlcodeField.setText(sqlcode);
		
		
		// 394 shows the hint-used message and 395 the partly-used message. Code 0 clears both the
		// hint field and the SQL code field. Any other code shows the Hint_Is_Valid message and
		// keeps the code visible.
		if(sqlcode.trim().equals("394")){
		     hintUsedField.setText(Messages.HintValidationReportPage_Hint_Used_Message);
		}else if(sqlcode.trim().equals("0")){
			 hintUsedField.setText("");
			 sqlcodeField.setText("");
		}else if(sqlcode.trim().equals("395")){
			 hintUsedField.setText(Messages.HintValidationReportPage_Hint_Partly_Used_Message);
		}else{
			 hintUsedField.setText(Messages.HintValidationReportPage_Hint_Is_Valid_Message);
		}
		
		reasonField.setText(UIConstant.getDisplayName(info.getREASONCODE()));
		
		//the zparm status
		
		long value = info.getZparmStatus();
		
		// A status of 1 shows the OK image with the enabled text, and 2 shows a warning with the
		// disabled text. Any other value shows a warning with the failed-to-check text.
		if(value == 1){
			//everyting is ok.
			zparmWarningLabel.setImage(UIConstant.IMG_EVERYTHING_OK);
			zparmWarningLabel.setText(Messages.OPTIMIZATION_HINT_ZPARM_ENABLED_INFORMATION);
		}else if(value == 2){
			zparmWarningLabel.setImage(UIConstant.IMG_WARNING16);
			zparmWarningLabel.setText(Messages.OPTIMIZATION_HINT_ZPARM_DISABLED_WARNING);
		}else{
			zparmWarningLabel.setImage(UIConstant.IMG_WARNING16);
			zparmWarningLabel.setText(Messages.FAILED_TO_CHECK_OPTIMIZATION_HINT_ZPARM_DISABLED_WARNING);
		} 
		 
		 
	}

	/**
	 * Creates a compare dialog for the two titled texts and opens it.
	 */
	private void openCompareDialog(String leftTitle, String leftStr, String rightTitle, String rightStr){
		CompareDialog dialog = new CompareDialog(leftTitle, leftStr, rightTitle, rightStr);
		dialog.open();
	}
	
	/**
	 * Carries only an export image and tooltip; its constructor sets nothing else.
	 */
	private class ExportAction extends Action {

		/**
		 * Constructor
		 */
		public ExportAction() {			
			setImageDescriptor(UIConstant.EXPORT_IMG_DESC);
			setToolTipText(Messages.HintValidationReportPage_Export_To_Report_Tooltip);
		}
            
	}
	
	/**
	 * Keeps the text form of both plan tables for the compare dialog.
	 */
	private void buildPlanTableContentAsString(){
		// table3 fills contentUsingHints and table2 fills contentWithoutHints; the compare links
		// read these two fields.
		this.contentUsingHints = this.generateTableContentAsString(this.table3);
		this.contentWithoutHints = this.generateTableContentAsString(this.table2);
	}
	
	/**
	 * Renders a table as fixed-width text: a header line of column names, a line of dashes, then
	 * one line per row. Each column is as wide as its longest header or cell, with two spaces
	 * between columns. Example: headers "A" and "BB" with one row "123","x" give widths 3 and 2,
	 * so the lines are "A    BB", "---  --" and "123  x ".
	 */
	private String generateTableContentAsString(Table table){
		int SPACE = 2;
		
		// Lines end with the platform's line separator.
		String separator = System.getProperty("line.separator");
		
		StringBuffer doc = new StringBuffer("");
		
		//if null, return empty string
		if(table == null){
			return "";
		}
		
		int columnCount = table.getColumnCount();

		int rowCount = table.getItemCount();
		
		// Each width starts at the header's length and grows to the longest cell text in that
		// column.
		int[] widths = new int[columnCount];
		
		String[] columns = new String[columnCount];
		
		String[][] datas = new String[rowCount][columnCount];
		
		//Get the column name and its length
		for(int i=0;i<columnCount;i++){
			String name = table.getColumn(i).getText();
			name = (name==null)?"":name;
			columns[i]=name;
			widths[i]=name.length();
		}
		
		//Get the value and its length
		for(int i=0;i<rowCount;i++){
			TableItem item = table.getItem(i);
			for(int j=0;j<columnCount;j++){
				String value = item.getText(j);
				value = (value==null)?"":value;
				if(value.length()>widths[j]){
				   widths[j]=value.length();
				}
				datas[i][j]=value;
			}
		}
		
		//Get the first line
		StringBuffer line1 = new StringBuffer();
		//Get the second line
		StringBuffer line2 = new StringBuffer();
		
		// The first column gets no leading gap; each later column is preceded by SPACE blanks in
		// both the name line and the dash line.
		for(int i=0;i<columnCount;i++){
			if(i == 0){
				line1.append(createString(columns[i],widths[i]));
				line2.append(createString((char)'-',widths[i]));
			}else{
				line1.append(createString("",SPACE));
				line1.append(createString(columns[i],widths[i]));
				line2.append(createString("",SPACE));
				line2.append(createString((char)'-',widths[i]));
			}
		}
		
		line1.append(separator);
		line2.append(separator);
		
		//Append the first and second lines
		doc.append(line1);
		doc.append(line2);
			
		//Append datas
		for(int i=0;i<rowCount;i++){
			StringBuffer line = new StringBuffer();
			for(int j=0;j<columnCount;j++){
				if(j==0){
					line.append(createString(datas[i][j],widths[j]));
				}else{
					line.append(createString("",SPACE));
				    line.append(createString(datas[i][j],widths[j]));
				}
			}
			line.append(separator);
			doc.append(line);
		}
	     
		return doc.toString();
		}
	
	/**
	 * Repeats the character width times; a width of zero or less gives an empty string.
	 */
	private String createString(char value,int width){
		StringBuffer buf = new StringBuffer();
		for(int i=0;i<width;i++){
			buf.append(value);
		}
		return buf.toString();
	}
	
	/**
	 * Pads the value on the right with spaces up to width. A longer value is returned whole,
	 * because count is negative and the loop does not run. For example, ("AB", 5) gives "AB   ".
	 */
	private String createString(String value,int width){
		StringBuffer buf = new StringBuffer();
		int count = (width-value.length());
		buf.append(value);
		for(int i=0;i<count;i++){
			buf.append(" ");
		}
		return buf.toString();
	}	
}
