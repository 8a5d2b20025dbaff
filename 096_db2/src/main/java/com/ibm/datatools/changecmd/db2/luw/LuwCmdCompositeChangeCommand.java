/*
 * Groups command-line change commands into one command that runs them in list order or in parallel
 * on a small thread pool. It merges their output into a single result that keeps the highest
 * return code. Connection and attach needs come from the first contained command that reports
 * them. Its pkeys are gathered from the contained commands. In parallel mode, ParallelJob workers
 * put each result into a shared container under the job's monitor, and execute reads them back in
 * the order the jobs were submitted.
 */
package com.ibm.datatools.changecmd.db2.luw;

import com.ibm.datatools.changecmd.db2.RequiresConnection;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommandResult;
import com.ibm.dbtools.changecmd.ChangeCommandResultImpl;
import com.ibm.dbtools.common.util.das.DASCommand;
import com.ibm.dbtools.common.util.das.DB2DASCommand;
import com.ibm.dbtools.common.util.thread.IdOutputContainer;
import com.ibm.dbtools.common.util.thread.JobMonitor;
import com.ibm.dbtools.common.util.thread.RunnableJob;
import com.ibm.dbtools.common.util.thread.ThreadPoolManager;
import com.ibm.dbtools.common.util.thread.TimeLimitException;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * This class implements ILuwCompositeChangeCommand to provide support for all
 * Luw specific features of a CompositeChangeCommand.
 * 
 */
public class LuwCmdCompositeChangeCommand extends LuwCmdChangeCommand implements ILuwCompositeChangeCommand {
	public static String copyright() { return Copyright.IBM_COPYRIGHT; }
	// Thread pool bounds for parallel execution
	private static final int MAX_THREADS = 5;
	private static final int MIN_THREADS = 0;
	
	/**
	 * The order of this list sets the serial run order, the order of the merged output and the
	 * order of the DAS command text.
	 */
	protected List<ChangeCommand> changeCommands = new ArrayList<ChangeCommand>();
	/**
	 * Only stored and returned here; execute does not read it.
	 */
	protected boolean isExecutionSeparate = false;
	protected boolean isExecutionParallel = false;
	/**
	 * Each composite gets its own pool, which is reused across calls to execute.
	 */
	protected ThreadPoolManager poolManager = new ThreadPoolManager(MIN_THREADS, MAX_THREADS);
	/**
	 * Shared with every ParallelJob: each job files its result under its monitor, and execute then
	 * fetches it with that same monitor.
	 */
	private IdOutputContainer outContainer = new IdOutputContainer();

	public LuwCmdCompositeChangeCommand () {
		super();
	}

	public LuwCmdCompositeChangeCommand (ChangeCommand changeCmd) {
		super();
		changeCommands.add(changeCmd);
	}

	public void addChangeCommand(ChangeCommand changeCommand) {
		changeCommands.add(changeCommand);
	}

	public boolean requiresConnect() {
		for (ChangeCommand next : getChangeCommands()) {
			if (next instanceof RequiresConnection) {
				// The first command that knows about connections decides
				return (((RequiresConnection)next).requiresConnect());
			}
		}
		// A list with no RequiresConnection command, including an empty list, needs no connection.
		return false;
	}	

	public boolean requiresAttach() {
		for (ChangeCommand next : getChangeCommands()) {
			if (next instanceof RequiresConnection) {
				// The first command that knows about connections decides
				return (((RequiresConnection)next).requiresAttach());
			}
		}
		// As with requiresConnect, when no command reports its needs, no attach is needed.
		return false;
	}	

