package com.ibm.datatools.db2.luw.serverdiscovery;

import com.ibm.datatools.db2.luw.serverdiscovery.models.FederatedObject;
import com.ibm.datatools.db2.luw.serverdiscovery.models.Server;

import java.awt.Window;
import java.io.Reader;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JDialog;

/**
 * Discover relational objects
 * 
 */
public class RelationalDiscovery extends BaseDiscovery {

	/**
	 * set by doDiscovery
	 */
	protected volatile boolean hasErrors = false;

	/**
	 * approximate error mesage
	 */
	protected volatile String errorMessage = null;

	/**
	 * if a filter is applied, set it in this object
	 */
	protected volatile Object[][] filterData = null;


	public RelationalDiscovery()
	{		
		// Relational discovery has no dialog step; doDiscovery runs directly on the caller's
		// thread.
		setRunDoDiscoveryAtDlgEnd(false);
	}

	/**
	 * get the supported discovery types for this object type
	 * 
	 * @return int
	 */
	public int getSupportedTypes()
	{
		// A bit mask, not one type; buildDialog acts only when the requested types are exactly 8.
		return 9;
	}

	/**
	 * get the error message
	 * @return String
	 */
	public String getErrorMessage()
	{
		return errorMessage;
	}

	/**
	 * allows callers to check easily whether there was an error.
	 * @return boolean
	 */
	public boolean hasErrors()
	{
		return hasErrors;
	}

	/**
	 * Do discovery on a wrapper using the supplied parameters
	 * @throws Exception
	 */
	protected JDialog buildDialog(Window p) throws Exception
	{
		try {
			switch (getTypes()) {				
				case 8:
					doDiscovery();
					break;
				default:
					// Types other than exactly 8 do nothing, so no found objects are set and the
					// caller gets null.
					return null;
			}

		} catch (Exception e) {
			throw e;
		}
		return null;
	}

	/**
	 * Do wrapper discovery on the same thread.
	 * 
	 * @return boolean
	 * @throws Exception
	 */
	protected boolean doDiscovery() throws Exception
	{
		// ---------------------
		// Reset error variables
		// ---------------------
		hasErrors = false;
		errorMessage = null;
		try {

			if (getTypes() == 8) {
				// runServerDiscovery returns true when a document came back, so hasErrors is true
				// only when no document was returned.
				hasErrors = !runServerDiscovery();
			}
		}
		catch (Exception e)
		{
			throw e;
		}
		return !hasErrors;
	}


	/**
	 * Run discovery to get information about servers (userids, addresses,
	 * etc). The input document has the form <input> <wrapper_lib>xxx</wrapper_lib> <variable
	 * name="WRAPPER_NAME">oos703</variable> </input>
	 * 
	 * @return boolean - true if a discovery document was returned
	 * @throws Exception
	 */
	protected boolean runServerDiscovery() throws Exception
	{
		errorMessage = null;
		Reader xmlDocument = null;
		Vector federatedObjects = null;
		String wrapperName = null;
		String libName = null;
		//
		// Run the discovery
		//
		wrapperName = getWrapper().getName();
		libName = getWrapper().getLibraryName();
		StringBuffer inputdoc = new StringBuffer(
				"<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		inputdoc.append("<!DOCTYPE input SYSTEM \"WrapperDiscovery.dtd\">\n");
		inputdoc.append("<input>\n").append(
				"<wrapper_lib>");
		inputdoc.append(libName).append("</wrapper_lib>\n").append("<variable name=\"WRAPPER_NAME\">");
		inputdoc.append(wrapperName).append("</variable>\n").append("<variable name=\"DISCOVERY_TYPE\">");
		// The wrapper and library names are appended without XML escaping, so they must not hold
		// markup characters.
		inputdoc.append("SERVER").append("</variable>\n").append("</input>\n");
		boolean err = false;
		try {

			xmlDocument = WrapperUtil.getXMLDocument(inputdoc.toString(), getWrapper(),
					getDatabase(), getConnectionInfo(),  this);

			if (xmlDocument != null) {
				federatedObjects = WrapperUtil.parseXMLIntoFederatedObjects(
						xmlDocument, getDatabase(), getConnectionInfo(), this);
				int i, recCount;
				if (federatedObjects != null) {
					for ( i = 0, recCount = federatedObjects.size(); i < recCount; i++) {
						// Every parsed object is cast to Server without a check; any other type
						// throws ClassCastException. A server with no options throws
						// NullPointerException here.
						Server server = (Server) federatedObjects.elementAt(i);
						Hashtable options = server.getOptions();
						String nodeName = (String) options.get("NODE");
						String dbName = (String) options.get("DBNAME");
						// For Datasource wrapper, this is what it is supposed
						// to be
						if (nodeName != null && nodeName.length() > 0) {
							// A non-empty NODE option takes priority; otherwise the name comes
							// from DBNAME, which may itself be null.
							server.setName(nodeName);
						} else {
							// For DRDA/UDB wrapper, this is the nickname
							server.setName(dbName);
						}

					}
					// Filter out servers whose dbNames are the same as this one
					String dbName;
					dbName = getDatabase().getName();
					// Only for the DRDA wrapper, case-insensitive, are servers that point back to
					// the current database removed.
					if (wrapperName != null && dbName != null && wrapperName.equalsIgnoreCase("DRDA")) {
						filterServerObjects(dbName, federatedObjects);
					}

				}
				setFoundObjects(federatedObjects);
			}
			if (errorMessage != null) {
				ServerdiscoveryPlugin.getDefault().trace("Error:"+errorMessage);
			}
		} catch (Exception e) {
			err = true;
			ServerdiscoveryPlugin.getDefault().trace("Exception:"+e);
			e.printStackTrace();
			throw e;
		}

		// Reached only when no exception was thrown, so err is always false here and the result
		// depends solely on whether a document came back.
		if (xmlDocument != null || err) {

			return true;
		} else {
			return false;
		}
	}

	/**
	 * If a server object's dbname is the same as the dbname of the given
	 * database, then remove it from the foundObjects vector
	 * 
	 * @param dbName
	 *           name of the database
	 * @param foundObjects
	 *           objects to filter
	 */
	public void filterServerObjects(String dbName, Vector foundObjects) {
		// Walks backwards so removing an element does not shift the ones still to be checked.
		// Matching on DBNAME is case-sensitive, unlike the wrapper name check.
		for (int i = foundObjects.size() - 1; i >= 0; i--) {
			FederatedObject fObj = (FederatedObject) foundObjects.elementAt(i);
			if (fObj == null)
				continue;

			if (fObj instanceof Server) {
				Server server = (Server) fObj;
				Hashtable options = server.getOptions();
				if (options == null)
					continue;
				// Get the db name
				String serverDbName = (String) options.get("DBNAME");
				if (serverDbName == null)
					continue;
				if (serverDbName.equals(dbName)) {
					foundObjects.removeElementAt(i);
				}
			}

		}
	}
	
}
