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

public class DCPLoader {

	/** The loaded project. It may be <code>null</code> if the loading failed. */
	protected RLProject myProject;
	protected HashMap myConnections;
	
	/**
	 * Creates a new instance.
	 */
	public DCPLoader() {
		super();
	}

	public void loadProject(String path) throws FileNotFoundException, Exception {
		loadProject(new File(path));
	}
	
	public void loadProject(File file) {
		Resource resource = loadResource(file);
		Object c = null;
		if (resource != null) {
			// myProject stays at its previous value when the resource could not be obtained.
			myProject = extractProject (resource.getContents());
			myConnections = null;
		}
	}
	
	public Resource loadResource(File file) {
		
		String url = openURL(file.getAbsolutePath());
		// Passing true asks the resource set to load the resource on demand; a failure surfaces
		// from the EMF call rather than as a null return.
		final Resource resource = SQLModelPlugin.getResourceSet().getResource(URI.createURI(url), true);
		
    	return resource;
	}
	
	public RLProject getProject (){
		return myProject;
	}
	
	/**
	 * Rows are { name, JDBC URL }. Each call after a project is loaded fills the list and
	 * rebuilds the name map.
	 */
	public ArrayList getConnectionInfo() {
		ArrayList result = new ArrayList(7);
		if (myProject != null) {
			myConnections = new HashMap(7);
			for (Iterator iter = myProject.getConnection().iterator(); iter.hasNext(); ) {
				RLDBConnection conn = (RLDBConnection)iter.next();
				String name = conn.getName();
				String url = conn.getJDBCUrl();
				
				result.add(new String[] { name,url });
				// Connections with duplicate names overwrite earlier entries, so getConnection
				// finds the last one.
				myConnections.put(name,conn);
			}
		}
		return result;
	}
	
	/** Return the connection corresponding to the name in the project, or <code>null</code> if not found. */
	public RLDBConnection getConnection(String connname) {
		RLDBConnection retval = null;
		if (myConnections != null) {
			retval = (RLDBConnection)myConnections.get(connname);
		}
		return retval;
	}
	
	protected String openURL( String path){
    	// Windows paths such as C:\p\x.dcp need "file:/" so the drive letter becomes the first
    	// path segment, giving file:/C:/p/x.dcp.
    	boolean bIsWin = (System.getProperty("os.name").indexOf("Win") > -1)?true:false; //$NON-NLS-1$ //$NON-NLS-2$

    	// to encode file name
    	ReuseStringBuffer strBuf = ReuseStringBuffer.getBuffer(128);

    	// "file:/" or "file:"
    	strBuf.append("file:"); //$NON-NLS-1$
    	if (bIsWin) {
    		strBuf.append('/');
    	}
    	projnameEncoding(strBuf, path);

    	String full_path = ReuseStringBuffer.toString(strBuf);
		return full_path;
	}

	protected static void projnameEncoding(ReuseStringBuffer strBuf, String path)
	{
		boolean bIsWin = (System.getProperty("os.name").indexOf("Win") > -1)?true:false; //$NON-NLS-1$ //$NON-NLS-2$
		int size = path.length();
		for (int i = 0; i < size; i++) {
			char c = path.charAt(i);

			switch (c) {
			// Backslashes become URI path separators; a Windows "C:\a#b" becomes "C:/a%23b".
			case '\\' :
				strBuf.append("/"); //$NON-NLS-1$
				break;
			case '|' :
				if (bIsWin) {
					strBuf.append("%7C"); //$NON-NLS-1$
				} else {
					strBuf.append(c);
				}
				break;
			case '"' :
				if (bIsWin) {
					strBuf.append("%22"); //$NON-NLS-1$
				} else {
					strBuf.append(c);
				}
				break;
			// Always escaped, on every platform, because '#' would otherwise start a URI fragment.
			case '#' :
				strBuf.append("%23"); //$NON-NLS-1$
				break;
			case '<' :
				if (bIsWin) {
					strBuf.append("%3C"); //$NON-NLS-1$
				} else {
					strBuf.append(c);
				}
				break;
			case '>' :
				if (bIsWin) {
					strBuf.append("%3E"); //$NON-NLS-1$
				} else {
					strBuf.append(c);
				}
				break;
			case ':' :
				// keep the drive letter colon on Windows
				if (bIsWin && i > 1) {
					strBuf.append("%3A"); //$NON-NLS-1$
				} else {
					strBuf.append(c);
				}
				break;
			case '*' :
				if (bIsWin) {
					strBuf.append("%2A"); //$NON-NLS-1$
				} else {
					strBuf.append(c);
				}
				break;
			case '?' :
				if (bIsWin) {
					strBuf.append("%3F"); //$NON-NLS-1$
				} else {
					strBuf.append(c);
				}
				break;
			default :
				strBuf.append(c);
				break;
			}
		}
	}

	/**
	 * Returns the first RLProject among the resource roots, or null when none is present.
	 */
	protected RLProject extractProject(EList list) {
		Iterator iter = list.iterator();
		while (iter.hasNext()) {
			Object obj = iter.next();
			if (obj instanceof RLProject) {
				return (RLProject)obj;
			}
		}
		return null; // Unknown file format
		
	}
}
