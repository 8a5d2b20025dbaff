/*
 * Parses the leading records of a PC/IXF character stream to recover a table's column names. A
 * caller builds an instance around a Reader and calls getColumnNames. The first such call runs
 * init, which reads the header record, skips records until a table record arrives, then collects
 * as many column descriptor records as that table record's column count, and closes the reader.
 * The nested Record subclasses each read their fixed-width char fields straight from the shared
 * Reader in declaration order, so the next record begins where the last read stopped. Parsing runs
 * at most once per instance, and flags hold its outcome for getColumnNames to check.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.importTable;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * A reader for Integrated Exchange Format (IXF) files.
 * 
 * Usage:
 * 
 *      ImportTablePCIXFFile importTableFile = new ImportTablePCIXFFile(new FileReader("my.ixf", StandardCharsets.ISO_8859_1));
 *      String[] columnNames = importTableFile.getColumnNames();
 */
public class ImportTablePCIXFFile {

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";}
    
    /**
     * Source of every record read; the same stream position is shared across all Record reads, and
     * init closes it once parsing ends.
     */
    private final Reader _reader;
    /**
     * Becomes true only when the header, table and every column descriptor record were read with
     * no exception and no cancellation; getColumnNames throws while it is false.
     */
    private boolean _bSuccessfullyParsedFile = false;
    /**
     * Set before reading starts, so a parse that failed is not retried on later calls and the
     * already-consumed stream is never read twice.
     */
    private boolean _bAttemptedHeaderRead = false;
    /**
     * Written by taskCancelled and taskStopped and polled only inside the column descriptor loop
     * of readHeaderRecords, so header and table records are still read after a cancel.
     */
    private boolean _bTaskCancelled = false;
    private HeaderRecord _headerRecord;
    private TableRecord _tableRecord;
    /**
     * Allocated from the table record's column count; slot i holds the i-th column descriptor
     * record met after the table record, and stays null if parsing stops early.
     */
    private ColumnDescriptorRecord[] _aColumnDescriptorRecords;
    
    /**
     * Construct an instance of this class.
     * @param reader
     */
    public ImportTablePCIXFFile(Reader reader) {
        // Nothing is read here; the stream is first touched when a getter calls init.
        _reader = reader;
    }
    
