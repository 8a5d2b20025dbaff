/*
 * Builds a data set page where the user picks an instance model or metamodel, browses it in a
 * tree, and turns the tree selection into a row XPath expression and a row type, which are saved
 * as data set properties. The flow is: createPageCustomControl builds the controls and the two
 * content providers; a model picked from EMFModelsMenu goes to browse, which swaps the tree's
 * provider and input. The two ">" buttons ask the current provider for an expression or an EClass.
 * Every edit calls updateButtons, which re-runs validation through the wizard container or
 * refreshMessage. doRefresh loads the stored properties into the controls and
 * doCollectDataSetDesign writes them back, with typeURI shared between them.
 */
package com.ibm.datatools.publish.ui.wizards;

import com.ibm.ccl.oda.emf.internal.xpath.XPathUtils;
import com.ibm.ccl.oda.emf.ui.internal.l10n.Messages;
import com.ibm.ccl.oda.emf.ui.internal.utils.EMFInstanceModelContentProvider;
import com.ibm.ccl.oda.emf.ui.internal.utils.EMFMetaModelContentProvider;
import com.ibm.ccl.oda.emf.ui.internal.utils.EMFModelContentProvider;
import com.ibm.ccl.oda.emf.ui.internal.wizards.EMFDataSetMappingPage;
import com.ibm.datatools.publish.ui.templates.EMFXPathTemplateCompletionProcessor;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.oda.OdaException;
import org.eclipse.datatools.connectivity.oda.design.DataSetDesign;
import org.eclipse.datatools.connectivity.oda.design.DataSourceDesign;
import org.eclipse.datatools.connectivity.oda.design.Properties;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuCreator;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.preference.IPreferencePageContainer;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextListener;
import org.eclipse.jface.text.TextEvent;
import org.eclipse.jface.text.contentassist.ContentAssistant;
import org.eclipse.jface.text.contentassist.IContentAssistant;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.jface.text.source.VerticalRuler;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Sash;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.PlatformUI;

/**
 * Row mapping page: the left side browses models and the right side holds the row query and row
 * type chosen from that browser.
 */
@SuppressWarnings("restriction")
public class IDADataSetRowMappingPage extends EMFDataSetMappingPage
{
  /**
   * Created once and swapped into treeViewer by browse; ShowURIAction compares the tree's provider
   * against this exact instance to decide whether URIs can be shown.
   */
  private EMFInstanceModelContentProvider instanceTreeProvider;
  private EMFMetaModelContentProvider metaTreeProvider;
  protected TreeViewer treeViewer;
  protected SourceViewer expressionViewer;
  protected Text typeText;
  /**
   * Full EMF URI of the chosen EClass, kept apart from the short text shown in typeText and saved
   * as the private property rowTypeURI; while it is null, doCollectDataSetDesign writes no
   * properties at all.
   */
  protected String typeURI;
  /**
   * Checked by default; doRefresh overrides it only when a stored evaluateOnInstances property
   * exists.
   */
  protected Button evaluateOnInstances;

  public IDADataSetRowMappingPage(String pageName)
  {
    super(pageName);
  }
 
