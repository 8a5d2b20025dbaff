/*
 * Builds a read-only report of one hint deployment on an Eclipse managed form, then fills it from
 * an SQL object. createControl lays out four sections from top to bottom: platform and profile
 * summary, SQL text, deployment result panel, and deployment script. It keeps their widgets in
 * fields, so initializePage must run after it. initializePage writes values taken from the VPHInfo
 * attached to the SQL into those widgets. Two toolbar actions share the script field: one copies
 * its text to the clipboard, and the other writes it to a file chosen through a save dialog that
 * asks before replacing an existing file.
 */
package com.ibm.datatools.dsoe.vph.luw.ui.pages;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.vph.common.ui.api.IHintDeploymentReportPage;
import com.ibm.datatools.dsoe.vph.common.ui.api.UITracer;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;
import com.ibm.datatools.dsoe.vph.core.model.IHintDeploymentResult;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.luw.ui.Messages;
import com.ibm.datatools.dsoe.vph.luw.ui.UIConstants;

import java.io.File;
import java.io.FileWriter;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

public class HintDeploymentReportPage implements IHintDeploymentReportPage
{
    /**
     * Used only as the class name passed to the tracer when saving fails.
     */
    private static String CLASSNAME = HintDeploymentReportPage.class.getName();

    /**
     * The same toolkit later reaches the result panel through this field, while the section
     * builders receive it as a parameter.
     */
    private FormToolkit toolkit = null;

    /**
     * These widget fields stay null until createControl runs; initializePage calls methods on
     * them, so calling it first throws a NullPointerException that its catch block prints.
     */
    private Text dbplatformField = null;

    private Text dbversionField = null;

    private Text schemaText = null;

    private Text profileNameText = null;

    private ScrolledForm form = null;

    private Text statementText = null;

    private HintDeploymentResultPanel deploymentResultPanel = null;

    private Text statementsField = null;

    /**
     * Create contents of the report page
     * 
     * @param managedForm
     */
    public Control createControl(IManagedForm managedForm)
    {
        // Kept in a field as well as passed to each section builder, whose expansion listeners
        // reflow it.
        form = managedForm.getForm();
        form.setExpandHorizontal(true);
        toolkit = managedForm.getToolkit();

        // The default GridLayout has one column, so the sections stack vertically with 5-pixel
        // side margins.
        final GridLayout layout = new GridLayout();
        layout.marginLeft = 5;
        layout.marginRight = 5;
        form.getBody().setLayout(layout);

        // The order of these calls fixes the top-to-bottom order of the sections in the
        // single-column body.
        createSummarySection(form, toolkit);
        createSQLViewerSection(form, toolkit);
        createHintValidationResultSection(form, toolkit);
        createStatementsSection(form, toolkit);

        // Nothing is added to the form toolbar here; update(true) only forces the manager to
        // rebuild its toolbar control.
        IToolBarManager manager = form.getToolBarManager();

        // create toolbar
        manager.update(true);

        // The content lives in the managed form's body, so the method always returns null.
        return null;
    }

