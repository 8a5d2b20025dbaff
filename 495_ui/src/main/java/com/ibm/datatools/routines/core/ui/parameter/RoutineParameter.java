/*
 * Holds the editable state of one routine parameter for the routine UI: its mode, Java and SQL
 * names, comment, flags, a working DataType and a ParameterType that can supply that DataType.
 * Constructors start from a Database (resolving a DatabaseDefinition through its connection info),
 * a DatabaseDefinition, a model Parameter or a bare DataType, then run init to reset names, flags
 * and comment. Length, precision, scale, unit, subtype, encoding and CCSID accessors each ask
 * ParameterUtil whether the attribute applies to the current DataType under typeDBDef, language
 * and objectType before reading or writing it on that DataType. XML types take a separate path in
 * which a length and unit are kept in this object and scaled to a byte count for the DDL type
 * string. Language and object type should be set before setPT runs, since setPT passes their
 * current values to the ParameterType.
 */
package com.ibm.datatools.routines.core.ui.parameter;

import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.core.RoutinesCoreMessages;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.util.SQLStatement;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.XMLDataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * The int constants are the codes stored in mode and returned by the subtype and encoding
 * accessors, and the magnitude strings are the labels that setUnit and getUnitIndex compare
 * against.
 */
public class RoutineParameter {

    //Mode values
    public static final int MODE_IN = 0;
    public static final int MODE_OUT = 1;
    public static final int MODE_INOUT = 2;

    //Subtype values
    public static final int CHARSUBTYPE_NO = 0;
    /**
     * getCharSubtype never returns this code and setCharSubtype treats it like CHARSUBTYPE_NO; bit
     * data is handled by getBitdata and setBitdata instead.
     */
    public static final int CHARSUBTYPE_FORBITDATA = 1;
    public static final int CHARSUBTYPE_FORSBCSDATA = 2;
    public static final int CHARSUBTYPE_FORMIXEDDATA = 3;
    public static final int CHARSUBTYPE_CCSID = 4;

    //Encoding values
    public static final int ENCODING_DEFAULT = 0;
    public static final int ENCODING_EBCDIC = 1;
    public static final int ENCODING_ASCII = 2;
    public static final int ENCODING_UNICODE = 3;

    //Magnitude Bytes
    public static String MAGNITUDE_BYTE = RoutinesCoreMessages.PARAMETER_MAGNITUDE_BYTE;
    /**
     * These labels come from the message bundle, so their text follows the locale; setUnit maps
     * the K, M and G labels to the one-letter multipliers stored on the DataType.
     */
    public static String MAGNITUDE_KBYTE = RoutinesCoreMessages.PARAMETER_MAGNITUDE_KBYTE;
    public static String MAGNITUDE_MBYTE = RoutinesCoreMessages.PARAMETER_MAGNITUDE_MBYTE;
    public static String MAGNITUDE_GBYTE = RoutinesCoreMessages.PARAMETER_MAGNITUDE_GBYTE;
    
    /**
     * Stays -1 until setMode receives one of the three mode codes; while it is -1, getModeText
     * returns an empty string.
     */
    protected int mode = -1;  //UNKNOWN

    protected boolean changable;

    protected boolean removeable;

    protected String javaName;

    protected String sqlName;

    /**
     * Working SQL type; the length, precision, scale, subtype, encoding and CCSID setters write
     * straight into this object through ParameterUtil.
     */
    protected DataType myMT;

    /**
     * setDatatype sets myMT from ModelUtil.getCopy of this type's DataType, while setBitdata
     * assigns the type's DataType directly.
     */
    protected ParameterType myPT;

    protected boolean locator;

    protected String comment;

    protected boolean newParameter;

    protected String partName;

    protected String wsdlName;

    protected String wsdlType;

    protected boolean metadata;

    /**
     * Start position and length both default to 1 and are stored exactly as given, with no range
     * check.
     */
    protected int mqStartPosition = 1;

    protected int mqLength = 1;

    protected String mqvalue;

    protected boolean generated;

    protected SQLStatement sqlstmt;

    /**
     * Static, so a single value is shared by all instances; nothing in this class assigns it.
     */
    public static String errorMessage;

    protected Database database;

    /**
     * dbDef goes into the qualified type name, while typeDBDef is the definition every
     * ParameterUtil check uses. The constructors given a Database set only dbDef, leaving
     * typeDBDef null.
     */
    protected DatabaseDefinition dbDef = null;
    protected DatabaseDefinition typeDBDef = null;

	/**
	 * Remain null and -1 until setLanguage and setObjectType run; they feed every ParameterUtil
	 * check and are passed on to myPT by setPT.
	 */
	protected String language = null;
	protected int objectType = -1;
    
