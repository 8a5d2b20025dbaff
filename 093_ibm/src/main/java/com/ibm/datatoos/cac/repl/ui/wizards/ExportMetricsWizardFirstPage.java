/*
 * Builds the first page of a metrics export wizard and writes subscription metrics to a CSV file.
 * createControl lays out a source/target radio pair, a destination directory combo with a browse
 * button, a file name field and an overwrite checkbox, and restores the last saved choices from
 * the dialog settings. Every edit to the directory or file name re-runs dialogChanged, which
 * decides whether the page is complete. The wizard then calls executeExport, which builds the
 * whole CSV in memory through formatCSVOutput and the two row formatters, streams it to disk with
 * copy, and saves the widget values for next time.
 */
package com.ibm.datatoos.cac.repl.ui.wizards;

import com.ibm.datatools.cac.console.ui.repl.ProjectRoot;
import com.ibm.datatools.cac.models.server.cacserver.SSubMetrics;
import com.ibm.datatools.cac.models.server.cacserver.TSubMetrics;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.repl.ui.util.ReplUtilities;
import com.ibm.datatools.cac.server.repl.impl.Subscription;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Iterator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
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

/*
 * This is the first page of the Export Metrics wizard.
 *  It collects export spec details from the user.
 */

public class ExportMetricsWizardFirstPage extends WizardPage {
	/**
	 * Supplies the subscriptions whose metrics are exported; formatCSVOutput iterates its
	 * getSubs() collection.
	 */
	private ProjectRoot projectRoot = null;

	/**
	 * Holds the destination directory; its text is read trimmed both when validating and when
	 * building the output path.
	 */
	private Combo directoryNameField;
	private Button browseButton;
	/**
	 * When unchecked, executeExport asks before replacing an existing file; its state is persisted
	 * under ExportMetric.Overwrite.
	 */
	protected Button overwriteCheckbox;
	private Text fileNameText;
	/**
	 * The two radio buttons choose the CSV layout: source metrics (SSubMetrics rows) or target
	 * metrics (TSubMetrics rows). Target is the default.
	 */
	private Button sourceButton; 
	private Button targetButton;

	public final static String NO_ALL = "NOALL";

    // constructor
	public ExportMetricsWizardFirstPage(ProjectRoot projectRoot) {
		// The page name passed to super is the wizard's key for this page.
		super("ExportMetricsWizardFirstPage");
		setTitle(Messages.ExportMetricsWizardFirstPage_0);
		setDescription(Messages.ExportMetricsWizardFirstPage_1);
		this.projectRoot = projectRoot;
	}

