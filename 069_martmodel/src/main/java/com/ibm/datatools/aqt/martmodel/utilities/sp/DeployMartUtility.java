/*
 * Deploys a mart to an accelerator, either from raw mart XML or from a workspace folder holding a
 * .mart and a .mart_diagram file. The folder path checks for both files and a loaded database
 * cache, and runs every registered validation helper. It then transforms the two files into mart
 * XML and finishes the same way as the XML path. A real accelerator gets the create-mart stored
 * procedure, and the caller receives that procedure's status. A virtual accelerator gets the mart
 * added through the looked-up manager, and an OK status is built here. Small string and file
 * helpers sit alongside.
 */
package com.ibm.datatools.aqt.martmodel.utilities.sp;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.martmodel.factories.SPUtilityFactory;
import com.ibm.datatools.aqt.utilities.AbstractVirtualAcceleratorsManager;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.aqt.utilities.MartModelTransformer;
import com.ibm.datatools.aqt.utilities.extensionpoints.ValidationHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.osgi.util.NLS;

/**
 * DeployMartUtility encapsulates mart deployment and the creation of Mart
 * database objects
 * 
 */
@SuppressWarnings("restriction")
public class DeployMartUtility {
	
	/**
	 * @param martXML
	 * @param connection
	 * @param connectionProfileName
	 * @param acceleratorName
	 * @param isVirtual
	 * @param monitor
	 * @param database
	 * @throws CoreException
	 */
	public static IStatus deployMart(String martXML, Connection connection,
			String connectionProfileName,
			String acceleratorName,
			boolean isVirtual,
			IProgressMonitor monitor,
			Database database) throws CoreException {
		IStatus status;
		// The mart name is parsed from the XML itself, while the folder overload uses the folder
		// name instead.
		String martName = getMartNameFromXMLText(martXML);

		if(!isVirtual){

			// For a real accelerator the result is whatever status the stored procedure call
			// reports, OK or not.
			status = ((SPUtilityFactory) SPUtilityFactory.FACTORY.getInstance(database)).
					getStoredProcUtilities().callAccelCreateMartSP(
							martName, martXML, 
							connection, connectionProfileName, 
							acceleratorName, monitor);		
		}else{
			// The virtual manager is looked up for this database and connection. The sub-monitor
			// takes 80 ticks of the caller's monitor.
			DatabaseLookupService.lookup(AbstractVirtualAcceleratorsManager.class)
					.withArgument(connection).forDatabase(database)
					.addMartToVirtualAccelerator(acceleratorName, martName, 
					martXML, new SubProgressMonitor(monitor, 80));

			// Reaching this point means the add returned without throwing. Success is therefore
			// logged and returned as an OK status carrying the same message.
			String message = NLS.bind(
					AqtErrorMessages.DeployMartUtility_OKDialogMessage,
					new Object[] {
							martName,
							connectionProfileName
					});

			ErrorHandler.logInfo(message);
			status  = ErrorHandler.createStatus(IStatus.OK, 0, message, null);
		}

		return status;
	}

 
	/**
	 * Extracts the quoted value of the first name attribute from the mart XML.
	 * 
	 * @param martXML
	 * @return the mart name
	 */
	public static String getMartNameFromXMLText(String martXML) {
		String martName = null;

		String martNameString = "name=";
		
		// Only the first occurrence of the attribute text counts.
		int startIndex = martXML.indexOf(martNameString);

		// With no attribute a fixed message text is returned in place of a name, so callers always
		// get a string and never null.
		if(startIndex == -1){
			return com.ibm.datatools.aqt.utilities.Messages.DeployMartUtility_7;
		}
		
		
		String returnString =  martXML.substring(startIndex,martXML.length());
		// The end is the quote that matches the opening quote after "name=". For
		// "name=\"M1\">", the closing quote is at index 8, giving M1.
		int endIndex = returnString.length() > martNameString.length()
				? returnString.indexOf(returnString.charAt(martNameString.length()), martNameString.length() + 1)
				: -1;

		// The search reuses whatever character follows name=, so single and double quotes both
		// work. A missing closing match gives -1, which is below 6, and returns the second fixed
		// message. An empty value such as name="" gives index 6 and yields an empty name.
		if(endIndex < (martNameString.length() +1 )){
			return com.ibm.datatools.aqt.utilities.Messages.DeployMartUtility_8;
		}

		martName = returnString.substring(martNameString.length() +1 , endIndex);
		return martName;
	}

