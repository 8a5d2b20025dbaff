/*
 * Reads an IDMS schema text file, and optionally a subschema file, line by line with
 * StringTokenizer. It turns them into nested Hashtables of records, sets, member properties and
 * per-record column text, then builds an EMF CACidmsSchema model from those tables. Calls must
 * follow an order: isSchemaValid records the schema path and name, isSubschemaValid records the
 * subschema path, and initCacIdmsSchema then runs parseSubschema and parseSchema before building
 * records and sets. Each record's column text is written to a temporary copybook file in the
 * workspace and parsed by ParseCopybook. Parse progress lives in instance fields shared by
 * parseSchema, parseColumnsInfo and processBitElements, so parses must not interleave on one
 * instance.
 */
package com.ibm.datatools.db2.cac.parser;

import com.ibm.datatools.cac.cobol.parser.CopybookElement;
import com.ibm.datatools.cac.cobol.parser.ParseCopybook;
import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject;
import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsMemberAttribute;
import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsRecord;
import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsSchema;
import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsSet;
import com.ibm.datatools.cac.models.idms.classicIDMS.ClassicIDMSFactory;
import com.ibm.datatools.cac.models.idms.classicIDMS.LocationModeType;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.part.ISetSelectionTarget;

public class IdmsParser {
    // Variables
    private String    schemaName             = null;
    /**
     * Set only by isSchemaValid, in its finally block, so it is set even when reading failed;
     * parseSchema opens this path, so isSchemaValid must run first.
     */
    private String    schemaPath             = null;
    /**
     * Names that follow "SUBSCHEMA IS" in the schema file, gathered by isSchemaValid; while it
     * stays null, isSubschemaValid accepts any subschema name.
     */
    private Vector    subshemaInSchema       = null;
    /**
     * Assigned at the start of isSubschemaValid, before the file is opened; parseSubschema returns
     * at once while it is null, and then parseSchema keeps every record and set.
     */
    private String    subschemaPath          = null;
    /**
     * Workspace folder that receives temporary copybook files; when null, getCopybook returns null
     * and no record gets a copybook.
     */
    private String    curProjectPath         = null;
    /**
     * Receives problem markers; it is dereferenced without a null check in issueErrorMessage and
     * removeProblemMarker, so it must be set before initCacIdmsSchema runs or a parse error is
     * reported.
     */
    private IFile     idmsSchemaFile         = null;

    /**
     * Holds RECORD_NAMES and SET_NAMES as Vectors of names, plus the SUBSCHEMA name; while
     * non-null, parseSchema keeps only records and sets listed here.
     */
    private Hashtable subschemaInfo          = null;
    /**
     * RECORD_NAMES maps record name to a property table, SET_NAMES maps set name to a table with
     * MEMBERS, OWNER and OWNER_WITHIN_AREA, and SCHEMA_COLUMNS maps record name to its element
     * text; SCHEMA_NAME, VERSION and SUBSCHEMA hold plain strings.
     */
    private Hashtable schemaInfo             = null;

    /**
     * Set after "RECORD NAME IS"; findDote clears it at the first standalone "." token, which ends
     * the record header and starts column parsing.
     */
    private boolean   getDote                = false;
    /**
     * True while element lines of the current record go to parseColumnsInfo; parseColumnsInfo
     * clears it when it meets ADD.
     */
    private boolean   isColumnsLavel         = false;
    /**
     * Stays true across lines of a level-88 entry until a token containing a period ends the
     * group.
     */
    private boolean   level_88               = false;
    /**
     * Set when the user answers "Yes to All"; parseCOBOLCopybook then asks no further questions
     * for records whose copybook fails to parse.
     */
    private boolean   bYesAll                = false;
    /**
     * Persists across the lines of one element group and is cleared at the group's period; COMP-1
     * and COMP-2 usage also set it.
     */
    private boolean   bPictureClause         = false;
    /**
     * Once set, later lines of the same group are dropped unless they carry their own USAGE, BIT
     * usage or OCCURS; it is cleared at the group's period.
     */
    private boolean   bUsageClause           = false;
    /**
     * Set by issueErrorMessage; it makes initCacIdmsSchema stop before building the model and
     * keeps parseSchema from storing the last record's text.
     */
    private boolean   bInvalidSchema         = false;
    /**
     * When true at a group's period, the group is moved to bitElements instead of the record text,
     * so it can be merged into one filler.
     */
    private boolean   bUsageIsBit            = false;
    /**
     * Switches parseColumnsInfo to a mode that only tracks USAGE clauses and periods and keeps
     * every other clause line.
     */
    private boolean   isRemoteSchema         = false;

    /**
     * Copybook text for the current record, built group by group; it is stored under the record
     * name on ADD or when the file ends.
     */
    private StringBuffer        oneRecordElement = null;
    /**
     * Lines of the element group being read; they are moved out when a token containing a period
     * ends the group.
     */
    private StringBuffer        oneColumnElement = null;
    /**
     * Pending BIT-usage groups; null means none are pending, and processBitElements sets it back
     * to null after merging them.
     */
    private StringBuffer        bitElements      = null;
    private WizardPage          wizardPage       = null;
    /**
     * Used without a null check in initCacIdmsSchema and parseCOBOLCopybook, so it must be
     * supplied through the five-argument constructor.
     */
    private IProgressMonitor    monitor          = null;
    private CACidmsSchema       cacIdmsSchema    = null;
    /**
     * Maps each built record name to its CACidmsRecord so the set pass can resolve owners and
     * members by name.
     */
    private Hashtable           hRecordNames     = null;
    private Shell               shell            = null;

    /**
     * Incremented before each read in parseSchema, and again when findDote triggers an extra read,
     * so it is the one-based number of the line just read; problem markers use it.
     */
    private int schemaLineCount;
    /**
     * Counts lines within the current element group; it is reset to 0 at a period and after a
     * record header, so a value of 1 marks a group's first line.
     */
    private int columnLineCount;
    /**
     * Never reset, so existing PROBLEM markers on the schema file are deleted only before the
     * first problem this instance reports.
     */
    private int problemCount  =0;
    
