/*
 * Builds the wizard page that writes subscription metrics to a CSV file. Two radio buttons choose
 * source or target metrics, and the inherited destination fields give the directory, file name,
 * overwrite and compress choices. When ExportWizard.performFinish runs, executeExport builds one
 * CSV string through formatCSVOutput: a header, then one line per metric from
 * formatSourceSubMetrics or formatTargetSubMetrics. It then either hands the bytes to compression
 * or writes them as a UTF-8 file. The radio choice, directory and overwrite flag are kept in the
 * wizard's dialog settings: saveWidgetValues writes them after each export, and
 * restoreWidgetValues reads them back while the controls are built.
 */
package com.ibm.datatools.cac.repl.ui.wizards;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.common.HelpContexts;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.repl.ProjectRoot;
import com.ibm.datatools.cac.models.server.cacserver.SSubMetrics;
import com.ibm.datatools.cac.models.server.cacserver.TSubMetrics;
import com.ibm.datatools.cac.server.repl.impl.Subscription;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.util.Iterator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/*
 * Export Metrics Wizard First Page.
 * 
 * 
 */
public class ExportMetricsWizardFirstPage extends ExportWizardFirstPage
{
    /** Export Metric Wizard First Page unique identification */
    public static final String WIZARD_PAGE_ID = "com.ibm.datatools.cac.repl.ui.wizards.exportMetricsPage"; //$NON-NLS-1$

    /**
     * Supplies the subscriptions that formatCSVOutput walks; it is set once in the constructor.
     */
    private ProjectRoot projectRoot = null;
    
    /**
     * The selection of this button is read at export time, and it decides both the header and
     * which metric list each subscription contributes.
     */
    private Button sourceButton;
    private Button targetButton;
	public static final String NO_ALL = "NOALL"; //$NON-NLS-1$

