/*
 * Reads a whole text file in a given charset and writes a string to a file as UTF-8; the two
 * methods share no state.
 */
package com.ibm.datatools.dsoe.common.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public  class FileUtil {
	
	final static String className=FileUtil.class.getName();
	public static String readFile(String fileName, String charset){
		if( fileName == null ){
			return "";
		}
		
		// A null name gives an empty string, and so does any encoding or I/O failure, which is
		// traced instead of thrown.
		String s2 = "";
		try {
			
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(fileName),charset));
			StringBuffer buffer = new StringBuffer();
			String s;
			try {
				while ((s = in.readLine()) != null){
					buffer.append(s);
				    buffer.append("\n");
				}
			} finally {
				in.close();
			}
			// Every line ending becomes \n and the trim strips leading and trailing whitespace, so
			// a file holding the lines a and b returns "a\nb".
			s2 = buffer.toString().trim();
			return s2;
		} catch (UnsupportedEncodingException e) {
			Tracer.exception(0, className,"GUIUtil readFile",e);
		} catch (FileNotFoundException e) {
			Tracer.exception(0, className,"GUIUtil readFile",e);
		} catch (IOException e) {
			Tracer.exception(0, className,"GUIUtil readFile",e);
		}
		
		return s2;
	}
	
	/**
	 * Overwrites any existing file, and exceptions reach the caller; the finally block closes the
	 * stream even when writing fails.
	 */
	public static void writeFile(String fileName, String content) throws UnsupportedEncodingException, IOException{
		FileOutputStream fos = new FileOutputStream(fileName);
		try {
			fos.write(content.getBytes("UTF-8"));
		} finally {
			fos.close();
		}
	}
}
