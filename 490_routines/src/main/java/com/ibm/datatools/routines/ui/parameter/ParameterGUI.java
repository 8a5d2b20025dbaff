/*
 * Builds and drives an SWT panel for editing the parameter list of a DB2 procedure or user-defined
 * function: a JFace table of parameters, a column of Add, Change, Remove, Move Up and Move Down
 * buttons, and a comment box. The constructor only records the routine, language and mode and
 * fills the help-context and tooltip arrays; createGUI must run before any other method that
 * touches the widgets. The mode, the routine kind and the language together choose which columns
 * the table shows and what the label provider writes into them. Every edit goes through the shared
 * vParameter list: button clicks open a MapView dialog or reorder the list and then refresh the
 * viewer, and createParameters turns each entry into a parameter on the routine model.
 */
package com.ibm.datatools.routines.ui.parameter;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Listens to its own table and to its buttons; widgetSelected tells them apart by the event
 * source.
 */
public class ParameterGUI implements SelectionListener {
    /**
     * Modes passed in as aMode; they pick the table columns in ParamGUITable and its label
     * provider, hide the buttons (FOR_PROPERTIES) or limit them to Change (FOR_WSUDFGEN, tested as
     * the literal 5 in setButtonState).
     */
    public static final int FOR_WIZARD = 0;
    public static final int FOR_PROPERTIES = 1;
    public static final int FOR_RETURNCOLUMNS = 2;
    public static final int FOR_WIZARDANDRETURNCOLUMNS = 3;
    public static final int FOR_IMPORTWIZARD = 4;
    public static final int FOR_WSUDFGEN = 5;
    public static final int FOR_MQUDFGEN = 6;
    public static final int FOR_MQUDFGEN_FIXED_LENGTH = 7;

    /**
     * Slot indexes into infoPops, one per button and equal to the matching TOOLTIP_ indexes; the
     * array length bounds the index check in setInfoPop.
     */
    public static final int INFOPOP_ARRAYLENGTH = 5;
    public static final int INFOPOP_BTN_ADD = 0;
    public static final int INFOPOP_BTN_CHANGE = 1;
    public static final int INFOPOP_BTN_REMOVE = 2;
    public static final int INFOPOP_BTN_MOVEUP = 3;
    public static final int INFOPOP_BTN_MOVEDOWN = 4;
    public static final int TOOLTIP_ARRAYLENGTH = 5;
    public static final int TOOLTIP_BTN_ADD = 0;
    public static final int TOOLTIP_BTN_CHANGE = 1;
    public static final int TOOLTIP_BTN_REMOVE = 2;
    public static final int TOOLTIP_BTN_MOVEUP = 3;
    public static final int TOOLTIP_BTN_MOVEDOWN = 4;

    /**
     * Table viewer whose column set is fixed once, in its constructor, from the outer mode, isSP,
     * isUDF and lang fields, so the outer constructor must have set those before createTable runs.
     */
    class ParamGUITable extends TableViewer {
        public int MAX_COL_NUMBER = 5;
        String[] headings = null;
        String[] headtips = null;
        String cWidths = null;

        /**
         * Field initializers run after the super constructor call, so this holds the Table that
         * was just created and passed to super.
         */
        Table table = getTable();

        TableColumn[] column;

