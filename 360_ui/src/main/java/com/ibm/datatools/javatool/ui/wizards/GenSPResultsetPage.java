/*
 * Lets the user run the wizard's stored procedure to find the result sets it returns, then map
 * each result set's columns to bean fields. The discover button asks the user to confirm, then
 * opens a run view on the procedure with this page registered as listener. When the run completes,
 * actionCompleted turns each result set's metadata into a FieldInfo array in resultSets and posts
 * a UI refresh that lists one bean name per result set. Selecting a list entry loads that array
 * into the column viewer, and status reported to handleError decides whether the page is complete.
 * The field-scope radio buttons start from a preference and, with resultSets, are read back by the
 * wizard.
 */
package com.ibm.datatools.javatool.ui.wizards;

import org.eclipse.jdt.internal.ui.dialogs.StatusInfo;

import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.generate.FieldInfo;
import com.ibm.datatools.javatool.ui.generate.GenCodeData;
import com.ibm.datatools.javatool.ui.util.JDBCHelper;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.routines.core.ui.dialogs.run.RunRoutine;
import com.ibm.datatools.routines.dbservices.ActionEvent;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.datatools.routines.dbservices.RunActionEvent;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.jdt.core.JavaConventions;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;

public class GenSPResultsetPage extends GenSPWizardPage implements IActionListener, ITableColumnViewerStatusHandler {

	/**
	 * Procedure name with its first letter upper-cased by initializeControls; it becomes the
	 * default type name.
	 */
	protected String spName; 

	protected Button publicFieldsButton;
	protected Button protectedFieldsButton;

	protected Button resultsetButton;
	protected RunRoutine runRt;
	protected List resultsetList;
	
	protected TableColumnViewer viewer;
		
	/**
	 * One FieldInfo array per discovered result set that has at least one column, in reported
	 * order. List entry i shows element i.
	 */
	protected ArrayList<FieldInfo[]> resultSets = new ArrayList<FieldInfo[]>();
	/**
	 * Count of metadata entries from the last run, including result sets with no columns, so it
	 * can exceed resultSets.size().
	 */
	protected int resutsetNum = 0;
	
	protected Label infoMsg;
	
	public GenSPResultsetPage() {
		super();
		setTitle(ResourceLoader.GenSPResultsetPage_title);
		setDescription(ResourceLoader.GenSPResultsetPage_desc);
	}
	