    // Constances
    public static final String SCHEMA                 = "SCHEMA";
    /**
     * Keyword constants are compared with equals against whole tokens, so matching is
     * case-sensitive and a keyword with a period attached, such as "IS.", does not match.
     */
    public static final String NAME                   = "NAME";
    public static final String IS                     = "IS";
    public static final String SUBSCHEMA              = "SUBSCHEMA";
    /**
     * Keys into the schemaInfo and subschemaInfo tables, never matched against file text.
     */
    public static final String RECORD_NAMES           = "RECORD_NAMES";
    public static final String SCHEMA_NAME            = "SCHEMA_NAME";
    public static final String SET_NAMES              = "SET_NAMES";
    public static final String RECORD                 = "RECORD";
    public static final String SET                    = "SET";
    public static final String OF                     = "OF" ;
    public static final String SCHEMA_COLUMNS         = "SCHEMA_COLUMNS";
    public static final String LOCATION               = "LOCATION";
    public static final String WITHIN                 = "WITHIN";
    public static final String WITHIN_AREA            = "WITHIN_AREA";
    public static final String MEMBERS                = "MEMBERS";
    public static final String MEMBER                 = "MEMBER";
    public static final String MEMBER_OF_SET          = "MEMBER_OF_SET";
    public static final String OWNER                  = "OWNER";
    public static final String AREA                   = "AREA";
    public static final String MANDATORY              = "MANDATORY";
    public static final String OPTIONAL               = "OPTIONAL";
    public static final String MANUAL                 = "MANUAL";
    public static final String AUTOMATIC              = "AUTOMATIC";
    public static final String ACCESS_MEMBER          = "ACCESS_MEMBER";
    public static final String DBKEY                  = "DBKEY";
    public static final String KEY                    = "KEY";
    public static final String POSITION               = "POSITION";
    public static final String KEY_IS                 = "KEY_IS";
    public static final String VERSION                = "VERSION";
    public static final String MODE                   = "MODE";
    public static final String CALC                   = "CALC";
    public static final String VSAM                   = "VSAM";
    public static final String LOCATION_MODE          = "LOCATION_MODE";
    public static final String ADD                    = "ADD";
    public static final String ELEMENT                = "ELEMENT";
    public static final String OCCURS                 = "OCCURS";
    public static final String REDEFINES              = "REDEFINES";
    public static final String LEVEL                  = "LEVEL";
    public static final String LENGTH                 = "LENGTH";
    public static final String PICTURE                = "PICTURE";
    public static final String USAGE                  = "USAGE";
    public static final String DISPLAY                = "DISPLAY";
    public static final String DISPLAY1               = "DISPLAY-1";
    public static final String VALUE                  = "VALUE";
    public static final String COMP                   = "COMP";
    public static final String COMP1                  = "COMP-1";
    public static final String COMP2                  = "COMP-2";
    public static final String BIT                    = "BIT";
    /**
     * Contains a space, so it is matched with indexOf against the whole line rather than against
     * one token.
     */
    public static final String DEPENDING_ON           = "DEPENDING ON";
    public static final String OWNER_WITHIN_AREA      = "OWNER_WITHIN_AREA";
    /**
     * Used both as a whole-line search string and as the key under which a member's position value
     * is stored.
     */
    public static final String OWNER_DBKEY_POSITION   = "OWNER DBKEY POSITION"  ;
    /**
     * Prefix added to every problem marker message raised by issueErrorMessage.
     */
    public static final String CFDMIDMS                 = "CFDM-1023-IDMS ";
    /**
     * Seven spaces put before each emitted line, so the copybook text starts no earlier than
     * column 8, the start of COBOL area A.
     */
    public static final String SPACE_HOLDER           = "       ";
    public static final String TITLE                  = Messages.IdmsParser_0;

    // Constructors
    public IdmsParser (WizardPage page, IProgressMonitor monitor, Shell shell, String curProjectPath, IFile idmsSchemaFile) { 
        // The wizard page supplies the shell for dialogs, and the monitor receives progress and
        // cancellation.
        this.wizardPage = page;
        this.monitor = monitor;
        this.shell = shell;
        this.curProjectPath = curProjectPath;
        this.idmsSchemaFile = idmsSchemaFile;
    }

    /**
     * Leaves the page, monitor, shell, project path and schema file null, which limits this
     * instance to calls that do not touch them, such as the validity checks.
     */
    public IdmsParser () {
    }

    // Public methods
    public boolean isSchemaValid(String theFilePath) {
        // Returns true when "SCHEMA NAME IS <name>" is read before any "SUBSCHEMA NAME" token, or
        // when ADD follows a known schema name outside a subschema; it also captures schemaName
        // and the listed subschema names.
        BufferedReader   rdr            = null;
        FileReader       fRdr           = null;
        String           oneRecLine     = null; 
        StringTokenizer  tokens         = null;
        String           token          = null;
        boolean          flag           = false;
        boolean          isSubschema    = false;
        boolean          done           = false;



        try { 
            fRdr          = new FileReader(theFilePath);
            rdr           = new BufferedReader(fRdr);

            // Reads until the file ends or an ADD in a schema file sets done; the flag is never
            // reset to false during the scan, so one early match is enough.
            while  (true) {
                oneRecLine = rdr.readLine();

                if (oneRecLine != null) {
                    tokens = new StringTokenizer(oneRecLine);

                    while (tokens.hasMoreTokens()) {
                        token = tokens.nextToken();

                        // For "SCHEMA NAME IS EMPSCHM", schemaName becomes EMPSCHM; in a subschema
                        // file the name is still captured but flag stays false, and continue skips
                        // the remaining checks for that token.
                        if (token.equals(SCHEMA)) {
                            token = tokens.nextToken();
                            if (token.equals(NAME)) {
                                token = tokens.nextToken();
                                if (token.equals(IS)) {
                                    schemaName = tokens.nextToken();
                                    if(isSubschema) {
                                        continue;
                                    } else { 
                                        flag = true;
                                    }
                                } 
                            }
                        }

                        // The token after SUBSCHEMA is tested twice: NAME marks the file as a
                        // subschema, while IS, as in "SUBSCHEMA IS S1", adds S1 to
                        // subshemaInSchema.
                        if (token.equals(SUBSCHEMA)) {
                            token = tokens.nextToken();
                            if (token.equals(NAME)) {
                                isSubschema = true;
                            } 

                            if (token.equals(IS)) {
                                if (subshemaInSchema == null) {
                                    subshemaInSchema = new Vector();
                                }
                                subshemaInSchema.add(tokens.nextToken());
                            }
                        }

                        // The first ADD after the schema name ends the scan for a schema file; a
                        // subschema file keeps reading.
                        if (token.equals(ADD)) {
                            if((schemaName != null) && (schemaName.length() > 0)) {
                                if (isSubschema) {
                                    continue;
                                } else {
                                    flag = true;
                                    done = true;
                                    break;
                                }
                            }
                        }
                    } // while (tokens.hasMoreTokens()) 
                }

                if ((oneRecLine != null) && (!done)) {
                    continue;
                } else { 
                    break;
                }
            }
            // The streams are closed here and again in finally; closing a BufferedReader a second
            // time has no effect.
            rdr.close();
            fRdr.close();
        } catch (IOException e) { 
            flag = false;
            rdr = null;
            fRdr = null;
            oneRecLine = null;
            tokens = null;
            token = null;
            schemaPath = theFilePath;
            return flag;        
        } finally { 
            if (rdr != null) {
                try { rdr.close(); } catch (IOException ioe) { }
            }
            rdr = null;
            fRdr = null;
            oneRecLine = null;
            tokens = null;
            token = null;
            // schemaPath is recorded on every exit path, including a failed read, and parseSchema
            // later opens it.
            schemaPath = theFilePath;
        }
        return flag;
    }

