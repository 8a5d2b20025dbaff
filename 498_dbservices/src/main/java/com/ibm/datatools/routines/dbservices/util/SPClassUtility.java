package com.ibm.datatools.routines.dbservices.util;

import com.ibm.datatools.routines.core.util.Utility;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

/**
 * Rewrites a compiled class so its debug info points at the SQLJ source it came from, not at the
 * generated Java file. Call setFilenames first, then generateLineNumberTable, then modify.
 */
public class SPClassUtility {
	/**
	 * Constant pool tag values from the JVM class file format. Each is compared with the tag byte
	 * read in modify.
	 */
	protected static final byte UTF8 = 1;
	protected static final byte INTEGER = 3;
	protected static final byte FLOAT = 4;
	protected static final byte LONG = 5;
	protected static final byte DOUBLE = 6;
	protected static final byte CLASS = 7;
	protected static final byte STRING = 8;
	protected static final byte FIELDREF = 9;
	protected static final byte METHODREF = 10;
	protected static final byte INTERFACEMETHODREF = 11;
	protected static final byte NAMEANDTYPE = 12;
	/**
	 * The Java reader must support mark and reset, because generateLineNumberTable searches ahead
	 * and then rewinds.
	 */
	protected SPAsciiFileReader _fileJava = null; //Java source file reader can mark/reset
	protected SPAsciiFileReader _fileSQLJ = null; //SQLJ source file reader can mark/reset
	protected RandomAccessFile _fileClass = null;
	protected String _strFilenameClass = null;
	protected String _strFilenameJava = null;
	protected String _strFilenameSQLJ = null;
	/**
	 * Index is a Java line number (1-based) and the value is the SQLJ line number. Index 0 is a
	 * placeholder. modify reads this map.
	 */
	protected Vector _vectorMapJavaToSQLJ = null;

	public SPClassUtility() {
		super();
	}

