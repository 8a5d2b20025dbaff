/*
 * Exports the rows shown in the model report view to a file the user picks, as either CSV or XML.
 * run asks for a file name in a save dialog and chooses the format from its extension. Each
 * exporter re-opens the report view, reads its label provider and its
 * DependencyImpactDescription[] input, and writes one line per row using the label provider's
 * column text. The XML form also carries database, server and source details, which the Get*
 * helpers derive by walking the containment tree or the Server Explorer parent chain from the
 * view's source object.
 */
package com.ibm.datatools.modeler.modelanalysis.actions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.modeler.modelanalysis.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.modelanalysis.views.ModelReportView;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Date;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.ui.util.WorkbenchPartActivator;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IViewPart;

public class ExportAction extends Action {
  /**
   * Platform line separator, so exported lines follow the OS convention.
   */
  private final String LINE_SEPARATOR = System.getProperty("line.separator");
  public static final String MODEL_REPORT_VIEW = "com.ibm.datatools.modeler.modelanalysis.ModelReportView";

  @Override
  public void run() {
    FileDialog dialog = new FileDialog(Display.getDefault().getActiveShell(), SWT.SAVE);
    dialog.setFilterExtensions(new String[] {"*.xml;*.csv"});
    dialog.setText(ResourceLoader.EXPORT_DLG);

    String fileName = dialog.open();

    // null means the dialog was cancelled; nothing is written.
    if (fileName == null) {
      return;
    }

    try {
      // The suffix test ignores case; any other name, such as report.txt, gets CSV content.
      if (fileName.toLowerCase().endsWith(".xml")) {
        exportXML(fileName);
      } else {
        // csv
        exportCSV(fileName);
      }
    } catch (IOException e) {
      // IOExceptions from either exporter, including createNewFile's messages, end here instead of
      // propagating; super.run() still runs afterwards.
      MessageDialog.openError(Display.getDefault().getActiveShell(), ResourceLoader.EXPORT_DLG, e.getMessage());
    }
    super.run();
  }

  private String GetServerInfo(ModelReportView modelReportView) {
    String serverInfo = "";
    SQLObject source = modelReportView.getSource();
    Database db = getDatabase(source);
    if (db != null) {
      String name = db.getName();
      serverInfo += name + ":";
      serverInfo += db.getVendor() + ":";
      serverInfo += db.getVersion();
    }
    return serverInfo;
  }

  private String GetDatabaseName(ModelReportView modelReportView) {
    String databaseName = "";
    SQLObject source = modelReportView.getSource();
    Database db = getDatabase(source);
    if (db != null) {
      databaseName = db.getName();
    }
    return databaseName;
  }

  private String GetDatabaseVendor(ModelReportView modelReportView) {
    String databaseVendor = "";
    SQLObject source = modelReportView.getSource();
    Database db = getDatabase(source);
    if (db != null) {
      databaseVendor = db.getVendor();
    }
    return databaseVendor;
  }

  private String GetDatabaseVersion(ModelReportView modelReportView) {
    String databaseVersion = "";
    SQLObject source = modelReportView.getSource();
    Database db = getDatabase(source);
    if (db != null) {
      databaseVersion = db.getVersion();
    }
    return databaseVersion;
  }

  private String GetSourceName(ModelReportView modelReportView) {
    String sourceName = "";
    SQLObject source = modelReportView.getSource();
    if (source != null) {
      sourceName = GetFullyQualifiedName(source);
    }
    return sourceName;
  }

  private String GetSourceDescription(ModelReportView modelReportView) {
    String sourceDescription = "";
    SQLObject source = modelReportView.getSource();
    if (source != null) {
      sourceDescription = source.getDescription();
    }
    return sourceDescription;
  }

