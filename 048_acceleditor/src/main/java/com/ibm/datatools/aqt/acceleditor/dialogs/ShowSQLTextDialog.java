package com.ibm.datatools.aqt.acceleditor.dialogs;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;
import com.ibm.datatools.sqlxeditor.util.SQLXDBUtils;
import com.ibm.datatools.sqlxeditor.util.SQLXStatementSupport;
import com.ibm.db.models.util.ModelManager;
import com.ibm.db.models.util.ModelManagerFactory;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.ParserManagerFactory;

import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog to show SQL text.
 * 
 */
public class ShowSQLTextDialog extends Dialog {
    protected AbstractAccelerator accelerator;
    protected IConnectionProfile profile;
    protected String originalSQLText;
    protected StyledText styledText;
    protected Button formatSQLButton;
    protected Button copyToClipboardButton;
    protected String formattedSQLText = null;
    protected DatabaseTypeAndVersion dbTypeAndVersion;
    // Parser Manager to parse the original SQL
    protected ParserManager parserMgr;
    // Model Manager to create EMOF model for SQL objects
    protected ModelManager modelMgr;
    protected Clipboard clipboard;

    /**
     * Parser and model managers and the formatted text are built here, before the dialog area
     * exists, because createDialogArea shows formattedSQLText at once. The clipboard is taken from
     * the current display, so the dialog must be created on the UI thread.
     */
    public ShowSQLTextDialog(Shell parent, AbstractAccelerator accelerator, IConnectionProfile profile,
            String originalSQLText) {
        super(parent);
        this.accelerator = accelerator;
        this.profile = profile;
        this.originalSQLText = originalSQLText;
        initParserAndModelManagers();
        initFormattedSQLText();

        clipboard = new Clipboard(Display.getCurrent());
    }

