package com.ibm.datatools.cac.repl.vsam.ui.dialogs;

import com.ibm.datatools.cac.repl.vsam.internal.ui.util.Messages;
import com.ibm.datatools.cac.repl.vsam.internal.ui.util.ResourceLoader;
import com.ibm.datatools.cac.repl.vsam.ui.ReplVsamPlugin;
import com.ibm.datatools.db2.cac.ftp.DoFtp;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.ui.dialogs.UserIdentification;

import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.SelectionDialog;

public class VsamDataSetDialog extends SelectionDialog
{  

  // Command used to list the data sets on the host.
  private static String LS_COMMAND = "ls -l"; //$NON-NLS-1$
  private static String DATA = "DATA"; //$NON-NLS-1$
  private static String INDEX = "INDEX"; //$NON-NLS-1$
  private static String AIX = "AIX"; //$NON-NLS-1$
  private static String PATH = "PATH"; //$NON-NLS-1$
  private static String VSAM = "VSAM"; //$NON-NLS-1$

  private ArrayList dataSetList = new ArrayList();

  private Properties properties;
  private String host;
  private String password;
  private String userName;
  private String currentWorkingDir;
  private IStructuredContentProvider contentProvider;
  CheckboxTableViewer listViewer;
  
  private static final int SIZING_SELECTION_WIDGET_HEIGHT = 250;
  private static final int SIZING_SELECTION_WIDGET_WIDTH = 300;

  private Combo workingDirectoryCombo = null;
  private Button goButton;

  private String commandResults;
  private ConnectionInfo connInfo = null;

  private String filter = ""; //$NON-NLS-1$

  public VsamDataSetDialog (Shell parentShell, IConnectionProfile connectionProfile)
  {
	  super(parentShell);
	  setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.SYSTEM_MODAL);
	  setTitle(Messages.VsamDataSetDialog_0);
	  setMessage(Messages.VsamDataSetDialog_1);
	  
    properties = connectionProfile.getBaseProperties();
	      
    String url = properties.getProperty("org.eclipse.datatools.connectivity.db.URL"); //$NON-NLS-1$
    userName = properties.getProperty("org.eclipse.datatools.connectivity.db.username"); //$NON-NLS-1$
    password = properties.getProperty("org.eclipse.datatools.connectivity.db.password"); //$NON-NLS-1$

    host = url.substring(url.indexOf('/')+1); // strip everything up to the first '/'
    host = host.substring(0, host.indexOf('/'));

