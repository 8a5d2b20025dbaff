/*
 * Builds a wizard page that collects a sequential file's data set or DD name, an optional record
 * exit name and maximum length, and a comment, then turns them into a CACSeqTable added to a
 * schema. createControl must run before the getters or performFinish, because they read the Text
 * widgets it creates. The DS/DD radio buttons set the shared nameType field and the name field's
 * length limit. Modify listeners report each edit through dialogChanged, and a validation rule
 * ties the maximum length to the exit name. Subclasses insert their own fields through
 * createStorageControls and reuse the protected getters.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.db.models.db2.cac.CACSeqTable;
import com.ibm.db.models.db2.cac.DBMSType;
import com.ibm.db.models.db2.cac.NameType;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page to allow the user to supply information for creating a CA CDC Table for a SEQ file.
 */
public class TableSeqPage extends TableBaseWizardPage {

    private Composite container;
    private Text dsText;
    private Text remarkText;
    private Text recExitNameText = null;
    private Text recExitMaxLthText = null;
    private Label recExitMaxLthLabel = null;

    /**
     * Starts as DS to match the radio button selected by default and the 44-character limit set on
     * dsText; performFinish stores it on the table.
     */
    private NameType nameType = NameType.DS_LITERAL;

    private int maxLen;

    private Button refOnlyBox;

    private Button ddButton;

    private Button dsButton;

    public TableSeqPage(int type, String helpId) {
        // Supplies a fixed page name; the protected constructor lets subclasses pass their own.
        this("TableSeqPage", type, helpId); //$NON-NLS-1$
    }

    /**
     * For the VSAM pages, which name their data set and record exit as this page does.
     */
    protected TableSeqPage(String pageName, int type, String helpId) {

        super(pageName, type, helpId);
        // The title comes from a shared format message with this page's kind label substituted in.
        setTitle(NLS.bind(Messages.TableFromWizard_0, new Object[] { Messages.TableSeqPage_0 }));
        setDescription(Messages.TableSeqPage_1);

    }

    /**
     * Creates the control.
     * 
     * @param parent
     *            the parent
     * 
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent) {

        container = new Composite(parent, SWT.NULL);
        GridLayout layout = new GridLayout();
        container.setLayout(layout);
        // Two columns, so the groups below fill the full width by spanning both with
        // horizontalSpan 2.
        layout.numColumns = 2;
        layout.verticalSpacing = 9;
        layout.marginRight += 16;

        // Base-class fields are added first, so they sit above the groups built here.
        super.createMainSection(container);

        /*
         * DD/DS options
         */
        Group group = new Group(container, SWT.NONE);
        group.setText(Messages.TableSeqPage_2);
        GridLayout gl = new GridLayout();
        gl.numColumns = 2;
        gl.verticalSpacing = 9;
        gl.marginRight += 16;
        group.setLayout(gl);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 2;
        group.setLayoutData(gd);

