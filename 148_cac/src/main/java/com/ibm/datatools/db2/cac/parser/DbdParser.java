/*
 * Reads an IMS DBD source file and turns its fixed-column statements into a Hashtable. On request
 * it also builds a ClassicIMS DBD model from that table. parse() reads lines from one
 * BufferedReader, skips comment lines, cuts text from a '*' that does not follow '(', and joins
 * continued statements. It passes DBD, DATASET, SEGM, FIELD and LCHILD statements to helpers that
 * pull KEY=value pairs out of the joined text. Those helpers keep reading from the same reader, so
 * parse() resumes after the whole statement. initDBD() must run after parse() and builds the
 * segment tree from the stored segment list.
 */
package com.ibm.datatools.db2.cac.parser;

import com.ibm.datatools.cac.models.ims.classicIMS.ClassicIMSFactory;
import com.ibm.datatools.cac.models.ims.classicIMS.DBD;
import com.ibm.datatools.cac.models.ims.classicIMS.IMSDatabaseType;
import com.ibm.datatools.cac.models.ims.classicIMS.Segment;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Shell;

/**
 * One instance holds the results of one file: parse() rebuilds dbdRef on each call and initDBD()
 * rebuilds dbd on each call.
 */
public class DbdParser {
	
	/**
	 * Keys of the Hashtable built by parse(): name and access from the DBD statement, DD1 and
	 * DEVICE from DATASET, and REFERENCE for the Vector of segment entries.
	 */
	public static final String DBD_NAME = "DBD_NAME"; 
	public static final String DBD_ACCESS = "DBD_ACCESS"; 
	public static final String DATASET_DD1 = "DATASET_DD1"; 
	public static final String DATASET_DEVICE = "DATASET_DEVICE"; 
	public static final String REFERENCE = "REFERENCE"; 
	
	/**
	 * Statement keywords, matched against whole whitespace-separated tokens of a line, so a label
	 * token in front of the keyword is passed over.
	 */
	public static final String DBD = "DBD";
	public static final String DATASET = "DATASET";
	public static final String SEGM = "SEGM";
	public static final String FIELD = "FIELD";
	public static final String LCHILD = "LCHILD";
	
	/**
	 * ACCESS values that initDBD() maps to IMSDatabaseType literals; the comparison is exact and
	 * case-sensitive.
	 */
	public static final String HDAM = "HDAM";
	public static final String HIDAM = "HIDAM";
	public static final String DEDB = "DEDB";
	public static final String SHISAM = "SHISAM";
	public static final String LOGICAL = "LOGICAL";
	public static final String INDEX = "INDEX";
	public static final String HSAM = "HSAM";
	public static final String PSINDEX = "PSINDEX";
	
	private boolean ExitNow = false;
	/**
	 * validDbd becomes true once a DBD statement supplied both NAME= and ACCESS=. validDbdSet
	 * records that a DBD statement was seen, so parse() can stop early when that statement was
	 * incomplete.
	 */
	private boolean validDbd = false;
	private boolean validDbdSet = false;	
	/**
	 * Result of parse(): String values under the DBD_ and DATASET_ keys and a Vector under
	 * REFERENCE; null until parse() runs.
	 */
	private Hashtable dbdRef = null;
	private DBD dbd = null;
	private String dbdPath = null;
	
	private Shell shell = null;
	/**
	 * Only the three-argument constructor sets this, and initDBD() reports progress through it for
	 * every segment.
	 */
	private IProgressMonitor monitor = null;
    
	/**
	 * Leaves the path unset and does not parse, so getDbd() returns null until parse() is called.
	 */
	public DbdParser() { }
	
	/**
	 * Parses immediately, so results are ready when the constructor returns; read errors are
	 * printed, not thrown.
	 */
	public DbdParser(String path) {
		dbdPath = path;
		parse();
	}
	
	/**
	 * Same as the one-argument form, but also keeps the monitor that initDBD() needs.
	 */
	public DbdParser(String path, Shell shell, IProgressMonitor monitor) {		
		dbdPath = path;
		this.shell = shell;
		this.monitor = monitor;
		parse();
	}
	
	/**
	 * Stays false if no DBD statement was found or if it lacked NAME= or ACCESS=.
	 */
	public boolean isDbdValid() {
		return validDbd;
	}
	
