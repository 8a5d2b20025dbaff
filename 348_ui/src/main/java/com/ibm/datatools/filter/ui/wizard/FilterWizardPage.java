/*
 * A wizard page that builds a catalog filter from LIKE-style conditions and can also offer a
 * checkable table of dependent object types. createControl builds the condition area around a
 * ColumnTable unless expression editing is hidden, then the dependency table when dependency info
 * is given, then calls initializeValues to load the saved ConnectionFilter predicate back into the
 * controls. getPredicate and getPredicates turn operator labels and typed values into LIKE or NOT
 * LIKE strings, and findExpressionPredicate and findExpressionValue parse such a string back
 * apart. Checking a dependency row when it is created, by a click, or through Select All asks
 * DependencyService to load dependencies for the ObjectType mapped from that row.
 * sqlObjectDependencyMap is filled while the rows are created and is the only route from a row's
 * display text back to its object type key.
 */
package com.ibm.datatools.filter.ui.wizard;

import com.ibm.datatools.filter.DependencyService;
import com.ibm.datatools.filter.ObjectType;
import com.ibm.datatools.filter.ui.Activator;
import com.ibm.datatools.filter.ui.ColumnTable;
import com.ibm.datatools.filter.ui.dependency.SQLObjectDependency;
import com.ibm.datatools.filter.ui.dependency.SQLObjectDependencyFilterInfo;
import com.ibm.datatools.filter.ui.i18n.IAManager;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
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
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * FilterWizard Page  
 *
 */
public class FilterWizardPage extends WizardPage implements Listener
{
	protected ISelection selection;
	private Group expressionGroup;
	private Combo expressionPredicate;
	private Text expressionField;
	/**
	 * These operator labels are read from IAManager in createControl, and only when expression
	 * editing is shown; until then they are null, so every label comparison below depends on
	 * createControl having run first.
	 */
	private String STARTS_WITH_TEXT;
	private String CONTAINS_TEXT;
	private String ENDS_WITH_TEXT;
	
	private String NOT_START_WITH_TEXT;
	private String NOT_CONTAIN_TEXT;
	private String NOT_END_WITH_TEXT;
	
	/**
	 * The LIKE and NOT keywords and the single-quote delimiter are used both to build predicate
	 * strings and to split saved ones apart, so changing one changes both directions.
	 */
	private static String LIKE_PREDICATE_TEXT = "LIKE"; //$NON-NLS-1$
	private static String NOT_PREDICATE_TEXT = "NOT"; //$NON-NLS-1$
	protected boolean isSelectionListPopulated = false;
	private static String IDENTIFIER_DELIMITER = "'"; //$NON-NLS-1$
	private boolean hideExpressionOption = false;
	private Button selectAllButton;
	private Button deselectAllButton;
	/**
	 * Maps each dependency row's display text to its object type key; if two rows share display
	 * text, the later key wins and both rows resolve to it.
	 */
	private HashMap<String, String> sqlObjectDependencyMap = new HashMap<String, String>();
	private FilterWizard connectionFilterPropertyPage;
	private ColumnTable columnTable;
	/**
	 * In multiple-predicates mode the ColumnTable supplies the conditions through getPredicates;
	 * otherwise the single combo and text field feed getPredicate.
	 */
	private boolean isMultiplePredicatesMode = false;
	private ConnectionFilter connFilter;
	/**
	 * Stays null unless createDependencyUI ran; isdependencyTableExist tests exactly this.
	 */
	private Table dependencyTable;
	private SQLObjectDependencyFilterInfo sqlObjectDependencyFilterInfo;

	public FilterWizardPage(String pageName, int sqlObjectCount, boolean hideExpressionOption, boolean hideSelectionOption, boolean isMultiplePredicatesMode, ConnectionFilter connFilter, FilterWizard connectionFilterPropertyPage, SQLObjectDependencyFilterInfo sqlObjectDependencyFilterInfo)
	{
		super(pageName);
		// A nonzero object count shows a warning message with the count bound into it, in place of
		// the plain description.
		if (sqlObjectCount != 0)
		{
			setMessage(NLS.bind(IAManager.FILTER_DIALOG_DESCRIPTION_MSG_AUTO_INVOCATION, sqlObjectCount), IMessageProvider.WARNING);
		}
		else
		setDescription(IAManager.FILTER_DIALOG_DESCRIPTION_MSG);
		setImageDescriptor(Activator.getImageDescriptor("filter_wizard")); //$NON-NLS-1$
		this.hideExpressionOption = hideExpressionOption;
		this.connectionFilterPropertyPage =connectionFilterPropertyPage;
		this.isMultiplePredicatesMode = isMultiplePredicatesMode;
		this.connFilter = connFilter;
		this.sqlObjectDependencyFilterInfo = sqlObjectDependencyFilterInfo;
	}