        dsButton = new Button(group, SWT.RADIO | SWT.LEFT);
        dsButton.setText(Messages.TableSeqPage_3);
        // DS is the default choice, consistent with nameType's initial value.
        dsButton.setSelection(true);
        dsButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                // Radio buttons also fire widgetSelected on the button losing selection; this
                // check ignores that event so only the newly chosen button changes state.
                if (!dsButton.getSelection()) {
                    return;
                }
                nameType = NameType.DS_LITERAL;
                // Switching back to DS raises the limit again but leaves the current text as it
                // is.
                dsText.setTextLimit(44);
            }

        });

        ddButton = new Button(group, SWT.RADIO | SWT.LEFT);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        ddButton.setText(Messages.TableSeqPage_4);
        ddButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                if (!ddButton.getSelection()) {
                    return;
                }
                nameType = NameType.DD_LITERAL;
                // DD names are limited to 8 characters.
                dsText.setTextLimit(8);
                // setTextLimit does not shorten existing text, so longer text is cut here, e.g.
                // "MY.SEQ.DATASET" becomes "MY.SEQ.D"; the setText call also fires dsText's modify
                // listener.
                if (dsText.getText().trim().length() > 8) {
                    dsText.setText(dsText.getText().trim().substring(0, 8));
                }
            }

        });

        new Label(group, SWT.NONE).setText(Messages.TableSeqPage_5);

        dsText = new Text(group, SWT.BORDER | SWT.SINGLE);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        dsText.setLayoutData(gd);
        // Initial limit for the default DS choice.
        dsText.setTextLimit(44);

        // Required Field Validation
        FieldHandler.createRequiredDecorator(getFieldHandler(), Messages.TableVSAMPage_10, dsText); //$NON-NLS-1$
        // Every edit re-runs dialogChanged with the field that changed.
        dsText.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                dialogChanged(dsText);
            }
        });

        /*
         * Record Exit Info
         */
        Group recordExitGroup = new Group(container, SWT.NONE);
        recordExitGroup.setText(Messages.RECORD_EXIT_GROUP_TITLE);
        gl = new GridLayout();
        gl.numColumns = 2;
        gl.verticalSpacing = 9;
        gl.marginRight += 16;
        recordExitGroup.setLayout(gl);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 2;
        recordExitGroup.setLayoutData(gd);

        new Label(recordExitGroup, SWT.NONE).setText(Messages.RECORD_EXIT_NAME);

        recExitNameText = new Text(recordExitGroup, SWT.BORDER | SWT.SINGLE);
        recExitNameText.setTextLimit(8);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        recExitNameText.setLayoutData(gd);
        recExitNameText.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                dialogChanged(recExitNameText);
                // Refers to the max-length field and label created further down; this works
                // because no modify event reaches this listener before they exist. Clearing the
                // exit name disables and empties the max length so no stale length stays behind.
                if (recExitNameText.getText().length() > 0) {
                    recExitMaxLthText.setEnabled(true);
                    recExitMaxLthLabel.setEnabled(true);
                } else {
                    recExitMaxLthText.setEnabled(false);
                    recExitMaxLthLabel.setEnabled(false);
                    // Emptying the field fires its own modify listener, which re-runs validation.
                    recExitMaxLthText.setText(""); //$NON-NLS-1$
                }

            }
        });

        recExitMaxLthLabel = new Label(recordExitGroup, SWT.NONE);
        recExitMaxLthLabel.setText(Messages.RECORD_EXIT_MAX_LTH);
        recExitMaxLthLabel.setEnabled(false);

        recExitMaxLthText = new Text(recordExitGroup, SWT.BORDER | SWT.SINGLE);
        // At most 5 characters, so a digits-only value fits in an int when parsed.
        recExitMaxLthText.setTextLimit(5);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        recExitMaxLthText.setLayoutData(gd);
        recExitMaxLthText.setEnabled(false);
        // Validation for the record exit maximum length field
        String errorMessage = Messages.TableVSAMPage_11;
        // The rule reports an error whenever an exit name is present but no maximum length is
        // given.
        FieldHandler.createDecorator(getFieldHandler(), errorMessage, recExitMaxLthText, new MaxLengthValidationRule());

        recExitMaxLthText.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                // Runs on each edit before dialogChanged; getRecordExitMaxLen and performFinish
                // later parse this text with Integer.parseInt.
                ClassicConstants.validateDigitNumbers(recExitMaxLthText);
                dialogChanged(recExitMaxLthText);
            }
        });

        // Subclass fields go after the record exit group and before the comment section.
        createStorageControls(container);

        // Comment Section
        createCommentText(container);
        // Validation is switched on only after every decorated field exists.
        getFieldHandler().suppressValidation(false);
        // The page starts incomplete; the required name field is still empty at this point.
        setPageComplete(false);
        setControl(container);
    }

    /**
     * The fields a storage kind adds after the record exit (none for sequential files).
     */
    protected void createStorageControls(Composite container) {
    }

    protected String getDataSetName() {
        return dsText.getText().trim();
    }

    protected NameType getNameType() {
        return nameType;
    }

    protected String getRecordExitName() {
        // Trimmed and upper-cased the same way performFinish stores it.
        return recExitNameText.getText().trim().toUpperCase();
    }

    /**
     * The record exit's maximum length, or -1 when none is given.
     */
    protected int getRecordExitMaxLen() {
        String len = recExitMaxLthText.getText().trim();
        // Empty text gives -1 and "120" gives 120; text that is not a whole number makes parseInt
        // throw NumberFormatException.
        return len.length() > 0 ? Integer.parseInt(len) : -1;
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
    }

    /**
     * Create the Table and add it to the Schema.
     */
    @Override
    public DataToolsCompositeTransactionalCommand performFinish(DataToolsCompositeTransactionalCommand cmd, DataModelElementFactory factory,
            CACDatabase database, CACSchema schema) {
        // commentText comes from the base class; a null result is replaced by an empty string.
        String remark = commentText.getText();
        if (remark == null)
            remark = ""; //$NON-NLS-1$

        // The factory builds the element for the CACSeqTable class requested, so the cast matches
        // it.
        CACSeqTable table = (CACSeqTable) factory.create(CACModelPackage.eINSTANCE.getCACSeqTable());
        table.setName(getTableName());
        table.setDbmsType(DBMSType.SEQ_LITERAL);
        // Base-class helpers fill in data capture and mapping usage from the base page's fields.
        setDataCapture(table);
        setMappingUsage(table);
        table.setNameType(nameType);
        table.setDataSetName(dsText.getText().trim());

        table.setRecordExitName(recExitNameText.getText().trim().toUpperCase());
        final String maxLen = recExitMaxLthText.getText().trim();
        // An empty field leaves the table's record exit length unset.
        if (maxLen != null && maxLen.length() > 0) {
            table.setRecordExitMaxLen(Integer.parseInt(maxLen));
        }

        table.setDescription(remark);
        // Requires the page to be hosted by a TableFromCopybookWizard; otherwise the cast fails
        // with ClassCastException.
        table.setFileReference(((TableFromCopybookWizard) getWizard()).getFirstPage().getFileReference());

        // add the table to the schema
        cmd.compose(new AddCommand("", schema, SQLSchemaPackage.eINSTANCE.getSchema_Tables(), table)); //$NON-NLS-1$

        // The new table is recorded on the page after its add command has been composed.
        setTable(table);

        // Returns the same command it was given, now carrying the add step.
        return cmd;
    }

    /**
     * Inner class, so it reads the outer page's widgets directly and ignores the text passed in.
     */
    class MaxLengthValidationRule implements IValidationRule {

        public ValidationMessage validateText(String text) {
            // E.g. name "EXIT1" with empty length gives the message, and length "200" gives null.
            // No trimming here, so a name of only spaces still requires a length.
            if (recExitNameText.getText().length() > 0 && recExitMaxLthText.getText().length() == 0) {
                return new ValidationMessage(Messages.TableVSAMPage_11);
            }
            // null means the field is valid.
            return null;
        }
    }

}
