/*
 * Builds a wizard page that collects an SQL statement to tune, a list of creator/name table pairs,
 * a schema, a source-file charset and, on suitable connections, temporal and archive options.
 * createControl first asks the wizard's connection for its version mode, then builds the SQL
 * section with createSQLFrame and the pair section with createPareFrame, each wrapped by
 * createSection. Widget listeners copy edits into plain fields such as schemaText,
 * foldSchemaToUpper, systemTime, businessTime, getArchive and charsetName, which the getters hand
 * back to the wizard. The SQL text is also pushed into the wizard's sqlObject on every edit.
 * checkPageComplete reruns after changes to the SQL text or the pair table, and the nested
 * InputDialog supplies one pair per Add click.
 */
package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.util.FileUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DefaultSqlidCacheManager;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;

import java.io.IOException;
import java.nio.charset.Charset;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.Twistie;

public class ObjectPage extends WizardPage {
	private static final String CLASSNAME = ObjectPage.class.getName();
	private static final String CURRENT_TIMESTAMP ="CURRENT TIMESTAMP";
	private static String EXPANSION_REASON = "EXPANSION_REASON";
	
	Composite top;
	
	Section sqlSection; Composite sqlComposite; 
	Text sqlText; Button fromFile; 
	
	Section pareSection; Composite pareComposite; 
	TableViewer pareTableViewer; Table pareTable; Button addButton; Button removeButton; 
	
	
	private SQL sql;
	/**
	 * Starts as the JVM default charset; it is used for every file read and only the charset
	 * dialog changes it.
	 */
	private String charsetName = Charset.defaultCharset().toString();
	private Button changeCharset;
	private Text charsetText;
	/**
	 * Path of the last file opened with the file button, kept so a charset change can reread the
	 * same file; null until a file is chosen.
	 */
	private String fileName;
	private Text schema;
	/**
	 * Mirrors the schema field: set once in initSchemaValue and then by the field's modify
	 * listener. It stays empty if the wizard has no SQL object.
	 */
	private String schemaText = "";
	private String sqlIdText = "";
	private Button foldSchemaToUpperButton;
	private boolean foldSchemaToUpper = true;
	/**
	 * Initialized true and never reassigned in this class, so only the two connection flags below
	 * decide whether the temporal controls appear.
	 */
	private boolean isV11FeatureEnabled = true;
	/**
	 * Both flags are set in createControl before the SQL section is built; if that lookup throws
	 * they keep their false defaults.
	 */
	private boolean isV11NFM = false;
	private boolean isV11NFMCompWithV10R1 = false;
	
	/**
	 * These combos stay null unless createSQLFrame takes its V11 branch; initV11Options
	 * dereferences them, so it may only run inside that branch.
	 */
	private Combo systemTimeCombo = null;
	private Combo businessTimeCombo = null;
	private Combo getArchiveCombo = null;

	private final String[] systemTimeList = { "NULL", CURRENT_TIMESTAMP};
	private final String[] businessTimeList = { "NULL", CURRENT_TIMESTAMP};
	private final String[] getArchiveList = { "Y", "N"};

	/**
	 * Values returned by the getters; they keep these defaults when the temporal combos are never
	 * created.
	 */
	private String systemTime = "NULL";
	private String businessTime = "NULL";
	private String getArchive = "N";

	/**
	 * The SQL passed here supplies the initial editor text and the expansion reason in
	 * createSQLFrame; the schema lookup instead reads the wizard's own SQL object.
	 */
	protected ObjectPage(SQL sql){
		super(OSCUIMessages.SERVICESQL_OBJPAGE_TITLE);
		setTitle(OSCUIMessages.SERVICESQL_OBJPAGE_TITLE);
		setMessage(OSCUIMessages.SERVICESQL_OBJPAGE_DESC);
		this.sql = sql;
	}

	public void createControl(Composite parent) { 
		ServiceSQLWizard wizard = getWizard() ;

		// The version flags must be known before createSQLFrame runs, because that method uses
		// them to decide whether the temporal and archive rows exist.
		try {
			this.isV11NFM = ConnectionFactory.isV11NFMAbove(wizard.getConnection());
			this.isV11NFMCompWithV10R1 = ConnectionFactory.isV11NFMCompWithV10R1(wizard.getConnection());
		} catch (OSCSQLException e) {
			GUIUtil.exceptionLogTrace(e, CLASSNAME, "ObjectPage", e.getMessage());
		}

		top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout());
		