	public void createControl(Composite parent) {

		// A single-column container stacks three parts top to bottom: the metric type group, the
		// three-column directory/file grid, and the overwrite row.
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout gridLayout = new GridLayout();
	    gridLayout.numColumns = 1;
	    gridLayout.verticalSpacing = 9;
	    GridData data = new GridData(GridData.FILL_BOTH);
	      data.widthHint = 200;
	      container.setLayoutData(data);
	    container.setLayout(gridLayout);
	    
	    Group metricTypeGroup = new Group(container, SWT.NONE);
		GridData gd = new GridData(SWT.FILL, SWT.CENTER, true, false);
		GridLayout gl = new GridLayout();
		metricTypeGroup.setLayoutData(gd);
		metricTypeGroup.setLayout(gl);
		metricTypeGroup.setText(Messages.ExportMetricsWizardFirstPage_2);		
		
		sourceButton = new Button(metricTypeGroup, SWT.RADIO);
		sourceButton.setText(Messages.ExportMetricsWizardFirstPage_3);		
		sourceButton.setLayoutData(new GridData());
		targetButton = new Button(metricTypeGroup, SWT.RADIO);
		targetButton.setText(Messages.ExportMetricsWizardFirstPage_4);	
		targetButton.setLayoutData(new GridData());
		// Selecting target here makes it the default; restoreWidgetValues may override it with the
		// saved choice.
		targetButton.setSelection(true);
	    	    
	    // Three columns: label, combo and browse button on the first row, then the file label and
	    // a text field spanning the remaining two columns.
	    Composite directoryGroup = new Composite(container, SWT.NONE);
	    GridLayout layout = new GridLayout();
	    layout.numColumns = 3;
	    directoryGroup.setLayout(layout);
	    directoryGroup.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.HORIZONTAL_ALIGN_FILL));

	    Label destinationLabel = new Label(directoryGroup, SWT.NONE);
	    destinationLabel.setText(Messages.ExportMetricsWizardFirstPage_5);
	    directoryNameField = new Combo(directoryGroup, SWT.DROP_DOWN|SWT.BORDER);
	    data = new GridData(GridData.FILL_HORIZONTAL);
	    data.widthHint = 100;
	    directoryNameField.setLayoutData(data);
	    // Each keystroke in the directory combo re-validates the whole page, so page completeness
	    // always reflects both fields.
	    directoryNameField.addModifyListener(new ModifyListener() {
		    public void modifyText(ModifyEvent e) {
		    	dialogChanged();
		    }
		});
		browseButton = new Button(directoryGroup, SWT.PUSH);
		browseButton.setText(Messages.ExportMetricsWizardFirstPage_6);
		browseButton.setLayoutData(new GridData());
		browseButton.addSelectionListener(new SelectionAdapter() {
		    public void widgetSelected(SelectionEvent e) {
		    	handlebrowseButtonPressed();
		    }
		});

		Label fileLabel = new Label(directoryGroup, SWT.NONE);
		fileLabel.setText(Messages.ExportMetricsWizardFirstPage_7);
		fileLabel.setLayoutData(new GridData());
		
		fileNameText = new Text(directoryGroup, SWT.SINGLE | SWT.BORDER);
		gd=  new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		fileNameText.setLayoutData(gd);
		// The file name field shares the same validation, so fixing either field can clear an
		// error raised by the other.
		fileNameText.addModifyListener(new ModifyListener() {
		    public void modifyText(ModifyEvent e) {
		    	dialogChanged();
		    }
		});

		Composite overwriteGroup = new Composite(container, SWT.NONE);
	    layout = new GridLayout();
	    layout.numColumns = 3;
	    overwriteGroup.setLayout(layout);
	    overwriteGroup.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.HORIZONTAL_ALIGN_FILL));
		overwriteCheckbox = new Button(overwriteGroup, SWT.CHECK | SWT.LEFT);
		overwriteCheckbox.setText(Messages.ExportMetricsWizardFirstPage_8);	
		
		// Restoring must happen after every widget exists, because it writes into the combo,
		// checkbox and radio buttons.
		restoreWidgetValues();
		setControl(container);	

		// Registers the context help id for the page container, so the help system shows this
		// page's help topic.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(container, "com.ibm.datatools.db2.cac.ui.infopop.export_latenthrough_window"); //$NON-NLS-1$	
	}

	/**
	 * Checks run in order and stop at the first problem. An empty directory shows a plain message
	 * rather than an error, yet still leaves the page incomplete, because updateMessage passes a
	 * non-null message. A path that is not an existing directory, an empty file name, or a name
	 * containing any of / \ | : * ? < > gives an error. Only when all checks pass does
	 * updateError(null) mark the page complete. Example: directory "C:\tmp" exists and name "a:b"
	 * gives the reserved-character error.
	 */
	private void dialogChanged() {	
		String name = "";
		// The file name is read only after the directory has passed, so a bad directory hides any
		// file name problem.
		File targetDirectory = new File(directoryNameField.getText().trim());
		if (targetDirectory.getPath().isEmpty()) {
	    	updateMessage(Messages.ExportMetricsWizardFirstPage_10);
		}
		else if (!targetDirectory.isDirectory()) {
			updateError(Messages.ExportMetricsWizardFirstPage_11);
		}
		else {
			name = fileNameText.getText().trim();
			if (name.length() == 0) {
				updateError(Messages.ExportMetricsWizardFirstPage_9);
			}
			else if (name.indexOf('/') != -1 || name.indexOf('\\') != -1 ||
		            name.indexOf('|') != -1 || name.indexOf(':') != -1 ||
		            name.indexOf('*') != -1 || name.indexOf('?') != -1 ||
		            name.indexOf('<') != -1 || name.indexOf('>') != -1) {
		    	updateError(Messages.ExportEventsWizardFirstPage_2); //$NON-NLS-1$
			}
			else {
				updateError(null);
			}
		}
	}
	
	/**
	 * Returns the trimmed directory text; the browse dialog uses it as its starting folder.
	 */
	protected String getDestinationValue() {
	    return directoryNameField.getText().trim();
	  }

	protected void handlebrowseButtonPressed() {
		// The dialog opens at the current combo value. A null result means the user cancelled, and
		// the field is then left unchanged.
		DirectoryDialog dialog = new DirectoryDialog(getShell(), SWT.SAVE);
		dialog.setMessage(Messages.ExportMetricsWizardFirstPage_12);
		dialog.setText(Messages.ExportMetricsWizardFirstPage_13);
		dialog.setFilterPath(getDestinationValue());
		String selectedDirectoryName = dialog.open();
		
	    if (selectedDirectoryName != null) {
	      updateError(null);
	      // Setting the combo text fires its modify listener, so dialogChanged re-validates the
	      // chosen folder right after the error is cleared.
	      directoryNameField.setText(selectedDirectoryName);
	    }
	}

	/**
	 * Stores the directory, overwrite flag and metric type. The StoreSet flag tells
	 * restoreWidgetValues that saved values exist. The file name is not stored.
	 */
	protected void saveWidgetValues() {
		//update the receiver's dialogue settings so that the users get same values next time
		IDialogSettings settings = getDialogSettings();
		settings.put("ExportMetric.StoreSet",true);
		settings.put("ExportMetric.Directory", directoryNameField.getText().trim());
		settings.put("ExportMetric.Overwrite", overwriteCheckbox.getSelection());
		settings.put("ExportMetric.Target", targetButton.getSelection());
	}
	
	protected void restoreWidgetValues() {
		//restoring the values of the receiver's fields which the user entered previously
		//get dialog settings of the receiver
		IDialogSettings settings = getDialogSettings();
		//if there is no dialog settings then it is first time user started the wizard and it will return
		if (!settings.getBoolean("ExportMetric.StoreSet")) {	    
			return;
		}
		//add the dialog settings into the combo box
		directoryNameField.add(settings.get("ExportMetric.Directory"));
		directoryNameField.select(0);
		overwriteCheckbox.setSelection(settings.getBoolean("ExportMetric.Overwrite"));
		boolean enableTarget = settings.getBoolean("ExportMetric.Target");
		targetButton.setSelection(enableTarget);
		// Both radios are set explicitly so that exactly one stays selected whichever type was
		// saved.
		sourceButton.setSelection(!enableTarget);
	}
	
	/**
	 * A null message clears the error, clears the info message and marks the page complete. Any
	 * non-null message shows as an error and blocks completion.
	 */
	private void updateError(String message) {
		setErrorMessage(message);
		setMessage(null);
		setPageComplete (message == null);
	}
	
	/**
	 * Shows a non-error hint. With a non-null message the page is still incomplete, which keeps
	 * Finish disabled until the directory is filled in.
	 */
	private void updateMessage(String message) {
		setMessage(message);
		setErrorMessage(null);
		setPageComplete (message == null);
	}
	
	/**
	 * This writes the CSV for the selected metric type into the chosen directory. It returns
	 * false when the file cannot be written.
	 */
	public boolean executeExport(IProgressMonitor monitor) {
		// Remains true unless the user declines to overwrite an existing file.
		boolean export = true;
        String fileExtension = "";
		String sFile = this.fileNameText.getText().trim();
		String directory = this.directoryNameField.getText().trim();
		monitor.subTask(sFile);
		monitor.worked(300); 
		fileExtension = ".csv";
			    
		// Joined with a forward slash; the Eclipse Path below accepts this form and turns it into
		// a platform File.
		String path = directory + "/" + sFile;
		
		// Add .csv extension if it not already specified
	    if (sFile.indexOf('.') == -1 && 
	    	  !path.endsWith(fileExtension)) {
	      path = path + fileExtension;
	      sFile = sFile + fileExtension;
	      fileNameText.setText(sFile);
	    }
		File outputFile = new Path(path).toFile();
		// Asks only when overwrite is unchecked and the file already exists. Only the reply "NO"
		// cancels the write; any other reply goes ahead and replaces the file.
		if (!this.overwriteCheckbox.getSelection() && outputFile.exists()) {
			String sTitle = Messages.ExportMetricsWizardFirstPage_17;
			String sMessage = NLS.bind(Messages.ExportMetricsWizardFirstPage_18, new Object[]{sFile});
			String deleteResponse = ReplUtilities.queryOne(sTitle, sMessage);
			
			if (deleteResponse.equals("NO")) {
				export = false;
			}	
		}
		// Reports write failure only. A declined overwrite leaves this true, so the method still
		// returns true without writing anything.
		boolean written = true;
		if (export) {
			Reader in = null;
			Writer out = null;
		
			try {
				monitor.worked(10);
				// The file is written as UTF-8 whatever the platform default is. The CSV text is
				// built in full before copying starts.
				out = new OutputStreamWriter(new FileOutputStream(outputFile), "UTF-8");
				in = new StringReader(formatCSVOutput());
				// On success, copy closes both readers and writers itself, which also closes this
				// file stream.
				copy(in,out);
			}
			catch (IOException | UncheckedIOException e) {
				// Close streams on failure, ignoring close errors
				try {
					if (in != null) {
						in.close();
					}
					if (out != null) {
						out.close();
					}
				}
				catch (IOException e2) {
				}
				written = false;
				// The dialog uses the exception's localized message. UncheckedIOException is
				// caught as well, because copy wraps IOExceptions in it.
				MessageDialog.openError(getShell(), Messages.ExportMetricsWizardFirstPage_0, e.getLocalizedMessage());
			}
		}
		monitor.done();
		// Settings are saved after every attempt, including failed or declined ones, so the next
		// run starts from the same choices.
		saveWidgetValues();
		return written;
	}
	
	// Copy input stream to output stream
	  private void copy(Reader input, Writer output) {
		  BufferedReader bufIn = null;
		  BufferedWriter bufOut = null;
		  try {
			  bufIn = new BufferedReader(input);
			  bufOut = new BufferedWriter(output);
			  String line;
			  while (bufIn.ready()){
				  line = bufIn.readLine();
				  if (line != null) {
					  bufOut.write(line);
					  bufOut.newLine();
				  }
				  else {
					  break;
				  }
			  }
			  // Flushing before close makes sure the buffered tail reaches the file; any failure
			  // here goes through the same unchecked path.
			  bufOut.flush();
		  }
		  catch (IOException e) {
			  throw new UncheckedIOException(e.getMessage(), e);
		  }
		  finally {
			  try {
				  if (bufIn != null) {
					  bufIn.close();
				  }
				  if (bufOut != null) {
				      bufOut.close();
				  }
			  }
			  catch (IOException ex) {
				  // Ignore inner exception
			  }
		  }
	  }
	  /**
	   * Writes the header for the selected metric type first, then the rows for each subscription.
	   * For each subscription it writes the first metric record and then every record in its
	   * metrics collection, using the formatter that matches the mode. The header is assembled
	   * from message constants: seven pieces for source, ten for target.
	   */
	  private String formatCSVOutput() {
		  StringBuffer outputBuffer = new StringBuffer(500);
		  // Read once, so the header and every row use the same mode even if the radio selection
		  // changes during the export.
		  boolean monitorSource = sourceButton.getSelection();

		  Subscription sub;
		  // Create header
		  if (monitorSource) {
			  outputBuffer.append(Messages.ExportMetricsWizardFirstPage_19);
			  outputBuffer.append(Messages.ExportMetricsWizardFirstPage_20);
			  outputBuffer.append(Messages.ExportMetricsWizardFirstPage_21);
			  outputBuffer.append(Messages.ExportMetricsWizardFirstPage_22);
			  outputBuffer.append(Messages.ExportMetricsWizardFirstPage_23);
			  outputBuffer.append(Messages.ExportMetricsWizardFirstPage_24);
			  outputBuffer.append(Messages.ExportMetricsWizardFirstPage_25);
		  }
		  else {
			  outputBuffer.append(Messages.ExportMetricsWizardFirstPage_26);
			  outputBuffer.append(Messages.ExportMetricsWizardFirstPage_27);
			  outputBuffer.append(Messages.ExportMetricsWizardFirstPage_28);
			  outputBuffer.append(Messages.ExportMetricsWizardFirstPage_29);
			  outputBuffer.append(Messages.ExportMetricsWizardFirstPage_30);
			  outputBuffer.append(Messages.ExportMetricsWizardFirstPage_31);
			  outputBuffer.append(Messages.ExportMetricsWizardFirstPage_32);
			  outputBuffer.append(Messages.ExportMetricsWizardFirstPage_33);
			  outputBuffer.append(Messages.ExportMetricsWizardFirstPage_34);
			  outputBuffer.append(Messages.ExportMetricsWizardFirstPage_35);
		  }
		  
		  Iterator<Subscription> i = this.projectRoot.getSubs().iterator();
		  while (i.hasNext()) {
			  sub = i.next();
			  // In source mode, subscriptions with no first source metric export no rows.
			  if (monitorSource && sub.getFirstSSubMetrics() != null) {
				  formatSourceSubMetrics(sub.getName(),sub.getFirstSSubMetrics(), outputBuffer);
				  Iterator<SSubMetrics> j = sub.getSSubMetrics().iterator();
				  while (j.hasNext()) {
					  SSubMetrics sMetric = j.next();
					  formatSourceSubMetrics(sub.getName(),sMetric, outputBuffer);
				  }	
			  }
			  else if (!monitorSource && sub.getFirstTSubMetrics() != null) {
				  formatTargetSubMetrics(sub.getName(),sub.getFirstTSubMetrics(), outputBuffer);
				  Iterator<TSubMetrics> j = sub.getTSubMetrics().iterator();
				  while (j.hasNext()) {
					  TSubMetrics tMetric = j.next();
					  formatTargetSubMetrics(sub.getName(),tMetric, outputBuffer);
				  }
			  } 
		  }  
		  return outputBuffer.toString();
	  }
	  /**
	   * Appends one source row of 29 unquoted, comma-separated columns to the given buffer and
	   * returns that same buffer. The columns are: name, metric timestamp, local time and ms since
	   * last poll; six input counts and six output counts; capture cache; then six input and six
	   * output per-second rates. Values are appended via StringBuffer.append, so a null object is
	   * written as the text "null".
	   */
	  private StringBuffer formatSourceSubMetrics(String subName, SSubMetrics metric, StringBuffer outputBuffer) {
		  outputBuffer.append(subName);
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getMetricTimestamp());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getLocalTime());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getMsSinceLastPoll());	
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getInsertsIn());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getUpdatesIn());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getDeletesIn());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getBytesIn());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getRowsIn());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getCommitsIn());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getInsertsOut());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getUpdatesOut());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getDeletesOut());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getBytesOut());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getRowsOut());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getCommitsOut());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getCaptureCache());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getInsertsInSec());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getUpdatesInSec());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getDeletesInSec());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getBytesInSec());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getRowsInSec());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getCommitsInSec());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getInsertsOutSec());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getUpdatesOutSec());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getDeletesOutSec());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getBytesOutSec());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getRowsOutSec());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getCommitsOutSec());
		  // Rows end with "\n", which copy later rewrites as the platform line separator.
		  outputBuffer.append("\n");
		  
		  return outputBuffer;
	  }
	  
	  /**
	   * Appends one target row to the given buffer and returns that same buffer. It has the source
	   * row's layout, with last-applied after the poll interval and apply cache in place of
	   * capture cache, giving 30 columns. Eighteen latency columns follow, for 48 in total, so the
	   * header text must list columns in the same order.
	   */
	  private StringBuffer formatTargetSubMetrics(String subName,TSubMetrics metric, StringBuffer outputBuffer) {
		  outputBuffer.append(subName);
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getMetricTimestamp());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getLocalTime());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getMsSinceLastPoll());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getLastApplied());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getInsertsIn());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getUpdatesIn());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getDeletesIn());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getBytesIn());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getRowsIn());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getCommitsIn());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getInsertsOut());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getUpdatesOut());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getDeletesOut());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getBytesOut());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getRowsOut());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getCommitsOut());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getApplyCache());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getInsertsInSec());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getUpdatesInSec());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getDeletesInSec());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getBytesInSec());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getRowsInSec());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getCommitsInSec());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getInsertsOutSec());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getUpdatesOutSec());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getDeletesOutSec());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getBytesOutSec());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getRowsOutSec());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getCommitsOutSec());
		  
		  // Latency
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getLrsToNetLatency());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getCaptureLatency());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getNetworkLatency());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getApplyLatency());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getEnd2endLatency());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getEnd2endLatencyMS());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getEnd2endAvgLatencyMS());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getEnd2endHighestLatencyMS());
		  outputBuffer.append(",");		  
		  outputBuffer.append(metric.getLrsToNetLatencyMS());		  
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getCaptureLatencyMS());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getCaptureAvgLatencyMS());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getCaptureHighestLatencyMS());
		  outputBuffer.append(",");		  
		  outputBuffer.append(metric.getNetworkLatencyMS());		  
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getNetworkAvgLatencyMS());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getNetworkHighestLatencyMS());
		  outputBuffer.append(",");		  
		  outputBuffer.append(metric.getApplyLatencyMS());		  
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getApplyAvgLatencyMS());
		  outputBuffer.append(",");
		  outputBuffer.append(metric.getApplyHighestLatencyMS());
		  outputBuffer.append("\n");	
		  
		  return outputBuffer;
	  }
}
