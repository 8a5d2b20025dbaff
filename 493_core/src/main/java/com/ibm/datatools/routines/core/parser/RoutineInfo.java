/*
 * Holds what the parser extracts from one routine's source: its kind, source language, name and
 * schema, DB2 options with their text positions, and a list of located language elements.
 * Subclasses fill the fields through the setters, where null or -1 means the source did not
 * specify the value. The copy constructor seeds a new instance from an existing one. updateModel
 * then writes the values into a DB2Routine, replacing unset values with defaults from the
 * RoutineParserOptions held here, and hands any ZSeriesRoutineExtOptions to updateExtOpt390.
 */
package com.ibm.datatools.routines.core.parser;

import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.DataAccess;
import org.eclipse.emf.common.util.EList;

/* ******************************************************************************
 * The abstract class which is used to hold the output of the routine source parsing.
 */
public abstract class RoutineInfo {
	
	/**
	 * Routine kinds kept in routineType, set by the constructor or setRoutineType; TYPE_UNKNOWN is
	 * the field's starting value.
	 */
	public static final int TYPE_UNKNOWN = 0;
	public static final int TYPE_JDBC = 1;
	public static final int TYPE_SQLJ = 2;
	public static final int TYPE_SP = 3;
	public static final int TYPE_UDF = 4;
	// Kinds of user-defined functions: external scalar, external table, and SQL scalar/table/row functions.
	public static final int TYPE_UDF_EXTERNAL_SCALAR = 5;
	public static final int TYPE_UDF_EXTERNAL_TALBE = 6;
	public static final int TYPE_UDF_SQL_SCALAR_TABLE_OR_ROW = 7;

	/**
	 * Values for sourceLanguage, which is separate from the language string read from the LANGUAGE
	 * clause; SOURCE_LANGUAGE_UNKNOWN is the field's starting value.
	 */
	public static final int SOURCE_LANGUAGE_SQL = 0;
	public static final int SOURCE_LANGUAGE_JAVA = 1;
	public static final int SOURCE_LANGUAGE_UNKNOWN = 2;

	/**
	 * A non-static inner class, so each instance belongs to a RoutineInfo; its constructor is
	 * package-private, and addElement is the method here that creates one. It records where a
	 * named element starts, where its keyword ends, where its value begins and where the whole
	 * element ends.
	 */
	public class LanguageElement {
		
		String elementName;
		int elementBeginLine;
		int elementBeginColumn;
		int keyEndLine;
		int keyEndColumn;
		int valueBeginLine;
		int valueBeginColumn;
		int elementEndLine;
		int elementEndColumn;
		
		
		/**
		 * The parameters come in a different order from the fields: the element end line and
		 * column come before the value begin line and column, and addElement passes its arguments
		 * in this same order.
		 */
		LanguageElement(String newname, int newelementBeginLine, int newElementBeginColumn, 
				int newKeyEndLine, int newKeyEndColumn, int newElementEndLine, int newElementEndColumn,
				int newValueBeginLine, int newvalueBeginColumn) {
			elementName = newname;
			elementBeginLine = newelementBeginLine;
			elementBeginColumn = newElementBeginColumn;
			keyEndLine = newKeyEndLine;
			keyEndColumn = newKeyEndColumn;
			elementEndLine = newElementEndLine;
			elementEndColumn = newElementEndColumn;
			valueBeginLine = newValueBeginLine;
			valueBeginColumn = newvalueBeginColumn;
		}
		
		public String getName() {
			return elementName;
		}
		
		public int getBeginLine() {
			return elementBeginLine;
		}
		
		public int getBeginColumn() {
			return elementBeginColumn;
		}
		
		public int getKeyEndLine() {
			return keyEndLine;
		}
		
		public int getKeyEndColumn() {
			return keyEndColumn;
		}

		
		public int getEndLine() {
			return elementEndLine;
		}
		
		public int getEndColumn() {
			return elementEndColumn;
		}

		
		public int getValueBeginLine() {
			return valueBeginLine;
		}
		
