/*
 * Builds a wizard page that exports diagnostic metrics to a CSV file, either from the display
 * section or instance passed in as the selection ("table" mode) or from the metrics and
 * configuration cached on a connected server chosen in a combo ("cache" mode). createControl
 * builds the widgets, restores saved settings and registers listeners that all funnel into
 * dialogChanged, which sets the page message and completion state. The wizard then calls
 * executeExport, which builds the file path, asks before overwriting, renders the whole CSV text
 * in memory with formatCSVOutput and its helpers, and copies it to the file. Saved settings are
 * written only after an export attempt that does not fail with an I/O error.
 */
package com.ibm.datatoos.cac.repl.ui.wizards;

import com.ibm.datatools.cac.repl.ui.Activator;
import com.ibm.datatools.cac.console.ui.explorer.providers.ConsoleExplorerManager;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.console.ui.virtual.IRootNode;
import com.ibm.datatools.cac.models.server.cacserver.ConfigField;
import com.ibm.datatools.cac.models.server.cacserver.ConfigRecord;
import com.ibm.datatools.cac.models.server.cacserver.DataNameType;
import com.ibm.datatools.cac.models.server.cacserver.DisplayData;
import com.ibm.datatools.cac.models.server.cacserver.DisplayInstances;
import com.ibm.datatools.cac.models.server.cacserver.DisplaySection;
import com.ibm.datatools.cac.models.server.cacserver.DisplaySectionInstance;
import com.ibm.datatools.cac.models.server.cacserver.ListField;
import com.ibm.datatools.cac.models.server.cacserver.ListValue;
import com.ibm.datatools.cac.models.server.cacserver.MetricCollection;
import com.ibm.datatools.cac.models.server.cacserver.MetricData;
import com.ibm.datatools.cac.models.server.cacserver.MetricElement;
import com.ibm.datatools.cac.models.server.cacserver.MetricInstance;
import com.ibm.datatools.cac.models.server.cacserver.MetricSection;
import com.ibm.datatools.cac.models.server.cacserver.MetricType;
import com.ibm.datatools.cac.models.server.cacserver.SchemaField;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.repl.ui.util.ReplUtilities;
import com.ibm.datatools.cac.server.oper.impl.OperSchemaRecord;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.oper.impl.OperServiceRecord;
import com.ibm.datatools.cac.server.repl.impl.OperMetricSet;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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
import org.eclipse.swt.events.SelectionListener;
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

public class ExportDiagnosticMetricsWizardFirstPage extends WizardPage
{
  
  /**
   * Source of the known-server tree that createControl scans to fill the server combo.
   */
  private ConsoleExplorerManager  consoleExplorerManager = ConsoleExplorerManager.INSTANCE;
  /**
   * Maps each server name shown in serverCombo to its OperServer; cache-mode export looks the
   * chosen server up by the combo text, so the names must match exactly.
   */
  protected Map<String, OperServer> serverMap = new HashMap<String, OperServer>();
   
  private Combo serverCombo;
  private Combo directoryNameField;
  private Button browseButton;
  protected Button overwriteCheckbox;
  private Text fileNameText;
  private Button exportTableButton;
  private Button exportCacheButton;

  /**
   * Server given by the caller; it decides which combo entry is preselected and supplies the
   * metric set definitions for table-mode export.
   */
  private OperServer operServer;
  /**
   * The metric section to export in table mode; formatCSVOutput handles a DisplaySection or a
   * DisplaySectionInstance and produces empty output for anything else.
   */
  private Object selection;
  /**
   * Kept as a field so it can be greyed out together with the server combo whenever table mode is
   * selected.
   */
  private Label serverLabel;
  
