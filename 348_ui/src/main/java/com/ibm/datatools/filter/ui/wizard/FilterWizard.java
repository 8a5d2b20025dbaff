package com.ibm.datatools.filter.ui.wizard;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.filter.DependencyFinder;
import com.ibm.datatools.filter.ObjectType;
import com.ibm.datatools.filter.ui.FilterMessageDialog;
import com.ibm.datatools.filter.ui.IFilterNode;
import com.ibm.datatools.filter.ui.dependency.SQLObjectDependencyFilterInfo;
import com.ibm.datatools.filter.ui.i18n.IAManager;
import com.ibm.datatools.filter.ui.util.SQLObjectDependencyFilterService;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilterImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * This class is invoked to show or modify the filter criteria of a connection
 * filter. The method performFinish overrides that of the super to save the
 * filter settings in the properties of the connectionProfile (under
 * "org.eclipse.datatools.connectivity.sqm.filterSettings"). The method
 * getConnectionProfile obtains the connectionProfile corresponding to the
 * parent connection of the filter node.
 */
public class FilterWizard extends Wizard implements INewWizard {
	protected ISelection selection;
	/*
	 * The page of this wizard holding the filter controls.
	 */
	private FilterWizardPage filterWizardPage;  
	
	/*
	 * Used by the caller of this wizard to indicate to the 
	 * filter wizard page create() that it should not offer the option
	 * to limit the filtering to the elements in the Project Explorer's selection.
	 */
    public boolean hideSelectionOption = false;

	/*
	 * Flag to determine if filtering for multiple predicates must be done.
	 */
	private boolean isMultiplePredicatesMode = false;
	
	/*
	 * This is the connection filter shown on the page
	 */
	private ConnectionFilter connFilter;
	
	/*
	 * Used to store the current object selection (from the Project Explorer)
	 */
	private IAdaptable element;
	
	/*
	 * Flag used to determine whether the filter dialog appeared
	 * automatically or was invoked by the user invoking the command.
	 */
	private boolean isAutoInvokeFilterDialog;
	
	/*
	 * Number of SQL objects, shown in the warning message on cancel.
	 */
	private int sqlObjectCount;
	
	/*
	 * objectTypeList of dependency table
	 */
    private LinkedList<ObjectType> objectTypeList;  
	/**
	 * Constructor for FilterWizard.
	 */
	public FilterWizard() {
		super();
		// Required so getContainer().run in performFinish has a progress monitor to show.
		setNeedsProgressMonitor(true);
	}

	 /* 
	  * This method is executed when the filter dialog is dismissed by clicking OK.
	  * See superclass for more details.
	  */
	public boolean performFinish() {
		// With no filter type nothing is stored or refreshed, but the dialog still closes.
		String filterType = getConnectionFilterType();
		if (filterType != null) {
			String predicate = null;
			if(!isMultiplePredicatesMode) {
				predicate = getPredicate();
			} else {
				predicate = getPredicates();
			}
			setConnectionFilter(predicate);
			//clean up the dependencies
            DependencyFinder.removeTags(getConnectionInfo(),getObjectType());
			// The list is copied into a field on the UI thread before the forked operation reads
			// it through dependencyCalculation.
			objectTypeList = filterWizardPage.getObjectTypeList();
			//calculate the dependencies		
			if(validatePage()){
				if(filterWizardPage.isdependencyTableExist()){
					IRunnableWithProgress operation = new IRunnableWithProgress() {
						public void run(IProgressMonitor monitor)throws
						InvocationTargetException, InterruptedException {
					        monitor.setTaskName("Finding object dependencies");
							try {
								dependencyCalculation(monitor); //calculate dependencies
							} catch (Exception e) {
		                        throw new InvocationTargetException(e);
	                        } finally {
								// A canceled monitor is turned into InterruptedException even
								// after the calculation finished or failed.
								if (monitor.isCanceled())
									throw new InterruptedException();
							}
						}
					};
					try{
						// fork=true runs the calculation outside the UI thread, and
						// cancelable=false gives no Cancel button. A failed calculation keeps the
						// dialog open and shows its error. Any other exception from the run,
						// including InterruptedException, ends here and OK still completes.
						getContainer().run(true, false, operation);
					}catch (InvocationTargetException e) {
						filterWizardPage.setErrorMessage(e.getTargetException().toString());
						return false;
					}catch (Exception e) {
					}
				}
			}
			((FlatFolder)getFilterNode().getSqlObjectFoldernode()).refresh();
		}			
		// Always true, so the dialog closes whether or not a filter type or dependency work was
		// found.
		return true;
	}
	