		public int getValueBeginColumn() {
			return valueBeginColumn;
		}

	}
	
	/**
	 * Line and column span of one option clause in the source, built only by the set...Location
	 * methods when all four coordinates are non-negative.
	 */
	public class OptionLocation {
		
		int optionBeginLine;
		int optionBeginColumn;
		int optionEndLine;
		int optionEndColumn;
		
		OptionLocation(int newBeginLine, int newBeginColumn, int newEndLine, int newEndColumn) {
			optionBeginLine = newBeginLine;
			optionBeginColumn = newBeginColumn;
			optionEndLine = newEndLine;
			optionEndColumn = newEndColumn;
		}
		
		public int getOptionBeginLine() {
			return optionBeginLine;
		}
		
		public int getOptionBeginColumn() {
			return optionBeginColumn;
		}
		
		public int getOptionEndLine() {
			return optionEndLine;
		}
		
		public int getOptionEndColumn() {
			return optionEndColumn;
		}

	}

	/**
	 * Filled by addElement in call order; getElementList returns this same list, so callers see
	 * and change the live contents.
	 */
	protected ArrayList<LanguageElement> elementList = new ArrayList<LanguageElement>();
	
	protected int routineType = TYPE_UNKNOWN;
	protected int sourceLanguage = SOURCE_LANGUAGE_UNKNOWN;	//Source code type, SQL or Java
	/**
	 * beginLine is the routine's own start line, while the source... fields mark the body span;
	 * the end values stay at -1 until a setter assigns them.
	 */
	protected int beginLine = 1;
	protected int sourceBeginLine = 1;
	protected int sourceEndLine = -1;
	protected int sourceBeginColumn = 1;
	protected int sourceEndColumn = -1;
	protected String routineName = null;	// routine name
	protected String schemaName = null;		// the schema name
	protected Boolean implicitSchema = null; 	// if schema is not specified in the DDL
	protected Boolean dbInfo = null;	// whether the DBINFO clause specified
	protected Boolean deterministic = null;
	protected Boolean federated = null;
	protected String fenced = null;
	protected String language = null; // routine language
	protected OptionLocation languageLocation;
	protected Boolean nullInput = null;
	protected Vector<ParameterInfo> parameters = new Vector<ParameterInfo>();
	protected String parameterStyle;
	protected String specificName = null; //specific name of a routine
	/**
	 * -1 means no classifier was parsed, and updateModel then derives SQL data access from the
	 * parser options level; 1, 3 and 4 select specific access kinds, and any other value selects
	 * MODIFIES SQL DATA.
	 */
	protected int sqlStatementClassifier = -1;
	protected Boolean threadSafe = null;
	
	protected Integer asuTimeLimit = null;
	protected String collid = null;
	protected OptionLocation collidLocation;
	protected Integer externalSecurity = null;
	/**
	 * Starts as an empty string rather than null, so updateExtOpt390 writes null run-time options
	 * only when setRunTimeOptions was given null.
	 */
	protected String runTimeOptions = "";
	protected Boolean stayResident = null;
	protected String wlmEnvironment = null;
	protected OptionLocation wlmEnvironmentLocation;
	protected OptionLocation asuTimeLimitLocation;
	protected OptionLocation stayResidentLocation;
	protected OptionLocation externalSecurityLocation;
	protected OptionLocation runtimeOptionsLocation;
	
	// MODE support for Java stored procedures
	protected int mode = 0;
	
	/**
	 * Never null after either constructor runs, because a null argument is replaced with a new
	 * RoutineParserOptions; updateModel and updateExtOpt390 read their defaults from it without a
	 * null check.
	 */
	protected RoutineParserOptions routineParserOptions;
	
	/**
	 * Sets only the identity and position fields; every option field keeps its unset value until
	 * the parser calls the matching setter.
	 */
	public RoutineInfo(int rType, int language, String routineName, int beginLine, RoutineParserOptions opt) {
		this.routineType = rType;
		this.sourceLanguage = language;
		this.routineName = routineName;
		this.beginLine= beginLine;
		this.sourceBeginLine= 1;
		this.sourceEndLine= -1;
		this.sourceBeginColumn = 1;
		this.sourceEndColumn = -1;
		this.mode = 0;
		if (opt != null) {
			this.routineParserOptions = opt;
		} else {
			this.routineParserOptions = new RoutineParserOptions();
		}
	}
	