	/**
	 * @param martFolder
	 * @param connectionProfile
	 * @param connection
	 * @param connectionProfileName
	 * @param acceleratorName
	 * @param isVirtual
	 * @param monitor
	 * @param database
	 * @throws CoreException
	 */

	public static IStatus deployMart(IFolder martFolder,
			IConnectionProfile connectionProfile,
			Connection connection, String connectionProfileName,
			String acceleratorName,
			boolean isVirtual,
			IProgressMonitor monitor,
			Database database) throws CoreException {

		IFile martFile =  null;
		IFile martDiagramFile = null;
		// If several files share an extension, the last one listed wins.
		for (IResource r : martFolder.members()) {
			if (r instanceof IFile) {
				IFile f = (IFile) r;
				if ("mart"
						.equals(f.getFileExtension())) {
					martFile = f;
				}
				if ("mart_diagram".equals(
						f.getFileExtension())) {
					martDiagramFile = f;
				}
			}
		}

		// Both files are required because the transform later reads the pair together.
		if (martDiagramFile == null || martFile == null) {
			throw (new CoreException(ErrorHandler.createStatus(AqtErrorMessages.AQT00011E)));			
		}

		monitor.setTaskName(com.ibm.datatools.aqt.utilities.Messages.DeployMartUtility_1);		
		
    	DatabaseCache dbCache = DatabaseCache.getInstance(connectionProfile);
    	// An unloaded cache aborts deployment here instead of being fetched.
    	if (!dbCache.isInitialized(false)) {  //DO NOT FORCE UPDATE
			throw new CoreException(ErrorHandler.createStatus(AqtErrorMessages.AQT00004E));			
    	}
		Diagnostic diag = validateMart(martDiagramFile, martFile);
		// Only severities above WARNING stop the deploy, that is ERROR or CANCEL, so warnings pass
		// through. Each leaf diagnostic becomes one ERROR child of the thrown status.
		if (diag != null && diag.getSeverity() > Diagnostic.WARNING) {
			MultiStatus s = new MultiStatus("com.ibm.datatools.aqt", 0, com.ibm.datatools.aqt.utilities.Messages.DeployMartUtility_2, null);
			appendChildren(s, diag);
			throw new CoreException(s);
		}			
		
		monitor.worked(10);
		// The folder name becomes the mart name. The first 10 ticks above cover the checks and
		// validation.
		return transformAndCallDeployUtility(martFolder.getName(), martDiagramFile, martFile,
				connection, connectionProfileName,acceleratorName,isVirtual,
				monitor, database);
		        
	}

	@SuppressWarnings("unchecked")
	private static void appendChildren(MultiStatus multiStatus, Diagnostic diagnostic) {
		// The recursion records leaves only, so messages on intermediate diagnostics are dropped.
		// Every leaf is recorded as ERROR whatever its own severity.
		if (diagnostic.getChildren() == null || diagnostic.getChildren().size() == 0) {
			IStatus s = new Status(IStatus.ERROR, "com.ibm.datatools.aqt", 0, diagnostic.getMessage(), null);
			multiStatus.add(s);
		} else {
			for(Diagnostic diag : (List<Diagnostic>)diagnostic.getChildren()) {
				appendChildren(multiStatus, diag);
			}
		}
	}

