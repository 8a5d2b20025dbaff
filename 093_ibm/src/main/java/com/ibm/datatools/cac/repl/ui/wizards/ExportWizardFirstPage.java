package com.ibm.datatools.cac.repl.ui.wizards;

import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.DialogUtilities;
import com.ibm.datatools.cac.common.DirectoryValidationRule;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.FilenameValidationRule;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.cac.utils.LayoutUtilities;
import com.ibm.datatools.cac.utils.LogUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Abstract class which Defines the base class for the first pages of the Export Wizards.
 *
 */
public abstract class ExportWizardFirstPage extends WizardPageWithHelp {

	protected static final String CSV_FILE_EXTENSION = ".csv"; //$NON-NLS-1$
	protected static final String TXT_FILE_EXTENSION = ".txt"; //$NON-NLS-1$
	protected static final String ZIP_FILE_EXTENSION = ".zip"; //$NON-NLS-1$
	protected static final String COMMENT_TAG = "//"; //$NON-NLS-1$
	protected static final String NEW_LINE = "\n"; //$NON-NLS-1$

	// Widgets
	protected Text fileNameText;

	protected Combo directoryNameField;
	protected Button browseButton;
	protected Button overwriteCheckbox;
	protected Button compressCheckbox;
	protected Button addCommentsCheckbox;

	protected Label commentsLabel;
	protected Text commentsText;

	ControlDecorationHandler directoryNameHandler;
	ControlDecorationHandler fileNameHandler;

	/**
	 * Constructor for ExportWizardFirstPage. 
	 * Create a new page as the first
	 * page of the export wizard. 
	 */
	protected ExportWizardFirstPage(String pageName, String helpId) {
		super(pageName, helpId);
	}

	/**
	 * This method creates the controls of this page
	 * @param parent org.eclipse.swt.widgets.Composite
	 */
	public abstract void createControl(Composite parent);

	/**
	 * Execute the export operation.
	 * @param progressMonitor the progress monitor to use to display progress and field user
	 * request to cancel
	 * @return a boolean value that indicates if the export was successful.
	 */
	public abstract boolean executeExport(IProgressMonitor progressMonitor);
	
	/**
	 * Returns the destination directory path from the widgets.
	 * @return the destination directory path
	 */
	protected String getDestinationValue() {
		return directoryNameField.getText().trim();
	}

	/**
	 * Check to see if the given file exists; if it does ask the user if
	 * they wish to overwrite it
	 * 
	 * @param File outputFile
	 * @param String fileName
	 * @return true if the file does not exist or the user has opted to overwrite the file
	 */
	protected boolean overwriteFile(File outputFile, String fileName) {

		// The prompt appears only when overwriting is not pre-approved and the file already
		// exists. Any reply other than "NO" counts as consent to overwrite.
		if (!overwriteCheckbox.getSelection() && outputFile.exists()) {

			String sTitle = Messages.ExportMetricsWizardFirstPage_17;

			String sMessage = NLS.bind(Messages.ExportMetricsWizardFirstPage_18, new Object[] {fileName});

			String deleteResponse = com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants.queryOne(sTitle, sMessage);

			if (deleteResponse.equals("NO")) { //$NON-NLS-1$

				return false;

			}

		}

		return true;

	}

	/**
	 * Copy the data from the given input stream to the given output stream
	 * 
	 * @param Reader input
	 * @param Writer output
	 */
	protected void copy(Reader input, Writer output) {

		// Both readers are wrapped here and closed in the finally block, which also closes the
		// caller's Reader and Writer; callers must not reuse either stream afterwards.
		BufferedReader br = null;

		BufferedWriter bw = null;

		try {

			br = new BufferedReader(input);

			bw = new BufferedWriter(output);

			String s;

			// Copying stops as soon as ready() reports false, so a source that has not yet
			// buffered its next line ends the copy early. Each line is written back with the
			// platform line separator, not necessarily the original one.
			while (br.ready() && (s = br.readLine()) != null) {

				bw.write(s);

				bw.newLine();

			}

		} catch (IOException e) {

			LogUtils.getInstance().writeTrace("Error copying data.", e); //$NON-NLS-1$

		} finally {

			// The reader is closed before the writer in the same try; if closing the reader
			// throws, the writer is never closed, and an unflushed tail in the BufferedWriter is
			// lost.
			try {

				if (br != null) {

					br.close();

				}

				if (bw != null) {

					bw.close();

				}

			} catch (IOException e) {

			}

		}

	}

