/*
 * Holds the settings for generating Java data-access code from a table, an SQL statement or a
 * procedure: source objects, target project, container, package and type names, output options,
 * and which select, create, update, delete and merge variants to emit. Each setting has a matching
 * "changed" flag, which callers set to record that the user edited it. Several getters derive and
 * cache their value on first read, from typeElement or the container path, so typeElement should
 * be set before those getters are first called. setContainerName and setInterfaceName keep the
 * dependent test container and test name in step unless their changed flags are set. Static
 * helpers map JDBC type codes to type names and to Java types through plugin preferences, map Java
 * type names to SQL type names for Oracle and non-Oracle databases, build import lists, and
 * rewrite quotes and names.
 */
package com.ibm.datatools.javatool.ui.generate;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.core.util.ProjectHelper;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jdt.core.IType;

/**
 * Most fields start as null, "" or false and are only stored and returned by their accessors. The
 * project, containerName, interfacePackageName, testContainerName and testPackageName fields are
 * filled lazily on first read and then kept, so a later change to typeElement does not reach a
 * value that is already cached.
 */
public class GenCodeData {

	protected Table table;
	protected Procedure procedure;
	protected String sqlStmt;
	protected IProject project;

	/**
	 * Starts as "" rather than null, so callers reading it before setCurrentSchema get an empty
	 * name, not null.
	 */
	protected String currentSchema = "";
	protected String currentPath;

	protected String containerName;
	protected String interfacePackageName;
	protected String interfaceName; // java interface generated
	protected String interfaceMethodIdentifier = ""; // the identifier of method
														// in interface
	protected String handlerName; // name of beanHandler class

	/**
	 * Plain flag with its own changed flag, interfaceMergeChanged; nothing in this class reads it
	 * beyond the accessor.
	 */
	protected boolean interfaceMerge;
	
	protected IProject testProject;
	protected String testContainerName;
	protected String testPackageName;

	protected String interfaceTestName;
	protected String inlineSampleName;
	protected IConnectionProfile conProfile;
	/**
	 * Bean describing the procedure's parameters, stored for the generator; set through
	 * setProcParmBean.
	 */
	protected BeanInfo procParmBean;
	/**
	 * Stays null until setResultSets is called; getImportsforAnnotations reads element 0 whenever
	 * table is set, so a table-based run needs at least one bean here first.
	 */
	protected List<BeanInfo> resultSets = null; // list of beans, one for each
												// resultset
	protected IType typeElement;
	/**
	 * Holds a caller-built string of import statements; empty by default, not null.
	 */
	protected String importReturnTypes = "";

	/**
	 * Empty until setGenType is called; nothing in this class compares it against the GEN_FROM_*
	 * constants.
	 */
	protected String genType = "";

	protected boolean genMethodInterface = false; // generate methods in
													// interface (vs. in an
													// implementing class)
	protected boolean genInterfaceTest = false; // generate JUnit test for
												// interface
	protected boolean genInlineSample = false; // generate inline main style
												// snippet
	protected boolean genAlwaysJUnit = false;
	protected boolean genIncludeConn = false;
	protected boolean importJars = false;
	protected boolean doModifyPathWithRuntimeJars = false;
	protected String annSrcDir;
	protected String projectPathForJarFiles;
	protected String specificRuntimeLocation;
	protected boolean isEnableSQLCapturing = false;
	protected String pdqPropsDir = "";

	/**
	 * The only method-naming option that defaults to true; the generation-variant flags below all
	 * start false.
	 */
	protected boolean synchMethodIdentifierWithBean = true;
	protected boolean selectAll = false;
	protected boolean selectByParameters = false;
	protected boolean selectByObject = false;
	protected boolean createByParameters = false;
	protected boolean createByObject = false;
	protected boolean updateByParameters = false;
	protected boolean updateByObject = false;
	protected boolean deleteByParameters = false;
	protected boolean deleteByObject = false;
	protected boolean mergeByParameters = false;
	protected boolean mergeByObject = false;
	protected boolean asteriskForCols = false; 

	/**
	 * Shared string keys for the generation source kinds; they are public so other code can
	 * compare against them.
	 */
	public static final String GEN_FROM_TABLE = "genFromTable";
	public static final String GEN_FROM_SQL = "genFromSQL";
	public static final String GEN_FROM_PROCEDURE = "genFromProcedure";
	public static final String GEN_JUNIT_FOR_INTERFACE = "genJUnitForInterface";
	/**
	 * Appended to the interface name by setInterfaceName to form the default test class name, e.g.
	 * "Orders" becomes "OrdersTest".
	 */
	public static final String INTERFACE_TEST_SUFFIX = "Test";
	public static final String INLINE_SAMPLE_SUFFIX = "InlineSample";

	// Whether or not user changed settings
	protected boolean generateInterfaceChanged = false;
	protected boolean containerNameChanged = false;
	protected boolean interfacePackageChanged = false;
	protected boolean interfaceNameChanged = false;
	protected boolean interfaceMethodNameChanged = false;
	protected boolean interfaceMethodIdentifierChanged = false;
	protected boolean interfaceMergeChanged = false;
	protected boolean genInterfaceTestChanged = false;
	protected boolean generateInlineSampleChanged = false;
	protected boolean testContainerChanged = false;
	protected boolean testPackageChanged = false;
	protected boolean interfaceTestNameChanged = false;
	protected boolean inlineSampleNameChanged = false;
	protected boolean genAlwaysJUnitChanged = false;
	protected boolean genIncludeConnChanged = false;
	/**
	 * This is a setting, not a changed flag, and unlike the variant flags above it defaults to
	 * true; its own changed flag follows.
	 */
	protected boolean genAllSQLStatements = true;
	protected boolean genAllSQLStatementsChanged = false;
	protected boolean selectAllChanged = false;
	protected boolean selectByParametersChanged = false;
	protected boolean selectByObjectChanged = false;
	protected boolean createByParametersChanged = false;
	protected boolean createByObjectChanged = false;
	protected boolean updateByParametersChanged = false;
	protected boolean updateByObjectChanged = false;
	protected boolean deleteByParametersChanged = false;
	protected boolean deleteByObjectChanged = false;
	protected boolean mergeByParametersChanged = false;
	protected boolean mergeByObjectChanged = false;
	protected boolean asteriskForColsChanged = false; 
	
