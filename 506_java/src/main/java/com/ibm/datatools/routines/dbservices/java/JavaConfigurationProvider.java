/*
 * Produces one configuration-check entry that reports which Java versions are available: the
 * client JDK version and the JRE version the server reports through ClientServiceUtil. Both
 * strings are trimmed, an HTML fragment is built for the details or, when neither version is
 * known, for the recommendation, and a status is chosen. When both versions are present and
 * differ, their dot-separated numeric parts are compared left to right, and a client part higher
 * than the server's marks the pair incompatible.
 */
package com.ibm.datatools.routines.dbservices.java;

import com.ibm.datatools.project.dev.routines.configuration.check.DataConfigurationStatus;
import com.ibm.datatools.project.dev.routines.configuration.check.DataServerConfiguration;
import com.ibm.datatools.project.dev.routines.configuration.check.DataServerConfigurationFactory;
import com.ibm.datatools.project.dev.routines.configuration.check.IDataServerConfiguration;
import com.ibm.datatools.project.dev.routines.configuration.check.IDataServerConfigurationProvider;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.datatools.routines.dbservices.db.util.ClientServiceUtil;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class JavaConfigurationProvider  implements IDataServerConfigurationProvider
{
    public JavaConfigurationProvider() {
    	super();
    }
    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.project.dev.routines.configuration.check.IDataServerConfigurationProvider#getDataServerConfiguration(org.eclipse.datatools.connectivity.IConnectionProfile, java.sql.Connection)
     */
    
    @Override
    public IDataServerConfiguration getDataServerConfiguration(IConnectionProfile connProfile, Connection connection) {
    	
        // Without both a profile and a live connection no entry is produced, and callers get null.
        if(connProfile == null || connection == null) 
        {
        	return null;
        }

        IDataServerConfiguration config = new DataServerConfiguration();
        // The id is the ordinal of the JavaVersion constant written as a decimal string, so
        // reordering that enum changes the id.
        config.setId(Integer.toString(DataServerConfigurationFactory.ConfigID.JavaVersion.ordinal()));
        config.setName(RoutineResourceLoader.Configuration_Component_Java_Versions);
        config.setCategory(RoutineResourceLoader.Configuration_Category_Java);
        config.setStatus(DataConfigurationStatus.AVAIL_YES);
                
        StringBuilder buf =  new StringBuilder();
        String jdk = ClientServiceUtil.getJdkVersion();
        String jre = ClientServiceUtil.getServerJREVersion(connProfile, connection);
        // Null versions become empty strings so the length checks below can treat a missing
        // version and a blank one alike.
        jdk = (jdk == null) ? "" : jdk.trim(); //$NON-NLS-1$
        jre = (jre == null) ? "" : jre.trim();  //$NON-NLS-1$
        
        // With both versions empty the status becomes AVAIL_NO and only a recommendation is set;
        // the final branch below leaves that status unchanged because neither length is positive.
        if (jre.length() <=0  && jdk.length() <=0 ) 
        {
        	config.setStatus(DataConfigurationStatus.AVAIL_NO);
        	   
        	// No Java found: report the header and the recommended action
    		buf.append("<p>").append(RoutineResourceLoader.Configuration_Details_Java_Found_Header).append("</p>"); //$NON-NLS-1$ //$NON-NLS-2$ 
    		buf.append("\n");
    		buf.append("<p>").append(RoutineResourceLoader.Configuration_Action_Java_Versions).append("</p>"); //$NON-NLS-1$ //$NON-NLS-2$ 
    		buf.append("\n");

    		config.setRecommendation(buf.toString());
        }
        else 
        {
	        buf.append("<p>").append(RoutineResourceLoader.Configuration_Details_Java_Found_Header).append("</p>"); //$NON-NLS-1$ //$NON-NLS-2$ 
	        buf.append("\n");
	        buf.append("<table border='1'>") //$NON-NLS-1$
	    	.append("<tr>") //$NON-NLS-1$
	    	.append("<th>").append(RoutineResourceLoader.Configuration_Details_Java_Column_End).append("</th>") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	    	.append("<th>").append(RoutineResourceLoader.Configuration_Details_Java_Column_Name).append("</th>") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	    	.append("<th>").append(RoutineResourceLoader.Configuration_Details_Java_Column_Version).append("</th>") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	    	.append("</tr>"); //$NON-NLS-1$
	
	        // Each side gets a table row only when its version string is non-empty, so the table
	        // holds zero, one or two data rows.
	        if (jre.length() > 0) 
	        {
	        	buf.append("<tr>") //$NON-NLS-1$
	    		.append("<td>").append(RoutineResourceLoader.Configuration_Details_Java_Column_Server).append("</td>") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	    		.append("<td>").append("JRE").append("</td>") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	    		.append("<td>").append(jre).append("</td>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	        }
	        if (jdk.length() > 0) 
	        {
	        	buf.append("<tr>") //$NON-NLS-1$
	    		.append("<td>").append(RoutineResourceLoader.Configuration_Details_Java_Column_Client).append("</td>") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	    		.append("<td>").append("JDK").append("</td>") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	    		.append("<td>").append(jdk).append("</td>");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
	        }
	        buf.append("</table>"); //$NON-NLS-1$
	
	        config.setStatus(DataConfigurationStatus.AVAIL_YES); 	           
	        config.setDetails (buf.toString());
        }
        // The status set so far is refined here: equal strings, ignoring case, give AVAIL_YES,
        // differing strings are compared part by part, and a single known version gives
        // AVAIL_YES_PARTIAL.
        if ((jre.length() > 0 ) && (jdk.length() > 0)) 
        {
            if (!jre.equalsIgnoreCase(jdk))
            {
            	// compare from left to right to make sure client version is not 
            	// higher than server version, which would be a problem.
            	String[] jdks = jdk.split("\\."); //$NON-NLS-1$
            	String[] jres = jre.split("\\."); //$NON-NLS-1$
            	int j = 0;
            	boolean bad = false;
            	boolean releaseDiffIgnore = false;
            	// The loop stops at the shorter of the two arrays; for example jdk "1.5" against
            	// jre "1.5.0" matches in both parts and ends with neither flag set, giving
            	// AVAIL_YES_COMPATIBLE.
            	for (int i = 0; i < jdks.length && j < jres.length; i++, j++)
            	{
            		try
            		{
            			int cres = Integer.parseInt(jdks[i]);
            			int sres = Integer.parseInt(jres[j]);
            			// Example: jdk "1.6.0" against jre "1.5.0" is equal at index 0, then 6 > 5
            			// at index 1, so bad is set and the entry is AVAIL_YES_INCOMPATIBLE.
            			if (cres > sres)
            			{
            				bad = true;
            				break;
            			}
            			if (cres < sres)
            			{
            				break;
            			}
            		}
            		catch (Exception e)
            		{
            			// a non-numeric part, such as a service release suffix
            			if (i == 2)	// we want to be sure the first two tuples have numbers
            				releaseDiffIgnore = true;
            			// A parse failure ends the comparison; for example "1.5.0_sr1" fails at
            			// index 2 and sets releaseDiffIgnore, while a failure at index 0 or 1 sets
            			// no flag and gives AVAIL_YES_COMPATIBLE.
            			break;
            		}
            	}
            	// These early returns skip the partial-status branch; the details table was
            	// already stored above.
            	if (bad)
            	{
            		// client is greater than server, which is bad
                	config.setStatus(DataConfigurationStatus.AVAIL_YES_INCOMPATIBLE);            		
        			return config;
            	}
            	else if (releaseDiffIgnore)
            	{
            		// the first two numeric parts did not show a problem, assume ok
                	config.setStatus(DataConfigurationStatus.AVAIL_YES);
        			return config;
            	}
            	else
            	{
                	// Reached when a client part was lower than the server's, when all compared
                	// parts matched, or when parsing failed in the first two parts.
                	config.setStatus(DataConfigurationStatus.AVAIL_YES_COMPATIBLE);                		
            	}
            }
            else        		
            	config.setStatus(DataConfigurationStatus.AVAIL_YES); 
        } 
        else 
        {
            // Exactly one version is known here, since the both-empty case also reaches this
            // branch but fails this test.
            if ((jre.length() > 0) || (jdk.length() > 0))
            {
            	config.setStatus(DataConfigurationStatus.AVAIL_YES_PARTIAL);
            }
        }
                    
        return config;
    }

}
