/*
 * Copies byte streams and splits character input into SQL statements. copyStream moves bytes in
 * 4096-byte chunks until end of stream. getScript reads the whole input into memory and walks it
 * token by token with a word break iterator. It ends a statement at each semicolon token and
 * passes every other token through stripControlToken.
 */
package com.ibm.datatools.appmgmt.common.all.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.BreakIterator;
import java.util.List;
import java.util.Vector;

public class StreamUtils {

	   public static void copyStream(InputStream is, OutputStream os) throws IOException {
		      byte[] buffer= new byte[4096];
		      int bytesDownloaded= 0;
		      bytesDownloaded= is.read(buffer);
		      // Only -1 means end of stream; a zero count writes nothing and reads again. Neither
		      // stream is closed here.
		      while (bytesDownloaded >= 0) {
		         os.write(buffer, 0, bytesDownloaded);
		         bytesDownloaded= is.read(buffer);
		      }		
		   }
		   
	   public static List<String> getScript(InputStream inputStream) throws IOException {

		      // Decodes with the platform default charset.
		      InputStreamReader reader= new InputStreamReader(inputStream);
		      char[] characters= new char[1024];
		      int charactersRead= 0;
		      StringBuffer buffer= new StringBuffer();

		      while ((charactersRead= reader.read(characters)) != -1) {
		    	  buffer.append(characters,0,charactersRead);
		      }
		      // Closing the reader also closes the caller's input stream.
		      reader.close();

				//----------------------------------------------------------------------
				// get a word break iterator
				//----------------------------------------------------------------------
				java.text.BreakIterator breakIt = java.text.BreakIterator.getWordInstance() ;
				
				// walk the text token by token
				String sqlString = buffer.toString() ;
				breakIt.setText(sqlString) ;

				// add the sql statements to a vector
				int breakStartIndex= breakIt.first();
				int nextStartBreak= breakIt.next() ;
				
				StringBuffer sql = new StringBuffer();

				Vector<String> sqlScript = new Vector<String>();
				
				while ( nextStartBreak != BreakIterator.DONE ) {
					String nextString = sqlString.substring(breakStartIndex,nextStartBreak);
					
					
					// Only a token that is exactly ";" ends a statement, and the semicolon itself
					// is not kept in the stored text.
					if(nextString.equals(";")){
						sqlScript.add(sql.toString());
						sql= new StringBuffer();
					} else {
						nextString = stripControlToken(nextString) ;
						// While the buffer is empty, leading whitespace is dropped, so "a;\n b;"
						// yields "a" and "b".
						if(sql.length() == 0){
							//skip leading spaces
							sql.append(nextString.replaceAll("^\\s+",""));
						}
						else
							sql.append( nextString);
					}
					
					breakStartIndex= nextStartBreak;
					nextStartBreak= breakIt.next();
				}
				return sqlScript;
	   }
	   
		//----------------------------------------------------------------------
		// this function takes a string and replaces any unicode control
		// characters in the string with spaces.
		private static String stripControlToken( String nextString ) {
			StringBuffer nextStringBuf = new StringBuffer() ;
			for ( char nextStringChar : nextString.toCharArray() ) {
				if ( ! Character.isISOControl(nextStringChar) ) {
					nextStringBuf.append(nextStringChar);
				}
				else {
					nextStringBuf.append(" ");
				}
			}

			return nextStringBuf.toString() ;	
		}

}
