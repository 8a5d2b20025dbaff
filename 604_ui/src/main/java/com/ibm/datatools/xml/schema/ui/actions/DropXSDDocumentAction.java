package com.ibm.datatools.xml.schema.ui.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.sqlxeditor.util.SQLXDBUtils;
import com.ibm.datatools.xml.schema.ui.XMLSchemaUIPlugin;
import com.ibm.datatools.xml.schema.ui.nls.XMLSchemaUIMessages;
import com.ibm.datatools.xml.schema.util.XMLSchemaUtility;
import com.ibm.datatools.xml.schema.util.XMLUtility;
import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.db.models.db2.DB2XMLSchemaDecomposition;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.SelectionListenerAction;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The Drop Action for <code>DB2XMLSchemaDocument</code>. It drops the selected objects from
 * the database and reregisters the remaining XML schema if needed.
 * 
 */

public class DropXSDDocumentAction extends SelectionListenerAction {
//  Drop the selected DB2XMLSchemaDocument from the database then reregister the remaining XML Schema Docs back to the DB
// 
//  deregister the XML schema (containing the droppedXSD)
//  register all the remaining XSDs minus the droppedXSD as a new XML Schema
//  
//  Conditions to perform this action:
//  droppedXSD should not be the primary one in the database
//  droppedXSD should not have any other children dependent on (included, imported or redefined) it.
//  
//  Algorithm:
//  STEP 1: initialize all the info needed for DROP and RE-REGISTER action
//  STEP 2: validate the connection
//  STEP 3: retrieve XSR object info doc and the component ID of the droppedXSD
//  STEP 4: check if it can be dropped and if so, get all the other XSDs in the XML Schema.
//  STEP 5: deregister the XML Schema and register it back with the remaining XSDs
//  STEP 6: refresh
//  

   /** the active <code>IWorkbenchWindow</code> */
   protected IWorkbenchWindow window;

   protected DB2XMLSchema xmlSchema;
   protected DB2XMLSchemaDocument droppedXSD;
   protected String droppedXSDComponentID;
   protected Set      dependentXSDs;   // keeps the depending(import/include/redefine) XSD's of the <code>droppedXSD</code>
   protected Set      remainingXSDs;   // keeps the remaining registered XSD's after the <code>droppedXSD</code> is removed
   protected Schema   schema;
   protected ConnectionInfo conInfo;
   protected Connection con;
   protected Document objectInfoDoc;
   protected String outItemName;
   protected OperationCommand cmd;


   /**
    * The constructor
    * 
    */
   public DropXSDDocumentAction() {
      super(XMLSchemaUIMessages.DROP_SCHEMA_MESSAGE_DIALOG_TITLE);
   }

   /**
    * Run the Drop action
    */
   public void run() {
	  // The finally block clears all per-run fields, so each run starts from fresh state and holds
	  // no connection or model references afterwards.
	  try {
		  // A null display makes BusyIndicator use the current display, so the whole sequence,
		  // including database work, runs synchronously on the calling thread.
		  BusyIndicator.showWhile(null, new Runnable() {
			  public void run() {  
	          // Each step returns false after reporting its own error, and the chain stops at the
	          // first failure.
	          if (!init())       // STEP 1
	              return;

	          // STEP 2: validate the connection
	          if (!validateConnection())
	              return;

	          // STEP 3: retrieve XSR object info doc and the component ID of the droppedXSD
	          if (!retrieveXSRObjectInfoDocument())
	              return;
	              
	          // STEP 4: get all the other XSDs that belong to the same XMLSchema as well all the XSDs depending on the selected one
	          if (!getDependentDocuments())
	              return;

	          // STEP 5: deregister and register back the remaining XSDs
	          if (dropAndReregister()) {
	        	  // STEP 6:   refresh the server explorer
	        	  refreshServerExplorer();
	          }
	        }
		  });
	  }
	  finally {
			con = null;
			conInfo = null;
			dependentXSDs = null;
			droppedXSD = null;
			droppedXSDComponentID = null;
			objectInfoDoc = null;
			cmd = null;
			outItemName = null;
			remainingXSDs = null;
			schema = null;
			xmlSchema = null;
	  }
   }