  /**
   * Starts from the source's parent, not the source itself, and climbs the Server Explorer
   * navigation tree to the first connection profile; returns its name, or an empty string when the
   * chain ends without one.
   */
  private String GetServerName(ModelReportView modelReportView) {
    String serverName = "";
    Object node = modelReportView.getSource();
    node = IServicesManager.INSTANCE.getServerExplorerNavigationService().getParent(node);
    while (node != null) {
      if (node instanceof IConnectionProfile) {
        serverName = ((IConnectionProfile) node).getName();
        break;
      }
      node = IServicesManager.INSTANCE.getServerExplorerNavigationService().getParent(node);
    }
    return serverName;
  }

  /**
   * Returns fully qualified name using ContainmentService
   */
  private String GetFullyQualifiedName(SQLObject obj) {
    ContainmentService service = DataToolsPlugin.getDefault().getContainmentService();
    String temp;
    // Prepends each SQLObject container's trimmed name with a dot, stopping at the first container
    // that is not an SQLObject. Example: column C in table T in schema S gives T.C, then S.T.C,
    // and so on upward; the object's own name is not trimmed.
    String fullName = obj.getName();
    if (service.getContainer(obj) == null) {
      return fullName;
    }
    EObject eObject;
    while (service.getContainer(obj) != null) {
      eObject = service.getContainer(obj);
      if (!(eObject instanceof SQLObject)) {
        return fullName;
      } else {
        temp = fullName;
        fullName = ((SQLObject) eObject).getName();
        fullName = fullName.trim() + "." + temp;
      }
      obj = (SQLObject) eObject;
    }
    return fullName;
  }

  /**
   * Recursively climbs the containment hierarchy; returns the object itself if it is a Database,
   * or null once a container is null.
   */
  protected Database getDatabase(EObject object) {
    ContainmentService service = DataToolsPlugin.getDefault().getContainmentService();
    if (object == null) {
      return null;
    }
    if (object instanceof Database) {
      return (Database) object;
    }
    return getDatabase(service.getContainer(object));
  }

  // Doubles embedded quotes so a value stays inside its quoted CSV field
  private static String escapeCsv(String value) {
    // String.valueOf turns a null value into the text null, so such a cell is written as "null".
    return String.valueOf(value).replace("\"", "\"\"");
  }

  // Escapes characters that are not allowed verbatim in an XML attribute value
  private static String escapeXml(String value) {
    // "&" is replaced first so the entities added afterwards are not escaped a second time.
    // Example: a<b&c becomes a&lt;b&amp;c.
    return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        .replace("\"", "&quot;");
  }

  private boolean exportCSV(String fileName) throws IOException {
    boolean result = false;

    // showView is used to reach the current report view; if it is not a ModelReportView or its
    // input is not a DependencyImpactDescription array, false is returned before any file is
    // created or opened.
    IViewPart viewPart = WorkbenchPartActivator.showView(MODEL_REPORT_VIEW);
    if (!(viewPart instanceof ModelReportView)) {
      return result;
    }
    ModelReportView modelReportView = (ModelReportView) viewPart;
    ITableLabelProvider lableProvider = (ITableLabelProvider) modelReportView.getViewer().getLabelProvider();
    Object object = modelReportView.getViewer().getInput();
    if (!(object instanceof DependencyImpactDescription[])) {
      return result;
    }
    DependencyImpactDescription[] relationships = (DependencyImpactDescription[]) object;
    File file = createNewFile(fileName);
    // FileOutputStream truncates an existing file; output is UTF-8, and the finally block closes
    // the writer even when a write fails.
    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
    try {

    String header = "";
    // Header and records use the same column count, so each row has as many fields as the header.
    // Headers are quoted and comma-joined with the separator after the last; for columns A and B
    // the line is "A","B".
    int count = ModelReportView.getNumberOfColumn();
    for (int i = 0; i < count; i++) {
      // write headers
      header += "\"" + ModelReportView.getColumnHeaders(i) + "\"";

      if (i != count - 1) {
        header += ",";
      } else {
        header += LINE_SEPARATOR;
      }
    }
    writer.write(header);

    for (int index = 0; index < relationships.length; index++) {
      Object relationship = relationships[index];

      String record = "";
      // Field text comes from the view's label provider, so the file matches what the table
      // displays, with embedded quotes doubled by escapeCsv.
      for (int i = 0; i < count; i++) {
        // record value
        record += "\"" + escapeCsv(lableProvider.getColumnText(relationship, i)) + "\"";

        if (i != count - 1) {
          record += ",";
        } else {
          record += LINE_SEPARATOR;
        }
      }
      writer.write(record);
    }

    writer.flush();
    } finally {
      writer.close();
    }

    result = true;
    return result;
  }

