/*
 * Builds an SWT panel for editing a connection filter and turns its input into LIKE or NOT LIKE
 * predicate strings, with the value in single quotes and % as the wildcard. Depending on the
 * constructor and flags, the panel shows a single expression (a read-only combo with a text
 * field), a multi-row ColumnTable, and/or a checkable table of SQL object dependency types with
 * Select All and Deselect All buttons. initializeValues parses an existing ConnectionFilter
 * predicate back into the widgets, and validatePage checks the input. getPredicate and
 * getPredicates build the filter from the widgets. getSQLObjectRequriedListPredicate turns the
 * checked dependency rows into a comma-separated list of SQL object types through
 * sqlObjectDependencyMap.
 */
package com.ibm.datatools.filter.ui;

import com.ibm.datatools.filter.ui.dependency.SQLObjectDependency;
import com.ibm.datatools.filter.ui.dependency.SQLObjectDependencyFilterInfo;
import com.ibm.datatools.filter.ui.i18n.IAManager;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IConnectionFilterProvider;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.resources.ResourceLoader;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

/**
 * FilterComposite widget
 *
 */
public class FilterComposite extends Composite implements Listener
{
    /**
     * Static, so every instance resolves its localized UI strings by key through this one loader.
     */
    private static final ResourceLoader resource = ResourceLoader.getResourceLoader();

    protected ISelection selection;
    private Group expressionGroup;
    private Label expressionLabel;

    private Combo expressionPredicate;
    private Text expressionField;
    /**
     * Localized combo labels, set only when the expression option is shown. getPredicate,
     * getPredicates and findExpressionPredicate compare operator text against these exact strings,
     * so they stay null when hideExpressionOption is true.
     */
    private String STARTS_WITH_TEXT;
    private String CONTAINS_TEXT;
    private String ENDS_WITH_TEXT;

    private String NOT_START_WITH_TEXT;
    private String NOT_CONTAIN_TEXT;
    private String NOT_END_WITH_TEXT;

    /**
     * Keywords used to compose predicates. isPredicateAnExpression treats a predicate as an
     * expression when LIKE appears before its first quote.
     */
    private static String LIKE_PREDICATE_TEXT = "LIKE"; //$NON-NLS-1$
    private static String NOT_PREDICATE_TEXT = "NOT"; //$NON-NLS-1$

    /**
     * Reset to false by initializeValues.
     */
    protected boolean isSelectionListPopulated = false;
    /**
     * Wraps the value in a predicate. Splitting a predicate on it gives the keyword part at index
     * 0 and the value at index 1.
     */
    private static String IDENTIFIER_DELIMITER = "'"; //$NON-NLS-1$
    public String DEFAULT_MESSAGE = resource
            .queryString("_UI_DESCRIPTION_FILTER");//$NON-NLS-1$

    // whether to hide the expression filter option or not
    private boolean hideExpressionOption = false;
    // the "Select All" button to check all items in the dependency table
    private Button selectAllButton;
    // the "Deselect All" button to uncheck all items in the dependency table
    private Button deselectAllButton;

    /**
     * Maps dependency row display text to its SQL object type, so checked rows can be turned back
     * into types. Because it is keyed by display text, a repeated display type overwrites the
     * earlier entry.
     */
    private HashMap<String, String> sqlObjectDependencyMap = new HashMap<String, String>();

    /**
     * Supplies the previously saved dependency list. It must be non-null whenever
     * createDependencyUI runs, because getExistRequriedListPredicate dereferences it.
     */
    private FilterDialog	connectionFilterPropertyPage;

    /**
     * Created only by the nine-argument constructor when the expression option is shown. It is
     * used for every multiple-predicates path.
     */
    private ColumnTable columnTable;

    private boolean isMultiplePredicatesMode = false;

    private ConnectionFilter connFilter;

    /**
     * Stays null until createDependencyUI has run, which isdependencyTableExist reports.
     */
    private Table dependencyTable;

    /**
     * Delegates with style 0, a null provider, and the same hide flags.
     */
    public FilterComposite(Composite parent, int style, boolean hideExpressionOption, boolean hideSelectionOption) {
        this(parent, 0, null, hideExpressionOption, hideSelectionOption);
    }