	public Hashtable getDbd() {
		return dbdRef;		
	}
	
	/**
	 * Copies the text after DD1= up to the next comma or the end, so "DD1=ABC,DEVICE=X" gives
	 * "ABC". parseDataset only calls it when DD1= is present.
	 */
	private String getDataset_DD1(String token) { 
		StringBuffer snew = new StringBuffer();			
		int count = token.indexOf("DD1=");		
		count = count + 4;
		for(int i=count; i<token.length(); i++){
			char s = token.charAt(i);
			if(s==','){
				break;
			}
			snew.append(s);
		}		
		return new String(snew);	
	}
	
	/**
	 * Same scan as getDataset_DD1 but for the seven-character DEVICE= key; parseDataset only calls
	 * it when DEVICE= occurs.
	 */
	private String getDataset_Device(String token) { 
		StringBuffer snew = new StringBuffer();			
		int count = token.indexOf("DEVICE=");		
		count = count + 7;
		for(int i=count; i<token.length(); i++){
			char s = token.charAt(i);
			if(s==','){
				break;
			}
			snew.append(s);
		}		
		return new String(snew);	
	}
	
	/**
	 * Takes the value after ACCESS= or ACCESS=(, stopping at the first ',' or ')'. For
	 * "ACCESS=(HIDAM,VSAM)" this gives "HIDAM", and
	 * "ACCESS=HDAM,RMNAME=X" gives "HDAM". If ACCESS= is missing, count stays -1 and
	 * charAt(-1) would throw.
	 */
	private String getDBDAccess(String token) { 
		StringBuffer snew = new StringBuffer();					
		boolean bStopFlag = false;
		int count = token.indexOf("ACCESS=(");
		if(count ==-1) {
			count = token.indexOf("ACCESS=");
			if(count!=-1)
				count = count + "ACCESS=".length();
		}
		else
			count = count + "ACCESS=(".length();
		
		
		// count2 caps the scan at ",VSAM", else at the first ')', else at the string end. The
		// loop's own ',' and ')' test usually stops it first.
		int count2 = token.indexOf(",VSAM");
		if(count2 == -1) {
			count2 = token.indexOf(")");
			if(count2==-1) {
				count2 = token.length();
				bStopFlag = true;
			}
		}
		
		
		
		for(int i=count; i<token.length(); i++){
			if(i<count2) {
				if(token.charAt(i)==',' || token.charAt(i)==')')
					break;
				snew.append(token.charAt(i));				
			}
		}
		return snew.toString();	
	}

	/**
	 * Takes the value after the first NAME= up to the next comma and drops parentheses, so
	 * "NAME=(PARTS),ACCESS=HDAM" gives "PARTS". Returns "" when NAME= is absent.
	 */
	private String getDBDName(String token) { 
		char s;
		StringBuffer snew = new StringBuffer();						
		int count = token.indexOf("NAME=");
		
		if(count!=-1){
			count = count + 5;
			for(int i=count; i<token.length(); i++){
				s = token.charAt(i);
				if(s==','){
					break;
				}
				else if(s == '(' || s == ')')
					continue;
				snew.append(s);			
			}
		}
		return snew.toString();
		
	}
	
	/**
	 * Appends one four-element Vector [name, TYPE, BYTES, START] to fields, using "" for any
	 * missing keyword. NAME=( takes everything up to ')', commas included:
	 * "NAME=(KEY,SEQ,U),BYTES=8,START=1" gives "KEY,SEQ,U", "", "8", "1".
	 */
	private void getFieldParams(String token, Vector fields) { 
		char s;
		StringBuffer snew = new StringBuffer();				
		Vector field = new Vector();
		
		int count = token.indexOf("NAME=(");				
		if(count!=-1){
			count = count + 6;
			for(int i=count; i<token.length(); i++){
				s = token.charAt(i);
				if(s==')'){
					break;
				}
				snew.append(s);			
			}
		}else{		
			count = token.indexOf("NAME=");		
			if(count!=-1){
				count = count + 5;
				for(int i=count; i<token.length(); i++){
					s = token.charAt(i);
					if(s==','){
						break;
					}
					snew.append(s);			
				}
			}
		}		
		field.addElement(new String(snew));
		snew = new StringBuffer();		
	
		count = token.indexOf("TYPE=");
		if(count!=-1){
			count = count + 5;
			for(int i=count; i<token.length(); i++){
				s = token.charAt(i);
				if(s==','){
					break;
				}
				snew.append(s);			
			}
		}
		field.addElement(new String(snew));	
		snew = new StringBuffer();
		
		count = token.indexOf("BYTES=");
		if(count!=-1){
			count = count + 6;
			for(int i=count; i<token.length(); i++){
				s = token.charAt(i);
				if(s==','){
					break;
				}
				snew.append(s);			
			}
		}
		field.addElement(new String(snew));
		snew = new StringBuffer();		
		
		count = token.indexOf("START=");
		if(count!=-1){
			count = count + 6;
			for(int i=count; i<token.length(); i++){
				s = token.charAt(i);
				if(s==','){
					break;
				}
				snew.append(s);			
			}
		}
		field.addElement(new String(snew));
		fields.addElement(field);		
	}
	