	/**
	 * Copies the parsed values of defaultSettings through its getters, but not the option
	 * locations, languageLocation or elementList, so those start unset or empty. The parameters
	 * Vector is the same object as in defaultSettings, so changes to the list through either
	 * instance are visible in both. defaultSettings must not be null.
	 */
	public RoutineInfo (RoutineInfo defaultSettings, RoutineParserOptions opts) {
		this.routineType = defaultSettings.getRoutineType();
		this.sourceLanguage = defaultSettings.getSourceLanguage(); 
		this.beginLine= defaultSettings.getBeginLine();
		this.sourceBeginLine= defaultSettings.getSourceBeginLine();
		this.sourceEndLine= defaultSettings.getSourceEndLine();
		this.sourceBeginColumn = defaultSettings.getSourceBeginColumn();
		this.sourceEndColumn = defaultSettings.getSourceEndColumn();
		this.dbInfo = defaultSettings.getDBInfo();
		this.deterministic = defaultSettings.getDeterministic();
		this.federated = defaultSettings.getFederated();
		this.fenced = defaultSettings.getFenced();
		this.language = defaultSettings.getLanguage();
		this.nullInput = defaultSettings.getNullInput();
		// getParameterList returns the field itself, so both instances hold one Vector.
		this.parameters = defaultSettings.getParameterList();
		this.parameterStyle = defaultSettings.getParameterStyle();
		this.specificName = defaultSettings.getSpecificName();
		this.sqlStatementClassifier = defaultSettings.getSQLStatementClassifier();
		this.threadSafe = defaultSettings.getThreadSafe();
		this.routineName = defaultSettings.getRoutineName();
		this.schemaName = defaultSettings.getSchemaName();
		this.implicitSchema = defaultSettings.getImplicitSchema();
		this.asuTimeLimit = defaultSettings.getAsuTimeLimit();
		this.collid = defaultSettings.getCollid();
		this.externalSecurity = defaultSettings.getExternalSecurity();
		this.runTimeOptions = defaultSettings.getRunTimeOptions();
		this.stayResident = defaultSettings.getStayResident();
		this.wlmEnvironment = defaultSettings.getWlmEnvironment();
		this.mode = defaultSettings.getMode();
		
		if (opts != null) {
			this.routineParserOptions = opts;
		} else {
			this.routineParserOptions = new RoutineParserOptions();
		}
	}
	
	public int getRoutineType() {
		return this.routineType;
	}
	
	public String getRoutineName() {
		return this.routineName;
	}
	
	public Vector<ParameterInfo> getParameterList() {
		return this.parameters;
	}
	
	public String getSchemaName() {
		return this.schemaName;
	}
	
	/**
	 * Returns the same field as getImplicitSchema; null means setSchemaName and setImplicitSchema
	 * have not been called.
	 */
	public Boolean isImplicitSchema() {
		return this.implicitSchema;
	}
	
	public String getSpecificName() {
		return this.specificName;
	}
	
	public int getSourceLanguage() {
		return this.sourceLanguage;
	}
	
	public String getLanguage() {
		return this.language;
	}
	
	public OptionLocation getLanguageLocation() {
		return this.languageLocation;
	}
	
	public Boolean getFederated() {
		return this.federated;
	}
	
	public String getParameterStyle() {
		return this.parameterStyle;
	}
	
	public Boolean getDeterministic() {
		return this.deterministic;
	}
	
	public String getFenced() {
		return this.fenced;
	}
	
	public Boolean getThreadSafe() {
		return this.threadSafe;
	}
	
	public Boolean getNullInput() {
		return this.nullInput;
	}
	
	public int getSQLStatementClassifier() {
		return this.sqlStatementClassifier;
	}
	
