package com.ibm.datatools.routines.dbservices;

import java.util.Hashtable;
import java.util.List;

import org.eclipse.datatools.sqltools.result.IResultSetObject;

/**
 * This class provides run options for a call action
 */
public class RunOptions extends ServiceOptions {
	private boolean myDebug = false;
	private int myMaxRowsRetrieval = -1;
	private int myMaxColumnLength = 200;
	private int myServerPort = -1;
	private boolean myBuildBeforeRun = false;
	private Hashtable inputParamsProp = new Hashtable();

	// current package set (collection id) used when running the routine
	protected String myCollid = null;

	public boolean isDebug() {
		return myDebug;
	}
	/**
	 * Returns the max column length.
	 * @return int
	 */
	public int getMaxColumnLength() {
		return myMaxColumnLength;
	}
	
	/**
	 * Returns the max number of rows.
	 * @return int
	 */
	public int getMaxRowsRetrieval() {
		return myMaxRowsRetrieval;
	}
	/**
	 * Returns the server port
	 * @return int
	 */
	public int getServerPort() {
		return myServerPort;
	}

	public String getCollid() {	return myCollid; }
	
	public void setDebug(boolean b) {
		myDebug = b;
	}
	/**
	 * Sets the max column length
	 * @param i int
	 */
	public void setMaxColumnLength(int i) {
		myMaxColumnLength = i;
	}

	/**
	 * Sets the max number of rows to retrieve
	 * @param i int
	 */
	public void setMaxRowsRetrieval(int i) {
		myMaxRowsRetrieval = i;
	}
	
	/**
	 * Sets the server port
	 * @param i int
	 */
	public void setServerPort(int i) {
		myServerPort = i;
	}

	public void setCollid(String s) { myCollid = s; }
	
	/**
	 * Sets the buildBeforeRun.
	 * @param buildBeforeRun The buildBeforeRun to set
	 */
	public void setBuildBeforeRun(boolean buildBeforeRun) {
		myBuildBeforeRun = buildBeforeRun;
	}
	/**
	 * Gets the buildBeforeRun
	 * @return boolean
	 */
	public boolean isBuildBeforeRun() {
		return myBuildBeforeRun;
	}
	/**
	 * Adds a new given paramter to the properties hashtable.
	 * It is used for setting the property of a parameter
	 * It the parameter is a UDF the property is 'true'
	 * It the parameter is a SP the property is 'false'
	 * @param param The parameter to add to the Hashtable
	 * @param isUDF The property of a parameter whether it is a UDF
	 */
	public void addParamProperty(Object param, Boolean isUDF){
		if (param != null && isUDF != null){
			inputParamsProp.put(param, isUDF);
		}
	}
	
	/**
	 * Returns if the given parameter is a UDF
	 * @param param The given parameter to search in the hashtable
	 * @return boolean - true - it the parameter is a UDF, false - if the parameter is not a UDF or 
	 * there is no such parameter in the hashtable
	 */
	public boolean isParamAnUDF(Object param){
		if (param != null){
			Object value = inputParamsProp.get(param);
			boolean isUDF;
			if (value == null)
				isUDF =false;
			else
				isUDF = ((Boolean)value).booleanValue();
			return isUDF;
		}
		return false;
	}

	public String  getCurrentPackageSet() { return myCollid; }
	public void setCurrentPackageset(String collid) { myCollid = collid; }

	// the rows of the cursor OUT parameters of the last run, in the order of the parameters
	private List<IResultSetObject> cursorParamOutValues = null;

	public void setCursorParamOutValuesMap(List<IResultSetObject> values) { cursorParamOutValues = values; }
	public List<IResultSetObject> getCursorParamOutValuesMap() { return cursorParamOutValues; }

	// the parameters the routine is run with (the server's list where it differs from the model's); null for the routine's own
	private org.eclipse.emf.common.util.EList<org.eclipse.datatools.modelbase.sql.routines.Parameter> paramListForRun = null;

	public void setParamListForRun(org.eclipse.emf.common.util.EList<org.eclipse.datatools.modelbase.sql.routines.Parameter> parms) { paramListForRun = parms; }
	public org.eclipse.emf.common.util.EList<org.eclipse.datatools.modelbase.sql.routines.Parameter> getParamListForRun() { return paramListForRun; }

	/** The development project of the routine run (where its run settings and parameter values are kept). */
	private org.eclipse.core.resources.IProject myProject = null;

	public org.eclipse.core.resources.IProject getProject() { return myProject; }
	public void setProject(org.eclipse.core.resources.IProject project) { myProject = project; }

	/** The SQL path the routine runs with (its development project's), set as CURRENT PATH; none where null. */
	private String currentPath = null;

	public String getCurrentPath() { return currentPath; }
	public void setCurrentPath(String path) { currentPath = path; }
}