		sqlSection = new Section(top, Section.TWISTIE | Section.TREE_NODE | Section.TITLE_BAR );
		sqlComposite = new Composite(sqlSection , SWT.NONE);
		GridData data = new GridData (GridData.FILL_HORIZONTAL);
		sqlSection.setLayoutData (data);
		sqlSection.setLayout (new GridLayout ());
		createSQLFrame(sqlComposite);
		createSection(sqlSection, OSCUIMessages.SERVICESQL_OBJPAGE_SQLSEC, sqlComposite);
		
		pareSection = new Section(top, Section.TWISTIE | Section.TREE_NODE | Section.TITLE_BAR );
		pareComposite = new Composite(pareSection , SWT.NONE);
		pareSection.setLayoutData( GUIUtil.createGrabBoth());
		createPareFrame(pareComposite);
		createSection(pareSection, OSCUIMessages.SERVICESQL_OBJPAGE_CNSEC, pareComposite);
		
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", parent);

		setControl(top);
		// Sets the initial Next/Finish state once both sections exist, since SQL text may already
		// have been filled in from the constructor's SQL.
		checkPageComplete();
	}

	
	
	private void checkPageComplete() {
		// The page is complete when the trimmed SQL text is neither empty nor equal to "-- " plus
		// the enter-SQL prompt text, or when at least one table pair is listed. For example, blank
		// text with one pair is complete, while the prompt text alone with no pairs is not.
		setPageComplete( (sqlText.getText()!=null&&!sqlText.getText().trim().equals("")&&!sqlText.getText().trim().equals(new StringBuilder("-- ").append(OSCUIMessages.CAPTURE_INPUT_TEXT_ENTER_SQL).toString())) || pareTable.getItemCount() > 0);
	}

	private void createPareFrame(Composite composite) {
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		composite.setLayout(layout);
		composite.setLayoutData( GUIUtil.createGrabBoth());
		
		// Single selection matters because the remove button deletes only the one selected row.
		pareTable = new Table (composite, SWT.BORDER|SWT.FULL_SELECTION|SWT.V_SCROLL|SWT.H_SCROLL|SWT.SINGLE);
		pareTable.setToolTipText("");
		pareTableViewer = new TableViewer(pareTable);

		pareTable.setHeaderVisible(true);
		pareTable.setLinesVisible(true);

		GridData data = new GridData (  GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.FILL_BOTH);
                data.horizontalSpan = 3;
		// Keeps room for about four rows even when the composite is squeezed.
		data.minimumHeight = pareTable.getItemHeight()*4;
		pareTable.setLayoutData (data);

		String column1Text = OSCUIMessages.SERVICESQL_OBJPAGE_CNSEC_CREATOR;
		String column2Text = OSCUIMessages.SERVICESQL_OBJPAGE_CNSEC_NAME;
		String[] columns = new String[] { column1Text, column2Text };

		pareTableViewer.setColumnProperties (columns);

		ColumnLayoutData columnLayouts[] = new ColumnLayoutData[] {
				new ColumnPixelData (270), new ColumnPixelData(270)
		} ;

		TableLayout tablelayout = new TableLayout() ;

		pareTable.setLayout (tablelayout) ;

		// Gives the two header columns 270 pixels each through the TableLayout.
		for (int i = 0; i <2; i++)
		{
			tablelayout.addColumnData (columnLayouts [i]) ;

		}

		TableColumn column = new TableColumn (pareTable, SWT.NONE);
		column.setText (column1Text);

		column = new TableColumn (pareTable, SWT.NONE);
		column.setText (column2Text);

		column = new TableColumn (pareTable, SWT.NONE);

		CellEditor[] editors= new CellEditor[2];
		// Both columns get text editors; the cell modifier, content provider and label provider
		// classes decide how edits and pairs are read and written.
		TextCellEditor textEditor = new TextCellEditor(pareTable);
		editors[0] = textEditor;

		textEditor = new TextCellEditor(pareTable);
		
		((Text) textEditor.getControl()).addVerifyListener( new VerifyListener(){

			public void verifyText(VerifyEvent e) {
				e.doit = e.text.length()>=0;
			}
			
		});
		editors[1] = textEditor;

		// Set the editors, cell modifier, and label provider
		pareTableViewer.setCellEditors(editors);
		pareTableViewer.setCellModifier(new NamePareCellModifier());
		pareTableViewer.setContentProvider(new NamePareContentProvider());
		pareTableViewer.setLabelProvider(new NamePareLabelProvider());
		Label label = new Label(composite, SWT.NONE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		label.setLayoutData(data);
		addButton = new Button(composite, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_END);
		data.widthHint = 50;
		addButton.setLayoutData(data);
		addButton.setText(OSCUIMessages.SERVICESQL_OBJPAGE_CNSEC_ADD);
		data.widthHint = Math.max(50, GUIUtil.getButtonWidthHint(addButton));
		addButton.setToolTipText(OSCUIMessages.SERVICESQL_OBJPAGE_ADD_TOOLTIP);
		addButton.addSelectionListener( new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				InputDialog dialog = new InputDialog(pareTable.getShell());
				if(dialog.open() == Dialog.OK) {
					// Each row element is a two-string array holding the creator and then the
					// name, as returned by the dialog.
					String [][] result = new String[1][2];
					result[0][0] = dialog.getPare()[0];
					result[0][1] = dialog.getPare()[1];
					// The new pair is looked up as ";CREATOR.NAME;" in ";" followed by the list
					// string built by getSimpleTableList. A match shows a warning and nothing is added. The
					// comparison uses the values as stored after the dialog's case folding.
					if((";" + getSimpleTableList()).indexOf(new StringBuilder(";").append(String.valueOf(result[0][0])).append(".").append(result[0][1]).append(";").toString()) != - 1) {
						OSCMessageDialog.showWarningDialog(OSCUIMessages.SERVICESQL_OBJPAGE_TABLE_EXIST, OSCUIMessages.SERVICESQL_OBJPAGE_TABLE_EXIST);
					} else {
						// The viewer gets one new element; removeButton is enabled because the
						// table now has at least one row.
						pareTableViewer.add( result);
						removeButton.setEnabled(true);
					}
				}
				// Runs even when the dialog is cancelled or a duplicate is rejected, so the page
				// state always matches the table.
				checkPageComplete();
			}});
		
		removeButton = new Button(composite, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_END);
		data.widthHint = 50;
		removeButton.setLayoutData(data);
		removeButton.setText(OSCUIMessages.SERVICESQL_OBJPAGE_CNSEC_REMOVE);
		data.widthHint = Math.max(50, GUIUtil.getButtonWidthHint(removeButton));
		removeButton.setToolTipText(OSCUIMessages.SERVICESQL_OBJPAGE_REMOVE_TOOLTIP);
		removeButton.setEnabled(false);
		removeButton.addSelectionListener( new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				// Removal works on the Table widget directly by selection index. With no selection
				// nothing is removed, and the button is disabled once the last row is gone.
				if(pareTable.getItemCount() > 0){
					if(pareTable.getSelectionIndex()>=0){
						pareTable.remove(pareTable.getSelectionIndex());
						if(pareTable.getItemCount() == 0)
							removeButton.setEnabled(false);
					} 
					checkPageComplete();
				}
			}});
		GUIUtil.enableKeyboardEdit (pareTableViewer);
	}

	/**
	 * Modal dialog that collects one creator/name pair. result always holds the trimmed values,
	 * upper-cased while the checkbox is selected, and getPare returns that same array after the
	 * dialog closes.
	 */
	class InputDialog extends Dialog implements ModifyListener {
		Text creator; Text name; Button upperCaseEnabled; 
		String [] result;
		
		protected InputDialog(Shell parentShell) {
			super(parentShell);
			setShellStyle(SWT.APPLICATION_MODAL | SWT.RESIZE | SWT.DIALOG_TRIM);
			// Both entries start empty so getPare never yields null elements, even before any
			// typing.
			result = new String[2];
			result[0] = "";
			result[1] = "";
		}
		
		protected void configureShell(Shell shell) {
			super.configureShell(shell);
			shell.setText(OSCUIMessages.SERVICESQL_ADDDIALOG_TITLE);
			shell.setSize(450,180);
		}
		
		public String[] getPare() {
			return result;
		}
	
		protected Control createDialogArea(Composite parent) {
			// The fill layout lets the two-column grid from createComposite take the whole dialog
			// area.
			Composite container = (Composite)super.createDialogArea(parent);
			container.setLayout( new FillLayout());
			return createComposite(container);
		}
		
		private Control createComposite(Composite container) {
			Composite top = new Composite(container, SWT.NONE);
			GridLayout layout = new GridLayout();
			layout.numColumns = 2;
			top.setLayout(layout);
			Label label = new Label(top, SWT.NONE);
			label.setText(OSCUIMessages.SERVICESQL_ADDDIALOG_CREATOR);
			creator = new Text (top, SWT.BORDER);
			GridData data = new GridData (GridData.FILL_HORIZONTAL);
			data.widthHint = 260;
			creator.setLayoutData (data);
			// The same listener, modifyText, serves both fields and tells them apart by event
			// source.
			creator.addModifyListener(this);
			label = new Label(top, SWT.WRAP);
			label.setText(OSCUIMessages.SERVICESQL_ADDDIALOG_NAME);
			name = new Text(top, SWT.BORDER);
			data = new GridData (GridData.FILL_HORIZONTAL);
			data.widthHint = 260;
			name.setLayoutData (data);
			name.addModifyListener(this);
			
			
			upperCaseEnabled = new Button(top, SWT.CHECK);
			data = new GridData(GridData.FILL_HORIZONTAL);
			data.horizontalSpan = 2;
			upperCaseEnabled.setLayoutData(data);
			// Upper-casing is on by default, matching the page's default of folding the schema to
			// upper case.
			upperCaseEnabled.setSelection(true);
			upperCaseEnabled.setText(OSCUIMessages.SERVICESQL_ADDDIALOG_CONFIRM);
			upperCaseEnabled.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Toggling the checkbox recomputes both entries from the current field text,
					// so switching it after typing still changes the stored case. For example, "
					// sysadm " becomes "SYSADM" when checked and "sysadm" when unchecked.
					result[0] = creator.getText().trim().toUpperCase();
					if(!upperCaseEnabled.getSelection()){
						result[0] = creator.getText().trim();
						result[1] = name.getText().trim();
					}else{
						result[0] = creator.getText().trim().toUpperCase();
						result[1] = name.getText().trim().toUpperCase();
					}
				}
			});
	
			applyDialogFont(top);
			return top;
		}
		
		protected void createButtonsForButtonBar(Composite parent){
			// OK starts disabled; refreshOKStatus then sets it from the field contents, which
			// already exist because the dialog area is built before the button bar.
			createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true).setEnabled(false);
			createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
			refreshOKStatus();
		}
	
		
		/**
		 * Only the entry matching the edited field is recomputed, using the checkbox state at that
		 * moment, and then the OK button state is refreshed.
		 */
		public void modifyText(ModifyEvent e) {
			if(e.getSource().equals(creator))
				if(upperCaseEnabled.getSelection()){
					result[0] = creator.getText().trim().toUpperCase();
				}else{
					result[0] = creator.getText().trim();
				}
			if(e.getSource().equals(name))
				if(!upperCaseEnabled.getSelection()){
					result[1] = name.getText().trim();
				}else{
					result[1] = name.getText().trim().toUpperCase();
				}
			refreshOKStatus();
		}
		
		private void refreshOKStatus() {
			// OK is enabled only when both the creator and the name are non-blank after trimming.
			if(creator.getText() == null || creator.getText().trim().equals("") || name.getText() == null || name.getText().trim().equals(""))
				getButton(IDialogConstants.OK_ID).setEnabled(false);
			else
				getButton(IDialogConstants.OK_ID).setEnabled(true);
		}
		
	}
	
	
	private void createSQLFrame(Composite composite) {
		GridLayout layout = new GridLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		// Four grid columns: the SQL text spans all four, the schema row uses label, field and a
		// two-column checkbox, and each temporal row is a label plus a combo spanning three.
		layout.numColumns = 4;
		composite.setLayout(layout);
		sqlText = new Text(composite, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER)  ;
		GridData data = new GridData (GridData.FILL_BOTH);
		data.heightHint = 120;
		data.horizontalSpan = 4;
		sqlText.setLayoutData (data);
		FontPropertyChangeListener.regist("com.ibm.datatools.dsoe.ui.sqltext", sqlText);
		// Initial text is set before the modify listener is attached, so checkPageComplete is not
		// called here while pareTable still does not exist.
		if (sql != null && sql.getText()!=null && !sql.getText().trim().equals(""))
			sqlText.setText(sql.getText());
		sqlText.addModifyListener(new ModifyListener(){

			public void modifyText(ModifyEvent e) {
				// Every edit stores the trimmed text in the wizard's SQL object, so the wizard
				// always sees the latest statement.
				getWizard().sqlObject.setText(String.valueOf(sqlText.getText().trim()));
				checkPageComplete();
			}
			
		});
		fromFile = new Button(composite,SWT.NONE);
		data = new GridData (SWT.BEGINNING);
		fromFile.setLayoutData(data);
		fromFile.setText(OSCUIMessages.SERVICESQL_OBJPAGE_FILE);
		fromFile.setToolTipText(OSCUIMessages.SERVICESQL_OBJPAGE_FILE_TOOLTIP);
		fromFile.addSelectionListener( new SelectionListener () {

			public void widgetSelected(SelectionEvent e) {
				
				FileDialog fileDialog = new FileDialog(fromFile.getShell(), SWT.OPEN);
				fileName = fileDialog.open();
				// A cancelled file dialog returns null and leaves the text unchanged. A chosen
				// file replaces the text, which fires the modify listener above.
				if (fileName!=null)
					sqlText.setText(FileUtil.readFile(fileName , charsetName));				
			}
			
			public void widgetDefaultSelected(SelectionEvent e) {			
			}
		});
		// Fills the remaining three cells of the file-button row so the schema label starts a new
		// row.
		GUIUtil.createSpacer(composite, 3);
		
		//add schema
		  Label label = new Label(composite, SWT.LEFT);
		  label.setText(OSCUIMessages.CONTEXTTAB_APPEVN_SCHEMA);
		  schema = new Text(composite, SWT.BORDER);
		  schema.setTextLimit(128);
		  data = new GridData();
		  data.horizontalSpan = 1;
		  data.widthHint = 180;
		  schema.setLayoutData(data);
		  
		  // Runs before the modify listener is attached, which is why initSchemaValue copies the
		  // field into schemaText itself.
		  initSchemaValue();

		  schema.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e) {
				schemaText = schema.getText();
			}
		  });

		  foldSchemaToUpperButton = new Button(composite, SWT.CHECK);
		  foldSchemaToUpperButton.setText(OSCUIMessages.SERVICESQL_OBJPAGE_USE_UPPER_CASE);
		  data = new GridData();
		  data.horizontalSpan = 2;
		  foldSchemaToUpperButton.setLayoutData(data);
		  foldSchemaToUpperButton.setSelection(true);
		  foldSchemaToUpperButton.addSelectionListener(new SelectionAdapter(){

			@Override
			public void widgetSelected(SelectionEvent e) {
				foldSchemaToUpper = foldSchemaToUpperButton.getSelection();
			}
			  
		  });
		  
		  // The temporal and archive rows are built only when the connection reports V11 NFM or
		  // above and is not in V10R1 compatibility mode.
		  if(this.isV11FeatureEnabled && this.isV11NFM && !this.isV11NFMCompWithV10R1){
			  Label systemTimeLabel =new Label(composite, SWT.LEFT); 
			  data=new GridData(SWT.BEGINNING);
			  systemTimeLabel.setLayoutData(data);
			  systemTimeLabel.setText(OSCUIMessages.INVOKE_TAB_RUNALLADVISORS_CURRENT_SYSTEM_TIME);
			  
			  systemTimeCombo =new Combo(composite, SWT.BORDER);    
			  // The time combos are editable, so besides the two listed choices the user may type
			  // any value; the archive combo below is read-only.
			  systemTimeCombo.setItems(systemTimeList);
			  data=new GridData ();
			  data.horizontalAlignment=SWT.FILL;
			  data.grabExcessHorizontalSpace=true;
			  data.horizontalSpan=3;
			  systemTimeCombo.setLayoutData(data);
			  systemTimeCombo.addModifyListener(new ModifyListener(){
					public void modifyText(ModifyEvent e) {
						       systemTime = systemTimeCombo.getText();
					}});
			  
			  Label businessTimeLabel =new Label(composite, 8388608);
			  data=new GridData();						  
			  data.horizontalAlignment=SWT.BEGINNING;			  
			  businessTimeLabel.setLayoutData(data);
			  businessTimeLabel.setText(OSCUIMessages.INVOKE_TAB_RUNALLADVISORS_CURRENT_BUSINESS_TIME);
			  
			  businessTimeCombo =new Combo(composite, SWT.BORDER);  
			  businessTimeCombo.setItems(businessTimeList);
			  data=new GridData();
			  data.horizontalAlignment=SWT.FILL;
			  data.grabExcessHorizontalSpace=true;
			  data.horizontalSpan=3;  
			  businessTimeCombo.setLayoutData(data);
			  businessTimeCombo.addModifyListener(new ModifyListener(){
					public void modifyText(ModifyEvent e) {
						       businessTime = businessTimeCombo.getText();
					}});
			  
			  Label getArchiveLabel =new Label(composite, SWT.LEFT);
			  data=new GridData(SWT.BEGINNING);
			  getArchiveLabel.setLayoutData(data);
			  getArchiveLabel.setText(OSCUIMessages.INVOKE_TAB_RUNALLADVISORS_GET_ARCHIVE);
			  
			  getArchiveCombo =new Combo(composite, SWT.BORDER | SWT.READ_ONLY);    
			  getArchiveCombo.setItems(getArchiveList);
			  data=new GridData();
			  data.horizontalAlignment=SWT.FILL;
			  data.grabExcessHorizontalSpace=true;
			  data.horizontalSpan=3;	  
			  getArchiveCombo.setLayoutData(data);
			  getArchiveCombo.addModifyListener(new ModifyListener(){
					public void modifyText(ModifyEvent e) {
						       getArchive = getArchiveCombo.getText();
					}});
			  // Loads the current register values into the combos; the expansion-reason presets
			  // that follow then overwrite the two time combos and the archive selection.
			  this.initV11Options();
			  
			  // the expansion reason of the statement decides the preset temporal and archive options
			  SQL sqlToTune = sql;
			  // The reason is read from the SQL given to the constructor; a null SQL or a missing
			  // attribute counts as no reason.
			  String expansionReason = sqlToTune == null ? null : (String) sqlToTune.getAttr(EXPANSION_REASON);
			  // Each letter is tested anywhere in the string. For example, "SA" sets system time
			  // to CURRENT TIMESTAMP, clears business time and selects Y for get-archive.
			  if(null != expansionReason && expansionReason.contains("S")){
				  systemTimeCombo.setText(CURRENT_TIMESTAMP);
			  }
			  else{
				  // setText fires the combo's modify listener, so systemTime becomes the empty
				  // string here, not "NULL".
				  systemTimeCombo.setText("");
			  }
			  if(null != expansionReason && expansionReason.contains("B")){
				  businessTimeCombo.setText(CURRENT_TIMESTAMP);
			  }
			  else{
				  businessTimeCombo.setText("");
			  }
			  if(null != expansionReason && expansionReason.contains("A")){
				  // Index 0 is "Y" and index 1 is "N" in getArchiveList.
				  getArchiveCombo.select(0);
			  }
			  else{
				  getArchiveCombo.select(1);
			  }
		  }
		
		  
		  label = new Label(composite, SWT.LEFT);
		  label.setText(OSCUIMessages.SQLTAB_SOURCE_FILE_CHARSET);
		  charsetText = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
		  data = new GridData();
		  data.horizontalAlignment = GridData.BEGINNING;
		  data.widthHint = 180;
		  charsetText.setLayoutData(data);
		  charsetText.setText(charsetName);
		  
		  changeCharset = GUIUtil.createButton(composite, OSCUIMessages.SQLTAB_SOURCE_CHANGE_CHARSET);
		  data = (GridData)changeCharset.getLayoutData();
		  data.horizontalAlignment = GridData.BEGINNING;
		  changeCharset.setLayoutData(data);
		  changeCharset.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				GUIUtil.CharsetDialog sd = new GUIUtil.CharsetDialog(changeCharset.getShell());
				sd.setCharsetName(charsetName);
				if (sd.open() == Dialog.OK) {
					charsetName = sd.getCharsetName();
					charsetText.setText(charsetName);
					// After a charset change, the last chosen file is read again with the new
					// charset so the text matches it.
					if (fileName!=null&&fileName!="")
						sqlText.setText(FileUtil.readFile(fileName,charsetName));						
				}
			}});
	}

	public boolean isV11FeatureEnabled() {
		return isV11FeatureEnabled;
	}
	public boolean isV11NFM() {
		return isV11NFM;
	}
	public String getSystemTime() {
		return systemTime;
	}
	public String getBusinessTime() {
		return businessTime;
	}
	public String getGetArchive() {
		return getArchive;
	}


	private void initV11Options() {
		// Reads the current temporal special registers and the get-archive variable in one
		// single-row query against the dummy table.
		String sql = "select CURRENT TEMPORAL SYSTEM_TIME AS TEMPORAL_SYSTEM_TIME,CURRENT TEMPORAL BUSINESS_TIME AS TEMPORAL_BUSINESS_TIME,SYSIBMADM.GET_ARCHIVE AS GET_ARCHIVE from sysibm.sysdummy1";
		ServiceSQLWizard wizard = getWizard();

		Statement stmt = null;

		// Repeats the compatibility-mode check on its own, so the query never runs on a
		// V10R1-compatible connection.
		boolean isV11NFMCompWithV10R1 = ConnectionFactory.isV11NFMCompWithV10R1(wizard.getConnection());
		if(isV11NFMCompWithV10R1){
			return;
		}

		try {
			stmt = wizard.getConnection().createStatement();
			ResultSet rs = stmt.executeQuery(sql);
			if (rs.next()){
				this.systemTime =  rs.getString(1);
				// A null register is shown as the literal "NULL", which matches the first choice
				// in both time combos.
				this.systemTime = this.systemTime == null ? "NULL" : this.systemTime ;
				
				this.businessTime = rs.getString(2);
				this.businessTime = this.businessTime == null ? "NULL": this.businessTime;

				this.getArchive = rs.getString(3);
			}
		} catch (Exception ex) {
			// Any failure is logged only when logging or tracing is on; the combos then get the
			// values the fields already held.
			if(GUIUtil.isLogEnabled()||GUIUtil.isTraceEnabled() ) GUIUtil.exceptionLogTrace(ex, "InvokeSingleQueryRunAllAdvisorsView", "setRegisterValues", 
					new StringBuilder("Failed to get register values using query ").append(sql).append(" returns error ").append(ex.getMessage()).toString());


		} finally {
			try {
				// Closing the statement also releases its result set; a close failure is ignored.
				if(stmt!=null) stmt.close();
			} catch (SQLException e) {//do nothing
			}
		}
		
		// These calls fire the combos' modify listeners, which write the same values back into the
		// fields.
		this.systemTimeCombo.setText(this.systemTime);
		this.businessTimeCombo.setText(this.businessTime);
		this.getArchiveCombo.setText(this.getArchive);
		
	}

	private void initSchemaValue(){
		 // Schema priority is the SQL's QUALIFIER attribute, then its SCHEMA attribute, then the
		 // connection defaults from initSchemaWithDefaultValue.
		 SQL sql = getWizard().getSQLObj();
		 if (sql!=null) {
		  if (sql.getAttr("QUALIFIER")!=null) {
			 schema.setText(String.valueOf (sql.getAttr("QUALIFIER")));
		  } else if (sql.getAttr("SCHEMA")!= null){
		    schema.setText(String.valueOf(sql.getAttr("SCHEMA")));
		  } else {
			  initSchemaWithDefaultValue();
		  }
		  schemaText = schema.getText();
		  // The SQL ID is resolved only when the wizard has an SQL object; otherwise getSQLID
		  // returns the empty string.
		  sqlIdText = getDefaultSQLId();
		 }
	}
   // falls back from the saved default SQL ID to the current SQL ID and then to the connection's SQL ID
	private String getDefaultSQLId(){
		
		String sqlID = null;
		try{
		// Any Throwable from the saved-ID lookup is only traced, and the method moves on to the
		// next source.
		sqlID = GUIUtil.loadDefaultSQLID(getWizard().getConnWrapper().getName());
		}catch(Throwable e){
			Tracer.exception(0, CLASSNAME, "getDefaultSQLId", e);
		}
			
			if(sqlID==null || sqlID.length()==0){
				try {
					sqlID=  TableManager.getCurrentSQLID(getWizard().getConnection());
				} catch (OSCSQLException e) {
					Tracer.exception(0, CLASSNAME, "getDefaultSQLId", e);
				} catch (ConnectionFailException e) {
					Tracer.exception(0, CLASSNAME, "getDefaultSQLId", e);
				}
			}
			
			if(sqlID==null ||sqlID.length()==0){
				// Last resort; String.valueOf turns a null reference into the text "null" rather
				// than returning null.
				sqlID = String.valueOf(getWizard().connWrapper.getSqlid());
			}
		
		return sqlID;
	}
	/**
	 * Mirrors getDefaultSQLId for the schema: the cached per-connection default first, then the
	 * connection's current schema, then the connection's SQL ID.
	 */
	private void initSchemaWithDefaultValue(){
		
		Properties sqlidvalues = null;
		String sqlID = null;
		try {
			sqlidvalues = DefaultSqlidCacheManager.readPropertiesFile();
			if(sqlidvalues!=null){
				// The cache key is the connection name followed by the configured schema suffix
				// text.
				sqlID = (String)sqlidvalues.get(getWizard().getConnWrapper().getName() + DBCResource.getText("CONFIG_WIZARD_SCHEMA_SUFFIX"));
		    }
		} catch (IOException e) {
				GUIUtil.exceptionLogTrace(e, CLASSNAME, "initSchemaWithDefaultValue", e.getMessage());
		}
		if(sqlID==null || sqlID.length()==0){				
				
					try {
						sqlID =  TableManager.getCurrentSchema(getWizard().getConnection());
					} catch (OSCSQLException e) {
						Tracer.exception(0, CLASSNAME, "initSchemaWithDefaultValue", e);
					} catch (ConnectionFailException e) {
						Tracer.exception(0, CLASSNAME, "initSchemaWithDefaultValue", e);
					}
				
		}
		
		if(sqlID==null ||sqlID.length()==0){
			sqlID = String.valueOf(getWizard().connWrapper.getSqlid());
		}
		// Writes into the field only; initSchemaValue then copies the result into schemaText.
		schema.setText(sqlID);
		
	}


	public String getSchema() {
		return schemaText;
	}
	
	public String getSQLID() {
		return sqlIdText;
	}
	
	/**
	 * Read by the wizard to decide whether the schema is folded to upper case; the checkbox starts
	 * selected.
	 */
	public boolean foldSchemaToUpper() {
		return foldSchemaToUpper;
	}
	
	@Override
	public ServiceSQLWizard getWizard() {
		
		// The page is assumed to belong to a ServiceSQLWizard; any other wizard makes this cast
		// fail.
		return (ServiceSQLWizard)super.getWizard();
		
	}
	
	private void createSection(Section section, String title, Composite client) {
        section.setText(title);
		Control[] children = section.getChildren();
		// give the section's twistie an accessible name
		if (children != null) {
			// Children are scanned from last to first, and only the first Twistie found gets the
			// section title as its accessible name.
			for (int i=children.length; i-->0; ) {
				Object child = children[i];
			    if (child instanceof Twistie) {
			    	GUIUtil.addAccessibleListener(children [i], title);
			    	break;
			    }
			}
		}
        section.setClient(client);
        // Sections start expanded so both the SQL and the pair table are visible when the page
        // opens.
        section.setExpanded(true); 
        section.setToggleColor(ImageEntry.COLOR_LIST_SELECTION); 
        section.setTitleBarBorderColor(ImageEntry.COLOR_GRAY);
        
	}


	
	/**
	 * Builds "CREATOR.NAME;" for each row, walking from the last row to the first. For example,
	 * rows (A,T1) then (B,T2) give "B.T2;A.T1;", and an empty table gives "".
	 */
	String getSimpleTableList() {
		String result = "" ;
		TableItem [] items = pareTable.getItems();
		if(items.length < 1)
			return result;
		result = "";
		int i = items.length;
		while(i>0){
			i--;
		result = new StringBuilder(String.valueOf(result)).append(items[i].getText(0)).append(".").append(items[i].getText(1)).append(";").toString();
		}
		return result;
	}
	
}
