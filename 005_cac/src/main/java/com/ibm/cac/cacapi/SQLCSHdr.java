/*
 * Builds, sends and parses one command message made of a 4-byte size, a 40-byte fixed header and a
 * payload of length-prefixed names, SQL text, argument rows and row layouts. On the sending side a
 * constructor lays out the payload parts and records each one's offset in sizebc order.
 * prepareArgs or prepareArgsStorProc, then prepareRes, may append rows, and sendSQLCSHdr (or
 * sendSQLCSHdr2) followed by sendSQLCSData writes the parts in that same order. On the receiving
 * side recvSQLCSHdr reads a header and recvSQLCSData reads the payload; depending on msgtype it
 * either parses column and parameter metadata or keeps fetched rows in ib. Fetched rows are walked
 * with setNumberOfRecords, then repeated recvSQLCSHdr() and getData calls, which share curroffset,
 * iblength and iNumberOfRecords; text goes through CXCodePage using szCodePage.
 */
package com.ibm.cac.cacapi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Types;
import java.util.Vector;

/**
 * 
 * The SQLCSHdr.java encapsulates the command structures, data and other elements that
 * collectively represent a command message that is exchanged between client and server.
 */

public class SQLCSHdr {
   
    /**
     * Wire size of the header: the 4-byte sizebc field plus the 40 bytes after it, as sendSQLCSHdr
     * writes them and recvSQLCSHdr(DataInputStream) reads them. The constructors start sizebc at
     * 40 because sizebc does not count its own 4 bytes, and getSize adds them back.
     */
    static final int SQLCSHDRLEN = 44;
    
    /**
     * Message type codes held in msgtype; recvSQLCSData and both sendSQLCSData methods decide what
     * to parse or write by comparing msgtype with DESCRIBE, PREPARE, FETCH, EXEC and OPEN.
     */
    static final byte TYPE_DB2STMT_DYNEXEC  = 0x01;
    static final byte TYPE_DB2STMT_CLOSE    = 0x02;
    static final byte TYPE_DB2STMT_DESCRIBE = 0x03;
    static final byte TYPE_DB2STMT_EXECIMMED = 0x04;
    static final byte TYPE_DB2STMT_EXEC     = 0x05;
    static final byte TYPE_DB2STMT_FETCH    = 0x06;
    static final byte TYPE_DB2STMT_OPEN     = 0x07;
    static final byte TYPE_DB2STMT_PREPARE  = 0x08;
    static final byte TYPE_DB2STMT_SELINTO  = 0x09;
    
    static final byte TYPE_DB2_DYNEXEC_COMMIT     = 0x06;
    static final byte TYPE_DB2_DYNEXEC_CREATE     = 0x07;
    static final byte TYPE_DB2_DYNEXEC_DELETE     = 0x08;
    static final byte TYPE_DB2_DYNEXEC_DROP       = 0x09;
    static final byte TYPE_DB2_DYNEXEC_INSERT     = 0x0c;
    static final byte TYPE_DB2_DYNEXEC_LOCKTBL    = 0x0e;
    static final byte TYPE_DB2_DYNEXEC_ROLLBACK   = 0x10;
    static final byte TYPE_DB2_DYNEXEC_SETCURRID  = 0x11;
    static final byte TYPE_DB2_DYNEXEC_UPDATE     = 0x12;

    /**
     * TYPE_USING_HOSTVARS is the value setDescribe stores in desctype.
     */
    static final byte TYPE_USING_HOSTVARS  = 0x01;
    static final byte TYPE_USING_SQLDA     = 0x02;

    
    static final byte SELECT_INLINE         = 0x01;
    static final byte SELECT_DYNPREP        = 0x02;
    
    static final int   SQL_SUCCESS       =  0;        /* statement executed successfully */
    static final int   SQL_ERROR         =  (-1);     /* error                           */
    static final int   SQL_INVALID_HANDLE=  (-2);     /* unusable handle                 */
    
    static final int   SQL_COMMIT         = 1;
    static final int   SQL_ROLLBACK       = 2;
    
    /**
     * Type codes come in pairs where the odd code, the WI name, is one more than the even one;
     * getData treats an odd code with COLISNULLBT13 set as a null column, and prepareArgs records
     * odd codes for null arguments.
     */
    static final int DB2_TYPE_Date = 384;
    static final int DB2_TYPE_Time = 388;
    static final int D2_TYPE_TimeStamp = 392;
    static final int DB2_TYPE_VarLenNullTermChar = 460;
    static final int DB2_TYPE_DateWI = 385;
    static final int DB2_TYPE_TimeWI = 389;
    static final int DB2_TYPE_TimeStampWI = 393;
    static final int DB2_TYPE_VarLenNullTermCharWI = 461;
    static final int DB2_TYPE_FixedLenChar = 452;
    static final int DB2_TYPE_FixedLenCharWI = 453;
    static final int DB2_TYPE_VarLenChar = 448;
    static final int DB2_TYPE_LongChar = 456;
    static final int DB2_VarLenCharWI = 449;
    static final int DB2_TYPE_LongCharWI = 457;
    static final int DB2_TYPE_FixedLenGfx = 468;
    static final int DB2_TYPE_FixedLenGfxWI = 469;
    static final int DB2_TYPE_VarLenGfx = 464;
    static final int DB2_TYPE_VarLenGfxWI = 465;
    static final int DB2_TYPE_LongGfx = 472;
    static final int DB2_TYPE_LongGfxWI = 473;
    static final int DB2_TYPE_Float = 480;
    static final int DB2_TYPE_FloatWI = 481;
    static final int DB2_TYPE_Decimal = 484;
    static final int DB2_TYPE_DecimalWI = 485;
    static final int DB2_TYPE_LargeInt = 496;
    static final int DB2_TYPE_LargeIntWI = 497;
    static final int DB2_TYPE_SmallInt = 500;
    static final int DB2_TYPE_SmallIntWI = 501;
    static final int DB2_TYPE_CobolDisplay = 504;
    static final int DB2_TYPE_CobolDisplayWI = 505;


    
    static final byte MINUS1 = 0x0b;
    static final byte MINUS2 = 0x0d;
    

    /**
     * Flag bits ORed into a column type in a row layout: prepareArgs sets bit 13 on null
     * arguments, while getData returns null for odd types carrying it and rejects any column
     * carrying bit 14 with CXException(400, 1245440).
     */
    static final short COLISNULLBT13 = (0x2000);  /* indicates column is NULL */
    static final short COLISBINBT14  = (0x4000);  /* indicates column is binary, not char */
    // Data members
    protected int sqlcshdrlen;         /* sqlcshdr length */
    /**
     * It counts the 40 header bytes after the size field plus every payload part appended so far;
     * each constructor and prepare method grows it, and recvSQLCSHdr replaces it with the received
     * value.
     */
    protected int sizebc;             /* Size of the command size, this structure + all data */
    protected byte msgtype;
    protected byte subtype;
    protected byte opentype;
    protected byte fInline;
    protected byte fUpdate;
    protected byte fExplain;
    protected byte fDescribe;
    protected byte desctype;
    protected short sqln;
    protected short crnameLen;       /* Length of the cursor name */
    protected short stnameLen;       /* Length of the statement name */
    protected short stmtLen;         /* Length of the SQL Stmt */
    /**
     * These offsets are counted the same way as sizebc, so a part placed straight after the header
     * has offset 40, and getParameterMetaData subtracts 40 to turn rowOffset into an index into
     * the payload array.
     */
    protected int crsrOffset;       /* Offset of the cursor name following the header */
    protected int stNameOffset;     /* Offset of the stmt name following the header */
    protected int stmtOffset;       /* Offset of the SQL Stmt following the header */
    protected int rowOffset;        /* Offset of the SQLDA based row following the header */
    protected int dscrOffset;
    /**
     * Set by prepareArgs and prepareArgsStorProc to the sizebc value at entry, before the argument
     * row is appended.
     */
    protected int ArgsOffset;       
   
    /**
     * Row layout of the argument values built by prepareArgs; getData also decodes a row through
     * it when rbres is null.
     */
    protected ROWOBJ    rb              = null;  /* Row Buffer */
    /**
     * Holds the encoded argument values in the order their offsets were assigned; sendSQLCSData
     * writes it right after rb for OPEN and EXEC.
     */
    protected ByteArrayOutputStream ob  = null;  /* Output Buffer */
    /**
     * Read position in ib: recvSQLCSHdr() moves it past a 44-byte header and getData moves it on
     * to the next record's header.
     */
    protected int       curroffset      = 0;
    /**
     * Payload of a FETCH reply, set by recvSQLCSData; getData returns null while it is unset.
     */
    protected byte []   ib;
    /**
     * Full message length, which must be set with setDataLength or setSizebc before recvSQLCSData;
     * for a FETCH that method lowers it by 44 so it then bounds ib.
     */
    protected int      iblength;
    /**
     * Records still to be read: set by setNumberOfRecords and decremented by getData, and
     * recvSQLCSHdr() returns -1 once it reaches zero.
     */
    protected int iNumberOfRecords = 0;
    protected  String cursorName;
    protected  String stmtName;
    protected String   sqlStmt;
     /**
      * SQL text encoded in szCodePage; stmtLen and sendSQLCSData use its byte length, not the
      * character count of sqlStmt.
      */
     protected byte[]   sqlBytes     = null;
    protected SQLDA    sqldametadata = null;
    /**
     * Code page name passed to every CXCodePage conversion; it stays null after the no-argument or
     * xid constructor unless setCodePage is called.
     */
    protected String szCodePage = null;
    protected boolean bEndOfResultSet = false;
    /**
     * Result row layout built by prepareRes; when it is set, getData decodes with it instead of rb
     * and the send methods write it last.
     */
    public ROWOBJ       rbres = null;
    /**
     * When non-null and non-empty, the send methods write it inside a block headed by HEADER_RRS
     * and leave out the SQL text.
     */
    private byte[] xid = null;
    public static final String HEADER_RRS ="RRS1";
    /**
     * Parameter descriptions taken from a reply by getParameterMetaData or supplied by
     * setPMetaData; prepareArgs reads each argument's server type from it to choose between
     * graphic and character encodings.
     */
    protected SQLDA      parametermetadata = null; 
    private DataInputStream inputStream  = null;
    private SQLCAHdr sqlCaHdr = null;
    private int iNumSQLCA=0;
    /**
     * Written only by sendSQLCSHdr2, in the four bytes that sendSQLCSHdr uses for fInline,
     * fUpdate, fExplain and fDescribe.
     */
    private int iMaxRows=0;

  

