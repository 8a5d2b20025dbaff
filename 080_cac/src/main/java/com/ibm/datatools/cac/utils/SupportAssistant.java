package com.ibm.datatools.cac.utils;

import com.ibm.datatools.cac.common.ExtendedDialog;
import com.ibm.datatools.cac.common.MessageErrorDialog;
import com.ibm.datatools.cac.common.Messages;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog that writes a PMR stamp and then runs the ISA data collector silently into a chosen
 * folder, producing a timestamped zip.
 */
public class SupportAssistant extends ExtendedDialog {
	
	private static final String WINDOWS_COMMAND_INTERPRETOR_FLAG = "/c";
	private static final String WINDOWS_COMMAND_INTERPRETOR = "cmd.exe";
	private static final String SILENT_ISA_ARGUMENT = "-silent";
	private static final String USE_HOME_ISA_ARGUMENT = "-useHome";

	private static final String CRLF = "\r\n";
	private static final String CDA_SUPPORT_ASSISTANT_OUTPUT_ARCHIVE_SUFFIX = ".zip";
	private static final String CDA_SUPPORT_ASSISTANT_OUTPUT_ARCHIVE_PREFIX = "CDASupportAssistant_";
	private static final String CDAISA_RESPONSE_FILE_NAME = "CDAISAResponseFile_";
	
	private static final String LINUX_ISA_EXTENSION = ".sh";
	private static final String WINDOWS_ISA_EXTENSION = ".bat";
	private static final String ISA_PATH = "isa";
	private static final String JAVA_PATH = "jdk";
	private static final String ISA_COMMAND = "isadc";
	private static final String JAVA_HOME = "JAVA_HOME";
	
	private static final String CUSTOM_ISA_PATH = "C:\\Program Files (x86)\\IBM\\CDA111\\isa";
	private static final String CUSTOM_JAVA_HOME = "C:\\Program Files (x86)\\IBM\\CDA111\\jdk";
	
	@SuppressWarnings("nls")
	private static final boolean isDebugMode = false;
	
	private Text outputText;
	private Button outputBrowseButton;
	private Button collectButton;
	
	private Shell shell;
	
	/**
	 * Custom button ID, kept distinct from the standard IDialogConstants IDs.
	 */
	private static final int COLLECT_ID = 1025;