        public ParamGUITable(Composite arg0) {
            super(new Table(arg0, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION));
            table.setLinesVisible(true);
            table.setHeaderVisible(true);
            GridData gdTable = new GridData();
            gdTable.widthHint = 1;
            gdTable.heightHint = 1;
            gdTable.horizontalAlignment = GridData.FILL;
            gdTable.verticalAlignment = GridData.FILL;
            gdTable.grabExcessHorizontalSpace = true;
            gdTable.grabExcessVerticalSpace = true;
            table.setLayoutData(gdTable);

            // The branches are tried in order and the first match wins; ParamGUITableLabelProvider
            // repeats the same tests in the same order, so a change to a branch here needs the
            // matching change there. typeCol ends as the index of the last column. lang must be
            // non-null whenever the object is a procedure or UDF, because the tests call
            // equalsIgnoreCase on it.
            if (mode == FOR_WSUDFGEN) {
                typeCol = 4;
                // Five columns: the mode, the WSDL name and type, then the UDF name and type, so
                // typeCol is 4.
                headings = new String [] { RoutinesMessages.SP_CREATE_SUMMARY_COLUMN_PARAMETERMODE, RoutinesMessages.PARAMETER_WSDL_NAME, RoutinesMessages.PARAMETER_WSDL_TYPE, RoutinesMessages.PARAMETER_UDF_NAME, RoutinesMessages.PARAMETER_UDF_TYPE };
            }
            else if (isSP && (lang.equalsIgnoreCase("Java") || lang.equalsIgnoreCase("COMPJAVA")) && mode == FOR_WIZARD) { //$NON-NLS-1$ //$NON-NLS-2$
                // A Java procedure in the wizard gets four columns: mode, name, Java type and SQL
                // type.
                typeCol = 3;
                edCols = 1;
                headings = new String [] { RoutinesMessages.SP_CREATE_SUMMARY_COLUMN_PARAMETERMODE, RoutinesMessages.MQ_COLUMN_PAGE_HEADING_COLUMN, RoutinesMessages.SP_CREATE_PARAMETERS_JAVATYPE, RoutinesMessages.MQ_COLUMN_PAGE_HEADING_DATA_TYPE };
                headtips = new String [] { RoutinesMessages.SP_CREATE_PARAMETERS_MODE_TIP, RoutinesMessages.SP_CREATE_PARAMETERS_NAME_TIP, RoutinesMessages.SP_CREATE_PARAMETERS_JAVATYPE_TIP, RoutinesMessages.SP_CREATE_PARAMETERS_SQLTYPE_TIP };
                cWidths = new String("= 2* 2* 2*"); //$NON-NLS-1$
            }
            else if (isSP && (lang.equalsIgnoreCase("Java") || lang.equalsIgnoreCase("COMPJAVA")) && mode == FOR_PROPERTIES) { //$NON-NLS-1$ //$NON-NLS-2$
                // In properties mode the Java procedure shows the Java name and SQL name
                // separately, which makes five columns.
                typeCol = 4;
                edCols = 2;
                headings = new String [] { RoutinesMessages.SP_CREATE_SUMMARY_COLUMN_PARAMETERMODE, RoutinesMessages.SP_CREATE_PARAMETERS_JAVANAME, RoutinesMessages.SP_CREATE_PARAMETERS_SQLNAME, RoutinesMessages.SP_CREATE_PARAMETERS_JAVATYPE, RoutinesMessages.MQ_COLUMN_PAGE_HEADING_DATA_TYPE };
                headtips = new String [] { RoutinesMessages.SP_CREATE_PARAMETERS_MODE_TIP, RoutinesMessages.SP_CREATE_PARAMETERS_JAVANAME_TIP, RoutinesMessages.SP_CREATE_PARAMETERS_SQLNAME_TIP, RoutinesMessages.SP_CREATE_PARAMETERS_JAVATYPE_TIP, RoutinesMessages.SP_CREATE_PARAMETERS_SQLTYPE_TIP };
                cWidths = new String("= 2* 2* 2* 2*"); //$NON-NLS-1$
            }
            else if (isSP && lang.equalsIgnoreCase("SQL")) { //$NON-NLS-1$
                typeCol = 2;
                edCols = 1;
                headings = new String [] { RoutinesMessages.SP_CREATE_SUMMARY_COLUMN_PARAMETERMODE, RoutinesMessages.MQ_COLUMN_PAGE_HEADING_COLUMN, RoutinesMessages.MQ_COLUMN_PAGE_HEADING_DATA_TYPE };
                headtips = new String [] { RoutinesMessages.SP_CREATE_PARAMETERS_MODE_TIP, RoutinesMessages.SP_CREATE_PARAMETERS_NAME_TIP, RoutinesMessages.SP_CREATE_PARAMETERS_SQLTYPE_TIP };
                cWidths = new String("= * 2*"); //$NON-NLS-1$
            }
            else if (isUDF && lang.equalsIgnoreCase("Java") && mode == FOR_WIZARD) { //$NON-NLS-1$
                typeCol = 2;
                edCols = 0;
                headings = new String [] { RoutinesMessages.MQ_COLUMN_PAGE_HEADING_COLUMN, RoutinesMessages.SP_CREATE_PARAMETERS_JAVATYPE, RoutinesMessages.MQ_COLUMN_PAGE_HEADING_DATA_TYPE };
                headtips = new String [] { RoutinesMessages.SP_CREATE_PARAMETERS_NAME_TIP, RoutinesMessages.SP_CREATE_PARAMETERS_JAVATYPE_TIP, RoutinesMessages.SP_CREATE_PARAMETERS_SQLTYPE_TIP };
                cWidths = new String("* * 2*"); //$NON-NLS-1$
            }
            else if (isUDF && lang.equalsIgnoreCase("Java") && mode == FOR_PROPERTIES) { //$NON-NLS-1$
                typeCol = 3;
                edCols = 1;
                headings = new String [] { RoutinesMessages.SP_CREATE_PARAMETERS_JAVANAME, RoutinesMessages.SP_CREATE_PARAMETERS_SQLNAME, RoutinesMessages.SP_CREATE_PARAMETERS_JAVATYPE, RoutinesMessages.MQ_COLUMN_PAGE_HEADING_DATA_TYPE };
                headtips = new String [] { RoutinesMessages.SP_CREATE_PARAMETERS_JAVANAME_TIP, RoutinesMessages.SP_CREATE_PARAMETERS_SQLNAME_TIP, RoutinesMessages.SP_CREATE_PARAMETERS_JAVATYPE_TIP, RoutinesMessages.SP_CREATE_PARAMETERS_SQLTYPE_TIP };
                cWidths = new String("* * 2*"); //$NON-NLS-1$
            }
            else if (isUDF && (lang.equalsIgnoreCase("SQL") || lang.equalsIgnoreCase("OLEDB")) || mode == FOR_RETURNCOLUMNS || mode == FOR_WIZARDANDRETURNCOLUMNS || mode == FOR_MQUDFGEN) { //$NON-NLS-1$ //$NON-NLS-2$
                typeCol = 1;
                edCols = 0;
                headings = new String [] { RoutinesMessages.MQ_COLUMN_PAGE_HEADING_COLUMN, RoutinesMessages.MQ_COLUMN_PAGE_HEADING_DATA_TYPE };
                headtips = new String [] { RoutinesMessages.SP_CREATE_PARAMETERS_NAME_TIP, RoutinesMessages.MQ_COLUMN_PAGE_HEADING_DATA_TYPE };
                cWidths = new String("* 2*"); //$NON-NLS-1$
            } else if (mode == FOR_MQUDFGEN_FIXED_LENGTH) {
                typeCol = 3;
                edCols = 0;
                headings = new String [] { RoutinesMessages.MQ_COLUMN_PAGE_HEADING_COLUMN, RoutinesMessages.MQ_COLUMN_PAGE_HEADING_DATA_TYPE, RoutinesMessages.PARAMETER_SOURCE_START, RoutinesMessages.PARAMETER_SOURCE_LENGTH };
                cWidths = new String("* * * *"); //$NON-NLS-1$
            }
            TableLayout layout = new TableLayout();

            // One TableColumn per heading from 0 to typeCol, so headings must hold at least
            // typeCol + 1 entries.
            column = new TableColumn[typeCol + 1];
            for (int i = 0; i < typeCol + 1; ++i) {
                // The first column gets weight 1 and the rest weight 3, except in the fixed-length
                // MQ layout where all share equally; for the SQL procedure layout that gives
                // 1:3:3, so the mode column takes a seventh of the width.
                if (i == 0 && mode != FOR_MQUDFGEN_FIXED_LENGTH)
                    layout.addColumnData(new ColumnWeightData(1, true));
                else
                    layout.addColumnData(new ColumnWeightData(3, true));
                column[i] = new TableColumn(table, SWT.NONE);
                column[i].setText(headings[i]);
            }
            table.setLayout(layout);
            // The headings double as the viewer's column property names.
            this.setColumnProperties(headings);
            this.setLabelProvider(new ParamGUITableLabelProvider());
            this.setContentProvider(new ParamGUITableContentProvider());
            // The input is the shared parameter list itself, so changes made to vParameter show
            // after refresh(); the content provider casts it to Vector.
            this.setInput(vParameter);
        }

