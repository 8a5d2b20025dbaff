/*
 * Reads the leading records of an IXF file from a Reader to recover the table's column names. On
 * the first call to getColumnNames or getColumnDescriptorRecords, init reads one header record,
 * skips records until a table record arrives, then collects as many column descriptor records as
 * the table record declares, and closes the reader. Record.createRecordFromFileReader reads each
 * record's six-character length and one-character type and hands the reader to the matching
 * subclass, which consumes the rest of that record. The outcome is kept in
 * _bSuccessfullyParsedFile, and taskCancelled or taskStopped can end the column loop early.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.tableload;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

public class LoadTablePCIXFFile{
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
  
  /**
   * init closes this reader once the header records have been read, so an instance parses its
   * input only once.
   */
  private final Reader _reader;

  private LoadTablePCIXFFile.HeaderRecord              _headerRecord;
  private LoadTablePCIXFFile.TableRecord               _tableRecord;
  /**
   * All three are filled in by readHeaderRecords; the column array stays null if parsing fails
   * before the table record's column count is known.
   */
  private LoadTablePCIXFFile.ColumnDescriptorRecord[]  _aColumnDescriptorRecords;

  /**
   * Set true only after every column descriptor has been read; getColumnNames refuses to answer
   * while it is false.
   */
  private boolean _bSuccessfullyParsedFile = false;
  /**
   * Guards init so the reader is parsed and closed at most once per instance.
   */
  private boolean _bAttemptedHeaderRead    = false;
  /**
   * Checked before each column descriptor read; once set, parsing stops and the file counts as not
   * parsed.
   */
  private boolean _bTaskCancelled          = false;
    
  public LoadTablePCIXFFile (Reader reader) 
  {
    _reader = reader;
  }
  
  /**
   * It is OK to call this method twice.  On the first invocation, all lazy initialization is done.
   */
  private void init () 
  {
    if (_bAttemptedHeaderRead) {
      return;   // Vital for multiple invocations of getColumnNames() to work properly
    }
    else {
      // The flag is set before parsing starts, so a failed parse is not retried and every later
      // call sees the same result.
      _bAttemptedHeaderRead = true;
    }
    
    // readHeaderRecords catches its own exceptions, so this handler mostly sees a failure from
    // close, which is printed and otherwise ignored.
    try {
      readHeaderRecords(_reader);
      _reader.close();
    }
    catch (Exception exc) {
      exc.printStackTrace();
    }
  }
  
  /**
   * For testing only.
   */
  public static void main (String[] aStrOptions) 
  {
    // Parses a fixed local file and prints each column name; it uses getColumnDescriptorRecords
    // directly, so it prints no names when parsing failed before the column array was created
    // instead of throwing as getColumnNames would.
    try {
      Reader reader = new BufferedReader(new FileReader("c:\\temp\\employee.ixf"));
      
      LoadTablePCIXFFile pcixfFile = new LoadTablePCIXFFile(reader);
      
      LoadTablePCIXFFile.ColumnDescriptorRecord[] aColumnDescriptorRecords = pcixfFile.getColumnDescriptorRecords();
      
      if (aColumnDescriptorRecords != null) {
        System.out.println("\nColumn names:");
        for (int i = 0; i < aColumnDescriptorRecords.length; i++) {
          System.out.println(aColumnDescriptorRecords[i].getColumnName());
        }
      }
      System.out.println("\nFinished.");
    }
    catch (Exception exc) {
      exc.printStackTrace();
    }
  }

  
  /**
   * Consumes records in file order: the first record is taken as the header, records before the
   * table record are skipped, and the next column descriptors fill the array in the order they
   * appear. Any exception, such as a cast failure when the first record is not a header or an
   * unparseable length when input runs out, is caught and leaves _bSuccessfullyParsedFile false.
   */
  private void readHeaderRecords (Reader reader) 
  {
    try {
      _headerRecord = (HeaderRecord)Record.createRecordFromFileReader(reader);
      
      // Note: Not checking to make sure _headerRecord does not equal null

      while (_tableRecord == null) {
        // Each pass reads one whole record; records of other types are discarded here, so the loop
        // ends at the first table record or when a read throws.
        Record record = Record.createRecordFromFileReader(reader);
        
        // if the returned value (LoadTablePCIXFFile.Record), "record", is an instance of LoadTablePCIXFFile.TableRecord 
        if (record instanceof LoadTablePCIXFFile.TableRecord) {
          _tableRecord = (LoadTablePCIXFFile.TableRecord)record;  // Same object as returned by createRecordFromFileReader(), just casted
        }
      
      }
      
      int nofColumns = _tableRecord.getNumberOfColumns();
      
      // A count of 3 allocates three slots that the next three column descriptors must fill; if
      // the count cannot be parsed, getNumberOfColumns returns -1 and this allocation throws,
      // ending the parse unsuccessfully.
      _aColumnDescriptorRecords = new ColumnDescriptorRecord[nofColumns]; 
      
      for (int i = 0; i < nofColumns; i++) {
        
        // Slot i stays null until a column descriptor arrives, so records of other types between
        // descriptors are read and dropped without advancing i.
        while (_aColumnDescriptorRecords[i] == null) {
          // Cancellation is only checked here, between records, so a cancel during the header or
          // table search takes effect only once column descriptors are being read.
          if (_bTaskCancelled) {
        	  _bSuccessfullyParsedFile = false;
            return;
          }
          
          Record record = Record.createRecordFromFileReader(reader);
          
          if (record instanceof LoadTablePCIXFFile.ColumnDescriptorRecord) {
            // The order in which ColumnDescriptorRecords appear in the .ixf file should be ok for assigning array
            // values using 'i' as an index
        	  _aColumnDescriptorRecords[i] = (LoadTablePCIXFFile.ColumnDescriptorRecord)record;  // Same object as returned by createRecordFromFileReader(), just casted
          }
        }          
      }
      
      // Reached only after every slot has been filled, so a true flag means the array holds no
      // null entries.
      _bSuccessfullyParsedFile = true;
    }
    catch (Exception exc) {
      _bSuccessfullyParsedFile = false;
    }
  }
  
  /**
   * Asks an in-progress parse to stop before its next column descriptor read; it has no effect
   * once init has finished.
   */
  public void taskCancelled () 
  {
    _bTaskCancelled = true;
  }

  /**
   * Sets the same flag as taskCancelled, so a stop and a cancel behave identically.
   */
  public void taskStopped () 
  {
    _bTaskCancelled = true;
  }

  
  /**
   * Triggers parsing on first use and returns the trimmed column names in file order, throwing
   * IllegalStateException if the parse failed or was cancelled. Each call builds a new array from
   * the stored descriptors.
   */
  public String[] getColumnNames () 
  {
    init();
    
    if (!_bSuccessfullyParsedFile) {
      throw new IllegalStateException("Have not successfully parsed given IXF file");
    }
    
    String[]                           aColumnNames                = (String[])null;
    // getColumnDescriptorRecords calls init again, which returns at once because
    // _bAttemptedHeaderRead is already set.
    LoadTablePCIXFFile.ColumnDescriptorRecord[]  aColumnDescriptorRecords    = this.getColumnDescriptorRecords();
    
    if (aColumnDescriptorRecords != null) {
      aColumnNames = new String[aColumnDescriptorRecords.length];
    
      for (int i = 0; i < aColumnDescriptorRecords.length; i++) {
        aColumnNames[i] = aColumnDescriptorRecords[i].getColumnName();
      }

      return aColumnNames;
    }
    else {
      return aColumnNames; 
    }
  }
  
  /**
   * Returns the parser's own array, so a caller within this class can see null slots when parsing
   * stopped partway.
   */
  private LoadTablePCIXFFile.ColumnDescriptorRecord[] getColumnDescriptorRecords () 
  {
    init();
    return _aColumnDescriptorRecords;
  }

  
  ////////////

  abstract static class Record {
    /**
     * Record type characters, read right after the six length characters; H, T and C get parsed
     * subclasses while D and A are skipped by length.
     */
    static final char TYPE_H = 'H';
    static final char TYPE_T = 'T';
    static final char TYPE_C = 'C';
    static final char TYPE_D = 'D';
    static final char TYPE_A = 'A';
    
    /**
     * Length and type characters common to every record; each subclass's read copies them from the
     * values the factory already consumed.
     */
    char[] IXFRECL = new char[6]; 
    char[] IXFRECT = new char[1];
    
    /**
     * Reads the six-character length and one-character type, then picks the subclass by type and
     * lets it read the record body from the same reader. The length is parsed up front so a
     * non-numeric length throws NumberFormatException before the type is read, and any type other
     * than H, T, C, D or A throws IllegalStateException; readHeaderRecords turns both into a
     * failed parse.
     */
    private static Record createRecordFromFileReader (Reader reader) 
      throws IOException 
    {
      char[] aLength = new char[6];
      reader.read(aLength);
      // Fails early on a malformed record length
      Integer.parseInt(new String(aLength));
      char[] type = new char[1];
      reader.read(type);
      
      Record record = null;
      
      if ( type[0] == TYPE_H) {
        record = new HeaderRecord();
        record.read(aLength, type, reader);
      }
      else if (type[0] == TYPE_T ) {
        record = new TableRecord();
        record.read(aLength, type, reader);
      }
      else if (type[0] == TYPE_C ) {
        record = new ColumnDescriptorRecord();
        record.read(aLength, type, reader);
      }
      else if (type[0] == TYPE_D || type[0] == TYPE_A) {
        // D and A records are not needed for column names, so DummyRecord skips them using the
        // parsed length.
        record = new DummyRecord();
        record.read(aLength, type, reader);
      }
      else {
        throw new IllegalStateException("Unexpected record type: '" + type[0] + "'");
      }

      return record;
    }
    
    /**
     * Implementations receive the already-read length and type characters and must consume exactly
     * the rest of the record, or the next factory call starts reading in the middle of a record.
     */
    abstract void read (char[] aLength, char[] aType, Reader reader)
      throws IOException;
  }
  
  /**
   * Fixed-width header record; read fills each field in declaration order and rejects the file
   * unless the first field holds the three characters I, X, F.
   */
  static final class HeaderRecord 
      extends Record 
  {
    char[] IXFHID   = new char[3];
    char[] IXFHVERS = new char[4];
    char[] IXFHPROD = new char[12];
    char[] IXFHDATE = new char[8];
    char[] IXFHTIME = new char[6];
    char[] IXFHHCNT = new char[5];
    char[] IXFHSBCP = new char[5];
    char[] IXFHDBCP = new char[5];
    char[] IXFHFIL1 = new char[2];
    
    @Override
    void read (char[] aLength, char[] aType, Reader reader)
      throws IOException
    {
      // Because the IXFRECL char present in a Record Header gets read in a static method...
      System.arraycopy(aLength, 0,  this.IXFRECL, 0, this.IXFRECL.length);
      // Same for IXFRECT char... 
      System.arraycopy(aType,   0,  this.IXFRECT, 0, this.IXFRECT.length);
      // ... but we still want to read bytes for the object of this class they define
      
      reader.read(IXFHID);
      
      // A file whose first record has type H but lacks this marker fails here, and the exception
      // ends the parse as unsuccessful.
      if (IXFHID[0] != 'I' || IXFHID[1] != 'X' || IXFHID[2] != 'F') {
        throw new IllegalStateException("Expected value 'IXF' for 'IXFHID' field of HeaderRecord.  "
                                        + "Instead, read " + IXFHID[0] + IXFHID[1] + IXFHID[2] );
      }

      reader.read(IXFHVERS);
      reader.read(IXFHPROD);
      reader.read(IXFHDATE);
      reader.read(IXFHTIME);
      reader.read(IXFHHCNT);
      reader.read(IXFHSBCP);
      reader.read(IXFHDBCP);
      reader.read(IXFHFIL1);
    }
    
    /**
     * Lists every field as name = 'value' on its own line for debugging, printing the raw
     * fixed-width characters including any padding.
     */
    @Override
    public String toString () 
    {
      StringBuffer sbuf = new StringBuffer();

      sbuf.append("\nIXFRECL = '");
      sbuf.append(IXFRECL);
      sbuf.append("'\n");
      
      sbuf.append("IXFRECT = '");
      sbuf.append(IXFRECT);
      sbuf.append("'\n");
      
      sbuf.append("IXFHID = '");
      sbuf.append(IXFHID);
      sbuf.append("'\n");
      
      sbuf.append("IXFHVERS = '");
      sbuf.append(IXFHVERS);
      sbuf.append("'\n");
      
      sbuf.append("IXFHPROD = '");
      sbuf.append(IXFHPROD);
      sbuf.append("'\n");
      
      sbuf.append("IXFHDATE = '");
      sbuf.append(IXFHDATE);
      sbuf.append("'\n");
      
      sbuf.append("IXFHTIME = '");
      sbuf.append(IXFHTIME);
      sbuf.append("'\n");
      
      sbuf.append("IXFHHCNT = '");
      sbuf.append(IXFHHCNT);
      sbuf.append("'\n");
      
      sbuf.append("IXFHSBCP = '");
      sbuf.append(IXFHSBCP);
      sbuf.append("'\n");
      
      sbuf.append("IXFHDBCP = '");
      sbuf.append(IXFHDBCP);
      sbuf.append("'\n");
      
      sbuf.append("IXFHFIL1 = '");
      sbuf.append(IXFHFIL1);
      sbuf.append("'\n");
      
      return sbuf.toString();
    }
  }
  
  /**
   * Table record; only the column count field is interpreted, and the other fields are read so the
   * reader moves past them.
   */
  static final class TableRecord 
      extends Record 
  {
    char[] IXFTNAML = new char[3];
    char[] IXFTNAME = new char[256];
    char[] IXFTQULL = new char[3];
    char[] IXFTQUAL = new char[256];
    char[] IXFTSRC  = new char[12];
    char[] IXFTDATA = new char[1];
    char[] IXFTFORM = new char[1];
    char[] IXFTMFRM = new char[5];
    char[] IXFTLOC  = new char[1];
    char[] IXFTCCNT = new char[5];
    char[] IXFTFIL1 = new char[2];
    char[] IXFTDESC = new char[30];
    char[] IXFTPKNM = new char[257];
    char[] IXFTDSPC = new char[257];
    char[] IXFTISPC = new char[257];
    char[] IXFTLSPC = new char[257];
    
    int getNumberOfColumns () 
    {
      int nofColumns = -1;
      try {
        // Parses the five-character count, so "00012" yields 12; a non-numeric value prints the
        // stack trace and leaves the result at -1.
        nofColumns = Integer.parseInt(new String(IXFTCCNT));
      }
      catch (Exception exc) {
        exc.printStackTrace();
      }
      
      return nofColumns;
    }
    
    @Override
    void read (char[] aLength, char[] aType, Reader reader)
      throws IOException
    {
      // Because the IXFRECL char present in a Record Header gets read in a static method...
      System.arraycopy(aLength, 0,  this.IXFRECL, 0, this.IXFRECL.length);
      // Same for IXFRECT char... 
      System.arraycopy(aType,   0,  this.IXFRECT, 0, this.IXFRECT.length);

      // The read calls follow the record's field order; adding, removing or resizing a field
      // shifts every later field and misaligns the following records.
      reader.read(IXFTNAML);
      reader.read(IXFTNAME);
      reader.read(IXFTQULL);
      reader.read(IXFTQUAL);
      reader.read(IXFTSRC);
      reader.read(IXFTDATA);
      reader.read(IXFTFORM);
      reader.read(IXFTMFRM);
      reader.read(IXFTLOC);
      reader.read(IXFTCCNT);
      reader.read(IXFTFIL1);
      reader.read(IXFTDESC);
      reader.read(IXFTPKNM);
      reader.read(IXFTDSPC);
      reader.read(IXFTISPC);
      reader.read(IXFTLSPC);
    }

    /**
     * Same name = 'value' layout as the header record's toString, over the table record's fields.
     */
    @Override
    public String toString () 
    {
      StringBuffer sbuf = new StringBuffer();

      sbuf.append("\nIXFRECL = '");
      sbuf.append(IXFRECL);
      sbuf.append("'\n");

      sbuf.append("IXFRECT = '");
      sbuf.append(IXFRECT);
      sbuf.append("'\n");

      sbuf.append("IXFTNAML = '");
      sbuf.append(IXFTNAML);
      sbuf.append("'\n");
      
      sbuf.append("IXFTNAME = '");
      sbuf.append(IXFTNAME);
      sbuf.append("'\n");
      
      sbuf.append("IXFTQULL = '");
      sbuf.append(IXFTQULL);
      sbuf.append("'\n");
      
      sbuf.append("IXFTQUAL = '");
      sbuf.append(IXFTQUAL);
      sbuf.append("'\n");
      
      sbuf.append("IXFTSRC  = '");
      sbuf.append(IXFTSRC);
      sbuf.append("'\n");
      
      sbuf.append("IXFTDATA = '");
      sbuf.append(IXFTDATA);
      sbuf.append("'\n");
      
      sbuf.append("IXFTFORM = '");
      sbuf.append(IXFTFORM);
      sbuf.append("'\n");
      
      sbuf.append("IXFTMFRM = '");
      sbuf.append(IXFTMFRM);
      sbuf.append("'\n");
      
      sbuf.append("IXFTLOC  = '");
      sbuf.append(IXFTLOC);
      sbuf.append("'\n");
      
      sbuf.append("IXFTCCNT = '");
      sbuf.append(IXFTCCNT);
      sbuf.append("'\n");
      
      sbuf.append("IXFTFIL1 = '");
      sbuf.append(IXFTFIL1);
      sbuf.append("'\n");
      
      sbuf.append("IXFTDESC = '");
      sbuf.append(IXFTDESC);
      sbuf.append("'\n");
      
      sbuf.append("IXFTPKNM = '");
      sbuf.append(IXFTPKNM);
      sbuf.append("'\n");
      
      sbuf.append("IXFTDSPC = '");
      sbuf.append(IXFTDSPC);
      sbuf.append("'\n");
      
      sbuf.append("IXFTISPC = '");
      sbuf.append(IXFTISPC);
      sbuf.append("'\n");
      
      sbuf.append("IXFTLSPC = '");
      sbuf.append(IXFTLSPC);
      sbuf.append("'\n");
  
      return sbuf.toString();
    }
  }
  
  /**
   * Column descriptor record; of its fields only the name is interpreted, through getColumnName.
   */
  static final class ColumnDescriptorRecord 
      extends Record 
  {
    char[] IXFCNAML = new char[3];
    char[] IXFCNAME = new char[256];
    char[] IXFCNULL = new char[1];
    char[] IXFCDEF  = new char[1];
    char[] IXFCSLCT = new char[1];
    char[] IXFCKPOS = new char[2];
    char[] IXFCCLAS = new char[1];
    char[] IXFCTYPE = new char[3];
    char[] IXFCSBCP = new char[5];
    char[] IXFCDBCP = new char[5];
    char[] IXFCLENG = new char[5];
    char[] IXFCDRID = new char[3];
    char[] IXFCPOSN = new char[6];
    char[] IXFCDESC = new char[30];
    char[] IXFCLOBL = new char[20];
    char[] IXFCUDTL = new char[3];
    char[] IXFCUDTN = new char[256];
    char[] IXFCDEFL = new char[3];
    char[] IXFCDEFV = new char[254];
    char[] IXFCDLPR = new char[10];
    char[] IXFCREF  = new char[1];
    char[] IXFCNDIM = new char[2];

    @Override
    void read (char[] aLength, char[] aType, Reader reader)
      throws IOException
    {
      // Because the IXFRECL char present in a Record Header gets read in a static method...
      System.arraycopy(aLength, 0,  this.IXFRECL, 0, this.IXFRECL.length);
      // Same for IXFRECT char... 
      System.arraycopy(aType,   0,  this.IXFRECT, 0, this.IXFRECT.length);
      
      // As in the other records, the order and sizes of these reads define the layout, and any
      // change here shifts every later field.
      reader.read(IXFCNAML);
      reader.read(IXFCNAME);
      reader.read(IXFCNULL);
      reader.read(IXFCDEF);
      reader.read(IXFCSLCT);
      reader.read(IXFCKPOS);
      reader.read(IXFCCLAS);
      reader.read(IXFCTYPE);
      reader.read(IXFCSBCP);
      reader.read(IXFCDBCP);
      reader.read(IXFCLENG);
      reader.read(IXFCDRID);
      reader.read(IXFCPOSN);
      reader.read(IXFCDESC);
      reader.read(IXFCLOBL);
      reader.read(IXFCUDTL);
      reader.read(IXFCUDTN);
      reader.read(IXFCDEFL);
      reader.read(IXFCDEFV);
      reader.read(IXFCDLPR);
      reader.read(IXFCREF);
      reader.read(IXFCNDIM);
    }

    /**
     * Same name = 'value' layout as the other records' toString, over the column descriptor
     * fields.
     */
    @Override
    public String toString () 
    {
      StringBuffer sbuf = new StringBuffer();
      
      sbuf.append("\nIXFRECL = '");
      sbuf.append(IXFRECL);
      sbuf.append("'\n");
      
      sbuf.append("IXFRECT = '");
      sbuf.append(IXFRECT);
      sbuf.append("'\n");
      
      
      sbuf.append("IXFCNAML = '");
      sbuf.append(IXFCNAML);
      sbuf.append("'\n");
      
      sbuf.append("IXFCNAME = '");
      sbuf.append(IXFCNAME);
      sbuf.append("'\n");
      
      sbuf.append("IXFCNULL = '");
      sbuf.append(IXFCNULL);
      sbuf.append("'\n");
      
      sbuf.append("IXFCDEF  = '");
      sbuf.append(IXFCDEF);
      sbuf.append("'\n");
      
      sbuf.append("IXFCSLCT = '");
      sbuf.append(IXFCSLCT);
      sbuf.append("'\n");
      
      sbuf.append("IXFCKPOS = '");
      sbuf.append(IXFCKPOS);
      sbuf.append("'\n");
      
      sbuf.append("IXFCCLAS = '");
      sbuf.append(IXFCCLAS);
      sbuf.append("'\n");
      
      sbuf.append("IXFCTYPE = '");
      sbuf.append(IXFCTYPE);
      sbuf.append("'\n");
      
      sbuf.append("IXFCSBCP = '");
      sbuf.append(IXFCSBCP);
      sbuf.append("'\n");
      
      sbuf.append("IXFCDBCP = '");
      sbuf.append(IXFCDBCP);
      sbuf.append("'\n");
      
      sbuf.append("IXFCLENG = '");
      sbuf.append(IXFCLENG);
      sbuf.append("'\n");
      
      sbuf.append("IXFCDRID = '");
      sbuf.append(IXFCDRID);
      sbuf.append("'\n");
      
      sbuf.append("IXFCPOSN = '");
      sbuf.append(IXFCPOSN);
      sbuf.append("'\n");
      
      sbuf.append("IXFCDESC = '");
      sbuf.append(IXFCDESC);
      sbuf.append("'\n");
      
      sbuf.append("IXFCLOBL = '");
      sbuf.append(IXFCLOBL);
      sbuf.append("'\n");
      
      sbuf.append("IXFCUDTL = '");
      sbuf.append(IXFCUDTL);
      sbuf.append("'\n");
      
      sbuf.append("IXFCUDTN = '");
      sbuf.append(IXFCUDTN);
      sbuf.append("'\n");
      
      sbuf.append("IXFCDEFL = '");
      sbuf.append(IXFCDEFL);
      sbuf.append("'\n");
      
      sbuf.append("IXFCDEFV = '");
      sbuf.append(IXFCDEFV);
      sbuf.append("'\n");
      
      sbuf.append("IXFCDLPR = '");
      sbuf.append(IXFCDLPR);
      sbuf.append("'\n");
      
      sbuf.append("IXFCREF  = '");
      sbuf.append(IXFCREF);
      sbuf.append("'\n");
      
      sbuf.append("IXFCNDIM = '");
      sbuf.append(IXFCNDIM);
      sbuf.append("'\n");

      return sbuf.toString();
    }
    
    String getColumnName () {
      String columnName = new String(IXFCNAME);
      // The name field is a fixed 256 characters, so trimming strips its padding and a
      // blank-padded "EMPNO" comes back as "EMPNO".
      return columnName.trim();
    }
  }
  
  /**
   * Stands in for records whose contents are not needed; it keeps the reader aligned by consuming
   * the body whose size the length field gives.
   */
  static final class DummyRecord 
      extends Record 
  {

    @Override
    void read (char[] aLength, char[] aType, Reader reader)
      throws IOException
    {
      int length = Integer.parseInt(new String(aLength));
      // Read the remaining bytes in the record (the length -1 snags the record type indicator,
      // which has already been read by this point in the execution of the program)
      char[] dummyBytes = new char[length - 1];
      // With a length of 10, for example, the type character already read accounts for one,
      // leaving 9 characters to consume.
      int offset = 0;
      while (offset < dummyBytes.length) {
        // Reader.read may return fewer characters than asked, so the loop keeps reading until the
        // body is consumed, and a -1 return becomes an IOException instead of an endless loop.
        int count = reader.read(dummyBytes, offset, dummyBytes.length - offset);
        if (count < 0) {
          throw new IOException("Unexpected end of file while reading record");
        }
        offset += count;
      }
    }
  }
}