    /**
     * When true and myMT is an XMLDataType with myPT set, setLength and setUnit store an
     * XML-as-CLOB length and unit here rather than on myMT, and getQualifiedSQLTypeName builds the
     * DDL from them.
     */
    protected boolean enableLengthForXML; // speicial case 
    
    /**
     * Scaled byte count used in the DDL string; for example an entered length of 4 with unit K
     * becomes 4096 here.
     */
    protected int myXMLAsClobLength = 0;  // speicial case
    
    /**
     * Raw count the user entered, kept apart from the scaled value so that each rescale by
     * setLengthWithMultiplier starts from it rather than compounding.
     */
    private int myXMLAsClobEnteredLength = 0;
    
    protected String myXMLAsClobUnit;

    protected String relPath;

    /**
     * 
     * @param database
     */
	public RoutineParameter(final Database database) {
		this.database = database;
		// The definition comes from the connection info resolved for the database.
		ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(database);
		dbDef = conInfo.getDatabaseDefinition();
		// init leaves mode at -1; only the Parameter-based constructors set a mode.
		init();
	}

	/**
	 * 
	 * @param dbDef
	 */
	public RoutineParameter(final DatabaseDefinition dbDef) {
		super();
		this.dbDef = dbDef;
		// With a single definition, it serves both for the type name and for the ParameterUtil
		// checks.
		typeDBDef = dbDef;
		init();
	}

	/**
	 * 
	 * @param dbDef
	 * @param typeDBDef
	 * @param lang
	 * @param objType
	 */
	public RoutineParameter(final DatabaseDefinition dbDef, final DatabaseDefinition typeDBDef, final String lang,
			final int objType) {
		super();
		this.dbDef = dbDef;
		this.typeDBDef = typeDBDef;
		// Language and object type are stored before init, so later setPT or setDatatype calls
		// pass them on to the ParameterType.
		setLanguage(lang);
		setObjectType(objType);
		init();
	}

	/**
	 * 
	 * @param dbDef
	 * @param lang
	 * @param objType
	 */
	public RoutineParameter(final DatabaseDefinition dbDef, final String lang, final int objType) {
		// Delegates with dbDef used as both the connection definition and the type definition.
		this(dbDef, dbDef, lang, objType);
	}

	/**
	 * 
	 * @param aPT
	 * @param database
	 */
	public RoutineParameter(final ParameterType aPT, final Database database) {
		// An empty name is passed on, so a non-null aPT yields empty Java and SQL names.
		this(aPT, "", database);
	}

	/**
	 * 
	 * @param aPT
	 * @param dbDef
	 */
	public RoutineParameter(final ParameterType aPT, final DatabaseDefinition dbDef) {
		this(aPT, "", dbDef);
	}
	
	/**
	 * 
	 * @param aPT
	 * @param dbDef
	 * @param lang
	 * @param objType
	 */
	public RoutineParameter(final ParameterType aPT, final DatabaseDefinition dbDef, final String lang, final int objType) {
		// Delegates first, then stores lang and objType for the ParameterUtil checks made by later
		// accessor calls.
		this(aPT, "", dbDef);
		setLanguage(lang);
		setObjectType(objType);
	}
	
	/**
	 * 
	 * @param aPT
	 * @param aName
	 * @param database
	 */
	public RoutineParameter(
		final ParameterType aPT,
		final String aName,
		final Database database) {
			
		this.database = database;
		ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(database);
		dbDef = conInfo.getDatabaseDefinition();
		
		// Without a ParameterType there is no DataType, so myMT stays null and the accessors that
		// test for a null myMT do nothing.
		if (aPT == null)
			init();
		else {
			setPT(aPT);
			init(aPT.getType());
			// init(DataType) blanks both names, so these assignments must come after it or they
			// would be overwritten with empty strings.
			javaName = aName;
			sqlName = aName;
		}
	}

	/**
	 * 
	 * @param aPT
	 * @param aName
	 * @param dbDef
	 */
	public RoutineParameter(
			final ParameterType aPT,
			final String aName,
			final DatabaseDefinition dbDef) {
			
		this.dbDef = dbDef;
		typeDBDef = dbDef;
		
		if (aPT == null)
			init();
		else {
			setPT(aPT);
			init(aPT.getType());
			javaName = aName;
			sqlName = aName;
		}
	}
	