    /**
     * Shows the deployment script with two buttons: (1) copy the script to
     * clipboard and (2) save it as a file
     * 
     * @param form
     * @param toolkit
     */
    private void createStatementsSection(final ScrolledForm form, FormToolkit toolkit)
    {
        final Section section = toolkit.createSection(form.getBody(), Section.TITLE_BAR
            | Section.DESCRIPTION);
        section.setText(Messages.HintDeploymentReportPage_Satement_Section_Title);
        section.setDescription(Messages.HintDeploymentReportPage_Statement_Section_Description);
        Composite container = toolkit.createComposite(section);
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        layout.verticalSpacing = 3;
        container.setLayout(layout);

        // Without SWT.WRAP, long script lines stay on one line and scroll horizontally instead of
        // wrapping.
        statementsField = new Text(container, SWT.READ_ONLY | SWT.H_SCROLL | SWT.V_SCROLL
            | SWT.MULTI | SWT.BORDER);
        GridData gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        // The 800 by 160 hints set the preferred size, and FILL with grabbed space lets the field
        // widen beyond it.
        gd.widthHint = 800;
        gd.heightHint = 160;
        statementsField.setLayoutData(gd);

        section.setClient(container);

        GridData td = new GridData();
        td.horizontalAlignment = GridData.FILL;
        td.grabExcessHorizontalSpace = true;
        td.widthHint = 810;
        section.setLayoutData(td);

        // A separate toolbar is parented to the section and later set as its text client, so the
        // Copy and Save buttons sit in the section's title bar.
        ToolBarManager toolBarManager = new ToolBarManager(SWT.FLAT);
        ToolBar toolbar = toolBarManager.createControl(section);
        // An SWT cursor is an operating-system resource that is not freed with the widget, hence
        // the dispose listener on the toolbar.
        final Cursor handCursor = new Cursor(Display.getCurrent(), SWT.CURSOR_HAND);
        toolbar.setCursor(handCursor);
        // Cursor needs to be explicitly disposed
        toolbar.addDisposeListener(new DisposeListener()
        {
            public void widgetDisposed(DisposeEvent e)
            {
                // The isDisposed check keeps a second dispose call from being made on the same
                // cursor.
                if ((handCursor != null) && (handCursor.isDisposed() == false))
                {
                    handCursor.dispose();
                }
            }
        });

        toolBarManager.add(new CopyAction());
        toolBarManager.add(new SaveAction());
        // update(true) creates the tool items for the two added actions; without it the toolbar
        // would show no buttons.
        toolBarManager.update(true);

        section.setTextClient(toolbar);
    }

    private void createHintValidationResultSection(final ScrolledForm form, FormToolkit toolkit)
    {

        final Section section = toolkit.createSection(form.getBody(), Section.TITLE_BAR
            | Section.DESCRIPTION);
        // Only a title is set here, although the section is created with the DESCRIPTION style.
        section.setText(Messages.HintValidationReportPage_Validation_Summary_Label);
        Composite container = toolkit.createComposite(section);
        GridLayout layout = new GridLayout();
        // Two columns, with the result panel spanning both, so the panel takes the full width of
        // the section.
        layout.numColumns = 2;
        layout.verticalSpacing = 3;
        container.setLayout(layout);

        // The panel starts empty; initializePage fills it through loadModel with the customization
        // model and the deployment problems.
        deploymentResultPanel = new HintDeploymentResultPanel(this.toolkit, container, SWT.FLAT);
        GridData gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        gd.heightHint = 400;
        gd.horizontalSpan = 2;
        gd.widthHint = 800;
        deploymentResultPanel.setLayoutData(gd);

        section.setClient(container);

        GridData td = new GridData();
        td.horizontalAlignment = GridData.FILL;
        td.grabExcessHorizontalSpace = true;
        td.widthHint = 800;
        section.setLayoutData(td);
        // reflow(true) recomputes the scrolled form's layout and scroll range after the section
        // changes size.
        section.addExpansionListener(new ExpansionAdapter()
        {
            public void expansionStateChanged(ExpansionEvent e)
            {
                form.reflow(true);
            }
        });

    }

