package com.ibm.datatools.appmgmt.common.all.util;

import com.ibm.datatools.appmgmt.common.all.MetadataException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** DataBufferOutputStream is a buffer for data. Data is captured in a memory buffer, and if the amount of data being 
 * captured exceeds the size of the buffer, it is written to a file.
 * The buffered data (in memory or file) can be retrieved by obtaining an InputStream to read the data. Whether the 
 * data is in memory or retrieved from a file is hidden from the caller.
 * 
 *  Call .dispose() to release memory or delete the file. When this DataBufferOutputStream instance is finalized,
 *  dispose() is also called.
 *
 *	Calling getInputStream() before close() is called (to close the data stream) will result in an exception. 
 *
 */
public class DataBufferOutputStream extends java.io.OutputStream {
	
	/** Default capacity */
	public static final int DefaultCapacity = 5*1024*1024;
	/** Default prefix to use when creating a temporary file to hold the buffer data if the buffer size 
	 * limit is exceeded */
	public static final String DefaultPrefix = "PQRY";
	/** Default suffix to use when creating a temporary file to hold the buffer data if the buffer size
	 * limit is exceeded */ 
	public static final String DefaultSuffix = "Buffer.dat";
	
	// if output is written to file, that temporary file is saved here
	private File tempFile = null;
	
	// OutputStream used for capturing the buffer data
    private java.io.OutputStream outputStream;
	// when data written to the outputstream in buffer mode, it is cached in this buffer
	private byte[] bytes;

	// capacity of the buffer allotted for the data
	private int capacity;
	// number of bytes written so far. Negative value indicates buffer's capacity 
	// has been infringed upon, and output switched to a file, counter is not valid.
	private int counter;
    // when the output stream is closed, this flag is set. The close method must be called after writing the data has completed.
    private boolean outputClosed;
    
    // prefix and suffix file name values for creating files to hold stream data when the capacity is exceeded
    private String dataFilePrefix;
    private String dataFileSuffix;

    private File dataFileDirectory = null;
    
    // ==================== //
    // =  constructors    = //
    // ==================== //
    
    /** Constructs a DataBuffer. If the capacity is exceeded by input data, the buffer data is written to a temp file with
     * a filename of the form PQRY123Buffer.dat, where PQRY is the value of DataBufferOutputStream.DefaultPrefix and Buffer.dat is
     * the value of DataBufferOutputStream.DefaultSuffix, and 123 is a numeric value so that unique names can be created.
     * The value of DataBufferOutputStream.DefaultCapacity is used as the capacity.
     * 
     * The file will be deleted when the VM exits, or when dispose() is called on this instance,
     * or when this instance is finalized.
     * 
     */
    public DataBufferOutputStream(){
    	this(DefaultCapacity, DefaultPrefix, DefaultSuffix, null);
    }
    
    /** Constructs data buffer with the specified capacity, file prefix/suffix for temp files, and temp file directory. 
     * The directory parameter is the directory where data will be buffered if the output capacity is exceeded. Specify
     * null to use the system temp directory.  The file will be deleted when this instance is finalized, or
     * if this instance is disposed, or when the VM exits.
     * 
     * @param capacity 		Max number of bytes of data to capture in a memory buffer.
     * @param prefix		If data buffer has to be written to a file, the prefix to use preceding the system-generated
     * 						portion of the file name.
     * @param suffix		If data buffer has to be written to a file, the suffix to use after the system-generated
     * 						portion of the file name.
     * @param directory		Directory for the data file, or null for the system temp directory
     */
    public DataBufferOutputStream(int capacity, String prefix, String suffix, File directory){
    	
    	// The in-memory buffer holds at most this many bytes; the next write that would go past it
    	// moves the data to a temp file.
    	this.capacity = capacity;
    	
    	dataFilePrefix = prefix;
    	dataFileSuffix = suffix;
    	
    	if (directory != null){
    		dataFileDirectory = directory;
    	}
    	else{
	    	// use the system temp directory
	    	String tempDirectory = System.getProperty("java.io.tmpdir");
	    	dataFileDirectory = new File(tempDirectory);
    	}
    	
		// initialize other member variables
		counter = 0;
		
    	// create the buffer used to capture the stream's data
		outputStream = new java.io.ByteArrayOutputStream(capacity);
    	
		outputClosed = false;
    }
    
