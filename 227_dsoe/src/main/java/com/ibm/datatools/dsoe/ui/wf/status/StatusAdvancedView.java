/*
 * Builds an Eclipse forms panel that shows a database's license, its connection details and the
 * state of the stored procedures behind advanced tuning features, filled from the configuration
 * status cached in the context. createControl wraps the runtime context first and then lays out
 * the header and content. createContent creates every label and calls initContent, which loads the
 * DBConfigCacheManager, its status and its info into fields and sets texts, images and visibility.
 * In demo projects, initialize writes fixed sample values into the same labels instead, so the
 * controls must already exist. Enabled and disabled states are shown by swapping two image
 * objects, which are later compared by reference to pick the matching text.
 */
package com.ibm.datatools.dsoe.ui.wf.status;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.LicenseManager;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.status.AccessConfigInfoFromDB;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigComponent;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigInfo;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigPackage;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigProcedure;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;

import java.util.ArrayList;
import java.util.Hashtable;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * @see AbstractTuningFunctionView
 */
public class StatusAdvancedView extends AbstractTuningFunctionView
{

	/**
	 * This enumeration class represent the feature groups
	 * 
	 */
	private enum advancedGroup {
		/**
		 * The constants' ordinals index advancedGroupDesc, so adding or reordering a constant
		 * needs the same change in that array. For example, WCC_SP_EXECUTE_TASK has ordinal 1 and
		 * picks the second name.
		 */
		WCC_SP_RUNSQL, WCC_SP_EXECUTE_TASK, SCA_SP_STAT_ADVICE
	};

	/**
	 * Class name passed to every Tracer call as the source of the trace entry.
	 */
	static final String className = StatusAdvancedView.class.getName();

	/**
	 * Created in createControl and disposed by the view's dispose listener, not by destroy.
	 */
	private FormToolkit toolkit;
	/**
	 * Replaced in createControl and again in initialize. initContent and initforTutorial read the
	 * database type, project model, connection and cache manager through it.
	 */
	private IContext context = null;

	/**
	 * Set by initContent from the context. dbstatus and dbinfo come from it, and when either is
	 * null the panel keeps empty labels.
	 */
	private DBConfigCacheManager dbcfgmgr = null;
	private DBConfigInfo dbstatus = null;
	private AccessConfigInfoFromDB dbinfo = null;

	/**
	 * Map component id to component status for stored procedures and packages, filled by
	 * initContent. A repeated id keeps the status of the last entry.
	 */
	private Hashtable<String, String> procHashtable = null;
	private Hashtable<String, String> pkgHashtable = null;
	/**
	 * Becomes true only when the connection check in initContent succeeds. It decides whether the
	 * statistics-advice row and its summary are shown.
	 */
	private boolean isSCASupported = false;
	/**
	 * Compared with the status DB_VERSION; on a match the RUNSQL row is hidden.
	 */
	static String db2v8cm = "V8.1 CM";

	/**
	 * Procedure names shown at the start of each row, in advancedGroup order.
	 */
	private String[] advancedGroupDesc = { "SYSPROC.OPT_RUNSQL", "SYSPROC.OPT_EXECUTE_TASK", "SYSPROC.OPT_STAT_ADVICE" };

	// controls
	private Label licenseHeading;
	private Label whereToConfig;
	private Label dbaliasText;
	private Label lastCheckedText;
	private Label schemaText;
	private Label sqlidText;
	private Label runsqlSpImage;
	private Label runsqlSpDesc;
	private Label execTaskSpImage;
	private Label execTaskSpDesc;
	private Label statAdviceSpImage;
	private Label statAdviceSpDesc;
	private Label advancedFeatures;
	private Label wccSpStatus;
	private Label scaSpStatus;
	private Label fullDBCheckWarningImage;
	private Label fullDBCheckWarningLabel;
	private Composite mainPanel;

	/**
	 * Read once when the view object is created. It switches width and height hints, the group's
	 * fill mode and the scroll minimums to their larger values.
	 */
	boolean highContrast = PlatformUI.getWorkbench().getDisplay().getHighContrast();

