package com.ibm.pdq.tools.internal;

import com.ibm.pdq.runtime.exception.DataRuntimeException;
import com.ibm.pdq.runtime.exception.ExceptionFactory;
import com.ibm.pdq.runtime.internal.Configuration;
import com.ibm.pdq.runtime.internal.resources.Messages;
import com.ibm.pdq.tools.ManageRepository;
import com.ibm.pdq.tools.Tool;
import com.ibm.pdq.tools.internal.optionsProcessing.ArtifactOptionsSet;
import com.ibm.pdq.tools.internal.optionsProcessing.Help;
import com.ibm.pdq.tools.internal.optionsProcessing.OptionsProcessor;
import com.ibm.pdq.tools.internal.optionsProcessing.PossibleArgs;
import com.ibm.pdq.tools.internal.optionsProcessing.PossibleArgs.PredefinedOptionValues;
import com.ibm.pdq.tools.internal.repository.ManageRepositoryImpl;

import java.io.PrintWriter;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.regex.Pattern;

/**
 * Base class for the pureQuery command line utilities. Processes the artifacts and prints the results.
 */
public abstract class PureQueryUtility {
		
	
	/** Exit/return code for success. Value will be zero. */
	public static final int RESULT_SUCCESS = 0;
	
	/** Exit/return code for some artifacts being skipped. */
	public static final int RESULT_MR_SKIP = 0x1F;
	  
	/** Exit/return code for successfully completing but with some warnings. */
	public static final int RESULT_COMPLETED_WITH_WARNINGS = 0x3F;
	  
	/** Exit/return code for successfully completing but with some errors. */
	public static final int RESULT_COMPLETED_WITH_ERRORS = 0x7F;
	  
	/** Exit/return code for failure returned when a failure occurs. */
	public static final int RESULT_FAILURE = 0xFF; /* 0xFF is 255 */
	
	/** The tool that this will run. */
	protected final Tool tool_;

	/** Whether or not the call to this utility will create a database connection. */
	protected final boolean utilityWillCreateADatabaseConnection_;

	/** The location where messages will be written. */
	protected final PrintWriter printWriter_;
	
	/** User input which auto-generates the package version number.  **/
	public static final String packageVersionAuto_ = "AUTO"; //$NON-NLS-1$
	
	/** Denotes whether the main method was called. */
	protected boolean calledMainMethod_ = false;

	/**
	 * The constructor for this class.
	 * 
	 * @param tool						the PureQueryUtility that will be running
	 * @param utilityWillCreateADatabaseConnection	whether or not the caller will create a database connection
	 * @param printWriter				where all messages are written
	 */
	protected PureQueryUtility(Tool tool, boolean utilityWillCreateADatabaseConnection, PrintWriter printWriter) {
		tool_ = tool;
		utilityWillCreateADatabaseConnection_ = utilityWillCreateADatabaseConnection;
		// A null writer falls back to standard output with auto-flush on, so each println reaches
		// the console at once.
		printWriter_ = null != printWriter ? printWriter : new PrintWriter(System.out, true);
	}
	
	/**
	 * Implements the behavior of the main method.
	 * 
	 * @param args the arguments for main
	 * @return the return/exit value
	 */
	public int mainImpl(String[] args) {
		
		// While this flag is true, processAll leaves logger cleanup to the finally block below.
		// Cleanup then runs once, after the exit value is known.
		calledMainMethod_ = true;
		
		// Assigned in both the try and the catch. mainImpl passes false to getReturnValue, so
		// warnings alone never change the exit code.
		int exitValue;
		try {
			// Print the product and copyright info
			Configuration.printProductNameAndCopyrightInformation(printWriter_);
		
			// Process all of the artifacts
			UtilityResults utilityResults = processAll(args);

			// Determine what value to return
			exitValue = utilityResults.getReturnValue(false);
		}
		
		// Check for unexpected failure.
		catch (Throwable t) {
			
			// Log the message.
			try {
				// The logger may not exist yet if the failure came before options configured it. A
				// failure while logging is printed, and the original message is still shown below.
				if (ToolsLogger.getLogger() != null) {
					ToolsLogger.getLogger().log(Level.SEVERE, t.getMessage());
				}
			}
			catch (Exception ex) {
				
				// Print that stack trace.
				ex.printStackTrace(printWriter_);
			}
			
			//Print the message
			printMessageLineAndLog(t.getMessage());
			
			// Show the stack trace.
			t.printStackTrace(printWriter_);
			
			// Any throwable that escapes processing, errors included, ends the run with 255.
			exitValue = RESULT_FAILURE;
		}
		finally {	
			
			// A failure during cleanup is only printed, so the exit value computed above is still
			// returned.
			try {
				// Close all handlers
				ToolsLogger.cleanupLoggerAndDetachDriverManagerLogAndConnectionLog((Connection) null);	
			}
			catch (Throwable t) {
				t.printStackTrace(printWriter_);
			}
			
			// Set this back to false.
			calledMainMethod_ = false;
		}

		return exitValue;
	}
	
	/**
	 * Masks the values of options such as passwords in the system properties that may be seen while the utility is running.
	 */
	public static void hidePasswordInSystemProps() {
		// The launching command line is read from the "sun.java.command" system property. When
		// that property is absent or empty, nothing is masked and the property is left untouched.
		String commandProp = System.getProperty("sun.java.command"); //$NON-NLS-1$
		if (commandProp != null && commandProp.length() > 0) {
			boolean addedSpaceToCommandProp = false;
			String commandPropLowerCase = commandProp.toLowerCase();
			for (PossibleArgs option : PossibleArgs.getAllOptionsWhichMaskUserValueInOutput()) {
				// The presence check uses the full external name, lower-cased on both sides. This
				// is case-insensitive like the CASE_INSENSITIVE pattern used for the replacement.
				int start = commandPropLowerCase.indexOf(option.externalOptionName().toLowerCase());
				if (start > -1) {
					if (!addedSpaceToCommandProp) {
						// The space is appended once, before the first replacement. An option
						// named last on the command line with no value after it still finds the
						// whitespace the pattern requires, so it is masked too.
						commandProp = commandProp + " "; //$NON-NLS-1$
						addedSpaceToCommandProp = true;
					}
					// The pattern matches the option name without its dash, then one or more
					// spaces, tabs or newlines, then the next run of non-space characters. With a
					// name "opt", "x -opt abc -y" becomes "x -opt ***** -y". The dash stays
					// because it lies outside the match, and every occurrence is replaced, not
					// only the first.
					String expr = option.externalOptionNameWithoutDash() + "[ \t\n]+[^ ]*"; //$NON-NLS-1$
					String substitute = option.externalOptionNameWithoutDash() + " *****"; //$NON-NLS-1$
					commandProp = Pattern.compile(expr, Pattern.CASE_INSENSITIVE).matcher(commandProp).replaceAll(substitute);
				}
				// The property is written back on every pass of the loop, so after the loop it
				// holds the replacements for all matching options.
				System.setProperty("sun.java.command", commandProp); //$NON-NLS-1$
			}
		}
	}
	
	/**
	 * The type of results possible for processing an artifact.
	 */
	public static enum UtilityResultType {
	
		/** For when processing is successful (this indicates that no errors or warnings occurred). */
		SUCCESS,
		
		/** For when artifact is skipped. */
		SKIP,
		
		/** Specifically for when some artifacts were skipped. */
		MR_SKIP,
		
		/** For when processing completed but there were some warnings. */
		COMPLETED_WITH_WARNINGS,
		
		/** For when processing completed but there were some errors. */
		COMPLETED_WITH_ERRORS,
		
		/** For when processing failed (this includes failure to run the utility). */
		FAILURE;
		
		/**
		 * Returns the UtilityResultType which indicates the worse result.
		 * <p>For example, if type1 is SKIP and type2 is FAILURE, then FAILURE would be returned.</p>
		 * 
		 * @param type1 the first of two result types being compared
		 * @param type2 the second of two result types being compared
		 * @return the result type which indicates having the worse result of the ones given
		 */
		public static UtilityResultType returnWorseType(UtilityResultType type1, UtilityResultType type2) {
			// The comparison relies on the declaration order of the constants: a constant declared
			// later counts as worse, so reordering the constants changes which result wins. For
			// equal types, type2 is returned. SKIP with FAILURE gives FAILURE, and SUCCESS with
			// MR_SKIP gives MR_SKIP.
			return 0 < type1.compareTo(type2) ? type1 : type2;
		}
	}
	
	/**
	 * Class for keeping track of the results for processing a single artifact.
	 */
	public static class UtilityResult {
		
		/** The type of result that processing of a single artifact had. */
		public UtilityResultType utilityResultType;
		
		/**
		 * Class for keeping track of the results for processing a single artifact.
		 * 
		 * @param utilityResultType the result type that this single artifact processing had
		 */
		public UtilityResult(UtilityResultType utilityResultType) {
			this.utilityResultType = utilityResultType;
		}
		
		/**
		 * The message for the reason for the result.
		 * <p>This can be null (this will typically be the case for SUCCESS, for example).</p> 
		 */
		public String reason = null;

		/**
		 * The generated code.
		 * <p>This can be null if this single artifact processing run did not generate it.</p> 
		 */
		public String generatedCode = null;
		
		/**
		 * The number of input packages that contained the processed artifact.
		 * <p>This can be null if this single artifact processing did not require this information (and therefore does not know it).</p> 
		 */
		public Integer inputPackageCount = null;
		
		/**
		 * Returns whether this result has indicated a successful completion or not.
		 * <p>Skipping an artifact is considered successful.</p>
		 * 
		 * @return whether this indicates a successful completion or not
		 */
		public boolean noFailures() {
			
			// COMPLETED_WITH_ERRORS and FAILURE are the only types that count as failures here.
			switch (utilityResultType) {
				case SUCCESS:
				case COMPLETED_WITH_WARNINGS:
				case SKIP:
				case MR_SKIP:
					return true;
				default:
					return false;
			}
		}
	}

	/**
	 * Class for keeping track of the results for the processing of all artifacts.
	 */
	public static class UtilityResults {

		/**
		 * Used to keep track of how many of each result type there was.
		 */
		private Map<UtilityResultType, Integer> counts = new HashMap<UtilityResultType, Integer>();

		/** 
		 * Records whether a general failure occurred other than a failure for an individual artifact. 
		 * <p>Usually something such as a failure to initialize a resource for processing the overall command.</p> 
		 */
		public boolean generalFailure = false;

		/**
		 * If generated code needed to be recorded, then this will contain that code.
		 * <p>This can be null if no generated code needed to be recorded.</p> 
		 */
		public String generatedCode = null;
		
		/**
		 * The constructor for this class.
		 */
		public UtilityResults() {
			// Every type is seeded with zero so getNumber and addResult can unbox counts.get
			// without a null check. The map size also always equals the number of constants, which
			// printResults compares with six.
			for (UtilityResultType utilityResultType : UtilityResultType.values()) {
				counts.put(utilityResultType, 0);
			}
		}
		
		/**
		 * Returns whether this result has indicated a successful completion or not.
		 * <p>Skipping an artifact is considered successful.</p>
		 * 
		 * @return whether this indicates a successful completion or not
		 */
		public boolean noFailures() {

			// A general failure counts as a failure even when no artifact result was ever added.
			if (generalFailure) {
				return false;
			}
			
			for (Map.Entry<UtilityResultType, Integer> result : counts.entrySet()) {
				
				switch (result.getKey()) {
					case SUCCESS:
					case COMPLETED_WITH_WARNINGS:
					case SKIP:
					case MR_SKIP:
						continue;
					default:
						// A failure type counts only when at least one result of that type was
						// added; the seeded zeros do not.
						if (0 < result.getValue()) {
							return false;
						}
						continue;
				}
			}
			
			return true;
		}
		