	/**
	 * Appends five Strings straight onto lchild rather than a nested Vector: the name, PTR, RULES,
	 * INDEX and POINTER values, with "" where absent. Several LCHILD statements under one segment
	 * therefore sit in lchild as consecutive groups of five.
	 */
	private void getLchildParams(String token, Vector lchild) { 
		char s;
		StringBuffer snew = new StringBuffer();						
		int count = token.indexOf("NAME=(");
		
		if(count!=-1){
			count = count + 6;
			for(int i=count; i<token.length(); i++){
				s = token.charAt(i);
				if(s==')'){
					break;
				}
				snew.append(s);			
			}
		}
		else{		
			count = token.indexOf("NAME=");		
			if(count!=-1){
				count = count + 5;
				for(int i=count; i<token.length(); i++){
					s = token.charAt(i);
					if(s==','){
						break;
					}
					snew.append(s);			
				}
			}
		}		
		lchild.addElement(new String(snew));
		snew = new StringBuffer();
		count = token.indexOf("PTR=");
		if(count!=-1){
			count = count + 4;
			for(int i=count; i<token.length(); i++){
				s = token.charAt(i);
				if(s==','){
					break;
				}
				snew.append(s);			
			}
		}
		lchild.addElement(new String(snew));
		snew = new StringBuffer();
		
		count = token.indexOf("RULES=");
		if(count!=-1){
			count = count + 6;
			for(int i=count; i<token.length(); i++){
				s = token.charAt(i);
				if(s==','){
					break;
				}
				snew.append(s);			
			}
		}
		lchild.addElement(new String(snew));	
		snew = new StringBuffer();
		
		count = token.indexOf("INDEX=");
		if(count!=-1){
			count = count + 6;
			for(int i=count; i<token.length(); i++){
				s = token.charAt(i);
				if(s==','){
					break;
				}
				snew.append(s);			
			}
		}
		lchild.addElement(new String(snew));  
		snew = new StringBuffer();
		count = token.indexOf("POINTER=");
		if(count!=-1){
			count = count + 8;
			for(int i=count; i<token.length(); i++){
				s = token.charAt(i);
				if(s==','){
					break;
				}
				snew.append(s);			
			}
		}
		lchild.addElement(new String(snew));
	}	
	
