package com.ibm.datatools.routines.dbservices.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import com.ibm.datatools.sqlj.core.utils.SourceMapper;

/**
 * Instruments Java class files so that their line number tables point to the
 * lines of the original SQLJ files.
 * 
 * <p>
 * To use this class, you call the <code>mapClass</code> method with a Java
 * class. If the class was created via a SQLJ translation, the <code>mapClass
 * </code> method will instrument the class file so that the line numbers
 * correspond to that of the SQLJ.
 * 
 */
public class ClassMapper {

	/**
	 * Buffer offsets just past each UTF8 string of the constant pool; used to
	 * locate a string that is overwritten later during instrumentation.
	 */
	private int[] m_cpStringsIdx = null;

	private String m_sourceFileName;

	/**
	 * Set when the SourceFile attribute does not name a .java file.
	 */
	private boolean m_alreadyInstrumented;

	/**
	 * Maps lines of the generated Java file back to the SQLJ source.
	 */
	private SourceMapper m_sourceMapper;

	/**
	 * Source mapper used by <code>mapClass</code>.
	 */
	private SourceMapper fSourceMapper;

	/**
	 * The original class bytes read so far. These are the only class bytes that
	 * can be counted on to be self-consistent.
	 */
	private ClassBuffer m_classBytes;

	/**
	 * UTF8 strings in the constant pool, by index.
	 */
	private String[] m_cpStrings = null;

	/**
	 * Class file input; every byte read is copied into m_classBytes.
	 */
	private DataInputStream m_in;

	/**
	 * For writing out instrumented class
	 */
	static class ClassBuffer extends ByteArrayOutputStream {

		final ClassMapper mapper;

		ClassBuffer(ClassMapper mapper) {
			this.mapper = mapper;
		}

		/**
		 * Writes the given double-byte int as a two byte number at the
		 * specified 'index'.
		 */
		void setIntAt(int value, int index) {
			// Big-endian u2. For example, 300 gives hi 1 and lo 44. The value must be in 0..65535,
			// and index + 1 must lie inside the bytes already read.
			int hi = value / 256;
			int lo = value - hi * 256;
			this.buf[index] = (byte) hi;
			this.buf[index + 1] = (byte) lo;
		}

		/**
		 * Returns the value stored at 'index' as a two byte number.
		 */
		int getIntAt(int index) {
			byte hi = this.buf[index];
			byte lo = this.buf[index + 1];
			// reconvert to a positive value
			int ihi = (hi < 0) ? 256 + hi : hi;
			int ilo = (lo < 0) ? 256 + lo : lo;
			return ihi * 256 + ilo;
		}

		/**
		 * Write the given String at 'index'.
		 */
		void writeASCIIStringAt(String string, int index) {
			// Each char is cast to a single byte, so only ASCII strings come out unchanged.
			for (int i = 0; i < string.length(); i++)
				this.buf[index + i] = (byte) string.charAt(i);
		}

		int getCount() {
			return this.count;
		}

		/**
		 * At this point, we have all of the line number info, and can write the
		 * LineNumberTables, pointing to original sqlj lines.
		 */
		void adjustLineNumbers() {
			int j = 0;

			for (int i = 0; i < mapper.m_lineNumberTables.size(); i++) {
				LineTable t = (LineTable) mapper.m_lineNumberTables
						.elementAt(i);
				// Each entry is start_pc (u2) then line_number (u2). Only the line_number half is
				// rewritten, with the first SQLJ line mapped from the Java line.
				int j2 = t.getPosition();
				for (int t_i = 0; t_i < t.getNumEntries(); t_i++) {
					// start_pc
					getIntAt(j2);
					j2 += 2;
					int javaLine = getIntAt(j2);
					mapper.m_sourceMapper.tgtLineToSrc(
							(int) javaLine,
							1);
					setIntAt(mapper.m_sourceMapper.startLine(), j2);
					j2 += 2;
					j++;
				}
			}
		}
	}

	/**
	 * Table within a class - for updating.
	 */
	class LineTable {
		private int m_numEntries;

		private int m_position;

		LineTable(int n, int pos) {
			m_numEntries = n;
			m_position = pos;
		}

		int getNumEntries() {
			return m_numEntries;
		}

		int getPosition() {
			return m_position;
		}
	}

	/**
	 * LineNumberTables found in the class file
	 */
	private java.util.Vector m_lineNumberTables = new java.util.Vector();