	/**
	 * Starts true, so a run counts as complete unless setComplete(false) is called.
	 */
	protected boolean complete = true;/* A flag which indicates whether the generation completed. 
	                                     When generation failed or canceled by user, it will be set false*/

	public Table getTable() {
		return table;
	}

	public void setTable(Table table) {
		this.table = table;
	}

	/**
	 * Resolves lazily: the Java project of typeElement when one is set, otherwise the project
	 * containing the container path. A null result is not remembered as a value, so the lookup
	 * runs again on the next call.
	 */
	public IProject getProject() {
		if(project == null)
		{
			if(typeElement == null)
			{
				// getContainerName may itself be null here when neither containerName nor
				// typeElement is set; the lookup is passed that value as is.
				project = getProjectFromContainer(getContainerName());			
			}
			else 
			{
				project = typeElement.getJavaProject().getProject();
			}
		}
		return project;
	}

	/**
	 * Resolved once from the test container path and cached; setContainerName clears project but
	 * leaves a cached testProject in place.
	 */
	public IProject getTestProject() {
		if(testProject == null)
		{
			testProject = getProjectFromContainer(getTestContainerName());
		}
		return testProject;
	}

	public void setProject(IProject aProject) {
		project = aProject;
	}

	/**
	 * Defaults to the source folder path that ProjectHelper finds for typeElement within its
	 * project; with no typeElement and no explicit value it returns null.
	 */
	public String getContainerName() {
		if (containerName == null) {
			if (typeElement != null)
			{
				containerName = ProjectHelper.getSourcePathOfPath(typeElement.getPath(), typeElement.getResource().getProject()).toString();
			}
		}
		return containerName;
	}

	/**
	 * Clearing project forces getProject to resolve again from the new container. The test
	 * container follows the main container only when the user has not edited it and it still
	 * equals the old main container: old "P/src", test "P/src", new "Q/src" gives a test container
	 * of "Q/src".
	 */
	public void setContainerName(String aContainerName) {
		String oldContainerName = containerName;
		containerName = aContainerName;
		project = null;
		// If testContainerName is still null, getTestContainerName here caches the
		// already-assigned new container name as a side effect before the comparison runs.
		if (!isTestContainerChanged() && oldContainerName != null && oldContainerName.equals(getTestContainerName())) {
			setTestContainerName(aContainerName);
			// setTestContainerName does not touch the flag, but the reset keeps this automatic
			// copy from being counted as a user edit.
			setTestContainerChanged(false);
		}
	}

	public String getCurrentSchema() {
		return currentSchema;
	}

	public void setCurrentSchema(String currentSchema) {
		this.currentSchema = currentSchema;
	}

	public String getCurrentPath() {
		return currentPath;
	}

	public void setCurrentPath(String currentPath) {
		this.currentPath = currentPath;
	}

	/**
	 * With a typeElement, the default is its package name; without one it becomes "" and stays
	 * cached, so setting typeElement later does not change the result.
	 */
	public String getInterfacePackageName() {
		if (interfacePackageName == null) {
			if (typeElement != null)
				interfacePackageName = typeElement.getPackageFragment().getElementName();
			else
				interfacePackageName = "";
		}
		return interfacePackageName;
	}

	public void setInterfacePackageName(String interfacePackageName) {
		this.interfacePackageName = interfacePackageName;
	}

	public IType getTypeElement() {
		return typeElement;
	}

	public void setTypeElement(IType typeElement) {
		this.typeElement = typeElement;
	}

	public IConnectionProfile getConnectionProfile() {
		return conProfile;
	}

	public void setConnectionProfile(IConnectionProfile conProfile) {
		this.conProfile = conProfile;
	}

	public String getGenType() {
		return genType;
	}

	public void setGenType(String genType) {
		this.genType = genType;
	}

	/**
	 * Chooses whether methods are emitted into the interface itself, per the field's comment; the
	 * setter's parameter name differs from the field but assigns it directly.
	 */
	public boolean isGenMethodInterface() {
		return genMethodInterface;
	}

	public void setGenMethodInterface(boolean methodStyle) {
		genMethodInterface = methodStyle;
	}
	
	public boolean getSynchMethodIdentifierWithBean() {
		return synchMethodIdentifierWithBean;
	}

	public void setSynchMethodIdentifierWithBean(boolean synchMethodIdentifierWithBean) {
		this.synchMethodIdentifierWithBean = synchMethodIdentifierWithBean;
	}

	public boolean isGenInterfaceTest() {
		return genInterfaceTest;
	}

	public void setGenInterfaceTest(boolean methodTestCode) {
		this.genInterfaceTest = methodTestCode;
	}

	public boolean isGenInlineSample() {
		return genInlineSample;
	}

	public void setGenInlineSample(boolean inlineStyle) {
		this.genInlineSample = inlineStyle;
	}

	public boolean isGenAlwaysJUnit() {
		return genAlwaysJUnit;
	}

	public void setGenAlwaysJUnit(boolean alwaysJUnit) {
		this.genAlwaysJUnit = alwaysJUnit;
	}

	public boolean isGenIncludeConn() {
		return genIncludeConn;
	}

	public void setGenIncludeConn(boolean genIncludeConn) {
		this.genIncludeConn = genIncludeConn;
	}
	public boolean isImportJars() {	
		return importJars;
	}

	public void setImportJars(boolean importJars) {
		this.importJars = importJars;
	}

	/**
	 * Getter for doModifyPathWithRuntimeJars; its setter is named setModifyPathWithRuntimeJars,
	 * without the "do".
	 */
	public boolean doModifyPathWithRuntimeJars() {
		return this.doModifyPathWithRuntimeJars;
	}
	
	public void setModifyPathWithRuntimeJars(boolean enable) {
		this.doModifyPathWithRuntimeJars = enable;
	}
	
	public String getProjectPathForJarFiles() {
		return this.projectPathForJarFiles;
	}

	public void setProjectPathForJarFiles(String path) {
		this.projectPathForJarFiles = path;
	}

	public String getSpecificRuntimeLocation() {
		return this.specificRuntimeLocation;
	}

