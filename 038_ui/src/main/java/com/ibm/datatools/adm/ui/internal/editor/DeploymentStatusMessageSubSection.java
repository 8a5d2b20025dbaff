/*
 * Shows a running list of deployment status lines and failure messages in a scrolled form,
 * rendered as FormText markup. Callers add a status line with addMessage, then
 * createDeployedStatusMsg updates the latest entry from a ChangeCommandResult return code and, on
 * failure, appends a red entry holding the command output. Each change rebuilds the whole markup
 * from the messages list through getMessages and pushes it to the widget asynchronously on the UI
 * thread. createControl must run before any message is added, since the update writes to the text
 * widget, title label and details link it creates. Clicking an error code link opens the matching
 * info center page in a browser.
 */
package com.ibm.datatools.adm.ui.internal.editor;

import com.ibm.datatools.adm.ui.Activator;
import com.ibm.datatools.adm.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.i18n.IconManager;
import com.ibm.datatools.changecmd.core.pref.InfoCenterLocationDetails;
import com.ibm.dbtools.changecmd.ChangeCommandResult;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.ScrolledFormText;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public class DeploymentStatusMessageSubSection
{
	public static String copyright(){
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}
	
	/* color keys - some predefined that are used in switch statement*/
	private final String RED_COLOR_KEY="red";
	/**
	 * Color keys pick the icon in getImage and mark which messages are parsed for an error code;
	 * an entry with no key set reads as black.
	 */
	private final String GREEN_COLOR_KEY="green";
	private final String BLACK_COLOR_KEY="black";
	
	/**
	 * Image keys registered with the FormText in createControl and placed in the value attribute
	 * of the li tags built in getMessages.
	 */
	private static final String WARNING_STR  = "warning"; //$NON-NLS-1$
	private static final String RUNNING_STR   = "running"; //$NON-NLS-1$
	private static final String ERROR_STR   = "error"; //$NON-NLS-1$
	private static final String CHECKMARK_STR   = "checkmark"; //$NON-NLS-1$
	private static final String P_START_TAG = "<p>";		 //$NON-NLS-1$
	private static final String P_END_TAG = "</p>";		 //$NON-NLS-1$
	/**
	 * The li tag is left open after value=" so getMessages can append the image key and close the
	 * attribute itself.
	 */
	private static final String LI_START_TAG = "<li style=\"image\" value=\""; //$NON-NLS-1$
	private static final String LI_END_TAG = "</li>";   //$NON-NLS-1$
	private static final String B_START_TAG = "<b>";   //$NON-NLS-1$
	private static final String B_END_TAG = "</b>";   //$NON-NLS-1$
	/**
	 * The href is empty because the link handler reads the link's label, the SQL code text, not
	 * its href.
	 */
	private static final String A_START_TAG = "<a href=\"\">";   //$NON-NLS-1$
	private static final String A_END_TAG = "</a>"; //$NON-NLS-1$

	private ScrolledFormText  messagesText;
	/**
	 * Info center code for the latest red message, set while getMessages walks the list and reused
	 * by each later link paragraph; cleared before every rebuild.
	 */
	private String SQLCODE= null; 
	/**
	 * Entries in the order added; the last one is the one createDeployedStatusMsg updates.
	 */
	private final ArrayList<MessageItem> messages = new ArrayList<MessageItem>();
	/**
	 * Each constructor sets only one of connInfo and connProfile; the link handler and
	 * getInfoCenterLocationProvider read connProfile only when connInfo is null.
	 */
	private ConnectionInfo connInfo;
	private ImageHyperlink detailsLink;
	private InfoCenterLocationDetails infoCenterProvider;
	private IConnectionProfile connProfile = null;
	private Label lbl;
	
	public DeploymentStatusMessageSubSection(ConnectionInfo connInfo) {
		super();
		this.connInfo = connInfo;
	}
	
	public DeploymentStatusMessageSubSection(IConnectionProfile cp) {
		super();
		this.connProfile = cp;
	}
	
	/**
	 * The layout data is FormData, so the parent must use a FormLayout. The title label and
	 * details link start hidden and are shown by the first non-empty update.
	 */
	public void createControl(FormToolkit toolkit, Composite parent, Group refControlForPos) {

	     ScrolledForm form = toolkit.createScrolledForm(parent);
	     TableWrapLayout layout = new TableWrapLayout();
	     form.getBody().setLayout(layout);
       FormData msgData = new FormData();
       
       // Places the form 20 pixels under the reference group and matches its left and right edges.
       msgData.top = new FormAttachment(refControlForPos, 20, SWT.BOTTOM);
       msgData.left = new FormAttachment(refControlForPos, 0, SWT.LEFT);
       msgData.right = new FormAttachment(refControlForPos, 0, SWT.RIGHT);
       msgData.width = 100;
       msgData.height = 150;
       form.setLayoutData(msgData);

	     lbl = toolkit.createLabel(form.getBody(), IAManager.DeploymentStatusMessageSubSection_MESSAGES_SECTION_TITLE);
	     lbl.setFont(JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT));
	     TableWrapData td = new TableWrapData();
	     td.colspan = 2;
	     lbl.setLayoutData(td);
	     lbl.setVisible(false);
	     
	   
	     
	     // add details link
	     detailsLink = toolkit.createImageHyperlink(form.getBody(), SWT.WRAP);
	     detailsLink.addHyperlinkListener(new HyperlinkAdapter()  {
	       public void linkActivated(HyperlinkEvent e) {
					try {
						// Opens the SQL results view by its id; a failure to open it is logged,
						// not shown to the user.
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("org.eclipse.datatools.sqltools.result.resultView"); //$NON-NLS-1$
					} catch (PartInitException e1) {
						Activator.log(Status.ERROR, Status.OK, e1.getMessage(), e1);	
					}
	       }
	     });
	     detailsLink.setText(IAManager.DeploymentStatusMessageSubSection_DETAILS_LBL);
	     detailsLink.setToolTipText(IAManager.DeploymentStatusMessageSubSection_DETAILS_TOOL_TIP);
	     // Two columns, so each control's colspan of 2 makes it span the full width.
	     layout.numColumns = 2; 
	     td = new TableWrapData();
	     td.colspan = 2;
	     detailsLink.setLayoutData(td);
	     detailsLink.setVisible(false);
	     
	     messagesText = new ScrolledFormText(form.getBody(), true) ;
	     messagesText.setBackground(form.getBackground());
	     td = new TableWrapData(TableWrapData.FILL_GRAB);
	     td.grabVertical = true;
	     td.grabHorizontal = true;
	     td.colspan = 2;
	     td.heightHint = 100;

       messagesText.setLayoutData(td);
       messagesText.setFont(JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT));

       // Keeps the run of spaces that getMessages puts between a status and its message.
       messagesText.getFormText().setWhitespaceNormalized(false);
       messagesText.getFormText().setParagraphsSeparated(true);  
       
       // Registers each icon under the key that getImage returns, so the li value attributes
       // resolve to these images.
       messagesText.getFormText().setImage(ERROR_STR,  IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.ui/icons/error.gif")); //$NON-NLS-1$
       messagesText.getFormText().setImage(WARNING_STR,  IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.ui/icons/Warning.gif")); //$NON-NLS-1$
       messagesText.getFormText().setImage(RUNNING_STR,  IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.ui/icons/running_cmd.gif")); //$NON-NLS-1$
       messagesText.getFormText().setImage(CHECKMARK_STR,  IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.ui/icons/CheckMark.gif")); //$NON-NLS-1$

       messagesText.getFormText().addHyperlinkListener(new HyperlinkAdapter()  {
          public void linkActivated(HyperlinkEvent e) {
        	  // The label is the SQL code text from the a tag; without it there is nothing to look
        	  // up.
        	  if (e.getLabel() == null) {
        		  return;
        	  }
        	  String dbVersion="";
         	  
        	  // The version comes from the connection definition, or else from the profile's base
        	  // properties.
        	  if (connInfo != null) {
        		  dbVersion = connInfo.getDatabaseDefinition().getVersion();
        	  } else {
        		  dbVersion = connProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.version");
        	  }
        	  // A null version yields an empty string, which the http check below rejects.
        	  String urlstr = dbVersion == null ? "" : getInfoCenterLocationProvider().getErrorPageInfoCenter(dbVersion, e.getLabel());
        	  
     		  // Only http URLs are opened; any other provider result, including an empty one, is
     		  // ignored without a message.
     		  if (!urlstr.startsWith("http://")) {
    			  return;
    		  }
        	  try {
        		  URL url = new URL(urlstr);
     				PlatformUI.getWorkbench().getBrowserSupport().
     				createBrowser("com.ibm.dbtools.cme.changemgr.ui.objadmin.browse.db.manuals").openURL(url); //$NON-NLS-1$
     			} catch (MalformedURLException e1) {
     				Activator.log(Status.OK, Status.OK, e1.getMessage(), e1);
     			} catch (PartInitException e2) {
     				Activator.log(Status.OK, Status.OK, e2.getMessage(), e2);				
     			}           	 
          }
       });  
	}

  /**
   * Renders every entry as markup. An entry without message text becomes a bold status bullet with
   * its icon, or nothing if its status is null too. An entry with both becomes a bullet holding
   * the bold status and the escaped message. An entry with message text only becomes an error-code
   * link followed by the message.
   */
  private String getMessages() {
  StringBuffer buff = new StringBuffer();
    for (MessageItem m:  messages) {
    	String colorkey = m.getMessageColorKey();
    	if (m.getMessage() == null) {
       	if (m.getStatus() != null) {
       		buff.append(LI_START_TAG + getImage(colorkey, m.getStatus()) + "\" >"); //$NON-NLS-1$
       		buff.append(B_START_TAG + m.getStatus() + B_END_TAG);
       		buff.append(LI_END_TAG);
       	}
    		continue;
    	}
    		if (m.getStatus() != null) {
    			// The empty paragraph adds a blank gap before the entry, since paragraphs are
    			// separated.
    			buff.append(P_START_TAG);
    			buff.append(P_END_TAG);
      		buff.append(LI_START_TAG + getImage(colorkey, m.getStatus()) + "\" >"); //$NON-NLS-1$
       		buff.append(B_START_TAG + m.getStatus() + B_END_TAG); 
       		//separate status from message
       		buff.append("       "); //$NON-NLS-1$
       		buff.append(getMessageAfterHandlingSpecialXMLChars(m.getMessage()));
       		buff.append(LI_END_TAG);
       		continue;
			}
			// Only a failure message takes this branch. For input "SQL0204N ..." the code starts
			// after "SQL" and runs to the first comma or space, giving "0204N". The trailing "N"
			// is dropped, leaving "0204", which padding turns into "00204". A message with no
			// comma and no space takes the code up to the end of the message.
			if (m.getMessageColorKey()== RED_COLOR_KEY) {
				// parse the error code that follows "SQLCODE=" or a leading "SQL"
				String msg = m.getMessage();
				msg = msg.toUpperCase();
				int errCodeStartIdx = 0;
				// "SQLCODE=" takes precedence over a leading "SQL"; if neither is found the start
				// stays 0 and the code is taken from the message start.
				int tmp = msg.indexOf("SQLCODE="); //$NON-NLS-1$
				if (tmp != -1) {
					errCodeStartIdx = tmp;
					errCodeStartIdx += "SQLCODE=".length();			 //$NON-NLS-1$
				}
				if ((errCodeStartIdx == 0) && (msg.startsWith("SQL"))) { //$NON-NLS-1$
					errCodeStartIdx = 3;
				}
				// The code ends at whichever of the first comma or first space after the start
				// comes first.
				int errCodeEndIdx = msg.indexOf(",", errCodeStartIdx); //$NON-NLS-1$
				int spaceIdx = msg.indexOf(" ", errCodeStartIdx); //$NON-NLS-1$
				if (errCodeEndIdx == -1 || (spaceIdx != -1 && spaceIdx < errCodeEndIdx)) 
				  errCodeEndIdx = spaceIdx;
				if (errCodeEndIdx == -1)
				  errCodeEndIdx = msg.length();

				//parse out the sql error code
				String errCode = m.getMessage().substring(errCodeStartIdx, errCodeEndIdx);
	
				// drop a trailing non-digit character from the sql code
				String last = String.valueOf(errCode.charAt(errCode.length() - 1 ));
				try {
					Integer.parseInt(last);
				} catch (NumberFormatException e) {
					errCode = errCode.substring(0, (errCode.length() - 1));
				}
	
				//pad the error code with zeros to at least five characters
				while (errCode.length() < 5) {
					errCode = "0" + errCode; //$NON-NLS-1$
				}
	
				// The provider maps the padded code to the text used as the link label.
				SQLCODE = getInfoCenterLocationProvider().getSQLCode(errCode); 
			}
			buff.append(P_START_TAG);
			buff.append(P_END_TAG);
			buff.append(P_START_TAG);
			// As in the status branch, this message is escaped so that a '<' or '&' in it cannot
			// break the FormText markup parse.
			buff.append(A_START_TAG + SQLCODE + A_END_TAG + "   -   " + getMessageAfterHandlingSpecialXMLChars(m.getMessage())); //$NON-NLS-1$
			buff.append(P_END_TAG);
   	}
    return buff.toString();
  }

	/**
	 * Looks up the provider once per instance by database vendor, read from the connection
	 * definition's product or the profile's vendor property, and caches it.
	 */
	private InfoCenterLocationDetails getInfoCenterLocationProvider() {
		if (infoCenterProvider == null) {
			String dbVendor; 
			if (connInfo == null) {
				dbVendor = connProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.vendor");
			} else {
				dbVendor = connInfo.getDatabaseDefinition().getProduct();
			}
			infoCenterProvider = InfoCenterLocationDetails.getInfoCenterProvider(dbVendor);
		}
		return infoCenterProvider;
	}

	/**
	 * Red gives the error icon and green the warning icon whatever the status; otherwise a status
	 * equal to the running text gives the running icon and any other status the check mark. status
	 * must be non-null when the key is neither red nor green.
	 */
	private String getImage(String colorkey, String status) {
		if (colorkey.equals(RED_COLOR_KEY)) {
	  	return ERROR_STR;
		} else if (colorkey.equals(GREEN_COLOR_KEY)) {
	   	return WARNING_STR;
		} 
		if (status.equals(IAManager.DB_EDITOR_MESSAGES_SECTION_RUNNING)) {
     	return RUNNING_STR;	
		}
		return CHECKMARK_STR;
	}


  /**
   * The buffer and SQLCODE are rebuilt from scratch on each call. An empty result clears the
   * previous text on screen. The update runs asynchronously
   * on the UI thread, so it may land after this call returns.
   */
  private void setMessagesText() {
  	SQLCODE = null;
    final String statusMsg = getMessages();
  	if (statusMsg != null) {
 
  		// getCurrent is non-null only on the UI thread; calls from other threads fall back to the
  		// default display.
  		Display display = Display.getCurrent();
  		if (display == null) 
  			display = Display.getDefault();

  		if (display != null) {
    		  display.asyncExec(new Runnable() {
    			public void run() {
        		messagesText.setText(statusMsg);
        		// The label and link are only ever shown here, never hidden, so they stay visible
        		// after reset empties the text.
        		if (!statusMsg.trim().equals("")) { //$NON-NLS-1$
        	  lbl.setVisible(true);
        	  detailsLink.setVisible(true);
        		}
    		  }
    		});
    	}
    	return;
  	}
  }
  /**
   * Drops every entry and redraws, which leaves the text area empty.
   */
  public void reset() {

  	messages.clear();
  	SQLCODE = null;
    setMessagesText();
  }

  /**
   * Returns null when the list is empty, which makes createDeployedStatusMsg do nothing.
   */
  MessageItem getLastMessage() {
  	if (messages.size() == 0) {
  		return null;
  	}
  	//return latest
  	return messages.get(messages.size()-1);
  }

  private void addMessage(MessageItem msg) {
  	messages.add(msg);
  	setMessagesText();
  }


  /**
   * Replaces '&' first so the entities added by the later steps are not escaped twice; "a<b & c"
   * becomes "a&lt;b &amp; c".
   */
  private String getMessageAfterHandlingSpecialXMLChars(String message ) {
  	String updatedMsg = message.replaceAll("&" , "&amp;"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  	updatedMsg = updatedMsg.replaceAll(">" , "&gt;"); //$NON-NLS-1$ //$NON-NLS-2$
  	updatedMsg = updatedMsg.replaceAll("<" , "&lt;"); //$NON-NLS-1$ //$NON-NLS-2$
  	updatedMsg = updatedMsg.replaceAll("\"" , "&quot;"); //$NON-NLS-1$ //$NON-NLS-2$
  	updatedMsg = updatedMsg.replaceAll("'" , "&#39;"); //$NON-NLS-1$ //$NON-NLS-2$
  	return updatedMsg;
  }
	/**
	 * Mutable record of one list entry: a status, a message text cut to MAX_MESSAGE_SIZE, and an
	 * optional color key.
	 */
	class MessageItem {
  	String message;
  	String status;
    private String msgColorKey;
   	static final int MAX_MESSAGE_SIZE=256;
  	MessageItem(String status,  String msg) {
  		this.status = status;
  		// limit the message to MAX_MESSAGE_SIZE characters
  		message = restrictSize(msg);
  	}
  	
  	/**
  	 * @return the color key associated with the message
  	 */
  	public String getMessageColorKey() {
  		// An unset or null key counts as black, so getImage and the red check always get a
  		// non-null key.
  		return msgColorKey == null ? BLACK_COLOR_KEY : msgColorKey;
  	}
  	
  	/**
  	 * @param colorKey sets the color key associated with the message
  	 */
  	public void setMessageColorKey(String colorKey) {
  		msgColorKey = colorKey;
  	}

  	public String getStatus() {
  		return status;
  	}

  	public void setStatus(String status) {
  		this.status = status;
  	}

  	public String getMessage() {
  		return message;
  	}

  	public void setMessage(String msg) {
  		this.message = restrictSize(msg);
  	}

  	/**
  	 * Trims the msg and cuts it to MAX_MESSAGE_SIZE characters,
  	 * appending "..." when it was longer.
  	 * @param msg
  	 * @return the trimmed message
  	 */
  	public String restrictSize(String msg) {
  		
  		// msg must not be null, since trim is called on it. A 300-character message becomes its
  		// first 256 characters plus "...", 259 in all.
  		String trimmed = msg.trim();
  		if (trimmed.length() > MAX_MESSAGE_SIZE) {
  			trimmed = trimmed.substring(0, MAX_MESSAGE_SIZE) + "..." ; //$NON-NLS-1$
  		}
  		return trimmed;
  	}		
  }
  /**
   * Appends an entry with no color key, so once it has a status it shows the running icon or the
   * check mark.
   */
  public void addMessage(String status, String msg) {
  	addMessage(new MessageItem(status, msg));
  }
  
  /**
   * Updates the latest entry from the return code: 0 succeeded, 1 warning, 2 failed, 4 cancelled;
   * any other code leaves the entry as it is but still redraws. Does nothing when there is no
   * entry.
   */
  public void createDeployedStatusMsg(ChangeCommandResult p_result){
  	
  	MessageItem currentMsg = getLastMessage();
  	if (currentMsg != null) {
  		// The result object must be non-null, since toString is called on it.
  		Object o = p_result.getResult();
  		String out = o.toString();
  		
  		int index = out.indexOf("out="); //$NON-NLS-1$
  		   		
  		if (index != -1) {
  			index = index+4;
  		} else {
  			index = 0;
  		}
  		
  		switch (p_result.getReturnCode()) {
  		case 0:
  			currentMsg.setStatus(IAManager.DeploymentStatusMessageSubSection_SUCCEEDED);
  			currentMsg.setMessageColorKey(BLACK_COLOR_KEY);
  			break;
  		case 1:
  			currentMsg.setStatus(IAManager.DeploymentStatusMessageSubSection_WARNING);
  			currentMsg.setMessageColorKey(GREEN_COLOR_KEY);
  			break;
  		case 2:
  			currentMsg.setStatus(IAManager.DeploymentStatusMessageSubSection_FAILED);
  			String msg = out;
        currentMsg.setMessageColorKey(RED_COLOR_KEY);
       	// On failure the whole result text becomes a new red entry with no status, which
       	// getMessages renders as an error-code link and parses for its code.
       	MessageItem newMsgItem = new MessageItem(null, msg);
      	newMsgItem.setMessageColorKey(RED_COLOR_KEY);
        addMessage(newMsgItem);
  			break;
  		case 4:
  			currentMsg.setStatus(IAManager.DeploymentStatusMessageSubSection_CANCELLED);
  			currentMsg.setMessageColorKey(GREEN_COLOR_KEY);
  			break;
  		default:
  			break;
  		}

  		setMessagesText();
  	}
  }

	/**
	 * Valid only after createControl, which creates messagesText.
	 */
	public boolean isDisposed() {
		return messagesText.isDisposed();
	}
}
