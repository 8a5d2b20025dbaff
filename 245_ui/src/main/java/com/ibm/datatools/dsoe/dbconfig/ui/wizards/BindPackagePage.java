/*
 * Drives the wizard page where the user binds or frees packages for a subsystem and chooses the
 * owner used for binding. The page holds a checkbox tree of packages; each check change reaches
 * callback, which runs refreshButtonText. That method refreshes the tree and titles, enables or
 * disables the owner field and the buttons, and makes bind the default button. Bind and free first
 * ask the user to also check related packages, through confirmation dialogs, and then start
 * BindPackageThread or FreePackageThread with this page. The tree is initialized the first time
 * the page becomes visible, and until its viewer has input the status refresh does nothing.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.wizards;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;

import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * this is the page that bind or free packages.
 */
public class BindPackagePage extends SubsystemWizardPage implements ICheckboxTreeViewerCaller
{
    private final static String CLASS_NAME = BindPackagePage.class.getName();

    /**
     * Owner entry; its modify listener keeps the owner field in step with it.
     */
    Text ownerText;

    Button bindButton;

    private Text pkgDescText;

    /**
     * Trimmed, upper-cased copy of ownerText. Bind stays disabled while it is empty.
     */
    protected String owner = "";

    private Label welcomeLabel;

    Button freeButton;

    /**
     * Checkbox tree of packages, built with this page as its caller, so check changes come back
     * through callback.
     */
    private PackageCheckBoxTree ptree;

    /**
     * Check box whose state is passed to BindPackageThread when binding starts.
     */
    Button freeOld;

    /**
     * the class constructor.
     */
    protected BindPackagePage()
    {
        // The page starts with the first-time bind wording; refreshPkgStatus switches to the
        // rebind/free wording once the subsystem reports its packages as bound.
        super(DBCConstants.SUBSYSTEM_WIZARD_TITLE, DBCConstants.BINDPKG_PAGE_TITLE,
            ImageEntry.createImageDescriptor("bind_package.gif"));
        setDescription(DBCConstants.BINDPKG_PAGE_DESC);
    }

    /**
     * Lays out the welcome label, the owner row, the package panel, a spacer and the progress
     * area, from top to bottom.
     */
    @Override
    protected void createContentPart(Composite top)
    {

        if (DBCUIUtil.isTraceEnabled())
        {
            DBCUIUtil.simpleEntry(CLASS_NAME, "createContentPart");
        }

        Composite content = new Composite(top, SWT.NONE);
        content.setLayoutData(new GridData(GridData.FILL_BOTH));

        GridLayout layout = new GridLayout();
        layout.marginLeft = 10;
        content.setLayout(layout);

        welcomeLabel = DBCUIUtil.createLabel(content, DBCConstants.BINDPKG_PAGE_WELCOME);

        Composite composite = new Composite(content, SWT.NONE);
        layout = new GridLayout();
        layout.numColumns = 5;
        layout.horizontalSpacing = 40;
        composite.setLayout(layout);
        composite.setLayoutData(DBCUIUtil.createGrabHorizon());
        createActionPanel(composite);

        composite = new Composite(content, SWT.NONE);
        layout = new GridLayout();
        layout.numColumns = 2;
        composite.setLayout(layout);
        composite.setLayoutData(DBCUIUtil.createGrabBoth());
        createPackagePanel(composite);

        DBCUIUtil.createSpacer(20, content);

        createProgress(content);

        // Assumes the container is a WizardDialog, since only that type offers page-changed
        // listeners here.
        WizardDialog dialog = (WizardDialog) getContainer();
        final BindPackagePage instance = this;
        dialog.addPageChangedListener(new IPageChangedListener()
        {

            public void pageChanged(PageChangedEvent event)
            {
                // When the wizard moves to this page, bind becomes the default button again, so
                // Enter starts a bind.
                if (event.getSelectedPage() == instance)
                {
                    setDefaultButton();
                }
            }
        });

        if (DBCUIUtil.isTraceEnabled())
        {
            DBCUIUtil.simpleExit(CLASS_NAME, "createContentPart");
        }
        PlatformUI.getWorkbench().getHelpSystem().setHelp(getShell(),
            "com.ibm.datatools.dsoe.dbconfig.ui.config_subsystem");
    }