	private static final int CLASS_ATTRIBUTE = 1;

	private static final int FIELD_ATTRIBUTE = 2;

	private static final int METHOD_ATTRIBUTE = 3;

	private static final int CODE_ATTRIBUTE = 4;

	/**
	 * Reads the class file as a resource and rewrites its line numbers using
	 * the source mapper set by <code>setSourceMapper</code>.
	 * @param c
	 *            The class that is to be mapped.
	 */
	public void mapClass(Class c) {
		// A fresh buffer per call. Offsets recorded in m_cpStringsIdx and m_lineNumberTables are
		// relative to it.
		m_classBytes = new ClassBuffer(this);
		m_lineNumberTables.removeAllElements();
		m_alreadyInstrumented = false;
		// Without a source mapper from setSourceMapper, the generated .java file beside the class is used.
		m_sourceMapper = getSourceMapper();
		if (m_sourceMapper == null) {
			m_sourceMapper = getSourceMapper(c);
		}
		if (m_sourceMapper.size() != 0) {
			m_in = getInputStream(c, m_classBytes);
			try {
				readClass();
				if (!m_alreadyInstrumented) {
					if (m_lineNumberTables.size() == 0) {
						System.out.println(c.getName()
								+ ": No instrumentation: no line info in class.");
					} else {
						// Update the line numbers
						m_classBytes.adjustLineNumbers();
						// write the updated class bytes back out
						writeBuffer(m_classBytes, c);
					}
				}
			} catch (IOException e) {
				// Any read failure is reported as a malformed class rather than as an IOException.
				throw new ClassFormatError(c.getName());
			} finally {
				try {
					m_in.close();
				} catch (IOException ignored) {
				}
			}
		}
	}

	/**
	 * Write the <code>outputStream</code> to a file with the same name as the
	 * <code>className</code> and with a <code>.class</code> extension
	 * 
	 * @param outputStream
	 *            <code>OutputStream</code> The stream to be written
	 * @param className
	 *            <code>className</code> The class name
	 */
	private void writeBuffer(ClassBuffer outputStream, Class className)
			throws IOException {
		// The path is relative to the current directory, so it must be run from the root of the
		// class hierarchy.
		String fileName = className.getName().replace('.', '/')
				+ ".class";
		// Create a file with this name
		java.io.OutputStream out = new FileOutputStream(fileName);
		outputStream.writeTo(out);
		out.close();
	}

	protected DataInputStream getInputStream(Class c, OutputStream out)
			throws SecurityException {
		// The leading "/" makes the resource name absolute rather than relative to the class's
		// package.
		String resName = "/"
				+ c.getName().replace('.', '/')
				+ ".class";
		// A missing resource gives null, which is reported as a SecurityException.
		InputStream in = c.getResourceAsStream(resName);
		return getInputStream(in == null ? null : new BufferedInputStream(in), out);
	}

	protected DataInputStream getInputStream(InputStream in,
			final OutputStream out) throws SecurityException {
		if (in == null) {
			throw new SecurityException("could not find class file "
					);
		} else {
			// copies every byte read into 'out'
			return new DataInputStream(new FilterInputStream(in) {
				public int read(byte[] b, int offset, int len)
						throws IOException {
					int response = super.read(b, offset, len);
					// Only bytes actually read are copied; at end of stream nothing is written.
					if (response != -1) {
						out.write(b, offset, response);
					}
					return response;
				}

				public int read() throws IOException {
					int response = super.read();
					if (response != -1) {
						out.write(response);
					}
					return response;
				}

				// DataInputStream.skipBytes goes through skip, so this reads byte by byte to copy
				// skipped bytes into 'out' too. Without this, skipped parts would be missing from
				// the buffer and every recorded offset would be wrong.
				public long skip(long n) throws IOException {
					long skipped = 0;
					int x = 0;
					while (x != -1 && skipped < n) {
						x = read();
						skipped += 1;
					}
					return skipped;
				}
			});
		}
	}

	protected SourceMapper getSourceMapper(Class c) throws SecurityException {
		// Looks for the generated .java file beside the class resource.
		return getSourceMapper(c.getResourceAsStream(
				"/"
				+ c.getName().replace('.', '/') 
				+ ".java"));

	}

	protected SourceMapper getSourceMapper() {
		return fSourceMapper;
	}