	/**
	 * Builds the seven-element entry [name, parent, bytes, freq, fields, lchild, xdfld] stored
	 * under REFERENCE. The three Vectors are kept by reference, so FIELD and LCHILD statements
	 * parsed later still land in this entry.
	 */
	private Vector getSegmentParams(String token, Vector field, Vector lchild, Vector xdfld) {
		// Parentheses become spaces so that PARENT=((ROOT,SNGL)) reads as "ROOT" after the comma
		// stop and trim, and BYTES=(100,50) reads as "100".
		token = token.replace('(',' ');
		token = token.replace(')',' ');
		char s;
		StringBuffer snew = new StringBuffer();				
		Vector data_seg = new Vector();
		int count = token.indexOf("NAME=");		
		if(count!=-1){
			count = count + 5;
			for(int i=count; i<token.length(); i++){
				s = token.charAt(i);
				if(s==','){
					break;
				}
				snew.append(s);			
			}
		}
		String temp = new String(snew);
		data_seg.addElement(temp.trim());
		
		snew = new StringBuffer();		
		count = token.indexOf("PARENT=");
		if(count!=-1){
			count = count + 7;
			for(int i=count; i<token.length(); i++){
				s = token.charAt(i);
				if(s==','){
					break;
				}
				snew.append(s);			
			}
		}
		temp = new String(snew);
		data_seg.addElement(temp.trim());
		
		snew = new StringBuffer();		
		count = token.indexOf("BYTES=");
		if(count!=-1){
			count = count + 6;
			for(int i=count; i<token.length(); i++){
				s = token.charAt(i);
				if(s==','){
					break;
				}
				snew.append(s);			
			}
		}
		temp = new String(snew);
		data_seg.addElement(temp.trim());
		
		snew = new StringBuffer();		
		count = token.indexOf("FREQ=");
		if(count!=-1){
			count = count + 5;
			for(int i=count; i<token.length(); i++){
				s = token.charAt(i);
				if(s==','){
					break;
				}
				snew.append(s);			
			}
		}
		temp = new String(snew);
		data_seg.addElement(temp.trim());	
		data_seg.addElement(field);	
		data_seg.addElement(lchild);
		data_seg.addElement(xdfld);		
		return data_seg;	
	}
	
	/**
	 * Reads NAME= and ACCESS= from a DBD statement that may span lines ending in a comma. Each
	 * later line comes from the shared reader, is cut to 71 columns when it is 72 or more long,
	 * and is stripped after a '*' that does not follow '('. Each key is taken only from the first
	 * line that holds it.
	 */
	private void parseDBDName(String oneRecLine, BufferedReader rdr) throws Exception {
		int index1=-1;
		int index2=-1;
		int i = 0;
		String comma = "";
		
		do {
			if(oneRecLine==null)
				break;
			// A continue jumps to the loop test with comma still ",", so blank and '*' lines are
			// skipped and another line is read. At end of file readLine gives null and the check
			// above ends the loop.
			if(comma.equals(",")){
				oneRecLine = rdr.readLine();					
				if(oneRecLine!=null && oneRecLine.length()>0) {
					if(oneRecLine.charAt(0) != '*') {
						if(oneRecLine.length()>=72) {
							oneRecLine = oneRecLine.substring(0,71);
							oneRecLine = oneRecLine.trim();	
						}						
						i = oneRecLine.indexOf('*');	
						if(i!=-1)
							if(oneRecLine.charAt(i-1) != '(') {
								oneRecLine = oneRecLine.substring(0,i);
								oneRecLine = oneRecLine.trim();
							}
					}
					else				
						continue;												
				}
				else
					continue;
			}						
			if(index1 ==-1) {
				index1 = oneRecLine.indexOf("NAME=");
				if(index1!=-1) {
					dbdRef.put(DbdParser.DBD_NAME, getDBDName(oneRecLine));
				}
			}
			
			if(index2 ==-1) {
				index2 = oneRecLine.indexOf("ACCESS=");
				if(index2!=-1){
					dbdRef.put(DbdParser.DBD_ACCESS, getDBDAccess(oneRecLine));
				}
			}
			if(index1!=-1 && index2!=-1) {
				validDbd = true;
			}	
			// Set whether or not the statement was complete; parse() combines it with validDbd to
			// decide whether to stop.
			validDbdSet = true;
			// The last character decides continuation: "DBD NAME=A," reads another line, while
			// "ACCESS=HDAM" ends the statement.
			comma = oneRecLine.substring(oneRecLine.length()-1);
		}while(comma.equals(","));
	}
	
