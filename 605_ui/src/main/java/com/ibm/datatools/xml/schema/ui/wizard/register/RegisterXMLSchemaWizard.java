/*
 * An Eclipse wizard that collects XSD documents, a name and a target relational schema, then
 * registers them as a DB2 XML schema over the connection's shared JDBC connection. In generate
 * mode it runs the same work, rolls it back and can write a DDL script to a temporary file.
 * addPages picks the pages from the launch context and from whether the connection is z/OS.
 * performFinish reads those pages, looks in the shared database model for an XML schema of the
 * same name, and may ask before replacing it. A busy-indicator runnable then drops, registers,
 * commits or rolls back, and reports each step to the SQL results view.
 */
package com.ibm.datatools.xml.schema.ui.wizard.register;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.core.internal.ui.util.EclipseShell;
import com.ibm.datatools.xml.schema.ui.XMLSchemaUIPlugin;
import com.ibm.datatools.xml.schema.ui.nls.XMLSchemaUIMessages;
import com.ibm.datatools.xml.schema.util.XMLSchemaUtility;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;

import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.custom.BusyIndicator;

public class RegisterXMLSchemaWizard extends Wizard{
	
	private SelectionPage selPage;
	private INamePage namePage;
    private XMLSchemaDocumentsPage xmlSchemaDocPage;
	private Schema schema;
	private boolean projectExplorer;
	private boolean fromProjectFolder;      // selected XSD are from Project folder, not from C:\
	private ArrayList selectedXsdList;
	private ConnectionInfo conInfo;
	private IProject project;
	private boolean isGenerate;
	/**
	 * Set only in addPages, from DB2Version.isDB390, so addPages must run before performFinish; it
	 * chooses the SYSXSR path and the refresh target.
	 */
	private boolean isZOS;
	
	/**
	 * Relational schema used on z/OS when no schema was passed in; getDB2Schema finds it in the
	 * shared model or creates it there.
	 */
	private static final String ZOS_SCHEMA_FOR_XML_SCHEMA = "SYSXSR"; //$NON-NLS-1$

    public RegisterXMLSchemaWizard(Schema schema, boolean projectExplorer, 
            ArrayList selectedXsdList, ConnectionInfo conInfo, IProject project, boolean fromProjectFolder)
    {
    	// Delegates with isGenerate false, so a finish registers and commits instead of rolling
    	// back.
    	this(schema, projectExplorer, selectedXsdList, conInfo, project,  fromProjectFolder, false);
    }
	public RegisterXMLSchemaWizard(Schema schema, boolean projectExplorer, 
			ArrayList selectedXsdList, ConnectionInfo conInfo, IProject project, boolean fromProjectFolder, boolean isGenerate)
	{
		// Here generate mode changes only the title; in performFinish it skips the overwrite
		// prompt and rolls back instead of committing.
		if(isGenerate)
			setWindowTitle(XMLSchemaUIMessages.GENERATE_REGISTER_SCRIPT_WIZARD_TITLE);
		else
			setWindowTitle(XMLSchemaUIMessages.REGISTER_WIZARD_TITLE);
		setDefaultPageImageDescriptor(XMLSchemaUIPlugin.getDefault().getImageDescriptor("xmlschema_wiz"));
		this.schema = schema;
		this.projectExplorer = projectExplorer;
		this.selectedXsdList = selectedXsdList;
		this.conInfo = conInfo;
		this.project = project;
		this.isGenerate = isGenerate;
		this.fromProjectFolder = fromProjectFolder;
	}
	
	public void addPages()
	{
		if (projectExplorer) {
			
			// should we show SelectionPage ?
			if(  selectedXsdList.size()>0 &&   fromProjectFolder) {
				selPage = new SelectionPage(selectedXsdList);
				addPage(selPage);
			}
			// The interface-typed field is cast back to the concrete page so it can be handed to
			// addPage.
			namePage = new ProjectExplorerNamePage("NamePage", conInfo, project);
			addPage((ProjectExplorerNamePage)namePage);
		} else {
			namePage = new ServerExplorerNamePage("NamePage");
			addPage((ServerExplorerNamePage)namePage);
		}
		DB2Version db2Version = DB2Version.getSharedInstance(conInfo);
		isZOS = false;
		if (db2Version.isDB390())
			isZOS = true;
		
        xmlSchemaDocPage = new XMLSchemaDocumentsPage("XMLSchemaDocumentsPage", projectExplorer, isGenerate, isZOS);   //$NON-NLS-1$
        // Only z/OS connections pass their version on to the documents page.
        if(isZOS && db2Version.isDB390()){
            xmlSchemaDocPage.setDB2Version(db2Version);
        }
        addPage(xmlSchemaDocPage);
	}
	
