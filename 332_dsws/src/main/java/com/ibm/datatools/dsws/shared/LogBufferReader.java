/*
 * Wraps a Reader and records each character that a read call returns in a growing buffer, so
 * getData can hand back the text consumed so far; mark, reset, skip, ready and close pass straight
 * to the wrapped Reader.
 */
package com.ibm.datatools.dsws.shared;

import java.io.IOException;
import java.io.Reader;

/**
 * This class extends Reader to capture the data being submitted to the wrapped
 * Reader that provided this instance. 
 * 
 * 
 */
public class LogBufferReader extends Reader {
	private  Reader _reader =  null;
    /**
     * Collects characters in read order and is never cleared, so getData still works after close.
     */
    private StringBuffer _buffer = new StringBuffer();
     
    
    public LogBufferReader(Reader r) {
        _reader = r;
        
    }    
     
    public void mark(int arg0) throws IOException {
        _reader.mark(arg0);
        
    }

    public boolean markSupported() {
        return _reader.markSupported();
    }

    public int read() throws IOException {
        int ret = _reader.read();
        // -1 marks end of stream and must not be appended as a character.
        if (ret > -1) {
            char b = (char)ret;
            _buffer.append(b);
        }
        
        return ret;
    }

    public int read(char[] arg0) throws IOException {
        int offset = 0;
        
        int ret = _reader.read(arg0);
        if (ret > -1) {
            // ret counts chars filled from index 0, possibly fewer than arg0.length; ret 3 appends
            // arg0[0..2].
            _buffer.append(arg0,offset,ret);        
        }
        
        return ret;
    }

    public boolean ready() throws IOException {
        return _reader.ready();
    }

    /**
     * After reset, re-read characters are appended a second time.
     */
    public void reset() throws IOException {
        _reader.reset();
    }

    /**
     * Skipped characters bypass the buffer and never appear in getData.
     */
    public long skip(long arg0) throws IOException {
        return _reader.skip(arg0);
    }
    
    public int read(char[] arg0, int arg1, int arg2) throws IOException {
        int ret = _reader.read(arg0, arg1, arg2);
        if (ret > -1)
        {
            // Only the ret characters stored from arg1 are appended, not all arg2 requested.
            _buffer.append(arg0,arg1,ret);
        }        
    
        return ret;
    }

    public void close() throws IOException {
    	_reader.close();
    }
    
    public String getData()
    {
        return _buffer.toString();
    }
}