    public boolean isSubschemaValid(String path) { 
        // Returns true only when "SUBSCHEMA NAME IS <s>" comes before "SCHEMA NAME IS
        // <schemaName>", and s is in subshemaInSchema when that list exists. Example: S1 listed,
        // then schema EMPSCHM matching → true; schema line first, or S1 unlisted → false.
        BufferedReader   rdr            = null;
        FileReader       fRdr           = null;
        String           oneRecLine     = null; 
        StringTokenizer  tokens         = null;
        String           token          = null;
        boolean          flag           = false;
        boolean          schemaflag     = false;
        boolean          subschemaflag  = false;
        boolean          done           = false;

        try {
            subschemaPath = path;
            fRdr = new FileReader(subschemaPath);
            rdr = new BufferedReader(fRdr);

            while (true) {
                oneRecLine = rdr.readLine();    

                if (oneRecLine != null) {
                    tokens = new StringTokenizer(oneRecLine);

                    while (tokens.hasMoreTokens()) {
                        token = tokens.nextToken();
                        if (token.equals(SCHEMA)) {
                            token = tokens.nextToken();
                            if (token.equals(NAME)) {
                                token = tokens.nextToken();
                                if (token.equals(IS)) {
                                    token = tokens.nextToken();
                                    // A matching schema clears flag unless a valid subschema line
                                    // came first, and a different schema name always clears it.
                                    if (token.trim().equals(schemaName)) { 
                                        if (!subschemaflag) { 
                                            flag = false;
                                        }
                                        schemaflag = true;
                                    } else {
                                        flag = false;
                                    }
                                }
                            }
                        }

                        if (token.equals(SUBSCHEMA)) {	
                            token = tokens.nextToken();
                            if (token.equals(NAME)) {	
                                token = tokens.nextToken();
                                if (token.equals(IS)) {
                                    token = tokens.nextToken();
                                    subschemaflag = true;
                                    if (subshemaInSchema != null) { 
                                        // An unlisted subschema name clears subschemaflag, so the
                                        // later schema line resets flag to false.
                                        if (subshemaInSchema.indexOf(token.trim()) == -1) {
                                            subschemaflag = false;
                                        }
                                    }
                                    // flag is raised only when the subschema header precedes the
                                    // schema header.
                                    if (!schemaflag) {
                                        flag = true;
                                    }
                                }
                            }
                        }

                        // ADD stops the scan early once both headers matched; otherwise reading
                        // continues to the end of the file.
                        if (token.equals(ADD)) {	
                            if((schemaflag) && (flag)) {
                                flag = true;
                                done = true;
                                break;
                            } 
                        }
                    } // while (tokens.hasMoreTokens())
                }

                if ((oneRecLine != null) && (!done)) {
                    continue;
                } else { 
                    // At end of file or early stop, the result needs both a matching schema name
                    // and a raised flag.
                    if ((schemaflag) && (flag)) {
                        flag = true;
                    } else { 
                        flag = false;
                    }
                    break;
                }
            }

            rdr.close();
            fRdr.close();
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        } finally {
            if (rdr != null) {
                try { rdr.close(); } catch (IOException ioe) { }
            }
            rdr = null;
            fRdr = null;
            oneRecLine = null;
            tokens = null;
            token = null;
        }

        return flag;
    }

    public void parseSubschema() { 
        // Without a subschema file there is nothing to filter by, and subschemaInfo stays as it
        // was.
        if (subschemaPath == null) { 
            return;
        }

        BufferedReader   rdr              = null;
        FileReader       fRdr             = null;
        String           oneRecLine       = null; 
        StringTokenizer  tokens           = null;
        Vector           recName          = null;
        Vector           setName          = null;
        String           token            = null;

        try {
            fRdr = new FileReader(subschemaPath);
            rdr = new BufferedReader(fRdr);
            // The table is created only after the file opens, so an open failure leaves
            // subschemaInfo unchanged.
            subschemaInfo = new Hashtable();
            recName = new Vector();
            setName = new Vector();
            subschemaInfo.put(RECORD_NAMES, recName);
            subschemaInfo.put(SET_NAMES, setName);  

            do  { 
                oneRecLine = rdr.readLine();
                if (oneRecLine != null) {
                    tokens = new StringTokenizer(oneRecLine);
                    while (tokens.hasMoreTokens()) { 
                        token = tokens.nextToken();

                        // "SUBSCHEMA NAME IS S1" stores S1; parseSchema later copies it into
                        // schemaInfo, overriding any name given in the schema file.
                        if (token.equals(SUBSCHEMA)) {
                            token = tokens.nextToken();
                            if (token.equals(NAME)) { 
                                token = tokens.nextToken();
                                if (token.equals(IS)) { 
                                    String sub = tokens.nextToken();
                                    subschemaInfo.put(SUBSCHEMA, sub);
                                }
                            }
                        }

                        // Each "RECORD NAME IS R" adds R to the record list, in file order and
                        // keeping duplicates; a line ending after IS throws and ends the parse
                        // through the catch.
                        if (token.equals(RECORD)) {
                            token = tokens.nextToken();
                            if (token.equals(NAME)) {
                                token = tokens.nextToken();
                                if (token.equals(IS)) {
                                    recName.addElement(tokens.nextToken());
                                }
                            }
                        }

                        // NAME and IS are read only if tokens remain, but the set name itself is
                        // read without that guard.
                        if (token.equals(SET)) {
                            if (tokens.hasMoreTokens()) { 
                                token = tokens.nextToken();
                            }
                            if (token.equals(NAME)) {
                                if (tokens.hasMoreTokens()) { 
                                    token = tokens.nextToken();
                                }
                                if (token.equals(IS)) {
                                    setName.addElement(tokens.nextToken());
                                }
                            }
                        } 
                    }
                } 

            } while (oneRecLine != null); 

            rdr.close();
            fRdr.close();
        } catch (Exception e) {
            // A failure is printed and the lists keep whatever was collected before it.
            e.printStackTrace();
        } finally {
            rdr = null;
            fRdr = null;
            oneRecLine = null;
            tokens = null;
            recName = null;
            setName = null;
            token = null;
        }
    }