	/**
	 * Passes the monitor through so the long-running dependency calculation can report progress
	 * and see cancellation.
	 */
	private void dependencyCalculation(IProgressMonitor monitor) {
		DependencyFinder.calculateDependencies(getObjectType(),objectTypeList, getConnectionInfo(), monitor);
	}
	
	/*
	 * This method is called when the user invokes Cancel on the dialog.
	 * If the dialog appeared automatically, the user is shown a warning
	 * and asked to confirm before the result of Cancel is decided.
	 */
	public boolean performCancel() {
		if (isAutoInvokeFilterDialog()) {
			// sqlObjectCount must be set through setSqlObjectCount beforehand, otherwise the
			// message shows 0.
			String message = NLS.bind(IAManager.FILTER_WARNING_DIALOG_MSG, sqlObjectCount);
			boolean isContinue = 
				FilterMessageDialog.openConfirm(Display.getCurrent().getActiveShell(),
				IAManager.FILTER_WARNING_DIALOG_TITLE,
				message);
			// A false answer from the confirm dialog lets the cancel go through. A true answer
			// keeps the dialog open.
			if (!isContinue) {
				return true;
			} 
				return false;
		}
		// A dialog opened by the user's command cancels without any warning.
		return true;
	}

	/**
	 * There is no need to do anything here.
	 * 
	 * @see IWorkbenchWizard#init(IWorkbench, IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}
	 
	/**
	 * Adding the page to the wizard. The page is created here with the
	 * existing connection filter and the dependency filter information.
	 */
	public void addPages() {
		// getName goes through getFilterNode, so setElement must be called before the wizard adds
		// its pages.
		setWindowTitle(IAManager.FILTER_DIALOG_TITLE + " " + getName());
		// Set unconditionally here, so performFinish always uses getPredicates once pages exist.
		isMultiplePredicatesMode = true;
		SQLObjectDependencyFilterInfo sqlObjectDependencyFilterInfo = 
			SQLObjectDependencyFilterService.getSQLObjectDependencyFilterInfo(
					getSqlObjectFoldernode(), getConnectionInfo());
			// Determine if this is replacing an existing filter, and if so,
			// get the filter to do so.
			connFilter = getConnectionFilter();
			// With no stored predicate the page starts from an empty filter object rather than
			// null.
			if (connFilter == null) {
				connFilter = new ConnectionFilterImpl();
			}
			filterWizardPage =
				new FilterWizardPage("Filter Page", sqlObjectCount, false, 
						             true, true, 
						             connFilter, this,
						             sqlObjectDependencyFilterInfo);
		filterWizardPage.setTitle(IAManager.FILTER_DIALOG_PAGE_TITLE);
		addPage(filterWizardPage);
		
	}

	/*
	 * Sets the status of this page.
	 */
    public void setPageComplete(boolean complete) {    	
    	// filterWizardPage is only created in addPages. This and the other page-forwarding methods
    	// need it to exist first.
    	filterWizardPage.setPageComplete(complete);
    }

    public void setPageValidity() {
    	validatePage();
    }
    
	/*
	 * Used to determine if the page should be changed to be 'complete', which
	 * is required for the OK button of the dialog to become enabled.
	 */
	protected boolean validatePage(){
		boolean isValid = true;
		// Before addPages has created the page, everything counts as valid.
		if (filterWizardPage != null) {
			isValid = filterWizardPage.validatePage();
		} 
		return isValid;
	}

