/*
 * Rewrites a compiled class file so that its line-number debug data and source file name point at
 * a different source, using a SourceMapper to translate each line. The class bytes are read
 * through a stream that copies every consumed byte into a ClassBuffer, so offsets taken from the
 * buffer's count during parsing are exact positions in the bytes that will be written back.
 * readClass walks the constant pool, fields, methods and attributes, recording Utf8 string offsets
 * and the position of each LineNumberTable, and patches a .java SourceFile name in place.
 * adjustLineNumbers then rewrites each line entry, and the whole buffer is written over the class
 * file. Parsing state lives in instance fields, so each pass needs a fresh buffer and mapper
 * before readClass, as mapClass and the runMain methods set up.
 */
package com.ibm.datatools.sqlj.core.utils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Vector;

/**
 * The ClassMapper reads a class file, and updates the debugging line-number
 * information, so that later uses of the class report line numbers in the
 * original SQLJ file, rather than in the generated java file. 
 * 
 * ClassMapper maps line numbers by tracking the source file name (to
 * detect a class file that has already been instrumented), and the line
 * numbers in the generated java, which are in a separate source file map.
 */
public class ClassMapper
{
    /**
     * Byte store that also records the parse: since every byte read is appended, count is the
     * offset of the next unread byte, and buf can be patched in place before writeTo writes it
     * out.
     */
    class ClassBuffer
        extends ByteArrayOutputStream 
    {
        /**
         * Writes val as two big-endian bytes over existing ones and expects 0..65535; for example,
         * 300 gives hi 1 and lo 300 - 256 = 44.
         */
        void setIntAt(int val, int pos)
        { // big endian;
            int hi = val / 256;
            int lo = val - hi * 256;
            buf[pos] = (byte)hi;
            buf[pos + 1] = (byte)lo;
        }

        /**
         * Reads two bytes as an unsigned big-endian value, lifting negative bytes by 256, so 0x01
         * 0x2C gives 256 + 44 = 300.
         */
        int getIntAt(int pos)
        {
            byte b1 = buf[pos];
            byte b2 = buf[pos + 1];
            int res = 256 * (b1 < 0 ? b1 + 256 : b1);
            return res + (b2 < 0 ? b2 + 256 : b2);
        }

        /**
         * Keeps only the low byte of each char, so only ASCII text survives intact, and the buffer
         * length never changes.
         */
        void writeASCIIStringAt(String val, int pos)
        {
            for (int i = 0; i < val.length(); i++) {
                buf[pos + i] = (byte)(val.charAt(i));
            }
        }

        int getCount() { return count; }

        /**
         * Each recorded position points at a table's first 4-byte entry. The start_pc half is left
         * alone, and the line_number half is replaced by what the mapper's startLine() reports
         * after tgtLineToSrc is called with the old value.
         */
        void adjustLineNumbers()
        {
            for (int j = 0; j < m_lineNumberTables.size(); j++) {
                LineTable lt = (LineTable)(m_lineNumberTables.elementAt(j));
                int pos = lt.getPosition();
                    
                for (int i = 0; i < lt.getNumEntries(); i++) {
                    pos += 2; //   skip start_pc;
                    int lineNumber = getIntAt(pos);
                    m_sourceMapper.tgtLineToSrc(lineNumber, 1);
                    setIntAt(m_sourceMapper.startLine(), pos);
                    pos += 2;
                }
            }
        }
    }
    
    /**
     * Locates one LineNumberTable in the class bytes: its entry count and the buffer offset of its
     * first entry, just past the table_length field.
     */
    class LineTable
    {
        private int m_numEntries;
        private int m_position;

        LineTable(int numEntries, int position)
        {
            m_numEntries = numEntries;
            m_position = position;
        }

        int getNumEntries()
        { return m_numEntries; }
        
        int getPosition()
        { return m_position; }
    }
     
    private DataInputStream        m_in;
    /**
     * Utf8 constants indexed by constant pool index; slot 0, non-Utf8 entries and the second slot
     * of a long or double stay null.
     */
    private String []         m_cpStrings = null;
    /**
     * For each Utf8 constant, the buffer offset just past its last byte, so the tail of the string
     * can be found by counting back.
     */
    private int [] m_cpStringsIdx = null;
    private String                 m_sourceFileName;
    /**
     * Mapper for the current pass; fSourceMapper holds the one given to setSourceMapper, which
     * mapClass prefers.
     */
    protected SourceMapper           m_sourceMapper;
    protected Vector <LineTable>  m_lineNumberTables = new Vector<LineTable>();
    
