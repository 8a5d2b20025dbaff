/*
 * Collects a target XML column, a set of XML files and validation options through wizard pages,
 * then runs a background job that inserts each file's text into that column. The pages shown
 * depend on the launch context held in the shared InsertXMLFilesWizardState, and performFinish
 * copies the validation options into that state before it schedules the job. The job builds one
 * parameterized INSERT, with the parameter optionally wrapped in an XML validation expression. It
 * binds each file's contents in turn and either batches the rows or, on z/OS, executes them one at
 * a time. Progress, each file's success or failure, and totals are written to a results view entry
 * created at the start of the job.
 */
package com.ibm.datatools.xml.populate.ui.wizard;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.xml.populate.ui.Activator;
import com.ibm.datatools.xml.populate.ui.Messages;
import com.ibm.datatools.xml.populate.ui.wizard.InsertXMLFilesWizardState.LaunchContext;
import com.ibm.datatools.xml.validate.ColumnData;
import com.ibm.datatools.xml.validate.ui.wizard.ValidateWizardPage2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard to help users create insert statements for xml files into xml columns.
 * 
 * Once user provides all required input, takes control and handles putting xml files into the target column.
 */
public class InsertXMLFilesWizard extends Wizard implements IWizard {
	
	/**
	 * Resolved through the Activator and used as the default image for every page.
	 */
	protected static final String ICONS_INSERT_XML_WIZ_GIF = "/icons/insertXML_wiz.gif"; //$NON-NLS-1$
	
	/** Container to hold all state info as we go along */
	protected InsertXMLFilesWizardState wizardState;
		
	/** Page to select which input xml files we want to use */
	protected InsertXMLFileSelectionPage filesSelectionPage;
	/**
	 * At most one of filesSelectionPage and this page is created, depending on the launch context;
	 * an xmlFile launch creates neither.
	 */
	protected XMLFileSelectionPage xmlFileSelectionPage;
	
	/** Page to select which column we want to insert xml into */
	protected XMLColumnSelectionPage columnSelectionPage;
	
	/** Page to select some xml validation options */
	protected ValidateWizardPage2 validatePage; 

	
	public InsertXMLFilesWizard(IStructuredSelection selection, LaunchContext lc) {
		// The state constructor resolves the project, column and connection from the selection, so
		// the pages and the job read them from there.
		this.wizardState = new InsertXMLFilesWizardState(selection, lc);
		setWindowTitle(Messages.InsertXMLFilesWizard_title);
	    //add icon for wizards
	    setDefaultPageImageDescriptor(Activator.getImageDescriptor(ICONS_INSERT_XML_WIZ_GIF));
	}
	
	public void addPages() {

		
		LaunchContext lc = wizardState.getLaunchContext();
				
		// An xmlFile launch adds no file page, because the state constructor already took the
		// files from the selection.
		if (lc == LaunchContext.xmlVirtualFolder) {
			// display file selection page to get list of files to be "added"
			filesSelectionPage = new InsertXMLFileSelectionPage(InsertXMLFileSelectionPage.class.getName());
			addPage(filesSelectionPage);
		}
		else if (lc == LaunchContext.xmlColumn) {
			xmlFileSelectionPage = new XMLFileSelectionPage(XMLFileSelectionPage.class.getName());
			addPage(xmlFileSelectionPage);
		}
			
		if (lc != LaunchContext.xmlColumn) {
			// if not launched from xml column, then must allow user to choose the target column.
			// display page to choose the column that will be populated
			columnSelectionPage = new XMLColumnSelectionPage(XMLColumnSelectionPage.class.getName());
			addPage(columnSelectionPage);
		}
		
		// display validate page.
		validatePage = new ValidateWizardPage2(ValidateWizardPage2.class.getName(), true);
		// init gets the connection the state resolved: from the connection registry for a column
		// launch, otherwise from the project.
		validatePage.init(wizardState.getAssociatedConnectionInfo());
		addPage(validatePage);
	}
	