  /**
   * Same preconditions as exportCSV: nothing is written unless the report view holds a
   * DependencyImpactDescription array.
   */
  private boolean exportXML(String fileName) throws IOException {
    boolean result = false;

    IViewPart viewPart = WorkbenchPartActivator.showView(MODEL_REPORT_VIEW);
    if (!(viewPart instanceof ModelReportView)) {
      return result;
    }
    ModelReportView modelReportView = (ModelReportView) viewPart;
    ITableLabelProvider lableProvider = (ITableLabelProvider) modelReportView.getViewer().getLabelProvider();
    Object object = modelReportView.getViewer().getInput();
    if (!(object instanceof DependencyImpactDescription[])) {
      return result;
    }
    DependencyImpactDescription[] relationships = (DependencyImpactDescription[]) object;
    File file = createNewFile(fileName);
    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
    try {

    String header = "";
    // The root element's datetime is the export's local time in Date.toString form.
    header += "<dependency_report" + " datetime=\"" + new Date().toString() + "\"" + ">" + LINE_SEPARATOR;

    writer.write(header);

    String db = "";
    // Every attribute value is escaped; the helpers return an empty string when no database,
    // source or connection profile is found.
    db += "<database ServerName=\"" + escapeXml(GetServerName(modelReportView)) + "\" " + "DatabaseName=\""
        + escapeXml(GetDatabaseName(modelReportView)) + "\" " + "Vendor=\""
        + escapeXml(GetDatabaseVendor(modelReportView)) + "\" " + "Version=\""
        + escapeXml(GetDatabaseVersion(modelReportView)) + "\" " + "/>" + LINE_SEPARATOR;

    writer.write(db);

    String source = "";
    source += "<source Name=\"" + escapeXml(GetSourceName(modelReportView)) + "\" " + "Description=\""
        + escapeXml(GetSourceDescription(modelReportView)) + "\" " + "/>" + LINE_SEPARATOR;

    writer.write(source);

    for (int index = 0; index < relationships.length; index++) {
      Object relationship = relationships[index];

      // One attribute per column, named by getColumnHeaderTags and valued by the label provider,
      // giving lines of the form <record tag="value" ... />.
      String record = " <record ";
      int count = ModelReportView.getNumberOfColumn();
      for (int i = 0; i < count; i++) {
        // record value
        record += ModelReportView.getColumnHeaderTags(i);
        record += "=\"" + escapeXml(lableProvider.getColumnText(relationship, i)) + "\" ";
      }
      record += "/>" + LINE_SEPARATOR;
      writer.write(record);
    }

    // The closing tag is written without a trailing line separator.
    String footer = "</dependency_report>";

    writer.write(footer);

    writer.flush();
    } finally {
      writer.close();
    }

    result = true;

    return result;
  }

  /**
   * An existing file is accepted only if writable and is later overwritten; a missing file is
   * created here, and a false result from createNewFile raises the path-location message. Both
   * errors reach run's error dialog.
   */
  private File createNewFile(String fileName) throws IOException {
    File saveFile = new File(fileName);

    if (saveFile.exists()) {
      if (!saveFile.canWrite()) {
        throw new IOException(ResourceLoader.WRITE_TO_FILE_ERROR_MESSAGE);
      }
    } else {
      if (!saveFile.createNewFile()) {
        throw new IOException(ResourceLoader.PATH_LOCATION_ERROR_MESSAGE);
      }
    }

    return saveFile;
  }
}
