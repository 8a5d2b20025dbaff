package com.ibm.datatools.dsws.shared;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Type:       DSWSVersion
 *
 * The DSWSVersion class is responsible for obtaining and providing access to the
 * version and build number of this product.  When the class is loaded a string version
 * of the build number is read from a resource called .version.txt.
 * If the class is unable to read this resource then the value returned
 * for the build number is unknown.
 */
public class DSWSVersion 
{

    public static final String DSWS_PRODUCT_NAME = "IBM Data Server Web Services";
    /**
     * Stays "unknown" unless the resource below is found and read.
     */
    public static String DSWS_BUILD_NUMBER = "unknown"; 
	private static final String _versionFileResource = ".version.txt";	//the resource where the build number is located
	
	//try to load the version information
	static {
			// Resolved relative to this class's package. A missing resource yields null and the
			// default value is kept.
			InputStream is = DSWSVersion.class.getResourceAsStream(_versionFileResource);
			if(is!=null) {
                try{
                    BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                    // Only the first line is used. An empty resource makes readLine return null,
                    // which then replaces "unknown".
                    DSWS_BUILD_NUMBER = br.readLine();
                    br.close();
                }catch(Exception e) {
                    // Read failures are printed only; class loading is not stopped.
                    System.err.println(e.toString());
                }
			}
	}
	public static void main(String[] args) 
	{
		System.out.println("Product Name: " +  getProductName());
		System.out.println("Build Number: " +  getBuildNumber());
	}
	/**
	 * Provides access to the product name
	 * @return the product name
	 */
	public static String getProductName()
	{
		return DSWS_PRODUCT_NAME;
	}
	
	/**
	 * Provides access to the build number
	 * @return the product build number
	 */
	public static String getBuildNumber()
	{
		return DSWS_BUILD_NUMBER;
	}
	/**
	 * Example: "IBM Data Server Web Services - build: unknown" when no version resource was read.
	 */
	public static final String getFullVersion()
	{
		StringBuilder sb = new  StringBuilder(String.valueOf(getProductName()));
		sb.append(" - build: ");
		sb.append(getBuildNumber());
		return sb.toString();
	}
}
