/*
 * Shows a routine wizard page's templates in a table sorted by name, with a tabbed preview of the
 * selected template below it. Every route that changes the selection (a table selection event,
 * populateTemplateList, selectTemplate) ends in processTemplateChanged. That method clears the
 * page error, rebuilds the tabs through createTabs from the current registered context, and then
 * fills each section tab from the parent page's text array. The tab folder always holds an
 * information tab at index 0, followed by one read-only Text per context section, so tab i+1 pairs
 * with tabText[i] and with text entry i. The registered context must be set before tabs are
 * rebuilt, since createTabs reads it to decide which tabs to build.
 */
package com.ibm.datatools.routines.ui.wizard.pages.template;

import com.ibm.datatools.routines.ui.i18n.IconManager;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.datatools.routine.RegisteredContext;
import com.ibm.datatools.routine.RegisteredSection;
import com.ibm.datatools.routines.ui.util.RoutinesUILog;
import com.ibm.datatools.routines.ui.util.RoutinesUtility;
import com.ibm.datatools.routines.ui.wizard.pages.RoutineCreatePage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.text.templates.Template;
import org.eclipse.jface.text.templates.persistence.TemplatePersistenceData;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/**
 * Listens to three sources: the tab folder's selection events refresh tooltips, key presses in the
 * preview Text widgets raise a page warning, and mouse-downs on the template table handle
 * shift-click.
 */
public class TemplateComposite extends Composite implements SelectionListener, KeyListener, MouseListener {
	private Table table = null;
	private TableViewer tableViewer = null;
	protected CTabFolder tabFolder = null;
	/**
	 * One read-only preview widget per section tab, in tab order after the information tab; it is
	 * replaced on each rebuild that has both a template and a context.
	 */
	private Text tabText[] = new Text[0];
	private RegisteredContext registeredContext = null;
	/**
	 * Context used by the last completed rebuild; it lets createTabs keep the user's tab index
	 * when the same context is rebuilt.
	 */
	private RegisteredContext lastRegisteredContext = null;
	private ArrayList<ITemplateGenerateListener> templateGenerateListeners = new ArrayList<ITemplateGenerateListener>();
	private boolean displayedKeyWarning = false;
	private RoutineCreatePage parentPage = null;
	private Label previewLabel = null;
	private CTabItem infoTab = null;
	/**
	 * Form text inside the information tab; it stays null until the first rebuild that creates the
	 * information tab.
	 */
	private FormText infoTabText = null;
	
