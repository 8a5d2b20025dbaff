package com.ibm.datatools.metadata.discovery.thesaurus;

import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;

import java.io.BufferedInputStream;

import org.eclipse.core.runtime.Platform;

/**
 * Reads an environment variable by running a shell command and parsing what it prints.
 */
public class GetEnvVariable 
{

    public static String getSystemVariable(String variable) throws Exception
	{
		// "set" prints NAME=value lines, and the loop below picks out the line whose name matches.
		String winCmd = "cmd /c set";
		if(Platform.getOS().equals(Platform.OS_LINUX))
			winCmd = "env";
		
		String desc = null;
		String in = runCommand( winCmd);
		boolean found = false;
		String[] allLines = in.split("\n");
		for(int i = 0; i < allLines.length; i ++)
		{
			if(found)
				break;
			
			String aLine = allLines[i];
			// Splitting on the first "=" only, so a value that itself contains "=" is kept whole.
			// A line with no "=" gives a single token, and if
			// that token equals the name, tokens[1] throws.
			String[] tokens = aLine.split("=", 2);
			if(tokens[0].equals(variable))
			{
				found = true;
				desc = tokens[1];
			}
		}
		DiscoveryPlugin.getDefault().trace("Environment variable value = " +desc);
		
		if(desc == null)
			return null;

		// trim off the trailing carriage return.
		int len = desc.length();
		// An empty value has no trailing character to check.
		if(len > 0 && desc.charAt(len - 1) == '\r')
			desc = desc.substring(0, len -1);
		
		return desc;
	}
	
	public static String runCommand(String command) throws Exception
	{
		Runtime runcommand = Runtime.getRuntime();
		String tokens = "";
		
		//Start Process
        Process ps = runcommand.exec(command);

        BufferedInputStream bins = new BufferedInputStream(ps.getInputStream());
        BufferedInputStream bers = new BufferedInputStream(ps.getErrorStream());
        
        // 777 marks a process that has not finished yet
        int ex = 777;
        char b;
        while (ex == 777) 
        {
            try
            {
	            // Polls every 100 ms and drains both pipes, so the child does not block on a full
	            // buffer.
	            Thread.sleep(100);
	            //Output

                int r = bins.available();
	            if (r > 0)
	            {
	                while (r > 0) 
	                {
	                	// Each byte is cast straight to a char, so multi-byte output is not
	                	// decoded properly.
	                	b = (char)bins.read();
	                	tokens += b;
	                	r--;
	                }
	            }
	            //Error
	            r = bers.available();
	            if (r > 0)
	            {
	                // Error output is read and discarded.
	                while (r > 0) 
	                {
	                    bers.read();
	                    r--;
	                }
	            }
	            //Check if process has finished; throws while it is still running
	            ex = ps.exitValue();
            }
            catch (Exception e) 
            {
}
        }
        // Read any output left after the process finished.
        int c;
        while ((c = bins.read()) != -1)
        	tokens += (char)c;
        bins.close();
        bers.close();
        //Destroy the process
        ps.destroy();
        
        return tokens;
        
	}
}