        public void init() {
        }

        public int getSelectedRow() {
            return 0;
        }

    }
    /**
     * Hands the viewer the input's elements as an array in list order and sets no sorter, so table
     * row i is vParameter element i; the index arithmetic in widgetSelected depends on this.
     */
    class ParamGUITableContentProvider implements IStructuredContentProvider {

        public Object[] getElements(Object arg0) {
            return ((Vector) arg0).toArray();
        }

        public void dispose() {
        }

        public void inputChanged(Viewer arg0, Object arg1, Object arg2) {
        }

    }

    /**
     * Maps a RoutineParameter and a column index to cell text, using the same branch order as the
     * ParamGUITable constructor so each index lines up with its heading; an index a layout does
     * not define gives an empty string.
     */
    class ParamGUITableLabelProvider extends LabelProvider implements ITableLabelProvider {
        public String getColumnText(Object object, int columnIndex) {
            RoutineParameter parameter = (RoutineParameter) object;
            String smode = parameter.getModeText();
            String name = parameter.getSqlName();
            String javaname = parameter.getJavaName();
            String wsdlname = parameter.getWsdlName();
            String sqlname = parameter.getSqlName();
            // getDatatype is dereferenced for every cell, so every parameter in the list must have
            // a data type set.
            String javatype = parameter.getDatatype().getJavaTypeName();
            String sqltype = parameter.getDatatype().getSqlTypeName();
            String wsdltype = parameter.getWsdlType();
            // Start position and length become text by string concatenation, so an int such as 12
            // shows as "12".
            String mqstart = parameter.getMqStartPosition() + ""; //$NON-NLS-1$
            String mqlength = parameter.getMqLength() + ""; //$NON-NLS-1$
            String text = ""; //$NON-NLS-1$

            if (mode == FOR_WSUDFGEN) {
                if (columnIndex == 0)
                    text = smode;
                if (columnIndex == 1)
                    text = wsdlname;
                if (columnIndex == 2)
                    text = wsdltype;
                if (columnIndex == 3)
                    text = sqlname;
                if (columnIndex == 4)
                    text = sqltype;
            }
            else if (isSP && (lang.equalsIgnoreCase("Java") || lang.equalsIgnoreCase("COMPJAVA")) && mode == FOR_WIZARD) { //$NON-NLS-1$ //$NON-NLS-2$
                if (columnIndex == 0)
                    text = smode;
                if (columnIndex == 1)
                    text = name;
                if (columnIndex == 2)
                    text = javatype;
                if (columnIndex == 3)
                    text = sqltype;
            }
            else if (isSP && (lang.equalsIgnoreCase("Java") || lang.equalsIgnoreCase("COMPJAVA")) && mode == FOR_PROPERTIES) { //$NON-NLS-1$ //$NON-NLS-2$
                if (columnIndex == 0)
                    text = smode;
                if (columnIndex == 1)
                    text = javaname;
                if (columnIndex == 2)
                    text = sqlname;
                if (columnIndex == 3)
                    text = javatype;
                if (columnIndex == 4)
                    text = sqltype;
            }
            else if (isSP && lang.equalsIgnoreCase("SQL")) { //$NON-NLS-1$
                if (columnIndex == 0)
                    text = smode;
                if (columnIndex == 1)
                    text = name;
                if (columnIndex == 2)
                    text = sqltype;
            }
            else if (isUDF && lang.equalsIgnoreCase("Java") && mode == FOR_WIZARD) { //$NON-NLS-1$
                if (columnIndex == 0)
                    text = name;
                if (columnIndex == 1)
                    text = javatype;
                if (columnIndex == 2)
                    text = sqltype;
            }
            else if (isUDF && lang.equalsIgnoreCase("Java") && mode == FOR_PROPERTIES) { //$NON-NLS-1$
                if (columnIndex == 0)
                    text = javaname;
                if (columnIndex == 1)
                    text = sqlname;
                if (columnIndex == 2)
                    text = javatype;
                if (columnIndex == 3)
                    text = sqltype;
            }
            else if (isUDF && (lang.equalsIgnoreCase("SQL") || lang.equalsIgnoreCase("OLEDB")) || mode == FOR_RETURNCOLUMNS || mode == FOR_WIZARDANDRETURNCOLUMNS || mode == FOR_MQUDFGEN) { //$NON-NLS-1$ //$NON-NLS-2$
                typeCol = 1;
                if (columnIndex == 0)
                    text = name;
                if (columnIndex == 1)
                    text = sqltype;
            }
            else if (mode == FOR_MQUDFGEN_FIXED_LENGTH) {
                typeCol = 1;
                if (columnIndex == 0)
                    text = name;
                if (columnIndex == 1)
                    text = sqltype;
                if (columnIndex == 2)
                    text = mqstart;
                if (columnIndex == 3)
                    text = mqlength;
            }
            return text;
        }

