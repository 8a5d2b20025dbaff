/*
 * Reads a whole text resource or stream into memory and splits it into pieces at each semicolon.
 */
package com.ibm.datatools.dsoe.common.da.derbysql;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SqlLoader
{
	public static String[] readStringList(String nm) throws IOException
	{
		if (nm == null)
		{
			return null;
		}
		// A name without a leading slash is resolved relative to this class's package.
		return readStringList(SqlLoader.class.getResourceAsStream(nm));
	}

	public static String[] readStringList(InputStream fIn) throws IOException
	{
		InputStreamReader fr = new InputStreamReader(fIn);
		int c = fr.read();
		StringBuffer sb = new StringBuffer();
		while (c != -1)
		{
			sb.append((char) c);
			c = fr.read();
		}
		fr.close();
		fIn.close();
		String content = sb.toString();
		// split drops trailing empty pieces, so "a;b;" yields two elements, while empty content
		// yields one empty string.
		String[] ret = content.split(";");
		return ret;

	}
}