    /**
     * Leaves every field at its Java default, sizebc included; recvSQLCSHdr(DataInputStream) fills
     * the header fields.
     */
    public SQLCSHdr() {
       
    }
	/**
	 * Builds a message whose only payload is the xid block, placed at offset 40 and counted as
	 * stmtLen = xid.length + 12 bytes plus a 2-byte length, matching the block sendSQLCSData
	 * writes. For a 16-byte xid, stmtLen is 28 and sizebc grows from 40 to 70. No code page is set
	 * here.
	 */
	public SQLCSHdr(byte command, byte [] xid) {
        msgtype =0;
        opentype = 0;
        fInline = 0;
        fUpdate = 0;
        fExplain = 0;
        desctype =0;
        sqln = 0;
        crnameLen = 0;       /* Length of the cursor name */
        stnameLen = 0;       /* Length of the statement name */
        crsrOffset = 0;       /* Offset of the cursor name following the header */
        stNameOffset = 0;     /* Offset of the stmt name following the header */
        stmtOffset = 0;       /* Offset of the SQL Stmt following the header */
        rowOffset = 0;        /* Offset of the SQLDA based row following the header */
        dscrOffset = 0;
        ArgsOffset = 0;       
        // sizebc starts at 40, the header bytes after the 4-byte size field, so the first payload
        // part gets offset 40.
        sizebc = 40;

        msgtype  = command;
        subtype  = 0;

        this.xid = xid;
        stmtLen   = (short)(xid.length + 12);
        stmtOffset = sizebc;
        sizebc+=stmtLen + 2;



      
    }
    /**
     * Lays out the optional cursor name, statement name and SQL text after the header in that
     * order. Each present part gets the current sizebc as its offset, and then its length plus a
     * 2-byte length prefix is added. Example: cursor "C1", statement name "S1" and SQL that
     * encodes to 20 bytes give offsets 40, 44 and 48 and a final sizebc of 70, so getSize returns
     * 74. A null part keeps length and offset 0, and sendSQLCSData skips it.
     */
    public SQLCSHdr(byte command, byte subcmd, String CurrName, String szStmtName, String szSqlStmt, String szCodePage) throws CXException {
       
        msgtype = 0;
        opentype = 0;
        fInline = 0;
        fUpdate = 0;
        fExplain = 0;
        fDescribe = 1;
        desctype = 0;
        sqln = 0;
        crnameLen = 0;       /* Length of the cursor name */
        stnameLen = 0;       /* Length of the statement name */
        stmtLen  = 0;        /* Length of the SQL Stmt */
        crsrOffset = 0;       /* Offset of the cursor name following the header */
        stNameOffset = 0;     /* Offset of the stmt name following the header */
        stmtOffset = 0;       /* Offset of the SQL Stmt following the header */
        rowOffset = 0;        /* Offset of the SQLDA based row following the header */
        dscrOffset = 0;
        ArgsOffset = 0;       
        sizebc = 40;

        msgtype  = command;
        subtype  = subcmd;

        xid = null;

        this.szCodePage = szCodePage;
        // setCodePage stores the name again and may switch static CXCodePage flags, which stay set
        // for every instance afterwards.
        setCodePage(szCodePage);
        if (CurrName == null)
          crnameLen = 0;
        else {
        // The cursor and statement name lengths are character counts, while the SQL text length
        // below is the encoded byte count; sendSQLCSData writes crnameLen and stnameLen bytes of
        // the encoded names.
        crnameLen = (short)CurrName.length();
        crsrOffset = sizebc;
        sizebc += crnameLen + 2;
        this.cursorName = CurrName; 
        }
        if (szStmtName == null) {
          stnameLen = 0;
        }
        else {
          stnameLen = (short)szStmtName.length();
          stNameOffset = sizebc;
          sizebc += stnameLen + 2;
          this.stmtName = szStmtName;
        }
        if (szSqlStmt == null) {
          stmtLen = 0;
        }
        else {
          this.sqlStmt = szSqlStmt;
          // The text is encoded once, here, so the length in the header and the bytes sent later
          // come from the same sqlBytes array.
          sqlBytes     = CXCodePage.getModBytes(sqlStmt,szCodePage);
          stmtLen  = (short)sqlBytes.length;
          stmtOffset = sizebc;
          sizebc += stmtLen + 2;
        }

      
    }
    
    /**
     * Same layout as the constructor above, but it keeps maxRows for sendSQLCSHdr2 and leaves
     * fInline, fUpdate, fExplain and fDescribe at 0, since sendSQLCSHdr2 writes iMaxRows in their
     * place.
     */
    public SQLCSHdr(byte command, byte subcmd, String CurrName, String szStmtName, String szSqlStmt, String szCodePage, int maxRows) throws CXException {
        msgtype = 0;
        opentype = 0;
        iMaxRows=maxRows;
        desctype = 0;
        sqln = 0;
        crnameLen = 0;       /* Length of the cursor name */
        stnameLen = 0;       /* Length of the statement name */
        stmtLen  = 0;        /* Length of the SQL Stmt */
        crsrOffset = 0;       /* Offset of the cursor name following the header */
        stNameOffset = 0;     /* Offset of the stmt name following the header */
        stmtOffset = 0;       /* Offset of the SQL Stmt following the header */
        rowOffset = 0;        /* Offset of the SQLDA based row following the header */
        dscrOffset = 0;
        ArgsOffset = 0;       
        sizebc = 40;

        msgtype  = command;
        subtype  = subcmd;

        xid = null;

        this.szCodePage = szCodePage;
        setCodePage(szCodePage);
        if (CurrName == null)
          crnameLen = 0;
        else {
        crnameLen = (short)CurrName.length();
        crsrOffset = sizebc;
        sizebc += crnameLen + 2;
        this.cursorName = CurrName; 
        }
        if (szStmtName == null) {
          stnameLen = 0;
        }
        else {
          stnameLen = (short)szStmtName.length();
          stNameOffset = sizebc;
          sizebc += stnameLen + 2;
          this.stmtName = szStmtName;
        }
        if (szSqlStmt == null) {
          stmtLen = 0;
        }
        else {
          this.sqlStmt = szSqlStmt;
          sqlBytes     = CXCodePage.getModBytes(sqlStmt,szCodePage);
          stmtLen  = (short)sqlBytes.length;
          stmtOffset = sizebc;
          sizebc += stmtLen + 2;
        }

      
    }




   /**
    * Same layout as the first statement constructor, except that with lowbitLength set the SQL
    * text takes a 4-byte length prefix instead of 2, and stmtLen becomes -1 instead of the byte
    * length. Such a message has to be sent with sendSQLCSData(out, true), which writes the
    * matching int prefix. Example: 70 000 encoded bytes add 70 004 to sizebc, a length a short
    * field could not hold.
    */
   public SQLCSHdr(byte command, byte subcmd, String CurrName, String szStmtName, String szSqlStmt,boolean lowbitLength, String szCodePage) throws CXException {
       
        msgtype = 0;
        opentype = 0;
        fInline = 0;
        fUpdate = 0;
        fExplain = 0;
        fDescribe = 1;
        desctype = 0;
        sqln = 0;
        crnameLen = 0;       /* Length of the cursor name */
        stnameLen = 0;       /* Length of the statement name */
        stmtLen  = 0;        /* Length of the SQL Stmt */
        crsrOffset = 0;       /* Offset of the cursor name following the header */
        stNameOffset = 0;     /* Offset of the stmt name following the header */
        stmtOffset = 0;       /* Offset of the SQL Stmt following the header */
        rowOffset = 0;        /* Offset of the SQLDA based row following the header */
        dscrOffset = 0;
        ArgsOffset = 0;       
        sizebc = 40;

        msgtype  = command;
        subtype  = subcmd;
        this.szCodePage = szCodePage;
        setCodePage(szCodePage);
        xid = null;

        if (CurrName == null)
          crnameLen = 0;
        else {
        crnameLen = (short)CurrName.length();
        crsrOffset = sizebc;
        sizebc += crnameLen + 2;
        this.cursorName = CurrName; 
        }
        if (szStmtName == null) {
          stnameLen = 0;
        }
        else {
          stnameLen = (short)szStmtName.length();
          stNameOffset = sizebc;
          sizebc += stnameLen + 2;
          this.stmtName = szStmtName;
        }
        if (szSqlStmt == null) {
          stmtLen = 0;
        }
        else {
          this.sqlStmt = szSqlStmt;
          sqlBytes  = CXCodePage.getModBytes(sqlStmt,szCodePage);
          stmtLen   = (short)sqlBytes.length;
          stmtOffset = sizebc;
          if (lowbitLength ) {
            sizebc   += sqlBytes.length + 4;
            stmtLen   = -1;
          }
          else  {
            sizebc   += stmtLen + 2;
          }
        }

      
    }




    
    /**
     * Decodes graphic data of at most size bytes starting at pos, stopping at the first zero byte.
     * i ends as the index of that byte, or size when there is none, and is the byte count passed
     * to CXCodePage.getGraphicString. Any failure, including reading past the end of in, becomes
     * CXException(6, 1245198).
     */
    public String getCX1GraphicString(byte [] in, int pos, int size) throws CXException {
        int i = 0;
        String tmp = null;
        
        try {
            for (i = 0; i < size; i++) {
                if ((i < size) && in[i+pos] == 0)
                    break;
            }
            return CXCodePage.getGraphicString(in, pos, i, szCodePage);
        }
        catch (Exception e) {
            throw new CXException(6, 1245198);
        }
    }
    
    /**
     * Uses the same zero-terminated scan as getCX1GraphicString but decodes with
     * CXCodePage.getString; two non-zero bytes followed by a zero, with size 8, decode as two
     * bytes.
     */
    public String getCX1String(byte [] in, int pos, int size) throws CXException {
        int i = 0;
    
        try {
            for (i = 0; i < size; i++) {
                if ((i < size) && in[i+pos] == 0)
                    break;
            }
            return CXCodePage.getString(in, pos, i, szCodePage);
        }
        catch (Exception e) {
            throw new CXException(6, 1245198);
        }
    }
    
    /**
     * Expects the shape prepareArgs uses for float values: text in parentheses followed by a zero
     * byte. It scans for the zero byte, bounded by iblength - position, and then decodes the text
     * without its first and last byte. For "(1.5)" and a zero, endposition is 5 and the three
     * bytes from position + 1 are parsed. Text that Double cannot parse throws
     * NumberFormatException.
     */
    public Double getCXDouble(byte[] data, int position, short size) throws CXException {
    	int endposition;
    	
    	for (endposition = 0; endposition < (iblength-position) && data[position+endposition] != (byte)0; endposition++) {
    	}
    	
    	String datastring = CXCodePage.getString(data, position+1, endposition-2, null);
    	Double values  = new Double(datastring);
    	return values;
    }
    
    /**
     * Decodes exactly size bytes as graphic text without looking for a terminator; errors become
     * CXException(6, 1245198).
     */
    public String getCXGraphicString(byte [] in, int pos, int size) throws CXException {
        int i = 0;
        String tmp = null;
        
        try {
         return CXCodePage.getGraphicString(in, pos, size, szCodePage);
        }
        catch (Exception e) {
            throw new CXException(6, 1245198);
        }
    }
    
    /**
     * Decodes exactly size bytes with CXCodePage.getString without looking for a terminator;
     * errors become CXException(6, 1245198).
     */
    public String getCXString(byte [] in, int pos, int size) throws CXException {
        int i = 0;
    
        try {
           
            return CXCodePage.getString(in, pos, size, szCodePage);
        }
        catch (Exception e) {
            throw new CXException(6, 1245198);
        }
    }