   /*
    * STEP 1: initialize all the info needed for DROP and RE-REGISTER action
    */
   private boolean init () {
        try {
      	  IStructuredSelection selection = this.getStructuredSelection();
            Object selectedObj = selection.getFirstElement();
            // Only the first selected element is handled, and it must be a DB2XMLSchemaDocument;
            // any other type throws ClassCastException, which the catch below reports.
            droppedXSD = (DB2XMLSchemaDocument)selectedObj;
            xmlSchema = droppedXSD.getXmlSchema();
            schema = xmlSchema.getSchema();
            conInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(ModelHelper.getDatabase(schema));
            con = conInfo.getSharedConnection();
            outItemName = droppedXSD.getName();
            
            // A missing shared connection is turned into an exception so that it takes the same
            // error path as the other setup failures.
            if (con == null)
                throw new NullPointerException();
            
            // Output to Results View
            ResultsViewAPI resultsView = ResultsViewAPI.getInstance();
            String uniqueid = XMLSchemaUtility.getXMLSchemaDocumentUniqueID(droppedXSD);
            String strDrop = XMLSchemaUIMessages.DROP_SCHEMA_MESSAGE_DIALOG_TITLE;
            // The capacity is uniqueid + 3 + title length for the " - " separator. For example, a
            // title of 4 characters and an ID of 10 give 17.
            StringBuffer displayStrBuffer = new StringBuffer (uniqueid.length() + 3 + strDrop.length());
            displayStrBuffer.append(strDrop).append(' ').append('-').append(' ').append(uniqueid);
            // cmd is only created after every lookup above has succeeded, so the catch below can
            // tell whether a results-view entry exists.
            cmd = new OperationCommand(5, displayStrBuffer.toString(), uniqueid, conInfo.getName(), conInfo.getDatabaseName());
            resultsView.createNewInstance(cmd, null);
        } catch (Exception e)  {
            XMLSchemaUIPlugin.getDefault().writeLog(4, 0, e.getMessage(), e);

            if (outItemName == null)
                outItemName = "";

            // Errors are written to the results view when its entry exists; before that point the
            // only place to report them is a dialog.
            if (cmd != null) {
                ResultsViewAPI resultsView = ResultsViewAPI.getInstance();
                resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.DROP_XSD_EXCEPTION_ERROR, new Object[]{outItemName}));
                if (e.getMessage() != null && e.getMessage().length() > 0) {
                    resultsView.appendThrowable(cmd, e);
                    resultsView.appendStatusMessage(cmd,e.getLocalizedMessage());
                }
                resultsView.updateStatus(cmd, 6);
            }
            else {
                String message = (e.getMessage() != null ? e.getMessage() : "");
                displayErrorMessageBox(NLS.bind(XMLSchemaUIMessages.DROP_XSD_GENERIC_MESSAGEBOX_ERROR, new Object[]{outItemName, message}));
            }  
    