    private void createSQLViewerSection(final ScrolledForm form, FormToolkit toolkit)
    {
        final Section section = toolkit.createSection(form.getBody(), Section.TITLE_BAR
            | Section.DESCRIPTION);
        section.setText(Messages.HintValidationReportPage_SQL_Statement_Section_Title);
        section.setDescription(Messages.HintValidationReportPage_SQL_Statement_Section_Description);
        Composite container = toolkit.createComposite(section);
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        layout.verticalSpacing = 3;
        container.setLayout(layout);

        // The hints apply to this intermediate composite, and its FillLayout makes the SQL text
        // fill the 800 by 120 area.
        Composite sqlTextContainer = toolkit.createComposite(container);
        GridData gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        gd.heightHint = 120;
        gd.horizontalSpan = 2;
        gd.widthHint = 800;
        sqlTextContainer.setLayoutData(gd);
        sqlTextContainer.setLayout(new FillLayout());
        // Unlike the script field, this text is not read-only and wraps long lines, so it needs
        // only a vertical scroll bar.
        statementText = new Text(sqlTextContainer, SWT.V_SCROLL | SWT.WRAP
            | SWT.MULTI | SWT.BORDER);

        section.setClient(container);

        GridData td = new GridData();
        td.horizontalAlignment = GridData.FILL;
        td.grabExcessHorizontalSpace = true;
        td.widthHint = 810;
        section.setLayoutData(td);

        section.addExpansionListener(new ExpansionAdapter()
        {
            public void expansionStateChanged(ExpansionEvent e)
            {
                form.reflow(true);
            }
        });

    }

    private void createSummarySection(final ScrolledForm form, FormToolkit toolkit)
    {

        final Section section = toolkit.createSection(form.getBody(), Section.TITLE_BAR
            | Section.DESCRIPTION);
        section.setText(Messages.HintValidationReportPage_General_Section_Title);
        section.setDescription(Messages.HintValidationReportPage_General_Section_Description);
        // The single-column outer composite holds the four-column grid that contains the headers
        // and the label and field pairs.
        Composite outerContainer = toolkit.createComposite(section);
        GridLayout outerLayout = new GridLayout();
        outerLayout.marginLeft = 0;
        outerLayout.marginRight = 0;
        outerContainer.setLayout(outerLayout);

        Composite container = toolkit.createComposite(outerContainer);
        GridData containerGd = new GridData();
        containerGd.grabExcessHorizontalSpace = true;
        containerGd.horizontalAlignment = GridData.FILL;
        containerGd.horizontalSpan = 4;
        containerGd.widthHint = 800;
        container.setLayoutData(containerGd);

        GridLayout layout = new GridLayout();
        // Four columns take label, field, label, field, so each row shows two pairs. Each header
        // spans all four columns and so fills a row of its own.
        layout.numColumns = 4;
        layout.verticalSpacing = 3;
        container.setLayout(layout);

        CLabel platformHeader = new CLabel(container, SWT.FLAT);
        platformHeader.setText(Messages.HintValidationReportPage_Platform_Info_Label);
        GridData gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        gd.horizontalSpan = 4;
        gd.widthHint = 800;
        platformHeader.setLayoutData(gd);
        platformHeader.setImage(UIConstants.IMG_ITEM);
        // The bold font is derived from the label's current font.
        platformHeader.setFont(UIConstants.getFont(platformHeader.getFont(), SWT.BOLD));

        Label label = toolkit.createLabel(container,
            Messages.HintValidationReportPage_Database_Platform_Label);
        gd = new GridData();
        gd.horizontalAlignment = GridData.BEGINNING;
        // The 16-pixel indent sets each field label to the right of the header above it.
        gd.horizontalIndent = 16;
        label.setLayoutData(gd);
        dbplatformField = new Text(container, SWT.READ_ONLY | SWT.BORDER);
        gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        dbplatformField.setLayoutData(gd);

        label = toolkit.createLabel(container,
            Messages.HintValidationReportPage_Database_Version_Label);
        gd = new GridData();
        gd.horizontalAlignment = GridData.BEGINNING;
        gd.horizontalIndent = 16;
        label.setLayoutData(gd);
        dbversionField = new Text(container, SWT.READ_ONLY | SWT.BORDER);
        gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        dbversionField.setLayoutData(gd);

        CLabel identifierHeader = new CLabel(container, SWT.FLAT);
        identifierHeader.setText(Messages.HintValidationReportPage_Hint_Identifier_Label);
        gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        gd.horizontalSpan = 4;
        gd.widthHint = 800;
        identifierHeader.setLayoutData(gd);
        identifierHeader.setImage(UIConstants.IMG_ITEM);
        identifierHeader.setFont(UIConstants.getFont(identifierHeader.getFont(), SWT.BOLD));

        label = new Label(container, SWT.FLAT);
        label.setText(Messages.PROFILE_SCHEMA_LABEL);
        gd = new GridData();
        gd.horizontalAlignment = GridData.BEGINNING;
        gd.horizontalIndent = 16;
        label.setLayoutData(gd);
        schemaText = new Text(container, SWT.READ_ONLY | SWT.BORDER);
        gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;
        schemaText.setLayoutData(gd);

        label = new Label(container, SWT.FLAT);
        label.setText(Messages.PROFILE_NAME_LABEL);
        gd = new GridData();
        gd.horizontalAlignment = GridData.BEGINNING;
        gd.horizontalIndent = 16;
        label.setLayoutData(gd);
        profileNameText = new Text(container, SWT.READ_ONLY | SWT.BORDER);
        gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;
        profileNameText.setLayoutData(gd);

        section.setClient(outerContainer);

        GridData td = new GridData();
        td.horizontalAlignment = GridData.FILL;
        td.grabExcessHorizontalSpace = true;
        td.widthHint = 810;
        section.setLayoutData(td);

        section.addExpansionListener(new ExpansionAdapter()
        {
            public void expansionStateChanged(ExpansionEvent e)
            {
                form.reflow(true);
            }
        });

    }