	public void setSpecificRuntimeLocation(String absolutePath) {
		this.specificRuntimeLocation = absolutePath;
	}

	public boolean isCreateByObject() {
		return createByObject;
	}

	public void setCreateByObject(boolean createByObject) {
		this.createByObject = createByObject;
	}

	public boolean isDeleteByObject() {
		return deleteByObject;
	}

	public void setDeleteByObject(boolean deleteByObject) {
		this.deleteByObject = deleteByObject;
	}

	public boolean isDeleteByParameters() {
		return deleteByParameters;
	}

	public void setDeleteByParameters(boolean deleteByParameters) {
		this.deleteByParameters = deleteByParameters;
	}

	public boolean isSelectAll() {
		return selectAll;
	}

	public void setSelectAll(boolean getAll) {
		this.selectAll = getAll;
	}

	public boolean isSelectByObject() {
		return selectByObject;
	}

	public void setSelectByObject(boolean getByObject) {
		this.selectByObject = getByObject;
	}

	public boolean isSelectByParameters() {
		return selectByParameters;
	}

	public void setSelectByParameters(boolean getByParameters) {
		this.selectByParameters = getByParameters;
	}

	public boolean isUpdateByObject() {
		return updateByObject;
	}

	public void setUpdateByObject(boolean updateOneByObject) {
		this.updateByObject = updateOneByObject;
	}

	public boolean isUpdateByParameters() {
		return updateByParameters;
	}

	public void setUpdateByParameters(boolean updateOneByParameters) {
		this.updateByParameters = updateOneByParameters;
	}

	public boolean isCreateByParameters() {
		return createByParameters;
	}

	public void setCreateByParameters(boolean createByParameters) {
		this.createByParameters = createByParameters;
	}

	public boolean isMergeByParameters() {
		return mergeByParameters;
	}

	public void setMergeByParameters(boolean mergeByParameters) {
		this.mergeByParameters = mergeByParameters;
	}

	public boolean isMergeByObject() {
		return mergeByObject;
	}

	public void setMergeByObject(boolean mergeByObject) {
		this.mergeByObject = mergeByObject;
	}
	

	public boolean isAsteriskForCols() {
		return asteriskForCols;
	}

	public void setAsteriskForCols(boolean asteriskForCols) {
		this.asteriskForCols = asteriskForCols;
	}
	
	public String getAnnSrcDir(){
		return annSrcDir;
	}
	
	public void setAnnSrcDir(String annSrcDir){
		this.annSrcDir = annSrcDir;
	}

	/**
	 * The matching setter is named setProfiler, not setEnableSQLCapturing.
	 */
	public boolean isEnableSQLCapturing() {
		return isEnableSQLCapturing;
	}

	public void setProfiler(boolean isEnableSQLCapturing) {
		this.isEnableSQLCapturing = isEnableSQLCapturing;
	}
	
	public String getPdqPropsDir() {
		return pdqPropsDir;
	}
	
	public void setPdqPropsDir(String pdqPropsDir) {
		this.pdqPropsDir = pdqPropsDir;
	}

	/**
	 * Serialization is done entirely by XMLForGenCodeData, which receives this object and reads
	 * its current settings.
	 */
	public String genXMLtoString() {
		return XMLForGenCodeData.genXMLToString(this);
	}

	public String getInterfaceName() {
		return interfaceName;
	}

	public void setInterfaceName(String interfaceName) {
		this.interfaceName = interfaceName;
		
		// If user hasn't changed the interface test name, change it whenever the interface name changes
		if (!isInterfaceTestNameChanged()) {
			// setInterfaceTestName overwrites this derived value without setting
			// interfaceTestNameChanged, so a later setInterfaceName call can replace it again.
			this.interfaceTestName = interfaceName + INTERFACE_TEST_SUFFIX;

		}
	}

	public String getInlineSampleName() {
		return inlineSampleName;
	}

	public void setInlineSampleName(String inlineSampleName) {
		this.inlineSampleName = inlineSampleName;
	}

	public String getInterfaceTestName() {
		return interfaceTestName;
	}

	public void setInterfaceTestName(String interfaceTestName) {
		this.interfaceTestName = interfaceTestName;
	}

	public boolean isInterfaceMerge() {
		return interfaceMerge;
	}

	public void setInterfaceMerge(boolean interfaceMerge) {
		this.interfaceMerge = interfaceMerge;
	}

	public Procedure getProcedure() {
		return procedure;
	}

	public void setProcedure(Procedure procedure) {
		this.procedure = procedure;
	}

	public BeanInfo getProcParmBean() {
		return procParmBean;
	}

	public void setProcParmBean(BeanInfo procParmBean) {
		this.procParmBean = procParmBean;
	}

	/**
	 * Returns the list object itself, so changes a caller makes to it are seen by this object.
	 */
	public List<BeanInfo> getResultSets() {
		return resultSets;
	}

	public void setResultSets(List<BeanInfo> resultSets) {
		this.resultSets = resultSets;
	}

	public String getInterfaceMethodIdentifier() {
		return this.interfaceMethodIdentifier;
	}

	public void setInterfaceMethodIdentifier(String methodIdentifier) {
		this.interfaceMethodIdentifier = methodIdentifier;
	}

	public String getImportReturnTypes() {
		return importReturnTypes;
	}

	public void setImportReturnTypes(String importReturnTypes) {
		this.importReturnTypes = importReturnTypes;
	}