	/*
	 * Executes the contained commands, in parallel or one after another, and
	 * combines their output; the highest return code is kept.
	 */
	public ChangeCommandResult execute(IConnectionProfile connProfile) {
		ChangeCommandResult result = null;
		int finalRc = 0;
		StringBuffer outBuffer = new StringBuffer();
		try {
			if(isExecutionParallel) {			
				// Monitors are stored in submission order, so monitors[i] belongs to
				// changeCommands.get(i) when the output is built.
				JobMonitor[] monitors = new JobMonitor[changeCommands.size()];
				int i = 0;
				for (ChangeCommand cmd : changeCommands) {
					monitors[i++] = poolManager.submit((RunnableJob) new ParallelJob(cmd, connProfile, outContainer));
				}
				// Results are read only after the pool has been quiesced.
				poolManager.quiesce(0);
				
				i = 0;
				for (JobMonitor monitor : monitors) {					
					Object output = outContainer.aquire(monitor);
					// Output that is not a ChangeCommandResult adds nothing, but i still moves
					// forward so later monitors stay matched to their commands.
					if (output instanceof ChangeCommandResult) {
						ChangeCommandResult ccOutput = (ChangeCommandResult) output;
						if (ccOutput.getReturnCode() > finalRc) {
							finalRc = ccOutput.getReturnCode();
						}
						
						outBuffer.append(changeCommands.get(i).toString()).append("\n");
						outBuffer.append(ccOutput.getResult()).append("\n");
					}
					i++;
				}
			}
			else {

				for (ChangeCommand cmd : changeCommands) {
					ChangeCommandResult tempResult = cmd.execute(connProfile);
					if (tempResult.getReturnCode() > finalRc)
						finalRc = tempResult.getReturnCode();
					 
					outBuffer.append(cmd.toString()).append("\n");
					outBuffer.append(tempResult.getResult()).append("\n");
				}
			}	
			// If three commands return codes 0, 4 and 8, finalRc is 8, and the text holds each
			// command followed by its output.
			result = new ChangeCommandResultImpl(finalRc, outBuffer.toString());	
		}
		catch (InterruptedException e) {
			// An interrupted or timed-out wait gives a result built from the exception, and any
			// output gathered so far is dropped.
			result = new ChangeCommandResultImpl(e);	
		}
		catch (TimeLimitException e) {
			result = new ChangeCommandResultImpl(e);	
		}
		
		return result;
	}
	
	public List<ChangeCommand> getChangeCommands() {
		return changeCommands;
	}
	
	public boolean getExecutionSeparately() {
		return isExecutionSeparate;
	}
	
	public boolean getExecutionParallel() {
		return isExecutionParallel;
	}

	public PKey pkey() {
		// A composite has no key of its own; callers that sort use pkeys().
		return null;
	}

	//	Return the pkeys of the commands contained in this command
	//	so as to enable the sorting of commands if needed.
	public Collection<PKey> pkeys() {
		// Keys are concatenated in command order, and duplicates are kept.
		Collection<PKey> result = new ArrayList<PKey>();
		for (ChangeCommand cc : changeCommands ) {
			result.addAll(cc.pkeys());
		}
		return result;
	}

	public int priority() {
		return 0;

	}

	public int priority(Object data) {
		return 0;
	}

	public void removeChangeCommand(ChangeCommand changeCommand) {
		// List.remove(Object) drops only the first element equal to the argument and does nothing
		// if there is none.
		changeCommands.remove(changeCommand);
	}

	public void setExecutionSeparately(boolean isExecutionSeparate) {
		this.isExecutionSeparate = isExecutionSeparate;
	}

	public void setExecutionParallel(boolean isExecutionParallel) {
		this.isExecutionParallel = isExecutionParallel;
	}

	public DASCommand getDASCommand() {
		DB2DASCommand cmd = new DB2DASCommand();
		// The DAS command receives each contained command's text, one entry per command, in list
		// order.
		for (ChangeCommand cc : changeCommands) {
			cmd.addCommand (cc.toString());
		}
		return cmd;
	}
	
	public String toString () {
		StringBuffer buf = new StringBuffer();
		for (ChangeCommand cc : changeCommands) {
			buf.append(cc.toString()).append("\n");
		}
		// Each command ends with a newline and one more is added, so an empty composite yields
		// "\n".
		return buf.append("\n").toString();
	}
	
	public void accept(LuwCmdChangeCommandVisitor visitor, Object argument) {
		// Double dispatch lets the visitor choose its overload for the composite type.
		visitor.visit(this, argument);
	}
	
	protected class ParallelJob implements RunnableJob {
		private ChangeCommand command;
		private IConnectionProfile connProfile;
		private IdOutputContainer outContainer;
		
		public ParallelJob (ChangeCommand cmd, IConnectionProfile connProfile, IdOutputContainer outContainer) {
			this.command = cmd;
			this.connProfile = connProfile;
			this.outContainer = outContainer;
		}
		
		/* (non-Javadoc)
		 * @see com.ibm.dbtools.common.util.thread.RunnableJob#run(com.ibm.dbtools.common.util.thread.JobMonitor)
		 */
		public void run(JobMonitor monitor) {
			// Filing the result under this job's monitor lets execute find it with the monitor
			// returned by submit.
			outContainer.submit(monitor, command.execute(connProfile));
		}
	}
}
