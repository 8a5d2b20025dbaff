/*
 * Formats a name as SQL identifier text, quoting it unless it is an upper-case letter followed by
 * upper-case letters, digits or underscores.
 */
package com.ibm.datatools.changecmd.db2.luw.util;

import java.util.regex.Pattern;

public class CMEModelPrimitives{
	
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
	
	private static final Pattern s_delimitedIDPattern = Pattern.compile("[A-Z][A-Z0-9_]*");

	public static String delimitedIdentifier( String data ){
		if( null == data ) return null;
		
		if( s_delimitedIDPattern.matcher( data ).matches() ) return data;
	
		final StringBuffer work = new StringBuffer( data );
		// Each quote found gets a second quote inserted before it, and pos then skips both, so
		// ab"c ends as "ab""c"; null returns null.
		for( int pos = 0; ( pos = work.indexOf("\"", pos) ) >= 0; pos += 2 ){
			work.insert( pos, '"' );
		}
		work.insert( 0, '"' );
		work.append( '"' );

		return work.toString();
	}
}