     /**
      * Decodes the body of the record whose header recvSQLCSHdr() has just read. sizebc must lie
      * between 44 and iblength. The row layout is read through rbres, or rb when rbres is null,
      * from the bytes at curroffset, and each column is then converted from ib into a new SQLDA
      * according to its type code. Returns null when no FETCH payload is held.
      */
     public SQLDA getData() throws CXException {
        
        String tmp = null;
        short       tp = 0; 
        short sz = 0, s=0;
        int op = 0;
        byte b;
        int rc = 0;
        SQLDA       sda = null;
        int         i = 0;
        int         ll = 0;
        int         index = 0;
        int         datastart = 0;
        ROWOBJ      row = null;
        
        if ( CXAAPITrc.TraceLevel >= 7 ) {
            CXAAPITrc.printTraceInformation(this,
                    1,
                    (Exception)null,
                    "Entered : getData()");
        }
        if( ib == null)
        {
        	if ( CXAAPITrc.TraceLevel >= 7 ) {
        		CXAAPITrc.printTraceInformation(this,
        				1,
        				(Exception)null,
        			"Input Buffer Is Null");
        	}
        	return null;
        }
        
        // A header whose sizebc is below the header length or beyond the held payload cannot
        // describe a record here, so it is rejected before any row byte is read.
        if (sizebc < SQLCSHDRLEN || sizebc > iblength)
            throw new CXException(1245187);
        checkRange(ib, curroffset, 0);

        // The stream covers only this record, so row.recv cannot read into the next one.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(ib, curroffset, sizebc - SQLCSHDRLEN));

        datastart = curroffset;
        // Moves curroffset to the next record's header. The header read already advanced it by 44,
        // so the net step is sizebc rounded up to a multiple of 4, plus 4: a record with sizebc
        // 101 at offset 0 leaves curroffset at 44 + 104 - 40 = 108.
        curroffset = curroffset + ((sizebc + 3) & (0xFFFFFFFC)) - 40;
        // The second rounding keeps the next header on a 4-byte boundary even if curroffset did
        // not start on one.
        curroffset = ((curroffset + 3) & (0xFFFFFFFC));
        // Counting down here lets recvSQLCSHdr() report -1 once every announced record has been
        // decoded.
        iNumberOfRecords--;  

        // the result row layout takes precedence over the argument row layout
        if ( rbres == null )
            row = rb;
        else
            row = rbres;
        row.recv(in);
        in = null;


        sz = (short)row.getColumnCount();
        
        sda = new SQLDA(0,sz,sz);
        
        sda.setCodePage(szCodePage);
        
        
        i = sz * 6 + 12;
    
        for( index = 0 ; index < sz; index++) {
        	
            	
        	

            // Length, type and offset come from the row layout just received, not from
            // sqldametadata.
            s = row.getColumnLen(index);
            tp = row.getColumnType(index);
           
            op = row.getColumnOffset(index);

            
            // A column's data sits at its layout offset plus 4 from the record start, rounded up
            // to a 4-byte boundary: with datastart 44 and offset 30, i is 78, rounded to 80.
            i = datastart + op + 4 ;

            i = ((i+3) & (0xFFFFFFFC));

            // Only an odd type code with bit 13 set counts as null; such a column gets the null
            // indicator and no data, and the type switch is skipped.
            if ((tp % 2) != 0 && ((tp & COLISNULLBT13) != 0)) {
                sda.setNullIndicator(index, tp);
                sda.setColumnData(index, (Object)null);
            }
            else {
            	if ( CXAAPITrc.TraceLevel >= 7 ) {
                    CXAAPITrc.printTraceInformation(this,
                            1,
                            (Exception)null,
                            "getData("+ index+") SQLVARTYPE : "+tp);
                }
                // Binary columns are not converted; the first one ends the whole row with an
                // exception.
                if ((tp & COLISBINBT14) != 0)
                    throw new CXException(400, 1245440);
                sda.setColumnType(index, tp);
                // A length of 0 only proves that the start lies inside ib; the string readers turn
                // an overrun into CXException themselves, and getDecimal and the integer case
                // check their own lengths.
                checkRange(ib, i, 0);

                // The switch compares the full code, so a type that still carries bit 13 or other
                // flag bits falls to default, and the column keeps its type but gets no data.
                switch (tp) {
                // Graphic column lengths count characters, so the byte limit passed is twice the
                // column length.
                case DB2_TYPE_FixedLenGfx:
                case DB2_TYPE_FixedLenGfxWI:
                tmp = getCX1GraphicString(ib, i, s*2);  
                sda.setColumnData(index,tmp);
                break;
                case DB2_TYPE_LongGfx:
                case DB2_TYPE_LongGfxWI:
                case DB2_TYPE_VarLenGfx:
                case DB2_TYPE_VarLenGfxWI:
                tmp = getCX1GraphicString(ib, i, s*2);
                sda.setColumnData(index,tmp);
                break;
                case DB2_TYPE_FixedLenCharWI:
                case DB2_TYPE_Date:
                case DB2_TYPE_DateWI:
                case DB2_TYPE_Time:
                case DB2_TYPE_TimeWI:
                case D2_TYPE_TimeStamp:
                case DB2_TYPE_TimeStampWI:
                case DB2_TYPE_FixedLenChar:
                case DB2_TYPE_VarLenNullTermChar:
                case DB2_TYPE_VarLenNullTermCharWI:
                tmp = getCX1String(ib, i, s);
                sda.setColumnData(index,tmp);
                break;
                case DB2_TYPE_LongChar:
                case DB2_TYPE_LongCharWI:
                case DB2_TYPE_VarLenChar:
                case DB2_VarLenCharWI:
                tmp = getCX1String(ib, i, s);
                sda.setColumnData(index,tmp);
                break;
                // The column length is passed whole because getDecimal splits it into its low and
                // high bytes.
                case DB2_TYPE_Decimal:
                case DB2_TYPE_DecimalWI:
                sda.setColumnData(index, getDecimal(ib, i, (short)s));
                break;
                case DB2_TYPE_LargeInt:
                case DB2_TYPE_LargeIntWI:
                case DB2_TYPE_SmallInt:
                case DB2_TYPE_SmallIntWI:
                // Small and large integers are both read as 4 big-endian bytes, after checking
                // that all 4 lie inside ib.
                checkRange(ib, i, 4);
                sda.setColumnData(index, new Integer(readCXInt(ib,i)));
                break;
                case  DB2_TYPE_Float:
                case  DB2_TYPE_FloatWI:
                Double dble = getCXDouble(ib, i, s);
                sda.setColumnData(index, dble);
                break;
                // Unlisted types leave the column with its type set and no data.
                default:
                break;
                }
            }
        }
        if ( CXAAPITrc.TraceLevel >= 7 ) {
            CXAAPITrc.printTraceInformation(this,
                    1,
                    (Exception)null,
                    "Exited: getData()");
        }
        return sda;
    }
    
    /**
     * Converts packed decimal bytes at position into a BigDecimal. The low byte of size is taken
     * as prec and the high byte as scale. The value spans (scale/2)+1 bytes holding (scale/2)*2+1
     * digit nibbles and then a sign nibble. The digits are rewritten one byte each into a 40-byte
     * buffer after a sign byte, with byte 0x4b inserted before the last prec digits. The buffer is
     * then decoded with CXCodePage.getString and parsed by BigDecimal.
     */
    public BigDecimal getDecimal(byte[] in, int position, short size) throws CXException {
    	int tmpCounter = 0,decimalCounter;
    	Object o;
    	BigDecimal dval = null;
    	
    	
    	int prec = size & 0x00ff;
    	int scale = (size >> 8)  & 0x00ff;
    	// signbytepos - 1 indexes the last packed byte, whose low nibble is the sign nibble: for
    	// scale 5 that is position + 2.
    	int signbytepos = ((scale + 2)/2) + position;
    	// The sign byte, the digits and the one inserted byte need (scale/2)*2 + 3 slots, so scale
    	// 37 needs 39 and passes, while scale 38 needs 41 and is rejected.
    	if (((scale/2)*2) + 3 > 40)
    		throw new CXException(1245187);
    	// Checks that all (scale/2)+1 packed bytes lie inside in before any of them is read.
    	checkRange(in, position, (scale/2) + 1);
    
    	byte[] tmp = new byte[40];
    	for (int i=0; i<40; i++)
    		tmp[i]= 0;
    	
    	if (  (in[signbytepos-1] & 0x0f) == 11 ||  (in[signbytepos-1] & 0x0f) == 13 )
    		tmp[tmpCounter] = (byte)0x60;
    	else
    		tmp[tmpCounter] = (byte)0xf0;
    	
    	tmpCounter++;
    	// Example: bytes 12 34 5C with size 0x0502 give prec 2, scale 5 and decimalCounter 5. The
    	// nibble C is neither 11 nor 13, so tmp holds 0xf0, 0xf1, 0xf2, 0xf3, 0x4b, 0xf4, 0xf5 and
    	// tmpCounter ends at 7.
    	decimalCounter = (((scale/2)*2)+1);
    	// When prec equals the number of digits, the inserted byte goes straight after the sign
    	// byte.
    	if ( decimalCounter == prec )
    		tmp[tmpCounter++] = (byte)0x4b;
    		
    	for (int i=0; i<decimalCounter; i++) {
    		// An even i takes the high nibble and an odd i the low nibble of byte position + i/2;
    		// adding 0xf0 turns each digit into one whole byte.
    		if ( i%2 == 0 )
    			tmp[tmpCounter] = (byte)((((in[position+(i/2)] & 0xf0) >> 4) + 0xf0));
    		else
    			tmp[tmpCounter] = (byte)((in[position+(i/2)] & 0x0f) + 0xf0);
    		tmpCounter++;
    		if ( decimalCounter - i - 1 == prec )
    			tmp[tmpCounter++] = (byte)0x4b;
    	}
    	
    	String tempstring = null;
    	
    	try {
    		tempstring = CXCodePage.getString(tmp, 0, tmpCounter, null);
    		dval = new BigDecimal( tempstring );
    	} catch (Exception e) {
    
    		// A parse failure is reported as CXException 1245203, carrying the word decimal and a
    		// hex rendering of bytes from position. Any other exception is printed, and the method
    		// returns null.
    		if ( e instanceof NumberFormatException) {
    			Vector v = new Vector();
    			v.add("decimal");
    			byte[] decimalArray = new byte[decimalCounter-1];
    			System.arraycopy(in, position, decimalArray, 0, decimalCounter-2);

    			v.add(toHexEncodedString(decimalArray));
    			
    			throw new CXException(1245203, CXErr.getErrorString(1245203,v));
    		}
    		else {
    			e.printStackTrace();
    		}

    	}
    	
    	return dval;
    }
  

/**
 * Renders bytes as uppercase two-digit hex, except that the first two bytes equal to '|' are
 * copied as that character; later ones are hex like any other byte. Example: bytes 05, AB, 7C give
 * "05AB|", and a further 7C would add "7C". Negative bytes are masked to 0..255 so the result is
 * not the sign-extended eight-digit form Integer.toHexString gives.
 */
public  static  String  toHexEncodedString (byte[] buffer) 	
{
    StringBuffer outString = new StringBuffer ();
	int periodCounter = 0;
    String num; 
    for (int byteCounter = 0; byteCounter < buffer.length;byteCounter++) {
        if ( (char)buffer[byteCounter] == '|' && periodCounter < 2) {
        	outString.append ((char)buffer[byteCounter]);
        	periodCounter++;
        }
        else {
	        
        	num = Integer.toHexString(buffer[byteCounter]).toUpperCase();
	        if (buffer[byteCounter] >= 0x00 && buffer[byteCounter] <= 0x0F) 
	            num = '0'+num;
	        else if (buffer[byteCounter] < 0x00) 
	            num = Integer.toHexString(buffer[byteCounter] & 0xFF).toUpperCase();
	        
	        outString.append (num);
        
        }
   
		}
    return (outString.toString());
}


    
    public boolean getEOR() {
    	return bEndOfResultSet;
    }
    
