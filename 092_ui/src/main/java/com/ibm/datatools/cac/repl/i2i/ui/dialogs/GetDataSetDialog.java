/*
 * Shows a dialog for picking one data set on the host of an OperServer by listing names over FTP.
 * goOperation cleans up the pattern typed in the combo and sends an "ls -l" through DoFtp. Each
 * name that follows a "PO" token is appended to dataSetList, which backs the left table.
 * checkForExactMatch then lists the part before the first dot to add matching names, and
 * performFinalActions saves the history and reports the count. Selecting a data set lists its
 * members into the right table, caching each raw listing by name in the shared commandResults
 * flow. Any failure whose text mentions PASSWORD or USER prompts for new credentials, writes them
 * back to the server object and reruns the search.
 */
package com.ibm.datatools.cac.repl.i2i.ui.dialogs;

import com.ibm.datatools.cac.repl.i2i.ui.ReplI2IPlugin;
import com.ibm.datatools.cac.repl.i2i.ui.util.Messages;
import com.ibm.datatools.cac.repl.i2i.ui.util.ResourceLoader;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.db2.cac.ftp.DoFtp;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.ui.dialogs.UserIdentification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.SelectionDialog;

/**
 * Single-selection dialog whose OK result is a one-element list holding the chosen row's text.
 */
public class GetDataSetDialog extends SelectionDialog 
{
	  /**
	   * Command sent after changing to the quoted target; its output is parsed for "PO" tokens.
	   */
	  private static String LS_COMMAND = "ls -l";
	  /**
	   * In data set listings, only the token right after this marker is taken as a name.
	   */
	  private static String PO = "PO";
	  /**
	   * Backing list of the data set table, set as the viewer input once; later searches clear and
	   * refill this same instance and then refresh the viewer.
	   */
	  private ArrayList dataSetList = new ArrayList();
	  private String host;
	  private String password;
	  private String userName;
	  /**
	   * Prefix put before each listed name; starts as the user ID and is replaced by the FTP
	   * working directory, with quotes dropped, after each listing that returns text.
	   */
	  private String currentWorkingDir;
	  private IStructuredContentProvider contentProvider;
	  private Label searchStatusLabel = null;
	  TableViewer listViewer;
	  TableViewer memberViewer;
	  private static final int SIZING_SELECTION_WIDGET_HEIGHT = 250;
	  private static final int SIZING_SELECTION_WIDGET_WIDTH = 300;
	  private Combo workingDirectoryCombo = null;
	  private Button goButton;
	  /**
	   * Raw text of the latest FTP listing; every listing call overwrites it, and the parsers read
	   * it right after the call that filled it.
	   */
	  private String commandResults;
	  private OperServer targetServer = null;
	  private String filter = "";
	  private Group dataSetGroup;
	  private Group memberGroup;
	  private Color white = new Color(null, 255, 255, 255);
	  /**
	   * Member listings already fetched, keyed by data set name, so selecting a data set again
	   * doesn't query the host.
	   */
	  private Map<String, String> membersRetrievedMap = new HashMap<String, String>();
	  /**
	   * Quoted pattern of the last search, also bound into the status messages.
	   */
	  private String remoteUrl = null;
	  