	protected SourceMapper getSourceMapper(InputStream sourceFile)
			throws SecurityException {
		if (sourceFile == null)
			throw new SecurityException("could not find java file");
		else {
			return new SourceMapper(new java.io.InputStreamReader(sourceFile));
		}
	}

	/**
	 * Parses the whole class file in file order. Because every byte read is copied, offsets into
	 * the buffer stay equal to file offsets. It stops after the class attributes, which end the
	 * file, so the buffer then holds the complete class.
	 */
	public void readClass() throws java.io.IOException {
		int constantPoolCount;
		// magic number
		m_in.skipBytes(4);
		// major and minor version
		m_in.skipBytes(4);
		constantPoolCount = u2();

		m_cpStrings = new String[constantPoolCount];
		m_cpStringsIdx = new int[constantPoolCount];
		// entry 0 is unused
		int i = 1;
		while (i < constantPoolCount) {
			i = cp_info(i);
		}
		// access_flags (class)
		m_in.skipBytes(2);
		// this class;
		m_in.skipBytes(2);
		// super class - index into constant pool
		m_in.skipBytes(2);
		// interfaces_count
		int interfaceCount = u2();
		m_in.skipBytes(2 * interfaceCount);
		int fieldsCount = u2();
		for (int j = 0; j < fieldsCount; j++) {
			field_info();
		}
		int methodsCount = u2();
		for (int j = 0; j < methodsCount; j++) {
			method_info();
		}
		int attrCount = u2();
		for (int j = 0; j < attrCount; j++) {
			attribute_info(CLASS_ATTRIBUTE);
		}
	}

	public int cp_info(int index) throws java.io.IOException {
		int tag = u1();
		switch (tag) {
		case 1: // CONSTANT_Utf8
			m_cpStrings[index] = m_in.readUTF();
			// Recorded after readUTF, so this offset is just past the string's last byte. Because
			// every byte read is copied, the buffer count equals the offset in the class file.
			m_cpStringsIdx[index] = m_classBytes.getCount();
			break;
		case 3: // CONSTANT_Integer:
		case 4: // CONSTANT_Float:
		case 9: // CONSTANT_Fieldref
		case 10: // CONSTANT_Methodref
		case 11: // CONSTANT_InterfaceMethodRef:
		case 12: // CONSTANT_NameAndType:
		case 17: // CONSTANT_Dynamic
		case 18: // CONSTANT_InvokeDynamic
			m_in.skipBytes(4);
			break;
		case 5: // CONSTANT_Long:
		case 6: // CONSTANT_Double:
			m_in.skipBytes(8);
			// Long and double entries take two constant pool slots. The second slot is skipped and
			// stays null in m_cpStrings.
			index++; // longs and doubles take two constant pool slots
			break;
		case 7: // CONSTANT_Class:
			m_in.skipBytes(2);
			break;
		case 8: // CONSTANT_String:
		case 16: // CONSTANT_MethodType
		case 19: // CONSTANT_Module
		case 20: // CONSTANT_Package
			m_in.skipBytes(2);
			break;
		case 15: // CONSTANT_MethodHandle
			m_in.skipBytes(3);
			break;
		default:
			throw new IllegalArgumentException("tag " + tag + " at ndx "
					+ index);
		}
		return index + 1;
	}

	public void field_info() throws java.io.IOException {
		// access_flags;
		m_in.skipBytes(2);
		// name_index;
		m_in.skipBytes(2);
		// descriptor_index
		m_in.skipBytes(2);
		// attributes_count;
		int attributesCount = u2();
		for (int i = 0; i < attributesCount; i++) {
			attribute_info(FIELD_ATTRIBUTE);
		}
	}

	public void method_info() throws java.io.IOException {
		// access_flags
		m_in.skipBytes(2);
		// name_index
		m_in.skipBytes(2);
		// descriptor_index
		m_in.skipBytes(2);
		int attributesCount = u2();
		for (int i = 0; i < attributesCount; i++) {
			attribute_info(METHOD_ATTRIBUTE);
		}
	}