    /**
     * Constructor
     * 
     * @param projectRoot project root
     */
    public ExportMetricsWizardFirstPage(ProjectRoot projectRoot)
    {
    	super("ExportMetricsWizardFirstPage", WIZARD_PAGE_ID);
		setTitle(Messages.ExportMetricsWizardFirstPage_0);
		setDescription(Messages.ExportMetricsWizardFirstPage_1);

		this.projectRoot = projectRoot;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void createControl(Composite parent)
    {
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		gridLayout.verticalSpacing = 9;

		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 200;
		container.setLayoutData(data);
		container.setLayout(gridLayout);
		
		//Group: Select which metric type to export
		Group metricTypeGroup = new Group(container, SWT.NONE);
		GridData gd = new GridData(GridData.FILL, SWT.CENTER, true,
				false);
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
		// Target is the default choice when no settings have been stored. The two radios share one
		// group, so SWT keeps only one of them selected.
		targetButton.setSelection(true);
		
		createDestinationGroup(container);
		// Runs after both radio buttons and createDestinationGroup, because it sets the selection
		// of the radios, directoryNameField and overwriteCheckbox.
		restoreWidgetValues();

		setControl(container);
		
		String contextId = HelpContexts.getHelpContextId("export_latenthrough_window");	
		CDAPlugin.getHelpSystem().setHelp(container, contextId);
				
		// The page is complete at once; the inputs are checked later, when performFinish calls
		// validate on this page.
		setPageComplete(true);	

    }

	protected void saveWidgetValues()
	{
		IDialogSettings settings = getDialogSettings();
		
		// Marks that values were stored. Without this flag, restoreWidgetValues leaves the
		// defaults alone, since IDialogSettings.getBoolean gives false for a missing key.
		settings.put("ExportMetric.StoreSet", true);//$NON-NLS-1$
		settings.put("ExportMetric.Directory", directoryNameField.getText().trim());//$NON-NLS-1$
		settings.put("ExportMetric.Overwrite", overwriteCheckbox.getSelection());//$NON-NLS-1$		
		// Only the target choice is stored; the source choice is read back as its negation.
		settings.put("ExportMetric.Target", targetButton.getSelection());//$NON-NLS-1$

	}

	protected void restoreWidgetValues()
	{
		IDialogSettings settings = getDialogSettings();

		if (!settings.getBoolean("ExportMetric.StoreSet")) //$NON-NLS-1$
		{
			return;
		}
		
		// The stored directory is added to the list and the first entry is selected.
		directoryNameField
				.add(settings.get("ExportMetric.Directory")); //$NON-NLS-1$
		directoryNameField.select(0);
		overwriteCheckbox.setSelection(settings
				.getBoolean("ExportMetric.Overwrite")); //$NON-NLS-1$
		boolean enableTarget = settings.getBoolean("ExportMetric.Target"); //$NON-NLS-1$
		targetButton.setSelection(enableTarget);
		// Setting both radios from the one stored flag keeps exactly one of them selected after a
		// restore.
		sourceButton.setSelection(!enableTarget);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean executeExport(IProgressMonitor monitor)
	{
		String sFile = fileNameText.getText().trim();
		// Both names start from the same text, but zipFile is cut down before the ".csv" suffix is
		// added below. So "report" stays "report" and "report.csv" becomes "report".
		String zipFile = fileNameText.getText().trim();
		String directory = directoryNameField.getText().trim();

		monitor.subTask(sFile);
		// Adds to the 1000-unit task that ExportWizard.performFinish began after it had already
		// reported 100 units.
		monitor.worked(300);

		// Directory and name are joined with "/"; for example "out" and "report" give
		// "out/report".
		String path = directory + "/" + sFile; //$NON-NLS-1$

		// A ".csv" suffix is added only when the file name has no dot; a dot in the directory does
		// not stop it. For example "out/report" and "my.dir/report" get ".csv", but
		// "out/report.txt" is left as it is.
		if ((sFile.indexOf('.') == -1) && !path.endsWith(".csv")) //$NON-NLS-1$

		{
			path = path + ".csv"; //$NON-NLS-1$
			sFile = sFile + ".csv"; //$NON-NLS-1$
			// Writes the suffixed name back so that the field shows the file name actually used.
			fileNameText.setText(sFile);
		}

		if(zipFile.endsWith(".csv")) //$NON-NLS-1$
		{
			// lastIndexOf removes only the final ".csv", so "a.csv.csv" gives "a.csv".
			zipFile = zipFile.substring(0, zipFile.lastIndexOf(".csv")); //$NON-NLS-1$
		}

		File outputFile = new Path(path).toFile();

		// In the compress branch the CSV text is built once and passed as bytes, together with the
		// directory, the file name and the name without its suffix. The plain-file branch below
		// runs only when overwriteFile allows the write.
		if (compressCheckbox.getSelection())
		{
			compressFileIfSelected(directory, sFile, zipFile, formatCSVOutput()
					.getBytes());
		}
		else if (overwriteFile(outputFile, sFile)) {

			// Both start as null so the finally block closes only the streams that were opened.
			Reader in = null;
			Writer out = null;
			try {
				monitor.worked(10);
				// Writes the file as UTF-8 whatever the platform encoding is.
				out = new OutputStreamWriter(new FileOutputStream(outputFile),
						"UTF-8"); //$NON-NLS-1$
				in = (new StringReader(formatCSVOutput()));
				// copy moves every character of the generated CSV text from the reader to the file
				// writer.
				copy(in, out);
			} catch (IOException e) { // do nothing
			} finally {
				try {
					if (in != null)
						in.close();
					if (out != null)
						out.close();
				} catch (IOException ioe) {// do nothing
				}
			}
		}

		monitor.done();
		// Stores the current choices after either branch, so the next run of the wizard starts
		// from them.
		saveWidgetValues();
		// This value becomes ExportWizard's finished flag, which performFinish returns.
		return true;
	}

	private String formatCSVOutput()
	{
		// 500 is only the starting capacity; the buffer grows as rows are added.
		StringBuffer outputBuffer = new StringBuffer(500);

		// The inherited comment text, when it is asked for, comes before the header.
		if (appendComments())
		{
			outputBuffer.append(getComments());
		}
		// Source mode writes seven header strings from Messages, and target mode writes ten. Each
		// set belongs to the row layout of its formatter below.
		if (sourceButton.getSelection()){
			outputBuffer.append(Messages.ExportMetricsWizardFirstPage_19);
			outputBuffer
					.append(Messages.ExportMetricsWizardFirstPage_20);
			outputBuffer
					.append(Messages.ExportMetricsWizardFirstPage_21);
			outputBuffer
					.append(Messages.ExportMetricsWizardFirstPage_22);
			outputBuffer
					.append(Messages.ExportMetricsWizardFirstPage_23);
			outputBuffer
					.append(Messages.ExportMetricsWizardFirstPage_24);
			outputBuffer
					.append(Messages.ExportMetricsWizardFirstPage_25);
		}
		else{
			outputBuffer
					.append(Messages.ExportMetricsWizardFirstPage_26);
			outputBuffer
					.append(Messages.ExportMetricsWizardFirstPage_27);
			outputBuffer
					.append(Messages.ExportMetricsWizardFirstPage_28);
			outputBuffer
					.append(Messages.ExportMetricsWizardFirstPage_29);
			outputBuffer.append(Messages.ExportMetricsWizardFirstPage_30);
			outputBuffer
					.append(Messages.ExportMetricsWizardFirstPage_31);
			outputBuffer
					.append(Messages.ExportMetricsWizardFirstPage_32);
			outputBuffer
					.append(Messages.ExportMetricsWizardFirstPage_33);
			outputBuffer
					.append(Messages.ExportMetricsWizardFirstPage_34);
			outputBuffer.append(Messages.ExportMetricsWizardFirstPage_35);
		}

		
		// Subscriptions are written in the order that getSubs iterates them. For each one, the row
		// from the first metric comes before the rows of the metric list; a first metric plus a
		// list of three gives four rows.
		for(Iterator<Subscription> i=projectRoot.getSubs().iterator();i.hasNext();){
			Subscription sub = i.next();
			// When source is selected, a subscription with no first source metric writes no rows.
			if(sourceButton.getSelection() && sub.getFirstSSubMetrics() != null){
				formatSourceSubMetrics(sub.getName(), sub.getFirstSSubMetrics(), outputBuffer);
				for(Iterator<SSubMetrics> j = sub.getSSubMetrics().iterator(); j.hasNext();){
					SSubMetrics sMetric = j.next();
					formatSourceSubMetrics(sub.getName(), sMetric, outputBuffer);
				}	
			}else if(!sourceButton.getSelection() && sub.getFirstTSubMetrics() != null){
				formatTargetSubMetrics(sub.getName(), sub.getFirstTSubMetrics(), outputBuffer);
				for(Iterator<TSubMetrics> j = sub.getTSubMetrics().iterator(); j.hasNext();){
					TSubMetrics tMetric = j.next();
					formatTargetSubMetrics(sub.getName(), tMetric, outputBuffer);
				}
			}
		}

		return outputBuffer.toString();
	}
	
	/**
	 * Appends one source line of 29 comma-separated values: the subscription name, the timestamp,
	 * the local time and the milliseconds since the last poll, then the in and out counts, the
	 * capture cache and the per-second in and out rates. Each value is appended in StringBuffer's
	 * text form without quoting. The buffer it returns is the one passed in.
	 */
	private StringBuffer formatSourceSubMetrics(String subName, SSubMetrics metric, StringBuffer outputBuffer){
		outputBuffer.append(subName);
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getMetricTimestamp());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getLocalTime());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getMsSinceLastPoll());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getInsertsIn());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getUpdatesIn());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getDeletesIn());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getBytesIn());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getRowsIn());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getCommitsIn());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getInsertsOut());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getUpdatesOut());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getDeletesOut());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getBytesOut());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getRowsOut());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getCommitsOut());
		outputBuffer.append(","); //$NON-NLS-1$
		// The capture cache sits between the count columns and the per-second columns, so the
		// order here must match the source header strings.
		outputBuffer.append(metric.getCaptureCache());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getInsertsInSec());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getUpdatesInSec());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getDeletesInSec());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getBytesInSec());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getRowsInSec());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getCommitsInSec());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getInsertsOutSec());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getUpdatesOutSec());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getDeletesOutSec());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getBytesOutSec());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getRowsOutSec());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getCommitsOutSec());
		// Each row ends with a single "\n", whatever the platform line separator is.
		outputBuffer.append("\n"); //$NON-NLS-1$
		
		return outputBuffer;
	}

	/**
	 * Appends one target line of 48 comma-separated values in the same way as the source line. The
	 * last-applied value follows the poll interval, the apply cache takes the place of the capture
	 * cache, and the latency values end the line. The buffer it returns is the one passed in.
	 */
	private StringBuffer formatTargetSubMetrics(String subName, TSubMetrics metric,
			StringBuffer outputBuffer) {
		outputBuffer.append(subName);
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getMetricTimestamp());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getLocalTime());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getMsSinceLastPoll());
		outputBuffer.append(","); //$NON-NLS-1$
		// This extra column after the poll interval shifts every later target column by one place
		// compared with the source layout.
		outputBuffer.append(metric.getLastApplied());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getInsertsIn());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getUpdatesIn());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getDeletesIn());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getBytesIn());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getRowsIn());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getCommitsIn());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getInsertsOut());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getUpdatesOut());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getDeletesOut());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getBytesOut());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getRowsOut());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getCommitsOut());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getApplyCache());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getInsertsInSec());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getUpdatesInSec());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getDeletesInSec());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getBytesInSec());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getRowsInSec());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getCommitsInSec());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getInsertsOutSec());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getUpdatesOutSec());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getDeletesOutSec());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getBytesOutSec());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getRowsOutSec());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getCommitsOutSec());
		outputBuffer.append(","); //$NON-NLS-1$
		// Five plain latency values come first, followed by the millisecond values. The
		// end-to-end, capture, network and apply stages each have a current, average and highest
		// value; the LRS-to-network stage has a current value only.
		outputBuffer.append(metric.getLrsToNetLatency());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getCaptureLatency());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getNetworkLatency());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getApplyLatency());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getEnd2endLatency());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getEnd2endLatencyMS());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getEnd2endAvgLatencyMS());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getEnd2endHighestLatencyMS());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getLrsToNetLatencyMS());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getCaptureLatencyMS());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getCaptureAvgLatencyMS());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getCaptureHighestLatencyMS());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getNetworkLatencyMS());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getNetworkAvgLatencyMS());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getNetworkHighestLatencyMS());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getApplyLatencyMS());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getApplyAvgLatencyMS());
		outputBuffer.append(","); //$NON-NLS-1$
		outputBuffer.append(metric.getApplyHighestLatencyMS());
		// Ends the target row; the number of values written before this line must match the ten
		// target header strings from formatCSVOutput.
		outputBuffer.append("\n"); //$NON-NLS-1$
		
		return outputBuffer;
	}
}