    /**
     * Runs the parse on first use only; every later call returns at once, whatever the first
     * outcome was.
     */
    private void init() {
        // Don't waste time trying to read but then fail later if file cannot be parsed...
        if (_bAttemptedHeaderRead) {
            return;
        }
        // Implied else: header records have not yet been read.
        _bAttemptedHeaderRead = true;
        // readHeaderRecords catches its own exceptions, so an exception printed here comes from
        // closing the reader.
        try {
            readHeaderRecords(_reader);
            // No later call reads from the stream, so it is closed once the records are cached in
            // the fields.
            _reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * For debugging.
     * @param args ignored
     */
    public static void main(String[] args) {
        try {
            // ISO-8859-1 maps each byte to exactly one char, so the fixed char widths of the
            // record fields line up with byte positions in the file.
            Reader reader = new BufferedReader(new FileReader("c:\\temp\\employee.ixf", StandardCharsets.ISO_8859_1));
            ImportTablePCIXFFile pcixfFile = new ImportTablePCIXFFile(reader);

            //
            // Get and print column names.
            //
            ColumnDescriptorRecord[] aColumnDescriptorRecords = pcixfFile.getColumnDescriptorRecords();
            // Null when parsing stopped before the table record was read; unlike getColumnNames,
            // this path does not check the success flag.
            if (aColumnDescriptorRecords != null) {
                System.out.println("\nColumn names:");
                for (int i = 0; i < aColumnDescriptorRecords.length; i++) {
                    System.out.println(aColumnDescriptorRecords[i].getColumnName());
                }
            }
            System.out.println("\nFinished.");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Expects the very first record to be the header: any other type makes the cast throw
     * ClassCastException. That, IllegalStateException, NumberFormatException or IOException from
     * any step lands in the catch below and leaves the success flag false.
     */
    private void readHeaderRecords(Reader reader) {
        try {
            _headerRecord = (HeaderRecord)Record.createRecordFromFileReader(reader);
            
            // Read records until a complete set of column descriptor records for table has been read.
            Record record;
            // Column, data and application records that come before the table record are read and
            // dropped; the loop ends at the first T record.
            while (_tableRecord == null) {
                record = Record.createRecordFromFileReader(reader);
                if (record instanceof TableRecord) { // _tableRecord would be an instance of type TableRecord.
                    _tableRecord = (TableRecord)record;
                    break;
                }
            }
            // getNumberOfColumns returns -1 when the count field is not numeric, and the array
            // allocation then throws NegativeArraySizeException, ending the parse as failed. A
            // count field of "00003" gives three slots.
            int nofColumns = _tableRecord.getNumberOfColumns();
            _aColumnDescriptorRecords = new ColumnDescriptorRecord[nofColumns];
            for (int i = 0; i < nofColumns; i++) {
                // Each slot is filled by the next C record; records of other types in between are
                // read and discarded. With a count of 3, the first three C records after the table
                // record fill slots 0, 1 and 2.
                while (_aColumnDescriptorRecords[i] == null) {
                    // Checked before every read so a long scan can stop; the array stays partly
                    // filled and the success flag stays false.
                    if (_bTaskCancelled) {
                        _bSuccessfullyParsedFile = false;
                        return;
                    }
                    record = Record.createRecordFromFileReader(reader);
                    if (record instanceof ColumnDescriptorRecord) {
                        _aColumnDescriptorRecords[i] = (ColumnDescriptorRecord)record;
                    }
                }
            }
            // Reached only after every slot is filled; a column count of 0 reaches it straight
            // away with an empty array.
            _bSuccessfullyParsedFile = true;
        } catch (Exception e) {
            _bSuccessfullyParsedFile = false;
        }
    }
    
    /**
     * Interrupt any file parsing work currently or about to be done.
     */
    public void taskCancelled() {
        // Sets the flag and nothing else; the parse notices it at its next check in the column
        // loop.
        _bTaskCancelled = true;
    }
    
    /**
     * Interrupt any file parsing work currently or about to be done.
     */
    public void taskStopped() {
        // Same effect as taskCancelled: both set the one flag the column loop polls.
        _bTaskCancelled = true;
    }
    
    /**
     * Get column names that were present in the header records of the IXF file.
     * @return a String[] containing the column names in the order that they were read from the IXF file.  The
     *      contents of this array may be <code>null</code>.
     * @throws IllegalStateException if the given IXF file could not be parsed.
     */
    public String[] getColumnNames() {
        // Triggers the one-time parse; after that, the success flag decides whether the cached
        // records may be used.
        init();
        if (!_bSuccessfullyParsedFile) {
            throw new IllegalStateException("Have not successfully parsed given IXF file");
        }
        // Not null here, because the success flag is only set after the array was allocated and
        // every slot filled.
        ColumnDescriptorRecord[] aColumnDescriptorRecords = getColumnDescriptorRecords();
        String[] aColumnNames = (String[])null;
        if (aColumnDescriptorRecords != null) {
            aColumnNames = new String[aColumnDescriptorRecords.length];
            for (int i = 0; i < aColumnDescriptorRecords.length; i++) {
                // getColumnName trims the fixed-width name field, so names come back without
                // surrounding whitespace.
                aColumnNames[i] = aColumnDescriptorRecords[i].getColumnName();
            }
            return aColumnNames;
        }
        return aColumnNames;
    }
    
    /**
     * Get the column descriptor records that were present in the header records of the IXF file.
     * @return a ColumnDescriptorRecord[] containing {@link ColumnDescriptorRecord} items in the order that they were
     *      read from the IXF file.  The contents of this array may be <code>null</code> if no column descriptor
     *      records have been read.
     */
    private ColumnDescriptorRecord[] getColumnDescriptorRecords() {
        // Also triggers the parse, which lets main call it directly; it returns the array even
        // when parsing failed.
        init();
        return _aColumnDescriptorRecords;
    }
    
///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    
    static abstract class Record {
        
        /**
         * Record type characters, read as the seventh character of each record. H, T and C records
         * are parsed field by field, while D and A records are skipped whole.
         */
        static final char TYPE_H = 'H';
        static final char TYPE_T = 'T';
        static final char TYPE_C = 'C';
        static final char TYPE_D = 'D';
        static final char TYPE_A = 'A';
        
        /**
         * Record length as six digit characters, read before the type; the header, table and
         * column readers copy it in along with the type.
         */
        char[] IXFRECL;  // 6
        char[] IXFRECT;  // 1

        Record() {
            IXFRECL = new char[6];
            IXFRECT = new char[1];
        }
        
        /**
         * Reads the 6-char length and the 1-char type, then lets the subclass that matches the
         * type consume the rest of the record from the same reader. Any other type character
         * throws IllegalStateException, which readHeaderRecords turns into a failed parse.
         */
        private static Record createRecordFromFileReader(Reader reader) throws IOException {
            char[] aLength = new char[6];
            reader.read(aLength);
            // Fails on a malformed record length.
            Integer.parseInt(new String(aLength));
             
            char[] type = new char[1];
            reader.read(type);
            
            Record record = (Record)null;
            if (type[0] == TYPE_H) {
                record = new HeaderRecord();
                record.read(aLength, type, reader);
            } else if (type[0] == TYPE_T) {
                record = new TableRecord();
                record.read(aLength, type, reader);
            } else if (type[0] == TYPE_C) {
                record = new ColumnDescriptorRecord();
                record.read(aLength, type, reader);
            } else if (
                type[0] == TYPE_D
                ||
                type[0] == TYPE_A
                ) {
                record = new DummyRecord();
                record.read(aLength, type, reader);
            } else {
                throw new IllegalStateException("Unexpected record type: '" + type[0] + "'");
            }
            return record;
        }
        
        /**
         * Called right after the length and type are read; the next createRecordFromFileReader
         * call starts reading exactly where this one stops.
         */
        abstract void read(char[] aLength, char[] aType, Reader reader) throws IOException;

    }
    
///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    
    static final class HeaderRecord extends Record {
        
        char[] IXFHID;    // 3 -- constant "IXF"
        char[] IXFHVERS;  // 4
        char[] IXFHPROD;  // 12
        char[] IXFHDATE;  // 8
        char[] IXFHTIME;  // 6
        char[] IXFHHCNT;  // 5
        char[] IXFHSBCP;  // 5
        char[] IXFHDBCP;  // 5
        char[] IXFHFIL1;  // 2
        
        /**
         * Allocates each field at the width noted beside it; read fills them in order, 50 chars in
         * all after the length and type.
         */
        HeaderRecord() {
            IXFHID = new char[3];
            IXFHVERS = new char[4];
            IXFHPROD = new char[12];
            IXFHDATE = new char[8];
            IXFHTIME = new char[6];
            IXFHHCNT = new char[5];
            IXFHSBCP = new char[5];
            IXFHDBCP = new char[5];
            IXFHFIL1 = new char[2];
        }
        
        void read(char[] aLength, char[] aType, Reader reader) throws IOException {
            System.arraycopy(aLength, 0, this.IXFRECL, 0, IXFRECL.length);
            System.arraycopy(aType, 0, this.IXFRECT, 0, IXFRECT.length);
            reader.read(IXFHID);
            // Checked right after the identifier, so a stream that is not IXF fails before the
            // remaining header fields are consumed.
            if (IXFHID[0] != 'I' || IXFHID[1] != 'X' || IXFHID[2] != 'F') {
                throw new IllegalStateException(
                    "Expected value 'IXF' for 'IXFHID' field of HeaderRecord.  Instead, read "
                    + IXFHID[0] + IXFHID[1] + IXFHID[2]);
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
         * Debug dump with one line per field and each value quoted; StringBuffer.append of a char
         * array appends its characters.
         */
        public String toString() {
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
    
///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    
    static final class TableRecord extends Record {

        char[] IXFTNAML;  // 3
        char[] IXFTNAME;  // 256
        char[] IXFTQULL;  // 3
        char[] IXFTQUAL;  // 256
        char[] IXFTSRC ;  // 12
        char[] IXFTDATA;  // 1
        char[] IXFTFORM;  // 1
        char[] IXFTMFRM;  // 5
        char[] IXFTLOC;   // 1
        /**
         * Column count as five digit characters; getNumberOfColumns parses it to size the
         * descriptor array.
         */
        char[] IXFTCCNT;  // 5
        char[] IXFTFIL1;  // 2
        char[] IXFTDESC;  // 30
        char[] IXFTPKNM;  // 257
        char[] IXFTDSPC;  // 257
        char[] IXFTISPC;  // 257
        char[] IXFTLSPC;  // 257
        
        /**
         * Field widths total 1603 chars after the length and type, and read consumes them in this
         * order.
         */
        TableRecord() {
            IXFTNAML = new char[3];
            IXFTNAME = new char[256];
            IXFTQULL = new char[3];
            IXFTQUAL = new char[256];
            IXFTSRC  = new char[12];
            IXFTDATA = new char[1];
            IXFTFORM = new char[1];
            IXFTMFRM = new char[5];
            IXFTLOC  = new char[1];
            IXFTCCNT = new char[5];
            IXFTFIL1 = new char[2];
            IXFTDESC = new char[30];
            IXFTPKNM = new char[257];
            IXFTDSPC = new char[257];
            IXFTISPC = new char[257];
            IXFTLSPC = new char[257];
        }

        /**
         * Parses the count field, so "00004" gives 4. A non-numeric field prints the stack trace
         * and returns -1.
         */
        int getNumberOfColumns() {
            int nofColumns = -1;
            try {
                nofColumns = Integer.parseInt(new String(IXFTCCNT));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return nofColumns;
        }
        
        void read(char[] aLength, char[] aType, Reader reader) throws IOException {
            System.arraycopy(aLength, 0, this.IXFRECL, 0, IXFRECL.length);
            System.arraycopy(aType, 0, this.IXFRECT, 0, IXFRECT.length);
            reader.read(IXFTNAML);
            reader.read(IXFTNAME);
            reader.read(IXFTQULL);
            reader.read(IXFTQUAL);
            reader.read(IXFTSRC );
            reader.read(IXFTDATA);
            reader.read(IXFTFORM);
            reader.read(IXFTMFRM);
            reader.read(IXFTLOC );
            reader.read(IXFTCCNT);
            reader.read(IXFTFIL1);
            reader.read(IXFTDESC);
            reader.read(IXFTPKNM);
            reader.read(IXFTDSPC);
            reader.read(IXFTISPC);
            reader.read(IXFTLSPC);
        }
        
        public String toString() {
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
              sbuf.append(IXFTSRC );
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
              sbuf.append(IXFTLOC );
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
    
///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    
    static final class ColumnDescriptorRecord extends Record {

        char[] IXFCNAML;  // 3
        /**
         * Column name field, 256 chars wide; getColumnName returns it with surrounding whitespace
         * removed.
         */
        char[] IXFCNAME;  // 256
        char[] IXFCNULL;  // 1
        char[] IXFCDEF ;  // 1
        char[] IXFCSLCT;  // 1
        char[] IXFCKPOS;  // 2
        char[] IXFCCLAS;  // 1
        char[] IXFCTYPE;  // 3
        char[] IXFCSBCP;  // 5
        char[] IXFCDBCP;  // 5
        char[] IXFCLENG;  // 5
        char[] IXFCDRID;  // 3
        char[] IXFCPOSN;  // 6
        char[] IXFCDESC;  // 30
        char[] IXFCLOBL;  // 20
        char[] IXFCUDTL;  // 3
        char[] IXFCUDTN;  // 256
        char[] IXFCDEFL;  // 3
        char[] IXFCDEFV;  // 254
        char[] IXFCDLPR;  // 10
        char[] IXFCREF;   // 1
        char[] IXFCNDIM;  // 2
        
        /**
         * Field widths total 871 chars after the length and type, and read consumes them in this
         * order.
         */
        ColumnDescriptorRecord() {
            IXFCNAML = new char[3];
            IXFCNAME = new char[256];
            IXFCNULL = new char[1];
            IXFCDEF  = new char[1];
            IXFCSLCT = new char[1];
            IXFCKPOS = new char[2];
            IXFCCLAS = new char[1];
            IXFCTYPE = new char[3];
            IXFCSBCP = new char[5];
            IXFCDBCP = new char[5];
            IXFCLENG = new char[5];
            IXFCDRID = new char[3];
            IXFCPOSN = new char[6];
            IXFCDESC = new char[30];
            IXFCLOBL = new char[20];
            IXFCUDTL = new char[3];
            IXFCUDTN = new char[256];
            IXFCDEFL = new char[3];
            IXFCDEFV = new char[254];
            IXFCDLPR = new char[10];
            IXFCREF  = new char[1];
            IXFCNDIM = new char[2];
        }
        
        void read(char[] aLength, char[] aType, Reader reader) throws IOException {
            System.arraycopy(aLength, 0, this.IXFRECL, 0, IXFRECL.length);
            System.arraycopy(aType, 0, this.IXFRECT, 0, IXFRECT.length);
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
        
        public String toString() {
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
        
        /**
         * Extract the column name from this {@link ColumnDescriptorRecord} item.
         * @return a String containing the trimmed column name stored in this ColumnDescriptorRecord item.
         */
        String getColumnName() {
            // The whole 256-char field is converted and trimmed without consulting the IXFCNAML
            // length field, so "EMPNO" followed by blanks yields EMPNO.
            String columnName = new String(IXFCNAME);
            return columnName.trim();
        }
    }
    
///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    
    static final class DummyRecord extends Record {

        /**
         * Skips the record unparsed by reading length minus one chars, which treats the length as
         * covering the already-read type char onward. A length field of "000010" skips 9 chars.
         */
        void read(char[] aLength, char[] aType, Reader reader) throws IOException {
            int length = Integer.parseInt(new String(aLength));
            // The record type character has already been read.
            char[] dummyBytes = new char[length -1];
            reader.read(dummyBytes);
        }

    }  

}
