package com.ibm.datatools.sqlj.core.exec;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Insance of this class will read in the output stream of a 
 * process reader on a background thread. It
 * will ensure that all streamed data will be exposed to the
 * output pane
 */
public
class ProcessReader implements Runnable {
	
	public static final String copyright = "(c) Copyright IBM Corporation 2003.";

    //the output buffer we are printing to
    private ITextPrinter fOut;

    /** True once any text has been passed to the printer. */
    private boolean anyOutput= false;

    private BufferedReader fReader;
    private Thread fThread;
    private boolean isBufferEmpty = true;
    private int MAX_BUFFER_SIZE = 200;
    private StringBuffer buffer = new StringBuffer(MAX_BUFFER_SIZE);
    
    public 
    ProcessReader ( 
    			InputStream in,
    			ITextPrinter out
    ){
    	fOut = out;
    	fReader = new BufferedReader(new InputStreamReader(in));
    	
    	// The thread starts in the constructor, so reading begins as soon as the reader is
    	// created.
    	fThread = new Thread(this);
    	fThread.start();
	}

    /**
     * Return true if the process this process reader is reading
     * from is still alive.
     */
    public boolean
    isAlive() {
        return fThread.isAlive();
    }

    /**
     * Synchronized so that run() and stop() cannot interleave calls to the printer.
     */
    private synchronized void
    output( String text ) {
        anyOutput= true;
        fOut.print( text );
    }

     /** @return true if any output was passed to the printer.
      */
    public boolean
    anyOutput() { 
        return anyOutput;
    }

    public void
    run(){
    	// Text is passed on at each newline or every 200 characters, e.g. a 450-character line
    	// with no newline prints as 200, 200 and then 50 at end of stream.
    	while(true) {
    		try {
	    		int rc = fReader.read();
	    		if (rc == -1) break;
	    		synchronized (this) {
	    		char c = (char) '0'; //in case the buffer is already full
	    		if (buffer.length() < MAX_BUFFER_SIZE){
	    			c = (char) rc;
	    			// Carriage returns are dropped, so CRLF output prints like LF output.
	    			if (c != '\r') { //omit \r
	    				if (isBufferEmpty) isBufferEmpty = false;
	    				buffer.append(c);
	    			}
 	    		}
	    		//time to write?
	    		if (buffer.length() == MAX_BUFFER_SIZE || c == '\n'){
	    			output(buffer.toString()); //write out
	    			buffer = new StringBuffer(MAX_BUFFER_SIZE); //set new buffer.
	    			isBufferEmpty = true;
	    		}
	    		}
	    	}
	    	catch (IOException e) {
	    		// A read error is printed as text and ends the loop; whatever is still buffered is
	    		// flushed below.
	    		output(e.toString());
	    		break;
	    	}
    	}
    	//finish off if there is something in the
    	//buffer.
    	synchronized (this) {
    	if (!isBufferEmpty) {
    		// Flushes a final line that has no trailing newline.
    		output(buffer.toString());
    		isBufferEmpty = true;
    	}
    	}
     }

    public void stop(){
    	if (fThread.isAlive()) fThread.interrupt();
    	//make sure there's no buffer not yet written.
    	synchronized (this) {
    	if (!isBufferEmpty) {
    		// Flushes text still buffered when the reader is stopped.
    		output(buffer.toString());
    		buffer = new StringBuffer(MAX_BUFFER_SIZE);
    		isBufferEmpty = true;
    	}
    	}
    }
}
