/*
 * Builds the only page of the events export wizard and writes the event log to a file.
 * createControl lays out two radio pairs, filtered or all events and text or CSV format, then the
 * inherited destination group, then the defaults and finally the saved settings, in that order.
 * executeExport reads the directory and file name and adds the format's extension. It then either
 * passes the log bytes to compressFileIfSelected or, once overwriteFile agrees, writes them as
 * UTF-8 text. The log text comes from getEventLogAsString, which puts comments first when asked
 * and then adds the contents of the open events view.
 */
package com.ibm.datatools.cac.repl.ui.wizards;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.common.HelpContexts;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.repl.ui.views.EventsView;
import com.ibm.datatools.cac.utils.WorkbenchUtilities;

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
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * The new export wizard first page.
 * 
 */

public class ExportEventsWizardFirstPage extends ExportWizardFirstPage
{
	public static final String WIZARD_PAGE_ID = "com.ibm.datatools.cac.repl.ui.wizards.exportEventsPage";
	
	private Button exportFilteredEventsButton = null;
	private Button exportAllEventsButton = null;
	private Button textFormatButton = null;
	private Button csvFormatButton = null;
	private Label exportAllDesc;
	private Label exportFilteredDesc;

	
	
	public static final String NO_ALL = "NOALL"; 
	
	/**
	 * Constructor.
	 */
	public ExportEventsWizardFirstPage() {		
		super("ExportEventsWizardFirstPage", WIZARD_PAGE_ID);
		setTitle(Messages.ExportMetricsWizardFirstPage_0);
		setDescription(Messages.ExportEventsWizardFirstPage_0);
	}

	/**
	 * Create the dialog pane.
	 * 
	 * @param parent The parent composite.
	 * 
	 */

	public void createControl(Composite parent) {

		Composite c = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
	
		layout.verticalSpacing = 2;
		GridData data = new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
		c.setLayoutData(data);
		c.setLayout(layout);
		
		exportFilteredEventsButton = new Button(c, SWT.RADIO);
		exportFilteredEventsButton.setText(Messages.ExportSelectionDialog_1);
		exportFilteredEventsButton.setLayoutData(new GridData());
		exportFilteredDesc = createLabelArea(c, "               "); //$NON-NLS-1$
		createLabel(c, " ");	// spacing //$NON-NLS-1$
		exportAllEventsButton = new Button(c, SWT.RADIO);
		exportAllEventsButton.setText(Messages.ExportSelectionDialog_4);
		exportAllEventsButton.setLayoutData(new GridData());
		exportAllDesc = createLabelArea(c, "               "); //$NON-NLS-1$
		createLabel(c, " ");	// spacing //$NON-NLS-1$

		Label l1 = new Label(c, SWT.SEPARATOR | SWT.HORIZONTAL);
		l1.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		createLabel(c, " ");	// spacing //$NON-NLS-1$
		
		Group serverTypeGroup = new Group(c, SWT.NONE);
		GridData gd = new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
		GridLayout gl = new GridLayout();
		gl.numColumns = 1;
		serverTypeGroup.setLayoutData(gd);
		serverTypeGroup.setLayout(gl);
		serverTypeGroup.setText(Messages.ExportSelectionDialog_8);
		
		textFormatButton = new Button(serverTypeGroup, SWT.RADIO);
		textFormatButton.setText(Messages.ExportSelectionDialog_9);
		textFormatButton.setLayoutData(new GridData());
		
		csvFormatButton = new Button(serverTypeGroup, SWT.RADIO);
		csvFormatButton.setText(Messages.ExportSelectionDialog_10);
		csvFormatButton.setLayoutData(new GridData());
		
		
		createDestinationGroup(c);
		// setDefaults must run before restoreWidgetValues. The restore step sets only the
		// directory and overwrite fields, so the radio buttons keep these defaults.
		setDefaults();		
		restoreWidgetValues();		
		setControl(c);
		String contextId = HelpContexts.getHelpContextId("export_eventlog_window");
		CDAPlugin.getHelpSystem().setHelp(c, contextId); 
		
	}

	
	
	/**
	 * exportAllEvents and exportCSVFormat work out their answer from the filtered and text
	 * buttons. With these defaults both return false until the user changes the choice.
	 */
	void setDefaults() {	
		exportFilteredEventsButton.setSelection(true);
		textFormatButton.setSelection(true);
	}

	private Label createLabel(Composite container, String string) {
		Label desc = new Label(container, SWT.NULL);
		desc.setText(string);
		GridData gridData = new GridData();
		desc.setLayoutData(gridData);
		return desc;
	}
	private Label createLabelArea(Composite container, String string) {
		Label desc = new Label(container, SWT.WRAP | SWT.SHADOW_OUT);
		GridData gridData = new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
		// The 250-pixel width hint gives the wrapping label a width to wrap at, so a long
		// description grows downward instead of widening the page.
		gridData.widthHint = 250;
		desc.setLayoutData(gridData);
		desc.setText(string);
		return desc;
	}
	
	public boolean exportAllEvents() {
		return !exportFilteredEventsButton.getSelection();
	}
	