  /**
   * Lays out a three-column grid of left browse group, sash and right query group, then creates
   * the content providers, which take treeViewer, so they must be made after createLeftGroup.
   */
  public void createPageCustomControl(Composite parent)
  {
    // The message is set only when an editor container is present; inside a wizard only the
    // description is set here.
    if(getEditorContainer() != null)
    {
      setMessage(Messages.dataSet_rowMappingPage);
    }
    setDescription(Messages.dataSet_rowMappingPage_desc);
    GridLayout layout = new GridLayout();
    layout.numColumns = 3;
    layout.marginWidth = 0;
    layout.marginHeight = 0;
    layout.horizontalSpacing = 2;
    
    Composite container = new Composite(parent, SWT.NONE);
    container.setLayoutData(new GridData(GridData.FILL_BOTH));
    container.setLayout(layout);
      
    setControl(container);
  

    Group left = createLeftGroup(container);
    left.setLayoutData(new GridData(GridData.FILL_BOTH));
    // The sash sits in the middle column, and it is passed with both groups to addDragListerner.
    Sash sash = new Sash(container, SWT.VERTICAL);
    sash.setLayoutData(new GridData(GridData.FILL_VERTICAL));
    Group right = createRightGroup(container);
    right.setLayoutData(new GridData(GridData.FILL_BOTH));      
  
    addDragListerner(sash, container, left, right);

    // Passing -1 for both hints (SWT.DEFAULT) asks for the preferred size, which is split 30/70
    // between the groups; a preferred width of 600 gives hints of 180 and 420.
    Point size = parent.computeSize(-1, -1);
    ((GridData) left.getLayoutData()).widthHint = (int)(size.x * 0.3);
    ((GridData) right.getLayoutData()).widthHint = (int)(size.x * 0.7);
    
    // Both providers take treeViewer in their constructors, so this must stay after
    // createLeftGroup has created it.
    instanceTreeProvider = createInstanceContentProvider();
    metaTreeProvider = createMetaContentProvider();

    PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), getCSHelpId());
  }
  
  /**
   * Stacks a toolbar holding the models drop-down above a single-selection tree that fills the
   * rest of the group, and gives the tree a context menu.
   */
  protected Group createLeftGroup(Composite parent)
  {
    Group group = new Group(parent, SWT.NONE);
    group.setText(Messages.dataSet_browse);
    group.setLayout(new FormLayout());
    
    FormData data = new FormData();
    data.top = new FormAttachment(group, 5);
    data.left = new FormAttachment(0, 5);
    data.right = new FormAttachment(100, -5);

    ToolBar toolbar = new ToolBar(group, SWT.FLAT);
    toolbar.setLayoutData(data);
    
    ToolBarManager toolbarManager = new ToolBarManager(toolbar);
    toolbarManager.add(createModelsMenu());
    toolbarManager.update(true);
    
    data = new FormData(); 
    data.top = new FormAttachment(toolbar, 5);
    // A single-argument FormAttachment is a percentage, so the tree's left edge sits at 2% of the
    // group width.
    data.left = new FormAttachment(2);
    data.right = new FormAttachment(100, -5);
    data.bottom = new FormAttachment(100, - 5);
  
    treeViewer = new TreeViewer(group, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
    treeViewer.getControl().setLayoutData(data);
    treeViewer.getControl().setToolTipText(Messages.dataSet_models_browse_viewer);
    // Hash lookup speeds up finding tree items from model elements.
    treeViewer.setUseHashlookup(true);
    
    MenuManager manager = new MenuManager();
    populateTreeViewerContextMenu(manager);
    // Updating the manager before each show re-reads every item's state, so
    // ShowURIAction.isEnabled is checked against the current selection and provider.
    manager.addMenuListener(new IMenuListener()
    {
      public void menuAboutToShow(IMenuManager manager)
      {
        manager.update(null);
      }
    });
    Menu menu = manager.createContextMenu(treeViewer.getControl());
    treeViewer.getControl().setMenu(menu);
    
    return group;
  }

  /**
   * One-column grid: the expression area takes all spare space and the type row takes only the
   * width.
   */
  protected Group createRightGroup(Composite parent)
  { 
    GridLayout layout = new GridLayout();
    layout.numColumns = 1;
    layout.marginWidth = 5;
    layout.marginHeight = 5;
    layout.verticalSpacing = 2;
    
    Group group = new Group(parent, SWT.NONE);
    group.setText(Messages.dataSet_row_query);
    group.setLayout(layout);

    Composite expression = createExpressionGroup(group);
    expression.setLayoutData(new GridData(GridData.FILL_BOTH));
  
    Composite type = createTypeGroup(group);
    type.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

    return group;
  }
  
  /**
   * Puts a label over a two-column row made of a ">" button and a column with the XPath source
   * viewer above the evaluate-on-instances check box.
   */
  protected Composite createExpressionGroup(Composite parent)
  { 
    Composite group = new Composite(parent, SWT.NONE);
    group.setLayout(new FormLayout());
    
    FormData data = new FormData();
    data.top = new FormAttachment(parent, 0);
    data.left = new FormAttachment(parent, 0);

    final Label label = new Label(group, SWT.NONE);
    label.setText(Messages.dataSet_expression);
    label.setToolTipText(Messages.dataSet_expression_viewer);
    label.setLayoutData(data);

    data = new FormData();
    data.top = new FormAttachment(label, 5);
    data.left = new FormAttachment(0);
    data.right = new FormAttachment(100);
    data.bottom = new FormAttachment(100);

    GridLayout layout = new GridLayout();
    layout.numColumns = 2;
    layout.marginWidth = 0;
    layout.horizontalSpacing = 0;

    Composite expr_group = new Composite(group, SWT.NONE);
    expr_group.setLayoutData(data);
    expr_group.setLayout(layout);

    Button button = new Button(expr_group, SWT.PUSH);
    button.setText(">"); //$NON-NLS-1$
    button.setToolTipText(Messages.dataSet_expression_button);
    button.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));
    
    button.addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent e)
      {
        // The provider is whichever one browse last installed; it is null until a model has been
        // chosen, so the button then does nothing.
        EMFModelContentProvider provider = (EMFModelContentProvider) treeViewer.getContentProvider();
        if (provider != null)
        {
          IDocument document = expressionViewer.getDocument();
          // x is the caret offset and y the selection length, so with no selection the text is
          // inserted at the caret (offset 4, length 0 inserts at 4), while a selection is
          // replaced.
          Point pRange = expressionViewer.getSelectedRange();
          try
          {
            String text = provider.getExpressionFromSelection();
            if (text != null)
              document.replace(pRange.x, pRange.y, text);
          }
          catch (BadLocationException ex)
          {
            // A bad range is only printed; the document is left as it was.
            ex.printStackTrace();
          }
        }
      }
    });


    layout = new GridLayout();
    layout.numColumns = 1;
    layout.marginWidth = 0;
    layout.horizontalSpacing = 0;

    Composite expr_subgroup = new Composite(expr_group, SWT.NONE);
    expr_subgroup.setLayoutData(new GridData(GridData.FILL_BOTH));
    expr_subgroup.setLayout(layout);

    // The vertical ruler is 5 pixels wide.
    expressionViewer = new SourceViewer(expr_subgroup, new VerticalRuler(5), SWT.H_SCROLL
      | SWT.V_SCROLL | SWT.BORDER);
    expressionViewer.getControl().setLayoutData(new GridData(GridData.FILL_BOTH));
    expressionViewer.getControl().setToolTipText(Messages.dataSet_expression_viewer);
    expressionViewer.setDocument(new Document());
    // The configuration supplies the content assistant that the Ctrl+Space handler below invokes.
    expressionViewer.configure(new ExpressionViewerConfiguration());
    // Every edit re-runs validation through updateButtons, so the page message and completion
    // follow the typed expression.
    expressionViewer.addTextListener(new ITextListener()
    {
      public void textChanged(TextEvent event)
      {
        updateButtons();
      }
    });

    expressionViewer.getTextWidget().addKeyListener(new KeyListener()
    {
      public void keyReleased(KeyEvent e)
      {
          // do nothing
      }

      public void keyPressed(KeyEvent e)
      {
        // Ctrl+Space opens content assist
        if ((e.stateMask & SWT.CONTROL) != 0 && e.character == ' ')
        {
          expressionViewer.doOperation(ISourceViewer.CONTENTASSIST_PROPOSALS);         
        }
      }
    });

    // The check box is indented 5 pixels within the column under the viewer.
    GridData gData = new GridData(GridData.FILL_HORIZONTAL);
    gData.horizontalIndent = 5;
    evaluateOnInstances = new Button(expr_subgroup, SWT.CHECK);
    evaluateOnInstances.setText(Messages.dataSet_evaluateOnInstances);
    evaluateOnInstances.setToolTipText(Messages.dataSet_evaluateOnInstances_desc);
    evaluateOnInstances.setSelection(true);  
    evaluateOnInstances.setLayoutData(gData);
    
    return group;
  }

  /**
   * Builds the row type field: a read-only text that is filled only by its ">" button or by
   * doRefresh, never by typing.
   */
  protected Composite createTypeGroup(Composite parent)
  { 
    Composite group = new Composite(parent, SWT.NONE);
    group.setLayout(new FormLayout());
    
    FormData data = new FormData();
    data.top = new FormAttachment(group, 0);
    data.left = new FormAttachment(parent, 0);

    final Label label = new Label(group, SWT.NONE);
    label.setText(Messages.dataSet_type);
    label.setToolTipText(Messages.dataSet_type_text);
    label.setLayoutData(data);

    data = new FormData();
    data.top = new FormAttachment(label, 5);
    data.left = new FormAttachment(0);
    data.right = new FormAttachment(100);

    GridLayout layout = new GridLayout();
    layout.numColumns = 2;
    layout.marginWidth = 0;

    Composite type_group = new Composite(group, SWT.NONE);
    type_group.setLayoutData(data);
    type_group.setLayout(layout);

    Button button = new Button(type_group, SWT.PUSH);
    button.setText(">"); //$NON-NLS-1$
    button.setToolTipText(Messages.dataSet_type_button);
    button.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));
    
    typeText = new Text(type_group, SWT.BORDER | SWT.READ_ONLY);
    typeText.setToolTipText(Messages.dataSet_type_text);
    typeText.setLayoutData(new GridData(GridData.FILL_BOTH));
    // SWT raises a modify event for programmatic setText as well, so the button handler and
    // doRefresh both trigger validation.
    typeText.addModifyListener(new ModifyListener()
    {
      public void modifyText(ModifyEvent e)
      {
        updateButtons();
      }
    });

    button.addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent e)
      {
        EMFModelContentProvider provider = (EMFModelContentProvider) treeViewer.getContentProvider();
        if (provider != null)
        {
          // A null EClass leaves both typeURI and the shown text unchanged.
          EClass eClass = provider.getTypeFromSelection();
          if (eClass != null)
          {
            // The URI is what gets saved; the field shows prefix and name, so a class Book in a
            // package with prefix lib is shown as lib:Book.
            typeURI = EcoreUtil.getURI(eClass).toString();
            typeText.setText(eClass.getEPackage().getNsPrefix() + ":" + eClass.getName());
          }
        }
      }
    });

    return group;
  }

  /**
   * In a wizard the container re-queries the page; outside one there is no container to do that,
   * so the message is recomputed directly.
   */
  protected void updateButtons()
  {
    if (getContainer() != null)
    {
      getContainer().updateButtons();
    }
    else
    {
      refreshMessage();
    }    
  }

  protected String getCSHelpId()
  {
    return "com.ibm.ccl.erf.cshelp.EMF_DataSet_Row_Mapping"; //$NON-NLS-1$
  }
  
  protected void populateTreeViewerContextMenu(MenuManager manager)
  {
    manager.add(new ShowURIAction());
  }
  
  protected EMFModelsMenu createModelsMenu()
  {
    return new EMFModelsMenu();
  }
 
  /**
   * Each property is applied only when present, so missing ones leave the current control values,
   * such as the checked default, in place.
   */
  protected void doRefresh(DataSetDesign design)
  {
    Properties properties = design.getPublicProperties();
    if (properties != null)
    {
      String property = properties.getProperty("rowQuery");
      if (property != null)
        expressionViewer.getDocument().set(property);
      property = properties.getProperty("rowType"); //$NON-NLS-1$
      if (property != null)
        typeText.setText(property);
      property = properties.getProperty("evaluateOnInstances"); //$NON-NLS-1$
      // parseBoolean yields true only for "true" in any case; any other text unchecks the box.
      if (property != null)
        evaluateOnInstances.setSelection(Boolean.parseBoolean(property));
    }
    properties = design.getPrivateProperties();
    if (properties != null)
    {
      // The URI is read from the private properties while the shown type text comes from the
      // public ones; the two are set separately.
      String property = properties.getProperty("rowTypeURI");
      if (property != null)
        typeURI = property;
    }
  }

  /**
   * Writes query, type text and flag to the public properties and the type URI to the private
   * ones, but only when both controls exist and a type URI is known.
   */
  protected DataSetDesign doCollectDataSetDesign(DataSetDesign design)
  {
    if (expressionViewer != null && typeText != null && typeURI != null)
    {
      Properties properties = getDataSetPublicProperties(design);
      properties.setProperty("rowQuery", expressionViewer.getDocument().get()); //$NON-NLS-1$
      properties.setProperty("rowType", typeText.getText()); //$NON-NLS-1$
      // Stored as the text "true" or "false", which doRefresh reads back with parseBoolean.
      properties.setProperty("evaluateOnInstances", (new Boolean(evaluateOnInstances.getSelection())).toString()); //$NON-NLS-1$ 

      properties = getDataSetPrivateProperties(design);
      properties.setProperty("rowTypeURI", typeURI); //$NON-NLS-1$
    }
    
    return design;
  }

  /**
   * Returns whichever status is more severe, preferring the expression status on a tie; an OK
   * expression with an ERROR type returns the type status.
   */
  protected IStatus isValid()
  {
    IStatus expressionStatus = isExpressionValid();
    IStatus typeStatus = isTypeValid();
    if (expressionStatus.getSeverity() >= typeStatus.getSeverity())
      return expressionStatus;
    return typeStatus;    
  }

  protected IStatus isExpressionValid()
  {
    IStatus result = Status.OK_STATUS;
    if (expressionViewer != null)
    {
      try
      {
        // The trimmed text is checked against getXPath(); a failure surfaces as OdaException. On
        // success the OK status carries the page description, so a fixed expression replaces the
        // earlier error message with the description.
        XPathUtils.validate(getXPath(), expressionViewer.getDocument().get().trim()); 
        result = new Status(IStatus.OK, "com.ibm.datatools.publish.ui", Messages.dataSet_rowMappingPage_desc);
      }
      catch (OdaException e)
      {
        // The error message embeds the exception's localized text.
        result = new Status(IStatus.ERROR, "com.ibm.datatools.publish.ui", 
          NLS.bind(Messages.error_invalid_expression, new Object[] {e.getLocalizedMessage()}));
      }
    }
    return result;
  }
  
  protected IStatus isTypeValid()
  {
    IStatus result = Status.OK_STATUS;
    // Valid when the text control does not exist yet or holds any non-empty text; only an empty
    // field is an error.
    boolean valid =  (typeText == null || !typeText.getText().equals("")) ? true : false;
    if (!valid)
      result = new Status(IStatus.ERROR, "com.ibm.datatools.publish.ui", Messages.error_invalid_type);
    return result;
  }

  /**
   * Maps status severity to a dialog message type; OK and CANCEL fall through with 0, which is
   * IMessageProvider.NONE.
   */
  private void updateMessage(IStatus status)
  {
    int messageType = 0;
    switch (status.getSeverity())
    {
      case IStatus.INFO:
        messageType = IMessageProvider.INFORMATION;
        break;
      case IStatus.WARNING:
        messageType = IMessageProvider.WARNING;
        break;
      case IStatus.ERROR:
        messageType = IMessageProvider.ERROR;
        break;
    }

    setMessage(status.getMessage(), messageType);

    // A wizard container shows the message itself; otherwise the editor container is told to
    // refresh the message it displays.
    IWizardContainer container = getContainer();
    if (container == null)
    {
      IPreferencePageContainer preferenceContainer = getEditorContainer();
      if (preferenceContainer != null)
        preferenceContainer.updateMessage();
    }
  }

  protected void refreshMessage()
  {
    updateMessage(isValid());
  }

  /**
   * Updates the page message as a side effect, and treats INFO and WARNING as complete, blocking
   * only on ERROR.
   */
  public boolean isPageComplete()
  {
    IStatus status = isValid();
    updateMessage(status);
    return status.getSeverity() != IStatus.ERROR ? true : false;
  }
  
  /**
   * Checks only the type, so an invalid expression still allows Next while it keeps isPageComplete
   * false.
   */
  public boolean canFlipToNextPage() 
  {
    return (isTypeValid().getSeverity() != IStatus.ERROR) ? true : false;
  }
  
  /**
   * Drop-down toolbar action listing the instance models and metamodels named in the data source;
   * its lists are read once, when the action is built.
   */
  protected class EMFModelsMenu extends Action implements IMenuCreator
  {
    /**
     * Kept so each rebuild and dispose frees the previously created menu.
     */
    private Menu lastMenu;
    
    protected String[] instanceModels;
    protected String[] metaModels;
    
    public EMFModelsMenu()
    {
      super(Messages.dataSet_models_browse, IAction.AS_DROP_DOWN_MENU);
      setToolTipText(Messages.dataSet_models_browse_button);
      // Reads the initialization design, so the menu lists the models of the data source this data
      // set was opened with.
      extractModelURIs(getInitializationDesign());
    }
    
    @Override
    public IMenuCreator getMenuCreator()
    {     
      return this;
    }

    public void dispose()
    {
      if (lastMenu != null)
      {
        lastMenu.dispose();
        lastMenu = null;
      }
    }

    /**
     * Rebuilds the menu on each request: instance models first, a separator only when both lists
     * are non-empty, then metamodels; two instance models and no metamodels give two items and no
     * separator.
     */
    public Menu getMenu(Control parent)
    {
      if (lastMenu != null)
        lastMenu.dispose();
      lastMenu = new Menu(parent);

      for (String model : instanceModels)
        addActionToMenu(lastMenu, new InstanceModelAction(model));

      if (instanceModels.length > 0 && metaModels.length > 0)
        new Separator().fill(lastMenu, -1);

      for (String model : metaModels)
        addActionToMenu(lastMenu, new MetaModelAction(model));

      return lastMenu;
    }

    /**
     * Returns null, so this creator offers no cascading form when placed inside another menu.
     */
    public Menu getMenu(Menu parent)
    {
      return null;
    }
    
    protected void addActionToMenu(Menu parent, IAction action)
    {
      ActionContributionItem item = new ActionContributionItem(action);
      item.fill(parent, -1);
    }    

    /**
     * Runs the legacy converter on the data source properties before reading them, then splits
     * each model list on single spaces; "a.xmi b.xmi" gives two entries, and a missing or empty
     * property gives an empty array so getMenu never loops over null.
     */
    protected void extractModelURIs(DataSetDesign dataSetDesign)
    {
      DataSourceDesign dataSourceDesign = dataSetDesign.getDataSourceDesign();
      Properties dataSourceProperties = dataSourceDesign.getPublicProperties();
      getLegacyPropertyConverter().convertDataSourceProperties(dataSourceProperties);
      
      String property = dataSourceProperties.getProperty("instancemodels"); //$NON-NLS-1$
      if (property != null && property.length() > 0)
        instanceModels = property.split(" "); //$NON-NLS-1$
      else
        instanceModels = new String[0];
      property = dataSourceProperties.getProperty("metamodels");   //$NON-NLS-1$
      if (property != null && property.length() > 0)
        metaModels = property.split(" "); //$NON-NLS-1$
      else
        metaModels = new String[0]; 
    }
  }
  
  /**
   * Menu entry for one instance model: the label is the decoded URI, and running it rebuilds a URI
   * from that label and browses it.
   */
  private class InstanceModelAction extends Action
  {
    public InstanceModelAction(String text)
    {
      super(URI.decode(text));
    }

    public void run()
    {
      // Any kind other than "Metamodel" makes browse use the instance provider.
      browse(URI.createURI(getText(), false).toString(), "Instance Model");
    }
  }

  /**
   * Menu entry for one metamodel; the "Metamodel" kind string must match the comparison in browse.
   */
  private class MetaModelAction extends Action
  {
    public MetaModelAction(String text)
    {
      super(URI.decode(text));
    }

    public void run()
    {
      browse(URI.createURI(getText(), false).toString(), "Metamodel");
    }
  }
  
  /**
   * Installs XPath template completion for the default content type, opening on its own after a
   * 500 ms delay with popups placed below the text.
   */
  private class ExpressionViewerConfiguration extends SourceViewerConfiguration
  {
    public IContentAssistant getContentAssistant(ISourceViewer sourceViewer)
    {
      ContentAssistant contentAssistant = new ContentAssistant();
      contentAssistant.setContentAssistProcessor(new EMFXPathTemplateCompletionProcessor(), IDocument.DEFAULT_CONTENT_TYPE);
      contentAssistant.enableAutoActivation(true);
      contentAssistant.setAutoActivationDelay(500);
      contentAssistant.setProposalPopupOrientation(ContentAssistant.CONTEXT_INFO_BELOW);
      contentAssistant.setContextInformationPopupOrientation(ContentAssistant.CONTEXT_INFO_BELOW);
      contentAssistant.setInformationControlCreator(getInformationControlCreator(sourceViewer));
      return contentAssistant;
    }
  }
  
  /**
   * Context menu action that shows the URI of the selected model object in a dialog.
   */
  private class ShowURIAction extends Action
  {
    public ShowURIAction()
    {
      super(Messages.actions_show_uri);
    }

    public void run()
    {
      // Relies on isEnabled having checked that the first selected element is an EObject; the tree
      // allows single selection only.
      EObject eObject = (EObject)((StructuredSelection)treeViewer.getSelection()).getFirstElement();
      new URIDialog(EcoreUtil.getURI(eObject).toString()).open();  
    }
    
    /**
     * Enabled only while the tree shows the instance provider and its first selected element is an
     * EObject, so metamodel browsing never offers it.
     */
    public boolean isEnabled()
    {
      if (treeViewer.getContentProvider() == instanceTreeProvider)
      {
        StructuredSelection selection = (StructuredSelection)treeViewer.getSelection();
        if (!selection.isEmpty() && selection.getFirstElement() instanceof EObject)
          return true;
        return false;
      }
      return false;
    }
  }
  
  /**
   * Read-only dialog showing one URI with a single button that copies the URI and closes.
   */
  private class URIDialog extends Dialog
  {
    private String uri;
    private Text text;

    public URIDialog(String uri)
    {
      // Parented to the active shell of the default display.
      super(Display.getDefault().getActiveShell());
      this.uri = uri;
    }
    
    protected Control createDialogArea(Composite parent)
    {
      getShell().setText(Messages.actions_show_uri_title);
      Composite composite = new Composite(parent, SWT.NONE);
      composite.setLayout(new GridLayout(1, false));
      text = new Text(composite, SWT.READ_ONLY);
      text.setLayoutData(new GridData(GridData.FILL_BOTH));
      text.setText(uri);
      PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.ccl.erf.cshelp.EMF_DataSet_Row_Mapping_ShowURI");
      return composite;
    }
    
    protected void createButtonsForButtonBar(Composite parent)
    {
      // Button id 0 is the only button and is the default, so Enter copies too.
      createButton(parent, 0, Messages.actions_show_uri_copy, true);
      getButton(0).setFocus();
    }

    /**
     * Ignores the id, since there is one button; selecting all first is needed because copy places
     * only the selected text on the clipboard.
     */
    protected void buttonPressed(int buttonId)
    {
      text.selectAll();
      text.copy();
      close();
    } 
  }
  
  /**
   * Both factories hand the providers treeViewer, so they only work once createLeftGroup has run;
   * subclasses can override them to supply other providers.
   */
  protected EMFInstanceModelContentProvider createInstanceContentProvider()
  {
    return new EMFInstanceModelContentProvider(treeViewer, getResourceSet(), getExtendedMetaData());
  }
  
  protected EMFMetaModelContentProvider createMetaContentProvider()
  {
    return new EMFMetaModelContentProvider(treeViewer, getResourceSet(), getExtendedMetaData());
  }
  
  /**
   * Clearing the input first lets the current provider release the previous model before the
   * provider is switched; the new model is then shown expanded three levels deep.
   */
  protected void browse(String modelURI, String kind)
  {
    if (treeViewer.getContentProvider() != null)
      treeViewer.setInput(null);
    
    treeViewer.setContentProvider((IContentProvider)(kind.equals("Metamodel") ? metaTreeProvider : instanceTreeProvider));
    treeViewer.setInput(modelURI);
    treeViewer.expandToLevel(3);
  }
}