    /**
     * Parses the column descriptor of a DESCRIBE or PREPARE reply into sqldametadata. When the
     * header's rowOffset is non-zero, it also parses the parameter descriptor through
     * getParameterMetaData. It always returns null; the results are kept for getSqlMetaData and
     * getPMetaData. in is the payload after the 44-byte header and bufsize the full message
     * length, so bufsize - 44 is the payload length.
     */
    public SQLDA getMetaData(byte[] in, int bufsize) throws CXException {
        String columnName = null;
        int             nullindoffset = 0;
        int             longnameoffset = 0;
        int dataind = 0;
        
        if (CXAAPITrc.TraceLevel >= 7) {
            CXAAPITrc.printTraceInformation(this, 1, (Exception)null,
                    "Entered : getMetaData() : bufsize : "+bufsize);
        }
        
        
        
        
        // The descriptor is read starting 4 bytes into the payload.
        DataInputStream indis = new DataInputStream(new ByteArrayInputStream(in, 4, bufsize - SQLCSHDRLEN));
        try {
           // Eight leading bytes are skipped; then dbcs, sqln and sqlvartype size the SQLDA, and
           // sqlvartype is the number of 16-byte entries read below.
           indis.readByte();
           indis.readByte();
           indis.readShort();
           
           indis.readInt();
           
        int dbcs = indis.readInt();
        short sqln = indis.readShort();
          short sqlvartype = indis.readShort();
           sqldametadata = new SQLDA(dbcs,sqln,sqlvartype);
           sqldametadata.setCodePage(szCodePage);
            
        for(int i = 0; i < sqlvartype; i++) {
            
            SQLVAR sqlvar = sqldametadata.getSQLVAR(i);

            // Each entry holds type and length as shorts, then the data, null-indicator and
            // long-name offsets as ints.
            short vartype = indis.readShort();
            sqlvar.setsqltype(vartype);

            vartype = indis.readShort();
            sqlvar.setsqllen(vartype);

            dataind = indis.readInt();

            nullindoffset =  indis.readInt();
            
            // Name location priority: a positive long-name offset wins over a positive
            // null-indicator offset, which wins over the data offset.
            if (nullindoffset > 0) 
                dataind = nullindoffset;

            longnameoffset = indis.readInt();

            if (longnameoffset > 0)
                dataind = longnameoffset;
           

            // 4 is added, the same amount the stream skipped at the start of in, before the offset
            // is used as an index into in.
            dataind = dataind + 4;

            // one byte before the name length byte, then the name itself
            checkRange(in, dataind, 2);
            // The byte at dataind is skipped and the next one gives the name length, so the name
            // starts two bytes after the offset; a length byte of 128 or more is negative and
            // makes checkRange throw.
            byte len = in[dataind++];
            checkRange(in, dataind + 1, in[dataind]);
           String name = CXCodePage.getString(in, dataind + 1, in[dataind], szCodePage);
            sqlvar.setsqlname(name);
            

           
            name = null;
            sqlvar = null;
           
        }
        }
    
        catch(IOException e) {
           // An IOException, such as a descriptor shorter than its counts claim, is only traced,
           // and sqldametadata keeps whatever entries were filled before it.
           if (CXAAPITrc.TraceLevel >= 1) {
                CXAAPITrc.printTraceInformation(this,
                        1,
                        e,
                        "Error getMetaData()");
            }
        }
        columnName = null;
        
        // When the reply header gives a rowOffset, a parameter descriptor is parsed from that
        // position as well.
        if ( rowOffset != 0 )
        	this.getParameterMetaData(in,bufsize); 
        indis = null;
        in = null;
        return null;
    }


    public int getNumberOfRecords() {
    return iNumberOfRecords;
}

     /**
      * Parses the parameter descriptor that starts at header offset rowOffset into
      * parametermetadata and returns it. The offset counts from the end of the 4-byte size field,
      * so subtracting 40 gives its index in the payload array: rowOffset 140 means index 100. The
      * bytes from there to the end of the payload are copied, and the offsets inside the
      * descriptor are used directly as indexes into that copy, without the +4 that getMetaData
      * adds.
      */
     public  SQLDA getParameterMetaData(byte[] in, int bufsize)
          throws CXException {
   
      String columnName = null;
        int             nullindoffset = 0;
        int             longnameoffset = 0;
        int dataind = 0;
        int start,off;
        byte[] input;
        
        if (CXAAPITrc.TraceLevel >= 7) {
            CXAAPITrc.printTraceInformation(this, 1, (Exception)null,
                    "Entered : getParameterMetaData() : bufsize : "+bufsize);
        }
        
        start = rowOffset - 40;
        // Fails with CXException when rowOffset points before the payload or past its end, because
        // the start or the computed length is then negative.
        checkRange(in, start, bufsize - SQLCSHDRLEN - start);
        input = new byte[bufsize - SQLCSHDRLEN - start];
        System.arraycopy(in, start, input, 0, bufsize - SQLCSHDRLEN - start);
        
        
        DataInputStream indis = new DataInputStream(new ByteArrayInputStream(input, 0, bufsize - SQLCSHDRLEN - start));
        
        try {
           indis.readByte();
           indis.readByte();
           indis.readShort();
           
           indis.readInt();
           
        int dbcs = indis.readInt();
        short sqln = indis.readShort();
          short sqlvartype = indis.readShort();
           parametermetadata = new SQLDA(dbcs,sqln,sqlvartype);
           parametermetadata.setCodePage(szCodePage);
          
            
        for(int i = 0; i < sqlvartype; i++) {
            
            SQLVAR sqlvar = parametermetadata.getSQLVAR(i);

            short vartype = indis.readShort();
            sqlvar.setsqltype(vartype);

            vartype = indis.readShort();
            sqlvar.setsqllen(vartype);

            off = indis.readInt();
            
            // The data offset is kept as the variable's sqlindex, with 2 stored in place of 0,
            // before it is reused to locate the name.
            if ( off != 0)
            	sqlvar.setsqlindex((short)off);
            else
            	sqlvar.setsqlindex((short)2);

            dataind = off;

            nullindoffset =  indis.readInt();
            
            if (nullindoffset > 0) 
                dataind = nullindoffset;

            longnameoffset = indis.readInt();

            if (longnameoffset > 0)
                dataind = longnameoffset;
           
            // As in getMetaData, one byte is skipped and the next gives the name length; a
            // negative length byte makes checkRange throw.
            checkRange(input, dataind, 2);
            byte len = input[dataind++];
            checkRange(input, dataind + 1, input[dataind]);

           String name = CXCodePage.getString(input, dataind + 1, input[dataind], szCodePage);
            sqlvar.setsqlname(name);
            

           
            name = null;
            sqlvar = null;
            
        }
        
        }
    
        catch(IOException e) {
           if (CXAAPITrc.TraceLevel >= 1) {
                CXAAPITrc.printTraceInformation(this,
                        1,
                        e,
                        "Error getMetaData()");
            }
        }
        columnName = null;
        
        
        indis = null;
        input = null;
        in = null;
        return parametermetadata;
    }
    
    

    public SQLDA getPMetaData() {
    	return parametermetadata;
    }
    
    /**
     * Total bytes on the wire: sizebc plus the 4-byte size field that sizebc does not count.
     */
    public int getSize() {
        return sizebc + 4;
    }
    
    public SQLDA getSqlMetaData() {
    	return sqldametadata;
    }
    
