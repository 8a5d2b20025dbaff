/*
 * Lets the user type arguments for the ManageRepository utility and runs it against one SQL
 * management node's connection. runCmd reads the driver, URL and credentials from the node's
 * connection profile, splits the typed text with parseCommandString, and puts the connection
 * arguments in front. The utility writes through out into the byte buffer bOut. The results box is
 * then replaced with the whole buffer, so output from each run accumulates until the clear button
 * empties both the box and the buffer.
 */
package com.ibm.datatools.javatool.repmgmt.explorer.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.repmgmt.model.SQLManagementNode;
import com.ibm.pdq.tools.ManageRepository;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.MessageConsole;

/**
 * Dialog used by the ManageRepositoryCommand action, runs the 'manage repository'
 * utility with the command entered by the user against the repository connection.
 */
public class RunManageRepositoryCommandDialog extends TrayDialog {

	protected SQLManagementNode sqlMgmt;
	protected Text cmdText;
	protected Text resultText;
	protected Button runCmdBtn;
	protected Button clearResultsBtn;
	/**
	 * Collects all utility output across runs. out writes UTF-8 into it, and runCmd decodes it
	 * with the same charset.
	 */
	protected ByteArrayOutputStream bOut;
	protected PrintWriter out;
	protected MessageConsole console;
	
	/**
	 * Both characters are delimiters for parseCommandString, which gets them back as tokens:
	 * spaces split arguments and double quotes group text that contains spaces.
	 */
	public final static String ARGS_SEPARATOR = " \""; //$NON-NLS-1$
	
	public RunManageRepositoryCommandDialog(Shell parentShell, SQLManagementNode sqlMgmt) {
		super(parentShell);
		// Adds SWT.RESIZE so the user can enlarge the dialog; the results box grabs the extra
		// space.
		setShellStyle(getShellStyle() | SWT.RESIZE);
		this.sqlMgmt = sqlMgmt;
		bOut = new ByteArrayOutputStream();
		out = new PrintWriter(new OutputStreamWriter(bOut, Charset.forName("UTF-8"))); //$NON-NLS-1$
	}
	
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(ResourceLoader.RunManageRepositoryCommandDialog_RunManageRepository);
		