        /**
         * No column shows an image.
         */
        public Image getColumnImage(Object arg0, int arg1) {
            return null;
        }

    }
    protected ParamGUITable partTable;
    protected Button bAdd;
    protected Button bChange;
    protected Button bRemove;
    protected Button bUp;
    protected Button bDown;
    protected Label lParameters;
    protected Label lComment;
    protected Composite parentFrame;
    protected Composite cmpButtons;
    protected Label lblComment;
    protected Text txtComment;
    /**
     * The parameter list shared by the table viewer, the MapView dialogs and createParameters;
     * element i is table row i.
     */
    protected RoutineParameterUtil vParameter;
    protected Composite paramGUI;
    protected MapView mapView = null;
    protected String lang;
    protected Object theObject;
    protected Vector oldVars;
    protected int firstRemovableRow;
    /**
     * Index of the last table column, set by the ParamGUITable constructor; the column count is
     * one more.
     */
    protected int typeCol = 0;
    protected int edCols = 0;
    /**
     * Set once in the constructor from the routine's class; isSp() and isUDF() recompute the same
     * answers.
     */
    protected boolean isSP = false;
    protected boolean isUDF = false;
    protected int mode = -1;
    /**
     * Passed through unchanged to each MapView dialog.
     */
    protected int theOS = -1;

    /**
     * Help context ids per button, indexed by the INFOPOP_ constants and filled by initInfoPops.
     */
    private String[] infoPops;

    private String[] tooltips;

    protected int theStyle;

    /**
     * Creates no widgets; those come from createGUI. A routine that is neither a DB2Procedure nor
     * a DB2UserDefinedFunction leaves both isSP and isUDF false, so only the table layouts chosen
     * by mode alone can apply to it.
     */
    public ParameterGUI(Composite parent, int style, Object aObj, int os, String language, int aMode, RoutineParameterUtil params) {

        parentFrame = parent;
        theObject = aObj;
        mode = aMode;
        theOS = os;
        lang = language;
        vParameter = params;
        theStyle = style;

        if (aObj instanceof DB2Procedure)
            isSP = true;
        if (aObj instanceof DB2UserDefinedFunction)
            isUDF = true;

        initInfoPops();
        initTooltips();

    }