	public void attribute_info(int attributeKind) throws java.io.IOException {
		int nameIndex;
		int lineCount;
		int pos;
		int u2Index;
		long u4len; // length of this attr

		nameIndex = u2();
		u4len = u4();
		// The body of SourceFile is a single u2 index into the constant pool, so reading it
		// consumes the whole attribute.
		if ((attributeKind == CLASS_ATTRIBUTE)
				&& m_cpStrings[nameIndex]
						.equals("SourceFile")) {
			u2Index = u2();
			m_sourceFileName = m_cpStrings[u2Index];
			// "sqlj" has the same length as "java", so overwriting the last four bytes of the
			// string keeps the UTF8 length prefix and all later offsets valid. A rewritten class
			// then names a .sqlj file, so a second run sees it as already instrumented.
			if (m_sourceFileName
					.endsWith(".java")) {
				// Replace the java extension with sqlj
				m_classBytes
						.writeASCIIStringAt(
								"sqlj",
								m_cpStringsIdx[u2Index]
										- 4);
				m_alreadyInstrumented = false;
			} else
				m_alreadyInstrumented = true;
		} else if ((attributeKind == CODE_ATTRIBUTE)
				&& m_cpStrings[nameIndex]
						.equals("LineNumberTable")) {
			lineCount = u2();
			// Taken after line_number_table_length is read, so this points at the first entry.
			// Each entry is four bytes: start_pc, then line_number.
			pos = m_classBytes.getCount(); // have not read the info yet,
			// but we can do this since the
			// LineNumberTable attribute
			// precedes its table info in the
			// class file
			m_lineNumberTables.addElement(new LineTable(lineCount, pos));
			for (int i = 0; i < lineCount; i++) {
				m_in.skipBytes(4);
			}
		} else {
			// All other attributes
			if ((attributeKind == METHOD_ATTRIBUTE)
					&& m_cpStrings[nameIndex]
							.equals("Code")) {
				// code_attribute reads the body itself, including its nested attributes, so u4len
				// is not skipped here.
				code_attribute();
			} else {
				// skip over this attribute
				m_in.skipBytes((int) u4len);
			}
		}
	}

	public void code_attribute() throws java.io.IOException {
		// max stack, max locals;
		m_in.skipBytes(4);
		long codeLength = u4();
		// Skips are taken in int-sized chunks because skipBytes accepts only an int.
		while (codeLength > Integer.MAX_VALUE) {
			// too big to hold in an int
			m_in.skipBytes(Integer.MAX_VALUE);
			codeLength -= Integer.MAX_VALUE;
		}
		m_in.skipBytes((int) codeLength);
		// length of exception_table
		int exceptionTableLen = u2();
		// four u2s per entry in exception_table
		m_in.skipBytes(4 * 2 * exceptionTableLen);
		int attributesCount = u2();
		for (int i = 0; i < attributesCount; i++) {
			attribute_info(CODE_ATTRIBUTE);
		}
	}

	public int u4() throws java.io.IOException {
		return m_in.readInt();
	}

	public int u2() throws java.io.IOException {
		return m_in.readUnsignedShort();
	}

	public int u1() throws java.io.IOException {
		return m_in.readUnsignedByte();
	}

	/**
	 * Takes two Strings, so this is not the JVM entry point; it exits with the status from
	 * mainStatus.
	 */
	public static void main(String className, String javaSrcFile) {
		// Create a class mapper
		System.exit(ClassMapper.mainStatus(className, javaSrcFile));
	}

	/** 
	 * Helper for callables that use a return status.
	 * @param className String name of class to read
	 * @param javaSrcFile String name of source java file
	 * @return int status, 0 is success, 1 if processing not performed/aborted
	 */
	public static int mainStatus(String className, String javaSrcFile) {
		return(new ClassMapper().runMain(className, javaSrcFile));
	}

	/** 
	 * Another helper for callables. Passes in the source mapper
	 * rather than the source file name.
	 * @param className String name of class to read
	 * @param sourceMapper SourceMapper for source
	 * @return int status 0 is success, 1 otherwise
	 */
	public static int mainStatus(String className, SourceMapper sourceMapper) {
		return(new ClassMapper().runMain(className, sourceMapper));
	}
	