	protected static IStatus transformAndCallDeployUtility(String martName, 
			IFile martDiagramFile,
			IFile martFile,
			Connection connection,
			String connectionProfileName,
			String acceleratorName,
			boolean isVirtual,
			IProgressMonitor monitor,
			Database database) throws CoreException{
		String martXML;
		IStatus status;

		monitor.setTaskName(com.ibm.datatools.aqt.utilities.Messages.DeployMartUtility_3);

		// The diagram file and model file are merged into the single XML text sent to the
		// accelerator.
		martXML = MartModelTransformer
		.transformDiagramFiles2MartModel(martDiagramFile,
				martFile);
		
		if (!isVirtual) {

			status = ((SPUtilityFactory) SPUtilityFactory.FACTORY.getInstance(database)).
					getStoredProcUtilities().callAccelCreateMartSP(
							martName, martXML, 
							connection, connectionProfileName, 
							acceleratorName, monitor);

		} else {
			DatabaseLookupService.lookup(AbstractVirtualAcceleratorsManager.class)
					.withArgument(connection).forDatabase(database)
					.addMartToVirtualAccelerator(acceleratorName, martName, 
					martXML, new SubProgressMonitor(monitor, 80));

			String message = NLS.bind(
					AqtErrorMessages.DeployMartUtility_OKDialogMessage,
					new Object[] {
							martName,
							connectionProfileName
					});

			ErrorHandler.logInfo(message);
			status = ErrorHandler.createStatus(IStatus.OK, 0, message, null);
		}

		return status;
	}

	/**
	 * Validates the mart with all registered validation helpers.
	 * 
	 * @param diagramFile
	 * @param modelFile
	 * @return the combined diagnostic, or null if no helper is registered
	 * @throws CoreException
	 */
	public static Diagnostic validateMart(IFile diagramFile, IFile modelFile) throws CoreException {
		IConfigurationElement[] configurationElements = Platform
		.getExtensionRegistry()
		.getConfigurationElementsFor("com.ibm.datatools.aqt.validationHelper");
		final ValidationHelper[] validationHelpers = new ValidationHelper[configurationElements.length];
		for (int i = 0; i < configurationElements.length; i++) {
			IConfigurationElement element = configurationElements[i];
			// Each helper is instantiated from the extension's class attribute. A failure there
			// throws CoreException out of validation before any helper runs.
			final ValidationHelper helper = (ValidationHelper) element.createExecutableExtension("class");
			validationHelpers[i] = helper;
		}
		IFile f1 = diagramFile;
		IFile f2 = modelFile;
		
		// Each helper gets its own throwaway progress monitor. All results go into one parent
		// diagnostic, whose severity the caller compares against WARNING.
		if (validationHelpers.length > 0) {
			BasicDiagnostic result = new BasicDiagnostic();
			for (final ValidationHelper helper : validationHelpers) {
					result.add(helper.validateMart(f1, f2, new NullProgressMonitor()));
			}
			
			return result;
		} 
		return null;
	}
	
	/**
	 * @param file
	 *            the input file
	 * @return the content as a java String
	 * @throws IOException
	 * @throws CoreException
	 */
	public static String readFile(IFile file) throws IOException, CoreException {

        StringBuffer fileData = new StringBuffer(1024);
        // An InputStreamReader built without a charset decodes with the platform default.
        BufferedReader reader = new BufferedReader(new InputStreamReader(file.getContents()));
        char[] buf = new char[1024];
        int readlen = 0;
        while ((readlen = reader.read(buf)) != -1) {
            // use only the chars that have been read; i.e. append only readlen
            fileData.append(buf,0,readlen);
        }			
        reader.close();
        return fileData.toString();
	}

	/**
	 * Replaces every occurrence of sub in s with the given string.
	 * 
	 * @param s
	 * @param sub
	 * @param with
	 * @return the resulting string, or an empty string if s is null
	 */
	public static String replace(String s, String sub, String with) {
		// A null input gives an empty string, not null.
		if(s==null) {
			return "";
		}
		int start = 0;
		StringBuffer result = new StringBuffer();
		int len = sub.length();

		int i = -1;
		// Matches are found left to right without overlap. Replacing "aa" in "aaa" with "b" gives
		// "ba", because the search resumes just after each match.
		while ((i = s.indexOf(sub, start)) != -1) {
			result.append(s.substring(start, i));
			result.append(with);
			start = i + len;
		}
		result.append(s.substring(start));
		return result.toString();
	}
}
