package com.ibm.datatools.dsws.shared;

import java.io.IOException;
import java.io.Writer;

/**
 * This class wraps an entity implementing the Java Writer interface to
 * capture the content being submitted to the Writer that was provided  
 * to construct an instance of this class.
 * 
 * 
 */
public class LogBufferWriter extends Writer {
    private Writer _writer = null;
    private StringBuffer _buffer = new StringBuffer();
  
    public LogBufferWriter(Writer w) {
        _writer = w;
    }
    
    public void write(char[] arg0) throws IOException {
        // The buffer is filled before the delegate write. Text whose write threw still appears in
        // getData.
        _buffer.append(arg0);
        _writer.write(arg0);
    }
   

    public void write(int arg0) throws IOException {
        // The cast keeps the low 16 bits, the same bits Writer.write(int) writes.
        _buffer.append((char)arg0);
        _writer.write(arg0);
    }


    public void write(String arg0, int arg1, int arg2) throws IOException {
        // An offset or length out of range throws here, before anything is buffered or written.
        String sub = arg0.substring(arg1,arg1+arg2);
        _buffer.append(sub);
        _writer.write(arg0,arg1,arg2);
    }

    public void write(String arg0) throws IOException {
        _buffer.append(arg0);
        _writer.write(arg0);
    }

    public void write(char[] arg0, int arg1, int arg2) throws IOException {
        _buffer.append(arg0,arg1,arg2);
        _writer.write(arg0,arg1,arg2);
    }

    public void flush() throws IOException {
        _writer.flush();
    }

    public void close() throws IOException {
    	_writer.close();
    }
    
    public String getData()
    {
        return _buffer.toString();
    }
}