    /**
     * Set when the SourceFile name does not end in .java; cleared at the start of each readClass.
     */
    private boolean                m_alreadyInstrumented;

    private SourceMapper fSourceMapper;

        /**
         * Copy of every byte read so far from m_in; replaced by a new buffer on each pass.
         */
        private ClassBuffer              m_classBytes;

    /**
     * Context for attribute_info, which looks for SourceFile only at class level, Code only inside
     * a method and LineNumberTable only inside Code.
     */
    private static final int CLASS_ATTRIBUTE = 1;
    private static final int FIELD_ATTRIBUTE = 2;
    private static final int METHOD_ATTRIBUTE = 3;
    private static final int CODE_ATTRIBUTE = 4;

    /**
     * Uses the mapper given to setSourceMapper(), or else one built from the generated java file
     * next to the class. The class is rewritten only when it is not already instrumented and has
     * line tables. The output path comes from the
     * class name relative to the working directory, so a.b.C goes to a/b/C.class.
     */
    public void mapClass(Class cls)
    {
        // A fresh buffer is required because positions recorded during parsing are offsets from
        // its start.
        m_classBytes = new ClassBuffer();

	m_sourceMapper = getSourceMapper();
	// getSourceMapper(cls) throws SecurityException when the .java resource is missing, and
	// mainStatus(String[]) reports that per class.
	if (m_sourceMapper == null) m_sourceMapper = getSourceMapper(cls);

        // Nothing to map without source line information
        if ( m_sourceMapper.size() != 0 )
        {
          // Throws SecurityException when the class file resource cannot be found.
          m_in = getInputStream(cls, m_classBytes);
          try {
               readClass();
               if (!m_alreadyInstrumented) {
	           if (m_lineNumberTables.size() == 0) {
	               System.out.println(cls.getName() + ": No instrumentation: no line info in class.");
		   }
                   else { 
		       // The SourceFile name was already patched during readClass; nothing reaches disk
		       // unless this branch runs.
		       m_classBytes.adjustLineNumbers();
		       writeBuffer(m_classBytes, cls);
                   }
               }
              }
          catch(IOException e) {throw new ClassFormatError(cls.getName());}
          finally {      
            try {m_in.close();}
            catch(IOException e) {}
          }
        }
    }

    /**
     * The path is relative to the working directory, which is why the usage text requires it to be
     * the root of the class hierarchy; an existing file is replaced.
     */
    private void writeBuffer(ClassBuffer classBuff, Class cls)
	throws IOException
    {
	String filename = cls.getName().replace('.', '/') + ".class";
	OutputStream os = new FileOutputStream(filename);
	classBuff.writeTo(os);
	os.close();
    }


    protected DataInputStream getInputStream(Class cls, OutputStream buffer)
        throws SecurityException
    {
        // The leading slash makes getResourceAsStream resolve the name from the classpath root
        // rather than from the class's package.
        String filename = "/" + cls.getName().replace('.', '/') + ".class";
        InputStream is = cls.getResourceAsStream(filename);
        return getInputStream(is == null ? null : new BufferedInputStream(is), buffer);
    }


    protected DataInputStream getInputStream(InputStream is, 
					     final OutputStream buffer)
        throws SecurityException
    {
	// Every byte read from the stream is also copied into buffer
	if (null == is) throw new SecurityException("could not find class file ");
	// Each byte delivered to DataInputStream is also appended to buffer, which keeps the buffer's
	// count equal to the bytes consumed; every recorded offset depends on this.
	return new DataInputStream(new FilterInputStream(is) {
		public int read(byte []b, int off, int len)
		    throws IOException
		{
		    int result = super.read(b, off, len);
		    if (result != -1) buffer.write(b, off, result);
		    return result;
		}

 		public int read()
		    throws IOException
		{
		    int result = super.read();
		    if (result != -1) buffer.write(result);
		    return result;
		}

		// DataInputStream.skipBytes calls skip, so skipping goes byte by byte through read() to
		// copy the skipped bytes into buffer too, stopping at n bytes or end of stream.
		public long skip(long n)
		    throws IOException
		{
		    long i = 0;
		    for (int ch = 0; ch != -1; i++) {
			if (i >= n) break;
			ch = read();
		    }
		    return i;
		}
	    });
    }


    protected SourceMapper getSourceMapper(Class cls)
        throws SecurityException
    {
        // looks for the generated java source next to the class
 
        String filename = "/" + cls.getName().replace('.', '/') + ".java";
        InputStream is = cls.getResourceAsStream(filename);
	return getSourceMapper(is);
    }