	/**
	 * 
	 * @param aRLParm
	 * @param database
	 */
	public RoutineParameter(final Parameter aRLParm, final Database database) {
		this.database = database;
		ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(database);
		dbDef = conInfo.getDatabaseDefinition();
		if (aRLParm == null)
			init();
		else {
			// The ParameterType is derived from the model parameter's DataType through the
			// Database before init stores that DataType as myMT.
			setPT(ParameterUtil.determineParameterType(database, aRLParm.getDataType()));
			init(aRLParm.getDataType());
			// The mode comes from the model enum's integer value; setMode ignores anything other
			// than 0, 1 or 2, leaving mode at -1.
			setMode(aRLParm.getMode().getValue());
			// setComment turns a null description into a single space, the same default init uses.
			setComment(aRLParm.getDescription());
			// A null model name keeps the empty names set by init.
			if (aRLParm.getName() != null) {
				javaName = aRLParm.getName();
				sqlName = aRLParm.getName();
			}
			locator = aRLParm.isLocator();
		}
	}

	/**
	 * 
	 * @param aRLParm
	 * @param dbDef
	 */
	public RoutineParameter(final Parameter aRLParm, final DatabaseDefinition dbDef) {
		this.dbDef = dbDef;
		typeDBDef = dbDef;
		if (aRLParm == null)
			init();
		else {
			// Unlike the Database variant, the type is resolved against the type definition
			// together with the current language and object type.
			setPT(ParameterUtil.determineParameterType(typeDBDef, aRLParm.getDataType(), language, objectType));
			init(aRLParm.getDataType());
			setMode(aRLParm.getMode().getValue());
			setComment(aRLParm.getDescription());
			if (aRLParm.getName() != null) {
				javaName = aRLParm.getName();
				sqlName = aRLParm.getName();
			}
			locator = aRLParm.isLocator();

		}
	}

	/**
	 * 
	 * @param aRLParm
	 * @param typeDBDef
	 * @param lang
	 * @param objType
	 */
	public RoutineParameter(final Parameter aRLParm, final DatabaseDefinition typeDBDef, final String lang,
			final int objType) {
		// Delegates to the two-argument constructor, then stores lang and objType for later
		// attribute checks.
		this(aRLParm, typeDBDef);
		setLanguage(lang);
		setObjectType(objType);
	}

	/**
	 * 
	 * @param aRoutine
	 * @param aMT
	 * @param aName
	 */
	public RoutineParameter(
		final DB2Routine aRoutine,
		final DataType aMT,
		final String aName) {

		// The definition is resolved from the routine's connection; no Database is stored, so
		// getDatabase returns null for this parameter.
		ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(aRoutine);
		dbDef = conInfo.getDatabaseDefinition();
		if (aMT == null)
			init();
		else {
			setPT(ParameterUtil.determineParameterType(dbDef, aMT, language, objectType));
			init(aMT);
			if (aName != null) {
				javaName = aName;
				sqlName = aName;
			}
		}
	}

	/**
	 * 
	 * @param aRoutine
	 * @param aMT
	 * @param aName
	 * @param lang
	 * @param objType
	 */
	public RoutineParameter(final DB2Routine aRoutine, final DataType aMT, final String aName, final String lang,
			final int objType) {
		this(aRoutine, aMT, aName);
		setLanguage(lang);
		setObjectType(objType);
	}

	/**
	 * 
	 * @param aMT
	 * @param aName
	 * @param database
	 */
	public RoutineParameter(
		final DataType aMT,
		final String aName,
		final Database database) {

		// No ParameterType is set in this variant, so myPT stays null and setBitdata and the XML
		// length path have no effect until setDatatype is called.
		ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(database);
		dbDef = conInfo.getDatabaseDefinition();
		this.database = database;
		if (aMT == null)
			init();
		else {
			init(aMT);
			if (aName != null) {
				javaName = aName;
				sqlName = aName;
			}
		}
	}

	/**
	 * 
	 * @param aMT
	 * @param aName
	 * @param dbDef
	 */
	public RoutineParameter(
			final DataType aMT,
			final String aName,
			final DatabaseDefinition dbDef) {

			this.dbDef = dbDef;
			typeDBDef = dbDef;
			if (aMT == null)
				init();
			else {
				// A non-null aMT gets both a ParameterType and a DataType; a null aMT falls back
				// to a blank parameter.
				setPT(ParameterUtil.determineParameterType(typeDBDef, aMT, language, objectType));
				init(aMT);
				if (aName != null) {
					javaName = aName;
					sqlName = aName;
				}
			}
		}
	
	/**
	 * 
	 * @param aMT
	 * @param aName
	 * @param typeDBDef
	 * @param lang
	 * @param objType
	 */
	public RoutineParameter(final DataType aMT, final String aName, final DatabaseDefinition typeDBDef,
			final String lang, final int objType) {
		this(aMT, aName, typeDBDef);
		setLanguage(lang);
		setObjectType(objType);
	}

