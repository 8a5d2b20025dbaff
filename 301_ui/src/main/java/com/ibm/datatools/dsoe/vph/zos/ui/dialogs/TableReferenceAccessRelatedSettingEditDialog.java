/*
 * Hosts a TableAccessConfigurationPage inside a dialog so the user can edit the access settings of
 * one table reference in an existing access plan. The constructor stores the adaptor, info, query
 * block number and table reference. initDialog later hands them to the page, with this dialog as
 * the page's parent. The page reports edits through fireUserInputChange, and each time the dialog
 * re-reads the page's problems to enable or disable OK. Pressing OK clears the canceled flag and
 * copies the page's populated model into settings. Callers read isCanceled and getSettings after
 * the dialog closes.
 */
package com.ibm.datatools.dsoe.vph.zos.ui.dialogs;

import com.ibm.datatools.dsoe.vph.common.ui.api.IParentPage;
import com.ibm.datatools.dsoe.vph.common.ui.api.ITableAccessConfigurationPage;
import com.ibm.datatools.dsoe.vph.common.ui.dialogs.BaseDialog;
import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;
import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceNodeInExistingAccessPlan;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.zos.ui.Messages;
import com.ibm.datatools.dsoe.vph.zos.ui.pages.TableAccessConfigurationPage;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * This dialog is used to edit the access related settings of a table reference.
 */
public class TableReferenceAccessRelatedSettingEditDialog extends BaseDialog implements
        IParentPage
{
    private ITableAccessConfigurationPage page = null;

    /**
     * Starts true, so any way of closing other than the OK button, such as the window's close box,
     * is reported as canceled.
     */
    private boolean isCanceled = true;

    private String queryblockno = null;

    private IVPHAdaptor adaptor = null;

    private VPHInfo info = null;

    private ITableReferenceNodeInExistingAccessPlan tableRef;

    private Button okButton = null;

    // The data populated through the settings
    private IPropertyContainer settings = null;

    /**
     * Returns null when the dialog was canceled or closed without pressing OK.
     */
    public IPropertyContainer getSettings()
    {

        return settings;
    }

    /**
     * Constructor.
     * 
     * @param adaptor
     *            the adaptor
     * @param info
     *            the basic info
     * @param queryblockno
     *            the query block no
     * @param tableRef
     *            the input model
     */
    public TableReferenceAccessRelatedSettingEditDialog(IVPHAdaptor adaptor, VPHInfo info,
            String queryblockno, ITableReferenceNodeInExistingAccessPlan tableRef)
    {

        super(Messages.TableReferenceAccessRelatedSettingEditDialog_Title);
        this.adaptor = adaptor;
        this.info = info;
        this.tableRef = tableRef;
        this.queryblockno = queryblockno;

        // The page object is created here, so page is non-null from construction on. Its widgets
        // are built later, in createDialogArea.
        this.page = new TableAccessConfigurationPage();
    }

    /**
     * Checks if is canceled.
     * 
     * @return true, if is canceled
     */
    public boolean isCanceled()
    {

        return isCanceled;
    }

    /**
     * Creates the page and set its layout manager and layout data.
     * 
     * @param parent
     *            the parent
     * @return the created control
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected Control createDialogArea(Composite parent)
    {

        Composite container = (Composite) super.createDialogArea(parent);

        GridLayout layout = new GridLayout();
        container.setLayout(layout);

        if (page != null)
        {
            // The page's control goes into a container that uses a single-column grid layout.
            Control control = page.createControl(container, 8388608);

            GridData gd = new GridData(GridData.FILL_BOTH);
            gd.grabExcessVerticalSpace = true;
            // The hints ask for about 660 by 500 pixels as the preferred size. FILL_BOTH with
            // vertical grabbing lets the page grow when the dialog is resized.
            gd.widthHint = 660;
            gd.heightHint = 500;
            control.setLayoutData(gd);
        }
        return container;
    }

    /**
     * Set the image.
     * 
     * @param shell
     *            the shell
     * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
     */
    @Override
    protected void configureShell(Shell shell)
    {

        super.configureShell(shell);

        if (shell != null)
        {
            shell.setImage(UIPluginImages.getImage("icons/select_table.gif")); //$NON-NLS-1$
        }
    }

    /**
     * Initializes the page.
     * 
     * @return true if it is ok
     */
    protected boolean initDialog()
    {

        if (page != null)
        {
            // Passing this as the parent lets the page call fireUserInputChange whenever the user
            // edits something.
            page.initializePage(adaptor, info, queryblockno, tableRef, this);

            // The result comes from checkStatus, so it is true only when the freshly initialized
            // page reports no problems.
            return checkStatus();
        }
        else
        {
            return false;
        }
    }

    /**
     * Checks the status and update the ok button
     * 
     * @return true, if is status ok
     */
    private boolean checkStatus()
    {

        // update the ok button
        if (page != null)
        {
            // A null or empty problem set counts as valid. For example, a size of 2 disables OK
            // and returns false, while a size of 0 enables OK and returns true.
            IProblems problems = page.getProblems();
            if (problems != null && problems.size() > 0)
            {
                // okButton is null until createButtonsForButtonBar runs and may be disposed after
                // close, so every enable call is guarded.
                if (okButton != null && !okButton.isDisposed())
                {
                    okButton.setEnabled(false);
                }

                return false;
            }
            else
            {
                if (okButton != null && !okButton.isDisposed())
                {
                    okButton.setEnabled(true);
                }

                return true;
            }
        }
        else
        {
            if (okButton != null && !okButton.isDisposed())
            {
                okButton.setEnabled(false);
            }

            return false;
        }
    }

    /**
     * Collect the input of user.
     */
    private void collectUserInput()
    {

        // Reached only from the OK handler, before close, while the page's controls still exist.
        this.settings = page.getPoputedModel();
    }

    /**
     * OK and Cancel buttons.
     * 
     * @param parent
     *            the parent
     * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
     */
    protected void createButtonsForButtonBar(Composite parent)
    {

        okButton = createButton(parent, 10001,
                com.ibm.datatools.dsoe.vph.common.ui.Messages.OK_LABEL, true);
        okButton.addSelectionListener(new SelectionListener() {

            public void widgetSelected(SelectionEvent e)
            {

                // The flag is cleared before collecting input and closing, so the caller sees an
                // accepted result once the dialog returns.
                TableReferenceAccessRelatedSettingEditDialog.this.isCanceled = false;
                TableReferenceAccessRelatedSettingEditDialog.this.collectUserInput();
                TableReferenceAccessRelatedSettingEditDialog.this.close();
            }

            public void widgetDefaultSelected(SelectionEvent e)
            {

            }

        });

        Button cancealButton = createButton(parent, 10002,
                com.ibm.datatools.dsoe.vph.common.ui.Messages.CANCEL_LABEL, false);
        cancealButton.addSelectionListener(new SelectionListener() {

            public void widgetSelected(SelectionEvent e)
            {

                // Cancel does not touch settings, so getSettings keeps whatever value it already
                // held.
                TableReferenceAccessRelatedSettingEditDialog.this.isCanceled = true;
                TableReferenceAccessRelatedSettingEditDialog.this.close();
            }

            public void widgetDefaultSelected(SelectionEvent e)
            {

            }

        });

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.dsoe.vph.common.ui.api.IParentPage#fireUserInputChange()
     */
    @Override
    public void fireUserInputChange()
    {

        // The boolean result is ignored here. Only the side effect on the OK button's enabled
        // state matters while the user is editing.
        checkStatus();
    }

}
