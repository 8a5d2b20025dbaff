/*
 * Builds and drives an Eclipse Forms view for reviewing one captured workload. The view has a
 * wrapping description header, a connection status widget, a collapsed section of read-only
 * workload fields with an editable description, a z/OS-only capture-environment button, and a tab
 * folder holding a statements tab and a recommendations tab. createControl builds the widgets and
 * must run first, because initialize hands the subsystem to the statements tab that createControl
 * creates. initialize builds the Context, lazy info getter and subsystem. update then takes the
 * workload from the session, stamps every advisor timestamp, fills the fields, writes the
 * timestamps back to the project workload and refreshes the tabs. The shared state is context,
 * currentWorkload, subsystem and needToRecreate, and the chosen tab is kept in step with the
 * selected menu item in both directions.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.ProjectManager;
import com.ibm.datatools.dsoe.ui.project.ProjectMessages;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.project.model.IWorkloadGroup;
import com.ibm.datatools.dsoe.ui.project.model.impl.WorkloadGroup;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.wcc.ConnectionProvider4WCC;
import com.ibm.datatools.dsoe.ui.wcc.IRefreshListener;
import com.ibm.datatools.dsoe.ui.wcc.lazy.LazyWorkloadInfo;
import com.ibm.datatools.dsoe.ui.wcc.lazy.LazyWorkloadInfoGetter;
import com.ibm.datatools.dsoe.ui.wcc.lazy.WorkloadInfoLazyLoader;
import com.ibm.datatools.dsoe.ui.wf.capture.ConnectionStatusWidget;
import com.ibm.datatools.dsoe.ui.wf.invoke.InvokeWorkloadView;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabFolder2Adapter;
import org.eclipse.swt.custom.CTabFolderEvent;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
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
import org.eclipse.ui.forms.widgets.Section;

public class ReviewWorkloadView extends AbstractTuningFunctionView
{

    /**
     * Created in createControl and used for every form widget; destroy disposes it, so no widget
     * may be built through it afterwards.
     */
    private FormToolkit toolkit;

    /**
     * First built in createControl from the runtime context, replaced in initialize from the
     * workflow context, and set to null in destroy; updateConnectionWidget and parts of update
     * check for that null.
     */
    private IContext context = null;

    /**
     * Read from the session attribute "WORKLOAD_TO_REVIEW" on each update; when it is null, the
     * fields show the unavailable text and update returns early.
     */
    private Workload currentWorkload;


    /**
     * In demo mode initialize builds a no-argument subsystem; otherwise one is built only when the
     * context has a connection, so this can stay null, which update checks before reading its
     * alias.
     */
    private WorkloadSubsystem subsystem;

    // left field
    private Label workloadNameLabel;

    private Text workloadNameText;

    private Label workloadNumStmtsLabel;

    private Text workloadNumStmtsText;

    private Label workloadOwnerLabel;

    private Text workloadOwnerText;

    private Label statusLabel;

    private Text statusText;

    // right field
    private Label descriptionLabel;

    private Text descriptionText;

    /**
     * Created in initialize; updateWorkloadFields uses it to load the statement count lazily
     * instead of blocking on it.
     */
    private LazyWorkloadInfoGetter lazyInfoGetter;

    /**
     * The grid panel that holds all sections; the capture-environment button passes it to the
     * status checker.
     */
    private Composite mainPanel;

    /**
     * Shows the connection state; it is refreshed by updateConnectionWidget at the end of each
     * update that has a workflow context.
     */
    private ConnectionStatusWidget connWidget;

    private Label viewDescLabel;

    private CTabFolder viewTabFolder;

    /**
     * update lists statements through this tab only while tab index 0 is selected.
     */
    private ReviewWorkloadStatementTab statementsTab;

    /**
     * Its advisor tabs are disposed and rebuilt whenever the context asks for a workload view
     * refresh.
     */
    private ReviewWorkloadRecommendationTab recommendationsTab;

    /**
     * Set in createControl from the project's database type, with the tutorial type counted as
     * z/OS; it decides whether the capture-environment button exists and is passed to the
     * recommendations tab.
     */
    private boolean isZOS = false;

	/**
	 * Set alongside isZOS, with the tutorial LUW type included; when true, createControl removes
	 * two menu items.
	 */
	private boolean isLUW = false;

    /**
     * Set true on every update that carries a workflow context and cleared after the statements
     * are listed, so only the first listing after a new workload asks the tab to rebuild.
     */
    private boolean needToRecreate = true;

    /**
     * @wbp.parser.entryPoint
     */
    @Override
    public Control createControl(Composite parent, int style)
    {

        Composite view = new Composite(parent, SWT.FLAT);
        view.setBackground(ColorConstants.listBackground);
        
        FillLayout layout1 = new FillLayout();
        layout1.marginWidth = 10;
        layout1.marginHeight = 5;
        view.setLayout(layout1);

        // The toolkit is bound to this view's display and is kept in a field so destroy can
        // dispose the resources it created.
        toolkit = new FormToolkit(view.getDisplay());
        Form form = toolkit.createForm(view);
        form.getBody().setLayout(new FillLayout());

        Composite panel = toolkit.createComposite(form.getBody(), SWT.FLAT);
        panel.setBackground(ColorConstants.listBackground);
        GridLayout layout = new GridLayout();
        layout.marginWidth = 0;
        layout.numColumns = 1;
        layout.verticalSpacing = 10;
        panel.setLayout(layout);
        
        // The database flags must be computed before createFieldSection and createViewTabFolder
        // run, because both read isZOS while building widgets.
        DatabaseType dbType = this.getRuntimeContext().getProjectModel().getDBType();
        isZOS = DatabaseType.DB2ZOS.equals(dbType) || DatabaseType.TUTORIAL_ZOS.equals(dbType);
        isLUW = DatabaseType.DB2LUW.equals(dbType) || DatabaseType.TUTORIAL_LUW.equals(dbType);

        createHeader(panel);
        createFieldSection(panel);
        createViewTabFolder(panel);

        // The context is needed only by event handlers and the menu calls below, so it can be
        // created after the widgets.
        context = new Context(this.getRuntimeContext());
        
        // Remove menu items that do not apply to LUW
        if(isLUW){
			// MENUITEM04 is the item the z/OS capture-environment button selects; since that
			// button is never created for LUW, both items are dropped from the LUW menu.
			context.getService().removeMenuItem("TAB05.CATEGORY02.MENUITEM03");
            context.getService().removeMenuItem("TAB05.CATEGORY02.MENUITEM04");
        }

        mainPanel = panel;
        
        // Registers the whole view so that it follows changes to the JFace dialog font.
        FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, view);
        
        return view;
    }

    private void createHeader(Composite panel)
    {
        // The label grabs the spare width and fills it, so the SWT.WRAP text wraps at the panel
        // width instead of widening the panel.
        this.viewDescLabel = this.toolkit.createLabel(panel, OSCUIMessages.REVIEW_TAB_WORKLOAD_VIEW_DESC, SWT.WRAP);
        GridData gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        viewDescLabel.setLayoutData(gd);

        createToolbar(panel);

        this.connWidget = new ConnectionStatusWidget(panel, this.toolkit);
    }

    private void createToolbar(Composite panel)
    {
        // no toolbar action here
    }

    private void createFieldSection(Composite panel)
    {

        // Read once, when the section is built; switching contrast mode later does not resize the
        // description box.
        boolean highContrast = PlatformUI.getWorkbench().getDisplay().getHighContrast();
        
        // Four grid columns give two label/text pairs per row (name and count, then owner and
        // status), and the description box below spans the three columns after its label.
        Section statusSection = toolkit.createSection(panel, 262);
        statusSection.setText(OSCUIMessages.WORKLOADTAB_INFO_SECTION_TITLE);

        Composite section = new Composite(statusSection, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.numColumns = 4;
        section.setLayout(layout);
        section.setBackground(section.getParent().getBackground());
        section.setLayoutData(GUIUtil.createGrabHorizon());

        // + label
        workloadNameLabel = new Label(section, SWT.LEFT);
        workloadNameLabel.setText(OSCUIMessages.INVOKE_TAB_WORKLOAD_NAME);

        // + text

        workloadNameText = new Text(section, SWT.FLAT | SWT.SINGLE);
        workloadNameText.setText(""); //$NON-NLS-1$
        workloadNameText.setEditable(false);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        workloadNameText.setLayoutData(data);

        // +Number of statements
        workloadNumStmtsLabel = new Label(section, SWT.LEFT);
        workloadNumStmtsLabel.setText(OSCUIMessages.WORKLOADTAB_STMT_NO);

        // + text
        workloadNumStmtsText = new Text(section, SWT.FLAT | SWT.SINGLE);
        workloadNumStmtsText.setText(""); //$NON-NLS-1$
        workloadNumStmtsText.setEditable(false);
        data = new GridData(GridData.FILL_HORIZONTAL);
        workloadNumStmtsText.setLayoutData(data);

        // + label
        workloadOwnerLabel = new Label(section, SWT.LEFT);
        workloadOwnerLabel.setText(OSCUIMessages.INVOKE_TAB_WORKLOAD_OWNER);

        // + text

        workloadOwnerText = new Text(section, SWT.FLAT | SWT.SINGLE);
        workloadOwnerText.setText(""); //$NON-NLS-1$
        workloadOwnerText.setEditable(false);
        data = new GridData(GridData.FILL_HORIZONTAL);
        workloadOwnerText.setLayoutData(data);

        // + label
        statusLabel = new Label(section, SWT.LEFT);
        statusLabel.setText(OSCUIMessages.INVOKE_TAB_WORKLOAD_STATUS);

        // + text
        statusText = new Text(section, SWT.FLAT | SWT.SINGLE);
        statusText.setText(""); //$NON-NLS-1$
        statusText.setEditable(false);
        data = new GridData();
        // The status text keeps a fixed width of 125 pixels instead of filling the column, unlike
        // the other three texts.
        data.widthHint = 125;
        statusText.setLayoutData(data);

        // + label
        descriptionLabel = new Label(section, SWT.LEFT | SWT.TOP);
        descriptionLabel.setText(OSCUIMessages.INVOKE_TAB_WORKLOAD_DESCRIPTION);

        // + text
        descriptionText = new Text(section, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP);
        // Spanning three columns puts the description box under every column except the one
        // holding its label.
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = 3;
		// Set heightHint with larger value to make row height large enough
		// when in high contrast mode; it will not have impact when not in high contrast mode.
		data.heightHint = highContrast ?  90 : 40;
        descriptionText.setLayoutData(data);

        descriptionText.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent fe)
            {
            }

            // Every focus loss writes the trimmed description into the current workload. If the
            // write throws, the error is shown in a dialog.
            public void focusLost(FocusEvent fe)
            {
                try
                {
                    // Trimming means leading or trailing blanks typed by the user are never
                    // stored; because this runs on every focus loss, a write happens even when the
                    // text was not edited.
                    currentWorkload.setDescription(descriptionText.getText().trim());
                }
                catch (InSufficientPrivilegeException e)
                {
                    OSCMessageDialog.showErrorDialog(e);
                }
                catch (ResourceNotAvailableException e)
                {
                    OSCMessageDialog.showErrorDialog(e);
                }
                catch (DataAccessException e)
                {
                    OSCMessageDialog.showErrorDialog(e);
                }
            }
        });

        // The section is collapsed at first, so the workload fields are hidden until the user
        // expands it.
        statusSection.setClient(section);
        statusSection.setLayoutData(GUIUtil.createGrabHorizon());
        statusSection.setExpanded(false);
        // Each child gets the background of the section's parent, so labels and texts blend with
        // the form instead of keeping their default widget colour.
        for (int i = 0; i < section.getChildren().length; i++)
            section.getChildren()[i].setBackground(section.getParent().getBackground());
        
        // Only z/OS projects get the capture-environment button; the LUW path instead removes the
        // menu item it would select.
        if (isZOS)
        {
            Button captureEnvBtn = toolkit.createButton(panel, OSCUIMessages.REVIEW_TAB_WORKLOAD_CAPTURE_ENV, SWT.PUSH);
            captureEnvBtn.setToolTipText(OSCUIMessages.REVIEW_TAB_WORKLOAD_CAPTURE_ENV_TOOLTIP);

            captureEnvBtn.addSelectionListener(new SelectionAdapter()
            {

                public void widgetSelected(SelectionEvent e)
                {
                    // A throwaway InvokeWorkloadView is created only to build its inner
                    // WorkloadStatusChecker for the current workload, context, subsystem and main
                    // panel.
                    InvokeWorkloadView iwv = new InvokeWorkloadView();
                    InvokeWorkloadView.WorkloadStatusChecker checker = iwv.new WorkloadStatusChecker(currentWorkload,
                        context, subsystem, mainPanel);

                    // When the status check fails, the menu selection is skipped and the user
                    // stays on this view.
                    if (!checker.checkStatus())
                        return;

                    // Selecting the menu item is how the button moves the workflow to the
                    // capture-environment step.
                    context.getService().selectMenuItem("TAB05.CATEGORY02.MENUITEM04");
                }

            });
        }
    }

    private void createViewTabFolder(Composite panel)
    {

        viewTabFolder = new CTabFolder(panel, SWT.NONE);
        viewTabFolder.setBackground(panel.getParent().getBackground());
        GridData tabItemLayoutData = new GridData(GridData.FILL_BOTH);
        viewTabFolder.setLayoutData(tabItemLayoutData);

        viewTabFolder.setBorderVisible(true);

        // The handler reacts only when the event's item is the folder's current selection; it
        // bolds that tab and moves the menu to MENUITEM01 for index 0 or MENUITEM02 for any higher
        // index.
        viewTabFolder.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent event)
            {
                CTabItem thisTabItem = viewTabFolder.getSelection();
 
                if (event.item == thisTabItem)
                {
                    setSelectedTabFont(thisTabItem);
                    viewTabFolder.setSelection(thisTabItem);
                    viewTabFolder.setFocus();

                    // keep the menu selection in sync with the selected tab
                    if (viewTabFolder.getSelectionIndex() == 0)
                        context.getService().selectMenuItem("TAB05.CATEGORY02.MENUITEM01");
                    else if (viewTabFolder.getSelectionIndex() >= 1)
                        context.getService().selectMenuItem("TAB05.CATEGORY02.MENUITEM02");
                }
            }
        });
        
        // Minimize only flags the folder, while maximize and restore also replace its layout data;
        // panel.layout() is needed each time for the grid to apply the change.
        viewTabFolder.addCTabFolder2Listener(new CTabFolder2Adapter()
        {
            @Override
            public void minimize(CTabFolderEvent event)
            {
                viewTabFolder.setMinimized(true);
                panel.layout();
            }

            @Override
            public void maximize(CTabFolderEvent event)
            {
                viewTabFolder.setMaximized(true);
                // Maximizing makes the folder grab space in both directions so it can take the
                // free height of the panel.
                viewTabFolder.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
                panel.layout();
            }

            @Override
            public void restore(CTabFolderEvent event)
            {
                viewTabFolder.setMinimized(false);
                viewTabFolder.setMaximized(false);
    			// Restore grabs horizontal space only, which differs from the FILL_BOTH data the
    			// folder was created with.
    			viewTabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL,true,false));
    			panel.layout();
            }

        });

        // For Statements list tab
        statementsTab = new ReviewWorkloadStatementTab(getRuntimeContext());
        // The statements tab is created before the recommendations tab, and the folder's handlers
        // treat index 0 as the statements tab and index 1 as the start of the recommendations
        // tabs.
        statementsTab.createTab(viewTabFolder, toolkit);

        // For Advisors tab
        recommendationsTab = new ReviewWorkloadRecommendationTab(getRuntimeContext().getDatabaseType());
        // The recommendations tab is told whether the project is z/OS, because it is built with
        // isZOS.
        recommendationsTab.createTab(viewTabFolder, toolkit, isZOS);

        // Index 1, the recommendations side, is selected at start, so statements are not listed
        // until the user or the menu switches to index 0.
        viewTabFolder.setSelection(1);
        viewTabFolder.setFocus();
        viewTabFolder.setSelectionBackground(GUIUtil.tabColor);
        viewTabFolder.setSimple(false);

    }

    // Returns the last table report file found in the workload directory, or null if there is none
    private String getWorkloadReportPath()
    {
        String dirPath = null;
        String filePath = null;
        // Internal projects live under the projects root plus the project name; other projects use
        // their own absolute path.
        if (this.context.getProjectModel().isInternal())
        {
            dirPath = ProjectManager.internalPrjRoot + this.context.getProjectModel().getName();
        }
        else
        {
            dirPath = this.context.getProjectModel().getAbsolutePath();
        }

        // Only the first group that is a WorkloadGroup adds a path segment; later workload groups
        // are ignored.
        for (int i = 0; i < this.context.getProjectModel().getGroups().length; i++) {
            if (this.context.getProjectModel().getGroups()[i] instanceof WorkloadGroup) {
                dirPath = dirPath + File.separator + this.context.getProjectModel().getGroups()[i].getName();
                break;
            }
        }

        dirPath = dirPath + File.separator + this.currentWorkload.getName();

        ArrayList<String> files = new ArrayList<String>();
        File dir = new File(dirPath);
        // File.list returns null when the path is not a directory or cannot be read, and that case
        // returns null at once.
        String[] children = dir.list();
        if (children == null)
        {
            return null;
        }
        else
        {
            for (int i = 0; i < children.length; i++)
            {
                String filename = children[i];
                // The match is a substring test, so any name that contains "TableReport" counts.
                if (filename.contains("TableReport")) //$NON-NLS-1$
                    files.add(filename);
            }

            // The last match in listing order wins; for example, with entries "a_TableReport1",
            // "notes" and "b_TableReport2", the result is dirPath plus the separator plus
            // "b_TableReport2". File.list does not promise any order.
            if (files.size() > 0)
                filePath = dirPath + File.separator + files.get(files.size() - 1);

        }

        return filePath;
    }

    private void updateWorkloadFields()
    {
        // With no workload, the four left-hand texts show the unavailable message, while the
        // description box keeps whatever it held.
        if (this.currentWorkload == null)
        {

            // left field
            this.workloadNameText.setText(OSCUIMessages.INVOKE_TAB_WORKLOAD_INFO_UNAVAILABLE);
            this.workloadNumStmtsText.setText(OSCUIMessages.INVOKE_TAB_WORKLOAD_INFO_UNAVAILABLE);
            this.workloadOwnerText.setText(OSCUIMessages.INVOKE_TAB_WORKLOAD_INFO_UNAVAILABLE);
            this.statusText.setText(OSCUIMessages.INVOKE_TAB_WORKLOAD_INFO_UNAVAILABLE);

        }
        else
        {

            // left field
            this.workloadNameText.setText(currentWorkload.getName());

            // load the number of statements lazily and show it once it is available
            this.lazyInfoGetter.start(currentWorkload, new WorkloadInfoLazyLoader(),
                new IRefreshListener()
                {

                    // refresh reads the workload again when it is called, so the statement count
                    // belongs to the workload that is current at that moment rather than the one
                    // that started the load.
                    public void refresh()
                    {
                        final LazyWorkloadInfo lazyInfo = lazyInfoGetter
                            .getLazyWorkloadInfo(ReviewWorkloadView.this.currentWorkload);
                        if (lazyInfo != null && lazyInfo.isSTMTNoUpdated())
                        {
                            // The text is set through Display.asyncExec so that the widget is
                            // touched on the UI thread; the disposed check covers a view closed
                            // before the runnable runs.
                            Display.getDefault().asyncExec(new Runnable()
                            {
                                public void run()
                                {
                                    if (workloadNumStmtsText != null
                                        && !workloadNumStmtsText.isDisposed())
                                    {
                                        workloadNumStmtsText.setText(String.valueOf(lazyInfo
                                            .getStmtNo()));
                                    }
                                }
                            });
                        }
                    }

                });

            // The owner name is read straight from the workload; unlike the statement count, it is
            // not loaded lazily.
            this.workloadOwnerText.setText(currentWorkload.getOwner().getName());

            if (!this.context.isDemo())
            {
                // In demo mode the status text is not written, so it keeps its previous content.
                this.statusText.setText(this.currentWorkload.getStatus().toString());
            }

            // right field
            this.descriptionText.setText(this.currentWorkload.getDescription());
        }
    }

    /**
     * Moves the tab folder to match the selected menu item: MENUITEM01 picks item 0. MENUITEM02
     * picks item 1 only when a refresh is pending or the selection index is below 2; for example,
     * with index 3 selected and no refresh, the folder stays on index 3. Any other menu item
     * leaves the folder unchanged.
     */
    private void setTabFocus()
    {
        // select the tab matching the selected menu item
        if (context.getService().getSelectedMenuItem().getId().equals(
            "TAB05.CATEGORY02.MENUITEM01"))
        {
            setSelectedTabFont(viewTabFolder.getItems()[0]);
            viewTabFolder.setSelection(viewTabFolder.getItems()[0]);
            viewTabFolder.setFocus();
        }
        else if (context.getService().getSelectedMenuItem().getId().equals("TAB05.CATEGORY02.MENUITEM02"))
        {
            if (context.refreshWorkloadView() || viewTabFolder.getSelectionIndex() < 2)
            {
                setSelectedTabFont(viewTabFolder.getItems()[1]);
                viewTabFolder.setSelection(viewTabFolder.getItems()[1]);
                viewTabFolder.setFocus();

            }
        }
    }

    /**
     * The chosen tab gets bold font data, and every other tab gets its own font data with normal
     * style. A new Font is created on each call, and the one it replaces is disposed.
     */
    private void setSelectedTabFont(CTabItem thisTabItem)
    {
        // Both reads return the item's current font; the second keeps a reference to it so it can
        // be disposed once the new bold font is in place.
        Font font = thisTabItem.getFont();
        FontData[] fd = font.getFontData();
        for (int i = 0; i < fd.length; i++)
        {
            fd[i].setStyle(SWT.BOLD);
        }
        Font oldFont = thisTabItem.getFont();
        font = new Font(viewTabFolder.getDisplay(), fd);
        thisTabItem.setFont(font);
        // In SWT an item with no font of its own reports the folder's font, so that shared font is
        // never disposed here; only fonts built by earlier calls are.
        if (oldFont != viewTabFolder.getFont()) oldFont.dispose();

        // Every other tab goes back to the normal style in the same way, so exactly one tab is
        // bold after each call.
        for (int i = 0; i < viewTabFolder.getItems().length; i++)
        {
            if (thisTabItem != viewTabFolder.getItems()[i])
            {
                CTabItem tabNotInFocus = viewTabFolder.getItems()[i];
                Font tabfont = tabNotInFocus.getFont();
                FontData[] tabfd = tabfont.getFontData();
                for (int j = 0; j < tabfd.length; j++)
                {
                    tabfd[j].setStyle(SWT.NORMAL);
                }
                Font oldTabFont = tabfont;
                tabfont = new Font(viewTabFolder.getDisplay(), tabfd);
                tabNotInFocus.setFont(tabfont);
                if (oldTabFont != viewTabFolder.getFont()) oldTabFont.dispose();
            }
        }
    }

    private void saveWorkloadResults()
    {

        // When the context has no project workload, nothing is copied or saved.
        IWorkload wrkld = context.getWorkload();
        if (wrkld == null)
        {
            return;
        }
            // Copies the context's advisor timestamps into the project workload, which is how
            // update keeps the workload in line with the advisor results.
            wrkld.setWsaTimestamp(context.getWsaTimestamp());
            wrkld.setWqaTimestamp(context.getWqaTimestamp());
            wrkld.setWiaTimestamp(context.getWiaTimestamp());
            wrkld.setWtciTimestamp(context.getWtciTimestamp());
            wrkld.setWaqtTimestamp(context.getWaqtTimestamp());
            wrkld.setWdaTimestamp(context.getWdaTimestamp());
            wrkld.setWtsaTimestamp(context.getWtsaTimestamp());
            wrkld.setWtctoTimestamp(context.getWtctoTimestamp());
            wrkld.setWtaaTimestamp(context.getWtaaTimestamp());
            wrkld.setWtctaTimestamp(context.getWtctaTimestamp());

            // The workload is stored in both the view's context and the workflow context before
            // saving, so both refer to the same object.
            context.setWorkload(wrkld);
            ((IContextExt)context.getWorkflowContext()).setWorkload(wrkld);
            wrkld.save();
    }

    private void save()
    {
        IWorkload wrkld = null;
        // The user confirms first, and the message names the workload followed by " Analysis
        // Results"; declining returns without changing anything.
        boolean toSave = MessageDialog.openConfirm(GUIUtil.getShell(),
            OSCUIMessages.TABHANDLER4ADVISORS_OPEN_VERSION_TEXT, GUIUtil
                .getOSCMessage("99010502", new String[] { this.currentWorkload.getName() + " Analysis Results" })); //$NON-NLS-1$

        if (toSave)
        {
            // A workload already in the context is reused; otherwise one named after the current
            // workload is added to the first workload group and given the subsystem alias.
            wrkld = this.context.getWorkload();
            // if it is not saved, create the workload
            if (wrkld == null)
            {

                IWorkloadGroup wrkldGroup = (IWorkloadGroup) this.context.getProjectModel().getGroup(
                    ProjectMessages.WORKLOAD_GROUP_PREFIX + 1);
                if (wrkldGroup == null)
                {
                    this.context.getProjectModel().addGroup(
                        ProjectMessages.WORKLOAD_GROUP_PREFIX + 1, 1);
                }

                wrkld = wrkldGroup.addWorkload(this.currentWorkload.getName());
                wrkld.setWorkloadName(this.currentWorkload.getName());
                wrkld.setSubsystemName(this.subsystem.getAlias());
            }

            // Only five timestamps are copied here, fewer than saveWorkloadResults copies.
            wrkld.setWsaTimestamp(context.getWsaTimestamp());
            wrkld.setWqaTimestamp(context.getWqaTimestamp());
            wrkld.setWiaTimestamp(context.getWiaTimestamp());
            wrkld.setWaqtTimestamp(context.getWaqtTimestamp());
            wrkld.setWdaTimestamp(context.getWdaTimestamp());

            this.context.setWorkload(wrkld);
            ((IContextExt)context.getWorkflowContext()).setWorkload(wrkld);
            // The project model is saved before the workload itself.
            this.context.getProjectModel().save();
            wrkld.save();

        }
    }

    public void destroy()
    {
        // context is set to null before the toolkit is disposed, and updateConnectionWidget checks
        // for that null.
        context = null;
        toolkit.dispose();
    }

    public void initialize(com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext)
    {
        // This replaces the context built in createControl, so from here on the view works on the
        // workflow context it was given.
        this.context = new Context(workflowContext);

        // A new getter on each initialize drops any lazy-load state from earlier runs.
        this.lazyInfoGetter = new LazyWorkloadInfoGetter();

        if (this.context.isDemo())
        {
            this.subsystem = new WorkloadSubsystem();
        }
        else
        {
            // Without a connection, the subsystem is not built and keeps its earlier value, which
            // is null on the first call.
            if (this.context.getConnection() != null)
                this.subsystem = new WorkloadSubsystem(new ConnectionProvider4WCC(this.context
                    .getConnectionProfile()));
        }

        // The advisor status is copied from the runtime context only outside demo mode.
        if (!this.context.isDemo())
        {
            this.context.setAdvisorStatus(getRuntimeContext().getAdvisorStatus());
        }
        // Context help is set for DB2 LUW and DB2 z/OS only; tutorial database types get no help
        // id here.
        if (DatabaseType.DB2LUW.equals(context.getDatabaseType()))
            setContextHelpId("com.ibm.datatools.dsoe.ui.rev_db2luw_wrkld");
        else if (DatabaseType.DB2ZOS.equals(context.getDatabaseType()))
            setContextHelpId("com.ibm.datatools.dsoe.ui.rev_db2zos_wrkld");

        // statementsTab is created in createControl, so that method has to run before this one.
        this.statementsTab.initialize(this.subsystem);
    }

    public void update(com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext)
    {

        // The same session attribute is read again below into currentWorkload, which is what the
        // rest of update uses.
        Workload reviewWorkload = (Workload) workflowContext.getSession().getAttribute("WORKLOAD_TO_REVIEW");

        if (workflowContext != null)
        {
            if (workflowContext.isDemo())
            {
                // Demo mode disables MENUITEM06 and replaces the subsystem with a no-argument one
                // on every update.
                this.context.getService().setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM06", false);
                this.subsystem = new WorkloadSubsystem();
            }
            this.currentWorkload = (Workload) workflowContext.getSession().getAttribute("WORKLOAD_TO_REVIEW");
            // A new workload, or the same one handed in again, forces the statements tab to
            // rebuild on its next listing.
            this.needToRecreate = true;
        }

        if (this.currentWorkload == null)
            return;

        // The project workload gets the subsystem alias only when a subsystem exists, the view is
        // not in demo mode and a project workload is present.
        if (this.subsystem != null && !this.context.isDemo() && this.context.getWorkload() != null)
        {
            this.context.getWorkload().setSubsystemName(this.subsystem.getAlias());
        }

        if (workflowContext != null)
        {

            // The workload under review is also published as the one to tune, for later steps that
            // read that attribute.
            workflowContext.getSession().setAttribute("WORKLOAD_TO_TUNE", this.currentWorkload);

            if(this.context != null)
                this.context.init(workflowContext);

            
            // One timestamp, from the server when possible, is shared by all eleven advisor
            // timestamps so that they line up.
            Timestamp timestamp = null;

            try
            {
                // Connection and SQL failures are ignored here; the null check that follows falls
                // back to the local clock.
                timestamp = DateTimeUtil.getSubsystemCurrentTimestamp(workflowContext.getConnection());
            }
            catch (ConnectionFailException e1)
            {
            }
            catch (OSCSQLException e1)
            {
            }
            
            if (timestamp == null) 
            	timestamp = new Timestamp(System.currentTimeMillis());
            
            if(this.context != null && timestamp != null)
            {
            	this.context.setWsaTimestamp(timestamp);
            	this.context.setWqaTimestamp(timestamp);
            	this.context.setWiaTimestamp(timestamp);
            	this.context.setWtciTimestamp(timestamp);
            	this.context.setWaqtTimestamp(timestamp);
            	this.context.setWsvaTimestamp(timestamp);
            	this.context.setWdaTimestamp(timestamp);
            	this.context.setWtsaTimestamp(timestamp);
            	this.context.setWtctoTimestamp(timestamp);
            	this.context.setWtaaTimestamp(timestamp);
            	this.context.setWtctaTimestamp(timestamp);
            	
            }
        	
            
        }

        this.updateWorkloadFields();

        if (workflowContext != null && this.context != null)
        {
            // This is special, to display the advisors already computed
            // for a workload opened from the project
				Object needInitAdvisor = workflowContext.getSession().getAttribute("OPEN_WORKLOAD_FROM_PROJECT");
				// Only for a workload opened from the project, each saved timestamp string that is
				// not empty replaces the fresh timestamp; Timestamp.valueOf throws
				// IllegalArgumentException for text not in the JDBC timestamp escape format.
				if (needInitAdvisor != null) {
	                    IWorkload wrkld = workflowContext.getWorkload();
	                    if (wrkld.getWsaTimestamp().length() > 0)
	                        this.context.setWsaTimestamp(Timestamp.valueOf(wrkld.getWsaTimestamp()));
	                    if (wrkld.getWqaTimestamp().length() > 0)
	                        this.context.setWqaTimestamp(Timestamp.valueOf(wrkld.getWqaTimestamp()));
	                    if (wrkld.getWiaTimestamp().length() > 0)
	                        this.context.setWiaTimestamp(Timestamp.valueOf(wrkld.getWiaTimestamp()));
	                    if (wrkld.getWtciTimestamp().length() > 0)
	                        this.context.setWtciTimestamp(Timestamp.valueOf(wrkld.getWtciTimestamp()));
	                    if (wrkld.getWaqtTimestamp().length() > 0)
	                        this.context.setWaqtTimestamp(Timestamp.valueOf(wrkld.getWaqtTimestamp()));
	                    // The WDA string is the only one checked for null before its length is
	                    // read.
	                    if (wrkld.getWdaTimestamp() != null && wrkld.getWdaTimestamp().length() > 0)
	                        this.context.setWdaTimestamp(Timestamp.valueOf(wrkld.getWdaTimestamp()));
	                    if (wrkld.getWtsaTimestamp().length() > 0)
	                        this.context.setWtsaTimestamp(Timestamp.valueOf(wrkld.getWtsaTimestamp()));
	                    if (wrkld.getWtctoTimestamp().length() > 0)
	                        this.context.setWtctoTimestamp(Timestamp.valueOf(wrkld.getWtctoTimestamp()));
	                    if (wrkld.getWtaaTimestamp().length() > 0)
	                        this.context.setWtaaTimestamp(Timestamp.valueOf(wrkld.getWtaaTimestamp()));
	                    if (wrkld.getWtctaTimestamp().length() > 0)
	                        this.context.setWtctaTimestamp(Timestamp.valueOf(wrkld.getWtctaTimestamp()));

	                    // Setting the refresh flag makes the tabs below rebuild, and removing the
	                    // attribute makes this restore happen only once per opening.
	                    this.context.setRefreshWorkloadView(true);
	                    this.context.getSession().removeAttribute("OPEN_WORKLOAD_FROM_PROJECT");
                }
            // save the results to the workload object
            this.saveWorkloadResults();

                // After the context timestamps are saved into the workload, a pending refresh
                // disposes the advisor tabs, updates both tabs and then clears the flag in both
                // contexts so the rebuild is not repeated on the next update.
                if (this.context != null && this.context.refreshWorkloadView())
                {
                    this.recommendationsTab.disposeAdvisorTabs();
                    this.statementsTab.update(this.context);
                    this.recommendationsTab.update(this.context, this.currentWorkload);
                    this.context.setRefreshWorkloadView(false);
                    this.context.getWorkflowContext().setRefreshWorkloadView(false);
                }
        
            this.updateConnectionWidget();

            // The tab is chosen from the menu before the check below, so a switch to index 0 here
            // lists the statements in the same update.
            this.setTabFocus();

            if (this.viewTabFolder.getSelectionIndex() == 0)
            {
                // The rebuild flag is passed once and then cleared, so later updates of the same
                // workload reuse the existing list.
                this.statementsTab.listStatement(this.needToRecreate, false, this.currentWorkload);
                this.needToRecreate = false;
            }
        }

    }
    
	public void updateConnectionWidget()
	{
		// A null context shows no connection; demo mode shows only the database type name with the
		// true flag; otherwise the context's connection info is shown.
		if (this.connWidget != null)
		{
			if (this.context == null)
			{
				this.connWidget.update(null);
			}
			else if (this.context.isDemo())
			{
				this.connWidget.update(this.context.getDatabaseType().toString(), true);
			}
			else
			{
				this.connWidget.update(this.context.getConnectionInfo());
			}
		}
	}
}