	/**
	 * 
	 * @param lang
	 */
	public void setLanguage(final String lang) {
		language = lang;
	}

	/**
	 * 
	 * @param objType
	 */
	public void setObjectType(final int objType) {
		objectType = objType;
	}
	
	/**
	 * 
	 * @param pt
	 */
	protected void setPT(final ParameterType pt) {
		// Null is accepted and clears myPT.
		myPT = pt;
		if (myPT != null) {
			// Language and object type are passed on at this moment; later setLanguage or
			// setObjectType calls do not reach a ParameterType that is already set.
			myPT.setLanguage(language);
			myPT.setObjectType(objectType);
		}
	}

	/**
	 * Resets to a blank new parameter: empty names, no DataType, change and removal allowed, not
	 * generated, and a single-space comment. mode, myPT and the XML fields keep their current
	 * values.
	 */
	protected void init() {
		javaName = "";
		sqlName = "";
		myMT = (DataType) null;
		locator = false;
		comment = " ";
		newParameter = true;
		changable = true;
		removeable = true;
		generated = false;
		sqlstmt = null;
	}

	/**
	 * 
	 * @param mt
	 */
	protected void init(final DataType mt) {
		// Same reset as init() but keeps the given DataType; callers assign names after this call.
		myMT = mt;
		javaName = "";
		sqlName = "";
		locator = false;
		newParameter = true;
		changable = true;
		removeable = true;
		generated = false;
		sqlstmt = null;

		comment = " ";
	}

	/**
	 * 
	 * @return &#x2d;
	 */
	public DataType getRDBMemberType() {
		return myMT;
	}
	
	/**
	 * 
	 * @return DB2 Routine Parameter mode
	 */
	public int getMode() {
		return mode;
	}

	/**
	 * 
	 * @return &#x2d;
	 */
	public String getModeText() {
		String s = null;

		if (mode == MODE_IN) {
		    s = RoutinesCoreMessages.PARAMETER_MODE_IN;
		}
		else if (mode == MODE_OUT) {
		    s = RoutinesCoreMessages.PARAMETER_MODE_OUT;
		}
		else if (mode == MODE_INOUT) {
		    s = RoutinesCoreMessages.PARAMETER_MODE_INOUT;
		}

		// Any other mode, including the initial -1, yields an empty string rather than null.
		if (s == null)
			s = "";

		return s;
	}

	/**
	 * 
	 * @param mode
	 */
	public void setMode(final int mode) {
		// Out-of-range values are ignored, keeping the previous mode.
		if (mode == MODE_IN || mode == MODE_OUT || mode == MODE_INOUT)
			this.mode = mode;
	}

	/**
	 * 
	 * @return &#x2d;
	 */
	public String getJavaName() {
		return javaName;
	}

	/**
	 * 
	 * @param javaName
	 */
	public void setJavaName(final String javaName) {
		// Null becomes an empty string, whereas setSqlName stores null as given.
		if (javaName == null) {
			this.javaName = "";
		}
		else {
			this.javaName = javaName;
		}

	}

	/**
	 * 
	 * @return &#x2d;
	 */
	public String getSqlName() {
		return sqlName;
	}

	/**
	 * 
	 * @return &#x2d;
	 */
	public String getSqlTypeName() {
		// Uses only typeDBDef; getQualifiedSQLTypeName also passes dbDef and handles the
		// XML-as-CLOB case.
		String str = RoutineParameterUtil.createQualifiedSqlTypeName(myMT, isAsLocator(), typeDBDef, language, objectType);
		if (str == null)
			str = "";

		return str;
	}

	/**
	 * 
	 * @param sqlName
	 */
	public void setSqlName(final String sqlName) {
		this.sqlName = sqlName;
	}

	/**
	 * 
	 * @return  
	 */
	public ParameterType getDatatype() {
		return myPT;
	}

	/**
	 * 
	 * See also <code>setDatatype(ParameterType pt, boolean isForBitData)</code> 
	 * 
	 * @param pt
	 */
	public void setDatatype(final ParameterType pt) {
		// Resets myMT from the new type's DataType, so length, scale and other settings made on
		// the previous myMT are not carried over.
		setPT(pt);
		// A null pt clears myPT but keeps the old myMT.
		if (pt != null)
			myMT = ModelUtil.getCopy(pt.getType());
	}
	
	/**
	 * 
	 * See also <code>setDatatype(ParameterType pt)</code> 
	 * 
	 * @param pt
	 * @param isForBitData 
	 */
	public void setDatatype(final ParameterType pt, final boolean isForBitData) {
		setPT(pt);
		if (myPT != null) {
			// The bit-data flag is set on the ParameterType before its DataType is fetched, so
			// myMT takes the form matching that flag.
			myPT.setForBitData(isForBitData);
			myMT = ModelUtil.getCopy(pt.getType());	
		}
	}
	
