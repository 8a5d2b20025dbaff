/*
 * Assembles configuration command text (GET, UPDATE or RESET of database or database manager
 * configuration, or a package cache flush) in a fixed vector of 18 slots. Each slot index matches
 * a keyword position in strings, and a slot holding a single space counts as empty. Constructors
 * blank every slot, write the verb and pick the database or manager target; setters then fill the
 * alias, partition, parameter, deferred and detail slots. Serializing first checks the slot
 * combination allowed for the command type, then joins non-empty slots in index order and trims
 * the result.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configure.command;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigureParameter;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.DatabaseParameter;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.InstanceParameter;

import java.util.Vector;

public class ConfigureCommand {

	public static String copyright(){return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";}

	//CONSTANTS
	
	// Command Types
	public static final int FLUSH = 0;
  /**
   * GET, RESET and UPDATE evaluate to 1, 2 and 3, so like FLUSH at 0 each command type is also the
   * index of its verb in strings and of its slot in command.
   */
  public static final int GET = 1;
  public static final int RESET = 3-1;
  public static final int UPDATE = 4-1;
	
	// Auto Command built Types
	private static final int DB = 4;
	/**
	 * Slot indices 4 to 17 follow the verbs; because serialization walks slots in numeric order,
	 * these values fix the word order of the output.
	 */
	private static final int DBM = 5;
	private static final int FOR = 6;
	private static final int alias = 7;
	private static final int DBPARTITIONNUM = 8;
	private static final int dbpart = 9;
	private static final int USING = 10;
	private static final int name = 11;
	private static final int space = 12;
	private static final int value = 13;
	private static final int AUTOMATIC = 14;
	private static final int MANUAL = 15;
	private static final int DEFERRED = 16;
	private static final int DETAIL = 17;
	
	/**
	 * Entries holding "" mark slots for caller-supplied values (alias, partition, name, value) and
	 * are never written from this array; only the keyword entries and strings[space] are.
	 */
	private static final String[] strings = new String[] { 
    "FLUSH PACKAGE CACHE DYNAMIC",//$NON-NLS-1$ /* FLUSH - 0*/
    "GET", /* GET - 1*/
    "RESET", /* RESET - 2*/
    "UPDATE", /* UPDATE - 3*/
		" DATABASE CONFIGURATION ",//$NON-NLS-1$ /* DB - 4*/
		" DATABASE MANAGER CONFIGURATION ",//$NON-NLS-1$ /* DBM - 5*/
		" FOR ",//$NON-NLS-1$ /* FOR - 6*/
		"", /* alias - 7*/
    " DBPARTITIONNUM ",//$NON-NLS-1$ /* DBPARTITIONNUM - 8*/
    "", /* dbpart - 9*/
    " USING ",//$NON-NLS-1$ /* USING - 10*/
    "", /* name - 11*/
		" ", /* " " - 12*/
		"", /* value - 13*/
		" AUTOMATIC ",//$NON-NLS-1$ /* AUTOMATIC - 14*/
		" MANUAL ",//$NON-NLS-1$ /* MANUAL - 15*/
		" DEFERRED", /* DEFERRED - 16*/
		" SHOW DETAIL"//$NON-NLS-1$ /* DETAIL - 17*/
	};

	/**
	 * Must equal the length of strings, since init and both serializers loop this many times over
	 * slot indices.
	 */
	public static final int SIZE = 18;

	//ATTRIBUTES
	private int commandType;
	/**
	 * Each slot holds a keyword, a caller value, or " " meaning the slot is left out.
	 */
	private Vector<String> command; // Vector of pieces that build the full Strings[] array 
	
	/**
	 * Kept so setCommandType can reapply the same target after its reset blanks the DB and DBM
	 * slots.
	 */
	private boolean isDb;	
		
	//CONSTRUCTORS	
	public ConfigureCommand(int commandType) {
		this.commandType = commandType;
		// The argument is only a capacity; init must add SIZE blank entries before buildPrefix,
		// because Vector.set on an index beyond the current size throws.
		command = new Vector<String>(SIZE); // create the string vector
		init();
		buildPrefix();		
		// FLUSH is left with neither DB nor DBM keyword, which verifyFLUSH requires.
		if (commandType != FLUSH)
		  setIsDb(true); // default to database for the time being
	}
	
	public ConfigureCommand(int commandType, boolean isDb) {
		this.commandType = commandType;
     command = new Vector<String>(SIZE); // create the string vector
     init();
     buildPrefix();     
     // Unlike the one-argument constructor this applies a target even for FLUSH, which verifyFLUSH
     // then rejects.
     setIsDb(isDb);
	}
		
	//METHODS
	public void init()
	{
		// Appends rather than overwrites, so it is only called on an empty vector; reset clears
		// first.
		for (int i = 0; i < SIZE; i++)
		{
			command.add(" ");//$NON-NLS-1$
		}
	}
	
	public void setIsDb(boolean isDb) {
		this.isDb = isDb;
		// Choosing the manager target also blanks FOR, alias, DBPARTITIONNUM and dbpart so
		// verifyDBM passes; choosing the database target leaves those slots as they were.
		if (isDb) {
			command.set(DB,strings[DB]);
			command.set(DBM," "); //$NON-NLS-1$
		} else {
			command.set(DBM,strings[DBM]);
			command.set(DB," "); //$NON-NLS-1$
			command.set(FOR," "); //$NON-NLS-1$
			command.set(alias," "); //$NON-NLS-1$
			command.set(DBPARTITIONNUM," "); //$NON-NLS-1$
			command.set(dbpart," "); //$NON-NLS-1$
		}
	}
  
  
	public void buildPrefix() {
		// Blanks the verb and target slots, so the target is always reapplied afterwards through
		// setIsDb.
		resetCommand(); //clean up
		switch (commandType) {
		case FLUSH:
			command.set(FLUSH,strings[FLUSH]);
			break;
		case GET:
			command.set(GET,strings[GET]);
			break;
		case RESET:
			command.set(RESET,strings[RESET]);
			break;
		case UPDATE:
			command.set(UPDATE,strings[UPDATE]);
			// UPDATE also writes the USING keyword; verifyGET and verifyRESET both reject a
			// non-empty USING slot.
			command.set(USING,strings[USING]);
			break;
		}
	}
	
	public void resetCommand()
	{
		command.set(FLUSH," "); //$NON-NLS-1$
		command.set(GET," "); //$NON-NLS-1$
		command.set(RESET," "); //$NON-NLS-1$
		command.set(UPDATE," "); //$NON-NLS-1$
		command.set(DB," "); //$NON-NLS-1$
		command.set(DBM," "); //$NON-NLS-1$
	}
  
 
	public void setDbAlias(String alias) {
		// FOR is written only once an alias is given, e.g. setDbAlias("MYDB") puts " FOR " in slot
		// 6 and "MYDB" in slot 7.
		command.set(FOR,strings[FOR]); //lazy loading for clarity
		// this.alias is the slot index 7; the parameter of the same name is the text stored there.
		command.set(this.alias, alias);
	}
  
    public void setDbPartitionNum(String num) {
        command.set(DBPARTITIONNUM,strings[DBPARTITIONNUM]); //lazy loading for clarity
        command.set(dbpart, num);
    }
	
	public void setDeferred(boolean isDeferred)
	{
		if (isDeferred)
			command.set(DEFERRED,strings[DEFERRED]);
		else
			command.set(DEFERRED," "); //$NON-NLS-1$
	}
	
	public void setDetail(boolean showDetail)
	{
		if (showDetail)
			command.set(DETAIL,strings[DETAIL]);
		else
			command.set(DETAIL," "); //$NON-NLS-1$
	}
	
	/*
	 * Resets the entire command vector.
	 */
	public void reset()
	{
		// Restores SIZE blank slots, so the verb is gone too until buildPrefix or setCommandType
		// runs.
		command.clear();
		init();
	}
	
	/*
	 * Allows the user to change the command type.
	 */
	public void setCommandType(int commandType)
	{
		resetCommand();
		this.commandType = commandType;
		buildPrefix();
		if (commandType != FLUSH)
		  setIsDb(isDb);
	}
	
	public String getCommandType()
	{
		// Works because type values equal verb indices, e.g. UPDATE (3) gives "UPDATE" and FLUSH
		// (0) gives the full flush text.
		return strings[commandType];
	}
  
    public String getDeferredValueFlag(DatabaseParameter param) {
        return param.getDeferredValueFlag();      
  }
	
	/*
	 * Creates the parameter piece of this string
	 * Assumes that the default is to build a database configuration command
	 */
	public void setParameter(ConfigureParameter param)
	{
		// The flag is read through a DatabaseParameter cast before the instance check below.
		String auto = getDeferredValueFlag((DatabaseParameter)param);
		
		//Using type of object to determine the source
		if (param instanceof InstanceParameter) {
			setIsDb(false);
		} else {
			setIsDb(true);
		}
		
		command.set(name,(String)param.getName());
		command.set(space,strings[space]);
		// A null deferred value leaves the value slot blank, so it is omitted from the output.
		command.set(value,param.getDeferredValue()==null ? " " : (String)param.getDeferredValue()); //$NON-NLS-1$
		// An AUTOMATIC flag writes the AUTOMATIC keyword after the value; a NONE flag writes
		// MANUAL only when the value is null or empty.
		if (auto.equals("AUTOMATIC")) { //$NON-NLS-1$
			command.set(AUTOMATIC,strings[AUTOMATIC]);
			command.set(MANUAL," "); //$NON-NLS-1$
		} else if (auto.equals("NONE")) { //$NON-NLS-1$
		  if ((param.getDeferredValue()==null) || param.getDeferredValue().equals("")) {//$NON-NLS-1$
		    command.set(MANUAL,strings[MANUAL]);
		    command.set(AUTOMATIC," "); //$NON-NLS-1$
		  }
		}
		
		// Non-immediate parameters get " DEFERRED" appended at the end of the command.
		setDeferred(!param.isImmediate());
	}
	
  public void setParameterAutomatic(DatabaseParameter param) {
    if (param instanceof DatabaseParameter) {
      setIsDb(true);
    } else {
      setIsDb(false);
    }    
    command.set(name,(String)param.getName());
    // The value slot is blanked, so the parameter serializes as its name followed by AUTOMATIC.
    command.set(value," "); //$NON-NLS-1$
    command.set(AUTOMATIC,strings[AUTOMATIC]);
    command.set(MANUAL," "); //$NON-NLS-1$
  }
  
	
	/*
	 * Returns the current command
	 */
	public String serialize() throws ConfigureCommandException {
		// An invalid slot combination throws here, before any text is built.
		verify();
		String execCommand = ""; //$NON-NLS-1$
		
		for ( int pos = 0; pos < SIZE; pos++) {
			String curr = command.get(pos);
			// The space slot is always kept, to separate name from value; e.g. UPDATE with alias
			// MYDB, name X, value 5 gives "UPDATE DATABASE CONFIGURATION  FOR MYDB USING X 5".
			if ( !curr.equals(" ") || pos == space ) //$NON-NLS-1$
				execCommand += curr;
		}
		
		// Trim removes the padding carried by keyword entries and by the always-kept space slot at
		// the ends.
		return execCommand.trim();		
	}
  
    public String serializeForAdminCmd() throws ConfigureCommandException {
        verify();
        String execCommand = "";

        for (int pos = 0; pos < SIZE; pos++) {
            String curr = command.get(pos);
            // when serializing into the APIs for the ADMIN_CMD command we do NOT
            // want the deferred text in at all, so it is skipped here
            if (pos == DEFERRED)
                continue;
            if ((!curr.equals(" ")) || pos == space) //$NON-NLS-1$
                execCommand += curr;
        }

        return execCommand.trim();
  }
  
  public String getParameterOnly() {
        // Blank slots are not skipped here, so they add spaces; the leading space lets the result
        // be appended directly to another command's text.
        String parameter = " " + command.get(name) + command.get(space) + command.get(value) + command.get(AUTOMATIC) + command.get(MANUAL); //$NON-NLS-1$
        return parameter;

  }
  
  public String getDeferred() {
        // Gives " " when not deferred and " DEFERRED" otherwise, so callers can test for a length
        // greater than 1.
        return command.get(DEFERRED);
  }
	
	/*
	 * Verify the syntax of the command
	 */
	public void verify() throws ConfigureCommandException {
		// Command types outside these four pass without any check.
		switch (commandType) {
		case FLUSH:
			verifyFLUSH();
			break;
		case GET:
			verifyGET();
			break;
		case RESET:
			verifyRESET();
			break;
		case UPDATE:
			verifyUPDATE();
			break;
		}
	}
	
	public void verifyFLUSH() throws ConfigureCommandException {
		// FLUSH must carry neither target keyword.
		if (!command.elementAt(DB).equals(" ")) {throw new ConfigureCommandException(strings[FLUSH] +" command unsuccessfully built");} //$NON-NLS-1$ //$NON-NLS-2$
		if (!command.elementAt(DBM).equals(" ")) {throw new ConfigureCommandException(strings[FLUSH] +" command unsuccessfully built");} //$NON-NLS-1$ //$NON-NLS-2$
		//XXX Add DBM command checks: name, space, value
	}
	
	/**
	 * GET may carry an alias and SHOW DETAIL but no partition, USING clause, AUTOMATIC, MANUAL or
	 * DEFERRED.
	 */
	public void verifyGET() throws ConfigureCommandException {
		if (!command.elementAt(DBPARTITIONNUM).equals(" ")) {throw new ConfigureCommandException(strings[commandType] +" command unsuccessfully built");} //$NON-NLS-1$
		if (!command.elementAt(USING).equals(" ")) {throw new ConfigureCommandException(strings[commandType] +" command unsuccessfully built");} //$NON-NLS-1$
		if (!command.elementAt(AUTOMATIC).equals(" ")) {throw new ConfigureCommandException(strings[commandType] +" command unsuccessfully built");} //$NON-NLS-1$
		if (!command.elementAt(MANUAL).equals(" ")) {throw new ConfigureCommandException(strings[commandType] +" command unsuccessfully built");} //$NON-NLS-1$
		if (!command.elementAt(DEFERRED).equals(" ")) {throw new ConfigureCommandException(strings[commandType] + " command unsuccessfully built");} //$NON-NLS-1$
		
	}
	
	public void verifyRESET() throws ConfigureCommandException {
		if (isDb && command.elementAt(FOR)==null) throw new ConfigureCommandException("Database alias required for the " + strings[FOR] + "command"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// A manager-level reset may not carry an alias or partition number.
		if (!isDb) verifyDBM();
		if (!command.elementAt(USING).equals(" ")) {throw new ConfigureCommandException(strings[commandType] +" command unsuccessfully built");} //$NON-NLS-1$
		if (!command.elementAt(AUTOMATIC).equals(" ")) {throw new ConfigureCommandException(strings[commandType] +" command unsuccessfully built");} //$NON-NLS-1$
		if (!command.elementAt(MANUAL).equals(" ")) {throw new ConfigureCommandException(strings[commandType] +" command unsuccessfully built");} //$NON-NLS-1$
		if (!command.elementAt(DETAIL).equals(" ")) {throw new ConfigureCommandException(strings[commandType] +" command unsuccessfully built");} //$NON-NLS-1$
		if (!command.elementAt(DEFERRED).equals(" ")) {throw new ConfigureCommandException(strings[commandType] +" command unsuccessfully built");} //$NON-NLS-1$
	} 
	
	public void verifyDBM() throws ConfigureCommandException {
		if (!command.elementAt(DBPARTITIONNUM).equals(" ")) {throw new ConfigureCommandException("DBM Configuration command cannot contain database alias or database partition number");} //$NON-NLS-1$
		if (!command.elementAt(FOR).equals(" ")) {throw new ConfigureCommandException("DBM Configuration command cannot contain database alias or database partition number");} //$NON-NLS-1$
	}
	
	public void verifyUPDATE() throws ConfigureCommandException {
		// UPDATE rejects SHOW DETAIL, and manager-level updates must also lack an alias and
		// partition.
		if (!command.elementAt(DETAIL).equals(" ")) {throw new ConfigureCommandException(strings[commandType] +" command unsuccessfully built");} //$NON-NLS-1$
		if (!isDb) verifyDBM();
	}
	
	
}
