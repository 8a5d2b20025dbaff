package com.ibm.datatools.metadata.server.browser.ui.editors;

import com.ibm.datatools.metadata.server.browser.core.model.Diagram;
import com.ibm.datatools.metadata.server.browser.ui.ServerBrowserEditorPlugin;
import com.ibm.datatools.metadata.server.browser.ui.ServerBrowserUIResources;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramLayout;
import com.ibm.datatools.metadata.server.browser.ui.preferences.PreferencePageSupport;
import com.ibm.datatools.metadata.server.browser.ui.preferences.TVPreferencePage;
import com.ibm.datatools.metadata.server.browser.ui.utils.DebugUtils;

import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Holds the editor toolbar with refresh, reset layout and preference buttons; the items exist only
 * after createEditorToolBar has run.
 */
public class EditorToolbar {

  private Composite _parent = null;
  private Diagram _diagram = null;
  private ToolItem _refreshToolItem = null;
  private ToolItem _resetToolItem = null;
  private ToolItem _prefPageToolItem = null;
  /**
   * Starts false so that a first call with false changes nothing and items keep their initial
   * empty text.
   */
  private boolean _bShowToolbarText = false; // default is to show only the toolbar button icons

  /**
   * The public constructor.
   * 
   * @param parent
   * @param diagram
   */
  public EditorToolbar(Composite parent, Diagram diagram) {
    _parent = parent;
    _diagram = diagram;
  }

  /**
   * Create the topology view editor toolbar.
   */
  public void createEditorToolBar() {

    // Any failure while building the toolbar is logged and swallowed, which can leave some tool
    // items null.
    try {
      Composite toolbarContainerComposite = new Composite(_parent, SWT.NONE);
      GridLayout toolbarLayout = new GridLayout(1, false);
      toolbarContainerComposite.setLayout(toolbarLayout);
      GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
      toolbarContainerComposite.setLayoutData(gridData);
      toolbarContainerComposite.setBackground(_parent.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));

      // Text to the right of the icons; flat buttons only when the hover preference is set
      int nBtnStyle = SWT.RIGHT;
      // The preference is compared with 1; any other value gives non-flat buttons.
      if (TVPreferencePage.useHoverToolbarButton() == 1) {
        nBtnStyle |= SWT.FLAT;
      }
      
      // create the toolbar manager
      ToolBarManager tbManager = new ToolBarManager(nBtnStyle);

      ToolBar toolbar = tbManager.createControl(toolbarContainerComposite);
      toolbar.setBackground(_parent.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
      toolbar.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

      // Refresh button
      _refreshToolItem = new ToolItem(toolbar, SWT.PUSH);
      _refreshToolItem.setToolTipText(ServerBrowserUIResources.SERVER_BROWSER_EDITOR_TOOLBAR_REFREST_TOOLTIP);
      _refreshToolItem.setImage(
          ServerBrowserEditorPlugin.getInstance().queryImageFromRegistry("Refresh.gif"));
      _refreshToolItem.addSelectionListener(new SelectionListener() {
        public void widgetDefaultSelected(SelectionEvent e) {
        }

        public void widgetSelected(SelectionEvent e) {
          // Refresh and reset both call the same refresh, so the two buttons currently behave
          // alike.
          DiagramLayout.refreshDiagram(_diagram);
        }
      });
      // Reset default layout button
      _resetToolItem = new ToolItem(toolbar, SWT.PUSH);
      _resetToolItem.setToolTipText(ServerBrowserUIResources.SERVER_BROWSER_EDITOR_TOOLBAR_RESET_DEFAULT_LAYOUT_TOOLTIP);
      _resetToolItem.setImage(
          ServerBrowserEditorPlugin.getInstance().queryImageFromRegistry("Reset_default_layout.gif"));
      _resetToolItem.addSelectionListener(new SelectionListener() {
        public void widgetDefaultSelected(SelectionEvent e) {
        }

        public void widgetSelected(SelectionEvent e) {
          // resetting the layout refreshes the diagram, which lays it out again
          DiagramLayout.refreshDiagram(_diagram);
        }
      });
      // Preference button
      _prefPageToolItem = new ToolItem(toolbar, SWT.PUSH);
      _prefPageToolItem.setToolTipText(ServerBrowserUIResources.SERVER_BROWSER_EDITOR_TOOLBAR_PREFERENCE_PAGE_TOOLTIP);
      _prefPageToolItem.setImage(
          ServerBrowserEditorPlugin.getInstance().queryImageFromRegistry("Preference_page.gif"));
      _prefPageToolItem.addSelectionListener(new SelectionListener() {
        public void widgetDefaultSelected(SelectionEvent e) {
        }

        public void widgetSelected(SelectionEvent e) {
          showOnlyTopologyViewPreferencePage();
        }
      });

      // Applied last, after all three items exist, so the preference text can be set on each.
      setEditorToolbarButtonsText(TVPreferencePage.showToolbarText());
    } catch (Exception ex) {
      ServerBrowserEditorPlugin.getInstance().log(ex.getLocalizedMessage(), ex);
      DebugUtils.println(false, ex.getMessage());
    }
  }

  /**
   * Each toolbar items for Topology viewer editor can be configured to shows their text. At the
   * initial plug-in load time, it defaults to not showing the text but only the toolbar icons.
   * <p/>
   * After the plug-in is fully loaded, value of boolean bShowToolbarText comes from the Topology
   * View Preference page.
   * 
   * 
   * @param bShowToolbarText
   */
  public void setEditorToolbarButtonsText(boolean bShowToolbarText) {
    // Returns early when the value is unchanged, so repeated calls with the same preference do no
    // widget work.
    if (_bShowToolbarText == bShowToolbarText)
      return;

    _bShowToolbarText = bShowToolbarText;

    // This branch does not check for null, unlike the other one; if creation failed before an item
    // was made, hiding text throws a NullPointerException.
    if (_bShowToolbarText == false) { // if false, we want to hide the text from toolbar buttons
      _refreshToolItem.setText("");
      _resetToolItem.setText("");
      _prefPageToolItem.setText("");
    } else {
      // else, we want to configure the toolbar buttons to show the text
      if (_refreshToolItem != null)
        _refreshToolItem.setText(ServerBrowserUIResources.SERVER_BROWSER_EDITOR_TOOLBAR_REFREST);
      if (_resetToolItem != null)
        _resetToolItem.setText(ServerBrowserUIResources.SERVER_BROWSER_EDITOR_TOOLBAR_RESET_DEFAULT_LAYOUT);
      if (_prefPageToolItem != null)
        _prefPageToolItem.setText(ServerBrowserUIResources.SERVER_BROWSER_EDITOR_TOOLBAR_PREFERENCE_PAGE);
    }
  }

  /**
   * This method invokes the TV preference page and only shows the Topology View
   * Preference page in the preference page dialog.
   * 
   * 
   */
  public void showOnlyTopologyViewPreferencePage() {
    // A new page instance is made for each opening of the dialog.
    TVPreferencePage  TVPrefPage = new TVPreferencePage(ServerBrowserUIResources.SERVER_BROWSER_PREF_PAGE_TITLE);
    // The id string must match the id this page is known by in the dialog, so that only this page
    // is shown.
    PreferencePageSupport.showPreferencePage(
        /* parent Shell */_parent.getShell(),
        "com.ibm.datatools.metadata.server.browser.ui.preferences.TVPreferencePage",
        /* preference page */TVPrefPage);
  }
}
