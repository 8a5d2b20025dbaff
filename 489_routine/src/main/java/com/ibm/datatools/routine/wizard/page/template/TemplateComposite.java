package com.ibm.datatools.routine.wizard.page.template;

import com.ibm.datatools.routine.RegisteredContext;
import com.ibm.datatools.routine.RegisteredSection;
import com.ibm.datatools.routine.RoutineMessages;
import com.ibm.datatools.routine.RoutinePlugin;
import com.ibm.datatools.routine.util.RoutineUtility;
import com.ibm.datatools.routine.wizard.page.NewRoutinePage;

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
 * Template list with a tabbed preview of the selected template.
 */
public class TemplateComposite extends Composite implements
	SelectionListener, // widget selections
	KeyListener, // editing preview text
	MouseListener // deselect table
{
	private Table table = null;
	private TableViewer tableViewer = null;
	protected CTabFolder tabFolder = null;
	private Text[] tabText = new Text[0]; // preview text
	private RegisteredContext registeredContext = null;
	private RegisteredContext lastRegisteredContext = null;
	private ArrayList<TemplateGenerateListener> templateGenerateListeners = new ArrayList<TemplateGenerateListener>();

	private static final String ICON_INFORMATION = "information.gif";

	private boolean displayedKeyWarning = false;
	// reference to parent page object
	private NewRoutinePage parentPage = null;
	
	private Label previewLabel = null;
	private CTabItem infoTab = null;
	private FormText infoTabText = null;

	/**
	 * 
	 * @param parentPage
	 * @param parent
	 * @param style
	 */
	public TemplateComposite(NewRoutinePage parentPage, Composite parent, int style) {
		super(parent, style);

		this.parentPage = parentPage;
		
		/*
		 * Customize parent/super-class
		 */
		GridData gd = new GridData(GridData.FILL_BOTH);
		setLayoutData(gd);

		GridLayout gl = new GridLayout(1, false);
		setLayout(gl);

		/*
		 * Embedded div's.
		 */
		createTemplateListViewerPart(this);
		createPreviewPart(this);
	}

	/**
	 * Create the top half of the wizard where the Template selector is located.
	 * @param parent
	 */
	private void createTemplateListViewerPart(Composite parent) {
		

		/*
		 * Create the overall container.
		 */
		Composite innerParent = new Composite(parent, SWT.NONE);

		GridLayout innerLayout = new GridLayout();
		innerLayout.numColumns = 1;
		innerLayout.marginHeight = 0;
		innerLayout.marginWidth = 0;

		innerParent.setLayout(innerLayout);

		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = 1;
		innerParent.setLayoutData(gd);

		/*
		 * Create the container for the list-view and pad it vertically.
		 */
		Composite tableComposite = new Composite(innerParent, SWT.NONE);

		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 600;
		// force the list box to be a certain height
		data.heightHint = 150;
		tableComposite.setLayoutData(data);

		TableColumnLayout columnLayout = new TableColumnLayout();
		tableComposite.setLayout(columnLayout);

		/*
		 * Create the table part of the list.
		 */
		table = new Table(tableComposite, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		table.addMouseListener(this);

		/*
		 * Create the 'Template' column
		 */
		TableColumn nameColumn;

		GC gc = new GC(getShell());
		gc.setFont(JFaceResources.getDialogFont());

		/*
		 * Template column.
		 */
		nameColumn = new TableColumn(table, SWT.NONE);
		nameColumn.setText(RoutineMessages.ROUTINE_WIZARD_PAGE_TEMPLATES_TEMPLATE_COL);

		// Template column object
		int minWidth = gc.stringExtent(RoutineMessages.ROUTINE_WIZARD_PAGE_TEMPLATES_TEMPLATE_COL).x + 10;
		// Name and description columns split the spare width 2 to 3, and each is at least its
		// header text plus 10 pixels wide.
		columnLayout.setColumnData(nameColumn, new ColumnWeightData(2, minWidth, true));

		/*
		 * Description column
		 */
		TableColumn descColumn = new TableColumn(table, SWT.NONE);
		descColumn.setText(RoutineMessages.ROUTINE_WIZARD_PAGE_TEMPLATES_DESCRIPTION_COL);

		// Description column object
		minWidth = gc.stringExtent(RoutineMessages.ROUTINE_WIZARD_PAGE_TEMPLATES_DESCRIPTION_COL).x + 10;
		columnLayout.setColumnData(descColumn, new ColumnWeightData(3, minWidth, true));

		// The GC is only needed to measure the header strings and holds a native resource, so it
		// is released here.
		gc.dispose();

		/*
		 * Creates a tableviewer.
		 */
		tableViewer = new TableViewer(table);
		tableViewer.setLabelProvider(new TemplateLabelProvider());
		tableViewer.setContentProvider(new TemplateContentProvider());
		tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent e) {
				processTemplateChanged();
			}
		});
		TemplatesColumnSorter sorter = new TemplatesColumnSorter(tableViewer, nameColumn) {
			protected int doCompare(Viewer viewer, Object e1, Object e2) {
				ITableLabelProvider labelProvider = (ITableLabelProvider) ((TableViewer) viewer)
						.getLabelProvider();
				TemplatePersistenceData data1 = (TemplatePersistenceData) e1;
				TemplatePersistenceData data2 = (TemplatePersistenceData) e2;
				String t1 = data1.getTemplate().getName();
				String t2 = data2.getTemplate().getName();
				// Names are compared without regard to case; a null name would throw here.
				return t1.compareToIgnoreCase(t2);
			}
		};

		// Passing 1 (ASCENDING) installs the sorter, so the list starts sorted by name A to Z.
		sorter.setSorter(sorter, 1);

		innerParent.layout();
		
	}
	
	
	public void mouseDoubleClick(MouseEvent e) {
	}


	/*
	 * Issued while the user pressed down on the mouse button.
	 * A click in the table with the Ctrl key held clears the selection.
	 * @see org.eclipse.swt.events.MouseListener#mouseDown(org.eclipse.swt.events.MouseEvent)
	 */
	public void mouseDown(MouseEvent e) {
		// The modifier mask is compared with the literal value; in SWT 131072 is SWT.MOD1 (Ctrl on
		// Windows and Linux, Command on macOS), and only when no other modifier is held.
		if (e.getSource().equals(table) && (e.stateMask == 131072)){
			table.deselectAll();
			table.deselectAll();
		} 
	}

	public void mouseUp(MouseEvent e) {
	}

	
	private void createPreviewPart(Composite parent) {

		/*
		 * Create the general container.
		 */
		Composite mainComp = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		gl.numColumns = 1;
		mainComp.setLayout(gl);
		GridData gd = new GridData(GridData.FILL_BOTH);
		mainComp.setLayoutData(gd);
				
		previewLabel = new Label(mainComp, SWT.NONE);
		GridData data = new GridData();
		data.horizontalSpan = 1;
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = false;
		data.horizontalAlignment = SWT.LEFT;
		previewLabel.setLayoutData(data);
		previewLabel.setText(RoutineMessages.ROUTINE_WIZARD_PAGE_PREVIEW_LABEL);

		
		/*
		 * Do the SQL tab part
		 */
		tabFolder = new CTabFolder(mainComp, SWT.BORDER | SWT.TOP);
		gd = new GridData(GridData.FILL_BOTH);
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = false;
		gd.horizontalSpan = 1;
		gd.heightHint = 150;
		tabFolder.setLayoutData(gd);
		tabFolder.addSelectionListener(this);
	}

	/**
	 * Creates tab items in the tab folder.
	 *
	 * Removes the existing tabs, then creates the info tab and one tab per section.
	 */
	private void createTabs() {
		
		// Disable the tabs when no template is selected
		tabFolder.setEnabled(getSelectedTemplate() != null);
		
		RegisteredContext context = getRegisteredContext();
		// Read before disposing the tabs, since the index is lost once the items go.
		int lastIndex = tabFolder.getSelectionIndex();
				
		// Wipe out existing tabs
		CTabItem[] tabs = tabFolder.getItems();
		for (int i = 0; i < tabs.length; i++) {
			if (tabs[i].getControl() != null) {
				tabs[i].getControl().dispose();
			}
			tabs[i].dispose();
		}
		// Cleared so updateInfoTab and the link handler do not act on a disposed item when the
		// method returns early.
		infoTab = null;
		
		if (getSelectedTemplate()==null) {
			return;
		}
		if (context == null) {
			return;
		}
			
		// Create the template info tab.
		infoTab = new CTabItem(tabFolder, SWT.NONE);
		infoTab.setText("");
		
		infoTab.setImage(RoutinePlugin.getDefault().getImage(ICON_INFORMATION));
		infoTab.setText(RoutineMessages.ROUTINE_WIZARD_INFO_TAB_TITLE);
		infoTab.setToolTipText(RoutineMessages.ROUTINE_WIZARD_INFO_TAB_TOOLTIP);
		
		final FormToolkit toolkit = new FormToolkit(tabFolder.getDisplay());
		ScrolledForm form = toolkit.createScrolledForm(tabFolder);
		form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		
		TableWrapLayout layout = new TableWrapLayout();
		form.getBody().setLayout(layout);
		
		infoTabText = toolkit.createFormText(form.getBody(), true);
		infoTabText.setWhitespaceNormalized(true);
		infoTabText.addHyperlinkListener(new HyperlinkAdapter(){
			public void linkActivated(HyperlinkEvent e) {
				
				// The literal href "preferencepage" opens the template preference page; any other
				// link names a tab by its label, matched against the tab texts that updateInfoTab
				// writes as links.
				if (!e.getHref().equals("preferencepage")) {
					// Go to the tab named in the hyperlink
	    			CTabItem[] tabs = tabFolder.getItems();
	    			for(int i = 0; i < tabs.length; i++) {
	    				if(e.getLabel().equals(tabs[i].getText())) {
	    					tabFolder.setSelection(tabs[i]);
	    					updateTabTooltips();
		    				return;
		    			}
		    		}
				} else {    			
	    			// Link to the template preference page
	    			PreferenceDialog pd =
	    				PreferencesUtil.createPreferenceDialogOn(
	    					null,
	    					"com.ibm.datatools.routine.preference.template.RoutineTemplatePreferencePage",
	    					null, null);
	    			pd.open();
	    		}
			}
		});
		
		infoTab.setControl(form);
		
		// For each section name in registered context create a tab
		int size = context.getSections().size();

		// a language may have no pre-defined sections;
		// in this case we have to synthesize
		// one for display
		if (size < 1) {
			size = 1;
		}
		tabText = new Text[size];

		// With no sections a single tab named ROUTINE_DDL_TAB is built, so tabText always has at
		// least one slot once a template and context exist.
		for (int i = 0; i < size; i++) {
			// load it up
			String name = RoutineMessages.ROUTINE_DDL_TAB; // if no sections name anyway
			if (context.hasSections()) {
				RegisteredSection section = (RegisteredSection) context.getSections().get(i);
				name = section.getName();
			}
			
			CTabItem tabItem = new CTabItem(tabFolder, SWT.NONE);
			tabItem.setText(name);

			// The preview is read only; key presses are listened for only so the page can explain
			// that templates cannot be edited here.
			Text text = new Text(tabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
			text.setText("");
			text.setEditable(false);
			text.addKeyListener(this);

			tabItem.setControl(text);
			tabText[i] = text;	
			
		}
		
		try {
			// Reusing the old index is only attempted when the context object is the same one,
			// because a different context can have a different number of section tabs.
			if (lastRegisteredContext == context && lastIndex >= 0) {
				// If the context is the same, pick the tab that you 
				// had been on.
				tabFolder.setSelection(lastIndex);
			} else if (tabFolder.getItemCount() > 0) {
				tabFolder.setSelection(0);
			}
		} catch (Exception e) {
			// Guarding against an array out-of-bounds exception
		}
		
		updateTabTooltips();
		
		lastRegisteredContext = context;

		// The page is re-validated after each rebuild because the selected template decides
		// whether it can finish.
		parentPage.checkPage();
	}


	/*
	 *  Whenever there is a key event on this selection of the Text Area
	 *  
	 * @see org.eclipse.swt.events.KeyListener#keyPressed(org.eclipse.swt.events.KeyEvent)
	 */
	public void keyPressed(KeyEvent e) {
		// displayedKeyWarning is never set to true, so the warning is shown again on every key
		// press in a preview.
		if (e.getSource() instanceof Text && !displayedKeyWarning) {
			parentPage.setMessage(
				RoutineMessages.ROUTINE_WIZARD_TEMPLATE_NOT_EDITABLE_MSG, IMessageProvider.WARNING);
		}
	}

	public void keyReleased(KeyEvent e) {
	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		// do nothing
	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		updateTabTooltips();
	}
	
	/**
	 *  Puts a tooltip on each tab that reflects the current state
	 *  of the tab (current or not).
	 */
	private void updateTabTooltips() {
		CTabItem[] tabs = tabFolder.getItems();
		CTabItem currentTab = tabFolder.getSelection();
        // Starts at 1 because tab 0 is the info tab, which keeps its icon and its own tooltip.
        for(int i = 1; i < tabs.length; i++) {
        	tabs[i].setImage(null); 
        	if (currentTab==tabs[i]) {
        		tabs[i].setToolTipText(
        				NLS.bind(RoutineMessages.ROUTINE_WIZARD_PAGE_TEMPLATE_TAB_VIEW_TOOLTIP, new String[]{tabs[i].getText()}));
       		} else {
        		tabs[i].setToolTipText(
        				NLS.bind(RoutineMessages.ROUTINE_WIZARD_PAGE_TEMPLATE_TAB_SWITCH_TOOLTIP, new String[]{tabs[i].getText()}));
        	}        	
        }
	}

	/**
	 *  Puts the list of relevant templates into the list viewer.
	 * 
	 * @param registeredContext
	 * @param templatePersistenceDataList (Template, ContextId)
	 *    
	 */
	public void populateTemplateList(RegisteredContext registeredContext, TemplatePersistenceData[] templatePersistenceDataList) {

		/*
		 * Reset the input of the table viewer of templates.
		 */
		if (tableViewer != null) {
			
			tableViewer.setInput(templatePersistenceDataList);

			/*
			 * We must select the first template as default.
			 */
			if ( (tableViewer.getTable().getItemCount() > 0) && 
					(tableViewer.getTable().getSelectionCount() == 0)	) {
				// Selects the first row only when nothing is selected, so a selection that
				// survives the new input is kept.
				tableViewer.getTable().select(0);
			}

		}

		setRegisteredContext(registeredContext);

		// Updates the tab/pane with a selected template's body
		processTemplateChanged();
	}

	/**
	 * Sort a template list by the name of the template.
	 * 
	 * @param templatePersistenceDataList template/context list 
	 * 
	 * @return
	 */
	private TemplatePersistenceData[] sortTemplatesList(
			TemplatePersistenceData[] templatePersistenceDataList) {

		if ((templatePersistenceDataList != null) && templatePersistenceDataList.length > 1) {

			TemplatePersistenceData[] sortedTemplatesList = new TemplatePersistenceData[templatePersistenceDataList.length];

			HashMap<TemplatePersistenceData, String> listMap = new HashMap<TemplatePersistenceData, String>();
			for (int i = 0; i < templatePersistenceDataList.length; i++) {
				listMap.put(templatePersistenceDataList[i],
						templatePersistenceDataList[i].getTemplate().getName());
			}

			List keys = new ArrayList(listMap.keySet());
			List values = new ArrayList(listMap.values());
			List mylist = new ArrayList(listMap.values());
			Collections.sort(mylist);
			Object[] sortedList = mylist.toArray();

			// Different objects with equal names are separate map keys, so this check mostly
			// guards against duplicate array entries collapsing in the map.
			if (sortedList.length != templatePersistenceDataList.length) {
				return templatePersistenceDataList;
			}

			for (int i = 0; i < sortedList.length; i++) {

				// Each sorted name is mapped back through its first index in values, so two
				// templates sharing a name both resolve to the first one's key.
				sortedTemplatesList[i] = (TemplatePersistenceData) keys.get(values
						.indexOf(sortedList[i]));

			}

			return sortedTemplatesList;
		}

		return templatePersistenceDataList;

	}

	public void selectTemplate(String name) {
		
		TableItem[] rows = tableViewer.getTable().getItems();
		
		// Select the first template if no template name was provided
		if (name == null) {
			// With an empty table this selects nothing and the preview is cleared.
			tableViewer.getTable().select(0); // Always select the top one
			processTemplateChanged();
			return;
		}
		
		// Search for the first template of a particular name
		for (int i = 0; i < rows.length; i++) {
			TemplatePersistenceData data = (TemplatePersistenceData) rows[i].getData();
			// A name that matches no row leaves the current selection and preview unchanged.
			if (data.getTemplate().getName().equals(name)) {
				tableViewer.getTable().select(i);
				processTemplateChanged();
				return;
			}
		}
		
	}

	/** 
	 * Gets the Template from the Template List Viewer.
	 * The selection should be already made otherwise
	 * can't create new routine
	 * 
	 * @return null or Template
	 */
	public Template getSelectedTemplate() {
		IStructuredSelection selection = ((IStructuredSelection) tableViewer.getSelection());

		// Returns null both when nothing is selected and when the selection holds more than one
		// item.
		if (selection.size() != 1) {
			return null;
		} else {
			TemplatePersistenceData data = (TemplatePersistenceData) selection.getFirstElement();
			Template template = data.getTemplate();
			return template;
		}
	}

	/**
	 *    
	 * @return SQL text used to generate new routine
	 */
	public String getSelectedTemplateText() {
		Template template = getSelectedTemplate();
		if (template == null) {
			return null;
		} else {
			return template.getPattern();
		}
	}

	/**
	 * Take action if the template list content changes.  Process the selected template
	 * and rebuild the preview pane contents.
	 *
	 */
	public void processTemplateChanged() {

		createTabs();
		
		// do not cache this result as based on external change listeners
		String[] templateText = parentPage.getSelectedTemplateText();

		if (templateText != null) {
			/*
			 *  One text per section tab.
			 */
			for (int i = 0; i < templateText.length; i++) {
				try {
					// The page may return more texts than there are tabs; any text past the last
					// tab is dropped.
					tabText[i].setText(templateText[i]);
				} catch (Exception e) {
					// Guard against more texts than tabs
				}
			}
		}
		
		updateInfoTab();
	}
	
	private void updateInfoTab() {
		
		// Returns when no tabs were built, that is, when there is no selected template or no
		// context.
		if ((tabText.length== 0) || (infoTabText==null)) {
			return;
		}
		
		// Get the name and description of the template
		Template template = getSelectedTemplate();
		
		String html ="";
		if (template==null) {
			// Names and descriptions are escaped because FormText parses the string as markup; the
			// tab links below are inserted unescaped.
			html = "<i>" + htmlEncode(RoutineMessages.ROUTINE_WIZARD_INFO_TAB_NO_TEMPLATE_TEXT) + "</i>";
		} else {
			html = "<p><b>" + htmlEncode(template.getName()) + "</b></p>";
			if (template.getDescription()!=null) {
				html += "<p>" + htmlEncode(template.getDescription()) + "</p>";
			}
		}
		
		// If there is more than the Info tab, list links to the other tabs;
		// otherwise point to the template preferences.
		CTabItem[] tabs = tabFolder.getItems();
		html += "<p>";
		if (tabs.length > 1 ) {
			String footabs = "";
			for(int i = 1; i < tabs.length; i++) {
				// Example: with tabs Info, Body and Options this produces two links, "Body,
				// Options", separated by a comma only between entries.
				footabs += "<a href=\"" + tabs[i].getText() + "\">" + tabs[i].getText() + "</a>";
				if (i < (tabs.length-1)) footabs +=  ", ";
			}
			html += NLS.bind(RoutineMessages.ROUTINE_WIZARD_INFO_TAB_AVAILABLE_TABS, new String[]{footabs});
		} else {
			html += RoutineMessages.ROUTINE_WIZARD_INFO_TAB_PREFPAGE;
		}
		html += "</p>";
		setInfoTabText(html);
	}
	
	private String htmlEncode(String text) {
		text = RoutineUtility.replace(text, "&", "&amp;");
		text = RoutineUtility.replace(text, "<", "&lt;");
		text = RoutineUtility.replace(text, ">", "&gt;");
		return text;
	}
	
	private void setInfoTabText(String html) {
		if (infoTabText==null) return;

    	// Wrap the text in a form.
    	html = "<form>" + html + "</form>";

    	// FormText needs the text wrapped in a form element to parse tags; true turns on tag
    	// parsing and false turns off automatic URL detection.
    	infoTabText.setText(html, true, false);
	}

	/*
	 * Customize labels to display in cells:
	 * template name and description.
	 */	
	private class TemplateLabelProvider extends LabelProvider implements
			ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
		
		public String getColumnText(Object element, int columnIndex) {

			TemplatePersistenceData data = (TemplatePersistenceData) element;

			Template template = data.getTemplate();

			switch (columnIndex) {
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

		private TemplatePersistenceData validTemplatesData[];

		public Object[] getElements(Object input) {

			return validTemplatesData;
		}

		/*
		 * Each time the template list changes in content, 
		 * register it.
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
		 */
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

	/**
	 * @param listener
	 */
	public void addTemplateGenerateListener(TemplateGenerateListener listener) {
		this.templateGenerateListeners.add(listener);
	}

	/**
	 * Sorter for the template columns.
	 */
	static abstract class TemplatesColumnSorter extends ViewerComparator {
 
		private TableViewer myviewer;
		private TableColumn mycolumn;
		private static final int ASCENDING = 1;
		private static final int NONE = 0;
		private static final int DESCENDING = -1;

		private int sortDirection = NONE;

		/**
		 * 
		 * @param viewer viewer to sort
		 * @param column column whose header toggles the sorting
		 */
		public TemplatesColumnSorter(TableViewer viewer, TableColumn column) {
			this.myviewer = viewer;
			this.mycolumn = column;
			this.mycolumn.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					if (myviewer.getComparator() != null) {
						if (myviewer.getComparator() == TemplatesColumnSorter.this) {
							int tdirection = sortDirection;

							// A header click cycles the order: ascending, then descending, then
							// unsorted.
							if (tdirection == ASCENDING)
								setSorter(TemplatesColumnSorter.this, DESCENDING);
							else if (tdirection == DESCENDING)
								setSorter(TemplatesColumnSorter.this, NONE);
						} else {
							setSorter(TemplatesColumnSorter.this, ASCENDING);
						}
					} else {
						setSorter(TemplatesColumnSorter.this, ASCENDING);
					}
				}
			});
		}

		public void setSorter(TemplatesColumnSorter sorter, int order) {
			if (order == NONE) {
				this.mycolumn.getParent().setSortColumn(null);
				this.mycolumn.getParent().setSortDirection(SWT.NONE);
				this.myviewer.setComparator(null);
			} else {
				this.mycolumn.getParent().setSortColumn(this.mycolumn);
				if (order == ASCENDING)
					this.mycolumn.getParent().setSortDirection(SWT.DOWN);
				else
					this.mycolumn.getParent().setSortDirection(SWT.UP);
				this.sortDirection = order;

				if (this.myviewer.getComparator() == sorter) {
					this.myviewer.refresh();
				} else {
					this.myviewer.setComparator(sorter);
				}
			}
		}

		public int compare(Viewer viewer, Object e1, Object e2) {
			// Multiplying by sortDirection reverses the order for descending; NONE gives 0, but
			// the comparator is removed in that case anyway.
			return sortDirection * doCompare(viewer, e1, e2);
		}

		protected abstract int doCompare(Viewer v, Object e1, Object e2);

	}
	
}
