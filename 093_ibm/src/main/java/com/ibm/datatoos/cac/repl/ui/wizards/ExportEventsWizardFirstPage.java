/*
 * Builds the wizard page that collects the event-log export options and then writes the file.
 * createControl lays out radio buttons for filtered or all events, a text or CSV format group, a
 * destination directory combo with a browse button, a file-name field and an overwrite checkbox,
 * then applies defaults and restores saved values. Each edit to the directory or file name runs
 * dialogChanged, which sets a message or error and the page's completeness. The wizard then calls
 * executeExport, which builds the path and may ask before overwriting. It gets the text from the
 * open events view, copies it to the file in UTF-8, and saves the directory and overwrite choice
 * for next time.
 */
package com.ibm.datatoos.cac.repl.ui.wizards;

import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.repl.ui.util.ReplUtilities;
import com.ibm.datatools.cac.repl.ui.views.EventsView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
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
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class ExportEventsWizardFirstPage extends WizardPage {
	// widgets for group 1 radio buttons
	private Button exportFilteredEventsButton=null;
	private Button exportAllEventsButton=null;
	// widgets for group 2 radio buttons
	private Button textFormatButton=null;
	private Button csvFormatButton=null;

	// group 3
	private Combo directoryNameField;
	private Button browseButton;
	protected Button overwriteCheckbox;
	private Text fileNameText;
	/**
	 * Carries an IOException out of copy, which catches instead of throwing. executeExport clears
	 * it before the copy and rethrows it afterwards.
	 */
	private IOException copyFailure;
	
	// description
	private Label exportAllDesc;
	private Label exportFilteredDesc;

	public static final String NO_ALL = "NOALL"; //$NON-NLS-1$

	/**
	 * Creates new event log export wizard page.
	 * 
	 */
	public ExportEventsWizardFirstPage() {
		super("ExportEventsWizardFirstPage"); //$NON-NLS-1$
		setTitle(Messages.ExportMetricsWizardFirstPage_0);
		setDescription(Messages.ExportEventsWizardFirstPage_0);
	}

	public void createControl(Composite parent) {
		//
		// top level group
		//
		Composite parentComposite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		gridLayout.verticalSpacing = 9;
		GridData data = new GridData(GridData.FILL_BOTH);
		parentComposite.setLayoutData(data);
		parentComposite.setLayout(gridLayout);

		
		//
		// primary radio group 
		//
		{
			this.exportFilteredEventsButton = new Button(parentComposite, SWT.RADIO);
			this.exportFilteredEventsButton.setText(Messages.ExportSelectionDialog_1);
			this.exportFilteredEventsButton.setLayoutData(new GridData());

			// The label holds only spaces at first to reserve wrapped space. setVisible fills in
			// the real description when the page is shown.
			this.exportFilteredDesc = createLabelArea( parentComposite, "               " ); //$NON-NLS-1$

			createLabel( parentComposite, " " ); //$NON-NLS-1$

			this.exportAllEventsButton = new Button(parentComposite, SWT.RADIO);
			this.exportAllEventsButton.setText(Messages.ExportSelectionDialog_4);
			this.exportAllEventsButton.setLayoutData(new GridData());

			this.exportAllDesc = createLabelArea( parentComposite, "               " ); //$NON-NLS-1$
			
		}
		
		{
			createLabel( parentComposite, " " ); //$NON-NLS-1$
			Label separator = new Label(parentComposite, SWT.SEPARATOR | SWT.HORIZONTAL );
			separator.setLayoutData( new GridData(GridData.FILL_HORIZONTAL) );
			createLabel( parentComposite, " " ); //$NON-NLS-1$
		}
		
		//
		// export type radio group 
		//
		{
			Group exportTypeGroup = new Group(parentComposite, SWT.NONE);
			GridData gd = new GridData(GridData.FILL_BOTH);
			GridLayout gl = new GridLayout();		
			gl.numColumns = 1;
			exportTypeGroup.setLayoutData(gd);
			exportTypeGroup.setLayout(gl);
			exportTypeGroup.setText(Messages.ExportSelectionDialog_8);
			
			this.textFormatButton = new Button(exportTypeGroup, SWT.RADIO);
			this.textFormatButton.setText(Messages.ExportSelectionDialog_9);
			this.textFormatButton.setLayoutData(new GridData());

			this.csvFormatButton = new Button(exportTypeGroup, SWT.RADIO);
			this.csvFormatButton.setText(Messages.ExportSelectionDialog_10);
			this.csvFormatButton.setLayoutData(new GridData());
		}

		{
			Composite directoryGroup = new Composite(parentComposite, SWT.NONE);
			GridLayout layout = new GridLayout();
			layout.numColumns = 3;
			directoryGroup.setLayout(layout);
			directoryGroup.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL
					| GridData.VERTICAL_ALIGN_FILL));

			Label destinationLabel = new Label(directoryGroup, SWT.NONE);
			destinationLabel.setText(Messages.ExportMetricsWizardFirstPage_5);
			this.directoryNameField = new Combo(directoryGroup, SWT.SINGLE
					| SWT.BORDER);
			
			data = new GridData(GridData.HORIZONTAL_ALIGN_FILL
					| GridData.GRAB_HORIZONTAL);
			data.widthHint = 100;
			this.directoryNameField.setLayoutData(data);
			this.directoryNameField.addModifyListener(new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e) {
					dialogChanged();
				}
			});

			this.browseButton = new Button(directoryGroup, SWT.PUSH);
			this.browseButton.setText(Messages.ExportMetricsWizardFirstPage_6);
			this.browseButton.setLayoutData(new GridData());
			this.browseButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					handlebrowseButtonPressed();
				}
			});

			Label fileLabel = new Label(directoryGroup, SWT.NONE);
			fileLabel.setText(Messages.ExportMetricsWizardFirstPage_7);
			fileLabel.setLayoutData(new GridData());

			this.fileNameText = new Text(directoryGroup, SWT.SINGLE | SWT.BORDER);
			{
				GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL
						| GridData.GRAB_HORIZONTAL);
				gd.horizontalSpan = 2;
				this.fileNameText.setLayoutData(gd);
				this.fileNameText.addModifyListener(new ModifyListener() {
					public void modifyText(ModifyEvent e) {
						dialogChanged();
					}
				});
			}
		}

		{
			Composite overwriteGroup = new Composite(parentComposite, SWT.NONE);
			GridLayout layout = new GridLayout();
			layout.numColumns = 3;
			overwriteGroup.setLayout(layout);
			overwriteGroup.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL| GridData.VERTICAL_ALIGN_FILL));

			this.overwriteCheckbox = new Button(overwriteGroup, SWT.CHECK | SWT.LEFT);
			this.overwriteCheckbox.setText(Messages.ExportMetricsWizardFirstPage_8);
		}

		// Defaults are applied before the saved values are restored. Only the directory and
		// overwrite state are saved, so the radio buttons always start on filtered events and text
		// format.
		setDefaults();
		restoreWidgetValues();
		setControl(parentComposite);
		// The help context is attached to the page's top composite, so help requested anywhere on
		// the page resolves to this entry.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parentComposite, "com.ibm.datatools.db2.cac.ui.infopop.export_eventlog_window"); //$NON-NLS-1$
	}

	void setDefaults() {
		// first page
		{
			// Only one radio per group is selected. The other button in each pair reads false,
			// which is what exportAllEvents and exportCSVFormat rely on.
			this.exportFilteredEventsButton.setSelection(true);
		}
		
		// text format radio button
		{
			this.textFormatButton.setSelection(true);
		}
	}

	private Label createLabel(Composite container, String string) {
		Label label = new Label(container, SWT.NONE);
		label.setText(string);
		label.setLayoutData(new GridData());		
		return label;
	}

	/**
	 * The label spans four grid rows and has a 250-pixel width hint, so long description text
	 * wraps instead of widening the page.
	 */
	private Label createLabelArea(Composite container, String string) {
		Label label = new Label(container, SWT.SHADOW_OUT | SWT.WRAP );
		GridData gridData = new GridData(GridData.FILL_BOTH );
		gridData.verticalSpan = 4;
		gridData.widthHint = 250;
		label.setLayoutData(gridData);
		label.setText(string);
		return label;
	}	

	
	public boolean exportAllEvents() {
		// Because the two buttons are radios in the same parent, "not filtered" means the
		// all-events button is the selected one.
		return ! exportFilteredEventsButton.getSelection();
	}

	public boolean exportCSVFormat() {
		return ! textFormatButton.getSelection();
	}
	
	private void dialogChanged() {
		// check for the destination directory
		{
			File testFile = new File( this.directoryNameField.getText().trim() );
			// A blank directory shows a plain message rather than an error, but still leaves the
			// page incomplete because updateMessage is given a non-null text.
			if ( testFile.getPath().isEmpty() ) {
				updateMessage( Messages.ExportMetricsWizardFirstPage_10 );
				return;
			}
			// Any non-empty path that is not an existing directory is rejected, including a path
			// that names a regular file.
			if ( ! testFile.isDirectory() ) {
				updateError( Messages.ExportMetricsWizardFirstPage_11 );
				return;
			}
		}
		
		// check for export file name
		{
			String sFile = fileNameText.getText().trim();
			if (sFile.length() == 0) {
				updateError( Messages.ExportMetricsWizardFirstPage_9 );
				return;
			}
			// The chain stops at the first forbidden character it finds: / \ | : * ? < >. For
			// example, "log:1" passes the first three tests with -1, then ':' is found at index 3,
			// and the error is shown.
			int iPos = sFile.indexOf('/');
			if ( iPos == -1 ) iPos = sFile.indexOf('\\');
			if ( iPos == -1 ) iPos = sFile.indexOf('|');
			if ( iPos == -1 ) iPos = sFile.indexOf(':');
			if ( iPos == -1 ) iPos = sFile.indexOf('*');
			if ( iPos == -1 ) iPos = sFile.indexOf('?');
			if ( iPos == -1 ) iPos = sFile.indexOf('<');
			if ( iPos == -1 ) iPos = sFile.indexOf('>');
			if ( iPos != -1 ) {
				updateError( Messages.ExportEventsWizardFirstPage_2 );
				return;
			}
		}
		// Only reached when both checks pass. Clearing the error also marks the page complete,
		// which enables Finish.
		updateError( null );
	}

	protected String getDestinationValue() {
		return this.directoryNameField.getText().trim();
	}

	protected void handlebrowseButtonPressed() {
		// The dialog opens at the directory currently typed, if any.
		DirectoryDialog dialog = new DirectoryDialog(getShell(), SWT.SAVE);
		dialog.setMessage(Messages.ExportMetricsWizardFirstPage_12);
		dialog.setText(Messages.ExportMetricsWizardFirstPage_13);
		dialog.setFilterPath(getDestinationValue());

		String selectedDirectoryName = dialog.open();

		// open returns null when the user cancels, leaving the field unchanged. Otherwise setText
		// fires the modify listener, which validates the new directory again.
		if (selectedDirectoryName != null) {
			updateError(null);
			this.directoryNameField.setText(selectedDirectoryName);
		}
	}
	
	/**
	 * The page is complete exactly when no error is given. Passing null both clears any message
	 * and enables Finish.
	 */
	private void updateError(String message) {
		setErrorMessage(message);
		setMessage(null);
		setPageComplete(message == null);
	}

	/**
	 * Unlike updateError, this shows non-blocking text, yet any non-null message still marks the
	 * page incomplete.
	 */
	private void updateMessage(String message) {
		setMessage(message);
		setErrorMessage(null);
		setPageComplete(message == null);
	}
	
	/**
	 * Writes the event log to the chosen file.
	 */
	public boolean executeExport(IProgressMonitor monitor) {
		// Returns true, so the wizard closes, even when the user declines to overwrite; a failed
		// write returns false.
		boolean export = true;
		String fileExtension = ""; //$NON-NLS-1$
		String sFile = fileNameText.getText().trim();
		String directory = directoryNameField.getText().trim();

		monitor.subTask( sFile );
		// This is the first of three 300-unit steps. With the wizard's initial 100 they total the
		// 1000 that ExportEventsWizard begins with.
		monitor.worked( 300 );
		
		if( textFormatButton.getSelection() )
		{
			fileExtension = ".txt"; //$NON-NLS-1$
		}
		else
		{
			fileExtension = ".csv"; //$NON-NLS-1$
		}
		
		// A forward slash is used as the separator; Path accepts it and toFile converts it for the
		// platform.
		String sTemp = directory + "/" + sFile; //$NON-NLS-1$
		
		// if there is no period, append the extension
		if (sFile.indexOf('.') == -1 && !sTemp.endsWith(fileExtension)) {
			// For example, "events" with CSV selected becomes "events.csv", and the field is
			// updated to show it. "events.log" keeps its own extension whatever the format.
			sTemp = sTemp + fileExtension;
			sFile = sFile + fileExtension;
			fileNameText.setText(sFile);
		}
		File outputFile = new Path( sTemp ).toFile();
		
		// check to see if destination file exists
		if( (overwriteCheckbox.getSelection() == false) && outputFile.exists() ) {
			String sTitle = Messages.ExportMetricsWizardFirstPage_17;
			String sMessage = NLS.bind( Messages.ExportMetricsWizardFirstPage_18, sFile );
			String deleteResponse = ReplUtilities.queryOne(sTitle, sMessage );
			if (deleteResponse.equals( "NO" ) ) { //$NON-NLS-1$
				export = false;
			}
		}

		if( export ) {
			Reader in = null;
			Writer out = null;

			try {
				// The file is opened, and so truncated, only after the view is found; if the
				// events view is closed, the file is left untouched.
				EventsView view = (EventsView) ReplUtilities.getViewPart("com.ibm.datatools.cac.repl.ui.views.EventsView"); //$NON-NLS-1$
				if (view != null) {
					out = new OutputStreamWriter(new FileOutputStream(outputFile), "UTF-8"); //$NON-NLS-1$
					// The first argument selects all events rather than the filtered set, and the
					// third selects CSV rather than text. The middle flag is fixed at false.
					String eventLogAsString = view.eventLogToString(exportAllEventsButton.getSelection(), false, csvFormatButton.getSelection() );
					monitor.worked( 300 );
					in = new StringReader(eventLogAsString);
					copyFailure = null;
					copy(in, out);
					if (copyFailure != null) {
						// This turns a failure recorded inside copy back into an exception, so it
						// reaches the catch below like any other write error.
						throw copyFailure;
					}
					monitor.worked( 300 );
				}
			} catch (IOException e1) {
				// The error is shown on the page, and returning false keeps the wizard open.
				// saveWidgetValues is skipped, so a failed run stores nothing.
				setErrorMessage(e1.toString());
				return false;
			} finally {
				try {
					if (in != null) {
						in.close();
					}
					if (out != null) {
						out.close();
					}
				} catch (IOException e2) {
					//	Ignore
				}
			}
		}
		// The monitor is also marked done by the wizard's finally block. This call ends it
		// earlier, before the settings are saved.
		monitor.done();

		// The settings are saved after a successful write, after a declined overwrite, and when
		// the events view was not open.
		saveWidgetValues();
		return true;
	}

	/**
	 * Pipes the input to the output.
	 */
	private void copy( Reader input, Writer output) {
		BufferedReader reader = null;
		BufferedWriter writer = null;
		try {
			reader = new BufferedReader(input);
			writer = new BufferedWriter(output);
			String inputLine;
			// The input is copied line by line and each line is ended with the platform's line
			// separator. The output's line endings may therefore differ from the source, and a
			// trailing separator is always written.
			while (reader.ready() && (inputLine = reader.readLine()) != null) {
				writer.write(inputLine);
				writer.newLine();
			}
		} catch (IOException e) {
			copyFailure = e;
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
				// Closing the buffered writer flushes it and closes the wrapped output. A failure
				// here replaces any error recorded during reading.
				if (writer != null) {
					writer.close();
				}
			} catch (IOException e) {
				copyFailure = e;
			}
		}
	}
	
	
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if( visible )
		{
			// The descriptions are set here rather than in createControl so the wrapped labels are
			// laid out at the page's real size.
			exportAllDesc.setText( Messages.ExportSelectionDialog_5 );
			exportFilteredDesc.setText( Messages.ExportSelectionDialog_2 );
		}
	}

	protected void saveWidgetValues()
	{
		// Store current values in dialog store, for next invocation...
		IDialogSettings settings = getDialogSettings();

		// StoreSet marks that values exist, so restoreWidgetValues can tell a saved false
		// overwrite apart from no saved state at all.
		settings.put( "ExportEvent.StoreSet", true ); //$NON-NLS-1$
		settings.put( "ExportEvent.Directory", directoryNameField.getText().trim() ); //$NON-NLS-1$
		settings.put( "ExportEvent.Overwrite", overwriteCheckbox.getSelection() ); //$NON-NLS-1$
	}

	protected void restoreWidgetValues()
	{
		IDialogSettings settings = getDialogSettings();
		
		// nothing to restore
		if( settings.getBoolean( "ExportEvent.StoreSet" ) == false ) return; //$NON-NLS-1$

		// The saved directory becomes the combo's only entry and is selected. The combo therefore
		// remembers just the last directory used.
		directoryNameField.add( settings.get( "ExportEvent.Directory" ) ); //$NON-NLS-1$
		directoryNameField.select( 0 );
		
		overwriteCheckbox.setSelection( settings.getBoolean( "ExportEvent.Overwrite" )  ); //$NON-NLS-1$
	}
}