    /**
     * Create owner text before we bind package
     */
    private void createActionPanel(Composite panel)
    {
        Label label = new Label(panel, SWT.LEFT);
        label.setText(DBCConstants.BINDPKG_PAGE_OWNER);

        ownerText = new Text(panel, SWT.BORDER);
        GridData data = new GridData();
        data.widthHint = 122;
        ownerText.setLayoutData(data);

        ownerText.addModifyListener(new ModifyListener()
        {

            public void modifyText(ModifyEvent e)
            {
                // Upper-casing makes an owner typed as "abc" be used as "ABC", and trimming makes
                // a blank entry count as empty.
                owner = ownerText.getText().trim().toUpperCase();
                // Every edit re-runs the full refresh, so bind turns on as soon as a non-blank
                // owner is present and packages are checked.
                refreshButtonText();
            }
        });
        ownerText.setToolTipText(DBCConstants.BINDPKG_PAGE_Owner_tooltip);

    }

    private void createPackagePanel(Composite panel)
    {
        if (DBCUIUtil.isTraceEnabled())
        {
            DBCUIUtil.simpleEntry(CLASS_NAME, "createPackagePanel");
        }

        Label label = new Label(panel, SWT.LEFT);
        label.setText(DBCConstants.BINDPKG_PAGE_SELECTPKG_LABEL);
        DBCUIUtil.createSpacer(panel);

        // Initialize composite for package tree
        ptree = new PackageCheckBoxTree(panel, getSubsystem(), true, this);
        // The tree fills vertically and takes extra vertical space; its size hints set the
        // starting size.
        GridData treeData = new GridData(GridData.FILL_VERTICAL);
        treeData.grabExcessVerticalSpace = true;
        treeData.widthHint = 250;
        treeData.heightHint = 150;
        ptree.tree.setLayoutData(treeData);
        // Selecting (not checking) a package row shows that package's description; other tree
        // elements leave the description unchanged.
        ptree.tv.addSelectionChangedListener(new ISelectionChangedListener()
        {

            public void selectionChanged(SelectionChangedEvent event)
            {
                ISelection sel = ptree.tv.getSelection();
                if (sel instanceof IStructuredSelection)
                {
                    Object obj = ((IStructuredSelection) sel).getFirstElement();
                    if (obj instanceof DBCFGPackage)
                    {
                        showPackageDesc(((DBCFGPackage) obj).name);
                    }
                }
            }

        });

        // Initialize buttons
        createButtonPanel(panel);

        DBCUIUtil.createSpacer(panel, 2);
        label = new Label(panel, SWT.LEFT);
        label.setText(DBCConstants.BINDPKG_PAGE_PKGDESC_LABEL);
        DBCUIUtil.createSpacer(panel);
        // Read-only, wrapping, multi-line field spanning both columns, filled by showPackageDesc.
        pkgDescText = new Text(panel, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
        pkgDescText.setEditable(false);
        GridData data2 = new GridData(GridData.FILL_HORIZONTAL);
        data2.horizontalSpan = 2;
        data2.heightHint = 50;
        data2.widthHint = 450;
        pkgDescText.setLayoutData(data2);
        pkgDescText.setToolTipText(DBCConstants.BINDPKG_PAGE_SELECTPKG_TEXT_TOOLTIP);

        if (DBCUIUtil.isTraceEnabled())
        {
            DBCUIUtil.simpleExit(CLASS_NAME, "createPackagePanel");
        }
    }

    /**
     * Create the bind and free buttons and the free-old-version check box
     */
    private void createButtonPanel(Composite panel)
    {
        // Three columns: bind and a two-cell spacer, then the free-old check box across all three,
        // then a five-cell spacer, then free.
        Composite btnComposite = new Composite(panel, SWT.NULL);
        GridLayout layout = new GridLayout();
        layout.marginHeight = 0;
        layout.marginLeft = 20;
        layout.numColumns = 3;

        btnComposite.setLayout(layout);

        // bind button
        bindButton = DBCUIUtil.createButton(btnComposite, DBCConstants.BINDPKG_PAGE_BIND,
            DBCConstants.BINDPKG_PAGE_Bind_tooltip);
        bindButton.addSelectionListener(new SelectionAdapter()
        {

            public void widgetSelected(SelectionEvent e)
            {
                bind();
            }
        });

        DBCUIUtil.createSpacer(btnComposite, 2);

        // free old version checkbox
        freeOld = DBCUIUtil.createButton(btnComposite, DBCConstants.BINDPKG_PAGE_FREE_OLD_VERSION_CHECKBOX,
            SWT.CHECK);
        // Uses the GridData already set by createButton; spanning three columns puts the check box
        // on its own row.
        GridData data = (GridData) freeOld.getLayoutData();
        data.horizontalSpan = 3;
        data.grabExcessHorizontalSpace = true;
        freeOld.setToolTipText(DBCConstants.BINDPKG_PAGE_FREE_OLD_tooltip);

        DBCUIUtil.createSpacer(btnComposite, 5);

        // free button
        freeButton = DBCUIUtil.createButton(btnComposite, DBCConstants.BINDPKG_PAGE_FREE);
        freeButton.setToolTipText(DBCConstants.BINDPKG_PAGE_Free_tooltip);
        freeButton.addSelectionListener(new SelectionAdapter()
        {

            public void widgetSelected(SelectionEvent e)
            {
                free();
            }
        });
    }

    /**
     * get the description of the package and show it to the text block.
     * 
     * @param id the feature id
     */
    private void showPackageDesc(String id)
    {
        // Refreshes the whole page after each selection, not only the description text.
        pkgDescText.setText(DBCFGUtil.getPackageDescription(id));
        refreshButtonText();
    }

    /**
     * For each checked package, its dependencies are listed by component name and the user is
     * asked to check them too. Declining any prompt cancels the whole bind and no thread starts.
     * The thread receives getBindableComponent(false) and the free-old selection.
     */
    private void bind()
    {
        // This array is taken once, so packages checked inside the loop are not examined for their
        // own dependencies in this pass.
        final DBCFGPackage[] objs = ptree.getCheckedPackage();
        for (int k = 0; k < objs.length; k++)
        {
            DBCFGPackage p = objs[k];
            DBCFGPackage[] dependencies = ptree.getDependency(p);
            if (dependencies.length > 0)
            {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < dependencies.length; i++)
                {
                    // Joins names with commas and no spaces; for dependencies B and C it gives
                    // "B-name,C-name".
                    if (i > 0)
                    {
                        sb.append(",");
                    }
                    sb.append(DBCFGUtil.getComponentName(dependencies[i].name));
                }
                // Message arguments: the package's component name first, then the joined
                // dependency names.
                OSCMessage message = new OSCMessage("99010131", new String[]
                {
                    DBCFGUtil.getComponentName(p.name), sb.toString()
                });
                String msg = "";
                try
                {
                    msg = ResourceReader.getResource(message);
                }
                catch (ResourceReaderException e)
                {
                    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                    {
                        DBCUIUtil.exceptionLogTrace(e, CreateTablePage.class.getName(),
                            "disableAuthid", "Failed to load message for 99010131");
                    }
                }
                // If the message resource cannot be loaded, msg stays "" and the confirmation
                // opens with an empty message.
                boolean b = MessageDialog.openConfirm(top.getShell(),
                    DBCConstants.BINDPKG_PAGE_BIND_PACKAGE_CONFIRM, msg);
                if (!b)
                {
                    return;
                }
                // Checking the dependencies changes the tree before the thread is created, so
                // getBindableComponent then includes them.
                ptree.setChecked(dependencies);
                refreshButtonText();
            }
        }

        BindPackageThread thread = new BindPackageThread(getSubsystem(), this, ptree
            .getBindableComponent(false), freeOld.getSelection());
        thread.start();
    }

