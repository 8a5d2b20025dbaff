/*
 * Builds an editor form section that lists the incremental captures of a runtime group working
 * copy in a checkbox table and lets the user run the update step on the checked ones. createClient
 * lays out the section, reads the working copy from the hosting editor, fills the table and checks
 * every row. The change-list button adds captures through a dialog and checks only the rows that
 * were not there before. The update button hands the checked captures to UpdatePureQueryXMLStep.
 * The review links either switch editor pages or build an HTML change report comparing a saved
 * original pdqxml with the current base file. fTableViewer and runtimeGroupWorkingCopy are set
 * inside createClient and shared by every handler, so the table must exist before any input is
 * set.
 */
package com.ibm.datatools.javatool.repmgmt.editor;

import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.repmgmt.model.IncrementalCapture;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupWorkingCopy;
import com.ibm.datatools.javatool.repmgmt.steps.UpdatePureQueryXMLStep;
import com.ibm.datatools.javatool.repmgmt.utils.Helper;
import com.ibm.datatools.javatool.repmgmt.utils.RuntimeGroupWCHelper;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.repmgmt.model.RepositoryConnectionProfile;
import com.ibm.pdq.runtime.internal.repository.pdqcompare.PDQComparator;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.Accessible;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.internal.forms.widgets.FormTextModel;

public class UpdatePureQueryXMLSection extends AbstractSection {

  /**
   * Accepts only an Object[] as input and returns it as the row elements; any other input, null
   * included, yields no rows.
   */
  public class IncrementalCaptureRepositoryContentProvider implements
      IStructuredContentProvider {

    public void dispose() {
    }

    public void inputChanged(Viewer v, Object oldInput, Object newInput) {
    }

    public Object[] getElements(Object inputElement) {
      if (inputElement instanceof Object[]) {
        return (Object[]) inputElement;
      } else {
        return new Object[] {};
      }
    }
  }

  /**
   * Supplies text for the three table columns: location, timestamp and processed status. Any other
   * column index gets an empty string.
   */
  public class IncrementalCaptureRepositoryLabelProvider extends LabelProvider
      implements ITableLabelProvider {

    public Image getColumnImage(Object element, int columnIndex) {
      return null;
    }

    public String getColumnText(Object element, int columnIndex) {
      // The cast holds because the table's input is the working copy's IncrementalCapture array,
      // so every row element is an IncrementalCapture.
      IncrementalCapture ic = (IncrementalCapture) element;
      if (columnIndex == 0) {
        if (ic.getRepository() != null) {
          return ic.getRepository().getName();
        } else {
          // Captures with no repository are file-based, so the column falls back to the capture
          // file's location.
          return ic.getIncrementalCapture().getLocation().toString();
        }
      } else if (columnIndex == 1) {
        // Date reads the timestamp as milliseconds since the epoch. A short date-time formatter
        // for the default locale is created on each call.
        return DateFormat.getDateTimeInstance(DateFormat.SHORT,
            DateFormat.SHORT).format(new Date(ic.getTimestamp()));
      } else if (columnIndex == 2) {
        if (ic.isProcessed()) {
          return ResourceLoader.UpdatePureQueryXMLSection_Processed;
        } else {
          return ResourceLoader.UpdatePureQueryXMLSection_NotProcessed;
        }
      }
      return "";
    }

  }

  /**
   * Created in createIncrementalCapturesTable and null until then, so every method that touches
   * the viewer needs createClient to have run first.
   */
  protected CheckboxTableViewer fTableViewer = null;
  /**
   * Taken from the hosting editor in createClient and shared by the button and link handlers.
   */
  protected RuntimeGroupWorkingCopy runtimeGroupWorkingCopy;

  public UpdatePureQueryXMLSection(FormPage page, Composite parent, int style) {
    super(page, parent, style);
    // The client is built during construction, so the section's controls exist as soon as the
    // constructor returns.
    createClient(getSection(), page.getEditor().getToolkit());
  }