    public void parseSchema() {
        // Makes one pass over the schema file with flags that carry across lines: record headers
        // and their clauses, then set definitions with owner and member clauses, then element
        // lines handed to parseColumnsInfo. The results are collected in schemaInfo.
        BufferedReader   rdr            = null;
        FileReader       fRdr           = null;
        String           oneRecLine     = null; 
        String           name           = null;
        String           owner          = null;
        StringTokenizer  tokens         = null;
        Hashtable        recName        = null;
        Hashtable        setName        = null;
        Hashtable        columns        = null;
        Hashtable        members        = null;
        Hashtable        member_prop    = null;
        Vector           member_keys    = null;
        Vector           member_key     = null;
        boolean          validate       = false;
        boolean          b_set_name     = false;
        boolean          set_name_member = false;
        boolean          set_name_member_key = false;
        boolean          set_name_owner_within = false;
        // bInvalidSchema is reset for each parse, but problemCount is not.
        schemaLineCount  = 0;
        bInvalidSchema = false;

        try {
            fRdr = new FileReader(schemaPath);
            rdr = new BufferedReader(fRdr);

            schemaInfo = new Hashtable();
            recName = new Hashtable();
            setName = new Hashtable();
            columns = new Hashtable();
            members = null;
            member_prop = null;
            member_keys = null;
            member_key = null;

            schemaInfo.put(RECORD_NAMES, recName);
            schemaInfo.put(SET_NAMES, setName);
            schemaInfo.put(SCHEMA_COLUMNS, columns);

            Hashtable     rec_prop  = null;
            String        s = null;

            // The counter is incremented before reading, so on the last pass it counts the null
            // read as well.
            do {
                schemaLineCount++;
                oneRecLine = rdr.readLine();
                if (oneRecLine != null) { 
                    tokens = new StringTokenizer(oneRecLine);
                    s = null;
                    while (tokens.hasMoreTokens()) {
                        s = tokens.nextToken();

                        // parseSchemaName consumes tokens from the same tokenizer, so the loop
                        // never sees the name or version tokens.
                        if (s.equals(SCHEMA)) {
                            parseSchemaName(tokens);                            
                        }

                        // "SUBSCHEMA IS S1" in the schema file stores S1; a parsed subschema file
                        // overrides it after the loop.
                        if (s.equals(SUBSCHEMA)) {
                            s = tokens.nextToken();
                            if (s.equals(IS)) { 
                                s = tokens.nextToken();
                                schemaInfo.put(SUBSCHEMA, s);
                            }
                        }

                        if (s.equals(RECORD))	{ 
                            s = tokens.nextToken(); 
                            if (s.equals(NAME)) { 
                                s = tokens.nextToken();
                                if (s.equals(IS)) { 
                                    name = tokens.nextToken();
                                    // rec_prop stays null for a record the subschema excludes, so
                                    // the LOCATION, WITHIN and MEMBER helpers then read their
                                    // tokens but store nothing.
                                    rec_prop = null;

                                    /**
                                     * Parse subschema for record list.
                                     */
                                    if (subschemaInfo != null) { 
                                        validate = isSubRecordName(name);
                                    } else { 
                                        validate = true;
                                    }

                                    // validate carries forward to later lines, so it also decides
                                    // whether this record's element lines are parsed.
                                    if (validate) { 
                                        rec_prop = new Hashtable();
                                        recName.put(name, rec_prop);
                                        // Defaults to false; parseMemberOf sets it true on "MEMBER
                                        // OF SET".
                                        rec_prop.put(MEMBER_OF_SET, new Boolean(false));
                                    }
                                    // The record header runs until a standalone period, after
                                    // which the following lines are element definitions.
                                    getDote = true;
                                } 
                            }
                        } 

                        // b_set_name is never reset once the first SET is seen, so LOCATION,
                        // WITHIN and MEMBER after that point are never treated as record clauses.
                        if (!b_set_name && !set_name_member)  { 

                            if (s.equals(LOCATION)) { 
                                parseLocationMode(tokens, rec_prop, validate);
                            } // if (s.equals(LOCATION))

                            if (s.equals(WITHIN)) {
                                parseWithin_Area(tokens, rec_prop);
                            }

                            if (s.equals(MEMBER))	{
                                parseMemberOf(tokens, rec_prop);
                            }
                        }

                        /**
                         * Parse for set names
                         */
                        if (s.equals(SET))	{ 
                            if (tokens.hasMoreTokens()) { 
                                s = tokens.nextToken();
                            }
                            if (s.equals(NAME)) {
                                if (tokens.hasMoreTokens()) { 
                                    s = tokens.nextToken();
                                }
                                if (s.equals(IS)) {
                                    // validate is reset here by the set filter, and the same flag
                                    // then gates every owner and member clause that follows.
                                    name = tokens.nextToken();
                                    // Parse subschema for set list.
                                    if (subschemaInfo != null) {
                                        validate = isSubSetName(name);
                                    } else { 
                                        validate = true;
                                    }

                                    // An excluded set gets no entry, and members keeps pointing at
                                    // the previous set's table; the validate gate keeps it from
                                    // being written.
                                    if (validate) { 
                                        Hashtable set_name = new Hashtable();
                                        members = new Hashtable();
                                        set_name.put(MEMBERS, members);
                                        setName.put(name, set_name );
                                    }
                                    b_set_name = true;
                                    // A new set ends any member clause of the previous set.
                                    set_name_member = false;
                                }
                            }
                        }

                        if (validate) { 
                            // "OWNER IS EMPLOYEE" stores EMPLOYEE under the current set name;
                            // set_name_owner_within then lets a following "WITHIN AREA" record the
                            // owner's area.
                            if (s.equals(OWNER)) { 
                                if (tokens.hasMoreTokens()) {
                                    s = tokens.nextToken();
                                }
                                if (s.equals(IS)) {
                                    if (tokens.hasMoreTokens()) {
                                        owner = tokens.nextToken();
                                    }
                                    Hashtable temp = (Hashtable) setName.get(name);
                                    temp.put(OWNER, owner);
                                    set_name_member = false;
                                    set_name_owner_within = true;
                                }
                            }

                            // The flag is cleared only after an area name is read, so the owner
                            // area is captured once per owner clause.
                            if (set_name_owner_within) {
                                if (s.equals(WITHIN)) {
                                    if (tokens.hasMoreTokens()) { 
                                        s = tokens.nextToken();
                                    }
                                    if (s.equals(AREA)) {
                                        if (tokens.hasMoreTokens()) {
                                            Hashtable temp = (Hashtable) setName.get(name);
                                            temp.put(OWNER_WITHIN_AREA, tokens.nextToken());
                                            set_name_owner_within = false;
                                        }
                                    }
                                }
                            }

                            if (s.equals(OWNER)) {
                                if (tokens.hasMoreTokens()) { 
                                    s = tokens.nextToken();
                                }
                                if (s.equals(IS)) {
                                    if (tokens.hasMoreTokens()) {
                                        owner = tokens.nextToken();
                                    }
                                    Hashtable temp = (Hashtable) setName.get(name);
                                    temp.put(OWNER, owner);
                                    set_name_member = false;
                                }
                            }

                            // "MEMBER IS DEPT" starts a property table for DEPT; set_name_member
                            // stays true until the next OWNER or SET NAME clause.
                            if (s.equals(MEMBER)) { 
                                if (tokens.hasMoreTokens()) { 
                                    s = tokens.nextToken();
                                }
                                if (s.equals(IS)) {
                                    if (tokens.hasMoreTokens()) { 
                                        s = tokens.nextToken();
                                    }
                                    member_prop = new Hashtable();
                                    members.put(s, member_prop);
                                    set_name_member = true;
                                }
                            }

                            // WITHIN AREA inside a member clause is stored on the member, not on
                            // the set.
                            if (b_set_name && set_name_member) {
                                if (s.equals(WITHIN)) { 
                                    if (tokens.hasMoreTokens()) { 
                                        s = tokens.nextToken();
                                    }
                                    if (s.equals(AREA)) { 
                                        if (tokens.hasMoreTokens()) { 
                                            s = tokens.nextToken();
                                            member_prop.put(WITHIN_AREA, s);
                                        }
                                    }
                                } 
                            }

                            if (b_set_name && set_name_member) { 
                                // The disconnection word is followed by the connection option:
                                // AUTOMATIC stores true, and any other word such as MANUAL stores
                                // false.
                                if (s.equals(MANDATORY) || s.equals(OPTIONAL)) {
                                    new String(s);
                                    if (tokens.hasMoreTokens()) { 
                                        s = tokens.nextToken();
                                    }
                                    if (s.equals(AUTOMATIC)) { 
                                        member_prop.put(ACCESS_MEMBER, new Boolean(true));
                                    } else { 
                                        member_prop.put(ACCESS_MEMBER, new Boolean(false));
                                    }
                                }
                            }

                            // Member clause: OWNER DBKEY POSITION IS <position>.
                            if (b_set_name && set_name_member) {
                                // Matched against the whole line because the owner checks above
                                // may already have consumed OWNER, leaving DBKEY as the current
                                // token; the checks then step over OWNER and DBKEY if still
                                // current. Example: "OWNER DBKEY POSITION IS 3" stores 3.
                                if (oneRecLine.indexOf(OWNER_DBKEY_POSITION) != -1) { 
                                    if (s.equals(OWNER)) { 
                                        if (tokens.hasMoreTokens()) { 
                                            s = tokens.nextToken();
                                        }
                                    }
                                    if (s.equals(DBKEY)) { 
                                        if (tokens.hasMoreTokens()) { 
                                            s = tokens.nextToken();
                                        }
                                    }
                                    if (s.equals(POSITION)) { 
                                        s = tokens.nextToken();
                                        if (s.equals(IS)) { 
                                            s = tokens.nextToken();
                                            member_prop.put(OWNER_DBKEY_POSITION, s);
                                        }
                                    }
                                }

                                // "KEY IS" starts a fresh list of key pairs for this member; the
                                // flag keeps collecting tokens on later lines until a ")" token
                                // appears.
                                if (s.equals(KEY)){
                                    if (tokens.hasMoreTokens()) { 
                                        s = tokens.nextToken();
                                    }
                                    if (s.equals(IS)) {
                                        set_name_member_key = true;
                                        member_keys = new Vector();
                                        member_prop.put(KEY_IS, member_keys);
                                        if (tokens.hasMoreTokens()) { 
                                            s = tokens.nextToken();
                                        }
                                    }
                                }
                                if (set_name_member_key) {
                                    // Parentheses and the "*+" marker are skipped, and the other
                                    // tokens are paired in order. Example: tokens a b c d give
                                    // [a,b],[c,d]; an odd token left over stays in member_key and
                                    // pairs with the first token of the next key clause.
                                    if (!s.equals("*+") && (!s.equals("(") && (!s.equals(")")))) {
                                        if (member_key == null)	{ 
                                            member_key = new Vector();
                                        }
                                        member_key.addElement(s);
                                        if (member_key.size() == 2) {
                                            member_keys.addElement(member_key);
                                            member_key = new Vector();
                                        }
                                        continue;
                                    } else { 
                                        if (s.equals(")"))	{
                                            set_name_member_key = false;
                                        }
                                    }
                                }
                            }
                        } // if (validate)
                    } //while (tokens.hasMoreTokens())

                    // When findDote finds the period, the next line is read here without being
                    // tokenized above, the column buffers are reset, and that line becomes the
                    // first element line passed to parseColumnsInfo.
                    if (getDote) { 
                        findDote(oneRecLine);
                        if (!getDote) { 
                            oneRecLine = rdr.readLine();
                            schemaLineCount++;
                            oneColumnElement = new StringBuffer();
                            oneRecordElement = new StringBuffer();
                            columnLineCount = 0;
                        }
                    }

                    // Lines of excluded records are not parsed as columns; an exception thrown by
                    // parseColumnsInfo reaches the outer catch and ends the whole parse.
                    if (isColumnsLavel && validate) {
                        parseColumnsInfo(oneRecLine, columns, name);
                    }
                }
            } while (oneRecLine != null);

            /*
             * put record to the last
             */
            if(oneRecordElement != null && bitElements != null)
                oneRecordElement.append(processBitElements());
            // This stores only text still pending when the file ended without an ADD, because ADD
            // already stored and replaced the buffer; name is the last RECORD or SET name read.
            if(oneRecordElement != null && oneRecordElement.length() > 0 && !bInvalidSchema) {
                columns.put(name, oneRecordElement.toString());
            }

            // Check if parsing subschema.
            String sub = null; 
            // A parsed subschema file's name replaces the one from the schema file.
            if (subschemaInfo != null)  {
                sub = (String)subschemaInfo.get(SUBSCHEMA);
                schemaInfo.put(SUBSCHEMA, sub);
            } else {
                sub = (String)schemaInfo.get(SUBSCHEMA);
            }
            //Done parse

            rdr.close();
            fRdr.close();
            rdr = null;
            fRdr = null;
        } catch (Exception ex) {
            // Any failure, such as a missing token or a bad bit length, is printed, and schemaInfo
            // keeps what was parsed up to that point.
            ex.printStackTrace();
        } finally {
            if (rdr != null) {
                try { rdr.close(); } catch (IOException ioe) { }
            }
        }        
    }