	/**
	 * If the user has chosen to compressed the export data then compress
	 * the file with the given path and name
	 * 
	 * @param String directory
	 * @param String fileToZip
	 * @param String zipFile
	 * @param byte[] input
	 */
	protected void compressFileIfSelected(String directory, String fileToZip, String zipFile, byte[] input) {

		if (!compressCheckbox.getSelection()) {

			return;

		}

		// The extension is appended only when missing, so "out" becomes "out.zip" while "out.zip"
		// is left unchanged. The name shown in the overwrite prompt gets the same suffix so it
		// matches the file on disk.
		String path = directory + "/" + zipFile; //$NON-NLS-1$

		if (!path.endsWith(ZIP_FILE_EXTENSION)) {

			path += ZIP_FILE_EXTENSION;

			zipFile = zipFile + ZIP_FILE_EXTENSION;

		}

		File outputFile = new Path(path).toFile();

		// When the user declines to overwrite, no archive is written and the method returns
		// without telling the caller.
		if (overwriteFile(outputFile, zipFile)) {

			FileOutputStream fos = null;

			ZipOutputStream zos = null;

			try {

				fos = new FileOutputStream(outputFile);

				zos = new ZipOutputStream(fos);

				// The archive holds exactly one entry, named fileToZip, whose contents are all of
				// the input bytes.
				ZipEntry ze = new ZipEntry(fileToZip);

				zos.putNextEntry(ze);

				ByteArrayInputStream bis = new ByteArrayInputStream(input);

				int length = 0;

				byte[] buffer = new byte[1024];

				// ByteArrayInputStream.read returns -1 at the end and never 0 for a non-empty
				// buffer, so "> 0" ends the loop exactly at end of data. An empty input still
				// produces a zip with one empty entry.
				while ((length = bis.read(buffer)) > 0) {

					zos.write(buffer, 0, length);

				}

				bis.close();

				zos.closeEntry();

				// Closing the ZipOutputStream writes the central directory and closes fos. If an
				// exception is thrown earlier, both streams are closed, the partial archive is
				// removed, the error is traced and the method returns.
				zos.close();

			} catch (IOException e) {

				LogUtils.getInstance().writeTrace("Error compressing data.", e); //$NON-NLS-1$

				closeQuietly(zos);

				closeQuietly(fos);

				outputFile.delete();

				return;

			}

		}

	}

	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Handles the browse button being pressed.
	 */
	protected void handlebrowseButtonPressed() {
		DirectoryDialog dialog = new DirectoryDialog(getShell(), SWT.SAVE);
		dialog.setMessage(Messages.ExportMetricsWizardFirstPage_12);
		dialog.setText(Messages.ExportMetricsWizardFirstPage_13);
		// The dialog opens at the currently entered directory. Validation runs even when the
		// dialog is cancelled, so the field's decoration stays up to date.
		dialog.setFilterPath(getDestinationValue());
		String selectedDirectoryName = dialog.open();
		if (selectedDirectoryName != null) {
			directoryNameField.setText(selectedDirectoryName);
		}
		directoryNameHandler.doValidation();
	}

	/**
	 * Validate the user input in the fields

	 * @return boolean
	 */
	public boolean validate() {
		return getFieldHandler().validateInput();
	}

	/**
	 * Create the destination group for importing or exporting data.
	 * @param parent composite
	 */
	public void createDestinationGroup(Composite parent) {
		createDestinationGroup(parent, true, true);
	}

