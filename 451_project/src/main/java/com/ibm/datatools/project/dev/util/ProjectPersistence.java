package com.ibm.datatools.project.dev.util;

import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.db.models.db2.DB2ModelPackage;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * Helpers that save and load SQL model objects as EMF resources inside a project, and turn SQL
 * identifiers into file names.
 */
public class ProjectPersistence {
	
	/**
	 * Builds a file name from the object's name that no member of the project already uses, trying
	 * name, then name_1, name_2 and so on until findMember returns null.
	 */
	protected static String createUniquePathName(IProject aProj, SQLObject anObj) {
		String fname = null;
		String extension = "";
		int counter = 1;
		String name = anObj.getName();
		
		fname = equalizeForFileSystem(name) + extension;
		while (aProj.findMember(fname) != null) {
			fname = anObj.getName();
			fname = equalizeForFileSystem(fname) + "_" + counter++ + extension;
		}
		
		return fname;
	}
	
	/**
	 * Does nothing when either argument is null or no resource set is available; an object without
	 * a resource gets a new one under the project.
	 */
	public static void save(SQLObject anObj, IProject aProj) {
		if (anObj == null || aProj == null) return;
		
		ResourceSet rs = EMFUtilities2.getResourceSet();
		if (rs != null) {
			Resource res = anObj.eResource();
			if (res == null) {
				String pathName = aProj.getName() + '/' + createUniquePathName(aProj, anObj);
				res = rs.createResource(URI.createPlatformResourceURI(pathName));
			}
			EList contents = res.getContents();
			// Clearing first leaves the object as the only root of the resource, so a resource
			// reused from the object keeps just this one entry.
			contents.clear();
			contents.add(anObj);
			save(res);
		}
	}
	
	/**
	 * Writes the resource as UTF-8 with an XML declaration; a null resource is skipped, an
	 * IOException is logged and not rethrown.
	 */
	public static void save(Resource res) {
		Map options = new HashMap();
		options.put(XMLResource.OPTION_ENCODING, "UTF-8");
		options.put(XMLResource.OPTION_DECLARE_XML, Boolean.TRUE);
		options.put(XMLResource.OPTION_LINE_WIDTH, new Integer(15));
		try {
			if (res != null) {
				res.save(options);
				try {
					// Refreshes the workspace file so the workspace sees the file just written; a
					// CoreException from the refresh is ignored.
					EMFUtilities2.getIFile(res).refreshLocal(1, null);
				} catch (CoreException e) { }
			}
		} catch (IOException e) {
			DevPlugin.writeLog(Status.ERROR, 0, e.getMessage(), e);
		}
	}
	
	/**
	 * Returns the first root of the given class from the file, or null when the file is null or
	 * holds no such object.
	 */
	public static SQLObject loadSQLObject(IFile aFile, String className) {
		if (DevPlugin.getTraceManager().isTraceable("project", Level.FINER))
			DevPlugin.getTraceManager().entering("ProjectPersistence", "loadSQLObject()", new Object[] { aFile });
		
		SQLObject sql = null;
		Resource res=null;
		if (aFile != null) {
			res = EMFUtilities2.getEMFResource(aFile);
			if (res != null) {
			    sql = (SQLObject) getObjectByType(res, className);
			} else {
				// Falls back to loading by path when no EMF resource is held for the file yet.
				res = load(aFile.getFullPath().toOSString());
				sql = (SQLObject) getObjectByType(res, className);
			}			
		}

		if (DevPlugin.getTraceManager().isTraceable("project", Level.FINER))
			DevPlugin.getTraceManager().exiting("ProjectPersistence", "loadSQLObject()", new Object[] { String.valueOf(sql) });
		
		return sql;
	}
	
	/**
	 * Fully qualified names of the three known DB2 classes are cut to their simple names, since
	 * the classifier is looked up by simple name in the DB2 package; other names are passed on
	 * unchanged.
	 */
	public static Object getObjectByType(Resource aRes, String aClassName)
	{
		Object obj = null;
		if (aRes != null && aClassName != null)	{
			if (aClassName.equalsIgnoreCase("com.ibm.db.models.db2.DB2Procedure")) 
				aClassName = "DB2Procedure";
			else if (aClassName.equalsIgnoreCase("com.ibm.db.models.db2.DB2UserDefinedFunction"))
				aClassName = "DB2UserDefinedFunction";
			else if (aClassName.equalsIgnoreCase("com.ibm.db.models.db2.DB2Jar"))
				aClassName = "DB2Jar";
			obj = EcoreUtil.getObjectByType(aRes.getContents(), DB2ModelPackage.eINSTANCE.getEClassifier(aClassName));
		}
		return obj;
	}
	
