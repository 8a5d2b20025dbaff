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
			winCmd = "echo $" + variable;
		
		String desc = null;
		String in = runCommand( winCmd);
		boolean found = false;
		String[] allLines = in.split("\n");
		for(int i = 0; i < allLines.length; i ++)
		{
			if(found)
				break;
			
			String aLine = allLines[i];
			// Splitting on "=" keeps only the text up to the next "=", so a value that itself
			// contains "=" comes back cut short. A line with no "=" gives a single token, and if
			// that token equals the name, tokens[1] throws.
			String[] tokens = aLine.split("=");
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
		// An empty value throws StringIndexOutOfBoundsException here, since len - 1 is -1.
		if(desc.charAt(len - 1) == '\r')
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
	                // Error output is read past only by count and discarded.
	                while (r > 0) 
	                {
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
        bins.close();
        bers.close();
        //Destroy the process
        ps.destroy();
        
        return tokens;
        
	}
}