	/** 
	 * Worker method for #main that returns a status instead of calling
	 * exit()
	 * @param className String name of class to read
	 * @param javaSrcFile String name of source java file
	 * @return int status, 0 is success, 1 if processing not performed/aborted
	 */	
	public int runMain(String className, String javaSrcFile) {
		int status = 0;
		try {
			m_classBytes = new ClassBuffer(this);
			m_sourceMapper = getSourceMapper(new BufferedInputStream(
					new java.io.FileInputStream(javaSrcFile)));
			if (m_sourceMapper.size() == 0) {
				status = 1;
			} else {
				// Here className is a file path, and a successful run overwrites that same file.
				m_in = getInputStream(new BufferedInputStream(
						new java.io.FileInputStream(className)), m_classBytes);
				try {
					readClass();
					// Status 1 means nothing was written: the class is already instrumented or has
					// no line info.
					if (m_alreadyInstrumented) {
						status = 1;
					} else if (m_lineNumberTables.size() == 0) {
						System.out
								.println(className
										+ ": No instrumentation: no line info in class.");
						status = 1;
					} else {
						// Update the line numbers
						m_classBytes.adjustLineNumbers();
						// Write the instrumented buffer to the class file
						java.io.OutputStream out = new FileOutputStream(className);
						m_classBytes.writeTo(out);
						out.close();
					}
				} catch (java.io.IOException e) {
					// ClassFormatError is an Error, not an Exception, so the outer catch does not
					// turn it into status 1; it reaches the caller.
					throw new ClassFormatError(className);
				} finally {
					try {
						m_in.close();
					} catch (java.io.IOException ignored) {
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Unable to instrument " + className + ": "
					+ e.getMessage());
			status = 1;
		}
		return status;

	}
		
	/** 
	 * Another worker method for #main that returns a status instead of
	 * calling exit(). Allows the user to pass in a sourcemapper rather than
	 * re-creating one from the source java file on the file system.
	 * @param className String name of class to read
	 * @param sourceMapper SourceMapper
	 * @return int status, 0 is success, 1 if processing not performed/aborted
	 */	
	public int runMain(String className, SourceMapper sourceMapper) {
		int status = 0;
		try {
			m_classBytes = new ClassBuffer(this);
			// Same flow as runMain(String, String), except the caller supplies the source mapper.
			m_sourceMapper = sourceMapper;
			if (m_sourceMapper.size() == 0) {
				status = 1;
			} else {
				m_in = getInputStream(new BufferedInputStream(
						new java.io.FileInputStream(className)), m_classBytes);
				try {
					readClass();
					if (m_alreadyInstrumented) {
						status = 1;
					} else if (m_lineNumberTables.size() == 0) {
						System.out
								.println(className
										+ ": No instrumentation: no line info in class.");
						status = 1;
					} else {
						// Update the line numbers
						m_classBytes.adjustLineNumbers();
						// Write the instrumented buffer to the class file
						java.io.OutputStream out = new FileOutputStream(className);
						m_classBytes.writeTo(out);
						out.close();
					}
				} catch (java.io.IOException e) {
					throw new ClassFormatError(className);
				} finally {
					try {
						m_in.close();
					} catch (java.io.IOException ignored) {
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Unable to instrument " + className + ": "
					+ e.getMessage());
			status = 1;
		}
		return status;

	}
	
	public static void main(String[] args) {
		System.exit(ClassMapper.mainStatus(args));

	}
	public static int mainStatus(String[] args) {
		int status = 0;
		ClassMapper mapper = new ClassMapper();
		if (args.length == 0) {
			System.out
					.println("java sqlj.tools.ClassMapper <classname> ... <classname>");
			System.out.println();
			System.out
					.println("Instruments class files to point to original SQLJ file positions.");
			System.out
					.println("Current directory must be at the root of the class hierarchy,");
			System.out
					.println("and *.class files, as well as SQLJ-generated *.java files must");
			System.out.println("be accessible.");
			return 1;
		} else {
			for (int i = 0; i < args.length; i++) {
				try {
					// A trailing ".class" is dropped so the argument can be used as a class name.
					if (args[i].endsWith(".class")) {
						args[i] = args[i].substring(
								0,
								args[i].length()
										- ".class"
												.length());
					}
					try {
						// The class is loaded through the class path, so it must be reachable from
						// there.
						Class c = Class.forName(args[i]);
						try {
							mapper.mapClass(c);
						} catch (SecurityException e) {
							System.out
									.println("Unable to instrument: "
											+ e.getMessage());
							status = 1;
						}
					} catch (NoClassDefFoundError e) {
						System.out
								.println("No class definition found error: "
										+ e.getMessage());
						status = 1;
					} catch (ClassFormatError e) {
						System.out
								.println("Unable to instrument: "
										+ e.getMessage());
						status = 1;
					}
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("An Exception occurred: "
							+ e.getMessage());
					status = 1;
				}
			}
		}
		return status;
	}
	public void setSourceMapper(SourceMapper sourceMapper) {
		fSourceMapper = sourceMapper;
	}
}
