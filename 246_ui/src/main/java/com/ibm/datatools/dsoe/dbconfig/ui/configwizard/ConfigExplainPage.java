/*
 * Wizard page that collects where explain tables will live: an SQL ID, a qualifier, a database
 * name, and storage group and buffer pool names for table and index spaces. Each text field copies
 * its value into a matching string field through modify and focus listeners. checkInputFields
 * marks the page complete when all seven storage fields hold text, or when the qualifier is in
 * availableIDs. Picking a qualifier through AuthIDDialog, refreshEXPLAINid, updateInputs or
 * updateFields probes the database and prefills the storage fields, then locks or unlocks them.
 * createDB opens a dialog, checks the storage group and buffer pool, runs the creation as a
 * background job and polls until it reports back. Optional check boxes add grant and alias pages
 * to the wizard's visible page list, just ahead of the summary page.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.configwizard;

import com.ibm.datatools.dsoe.common.DSOECommonUtil;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.AdminConst;
import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Authid;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.CreateDatabaseDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.DBCWizardDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGJobHandler;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGMessageDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class ConfigExplainPage extends ConfigWizardPage {

	/**
	 * Used as the source name in trace and log calls; some handlers pass literal names instead.
	 */
	private final String className = ConfigExplainPage.class.getName();
	
	private Color yellow = PlatformUI.getWorkbench().getDisplay()
	.getSystemColor(SWT.COLOR_YELLOW);

	private Color white = PlatformUI.getWorkbench().getDisplay()
			.getSystemColor(SWT.COLOR_WHITE);

	private Color grey = PlatformUI.getWorkbench().getDisplay()
			.getSystemColor(SWT.COLOR_GRAY);

	/**
	 * Qualifiers already known to have usable explain tables. checkInputFields treats membership
	 * alone as enough to complete the page, and updateFields locks every storage field for such a
	 * qualifier. Entries are added without a duplicate check, which contains() does not mind.
	 */
	private ArrayList<String> availableIDs = new ArrayList<String>();

	protected Composite action;

	private Group group1;

	private Composite content;

	private Composite tableComp;

	protected Composite newActionPanel;

	protected Label warningLabel;

	protected Label warningImage;

	protected Label explainExistsWarningImage;

	protected Label explainExistsWarningLabel;

	/**
	 * Widgets for the database name and the seven storage names; each has a mirrored string field
	 * below that its listeners keep up to date.
	 */
	protected Text dbNameText;

	protected Text stgNameText;
	
	protected Text indStgNameText;

	protected Text bp4NameText;
	
	protected Text bp4IndNameText;
	
	protected Text bp8NameText;

	protected Text bp16NameText;

	protected Text bp32NameText;

	protected Button changeQualifier;

	protected List authid4Explain;
	
	protected Button createDbButton;

	protected Button grantExplain;

	protected Button explainAlias;

	protected Button tblspButton;
	
	/**
	 * Mirrored values read by the getters. Most listeners copy a field only when its text is
	 * non-empty, so clearing a widget can leave the previous value here while the widget is blank.
	 */
	protected String dbName = "";

	protected String stgName = "";
	
	protected String stgIndName = "";

	protected String bp4Name = "";
	
	protected String bp4IndName = "";

	protected String bp8Name = "";

	protected String bp16Name = "";

	protected String bp32Name = "";

	/**
	 * Written by the SQL ID modify listener as trimmed upper case, falling back to the subsystem's
	 * explain SQL ID when the field is blank; changeAction pushes it back into the mark-0 SQL ID
	 * field.
	 */
	protected String sqlid = "";

	/**
	 * Chosen qualifier. The fixPartial constructor presets it; otherwise it is read from
	 * qualifierText, replaced once by the subsystem SQL ID in refreshNew, and overwritten live by
	 * AuthIDDialog while that dialog is open.
	 */
	protected String qualifier = "";

	/**
	 * Text widgets registered by createSQLIDNQualifier, each tagged with an Integer mark as widget
	 * data; changeAction and setVisible look up the mark-0 entries here.
	 */
	private ArrayList sqlids = new ArrayList();

	private ArrayList qualifiers = new ArrayList();

	/**
	 * Keyed by STGNAME, STGINDNAME, BP4K, BP4KInd, BP8K, BP16K and BP32K. validateControl fetches
	 * by these exact keys without a null check, so a listener's key must match the one used at
	 * registration.
	 */
	private Map<String, ControlDecoration> controlDecorations = null;

	/**
	 * createDB resets it to 0 before each run, so only a Cancel from the current buffer-pool
	 * warning stops creation.
	 */
	private int msgvalue = 0; // to store the SWT return code by the message window

	public final static String[] actions = {
		DBCConstants.EXPLAIN_PAGE_ACTION_NEW,
		DBCConstants.EXPLAIN_PAGE_ACTION_GRANT,
		DBCConstants.EXPLAIN_PAGE_ACTION_CREATE_ALIAS };

	protected boolean includeCache = true;

	private List authid4New;

	private TableViewer viewer;

	private TableViewer newViewer;
	
	TableItem item0;
	TableItem item1;
	TableItem item2;
	TableItem item3;
	TableItem item4;

	Text qualifierText;

	Text sqlidText;
	/**
	 * Set to this in createNewActionPanel. checkInputFields, refreshNew and createContentPart act
	 * only while it equals the wizard's starting page or its current page.
	 */
	protected ConfigWizardPage page;

	public String ts4Name;

	public String ts8Name;

	public String ts32Name;

	public String ts32_2Name;

	public String ts32_3Name;

	/**
	 * Scratch status used by refreshTable: set per row to exists or not-exists, copied into the
	 * row, then reset to unknown before the next row.
	 */
	public String tbspExists = DBCConstants.EXPLAIN_PAGE_TBSP_UNKNOWN;

	/**
	 * Rows checked by refreshTable, which expects this array to be set before it runs;
	 * getTableValues fills a local array of the same name, not this field.
	 */
	CreateTablespace tableElement[];
	
	private Boolean addExplainID = false;

	int editableColumn = 0;

	/**
	 * Set by refreshEXPLAINid whenever the probed tables are not usable as they are, so later
	 * steps know the tables must be created.
	 */
	public Boolean createTables = false;
	
	/**
	 * Guards refreshNew so its probing and enabling block runs at most once per page.
	 */
	private Boolean refreshed = false;

	/**
	 * True only through the qualifier-taking constructor; it keeps the given qualifier, disables
	 * the qualifier button and skips changeAction during setup.
	 */
	public Boolean fixPartial = false;
	
	/**
	 * Leaves qualifier empty and fixPartial false, so the user chooses the qualifier and
	 * changeAction runs when the content is built.
	 */
	protected ConfigExplainPage() {
		super(
				DBCConstants.SUBSYSTEM_WIZARD_TITLE,
				DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TITLE"),
				ImageEntry
						.createImageDescriptor("enable_explain_64.gif"));
			setDescription(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_DESC"));
			
		}
	
	/**
	 * Fixes the qualifier up front. fixPartial stops refreshNew from reading or replacing it and
	 * disables the button that would change it.
	 */
	protected ConfigExplainPage(String qualifier) {
		super(
				DBCConstants.SUBSYSTEM_WIZARD_TITLE,
				DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TITLE"),
				ImageEntry
						.createImageDescriptor("enable_explain_64.gif"));
			setDescription(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_DESC"));
			this.qualifier = qualifier;
			this.fixPartial = true;
			
		}

	@Override
	protected void createContentPart(Composite top) {
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(className, "createContentPart");
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(top,
		"com.ibm.datatools.dsoe.dbconfig.ui.cfg_db_wiz_exp");

		// Builds the page top to bottom: license label, spacer, progress steps, an empty
		// composite, the action composite holding the new-action panel, then the progress area.
		content = new Composite(top, SWT.NONE);
		GridData gd = new GridData(GridData.FILL_BOTH);
		content.setLayoutData(gd);

		GridLayout layout = new GridLayout();
		layout.marginLeft = 5;
		content.setLayout(layout);

		createLicenseLabel(content);
		
		DBCUIUtil.createSpacer(content);
		
		createProgressSteps(content);
		
		// The map must exist before createNewActionPanel runs, because that method stores a
		// decoration for each storage field here.
		controlDecorations = new Hashtable<String, ControlDecoration>();

		
		Composite temp = new Composite(content, SWT.NONE);
		GridData gdtemp = new GridData(GridData.FILL_HORIZONTAL);
		temp.setLayoutData(gdtemp);

		layout = new GridLayout();
		temp.setLayout(layout);
		
		action = new Composite(content, SWT.NONE);
		action.setLayout(new GridLayout());
		gd = new GridData(GridData.FILL_BOTH);
		action.setLayoutData(gd);

		action.layout();

		createNewActionPanel();
		
		createProgress(content);
		// changeAction copies qualifierText into qualifier. With a fixed qualifier that copy would
		// overwrite the value given to the constructor, so it is skipped.
		if (!fixPartial) {
			changeAction();
		}
		// page was set by createNewActionPanel, so this resets the fields only when this page is
		// the wizard's starting page or the one on screen.
		if (page == this.getWizard().getStartingPage() || page == this.getWizard().getContainer().getCurrentPage() ) {
			initData();
		}
		Dialog.applyDialogFont(top);
		// The container must be a WizardDialog for this cast to succeed.
		WizardDialog dialog = (WizardDialog)this.getContainer();
        final ConfigExplainPage instance = this;
        dialog.addPageChangedListener(new IPageChangedListener() {
            public void pageChanged(PageChangedEvent event) {
                Object sele = event.getSelectedPage();
            }
        });
    	if (DBCUIUtil.isTraceEnabled())
    		DBCUIUtil.simpleExit(className, "createContentPart");
	
	}
	
	/**
	 * Restores the default database name AOCEPDB and blanks the seven storage widgets and their
	 * mirrored values. The page is then incomplete unless the qualifier is in availableIDs.
	 */
	private void initData() {
		this.dbNameText.setText("AOCEPDB");
		this.dbName = "AOCEPDB";
		
		this.stgNameText.setText("");
		this.indStgNameText.setText("");
		this.bp4NameText.setText("");
		this.bp4IndNameText.setText("");
		this.bp8NameText.setText("");
		this.bp16NameText.setText("");
		this.bp32NameText.setText("");
		this.stgName = "";
		this.stgIndName = "";
		this.bp4Name = "";
		this.bp4IndName = "";
		this.bp8Name = "";
		this.bp16Name = "";
		this.bp32Name = "";
	}

	public void hideLob2() {
	}

	/**
	 * Syncs the SQL ID and qualifier between fields and widgets, then refreshes the content.
	 */
	protected void changeAction() {
		action.layout();

		// set default value
		for (int i = 0; i < sqlids.size(); i++) {
			Text text = (Text) sqlids.get(i);

			Integer obj = (Integer) text.getData();

			// Widgets without an Integer mark are skipped, and the break means only the first
			// mark-0 widget takes the SQL ID. createSQLIDNQualifier is called with mark 0, so that
			// is sqlidText.
			if (obj != null && obj.intValue() == 0) {
				text.setText(this.sqlid);

				break;
			}
		}

		for (int i = 0; i < qualifiers.size(); i++) {
			Text text = (Text) qualifiers.get(i);

			Integer obj = (Integer) text.getData();

			if (obj != null && obj.intValue() == 0) {
				// The qualifier is normalised, so a field holding " abc " yields "ABC".
				qualifier = text.getText().trim().toUpperCase();
				break;
			}
		}

			refreshContent();

	}

	/**
	 * Lays out the qualifier row first, then the database group with the seven storage fields, the
	 * completion warning, and, unless opened from the status dialog, the grant and alias check
	 * boxes. The storage widgets must exist before any listener that calls checkInputFields fires.
	 */
	protected void createNewActionPanel() {
		newActionPanel = new Composite(action, SWT.NONE);
		newActionPanel.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.horizontalSpacing = 10;
		layout.marginLeft = 25;

		newActionPanel.setLayout(layout);

		Composite dbFields = new Composite(newActionPanel, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 3;
		dbFields.setLayout(layout);
		createSQLIDNQualifier(dbFields, true, 0);

		group1 = new Group(newActionPanel, SWT.NONE);
		group1.setText(DBCResource
				.getText("CONFIG_WIZARD_EXP_PAGE_GROUP_TITLE"));
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		group1.setLayoutData(data);
		layout = new GridLayout();
		layout.numColumns = 3;
		layout.horizontalSpacing = 10;
		group1.setLayout(layout);
		Label groupDesc = new Label(group1, SWT.LEFT);
		groupDesc.setText(DBCResource
				.getText("CONFIG_WIZARD_EXP_PAGE_GROUP_DESC"));
		GridData gdl = new GridData();
		gdl.horizontalSpan = 3;
		groupDesc.setLayoutData(gdl);
		
		Label label = new Label(group1, SWT.LEFT);
		label.setText(DBCConstants.EXPLAIN_PAGE_DBNAME);
		dbNameText = new Text(group1, SWT.BORDER);
		dbNameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		data = new GridData();
		data.widthHint = 200;
		dbNameText.setLayoutData(data);
		// The default name is set before the modify listener is added, so no database lookup runs
		// while the storage widgets are still unbuilt.
		dbNameText.setText("AOCEPDB");
		this.dbName = "AOCEPDB";
		dbNameText.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent e) {
				// When the typed name does not exist in the database, leaving the field opens the
				// create-database flow with that name prefilled. Lookup and creation failures are
				// logged and shown under the create-database title.
				dbName = dbNameText.getText().trim();
				try {
					
					if (TableManager.isNewDatabase(getSubsystem()
							.getConnection(), dbName)) {
						createDB(dbNameText, stgNameText, indStgNameText, bp4NameText, bp4IndNameText);	
					}
				} catch (OSCSQLException e1) {
		        	if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
		        		DBCUIUtil.exceptionLogTrace(e1, "EnableExplainPage", "CreateDB", e1.getMessage());
					error(e1, DBCResource.getText("CREATEDB_DLG_TITLE"));
				} catch (ConnectionFailException e1) {
		        	if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
		        		DBCUIUtil.exceptionLogTrace(e1, "EnableExplainPage", "CreateDB", e1.getMessage());
					error(e1, DBCResource.getText("CREATEDB_DLG_TITLE"));
				} catch (StaticSQLExecutorException e1) {
		        	if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
		        		DBCUIUtil.exceptionLogTrace(e1, "EnableExplainPage", "CreateDB", e1.getMessage());
					error(e1, DBCResource.getText("CREATEDB_DLG_TITLE"));
				} catch (TableManagerException e1) {
		        	if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
		        		DBCUIUtil.exceptionLogTrace(e1, "EnableExplainPage", "CreateDB", e1.getMessage());
					error(e1, DBCResource.getText("CREATEDB_DLG_TITLE"));
				}
			}

			@Override
			public void focusGained(FocusEvent e) {
				
				
			}
			
		});
		dbNameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				// Each change asks the database about the name. An existing database supplies its
				// attributes; a new name or a blank one yields null, and updateFields then blanks
				// all seven storage fields. For example, typing a name that has no database clears
				// the fields and enables them, unless the qualifier is in availableIDs.
				dbName = dbNameText.getText().trim();
				try {
					HashMap<String,String> dbAttr = null;
					if (!dbName.equals("") && !TableManager.isNewDatabase(getSubsystem()
							.getConnection(), dbName)) {
						dbAttr = TableManager.getDBAttr(getSubsystem().getConnection(), dbName);
					} else {
						if (!dbName.equals("") && TableManager.isNewDatabase(getSubsystem()
								.getConnection(), dbName)) {
							dbAttr = null;
						} else {
							if (dbName.equals("")) {
								dbAttr = null;
							} 
						}				
					}
					// An empty Properties means no stored configuration is applied. An existing
					// database therefore prefills only the storage group, 4K pool and 4K index
					// pool from its attributes, and those three are then locked.
					updateFields(dbAttr, new Properties(), null);
					checkInputFields();				
				}
				catch (OSCSQLException e) {
					DBCFGMessageDialog.showErrorDialog(e, DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TITLE"));
				} catch (ConnectionFailException e) {
					DBCFGMessageDialog.showErrorDialog(e, DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TITLE"));

				} catch (StaticSQLExecutorException e) {
					DBCFGMessageDialog.showErrorDialog(e, DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TITLE"));

				}
				
			}

		});
		
		dbNameText.setToolTipText(DBCConstants.EXPLAIN_PAGE_Databasename_tooltip);
		
		// Opens the same create-database flow on demand, whatever the name in the field; failures
		// raised by createDB are logged and shown.
		createDbButton = new Button(group1, SWT.NONE);
		createDbButton.setText(DBCConstants.EXPLAIN_PAGE_NEW_LABEL);
		createDbButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				try {
					createDB(dbNameText, stgNameText, indStgNameText, bp4NameText, bp4IndNameText);
				} catch (TableManagerException e1) {
		        	if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
		        		DBCUIUtil.exceptionLogTrace(e1, "EnableExplainPage", "CreateDB", e1.getMessage());
					error(e1, DBCResource.getText("CREATEDB_DLG_TITLE"));
				} 
			}
		});
		createDbButton.setToolTipText(DBCConstants.EXPLAIN_PAGE_Createdatabase_tooltip);
		
		DBCUIUtil.createSpacer(group1, 3);
		label = new Label(group1, 0);
		label.setText(DBCConstants.EXPLAIN_PAGE_TABLESPACES_LABEL);
		
		DBCUIUtil.createSpacer(group1, 2);
		label = new Label(group1, 0);
		label.setText(DBCResource.getText("CONFIG_WIZARD_EXPLAIN_PAGE_TABLESPACE_LABEL"));
		GridData gd = new GridData();
		gd.horizontalSpan = 3;
		gd.horizontalIndent = 10;		
		label.setLayoutData(gd);
		tableComp = new Composite(group1, SWT.NONE);
		tableComp.setLayoutData(new GridData(GridData.FILL_BOTH));
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalIndent = 20;
		data.horizontalSpan = 3;
		tableComp.setLayoutData(data);
		layout = new GridLayout();
		layout.numColumns = 2;
		tableComp.setLayout(layout);
		
		label = new Label(tableComp, SWT.LEFT);
		label.setText(DBCResource.getText("CREATETS_DLG_STORAGEGROUP"));
		stgNameText = new Text(tableComp, SWT.BORDER);
		stgNameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		data = new GridData();
		data.widthHint = 200;
		data.horizontalIndent = 50;
		stgNameText.setLayoutData(data);
		// Each storage field gets a decoration registered under its key; validateControl shows it
		// while the field is empty and hides it otherwise.
		ControlDecoration dec1 = createControlDecoration(stgNameText,
				SWT.LEFT | SWT.TOP, action);
		controlDecorations.put("STGNAME", dec1);
		addListeners(stgNameText);
		stgNameText.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent e) {
				// Only non-empty text is copied, but checkInputFields reads the widget text, so
				// completeness still follows the blank field.
				if (!"".equals(stgNameText.getText())) {
					stgName = stgNameText.getText().trim();
				} 
				checkInputFields();
			}

			@Override
			public void focusGained(FocusEvent e) {
				// When the field holds the resource placeholder for an existing name, focusing it
				// selects the whole text so typing replaces it.
				if (stgNameText.getText().equalsIgnoreCase(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_STG_EXISTING_NAME"))) {
					stgNameText.selectAll();
				}
			}

		});
		
		stgNameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				// Typing both refreshes page completeness and shows or hides this field's
				// decoration.
				if (!"".equals(stgNameText.getText())) {
					stgName = stgNameText.getText().trim();
				} 
				checkInputFields();
				validateControl(stgNameText, "STGNAME");
			}
		
		});

		label = new Label(tableComp, SWT.LEFT);
		label.setText(DBCResource.getText("CREATETS_DLG_STORAGEGROUP_INDEX"));
		indStgNameText = new Text(tableComp, SWT.BORDER);
		indStgNameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		data = new GridData();
		data.widthHint = 200;
		data.horizontalIndent = 50;
		indStgNameText.setLayoutData(data);
		ControlDecoration dec2 = createControlDecoration(indStgNameText,
				SWT.LEFT | SWT.TOP, action);
		controlDecorations.put("STGINDNAME", dec2);
		addListeners(indStgNameText);

		indStgNameText.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent e) {
				if (!"".equals(indStgNameText.getText())) {
					stgIndName = indStgNameText.getText().trim();
				} 
				checkInputFields();
			}

			@Override
			public void focusGained(FocusEvent e) {
				if (indStgNameText.getText().equalsIgnoreCase(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_STG_EXISTING_NAME"))) {
					indStgNameText.selectAll();
				}
			}

		});
		
		indStgNameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				if (!"".equals(indStgNameText.getText())) {
					stgIndName = indStgNameText.getText().trim();
				} 
				checkInputFields();
				validateControl(indStgNameText, "STGINDNAME");
			}
		
		});
		
		// Clicking selects the placeholder text in the same way that focusing does.
		indStgNameText.addMouseListener(new MouseListener() {
			public void mouseDoubleClick(MouseEvent event) {
				if (indStgNameText.getText().equalsIgnoreCase(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_STG_EXISTING_NAME"))) {
					indStgNameText.selectAll();
				}
			}

			public void mouseDown(MouseEvent event) {
				if (indStgNameText.getText().equalsIgnoreCase(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_STG_EXISTING_NAME"))) {
					indStgNameText.selectAll();
				}
				
			}

			public void mouseUp(MouseEvent event) {
			}
		});

		label = new Label(tableComp, SWT.LEFT);
		label.setText(DBCResource.getText("CREATE_TABLE_PAGE_BP4K"));
		bp4NameText = new Text(tableComp, SWT.BORDER);
		bp4NameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		data = new GridData();
		data.widthHint = 200;
		data.horizontalIndent = 50;
		bp4NameText.setLayoutData(data);
		ControlDecoration dec3 = createControlDecoration(bp4NameText,
				SWT.LEFT | SWT.TOP, action);
		controlDecorations.put("BP4K", dec3);
		addListeners(bp4NameText);

		bp4NameText.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent e) {
				if (!"".equals(bp4NameText.getText())) {
					bp4Name = bp4NameText.getText().trim();
				}
				checkInputFields();

			}

			@Override
			public void focusGained(FocusEvent e) {
				if (bp4NameText.getText().equalsIgnoreCase(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_STG_EXISTING_NAME"))) {
					bp4NameText.selectAll();
				}
			}

		});
		bp4NameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				if (!"".equals(bp4NameText.getText())) {
					bp4Name = bp4NameText.getText().trim();
				} 
				checkInputFields();
				validateControl(bp4NameText,"BP4K");
			}

		});
		
		bp4NameText.addMouseListener(new MouseListener() {
			public void mouseDoubleClick(MouseEvent event) {
				if (bp4NameText.getText().equalsIgnoreCase(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_STG_EXISTING_NAME"))) {
					bp4NameText.selectAll();
				}
			}

			public void mouseDown(MouseEvent event) {
				if (bp4NameText.getText().equalsIgnoreCase(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_STG_EXISTING_NAME"))) {
					bp4NameText.selectAll();
				}
				
			}

			public void mouseUp(MouseEvent event) {
			}
		});

		label = new Label(tableComp, SWT.LEFT);
		label.setText(DBCResource.getText("CREATE_TABLE_PAGE_BP4K_INDEX"));
		bp4IndNameText = new Text(tableComp, SWT.BORDER);
		bp4IndNameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		data = new GridData();
		data.widthHint = 200;
		data.horizontalIndent = 50;
		bp4IndNameText.setLayoutData(data);
		ControlDecoration dec4 = createControlDecoration(bp4IndNameText,
				SWT.LEFT | SWT.TOP, action);
		controlDecorations.put("BP4KInd", dec4);
		addListeners(bp4IndNameText);

		bp4IndNameText.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent e) {
				if (!"".equals(bp4IndNameText.getText())) {
					bp4IndName = bp4IndNameText.getText().trim();
				} 
				checkInputFields();

			}

			@Override
			public void focusGained(FocusEvent e) {
				if (bp4IndNameText.getText().equalsIgnoreCase(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_STG_EXISTING_NAME"))) {
					bp4IndNameText.selectAll();
				}
			}

		});
		
		bp4IndNameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				// Unlike the other storage fields, this modify listener only updates the
				// decoration. Completeness is rechecked through the key-release listener from
				// addListeners and on focus loss.
				if (!"".equals(bp4IndNameText.getText())) {
					bp4IndName = bp4IndNameText.getText().trim();
				} 
				validateControl(bp4IndNameText, "BP4KInd");
			}

		});
		

		label = new Label(tableComp, SWT.LEFT);
		label.setText(DBCResource.getText("CREATE_TABLE_PAGE_BP8K"));
		bp8NameText = new Text(tableComp, SWT.BORDER);
		bp8NameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		data = new GridData();
		data.widthHint = 200;
		data.horizontalIndent = 50;
		bp8NameText.setLayoutData(data);
		ControlDecoration dec5 = createControlDecoration(bp8NameText,
				SWT.LEFT | SWT.TOP, action);
		controlDecorations.put("BP8K", dec5);
		addListeners(bp8NameText);
		
		bp8NameText.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent e) {
				if (!"".equals(bp8NameText.getText())) {
					bp8Name = bp8NameText.getText().trim();
				} 
				checkInputFields();

			}

			@Override
			public void focusGained(FocusEvent e) {
				if (bp8NameText.getText().equalsIgnoreCase(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_STG_EXISTING_NAME"))) {
					bp8NameText.selectAll();
				}
			}

		});

		bp8NameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				if (!"".equals(bp8NameText.getText())) {
					bp8Name = bp8NameText.getText().trim();
				} 
				checkInputFields();
				validateControl(bp8NameText, "BP8K");
			}

		});

		label = new Label(tableComp, SWT.LEFT);
		label.setText(DBCResource.getText("CREATE_TABLE_PAGE_BP16K"));
		bp16NameText = new Text(tableComp, SWT.BORDER);
		bp16NameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		data = new GridData();
		data.widthHint = 200;
		data.horizontalIndent = 50;
		bp16NameText.setLayoutData(data);
		ControlDecoration dec6 = createControlDecoration(bp16NameText,
				SWT.LEFT | SWT.TOP, action);
		controlDecorations.put("BP16K", dec6);
		addListeners(bp16NameText);
		bp16NameText.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent e) {
				if (!"".equals(bp16NameText.getText())) {
					bp16Name = bp16NameText.getText().trim();
				}
				checkInputFields();
			}

			@Override
			public void focusGained(FocusEvent e) {
				if (bp16NameText.getText().equalsIgnoreCase(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_STG_EXISTING_NAME"))) {
					bp16NameText.selectAll();
				}
			}

		});
		bp16NameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				if (!"".equals(bp16NameText.getText())) {
					bp16Name = bp16NameText.getText().trim();
				} 
				checkInputFields();
				validateControl(bp16NameText, "BP16K");
			}
		
		});

		label = new Label(tableComp, SWT.LEFT);
		label.setText(DBCResource.getText("CREATE_TABLE_PAGE_BP32K"));
		bp32NameText = new Text(tableComp, SWT.BORDER);
		bp32NameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		data = new GridData();
		data.widthHint = 200;
		data.horizontalIndent = 50;
		bp32NameText.setLayoutData(data);
		ControlDecoration dec7 = createControlDecoration(bp32NameText,
				SWT.LEFT | SWT.TOP, action);
		controlDecorations.put("BP32K", dec7);
		addListeners(bp32NameText);
		bp32NameText.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent e) {
				if (!"".equals(bp32NameText.getText())) {
					bp32Name = bp32NameText.getText().trim();
				}
				checkInputFields();
			}

			@Override
			public void focusGained(FocusEvent e) {
			}

		});
		// Same pattern as the other fields: copy non-empty text, recheck completeness, update the
		// BP32K decoration.
		bp32NameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				if (!"".equals(bp32NameText.getText())) {
					bp32Name = bp32NameText.getText().trim();
				} 
				checkInputFields();	
				validateControl(bp32NameText, "BP32K");
			}
		
		});
		
		DBCUIUtil.createSpacer(tableComp);
		
		// From here the guards that compare page with the wizard's starting or current page can
		// succeed.
		this.page = this;
		Composite warningComp = new Composite(tableComp, SWT.NONE);
		GridData gd1 = new GridData();
		gd1.horizontalSpan = 2;		
		warningComp.setLayoutData(gd1);
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		warningComp.setLayout(gl);

		warningImage = new Label(warningComp, SWT.LEFT);
		warningLabel = new Label(warningComp, SWT.LEFT);

		warningImage.setImage(ImageEntry.createImage("partial.gif"));
		warningLabel
				.setText(DBCResource
						.getText("CONFIG_WIZARD_EXP_PAGE_WARNING"));
		// after four double clicks on the warning, empty editable fields get default values
		warningLabel.addMouseListener(new MouseListener() {
            // The count lives as long as the page and is never reset, so every double click from
            // the fourth onward fills the fields again.
            int dCCount = 0;
			public void mouseDoubleClick(MouseEvent e) {
	            dCCount++;			
	            if (dCCount >= 4) {
	            	Text textObj = null;
	            	String defaultValue = null;
        			// Index 0 to 6 walks the seven storage fields in screen order. A field
        			// receives its default only if it is enabled, editable and empty. For example,
        			// with a blank storage group and an 8K pool of BP8K1, the group becomes
        			// SYSDEFLT and BP8K1 stays. Each setText fires that field's modify listener,
        			// which updates its value, completeness and decoration.
        			for (int i = 0; i <= 6; i++) {
        	            switch(i) {
        	            case 0 :
        	            	textObj = stgNameText;
        	            	defaultValue = "SYSDEFLT";
        	            	break;
	        	        case 1 :
	        	        	textObj = indStgNameText;
	        	        	defaultValue = "SYSDEFLT";
	        	        	break;
        	            case 2 :
        	            	textObj = bp4NameText;
        	            	defaultValue = "BP0";
        	            	break;
        	            case 3 : 
        	            	textObj = bp4IndNameText;
        	            	defaultValue = "BP0";
        	            	break;
        	            case 4 :
        	            	textObj = bp8NameText;
        	            	defaultValue = "BP8K0";
        	            	break;
        	            case 5 :
        	            	textObj = bp16NameText;
        	            	defaultValue = "BP16K0";
        	            	break;
        	            case 6 : 
        	            	textObj = bp32NameText;
        	            	defaultValue = "BP32K";
        	            	break;
        	            }
	        	        if (textObj != null && textObj.isEnabled()) {
	        	        	if (textObj.getEditable()) {
	        	        		if (textObj.getText() == null || textObj.getText().length() == 0) {
	        	        			textObj.setText(defaultValue);
	        	        		}
	        	        	}
	        	        }
        			}
	            	
	            }
			}

			@Override
			public void mouseDown(MouseEvent e) {
				
			}

			@Override
			public void mouseUp(MouseEvent e) {
				
			}
			
			});

		tableComp.layout();
		// When opened from the status dialog neither check box is created, so grantExplain and
		// explainAlias stay null and their getters return null.
		if (!((ConfigWizard) this.getWizard()).openFromStatusDialog) {
			grantExplain = DBCUIUtil.createButton(newActionPanel,
					DBCResource
							.getText("CONFIG_WIZARD_EXP_PAGE_GRANT_BTN"),
					SWT.CHECK);
			data = (GridData) grantExplain.getLayoutData();
			data.horizontalSpan = 3;
			data.grabExcessHorizontalSpace = true;
			grantExplain
					.setToolTipText(DBCResource
							.getText("CONFIG_WIZARD_EXP_PAGE_GRANT_BTN"));

			grantExplain.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					ConfigWizard wizard = (ConfigWizard) getWizard();
					// The summary page is removed and appended again after the grant page so that
					// it stays last. For example [start, this, summary] becomes [start, this,
					// grant, summary]. Unchecking removes only the grant page, and updateButtons
					// refreshes Next and Finish either way.
					if (grantExplain.getSelection()) {
						if ((!wizard.visiblePages
								.contains(wizard.grantExplainPage))) {
							if (wizard.visiblePages
									.contains(wizard.summaryPage))
								wizard.visiblePages
								.remove(wizard.summaryPage);
							wizard.visiblePages.add(wizard.grantExplainPage);
							wizard.visiblePages.add(wizard.summaryPage);
							getContainer().updateButtons();
						}
					} else {
						if (wizard.visiblePages
								.contains(wizard.grantExplainPage))
							wizard.visiblePages
							.remove(wizard.grantExplainPage);
						getContainer().updateButtons();
					}

				}

			});

			explainAlias = DBCUIUtil.createButton(newActionPanel,
					DBCResource
					.getText("CONFIG_WIZARD_EXP_PAGE_CREATE_ALIAS_BTN"),
					SWT.CHECK);
			data = (GridData) explainAlias.getLayoutData();
			data.horizontalSpan = 3;
			data.grabExcessHorizontalSpace = true;
			explainAlias
			.setToolTipText(DBCResource
					.getText("CONFIG_WIZARD_EXP_PAGE_CREATE_ALIAS_BTN"));

			explainAlias.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					ConfigWizard wizard = (ConfigWizard) getWizard();
					// Same insertion rule for the alias page. Pages are added in click order, so
					// checking grant and then alias gives [..., grant, alias, summary].
					if (explainAlias.getSelection()) {
		
							if ((!wizard.visiblePages
									.contains(wizard.createExplainAliasPage))) {
								if (wizard.visiblePages
										.contains(wizard.summaryPage))
									wizard.visiblePages
									.remove(wizard.summaryPage);
								wizard.visiblePages.add(wizard.createExplainAliasPage);
								wizard.visiblePages.add(wizard.summaryPage);
								getContainer().updateButtons();
							}
						
					}  else  {
						if (wizard.visiblePages
								.contains(wizard.createExplainAliasPage))
							wizard.visiblePages
							.remove(wizard.createExplainAliasPage);
						getContainer().updateButtons();
					}

				}

			});
		}
	}
	
	/**
	 * Adds a key-release listener that rechecks completeness after every keystroke, and a mouse
	 * listener that selects the existing-name placeholder on click.
	 */
	private void addListeners(final Text text) {
		text.addKeyListener(new KeyListener() {

			@Override
			public void keyPressed(KeyEvent e) {
				
			}

			@Override
			public void keyReleased(KeyEvent e) {
				checkInputFields();
				
			} 
			
		});
		text.addMouseListener(new MouseListener() {
			public void mouseDoubleClick(MouseEvent event) {
				if (text.getText().equalsIgnoreCase(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_STG_EXISTING_NAME"))) {
					text.selectAll();
				}
			}

			public void mouseDown(MouseEvent event) {
				if (text.getText().equalsIgnoreCase(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_STG_EXISTING_NAME"))) {
					text.selectAll();
				}
				
			}

			public void mouseUp(MouseEvent event) {
			}
		});
	}
	
	/**
	 * The container must be a DBCWizardDialog; a button the dialog lacks comes back null and is
	 * skipped.
	 */
	protected void setWizardButtonEnabled(boolean b) {
		DBCWizardDialog dialog = (DBCWizardDialog) getWizard().getContainer();
		Button button = dialog.getButton(IDialogConstants.BACK_ID);
		if (button != null) button.setEnabled(b);
		button = dialog.getButton(IDialogConstants.NEXT_ID);
		if (button != null) button.setEnabled(b);
		button = dialog.getButton(IDialogConstants.FINISH_ID);
		if (button != null) button.setEnabled(b);
		
	} 

	/**
	 * Shows or hides the completion warning; when shown it reloads the image and the text.
	 */
	protected void refreshWarningText(Boolean visible) {
		warningImage.setVisible(visible);
		warningLabel.setVisible(visible);
		if (visible) {
			warningImage.setImage(ImageEntry.createImage("partial.gif"));
			warningLabel
					.setText(DBCResource
							.getText("CONFIG_WIZARD_EXP_PAGE_WARNING"));
		}
	}

	/**
	 * Same as refreshWarningText, for the warning that tables already exist for the qualifier.
	 */
	protected void refreshExistsWarningText(Boolean visible) {
		explainExistsWarningImage.setVisible(visible);
		explainExistsWarningLabel.setVisible(visible);
		if (visible) {
			explainExistsWarningImage.setImage(ImageEntry.createImage("partial.gif"));
			explainExistsWarningLabel
					.setText(DBCResource
							.getText("CONFIG_WIZARD_EXP_PAGE_TABLES_EXISTS_WARNING"));
		}
	}
	
	/**
	 * Sets enablement for control and all children of that control. Note:
	 * indicatorLabel and bar will never be affected
	 * 
	 * @param control
	 * @param enabled
	 */
	protected void setEnabled(Control control, boolean enabled) {
		// Null or disposed controls are ignored. Returning early for indicatorLabel and bar also
		// leaves anything beneath them untouched, and the recursion covers every descendant of a
		// composite.
		if (control == null || control.isDisposed()) {
			return;
		} else if (control == indicatorLabel || control == bar) {
			return;
		} else {
			control.setEnabled(enabled);
			if (control instanceof Composite) {
				Composite composite = (Composite) control;
				Control[] children = composite.getChildren();
				for (int i = 0; i < children.length; i++) {
					setEnabled(children[i], enabled);
				}
			}
		}
	}

	/**
	 * Fills the dialog's ID list with the subsystem's auth IDs, sorted, while the progress bar and
	 * label are shown. Before AuthIDDialog assigns authid4Explain this method only toggles the bar
	 * and label.
	 */
	protected void getAuthIDs() {
		bar.setVisible(true);
		indicatorLabel.setText(DBCConstants.EXPLAIN_PAGE_PROGRESS_INDICATOR_LABEL);

		if (authid4Explain != null) {
			java.util.List authids = getSubsystem().getAuthIDs();
			java.util.List temp = new ArrayList();

			for (int i = 0; i < authids.size(); i++) {
				temp.add(((Authid) authids.get(i)).id);
			}
			Collections.sort(temp);
			this.authid4Explain.setItems((String[]) temp
					.toArray(new String[temp.size()]));
		}
		bar.setVisible(false);
		indicatorLabel.setText("");
	}

	protected void createDB(Text text, Text stgName, Text stgIndName, Text bp4Name, Text bp4IndName)
			throws TableManagerException {
		// Reset so that a Cancel from an earlier run cannot abort this one.
		msgvalue = 0;
		final CreateDatabaseDialog dialog = new CreateDatabaseDialog(
				newActionPanel, text.getText().trim(), this
						.getSubsystem());
		boolean create = false;
		// Any result other than OK leaves the page unchanged and starts no job.
		if (dialog.open() == Dialog.OK) {

		

			create = true;

		}
		if (create) {
			
			try {
				// The storage group chosen in the dialog must already exist. A missing group, or a
				// failed lookup, becomes a TableManagerException carrying the group name, which
				// the callers log and show.
				if (!TableManager.isStgExist(getSubsystem().getConnection(), dialog.getStorageGroup())) {
					
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.exitLogTrace(className, "createDB", "The specified storage group " +dialog.getStorageGroup() + " does not exist.");
					
					throw new TableManagerException(null, new OSCMessage("17020134", dialog.getStorageGroup()));	
				}
			} catch (OSCSQLException e) {
				if (DBCUIUtil.isLogEnabled() || AdminConst.isTraceEnabled()){
					DBCUIUtil.exceptionLogTrace(e, className, "createDB", "Failed to check storage group for DB");
				}
				throw new TableManagerException(e, new OSCMessage("17020134", dialog.getStorageGroup()));	

			} catch (ConnectionFailException e) {
				if (DBCUIUtil.isLogEnabled() || AdminConst.isTraceEnabled()){
					DBCUIUtil.exceptionLogTrace(e, className, "createDB", "Failed to check storage group for DB");
				}
				throw new TableManagerException(e, new OSCMessage("17020134", dialog.getStorageGroup()));	

			} catch (StaticSQLExecutorException e) {
				if (DBCUIUtil.isLogEnabled() || AdminConst.isTraceEnabled()){
					DBCUIUtil.exceptionLogTrace(e, className, "createDB", "Failed to check storage group for DB");
				}
				throw new TableManagerException(e, new OSCMessage("17020134", dialog.getStorageGroup()));	

			}
			
			// check if the specified buffer pool is active or not
			
			try {
				// This check reports an inactive or missing pool only by throwing. The handler
				// then asks OK or Cancel in a warning box on the display thread and records the
				// answer in msgvalue.
				TableManager.isBPoolExistActivated(getSubsystem().getConnection(), dialog.getBp());
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.exitLogTrace(className, "createDB", "The specified storage group " +dialog.getBp() + " is active.");
			} catch (TableManagerException e) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.exitLogTrace(className, "createDB", "The specified storage group " +dialog.getBp() + " is not active. " + e.getMessage());
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						MessageBox msgbox = new MessageBox(DBCUIUtil.getShell(),
								SWT.ICON_WARNING | SWT.OK | SWT.CANCEL);
						msgbox.setText(DBCConstants.MENU_ITEM + " " + DBCConstants.WARNING_DIALOG_TITLE);
						final String errmsg = DBCResource.getText("CONFIGURE_ZOS_BUFFERPOOL_INACTIVE_WARNING");
						msgbox.setMessage(errmsg);
						msgvalue = msgbox.open();
		
					}
				});
				
			}
			
			// Cancel aborts before any field is changed or any job is scheduled.
			if (msgvalue == SWT.CANCEL) {
				throw new TableManagerException(null, new OSCMessage(DBCResource.getText("CONFIGURE_ZOS_BUFFERPOOL_INACTIVE_DONTCONFIGURE_WARNING")));	
				
			}
			
			// The name is set first because its modify listener runs updateFields and rewrites the
			// storage fields. Setting the dialog's storage group and pools afterwards keeps them.
			text.setText(dialog.getDbName());
			stgName.setText(dialog.getStorageGroup());
			bp4Name.setText(dialog.getBp());
			bp4IndName.setText(dialog.getIndexBP());
			if (!this.dbNameText.getText().equalsIgnoreCase("")) {
				this.dbName = this.dbNameText.getText().trim();
			
			}

			
			
			// The work runs in a background job that the user can see but not cancel; the handler
			// keeps its exceptions and posts the result in job.notification.
			CreateDatabaseThread t = new CreateDatabaseThread(
					getSubsystem(), this, sqlid, dialog, getShell());

			DBCFGJobHandler job = new DBCFGJobHandler(
					DBCConstants.CREATEDB_PROGRESS_LABEL, t);

			job.setUser(true);
			job.setCancelable(false);
			job.ignoreException();
			if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
				DBCUIUtil.infoLogTrace("ConfigExplainPage", "createDB", "CREATEDB job starting");
			job.schedule();

			// waiting on the job object so that we can get the result back

			while (job.notification == null) {
				// After a cancel the loop exits with notification possibly still null, which the
				// data check below allows for.
				if (t.isCanceled()) {
					job.cancel();
					break;
				}

				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
		        	if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
		        		DBCUIUtil.exceptionLogTrace(e, "ConfigExplainPage", "createDB", e.getMessage());

				}
			}

			if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
				DBCUIUtil.infoLogTrace("ConfigExplainPage", "createDB", "CREATEDB job ended.");

			// create database return for DSOEException
			if (job.notification != null && job.notification.data!=null)
			{
				// DSOEException is tested before the general Exception so it reaches its own error
				// overload; data that is not an exception is ignored.
				if (job.notification.data instanceof DSOEException)
				{
					error((DSOEException) job.notification.data, DBCResource.getText("CREATEDB_DLG_TITLE"));
				}
				else if (job.notification.data instanceof Exception)
				{
					error((Exception) job.notification.data, DBCResource.getText("CREATEDB_DLG_TITLE"));
				}
			}
			
			// Re-reads the database after creation with the same three-way rule as the name
			// listener. A database that now exists prefills and locks its storage group and 4K
			// pools; failures here are only traced.
			try {
				HashMap<String,String> dbAttr = null;
				if (!dbName.equals("") && !TableManager.isNewDatabase(getSubsystem()
						.getConnection(), dbName)) {
					dbAttr = TableManager.getDBAttr(getSubsystem().getConnection(), dbName);
				} else {
					if (!dbName.equals("") && TableManager.isNewDatabase(getSubsystem()
							.getConnection(), dbName)) {
						dbAttr = null;
					} else {
						if (dbName.equals("")) {
							dbAttr = null;
						} 
					}				
				}
				updateFields(dbAttr, new Properties(), null);
				checkInputFields();
			}
			catch (OSCSQLException e) {
				if (DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.exceptionTraceOnly(e, this.className, "createDB", "");
				}
			} catch (ConnectionFailException e) {
				if (DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.exceptionTraceOnly(e, this.className, "createDB", "");
				}
			} catch (StaticSQLExecutorException e) {
				if (DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.exceptionTraceOnly(e, this.className, "createDB", "");
				}
			}
		}

	
	}

	/**
	 * Resolves the qualifier and, once only, probes explain status for it.
	 */
	private void refreshNew() {
		if (!fixPartial) {
			// This read happens on every call, for example each time qualifierText loses focus,
			// even after the refreshed guard has closed.
			qualifier = qualifierText.getText().trim().toUpperCase();
		}
		if (!refreshed) {
			if (page == this.getWizard().getStartingPage() || page == this.getWizard().getContainer().getCurrentPage() ) {
				// Completeness is checked before the qualifier is replaced. The YES branch below
				// then marks the page complete directly.
				checkInputFields();
								
				refreshed = true;
				if (!fixPartial) {
					qualifier = getSubsystem().getSQLID();
				}
				qualifierText.setText(qualifier);

				if (!fixPartial) {
					// When the subsystem already has explain tables, the qualifier joins
					// availableIDs. All storage inputs and the create button are disabled, the
					// exists warning replaces the completion warning, and the page is complete
					// with decorations hidden. Any other status enables them all.
					if (getSubsystem().getExplainStatus() == StatusType.YES) {
						availableIDs.add(qualifier);
						dbNameText.setEnabled(false);
						createDbButton.setEnabled(false);
						stgNameText.setEnabled(false);
						indStgNameText.setEnabled(false);
						bp4NameText.setEnabled(false);
						bp4IndNameText.setEnabled(false);
						bp8NameText.setEnabled(false);
						bp16NameText.setEnabled(false);
						bp32NameText.setEnabled(false);
						this.refreshWarningText(false);
						this.refreshExistsWarningText(true);
						this.page.setPageComplete(true);
						this.hideControlDecoration();
	
					} else {
						dbNameText.setEnabled(true);
						createDbButton.setEnabled(true);
						createDbButton.setEnabled(true);
						stgNameText.setEnabled(true);
						indStgNameText.setEnabled(true);
						bp4NameText.setEnabled(true);
						bp4IndNameText.setEnabled(true);
						bp8NameText.setEnabled(true);
						bp16NameText.setEnabled(true);
						bp32NameText.setEnabled(true);
						this.refreshExistsWarningText(false);
					}
				}

			}
		}
	}

	protected void refreshTable() {
		
        // Runs synchronously on the display thread because it rechecks completeness and updates
        // rows while the UI may be in use.
        PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
            public void run() {
            	checkInputFields();
		for (int i = 0; i < tableElement.length; i++) {
			String tbName = tableElement[i].getTbspname();
			Boolean tbspNew = false;
			// A row named with the unique-name placeholder counts as new without a query. Other
			// names are looked up inside dbName; if a lookup fails the error is shown and tbspNew
			// stays false, so that row is marked as existing.
			if (!tbName.equals(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TS_UNIQUE_NAME"))) {
				try {
					tbspNew = TableManager.isNewTablespace(getSubsystem().getConnection(), dbName, tbName);
				} catch (OSCSQLException e) {
		        	if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
		        		DBCUIUtil.exceptionLogTrace(e, "EnableExplainPage", "RefreshTable", e.getMessage());
					error(e, DBCResource.getText("CREATETS_DLG_TITLE"));
				} catch (ConnectionFailException e) {
		        	if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
		        		DBCUIUtil.exceptionLogTrace(e, "EnableExplainPage", "RefreshTable", e.getMessage());
					error(e, DBCResource.getText("CREATETS_DLG_TITLE"));
				} catch (StaticSQLExecutorException e) {
		        	if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
		        		DBCUIUtil.exceptionLogTrace(e, "EnableExplainPage", "RefreshTable", e.getMessage());
					error(e, DBCResource.getText("CREATETS_DLG_TITLE"));
				}
			} else {
				tbspNew = true;
			}
			if (tbspNew) {
				tbspExists = DBCConstants.EXPLAIN_PAGE_TBSP_NOTEXISTS;
			} else {
				tbspExists = DBCConstants.EXPLAIN_PAGE_TBSP_EXISTS;
			}
			tableElement[i].setTableImage(tbspExists);
			tbspExists = DBCConstants.EXPLAIN_PAGE_TBSP_UNKNOWN;
		}
            }
        });

	}

	/**
	 * Entry point used by changeAction, refresh and qualifier focus loss; it delegates to
	 * refreshNew.
	 */
	private void refreshContent() {
		refreshNew();

	}

	/**
	 * Builds an optional SQL ID row, a read-only qualifier row with its change button, and a
	 * hidden exists warning. Both text widgets carry mark as data and are added to sqlids and
	 * qualifiers for lookup.
	 */
	protected void createSQLIDNQualifier(Composite parent, boolean withSQLID,
			int mark) {

		if (withSQLID) {
			Label label = new Label(parent, SWT.LEFT);
			label.setText(DBCConstants.EXPLAIN_PAGE_SQLID);
			sqlidText = new Text(parent, SWT.BORDER);
			sqlidText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			GridData data = new GridData();
			data.widthHint = 200;
			sqlidText.setLayoutData(data);
			sqlidText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent event) {
					// The value is stored in trimmed upper case, so " abc " becomes "ABC"; a blank
					// field falls back to the subsystem's explain SQL ID.
					sqlid = sqlidText.getText().trim().toUpperCase();
					
					if (!"".equals(sqlid))  {
						sqlid = sqlidText.getText().trim().toUpperCase();
					} else {
						sqlid = getSubsystem().getExplainSQLID();
					}	
					
				}

			});
			sqlidText.setToolTipText(DBCConstants.EXPLAIN_PAGE_SQLID_tooltip);
			sqlidText.setData(new Integer(mark));
			sqlids.add(sqlidText);

			// fill remaining space
			GridLayout layout = (GridLayout) parent.getLayout();
			// The parent must use a GridLayout. With three columns the spacer fills the third
			// cell, so the qualifier label starts a new row.
			if (layout.numColumns == 3) {
				DBCUIUtil.createSpacer(parent);
			}
		}

		Label label = new Label(parent, SWT.LEFT);
		label.setText(DBCConstants.EXPLAIN_PAGE_QUALIFIER);
		qualifierText = new Text(parent, SWT.BORDER);
		qualifierText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		GridData data = new GridData();
		data.widthHint = 200;
		qualifierText.setLayoutData(data);
		qualifierText.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent e) {
				// The field is read-only, so its text changes only through the dialog or code.
				// Losing focus re-reads it in upper case and refreshes.
				qualifier = qualifierText.getText().trim().toUpperCase();
				refreshContent();
				
			}

			@Override
			public void focusGained(FocusEvent e) {
				
			}

		});
		qualifierText
				.setToolTipText(DBCConstants.EXPLAIN_PAGE_Qualifier_tooltip);
		qualifierText.setData(new Integer(mark));
		qualifierText.setEditable(false);
		qualifiers.add(qualifierText);

		changeQualifier = DBCUIUtil
				.createButton(
						parent,
						DBCResource
								.getText("CONFIG_WIZARD_EXP_PAGE_OPEN_AUTHID_DIALOG_BTN"));
		data = (GridData) changeQualifier.getLayoutData();
		data.horizontalAlignment = SWT.BEGINNING;

		changeQualifier.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				AuthIDDialog dialog = new AuthIDDialog(parent,
						DBCResource
								.getText("CONFIG_WIZARD_EXPLAIN_PAGE_EXP_LIST_DIALOG_TITLE"));
				// OK is handled in the dialog's okPressed. Cancel resets both the field and
				// qualifier to the subsystem SQL ID, undoing the live edits the dialog made to
				// qualifierText while open.
				if (dialog.open() == Dialog.CANCEL) {
					qualifierText.setText(getSubsystem().getSQLID());
					qualifier = getSubsystem().getSQLID();

				}
			}
		});

		changeQualifier
				.setToolTipText(DBCConstants.EXPLAIN_PAGE_Createalias_tooltip);

		changeQualifier
				.setToolTipText(DBCResource
						.getText("CONFIG_WIZARD_EXPLAIN_PAGE_EXP_LIST_EXP_ID_EDIT"));
		// A fixed qualifier cannot be changed from this page.
		if (fixPartial) {
			changeQualifier.setEnabled(false);
		}
		DBCUIUtil.createSpacer(parent);
		
		// The exists warning starts hidden; refreshExistsWarningText shows it once a qualifier
		// with usable tables is chosen.
		Composite warningComp = new Composite(parent, SWT.NONE);
		warningComp.setLayoutData(new GridData());
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		warningComp.setLayout(gl);
		GridData gd = new GridData();
		gd.horizontalSpan = 2;		
		warningComp.setLayoutData(gd);

		explainExistsWarningImage = new Label(warningComp, SWT.LEFT);
		explainExistsWarningLabel = new Label(warningComp, SWT.LEFT);

		explainExistsWarningImage.setImage(ImageEntry.createImage("partial.gif"));
		explainExistsWarningLabel
				.setText(DBCResource
						.getText("CONFIG_WIZARD_EXP_PAGE_TABLES_EXISTS_WARNING"));	
		
		explainExistsWarningImage.setVisible(false);
		explainExistsWarningLabel.setVisible(false);

	}

	@Override
	protected void refresh() {
		// sqlidText exists only because createNewActionPanel passes withSQLID as true; focus goes
		// there before the superclass refresh and the content refresh.
		sqlidText.setFocus();
		super.refresh();
		refreshContent();
	}

	@Override
	public void setVisible(boolean visible) {
		// Runs once, the first time the page becomes visible. SQL ID fields get the subsystem SQL
		// ID, or the explain SQL ID when that is blank. Qualifier fields get the explain SQL ID.
		// Stored configuration is then loaded for the qualifier if one is set, otherwise for the
		// explain SQL ID. The superclass call comes last so the page appears already filled.
		if (visible && first) {
			first = false;
			for (int i = 0; i < sqlids.size(); i++) {
				((Text) sqlids.get(i)).setText(!"".equals(getSubsystem().getSQLID())?
						getSubsystem().getSQLID() : getSubsystem().getExplainSQLID());
			}
			for (int i = 0; i < qualifiers.size(); i++) {
				((Text) qualifiers.get(i)).setText(getSubsystem().getExplainSQLID());
			}

			if (qualifier != null && qualifier.length() > 0) {
				updateInputs(qualifier, null);
			} else {
				updateInputs(getSubsystem().getExplainSQLID(),null);
			}
		}
		super.setVisible(visible);

	}

	/**
	 * Three outcomes: all seven storage widgets hold text, or the qualifier text is in
	 * availableIDs, and the page is complete with the warning hidden; otherwise it is incomplete
	 * and the warning shows. Widget text length is tested, so a field holding only spaces counts
	 * as filled. The qualifier text is compared as shown, not in upper case.
	 */
	private void checkInputFields() {
		if (page == this.getWizard().getStartingPage() || page == this.getWizard().getContainer().getCurrentPage() ) {
			if (stgNameText.getText().length()> 0 && indStgNameText.getText().length() > 0
					&& bp4NameText.getText().length() > 0 && bp4IndNameText.getText().length() > 0 &&
					bp8NameText.getText().length() > 0 && bp16NameText.getText().length() > 0 && bp32NameText.getText().length() > 0) {
				page.setPageComplete(true);
				this.refreshWarningText(false);
			} else if (availableIDs.contains(qualifierText.getText()) ) {
				page.setPageComplete(true);
				this.refreshWarningText(false);
			} else {
				page.setPageComplete(false);
				this.refreshWarningText(true);
			}
		}
	}

	public String getTs4Name() {
		return ts4Name;
	}

	public String getTs8Name() {
		return ts8Name;
	}

	public String getTs32Name() {
		return ts32Name;
	}

	public String getTs32_2Name() {
		return ts32_2Name;
	}
	
	public String getTs32_3Name() {
		return ts32_3Name;
	}

	public String getDbName() {
		return dbName;
	}

	public String getQualifier() {
		return qualifier;
	}

	public String getSqlid() {
		return sqlid;
	}

	/**
	 * Copies each table row into a CreateTablespace and records the first rows' tablespace names
	 * in the ts fields.
	 */
	public CreateTablespace[] getTableValues(Table newTable) {
		int ind = newTable.getTopIndex();
		TableItem item = null;
		// Version 10 needs a fifth row, whose name goes to ts32_3Name.
		Boolean isVer10 = getSubsystem().getVersion() == 10? true : false ;
		CreateTablespace tableElement[] = new CreateTablespace[4];
		if (isVer10) {
			tableElement = new CreateTablespace[5];
		}
		
		// The table must have exactly as many rows as the array, four or five; more rows overflow
		// it, and fewer leave null entries that the name reads below cannot use.
		for (int j = 0; j < newTable.getItems().length; j++) {
			item = newTable.getItem(j);
			// Sized to match createTbspObject, which reads indices 0 to 10. Copying starts at the
			// table's top visible row index used as a column index, so slots before it stay null
			// and a table with more than eleven columns would overflow.
			String items[] = new String[11];
			for (int i = ind; i < newTable.getColumnCount(); i++)

			{
				String value = item.getText(i);

				items[i] = value;
			}
			tableElement[j] = new ConfigExplainPage.CreateTablespace();
			tableElement[j].createTbspObject(items);
			
		}
		
				
		this.ts4Name = tableElement[0].getTbspname();
		
		this.ts8Name = tableElement[1].getTbspname();
		
		this.ts32Name = tableElement[2].getTbspname();

		this.ts32_2Name = tableElement[3].getTbspname();
		
		if (isVer10) {
			this.ts32_3Name = tableElement[4].getTbspname();
		}

		return tableElement;
	}

	/**
	 * One tablespace row as plain strings. The constructor takes the storage group ninth, but
	 * createTbspObject reads it from index 4 of its array.
	 */
	class CreateTablespace {

		public CreateTablespace(String tbspname, String tableImage,
				String size, String priqty, String secqty, String bpool,
				String freePage, String pctFree, String segSize, String storGroup, String encoding) {
			super();
			this.tbspname = tbspname;
			this.tableImage = tableImage;
			this.size = size;
			this.bpool = bpool;
			this.storGroup = storGroup;
			this.priqty = priqty;
			this.secqty = secqty;
			this.freePage = freePage;
			this.pctFree = pctFree;
			this.segSize = segSize;
			this.encoding = encoding;
		}

		public String tbspname;

		public String tableImage;

		public String size;

		public String bpool;

		public String storGroup;

		public String priqty;

		public String secqty;

		public String freePage;

		public String pctFree;

		public String segSize;

		public String encoding;

		public CreateTablespace() {
		}

		public String getSize() {
			return this.size;
		}

		/**
		 * The array needs at least eleven entries, in the order name, image, size, buffer pool,
		 * storage group, primary and secondary quantity, free page, percent free, segment size,
		 * encoding. Returns this so creation and filling can be chained.
		 */
		public CreateTablespace createTbspObject(String[] string) {
			this.tbspname = string[0];
			this.tableImage = string[1];
			this.size = string[2];
			this.bpool = string[3];
			this.storGroup = string[4];
			this.priqty = string[5];
			this.secqty = string[6];
			this.freePage = string[7];
			this.pctFree = string[8];
			this.segSize = string[9];
			this.encoding = string[10];
			return this;
		}

		public String getTableImage() {
			return tableImage;
		}

		public void setTableImage(String tableImage) {
			this.tableImage = tableImage;
		}

		public String getTbspname() {
			return tbspname;
		}

		public String getPriqty() {
			return priqty;
		}

		public String getSecqty() {
			return secqty;
		}

		public String getBpool() {
			return bpool;
		}

		public String getFreePage() {
			return freePage;
		}

		public String getPctFree() {
			return pctFree;
		}

		public String getSegSize() {
			return segSize;
		}

		public String getStorGroup() {
			return storGroup;
		}

		public String getEncoding() {
			return encoding;
		}

		public void setSegSize(String segSize) {
			this.segSize = segSize;
		}

	}

	public Button getGrantExplain() {
		return grantExplain;
	}

	public Button getExplainAlias() {
		return explainAlias;
	}

	/**
	 * Modal dialog for choosing the qualifier, either from a filtered list of auth IDs (the
	 * default radio) or by typing one. While open it writes qualifierText and qualifier directly
	 * and makes its list the page's authid4Explain.
	 */
	class AuthIDDialog extends Dialog {
		private String title;
		private Text addExplainText;
		private Button addExplain;		
		private String previousQualifierText = "";
		private Composite parent;
		private Group groupToRetrieveIDs;

		AuthIDDialog(Composite parent, String title) {
			super(parent.getShell());
			this.parent = parent;
			this.title = title;
			setShellStyle(1310832);
		}

		/**
		 * Fixed at 400 by 400 and centered relative to the parent shell.
		 */
		protected void configureShell(Shell shell) {
			shell.setText(title);
			super.configureShell(shell);
			shell.setSize(400, 400);

			DBCUIUtil.centerShell(shell, shell.getParent());
		}

		/**
		 * For a typed qualifier, the tables are checked through refreshEXPLAINid. A qualifier
		 * chosen from the list is treated as already having tables: inputs are locked, the
		 * qualifier is added to availableIDs and the page is marked complete. Failures are
		 * logged and reported, and the dialog stays open.
		 */
		protected void okPressed() {

			try {
				if (this.addExplain.getSelection()) {

					String temp = this.addExplainText.getText();
					// The typed qualifier is upper-cased only when DSOEConstants.isToUppercase is
					// set; otherwise it is used as typed.
					if (DSOEConstants.isToUppercase) {
						temp = temp.toUpperCase();
					}
					qualifierText
							.setText(temp);
					qualifier = temp;
					refreshEXPLAINid();
				} else {
					if (!qualifierText.equals("")) {
						dbNameText.setEnabled(false);
						createDbButton.setEnabled(false);
						stgNameText.setEnabled(false);
						indStgNameText.setEnabled(false);
						bp4NameText.setEnabled(false);
						bp4IndNameText.setEnabled(false);
						bp8NameText.setEnabled(false);
						bp16NameText.setEnabled(false);
						bp32NameText.setEnabled(false);
						// The raw text is added, which matches checkInputFields because it also
						// compares the raw text. Stored configuration is then loaded under the
						// upper-cased name.
						availableIDs.add(qualifierText.getText());
						refreshWarningText(false);
						refreshExistsWarningText(true);
						updateInputs(qualifierText.getText().toUpperCase(), null);
						page.setPageComplete(true);

					}
				}
			} catch (DSOEException e) {
	        	if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
	        		DBCUIUtil.infoLogTrace(className, "okPressed", "Failed to refresh explain IDs");
				DBCUIPlugin.writeLog(e);
				error(e, DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TITLE"));
				return;
			} catch (Exception e) {
	        	if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
	        		DBCUIUtil.infoLogTrace(className, "okPressed", "Failed to refresh explain IDs");
				DBCUIPlugin.writeLog(e);
				error(e, DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TITLE"));
				return;
			}

			super.okPressed();
		}

		protected Control createDialogArea(Composite parent) {
			final Composite container = (Composite) super
					.createDialogArea(parent);
			// FillLayout makes the panel built by createComposite fill the dialog area.
			container.setLayout(new FillLayout());

			return createComposite(container);
		}

		protected Control createComposite(Composite parent) {
			final Composite panel = new Composite(parent, SWT.NONE);
			GridLayout layout = new GridLayout();
			layout.marginTop = 5;
			layout.marginBottom = 5;
			layout.marginLeft = 5;
			layout.numColumns = 1;
			panel.setLayout(layout);
			final Button radioDatabaseBtn = new Button(panel, SWT.RADIO);
			radioDatabaseBtn
					.setText(DBCResource
							.getText("CONFIG_WIZARD_EXPLAIN_ALIAS_PAGE_EXP_DIALOG_RADIO_DATABASE"));
			radioDatabaseBtn.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {

				}
			});
			radioDatabaseBtn.setSelection(true);

			final Composite container = new Composite(panel, 4);
			layout = new GridLayout();
			layout.marginLeft = 10;
			layout.marginTop=0;
			container.setLayout(layout);
			GridData data = new GridData(GridData.FILL_BOTH);
			container.setLayoutData(data);
			groupToRetrieveIDs = new Group(container, 4);
			layout = new GridLayout();
			layout.numColumns = 3;
			layout.marginWidth = 0;
			layout.marginLeft = 5;
			layout.marginRight = 5;
			groupToRetrieveIDs.setLayout(layout);
			data = new GridData(GridData.FILL_BOTH);
			groupToRetrieveIDs.setLayoutData(data);
			Label lb = new Label(groupToRetrieveIDs, SWT.WRAP);
			lb
					.setText(DBCResource
							.getText("CONFIG_WIZARD_EXPLAIN_ALIAS_PAGE_EXP_DIALOG_DESC_NEW"));
			data = new GridData(GridData.FILL_HORIZONTAL);
			data.horizontalSpan = 3;
			data.widthHint = 250;
			lb.setLayoutData(data);

			// The operator is sent with the filter value; "=" is preselected.
			final Combo conditionCombo = new Combo(groupToRetrieveIDs,
					SWT.READ_ONLY);
			conditionCombo.setItems(new String[] { "=", "IN", "NOT IN","LIKE" });
			conditionCombo.select(0);

			final Text inputText = DBCUIUtil.createText(groupToRetrieveIDs);
			data = new GridData(769);
			data.horizontalAlignment = SWT.FILL;
			inputText.setLayoutData(data);
			inputText.setFocus();

			final Button retrieveBTN = DBCUIUtil
					.createButton(
							groupToRetrieveIDs,
							DBCResource
									.getText("CONFIG_WIZARD_EXPLAIN_ALIAS_PAGE_EXP_DIALOG_RETRIEVE_BTN"));
			retrieveBTN
					.setToolTipText(DBCResource
							.getText("CONFIG_WIZARD_EXPLAIN_ALIAS_PAGE_EXP_DIALOG_RETRIEVE_BTN_TIP"));
			retrieveBTN.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {

					// An empty filter retrieves only after the user confirms, and then no
					// conditions are sent. Otherwise OPERATOR and the value processed by
					// DSOECommonUtil are sent.
					boolean isToRetrieve = false;
					String inputTextStr = inputText.getText();
					if (inputTextStr == null
							|| inputTextStr.trim().length() == 0) {
						if (MessageDialog
								.openConfirm(
										DBCUIUtil.getShell(),
										DBCConstants.SUBSYSTEM_VIEW_INFO_RETRIEVE_ID_DIALOG_TITLE,
										DBCResource
												.getText("CONFIG_WIZARD_EXPLAIN_ALIAS_PAGE_EXP_DIALOG_RETRIEVE_CONFIRM")))
							isToRetrieve = true;
						else
							isToRetrieve = false;
					} else
						isToRetrieve = true;

					if (isToRetrieve && authid4Explain != null) {
						// The list is cleared before the query, so a failed or empty retrieval
						// leaves it empty rather than stale.
						authid4Explain.setItems(new String[] {});

						Properties filterConditions = new Properties();
						if (inputText.getText() != null
								&& inputText.getText().length() > 0) {
							filterConditions.put(
									"OPERATOR",
									conditionCombo.getText());
							filterConditions
									.put(
											"VALUE",
											DSOECommonUtil
													.getProcessedValue(inputText
															.getText()));
						}

						try {
							HashMap availAuthIDs = ExplainTableManager
									.listAvailableAuthIDs(getSubsystem()
											.getConnection(), filterConditions);
							if (availAuthIDs != null
									&& availAuthIDs.size() != 0) {

								ArrayList<String> result = new ArrayList<String>();
								Iterator<String> auIDIterator = availAuthIDs
										.keySet().iterator();
								// Only IDs whose map value prints as "1" are kept, then sorted;
								// for example {C:1, B:0, A:1} lists A and C. A retrieval failure
								// is only traced.
								while (auIDIterator.hasNext()) {
									String auID = auIDIterator.next();
									if (availAuthIDs.get(auID).toString()
											.equals("1"))
										result.add(auID);
								}

								Collections.sort(result);
								authid4Explain
										.setItems(result
												.toArray(new String[result
														.size()]));
								
							}
						} catch (TableManagerException e1) {
				        	if(DBCUIUtil.isTraceEnabled())
				        		DBCUIUtil.exceptionTraceOnly(e1,className, "retrieveclicked", "");

						}
					}
				}
			});

			// Single selection, so at most one ID can feed the qualifier.
			authidList = new List(groupToRetrieveIDs, SWT.V_SCROLL | SWT.H_SCROLL
					| SWT.SINGLE | SWT.READ_ONLY | SWT.BORDER);
			authidList.setToolTipText(DBCConstants.SUBSYSTEM_WIZARD_PAGE_AUTHIDS_TOOLTIP);
			data = new GridData(GridData.FILL_BOTH);
			data.horizontalSpan = 3;
			data.grabExcessHorizontalSpace = true;
			data.grabExcessVerticalSpace = true;
			authidList.setLayoutData(data);

			authidList.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event e) {
					String string = "";
					int[] selection = authidList.getSelectionIndices();
					String[] items = authidList.getSelection();
					// The index string built in this loop is never used. items is empty when the
					// entry of the single-selection list was deselected.
					for (int i = 0; i < selection.length; i++)
						string += selection[i] + " ";
					// A selection copies the ID into the page's qualifier field and value at once;
					// OK is enabled only while an entry is selected.
					if (items.length > 0)
						qualifierText
								.setText(items[0]);
					qualifier = qualifierText.getText();
					validateListForOK(authidList);
				}
			});

			authidList.addListener(SWT.DefaultSelection, new Listener() {
				public void handleEvent(Event e) {
					String string = "";
					int[] selection = authidList.getSelectionIndices();
					for (int i = 0; i < selection.length; i++)
						string += selection[i] + " ";
					validateListForOK(authidList);
				}
			});

			// Pointing the page's list at this widget lets getAuthIDs fill it at once with every
			// auth ID of the subsystem, before any filter is applied.
			authid4Explain = authidList;

			getAuthIDs();
			

			addExplain = new Button(panel, SWT.RADIO);
			addExplain.setText(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_ENTER_QUALIFIER"));
			addExplain.setSelection(false);
			Composite container2 = new Composite(panel, SWT.NONE);
			GridLayout temp = new GridLayout();
			temp.marginLeft = 10;
			container2.setLayout(temp);
			this.addExplainText = new Text(container2, SWT.BORDER);
			data = new GridData();
			data.widthHint = 210;
			this.addExplainText.setLayoutData(data);
			this.addExplainText.setEnabled(false);

			this.addExplainText.addFocusListener(new FocusListener() {
				
				public void focusLost(FocusEvent e) {
					validateTextForOK(addExplainText);
				}
				public void focusGained(FocusEvent e) {
					validateTextForOK(addExplainText);
					qualifierText.setText(addExplainText.getText());
				}

			});
			
			// Each keystroke is mirrored into the page's qualifier field, and OK is enabled only
			// while the text is not blank.
			addExplainText.addModifyListener(new ModifyListener() {

				@Override
				public void modifyText(ModifyEvent e) {
					validateTextForOK(addExplainText);
					qualifierText.setText(addExplainText
							.getText());
					
				}});

			addExplain.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Switching to typed entry saves the current qualifier text and disables the
					// list controls. Switching back re-enables them, bases OK on the list
					// selection and restores the saved text.
					if (addExplain.getSelection()) {
						previousQualifierText = qualifierText.getText();
						addExplainText.setVisible(true);
						validateTextForOK(addExplainText);
						groupToRetrieveIDs.setEnabled(false);
						conditionCombo.setEnabled(false);
						inputText.setEnabled(false);
						retrieveBTN.setEnabled(false);
						authidList.setEnabled(false);
						addExplainText.setEnabled(true);
						addExplainText.setFocus();
					} else {
						groupToRetrieveIDs.setEnabled(true);
						conditionCombo.setEnabled(true);
						inputText.setEnabled(true);
						retrieveBTN.setEnabled(true);
						authidList.setEnabled(true);
						addExplainText.setEnabled(false);
						inputText.setFocus();
						validateListForOK(authid4Explain);
						qualifierText
								.setText(previousQualifierText);

					}

				}

			});

			applyDialogFont(panel);
			return panel;
		}

		private void validateTextForOK(Text text) {
			// The OK button is null until createButtonsForButtonBar has run, so early calls do
			// nothing; whitespace-only text counts as empty.
			Button button = getButton(OK);
			if (button != null) {
				if (text.getText() == null
						|| text.getText().trim().length() == 0) {
					button.setEnabled(false);
				} else {
					button.setEnabled(true);
				}
			}
		}

		private void validateListForOK(org.eclipse.swt.widgets.List list) {
			Button button = getButton(OK);
			if (button != null) {
				if (list == null || list.getSelectionCount() == 0) {
					button.setEnabled(false);
				} else {
					button.setEnabled(true);
				}
			}
		}

		protected void createButtonsForButtonBar(Composite parent) {
			// OK starts disabled and is enabled by a list selection or non-blank typed text.
			Button okBtn = createButton(parent, OK, IDialogConstants.OK_LABEL,
					true);
			okBtn.setEnabled(false);
			createButton(parent, CANCEL, IDialogConstants.CANCEL_LABEL, false);
		}

	}

	/**
	 * Probes the cache and explain tables under the qualifier in qualifierText, maps the result to
	 * a status, and enables or locks the storage inputs to match.
	 */
	public void refreshEXPLAINid() throws DSOEException, Exception {
		if ( DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.entryLogTrace(className, "checkExplainTableStatus", "Enter the method checkExplainTableStatus");
		
		boolean b = TableManager.isCacheEnabled();
		// Caching is switched off so the format checks query the database; the finally block
		// restores the previous setting even when a check throws.
		TableManager.setCacheEnabled(false);
		try {
			
			int explainFormat = -1;
			ArrayList migratedC = new ArrayList();
			ArrayList otherTbC = new ArrayList();
			ArrayList migrated = new ArrayList();
			ArrayList otherTb = new ArrayList();
			int cacheFormat = 0;

			// Cache tables are checked only from version 8 on, and not in version 8 CM mode;
			// otherwise the cache format counts as 0. For example version 8 in CM mode skips the
			// check, while version 9 runs it.
			if (getSubsystem().getVersion() >= 8 && !(getSubsystem().getVersion() == 8 && getSubsystem().isCmMode()))
				cacheFormat = getSubsystem().checkCacheTableFormat(qualifierText.getText(),migratedC,otherTbC);
			else
				cacheFormat = 0;

			// The explain format is checked only when the cache check did not return -1; otherwise
			// it stays -1.
			if (cacheFormat != -1)
				explainFormat = getSubsystem().checkExplainTableFormat(qualifierText.getText(),migrated,otherTb);

			if( DBCUIUtil.isTraceEnabled() )
				DBCUIUtil.traceOnly(className, "checkExplainTableStatus","Cache table format: " + cacheFormat);
			if( DBCUIUtil.isTraceEnabled() )
			DBCUIUtil.traceOnly(className, "checkExplainTableStatus","Explain table format: "+explainFormat);

			// format 0 means the tables are usable as they are
			StatusType type = StatusType.UNKNOWN;
			// Any -1 gives NO. Both 0 gives YES and records the qualifier. Neither equal to 2
			// gives INCORRECT_VERSION. Otherwise UNKNOWN_FORMAT. For example cache 0 with explain
			// 1 is INCORRECT_VERSION, and cache 2 with explain 0 is UNKNOWN_FORMAT.
			if (cacheFormat != -1 && explainFormat != -1) {
				if (cacheFormat == 0 && explainFormat == 0)
				{
					type = StatusType.YES;
					availableIDs.add(qualifierText.getText());
				}
				else if (cacheFormat != 2 && explainFormat != 2)
				{
					migrated.addAll(migratedC);
					type = StatusType.INCORRECT_VERSION;
				}
				else
				{
					otherTb.addAll(otherTbC);
					type = StatusType.UNKNOWN_FORMAT;
				}
			} else
				type = StatusType.NO;

			// YES locks every storage input and completes the page. Any other status reopens them,
			// sets createTables and leaves the page incomplete until the fields are filled.
			if (type == StatusType.YES) {
				dbNameText.setEnabled(false);
				createDbButton.setEnabled(false);
				stgNameText.setEnabled(false);
				indStgNameText.setEnabled(false);
				bp4NameText.setEnabled(false);
				bp4IndNameText.setEnabled(false);
				bp8NameText.setEnabled(false);
				bp16NameText.setEnabled(false);
				bp32NameText.setEnabled(false);
				this.refreshWarningText(false);
				this.refreshExistsWarningText(true);
				this.page.setPageComplete(true);

			} else {
				dbNameText.setEnabled(true);
				createDbButton.setEnabled(true);
				stgNameText.setEnabled(true);
				indStgNameText.setEnabled(true);
				bp4NameText.setEnabled(true);
				bp4IndNameText.setEnabled(true);
				bp8NameText.setEnabled(true);
				bp16NameText.setEnabled(true);
				bp32NameText.setEnabled(true);
				this.refreshWarningText(true);
				this.refreshExistsWarningText(false);
				this.createTables = true;
				this.page.setPageComplete(false);
			}

			// The status is passed on so updateFields can apply its lock pattern for tables that
			// exist but are not usable.
			updateInputs(qualifierText
						.getText().toUpperCase(), type);

			if ( DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "checkExplainTableStatus", "Exit the method checkExplainTableStatus");
		} catch (DSOEException e) {
			throw e;
		} catch (Exception e) {
			throw e;
		} finally {
			TableManager.setCacheEnabled(b);
		}
			
	}

	public String getStgName() {
		return stgName;
	}

	public String getStgIndName() {
		return stgIndName;
	}
	
	public String getBp4Name() {
		return bp4Name;
	}

	public String getBp4IndName() {
		return bp4IndName;
	}
	
	public String getBp8Name() {
		return bp8Name;
	}

	public String getBp16Name() {
		return bp16Name;
	}

	public String getBp32Name() {
		return bp32Name;
	}

	public void setBp32Name(String bp32Name) {
		this.bp32Name = bp32Name;
	}

	/**
	 * Mouse-only variant of addListeners: selects the existing-name placeholder on click, without
	 * a key listener.
	 */
	private void addListener(final Text text) {
		text.addMouseListener(new MouseListener() {
			public void mouseDoubleClick(MouseEvent event) {
				if (text.getText().equalsIgnoreCase(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_STG_EXISTING_NAME"))) {
					text.selectAll();
				}
			}

			public void mouseDown(MouseEvent event) {
				if (text.getText().equalsIgnoreCase(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_STG_EXISTING_NAME"))) {
					text.selectAll();
				}
				
			}

			public void mouseUp(MouseEvent event) {
			}
		});
	}
	
	/**
	 * An empty field shows its decoration with a warning image and text; any text clears and hides
	 * it. The layout is redone so the decoration area repaints.
	 */
	private void validateControl(Text text, String decName) {
		String name = text.getText();
		if (name.length()==0) {	
			ControlDecoration dec = controlDecorations.get(decName);
			dec.setImage(ImageEntry.createImage("disconnected.gif"));
			dec.setDescriptionText(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_WARNING"));
			dec.show();
		} else {
			ControlDecoration dec = controlDecorations.get(decName);
			dec.setImage(null);
			dec.setDescriptionText("");
			dec.hide();
		}
		tableComp.layout();
		tableComp.redraw();
	}
	
	/**
	 * Clears all seven decorations, used when the qualifier already has usable tables.
	 */
	private void hideControlDecoration() {
		for (Map.Entry<String, ControlDecoration> entry : controlDecorations.entrySet()) {
			String key = entry.getKey();
			ControlDecoration dec = entry.getValue();
			dec.setImage(null);
			dec.setDescriptionText("");
			dec.hide();
			
		}
		tableComp.layout();
		tableComp.redraw();
	}
	
	protected void updateInputs(String sqlid, StatusType type) {
			try {
				HashMap<String,String> dbAttr = null;
				// Stored configuration is read for the given ID. When it names no database,
				// attributes come from the current database if it exists, or are null for a new or
				// blank name.
				Properties ret = TableManager.getConfigDBParas(getSubsystem().getConnection(), 1, sqlid);
				if (ret.get("DBNAME") == null ) {
					if (!dbName.equals("") && !TableManager.isNewDatabase(getSubsystem()
							.getConnection(), dbName)) {
						dbAttr = TableManager.getDBAttr(getSubsystem().getConnection(), dbName);
					} else {
						if (!dbName.equals("") && TableManager.isNewDatabase(getSubsystem()
								.getConnection(), dbName)) {
							dbAttr = null;
						} else {
							if (dbName.equals("")) {
								dbAttr = null;
							} else {
								dbAttr = TableManager.getDBAttr(getSubsystem().getConnection(), "AOCEPDB");
							}
						}				
					}
				} else {
					// A stored database name wins. Setting the field fires its modify listener,
					// which runs updateFields with empty Properties; the updateFields call below
					// then applies the stored values on top.
					dbAttr = TableManager.getDBAttr(getSubsystem().getConnection(), (String)ret.get("DBNAME"));
					dbName = (String)ret.get("DBNAME");
					dbNameText.setText(dbName);
				}
				updateFields(dbAttr, ret, type);
			}
			catch (OSCSQLException e) {
				DBCFGMessageDialog.showErrorDialog(e, DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TITLE"));
			} catch (ConnectionFailException e) {
				DBCFGMessageDialog.showErrorDialog(e, DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TITLE"));

			} catch (StaticSQLExecutorException e) {
				DBCFGMessageDialog.showErrorDialog(e, DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TITLE"));

			}
		
	}
	
	/**
	 * Merges stored configuration over database attributes, writes the seven widgets, then sets
	 * enablement from the status, whether the database exists and whether the qualifier is known.
	 */
	private void updateFields(HashMap<String,String> dbAttr, Properties ret, StatusType type) {
			Boolean dbExists = false;
			if (dbAttr != null && !dbAttr.isEmpty()) {
				dbExists = true;
				// The stored value overrides the database attribute for storage group, 4K pool and
				// 4K index pool. The index storage group and the 8K, 16K and 32K pools come only
				// from stored configuration. For example, attributes {STGROUP:SG1, BPOOL:BP1,
				// INDEXBP:BP2} with stored {BP8K:BP8K0} give SG1, blank, BP1, BP2, BP8K0, blank,
				// blank.
				stgName =  (ret!=null && ret.get("STORGROUP") == null) ? (String)dbAttr.get("STGROUP") : (String)ret.get("STORGROUP");
				stgIndName =  (String)ret.get("STORGROUP_IDX");
				bp4Name =  (ret!=null && ret.get("BP4K") == null) ? (String)dbAttr.get("BPOOL") : (String)ret.get("BP4K");
				bp4IndName =  (ret!=null && ret.get("BP4K_IDX") == null) ? (String)dbAttr.get("INDEXBP") : (String)ret.get("BP4K_IDX");
				bp8Name =  (String)ret.get("BP8K");
				bp16Name =  (String)ret.get("BP16K");
				bp32Name =  (String)ret.get("BP32K");
		
				
			} else {
				dbExists = false;
				stgName = "";
				stgIndName = "";
				bp4Name = "";
				bp4IndName = "";
				bp8Name = "";
				bp16Name = "";
				bp32Name = "";
			}
			
			// Null and empty values are normalised to "" in both the value and the widget; each
			// setText fires that field's listeners.
			if (stgName != null && !stgName.equalsIgnoreCase("")) {
				stgNameText.setText(stgName);
			} else {
				stgName = "";
				stgNameText.setText("");
			}
	//stgIndName
			if (stgIndName != null && !stgIndName.equalsIgnoreCase("")) {
				indStgNameText.setText(stgIndName);
			} else {
				stgIndName = "";
				indStgNameText.setText("");
			}
			
			if (bp4Name != null && !bp4Name.equalsIgnoreCase("")) {
				bp4NameText.setText(bp4Name);
			} else {
				bp4Name = "";
				bp4NameText.setText("");
			}
			
			if (bp4IndName != null && !bp4IndName.equalsIgnoreCase("")) {
				bp4IndNameText.setText(bp4IndName);
			} else {
				bp4IndName = "";
				bp4IndNameText.setText("");
			}
			
			if (bp8Name != null && !bp8Name.equalsIgnoreCase("")) {
				bp8NameText.setText(bp8Name);
			} else {
				bp8Name = "";
				bp8NameText.setText("");
			}
			
			if (bp16Name != null && !bp16Name.equalsIgnoreCase("")) {
				bp16NameText.setText(bp16Name);
			} else {
				bp16Name = "";
				bp16NameText.setText("");
			}
			
			if (bp32Name != null && !bp32Name.equalsIgnoreCase("")) {
				bp32NameText.setText(bp32Name);
			} else {
				bp32Name = "";
				bp32NameText.setText("");
			}
			
			// For tables that exist but are not usable, an existing database locks the storage
			// group and both 4K pools and opens the rest; with no database, enablement is left as
			// the caller set it.
			if (type != null && type != StatusType.YES) {
				if (dbExists) {
					stgNameText.setEnabled(false);
					indStgNameText.setEnabled(true);
					bp4NameText.setEnabled(false);
					bp4IndNameText.setEnabled(false);
					bp8NameText.setEnabled(true);
					bp16NameText.setEnabled(true);
					bp32NameText.setEnabled(true);
				} 
			} else {
				// With no status or YES: a known qualifier locks every field. Otherwise, for an
				// existing database, fields already holding a value are locked and empty ones stay
				// open; in the example above the storage group and both 4K pools lock. With no
				// database every field opens.
				if (dbExists) {
					if (availableIDs.contains(qualifier)) {
						stgNameText.setEnabled(false);
						indStgNameText.setEnabled(false);
						bp4NameText.setEnabled(false);
						bp4IndNameText.setEnabled(false);
						bp8NameText.setEnabled(false);
						bp16NameText.setEnabled(false);
						bp32NameText.setEnabled(false);
						this.hideControlDecoration();
					} else {
						if (stgNameText.getText().length() > 0)
							stgNameText.setEnabled(false);
						else {
							stgNameText.setEnabled(true);
						}
						indStgNameText.setEnabled(true);
						if (bp4NameText.getText().length() > 0)
							bp4NameText.setEnabled(false);
						else {
							bp4NameText.setEnabled(true);
						}
						if (bp4IndNameText.getText().length() > 0)
							bp4IndNameText.setEnabled(false);
						else {
							bp4IndNameText.setEnabled(true);
						}
						bp8NameText.setEnabled(true);
						bp16NameText.setEnabled(true);
						bp32NameText.setEnabled(true);
						
					}
				} else {
					if (availableIDs.contains(qualifier)) {
						stgNameText.setEnabled(false);
						indStgNameText.setEnabled(false);
						bp4NameText.setEnabled(false);
						bp4IndNameText.setEnabled(false);
						bp8NameText.setEnabled(false);
						bp16NameText.setEnabled(false);
						bp32NameText.setEnabled(false);
						this.hideControlDecoration();
					} else {
						stgNameText.setEnabled(true);
						indStgNameText.setEnabled(true);
						bp4NameText.setEnabled(true);
						bp4IndNameText.setEnabled(true);
						bp8NameText.setEnabled(true);
						bp16NameText.setEnabled(true);
						bp32NameText.setEnabled(true);
					}
				}
		}
	}
}