    currentWorkingDir = userName;
  }

  private void addSelectionButtons(Composite container) {
	  Composite buttonContainer = new Composite(container, SWT.RIGHT);
	  GridLayout layout = new GridLayout();
	  layout.numColumns = 2;
	  buttonContainer.setLayout(layout);
	  GridData data = new GridData(GridData.HORIZONTAL_ALIGN_END | GridData.GRAB_HORIZONTAL);
	  data.grabExcessHorizontalSpace = true;
	  buttonContainer.setLayoutData(data);

	  Button selectButton = createButton(buttonContainer, IDialogConstants.SELECT_ALL_ID, Messages.VsamDataSetDialog_7, false); 
	  
	  SelectionListener listener = new SelectionAdapter() {
		  public void widgetSelected(SelectionEvent e) {
			  listViewer.setAllChecked(true);
			  enableOKButton(true);
		  }
	  };
	  
	  selectButton.addSelectionListener(listener);
	  
	  Button deselectButton = createButton(buttonContainer, IDialogConstants.DESELECT_ALL_ID, Messages.VsamDataSetDialog_8, false); 
	  listener = new SelectionAdapter() {
		  public void widgetSelected(SelectionEvent e) {
			  listViewer.setAllChecked(false);
			  enableOKButton(false);
		  }
	  };
	  deselectButton.addSelectionListener(listener);		
  }

  protected Control createDialogArea(Composite parent) {
    Composite composite = (Composite)super.createDialogArea(parent);

    Font font = parent.getFont();
    composite.setFont(font);
    createMessageArea(composite);

    Composite dsComposite = new Composite(composite, SWT.NONE);
    GridLayout layout = new GridLayout();
    layout.makeColumnsEqualWidth = false;
    layout.numColumns = 3;
    dsComposite.setLayout(layout);
    dsComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

    Label label1 = new Label(dsComposite, SWT.NONE);
    label1.setText(Messages.VsamDataSetDialog_2); //$NON-NLS-1$
    label1.setLayoutData(new GridData());

    workingDirectoryCombo = new Combo(dsComposite, SWT.BORDER | SWT.DROP_DOWN);
    GridData data = new GridData(GridData.FILL_HORIZONTAL);
    workingDirectoryCombo.setLayoutData(data);
    workingDirectoryCombo.setEnabled(true);
    workingDirectoryCombo.setText(currentWorkingDir);
    
    restoreWidgetValues();  
    workingDirectoryCombo.addModifyListener(new ModifyListener() {
    	public void modifyText(ModifyEvent e) {
    		if (workingDirectoryCombo.getText().trim().length()>0) {
        		goButton.setEnabled(true);
    		}
    		else {
    			goButton.setEnabled(false);
    		}
    	}
    });
    // Pressing Enter in the combo runs the Go action instead of the default push button
    workingDirectoryCombo.addTraverseListener(new TraverseListener() {
        public void keyTraversed(TraverseEvent e) {
          switch (e.detail) {
          case SWT.TRAVERSE_RETURN:
              e.doit = false;
              executeGo();
              break;
          }
        }
      });
    
    goButton = new Button(dsComposite, SWT.PUSH | SWT.RIGHT);
    goButton.setImage(ResourceLoader.INSTANCE.queryImage("run.gif")); //$NON-NLS-1$
   
    goButton.addSelectionListener(new SelectionAdapter() {
    	
    	public void widgetSelected(SelectionEvent e) {
    		executeGo();    		
    	}
    	
    });
    if (workingDirectoryCombo.getText().trim().length()>0)
      goButton.setEnabled(true);
    else 
      goButton.setEnabled(false);
    
    listViewer = CheckboxTableViewer.newCheckList(composite, SWT.BORDER);
    data = new GridData(GridData.FILL_BOTH);
    data.heightHint = SIZING_SELECTION_WIDGET_HEIGHT;
    data.widthHint = SIZING_SELECTION_WIDGET_WIDTH;
    listViewer.getTable().setLayoutData(data);
    
    listViewer.addSelectionChangedListener(new ISelectionChangedListener() {
    	public void selectionChanged(SelectionChangedEvent event) {
            enableOKButton(listViewer.getCheckedElements().length!=0);
    	}
    });
    		    
    listViewer.setLabelProvider(new ListLabelProvider());
    contentProvider = new ListContentProvider();

    listViewer.setContentProvider(contentProvider);
    listViewer.getControl().setFont(font);

    addSelectionButtons(composite);
    
    initializeViewer();
    return composite;
  }

  private void enableOKButton(boolean value) {
      getOkButton().setEnabled(value);
  }

  protected CheckboxTableViewer getViewer() {
    return listViewer;
  }

  private void initializeViewer() {
    executeGo();  // Bring the current working directory contents right up.
    listViewer.setInput(dataSetList);
  }

  public void executeGo() {
    BusyIndicator.showWhile(getShell().getDisplay(), new Runnable() {
      public void run() {
        goOperation();
      }
    });
  }

  private void goOperation() {
	  try {
		  String remoteUrl = workingDirectoryCombo.getText().toUpperCase();
		  remoteUrl = remoteUrl.replace('\'', ' ').trim(); //$NON-NLS-1$
		  boolean flag;
		  do {  // The loop strips trailing wildcards and dots, e.g. SOMETHING.*
			  flag = false;
			  if (remoteUrl.indexOf("*")>-1) { //$NON-NLS-1$
				  workingDirectoryCombo.setText(remoteUrl.substring(0, remoteUrl.indexOf("*")+1)); //$NON-NLS-1$
				  remoteUrl = remoteUrl.substring(0, remoteUrl.indexOf("*")); //$NON-NLS-1$
				  int i = remoteUrl.lastIndexOf("."); //$NON-NLS-1$
				  if (i != remoteUrl.length() - 1) {  
					  filter = remoteUrl.substring(i + 1);
					  remoteUrl = remoteUrl.substring(0, i);
				  }
				  flag = true;
			  }
			  if (remoteUrl.lastIndexOf(".") == remoteUrl.length() -1) { //$NON-NLS-1$
				  remoteUrl = remoteUrl.substring(0, remoteUrl.lastIndexOf(".")); //$NON-NLS-1$
				  flag = true;
			  }
		  }  while (flag);
		  remoteUrl = "'"+remoteUrl+"'"; //$NON-NLS-1$ //$NON-NLS-2$
		  DoFtp dFtp = new DoFtp();
		  commandResults = dFtp.cdExecute(host, userName, password, LS_COMMAND, null, null, remoteUrl);
		  dataSetList.clear();
		  if (commandResults.length()==0) {
			  setMessage("Warning - No VSAM data sets found for '"+remoteUrl+"'"); //$NON-NLS-1$ //$NON-NLS-2$
		  }
		  else {
			  currentWorkingDir = dFtp.getWorkingDirectory().trim(); // WrkDir is populated from the cdExecute call above
			  currentWorkingDir = currentWorkingDir.replace('\'', ' ').trim(); //$NON-NLS-1$
			  saveWidgetValues();
			  populateDataSetList();
		  }
		  listViewer.refresh();
	  }
	  catch (Exception e) {
		  String msg = e.toString().toUpperCase();
		  if (msg.indexOf(Messages.VsamDataSetDialog_3) == -1 && msg.indexOf(Messages.VsamDataSetDialog_4) == -1) {
			  setMessage(Messages.VsamDataSetDialog_5 + e.toString()); //$NON-NLS-1$
		  }
		  else{
			  if (promptIDPW()) {
				  executeGo();
			  }
			  else{
				  cancelPressed();
			  }
		  }
	  }
  }

  private boolean promptIDPW() {
  	UserIdentification idDialog = new UserIdentification(userName, Messages.VsamDataSetDialog_6);
  	if (idDialog.open() == IDialogConstants.OK_ID) {
  		userName = idDialog.getUserNameInformation();
  		password = idDialog.getPasswordInformation();
  		properties.setProperty("org.eclipse.datatools.connectivity.db.username", userName); //$NON-NLS-1$
  		properties.setProperty("org.eclipse.datatools.connectivity.db.password", password); //$NON-NLS-1$
  		return true;
  	}
  	else{
  		return false;
  	}
  }

  private int populateDataSetList() {
	int i;
	i = 0;
    StringTokenizer token = new StringTokenizer(commandResults);
    String oneToken = null;
    while (token.hasMoreTokens()){
      oneToken = token.nextToken();
      if (oneToken.equals(VSAM)) {
    	  oneToken = token.nextToken();
    	  if (oneToken.indexOf(DATA)==-1 && oneToken.indexOf(INDEX)==-1 && oneToken.indexOf(AIX)==-1 && oneToken.indexOf(PATH)==-1) {
    		  if (filter.equals("") || (oneToken.length()>=filter.length() && filter.equalsIgnoreCase(oneToken.substring(0, filter.length())))) { //$NON-NLS-1$
    			  dataSetList.add(currentWorkingDir+oneToken);
    			  i+=1;
    		  }
    	  }
      } 
    }
    filter = ""; //$NON-NLS-1$
    return i;
  }

  protected void okPressed() {
	Object[] children = listViewer.getCheckedElements();
    if (children != null) {
      ArrayList list = new ArrayList();
      for (int i = 0; i < children.length; i++) {
          list.add(children[i]);
      }
      setResult(list);
    }
    super.okPressed();
  }