    /**
     * Recomputes enablement in three passes, each overriding the one before: by list size, then
     * the FOR_WSUDFGEN restriction, then the selection position. It dereferences all five buttons,
     * so it must not run in FOR_PROPERTIES mode, where createGUI creates none.
     */
    public void setButtonState() {

        int selectedRow = partTable.getTable().getSelectionIndex();

        if (vParameter.size() == 0) {
            bAdd.setEnabled(true);
            bChange.setEnabled(false);
            bRemove.setEnabled(false);
            bUp.setEnabled(false);
            bDown.setEnabled(false);
        }
        else {
            bAdd.setEnabled(true);
            bChange.setEnabled(true);
            bRemove.setEnabled(true);
            bUp.setEnabled(true);
            bDown.setEnabled(true);
        }

        // 5 equals FOR_WSUDFGEN; in that mode only Change stays enabled, whatever the list holds.
        if (mode == 5) {
            bAdd.setEnabled(false);
            bChange.setEnabled(true);
            bRemove.setEnabled(false);
            bUp.setEnabled(false);
            bDown.setEnabled(false);
        }

        // Edge rows: with three parameters and row 2 selected, Down is disabled; with nothing
        // selected (index -1) and a non-empty list neither test matches, so Up and Down stay
        // enabled. An empty list gives -1 == -1 and disables Down, which the first pass already
        // did.
        if (selectedRow == 0)
            bUp.setEnabled(false);
        if (selectedRow == vParameter.size() - 1)
            bDown.setEnabled(false);
    }

    /**
     * Builds a two-column grid: the table in the first column and the button box in the second,
     * spanning three rows, so the comment label and text stack under the table in the first
     * column.
     */
    public void createGUI() {
        //create the GUI itself
        this.paramGUI = new Composite(parentFrame, theStyle);
        GridLayout glParamGUI = new GridLayout();
        glParamGUI.numColumns = 2;
        paramGUI.setLayout(glParamGUI);

        //create the table itself
        this.createTable(paramGUI);
        // The panel listens to table selections so the comment box and buttons follow the selected
        // row.
        partTable.getTable().addSelectionListener(this);
        //add buttons
        GridLayout glCButtons = new GridLayout();
        GridData gdCButtons = new GridData();
        gdCButtons.verticalSpan = 3;
        gdCButtons.verticalAlignment = GridData.BEGINNING;
        cmpButtons = new Composite(paramGUI, SWT.NONE);
        cmpButtons.setLayout(glCButtons);
        cmpButtons.setLayoutData(gdCButtons);

        // In properties mode no buttons are created and the button fields stay null, which is why
        // later code checks them for null before use; the empty button box still takes its grid
        // cell.
        if (mode != FOR_PROPERTIES) {
            GridData gdBtnAdd = new GridData();
            gdBtnAdd.horizontalAlignment = GridData.FILL;
            bAdd = new Button(cmpButtons, SWT.PUSH);
            bAdd.setText(RoutinesMessages.SP_CREATE_PARAMETERS_ADD);
            bAdd.setLayoutData(gdBtnAdd);
            bAdd.addSelectionListener(this);

            GridData gridData1 = new GridData();
            gridData1.horizontalAlignment = GridData.FILL;
            bChange = new Button(cmpButtons, SWT.PUSH);
            bChange.setText(RoutinesMessages.SP_CREATE_PARAMETERS_CHANGE);
            bChange.setLayoutData(gridData1);
            bChange.addSelectionListener(this);

            gridData1 = new GridData();
            gridData1.horizontalAlignment = GridData.FILL;
            bRemove = new Button(cmpButtons, SWT.PUSH);
            bRemove.setText(RoutinesMessages.SP_CREATE_PARAMETERS_REMOVE);
            bRemove.setLayoutData(gridData1);
            bRemove.addSelectionListener(this);

            gridData1 = new GridData();
            gridData1.horizontalAlignment = GridData.FILL;
            bUp = new Button(cmpButtons, SWT.PUSH);
            bUp.setText(RoutinesMessages.SP_CREATE_PARAMETERS_MOVEUP);
            bUp.setLayoutData(gridData1);
            bUp.addSelectionListener(this);

            gridData1 = new GridData();
            gridData1.horizontalAlignment = GridData.FILL;
            bDown = new Button(cmpButtons, SWT.PUSH);
            bDown.setText(RoutinesMessages.SP_CREATE_PARAMETERS_MOVEDOWN);
            bDown.setLayoutData(gridData1);
            bDown.addSelectionListener(this);

            // Sets the initial enablement now that all five buttons exist.
            setButtonState();
        }

        //add the comment box
        lblComment = new Label(paramGUI, SWT.LEFT);
        lblComment.setText(RoutinesMessages.SP_CREATE_PARAMETERS_COMMENT);
        GridData gridData4 = new GridData();
        gridData4.horizontalAlignment = GridData.FILL;
        gridData4.heightHint = 50;
        gridData4.verticalAlignment = GridData.END;
        txtComment = new Text(paramGUI, SWT.WRAP | SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);
        // Properties mode shows the comment read-only by disabling the box.
        if (mode == FOR_PROPERTIES)
            txtComment.setEnabled(false);
        txtComment.setLayoutData(gridData4);

        // Help contexts and tooltips are skipped in the web-service UDF mode; the null checks
        // cover properties mode, where the buttons were never made.
        if (mode != FOR_WSUDFGEN) {
            if (bAdd != null){
                PlatformUI.getWorkbench().getHelpSystem().setHelp(bAdd, infoPops[INFOPOP_BTN_ADD]);
                bAdd.setToolTipText(tooltips[TOOLTIP_BTN_ADD]);
            }
            if (bChange != null){
                PlatformUI.getWorkbench().getHelpSystem().setHelp(bChange, infoPops[INFOPOP_BTN_CHANGE]);
                bChange.setToolTipText(tooltips[TOOLTIP_BTN_CHANGE]);
            }
            if (bRemove != null){
                PlatformUI.getWorkbench().getHelpSystem().setHelp(bRemove, infoPops[INFOPOP_BTN_REMOVE]);
                bRemove.setToolTipText(tooltips[TOOLTIP_BTN_REMOVE]);
            }
            if (bUp != null){
                PlatformUI.getWorkbench().getHelpSystem().setHelp(bUp, infoPops[INFOPOP_BTN_MOVEUP]);
                bUp.setToolTipText(tooltips[TOOLTIP_BTN_MOVEUP]);
            }
            if (bDown != null){
                PlatformUI.getWorkbench().getHelpSystem().setHelp(bDown, infoPops[INFOPOP_BTN_MOVEDOWN]);
                bDown.setToolTipText(tooltips[TOOLTIP_BTN_MOVEDOWN]);
            }
        }
    }