	/**
	 * Returns false for a null schema. In a project without the data nature it returns true. With
	 * the nature, it returns false only when the schema name equals the project's current schema
	 * in catalog form and the project's omit-schema option is on: schema "ADMIN", current "ADMIN"
	 * with omit set gives false; schema "SALES" gives true.
	 */
	public boolean isIncludeSchemaInSQL(Schema schema) {
		if (schema != null) {
			String schemaName = schema.getName();
			
			// getProject is called for each check, and it re-resolves if no project has been
			// cached yet.
			if(ProjectHelper.projectHasDataNature(getProject())){
				String currentSchemaName = ProjectHelper.getCurrentSchemaInCatalogFormat(getProject());
				if(schemaName.equals(currentSchemaName) && ProjectHelper.isOmitSchema(getProject())){
					return false;
				}
				else{
					return true;
				}
			}else{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * The name is treated as a workspace-relative path. Only a folder or a project yields a
	 * project: "MyProj/src" resolving to a folder gives MyProj, while a file or a path that does
	 * not exist gives null.
	 */
	public static IProject getProjectFromContainer(String containerName) {
		
		IProject proj = null;
		IPath path = new Path(containerName);
		IResource res = ResourcesPlugin.getWorkspace().getRoot().findMember(path);
		if(res != null) {
			int resType = res.getType();
			if (resType == IResource.FOLDER || resType == IResource.PROJECT) {
				proj = res.getProject();
			}
		}

		return proj;

	}
	
	/**
	 * Puts a backslash before every double quote. Positions come from the unchanged input, so each
	 * insert is shifted by the number of backslashes already added: for a"b"c the quotes are at 1
	 * and 3, inserts go at 1 and 3+1=4, giving a\"b\"c.
	 */
	public static String escapeQuotes(String inString) {
		int stmtIndex = -1;
		int quoteCount = 0;
		StringBuffer strBuf = new StringBuffer(inString);
		while (true) {
			stmtIndex = inString.indexOf("\"", stmtIndex+1);
			if (stmtIndex == -1){
				break;
			}
			strBuf.insert(stmtIndex + quoteCount, "\\");
			quoteCount++;
		}
		return strBuf.toString();
	} // end of escapeQuotes

	/**
	 * Deletes every double quote. Positions come from the unchanged input, so each delete is
	 * shifted left by the count already removed: for "ab" the quotes are at 0 and 3, deletions
	 * happen at 0 and 3-1=2, giving ab.
	 */
	public static String removeQuotes(String inString) {
		int stmtIndex = -1;
		int quoteCount = 0;
		StringBuffer strBuf = new StringBuffer(inString);
		while (true) {
			stmtIndex = inString.indexOf("\"", stmtIndex + 1);
			if (stmtIndex == -1) {
				break;
			}
			strBuf.deleteCharAt(stmtIndex - quoteCount);
			quoteCount++;
		}
		return strBuf.toString();
	}
	
	/**
	 * Builds one string of import statements joined by ";" with no line breaks. The three
	 * found-flags make each field annotation import appear at most once, however many fields need
	 * it. The Table import can be added only when table is set.
	 */
	public String getImportsforAnnotations(FieldInfo[] fieldInfo, DatabaseDefinition dbDef) {
		String imports = "";
		boolean keyFound = false;
		boolean genKeyFound = false;
		boolean parmChangedFound = false;
		boolean isOracle = DB2Version.isOracle(dbDef);

		// For the @Table annotation
		if (table != null) {
			// Uses the first result-set bean. The Table import is needed when the bean name,
			// upper-cased, differs from the table name, or when the schema must be written: bean
			// "Employee" with table "EMPLOYEE" and an omitted schema adds nothing.
			String beanName = getResultSets().get(0).getBeanName();

			if (!beanName.toUpperCase().equals(table.getName()) || isIncludeSchemaInSQL(table.getSchema())) {
				imports += "import " + DataCorePlugin.TABLE_ANNOTATION_NAME + ";";
			} 
		}

		// For the annotations of the fields
		for (int i = 0; i < fieldInfo.length; i++) {
			if (fieldInfo[i].isKey() && !keyFound) {
				imports += "import " + DataCorePlugin.ID_ANNOTATION_NAME + ";";
				keyFound = true;
			}

			if (fieldInfo[i].isAlwaysGenCol() && !genKeyFound) {
				imports += "import " + DataCorePlugin.GENERATEDKEY_ANNOTATION_NAME + ";";
				genKeyFound = true;
			}

			String colName = fieldInfo[i].getName();
			/*
			 * A @Column annotation is needed unless the column name is all upper case
			 * and its lower-case form equals the parameter name.
			 */
			if (fieldInfo[i].isUniqueColName()) {
				// Example: column "EMP_NO" with parameter "emp_no" needs no import; the same
				// column with parameter "empNo" needs one, as does a mixed-case column such as
				// "EmpNo".
				if (!(colName.toUpperCase().equals(colName) && colName.toLowerCase().equals(fieldInfo[i].getParmName()))){
					if (!parmChangedFound) {
						imports += "import " + DataCorePlugin.COLUMN_ANNOTATION_NAME + ";";
						parmChangedFound = true;
					} 
				}
			} else if (!fieldInfo[i].getTable().equals("") && fieldInfo[i].isUniqueTableColPairName()){
				if (!parmChangedFound && !isOracle) {
					imports += "import " + DataCorePlugin.COLUMN_ANNOTATION_NAME  + ";";
					parmChangedFound = true;
				} 
			}
		}

		return imports;
	}
	
	//apply the naming preference
	public static String getDefaultName(String name){
		Preferences preferences = DataCorePlugin.getDefault().getPluginPreferences();
		boolean useCamelCase = preferences.getBoolean("useCamelCase");
		if(useCamelCase){
			name = convertToCamelCase(name);
		}
		return name;
	}

	/**
	 * Convert the input text to camel case.
	 * This method only handles the case when the next char after '_' is not '_'.
	 */
	public static String convertToCamelCase(String text) {
		// The first character is read without a check, so the input must be non-empty. Only the
		// letter after an underscore has its case changed, so "EMP_NO" becomes "EMPNo". For
		// "a__b", the first underscore is dropped because the next character is also one, and the
		// second makes the next letter upper-case, giving "aB". A trailing underscore has no next
		// character and is kept, so "ab_" stays "ab_".
		char[] charArray = text.toCharArray();
		StringBuffer buf = new StringBuffer().append(charArray[0]);
		for (int i = 1; i < charArray.length; i++) {
			if (charArray[i] == '_' && i + 1 < charArray.length) {
				if (charArray[i + 1] != '_') {
					buf.append(Character.toUpperCase(charArray[i + 1]));
					i++;
				}
			} else {
				buf.append(charArray[i]);
			}
		}
		return buf.toString();
	}
	
	/**
	 * Returns "" for a null array. Only eleven simple Java type names produce imports: BigDecimal,
	 * Date, Time, Timestamp, Struct, Array, Blob, Clob, Ref, URL and SQLXML. Names such as String
	 * or int produce none, and the types list stops a repeated type from adding a second import.
	 * Imports appear in the order their types first occur in fieldInfo.
	 */
	public String getImportsforTypes(FieldInfo[] fieldInfo) {
		if(fieldInfo == null) return "";
		
		String imports = "";
		ArrayList<String> types = new ArrayList<String>();
		for (int i = 0; i < fieldInfo.length; i++) {
			String javaType = fieldInfo[i].getJavaType();
			if (javaType.equals("BigDecimal")) {
				if (!types.contains("BigDecimal")) {
					types.add("BigDecimal");
					imports += "import java.math.BigDecimal;";
				}
			} else if (javaType.equals("Date")) {
				if (!types.contains("Date")) {
					types.add("Date");
					imports += "import java.sql.Date;";
				}
			} else if (javaType.equals("Time")) {
				if (!types.contains("Time")) {
					types.add("Time");
					imports += "import java.sql.Time;";
				}
			} else if (javaType.equals("Timestamp")) {
				if (!types.contains("Timestamp")) {
					types.add("Timestamp");
					imports += "import java.sql.Timestamp;";
				}
			} else if (javaType.equals("Struct")) {
				if (!types.contains("Struct")) {
					types.add("Struct");
					imports += "import java.sql.Struct;";
				}
			} else if (javaType.equals("Array")) {
				if (!types.contains("Array")) {
					types.add("Array");
					imports += "import java.sql.Array;";
				}
			} else if (javaType.equals("Blob")) {
				if (!types.contains("Blob")) {
					types.add("Blob");
					imports += "import java.sql.Blob;";
				}
			} else if (javaType.equals("Clob")) {
				if (!types.contains("Clob")) {
					types.add("Clob");
					imports += "import java.sql.Clob;";
				}
			} else if (javaType.equals("Ref")) {
				if (!types.contains("Ref")) {
					types.add("Ref");
					imports += "import java.sql.Ref;";
				}
			} else if (javaType.equals("URL")) {
				if (!types.contains("URL")) {
					types.add("URL");
					imports += "import java.net.URL;";
				}
			} else if (javaType.equals("SQLXML")) {
				if (!types.contains("SQLXML")) {
					types.add("SQLXML");
					imports += "import java.sql.SQLXML;";
				}
			}
		}
		return imports;
	}

	/**
	 * Maps a JDBC type code to a preference key and returns the Java type name stored under that
	 * key. Some codes share a key: BIT and BOOLEAN both read "BOOLEAN", and SQLXML and 509 both
	 * read "DB2TYPE_XML". Any unlisted code reads "OBJECT".
	 */
	public static String getJavaTypeName (int jdbcType) {
		String javaType = null;
		/*
		 * Re-read the type mapping preferences each time so that the mapping
		 * between db2 type and java type is not lost after generating code
		 * several times.
		 */
		Preferences preferences = initializeTypeMappingPrefs();
		
		switch (jdbcType) {
		case Types.BIGINT:
			javaType = getPreferenceValue(preferences, "BIGINT");
			break;
			
		case Types.BINARY:
			javaType = getPreferenceValue(preferences, "BINARY");
			break;
			
		case Types.BIT:
			javaType = getPreferenceValue(preferences, "BOOLEAN");
			break;
			
		case Types.BLOB:
			javaType = getPreferenceValue(preferences, "BLOB");
			break;
			
		case Types.BOOLEAN:
			javaType = getPreferenceValue(preferences, "BOOLEAN");
			break;
			
		case Types.CHAR:
			javaType = getPreferenceValue(preferences, "CHAR");
			break;
			
		case Types.CLOB:
			javaType = getPreferenceValue(preferences, "CLOB");
			break;
			
		case Types.DATALINK:
			javaType = getPreferenceValue(preferences, "DATALINK");
			break;
			
		case Types.DATE:
			javaType = getPreferenceValue(preferences, "DATE");
			break;
			
		case Types.DECIMAL:
			javaType = getPreferenceValue(preferences, "DECIMAL");
			break;
			
		case Types.DOUBLE:
			javaType = getPreferenceValue(preferences, "DOUBLE");
			break;
			
		case Types.FLOAT:
			javaType = getPreferenceValue(preferences, "FLOAT");
			break;
			
		case Types.INTEGER:
			javaType = getPreferenceValue(preferences, "INTEGER");
			break;
			
		case Types.LONGVARBINARY:
			javaType = getPreferenceValue(preferences, "LONGVARBINARY");
			break;
			
		case Types.LONGVARCHAR:
			javaType = getPreferenceValue(preferences, "LONGVARCHAR");
			break;
			
		case Types.NUMERIC:
			javaType = getPreferenceValue(preferences, "NUMERIC");
			break;
			
		case Types.REAL:
			javaType = getPreferenceValue(preferences, "REAL");
			break;
			
		case Types.REF:
			javaType = getPreferenceValue(preferences, "REF");
			break;
			
		case Types.SMALLINT:
			javaType = getPreferenceValue(preferences, "SMALLINT");
			break;
			
		case Types.TIME:
			javaType = getPreferenceValue(preferences, "TIME");
			break;
			
		case Types.TIMESTAMP:
			javaType = getPreferenceValue(preferences, "TIMESTAMP");
			break;
			
		case Types.TINYINT:
			javaType = getPreferenceValue(preferences, "TINYINT");
			break;
			
		case Types.VARBINARY:
			javaType = getPreferenceValue(preferences, "VARBINARY");
			break;
			
		case Types.VARCHAR:
			javaType = getPreferenceValue(preferences, "VARCHAR");
			break;
			
		// vendor-specific type codes
		case -4445:
			javaType = getPreferenceValue(preferences, "VARBINARY");
			break;
			
		// These two codes reuse the VARBINARY and VARCHAR mappings instead of keys of their own.
		case -4444:
			javaType = getPreferenceValue(preferences, "VARCHAR");
			break;
			
		case Types.SQLXML:
			javaType = getPreferenceValue(preferences, "DB2TYPE_XML");
			break;
			
		case 509:
			javaType = getPreferenceValue(preferences, "DB2TYPE_XML");
			break;
			
		case Types.STRUCT:
			javaType = getPreferenceValue(preferences, "STRUCT");
			break;
			
		case Types.ARRAY:
			javaType = getPreferenceValue(preferences, "ARRAY");
			break;
			
		default:
			javaType = getPreferenceValue(preferences, "OBJECT");
			break;
		}

		return javaType;
	}

	/**
	 * Unlike getJavaTypeName, this reads no preferences; it is a fixed switch returning "UNKNOWN"
	 * for any code not listed. SQLXML yields "XML" while 509 yields "XMLTYPE", and -10 and -100008
	 * have names of their own that getJavaTypeName does not have.
	 */
	public static String getColumnTypeName (int jdbcType) {
		String jdbcTypeName = null;
		
		switch (jdbcType) {
		case -100008:
			jdbcTypeName = "CURSOR";
			break;
		case -4445:
			jdbcTypeName = "VARBINARY";
			break;
		case -4444:
			jdbcTypeName = "VARCHAR";
			break;
		case Types.ARRAY:
			jdbcTypeName = "ARRAY";
			break;
		case Types.BIGINT:
			jdbcTypeName = "BIGINT";
			break;
		case Types.BOOLEAN:
			jdbcTypeName = "BOOLEAN";
			break;
		case Types.BINARY:
			jdbcTypeName = "BINARY";
			break;
		case Types.BIT:
			jdbcTypeName = "BIT";
			break;
		case Types.BLOB:
			jdbcTypeName = "BLOB";
			break;
		case Types.CHAR:
			jdbcTypeName = "CHAR";
			break;
		case Types.CLOB:
			jdbcTypeName = "CLOB";
			break;
		case Types.DATALINK:
			jdbcTypeName = "DATALINK";
			break;
		case Types.DATE:
			jdbcTypeName = "DATE";
			break;
		case Types.DECIMAL:
			jdbcTypeName = "DECIMAL";
			break;
		case Types.DOUBLE:
			jdbcTypeName = "DOUBLE";
			break;
		case Types.FLOAT:
			jdbcTypeName = "FLOAT";
			break;
		case Types.INTEGER:
			jdbcTypeName = "INTEGER";
			break;
		case Types.LONGVARBINARY:
			jdbcTypeName = "LONGVARBINARY";
			break;
		case Types.LONGVARCHAR:
			jdbcTypeName = "LONGVARCHAR";
			break;
		case Types.NUMERIC:
			jdbcTypeName = "NUMERIC";
			break;
		case Types.REAL:
			jdbcTypeName = "REAL";
			break;
		case Types.REF:
			jdbcTypeName = "REF";
			break;
		case -10:
			jdbcTypeName = "REF CURSOR";
			break;
		case Types.SMALLINT:
			jdbcTypeName = "SMALLINT";
			break;
		case Types.STRUCT:
			jdbcTypeName = "STRUCT";
			break;
		case Types.TIME:
			jdbcTypeName = "TIME";
			break;
		case Types.TIMESTAMP:
			jdbcTypeName = "TIMESTAMP";
			break;
		case Types.TINYINT:
			jdbcTypeName = "TINYINT";
			break;
		case Types.VARBINARY:
			jdbcTypeName = "VARBINARY";
			break;
		case Types.VARCHAR:
			jdbcTypeName = "VARCHAR";
			break;
		case Types.SQLXML:
			jdbcTypeName = "XML";
			break;
		case 509:
			jdbcTypeName = "XMLTYPE";
			break;
		default:
			jdbcTypeName = "UNKNOWN";
			break;
		}

		return jdbcTypeName;
	}
	
	/**
	 * Package qualifiers are stripped first, so "java.math.BigDecimal" becomes "BigDecimal";
	 * because the check is "> 0", a name that starts with its only dot is kept whole. An Oracle
	 * definition switches to the Oracle table after stripping. Note that "double" maps to FLOAT
	 * and "float" to REAL, and any unlisted name gives "UNKNOWNTYPE".
	 */
	public static String getJDBCNameForJavaType(String javaType, DatabaseDefinition dbDef) { //transform javaType into JDBC type name according to database type.
		if(javaType.lastIndexOf('.') > 0 ){
			javaType = javaType.substring(javaType.lastIndexOf('.')+1);
		}
		
		if(dbDef != null && DB2Version.isOracle(dbDef)){
			return getOracleJDBCNameForJavaType(javaType, dbDef);
		}
		
		if (javaType.equals("byte")) {
			return "TINYINT";
		} else if (javaType.equals("String")) {
			return "VARCHAR";
		} else if (javaType.equals("boolean")){ 
			return "BIT";
		} else if (javaType.equals("Boolean")){ 
			return "BIT";
		} else if (javaType.equals("int")) {
			return "INTEGER";
		} else if (javaType.equals("Integer")) {
			return "INTEGER";
		} else if (javaType.equals("short")) {
			return "SMALLINT";
		} else if (javaType.equals("Short")) {
			return "SMALLINT";
		} else if (javaType.equals("long")) {
			return "BIGINT";
		} else if (javaType.equals("Long")) {
			return "BIGINT";
		} else if (javaType.equals("double")) {
			return "FLOAT";
		} else if (javaType.equals("Double")) {
			return "FLOAT";
		} else if (javaType.equals("float")) {
			return "REAL";
		} else if (javaType.equals("Float")) {
			return "REAL";
		} else if (javaType.equals("BigDecimal")) {
			return "DECIMAL";
		} else if (javaType.equals("Date")) {
			return "DATE";
		} else if (javaType.equals("Time")) {
			return "TIME";
		} else if (javaType.equals("Timestamp")) {
			return "TIMESTAMP";
		} else if (javaType.equals("Struct")) {
			return "STRUCT";
		} else if (javaType.equals("Array")) {
			return "ARRAY";
		} else if (javaType.equals("Blob")) {
			return "BLOB";
		} else if (javaType.equals("Clob")) {
			return "CLOB";
		} else if (javaType.equals("Ref")) {
			return "REF";
		} else if (javaType.equals("URL")) {
			return "DATALINK";
		} else if (javaType.equals("char")) {
			return "CHAR";		
		} else if (javaType.equals("char[]")) {
			return "VARCHAR";
		} else if (javaType.equals("byte[]")) {
			// The byte[] mapping alone depends on the product name: a name starting with
			// "Informix" gives "BYTE", and anything else, including a null dbDef, gives "VARCHAR
			// FOR BIT DATA".
			if ((dbDef != null) && (dbDef.getProduct().startsWith("Informix")))
				return "BYTE";
			else
				return "VARCHAR FOR BIT DATA";
		} else if (javaType.equals("SQLXML")) {
			return "XML";
		} else {
			return "UNKNOWNTYPE";
		}
	}
	
	/**
	 * Compares names exactly, so a caller passing a qualified name such as "java.lang.String"
	 * directly gets "UNKNOWNTYPE"; getJDBCNameForJavaType strips the package before delegating.
	 * There is no SQLXML branch, so that name also gives "UNKNOWNTYPE".
	 */
	public static String getOracleJDBCNameForJavaType(String javaType, DatabaseDefinition dbDef) { //transform javaType into JDBC type name according to database type.
		if (javaType.equals("byte")) {
			return "RAW";
		} else if (javaType.equals("String")) {
			return "VARCHAR2";
		} else if (javaType.equals("boolean")){ 
			return "RAW";
		} else if (javaType.equals("Boolean")){ 
			return "RAW";
		} else if (javaType.equals("int")) {
			return "NUMBER";
		} else if (javaType.equals("Integer")) {
			return "NUMBER";
		} else if (javaType.equals("short")) {
			return "NUMBER";
		} else if (javaType.equals("Short")) {
			return "NUMBER";
		} else if (javaType.equals("long")) {
			return "NUMBER";
		} else if (javaType.equals("Long")) {
			return "NUMBER";
		} else if (javaType.equals("double")) {
			return "BINARY_DOUBLE";
		} else if (javaType.equals("Double")) {
			return "BINARY_DOUBLE";
		} else if (javaType.equals("float")) {
			return "BINARY_FLOAT";
		} else if (javaType.equals("Float")) {
			return "BINARY_FLOAT";
		} else if (javaType.equals("BigDecimal")) {
			return "NUMBER";
		} else if (javaType.equals("Date")) {
			return "DATE";
		} else if (javaType.equals("Time")) {
			return "DATE";
		} else if (javaType.equals("Timestamp")) {
			return "TIMESTAMP";
		} else if (javaType.equals("Struct")) {
			return "STRUCT";
		} else if (javaType.equals("Array")) {
			return "ARRAY";
		} else if (javaType.equals("Blob")) {
			return "BLOB";
		} else if (javaType.equals("Clob")) {
			return "CLOB";
		} else if (javaType.equals("Ref")) {
			return "REF";
		} else if (javaType.equals("URL")) {
			return "BFILE";
		} else if (javaType.equals("char")) {
			return "CHAR";		
		} else if (javaType.equals("char[]")) {
			return "VARCHAR2";
		} else if (javaType.equals("byte[]")) {
			return "RAW";
		} else {
			return "UNKNOWNTYPE";
		}
	}
	
	/**
	 * Parses the "JAVA_TYPES" preference string into pairs with CoreUtils and copies each pair
	 * into the plugin preference store as key, then value. A pair with a null or empty value is
	 * skipped, so any value already stored under that key stays in effect. The returned store is
	 * the plugin's own, not a copy.
	 */
	public static Preferences initializeTypeMappingPrefs ( ) {
		Preferences preferences = DataCorePlugin.getDefault().getPluginPreferences();
		String types = preferences.getString("JAVA_TYPES");
		List<String[]> typeList = CoreUtils.getListOfProperties(types);
		for (Iterator<String[]> iter = typeList.iterator(); iter.hasNext(); ) {
			String[] element = iter.next();
			if (element[1] == null || element[1].length() == 0) {
				continue;
			}
			preferences.setValue(element[0],  element[1]);
		}
		return preferences;
	}
	
	/**
	 * A null store or key gives null instead of a lookup; otherwise the preference store's value
	 * for the key is returned.
	 */
	private static String getPreferenceValue(Preferences aPreference, String aKey) {
		if(aPreference == null || aKey == null) {
			return null;
		}
		
		return aPreference.getString(aKey);
	}
	
	/**
	 * Defaults to the main container name when that name is non-empty. An empty name leaves this
	 * null, so the default is tried again on the next call; once cached, it no longer follows
	 * getContainerName except through setContainerName.
	 */
	public String getTestContainerName() {
		if (testContainerName == null) {
			if ((getContainerName()).length() > 0)
				testContainerName = getContainerName();
		}

		return testContainerName;
	}

	public void setTestContainerName(String testContainerName) {
		this.testContainerName = testContainerName;
	}

	/**
	 * A null package becomes "" and is cached, so callers never get null from this getter.
	 */
	public String getTestPackageName() {
		if (testPackageName == null) {
			testPackageName = "";
		}

		return testPackageName;
	}

	public void setTestPackageName(String testPackageName) {
		this.testPackageName = testPackageName;
	}

	public String getHandlerName() {
		return handlerName;
	}

	public void setHandlerName(String handlerName) {
		this.handlerName = handlerName;
	}

	public boolean isInterfacePackageChanged() {
		return interfacePackageChanged;
	}

	public void setInterfacePackageChanged(boolean interfacePackageChanged) {
		this.interfacePackageChanged = interfacePackageChanged;
	}

	public boolean isInterfaceNameChanged() {
		return interfaceNameChanged;
	}

	public void setInterfaceNameChanged(boolean interfaceNameChanged) {
		this.interfaceNameChanged = interfaceNameChanged;
	}

	public boolean isInterfaceMethodNameChanged() {
		return interfaceMethodNameChanged;
	}

	/**
	 * This setter sits apart from its getter below; both only store and return the flag.
	 */
	public void setInterfaceMethodIdentifierChanged(boolean interfaceMethodIdentifierChanged) {
		this.interfaceMethodIdentifierChanged = interfaceMethodIdentifierChanged;
	}

	public boolean isInterfaceMethodIdentifierChanged() {
		return interfaceMethodIdentifierChanged;
	}
	
	public boolean isInterfaceMergeChanged() {
		return interfaceMergeChanged;
	}

	public void setInterfaceMergeChanged(boolean interfaceMergeChanged) {
		this.interfaceMergeChanged = interfaceMergeChanged;
	}

	public void setInterfaceMethodNameChanged(boolean interfaceMethodNameChanged) {
		this.interfaceMethodNameChanged = interfaceMethodNameChanged;
	}

	public boolean isTestContainerChanged() {
		return testContainerChanged;
	}

	public void setTestContainerChanged(boolean testContainerChanged) {
		this.testContainerChanged = testContainerChanged;
	}

	public boolean isTestPackageChanged() {
		return testPackageChanged;
	}

	public void setTestPackageChanged(boolean testPackageChanged) {
		this.testPackageChanged = testPackageChanged;
	}

	public boolean isInterfaceTestNameChanged() {
		return interfaceTestNameChanged;
	}

	public void setInterfaceTestNameChanged(boolean interfaceTestNameChanged) {
		this.interfaceTestNameChanged = interfaceTestNameChanged;
	}

	public boolean isInlineSampleNameChanged() {
		return inlineSampleNameChanged;
	}

	public void setInlineSampleNameChanged(boolean inlineSampleNameChanged) {
		this.inlineSampleNameChanged = inlineSampleNameChanged;
	}

	public boolean isContainerNameChanged() {
		return containerNameChanged;
	}

	public void setContainerNameChanged(boolean containerNameChanged) {
		this.containerNameChanged = containerNameChanged;
	}

	/**
	 * Defaults to true, unlike the individual select, create, update, delete and merge variant
	 * flags.
	 */
	public boolean isGenAllSQLStatements() {
		return genAllSQLStatements;
	}

	public void setGenAllSQLStatements(boolean genAllSQLStatements) {
		this.genAllSQLStatements = genAllSQLStatements;
	}

	public boolean isGenerateInterfaceChanged() {
		return generateInterfaceChanged;
	}

	public void setGenerateInterfaceChanged(boolean generateInterfaceChanged) {
		this.generateInterfaceChanged = generateInterfaceChanged;
	}

	public boolean isGenInterfaceTestChanged() {
		return genInterfaceTestChanged;
	}

	public void setGenInterfaceTestChanged(boolean generateInterfaceTestChanged) {
		this.genInterfaceTestChanged = generateInterfaceTestChanged;
	}

	public boolean isGenerateInlineSampleChanged() {
		return generateInlineSampleChanged;
	}

	public void setGenerateInlineSampleChanged(boolean generateInlineSampleChanged) {
		this.generateInlineSampleChanged = generateInlineSampleChanged;
	}

	public boolean isGenAlwaysJUnitChanged() {
		return genAlwaysJUnitChanged;
	}

	public void setGenAlwaysJUnitChanged(boolean genAlwaysJUnitChanged) {
		this.genAlwaysJUnitChanged = genAlwaysJUnitChanged;
	}

	public boolean isGenIncludeConnChanged() {
		return genIncludeConnChanged;
	}

	public void setGenIncludeConnChanged(boolean genIncludeConnChanged) {
		this.genIncludeConnChanged = genIncludeConnChanged;
	}

	public boolean isGenAllSQLStatementsChanged() {
		return genAllSQLStatementsChanged;
	}

	public void setGenAllSQLStatementsChanged(boolean genAllSQLStatementsChanged) {
		this.genAllSQLStatementsChanged = genAllSQLStatementsChanged;
	}

	public boolean isSelectAllChanged() {
		return selectAllChanged;
	}

	public void setSelectAllChanged(boolean selectAllChanged) {
		this.selectAllChanged = selectAllChanged;
	}

	public boolean isSelectByParametersChanged() {
		return selectByParametersChanged;
	}

	public void setSelectByParametersChanged(boolean selectByParametersChanged) {
		this.selectByParametersChanged = selectByParametersChanged;
	}

	public boolean isSelectByObjectChanged() {
		return selectByObjectChanged;
	}

	public void setSelectByObjectChanged(boolean selectByObjectChanged) {
		this.selectByObjectChanged = selectByObjectChanged;
	}

	public boolean isCreateByParametersChanged() {
		return createByParametersChanged;
	}

	public void setCreateByParametersChanged(boolean createByParametersChanged) {
		this.createByParametersChanged = createByParametersChanged;
	}
	
	public boolean isCreateByObjectChanged() {
		return createByObjectChanged;
	}

	public void setCreateByObjectChanged(boolean createByObjectChanged) {
		this.createByObjectChanged = createByObjectChanged;
	}

	public boolean isUpdateByParametersChanged() {
		return updateByParametersChanged;
	}

	public void setUpdateByParametersChanged(boolean updateByParametersChanged) {
		this.updateByParametersChanged = updateByParametersChanged;
	}

	public boolean isUpdateByObjectChanged() {
		return updateByObjectChanged;
	}

	public void setUpdateByObjectChanged(boolean updateByObjectChanged) {
		this.updateByObjectChanged = updateByObjectChanged;
	}

	public boolean isDeleteByParametersChanged() {
		return deleteByParametersChanged;
	}

	public void setDeleteByParametersChanged(boolean deleteByParametersChanged) {
		this.deleteByParametersChanged = deleteByParametersChanged;
	}

	public boolean isDeleteByObjectChanged() {
		return deleteByObjectChanged;
	}

	public void setDeleteByObjectChanged(boolean deleteByObjectChanged) {
		this.deleteByObjectChanged = deleteByObjectChanged;
	}

	public boolean isMergeByParametersChanged() {
		return mergeByParametersChanged;
	}

	public void setMergeByParametersChanged(boolean mergeByParametersChanged) {
		this.mergeByParametersChanged = mergeByParametersChanged;
	}

	public boolean isMergeByObjectChanged() {
		return mergeByObjectChanged;
	}

	public void setMergeByObjectChanged(boolean mergeByObjectChanged) {
		this.mergeByObjectChanged = mergeByObjectChanged;
	}

	public boolean isAsteriskForColsChanged() {
		return asteriskForColsChanged;
	}

	public void setAsteriskForColsChanged(boolean asteriskForColsChanged) {
		this.asteriskForColsChanged = asteriskForColsChanged;
	}

	/**
	 * Reads the completion flag, which is true until setComplete(false) marks a failed or
	 * cancelled generation.
	 */
	public boolean isComplete() {
		return complete;
	}

	public void setComplete(boolean complete) {
		this.complete = complete;
	}

}