	/**
	 * Create the destination group for importing or exporting data.
	 * @param parent composite
	 * @param compressApplicable whether the compress option is shown
	 * @param commentsApplicable whether the comments option is shown
	 */
	public void createDestinationGroup(Composite parent, boolean compressApplicable, boolean commentsApplicable) {

		// Three columns: label, entry field and Browse button. The file name field spans the last
		// two columns so the filename row lines up with the directory row.
		int numColumns = 3;

		Composite directoryGroup = new Composite(parent, SWT.NONE);

		GridLayout layout = new GridLayout();

		layout.numColumns = numColumns;

		directoryGroup.setLayout(layout);

		directoryGroup.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL));

		Label destinationLabel = new Label(directoryGroup, SWT.NONE);

		destinationLabel.setText(Messages.ExportMetricsWizardFirstPage_5);

		directoryNameField = new Combo(directoryGroup, SWT.SINGLE | SWT.BORDER);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 95;
		
		directoryNameField.setLayoutData(data);

		directoryNameHandler = FieldHandler.createRequiredDecorator(getFieldHandler(),
				Messages.DIRECTORY_VALIDATION_RULE_INVALID,
				directoryNameField);

		directoryNameHandler.addValidationRule(new DirectoryValidationRule(directoryNameField));

		directoryNameField.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				directoryNameHandler.doValidation();
			}

		});


		GridData gridData = new GridData();
		browseButton = new Button(directoryGroup, SWT.PUSH);
		browseButton.setText(Messages.ExportMetricsWizardFirstPage_6);
		browseButton.setLayoutData(gridData);
		// The width hint is set after the GridData is attached; this works because the same
		// GridData object is read at layout time.
		gridData.widthHint = LayoutUtilities.getPreferredButtonWidth(browseButton);
		FieldHandler.adjustForRequiredIcon(browseButton);
		browseButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {

				handlebrowseButtonPressed();
			}
		});

		//Filename label
		Label fileLabel = new Label(directoryGroup, SWT.NONE);
		fileLabel.setText(Messages.ExportMetricsWizardFirstPage_7);
		fileLabel.setLayoutData(new GridData());

		//Filename entry field
		fileNameText = new Text(directoryGroup, SWT.SINGLE | SWT.BORDER);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		fileNameText.setLayoutData(gd);

		fileNameHandler = FieldHandler.createRequiredDecorator(getFieldHandler(),
				Messages.FILENAME_VALIDATION_RULE_REQUIRED,
				fileNameText);

		fileNameHandler.addValidationRule(new FilenameValidationRule(fileNameText));

		fileNameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				fileNameHandler.doValidation();
			}
		});

		GridData overwriteCheckboxGridData = null;

		// The checkboxes and the comments controls are added to parent, not to directoryGroup, so
		// their span of 3 and 2 columns depends on the parent's layout.
		overwriteCheckbox = new Button(parent, SWT.LEFT | SWT.CHECK);

		overwriteCheckboxGridData = new GridData(SWT.FILL, GridData.VERTICAL_ALIGN_BEGINNING, true, false, 3, 1);

		overwriteCheckbox.setLayoutData(overwriteCheckboxGridData);

		overwriteCheckbox.setText(Messages.ExportMetricsWizardFirstPage_8);

		if (compressApplicable) {

			compressCheckbox = new Button(parent, SWT.LEFT | SWT.CHECK);

			GridData compressCheckboxGridData = new GridData(SWT.FILL, GridData.VERTICAL_ALIGN_BEGINNING, true,
					false, 3, 1);
			compressCheckbox.setLayoutData(compressCheckboxGridData);
			compressCheckbox.setText(Messages.ExportMetricsWizardFirstPage_Compress_Output);
			// Compression is on by default whenever the option is shown.
			compressCheckbox.setSelection(true);

		}

		if (commentsApplicable) {

			addCommentsCheckbox = new Button(parent, SWT.LEFT | SWT.CHECK);
			addCommentsCheckbox.setText(Messages.ExportMetricsWizardFirstPage_Add_Comments);

			GridData addCommentsCheckboxGridData = new GridData(SWT.FILL, GridData.VERTICAL_ALIGN_BEGINNING, true,
					false, 3, 1);
			addCommentsCheckbox.setLayoutData(addCommentsCheckboxGridData);
			addCommentsCheckbox.addSelectionListener(new AddCommentsSelectionListener());

			commentsLabel = new Label(parent, SWT.NONE);
			commentsLabel.setText(Messages.ExportMetricsWizardFirstPage_Comments_Label);

			commentsText = new Text(parent, SWT.BORDER);
			GridData commentsTextGridData = new GridData(SWT.FILL, GridData.VERTICAL_ALIGN_BEGINNING, true, false,
					2, 1);
			commentsTextGridData.widthHint = 200;
			commentsText.setLayoutData(commentsTextGridData);

			commentsText.getAccessible().addAccessibleListener(new AccessibleAdapter() {
				public void getName(AccessibleEvent event) {
					event.result = Messages.ExportMetricsWizardFirstPage_Comments_Label;
				}
			});

			// The comments field starts disabled because the checkbox is unselected at creation.
			enableComments();

		}

	}

	/**
	 * This is valid only when the page was built with commentsApplicable true; otherwise
	 * addCommentsCheckbox is null.
	 */
	protected boolean appendComments() {

		return addCommentsCheckbox.getSelection();

	}

	/**
	 * The result is one comment line: for example, the text "run 5" becomes "//run 5\n". Line
	 * breaks typed into the text are not prefixed, so any later lines are not marked as comments.
	 */
	protected String getComments() {

		return new StringBuilder(COMMENT_TAG).append(commentsText.getText()).append(NEW_LINE).toString();

	}

	private class AddCommentsSelectionListener extends SelectionAdapter {

		public void widgetSelected(SelectionEvent e) {

			enableComments();

		}

	}

	/**
	 * The label is enabled or disabled together with the text so they always show the same state
	 * as the checkbox.
	 */
	private void enableComments() {

		boolean enable = addCommentsCheckbox.getSelection();

		commentsText.setEnabled(enable);
		commentsLabel.setEnabled(enable);

	}
}