	/**
	 * 
	 * @return &#x2d;
	 */
	public String getUnit() {
		String unit = null;
		// A unit is read only when ParameterUtil says the type needs a magnitude; the
		// length-with-multiplier array holds the length at index 0 and the multiplier at index 1.
		if ((myMT != null) && ParameterUtil.isMagnitudeRequired(myMT, typeDBDef, language, objectType)) {
			String[] lengthWithMult = ParameterUtil.getLengthWithMultipler(myMT);
			unit = lengthWithMult[1];
		}
		if (unit == null)
			unit = "";
		return unit;
	}

	/**
	 * 
	 * @return unit length
	 */
	public int getUnitLength() {
		String unitLength = null;
		if ((myMT != null) && ParameterUtil.isMagnitudeRequired(myMT, typeDBDef, language, objectType)) {
			String[] lengthWithMult = ParameterUtil.getLengthWithMultipler(myMT);
			unitLength = lengthWithMult[0];
		}

		int ret = 0;
		try {
			// A null or non-numeric length string makes the parse throw; the exception is
			// swallowed and 0 is returned.
			ret = (new Integer(unitLength)).intValue();
		}
		catch (Exception e) {
		}
		return ret;
	}

	/**
	 * 
	 * @return unit index
	 */
	public int getUnitIndex() {
		int x = 0;

		// Index 0 covers bytes as well as an empty or unrecognised unit.
		String unit = getUnit();

		// A unit matches when it is the same string object as a magnitude label or equals K, M or
		// G ignoring case; for example, a unit of "m" gives 2.
		if (unit == MAGNITUDE_KBYTE || unit.equalsIgnoreCase("K")) {
			x = 1;
		}
		else if (unit == MAGNITUDE_MBYTE || unit.equalsIgnoreCase("M")) {
			x = 2;
		}
		else if (unit == MAGNITUDE_GBYTE || unit.equalsIgnoreCase("G")) {
			x = 3;
		}

		return x;
	}

	/**
	 * 
	 * @param unit
	 */
	public void setUnit(final String unit) {
		if ((unit != null) && (unit.length() > 0) && (myMT != null)
			&& ParameterUtil.isMagnitudeRequired(myMT, typeDBDef, language, objectType)) {
			String mag;
			// Maps a label to its multiplier letter; any other label gives an empty multiplier.
			if (unit.equals(MAGNITUDE_KBYTE))
				mag = "K";
			else if (unit.equals(MAGNITUDE_MBYTE))
				mag = "M";
			else if (unit.equals(MAGNITUDE_GBYTE))
				mag = "G";
			else
				mag = "";
			// The current length is written back with the new multiplier, so only the unit
			// changes.
			ParameterUtil.setLengthwithMultipler(myMT, ParameterUtil.getLength(myMT), mag);
		}
		// special case for "XML AS CLOB"
		else if ((unit != null) && (unit.length() > 0) && (myMT instanceof XMLDataType) && isEnableLengthForXML()
			&& (myPT != null)) {
			// The unit is stored first because setLengthWithMultiplier reads it back to rescale
			// the entered length.
			setXMLAsClobUnit(unit);
			setLengthWithMultiplier();
		}
	}

	/**
	 * @param length
	 * for XMLDataType only
	 */
	public void setXMLAsClobLength(final int length) {
		myXMLAsClobLength = length;
		// Both fields take the raw value, and the scaled one stays unscaled until setUnit runs
		// setLengthWithMultiplier, so the length must be set before the unit for the DDL to
		// include the multiplier.
		myXMLAsClobEnteredLength = length;
	}

	/**
	 * 
	 * @return &#x2d;
	 * for XMLDataType only
	 */
	public int getXMLAsClobLength() {
		return myXMLAsClobLength;
	}

	/**
	 * @param unit
	 * for XMLDataType only
	 */
	public void setXMLAsClobUnit(final String unit) {
		myXMLAsClobUnit = unit;
	}

	/**
	 * @return &#x2d;
	 * for XMLDataType only
	 */
	public String getXMLAsClobUnit() {
		return myXMLAsClobUnit;
	}