	public Boolean getDBInfo() {
		return this.dbInfo;
	}
	
	public Integer getAsuTimeLimit() {
		return this.asuTimeLimit;
	}
	
	public OptionLocation getAsuTimeLimitLocation() {
		return this.asuTimeLimitLocation;
	}
	
	public String getCollid() {
		return this.collid;
	}
	
	public OptionLocation getCollidLocation() {
		return this.collidLocation;
	}
	
	public Integer getExternalSecurity() {
		return this.externalSecurity;
	}
	
	public OptionLocation getExternalSecurityLocation() {
		return this.externalSecurityLocation;
	}
	
	public String getRunTimeOptions() {
		return this.runTimeOptions;
	}
	
	public OptionLocation getRunTimeOptionsLocation() {
		return this.runtimeOptionsLocation;
	}
	
	public Boolean getStayResident() {
		return this.stayResident;
	}
	
	public OptionLocation getStayResidentLocation() {
		return this.stayResidentLocation;
	}
	
	public String getWlmEnvironment() {
		return this.wlmEnvironment;
	}
	
	public OptionLocation getWlmEnvironmentLocation() {
		return this.wlmEnvironmentLocation;
	}
	
	// Get the line where the beginning of the routine is
	public int getBeginLine() {
		return this.beginLine;
	}
	
	public int getSourceBeginLine() {
		return this.sourceBeginLine;
	}
	
	public int getSourceBeginColumn() {
		return this.sourceBeginColumn;
	}
	
	public int getSourceEndLine() {
		return sourceEndLine;
	}
	
	public int getSourceEndColumn() {
		return sourceEndColumn;
	}
	
	public int getMode() {
		return this.mode;
	}

	public void setRoutineType(int routineType) {
		this.routineType = routineType;
	}
	
	public void setRoutineName(String name) {
		this.routineName = name;
	}
	
	public void setParameterList(Vector<ParameterInfo> params) {
		this.parameters = params;
	}
	
	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
		