	/**
	 * Generate LineNumberTable
	 * 
	 * @return (boolean) - success / failure.
	 */
	public boolean generateLineNumberTable() {
		// Builds _vectorMapJavaToSQLJ. It returns false if the Java reader cannot mark, reset or
		// reopen. It uses up both readers, so setFilenames must have succeeded and this must run
		// before modify.
		String strLineJava = null;
		String strLineSQLJ = null;
		// Index is an SQLJ line number. The value is the matching Java line, -1 for no match, or
		// -2 for a line holding an SQL statement.
		Vector vectorMapSQLJToJava = new Vector(100);
		int i = 0, iLineNumberJava = 0, iNumberOfJavaLines = 0, iLineNumberJavaMark = 0, iMapIndex = 0, iLastLineNumberSQLJ = 0;

		_vectorMapJavaToSQLJ = new Vector(100);
		// Slot 0 is filled so that line numbers, which start at 1, can be used as indexes
		// directly.
		vectorMapSQLJToJava.addElement(new Integer(0));
		_vectorMapJavaToSQLJ.addElement(new Integer(0));

		// First create a vector mapping SQLJ line numbers to Java line numbers.
		while ((strLineSQLJ = readLineSQLJ()) != null) {
			//continue // if empty line
			strLineSQLJ = strLineSQLJ.trim();
			if (strLineSQLJ.length() == 0) {
				// Blank and comment-only SQLJ lines get -1 so they never take a Java line.
				vectorMapSQLJToJava.addElement(new Integer(-1));
				continue;
			}

			//continue // if comment only
			if (strLineSQLJ.indexOf("//") == 0) {
				vectorMapSQLJToJava.addElement(new Integer(-1));
				continue;
			}

			//continue // if contains SQL statement
			if (strLineSQLJ.indexOf("#sql") != -1) {
				// A line containing #sql is rewritten in the Java file, so no text match is tried.
				// -2 still counts as the latest SQLJ line for the Java lines that follow.
				vectorMapSQLJToJava.addElement(new Integer(-2));
				continue;
			}

			//Find the first line (if any) in the Java file that has any part of the SQLJ line.
			if (!_fileJava.markPosition())
				return false; //return if could not mark the position in the Java file
			// The search only moves forward through the Java file. If nothing matches, the reader
			// and counter rewind to this mark so the next SQLJ line searches from the same place.
			iLineNumberJavaMark = iLineNumberJava;
			while (true) {
				// Counts every line read, including skipped blank and comment lines, so the count
				// stays equal to the physical Java line number.
				iLineNumberJava++;
				strLineJava = readLineJava();
				if (strLineJava == null) {
					vectorMapSQLJToJava.addElement(new Integer(-1));
					if (!_fileJava.resetToMarkPosition())
						return false; //return if could not reset to marked position in the Java file
					iLineNumberJava = iLineNumberJavaMark;
					break;
				} else {
					strLineJava = strLineJava.trim();

					//continue // if empty line
					if (strLineJava.length() == 0)
						continue;

					//continue // if comment only
					if (strLineJava.indexOf("//") == 0)
						continue;

					//continue // if string not found in Java line
					if (strLineJava.indexOf(strLineSQLJ) == -1)
						continue;

					//found, get out
					vectorMapSQLJToJava.addElement(new Integer(iLineNumberJava));
					break;
				}
			}
		} //end while
		// Now convert the above into a map of Java line numbers to SQLJ line numbers.

		// First find out how many lines there are in the Java file.
		try {
			// The search left the Java reader at some later position, so it is reopened to count
			// all lines from the start.
			_fileJava.reOpen();
		} catch (IOException ex) {
			return false;
		}
		iNumberOfJavaLines = 0;
		while ((strLineJava = readLineJava()) != null) {
			iNumberOfJavaLines++;
		}

		// Java lines without a matching SQLJ line get the most recent SQLJ line number,
		// so the SQLJ line numbers never go backwards.
		iLastLineNumberSQLJ = 1;
		iMapIndex = 1; //current Java line number
		for (i = 1; i < vectorMapSQLJToJava.size(); i++) {
			iLineNumberJava = ((Integer) vectorMapSQLJToJava.elementAt(i)).intValue();
			if (iLineNumberJava > 0) {
				// Fills the Java lines between the previous match and this one with the last SQLJ
				// line. Because matches only go forward, indexes here line up with Java line
				// numbers.
				while (iMapIndex < iLineNumberJava) {
					//Assign previous SQLJ line number.
					_vectorMapJavaToSQLJ.addElement(new Integer(iLastLineNumberSQLJ));
					iMapIndex++;
				}
				_vectorMapJavaToSQLJ.addElement(new Integer(i));
				iMapIndex++;
				iLastLineNumberSQLJ = i;
			} else {
				if (iLineNumberJava == -2)
					//-2 means that this SQLJ line contains an SQL statement.
					iLastLineNumberSQLJ = i;
			}
		}
		// Pads the map so every Java line up to the total line count has an entry. The size is the
		// line count plus 1 because of slot 0.
		while (_vectorMapJavaToSQLJ.size() <= iNumberOfJavaLines) {
			_vectorMapJavaToSQLJ.addElement(new Integer(iLastLineNumberSQLJ));
		}
		return true;
	}

