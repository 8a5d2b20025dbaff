/*
 * Shows saved SQL categories and their statements in a three-column tree and lets the user send
 * one selected statement to tuning. createControl builds the form and runs createTop (label,
 * connection widget, invoke button, and on DB2 z/OS a capture-environment toolbar) before
 * createCategory (tree and context menu). Selecting a tree row runs updateLinkStatus, which
 * enables the button and menu item only for statement rows and caches an SQL for the toolbar
 * through getCaptureEnvSQL. doInvoke builds an SQL from the selected statement and sends a
 * TUNE_SELECTED_QUERY event through the context service. initialize and update store the context,
 * then refresh the connection widget and the tree.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.Category;
import com.ibm.datatools.dsoe.common.input.CategoryElement;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.CategoryRoot;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.util.HashMap;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class CaptureFromSQLCategoryView extends AbstractTuningFunctionView implements ICaptureSQLEnvProvider
{
    /**
     * Set by initialize and update and cleared by destroy; doInvoke dereferences it, so invoking
     * before initialize or update would fail.
     */
    private IContext context = null;

    /**
     * Created in createControl and disposed in destroy; createTop and createCategory build their
     * widgets with it, so they must run after it is assigned.
     */
    private FormToolkit toolkit;

    private Composite categoryFrame;

    private TreeViewer catTreeViewer;

    private Tree catTableTree;

    private CategoryRoot catTreeRoot;

    private Menu menu;

    private MenuItem invokeMenuItem;

    /**
     * Only created when isDB2ZOS is true, so it stays null on other database types.
     */
    private CaptureSQLEnvToolbar captureQueryEnvToolBar;

    private Label separatorLine = null;

    /**
     * Replaced each time a statement row is selected; choosing a category row afterwards leaves
     * the last statement's SQL in place.
     */
    private SQL sql2CaptureEnv;

    /**
     * Decided in createControl before createTop runs, because createTop uses it for the button
     * column count and for whether the toolbar exists.
     */
    private boolean isDB2ZOS = false;

    private ConnectionStatusWidget connWidget;

    /**
     * updateLinkStatus dereferences this button, so createTop must have run before the tree can
     * fire a selection event.
     */
    private Button invoke;
    
    public void createCategory(Composite parent)
    {
        categoryFrame = toolkit.createComposite(parent);
        categoryFrame.setLayoutData(GUIUtil.createGrabBoth());
        categoryFrame.setLayout(new GridLayout());
        // The tree is built first because createMenu creates the menu on the tree's shell and
        // attaches it to the tree.
        createTreeViewer();
        createMenu();
    }
    
    private void createMenu()
    {
        menu = new Menu(catTableTree.getShell());
        
        invokeMenuItem = new MenuItem(menu, SWT.PUSH);
        invokeMenuItem.setText(OSCUIMessages.CAPTURE_SQL_ACTIONS_INVOKE_ADVISORS_AND_TOOLS_TOOLTIP);
        invokeMenuItem.setImage(ImageEntry.createImage("advisor.gif"));
        invokeMenuItem.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                doInvoke();
            }
        });
        // The menu starts attached to the tree; updateLinkStatus later detaches it for category
        // and placeholder rows and reattaches it for statement rows.
        invokeMenuItem.setSelection(false);
        
        catTableTree.setMenu(menu);
    }

    private void createTreeViewer()
    {
        catTreeViewer = new TreeViewer(categoryFrame, SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL);

        catTreeViewer.setContentProvider(new CategoryTreeContentProvider());
        catTreeViewer.setLabelProvider(new CategoryTreeLabelProvider());

        catTableTree = catTreeViewer.getTree();
        
        // Pressing F1 on the tree opens the same help context that doHelp displays.
        PlatformUI.getWorkbench().getHelpSystem()
        .setHelp(catTableTree,"com.ibm.datatools.dsoe.ui.cap_sqlcat");
        
        catTableTree.setToolTipText("");
        
        GridData gdata = new GridData(GridData.FILL_BOTH);
        

        catTableTree.setLayoutData(gdata);
        
        
        // Column order must match the column indexes in CategoryTreeLabelProvider.getColumnText: 0
        // is the name, 1 the statement text, 2 the comment.
        for (int i = 0; i <= 2; i++)
        {
            TreeColumn c = new TreeColumn(catTableTree, SWT.BORDER);
            if (i == 0)
            {
                c.setText(OSCUIMessages.SQLTAB_CATE_TITLE_NAME);
                c.setWidth(200);
            }
            else if (i == 1)
            {
                c.setText(OSCUIMessages.SQLTAB_CATE_TITLE_SQLSTMT);
                c.setWidth(400);
            }
            else if (i == 2)
            {
                c.setText(OSCUIMessages.SQLTAB_CATE_TITLE_COMMENT);
                c.setWidth(300);
            }
        }
        
        
        // The root only marks the top of the tree; the content provider reads the categories
        // through the static CategoryRoot.getCategoryList rather than from this instance.
        catTreeRoot = new CategoryRoot();
        
        catTreeViewer.setInput(catTreeRoot);
        
        catTableTree.setHeaderVisible(true);
        catTableTree.setLinesVisible(true);

        addListener();

    }
    
    protected void doHelp()
    {
        PlatformUI.getWorkbench().getHelpSystem().displayHelp("com.ibm.datatools.dsoe.ui.cap_sqlcat");
    }
    
    protected void doInvoke()
    {
        // In demo mode nothing is tuned; an information box opens on the first shell of the
        // current display and the method returns.
        if (context.isDemo())
        {
            MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
            box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
            box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
            box.open();
            return;
        }
        
        TreeItem[] items = catTableTree.getSelection();
        if (items.length < 1)
            return;
        // With several rows selected, only the first one is acted on.
        TreeItem item = items[0];

        // Category and placeholder-string rows fall through without any action.
        if (item.getData() instanceof CategoryElement)
        {
            // A fresh SQL is built from the statement text with an empty attribute map; if
            // creation returns null, no event is sent.
            SQL sql = SQLManager.create(((CategoryElement) item.getData()).getStatementText(),
                new HashMap<String, Object>());
            if (sql != null)
            {
                // Other workflow parts read the statement under the "SQL_TO_TUNE" key of this
                // event's data.
                Event event = new Event("TUNE_SELECTED_QUERY");
                event.getData().put("SQL_TO_TUNE", sql);
                context.getService().sendEvent(event);
            }
        }
    }

    private void addListener()
    {
        catTableTree.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent event)
            {
                updateLinkStatus();
            }
          });
    }

    /**
     * Keeps the button, the menu item and the context menu in step with the selection. For
     * example, a statement row enables both and caches its SQL, while a category row disables both
     * and removes the menu. An empty selection disables both but leaves the menu attachment
     * unchanged.
     */
    private void updateLinkStatus()
    {
        TreeItem[] items = catTableTree.getSelection();

        if (items.length < 1)
        {
            invoke.setEnabled(false);
            invokeMenuItem.setEnabled(false);
        }
        else
        {
            TreeItem item = items[0];
            if (item.getData() instanceof Category)
            {
                catTableTree.setMenu(null);
                invoke.setEnabled(false);
                invokeMenuItem.setEnabled(false);
            }
            else if (item.getData() instanceof CategoryElement)
            {
                catTableTree.setMenu(menu);
                invoke.setEnabled(true);
                invokeMenuItem.setEnabled(true);
                
                // Builds the SQL the capture-environment toolbar later reads through
                // getCaptureEnvSQL.
                sql2CaptureEnv = SQLManager.create(((CategoryElement) item.getData()).getStatementText(), new HashMap<String, Object>());
            }
            else if (item.getData() instanceof String)
            {
                catTableTree.setMenu(null);
                invoke.setEnabled(false);
                invokeMenuItem.setEnabled(false);
            }
        }
    }
    
    /**
     * CategoryTree
     * tree content provider
     *
     */
    private class CategoryTreeContentProvider implements ITreeContentProvider
    {
        /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
         */
        public Object[] getChildren(Object parentElement)
        {

            // Top level: when the category list is null, one message string is returned as a
            // placeholder row, and the label provider shows it in column 0.
            if (parentElement instanceof CategoryRoot)
            {
                Category[] obj = CategoryRoot.getCategoryList();
                if(obj==null)
                     return new String[]{OSCUIMessages.SQLTAB_CATETORY_NO_CATETORY};
                else
                    return CategoryRoot.getCategoryList();
            }
            else if (parentElement instanceof Category)
            {
                // Statements are copied into an array from the last index down, so order is kept;
                // for size 3 the loop fills indexes 2, 1, then 0.
                List list = ((Category) parentElement).listStatements();
                int size = list.size();
                
                // A category with no statements yields null rather than an empty array.
                if (size < 1)
                    return null;
                
                Object[] obj = new Object[size];
                while (size-- > 0)
                {
                    obj[size] = list.get(size);
                }
                return obj;
            }
            else
                return null;
        }

        /**
         * Only categories map back to the root; statements and the placeholder report no parent.
         */
        public Object getParent(Object element)
        {
            if (element instanceof Category)
            {
                return catTreeRoot;
            }
            
            return null;
        }

        public boolean hasChildren(Object element)
        {
            if (element instanceof CategoryRoot)
            {
                CategoryRoot root = (CategoryRoot) element;
                if (CategoryRoot.getCategoryList() == null)
                    return true;
                else
                    return false;
            }
            else if (element instanceof Category)
            {
                // A category is expandable only when it has at least one statement, matching the
                // null returned by getChildren for an empty category.
                if (((Category) element).listStatements().size() > 0)
                    return true;
                else
                    return false;
            }
            else
                return false;
        }

        public Object[] getElements(Object inputElement)
        {
            // The viewer input is the CategoryRoot, so the top-level rows come from the root
            // branch of getChildren.
            return getChildren(inputElement);
        }

        public void dispose()
        {
        }

        public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
        {
        }
    }
    
    /**
     * category tree label provider
     * 
     *
     */
    private class CategoryTreeLabelProvider implements ITableLabelProvider
    {
        public Image getColumnImage(Object element, int columnIndex)
        {
            return null;
        }

        /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
         */
        public String getColumnText(Object element, int columnIndex)
        {
            // Categories fill only the name column, statements fill all three, and the placeholder
            // string fills column 0; every other cell returns null.
            if (element instanceof Category)
            {
                if (columnIndex == 0)
                {
                    return ((Category) element).getCategoryName();
                }
                else
                {
                    return null;
                }
            }
            else if (element instanceof CategoryElement)
            {
                switch (columnIndex)
                {
                    case 0:
                    {
                        return ((CategoryElement) element).getStatementName();
                    }
                    case 1:
                    {
                        return ((CategoryElement) element).getStatementText();
                    }
                    case 2:
                    {
                        return ((CategoryElement) element).getComments();
                    }
                    default:
                        break;
                }
            }
            else if (element instanceof String)
            {
                if (columnIndex == 0)
                    return (String)element;
            }
            return null;
        }

        /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
         */
        public void addListener(ILabelProviderListener listener)
        {

        }

        /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
         */
        public void dispose()
        {

        }

        /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object,
         *      java.lang.String)
         */
        public boolean isLabelProperty(Object element, String property)
        {
            return false;
        }

        /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
         */
        public void removeListener(ILabelProviderListener listener)
        {

        }
    }
    
    /**
     * Nothing is released here; the toolkit is disposed in destroy instead.
     */
    protected void dispose()
    {}
    

    public void refresh()
    {
        // The check skips the refresh before the tree exists or after it has been disposed.
        if (catTreeViewer != null && !catTreeViewer.getTree().isDisposed())
        {
            // The second argument also updates labels, so edited names, texts or comments show
            // without rebuilding the tree.
            catTreeViewer.refresh(catTreeRoot, true);
            
        }

    }
    
    @Override
    public Control createControl(Composite parent, int style)
    {
        // top composite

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
        
        // Without a runtime context, isDB2ZOS keeps its false default and the z/OS toolbar is not
        // created.
        if (getRuntimeContext() != null)
            isDB2ZOS = GUIUtil.isDB2z(getRuntimeContext());

        // The top area is created before the category tree, so it sits above the tree in the
        // single-column grid.
        createTop(c);
        
        createCategory(c);

        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,"com.ibm.datatools.dsoe.ui.cap_sqlcat");
        // Registers the parent to follow changes to the dialog font.
        FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", parent);
        
        return container;
    }
    
    private void createTop(Composite c)
    {
        // SWT.WRAP together with horizontal fill lets the message wrap to the view width.
        Label label = toolkit.createLabel(c,OSCUIMessages.CAPTURE_SQL_SQL_CATEGORY_VIEW_TOP_MSG,SWT.WRAP);
        GridData gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        label.setLayoutData(gd);

        connWidget = new ConnectionStatusWidget(c, toolkit);
        if (connWidget != null)
            connWidget.setHelpContextID(getContextHelpId());
       
        Composite compBtns = new Composite(c, SWT.NONE);
        compBtns.setLayoutData(GUIUtil.createGrabHorizon());
        
        GridLayout layout = new GridLayout();
        layout.marginWidth = 0;
        // A second column is added on z/OS so the toolbar sits beside the invoke button.
        layout.numColumns = (isDB2ZOS) ? 2 : 1;
        layout.verticalSpacing = 10;
        compBtns.setLayout(layout);
        compBtns.setBackground(ColorConstants.listBackground);
        
        invoke = toolkit.createButton(compBtns, OSCUIMessages.CAPTURE_SQL_ACTIONS_INVOKE_ADVISORS_AND_TOOLS, SWT.NONE);
        invoke.setToolTipText(OSCUIMessages.CAPTURE_SQL_ACTIONS_INVOKE_ADVISORS_AND_TOOLS_TOOLTIP);
        // Stays disabled until updateLinkStatus sees a statement row selected.
        invoke.setEnabled(false);

        invoke.addSelectionListener(new SelectionAdapter()
        {

            @Override
            public void widgetSelected(SelectionEvent e)
            {
                doInvoke();
            }
        });
        
        if (isDB2ZOS)
        {
            // Passing this view lets the toolbar read the cached SQL through getCaptureEnvSQL.
            captureQueryEnvToolBar = new CaptureSQLEnvToolbar(this, compBtns, toolkit);
        }
        
        if (connWidget != null)
            connWidget.setHelpContextID(getContextHelpId());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView#destroy()
     */
    public void destroy()
    {
        // The toolkit is disposed here, so the view cannot build widgets again afterwards.
        this.context = null;
        toolkit.dispose();
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView#initialize(com.ibm.datatools.dsoe.workflow.ui.api.IContext)
     */
    public void initialize(IContext context)
    {       
        // The context is stored even when null; the widget is only updated for a non-null context
        // after createControl has built it, and demo mode shows the database type instead of live
        // connection details.
        this.context = context;
        if (context != null && connWidget != null)
        {
            if (!context.isDemo())
                connWidget.update(context.getConnectionInfo());
            else
                connWidget.update(context.getDatabaseType().toString(), true);
        }

    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView#update(com.ibm.datatools.dsoe.workflow.ui.api.IContext)
     */
    public void update(IContext context)
    {
        // Unlike initialize, this calls updateConnectionWidget, which handles a null context by
        // passing null to the widget.
        this.context = context;

        updateConnectionWidget(connWidget);
        
        // Reloads categories so changes made elsewhere appear each time the view is updated.
        refresh();

        if (isDB2ZOS && (captureQueryEnvToolBar != null) && (separatorLine != null))
        {
            captureQueryEnvToolBar.setIconStatus(true);
            separatorLine.setVisible(true);
        }
    }

	/**
	 * Returns the SQL of the last selected statement row, or null before any statement was
	 * selected.
	 */
	public SQL getCaptureEnvSQL()
	{
		return this.sql2CaptureEnv;
	}

	public void setCaptureEnvSQL(SQL sql)
	{
		
	}
	
    public IContext getContext()
    {
    	return this.context;
    }

    /**
     * No output-table help is provided by this view.
     */
    public String getOutputTableHelpID()
    {
    	return null;
    }
    
	/**
	 * The widget must be non-null; a null context clears the widget's connection display, demo
	 * mode shows only the database type, and otherwise the live connection info is shown.
	 */
	public void updateConnectionWidget(ConnectionStatusWidget widget)
	{
		if (context == null)
        	widget.update(null);
        else
        {
        	if (context.isDemo())
        		widget.update(context.getDatabaseType().toString(), true);
        	else
        		widget.update(context.getConnectionInfo());
        }
	}
}