  /**
   * Constructor for the ExportDiagnosticsWizardFirstPage.
   * 
   * @param operServer The operServer object to be operated on
   * @param selection The metric section object to be exported
   */
  public ExportDiagnosticMetricsWizardFirstPage(OperServer operServer, 
      Object selection)
  {
    super("ExportDiagnosticWizardFirstPage");
    setTitle(Messages.ExportMetricsWizardFirstPage_0);
    setDescription(Messages.ExportDiagnosticMetricsWizardFirstPage_0);
    
    // Both values are only stored here; the widgets that use them are not built until
    // createControl runs.
    this.operServer = operServer;
    this.selection = selection;
  }
  
  public void createControl(Composite parent)
  {
    Composite container = new Composite(parent, SWT.NULL);
        GridLayout gridLayout = new GridLayout();
    gridLayout.numColumns = 1;
    gridLayout.verticalSpacing = 9;
    GridData data = new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL
        | GridData.GRAB_VERTICAL);
    data.widthHint = 200;
    container.setLayoutData(data);
    container.setLayout(gridLayout);    
    
    Group exportTypeGroup = new Group(container, SWT.NULL);
    GridData gd = new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL
        | GridData.GRAB_VERTICAL);
    GridLayout gl = new GridLayout();
    gl.numColumns = 1;

    exportTypeGroup.setLayoutData(gd);
    exportTypeGroup.setLayout(gl);
    exportTypeGroup.setText(Messages.ExportDiagnosticMetricsWizardFirstPage_1);

    exportTableButton = new Button(exportTypeGroup, SWT.RADIO);
    exportTableButton.setText(Messages.ExportDiagnosticMetricsWizardFirstPage_2);
    exportTableButton.setLayoutData(new GridData());

    exportCacheButton = new Button(exportTypeGroup, SWT.RADIO);
    exportCacheButton.setText(Messages.ExportDiagnosticMetricsWizardFirstPage_3);
    exportCacheButton.setLayoutData(new GridData());
    
    
    Composite directoryGroup = new Composite(container, SWT.NULL);
    GridLayout layout = new GridLayout();
    layout.numColumns = 3;
    directoryGroup.setLayout(layout);
    directoryGroup.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL));
    
    serverLabel = new Label(directoryGroup, SWT.NULL);
    serverLabel.setText(Messages.ExportDiagnosticMetricsWizardFirstPage_4);
    
    serverCombo = new Combo(directoryGroup, SWT.READ_ONLY | SWT.CENTER);
    layout = new GridLayout();
    serverCombo.setLayout(layout);
    gd = new GridData(GridData.FILL_HORIZONTAL);
    gd.horizontalSpan = 2;
    serverCombo.setLayoutData(gd);
    
    // Starts at -1 so that after the first add it equals that entry's combo index (0); the local
    // selection below shadows the field of the same name.
    int serverCount = -1;
    int selection = 0;
    IRootNode knownServer = consoleExplorerManager.getRootKnownServerNode();
    if (knownServer != null)
    {
      // Only connected servers whose major version is 10 or higher are offered. For example,
      // children at versions 9, 10 and 11 give combo entries 0 and 1, and if the page's server is
      // the version 11 one, selection becomes 1.
      int n = knownServer.getChildrenArray().length;
      for (int i = 0; i < n; i++)
      {
        IOperatorNode server = (IOperatorNode) knownServer.getChildrenArray()[i];
        if (server.isConnected())
        {
          if (server.getOperatorInfo().getMajorVersion() >= 10)
          {
            OperServer operServer = server.getOperServer();
            serverMap.put(operServer.getName(), operServer);
            serverCombo.add(operServer.getName());
            serverCount++;
            if (this.operServer == operServer)
            {
              selection = serverCount;
            }
          }
        }
      }
    }
    
    // When no server qualifies the combo stays empty and unselected, which dialogChanged reports
    // as an error only while cache mode is active.
    if (serverCombo.getItemCount() >= 1)
    {
      serverCombo.select(selection);
    }
           
    Label label = new Label(directoryGroup, SWT.NULL);
    label.setText(Messages.ExportMetricsWizardFirstPage_5);
    
    directoryNameField = new Combo(directoryGroup, SWT.DROP_DOWN | SWT.BORDER);
    data = new GridData(GridData.FILL_HORIZONTAL);
    data.widthHint = 400;
    directoryNameField.setLayoutData(data);
    
    browseButton = new Button(directoryGroup, SWT.PUSH);
    browseButton.setText(Messages.ExportMetricsWizardFirstPage_6);
    browseButton.setLayoutData(new GridData());
    browseButton.addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent e)
      {
        handlebrowseButtonPressed();
      }
    });

    Label fileLabel = new Label(directoryGroup, SWT.NULL);
    fileLabel.setText(Messages.ExportMetricsWizardFirstPage_7);
    fileLabel.setLayoutData(new GridData());

    fileNameText = new Text(directoryGroup, SWT.SINGLE | SWT.BORDER);
    gd = new GridData(GridData.FILL_HORIZONTAL);
    gd.horizontalSpan = 2;
    fileNameText.setLayoutData(gd);
    fileNameText.addModifyListener(new ModifyListener()
    {
      public void modifyText(ModifyEvent e)
      {
        dialogChanged();
      }
    });

    Composite overwriteGroup = new Composite(container, SWT.NULL);
    layout = new GridLayout();
    layout.numColumns = 3;
    overwriteGroup.setLayout(layout);
    overwriteGroup.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL
        | GridData.VERTICAL_ALIGN_FILL));

    overwriteCheckbox = new Button(overwriteGroup, SWT.CHECK | SWT.LEFT);
    overwriteCheckbox.setText(Messages.ExportMetricsWizardFirstPage_8);
    
    // Restore runs before the modify and selection listeners below are attached, so filling the
    // directory combo here does not trigger dialogChanged; the explicit call further down
    // validates the restored values once.
    restoreWidgetValues();
    
    // SWT also sends a selection event to the radio button that loses selection, so this single
    // listener covers both directions: table mode disables the server controls and cache mode
    // enables them.
    exportTableButton.addSelectionListener(new SelectionListener()
    {
      public void widgetDefaultSelected(SelectionEvent e)
      {
      }

      public void widgetSelected(SelectionEvent e)
      {
        if (exportTableButton.getSelection())
        {
          serverCombo.setEnabled(false);
          serverLabel.setEnabled(false);
        }
        else
        {
          serverCombo.setEnabled(true);
          serverLabel.setEnabled(true);
        }
        dialogChanged();
      }
      
    });
    
    directoryNameField.addModifyListener(new ModifyListener()
    {
      public void modifyText(ModifyEvent e)
      {
        dialogChanged();
      }
    });
    serverCombo.addModifyListener(new ModifyListener()
    {
      public void modifyText(ModifyEvent e)
      {
        dialogChanged();
      }
    });
    
    
    
    
    
    setControl(container);
    
    // Sets the initial message and page-complete state before the user edits anything.
    dialogChanged();
    
    PlatformUI.getWorkbench().getHelpSystem().setHelp(container,"com.ibm.datatools.db2.cac.ui.infopop.export_diagnostics_window");
    
  }

  /**
   * Validates the fields in a fixed order and reports only the first problem: empty directory
   * (informational message, page still incomplete), directory that does not exist, empty file
   * name, file name with a path or wildcard character, then missing server in cache mode. Only
   * when every check passes is the page marked complete.
   */
  private void dialogChanged()
  {
    String name = "";
    
    File targetDirectory = new File(directoryNameField.getText().trim());
    if (targetDirectory.getPath().isEmpty())
    {
      updateMessage(Messages.ExportMetricsWizardFirstPage_10);
    }
    else if (!targetDirectory.isDirectory())
    {
      updateError(Messages.ExportMetricsWizardFirstPage_11);
    }
    else
    {
      name = fileNameText.getText().trim();
      if (name.length() == 0)
      {
        updateError(Messages.ExportMetricsWizardFirstPage_9);
      }
      else
      {
        // Rejects / \ | : * ? < and >; a name such as "run1.csv" passes, while "logs/run1" fails
        // on the slash.
        if (name.indexOf('/') != -1 
            || name.indexOf('\\') != -1
            || name.indexOf('|') != -1
            || name.indexOf(':') != -1
            || name.indexOf('*') != -1
            || name.indexOf('?') != -1
            || name.indexOf('<') != -1
            || name.indexOf('>') != -1)
        {
          updateError(Messages.ExportEventsWizardFirstPage_2);        
        }
        else
        {
          // The server check is skipped when the combo is disabled, which is what
          // restoreWidgetValues and the table-mode listener do, so table mode never needs a
          // server.
          if (serverCombo.isEnabled() && serverCombo.getText().equals(""))
          {
            updateError(Messages.ExportDiagnosticMetricsWizardFirstPage_6);
          }
          else
          {
            updateError(null);
          }
        }
      }
    }

  }

  protected String getDestinationValue()
  {
    return directoryNameField.getText().trim();
  }

  protected void handlebrowseButtonPressed()
  {
    DirectoryDialog dialog = new DirectoryDialog(getShell(), SWT.SAVE);
    dialog.setMessage(Messages.ExportMetricsWizardFirstPage_12);
    dialog.setText(Messages.ExportMetricsWizardFirstPage_13);
    // Opens the chooser at the directory currently typed in, if any.
    dialog.setFilterPath(getDestinationValue());

    String selectedDirectoryName = dialog.open();

    // A null result means the dialog was cancelled, and the field is left unchanged; otherwise
    // setting the text fires the modify listener, which revalidates the page.
    if (selectedDirectoryName != null)
    {
      updateError(null);
      directoryNameField.setText(selectedDirectoryName);
    }
  }
  
  /**
   * Save the current selected field values for later reuse
   *
   */
  protected void saveWidgetValues()
  {
    IDialogSettings settings = getDialogSettings();
    // The StoreSet flag lets restoreWidgetValues tell a first use, where getBoolean yields false,
    // apart from a stored table-mode value of false.
    settings.put("ExportDiagMetric.StoreSet", true);
    settings.put("ExportMetric.Directory", directoryNameField.getText().trim());
    settings.put("ExportMetric.Overwrite", overwriteCheckbox.getSelection());
    settings.put("ExportDiagMetric.ExportTable", exportTableButton.getSelection());
  }

  /**
   * Restore the saved field values from a prior export metrics data wizard
   * 
   */
  protected void restoreWidgetValues()
  {
    IDialogSettings settings = getDialogSettings();
    // With no saved settings the page defaults to table mode with the server controls disabled and
    // the directory left empty.
    if (!settings.getBoolean("ExportDiagMetric.StoreSet"))
    {
      exportTableButton.setSelection(true);
      serverCombo.setEnabled(false);
      serverLabel.setEnabled(false);
      return;
    }
    
    // The saved directory becomes the only combo entry and is selected so it shows as the current
    // text.
    directoryNameField.add(settings.get("ExportMetric.Directory"));
    directoryNameField.select(0);
    overwriteCheckbox.setSelection(settings.getBoolean("ExportMetric.Overwrite"));
    if (settings.getBoolean("ExportDiagMetric.ExportTable"))
    {
      exportTableButton.setSelection(true);
      serverCombo.setEnabled(false);
      serverLabel.setEnabled(false);
    }
    else
    {
      exportCacheButton.setSelection(true);
      serverCombo.setEnabled(true);
      serverLabel.setEnabled(true);
    }    
  }

  /**
   * Display error/status message
   * 
   * @param message
   */
  private void updateError(String message)
  {
    // Setting an error clears any informational message; the page is complete only when the
    // message passed in is null.
    setErrorMessage(message);
    setMessage(null);
    setPageComplete(message == null);
  }

  /**
   * Display an information message
   * 
   * @param message
   */
  private void updateMessage(String message)
  {
    // Unlike updateError, a non-null message here is shown as plain information, yet it still
    // marks the page incomplete.
    setMessage(message);
    setErrorMessage(null);
    setPageComplete(message == null);
  }
  
  /*
   * Writes the selected metrics to the chosen CSV file
   */
  public boolean executeExport(IProgressMonitor monitor)
  {
    
    // Becomes false only when the user declines to overwrite an existing file; in that case
    // nothing is written, but the method still returns true and saves the settings.
    boolean export = true;
    
    String fileExtension = ""; //$NON-NLS-1$    
    String sFile     = fileNameText.getText().trim();
    String directory = directoryNameField.getText().trim();
     
    monitor.subTask(sFile);
    monitor.worked(300);
    
    fileExtension = ".csv";       
    
    // The path is always joined with a forward slash, which the Path class below accepts on every
    // platform.
    String path = directory + "/" + sFile;//$NON-NLS-1$
    
    // The ".csv" suffix is added only when the file name itself has no dot, so a directory name
    // containing a dot (e.g. "C:/data.v1" + "/" + "out") does not suppress it.
    if (sFile.indexOf('.') == -1 && !path.endsWith(fileExtension))
    {
      path += fileExtension;
      sFile += fileExtension;
      // The name field is updated so the user sees the name that was actually used.
      fileNameText.setText(sFile);      
    }
    
    File outputFile = new Path(path).toFile();
        
    // The overwrite prompt appears only when the checkbox is clear and the file already exists;
    // any answer other than "NO" goes ahead and overwrites.
    if (overwriteCheckbox.getSelection() == false && outputFile.exists())
    {
      String sTitle = Messages.ExportMetricsWizardFirstPage_17;
      String sMessage = NLS.bind(Messages.ExportMetricsWizardFirstPage_18, new Object[] {sFile});
      String deleteResponse = ReplUtilities.queryOne(sTitle, sMessage);
      if (deleteResponse.equals("NO"))
      {
        export = false;
      }
    }   
    
    if (export)
    {
      Reader in = null;
      Writer out = null;
  
      try
      {
        monitor.worked(10);
        
        // The text is formatted before the file is opened and written as UTF-8; copy() closes both
        // streams, and the catch here closes them only when opening fails.
        in = new StringReader(formatCSVOutput());
        out = new OutputStreamWriter(new FileOutputStream(outputFile), "UTF-8");
        copy(in, out);          
      }
      catch (IOException e)
      {
        try
        {
          if (in != null)
            in.close();
          if (out != null)
            out.close();
        }
        catch (IOException e1)
        {
        }
        // On an I/O error the message is shown on the page and false is returned, so the settings
        // are not saved.
        setErrorMessage(e.getLocalizedMessage());
        monitor.done();
        return false;
      }
    }      
     
    monitor.done();
    // Settings are saved only on this path, after an export or a declined overwrite.
    saveWidgetValues();
    return true;
  }
  
  /*
   * Copy method to copy the contents of one stream to another stream
   */
  private void copy(Reader input, Writer output)
  {
    BufferedReader reader = null;
    BufferedWriter writer = null;
    
    try
    { 
      String line;      
      reader = new BufferedReader(input);
      writer = new BufferedWriter(output);
      
      // A StringReader reports ready while it is open, so the loop actually ends when readLine
      // returns null at the end of the text.
      while (reader.ready())
      {
        line = reader.readLine();
        if (line != null)
        {
          writer.write(line);
          writer.newLine();
        }
        else 
          break;
      }
    }
    catch (IOException e)
    {
      // ignore
    }
    finally
    {
      try
      {
        if (reader != null)
          reader.close();
        if (writer != null)
          writer.close();
      }
      catch (IOException e)
      {
      }
    }
  }
  
  /*
   * Formats the metric data to be written to a CSV file
   */
  private String formatCSVOutput()
  {
    // Cache mode uses a separate layout built from the selected server's collected metrics.
    if (exportCacheButton.getSelection())
    {
      return formatCSVOutputFromServer();
    }
    
    // Table mode writes one header row of element names and one row per display instance. Each row
    // starts with a leading label or timestamp column and ends with a trailing comma after the
    // last value.
    StringBuffer outputBuffer = new StringBuffer(1000);
    List<DisplayInstances> metricList = new ArrayList<DisplayInstances>();
    OperMetricSet set;
    DisplaySection section = null;
    
    // For a section, its own instances come first, followed by the instances of each section
    // instance in list order.
    if (selection instanceof DisplaySection)
    {
      // get all metrics for the display section and all its instances
      section = (DisplaySection) selection;
      metricList.addAll(((DisplaySection)selection).getDisplayInstances());
      Iterator<DisplaySectionInstance> i = ((DisplaySection)selection).getDisplaySectionInstance().iterator();
      while (i.hasNext())
      {
        metricList.addAll(i.next().getDisplayInstances());
      }
    }
    else if (selection instanceof DisplaySectionInstance)
    {
      // get all metrics for the display section instance
      section = ((DisplaySectionInstance)selection).getDisplaySection();
      metricList.addAll(((DisplaySectionInstance)selection).getDisplayInstances());
    }
    
    // If the selection is of another type or has no instances, the result is an empty string and
    // the written file is empty.
    if (section != null && metricList.size() != 0)
    {
      set = operServer.getOperMetricSet(section.getMetricSet());
      // When the metric set is not found, the header row is left out but the data rows are still
      // written.
      if (set != null)
      {
        outputBuffer.append(Messages.ExportDiagnosticMetricsWizardFirstPage_5);
        outputBuffer.append(","); //$NON-NLS-1$
        Iterator<MetricElement> i = set.getMetricElements().iterator();
        while (i.hasNext())
        {
          MetricElement element = i.next();
          // The header label joins the formatted element name with its unit-of-measure text.
          outputBuffer.append(Activator.formatName(element.getName()) + ReplUtilities.uomToString(element.getUom()));
          outputBuffer.append(","); //$NON-NLS-1$
        }
        outputBuffer.append("\n"); //$NON-NLS-1$
      }
      Iterator<DisplayInstances> i = metricList.iterator();
      while (i.hasNext())
      {
        DisplayInstances instance = i.next();
        outputBuffer.append(instance.getTimeStamp());
        outputBuffer.append(","); //$NON-NLS-1$          
        Iterator<DisplayData> j = instance.getDisplayData().iterator();
        while (j.hasNext())
        {
          DisplayData data = j.next();
          outputBuffer.append(data.getValue());
          outputBuffer.append(","); //$NON-NLS-1$          
        }
        outputBuffer.append("\n"); //$NON-NLS-1$
      }
    }
    return outputBuffer.toString();
  }
  
  /**
   * Walks every collection on the chosen server. For each metric section it writes a header row
   * and then each instance with its nested child sections, adding a blank line after every section
   * and after every collection, and finally appends the configuration parameter table. Returns an
   * empty string when the combo text does not map to a known server.
   */
  private String formatCSVOutputFromServer()
  {
    String timestamp = "";
    int level = 0;
    
    StringBuffer outputBuffer = new StringBuffer(1000);
    String serverName = serverCombo.getText();
    OperServer server = serverMap.get(serverName);
    
    if (server == null)
      return "";
    
    Iterator<MetricCollection> i = server.getCollectMetrics().iterator();
    while (i.hasNext())
    {
      MetricCollection metrics = i.next();
      // Overwritten on each pass, so the configuration rows carry the timestamp of the last
      // collection, or an empty string when there are no collections.
      timestamp = metrics.getTimeStamp();
      Iterator<MetricSection> iSect = metrics.getMetricSection().iterator();
      while (iSect.hasNext())
      {
        MetricSection section = iSect.next();
        String setName = section.getMetricSet();
        OperMetricSet set = server.getOperMetricSet(setName);
        formatHeader(outputBuffer, timestamp, setName, level, set);
        Iterator<MetricInstance> iInst = section.getInstance().iterator();
        while (iInst.hasNext())
        {
          MetricInstance instance = iInst.next();
          formatInstance(outputBuffer, timestamp, setName, level, set, instance, server);
        }
        outputBuffer.append("\n");
      }
      outputBuffer.append("\n");
    }
    
    formatConfigParms(outputBuffer, server, timestamp);
    
    return outputBuffer.toString();
  }

  /**
   * Writes one data row (timestamp, indented set name, then one formatted value per metric data
   * item), followed by a blank line, then recurses into the instance's child sections one level
   * deeper. Values appear in the order of the instance's data list, while the header uses the
   * set's element order.
   */
  private void formatInstance(StringBuffer outputBuffer, String timestamp, 
      String setName, int level, OperMetricSet set, MetricInstance instance, 
      OperServer server)
  {
    Iterator<MetricData> j = instance.getData().iterator();
    outputBuffer.append(timestamp);
    outputBuffer.append(","); //$NON-NLS-1$          
    // Indentation goes into the name column, five spaces per level; a first-level child row
    // therefore reads "ts,     childset,...".
    for (int i = 0; i < level; i++)
    {
      outputBuffer.append("     ");
    }
    outputBuffer.append(setName);
    while (j.hasNext())
    {
      MetricData data = j.next();
      outputBuffer.append(",");
      outputBuffer.append(getData(data, set));
    }
    outputBuffer.append("\n\n");
    
    formatChildSections(outputBuffer, timestamp, setName, level + 1, set, instance, server);
  }

  /**
   * For each child section, looks up that section's own metric set and writes its header and
   * instances at the given level. The set and instance parameters are reassigned locally only, so
   * the caller's values are unaffected. Recursion continues through formatInstance until an
   * instance has no child sections.
   */
  private void formatChildSections(StringBuffer outputBuffer, String timestamp, 
      String setName, int level, OperMetricSet set, MetricInstance instance, 
      OperServer server)
  {
    Iterator<MetricSection> iSect = instance.getMetricChildSection().iterator();
    while (iSect.hasNext())
    {
      MetricSection section = iSect.next();
      setName = section.getMetricSet();
      set = server.getOperMetricSet(setName);
      formatHeader(outputBuffer, timestamp, setName, level, set);
      
      Iterator<MetricInstance> iInst = section.getInstance().iterator();
      while (iInst.hasNext())
      {
        instance = iInst.next();
        formatInstance(outputBuffer, timestamp, setName, level, set, instance, server);
      }
    }
  }

  /**
   * Converts a value to text according to the element's type in the metric set; types that none of
   * the branches handle produce an empty string. The element must be found in the set for this to
   * work.
   */
  private String getData(MetricData data, OperMetricSet set)
  {
    MetricElement elem = set.getElement(data.getName());
    if (elem.getType() == MetricType.CHAR_LITERAL ||
        elem.getType() == MetricType.TOD_LITERAL)
    {
      return data.getValueS();
    }
    else if (elem.getType() == MetricType.INT_LITERAL)
    {
      int i = data.getValueI();
      // A positive int is used directly; zero or a negative int falls back to the long value. For
      // example, an int of 0 with a long of 5000000000 yields "5000000000".
      if (i > 0)
      {
        return Integer.toString(i);
      }
      return Long.toString(data.getValueL());
    }
    else if (elem.getType() == MetricType.LONG_LITERAL)
    {
      return Long.toString(data.getValueL());
    }
    else if (elem.getType() == MetricType.FLT_LITERAL)
    {
      return Float.toString(data.getValueF());
    }
    
    return "";
  }

  /**
   * Header row for a metric set. For example, a set named "task" at level 1 gives "ts,     "
   * followed by the formatted "TASKS" and then one column per element with its unit text.
   */
  private void formatHeader(StringBuffer outputBuffer, String timestamp, 
      String setName, int level, OperMetricSet set)
  {
    Iterator<MetricElement> j = set.getMetricElements().iterator();
    outputBuffer.append(timestamp);
    outputBuffer.append(","); //$NON-NLS-1$          
    for (int i = 0; i < level; i++)
    {
      outputBuffer.append("     ");
    }
    outputBuffer.append(Activator.formatName(setName.toUpperCase()+"S"));
    while (j.hasNext())
    {
      MetricElement elem = j.next();
      outputBuffer.append(",");
      outputBuffer.append(Activator.formatName(elem.getName()) + ReplUtilities.uomToString(elem.getUom()));
    }
    outputBuffer.append("\n");
  }

  /**
   * Appends a fixed header and then one row per configuration value: the timestamp, the literal
   * "ConfigParm", the server, the service class and name, the parameter name, its type and its
   * value. Every record's service class must have a schema on the server, and every field name
   * must appear in that schema, because the data type is read from it.
   */
  private void formatConfigParms(StringBuffer outputBuffer, OperServer server, String timestamp)
  {
    String serviceClass = "";
    String serviceName = "";
    String serverName = server.getName();
    
    outputBuffer.append("Timestamp,Configuration Parameter,Server,Service Class,Service Name,Config Parm Name,Config Parm Type,Config Parm Value\n");
    
    Iterator i = server.getConfigRecord().iterator();
    while (i.hasNext())
    {
      ConfigRecord configRec = (ConfigRecord) i.next();
      
      serviceClass = configRec.getClassType();
      OperSchemaRecord schema = server.getSchema(serviceClass);
      
      // Records that are not service records are reported under the service name "GLOBAL".
      if (configRec instanceof OperServiceRecord)
      {
        serviceName = ((OperServiceRecord) configRec).getServiceName();
      }
      else
      {
        serviceName = "GLOBAL";
      }
            
      Iterator j = configRec.getFields().iterator();
      while (j.hasNext())
      {
        ConfigField configField = (ConfigField) j.next();
        outputBuffer.append(timestamp);
        outputBuffer.append(",");
        outputBuffer.append("ConfigParm,");
        outputBuffer.append(serverName);
        outputBuffer.append(",");
        outputBuffer.append(serviceClass);
        outputBuffer.append(",");
        outputBuffer.append(serviceName);
        outputBuffer.append(",");
        outputBuffer.append(configField.getField());
        outputBuffer.append(",");
        
        SchemaField schemaField = schema.getField(configField.getField());
        DataNameType dataType = schemaField.getDataType();
        // Only the integer schema type is labelled Integer; every other type is reported as
        // String.
        if (dataType == DataNameType.INT_LITERAL)
        {
          outputBuffer.append("Integer,");
        }
        else
        {
          outputBuffer.append("String,");
        }
                
        outputBuffer.append(configField.getValue());
        outputBuffer.append("\n");
      }
      
      // List parameters produce one row per value, named with a 1-based index, so a list "PORTS"
      // with two values gives "PORTS[1]" and "PORTS[2]".
      j = configRec.getListFields().iterator();
      while (j.hasNext())
      {
        ListField listField = (ListField) j.next();
        String listName = listField.getName();
        
        SchemaField schemaField = schema.getField(listName);
        DataNameType dataType = schemaField.getDataType();
       
        Iterator k = listField.getListValues().iterator();
        // The counter restarts at 1 for each list field.
        int counter = 1;
        while (k.hasNext())
        {
          ListValue listValue = (ListValue)k.next();                  
          outputBuffer.append(timestamp);
          outputBuffer.append(",");
          outputBuffer.append("ConfigParm,");
          outputBuffer.append(serverName);
          outputBuffer.append(",");
          outputBuffer.append(serviceClass);
          outputBuffer.append(",");
          outputBuffer.append(serviceName);
          outputBuffer.append(",");
          outputBuffer.append(listName);
          outputBuffer.append("[");
          outputBuffer.append(Integer.toString(counter));
          outputBuffer.append("]");
          outputBuffer.append(",");
          if (dataType == DataNameType.INT_LITERAL)
          {
            outputBuffer.append("Integer,");
          }
          else
          {
            outputBuffer.append("String,");
          }
                  
          outputBuffer.append(listValue.getValue());
          outputBuffer.append("\n");
          counter++;
        }
      }
    }
  }
  
}
