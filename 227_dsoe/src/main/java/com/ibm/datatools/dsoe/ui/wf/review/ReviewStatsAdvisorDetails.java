/*
 * Builds and drives a scrollable form panel for a statistics advisor report. The panel holds a
 * recommendation label, a toolbar, the recommended RUNSTATS command next to a previously saved
 * command, and collapsible sections for the explanation report, conflicts and RUNSTATS output.
 * setInput stores the ISAUIModel, raises the parent view and calls update. On LUW database types,
 * update first checks the user's authorities, then either resets the widgets or fills them through
 * selectionChanged, updateDetail and the conflict report. The runEnable, copyEnable and saveEnable
 * flags feed the actions' isEnabled overrides and are recomputed by updateActions and
 * updateToolBar from connection state, demo mode and privilege. Run, save and retrieve work is
 * handed to the model as jobs, and results come back through showResult.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.sa.luw.util.ExecuteRunstatsSP;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.DetailPanel;
import com.ibm.datatools.dsoe.ui.detail.IRunStatsResultDisplayer;
import com.ibm.datatools.dsoe.ui.detail.TabHandler4DetailUtil;
import com.ibm.datatools.dsoe.ui.detail.model.ISAUIModel;
import com.ibm.datatools.dsoe.ui.detail.model.SAReportType;
import com.ibm.datatools.dsoe.ui.tunesql.SARecommendType;
import com.ibm.datatools.dsoe.ui.util.ConnUtil;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.workflow.ui.model.Messages;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.regex.Pattern;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.part.ViewPart;

/**
 * The Statistics Advisor Report view.
 */
public class ReviewStatsAdvisorDetails extends DetailPanel implements IRunStatsResultDisplayer
{

	/**
	 * Class name passed as the source to the trace log calls made during the privilege check in
	 * update.
	 */
	private String className = ReviewStatsAdvisorDetails.class.getName();

	/**
	 * Scaling factor for size hints: the first value from GUIUtil.getSystemResolution() divided by
	 * 1024, computed once when the class loads. If that value is 1280, rate is 1.25 and
	 * TEXTAREALENGTH becomes 250.
	 */
	private static float rate = GUIUtil.getSystemResolution()[0] / 1024f;
	
    /**
     * Base height hint that refresh gives the conflict section: doubled when only that section is
     * open, used as is in the fallback layout.
     */
    private static int TEXTAREALENGTH = (int) (200 * rate);
	
    private static int SECTION_WIDTH_HINT = (int) (700 * rate);

	private Label runTitleLabel;

	/**
	 * Text for the top label; it must be set through setRecoText before createPanel, because the
	 * label receives it at creation, and update applies it again on each new input.
	 */
	protected String recoText;

	private Label recoLabel;
	
	private Label descLabel;
	
	/**
	 * Read-only text showing the previously saved command; selectionChanged fills it from the
	 * model and retrieve refills it from a background job.
	 */
	private Text prevCommand;

	/**
	 * Read-only text holding the recommended command, or the predicate for the RE_OPT_VAR
	 * recommendation type. Its content is what copy and save export, and updateActions treats an
	 * empty text as having no command.
	 */
	private Text runstatsCommend;
	
	/**
	 * Result section kept collapsed and hidden on each new input, and made visible and expanded
	 * only by showResult.
	 */
	private Section runStatsResultSection;

	/**
	 * Begin time of the model currently shown: cleared at the start of update and set again once
	 * the widgets are filled, so needRefresh can tell whether the model has changed.
	 */
	private Timestamp currentSATimeStamp;

	private Text conflict;

	/**
	 * Styled text created inside the TabHandler4DetailUtil helper and handed back through
	 * setStyleText4Parent; updateDetail and reset write the report into it.
	 */
	private StyledText detail;

	private FormToolkit toolkit;

	private Section objectSection;

	private TabHandler4DetailUtil util;

	/**
	 * Reassigned in createDetailTab: it first holds the helper's area, then the conflict section's
	 * client.
	 */
	private Composite client;

	/**
	 * Toolbar actions built in createActions. Their isEnabled overrides read the flags below, or
	 * the current reportType, instead of a stored enabled state.
	 */
	private Action summary;

	private Action detailAction;

	private Action runStatus;

	private Action runAndSave;

	private Action copyToClipboard;

	private Action retrievePrev;

	private Action saveToFile;

	private Action saveToServer;
	
    private Action createProfileAction;

    private Action updateProfileAction;

    private Action helpAction;

	/**
	 * True only when a runnable recommendation exists, the database is connected and not in demo
	 * mode, and the user has RUNSTATS privilege (reset only requires a connection). It gates run,
	 * run-and-save and save-to-server.
	 */
	private boolean runEnable;

	/**
	 * Gates copy-to-clipboard; set true by both selectionChanged and reset.
	 */
	private boolean copyEnable;

	/**
	 * Gates save-to-file and retrieve-previous; false only for the predicate recommendation type.
	 */
	private boolean saveEnable;

	/**
	 * Current report granularity; it is passed to the model when fetching the report, and the
	 * summary or detail button matching it is disabled so the two act as a toggle.
	 */
	private SAReportType reportType;
	
	/**
	 * Only the type-taking constructor sets this; it is passed to the model when a profile table
	 * is created or updated.
	 */
	private ISAUIModel.RunstatsProfileType runstatsProfileType;

	/**
	 * Set only by setInput; most methods dereference it without a null check, so they depend on
	 * setInput having run.
	 */
	private ISAUIModel saUIModel;

	private Text runStatsResult;

	private Section detailSection;

	/**
	 * Context-menu items are kept as fields so update can relabel them for LUW and
	 * selectionChanged and reset can enable or disable them.
	 */
	private MenuItem retrieveMenuItem;
	
	private MenuItem runStatsMenuItem;
	
	private MenuItem runAndSaveMenuItem;
	
	private MenuItem copyMenuItem;
	
	private MenuItem saveMenuItem;
	
	private MenuItem saveToServerMenuItem;
	
	private MenuItem createProfileMenuItem;
	
	private MenuItem updateProfileMenuItem;
	
	/**
	 * updateToolBar finds tool items by their tooltip text rather than by position, so the
	 * tooltips double as identifiers.
	 */
	private ToolBar saToolbar;
	
	/**
	 * Read when the toolbar and the context menu are built, so it must be set before createPanel.
	 * When it is false, the profile actions and menu items are never created, and the code that
	 * enables them skips them.
	 */
	private boolean showProfileTableItem;
	
	//a flag showing if the user has privileges to run RUNSTATS or not
	private boolean userPrivilegesForRUNSTATS = true;
	
	/**
	 * Row holding the missing-privilege warning; created hidden, shown by updateToolBar when
	 * privilege is missing, and disposed once privilege is confirmed.
	 */
	private Composite warningComp;
	private Label warningLabel;
	private Label warningImage;
	
	/**
	 * Scrolled form whose minimum size is recomputed after layout changes, so content scrolls
	 * instead of being squeezed.
	 */
	private ScrolledForm form;
	
	private Composite top;
	
	
	/**
	 * Constructor.
	 * 
	 */
	public ReviewStatsAdvisorDetails(ViewPart view)
	{
		
	}
	
	/**
	 * Constructor.
	 * 
	 */
	public ReviewStatsAdvisorDetails(ISAUIModel.RunstatsProfileType type)
	{
		// The profile type given here is the one used later by createProfileTable and
		// updateProfileTable.
		this.runstatsProfileType = type;
	}
	
    public ReviewStatsAdvisorDetails()
    {

    }
	
