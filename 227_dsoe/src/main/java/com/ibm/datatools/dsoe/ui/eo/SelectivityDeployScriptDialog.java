/*
 * Shows a script in a read-only text area inside a resizable forms dialog, with copy and save
 * actions on the section's toolbar. Copy places the whole text on the system clipboard. Save asks
 * for a target through a save dialog, asks for confirmation before replacing an existing file, and
 * writes the text there. Both actions read statementsField, so they work only after
 * createStatementsSection has built it. A save failure is printed, traced when tracing is on, and
 * shown in an error dialog.
 */
package com.ibm.datatools.dsoe.ui.eo;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.vph.common.ui.api.UITracer;

import java.io.File;
import java.io.FileWriter;
import java.text.MessageFormat;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.forms.FormDialog;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class SelectivityDeployScriptDialog extends FormDialog {

    /**
     * Passed to UITracer as the class name when a save failure is traced.
     */
    private static String CLASSNAME = SelectivityDeployScriptDialog.class.getName();
    private StyledText statementsField;
    /**
     * Set once by the constructor and shown as the text field's content; SWT's StyledText.setText
     * rejects null, so a null script fails when the form is built.
     */
    private String script;

    public SelectivityDeployScriptDialog(Shell shell, String script) {
        super(shell);
        this.script = script;
    }

    protected boolean isResizable() {
        return true;
    }

    protected void createButtonsForButtonBar(Composite parent) {
        super.createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
    }

    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText(OSCUIMessages.SELECTIVITY_DEPLOY_PROFILE);
    }

    protected void createFormContent(IManagedForm mform) {
        ScrolledForm form = mform.getForm();
        form.setExpandHorizontal(true);
        FormToolkit toolkit = mform.getToolkit();
        TableWrapLayout layout = new TableWrapLayout();
        layout.leftMargin = 6;
        layout.rightMargin = 6;
        form.getBody().setLayout(layout);

        createStatementsSection(form, toolkit);
        mform.getForm().setShowFocusedControl(true);
        mform.getForm().setExpandHorizontal(true);
        mform.getForm().setExpandVertical(true);
        mform.getForm().setBackgroundImage(null);
        mform.getToolkit().decorateFormHeading(mform.getForm().getForm());
    }

    private void createStatementsSection(ScrolledForm form, FormToolkit toolkit) {
        Section section = toolkit.createSection(form.getBody(), Section.EXPANDED
                | Section.DESCRIPTION);
        section.setText(OSCUIMessages.SELECTIVITY_DEPLOY_PROFILE_TITLE);
        section.setDescription(OSCUIMessages.SELECTIVITY_DEPLOY_PROFILE_DESC);

        Composite container = toolkit.createComposite(section);
        GridLayout layout = new GridLayout();
        // One column stacks the text field alone under the section heading.
        layout.numColumns = 1;
        layout.verticalSpacing = 3;
        container.setLayout(layout);

        // Without WRAP, long lines scroll sideways; READ_ONLY keeps the text equal to the script,
        // so copy and save output the script unchanged.
        statementsField = new StyledText(container, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL
                | SWT.READ_ONLY);

        GridData gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        // The 600 by 500 hints set the initial preferred size of the text area.
        gd.widthHint = 600;
        gd.heightHint = 500;

        statementsField.setLayoutData(gd);
        statementsField.setText(script);
        section.setClient(container);
        TableWrapData td = new TableWrapData();
        td.align = TableWrapData.FILL;
        td.grabHorizontal = true;
        section.setLayoutData(td);

        ToolBarManager toolBarManager = new ToolBarManager(SWT.FLAT);
        ToolBar toolbar = toolBarManager.createControl(section);
        // The cursor's lifetime is tied to the toolbar by the dispose listener below; the
        // isDisposed check prevents disposing it twice.
        final Cursor handCursor = new Cursor(Display.getCurrent(), SWT.CURSOR_HAND);
        toolbar.setCursor(handCursor);
        // Cursor needs to be explicitly disposed
        toolbar.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                if ((handCursor != null) && (handCursor.isDisposed() == false)) {
                    handCursor.dispose();
                }
            }
        });

        // Tool items appear in the order added: Copy first, then Save.
        toolBarManager.add(new CopyAction());
        toolBarManager.add(new SaveAction());
        // update(true) forces tool items to be created for the actions just added.
        toolBarManager.update(true);

        // Puts the toolbar into the section's title row, next to the heading.
        section.setTextClient(toolbar);
    }

    /**
     * Writes the current text to a file the user picks, after any overwrite has been confirmed.
     */
    private class SaveAction extends Action {
        public SaveAction() {
            // The id passed here is replaced as display text by the localized label set next.
            super("SAVE");
            setText(OSCUIMessages.SELECTIVITY_DEPLOY_PROFILE_SAVE);
            setToolTipText(OSCUIMessages.SELECTIVITY_DEPLOY_PROFILE_SAVE);
            setImageDescriptor(AbstractUIPlugin.imageDescriptorFromPlugin(
                    "com.ibm.datatools.dsoe.ui", "icons" + File.separator + "save.gif"));
        }

        /**
         * Run the action
         */
        public void run() {
            String methodName = "public void run()";
            super.run();
            Shell shell = GUIUtil.getShell();
            try {
                // A null result means the user cancelled the file dialog, so nothing is written.
                File file = getSelectedFile(OSCUIMessages.SELECTIVITY_DEPLOY_PROFILE_SAVE,
                        "C:/", "*.sql");
                if (file == null) {
                    return;
                }

                // FileWriter truncates an existing file and writes in the platform default
                // encoding; replacing a file was already confirmed in getSelectedFile.
                FileWriter fileWriter = new FileWriter(file);
                String txt = statementsField.getText() + "";
                fileWriter.write(new String(txt + ""));
                fileWriter.flush();
                fileWriter.close();
            } catch (Throwable e) {
                e.printStackTrace();
                if (UITracer.isTraceEnabled()) {
                    UITracer.exceptionLogTrace(e, CLASSNAME, methodName, e.getMessage());
                }
                MessageDialog.openError(shell, OSCUIMessages.ERROR_MESSAGE, e.getMessage());
            }
        }

    }

    /**
     * Copies the whole text area to the system clipboard as plain text.
     */
    private class CopyAction extends Action {
        public CopyAction() {
            super("COPY");
            setText(OSCUIMessages.SELECTIVITY_DEPLOY_PROFILE_COPY);
            setToolTipText(OSCUIMessages.SELECTIVITY_DEPLOY_PROFILE_COPY);
            setImageDescriptor(AbstractUIPlugin.imageDescriptorFromPlugin(
                    "com.ibm.datatools.dsoe.ui", "icons" + File.separator + "copy.gif"));
        }

        /**
         * Run the action
         */
        public void run() {
            super.run();
            // A Clipboard holds an OS resource, so it is disposed as soon as the contents are set.
            Clipboard cb = new Clipboard(Display.getCurrent());
            String textData = statementsField.getText() + "";
            TextTransfer textTransfer = TextTransfer.getInstance();
            // One data item paired with one transfer type by index: the text goes out only in the
            // plain-text format.
            cb.setContents(new Object[] { textData }, new Transfer[] { textTransfer });
            cb.dispose();
        }
    }

    /**
     * Loops until the user cancels, which returns null, or picks a path that either does not exist
     * or is confirmed for replacement. For example, choosing an existing a.sql and answering No
     * sets file back to null and reopens the dialog; answering Yes returns a.sql.
     */
    private File getSelectedFile(String title, String path, String filter) {
        Shell shell = GUIUtil.getShell();
        File file = null;
        while (file == null) {
            // SWT.SAVE opens a save-style dialog, so the user can type a name that does not exist
            // yet.
            FileDialog fd = new FileDialog(shell, SWT.SAVE);
            fd.setText(title);
            fd.setFilterPath(path);
            String[] filterExt = { filter };
            // Only files matching the single given pattern are listed, such as "*.sql".
            fd.setFilterExtensions(filterExt);
            String selected = fd.open();
            if (selected == null) {
                return null;
            } else {
                file = new File(selected);
                if (file.exists()) {
                    String[] tokens = new String[1];
                    tokens[0] = selected;
                    // The chosen path is passed as argument 0 of the confirmation pattern.
                    String message = new MessageFormat(OSCUIMessages.EO_DIALOG_CONFIRMTION_MESSAGE)
                            .format(tokens);
                    String[] buttonText = { OSCUIMessages.YES_LABEL, OSCUIMessages.NO_LABEL };
                    MessageDialog messageBox = new MessageDialog(shell,
                            OSCUIMessages.EO_REPLACE_CONFIRM_DIALOG_TITILE, null, message,
                            MessageDialog.QUESTION, buttonText, 0) {
                        protected boolean isResizable() {
                            return true;
                        }
                    };
                    // Any result other than Yes, such as No or closing the box, discards the
                    // choice and repeats the loop.
                    if (messageBox.open() != 0) {
                        file = null;
                    }
                }
            }
        }
        return file;
    }

}
