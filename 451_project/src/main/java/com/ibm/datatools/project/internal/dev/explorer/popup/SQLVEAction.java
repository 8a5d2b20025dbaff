/*
 * Launches Visual Explain for a selected SQL statement file. updateSelection enables the action
 * from the selection and the project's connection state. run takes the first selected resource and
 * requires its text to pass quickFilterStatements. It then finds the project's database,
 * reconnecting when none is loaded, parses the file with an SQLDomainModel, and on Windows picks a
 * launcher from the vendor and the installed DB2 client version. A failed step ends the run
 * without a message, except the filter, which shows one, and parsing, whose errors SQLDomainModel
 * shows.
 */
package com.ibm.datatools.project.internal.dev.explorer.popup;

import com.ibm.datatools.externalservices.ClientUtil;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.Query;
import com.ibm.datatools.sqlbuilder.Messages;
import com.ibm.datatools.sqlbuilder.internal.util.WorkbenchUtility;
import com.ibm.datatools.sqlbuilder.model.ConnectionHelper;
import com.ibm.datatools.sqlbuilder.model.SQLDomainModel;
import com.ibm.datatools.sqlbuilder.model.VendorHelper;
import com.ibm.datatools.visualexplain.luw.VELUWLaunch;
import com.ibm.datatools.visualexplain.v9.luw.VELUWLaunchV9;
import com.ibm.datatools.visualexplain.v95.luw.VELUWLaunchV95;
import com.ibm.datatools.visualexplain.zos.VEzOSLaunch;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import com.ibm.db.parsers.sql.query.SQLQueryParserManager;
import com.ibm.db.parsers.sql.query.SQLQueryParserManagerProvider;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.actions.SelectionListenerAction;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Action that launches Visual Explain for the selected SQL statement file.
 */
public class SQLVEAction extends SelectionListenerAction{
	
    public SQLVEAction (String text){
	    super(text);
    }

	@Override
	public void runWithEvent(Event event){
			super.runWithEvent(event);
	}

	@Override
	public boolean updateSelection(IStructuredSelection selection){
		
		// Starts from the superclass verdict, which this method can only lower to false, never
		// raise.
		boolean result = super.updateSelection(selection);
		if (selection!= null){
			Object obj = selection.getFirstElement();
			if (obj instanceof Query)
			{
				IProject project = ProjectHelper.getProject((IFile)((Query)obj).getResource());
				if (project != null)
				{
					ConnectionInfo coninfo = ProjectHelper.getConnectionInfo(project);
					// Disabled when a database model exists but there is no live connection. When
					// both are missing it stays enabled, and run tries to reconnect. This line also
					// leaves it enabled when the project has no connection info.
					if (coninfo != null && coninfo.getSharedConnection() == null) {
						if (coninfo.getSharedDatabase() != null)
							result = false;
						
					}
				}
			}
		}
		return result;
		
		
	}