	public boolean exportCSVFormat() {
		return !textFormatButton.getSelection();
	}
	
	/**
	 * This is where export processing takes place.  
	 * 
	 * @param progressMonitor The progress monitor.
	 * @return true when processing has finished.
	 */
	public boolean executeExport(IProgressMonitor progressMonitor) {
		String appenedValue = "";
		String sFile = fileNameText.getText().trim();
		// zFile is a second copy of the typed name that loses a trailing format extension. For
		// example, "log.csv" with CSV chosen becomes "log", while "log.txt" stays whole when CSV
		// is chosen.
		String zFile = fileNameText.getText().trim();
		String destinationFile = directoryNameField.getText().trim();
		progressMonitor.subTask(sFile);
		progressMonitor.worked(300);

		if (textFormatButton.getSelection())
			appenedValue =".txt";
		else
			appenedValue = ".csv";
		// Example: directory "out", name "events" and text format give s = "out/events.txt", and
		// the name field then shows "events.txt".
		String s = destinationFile + "/" + sFile; //$NON-NLS-1$
		// The extension matches the chosen format but is added only when the file name has no
		// dot; a dot in the directory does not stop it.
		if (sFile.indexOf('.')==-1 && ! s.endsWith(appenedValue)) { //$NON-NLS-1$
			s += appenedValue; //$NON-NLS-1$
			sFile += appenedValue; //$NON-NLS-1$
			fileNameText.setText(sFile);
		}
		
		if (zFile.endsWith(appenedValue)) {
			zFile = zFile.substring(0, zFile.lastIndexOf(appenedValue));
		}
		
				
		File destinationIOFile = new Path(s).toFile();

		// With compression chosen, the whole log is built in memory and passed with the directory,
		// the full name and the stripped base name. overwriteFile is not called here, and getBytes
		// uses the platform default charset rather than UTF-8.
		if(compressCheckbox.getSelection()) {
			String directoryName = directoryNameField.getText().trim();														
			compressFileIfSelected(directoryName,sFile,zFile,getEventLogAsString().getBytes());									
		}		
		else {
			// If overwriteFile refuses, nothing is written, but the method still saves settings
			// and returns true.
			if (overwriteFile (destinationIOFile, sFile)) {
	
				Reader in = null;
				Writer out = null;
	
				try {
					out = new OutputStreamWriter(new FileOutputStream(destinationIOFile), "UTF-8"); //$NON-NLS-1$
					progressMonitor.worked(300);
					
					in = new StringReader(getEventLogAsString());				
					copy(in, out);
					progressMonitor.worked(300);
				} catch (IOException ex1) {
					try {
						if (in != null) in.close();
						if (out != null) out.close();
					} catch (IOException ex) {
						// Ignore errors while closing.
					}
				}
			}
		}		
		
		progressMonitor.done();
		saveWidgetValues();
		return true;		
	}
	
	private String getEventLogAsString( ) {
		// Starts empty, so without comments and without an open events view the result is an empty
		// string.
		String eventLogAsString = "";		
		if (appendComments()) {
			eventLogAsString = getComments();
		}
		// Get the events log view.
		EventsView eventsView = (EventsView) WorkbenchUtilities.getViewPart("com.ibm.datatools.cac.repl.ui.views.EventsView"); //$NON-NLS-1$
		if (eventsView != null) {
			// Passes whether all events are wanted and whether CSV is selected; the second
			// argument is always false.
			eventLogAsString += eventsView.eventLogToString(exportAllEventsButton.getSelection(), false, csvFormatButton.getSelection());
		}
		return eventLogAsString;
	}
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// The real descriptions replace the blank placeholders from createControl each time the
		// page is shown.
		if (visible) {
			exportAllDesc.setText(Messages.ExportSelectionDialog_5);
			exportFilteredDesc.setText(Messages.ExportSelectionDialog_2);
		}
	}

	/**
	 * Saves the current widget values in the dialog settings.
	 */
	protected void saveWidgetValues() {

		IDialogSettings settings = getDialogSettings();
		// StoreSet records that values have been saved; restoreWidgetValues checks it before
		// reading anything back.
		settings.put("ExportEvent.StoreSet", true); //$NON-NLS-1$
		settings.put("ExportEvent.Directory", directoryNameField.getText().trim()); //$NON-NLS-1$
		settings.put("ExportEvent.Overwrite", overwriteCheckbox.getSelection()); //$NON-NLS-1$
		
	}

	/**
	 * Restores the widget values last saved in the dialog settings, if any.
	 */
	protected void restoreWidgetValues() {
		IDialogSettings settings = getDialogSettings();	
		// Without the StoreSet flag nothing is restored, so an absent directory setting is never
		// added to the field.
		if (! settings.getBoolean("ExportEvent.StoreSet")) return; //$NON-NLS-1$

		// select(0) picks the first list item, which is the restored directory only if the list
		// had no earlier entries.
		directoryNameField.add(settings.get("ExportEvent.Directory")); //$NON-NLS-1$
		directoryNameField.select(0);
		overwriteCheckbox.setSelection(settings.getBoolean("ExportEvent.Overwrite")); //$NON-NLS-1$
	}
}