    /**
     * Builds the single-expression UI: a label, a six-entry combo and a text field. It creates no
     * ColumnTable and no dependency table.
     */
    public FilterComposite(Composite parent, int style,
            IConnectionFilterProvider connectionFilterProvider, boolean hideExpressionOption, boolean hideSelectionOption)
    {
        super(parent, style);
        this.hideExpressionOption = hideExpressionOption;

        // The outer grid has one column, so child groups stack vertically and fill the panel.
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        layout.verticalSpacing = 5;
        setLayout(layout);
        setLayoutData(new GridData(GridData.FILL_BOTH));

        GridData gd = null;

        if (!hideExpressionOption) {
            expressionGroup = new Group(this, SWT.NONE);
            layout = new GridLayout();
            // Three columns hold the label, the combo and the text field on one row.
            layout.numColumns = 3;
            layout.verticalSpacing = 5;
            expressionGroup.setLayout(layout);

            gd = new GridData(GridData.FILL_HORIZONTAL);
            gd.verticalAlignment = SWT.BEGINNING;
            expressionGroup.setLayoutData(gd);
            expressionLabel = new Label(expressionGroup, SWT.NONE);
            expressionLabel.setText(resource
                    .queryString("_UI_LABEL_EXPRESSION")); //$NON-NLS-1$
            gd = new GridData();

            expressionLabel.setLayoutData(gd);

            expressionPredicate = new Combo(expressionGroup, SWT.READ_ONLY);
            gd = new GridData();
            gd.verticalAlignment = SWT.BEGINNING;

            expressionPredicate.setLayoutData(gd);

            STARTS_WITH_TEXT = resource
                    .queryString("_UI_COMBO_STARTS_WITH");//$NON-NLS-1$
            CONTAINS_TEXT = resource.queryString("_UI_COMBO_CONTAINS");//$NON-NLS-1$
            ENDS_WITH_TEXT = resource.queryString("_UI_COMBO_ENDS_WITH");//$NON-NLS-1$
            NOT_START_WITH_TEXT = resource
                    .queryString("_UI_COMBO_NOT_START_WITH");//$NON-NLS-1$
            NOT_CONTAIN_TEXT = resource.queryString("_UI_COMBO_NOT_CONTAIN");//$NON-NLS-1$
            NOT_END_WITH_TEXT = resource
                    .queryString("_UI_COMBO_NOT_END_WITH");//$NON-NLS-1$
            // initializeValues selects an entry by indexOf of its label text, so the six labels
            // must be distinct for the right entry to be chosen.
            expressionPredicate.add(STARTS_WITH_TEXT);
            expressionPredicate.add(CONTAINS_TEXT);
            expressionPredicate.add(ENDS_WITH_TEXT);
            expressionPredicate.add(NOT_START_WITH_TEXT);
            expressionPredicate.add(NOT_CONTAIN_TEXT);
            expressionPredicate.add(NOT_END_WITH_TEXT);

            expressionField = new Text(expressionGroup, SWT.BORDER);
            gd = new GridData(GridData.FILL_HORIZONTAL);
            expressionField.setLayoutData(gd);

        }
    }

    public FilterComposite(Composite parent, int style,
            boolean hideExpressionOption, boolean hideSelectionOption, boolean isMultiplePredicatesMode, ConnectionFilter connFilter,
            FilterDialog connectionFilterPropertyPage, SQLObjectDependencyFilterInfo sqlObjectDependencyFilterInfo) {
    	// Delegates with style 0, a null provider, and true for hideSelectionOption whatever the
    	// caller passed.
    	this(parent, 0, null, hideExpressionOption, true, isMultiplePredicatesMode, connFilter, connectionFilterPropertyPage,sqlObjectDependencyFilterInfo);
    }