    /**
     * Reads a 2-byte big-endian length at position and then that many bytes of text; a zero length
     * gives null, not an empty string.
     */
    public String getVarChar(byte[] in, int position) throws CXException {
        short len = readCXShort(in, position);
        if (len==0) return null;
        return getCXString(in, position + 2, len);
    }
    /**
     * Encodes the argument values in v, a Vector of SQLVAR, into an argument row: rb gets one
     * column entry (length, type, offset) per value and ob gets the value bytes, placed at
     * ArgsOffset. The type recorded comes from each value's java.sql.Types code or Java class and,
     * for strings, from the server type in parametermetadata, which selects graphic or character
     * encoding. A null or empty v leaves the message unchanged, and an IOException becomes
     * CXException(1245193).
     */
    public void prepareArgs(Vector v) throws CXException {
        SQLVAR      sqlvar = null;
        SQLVAR      server_sqlvar = null;
        int         size = 0;
        int         currentoffset = 0, writelength = 0, rowdataoffset = 0,dummy=0;
        short columntype = 0,columnlen=0, dbstringlen = 0,type = 0;
        Object      objrow;
        DataOutputStream out = null; 
        String dbString;
        byte [] buf = null;
        byte filler[] = {(byte)0,(byte)0,(byte)0,(byte)0};
        
        if (CXAAPITrc.TraceLevel >= 7) {
            CXAAPITrc.printTraceInformation(this, 1, (Exception)null,
                    "Entered : prepareArgs()");
        }
        if (v == null) {
            if (CXAAPITrc.TraceLevel >= 7) {
                CXAAPITrc.printTraceInformation(this, 1, (Exception)null,
                        "prepareArgs() Args are null ");
            }
            return;
        }
        if (CXAAPITrc.TraceLevel >= 7) {
            CXAAPITrc.printTraceInformation(this, 1, (Exception)null,
                    "prepareArgs("+v.toString()+")"+"args size : "+v.size());
        }
        
        
        size = v.size();
        if (size == 0)
            return;
        
        ob = new ByteArrayOutputStream();
        out = new DataOutputStream(ob);
        
        // The argument row starts where the payload currently ends, so this must run after the
        // constructor and before prepareRes, which sets rowOffset past this row and is written
        // after it.
        ArgsOffset = sizebc;
        
        rb = new ROWOBJ(size);
        // Value data begins after the row's descriptor area of 12 bytes plus 6 per column,
        // matching the three shorts each setColVar call supplies: with three arguments the first
        // value starts at offset 30.
        currentoffset = size * 6 + 12;
        

        rb.setsqldabc(currentoffset);
        
        rowdataoffset = currentoffset;

        try {

	        for(int index = 0; index < size; index++) {
	        	dummy = 0;
	            sqlvar = (SQLVAR)v.elementAt(index);
	            
	            // Without parameter metadata, type stays 0, so no graphic branch below can be
	            // taken and every string goes out as character data; it also means server_sqlvar
	            // is non-null wherever it is read.
	            if ( parametermetadata != null ) { 
	            	server_sqlvar = parametermetadata.getSQLVAR(index);
	            	type = server_sqlvar.getColumnType();
	            }
	            
	            columntype = sqlvar.getColumnType();
	            objrow      = sqlvar.getData();
	            if (CXAAPITrc.TraceLevel >= 7) {
	                CXAAPITrc.printTraceInformation(this, 1, (Exception)null,
	                        "prepareArgs, coltype:"+columntype);
	            }
	            // A null value writes no data: it only records an odd type with the null bit,
	            // length 0 and the current data offset, so rowdataoffset does not move.
	            if (objrow== null) {
	                if (CXAAPITrc.TraceLevel >= 7) {
	                    CXAAPITrc.printTraceInformation(this, 1, (Exception)null,
	                            "prepareArgs, Object is null ");
	                }
	                switch (columntype) {
	                // The null type is chosen from the java.sql.Types code and, for character
	                // types, from the server type; DECIMAL, FLOAT and DOUBLE all map to FloatWI.
	                case Types.LONGVARCHAR :
	                	if ((type == DB2_TYPE_LongGfx) || (type == DB2_TYPE_LongGfxWI)) 
	                		columntype= DB2_TYPE_LongGfxWI;
	                	else
	                		columntype = DB2_TYPE_LongCharWI;
	                	break;
	                case Types.CHAR :
	                case Types.VARCHAR :
	                	if ((type == DB2_TYPE_VarLenGfx) || (type == DB2_TYPE_VarLenGfxWI) || (type == DB2_TYPE_FixedLenGfx) || (type == DB2_TYPE_FixedLenGfxWI)) 
	                		columntype = DB2_TYPE_FixedLenGfxWI;
	                	else if ((type == DB2_TYPE_LongGfx) || (type == DB2_TYPE_LongGfxWI)) 
	                		columntype= DB2_TYPE_LongGfxWI;
	                	else
	                		columntype = DB2_TYPE_FixedLenCharWI;
	                	break;
	                case Types.DECIMAL :
	                case Types.FLOAT :
	                case Types.DOUBLE :
	                	columntype = DB2_TYPE_FloatWI;
	                	break;
	                case Types.INTEGER :
	                    columntype = DB2_TYPE_LargeIntWI;
	                    break;
	                case Types.SMALLINT :
	                    columntype = DB2_TYPE_SmallIntWI;
	                    break;  
	                  default :            
	                      if (objrow  instanceof String) {
	                      	if (((String)objrow).length() >= 254) {
	                      		if ((type == DB2_TYPE_LongGfx) || (type == DB2_TYPE_LongGfxWI)) 
	        	                		columntype= DB2_TYPE_LongGfxWI;
	        	                	else
	        	                		columntype = DB2_TYPE_FixedLenCharWI;
	                    	}
	                      	else {
	                      		if ((type == DB2_TYPE_VarLenGfx) || (type == DB2_TYPE_VarLenGfxWI) || (type == DB2_TYPE_FixedLenGfx) || (type == DB2_TYPE_FixedLenGfxWI)) 
		        	            	columntype = DB2_TYPE_FixedLenGfxWI;
		        	            else if ((type == DB2_TYPE_LongGfx) || (type == DB2_TYPE_LongGfxWI)) 
		        	                	columntype= DB2_TYPE_LongGfxWI;
		        	            else
		        	            	columntype = DB2_TYPE_LongCharWI;
	                    	}
	                    }
	                      if (objrow instanceof BigDecimal)
	                    	  columntype = DB2_TYPE_FloatWI;
	                      if (objrow instanceof Short || objrow instanceof Integer)
	                    	  columntype = DB2_TYPE_LargeIntWI; 
	                      break;
	                }
	                // Bit 13 on an odd type marks the column as null, the same test getData
	                // applies to received rows.
	                rb.setColVar(index,(short)0,(short)(columntype | COLISNULLBT13), (short)(rowdataoffset));
	                sqlvar = null;
	            }
	
	            else {
                if ( CXAAPITrc.TraceLevel >= 7 ) {
                    CXAAPITrc.printTraceInformation( this,1, (Exception)null, "prepareArgs, Object is non null " );
                }

                if ( CXAAPITrc.TraceLevel >= 7 ) {
                    CXAAPITrc.printTraceInformation( this,
                            1,
                            (Exception)null,
                            "prepareArgs(" + columntype + ")" );
                }
                // columnlen stays 0 for plain character data and is replaced by the byte count
                // after the switch; graphic data sets it to bytes / 2, its character count.
                columnlen = 0;
                switch (columntype) {
                
                case Types.LONGVARCHAR : {
                	String s = (String)objrow;
                	if ((type == DB2_TYPE_LongGfx) || (type == DB2_TYPE_LongGfxWI)) {
                		columntype = DB2_TYPE_FixedLenGfx;
                		writelength = putGraphicString(out,s);
                		columnlen = (short)(writelength / 2);
                	}
                	else {
                		columntype = DB2_TYPE_LongChar;
                		writelength = putString(out,s);
                	}
                	break;
                }
                case Types.CHAR : {
                	String s = (String)objrow;
                	if ((type == DB2_TYPE_VarLenGfx) || (type == DB2_TYPE_VarLenGfxWI) || (type == DB2_TYPE_FixedLenGfx) || (type == DB2_TYPE_FixedLenGfxWI)) {
                		columntype = DB2_TYPE_FixedLenGfx;
                		writelength = putGraphicString(out,s);
                		columnlen = (short)(writelength / 2);
                	}
                	else if ((type == DB2_TYPE_LongGfx) || (type == DB2_TYPE_LongGfxWI)) {
                		columntype = DB2_TYPE_LongGfx;
                		writelength = putGraphicString(out,s);
                		columnlen = (short)(writelength / 2);
                	}
                	else {
                		columntype = DB2_TYPE_FixedLenChar;
                		writelength = putString(out,s);
                	}
                	break;
                }
                case Types.DECIMAL : {
                	columntype = DB2_TYPE_Float;
                	BigDecimal dec = (BigDecimal)objrow;
                	// Decimal values travel as text in parentheses followed by a zero byte, padded
                	// with zero bytes to a multiple of 4: 12.5 becomes "(12.5)" plus a zero, 7
                	// bytes padded to 8. The padding is computed from the character count of the
                	// text.
                	dbString = "(" + dec.toString() + ")";
                	putString(out,dbString);
                	out.writeByte(0);
                	int len = dbString.length() + 1;
                	dbstringlen = (short)((len + 3) & (0xFFFFFFFC));
                	out.write(filler,0,dbstringlen-len);
                	writelength = dbstringlen;
                	break;
                }
                case Types.INTEGER : {
                	// DataOutputStream writes the value as 4 big-endian bytes.
                	columntype = DB2_TYPE_LargeInt;
                	columnlen = 4;
                	int i = ((Integer)objrow).intValue();
                    out.writeInt(i);
                    writelength = columnlen;
                    break;
                }
                case Types.SMALLINT : {
                	columntype = DB2_TYPE_SmallInt;
                	columnlen = 2;
                	// SMALLINT values are taken as Integer and written as 2 bytes, keeping the low
                	// 16 bits.
                	int i = ((Integer)objrow).intValue();
                	out.writeShort((short)i);
                	 writelength = columnlen;
                    break;  
                }
                case Types.FLOAT :
                case Types.DOUBLE : {
                	columntype = DB2_TYPE_Float;
                	Double d = (Double)objrow;
                	dbString = "(" + d.toString() + ")";
                	putString(out,dbString);
                	if ( CXAAPITrc.TraceLevel >= 7 ) { 
                		CXAAPITrc.printTraceInformation(this, 1, (Exception)null, "prepareArgs, dbString  "+dbString);
                	}
                	out.writeByte(0);
                	int len = dbString.length() + 1;
                	dbstringlen = (short)((len + 3) & (0xFFFFFFFC));
                	out.write(filler,0,dbstringlen-len);
                	writelength = dbstringlen;
                	break;
                }
                case Types.VARCHAR : {
                	String s = (String)objrow;
                	int currentlength = s.length();
                	// Strings longer than 254 characters go out as long types, shorter ones as
                	// fixed-length types.
                	if (currentlength > 254) {
                		if ((type == DB2_TYPE_LongGfx) || (type == DB2_TYPE_LongGfxWI)) {
                			columntype= DB2_TYPE_LongGfx;
                			writelength = putGraphicString(out,s);
                			columnlen = (short)(writelength / 2);
                		}
                		else {
                			columntype = DB2_TYPE_LongChar;
                			writelength = putString(out,s);
                		}
                	}
                	else {
                		if ((type == DB2_TYPE_VarLenGfx) || (type == DB2_TYPE_VarLenGfxWI) || (type == DB2_TYPE_FixedLenGfx) || (type == DB2_TYPE_FixedLenGfxWI)) {
	            			columntype = DB2_TYPE_FixedLenGfx;
	            			// A graphic value shorter than the server column length is padded up
	            			// to that length with formatGraphicFixedLength before encoding.
	            			short targetlength = server_sqlvar.getColumnLen();
	            			if (currentlength < targetlength) 
	            				s = formatGraphicFixedLength(targetlength,s);
	            			writelength = putGraphicString(out,s);
	            			columnlen = (short)(writelength / 2);
                		}
	            		else if ((type == DB2_TYPE_LongGfx) || (type == DB2_TYPE_LongGfxWI)) {
	                		columntype= DB2_TYPE_LongGfx;
	                		writelength = putGraphicString(out,s);
	                		columnlen = (short)(writelength / 2);
	                	}
	            		else {
	            			columntype = DB2_TYPE_FixedLenChar;
	            			writelength = putString(out,s);
	            		}
                	}       		
                	break;
                }
                  default :   
                	  	// Without a recognised java.sql.Types code the Java class of the value
                	  	// decides, using the VARCHAR string rules minus the graphic padding and
                	  	// the same text form for BigDecimal, Float and Double.
                	  	if (objrow  instanceof String) {
		            		String s1 = (String)objrow;
		                	if (s1.length() > 254) {
		                		if ((type == DB2_TYPE_LongGfx) || (type == DB2_TYPE_LongGfxWI)) {
		                			columntype= DB2_TYPE_LongGfx;
		                			writelength = putGraphicString(out,s1);
		                			columnlen = (short)(writelength / 2);
		                		}
		                		else {
		                			columntype = DB2_TYPE_LongChar;
		                			writelength = putString(out,s1);
		                		}
		                	}
		                	else {
		                		if ((type == DB2_TYPE_VarLenGfx) || (type == DB2_TYPE_VarLenGfxWI) || (type == DB2_TYPE_FixedLenGfx) || (type == DB2_TYPE_FixedLenGfxWI)) {
			            			columntype = DB2_TYPE_FixedLenGfx;
			            			writelength = putGraphicString(out,s1);
			            			columnlen = (short)(writelength / 2);
		                		}
		            			else if ((type == DB2_TYPE_LongGfx) || (type == DB2_TYPE_LongGfxWI)) {
		                    		columntype= DB2_TYPE_LongGfx;
		                    		writelength = putGraphicString(out,s1);
		                    		columnlen = (short)(writelength / 2);
		                    	}
		            			else {
		            				columntype = DB2_TYPE_FixedLenChar;
		            				writelength = putString(out,s1);
		            			}
		                	}
		            	}   
                	  else if (objrow  instanceof BigDecimal) {
                		  	columntype= DB2_TYPE_Float;
                		  	BigDecimal dec1 = (BigDecimal)objrow;
                		  	String remoteString = "(" + dec1.toString() + ")";
                		  	putString(out,remoteString);
                			out.writeByte(0);
                			int len1 = remoteString.length() + 1;
                			dbstringlen = (short)((len1 + 3) & (0xFFFFFFFC));
                			out.write(filler,0,dbstringlen-len1);
                			writelength = dbstringlen;
                	  }
                	  else if (objrow  instanceof Short) {
                		  	columntype= DB2_TYPE_SmallInt;
                		  	columnlen = 2;
                		  	int j = ((Short)objrow).intValue();
                		  	out.writeShort((short)j);
                		  	writelength = columnlen;
                	  }
                	  else if (objrow  instanceof Integer) {
                		  	columntype= DB2_TYPE_LargeInt;
                		  	columnlen = 4;
                		  	int j = ((Integer)objrow).intValue();
                		  	out.writeInt(j);
                		  	writelength = columnlen;
                	  }
                	  else if (objrow  instanceof Float || objrow  instanceof Double) {
                		  	columntype = DB2_TYPE_Float;
                		  	Double dbl = new Double(((Number)objrow).doubleValue());
                		  	String remoteString = "(" + dbl.toString() + ")";
                		 	putString(out,remoteString);
                			if ( CXAAPITrc.TraceLevel >= 7 ) { 
                				CXAAPITrc.printTraceInformation(this, 1, (Exception)null, "prepareArgs, dbString  "+remoteString);
                			}
                			out.writeByte(0);
                			int len2 = remoteString.length() + 1;
                			dbstringlen = (short)((len2 + 3) & (0xFFFFFFFC));
                			out.write(filler,0,dbstringlen-len2);
                			writelength = dbstringlen;
                		  
                	  }
                	  else {
                		  // An unsupported value class fails the whole argument row, so no
                		  // partly filled row is sent.
                		  throw new CXException(1245193);
                	  }
                	  break;
                }
                // Float columns report length 8 whatever their text length; any other column
                // without an explicit length reports the bytes written.
                if  (columntype == DB2_TYPE_Float ) columnlen = 8;
                if (columnlen == 0) columnlen = (short)writelength;
                // The offset is cast to short, so it is only right while the argument row stays
                // below 32 768 bytes.
                rb.setColVar(index,(short)columnlen,columntype, (short)(rowdataoffset));
                // Each value starts right after the previous one; only the text forms of floats
                // and decimals are padded to a multiple of 4.
                rowdataoffset += writelength;
	        }
	        }
        }
	    catch(IOException e) {
	        throw new CXException(1245193);
	    }
        // The full row size, descriptors included, is given to settotalbc and added to sizebc: two
        // INTEGER arguments give 24 + 8 = 32.
        rb.settotalbc(rowdataoffset);
       
        sizebc += rowdataoffset;
        dbString = null;
        sqlvar = null;
        objrow = null;
    }

    
    
    
    /**
     * Builds the argument row the same way as prepareArgs, with three differences. Non-null values
     * are also recorded with the odd (WI) type codes. Long graphic server types are grouped with
     * the other graphic types for CHAR values and for strings of at most 254 characters. Graphic
     * values are not padded to the server column length.
     */
    public void prepareArgsStorProc(Vector v) throws CXException {
        SQLVAR      sqlvar = null;
        int         size = 0;
        int         currentoffset = 0, writelength = 0, rowdataoffset = 0,dummy=0;
        short columntype = 0,columnlen=0, dbstringlen = 0,type = 0;
        Object      objrow;
        DataOutputStream out = null; 
        String dbString;
        byte [] buf = null;
        byte filler[] = {(byte)0,(byte)0,(byte)0,(byte)0};
        
        if (CXAAPITrc.TraceLevel >= 7) {
            CXAAPITrc.printTraceInformation(this, 1, (Exception)null,
                    "Entered : prepareArgs()");
        }
        if (v == null) {
            if (CXAAPITrc.TraceLevel >= 7) {
                CXAAPITrc.printTraceInformation(this, 1, (Exception)null,
                        "prepareArgs() Args are null ");
            }
            return;
        }
        if (CXAAPITrc.TraceLevel >= 7) {
            CXAAPITrc.printTraceInformation(this, 1, (Exception)null,
                    "prepareArgs("+v.toString()+")"+"args size : "+v.size());
        }
        
        
        size = v.size();
        if (size == 0)
            return;
        
        ob = new ByteArrayOutputStream();
        out = new DataOutputStream(ob);
        
        ArgsOffset = sizebc;
        
        rb = new ROWOBJ(size);
        currentoffset = size * 6 + 12;
        

        rb.setsqldabc(currentoffset);
        
        rowdataoffset = currentoffset;

        try {

	        for(int index = 0; index < size; index++) {
	        	dummy = 0;
	            sqlvar = (SQLVAR)v.elementAt(index);
	            
	            if ( parametermetadata != null ) { 
	            	// Only the server type is kept; a null parametermetadata leaves type 0 and
	            	// selects character encodings throughout.
	            	type = parametermetadata.getSQLVAR(index).getColumnType();
	            }
	            
	            columntype = sqlvar.getColumnType();
	            objrow      = sqlvar.getData();
	            if (CXAAPITrc.TraceLevel >= 7) {
	                CXAAPITrc.printTraceInformation(this, 1, (Exception)null,
	                        "prepareArgs, coltype:"+columntype);
	            }
	            if (objrow== null) {
	                if (CXAAPITrc.TraceLevel >= 7) {
	                    CXAAPITrc.printTraceInformation(this, 1, (Exception)null,
	                            "prepareArgs, Object is null ");
	                }
	                switch (columntype) {
	                case Types.LONGVARCHAR :
	                	if ((type == DB2_TYPE_LongGfx) || (type == DB2_TYPE_LongGfxWI)) 
	                		columntype= DB2_TYPE_LongGfxWI;
	                	else
	                		columntype = DB2_TYPE_LongCharWI;
	                	break;
	                case Types.CHAR :
	                case Types.VARCHAR :
	                	if ((type == DB2_TYPE_VarLenGfx) || (type == DB2_TYPE_VarLenGfxWI) || (type == DB2_TYPE_FixedLenGfx) || (type == DB2_TYPE_FixedLenGfxWI) || (type == DB2_TYPE_LongGfx) || (type == DB2_TYPE_LongGfxWI)) 
	                		columntype = DB2_TYPE_FixedLenGfxWI;
	                	else
	                		columntype= DB2_TYPE_FixedLenCharWI;
	                	break;
	                case Types.DECIMAL :
	                case Types.FLOAT :
	                case Types.DOUBLE :
	                	columntype = DB2_TYPE_FloatWI;
	                	break;
	                case Types.INTEGER :
	                    columntype = DB2_TYPE_LargeIntWI;
	                    break;
	                case Types.SMALLINT :
	                    columntype = DB2_TYPE_SmallIntWI;
	                    break;  
	                  default :            
	                      if (objrow  instanceof String) {
	                      	if (((String)objrow).length() >= 254) {
	                      		if ((type == DB2_TYPE_LongGfx) || (type == DB2_TYPE_LongGfxWI)) 
	        	                		columntype= DB2_TYPE_LongGfxWI;
	        	                	else
	        	                		columntype = DB2_TYPE_FixedLenCharWI;
	                    	}
	                      	else {
	                      		if ((type == DB2_TYPE_VarLenGfx) || (type == DB2_TYPE_VarLenGfxWI) || (type == DB2_TYPE_FixedLenGfx) || (type == DB2_TYPE_FixedLenGfxWI) || (type == DB2_TYPE_LongGfx) || (type == DB2_TYPE_LongGfxWI)) 
		        	            	columntype = DB2_TYPE_FixedLenGfxWI;
		        	            else
		        	            	columntype = DB2_TYPE_LongCharWI;
	                    	}
	                    }
	                      if (objrow instanceof BigDecimal)
	                    	  columntype = DB2_TYPE_FloatWI;
	                      if (objrow instanceof Short || objrow instanceof Integer)
	                    	  columntype = DB2_TYPE_LargeIntWI; 
	                      break;
	                }
	                // As in prepareArgs, a null argument adds no data bytes and only records its
	                // flagged type at the current offset.
	                rb.setColVar(index,(short)0,(short)(columntype | COLISNULLBT13), (short)(rowdataoffset));
	            }
	
	            else {
                if ( CXAAPITrc.TraceLevel >= 7 ) {
                    CXAAPITrc.printTraceInformation( this,1, (Exception)null, "prepareArgs, Object is non null " );
                }

                if ( CXAAPITrc.TraceLevel >= 7 ) {
                    CXAAPITrc.printTraceInformation( this,
                            1,
                            (Exception)null,
                            "prepareArgs(" + columntype + ")" );
                }
                columnlen = 0;
                // Values are encoded as in prepareArgs, but every type recorded below is the odd
                // variant.
                switch (columntype) {
                
                case Types.LONGVARCHAR : {
                	String s = (String)objrow;
                	if ((type == DB2_TYPE_LongGfx) || (type == DB2_TYPE_LongGfxWI)) {
                		columntype = DB2_TYPE_FixedLenGfxWI;
                		writelength = putGraphicString(out,s);
                		columnlen = (short)(writelength / 2);
                	}
                	else {
                		columntype = DB2_TYPE_LongCharWI;
                		writelength = putString(out,s);
                	}
                	break;
                }
                case Types.CHAR : {
                	String s = (String)objrow;
                	if ((type == DB2_TYPE_VarLenGfx) || (type == DB2_TYPE_VarLenGfxWI) || (type == DB2_TYPE_FixedLenGfx) || (type == DB2_TYPE_FixedLenGfxWI) || (type == DB2_TYPE_LongGfx) || (type == DB2_TYPE_LongGfxWI)) {
                		columntype = DB2_TYPE_FixedLenGfxWI;
                		writelength = putGraphicString(out,s);
                		columnlen = (short)(writelength / 2);
                	}
                	else {
                		columntype = DB2_TYPE_FixedLenCharWI;
                		writelength = putString(out,s);
                	}
                	break;
                }
                case Types.DECIMAL : {
                	columntype = DB2_TYPE_FloatWI;
                	BigDecimal dec = (BigDecimal)objrow;
                	dbString = "(" + dec.toString() + ")";
                	putString(out,dbString);
                	out.writeByte(0);
                	int len = dbString.length() + 1;
                	dbstringlen = (short)((len + 3) & (0xFFFFFFFC));
                	out.write(filler,0,dbstringlen-len);
                	writelength = dbstringlen;
                	break;
                }
                case Types.INTEGER : {
                	columntype = DB2_TYPE_LargeIntWI;
                	columnlen = 4;
                	int i = ((Integer)objrow).intValue();
                    out.writeInt(i);
                    writelength = columnlen;
                    break;
                }
                case Types.SMALLINT : {
                	columntype = DB2_TYPE_SmallIntWI;
                	columnlen = 2;
                	int i = ((Integer)objrow).intValue();
                	out.writeShort((short)i);
                	 writelength = columnlen;
                    break;  
                }
                case Types.FLOAT :
                case Types.DOUBLE : {
                	columntype = DB2_TYPE_FloatWI;
                	Double d = (Double)objrow;
                	dbString = "(" + d.toString() + ")";
                	putString(out,dbString);
                	if ( CXAAPITrc.TraceLevel >= 7 ) { 
                		CXAAPITrc.printTraceInformation(this, 1, (Exception)null, "prepareArgs, dbString  "+dbString);
                	}
                	out.writeByte(0);
                	int len = dbString.length() + 1;
                	dbstringlen = (short)((len + 3) & (0xFFFFFFFC));
                	out.write(filler,0,dbstringlen-len);
                	writelength = dbstringlen;
                	break;
                }
                case Types.VARCHAR : {
                	String s = (String)objrow;
                	int currentlength = s.length();
                	if (currentlength > 254) {
                		if ((type == DB2_TYPE_LongGfx) || (type == DB2_TYPE_LongGfxWI)) {
                			columntype= DB2_TYPE_LongGfxWI;
                			writelength = putGraphicString(out,s);
                			columnlen = (short)(writelength / 2);
                		}
                		else {
                			columntype = DB2_TYPE_LongCharWI;
                			writelength = putString(out,s);
                		}
                	}
                	else {
                		if ((type == DB2_TYPE_VarLenGfx) || (type == DB2_TYPE_VarLenGfxWI) || (type == DB2_TYPE_FixedLenGfx) || (type == DB2_TYPE_FixedLenGfxWI) || (type == DB2_TYPE_LongGfx) || (type == DB2_TYPE_LongGfxWI)) {
	            			columntype = DB2_TYPE_FixedLenGfxWI;
	            			writelength = putGraphicString(out,s);
	            			columnlen = (short)(writelength / 2);
                		}
	            		else {
	            			columntype = DB2_TYPE_FixedLenCharWI;
	            			writelength = putString(out,s);
	            		}
                	}       		
                	break;
                }
                  default :   
                	  	if (objrow  instanceof String) {
		            		String s1 = (String)objrow;
		                	if (s1.length() > 254) {
		                		if ((type == DB2_TYPE_LongGfx) || (type == DB2_TYPE_LongGfxWI)) {
		                			columntype= DB2_TYPE_LongGfxWI;
		                			writelength = putGraphicString(out,s1);
		                			columnlen = (short)(writelength / 2);
		                		}
		                		else {
		                			columntype = DB2_TYPE_LongCharWI;
		                			writelength = putString(out,s1);
		                		}
		                	}
		                	else {
		                		if ((type == DB2_TYPE_VarLenGfx) || (type == DB2_TYPE_VarLenGfxWI) || (type == DB2_TYPE_FixedLenGfx) || (type == DB2_TYPE_FixedLenGfxWI) || (type == DB2_TYPE_LongGfx) || (type == DB2_TYPE_LongGfxWI)) {
			            			columntype = DB2_TYPE_FixedLenGfxWI;
			            			writelength = putGraphicString(out,s1);
			            			columnlen = (short)(writelength / 2);
		                		}
		            			else {
		            				columntype = DB2_TYPE_FixedLenCharWI;
		            				writelength = putString(out,s1);
		            			}
		                	}
		            	}   
                	  else if (objrow  instanceof BigDecimal) {
                		  	columntype= DB2_TYPE_FloatWI;
                		  	BigDecimal dec1 = (BigDecimal)objrow;
                		  	String remoteString = "(" + dec1.toString() + ")";
                		  	putString(out,remoteString);
                			out.writeByte(0);
                			int len1 = remoteString.length() + 1;
                			dbstringlen = (short)((len1 + 3) & (0xFFFFFFFC));
                			out.write(filler,0,dbstringlen-len1);
                			writelength = dbstringlen;
                	  }
                	  else if (objrow  instanceof Short) {
                		  	columntype= DB2_TYPE_SmallIntWI;
                		  	columnlen = 2;
                		  	int j = ((Short)objrow).intValue();
                		  	out.writeShort((short)j);
                		  	writelength = columnlen;
                	  }
                	  else if (objrow  instanceof Integer) {
                		  	columntype= DB2_TYPE_LargeIntWI;
                		  	columnlen = 4;
                		  	int j = ((Integer)objrow).intValue();
                		  	out.writeInt(j);
                		  	writelength = columnlen;
                	  }
                	  else if (objrow  instanceof Float || objrow  instanceof Double) {
                		  	columntype = DB2_TYPE_FloatWI;
                		  	Double dbl = new Double(((Number)objrow).doubleValue());
                		  	String remoteString = "(" + dbl.toString() + ")";
                		 	putString(out,remoteString);
                			if ( CXAAPITrc.TraceLevel >= 7 ) { 
                				CXAAPITrc.printTraceInformation(this, 1, (Exception)null, "prepareArgs, dbString  "+remoteString);
                			}
                			out.writeByte(0);
                			int len2 = remoteString.length() + 1;
                			dbstringlen = (short)((len2 + 3) & (0xFFFFFFFC));
                			out.write(filler,0,dbstringlen-len2);
                			writelength = dbstringlen;
                		  
                	  }
                	  else {
                		  throw new CXException(1245193);
                	  }
                	  break;
                }
                // Only FloatWI is assigned here, so this check never matches; float and decimal
                // columns take their padded text length instead, 8 for "(1.5)".
                if  (columntype == DB2_TYPE_Float ) columnlen = 8;
                if (columnlen == 0) columnlen = (short)writelength;
                rb.setColVar(index,(short)columnlen,columntype, (short)(rowdataoffset));
                rowdataoffset += writelength;
	        }
	        }
        }
	    catch(IOException e) {
	        throw new CXException(1245193);
	    }
        // As in prepareArgs, the whole row, descriptor area included, is added to sizebc.
        rb.settotalbc(rowdataoffset);
       
        sizebc += rowdataoffset;
        dbString = null;
        sqlvar = null;
        objrow = null;
    }
     /**
      * Appends a result row layout built from sda at rowOffset, the current sizebc; the send
      * methods write it after the argument data, and getData later decodes fetched rows with it.
      * Each column takes sda's length and type. A null sda adds nothing.
      */
     public void prepareRes(SQLDA sda) {
        SQLVAR      sqlvar = null;
        int         size = 0;
        int         currentoffset = 0, writelength = 0, rowdataoffset = 0, insertdataoffset = 0;
        short       columntype = 0,l=0;
        Object      objrow;

        if ( sda == null )
            return;
        rowOffset = sizebc;
        size = sda.getColumnCount();
        
        rbres = new ROWOBJ(size);
        currentoffset = size * 6 + 12;
        
        rbres.setsqldabc(currentoffset);
        
        rowdataoffset = currentoffset;

        for(int index = 0; index < size; index++) {
            l         = (short)sda.getColumnLen(index);

            rbres.setColVar(index,(short)l,sda.getColumnType(index), (short)(rowdataoffset));
            // writelength stays 0, so every column gets the offset just past the descriptor area
            // and the row adds only 12 + 6 per column to sizebc: three columns add 30.
            rowdataoffset += writelength;
        }
        rbres.settotalbc(rowdataoffset);
        sizebc += rowdataoffset;
        sqlvar = null;
        sda    = null;
        
        return;
    }

