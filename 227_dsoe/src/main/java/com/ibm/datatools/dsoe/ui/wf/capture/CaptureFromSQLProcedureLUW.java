/*
 * Lists SQL statements from DB2 LUW SQL procedures in an output table, filled either from a list
 * handed over in the session or by running the filter widget. createControl stacks a message
 * label, connection widget, filter widget and a hidden output section. Each update chooses one of
 * three states: show the session list, enable filtering, or disable the filter and hide the
 * output. The output methods record whether the table came from input or from a filter, and
 * getSourceDef uses that mode to decide what goes into the workload source definition.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wcc.util.Queries2WorkloadSourceDef;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.workflow.ui.util.HelpAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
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
import org.eclipse.ui.forms.widgets.Section;

/**
 * Capture SQL Procedures from LUW.
 *
 */
public class CaptureFromSQLProcedureLUW extends AbstractCaptureView implements ICaptureFromFilterView,
        ISaveWorkloadSupport, ICaptureSQLEnvProvider
{
	private CaptureOutputTable outputTable;
	
    private String[] columnIDs = { "STMT_ID", "STMT_TEXT"};

    private String[] columnNames = { OSCUIMessages.CAPTURE_SQL_OUTPUT_TABLE_COLUMN_NO, 
    	OSCUIMessages.CAPTURE_SQL_OUTPUT_TABLE_COLUMN_STATEMENT_TEXT};

    private FormToolkit toolkit;

    private Section outputSection;

    private ConnectionStatusWidget connWidget;

    private FilterWidget filterWidget;

    /**
     * Starts as EMPTY and is set only by the two output methods; getSourceDef treats every value
     * other than FILTER like input.
     */
    private ViewOutputMode outputMode = ViewOutputMode.EMPTY;
	
    /**
     * Changed only through setCaptureEnvSQL and read through getCaptureEnvSQL.
     */
    private SQL sql2CaptureEnv;
    
    @Override
    public Control createControl(Composite parent, int style)
    {
        Composite container = new Composite(parent, SWT.FLAT);
        container.setBackground(ColorConstants.listBackground);
        FillLayout layout1 = new FillLayout();
        layout1.marginWidth = 10;
        layout1.marginHeight = 5;
        container.setLayout(layout1);

        toolkit = new FormToolkit(container.getDisplay());
        Form form = toolkit.createForm(container);
        form.getBody().setLayout(new FillLayout());

        Composite c = toolkit.createComposite(form.getBody(), SWT.FLAT);
        GridLayout layout = new GridLayout();
        layout.marginWidth = 0;
        layout.numColumns = 1;
        layout.verticalSpacing = 10;
        c.setLayout(layout);

        // Creation order sets the top-to-bottom order in the single-column grid: label, connection
        // widget, filter widget, then output section.
        this.createTop(c);

        connWidget = new ConnectionStatusWidget(c, toolkit);

        filterWidget = new FilterWidget(this, c, toolkit, ViewType.LUWSQLPROC);
        
        this.createStatementsSection(c);

        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,
            "com.ibm.datatools.dsoe.ui.cap_db2luw_sqlproc_top");
        // The view's context help id is set to the same id as the parent's workbench help.
        this.setContextHelpId("com.ibm.datatools.dsoe.ui.cap_db2luw_sqlproc_top");
        FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", parent);
        return container;
    }
    
    private void createTop(Composite c)
    {
        Label label = toolkit.createLabel(c, OSCUIMessages.CAPTURE_SQL_SQL_PROCEDURE_TOP_MSG, SWT.WRAP);
        GridData gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = SWT.FILL;
        label.setLayoutData(gd);
    }

    private void createStatementsSection(Composite parent)
    {
        outputSection = toolkit
            .createSection(parent, Section.TITLE_BAR | Section.TREE_NODE | Section.TWISTIE);
                                                                                   
        outputSection.setText(OSCUIMessages.CAPTURE_SQL_SECTION_TITLE_CAPTURE_OUTPUT);
        Composite container = toolkit.createComposite(outputSection);
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        layout.verticalSpacing = 1;
        container.setLayout(layout);

        outputTable = new CaptureOutputTable(this, container, toolkit);
        
        // The section's help icon uses the output-table help id returned by getOutputTableHelpID.
        HelpAction.addHelpIcon(outputSection, this.getOutputTableHelpID());
        outputSection.setClient(container);
        outputSection.setLayoutData(GUIUtil.createGrabBoth());
        outputSection.setExpanded(true);
        // The section is hidden until one of the output methods or update shows it.
        outputSection.setVisible(false);
    }

    @Override
    public void destroy()
    {
        this.context = null;
        toolkit.dispose();
    }

    @Override
    public void initialize(IContext context)
    {
        // The context is stored only when connWidget already exists, so calling this before
        // createControl leaves the context unchanged.
        if (context != null && connWidget != null)
        {
            this.context = context;
            updateConnectionWidget(connWidget);
        }

    }
    
    @Override
    public void update(IContext context)
    {
        super.update(context);

        updateConnectionWidget(connWidget);

        List<SQL> sqls = null;
        // The instanceof test handles an absent or non-list attribute, since null is never an
        // instance of List.
        if (context.getSession().getAttribute("SQL_LIST") instanceof List)
        {
            sqls = (List) context.getSession().getAttribute("SQL_LIST");
        }

        boolean isSPSource = "DS_SP_LUW".equals(context.getSession().getAttribute("SOURCE"));
        // A list from another view is shown only when the session source is DS_SP_LUW; the
        // attribute is then removed so the next update does not show the same list again.
        if (sqls != null && isSPSource)
        {
            output(sqls);
            filterWidget.setVisible(true);
            context.getSession().removeAttribute("SQL_LIST");
        }
        else if (isFunctionEnable())
        {
            filterWidget.setVisible(true);
            filterWidget.setEnable(true);
            filterWidget.update(getConnectionWrapper());

            this.outputSection.setVisible(false);
            
            if (outputTable.hasOutput())
            {
                // Restores the filter name from the table's view, falling back to the LUWSQLPROC
                // type name when the table has no view.
                filterWidget.restoreFilterName(outputTable.getView() != null ? outputTable.getView().name : ViewType.LUWSQLPROC.toString());
                this.outputSection.setVisible(true);
            }
        }
        else
        {
            filterWidget.setEnable(false);
            outputSection.setVisible(false);
        }
    }
    
    /**
     * Session-provided results use the fixed LUWSQLPROC columns, passed both as column ids and as
     * headers, and mark the output as INPUT.
     */
    public void output(List<SQL> result)
    {
        outputSection.setVisible(true);
        
        outputTable.update(result, new TableColumns(ViewType.LUWSQLPROC.getViewColumns(),
        	ViewType.LUWSQLPROC.getViewColumns(),ViewType.LUWSQLPROC.getViewColumnsTooltips()));
        
        this.outputMode = ViewOutputMode.INPUT;
    }
    
    /**
     * Filter results use the view's column set, then customizeTableColumns applies that view's
     * column settings, and the output is marked FILTER.
     */
    public void output(List<SQL> result, View view)
    {
        outputSection.setVisible(true);
        outputTable.update(result, new TableColumns(view.type.getViewColumns(), 
        	view.type.getViewColumns(), view.type.getViewColumnsTooltips()));
        outputTable.customizeTableColumns(view);
        
        this.outputMode = ViewOutputMode.FILTER;
    }

    @Override
    public IContext getContext()
    {
        return this.context;
    }

    @Override
    public ConnectionWrapper getConnectionWrapper()
    {
        return super.getConnectionWrapper();
    }

    @Override
    public View getFilterView()
    {
        return filterWidget.getView();
    }

    /**
     * Always returns one definition holding the table's SQLs. In FILTER mode it also carries the
     * filter conditions, and the filter name only when the view has at least one condition;
     * otherwise the condition list is empty and no name is passed.
     */
    @Override
    public List<Queries2WorkloadSourceDef> getSourceDef()
    {
        List<Queries2WorkloadSourceDef> result = new ArrayList<Queries2WorkloadSourceDef>(1);
        if (this.outputMode == ViewOutputMode.FILTER)
        {
            String filterName = null;
            
            if (filterWidget.getView() != null && 
                filterWidget.getView().conditions != null &&
                filterWidget.getView().conditions.length > 0)
            {
                filterName = filterWidget.getView().name;
            }
            
            result.add(new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.LUWSQLPROC, getConditions(), this.outputTable.getSQLs(), filterName));
        }
        else
        {
            result.add(new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.LUWSQLPROC, new ArrayList(), this.outputTable.getSQLs()));
        }
        return result;
    }
    
    private List<Condition> getConditions()
    {
        // Arrays.asList gives a fixed-size list backed by the filter view's condition array.
        List<Condition> conditions = Arrays.asList(filterWidget.getView().conditions);
        return conditions;
    }

    @Override
    public String getFilterWidgetHelpID()
    {
        return "com.ibm.datatools.dsoe.ui.cap_db2luw_sqlproc_filter";
    }

    @Override
    public String getOutputTableHelpID()
    {
        return "com.ibm.datatools.dsoe.ui.cap_dat_zos_sqlpro_capout";
    }

    @Override
    public void clearOuput(String name)
    {
        // The section is hidden only when the table reports that the named output was cleared.
        if (outputTable.clearOutput(name))
        {
            this.outputSection.setVisible(false);
        }
    }

	public SQL getCaptureEnvSQL()
	{
		return this.sql2CaptureEnv;
	}

	public void setCaptureEnvSQL(SQL sql)
	{
		this.sql2CaptureEnv = sql;
	}
}