	/**
	 * Create layout.
	 */
	public Composite createPanel(Composite root)
	{
		// Display.getCurrent() is non-null only on the UI thread, so this panel must be built
		// there.
		toolkit = new FormToolkit(Display.getCurrent());
		
		top = toolkit.createComposite(root);
		top.setLayout(new FillLayout());
		
		form = toolkit.createScrolledForm(top);
		// The form body becomes the inherited panelRoot that every other widget is added to.
		panelRoot = form.getBody();
		panelRoot.setLayout(new GridLayout());

		// white background unless a high contrast scheme is active
		if(!Display.getCurrent().getHighContrast())
		{
			panelRoot.setBackground(ColorConstants.white);
		}
		
		// The wrap style, minimum width of 650 and width hint of 900 let the recommendation text
		// wrap instead of widening the form.
		recoLabel = new Label(panelRoot, SWT.WRAP);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.minimumWidth = 650;
		gd.widthHint = 900;
		recoLabel.setLayoutData(gd);
		// recoText must already be set through setRecoText; this is the only assignment at
		// creation time.
		recoLabel.setText(recoText);
		
		descLabel = new Label(panelRoot, SWT.WRAP);
		descLabel.setBackground(panelRoot.getBackground());
		GridData gdata = new GridData();
		gdata.grabExcessHorizontalSpace = true;
		gdata.horizontalAlignment = GridData.FILL;
		gdata.minimumWidth = 650;
		gdata.widthHint = 900;
		descLabel.setLayoutData(gdata);
		descLabel.setText(OSCUIMessages.REVIEW_SINGLE_STATS_DETAIL_DESC);
		
		// Creation order fixes the grid rows: labels, toolbar, warning and command row, report
		// sections, then the result section.
		createActions(panelRoot);
		
		createTop(toolkit, panelRoot);
		
		PrefUIUtil.setWhiteBackgroundForAll(panelRoot);
		
		createDetailTab(panelRoot, toolkit);
		
		createRunStatsResult(panelRoot, toolkit);
		
		// Both context menus attach to the text fields made in createTop, so they must follow it.
		// When no model is set yet, the menu labels use the generic texts, and update later
		// switches them to the LUW variants.
		addRunStatsTextMenu();

		addPrevCommandTextMenu();
		
		// Registers panelRoot with FontPropertyChangeListener under the dialog font key.
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, panelRoot);
		panelRoot.layout();
		toolkit.adapt(panelRoot);
		
		// Sets the scroll minimum to the body's preferred size, so the form scrolls once the view
		// is smaller.
		form.setMinSize(panelRoot.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		return top;
	}

	private void createRunStatsResult(Composite base, FormToolkit toolkit2)
	{
		// Collapsed result section; update also hides it, and showResult reveals and expands it.
		runStatsResultSection = toolkit.createSection(base,
				Section.TITLE_BAR | Section.TREE_NODE | Section.TWISTIE);
		runStatsResultSection.setText(OSCUIMessages.SATAB_RESULT_TITLE);
		runStatsResultSection.setLayout(new GridLayout());
		runStatsResultSection.setLayoutData(GUIUtil.createGrabHorizon());
		Composite client = toolkit.createComposite(runStatsResultSection, SWT.NONE);
		GridLayout layout = new GridLayout(1, false);
		layout.marginWidth = 10;
		client.setLayout(layout);
		runStatsResultSection.setClient(client);
		runStatsResultSection.setExpanded(false);

		// Each open or close recomputes the vertical space shares in refresh.
		runStatsResultSection.addExpansionListener(new ExpansionAdapter()
		{
			public void expansionStateChanged(ExpansionEvent e)
			{
				refresh();
			}
		});
        
		runStatsResult = toolkit.createText(client, "", SWT.MULTI | SWT.READ_ONLY | SWT.WRAP | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.BORDER); //$NON-NLS-1$		

		GridData data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		// Height scales with rate: 150 at a rate of 1.0, 187 at 1.25.
		data.heightHint = (int) (150 * rate);
		runStatsResult.setLayoutData(data);
		
	}

	private void createActions(final Composite content)
	{
		this.saToolbar = new ToolBar(content, SWT.FLAT | SWT.LEFT);
		saToolbar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(saToolbar));
		// Takes the background of the parent of content (the form body), so the toolbar blends
		// with the form.
		saToolbar.setBackground(content.getParent().getBackground());
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		saToolbar.setLayoutData(gd);

		final ToolBarManager toolbarManager = new ToolBarManager(saToolbar);

		// Selecting summary stores the new reportType before redrawing, because updateDetail reads
		// the field. isEnabled returns false while summary is already shown.
		summary = new Action()
		{
			public String getToolTipText()
			{
				return OSCUIMessages.SATAB_ACTION_SUMMARY;
			}

			public ImageDescriptor getImageDescriptor()
			{
				return ImageEntry.createImageDescriptor("statsRecSum.gif");
			}

			public void run()
			{
				reportType = SAReportType.SUMMARY;
				updateDetail(null, null, reportType);

			}

			public boolean isEnabled()
			{
				if (SAReportType.SUMMARY == reportType)
					return false;
				else
					return true;

			}
		};

		// Mirror of summary for the detailed report; only one of the two is enabled at a time.
		detailAction = new Action()
		{
			public String getToolTipText()
			{
				return OSCUIMessages.SATAB_ACTION_DETAIL;
			}

			public ImageDescriptor getImageDescriptor()
			{
				return ImageEntry.createImageDescriptor("statsRecDetail.gif");
			}

			public void run()
			{
				reportType = SAReportType.DETAIL;
				updateDetail(null, null, reportType);
			}

			public boolean isEnabled()
			{
				if (SAReportType.DETAIL == reportType)
					return false;
				else
					return true;
			}
		};

		// Run action: its image descriptor is created once per action instance, and isEnabled
		// follows runEnable.
		runStatus = new Action()
		{
			ImageDescriptor runStatusImage = ImageEntry.createImageDescriptor("statsRecRun2.gif");
			public String getToolTipText()
			{
				return OSCUIMessages.SATAB_ACTION_RUN;
			}

			public ImageDescriptor getImageDescriptor()
			{
				return runStatusImage;
			}

			public void run()
			{
				runStats();
			}

			public boolean isEnabled()
			{
				return runEnable;
			}
		};

		runAndSave = new Action()
		{
			ImageDescriptor runAndSaveImage = ImageEntry.createImageDescriptor("statsRecRunSave.gif");
			// The tooltip depends on the database type; updateToolBar matches both the generic and
			// the LUW tooltip, so both must stay distinct from the other actions' tooltips.
			public String getToolTipText()
			{
				if (saUIModel != null
						&& (saUIModel.getContext().getDatabaseType() == DatabaseType.TUTORIAL_LUW || saUIModel
								.getContext().getDatabaseType() == DatabaseType.DB2LUW))
				{
					return OSCUIMessages.WSA_LUW_TOOLBAR_TOOLTIP_RUNSAVE;
				}
				else
				{
					return OSCUIMessages.SATAB_ACTION_RUN_SAVE;
				}
			}

			public ImageDescriptor getImageDescriptor()
			{
				return runAndSaveImage;
			}

			public void run()
			{
				runAndSave();
			}

			public boolean isEnabled()
			{
				return runEnable;
			}
		};

		copyToClipboard = new Action()
		{
			public String getToolTipText()
			{
				return OSCUIMessages.SATAB_ACTION_COPY;
			}

			public ImageDescriptor getImageDescriptor()
			{
				return ImageEntry.createImageDescriptor("statsRecCopy2.gif");
			}

			public void run()
			{
				copy();
			}

			public boolean isEnabled()
			{
				return copyEnable;
			}
		};