	/**
	 * Create the top header section.
	 * 
	 * @param parent
	 * @param style
	 * @return the advanced status view control
	 */
	public Control createControl(Composite parent, int style)
	{
		// The outer composite takes the list colors, which the form, panel and each row then copy
		// from their parents.
		Composite view = new Composite(parent, SWT.FLAT);
		view.setBackground(ColorConstants.listBackground);
		view.setForeground(ColorConstants.listForeground);
		FillLayout fillLayout = new FillLayout();
		fillLayout.marginWidth = 10;
		fillLayout.marginHeight = 5;
		view.setLayout(fillLayout);

		// The toolkit is kept in a final local so the anonymous listener can dispose it when the
		// view widget is disposed.
		toolkit = new FormToolkit(view.getDisplay());
		final FormToolkit viewToolkit = toolkit;
		view.addDisposeListener(new DisposeListener()
		{
			public void widgetDisposed(DisposeEvent e)
			{
				viewToolkit.dispose();
			}
		});
		// The form body uses a fill layout so the single panel takes the whole body.
		Form form = toolkit.createForm(view);
		form.getBody().setLayout(new FillLayout());
		form.setBackground(form.getParent().getBackground());
		form.setForeground(form.getParent().getForeground());

		Composite panel = toolkit.createComposite(form.getBody(), SWT.FLAT);
		panel.setBackground(panel.getParent().getBackground());
		panel.setForeground(panel.getParent().getForeground());

		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		panel.setLayout(layout);

		// The context must be set before createContent, because initContent, reached from there,
		// reads the cache manager and connection through it.
		context = new Context(getRuntimeContext());
		mainPanel = panel;
		createTop(mainPanel);
		createContent(mainPanel);
		if (Tracer.isEnabled())
			Tracer.exit(0, className, "createControl", "created control for advanced status");

		// Registers the panel for dialog font changes so its labels follow that font preference.
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", mainPanel);
		return view;

	}

	/**
	 * Adds the title label and a horizontal separator as the first two rows of the one-column
	 * panel.
	 */
	private void createTop(Composite panel)
	{
		Label label;

		label = new Label(panel, SWT.WRAP);
		label.setBackground(panel.getParent().getBackground());
		label.setForeground(panel.getParent().getForeground());
		label.setText(DBCResource.getText("STATUS_FOLDER_ACTION_ADVANCED_TITLE"));
		label.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		label = toolkit.createLabel(panel, "", SWT.SEPARATOR | SWT.HORIZONTAL);
		label.setLayoutData(DBCUIUtil.createGrabHorizon());
	}