    public void initializePage(SQL sql)
    {
        try
        {
            // A null SQL, a missing VPHInfo or a missing deployment result returns at once, and
            // the widgets keep whatever they showed before.
            if (sql == null) return;
            // The info object is looked up under the VPHInfo class name as its key and then cast.
            VPHInfo vphInfo = (VPHInfo) sql.getInfo(VPHInfo.class.getName());
            if (vphInfo == null) return;

            IHintDeploymentResult result = vphInfo.getHintDeploymentResult();
            if (result == null) return;

            // Neither the model nor the problems are checked for null. A null model makes the
            // props lookup throw after platform and version are already shown, and the catch below
            // prints the exception.
            IHintCustomizationModel model = vphInfo.getHintCustomizationModel();
            IProblems problems = result.getProblems();

            // A null platform or version is shown as an empty string rather than the text "null".
            dbplatformField.setText((vphInfo.getDBPlatform() == null) ? "" : vphInfo.getDBPlatform().toString());
            dbversionField.setText((vphInfo.getDBVersion() == null) ? "" : vphInfo.getDBVersion().toString());

            IPropertyContainer props = model.getDeploymentParameters();
            // Schema and profile name come from deployment parameters named SCHEMA and OPTHINT; a
            // missing property leaves its field empty.
            IProperty p = props.findPropertyByName("SCHEMA");
            schemaText.setText((p == null) ? "" : p.getValue());

            p = props.findPropertyByName("OPTHINT");
            profileNameText.setText((p == null) ? "" : p.getValue());

            deploymentResultPanel.loadModel(model, problems);

            statementText.setText(sql.getText());

            IProperty scriptProp = result.getProperties().findPropertyByName("SCRIPT");
            // The script text changes only when a SCRIPT property exists, so otherwise the earlier
            // text remains. The "" + prefix turns a null value into the text "null".
            if (scriptProp != null) statementsField.setText("" + scriptProp.getValue());

        }
        catch (Throwable e)
        {
            // Any Throwable is only printed, and widgets set before the failure keep their new
            // values.
            e.printStackTrace();
        }

    }