	/**
	technical method
	 */
	protected void setLengthWithMultiplier() {
		// special case for "XML AS CLOB"
		if (myMT instanceof XMLDataType) {
			String multiplier = getXMLAsClobUnit();
			if ((multiplier != null) && (multiplier.length() > 0)) {
				// Only the first character counts, in either case. For example, a unit starting
				// with 'M' and an entered length of 3 gives 3 * 1048576 = 3145728, while any other
				// first character leaves the entered length unchanged.
				char unit = multiplier.charAt(0);
				int aLen = myXMLAsClobEnteredLength;
				switch (unit) {
					case 'K' :
					case 'k' :
						aLen *= (1024);
						break;
					case 'M' :
					case 'm' :
						aLen *= (1024 * 1024);
						break;
					case 'G' :
					case 'g' :
						aLen *= (1024 * 1024 * 1024);
						break;
					default :
				}
				// The stored length is replaced by the byte value, while the entered count is kept,
				// so a later call scales from that count.
				myXMLAsClobLength = aLen;
			}
		}
	}

	/**
	 * 
	 * @return &#x2d;
	 */
	public int getPrecision() {
		int precision = 0;
		// Returns 0 when precision does not apply to the type.
		if (ParameterUtil.isPrecisionRequired(myMT, typeDBDef, language, objectType))
			precision = ParameterUtil.getPrecision(myMT);
		return precision;
	}

	/**
	 * 
	 * @param precision
	 */
	public void setPrecision(final int precision) {
		// Negative values are ignored, as is any value for a type that takes no precision.
		if ((precision > -1) && ParameterUtil.isPrecisionRequired(myMT, typeDBDef, language, objectType))
			ParameterUtil.setPrecision(myMT, precision);
	}

	/**
	 * 
	 * @return length
	 */
	public int getLength() {
		int len = 0;
		if (ParameterUtil.isLengthRequired(myMT, typeDBDef, language, objectType))
			len = ParameterUtil.getLength(myMT);
		return len;
	}

	/**
	 * 
	 * @param length
	 */
	public void setLength(final int length) {
		// Negative lengths are rejected. For an XML type with length enabled and a ParameterType
		// present, the value goes to the XML length fields instead of myMT.
		if (length > -1) {
			if (ParameterUtil.isLengthRequired(myMT, typeDBDef, language, objectType)) {
				ParameterUtil.setLength(myMT, length);
			}
			// special case for "XML AS CLOB"
			else if ((myMT instanceof XMLDataType) && isEnableLengthForXML() && (myPT != null)) {
				setXMLAsClobLength(length);
			}
		}
	}

	/**
	 * 
	 * @return scale
	 */
	public int getScale() {
		int scale = 0;
		// Returns 0 when scale does not apply to the type.
		if (ParameterUtil.isScaleRequired(myMT, typeDBDef, language, objectType))
			scale = ParameterUtil.getScale(myMT);
		return scale;
	}

	/**
	 * 
	 * @param scale
	 */
	public void setScale(final int scale) {
		if (scale > -1 && ParameterUtil.isScaleRequired(myMT, typeDBDef, language, objectType))
			ParameterUtil.setScale(myMT, scale);
	}

	/**
	 * 
	 * @return lacator
	 */
	public boolean isAsLocator() {
		return locator;
	}

	/**
	 * 
	 * @param locator
	 */
	public void setAsLocator(final boolean locator) {
		this.locator = locator;
	}

	/**
	 * 
	 * @return comment
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * 
	 * @param comment
	 */
	public void setComment(final String comment) {
		if (comment == null) {
			this.comment = " ";
		}
		else {
			this.comment = comment;
		}
	}

	/**
	 * 
	 * @return char subtype
	 */
	public int getCharSubtype() {
		int charSubtype = CHARSUBTYPE_NO;
		// A null subtype, an unrecognised string or a type without subtypes all yield
		// CHARSUBTYPE_NO.
		if ((myMT != null) && ParameterUtil.isSubtypesRequired(typeDBDef, myMT)) {
			String subtype = ParameterUtil.getSubtype(typeDBDef, myMT);
			if (subtype != null) {
				if ("FOR SBCS DATA".equals(subtype))
					charSubtype = CHARSUBTYPE_FORSBCSDATA;
				else if ("FOR MIXED DATA".equals(subtype))
					charSubtype = CHARSUBTYPE_FORMIXEDDATA;
				else if ("CCSID".equals(subtype))
					charSubtype = CHARSUBTYPE_CCSID;
				else
					charSubtype = CHARSUBTYPE_NO;
			}
		}
		return charSubtype;
	}