	@Override
	public boolean performFinish() {
		// The validate page fills a fresh ColumnData with its options. They must be stored in the
		// state before the job is created, because run reads them to build the validation clause.
		ColumnData colData = new ColumnData();
		validatePage.updateColumnData(colData);		
		
		wizardState.setXmlValidateOptions(colData);

		InsertXMLFilesBatchJob insertJob = new InsertXMLFilesBatchJob(Messages.InsertXMLFilesWizard_jobTitle, getWizardState());
		// schedule returns at once and the inserts run in the background, so the wizard closes
		// with true whether or not they later succeed.
		insertJob.schedule();
		return true;
	}

	public InsertXMLFilesWizardState getWizardState() {
		return wizardState;
	}

	
	
	/**
	 * Background job that does the inserts. It holds its own reference to the wizard state and,
	 * through outItem, to the results view entry that every status message goes to.
	 */
	protected class InsertXMLFilesBatchJob extends Job {
		InsertXMLFilesWizardState wizardState; 
		
		public InsertXMLFilesBatchJob(String name, InsertXMLFilesWizardState wizardState) {
			super(name);
			this.wizardState = wizardState;
		}
		
		/**
		 * Set by initializeOutputTask near the start of run; every display method appends to it,
		 * so they are only called after that point.
		 */
		private OperationCommand outItem;
		