		//After we parse for the schema name, reset the implicit schema to match this.
		//When this is set, we can use getSchemaName()==null as a means to decide if the parser
		//should set the schema as implicit.
		if ((schemaName == null) || schemaName.length() == 0) {
			this.setImplicitSchema(new Boolean(true));
		} else {
			this.setImplicitSchema(new Boolean(false));
		}
	}
	
	public void setImplicitSchema(Boolean isImplicitSchema) {
		this.implicitSchema = isImplicitSchema;
	}
	
	public Boolean getImplicitSchema(){
		return this.implicitSchema;
	}
	
	public void setSpecificName(String specificName) {
		this.specificName = specificName;
	}
	
	public void setLanguage(String language) {
		this.language = language;
	}

	/**
	 * Negative coordinates mean the position is not known; the call is then ignored, and any
	 * earlier location is kept, or null if none was set. The other set...Location methods below
	 * follow the same rule.
	 */
	public void setLanguageLocation(int beginLineNum, int beginColumn, int endLineNum, int endColumn) {
		if(beginLineNum > -1 && beginColumn > -1 && endLineNum > -1 && endColumn > -1){
			this.languageLocation = new OptionLocation(beginLineNum,beginColumn,endLineNum,endColumn);
		}
	}

	public void setFederated(Boolean federated) {
		this.federated = federated;
	}
	
	public void setParameterStyle(String parameterStyle) {
		this.parameterStyle = parameterStyle;
	}
	
	public void setDeterministic(Boolean deterministic) {
		this.deterministic = deterministic;
	}
	
	public void setFenced(String fenced) {
		this.fenced = fenced;
	}
	
	public void setThreadSafe(Boolean threadSafe) {
		this.threadSafe = threadSafe;
	}
	
	public void setNullInput(Boolean nullInput) {
		this.nullInput = nullInput;
	}
	
	public void setSQLStatementClassifier(int SQLStatementLevel) {
		this.sqlStatementClassifier = SQLStatementLevel;
	}
	
	public void setDBInfo(Boolean dbInfo) {
		this.dbInfo = dbInfo;
	}
	
	public void setAsuTimeLimit(Integer asuTimeLimit) {
		this.asuTimeLimit = asuTimeLimit;
	}
	
	public void setStayResident(Boolean stayResident) {
		this.stayResident = stayResident;
	}

	/**
	 * Ignored when any coordinate is negative, like setLanguageLocation.
	 */
	public void setStayResidentLocation(int beginLineNum, int beginColumn, int endLineNum, int endColumn) {
		if(beginLineNum > -1 && beginColumn > -1 && endLineNum > -1 && endColumn > -1){
			this.stayResidentLocation = new OptionLocation(beginLineNum,beginColumn,endLineNum,endColumn);
		}
	}

	public void setExternalSecurity(Integer externalSecurity) {
		this.externalSecurity = externalSecurity;
	}
	
	/**
	 * Ignored when any coordinate is negative, leaving the previous location in place.
	 */
	public void setExternalSecurityLocation(int beginLineNum, int beginColumn, int endLineNum, int endColumn) {
		if(beginLineNum > -1 && beginColumn > -1 && endLineNum > -1 && endColumn > -1){
			this.externalSecurityLocation = new OptionLocation(beginLineNum,beginColumn,endLineNum,endColumn);
		}
	}
	
	public void setRunTimeOptions(String runTimeOptions) {
		this.runTimeOptions = runTimeOptions;
	}
	
	/**
	 * Stores into runtimeOptionsLocation, which getRunTimeOptionsLocation returns; ignored when
	 * any coordinate is negative.
	 */
	public void setRunTimeOptionsLocation(int beginLineNum, int beginColumn, int endLineNum, int endColumn) {
		if(beginLineNum > -1 && beginColumn > -1 && endLineNum > -1 && endColumn > -1){
			this.runtimeOptionsLocation = new OptionLocation(beginLineNum,beginColumn,endLineNum,endColumn);
		}
	}
	
	public void setWlmEnvironment(String wlmEnvironment) {
		this.wlmEnvironment= wlmEnvironment;
	}
	
	/**
	 * Ignored when any coordinate is negative, like the other location setters.
	 */
	public void setWlmEnvironmentLocation(int beginLineNum, int beginColumn, int endLineNum, int endColumn) {
		if(beginLineNum > -1 && beginColumn > -1 && endLineNum > -1 && endColumn > -1){
			this.wlmEnvironmentLocation = new OptionLocation(beginLineNum,beginColumn,endLineNum,endColumn);
		}
	}
	
	/**
	 * Ignored when any coordinate is negative; the result is read back through
	 * getAsuTimeLimitLocation.
	 */
	public void setASUTimeLimitLocation(int beginLineNum, int beginColumn, int endLineNum, int endColumn) {
		if(beginLineNum > -1 && beginColumn > -1 && endLineNum > -1 && endColumn > -1){
			this.asuTimeLimitLocation = new OptionLocation(beginLineNum,beginColumn,endLineNum,endColumn);
		}
	}
	
	public void setCollid(String collid) {
		this.collid = collid;
	}
	
	/**
	 * Ignored when any coordinate is negative, like the other location setters.
	 */
	public void setCollidLocation(int beginLineNum, int beginColumn, int endLineNum, int endColumn) {
		if(beginLineNum > -1 && beginColumn > -1 && endLineNum > -1 && endColumn > -1){
			this.collidLocation= new OptionLocation(beginLineNum,beginColumn,endLineNum,endColumn);
		}
	}
	
	public void setBeginLine(int beginLine) {
		this.beginLine = beginLine;		
	}

	public void setSourceBeginLine(int sourceBeginLine) {
		this.sourceBeginLine = sourceBeginLine;		
	}
	
	public void setSourceBeginColumn(int sourceBeginColumn) {
		this.sourceBeginColumn = sourceBeginColumn;		
	}

	public void setSourceEndLine(int sourceEndLine) {
		this.sourceEndLine = sourceEndLine;		
	}
	
	public void setSourceEndColumn(int sourceEndColumn) {
		this.sourceEndColumn = sourceEndColumn;		
	}
	
	/**
	 * Takes the mode as text and stores the int value that ParameterInfo.GetModeIntValue returns
	 * for it.
	 */
	public void setMode(String mode) {
		this.mode = ParameterInfo.GetModeIntValue(mode);
	}
	
	public List<LanguageElement> getElementList() {
		return this.elementList;	
	}

	/**
	 * Clears the shared list in place, so a list obtained earlier from getElementList is emptied
	 * as well.
	 */
	public void emptyElementList() {
		this.elementList.clear();
	}

	/**
	 * Appends one element at the end of elementList; duplicates are not checked, so parsing the
	 * same element twice records it twice.
	 */
	public void addElement(String newname, int newelementBeginLine, int newElementBeginColumn, 
			int newKeyEndLine, int newKeyEndColumn, int newElementEndLine, int newElementEndColumn, 
			int newValueBeginLine, int newvalueBeginColumn) {
		this.elementList.add(new LanguageElement(newname, newelementBeginLine, newElementBeginColumn, 
				newKeyEndLine, newKeyEndColumn, newElementEndLine, newElementEndColumn, newValueBeginLine, newvalueBeginColumn));

	}
	
	/* ******************************************************************************
	 * Displays parsing debugging information on the console.
	 */
	public void dump() {
		// Prints only the six extended-option values, using the getters, so unset values appear as
		// null and unset run-time options appear as an empty string.
		System.out.println("RoutineInfo.dump(): asuTimeLimit = " + this.getAsuTimeLimit());
		System.out.println("RoutineInfo.dump(): collid = " + this.getCollid());
		System.out.println("RoutineInfo.dump(): externalSecurity = " + this.getExternalSecurity());
		System.out.println("RoutineInfo.dump(): runTimeOpts = " + this.getRunTimeOptions());
		System.out.println("RoutineInfo.dump(): stayResident = " + this.getStayResident());
		System.out.println("RoutineInfo.dump(): wlmEnvironment = " + this.getWlmEnvironment());
	}
	
	/**
	 * Writes the parsed values into routine. The database definition comes from the routine's
	 * connection info, or else from the connection profile of its project, and it drives
	 * identifier formatting and delimiter lookup. Java routines skip the language, name, style,
	 * option and data-access updates, but every routine still gets the specific name and
	 * implicit-schema updates at the end.
	 */
	public void updateModel(DB2Routine routine) {
		DatabaseDefinition definition = null;
		ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(routine);
		if(conInfo != null){
			definition = conInfo.getDatabaseDefinition();
		} else {
			IConnectionProfile profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(routine));
			definition = ConnectionProfileUtility.getDatabaseDefinition(profile);
		}

		//Java routines skip this part of the model update.
		if(this.language == null || !this.language.equalsIgnoreCase("Java")){
		
			//default it to SQL
			if (this.language == null) {
				routine.setLanguage("SQL");
			} else {
				routine.setLanguage(this.language);
			}
			
			// With no parsed name the model name is cleared; the schema and specific name are left
			// unchanged on this path.
			if (this.getRoutineName() == null) {
				routine.setName(null);
			} else {
				//determine if name has changed in the model
				boolean nameHasChanged = false;

				//check for local name change
				String modelName = routine.getName(); // currently qualified or unqualified name
				String modelSchema = null;

				//If the schema is available, use the schema.getName(), this is used for the qualifiedName check below.
				if (routine.getSchema() != null){
					modelSchema = routine.getSchema().getName();
				}

				//We check any source parse changes to see the text has changed.
				String sourceParseName = this.getRoutineName(); // This is the unqualified name, minus any schema
				// The parsed name is converted to catalog form before comparing, so the comparison
				// and the stored value both use the catalog form.
				String sourceNameUpdate = SQLIdentifier.toCatalogFormat(sourceParseName, definition);

				//Compare the model and source name, if they don't match, then consider this changed.
				if (!sourceNameUpdate.equals(modelName)) {
					nameHasChanged = true;
				}

				//check for schema name change; both the source schemaName and the modelSchema
				//may be null, so we handle this.
				String sourceSchema = this.getSchemaName();
				String sourceSchemaUpdate = null;
				if (sourceSchema != null) {
					sourceSchemaUpdate = SQLIdentifier.toCatalogFormat(sourceSchema, definition);
				}

				//if different, then name has changed
				if (sourceSchemaUpdate != null && !(sourceSchemaUpdate.equals(modelSchema))) {
					nameHasChanged = true;
				}
				//otherwise, check for the case where sourceSchemaUpdate=NULL and modelschema!=NULL, which is also a change 
				else if (sourceSchemaUpdate == null && modelSchema != null) {
					nameHasChanged = true;
				}

				//if name has changed, update the model with the source info
				if (nameHasChanged) {
					//update the model from the source code
					routine.setName(sourceNameUpdate);
					ModelUtil.updateRoutineSchema(routine, sourceSchemaUpdate);

					//When comparing the source name to model, we implicitly set built to false so
					//the routine will be rebuilt.
					EList<DB2ExtendedOptions> extendedOptionsList = routine.getExtendedOptions();
					// Only the first extended-options entry is marked as not built; any further
					// entries are left unchanged.
					if (extendedOptionsList != null && extendedOptionsList.iterator().hasNext()) {
						DB2ExtendedOptions extOptions = extendedOptionsList.iterator().next();
						extOptions.setBuilt(false);
					}
					//set the specific name to be null
					routine.setSpecificName(null);
				}
			}
	
			if (this.getParameterStyle() == null) {
				routine.setParameterStyle((String)null);
			} else {
				routine.setParameterStyle(this.getParameterStyle());
			}
			
			// Unset values fall back to the parser options, except federated, which falls back to
			// false, and parameter style, which is cleared.
			if (this.getDeterministic() == null) {
				routine.setDeterministic(this.routineParserOptions.isDeterministic());
			} else {
				routine.setDeterministic(this.getDeterministic());
			}

			if (this.getFederated() == null) {
				routine.setFederated(false);
			} else {
				routine.setFederated(this.getFederated());
			}
			
			if (this.getFenced() == null) {
				routine.setFenced(this.routineParserOptions.getFenced());
			} else {
				routine.setFenced(this.getFenced());
			}
			
			// With no parsed classifier the options level decides: 195 gives CONTAINS SQL, 219 NO
			// SQL, 230 READS SQL DATA, and any other level MODIFIES SQL DATA. A parsed classifier
			// instead maps 1 to CONTAINS, 3 to READS and 4 to NO SQL, with other values giving
			// MODIFIES.
			if (this.getSQLStatementClassifier() == -1) {
				int level = this.routineParserOptions.getSQLStatementLevel();
				switch (level) {
				case 195 :
					routine.setSqlDataAccess(DataAccess.CONTAINS_SQL_LITERAL);
					break;
				case 219 :
					routine.setSqlDataAccess(DataAccess.NO_SQL_LITERAL);
					break;
				case 230 :
					routine.setSqlDataAccess(DataAccess.READS_SQL_DATA_LITERAL);
					break;
				default :
					routine.setSqlDataAccess(DataAccess.MODIFIES_SQL_DATA_LITERAL);
					break;
				}
			} else {
				switch (this.getSQLStatementClassifier()) {
				case 1 :
					routine.setSqlDataAccess(DataAccess.CONTAINS_SQL_LITERAL);
					break;
				case 3 :
					routine.setSqlDataAccess(DataAccess.READS_SQL_DATA_LITERAL);
					break;
				case 4 :
					routine.setSqlDataAccess(DataAccess.NO_SQL_LITERAL);
					break;
				default :
					routine.setSqlDataAccess(DataAccess.MODIFIES_SQL_DATA_LITERAL);
					break;
				}
			}
			
			// Only the first extended-options entry is checked, and it is updated only when it is
			// a ZSeriesRoutineExtOptions; other kinds are left unchanged.
			EList<DB2ExtendedOptions> extOptionsList = routine.getExtendedOptions();
			if (extOptionsList != null && extOptionsList.iterator().hasNext()) {
				DB2ExtendedOptions extOptions = extOptionsList.iterator().next();
				if (extOptions instanceof ZSeriesRoutineExtOptions) {
					this.updateExtOpt390(routine, (ZSeriesRoutineExtOptions)extOptions);
				}
			}
		
		}
		// Runs for Java routines too, and after any clearing done above, so a specific name from
		// the source is written last and is the value that remains.
		if (this.getSpecificName() != null) {
			String qualifiedSpecificName = this.getSpecificName();
			
			char delimchar = SQLIdentifier.getDelimiter(definition);
			// A result above -1 is treated as the position of the qualifier separator; for
			// example, if it returns 2 for "S1.SPEC", substring(3) leaves "SPEC", which is then
			// converted to catalog form.
			int dotpos = SmartUtil.getDot(qualifiedSpecificName,true,delimchar);
			String updatedUnqualifiedSpecificName = qualifiedSpecificName;
			if(dotpos > -1){
				//cut out the qualifier in specific name
				updatedUnqualifiedSpecificName = qualifiedSpecificName.substring(dotpos + 1);
			}
			updatedUnqualifiedSpecificName = SQLIdentifier.toCatalogFormat(updatedUnqualifiedSpecificName, definition);
			routine.setSpecificName(updatedUnqualifiedSpecificName);
		}
		
		// Null means the schema was never parsed or set, and the model's implicit-schema flag is
		// then left unchanged.
		if(this.getImplicitSchema() != null){
			routine.setImplicitSchema(this.getImplicitSchema());
		}
	}
	
	/**
	 * Copies the extended options into extOpt390, using the parser option defaults for unset ASU
	 * time limit, external security, stay-resident and WLM environment. Unset run-time options
	 * become null instead of a default. The collection id also rewrites the package option inside
	 * the bind options string.
	 */
	protected void updateExtOpt390(DB2Routine routine, ZSeriesRoutineExtOptions extOpt390) {
		
		if (this.getAsuTimeLimit() == null) {
			extOpt390.setAsuTimeLimit(this.routineParserOptions.getASU());
		} else {
			extOpt390.setAsuTimeLimit(this.getAsuTimeLimit());
		}
		
		String newCollId = this.getCollid();
		// Both a missing collection id and NO COLLID, matched case-insensitively, are stored as an
		// empty string.
		if (newCollId == null || newCollId.equalsIgnoreCase("NO COLLID")) {
			newCollId = "";
		}
			
		extOpt390.setColid(newCollId);
		
		// Compares by content: any empty collection id, whether assigned just above (null or
		// NO COLLID input) or arriving from getCollid() by another path, sets the package option
		// to NULLID; any other value is passed to replacePackageOption as is.
		if (newCollId.length() == 0) {
			extOpt390.setBindOpts(Utility.replacePackageOption(extOpt390.getBindOpts(), "NULLID"));
		} else {
			extOpt390.setBindOpts(Utility.replacePackageOption(extOpt390.getBindOpts(), newCollId));
		}
		
		if (this.getExternalSecurity() == null) {
			extOpt390.setExternalSecurity(this.routineParserOptions.getExternalSecurity());
		} else {
			extOpt390.setExternalSecurity(this.getExternalSecurity());
		}
		
		// Because runTimeOptions starts as an empty string, an instance whose setter was never
		// called writes "" here, not null.
		if (this.getRunTimeOptions() == null) {
			extOpt390.setRunTimeOpts(null);
		} else {
			extOpt390.setRunTimeOpts(this.getRunTimeOptions());
		}
		
		if (this.getStayResident() == null) {
			extOpt390.setStayResident(this.routineParserOptions.getStayResident());
		} else {
			extOpt390.setStayResident(this.getStayResident());
		}
		
		if (this.getWlmEnvironment() == null) {
			extOpt390.setWlm(this.routineParserOptions.getWLM());
		} else {
			extOpt390.setWlm(this.getWlmEnvironment());
		}
	
	}
}