  @Override
  protected void createClient(Section section, FormToolkit toolkit) {
    // The toolbar and the help system both use the same context id string.
    createSectionToolbar(section, toolkit,
        "com.ibm.datatools.javatool.repmgmt.updatePureQuerySection");
    section.setText(ResourceLoader.UpdatePureQueryXMLSection_Step1);
    section.setLayout(createClearTableWrapLayout(false, 1));

    TableWrapData data = new TableWrapData(TableWrapData.FILL_GRAB);
    section.setLayoutData(data);

    PlatformUI
        .getWorkbench()
        .getHelpSystem()
        .setHelp(section,
            "com.ibm.datatools.javatool.repmgmt.updatePureQuerySection");

    section.setDescription(ResourceLoader.UpdatePureQueryXMLSection_ProcessDesc);

    Composite client = toolkit.createComposite(section);
    // Two columns: full-width rows set colspan 2, while the step C label and its button share one
    // row.
    client.setLayout(createSectionClientTableWrapLayout(false, 2));
    Text l = new Text(client, SWT.READ_ONLY);
    l.setText(ResourceLoader.UpdatePureQueryXMLSection_StepA);
    TableWrapData gd = new TableWrapData(TableWrapData.FILL_GRAB);
    gd.colspan = 2;
    l.setLayoutData(gd);
    Group icGroup = new Group(client, SWT.NONE);
    icGroup.setText(ResourceLoader.UpdatePureQueryXMLSection_CapturedSQL);
    icGroup.setLayout(new GridLayout(1, false));
    gd = new TableWrapData(TableWrapData.FILL_GRAB);
    gd.colspan = 2;
    icGroup.setLayoutData(gd);
    // The table and viewer must exist here, because setInput is called on fTableViewer a few lines
    // below.
    createIncrementalCapturesTable(icGroup);
    createTargetsButtonBar(icGroup);
    // The cast requires the hosting editor to be a RuntimeGroupWorkingCopyEditor; any other editor
    // throws ClassCastException.
    runtimeGroupWorkingCopy = ((RuntimeGroupWorkingCopyEditor) getPage()
        .getEditor()).getRuntimeGroupWorkingCopy();
    fTableViewer.setInput(runtimeGroupWorkingCopy.getIncrementalCaptures());
    // Runs after setInput because selectAllIncrementalCaptures walks the table items that setInput
    // creates, so all captures start checked.
    selectAllIncrementalCaptures();

    FormText formText = toolkit.createFormText(client, false);
    formText.setBackground(null);
    formText.setText(ResourceLoader.UpdatePureQueryXMLSection_ConfigPropsLink,
        true, true);
    gd = new TableWrapData(TableWrapData.FILL_GRAB);
    gd.colspan = 2;
    formText.setLayoutData(gd);
    formText.addHyperlinkListener(new HyperlinkAdapter() {
      public void linkActivated(HyperlinkEvent e) {
        RuntimeGroupWorkingCopyEditor ed = (RuntimeGroupWorkingCopyEditor) (getPage())
            .getEditor();
        ed.setGenPropsEditorActive();
      }
    });
    // Parses the tagged link text so assistive technology receives plain text instead of markup.
    formText.getAccessible().addAccessibleListener(new AccessibleAdapter() {
      public void getName(AccessibleEvent e) {
        FormTextModel model = new FormTextModel();
        model.parseTaggedText(
            ResourceLoader.UpdatePureQueryXMLSection_ConfigPropsLink, false);
        e.result = model.getAccessibleText();
      }
    });

    Label l2 = new Label(client, 0);
    l2.setText(ResourceLoader.UpdatePureQueryXMLSection_StepC);
    gd = new TableWrapData();
    l2.setLayoutData(gd);
    Button updatePureQueryXML = new Button(client, SWT.NONE);
    updatePureQueryXML
        .setText(ResourceLoader.UpdatePureQueryXMLSection_UpdatePureQueryXML);
    gd = new TableWrapData(TableWrapData.LEFT);
    updatePureQueryXML.setLayoutData(gd);
    updatePureQueryXML.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e) {
        RuntimeGroupWorkingCopyEditor ed = (RuntimeGroupWorkingCopyEditor) (getPage())
            .getEditor();
        // A new step is built on each click from the captures checked at that moment.
        UpdatePureQueryXMLStep updatePureQueryXMLStep = new UpdatePureQueryXMLStep(
            ((RuntimeGroupWorkingCopyEditor) getPage().getEditor())
                .getRuntimeGroupWorkingCopy(),
            getSelectedIncrementalCaptures());
        updatePureQueryXMLStep.setEditor(ed);
        updatePureQueryXMLStep.run();
      }

    });
    updatePureQueryXML.getAccessible().addAccessibleListener(new AccessibleAdapter() {
      public void getName(AccessibleEvent e) {
        // The step C label and the button text are joined with no separator between them.
        e.result = ResourceLoader.UpdatePureQueryXMLSection_StepC +
            ResourceLoader.UpdatePureQueryXMLSection_UpdatePureQueryXML;
      }
    });

    formText = toolkit.createFormText(client, false);
    formText.setBackground(null);
    formText.setText(ResourceLoader.UpdatePureQueryXMLSection_ReviewLink, true,
        true);
    gd = new TableWrapData(TableWrapData.FILL_GRAB);
    gd.colspan = 2;
    formText.setLayoutData(gd);
    formText.addHyperlinkListener(new HyperlinkAdapter() {
      public void linkActivated(HyperlinkEvent e) {
        // Only these two href values are handled; a link with any other href does nothing.
        if (e.getHref().equals("pureQueryXML")) {
          RuntimeGroupWorkingCopyEditor ed = (RuntimeGroupWorkingCopyEditor) (getPage())
              .getEditor();
          ed.setPdqxmlEditorActive();
        } else if (e.getHref().equals("changeReport")) {
          generateDifferenceReport();
        }
      }
    });
    formText.getAccessible().addAccessibleListener(new AccessibleAdapter() {
      public void getName(AccessibleEvent e) {
        String fullText = ResourceLoader.UpdatePureQueryXMLSection_ReviewLink;
        FormTextModel model = new FormTextModel();
        // Names only the link the user is on by splitting the tagged text at the first "</a>", so
        // the resource text must contain it. For example, with "<form><p>See <a
        // href=\"pureQueryXML\">XML</a> or <a href=\"changeReport\">report</a></p></form>", the
        // changeReport branch parses "<form><p> or <a
        // href=\"changeReport\">report</a></p></form>".
        int firstLinkEnd = fullText.indexOf("</a>");
        FormText formText = (FormText) ((Accessible) e.getSource())
            .getControl();
        String link;
        Object ref = formText.getSelectedLinkHref();
        if (ref != null && ref.equals("changeReport")) {
          // skip past the closing "</a>" of the first link
          link = "<form><p>" + fullText.substring(firstLinkEnd + 4);
        } else {
          // Keeps the text up to the first link and closes the tags again so the parser gets a
          // well-formed fragment. With the example above this gives "<form><p>See <a
          // href=\"pureQueryXML\">XML</a></p></form>".
          link = fullText.substring(0, firstLinkEnd) + "</a></p></form>";
        }
        model.parseTaggedText(link, false);
        e.result = model.getAccessibleText();
      }
    });

    section.setExpanded(true);
    section.setClient(client);
  }

  protected void createIncrementalCapturesTable(Composite parent) {
    // SWT.CHECK gives each row the checkbox that CheckboxTableViewer reads and sets.
    final Table table = new Table(parent, SWT.CHECK
        | SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL);
    GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
    gd.heightHint = 80;
    gd.widthHint = 500;
    table.setLayoutData(gd);
    table.setFont(parent.getFont());

    table.setHeaderVisible(true);
    table.setLinesVisible(true);

    TableLayout tableLayout = new TableLayout();
    table.setLayout(tableLayout);

    TableColumn nameColumn = new TableColumn(table, SWT.NULL);
    // Column data must be added in the same order as the columns. The weights 50, 40 and 30 split
    // the width in that ratio: at 480 pixels this gives 200, 160 and 120.
    tableLayout.addColumnData(new ColumnWeightData(50, true));
    nameColumn.setText(ResourceLoader.UpdatePureQueryXMLSection_Location);

    TableColumn timestampColumn = new TableColumn(table, SWT.NULL);
    tableLayout.addColumnData(new ColumnWeightData(40, true));
    timestampColumn.setText(ResourceLoader.UpdatePureQueryXMLSection_TImestamp);

    TableColumn statusColumn = new TableColumn(table, SWT.NULL);
    tableLayout.addColumnData(new ColumnWeightData(30, true));
    statusColumn.setText(ResourceLoader.UpdatePureQueryXMLSection_Status);

    // The viewer wraps the table built above. The label and content providers are set here, before
    // createClient supplies the input.
    fTableViewer = new CheckboxTableViewer(table);
    fTableViewer
        .setLabelProvider(new IncrementalCaptureRepositoryLabelProvider());
    fTableViewer
        .setContentProvider(new IncrementalCaptureRepositoryContentProvider());

    // Add double-click support to toggle selection
    fTableViewer.addDoubleClickListener(new IDoubleClickListener() {
      // Flips the checkbox of the first selected element only; an empty selection is ignored.
      public void doubleClick(DoubleClickEvent event) {
        ISelection selection = event.getSelection();
        if (selection instanceof IStructuredSelection) {
          IStructuredSelection ss = (IStructuredSelection) selection;
          Object element = ss.getFirstElement();
          if (element != null) {
            // "toggle" the selection by querying if its not currently
            // in the checked elements.
            boolean checked = !fTableViewer.getChecked(element);
            fTableViewer.setChecked(element, checked);
          }
        }
      }
    });
  }

  protected Composite createTargetsButtonBar(Composite parent) {
    Composite buttonBar = new Composite(parent, SWT.NONE);
    GridLayout layout = new GridLayout();
    // Three columns place the three buttons side by side in a single row.
    layout.numColumns = 3;
    layout.marginHeight = 0;
    layout.marginWidth = 0;
    buttonBar.setLayout(layout);
    GridData data = new GridData();
    data.horizontalAlignment = SWT.FILL;
    buttonBar.setLayoutData(data);

    final Button changeListBtn = new Button(buttonBar, SWT.PUSH);
    changeListBtn
        .setText(ResourceLoader.UpdatePureQueryXMLSection_ChangeList);
    data = new GridData();
    data.horizontalAlignment = SWT.BEGINNING;
    data.grabExcessVerticalSpace = false;
    data.grabExcessHorizontalSpace = false;
    changeListBtn.setLayoutData(data);

    final Button selectAll = new Button(buttonBar, SWT.PUSH);
    selectAll.setText(ResourceLoader.UpdatePureQueryXMLSection_SelectAll);
    data = new GridData();
    data.horizontalAlignment = SWT.BEGINNING;
    data.grabExcessVerticalSpace = false;
    data.grabExcessHorizontalSpace = false;
    selectAll.setLayoutData(data);

    final Button deselectAll = new Button(buttonBar, SWT.PUSH);
    deselectAll
        .setText(ResourceLoader.UpdatePureQueryXMLSection_DeselectAll);
    data = new GridData();
    data.horizontalAlignment = SWT.BEGINNING;
    data.verticalAlignment = SWT.BEGINNING;
    data.grabExcessVerticalSpace = false;
    data.grabExcessHorizontalSpace = false;
    deselectAll.setLayoutData(data);

    changeListBtn.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent event) {
        RuntimeGroupWorkingCopyEditor editor = (RuntimeGroupWorkingCopyEditor) getPage()
            .getEditor();
        SelectIncrementalCapturesDialog fileDialog = new SelectIncrementalCapturesDialog(
            editor.getEditorSite().getShell(), runtimeGroupWorkingCopy);
        int rc = fileDialog.open();
        // Captures are added only when the dialog closes with OK; cancelling leaves the table
        // unchanged.
        if (rc == Window.OK) {
          List<RepositoryConnectionProfile> repositories = fileDialog
              .getSelectedICRepInfos();
          List<File> icFiles = fileDialog.getSelectedFiles();
          try {
              RuntimeGroupWCHelper.addIncrementalCapturesToRuntimeGroupWorkingCopy(runtimeGroupWorkingCopy, repositories, icFiles);
            // The old input is captured before setInput replaces it, so it can be compared against
            // the new list. For example, old [A, B] and new [A, B, C] leaves only C to be checked.
            IncrementalCapture[] ics = (IncrementalCapture[]) fTableViewer
                .getInput();
            fTableViewer.setInput(runtimeGroupWorkingCopy
                .getIncrementalCaptures());
            for (int i = 0; i < runtimeGroupWorkingCopy
                .getIncrementalCaptures().length; i++) {
              IncrementalCapture incrementalCapture = runtimeGroupWorkingCopy
                  .getIncrementalCaptures()[i];
              boolean matchFound = false;
              for (int j = 0; j < ics.length; j++) {
                // Rows are matched by object identity. If the working copy returned new objects
                // for existing captures, every row would count as new and be checked.
                if (incrementalCapture == ics[j]) {
                  matchFound = true;
                  break;
                }
              }
              if (!matchFound) {
                fTableViewer.setChecked(incrementalCapture, true);
              }
            }
          } catch (CoreException e) {
            RepMgmtPlugin.writeLog(e);
          }
        }
      }
    });

    selectAll.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        selectAllIncrementalCaptures();
      }
    });

    deselectAll.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        deselectAllIncrementalCaptures();
      }
    });

    buttonBar.layout(true);
    return buttonBar;
  }

  /**
   * Iterates the table items' data rather than the input array, so exactly the rows currently
   * shown are checked.
   */
  protected void selectAllIncrementalCaptures() {
    TableItem[] items = fTableViewer.getTable().getItems();
    for (int i = 0; i < items.length; i++) {
      IncrementalCapture incrementalCapture = (IncrementalCapture) items[i]
          .getData();
      fTableViewer.setChecked(incrementalCapture, true);
    }
  }

  protected void deselectAllIncrementalCaptures() {
    // Passing an empty array unchecks every row.
    fTableViewer.setCheckedElements(new TableItem[] {});
  }

  /**
   * Returns a new list built from the viewer's checked elements; it is empty when nothing is
   * checked.
   */
  public List<IncrementalCapture> getSelectedIncrementalCaptures() {
    ArrayList<IncrementalCapture> selectedIncrementalCaptures = new ArrayList<IncrementalCapture>();
    Object[] checked = fTableViewer.getCheckedElements();
    for (int i = 0; i < checked.length; i++) {
      selectedIncrementalCaptures.add((IncrementalCapture) checked[i]);
    }
    return selectedIncrementalCaptures;
  }

  protected void generateDifferenceReport() {
    try {
      RuntimeGroupWorkingCopyEditor ed = (RuntimeGroupWorkingCopyEditor) (getPage())
          .getEditor();
      // The report is refused while the pdqxml editor has unsaved changes or the working copy
      // needs configuring. The user sees an information dialog and nothing is generated.
      if (ed.isPDQXMLEditorDirty() || runtimeGroupWorkingCopy.isConfigureNeeded()) {
        MessageDialog dialog = new MessageDialog(
            RepMgmtPlugin.getShell(),
            ResourceLoader.UpdatePureQueryXMLSection_DisableChangeReportTitle,
            null,
            ResourceLoader.UpdatePureQueryXMLSection_DisableChangeReportText,
            MessageDialog.INFORMATION, new String[] { IDialogConstants.OK_LABEL }, 0);
        dialog.open();
        return;
      }

      // The report goes to a temporary HTML file, which deleteOnExit removes when the JVM exits.
      final File temp = File.createTempFile("changeReport", ".html"); //$NON-NLS-1$ //$NON-NLS-2$
      temp.deleteOnExit();
      final IFile source = runtimeGroupWorkingCopy.getBasePDQXML();
      // Looks for a saved original.pdqxml in the same folder as the base pdqxml file.
      IPath savedXMLPath = source.getLocation().removeLastSegments(1)
          .append("original.pdqxml");
      if (!savedXMLPath.toFile().exists()) {
        savedXMLPath = source.getLocation(); // no saved original, compare against the current file
      }
      final IPath originalPath = savedXMLPath;

      // Runs the comparison under a progress dialog. Any failure is logged and rethrown wrapped in
      // InvocationTargetException, which dlg.run passes on to the outer catch.
      IRunnableWithProgress op = new IRunnableWithProgress() {
        public void run(IProgressMonitor monitor) throws InvocationTargetException {
          try {
            monitor.beginTask(ResourceLoader.UpdatePureQueryXMLSection_GenerateReport, IProgressMonitor.UNKNOWN);

            String repName = runtimeGroupWorkingCopy.getRepositoryConnectionName();
            String runtimeGroupName = runtimeGroupWorkingCopy.getRuntimeGroupName();
            String runtimeGroupVersionName = runtimeGroupWorkingCopy.getVersion();
            PDQComparator.comparePDQs(originalPath.toOSString(),
                source.getLocation().toOSString(), temp.getAbsolutePath(), repName,
                runtimeGroupName, runtimeGroupVersionName);
            monitor.done();
          } catch (Exception e) {
            RepMgmtPlugin.writeLog(e);
            throw new InvocationTargetException(e);
          }
        }
      };
      ProgressMonitorDialog dlg = new ProgressMonitorDialog(RepMgmtPlugin
          .getShell());
      // Passing true, true runs the operation in a separate thread and lets the user cancel it.
      dlg.run(true, true, op);
      // The report opens only if the progress monitor was not cancelled.
      if (!dlg.getProgressMonitor().isCanceled()) {
        Helper.showHTML(temp);
      }
    } catch (Exception e) {
      RepMgmtPlugin.writeLog(e);
      String msg = e.getMessage();
      // Replaces the wrapper's message with the message of the exception it wraps, so the user
      // sees the underlying cause.
      if (e instanceof InvocationTargetException) {
        msg = ((InvocationTargetException) e).getTargetException()
            .getMessage();
      }
      // Inserts the message into the InternalError template before showing it in the error dialog.
      msg = NLS.bind(ResourceLoader.InternalError, new String[] { msg });
      Utils.displayErrorMsg(RepMgmtPlugin.getShell(), msg);
    }
  }

  /**
   * Re-reads the captures from the working copy and replaces the table input; unlike createClient,
   * it does not check every row afterwards.
   */
  public void refreshCapturedSQL() {
    fTableViewer.setInput(runtimeGroupWorkingCopy.getIncrementalCaptures());
  }
}