	/**
	 * Checked items on the selection page take priority, then the list given to the constructor;
	 * the result is null when neither exists.
	 */
	public Collection getSelectedItems()
	{
		if(selPage != null)
		  return selPage.getCheckedItems();
		else if( selectedXsdList != null )
			return    selectedXsdList;
		else return null;
	}
    
    /**
     * Returns the primary XSD document (Entry Point)
     * selected by the user.
     * 
     * @return the primary document, or null if there is no selection page
     */
    public DB2XMLSchemaDocument getPrimarySelectedDocument() {
       if(selPage != null) {
          return  selPage.getPrimaryDocument();  
       } else return null; 
    }
	
	public SelectionPage getSelectionPage()
	{
		return selPage;
	}
	
	public INamePage getNamePage()
	{
		return namePage;
	}

    public XMLSchemaDocumentsPage getXMLSchemaDocPage()
    {
        return xmlSchemaDocPage;
    }
	
	
	/**
	 * Linear, case-sensitive search of the shared database model by exact name; when nothing
	 * matches, a new DB2Schema is created and added to the model. Returns null when there is no
	 * connection or its name is empty. For example, on z/OS with no SYSXSR schema in the model,
	 * one named SYSXSR is created.
	 */
	private DB2Schema getDB2Schema(String name){
		if(conInfo!=null&&!conInfo.getName().equals("")){
			Database db = conInfo.getSharedDatabase();
			Iterator it = db.getSchemas().iterator();
			while(it.hasNext())
			{
				Object o = it.next();
				if (o instanceof Schema)
				{
					Schema schema = (Schema)o;
					if(schema.getName().equals(name)){
						return (DB2Schema)schema;
					}
				}
			}
			
		    //create a new schema for the database
			return createSchemaForDatabase(db, name); 
		}
		
		return null;
	}
	
	 /**
	  * The name is trimmed before use; when db is null the new schema stays unattached to any
	  * database.
	  */
	 private DB2Schema createSchemaForDatabase(Database db, String schemaName){
			//create new schema for the database
			DB2Schema newSchema = DB2ModelFactory.eINSTANCE.createDB2Schema();
			
			// remove surrounding whitespace from the name
			newSchema.setName(schemaName.trim());

			if (db != null) {
				// add the schema to the database
				newSchema.setDatabase(db);
				db.getSchemas().add(newSchema);
			}
			return newSchema;
		}
	
	
	/**
	 * Check to see if the XMLSchema already exists on the zos database
	 * @param xmlSchemaName
	 * @return true if an XML schema with that name exists
	 */
	private boolean isZOSXMLSchemaAlreadyExists(String xmlSchemaName){
		// Ignores the relational schema and compares trimmed names against every XML schema in
		// every schema of the database; false when the database is not a ZSeriesDatabase.
		if(conInfo!=null&&!conInfo.getName().equals("")){
			Database db = conInfo.getSharedDatabase();
			if ( db instanceof ZSeriesDatabase){
				ZSeriesDatabase catalogDb = (ZSeriesDatabase)db;
				Iterator iterator = getXMLSchema(catalogDb).iterator();
				while(iterator.hasNext()){
					DB2XMLSchema schema = (DB2XMLSchema) iterator.next();
					if(schema.getName().trim().equals(xmlSchemaName.trim())){
						return true;
					}
				}
			}
		}
		return false;
	}
	
	
	/**
	 * Check to see if the XMLSchema already exists on a relational database
	 * @param xmlSchemaName
	 * @param relationalSchemaName
	 * @return true if an XML schema with that name exists in the relational schema
	 */
	private boolean isXMLSchemaAlreadyExists(String xmlSchemaName, String relationalSchemaName){
		// Only the schema whose name equals relationalSchemaName exactly is searched. The model
		// name is trimmed but the requested name is not, so "PO" matches a model entry "PO " while
		// "PO " does not match "PO".
		if(conInfo!=null&&!conInfo.getName().equals("")){
			Database db = conInfo.getSharedDatabase();
			Iterator it = db.getSchemas().iterator();
			while(it.hasNext())
			{
				Object o = it.next();
				if (o instanceof Schema)
				{
					Schema schema = (Schema)o;
					if(schema.getName().equals(relationalSchemaName)){
						Iterator xit = ((DB2Schema)schema).getXsrObjects().iterator();
						while(xit.hasNext())
						{
							Object obj = xit.next();
							if(obj instanceof DB2XMLSchema){
								DB2XMLSchema xmlschema = (DB2XMLSchema)obj;
							    if(xmlSchemaName.equals(xmlschema.getName().trim())) {
								   return true;
							    }	
							}
						}
				}
				else continue;
				}
			}
			return false;
		}else
			return false;
	}
		
	
	