    /**
     * Encodes s as graphic bytes in szCodePage and writes them to out, returning the byte count
     * that prepareArgs uses for offsets and, halved, as the character length; a write failure
     * becomes CXException(2, 1245197).
     */
    public int putGraphicString(DataOutputStream out, String s) throws CXException {
        int rc = 0;
        
        try {
            byte [] outstring = CXCodePage.getGraphicBytes(s, szCodePage);
            rc = outstring.length;
            out.write(outstring,0,rc);
            outstring = null;
        }
        catch(IOException e) {
            throw new CXException(2, 1245197);
        }
        return rc;
    }

    /**
     * Encodes s with CXCodePage.getBytes in szCodePage and writes it, returning the byte count
     * used for offsets and lengths; a write failure becomes CXException(2, 1245197).
     */
    public int putString(DataOutputStream out, String s) throws CXException {
        int rc = 0;
        try {
            byte [] outstring = CXCodePage.getBytes(s, szCodePage);
            rc = outstring.length;
            out.write(outstring, 0, rc);
            outstring = null;
        }
        catch(IOException e) {
            throw new CXException(2, 1245197);
        }
        return rc;
    }
    /**
     * Big-endian, the order DataOutputStream.writeInt uses: bytes 00 00 01 02 give 258.
     */
    public int readCXInt(byte b[],int off) {
        return (b[off] & 0xFF) << 24 | (b[off+1] & 0xFF) << 16 |
        (b[off + 2] & 0xFF) << 8 | (b[off + 3] & 0xFF) << 0;
    }
    