		// Retrieve is off when no model is set or the model is in demo mode; otherwise it follows
		// saveEnable.
		retrievePrev = new Action()
		{
			ImageDescriptor retrieveImage = ImageEntry.createImageDescriptor("statsRecRetrievePrev.gif");
			public String getToolTipText()
			{
				if (saUIModel != null
						&& (saUIModel.getContext().getDatabaseType() == DatabaseType.TUTORIAL_LUW || saUIModel
								.getContext().getDatabaseType() == DatabaseType.DB2LUW))
				{
					return OSCUIMessages.WSA_LUW_TOOLBAR_TOOLTIP_RETRIEVE;
				}
				else
				{
					return OSCUIMessages.SATAB_ACTION_RETRIEVE_PERVIOUS;
				}
			}

			public ImageDescriptor getImageDescriptor()
			{
				return retrieveImage;
			}

			public void run()
			{
				retrieve();
			}

			public boolean isEnabled()
			{
				if (saUIModel == null)
					return false;

				if (saUIModel.isDemo())
					return false;

				return saveEnable;
			}
		};

		saveToFile = new Action()
		{
			public String getToolTipText()
			{
				return OSCUIMessages.SATAB_ACTION_SAVE_FILE;
			}

			public ImageDescriptor getImageDescriptor()
			{
				return ImageEntry.createImageDescriptor("statsRecSaveFile.gif");
			}

			public void run()
			{
				save();
			}

			public boolean isEnabled()
			{
				return saveEnable;
			}
		};

		// Save-to-server follows runEnable rather than saveEnable, so it is off whenever running
		// is off.
		saveToServer = new Action()
		{
			public String getToolTipText()
			{
				if (saUIModel != null
						&& (saUIModel.getContext().getDatabaseType() == DatabaseType.TUTORIAL_LUW || saUIModel
								.getContext().getDatabaseType() == DatabaseType.DB2LUW))
				{
					return OSCUIMessages.WSA_LUW_TOOLBAR_TOOLTIP_SAVE;
				}
				else
				{
					return OSCUIMessages.SATAB_ACTION_SAVE_PROFILE;
				}
			}

			public ImageDescriptor getImageDescriptor()
			{
				return ImageEntry.createImageDescriptor("statsRecSave2.gif");
			}

			public void run()
			{
				saveToServer();
			}

			public boolean isEnabled()
			{
				if (saUIModel == null)
					return false;

				if (saUIModel.isDemo())
					return false;

				return runEnable;
            }
        };
		
		// Order here is the left-to-right order on the toolbar, with separators grouping report
		// views, run actions and output actions.
		toolbarManager.add(summary);
		toolbarManager.add(detailAction);
		toolbarManager.add(new Separator());
		toolbarManager.add(runStatus);
		toolbarManager.add(runAndSave);
		toolbarManager.add(new Separator());
		toolbarManager.add(copyToClipboard);
		toolbarManager.add(retrievePrev);
		toolbarManager.add(saveToFile);
		toolbarManager.add(saveToServer);
		
		// Profile actions exist only when the flag was set before this method ran.
		if(showProfileTableItem)
        {
			toolbarManager.add(new Separator());
	        addToolbar4CreateAndUpdateProfile(toolbarManager);
        }
		toolbarManager.add(new Separator());
		
        // Help action: run dereferences saUIModel without a null check, and isEnabled keeps it off
        // while the model is null or in demo mode.
        helpAction = new Action()
        {
            public String getToolTipText()
            {
                return Messages.getString("ReviewSingleQueryFormattedQueryView_REVIEW_SINGLE_HELP");
            }

            public ImageDescriptor getImageDescriptor()
            {
                return ImageEntry.createImageDescriptor("help.gif");
            }

            public void run()
            {
            	// Non-LUW database types open one help context; DB2LUW and TUTORIAL_LUW open the
            	// other.
            	if(!saUIModel.getContext().getDatabaseType().equals(DatabaseType.DB2LUW) && 
            			!saUIModel.getContext().getDatabaseType().equals(DatabaseType.TUTORIAL_LUW))
            	{
            		PlatformUI
            		.getWorkbench()
            		.getHelpSystem()
            		.displayHelp("com.ibm.datatools.dsoe.ui.rev_db2zos_sng_stats");	
            	}
            	else
            	{
            		PlatformUI
            		.getWorkbench()
            		.getHelpSystem()
            		.displayHelp("com.ibm.datatools.dsoe.ui.rev_db2luw_sng_stats");
            	}
            }

            public boolean isEnabled()
            {
				if (saUIModel == null)
					return false;

				if (saUIModel.isDemo())
					return false;
				
            	return true;
            }
        };

		toolbarManager.add(helpAction);