    protected SourceMapper getSourceMapper()
    {
	return fSourceMapper;
    }

    protected SourceMapper getSourceMapper(InputStream is)
        throws SecurityException
    {
	if (null == is) throw new SecurityException("could not find java file");
        return new SourceMapper(new InputStreamReader(is));
    }



  
    public void readClass()
        throws IOException
    {
        // These resets matter because one instance can map several classes in turn, as
        // mainStatus(String[]) does.
        m_lineNumberTables.clear();
        m_alreadyInstrumented = false;
        m_in.skipBytes(8); // magic, version.
        int count = u2(); // constant_pool_count

        // constant_pool_count is one more than the entries, which use indices 1 to count - 1, so
        // arrays of size count can be indexed directly.
        m_cpStrings = new String[count];
        m_cpStringsIdx = new int[count];
     
        // cp_info returns the next index, which is two ahead after a long or double.
        for (int i = 1; i < count; i = cp_info(i));

        m_in.skipBytes(4); // access_flags, this_class,

        m_in.skipBytes(2); // super_class
         
        count = u2(); // interfaces_count
        m_in.skipBytes(count * 2);

        count = u2(); // fields_count
        for (int i = 0; i < count; i++)
	    field_info();
     
        count = u2(); // methods_count
        for (int i = 0; i < count; i++)
	    method_info();
     
        count = u2(); // attributes_count
        for (int i = 0; i < count; i++)
	    attribute_info(CLASS_ATTRIBUTE);
    }

    // See "The Java Virtual Machine Specification" section
    // 4.4 "The Constant Pool" for these definitions.

    public int cp_info(int ndx)
        throws IOException
    {
        int tag = u1();

        switch(tag) {
            case 7: //    CONSTANT_Class
            m_in.skipBytes(2); // name_index
            break;

            case 9: //    CONSTANT_Fieldref
            case 10: //    CONSTANT_Methodref
            case 11: //    CONSTANT_InterfaceMethodref
            case 17: //    CONSTANT_Dynamic
            case 18: //    CONSTANT_InvokeDynamic
            m_in.skipBytes(4); // class_index & Name_and_type_index
            break;

            case 8: //    CONSTANT_String
            case 16: //    CONSTANT_MethodType
            case 19: //    CONSTANT_Module
            case 20: //    CONSTANT_Package
            m_in.skipBytes(2); // string_index
            break;

            case 15: //    CONSTANT_MethodHandle
            m_in.skipBytes(3); // reference_kind & reference_index
            break;

            case 3: //    CONSTANT_Integer
            case 4: //    CONSTANT_Float
            case 12: //    CONSTANT_NameAndType
            m_in.skipBytes(4);
            break;

            case 5: //    CONSTANT_Long
            case 6: //    CONSTANT_Double
            // 8-byte constants take two constant pool entries
            m_in.skipBytes(8); 
            ndx++;
            break;
            
            case 1: //    CONSTANT_Utf8
	        // readUTF consumes the two-byte length and the string bytes, so the buffer count
	        // afterwards is the offset just past the string.
	        m_cpStrings[ndx] = m_in.readUTF();
	        m_cpStringsIdx[ndx] = m_classBytes.getCount();
	        break;
           
            default:
	        // An unknown tag stops parsing because its entry size is not known.
	        throw new IllegalArgumentException("tag " + tag + " at ndx " + ndx);
        }
        return ndx + 1;
    }

    public void field_info()
                        throws IOException
    {
        m_in.skipBytes(6); // access_flags, name_index, descriptor_index
        int count = u2(); // attributes_count
        for (int i = 0; i < count; i++)
	    attribute_info(FIELD_ATTRIBUTE);
    }


    public void method_info()
                        throws IOException
    {
        m_in.skipBytes(6); // access_flags, name_index, descriptor_index
        int count = u2(); // attributes_count
        for (int i = 0; i < count; i++)
	    attribute_info(METHOD_ATTRIBUTE);
    }

