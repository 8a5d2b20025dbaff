/*
 * Builds the column-options form for an import or load command. The form has LOB and XML directory
 * choices, a choice for default values, and column-mapping tables for the DEL, ASC and IXF input
 * formats, each table with move-up and move-down buttons. The class listens to its own buttons and
 * path text boxes, and its handlers write the widget state into the shared
 * LUWImportLoadCommonFeatures model through LUWGenericCommandModelHelper, replacing lists rather
 * than editing them in place. fillBody must run before any handler fires, because it creates every
 * widget the handlers touch. The mapping tables are seeded from the target table's columns, and
 * the IXF table also takes input column names from the file named by the subclass's getFileName.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.importloadcommon.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadAscMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadDelMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadGenericModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadIxfMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodLColumnNumbers;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodTypeEnum;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.common.LUWAdminCommandUtilities;
import com.ibm.datatools.adm.db2.luw.ui.internal.importTable.ImportTablePCIXFFile; // the PC/IXF header reader of the DB2 LUW task assistants (023_ui)
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantUIUtilities;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWColumn;

import java.io.IOException;
import java.io.FileReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Provide a list of common column options elements.
 * 
 */
public abstract class LUWImportLoadColumnPage extends AbstractGUIElement implements SelectionListener, FocusListener {
  // the command to process
  protected LUWGenericCommand command = null;
  // sub command to work with
  protected LUWImportLoadCommonFeatures importLoadCommonFeatures = null;
  
  /**
   * the body of the form
   */
  protected Composite formBody = null;