	/*
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		super.createControl(parent);
		// Relies on spName having been set by initializeControls; for example "MY PROC" becomes
		// "My proc" there and "My_proc" here.
		String beanName = spName.replace(' ', '_');
		setTypeName(beanName, true);

        PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), "com.ibm.datatools.javatool.ui.genSPResultsetPage"); //$NON-NLS-1$
	}
	
	/*
	 * Creates the buttons to choose the field scope of the bean, the button to
	 * discover the result sets of the stored procedure, the list of discovered
	 * result sets and the viewer to map their columns.
	 */
	protected void createGenControls(Composite composite, int nColumns) {
		
		//Create the set of buttons to pick either public fields or protected/private fields
		Label separator1 = new Label(composite, SWT.SEPARATOR|SWT.HORIZONTAL);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = nColumns;
		separator1.setLayoutData(gd);

		Composite genComposite = new Composite(composite, SWT.NONE);
		GridLayout layout = new GridLayout();
		genComposite.setLayout(layout);
	
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.horizontalSpan = nColumns;
		genComposite.setLayoutData(gd);

		Label l = new Label(genComposite, SWT.NONE);
		l.setText(ResourceLoader.GenFieldsPage_scope);
		
		publicFieldsButton = new Button(genComposite, SWT.RADIO);
		publicFieldsButton.setText(ResourceLoader.DataPreferencePage_publicFields);
		gd = new GridData();
		gd.horizontalIndent=25;
		publicFieldsButton.setLayoutData(gd);
		
		protectedFieldsButton = new Button(genComposite, SWT.RADIO);
		protectedFieldsButton.setText(ResourceLoader.DataPreferencePage_protectedFields);
		gd = new GridData();
		gd.horizontalIndent=25;
		protectedFieldsButton.setLayoutData(gd);

		Label l2 = new Label(genComposite, SWT.NONE);
		
		resultsetButton = new Button(genComposite, 1024);
		resultsetButton.setText(ResourceLoader.GenSPResultsetPage_discoverResultset);
		gd = new GridData();
		gd.horizontalIndent=25;
		resultsetButton.setLayoutData(gd);
		resultsetButton.addSelectionListener(new SelectionListener(){
			public void widgetDefaultSelected(SelectionEvent e){
			}
			
			/**
			 * This function is to execute the selected stored procedure to discover
			 * its result set if any.
			 */
			public void widgetSelected(SelectionEvent e) {
				MessageBox messageBox = new MessageBox(
						DataUIPlugin.getShell(),
						32968);
				messageBox.setMessage(ResourceLoader.GenSPResultsetPage_discoverResultsetMsg);
				messageBox.setText(ResourceLoader.GenSPResultsetPage_RunStoredProcedure);
				// The procedure runs only if the user answers Yes; any other answer leaves the
				// page and resultSets unchanged.
				int update = messageBox.open();
				
				if (update == SWT.YES) { 
					discoverResultset();
				}
				else {
					return;
				}
			}			
		});
		
		// Entries are added in the same order as resultSets, so a selection index can be used
		// directly as a resultSets index.
		resultsetList = new List(genComposite, SWT.BORDER|SWT.MULTI|SWT.V_SCROLL);
		GridData gridData1 = new GridData();
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.verticalAlignment = GridData.FILL;
		gridData1.horizontalSpan = nColumns;
		resultsetList.setLayoutData(gridData1);

		l2 = new Label(genComposite, SWT.NONE);
		
		l2 = new Label(genComposite, SWT.NONE);
		l2.setText(ResourceLoader.GenSPResultsetPage_mapResultsetHeading);
		
		// This page is passed as the ITableColumnViewerStatusHandler, whose handleError and
		// contentsChanged are implemented below.
		viewer = new TableColumnViewer(genComposite, this, "column"); //$NON-NLS-1$

		// Handle the update of a list selection
		resultsetList.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				Object obj = event.getSource();
				if (obj == resultsetList) {
					// The list index matches the position in resultSets because both are filled in
					// the same order; with no selection the index is -1 and the viewer is left as it is.
					int index = resultsetList.getSelectionIndex();
					if (index >= 0) {
						FieldInfo[] fieldInfo = resultSets.get(index);
						viewer.setInput(fieldInfo);
						viewer.updateStatus();
					}
				}
			}
			
			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});
		
		infoMsg = new Label(genComposite, SWT.WRAP);
		gridData1 = new GridData();
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.horizontalSpan = nColumns;
		infoMsg.setLayoutData(gridData1);
		infoMsg.setText(ResourceLoader.GenSPResultsetPage_notDiscoveredYet);
				
		initializeControls();
	}

	/**
	 * Reconnects the wizard's connection profile and opens the run view only if a connection comes
	 * back and the wizard has a procedure; otherwise nothing happens and the info label keeps its
	 * text. The listener is added before the view opens, so the outcome arrives later through
	 * actionCompleted.
	 */
	private void discoverResultset() {

		IConnectionProfile conProfile = ((GenSPCodeWizard)getWizard()).getConnectionProfile();
		ConnectionInfo conInfo = Utils.reestablishConnection(conProfile, true, true);

		if (conInfo != null) {

			Procedure procedure = ((GenSPCodeWizard)getWizard()).getProcedure();

			runRt = new RunRoutine();
			runRt.addListener(this);
			if (procedure != null) {
				runRt.showRunView(this.getShell(), procedure);
			}
		}
	}
	
	/**
	 * Collects the result set metadata of the run stored procedure and shows
	 * the discovered result sets in the list.
	 */
	public void actionCompleted(Object object, ActionEvent eventInfo) {
		// resultSets is cleared for every run event, so a rerun replaces earlier results, and the
		// UI refresh below runs whatever the event code.
		if (eventInfo instanceof RunActionEvent) {
			resultSets.clear();
			
			// Metadata is read only for event code 2; for any other code resultSets stays empty
			// and the refresh shows the no-results message.
			if (eventInfo.getActionEventCode() == 2) {
				RunActionEvent rae = (RunActionEvent)eventInfo;
				((GenSPCodeWizard)getWizard()).getProcedure();
				java.util.List lstRsmd = rae.getResultSetMetaData();
				if (lstRsmd != null) {
					resutsetNum = lstRsmd.size();
					if (lstRsmd.size() > 0) {
						Preferences preferences = DataCorePlugin.getDefault().getPluginPreferences();
						boolean alwaysQualifyColName = preferences.getBoolean("alwaysQualifyColumnName"); //$NON-NLS-1$
						boolean useCamelCase = preferences.getBoolean("useCamelCase"); //$NON-NLS-1$
						for (int i=0; i<resutsetNum; i++) {
							// A fresh table per result set, so whatever JDBCHelper records in it
							// while naming columns is not shared between result sets.
							Hashtable<String, ArrayList<FieldInfo>> parmTable = new Hashtable<String, ArrayList<FieldInfo>>();
							ResultSetMetaData rs = (ResultSetMetaData)lstRsmd.get(i);
							try {
								// Result sets with zero columns are skipped, so a list index can
								// differ from the metadata index.
								if (rs.getColumnCount() > 0) {
									FieldInfo[] fieldInfo = new FieldInfo[rs.getColumnCount()];
									for (int j=0; j<fieldInfo.length; j++) {
										// JDBC column indexes start at 1, hence j+1 throughout.
										int colType = rs.getColumnType(j+1); 
										// A column reported as OTHER whose type name is exactly
										// "XML" is treated as SQLXML.
										if (colType == java.sql.Types.OTHER) {
											String typeName = rs.getColumnTypeName(j+1);
											if (typeName.equals("XML")) { //$NON-NLS-1$
												colType = java.sql.Types.SQLXML;
											}
										}
										// The column label is preferred; the column name is the
										// fallback when the label is null or empty.
										String colName = rs.getColumnLabel(j+1);
										if (colName == null || colName.length() == 0) {
											colName = rs.getColumnName(j+1);
										}
										fieldInfo[j] = new FieldInfo("", "", colName, colType, false); //$NON-NLS-1$ //$NON-NLS-2$
										JDBCHelper.setDefaultParmName(parmTable, fieldInfo[j], alwaysQualifyColName, j+1);
									}
									// Runs only after every default name of the result set is
									// assigned: replaces the "$!+!$" marker with "_" and then, if
									// the useCamelCase preference is set, converts to camel case.
									for (FieldInfo fieldInfoEntry : fieldInfo) {
										String parmName = fieldInfoEntry.getParmName();
										parmName = parmName.replace("$!+!$", "_"); //$NON-NLS-1$ //$NON-NLS-2$
										if (useCamelCase) {
											parmName = GenCodeData.convertToCamelCase(parmName);
										}
										fieldInfoEntry.setParmName(parmName);
									}
									resultSets.add(fieldInfo);
								}
							}
							catch (SQLException e) {
								DataUIPlugin.writeLog(e);
							}
						}
					}
				}
			}
			else {
				// Other action event codes only get their stack trace printed
				new Throwable().printStackTrace();
			}
			
			// Update the wizard UI
			final Display display = resultsetList.getDisplay();
			// Widget changes are posted with asyncExec so they run on the display's UI thread,
			// whichever thread delivered the event.
			display.asyncExec(new Runnable() {
				public void run() {
					resultsetList.removeAll();
					if (resultSets.size() > 0) {
						infoMsg.setText(ResourceLoader.GenSPResultsetPage_resultSetsDiscovered);
						// The first result set takes the plain type name and later ones get a
						// numeric suffix; with type name My_proc and three result sets the list
						// reads My_proc, My_proc_1, My_proc_2.
						resultsetList.add(getTypeName());
						for (int i=1; i<resultSets.size(); i++) {
							resultsetList.add(getTypeName()+"_"+i);		//$NON-NLS-1$
						}
						// Selects the top visible entry and loads the same index into the viewer,
						// so list and viewer show the same result set.
						resultsetList.setSelection(resultsetList.getTopIndex());
						viewer.setInput(resultSets.get(resultsetList.getTopIndex()));
						viewer.updateStatus();
					}
					else {
						Procedure procedure = ((GenSPCodeWizard)getWizard()).getProcedure();
						// Names the procedure in the message when no result set with columns was
						// found.
						String noResultsMsg = NLS.bind(ResourceLoader.GenSPResultsetPage_noResults, procedure.getName());
						infoMsg.setText(noResultsMsg);
					}
				}
			});						
		}
	}

	public void actionStatusChanged(ActionEvent eventInfo) {
		// ignore...
	}

	/**
	 * The radio pair mirrors the genPublicFields preference: true selects public fields, false
	 * selects protected fields.
	 */
	protected void initializeControls() {
		// Initialize the field scope from the preference store
		Preferences preferences = DataCorePlugin.getDefault().getPluginPreferences();			
		boolean value = preferences.getBoolean("genPublicFields"); //$NON-NLS-1$
		
		publicFieldsButton.setSelection(value);
		protectedFieldsButton.setSelection(!value);

		spName = ((GenSPCodeWizard)getWizard()).getProcedure().getName();
		String spNameUpper = spName.toUpperCase();
		// An all-uppercase name keeps only its first letter upper ("EMPSALES" gives "Empsales");
		// otherwise only the first letter is upper-cased ("getEmp" gives "GetEmp").
		if (spNameUpper.equals(spName)) {
			spName = spNameUpper.substring(0, 1) + spName.substring(1).toLowerCase();
		}
		else {
			spName = spNameUpper.substring(0, 1) + spName.substring(1);
		}
		
	}

	/**
	 * Validates the type name as a Java type name without a package.
	 */
	protected IStatus typeNameChanged() {
		StatusInfo status= new StatusInfo();
		String typeName= getTypeName();
		// A dot means a qualified name, which is rejected with an empty error message before any
		// Java validation.
		if (typeName.indexOf('.') != -1) {
			status.setError(""); //$NON-NLS-1$
			return status;
		}
		// Checked against Java 1.3 source and compliance levels; an error or warning message is
		// copied into the status, and anything else leaves it OK.
		IStatus val= JavaConventions.validateJavaTypeName(typeName,JavaCore.VERSION_1_3,JavaCore.VERSION_1_3);
		if (val.getSeverity() == IStatus.ERROR) {
			status.setError(val.getMessage());
		} else if (val.getSeverity() == IStatus.WARNING) {
			status.setWarning(val.getMessage());
		}
		return status;
	}
	
	/**
	 * Returns if the public fields button is checked for the field scope
	 */
	public boolean isGenPublicFields() {
		return publicFieldsButton.getSelection();
	}
	
	/**
	 * Return ArrayList of result set field array
	 */
	public ArrayList<FieldInfo[]> getFieldInfoArray() {
		// Returns the page's own list, so a later run clears and refills what callers already
		// hold.
		return resultSets;
	}

	/**
	 * Check if there is any result set discovered.
	 * return true if there is at least one result set discovered.
	 */
	public boolean isResultsets() {
		if (resultSets.size() > 0) {
			return true;
		}
		else {
			return false;
		}
	}


	public void handleError(String errMessage) {
		// Page completion follows the error message after it is set: null marks the page complete,
		// any other message blocks finishing.
		setErrorMessage(errMessage);
		if (getErrorMessage() == null) {
			// All errors are fixed so we can reenable the finish button.
			setPageComplete(true);
		}
		else {
			setPageComplete(false);
		}
	}

	/**
	 * Content changes reported by the viewer have no effect on this page.
	 */
	public void contentsChanged() {
	}
}