    public void attribute_info(int attributeType)
        throws IOException
    {
        int ndx = u2(); // attribute_name
        int length = u4(); // attribute_length

	if (attributeType == CLASS_ATTRIBUTE &&
	    m_cpStrings[ndx].equals("SourceFile")) {
	    // The body of SourceFile is a single u2 constant pool index, so nothing more needs
	    // skipping.
	    int sourceFileIndex = u2();

	    m_sourceFileName = m_cpStrings[sourceFileIndex];

	    // Rewrite the ".java" suffix in place; any other suffix means
	    // the class was already instrumented.
	    m_alreadyInstrumented = (!m_sourceFileName.endsWith(".java"));
	    if (!m_alreadyInstrumented) {
		// Counting back four bytes from the end of the name lands on java in .java, so Foo.java
		// becomes Foo.sqlj with the same length and no other offset moves; a later run sees .sqlj
		// and treats the class as already instrumented.
		m_classBytes.writeASCIIStringAt("sqlj", 
			       m_cpStringsIdx[sourceFileIndex] - 4);
	    }
	}
	else if (attributeType == CODE_ATTRIBUTE &&
		 m_cpStrings[ndx].equals("LineNumberTable")) {
	    int table_length = u2();
	    // Because table_length has just been read, the count here is the offset of the first
	    // entry.
	    int table_pos = m_classBytes.getCount();
	    m_lineNumberTables.addElement(new LineTable(table_length, table_pos));
 	    for (int i = 0; i < table_length; i++) {
		m_in.skipBytes(4); //  start_pc, line_number
	    }
	}
	else if (attributeType == METHOD_ATTRIBUTE &&
		 m_cpStrings[ndx].equals("Code")) {
	    // Code is parsed rather than skipped so that its nested LineNumberTable attributes are
	    // found.
	    code_attribute();
	}
	else {
	    // Skip over the attribute bytes
	    m_in.skipBytes(length); //  info
	}
     }
     
     public void code_attribute()
         throws IOException
     {
         m_in.skipBytes(4); // max_stack, max_locals
         long codeLength = u4(); 
         while (codeLength > Integer.MAX_VALUE) {
             m_in.skipBytes(Integer.MAX_VALUE);
             codeLength -= Integer.MAX_VALUE;
         }
         m_in.skipBytes((int)codeLength); // code
         int exceptionTableLength = u2();
         // Each exception_table entry is four u2 fields: start_pc, end_pc, handler_pc and
         // catch_type.
         m_in.skipBytes(exceptionTableLength * 8); // exception_table
         int attributesCount = u2(); // attributes_count
         // Nested attributes are read with CODE_ATTRIBUTE, the only context in which
         // LineNumberTable is recognised.
         for (int i = 0; i < attributesCount; i++)
	     attribute_info(CODE_ATTRIBUTE);
     
     }
     
 
     // Class file integers are stored big-endian; these helpers read
     // them with DataInputStream.readInt, readUnsignedShort and
     // readUnsignedByte.

     public int u4() throws IOException { return m_in.readInt(); };

     public int u2() throws IOException { return m_in.readUnsignedShort(); };

     public int u1() throws IOException { return m_in.readUnsignedByte(); };


     /**
      * Takes two strings, so it is not the JVM entry point; it ends the process with the status
      * from mainStatus.
      */
     public static void main(String classFile, String javaFile)  
     {
	 System.exit(mainStatus(classFile, javaFile));
     }


     public static int mainStatus(String classFile, String javaFile)  
     {
	 // Each call uses a new instance, so no parse state carries over between calls.
	 ClassMapper cm = new ClassMapper();
	 return cm.runMain(classFile, javaFile);
     }


     public static int mainStatus(String classFile, SourceMapper map)  
     {
	 ClassMapper cm = new ClassMapper();
	 return cm.runMain(classFile, map);
     }


     /**
      * Returns 0 after rewriting classFile in place, and 1 when the mapper is empty, the class is
      * already instrumented, it has no line tables, or an Exception is caught. A read failure is
      * rethrown as ClassFormatError, which is not an Exception and so propagates out of the
      * method.
      */
     public int runMain(String classFile, String javaFile)
     {
	 int status = 0;
      try {
          m_classBytes = new ClassBuffer();
          // FileInputStream throws if javaFile is missing, and the outer catch turns that into
          // status 1.
          m_sourceMapper = getSourceMapper(new BufferedInputStream(new FileInputStream(javaFile)));

          if ( m_sourceMapper.size() == 0 ) 
          {
              status = 1;
          }
          else
          {
              // Same tee as in mapClass: the buffer collects each byte of classFile as it is
              // parsed.
              m_in = getInputStream(new BufferedInputStream(new FileInputStream(classFile)) , m_classBytes);
              try {
                  readClass();
                  if (m_alreadyInstrumented) {
                      status = 1;
                  }
                  else {
                      if (m_lineNumberTables.size() == 0) {
                          System.out.println(classFile + ": No instrumentation: no line info in class.");
                          status = 1;
                      }
                      else {
                          m_classBytes.adjustLineNumbers();
                          // Overwrites classFile with the patched buffer, which holds the bytes
                          // readClass consumed.
                          OutputStream os = new FileOutputStream(classFile);
                          m_classBytes.writeTo(os);
                          os.close();
                      }
                  }
              }
              catch(IOException e) {
                  /* 
                   *  Status already initialized
                   */
                  throw new ClassFormatError(classFile);
              }
                  finally {      
                      try {m_in.close();}
                      catch(IOException e) {}
                  }
          }
      }
      catch (Exception e) {
          (e).printStackTrace();
          System.out.println("Unable to instrument " + classFile + ": " + e.getMessage());
          status = 1;
      }
      return status;
     }