		/**
		 * Determines the value that can be returned for an exit/return value based on what values in this result.
		 * 
		 * @param includeCompletedWithWarnings whether to take into account COMPLETED_WITH_WARNINGS in returning a value or not
		 * @return the value that can be returned for an exit/return value based on what the value in info there
		 */
		public int getReturnValue(boolean includeCompletedWithWarnings) {

			// Precedence, highest first: a general failure or any FAILURE gives 255, then any
			// COMPLETED_WITH_ERRORS gives 127. Next, COMPLETED_WITH_WARNINGS gives 63 only when
			// the caller asks for it, then MR_SKIP gives 31, else 0. SKIP never changes the value.
			// For example, counts of 3 SUCCESS, 1 COMPLETED_WITH_WARNINGS and 2 MR_SKIP give 31
			// when includeCompletedWithWarnings is false and 63 when it is true.
			if (generalFailure || 0 < getNumber(UtilityResultType.FAILURE)) {
				return RESULT_FAILURE;
			}
			
			if (0 < getNumber(UtilityResultType.COMPLETED_WITH_ERRORS)) {
				return RESULT_COMPLETED_WITH_ERRORS;
			}

			if (includeCompletedWithWarnings && 0 < getNumber(UtilityResultType.COMPLETED_WITH_WARNINGS)) {
				return RESULT_COMPLETED_WITH_WARNINGS;
			}

			if (0 < getNumber(UtilityResultType.MR_SKIP)) {
				return RESULT_MR_SKIP;
			}

			return RESULT_SUCCESS;
		}
		
		/**
		 * Adds a UtilityResult to be included in this result.
		 * 
		 * @param utilityResult the result to add
		 */
		public void addResult(UtilityResult utilityResult) {
			
			// The count is raised before the generated-code check, so a result that then triggers
			// the exception below is still counted. counts.get cannot return null for a constant
			// because the constructor seeded every type with zero.
			counts.put(utilityResult.utilityResultType, counts.get(utilityResult.utilityResultType) + 1);
			
			// At most one result in a run may carry generated code. A second non-null code throws
			// rather than overwriting the first.
			if (null != generatedCode && null != utilityResult.generatedCode) {
				throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly("ERR_GENERATED_CODE_NOT_RECORDED_CORRECTLY", null, 10810); //$NON-NLS-1$
			}
			
			if (null != utilityResult.generatedCode) {
				generatedCode = utilityResult.generatedCode;
			}
		}

		/**
		 * Returns the number of items that had the given type of result.
		 * 
		 * @param utilityResultType the type of result to return the number of
		 * @return the number of items that had the given type of result
		 */
		public int getNumber(UtilityResultType utilityResultType) {
			// Seeded in the constructor, so any constant maps to a count; a null type fails on
			// unboxing.
			return counts.get(utilityResultType);
		}
		
		/**
		 * Returns the number of items that were processed, regardless of the result.
		 * 
		 * @return the number of items that were processed, regardless of the result
		 */
		public int getTotalItemsProcessed() {
			
			// The total includes both kinds of skip, so a run that only skipped artifacts does not
			// show the nothing-specified message.
			int sum = 0;
			for (Map.Entry<UtilityResultType, Integer> count : counts.entrySet()) {
				sum += count.getValue();
			}
			
			return sum;
		}
		
		/**
		 * Returns the number of different result types that are being counted.
		 * 
		 * @return the number of different result types
		 */
		protected int getNumberOfTypesOfResults() {
			return counts.size();
		}
	}

	/**
	 * Processes all of the artifacts in the given location.
	 * <p>This will be all of the artifacts which can be processed by this class in a single command line.</p>
	 * 
	 * @param args the arguments from the command line
	 * @return the result
	 */
	public UtilityResults processAll(String[] args) {
		
		// The results object exists before any parsing, so the finally block always has something
		// to print and the caller always gets a value, even when every step fails.
		UtilityResults utilityResults = new UtilityResults();
		
		//Options and artifacts specified on the command line.
		ArtifactOptionsSet commandLineArtifactOptionsSet = null;
		
		//Options and artifacts to use for processing.
		ArtifactOptionsSet[] artifactOptionsSets = null;
				
		// Per-artifact failures are absorbed by processSingleArtifactAndPrintResult, which is
		// called with throwExceptions false. Only throwables from option parsing, building the
		// sets or tallying reach the catches below.
		try {

			// Process all of the command line options
			commandLineArtifactOptionsSet = OptionsProcessor.getArtifactOptionsSetAndConfigureLogger(tool_, args, OptionsProcessor.TypeOfOptions.COMMAND_LINE, null, utilityWillCreateADatabaseConnection_);

			// Check to see if the user asked for help
			if (commandLineArtifactOptionsSet.isHelpRequested()) {

				// Print the help
				Help.displayHelp(tool_, printWriter_);
			}
			
			else if (!commandLineArtifactOptionsSet.checkIfOptionsAreValidAndLogWarningsForOptionsThatWillBeIgnored()) {
				// Invalid command-line options stop the run before any artifact set is built.
				// artifactOptionsSets stays null, so printResults prints no summary, and the
				// failure is reported against the command-line set alone.
				utilityResults.generalFailure = true;
				printFailure(null, null, commandLineArtifactOptionsSet);
			}

			else {
							
				//Now get all of the ArtifactOptionsSet objects.
				artifactOptionsSets = OptionsProcessor.getAllArtifactOptionsSetsAndConfigureLogger(commandLineArtifactOptionsSet, utilityWillCreateADatabaseConnection_, null);
							
				//Process each ArtifactOptionsSet.
				for (ArtifactOptionsSet artifactOptionsSet : artifactOptionsSets) {
								
					//Process a single artifact
					UtilityResult utilityResult = processSingleArtifactAndPrintResult(artifactOptionsSet, false);
					
					//Tally up the total number.
					utilityResults.addResult(utilityResult);
				}
			}
		}
		catch (DataRuntimeException dre) {
			// artifactOptionsSets is still null here when the failure happened during command-line
			// parsing. printFailure and getMessageForFailure both accept a null array.
			utilityResults.generalFailure = true;
			printFailure(dre, null, artifactOptionsSets);
		}
		catch (Throwable t) {
			utilityResults.generalFailure = true;
			// Anything other than a DataRuntimeException is wrapped with the tool's failure
			// message so it prints the same way.
			DataRuntimeException dre = ExceptionFactory.createDataRuntimeExceptionForToolsOnly(getMessageForFailure(artifactOptionsSets), t, 10777);
			printFailure(dre, null, artifactOptionsSets);
		}
		finally {
			
			// Each finally step has its own try. A failure while printing the summary then does
			// not skip the flush or the logger cleanup.
			try {
				
				// Print the results of all the commands
				printResults(utilityResults, artifactOptionsSets);
				
			}
			catch (Throwable t) {
				printMessageLineAndLog(getMessageForFailure(artifactOptionsSets));
				t.printStackTrace(printWriter_);
			}
	
			try {
				// flush stream to display failure information
				printWriter_.flush();
			}
			catch (Throwable t) {
				printMessageLineAndLog(getMessageForFailure(artifactOptionsSets));
				t.printStackTrace(printWriter_);
			}
			
			try {
				// When mainImpl is driving the run, it cleans up itself after computing the exit
				// value. Only a direct caller of processAll gets cleanup here.
				if (!calledMainMethod_) {
					ToolsLogger.cleanupLoggerAndDetachDriverManagerLogAndConnectionLog((Connection) null);
				}
			}
			catch (Throwable t) {
				t.printStackTrace(printWriter_);
			}
		}
		
		// Failures are reported through generalFailure and the counts rather than by throwing.
		return utilityResults;
	}
	
	/**
	 * Processes the artifact specified in the artifactOptionsSet, prints the result, and returns the result.
	 * <p>This method does not throw exceptions unless throwExceptions is true.
	 * If anything unexpected happens, a stack trace is printed and a result of FAILURE is returned.</p>
	 * 
	 * <p>Even though this method doesn't throw an exception, it does log and print all exceptions.</p>
	 * 
	 * @param artifactOptionsSet 	contains the artifact to process
	 * @param throwExceptions     	whether to process any exceptions by throwing them or printing a message/stack trace and then returning
	 * @return the result type
	 */
	protected UtilityResult processSingleArtifactAndPrintResult(ArtifactOptionsSet artifactOptionsSet, boolean throwExceptions) {
		
		// Starts as FAILURE, so if anything throws before a result is produced, the catch below
		// reports a failure on this same object.
		UtilityResult utilityResult = new UtilityResult(UtilityResultType.FAILURE);
		
		DataRuntimeException thrownDataRuntimeException = null;
		
		try {
			// Print horizontal line to divide the artifacts.
			printHorizontalLine();
			
			// Print the header for the artifact.
			printSingleArtifactStart(artifactOptionsSet);
			
			// An artifact of a type this tool does not handle is counted as SKIP. SKIP counts as
			// no failure and never affects the exit value.
			if (!artifactOptionsSet.isArtifactToProcessValidForThisTool()) {
				utilityResult = new UtilityResult(UtilityResultType.SKIP);
				
				String ignoreMessage = getMessageForWrongArtifactType(tool_);
				
				utilityResult.reason = ignoreMessage;
			}

			//Determine the result
			else if (!artifactOptionsSet.checkIfOptionsAreValidAndLogWarningsForOptionsThatWillBeIgnored()) {
				// Invalid per-artifact options give a FAILURE whose reason is the options' error
				// text.
				utilityResult = new UtilityResult(UtilityResultType.FAILURE);
					
				utilityResult.reason = artifactOptionsSet.getErrorMessages(false, false, artifactOptionsSet.getArtifactName());
			}
							
			else {			
				
				// The options are marked as used only around the call to processSingleArtifact.
				// The finally marks them unused on every path, so on success the reset runs twice.
				try {
					// Log a message that we are starting to process the artifact.
					printMessageLineAndLog(Messages.getText("MSG_STARTING_TO_PROCESS_OPTIONS", artifactOptionsSet.getAllOptionsAndArtifactsAsString(false))); //$NON-NLS-1$

					// Log that we are processing this artifact.
					logSingleArtifactStartOrEnd(true, artifactOptionsSet);
					
					// Record that these are the options that are being used
					artifactOptionsSet.recordOptionsAndArtifactsUsed(true);

					// Process the artifact.
					utilityResult = processSingleArtifact(artifactOptionsSet);
					
					// Record that these are the options that are not being used (or at least may not be) after processing
					artifactOptionsSet.recordOptionsAndArtifactsUsed(false);
					
					// Log the completion that we are processing this artifact.
					logSingleArtifactStartOrEnd(false, artifactOptionsSet);
				}
				catch (DataRuntimeException dre) {
					// The exception is kept rather than thrown, so the result is printed first
					// and, when throwExceptions is true, thrown afterwards.
					utilityResult = new UtilityResult(UtilityResultType.FAILURE);
					thrownDataRuntimeException = dre;
				}
				catch (Throwable t) {
					utilityResult = new UtilityResult(UtilityResultType.FAILURE);
					// A throwable that is not a DataRuntimeException is wrapped with this
					// artifact's failure message so it prints the same way.
					thrownDataRuntimeException = ExceptionFactory.createDataRuntimeExceptionForToolsOnly(getMessageForFailure(artifactOptionsSet), t, 10800);
				}
				finally {
					// Record that these are the options that are not being used (or at least may not be) after processing regardless of the result
					artifactOptionsSet.recordOptionsAndArtifactsUsed(false);
				}
			}
			
			//Print the results
			switch (utilityResult.utilityResultType) {
			
				case SUCCESS:
					printSuccess(artifactOptionsSet, utilityResult);
					break;
				case COMPLETED_WITH_WARNINGS:
					printCompletedWithWarnings(artifactOptionsSet, utilityResult);
					break;
				case COMPLETED_WITH_ERRORS:
					printCompletedWithErrors(artifactOptionsSet, utilityResult);
					break;
				case FAILURE:
					printFailure(thrownDataRuntimeException, utilityResult, artifactOptionsSet);
					break;
				case SKIP:
				case MR_SKIP:
					printSkipped(artifactOptionsSet, utilityResult);
					break;
				default:
					// The enum has no other constant at present. This throws for a type added
					// later without a print branch, and the outer catch turns it into FAILURE.
					throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", tool_), null, 10801); //$NON-NLS-1$
			}
			
			// show details if requested
			if (artifactOptionsSet.getOptionValueBoolean(PossibleArgs.SHOW_DETAILS)) {
				// Details are printed for every result type, skips and failures included, after
				// the result lines.
				printShowDetails(artifactOptionsSet, utilityResult);
			}
		}
		catch (Throwable t) {
			
			// The existing result is changed in place rather than replaced, so a reason or
			// generated code already set on it is kept. Any exception captured earlier is replaced
			// by the one caught here.
			utilityResult.utilityResultType = UtilityResultType.FAILURE;
			
			thrownDataRuntimeException = t instanceof DataRuntimeException ? ((DataRuntimeException) t) : ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_GENERAL_ERROR"), t, 10812); //$NON-NLS-1$
			
			printMessageLineAndLog(""); //$NON-NLS-1$
			thrownDataRuntimeException.printStackTrace(printWriter_);
		}
		
		// With throwExceptions, a captured exception is thrown first. Otherwise a result other
		// than success, warnings or a skip is turned into a new exception.
		if (throwExceptions) {
			
			if (null != thrownDataRuntimeException) {
				throw thrownDataRuntimeException;
			}
			
			if (!utilityResult.noFailures()) {
				String message = getMessageForFailure(artifactOptionsSet);
				String reason = null != utilityResult.reason ? utilityResult.reason : ""; //$NON-NLS-1$
				// The failure message and reason are joined by two spaces. A null reason becomes
				// empty, so the text then ends with those two spaces.
				throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(message + "  " + reason, null, 10811); //$NON-NLS-1$
			}
		}
		
		return utilityResult;
	}
	