	/**
	 * 
	 * @param i
	 */
	public void setCharSubtype(final int i) {
		if ((myMT != null) && ParameterUtil.isSubtypesRequired(typeDBDef, myMT)) {
			// Any other code, including CHARSUBTYPE_NO and CHARSUBTYPE_FORBITDATA, clears the
			// subtype by writing an empty string.
			switch (i) {
				case CHARSUBTYPE_FORSBCSDATA :
					ParameterUtil.setSubtype(typeDBDef, myMT, "FOR SBCS DATA");
					break;
				case CHARSUBTYPE_FORMIXEDDATA :
					ParameterUtil.setSubtype(typeDBDef, myMT, "FOR MIXED DATA");
					break;
				case CHARSUBTYPE_CCSID :
					ParameterUtil.setSubtype(typeDBDef, myMT, "CCSID");
					break;
				default :
					ParameterUtil.setSubtype(typeDBDef, myMT, "");
					break;
			}
		}
	}

	/**
	 * 
	 * @return &#x2d;
	 */
	public int getEncoding() {
		int encoding = ENCODING_DEFAULT;
		// A null or unrecognised scheme, or a type that takes no encoding, yields
		// ENCODING_DEFAULT.
		if (ParameterUtil.isEncodingRequired(typeDBDef, myMT, language, objectType)) {
			String encodingStr = ParameterUtil.getEncodingScheme(typeDBDef, myMT);
			if (encodingStr != null) {
				if ("ASCII".equals(encodingStr))
					encoding = ENCODING_ASCII;
				else if ("EBCDIC".equals(encodingStr))
					encoding = ENCODING_EBCDIC;
				else if ("UNICODE".equals(encodingStr))
					encoding = ENCODING_UNICODE;
			}
		}
		return encoding;
	}

	/**
	 * 
	 * @param encoding
	 */
	public void setEncoding(final int encoding) {
		if ((myMT != null) && ParameterUtil.isEncodingRequired(typeDBDef, myMT, language, objectType)) {
			// ENCODING_DEFAULT and any unknown code write an empty scheme.
			switch (encoding) {
				case ENCODING_EBCDIC :
					ParameterUtil.setEncodingScheme(typeDBDef, myMT, "EBCDIC");
					break;
				case ENCODING_ASCII :
					ParameterUtil.setEncodingScheme(typeDBDef, myMT, "ASCII");
					break;
				case ENCODING_UNICODE :
					ParameterUtil.setEncodingScheme(typeDBDef, myMT, "UNICODE");
					break;
				default :
					ParameterUtil.setEncodingScheme(typeDBDef, myMT, "");
					break;
			}
		}
	}

	/**
	 * 
	 * @return bitdata
	 */
	public boolean getBitdata() {
		return ParameterUtil.isBitData(myMT);
	}

	/**
	 * 
	 * @param bitdata
	 */
	public void setBitdata(final boolean bitdata) {
		// Returns early when the flag already matches. Otherwise myMT is replaced by whatever
		// DataType the ParameterType returns after the change, and without a ParameterType the
		// request is ignored.
		if (bitdata == getBitdata()) {
			return;
		}
		else if (myPT != null) {
			myPT.setForBitData(bitdata);
			myMT = myPT.getType();
		}
	}

	/**
	 * 
	 * @return metadata
	 */
	public boolean getMetadata() {
		return metadata;
	}

	/**
	 * 
	 * @param md
	 */
	public void setMetadata(final boolean md) {
		this.metadata = md;
	}

	/**
	 * 
	 * @return &#x2d;
	 */
	public boolean isNewParameter() {
		return newParameter;
	}

	/**
	 * 
	 * @param newParameter
	 */
	public void setNewParameter(final boolean newParameter) {
		this.newParameter = newParameter;
	}

	/**
	 * 
	 * @return generated
	 */
	public boolean isGenerated() {
		return generated;
	}

	/**
	 * 
	 * @param gen
	 */
	public void setGenerated(final boolean gen) {
		this.generated = gen;
	}

	/**
	 * 
	 * @return ccsid
	 */
	public String getCcsid() {
		String ccsid = "";
		// Returns an empty string when the type takes no CCSID or none is set.
		if (ParameterUtil.isCcsidRequired(typeDBDef, myMT)) {
			ccsid = ParameterUtil.getCCSID(typeDBDef, myMT);
		}
		if (ccsid == null)
			ccsid = "";
		return ccsid;
	}

	/**
	 * 
	 * @param ccsid
	 */
	public void setCcsid(final String ccsid) {
		if (ParameterUtil.isCcsidRequired(typeDBDef, myMT)) {
			// Ignored when the type takes no CCSID.
			ParameterUtil.setCCSID(typeDBDef, myMT, ccsid);
		}
	}

	/**
	 * 
	 * @return &#x2d;
	 */
	public boolean isChangable() {
		return changable;
	}

	/**
	 * 
	 * @param changable
	 */
	public void setChangable(final boolean changable) {
		this.changable = changable;
	}

	/**
	 * 
	 * @return &#x2d;
	 */
	public boolean isRemoveable() {
		return removeable;
	}

