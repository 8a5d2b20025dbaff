/*
 * Wizard page that takes a SQL file as a workload source. The user enters an optional qualifier,
 * picks a file through an open dialog, chooses a charset, and sees the file's contents in a
 * read-only preview. The shared charsetName field decides how every preview read decodes the file.
 * The preview is reloaded whenever the file or the charset changes. update(Condition[]) fills the
 * widgets from PATH, QUALIFIER and CHARSET conditions, and getConditions turns them back into that
 * form. The page counts as complete only while the path is non-blank.
 */
package com.ibm.datatools.dsoe.ui.workload.wizard;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.util.FileUtil;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.wf.capture.FilterPage;
import com.ibm.datatools.dsoe.ui.wf.capture.View;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class FileFilterPage extends FilterPage {
    /**
     * Free text; getConditions trims and upper-cases it, and leaves it out when empty.
     */
    private Text qualifier;

    /**
     * Only browseFile and update change this path, and each change fires the modify listener that
     * runs check.
     */
    private Text file;

    private Button browse;

    private Text sqlText;

    private Button changeCharset;

    private Text charsetText;

    /**
     * Encoding used for every preview read; the charset dialog or a CHARSET condition in update
     * replaces it, and charsetText always shows the current value.
     */
    private String charsetName = "UTF-8";
    
    /**
     * Holds at most one character and starts as a semicolon.
     */
    private Text sepChar;

    public FileFilterPage(View view) {
        super(view, false);
        setTitle(OSCUIMessages.CAPTURE_WORKLOAD_WIZARD_FILTER_TITLE_FILE);
        setDescription(OSCUIMessages.CAPTURE_WORKLOAD_WIZARD_FILTER_DESC_FILE);
    }

    protected void createFilterPart(Composite parent) {
        createFileFrame(parent);
    }

    /**
     * Builds a four-column grid with labels in column one, fields spanning two columns and buttons
     * in the fourth. The preview is added to the outer frame instead, so it sits below the grid at
     * full width.
     */
    private Composite createFileFrame(Composite panel) {
        Composite frame = new Composite(panel, SWT.NULL);
        frame.setLayoutData(GUIUtil.createGrabBoth());
        frame.setLayout(new GridLayout());

        Composite parent = new Composite(frame, SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 4;
        gridLayout.horizontalSpacing = 15;
        parent.setLayout(gridLayout);
        Label label = new Label(parent, SWT.LEFT);
        label.setText(OSCUIMessages.WCC_FILTER_PAGE_QUALIFIER);

        qualifier = new Text(parent, SWT.BORDER);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 2;
        qualifier.setLayoutData(gd);

        // Fills the fourth cell of the qualifier row so the file label starts a new row.
        GUIUtil.createSpacer(parent);

        label = new Label(parent, SWT.LEFT);

        label.setText(OSCUIMessages.SQLTAB_SOURCE_FILE_LABLE);
        file = new Text(parent, SWT.BORDER);
        // Not editable, so the path can come only from the browse dialog or from update.
        file.setEditable(false);

        file.setBackground(ImageEntry.getWhiteBackground());
        gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
        gd.horizontalSpan = 2;
        gd.widthHint = 250;
        gd.horizontalAlignment = SWT.FILL;
        file.setLayoutData(gd);

        file.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                check();
            }
        });

        browse = GUIUtil.createButton(parent, OSCUIMessages.SQLTAB_SOURCE_FILE_BROWSE);

        label = new Label(parent, SWT.LEFT);
        label.setText(OSCUIMessages.SQLTAB_SOURCE_FILE_CHARSET);

        charsetText = new Text(parent, SWT.BORDER | SWT.READ_ONLY);
        gd = new GridData();
        gd.horizontalAlignment = SWT.FILL;
        gd.horizontalSpan = 2;
        charsetText.setLayoutData(gd);
        charsetText.setText(this.charsetName);

        changeCharset = GUIUtil.createButton(parent, OSCUIMessages.SQLTAB_SOURCE_CHANGE_CHARSET);
        // Keeps the GridData that createButton set and changes only its alignment.
        gd = (GridData) changeCharset.getLayoutData();
        gd.horizontalAlignment = SWT.BEGINNING;
        changeCharset.setLayoutData(gd);
        changeCharset.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                GUIUtil.CharsetDialog sd = new GUIUtil.CharsetDialog(changeCharset.getShell());
                sd.setCharsetName(charsetName);
                if (sd.open() == Dialog.OK) {
                    charsetName = sd.getCharsetName();
                    charsetText.setText(charsetName);
                    // Reload the preview with the newly chosen charset
                    if (!"".equals(file.getText())) {
                        // Re-reads the chosen file so the preview reflects the new decoding.
                        sqlText.setText(FileUtil.readFile(file.getText(), charsetName));
                    }
                }
            }
        });

        sqlText = new Text(frame, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER
                | SWT.READ_ONLY);
        sqlText.setBackground(ImageEntry.getWhiteBackground());
        gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.grabExcessHorizontalSpace = true;
        gd.heightHint = 300;
        sqlText.setLayoutData(GUIUtil.createGrabBoth());

        browse.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                browseFile();
            }
        });

        label = new Label(parent, SWT.LEFT);
        label.setText(OSCUIMessages.CAPTURE_SQL_FILE_VIEW_SEPARATING_CHAR_LABEL);
        sepChar = new Text(parent, SWT.BORDER);
        // Together with the default below, a one-character limit means the separator is a single
        // character such as ';'.
        sepChar.setTextLimit(1);
        sepChar.setText(";");

        PlatformUI.getWorkbench().getHelpSystem().setHelp(panel,
                "com.ibm.datatools.dsoe.ui.selectfile");
        FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", panel);
        return frame;
    }

    protected void browseFile() {
        // A cancelled dialog returns null, which leaves the previous path and preview in place.
        FileDialog fileDialog = new FileDialog(browse.getShell(), SWT.OPEN);
        String fileName = fileDialog.open();

        if (fileName != null) {
            // Setting the path fires check before the preview is loaded.
            file.setText(fileName);
            sqlText.setText(FileUtil.readFile(fileName, this.charsetName));
        }
    }

    public void check() {
        // Whitespace counts as empty, so a path of "  " leaves the page incomplete.
        setErrorMessage(null);
        setPageComplete(!file.getText().trim().equals(""));
    }

    public void setEditable(boolean editable) {
        // Only the qualifier and the browse button follow the flag; the charset button and
        // separator field stay as they are.
        qualifier.setEditable(editable);
        qualifier.setBackground(ImageEntry.getWhiteBackground());
        browse.setEnabled(editable);
    }

    public void update(Condition[] conditions) {
        String q = "";
        String path = "";
        // Null entries are skipped, and a repeated key keeps its last value. A missing PATH or
        // QUALIFIER resets that field to empty, while a missing CHARSET keeps the current charset.
        for (int i = 0; i < conditions.length; i++) {
            if (conditions[i] != null && "PATH".equals(conditions[i].getLhs())) {
                path = conditions[i].getRhs();
            }else if (conditions[i] != null && "QUALIFIER".equals(conditions[i].getLhs())) {
                q = conditions[i].getRhs();
            }else if (conditions[i] != null && "CHARSET".equals(conditions[i].getLhs())) {
                charsetName = conditions[i].getRhs();
                charsetText.setText(charsetName);
            }
        }
        qualifier.setText(q);
        file.setText(path);

        // The preview is read with the charset from the conditions, or the existing one if none
        // was given; an empty path clears it.
        if (!"".equals(path)) {
            sqlText.setText(FileUtil.readFile(file.getText(), charsetName));
        } else
            sqlText.setText("");
    }

    public List getConditions() {
        List list = new ArrayList();
        // For example, " abc " becomes QUALIFIER = "ABC".
        String q = qualifier.getText().trim().toUpperCase();
        if (!"".equals(q))
            list.add(new Condition("QUALIFIER", "=", q));

        // PATH and CHARSET are always added, even when the path is empty.
        list.add(new Condition("PATH", "=", file.getText().trim()));
        list.add(new Condition("CHARSET", "=", charsetText.getText().trim()));
        return list;
    }
}