	/**
     * Processes an individual artifact by reading the artifact and validating/generating code as required.
	 * 
	 * <p>This method should not print any results, as that will be handled in processSingleArtifactAndPrintResult.</p>
	 * 
	 * @param artifactOptionsSet the ArtifactOptions holding the artifacts to process
	 * @return the result of processing the artifact
	 * 
	 * @throws Exception for any exception
	 */
    protected abstract UtilityResult processSingleArtifact(ArtifactOptionsSet artifactOptionsSet) throws Exception;	
	
	/**
     * Logs the start or end for this particular artifact. Note that the artifact will have been printed out already.
	 * 
	 * @param isStartMessage indicates whether this is the start message or the end message
	 * @param artifactOptionsSet the ArtifactOptions holding the artifacts to process
	 */
	private void logSingleArtifactStartOrEnd(boolean isStartMessage, ArtifactOptionsSet artifactOptionsSet) {
		
		String artifactName = null;
		PossibleArgs artifactType = null;
		String requestedBasePackageName = null;
		if (null != artifactOptionsSet) {
			artifactType = artifactOptionsSet.getArtifactType();
			requestedBasePackageName = artifactOptionsSet.getArtifactPackage();
			artifactName = artifactOptionsSet.getArtifactName();
		}
		
    	String message;
    	
		// Every tool run through this class needs a case here. An unlisted tool throws, which
		// processSingleArtifactAndPrintResult turns into a FAILURE for the artifact.
		switch (tool_) {
		
			case GENERATOR:
				if (isStartMessage) {
					message = "generating: " + artifactName; //$NON-NLS-1$
				}
				else {
					message = "generation complete: " + artifactName; //$NON-NLS-1$
				}
				break;
			case CONFIGURE:
				if (isStartMessage) {
					message = "configuring: " + artifactName; //$NON-NLS-1$
				}
				else {
					message = "configure complete: " + artifactName; //$NON-NLS-1$
				}
				break;
			case VALIDATOR:
				if (isStartMessage) {
					message = "validating: " + artifactName; //$NON-NLS-1$
				}
				else {
					message = "validation complete: " + artifactName; //$NON-NLS-1$
				}
				break;
			case BINDER:
				// Verifying packages takes precedence. DBRM generation is considered only when
				// VERIFY_PACKAGES was not specified, whatever the GENERATE_DBRM value.
				boolean verifyPackages = artifactOptionsSet.isOptionOrArtifactSpecified(PossibleArgs.VERIFY_PACKAGES); 
				boolean generateDBRM = !verifyPackages && artifactOptionsSet.getOptionValueBoolean(PossibleArgs.GENERATE_DBRM);
				if (verifyPackages) {
					if (isStartMessage) {
						if (null != requestedBasePackageName) {
							message = "begin verifying the packages associated with the statement set '" + requestedBasePackageName + "' in '" + artifactName + "'"; //$NON-NLS-1$ //$NON-NLS-2$
						}
						else {
							message = "begin verifying the packages associated with: '" + artifactName + "'"; //$NON-NLS-1$ //$NON-NLS-2$
						}
					}
					else {
						if (null != requestedBasePackageName) {
							message = "completed verifying the packages associated with the statement set '" + requestedBasePackageName + "' in '" + artifactName + "'"; //$NON-NLS-1$ //$NON-NLS-2$
						}
						else {
							message = "completed verifying the packages associated with: '" + artifactName + "'"; //$NON-NLS-1$ //$NON-NLS-2$
						}
					}
				}
				else if (generateDBRM) {
					if (isStartMessage) {
						if (null != requestedBasePackageName) {
							message = "begin generating DBRM: " + artifactName; //$NON-NLS-1$
						}
						else {
							message = "begin generating DBRM: " + artifactName; //$NON-NLS-1$
						}
					}
					else {
						if (null != requestedBasePackageName) {
							message = "completed generating DBRMs: " + artifactName; //$NON-NLS-1$
						}
						else {
							message = "completed generating DBRMs: " + artifactName; //$NON-NLS-1$
						}
					}
				}
				else if (PossibleArgs.PUREQUERY_XML_FILE == artifactType) {
					if (isStartMessage) {
						if (null != requestedBasePackageName) {
							message = Messages.getText("MSG_BEGIN_BIND_STATEMENTSET", requestedBasePackageName, artifactName); //$NON-NLS-1$
						}
						else {
							message = Messages.getText("MSG_BIND_PUREQUERYXML_BEGIN", artifactName); //$NON-NLS-1$
						}
					}
					else {
						if (null != requestedBasePackageName) {
							message = Messages.getText("MSG_COMPLETED_STATEMENTSET", requestedBasePackageName, artifactName); //$NON-NLS-1$
						}
						else {
							message = Messages.getText("MSG_COMPLETED_BIND", artifactName); //$NON-NLS-1$
						}
					}
				}
				else if (PossibleArgs.INTERFACE == artifactType) {
					if (isStartMessage) {
						message = Messages.getText("MSG_BIND_INTERFACE_BEGIN", artifactName); //$NON-NLS-1$
					}
					else {
						message = Messages.getText("MSG_COMPLETED_BIND", artifactName); //$NON-NLS-1$
					}
				}
				
				else {
					if (isStartMessage) {
						message = "begin binding: " + artifactName; //$NON-NLS-1$

					}
					else {
						message = "completed binding: " + artifactName; //$NON-NLS-1$
					}
				}
				
				break;
			case MERGE:
				if (isStartMessage) {
					message = "Merging the input files to create the output file: " + artifactName; //$NON-NLS-1$
				}
				else {
					message = "Merge complete. Merged file contents written to " + artifactName; //$NON-NLS-1$
				}
				break;
			case GENERATE_PUREQUERYXML:
				if (isStartMessage) {
					message = "Starting to generate the pureQueryXml file: " + artifactName; //$NON-NLS-1$
				}
				else {
					message = "Finished generating the pureQueryXml file:" + artifactName; //$NON-NLS-1$
				}
				break;
			case MANAGE_REPOSITORY:
					// The actions are listed by option name without the dash, separated by commas.
					String actionsList = getStringFromSet(ManageRepositoryImpl.getActionNames(artifactOptionsSet));
					if (isStartMessage) {
						message = "The " + ManageRepository.class.getSimpleName() + " utility is starting to perform the following action(s): " + actionsList; //$NON-NLS-1$ //$NON-NLS-2$
					}
					else {
						message = "The " + ManageRepository.class.getSimpleName() + " utility finished performing the following action(s): "  + actionsList; //$NON-NLS-1$ //$NON-NLS-2$
					}
				break;
			default:
				throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", tool_), null, 10802); //$NON-NLS-1$
		}

		// These start and end messages go only to the log at FINE; they are not printed to the
		// writer.
		ToolsLogger.getLogger().log(Level.FINE, message);
	}

	/**
	 * A line used to separate the artifacts in the output. 
	 */
	protected void printHorizontalLine() {
		
		// Eighty equals signs, with a blank line printed before and after.
		String horizontalLine_ = "================================================================================"; //$NON-NLS-1$
		
		//For a more visual separation, add a space before and after.
		printMessageLineAndLog(""); //$NON-NLS-1$
		printMessageLineAndLog(horizontalLine_);
		printMessageLineAndLog(""); //$NON-NLS-1$
	}
	
	/**
	 * Prints the starting text for processing a single artifact. Note that the artifact will have already been printed out.
	 * 
	 * @param artifactOptionsSet the ArtifactOptions holding the artifacts to process
	 */
	private void printSingleArtifactStart(ArtifactOptionsSet artifactOptionsSet) {

		String artifactName = null;
		PossibleArgs artifactType = null;
		PredefinedOptionValues verifyPackages = null;
		boolean generateDBRM = false;
		String requestedBasePackageName = null;
		if (null != artifactOptionsSet) {
			artifactName = artifactOptionsSet.getArtifactName();
			artifactType = artifactOptionsSet.getArtifactType();
			verifyPackages = artifactOptionsSet.getOptionValueFromPredefinedOptionValues(PossibleArgs.VERIFY_PACKAGES); 
			generateDBRM = artifactOptionsSet.getOptionValueBoolean(PossibleArgs.GENERATE_DBRM);
			requestedBasePackageName = artifactOptionsSet.getArtifactPackage();
		}
		
		String message;
		
		// Only the binder prints a header. For every other tool the message stays null and nothing
		// is printed.
		switch (tool_) {
		
			case BINDER:
				// VERIFY_PACKAGES is read as a predefined value: DETAIL and SUMMARY each have a
				// header, null means the option was not given, and any other value throws.
				if (PredefinedOptionValues.DETAIL == verifyPackages) {
					if (null != requestedBasePackageName) {
						message = Messages.getText("MSG_START_BIND_VERIFY_DETAIL_STATEMENTSET", requestedBasePackageName, artifactName); //$NON-NLS-1$
					}
					else {
						message = Messages.getText("MSG_VERIFY_PKG_DETAIL", artifactName); //$NON-NLS-1$
					}
				}
				else if (PredefinedOptionValues.SUMMARY == verifyPackages) {
					if (null != requestedBasePackageName) {
						message = Messages.getText("MSG_START_BIND_VERIFY_SUMMARY_STATEMENTSET", requestedBasePackageName, artifactName); //$NON-NLS-1$
					}
					else {
						message = Messages.getText("MSG_VERIFY_PKG_SUMMARY", artifactName); //$NON-NLS-1$
					}
				}
				else if (null != verifyPackages) {
					throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", verifyPackages), null, 10803); //$NON-NLS-1$
				}
				else if (generateDBRM) {
					// Reached only when packages are not being verified.
					message = Messages.getText("MSG_DBRM_START"); //$NON-NLS-1$
				}
				else if (PossibleArgs.PUREQUERY_XML_FILE == artifactType) {
					if (null != requestedBasePackageName) {
						message = Messages.getText("MSG_BEGIN_BIND_STATEMENTSET", requestedBasePackageName, artifactName); //$NON-NLS-1$
					}
					else {
						message = Messages.getText("MSG_BIND_PUREQUERYXML_BEGIN", artifactName); //$NON-NLS-1$
					}
				}
				else {
					message = Messages.getText("MSG_BEGIN_BIND_ARTIFACT2", artifactName); //$NON-NLS-1$
				}
				
				break;
				
			default:
				message = null;
		}

		if (null != message) {
			printMessageLineAndLog(message);
			printMessageLineAndLog(""); //$NON-NLS-1$
		}
	}