    /**
     * Creates the viewer, which builds its own columns from the outer fields, then replaces the
     * GridData set in the viewer's constructor with one that has no width and height hints of 1.
     */
    public void createTable(Composite cmp) {
        GridData tGridData = new GridData();
        tGridData.grabExcessHorizontalSpace = true;
        tGridData.grabExcessVerticalSpace = true;
        tGridData.horizontalAlignment = GridData.FILL;
        tGridData.verticalAlignment = GridData.FILL;

        partTable = new ParamGUITable(cmp); //create the actual table
        partTable.getTable().setLayoutData(tGridData);

    }

    public Composite getParamGUI() {
        return paramGUI;
    }

    /**
     * Returns the viewer, which is null until createGUI has run.
     */
    public TableViewer getTable() {
        return partTable;
    }

    /**
     * Only the comment box is made read-only; the table and buttons are left as they are. Does
     * nothing before createGUI.
     */
    public void viewOnly() {
        if (txtComment != null) {
            txtComment.setEditable(false);
        }
    }

    /**
     * Returns -1 unless the object is a Routine; otherwise it resolves the database definition
     * through the project's connection profile and asks ParameterUtil for the type, using the
     * routine's own language attribute rather than the lang field. The cast to DB2Routine requires
     * any Routine passed in to be one.
     */
    protected int getObjectType() {
        int otype = -1;
        if (theObject instanceof Routine) {
            IConnectionProfile profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject((DB2Routine) theObject));
            DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
            String value = ((Routine) theObject).getLanguage();
            otype = ParameterUtil.getObjectType((Routine) theObject, dbDef, value);
        }
        return otype;
    }
    public void widgetDefaultSelected(SelectionEvent e) {
    }

    /**
     * Each check tests the event source on its own rather than as else-if, and the final block
     * runs for every event; buttons are tested for null first because properties mode has none.
     */
    public void widgetSelected(SelectionEvent e) {
        //table selection: update the buttons and the comment
        if (e.getSource().equals(partTable.getTable())) {
            // The selection index is used directly as a list index, relying on row i being
            // vParameter element i.
            RoutineParameter param = (RoutineParameter) vParameter.get(partTable.getTable().getSelectionIndex());
            if (bChange != null)
                bChange.setEnabled(param.isChangable());
            if (bRemove != null)
                bRemove.setEnabled(param.isRemoveable());
            txtComment.setText(param.getComment());
        }
        //add a parameter
        if (bAdd != null && e.getSource().equals(bAdd)) {

        		// A new parameter is built from the database definition of the project's
        		// connection profile, the lang field and getObjectType(), and is marked as new.
        		IConnectionProfile profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject((DB2Routine) theObject));
                DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
        		RoutineParameter param = new RoutineParameter(dbDef, lang, getObjectType());
                param.setNewParameter(true);
            // With nothing selected the dialog gets row 0. MapView receives the shared list, the
            // parameter and that row; after open returns, the table is refreshed and the row the
            // dialog reports through getActualRow is selected.
            int selectionRow = partTable.getTable().getSelectionIndex();
            if (selectionRow < 0)
                selectionRow = 0;
            MapView dialog = new MapView(vParameter, param, selectionRow, paramGUI.getShell(), mode, theOS, theObject, lang, null);
            dialog.open();
            partTable.refresh();
            partTable.getTable().select(dialog.getActualRow());
            txtComment.setText(param.getComment());

        }
        //change the parameter
        if (bChange != null && e.getSource().equals(bChange)) {
            // With no selection Change falls back to row 0, so the list must not be empty;
            // setButtonState disables Change for an empty list except in FOR_WSUDFGEN mode.
            int selectionRow = partTable.getTable().getSelectionIndex();
            if (selectionRow < 0)
                selectionRow = 0;
            RoutineParameter param = (RoutineParameter) vParameter.get(selectionRow);
            param.setNewParameter(false);

            MapView dialog = new MapView(vParameter, param, selectionRow, paramGUI.getShell(), mode, theOS, theObject, lang, null);
            dialog.open();
            // The comment box is reloaded from the parameter after the dialog, so an edited
            // comment shows at once.
            txtComment.setText(param.getComment());
            partTable.refresh();
            partTable.getTable().select(dialog.getActualRow());

        }
        //remove the parameter
        if (bRemove != null && e.getSource().equals(bRemove)) {

            // Removes only a valid selected row, then reselects the same index, which now holds
            // the following parameter. If the last row was removed the index steps back one: with
            // three rows and row 2 removed, size becomes 2 and row 1 is selected. Removing the
            // only row leaves -1, which SWT's Table.select ignores.
            int selectedRow = partTable.getTable().getSelectionIndex();
            if (selectedRow >= 0 && selectedRow < vParameter.size())
                vParameter.remove(selectedRow);
            partTable.refresh();
            if (selectedRow == vParameter.size()) {
                selectedRow--;
            }
            partTable.getTable().select(selectedRow);
        }
        //move parameter up
        if (bUp != null && e.getSource().equals(bUp)) {
            // Moves the element by removing it and reinserting it one slot earlier; row 0 cannot
            // move up.
            int selectedRow = partTable.getTable().getSelectionIndex();
            if (selectedRow > 0) {
                RoutineParameter param = (RoutineParameter) vParameter.get(partTable.getTable().getSelectionIndex());
                vParameter.remove(selectedRow);
                vParameter.add(selectedRow - 1, param);
                partTable.refresh();
            }
        }
        //move parameter down
        if (bDown != null && e.getSource().equals(bDown)) {
            int selectedRow = partTable.getTable().getSelectionIndex();
            // Moves down only when a row after the selection exists; for three rows that means
            // rows 0 and 1. The viewer selection is captured before the list changes and set again
            // before refresh.
            if (selectedRow >= 0 && selectedRow < vParameter.size() - 1) {
                ISelection sel = partTable.getSelection();
                RoutineParameter param = (RoutineParameter) vParameter.get(partTable.getTable().getSelectionIndex());
                vParameter.remove(selectedRow);
                vParameter.add(selectedRow + 1, param);
                partTable.setSelection(sel);
                partTable.refresh();
            }
        }
        // setButtonState resets Change and Remove from the list size alone, overwriting the
        // per-parameter enablement set at the top, so for a table selection the parameter's
        // isChangable and isRemoveable flags are applied again on top.
        if (mode != FOR_PROPERTIES) {
            setButtonState();
            if (e.getSource().equals(partTable.getTable())) {
                RoutineParameter selParam = (RoutineParameter) vParameter.get(partTable.getTable().getSelectionIndex());
                bChange.setEnabled(bChange.getEnabled() && selParam.isChangable());
                bRemove.setEnabled(bRemove.getEnabled() && selParam.isRemoveable());
            }
        }

    }

    /**
     * Turns each list entry, in list order, into a parameter on the routine model through
     * ModelFactory; the routine must be a DB2Routine, and the list is only read, not changed.
     */
    public void createParameters() {
        ModelFactory mf = ModelFactory.getInstance();
        for (int i = 0; i < vParameter.size(); i++) {
            RoutineParameter param = (RoutineParameter) vParameter.get(i);
            ParameterType selectedType = param.getDatatype();
            // FOR BIT DATA is copied from the parameter only for types whose isForBitDataRequired
            // is true.
            if (selectedType.isForBitDataRequired()) {
                selectedType.setForBitData(param.getBitdata());
            }
            Parameter theParm = mf.createParameter((DB2Routine) theObject, selectedType);
            if (isSP)
                theParm.setMode(ParameterMode.get(mode));
            theParm.setName(param.getSqlName());
            // set the member type attributes
            setMemberTypeAttributes(theParm.getDataType(), selectedType, param);
            theParm.setDescription(param.getComment());
            DataType myDT = param.getRDBMemberType();
            // The database definition here comes from DatabaseResolver's connection info for the
            // routine, not from the project profile that getObjectType uses.
            ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo((DB2Routine) theObject);
            DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();
            ParameterUtil.determineParameterType(dbDefinition, myDT, lang, getObjectType());
        }
    }

    /**
     * Appends at the end and refreshes, so the new parameter shows as the last row; createGUI must
     * have run first.
     */
    public void addParam(RoutineParameter rp) {
        vParameter.add(vParameter.size(), rp);
        partTable.refresh();
    }

    /**
     * Applies only the attributes the chosen SQL type requires. Char subtype 2 or 3 sets a byte
     * size of 2 or 3, subtype 0 sets 5, and any other subtype leaves the size unchanged. The CCSID
     * is trimmed first, so getCcsid must not return null when a CCSID is required.
     */
    protected void setMemberTypeAttributes(DataType targetMT, ParameterType sqlType, RoutineParameter param) {

        //Set the character set byte size on the targetMT from the chosen subtype
        if (sqlType.isSubtypesRequired()) {
            if (param.getCharSubtype() == 2) {
                ParameterUtil.setCharacterSetByteSize(sqlType.getDbDef(), targetMT, 2);
            } 
            else if (param.getCharSubtype() == 3) {
                ParameterUtil.setCharacterSetByteSize(sqlType.getDbDef(), targetMT, 3);
            }
            else if (param.getCharSubtype() == 0) {
            	ParameterUtil.setCharacterSetByteSize(sqlType.getDbDef(), targetMT, 5);
            }

        }

        sqlType.isEncodingRequired();
        //Set the ccsid if the type supports it
        if (sqlType.isCcsidRequired()) {
            ParameterUtil.setCCSID(sqlType.getDbDef(), targetMT, param.getCcsid().trim());
        }
    }

    /**
     * Recomputed from the object on each call; gives the same answer as the isSP field.
     */
    protected boolean isSp() {
        return theObject instanceof DB2Procedure;
    }

    /**
     * Recomputed from the object on each call; gives the same answer as the isUDF field.
     */
    protected boolean isUDF() {
        return theObject instanceof DB2UserDefinedFunction;
    }

    /**
     * Out-of-range indexes are ignored. The stored id is the given name with a fixed prefix, so
     * setInfoPop(INFOPOP_BTN_ADD, "x") stores "com.ibm.etools.webservice.udf.x". A change takes
     * effect only if made before createGUI, which reads the array once when it attaches help.
     */
    public void setInfoPop(int i, String obj) {
        if ((i < 0) || (i >= INFOPOP_ARRAYLENGTH))
            return;
        infoPops[i] = "com.ibm.etools.webservice.udf." + obj; //$NON-NLS-1$
    }

    /**
     * Allocates the array before filling it, so setInfoPop must not run before this; the
     * constructor calls it, so the defaults are in place before createGUI reads them.
     */
    protected void initInfoPops() {
        infoPops = new String[INFOPOP_ARRAYLENGTH];
        setInfoPop(INFOPOP_BTN_ADD, "sp_parampage_add"); //$NON-NLS-1$
        setInfoPop(INFOPOP_BTN_CHANGE, "sp_parampage_change"); //$NON-NLS-1$
        setInfoPop(INFOPOP_BTN_REMOVE, "sp_parampage_remove"); //$NON-NLS-1$
        setInfoPop(INFOPOP_BTN_MOVEUP, "sp_parampage_moveup"); //$NON-NLS-1$
        setInfoPop(INFOPOP_BTN_MOVEDOWN, "sp_parampage_movedown"); //$NON-NLS-1$

    }

    /**
     * Same bounds rule as setInfoPop, but the text is stored as given, with no prefix; like the
     * help ids it is read only when createGUI builds the buttons.
     */
    public void setToolTip(int i, String obj) {
        if ((i < 0) || (i >= TOOLTIP_ARRAYLENGTH))
            return;
        tooltips[i] = obj;
    }

    /**
     * Default tooltips for the five buttons come from RoutinesMessages; the constructor calls
     * this, so the array exists before createGUI reads it.
     */
    protected void initTooltips() {
        tooltips = new String[TOOLTIP_ARRAYLENGTH];
        setToolTip(TOOLTIP_BTN_ADD,RoutinesMessages.TT_UDF_PARAMPAGE_BTNADD);
        setToolTip(TOOLTIP_BTN_CHANGE, RoutinesMessages.TT_UDF_PARAMPAGE_BTNCHANGE);
        setToolTip(TOOLTIP_BTN_REMOVE, RoutinesMessages.TT_UDF_PARAMPAGE_BTNREMOVE);
		setToolTip(TOOLTIP_BTN_MOVEUP, RoutinesMessages.TT_UDF_PARAMPAGE_BTNMOVEUP);
		setToolTip(TOOLTIP_BTN_MOVEDOWN,RoutinesMessages.TT_UDF_PARAMPAGE_BTNMOVEDOWN);
	}
}