    // Private methods
    private void parseSchemaName(StringTokenizer tokens)   { 
        // Expects "NAME IS <schema> VERSION <word> <version>": for "SCHEMA NAME IS EMPSCHM VERSION
        // IS 100" it stores EMPSCHM and 100, and the word after VERSION is skipped without a
        // check.
        String s = null;

        try  { 
            if (tokens.hasMoreTokens()) {
                s = tokens.nextToken();
                if (s.equals(NAME)) { 
                    s = tokens.nextToken();
                    if (s.equals(IS)) { 
                        s = tokens.nextToken();
                        schemaInfo.put(SCHEMA_NAME, s);
                        s = tokens.nextToken();
                        if (s.equals(VERSION)) { 
                            tokens.nextToken();
                            s = tokens.nextToken();
                            schemaInfo.put(VERSION, s);
                        }
                    }
                }
            }
        } catch (Exception e) { 
        }
    }

    private boolean isSubRecordName(String name)
    {
        // Returns false when no subschema was parsed; parseSchema checks for that case itself and
        // keeps the record.
        if (subschemaInfo == null) 
            return false;

        Vector recName = (Vector) subschemaInfo.get(RECORD_NAMES);

        String rName = null;
        boolean validate = false;
        Enumeration enumKeys = recName.elements();

        // Compares every entry exactly and case-sensitively, with no early exit; the result is
        // true if any entry matches.
        while (enumKeys.hasMoreElements()) 
        {
            rName = (String) enumKeys.nextElement();
            if (rName.equals(name))
            {
                validate = true;
            }
        }
        return validate;
    }

    public boolean isSubSetName(String name)
    {
        // Same scan as isSubRecordName, but over the subschema's set names.
        if (subschemaInfo == null) 
            return false;

        Vector recName = (Vector) subschemaInfo.get(SET_NAMES);

        String rName = null;
        boolean validate = false;
        Enumeration enumKeys = recName.elements();

        while (enumKeys.hasMoreElements()) 
        {
            rName = (String) enumKeys.nextElement();
            if (rName.equals(name))
            {
                validate = true;
            }
        }
        return validate;
    }

    private void parseLocationMode(StringTokenizer tokens, Hashtable rec_prop, boolean validate) { 
        String s = null;

        // The token after LOCATION is always consumed; when it is not MODE, the clause is ignored.
        s = tokens.nextToken(); 
        if (s.equals(MODE)) {
            // The word after MODE is skipped unchecked, and the token after it selects the mode.
            tokens.nextToken(); 
            s = tokens.nextToken(); 

            if (validate && rec_prop != null) { 
                // CALC, VIA and any other mode map to OTHER_LITERAL; only VSAM is told apart,
                // becoming VSAM_CALC_LITERAL when followed by CALC and VSAM_LITERAL otherwise.
                if (s.equals(CALC)) {
                    rec_prop.put(LOCATION_MODE, LocationModeType.OTHER_LITERAL);

                } else if (s.equals("VIA"))  { 
                    rec_prop.put(LOCATION_MODE, LocationModeType.OTHER_LITERAL);
                } else if (s.equals(VSAM)) { 
                    if (tokens.hasMoreElements()) { 
                        s = tokens.nextToken(); 
                        if (s.equals(CALC)) { 
                            rec_prop.put(LOCATION_MODE, LocationModeType.VSAM_CALC_LITERAL);
                        } else { 
                            rec_prop.put(LOCATION_MODE, LocationModeType.VSAM_LITERAL);
                        }
                    } else { 
                        rec_prop.put(LOCATION_MODE, LocationModeType.VSAM_LITERAL);
                    }
                } else {
                    rec_prop.put(LOCATION_MODE, LocationModeType.OTHER_LITERAL);
                }
            } // if (validate)
        }  
    }

    private void parseWithin_Area(StringTokenizer tokens, Hashtable rec_prop) { 
        String s = null;

        // The token after WITHIN is consumed whether or not it is AREA or the record is kept.
        s = tokens.nextToken();

        // "WITHIN AREA EMP-AREA" stores EMP-AREA for a kept record.
        if ((s.equals(AREA)) && (rec_prop != null)) {
            s = tokens.nextToken();
            rec_prop.put(WITHIN_AREA, s);
        }
    }

    private void parseMemberOf(StringTokenizer tokens, Hashtable rec_prop) { 
        String s = null;

        // Only the exact sequence "MEMBER OF SET" marks the record as a set member; the next two
        // tokens are consumed either way.
        s = tokens.nextToken();
        if ((s.equals(OF)) && (rec_prop != null)) {
            s = tokens.nextToken();
            if (s.equals(SET))
            {
                rec_prop.put(MEMBER_OF_SET, new Boolean(true));
            }
        }
    }