	/**
	 * Modify the_strFilenameClass changing Java line numbers to SQLJ line numbers.
	 */
	public void modify(String strTraceFilename) throws IOException {
		DataOutputStream streamTrace = null; //special debug only output stream for debug only messages
		String strConstant = null;
		String[] straConstants = null;
		byte byteConstantID = 0;
		byte[] byteaBuffer = null, byteaConstantTypes = null;
		double d = 0;
		float f = 0;
		int i = 0, iIndex = 0;
		int[] iaConstants = null;
		long l = 0;
		long[] laStringConstantFilePointers = null;
		short s = 0, sNumberOfAttributes = 0, sNumberOfConstants = 0, sNumberOfFields = 0, sNumberOfMethods = 0;

		// Null when setFilenames failed to open the class file. Nothing is read or written.
		if (_fileClass == null)
			return; //could not open the_strFilenameClass for random read/write access

		//Open the trace output stream.
		if (strTraceFilename != null) {
			try {
				streamTrace = new DataOutputStream(new FileOutputStream(strTraceFilename));
			} catch (IOException ex) {
				// If the trace file cannot be opened, tracing is turned off and processing goes
				// on.
				streamTrace = null;
			}
		}

		try {
		i = _fileClass.readInt();
		write(streamTrace, "Magic number = ");
		write(streamTrace, Utility.toUpperCase(Integer.toHexString(i)));
		// Returns before any write, so a file that is not a class file is left unchanged.
		if (i != 0xcafebabe) {
			write(streamTrace, "\r\nThis is not a class file");
			return;
		}

		s = _fileClass.readShort();
		write(streamTrace, "\r\nMinor version number = ");
		write(streamTrace, Utility.toUpperCase(Integer.toHexString(s)));
		s = _fileClass.readShort();
		write(streamTrace, "\r\nMajor version number = ");
		write(streamTrace, Utility.toUpperCase(Integer.toHexString(s)));

		//Process constant Pool.
		write(streamTrace, "\r\n\r\nCONSTANT POOL\r\n");
		write(streamTrace, "-------------\r\n\r\n");
		// The pool count is one more than the number of entries. Valid indexes are 1..count-1.
		sNumberOfConstants = _fileClass.readShort();
		write(streamTrace, "Number of constants = ");
		write(streamTrace, Integer.toString(sNumberOfConstants - 1));
		write(streamTrace, "\r\n\r\n");
		byteaConstantTypes = new byte[sNumberOfConstants];
		straConstants = new String[sNumberOfConstants];
		iaConstants = new int[sNumberOfConstants];
		// These arrays are all indexed by constant pool index. The file pointers let SourceFile's
		// UTF8 text be overwritten later.
		laStringConstantFilePointers = new long[sNumberOfConstants];
		//Entry at index 0 is null.
		//Entries that hold no string value stay null.
		for (iIndex = 1; iIndex < sNumberOfConstants; iIndex++) {
			write(streamTrace, new StringBuilder(" ").append(Integer.toString(iIndex)).toString());
			if (iIndex < 10)
				write(streamTrace, "    ");
			else if (iIndex < 100)
				write(streamTrace, "   ");
			else if (iIndex < 1000)
				write(streamTrace, "  ");
			else
				write(streamTrace, " ");

			byteConstantID = _fileClass.readByte();
			byteaConstantTypes[iIndex] = byteConstantID;
			switch (byteConstantID) {
				case CLASS :
					s = _fileClass.readShort();
					// For a CLASS entry, this holds the index of its UTF8 name. That is why the
					// trace prints straConstants[iaConstants[s]].
					iaConstants[iIndex] = s;
					write(streamTrace, "Class............. #");
					write(streamTrace, Integer.toString(s));
					write(streamTrace, "\r\n");
					break;
				case DOUBLE :
					d = _fileClass.readDouble();
					write(streamTrace, "Double............ ");
					write(streamTrace, Double.toString(d));
					write(streamTrace, "\r\n");
					// A double takes two pool slots, so the next index is skipped.
					iIndex++;
					break;
				case FIELDREF :
					s = _fileClass.readShort();
					write(streamTrace, "FieldRef.......... ");
					write(streamTrace, Integer.toString(s));
					write(streamTrace, ",");
					s = _fileClass.readShort();
					write(streamTrace, Integer.toString(s));
					write(streamTrace, "\r\n");
					break;
				case FLOAT :
					f = _fileClass.readFloat();
					write(streamTrace, "Float............. ");
					write(streamTrace, Float.toString(f));
					write(streamTrace, "\r\n");
					break;
				case INTEGER :
					i = _fileClass.readInt();
					straConstants[iIndex] = Integer.toString(i);
					iaConstants[iIndex] = i;
					write(streamTrace, "Integer........... ");
					write(streamTrace, Integer.toString(i));
					write(streamTrace, "\r\n");
					break;
				case INTERFACEMETHODREF :
					s = _fileClass.readShort();
					write(streamTrace, "InterfaceMethodRef.");
					write(streamTrace, Integer.toString(s));
					write(streamTrace, ",");
					s = _fileClass.readShort();
					write(streamTrace, Integer.toString(s));
					write(streamTrace, "\r\n");
					break;
				case LONG :
					l = _fileClass.readLong();
					straConstants[iIndex] = Long.toString(l);
					write(streamTrace, "Long.............. ");
					write(streamTrace, Long.toString(l));
					write(streamTrace, "\r\n");
					// A long also takes two pool slots.
					iIndex++;
					break;
				case METHODREF :
					s = _fileClass.readShort();
					write(streamTrace, "MethodRef......... ");
					write(streamTrace, Integer.toString(s));
					write(streamTrace, ",");
					s = _fileClass.readShort();
					write(streamTrace, Integer.toString(s));
					write(streamTrace, "\r\n");
					break;
				case NAMEANDTYPE :
					s = _fileClass.readShort();
					write(streamTrace, "NameAndType....... ");
					write(streamTrace, Integer.toString(s));
					write(streamTrace, ",");
					s = _fileClass.readShort();
					write(streamTrace, Integer.toString(s));
					write(streamTrace, "\r\n");
					break;
				case STRING :
					s = _fileClass.readShort();
					iaConstants[iIndex] = s;
					write(streamTrace, "String............ #");
					write(streamTrace, Integer.toString(s));
					write(streamTrace, "\r\n");
					break;
				case UTF8 :
					s = _fileClass.readShort();
					byteaBuffer = new byte[s];
					// Recorded after the 2-byte length, so it points at the first byte of the
					// string text.
					laStringConstantFilePointers[iIndex] = _fileClass.getFilePointer();
					_fileClass.readFully(byteaBuffer);
					straConstants[iIndex] = new String(byteaBuffer);
					write(streamTrace, "Utf8.............. ");
					write(streamTrace, straConstants[iIndex]);
					write(streamTrace, "\r\n");
					break;
				case 15 : //MethodHandle
					_fileClass.skipBytes(3);
					break;
				case 16 : //MethodType
				case 19 : //Module
				case 20 : //Package
					_fileClass.skipBytes(2);
					break;
				case 17 : //Dynamic
				case 18 : //InvokeDynamic
					_fileClass.skipBytes(4);
					break;
			} //end switch
		} //end for

		//Get access flags and class information.
		s = _fileClass.readShort();
		write(streamTrace, "\r\nAccess Flags = x");
		write(streamTrace, Integer.toHexString(s));
		s = _fileClass.readShort();
		write(streamTrace, "\r\n\r\nThis  class = ");
		write(streamTrace, Integer.toString(s));
		// "This class" and "super class" are CLASS entries. Their name is reached through
		// iaConstants.
		write(streamTrace, new StringBuilder(" #").append(Integer.toString(iaConstants[s])).toString());
		write(streamTrace, new StringBuilder(" ").append(straConstants[iaConstants[s]]).toString());
		s = _fileClass.readShort();
		write(streamTrace, "\r\nSuper class = ");
		write(streamTrace, Integer.toString(s));
		write(streamTrace, new StringBuilder(" #").append(Integer.toString(iaConstants[s])).toString());
		write(streamTrace, new StringBuilder(" ").append(straConstants[iaConstants[s]]).toString());

		//Process interfaces.
		write(streamTrace, "\r\n\r\nINTERFACES\r\n");
		write(streamTrace, "----------\r\n\r\n");
		short sNumberOfInterfaces = _fileClass.readShort();
		write(streamTrace, "\r\n\r\nNumber of interfaces = ");
		write(streamTrace, Integer.toString(sNumberOfInterfaces));
		for (iIndex = 0; iIndex < sNumberOfInterfaces; iIndex++) {
			s = _fileClass.readShort();
			write(streamTrace, new StringBuilder("\r\n  ").append(Integer.toString(s)).toString());
			write(streamTrace, new StringBuilder(" #").append(Integer.toString(iaConstants[s])).toString());
			write(streamTrace, new StringBuilder(" ").append(straConstants[iaConstants[s]]).toString());
		}

		//Process fields.
		write(streamTrace, "\r\n\r\nFIELDS\r\n");
		write(streamTrace, "------\r\n\r\n");
		sNumberOfFields = _fileClass.readShort();
		write(streamTrace, "Number of fields = ");
		write(streamTrace, Integer.toString(sNumberOfFields));
		write(streamTrace, "\r\n");
		for (iIndex = 0; iIndex < sNumberOfFields; iIndex++) {
			write(streamTrace, new StringBuilder("\r\nField Number ").append(Integer.toString(iIndex)).toString());
			s = _fileClass.readShort();
			write(streamTrace, "\r\n  Access Flags = x");
			write(streamTrace, Integer.toHexString(s));
			s = _fileClass.readShort();
			write(streamTrace, "\r\n  Name Index = #");
			write(streamTrace, Integer.toString(s));
			write(streamTrace, new StringBuilder(" ").append(straConstants[s]).toString());
			s = _fileClass.readShort();
			write(streamTrace, "\r\n  Descriptor Index = #");
			write(streamTrace, Integer.toString(s));
			write(streamTrace, new StringBuilder(" ").append(straConstants[s]).toString());
			sNumberOfAttributes = _fileClass.readShort();
			write(streamTrace, "\r\n  Attribute count = ");
			write(streamTrace, Integer.toString(sNumberOfAttributes));
			write(streamTrace, "\r\n");
			for (int j = 0; j < sNumberOfAttributes; j++) {
				write(streamTrace, new StringBuilder("  Attribute number: ").append(Integer.toString(j)).toString());
				s = _fileClass.readShort();
				write(streamTrace, "\r\n    Name index = #");
				write(streamTrace, Integer.toString(s));
				write(streamTrace, new StringBuilder(" ").append(straConstants[s]).toString());
				i = _fileClass.readInt();
				write(streamTrace, "\r\n    Attribute length = ");
				write(streamTrace, Integer.toString(i));
				// A 2-byte field attribute is read as a single constant value index; longer ones
				// are skipped. A STRING entry is reached through its UTF8 index.
				if (i == 2) {
					s = _fileClass.readShort();
					write(streamTrace, "\r\n    Constant value index = ");
					write(streamTrace, Integer.toString(s));
					if (byteaConstantTypes[s] == STRING) {
						write(streamTrace, new StringBuilder(" #").append(Integer.toString(iaConstants[s])).toString());
						write(streamTrace, new StringBuilder(" ").append(straConstants[iaConstants[s]]).toString());
					} else {
						write(streamTrace, new StringBuilder(" ").append(straConstants[s]).toString());
					}
				} else if (i > 0) {
					byteaBuffer = new byte[i];
					_fileClass.readFully(byteaBuffer);
				}
			} //end for - attributes
			write(streamTrace, "\r\n");
		} //end for - fields

		//Process methods.
		write(streamTrace, "\r\n\r\nMETHODS\r\n");
		write(streamTrace, "-------\r\n\r\n");
		sNumberOfMethods = _fileClass.readShort();
		write(streamTrace, "Number of methods = ");
		write(streamTrace, Integer.toString(sNumberOfMethods));
		write(streamTrace, "\r\n");
		for (iIndex = 0; iIndex < sNumberOfMethods; iIndex++) {
			write(streamTrace, new StringBuilder("\r\nMethod Number ").append(Integer.toString(iIndex)).toString());
			s = _fileClass.readShort();
			write(streamTrace, "\r\n  Access Flags = x");
			write(streamTrace, Integer.toHexString(s));
			s = _fileClass.readShort();
			write(streamTrace, "\r\n  Name Index = #");
			write(streamTrace, Integer.toString(s));
			write(streamTrace, new StringBuilder(" ").append(straConstants[s]).toString());
			s = _fileClass.readShort();
			write(streamTrace, "\r\n  Descriptor Index = #");
			write(streamTrace, Integer.toString(s));
			write(streamTrace, new StringBuilder(" ").append(straConstants[s]).toString());
			short sNumberOfMethodAttributes = _fileClass.readShort();
			write(streamTrace, "\r\n  Attributes count = ");
			write(streamTrace, Integer.toString(sNumberOfMethodAttributes));
			for (int j = 0; j < sNumberOfMethodAttributes; j++) {
				s = _fileClass.readShort();
				strConstant = straConstants[s];
				write(streamTrace, "\r\n    Name Index = #");
				write(streamTrace, Integer.toString(s));
				write(streamTrace, new StringBuilder(" ").append(straConstants[s]).toString());
				i = _fileClass.readInt();
				write(streamTrace, "\r\n    Attribute length = ");
				write(streamTrace, Integer.toString(i));
				// Code layout: max_stack, max_locals, code_length, the code bytes, the exception
				// table, and then the nested attributes.
				if (strConstant.equals("Code")) {
					s = _fileClass.readShort();
					write(streamTrace, "\r\n    Max stack = ");
					write(streamTrace, Integer.toString(s));
					s = _fileClass.readShort();
					write(streamTrace, "\r\n    Max locals = ");
					write(streamTrace, Integer.toString(s));
					i = _fileClass.readInt();
					write(streamTrace, "\r\n    Code length = ");
					write(streamTrace, Integer.toString(i));
					byteaBuffer = new byte[i];
					_fileClass.readFully(byteaBuffer);
					s = _fileClass.readShort();
					write(streamTrace, "\r\n    Exception table length = ");
					write(streamTrace, Integer.toString(s));
					if (s != 0) {
						// Each exception table entry has four 2-byte fields, which is 8 bytes.
						byteaBuffer = new byte[s * 8];
						_fileClass.readFully(byteaBuffer);
					}

					//Process code attributes.
					short sNumberOfCodeAttributes = _fileClass.readShort();
					write(streamTrace, "\r\n    Attributes count = ");
					write(streamTrace, Integer.toString(sNumberOfCodeAttributes));
					for (int k = 0; k < sNumberOfCodeAttributes; k++) {
						write(streamTrace, new StringBuilder("\r\n    Code Attribute Number ").append(Integer.toString(k)).toString());
						s = _fileClass.readShort();
						write(streamTrace, "\r\n      Name index = #");
						write(streamTrace, Integer.toString(s));
						write(streamTrace, new StringBuilder(" ").append(straConstants[s]).toString());
						i = _fileClass.readInt();
						write(streamTrace, "\r\n      Attribute length = ");
						write(streamTrace, Integer.toString(i));
						if (i != 0) {
							if (straConstants[s].equals("LineNumberTable")) {
								s = _fileClass.readShort();
								write(streamTrace, "\r\n        Line Number Table length = ");
								write(streamTrace, Short.toString(s));
								for (int m = 0; m < s; m++) {
									write(streamTrace, "\r\n          Table entry ");
									write(streamTrace, Integer.toString(m));
									short n = _fileClass.readShort();
									write(streamTrace, "\r\n            start_pc = ");
									write(streamTrace, Short.toString(n));
									// Taken after start_pc and before line_number, so it is the
									// position of the line_number field to overwrite.
									long lFilePointer1 = _fileClass.getFilePointer();
									n = _fileClass.readShort();
									write(streamTrace, "\r\n            line number = ");
									write(streamTrace, Short.toString(n));
									long lFilePointer2 = _fileClass.getFilePointer();
									//Now substitute the Java line number with the corresponding SQLJ line number.
									if (n > 0) {
										if (n < _vectorMapJavaToSQLJ.size()) {
											Integer intValue = (Integer) _vectorMapJavaToSQLJ.elementAt(n);
											if (n != intValue.shortValue()) {
												// Seek back, overwrite the 2 bytes, then return to
												// the saved position after the field so parsing goes
												// on in step.
												_fileClass.seek(lFilePointer1);
												_fileClass.writeShort(intValue.shortValue());
												_fileClass.seek(lFilePointer2);
												write(streamTrace, new StringBuilder("\r\n              modified to: ").append(intValue.toString()).toString());
											}
										}
									}
								} //end for
							} else { //not line number table
								//Do not bother.
								byteaBuffer = new byte[i];
								_fileClass.readFully(byteaBuffer);
							} //end else
						}
					} //end for - code attributes
				} else if (strConstant.equals("Exceptions")) {
					// Each entry is a CLASS index. An index of 0 is skipped in the trace.
					short sNumberOfExceptions = _fileClass.readShort();
					write(streamTrace, "\r\n    Exceptions count = ");
					write(streamTrace, Integer.toString(sNumberOfExceptions));
					for (int k = 0; k < sNumberOfExceptions; k++) {
						s = _fileClass.readShort();
						if (s != 0) {
							write(streamTrace, new StringBuilder("\r\n      ").append(Integer.toString(s)).toString());
							write(streamTrace, new StringBuilder(" #").append(Integer.toString(iaConstants[s])).toString());
							write(streamTrace, new StringBuilder(" ").append(straConstants[iaConstants[s]]).toString());
						}
					}
				} else if (i != 0) {
					//Do not bother.
					byteaBuffer = new byte[i];
					_fileClass.readFully(byteaBuffer);
				} //end else
				write(streamTrace, "\r\n");
			} //end for - method attributes
		} //end for - methods

		//Process class attributes.
		write(streamTrace, "\r\n\r\nATTRIBUTES\r\n");
		write(streamTrace, "----------\r\n\r\n");
		sNumberOfAttributes = _fileClass.readShort();
		write(streamTrace, "Number of attributes = ");
		write(streamTrace, Integer.toString(sNumberOfAttributes));
		write(streamTrace, "\r\n");
		for (iIndex = 0; iIndex < sNumberOfAttributes; iIndex++) {
			write(streamTrace, new StringBuilder("\r\nAttribute Number ").append(Integer.toString(iIndex)).toString());
			s = _fileClass.readShort();
			strConstant = straConstants[s];
			write(streamTrace, "\r\n  Name Index = #");
			write(streamTrace, Integer.toString(s));
			write(streamTrace, new StringBuilder(" ").append(straConstants[s]).toString());
			i = _fileClass.readInt();
			write(streamTrace, "\r\n  Attribute length = ");
			write(streamTrace, Integer.toString(i));

			//Substitute Java file name with SQLJ file name.
			if (strConstant.equals("SourceFile")) {
				s = _fileClass.readShort();
				write(streamTrace, "\r\n  Source File Index = #");
				write(streamTrace, Integer.toString(s));
				write(streamTrace, new StringBuilder(" ").append(straConstants[s]).toString());
				write(streamTrace, new StringBuilder(" ").append(new Long(laStringConstantFilePointers[s]).toString()).toString());
				String s1 = straConstants[s];
				// The match ignores case. ".sqlj" is 5 bytes, the same as ".java", so the UTF8
				// length prefix and every later offset stay valid when it is overwritten in place.
				int iOffset = Utility.toLowerCase(straConstants[s]).indexOf(".java");
				if (iOffset != -1) {
					iOffset = s1.substring(0, iOffset).getBytes().length;
					// Saved so parsing can continue after the in-place write.
					long lFilePosition = _fileClass.getFilePointer();
					_fileClass.seek(laStringConstantFilePointers[s] + iOffset);
					_fileClass.writeBytes(".sqlj");
					_fileClass.seek(lFilePosition);
					write(streamTrace, "\r\n    Modified to .sqlj");
				}
			} else {
				//Do not bother.
				if (i != 0) {
					byteaBuffer = new byte[i];
					_fileClass.readFully(byteaBuffer);
				}
			} //end else
		} //end for - attributes

		} finally {
			//Clean up.
			_fileClass.close();
			// All three files are released here. The object needs setFilenames again before it can be
			// reused.
			_fileJava.finalize();
			_fileSQLJ.finalize();
			if (streamTrace != null)
				streamTrace.close();
		}
	} //end method

