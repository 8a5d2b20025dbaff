/*
 * Shows a workflow view for testing candidate indexes against the current query: a form with a
 * description, a "no tables" warning and a what-if panel. initialize picks a connection wrapper,
 * decides between z/OS and LUW, and builds a properties bag whose table list comes from the
 * query's explain info. update rebuilds that bag when the query text changes, or re-explains when
 * only the context options change. The bag is kept in the session under "WHATIF_PROPS" and passed
 * to the panel. createControl must run before initialize and update, because it creates the
 * context and panel they use.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.helper.zos.IAHelper;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.tunesql.ExplainAction;
import com.ibm.datatools.dsoe.ui.tunesql.ExplainHelper;
import com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.model.Submenu;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class InvokeTestCandidateIndexesView extends AbstractTuningFunctionView
{
    /**
     * Label passed to the explain action built in runExplain.
     */
    private static final String EXPLAIN_PARSE = OSCUIMessages.TABHANDLER4QUERY_EXPLAINANDPARSE0;

    private FormToolkit toolkit;

    private IContext context = null;

    /**
     * Text of the SQL last prepared by initializeWhatIfPanel; update compares it with the current
     * SQL to detect a changed query.
     */
    private String currentQuery = "";

    /**
     * Snapshot of the statement's context options; update compares it to decide whether to
     * re-explain.
     */
    private Properties currentQueryContextOptions = null;

    private ConnectionWrapper connWrapper;

    private Label viewDescLabel;

    private Label noTabImage;

    private Label noTabLabel;

    private InvokeTestCandidateIndexesPanel whatIfPanel;

    /**
     * Holds "existTableList" (a List of UITable) and "context"; the same object is stored in the
     * session under "WHATIF_PROPS".
     */
    private Properties whatIfProps;

    /**
     * Set by setDBType. If neither platform matches, both flags stay false, and buildTableList
     * then finds no explain info and returns an empty list.
     */
    private boolean isZOS = false;

    private boolean isLUW = false;

    /**
     * Create the controls of the view
     * 
     * @param parent
     * @param style
     * @return
     */
    public Control createControl(Composite parent, int style)
    {
        Composite view = new Composite(parent, 8388608);
        view.setBackground(ColorConstants.listBackground);
        FillLayout fillLayout = new FillLayout();
        fillLayout.marginWidth = 10;
        view.setLayout(fillLayout);
        toolkit = new FormToolkit(view.getDisplay());
        Form form = toolkit.createForm(view);
        form.getBody().setLayout(new FillLayout());
        Composite panel = toolkit.createComposite(form.getBody(), 8388608);

        panel.setBackground(ColorConstants.listBackground);
        GridLayout gridLayout = new GridLayout();
        gridLayout.marginWidth = 0;

        gridLayout.numColumns = 1;
        panel.setLayout(gridLayout);

        // The view's own context wraps the runtime context and is created here, so initialize and
        // update depend on this method running first.
        context = new Context(getRuntimeContext());
        whatIfPanel = new InvokeTestCandidateIndexesPanel(panel, toolkit, context);
        // The header is added before the panel's composite, so the description, separator and
        // warning sit above it in the single-column grid.
        createHeader(panel);
        whatIfPanel.createComposite(panel);

        // bind UI help
        DatabaseType dbType = getRuntimeContext().getProjectModel().getDBType();
        // Help ids follow the project model's type; any type other than DB2ZOS gets the LUW help
        // id.
        if (dbType.equals(DatabaseType.DB2ZOS))
        {
            this.setContextHelpId("com.ibm.datatools.dsoe.ui.inv_sng_testindexes");
            PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui.inv_sng_testindexes");
        }
        else
        {
            this.setContextHelpId("com.ibm.datatools.dsoe.ui.inv_sng_testindexes_db2luw");
            PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui.inv_sng_testindexes_db2luw");
        }

        // Registers the view to follow changes to the dialog font.
        FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, view);
        return view;
    }

    private void createHeader(Composite panel)
    {
        String pageDesc = OSCUIMessages.INVOKE_TAB_TEST_CANDIDATE_INDEX_HEADER_TEXT;
        viewDescLabel = toolkit.createLabel(panel, pageDesc, SWT.WRAP);
        GridData descLabelData = new GridData();
        descLabelData.grabExcessHorizontalSpace = true;
        descLabelData.horizontalAlignment = GridData.FILL;
        viewDescLabel.setLayoutData(descLabelData);

        // The field is reused for a horizontal separator, so after this method it refers to the
        // separator, not the description.
        viewDescLabel = toolkit.createLabel(panel, "", SWT.SEPARATOR | SWT.HORIZONTAL);
        GridData viewDescData = new GridData(GridData.FILL_HORIZONTAL);
        viewDescData.grabExcessHorizontalSpace = true;
        viewDescLabel.setLayoutData(viewDescData);

        Composite warningComp = new Composite(panel, SWT.NONE);
        GridLayout warningLayout = new GridLayout();
        warningLayout.numColumns = 2;
        warningLayout.marginHeight = 0;
        warningComp.setLayout(warningLayout);
        warningComp.setBackground(ColorConstants.listBackground);
        warningComp.setLayoutData(GUIUtil.createGrabHorizon());
        noTabImage = new Label(warningComp, SWT.LEFT);
        noTabImage.setImage(ImageEntry.createImage("partial.gif"));
        noTabImage.setBackground(panel.getBackground());
        // The warning image and label start hidden; updateWhatIfPanel shows them only when the
        // table list is empty.
        noTabImage.setVisible(false);
        noTabLabel = toolkit.createLabel(warningComp, OSCUIMessages.INVOKE_TAB_TEST_CANDIDATE_INDEX_NO_TABLES, SWT.LEFT);
        GridData noTabData = new GridData(GridData.FILL_HORIZONTAL);
        noTabData.grabExcessHorizontalSpace = true;
        noTabLabel.setLayoutData(noTabData);
        noTabLabel.setVisible(false);

    }

    private void initializeWhatIfPanel()
    {
        // When a statement exists, it is folded to upper case and saved through the
        // run-all-advisors view's helpers before its SQL is read.
        if (context.getStatement() != null)
        {
            InvokeSingleQueryRunAllAdvisorsView.updateFoldToUpper(context);
            InvokeSingleQueryRunAllAdvisorsView.updateContextForNewQueryNode(context, true,
                    InvokeSingleQueryRunAllAdvisorsView.NODE_ACTION.save, "");
        }
        // With no SQL yet, an empty SQL is attached to this context, the workflow context and the
        // statement (creating the statement if needed), so the steps below have a non-null SQL and
        // statement.
        if (context.getVSQL() == null)
        {
            SQL sql = SQLManager.create("", new HashMap<String, String>());
            context.setVSQL(sql);
            ((IContextExt) context.getWorkflowContext()).setVSQL(sql);
            IStatement stmt = context.getStatement();
            if (stmt == null)
            {
                stmt = context.getWorkflowContext().createStatement();
                context.setStatement(stmt);
            }
            stmt.setSQL(sql);
        }

        SQL sql = context.getVSQL();
        if (sql == null)
            return;

        currentQuery = sql.getText();
        // A clone, so that later edits to the statement's options do not change the snapshot that
        // update compares against.
        currentQueryContextOptions = (Properties) context.getStatement().getContextOptions().clone();
        // Clears custom indexes left from the previous query before the new table list is built.
        whatIfPanel.clearCustomIndexes();
        whatIfProps = new Properties();
        // reexplain is true here, so an explain runs when the SQL has no explain info yet.
        whatIfProps.put("existTableList", buildTableList(sql, true));
        whatIfProps.put("context", context);
        context.getSession().setAttribute("WHATIF_PROPS", whatIfProps);

    }

    @SuppressWarnings("unchecked")
    public List<UITable> buildTableList(SQL sql, boolean reexplain)
    {
        SQLInfo epInfo = null;
        List<UITable> tempTableList = new LinkedList<UITable>();
        if (isZOS)
        {
            epInfo = sql.getInfo(ExplainInfo.class.getName());
        }
        if (isLUW)
            epInfo = sql.getInfo(com.ibm.datatools.dsoe.explain.luw.ExplainInfo.class.getName());

        if (epInfo != null)
        {
            if (isZOS)
            {
                // Found info is treated as LUW whenever isZOS is false.
                tempTableList = IAHelper.getExistTableModel((ExplainInfo) epInfo);
            }
            else
            {

                tempTableList = com.ibm.datatools.dsoe.ui.detail.helper.luw.IAHelper
                        .getExistTableModel((com.ibm.datatools.dsoe.explain.luw.ExplainInfo) epInfo);
            }

        }
        else
        {
            if (!reexplain)
                return tempTableList;
            runExplain();
            if (isZOS)
            {
                epInfo = sql.getInfo(ExplainInfo.class.getName());
            }
            if (isLUW)
                epInfo = sql.getInfo(com.ibm.datatools.dsoe.explain.luw.ExplainInfo.class.getName());
            if (epInfo != null)
            {
                if (isZOS)
                {
                    tempTableList = IAHelper.getExistTableModel((ExplainInfo) epInfo);
                }
                else
                {

                    tempTableList = com.ibm.datatools.dsoe.ui.detail.helper.luw.IAHelper
                            .getExistTableModel((com.ibm.datatools.dsoe.explain.luw.ExplainInfo) epInfo);
                }
            }
        }

        return tempTableList;

    }

    private void runExplain()
    {
        // Marks the panel to refresh its existing-table data, then runs an explain limited to the
        // WHAT_IF component, with a helper flagged for what-if use.
        whatIfPanel.setUpdateExistTable(true);
        COMPONENT[] actions = new COMPONENT[] { COMPONENT.WHAT_IF };
        // The context is updated and given the connection before the process action is built from
        // it.
        updateSingleQueryContext();
        IProcessAdapter procAdapter = DatabaseUtil.genProcessAdapter(connWrapper.getType());
        ExplainAction action = procAdapter.getSCProcessAction(context, actions, EXPLAIN_PARSE);
        ExplainHelper explainHelper = new ExplainHelper();
        explainHelper.setExplain4WhatIf(true);
        action.setExplainHelper(explainHelper);
        action.run();
    }

    private void updateSingleQueryContext()
    {

        Properties contextProps = new Properties();
        if (isZOS)
        {
            // On z/OS, QUERYNO comes from the statement's options, or defaults to "111" when it is
            // absent. On LUW no properties are passed.
            if (context.getStatement().getContextOptions() != null && context.getStatement().getContextOptions().get("QUERYNO") != null)
            {
                contextProps.put("QUERYNO", context.getStatement().getContextOptions().get("QUERYNO"));
            }
            else
            {
                contextProps.put("QUERYNO", "111");
            }
        }
        context.updateContext(this.getRuntimeContext(), contextProps);
        // The connection wrapper is set after updateContext, so it is in place for the action that
        // runExplain builds next.
        context.setConnectionWrapper(connWrapper);

    }

    private void updateWhatIfPanel()
    {
        // Without a properties bag, the panel is disabled and no input is set.
        if (whatIfProps == null)
        {
            whatIfPanel.disablePanel();
            return;
        }
        // If the list key is missing, the warning's visibility is left as it was. An empty list
        // shows the warning; a non-empty list hides it.
        if (whatIfProps.get("existTableList") != null)
            if (((List) whatIfProps.get("existTableList")).size() > 0)
            {
                noTabImage.setVisible(false);
                noTabLabel.setVisible(false);
            }
            else
            {
                noTabImage.setVisible(true);
                noTabLabel.setVisible(true);
            }
        whatIfPanel.setInput(whatIfProps);
    }

    private void setDBType()
    {
        // The platform is taken from the connection info, or from the context's tutorial type. If
        // neither matches, the flags keep their earlier values.
        DatabaseType dbType = DatabaseUtil.genDatabaseType(context.getConnectionInfo());
        if ((dbType == DatabaseType.DB2ZOS) || (context.getDatabaseType().equals(DatabaseType.TUTORIAL_ZOS)))
        {
            isZOS = true;
            isLUW = false;
        }
        else if ((dbType == DatabaseType.DB2LUW) || (context.getDatabaseType().equals(DatabaseType.TUTORIAL_LUW)))
        {
            isLUW = true;
            isZOS = false;
        }

    }

    /**
     * Dispose all resources
     * 
     */
    @Override
    public void destroy()
    {
        // Clears the context reference and disposes the toolkit that createControl made, along
        // with the resources it allocated.
        context = null;
        toolkit.dispose();
    }

    /**
     * Initialization of the view
     * 
     * @param workflowContext
     */
    @Override
    public void initialize(com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext)
    {
        // In demo mode, the wrapper is built from the project model. Otherwise it is built from
        // the connection info, and the runtime advisor status is copied into the context.
        if (!context.isDemo())
        {
            connWrapper = new ConnectionWrapper(context.getConnectionInfo());
            context.setAdvisorStatus(getRuntimeContext().getAdvisorStatus());
        }
        else
        {
            connWrapper = new ConnectionWrapper(context.getProjectModel());
        }

        context.setConnectionWrapper(connWrapper);

        // setDBType must run before initializeWhatIfPanel, because buildTableList picks the
        // explain info by the platform flags.
        setDBType();
        initializeWhatIfPanel();
    }

    /**
     * Update of the view
     * 
     * @param context
     */
    @Override
    public void update(com.ibm.datatools.dsoe.workflow.ui.api.IContext context)
    {
        // Refreshes the view's context from the workflow context passed in, before its SQL and
        // statement are read.
        this.context.init(context);

        String advancedMenuID = "TAB04.SUBMENU01";
        // Expands the advanced submenu in the navigation model; the double cast goes through
        // Object.
        Submenu advanced = (Submenu) (Object) context.getNavigationModel().findItemById(advancedMenuID);
        advanced.setExpanded(true);
        SQL updateSQL = this.context.getVSQL();
        // A changed query text clears the panel's custom indexes and rebuilds the bag, which may
        // run an explain.
        if (!GUIUtil.compareSQLs(currentQuery, updateSQL.getText()))
        {
            whatIfPanel.setUpdateExistTable(true);

            initializeWhatIfPanel();
        }
        else
        // statements has not be changed, but the context options might be changed
        if (!currentQueryContextOptions.equals(this.context.getStatement().getContextOptions()))
        {
            currentQueryContextOptions = (Properties) this.context.getStatement().getContextOptions().clone();
            this.runExplain();
        }
        // get properties from session
        Properties props = (Properties) this.context.getSession().getAttribute("WHATIF_PROPS");
        if (props != null)
        {
            whatIfProps = props;
        }
        if (whatIfProps == null)
        {
            whatIfProps = new Properties();
            // reexplain is false here, so the list is built only from explain info already present
            // and no explain runs.
            whatIfProps.put("existTableList", buildTableList(updateSQL, false));
            whatIfProps.put("context", this.context);
            this.context.getSession().setAttribute("WHATIF_PROPS", whatIfProps);
        }
        else
        {
            Object tabList = whatIfProps.get("existTableList");
            // A missing or empty list is rebuilt from existing explain info. For example, an empty
            // list left before a re-explain above can be filled now.
            if (tabList == null || ((Collection) tabList).isEmpty())
            {
                whatIfProps.put("existTableList", buildTableList(updateSQL, false));
            }
        }
        // Hands the bag to the panel and sets the warning's visibility from the list size.
        updateWhatIfPanel();
    }

}
