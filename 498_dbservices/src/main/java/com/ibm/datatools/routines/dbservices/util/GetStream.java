package com.ibm.datatools.routines.dbservices.util;

import com.ibm.datatools.routines.core.util.Utility;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

/**
 * Copies the lines of an input stream to an output stream on its own thread.
 */
class GetStream extends Thread {

	private BufferedReader inBuffer;
	private BufferedWriter outBuffer;
	private boolean endFlag = false;

	/**
	 * GetStream constructor
	 * 
	 * @param iStream
	 *            The InputStream to be handled
	 * @param oStream
	 *            The OutputStream to which the iStream will be written
	 */
	public GetStream(InputStream iStream, OutputStream oStream) {
		// Console programs on Windows write in the OEM code page that matches the ANSI default
		// encoding, so output is decoded with that code page. An unknown encoding falls back to
		// the platform default.
		String decoderCharset = null;
		// On windows, we get sometimes garbled chars, let's get the right encoding
		if(Utility.isWindows()) {
			if (System.getProperty("file.encoding").equalsIgnoreCase("Cp1252")) decoderCharset = "Cp850"; 
			else if (System.getProperty("file.encoding").equalsIgnoreCase("Cp1250")) decoderCharset = "Cp852"; 
			else if (System.getProperty("file.encoding").equalsIgnoreCase("Cp1251")) decoderCharset =  "Cp866";
		}
		
		if (decoderCharset != null) {
			try {
				inBuffer = new BufferedReader(new InputStreamReader(iStream, decoderCharset));
			} catch (UnsupportedEncodingException e) {
				inBuffer = new BufferedReader(new InputStreamReader(iStream));
			}
		} else {
			inBuffer = new BufferedReader(new InputStreamReader(iStream));
		}
		outBuffer = new BufferedWriter(new OutputStreamWriter(oStream));
	}

	/**
	 * Overridden run method. It reads from the input stream until the stream ends or stopit() is called.
	 */
	@Override
	public void run() {
		try {
			String sBuffer;
			// Each line is flushed right away so output appears live. The stop flag is checked
			// only after the next line is read, so a blocked read still waits for input or end of
			// stream.
			while (((sBuffer = inBuffer.readLine()) != null) && (endFlag==false)) {
				outBuffer.write(sBuffer);
				outBuffer.write("\n");
				outBuffer.flush();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Causes this GetStream helper to stop after processing the current line.
	 */
	public void stopit() {
		// The flag is not volatile, so the reader thread may not see this write at once.
		endFlag = true;
	}
	
}