	/* (non-Javadoc)
	 * @see
	 * org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite) 
	 */
	public void createControl(Composite parent)
	{
		IWorkbenchHelpSystem helpSystem = Activator.getDefault().getWorkbench().getHelpSystem();
		helpSystem.setHelp(parent, "com.ibm.datatools.filter.ui.database_catalog_filter_help"); 
		
		Composite filterComposite = new Composite(parent, SWT.NONE);
		GridLayout layout1 = new GridLayout();
		filterComposite.setLayout(layout1);
		filterComposite.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_VERTICAL | GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL));
		
		GridData gd = null;
		// Begin Expression Predicate editing
		if ( !hideExpressionOption )
		{
			Composite expressionComposite = new Composite(filterComposite, SWT.BORDER);
			GridLayout expressionGridLayout = new GridLayout();
			expressionComposite.setLayout(expressionGridLayout);
			expressionComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			
			expressionGroup = new Group(expressionComposite, SWT.NONE);
			GridLayout layout = new GridLayout();
			layout.numColumns = 3;
			layout.verticalSpacing = 5;
			expressionGroup.setLayout(layout);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.verticalAlignment = 1;
			expressionGroup.setLayoutData(gd);
			expressionGroup.setText(IAManager.CONDITION_GROUP_LABLE);

			Label conditionLabel = new Label(expressionGroup,SWT.WRAP);
			GridData conditionLabelGD = new GridData(SWT.FILL, SWT.FILL, true, true);
			conditionLabelGD.horizontalSpan = 3;
			conditionLabel.setLayoutData(conditionLabelGD);
			conditionLabel.setText(IAManager.CONDITION_GROUP_MSG);
			
			Label emptyLable = new Label(expressionGroup,SWT.NONE);
			GridData emptyLabelGD = new GridData(SWT.FILL, SWT.FILL, true, true);
			emptyLabelGD.horizontalSpan = 3;
			emptyLable.setLayoutData(emptyLabelGD);

			columnTable = new ColumnTable(expressionGroup,connectionFilterPropertyPage,connFilter);
			STARTS_WITH_TEXT = IAManager.STARTS_WITH_COMBO_LABEL;
			CONTAINS_TEXT = IAManager.CONTAINS_COMBO_LABEL;
			ENDS_WITH_TEXT = IAManager.ENDS_WITH_COMBO_LABEL;
			NOT_START_WITH_TEXT = IAManager.NOT_START_WITH_COMBO_LABEL;
			NOT_CONTAIN_TEXT = IAManager.NOT_CONTAIN_COMBO_LABEL;
			NOT_END_WITH_TEXT = IAManager.NOT_END_WITH_COMBO_LABEL;
		}
		
		
		// The dependency section is optional, so dependencyTable may remain null for the page's
		// whole life.
		if ( sqlObjectDependencyFilterInfo!=null)
			createDependencyUI(sqlObjectDependencyFilterInfo,filterComposite);

		// Must follow widget creation, because initializeValues writes the saved predicate into
		// those widgets.
		initializeValues();
		setControl(filterComposite);		
	}
	
	
	
	public void createDependencyUI(SQLObjectDependencyFilterInfo sqlObjectDependencyFilterInfo,Composite parent)
	{


		
		Composite dependencyComposite = new Composite(parent, SWT.BORDER);
		GridLayout sqlgridWdiget = new GridLayout();
		sqlgridWdiget.numColumns = 2;
		dependencyComposite.setLayout(sqlgridWdiget);
		dependencyComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		Group dependencyGroup = new Group(dependencyComposite, SWT.NONE);
		GridLayout syntaxValidationGD = new GridLayout();
		dependencyGroup.setLayout(syntaxValidationGD);
		dependencyGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		dependencyGroup.setText(IAManager.DEPENDENCY_GROUP_LABLE);
		
		Label dependencyLabel = new Label(dependencyGroup,SWT.WRAP);
		GridData dependencyLabelGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		dependencyLabelGD.horizontalSpan = 2;
		dependencyLabel.setLayoutData(dependencyLabelGD);
		dependencyLabel.setText(IAManager.DEPENDENCY_GROUP_MSG);
		
		Label emptyLable = new Label(dependencyGroup,SWT.NONE);
		GridData emptyLabelGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		emptyLabelGD.horizontalSpan = 2;
		emptyLable.setLayoutData(emptyLabelGD);
		
		dependencyTable = new Table(dependencyGroup,SWT.CHECK|SWT.BORDER|SWT.H_SCROLL|SWT.V_SCROLL);
		GridData upDependencytableGd = new GridData(GridData.FILL_BOTH);
		dependencyTable.setLayoutData(upDependencytableGd);
		
		// Parsed from the saved comma-separated list, so a row is restored as checked only when
		// its object type key matches a saved entry exactly.
		ArrayList<String> existRequriedListPredicate = getExistRequriedListPredicate();
		ArrayList<SQLObjectDependency> sqlObjectDependencyInfoList = sqlObjectDependencyFilterInfo.getSqlObjectDependencyInfoList();
		// Whether a filter already exists decides two things: rows restore the saved selection
		// instead of their defaults, and the table starts enabled.
		boolean filterExists = connectionFilterPropertyPage.getConnectionFilter() != null ? true : false;
		for (int i = 0; i < sqlObjectDependencyInfoList.size(); i++){
			String sqlObjectDisplayType = sqlObjectDependencyInfoList.get(i).getSqlObjectDisplayType();
			String defaultValue = sqlObjectDependencyInfoList.get(i).getDefaultValue();
			String icon = sqlObjectDependencyInfoList.get(i).getIcon();
			String sqlObjectType = sqlObjectDependencyInfoList.get(i).getSqlObjectType();
			
			TableItem tableitem = new TableItem(dependencyTable,SWT.NONE);
			tableitem.setText(sqlObjectDisplayType);
			// an existing filter restores its saved selection, otherwise the defaults apply
			if(filterExists)
			    tableitem.setChecked(existRequriedListPredicate.contains(sqlObjectType));
			else 
				tableitem.setChecked(Boolean.parseBoolean(defaultValue));
			// The icon string is read as a URL; a malformed one yields a null descriptor and the
			// row simply has no image.
			ImageDescriptor imageDescriptor = icon!=null ? getImageDescription(icon) : null;
			if ( imageDescriptor!=null)
			{
				final Image image = imageDescriptor.createImage();
				tableitem.setImage(image);
				// Each row owns the Image made for it and releases it when the row is disposed, so
				// images do not outlive the table.
				tableitem.addListener(SWT.Dispose, new Listener(){
					public void handleEvent(Event event){
						image.dispose();
					}
				});
			}

			// Rows that start checked load their dependencies at once; for example key "View"
			// resolves to ObjectType.VIEW through getObjectTypeMap, while a key missing from that
			// map passes null.
			if(tableitem.getChecked())
			{
				DependencyService.getInstance().loadDependencies(connectionFilterPropertyPage.getConnectionProfile(), connectionFilterPropertyPage.getObjectType(), getObjectTypeMap().get(sqlObjectType));
			}
			// Stored so the listeners and getters below can turn a row's text back into its object
			// type key.
			sqlObjectDependencyMap.put(sqlObjectDisplayType, sqlObjectType);
		}
		
		// Only a row that ends up checked triggers a load; a click that unchecks a row triggers
		// nothing.
		dependencyTable.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event){
				TableItem tabItem = (TableItem)event.item;
				if(tabItem.getChecked())
				{
					DependencyService.getInstance().loadDependencies(connectionFilterPropertyPage.getConnectionProfile(), connectionFilterPropertyPage.getObjectType(), getObjectTypeMap().get(sqlObjectDependencyMap.get(tabItem.getText())));
				}
			}
		});
		// Without an existing filter the table starts disabled and the page incomplete;
		// validatePage enables the table once the ColumnTable holds an expression.
		if(!filterExists)
		{
			setDependencyTableEnable(false);
			this.setPageComplete(false);
		}
		
		Composite buttonComposite = new Composite(dependencyComposite,SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 5;
		buttonComposite.setLayout(layout);
		buttonComposite.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.FILL_VERTICAL));
		//Setting width and heightHints creates a problem on GTK.  Leave default button size
		selectAllButton = new Button(buttonComposite, SWT.NONE);
		selectAllButton.setText(IAManager.SELECT_ALL);
		selectAllButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
		deselectAllButton =  new Button(buttonComposite, SWT.NONE);
		deselectAllButton.setText(IAManager.CLEAR_ALL);
	    deselectAllButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
	
	    // Both buttons share this page's handleEvent, which tells them apart by the event's
	    // widget.
	    selectAllButton.addListener(SWT.Selection,this);
	    deselectAllButton.addListener(SWT.Selection,this);

	}
	
	/**
	 * Returns null after printing the stack trace when the string is not a valid URL, which
	 * createDependencyUI treats as having no icon.
	 */
	private ImageDescriptor getImageDescription(String path){
		ImageDescriptor id =null;
		try {
			id = ImageDescriptor.createFromURL(new URL(path));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return id;		
	}
	
	/**
	 * Joins the keys of checked rows with commas, the same format getExistRequriedListPredicate
	 * splits; with rows A, B, C and A and C checked, i=0 gives "A," and i=2, the last row, gives
	 * "A,C". Requires the dependency table to exist.
	 */
	public String getSQLObjectRequriedListPredicate(){
		String sqlObjectRequriedListPredicate ="";
		TableItem[] tableItems =dependencyTable.getItems();
		for(int i=0;i<tableItems.length;i++){
			if (tableItems[i].getChecked()){
				sqlObjectRequriedListPredicate = sqlObjectRequriedListPredicate+sqlObjectDependencyMap.get(tableItems[i].getText());			
				if(i<(tableItems.length-1))
					sqlObjectRequriedListPredicate = sqlObjectRequriedListPredicate+",";
			}
		}
		return sqlObjectRequriedListPredicate;
	}
	
	/**
	 * A null or empty saved string gives an empty list; entries are kept exactly as split, so any
	 * surrounding spaces would stop matches in createDependencyUI.
	 */
	public ArrayList<String> getExistRequriedListPredicate(){

		ArrayList<String> arraylist = new ArrayList<String>();
		String existRequriedListPredicate =connectionFilterPropertyPage.getexsistSQLObjectRequiredListPredicate();
		if (existRequriedListPredicate!=null && existRequriedListPredicate.length()!=0)
		{
			String[] list =existRequriedListPredicate.split(",");
			java.util.Collections.addAll(arraylist, list);
		}
		return arraylist;
	}
	
	/**
	 * Returns the object type keys of checked rows in table order; requires the dependency table
	 * to exist.
	 */
	public ArrayList<String> getSelectedSQLObject(){
		ArrayList<String> selectdSQLObjectList = new ArrayList<String>();
		TableItem[] tableItems = dependencyTable.getItems();
		for(int i=0;i<tableItems.length;i++){
			if (tableItems[i].getChecked())				
				selectdSQLObjectList.add(sqlObjectDependencyMap.get(tableItems[i].getText()));			
		}
		return selectdSQLObjectList;
	}
	
	/**
	 * Builds a new map on every call; its keys are the object type keys held in
	 * sqlObjectDependencyMap, and any other key looks up null.
	 */
	public HashMap<String, ObjectType> getObjectTypeMap(){
		HashMap<String,ObjectType> objectTypeMap = new HashMap<String,ObjectType>();
		objectTypeMap.put("Table", ObjectType.TABLE); 
		objectTypeMap.put("View",ObjectType.VIEW); 
		objectTypeMap.put("MQT", ObjectType.MQT); 
		objectTypeMap.put("Alias", ObjectType.ALIAS); 
		objectTypeMap.put("Stored procedure", ObjectType.STOREDPROC); 
		objectTypeMap.put("User defined function", ObjectType.UDF); 
		objectTypeMap.put("User defined type", ObjectType.UDT); 
		objectTypeMap.put("Packages", ObjectType.PACKAGE); 
		objectTypeMap.put("Sequence", ObjectType.SEQUENCE); 
		objectTypeMap.put("Synonym", ObjectType.SYNONYM); 
		return objectTypeMap;
	}
	
	/**
	 * Returns null when there is no dependency table, unlike an empty list, which means none are
	 * checked; a selected key missing from the map adds a null entry.
	 */
	public LinkedList<ObjectType> getObjectTypeList(){
		if(!isdependencyTableExist())
			return null;
		LinkedList<ObjectType> objectTypeList = new LinkedList<ObjectType>();
		ArrayList<String> selectedSQLObject = getSelectedSQLObject();
		HashMap<String,ObjectType> objectTypeMap = getObjectTypeMap(); 
		for(int i=0;i<selectedSQLObject.size();i++){
			objectTypeList.add(objectTypeMap.get(selectedSQLObject.get(i)));
		}
		return objectTypeList;
	}
	
	public boolean isdependencyTableExist(){
		boolean isdependencyTableExist = false;
		if (dependencyTable!=null)
			isdependencyTableExist = true;
		return isdependencyTableExist;
	}

	public void handleEvent(Event event) {

		Widget source = event.widget;
		if (source == selectAllButton) {
			setAllTableItemsChecked(true);
		} else if (source == deselectAllButton) {
			setAllTableItemsChecked(false);
		}
	}
	
	/**
	 * Setting the check state from code sends no Selection event in SWT, so each row checked here
	 * loads its dependencies directly, one call per row; clearing only unchecks.
	 */
	private void setAllTableItemsChecked(boolean checked) {
		TableItem[] tableItems = dependencyTable.getItems();
		int tableItemCount = tableItems.length;
		for (int index = 0; index < tableItemCount; index++) {
			tableItems[index].setChecked(checked);
			if(tableItems[index].getChecked())
			{
				DependencyService.getInstance().loadDependencies(connectionFilterPropertyPage.getConnectionProfile(), connectionFilterPropertyPage.getObjectType(), getObjectTypeMap().get(sqlObjectDependencyMap.get(tableItems[index].getText())));
			}
		}	
	}

	/**
	 * A saved LIKE predicate fills either the combo and text field (single mode) or the
	 * ColumnTable with true (multiple mode); otherwise multiple mode starts the ColumnTable with
	 * false, and single mode leaves the controls untouched.
	 */
	public void initializeValues()
	{
		isSelectionListPopulated = false;
		ConnectionFilter connFilter = this.connFilter;
		if (connFilter!= null )
		{
			String predicate = connFilter.getPredicate();
			if ( !hideExpressionOption && isPredicateAnExpression(predicate) )		
			{
				if(!isMultiplePredicatesMode)
				{
					expressionPredicate.select(expressionPredicate.indexOf(findExpressionPredicate(predicate)));
					expressionField.setText(findExpressionValue(predicate));
				}
				else
				{
					columnTable.initializeValues(true);
				}
				
			}
			else if ( !hideExpressionOption && isMultiplePredicatesMode)
			{
				columnTable.initializeValues(false);
			}
		}
		else if(!hideExpressionOption && isMultiplePredicatesMode)
		{
			columnTable.initializeValues(false);
		}
	}

	/**
	 * Looks for LIKE only in the text before the first quote; "NOT LIKE 'AB%'" splits into "NOT
	 * LIKE " and "AB%", and the first part contains LIKE, giving true. Null gives false.
	 */
	private boolean isPredicateAnExpression(String filterPredicate)
	{
		boolean isExpression = false;
		if ( filterPredicate != null )
		{
			String[] splitPredicate = filterPredicate.split(IDENTIFIER_DELIMITER);
			if ( splitPredicate[0].indexOf(LIKE_PREDICATE_TEXT) != -1 )
				isExpression = true;
		}
		return isExpression;
	}

	/**
	 * Takes the text inside the first pair of quotes and strips at most one leading and one
	 * trailing percent sign, so "LIKE '%AB%'" gives "AB". Expects a non-empty quoted value, since
	 * split drops trailing empty strings.
	 */
	private String findExpressionValue(String filterPredicate)
	{
		String[] splitPredicate = filterPredicate.split(IDENTIFIER_DELIMITER);
		String expressionValue = splitPredicate[1];
		if ( expressionValue.startsWith("%") ) //$NON-NLS-1$
			expressionValue = expressionValue.substring(1);
		if ( expressionValue.endsWith("%") ) //$NON-NLS-1$
			expressionValue = expressionValue.substring(0, expressionValue.length() - 1);
		return expressionValue;
	}

	/**
	 * Reverses getPredicate: a leading NOT and the placement of the percent signs pick the label.
	 * "NOT LIKE '%AB'" has NOT and only a leading % and gives NOT_END_WITH_TEXT; a value with no %
	 * at all falls back to CONTAINS_TEXT.
	 */
	private String findExpressionPredicate(String filterPredicate)
	{
		String expressionPredicate = CONTAINS_TEXT;
		boolean isNotLike = false;
		boolean startsWithPercentSign = false;
		boolean endsWithPercentSign = false;
		
		if ( filterPredicate.startsWith(NOT_PREDICATE_TEXT) )
		{
			isNotLike = true;
		}
		
		String[] splitPredicate = filterPredicate.split(IDENTIFIER_DELIMITER);
		String expressionValue = splitPredicate[1];
		if ( expressionValue.startsWith("%") ) //$NON-NLS-1$
		{
			startsWithPercentSign = true;
		}
		if ( expressionValue.endsWith("%") ) //$NON-NLS-1$
		{
			endsWithPercentSign = true;
		}
		
		if ( startsWithPercentSign && endsWithPercentSign )
		{
			if ( isNotLike )
			{
				expressionPredicate = NOT_CONTAIN_TEXT;
			}
			else
			{
				expressionPredicate = CONTAINS_TEXT;
			}
		}
		else  if ( startsWithPercentSign )
		{
			if ( isNotLike )
			{
				expressionPredicate = NOT_END_WITH_TEXT;
			}
			else
			{
				expressionPredicate = ENDS_WITH_TEXT;
			}
		}
		else if ( endsWithPercentSign )
		{
			if ( isNotLike )
			{
				expressionPredicate = NOT_START_WITH_TEXT;
			}
			else
			{
				expressionPredicate = STARTS_WITH_TEXT;
			}			
		}
		return expressionPredicate;		
	}

	/**
	 * Checks that the entered filter condition is valid.
	 */
	public boolean validatePage()
	{
		boolean isValid = true;
		
		// In single mode the value must be non-empty and free of single and double quotes, since
		// getPredicate wraps it in single quotes as typed.
		if ( !hideExpressionOption && !isMultiplePredicatesMode )
		{
			if (expressionField.getText().length() == 0)
			{
				isValid = false;
			}
			else if ((expressionField.getText().indexOf(IDENTIFIER_DELIMITER) > -1)|| (expressionField.getText().indexOf('\"') > -1)) 
			{
				isValid = false;
			}
		}
		else if ( !hideExpressionOption && isMultiplePredicatesMode )
		{
			// Besides deciding validity, this branch enables or disables the dependency table, so
			// each validation call also updates that table's state.
			if( !columnTable.hasExpression())
			{
				if(isdependencyTableExist())
					setDependencyTableEnable(false);
				isValid = false;
			}	
			else{
				// No existence check is needed here, because setDependencyTableEnable itself does
				// nothing without a table.
				setDependencyTableEnable(true);
				isValid = true;
			}
		}		
		return isValid;
	}
	
	public void setDependencyTableEnable(boolean isEnable){
		if (isdependencyTableExist())
			dependencyTable.setEnabled(isEnable);
	}
	
	/**
	 * Returns the predicate contained in the Expression text fields in proper
	 * syntax.
	 * 
	 * @return Predicate for the selected option.
	 */
	public String getPredicate()
	{
		// Returns an empty string when expression editing is hidden or the selected label matches
		// none of the six operators; a combo item must be selected, or getItem fails on index -1.
		String predicate = ""; //$NON-NLS-1$
		if ( !hideExpressionOption )
		{
			String selectedPredicate = expressionPredicate.getItem(expressionPredicate.getSelectionIndex());
			String cleanedString = expressionField.getText().trim();
			if ( selectedPredicate.equals(STARTS_WITH_TEXT) )
			{
				// Example: "starts with" and "  AB " trim to AB and give "LIKE 'AB%'".
				predicate = LIKE_PREDICATE_TEXT  + " " + IDENTIFIER_DELIMITER + cleanedString + "%" + IDENTIFIER_DELIMITER; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			else if ( selectedPredicate.equals(NOT_START_WITH_TEXT) )
			{
				predicate = NOT_PREDICATE_TEXT + " " + LIKE_PREDICATE_TEXT  + " " + IDENTIFIER_DELIMITER + cleanedString + "%" + IDENTIFIER_DELIMITER; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}			
			else if ( selectedPredicate.equals(CONTAINS_TEXT) )
			{
				predicate = LIKE_PREDICATE_TEXT  + " " + IDENTIFIER_DELIMITER + "%" + cleanedString + "%" + IDENTIFIER_DELIMITER; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			else if ( selectedPredicate.equals(NOT_CONTAIN_TEXT) )
			{
				predicate = NOT_PREDICATE_TEXT  + " " + LIKE_PREDICATE_TEXT  + " " + IDENTIFIER_DELIMITER + "%" + cleanedString + "%" + IDENTIFIER_DELIMITER; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}
			else if ( selectedPredicate.equals(ENDS_WITH_TEXT) )
			{
				predicate = LIKE_PREDICATE_TEXT  + " " + IDENTIFIER_DELIMITER + "%" + cleanedString + IDENTIFIER_DELIMITER; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			else if ( selectedPredicate.equals(NOT_END_WITH_TEXT) )
			{
				predicate = NOT_PREDICATE_TEXT  + " " + LIKE_PREDICATE_TEXT  + " " + IDENTIFIER_DELIMITER + "%" + cleanedString + IDENTIFIER_DELIMITER; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}					
		}				
		return predicate;
	}
	
	public String getPredicates()
	{
		// Rows with blank values are dropped first, with operators and values kept in step; values
		// are not trimmed here, unlike in getPredicate. Assumes values is at least as long as
		// operators.
		String predicates = ""; //$NON-NLS-1$
		if (!hideExpressionOption)
		{
			String[] operators = columnTable.getOperators();
			String[] values = columnTable.getValues();
			ArrayList<String> operatorsList = new ArrayList<String>();
			ArrayList<String> valueList = new ArrayList<String>();
			for (int i = 0; i < operators.length; i++)
			{
				if (values[i].trim().length() == 0)
					continue;
				operatorsList.add(operators[i]);
				valueList.add(values[i]);
			}
			operators = operatorsList.toArray(new String[operatorsList.size()]);
			values = valueList.toArray(new String[valueList.size()]);

			String condition = null;
			String SQLPredicate = ""; //$NON-NLS-1$
			if (columnTable.isAnded())
				condition = "AND"; //$NON-NLS-1$
			else
				condition = "OR"; //$NON-NLS-1$

			for (int i = 0; i < operators.length; i++)
			{
				if (operators[i].equals(STARTS_WITH_TEXT))
				{
					SQLPredicate = LIKE_PREDICATE_TEXT + " " + IDENTIFIER_DELIMITER + values[i] + "%" + IDENTIFIER_DELIMITER; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				else if (operators[i].equals(NOT_START_WITH_TEXT))
				{
					SQLPredicate = NOT_PREDICATE_TEXT + " " + LIKE_PREDICATE_TEXT + " " + IDENTIFIER_DELIMITER + values[i] + "%" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
							+ IDENTIFIER_DELIMITER;
				}
				else if (operators[i].equals(CONTAINS_TEXT))
				{
					SQLPredicate = LIKE_PREDICATE_TEXT + " " + IDENTIFIER_DELIMITER + "%" + values[i] + "%" + IDENTIFIER_DELIMITER; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				}
				else if (operators[i].equals(NOT_CONTAIN_TEXT))
				{
					SQLPredicate = NOT_PREDICATE_TEXT + " " + LIKE_PREDICATE_TEXT + " " + IDENTIFIER_DELIMITER + "%" + values[i] + "%" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
							+ IDENTIFIER_DELIMITER;
				}
				else if (operators[i].equals(ENDS_WITH_TEXT))
				{
					SQLPredicate = LIKE_PREDICATE_TEXT + " " + IDENTIFIER_DELIMITER + "%" + values[i] + IDENTIFIER_DELIMITER; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				}
				else if (operators[i].equals(NOT_END_WITH_TEXT))
				{
					SQLPredicate = NOT_PREDICATE_TEXT + " " + LIKE_PREDICATE_TEXT + " " + IDENTIFIER_DELIMITER + "%" + values[i] //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
							+ IDENTIFIER_DELIMITER;
				}

				// A single kept row gets no placeholder, so starts-with "A" gives just "LIKE
				// 'A%'".
				if (operators.length == 1)
				{
					predicates = SQLPredicate;
				}
				else
				{
					// Placeholders count kept rows only. Starts-with "A" and contains "B" joined
					// with AND build " {0} LIKE 'A%' AND {1} LIKE '%B%'", and the final trim
					// removes the leading space.
					predicates = predicates + " {" + i + "} " + SQLPredicate; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}

				// The AND or OR joiner goes between conditions only, never after the last one.
				if ((i + 1) != operators.length)
				{
					predicates = predicates + " " + condition; //$NON-NLS-1$
				}
			}
		}
		return predicates.trim();
	}
}
