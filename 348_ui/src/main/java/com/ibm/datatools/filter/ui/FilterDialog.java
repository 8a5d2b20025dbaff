/*
 * A modal dialog edits a connection profile's filter for one folder of database objects and saves
 * it back into the profile. Subclasses supply the profile, connection, filter type, required-list
 * type, display name and folder node. createDialogArea builds a FilterComposite from these and
 * keeps it in filterComposite. When OK is pressed, or a host calls performOk, the composite's
 * predicate text goes into the profile's filter-settings properties, and its required-list
 * predicate goes into the dependency properties. The predicate, validation and selection methods
 * need createDialogArea to have run first, because only it sets filterComposite.
 */
package com.ibm.datatools.filter.ui;

import com.ibm.datatools.filter.ui.dependency.SQLObjectDependencyFilterInfo;
import com.ibm.datatools.filter.ui.i18n.IAManager;
import com.ibm.datatools.filter.ui.util.SQLObjectDependencyFilterService;

import java.util.Properties;
import java.util.Set;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.resources.ResourceLoader;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilterImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public abstract class FilterDialog extends TitleAreaDialog {
	private static final ResourceLoader resource = ResourceLoader
	.getResourceLoader();
	
	protected ISelection selection;
	protected String defaultTitleText = resource
	.queryString("_UI_TITLE_FILTER_DIALOG");
	private FilterComposite filterComposite;
	/**
	 * Passed to the single-predicate FilterComposite as its hideSelectionOption flag; it is
	 * package-visible so other code in this package can set it before the area is built.
	 */
	boolean hideSelectionOption = false;
	/**
	 * Decides whether okPressed and performOk read getPredicates or getPredicate from the
	 * composite; createDialogArea sets it to true.
	 */
	private boolean isMultiplePredicatesMode = false;
	/**
	 * Filter given to the multi-predicate composite: the subclass's current filter, or an empty
	 * ConnectionFilterImpl when the subclass returns null.
	 */
	private ConnectionFilter connFilter;
	
	public abstract ConnectionFilter getConnectionFilter();
	protected abstract IConnectionProfile getConnectionProfile();
	protected abstract ConnectionInfo getConnectionInfo();
	protected abstract String getConnectionFilterType();
	protected abstract String getConnectionFilterRequriedListType();
	protected abstract String getName();
	protected abstract Object getSqlObjectFoldernode(); 
	
	private IAdaptable element;
	/**
	 * When true, cancelPressed asks the user to confirm before closing.
	 */
	private boolean isAutoInvokeFilterDialog;
	
	public FilterDialog(Shell shell) {
		super(shell);
	}
	
	protected boolean isResizable() {
		return true;
	}
	
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID,
        		IDialogConstants.OK_LABEL, true);
        createButton(parent, IDialogConstants.CANCEL_ID,
        		IDialogConstants.CANCEL_LABEL, false);
        // OK_ID is 0, so this enables the OK button created just above.
        getButton(0).setEnabled(true);
    }
	
	protected void cancelPressed() {
		// For an automatically opened dialog a confirmation box is shown, and the dialog is
		// cancelled only when openConfirm returns false.
		if (isAutoInvokeFilterDialog()){
			String message="Do you want to cancel, the number of objects in the selected folder is higher than the threshold and should be filtered for optimum performance";
			boolean isContinue = FilterMessageDialog.openConfirm(Display.getCurrent().getActiveShell(), "WARNING", message);
			if (!isContinue)
				super.cancelPressed();
		}else{
			super.cancelPressed();
		}
	}

	protected void okPressed() {
		String filterType = getConnectionFilterType();
		// With no filter type there is no key to store the predicate under, so the profile is left
		// as it is and the dialog just closes.
		if(filterType != null) {
			String predicate =  null;
			if (!isMultiplePredicatesMode){
				predicate = getPredicate();
			}else{
				predicate = getPredicates();
			}
			setConnectionFilter(predicate);
		}
		super.okPressed();
	}

	public void dataChanged() {
	}
	
	public void setSelectionListPopulated(boolean populated) {	
		filterComposite.isSelectionListPopulated = populated;
	}

	protected Control createContents(Composite parent){
		Control contents = super.createContents(parent);
		setTitle(IAManager.FILTER_DIALOG_DESCRIPTION_MSG);
		return contents;
	}
	
	protected Control createDialogArea(Composite parent) {
		// The shell title is the localized dialog title, a space, and then the subclass's name.
		getShell().setText(new StringBuilder(String.valueOf(IAManager.FILTER_DIALOG_TITLE)).append(" ").append(getName()).toString());
		return createDialogArea(parent, false);
	}

	protected Control createDialogArea(Composite parent, boolean hideExpressionOption){
		super.createDialogArea(parent);
		isMultiplePredicatesMode = true;
		
		Composite composite = new Composite(parent,SWT.NONE);
		
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 5;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		// Dependency info for this folder node and connection is looked up before the composite is
		// built, because the multi-predicate composite takes it as an argument.
		SQLObjectDependencyFilterInfo sqlObjectDependencyFilterInfo = SQLObjectDependencyFilterService.getSQLObjectDependencyFilterInfo(getSqlObjectFoldernode(), getConnectionInfo());
		if (!isMultiplePredicatesMode){ 
			filterComposite = new FilterComposite(composite, SWT.NONE,
					hideExpressionOption, hideSelectionOption);
			filterComposite.initializeValues();
		}else{
			connFilter = getConnectionFilter();
			if (connFilter == null)
				connFilter = new ConnectionFilterImpl();
			filterComposite = new FilterComposite(composite, SWT.NONE,
					hideExpressionOption,true,isMultiplePredicatesMode,connFilter,this,sqlObjectDependencyFilterInfo);
			filterComposite.initializeValues();
		}
		initializeDialogUnits(composite);
		return composite;
	 }
	
	 protected void setPageValidity(){
		}
	
	 protected boolean validatePage(){
		 boolean isValid = true;
		 // Before the dialog area exists there is nothing to check, so the page counts as valid.
		 if (filterComposite != null)
			isValid = filterComposite.validatePage();
		 return isValid;
	 }

	 public String getPredicate(){
		 return filterComposite.getPredicate();
	 }
	 
	 public String getPredicates(){
		 return filterComposite.getPredicates();
	 }
	 
	 
	 /**
	  * Runs the same save steps as okPressed but leaves the dialog open, and returns true whether
	  * or not anything was saved.
	  */
	 public boolean performOk(){
		 String filterType = getConnectionFilterType();
			if(filterType != null) {
				String predicate =  null;
				if (!isMultiplePredicatesMode){
					predicate = getPredicate();
				}else{
					predicate = getPredicates();
				}
				setConnectionFilter(predicate);
			}
			return true;
		}
	 
	/**
	 * Reads back the required-list predicate that setConnectionFilter stored; returns null when
	 * the subclass gives no required-list type or no value was saved.
	 */
	public String getexsistSQLObjectRequiredListPredicate(){
			String predicate = null;
	 		String sqlObjectFilterRequriedListName = getConnectionFilterRequriedListType();
			if (sqlObjectFilterRequriedListName != null){
				IConnectionProfile profile = getConnectionProfile();
				Properties props = profile.getProperties(SQLObjectFilterKey.FILTER_DIALOG_DEPENDENCY);
				predicate = props.getProperty(sqlObjectFilterRequriedListName);
			}
			return predicate;
	 }
	
	private void setConnectionFilter(String predicate) {
		String filterType = getConnectionFilterType();
		if(filterType != null) {
			IConnectionProfile profile = getConnectionProfile();
			Properties props = profile.getProperties(ConnectionFilter.FILTER_SETTINGS_PROFILE_EXTENSION_ID);
		
			// A null or empty predicate clears the filter by removing only the exact filterType
			// key.
			if(predicate == null || predicate.length() == 0) {
				props.remove(filterType);
			}
			else {
				//remove old settings
				Set<String> propNames = props.stringPropertyNames();
				// Every key containing filterType anywhere in its name is dropped, not only the
				// exact key; with filterType "T", both "T" and "xTy" are removed before "T" is set
				// again.
				for(String name : propNames) {
					if(name.indexOf(filterType) != -1) {
						props.remove(name);
					}
				}
				//add new setting
				props.setProperty(filterType, predicate);
			}
			profile.setProperties(ConnectionFilter.FILTER_SETTINGS_PROFILE_EXTENSION_ID, props);
			
			// The required-list predicate is saved only when the composite has a dependency table
			// and the subclass names a required-list key; empty text removes that key instead.
			if (filterComposite.isdependencyTableExist()){
				String  sqlObjectFilterRequriedListName = getConnectionFilterRequriedListType();
				if (sqlObjectFilterRequriedListName != null){
					String sqlObjectRequiredListPredicate = filterComposite.getSQLObjectRequriedListPredicate();
					Properties dependencyProperties = profile.getProperties(SQLObjectFilterKey.FILTER_DIALOG_DEPENDENCY);
				
					if(sqlObjectRequiredListPredicate == null || sqlObjectRequiredListPredicate.length() == 0) {
						dependencyProperties.remove(sqlObjectFilterRequriedListName);
					} else {
						dependencyProperties.setProperty(sqlObjectFilterRequriedListName, sqlObjectRequiredListPredicate);
					}
					profile.setProperties(SQLObjectFilterKey.FILTER_DIALOG_DEPENDENCY, dependencyProperties);
				}
			}
		}
	}

	public void setDefaultPageTitle(String title){
	    this.defaultTitleText = title;
	}

	public String getDefaultPageTitle(){
	    return this.defaultTitleText;
	}

	public IAdaptable getElement() {
		return element;
	}
	
	public void setElement(IAdaptable element) {
		this.element = element;
	}
	
	public boolean isAutoInvokeFilterDialog() {
		return isAutoInvokeFilterDialog;
	}
	
	public void setAutoInvokeFilterDialog(boolean isAutoInvokeFilterDialog) {
		this.isAutoInvokeFilterDialog = isAutoInvokeFilterDialog;
	}
	

}
