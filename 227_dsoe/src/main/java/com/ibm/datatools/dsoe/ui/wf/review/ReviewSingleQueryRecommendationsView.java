/*
 * Builds an Eclipse workflow-editor view that shows one query's tuning recommendations. It has a
 * header with a description box and a connection status widget, rows for failed-advisor and
 * no-recommendation warnings, and a tab folder filled by RecommendationTab. createControl builds
 * the widgets, picks a ConnectionWrapper and stores it in the shared IContext. Each later call to
 * update re-reads the workflow context, reloads the version's preferences and advisor status from
 * the session, and reloads results through UpdateResultPanel inside a progress dialog. The same
 * context drives the report actions, which write or open HTML reports or run explain actions from
 * a process adapter. Workflow menu items are enabled, disabled or removed according to the
 * database type and the connection state.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.apg.util.DataUtil;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.common.ui.util.FileUtility;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.ui.MessageCenter;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.ProjectExplorerContentProvider;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.project.model.impl.Node;
import com.ibm.datatools.dsoe.ui.report.QueryReportUtils;
import com.ibm.datatools.dsoe.ui.tunesql.ExplainAction;
import com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.DSOEUIConstants;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.wf.capture.ConnectionStatusWidget;
import com.ibm.datatools.dsoe.ui.wf.capture.IContextProvider;
import com.ibm.datatools.dsoe.ui.wf.common.ReportUtils;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;
import com.ibm.datatools.dsoe.workflow.ui.util.Utility;
import com.ibm.datatools.querytuner.api.core.QTConst;
import com.ibm.datatools.querytuner.api.core.QTMsgs;
import com.ibm.datatools.querytuner.api.core.util.IQTApi;
import com.ibm.datatools.querytuner.api.core.util.QTApiExtensionManager;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableContext;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Exposes its IContext to IContextProvider callers through getContext. That context stays null
 * after destroy.
 */