    /**
     * Mirrors bind using reverse dependencies, the packages that depend on a checked one. After
     * those prompts it asks one last confirmation listing everything to be freed. Declining at any
     * step returns without starting FreePackageThread.
     */
    private void free()
    {
        final DBCFGPackage[] objs = ptree.getCheckedPackage();
        for (int k = 0; k < objs.length; k++)
        {
            DBCFGPackage p = objs[k];
            DBCFGPackage[] dependencies = ptree.getReverseDependency(p);
            if (dependencies.length > 0)
            {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < dependencies.length; i++)
                {
                    if (i > 0)
                    {
                        sb.append(",");
                    }
                    sb.append(DBCFGUtil.getComponentName(dependencies[i].name));
                }
                // The argument order is the reverse of bind's: the dependent names come first,
                // then the package being freed.
                OSCMessage message = new OSCMessage("99010132", new String[]
                {
                    sb.toString(), DBCFGUtil.getComponentName(p.name)
                });
                String msg = "";
                try
                {
                    msg = ResourceReader.getResource(message);
                }
                catch (ResourceReaderException e)
                {
                    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                    {
                        DBCUIUtil.exceptionLogTrace(e, CreateTablePage.class.getName(),
                            "disableAuthid", "Failed to load message for 99010132");
                    }
                }
                boolean b = MessageDialog.openConfirm(top.getShell(),
                    DBCConstants.BINDPKG_PAGE_FREE_PACKAGE_CONFIRM, msg);
                if (!b)
                {
                    return;
                }
                // The dependents are checked so they are freed together with the package they rely
                // on.
                ptree.setChecked(dependencies);
            }
        }