	public TemplateComposite(RoutineCreatePage parentPage, Composite parent, int style) {
		super(parent, style);
		this.parentPage = parentPage;
		GridData gd = new GridData(GridData.FILL_BOTH);
		setLayoutData(gd);
		GridLayout gl = new GridLayout(1, false);
		setLayout(gl);	
		// The list part is created first, so in this single-column grid the table sits above the
		// preview.
		createTemplateListViewerPart(this);
		createPreviewPart(this);
	}
	/**
	 * Create and fill the template list part.
	 * 
	 * @param parent
	 */
	private void createTemplateListViewerPart(Composite parent) {
		Composite innerParent = new Composite(parent, SWT.NONE);
		GridLayout innerLayout = new GridLayout();
		innerLayout.numColumns = 1;
		innerLayout.marginHeight = 0; 
		innerLayout.marginWidth = 0;
		innerParent.setLayout(innerLayout);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = 1;
		innerParent.setLayoutData(gd);
		// The table gets its own composite because TableColumnLayout sizes the columns of the only
		// table in the composite it is set on.
		Composite tableComposite = new Composite(innerParent, SWT.NONE);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 600;
		data.heightHint = 150;
		tableComposite.setLayoutData(data);
		TableColumnLayout columnLayout = new TableColumnLayout();
		tableComposite.setLayout(columnLayout);
		table = new Table(tableComposite, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		table.setHeaderVisible(true);		
		table.setLinesVisible(true);	
		table.addMouseListener(this);
		GC gc = new GC(this.getShell());
		gc.setFont(JFaceResources.getDialogFont());
		TableColumn nameColumn = new TableColumn(table, SWT.NONE);
		nameColumn.setText(RoutinesMessages.ROUTINE_WIZARD_PAGE_TEMPLATES_TEMPLATE_COL);
		// The minimum column width is the header text width in the dialog font plus 10 pixels of
		// padding, so the header is never clipped.
		int minWidth = gc.stringExtent(RoutinesMessages.ROUTINE_WIZARD_PAGE_TEMPLATES_TEMPLATE_COL).x + 10;
		// Weights 2 and 3 share spare width 2:3, so the name column gets 40% and the description
		// 60%.
		columnLayout.setColumnData(nameColumn, new ColumnWeightData(2, minWidth, true));
		TableColumn descColumn = new TableColumn(table, SWT.NONE);
		descColumn.setText(RoutinesMessages.ROUTINE_WIZARD_PAGE_TEMPLATES_DESCRIPTION_COL);
		minWidth = gc.stringExtent(RoutinesMessages.ROUTINE_WIZARD_PAGE_TEMPLATES_DESCRIPTION_COL).x + 10;
		columnLayout.setColumnData(descColumn, new ColumnWeightData(3, minWidth, true));
		gc.dispose();
		tableViewer = new TableViewer(table);
		tableViewer.setLabelProvider(new TemplateLabelProvider());
		tableViewer.setContentProvider(new TemplateContentProvider());
		tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent e) {
				processTemplateChanged();
			}
		});
		// Compares template names ignoring case, so "alpha" and "Beta" sort a-b whatever their
		// capitalisation.
		TemplatesColumnSorter sorter = new TemplatesColumnSorter(tableViewer, nameColumn) {
			protected int doCompare(Viewer viewer, Object e1, Object e2) {
				ITableLabelProvider labelProvider = (ITableLabelProvider) ((TableViewer) viewer).getLabelProvider();
				TemplatePersistenceData data1 = (TemplatePersistenceData) e1;
				TemplatePersistenceData data2 = (TemplatePersistenceData) e2;
				String t1 = data1.getTemplate().getName();
				String t2 = data2.getTemplate().getName();
				return t1.compareToIgnoreCase(t2);
			}
	    };
	    // Installs the sorter in ascending order straight away; until setSorter runs,
	    // sortDirection is 0 and every comparison would return 0.
	    sorter.setSorter(sorter, TemplatesColumnSorter.ASCENDING); 
		innerParent.layout();	
	}
	/**
	 * Create the components for the preview part.
	 * 
	 * @param parent
	 */
	private void createPreviewPart(Composite parent) {		
		Composite mainComp = new Composite(parent, SWT.NONE);
        GridLayout gl = new GridLayout();
        gl.numColumns = 1;
        mainComp.setLayout(gl);
        GridData gd = new GridData(GridData.FILL_BOTH);
        mainComp.setLayoutData(gd);
        previewLabel  = new Label(mainComp, SWT.NONE);
        GridData data = new GridData();
        data.horizontalSpan = 1;
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = false;
        data.horizontalAlignment = SWT.LEFT;
        previewLabel.setLayoutData(data);
        previewLabel.setText(RoutinesMessages.ROUTINE_WIZARD_PAGE_PREVIEW_LABEL);
		// Fixed height hint of 150 pixels; the folder fills the width, and grabExcessVerticalSpace
		// is off.
		tabFolder = new CTabFolder(mainComp, SWT.BORDER | SWT.TOP);
		tabFolder.setBackground(this.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		gd = new GridData(GridData.FILL_BOTH);
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = false;
		gd.horizontalSpan = 1;
		gd.heightHint = 150;
		tabFolder.setLayoutData(gd);
		// Tab switches are routed to widgetSelected so the tooltips follow the current tab.
		tabFolder.addSelectionListener(this);			
	}
	/**
	 * @see MouseListener.mouseDoubleClick(MouseEvent)
	 */
	public void mouseDoubleClick(MouseEvent e) {
	}
	/**
	 * @see MouseListener.mouseDown(MouseEvent)
	 */
	public void mouseDown(MouseEvent e) {
		// Shift-click on the table clears the selection.
		if (e.getSource().equals(table)) {
			// Uses an exact match on the state mask, so Shift together with Ctrl or Alt does not
			// clear the selection.
			if (e.stateMask == SWT.SHIFT) {
				table.deselectAll();
				table.deselectAll();
			}
		}
	}
	/**
	 * @see MouseListener.mouseUp(MouseEvent)
	 */
	public void mouseUp(MouseEvent e) {		
	}
	/**
	 * Create and fill the template tabs.
	 */
	private void createTabs() {
		// The preview folder is usable only while exactly one template is selected.
		tabFolder.setEnabled(getSelectedTemplate() != null);		
		RegisteredContext context = getRegisteredContext();		
		// The index is read before the old tabs are disposed, because disposal would lose the
		// selection.
		int lastIndex = tabFolder.getSelectionIndex();
		CTabItem[] tabs = tabFolder.getItems();
		// Each tab's control is disposed explicitly along with the tab, which also fires the
		// form's dispose listener and releases its toolkit.
		for (int i = 0; i < tabs.length; i++) {
			if (tabs[i].getControl() != null) {
				tabs[i].getControl().dispose();
			}
			tabs[i].dispose();
		}		
		infoTab = null;
		// With no selected template or no context, the folder is left empty and the page is not
		// rechecked.
		if (getSelectedTemplate() != null && context != null) {
			infoTab = new CTabItem(tabFolder, SWT.NONE);
			infoTab.setText(""); //$NON-NLS-1$
			infoTab.setImage(IconManager.getImage("platform:/plugin/com.ibm.datatools.routines.ui/icons/information.gif")); //$NON-NLS-1$
			infoTab.setText(RoutinesMessages.ROUTINE_WIZARD_INFO_TAB_TITLE);	
			infoTab.setToolTipText(RoutinesMessages.ROUTINE_WIZARD_INFO_TAB_TOOLTIP);
			final FormToolkit toolkit = new FormToolkit(tabFolder.getDisplay());
			ScrolledForm form = toolkit.createScrolledForm(tabFolder);
			// Ties the toolkit's lifetime to the form, so the next rebuild that disposes the form
			// also disposes the toolkit.
			form.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					toolkit.dispose();
				}
			});
			TableWrapLayout layout = new TableWrapLayout();
			form.getBody().setLayout(layout);	
			infoTabText = toolkit.createFormText(form.getBody(), true);
			// A context with no sections still gets one tab, named by the default DDL message, so
			// there is always somewhere to show the template.
			int size = context.getSections().size();
			if (size < 1) {
				// If there are no sections defined on the context, add a default tab.
				 size = 1;
			}
			tabText = new Text[size];		
			for (int i = 0; i < size; i++) {								
				String name = RoutinesMessages.ROUTINE_DDL_TAB;
				// When sections exist, section i names tab i; for example, two sections give tabs
				// [info, first section, second section] and tabText of length 2.
				if (context.hasSections()) {
					RegisteredSection section = (RegisteredSection) context.getSections().get(i);
					name = section.getName();
				}				
				CTabItem tabItem = new CTabItem(tabFolder, SWT.NONE);							
				tabItem.setText(name);
				Text text = new Text(tabFolder, SWT.V_SCROLL | SWT.H_SCROLL);
				text.setText(""); //$NON-NLS-1$
				text.setEditable(false);
				text.addKeyListener(this);
				tabItem.setControl(text);
				tabText[i] = text;			
			}
			try {
				// The saved index counts the information tab as 0. If the context is unchanged and
				// the user was on index 2, the second section tab is selected again; otherwise the
				// information tab is selected.
				if (lastRegisteredContext == context && lastIndex >= 0) {
					tabFolder.setSelection(lastIndex);
				} else if (tabFolder.getItemCount() > 0) {
					tabFolder.setSelection(0);
				}
			} catch (Exception exc) {
				RoutinesUILog.error(null, exc);
			}		
			// The info text is built only after the section tabs exist, because getInfoTabText
			// lists their names as links.
			if (getInfoTabText() != null && !getInfoTabText().equals("")) { //$NON-NLS-1$
				infoTabText.setText(getInfoTabText(), true, false);				
			}
			infoTabText.setWhitespaceNormalized(true);
			infoTabText.addHyperlinkListener(new HyperlinkAdapter() {
				public void linkActivated(HyperlinkEvent e) {
					// The reserved href "preferencepage" opens the routine template preference
					// page; any other link is taken as a tab name.
					if (e.getHref().equals("preferencepage")) { //$NON-NLS-1$
						PreferenceDialog pd = PreferencesUtil.createPreferenceDialogOn(null,
				        		"com.ibm.datatools.routines.ui.template.RoutineTemplatePreferencePage", null, null); //$NON-NLS-1$
						pd.open();						
					} else {
						// Selects the first tab whose text equals the link label, which
						// getInfoTabText writes as the tab name.
						CTabItem[] tabs = tabFolder.getItems();
						for (int i = 0; i < tabs.length; i++) {
							if (e.getLabel().equals(tabs[i].getText())) {
								tabFolder.setSelection(tabs[i]);
								updateTabTooltips();
								return;
							}
						}
					}
				}
			});
			infoTab.setControl(form);			
			updateTabTooltips();
			// Recorded only after a full rebuild, so the next rebuild can tell whether the context
			// changed.
			lastRegisteredContext = context;
			// Lets the parent page re-evaluate its completion state against the new template and
			// tabs.
			parentPage.checkPage();
		}
	}
	/**
	 * @see KeyListener.keyPressed(KeyEvent)
	 */
	public void keyPressed(KeyEvent e) {
		// Any key press in a preview Text raises the not-editable warning on the page; the widgets
		// themselves are already read-only.
		if (e.getSource() instanceof Text) {
			if (!displayedKeyWarning) {					
				parentPage.setMessage(RoutinesMessages.ROUTINE_WIZARD_TEMPLATE_NOT_EDITABLE_MSG, IMessageProvider.WARNING);							
			}
		}		
	}
	/**
	 * @see KeyListener.keyReleased(KeyEvent)
	 */
	public void keyReleased(KeyEvent e) {			
	}	
	public void widgetDefaultSelected(SelectionEvent e) {
	}
	/**
	 * @see SelectionListener.widgetSelected(SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		updateTabTooltips();
	}
	/**
	 * Update the template tooltips.
	 */
	private void updateTabTooltips() {
		CTabItem[] tabs = tabFolder.getItems();
		CTabItem currentTab = tabFolder.getSelection();		
		// Starts at 1 so the information tab keeps its icon and its own tooltip. The selected
		// section tab gets the view tooltip and the others get the switch tooltip, each bound to
		// the tab's name.
		for (int i = 1; i < tabs.length; i++) {
			tabs[i].setImage(null);
			if (currentTab == tabs[i]) {
				tabs[i].setToolTipText(NLS.bind(RoutinesMessages.ROUTINE_WIZARD_PAGE_TEMPLATE_TAB_VIEW_TOOLTIP, new String[] {tabs[i].getText()}));
			} else {
				tabs[i].setToolTipText(NLS.bind(RoutinesMessages.ROUTINE_WIZARD_PAGE_TEMPLATE_TAB_SWITCH_TOOLTIP, new String[] {tabs[i].getText()}));
			}
		}
	}
	/**
	 * Populate the list of templates.
	 * 
	 *  @param registeredContext
	 *  @param templatePersistenceDataList
	 */
	public void populateTemplateList(RegisteredContext registeredContext, TemplatePersistenceData[] templatePersistenceDataList) {
		if (tableViewer != null) {
			tableViewer.setInput(templatePersistenceDataList);		
			// The first row is selected only when nothing is selected yet, so an existing choice
			// survives a refill.
			if (tableViewer.getTable().getItemCount() > 0 && tableViewer.getTable().getSelectionCount() == 0) {
				tableViewer.getTable().select(0);
			}
		}
		// The context must be stored before processTemplateChanged, because createTabs reads it to
		// build the section tabs.
		setRegisteredContext(registeredContext);
		processTemplateChanged();	
	}
	/**
	 * Sort the template list array by name in alphabetical order.
	 * 
	 * @param templatePersistenceDataList The unsorted list of templates.
	 * @return The sorted list of templates.
	 */
	private TemplatePersistenceData[] sortTemplatesList(TemplatePersistenceData[] templatePersistenceDataList) {
		// Arrays of length 0 or 1, and null, are returned as given. Otherwise each entry is mapped
		// to its template name, and the names are sorted in case-sensitive natural String order,
		// unlike the table's case-insensitive sorter.
		if (templatePersistenceDataList != null && templatePersistenceDataList.length > 1) {
			TemplatePersistenceData[] sortedTemplatesList = new TemplatePersistenceData[templatePersistenceDataList.length];
			HashMap<TemplatePersistenceData, String> listMap = new HashMap<TemplatePersistenceData, String>();
			for (int i = 0; i < templatePersistenceDataList.length; i++) {
				listMap.put(templatePersistenceDataList[i], templatePersistenceDataList[i].getTemplate().getName());
			}
			// keys and values are copied from the same map, so position i in both lists refers to
			// the same entry.
			List keys = new ArrayList(listMap.keySet());
			List values = new ArrayList(listMap.values());
			List mylist = new ArrayList(listMap.values());
			Collections.sort(mylist);
			Object[] sortedList = mylist.toArray();
			// The map merges entries that are equal to each other, which yields fewer names than
			// entries; in that case the input is returned unsorted.
			if (sortedList.length != templatePersistenceDataList.length) {
				return templatePersistenceDataList;
			}
			for (int i = 0; i< sortedList.length; i++) {
				// Maps each sorted name back to its entry; for example, names [b, a] sort to [a,
				// b], giving the entries for a and then b.
				sortedTemplatesList[i] = (TemplatePersistenceData) keys.get(values.indexOf(sortedList[i]));
			}
			return sortedTemplatesList;
		}
		return templatePersistenceDataList;
	}
	/**
	 * Select the specified template to be generated in the skeleton.
	 * 
	 * @param name Select the template by name.
	 */
	public void selectTemplate(String name) {
		TableItem[] rows = tableViewer.getTable().getItems();
		// A null name selects the first row, which may be any row or none if the table is empty.
		if (name == null) {
			tableViewer.getTable().select(0);
			processTemplateChanged();
			return;
		}
		// Rows are read in displayed (sorted) order, so index i is also the index to select; names
		// match case-sensitively, and when nothing matches, the selection and tabs stay unchanged.
		for (int i = 0; i < rows.length; i++) {
			TemplatePersistenceData data = (TemplatePersistenceData) rows[i].getData();
			if (data.getTemplate().getName().equals(name)) {
				tableViewer.getTable().select(i);
				processTemplateChanged();
				return;
			}
		}
	}
	/**
	 * Get the template for the currently selected templates.
	 * There will only be one template because we don't allow multiple
	 * selections (TableViewer.SINGLE)
	 * 
	 * @return The template.
	 */
	public Template getSelectedTemplate() {
		IStructuredSelection selection = (IStructuredSelection) tableViewer.getSelection();
		// Returns null both when nothing is selected and when more than one row is selected.
		if (selection.size() != 1) {
			return null;
		}		
		TemplatePersistenceData data = (TemplatePersistenceData) selection.getFirstElement();
		Template template = data.getTemplate();
		return template;		
	}
	/**
	 * Get the template text for the currently selected template.
	 * 
	 * @return The text for the template.
	 */
	public String getSelectedTemplateText() {
		Template template = getSelectedTemplate();
		if (template == null) {
			return null;
		}
		return template.getPattern();
	}
	/**
	 * Rebuild the tabs and fill them with the selected template text.
	 */
	public void processTemplateChanged() {
		// Clears any earlier error before the rebuild, so only problems raised for the new
		// template remain.
		parentPage.setErrorMessage(null);
		createTabs();
		// The text comes from the parent page as one entry per section tab, in tab order after the
		// information tab.
		String[] templateText = parentPage.getSelectedTemplateText();
		if (templateText != null) {
			for (int i = 0; i < templateText.length; i++) {
				// An exception for one entry, such as an index past tabText when there are more
				// entries than tabs, is logged and the loop moves on.
				try {
					tabText[i].setText(templateText[i]);
				} catch (Exception exc) {
					RoutinesUILog.error(null, exc);
				}
			}
		}
	}
	/**
	 * Get the text for the information tab.
	 * 
	 * @return The text for the information tab.
	 */
	private String getInfoTabText() {
		// Returns an empty string before any section tab or info form exists, and createTabs then
		// leaves the form text unset.
		if (tabText.length == 0 || infoTabText == null) {
			return ""; //$NON-NLS-1$
		}
		Template template = getSelectedTemplate();
		String foo = ""; //$NON-NLS-1$
		if (template == null) {
			foo = "<i>" + htmlEncode(RoutinesMessages.ROUTINE_WIZARD_INFO_TAB_NO_TEMPLATE_TEXT) + "</i>"; //$NON-NLS-1$  //$NON-NLS-2$
		} else {
			foo = "<p><b>" + htmlEncode(template.getName()) + "</b></p>";//$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ -->>name				
			if (template.getDescription() != null) {
				foo = foo + "<p>" + htmlEncode(template.getDescription()) + "</p>";//$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ -->>description						
			}
		}			
		CTabItem[] tabs = tabFolder.getItems();			
		foo = foo + "<p>";//$NON-NLS-1$ 			
		if (tabs.length > 1) {				
			String footabs = ""; //$NON-NLS-1$
			// Starts at 1 to skip the information tab; for tabs [info, DDL, Body] it builds two
			// links, "DDL" and "Body", separated by ", ", each with the tab name as both href and
			// label.
			for (int i = 1; i < tabs.length; i++) {
				footabs = footabs + "<a href=\"" + tabs[i].getText() + "\">" + tabs[i].getText() + "</a>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				if (i < tabs.length - 1) {
					footabs = footabs + ", "; //$NON-NLS-1$
				}
			}
			foo = foo + NLS.bind(RoutinesMessages.ROUTINE_WIZARD_INFO_TAB_AVAILABLE_TABS, new String[] {footabs});
		} else {
			// With only the information tab present, a message is shown in place of the tab list.
			foo = foo + RoutinesMessages.ROUTINE_WIZARD_INFO_TAB_PREFPAGE;				
		}
		foo = foo + "</p>";//$NON-NLS-1$
		// FormText parses tags only inside a form root, so the whole markup is wrapped before it
		// is returned.
		foo = "<form>" + foo + "</form>";//$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ 
		return foo;
	}
	/**
	 * Update the information tab.
	 */
	private void updateInfoTab() {
		// Builds the same markup as getInfoTabText, but without the form root, which
		// setInfoTabText adds before pushing the text into the widget.
		if (tabText.length == 0 || infoTabText == null) {
			return;
		}
		Template template = getSelectedTemplate();
		String foo = ""; //$NON-NLS-1$
		if (template == null) {
			foo = "<i>" + htmlEncode(RoutinesMessages.ROUTINE_WIZARD_INFO_TAB_NO_TEMPLATE_TEXT) + "</i>"; //$NON-NLS-1$  //$NON-NLS-2$
		} else {
			foo = "<p><b>" + htmlEncode(template.getName()) + "</b></p>";//$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ -->>name				
			if (template.getDescription() != null) {
				foo = foo + "<p>" + htmlEncode(template.getDescription()) + "</p>";//$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ -->>description						
			}
		}			
		CTabItem[] tabs = tabFolder.getItems();			
		foo = foo + "<p>";//$NON-NLS-1$ 			
		if (tabs.length > 1) {				
			String footabs = ""; //$NON-NLS-1$
			for (int i = 1; i < tabs.length; i++) {
				footabs = footabs + "<a href=\"" + tabs[i].getText() + "\">" + tabs[i].getText() + "</a>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				if (i < tabs.length - 1) {
					footabs = footabs + ", "; //$NON-NLS-1$
				}
			}
			foo = foo + NLS.bind(RoutinesMessages.ROUTINE_WIZARD_INFO_TAB_AVAILABLE_TABS, new String[] {footabs});
		} else {
			foo = foo + RoutinesMessages.ROUTINE_WIZARD_INFO_TAB_PREFPAGE;				
		}
		foo = foo + "</p>";//$NON-NLS-1$		
		setInfoTabText(foo);
	}
	/**
	 * Encode the text properly for html entities.
	 * 
	 * @param foo The string to replace the html entities in.
	 * @return The new string.
	 */
	private String htmlEncode(String foo) {
		// "&" must be replaced first. Otherwise the "&" in "&lt;" would be escaped again, turning
		// "<" into "&amp;lt;".
		foo = RoutinesUtility.replace(foo, "&", "&amp;"); //$NON-NLS-1$ //$NON-NLS-2$
		foo = RoutinesUtility.replace(foo, "<", "&lt;"); //$NON-NLS-1$ //$NON-NLS-2$
		foo = RoutinesUtility.replace(foo, ">", "&gt;"); //$NON-NLS-1$ //$NON-NLS-2$
		return foo;
	}
	/**
	 * Set the text for the information tab.
	 * The text is wrapped in <form> and </form> before it is set.
	 * 
	 * @param foo The text for the information tab.
	 */
	private void setInfoTabText(String foo) {
		// Does nothing until createTabs has built the information tab's form text.
		if (infoTabText == null) {
			return;
		}
		foo = "<form>" + foo + "</form>";//$NON-NLS-1$ //$NON-NLS-2$ 
		infoTabText.setText(foo, true, false);
	}
	private class TemplateLabelProvider extends LabelProvider implements ITableLabelProvider {
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
		/**
		 * Column 0 shows the template name, column 1 its description, and any other column an
		 * empty string; there are no column images.
		 */
		public String getColumnText(Object element, int columnIndex) {
			TemplatePersistenceData data = (TemplatePersistenceData) element;
			Template template = data.getTemplate();
			switch(columnIndex) {
			case 0:
				return template.getName();
			case 1:
				return template.getDescription();
			default:
				return ""; //$NON-NLS-1$
			}
		}
	}
	private class TemplateContentProvider implements IStructuredContentProvider {
		private TemplatePersistenceData[] validTemplatesData;
		/**
		 * The viewer input must be a TemplatePersistenceData array or null; the array given to
		 * setInput is kept and returned as the elements.
		 */
		public Object[] getElements(Object input) {
			return validTemplatesData;
		}
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			validTemplatesData = (TemplatePersistenceData[]) newInput;
		}
		public void dispose() {
			validTemplatesData = null;
		}
	}
	public RegisteredContext getRegisteredContext() {
		return registeredContext;
	}
	public void setRegisteredContext(RegisteredContext registeredContext) {
		this.registeredContext = registeredContext;
	}	
	public void addTemplateGenerateListener(ITemplateGenerateListener listener) {
		templateGenerateListeners.add(listener);
	}
	/**
	 * Sorts the table by one column and cycles its direction on header clicks, while subclasses
	 * supply only the raw comparison in doCompare.
	 */
	abstract static class TemplatesColumnSorter extends ViewerComparator {
	    private TableViewer myviewer;
	    private TableColumn mycolumn;
	    private static final int ASCENDING = 1;
	    private static final int NONE = 0;
	    private static final int DESCENDING = -1;
	    /**
	     * Multiplies every doCompare result, so -1 reverses the order; 0 is the state before the
	     * first setSorter call.
	     */
	    private int sortDirection = 0;
	    public TemplatesColumnSorter(TableViewer viewer, TableColumn column) {
	        myviewer = viewer;
	        mycolumn = column;
	        mycolumn.addSelectionListener(new SelectionAdapter() {
	            public void widgetSelected(SelectionEvent e) {
	                // Header clicks cycle ascending to descending to unsorted. Unsorted removes
	                // the comparator, so the next click falls through to ascending again. A click
	                // while some other comparator is installed switches to this sorter, ascending.
	                if (myviewer.getComparator() != null) {
	                    if (myviewer.getComparator() == TemplatesColumnSorter.this) {
	                        int direction = sortDirection;
	                        if (direction == ASCENDING) {
	                            setSorter(TemplatesColumnSorter.this, DESCENDING);
	                        } else if (direction == DESCENDING) {
	                            setSorter(TemplatesColumnSorter.this, NONE);
	                        }
	                    } else {
	                        setSorter(TemplatesColumnSorter.this, ASCENDING);
	                    }
	                } else {
	                        setSorter(TemplatesColumnSorter.this, ASCENDING);
	                }
	            }
	        });
	    }	 
	    /**
	     * NONE removes the sort column, the sort indicator and the comparator. Any other direction
	     * marks this column, shows the arrow, stores the direction and applies it.
	     */
	    public void setSorter(TemplatesColumnSorter sorter, int direction) {
	        if (direction == NONE) {
	        	mycolumn.getParent().setSortColumn(null);
	        	mycolumn.getParent().setSortDirection(SWT.NONE);
	        	myviewer.setComparator(null);
	        } else {
	        	mycolumn.getParent().setSortColumn(mycolumn);
	            if (direction == ASCENDING) {
	            	mycolumn.getParent().setSortDirection(SWT.DOWN);
	            } else {
	            	mycolumn.getParent().setSortDirection(SWT.UP);
	            }
	            sortDirection = direction;
	            // When this comparator is already installed, a refresh re-sorts the rows with the
	            // new direction.
	            if (myviewer.getComparator() == sorter) {
	            	myviewer.refresh();
	            } else {
	            	myviewer.setComparator(sorter);
	            }
	        }
	    }	 
	    public int compare(Viewer viewer, Object e1, Object e2) {
	    	// For example, "Beta" against "alpha" gives a positive doCompare; with DESCENDING (-1)
	    	// the sign flips, so "Beta" comes first.
	    	return sortDirection * doCompare(viewer, e1, e2);
	    }
	    protected abstract int doCompare(Viewer viewer, Object e1, Object e2);
	 }
}