    /**
     * Big-endian 2-byte read; the result is signed, so bytes FF FF give -1.
     */
    public short readCXShort(byte b[], int off) {
        return (short)((b[off] & 0xFF) << 8 | (b[off + 1] & 0xFF) << 0);
    }
    
    
    

    /**
     * Reads the payload that follows a received header: iblength - 44 bytes, where iblength is the
     * full message length set beforehand. What happens next depends on the msgtype read from the
     * header. DESCRIBE and PREPARE replies are parsed as metadata, and FETCH replies are kept as
     * ib for recvSQLCSHdr() and getData. A 44-byte message has no payload and returns at once; a
     * shorter one, or a stream that ends early, throws CXException(1245187).
     */
    public void recvSQLCSData(DataInputStream indata) throws CXException {
        int rc = 0;
        if (iblength-44 == 0)
            return;
        if (iblength < 44)
            throw new CXException(1245187);
        try {
            byte[] data = new byte[iblength-44];
            // The whole payload is consumed even for message types that are not parsed, so nothing
            // of this message is left in indata.
            indata.readFully(data, 0, iblength-44);
            // DESCRIBE and PREPARE replies share the descriptor layout, so both go to getMetaData
            // with the full length as bufsize.
            if ( msgtype == TYPE_DB2STMT_DESCRIBE ) 
                getMetaData(data, iblength);
            if ( msgtype == TYPE_DB2STMT_PREPARE ) 
                getMetaData(data, iblength);
            // Keeping the array resets the read position and shrinks iblength to the payload size,
            // which is the bound recvSQLCSHdr() and getData check against.
            if ( msgtype == TYPE_DB2STMT_FETCH || msgtype == TYPE_DB2STMT_FETCH ) {
                ib = data;
                iblength-=44;
                curroffset=0;
            }
            indata = null;
        }
        catch(IOException e) {
        	
        	throw new CXException(1245187);
        }
        return ;
    }





    /**
     * Reads the header of the next fetched record from ib at curroffset and moves past it,
     * returning 0. It returns -1 without reading when the announced record count is used up or
     * fewer than 44 bytes remain. A 0 result has to be followed by getData, which decodes the body
     * and moves curroffset on to the next header.
     */
    public int recvSQLCSHdr() throws CXException {
    	 
    	
    	if( iNumberOfRecords == 0) return -1;
    	
    	if( ( curroffset + SQLCSHDRLEN ) > iblength ) return -1;
    	
        // The stream is limited to 44 bytes, so the header read cannot run into the record body.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(ib, curroffset, SQLCSHDRLEN));
        
        curroffset = curroffset + SQLCSHDRLEN;
        
        recvSQLCSHdr(in);
       
        in = null;
        return 0;
    }

    /**
     * Reads the 44-byte header in the order sendSQLCSHdr writes it: sizebc, eight single-byte
     * fields, four shorts and six ints, that is 4 + 8 + 8 + 24 bytes. A short stream throws
     * CXException(1245187) and may leave the fields partly updated.
     */
    public void recvSQLCSHdr(DataInputStream indata) throws CXException {
        int rc = 0;
        try {
            sizebc       = indata.readInt();
            msgtype      = indata.readByte();
            subtype      = indata.readByte();
            opentype     = indata.readByte();
            fInline      = indata.readByte();
            fUpdate      = indata.readByte();
            fExplain     = indata.readByte();
            fDescribe    = indata.readByte();
            desctype     = indata.readByte();
            sqln         = indata.readShort();
            crnameLen    = indata.readShort();
            stnameLen    = indata.readShort();
            stmtLen      = indata.readShort();
            crsrOffset   = indata.readInt();
            stNameOffset = indata.readInt();
            stmtOffset   = indata.readInt();
            rowOffset    = indata.readInt();
            dscrOffset   = indata.readInt();
            ArgsOffset   = indata.readInt();
            indata = null;
        }
        catch(IOException e) {
            throw new CXException(1245187);
        }
        return ;
    }
    