	/**
	 * Loads the file into the shared resource set, creating the resource on demand; a null name
	 * gives null.
	 */
	protected static Resource load(String aFileName) {
		Resource res = null;
		if (aFileName == null) return res;
		
		ResourceSet rs = EMFUtilities2.getResourceSet();
        URI uri = URI.createFileURI(aFileName);
        res = rs.getResource(uri, true); // If we created this ResourceSet, then creating on demand works OK

		return res;
	}

	
	public static String getResFileName(Resource aRes) {
		return aRes.getURI().toFileString();
	}
		
	/**
	 * Appends fname to url, escaping characters as percent codes: '#' always, and ':', '*', '?',
	 * '"', '<', '>', '|' only on Windows. Backslashes always become '/'. For example "a*b" becomes
	 * "a%2Ab" on Windows.
	 */
	public static void nameEncoding(ReuseStringBuffer url, String fname){
		
		// only Windows file systems need most of these characters escaped
		boolean windows = System.getProperty("os.name").indexOf("Win")>-1;
	
		int len = fname.length();
	
		for (int i=0; i<len; i++){
			char c = fname.charAt(i);
			switch (c){
			  
				case ':':// only windows needs to care about ':' in a file name, check the URL affix
					if (windows && i>1) { // affix is {driver-letter}':'
						url.append("%3A");
					}
					else {
					url.append(c); // Linux does not care about ':'
					}
					break;
			                  
				case '*':
					if (windows) {
					  url.append("%2A");  // windows fs does not like '*' in file names
					}
					else {
					  url.append(c); // Linux does not care about '*'
					}
					break;
	                  
				case '\\': // source might come from Linux or different fs
					url.append("/"); // use file separator '/'
					break;
					
				case '?':
					if (windows) {
					  url.append("%3F");  // windows fs does not like '?' in file names
					}
					else {
					  url.append(c); // Linux does not care about '?'
					}
					break;
	
				case '"': // QualifiedIdentifier can contain double quote 
					if (windows) {
					  url.append("%22");  // windows fs does not like " in file names
					}
					else {
					  url.append(c); // Linux does not care about double quote
					}
					break;
				
				case '<': // QualifiedIdentifier can contain '<'
					if (windows) {
					  url.append("%3C");  // windows fs does not like < in file names
					}
					else {
					  url.append(c); // Linux does not care about '<'
					}
					break;
				
				case '>': // QualifiedIdentifier can contain '>'
					if (windows) {
					  url.append("%3E");  // windows fs does not like > in file names
					}
					else {
					  url.append(c); // Linux does not care about '>'
					}
					break;
	            	                  
				case '|':
					if (windows) {
					  url.append("%7C");  // windows fs does not like '|' in file names
					}
					else {
					  url.append(c); // Linux does not care about '|'
					}
					break;
	
				case '#': 
					url.append("%23");  // EMF uses '#' as a deliminiter between resource and path, we need to escape it
					break;
	
				default:
					url.append(c);
			}
		}
	}

	/**
	 * Turns an SQL identifier into a file-name part: trims it, unquotes a delimited identifier and
	 * then escapes it through nameEncoding. For example "\"A\"\"B\"" becomes A"B before escaping.
	 */
	protected static String equalizeForFileSystem(String anSQLIdentifier) {
		String sqlIdentifier = anSQLIdentifier.trim();
		ReuseStringBuffer identBuff = ReuseStringBuffer.getBuffer();
		
		// Strips the surrounding quotes and removes doubled quotes of a delimited identifier
		if (sqlIdentifier.startsWith("\"")) {
			// Assumes a closing quote at the end, since the last character is dropped without
			// checking it.
			sqlIdentifier = sqlIdentifier.substring(1, sqlIdentifier.length()-1);
			int posb = 0;
			int posc = sqlIdentifier.indexOf("\"\"");
		
			if (posc>-1) {		
				while (posc>-1) {
					identBuff.append(sqlIdentifier.substring(posb, posc + 1));
					posb = posc + 2;
					posc = sqlIdentifier.indexOf("\"\"", posb);
				}
				identBuff.append(sqlIdentifier.substring(posb));
				sqlIdentifier = identBuff.toString();
				// The buffer is emptied because nameEncoding appends to this same buffer.
				identBuff.setLength(0);
			}
		}
		nameEncoding(identBuff, sqlIdentifier);
		
		return ReuseStringBuffer.toString(identBuff);
	}
}