	/*
	 * Dependency filter
	 */
	public void setDependencyTableEnable(boolean isEnable){
		if(filterWizardPage.isdependencyTableExist()){
			filterWizardPage.setDependencyTableEnable(isEnable);
		}
	}
	
    public String getPredicate() {
		return filterWizardPage.getPredicate();
	}
    /* 
     * Get multiple predicates.
     */
    public String getPredicates() {
		return filterWizardPage.getPredicates();
	}
    /* 
     * Indicates that some input value on the page has changed.
     */
    public void dataChanged() {
    	// There is no need to do anything here because we do not know about
    	// the input values, except through the getPredicate() method.
    }
    /*
     * Used always to mean that there was a successful population
     * of the selection list widget.
     */
    public void setSelectionListPopulated(boolean bSuccessfulPopulation) {
    	// The flag is written straight onto the page field, with no validation triggered.
    	filterWizardPage.isSelectionListPopulated = 
    		bSuccessfulPopulation;
    }

	/*
	 * Returns the dependency predicate stored in the connection profile
	 * for this filter node, or null if there is none.
	 */
	public String getexsistSQLObjectRequiredListPredicate() {
		String predicate = null;
		String sqlObjectFilterRequriedListName = getConnectionFilterRequriedListType();
		// Without a dependency name the method returns null and the profile is never read.
		if (sqlObjectFilterRequriedListName != null) {
			IConnectionProfile profile = getConnectionProfile();
			Properties props = profile.getProperties("com.ibm.datatools.filter.ui.filterdialogdependency");
			predicate = props.getProperty(sqlObjectFilterRequriedListName);
		}
		return predicate;
	}

	/*
	 * Used to store the predicate in the connection profile properties
	 * collection, together with the dependency predicate if the page
	 * has a dependency table.
	 */
	private void setConnectionFilter(String predicate) {
		// If no filter type was set, there is nothing to do here.
		String filterType = getConnectionFilterType();
		if (filterType != null) {
			IConnectionProfile profile = getConnectionProfile();
			// First set the filter in the filter settings properties collection
			// within the connection profile
			Properties props = profile.getProperties("org.eclipse.datatools.connectivity.sqm.filterSettings");
			// An invalid page, or a null or empty predicate, deletes the stored filter instead of
			// saving it, so the node then shows unfiltered.
			if (validatePage() && predicate != null && predicate.length() != 0) {
				Set<String> propNames = props.stringPropertyNames();
				Iterator<String> it = propNames.iterator();
				String name;
				while (it.hasNext()) {
					name = it.next();
					// Any key that merely contains filterType is removed, not only the exact key.
					// For example, filterType "TABLE" also clears "XTABLE_1". This leaves only one
					// entry for this node, set on the next line.
					if (name.indexOf(filterType) != -1)
						props.remove(name);
				}
				props.setProperty(filterType, predicate);
			} else {
				props.remove(filterType);
			}
			// The changed Properties must be written back with setProperties before the profile
			// holds the new filter settings.
			profile.setProperties("org.eclipse.datatools.connectivity.sqm.filterSettings", props);
						
			// Store the dependency predicate in the profile properties.
			if (filterWizardPage.isdependencyTableExist()) {
				String sqlObjectFilterRequriedListName = getConnectionFilterRequriedListType();
				if (sqlObjectFilterRequriedListName != null) {
					String sqlObjectRequiredListPredicate =
						filterWizardPage.getSQLObjectRequriedListPredicate();
					Properties dependencyProperties = profile.getProperties("com.ibm.datatools.filter.ui.filterdialogdependency");
					// Same rule as the main filter: an invalid page or an empty dependency
					// predicate removes the entry under the dependency key.
					if (validatePage() && sqlObjectRequiredListPredicate != null
						&& sqlObjectRequiredListPredicate.length() != 0) {
					    dependencyProperties.setProperty(
						sqlObjectFilterRequriedListName, sqlObjectRequiredListPredicate);
					} else {
						dependencyProperties.remove(sqlObjectFilterRequriedListName);
					}
					profile.setProperties("com.ibm.datatools.filter.ui.filterdialogdependency", dependencyProperties);
				}
			}	
		}
	}