	public void run(){
		
		// Only the first selected resource is used; an empty selection or a non-file resource does
		// nothing.
		Iterator iterSel = this.getSelectedResources().iterator();
        Object obj = null;
        
        if (iterSel.hasNext())
        	obj = iterSel.next();
        
      
        if (obj instanceof IFile) {
        	
        	IFile fileResource = (IFile) obj;
        	String content = getFileContent(fileResource);
        	IProject project = ProjectHelper.getProject((IFile)obj);
        	ConnectionInfo connInfo = ProjectHelper.getConnectionInfo(project);
        	
        	// With no connection info a null definition is passed on, and quickFilterStatements
        	// then asks the parser provider for a null product and version.
        	DatabaseDefinition def = connInfo != null ? connInfo.getDatabaseDefinition() : null;
        	if(!quickFilterStatements(content, def)){
 				MessageBox box = new MessageBox(
						Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION | SWT.OK );
 				box.setText(Messages._UI_DIALOG_WARNING_TITLE);
 				box.setMessage(NLS.bind(Messages.datatools_sqlbuilder_sqlbuilder_multipleDML_VE, fileResource.getName()));
 				box.open();
 				return;

        	}
        	// Reconnection is tried only when no database is loaded and connection info exists; a
        	// failed reconnect leaves db null and the run ends.
        	Database db = ProjectHelper.getDatabase(project);
        	if (db == null){
        		connInfo = ProjectHelper.getConnectionInfo(project);
        		if (connInfo != null) {
        			boolean connectedOK = ConnectionHelper.reestablishConnection(connInfo);
        			if (connectedOK)
        				db = connInfo.getSharedDatabase();
        		}
        	}
        	if (db != null){
        		// The file is read again here, through WorkbenchUtility, for parsing; the
        		// getFileContent text served only the filter.
        		String fileContent = WorkbenchUtility.readFileContentsToString(fileResource,true);
        		SQLDomainModel domainModel = new SQLDomainModel();
    	    	domainModel.setProject(project);
    	        domainModel.setDatabase(db);
    	    	VendorHelper vendorHelper =  domainModel.getVendor();
    		    QueryStatement queryStmt = null;
    	        try {
    	        	queryStmt = domainModel.parse(fileContent);
    	        } catch (Exception e){
    	            // Parse errors are shown to the user and leave queryStmt null, so no launcher
    	            // runs.
    	            SQLDomainModel.showParseErrors(e);
    	        }
    	        if (queryStmt != null) {
    	        	    // Visual Explain is only launched on Windows
    	        	    if  (System.getProperty("os.name").startsWith("Windows"))
    	        		{
    	        			String sql = queryStmt.getSQL();  
    	 	   		        // The z/OS launcher handles DB2 for OS/390 other than v9; any Visual
    	 	   		        // Explain it has open is closed first, and it needs a live shared
    	 	   		        // connection.
    	 	   		        if (vendorHelper.isDB2UDBOS390() && (!vendorHelper.isDB2forZOS_v9())){
    	 	   		        	
    	 		               if (VEzOSLaunch.getInstance() != null)
    		                     VEzOSLaunch.getInstance().closeVE();
    	 		       
    	 		               Connection conn = connInfo.getSharedConnection();
    	 		    	        if (conn != null &&  System.getProperty("os.name").startsWith("Windows")){
    	 		    	            String schema = domainModel.getCurrentSchema();
    	 		   				    // A null or blank schema from the domain model falls back to
    	 		   				    // the project's current schema.
    	 		   				    if (schema == null || schema.trim().equals(""))
    	 		   				    	schema = ProjectHelper.getCurrentSchema(project);
    	 		    	            VEzOSLaunch.getInstance().launchVE(sql,conn,schema, 1);
    	 		    	        }
    	 	   				}
    	 			        else if (connInfo != null && vendorHelper.isDB2UDBNT()) {
    	 				        // Client version 9 picks a launcher by release: release 7 is above
    	 				        // 5 and uses the V95 launcher, while release 5 uses the V9 one.
    	 				        // Version 8 uses the older launcher, and any other version
    	 				        // launches nothing.
    	 				        if (ClientUtil.getDB2ClientVersion() == 9){
    	 				            if (ClientUtil.getDB2ClientRelease() > 5) {
    	 				            	VELUWLaunchV95.launch(sql, connInfo);
    	 				            }
    	 				            else{
    	 				               VELUWLaunchV9.launch(sql,connInfo);
    	 				            }
    	 				         }
    	 			            else if (ClientUtil.getDB2ClientVersion() == 8){

    	 				          new VELUWLaunch(connInfo, sql);	
    	 			            }
    	 					    }
    	        		}
    	        }
    		    
        	}


        }
        
       
	}

	
	/**
	 * Read the file content, returning null if it cannot be read.
	 * @param iFile
	 * @return
	 */
	protected String getFileContent (IFile iFile) {
	    // Reads line by line with the platform default charset, appending the line.separator
	    // property after every line, the last included; lines "a" and "b" give "a", separator,
	    // "b", separator. Any exception gives null, and the reader is closed in finally with close
	    // errors ignored.
	    BufferedReader in = null;
	    try {
	    	InputStream iStream = iFile.getContents();
	    	in =
	    		new BufferedReader(new InputStreamReader(iStream));				    		
	    	String tmpStr = "";//$NON-NLS-1$
	    	StringBuffer queryBuffer =  new StringBuffer(500);
	    	
	    	while(tmpStr != null){
	    		tmpStr = in.readLine();
	    		if(tmpStr != null){
	    			queryBuffer.append(tmpStr); queryBuffer.append(System.getProperty("line.separator")); //$NON-NLS-1$
	    		}
	    	}
	    	return queryBuffer.toString();
	    } catch (Exception e){
	    	return null;
	    } finally {
	    	if (in != null) {
	    		try {
	    			in.close();
	    		} catch (IOException e) {
	    		}
	    	}
	    }
	}

	/**
	 * True only when the script checks without an exception and the returned list has at most one
	 * entry; an exception, or two or more entries, gives false.
	 */
	protected boolean quickFilterStatements(String source, DatabaseDefinition dbDef){

		String dbVersion = null;
		String dbProduct = null;
		
		if (dbDef != null) {
			dbProduct = dbDef.getProduct();
			dbVersion = dbDef.getVersion();
		}
		SQLQuerySourceFormat sourceFormat = SQLQuerySourceFormat
				.copyDefaultFormat();

		SQLQueryParserManager parserManager = SQLQueryParserManagerProvider
				.getInstance().getParserManager(dbProduct, dbVersion);
		parserManager.configParser(sourceFormat, null);
		List list = null;
		
		try // quick filter
		{
			list = parserManager.checkSyntaxScript(source);
		} catch (Exception e) {
			return false;

		}
		if (list.size() > 1) {
			return false;
		}


		return true;


	}       
}