	/**
	 * Read a line from the Java file.
	 * Return null if EOF has been reached, or if an IOException occurred.
	 *
	 * @return (String) - Line from Java source file
	 *                     null  if EOF has been reached, or if an error has occurred
	 */
	public String readLineJava() {
		// An IOException is reported as null, the same as end of file, so callers stop reading on
		// either.
		String strLine = null;

		try {
			strLine = _fileJava.readLine();
		} catch (IOException ex) {
			return null;
		}

		return strLine;
	}

	/**
	 * Read a line from the SQLJ file.
	 *
	 * @return (String) - Line from SQLJ source file
	 *                     null  if EOF has been reached, or if an error has occurred
	 */
	public String readLineSQLJ() {
		// Same null-on-error rule as readLineJava.
		String strLine = null;

		try {
			strLine = _fileSQLJ.readLine();
		} catch (IOException ex) {
			return null;
		}

		return strLine;
	}

	/**
	 * Set the Java source file, the SQLJ source file, and the Java class file, opening readers
	 * for the Java and SQLJ files.
	 * Open the_strFilenameClass class file.
	 *
	 * @param strFilenameSQLJ The SQLJ filename.
	 * @param strFilenameJava The generated Java filename.
	 * @param strFilenameClass The generated Java class filename.
	 * @return (boolean) - success / failure.
	 */
	public boolean setFilenames(String strFilenameSQLJ, String strFilenameJava, String strFilenameClass) {
		// Names are stored before any open. On failure, files opened earlier stay open and later
		// fields keep their previous values.
		_strFilenameSQLJ = strFilenameSQLJ;
		_strFilenameJava = strFilenameJava;
		_strFilenameClass = strFilenameClass;

		try {
			_fileSQLJ = new SPAsciiFileReader(strFilenameSQLJ);
		} catch (IOException ex) {
			return false;
		}
		try {
			_fileJava = new SPAsciiFileReader(strFilenameJava);
		} catch (IOException ex) {
			return false;
		}
		try {
			// Opened "rw" because modify writes into the class file in place.
			_fileClass = new RandomAccessFile(strFilenameClass, "rw");
		} catch (IOException ex) {
			return false;
		}
		return true; //success
	}

	/**
	 * Write the specified string, only if the stream is not null (e.g., if File open succeeded).
	 */
	protected static void write(DataOutputStream streamTrace, String strOut) throws IOException {
		// Lets every trace call skip its own null check. writeBytes keeps only the low byte of
		// each char.
		if (streamTrace != null)
			streamTrace.writeBytes(strOut);
	}
} //end class