	  /**
	   * Takes the host and credentials from the server; the first search starts from the user ID
	   * unless saved history replaces it.
	   */
	  public GetDataSetDialog(Shell parentShell, OperServer targetServer) 
	  {
		  super(parentShell);
		  setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.SYSTEM_MODAL);
		  setTitle(Messages.GetDataSetDialog0); 
		  setMessage(Messages.GetDataSetDialog1);
		  this.targetServer = targetServer;
		  this.userName = targetServer.getUserID();
		  this.password = targetServer.getUserPassword();
		  this.host = targetServer.getIpAddress();
		  this.currentWorkingDir = this.userName;
	  }
	
	
	  protected Control createDialogArea(Composite parent) 
	  {
		  Composite composite = (Composite)super.createDialogArea(parent);

		  composite.setFont(parent.getFont());
	
		  createMessageArea(composite);
		  Composite dsComposite = new Composite(composite, SWT.NULL);
		  GridLayout layout = new GridLayout();
		  layout.makeColumnsEqualWidth = false;
		  layout.numColumns = 6;
		  dsComposite.setLayout(layout);
		  GridData data = new GridData(GridData.FILL_BOTH);
		  dsComposite.setLayoutData(data);		      
	    
		  dsComposite.setLayoutData(new GridData(GridData.FILL_BOTH));	      	    
		  
		  Label label1 = new Label(dsComposite, SWT.NULL);
		  data = new GridData();
		  data.horizontalSpan = 2;
		  label1.setLayoutData(data);	    
		  label1.setText(Messages.GetDataSetDialog2);
	    
		  this.workingDirectoryCombo = new Combo(dsComposite, SWT.BORDER | SWT.DROP_DOWN);
		  data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL);
		  data.horizontalSpan = 3;    
		  this.workingDirectoryCombo.setLayoutData(data);
		  this.workingDirectoryCombo.setEnabled(true);
		  this.workingDirectoryCombo.setText(this.currentWorkingDir);
	    
		  // History is restored before the modify listener is added and before goButton exists, so
		  // text changes made here can't reach the listener that enables the button.
		  restoreWidgetValues();
	    
		  this.workingDirectoryCombo.addModifyListener(new ModifyListener()
		  {
	      
			  public void modifyText(ModifyEvent e)
			  {
				  // Go is enabled only for non-blank text with no '*' ahead of the first dot, e.g.
				  // USER1.* enables it and US* disables it.
				  if ((GetDataSetDialog.this.workingDirectoryCombo.getText().trim().length() > 0) && (!GetDataSetDialog.this.isAsteriskInHLQ(GetDataSetDialog.this.workingDirectoryCombo.getText())))
				  {
					  GetDataSetDialog.this.goButton.setEnabled(true);	
				  }
				  else
				  {
					  GetDataSetDialog.this.goButton.setEnabled(false);	        	
				  }
			  }
		  });
	    
		  this.workingDirectoryCombo.addTraverseListener(new TraverseListener()
		  {
			  public void keyTraversed(TraverseEvent e)
			  {
				  // For the matched traversal detail the event is cancelled, so the dialog doesn't
				  // handle the key itself, and the search runs directly; this path ignores whether
				  // Go is enabled.
				  switch (e.detail)
				  {
					  case 4:
						  e.doit = false;
						  GetDataSetDialog.this.executeGo();
						  break;
				 }	        
			  }
		  });
	    
		  this.goButton = new Button(dsComposite, SWT.PUSH);
		  data = new GridData();
		  data.horizontalSpan = 1;
		  this.goButton.setLayoutData(data);	    
	  	  goButton.setImage(ResourceLoader.INSTANCE.queryImage("run.gif"));		  
		  this.goButton.addSelectionListener(new SelectionAdapter()
		  {	    
			  public void widgetSelected(SelectionEvent e)
			  {
				  GetDataSetDialog.this.executeGo();
			  }
		  });
	    
		  // The initial state checks only for non-blank text; the asterisk rule applies from the
		  // first edit.
		  if (this.workingDirectoryCombo.getText().trim().length() > 0)
		  {
			  this.goButton.setEnabled(true);	
		  }
		  else
		  {
			  this.goButton.setEnabled(false);	        	
		  }
	    
		  this.searchStatusLabel = new Label(dsComposite, SWT.NULL);
		  data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL);
		  data.horizontalSpan = 6;
		  this.searchStatusLabel.setLayoutData(data);
		  this.searchStatusLabel.setText("");
	    
		  Label listViewerLabel = new Label(dsComposite, SWT.NULL);
		  data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL);
		  data.horizontalSpan = 3;    
		  listViewerLabel.setLayoutData(data);
		  listViewerLabel.setText(Messages.GetDataSetDialog4);
	    
		  Label memberViewerLabel = new Label(dsComposite, SWT.NULL);
		  data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL);
		  data.horizontalSpan = 3;    
		  memberViewerLabel.setLayoutData(data);
		  memberViewerLabel.setText(Messages.GetDataSetDialog5);
	    
		  this.listViewer = new TableViewer(dsComposite, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		  data = new GridData(GridData.FILL_BOTH);
		  data.horizontalSpan = 3;

		  data.heightHint = SIZING_SELECTION_WIDGET_HEIGHT;
		  data.widthHint = SIZING_SELECTION_WIDGET_WIDTH;

		  this.listViewer.getTable().setLayoutData(data);
		  this.listViewer.addSelectionChangedListener(new ISelectionChangedListener()
		  {
	    	
			  public void selectionChanged(SelectionChangedEvent event)
			  {
				  // OK follows the selection, and every change fetches (or reads from the cache)
				  // the members of the newly selected data set.
				  GetDataSetDialog.this.enableOKButton(!GetDataSetDialog.this.listViewer.getSelection().isEmpty());
				  GetDataSetDialog.this.initMembersList(true);
			  }
		  });
	    
		  this.listViewer.setLabelProvider(new ListLabelProvider());
		  this.contentProvider = new ListContentProvider();
	    
		  this.listViewer.setContentProvider(this.contentProvider);
		  this.listViewer.getControl().setFont(parent.getFont());
		    
		  this.memberViewer = new TableViewer(dsComposite, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		  data = new GridData(GridData.FILL_BOTH);
		  data.horizontalSpan = 3;
		  data.heightHint = SIZING_SELECTION_WIDGET_HEIGHT;
		  data.widthHint = SIZING_SELECTION_WIDGET_WIDTH;

		  this.memberViewer.getTable().setLayoutData(data);
		  this.memberViewer.addSelectionChangedListener(new ISelectionChangedListener()
		  {
	    	
			  public void selectionChanged(SelectionChangedEvent event)
			  {
	    		       		  
			  }
		  });
		  // Member rows are drawn without selection highlight; focus goes back to the data set list
		  this.memberViewer.getTable().addListener(SWT.EraseItem, new Listener() {

			  public void handleEvent(Event event) {
				  if ((event.detail & SWT.SELECTED) != 0) {
					  event.detail &= ~SWT.SELECTED;
					  listViewer.getTable().setFocus();
				  }
			  }
		  });
	    
		  this.memberViewer.setLabelProvider(new ListLabelProvider());
		  // Each viewer gets its own provider instance; the field keeps only the member viewer's.
		  this.contentProvider = new ListContentProvider();
	    
		  this.memberViewer.setContentProvider(this.contentProvider);
		  this.memberViewer.getControl().setFont(parent.getFont());
	    
		    
		  initializeViewer();
	    
		  return composite;
	  }
	
	  private void enableOKButton(boolean value)
	  {
		  Button ok = getOkButton();
		  ok.setEnabled(value);
	  }
	
	  private void initializeViewer()
	  {
		  // The search runs before the input is set, so the table first appears with a list that
		  // is already filled.
		  executeGo();
		  this.listViewer.setInput(this.dataSetList);
	  }	
	
	  public void executeGo()
	  {   
		  // Runs synchronously on the UI thread with a busy cursor, so the dialog is blocked while
		  // the FTP calls last.
		  BusyIndicator.showWhile(getShell().getDisplay(), new Runnable()
		  {	      
			  public void run()
			  {
				  GetDataSetDialog.this.goOperation();
			  }
		  });	        
	  }
	
	  /*
	   * This method will search datasets
	   */
	  private void goOperation()
	  {
		  this.searchStatusLabel.setText("");
		  try {
			  remoteUrl = this.workingDirectoryCombo.getText().toUpperCase();
			  // Quotes become spaces and the ends are trimmed, so a quoted entry like 'USER1' is
			  // handled like USER1.
			  remoteUrl = remoteUrl.replace('\'',' ').trim();		  
			  // Everything after the first '*' is dropped and the combo shows the shortened text,
			  // e.g. USER1.DATA*X becomes USER1.DATA*.
			  if (remoteUrl.indexOf("*") > -1)
			  {
				  remoteUrl = remoteUrl.substring(0, remoteUrl.indexOf("*") + 1);
				  this.workingDirectoryCombo.setText(remoteUrl);			
			  }
			  
			  // A trailing dot is dropped, e.g. USER1. becomes USER1.
			  if (remoteUrl.lastIndexOf(".") == remoteUrl.length() - 1)
			  {
				  remoteUrl = remoteUrl.substring(0, remoteUrl.lastIndexOf("."));		    
				  this.workingDirectoryCombo.setText(remoteUrl);
			  }
    	
			  // The host receives the pattern in single quotes, e.g. 'USER1.DATA*'.
			  remoteUrl = "'".concat(remoteUrl).concat("'");
    	
			  // Cleared before the FTP call, so a failing search doesn't keep the previous
			  // results.
			  this.dataSetList.clear();
    	
			  DoFtp ftp = new DoFtp((IProgressMonitor) null);
			  this.commandResults = ftp.cdExecute(this.host, this.userName, this.password, LS_COMMAND, null, null, remoteUrl);
			  processChildResults(remoteUrl, ftp);
			  // Runs even when the first listing was empty, adding names found by listing the
			  // first qualifier alone; it also ends the search by calling performFinalActions.
			  checkForExactMatch(remoteUrl);    	 
		  } catch (Exception ex) {
			  // Credential failures are recognised only by "PASSWORD" or "USER" appearing in the
			  // exception text. On that, the user is prompted and the whole search is retried;
			  // declining cancels the dialog once it has been built.
			  String msg = ex.toString().toUpperCase();
			  if (msg.indexOf("PASSWORD") != -1 || msg.indexOf("USER") != -1) {
				  this.searchStatusLabel.setText("");
				  if (promptIDPW()) {
					  executeGo();
				  }
				  else if (getOkButton() != null) {
					  cancelPressed();
				  }
			  }
			  else {
				  checkForExactMatch(remoteUrl);
			  }
		  }
	  
	  }
	
	
	  private void processChildResults(String rURL, DoFtp ftp)
	  {
		  // An empty listing leaves both the list and the working directory prefix unchanged.
		  if (this.commandResults.length() > 0)
		  {
			  this.currentWorkingDir = ftp.getWorkingDirectory().trim();
			  this.currentWorkingDir = this.currentWorkingDir.replace('\'', ' ').trim();		
			  populateDataSetList();
		  }
	  }
	  
	  private boolean promptIDPW()
	  {
		  UserIdentification idDialog = new UserIdentification(this.userName, Messages.GetDataSetDialog16);
		  // open returns 0, the JFace OK code, when the user confirms.
		  if (idDialog.open() == 0)
		  {
			  this.userName = idDialog.getUserNameInformation();
			  this.currentWorkingDir = this.userName;
			  // The new user ID is put at the top of the combo if it is absent and then selected,
			  // so the rerun search starts from that ID.
			  int index = this.workingDirectoryCombo.indexOf(this.currentWorkingDir);
			  if (index == -1)
			  {
				  this.workingDirectoryCombo.add(this.currentWorkingDir, 0);
				  index = 0;
			  }
			  this.workingDirectoryCombo.select(index); 
			  this.password = idDialog.getPasswordInformation();
			  // The new credentials are written back to the server object, not only kept in this
			  // dialog.
			  this.targetServer.setUserID(this.userName);
			  this.targetServer.setUserPassword(this.password);			  
			  return true;
		  }
	    
		  return false;
	  }
	
	
	  /**
	   * Splits the quoted pattern at its first dot: for 'USER1.DATA*' the listed qualifier is
	   * 'USER1' and the remainder is DATA with the wildcard flag set. With no dot nothing is
	   * listed and only the final actions run.
	   */
	  private void checkForExactMatch(String rURL)
	  {
		  int firstDotIndex = rURL.indexOf(".");
    
		  String hlq = "";
		  String rURLremainder = "";
		  boolean hasWildcard = false;
    
		  if (firstDotIndex > 0)
		  {
			  hlq = rURL.substring(0, firstDotIndex);
			  hlq = hlq.concat("'");
			  // Skips the dot and the closing quote.
			  rURLremainder = rURL.substring(firstDotIndex + 1, rURL.length() - 1);
			  if (rURLremainder.charAt(rURLremainder.length() - 1) == '*')
			  {
				  hasWildcard = true;
				  rURLremainder = rURLremainder.substring(0, rURLremainder.length() - 1);
			  }
			  try {
				  DoFtp ftp = new DoFtp((IProgressMonitor) null);
				  this.commandResults = ftp.cdExecute(this.host, this.userName, this.password, LS_COMMAND, null, null, hlq);
				  if (this.commandResults.length() > 0)
				  {
					  this.currentWorkingDir = ftp.getWorkingDirectory().trim();
					  this.currentWorkingDir = this.currentWorkingDir.replace('\'', ' ').trim();
	        	  
					  StringTokenizer token = new StringTokenizer(this.commandResults);
	        	   
					  String oneToken = null;
	        	  
					  if (hasWildcard)
					  {
						  // With the wildcard, each name after a "PO" token that starts with the
						  // remainder is added, e.g. DATA matches DATA and DATA1 but not DAT.
						  while (token.hasMoreTokens())
						  {
							  oneToken = token.nextToken();
							  if (oneToken.equals(PO))
							  {
								  oneToken = token.nextToken();
    		      
								  if (oneToken.length() >= rURLremainder.length())
								  {
									  boolean matchesSoFar = true;
    		    	  
									  for (int i = 0; (i < rURLremainder.length()) && (matchesSoFar); i++)
									  {
										  if (rURLremainder.charAt(i) != oneToken.charAt(i))
										  {
											  matchesSoFar = false;
										  }
									  }
    		    	  
									  if (matchesSoFar)
									  {
										  this.dataSetList.add(this.currentWorkingDir + oneToken); 
									  }
								  }
							  }
						  }
					  }
					  else
					  {
						  // Without the wildcard, only the first name equal to the remainder is
						  // added, and scanning stops there.
						  boolean doContinue = true;
    		      
						  while (token.hasMoreTokens() && doContinue)
						  {
							  oneToken = token.nextToken();
							  if (oneToken.equals(PO))
							  {
								  oneToken = token.nextToken();
    		      
								  if (oneToken.equals(rURLremainder))
								  {
									  this.dataSetList.add(this.currentWorkingDir + oneToken);     		          
									  doContinue = false;
								  }
							  }
						  }
					  }
				  }
			  } catch (Exception ex) {
				  // Same credential test and retry as in goOperation.
				  String msg = ex.toString().toUpperCase();
				  if (msg.indexOf("PASSWORD") != -1 || msg.indexOf("USER") != -1) {
					  this.searchStatusLabel.setText("");
					  if (promptIDPW()) {
						  executeGo();
					  }
					  else if (getOkButton() != null) {
						  cancelPressed();
					  }
					  // The retried search ends in its own final actions, and a declined login
					  // may have closed the dialog, so the final actions below are skipped.
					  return;
				  }
				  else {
					  performFinalActions();
				  }
			  }
		  }
		  // Reports the outcome on every path except a credential failure, which returns above.
		  performFinalActions();
	  }
	

	  /**
	   * Appends each name that follows a "PO" token with the working directory prefix glued on, no
	   * separator added, and returns how many were appended.
	   */
	  private int populateDataSetList()
	  {
		  int i = 0;
		  StringTokenizer token = new StringTokenizer(this.commandResults);
		  
		  String oneToken = null;
		  
		  while (token.hasMoreTokens())
		  {
			  oneToken = token.nextToken();
			  if (oneToken.equals(PO))
			  {
				  oneToken = token.nextToken();
				  this.dataSetList.add(this.currentWorkingDir + oneToken);
				  i++;
			  }
		  }    
    
		  // Resets the member filter that getMembers may set.
		  this.filter = "";
		  return i;
	  }
	

	  /**
	   * Loads the selected data set's listing into commandResults, then adds the first token of
	   * each '\r'-terminated line after the first to the member table; text after the last '\r' is
	   * not added.
	   */
	  private void initMembersList(boolean initMembers)
	  {
		  executeMemberRetrievalAction();
		  // A declined login while listing the members closes the dialog.
		  if (getShell() == null)
		  {
			  return;
		  }
	    
		  // Old member rows are cleared before the flag is checked, so a false flag leaves the
		  // table empty.
		  this.memberViewer.getTable().clearAll();
		  this.memberViewer.refresh();  
	    
		  if (initMembers == false)
		  {
			  return;
		  }
		  
		  // The first line of the listing is treated as a header and skipped.
		  boolean skipFirstLine = true; 
		  
		  StringTokenizer tokenizer = null;
		  StringBuffer buf = new StringBuffer();
	    
		  for (int i = 0; i < this.commandResults.length(); i++)
		  {
			  // Lines end at '\r'; a following '\n' stays in the buffer but is a tokenizer
			  // delimiter, so it never becomes part of a name.
			  if (this.commandResults.charAt(i) != '\r')
			  {
				  buf.append(this.commandResults.charAt(i));
			  }
			  else
			  {
				  if (skipFirstLine == true)
				  {
					  skipFirstLine = false;
				  }
				  else
				  {
					  tokenizer = new StringTokenizer(buf.toString());
					  this.memberViewer.add(tokenizer.nextToken());
				  }
				  
				  buf = new StringBuffer();
			  }
		  }
	  }  
	
	  private void executeMemberRetrievalAction()
	  {
		  String remoteUrl;
		  // The selection's string form is its element list in brackets, e.g. [USER1.DATA], so the
		  // first and last characters are dropped.
		  remoteUrl = this.listViewer.getSelection().toString();
		  remoteUrl = remoteUrl.substring(1, remoteUrl.length()-1);
		    
		  // A cached empty listing sets a status message, and a cached non-empty one clears it.
		  if (this.membersRetrievedMap.containsKey(remoteUrl))
		  {
			  this.commandResults = (String)this.membersRetrievedMap.get(remoteUrl);
	    	
			  if (this.commandResults.length() == 0)
			  {
				  this.searchStatusLabel.setText(Messages.GetDataSetDialog3);
			  }
			  else
			  {
				  this.searchStatusLabel.setText("");
			  }
		  }
		  else
		  {
			  getMembers(remoteUrl);
			  // Whatever commandResults holds after the fetch is cached, including the empty text
			  // left by a failed fetch.
			  this.membersRetrievedMap.put(remoteUrl, this.commandResults);
		  }
	  }
	
	  /**
	   * Lists the members of one data set. A '*' cuts the name back to the qualifier before it:
	   * USER1.DATA* writes USER1.DATA* to the combo, sets filter to DATA and lists USER1.
	   */
	  private void getMembers(String remoteUrl)
	  {
		  this.searchStatusLabel.setText("");
		  try {
			  remoteUrl = remoteUrl.replace('\'',' ').trim();
			  int i;		  
			  boolean doAgain;
		    
			  // Repeats until neither a '*' nor a trailing dot is left.
			  do {
				  doAgain = false;

				  if (remoteUrl.indexOf("*") > -1)
				  {	    	    	  
					  this.workingDirectoryCombo.setText(remoteUrl.substring(0, remoteUrl.indexOf("*") + 1)); 
				        
					  remoteUrl = remoteUrl.substring(0, remoteUrl.indexOf("*"));
				        
					  i = remoteUrl.lastIndexOf(".");
					  if (i != remoteUrl.length() - 1)
					  {
						  this.filter = remoteUrl.substring(i + 1);
						  remoteUrl = remoteUrl.substring(0, i);
					  }
				    
					  doAgain = true;
				  }
			    
				  if (remoteUrl.lastIndexOf(".") == remoteUrl.length() - 1)
				  {
					  remoteUrl = remoteUrl.substring(0, remoteUrl.lastIndexOf("."));      	   
					  doAgain = true;
				  }
			    
			  } while (doAgain); 
					    
			  remoteUrl = "'".concat(remoteUrl).concat("'");
		    
			  DoFtp ftp = new DoFtp((IProgressMonitor) null);
			  this.commandResults = ftp.cdExecute(this.host, this.userName, this.password, LS_COMMAND, null, null, remoteUrl);
		  } catch (Exception ex) {
			  // Cleared so a failure with no retry leaves an empty listing for the caller to parse
			  // and cache.
			  this.commandResults = "";
			  String msg = ex.toString().toUpperCase();
			  if (msg.indexOf("PASSWORD") != -1 || msg.indexOf("USER") != -1) {
				  this.searchStatusLabel.setText("");
				  if (promptIDPW()) {
					  executeGo();
				  }
				  else {
					  // Declining closes the dialog without checking for the OK button, and
					  // initMembersList then stops on the null shell.
					  cancelPressed();
				  }
			  }
			  else {
				  this.searchStatusLabel.setText(Messages.GetDataSetDialog24);
			  }
		  }
	  }
		  
	  /**
	   * Elements are the name strings themselves, shown as they are.
	   */
	  private class ListLabelProvider extends LabelProvider implements ILabelProvider
	  {
		  public String getText(Object element) {
			  return (String)element;
		  }
	  }
	
	  private class ListContentProvider implements IStructuredContentProvider
	  {
		  /**
		   * Only an ArrayList input yields elements; the member viewer is never given an input, so
		   * its rows come only from direct add calls.
		   */
		  public Object[] getElements(Object inputElement)
		  {
			  if ((inputElement instanceof ArrayList))
			  {
				  ArrayList list = (ArrayList)inputElement;
				  return list.toArray();
			  }
	    	
			  return null;
		  }

		  public void dispose() {}
		  public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
	  }
	
	  /**
	   * OK starts disabled and is enabled by the data set table's selection listener.
	   */
	  protected void createButtonsForButtonBar(Composite parent)
	  {
		  super.createButtonsForButtonBar(parent);
		  enableOKButton(false);
	  }
	    
	  /**
	   * Fills the combo from the stored history and selects the first entry, which replaces the
	   * user ID as the starting text; with no history, nothing changes.
	   */
	  private void restoreWidgetValues()
	  {
		  IDialogSettings settings = ReplI2IPlugin.getDefault().getDialogSettings();
	    
		  IDialogSettings section = settings.getSection("GetDataSetDialog");
		  if (section == null) 
		  {
			  section = settings.addNewSection("GetDataSetDialog");
		  }

		  String[] vsamNames = section.getArray("GetDataSetDialog.names");
		  if (vsamNames == null)
		  {
			  return;
		  }

		  for (int i = 0; i < vsamNames.length; i++)
		  {
			  this.workingDirectoryCombo.add(vsamNames[i]);
		  }    
		  this.workingDirectoryCombo.select(0);
	  }
	  
	  /**
	   * The result is a one-element list with the selected row's text, or null when nothing is
	   * selected; the return code is OK either way.
	   */
	  protected void okPressed()
	  {
		  if (this.listViewer.getTable().getSelectionCount() == 0) 
		  {
			  setResult(null);
		  }
		  else
		  {
			  List<String> resultList = new ArrayList<String>();
			  resultList.add(this.listViewer.getTable().getSelection()[0].getText());
			  setResult(resultList);
		  }
		  
		  setReturnCode(OK);
		  close();
  }

	  /**
	   * Checks whether a '*' comes before the first dot: AB* and A*.B give true, while A.B* and AB
	   * give false.
	   */
	  private boolean isAsteriskInHLQ(String query)
	  {
		  int firstDotIndex = query.indexOf('.');
		  int firstAsteriskIndex = query.indexOf('*');
    
		  if (firstAsteriskIndex == -1)
		  {
			  return false;
		  }
		  if (firstDotIndex == -1)
		  {    	
			  return true;
		  }
		  if (firstAsteriskIndex < firstDotIndex)
		  {
			  return true;
		  }
    
		  return false;
	  }
	
	  
	  /**
	   * Stores the raw combo text in the persisted history, then adds a widened pattern to the
	   * combo list only: USER1. and USER1 both become USER1.*, while USER1.DATA* and USER1.* stay
	   * as they are.
	   */
	  protected void saveWidgetValues()
	  {
		  IDialogSettings settings = ReplI2IPlugin.getDefault().getDialogSettings();
		  
		  IDialogSettings section = settings.getSection("GetDataSetDialog");
		  
		  if (section == null) 
		  {
			  section = settings.addNewSection("GetDataSetDialog");
		  }
	    
		  String[] vsamNames = section.getArray("GetDataSetDialog.names");
		  if (vsamNames == null)
		  {
			  vsamNames = new String[0];
		  }

		  vsamNames = ClassicConstants.addToHistory(vsamNames, this.workingDirectoryCombo.getText());
		  section.put("GetDataSetDialog.names", vsamNames);
	    
		  // Quotes become NUL characters, which trim removes at the ends.
		  String tempString = this.workingDirectoryCombo.getText().replace('\'', '\0').toUpperCase().trim();
	    
		  if (tempString.indexOf(".") == tempString.length() - 1)
		  {
			  tempString = tempString.concat("*");
		  }
		  else if ((tempString.indexOf(".*") == -1) && (tempString.indexOf("*") != tempString.length() - 1))
		  {
			  tempString = tempString.concat(".*");
		  }
		  
		  // The widened pattern is put first in the combo only when it isn't already listed, so
		  // repeated searches don't duplicate it.
		  if (this.workingDirectoryCombo.indexOf(tempString) == -1)
		  {
			  this.workingDirectoryCombo.add(tempString, 0);
		  }	      
	  }
	  
	  /**
	   * Saves history, reports the result count in one of three forms (none, one, many) together
	   * with the searched pattern, and redraws the table from dataSetList.
	   */
	  private void performFinalActions()
	  {
		  saveWidgetValues();
		  
		  if (this.dataSetList.size() == 0)
		  {
			  this.searchStatusLabel.setText(NLS.bind(Messages.GetDataSetDialog_0, remoteUrl));
		  }
		  else  if (this.dataSetList.size() == 1)
		  {
			  this.searchStatusLabel.setText(NLS.bind(Messages.GetDataSetDialog_1, remoteUrl));
		  }
		  else
		  {
			  this.searchStatusLabel.setText(NLS.bind(Messages.GetDataSetDialog_2, dataSetList.size(), remoteUrl));
		  }

		  this.listViewer.refresh();
	  }
}