	public boolean performFinish()
	{
		DB2Version.getSharedInstance(conInfo);
		boolean continueRegistering = true;
		boolean drop = false;
		String schemaName = null;
		
		DB2XMLSchema db2xmlSchema = xmlSchemaDocPage.getXmlSchema();
		// Converted to catalog form with the connection's rules before the existence check, so it
		// compares like the names stored in the model.
		db2xmlSchema.setName(SQLIdentifier.toCatalogFormat(namePage.getName(), conInfo));
		
	
		boolean genScript = xmlSchemaDocPage.isGenScript();
				
		// Without a schema from the constructor, the name comes from the name page, which assumes
		// the wizard was opened from the project explorer.
		if(!isZOS){
			if (schema != null) {
				schemaName = schema.getName();
			}
			else {
				schemaName = SQLIdentifier.toCatalogFormat(((ProjectExplorerNamePage)namePage).getSchemaName(), conInfo); 
			}
		
			// In generate mode no prompt is shown and drop is always set; a cancelled prompt makes
			// performFinish return false, which keeps the wizard open.
			if(isXMLSchemaAlreadyExists(db2xmlSchema.getName(), schemaName)){
				// if generate script then do not prompt for confirmation, just overwrite the old script
				continueRegistering = isGenerate || MessageDialog.openConfirm(XMLSchemaUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), 
						XMLSchemaUIMessages.REGISTER_WIZARD_ERROR_TITLE, NLS.bind(XMLSchemaUIMessages.REGISTER_ALREADY_EXISTS, new Object[]{db2xmlSchema.getName()}));
				if (continueRegistering)
				    drop = true;
			}
		
			if (schema == null)
			    schema = getDB2Schema(schemaName);  			
			// attach a copy of the schema to the XML schema
			Schema copyOfSchema = (Schema)EcoreUtil.copy(schema);
			db2xmlSchema.setSchema((DB2Schema)copyOfSchema);
		}
		else {
			// On z/OS schemaName stays null, so the display name later shows only the XML schema
			// name.
			if (schema == null) {
				schema = getDB2Schema(ZOS_SCHEMA_FOR_XML_SCHEMA);
			}
			if(isZOSXMLSchemaAlreadyExists(db2xmlSchema.getName())){
				continueRegistering = isGenerate||MessageDialog.openConfirm(XMLSchemaUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), 
						XMLSchemaUIMessages.REGISTER_WIZARD_ERROR_TITLE, NLS.bind(XMLSchemaUIMessages.REGISTER_ALREADY_EXISTS, new Object[]{db2xmlSchema.getName()}));
				if (continueRegistering)
				    drop = true;
			}
		}
		
		
		if(continueRegistering){
            
            // Final copies let the anonymous Runnable read these values.
            final DB2XMLSchema fDb2XMLSchema = db2xmlSchema;
			final boolean fIsGenerate = isGenerate;
			final boolean fDrop = drop;
			final boolean fIsZOS = isZOS;
			final boolean fGenScript = genScript;
			final String fSchemaName = schemaName;
			
			// BusyIndicator.showWhile runs the runnable synchronously, so performFinish returns
			// only after the work finishes; failures are reported in the results view, not through
			// the return value.
			BusyIndicator.showWhile(null, new Runnable(){
				public void run() {
					ResultsViewAPI resultsView = ResultsViewAPI.getInstance();
                    String key = XMLSchemaUIMessages.REGISTER_ACTION;
                    if(fIsGenerate)
                        key = XMLSchemaUIMessages.GENERATE_ACTION;

					// For example, schema ADMIN and XML schema PO give "ADMIN.PO"; on z/OS only
					// "PO".
					String displayName = fSchemaName == null ? fDb2XMLSchema.getName() : fSchemaName + '.' + fDb2XMLSchema.getName();
					StringBuffer displayStrBuffer = 
						new StringBuffer(key.length() + " - ".length() + displayName.length()); //$NON-NLS-1$
					displayStrBuffer.append(key).append(" - ").append(displayName); //$NON-NLS-1$

					OperationCommand cmd = new OperationCommand(4, displayStrBuffer.toString(), 
							displayName, conInfo.getName(), conInfo.getDatabaseName());
			    	resultsView.createNewInstance(cmd, null); //$NON-NLS-1$

			    	// get the list of dependent docs in order
			    	ArrayList dependencyList = new ArrayList();
			    	// get all first-level XSDs
			    	ArrayList firstLevelDocs = xmlSchemaDocPage.getFirstLevelDocuments();
			    	
			    	// for a particular XSD, list of it's 2nd level dependent docs
			    	Hashtable dependentDocuments = xmlSchemaDocPage.getDependentDocuments();
			    	
			    	// construct the dependency list
			    	for(int i=0; i<firstLevelDocs.size(); i++) {

			    		// add the document at this level
			    		dependencyList.add(firstLevelDocs.get(i));
			    		
			    		// add it's dependent docs
			    		ArrayList dl = (ArrayList)dependentDocuments.get(firstLevelDocs.get(i));
			    		for(int j=0; j<dl.size(); j++) {
			    			dependencyList.add(dl.get(j));
			    		}
			    	}
			    	
					Connection connection = conInfo.getSharedConnection();
					// The flag becomes true only after getAutoCommit succeeds, so the finally
					// block restores only a value that was actually read.
					boolean savedAutoCommitFlag = false;
					boolean isAutoCommit = false;
					try {
						try {
							isAutoCommit = connection.getAutoCommit();
							savedAutoCommitFlag = true;
							// With autocommit off, the drop and the register share one transaction
							// that is committed, or rolled back, as a unit.
							connection.setAutoCommit(false);

							// if registering and drop exists then deregister and register; if generating then automatically deregister and register 
							try {
								// A drop failure is reported and rethrown, so registration is
								// skipped and the outer catch rolls back.
								if (fDrop) {
									XMLSchemaUtility.deregisterXMLSchema(schema, conInfo, fDb2XMLSchema, true, true);
									if (!fIsGenerate) {
										resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.DROP_SUCCESS, new Object[]{displayName}));
									}
								} 
							}
							catch (Exception e) {
								resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.DROP_FAILURE, new Object[]{displayName}));
								throw e;
							}
								
							
							
							// Registers the ordered dependency list with the primary document, the
							// comment and the decomposition setting under the XML schema's name.
							XMLSchemaUtility.registerXMLSchema(conInfo, dependencyList, 
									xmlSchemaDocPage.getPrimaryDocument(), schema, 
									fDb2XMLSchema.getName(), namePage.getComment(), 
									xmlSchemaDocPage.isDecomposition());
						}
						catch (ClassNotFoundException e) {
							resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.REGISTER_DRIVER_OV_ERROR, new Object[]{displayName}));
							throw e;
						}
						catch (NoSuchMethodException e) {
							resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.REGISTER_DRIVER_OV_ERROR, new Object[]{displayName}));
							throw e;
						}
						catch (IllegalAccessException e) {
							resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.REGISTER_DRIVER_OV_ERROR, new Object[]{displayName}));
							throw e;
						}
						catch(ClassCastException e) {
							resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.REGISTER_DRIVER_OV_ERROR, new Object[]{displayName}));
							throw e;
						}
						
						// print success message.
						if (!fIsGenerate) {
							resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.REGISTER_SUCCESS, new Object[]{displayName}));
						}
							
						// In generate mode the rollback undoes the drop and the registration, so
						// the database is left unchanged while the script can still be produced.
						if (fIsGenerate) {
							connection.rollback();
						} else {
							connection.commit();
						}
						
						
						// The script is built after the commit or rollback, from the same inputs
						// with the name in SQL form and the chosen statement terminator. A failure
						// here still reaches the outer catch, whose rollback comes after an
						// earlier commit.
						if(fGenScript) {
							String scriptContent = XMLSchemaUtility.generateRegisterXMLSchemaDdlContent(
									dependencyList, xmlSchemaDocPage.getPrimaryDocument(), 
									schema, SQLIdentifier.toSQLFormat(fDb2XMLSchema.getName(), conInfo), 
									namePage.getComment(), xmlSchemaDocPage.isDecomposition(), fIsZOS,
									xmlSchemaDocPage.getStatementTerminator());
							// With a null suffix the temp file gets the ".tmp" suffix; it is
							// deleted when the JVM exits and is opened in an editor.
							File tempFile = File.createTempFile("xsr", null); //$NON-NLS-1$
							tempFile.deleteOnExit();
							FileWriter tempFileWriter = new FileWriter(tempFile);
							tempFileWriter.write(scriptContent);
							tempFileWriter.close();
							EclipseShell.getInstance().openTextFile(tempFile);
							
							resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.GENERATE_SUCCESS, new Object[]{displayName}));
						}
						resultsView.updateStatus(cmd, 3);
						
						// Autocommit is restored here on success and again in finally; setting the
						// same value twice leaves it unchanged.
						if (savedAutoCommitFlag) {
							connection.setAutoCommit(isAutoCommit);
						}
						
						// Refresh the server explorer node
						if (!fIsZOS) {
							if(schema != null) 
							{
								IServicesManager.INSTANCE.getServerExplorerRefreshService().refresh(schema);
							}
						} else {
							if(conInfo.getSharedDatabase() != null) {
								IServicesManager.INSTANCE.getServerExplorerRefreshService().refresh(conInfo.getSharedDatabase());
							}
						}
					} catch (Exception e) {
						XMLSchemaUIPlugin.getDefault().writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
						// Removes the XML schema object from the schema's model list if it was
						// added there, so the model does not list something that was not
						// registered.
						if(schema != null && ((DB2Schema)schema).getXsrObjects().contains(fDb2XMLSchema)) {
							((DB2Schema)schema).getXsrObjects().remove(fDb2XMLSchema);
						}
						// The exception is shown only when it has a non-empty message; the failure
						// status line is always written.
						if ((e.getMessage() != null) && (e.getMessage().length() > 0)) {
							resultsView.appendThrowable(cmd, e);
							resultsView.appendStatusMessage(cmd, e.getLocalizedMessage());
						}
						if(fIsGenerate) {
							resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.GENERATE_FAILURE, new Object[]{displayName}));
						}
						else {
						    resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.REGISTER_FAILURE, new Object[]{displayName}));
						}
						resultsView.updateStatus(cmd, 6);
						
						// roll back the connection if an error occurs
						try {
							// A rollback failure is reported but not rethrown, so the runnable
							// still ends normally.
							connection.rollback();
							resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.ROLLBACK_SUCCESS, new Object[]{displayName}));
						} catch (Exception er) {
							if((er.getMessage() != null) && (er.getMessage().length() > 0)) {
								resultsView.appendThrowable(cmd, er);
								resultsView.appendStatusMessage(cmd, er.getMessage());
							}
							resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.ROLLBACK_FAILURE, new Object[]{displayName}));
						}
					} finally {
						// A failure to restore autocommit is ignored here, so the original
						// exception path, or normal completion, is not disturbed.
						if (savedAutoCommitFlag) { 
							try {
								connection.setAutoCommit(isAutoCommit);
							} catch (SQLException e) {
								// Ignore 
							}
						}
					}
					
			}});		
			
			// True closes the wizard whatever the runnable's outcome was.
			return true;
		}
		else return false;
	}
	
	/**
	 * Gathers the XML schema objects of every schema in a z/OS database, casting each schema to
	 * DB2Schema; the result is empty when none exist.
	 */
	private List<DB2XMLSchema> getXMLSchema(ZSeriesDatabase database) {
		List<DB2XMLSchema> schemaList = new ArrayList<DB2XMLSchema>();
		for (Object o : database.getSchemas()) {
			DB2Schema s=(DB2Schema)o;
			List<DB2XMLSchema> schemas = s.getXsrObjects();
			if (!schemas.isEmpty()) {
				schemaList.addAll(schemas);
			}
		}
		return schemaList;
	}
	
}