	/**
	 * Prints that this artifact was skipped along with the reason.
	 * 
	 * @param artifactOptionsSet the ArtifactOptions holding the artifacts to process
	 * @param utilityResult the result for processing a single artifact.
	 */
	private void printSkipped(
			ArtifactOptionsSet artifactOptionsSet, 
			UtilityResult utilityResult) {
		
		String artifactName = null;
		String requestedBasePackageName = null;
		if (null != artifactOptionsSet) {
			artifactName = artifactOptionsSet.getArtifactName();
			requestedBasePackageName = artifactOptionsSet.getArtifactPackage();
		}
		
		// A null reason becomes empty text, so the formatted message never contains "null".
		String reasonMessage = null != utilityResult.reason ? utilityResult.reason : ""; //$NON-NLS-1$
		
		String message;
		switch (tool_) {
		
			case GENERATOR:
				message = Messages.getText("MSG_SKIP_GENERATOR_ARTIFACT", artifactName, reasonMessage); //$NON-NLS-1$
				break;
				
			case CONFIGURE:
				message = Messages.getText("MSG_SKIP_CONFIGURE_ARTIFACT", artifactName, reasonMessage); //$NON-NLS-1$
				break;
			
			case VALIDATOR:
				message = Messages.getText("MSG_SKIP_VALIDATOR_ARTIFACT", artifactName, reasonMessage); //$NON-NLS-1$
				break;
			
			case BINDER:
				if (null != requestedBasePackageName) {
					message = Messages.getText("MSG_SKIP_BINDER_STATEMENTSET", requestedBasePackageName, artifactName, reasonMessage); //$NON-NLS-1$
				}
				else {
					message = Messages.getText("MSG_SKIP_BINDER_ARTIFACT", artifactName, reasonMessage); //$NON-NLS-1$
				}
				break;
			
			case MERGE:
				message = Messages.getText("MSG_SKIP_MERGE_ARTIFACT", artifactName, reasonMessage); //$NON-NLS-1$
				break;
				
			case GENERATE_PUREQUERYXML:
				message = Messages.getText("MSG_SKIP_GENERATEPUREQUERYXML_ARTIFACT", artifactName, reasonMessage); //$NON-NLS-1$
				break;
			 
			case MANAGE_REPOSITORY:
				// For the repository tool one line is built for each action option that has a
				// value, in a fixed order. A value an action does not handle throws.
				List<String> messages = new ArrayList<String>();
				
				PredefinedOptionValues valuePredefined = null;
				String runtimeGroupId = artifactOptionsSet.getOptionOrArtifactSingleValue(PossibleArgs.RUNTIME_GROUP_ID);
				
				if (null != (valuePredefined = artifactOptionsSet.getOptionValueFromPredefinedOptionValues(PossibleArgs.CREATE))) {
					switch (valuePredefined) {
						case REPOSITORY:
							messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SKIP_CREATE_REPOSITORY", reasonMessage)); //$NON-NLS-1$
							break;
							
						case RUNTIME_GROUP:
							messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SKIP_CREATE_RUNTIMEGROUP", runtimeGroupId, reasonMessage)); //$NON-NLS-1$
							break;
							
						default:
							throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 10983); //$NON-NLS-1$
					}
				}
				if (null != (valuePredefined = artifactOptionsSet.getOptionValueFromPredefinedOptionValues(PossibleArgs.UPDATE))) {
					switch (valuePredefined) {
						case RUNTIME_GROUP:
							messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SKIP_UPDATE_RUNTIMEGROUP", runtimeGroupId, reasonMessage)); //$NON-NLS-1$
							break;
							
						default:
							throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 10984); //$NON-NLS-1$
					}
				}
				if (null != (valuePredefined = artifactOptionsSet.getOptionValueFromPredefinedOptionValues(PossibleArgs.DELETE))) {
					switch (valuePredefined) {
						case REPOSITORY:
							messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SKIP_REMOVE_REPOSITORY", reasonMessage)); //$NON-NLS-1$
							break;
							
						case RUNTIME_GROUP:
							messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SKIP_REMOVE_RUNTIMEGROUP", runtimeGroupId, reasonMessage)); //$NON-NLS-1$
							break;
							
                        case INCREMENTAL:
                            messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SKIP_REMOVE_INCREMENTAL", reasonMessage)); //$NON-NLS-1$
                            break;
                            
						default:
							throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 10985); //$NON-NLS-1$
					}
				}
				if (null != (valuePredefined = artifactOptionsSet.getOptionValueFromPredefinedOptionValues(PossibleArgs.ACTIVATE))) {
					switch (valuePredefined) {
						case RUNTIME_GROUP:
							messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SKIP_ACTIVATE_RUNTIMEGROUP", runtimeGroupId, reasonMessage)); //$NON-NLS-1$
							break;
							
						default:
							throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 10986); //$NON-NLS-1$
					}
				}
				if (null != (valuePredefined = artifactOptionsSet.getOptionValueFromPredefinedOptionValues(PossibleArgs.DEACTIVATE))) {
					switch (valuePredefined) {
						case RUNTIME_GROUP:
							messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SKIP_DEACTIVATE_RUNTIMEGROUP", runtimeGroupId, reasonMessage)); //$NON-NLS-1$
							break;
							
						default:
							throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 10987); //$NON-NLS-1$
					}
				}
				if (null != (valuePredefined = artifactOptionsSet.getOptionValueFromPredefinedOptionValues(PossibleArgs.COPY))) {
					switch (valuePredefined) {
						case RUNTIME_GROUP:
							messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SKIP_COPY_RUNTIMEGROUP", runtimeGroupId, reasonMessage)); //$NON-NLS-1$
							break;
							
						default:
							throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 10988); //$NON-NLS-1$
					}
				}
				if (null != (valuePredefined = artifactOptionsSet.getOptionValueFromPredefinedOptionValues(PossibleArgs.LIST))) {
					switch (valuePredefined) {
						case RUNTIME_GROUP_VERSIONS:
							messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SKIP_LIST_RUNTIMEGROUP", runtimeGroupId, reasonMessage)); //$NON-NLS-1$
							break;
							
						default:
							throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 10989); //$NON-NLS-1$
					}
				}
				if (null != (valuePredefined = artifactOptionsSet.getOptionValueFromPredefinedOptionValues(PossibleArgs.EXTRACT))) {
					switch (valuePredefined) {
						case RUNTIME_GROUP:
							messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SKIP_EXTRACT_RUNTIMEGROUP", runtimeGroupId, reasonMessage)); //$NON-NLS-1$
							break;
							
						default:
							throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 10990); //$NON-NLS-1$
					}
				}
				if (null != (valuePredefined = artifactOptionsSet.getOptionValueFromPredefinedOptionValues(PossibleArgs.VERIFY))) {
					switch (valuePredefined) {
						case REPOSITORY:
							messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SKIP_VERIFY_REPOSITORY", reasonMessage)); //$NON-NLS-1$
							break;

						default:
							throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 10994); //$NON-NLS-1$
					}
				}
				// With no action options set, the message is empty and a blank line is printed.
				if (0 == messages.size()) {
					message = ""; //$NON-NLS-1$
				}
				else {
					// Lines are joined with newlines; two lines give "first\nsecond".
					message = messages.get(0);
					for (int ii = 1; ii < messages.size(); ++ii) {
						message += ('\n' + messages.get(ii));
					}
				}
				break;

			default:
				throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", tool_), null, 10804); //$NON-NLS-1$
		}
		
		printMessageLineAndLog(message);
	}
	
	/**
	 * Prints the successful results of processing an artifact.
	 * 
	 * @param artifactOptionsSet the ArtifactOptions holding the artifacts to process
	 * @param utilityResult the result for processing a single artifact.
	 */
	private void printSuccess(
			ArtifactOptionsSet artifactOptionsSet, 
			UtilityResult utilityResult) {
		
		String artifactName = null;
		String requestedBasePackageName = null;
		boolean isVerifyPackagesSpecified = false;
		boolean generateDBRM = false;
		
		if (null != artifactOptionsSet) {
			artifactName = artifactOptionsSet.getArtifactName();
			isVerifyPackagesSpecified = artifactOptionsSet.isOptionOrArtifactSpecified(PossibleArgs.VERIFY_PACKAGES); 
			generateDBRM = artifactOptionsSet.getOptionValueBoolean(PossibleArgs.GENERATE_DBRM);
			requestedBasePackageName = artifactOptionsSet.getArtifactPackage();
		}

		String reasonMessage = null != utilityResult ? utilityResult.reason : null;
		
		String message;
		
		switch (tool_) {
		
			case GENERATOR:
				message = Messages.getText("MSG_GEN_SUCC", artifactName); //$NON-NLS-1$
				break;
				
			case CONFIGURE:
				message = Messages.getText("MSG_CONFIGURE_SUCC", artifactName); //$NON-NLS-1$
				break;
			
			case VALIDATOR:
				message = Messages.getText("MSG_VALIDATOR_SUCC", artifactName); //$NON-NLS-1$
				break;
			
			case BINDER:
				// When packages are verified, the message is empty and is not printed below; only
				// option messages and the reason appear.
				if (isVerifyPackagesSpecified) {
					message = ""; //$NON-NLS-1$
				}
				else if (generateDBRM) {
					if (null != requestedBasePackageName) {
						message = Messages.getText("MSG_SUCCESS_BIND_GENERATEDBRM_STATEMENTSET", requestedBasePackageName, artifactName); //$NON-NLS-1$
					}
					else {
						message = Messages.getText("MSG_SUCCESS_BIND_GENERATEDBRM_ARTIFACT", artifactName); //$NON-NLS-1$
					}
				}
				else {
					if (null != requestedBasePackageName) {
						message = Messages.getText("MSG_SUCCESS_BIND_STATEMENTSET", requestedBasePackageName, artifactName); //$NON-NLS-1$
					}
					else {
						message = Messages.getText("MSG_SUCCESS_BIND", artifactName); //$NON-NLS-1$
					}
				}
				break;
			
			case MERGE:
				message = Messages.getText("MSG_MERGE_SUCC"); //$NON-NLS-1$
				break;

			case GENERATE_PUREQUERYXML:
				message = Messages.getText("MSG_GENERATEPUREQUERYXML_SUCC", artifactName); //$NON-NLS-1$
				break;

			case MANAGE_REPOSITORY:
				List<String> messages = new ArrayList<String>();
				
				PredefinedOptionValues valuePredefined = null;
				String runtimeGroupId = artifactOptionsSet.getOptionOrArtifactSingleValue(PossibleArgs.RUNTIME_GROUP_ID); 
				String runtimeGroupVersion = artifactOptionsSet.getOptionOrArtifactSingleValue(PossibleArgs.RUNTIME_GROUP_VERSION);
				PredefinedOptionValues accessLevel = artifactOptionsSet.getOptionValueFromPredefinedOptionValues(PossibleArgs.ACCESS_LEVEL);
				if (null != (valuePredefined = artifactOptionsSet.getOptionValueFromPredefinedOptionValues(PossibleArgs.CREATE))) {
					// For create, the script-only message replaces the normal one only when the
					// target is REPOSITORY; other targets get the normal message.
					if (artifactOptionsSet.isOptionOrArtifactSpecified(PossibleArgs.GENERATE_SCRIPT_ONLY) && valuePredefined == PredefinedOptionValues.REPOSITORY) {
						messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SUCCESS_CREATE_SCRIPT")); //$NON-NLS-1$
					}
					else {
						switch (valuePredefined) {
							case REPOSITORY:
								messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SUCCESS_CREATE_REPOSITORY")); //$NON-NLS-1$
								break;
								
							case RUNTIME_GROUP:
								messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SUCCESS_CREATE_RUNTIMEGROUP_VERSION", runtimeGroupId, runtimeGroupVersion)); //$NON-NLS-1$
								break;
								
							default:
								throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 10995); //$NON-NLS-1$
						}
					}
				}
				if (null != (valuePredefined = artifactOptionsSet.getOptionValueFromPredefinedOptionValues(PossibleArgs.UPDATE))) {
					switch (valuePredefined) {
						case REPOSITORY:
							messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SUCCESS_UPDATE_REPOSITORY")); //$NON-NLS-1$
							break;
							
						case RUNTIME_GROUP:
							messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SUCCESS_UPDATE_RUNTIMEGROUP_VERSION", runtimeGroupId, runtimeGroupVersion)); //$NON-NLS-1$
							break;
							
						default:
							throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 10996); //$NON-NLS-1$
					}
				}
				if (null != (valuePredefined = artifactOptionsSet.getOptionValueFromPredefinedOptionValues(PossibleArgs.DELETE))) {
					if (artifactOptionsSet.getOptionOrArtifactSingleValue(PossibleArgs.GENERATE_SCRIPT_ONLY) != null && valuePredefined == PredefinedOptionValues.REPOSITORY) {
						messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SUCCESS_REMOVE_SCRIPT")); //$NON-NLS-1$
					}
					else {
						switch (valuePredefined) {
							case REPOSITORY:
								messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SUCCESS_REMOVE_REPOSITORY")); //$NON-NLS-1$
								break;
								
							case RUNTIME_GROUP:
								messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SUCCESS_REMOVE_RUNTIMEGROUP", runtimeGroupId)); //$NON-NLS-1$
								break;
								
	                        case INCREMENTAL:
	                            messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SUCCESS_REMOVE_INCREMENTAL")); //$NON-NLS-1$
	                            break;
	                            
							default:
								throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 10997); //$NON-NLS-1$
						}
					}
				}
				if (null != (valuePredefined = artifactOptionsSet.getOptionValueFromPredefinedOptionValues(PossibleArgs.ACTIVATE))) {
					switch (valuePredefined) {
						case RUNTIME_GROUP:
							messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SUCCESS_ACTIVATE_RUNTIMEGROUP_VERSION", runtimeGroupId, runtimeGroupVersion)); //$NON-NLS-1$
							break;
							
						default:
							throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 10998); //$NON-NLS-1$
					}
				}
				if (null != (valuePredefined = artifactOptionsSet.getOptionValueFromPredefinedOptionValues(PossibleArgs.DEACTIVATE))) {
					switch (valuePredefined) {
						case RUNTIME_GROUP:
							messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SUCCESS_DEACTIVATE_RUNTIMEGROUP", runtimeGroupId)); //$NON-NLS-1$
							break;
							
						default:
							throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 10999); //$NON-NLS-1$
					}
				}
				if (null != (valuePredefined = artifactOptionsSet.getOptionValueFromPredefinedOptionValues(PossibleArgs.COPY))) {
					switch (valuePredefined) {
						case RUNTIME_GROUP:
							messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SUCCESS_COPY_RUNTIMEGROUP", runtimeGroupId)); //$NON-NLS-1$
							break;
							
						default:
							throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 11000); //$NON-NLS-1$
					}
				}
				if (null != (valuePredefined = artifactOptionsSet.getOptionValueFromPredefinedOptionValues(PossibleArgs.LIST))) {
					switch (valuePredefined) {
						case RUNTIME_GROUP_VERSIONS:
							messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SUCCESS_LIST_RUNTIMEGROUP")); //$NON-NLS-1$
							break;
							
						default:
							throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 11001); //$NON-NLS-1$
					}
				}
				if (null != (valuePredefined = artifactOptionsSet.getOptionValueFromPredefinedOptionValues(PossibleArgs.EXTRACT))) {
					switch (valuePredefined) {
						case RUNTIME_GROUP:
							messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SUCCESS_EXTRACT_RUNTIMEGROUP", runtimeGroupId)); //$NON-NLS-1$
							break;
							
						default:
							throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 11002); //$NON-NLS-1$
					}
				}
				if (null != (valuePredefined = artifactOptionsSet.getOptionValueFromPredefinedOptionValues(PossibleArgs.EXPORT))) {
					switch (valuePredefined) {
						case REPOSITORY:
							messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SUCCESS_EXPORT_RUNTIMEGROUP_VERSION", runtimeGroupId, runtimeGroupVersion)); //$NON-NLS-1$
							break;
							
						case RUNTIME_GROUP:
							messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SUCCESS_EXPORT_RUNTIMEGROUP_VERSION", runtimeGroupId, runtimeGroupVersion)); //$NON-NLS-1$
							break;
							
						case DATA:
							messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SUCCESS_EXPORT_RUNTIMEGROUP_VERSION", runtimeGroupId, runtimeGroupVersion)); //$NON-NLS-1$
							break;
							
						default:
							throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 11003); //$NON-NLS-1$
					}
				}
				if (null != (valuePredefined = artifactOptionsSet.getOptionValueFromPredefinedOptionValues(PossibleArgs.IMPORT))) {
					switch (valuePredefined) {
						case REPOSITORY:
							messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SUCCESS_IMPORT_RUNTIMEGROUP_VERSION", runtimeGroupId, runtimeGroupVersion)); //$NON-NLS-1$
							break;
							
						case RUNTIME_GROUP:
							messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SUCCESS_IMPORT_RUNTIMEGROUP_VERSION", runtimeGroupId, runtimeGroupVersion)); //$NON-NLS-1$
							break;
							
						case DATA:
							messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SUCCESS_IMPORT_RUNTIMEGROUP_VERSION", runtimeGroupId, runtimeGroupVersion)); //$NON-NLS-1$
							break;
							
						default:
							throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 11004); //$NON-NLS-1$
					}
				}
				if (null != (valuePredefined = artifactOptionsSet.getOptionValueFromPredefinedOptionValues(PossibleArgs.REPORT))) {
					switch (valuePredefined) {
						case REPOSITORY_DATA:
							messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SUCCESS_REPORT_REPOSITORYDATA")); //$NON-NLS-1$
							break;
							
						case REPOSITORY_VERSION:
							messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SUCCESS_REPORT_REPOSITORYVERSION")); //$NON-NLS-1$
							break;
							
						case PUREQUERY_XML_CHANGES:
							messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SUCCESS_REPORT_PUREQUERYXMLCHANGES")); //$NON-NLS-1$
							break;
							
						default:
							throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 11005); //$NON-NLS-1$
					}
				}
				if (null != (valuePredefined = artifactOptionsSet.getOptionValueFromPredefinedOptionValues(PossibleArgs.BIND))) {
                    // For bind, the script-only message is used for every value, so the default
                    // branch is reached only without GENERATE_SCRIPT_ONLY.
                    if (artifactOptionsSet.getOptionOrArtifactSingleValue(PossibleArgs.GENERATE_SCRIPT_ONLY) != null) {
						messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SUCCESS_BIND_SCRIPT")); //$NON-NLS-1$
					}
					else {
						switch (valuePredefined) {
	    					case PACKAGES:
	    						messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SUCCESS_BIND")); //$NON-NLS-1$
	    						break;
	    						
	    					default:
	    						throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 11006); //$NON-NLS-1$
			            }
					}
				}
				if (null != (valuePredefined = artifactOptionsSet.getOptionValueFromPredefinedOptionValues(PossibleArgs.VERIFY))) {
                    if (artifactOptionsSet.getOptionOrArtifactSingleValue(PossibleArgs.GENERATE_SCRIPT_ONLY) != null) {
						messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SUCCESS_VERIFY_REPOSITORY_OBJECTS_SCRIPT")); //$NON-NLS-1$
					}
					else {
						switch (valuePredefined) {
	    					case REPOSITORY:
	    						messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SUCCESS_VERIFY_REPOSITORY_OBJECTS")); //$NON-NLS-1$
	    						break;
	    						
	    					default:
	    						throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 11007); //$NON-NLS-1$
			            }
					}
				}
				// Grant and revoke are detected by a value being present. The access level may be
				// null and is passed to the message as it is.
				if (null != artifactOptionsSet.getOptionOrArtifactSingleValue(PossibleArgs.GRANT_OPTIONS)) {
                    if (artifactOptionsSet.getOptionOrArtifactSingleValue(PossibleArgs.GENERATE_SCRIPT_ONLY) != null) {
                        messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SUCCESS_GRANT_SCRIPT", accessLevel)); //$NON-NLS-1$
                    }
                    else {
                        messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SUCCESS_GRANT", accessLevel)); //$NON-NLS-1$
                    }
                }
				if (null != artifactOptionsSet.getOptionOrArtifactSingleValue(PossibleArgs.REVOKE)) {
                    if (artifactOptionsSet.getOptionOrArtifactSingleValue(PossibleArgs.GENERATE_SCRIPT_ONLY) != null) {
                        messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SUCCESS_REVOKE_NO_ACCESSLEVEL_SCRIPT")); //$NON-NLS-1$
                    }
                    else {
                        messages.add(Messages.getText("MSG_MANAGEREPOSITORY_SUCCESS_REVOKE_NO_ACCESSLEVEL")); //$NON-NLS-1$
                    }
                }
				// When no action option is set, a generic success message is printed instead of a
				// blank line.
				if (0 == messages.size()) {
					message = Messages.getText("MSG_MANAGEREPOSITORY_SUCCESS"); //$NON-NLS-1$
				}
				else {
					message = messages.get(0);
					for (int ii = 1; ii < messages.size(); ++ii) {
						message += ('\n' + messages.get(ii));
					}
				}
				break;

			default:
				throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", tool_), null, 10375); //$NON-NLS-1$
		}
		
		// Option messages come first, then the success message, then the reason. Each is preceded
		// by a blank line and skipped when empty.
		String toolsOptionsErrorMessages = artifactOptionsSet.getErrorMessages(true, false, artifactName);
		if (null != toolsOptionsErrorMessages && 0 < toolsOptionsErrorMessages.length()) {
			printMessageLineAndLog(""); //$NON-NLS-1$
			printMessageLineAndLog(toolsOptionsErrorMessages);
		}
		
		if (null != message && 0 < message.length()) {
			printMessageLineAndLog(""); //$NON-NLS-1$
			printMessageLineAndLog(message);
		}
		
		if (null != reasonMessage && 0 < reasonMessage.length()) {
			printMessageLineAndLog(""); //$NON-NLS-1$
			printMessageLineAndLog(reasonMessage);
		}
	}

	/**
	 * Prints the artifact completed with warnings along with the reason.
	 * 
	 * @param artifactOptionsSet the ArtifactOptions holding the artifacts to process
	 * @param utilityResult the result for processing a single artifact.
	 */
	private void printCompletedWithWarnings(ArtifactOptionsSet artifactOptionsSet, UtilityResult utilityResult) {
		
		String artifactName = null;
		String requestedBasePackageName = null;
		if (null != artifactOptionsSet) {
			artifactName = artifactOptionsSet.getArtifactName();
			requestedBasePackageName = artifactOptionsSet.getArtifactPackage();
		}
		
		String reasonMessage = null != utilityResult ? utilityResult.reason : null;
		
		// The artifact name is used only when non-empty, and the base package name only together
		// with it.
		boolean includeArtifactName = null != artifactName && 0 < artifactName.length();
		
		String message = ""; //$NON-NLS-1$

		// Only the binder can complete with warnings; any other tool throws, and the caller's
		// catch turns that into FAILURE.
		switch (tool_) {

			case BINDER:
				if (includeArtifactName && null != requestedBasePackageName) {
					message = Messages.getText("MSG_COMPLETED_WITH_WARNINGS_BIND_STATEMENTSET", requestedBasePackageName, artifactName); //$NON-NLS-1$
				}
				else if (includeArtifactName) {
					message = Messages.getText("MSG_COMPLETED_WITH_WARNINGS_BIND_ARTIFACT", artifactName); //$NON-NLS-1$
				}
				else {
					message = Messages.getText("MSG_COMPLETED_WITH_WARNINGS_BIND"); //$NON-NLS-1$
				}
				
				String toolsOptionsErrorMessages = artifactOptionsSet.getErrorMessages(true, false, artifactName);
				if (null != toolsOptionsErrorMessages && 0 < toolsOptionsErrorMessages.length()) {
					printMessageLineAndLog(""); //$NON-NLS-1$
					printMessageLineAndLog(toolsOptionsErrorMessages);
				}
				
				printMessageLineAndLog(""); //$NON-NLS-1$
				printMessageLineAndLog(message);
				
				if (null != reasonMessage && 0 < reasonMessage.length()) {
					printMessageLineAndLog(""); //$NON-NLS-1$
					printMessageLineAndLog(reasonMessage);
				}
				
				break;
							
			default:
				throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", tool_), null, 10822); //$NON-NLS-1$
		}				
	}

	/**
	 * Prints the artifact completed with errors along with the reason.
	 * 
	 * @param artifactOptionsSet the ArtifactOptions holding the artifacts to process
	 * @param utilityResult the result for processing a single artifact.
	 */
	private void printCompletedWithErrors(ArtifactOptionsSet artifactOptionsSet, UtilityResult utilityResult) {
		
		String artifactName = null;
		String requestedBasePackageName = null;
		if (null != artifactOptionsSet) {
			artifactName = artifactOptionsSet.getArtifactName();
			requestedBasePackageName = artifactOptionsSet.getArtifactPackage();
		}
		
		String reasonMessage = null != utilityResult ? utilityResult.reason : null;
		
		// The artifact name is used only when non-empty, and the base package name only together
		// with it.
		boolean includeArtifactName = null != artifactName && 0 < artifactName.length();
		
		String message = ""; //$NON-NLS-1$

		// Only the binder can complete with errors; any other tool throws, and the caller's catch
		// turns that into FAILURE.
		switch (tool_) {

			case BINDER:
				if (includeArtifactName && null != requestedBasePackageName) {
					message = Messages.getText("MSG_COMPLETED_WITH_ERRORS_BIND_STATEMENTSET", requestedBasePackageName, artifactName); //$NON-NLS-1$
				}
				else if (includeArtifactName) {
					message = Messages.getText("MSG_BIND_COMPLETED_WITH_ERRORS_FOR_ARTIFACT", artifactName); //$NON-NLS-1$
				}
				else {
					message = Messages.getText("MSG_BIND_COMPLETED_WITH_ERRORS"); //$NON-NLS-1$
				}
				
				String toolsOptionsErrorMessages = artifactOptionsSet.getErrorMessages(true, false, artifactName);
				if (null != toolsOptionsErrorMessages && 0 < toolsOptionsErrorMessages.length()) {
					printMessageLineAndLog(""); //$NON-NLS-1$
					printMessageLineAndLog(toolsOptionsErrorMessages);
				}
				
				printMessageLineAndLog(""); //$NON-NLS-1$
				printMessageLineAndLog(message);
				
				if (null != reasonMessage && 0 < reasonMessage.length()) {
					printMessageLineAndLog(""); //$NON-NLS-1$
					printMessageLineAndLog(reasonMessage);
				}
				
				break;
							
			default:
				throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", tool_), null, 10823); //$NON-NLS-1$
		}				
	}

	/**
	 * Prints the failure to process an artifact along with reason.
	 * 
	 * @param dre Any exception that was encountered while processing the artifact.
	 * @param utilityResult the result for processing a single artifact.
	 * @param artifactOptionsSets the ArtifactOptions holding the artifacts to process for all commands.
	 */
	protected void printFailure(
			DataRuntimeException dre, 
			UtilityResult utilityResult, 
			ArtifactOptionsSet... artifactOptionsSets) {
		// The whole body is in one try, so a failure while reporting a failure is printed as a
		// stack trace. It does not escape into the error handling of processAll or
		// processSingleArtifactAndPrintResult, which call this from their catch blocks.
		try {
			// the default message to print in the absence of anything else
			String message = getMessageForFailure(artifactOptionsSets);
			
			// The command usage information is printed when there are errors in the options.
			boolean isForSingleArtifact = isForSingleArtifact(artifactOptionsSets);
			String usageMessage = Messages.getText("MSG_USAGE", Help.ARGS.defaultArgumentName()); //$NON-NLS-1$
			
			String reasonMessage = null != utilityResult ? utilityResult.reason : null;
			
            boolean optionsErrorMessagesFound = false;
            String optionsErrorMessages = null;
			
			if (null != artifactOptionsSets && 0 < artifactOptionsSets.length) {
				// Only the first set's option errors are read. The second argument is true when
				// there is more than one set, or when the single set has no artifact name.
				optionsErrorMessages = artifactOptionsSets[0].getErrorMessages(false, !isForSingleArtifact, artifactOptionsSets[0].getArtifactName());
				optionsErrorMessagesFound = null != optionsErrorMessages && 0 != optionsErrorMessages.length();
			}

			// The reason is skipped when it is the same text as the option errors. For invalid
			// per-artifact options both come from getErrorMessages with the same arguments, so
			// without this check that text would print twice.
			if (null != reasonMessage && 0 < reasonMessage.length() && !reasonMessage.equals(optionsErrorMessages)) {
				printMessageLineAndLog(""); //$NON-NLS-1$
				printMessageLineAndLog(reasonMessage);
			}
						
			// Output order: reason, option errors, failure message, stack trace, and the usage
			// line last.
			if (optionsErrorMessagesFound) {
				printMessageLineAndLog(""); //$NON-NLS-1$
				printMessageLineAndLog(optionsErrorMessages);
			}
			
			if (null != message && 0 != message.length()) {
				printMessageLineAndLog(""); //$NON-NLS-1$
				printMessageLineAndLog(message);
			}
			
			if (null != dre) {
				printMessageLineAndLog(""); //$NON-NLS-1$
				dre.printStackTrace(printWriter_);
				// The exception also goes to the log at FINE with its stack, in addition to the
				// stack trace on the writer.
				ToolsLogger.getLogger().log(Level.FINE, dre.getMessage(), dre);
			}

			// The usage line is shown only when the options themselves had errors.
			if (optionsErrorMessagesFound) {
				printMessageLineAndLog(""); //$NON-NLS-1$
				printMessageLineAndLog(usageMessage);
			}
		}
		catch (Throwable t) {
			DataRuntimeException e = t instanceof DataRuntimeException ? ((DataRuntimeException) t) : ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_GENERAL_ERROR"), t, 10813); //$NON-NLS-1$
			printMessageLineAndLog(""); //$NON-NLS-1$
			e.printStackTrace(printWriter_);
		}
	}
	
	/**
	 * Returns the failure message for failing to process an artifact specified in the ArtifactOptions.
	 * <p>The first ArtifactOptionsSet is used to determine the options. The artifact is only named in the message when a single artifact is being processed.</p>
	 * 
	 * @param artifactOptionsSets the ArtifactOptions holding the artifacts to process for all commands.
	 * @return the message for failure based on one or more ArtifactOptionsSets
	 */
	protected String getMessageForFailure(ArtifactOptionsSet... artifactOptionsSets) {

		String message = null;
		
		try {
		
			boolean isVerifyPackagesSpecified = false;
			boolean generateDBRM = false; 
			String artifactName = null;
			String requestedBasePackageName = null;
			// The artifact is named only when exactly one set is given and it has a name.
			// Otherwise the tool's general failure message is used.
			boolean isForSingleArtifact = isForSingleArtifact(artifactOptionsSets);
			ArtifactOptionsSet artifactOptionsSetForSingleArtifact = null;
			
			// Option flags are always taken from the first set, even when there are several. With
			// a null or empty array they stay false.
			if (null != artifactOptionsSets && 0 < artifactOptionsSets.length) {
				artifactOptionsSetForSingleArtifact = artifactOptionsSets[0];
				isVerifyPackagesSpecified = artifactOptionsSets[0].isOptionOrArtifactSpecified(PossibleArgs.VERIFY_PACKAGES); 
				generateDBRM = artifactOptionsSets[0].getOptionValueBoolean(PossibleArgs.GENERATE_DBRM);
				artifactName = artifactOptionsSets[0].getArtifactName();
				requestedBasePackageName = artifactOptionsSets[0].getArtifactPackage();
			}
			
			switch (tool_) {
			
				case GENERATOR:
					if (isForSingleArtifact) {
						message = Messages.getText("MSG_GEN_FAIL", artifactName); //$NON-NLS-1$
					}
					else {
						message = Messages.getText("MSG_FAILURE_GENERATOR_NO_COLON"); //$NON-NLS-1$
					}
					break;
					
				case CONFIGURE:
					if (isForSingleArtifact) {
						message = Messages.getText("MSG_CONFIGURE_FAIL", artifactName); //$NON-NLS-1$
					}
					else {
						message = Messages.getText("ERR_PREBIND"); //$NON-NLS-1$
					}
					break;
				
				case VALIDATOR:
					if (isForSingleArtifact) {
						message = Messages.getText("MSG_FAILURE_VALIDATOR_ARTIFACT", artifactName); //$NON-NLS-1$
					}
					else {
						message = Messages.getText("MSG_FAILURE_VALIDATOR_NO_COLON"); //$NON-NLS-1$
					}
					break;
				
				case BINDER:
					if (isForSingleArtifact) {
						if (isVerifyPackagesSpecified) {
							if (null != requestedBasePackageName) {
								message = Messages.getText("MSG_FAILURE_BIND_VERIFY_SINGLE_STATEMENTSET", requestedBasePackageName, artifactName); //$NON-NLS-1$
							}
							else {
								message = Messages.getText("MSG_BIND_VERIFY_FAIL", artifactName); //$NON-NLS-1$
							}
						}
						else if (generateDBRM) {
							if (null != requestedBasePackageName) {
								message = Messages.getText("MSG_FAILURE_BIND_GENERATEDBRM_FAIL_STATEMENTSET", requestedBasePackageName, artifactName); //$NON-NLS-1$
							}
							else {
								message = Messages.getText("MSG_FAILURE_BIND_GENERATEDBRM_FAIL_ARTIFACT", artifactName); //$NON-NLS-1$
							}
						}
						else {
							if (null != requestedBasePackageName) {
								message = Messages.getText("MSG_FAILURE_BIND_STATEMENTSET", requestedBasePackageName, artifactName); //$NON-NLS-1$
							}
							else {
								message = Messages.getText("MSG_BIND_FAILURE", artifactName); //$NON-NLS-1$
							}
						}
					}
					else {
						if (isVerifyPackagesSpecified) {
							message = Messages.getText("MSG_BIND_VERIFY_FAIL2"); //$NON-NLS-1$
						}
						else if (generateDBRM) {
							message = Messages.getText("MSG_FAILURE_BIND_GENERATEDBRM_FAIL"); //$NON-NLS-1$
						}
						else {
							message = Messages.getText("MSG_FAILURE_BIND_NO_COLON"); //$NON-NLS-1$
						}
					}
					break;
				
				case MERGE:
					if (isForSingleArtifact) {
						message = Messages.getText("MSG_FAILURE_MERGE_ARTIFACT", artifactName); //$NON-NLS-1$
					}
					else {
						message = Messages.getText("MSG_FAILURE_MERGE_NO_COLON"); //$NON-NLS-1$
					}
					break;

				case GENERATE_PUREQUERYXML:
					if (isForSingleArtifact) {
						message = Messages.getText("MSG_FAILURE_GENERATEPUREQUERYXML_ARTIFACT", artifactName); //$NON-NLS-1$
					}
					else {
						message = Messages.getText("MSG_FAILURE_GENERATEPUREQUERYXML"); //$NON-NLS-1$
					}
					break;

				case MANAGE_REPOSITORY:
					// The repository tool describes each requested action from the first set
					// whenever one exists, not only for a single artifact.
					if (null == artifactOptionsSetForSingleArtifact) {
						message = Messages.getText("MSG_MANAGEREPOSITORY_FAILURE"); //$NON-NLS-1$
					}
					else {
						List<String> messages = new ArrayList<String>();
						
						PredefinedOptionValues valuePredefined = null;
						String runtimeGroupId = artifactOptionsSetForSingleArtifact.getOptionOrArtifactSingleValue(PossibleArgs.RUNTIME_GROUP_ID); 
						String runtimeGroupVersion = artifactOptionsSetForSingleArtifact.getOptionOrArtifactSingleValue(PossibleArgs.RUNTIME_GROUP_VERSION);
						PredefinedOptionValues accessLevel = artifactOptionsSetForSingleArtifact.getOptionValueFromPredefinedOptionValues(PossibleArgs.ACCESS_LEVEL);
						if (null != (valuePredefined = artifactOptionsSetForSingleArtifact.getOptionValueFromPredefinedOptionValues(PossibleArgs.CREATE))) {
							if (artifactOptionsSetForSingleArtifact.isOptionOrArtifactSpecified(PossibleArgs.GENERATE_SCRIPT_ONLY) && valuePredefined == PredefinedOptionValues.REPOSITORY) {
								messages.add(Messages.getText("MSG_MANAGEREPOSITORY_FAILURE_CREATE_SCRIPT")); //$NON-NLS-1$
							}
							else {
								switch (valuePredefined) {
									case REPOSITORY:
										messages.add(Messages.getText("MSG_MANAGEREPOSITORY_FAILURE_CREATE_REPOSITORY")); //$NON-NLS-1$
										break;
										
									case RUNTIME_GROUP:
										messages.add(Messages.getText("MSG_MANAGEREPOSITORY_FAILURE_CREATE_RUNTIMEGROUP", runtimeGroupId)); //$NON-NLS-1$
										break;
										
									default:
										throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 11008); //$NON-NLS-1$
								}
							}
						}
						if (null != (valuePredefined = artifactOptionsSetForSingleArtifact.getOptionValueFromPredefinedOptionValues(PossibleArgs.UPDATE))) {
							switch (valuePredefined) {
								case REPOSITORY:
									messages.add(Messages.getText("MSG_MANAGEREPOSITORY_FAILURE_UPDATE_REPOSITORY")); //$NON-NLS-1$
									break;
									
								case RUNTIME_GROUP:
									messages.add(Messages.getText("MSG_MANAGEREPOSITORY_FAILURE_UPDATE_RUNTIMEGROUP", runtimeGroupId)); //$NON-NLS-1$
									break;
									
								default:
									throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 11009); //$NON-NLS-1$
							}
						}
						if (null != (valuePredefined = artifactOptionsSetForSingleArtifact.getOptionValueFromPredefinedOptionValues(PossibleArgs.DELETE))) {
							if (artifactOptionsSetForSingleArtifact.isOptionOrArtifactSpecified(PossibleArgs.GENERATE_SCRIPT_ONLY) && valuePredefined == PredefinedOptionValues.REPOSITORY) {
								messages.add(Messages.getText("MSG_MANAGEREPOSITORY_FAILURE_REMOVE_SCRIPT")); //$NON-NLS-1$
							}
							else {
								switch (valuePredefined) {
									case REPOSITORY:
										messages.add(Messages.getText("MSG_MANAGEREPOSITORY_FAILURE_REMOVE_REPOSITORY")); //$NON-NLS-1$
										break;
										
									case RUNTIME_GROUP:
										messages.add(Messages.getText("MSG_MANAGEREPOSITORY_FAILURE_REMOVE_RUNTIMEGROUP", runtimeGroupId)); //$NON-NLS-1$
										break;
										
		                            case INCREMENTAL:
		                                messages.add(Messages.getText("MSG_MANAGEREPOSITORY_FAILURE_REMOVE_INCREMENTAL")); //$NON-NLS-1$
		                                break;
		                                
									default:
										throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 11010); //$NON-NLS-1$
								}
							}
						}
						if (null != (valuePredefined = artifactOptionsSetForSingleArtifact.getOptionValueFromPredefinedOptionValues(PossibleArgs.ACTIVATE))) {
							switch (valuePredefined) {
								case RUNTIME_GROUP:
									messages.add(Messages.getText("MSG_MANAGEREPOSITORY_FAILURE_ACTIVATE_RUNTIMEGROUP_VERSION", runtimeGroupId, runtimeGroupVersion)); //$NON-NLS-1$
									break;
									
								default:
									throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 11011); //$NON-NLS-1$
							}
						}
						if (null != (valuePredefined = artifactOptionsSetForSingleArtifact.getOptionValueFromPredefinedOptionValues(PossibleArgs.DEACTIVATE))) {
							switch (valuePredefined) {
								case RUNTIME_GROUP:
									messages.add(Messages.getText("MSG_MANAGEREPOSITORY_FAILURE_DEACTIVATE_RUNTIMEGROUP", runtimeGroupId)); //$NON-NLS-1$
									break;
									
								default:
									throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 11012); //$NON-NLS-1$
							}
						}
						if (null != (valuePredefined = artifactOptionsSetForSingleArtifact.getOptionValueFromPredefinedOptionValues(PossibleArgs.COPY))) {
							switch (valuePredefined) {
								case RUNTIME_GROUP:
									messages.add(Messages.getText("MSG_MANAGEREPOSITORY_FAILURE_COPY_RUNTIMEGROUP", runtimeGroupId)); //$NON-NLS-1$
									break;
									
								default:
									throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 11013); //$NON-NLS-1$
							}
						}
						if (null != (valuePredefined = artifactOptionsSetForSingleArtifact.getOptionValueFromPredefinedOptionValues(PossibleArgs.LIST))) {
							switch (valuePredefined) {
								case RUNTIME_GROUP_VERSIONS:
									messages.add(Messages.getText("MSG_MANAGEREPOSITORY_FAILURE_LIST_RUNTIMEGROUP", runtimeGroupId)); //$NON-NLS-1$
									break;
									
								default:
									throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 11014); //$NON-NLS-1$
							}
						}
						if (null != (valuePredefined = artifactOptionsSetForSingleArtifact.getOptionValueFromPredefinedOptionValues(PossibleArgs.EXTRACT))) {
							switch (valuePredefined) {
								case RUNTIME_GROUP:
									messages.add(Messages.getText("MSG_MANAGEREPOSITORY_FAILURE_EXTRACT_RUNTIMEGROUP", runtimeGroupId)); //$NON-NLS-1$
									break;
									
								default:
									throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 11015); //$NON-NLS-1$
							}
						}
						if (null != (valuePredefined = artifactOptionsSetForSingleArtifact.getOptionValueFromPredefinedOptionValues(PossibleArgs.EXPORT))) {
							switch (valuePredefined) {
								case REPOSITORY:
									messages.add(Messages.getText("MSG_MANAGEREPOSITORY_FAILURE_EXPORT_RUNTIMEGROUP_VERSION", runtimeGroupId, runtimeGroupVersion)); //$NON-NLS-1$
									break;
									
								case RUNTIME_GROUP:
									messages.add(Messages.getText("MSG_MANAGEREPOSITORY_FAILURE_EXPORT_RUNTIMEGROUP_VERSION", runtimeGroupId, runtimeGroupVersion)); //$NON-NLS-1$
									break;
									
								case DATA:
									messages.add(Messages.getText("MSG_MANAGEREPOSITORY_FAILURE_EXPORT_RUNTIMEGROUP_VERSION", runtimeGroupId, runtimeGroupVersion)); //$NON-NLS-1$
									break;
									
								default:
									throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 11016); //$NON-NLS-1$
							}
						}
						if (null != (valuePredefined = artifactOptionsSetForSingleArtifact.getOptionValueFromPredefinedOptionValues(PossibleArgs.IMPORT))) {
							switch (valuePredefined) {
								case REPOSITORY:
									messages.add(Messages.getText("MSG_MANAGEREPOSITORY_FAILURE_IMPORT_RUNTIMEGROUP_VERSION", runtimeGroupId, runtimeGroupVersion)); //$NON-NLS-1$
									break;
									
								case RUNTIME_GROUP:
									messages.add(Messages.getText("MSG_MANAGEREPOSITORY_FAILURE_IMPORT_RUNTIMEGROUP_VERSION", runtimeGroupId, runtimeGroupVersion)); //$NON-NLS-1$
									break;
									
								case DATA:
									messages.add(Messages.getText("MSG_MANAGEREPOSITORY_FAILURE_IMPORT_RUNTIMEGROUP_VERSION", runtimeGroupId, runtimeGroupVersion)); //$NON-NLS-1$
									break;
									
								default:
									throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 11017); //$NON-NLS-1$
							}
						}
						if (null != (valuePredefined = artifactOptionsSetForSingleArtifact.getOptionValueFromPredefinedOptionValues(PossibleArgs.REPORT))) {
							switch (valuePredefined) {
							case REPOSITORY_DATA:
								messages.add(Messages.getText("MSG_MANAGEREPOSITORY_FAILURE_REPORT_REPOSITORYDATA")); //$NON-NLS-1$
								break;
								
							case REPOSITORY_VERSION:
								messages.add(Messages.getText("MSG_MANAGEREPOSITORY_FAILURE_REPORT_REPOSITORYVERSION")); //$NON-NLS-1$
								break;
								
							case PUREQUERY_XML_CHANGES:
								messages.add(Messages.getText("MSG_MANAGEREPOSITORY_FAILURE_REPORT_PUREQUERYXMLCHANGES")); //$NON-NLS-1$
								break;
								
							default:
								throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 11018); //$NON-NLS-1$
							}
						}
						if (null != (valuePredefined = artifactOptionsSetForSingleArtifact.getOptionValueFromPredefinedOptionValues(PossibleArgs.VERIFY))) {
							switch (valuePredefined) {
							case REPOSITORY:
								messages.add(Messages.getText("MSG_MANAGEREPOSITORY_FAILURE_VERIFY_REPOSITORY_MISSING_OBJECTS")); //$NON-NLS-1$
								break;
								
							default:
								throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 11019); //$NON-NLS-1$
							}
						}
						if (null != (valuePredefined = artifactOptionsSetForSingleArtifact.getOptionValueFromPredefinedOptionValues(PossibleArgs.BIND))) {
                            if (artifactOptionsSetForSingleArtifact.isOptionOrArtifactSpecified(PossibleArgs.GENERATE_SCRIPT_ONLY)) {
								messages.add(Messages.getText("MSG_MANAGEREPOSITORY_FAILURE_BIND_SCRIPT")); //$NON-NLS-1$
							}
							else {
								switch (valuePredefined) {
			    					case PACKAGES:
										messages.add(Messages.getText("MSG_MANAGEREPOSITORY_FAILURE_BIND")); //$NON-NLS-1$
			    						break;
			    						
			    					default:
			    						throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", valuePredefined), null, 11020); //$NON-NLS-1$
						        }
							}
						}
		                if (artifactOptionsSetForSingleArtifact.isOptionOrArtifactSpecified(PossibleArgs.GRANT_OPTIONS)) {
		                    if (artifactOptionsSetForSingleArtifact.isOptionOrArtifactSpecified(PossibleArgs.GENERATE_SCRIPT_ONLY)) {
		                        messages.add(Messages.getText("MSG_MANAGEREPOSITORY_FAILURE_GRANT_SCRIPT")); //$NON-NLS-1$
		                    }
		                    else {
		                        messages.add(Messages.getText("MSG_MANAGEREPOSITORY_FAILURE_GRANT", accessLevel)); //$NON-NLS-1$
		                    }
		                }
		                if (artifactOptionsSetForSingleArtifact.isOptionOrArtifactSpecified(PossibleArgs.REVOKE)) {
		                    if (artifactOptionsSetForSingleArtifact.isOptionOrArtifactSpecified(PossibleArgs.GENERATE_SCRIPT_ONLY)) {
		                        messages.add(Messages.getText("MSG_MANAGEREPOSITORY_FAILURE_REVOKE_SCRIPT")); //$NON-NLS-1$
		                    }
		                    else {
		                        messages.add(Messages.getText("MSG_MANAGEREPOSITORY_FAILURE_REVOKE", accessLevel)); //$NON-NLS-1$
		                    }
		                }
						if (0 == messages.size()) {
							message = Messages.getText("MSG_MANAGEREPOSITORY_FAILURE"); //$NON-NLS-1$
						}
						else {
							message = messages.get(0);
							for (int ii = 1; ii < messages.size(); ++ii) {
								message += ('\n' + messages.get(ii));
							}
						}
					}
					break;
					
				default:
					throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", tool_), null, 10809); //$NON-NLS-1$
			}
		}
		catch (Throwable t) {
			// A failure while building the message is printed, and the generic error message is
			// returned instead.
			DataRuntimeException e = t instanceof DataRuntimeException ? ((DataRuntimeException) t) : ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_GENERAL_ERROR"), t, 10814); //$NON-NLS-1$
			printMessageLineAndLog(""); //$NON-NLS-1$
			e.printStackTrace(printWriter_);
		}
		
		// message is null only when an exception cut the switch short, so callers never get null.
		if (null == message) {
			message = Messages.getText("ERR_GENERAL_ERROR"); //$NON-NLS-1$
		}
		
		return message;
	}
	
	/**
	 * Returns whether only a single artifact was being processed or not.
	 * 
	 * @param artifactOptionsSets the ArtifactOptions holding the artifacts to process for all commands.
	 * @return whether a single artifact was being processed or not
	 */
	private boolean isForSingleArtifact(ArtifactOptionsSet... artifactOptionsSets) {
		// The array is null when a null array is passed, as processAll does before the sets exist.
		// Exactly one set with a non-null name counts as single; no sets or several do not.
		return null != artifactOptionsSets && 1 == artifactOptionsSets.length && null != artifactOptionsSets[0].getArtifactName();
	}
	
	/**
	 * Prints details of the command just processed if <code>-showDetails true</code> is specified. Does nothing by default.
	 * 
	 * @param artifactOptionsSet the ArtifactOptions holding the artifacts to process.
	 * @param utilityResult the result for processing a single artifact.
	 */
	protected void printShowDetails(ArtifactOptionsSet artifactOptionsSet, UtilityResult utilityResult) {
		
	}

	/**
	 * Prints a summary of how many artifacts of each type of result there was. 
	 * 
 	 * @param utilityResults the results for processing all artifacts.
	 * @param artifactOptionsSets all of the ArtifactOptions holding the artifacts to process.
	 */
	protected void printResults(
			UtilityResults utilityResults, 
			ArtifactOptionsSet[] artifactOptionsSets) {
		
		String title;
		String successCountMessage;
		String failureCountMessage;
		String completionWithWarningsCountMessage;
		String completionWithErrorsCountMessage;
		String nothingSpecifiedMessage;
		// The skip line covers SKIP only. MR_SKIP results are counted but not listed in this
		// summary.
		String skippedMessage = Messages.getText("MSG_TOTAL_SKIP", utilityResults.getNumber(UtilityResultType.SKIP)); //$NON-NLS-1$
		
		// Nothing is printed when the artifact sets were never built, as after invalid
		// command-line options or a parse failure.
		if (null != artifactOptionsSets) {
			int countSuccesses = utilityResults.getNumber(UtilityResultType.SUCCESS);
			int countFailures = utilityResults.getNumber(UtilityResultType.FAILURE);
			int countCompletedWithWarnings = utilityResults.getNumber(UtilityResultType.COMPLETED_WITH_WARNINGS);
			int countCompletedWithErrors = utilityResults.getNumber(UtilityResultType.COMPLETED_WITH_ERRORS);
			int countSkipped = utilityResults.getNumber(UtilityResultType.SKIP);

			//Based on the tool being run and the number of each kind of result, determine how to complete the sentence for the number of that kind of result.
			PossibleArgs verifyPackages = PossibleArgs.VERIFY_PACKAGES; 
			// The verify flag is read from the first set, and only when the tool accepts
			// VERIFY_PACKAGES and at least one set exists.
			boolean verifyPackagesSpecified = verifyPackages.isAllowedForTool(tool_) && 0 != artifactOptionsSets.length && artifactOptionsSets[0].isOptionOrArtifactSpecified(verifyPackages);
			// A tool without a case here throws whenever the artifact sets exist.
			switch (tool_) {
	
				case GENERATOR:
					title = Messages.getText( "MSG_GEN_RESULTS"); //$NON-NLS-1$
					successCountMessage = Messages.getText("MSG_GEN_SUCC_COUNT", countSuccesses); //$NON-NLS-1$
					failureCountMessage = Messages.getText("MSG_GEN_FAIL_COUNT", countFailures); //$NON-NLS-1$
					completionWithWarningsCountMessage = null;
					completionWithErrorsCountMessage = null;
					nothingSpecifiedMessage = Messages.getText("MSG_TOTAL_NOTHING_SPECIFIED_GENERATOR"); //$NON-NLS-1$
					break;
					
				case CONFIGURE:
					title = Messages.getText( "MSG_CONFIGURE_RESULTS"); //$NON-NLS-1$
					successCountMessage = Messages.getText("MSG_CONFIGURE_SUCC_COUNT", countSuccesses); //$NON-NLS-1$
					failureCountMessage = Messages.getText("MSG_CONFIGURE_FAIL_COUNT", countFailures); //$NON-NLS-1$
					completionWithWarningsCountMessage = null;
					completionWithErrorsCountMessage = null;
					nothingSpecifiedMessage = Messages.getText("MSG_TOTAL_NOTHING_SPECIFIED_CONFIGURE_MERGE"); //$NON-NLS-1$
					break;
				
				case VALIDATOR:
					title = Messages.getText( "MSG_VALIDATOR_RESULTS"); //$NON-NLS-1$
					successCountMessage = Messages.getText("MSG_VALIDATOR_SUCC_COUNT", countSuccesses); //$NON-NLS-1$
					failureCountMessage = Messages.getText("MSG_VALIDATOR_FAIL_COUNT", countFailures); //$NON-NLS-1$
					completionWithWarningsCountMessage = null;
					completionWithErrorsCountMessage = null;
					nothingSpecifiedMessage = Messages.getText("MSG_TOTAL_NOTHING_SPECIFIED_CONFIGURE_MERGE"); //$NON-NLS-1$
					break;
				
				case BINDER:
					title = Messages.getText( "MSG_BIND_RESULTS"); //$NON-NLS-1$
					successCountMessage = Messages.getText("MSG_TOTAL_SUCCESS_BIND", countSuccesses); //$NON-NLS-1$
					failureCountMessage = Messages.getText("MSG_TOTAL_FAILURE_BIND", countFailures); //$NON-NLS-1$
					completionWithWarningsCountMessage = Messages.getText("MSG_TOTAL_COMPLETED_WITH_WARNINGS_BIND", countCompletedWithWarnings); //$NON-NLS-1$
					completionWithErrorsCountMessage = Messages.getText("MSG_TOTAL_COMPLETED_WITH_ERRORS_BIND", countCompletedWithErrors); //$NON-NLS-1$
					nothingSpecifiedMessage = Messages.getText("MSG_TOTAL_NOTHING_SPECIFIED_BIND"); //$NON-NLS-1$
					break;
					
				case MERGE:
					title = Messages.getText( "MSG_MERGE_RESULTS"); //$NON-NLS-1$
					successCountMessage = Messages.getText("MSG_MERGE_SUCC_COUNT", countSuccesses); //$NON-NLS-1$
					failureCountMessage = Messages.getText("MSG_MERGE_FAIL_COUNT", countFailures); //$NON-NLS-1$
					completionWithWarningsCountMessage = null;
					completionWithErrorsCountMessage = null;
					nothingSpecifiedMessage = Messages.getText("MSG_TOTAL_NOTHING_SPECIFIED_CONFIGURE_MERGE"); //$NON-NLS-1$
					break;
					
				case GENERATE_PUREQUERYXML:
					title = Messages.getText( "MSG_GENERATEPUREQUERYXML_RESULTS"); //$NON-NLS-1$
					successCountMessage = Messages.getText("MSG_GENERATEPUREQUERYXML_SUCC_COUNT", countSuccesses); //$NON-NLS-1$
					failureCountMessage = Messages.getText("MSG_GENERATEPUREQUERYXML_FAIL_COUNT", countFailures); //$NON-NLS-1$
					completionWithWarningsCountMessage = null;
					completionWithErrorsCountMessage = null;
					nothingSpecifiedMessage = Messages.getText("MSG_TOTAL_NOTHING_SPECIFIED_GENERATEPUREQUERYXML"); //$NON-NLS-1$
					break;

				default:
					throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", tool_), null, 10377); //$NON-NLS-1$
			}
				
			//Only display if there was no general failure or some artifacts were processed
			if (!(utilityResults.generalFailure && 0 == utilityResults.getTotalItemsProcessed())) {
				//Print a horizontal line to visually distinguish between the individual artifacts and the totals
				printHorizontalLine();
				
				// This block is reached unless there was a general failure with nothing processed.
				// A general failure after some artifacts still shows the totals. When packages are
				// verified, the per-type totals are left out and only the separator line above
				// appears.
				if (!verifyPackagesSpecified) {
					printMessageLineAndLog(title);
					printMessageLineAndLog(""); //$NON-NLS-1$
					
					// Four spaces set each count line apart from the title.
					String indent = "    "; //$NON-NLS-1$
					// With nothing processed, for example an empty list of sets, the tool's
					// nothing-specified message replaces the counts.
					if (0 == utilityResults.getTotalItemsProcessed()) {
						printMessageLineAndLog(indent + nothingSpecifiedMessage);
					}
					else {				
						// Each count line is printed only when its count is above zero.
						if (0 < countSuccesses) {
							printMessageLineAndLog(indent + successCountMessage);
						}
						if (0 < countFailures) {
							printMessageLineAndLog(indent + failureCountMessage);
						}
						if (0 < countCompletedWithWarnings) {
							printMessageLineAndLog(indent + completionWithWarningsCountMessage);
						}
						if (0 < countCompletedWithErrors) {
							printMessageLineAndLog(indent + completionWithErrorsCountMessage);
						}
						if (0 < countSkipped) {
							printMessageLineAndLog(indent + skippedMessage);
						}
								
						// Make sure that every type of result is accounted for above
						if (6 != utilityResults.getNumberOfTypesOfResults()) {
							// The map holds one entry per constant, so this throws as soon as a
							// seventh type is added to the enum. The summary above then has to be
							// extended to match.
							throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText(Messages.getText("ERR_NOT_SHOWING_ALL_RESULTS"), tool_), null, 10821); //$NON-NLS-1$
						}
					}
				
					//For readability, add an empty line before and after this section
					printMessageLineAndLog(""); //$NON-NLS-1$
					printMessageLineAndLog(""); //$NON-NLS-1$
				}
			
				//Check that the empty message isn't used and that if there is at least one of a given type of result then it has an associated message defined.
				if (0 < countCompletedWithErrors) {
					// These checks run after the summary is printed. A tool whose case sets the
					// warnings or errors message to null must never produce those results, or the
					// run fails here.
					if (null == completionWithErrorsCountMessage) {
						throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", UtilityResultType.COMPLETED_WITH_ERRORS), null, 10806); //$NON-NLS-1$
					}
				}
				if (0 < countCompletedWithWarnings) {
					if (null == completionWithWarningsCountMessage) {
						throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", UtilityResultType.COMPLETED_WITH_WARNINGS), null, 10807); //$NON-NLS-1$
					}
				}
			}
		}
	}
	
	/**
	 * Returns a warning message that the current artifact is of the wrong type.
	 * 
	 * @param tool the tool running the artifact will determine the type
	 * @return the warning that the current artifact is of the wrong type
	 */
	public static String getMessageForWrongArtifactType(Tool tool) {
		String message;
		
		// GENERATE_PUREQUERYXML uses the same message key as CONFIGURE but with a description of
		// pureQueryXml file names. Any tool without a case throws.
		switch (tool) {
			case GENERATOR:
				message = Messages.getText("MSG_IGNORING_NOTINTERFACE", OptionsProcessor.descriptionOfHowArtifactTypesAreDeterminedInOptionsFile); //$NON-NLS-1$
				break;
		
			case CONFIGURE:
			case VALIDATOR:
			case MERGE:
				message = Messages.getText("MSG_IGNORING_NOTPUREQUERYXML", OptionsProcessor.descriptionOfHowArtifactTypesAreDeterminedInOptionsFile); //$NON-NLS-1$
				break;
				
			case BINDER:
				message = Messages.getText("MSG_IGNORING_NOTINTERFACE_NOTPUREQUERYXML", OptionsProcessor.descriptionOfHowArtifactTypesAreDeterminedInOptionsFile); //$NON-NLS-1$
				break;
				
			case GENERATE_PUREQUERYXML:
				message = Messages.getText("MSG_IGNORING_NOTPUREQUERYXML", OptionsProcessor.descriptionOfPureQueryXmlFileNames); //$NON-NLS-1$
				break;
				
			default:
				throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", tool), null, 10808); //$NON-NLS-1$
		}
		
		return message;
	}

	/**
	 * Prints the message and writes it to the log.
	 * 
	 * @param msg The message to print.
	 */
	protected void printMessageLineAndLog(String msg) {
		
		// Null messages are dropped. An empty string prints a blank line and is logged at INFO as
		// a lone newline.
		if (msg != null) {
		
			// Write to output
			printWriter_.println(msg);

			// Write the same message to the log.
			ToolsLogger.getLogger().log(Level.INFO, msg + '\n');
		}
	}
	
	/**
	 * Returns a string containing the names of all the PossibleArgs in the given EnumSet.
	 * 
	 * @param items
	 *            the items
	 * @return a string containing the names of all the PossibleArgs in the given EnumSet
	 */
	private String getStringFromSet(EnumSet<PossibleArgs> items) {

		// A null or empty set gives "". Names are taken without the dash and joined by ", " in
		// EnumSet iteration order, which is declaration order, so items named "a" and "b" give "a,
		// b".
		StringBuilder string = null;

		if (null == items) {
			string = new StringBuilder(""); //$NON-NLS-1$
		}

		else {
			for (PossibleArgs item : items) {

				if (null == string) {
					string = new StringBuilder(item.externalOptionNameWithoutDash());
				}
				else {
					string.append(", ").append(item.externalOptionNameWithoutDash()); //$NON-NLS-1$
				}
			}
		}

		return null == string ? "" : string.toString(); //$NON-NLS-1$
		
	}
}
