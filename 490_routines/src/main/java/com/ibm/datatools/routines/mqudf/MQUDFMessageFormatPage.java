/*
 * Lets the user decide how an MQ message is split into UDF return columns. One choice is to
 * specify the format here, either delimited by a single character or fixed length; the other is to
 * load a predefined column-layout file from the wizard's project. Every radio or button event runs
 * disableWidgets, which sets which controls are enabled and then recomputes page completion
 * through validatePage. Loading a file runs queryForFile, getDefinitionsFromFile, readFile and
 * buildColDefinitions in turn, and the parsed parameters are handed to the wizard's column page.
 * getSummaryData reports the resulting choices as label/value rows.
 */
package com.ibm.datatools.routines.mqudf;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.mqudf.selectiondialog.WorkbenchFileSelectionDialog;
import com.ibm.datatools.routines.mqudf.table.SummaryTableElement;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class MQUDFMessageFormatPage extends WizardPage implements Listener,
		ModifyListener {

	// radio buttons
	private Button specifyFormatRB, readFormatRB, delimitRB, fixedLengthRB;

	// delimiter and filename text boxes
	private Text delimitText, filenameText;

	// buttons
	private Button browsePB, showSamplePB;

	/**
	 * Current delimiter: it starts as "%", tracks the last accepted one-character text typed in
	 * delimitText, and is replaced by a loaded file's DELIMITER value.
	 */
	private String delimitcharacter = "%";

	private Label filenameLabel, delimitLabel;

	/**
	 * Copied from specifyFormatRB in handleEvent; false means the column layout comes from a file.
	 */
	private boolean specifyColumnDataFormat = true;

	/**
	 * Copied from fixedLengthRB in handleEvent, and also set from a loaded file's MESSAGE_FORMAT
	 * in buildColDefinitions.
	 */
	private boolean fixedLength;

	/**
	 * Set once handleEvent sees fixedLength change; while it is true, each validatePage call in
	 * specify mode pushes the fixed-length choice to the next page.
	 */
	private boolean updateNextPage = false;

	/**
	 * Valid SQL parameter types, filled in buildColDefinitions and searched by
	 * getParameterTypeForString, so it must be filled before any type lookup.
	 */
	private Vector typesVector;

	/**
	 * Columns parsed from the layout file; queryForFile passes it to the column page only after a
	 * successful parse.
	 */
	private RoutineParameterUtil parameterVector;

	public MQUDFMessageFormatPage(String name) {
		super(name);
		setTitle(RoutinesMessages.MQ_MESSAGE_PAGE_TITLE);
		setDescription(RoutinesMessages.MQ_MESSAGE_PAGE_DESC);
	}

	/**
	 * Builds three indented groups (format options, delimiter entry, file selection). The initial
	 * state is "specify format" with "delimited" selected, and the last step applies enablement
	 * and completion for that state.
	 */
	public void createControl(Composite parent) {

		Composite page = new Composite(parent, SWT.NONE);
		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(page,
						"com.ibm.datatools.routines.infopop.mqcreatewiz_format");

		GridLayout gl = new GridLayout();
		gl.numColumns = 1;
		page.setLayout(gl);
		page.setLayoutData(new GridData(GridData.FILL_BOTH));

		// instruction lable
		Label instrLabel = new Label(page, SWT.WRAP | SWT.LEFT);
		instrLabel.setText(RoutinesMessages.MQ_MESSAGE_PAGE_INSTR);
		GridData instrData = new GridData();
		// A fixed width hint lets the SWT.WRAP label break its text into lines instead of growing
		// to one long line.
		instrData.heightHint = 100;
		instrData.widthHint = 450;
		instrLabel.setLayoutData(instrData);

		// specify UDF return format radio button
		specifyFormatRB = new Button(page, SWT.RADIO);
		specifyFormatRB
				.setText(RoutinesMessages.MQ_MESSAGE_PAGE_SPECIFY_FORMAT);
		specifyFormatRB.setSelection(true);
		specifyFormatRB.addListener(SWT.Selection, this);

		// group for specifying format options
		Composite specify = new Composite(page, SWT.NONE);
		gl = new GridLayout();
		gl.numColumns = 1;
		gl.marginWidth = 20; // 20 pixels of indent
		specify.setLayout(gl);
		specify.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// delimited fields radio button
		delimitRB = new Button(specify, SWT.RADIO);
		delimitRB.setText(RoutinesMessages.MQ_MESSAGE_PAGE_DELIMITED_FIELDS);
		delimitRB.setSelection(true);
		delimitRB.addListener(SWT.Selection, this);

		// group for delimit character option
		Composite delimit = new Composite(specify, SWT.NONE);
		gl = new GridLayout();
		gl.numColumns = 2;
		gl.marginWidth = 20; // 20 pixels of indent
		delimit.setLayout(gl);
		delimit.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));

		// delimit character label and text box
		delimitLabel = new Label(delimit, SWT.NONE);
		delimitLabel.setText(RoutinesMessages.MQ_MESSAGE_PAGE_DELIMITER_CHAR);
		delimitText = new Text(delimit, SWT.SINGLE | SWT.BORDER);
		delimitText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		delimitText.setText(delimitcharacter);
		delimitText.addModifyListener(this);

		// fixed length radio button
		fixedLengthRB = new Button(specify, SWT.RADIO);
		fixedLengthRB.setText(RoutinesMessages.MQ_MESSAGE_PAGE_FIXED_LEN);
		fixedLengthRB.addListener(SWT.Selection, this);

		// read column format from predefined file radio button
		readFormatRB = new Button(page, SWT.RADIO);
		readFormatRB
				.setText(RoutinesMessages.MQ_MESSAGE_PAGE_PREDEFINED_FIELD);
		readFormatRB.addListener(SWT.Selection, this);

		// group for filename selection options
		Composite filename = new Composite(page, SWT.NONE);
		gl = new GridLayout();
		gl.numColumns = 3;
		gl.marginWidth = 20; // 20 pixels of indent
		filename.setLayout(gl);
		filename.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// filename label and text box
		filenameLabel = new Label(filename, SWT.NONE);
		filenameLabel.setText(RoutinesMessages.MQ_UDF_FILENAME);
		filenameText = new Text(filename, SWT.SINGLE | SWT.BORDER);
		filenameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Stays disabled in both branches of disableWidgets, so a path can only enter this box
		// through the browse dialog in queryForFile.
		filenameText.setEnabled(false);
		browsePB = new Button(filename, SWT.PUSH);
		browsePB.setText(RoutinesMessages.MQ_UDF_BROWSE);
		browsePB.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_CENTER));
		browsePB.addListener(SWT.Selection, this);
		browsePB.setToolTipText(RoutinesMessages.TT_MQ_MSGFORMATPAGE_BROWSEFILE);

		// blank label to act as spacer

		new Label(page, SWT.NONE);

		// sample message button
		showSamplePB = new Button(page, SWT.PUSH);
		showSamplePB.setText(RoutinesMessages.MQ_MESSAGE_PAGE_SAMPLE_MSG);
		showSamplePB
				.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
		showSamplePB.addListener(SWT.Selection, this);
		showSamplePB.setToolTipText(RoutinesMessages.TT_MQ_MSGFORMATPAGE_SHOWSAMPLECONTENT);

		// With the default "%" delimiter and "delimited" selected, validatePage returns true, so
		// the page starts out complete.
		disableWidgets();
		setErrorMessage(null);
		setControl(page);

	}

	/**
	 * Shared by all radio buttons and both push buttons; every event first refreshes enablement
	 * and the mode flags, then handles the browse or sample button.
	 */
	public void handleEvent(Event event) {

		// enable or disable fields based on current selections
		boolean fixedLengthBefore = fixedLength; // save pre-change state
		// Runs before fixedLength is re-read below, so the validatePage call inside it still sees
		// the updateNextPage value from earlier events.
		disableWidgets();
		specifyColumnDataFormat = specifyFormatRB.getSelection();
		fixedLength = fixedLengthRB.getSelection();

		// The flag is only ever raised here, never cleared.
		if (fixedLengthBefore != fixedLength) // update required?
			updateNextPage = true;

		if (event.widget == browsePB) {
			queryForFile();
		}

		// The sample is built by the wizard's UDF manager from the wizard's current MQ UDF info.
		if (event.widget == showSamplePB) {
			((MQUDFWizard) getWizard()).getUdfManager().displaySampleMessage(
					((MQUDFWizard) getWizard()).getMQUDFInfo());
		}

	}

	/**
	 * Enables as well as disables. Specify mode turns on the format controls and turns off
	 * browsing; file mode does the reverse. The filename box stays disabled either way, and
	 * completion is recomputed at the end.
	 */
	private void disableWidgets() {
		if (specifyFormatRB.getSelection()) {
			filenameText.setEnabled(false);
			browsePB.setEnabled(false);
			filenameLabel.setEnabled(false);
			delimitLabel.setEnabled(true);
			delimitRB.setEnabled(true);
			delimitText.setEnabled(true);
			fixedLengthRB.setEnabled(true);
			// Fixed length greys out the delimiter label and box but leaves delimitRB enabled so
			// the user can switch back.
			if (fixedLengthRB.getSelection()) {
				delimitLabel.setEnabled(false);
				delimitText.setEnabled(false);
			}
		} else {
			filenameText.setEnabled(false);
			browsePB.setEnabled(true);
			filenameLabel.setEnabled(true);
			delimitLabel.setEnabled(false);
			delimitRB.setEnabled(false);
			delimitText.setEnabled(false);
			fixedLengthRB.setEnabled(false);
		}
		setPageComplete(validatePage());
	}

	/**
	 * Keeps the delimiter to at most one character. Typing "," after "%" gives "%," (length 2), so
	 * the box is reset to "%". That setText fires this listener again with length 1 and stores "%"
	 * again. Clearing the box stores "", which makes a delimited page incomplete.
	 */
	public void modifyText(ModifyEvent event) {
		if (event.widget == delimitText) {
			if (delimitText.getText().length() > 1) {
				// user is trying to type more than one character, so reset to
				// the previous character
				delimitText.setText(getDelimitCharacter());
			} else {
				setDelimitCharacter(delimitText.getText());
			}
			setPageComplete(validatePage());
		}
	}

	/**
	 * The page is complete in specify mode when it is delimited with a non-empty delimiter, or
	 * when it is fixed length. In file mode it is complete when a filename is shown. As a side
	 * effect, it casts the next page to the column definition page and updates it while
	 * updateNextPage is set.
	 */
	private boolean validatePage() {
		if (specifyFormatRB.getSelection()) {
			if (updateNextPage) {
				((MQUDFColumnDefinitionPage) getNextPage())
						.updatePage(fixedLengthRB.getSelection());
			}
			if ((delimitRB.getSelection()) && !delimitcharacter.equals(""))
				return true;
			else if (fixedLengthRB.getSelection())
				return true;
			else
				return false;
		} else {
			// filenameText is filled only after a file loads successfully, so a non-empty name
			// means columns were parsed.
			if (readFormatRB.getSelection() && !filenameText.getText().equals(""))
				return true;
			else
				return false;
		}
	}

	/**
	 * Opens a file chooser rooted at the wizard's project. The filename and column data change
	 * only when the file both opens and parses, so a failed load keeps the earlier choice. Page
	 * completion and the column page's validity are rechecked in every case, including when no
	 * file is chosen.
	 */
	private void queryForFile() {

		String projectName = ((MQUDFWizard) getWizard()).getProjectName();
		IProject proj = ProjectHelper.getProjectNode(projectName).getProject();
		WorkbenchFileSelectionDialog dialog = new WorkbenchFileSelectionDialog(
				getShell(), proj, RoutinesMessages.MQ_FILE_DIALOG);

		dialog.open();
		IPath path = dialog.getFile();
		// No path means nothing was chosen, so nothing is loaded.
		if (path != null) {
			if (getDefinitionsFromFile(path.toString())) {
				filenameText.setText(path.toString());
				((MQUDFWizard) getWizard()).getColumnPage().setTableElements(
						parameterVector);

			}
		}
		setPageComplete(validatePage());
		((MQUDFWizard) getWizard()).getColumnPage().checkValidity();
	}

	/**
	 * Plain string concatenation with no separator added: root "/ws" and text "/proj/fmt.txt" give
	 * "/ws/proj/fmt.txt", so the text must begin with a separator.
	 */
	protected String getFilename() {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IWorkspaceRoot workspaceRoot = workspace.getRoot();
		String filename = workspaceRoot.getLocation().toString()
				+ filenameText.getText();
		return filename;
	}

	protected String getDelimitCharacter() {
		return delimitcharacter;
	}

	private void setDelimitCharacter(String character) {
		delimitcharacter = character;
	}

	protected boolean isSpecifyColumnDataFormat() {
		return specifyColumnDataFormat;
	}

	protected boolean isFixedLength() {
		return fixedLength;
	}

	/**
	 * Rows come from the current flags. The delimited or fixed-length rows depend only on
	 * fixedLength, so they also appear in file mode. There, fixedLength reflects either the loaded
	 * file or the last radio state, whichever set it last.
	 */
	protected Vector getSummaryData() {
		Vector data = new Vector();

		// The delimiter row shows the stored character, which may be empty if the user cleared the
		// box.
		if (!isFixedLength()) { // is delimited
			data.add(new SummaryTableElement(
					RoutinesMessages.MQ_MESSAGE_PAGE_DELIMITED_FIELDS,
					RoutinesMessages.MQ_UDF_SELECTED));
			data.add(new SummaryTableElement(
					RoutinesMessages.MQ_MESSAGE_PAGE_DELIMITER_CHAR,
					getDelimitCharacter()));
		}
		if (isFixedLength()) {
			data.add(new SummaryTableElement(
					RoutinesMessages.MQ_MESSAGE_PAGE_FIXED_LEN,
					RoutinesMessages.MQ_UDF_SELECTED));
		}

		if (!isSpecifyColumnDataFormat()) { // is pre-defined
			data.add(new SummaryTableElement(
					RoutinesMessages.MQ_MESSAGE_PAGE_PREDEFINED_FIELD,
					RoutinesMessages.MQ_UDF_SELECTED));
			data.add(new SummaryTableElement(
					RoutinesMessages.MQ_MESSAGE_PAGE_FILENAME, getFilename()));
		}

		return data;
	}

	// INTERNAL METHODS TO HANDLE DEFINITION FILE READ EVENTS

	private boolean getDefinitionsFromFile(String filename) {
		// Joins all lines with no separator between them, so "A\nB" becomes "AB" and a value
		// broken across lines is merged. Returns true only if the file opened and parsed; each
		// failure shows its own error dialog.
		BufferedReader bin = readFile(filename);
		if (bin != null) {
			StringBuffer def = new StringBuffer();
			String line = null;
			try {
				while ((line = bin.readLine()) != null) {
					def.append(line);
				}
			} catch (IOException ex) {
				RoutinesPlugin.getDefault().writeLog(IStatus.ERROR,
						IStatus.OK, RoutinesMessages.MQ_MSG_ERROR_FOUND, ex);
				MessageDialog.openError(
						getShell(),
						RoutinesMessages.MQ_UDF_ERROR_TITLE,
						RoutinesMessages.MQ_MSG_READ_COLDEF_FAIL
								+ ex.getMessage());
				// The finally block still runs after this return, so the reader is closed on a
				// read error too.
				return false;
			} finally {
				try {
					bin.close();
				} catch (IOException ioex) {
					RoutinesPlugin.getDefault().writeLog(IStatus.ERROR,
							IStatus.OK, RoutinesMessages.MQ_MSG_ERROR_FOUND, ioex);
				}
			}
			if (!buildColDefinitions(def.toString())) {
				MessageDialog.openError(getShell(),
						RoutinesMessages.MQ_UDF_ERROR_TITLE,
						RoutinesMessages.MQ_MSG_READ_COLDEF_INVALID);
				return false;
			}
		}
		// A null reader means readFile already logged and reported the failure.
		return bin != null;
	}

	/**
	 * Resolves the path against the workspace root in the same way as getFilename. On success the
	 * caller owns the returned reader and must close it, as getDefinitionsFromFile does.
	 */
	private BufferedReader readFile(String filen) {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IWorkspaceRoot workspaceRoot = workspace.getRoot();
		String filename = workspaceRoot.getLocation().toString() + filen;
		BufferedReader inputin = null;
		try {
			inputin = new BufferedReader(new FileReader(filename));
		} catch (FileNotFoundException ex) {
			RoutinesPlugin.getDefault().writeLog(IStatus.ERROR,
					IStatus.OK, RoutinesMessages.MQ_MSG_ERROR_FOUND, ex);
			Object[] args = { ex.getMessage() };
			String msg = MessageFormat.format(
					RoutinesMessages.MQ_UDF_ERROR_TITLE, args);
			MessageDialog.openError(getShell(),
					RoutinesMessages.MQ_UDF_ERROR_TITLE, RoutinesMessages.MQ_MSG_READ_COLDEF_FAIL+"\n\n"+msg);
			return null;
		} catch (Exception ex) {
			RoutinesPlugin.getDefault().writeLog(IStatus.ERROR,
					IStatus.OK, RoutinesMessages.MQ_MSG_ERROR_FOUND, ex);
			MessageDialog.openError(
					getShell(),
					RoutinesMessages.MQ_UDF_ERROR_TITLE,
					RoutinesMessages.MQ_MSG_READ_COLDEF_FAIL + "\n\n"
							+ ex.getMessage());

			// close the file
			try {
				inputin.close();
			} catch (java.io.IOException ioex) {
				RoutinesPlugin.getDefault().writeLog(IStatus.ERROR,
						IStatus.OK, RoutinesMessages.MQ_MSG_ERROR_FOUND, ioex);
			}
			return null;
		}
		return inputin;
	}

	/**
	 * Parses text such as
	 * "<MESSAGE_FORMAT>DELIMITED<DELIMITER>,<COLUMN><NAME>ID<DATATYPE>INTEGER". Values run up to
	 * the next '<', so closing tags are optional. Returns false at the first invalid part; columns
	 * parsed before that stay in parameterVector but are not handed on.
	 */
	private boolean buildColDefinitions(
			String col) {
		IConnectionProfile connProfile = ((MQUDFWizard) getWizard())
				.getConnectionProfile();
		DatabaseDefinition dbDef = ConnectionProfileUtility
				.getDatabaseDefinition(connProfile);
		// A fresh list on each call, so loading another file never adds to the previous file's
		// columns.
		parameterVector = new RoutineParameterUtil(dbDef, "SQL", 7);
		// get document type from column layout information
		if (!col.startsWith("<MESSAGE_FORMAT>")) { // doesn't look like a column
												// layout file
			return false;
		}
		// initialize type vector for assignment of parameter types

		typesVector = ParameterUtil.getValidParameters(dbDef, "SQL", 7);

		// check for a delimited file
		String del = null;
		// Any value other than DELIMITED, ignoring case, is treated as fixed length; the header
		// tag's presence is guaranteed by the startsWith check.
		if (getTagValue("<MESSAGE_FORMAT>", col).equalsIgnoreCase("DELIMITED")) {
			fixedLength = false;
			// getTagValue only finds DELIMITER before the first <COLUMN>, so it must appear in the
			// header.
			del = getTagValue("<DELIMITER>", col);
			if (!valid(del)) // invalid delimiter from file
				return false;
			delimitcharacter = del;
			delimitText.setText(delimitcharacter);
		} else {
			fixedLength = true;
		}

		// Each pass cuts col to just after the next "<COLUMN>" (8 characters). getTagValue then
		// sees only this column's tags, up to the following <COLUMN>.
		int pos = col.indexOf("<COLUMN>");
		while (pos != -1) {
			RoutineParameter newParam = new RoutineParameter(dbDef, "SQL", 7);
			col = col.substring(pos + 8);

			String name = getTagValue("<NAME>", col);
			String dataType = getTagValue("<DATATYPE>", col);

			// check for valid column name and type
			if (!(valid(name) & valid(dataType)))
				return false;

			newParam.setSqlName(name);
			try { // translate type string to ParameterType object
				// An unknown type name makes getParameterTypeForString run past the end of
				// typesVector, and the resulting exception is caught below as an invalid type.
				newParam.setDatatype(getParameterTypeForString(dataType));
			} catch (Exception ex) { // invalid type name
				RoutinesPlugin.getDefault().writeLog(IStatus.ERROR,
						IStatus.OK, RoutinesMessages.MQ_MSG_ERROR_FOUND, ex);
				return false;
			}
			// DECIMAL needs integer PRECISION and SCALE. A missing tag passes null to
			// Integer.valueOf, which throws NumberFormatException, as do untrimmed values like "
			// 5".
			if (dataType.equalsIgnoreCase("DECIMAL")) {
				try {
					newParam.setPrecision(Integer.valueOf(getTagValue("<PRECISION>",
							col)));
					newParam.setScale(Integer.valueOf(getTagValue("<SCALE>", col)));
				} catch (NumberFormatException ex) {
					return false;
				}
			} else {
				// Magnitude is read only for non-DECIMAL types whose type object requires it, and
				// it must be non-blank.
				if (newParam.getDatatype().isMagnitudeRequired()) {
					newParam.setUnit(getTagValue("<MAGNITUDE>", col));
					if (!valid(newParam.getUnit())) {
						return false;
					}
				}
			}
		
			// The length must be present and non-blank for types that require one.
			if(newParam.getDatatype().isLengthRequired()) {
				String length = getTagValue("<LENGTH>", col);
				if(!valid(length)) {
					return false;
				}
				newParam.setLength(Integer.valueOf(length));
			}
			// METADATA is optional; only "TRUE", ignoring case, sets it, and any other value or a
			// missing tag means false.
			String metaCol = getTagValue("<METADATA>", col);
			if (valid(metaCol)) {
				if (metaCol.equalsIgnoreCase("TRUE")) {
					newParam.setMetadata(true);
				} else {
					newParam.setMetadata(false);
				}
			} else {
				newParam.setMetadata(false);
			}
			newParam.setSqlName(name);
			// Fixed-length columns also need a START position and DATALEN.
			if (fixedLength) {
				String startPos = getTagValue("<START>", col);
				String dataLen = getTagValue("<DATALEN>", col);
				if (!valid(startPos) || !valid(dataLen)) {
					return false;
				}
				newParam.setMqStartPosition(Integer.valueOf(startPos));
				newParam.setMqLength(Integer.valueOf(dataLen));
			}
			parameterVector.add(newParam);
			// The search resumes in the already-shortened text, so each column is read once and
			// the loop ends when no <COLUMN> remains.
			pos = col.indexOf("<COLUMN>");
		}
		return true;
	}

	/**
	 * Returns the raw, untrimmed text after the tag up to the next '<' or the end of the text. For
	 * "<NAME>ID<DATATYPE>INT<COLUMN>..." the tag "<NAME>" gives "ID". It returns null when the tag
	 * is missing or first occurs after the next <COLUMN>.
	 */
	private String getTagValue(String tag, String s) {
		int pos, start, end;
		pos = s.indexOf(tag);
		end = s.indexOf("<COLUMN>");
		if (pos == -1 || (end != -1 && pos > end))
			return null;
		start = pos + tag.length();
		end = s.indexOf('<', start);
		if (end == -1)
			return s.substring(start);
		return s.substring(start, end);
	}

	/**
	 * Blank means null, empty or whitespace only.
	 */
	private boolean valid(String str) {
		if ((str == null) || (str.trim().length() == 0))
			return false;
		return true;
	}

	/**
	 * A linear, case-insensitive match on each type's SQL name; the first match wins. With no
	 * match, elementAt throws ArrayIndexOutOfBoundsException, which buildColDefinitions catches.
	 */
	private ParameterType getParameterTypeForString(String str) {
		int i = 0;
		while (!((ParameterType) typesVector.elementAt(i))
				.getSqlTypeName().equalsIgnoreCase(str)) {
			i++;
		}
		return ((ParameterType) typesVector.elementAt(i));
	}
}