            return false;
        }
        
        // one can't reregister without a primary, so if the dropping XSD is the primary then abort
        if (droppedXSD.isPrimary()) {
            ResultsViewAPI resultsView = ResultsViewAPI.getInstance();
            resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.DROP_XSD_DROP_PRIMARY_DOC_ERROR, new Object[]{outItemName}));
            resultsView.updateStatus(cmd, 6);
            return false;
        }
        
        return true;
   }

    /**
     * STEP 2: validate the connection and make sure DB is DB2 and is online
     * @pre conInfo != null
     * @return true if the connection is in a usable state, false otherwise.
     */
   private boolean validateConnection () {    
      if (conInfo == null)
         return false;  

      boolean online = true; 
      
      // The result of reestablishConnection overrides the initial true; the initial value is never
      // used.
      online = SQLXDBUtils.reestablishConnection(conInfo);

      ResultsViewAPI resultsView = ResultsViewAPI.getInstance();
      if (!online) {
         resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.DROP_XSD_OFFLINE_ERROR, new Object[]{outItemName}));
         resultsView.updateStatus(cmd, 6);
         displayErrorMessageBox(XMLSchemaUIMessages.REGISTER_OFFLINE_ERROR);

         return false;
      }

      // only the DB2 JCC driver is supported
      String driverClassName = ConnectionProfileUtility.getDriverClass(conInfo.getConnectionProfile());

      // Any other driver is refused, both in the results view and with a dialog.
      if (!driverClassName.equals("com.ibm.db2.jcc.DB2Driver")) {
         resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.DROP_XSD_DRIVER_ERROR, new Object[]{outItemName}));
         resultsView.updateStatus(cmd, 6);
         displayErrorMessageBox(XMLSchemaUIMessages.REGISTER_DRIVER_ERROR);
         return false;
      }

      return true;
   }
   
    /**
     * STEP 3: retrieve XSR object info doc and the component ID of the droppedXSD
     * @post return true if all is OK.
     * @post if returns false, then just exit immediately, informative messages are already displayed if needed
     */
   private boolean retrieveXSRObjectInfoDocument () {   
      objectInfoDoc = null;
      
      // look for a schema document filter
      ConnectionFilter xmlSchemaDocFilter = conInfo.getFilter(xmlSchema.getName() + "::" + "DatatoolsXMLSchemaDocsFilterPredicate");   // first check XMLSchema filter 
      if (xmlSchemaDocFilter == null) // now check the type level filter
          xmlSchemaDocFilter = conInfo.getFilter("DatatoolsXMLSchemaDocsFilterPredicate");
      
      String filterStr = "";
      if (xmlSchemaDocFilter != null) {  
          // The filter predicate is appended as SQL text after SCHEMALOCATION. For example, a
          // predicate of "LIKE '%a.xsd'" gives " AND (SCHEMALOCATION LIKE '%a.xsd') ".
          filterStr += "SCHEMALOCATION " + xmlSchemaDocFilter.getPredicate() ; // filter
          filterStr = " AND (" + filterStr;
          filterStr += ") ";    
      }
      
      // retrieve the XML schema object metadata for the selected schemas
      String query = "SELECT XSR.OBJECTINFO, XSR.OBJECTID"

                    + "  FROM SYSCAT.XSROBJECTS XSR"
                    + " WHERE XSR.OBJECTNAME='" + xmlSchema.getName().replace("'", "''") 
                    + "' AND XSR.OBJECTSCHEMA='" + schema.getName().replace("'", "''") + "'";
         
      if (xmlSchemaDocFilter != null)
          query = query +  filterStr;

      Statement statement = null;  
      ResultSet resultSet = null;   
      Statement statement2 = null;  
      ResultSet resultSet2 = null;
      String xmlSchemaID = null;
      ResultsViewAPI resultsView = ResultsViewAPI.getInstance();

      try {
          statement = con.createStatement();
          resultSet = statement.executeQuery(query);

          // get the objectinfo doc as a DOM
          if (resultSet.next()) {
              String objectInfoString = resultSet.getString("OBJECTINFO");
              xmlSchemaID = resultSet.getString("OBJECTID");  
              // Convert the string into an org.xml.sax.InputSource to pass to the parser:
              StringReader reader = new StringReader(objectInfoString);
              InputSource myXMLSource = new InputSource(reader);
              objectInfoDoc = XMLUtility.parseXMLDocument(myXMLSource);
          }  
          
          // query the component ID
          String tnsPart = null, slPart = null;
          // A null namespace or location has to be matched with IS NULL, because comparing with =
          // NULL never matches a row in SQL.
          if (droppedXSD.getTargetNamespace() == null) 
              tnsPart = " COMP.TARGETNAMESPACE IS NULL ";
          else
              tnsPart = " COMP.TARGETNAMESPACE='" + droppedXSD.getTargetNamespace().replace("'", "''") + "' ";
              
          if (droppedXSD.getSchemaLocation() == null) 
              slPart = " COMP.SCHEMALOCATION IS NULL ";
          else
              slPart = " COMP.SCHEMALOCATION='" + droppedXSD.getSchemaLocation().replace("'", "''") + "' ";
              
          String query2 = "SELECT COMP.COMPONENTID"

                    + " FROM SYSCAT.XSROBJECTCOMPONENTS COMP"
                    + " WHERE COMP.OBJECTID=" + xmlSchemaID
                    + " AND " + tnsPart + " AND " + slPart;

          statement2 = con.createStatement();
          resultSet2 = statement2.executeQuery(query2);

          if (resultSet2.next()) {
              droppedXSDComponentID = resultSet2.getString("COMPONENTID"); 
          }
          
      } catch (SQLException se) {
          // Dump exception info to the log file.
          XMLSchemaUIPlugin.getDefault().writeLog(4, 0, se.getMessage(), se);
          resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.DROP_XSD_EXCEPTION_ERROR, new Object[]{outItemName}));
          if (se.getMessage() != null && se.getMessage().length() > 0)
              resultsView.appendThrowable(cmd, se);
          resultsView.appendStatusMessage(cmd, se.getLocalizedMessage());
          resultsView.updateStatus(cmd, 6); 
          return false;
      } catch (Exception e) {
          // Dump exception info to the log file.
          XMLSchemaUIPlugin.getDefault().writeLog(4, 0, e.getMessage(), e);
          resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.DROP_XSD_NO_METADATA_ERROR, new Object[]{outItemName}));
          if (e.getMessage() != null && e.getMessage().length() > 0)
              resultsView.appendThrowable(cmd, e);
          resultsView.appendStatusMessage(cmd, e.getLocalizedMessage());
          resultsView.updateStatus(cmd, 6); 
          return false;
      } finally {
          // The four close calls share one try, so if the first one throws, the later ones are
          // skipped. A false returned from this finally block replaces any earlier return or
          // exception.
          try {
              if (resultSet != null) resultSet.close();
              if (resultSet2 != null) resultSet2.close();
              if (statement != null) statement.close();
              if (statement2 != null) statement2.close();
          } catch (Exception e) {
              XMLSchemaUIPlugin.getDefault().writeLog(4, 0, e.getMessage(), e);
              resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.DROP_XSD_EXCEPTION_ERROR, new Object[]{outItemName}));
              if (e.getMessage() != null && e.getMessage().length() > 0)
                  resultsView.appendThrowable(cmd, e);
              resultsView.appendStatusMessage(cmd, e.getLocalizedMessage());
              resultsView.updateStatus(cmd, 6); 
              return false;
          }
          
          // Checked in finally, so even a query that returned no rows ends here: no OBJECTINFO row
          // leaves objectInfoDoc null, no matching component leaves droppedXSDComponentID null,
          // and either one aborts with the no-metadata message.
          if (objectInfoDoc == null || droppedXSDComponentID == null) {
              resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.DROP_XSD_NO_METADATA_ERROR, new Object[]{outItemName}));
              resultsView.updateStatus(cmd, 6);
              return false;
          }
      }

      return true;
   }


   /*
    * STEP 4: abort if any XSD depends on the dropped one, otherwise collect the remaining XSDs of the XML schema
    */
   private boolean getDependentDocuments () {
    String droppedXSDdocID = droppedXSDComponentID;
    // first check "dependent" schema(s) at the sub-document level:
    String dependentXSDsXPath = 
        "//schemaDocInfo/import[@docID='" + droppedXSDdocID + "']/.. | "
        + "//schemaDocInfo/include[@docID='" + droppedXSDdocID + "']/.. | "
        + "//schemaDocInfo/redefine[@docID='" + droppedXSDdocID + "']/..";
    NodeList dependentXSDNodeList = XMLUtility.findNodesForXPathExpression(objectInfoDoc, dependentXSDsXPath, objectInfoDoc);
    
    if (dependentXSDNodeList.getLength() != 0) {  // found some dependents
        // find the namespace of the dependents
        String[] targetNames = new String[dependentXSDNodeList.getLength()]; 
        String[] schemaLocations = new String[dependentXSDNodeList.getLength()];
        for (int i=0; i<dependentXSDNodeList.getLength(); i++) {
            Node schemaDocInfo = dependentXSDNodeList.item(i);
            NodeList children = schemaDocInfo.getChildNodes();
            for (int j=0; j<children.getLength(); j++) {
                Node child = children.item(j);
                if (child.getNodeName().equals("targetNamespace") && 
                        child.getFirstChild() != null &&
                        child.getFirstChild().getNodeType() == Node.TEXT_NODE)
                    targetNames[i] = child.getFirstChild().getNodeValue();  
                if (child.getNodeName().equals("schemaLocation") && 
                        child.getFirstChild() != null &&
                        child.getFirstChild().getNodeType() == Node.TEXT_NODE)
                    schemaLocations[i] = child.getFirstChild().getNodeValue();
            }
        }
        
        // now with the namespaces and locations, find any XSDs that are dependents
        EList xmlSchemaDocs = xmlSchema.getXmlSchemaDocs();
        for (Iterator xsdIt = xmlSchemaDocs.iterator(); xsdIt.hasNext();) {
            DB2XMLSchemaDocument doc = (DB2XMLSchemaDocument)xsdIt.next();
            String targetNameSpace = doc.getTargetNamespace();
            String schemaLocation = doc.getSchemaLocation();
            boolean nameSpaceIdentical = false;
            boolean locationIdentical = false;
            
            // iterate through all the namespaces (multiple possible when a schema imports more than one schema)
            for (int i=0; i<targetNames.length; i++) {
                if (((targetNameSpace == null && targetNames[i] == null) || 
                        (targetNameSpace != null && targetNameSpace.equals(targetNames[i]))) &&
                    ((schemaLocation == null && schemaLocations[i] == null) || 
                        (schemaLocation != null && schemaLocation.equals(schemaLocations[i])))) {
                    nameSpaceIdentical = true;
                    locationIdentical = true;
                }
            }
            
            // both checks must be true to be a dependent doc
            if (locationIdentical && nameSpaceIdentical) {
                if (dependentXSDs == null) 
                    dependentXSDs = new HashSet(dependentXSDNodeList.getLength()); 
                dependentXSDs.add(doc);
            }
        }
        
        ResultsViewAPI resultsView = ResultsViewAPI.getInstance();
        if (dependentXSDs != null && dependentXSDs.size() > 0) {
            // put the info in a list and tell a message to the output view
            StringBuffer depDocs = new StringBuffer();
            for (Iterator depXSDIt = dependentXSDs.iterator(); depXSDIt.hasNext();) {
                DB2XMLSchemaDocument doc = (DB2XMLSchemaDocument)depXSDIt.next();
                depDocs.append(doc.getName());
                if (depXSDIt.hasNext()) 
                    depDocs.append(", ");
            }
            depDocs.append(".");
            
            String arg1 = depDocs.toString();
            String message = NLS.bind(XMLSchemaUIMessages.DROP_XSD_DEPENDENT_XSDS, new Object[] { outItemName, arg1 });
            resultsView.appendStatusMessage(cmd, message);
            resultsView.updateStatus(cmd, 6);
            return false;
        }
        else {
            // Dependents were found in the metadata, but none matched a model document. The drop
            // is still refused, naming the dependents by their locations in the metadata.
            StringBuffer depLocs = new StringBuffer();
            for (int i=0; i<schemaLocations.length; i++) {
                depLocs.append(schemaLocations[i]);
                if (i < schemaLocations.length - 1)
                    depLocs.append(", ");
            }
            depLocs.append(".");
            resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.DROP_XSD_DEPENDENT_XSDS, new Object[] { outItemName, depLocs.toString() }));
            resultsView.updateStatus(cmd, 6);
            return false;
        }

    }
    else {// no dependents: collect all the other XSDs
    
        boolean deletedTheDropped = false;
        for (Iterator xsdIt = xmlSchema.getXmlSchemaDocs().iterator(); xsdIt.hasNext();) {
            DB2XMLSchemaDocument doc = (DB2XMLSchemaDocument)xsdIt.next();
            if (!droppedXSD.equals(doc)) {
                if (remainingXSDs == null) 
                    remainingXSDs = new HashSet();
                remainingXSDs.add(doc);
            } else
                 deletedTheDropped = true;
        }
        // all looks OK!
        return deletedTheDropped;
    }
   }

    /*
     * STEP 5: deregister the XML Schema and re-register the remaining XSDs
     */
  
   private boolean dropAndReregister () { 
       
    boolean reregister = true;
	// No remaining documents means the whole XML schema disappears. The user must confirm that
	// before anything is deregistered.
	if (remainingXSDs == null || remainingXSDs.size() == 0) {
	    // The last xsd has been selected for drop, so drop the parent XSR object
	    reregister = false;
	    boolean dropIt = MessageDialog.openConfirm(window != null ? window.getShell() : null, 
	            XMLSchemaUIMessages.DROP_SCHEMA_MESSAGE_DIALOG_TITLE, 
	            NLS.bind(XMLSchemaUIMessages.DROP_SCHEMA_MESSAGE_DIALOG, new Object[] { outItemName, xmlSchema.getName() }));

	    if (!dropIt) {
	        ResultsViewAPI resultsView = ResultsViewAPI.getInstance();
	        resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.DROP_SCHEMA_CANCELLED_BY_USER, new Object[]{outItemName}));
	        resultsView.updateStatus(cmd, 6);
	        return false;
	    }
	}

    String comment = xmlSchema.getDescription();          // we will try to keep the same comment if any
    boolean savedAutoCommit = false;
    boolean autoCommitBefore = false;
   
    ResultsViewAPI resultsView = ResultsViewAPI.getInstance();
    try {
      try {
        // The original auto-commit state is recorded before it is changed. savedAutoCommit lets
        // the finally block restore it only when it was actually read.
        autoCommitBefore = con.getAutoCommit();
        savedAutoCommit = true;
        con.setAutoCommit(false);

        // deregister/drop the XML schema.
        try {
            resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.DROP_STARTED, new Object[]{outItemName}));
            resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.DROP_XSD_SCHEMADROP_STARTED, new Object[]{outItemName, xmlSchema.getName()}));
        
            // Deregistration happens on the same connection with auto-commit off, so a later
            // failure can roll it back together with the re-registration.
            XMLSchemaUtility.deregisterXMLSchema(schema, conInfo, xmlSchema, false, true);
            
            resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.DROP_XSD_SCHEMADROP_SUCCESS, new Object[]{outItemName, xmlSchema.getName()}));
        } catch (Exception e) {
            resultsView.updateStatus(cmd, 6);
            resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.DROP_XSD_SCHEMADROP_FAILED, new Object[]{outItemName, xmlSchema.getName()}));
            throw e;
        }

        // now unless the drop XSD was last one, register back the remaining XSDs
        if (!reregister) {
            resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.DROP_SUCCESS, new Object[]{outItemName}));
            resultsView.updateStatus(cmd, 3);  
            return true;
        }
        
        //now re-register the rest; find the primary schema first
        DB2XMLSchemaDocument primary = null;                
        for (Iterator it = remainingXSDs.iterator(); it.hasNext();) {
            DB2XMLSchemaDocument doc = (DB2XMLSchemaDocument)it.next();
            if (doc.isPrimary()) {
                primary = doc;
                break;
            }
        }
                         
        // determine if decomposition is used
        DB2XMLSchemaDecomposition decomp = xmlSchema.getDecomposition();
        boolean isDecomp = true;
                 
        // A decomposition value of 1 disables decomposition for the new registration; any other
        // value, or no decomposition object, keeps it enabled.
        if (decomp != null && decomp.getValue() == 1)
            isDecomp = false;        
             
        try {
            resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.DROP_XSD_SCHEMAREREGISTER_STARTED, new Object[]{outItemName, xmlSchema.getName()}));
                              
            // The set is copied into a list because registerXMLSchema takes a list. Iteration
            // order of the HashSet is unspecified.
            XMLSchemaUtility.registerXMLSchema(conInfo, new ArrayList(remainingXSDs), primary, 
                                schema, xmlSchema.getName(), comment, isDecomp); 
            resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.DROP_XSD_SCHEMAREREGISTER_SUCCESS, new Object[]{outItemName, xmlSchema.getName()}));
         } catch (Exception e) {
             resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.DROP_XSD_SCHEMAREREGISTER_FAILED, new Object[]{outItemName, xmlSchema.getName()}));
             resultsView.appendThrowable(cmd, e);
             resultsView.updateStatus(cmd, 6);
             throw e;
         }

         con.commit();
         resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.DROP_SUCCESS, new Object[]{outItemName}));        
         resultsView.updateStatus(cmd, 3);     
         return true;
      } catch (ClassNotFoundException e) {
         resultsView.appendThrowable(cmd, e);
         resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.REGISTER_DRIVER_OV_ERROR, new Object[]{outItemName}));
         throw e; 
      } catch (NoSuchMethodException e) {
         resultsView.appendThrowable(cmd, e);
         resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.REGISTER_DRIVER_OV_ERROR, new Object[]{outItemName}));
         throw e; 
      } catch (IllegalAccessException e) {
         resultsView.appendThrowable(cmd, e);
         resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.REGISTER_DRIVER_OV_ERROR, new Object[]{outItemName}));
         throw e; 
      } catch (ClassCastException e) {
         resultsView.appendThrowable(cmd, e);
         resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.REGISTER_DRIVER_OV_ERROR, new Object[]{outItemName}));
         throw e; 
      }
    } catch (Exception exception) {   // final messages and ending
         XMLSchemaUIPlugin.getDefault().writeLog(4, 0, exception.getMessage(), exception);
         
         resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.DROP_XSD_EXCEPTION_ERROR, new Object[]{outItemName}));
         if (exception.getMessage() != null && exception.getMessage().length() > 0) {
             resultsView.appendThrowable(cmd, exception);
             resultsView.appendStatusMessage(cmd, exception.getLocalizedMessage());
         }
         resultsView.updateStatus(cmd, 6); 

         try {
             // Returns true even after a rollback, so run() still refreshes the server explorer
             // after a failure.
             con.rollback();
             resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.ROLLBACK_SUCCESS, new Object[]{outItemName}));   
             return true;
         } catch (Exception e)  {
             XMLSchemaUIPlugin.getDefault().writeLog(4, 0, e.getMessage(), e);
             if (e.getMessage() != null && e.getMessage().length() > 0) {
                 resultsView.appendThrowable(cmd, e);
                 resultsView.appendStatusMessage(cmd, e.getLocalizedMessage());
             }
             resultsView.appendStatusMessage(cmd, NLS.bind(XMLSchemaUIMessages.ROLLBACK_FAILURE, new Object[]{outItemName}));   
             return true;
         }
    } finally {
         // Auto-commit is restored on every path, including the early return and the rollback.
         // Failures while restoring are ignored.
         if (savedAutoCommit) {
             try {
                 con.setAutoCommit(autoCommitBefore);
             } catch (SQLException ignored) {}
         }
    }    
   }


   /**
    * Display an error message box
    * 
    * @param message the message for the message box
    */
   private void displayErrorMessageBox(String message)
   {
      MessageDialog.openError(window != null ? window.getShell() : null, XMLSchemaUIMessages.DROP_XSD_ERROR_TITLE, message);          
   }
   
   /**
    * This will refresh the server explorer for the appropriate database
    */
   private void refreshServerExplorer()
   {
       DB2Version db2Version = DB2Version.getSharedInstance(conInfo);
       // For a DB390 database the whole shared database is refreshed. Otherwise only the
       // containing schema is refreshed.
       if (db2Version.isDB390()) {
           if (conInfo.getSharedDatabase() != null)
               IServicesManager.INSTANCE.getServerExplorerRefreshService().refresh(conInfo.getSharedDatabase());
       } else {           // refresh the XMLSchemas folder       
           if (schema != null)     
               IServicesManager.INSTANCE.getServerExplorerRefreshService().refresh(schema);
       }
   }
}