    /**
     * Constructor
     * @param parent the parent composite
     * @param style the composite style
     * @param hideExpressionOption whether to hide the "Expression" filter option 
     */
    public FilterComposite(Composite parent, int style,
            IConnectionFilterProvider connectionFilterProvider, boolean hideExpressionOption, boolean hideSelectionOption, 
            boolean isMultiplePredicatesMode, ConnectionFilter connFilter, FilterDialog connectionFilterPropertyPage,
            SQLObjectDependencyFilterInfo sqlObjectDependencyFilterInfo) {
        super(parent, style);
        this.hideExpressionOption = hideExpressionOption;
        // These fields are stored before any widget is built, because createDependencyUI, called
        // at the end, reads connectionFilterPropertyPage.
        this.connectionFilterPropertyPage = connectionFilterPropertyPage;
        this.isMultiplePredicatesMode = isMultiplePredicatesMode;
        this.connFilter = connFilter;

        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
		layout.verticalSpacing = 5;
		setLayout(layout);
		setLayoutData(new GridData(GridData.FILL_BOTH));

        GridData gd = null;

        if (!hideExpressionOption) {
            // In this layout a bordered composite wraps the group, and a ColumnTable takes the
            // place of the combo and the text field.
            Composite expressionComposite = new Composite(this, SWT.BORDER);
            GridLayout expressionGridLayout = new GridLayout();
            expressionComposite.setLayout(expressionGridLayout);
            expressionComposite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

            expressionGroup = new Group(expressionComposite, SWT.NONE);
        	layout = new GridLayout();
            layout.numColumns = 3;
            layout.verticalSpacing = 5;
            expressionGroup.setLayout(layout);

            gd = new GridData(GridData.FILL_HORIZONTAL);
            gd.verticalAlignment = SWT.BEGINNING;
            expressionGroup.setLayoutData(gd);
            expressionGroup.setText(resource.queryString("_UI_RADIO_BUTTON_EXPRESSION"));

            columnTable = new ColumnTable(expressionGroup, null, connFilter);

            // The labels are loaded here too, so operator strings from ColumnTable can be matched
            // against the same text in getPredicates and findExpressionPredicate.
            STARTS_WITH_TEXT = resource.queryString("_UI_COMBO_STARTS_WITH");//$NON-NLS-1$
            CONTAINS_TEXT = resource.queryString("_UI_COMBO_CONTAINS");//$NON-NLS-1$
            ENDS_WITH_TEXT = resource.queryString("_UI_COMBO_ENDS_WITH");//$NON-NLS-1$
            NOT_START_WITH_TEXT = resource.queryString("_UI_COMBO_NOT_START_WITH");//$NON-NLS-1$
            NOT_CONTAIN_TEXT = resource.queryString("_UI_COMBO_NOT_CONTAIN");//$NON-NLS-1$
            NOT_END_WITH_TEXT = resource.queryString("_UI_COMBO_NOT_END_WITH");//$NON-NLS-1$
        }

        // show the SQL object type dependency information
        if(sqlObjectDependencyFilterInfo != null){
        	createDependencyUI(sqlObjectDependencyFilterInfo);
        }

    }