    /**
     * Asks for a target file until one is chosen that does not exist or may
     * be replaced; returns null if the dialog is cancelled.
     */
    private File getSelectedFile(String title, String path, String filter)
    {
        // The dialog and the replace confirmation share the default shell as their parent.
        Shell shell = Utility.getDefaultShell();
        File file = null;
        // The loop opens a fresh save dialog on every pass until a usable file is chosen or the
        // dialog is cancelled.
        while (file == null)
        {
            FileDialog fd = new FileDialog(shell, SWT.SAVE);
            fd.setText(title);
            fd.setFilterPath(path);
            String[] filterExt =
                { filter };
            fd.setFilterExtensions(filterExt);
            String selected = fd.open();

            // fd.open() returns null when the user cancels, and the method then returns null
            // without asking anything else.
            if (selected == null) { return null; }
            file = new File(selected);
            if (file.exists())
            {
                String[] tokens =
                    { selected };
                String message = Messages.Save_Replace_Confirm_Dialog_Message;
                // A result of 0 accepts replacing the existing file and ends the loop; any other
                // result clears the choice and opens the dialog again.
                if (Utility.ConfirmAlert(Messages.Save_Replace_Confirm_Dialog_Title, message, shell) != 0)
                {
                    file = null;
                    continue;
                }

            }
        }

        return file;
    }

    /**
     * Copies the current script text to the system clipboard as plain text.
     */
    private class CopyAction extends Action
    {
        public CopyAction()
        {
            // "COPY" is the action id; the visible text and the tooltip both use the same
            // localized message.
            super("COPY");
            setText(Messages.COPY_ACTION_TEXT);
            setToolTipText(Messages.COPY_ACTION_TEXT);
            setImageDescriptor(UIConstants.COPY_IMG_DESC);
        }

        public void run()
        {
            super.run();
            // Reads the widget at click time, so it copies whatever initializePage last put there.
            String statement = statementsField.getText();

            // The clipboard is created on each run and disposed once the contents are set.
            Clipboard cb = new Clipboard(Display.getCurrent());
            String textData = statement+"";

            TextTransfer textTransfer = TextTransfer.getInstance();
            try
            {
                // Setting contents with TextTransfer replaces the clipboard with this single
                // plain-text item.
                cb.setContents(new Object[]
                    { textData }, new Transfer[]
                    { textTransfer });
            }
            finally
            {
                cb.dispose();
            }

        }
    }

    /**
     * Writes the current script text to a file chosen by the user, reporting any failure in an
     * error dialog.
     */
    private class SaveAction extends Action
    {
        public SaveAction()
        {
            super("SAVE");
            setText(Messages.SAVE_ACTION_TEXT);
            setToolTipText(Messages.SAVE_ACTION_TEXT);
            setImageDescriptor(UIConstants.SAVE_IMG_DESC);
        }

        public void run()
        {
            // Passed to the tracer to identify the failing method.
            String methodName = "public void run()";
            super.run();
            Shell shell = Utility.getDefaultShell();
            try
            {
                // The dialog opens at C:/ and offers only the *.sql filter, and a null result
                // means the user cancelled.
                File file = getSelectedFile(Messages.HINT_DEPLOYMENT_STATEMENT_DIALOG_SAVE_AS_DIALOG_TITLE, "C:/", "*.sql");
                if (file == null) return;

                // FileWriter truncates an existing file and uses the platform default encoding.
                FileWriter writer = new FileWriter(file);
                try
                {
                    // The text is read when the file is written, so it matches what the script
                    // field shows at that moment.
                    String txt = statementsField.getText() + "";
                    writer.write(new String(txt + ""));
                    writer.flush();
                }
                finally
                {
                    // The writer is closed even if write or flush throws.
                    writer.close();
                }

            }
            catch (Throwable e)
            {
                // The exception is printed, traced only when tracing is enabled, and then shown in
                // an error dialog with its message.
                e.printStackTrace();
                if (UITracer.isTraceEnabled()) UITracer.exceptionLogTrace(e, CLASSNAME, methodName, e.getMessage());

                MessageDialog.openError(shell,
                    Messages.ERROR_MESSAGE,
                    e.getMessage());

            }

        }
    }
}