		protected IStatus run(IProgressMonitor monitor) {			
			
			StringBuffer insertDMLTextBuffer = new StringBuffer();
			
			//  INSERT INTO "schema"."table"(column) VALUES(? or validation clause)
			insertDMLTextBuffer.append("INSERT INTO ") //$NON-NLS-1$
			 .append(SQLIdentifier.toSQLFormat(wizardState.getSelectedColumn().getTable().getSchema().getName(), wizardState.getAssociatedConnectionInfo())).append('.')
			 .append(SQLIdentifier.toSQLFormat(wizardState.getSelectedColumn().getTable().getName(), wizardState.getAssociatedConnectionInfo()))
			 .append('(').append(SQLIdentifier.toSQLFormat(wizardState.getSelectedColumn().getName(), wizardState.getAssociatedConnectionInfo())).append(')')
			 .append(" VALUES("); //$NON-NLS-1$
			
			// Null when validation is off, and then a bare marker is used, so the statement always
			// has one parameter. Example: column C of S.T with validation but no schema gives
			// INSERT INTO S.T(C) VALUES(XMLVALIDATE(CAST (? as XML))).
			String xmlValidateClause = getValidateClause(wizardState.getXmlValidateOptions(), wizardState.getAssociatedConnectionInfo());
			 
			if (xmlValidateClause != null) {
				insertDMLTextBuffer.append(xmlValidateClause);
			}
			else {
				insertDMLTextBuffer.append("?"); //$NON-NLS-1$
			}
			
			insertDMLTextBuffer.append(')'); 
			 
			ResultsViewAPI resultsView = ResultsViewAPI.getInstance();

			
			PreparedStatement insertStatement = null;
			try {
				ConnectionInfo conInfo = wizardState.getAssociatedConnectionInfo();
				// The statement is closed in finally, but this shared connection itself is left
				// open.
				Connection jdbcConnection = conInfo.getSharedConnection();
				
				DB2Version dbVersion = new DB2Version(conInfo);
				
				boolean useBatchUpdate;
				 
				// On z/OS each row is executed on its own and its error is recorded per file; on
				// other servers all rows go into one JDBC batch.
				if (dbVersion.isDB390()) {
					useBatchUpdate = false;
				}
				else {
					useBatchUpdate = true;
				}

				initializeOutputTask();
				resultsView.appendStatusMessage(outItem, Messages.InsertXMLFilesWizard_preparingInsert + "\n\t" + insertDMLTextBuffer.toString()); //$NON-NLS-1$

				insertStatement = jdbcConnection.prepareStatement(insertDMLTextBuffer.toString());

				resultsView.appendStatusMessage(outItem, Messages.InsertXMLFilesWizard_batchingDocuments);

				// For xmlColumn the list holds path strings, otherwise IFile objects, which the
				// loop converts to OS paths.
				List fileList = getSelectedFileList();
				 
				int listLength = fileList.size();
				
				String documentString;
				
				String absoluteFilePath; 
				
				HashMap nonBatchErrorMap = null;
				 
				if (!useBatchUpdate) {
					// Maps a file's list index, autoboxed, to the SQLException its execute threw;
					// an index with no entry succeeded.
					nonBatchErrorMap = new HashMap(listLength);
				}
				 
				for (int i = 0; i < listLength; i++) {
					 
					if (wizardState.launchContext == LaunchContext.xmlColumn) {
						absoluteFilePath = (String) fileList.get(i);
					}
					else {
						absoluteFilePath = ((IFile) fileList.get(i)).getLocation().toOSString(); 
					}
					 
					resultsView.appendStatusMessage(outItem, '\t' + absoluteFilePath);
					 
					// read xmlfile; the value is bound as a parameter, so it is passed unchanged
					documentString = readXMLFile(absoluteFilePath);
					// Index 1 is the only marker, whether it is bare or inside the validation
					// clause.
					insertStatement.setString(1, documentString);
					
					
					if (useBatchUpdate) {
						insertStatement.addBatch();
					}
					else {
						try {
					  		// A failure is recorded and the loop goes on to the next file, so one
					  		// bad document does not stop the rest.
					  		insertStatement.execute();
					  	}
					  	catch (SQLException e) {
					  		nonBatchErrorMap.put(i, e);
					  	}
					}
					
				}
				 
 
				resultsView.appendStatusMessage(outItem, Messages.InsertXMLFilesWizard_executingInsert);
								
				if (useBatchUpdate) {
					// If any row fails, the driver raises BatchUpdateException, which is handled
					// below with the counts it carries.
					int[] executeBatchUpdateCounts = insertStatement.executeBatch();
					
					displayUpdateStatus(executeBatchUpdateCounts, null);
				}
				else {
					// Reports every file from the error map. If any file failed, the entry is
					// marked with 6 and the ERROR status is returned instead of falling through to
					// 3.
					IStatus errorStatus = displayUpdateStatus(listLength, nonBatchErrorMap);
					if (!nonBatchErrorMap.isEmpty()) {
						resultsView.updateStatus(outItem, 6);
						return errorStatus;
					}
				}
				
				// Reached only when no file failed; every failure path uses 6 instead.
				resultsView.updateStatus(outItem, 3);
				 
			}
			catch (BatchUpdateException bue) {
				// Reports each file against the counts the driver returned, then marks the entry
				// failed and returns an ERROR status that carries the exception.
				displayUpdateStatus(bue.getUpdateCounts(), bue);
				resultsView.updateStatus(outItem, 6);
				Status errorStatus = new Status(Status.ERROR, "com.ibm.datatools.xml.populate.ui", 4, bue.getMessage(), bue); //$NON-NLS-1$
				return errorStatus;
			}
			catch (SQLException se) {
				// Raised while preparing, binding or batching; files after the failing one are not
				// processed.
				resultsView.appendStatusMessage(outItem, Messages.InsertXMLFilesWizard_insertsFailed);
				resultsView.appendThrowable(outItem, se);
				resultsView.appendStatusMessage(outItem, se.getLocalizedMessage());
				resultsView.updateStatus(outItem, 6);
				Status errorStatus = new Status(Status.ERROR, "com.ibm.datatools.xml.populate.ui", 4, se.getMessage(), se); //$NON-NLS-1$
				return errorStatus;
			}
			catch (FileNotFoundException fnfe) {
				// readXMLFile reports every I/O error this way, so one unreadable file ends the
				// job. In batch mode nothing has run yet, but in per-row mode earlier files were
				// already inserted.
				resultsView.appendStatusMessage(outItem, Messages.InsertXMLFilesWizard_insertsFailed);
				resultsView.appendThrowable(outItem, fnfe);
				resultsView.appendStatusMessage(outItem, fnfe.getLocalizedMessage());
				resultsView.updateStatus(outItem, 6);
				Status errorStatus = new Status(Status.ERROR, "com.ibm.datatools.xml.populate.ui", 4, fnfe.getMessage(), fnfe); //$NON-NLS-1$
				return errorStatus;
			}
			finally {
				// Runs on the early error returns as well as on success.
				if (insertStatement != null) {
					try {
						insertStatement.close();
					}
					catch (SQLException e) {
						// nothing more to report once the job has finished
					}
				}
			}
			
			return Status.OK_STATUS;
		}
		
