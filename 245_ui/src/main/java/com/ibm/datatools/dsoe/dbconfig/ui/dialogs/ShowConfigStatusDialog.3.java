package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.common.ui.util.DialogUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DefaultSqlidCacheManager;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.preferences.ui.OEPreferenceInitializer;

import java.io.IOException;
import java.util.Properties;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public class ShowConfigStatusDialog extends TitleAreaDialog
{
	String CLASSNAME = "ShowDBStatusDialog";

	private Subsystem database = null;
	private String timestamp = ""; //$NON-NLS-1$

	private Label dbaliasText;
	private Text statusCheckedTime;
	private Label aliasText;
	private Label expLUWStatusLabel;
	private Label expLUWImage;
	private Label iaSpStatusLabel;
	private Label iaSpImage;
	private Label autoStatStatusLabel;
	private Label autoStatImage;

	private static Boolean isZOS;
	private static Boolean isLUW;

	boolean enablecache = false;

	private Text statusTSText;
	private Text defaultSqlidText;

	Button expLUWBtn;
	Button iaSpBtn ;

	ToolItem statusRefresh;
	
	Label licenseLabel;
	ImageHyperlink licenseImage;
	
	String dbLicense = ""; //$NON-NLS-1$
	boolean isDB2V8CM = false;
	Boolean iaEnabled = false;
	
	boolean highContrast = PlatformUI.getWorkbench().getDisplay().getHighContrast();
	boolean isLinux = "Linux".equals(System.getProperty("os.name"));

	private CTabFolder luwTabFolder;
	public void init()
	{   		
		Subsystem selectedSubsystem = database;
		// Only a partial class is visible here; init() reads the static flags isZOS and isLUW,
		// which must be set before this runs. Unboxing a null Boolean would throw a
		// NullPointerException.
		isDB2V8CM = DBConUtil.isDBZOSV8CM(selectedSubsystem.getConinfo());
		String dbrel_formatted;

		if (isZOS)
		{
			dbrel_formatted = DBCFGUtil.getDBRelStrings(selectedSubsystem.getConinfo())[1];
			dbaliasText.setText(" " + selectedSubsystem.getAlias() + " (" + DBCResource.getText("DB2_ZOS") + " " 
						+ dbrel_formatted + ")"); 
			statusTSText.setText(timestamp);

			try
			{
				Properties sqlidvalues = DefaultSqlidCacheManager.readPropertiesFile();
				if (sqlidvalues != null)
				{
					// The property key is the subsystem alias followed by a resource-bundle
					// suffix. The same alias-plus-suffix rule gives the schema key below.
					String sqlid = (String) sqlidvalues.get(selectedSubsystem.getAlias() + DBCResource.getText("CONFIG_WIZARD_SQLID_SUFFIX")); //$NON-NLS-1$

					// A stored SQLID that is non-empty wins over the connection's own SQLID and is
					// pushed to every SQLID holder. An empty or absent value falls back to the
					// connection SQLID in upper case.
					if (sqlid != null && sqlid.length() > 0)
					{
						defaultSqlidText.setText(sqlid);
						syncAllSQLIDs(sqlid);
					}
					else
						defaultSqlidText.setText(selectedSubsystem.getSQLID().toUpperCase());

					String schema = (String) sqlidvalues.get(selectedSubsystem.getAlias() + DBCResource.getText("CONFIG_WIZARD_SCHEMA_SUFFIX")); //$NON-NLS-1$

					// Only a non-empty stored schema replaces the subsystem qualifier; otherwise
					// the qualifier is left as it was.
					if (schema != null && schema.length() > 0)// set to subsystem
						selectedSubsystem.setQualifier(schema);

				}
				else
					defaultSqlidText.setText(selectedSubsystem.getSQLID().toUpperCase());

			}
			catch (IOException e1)
			{
				// A failure to read the properties file is only logged. In that case the SQLID
				// field stays unset and the qualifier is left unchanged.
				DBCUIUtil.exceptionLogTrace(e1, "ShowConfigStatusDialog", "DefaultSqlidBtn.widgetSelected", e1.getMessage());
			}
		}
		else if (isLUW)
		{
			// Element 1 of the release strings is the formatted release shown after the product
			// name in the alias line.
			dbrel_formatted = DBCFGUtil.getDBRelStrings(selectedSubsystem.getConinfo())[1];
			aliasText.setText(" " +selectedSubsystem.getAlias() + " (" + DBCResource.getText("DB2_LUW") + " " 
					+ dbrel_formatted + ")");
			statusCheckedTime.setText(timestamp);
		}
	}

	// create all the control for LUW dialog
	private void createCompositeForLUW(Composite content)
	{
		// Data for LUW dialog

		GridData data = new GridData();
		data.widthHint = 550;

		ToolBar bar = new ToolBar(content, SWT.FLAT | SWT.WRAP | SWT.RIGHT);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING);
		data.grabExcessHorizontalSpace = true;
		bar.setLayoutData(data);

		bar.getAccessible().addAccessibleListener(DBCUIUtil.getAccessibleListener(bar));
		statusRefresh = new ToolItem(bar, SWT.PUSH); 
		statusRefresh.setImage(ImageEntry.createImage("refreshDB.gif")); //$NON-NLS-1$
		statusRefresh.setDisabledImage(ImageEntry.createImage("refreshDB_d.gif")); //$NON-NLS-1$
		statusRefresh.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_REFRESH_DATABASE); 

		Label separator = new Label(content,SWT.HORIZONTAL |SWT.SEPARATOR );
		separator.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true,
				false, 2, 1));

		Group group1 = new Group(content, SWT.NONE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		group1.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.numColumns = 4;
		layout.marginLeft = 10;
		group1.setLayout(layout);

		Label licLabel = new Label(group1, SWT.LEFT);
		licLabel.setText(DBCResource.getText("CONFIG_DIALOG_LICENSE_ACTIVATED_LABEL")); 

		Composite licComp = new Composite(group1, SWT.NONE);
		data = new GridData();
		data.horizontalSpan = 3;
		licComp.setLayoutData(data);
		GridLayout gd = new GridLayout();
		gd.numColumns = 2;
		gd.marginLeft = 0;
		licComp.setLayout(gd);

		licenseLabel = new Label(licComp, SWT.LEFT |SWT.WRAP);
		licenseLabel.setText(DBCResource.getText("CONFIG_DIALOG_LICENSE_LABEL_DEF"));
		licenseLabel.setForeground(ColorConstants.blue);
		
		// The upsell link is shown only for an LUW database whose license is neither QT nor TRIAL.
		// Every other case gets a spacer, so the two-column licComp grid keeps its shape.
		if (!isLUW || dbLicense.equals(ProductType.QT.name()) || dbLicense.equals(ProductType.TRIAL.name()))
		{
			DBCUIUtil.createSpacer(licComp);
		}
		else
		{
			licenseImage = new ImageHyperlink(licComp, SWT.NONE);
			licenseImage.setImage(ImageEntry.createImage("upsell_16norm.png")); //$NON-NLS-1$
			licenseImage.addHyperlinkListener(new HyperlinkAdapter(){
				@Override
				public void linkActivated(HyperlinkEvent e)
				{
				//  Goto upsell target page
				String url = "http://www.software-vendor.example/software/data/optim/query-tuner-luw/";
				DialogUtil.viewHTMLWithBrowser(url);
				}
			});

		}
		// This runs after the optional hyperlink is created, so the license text can refer to it.
		// licComp is then laid out again because its children changed after the first layout.
		setLicenseText("LUW");
		licComp.layout();

		Label label = new Label(group1, SWT.LEFT);
		label.setText(DBCResource.getText("CONFIG_WIZARD_DBALIAS_LABEL")); 

		aliasText = new Label(group1, SWT.WRAP);
		data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		data.horizontalSpan = 3;
		aliasText.setLayoutData(data);
		aliasText.setToolTipText(DBCConstants.CONNECT_PAGE_DBALIAS_tooltip);

		label = new Label(group1, SWT.LEFT);
		label.setText(DBCResource.getText("CONFIG_DIALOG_TIMESTAMP_LABEL")); 

		statusCheckedTime = new Text(group1, SWT.WRAP);
		statusCheckedTime.setBackground(group1.getBackground());
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 3;
		data.grabExcessHorizontalSpace = true;
		statusCheckedTime.setLayoutData(data);
		statusCheckedTime.setText(""); //$NON-NLS-1$
		statusCheckedTime.setEditable(false);
		statusCheckedTime.setToolTipText(DBCResource.getText("CONFIG_DIALOG_TIMESTAMP_TOOLTIP"));

		DBCUIUtil.createSpacer(content);

		// This Color is built with a null device and is not disposed in this method.
		Color tabColor = new Color(null, 207, 227, 250);

		luwTabFolder = new CTabFolder(content, SWT.TOP | SWT.BORDER | SWT.FLAT);
		data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 150; 
		luwTabFolder.setLayoutData(data);
		layout = new GridLayout();
		layout.numColumns = 1;
		luwTabFolder.setLayout(layout);
		luwTabFolder.setSimple(false);
		luwTabFolder.setSelectionBackground(tabColor);
		CTabItem statusItem = new CTabItem(luwTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
		
		ScrolledForm compForm = new ScrolledForm(luwTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
		GridData gData = new GridData();
		gData.grabExcessHorizontalSpace = true;
		gData.grabExcessVerticalSpace = true;
		gData.horizontalAlignment = SWT.FILL;
		gData.verticalAlignment = SWT.FILL;
		compForm.setLayoutData(gData);
		statusItem.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_LABEL"));
		statusItem.setToolTipText(DBCResource.getText("STATUS_TAB_TOOLTIP_IN_DIALOG_LUW"));
		statusItem.setImage(ImageEntry.createImage("showStatus.gif")); //$NON-NLS-1$
		createExpIAControl(compForm);
		statusItem.setControl(compForm);

		CTabItem enabled = new CTabItem(luwTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
		ScrolledForm enabledComponentForm = new ScrolledForm(luwTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
		gData = new GridData();
		gData.grabExcessHorizontalSpace = true;
		gData.grabExcessVerticalSpace = true;
		gData.horizontalAlignment = SWT.FILL;
		gData.verticalAlignment = SWT.FILL;
		enabledComponentForm.setLayoutData(gData);
		enabled.setText(DBCResource.getText("STATUS_ENABLED_COMPONENTS"));
		enabled.setToolTipText(DBCResource.getText("STATUS_ENABLED_TOOLTIP_DIALOG"));
		enabled.setImage( ImageEntry.createImage("enable.gif") );	 //$NON-NLS-1$
		createTabEnabledControl(enabledComponentForm);
		enabled.setControl(enabledComponentForm);
		// The status tab starts selected, so the explain and IA checks are what the user sees
		// first.
		luwTabFolder.setSelection(statusItem);
		
		IPreferenceStore store = OEPreferenceInitializer.getPreferenceStore();
		boolean b1 = store.getBoolean("LOCAL_DATABASE_STATUS");
		// The cached-status preference is read before init() and refreshLUW() so the refresh can
		// decide whether to use cached status.
		enablecache = b1;

		// init() fills aliasText and statusCheckedTime, so it must run after those widgets exist.
		// Listeners are wired before the first refresh starts.
		init();
		createListenersforLUW();
		createProgress(content);
		refreshLUW(this);
	}

	private void createExpIAControl(ScrolledForm form)
	{
		Composite comp = form.getBody();
		GridLayout layout = new GridLayout();
		layout.numColumns = 4;
		layout.marginLeft = 10;
		comp.setLayout(layout);
		comp.setLayoutData(DBCUIUtil.createGrabHorizon());
		Label expLUWLabel = new Label(comp, SWT.WRAP);
		GridData expLUWLabelData = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		expLUWLabelData.widthHint = highContrast ? 200 : SWT.DEFAULT;
		expLUWLabel.setLayoutData(expLUWLabelData);
		expLUWLabel.setText( DBCResource.getText("CONFIG_DIALOG_LUW_EXP_LABEL") ); 
		
		expLUWImage = new Label(comp, SWT.TOP );
		expLUWImage.setImage( ImageEntry.createImage("unknown.gif") ); //$NON-NLS-1$
		expLUWImage.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		
		expLUWStatusLabel = new Label(comp,SWT.WRAP);
		GridData expdt = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		// The status labels get a larger fixed size under high contrast or on Linux. There the
		// fonts or rendering need more room, so wrapped text is not clipped.
		expdt.widthHint = (highContrast || isLinux)? 700 : 300;
		expdt.heightHint = (highContrast || isLinux)? 90 : 60;
		expLUWStatusLabel.setLayoutData(expdt);
		
		expLUWBtn = DBCUIUtil.createButton(comp, DBCConstants.SUBSYSTEM_STATUS_CREATE_IA_SP_BUTTON,
				DBCConstants.STATUS_PAGE_ENABLE_EXPLAIN_TOOLTIP, 8,
				2);
		expLUWBtn.pack();
		
		//Only enable it for QT version
		if (isLUW && (Subsystem.getDblicense().equals(ProductType.QT.name()) || Subsystem.getDblicense().equals(ProductType.TRIAL.name())))
		{
			iaEnabled = true;

			Label iaSpLabel = new Label(comp, SWT.WRAP);
			GridData iaSpLabelData = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
			iaSpLabelData.widthHint = highContrast ? 200 : SWT.DEFAULT;
			iaSpLabel.setLayoutData(iaSpLabelData);
			iaSpLabel.setText( DBCResource.getText("CONFIG_DIALOG_LUW_IASP_LABEL") ); 

			iaSpImage = new Label(comp, SWT.TOP);
			iaSpImage.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));

			iaSpImage.setImage( ImageEntry.createImage("unknown.gif") ); //$NON-NLS-1$

			iaSpStatusLabel = new Label(comp,SWT.WRAP );

			GridData iadt = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
			iadt.widthHint = (highContrast || isLinux)? 700 : 300;
			iadt.heightHint = (highContrast || isLinux)? 120 : 60;
			iaSpStatusLabel.setLayoutData(iadt);
			// The IA button uses the constant named for the explain button, and expLUWBtn above
			// uses the one named for the IA button. Each tooltip still matches its own row.
			iaSpBtn =  DBCUIUtil.createButton(comp, DBCConstants.SUBSYSTEM_STATUS_CREATE_EXPLAIN_BUTTON,
					DBCConstants.STATUS_PAGE_ENABLE_IASP_TOOLTIP, 8,
					2);
			iaSpBtn.pack();
		}


		Label autoStatLabel = new Label(comp, SWT.WRAP);
		GridData autoStatLabelData = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		autoStatLabelData.widthHint = highContrast ? 200 : SWT.DEFAULT;
		autoStatLabel.setLayoutData(autoStatLabelData);
		autoStatLabel.setText( DBCResource.getText("CONFIG_DIALOG_LUW_AUTOSTATS_LABEL") ); 

		autoStatImage = new Label(comp, SWT.TOP);
		autoStatImage.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));

		autoStatImage.setImage( ImageEntry.createImage("unknown.gif") ); //$NON-NLS-1$

		autoStatStatusLabel = new Label(comp,SWT.WRAP);
		GridData asdt = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		asdt.widthHint = highContrast ? 700 : 250;
		autoStatStatusLabel.setLayoutData(asdt);

	}



	// Customizes the contents of a shell 
	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText(DBCResource.getText("CONFIG_DIALOG_TITLE")); //$NON-NLS-1$
		shell.setSize(700,700);
	}

	// Creates buttons for this dialogUI
	protected void createButtonsForButtonBar(Composite parent)
	{		
		// a single close button carrying the OK id, so pressing it runs okPressed
		createButton(parent,IDialogConstants.OK_ID, IDialogConstants.CLOSE_LABEL, true);
	}

	// ok pressed 
	protected void okPressed() 
	{ 
		try
		{
			// Closing the dialog re-reads the configuration from the database so the cache matches
			// the shown status. The constructor result is never null, so the check below always
			// passes.
			DBConfigCacheManager cfmgr = new DBConfigCacheManager(database.getConinfo());

			// if cfmgr is null, the config info will not be saved
			if (cfmgr != null)
			{
				// do sampling check for LUW
				boolean sampleCheck = !isZOS;
				boolean progressIndicator = true;
				cfmgr.refreshConfigInfoFromDB(sampleCheck, database, progressIndicator);
			}

		}
		catch(Exception e)
		{
			// Any failure while refreshing the cache is only logged, and only when tracing or
			// logging is on. The dialog still closes through super.okPressed().
			if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
				DBCUIUtil.exceptionLogTrace(e, CLASSNAME, "okPressed", e.getMessage());
		}

		super.okPressed(); 

	} 

	protected void refreshZOS( Dialog dialog ) 
	{ 
		Subsystem selectedSubsystem = database;
		// A null subsystem, or one that is still disconnected after refreshConnection(), leaves
		// the dialog unchanged with no feedback.
		if( selectedSubsystem != null) {
			selectedSubsystem.refreshConnection();
			if( selectedSubsystem.isConnected() ) {
				try{
					// Widgets are disabled before the background thread starts, so the user cannot
					// trigger a second refresh while one is running. Re-enabling them is left to
					// the thread.
					updateWidget4ZOS( false );
					RefreshStatusThreadZOS newThread = new RefreshStatusThreadZOS(database, dialog);
					newThread.start();
				}catch(Exception e){
					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
						DBCUIUtil.exceptionLogTrace(e, CLASSNAME, "refreshZOS", e.getMessage());
				}
			}
		}
	} 
}