        PlatformUI.getWorkbench().getHelpSystem().setHelp(shell, "com.ibm.datatools.javatool.repmgmt.runManageRepositoryDialog"); //$NON-NLS-1$
	}
	
	/**
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(Composite)
	 */
	public Control createDialogArea(Composite parent) {
		Composite composite = (Composite)super.createDialogArea(parent);
		
		Label text = new Label(composite, SWT.WRAP);
		text.setText(ResourceLoader.RunManageRepositoryCommandDialog_RunManageRepositoryLbl);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.widthHint = 550;
		text.setLayoutData(gd);

		cmdText = new Text(composite, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.widthHint = 550;
		gd.heightHint = 100;
		cmdText.setLayoutData(gd);
   		 
		runCmdBtn = new Button(composite, SWT.NONE);
		runCmdBtn.setText(ResourceLoader.RunManageRepositoryCommandDialog_RunManageRepositoryCommand);
		runCmdBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				runCmd();
			}
		});
		
		Label resultsLbl = new Label(composite, SWT.WRAP);
		resultsLbl.setText(ResourceLoader.RunManageRepositoryCommandDialog_CommandResults);
		
		resultText = new Text(composite, SWT.MULTI | SWT.READ_ONLY | SWT.BORDER | SWT.V_SCROLL | SWT.WRAP);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessVerticalSpace = true;
		gd.widthHint = 750;
		gd.heightHint = 200;
		resultText.setLayoutData(gd);

		clearResultsBtn = new Button(composite, SWT.NONE);
		clearResultsBtn.setText(ResourceLoader.RunManageRepositoryCommandDialog_ClearResults);
		clearResultsBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				resultText.setText(""); //$NON-NLS-1$
				// Resetting the buffer as well as the box keeps the next run from showing earlier
				// output again.
				bOut.reset();
			}
		});
		
		return composite;
	}
    
    /**
     * Add a Close button.
     * @see Dialog#createButtonsForButtonBar(Composite)
     */
    public void createButtonsForButtonBar(Composite parent) {    	
        // Overriding without calling super leaves Close as the only button. It is the default
        // button, and its handler sets the OK return code before closing.
        Button close = createButton(parent, 12, IDialogConstants.CLOSE_LABEL, true);
        close.addSelectionListener(new SelectionAdapter() {
        	public void widgetSelected(SelectionEvent e) {
        		setReturnCode(Window.OK);
        		close();
        	}
        });
    }
	
	protected void runCmd() {
		//Get the connection properties of the repository and runtime group node selected
		String username = ""; //$NON-NLS-1$
		String password = ""; //$NON-NLS-1$
		
		IConnectionProfile conProfile = sqlMgmt.getConProfile();
		String driver = ConnectionProfileUtility.getDriverClass(conProfile);
		String url = ConnectionProfileUtility.getURL(conProfile);
		String[] uidPwd = ConnectionProfileUtility.getUidPwd(conProfile);
		// An empty array leaves username and password as empty strings.
		if (uidPwd.length > 0) {
			username = uidPwd[0];
			password = uidPwd[1];
		}

		// build the arg string, parse and use ManageRepository program
		List<String> argList = parseCommandString(getCmdString(), ARGS_SEPARATOR);
		ManageRepository mr = new ManageRepository(true);
		ArrayList<String> connectionArgs = new ArrayList<String>();
		connectionArgs.add("-repositoryURL");
		connectionArgs.add(url);
		connectionArgs.add("-repositoryDriverClass");
		connectionArgs.add(driver);
		connectionArgs.add("-repositoryPassword");
		connectionArgs.add(password);
		connectionArgs.add("-repositoryUsername");
		connectionArgs.add(username);
		// Inserting at index 0 puts the four connection options and their values ahead of every
		// argument the user typed.
		argList.addAll(0, connectionArgs);
		String[] args = argList.toArray(new String[argList.size()]);
		mr.useManageRepository(args, out);
		
		try {
			// The line count taken before the update marks where this run's output starts.
			// setTopIndex then scrolls to about that point once the whole buffer is reloaded.
			int lineCount = resultText.getLineCount();
			resultText.setText(bOut.toString("UTF-8")); //$NON-NLS-1$
			resultText.setTopIndex(lineCount+1);
		} catch (Exception e) {
			RepMgmtPlugin.writeLog(e);
		}
	}
	
	/***
	 * Parses a string of tokens into a list of tokens, honoring delimited quotes.
	 * @param commandString the string to parse
	 * @param delim the token delimiter
	 * @return the list of tokens from the command string
	 */
	protected static List<String> parseCommandString(String commandString, String delim) {	
		
		// Null input gives an empty, modifiable list, so runCmd can still add the connection
		// options to it.
		if (commandString == null) {
			return new ArrayList<String>();
		}
		
		// Newlines and carriage returns become spaces, so a command typed over several lines
		// splits the same way as one typed on a single line.
		commandString = commandString.replace('\n', ' ');
		commandString = commandString.replace('\r', ' ');

		// With returnDelims set, each space and each quote comes back as its own token. Example:
		// -pkg "a b" x yields -pkg, space, quote, a, space, b, quote, space, x, which the loop
		// turns into the three arguments -pkg, a b and x.
		StringTokenizer tokenizer = new StringTokenizer(commandString, delim, true);
		ArrayList<String> results = new ArrayList<String>();

		while (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken();
			if (token.equals("\"")) { //$NON-NLS-1$
				StringBuffer tempString = new StringBuffer(); 
				token = tokenizer.nextToken();
				while (!token.equals("\"")) { //$NON-NLS-1$
					// Inside quotes the space tokens are appended too, so the grouped argument
					// keeps its spaces. The quotes themselves are dropped, and an empty pair adds
					// an empty argument.
					tempString.append(token);
					token = tokenizer.nextToken();
				}
				results.add(tempString.toString());
			}
			else if (!token.equals(" ")) { //$NON-NLS-1$
				// Lone space tokens are skipped, so runs of spaces produce no empty arguments.
				results.add(token);
			}
		}		
		
		return results;
	}
	
	/**
	 * Returns the command string to run
	 * @return the command string
	 */
	public String getCmdString() {
		// Trimming drops leading and trailing whitespace, including line breaks, before parsing.
		return cmdText.getText().trim();
	}
}
