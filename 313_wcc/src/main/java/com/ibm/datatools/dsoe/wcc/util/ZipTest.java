/*
 * Zips a fixed directory into a zip file, then unzips it elsewhere.
 */
package com.ibm.datatools.dsoe.wcc.util;

public class ZipTest
{

	public static void main(String[] args)
	{
		Zip.zipDirToFile(
				"D:\\exportingDir\\",
				"d:\\test.zip");
		
		Zip.unzipFileToDir(
				"d:\\test.zip",
				"D:\\test2\\");
	}

}