  /**
   * Set in fillBody rather than in the constructor, so it stays null until fillBody runs; every
   * setup method creates its widgets through it.
   */
  protected TabbedPropertySheetWidgetFactory formToolkit = null;
  /**
   * the lob path text box
   */
  private Text lobPathTextBox = null;
  /**
   * the browse for lob path button
   */
  private Button lobPathButton = null;
  /**
   * the form in the body
   */
  private Form form = null; 
  /**
   * the xml path text box
   */
  private Text xmlPathTextBox = null;
  /**
   * the button used to browse for directories
   */
  private Button xmlPathButton = null;
  /**
   * the group to hold the del options
   */
  protected Group delGroup = null;
  /**
   * the group to hold the asc options
   */
  protected Group ascGroup = null;
  /**
   * the group to hold the ixf options
   */
  protected Group ixfGroup = null;
  /**
   * the group to hold the lob options
   */
  private Group lobGroup = null;
  /**
   * the move down button for del
   */
  private Button delMoveDownButton = null;
  /**
   * the move up button for del
   */
  private Button delMoveUpButton = null;
  /**
   * the table for the del columns
   */
  private Table delColumnMappingTable = null;
  /**
   * the table for the asc columns
   */
  private Table ascColumnMappingTable = null;
  /**
   * the move up button for asc
   */
  private Button ascMoveUpButton = null;
  /**
   * the move down button for asc
   */
  private Button ascMoveDownButton = null;
  /**
   * the use default button for ixf method
   */
  protected Button ixfDefaultButton = null;
  /**
   * the table for the ixf columns
   */
  private Table ixfColumnMappingTable = null;
  /**
   * the map by ixf column name button
   */
  protected Button ixfMapColumnNameButton = null;
  /**
   * the map to ixf column position
   */
  protected Button ixfMapColumnPositionButton = null;
  /**
   * the move up button for ixf
   */
  private Button ixfMoveUpButton = null;
  /**
   * the move down button for ixf
   */
  private Button ixfMoveDownButton = null;
  /**
   * the del default button
   */
  private Button delDefaultButton = null;
  /**
   * the del map column position button
   */
  private Button delMapColumnPositionButton = null;  
  /**
   * the xml group
   */
  private Group xmlGroup = null;
  /**
   * the lobs located in same file button
   */
  private Button lobInSameFileButton = null;
  /**
   * the lobs located in same directory button
   */
  private Button lobInSameDirectoryButton = null;
  /**
   * the lobs located in a different directory button
   */
  private Button lobInDifferentDirectoryButton = null;  
  /**
   * the xml located in same directory button
   */
  private Button xmlInSameDirectoryButton = null;
  /**
   * the xml located in a different directory button
   */
  private Button xmlInDifferentDirectoryButton = null;
  /**
   * the group to handle default values
   */
  protected Group handleDefaultsGroup = null;
  /**
   * the load with null button
   */
  private Button loadWithNullButton = null;
  /**
   * the use defaults button
   */
  protected Button useDefaultsButton = null;  
  /**
   * color dark grey
   */
  private Color grey = Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GRAY);
  /**
   * widget foreground color provided by user system
   */
  private Color systemForegroundColor = Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
  /**
   * the default width for any widget
   */
  protected int defaultWidth = 600;
  /**
   * the width of the mapping table
   */
  private int tableWidth = 450;
  /**
   * the width for the del column
   */
  private int delColumnWidth = 225;
  /**
   * the width of the asc column
   */
  private int ascColumnWidth = 112;
  /**
   * the width of the ixf column
   */
  private int ixfColumnWidth = 150;
  /**
   * the width of the move button
   */
  private int moveButtonWidth = 115;
  /**
   * the width of the text box
   */
  private int textBoxWidth = 360;
  /**
   * the left offset of a label or text box next to a check box or radio button
   */
  protected int spacingForCheckBoxAndRadioButton = 20;
  /**
   * the decoration box used for lob path errors
   */
  private ControlDecoration lobPathsErrorDecorator = null;
  /**
   * the decoration box used for xml path errors
   */
  private ControlDecoration xmlPathsErrorDecorator = null;
  /**
   * the error image that is always being used.
   */
  private Image errorDecorationImage = IconManager.getImage(IconManager.ERROR);
  /**
   * current file which will be used to read column names if possible
   */
  protected String currentInputFile = null;
  /**
   * the image to use
   */
  protected Image image = null;
  /**
   * use defaults widgets container
   */
  protected Composite useDefaultsWidgetsContainer = null;
  
  /**
   * the command model helper
   */
  protected AbstractCommandModelHelper commandModelHelper = null;  
  
  /**
   * Kept as a field, unlike the other option labels, which are local variables. It is protected so
   * subclasses can reach the caption of the use-defaults radio button once
   * setupDefaultsValuesGroup has created it.
   */
  protected Label useDefaultsButtonLabel;
  
  /**
   * Constructor.
   * @param header - the parent composite
   * @param factory - the tabbed property sheet widget factory
   * @param command - the command to process
   * @param importLoadCommonFeatures - the import and load features to work with
   */
  public LUWImportLoadColumnPage(Composite header, TabbedPropertySheetWidgetFactory factory, 
      LUWGenericCommand command, LUWImportLoadCommonFeatures importLoadCommonFeatures) {
    // The constructor only stores state and builds no widgets; fillBody has to be called
    // afterwards to create the form.
    this.command = command;
    this.importLoadCommonFeatures = importLoadCommonFeatures;
    // The helper is looked up once from the command and later passed to validateDirectoryPath when
    // typed LOB or XML paths are checked.
    commandModelHelper = ExpertAssistantUtilities.getAdminCommandModelHelper(command);
    // This image marks a table cell whose required value is still empty; every error icon in the
    // three mapping tables is this same image, so the move methods can treat "has an image" as
    // "has an error".
    image = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/error_decorate_for_table.gif"); //$NON-NLS-1$
  }
  
  /**
   * Fill the form in the body of this composite
   * @param composite the body composite of the form
   */
  protected void fillBody(Composite composite, TabbedPropertySheetWidgetFactory factory) {
  	// Stored before anything else because each setup method called below creates its widgets
  	// through formToolkit.
  	formToolkit = factory;
  	form = formToolkit.createForm(composite);

    formBody = form.getBody();
    // With a FormLayout each group places itself through FormAttachment to the group above it, so
    // the order of the setup calls below matters.
    formBody.setLayout(new FormLayout());
    
    formToolkit.paintBordersFor(formBody);
    formToolkit.decorateFormHeading(form);
    // The XML group attaches below the LOB group and the defaults group below the XML group, so
    // these three must be built in this order. The DEL, ASC and IXF groups are all attached below
    // handleDefaultsGroup with the same offsets, so they take the same place in the layout.
    setupLobGroup();
    setupXmlGroup();
    setupDefaultsValuesGroup();
    setupDelGroup();
    setupAscGroup();    
    setupIxfGroup();
    
    formToolkit.adapt(formBody);
  }
  
  /**
   * Will set up the GUI elements of the lob group.
   */
  private void setupLobGroup() {    
    // Top group of the form, attached to the form's top edge; the XML group takes its position
    // from this group.
    this.lobGroup = new Group(formBody, SWT.SHADOW_ETCHED_OUT);    
    this.lobGroup.setText(IAManager.IMPORT_LOB_DIRECTORIES_GROUP_HEADER);    
    
    FormData lobGroupData = new FormData();
    lobGroupData.top = new FormAttachment(0,0);
    lobGroupData.left = new FormAttachment(0,10);    
    lobGroupData.width = this.defaultWidth;
    lobGroup.setLayoutData(lobGroupData);
    lobGroup.setLayout(new FormLayout());
    
    // The radio button has empty text; the caption lives in a separate SWT.WRAP label so long text
    // can wrap within the group width. The other radio buttons in the LOB, XML and defaults groups
    // follow the same pattern.
    lobInSameFileButton = this.formToolkit.createButton(lobGroup, "", SWT.RADIO); //$NON-NLS-1$
    FormData lobInSameFileButtonData = new FormData();
    lobInSameFileButtonData.top = new FormAttachment(0,7);
    lobInSameFileButtonData.left = new FormAttachment(0,7);  
    lobInSameFileButton.setLayoutData(lobInSameFileButtonData);
    lobInSameFileButton.addSelectionListener(this);
    // The same-file option starts selected. Setting the selection in code does not send a
    // Selection event in SWT, so widgetSelected does not run for this initial state.
    lobInSameFileButton.setSelection(true);
    lobInSameFileButton.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadColumnPage.lobInSameFileButton"); //$NON-NLS-1$ //$NON-NLS-2$
    
    Label lobInSameFileButtonLabel = this.formToolkit.createLabel(lobGroup, IAManager.IMPORT_LOB_LOCATED_IN_INPUT_FILE_LABEL, SWT.WRAP);
    FormData lobInSameFileButtonLabelData = new FormData();
    lobInSameFileButtonLabelData.top = new FormAttachment(lobInSameFileButton, 0, SWT.TOP);
    // The label starts 7 + 20 = 27 pixels from the left, past the radio button, and is attached to
    // the button's top so the two line up.
    lobInSameFileButtonLabelData.left = new FormAttachment(0, 7 + spacingForCheckBoxAndRadioButton); 
    lobInSameFileButtonLabelData.right = new FormAttachment(100, -7);    
    lobInSameFileButtonLabel.setLayoutData(lobInSameFileButtonLabelData);
    
    ExpertAssistantUIUtilities.delegateFocusToLabel(lobInSameFileButton, lobInSameFileButtonLabel);
    
    lobInSameDirectoryButton = formToolkit.createButton(lobGroup, "", SWT.RADIO);      //$NON-NLS-1$
    FormData lobInSameDirectoryButtonData = new FormData();
    // Each further option is attached 6 pixels below the previous label rather than the previous
    // button, so a label that wraps onto several lines pushes the next option down.
    lobInSameDirectoryButtonData.top = new FormAttachment(lobInSameFileButtonLabel, 6, SWT.BOTTOM); 
    lobInSameDirectoryButtonData.left = new FormAttachment(0, 7);      
    lobInSameDirectoryButton.setLayoutData(lobInSameDirectoryButtonData);
    lobInSameDirectoryButton.addSelectionListener(this);
    lobInSameDirectoryButton.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadColumnPage.lobInSameDirectoryButton"); //$NON-NLS-1$ //$NON-NLS-2$    
    
    Label lobInSameDirectoryButtonLabel = formToolkit.createLabel(lobGroup, IAManager.IMPORT_LOB_LOCATED_IN_SAME_DIRECTORY_LABEL, SWT.WRAP);    
    FormData lobInSameDirectoryButtonLabelData = new FormData();
    lobInSameDirectoryButtonLabelData.top = new FormAttachment(lobInSameDirectoryButton, 0, SWT.TOP);
    lobInSameDirectoryButtonLabelData.left = new FormAttachment(0, 7 + spacingForCheckBoxAndRadioButton); 
    lobInSameDirectoryButtonLabelData.right = new FormAttachment(100, -7);    
    lobInSameDirectoryButtonLabel.setLayoutData(lobInSameDirectoryButtonLabelData);
    
    ExpertAssistantUIUtilities.delegateFocusToLabel(lobInSameDirectoryButton, lobInSameDirectoryButtonLabel);    
    
    lobInDifferentDirectoryButton = formToolkit.createButton(lobGroup, "", SWT.RADIO);     //$NON-NLS-1$
    FormData lobInDifferentDirectoryButtonData = new FormData();
    lobInDifferentDirectoryButtonData.top = new FormAttachment(lobInSameDirectoryButtonLabel, 6, SWT.BOTTOM);   
    lobInDifferentDirectoryButtonData.left = new FormAttachment(0, 7);
    lobInDifferentDirectoryButton.setLayoutData(lobInDifferentDirectoryButtonData);
    lobInDifferentDirectoryButton.addSelectionListener(this);
    lobInDifferentDirectoryButton.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadColumnPage.lobInDifferentDirectoryButton"); //$NON-NLS-1$ //$NON-NLS-2$
    
    Label lobInDifferentDirectoryButtonLabel = formToolkit.createLabel(lobGroup, IAManager.IMPORT_SPECIFY_LOB_DIRECTORY_LABEL, SWT.WRAP);
    FormData lobInDifferentDirectoryButtonLabelData = new FormData();
    lobInDifferentDirectoryButtonLabelData.top = new FormAttachment(lobInDifferentDirectoryButton, 0, SWT.TOP);
    lobInDifferentDirectoryButtonLabelData.left = new FormAttachment(0, 7 + spacingForCheckBoxAndRadioButton);  
    lobInDifferentDirectoryButtonLabelData.right = new FormAttachment(100, -7);    
    lobInDifferentDirectoryButtonLabel.setLayoutData(lobInDifferentDirectoryButtonLabelData);
    
    ExpertAssistantUIUtilities.delegateFocusToLabel(lobInDifferentDirectoryButton, lobInDifferentDirectoryButtonLabel);    
    
    // The path box shows a grey placeholder and stays disabled until the different-directory
    // option is chosen. focusGained clears the placeholder, and processDirectoryPaths puts it back
    // when the box is left empty.
    lobPathTextBox = this.formToolkit.createText(lobGroup, "", SWT.BORDER); //$NON-NLS-1$
    FormData lobPathTextBoxData = new FormData();
    lobPathTextBoxData.top = new FormAttachment(lobInDifferentDirectoryButtonLabel, 6, SWT.BOTTOM);    
    lobPathTextBoxData.left = new FormAttachment(0, 7 + spacingForCheckBoxAndRadioButton);
    lobPathTextBoxData.width = this.textBoxWidth;
    lobPathTextBox.setLayoutData(lobPathTextBoxData);
    lobPathTextBox.addFocusListener(this);
    lobPathTextBox.setEnabled(false);
    lobPathTextBox.setText(IAManager.LOAD_SEPERATE_MULTIPLE_VALUES_WITH_COMMA);
    lobPathTextBox.setForeground(grey);
    lobPathTextBox.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadColumnPage.lobPathTextBox"); //$NON-NLS-1$ //$NON-NLS-2$
    
    // The error decoration sits to the left of the text box and stays hidden until
    // processDirectoryPaths finds a path that does not validate.
    lobPathsErrorDecorator = new ControlDecoration(lobPathTextBox, SWT.LEFT);
    lobPathsErrorDecorator.setImage(this.errorDecorationImage);
    // hide this decoration
    lobPathsErrorDecorator.hide();
    
    lobPathButton = formToolkit.createButton(lobGroup, IAManager.IMPORT_BROWSE_LABEL, SWT.PUSH);    
    FormData lobPathButtonData = new FormData();
    lobPathButtonData.top = new FormAttachment(lobPathTextBox, 0, SWT.TOP);
    lobPathButtonData.left = new FormAttachment(lobPathTextBox, 7, SWT.RIGHT);
    // The browse button is attached to the group's bottom edge, and that attachment is what fixes
    // the height of the LOB group.
    lobPathButtonData.bottom = new FormAttachment(100, -7);    
    lobPathButton.setLayoutData(lobPathButtonData);
    lobPathButton.setToolTipText(IAManager.IMPORT_BROWSE_FOR_DIRECTORIES_TOOLTIP);    
    lobPathButton.addListener(SWT.Selection,new Listener() {
      public void handleEvent(Event event) {
        // A null result leaves the box and the model untouched, so nothing happens when the
        // directory picker is closed without a choice.
        String newDirectoryPath = LUWAdminCommandUtilities.getDirectoryPathFromDirectoryStructure(
            null, form.getShell(), command);        
        if (newDirectoryPath != null) {          
          // A real entry already in the box is kept and the new directory appended after ", ", the
          // separator the comma-list parser later splits on; the placeholder is replaced instead.
          // Picking "/b" when the box holds "/a" gives "/a, /b".
          if (!lobPathTextBox.getText().equals(IAManager.LOAD_SEPERATE_MULTIPLE_VALUES_WITH_COMMA)) {
            newDirectoryPath = lobPathTextBox.getText() + ", " + newDirectoryPath; //$NON-NLS-1$
          }
          lobPathTextBox.setText(newDirectoryPath);
          lobPathTextBox.setForeground(systemForegroundColor);
          // Passing true shows the hover text at once, so an invalid pick is reported right after
          // browsing.
          processDirectoryPaths(lobPathTextBox, true);
        }
      }
    });
    // Disabled to match the disabled text box until the different-directory option is selected.
    lobPathButton.setEnabled(false);
    lobPathButton.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadColumnPage.lobPathButton"); //$NON-NLS-1$ //$NON-NLS-2$
    
    formToolkit.adapt(lobGroup);
  }
  
  /**
   * Will set up the GUI elements of the xml group.
   */
  private void setupXmlGroup() {
    xmlGroup = new Group(formBody, SWT.SHADOW_ETCHED_OUT);
    xmlGroup.setLayout(new FormLayout());
    xmlGroup.setText(IAManager.IMPORT_XML_DIRECTORIES_GROUP_HEADER);
    
    FormData xmlGroupData = new FormData();
    // Attached 6 pixels below the LOB group, so setupLobGroup must have run first.
    xmlGroupData.top = new FormAttachment(lobGroup, 6, SWT.BOTTOM);    
    xmlGroupData.left = new FormAttachment(0, 10);    
    xmlGroupData.width = this.defaultWidth;
    xmlGroup.setLayoutData(xmlGroupData);
    
    xmlInSameDirectoryButton = formToolkit.createButton(xmlGroup, "", SWT.RADIO);    //$NON-NLS-1$
    FormData xmlInSameDirectoryButtonData = new FormData();
    xmlInSameDirectoryButtonData.top = new FormAttachment(0, 7);        
    xmlInSameDirectoryButtonData.left = new FormAttachment(0, 7);      
    xmlInSameDirectoryButton.setLayoutData(xmlInSameDirectoryButtonData);
    xmlInSameDirectoryButton.addSelectionListener(this);
    // The XML same-directory option starts selected; as with the LOB group, setting it in code
    // fires no handler.
    xmlInSameDirectoryButton.setSelection(true);
    xmlInSameDirectoryButton.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadColumnPage.xmlInSameDirectoryButton"); //$NON-NLS-1$ //$NON-NLS-2$
    
    Label xmlInSameDirectoryButtonLabel = formToolkit.createLabel(xmlGroup, IAManager.IMPORT_XML_LOCATED_IN_INPUT_FILE_LABEL, SWT.WRAP);
    FormData xmlInSameDirectoryButtonLabelData = new FormData();
    xmlInSameDirectoryButtonLabelData.top = new FormAttachment(xmlInSameDirectoryButton, 0, SWT.TOP);
    xmlInSameDirectoryButtonLabelData.left = new FormAttachment(0, 7 + spacingForCheckBoxAndRadioButton);  
    xmlInSameDirectoryButtonLabelData.right = new FormAttachment(100, -7);
    xmlInSameDirectoryButtonLabel.setLayoutData(xmlInSameDirectoryButtonLabelData);
    
    ExpertAssistantUIUtilities.delegateFocusToLabel(xmlInSameDirectoryButton, xmlInSameDirectoryButtonLabel);
    
    xmlInDifferentDirectoryButton = formToolkit.createButton(xmlGroup, "", SWT.RADIO);    //$NON-NLS-1$
    FormData xmlInDifferentDirectoryButtonData = new FormData();
    xmlInDifferentDirectoryButtonData.top = new FormAttachment(xmlInSameDirectoryButtonLabel, 6, SWT.BOTTOM);
    xmlInDifferentDirectoryButtonData.left = new FormAttachment(0, 7);
    xmlInDifferentDirectoryButton.setLayoutData(xmlInDifferentDirectoryButtonData);
    xmlInDifferentDirectoryButton.addSelectionListener(this);
    xmlInDifferentDirectoryButton.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadColumnPage.xmlInDifferentDirectoryButton"); //$NON-NLS-1$ //$NON-NLS-2$
    
    Label xmlInDifferentDirectoryButtonLabel = formToolkit.createLabel(xmlGroup, IAManager.IMPORT_SPECIFY_XML_DIRECTORY_LABEL, SWT.WRAP);
    FormData xmlInDifferentDirectoryButtonLabelData = new FormData();
    xmlInDifferentDirectoryButtonLabelData.top = new FormAttachment(xmlInDifferentDirectoryButton, 0, SWT.TOP);
    xmlInDifferentDirectoryButtonLabelData.left = new FormAttachment(0, 7 + spacingForCheckBoxAndRadioButton);
    xmlInDifferentDirectoryButtonLabelData.right = new FormAttachment(100, -7);
    xmlInDifferentDirectoryButtonLabel.setLayoutData(xmlInDifferentDirectoryButtonLabelData);
    
    ExpertAssistantUIUtilities.delegateFocusToLabel(xmlInDifferentDirectoryButton, xmlInDifferentDirectoryButtonLabel);
    
    // Same placeholder, grey colour and disabled start as the LOB path box, and handled by the
    // same focus listeners.
    xmlPathTextBox = this.formToolkit.createText(xmlGroup, "", SWT.BORDER); //$NON-NLS-1$
    FormData xmlPathTextBoxData = new FormData();
    xmlPathTextBoxData.top = new FormAttachment(xmlInDifferentDirectoryButtonLabel, 6, SWT.BOTTOM);    
    xmlPathTextBoxData.left = new FormAttachment(0, 7 + spacingForCheckBoxAndRadioButton);
    xmlPathTextBoxData.width = this.textBoxWidth;
    xmlPathTextBox.setLayoutData(xmlPathTextBoxData);
    xmlPathTextBox.addFocusListener(this);
    xmlPathTextBox.setEnabled(false);
    xmlPathTextBox.setText(IAManager.LOAD_SEPERATE_MULTIPLE_VALUES_WITH_COMMA);
    xmlPathTextBox.setForeground(grey);
    xmlPathTextBox.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadColumnPage.xmlPathTextBox"); //$NON-NLS-1$ //$NON-NLS-2$
    
    xmlPathsErrorDecorator = new ControlDecoration(xmlPathTextBox, SWT.LEFT);
    xmlPathsErrorDecorator.setImage(errorDecorationImage);
    // hide this decoration
    xmlPathsErrorDecorator.hide();
    
    xmlPathButton = formToolkit.createButton(xmlGroup, IAManager.IMPORT_BROWSE_LABEL, SWT.PUSH);
    FormData xmlPathButtonData = new FormData();
    xmlPathButtonData.top = new FormAttachment(xmlPathTextBox, 0, SWT.TOP);
    xmlPathButtonData.left = new FormAttachment(xmlPathTextBox, 7, SWT.RIGHT);
    xmlPathButtonData.bottom = new FormAttachment(100, -7);    
    xmlPathButton.setLayoutData(xmlPathButtonData);
    xmlPathButton.setToolTipText(IAManager.IMPORT_BROWSE_FOR_DIRECTORIES_TOOLTIP);    
    
    xmlPathButton.addListener(SWT.Selection, new Listener() {
      public void handleEvent(Event event) {
        // Mirrors the LOB browse handler: a null result is ignored, existing entries are kept with
        // ", " and the placeholder is replaced.
        String newDirectoryPath = LUWAdminCommandUtilities.getDirectoryPathFromDirectoryStructure(null, form.getShell(), command);
        if (newDirectoryPath != null) { 
          if (!xmlPathTextBox.getText().equals(IAManager.LOAD_SEPERATE_MULTIPLE_VALUES_WITH_COMMA)) {
            newDirectoryPath = xmlPathTextBox.getText() + ", " + newDirectoryPath; //$NON-NLS-1$
          }
          xmlPathTextBox.setText(newDirectoryPath);
          xmlPathTextBox.setForeground(systemForegroundColor);
          processDirectoryPaths(xmlPathTextBox, true);
        }
      }
    });
    
    xmlPathButton.setEnabled(false);
    xmlPathButton.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadColumnPage.xmlPathButton"); //$NON-NLS-1$ //$NON-NLS-2$
    
    formToolkit.adapt(xmlGroup);
  }
  
  /**
   * Protected, so a subclass can override how the default-values group is built; the DEL, ASC and
   * IXF groups all attach to handleDefaultsGroup, so a replacement must still assign that field.
   */
  protected void setupDefaultsValuesGroup() {
    // set up the default values group
    handleDefaultsGroup = this.formToolkit.createGroup(formBody, IAManager.IMPORT_DEFAULT_VALUES_GROUP_HEADER);    
    FormData handelDefaultsGroupData = new FormData();
    // Attached below the XML group, which therefore has to exist when this method runs.
    handelDefaultsGroupData.top = new FormAttachment(xmlGroup, 6, SWT.BOTTOM);    
    handelDefaultsGroupData.left = new FormAttachment(0, 10);    
    handelDefaultsGroupData.width = this.defaultWidth;
    handleDefaultsGroup.setLayoutData(handelDefaultsGroupData);
    handleDefaultsGroup.setLayout(new FormLayout());
    
    // The options sit in a nested composite inset 7 pixels from every edge of the group, so they
    // can be treated as one block.
    useDefaultsWidgetsContainer = this.formToolkit.createComposite(handleDefaultsGroup, SWT.SHADOW_ETCHED_IN);    
    useDefaultsWidgetsContainer.setLayout(new FormLayout());
    FormData buttonContainerData = new FormData();
    buttonContainerData.top = new FormAttachment(0,7);
    buttonContainerData.left = new FormAttachment(0,7);
    buttonContainerData.right = new FormAttachment(100, -7);
    buttonContainerData.bottom = new FormAttachment(100, -7);
    useDefaultsWidgetsContainer.setLayoutData(buttonContainerData); 
    
    FormText usingDefaultsLabel = ExpertAssistantUIUtilities.createFormText(this.formToolkit,
        useDefaultsWidgetsContainer, IAManager.IMPORT_USE_DEFAULTS_OPTIONS_LABEL, SWT.WRAP);
    
    FormData usingDefaultsLabelData = new FormData();
    usingDefaultsLabelData.top = new FormAttachment(0, 0);
    usingDefaultsLabelData.left = new FormAttachment(0, 0);
    usingDefaultsLabelData.right = new FormAttachment(100, 0);
    usingDefaultsLabel.setLayoutData(usingDefaultsLabelData);
    
    Composite container = this.formToolkit.createComposite(useDefaultsWidgetsContainer, SWT.SHADOW_ETCHED_IN);
    container.setLayout(new FormLayout());
    
    FormData containerData = new FormData();
    containerData.top = new FormAttachment(usingDefaultsLabel, 6, SWT.BOTTOM);
    containerData.left = new FormAttachment(0,7);
    containerData.right = new FormAttachment(100, -7);
    containerData.bottom = new FormAttachment(100, -7);    
    container.setLayoutData(containerData);
    
    // Null-or-reject starts selected; its handler removes the USE_DEFAULTS modifier, while the
    // other radio button adds it.
    loadWithNullButton = this.formToolkit.createButton(container, "", SWT.RADIO);    //$NON-NLS-1$
    FormData defaultCommitOptionButtonData = new FormData();
    defaultCommitOptionButtonData.top = new FormAttachment(0, 0);        
    defaultCommitOptionButtonData.left = new FormAttachment(0, 0);          
    loadWithNullButton.setLayoutData(defaultCommitOptionButtonData);
    loadWithNullButton.addSelectionListener(this);
    loadWithNullButton.setSelection(true);
    loadWithNullButton.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadColumnPage.loadWithNullButton"); //$NON-NLS-1$ //$NON-NLS-2$
    
    Label loadWithNullButtonLabel = formToolkit.createLabel(container, IAManager.IMPORT_LOAD_NULL_OR_REJECT_ROW_LABEL, SWT.WRAP);    
    FormData loadWithNullButtonLabelData = new FormData();
    loadWithNullButtonLabelData.top = new FormAttachment(loadWithNullButton, 0, SWT.TOP);
    // Offset is only 20 here because the enclosing container is already inset by 7 pixels.
    loadWithNullButtonLabelData.left = new FormAttachment(0, spacingForCheckBoxAndRadioButton);  
    loadWithNullButtonLabelData.right = new FormAttachment(100, -7);
    loadWithNullButtonLabel.setLayoutData(loadWithNullButtonLabelData);
    
    ExpertAssistantUIUtilities.delegateFocusToLabel(loadWithNullButton, loadWithNullButtonLabel);      
    
    useDefaultsButton = this.formToolkit.createButton(container, "", SWT.RADIO);   //$NON-NLS-1$
    FormData useDefaultsButtonData = new FormData();
    useDefaultsButtonData.top = new FormAttachment(loadWithNullButtonLabel, 6, SWT.BOTTOM);              
    useDefaultsButtonData.left = new FormAttachment(0, 0);            
    useDefaultsButton.setLayoutData(useDefaultsButtonData);
    useDefaultsButton.addSelectionListener(this);
    useDefaultsButton.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadColumnPage.useDefaultsButton"); //$NON-NLS-1$ //$NON-NLS-2$
    
    useDefaultsButtonLabel  = formToolkit.createLabel(container, IAManager.IMPORT_INPUT_DEFAULTS_FOR_ROW_DATA_MISSING_LABEL, SWT.WRAP);
    FormData useDefaultsButtonLabelData = new FormData();
    
    useDefaultsButtonLabelData.top = new FormAttachment(useDefaultsButton, 0, SWT.TOP);
    useDefaultsButtonLabelData.left = new FormAttachment(0, spacingForCheckBoxAndRadioButton);
    useDefaultsButtonLabelData.right = new FormAttachment(100, -7);
    useDefaultsButtonLabel.setLayoutData(useDefaultsButtonLabelData);
    ExpertAssistantUIUtilities.delegateFocusToLabel(useDefaultsButton, useDefaultsButtonLabel);
    
    formToolkit.adapt(useDefaultsWidgetsContainer);
    formToolkit.adapt(handleDefaultsGroup);
  }
  
  /**
   * Will set up the GUI elements of the del tab.
   */
  private void setupDelGroup() {
    // The group uses a two-column GridLayout: createTable gives the table a vertical span of 2 in
    // the first column so the two move buttons stack beside it in the second.
    delGroup = new Group(formBody, SWT.SHADOW_ETCHED_OUT);    
    FormData delGroupData = new FormData();
    delGroupData.top = new FormAttachment(handleDefaultsGroup, 6, SWT.BOTTOM);
    delGroupData.left = new FormAttachment(0,10);
    delGroupData.width = defaultWidth;
    delGroup.setLayoutData(delGroupData);
    
    GridLayout delGroupLayout = new GridLayout();
    delGroupLayout.numColumns = 2;
    delGroup.setLayout(delGroupLayout);
    delGroup.setText(IAManager.IMPORT_DEL_MAPPING_INPUT_TO_TARGET_GROUP_HEADER);
    
    FormText specifyDelTableColumnInformationLabel = ExpertAssistantUIUtilities.createFormText(this.formToolkit,
        this.delGroup, IAManager.IMPORT_DEL_MAPPING_INPUT_TO_TARGET_INSTRUCTIONS_LABEL, SWT.WRAP);    

    GridData specifyDelTableColumnInformationLabelData = new GridData();    
    specifyDelTableColumnInformationLabelData.horizontalSpan = 2;
    // A width hint lets the FormText wrap inside the group instead of stretching it; 600 - 7 = 593
    // pixels.
    specifyDelTableColumnInformationLabelData.widthHint = this.defaultWidth - 7;
    specifyDelTableColumnInformationLabel.setLayoutData(specifyDelTableColumnInformationLabelData);
    
    Composite radioButtonComposite = this.formToolkit.createComposite(delGroup);
    GridData radioButtonCompositeData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
    radioButtonCompositeData.horizontalIndent = 0;
    radioButtonCompositeData.horizontalSpan = 2;
    radioButtonComposite.setLayoutData(radioButtonCompositeData);
    
    GridLayout radioButtonCompositeLayout = new GridLayout();
    radioButtonCompositeLayout.numColumns = 2;
    radioButtonComposite.setLayout(radioButtonCompositeLayout);
    
    this.delDefaultButton = this.formToolkit.createButton(radioButtonComposite, IAManager.IMPORT_DEL_USE_DEFAULT_MAPPING,
        SWT.RADIO);    
    GridData delDefaultButtonData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
    delDefaultButtonData.horizontalIndent = 5;
    delDefaultButtonData.horizontalSpan = 2;
    delDefaultButton.setLayoutData(delDefaultButtonData);
    // Default mapping starts selected, which is why the table is disabled at the end of this
    // method and the move buttons start disabled in createTable.
    delDefaultButton.setSelection(true);
    delDefaultButton.addSelectionListener(this);
    delDefaultButton.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadColumnPage.delDefaultButton"); //$NON-NLS-1$ //$NON-NLS-2$
    
    this.delMapColumnPositionButton = this.formToolkit.createButton(radioButtonComposite, 
        IAManager.IMPORT_DEL_MAPPING_TO_TARGET_LABEL,SWT.RADIO);
    GridData delMapColumnPositionButtonData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
    delMapColumnPositionButtonData.horizontalIndent = 5;
    delMapColumnPositionButtonData.horizontalSpan = 2;
    delMapColumnPositionButton.setLayoutData(delMapColumnPositionButtonData);
    delMapColumnPositionButton.addSelectionListener(this);
    delMapColumnPositionButton.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadColumnPage.delMapColumnPositionButton"); //$NON-NLS-1$ //$NON-NLS-2$
    
    // SWT.CHECK gives each row a check box that decides whether the row takes part in the mapping;
    // unchecked rows are skipped when the model is rebuilt.
    delColumnMappingTable = new Table(delGroup, SWT.CHECK | SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.VIRTUAL); 
    delColumnMappingTable.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadColumnPage.delColumnMappingTable"); //$NON-NLS-1$ //$NON-NLS-2$

    delMoveUpButton = formToolkit.createButton(delGroup, IAManager.IMPORT_MOVE_UP_BUTTON_LABEL, SWT.PUSH);
    delMoveUpButton.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadColumnPage.delMoveUpButton"); //$NON-NLS-1$ //$NON-NLS-2$
    delMoveDownButton = formToolkit.createButton(delGroup, IAManager.IMPORT_MOVE_DOWN_BUTTON_LABEL, SWT.PUSH);
    delMoveDownButton.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadColumnPage.delMoveDownButton"); //$NON-NLS-1$ //$NON-NLS-2$
    // Two columns of 225 pixels fill the 450-pixel table width: the input position, which the user
    // edits, and the target column name.
    createTable(delColumnMappingTable, delMoveUpButton, delMoveDownButton, this.delColumnWidth, 
        new String[] {IAManager.IMPORT_DEL_INPUT_POSITION_COLUMN_HEADER, IAManager.IMPORT_TARGET_MAPPING_COLUMN_HEADER});
    
    // Fills one row per target column and installs the listener that opens an editor on the
    // position cell.
    generateDelMappingTable();    
    
    // Disabled to match the default mapping chosen above; selecting the position option enables it
    // again.
    delColumnMappingTable.setEnabled(false);
    formToolkit.adapt(delGroup);
  }
  
  /**
   * Will set up the GUI elements of the asc tab.
   */
  private void setupAscGroup() {
    ascGroup = new Group(formBody, SWT.SHADOW_ETCHED_OUT);    
    FormData ascGroupData = new FormData();
    // Same attachment as the DEL and IXF groups.
    ascGroupData.top = new FormAttachment(handleDefaultsGroup, 6, SWT.BOTTOM);
    ascGroupData.left = new FormAttachment(0,10);
    ascGroupData.width = defaultWidth;
    ascGroup.setLayoutData(ascGroupData);
    
    // setup Asc Group
    GridLayout ascGroupLayout = new GridLayout();
    ascGroupLayout.numColumns = 2;
    ascGroup.setLayout(ascGroupLayout);
    ascGroup.setText(IAManager.IMPORT_ASC_MAPPING_INPUT_TO_TARGET_GROUP_HEADER);    
    
    FormText selectColumnLabel = ExpertAssistantUIUtilities.createFormText(this.formToolkit,
        this.ascGroup, IAManager.IMPORT_ASC_MAPPING_INPUT_TO_TARGET_COLUMN_INSTRUCTION_LABEL, SWT.WRAP);    
    
    GridData selectColumnLabelData = new GridData();    
    selectColumnLabelData.horizontalSpan = 2;
    selectColumnLabelData.widthHint = this.defaultWidth - 7;
    selectColumnLabel.setLayoutData(selectColumnLabelData);
    
    ascColumnMappingTable = new Table(ascGroup, SWT.CHECK | SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.VIRTUAL);
    ascColumnMappingTable.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadColumnPage.ascColumnMappingTable"); //$NON-NLS-1$ //$NON-NLS-2$

    ascMoveUpButton = formToolkit.createButton(ascGroup, IAManager.IMPORT_MOVE_UP_BUTTON_LABEL, SWT.PUSH);
    ascMoveUpButton.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadColumnPage.ascMoveUpButton"); //$NON-NLS-1$ //$NON-NLS-2$
    ascMoveDownButton = formToolkit.createButton(ascGroup, IAManager.IMPORT_MOVE_DOWN_BUTTON_LABEL, SWT.PUSH);    
    ascMoveDownButton.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadColumnPage.ascMoveDownButton"); //$NON-NLS-1$ //$NON-NLS-2$
    // Four columns of 112 pixels, 448 in all: start position, end position, null indicator and
    // target column name. The ASC table has no default-mapping option and is not disabled here.
    createTable(ascColumnMappingTable, ascMoveUpButton, ascMoveDownButton, ascColumnWidth, 
        new String[] {IAManager.IMPORT_START_POSITION_COLUMN_LABEL, IAManager.IMPORT_END_POSITION_COLUMN_LABEL, IAManager.IMPORT_NULL_INDICATOR_COLUMN_LABEL, IAManager.IMPORT_TARGET_NAME_COLUMN_LABEL});    
    
    // Fills the rows with empty positions and error icons, and installs the selection and
    // cell-editing listeners.
    generateASCMappingTable();
    formToolkit.adapt(ascGroup);
  }
  
  /**
   * Will set up the GUI elements of the ixf tab.
   */
  private void setupIxfGroup() {
    ixfGroup = new Group(formBody, SWT.SHADOW_ETCHED_OUT);    
    FormData ixfGroupData = new FormData();
    ixfGroupData.top = new FormAttachment(handleDefaultsGroup, 6, SWT.BOTTOM);
    ixfGroupData.left = new FormAttachment(0,10);
    ixfGroupData.width = defaultWidth;
    ixfGroup.setLayoutData(ixfGroupData);
    
    GridLayout ixfGroupLayout = new GridLayout();
    ixfGroupLayout.numColumns = 2;
    ixfGroup.setLayout(ixfGroupLayout);
    ixfGroup.setText(IAManager.IMPORT_IXF_MAPPING_INPUT_TO_TARGET_GROUP_HEADER);

    FormText specifyIXFTableColumnLabel = ExpertAssistantUIUtilities.createFormText(this.formToolkit,
        this.ixfGroup, IAManager.IMPORT_IXF_MAPPING_INPUT_TO_TARGET_INSTRUCTIONS_LABEL, SWT.WRAP);
    GridData specifyIXFTableColumnLabelData = new GridData();    
    specifyIXFTableColumnLabelData.widthHint = this.defaultWidth - 7;
    specifyIXFTableColumnLabelData.horizontalSpan = 2;        
    specifyIXFTableColumnLabel.setLayoutData(specifyIXFTableColumnLabelData);
    
    Composite buttonGroup = this.formToolkit.createComposite(this.ixfGroup);
    GridLayout buttonGroupLayout = new GridLayout();
    buttonGroupLayout.numColumns = 2;
    buttonGroup.setLayout(buttonGroupLayout);
    GridData buttonGroupData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
    buttonGroupData.horizontalSpan = 2;
    buttonGroup.setLayoutData(buttonGroupData);
    
    // The three IXF radio buttons are created here and laid out by setupCommonGroup, which also
    // selects the default one and registers the selection listeners.
    this.ixfDefaultButton = formToolkit.createButton(buttonGroup, IAManager.IMPORT_IXF_USE_DEFAULT_MAPPING,
        SWT.RADIO);
    this.ixfDefaultButton.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadColumnPage.ixfDefaultButton"); //$NON-NLS-1$ //$NON-NLS-2$
    this.ixfMapColumnNameButton = formToolkit.createButton(buttonGroup,
          IAManager.IMPORT_DEL_MAPPING_INPUT_COLUMN_NAME_TO_TARGET_LABEL, SWT.RADIO);
    this.ixfMapColumnNameButton.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadColumnPage.ixfMapColumnNameButton"); //$NON-NLS-1$ //$NON-NLS-2$
    this.ixfMapColumnPositionButton = formToolkit.createButton(buttonGroup,
              IAManager.IMPORT_DEL_MAPPING_INPUT_COLUMN_POSITION_TO_TARGET_LABEL, SWT.RADIO);    
    this.ixfMapColumnPositionButton.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadColumnPage.ixfMapColumnPositionButton"); //$NON-NLS-1$ //$NON-NLS-2$
    
    setupCommonGroup(buttonGroup, this.ixfDefaultButton, this.ixfMapColumnNameButton, this.ixfMapColumnPositionButton);    
    
    // Built with the same check-box table style as the DEL table.
    ixfColumnMappingTable = new Table(ixfGroup, SWT.CHECK | SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.VIRTUAL);    
    ixfColumnMappingTable.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadColumnPage.ixfColumnMappingTable"); //$NON-NLS-1$ //$NON-NLS-2$
    
    ixfMoveUpButton = formToolkit.createButton(ixfGroup, IAManager.IMPORT_MOVE_UP_BUTTON_LABEL, SWT.PUSH);    
    ixfMoveUpButton.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadColumnPage.ixfMoveUpButton"); //$NON-NLS-1$ //$NON-NLS-2$
    ixfMoveDownButton = formToolkit.createButton(ixfGroup, IAManager.IMPORT_MOVE_DOWN_BUTTON_LABEL, SWT.PUSH);    
    ixfMoveDownButton.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadColumnPage.ixfMoveDownButton"); //$NON-NLS-1$ //$NON-NLS-2$
    createTable(ixfColumnMappingTable, ixfMoveUpButton, ixfMoveDownButton, this.ixfColumnWidth, 
        new String[] {IAManager.IMPORT_IXF_INPUT_POSITION_COLUMN_HEADER, IAManager.IMPORT_INPUT_NAME_COLUMN_HEADER, IAManager.IMPORT_TARGET_MAPPING_COLUMN_HEADER});
    
    // Reads the input file's column names through getInputFileColumnNames, so the subclass's
    // getFileName is already called during fillBody.
    generateIXFMappingTable();
    // Starts disabled to match the default IXF mapping selected by setupCommonGroup.
    ixfColumnMappingTable.setEnabled(false);
    formToolkit.adapt(ixfGroup);
  }
  
  /**
   * Will set up the common options for mapping by name or position.
   * @param group - the group to set up
   * @param defaultButton - the indicator if default method is choosen
   * @param mapUsingNameButton - the indicator if method n is choosen
   * @param mapUsingPositionButton - the indicator if method p is choosen
   */
  protected void setupCommonGroup(Composite group, Button defaultButton, Button mapUsingNameButton, Button mapUsingPositionButton) {              
    // Each radio button spans both columns of the two-column composite, so the options stack
    // vertically with a 5-pixel indent.
    GridData defaultButtonData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
    defaultButtonData.horizontalIndent = 5;
    defaultButtonData.horizontalSpan = 2;
    defaultButton.setLayoutData(defaultButtonData);
    // The default option is selected in code, which sends no event, so the table and move buttons
    // keep the disabled state set when they were created.
    defaultButton.setSelection(true);
    defaultButton.addSelectionListener(this);            
    
    GridData mapUsingNameButtonData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
    mapUsingNameButtonData.horizontalIndent = 5;
    mapUsingNameButtonData.horizontalSpan = 2;
    mapUsingNameButton.setLayoutData(mapUsingNameButtonData);
    mapUsingNameButton.addSelectionListener(this);
    
    GridData mapUsingPositionButtonData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
    mapUsingPositionButtonData.horizontalIndent = 5;
    mapUsingPositionButtonData.horizontalSpan = 2;
    mapUsingPositionButton.setLayoutData(mapUsingPositionButtonData);
    mapUsingPositionButton.addSelectionListener(this);
  }
  
  /**
   * Default selection events, such as pressing Enter on a button, are deliberately ignored.
   */
  public void widgetDefaultSelected(SelectionEvent event) {   
    // do nothing
  }

  /**
   * Radio buttons in SWT send a Selection event when they are deselected as well as when selected,
   * so each branch below checks getSelection before changing the model.
   */
  public void widgetSelected(SelectionEvent event) {    
    Control control = (Control) event.widget;
    Button button = null;
    if (control instanceof Button) {
      button = (Button) control;      
    }
    if (button != null) {
      if (button.equals(this.loadWithNullButton)) {
        if (this.loadWithNullButton.getSelection()) {
          // Choosing null-or-reject removes the USE_DEFAULTS key from the generic modifier map.
          this.importLoadCommonFeatures.getModifiersGeneric().removeKey(LUWImportLoadGenericModifierConstant.USE_DEFAULTS.getLiteral());          
        }
      }
      if (button.equals(this.useDefaultsButton)) {
        if (this.useDefaultsButton.getSelection()) {
          // Choosing the defaults option adds USE_DEFAULTS as a key with a null value; only the
          // presence of the key is used here.
          this.importLoadCommonFeatures.getModifiersGeneric().put(LUWImportLoadGenericModifierConstant.USE_DEFAULTS.getLiteral(), null);          
        }
      }      
      if (button.equals(this.xmlInDifferentDirectoryButton)) {
        if (this.xmlInDifferentDirectoryButton.getSelection()) {
          // The model's XML paths are cleared when the same-directory option is chosen, so
          // re-processing a path still in the box puts its valid entries back. Passing false keeps
          // the hover text hidden while the user is only switching options.
          if (!this.xmlPathTextBox.getText().trim().equals(IAManager.LOAD_SEPERATE_MULTIPLE_VALUES_WITH_COMMA)) { // previously entered path is still hanging around
            this.processDirectoryPaths(this.xmlPathTextBox, false);        
          }      
          this.xmlPathTextBox.setEnabled(true);
          this.xmlPathButton.setEnabled(true);
        }
      }
      if (button.equals(this.xmlInSameDirectoryButton)) {
        if (this.xmlInSameDirectoryButton.getSelection()) {
          // Returning to the same-directory option drops every stored XML path from the model, and
          // hiding the decorator clears any earlier error mark.
          if (this.importLoadCommonFeatures.getXmlPaths().size() != 0) {
            LUWGenericCommandModelHelper.removeModelMultiplicityFeatureValue(importLoadCommonFeatures,
                LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadCommonFeatures_XmlPaths(), 
                importLoadCommonFeatures.getXmlPaths());            
          }            
          this.xmlPathTextBox.setEnabled(false);
          this.xmlPathButton.setEnabled(false);
          xmlPathsErrorDecorator.hide();
        }
      }
      if (button.equals(this.lobInDifferentDirectoryButton)) {
        if (this.lobInDifferentDirectoryButton.getSelection()) {
          // Re-validates a previously typed LOB path list, as the XML branch does, but compares
          // without trimming.
          if (!this.lobPathTextBox.getText().equals(IAManager.LOAD_SEPERATE_MULTIPLE_VALUES_WITH_COMMA)) {
            this.processDirectoryPaths(this.lobPathTextBox, false);
          }          
          this.lobPathTextBox.setEnabled(true);
          this.lobPathButton.setEnabled(true);
          // The different-directory choice removes the LOBS_IN_FILE modifier.
          this.importLoadCommonFeatures.getModifiersGeneric().removeKey(LUWImportLoadGenericModifierConstant.LOBS_IN_FILE.getLiteral());
        }
      }
      if (button.equals(this.lobInSameDirectoryButton)) {
        if (this.lobInSameDirectoryButton.getSelection()) {
          // Stored LOB paths are dropped before the LOBS_IN_FILE modifier is put with a null value
          // for this option.
          if (this.importLoadCommonFeatures.getLobPaths().size() != 0) {
            LUWGenericCommandModelHelper.removeModelMultiplicityFeatureValue(importLoadCommonFeatures,
                LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadCommonFeatures_LobPaths(), 
                importLoadCommonFeatures.getLobPaths());            
          }            
          this.lobPathTextBox.setEnabled(false);
          this.lobPathButton.setEnabled(false);
          this.importLoadCommonFeatures.getModifiersGeneric().put(LUWImportLoadGenericModifierConstant.LOBS_IN_FILE.getLiteral(), null);
          this.lobPathsErrorDecorator.hide();
        }
      }
      if (button.equals(this.lobInSameFileButton)) {        
        if (this.lobInSameFileButton.getSelection()) {
          // The same-file option clears the LOB paths and removes LOBS_IN_FILE, so the model then
          // holds neither.
          if (this.importLoadCommonFeatures.getLobPaths().size() != 0) {
            LUWGenericCommandModelHelper.removeModelMultiplicityFeatureValue(importLoadCommonFeatures,
                LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadCommonFeatures_LobPaths(), 
                importLoadCommonFeatures.getLobPaths());            
          }            
          this.lobPathTextBox.setEnabled(false);
          this.lobPathButton.setEnabled(false);  
          this.importLoadCommonFeatures.getModifiersGeneric().removeKey(LUWImportLoadGenericModifierConstant.LOBS_IN_FILE.getLiteral());
          this.lobPathsErrorDecorator.hide();
        }
      }
            
      // handle del button
      if (button.equals(delDefaultButton)) {
        // Default DEL mapping: the table and both move buttons are disabled, the DEL type is set
        // to DEFAULT, and every error icon in the position column is cleared.
        if (this.delDefaultButton.getSelection()) {
          this.delMoveDownButton.setEnabled(false);
          this.delMoveUpButton.setEnabled(false);
          this.delColumnMappingTable.setEnabled(false);
          
          LUWGenericCommandModelHelper.setModelSingleFeatureValue(this.importLoadCommonFeatures.getMethod().getDelColumnDetails(),
              LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadDelMethodColumnDetails_DelType(), LUWImportLoadMethodTypeEnum.DEFAULT);
          addRemoveErrorIcon(delColumnMappingTable, 0, false);
        }
      } else if (button.equals(delMapColumnPositionButton)) {
        if (this.delMapColumnPositionButton.getSelection()) {
          // Position mapping enables the move buttons according to the current row selection, sets
          // the type to P, marks checked rows whose position is still empty, and then writes the
          // table into the model.
          enableDisableMoveButtons(this.delColumnMappingTable, this.delMoveUpButton, this.delMoveDownButton);
          delColumnMappingTable.setEnabled(true);
          LUWGenericCommandModelHelper.setModelSingleFeatureValue(importLoadCommonFeatures.getMethod().getDelColumnDetails(),
              LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadDelMethodColumnDetails_DelType(), LUWImportLoadMethodTypeEnum.P);
          this.addRemoveErrorIcon(this.delColumnMappingTable, 0, true);
          // set up model with the values from the table
          updateDelCommand();          
        }
      }
      // handle ixf button
      else if (button.equals(ixfDefaultButton)) {
        // Default IXF mapping clears the error icons in both the position and the input-name
        // column, because either one may have been marked before.
        if (this.ixfDefaultButton.getSelection()) {
          this.ixfMoveDownButton.setEnabled(false);
          this.ixfMoveUpButton.setEnabled(false);
          this.ixfColumnMappingTable.setEnabled(false);
          // set up model
          LUWGenericCommandModelHelper.setModelSingleFeatureValue(importLoadCommonFeatures.getMethod().getIxfColumnDetails(),
              LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadIxfMethodColumnDetails_IxfType(), LUWImportLoadMethodTypeEnum.DEFAULT);
          addRemoveErrorIcon(ixfColumnMappingTable, 0, false);
          addRemoveErrorIcon(ixfColumnMappingTable, 1, false);
        }
      } else if (button.equals(ixfMapColumnPositionButton)) {
        // Position mapping marks empty position cells and clears the name column, so only the
        // column that can be edited carries icons.
        if (this.ixfMapColumnPositionButton.getSelection()) {
          enableDisableMoveButtons(this.ixfColumnMappingTable, this.ixfMoveUpButton, this.ixfMoveDownButton);
          this.ixfColumnMappingTable.setEnabled(true);
          // set up model          
          LUWGenericCommandModelHelper.setModelSingleFeatureValue(importLoadCommonFeatures.getMethod().getIxfColumnDetails(),
              LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadIxfMethodColumnDetails_IxfType(), LUWImportLoadMethodTypeEnum.P);
          this.addRemoveErrorIcon(this.ixfColumnMappingTable, 0, true);
          this.addRemoveErrorIcon(this.ixfColumnMappingTable, 1, false);
          // set up model with the values from the table
          updateIxfCommand();
        }
      } else if (button.equals(ixfMapColumnNameButton)) {
        // Name mapping is the reverse: error icons go on empty input-name cells, and the position
        // column is cleared.
        if (this.ixfMapColumnNameButton.getSelection()) {
          enableDisableMoveButtons(this.ixfColumnMappingTable, this.ixfMoveUpButton, this.ixfMoveDownButton);
          this.ixfColumnMappingTable.setEnabled(true);
          // set up model
          LUWGenericCommandModelHelper.setModelSingleFeatureValue(importLoadCommonFeatures.getMethod().getIxfColumnDetails(),
              LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadIxfMethodColumnDetails_IxfType(), LUWImportLoadMethodTypeEnum.N);
          this.addRemoveErrorIcon(this.ixfColumnMappingTable, 0, false);
          this.addRemoveErrorIcon(this.ixfColumnMappingTable, 1, true);
          // set up model with the values from the table          
          updateIxfCommand();
        }
      }
      
      // handle buttons for the del table
      if (button.equals(delMoveUpButton)) {
        // Only the first column moves for DEL, so the target name stays on its row and moving a
        // row changes which position feeds that target column.
        this.moveUpItem(this.delColumnMappingTable, this.delMoveUpButton, this.delMoveDownButton, 1);
        // set up model with the values from the table
        updateDelCommand();
      }
      if (button.equals(delMoveDownButton)) {        
        this.moveDownItem(this.delColumnMappingTable, this.delMoveUpButton, this.delMoveDownButton, 1);
        // set up model with the values from the table
        updateDelCommand();
      }
      // handle buttons for the asc table
      if (button.equals(ascMoveUpButton)) {
        // The start, end and null-indicator cells move for ASC, while the target name in the
        // fourth column stays in place.
        this.moveUpItem(this.ascColumnMappingTable, this.ascMoveUpButton, this.ascMoveDownButton, 3);
        // set up model with the values from the table
        updateAscCommand();
      }
      if (button.equals(ascMoveDownButton)) {        
        this.moveDownItem(this.ascColumnMappingTable, this.ascMoveUpButton, this.ascMoveDownButton, 3);
        updateAscCommand();
      }
      
      // handle buttons for the ixf table
      if (button.equals(ixfMoveUpButton)) {
        // The position and input-name cells move for IXF, and the target name in the third column
        // stays in place.
        this.moveUpItem(this.ixfColumnMappingTable, this.ixfMoveUpButton, this.ixfMoveDownButton, 2);
        // set up model with the values from the table
        updateIxfCommand();
      }      
      if (button.equals(ixfMoveDownButton)) {
        this.moveDownItem(this.ixfColumnMappingTable, this.ixfMoveUpButton, this.ixfMoveDownButton, 2);
        // set up model with the values from the table
        updateIxfCommand();
      }
    }
  }
  
  /**
   * Gaining focus removes the grey placeholder and switches to the normal colour, so the user
   * types into an empty box; text the user entered is left as it is.
   */
  public void focusGained(FocusEvent event) {
    Control control = (Control) event.widget;
    Text text = null;
    if (control instanceof Text) {
      text = (Text) control;
    }
    
    if (text != null) {
      // handle xml and lob path text when is empty and we get focus
      if (text == this.lobPathTextBox || text == this.xmlPathTextBox) {
        if (text.getText().trim().equals(IAManager.LOAD_SEPERATE_MULTIPLE_VALUES_WITH_COMMA)) {
          text.setForeground(systemForegroundColor);
          text.setText(""); //$NON-NLS-1$
        }        
      }      
    }
  }
  
  /**
   * Process the comma seperated string of the lob or xml path text box when it loses focus.
   * @param event - the focus event
   */
  public void focusLost(FocusEvent event) {
    // Any focus loss on a LOB or XML path box re-validates it and shows the hover text for paths
    // that are not valid.
    Text text = null;
    Control control = (Control) event.widget;
    if (control instanceof Text) {
      text = (Text) control;
    }
    
    if (text != null) {
      // handle lob and xml directory paths
      if ((text == this.lobPathTextBox || text == this.xmlPathTextBox)) {
        processDirectoryPaths(text, true);
      }
    }
  }
  
  /**
   * Splits the box's text at commas, validates each directory, and shows the error decoration
   * listing the paths that failed. It then replaces the model's LOB or XML path list with only the
   * valid ones. With "/a, /x" where only /a validates, the decoration text ends in " /x" and the
   * model holds [/a]. An empty box gets its placeholder back and its model list cleared.
   */
  protected void processDirectoryPaths(Text text, boolean showDecoratorDescription) {
    String textString = text.getText().trim();
    List<String> validPaths = new BasicEList<String>();
    
    ControlDecoration decorator = null;
    // The decorator is chosen by comparing object identity with the two path boxes.
    if (text == this.lobPathTextBox) {
      decorator = this.lobPathsErrorDecorator;
    } else if (text == this.xmlPathTextBox) {
      decorator = this.xmlPathsErrorDecorator;
    }
    
    if (!textString.isEmpty()) {      
      // text not empty, separate it into seperate substrings and validate
      List<String> inputPaths = LUWAdminCommandUtilities.getListFromCommaSeperatedString(textString);      
      List<String> invalidPaths = new ArrayList<String>();
      
      for (String currentPath : inputPaths) {
        if (LUWAdminCommandUtilities.validateDirectoryPath(currentPath, command, commandModelHelper)) {
          validPaths.add(currentPath);
        } else {
          invalidPaths.add(currentPath);
        }
      }
      
      if (invalidPaths.size() > 0) {
        // Each invalid path is appended after a space to the base message, in the order the paths
        // were typed.
        StringBuffer errorMessage = new StringBuffer(IAManager.LOAD_INVALID_DIRECTORY_PATH);        
        for (String invalidLobPath : invalidPaths) {
          errorMessage.append(" ").append(invalidLobPath); //$NON-NLS-1$
        }
        decorator.show();
        decorator.setDescriptionText(errorMessage.toString());
        // The description text is always set so hovering over the icon shows it; the immediate
        // hover is shown only when the caller asks for it.
        if (showDecoratorDescription) {
          decorator.showHoverText(errorMessage.toString());
        }  
      } else {
        decorator.hide();
      }      
    } else {
      // empty text box, restore default text and color
      text.setForeground(grey);
      text.setText(IAManager.LOAD_SEPERATE_MULTIPLE_VALUES_WITH_COMMA);
      decorator.hide();
    }
    
    // Any box other than the LOB box is treated as the XML box.
    if (text == this.lobPathTextBox) {
      // remove all old directory paths from model if there is any
      LUWGenericCommandModelHelper.removeModelMultiplicityFeatureValue(importLoadCommonFeatures,
          LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadCommonFeatures_LobPaths(), 
          importLoadCommonFeatures.getLobPaths());
      // set new features
      if (validPaths.size() > 0) {
        LUWGenericCommandModelHelper.addModelMultiplicityFeatureValue(importLoadCommonFeatures,
            LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadCommonFeatures_LobPaths(), validPaths);
      }
    } else {
      // remove all old directory paths from model if there is any
      LUWGenericCommandModelHelper.removeModelMultiplicityFeatureValue(importLoadCommonFeatures,
          LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadCommonFeatures_XmlPaths(), 
          importLoadCommonFeatures.getXmlPaths());
      // set new feature
      if (validPaths.size() > 0) {
        LUWGenericCommandModelHelper.addModelMultiplicityFeatureValue(importLoadCommonFeatures,
            LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadCommonFeatures_XmlPaths(), validPaths);
      }
    }
  }
      
  /**
   * Fill del mapping table
   */
  void generateDelMappingTable() {    
    // One row per target table column, each checked, numbered from 1 in table order. Columns ID
    // and NAME give the rows ("1", "ID") and ("2", "NAME"), so the default numbering maps each
    // input position to the column at that place.
    final Object[] columnArray = this.importLoadCommonFeatures.getTable().getColumns().toArray();
    TableItem newItem = null;
    
    for (int i = 0; i < columnArray.length; i++) {
      newItem = new TableItem(this.delColumnMappingTable, SWT.NONE);
      newItem.setText(new String[]{Integer.valueOf(i + 1).toString(), ((LUWColumn) columnArray[i]).getName()});
      newItem.setChecked(true);
    }
    // A single editor is shared by every row of the DEL table, so only one position cell can be
    // edited at a time.
    final TableEditor editor = new TableEditor(this.delColumnMappingTable);    
    
    this.delColumnMappingTable.addListener(SWT.Selection, new Listener() {
      public void handleEvent(Event event) {
        // In a check-box table the Selection event comes both when a row is selected and when its
        // check box is toggled. The move buttons are updated from the selected row, and the error
        // icon follows the row the event came from.
        if (delColumnMappingTable.getSelection().length > 0) {
          final TableItem selectedItem = delColumnMappingTable.getSelection()[0];
          enableDisableMoveButtons(delColumnMappingTable, delMoveUpButton, delMoveDownButton);
          TableItem eventItem = (TableItem) event.item;
          // A checked row with an empty position gets the error icon; an unchecked row never has
          // one, because it is left out of the mapping.
          if (eventItem.getChecked()) {          
            if (eventItem.getText(0).isEmpty()) {
              eventItem.setImage(0, image);  
            } else {
              eventItem.setImage(0, null);
            }
          } else {
            eventItem.setImage(0, null);
          }
          
          // Only a checked row opens the editor. A composite is used as a frame so the Text can be
          // inset by one pixel on each side when it is resized.
          if (selectedItem.getChecked()) {
            final Composite composite = new Composite(delColumnMappingTable, SWT.NONE);
            final Text text = new Text(composite, SWT.NONE);
            
            composite.addListener(SWT.Resize,  new Listener() {
              public void handleEvent(Event e) {
                Rectangle rectangle = composite.getClientArea();
                text.setBounds(rectangle.x + 1, rectangle.y + 1, rectangle.width - 2, rectangle.height - 2);
              }
            });
          
            Listener textListener = new Listener() {
              public void handleEvent(final Event e) {
                switch (e.type) {
                  case SWT.FocusOut:
                    // Leaving the editor stores the text through setItemText with a minimum of 1
                    // and no maximum, so "0" becomes "1" and an empty entry sets the error icon.
                    setItemText(selectedItem, 0, text.getText(), 1, 0, true);        
                    composite.dispose();
                    break;
                  // On every edit the editor is widened to fit the new text, from at least the
                  // cell width up to the right edge of the table's client area. If the text is 300
                  // pixels wide, the cell starts at x = 200 and the client area ends at 450, the
                  // width is capped at 250.
                  case SWT.Verify:
                    String newText = text.getText();
                    String leftText = newText.substring(0, e.start);
                    String rightText = newText.substring(e.end, newText.length());
                    GC gc = new GC(text);
                    Point size = gc.textExtent(leftText + e.text + rightText);
                    gc.dispose();
                    size = text.computeSize(size.x, SWT.DEFAULT);
                    editor.horizontalAlignment = SWT.LEFT;
                    Rectangle itemRect = selectedItem.getBounds();
                    Rectangle rect = delColumnMappingTable.getClientArea();
                    editor.minimumWidth = Math.max(size.x, itemRect.width) + 2;
                    int left = itemRect.x;
                    int right = rect.x + rect.width;
                    editor.minimumWidth = Math.min(editor.minimumWidth, right - left);
                    editor.minimumHeight = size.y + 2;
                    editor.layout();
                    break;
                  case SWT.Traverse:
                    switch (e.detail) {
                      // Return stores the value and then falls through into the Escape case, so
                      // both keys close the editor; Escape alone discards the edit. Setting doit
                      // to false keeps the key from also moving focus.
                      case SWT.TRAVERSE_RETURN:
                        setItemText(selectedItem, 0, text.getText(), 1, 0, true);                        
                      case SWT.TRAVERSE_ESCAPE:
                        composite.dispose();
                        e.doit = false;
                    }
                    break;
                }
                // The model is rebuilt after every editor event, not only when the edit ends.
                updateDelCommand();
              }
            };
            text.addListener(SWT.FocusOut, textListener);
            text.addListener(SWT.Traverse, textListener);
            text.addListener(SWT.Verify, textListener);
            // The editor covers the first column of the selected row, and selectedItem.getText()
            // returns that column's text as the starting value.
            editor.setEditor(composite, selectedItem, 0);
            text.setText(selectedItem.getText());
            // select of the text
            text.selectAll();
            text.setFocus();
          }         
        }
        // The model is also rebuilt on every selection or check change, because checking or
        // unchecking a row adds it to or removes it from the mapping.
        updateDelCommand();
      }
    });
  }
  
  /**
   * Fill asc mapping table
   */
  void generateASCMappingTable() {    
    // ASC rows start with empty start, end and null-indicator cells and the target column name,
    // all checked. Error icons go on start and end at once because both are required.
    final Object[] columnArray = this.importLoadCommonFeatures.getTable().getColumns().toArray();
    TableItem newItem = null;
    
    for (int i = 0; i < columnArray.length; i++) {
      newItem = new TableItem(ascColumnMappingTable, SWT.NONE);
      newItem.setText(new String[]{"".toString(), "".toString(), "".toString(), ((LUWColumn) columnArray[i]).getName()});      //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      newItem.setImage(0, image);
      newItem.setImage(1, image);
      newItem.setChecked(true);
    }
    
    ascColumnMappingTable.addListener(SWT.Selection, new Listener() {
      public void handleEvent(Event event) {
        if (ascColumnMappingTable.getSelection().length > 0) {
          enableDisableMoveButtons(ascColumnMappingTable, ascMoveUpButton, ascMoveDownButton);
        }
        TableItem eventItem = (TableItem) event.item;        
        // Start and end are checked separately, so a row with only a start position still shows an
        // icon on the end cell.
        if (eventItem.getChecked()) {
          if (eventItem.getText(0).isEmpty()) {
            eventItem.setImage(0, image);  
          } else {
            eventItem.setImage(0, null);
          }
          if (eventItem.getText(1).isEmpty()) {
            eventItem.setImage(1, image);
          } else {
            eventItem.setImage(1, null);
          }
        } else {
          eventItem.setImage(0, null);
          eventItem.setImage(1, null);
        }        
        // set up model with the values from the table
        updateAscCommand();
      }
    });    
    // Unlike the DEL editor, this one fills the cell width through grabHorizontal and needs no
    // resizing on each key.
    final TableEditor editor = new TableEditor(ascColumnMappingTable);
    editor.horizontalAlignment = SWT.LEFT;
    editor.grabHorizontal = true;
    
    // Mouse-down hit-tests the first three cells of each row, starting at the top visible row, and
    // opens an editor on the clicked cell of a checked row. The target-name column is never
    // editable. The scan stops at the first row with no cell inside the client area, that is,
    // below the visible rows.
    ascColumnMappingTable.addListener(SWT.MouseDown, new Listener() {
      public void handleEvent(Event event) {
        Rectangle clientArea = ascColumnMappingTable.getClientArea();
        Point point = new Point(event.x, event.y);
        int index = ascColumnMappingTable.getTopIndex();
        
        while (index < ascColumnMappingTable.getItemCount()) {
          boolean visible = false;
          final TableItem item = ascColumnMappingTable.getItem(index);
          for (int i = 0; i < 3; i++) {
            Rectangle itemAreaRectangle = item.getBounds(i);
            if (itemAreaRectangle.contains(point)) {
              if (item.getChecked()) {
                final Text text = new Text(ascColumnMappingTable, SWT.NONE);              
                final int column = i;    
                
                Listener textListener = new Listener() {
                    public void handleEvent(final Event e) {
                      switch (e.type) {
                       // The Text is a direct child of the table and is disposed when it loses
                       // focus; the value has already been stored on each Modify.
                       case SWT.FocusOut:
                         text.dispose();
                         break;
                        case SWT.Modify:
                          // Start and end must be at least 1 and get the error icon when empty.
                          // The null indicator has minimum 0 and no icon, because it may be left
                          // blank.
                          if (column == 0 || column == 1) {
                            setItemText(item, column, text.getText(), 1, 0, true);
                          }                          
                          if (column == 2) {
                            setItemText(item, column, text.getText(), 0, 0, false);
                          }
                          // set up model with the values from the table
                          updateAscCommand();
                          break;
                      }
                    }
                  };
                  
                  text.addListener(SWT.Modify, textListener);
                  text.addListener(SWT.FocusOut, textListener);
                  editor.setEditor(text, item, i);
                  text.setText(item.getText(i));
                  // select of the text
                  text.selectAll();
                  text.setFocus();
                  // Returns after opening one editor, so a single click never opens more than one.
                  return;
              }                  
            }
            if (!visible && itemAreaRectangle.intersects(clientArea)) {
              visible = true;
            }
          }
          if (!visible) {
            return;
          }
          index++;
        }
      }
    });    
  }
  
  /**
   * Fill ixf mapping table
   */
  protected void generateIXFMappingTable() {    
    // Row i shows the i-th input-file column name when the file has that many columns, and an
    // empty name otherwise. With three target columns and a file of two, the third row gets
    // position "3", an empty input name and its target name.
    final Object[] columnArray = this.importLoadCommonFeatures.getTable().getColumns().toArray();    
    String[] ixfInputColumnName = getInputFileColumnNames();
    int numberOfColumnsInInputFile = 0;
    if (ixfInputColumnName != null && ixfInputColumnName.length > 0) {
      numberOfColumnsInInputFile = ixfInputColumnName.length;
    }    
    
    TableItem newItem = null;
    // clear table first
    ixfColumnMappingTable.removeAll();
    for (int i = 0; i < columnArray.length; i++) {
      newItem = new TableItem(ixfColumnMappingTable, SWT.NONE);
      if (i < numberOfColumnsInInputFile) {
        newItem.setText(new String[]{Integer.valueOf(i + 1).toString(), ixfInputColumnName[i], 
            ((LUWColumn) columnArray[i]).getName()});
      } else {
        newItem.setText(new String[]{Integer.valueOf(i + 1).toString(), "".toString() , //$NON-NLS-1$
            ((LUWColumn) columnArray[i]).getName()}); // no IXF column available in input file
      }      
      newItem.setChecked(true);
    }
    
    final TableEditor editor = new TableEditor(ixfColumnMappingTable);
    editor.horizontalAlignment = SWT.LEFT;
    editor.grabHorizontal = true;
    
    ixfColumnMappingTable.addListener(SWT.Selection, new Listener() {
      public void handleEvent(Event event) {
        if (ixfColumnMappingTable.getSelection().length > 0) {
          enableDisableMoveButtons(ixfColumnMappingTable, ixfMoveUpButton, ixfMoveDownButton);
        }
        TableItem eventItem = (TableItem) event.item;
        // The error icon goes on the cell the current IXF type lets the user edit: the input name
        // for N, the position otherwise.
        int imageOnIndex = 0;
        LUWImportLoadMethodTypeEnum methodType = importLoadCommonFeatures.getMethod().getIxfColumnDetails().getIxfType();          
        if (methodType.equals(LUWImportLoadMethodTypeEnum.N)) {
          imageOnIndex = 1;
        }
        if (eventItem.getChecked()) {
          if (eventItem.getText(imageOnIndex).isEmpty()) {            
            eventItem.setImage(imageOnIndex, image);
          } else {
            eventItem.setImage(imageOnIndex, null);
          }
        } else {
          eventItem.setImage(imageOnIndex, null);
        }
        
        // set up model with the values from the table
        updateIxfCommand();
      }
    });    
    
    // Copied into a final variable so the inner listener can use it as the upper bound for
    // positions; it is 0 when the file yielded no names, and 0 leaves positions unbounded.
    final int maxNumberOfColumns = numberOfColumnsInInputFile;
    
    ixfColumnMappingTable.addListener(SWT.MouseDown, new Listener() {
      public void handleEvent(Event event) {
        Rectangle clientArea = ixfColumnMappingTable.getClientArea();
        Point point = new Point(event.x, event.y);
        int index = ixfColumnMappingTable.getTopIndex();
        
        while (index < ixfColumnMappingTable.getItemCount()) {
          boolean visible = false;
          final TableItem item = ixfColumnMappingTable.getItem(index);
          
          // The editable column is chosen again on each click, so changing the mapping option
          // takes effect right away: column 1 for N, column 0 otherwise.
          LUWImportLoadMethodTypeEnum methodType = importLoadCommonFeatures.getMethod().getIxfColumnDetails().getIxfType();          
          int canModifyIndex = 0;
          if (methodType.equals(LUWImportLoadMethodTypeEnum.N)) {
            canModifyIndex = 1;
          }
          Rectangle itemAreaRectangle = item.getBounds(canModifyIndex);          
          if (itemAreaRectangle.contains(point)) {
            if (item.getChecked()) {
              final int column = canModifyIndex;
              final Text text = new Text(ixfColumnMappingTable, SWT.NONE);
              
              Listener textListener = new Listener() {
                public void handleEvent(final Event e) {
                  switch (e.type) {
                    case SWT.FocusOut:
                      text.dispose();
                      break;
                    case SWT.Modify:
                      if (column == 0) {
                        // Positions are limited to 1 through the number of file columns; with five
                        // file columns, typing 9 stores "5" and logs an error.
                        setItemText(item, column, text.getText(), 1, maxNumberOfColumns, true);
                      } else if (column == 1) {
                        // Input names are stored exactly as typed, and only emptiness is flagged
                        // with the icon.
                        item.setText(column, text.getText());
                        if (text.getText().isEmpty()) {
                          item.setImage(column, image);
                        } else {
                          item.setImage(column, null);
                        }
                      }
                      // set up model with the values from the table
                      updateIxfCommand();
                      break;
                  }
                }
              };
              
              text.addListener(SWT.Modify, textListener);
              text.addListener(SWT.FocusOut, textListener);
              editor.setEditor(text, item, canModifyIndex);
              text.setText(item.getText(canModifyIndex));
              // select of the text
              text.selectAll();
              text.setFocus();
              return;
            }
          }
          if (!visible && itemAreaRectangle.intersects(clientArea)) {
            visible = true;
          }
          if (!visible) {
            return;
          }
          index++;
        }
      }
    });
  }
  
  /**
   * Return the column names in the input ixf file.
   * @return the column names in the input ixf file.
   */
  public String[] getInputFileColumnNames() {
    // The subclass's file name is also kept in currentInputFile. isEmpty is called on it directly,
    // so getFileName must not return null here; an empty name skips file reading.
    currentInputFile = this.getFileName();
    if (this.currentInputFile.isEmpty()) {
      return new String[]{};
    }
    
    String[] columnNames = null;
    // Column names come from the parser; an IOException leaves columnNames null, and that case
    // ends up as an empty array.
    try {
      // One character per byte, as the fixed-size fields of the file count bytes.
      FileReader reader = new FileReader(this.currentInputFile, StandardCharsets.ISO_8859_1);       
      ImportTablePCIXFFile pcIxfFile = new ImportTablePCIXFFile(reader);
      columnNames = pcIxfFile.getColumnNames();
    } catch (IOException e) {
      // not handled here
    }
    
    // Callers never get null: a failed or empty read gives a zero-length array, which
    // generateIXFMappingTable treats as a file with no known columns.
    if (columnNames == null) {
      return new String[]{};
    } else {
      return columnNames;
    }
  }
  
  /**
   * Will return the file name choosen as the source of the input data.
   * @return the file name choosen as the source of the input data.
   */
  public abstract String getFileName();
  
  /**
   * Will update the mapping of the columns to the mapped insert columns.
   * @param columnDetails - the particular method sub command containing the target columns
   * @param insertColumnList - the list of columns which are being inserted
   */
  protected void updateMappedColumns(LUWImportLoadMethodColumnDetails columnDetails,
      EList<LUWColumn> insertColumnList) {
    // Replaces rather than merges: all mapped insert columns are removed before the new list is
    // added.
    LUWGenericCommandModelHelper.removeModelMultiplicityFeatureValue(columnDetails,
        LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadMethodColumnDetails_MappedInsertColumns(),
        columnDetails.getMappedInsertColumns());
    LUWGenericCommandModelHelper.addModelMultiplicityFeatureValue(columnDetails,
        LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadMethodColumnDetails_MappedInsertColumns(),
        insertColumnList);
  }
  
  /**
   *  Will update the model for the del method.
   */
  private void updateDelCommand() {    
    // Rebuilds the DEL positions and mapped columns from the checked rows. Checked rows ("2",
    // "ID") and ("1", "NAME") give positions [2, 1] and columns [ID, NAME].
    EList<LUWColumn> insertColumnList = new BasicEList<LUWColumn>();
    EList<Integer> insertPositionList = new BasicEList<Integer>();
    
    processPositionMapping(delColumnMappingTable, 1, insertColumnList, insertPositionList);
    
    LUWImportLoadDelMethodColumnDetails columnDetails = importLoadCommonFeatures.getMethod().getDelColumnDetails();
    // The old position list is removed before the new one is added, so the model holds exactly
    // what the table shows now.
    LUWGenericCommandModelHelper.removeModelMultiplicityFeatureValue(columnDetails,
        LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadDelMethodColumnDetails_MethodPColumnPositions(), 
        columnDetails.getMethodPColumnPositions());
    LUWGenericCommandModelHelper.addModelMultiplicityFeatureValue(columnDetails,
        LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadDelMethodColumnDetails_MethodPColumnPositions(), 
        insertPositionList);
    
    updateMappedColumns(columnDetails, insertColumnList);
  }
  
  /**
   * Will update the model for the asc method.
   */
  private void updateAscCommand() {
    // For each checked row a start/end/null-indicator entry is built only when both start and end
    // are present. The target column is added for every checked row, so the two lists can differ
    // in length. A row "1", "10", "", "ID" gives start 1, end 10 and no null indicator.
    TableItem[] items = ascColumnMappingTable.getItems();     
    EList<LUWColumn> insertColumnList = new BasicEList<LUWColumn>();
    EList<LUWImportLoadMethodLColumnNumbers> methodLColumnNumbersList = new BasicEList<LUWImportLoadMethodLColumnNumbers>();
    
    boolean nullIndicatorProvided = false;
    
    String startPosition = ""; //$NON-NLS-1$
    String endPosition = ""; //$NON-NLS-1$
    String nullPosition = ""; //$NON-NLS-1$
    
    for (TableItem item : items) {
      startPosition = item.getText(0);
      endPosition = item.getText(1);
      nullPosition = item.getText(2);
      
      if (item.getChecked()) {
        if (!startPosition.isEmpty() && !endPosition.isEmpty()) {
          try {
            LUWImportLoadMethodLColumnNumbers methodLColumnNumbers =
              LUWGenericCommandFactory.eINSTANCE.createLUWImportLoadMethodLColumnNumbers();
            // A start or end that is not a number drops that row's entry and logs an error, but
            // the row's target column is still added below.
            methodLColumnNumbers.setStart(Integer.valueOf(startPosition));
            methodLColumnNumbers.setEnd(Integer.valueOf(endPosition));
            try {
              // The null indicator is optional: a blank or non-numeric value just leaves it unset
              // while the entry is kept.
              if (!nullPosition.isEmpty()) {
                methodLColumnNumbers.setNullIndicator(Integer.valueOf(nullPosition));
                nullIndicatorProvided = true;
              }
            } catch (NumberFormatException number) {
              // do nothing, is a optional values
            }
            methodLColumnNumbersList.add(methodLColumnNumbers);  
          } catch (NumberFormatException exception) {
            Activator.getDefault().log(IStatus.ERROR, IStatus.OK, 
                "Can not use all the column mapping for del because invalid data for number was provided: " + 
                exception.getMessage(), exception);
          }
        }
        insertColumnList.add(getColumnWithName(item.getText(3)));
      }      
    }
        
    LUWImportLoadAscMethodColumnDetails columnDetails = importLoadCommonFeatures.getMethod().getAscColumnDetails();
    // The flag is true when at least one checked row supplied a valid null indicator.
    if (nullIndicatorProvided) {
      columnDetails.setNullIndicatorsSpecified(true);
    } else {
      columnDetails.setNullIndicatorsSpecified(false);
    }
    // As with the other formats, the column-number list is replaced as a whole.
    LUWGenericCommandModelHelper.removeModelMultiplicityFeatureValue(columnDetails,
        LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadAscMethodColumnDetails_ColumnNumbers(), 
        columnDetails.getColumnNumbers());    
    LUWGenericCommandModelHelper.addModelMultiplicityFeatureValue(columnDetails,
        LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadAscMethodColumnDetails_ColumnNumbers(), 
        methodLColumnNumbersList);    
    
    updateMappedColumns(columnDetails, insertColumnList);
  }
  
  /**
   * Will update the model for the ixf method.
   */
  private void updateIxfCommand() {
    // Only P and N write anything; with DEFAULT the stored position and name lists are left as
    // they are.
    LUWImportLoadMethodTypeEnum methodType = importLoadCommonFeatures.getMethod().getIxfColumnDetails().getIxfType();
    if (methodType.equals(LUWImportLoadMethodTypeEnum.P)) {
      // position was chosen
      EList<LUWColumn> insertColumnList = new BasicEList<LUWColumn>();
      EList<Integer> insertPositionList = new BasicEList<Integer>();
      
      // The target column name sits in the third column of the IXF table.
      processPositionMapping(ixfColumnMappingTable, 2, insertColumnList, insertPositionList);      
      
      LUWImportLoadIxfMethodColumnDetails columnDetails = importLoadCommonFeatures.getMethod().getIxfColumnDetails();
      LUWGenericCommandModelHelper.removeModelMultiplicityFeatureValue(columnDetails,
          LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadIxfMethodColumnDetails_MethodPColumnPositions(), 
          columnDetails.getMethodPColumnPositions());    
      LUWGenericCommandModelHelper.addModelMultiplicityFeatureValue(columnDetails,
          LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadIxfMethodColumnDetails_MethodPColumnPositions(), 
          insertPositionList);
      
      updateMappedColumns(columnDetails, insertColumnList);
      
    } else if (methodType.equals(LUWImportLoadMethodTypeEnum.N)) {
      // name was chosen
      EList<LUWColumn> insertColumnList = new BasicEList<LUWColumn>();
      EList<String> insertNameList = new BasicEList<String>();
      
      // Name mapping reads the input name from column 1 and the target name from column 2.
      processNameMapping(ixfColumnMappingTable, insertColumnList, insertNameList);
      
      LUWImportLoadIxfMethodColumnDetails columnDetails = importLoadCommonFeatures.getMethod().getIxfColumnDetails();
      LUWGenericCommandModelHelper.removeModelMultiplicityFeatureValue(columnDetails,
          LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadIxfMethodColumnDetails_MethodNColumnNames(), 
          columnDetails.getMethodNColumnNames());    
      LUWGenericCommandModelHelper.addModelMultiplicityFeatureValue(columnDetails,
          LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadIxfMethodColumnDetails_MethodNColumnNames(), 
          insertNameList);
      
      updateMappedColumns(columnDetails, insertColumnList);      
    }      
  }
  
  /**
   * Will return the appropriate column object with the given name.
   * @param columnName the name of the column
   * @return the appropriate column object with the given name.
   */
  private LUWColumn getColumnWithName(String columnName) {
    // Linear search by exact name that returns the first match; it returns null when no column of
    // the target table has that name.
    EList<LUWColumn> columnList = this.importLoadCommonFeatures.getTable().getColumns();
    for (int i = 0; i < columnList.size(); i++) {
      if (columnList.get(i).getName().equals(columnName)) {
        return columnList.get(i);
      }
    }
    
    return null;
  }
  
  /**
   * Will move down the selected item in the given table and enable or disable the buttons after the item was moved.
   * @param table - the table to move the item
   * @param moveUpButton - the move up button to handle
   * @param moveDownButton - the move down button to handle
   * @param numberOfColumns - the number of columns the table shows
   */
  protected void moveDownItem(Table table, Button moveUpButton, Button moveDownButton, int numberOfColumns) {
    // Swaps the selected row with the row below it: check state, error icons and the first
    // numberOfColumns cells. Cells beyond that count stay put. The selection then follows the
    // moved values. It needs a selected row that is not the last one, which the disabled move-down
    // button ensures.
    boolean moveDownItemWasChecked = false;
    boolean moveUpItemWasChecked = false;
    
    boolean moveDownItemHasErrorIcon = false;
    boolean moveUpItemHasErrorIcon = false;
    
    TableItem moveDownItem = table.getSelection()[0];
    int sourceIndex = table.indexOf(moveDownItem);
    TableItem moveUpItem = table.getItem(sourceIndex+1);
    
    // Check states are swapped by clearing both and then setting each from the other's saved
    // state.
    if (moveDownItem.getChecked()) {
      moveDownItemWasChecked = true;
      moveDownItem.setChecked(false); 
    }    
    if (moveUpItem.getChecked()) {
      moveUpItemWasChecked = true;
      moveUpItem.setChecked(false);   
    }
    
    // move check state
    if (moveDownItemWasChecked) {
      moveUpItem.setChecked(true);
    }
    if (moveUpItemWasChecked) {
      moveDownItem.setChecked(true);
    }
    
    // move items
    for (int i = 0; i < numberOfColumns; i++) {
      moveDownItemHasErrorIcon = false;
      moveUpItemHasErrorIcon = false;
      // Only the presence of an icon is swapped, since every error icon is the same image.
      if (moveDownItem.getImage(i) != null) {
        moveDownItemHasErrorIcon = true;
        moveDownItem.setImage(i,null);
      }
      if (moveUpItem.getImage(i) != null) {
        moveUpItemHasErrorIcon = true;
        moveUpItem.setImage(i, null);
      }
      
      if (moveDownItemHasErrorIcon) {
        moveUpItem.setImage(i, image);
      }
      if (moveUpItemHasErrorIcon) {
        moveDownItem.setImage(i, image);
      }
      
      String swapDown = moveDownItem.getText(i);
      moveDownItem.setText(i, moveUpItem.getText(i));
      moveUpItem.setText(i, swapDown);
    }
        
    // The selection moves down with the values, so repeated clicks keep moving the same entry.
    table.setSelection(moveUpItem);
    
    // With five rows, moving from index 3 to index 4 gives 3 + 2 = 5, the row count, so the entry
    // is now last and move-down is disabled.
    if ((sourceIndex+2) == table.getItemCount()) {
      moveDownButton.setEnabled(false);
    }
    moveUpButton.setEnabled(true);
  }
  
  /**
   * Will move up the selected item in the given table and enable or disable the buttons after the item was moved.
   * @param table - the table to move the item
   * @param moveUpButton - the move up button to handle
   * @param moveDownButton - the move down button to handle
   * @param numberOfColumns - the number of columns the table shows
   */
  protected void moveUpItem(Table table, Button moveUpButton, Button moveDownButton, int numberOfColumns) {
    // Mirror of moveDownItem that swaps the selected row with the row above; it relies on the
    // move-up button being disabled on the first row.
    boolean moveDownItemWasChecked = false;
    boolean moveUpItemWasChecked = false;
    
    boolean moveDownItemHasErrorIcon = false;
    boolean moveUpItemHasErrorIcon = false;
    
    TableItem moveUpItem = table.getSelection()[0];
    int sourceIndex = table.indexOf(moveUpItem);
    TableItem moveDownItem = table.getItem(sourceIndex - 1);
    
    if (moveUpItem.getChecked()) {
      moveUpItemWasChecked = true;
      moveUpItem.setChecked(false); 
    }
    
    if (moveDownItem.getChecked()) {
      moveDownItemWasChecked = true;
      moveDownItem.setChecked(false);   
    }
    
    // move check state
    if (moveUpItemWasChecked) {
      moveDownItem.setChecked(true);
    }
    if (moveDownItemWasChecked) {
      moveUpItem.setChecked(true);
    }
    
    // move items
    for (int i = 0; i < numberOfColumns; i++) {
      moveDownItemHasErrorIcon = false;
      moveUpItemHasErrorIcon = false;
      if (moveDownItem.getImage(i) != null) {
        moveDownItemHasErrorIcon = true;
        moveDownItem.setImage(i, null);
      }
      if (moveUpItem.getImage(i) != null) {
        moveUpItemHasErrorIcon = true;
        moveUpItem.setImage(i, null);
      }
      
      if (moveDownItemHasErrorIcon) {
        moveUpItem.setImage(i, image);
      }
      if (moveUpItemHasErrorIcon) {
        moveDownItem.setImage(i, image);
      }
      
      String swapUp = moveUpItem.getText(i);
      moveUpItem.setText(i, moveDownItem.getText(i));
      moveDownItem.setText(i, swapUp);
    }
      
    table.setSelection(moveDownItem);
    
    // Moving from index 1 to index 0 reaches the first row, so move-up is disabled; move-down is
    // always enabled again afterwards.
    if ((sourceIndex - 1) == 0) {
      moveUpButton.setEnabled(false);
    }
    moveDownButton.setEnabled(true);
  }
  
  /**
   * Will set the text in a table item in the given column position for particular row. If the input can be converted to numeric value
   * and if it is smaller than the minimum the text box is being populated with the minimum value possible, otherwise if 
   * the input is larger than the maximum value the maximum value is being used as text box entry. If the entered value
   * can not be converted to numeric value the minimum value is entered.
   * @param item - the item to use
   * @param columnIndex - the column index to update
   * @param inputText - the text that was entered or is new in the line
   * @param minimum - the minimum value possible 
   * @param maximum - the maximum value possible or 0 for not beeing restriced
   * @param setErrorImageForEmptyText - if set to <code>true</code> an error image will be set for a empty input text
   */
  protected void setItemText(TableItem item, int columnIndex, String inputText, int minimum, int maximum, boolean setErrorImageForEmptyText) {
    // An empty entry blanks the cell and, for a checked row, may set the error icon, with no range
    // check. With minimum 1 and maximum 5: "0" becomes "1", "7" becomes "5" and is logged, "abc"
    // becomes "1" and is logged, and "3" is kept.
    if (inputText.isEmpty()) {
      item.setText(columnIndex, ""); //$NON-NLS-1$
      if (item.getChecked() && setErrorImageForEmptyText) {
        item.setImage(columnIndex, image);
      }
      return;
    }
    
    try {
      int position = Integer.parseInt(inputText);      
      if (position < minimum) {
        item.setText(columnIndex, Integer.toString(minimum));
      } else if (maximum > 0 && position > maximum) {
        item.setText(columnIndex, Integer.toString(maximum));      
          Activator.getDefault().log(IStatus.ERROR, IStatus.OK, 
              "There are " + maximum + " columns in the input file. Valid values for column position is betwee 1 and " + 
              maximum, null);
      } else {
        item.setText(columnIndex, inputText);
      }      
    } catch (NumberFormatException exception) {
      item.setText(columnIndex, Integer.toString(minimum));
      Activator.getDefault().log(IStatus.ERROR, IStatus.OK, 
          "Can not convert provided data to numeric value: " + exception.getMessage(), exception);      
    }
    
    // Every non-empty input ends with a valid number in the cell, so the error icon is removed
    // when the flag is set.
    if (item.getChecked() && setErrorImageForEmptyText) {
      item.setImage(columnIndex, null);
    }
  }
  
  /**
   * Will add a error image to a row in the given table if the text in the row is empty, otherwise remove it.
   * @param table - the table which should be used
   * @param columnIndex - the column index to use
   * @param shouldAddForEmptyText - if set to <code>true</code> a error image will be added for empty strings
   */
  protected void addRemoveErrorIcon(Table table, int columnIndex, boolean shouldAddForEmptyText) {
    // The icon is set only on checked rows whose cell is empty and only when the flag is true;
    // every other row in that column is cleared, so passing false clears the whole column.
    TableItem[] items = table.getItems();
    for (TableItem item : items) {
      if (item.getChecked() && item.getText(columnIndex).isEmpty() && shouldAddForEmptyText) {
        item.setImage(columnIndex, image);
      } else {
        item.setImage(columnIndex, null);
      }
    }
  }
  
  /**
   * Will process the mapping using the position as key. The mapped column including all the position are added 
   * to insertColumnList and insertPositionList.
   * @param table - the table to process
   * @param targetTableColumnNamePosition - the position of the target column name configuration
   * @param insertColumnList - the list of inserted columns to use
   * @param insertPositionList - the list of column positions to be inserted
   */
  protected void processPositionMapping(Table table, int targetTableColumnNamePosition, EList<LUWColumn> insertColumnList, 
      EList<Integer> insertPositionList) {    
    // For each checked row the position in column 0 is parsed when present, and the target column
    // named in the given column is always added. A position that does not parse is logged and left
    // out while its column is still kept.
    int tableItemCount = table.getItemCount();
    TableItem[] tableItems = table.getItems();    
    
    String positionString = "";     //$NON-NLS-1$
    int position = 0;
    TableItem item = null;
    
    for (int i = 0; i < tableItemCount; i++) {
      item = tableItems[i];
      positionString = item.getText(0);
      
      if (item.getChecked()) {        
        if (!positionString.isEmpty()) {
          try {
            position = Integer.valueOf(positionString);
            insertPositionList.add(Integer.valueOf(position));
          } catch (NumberFormatException exception) {
            Activator.getDefault().log(IStatus.ERROR, IStatus.OK, 
                "Can not use all the column mapping because invalid data for number was provided: " + 
                exception.getMessage(), exception);
          }
        } 
        insertColumnList.add(getColumnWithName(item.getText(targetTableColumnNamePosition)));           
      }
    }
  }
  
  /**
   * Will process the mapping using the name as key. The mapped column including all the with names are added 
   * to insertColumnList and insertNameList.
   * @param table - the table to process
   * @param insertColumnList - the list of inserted columns to use
   * @param insertNameList - the list of column names to be inserted
   */
  protected void processNameMapping(Table table, EList<LUWColumn> insertColumnList, 
      EList<String> insertNameList) {    
    // Collects non-empty input names from column 1 of checked rows and the target column from
    // column 2; blank names are left out but their target columns are kept.
    int tableItemCount = table.getItemCount();
    TableItem[] items = table.getItems();
    
    String columnNameString = ""; //$NON-NLS-1$    
    TableItem item = null;
    
    for (int i = 0; i < tableItemCount; i++) {
      item = items[i];
      columnNameString = item.getText(1);
      
      if (item.getChecked()) {
        if (!columnNameString.isEmpty()) {
          insertNameList.add(columnNameString);
        } 
        insertColumnList.add(getColumnWithName(item.getText(2)));           
      }
    }
  }
  
  /**
   * Will set up a column mapping table.
   * @param table - the table to set up
   * @param moveUpButton - the move up button
   * @param moveDownButton - the move down button
   * @param columnWidth - the width of one column
   * @param columnNames - the columns names and their position
   */
  protected void createTable(Table table, Button moveUpButton, Button moveDownButton, int columnWidth, String[] columnNames) {
    // The table spans two grid rows so the two move buttons stack next to it in the second column.
    GridData columnMappingTableData = new GridData(GridData.VERTICAL_ALIGN_FILL);
    columnMappingTableData.verticalSpan = 2;
    columnMappingTableData.widthHint = this.tableWidth;
    table.setLayoutData(columnMappingTableData);
    table.setHeaderVisible(true);
    
    TableColumn tableColumn;
    // One column per header, all the same width; the callers choose widths so the total is close
    // to the 450-pixel table width, for example 2 x 225 for DEL and 3 x 150 for IXF.
    for (int i = 0; i < columnNames.length; i++) {
      tableColumn = new TableColumn(table, SWT.NONE);
      tableColumn.setText(columnNames[i]);
      tableColumn.setWidth(columnWidth);
    }    
    
    GridData moveUpButtonData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
    moveUpButtonData.widthHint = this.moveButtonWidth;    
    moveUpButton.setLayoutData(moveUpButtonData);
    moveUpButton.setToolTipText(IAManager.IMPORT_MOVE_UP_DEL_BUTTON_TOOLTIP);            
    moveUpButton.addSelectionListener(this);    
    // Both move buttons start disabled, because no row is selected yet.
    moveUpButton.setEnabled(false);
    
    GridData moveDownButtonData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);    
    moveDownButtonData.widthHint = this.moveButtonWidth;    
    moveDownButton.setLayoutData(moveDownButtonData);
    moveDownButton.setToolTipText(IAManager.IMPORT_MOVE_DOWN_BUTTON_TOOLTIP);        
    moveDownButton.addSelectionListener(this);
    moveDownButton.setEnabled(false);
  }
  
  /**
   * Enable the move buttons if a particular item in the given table is or is not the first or last table item.
   * @param table - the table to check
   * @param moveUpButton - the move up button to handle
   * @param moveDownButton - the move down button to handle
   */
  protected void enableDisableMoveButtons(Table table, Button moveUpButton, Button moveDownButton) {
    // With no selection the buttons keep their state. Otherwise move-up is disabled on the first
    // row and move-down on the last; a one-row table disables both.
    if (table.getSelection().length > 0) {
      TableItem item = table.getSelection()[0];     
      int index = table.indexOf(item);
      moveUpButton.setEnabled(index != 0);
      moveDownButton.setEnabled(index != (table.getItemCount() - 1));
    }
  }
  
  /**
   * Returns a fixed notice string; nothing in this class calls it.
   */
  public static String copyright() {
  	return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";
  }
}