    /**
     * Appends a two-column area: a group with a checkable table, and a button column on its right.
     * Each call adds a new area and replaces the dependencyTable reference. It also registers this
     * object as the Selection listener of both buttons, so handleEvent can drive the check state.
     */
    public void createDependencyUI(SQLObjectDependencyFilterInfo sqlObjectDependencyFilterInfo){
    	Composite dependencyComposite = new Composite(this, SWT.BORDER);
    	GridLayout sqlgridWdiget = new GridLayout();
    	sqlgridWdiget.numColumns = 2;
    	dependencyComposite.setLayout(sqlgridWdiget);
    	dependencyComposite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

    	Group dependencyGroup1 = new Group(dependencyComposite, SWT.NONE);
    	GridLayout syntaxValidationGD1 = new GridLayout();
    	dependencyGroup1.setLayout(syntaxValidationGD1);
    	dependencyGroup1.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
    	dependencyGroup1.setText(IAManager.DEPENDENCY_GROUP_LABLE);

        // SWT.CHECK gives every row a checkbox, and getSQLObjectRequriedListPredicate reads those
        // checkboxes.
        int style = SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL|SWT.CHECK;
        dependencyTable = new Table(dependencyGroup1,style);
	    GridData upDependencytableGd = new GridData(GridData.FILL_BOTH);
	    dependencyTable.setLayoutData(upDependencytableGd);

    	// previously saved dependency types decide the initial check state
    	ArrayList<String> existRequriedListPredicate = getExistRequriedListPredicate();

    	ArrayList<SQLObjectDependency> sqlObjectDependencyInfoList = sqlObjectDependencyFilterInfo.getSqlObjectDependencyInfoList();
    	for(int i=0;i<sqlObjectDependencyInfoList.size();i++){
    		String sqlObjectDisplayType = sqlObjectDependencyInfoList.get(i).getSqlObjectDisplayType();
    		String defaultValue =  sqlObjectDependencyInfoList.get(i).getDefaultValue();
    		String icon = sqlObjectDependencyInfoList.get(i).getIcon();
    		String sqlObjectType = sqlObjectDependencyInfoList.get(i).getSqlObjectType();

		    // Rows are appended in list order, which later sets the order of the comma-separated
		    // result.
		    final TableItem tableitem = new TableItem(dependencyTable, SWT.NONE);
	        tableitem.setText(sqlObjectDisplayType);
	        // Any saved list overrides the defaults for every row. For example, with a saved list
	        // of "TABLE,VIEW", only rows whose type is TABLE or VIEW are checked.
	        if(existRequriedListPredicate.size()!=0){
	        	tableitem.setChecked(existRequriedListPredicate.contains(sqlObjectType));
	        }else {
	        	// parseBoolean is true only for "true" in any letter case. Null or any other text
	        	// leaves the row unchecked.
	        	boolean isDefaultChecked = Boolean.parseBoolean(defaultValue);
	        	tableitem.setChecked(isDefaultChecked);
			}

			if(icon != null){
	            // The icon string is parsed as a URL. If it is malformed, getImageDescription
	            // returns null and no image is set. The created Image is disposed with its item.
	            ImageDescriptor imageDescriptor = getImageDescription(icon);
	            if(imageDescriptor != null){
	            	// An SWT Image holds an operating system resource that the garbage collector
	            	// does not free, so the listener below disposes it together with its row.
	            	final Image objectImage = imageDescriptor.createImage();
	            	tableitem.setImage(objectImage);
	            	tableitem.addListener(SWT.Dispose, new Listener() {
	            		public void handleEvent(Event e) {
	            			objectImage.dispose();
	            		}
	            	});
	            }
			}
			// Stores the display-to-type link that getSQLObjectRequriedListPredicate reverses.
			sqlObjectDependencyMap.put(sqlObjectDisplayType, sqlObjectType);

    	}

	    Composite buttonComposite = new Composite(dependencyComposite, SWT.NONE);
	    GridLayout layout = new GridLayout();
	    layout.verticalSpacing = 5;
	    buttonComposite.setLayout(layout);
	    buttonComposite.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.FILL_VERTICAL));

        selectAllButton = new Button(buttonComposite, SWT.NONE);
        selectAllButton.setText(resource.queryString("_UI_BUTTON_SELECT_ALL"));
        selectAllButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));

        deselectAllButton = new Button(buttonComposite, SWT.NONE);
        deselectAllButton.setText(resource.queryString("_UI_BUTTON_DESELECT_ALL"));
        deselectAllButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));

        selectAllButton.addListener(SWT.Selection, this);
        deselectAllButton.addListener(SWT.Selection, this);


    }

    private ImageDescriptor getImageDescription(String path) {
    	try{
				// new URL throws MalformedURLException for an unparseable path. This method then
				// prints the trace and returns null.
				return ImageDescriptor.createFromURL(new URL(path));
		}catch(MalformedURLException e){
			e.printStackTrace();
		}
		return null;

	}

    // returns the comma separated SQL object types of the checked dependency items
    public String getSQLObjectRequriedListPredicate(){
    	// Walks the rows in table order and joins the mapped types of checked rows with commas,
    	// placing a comma only before the second and later entries. For example, checked rows of
    	// type T1 and T3 around an unchecked one give "T1,T3", and no checked rows give "".
    	// dependencyTable must already exist.
    	String sqlObjectRequriedListPredicate = ""; //$NON-NLS-1$

    	TableItem[] tableItems = dependencyTable.getItems();
  		for (int i = 0; i < tableItems.length; i++) {
		       if (tableItems[i].getChecked()) {
				    	if(sqlObjectRequriedListPredicate.length() != 0){
				    		sqlObjectRequriedListPredicate += "," ;
				    	}
				    	sqlObjectRequriedListPredicate += sqlObjectDependencyMap.get(tableItems[i].getText());
		       }
    	}
  		return sqlObjectRequriedListPredicate;

    }

    /**
     * Splits the saved string on commas without trimming, so "A, B" yields "A" and " B". A null or
     * empty string yields an empty list, which makes createDependencyUI fall back to each row's
     * default.
     */
    public ArrayList<String> getExistRequriedListPredicate(){
    	ArrayList<String> arraylist = new ArrayList<String>();

    	String existRequriedListPredicate = connectionFilterPropertyPage.getexsistSQLObjectRequiredListPredicate();

    	if(existRequriedListPredicate != null &&  existRequriedListPredicate.length()!=0){
    		String[] list = existRequriedListPredicate.split(",");
        	Collections.addAll(arraylist, list);
    	}
    	return arraylist;
    }

    /**
     * True once createDependencyUI has run. Callers can check this before reading the checked
     * types.
     */
    public boolean isdependencyTableExist(){
    	boolean isdependencyTableExist = false;
    	if(dependencyTable != null)
    		isdependencyTableExist = true;

    	return isdependencyTableExist;
    }

    /* (non-Javadoc)
     * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
     */
    public void handleEvent(Event event) {
        // Matches the source by identity against the two buttons. Events from any other widget are
        // ignored.
        Widget source = event.widget;
        if (source == selectAllButton) {
            setAllTableItemsChecked(true);
        }
        else if (source == deselectAllButton) {
            setAllTableItemsChecked(false);
        }
    }

    private void setAllTableItemsChecked(boolean isChecked) {
        // Sets the check state of every row to the given value.
        TableItem[] items = dependencyTable.getItems();
        for (int i = 0, n = items.length; i < n; i++) {
            items[i].setChecked(isChecked);
        }


    }

    /**
     * Only the saved predicate of connFilter is read. If that predicate is a LIKE expression and
     * the expression option is shown, single mode fills the combo and text field, while multi mode
     * calls columnTable.initializeValues(true). Any other predicate in multi mode, or a null
     * connFilter in multi mode, calls initializeValues(false). The null-filter branch does not
     * test hideExpressionOption, so columnTable must exist there.
     */
    public void initializeValues() {
        isSelectionListPopulated = false;

        if(connFilter != null){
        	String predicate = connFilter.getPredicate();
            if (!hideExpressionOption && isPredicateAnExpression(predicate)) {
                if (!isMultiplePredicatesMode) {
                    // For example, "NOT LIKE '%abc'" selects the not-end-with label and puts "abc"
                    // in the text field.
                    expressionPredicate
                            .select(expressionPredicate
                                    .indexOf(findExpressionPredicate(predicate)));
                    expressionField.setText(findExpressionValue(predicate));
                } else {
                	columnTable.initializeValues(true);
                }
            }
            else if (!hideExpressionOption && isMultiplePredicatesMode) {
                columnTable.initializeValues(false);
            }
        }
        else if (isMultiplePredicatesMode) {
            columnTable.initializeValues(false);
        }
    }

    private boolean isPredicateAnExpression(String filterPredicate) {
        boolean isExpression = false;

        if (filterPredicate != null) {
            // Only the text before the first quote is tested, so LIKE inside the quoted value does
            // not count. "LIKE 'a%'" gives "LIKE " at index 0, which yields true, and "NOT LIKE
            // ..." also matches. A predicate with no quote is tested as a whole.
            String[] contents = filterPredicate
                    .split(IDENTIFIER_DELIMITER);

            if (contents[0].indexOf(LIKE_PREDICATE_TEXT) != -1) {
                isExpression = true;
            }
        }
        return isExpression;
    }

    /**
     * Takes the text between the first and second quote, then strips at most one leading and one
     * trailing %. For example, "LIKE '%abc%'" gives "%abc%", which becomes "abc".
     */
    private String findExpressionValue(String filterPredicate) {
        String expressionValue;
        expressionValue = filterPredicate
                .split(IDENTIFIER_DELIMITER)[1];
        if (expressionValue.startsWith("%")) {
            expressionValue = expressionValue.substring(1);
        }
        if (expressionValue.endsWith("%")) {
            expressionValue = expressionValue.substring(
                    0, expressionValue.length() - 1);
        }
        return expressionValue;
    }

    /**
     * Reverses the wildcard layout. A % on both ends means contains, a leading % alone means ends
     * with, and a trailing % alone means starts with. The NOT variant is used when the predicate
     * begins with NOT. A value with no % at either end falls back to CONTAINS_TEXT.
     */
    private String findExpressionPredicate(String filterPredicate) {
        String expressionPredicate = CONTAINS_TEXT;

        boolean isNotLike = false;
        boolean startsWithPercentSign = false;
        boolean endsWithPercentSign = false;

        if (filterPredicate.startsWith(NOT_PREDICATE_TEXT)) {
            isNotLike = true;
        }

        String expressionValue = filterPredicate
                .split(IDENTIFIER_DELIMITER)[1];
        if (expressionValue.startsWith("%")) {
            startsWithPercentSign = true;
        }
        if (expressionValue.endsWith("%")) {
            endsWithPercentSign = true;
        }

        // For example, "LIKE 'abc%'" ends with % only and maps to STARTS_WITH_TEXT, while "NOT
        // LIKE '%abc%'" maps to NOT_CONTAIN_TEXT.
        if (startsWithPercentSign && endsWithPercentSign) {
            if (isNotLike) {
                expressionPredicate = NOT_CONTAIN_TEXT;
            } else {
                expressionPredicate = CONTAINS_TEXT;
            }
        } else if (startsWithPercentSign) {
            if (isNotLike) {
                expressionPredicate = NOT_END_WITH_TEXT;
            } else {
                expressionPredicate = ENDS_WITH_TEXT;
            }
        } else if (endsWithPercentSign) {
            if (isNotLike) {
                expressionPredicate = NOT_START_WITH_TEXT;
            } else {
                expressionPredicate = STARTS_WITH_TEXT;
            }
        }

        return expressionPredicate;


    }

    /**
     * Returns true when the expression option is hidden. In single mode, the text must be
     * non-empty and free of single and double quotes. In multi mode, the page is valid only when
     * columnTable.hasEmptyExpression() returns true and hasQuoteInExpression() returns false.
     */
    public boolean validatePage() {
        boolean isValid = true;
        if (!hideExpressionOption) {
            if (!isMultiplePredicatesMode) {
                // Length is checked on the untrimmed text, while getPredicate trims it.
                if (expressionField.getText().length() == 0) {
                    isValid = false;
                } else if (expressionField.getText().indexOf(
                        IDENTIFIER_DELIMITER) > -1
                        || expressionField.getText().indexOf('\"') > -1) {
                    isValid = false;
                }
            } else {
                if (!columnTable.hasEmptyExpression()) {
                    isValid = false;
                } else if (columnTable.hasQuoteInExpression()) {
                    isValid = false;
                }
            }
        }
        return isValid;
    }

    /**
     * Returns the predicate for the connection filter.
     */
    public String getPredicate() {
        // Builds the predicate from the selected combo label and the trimmed text. For example,
        // contains with " ab " gives "LIKE '%ab%'". A combo with no selection makes
        // getSelectionIndex return -1, and SWT's getItem throws for that index. When the
        // expression option is hidden, the result is "".
        String predicate = ""; //$NON-NLS-1$
        if (!hideExpressionOption) {
            String selectedPredicate = expressionPredicate
                    .getItem(expressionPredicate.getSelectionIndex());
            String cleanedString = expressionField.getText().trim();
            if (selectedPredicate.equals(STARTS_WITH_TEXT)) {
                predicate = LIKE_PREDICATE_TEXT + " " + IDENTIFIER_DELIMITER + cleanedString //$NON-NLS-1$
                        + "%" + IDENTIFIER_DELIMITER; //$NON-NLS-1$
            } else if (selectedPredicate.equals(NOT_START_WITH_TEXT)) {
                predicate = NOT_PREDICATE_TEXT + " " + LIKE_PREDICATE_TEXT + " " + IDENTIFIER_DELIMITER + cleanedString //$NON-NLS-1$
                        + "%" + IDENTIFIER_DELIMITER; //$NON-NLS-1$
            } else if (selectedPredicate.equals(CONTAINS_TEXT)) {
                predicate = LIKE_PREDICATE_TEXT + " " + IDENTIFIER_DELIMITER //$NON-NLS-1$
                        + "%" + cleanedString + "%" + IDENTIFIER_DELIMITER; //$NON-NLS-1$//$NON-NLS-2$
            } else if (selectedPredicate.equals(NOT_CONTAIN_TEXT)) {
                predicate = NOT_PREDICATE_TEXT + " " //$NON-NLS-1$
                        + LIKE_PREDICATE_TEXT + " " + IDENTIFIER_DELIMITER + "%" + cleanedString + "%" + IDENTIFIER_DELIMITER; //$NON-NLS-1$//$NON-NLS-2$
            } else if (selectedPredicate.equals(ENDS_WITH_TEXT)) {
                predicate = LIKE_PREDICATE_TEXT + " " //$NON-NLS-1$
                        + IDENTIFIER_DELIMITER + "%" + cleanedString + IDENTIFIER_DELIMITER; //$NON-NLS-1$
            } else if (selectedPredicate.equals(NOT_END_WITH_TEXT)) {
                predicate = NOT_PREDICATE_TEXT + " " //$NON-NLS-1$
                        + LIKE_PREDICATE_TEXT + " " + IDENTIFIER_DELIMITER + "%" + cleanedString + IDENTIFIER_DELIMITER; //$NON-NLS-1$//$NON-NLS-2$
            }
        }



        return predicate;
    }
    
    /**
     * Builds one LIKE or NOT LIKE clause per ColumnTable row and joins them with AND or OR.
     * operators and values are read as parallel arrays. Values are used untrimmed, and zero rows
     * give "".
     */
    public String getPredicates() {
        String predicates = ""; //$NON-NLS-1$
        if (!hideExpressionOption) {
        	String[] operators = columnTable.getOperators();
        	String[] values = columnTable.getValues();
        	String condition = null;
        	String SQLPredicate = ""; //$NON-NLS-1$
        	
        	if (columnTable.isAnded()) {
        		condition = "AND"; //$NON-NLS-1$
        	} else {
        		condition = "OR"; //$NON-NLS-1$
        	}
        	
        	for (int i = 0; i < operators.length; i++) {
    			// Operator text is matched against the same localized labels used by the
    			// single-expression combo.
    			if (operators[i].equals(STARTS_WITH_TEXT)) {
    				SQLPredicate = LIKE_PREDICATE_TEXT + " " + IDENTIFIER_DELIMITER + values[i] //$NON-NLS-1$
    						+ "%" + IDENTIFIER_DELIMITER; //$NON-NLS-1$
    			} else if (operators[i].equals(NOT_START_WITH_TEXT)) {
    				SQLPredicate = NOT_PREDICATE_TEXT + " " + LIKE_PREDICATE_TEXT + " " + IDENTIFIER_DELIMITER + values[i] //$NON-NLS-1$
    						+ "%" + IDENTIFIER_DELIMITER; //$NON-NLS-1$
    			} else if (operators[i].equals(CONTAINS_TEXT)) {
    				SQLPredicate = LIKE_PREDICATE_TEXT + " " + IDENTIFIER_DELIMITER //$NON-NLS-1$
    						+ "%" + values[i] + "%" + IDENTIFIER_DELIMITER; //$NON-NLS-1$//$NON-NLS-2$
    			} else if (operators[i].equals(NOT_CONTAIN_TEXT)) {
    				SQLPredicate = NOT_PREDICATE_TEXT + " " //$NON-NLS-1$
    						+ LIKE_PREDICATE_TEXT + " " + IDENTIFIER_DELIMITER + "%" + values[i] + "%" + IDENTIFIER_DELIMITER; //$NON-NLS-1$//$NON-NLS-2$
    			} else if (operators[i].equals(ENDS_WITH_TEXT)) {
    				SQLPredicate = LIKE_PREDICATE_TEXT + " " //$NON-NLS-1$
    						+ IDENTIFIER_DELIMITER + "%" + values[i] + IDENTIFIER_DELIMITER; //$NON-NLS-1$
    			} else if (operators[i].equals(NOT_END_WITH_TEXT)) {
    				SQLPredicate = NOT_PREDICATE_TEXT + " " //$NON-NLS-1$
    						+ LIKE_PREDICATE_TEXT + " " + IDENTIFIER_DELIMITER + "%" + values[i] + IDENTIFIER_DELIMITER; //$NON-NLS-1$//$NON-NLS-2$
    			}
    			
    			// A single row gives a bare clause. Several rows are each prefixed with a numbered
    			// placeholder. For example, rows starts-with "a" and ends-with "b", combined with
    			// AND, give "{0} LIKE 'a%' AND {1} LIKE '%b'".
    			if (operators.length == 1) {
    				predicates = SQLPredicate;
    			} else {
    				predicates += " {" + i + "} " + SQLPredicate; //$NON-NLS-1$ //$NON-NLS-2$
    			}
    			
    			// The connector goes between rows, never after the last one.
    			if (i + 1 != operators.length) {
    				predicates += " " + condition; //$NON-NLS-1$
    			}
        	}
        }
        // trim removes the leading space that the first " {0} " adds.
        return predicates.trim();
    }
}