	/**
	 * Uses the same comma-continuation reading as parseDBDName to collect DD1= and DEVICE=, but
	 * sets no validity flags.
	 */
	private void parseDataset(String oneRecLine, BufferedReader rdr)throws Exception {
		int index1=-1;
		int index2=-1;
		int i = 0;
		String comma = "";
		do {
			if(oneRecLine==null)
				break;
			if(comma.equals(",")){
				oneRecLine = rdr.readLine();					
				if(oneRecLine!=null && oneRecLine.length()>0) {
					if(oneRecLine.charAt(0) != '*') {
						if(oneRecLine.length()>=72) {
							oneRecLine = oneRecLine.substring(0,71);							
							oneRecLine = oneRecLine.trim();	
						}
						i = oneRecLine.indexOf('*');	
						if(i!=-1)
							if(oneRecLine.charAt(i-1) != '(') {
								oneRecLine = oneRecLine.substring(0,i);
								oneRecLine = oneRecLine.trim();
							}
					}					
					else	
						continue;
				}
				else
					continue;
			}									
			if(index1 ==-1) {
				index1 = oneRecLine.indexOf("DD1=");
				if(index1!=-1) {
					dbdRef.put(DbdParser.DATASET_DD1, getDataset_DD1(oneRecLine));								
				}
			}		
			if(index2 ==-1) {
				index2 = oneRecLine.indexOf("DEVICE=");
				if(index2!=-1){
					dbdRef.put(DbdParser.DATASET_DEVICE, getDataset_Device(oneRecLine));
				}
			}
			
			comma = oneRecLine.substring(oneRecLine.length()-1);
		}while(comma.equals(","));
	}
	
	/**
	 * Joins a SEGM, FIELD or LCHILD statement whose lines end in commas, appending each trimmed
	 * line with no separator. For example, "SEGM NAME=A," followed by "PARENT=0" gives "SEGM
	 * NAME=A,PARENT=0". The helper that runs next depends on which argument is non-null, checked
	 * in order: data for SEGM, fields for FIELD, lchild for LCHILD.
	 */
	private void parseSegm(String oneRecLine, BufferedReader rdr, Vector fields, Vector lchild, Vector xdfld, Vector data)throws Exception{
		int i = 0;
		String comma = "";
		StringBuffer sb = new StringBuffer();
		sb.append(oneRecLine.trim());
		do {
			if(oneRecLine==null)
				break;
			if(comma.equals(",")){
				oneRecLine = rdr.readLine();					
				
				if(oneRecLine!=null && oneRecLine.length()>0) {
					if(oneRecLine.charAt(0) != '*') {
						if(oneRecLine.length()>=72) {
							oneRecLine = oneRecLine.substring(0,71);
							oneRecLine = oneRecLine.trim();
						}	
						i = oneRecLine.indexOf('*');	
						if(i!=-1)
							if(oneRecLine.charAt(i-1) != '(') {
								oneRecLine = oneRecLine.substring(0,i);
								oneRecLine = oneRecLine.trim();
							}
						sb.append(oneRecLine.trim());
					}					
					else
						continue;
				}
				else
					continue;
			}
			
			comma = oneRecLine.substring(oneRecLine.length()-1);
		}while(comma.equals(","));
		
		// When all three are null, as for a FIELD or LCHILD statement before any SEGM, the
		// statement is read and dropped.
		if(data != null)
			data.addElement(getSegmentParams(sb.toString(),fields, lchild, xdfld));
		else if(data==null && fields!=null)
			getFieldParams(sb.toString(),fields);
		else if(data== null && lchild != null)
			getLchildParams(sb.toString(),lchild);
	}
	