		/**
		 * An xmlVirtualFolder launch yields IFile handles built from the stored names; other
		 * launches return the stored list as it is.
		 */
		private List getSelectedFileList() {
			List fileList = null;
			 
			if (wizardState.launchContext.equals(LaunchContext.xmlVirtualFolder)) {
				fileList = wizardState.getAbsoluteSelectedFilePaths();
			}
			else {
				fileList = wizardState.getCurrentSelectedFiles();
			}
			 
			return fileList;			
		}
		 
		 
		/**
		 * Per-row report: walks the file list from index 0 until get throws
		 * IndexOutOfBoundsException, marking each index found in the map as failed. Example: three
		 * files with an entry only at index 1 print success, failure, success, then totals of 2
		 * and 1.
		 */
		private IStatus displayUpdateStatus(int listSize, HashMap nonBatchErrorMap) {
			 
			IStatus errorStatus = Status.OK_STATUS;
			List fileList = getSelectedFileList();
			 
			SQLException currentException;
			int failureCount = 0;
			int successCount = 0;

			String absoluteFilePath;
			ResultsViewAPI resultsView = ResultsViewAPI.getInstance();
			 
			// With an empty map every file is reported as succeeded and OK_STATUS is returned.
			if (!nonBatchErrorMap.isEmpty()) {
				try {
					errorStatus = new Status(Status.ERROR, "com.ibm.datatools.xml.populate.ui", 4, Messages.InsertXMLFilesWizard_someInsertFailed, null); //$NON-NLS-1$
					// runs until the file list index goes out of bounds
					for (int i=0;true;i++) {
						currentException = (SQLException) nonBatchErrorMap.get(i);
						
						if (wizardState.launchContext == LaunchContext.xmlColumn) {
							absoluteFilePath = (String) fileList.get(i);
						}
						else {
							absoluteFilePath = ((IFile) fileList.get(i)).getLocation().toOSString();
						}
						
						if (currentException != null) {
							resultsView.appendStatusMessage(outItem, Messages.InsertXMLFilesWizard_failureFor + absoluteFilePath + "\n\t" + currentException.getMessage()); //$NON-NLS-1$
							currentException = currentException.getNextException();
							failureCount++;
						}
						else {
							resultsView.appendStatusMessage(outItem, Messages.InsertXMLFilesWizard_successFor + absoluteFilePath);
							successCount++;			
						}
					}
				}
				catch (IndexOutOfBoundsException ioobe) {}
			}
			else {
				try { 
					for (int i=0;true;i++) {
						 
						if (wizardState.launchContext == LaunchContext.xmlColumn) {
							absoluteFilePath = (String) fileList.get(i);
						}
						else {
							absoluteFilePath = ((IFile) fileList.get(i)).getLocation().toOSString();
						}
						resultsView.appendStatusMessage(outItem, Messages.InsertXMLFilesWizard_successFor + absoluteFilePath);
						successCount++;			
					}
				}
				catch (IndexOutOfBoundsException ioobe) {}
			}
			// Reached by both branches once the list runs out, so totals are always printed.
			displayInsertTotals(successCount, failureCount);
						
			return errorStatus;
		}
		

		/**
		 * Batch report: pairs file i with updateCounts[i]. Each EXECUTE_FAILED entry takes the
		 * next exception in the chain that starts at bue.getNextException(), so failures are
		 * matched to chained exceptions in order. The loop ends when either the file list or the
		 * counts array runs out, since ArrayIndexOutOfBoundsException is a subclass of
		 * IndexOutOfBoundsException. Example: counts {1, EXECUTE_FAILED} for two files print one
		 * success and one failure.
		 */
		private void displayUpdateStatus(int[] updateCounts, BatchUpdateException bue) {
			

			List fileList = getSelectedFileList();
			
			SQLException currentException = null;
			int failureCount = 0;
			int successCount = 0;
			

			String absoluteFilePath;
			
			try { 
				if (bue != null) {
					currentException = bue.getNextException();
				}
				// runs until the file list or update counts index goes out of bounds
				for (int i=0;true;i++) {
					
					if (wizardState.launchContext == LaunchContext.xmlColumn) {
						absoluteFilePath = (String) fileList.get(i);
					}
					else {
						absoluteFilePath = ((IFile) fileList.get(i)).getLocation().toOSString();
					}
					
					ResultsViewAPI resultsView = ResultsViewAPI.getInstance();
					
					if (updateCounts[i] == Statement.EXECUTE_FAILED) {
						resultsView.appendStatusMessage(outItem, Messages.InsertXMLFilesWizard_failureFor + absoluteFilePath + "\n\t" + currentException.getMessage()); //$NON-NLS-1$
						currentException = currentException.getNextException();
						failureCount++;
					}
					else {
						resultsView.appendStatusMessage(outItem, Messages.InsertXMLFilesWizard_successFor + absoluteFilePath);
						successCount++;
					}
				}
			}
			catch (IndexOutOfBoundsException ioobe) {
				displayInsertTotals(successCount, failureCount);
			}
			
		}
		
