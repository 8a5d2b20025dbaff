/*
 * Shows the statistics scripts of the selected tables in a read-only text box. A combo picks
 * between two script forms, and toolbar buttons save the text to a UTF-8 .txt file or copy it to
 * the system clipboard. Each time the page's visibility changes or the combo selection changes,
 * refresh rebuilds the text from selectedTables and stores one whole script per table in stmtList.
 * It then hands the shown text to getAllStmts, which splits it at semicolons and sorts the pieces
 * into runstats, alter, drop and create lists, exposed through getters. selectedTables must be
 * non-null before the page is first shown, because refresh iterates it.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.util.SQLUtils;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.ICallBack;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.wf.capture.View;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;

public class ReviewWSVAsaveProfileWizardPage extends WizardPage implements ICallBack {

  /**
   * The class name
   */
  public static final String CLASS_NAME = ReviewWSVAsaveProfileWizardPage.class.getName();
  /**
   * The Help id
   */
  public String HELP_ID = "wsa_sv_scripts_second";
  protected View view;
  /**
   * The script text that is split into single statements
   */
  private String string;
  private Text viewNameText;
  private Text limitText;
  /**
   * The script action combo
   */
  protected Combo comboList;
  /**
   * Text for SQL statement
   */
  Text originalScript;

  /**
   * Arraylist to store recommended SQL statements
   */
  public ArrayList stmtList;

  /**
   * Arraylist to store recommended runstats SQL statements
   */
  public ArrayList runStatsStmtList;

  /**
   * Arraylist to store recommended create SQL statements
   */
  public ArrayList createStmtList;

  /**
   * Arraylist to store recommended alter SQL statements
   */
  public ArrayList AlterStmtList;

  /**
   * Arraylist to store recommended drop SQL statements
   */
  public ArrayList dropStmtList;

  /*
   * Combo list for Script action
   */
  private static String[] script_action_items = {OSCUIMessages.WSVA_SAVEPROFILE_1, OSCUIMessages.WSVA_SAVEPROFILE_2};
  
  /**
   * Tool bar
   */
  private ToolBar toolbar;
  /**
   * Save to file tool item
   */
  private ToolItem saveToFileToolItem;
  /**
   * Copy to clipboard tool item
   */
  private ToolItem copyToClipboardToolItem;
  /**
   * Tables whose scripts are shown; refresh reads getRecommendedScript or
   * getConsolidatedRecommendedScript from each entry in list order.
   */
  List<ReviewWSVARecoDetailsView.StatsViewInfo> selectedTables;

  public List<ReviewWSVARecoDetailsView.StatsViewInfo> getSelectedTables() {
    return this.selectedTables;
  }

  public void setSelectedTables(List<ReviewWSVARecoDetailsView.StatsViewInfo> selectedTables) {
    this.selectedTables = selectedTables;
  }

  /**
   * Constructs a new ReviewWSVAsaveProfileWizardPage
   * 
   * @param pageName The name of the page
   * @param existingTables The tables whose scripts are shown
   */
  protected ReviewWSVAsaveProfileWizardPage(String pageName,
      List<ReviewWSVARecoDetailsView.StatsViewInfo> existingTables) {
    super(pageName);
    super.setTitle(OSCUIMessages.WSVA_SAVEPROFILE_3);

    setDescription(OSCUIMessages.WSVA_SAVEPROFILE_4);
    // The list reference is stored, not copied, so later changes made by the caller appear on the
    // next refresh.
    setSelectedTables(existingTables);
  }

  /**
   * The method to creates a control according its definition in the sub class.
   * 
   * @param parent the parent container
   */
  public void createControl(Composite parent) {

    // The page content sits in a scrolled composite, so a small wizard window gets scroll bars
    // instead of clipping the controls.
    ScrolledComposite sc = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
    sc.setAlwaysShowScrollBars(false);
    sc.setExpandHorizontal(true);
    sc.setExpandVertical(true);
    sc.setLayoutData(GUIUtil.createGrabBoth());
    sc.setLayout(new GridLayout());

    final Composite top = new Composite(sc, SWT.NONE);
    top.setBackground(parent.getBackground());
    top.setLayoutData(GUIUtil.createGrabHorizon());
    GridLayout layout = new GridLayout();
    layout.numColumns = 1;
    top.setLayout(layout);

    sc.setContent(top);

    // Set the control of the page
    createControlsArea(top);
    // Sizes are computed only after createControlsArea has built every control. The minimum size
    // then makes scroll bars appear once the window is smaller than the content's preferred size.
    top.setSize(top.computeSize(SWT.DEFAULT, SWT.DEFAULT));
    top.layout();
    sc.setMinSize(top.computeSize(SWT.DEFAULT, SWT.DEFAULT));
    setControl(sc);
    // The help context id is the fixed prefix plus HELP_ID, giving
    // "com.ibm.datatools.dsoe.ui.wsa_sv_scripts_second"; performHelp opens the same id.
    PlatformUI.getWorkbench().getHelpSystem().setHelp(top,
        (new StringBuilder("com.ibm.datatools.dsoe.ui.")).append(HELP_ID).toString());
    FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, top);
  }

  /**
   * Opens the same help context that createControl attached to the page content.
   */
  public void performHelp() {
    PlatformUI.getWorkbench().getHelpSystem()
        .displayHelp((new StringBuilder("com.ibm.datatools.dsoe.ui.")).append(HELP_ID).toString());
  }

  /**
   * Creates the control area
   * 
   * @param group The parent composite panel
   */
  private void createControlsArea(Composite group) {

    // Create the main body
    GridLayout layout = new GridLayout();
    layout.numColumns = 1;
    // Single column, top to bottom: the heading label, the combo and toolbar row, then the script
    // text, which takes the remaining space.
    group.setLayout(layout);

    Label label1 = new Label(group, SWT.LEFT);
    label1.setText(OSCUIMessages.WSVA_SAVEPROFILE_5);
    GridData data1 = new GridData();
    label1.setLayoutData(data1);


    createToolbar(group);


    // Read-only, so the user cannot edit the script; save and the clipboard button both take
    // whatever refresh last put here.
    this.originalScript = new Text(group, SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI | SWT.BORDER
        | SWT.READ_ONLY | SWT.WRAP);

    GridData data = new GridData(GridData.FILL_BOTH);
    originalScript.setLayoutData(data);
  }

  /**
   * Builds a three-column row holding the script action label, the combo and a composite
   * containing the toolbar.
   */
  private void createToolbar(Composite panel) {
    Composite panelComp = new Composite(panel, SWT.NONE);
    GridLayout layout = new GridLayout();
    layout.numColumns = 3;
    panelComp.setLayout(layout);

    // Create the label of the script action combo
    Label label = new Label(panelComp, SWT.LEFT);
    label.setText(OSCUIMessages.WSVA_SAVEPROFILE_6);
    GridData data = new GridData();
    label.setLayoutData(data);
    this.comboList = new Combo(panelComp, SWT.BORDER | SWT.READ_ONLY);
    comboList.setItems(script_action_items);
    // Index 0 is preselected; refresh maps index 0 to the recommended scripts and index 1 to the
    // consolidated scripts.
    comboList.select(0);
    comboList.addSelectionListener(new SelectionAdapter() {

      public void widgetSelected(SelectionEvent e) {
        // Changing the script form rebuilds the text and all statement lists at once.
        refresh();
      }
    });

    Composite toolbarComp = new Composite(panelComp, SWT.NONE);
    layout = new GridLayout();
    toolbarComp.setLayout(layout);
    toolbar = new ToolBar(toolbarComp, SWT.FLAT | SWT.RIGHT);
    toolbar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(toolbar));
    data = new GridData();
    data.grabExcessHorizontalSpace = true;
    data.horizontalAlignment = GridData.FILL;
    toolbar.setLayoutData(data);

    // Add the separator
    new ToolItem(toolbar, SWT.SEPARATOR);

    // Add the SAVETOFILE tool item
    saveToFileToolItem = new ToolItem(toolbar, SWT.PUSH);
    saveToFileToolItem.setToolTipText(OSCUIMessages.WSVA_SAVEPROFILE_7);
    saveToFileToolItem.setImage(ImageEntry.createImage("save.gif"));
    saveToFileToolItem.setDisabledImage(ImageEntry.createImage("save_disabled.gif"));
    saveToFileToolItem.addSelectionListener(new SelectionAdapter() {

      public void widgetSelected(SelectionEvent e) {
        save();
      }
    });

    copyToClipboardToolItem = new ToolItem(toolbar, SWT.PUSH);
    copyToClipboardToolItem.setToolTipText(OSCUIMessages.WSVA_SAVEPROFILE_8);
    copyToClipboardToolItem.setImage(ImageEntry.createImage("statsRecCopy2.gif"));
    copyToClipboardToolItem.addSelectionListener(new SelectionAdapter() {

      public void widgetSelected(SelectionEvent e) {

        // Copies the displayed text through AWT, using the StringSelection both as the contents
        // and as the clipboard owner.
        String text = ReviewWSVAsaveProfileWizardPage.this.originalScript.getText();
        StringSelection stringSelected = new StringSelection(text);
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        clipboard.setContents(stringSelected, stringSelected);
      }

    });
    toolbar.setBackground(panel.getBackground());
  }


  /**
   * Joins the chosen script of every table with a blank line between them. For example, scripts
   * "A;" and "B;" display as "A;\n\nB;". The method then updates stmtList and the split lists so
   * they match what is shown.
   */
  private void refresh() {
    String sDispTxt = "";
    ArrayList list = new ArrayList();
    // Cleared first, so a selection index other than 0 or 1 leaves the box empty.
    this.originalScript.setText("");
    if (this.comboList.getSelectionIndex() == 0) {
      for (int i = 0; i < selectedTables.size(); i++) {
        list.add(selectedTables.get(i).getRecommendedScript().toString());
        if (sDispTxt.equalsIgnoreCase("")) {
          sDispTxt = (selectedTables.get(i).getRecommendedScript());
        }else {
          sDispTxt = sDispTxt + "\n\n" + (selectedTables.get(i).getRecommendedScript());
        }
      }
    }else if (this.comboList.getSelectionIndex() == 1) {
      for (int i = 0; i < selectedTables.size(); i++) {
        list.add(selectedTables.get(i).getConsolidatedRecommendedScript().toString());
        if (sDispTxt.equalsIgnoreCase("")) {
          sDispTxt = (selectedTables.get(i).getConsolidatedRecommendedScript());
        }else {
          sDispTxt =
              sDispTxt + "\n\n" + (selectedTables.get(i).getConsolidatedRecommendedScript());
        }
      }
    }
    originalScript.setText(sDispTxt);

    // Each entry is a whole per-table script, not a single statement.
    this.setStmtList(list);

    // getAllStmts consumes this field as it splits, so it gets its own copy of the shown text.
    this.string = originalScript.getText().toString();

    this.getAllStmts();
  }

  @Override
  public void setStatus(boolean isValid) {
  }

  /**
   * Refreshing before super.setVisible means the page shows current script text as it appears; the
   * refresh also runs when the page is hidden.
   */
  public void setVisible(boolean visible) {
    this.refresh();
    super.setVisible(visible);
  }

  /**
   * Lets the user pick a target file and writes the displayed script to it.
   */
  protected void save() {
    FileDialog fd = new FileDialog(getShell(), SWT.SAVE);
    fd.setFilterNames(new String[] {"Text Files (*.txt)"});
    fd.setFilterExtensions(new String[] {"*.txt"});

    String filename = fd.open();
    // fd.open returns null when the user cancels the dialog, and then nothing is written.
    if (filename != null) {
      // The check is case-insensitive, so "x.TXT" is kept as it is, while "x" becomes "x.txt".
      if (!filename.toLowerCase().endsWith(".txt")) {
        filename = filename + ".txt";
      }
      // file already exists and in sure that save?
      File file = new File(filename);
      // The overwrite check runs on the name with the ".txt" suffix already added.
      if (file.exists()
          && !MessageDialog.openConfirm(GUIUtil.getShell(), OSCUIMessages.SQL_DIALOG_WARNING,
              OSCUIMessages.SQL_DIALOG_WARNING_MESSAGE))
        return;
      FileOutputStream fos = null;
      try {
        // FileOutputStream truncates an existing file. The bytes are UTF-8 whatever the platform
        // default encoding is. Open and write errors are reported in a dialog, and the stream is
        // closed in the finally block.
        fos = new FileOutputStream(filename);
        fos.write(this.originalScript.getText().getBytes("UTF-8"));
      } catch (FileNotFoundException e) {
        OSCMessageDialog.showErrorDialog(e);
      } catch (IOException ioe) {
        OSCMessageDialog.showErrorDialog(ioe);
      } finally {
        if (fos != null) {
          try {
            fos.close();
          } catch (IOException ioe) {
            OSCMessageDialog.showErrorDialog(ioe);
          }
        }
      }
    }
  }

  /**
   * Per-table scripts from the last refresh; null until the page has first been shown.
   */
  public ArrayList getStmtList() {
    return stmtList;
  }

  public void setStmtList(ArrayList stmtList) {
    this.stmtList = stmtList;
  }


  /**
   * Splits the script at ';' and sorts the statements into runstats, alter, drop and create lists.
   */
  public void getAllStmts() {
    // Splits the text at each ';' and files each piece by the first keyword it contains, checked
    // in order: "RUNSTATS ON TABLE", "ALTER", "DROP", "CREATE". Matching is case-sensitive. A
    // piece with none of these is dropped, and so is any text after the last semicolon. For
    // example, "RUNSTATS ON TABLE X;ALTER T;" yields one runstats entry and one alter entry "ALTER
    // T". Only runstats pieces pass through SQLUtils.cleanupSQL; the other lists keep the piece as
    // cut, including any leading blank lines.
    int c = this.string.indexOf(";");
    ArrayList listCreate = new ArrayList();
    ArrayList listAlt = new ArrayList();
    ArrayList listRun = new ArrayList();
    ArrayList listDrop = new ArrayList();
    // The loop ends when no semicolon is left in the remaining text.
    for (; c > -1; c = this.string.indexOf(";")) {

      String tmp = this.string.substring(0, c).replace(";", "");

      if (this.string.substring(0, c).indexOf("RUNSTATS ON TABLE") != -1)
        listRun.add(
            SQLUtils.cleanupSQL(this.string.substring(0, c), false,
                 false));
      else if (this.string.substring(0, c).indexOf("ALTER") != -1)
        listAlt.add(this.string.substring(0, c));
      else if (this.string.substring(0, c).indexOf("DROP") != -1)
        listDrop.add(this.string.substring(0, c));
      else if (this.string.substring(0, c).indexOf("CREATE") != -1)
        listCreate.add(this.string.substring(0, c));

      // Removes the piece and its semicolon, so the next indexOf finds the following statement;
      // without this the loop would never end.
      this.string = this.string.substring(c + 1);
    }
    // All four lists are replaced, not appended to, so they reflect only the most recent refresh.
    this.setCreateStmtList(listCreate);
    this.setRunStatsStmtList(listRun);

    this.setAlterStmtList(listAlt);
    this.setDropStmtList(listDrop);
  }

  /**
   * These getters return lists built by the last getAllStmts call; each is null before the page is
   * first shown.
   */
  public ArrayList getCreateStmtList() {
    return createStmtList;
  }

  public void setCreateStmtList(ArrayList createStmtList) {
    this.createStmtList = createStmtList;
  }

  public ArrayList getRunStatsStmtList() {
    return runStatsStmtList;
  }

  public void setRunStatsStmtList(ArrayList runStatsStmtList) {
    this.runStatsStmtList = runStatsStmtList;
  }

  public ArrayList getAlterStmtList() {
    return AlterStmtList;
  }

  public void setAlterStmtList(ArrayList alterStmtList) {
    AlterStmtList = alterStmtList;
  }

  public ArrayList getDropStmtList() {
    return dropStmtList;
  }

  public void setDropStmtList(ArrayList dropStmts) {
    this.dropStmtList = dropStmts;
  }

}