    @Override
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText(Messages.ShowSQLTextDialog_ShellTitle);
    }

    @Override
    protected void setShellStyle(int newShellStyle) {
        // Adds resize and maximize to whatever style the caller asked for, so long SQL can be
        // given more room.
        int newStyle = newShellStyle | SWT.RESIZE | SWT.MAX;
        super.setShellStyle(newStyle);
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        // create a top composite and set the parent data
        // layout to fill both
        Composite composite = (Composite) super.createDialogArea(parent);

        // Scrolled composite holding the text and the buttons
        ScrolledComposite sc = new ScrolledComposite(composite, SWT.V_SCROLL | SWT.H_SCROLL);
        // Fill in both directions so the text grows with the resizable shell.
        sc.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        Composite scComposite = new Composite(sc, SWT.NONE);

        // Set the dialog composite to use a FormLayout
        FormLayout formLayout = new FormLayout();
        // A 5-pixel side margin and no vertical margin, so the text sits flush with the top of the
        // dialog area.
        formLayout.marginWidth = 5;
        formLayout.marginHeight = 0;
        scComposite.setLayout(formLayout);

        // Create the StyledText composite
        styledText = new StyledText(scComposite,
                SWT.MULTI | SWT.READ_ONLY | SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER | SWT.WRAP);

        // Start out displaying formatted SQL
        styledText.setText(formattedSQLText);

        // Improve accessibility of control
        styledText.getAccessible().addAccessibleListener(new GenericAccessibleAdapter(originalSQLText));

        // Create the check box for turning on/off the formatting
        // Start out with the box check since we will format first
        formatSQLButton = new Button(scComposite, SWT.CHECK);
        formatSQLButton.setText(Messages.ShowSQLTextDialog_FormatSQLButton);
        formatSQLButton.setSelection(true);
        formatSQLButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Switches between the two stored strings only; no re-parsing happens on toggle.
                // If the SQL text passed in was null, both strings are empty.
                if (formatSQLButton.getSelection() == true)
                    styledText.setText(formattedSQLText);
                else
                    styledText.setText(originalSQLText);
            }
        });

        // Create the button to copy the SQL text to the clipboard
        copyToClipboardButton = new Button(scComposite, SWT.PUSH);
        copyToClipboardButton.setText(Messages.ShowSQLTextDialog_CopyToClipboardButton);
        copyToClipboardButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Copy the shown text to the clipboard
                clipboard.setContents(new Object[] { styledText.getText() },
                        new Transfer[] { TextTransfer.getInstance() });
            }
        });

        // What is showing in the composite then looks like this:
        //
        // The copy to clipboard button is attached at the bottom right.
        //
        // The check box is on the same line as the copy to clipboard
        // button, attached at the left and ending left of the button.
        //
        // The text starts at 0 from the left and top, extends to the
        // right edge of the copy to clipboard button and down to just
        // above it, using all the remaining vertical space.

        FormData data = new FormData();
        // Every other control is attached relative to this button, so it must be placed first, at
        // the bottom right corner.
        data.right = new FormAttachment(100, 0);
        data.bottom = new FormAttachment(100, 0);
        copyToClipboardButton.setLayoutData(data);

        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.top = new FormAttachment(copyToClipboardButton, 0, SWT.TOP);
        // Ends 15 pixels left of the copy button so the check box label cannot run under it.
        data.right = new FormAttachment(copyToClipboardButton, -15, SWT.LEFT);
        formatSQLButton.setLayoutData(data);

        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.top = new FormAttachment(0, 0);
        data.right = new FormAttachment(copyToClipboardButton, 0, SWT.RIGHT);
        // Leaves a 5-pixel gap above the buttons; the text takes all remaining height.
        data.bottom = new FormAttachment(copyToClipboardButton, -5, SWT.TOP);
        styledText.setLayoutData(data);

        sc.setContent(scComposite);
        // The minimum size is the preferred size of the content, so the scroll bars appear only
        // once the shell is made smaller than that.
        sc.setMinSize(scComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
        sc.setExpandHorizontal(true);
        sc.setExpandVertical(true);

        return composite;
    }

    /**
     * Without a profile, or when no connection info is found, a default database type and version
     * is used so a parser can still be obtained.
     */
    private void initParserAndModelManagers() {
        ConnectionInfo info = null;
        if (profile != null) {
            info = SQLXDBUtils.getConnectionInfoFromConnectionProfile(profile, true).connInfo;
        }
        if (info != null) {
            dbTypeAndVersion = new DatabaseTypeAndVersion(info);
        } else {
            dbTypeAndVersion = new DatabaseTypeAndVersion();
        }

        initParserManager();

        initModelManager();
    }

    private void initParserManager() {
        // The terminator is taken from the SQL editor's statement support, so statements are split
        // the same way the editor splits them.
        parserMgr = ParserManagerFactory.getInstance().getParserManager(dbTypeAndVersion);

        SQLXStatementSupport statSupport = new SQLXStatementSupport();
        String statementTerminator = statSupport.getStatementTerminator();
        parserMgr.setStatementTerminator(statementTerminator);
    }

    private void initModelManager() {
        modelMgr = ModelManagerFactory.getInstance().getModelManager(parserMgr);
        // The model manager listens to the parser, so setting the parser's source later is what
        // builds the models read in initFormattedSQLText.
        parserMgr.addPropertyChangeListener(modelMgr);
    }

    /**
     * Format the SQL text originally passed in. Each parsed statement is
     * replaced by the SQL text of its model object, if there is one.
     * 
     */
    private void initFormattedSQLText() {
        // Check for a null input SQL string
        if (originalSQLText == null) {
            originalSQLText = ""; //$NON-NLS-1$
            formattedSQLText = originalSQLText;
            return;
        }

        // Without parser and model managers, show the query as is.
        if (parserMgr == null || modelMgr == null) {
            // This path must still set formattedSQLText, because createDialogArea shows it as the
            // first text.
            formattedSQLText = originalSQLText;
            return;
        }

        // Remember whether the SQL text ends in a statement terminator,
        // so that it can be appended again after formatting.
        String sqlText = originalSQLText.trim();
        String statementTerminator = parserMgr.getStatementTerminator();
        boolean appendTerminator = false;
        // Trimming first means trailing blanks after the terminator do not hide it. For "SELECT
        // 1;" with terminator ";" the terminator is appended again after formatting.
        if (sqlText.endsWith(statementTerminator))
            appendTerminator = true;

        // Now format each statement by first replacing the statement text
        // with the SQL text from the model object. Then for each formatted
        // statement, get the formatted text and build up a big string to
        // be displayed in the styled text composite.
        StringBuffer fText = new StringBuffer();

        // Setting the source parses the text and updates the model manager through its listener,
        // so getModel(i) below matches statement i.
        parserMgr.setSource(sqlText);
        List statements = parserMgr.getStatementList();
        for (int i = 0, statCount = statements.size(); i < statCount; i++) {
            String stmtText = (String) statements.get(i);
            EObject model = modelMgr.getModel(i);
            // Statements with no query model, such as ones that fail to parse, keep their original
            // text.
            if (model instanceof SQLQueryObject)
                stmtText = ((SQLQueryObject) model).getSQL();

            // Terminators go only between statements; the last one gets a terminator only if the
            // input ended with one. Two statements "A;B" come out as "A;\n\nB".
            if (i != 0) {
                appendStatementTerminator(statementTerminator, fText);
                fText.append("\n\n"); //$NON-NLS-1$
            }
            fText.append(stmtText.trim());
        }
        if (appendTerminator)
            appendStatementTerminator(statementTerminator, fText);
        formattedSQLText = fText.toString();
    }

    /**
     * Append the statement terminator, preceded by a space for the
     * terminators "$", "#", "@" and those longer than one character.
     * 
     */
    private void appendStatementTerminator(String statementTerminator, StringBuffer fText) {
        // "$", "#", "@" and multi-character terminators get a leading space; others, such as ";",
        // are appended directly.
        if (statementTerminator.equals("$") || //$NON-NLS-1$
                statementTerminator.equals("#") || //$NON-NLS-1$
                statementTerminator.equals("@") || //$NON-NLS-1$ 
                statementTerminator.length() > 1)
            // Need to have space before terminator in some cases
            fText.append(" "); //$NON-NLS-1$

        fText.append(statementTerminator);
    }

    @Override
    public boolean close() {
        // The clipboard holds a native resource created in the constructor and is released only
        // here.
        if (clipboard != null)
            clipboard.dispose();

        return super.close();
    }
}