	/**
	 * Creates every row of the status panel in order, since the grid layouts place children by
	 * creation order, then calls initContent to fill them. The database details form a two-column
	 * grid of captions and values.
	 */
	private void createContent(Composite panel)
	{
		int i = 0;
		// Line 1, Feature Group 1, display DB info
		licenseHeading = new Label(panel, SWT.WRAP);
		licenseHeading.setForeground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_BLUE));
		licenseHeading.setBackground(panel.getParent().getBackground());
		licenseHeading.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Line 2, Feature Group Header, display DB info
		Composite section2 = new Composite(panel, SWT.NULL);
		GridLayout section2Layout = new GridLayout();
		section2Layout.numColumns = 2;
		section2.setLayout(section2Layout);
		section2.setLayoutData(GUIUtil.createGrabHorizon());

		GridData dbinfoLabelData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.GRAB_HORIZONTAL);
		// In high-contrast mode the caption column is 750 instead of 250 pixels wide, and the
		// value columns are 1050 instead of 700.
		dbinfoLabelData.widthHint = highContrast ? 750 : 250;

		Label label = new Label(section2, SWT.LEFT);
		label.setLayoutData(dbinfoLabelData);
		label.setText(DBCConstants.CONNECT_PAGE_DATABASE_LABEL);

		GridData dbInfoData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.GRAB_HORIZONTAL);
		dbInfoData.widthHint = highContrast ? 1050 : 700;
		dbaliasText = new Label(section2, SWT.WRAP);
		dbaliasText.setLayoutData(dbInfoData);
		dbaliasText.setToolTipText(DBCConstants.CONNECT_PAGE_DBALIAS_tooltip);

		label = new Label(section2, SWT.LEFT);
		label.setLayoutData(dbinfoLabelData);
		label.setText(DBCConstants.CONNECT_PAGE_LAST_CHECKED);

		GridData dbinfoData2 = new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.GRAB_HORIZONTAL);
		dbinfoData2.widthHint = highContrast ? 1050 : 700;
		lastCheckedText = new Label(section2, SWT.WRAP);
		lastCheckedText.setLayoutData(dbinfoData2);
		lastCheckedText.setToolTipText(DBCConstants.CONFIG_DIALOG_TIMESTAMP_TOOLTIP);

		label = new Label(section2, SWT.LEFT);
		label.setLayoutData(dbinfoLabelData);
		label.setText(DBCConstants.CONNECT_PAGE_SCHEMA_LABEL);
		schemaText = new Label(section2, SWT.WRAP);
		schemaText.setToolTipText(DBCConstants.CONNECT_PAGE_SCHEMA_tooltip);
		schemaText.setLayoutData(dbinfoData2);

		label = new Label(section2, SWT.LEFT);
		label.setLayoutData(dbinfoLabelData);
		label.setText(DBCConstants.CONNECT_PAGE_SQLID_LABEL);
		sqlidText = new Label(section2, SWT.WRAP);
		sqlidText.setLayoutData(dbinfoData2);
		sqlidText.setToolTipText(DBCConstants.CONNECT_PAGE_SCHEMA_tooltip);

		// Copies the parent's colors onto each caption and value so they match the list background
		// set on the view.
		for (i = 0; i < section2.getChildren().length; i++)
		{
			section2.getChildren()[i].setBackground(section2.getParent().getBackground());
			section2.getChildren()[i].setForeground(section2.getParent().getForeground());
		}

		int warningIndent = 0;
		// This local lookup only decides whether to show the warning; initContent sets the field
		// separately.
		DBConfigCacheManager dbcfgmgr = null;
		if (context != null)
			dbcfgmgr = context.getDBConfigCacheManager();

		// for instances of DB2z where 'environment ready but not ready for
		// advanced' is the message, display the warning section
		if (dbcfgmgr != null
				&& (dbcfgmgr.fullDBCheckRC & dbcfgmgr.advancedStatusBits) >= 1
				&& dbcfgmgr.getDbstatus() != null && dbcfgmgr.getDbstatus().getDB_TYPE() != null
				&& dbcfgmgr.getDbstatus().getDB_TYPE().equals("DB2_ZOS"))
		{
			// This block runs when fullDBCheckRC shares a bit with advancedStatusBits and the
			// database type is DB2_ZOS. With an rc of 6 and a mask of 2, 6 & 2 = 2 passes the >= 1
			// test, while a mask of 1 gives 0 and no warning. The 10-pixel indent then shifts the
			// following text and group.
			warningIndent = 10;
			Composite section3 = new Composite(panel, SWT.NULL);
			GridLayout section3Layout = new GridLayout();
			section3Layout.numColumns = 2;
			section3Layout.verticalSpacing = 1;
			section3.setLayout(section3Layout);
			section3.setLayoutData(DBCUIUtil.createGrabHorizon());

			// Each flag test below requires every bit of its mask to be set in rc, not just one of
			// them.
			int rc = dbcfgmgr.fullDBCheckRC;
			StringBuffer msgbuf_err = new StringBuffer();
			fullDBCheckWarningImage = new Label(section3, SWT.RIGHT | SWT.TOP);
			fullDBCheckWarningImage.setImage(ImageEntry.createImage("warning.gif"));
			fullDBCheckWarningLabel = new Label(section3, SWT.WRAP);
			fullDBCheckWarningLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

			if ((rc & dbcfgmgr.qtAdvancedPackageIncorrect) == dbcfgmgr.qtAdvancedPackageIncorrect)
			{
				msgbuf_err.append(DBCResource.getText("FULL_CHECK_QT_PACKAGE_NOT_BOUNDED"));
			}
			// The second reason is prefixed with a comma, the FULL_CHECK_AND text and a space only
			// when the first reason was added, so a single reason stands alone.
			if ((rc & dbcfgmgr.qtProcIncorrect) == dbcfgmgr.qtProcIncorrect)
			{
				msgbuf_err.append(((msgbuf_err.length() > 0) ? (", " + DBCResource.getText("FULL_CHECK_AND") + " ")
						: "") + DBCResource.getText("FULL_CHECK_QT_SP_NOT_CREATED"));
			}

			// The last full-check timestamp fills the message. Any reasons follow after a space,
			// and the text ends with a period even when no reason bit was set.
			fullDBCheckWarningLabel.setText(DBCResource.getMessage("FULL_CHECK_DIFFERENT_FROM_SAMPLE_CHECK",
					new String[] { dbcfgmgr.lastFullDBCheckTS })
					+ " "
					+ (msgbuf_err.length() > 0 ? msgbuf_err.toString() : "") + ".");

			for (i = 0; i < section3.getChildren().length; i++)
			{
				section3.getChildren()[i].setBackground(section3.getParent().getBackground());
				section3.getChildren()[i].setForeground(section3.getParent().getForeground());
			}
		}

		// text line "Where to config"
		whereToConfig = new Label(panel, SWT.WRAP);
		// Shifted by warningIndent, which is 10 pixels when the warning section exists and 0
		// otherwise.
		GridData wtcData = new GridData(GridData.FILL_HORIZONTAL);
		wtcData.horizontalIndent = warningIndent;
		whereToConfig.setLayoutData(wtcData);
		whereToConfig.setText(DBCResource.getText("WHERE_TO_CONFIG"));

		// Feature Group, the other group 1
		Group group1 = new Group(panel, 1);
		GridLayout group1Layout = new GridLayout();
		group1Layout.numColumns = 1;
		group1.setLayout(group1Layout);
		group1.setLayoutData(highContrast ? DBCUIUtil.createGrabBoth() : DBCUIUtil.createGrabHorizon());
		group1.setBackground(group1.getParent().getBackground());
		group1.setForeground(group1.getParent().getForeground());

		// Line 3, Feature Group Header
		group1.setText(DBCResource.getText("STATUS_ADVANCED_FEATURES"));

		GridData grpData = null;
		// This layout data replaces the one set a few lines above and carries the warning indent.
		// In high-contrast mode the group fills both directions.
		grpData = new GridData(highContrast ? GridData.FILL_BOTH : GridData.FILL_HORIZONTAL);

		grpData.horizontalIndent = warningIndent;

		group1.setLayoutData(grpData);

		// Line 4 on

		ScrolledComposite sc = new ScrolledComposite(group1, SWT.H_SCROLL | SWT.V_SCROLL);

		// section4 is the scrolled content, so it is created as a child of sc and then handed to
		// setContent.
		Composite section4 = new Composite(sc, SWT.NULL);

		// With expansion on, the scrolled composite stretches section4 to fill its area. In
		// high-contrast mode it shows scrollbars when that area is smaller than 800 by 420.
		if (highContrast)
		{
			sc.setLayoutData(new GridData(GridData.FILL_BOTH));
			sc.setMinWidth(800);
			sc.setMinHeight(420);
		}
		else
		{
			sc.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		}
		sc.setBackground(sc.getParent().getBackground());
		sc.setForeground(sc.getParent().getForeground());
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		sc.setContent(section4);

		GridLayout section4Layout = new GridLayout();
		// Rows are feature text or a spacer, then a status image, then a description. Creation
		// order below decides the cells, so moving one control shifts the rest.
		section4Layout.numColumns = 3;
		section4.setLayout(section4Layout);
		section4.setBackground(section4.getParent().getBackground());
		section4.setForeground(section4.getParent().getForeground());
		section4.setLayoutData(DBCUIUtil.createGrabHorizon());

		GridData featureData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.GRAB_HORIZONTAL);
		featureData.widthHint = highContrast ? 400 : 250;
		featureData.heightHint = highContrast ? 120 : -1;
		advancedFeatures = new Label(section4, SWT.WRAP);
		advancedFeatures.setLayoutData(featureData);
		execTaskSpImage = new Label(section4, SWT.LEFT);
		execTaskSpImage.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		// Each image starts as unknown.gif until initContent or initforTutorial sets a connected
		// or disconnected image.
		execTaskSpImage.setImage(ImageEntry.createImage("unknown.gif"));
		GridData spStatusData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.GRAB_HORIZONTAL);
		spStatusData.widthHint = 600;
		spStatusData.heightHint = highContrast ? 120 : -1;
		execTaskSpDesc = new Label(section4, SWT.WRAP);
		execTaskSpDesc.setLayoutData(spStatusData);
		GUIUtil.createSpacer(section4, 1);
		runsqlSpImage = new Label(section4, SWT.LEFT);
		runsqlSpImage.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		runsqlSpImage.setImage(ImageEntry.createImage("unknown.gif"));
		runsqlSpDesc = new Label(section4, SWT.WRAP);
		runsqlSpDesc.setLayoutData(spStatusData);
		GUIUtil.createSpacer(section4, 2, 1);

		GridData wccdata = new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.GRAB_HORIZONTAL);
		wccdata.widthHint = 600;
		wccdata.heightHint = highContrast ? 350 : 60;
		wccSpStatus = new Label(section4, SWT.WRAP);
		wccSpStatus.setLayoutData(wccdata);
		GUIUtil.createSpacer(section4, 1, 1);

		statAdviceSpImage = new Label(section4, SWT.LEFT);
		statAdviceSpImage.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		statAdviceSpImage.setImage(ImageEntry.createImage("unknown.gif"));
		statAdviceSpDesc = new Label(section4, SWT.WRAP);
		statAdviceSpDesc.setLayoutData(spStatusData);
		// The statistics-advice row and its summary stay hidden unless initContent finds SCA
		// supported.
		statAdviceSpImage.setVisible(false);
		statAdviceSpDesc.setVisible(false);
		GUIUtil.createSpacer(section4, 2, 1);

		GridData scadata = new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.GRAB_HORIZONTAL);
		scadata.widthHint = 600;
		scadata.heightHint = highContrast ? 350 : 60;
		scaSpStatus = new Label(section4, SWT.WRAP);
		scaSpStatus.setLayoutData(scadata);
		scaSpStatus.setVisible(false);

		// Fills the labels now that all of them exist. An early return inside leaves them blank.
		initContent();

		// Runs after all rows exist, so it also overwrites licenseHeading's blue foreground, which
		// the next line restores.
		for (i = 0; i < panel.getChildren().length; i++)
		{
			panel.getChildren()[i].setBackground(panel.getParent().getBackground());
			panel.getChildren()[i].setForeground(panel.getParent().getForeground());
		}
		licenseHeading.setForeground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_BLUE));

		for (i = 0; i < group1.getChildren().length; i++)
		{
			group1.getChildren()[i].setBackground(group1.getParent().getBackground());
			group1.getChildren()[i].setForeground(group1.getParent().getForeground());
		}

		for (i = 0; i < section4.getChildren().length; i++)
		{
			section4.getChildren()[i].setBackground(section4.getParent().getBackground());
			section4.getChildren()[i].setForeground(section4.getParent().getForeground());
		}
	}

	/**
	 * Writes fixed sample values instead of data read from a database. TUTORIAL_LUW gets the LUW
	 * heading with every procedure row hidden; any other type gets a z/OS layout with EXECUTE_TASK
	 * enabled and RUNSQL disabled. It uses the labels directly, so createControl must have run
	 * first.
	 */
	private void initforTutorial()
	{
		if (context.getDatabaseType().equals(DatabaseType.TUTORIAL_LUW))
		{
			licenseHeading.setText(DBCResource.getMessage("STATUS_EDITOR_TAB_LICENSED", new String[] {
					DBCResource.getText("PRODUCT_QT_DESC"), DBCResource.getText("DB2_LUW") }));
			dbaliasText.setText("QT_Sample (DB2_Linux,UNIX and Windows)");
			lastCheckedText.setText("2010-03-07 00:58:28:525");
			schemaText.setText("USER01");
			sqlidText.setText("USER01");
			advancedFeatures.setText(DBCResource.getText("STATUS_NO_ADVANCED_FUNCTIONS"));
			runsqlSpImage.setVisible(false);
			runsqlSpDesc.setVisible(false);
			execTaskSpImage.setVisible(false);
			execTaskSpDesc.setVisible(false);
			wccSpStatus.setVisible(false);
		}
		else
		{
			licenseHeading.setText(DBCResource.getMessage("STATUS_EDITOR_TAB_LICENSED", new String[] {
					DBCResource.getText("PRODUCT_QWT_DESC"), DBCResource.getText("DB2_ZOS") }));
			dbaliasText.setText("QT_Sample (DB2_ZOS)");
			lastCheckedText.setText("2010-03-07 00:58:28:525");
			schemaText.setText("USER01");
			sqlidText.setText("USER01");
			advancedFeatures.setText(DBCResource.getText("STATUS_NO_ADVANCED_FUNCTIONS"));
			advancedFeatures.setText(DBCResource.getText("STATUS_WCC_SP"));
			Image spEnabled = ImageEntry.createImage("connected.gif");
			Image spDisabled = ImageEntry.createImage("disconnected.gif");
			runsqlSpImage.setImage(spDisabled);
			runsqlSpDesc.setText(advancedGroupDesc[advancedGroup.WCC_SP_RUNSQL.ordinal()]);
			execTaskSpImage.setImage(spEnabled);
			execTaskSpDesc.setText(advancedGroupDesc[advancedGroup.WCC_SP_EXECUTE_TASK.ordinal()]);
			wccSpStatus.setText(DBCResource.getText("STATUS_SERVER_SCHEDULE_NOT_CONFIGURED"));
		}
	}

	/**
	 * True when the project model of the wrapped context is marked as a demo.
	 */
	private boolean isDemo()
	{
		if (context.getProjectModel().isDemo())
			return true;
		else
			return false;
	}

	/**
	 * Dispose method.
	 * 
	 * @see AbstractTuningFunctionView#destroy()
	 */
	public void destroy()
	{

	}

	/**
	 * Initialize method.
	 * 
	 * @param context
	 */
	public void initialize(com.ibm.datatools.dsoe.workflow.ui.api.IContext context)
	{
		// Wraps the workflow context. For demo projects the sample values are then written into
		// the labels built earlier; otherwise nothing else changes.
		this.context = new Context(context);
		if (isDemo())
		{
			initforTutorial();
			return;
		}
	}

	/**
	 * Reads the cached configuration and sets every label and image. It returns early with blank
	 * labels when the status or info object is missing. Any exception is printed and traced,
	 * leaving the labels filled up to that point.
	 */
	private void initContent()
	{
		int i = 0;
		DBConfigComponent anItem = null;
		try
		{
			dbcfgmgr = context.getDBConfigCacheManager();
			if (dbcfgmgr != null)
			{
				dbstatus = dbcfgmgr.getDbstatus();
				dbinfo = dbcfgmgr.getDbinfo();

				// check if SCA is supported
				try
				{
					// isV11NFMAbove decides SCA support. An OSCSQLException leaves the flag false,
					// which keeps the advice row hidden.
					if (ConnectionFactory.isV11NFMAbove(context.getConnection()))
					{
						isSCASupported = true;
					}
				}
				catch (OSCSQLException e)
				{
				}

				if (dbinfo == null || dbstatus == null)// display empty panel if no information has been set YET.
				{
					return;
				}

				// Procedure and package lists become id-to-status maps. Hashtable throws on a null
				// id or status, and the outer catch then reports it.
				ArrayList<DBConfigProcedure> splist = dbstatus.getStoredProcedures();
				if (procHashtable == null)
					procHashtable = new Hashtable<String, String>();
				if (splist != null)
				{
					for (i = 0; i < splist.size(); i++)
					{
						anItem = (DBConfigComponent) (splist.get(i));
						procHashtable.put(anItem.getCOMP_ID(), anItem.getCOMP_STATUS());
					}
				}

				ArrayList<DBConfigPackage> pkglist = dbstatus.getPackages();
				if (pkgHashtable == null)
					pkgHashtable = new Hashtable<String, String>();
				if (pkglist != null)
				{
					for (i = 0; i < pkglist.size(); i++)
					{
						anItem = (DBConfigComponent) (pkglist.get(i));
						pkgHashtable.put(anItem.getCOMP_ID(), anItem.getCOMP_STATUS());
					}
				}

				// QWT and QT build the resource key from the license value, so a license of QT
				// looks up PRODUCT_QT_DESC. The database type text is looked up using DB_TYPE as
				// the key.
				if (dbstatus.getDB_LICENSE().equals(ProductType.QWT.name())
						|| dbstatus.getDB_LICENSE().equals(ProductType.QT.name()))
				{
					licenseHeading.setText(DBCResource.getMessage("STATUS_EDITOR_TAB_LICENSED", new String[] {
							DBCResource.getText("PRODUCT_" + dbstatus.getDB_LICENSE() + "_DESC"),
							DBCResource.getText(dbstatus.getDB_TYPE()) }));
				}
				else if (dbstatus.getDB_LICENSE().equals(ProductType.TRIAL.name())
						|| dbstatus.getDB_LICENSE().equals(ProductType.EXPIRED.name()))
				{
					// The product text depends on the platform: DB2_ZOS uses the QWT description,
					// any other type the QT one.
					String prod_comp;
					if (dbstatus.getDB_TYPE().equals("DB2_ZOS"))
						prod_comp = DBCResource.getText("PRODUCT_QWT_DESC");
					else
						prod_comp = DBCResource.getText("PRODUCT_QT_DESC");

					// Stays null if the license lookup throws, and that null is then passed to the
					// message as its argument.
					String expdate = null;
					try
					{
						expdate = LicenseManager.getExpirationDate(context.getConnection());
					}
					catch (DSOEException e)
					{
						if (Tracer.isEnabled())
							Tracer.exception(0, className,
									"initContent()" + "Basic Status got sql exception while getting trial license expiration date.",
									e);
					}
					catch (Exception e)
					{
						if (Tracer.isEnabled())
							Tracer.exception(0, className,
									"initContent()" + "Basic Status got general exception while getting trial license expiration date.",
									e);
					}
					// TRIAL selects an expiring message and EXPIRED an expired one, each in a z/OS
					// or LUW form.
					if (dbstatus.getDB_LICENSE().equals(ProductType.TRIAL.name()))
					{
						if (dbstatus.getDB_TYPE().equals("DB2_ZOS"))
							licenseHeading.setText(DBCResource.getMessage("CONFIG_ZOS_TRIAL_LICENSE_EXPIRING_LABEL",
									new String[] { expdate }));
						else
							licenseHeading.setText(DBCResource.getMessage("CONFIG_LUW_TRIAL_LICENSE_EXPIRING_LABEL",
									new String[] { expdate }));
					}
					else
					{
						if (dbstatus.getDB_TYPE().equals("DB2_ZOS"))
							licenseHeading.setText(DBCResource.getMessage("CONFIG_ZOS_TRIAL_LICENSE_EXPIRED_LABEL",
									new String[] { expdate }));
						else
							licenseHeading.setText(DBCResource.getMessage("CONFIG_LUW_TRIAL_LICENSE_EXPIRED_LABEL",
									new String[] { expdate }));
					}
				}
				else
				// NONE or other values
				{
					// NONE and any other license value get the no-license message naming the QT
					// product.
					licenseHeading.setText(DBCResource.getMessage("STATUS_EDITOR_TAB_NO_LICENSED", new String[] {
							DBCResource.getText("PRODUCT_QT_DESC"), DBCResource.getText(dbstatus.getDB_TYPE()) }));
				}

				// Shows the database name followed, in parentheses, by the platform text and the
				// formatted release.
				dbaliasText.setText(dbstatus.getDB_NAME()
						+ " ("
						+ (DBCResource.getText(dbinfo.getDbplatform()) + " " + dbinfo.getDbrel_formatted()) + ")");
				lastCheckedText.setText(dbstatus.getDB_LASTCHECKED());

				schemaText.setText(dbcfgmgr.getDefaultSchema());
				sqlidText.setText(dbcfgmgr.getDefaultSqlid());

				// Parsed as (not QWT and not TRIAL) or not DB2_ZOS, so advanced rows show only for
				// a QWT or TRIAL license on DB2_ZOS. QT on DB2_ZOS, EXPIRED on DB2_ZOS and QWT on
				// any other type all hide them.
				if (!dbstatus.getDB_LICENSE().equals(ProductType.QWT.name())
						&& !dbstatus.getDB_LICENSE().equals(ProductType.TRIAL.name())
						|| !dbstatus.getDB_TYPE().equals("DB2_ZOS"))
				{
					advancedFeatures.setText(DBCResource.getText("STATUS_NO_ADVANCED_FUNCTIONS"));
					runsqlSpImage.setVisible(false);
					runsqlSpDesc.setVisible(false);
					execTaskSpImage.setVisible(false);
					execTaskSpDesc.setVisible(false);
					wccSpStatus.setVisible(false);
					statAdviceSpImage.setVisible(false);
					statAdviceSpDesc.setVisible(false);
				}
				else
				{
					// WCC_SP section AND SCA_SP_STAT_ADVICE section
					advancedFeatures.setText(DBCResource.getText("STATUS_WCC_SP"));
					// The enabled and disabled images are later told apart with ==, so each
					// comparison must use these same two objects.
					Image spEnabled = ImageEntry.createImage("connected.gif");
					Image spDisabled = ImageEntry.createImage("disconnected.gif");

					// The WCC_SP package counts only when its status equals the name of
					// configStatusType.correct. A missing map entry counts as not correct.
					String st = pkgHashtable.get(AccessConfigInfoFromDB.pkgGroup.WCC_SP.name());
					boolean wccSpPkgStatus = (st != null && st
							.equals(DBConfigCacheManager.configStatusType.correct.name()));
					// The info object holds one flag per procedure at the WCCSPs ordinal, where 1
					// means present.
					boolean  wccSpRunSql = (dbinfo.getWccSpStatus()[AccessConfigInfoFromDB.WCCSPs.OPT_RUNSQL
							.ordinal()]) == 1;
					boolean wccSpExecTask = (dbinfo.getWccSpStatus()[AccessConfigInfoFromDB.WCCSPs.OPT_EXECUTE_TASK
							.ordinal()]) == 1;
					boolean scaSpStatAdvice = (dbinfo.getWccSpStatus()[AccessConfigInfoFromDB.WCCSPs.OPT_STAT_ADVICE
							.ordinal()]) == 1;
					// A row is enabled only when the package is correct and its procedure flag is
					// 1. Disabled text lists the causes in parentheses: the package text alone,
					// the procedure text alone, or, when both are missing, the package text, a
					// comma, the FULL_CHECK_AND text and the procedure text.
					runsqlSpImage.setImage(wccSpPkgStatus && wccSpRunSql ? spEnabled : spDisabled);
					runsqlSpDesc.setText(advancedGroupDesc[advancedGroup.WCC_SP_RUNSQL.ordinal()]
							+ " "
							+ ((runsqlSpImage.getImage() == spEnabled) ? DBCResource.getText("STATUS_SP_ENABLED")
									: (DBCResource.getText("STATUS_SP_DISABLED")
											+ " ("
											+ (!wccSpPkgStatus ? DBCResource.getText("STATUS_MISSING_PACKAGE") : "")
											+ (!wccSpRunSql ? (((!wccSpPkgStatus ? (", " + DBCResource.getText("FULL_CHECK_AND") + " ") : "")) + DBCResource
													.getText("STATUS_MISSING_PROCEDURE")) : "") + ")")));
					// Same rule as the RUNSQL row, using the EXECUTE_TASK procedure flag.
					execTaskSpImage.setImage(wccSpPkgStatus && wccSpExecTask ? spEnabled : spDisabled);
					execTaskSpDesc.setText(advancedGroupDesc[advancedGroup.WCC_SP_EXECUTE_TASK.ordinal()]
							+ " "
							+ ((execTaskSpImage.getImage() == spEnabled) ? DBCResource.getText("STATUS_SP_ENABLED")
									: (DBCResource.getText("STATUS_SP_DISABLED")
											+ " ("
											+ (!wccSpPkgStatus ? DBCResource.getText("STATUS_MISSING_PACKAGE") : "")
											+ (!wccSpExecTask ? (((!wccSpPkgStatus ? (", " + DBCResource.getText("FULL_CHECK_AND") + " ")
													: "")) + DBCResource.getText("STATUS_MISSING_PROCEDURE")) : "") + ")")));

					// Server scheduling is reported as configured only when both rows are enabled.
					// The RUNSQL hiding below comes later, so a disabled RUNSQL still makes this
					// read not configured.
					if ((runsqlSpImage.getImage() == spEnabled) && (execTaskSpImage.getImage() == spEnabled))
						wccSpStatus.setText(DBCResource.getText("STATUS_SERVER_SCHEDULE_CONFIGURED"));
					else
						wccSpStatus.setText(DBCResource.getText("STATUS_SERVER_SCHEDULE_NOT_CONFIGURED"));

					// V8 CM does not support run sql
					if (dbstatus != null && dbstatus.getDB_VERSION() != null
							&& dbstatus.getDB_VERSION().equals(db2v8cm))
					{
						// Only visibility changes here; the RUNSQL image and text stay set.
						runsqlSpImage.setVisible(false);
						runsqlSpDesc.setVisible(false);
					}

					// SCA
					if (isSCASupported)
					{
						// The advice row depends only on its procedure flag, with no package
						// check, so its disabled text can only name the missing procedure.
						statAdviceSpImage.setImage(scaSpStatAdvice ? spEnabled : spDisabled);
						statAdviceSpDesc.setText(advancedGroupDesc[advancedGroup.SCA_SP_STAT_ADVICE.ordinal()]
								+ " "
								+ ((statAdviceSpImage.getImage() == spEnabled) ? DBCResource.getText("STATUS_SP_ENABLED")
										: (DBCResource.getText("STATUS_SP_DISABLED")
												+ " ("
												+ (!scaSpStatAdvice ? DBCResource.getText("STATUS_MISSING_PROCEDURE") : "") + ")")));
						if (statAdviceSpImage.getImage() == spEnabled)
							scaSpStatus.setText(DBCResource.getText("STATUS_STAT_ADVICE_CONFIGURED"));
						else
							scaSpStatus.setText(DBCResource.getText("STATUS_STAT_ADVICE_NOT_CONFIGURED"));

						// These three controls were hidden at creation and become visible only on
						// this path.
						statAdviceSpImage.setVisible(true);
						statAdviceSpDesc.setVisible(true);
						scaSpStatus.setVisible(true);
					}
				}
			}
		}
		catch (Exception e)
		{
			// Errors are printed to standard error and, when tracing is enabled, to the tracer;
			// nothing is rethrown.
			e.printStackTrace();
			if (Tracer.isEnabled())
				Tracer.exception(0, className, "initContent()", e);
		}
	}

	/**
	 * Update method.
	 * 
	 * @see AbstractTuningFunctionView#update
	 * @param workflowContext
	 */
	public void update(com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext)
	{
		// Only re-initializes the wrapped context. It does not call initContent, so the labels are
		// not refreshed here.
		if (context != null)
			context.init(workflowContext);
	}

}