	/**
	 * Create the dialog.
	 * @param parent
	 */
	public SupportAssistant(Shell parent) {
		super(parent);
		shell = parent;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = LayoutUtilities.getDefaultContentGridLayout();
		container.setLayout(gridLayout);
		
		Label introLabel = new Label(container, SWT.WRAP);
		introLabel.setText(Messages.SUPPORT_ASSISTANT_INTRO);
		GridData introGridData = new GridData(SWT.FILL, GridData.CENTER, true, false);
		introGridData.widthHint = 450;
		introLabel.setLayoutData(introGridData);
		
		// Output section
		Group outputGroup = new Group(container, SWT.NONE);
		outputGroup.setText(Messages.SUPPORT_ASSISTANT_OUTPUT);
		outputGroup.setLayout(LayoutUtilities.getDefaultTabGridLayout());
		outputGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		Label collectionIntroLabel = new Label(outputGroup, SWT.WRAP);
		collectionIntroLabel.setText(Messages.SUPPORT_ASSISTANT_OUTPUT_DESCRIPTION);
		GridData collectionIntroLabelGridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		collectionIntroLabelGridData.widthHint = 450;
		collectionIntroLabel.setLayoutData(collectionIntroLabelGridData);
		
		Composite outputPanel = new Composite(outputGroup, SWT.NONE);
		GridData outputPanelGridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		outputPanelGridData.verticalIndent = 10;
		outputPanel.setLayoutData(outputPanelGridData);
		
		GridLayout outputLayout = LayoutUtilities.getDefaultPanelGridLayout();
		outputLayout.numColumns = 3;
		outputPanel.setLayout(outputLayout);
		
		Label outputLabel = new Label(outputPanel, SWT.NONE);
		outputLabel.setText(Messages.SUPPORT_ASSISTANT_FOLDER);
		
		outputText = new Text(outputPanel, SWT.READ_ONLY | SWT.BORDER);		
		outputText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				updateCollectButton();
			}
		});
		GridData outputTextGridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		outputTextGridData.widthHint = 250;
		outputText.setLayoutData(outputTextGridData);
		
		outputBrowseButton = new Button(outputPanel, SWT.PUSH);
		outputBrowseButton.setText(Messages.SUPPORT_ASSISTANT_BROWSE);
		GridData outputButtonGridData = new GridData();
		outputButtonGridData.widthHint = LayoutUtilities.getPreferredButtonWidth(outputBrowseButton);
		outputBrowseButton.setLayoutData(outputButtonGridData);
		outputBrowseButton.addSelectionListener(new BrowseButtonListener());
		
		return container;
	}

	/**
	 * Called from the text modify listener and after button creation. collectButton must exist
	 * before outputText's text changes.
	 */
	private void updateCollectButton() {
		boolean exists = true;
		
		// Check if the folder specified in the output exists
		String folder = outputText.getText();
		File outFile = new File(folder);
		if (!outFile.exists())
			exists = false;

		collectButton.setEnabled(exists);
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(Messages.SUPPORT_ASSISTANT_TITLE);
	}

	public String getHelpId() {
		return "support_assistant"; //$NON-NLS-1$
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		collectButton = createButton(parent, COLLECT_ID, Messages.SUPPORT_ASSISTANT_COLLECT_NOW, true);
		collectButton.setFocus();
		// The folder text starts empty, so a nonexistent path leaves Collect disabled until a
		// valid folder is browsed.
		updateCollectButton();
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected void buttonPressed(int buttonId) {
		if (buttonId == COLLECT_ID) {
			// Runs synchronously on the UI thread, so the dialog blocks until the collector
			// process exits.
			startCollection();
			
			// Close the dialog
			close();
		} else {
			super.buttonPressed(buttonId);
		}		
	}

	private void startCollection() {
		// Collect the PMR stamp info
		String outputFolder = outputText.getText().trim();	
		System.out.println(outputFolder);
		PMRStampCollector.collect(outputFolder);
		
		// Pass the output folder to the ISA collection
		DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss"); //$NON-NLS-1$
		// Second-resolution timestamp, so a collection started within the same second reuses the
		// name.
		File outputFile = new File(outputFolder, CDA_SUPPORT_ASSISTANT_OUTPUT_ARCHIVE_PREFIX+dateFormat.format(new Date())+CDA_SUPPORT_ASSISTANT_OUTPUT_ARCHIVE_SUFFIX);
		
		// Run the ISA tool with the response file data
		String title = Messages.SUPPORT_ASSISTANT_COMPLETE;
		String outputMessage = MessageFormat.format(Messages.SUPPORT_ASSISTANT_COMPLETE_LOCATION, outputFile.getAbsolutePath());
		// Error level 2 is passed for success and 1 for failure to MessageErrorDialog.
		int errorLevel = 2;
		
		if (!executeISA(outputFolder, outputFile)) {
			// Display the final error message
			title = Messages.SUPPORT_ASSISTANT_COLLECTION_ERROR_TITLE;
			outputMessage = Messages.SUPPORT_ASSISTANT_COLLECTION_ERROR;
			errorLevel = 1;
		}
		
		// Display the final message
		MessageErrorDialog errorDialog = new MessageErrorDialog(shell, title, new String[] {outputMessage}, errorLevel);
		errorDialog.open();
	}
	
	/**
	 * Returns true only when the response file exists and the process exits with code 0. Any
	 * exception, including a null install location, yields false.
	 */
	private boolean executeISA(String outputFolder, File resultFile) {
		File responseFile = prepareResponseFile(outputFolder, resultFile.getAbsolutePath());
		if (responseFile == null) return false;
		
		// Build the process builder to execute autoPD
		String isaCommand = ISA_COMMAND;
		ProcessBuilder pb;
		// On Windows the .bat script must be run through cmd.exe /c. Elsewhere the .sh script is
		// launched directly.
		if (System.getProperty("os.name").indexOf("Windows") != -1) {
			isaCommand += WINDOWS_ISA_EXTENSION;
			pb = new ProcessBuilder(WINDOWS_COMMAND_INTERPRETOR, WINDOWS_COMMAND_INTERPRETOR_FLAG, isaCommand, SILENT_ISA_ARGUMENT, responseFile.getAbsolutePath());
		} else {
			isaCommand = "./" + isaCommand + LINUX_ISA_EXTENSION; //$NON-NLS-1$
			pb = new ProcessBuilder(isaCommand, SILENT_ISA_ARGUMENT, responseFile.getAbsolutePath());
		}
		
		// Update the execution environment
		Map<String, String> env = pb.environment();
		// Points the collector at the bundled jdk under the install folder, overriding any
		// inherited JAVA_HOME.
		env.put(JAVA_HOME, getCDAJavaHome());

		// Merge the process error and out streams.
		pb.redirectErrorStream(true);

		// Set the working directory
		pb.directory(getCDAISALocation());			

		//Run command to execute autoPD
		try 
		{
			// Creates a new process which will run the silent collection
			Process p = pb.start();

			// Read the output from the process
			InputStreamReader isr = new InputStreamReader(p.getInputStream());
			BufferedReader br = new BufferedReader(isr);
			String line = null;
			// Reads until end of stream, which must happen before waitFor so the process is not
			// stalled writing output.
			try {
				while ((line = br.readLine()) != null) {
					// Write the lines out to the log
					LogUtils.getInstance().writeTrace(line, null);
				}
			} finally {
				br.close();
			}
			
			// Wait for the process to end
			p.waitFor();

			// Log the output error code
			if (p.exitValue() != 0) {
				LogUtils.getInstance().writeTrace("Error running ISA", null); //$NON-NLS-1$
				return false;
			}

		} catch (Exception e) {
			LogUtils.getInstance().writeTrace("Exception running ISA", e); //$NON-NLS-1$
			return false;
		} 
		
		return true;
	}
	
	/**
	 * Returns null if writing failed, so the caller does not launch ISA with a missing or
	 * partial response file.
	 */
	private File prepareResponseFile(String outputFolder, String resultZipFile) {
		
		// Create a response file for the ISA tool.
		DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss"); //$NON-NLS-1$
		File responseFile = new File(outputFolder, CDAISA_RESPONSE_FILE_NAME+dateFormat.format(new Date()));
		
		try {
			FileWriter fw = new FileWriter(responseFile);
			try {
			
			// Write the comment line.
			fw.write("#Generated response file from Support Assistant"); //$NON-NLS-1$
			fw.write(CRLF);
			
			// Write the full path to the resulting zip file. 
			fw.write("10.CollectionZipName="+resultZipFile); //$NON-NLS-1$
			fw.write(CRLF);		
			
			fw.write("20.YesNo=1"); //$NON-NLS-1$
			fw.write(CRLF);
			
			fw.write("30.CollectionOption=1"); //$NON-NLS-1$
			fw.write(CRLF);
			
			// Insert the workspace location
			fw.write("40.workspace_location="+getWorkspaceLocation()); //$NON-NLS-1$
			fw.write(CRLF);
			
			fw.write("50.OptionToCompleteInputDialog=1"); //$NON-NLS-1$
			fw.write(CRLF);
			
			fw.write("60.SelectListOption=4"); //$NON-NLS-1$
			fw.write(CRLF);
			
			fw.write("70.OptionToCompleteInputDialog=1"); //$NON-NLS-1$
			fw.write(CRLF);
			
			fw.flush();
			} finally {
				fw.close();
			}
			
		} catch (FileNotFoundException fileEx) {
			LogUtils.getInstance().writeTrace("Error preparing support assistant response file", fileEx); //$NON-NLS-1$
			return null;
		} catch (IOException ioEx) {
			LogUtils.getInstance().writeTrace("Error preparing support assistant response file", ioEx); //$NON-NLS-1$
			return null;
		}
		
		return responseFile;
	}

    private static File getCDAISALocation() {
    	File cdaISALocation = null;
    	
		// Check to see if we are in eclipse debug mode
		if (isDebugMode) {
			cdaISALocation = new File(CUSTOM_ISA_PATH);
		} else {
			// The result is discarded, so this call has no effect on the chosen path.
			Platform.inDevelopmentMode();
			// Set the base folder to the installation folder, which should contain the 'isa' folder
			// with the ISA tool
		    String installFoldername = Platform.getInstallLocation().getURL().getFile();
		    if (installFoldername != null && installFoldername.length() > 0) {
		    	cdaISALocation = new File(installFoldername+ISA_PATH);
		    }	
		}
		
    	return cdaISALocation;
    }
    
    private static String getCDAJavaHome() {
    	File cdaJavaLocation = null;
    	
		// Check to see if we are in eclipse debug mode
		if (isDebugMode) {
			cdaJavaLocation = new File(CUSTOM_JAVA_HOME);
		} else {
			Platform.inDevelopmentMode();
			// Set the base folder to the installation folder, which should contain the 'jdk' folder
		    String installFoldername = Platform.getInstallLocation().getURL().getFile();
		    if (installFoldername != null && installFoldername.length() > 0) {
		    	cdaJavaLocation = new File(installFoldername+JAVA_PATH);
		    }	
		}
		// Throws NullPointerException when the install path is empty, which executeISA catches as
		// a failure.
		return cdaJavaLocation.toString();
    }
    
    private static String getWorkspaceLocation() {
    	IPath location = Platform.getLocation();
    	return location.toOSString();
    }
	

	private class BrowseButtonListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			DirectoryDialog dialog = new DirectoryDialog(getShell());
			dialog.setMessage(Messages.SUPPORT_ASSISTANT_BROWSE_INTRO);
			
			//Set the filter path based on the selected location
			String currentLocation = outputText.getText();
			File file = new File(currentLocation);
			if (file.exists()) {
				dialog.setFilterPath(currentLocation);
			} else {
				dialog.setFilterPath(System.getProperty("user.home")); //$NON-NLS-1$
			}
			
			//Set the location value if a selection has been made
			String location = dialog.open();
			if (location != null) {
				outputText.setText(location);
			}			
		}
	}
}