public class ReviewSingleQueryRecommendationsView extends
AbstractTuningFunctionView implements IContextProvider
{
	/**
	 * Class name passed to every Tracer entry, exit and exception call made by the outer class.
	 */
	private static String className = ReviewSingleQueryRecommendationsView.class.getName();

	/**
	 * Label passed to the process action that runAllAdvisors starts.
	 */
	private static final String TUNE_ALL = OSCUIMessages.TABHANDLER4QUERY_TUNE_QUERY;

	/**
	 * Selection background of the recommendation tab folder. It is created without a device and
	 * disposed in destroy.
	 */
	private Color tabColor = new Color(null, 207, 227, 250);

	/**
	 * Fonts currently set on the tab items by setSelectedTabFont. Each call builds a new list and
	 * disposes the fonts of the previous one, and destroy disposes the last set.
	 */
	private ArrayList<Font> tabFonts = new ArrayList<Font>();

	/**
	 * Created in createControl, used to make the form, labels and buttons, and disposed in
	 * destroy.
	 */
	private FormToolkit toolkit;

	/**
	 * Warning icon and text shown by update and refreshAdvisorStatus when no recommendation
	 * exists; they are created hidden in createAdvisorStatusDisplay.
	 */
	public Label noRecoImage;

	public Label noRecoLabel;

	/**
	 * Message and icon listing the advisors whose session status is FAILED; refreshAdvisorStatus
	 * shows, fills or collapses them.
	 */
	public Label failedAdvisorLabel;

	public Label failedAdvisorImage;

	public String name;

	/**
	 * Version whose preferences and description are shown. It is assigned only in the reloading
	 * branch of update, so it can lag behind context.getVersion() between reloads.
	 */
	public IVersion version;

	public SQL sql;

	/**
	 * Created once in createControl around the runtime context. destroy sets it to null, and
	 * update then returns at once.
	 */
	public IContext context;

	/**
	 * Single-column grid holding the header, status rows and tab folder in creation order;
	 * refreshAdvisorStatus lays it out again after size hints change.
	 */
	public Composite panel;

	/**
	 * Refreshed by updateConnectionWidget at the end of every update.
	 */
	private ConnectionStatusWidget connWidget;

	private Label viewDescLabel;

	/**
	 * Editable description that is written to the version's context-option properties on focus
	 * loss and read back from them in update.
	 */
	private Text descriptionText;

	/**
	 * Holds the recommendation tabs; setSelectedTabFont rewrites the fonts of all its items on
	 * each selection.
	 */
	private CTabFolder recoTabFolder;

	/**
	 * Chosen in createControl: built from the project model when there is no usable connection,
	 * otherwise from the connection info. apReport and runAllAdvisors use it for authority checks
	 * and to pick the process adapter type.
	 */
	ConnectionWrapper connWrapper;

	/**
	 * Main recommendations tab. update and UpdateResultPanel delegate result loading, detail-tab
	 * disposal and the title to it.
	 */
	RecommendationTab advisorTab;

	/**
	 * Detail tabs constructed in createRecommendationTab with no controls created for them there.
	 */
	ReviewStatsAdvisorDetails statsAdvisorTab;

	ReviewAccessPathAdvisorDetailsTab apaAdvisorTab;

	ReviewQueryAdvisorDetailsTab qaAdvisorTab;

	ReviewIndexAdvisorDetailsTab iaAdvisorTab;

	/**
	 * Report folder path and file state filled by openreport4Tutorial before it opens the tutorial
	 * report.
	 */
	private IPath Reportpath;
	private String OUTPUT_DIRECTORY_REPORT = "";
	private IWorkspaceRoot workspaceRoot;
	private ArrayList<IFile> Report_files;
	private IFile Reportfile;
	// for default labels and info message for different component
	private Composite errorMsgComp;
	/**
	 * Row holding noRecoImage and noRecoLabel, laid out under errorMsgComp.
	 */
	private Composite noAdviceWarningComp;

	/**
	 * Maps component id strings to display names. refreshAdvisorStatus looks up keys with
	 * COMPONENT.toString(), and any id not listed yields an empty name.
	 */
	private static HashMap<String, String> nameMap = new HashMap<String, String>();

	/**
	 * Nine ids are registered. A failed component outside this set, such as a non-advisor failure,
	 * gets an empty name and is left out of the failed-advisor list.
	 */
	static
	{
		nameMap.put("SA", OSCUIMessages.PROJVIEW_STATADV);
		nameMap.put("APA", OSCUIMessages.PROJVIEW_APAADV);
		nameMap.put("QA", OSCUIMessages.PROJVIEW_QUERYADV);
		nameMap.put("IA", OSCUIMessages.PROJVIEW_INDEXADV);
		nameMap.put("APG", OSCUIMessages.PROJVIEW_APG);
		nameMap.put("QUERY_FORMATTER", OSCUIMessages.PROJVIEW_QUERYFORMATTER);
		nameMap.put("ANNOTATION", OSCUIMessages.PROJVIEW_ANNOTATION);
		nameMap.put("TUNING_REPORT", OSCUIMessages.CUSTOMIZE_DIALOG_TUNING_REPORT);
		nameMap.put("QUERY_REPORT", OSCUIMessages.CUSTOMIZE_DIALOG_QUERY_REPORT);
	}

	/**
	 * Get the component name from a COMPONENT id
	 * @param id
	 * @return the display name, or an empty string if the id is unknown
	 */
	public static String getComponentName(String id)
	{
		String name = nameMap.get(id);
		// An empty string rather than null lets callers test with equals("") without a null check.
		return name == null ? "" : name;
	}

	/**
	 * Builds the view as nested composites: view, form body and panel. It then creates the context
	 * and wrapper before any child that reads them. createHeader, createToolbar and
	 * createRecommendationTab all call context, so moving them above the context setup would fail
	 * with a null context.
	 */
	public Control createControl(Composite parent, int style)
	{
		if (Tracer.isEnabled())
		{
			Tracer.entry(0, className, "createControl(Composite parent, int style)",
					"Open single query advisor recommedations view");
		}

		// The outer composite uses a FillLayout with 10 pixel side and 5 pixel top and bottom
		// margins, so the form fills the rest.
		Composite view = new Composite(parent, SWT.FLAT);
		view.setBackground(ColorConstants.listBackground);
		FillLayout fillLayout = new FillLayout();
		fillLayout.marginWidth = 10;
		fillLayout.marginHeight = 5;
		view.setLayout(fillLayout);

		toolkit = new FormToolkit(view.getDisplay());

		Form form = toolkit.createForm(view);
		// FillLayout on the body lets the single panel take all of the form's space.
		form.getBody().setLayout(new FillLayout());

		panel = toolkit.createComposite(form.getBody(), SWT.FLAT);
		panel.setBackground(ColorConstants.listBackground);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		panel.setLayout(layout);

		// Wraps the runtime context; every later method reads this field instead of
		// getRuntimeContext().
		context = new Context(getRuntimeContext());
		// Offline path: demo projects, missing connection info, a missing config cache or db info,
		// or an inactive database connection. For example, a saved project opened while its
		// database connection is inactive builds the wrapper from the project model and skips
		// copying the advisor status.
		if(context == null || context.getProjectModel() == null || context.getProjectModel().isDemo() ||
				context.getConnectionInfo() == null || context.getDBConfigCacheManager() == null ||
				context.getDBConfigCacheManager().getDbinfo() == null ||  !context.getDBConfigCacheManager().getDbinfo().isDBConnectionActive())
		{
			//for demo mode or don't have connectionwrapper or opened editor without db connection. 
			if (Tracer.isEnabled())
	        {
	        	Tracer.trace(0, "createControl(Composite parent, int style)",
	        			"createControl(Composite parent, int style)", "demo project or open editor without db connectoin.");   
	        }
			connWrapper =  new ConnectionWrapper(context.getProjectModel());
			
		}
		else
		{
			//normal mode.
			connWrapper = new ConnectionWrapper(context.getConnectionInfo() ); 
			// Advisor status is copied only when connected; in the offline branch the context
			// keeps whatever status it already has.
			context.setAdvisorStatus(getRuntimeContext().getAdvisorStatus());
		}
		// Stores the wrapper in the context so checkAuthority and the detail tabs, which get the
		// context, use the same wrapper as this view.
		context.setConnectionWrapper(connWrapper);
		
		
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, panel);

		createHeader(panel);
		
		// Help topic depends on the context's database type. DB2LUW and TUTORIAL_LUW share one id,
		// and every other type gets the other.
		if (context.getDatabaseType().equals(DatabaseType.DB2LUW) || context.getDatabaseType().equals(DatabaseType.TUTORIAL_LUW))
		{
			PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui.rev_db2luw_sng");
		}
		else
		{
			PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui.rev_db2zos_sng");
		}
		// Status rows are created before the tab folder, so in the one-column grid they sit
		// between the header and the recommendations.
		createAdvisorStatusDisplay(panel);
		

		
		createRecommendationTab(panel);

		// Applies when there is no connection info but the cached database info reports an active
		// connection. The two format menu items are then enabled from what the stored analysis
		// result holds: a VSQL with annotation info but no access plan graph info enables
		// MENUITEM02 and disables MENUITEM03.
		if(context != null && context.getConnectionInfo() == null  && context.getDBConfigCacheManager() != null
				&& context.getDBConfigCacheManager().getDbinfo() != null &&  context.getDBConfigCacheManager().getDbinfo().isDBConnectionActive())
		{
			// Enable the format menus depending on the information found in the analysis result.
			IProcessAdapter adapter = context.getProcessAdapter();
			boolean formattedQueryInfoFound = context != null && context.getVSQL() != null
					&& context.getVSQL().getInfo(adapter.getAnnotationInfoClassName()) != null;
			boolean apgInfoFound = context != null && context.getVSQL() != null
					&& DataUtil.containAccessPlanGrpahInfo(context.getVSQL());
			context.getService().setMenuItemEnabled(
					"TAB05.CATEGORY01.MENUITEM02", formattedQueryInfoFound);
			context.getService().setMenuItemEnabled(
					"TAB05.CATEGORY01.MENUITEM03", apgInfoFound);
		}
		// APG report menu is only available for z/OS
		boolean apgReport = connWrapper != null && connWrapper.getType().equals(DatabaseType.DB2ZOS) ||
				context.getDatabaseType().equals(DatabaseType.TUTORIAL_ZOS);
		// True when the wrapper type is DB2ZOS or the context type is TUTORIAL_ZOS. In any other
		// case the item is removed from the menu, not just disabled.
		if(apgReport)
			context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM05", true);
		else context.getService().removeMenuItem("TAB05.CATEGORY01.MENUITEM05");
		if (Tracer.isEnabled())
		{
			Tracer.exit(0, className, "createControl(Composite parent, int style)",
					"Open single query advisor recommedations view");
		}
		// Runs after every child widget exists so the white background reaches the whole tree.
		PrefUIUtil.setWhiteBackgroundForAll(view);
		// DB2LUW and the LUW tutorial lose these two items.
		if(DatabaseType.DB2LUW.equals(context.getDatabaseType()) || DatabaseType.TUTORIAL_LUW.equals(context.getDatabaseType())){
			this.context.getService().removeMenuItem("TAB05.CATEGORY02.MENUITEM03");	
			this.context.getService().removeMenuItem("TAB05.CATEGORY02.MENUITEM04");
		}
		
		// Registers the outer view as well as the inner panel, so a dialog font change relays out
		// both levels.
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, view);
		return view;
	}

	/**
	 * The header consists a description part and a button
	 * 
	 * @param panel
	 */
	private void createHeader(Composite panel)
	{
		// In high-contrast mode the description box gets a 90 pixel height hint instead of 40,
		// leaving room for the larger text.
		boolean highContrast = PlatformUI.getWorkbench().getDisplay().getHighContrast();
		viewDescLabel = toolkit.createLabel(panel, OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_DESC, SWT.WRAP);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		viewDescLabel.setLayoutData(gd);
		// Adds no widgets; it only enables, disables or removes the capture menu item according to
		// the connection state.
		createToolbar(panel);
		connWidget = new ConnectionStatusWidget(panel, toolkit);

		// Two-column row: a top-left label and the scrolling, wrapping description text.
		Composite descComp = new Composite(panel, SWT.FLAT);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		descComp.setLayout(layout);
		descComp.setLayoutData(GUIUtil.createGrabHorizon());
		Label descriptionLabel = new Label(descComp, SWT.LEFT | SWT.TOP);
		descriptionLabel.setText(OSCUIMessages.INVOKE_TAB_WORKLOAD_DESCRIPTION);
		descriptionText = new Text(descComp, SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);

		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.heightHint = highContrast ? 90 : 40;
		descriptionText.setLayoutData(data);
		// On focus loss the trimmed text is written under DESCRIPTION. It goes into
		// context_options_zos when the runtime project type is DB2ZOS, otherwise into
		// context_options_luw, so the tutorial types use the luw set. Nothing is stored when
		// version is null or that property set is absent.
		descriptionText.addFocusListener(new FocusListener()
		{
			public void focusGained(FocusEvent fe)
			{
			}

			public void focusLost(FocusEvent fe)
			{
				if(version != null)
				{
					DatabaseType dbType = getRuntimeContext().getProjectModel().getDBType();
					if (dbType == DatabaseType.DB2ZOS)
					{
						if(version.getProperties("context_options_zos") != null)
						{
							Properties zosContextProps = (Properties)version.getProperties("context_options_zos");
							zosContextProps.setProperty("DESCRIPTION", descriptionText.getText().trim());
						}

					}

					else
					{

						if(version.getProperties("context_options_luw") != null)
						{
							Properties luwContextProps = (Properties)version.getProperties("context_options_luw");
							luwContextProps.setProperty("DESCRIPTION", descriptionText.getText().trim());
						}

					}
				}
			}
		});

		// for zos only
		if (context.getDatabaseType().equals(DatabaseType.DB2ZOS) || context.getDatabaseType().equals(DatabaseType.TUTORIAL_ZOS))
		{
			// The capture button exists only for DB2ZOS and TUTORIAL_ZOS contexts. Pressing it
			// selects MENUITEM07, the same item createToolbar disables when there is no
			// connection.
			Composite captureBtnComp = new Composite(panel, SWT.FLAT);
			GridLayout captureLayout = new GridLayout();
			captureLayout.numColumns = 1;
			captureBtnComp.setLayout(captureLayout);
			captureBtnComp.setLayoutData(GUIUtil.createGrabHorizon());
			Button captureEnvBtn = toolkit.createButton(captureBtnComp, OSCUIMessages.CAPTURE_SQL_ACTIONS_CAPTURE_QUERY_ENV,
					SWT.PUSH);
			captureEnvBtn.setToolTipText(OSCUIMessages.CAPTURE_SQL_ACTIONS_CAPTURE_QUERY_ENV_TOOLTIP);
			captureEnvBtn.addSelectionListener(new SelectionAdapter()
			{
				@Override
				public void widgetSelected(SelectionEvent e)
				{
					// destroy sets context to null, so a click after that does nothing.
					if (context != null)
					{
						context.getService()
						.selectMenuItem("TAB05.CATEGORY01.MENUITEM07");
					}
				}
			});
		}

	}

	/**
	 * Create part control containing advisor status info and corresponding message. These components will become visible depending on the advisors status.
	 * 
	 * @param panel
	 */
	public void createAdvisorStatusDisplay(Composite panel)
	{
		// Two rows, each an icon and a wrapping label, all created hidden. Hidden SWT controls
		// still take grid space, which is why hideFailedMsg also zeroes size hints and
		// refreshAdvisorStatus restores them.
		errorMsgComp = new Composite(panel, SWT.FLAT);
		GridLayout errorLayout = new GridLayout();
		errorLayout.numColumns = 2;
		errorMsgComp.setLayout(errorLayout);

		failedAdvisorImage = new Label(errorMsgComp, SWT.LEFT);
		failedAdvisorImage.setImage(ImageEntry.createImage("partial.gif"));
		failedAdvisorImage.setVisible(false);

		failedAdvisorLabel = DBCUIUtil.createLabel(errorMsgComp,
				OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_FAILED_ADV, SWT.WRAP
				| SWT.LEFT);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;
		failedAdvisorLabel.setLayoutData(gd);
		failedAdvisorLabel.setVisible(false);

		// no advisor result, empty row
		noAdviceWarningComp = new Composite(panel, SWT.FLAT);
		GridLayout noAdviceLayout = new GridLayout();
		noAdviceLayout.numColumns = 2;
		noAdviceWarningComp.setLayout(noAdviceLayout);
		noAdviceWarningComp.setLayoutData(GUIUtil.createGrabHorizon(300));

		noRecoImage = new Label(noAdviceWarningComp, SWT.LEFT);
		noRecoImage.setImage(ImageEntry.createImage("partial.gif"));
		noRecoImage.setVisible(false);

		// The label is made with empty text and its message is set below; refreshAdvisorStatus
		// sets the same message again when it shows the row.
		noRecoLabel = DBCUIUtil.createLabel(noAdviceWarningComp, "", SWT.WRAP
				| SWT.LEFT);
		noRecoLabel.setForeground(ColorConstants.blue);
		GridData noRecoLabelData = new GridData(GridData.FILL_HORIZONTAL);
		noRecoLabelData.grabExcessHorizontalSpace = true;
		noRecoLabel.setLayoutData(noRecoLabelData);
		noRecoLabel.setText(OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_NO_RECO_GENERATED);
		noRecoLabel.setVisible(false);
	}

	/**
	 * Counts as connected only when connection info, cache, db info and an active connection are
	 * all present.
	 */
	private void createToolbar(Composite panel)
	{
		// The following code block will disable/enable the "capture query env lite" menu based on the connection status."
		boolean hasConnection = context.getConnectionInfo() != null && context.getDBConfigCacheManager() != null &&
				context.getDBConfigCacheManager().getDbinfo() != null &&  context.getDBConfigCacheManager().getDbinfo().isDBConnectionActive();
        
		// Demo projects are treated as connected so the capture item stays untouched.
		if (context.isDemo())
        {
			 hasConnection = true;
        }    
		// Without a connection, DB2LUW removes MENUITEM07 outright, while every other type,
		// including both tutorials, only disables it. For example, TUTORIAL_LUW with no connection
		// keeps a greyed-out item.
		if(!hasConnection)
		{
			if(context.getDatabaseType().equals(DatabaseType.DB2LUW))
			{
				context.getService().removeMenuItem("TAB05.CATEGORY01.MENUITEM07");
			}
			else
			{
				context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM07", false);
			}
		}
	}

	/**
	 * Create tab for advisor recommendation results: Summary, statistics, apa, qa, ia
	 * 
	 * @param composite
	 */
	public void createRecommendationTab(Composite composite)
	{
		recoTabFolder = new CTabFolder(composite, SWT.BORDER | SWT.TOP | SWT.FLAT);
		// The folder takes its background from the panel's parent rather than from the panel.
		recoTabFolder.setBackground(composite.getParent().getBackground());
		GridData gdData = new GridData(GridData.FILL_BOTH);
		recoTabFolder.setLayoutData(gdData);
		recoTabFolder.setSimple(false);
		recoTabFolder.setSelectionBackground(tabColor);

		// RecommendationTab receives this view and adds its tab items to the folder in
		// createPartControl.
		advisorTab = new RecommendationTab(this);
		advisorTab.createPartControl(recoTabFolder);
		
		// Selection is set before setSelectedTabFont, which reads getSelection() to know which tab
		// to make bold.
		recoTabFolder.setSelection(0);
		recoTabFolder.setFocus();
		setSelectedTabFont(recoTabFolder.getSelection());
		statsAdvisorTab = new ReviewStatsAdvisorDetails();
		apaAdvisorTab = new ReviewAccessPathAdvisorDetailsTab(
				context);
		qaAdvisorTab = new ReviewQueryAdvisorDetailsTab(context);
		iaAdvisorTab = new ReviewIndexAdvisorDetailsTab(context);		

		// Keeps the selected tab bold and all the others normal on every change of selection.
		recoTabFolder.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent event)
			{
				setSelectedTabFont(recoTabFolder.getSelection());
			}
		});

		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, composite);
	}

	public void refresh()
	{

	}
	
	private void updateAdvisors(IContext oldContext)
	{
		// Called only from UpdateResultPanel with this.context, which createControl always creates
		// as a Context, so the cast holds.
		advisorTab.update((Context) oldContext );
		
	}

	/**
	 * Derives a bold font from the selected item's current font and a normal font for every other
	 * item, then disposes the previous set. Disposal comes last because the old fonts stay on the
	 * items until each is replaced. For example, with three tabs each call creates three fonts and
	 * disposes the three from the call before.
	 */
	private void setSelectedTabFont(CTabItem thisTabItem)
	{
		ArrayList<Font> oldTabFonts = tabFonts;
		tabFonts = new ArrayList<Font>();
		Font font = thisTabItem.getFont();
		FontData fd[] = font.getFontData();
		for (int i = 0; i < fd.length; i++)
		{
			fd[i].setStyle(SWT.BOLD);
		}
		font = new Font(recoTabFolder.getDisplay(), fd);
		tabFonts.add(font);
		thisTabItem.setFont(font);

		for (int i = 0; i < recoTabFolder.getItems().length; i++)
		{
			if (thisTabItem != recoTabFolder.getItems()[i])
			{
				CTabItem tabNotInFocus = recoTabFolder.getItems()[i];
				Font tabfont = tabNotInFocus.getFont();
				FontData tabfd[] = tabfont.getFontData();
				for (int j = 0; j < tabfd.length; j++)
				{
					tabfd[j].setStyle(SWT.NORMAL);
				}
				tabfont = new Font(recoTabFolder.getDisplay(), tabfd);
				tabFonts.add(tabfont);
				tabNotInFocus.setFont(tabfont);
			}
		}
		for (Font oldFont : oldTabFonts)
		{
			oldFont.dispose();
		}
	}

	protected void updateLicenceInfo()
	{
		if (Tracer.isEnabled())
		{
			Tracer.entry(0, className, "updateLicenceInfo()", "update license information");
		}
		// License state lives in the advisor tab, so this only forwards the call between trace
		// points.
		advisorTab.updateLicenseInfo();
		if (Tracer.isEnabled())
		{
			Tracer.exit(0, className, "updateLicenceInfo()", "update license information");
		}
	}

	/**
	 * Called from initialize for LUW contexts. It collapses the review categories and disables the
	 * report items when the connection info is a z/OS one.
	 */
	private void initReviewTabMenuItemStatus() {
		if (Tracer.isEnabled()) {
			Tracer.entry(0, className, "initReviewTabMenuItemStatus()",
					"initialize review tab menu item enablement status to false.");
		}
		
		// The service comes from this view's own context, cast to the workflow editor service
		// type.
		IWorklfowEditorService service = (IWorklfowEditorService) getContext().getService();
		boolean isZOS = DBConUtil.isDBZOS(context.getConnectionInfo());
		if(isZOS){
			// disable the report menu items for z/OS
			service.setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM05", false);
			service.setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM07", false);
			service.setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM01", false);
			service.setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM02", false);
			service.setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM06", false);
			service.setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM03", false);
			service.setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM04", false);
		}
		// collapse the review category
		service.setCategoryMenuExpanded("TAB04.CATEGORY02", false);
		service.setCategoryMenuExpanded("TAB05.CATEGORY02", false);
		
		// enable the manage tab for the z/OS tutorial
		if(context.getDatabaseType().equals(DatabaseType.TUTORIAL_ZOS))
		{
			service.setFolderTabEnabled("manageTab", true); //$NON-NLS-1$
		}
		
		if (Tracer.isEnabled()) {
			Tracer.exit(0, className, "initReviewTabMenuItemStatus()",
					"initialize review tab menu item enablement status");
		}

	}

	/**
	 * Three cases: no context clears the widget, a demo project shows the database type name with
	 * the demo flag set, and a real project shows its connection info.
	 */
	public void updateConnectionWidget()
	{
		if(connWidget != null)
		{
    		if(context == null)
    		{
    			connWidget.update(null);
    		}
    		else if(context.isDemo())
    		{
    			connWidget.update(context.getDatabaseType().toString(), true);
    		}
    		else
    		{
    			connWidget.update(context.getConnectionInfo());
    		}
		}
	}

	/**
	 * Keeps the view in step with the workflow context. It returns at once after destroy,
	 * re-initialises the context, and decides whether to reload results. It then restores the
	 * description, sets the no-recommendation warning and refreshes the connection widget.
	 */
	public void update(com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext)
	{
		
		if(this.context == null){
			return;
		}
		
		// The version is captured before init so a switch to another tuning result can be detected
		// afterwards.
		IVersion version_before = this.context.getVersion();
		
		this.context.init(workflowContext);
		
		IVersion version_after = this.context.getVersion();
		
		Boolean versionCreated = false;
		if (versionCreated == null)
		{
			versionCreated = false;
		}
		
		
		// Demo projects keep their own refresh flag; other projects take the flag from the runtime
		// context.
		if(!context.isDemo()){
			context.setRefreshSingleQueryReviewView(getRuntimeContext().refreshSingleQueryReviewView());
		}

        // A changed or missing version forces a reload even when the runtime flag is false. For
        // example, opening another result of the same statement makes version_after differ and
        // sets the flag to true.
        if(!context.refreshSingleQueryReviewView() && (version_after == null || !version_after.equals(version_before)))
		{
			context.setRefreshSingleQueryReviewView(true);
		}
		
		// The title is updated first so it shows the current version name even when no reload
		// happens.
		updateRecommendationTitle();
		// The reload branch below runs when the refresh flag is set and always for demo projects,
		// since this test needs a non-demo project.
		if (!context.refreshSingleQueryReviewView() && !context.isDemo())
		{
			if (versionCreated)
			{
				if (advisorTab != null)
				{
					advisorTab.disposeDetailTabs();
				}
				refreshAdvisorStatus();
				try
				{
					IRunnableContext runContext = new ProgressMonitorDialog(GUIUtil.getShell());
					runContext.run(true, true, new UpdateResultPanel());
					updateRecommendationTitle();
				}
				catch (Exception e)
				{
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(e, ReviewSingleQueryRecommendationsView.class.getName(),
								"update", "Failed to open and run ProgressMonitor in DSOE Editor.");
	
				}
			}
		}
		else
		{
			//load version preferences into context
			version = context.getWorkflowContext().getVersion();
			// Preferences are merged before the version is set on both contexts, so later readers
			// see the merged set.
			loadVersionPrefs(context, version);
			context.setVersion(version);
			// The view context and the workflow context are given the same version so they agree
			// on the current result.
			context.getWorkflowContext().setVersion(version);
			
            if (advisorTab != null)
            {
            	// Old detail tabs are disposed before the reload so the advisor tab can rebuild
            	// them from the new result.
            	advisorTab.disposeDetailTabs();
            }
            refreshAdvisorStatus();
            try
            {
            	IRunnableContext runContext = new ProgressMonitorDialog(GUIUtil.getShell());
            	// Forks UpdateResultPanel to a worker thread with a cancel button. Failures to
            	// open or run the dialog are only traced, leaving the previous results on screen.
            	runContext.run(true, true, new UpdateResultPanel());
            	updateRecommendationTitle();
            }
            catch (Exception e)
            {
            	if (GUIUtil.isTraceEnabled())
            		GUIUtil.exceptionTraceOnly(e, ReviewSingleQueryRecommendationsView.class.getName(),
            				"update", "Failed to open and run ProgressMonitor in DSOE Editor.");

            }
            // Both refresh flags are cleared so the next update with the same version skips the
            // reload.
            if(context != null){
			    context.setRefreshSingleQueryReviewView(false);
			}
		     getRuntimeContext().setRefreshSingleQueryReviewView(false);
		}
		if(context.isDemo())
		{
			// In a demo project the version is a Node, and its handler path is the folder searched
			// for saved tuning reports. When none is found, the report menu item MENUITEM04 is
			// disabled.
			String demoreportPath = ((Node) context.getVersion()).getHandler().getCurrentPath();
			String[][] demotuningReportFilename = ReportUtils.getReportFilesInAnalysisResults(demoreportPath, OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_TUNING_REPORT_PREFIX);
			if (demotuningReportFilename == null) {
				context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM04", false);
				
			}
		}

		// Reads the description back with the same DB-type rule and keys as the focus listener. A
		// missing DESCRIPTION clears the box, while a missing property set leaves the text
		// unchanged.
		if(version != null)
		{
			DatabaseType dbType = getRuntimeContext().getProjectModel().getDBType();
			if (dbType == DatabaseType.DB2ZOS)
			{
				if(version.getProperties("context_options_zos") != null)
				{
					Properties zosContextProps = (Properties)version.getProperties("context_options_zos");
					if(zosContextProps.get("DESCRIPTION") != null)
					{
						descriptionText.setText(zosContextProps.getProperty("DESCRIPTION"));
					}
					else
					{
						descriptionText.setText("");
					}
				}
				
			}
			else
			{
				if(version.getProperties("context_options_luw")!=null)
				{
					Properties luwContextProps = (Properties)version.getProperties("context_options_luw");
					if(luwContextProps.get("DESCRIPTION")!=null)
					{
						descriptionText.setText(luwContextProps.getProperty("DESCRIPTION"));
					}
					else
					{
						descriptionText.setText("");
					}
				}
				
			}
		}
		
		// An empty recommendation array either jumps to MENUITEM09 when what-if output exists or
		// shows the warning. A non-empty array hides the warning, and a null array leaves it as it
		// was.
		if(advisorTab!=null)
		{
			if(advisorTab.getRecommendItems()!=null && advisorTab.getRecommendItems().length==0)
			{
				if(Utility.hasWhatIfOuput(context))
				{
					this.context.getWorkflowContext().getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM09");
				}
				else
				{
					noRecoImage.setVisible(true);
					noRecoLabel.setVisible(true);
				}
			}
			else if(advisorTab.getRecommendItems()!=null)
			{
				noRecoImage.setVisible(false);
				noRecoLabel.setVisible(false);
			}
		}
		updateConnectionWidget();
	}

	public IVersion getVersion()
	{
		return context.getVersion();
	}

	/**
	 * Update the reco tab title with the name of the tuning results.
	 */
	private void updateRecommendationTitle()
	{
		// Appends the version name after " - ". With no version the title still ends in " - ",
		// unlike updateRecomTabTitle, which drops the suffix for null.
		String name = context.getVersion() == null ? "" : context.getVersion().getName();
		advisorTab.recoTab
		.setText(OSCUIMessages.REVIEW_SINGLE_QUERY_RECO_TAB_RECO_TAB + " - " + name);
	}

	/**
	 * Refresh the failed advisor and no recommendation messages according to the component status stored in the session.
	 */
	public void refreshAdvisorStatus()
	{
		// Rebuilds both status rows from two session attributes: the invoked component array and a
		// map from component to a status string, FAILED, FINISHED or NOT RUN. It then lays out the
		// panel so the size hint changes take effect.
		if (Tracer.isEnabled())
		{
			Tracer.entry(0, className, "refreshAdvisorStatus()", "Refresh advisor enablement status");
		}

		String statusString = "";
		// The invoked array is used only as a presence test. When it is present, the status map is
		// read without a null check, so both attributes must be set together.
		COMPONENT[] tuned = (COMPONENT[]) context.getSession().getAttribute("SINGLE_QUERY_INVOKED_COMPONENTS");
		HashMap<COMPONENT, String> statusMap = (HashMap<COMPONENT, String>) context.getSession()
				.getAttribute("SINGLE_QUERY_COMPONENTS_STATUS");

		if (tuned != null)
		{
			// NOTE: There may be failed components other than advisors. For example, static SQL error. So, we cannot simply show the number of failed components as the number of failed advisors.
			ArrayList<COMPONENT> failedComponents = new ArrayList<COMPONENT>();
			ArrayList<COMPONENT> finishedComponents = new ArrayList<COMPONENT>();
			ArrayList<COMPONENT> notRunComponents = new ArrayList<COMPONENT>();
			// Each scan runs only when at least one entry has that status, and it collects every
			// key whose value is that exact string.
			if (statusMap.containsValue("FAILED"))
			{
				Iterator<COMPONENT> keys = statusMap.keySet().iterator();
				COMPONENT name = null;
				Object objectValue = null;
				while (keys.hasNext())
				{
					name = keys.next();
					objectValue = statusMap.get(name);
					if (objectValue != null && objectValue.equals("FAILED"))
					{
						failedComponents.add(name);
					}
				}
			}
			if (statusMap.containsValue("FINISHED"))
			{
				Iterator<COMPONENT> keys = statusMap.keySet().iterator();
				COMPONENT name = null;
				Object objectValue = null;
				while (keys.hasNext())
				{
					name = keys.next();
					objectValue = statusMap.get(name);
					if (objectValue != null && objectValue.equals("FINISHED"))
					{
						finishedComponents.add(name);
					}
				}
			}
			if (statusMap.containsValue("NOT RUN"))
			{
				Iterator<COMPONENT> keys = statusMap.keySet().iterator();
				COMPONENT name = null;
				Object objectValue = null;
				while (keys.hasNext())
				{
					name = keys.next();
					objectValue = statusMap.get(name);
					if (objectValue != null && objectValue.equals("NOT RUN"))
					{
						notRunComponents.add(name);
					}
				}
			}
			// code to check if all advisors have executed and mark if not
			if ((notRunComponents.contains(COMPONENT.SA) && notRunComponents.contains(COMPONENT.IA)
					&& notRunComponents.contains(COMPONENT.APA) && notRunComponents.contains(COMPONENT.QA))
					|| ((failedComponents.contains(COMPONENT.SA) && failedComponents.contains(COMPONENT.IA)
							&& failedComponents.contains(COMPONENT.APA) && failedComponents.contains(COMPONENT.QA))))
			{
				// Reached only when SA, IA, APA and QA are all NOT RUN, or all four FAILED. A mix,
				// for example SA failed and the other three not run, leaves the warning as it was.
				noRecoLabel.setVisible(true);
				noRecoImage.setVisible(true);
				noRecoLabel.setText(OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_NO_RECO_GENERATED);
			}
			// Failed components with a display name are joined with ", " in the map's iteration
			// order. For example, two failed advisors named A and B give the message followed by "
			// A, B". Unnamed failures still show the row, with only the names that exist.
			if (failedComponents.size() != 0)
			{
				for (int i = 0; i < failedComponents.size(); i++)
				{
					String advisorName = getComponentName(failedComponents.get(i).toString());
					if (advisorName != null && !advisorName.equals(""))
					{
						// not the first one
						if (!statusString.equals(""))
						{
							statusString += ", ";
						}
						statusString += advisorName;
					}
				}
				// Hints go back to SWT.DEFAULT because hideFailedMsg set them to zero; without
				// this a row hidden once would stay collapsed after being made visible.
				GridData failedLabelData = (GridData) failedAdvisorLabel.getLayoutData();
				failedLabelData.widthHint = SWT.DEFAULT;
				failedLabelData.heightHint = SWT.DEFAULT;
				failedAdvisorLabel.setVisible(true);
				failedAdvisorImage.setVisible(true);
				failedAdvisorLabel.setText(OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_FAILED_ADV + " "
						+ statusString);
			}

			else
			{
				failedAdvisorLabel.setVisible(false);
				failedAdvisorImage.setVisible(false);
				hideFailedMsg();
			}

		}
		else
		{
			// no invoked components are recorded -
			// hence hiding the failed msg
			failedAdvisorLabel.setVisible(false);
			failedAdvisorImage.setVisible(false);
			hideFailedMsg();
		}
		// Lays out the panel to apply the visibility and hint changes to both rows.
		panel.layout();

		if (Tracer.isEnabled())
		{
			Tracer.exit(0, className, "refreshAdvisorStatus()",
					"Refresh advisor enablement status: "
							+ (statusMap != null ? statusMap.toString() : "no advisor status map available."));
		}
	}

	/**
	 * Clear no advise warning message.
	 */
	private void hideNoAdviceMsg()
	{
		GridData gd = (GridData) noRecoLabel.getLayoutData();
		gd.widthHint = 0;
		gd.heightHint = 0;
		ImageData imageData = noRecoImage.getImage().getImageData();
		if (imageData != null)
		{
			imageData.width = 0;
			imageData.height = 0;
		}
		GridData noRecoImageData = (GridData) noRecoImage.getLayoutData();
		if (noRecoImageData != null)
		{
			noRecoImageData.widthHint = 0;
			noRecoImageData.heightHint = 0;
		}
		noAdviceWarningComp.layout();
	}

	/**
	 * Collapses the failed-advisor row by zeroing the size hints of its label and icon, then lays
	 * out the row.
	 */
	private void hideFailedMsg()
	{
		GridData gd = (GridData) failedAdvisorLabel.getLayoutData();
		gd.widthHint = 0;
		gd.heightHint = 0;
		// createAdvisorStatusDisplay gives the icon no layout data, so this stays null unless it
		// is set elsewhere.
		GridData failedImageData = (GridData) failedAdvisorImage.getLayoutData();
		if (failedImageData != null)
		{
			failedImageData.widthHint = 0;
			failedImageData.heightHint = 0;
		}
		ImageData imageData = failedAdvisorImage.getImage().getImageData();
		if (imageData != null)
		{
			imageData.width = 0;
			imageData.height = 0;
		}
		errorMsgComp.layout();
	}

	public void destroy()
	{
		// The context is cleared first, so the capture button, update and updateConnectionWidget
		// see null and skip their work after destroy.
		context = null;
		toolkit.dispose();
		tabColor.dispose();
		// Disposes the fonts from the last setSelectedTabFont call; earlier sets were already
		// disposed by that method.
		for (Font tabFont : tabFonts)
		{
			tabFont.dispose();
		}
	}

	/**
	 * Adjusts menu items by database type. LUW contexts run initReviewTabMenuItemStatus.
	 * MENUITEM12 is removed for demo projects and DB2LUW, and for non-demo DB2ZOS when the
	 * connection is not V11 NFM or above. A failed check leaves isV11NFM false, so the item is
	 * removed. A non-demo TUTORIAL_LUW project keeps it.
	 */
	public void initialize(com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext)
	{
		if(context.getDatabaseType().equals(DatabaseType.TUTORIAL_LUW) || context.getDatabaseType().equals(DatabaseType.DB2LUW))
		{
			initReviewTabMenuItemStatus();
		}
		if (context.getProjectModel().isDemo() || context.getDatabaseType().equals(DatabaseType.DB2LUW))
		{
			context.getService().removeMenuItem("TAB05.CATEGORY01.MENUITEM12");
		}
		if (!context.getProjectModel().isDemo() && context.getDatabaseType().equals(DatabaseType.DB2ZOS))
		{
			boolean isV11NFM = false;
			try
			{
				isV11NFM = ConnectionFactory.isV11NFMAbove(context.getConnection());
			}
			catch (OSCSQLException e)
			{
				e.printStackTrace();
			}
			if (!isV11NFM)
			{
				context.getService().removeMenuItem("TAB05.CATEGORY01.MENUITEM12");
			}
		}
	}

	@Override
	public IContext getContext()
	{
		return context;
	}

	public ConnectionWrapper getConnectionWrapper()
	{
		return connWrapper;
	}

	public void close()
	{
		if (Tracer.isEnabled())
		{
			Tracer.entry(0, className, "close()", "Prompt to save project content.");
		}
		// If the version is unsaved the user is asked to save. Confirming saves it. Declining
		// removes a fresh version from its parent and refreshes the explorer, while a non-fresh
		// one is kept unsaved. Either way it is then marked saved so the prompt does not return.
		IVersion version = context.getVersion();

		if (version != null && !version.isSaved())
		{
			boolean toSave = MessageDialog.openConfirm(GUIUtil.getShell(),
					OSCUIMessages.TABHANDLER4ADVISORS_OPEN_VERSION_TEXT, GUIUtil.getOSCMessage("99010502",
							new String[]{version.getName()}));
			if (toSave)
			{
				version.save();
			}
			else if (version.isFresh())
			{
				version.getParent().removeVersion(version.getName());
				ProjectExplorerContentProvider.refreshElement(version.getParent());
			}
			version.setSaved(true);
		}
		// UPDATE_CLEAR carries the context's current version, which may be one just removed above.
		MessageCenter.getInstance().fireMessage(DSOEUIConstants.UPDATE_CLEAR, context.getVersion());
		if (Tracer.isEnabled())
			Tracer.exit(
					0,
					className,
					"close()",
					"version to be saved: "
							+ (version != null ? version.getName() : "not available"));
	}

	/**
	 * Run the recommendation result update at backend with progress monitor
	 */
	class UpdateResultPanel implements IRunnableWithProgress
	{
		/**
		 * Shadows the outer className so this runnable's traces carry its own name.
		 */
		final String className = "UpdateResultPanel";

		/**
		 * Runs on a worker thread when forked. It loads the saved version's SQL into the context,
		 * then updates the advisor tab on the UI thread. A cancel between steps returns before
		 * monitor.done().
		 */
		public void run(final IProgressMonitor monitor) throws InvocationTargetException,
				InterruptedException
		{
			if (Tracer.isEnabled())
				Tracer.entry(0, className, "run()", "update recommendation page");
			monitor.beginTask(OSCUIMessages.ABHANDLER4ADVISORS_PROGRESS_TASK_NAME, IProgressMonitor.UNKNOWN);
			monitor.setTaskName(OSCUIMessages.ABHANDLER4ADVISORS_PROGRESS_LOAD_RESULT);
			if(context.getVersion() != null && context.getVersion().isSaved())
			{
			    // Reads the SQL from the version field, which update sets to the same version as
			    // the context just before starting this runnable.
			    context.setVSQL(version.getSQL());
			}
			if (monitor != null && monitor.isCanceled())
				return;
			monitor.setTaskName(OSCUIMessages.ABHANDLER4ADVISORS_PROGRESS_UPDATE_ADVISORS);
			// Widget updates must run on the display thread; syncExec blocks the worker until the
			// tab update finishes.
			Display.getDefault().syncExec(new Runnable()
			{
				@Override
				public void run()
				{
					updateAdvisors(context);
				}
			});
			if (monitor != null && monitor.isCanceled())
				return;
			monitor.done();
			if (Tracer.isEnabled())
				Tracer.exit(0, className, "run()", "update recommendation page");
		}
	}

	@Override
	public String getOutputTableHelpID()
	{
		return null;
	}

	
	private boolean verifyConnection()
	{
		if (Tracer.isEnabled())
		{
			Tracer.entry(0, className, "verifyConnection()", "validating db connection");
		}

		// make sure DB connection is alive
		if (context != null && context.getConnectionInfo() != null || context.getDBConfigCacheManager() == null
				|| context.getDBConfigCacheManager().getDbinfo() == null
				|| !context.getDBConfigCacheManager().getDbinfo().isDBConnectionActive())
		{
			// connect holds the result of conProv.connect() and is what the method returns.
			// Connection info is copied into both contexts only when testConnection also passes; a
			// ConnectionFailException there is only traced.
			boolean connect = false;

			IConnectionProvider conProv = context.getConnectionProvider();
			if (conProv != null)
			{
				connect = conProv.connect();
			}
			if (conProv != null && conProv.testConnection())
			{
				try
				{
					context.setConnectionInfo(conProv.getConnectionInfo());
					context.getWorkflowContext().setConnectionInfo(conProv.getConnectionInfo());
				}
				catch (ConnectionFailException e)
				{
					if (Tracer.isEnabled())
					{
						Tracer.exception(0, className, "verifyConnection()", e);
					}
				}
			}
			if (Tracer.isEnabled())
			{
				Tracer.exit(
						0,
						className,
						"verifyConnection()",
						"DB Connection status: "
								+ (connect == true ? "connected" : "not connected."));
			}
			return connect;
		}

		if (Tracer.isEnabled())
		{
			Tracer.exit(0, className, "verifyConnection()", "No db connection.");
		}
		return false;
	}

	/**
	 * Generates the HTML tuning report in three steps. It builds the report text through the
	 * GenerateTuningReport API, writes it into the version's folder, then refreshes the project
	 * explorer and opens the file. A failure while building the text shows an error and stops.
	 * Later steps each catch their own errors, so one failure does not stop the steps after it.
	 */
	public void runSummaryReport()
	{
		if (Tracer.isEnabled())
		{
			Tracer
					.entry(0, className, "runSummaryReport()", "Generate tuning summary report");
		}

		String reportContents = "";
		try
		{
			IQTApi report = QTApiExtensionManager.getInstance().getDispatcher("GenerateTuningReport");
			if (report == null)
			{
				if (Tracer.isEnabled())
				{
					Tracer.exit(0, className, "runSummaryReport()",
							"cannot find tuning report API");
				}

				// Thrown into this method's own catch, which shows the error dialog and returns.
				throw new Exception(NLS.bind(QTMsgs.CANNOT_INSTANTIATE_QTAPI, new String[]{
						"GenerateTuningReport", QTConst.IQTAPI_TUNE_AND_REPORT_NAME}));
			}

			// The report is built from the context's analysis result and the first report_options
			// preference set.
			reportContents = report.runApi(context.getVSQL(),
					context.getPreferenceByKey("report_options", 0));
			if (Tracer.isEnabled())
			{
				Tracer.trace(0, this.getClass().getName(), "runTuningReport",
						"HTML Tuning Report generated successfully.");
			}
		}
		catch (Exception e)
		{
			OSCMessageDialog.showErrorDialog(e);

			if (Tracer.isEnabled())
			{
				Tracer.exception(0, this.getClass().getName(), "runTuningReport", e);
			}
			return;
		}

		String workspaceRoot = null;
		String projectPath = null;
		String versionName = "";
		try
		{
			workspaceRoot = ResourcesPlugin.getWorkspace().getRoot().getLocation().toString();
			// Internal projects take the project handler path plus statement parent and statement
			// names, and drop the workspace-root prefix. External projects append the statement
			// resource's workspace path to the workspace location.
			if (context.getProjectModel().isInternal())
			{
				workspaceRoot = "";
				projectPath = context.getProjectModel().getProjectHandler().getCurrentPath();
				projectPath += File.separator + context.getStatement().getParent().getName();
				projectPath += File.separator + context.getStatement().getName();
			}
			else
			{
				projectPath = context.getStatement().getResource().getFullPath().toString();
			}
			versionName = context.getVersionName();
		}
		catch (Exception e)
		{
			OSCMessageDialog.showErrorDialog(e);
			if (Tracer.isEnabled())
			{
				Tracer.exception(0, this.getClass().getName(), "runTuningReport", e);
			}
		}

		// Path is root, project path, version name, report prefix, timestamp, "_", two random
		// characters and ".html". If the path step failed, any part left unset becomes "null" in
		// the string and the write is still attempted. The variable is final so the browser
		// runnable can use it.
		final String reportfilename = workspaceRoot + projectPath + File.separator + versionName
				+ File.separator + OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_TUNING_REPORT_PREFIX
				+ FileUtility.formatTS(new Date(System.currentTimeMillis())) + "_"
				+ FileUtility.getRandomString(2) + ".html";
		try
		{
			FileUtility.writeUTF8File(reportfilename, reportContents);
			if (Tracer.isEnabled())
			{
				Tracer.trace(0, this.getClass().getName(), "runTuningReport",
						"Tuning Report written successfully at " + reportfilename);
			}
		}
		catch (Exception e)
		{
			OSCMessageDialog.showErrorDialog(e);
			if (Tracer.isEnabled())
			{
				Tracer.exception(0, this.getClass().getName(), "runTuningReport", e);
			}
		}
		try
		{
			if (context != null)
			{
				if (context.getVersion() != null)
				{
					// The explorer refresh runs on the UI thread and only when a version exists,
					// since its parent is the element refreshed.
					Display.getDefault().syncExec(new Runnable()
					{
						@Override
						public void run()
						{
							ProjectExplorerContentProvider.refreshElement(context.getVersion().getParent());
							if (Tracer.isEnabled())
							{
								Tracer.trace(0, this.getClass().getName(), "runTuningReport",
										"Project Explorer refreshed successfully.");
							}
						}
					});
				}
			}
		}
		catch (Exception e)
		{
			OSCMessageDialog.showErrorDialog(e);
			if (Tracer.isEnabled())
			{
				Tracer.exception(0, this.getClass().getName(), "runTuningReport", e);
			}
		}
		try
		{
			// Opens the written file in the internal browser from the UI thread, even if the write
			// above failed.
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
			{
				@Override
				public void run()
				{
					GUIUtil.viewHTMLWithInternalBrowser(new File(reportfilename));

				}
			});
		}
		catch (Exception e)
		{
			OSCMessageDialog.showErrorDialog(e);
			if (Tracer.isEnabled())
			{
				Tracer.exception(0, this.getClass().getName(), "runTuningReport", e);
			}
		}
		if (Tracer.isEnabled())
		{
			Tracer.exit(
					0,
					className,
					"runSummaryReport()",
					"Generated tuning summary report: "
							+ (versionName != null ? versionName : "not generated."));
		}

	}

	/**
	 * Run the APG report if the APG information from explain is available locally.
	 */
	private void apReport()
	{
		if (Tracer.isEnabled())
		{
			Tracer.entry(0, className, "apReport()", "generating apg reports.");
		}
		// Only connected, non-demo contexts need a live connection; a failed check stops the
		// report.
		if (context != null && !context.isDemo() && context.getConnectionInfo() != null)
		{
			if (!verifyConnection())
			{
				return;
			}
		}
		// The QUERY_REPORT authority check applies to every project, demo ones included.
		if (!connWrapper.checkAuthority(COMPONENT.QUERY_REPORT))
		{
			return;
		}

		// update the context..
		if (context != null && !context.isDemo() && context.getConnectionInfo() != null)
		{
			// Context options are re-read from the runtime context, then the wrapper and advisor
			// status are set again on the context.
			context.updateContext(getRuntimeContext(), getRuntimeContext().getContextOptions());
			context.setConnectionWrapper(connWrapper);
			context.setAdvisorStatus(getRuntimeContext().getAdvisorStatus());
		}
		
		context.getVersion();
		String versionName = context.getVersionName();
		SQL analysisResult = context.getVSQL();
		IProcessAdapter adapter = context.getProcessAdapter();
		// The report needs a child version with the current version name and a non-empty analysis
		// result holding both explain and parse info. Otherwise an information dialog is shown.
		if (context.getStatement().containsChild(versionName) && analysisResult != null
				&& !analysisResult.getText().equals("") && (analysisResult.getInfo(adapter.getExplainInfoClassName()) != null)
				&& (analysisResult.getInfo(adapter.getParseInfoClassName()) != null))
		{
			context.getStatement().getVersion(versionName);

			// Demo projects and contexts without connection info get EXPLAIN_MODE set to 2 before
			// the action runs.
			if (context.isDemo() || context.getConnectionInfo() == null)
			{ 
				context.getContextOptions().setProperty("EXPLAIN_MODE",String.valueOf(2));
			}
			String path = null;
			// Internal projects build "/project/parent/statement/version" from names; external
			// ones use the version resource's workspace path.
			if (context.getProjectModel().isInternal())
			{
				String tempPath = File.separator + context.getProjectModel().getName();
				tempPath += File.separator + context.getStatement().getParent().getName();
				tempPath += File.separator + context.getStatement().getName();
				tempPath += File.separator + context.getVersion().getName();
				path = tempPath;
			}
			else
			{
				path = context.getVersion().getResource().getFullPath().toString();

			}
			Properties props = this.context.getPreferenceByKey("report_options", 0);
			// The dialog works on the report_options properties. Only when it returns true is the
			// path stored and the explain report action run.
			if (QueryReportUtils.showQueryReportDialog(props, this.connWrapper.getType()))
			{
				props.put("QUERY_REPORT_PATH", path);
				IProcessAdapter procAdapter = DatabaseUtil.genProcessAdapter(connWrapper.getType());

				ExplainAction action = (ExplainAction) procAdapter.getReportAction(context, props);
				action.run();
			}
			if (Tracer.isEnabled())
			{
				Tracer.exit(0, className, "apReport()", "generating apg reports.");
			}
			return;
		}
		else
		{
			MessageDialog.openInformation(GUIUtil.getShell(), OSCUIMessages.REVIEW_SINGLE_QUERY_VIEW_APG_REPORT_TITLE,
					OSCUIMessages.REVIEW_SINGLE_QUERY_VIEW_APG_REPORT_NO_SQLTEXT);
			if (Tracer.isEnabled())
			{
				Tracer
						.trace(
								18,
								className,
								"apReport()",
								"Cannot collect explain data for the report because current version has no SQL.XML,"
										+ " which is needed by the explainer even for local explain.");
			}
		}

		
	}

	/**
	 * Run all advisors.
	 * 
	 * @param summaryReport
	 */
	private void runAllAdvisors(boolean summaryReport)
	{
		// verify connection
		if (!verifyConnection())
			return;
		DatabaseType dbType = DatabaseUtil.genDatabaseType(context.getConnectionInfo());
		dbType.equals(DatabaseType.DB2ZOS);
		// Context options may have changed since the view opened, so they are refreshed before the
		// action list is built.
		updateSingleQueryContext();

		ArrayList<COMPONENT> actionlist = new ArrayList<COMPONENT>();
		
		// The list holds APG when authorised, then TUNING_REPORT when summaryReport is true.
		// Authorised with a summary gives [APG, TUNING_REPORT]; with neither an empty array is
		// passed.
		if (connWrapper.checkAuthority(COMPONENT.APG))
		{
			actionlist.add(COMPONENT.APG);
		}
		
		COMPONENT[] tuned;
		
		if (summaryReport)
		{
			actionlist.add(COMPONENT.TUNING_REPORT);
		}

		tuned = new COMPONENT[actionlist.size()];
		actionlist.toArray(tuned);

		context.setAdvisorStatus(getRuntimeContext().getAdvisorStatus());
		IProcessAdapter procAdapter = DatabaseUtil.genProcessAdapter(connWrapper.getType());
		// The adapter type comes from the wrapper, and TUNE_ALL names the action.
		ExplainAction action = procAdapter.getSCProcessAction(context, tuned, TUNE_ALL);
		action.run();

	}

	/**
	 * Set the output path and call report action.
	 */
	protected void report()
	{
		// Uses the offline check on the context's wrapper rather than a live authority check.
		if (!checkAuthority(COMPONENT.QUERY_REPORT))
		{
			return;
		}

		// Reports go into the version resource's folder; the dialog is always shown with the
		// DB2ZOS type, while the action comes from the context's type.
		IPath path = context.getVersion().getResource().getFullPath();
		Properties props = context.getProcessorProperties("report_options");
		if (QueryReportUtils.showQueryReportDialog(props, DatabaseType.DB2ZOS))
		{
			props.put("QUERY_REPORT_PATH", path.toString());
			Action action = DatabaseUtil.genProcessAdapter(context.getDatabaseType()).getReportAction(
					context, props);
			action.run();
		}

	}

	/**
	 * Opens TuningReport.html from the folder of the statement's first child, which must exist and
	 * be an IVersion. Statements whose WCC_STATEMENT attribute is "Y" are skipped.
	 */
	public void openreport4Tutorial()
	{
		// no report for workload statements
		if (context.getStatement().getSQL() != null
				&& context.getStatement().getSQL().getAttr("WCC_STATEMENT") != null
				&& context.getStatement().getSQL().getAttr("WCC_STATEMENT").equals("Y"))
		{
			return;
		}
		this.Reportpath = context.getStatement().getResource().getFullPath();
		this.Reportpath = Reportpath.append(((IVersion) context.getStatement().getChildren()[0]).getName());
		this.OUTPUT_DIRECTORY_REPORT = Reportpath.toString();
		workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
		Report_files = new ArrayList<IFile>();
		this.Reportfile = workspaceRoot.getFile(Reportpath.append("TuningReport.html"));
		Reportfile = workspaceRoot.getFile(Reportpath.append("TuningReport.html"));

		Report_files.add(Reportfile);

		if (Report_files != null)
		{
			QueryReportUtils.viewReports(OUTPUT_DIRECTORY_REPORT, Report_files);
		}
	}

	private boolean checkAuthority(COMPONENT component)
	{
		return context.getConnectionWrapper().checkAuthorityOffline(component);
	}
	
	private void updateSingleQueryContext(){
		// Context options may have changed in Preferences dialog.
		context.updateContext(getRuntimeContext(), getRuntimeContext().getContextOptions());
		// Set after updateContext so the context always ends with this view's wrapper.
		context.setConnectionWrapper(connWrapper);

	}

	public Label getNoRecoLabel()
	{
		return noRecoLabel;
	}
	
	public Label getNoRecoImage()
	{
		return noRecoImage;
	}

	public void updateRecomTabTitle(String updatedResultName)
	{
	   // A null name gives the bare tab label with no " - " suffix.
	   advisorTab.recoTab.setText(OSCUIMessages.REVIEW_SINGLE_QUERY_RECO_TAB_RECO_TAB
	   + (updatedResultName != null ? (" - " + updatedResultName) : ""));
	}
	
	 /**
	 * Load version preferences into context.
	 * Preferences that exist in version prior to context
	 * are preserved. Preferences that exist in context prior
	 * to version are loaded into version.
	 * 
	 * @param context
	 * @param version
	 */
	private void loadVersionPrefs(IContext context, IVersion version) {
		// Merges preferences in one direction only. A version with no preferences gets every
		// context set. An empty context changes nothing. Otherwise only keys the version lacks are
		// saved, so existing version entries are never overwritten. For example, version {A} and
		// context {A, B} save only {B}.
		if(version != null) {
			Map<String, Properties> versionPrefs = version.getPropertiesMap();
			Set<String> versionPrefKeys = versionPrefs.keySet();
			Map<String, Properties> contextPrefs = context.getPreferences(0);
			Set<String> contextPrefKeys = contextPrefs.keySet();
			if(versionPrefKeys == null || versionPrefKeys.size() == 0) {
				version.saveProperties(contextPrefs);
			}
			else if(contextPrefs == null || contextPrefs.size() == 0) {
				// do nothing
			}
			else {
				Map<String, Properties> missingPrefs = new HashMap<String, Properties>();
				for(String contextPrefKey : contextPrefKeys) {
					if(!versionPrefKeys.contains(contextPrefKey)) {
						missingPrefs.put(contextPrefKey, contextPrefs.get(contextPrefKey));
					}
				}
				if(missingPrefs.size() != 0) {
					version.saveProperties(missingPrefs);
				}
			}
		}
	}
}