	/**
	 * Rebuilds dbdRef from the file at dbdPath, reading until end of file or an incomplete DBD
	 * statement. Any exception, including a missing file, is printed, and the segments gathered so
	 * far are kept.
	 */
	public void parse() {
		BufferedReader rdr = null;
		FileReader fRdr = null;
		String oneRecLine = null;
		StringTokenizer tokens = null;
		Vector data = new Vector();
		dbdRef = new Hashtable();
		Vector fields = null;
		Vector lchild = null;
		Vector xdfld = null;
		
		try {
			fRdr = new FileReader(dbdPath);
			rdr = new BufferedReader(fRdr);
			while (true) {
				oneRecLine = rdr.readLine();								
				// Blank lines and lines starting with '*' are skipped whole.
				if(oneRecLine != null && oneRecLine.length()>0 && oneRecLine.charAt(0) != '*') {
					if(oneRecLine.length()<72) {
						int i = oneRecLine.indexOf('*');
						// i is at least 1 here because column 1 is not '*'; a '*' right after '('
						// is kept as data.
						if(i!=-1 && oneRecLine.charAt(i-1) != '(')
							oneRecLine = oneRecLine.substring(0,i).trim();
					}
					if(oneRecLine.length()>=72) {
						// a non-blank column 72 marks a continued statement
						if (oneRecLine.charAt(71) != ' ') {	
							oneRecLine = getAbsoluteLine(oneRecLine, rdr);
						} 
						else {
							oneRecLine = oneRecLine.substring(0,71);
							oneRecLine = oneRecLine.trim();
							int i = oneRecLine.indexOf('*');	
							if(i!=-1)
								if(oneRecLine.charAt(i-1) != '(') {
									oneRecLine = oneRecLine.substring(0,i);
									oneRecLine = oneRecLine.trim();
								}	
						}									
					}						
					// Only the first keyword token on the line dispatches. The helpers may read
					// further lines from rdr, so the next readLine starts after the full
					// statement.
					tokens = new java.util.StringTokenizer(oneRecLine);
					while(tokens.hasMoreTokens()){
							
							String s = tokens.nextToken();						
							if(s.equals(DbdParser.DBD)){
								parseDBDName(oneRecLine, rdr);
								break;
							}
							else if(s.equals(DbdParser.DATASET)){
								parseDataset(oneRecLine, rdr);
								break;
							}
							else if(s.equals(DbdParser.SEGM)){								
								// Each SEGM gets fresh vectors; the FIELD and LCHILD statements
								// that follow fill them until the next SEGM replaces them.
								fields = new Vector();
								lchild = new Vector();
								xdfld = new Vector();
								parseSegm(oneRecLine, rdr, fields, lchild,xdfld, data);
								break;
							}
							else if(s.equals(DbdParser.FIELD)){
								parseSegm(oneRecLine, rdr, fields, null,null,null);
								break;
							}
							else if(s.equals(DbdParser.LCHILD)) {
								parseSegm(oneRecLine, rdr, null, lchild, null, null);
								break;
							}  
					} // end of while (tokens.hasMoreTokens())				
				}
				// REFERENCE is stored here at end of file or once a DBD statement lacked NAME or
				// ACCESS. If an exception ends the loop first, the catch below stores it instead.
				if( oneRecLine == null || (validDbdSet && (!validDbd))) {
					dbdRef.put(DbdParser.REFERENCE,data);
					break;
				}
			} 
        } 
        catch (Exception e) {
			dbdRef.put(DbdParser.REFERENCE,data);
			e.printStackTrace();
		}
        finally {
        	try {
        		// If the FileReader could not be opened, rdr is null and this call throws; the
        		// empty catch absorbs it.
        		rdr.close();
        		fRdr.close();
        		rdr = null;
        		fRdr = null;
        	}
        	catch(Exception e) {}        	
        }
	}

	/**
	 * Joins a statement continued by a non-blank column 72. It keeps columns 1–71 of the first
	 * line, then adds the trimmed text of each following line. It stops at a line shorter than 72
	 * columns or one whose column 72 is blank. Lines starting with '*' are skipped, and a line
	 * with a '*' not after '(' adds only the text before it.
	 */
	private String getAbsoluteLine(String oneRecLine, BufferedReader rdr)
			throws IOException {
		StringBuffer buf = new StringBuffer();
		buf.append(oneRecLine.substring(0,71));
		
		int iLength = oneRecLine.length();
		// If the file ends before the statement does, readLine returns null and the length call
		// throws, which parse() catches.
		while(iLength>71 && oneRecLine.charAt(71)!= ' ') {
			
			oneRecLine = rdr.readLine();
			iLength = oneRecLine.length();
			
			if(oneRecLine.charAt(0)== '*')
				continue;
			else {
				if(iLength>=72) {
					int i = oneRecLine.indexOf('*');	
					if(i!=-1 && oneRecLine.charAt(i-1) != '(') {
						buf.append(oneRecLine.substring(0,i).trim());
					}
					else
						buf.append(oneRecLine.substring(0,71).trim());
				}
				else {
					int i = oneRecLine.indexOf('*');	
					if(i!=-1 && oneRecLine.charAt(i-1) != '(') {
						oneRecLine = oneRecLine.substring(0,i);
						oneRecLine = oneRecLine.trim();
					}
					String tmpStr = oneRecLine.substring(0,oneRecLine.length());
					buf.append(tmpStr);
					break;
				}
			}
		}
		
		return buf.toString().trim();
	}
	
