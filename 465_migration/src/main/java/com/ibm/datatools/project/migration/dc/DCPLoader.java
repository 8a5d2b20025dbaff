package com.ibm.datatools.project.migration.dc;

import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.etools.rlogic.RLDBConnection;
import com.ibm.etools.rlogic.RLProject;
import com.ibm.etools.sqlmodel.SQLModelPlugin;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * The DCPLoader class encapsulates the process of loading a DC project from a data collector file 
 * (i.e. a serialized .dcp file). Clients should create an instance of this class and use it to load
 * a DC project. Only one project can be loaded by each instance.
 */
public class DCPLoader {

	/**
	 * Stays null until a load finds an RLProject in the resource contents. A failed or empty load
	 * leaves any earlier value in place.
	 */
	protected RLProject myProject;
	/**
	 * Maps connection name to RLDBConnection. It is rebuilt by each getConnectionInfo call
	 * that runs after a project is loaded.
	 */
	protected HashMap myConnections;

	/**
	 * Load a DC project from a 'fully qualified and well formed' string which points 
	 * to the raw dcp file.
	 * 
	 * @param aProjectFileName Fully qualified project filename.  The filename should be valid - null, relative names or 
	 *						non-existent files are not supported.
	 * @throws FileNotFoundException
	 * @throws Exception
	 */
	public void loadProject(String aProjectFileName) throws FileNotFoundException, Exception {
		File myProjFile = new File(aProjectFileName);
		// pass file to the File overload of loadProject.
		loadProject(myProjFile);
	}

	/**
	 * A null resource leaves myProject unchanged. A resource without an RLProject sets it to null.
	 */
	public void loadProject(File myFile) {
		// after file exists, need the URI version of the file 		
		Resource myResource = loadResource(myFile);
		EList myExtent = null;

		// load resource before trying to get the project object.
		if (myResource != null) {
			myExtent = myResource.getContents();
            myProject = extractProject(myExtent);					
            myConnections = null;
		}
	}

	/**
	 * Load the resource from the file.
	 * 
	 * @param myFile A valid file handle to a serialized dcp.
	 */
	public Resource loadResource(File myFile) {
		// The absolute path is used so that the URI built from it never depends on the working
		// directory.
		String fileName = myFile.getAbsolutePath();

		// open url for file
		String uriName = openURL(fileName);

		// Passing true makes the shared resource set load the file on demand. A file that was
		// already loaded comes back from the set instead of being read again.
		Resource myResource = SQLModelPlugin.getResourceSet().getResource(URI.createURI(uriName), true);
		return myResource;
	}

	/**
	 * Get the loaded project
	 */
	public RLProject getProject() {
		return myProject;
	}

	/**
	 * Get the connection information from the loaded project.  A list is returned 
	 * which consists of a list of (nameString,URL).  
	 * 
	 * The connections are NOT translated in any way - i.e. this method returns the raw
	 * connection info. in DC projects.  It is the responsibility of the caller to 
	 * handle the unpacking of the list, and possible translations or mapping of the connection to agree with DTP.
	 * 
	 * The RLDBConnection object can be obtained from using @see getConnection
	 */
	public ArrayList getConnectionInfo() {
		// Each entry is a String[2] of {name, JDBC URL}.
		ArrayList cons = new ArrayList(7);
		// a valid project exists
		if (myProject != null) {
			myConnections = new HashMap(7);
			for (Iterator i = myProject.getConnection().iterator(); i.hasNext();) {
				RLDBConnection con = (RLDBConnection) i.next();
				String name = con.getName();
				String url = con.getJDBCUrl();
				cons.add(new String[] {name, url});
				// A duplicate name keeps both entries in the list, but the map holds only the
				// later connection.
				myConnections.put(name, con);
			}
			return cons;
		} else {
			// no valid project to retrieve data from
			return cons;
		}
	}

	/**
	 * Retrieve a specific connection info by it's name.
	 * 
	 * @param name The connection name.
	 * @return The RLDBConnection object specified by the name.
	 */
	public RLDBConnection getConnection(String name) {
		// Returns null until getConnectionInfo has built the map, and also for unknown names.
		if (null != myConnections)
			return (RLDBConnection) myConnections.get(name);

		return null;
	}

	protected String openURL(String fname) {
		// This is a substring test, so any os.name that contains "Win" counts as Windows.
		boolean windows = 0 <= System.getProperty("os.name").indexOf("Win");
		ReuseStringBuffer url = ReuseStringBuffer.getBuffer(128);
		url.append("file:"); //$NON-NLS-1$
		//
		// On Windows the absolute path of the file does not begin with a slash, so one is added
		//
		if (windows)
			url.append('/');
		// For example, C:\a#b on Windows becomes file:/C:/a%23b. On other systems, /tmp/x becomes
		// file:/tmp/x.
		projnameEncoding(url, fname);
		return ReuseStringBuffer.toString(url);
	}

	/**
	 * Backslashes become forward slashes and '#' is always escaped. The other reserved characters
	 * are escaped only on Windows.
	 */
	protected static void projnameEncoding(ReuseStringBuffer url, String fname) {
		boolean windows = 0 <= System.getProperty("os.name").indexOf("Win");
		int len = fname.length();
		for (int i = 0; i < len; i++) {
			char c = fname.charAt(i);
			switch (c) {
				case'\\' :
					url.append("/");//$NON-NLS-1$
					break;
				case'#' :
					url.append("%23");//$NON-NLS-1$
					break;
				case'?' :
					if (windows)
						url.append("%3F");//$NON-NLS-1$
					else
						url.append(c);
					break;
				case'|' :
					if (windows)
						url.append("%7C");//$NON-NLS-1$
					else
						url.append(c);
					break;
				case'>' :
					if (windows)
						url.append("%3E");//$NON-NLS-1$
					else
						url.append(c);
					break;
				case'<' :
					if (windows)
						url.append("%3C");//$NON-NLS-1$
					else
						url.append(c);
					break;
				case'*' :
					if (windows)
						url.append("%2A");//$NON-NLS-1$
					else
						url.append(c);
					break;
				case'"' :
					if (windows)
						url.append("%22");//$NON-NLS-1$
					else
						url.append(c);
					break;
				case':' :
					//
					// If the url has a colon more than one char into it it has to be escaped as of %3A
					//
					if (windows && i > 1)
						url.append("%3A");//$NON-NLS-1$
					else
						url.append(c);
					break;
				default :
					url.append(c);
			}
		}
	}

	/**
	 * Returns the first RLProject in the extent, or null if the extent holds none or is empty.
	 */
	protected RLProject extractProject(EList extent) {
		RLProject proj = null;

		for (Iterator iter = extent.iterator(); iter.hasNext();) {
			Object obj = iter.next();
			if (obj instanceof RLProject) {
				proj = (RLProject) obj;
				return proj;
			}
		}
		return proj;
	}
}