	/**
	 * 
	 * @param removeable
	 */
	public void setRemoveable(final boolean removeable) {
		this.removeable = removeable;
	}

	/**
	 * 
	 * @return MQ start position
	 */
	public int getMqStartPosition() {
		return mqStartPosition;
	}

	/**
	 * 
	 * @param mqStartPosition
	 */
	public void setMqStartPosition(final int mqStartPosition) {
		this.mqStartPosition = mqStartPosition;
	}

	/**
	 * 
	 * @return MQ length
	 */
	public int getMqLength() {
		return mqLength;
	}

	/**
	 * 
	 * @param mqLength
	 */
	public void setMqLength(final int mqLength) {
		this.mqLength = mqLength;
	}

	/**
	 * 
	 * @return MQ value
	 */
	public String getMqvalue() {
		return mqvalue;
	}

	/**
	 * 
	 * @param mqvalue
	 */
	public void setMqvalue(final String mqvalue) {
		this.mqvalue = mqvalue;
	}

	/**
	 * 
	 * @return part name
	 */
	public String getPartName() {
		return partName;
	}

	/**
	 * 
	 * @param partName
	 */
	public void setPartName(final String partName) {
		this.partName = partName;
	}

	/**
	 * 
	 * @return  &#x2d;
	 */
	public String getWsdlType() {
		return wsdlType;
	}

	/**
	 * 
	 * @param wsdlType
	 */
	public void setWsdlType(final String wsdlType) {
		this.wsdlType = wsdlType;
	}

	/**
	 * 
	 * @return WSDL name
	 */
	public String getWsdlName() {
		return wsdlName;
	}

	/**
	 * 
	 * @param wsdlName
	 */
	public void setWsdlName(final String wsdlName) {
		this.wsdlName = wsdlName;
	}

	/**
	 * 
	 * @return SQL statement
	 */
	public SQLStatement getSQLStatement() {
		return sqlstmt;
	}

	/**
	 * 
	 * @param stmt
	 */
	public void setSQLStatement(final SQLStatement stmt) {
		sqlstmt = stmt;
	}

	/**
	 * 
	 * @return qualified SQL type name
	 */
	public String getQualifiedSQLTypeName() {
		// For XML-as-CLOB, the DDL string is built from the ParameterType's type name and the
		// scaled byte length rather than from myMT.
		if (isEnableLengthForXML() && (myMT instanceof XMLDataType) && (myPT != null))
			return ParameterUtil.getDDLTypeString(myPT.getType().getName(), getXMLAsClobLength());
		// Otherwise both definitions are passed, and a null result becomes an empty string.
		String str = RoutineParameterUtil.createQualifiedSqlTypeName(myMT, isAsLocator(), dbDef, typeDBDef, language, objectType);
		if (str == null)
			str = new String();
		return str;
	}

	/**
	 * 
	 * @param enableLength
	 */
	public void setEnableLengthForXML(final boolean enableLength) {
		enableLengthForXML = enableLength;
	}

	/**
	 * 
	 * @return &#x2d;
	 */
	public boolean isEnableLengthForXML() {
		return enableLengthForXML;
	}

	/**
	 * 
	 * @return java type name
	 */
	public String getJavaTypeName() {
		// A null mapping from ParameterUtil becomes an empty string.
		String str = ParameterUtil.memberType2JavaName(typeDBDef, myMT);
		if (str == null)
			str = "";
		return str;
	}
	
	/**
	 * 
	 * @return &#x2d;
	 */
	public Database getDatabase() {
		return database;
	}

	/**
	 * 
	 * @return dbDef
	 */
	public DatabaseDefinition getDatabaseDefinition() {
		return dbDef;
	}

	/**
	 * 
	 * @return &#x2d;
	 */
	public DatabaseDefinition getDatabaseDefinitionForTypes() {
		return typeDBDef;
	}	
	
	/**
	 * 
	 * @return rel path
	 */
	public String getRelPath() {
		return relPath;
	}

	/**
	 * 
	 * @param relPath
	 */
	public void setRelPath(final String relPath) {
		this.relPath = relPath;
	}
	
	/**
	 * 
	 * @param isSP
	 * @return &#x2d;
	 */
	public String describeParameter(final boolean isSP) {
		StringBuffer desc = new StringBuffer(128);
		// Only stored procedures show the mode. For example, true with MODE_IN and name P1 gives
		// the IN text, a space, P1, a space and the type name, while a mode of -1 leaves a leading
		// space.
		if (isSP)
			desc.append(getModeText()).append(' ');
		desc.append(getSqlName()).append(' ').append(getQualifiedSQLTypeName());
		return desc.toString();
	}
}