	/**
	 * Builds the DBD model from dbdRef, so parse() must have run and stored DBD_ACCESS, and the
	 * monitor from the three-argument constructor must be set. Segments are taken in file order,
	 * so a parent must already be in the tree when its child is reached.
	 */
	public void initDBD() {

		String dbdAccess = null;
		Vector vSegments = null;
		dbd = ClassicIMSFactory.eINSTANCE.createDBD();
		Segment rootSegment = null;

		dbd.setName((String) dbdRef.get(DbdParser.DBD_NAME));
		dbdAccess = (String) dbdRef.get(DbdParser.DBD_ACCESS);
		// An ACCESS string not listed here maps to OTHER.
		if (dbdAccess.toString().equals(DbdParser.HDAM)) {
			dbd.setDatabaseType(IMSDatabaseType.HDAM_LITERAL);
		} else if (dbdAccess.toString().equals(DbdParser.HIDAM)) {
			dbd.setDatabaseType(IMSDatabaseType.HIDAM_LITERAL);
		} else if (dbdAccess.toString().equals(DbdParser.DEDB)) {
			dbd.setDatabaseType(IMSDatabaseType.DEDB_LITERAL);
		} else if (dbdAccess.toString().equals(DbdParser.SHISAM)) {
			dbd.setDatabaseType(IMSDatabaseType.SHISAM_LITERAL);
		} else if (dbdAccess.toString().equals(DbdParser.LOGICAL)) {
			dbd.setDatabaseType(IMSDatabaseType.LOGICAL_LITERAL);
		} else if (dbdAccess.toString().equals(DbdParser.INDEX)) {
			dbd.setDatabaseType(IMSDatabaseType.INDEX_LITERAL);
		}	else if (dbdAccess.toString().equals(DbdParser.HSAM)) {
			dbd.setDatabaseType(IMSDatabaseType.HSAM_LITERAL);
		} 
		else if (dbdAccess.toString().equals(DbdParser.PSINDEX)) {
			dbd.setDatabaseType(IMSDatabaseType.PSINDEX_LITERAL);
		}else {
			dbd.setDatabaseType(IMSDatabaseType.OTHER_LITERAL);
		}

		vSegments = (Vector) dbdRef.get(DbdParser.REFERENCE);
		Enumeration eNum = vSegments.elements();

		Vector v = null;
		String segmentName = null;
		String parent = null;
		// Each segment adds 100 units of work to the monitor.
		while (eNum.hasMoreElements()) {
			v = (Vector) eNum.nextElement();
			segmentName = (String) v.get(0);
			parent = (String) v.get(1);
			monitor.subTask(segmentName);
			monitor.worked(100);
			// A parent of "0" or "" marks a root. A new root replaces the DBD's root, and later
			// children are searched under it only. rootSegment starts null, so the first entry
			// must be a root.
			if (!(parent.equals("0") || parent.equals(""))) {
				processSegmentElement(rootSegment, parent, segmentName);
			} else {
				rootSegment = ClassicIMSFactory.eINSTANCE.createSegment();
				rootSegment.setName(segmentName);
				dbd.setRoot(rootSegment);
			}
		}
	}
	
	/**
	 * Searches depth-first from segmentElement for every segment named parent. Each match gets a
	 * new child named segmentName, and the match's subtree is not searched further. With no match
	 * the segment is not added. Only leaves that are Segment instances are descended into.
	 */
	private void processSegmentElement(Segment segmentElement, String parent, String segmentName) {
		if (!segmentElement.getName().equals(parent)) {
			Iterator selectionElements = segmentElement.getLeaves().iterator();
			while (selectionElements.hasNext()) {
				Object curElement = selectionElements.next();
				if (curElement instanceof Segment) {
					processSegmentElement((Segment) curElement, parent, segmentName);
				}
			}
		} else {
			Segment childSegment = ClassicIMSFactory.eINSTANCE
					.createSegment();
			childSegment.setName(segmentName);
			childSegment.setParentSegment(segmentElement);
			segmentElement.getLeaves().add(childSegment);
		}
	}
	
	/**
	 * Null until initDBD() runs.
	 */
	public DBD getDBD() {
		return dbd;
	}
	
	/**
	 * Number of SEGM entries collected; parse() must have run first.
	 */
	public int getSegmentsCount(){
		return ((Vector) dbdRef.get(DbdParser.REFERENCE)).size();
	}
}