    /*
     * Used to get the ConnectionFilter object, which was created from 
     * the collection possibly contained within the connectionProfile.
     */
    public ConnectionFilter getConnectionFilter() {
    	IConnectionProfile profile = getConnectionProfile();
	    if (profile == null)
	    	return null;
	    String predicate = profile.getProperties("org.eclipse.datatools.connectivity.sqm.filterSettings")
	        .getProperty(getConnectionFilterType());
	    // An empty stored string is handled like a missing one and yields null.
	    if (predicate != null && predicate.length() != 0) {
	    	// Return the ConnectionFilter created from the
	    	// predicate stored within the connection profile.
	        return new ConnectionFilterImpl(predicate);
	    }
	    // Return null since no predicate exists within the 
	    // connection profile.
		return null;
	}
	
	/*
	 * Used to obtain the connection profile of the IConnection that owns this
	 * filter.
	 */
	public IConnectionProfile getConnectionProfile() {
		IFilterNode filterNode = getFilterNode();
		if (filterNode == null)
			return null;
		ConnectionInfo connection = filterNode.getParentConnection();
		// Only parent connections that implement IConnection can supply a profile. Others give
		// null, and callers then skip storing or loading filters.
		if (connection instanceof IConnection) {
		    IConnectionProfile profile = ((IConnection)connection).getConnectionProfile();
		    return profile;
		}
		return null;
	}
	
	/*
	 * Used to load the IFilterNode adapter from the "element"
	 * The "element" is set on the wizard through setElement
	 * and is just the eclipse framework's way to reference an object
	 * without having the framework to know about it.
	 */
	protected IFilterNode getFilterNode () {
		IAdaptable element = getElement();
		// element must have been set, or this dereferences null. The element's own adapter is
		// tried first, then the platform adapter manager, whose loadAdapter may load the
		// contributing plug-in.
		IFilterNode filterNode = (IFilterNode)
		    element.getAdapter(IFilterNode.class);
		// If the getAdapter call did not return the requested
		// object check with the workbench adapter manager instance
		if (filterNode == null)
			filterNode = (IFilterNode)Platform.getAdapterManager().
			    loadAdapter(element, IFilterNode.class.getName());
		
		return filterNode;
	}

	/*
	 * Used to access the filter name (within the namespace) associated with the
	 * contained filter node.
	 */
	protected String getConnectionFilterType() {
		IFilterNode filterNode = getFilterNode();
		if (filterNode == null)
			return null;
		return filterNode.getSQLObjectFilterName();
	}
	
	/*
	 * Used to access the dependency internal name (within the namespace) associated with the
	 * contained filter node.
	 */
	protected String getConnectionFilterRequriedListType() {
		IFilterNode filterNode = getFilterNode();
		if (filterNode == null)
			return null;
		return filterNode.getSQLObjectDependencyName();
	}

	/*
	 * This method returns the string indicating whether the dialog is valid 
     * to invoke.
	 */
	public String checkFilterDialogInvokeKey() {
		IFilterNode filterNode = getFilterNode();
		if (filterNode == null)
			return null;
		return filterNode.checkFilterDialogInvokeKey();
	}
	
	/*
	 * This method returns the objecttype indicating the element type
	 */
	public ObjectType getObjectType() {
		IFilterNode filterNode = getFilterNode();
		if (filterNode == null)
			return null;
		return filterNode.getObjectType();
	}
	
	/*
	 * This method returns the parent connection of the filter node
	 */
	public ConnectionInfo getConnectionInfo() {
		// Unlike the getters above, this has no null check and requires a filter node to be
		// present.
		return getFilterNode().getParentConnection();
	}
	
	public String getName() {
		return getFilterNode().getName();
	}
	
	public Object getSqlObjectFoldernode() {
		return getFilterNode().getSqlObjectFoldernode();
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

	public int getSqlObjectCount() {
		return sqlObjectCount;
	}

	public void setSqlObjectCount(int sqlObjectCount) {
		this.sqlObjectCount = sqlObjectCount;
	}
}