     /**
      * Same flow as runMain(String, String), but uses the given mapper instead of reading a java
      * file.
      */
     public int runMain(String classFile, SourceMapper map)
     {
	 int status = 0;
      try {
          m_classBytes = new ClassBuffer();
          m_sourceMapper = map;

          if ( m_sourceMapper.size() == 0 ) 
          {
              status = 1;
          }
          else
          {
              m_in = getInputStream(new BufferedInputStream(new FileInputStream(classFile)) , m_classBytes);
              try {
                  readClass();
                  if (m_alreadyInstrumented) {
                      status = 1;
                  }
                  else {
                      if (m_lineNumberTables.size() == 0) {
                          System.out.println(classFile + ": No instrumentation: no line info in class.");
                          status = 1;
                      }
                      else {
                          m_classBytes.adjustLineNumbers();
                          OutputStream os = new FileOutputStream(classFile);
                          m_classBytes.writeTo(os);
                          os.close();
                      }
                  }
              }
              catch(IOException e) {
                  /* 
                   *  Status already initialized
                   */
                  throw new ClassFormatError(classFile);
              }
                  finally {      
                      try {m_in.close();}
                      catch(IOException e) {}
                  }
          }
      }
      catch (Exception e) {
          (e).printStackTrace();
          System.out.println("Unable to instrument " + classFile + ": " + e.getMessage());
          status = 1;
      }
      return status;
     }


     /**
      * Exits the process with the combined status of mapping every named class.
      */
     public static void main(String [] args)
     {
         System.exit(mainStatus(args));
     }

     public static int mainStatus(String[] args)
     {
	 
       // One instance serves every argument; mapClass and readClass reset the per-class state.
       ClassMapper mapper = new ClassMapper();
       if (args.length == 0) {
           System.out.println("java sqlj.tools.ClassMapper <classname> ... <classname>");
           System.out.println();
           System.out.println("Instruments class files to point to original SQLJ file positions.");
           System.out.println("Current directory must be at the root of the class hierarchy,");
           System.out.println("and *.class files, as well as SQLJ-generated *.java files must");
           System.out.println("be accessible.");
           return 1;
       }

       int status = 0;
       for (int i = 0; i < args.length; i++) {
	   try {
	       // A trailing .class is dropped, so a.b.C.class becomes the class name a.b.C for
	       // Class.forName.
	       if (args[i].endsWith(".class"))
		   args[i] = args[i].substring(0, args[i].length() - ".class".length());
	       try {
		   // The class must be loadable from the classpath; its bytes are then read again as a
		   // resource.
		   Class cls = Class.forName(args[i]); 
		   try {
		       mapper.mapClass(cls);
		   }
		   catch(java.lang.SecurityException exn) {
		       System.out.println("Unable to instrument: " + exn.getMessage());
		       status = 1;
		   }
	       }
	       catch (NoClassDefFoundError exn) {
		   System.out.println("No class definition found error: " + exn.getMessage());
		   status = 1;
	       }
	       catch (ClassFormatError exn) {
		   System.out.println("Unable to instrument: " + exn.getMessage());
		   status = 1;
	       }
	   }
	   catch (Exception exn) {
	       exn.printStackTrace();
	       System.out.println("An Exception occurred: " + exn.getMessage());
	       status = 1;
	   }
	 }
       // Returns 1 if any argument hit one of the errors above, else 0; classes that mapClass
       // skips as already instrumented or lacking line tables still leave 0.
       return status;
     }

    /**
     * Supplies a mapper that mapClass uses instead of the java file next to the class; it stays in
     * effect for later calls.
     */
    public void setSourceMapper(SourceMapper sourceMapper) 
    {
	fSourceMapper = sourceMapper;
    }

}