    private void parseColumnsInfo(String oneRecLine, Hashtable columns, String currentRecordName) throws Exception
    {
        columnLineCount++;
        String           s              = null;
        StringTokenizer  tokens         = null;
        int position_count = 0;
        boolean bCurrentUsage = false;
        boolean bOccurs = false;
        boolean level_88_value = false;
        boolean level_88_name = false;
        boolean endofGroup = false;

        // Everything up to and including the first "*+" is dropped before tokenizing, and the
        // shortened line is what gets emitted.
        int i = oneRecLine.indexOf("*+");
        if (i != -1)
        {
            oneRecLine = oneRecLine.substring(i+2);
        }

        tokens = new StringTokenizer(oneRecLine);

        while (tokens.hasMoreTokens())
        {
            s = tokens.nextToken();

            // ADD ends the record: pending bits are flushed, the text is stored under the record
            // name, and column mode ends, so later lines go back to header parsing.
            if (s.equals(ADD))
            {
                if (bitElements != null)
                    oneRecordElement.append(processBitElements());
                columns.put(currentRecordName, oneRecordElement.toString());
                oneRecordElement = new StringBuffer();
                isColumnsLavel = false;
                return;
            }

            // In remote mode position_count never advances and nothing returns early, so every
            // line reaches the emission rules below.
            if(isRemoteSchema)
            {
                if (s.equals(USAGE))
                {
                    s = tokens.nextToken(); 
                    if (s.equals(IS))  
                    {
                        s = tokens.nextToken();
                        if (s.equals(DISPLAY) || s.equals(DISPLAY1) || s.equals(COMP))
                        {
                            bUsageIsBit = false;
                        }
                        else if (s.equals(COMP1) || s.equals(COMP2))
                        {
                            bPictureClause = true;
                            bUsageIsBit = false;
                        }
                        else if (s.equals(BIT))
                        {
                            bUsageIsBit = true;
                        }
                        bUsageClause = true;
                        bCurrentUsage = true;
                    }
                }
                else if (s.equals(".") || s.indexOf(".") > -1)
                {
                    bUsageClause = false;
                    bPictureClause = false;
                    endofGroup = true;
                }
            }
            else
            {
                // "POSITION IS", "ELEMENT LENGTH IS" and "REDEFINES LEVEL IS" lines are discarded
                // by returning early, which also skips any period later on the same line.
                if (s.equals(POSITION)) 
                {
                    s = tokens.nextToken(); 
                    if (s.equals(IS))  
                    {
                        return;
                    }
                }
                else if (s.equals(ELEMENT))
                {
                    s = tokens.nextToken(); 
                    if (s.equals(LENGTH))
                        s = tokens.nextToken(); 

                    if (s.equals(IS))  
                    {
                        return;
                    }
                }
                else if (s.equals(OCCURS))
                {
                    bOccurs = true;
                }
                else if (s.equals(REDEFINES))
                {
                    s = tokens.nextToken(); 
                    if (s.equals(LEVEL))
                        s = tokens.nextToken();
                    if (s.equals(IS))  
                    {
                        return;
                    }
                }
                else if (s.equals(PICTURE))
                {
                    // A PICTURE on a group's first line raises a problem marker, which marks the
                    // whole schema invalid.
                    if(columnLineCount == 1)
                    {
                        String error = Messages.IdmsParser_1;
                        issueErrorMessage(error);
                    }	
                    s = tokens.nextToken(); 
                    if (s.equals(IS))  
                    {
                        bPictureClause = true;
                    }
                }
                else if (s.equals(USAGE))
                {
                    s = tokens.nextToken(); 
                    if (s.equals(IS))  
                    {
                        s = tokens.nextToken();
                        if (s.equals(DISPLAY) || s.equals(DISPLAY1) || s.equals(COMP))
                        {
                            bUsageIsBit = false;
                        }
                        else if (s.equals(COMP1) || s.equals(COMP2))
                        {
                            bPictureClause = true;
                            bUsageIsBit = false;
                        }
                        else if (s.equals(BIT))
                        {
                            bUsageIsBit = true;
                        }
                        bUsageClause = true;
                        bCurrentUsage = true;

                        if (!bPictureClause)
                            return;
                    }
                }
                else if  (s.equals("88") && position_count == 0) {
                    level_88 = true;
                    level_88_name = true;
                }
                else if (s.equals(".") || s.indexOf(".") > -1)
                {
                    bPictureClause = false;
                    bUsageClause = false;
                    level_88 = false;
                    columnLineCount = 0;
                    endofGroup = true;
                }
                else if (level_88)
                {
                    // After "VALUE IS" the rest of the line is consumed unread, so a trailing
                    // period on that line does not end the group; parentheses in the emitted copy
                    // become spaces.
                    if (s.equals(VALUE))
                    {
                        s = tokens.nextToken(); 
                        if (s.equals(IS))  
                        {
                            level_88_value = true;
                            oneRecLine = oneRecLine.replace('(', ' ');
                            oneRecLine = oneRecLine.replace(')', ' ');

                            while (tokens.hasMoreTokens())
                            {
                                s = tokens.nextToken();
                            }
                            continue;
                        }
                    }
                }
                else if (s.equals(VALUE))
                {
                    s = tokens.nextToken(); 
                    if (s.equals(IS))  
                    {
                        oneRecLine = oneRecLine.replace('(', ' ');
                        oneRecLine = oneRecLine.replace(')', ' ');

                        while (tokens.hasMoreTokens())
                        {
                            s = tokens.nextToken();
                        }
                        continue;
                    }
                }
                else
                {
                    // Used when a DEPENDING ON or REDEFINES object sits on the next line: if the
                    // group holds a split line ending with that phrase and a space, this line is
                    // appended once for each token not matched above.
                    if (oneColumnElement.indexOf("DEPENDING ON \r") > -1 || oneColumnElement.indexOf("REDEFINES \r") > -1)
                        oneColumnElement.append(SPACE_HOLDER + oneRecLine +"\r\n");
                }

                // Counts tokens handled in this branch, so a later "88" on the same line is not
                // taken as a level.
                position_count++;
            }
        }

        // A level-88 line is emitted only if it carries the 88 name or a VALUE IS clause; any
        // other line is emitted unless an earlier USAGE clause is active and the line has no
        // usage, bit usage or OCCURS of its own.
        if (level_88)
        {
            if (level_88_name || level_88_value)
                oneColumnElement.append(SPACE_HOLDER + oneRecLine +"\r\n");
        }
        else if (!bUsageClause || bCurrentUsage || bUsageIsBit || bOccurs)
        {
            // DEPENDING ON is searched first and REDEFINES second. Past offset 15 the line is
            // split with the clause on its own line indented 21 spaces; "05 A PIC 9 OCCURS 1 TO 9
            // DEPENDING ON N" splits, while a clause near the start stays whole.
            int index = oneRecLine.indexOf(DEPENDING_ON);
            if (index == -1)
                index = oneRecLine.indexOf(REDEFINES);

            if (index == -1)
                oneColumnElement.append(SPACE_HOLDER + oneRecLine +"\r\n");
            else if (index > 15)
            {
                oneColumnElement.append(SPACE_HOLDER + oneRecLine.substring(0,index) +"\r\n");
                oneColumnElement.append("                     " + oneRecLine.substring(index, oneRecLine.length()) +"\r\n");
            }
            else
                oneColumnElement.append(SPACE_HOLDER + oneRecLine +"\r\n");
        }

        // Pending bits are flushed before a non-bit group is added, which keeps the groups in file
        // order.
        if (endofGroup)
        {
            if (bUsageIsBit)
            {
                // Consecutive BIT-usage groups accumulate here and are not written to the record
                // until a non-bit group or the record ends, which flushes them as one filler.
                if (bitElements == null)
                    bitElements = new StringBuffer();
                bitElements.append(oneColumnElement.toString());
            }
            else
            {
                if (bitElements != null)
                    oneRecordElement.append(processBitElements());
                oneRecordElement.append(oneColumnElement.toString());
            }
            oneColumnElement = new StringBuffer();
        }
    }

