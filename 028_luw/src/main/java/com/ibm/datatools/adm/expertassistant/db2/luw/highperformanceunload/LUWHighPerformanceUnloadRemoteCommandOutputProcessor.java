/*
 * Sets a success flag and a warning flag for a finished db2hpu run by matching regular expressions
 * against the command's text output. Each pattern requires "db2hpu" to appear somewhere before the
 * message it looks for. Error messages are identified by INZ codes ending in E or F, INZU366I,
 * "not found", or the Windows "not recognized" message, and warnings by INZ codes ending in W. The
 * flags are reset on every call, so isSuccessful and hasWarning reflect only the last output
 * processed.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.highperformanceunload;

import com.ibm.datatools.cmdexec.RemoteCommandOutput;
import com.ibm.datatools.core.runner.clp.script.execution.preferences.IRemoteCommandOutputProcessor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LUWHighPerformanceUnloadRemoteCommandOutputProcessor implements IRemoteCommandOutputProcessor 
{
	private boolean warning = false;
	private boolean success = true;
	
	@Override
	public void processRemoteCommandOutput(RemoteCommandOutput remoteCommandOutput) 
	{
		this.success = true;
		this.warning = false;
		
		RemoteCommandOutput commandOutput = remoteCommandOutput;
		// matches() must consume the whole string, hence the \p{ASCII}* on both sides. Any
		// character outside ASCII in the output makes every pattern fail.
		Pattern errorPattern1 = Pattern.compile("\\p{ASCII}*db2hpu\\p{ASCII}*INZ[A-Z][0-9]{3}[EF]\\p{ASCII}*"); //$NON-NLS-1$
		Matcher errorPatternMatcher1 = errorPattern1.matcher(commandOutput.toString());
		Pattern errorPattern2 = Pattern.compile("\\p{ASCII}*db2hpu\\p{ASCII}*INZU366I\\p{ASCII}*"); //$NON-NLS-1$
		Matcher errorPatternMatcher2 = errorPattern2.matcher(commandOutput.toString());
		Pattern errorPattern3 = Pattern.compile("\\p{ASCII}*db2hpu\\p{ASCII}*not[ -]found\\p{ASCII}*"); //$NON-NLS-1$
		Matcher errorPatternMatcher3 = errorPattern3.matcher(commandOutput.toString());
		Pattern errorPattern4 = Pattern.compile("\\p{ASCII}*db2hpu\\p{ASCII}* is not recognized as an internal or external command\\p{ASCII}*"); //$NON-NLS-1$
		Matcher errorPatternMatcher4 = errorPattern4.matcher(commandOutput.toString());
		
		Pattern warningPattern = Pattern.compile("\\p{ASCII}*db2hpu\\p{ASCII}*INZ[A-Z][0-9]{3}W\\p{ASCII}*"); //$NON-NLS-1$
		Matcher warningMatcher = warningPattern.matcher(commandOutput.toString());
		
		// A warning is recorded only when no error pattern matches. In that branch success stays
		// true even if the output itself reports failure, because the else-if is then skipped.
		if(warningMatcher.matches() && !errorPatternMatcher1.matches() && !errorPatternMatcher2.matches() && !errorPatternMatcher3.matches() && !errorPatternMatcher4.matches())
		{
			this.warning = true;
		}
		else if(!commandOutput.isSuccessful() || errorPatternMatcher1.matches() || errorPatternMatcher2.matches() || errorPatternMatcher3.matches() || errorPatternMatcher4.matches())
		{
			this.success = false;
		}
	}
	
	@Override
	public boolean isSuccessful() 
	{
		return this.success;
	}
	
	@Override
	public boolean hasWarning() 
	{
		return this.warning;
	}
}
