package com.ibm.datatools.adm.ui.internal.editor;

import com.ibm.datatools.adm.common.ui.sections.ConnectionInformationSection;
import com.ibm.datatools.adm.ui.internal.i18n.IAManager;
import com.ibm.dbtools.common.link.constructor.DocumentationLinkConstructorService;
import com.ibm.dbtools.common.link.constructor.IDocumentationLinkConstructor;

import java.net.URL;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.ITabItem;

@SuppressWarnings({"restriction", "unused"})
public class TaskAssistantPage extends AbstractFormPage{
  public static String copyright() {
    return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }
  
  protected AbstractPropertySection propertySection; // from PropertySection 
  protected DDLSection ddlSection;
  protected MessagesSection messagesSection;    // from MessagesSection
  protected FormText editorDescription;
  
  public TaskAssistantPage(final TaskAssistant editor, Composite parent, final String title){
    super(editor, parent, title);
  }
  
  /**
   * overridden to provide the elements for the body of 
   * this generic Task Assistant page
   * 
   */
  protected void fillBody(Composite body, FormToolkit toolkit, IEditorInput input) {
    updateBody(body);
    editorDescription = toolkit.createFormText(body, true); 
      // this is the static description about what this TA does and links
    editorDescription.addHyperlinkListener(new HyperlinkAdapter() {
      public void linkActivated(HyperlinkEvent hyperLinkEvent) {
        try {
          // The hyperlink's data is opened as a URL in the workbench browser. A malformed URL or a
          // browser failure is ignored.
          PlatformUI.getWorkbench().getBrowserSupport().createBrowser("com.ibm.datatools.adm.expertassistant.ui.db.manuals").openURL(new URL(hyperLinkEvent.data.toString())); 
        } catch (Exception e) {
          // not much to do if this fails
        }
      }      
    });
    toolkit.createLabel(body, ""); 
    //  vertical space between the text and the connection information section
    addPart(new ConnectionInformationSection(this, (ConnectionProfile)((TaskAssistantInput)input).getCp()));
    toolkit.createLabel(body, "");
    //  vertical space before the properties section
    addPart(propertySection = new PropertySection(this, body, input));
    addPart(ddlSection = new DDLSection(this, body, input ));
    addPart(messagesSection = new MessagesSection(this, body, input, propertySection.theUtilType));
    
  
    // if we only create 1 page, then refresh the command text
    boolean hasOnlyOneTab = true;
    if (input instanceof TaskAssistantInput){
      TaskAssistant ta = ((TaskAssistantInput)input).getTa();
      // The task assistant must have been set on the input before the page body is filled.
      ITabItem[] tabs = ta.getTabList();
      // A null tab list counts as a single tab.
      if (tabs != null) hasOnlyOneTab=tabs.length==1;
    }
    if (hasOnlyOneTab){
      ddlSection.refreshDDL();
    }
    
    // expand the command section only when there is a single tab
    ddlSection.getSection().setExpanded(hasOnlyOneTab);
  }
  
  /**
   * @return the parent task assistant associated with this task assistant page
   * 
   */
  public TaskAssistant getTaskAssistant() {
    return (TaskAssistant)super.getTaskAssistant();
  }
  
  /**
   * @return the PropertySection that is created in the fillBody method
   * 
   */
  public AbstractPropertySection getPropertySection(){
    return propertySection;
  }
  
  /**
   * @return the DDLSection that is created in the fillBody method
   * 
   */
  public DDLSection getDDLSection(){
    return ddlSection;
  }
  
  /**
   * @return the MessagesSection that is created in the fillBody method
   * 
   */
  public MessagesSection getMessagesSection(){
    return messagesSection;
  }
  
  /**
   * @param text html text to be shown in the top of the body
   * 
   */
  public void setGeneralText(String text){
    String vendor;
    String version;
    
    // get the vendor and version to find the matching online docs.
    Properties properties =((TaskAssistantInput)(getTaskAssistant().getEditorInput())).getCp().getBaseProperties();
    vendor = properties.getProperty("org.eclipse.datatools.connectivity.db.vendor");
    version = properties.getProperty("org.eclipse.datatools.connectivity.db.version");
    if (vendor.equals("DB2 UDB") && version.equals("V9.7")){
      // For a DB2 UDB V9.7 profile that isDB2Coral accepts, the V9.8 documentation links are used
      // instead.
      if (isDB2Coral(((TaskAssistantInput) (getTaskAssistant().getEditorInput())).getCp())) {
        version = "V9.8";
      }
    }
    IDocumentationLinkConstructor documentationURLConstructor = DocumentationLinkConstructorService.INSTANCE.getDocumentationLinkConstructor(vendor, version);
    String overviewURL = documentationURLConstructor.getCommandOverviewHTMLLink(getTaskAssistant().getEditorInput());
    String syntaxURL = documentationURLConstructor.getCommandSyntaxHTMLLink(getTaskAssistant().getEditorInput());
    
    if (text != null){
      // FormText parses tags only inside a form element. The last two arguments of setText turn on
      // tag parsing and URL expansion.
      text = "<form><p>" + text + "<br/>" ;
    } else {
      text = "<form><p>" ;
    }
    
    if (overviewURL != null){
      text += IAManager.TA_HELP_LINKS_LEARN_ABOUT + " " + overviewURL + ". ";
    }
    if (syntaxURL != null){
      text += IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE + " " + syntaxURL + ". ";
    }
    
    text += "</p></form>";
    
    editorDescription.setText(text, true, true);
    
    GridData editorDescriptionGridData = new GridData();    
    editorDescriptionGridData.horizontalAlignment = SWT.FILL;
    editorDescriptionGridData.grabExcessHorizontalSpace = true;
    // The width hint makes the description wrap at about 400 pixels instead of widening the form
    // to fit one long line.
    editorDescriptionGridData.widthHint = 400;

    editorDescription.setLayoutData(editorDescriptionGridData);
  }
  
  private boolean isDB2Coral(IConnectionProfile connectionProfile) {
    boolean isDB2Coral = false;
    
    if (connectionProfile == null) return false;
    Properties properties = connectionProfile.getProperties(connectionProfile.getProviderId());
    if (properties != null) {
      // Only the presence of this key counts. Its value is never checked.
      if (properties.get("com.ibm.dbtools.cme.db.sdClusterInformation") != null) {
        isDB2Coral = true;
      } 
    } 
    return isDB2Coral;
    }

}