        // The list is computed after the dependents are checked, so the final confirmation and the
        // thread both see the same enlarged set.
        String[] names = ptree.getFreeableComponent(false);
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < names.length; i++)
        {
            if (i > 0)
            {
                buffer.append(",");
            }
            buffer.append(DBCFGUtil.getComponentName(names[i]));
        }
        OSCMessage message = new OSCMessage("99010130", new String[]
        {
            buffer.toString()
        });
        String msg = "";
        try
        {
            msg = ResourceReader.getResource(message);
        }
        catch (ResourceReaderException e)
        {
            if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            {
                DBCUIUtil.exceptionLogTrace(e, CreateTablePage.class.getName(), "disableAuthid",
                    "Failed to load message for 99010130");
            }
        }
        // This confirmation is always shown, even when no prompt about dependents appeared.
        boolean b = MessageDialog.openConfirm(top.getShell(),
            DBCConstants.BINDPKG_PAGE_FREE_PACKAGE_CONFIRM, msg);
        if (!b)
        {
            return;
        }
        FreePackageThread thread = new FreePackageThread(getSubsystem(), this, names);
        thread.start();
    }

    void refreshButtonStatus()
    {
        this.getSubsystem().getPkgStatus();

        // The owner can be edited only while at least one tree element is checked.
        ownerText.setEnabled(ptree.tv.getCheckedElements().length > 0);

        // Free depends only on whether anything freeable is checked, not on the owner.
        freeButton.setEnabled(ptree.getFreeableComponent(false).length > 0);

        // Bind and free-old need both a checked element and a non-empty owner; for example, with
        // owner "ABC" but nothing checked, both stay disabled.
        boolean b = ownerText.getEnabled() && !owner.equals("");
        bindButton.setEnabled(b);
        freeOld.setEnabled(b);
    }

    void refreshPkgStatus()
    {
        // While the tree viewer has no input there is nothing to refresh, so titles and page
        // completion are left as they are.
        if (ptree.tv.getInput() == null)
        {
            return;
        }
        ptree.refresh();

        StatusType st = this.getSubsystem().getPkgStatus();

        SubsystemWizard wizard = (SubsystemWizard) this.getWizard();

        wizard.visiblePages.indexOf(wizard.bindPackagePage);
        // StatusType.YES switches the title, description and welcome text to the rebind/free
        // wording; any other status restores the first-time bind wording.
        if (st == StatusType.YES)
        {
            setTitle(DBCConstants.BINDPKG_PAGE_REBIND_FREE_TITLE);
            setDescription(DBCConstants.BINDPKG_PAGE_REBIND_FREE_DESC);
            welcomeLabel.setText(DBCConstants.BINDPKG_PAGE_REBIND_FREE_DETAIL_DESC);
        }
        else
        {
            setTitle(DBCConstants.BINDPKG_PAGE_TITLE);
            setDescription(DBCConstants.BINDPKG_PAGE_DESC);
            welcomeLabel.setText(DBCConstants.BINDPKG_PAGE_WELCOME);
        }
        // The page counts as complete only when the subsystem reports the package named "BASIC" as
        // bound.
        setPageComplete(this.getSubsystem().isPkgBound("BASIC"));
    }

    /**
     * Shared refresh run after edits, selections and check changes: it re-enables the tree,
     * updates status text and completion, then button states, then the default button.
     */
    private void refreshButtonText()
    {
        ptree.tree.setEnabled(true);

        refreshPkgStatus();
        refreshButtonStatus();
        setDefaultButton();
    }

    /**
     * Uses the wizard container's shell; if that is null, the default button is not changed.
     */
    protected void setDefaultButton()
    {
        Shell shell = getContainer().getShell();
        if (shell != null)
        {
            shell.setDefaultButton(bindButton);
        }
    }

    protected void refresh()
    {
        // A blank owner is filled with the subsystem's explain SQLID. setText fires the modify
        // listener, which also updates owner.
        if ("".equals(ownerText.getText().trim()))
        {
            ownerText.setText(getSubsystem().getExplainSQLID());
        }
        ownerText.setFocus();
        // Runs even when the owner was already filled, so button states match the current tree and
        // owner.
        this.refreshButtonText();

        super.refresh();
    }

    /**
     * Shows or hides the page. The package tree is initialized the first time the page is shown.
     * 
     * @param visible if true make the page visible, and if false make it invisible.
     */
    @Override
    public void setVisible(boolean visible)
    {
        // The flag is cleared before init, so the tree is built only on the first showing, never
        // on later ones.
        if (visible && first)
        {
            this.first = false;
            this.ptree.init();
        }
        super.setVisible(visible);
    }

    /**
     * Called by the tree's check manager after it has updated the check states, so the refresh
     * reads the new states.
     */
    public void callback(CheckStateChangedEvent event)
    {
        refreshButtonText();
    }
}