		private void displayInsertTotals(int successCount, int failureCount) {
			ResultsViewAPI resultsView = ResultsViewAPI.getInstance();
			// The blank line separating totals from the per-file lines appears only if there is
			// something to total, and zero counts are left out.
			if (successCount > 0 || failureCount > 0) {
				resultsView.appendStatusMessage(outItem, "");  //$NON-NLS-1$ 
			}
			
			if (successCount > 0)
				resultsView.appendStatusMessage(outItem, successCount + " " + Messages.InsertXMLFilesWizard_successCount); //$NON-NLS-1$
			
			if (failureCount > 0)
				resultsView.appendStatusMessage(outItem, failureCount + " " + Messages.InsertXMLFilesWizard_insertsFailed); //$NON-NLS-1$
		}
		
		
		
		/**
		 * Doubles each single quote, which is how a quote is written inside an SQL string literal;
		 * for example O'Brien becomes O''Brien.
		 */
		protected String doubleApostrophes(String data) {
			return data.replaceAll("'", "''"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		/**
		 * Reads the file as UTF-8 with one read call, capped at Integer.MAX_VALUE chars. A missing
		 * file raises FileNotFoundException to the caller; other I/O errors are also raised to the
		 * caller as FileNotFoundException.
		 */
		protected String readXMLFile(String fn) throws FileNotFoundException {
			StringBuffer sb = new StringBuffer(); // holds all of xml file
			File xmlfile = new File (fn);
			// File.length gives 0 for a missing file, and the FileInputStream then fails inside
			// the try.
			long lsize = xmlfile.length();
			int size;
			if (lsize < Integer.MAX_VALUE)
				size = (int)lsize;
			else
				size = Integer.MAX_VALUE;
			
			// The size is in bytes but is used as a char count. UTF-8 decoding yields no more
			// chars than bytes, so the buffer is large enough. An empty file reads 0 chars and
			// gives an empty string.
			char[] fbuf = new char[size+1];
			
			try (InputStreamReader reader = new InputStreamReader(new FileInputStream(xmlfile),"UTF-8")) { //$NON-NLS-1$
				int r = reader.read(fbuf,0,size);//read up to file size into buffer
				sb.append(fbuf,0,r);             //append what was read into sb
	        } 
	        catch (IOException ioe) {
	        	ioe.printStackTrace();
	        	// initCause keeps the original IOException in the chain under the narrower type
	        	// that run catches.
	        	FileNotFoundException fnfe = new FileNotFoundException(ioe.getMessage());
	        	fnfe.initCause(ioe);
	        	throw fnfe;
	        }
	        
	        return sb.toString(); //return the entire xml file
		}
 
		/**
		 * Use the results viewer as the output target
		 */
		protected void initializeOutputTask() {
			ResultsViewAPI outputView = ResultsViewAPI.getInstance();

			// Example: database DB, schema S and table T give the id DB.S.T and the label "<title>
			// - DB.S.T". The initial capacity adds 3 for the " - " separator.
			String uniqueid = getUniqueOutputViewId();
			StringBuffer displayStrBuffer = new StringBuffer(uniqueid.length() + 3 + Messages.InsertXMLFilesWizard_title.length());  
			displayStrBuffer.append(Messages.InsertXMLFilesWizard_title).append(' ').append('-').append(' ').append(uniqueid);

			outItem = new OperationCommand(10, displayStrBuffer.toString(), uniqueid, 
										   wizardState.getAssociatedConnectionInfo().getName(),
										   wizardState.getAssociatedConnectionInfo().getDatabaseName());
			outputView.createNewInstance(outItem, null);
			
		}
		
		public String getUniqueOutputViewId(){
			String name = null;
			
			Table table = getWizardState().getSelectedColumn().getTable();
			if ( (table.getSchema() != null) && (table.getSchema().getDatabase() != null) ) {
		    	name = table.getSchema().getDatabase().getName() + "."; //$NON-NLS-1$
			}
		    
		    // The database prefix is added only when both the schema and its database exist;
		    // getSchemaQualifiedName drops the schema part when the schema is null.
		    return (name == null) ? getSchemaQualifiedName(table) : name + getSchemaQualifiedName(table);
		}

		protected String getSchemaQualifiedName(Table table) {
			StringBuffer sb = new StringBuffer();
			Schema s = table.getSchema();
			
			if (s != null) 
				sb.append(s.getName()).append('.');
			
			sb.append(table.getName());
			return sb.toString();
		}

		/*
		 * Create the part of the insert statement that handles validation. 
		 */
	    protected String getValidateClause(ColumnData cd, ConnectionInfo conInfo) {

	    	// Null tells run to use a bare ? marker.
	    	if (!cd.isDoValidation()) {
	    		// NULL means don't bother validating
	    		return null;
	    	}
	    	
	    	StringBuffer expr = new StringBuffer();
	    	
	    	if (cd.isSpecifyXMLSchema()) {
	    		
	    		DB2Version dbVersion = new DB2Version(conInfo);
	    		// On z/OS the schema ID goes in as a quoted string argument; on other servers it
	    		// follows ACCORDING TO XMLSCHEMA ID unquoted. The ')' at the end closes XMLPARSE
	    		// or XMLVALIDATE respectively. Example: ... ACCORDING TO XMLSCHEMA ID S.X ELEMENT
	    		// E).
	    		if (dbVersion.isDB390()) {
	    			// on z/OS, the input is passed to DSN_XMLVALIDATE as a clob
	    			expr.append("XMLPARSE(DOCUMENT SYSFUN.DSN_XMLVALIDATE( CAST (? AS CLOB), ").append("'").append(cd.getXmlSchemaID()).append("')");  //$NON-NLS-1$  //$NON-NLS-2$
	    		}
	    		else if (dbVersion.isUNO()){
	    			// cast the argument as XML so it needs no XMLPARSE around it
	    			expr.append("XMLVALIDATE(CAST (? as XML) ACCORDING TO XMLSCHEMA ID ").append(cd.getXmlSchemaID()); //$NON-NLS-1$
	    			
		    		// The element clause is added only on this branch, so z/OS never gets one.
		    		if (cd.isXmlElementOption()) {
		    			expr.append(getElementClause(cd, conInfo)); 
		    		}
	    		}
	    		
	    		expr.append(')');
	    	}
	    	else { // don't specify schema
	    		// Without a schema ID, XMLVALIDATE gets only the cast parameter.
	    		expr.append("XMLVALIDATE(CAST (? as XML))");  //$NON-NLS-1$
	    	}
	    		    	
	    	return expr.toString();
	    }
	    
	    /**
	     * Builds the clause that follows the schema ID. Example: the namespace URI option gives
	     * NAMESPACE 'uri' ELEMENT followed by the element name, formatted as an SQL identifier for
	     * the connection.
	     */
	    protected String getElementClause(ColumnData cd, ConnectionInfo conInfo) {
	    	StringBuffer sb = new StringBuffer();
	    	
	    	if (cd.isRootNamespace()) {
	    		sb.append(" ELEMENT ");  //$NON-NLS-1$
	    	}
	    	else if (cd.isNoNamespace()) {
	    		sb.append(" NO NAMESPACE ELEMENT "); //$NON-NLS-1$
	    	}
	    	else if (cd.isUseNamespaceURI()) {
	    		//  NAMESPACE "http://people.example/appdev" ELEMENT EMPLOYEE
	    		sb.append(" NAMESPACE '").append(cd.getXmlElementNamespaceURI()).append("' ELEMENT ");  //$NON-NLS-1$//$NON-NLS-2$
	    	}
	    	else { 
	    		// no namespace option chosen, so no element clause is added
	    		return "";  //$NON-NLS-1$
	    	}
	    	
	    	sb.append(SQLIdentifier.toSQLFormat(cd.getXmlElementName(),conInfo));
	    	return sb.toString();
	    }
		
	}
			
}