	/* (non-Javadoc)
	 * @see java.io.OutputStream#write(int)
	 */
	public void write(int b) throws IOException {
		// Must run before the write, because it may swap outputStream for a file stream.
		ensureCapacity(1);
		outputStream.write((byte)b);
	}
	
	public boolean isOutputClosed(){
		return outputClosed;
	}
	
	/* (non-Javadoc)
	 * @see java.io.OutputStream#close()
	 * 
	 * This method must be called prior to obtaining input stream.
	 */
	public void close() throws IOException {
		// Only in memory mode are the bytes copied out; in file mode the data already sits in
		// tempFile.
		if (this.isCachingInMemory()){
			bytes = ((ByteArrayOutputStream)outputStream).toByteArray();
		}
		outputStream.close();
		// getInputStream refuses until this flag is set.
		outputClosed = true;
	}
	
	
	@Override
	public void flush() throws IOException {
		outputStream.flush();
	}
	
	@Override
	public void write(byte[] b) throws IOException {
		ensureCapacity(b.length);
		outputStream.write(b);
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		ensureCapacity(len);
		outputStream.write(b, off, len);
	}

	public InputStream getInputStream() throws MetadataException{
		// Both are null after dispose, or before close when still in memory.
		if (bytes == null && tempFile == null){
			throw new MetadataException("Databuffer cache removed", null);
		}
		
		// if the outputstream has not been closed, it is not ready. In particular, if 
		// data is less than .capacity, data cache may not have been written out to .bytes
		if (!outputClosed){
			throw new MetadataException("Databuffer cache not ready", null);
		}
		
		if (isCachingInMemory()){
			// Every call returns a new stream over the same bytes, so the data can be read more
			// than once.
			return new ByteArrayInputStream(bytes);
		}
		else{
			try{
				return new java.io.FileInputStream(tempFile);
			}catch(FileNotFoundException e){
				// this should not happen, but file may have been deleted by someone
				throw new MetadataException("Databuffer cache not ready", null);
			}
		}
	}

	/** Returns the length of the buffered data.
	 * 
	 * @return	Number of bytes of data currently buffered. -1 if the data was written to a file
	 * 			and that file has been disposed (by dispose()).
	 */
	public long getLength(){
		// In memory mode counter is the exact byte count. In file mode the file length is used, so
		// unflushed bytes may not be counted yet.
		long length = -1;
		
		if (isCachingInMemory()){
			length = counter;
		}
		else if (tempFile != null){
			length = tempFile.length();
		}
		
		return length;
	}
	
	/** Disposes of buffer data. If data was written to a file, that file is deleted.
	 * 
	 *
	 */
	public void dispose(){
		// Only one storage is in use at a time. The file is deleted, or the in-memory copy is
		// dropped.
		if (tempFile != null){
			try{
				outputStream.close();
			}catch(IOException e){
				// the file is deleted below in any case
			}
			tempFile.delete();
			tempFile = null;
		}
		else{
			bytes = null;
		}
	}
	
	/** Returns the name of the data file, or null if the data was never written to a data file.
	 * @return data file name, or null 
	 */
	public String getDataFileName(){
		String name = null;
		if (tempFile != null){
			name = tempFile.getAbsolutePath();
		}
		
		return name;
	}
	
	// =================================
	// = Utility methods               = 
	// =================================
		
	private void ensureCapacity(int size) throws IOException{
		if (isCachingInMemory()){
			// For example, with capacity 10, counter 8 and a 3-byte write, 11 is more than 10, so
			// the stream switches to a file. A write that reaches exactly 10 stays in memory.
			if ((counter + size) > capacity ){
				// input data exceeded buffer capacity, need to switch to data file
				tempFile = java.io.File.createTempFile(dataFilePrefix, dataFileSuffix, dataFileDirectory);

				// that file will get deleted when the vm exits, or when .dispose() is called, or 
				// when stream instance is collected
				tempFile.deleteOnExit();
				
				// write the buffered data to the file
				byte[] bytesToWrite = ((ByteArrayOutputStream)outputStream).toByteArray();
				outputStream = new FileOutputStream(tempFile);
				outputStream.write(bytesToWrite);
				// A negative counter marks file mode for good; byte counting stops and getLength
				// uses the file size.
				counter = -1;
			}
			else{
				counter += size;
			}
		}
	}
	
	public boolean isCachingInMemory(){
		// counter is negative only after the switch to a file.
		if (counter < 0){
			return false;
		}
		else{
			return true;
		}
	}
	
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		// A fallback clean-up for callers that never call dispose.
		dispose();
	}
}