    /**
     * Writes the payload in the order the constructor and prepare methods assigned offsets: cursor
     * name, statement name, then the xid block or else the SQL text. After those come rb for
     * FETCH, EXEC and OPEN, the argument bytes in ob for OPEN and EXEC, and rbres. Names and SQL
     * text carry a 2-byte length prefix. It follows sendSQLCSHdr on the same stream, and an
     * IOException becomes CXException(1245186).
     */
    public void sendSQLCSData(DataOutputStream outdata) throws CXException
    {
        int rc = 0;
        try {
            if (crnameLen != 0) {
                outdata.writeShort(crnameLen);
                // Only crnameLen encoded bytes are sent; if getBytes yields fewer, write throws
                // IndexOutOfBoundsException.
                outdata.write((byte[])CXCodePage.getBytes(cursorName,szCodePage), 0, crnameLen);
                outdata.flush();
            }
            if (stnameLen != 0) {
                outdata.writeShort(stnameLen);
                outdata.write(CXCodePage.getBytes(stmtName,szCodePage), 0, stnameLen);
            }
            // The xid block is its 2-byte length, HEADER_RRS encoded in szCodePage, the xid
            // length, a zero int and the xid bytes, which the xid constructor counted as
            // xid.length + 12 plus the prefix.
            if (xid != null && xid.length != 0) {
            	outdata.writeShort((short)(xid.length + 12));
            	byte [] inString = CXCodePage.getBytes(HEADER_RRS,szCodePage);
            	outdata.write(inString, 0, inString.length);
            	outdata.writeInt(xid.length);
            	outdata.writeInt(0);
            	outdata.write(xid, 0, xid.length);
            	inString = null;
            }
            // The xid constructor also sets stmtLen, for the xid block, and leaves sqlBytes null;
            // the xid test keeps the SQL text from being written for such messages.
            if (stmtLen != 0 && xid == null) {
                short l = (short)sqlBytes.length;
                outdata.writeShort(l);
                outdata.write(sqlBytes, 0, l);
                outdata.flush();
            }
            if ( ( msgtype == TYPE_DB2STMT_FETCH ||  msgtype == TYPE_DB2STMT_EXEC || msgtype == TYPE_DB2STMT_OPEN  ) && (rb !=null) ) {
                rb.send(outdata);
            }
            // ob follows rb directly, matching the value offsets prepareArgs recorded, which begin
            // just past rb's descriptor area.
            if ( ( msgtype == TYPE_DB2STMT_OPEN || msgtype == TYPE_DB2STMT_EXEC) && (ob !=null) ) {
                byte[] data = ob.toByteArray();
                outdata.write(data, 0, data.length);
                data = null;
            }
            if ( ( msgtype == TYPE_DB2STMT_FETCH ||  msgtype == TYPE_DB2STMT_EXEC || msgtype == TYPE_DB2STMT_OPEN) && ( rbres !=null ) ) {
                rbres.send(outdata);
            }
            outdata = null;
            
        }
        catch(IOException e) {
            throw new CXException(1245186);
        }
        return ;
    }
    
    /**
     * Writes the same parts in the same order as sendSQLCSData(DataOutputStream). With
     * lowbitLength true, the SQL text gets a 4-byte length, matching the lowbitLength constructor,
     * whose stmtLen of -1 the stmtLen > 0 test would otherwise skip.
     */
    public void sendSQLCSData(DataOutputStream outdata, boolean lowbitLength) throws CXException
    {
        int rc = 0;
        try {
            if (crnameLen != 0) {
                outdata.writeShort(crnameLen);
                outdata.write(CXCodePage.getBytes(cursorName,szCodePage), 0, crnameLen);
                outdata.flush();
            }
			if (stnameLen != 0) {
				outdata.writeShort(stnameLen);
				outdata.write(CXCodePage.getBytes(stmtName,szCodePage), 0, stnameLen);
			}
			if (xid != null && xid.length !=0 ) {
            	outdata.writeShort((short)(xid.length + 12));
            	byte [] inString = CXCodePage.getBytes(HEADER_RRS,szCodePage);
            	
            	outdata.write(inString, 0, inString.length);
            	outdata.writeInt(xid.length);
            	outdata.writeInt(0);
            	outdata.write(xid, 0, xid.length);
            }
			if ((stmtLen > 0 || lowbitLength) && xid == null) {
				if (lowbitLength) {
					int l = sqlBytes.length;
					outdata.writeInt(l);
					outdata.write(sqlBytes, 0, l);
				}
				else {
					short l = (short) sqlBytes.length;
					outdata.writeShort(l);
					outdata.write(sqlBytes, 0, l);
				}
				outdata.flush();
			}
            if ( ( msgtype == TYPE_DB2STMT_FETCH ||  msgtype == TYPE_DB2STMT_EXEC || msgtype == TYPE_DB2STMT_OPEN  ) && (rb !=null) ) {
                rb.send(outdata);
            }
            if ( ( msgtype == TYPE_DB2STMT_OPEN || msgtype == TYPE_DB2STMT_EXEC) && (ob !=null) ) {
                byte[] data = ob.toByteArray();
                outdata.write(data, 0, data.length);
                data = null;
            }
            if ( ( msgtype == TYPE_DB2STMT_FETCH ||  msgtype == TYPE_DB2STMT_EXEC || msgtype == TYPE_DB2STMT_OPEN) && ( rbres !=null ) ) {
                rbres.send(outdata);
            }
        }
        catch(IOException e) {
            throw new CXException(1245186);
        }
        return ;
    }
    /**
     * Writes the 44-byte header, sizebc first and then the fields in the order
     * recvSQLCSHdr(DataInputStream) reads them, big-endian, and flushes.
     */
    public void sendSQLCSHdr(DataOutputStream outdata) throws CXException {
        int rc = 0;
        try {
            outdata.writeInt(sizebc);  
            outdata.writeByte(msgtype);
            outdata.writeByte(subtype);
            outdata.writeByte(opentype);
            outdata.writeByte(fInline);
            outdata.writeByte(fUpdate);
            outdata.writeByte(fExplain); 
            outdata.writeByte(fDescribe);  
            outdata.writeByte(desctype);
            outdata.writeShort(sqln);
            outdata.writeShort(crnameLen);
            outdata.writeShort(stnameLen);
            outdata.writeShort(stmtLen);
            outdata.writeInt(crsrOffset);
            outdata.writeInt(stNameOffset);
            outdata.writeInt(stmtOffset);
            outdata.writeInt(rowOffset);
            outdata.writeInt(dscrOffset);
            outdata.writeInt(ArgsOffset);
            outdata.flush();
        }
        catch(IOException e) {
            throw new CXException(1245186);
        }
        return ;
    }
/**
 * Writes a header of the same 44-byte size as sendSQLCSHdr, but the four bytes after opentype hold
 * iMaxRows as one int instead of fInline, fUpdate, fExplain and fDescribe;
 * recvSQLCSHdr(DataInputStream) reads those four bytes back as the flag fields.
 */
public void sendSQLCSHdr2(DataOutputStream outdata) throws CXException {
	int rc = 0;
	try {
		outdata.writeInt(sizebc);  
		outdata.writeByte(msgtype);
		outdata.writeByte(subtype);
		outdata.writeByte(opentype);
		outdata.writeInt(iMaxRows);
		outdata.writeByte(desctype);
		outdata.writeShort(sqln);
		outdata.writeShort(crnameLen);
		outdata.writeShort(stnameLen);
		outdata.writeShort(stmtLen);
		outdata.writeInt(crsrOffset);
		outdata.writeInt(stNameOffset);
		outdata.writeInt(stmtOffset);
		outdata.writeInt(rowOffset);
		outdata.writeInt(dscrOffset);
		outdata.writeInt(ArgsOffset);
		outdata.flush();
	}
	catch(IOException e) {
		throw new CXException(1245186);
	}
	return ;
}

    /**
     * Stores the code page name and, for "USS", "Cp930", "Cp1390" or "Cp1026", sets a static flag
     * on CXCodePage. The flags are static, so one message with such a code page sets them for
     * every instance, and this method only ever sets them to true.
     */
    public void setCodePage(String szCodePage) {
    	this.szCodePage = szCodePage;
    	if(szCodePage != null) {
    		if((szCodePage.equals("USS"))) {
				CXCodePage.ussflag = true;
    		}
            else if((szCodePage.equals("Cp930")) || (szCodePage.equals("Cp1390"))) {
                CXCodePage.cp930 = true;
            }
            else if((szCodePage.equals("Cp1026"))) {
                CXCodePage.cp1026 = true;
            }	    
    	}
    }
    
	/**
	 * Sets iblength, the full message length including the 44-byte header that recvSQLCSData
	 * expects.
	 */
	public void setDataLength( int len ) {
		iblength=len;
	}

    /**
     * Sets sqln to the given count, fDescribe to 1 and desctype to TYPE_USING_HOSTVARS, all of
     * which sendSQLCSHdr writes.
     */
    public void setDescribe(int sqlvartype) {
    	sqln = (short)sqlvartype;
    	fDescribe = 1;
    	desctype = TYPE_USING_HOSTVARS; 
    }
    
    public void setEOR() {
    	bEndOfResultSet  = true;
    }
    
     /**
      * It has to hold the number of records in a FETCH payload before the recvSQLCSHdr()/getData
      * loop, since recvSQLCSHdr() returns -1 while it is 0.
      */
     public void setNumberOfRecords(int num) {
        iNumberOfRecords=num;
    }

    public void setOpenType(byte opntyp) {
        opentype = opntyp;
    }

    
	/**
	 * Ignored once parameter metadata exists, whether from an earlier call or from
	 * getParameterMetaData; a null argument leaves room for a later one.
	 */
	public void setPMetaData(SQLDA sda)  {
		if ( parametermetadata == null )
			parametermetadata = sda;
	} 
	
	/**
	 * Sets iblength, the same field setDataLength sets; sizebc is left unchanged.
	 */
	public void setSizebc(int size) {
		iblength = size;
	}
    
    public void setSubType(byte subftype) {
        subtype = subftype;
    }

    /**
     * The xid is only stored; sizebc and stmtOffset keep the values the constructor computed.
     */
    public void setXid(byte[] data) {
		xid = data;
	}
    
    /**
     * Throws CXException(1245187) unless buf holds len bytes from off; writing off > buf.length -
     * len instead of off + len > buf.length keeps a large len from overflowing int and passing.
     */
    private void checkRange(byte[] buf, int off, int len) throws CXException {
        if (buf == null || off < 0 || len < 0 || off > buf.length - len)
            throw new CXException(1245187);
    }
    
    /**
     * Pads value with row - value.length() byte pairs 0x81, 0x40, turned into a String with the
     * platform default charset, so the number of characters added depends on that charset. For a
     * server length of 10 and a 7-character value, 6 bytes are built. prepareArgs calls it only
     * for shorter values, since a negative count would fail the array allocation.
     */
    private String formatGraphicFixedLength(int row, String value) {
    	int addonlen = row - value.length();
    	byte[] tmp = new byte[addonlen*2];
    	for (int i=0; i<addonlen*2; i++) {
    		tmp[i]=(byte)0x81;
    		i++;
    		tmp[i]=(byte)0x40;
    	}
    	String addon = new String(tmp);
    	return value + addon;
    }
    
    /**
     * No method here reads from this stream; it is only stored and returned.
     */
    public void setDataInputStream(DataInputStream in) {
    	inputStream = in;
    }
    
    public DataInputStream getDataInputStream() {
    	return inputStream;
    }
    
	/**
	 * The SQLCA header and the count below are only stored and returned; no other method here uses
	 * them.
	 */
	public void setSQLCAHdr(SQLCAHdr sqlca) {
		sqlCaHdr = sqlca;
	}
	
	public SQLCAHdr getSQLCAHdr() {
		return sqlCaHdr;
	}
	
	public void setNumSQLCA(int i) {
		iNumSQLCA = i;
	}
	
	public int  getNumSQLCA() {
		return iNumSQLCA;
	}
}