private class ListLabelProvider extends LabelProvider implements ILabelProvider {
  public String getText(Object element) {
    return (String) element;
  }
}

private class ListContentProvider implements IStructuredContentProvider {
  public Object[] getElements(Object inputElement) {
    if (inputElement instanceof ArrayList) {
      ArrayList list = (ArrayList) inputElement;
      return list.toArray();
    }
    return null;
  }
  public void dispose() {
  }
  public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
  }
}

protected void createButtonsForButtonBar(Composite parent) {
    super.createButtonsForButtonBar(parent);
    enableOKButton(false);
}

private void restoreWidgetValues() {
	IDialogSettings settings = ReplVsamPlugin.getDefault().getDialogSettings();
	IDialogSettings section = settings.getSection("VsamDataSetDialog"); //$NON-NLS-1$
	if (section == null) {
		section = settings.addNewSection("VsamDataSetDialog"); //$NON-NLS-1$
	}
	String[] vsamNames = section.getArray("VsamDataSetDialog.names"); //$NON-NLS-1$
	if (vsamNames != null) {
		// Retrieve previous VSAM name selections.
		for (int i = 0; i < vsamNames.length; i++) {
			workingDirectoryCombo.add(vsamNames[i]);
		}
		workingDirectoryCombo.select(0);
	}
}

protected void saveWidgetValues() {
	IDialogSettings settings = ReplVsamPlugin.getDefault().getDialogSettings();
	IDialogSettings section = settings.getSection("VsamDataSetDialog"); //$NON-NLS-1$
	if (section == null) {
		section = settings.addNewSection("VsamDataSetDialog"); //$NON-NLS-1$
	}
	String[] vsamNames = section.getArray("VsamDataSetDialog.names"); //$NON-NLS-1$
	if (vsamNames == null) {
		vsamNames = new String[0];
	}

	vsamNames = ClassicConstants.addToHistory(vsamNames, workingDirectoryCombo.getText()); 
	section.put("VsamDataSetDialog.names", vsamNames); //$NON-NLS-1$
	
	String tempString = workingDirectoryCombo.getText().replace('\'', '\u0000').toUpperCase().trim();
	if (tempString.lastIndexOf(".") == (tempString.length() - 1)) { //$NON-NLS-1$
		tempString = tempString + "*"; //$NON-NLS-1$
	}
	else {
		if (tempString.indexOf(".*") == -1 && tempString.indexOf("*") != (tempString.length() - 1)) { //$NON-NLS-1$ //$NON-NLS-2$
			tempString = tempString + ".*"; //$NON-NLS-1$
		}
	}
	if (workingDirectoryCombo.indexOf(tempString) == -1) {
		workingDirectoryCombo.add(tempString, 0);
	}
}
}