    /** Concatenate all collected bit fields into one BITFILLER field
     *  whose PICTURE length is the summed bit length divided by 8.
     **/
    private String processBitElements()
    {
        // Sums the bit lengths of the pending groups that share the first group's level and
        // returns a single BITFILLER group of that many bytes, indented like the first group.
        StringTokenizer bitTokens = new StringTokenizer(bitElements.toString());
        String token = null;
        int bites = 0;
        String sLevel = null;
        int iLevel = 0;
        int count = 0;
        boolean bProcess = true;

        while (bitTokens.hasMoreTokens())
        {
            token = bitTokens.nextToken();

            // The first token must be a numeric level, or parseInt throws and the exception ends
            // the schema parse.
            if (count == 0)
            {
                sLevel = token;
                iLevel = Integer.parseInt(sLevel);
            }

            // "LENGTH IS 3" adds 3 only while bProcess is set, so groups nested at a different
            // level add nothing. Example: two level-05 groups of 3 and 5 bits give 8 bits.
            if (token.equals(LENGTH))
            {
                if(bProcess)
                {
                    token = bitTokens.nextToken();
                    if (token.equals(IS))
                    {
                        token = bitTokens.nextToken();
                        bites += Integer.parseInt(token);
                    }
                }
            }
            else if (token.equals("."))
            {
                // Only a standalone "." is seen here, and the token after it is parsed as the next
                // group's level to decide whether its length counts.
                if (bitTokens.hasMoreTokens())
                {
                    token = bitTokens.nextToken();
                    int l = Integer.parseInt(token);
                    if (iLevel == l)
                        bProcess = true;
                    else
                        bProcess = false;
                }				
            }
            count ++;
        }

        // Text before the first token is only delimiters, so this index is the indentation of the
        // first level number; for seven leading spaces the filler line also starts at column 8.
        int iStartPoint = bitElements.toString().indexOf(sLevel);
        StringBuffer filler = new StringBuffer();

        for (int i = 0; i < iStartPoint; i++)
            filler.append(" ");
        filler.append(sLevel);
        filler.append(" BITFILLER");
        filler.append("\r\n");

        // The PICTURE line and the closing period are indented four more than the level number.
        for (int i = 0; i < iStartPoint+4; i++)
            filler.append(" ");
        filler.append("PICTURE IS  X(");
        // Integer division drops extra bits: 12 bits give X(1), and 7 bits give X(0).
        filler.append(new Integer(bites/8).toString());

        filler.append(")\r\n");
        for (int i = 0; i < iStartPoint+4; i++)
            filler.append(" ");
        filler.append(".\r\n");

        // Cleared so that callers' non-null checks mean that bits are still pending.
        bitElements = null;

        return filler.toString();
    }

    private void issueErrorMessage(String error)
    {
        // Before the first problem of this instance, old PROBLEM markers on the file are removed;
        // each problem then gets a marker at the current schema line.
        if (idmsSchemaFile.exists()) {
            try
            {
                if(problemCount == 0) {
                    idmsSchemaFile.deleteMarkers(IMarker.PROBLEM, true, IResource.DEPTH_ONE);
                }
                ClassicUtils.addProblemMarker(idmsSchemaFile, CFDMIDMS + error, IMarker.PROBLEM, schemaLineCount);
            }
            catch(CoreException ce)
            {
                ce.printStackTrace();
            }
        }

        // Set even when the file no longer exists, so parsing still counts as failed.
        bInvalidSchema = true;
        problemCount = problemCount + 1;
    }
    private void findDote(String oneRecLine)  throws Exception {
        // Only a standalone "." token ends the header; a period attached to a word, as in "ABC.",
        // does not.
        StringTokenizer tokens = new StringTokenizer(oneRecLine);
        String s = null;

        while (tokens.hasMoreTokens()) { 
            s = tokens.nextToken(); 
            if  (s.equals(".")) {
                getDote = false;
                isColumnsLavel = true;
                break;
            }
        }
    }

    // Return methods
    public Hashtable getSchema()
    {
        return schemaInfo;
    }

    public void dropSubschema()
    {
        // initCacIdmsSchema runs parseSubschema again, which rebuilds this table from
        // subschemaPath, so dropping it affects only a direct call to parseSchema.
        if (subschemaInfo != null)
        {
            subschemaInfo.clear();
            subschemaInfo = null;
        }
    }

    public CACidmsSchema getCACidmsSchema()
    {
        // Null until initCacIdmsSchema completes, and set back to null when the user cancels
        // during record building.
        return cacIdmsSchema;
    }

    public void initCacIdmsSchema()
    {
        // Holds the answer from at most one failed-copybook dialog per record and is cleared
        // before each record.
        Vector messageNumber = new Vector();
        bYesAll = false;

        hRecordNames = new Hashtable();
        Hashtable element = null;
        Hashtable hMembers = null;

        // The subschema must be parsed first so that its name lists filter the records and sets in
        // parseSchema.
        parseSubschema();
        parseSchema();

        if (bInvalidSchema) {
            return;
        }

        // A clean parse removes markers left over from an earlier failed run.
        removeProblemMarker();

        monitor.setTaskName(Messages.IdmsParser_3);
        // Progress is sized at 2250 units per record; this loop reports 100 per record and
        // parseCOBOLCopybook reports another 100.
        monitor.beginTask(Messages.IdmsParser_4,
                getRecordsCount()*2250);

        cacIdmsSchema = ClassicIDMSFactory.eINSTANCE.createCACidmsSchema();
        cacIdmsSchema.setName((String)schemaInfo.get(SCHEMA_NAME));
        cacIdmsSchema.setSubschemaName((String)schemaInfo.get(SUBSCHEMA));
        cacIdmsSchema.setVersion((String)schemaInfo.get(VERSION));

        // Hashtable key order is unspecified, so records and sets are added to the model in no
        // particular order.
        Hashtable recName = (Hashtable) schemaInfo.get(RECORD_NAMES);
        Hashtable setName = (Hashtable) schemaInfo.get(SET_NAMES);
        Hashtable columns = (Hashtable) schemaInfo.get(SCHEMA_COLUMNS);

        Enumeration eNum = recName.keys();

        String recordName = null;
        CACidmsRecord idmsRecord = null;
        CACidmsSet idmsSet = null;
        CACidmsMemberAttribute  memberAttribute = null;

        while (eNum.hasMoreElements())
        {
            messageNumber.clear();
            recordName = (String) eNum.nextElement();
            monitor.subTask(recordName);
            monitor.worked(100);

            element = (Hashtable) recName.get(recordName);
            idmsRecord = ClassicIDMSFactory.eINSTANCE.createCACidmsRecord();
            idmsRecord.setName(recordName);
            // Null when the record had no LOCATION MODE clause; MEMBER_OF_SET is always present
            // because parseSchema stores false by default.
            idmsRecord.setLocationMode((LocationModeType)element.get(LOCATION_MODE));
            idmsRecord.setMemberOfSet(((Boolean)element.get(MEMBER_OF_SET)));

            // A record without stored element text, or one whose copybook fails to parse, gets a
            // null copybook.
            idmsRecord.setCopybook(getCopybook(recordName, (String)columns.get(recordName), messageNumber));

            cacIdmsSchema.getCACidmsRecord().add(idmsRecord);
            hRecordNames.put(recordName, idmsRecord);

            // An answer of Cancel cancels the monitor and discards the model; "Yes to All" sets
            // bYesAll and building continues.
            if (messageNumber.size() > 0)
            {
                if (validateCancelRespond(messageNumber))
                {
                    monitor.setCanceled(true);
                    cacIdmsSchema = null;
                    break;
                }
            }
        }

        if (cacIdmsSchema == null)
            return;

        eNum = setName.keys();
        Hashtable hMember;
        Enumeration enumMembers = null;
        String sMember = null;

        while (eNum.hasMoreElements())
        {
            // The variable reuses recordName, but here it holds a set name.
            recordName = (String) eNum.nextElement();

            element = (Hashtable) setName.get(recordName);
            idmsSet = ClassicIDMSFactory.eINSTANCE.createCACidmsSet();

            idmsSet.setName(recordName);

            try
            {
                // The owner is looked up among the built records; a set whose owner was excluded
                // or undefined is left out of the model.
                idmsSet.setOwner((CACidmsRecord)hRecordNames.get((String) element.get("OWNER")));	

                if (!(idmsSet.getOwner() == null))
                {
                    hMembers = (Hashtable) element.get("MEMBERS");
                    enumMembers = hMembers.keys();

                    while (enumMembers.hasMoreElements())
                    {
                        sMember = (String) enumMembers.nextElement();
                        hMember = (Hashtable) hMembers.get(sMember);

                        CACidmsRecord idmsRec = (CACidmsRecord)hRecordNames.get(sMember);

                        // Members that were not built as records are skipped, and every kept
                        // member gets a member attribute.
                        if (!(idmsRec == null))
                        {
                            idmsSet.getMembers().add(idmsRec);

                            memberAttribute = ClassicIDMSFactory.eINSTANCE.createCACidmsMemberAttribute();
                            try
                            {
                                // A member without a MANDATORY or OPTIONAL clause has no
                                // ACCESS_MEMBER entry; the null causes an exception, which is
                                // caught and leaves the attribute non-automatic.
                                if ((boolean)((Boolean)hMember.get(ACCESS_MEMBER)).booleanValue())
                                    memberAttribute.setAutomatic(true);
                            }
                            catch(Exception e)
                            {
                                memberAttribute.setAutomatic(false);
                            }

                            memberAttribute.setIdmsRecord((CACidmsRecord)hRecordNames.get(sMember));
                            idmsSet.getCACidmsMemberAttribute().add(memberAttribute);
                        }
                    }
                    cacIdmsSchema.getCACidmsSet().add(idmsSet);
                }
            }
            catch (Exception ex)
            {
                // A failure on one set is printed and that set is not added; the other sets are
                // still processed.
                ex.printStackTrace();
            }
        }
    }