		// update(true) forces the manager to build the tool items now, so saToolbar.getItems() in
		// updateToolBar sees them.
		toolbarManager.update(true);
	}

	/**
	 * Adds create-profile and update-profile actions that are enabled whenever a non-demo model is
	 * set; updateActions and updateToolBar narrow this through setEnabled calls based on
	 * connection.
	 */
	private void addToolbar4CreateAndUpdateProfile(final ToolBarManager toolbarManager)
    {
        createProfileAction = new Action()
        {
            public String getToolTipText()
            {
                return OSCUIMessages.SATAB_ACTION_CREATE_PROFILE;
            }

            public ImageDescriptor getImageDescriptor()
            {
                return ImageEntry.createImageDescriptor("statsRecCreate.gif");
            }

            public void run()
            {
                createProfileTable();
            }

            public boolean isEnabled()
            {
				if (saUIModel == null)
					return false;

				if (saUIModel.isDemo())
					return false;
				
				return true;
            }
        };

        updateProfileAction = new Action()
        {
            public String getToolTipText()
            {
                return OSCUIMessages.SATAB_ACTION_UPDATE_PROFILE;
            }

            public ImageDescriptor getImageDescriptor()
            {
                return ImageEntry.createImageDescriptor("statsRecUpdate.gif");
            }

            public void run()
            {
                updateProfileTable();
            }

            public boolean isEnabled()
            {
				if (saUIModel == null)
					return false;

				if (saUIModel.isDemo())
					return false;
				
				return true;
            }
        };

        toolbarManager.add(createProfileAction);
        toolbarManager.add(updateProfileAction);
    }

    /**
     * Saves the recommendation to the server only when checkDBStatus passes for "SA" (always in
     * demo mode). It passes no preceding job, unlike runAndSave, which passes its refresh job.
     * Otherwise an information dialog is shown.
     */
    private void saveToServer()
    {
		if(checkDBStatus("SA"))
		{
			saUIModel.saveRecommandToServer(getParentView(), null);			
		}
        else
        {
        	MessageDialog.openInformation(GUIUtil.getShell(), DBCConstants.MENU_ITEM, OSCUIMessages.REVIEW_SINGLE_STATS_DETAIL_DIALOG_WARNING_TEXT);
        }
    }

    /**
     * Each job handle returned by the model is passed to the next call. For LUW the chain is
     * runAndSave then refreshCache; for other types it is runstats, then refreshCache, then
     * saveRecommandToServer after the refresh job.
     */
    private void runAndSave()
    {
		if(checkDBStatus("SA"))
		{
			if(saUIModel.getContext().getDatabaseType()==DatabaseType.DB2LUW || saUIModel.getContext().getDatabaseType()==DatabaseType.TUTORIAL_LUW)
			{
				OSCJobHandler runstatsJob = saUIModel.runAndSave(getParentView(), this);
				saUIModel.refreshCache(getParentView(), runstatsJob);				
			}
			else
			{
				OSCJobHandler runstatsJob = saUIModel.runstats(getParentView(), this);
				
				OSCJobHandler refreshJob = saUIModel.refreshCache(getParentView(), runstatsJob);
				saUIModel.saveRecommandToServer(getParentView(), refreshJob);	
			}					
		}
        else
        {
        	// When the advisor status check fails, the same warning text as saveToServer is shown
        	// in a confirm dialog.
        	MessageDialog.openConfirm(GUIUtil.getShell(), DBCConstants.MENU_ITEM, OSCUIMessages.REVIEW_SINGLE_STATS_DETAIL_DIALOG_WARNING_TEXT);
        }
    }

	/**
	 * Delegates to the model with the profile type from construction; this panel is passed as the
	 * result displayer.
	 */
	private void createProfileTable()
	{
		this.saUIModel.createProfileTable(this.getParentView(), this.runstatsProfileType, this);
	}

	private void updateProfileTable()
	{
		this.saUIModel.updateProfileTable(this.getParentView(), this.runstatsProfileType, this);
	}

	public void setShowProfileTableItem(boolean showCreateUpdateProfileTableItem)
	{
		this.showProfileTableItem = showCreateUpdateProfileTableItem;
	}
	
	/**
	 * Starts the model's RUNSTATS job and queues a cache refresh after it; enabling is left to
	 * runEnable and the menu item state.
	 */
	private void runStats()
	{
		OSCJobHandler runstatsJob = saUIModel.runstats(getParentView(), this);
		saUIModel.refreshCache(getParentView(), runstatsJob);
	}

	
	/**
	 * Gives prevCommand a right-click menu with a single retrieve entry, labelled for LUW only if
	 * the model is already known.
	 */
	private void addPrevCommandTextMenu()
	{
		Menu menu = new Menu(this.prevCommand.getShell());
		retrieveMenuItem = new MenuItem(menu, SWT.PUSH);
		if (saUIModel != null
				&& (saUIModel.getContext().getDatabaseType() == DatabaseType.TUTORIAL_LUW || saUIModel.getContext()
						.getDatabaseType() == DatabaseType.DB2LUW))
		{
			retrieveMenuItem.setText(OSCUIMessages.WSA_LUW_TOOLBAR_TOOLTIP_RETRIEVE);
		}
		else
		{
			retrieveMenuItem.setText(OSCUIMessages.SATAB_ACTION_RETRIEVE_PERVIOUS);
		}
		retrieveMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				retrieve();
			}
		});
		retrieveMenuItem.setImage(ImageEntry.createImage("statsRecRetrievePrev.gif"));
		this.prevCommand.setMenu(menu);
	}
	
	/**
	 * Gives runstatsCommend a right-click menu that repeats the toolbar's run, run-and-save, copy,
	 * save-to-file, save-to-server and, if the flag allows, profile entries.
	 */
	private void addRunStatsTextMenu()
	{
		Menu menu = new Menu(this.runstatsCommend.getShell());
		runStatsMenuItem = new MenuItem(menu, SWT.PUSH);
		runStatsMenuItem.setText(OSCUIMessages.SATAB_ACTION_RUN);
		runStatsMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				runStats();
			}
		});
		runStatsMenuItem.setImage(ImageEntry.createImage("statsRecRun2.gif"));

		runAndSaveMenuItem = new MenuItem(menu, SWT.PUSH);
		if (saUIModel != null
				&& (saUIModel.getContext().getDatabaseType() == DatabaseType.TUTORIAL_LUW || saUIModel.getContext()
						.getDatabaseType() == DatabaseType.DB2LUW))
		{
			runAndSaveMenuItem.setText(OSCUIMessages.WSA_LUW_TOOLBAR_TOOLTIP_RUNSAVE);
		}
		else
		{
			runAndSaveMenuItem.setText(OSCUIMessages.SATAB_ACTION_RUN_SAVE);
		}
		runAndSaveMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				runAndSave();
			}
		});
		runAndSaveMenuItem.setImage(ImageEntry.createImage("statsRecRunSave.gif"));

		copyMenuItem = new MenuItem(menu, SWT.PUSH);
		copyMenuItem.setText(OSCUIMessages.SATAB_ACTION_COPY);
		copyMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				copy();
			}
		});
		copyMenuItem.setImage(ImageEntry.createImage("statsRecCopy2.gif"));
		
		saveMenuItem = new MenuItem(menu, SWT.PUSH);
		saveMenuItem.setText(OSCUIMessages.SATAB_ACTION_SAVE_FILE);
		saveMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				save();
			}
		});
		saveMenuItem.setImage(ImageEntry.createImage("statsRecSaveFile.gif"));
		
		saveToServerMenuItem = new MenuItem(menu, SWT.PUSH);
		if (saUIModel != null
				&& (saUIModel.getContext().getDatabaseType() == DatabaseType.TUTORIAL_LUW || saUIModel.getContext()
						.getDatabaseType() == DatabaseType.DB2LUW))
		{
			saveToServerMenuItem.setText(OSCUIMessages.WSA_LUW_TOOLBAR_TOOLTIP_SAVE);
		}
		else
		{
			saveToServerMenuItem.setText(OSCUIMessages.SATAB_ACTION_SAVE_PROFILE);
		}
		saveToServerMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				saveToServer();
			}
		});
		saveToServerMenuItem.setImage(ImageEntry.createImage("statsRecSave2.gif"));
		
		if(showProfileTableItem)
        {
			createProfileMenuItem = new MenuItem(menu, SWT.PUSH);
			createProfileMenuItem.setText(OSCUIMessages.SATAB_MENU_CREATE_PROFILE);
			createProfileMenuItem.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					createProfileTable();
				}
			});
			createProfileMenuItem.setImage(ImageEntry.createImage("statsRecCreate.gif"));
	        
			updateProfileMenuItem = new MenuItem(menu, SWT.PUSH);
			updateProfileMenuItem.setText(OSCUIMessages.SATAB_MENU_UPDATE_PROFILE);
			updateProfileMenuItem.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					updateProfileTable();
				}
			});
			updateProfileMenuItem.setImage(ImageEntry.createImage("statsRecUpdate.gif"));
        }
		
		this.runstatsCommend.setMenu(menu);
	}
	
	/**
	 * Builds the explanation section around a TabHandler4DetailUtil helper and the conflict
	 * section below it, both collapsed, with expansion routed to refresh.
	 */
	private void createDetailTab(Composite base, FormToolkit toolkit)
	{
		objectSection = toolkit.createSection(base, Section.TITLE_BAR
				| Section.TWISTIE);
		objectSection.setText(OSCUIMessages.SADETAILTAB_EXPLAIN);
		objectSection.setLayout(new GridLayout());
		objectSection.setLayoutData(GUIUtil.createGrabHorizon());
		Composite body = toolkit.createComposite(objectSection, SWT.NONE);
		body.setLayout(new GridLayout());
		objectSection.setClient(body);
		objectSection.setExpanded(false);

		objectSection.addExpansionListener(new ExpansionAdapter()
		{
			public void expansionStateChanged(ExpansionEvent e)
			{
				refresh();
			}
		});

		client = new Composite(body, SWT.NONE);
		client.setLayout(new GridLayout());
		client.setLayoutData(GUIUtil.createGrabBoth());

		// The helper calls back into this panel: its update hooks redraw through updateDetail with
		// the current reportType, and setStyleText4Parent hands over the StyledText stored in
		// detail.
		util = new TabHandler4DetailUtil()
		{

			protected void update()
			{
				updateDetail(null, null, reportType);

			}

			protected void update(Pattern pattern, Object nodeType)
			{
				updateDetail(pattern, nodeType, reportType);
			}

			protected void setSashForm4Parent(SashForm sashForm)
			{

			}

			protected void setStyleText4Parent(StyledText detail)
			{
				ReviewStatsAdvisorDetails.this.detail = detail;

			}
		};
		// detail is available only after the helper passes its StyledText through
		// setStyleText4Parent, so updateDetail and reset depend on this call having done so.
		util.createDetailSection(client);

		detailSection = toolkit.createSection(base, Section.TITLE_BAR
				| Section.TREE_NODE | Section.TWISTIE);
		detailSection.setText(OSCUIMessages.SADETAILTAB_CONFLICT);
		detailSection.setLayout(new GridLayout());
		detailSection.setLayoutData(GUIUtil.createGrabHorizon());
		client = toolkit.createComposite(detailSection, SWT.NONE);
		client.setLayout(new GridLayout());
		detailSection.setClient(client);
		detailSection.setExpanded(false);
		detailSection.addExpansionListener(new ExpansionAdapter()
		{
			public void expansionStateChanged(ExpansionEvent e)
			{
				refresh();
			}
		});
		// Conflict text is made read-only after creation; its width hint scales with rate (400 at
		// 1.0).
		conflict = toolkit.createText(client, "", SWT.MULTI | SWT.BORDER | SWT.V_SCROLL| SWT.WRAP); 
		GridData data = new GridData();
		data.heightHint = 200;
		data.widthHint = (int) (400 * rate);
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = GridData.FILL;

		conflict.setLayoutData(data);
		conflict.setEditable(false);

	}

	/**
	 * Gets the report from the model using the reportType field; every caller in this class passes
	 * that same field as type. A null report shows the "none" message, and the actions are then
	 * re-evaluated.
	 */
	public void updateDetail(Pattern pattern, Object nodeType, SAReportType type)
	{
		String eresult = saUIModel.getSAReport(pattern, nodeType, reportType);
		if (eresult == null)
			detail.setText(OSCUIMessages.SADETAILTAB_NONE);
		else
			detail.setText(eresult);
		updateActions();

		if (GUIUtil.isTraceEnabled())
			GUIUtil.simpleExit(this.getClass().getName(), "update");
	}

	/**
	 * Replaces any run of four or more equal signs with one fixed-length run, and any run of ten
	 * or more hyphens with another, so rule lines of different lengths come out the same width.
	 */
	private String trimOffEqualSign(String string)
	{
		string = string.replaceAll("====+", "=============================");
		string = string.replaceAll("----------+", "------------------------------------------------");
		return string;
	}

	/**
	 * Run, run-and-save and save-to-server need both a command and a live connection; copy and
	 * save-to-file need only a command. An empty command field with a live connection disables all
	 * five, and updateToolBar then applies its own rules.
	 */
	private void updateActions()
	{
		boolean hasCmd = !"".equals(this.runstatsCommend.getText());

		// Connected means connection info exists and the config cache manager reports an active
		// connection in its dbinfo; any null along the way counts as disconnected.
		boolean isDBConnected = saUIModel.getContext().getConnectionInfo() != null;

		if(isDBConnected)
		{
			isDBConnected = saUIModel.getContext().getDBConfigCacheManager() != null &&
			saUIModel.getContext().getDBConfigCacheManager().getDbinfo() != null &&
			saUIModel.getContext().getDBConfigCacheManager().getDbinfo().isDBConnectionActive();
		}
		
		runStatus.setEnabled(hasCmd && isDBConnected);
		runAndSave.setEnabled(hasCmd && isDBConnected);
		copyToClipboard.setEnabled(hasCmd);
		saveToFile.setEnabled(hasCmd);
		saveToServer.setEnabled(hasCmd && isDBConnected);
        if(showProfileTableItem)
        {
        	createProfileAction.setEnabled(isDBConnected);
        	updateProfileAction.setEnabled(isDBConnected);
        }

        updateToolBar();
	}

	/**
	 * Builds the hidden privilege-warning row, then a two-column grid of equal width: titles on
	 * the first row, recommended and previous command texts on the second.
	 */
	private void createTop(FormToolkit toolkit, Composite base)
	{
		
		warningComp = new Composite(base, SWT.NONE);
		warningComp.setLayoutData(new GridData());
		GridLayout g2 = new GridLayout();
		g2.numColumns = 2;
		warningComp.setLayout(g2);
		warningImage = new Label(warningComp, SWT.LEFT);
		warningLabel = new Label(warningComp, SWT.LEFT | SWT.WRAP);
		GridData gd3 = new GridData();
		gd3.grabExcessHorizontalSpace = true;
		gd3.horizontalAlignment = GridData.FILL;
		gd3.minimumWidth = 650;
		gd3.widthHint = 900;
		warningLabel.setLayoutData(gd3);
		warningImage.setImage(ImageEntry.createImage("partial.gif"));
		// Both warning messages are joined with a space into one wrapped label.
		warningLabel.setText(OSCUIMessages.WSA_LUW_USER_PRIVILEGE_RUNSTATS_MSG + " "
					+ OSCUIMessages.WSA_LUW_USER_PRIVILEGE_RUNSTATS_MSG1);
		warningImage.setVisible(false);
		warningLabel.setVisible(false);
	
		Composite client = toolkit.createComposite(base, SWT.NONE);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		client.setLayoutData(data);
		client.setLayout(new GridLayout(2, true));

		runTitleLabel = toolkit.createLabel(client, OSCUIMessages.SATAB_RECOMMEND_RUNDETAIL, SWT.LEFT);
		runTitleLabel.setLayoutData(GUIUtil.createGrabHorizon());

		Label desc = toolkit.createLabel(client, OSCUIMessages.SATAB_RECOMMEND_REASONDETAIL, SWT.LEFT);
		desc.setLayoutData(GUIUtil.createGrabHorizon());

		runstatsCommend = toolkit.createText(client, "", SWT.MULTI | SWT.WRAP
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.READ_ONLY | SWT.BORDER);
		data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.widthHint = (int) (100 * rate);
		data.heightHint = (int) (130 * rate);
		runstatsCommend.setLayoutData(data);
		// Screen readers take the field's name from runTitleLabel, whose text switches between the
		// RUNSTATS title and the predicate title.
		runstatsCommend.getAccessible().addAccessibleListener(new AccessibleAdapter()
		{
			public void getName(AccessibleEvent event)
			{
				event.result = runTitleLabel.getText();
			}
		});

		prevCommand = toolkit.createText(client, "", SWT.MULTI | SWT.WRAP
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.READ_ONLY | SWT.BORDER);
		data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.widthHint = (int) (100 * rate);
		data.heightHint = (int) (130 * rate);
		prevCommand.setLayoutData(data);

	}

	/**
	 * Asks for a file, appends ".txt" unless the name already ends with it in any case ("stats"
	 * becomes "stats.txt", "A.TXT" is kept), asks before overwriting, then writes the command text
	 * as UTF-8.
	 */
	private void save()
	{
		FileDialog dialog = new FileDialog(GUIUtil.getShell(), SWT.SAVE);
		dialog.setFilterNames(new String[]
		{ "Text Files (*.txt)" });
		dialog.setFilterExtensions(new String[]
		{ "*.txt" });
		String name = dialog.open();
		if (name != null)
		{
			if (!name.toLowerCase().endsWith(".txt"))
				name += ".txt";
			if (!GUIUtil.overwriteExistConfirm(new File(name)))
			{
				return;
			}

			try
			{
				FileOutputStream fos = new FileOutputStream(name);
				try
				{
					fos.write(runstatsCommend.getText().getBytes("UTF-8"));
				}
				finally
				{
					// Closing in finally releases the file even when the write throws.
					fos.close();
				}
			}
			catch (FileNotFoundException ex)
			{
				// Write failures are logged only when logging or tracing is on. The user
				// sees an error message.
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(ex, ReviewStatsAdvisorDetails.class.getName(), "save", "");
				MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.SATAB_ACTION_SAVE_FILE, ex.getMessage());
			}
			catch (IOException ex)
			{
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(ex, ReviewStatsAdvisorDetails.class.getName(), "save", "");
				MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.SATAB_ACTION_SAVE_FILE, ex.getMessage());
			}
		}
	}

	private void copy()
	{
		// Puts the command text on the shared clipboard as plain text.
		Clipboard clipboard = GUIUtil.getClipboard();
		// Create a text transfer for the widget's content.
		TextTransfer text_transfer = TextTransfer.getInstance();
		StringBuffer string_buffer = new StringBuffer();
		string_buffer.append(runstatsCommend.getText());

		// Copy the content of the widget to the clipboard.
		clipboard.setContents(new Object[]
		{ string_buffer.toString() }, new Transfer[]
		{ text_transfer });
	}

	/**
	 * Fetches the saved command in a job when the advisor status check passes. The job's thread
	 * posts its work with asyncExec, so the model call and the widget update run on the UI thread;
	 * the caller is then notified.
	 */
	private void retrieve()
	{
		if(!checkDBStatus("SA"))
		{
        	MessageDialog.openConfirm(GUIUtil.getShell(), DBCConstants.MENU_ITEM, OSCUIMessages.REVIEW_SINGLE_STATS_DETAIL_DIALOG_WARNING_TEXT);
		}
		else
		{
			OSCUserThread thread = new OSCUserThread()
			{
				public void run()
				{
					Display.getDefault().asyncExec(new Runnable()
					{
						public void run()
						{
							prevCommand.setText(saUIModel.getSavedRunStatsCommandbyJob());
							getCaller().notify(new Notification());
						}
					});
				}
			};
			OSCJobHandler job = new OSCJobHandler(OSCUIMessages.SATAB_JOB_RETRIEVE_PERVIOUS_CMD, thread); 
			// The job cannot be cancelled and is marked as a user job, so Eclipse shows it to the
			// user.
			job.setCancelable(false);
			job.setUser(true);
			job.schedule();
		}
	}

	/**
	 * Refreshes the panel for the current model. For non-demo LUW connections it first sets
	 * userPrivilegesForRUNSTATS from a query against the connection user's authorities, before the
	 * toolbar and menus are recomputed from that flag.
	 */
	public void update()
	{

		if(!isDemo() && (saUIModel.getContext().getDatabaseType().equals(DatabaseType.DB2LUW) || saUIModel.getContext().getDatabaseType().equals(DatabaseType.TUTORIAL_LUW)))
		{	
			String[] connParameters = ConnUtil.getConnectionParameter(saUIModel.getContext()
					.getConnectionProvider().getConnectionProfile());
			// The first connection parameter is used as the user id.
			String userid = connParameters[0];
			// escape quotes so the user id stays inside the SQL string literal
			String escapedUserid = String.valueOf(userid).replace("'", "''");
			
			// Counts listed authorities held directly, through a group, through PUBLIC or through
			// a role; at least one match means the user may run RUNSTATS.
			String sql = "SELECT count(*) FROM "
				+ "TABLE "
				+ "(SYSPROC.AUTH_LIST_AUTHORITIES_FOR_AUTHID "
				+ "('" + escapedUserid + "', 'U') ) AS T where AUTHORITY IN ('SYSADM', 'SYSCTRL', 'SYSMAINT', 'DBADM', 'SQLADM', 'CONTROL', 'LOAD') "
				+ "AND (D_USER = 'Y' OR D_GROUP = 'Y' OR D_PUBLIC = 'Y' OR ROLE_USER = 'Y' OR ROLE_GROUP = 'Y' "
				+ "OR ROLE_PUBLIC = 'Y' OR D_ROLE = 'Y')  ";	
			DynamicSQLExecutor dynamicExecutor = SQLExecutorFactory.newDynamicSQLExecutor(saUIModel.getContext().getConnection());
			try {	
				dynamicExecutor.setSQLStatement(sql);
				ResultSet rs = dynamicExecutor.executeQuery();
				int count=0;	
				// A null first column leaves count at 0, which clears the privilege flag.
				if(rs.next() && rs.getString(1)!=null){
					count = rs.getInt(1);
				}	
				if(count >= 1)
					userPrivilegesForRUNSTATS = true;
				else
					userPrivilegesForRUNSTATS = false;
				if(GUIUtil.isTraceEnabled())
					GUIUtil.infoLogTrace(className, "checkLUWExplainPriv", "Succeeded to check RUNSTATS privilege for user. The count(*) returned " + count);
			}catch (ConnectionFailException e) {
				userPrivilegesForRUNSTATS = false;
				GUIUtil.infoLogTrace(className, "checkLUWExplainPriv", "Connection Failed, and user has no RUNSTATS EXECUTE privilege.");	
			} catch (OSCSQLException ose) {
				// on -551/-440 try RUNSTATS through the stored procedure; -2311 means no privilege
				if(ose.getMessage().contains("-551") || ose.getMessage().contains("-440"))
				{
					try {
						if(!saUIModel.isDemo() && saUIModel.getContext().getConnectionInfo() != null)
							ExecuteRunstatsSP.execute(saUIModel.getContext().getConnection(), "RUNSTATS on TABLE SYSIBM.SYSTABLES"); //$NON-NLS-1$
					} catch (DSOEException e) {
						if(e.getMessage().contains("-2311"))
						{
							userPrivilegesForRUNSTATS = false;
							GUIUtil.infoLogTrace(className, "checkLUWExplainPriv", "User has no RUNSTATS EXECUTE privilege.");
						}
					}
				}
			} catch (SQLException e) {
				userPrivilegesForRUNSTATS = false;
				GUIUtil.infoLogTrace(className, "checkLUWExplainPriv", "User has no RUNSTATS EXECUTE privilege.");
			}finally
			{
				// The executor is released on every path, including the failure paths.
				SQLExecutorFactory.releaseSQLExecutor(dynamicExecutor);
			}
		}

		if (GUIUtil.isTraceEnabled())
			GUIUtil.simpleEntry(this.getClass().getName(), "update");
		// A model without a version, SQL or SA info is shown as an empty page and the rest of the
		// update is skipped.
		if (needReset())
		{
			reset();
			return;
		}

		needRefresh();
		partReset();

		// Cleared so the timestamp stays empty if the fill below fails part-way.
		currentSATimeStamp = null;
		recoLabel.setText(recoText);
		
		if(runStatsResultSection.isVisible())
			runStatsResultSection.setVisible(false);
		
		// Widgets are created with the generic labels, so LUW inputs get their LUW tooltips and
		// menu texts here.
		if (saUIModel.getContext().getDatabaseType() == DatabaseType.TUTORIAL_LUW || saUIModel.getContext().getDatabaseType() == DatabaseType.DB2LUW)
		{
			this.runStatsResultSection.setVisible(false);
			runAndSave.setToolTipText(OSCUIMessages.WSA_LUW_TOOLBAR_TOOLTIP_RUNSAVE);
			retrievePrev.setToolTipText(OSCUIMessages.WSA_LUW_TOOLBAR_TOOLTIP_RETRIEVE);
			saveToServer.setToolTipText(OSCUIMessages.WSA_LUW_TOOLBAR_TOOLTIP_SAVE);
			
			retrieveMenuItem.setText(OSCUIMessages.WSA_LUW_TOOLBAR_TOOLTIP_RETRIEVE);
			runAndSaveMenuItem.setText(OSCUIMessages.WSA_LUW_TOOLBAR_TOOLTIP_RUNSAVE);
			saveToServerMenuItem.setText(OSCUIMessages.WSA_LUW_TOOLBAR_TOOLTIP_SAVE);
		}
		
		
		// Fills the command texts and enable flags before the report is drawn.
		this.selectionChanged();

		util.setObjectTypes(saUIModel.getObjectTypes());

		// Each new input starts from the model's default report type, replacing any toggle the
		// user made earlier.
		reportType = saUIModel.getDefaultSAReportType();
		updateDetail(null, null, reportType);

		String sctext = saUIModel.getConflictReport();

		// An empty or null conflict report shows the "no conflict" message.
		if (sctext != null && !sctext.equals(""))
			conflict.setText(saUIModel.getConflictReport());
		else
			conflict.setText(OSCUIMessages.SADETAILTAB_NOCONFLICT);

		currentSATimeStamp = saUIModel.getBeginTime();
		
		form.setMinSize(panelRoot.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		panelRoot.layout();
		if (GUIUtil.isTraceEnabled())
			GUIUtil.simpleExit(this.getClass().getName(), "update");
	}

	/**
	 * Shares vertical space among the three collapsible sections according to which are open;
	 * called on every expand or collapse.
	 */
	private void refresh()
	{
		form.setMinSize(panelRoot.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		// Guards against calls made before createDetailTab and createRunStatsResult have built the
		// sections.
		if (objectSection == null || detailSection == null)
			return;

		if (detailSection == null || objectSection == null || runStatsResultSection == null)
			return;

		int textareaLength = TEXTAREALENGTH;

		((GridData) objectSection.getLayoutData()).grabExcessVerticalSpace = objectSection
				.isExpanded()
				&& !detailSection.isExpanded();
		((GridData) detailSection.getLayoutData()).grabExcessVerticalSpace = detailSection
				.isExpanded()
				&& !objectSection.isExpanded();

		((GridData) runStatsResultSection.getLayoutData()).grabExcessVerticalSpace = runStatsResultSection.isExpanded()
				&& !detailSection.isExpanded() && !objectSection.isExpanded();

		// Example with a rate of 1.0: only the conflict section open gives it a height hint of
		// 400; both report sections open with the result section closed falls to the last branch,
		// which sets the hint to 200 and makes all three fill.
		if (objectSection.isExpanded() && !detailSection.isExpanded())
			((GridData) objectSection.getLayoutData()).verticalAlignment = GridData.FILL;
		else if (detailSection.isExpanded() && !objectSection.isExpanded())
		{
			((GridData) detailSection.getLayoutData()).verticalAlignment = GridData.FILL;
			((GridData) detailSection.getLayoutData()).heightHint = textareaLength * 2;
		}
		else if(runStatsResultSection.isExpanded())
		{
			((GridData) runStatsResultSection.getLayoutData()).verticalAlignment = GridData.FILL;
		}
		else
		{
			((GridData) detailSection.getLayoutData()).verticalAlignment = GridData.FILL;
			((GridData) detailSection.getLayoutData()).heightHint = textareaLength;
			((GridData) objectSection.getLayoutData()).verticalAlignment = GridData.FILL;
			((GridData) runStatsResultSection.getLayoutData()).verticalAlignment = GridData.FILL;
		}
		panelRoot.layout();
	}

	/**
	 * Loads the recommendation into the command fields and sets the flags. The predicate type
	 * disables run and save; missing privilege disables only run; otherwise run needs a non-demo
	 * connected database. With no recommendation it falls back to reset.
	 */
	private void selectionChanged()
	{
        boolean isDBConnected = saUIModel.getContext().getConnectionInfo() != null;
        
        if(isDBConnected)
        {
        	isDBConnected = saUIModel.getContext().getDBConfigCacheManager() != null &&
			saUIModel.getContext().getDBConfigCacheManager().getDbinfo() != null &&
			saUIModel.getContext().getDBConfigCacheManager().getDbinfo().isDBConnectionActive();
        }
        
		// The title is reset first, so switching from a predicate recommendation back to a
		// RUNSTATS one restores it.
		this.runTitleLabel.setText(OSCUIMessages.SATAB_RECOMMEND_RUNDETAIL);
		
		if (saUIModel.isRecommendationExist())
		{
			if (SARecommendType.RE_OPT_VAR == saUIModel.getSaRecommendType())
			{
				this.runTitleLabel.setText(OSCUIMessages.SATAB_RECOMMEND_PREDICATE);
				// With a null predicate the field keeps its previous text.
				if (saUIModel.getPredicateForReport() != null)
					runstatsCommend.setText(saUIModel.getPredicateForReport());
				runEnable = false;
				saveEnable = false;
			}
			else if(!userPrivilegesForRUNSTATS)
			{
				runstatsCommend.setText(saUIModel.getRunStatsCommandTxt());
				runEnable = false;
				saveEnable = true;
			}
			else
			{
				runstatsCommend.setText(saUIModel.getRunStatsCommandTxt());
				runEnable = !saUIModel.isDemo() && isDBConnected;
				saveEnable = true;
			}
			
			this.runStatsMenuItem.setEnabled(runEnable);
			this.runAndSaveMenuItem.setEnabled(runEnable);
			this.saveMenuItem.setEnabled(saveEnable);
			// Save-to-server and retrieve in the menu also need a live connection, on top of their
			// flags.
			this.saveToServerMenuItem.setEnabled(runEnable && isDBConnected);
			this.retrieveMenuItem.setEnabled(saveEnable && isDBConnected);
			
			prevCommand.setText(saUIModel.getSavedRunStatsCommand());
			copyEnable = true;			
			updateDetail(null, null, reportType);
		}
		else
		{
			reset();
		}
		
		updateToolBar();
	}

	/**
	 * Empties both command fields and shows the "none" report and "no conflict" texts. Copy and
	 * save are left on, and run follows the connection state alone.
	 */
	private void reset()
	{
        boolean isDBConnected = saUIModel.getContext().getConnectionInfo() != null;
        
        if(isDBConnected)
        {
        	isDBConnected = saUIModel.getContext().getDBConfigCacheManager() != null &&
			saUIModel.getContext().getDBConfigCacheManager().getDbinfo() != null &&
			saUIModel.getContext().getDBConfigCacheManager().getDbinfo().isDBConnectionActive();
        }
        
		partReset();
		
		runstatsCommend.setText("");
		prevCommand.setText("");
		runEnable = isDBConnected;
		copyEnable = true;
		saveEnable = true;
		conflict.setText(OSCUIMessages.SADETAILTAB_NOCONFLICT);
		detail.setText(OSCUIMessages.SADETAILTAB_NONE);
		this.runStatsMenuItem.setEnabled(runEnable);
		this.runAndSaveMenuItem.setEnabled(runEnable);
		this.saveMenuItem.setEnabled(saveEnable);
		this.saveToServerMenuItem.setEnabled(runEnable && isDBConnected);
		this.retrieveMenuItem.setEnabled(saveEnable && isDBConnected);
		
		if (GUIUtil.isTraceEnabled())
			GUIUtil.exitTraceOnly(this.getClass().getName(), "reset",
					"the page has been reset");
	}

	private void partReset()
	{
	}

	/**
	 * True when nothing has been shown yet or the model's begin time differs from the one last
	 * shown.
	 */
	public boolean needRefresh()
	{
		if (currentSATimeStamp == null || !saUIModel.getBeginTime().equals(currentSATimeStamp))

			return true;
		else
			return false;
	}

	/**
	 * True when the model has no version, the version has no SQL, or there is no SA info; update
	 * then resets instead of filling.
	 */
	public boolean needReset()
	{
		if (saUIModel.getVersion() == null || saUIModel.getVersion().getSQL() == null)
		{
			return true;
		}
		else
		{
			if (saUIModel.getSAInfo() == null)
				return true;
			else
				return false;
		}
	}

	/**
	 * The input must be an ISAUIModel; it is stored before update runs because update reads it
	 * throughout.
	 */
	public void setInput(Object input)
	{
		this.saUIModel = (ISAUIModel) input;

		bringToTop();

		update();
	}

	/**
	 * Brings the parent view to the front; this needs an active workbench window and page.
	 */
	private void bringToTop()
	{
		IWorkbench workbench = PlatformUI.getWorkbench();
		workbench.getActiveWorkbenchWindow().getActivePage().bringToTop(
				this.getParentView());
	}

	/**
	 * Update tool bar.
	 */
	protected void updateToolBar()
	{
		if(!warningImage.isDisposed() && warningImage != null){
			warningImage.setVisible(false);
			warningLabel.setVisible(false);
		}
		
	    boolean isDBConnected = saUIModel.getContext().getConnectionInfo() != null;
	    
	    if(isDBConnected)
	    {
	    	isDBConnected = saUIModel.getContext().getDBConfigCacheManager() != null &&
			saUIModel.getContext().getDBConfigCacheManager().getDbinfo() != null &&
			saUIModel.getContext().getDBConfigCacheManager().getDbinfo().isDBConnectionActive();
	    }
	    
		ToolItem[] items = saToolbar.getItems();	
	
		for (int i = 0; i < items.length; i++)
		{
			if (items[i].getToolTipText() !=null && items[i].getToolTipText().equals(OSCUIMessages.SATAB_ACTION_SUMMARY))
			{
				Boolean type = (SAReportType.SUMMARY == reportType);
				// The expression reduces to !type: with reportType DETAIL, the summary item is
				// enabled and the detail item disabled.
				items[i].setEnabled(type ? !"enabled".equalsIgnoreCase("enabled") : "enabled".equalsIgnoreCase("enabled"));
			}
			else if (items[i].getToolTipText() != null && items[i].getToolTipText().equals(OSCUIMessages.SATAB_ACTION_DETAIL))
			{
				Boolean type = (SAReportType.DETAIL == reportType);
				items[i].setEnabled(type ? !"enabled".equalsIgnoreCase("enabled") : "enabled".equalsIgnoreCase("enabled"));
			}
			else
				items[i].setEnabled("enabled".equalsIgnoreCase("enabled"));
		}
		if (isDemo() || !isDBConnected)
		{
			runStatus.setEnabled(false);
			runAndSave.setEnabled(false);
			retrievePrev.setEnabled(false);
			saveToServer.setEnabled(false);
			
	        if (showProfileTableItem){
	        	createProfileAction.setEnabled(false);
	        	updateProfileAction.setEnabled(false);
	        }
	        
			// Items are matched by tooltip, covering both the generic and LUW wording, and given
			// dedicated disabled images.
			for (int i = 0; i < items.length; i++)
			{			
				if(saToolbar.getItem(i) !=null && saToolbar.getItem(i).getToolTipText() !=null ){
					if (saToolbar.getItem(i).getToolTipText().equals(OSCUIMessages.SATAB_ACTION_RUN))
					{
						saToolbar.getItem(i).setEnabled(false);
						saToolbar.getItem(i).setDisabledImage(ImageEntry.createImage("statsRecRun_disabled.gif"));
					}
					else if (saToolbar.getItem(i).getToolTipText().equals(OSCUIMessages.SATAB_ACTION_RUN_SAVE) || saToolbar.getItem(i).getToolTipText().equals(OSCUIMessages.WSA_LUW_TOOLBAR_TOOLTIP_RUNSAVE) )
					{
						saToolbar.getItem(i).setEnabled(false);
						saToolbar.getItem(i).setDisabledImage(ImageEntry.createImage("statsRecRunSave_disabled.gif"));
					}
					else if (saToolbar.getItem(i).getToolTipText().equals(OSCUIMessages.SATAB_ACTION_SAVE_PROFILE) || saToolbar.getItem(i).getToolTipText().equals(OSCUIMessages.WSA_LUW_TOOLBAR_TOOLTIP_SAVE) )
					{
						saToolbar.getItem(i).setEnabled(false);
						saToolbar.getItem(i).setDisabledImage(ImageEntry.createImage("statsRecSaveProf_disabled.gif"));
					}
					else if (saToolbar.getItem(i).getToolTipText().equals(OSCUIMessages.SATAB_ACTION_RETRIEVE_PERVIOUS) || saToolbar.getItem(i).getToolTipText().equals(OSCUIMessages.WSA_LUW_TOOLBAR_TOOLTIP_RETRIEVE) )
					{
						saToolbar.getItem(i).setEnabled(false);
						saToolbar.getItem(i).setDisabledImage(ImageEntry.createImage("statsRecRetrievePrev_disabled.gif"));
					}
				}		
			}
			// Returning here skips the privilege branch, so the warning never shows while
			// disconnected or in demo mode.
			return;
		}
		
		if(!userPrivilegesForRUNSTATS)
		{
			if(!warningImage.isDisposed())
			{
				warningImage.setVisible(true);
				warningLabel.setVisible(true);
			}
			runStatus.setEnabled(false);
            runAndSave.setEnabled(false);
            saveToServer.setEnabled(false);
		}
		else {
			// Disposing the row removes it from the layout for good; the isDisposed checks above
			// keep later calls from touching its labels.
			warningComp.dispose();
			panelRoot.layout();
		}	
	}
	


	/**
	 * Called without a status, so the result is treated as a success.
	 */
	public void showResult(String result)
	{
		showResult(result, true);
	}
	


	
	/**
	 * Shows the RUNSTATS output, collapses the two report sections and opens the result section.
	 * The widget calls here run on the calling thread, so this method expects the UI thread;
	 * syncExec then runs the dialog there.
	 */
	public void showResult(String result, boolean isSuccess)
	{
		runStatsResult.setText(result);

		this.objectSection.setExpanded(false);
		this.detailSection.setExpanded(false);
	    
	    runStatsResultSection.setVisible(true);
	    runStatsResultSection.setExpanded(true);
		
		final boolean success = isSuccess;

		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
		{
			public void run()
			{
				// A failed run shows an error and stops, so there is no rerun offer.
				if (!success) {
					MessageDialog
							.openError(GUIUtil.getShell(),
									OSCUIMessages.REVIEW_WSADETAILS_RUNSTATS_FAILED_TITLE,
									OSCUIMessages.REVIEW_WSADETAILS_RUNSTATS_FAILED);
					return;
				}

				boolean rerun = MessageDialog.openConfirm(GUIUtil.getShell(), OSCUIMessages.DIALOG_INFORMATION,
						OSCUIMessages.REVIEW_SINGLE_STATS_DETAIL_RERUN_DIALOG_TEXT);
				// Confirming asks the workflow service to select that menu item.
				if(rerun){
					saUIModel.getContext().getWorkflowContext().getService().selectMenuItem("TAB04.CATEGORY01.MENUITEM02");	
				}
			}
		});
	}


	public void openDemoWarningMessageBox()
	{
		// The message box is parented to the first shell of the current display.
		MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
		box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
		box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
		box.open();
	}
	
	/**
	 * Demo mode always passes. Otherwise the advisor status table decides: {"SA": true} passes,
	 * while a false value, a missing entry or a missing table fails.
	 */
	private boolean checkDBStatus(String componentID)
	{
		if(isDemo())
			return true;
        Hashtable<String, Boolean> advisorStatus = saUIModel.getContext().getAdvisorStatus();
		Boolean enabled = false;
		if(advisorStatus != null)
			enabled = advisorStatus.get(componentID);
	
		if(enabled != null && enabled)
			return enabled;
		
		return false;
	}

	/**
	 * Reads the demo flag from the model's context; the actions' isEnabled overrides read
	 * saUIModel.isDemo() instead.
	 */
	private boolean isDemo()
	{
		if(saUIModel.getContext().isDemo())
			return true;
		return false;
	}
	
	/**
	 * Must be called before createPanel; update applies the stored text to the label again.
	 */
	public void setRecoText(String recoText) {
		this.recoText = recoText;
	}
	
}