    private CopybookObject getCopybook(String recordName, String sInput, Vector messageNumber)
    {
        // Empty or blank element text returns null without touching the workspace.
        if (sInput == null || sInput.trim().length() == 0)
            return null;

        String path = null;
        CopybookObject copybookObject = null;

        if (curProjectPath != null)
        {	
            // For record EMPLOYEE the file is <project>/EMPLOYEE$$$.CPY, and any existing file of
            // that name is replaced.
            path = curProjectPath + "/" + recordName + "$$$.CPY";
            IPath newPath = new Path(path);
            IFile copybookFile = ResourcesPlugin.getWorkspace().getRoot().getFile(newPath);

            try
            {
                // Adds an 01-level header named after the record so the element lines become its
                // children in the copybook.
                sInput = "       01  " + recordName + ".\r\n" + sInput;

                if (copybookFile.exists())
                    copybookFile.delete(true, monitor);

                // getBytes uses the platform default charset.
                copybookFile.create(new ByteArrayInputStream(sInput.getBytes()), true, monitor);		
                copybookObject = parseCOBOLCopybook(copybookFile, recordName, messageNumber);

                // The file is deleted only when a tree was produced, so a copybook that fails to
                // parse stays in the workspace.
                if (!(copybookObject == null) && copybookFile.exists())
                    copybookFile.delete(true, monitor);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        else
            return null;

        return copybookObject;
    }

    public CopybookElement parseCOBOLCopybook(IFile copybookFile, final String recordName, final Vector messageNumber) throws CoreException
    {
        // Parses the copybook file into a tree. When no tree results and "Yes to All" has not been
        // chosen, it asks the user on the UI thread and appends the chosen button index to
        // messageNumber for validateCancelRespond.
        CopybookElement copybookTree = null;
        ParseCopybook parser = new ParseCopybook();
        Shell shell = null;

        // Without a wizard page there is no shell for the parser or the dialog, so no parsing
        // happens.
        if(wizardPage != null)
        {
            shell = wizardPage.getShell();
        }
        else
            return null;

        try
        {
            monitor.worked(100);
            copybookTree = parser.getCopybookTree(copybookFile, shell, monitor, true);

            if((copybookTree == null) && (!bYesAll))
            {
                final String s = Messages.IdmsParser_5;
                String error = NLS.bind(Messages.IdmsParser_6, new Object[]{recordName}) ;

                // Button indexes are 0 for Yes, 1 for Yes to All and 2 for Cancel, with Yes as the
                // default.
                final MessageDialog dialog = new MessageDialog
                ( shell, "",  null, error, 
                        MessageDialog.QUESTION,
                        new String[] {IDialogConstants.YES_LABEL, IDialogConstants.YES_TO_ALL_LABEL, IDialogConstants.CANCEL_LABEL},
                        0);
                // syncExec blocks until the dialog closes, so the answer is already in
                // messageNumber when this method returns.
                shell.getDisplay().syncExec(
                        new Runnable() 
                        {
                            public void run() 
                            {
                                messageNumber.addElement(new Integer(dialog.open()));
                            }
                        });
            }
        }
        catch (Exception e)
        {
            // A failure prints only its message, and the method returns whatever tree was
            // obtained, possibly null.
            System.out.println(e.getMessage());
        }

        parser = null;
        System.gc();

        return copybookTree;
    }

    public int getRecordsCount()
    {
        // Needs parseSchema to have set schemaInfo; it counts the kept records, so excluded ones
        // are not included.
        return ((Hashtable) schemaInfo.get(RECORD_NAMES)).size();
    }

    public Hashtable getRecordsNames()
    {
        // Filled by initCacIdmsSchema and keyed by record name; after a cancel it still holds the
        // records built so far.
        return hRecordNames;
    }

    private boolean validateCancelRespond(Vector messageNumber)
    {
        int respond = -1;

        if (messageNumber.size() > 0)
        {
            // Only the first answer counts: 2 (Cancel) stops the build, 1 (Yes to All) sets
            // bYesAll, and any other value continues.
            respond = ((Integer)messageNumber.get(0)).intValue();
            System.out.println(respond);

            if (respond == 2)
                return true;
            else if (respond == 1)
            {
                bYesAll = true;
                return false;
            }
        }

        return false;
    }

    private void removeProblemMarker() {

        try {
            // Removes PROBLEM markers from the schema file only, without descending into children.
            if(idmsSchemaFile.exists())
            {
                idmsSchemaFile.deleteMarkers(IMarker.PROBLEM, true, IResource.DEPTH_ONE);
            }
        } catch (CoreException ce) {
            ce.printStackTrace();
        }
    }
    /**
     * If the active part can select resources, the new file is selected and revealed later on the
     * UI thread through asyncExec; otherwise nothing happens.
     */
    public static void selectAndReveal(final IFile newTxtFile, IWorkbenchWindow activeWorkbenchWindow, Shell shell) {
        // get the active part
        final IWorkbenchPart activePart = activeWorkbenchWindow.getActivePage().getActivePart();
        // check if the active part can select the resource
        if (activePart instanceof ISetSelectionTarget) {
            final ISelection targetSelection = new StructuredSelection(newTxtFile);
            shell.getDisplay().asyncExec(new Runnable() {
                public void run() {
                    ((ISetSelectionTarget) activePart).selectReveal(targetSelection);
                }
            });
        }
    }

    /**
     * Takes effect only for a parse that starts after this call, because parseColumnsInfo reads
     * the flag on each line.
     */
    public void setRemoteSchema(boolean isRemoteSchema) {
        this.isRemoteSchema = isRemoteSchema;
    }
}
