package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.dsoe.common.admin.DescDocument;
import com.ibm.datatools.dsoe.common.admin.ZPARM;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGMessage;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ResourceReader;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ResourceReaderException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Browse Parameter dialog
 * 
 * 
 */
public class ParameterBrowser extends Dialog
{
	private static final String CLASS_NAME = ParameterBrowser.class.getName();
	
	private Subsystem subsystem;

	/**
	 * HashMap containing parameter informations.
	 */
	private HashMap result;

	/**
	 * The names of all ZPARMs are sorted.
	 */
	private String[] sortedNames;

	/**
	 * The field names of all ZPARMs are sorted.
	 */
	private String[] sortedFields;

	/**
	 * The panel names of all ZPARMs are sorted.
	 * 
	 */
	private String[] sortedPanels;

	/**
	 * Listing the parameter information either by Parameter or Install Field.
	 */
	private Button byPara;
	private Button byField;
	private Button byPanel;

	private List list;
	private Label value;
	private Label panel;
	private Label field;
	private Label macro;
	private Label parameter;
	private Text description;
	private Button saveAs;
	private Button append;
	private Button printSelection;
	private Button printAll;

	private Combo panelCombo;
	private Combo historyBox;
	private Button findButton;
	private Button optionButton;
	private Label listLabel;
	private Composite listPartComposite;

	private OptionDialog optionDialog;

	private int startSearchIndex;
	private int startSearchDescElemIndex;
	private Color originalColor;

	/**
	 * Constructor
	 * 
	 * @param parentShell
	 * @param subsystem
	 *            -
	 * @param result
	 *            HashMap containing parameter information
	 * 
	 * 
	 */
	protected ParameterBrowser(Shell parentShell, Subsystem subsystem, HashMap result)
	{
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE);
		this.subsystem = subsystem;
		this.result = result;
		// Sorting runs here, before any widget exists, because createListPart fills the panel
		// combo from sortedPanels.
		sortZPARM();
	}

	/**
	 * Sort the parameter information.
	 * 
	 * 
	 */
	private void sortZPARM()
	{
		// Builds three sorted arrays from the map. Every key goes into sortedNames. Field and
		// panel names skip blank or whitespace-only values and keep one copy of each. For example,
		// two parameters on the same panel give one entry in sortedPanels.
		Iterator iter = result.keySet().iterator();
		ArrayList names = new ArrayList();
		ArrayList fields = new ArrayList();
		ArrayList panels = new ArrayList();

		while (iter.hasNext())
		{
			String name = (String) iter.next();

			ZPARM zparm = (ZPARM) result.get(name);
			names.add(name);

			String fieldName = zparm.getPanelFieldName();
			if (!"".equals(fieldName.trim()) && !fields.contains(fieldName))
				fields.add(fieldName);

			String panelName = zparm.getPanelName();
			if (!"".equals(panelName.trim()) && !panels.contains(panelName))
				panels.add(panelName);
		}

		Collections.sort(names);
		Collections.sort(fields);
		Collections.sort(panels);

		sortedNames = (String[]) names.toArray(new String[names.size()]);
		sortedFields = (String[]) fields.toArray(new String[fields.size()]);
		sortedPanels = (String[]) panels.toArray(new String[panels.size()]);
	}

	/**
	 * Create the dialogue area.
	 * 
	 * @param parent
	 *            composite on which to create the dialogue area
	 * @return the composite for this dialogue area
	 * 
	 * 
	 */
	protected Control createDialogArea(Composite parent)
	{
		SashForm top = new SashForm(parent, SWT.VERTICAL);
		GridLayout layout = new GridLayout();
		top.setLayout(layout);
		top.setLayoutData(DBCUIUtil.createGrabBoth());

		Composite composite = new Composite(top, SWT.BORDER);
		createSearchPart(composite);

		SashForm down = new SashForm(top, SWT.HORIZONTAL);
		listPartComposite = new Composite(down, SWT.BORDER);
		createListPart(listPartComposite);

		composite = new Composite(down, SWT.BORDER);
		createDescriptionPart(composite);

		// The search area gets 15% of the vertical space and the list and details get 85%. Below
		// that, the list gets 40% of the width and the details get 60%.
		top.setWeights(new int[] { 15, 85 });
		down.setWeights(new int[] { 40, 60 });

		applyDialogFont(top);
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(top,"com.ibm.datatools.dsoe.dbconfig.ui.config_subsystem");

		return top;
	}

	/**
	 * Fill the list with sorted parameters.
	 * 
	 * 
	 */
	private void listByParameterName()
	{
		listLabel.setText(DBCConstants.BROWSE_PARAM_NAMELIST);
		panelCombo.setVisible(false);
		list.setItems(sortedNames);
	}

	/**
	 * Fill the list with sorted Install Field names.
	 * 
	 * 
	 */
	private void listByInstallField()
	{

		// Install Field mode lists every distinct non-blank field name across all panels.
		listLabel.setText(DBCConstants.BROWSE_PARAM_FIELDLIST);
		panelCombo.setVisible(false);
		list.setItems(sortedFields);
	}

	/**
	 * Fill the list with the order of Install Panel and their corresponding Install Fields, for
	 * example, 'Install DB2 - Main Panel' is a Panel name, and 'Authorization to start DB2'is a
	 * Field name in this 'Install DB2 - Main Panel'
	 * 
	 * 
	 */

	private void listByInstallPanel()
	{
		// Panel mode shows the combo and lists the fields of the first panel. With no panels, the
		// list is emptied and the label text is left unchanged.
		panelCombo.setVisible(true);
		if (panelCombo.getItemCount() > 0)
		{
			panelCombo.select(0);
			changePanel();
		}
		else
		{
			list.removeAll();
		}
	}

	/**
	 * Fill the list with the Install Fields of the panel selected in the panel combo.
	 * 
	 * 
	 */
	protected void changePanel()
	{

		// A field is listed under the selected panel only if the first parameter carrying that
		// field name belongs to that panel.
		int index = panelCombo.getSelectionIndex();
		list.removeAll();

		if (index != -1)
		{
			String panelName = panelCombo.getItem(index);
			listLabel.setText(DBCConstants.BROWSE_PARAM_PANELLIST + panelName);

			for (int i = 0; i < sortedFields.length; i++)
			{
				ZPARM zparm = getZPARMByFieldName(sortedFields[i]);
				if (zparm != null && zparm.getPanelName().equals(panelName))
					list.add(sortedFields[i]);
			}
		}
		else
		{
			listLabel.setText(DBCConstants.BROWSE_PARAM_FIELDLIST);
		}
	}

	/**
	 * Get ZPARM object of selected parameter.
	 * 
	 * @return ZPARM object of selected parameter, if nothing is selected, return null.
	 * 
	 * 
	 */
	private ZPARM getZPARM()
	{
		// Field and panel modes both list field names, so any mode other than by-parameter
		// resolves the item through the field-name lookup.
		int index = list.getSelectionIndex();

		if (index == -1)
			return null;

		String name = list.getItem(index);

		if (byPara.getSelection())
			return (ZPARM) result.get(name);
		else
			return getZPARMByFieldName(name);
	}

	/**
	 * Update the parameter detail information when parameter selection is changed.
	 * 
	 * 
	 */
	protected void changeParameter()
	{
		ZPARM zparm = getZPARM();

		// The save, append and print-selection buttons are enabled only while a parameter is
		// selected. This keeps the report writers from being handed a null ZPARM.
		if (zparm != null)
		{
			value.setText(zparm.getValue());
			panel.setText(zparm.getPanelName());
			field.setText(zparm.getPanelFieldName());
			macro.setText(zparm.getMacroName());
			parameter.setText(zparm.getParamName());
			description.setText(zparm.getDescription());

			saveAs.setEnabled(true);
			append.setEnabled(true);
			printSelection.setEnabled(true);
		}
		else
		{
			value.setText("");
			panel.setText("");
			field.setText("");
			macro.setText("");
			parameter.setText("");
			description.setText("");

			saveAs.setEnabled(false);
			append.setEnabled(false);
			printSelection.setEnabled(false);
		}
		// Switching parameters clears earlier red highlights and any description selection.
		setForegroundColor();
	}

	/**
	 * Get ZPARM object of specified field name.
	 * 
	 * @param panel_filed_name
	 *            Install Field name
	 * @return ZPARM object of specified field name, if none matches, return null.
	 * 
	 * 
	 */
	private ZPARM getZPARMByFieldName(String panel_filed_name)
	{
		// Walks the parameters in name order and returns the first one with this field name. If
		// several parameters share a field name, only the alphabetically first is ever shown.
		for (int i = 0; i < sortedNames.length; i++)
		{
			ZPARM zparm = (ZPARM) result.get(sortedNames[i]);
			if (zparm.getPanelFieldName().equals(panel_filed_name))
				return zparm;
		}
		return null;
	}

	/**
	 * Change the list's display.
	 * 
	 * 
	 */
	protected void changeListBy()
	{
		if (byPara.getSelection())
			listByParameterName();
		else if (byField.getSelection())
			listByInstallField();
		else
			listByInstallPanel();

		// The label text can change length, so the list area is laid out again before the details
		// are refreshed.
		listPartComposite.layout();
		changeParameter();
	}

	/**
	 * Create the search part.
	 * 
	 * 
	 */
	private void createSearchPart(Composite composite)
	{
		GridLayout layout = new GridLayout();
		layout.marginTop = 10;
		composite.setLayout(layout);

		Group group = new Group(composite, 0);
		group.setText(DBCConstants.BROWSE_PARAM_SEARCH_TITLE);
		layout = new GridLayout();
		layout.numColumns = 3;
		group.setLayout(layout);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.grabExcessHorizontalSpace = true;
		group.setLayoutData(data);
		group.setToolTipText(DBCConstants.BROWSE_PARAM_KEYWORD_TOOLTIP);

		historyBox = new Combo(group, SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.grabExcessHorizontalSpace = true;
		historyBox.setLayoutData(data);
		// Any edit to the search text restarts the search from the top and makes Find the default
		// button. Once the box is empty, Close becomes the default instead.
		historyBox.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent event)
			{
				resetFindButton();
				if (!"".equals(historyBox.getText().trim()))
					getShell().setDefaultButton(findButton);
				else
					getShell().setDefaultButton(getButton(IDialogConstants.CANCEL_ID));
			}
		});
		historyBox.setToolTipText(DBCConstants.BROWSE_PARAM_KEYWORD_TOOLTIP);

		findButton = DBCUIUtil.createButton(group, DBCConstants.BROWSE_PARAM_FIND);
		findButton.setToolTipText(DBCConstants.BROWSE_PARAM_FIND_TOOLTIP);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.widthHint = 100;
		findButton.setData(data);
		findButton.setLayoutData(data);
		findButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				searchParameters();
			}
		});
		// Find starts disabled and is enabled by resetFindButton only when the search text is not
		// blank.
		findButton.setEnabled(false);

		optionButton = DBCUIUtil.createButton(group, DBCConstants.BROWSE_PARAM_OPTIONS);
		optionButton.setToolTipText(DBCConstants.BROWSE_PARAM_OPTION_TOOLTIP);
		optionButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				optionDialog.open();
			}
		});
		// The options dialog is created with the search area so its flags exist before the first
		// search reads them.
		optionDialog = new OptionDialog(getShell());
	}

	/**
	 * Search the parameters.
	 * 
	 * 
	 */
	protected void searchParameters()
	{
		String searchTarget = historyBox.getText().trim();

		// The button caption holds the search state. Find starts over from the first item and the
		// first description element, while Find Next resumes where the last match left off.
		if (findButton.getText().equals(DBCConstants.BROWSE_PARAM_FIND))
		{
			// If the search target is new, add it to the history box.
			if (historyBox.indexOf(searchTarget) == -1)
			{
				historyBox.add(searchTarget);
				historyBox.select(historyBox.getItemCount() - 1);
			}

			findButton.setFocus();

			startSearchIndex = 0;
			startSearchDescElemIndex = 0;

			// After a hit the button turns into Find Next. The parent is laid out again because
			// the longer caption may need more width.
			if (search(searchTarget))
			{
				findButton.setText(DBCConstants.BROWSE_PARAM_FIND_NEXT);
				findButton.getParent().layout(true);
				findButton.setToolTipText(DBCConstants.BROWSE_PARAM_FIND_NEXT_TOOLTIP);
			}
			else
			{
				DBCFGMessage message = new DBCFGMessage("99010104",
						new String[] { searchTarget });

				// If the message text cannot be loaded, the dialog still opens with an empty
				// message.
				String msg = "";
				try
				{
					msg = ResourceReader.getResource(message);
				}
				catch (ResourceReaderException e)
				{
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.exceptionLogTrace(e, CLASS_NAME,
								"searchParameters", "Failed to load message for 99010104");
				}
				MessageDialog.openInformation(getShell(), DBCConstants.BROWSE_PARAM_STRING_NOT_FOUND, msg);
			}
		}
		else
		{
			findButton.setFocus();
			// When Find Next runs out of matches, the button reverts to Find, so the next click
			// starts from the top again.
			if (!search(searchTarget))
			{
				DBCFGMessage message = new DBCFGMessage("99010105", new String[] { searchTarget });
				String msg = "";
				try
				{
					msg = ResourceReader.getResource(message);
				}
				catch (ResourceReaderException e)
				{
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.exceptionLogTrace(e, CLASS_NAME,
								"searchParameters", "Failed to load message for 99010105");
				}
				MessageDialog.openInformation(getShell(), DBCConstants.BROWSE_PARAM_STRING_NOT_FOUND, msg);
				resetFindButton();
			}
		}
	}

	/**
	 * Reset the 'Find' button and the relative parameters.
	 * 
	 * 
	 */
	private void resetFindButton()
	{
		findButton.setText(DBCConstants.BROWSE_PARAM_FIND);
		findButton.setToolTipText(DBCConstants.BROWSE_PARAM_FIND_TOOLTIP);
		findButton.setEnabled(!"".equals(historyBox.getText().trim()));

		startSearchIndex = 0;
		startSearchDescElemIndex = 0;

		setForegroundColor();
	}

	/**
	 * Reset the foreground color.
	 * 
	 * 
	 */
	private void setForegroundColor()
	{
		value.setForeground(originalColor);
		panel.setForeground(originalColor);
		field.setForeground(originalColor);
		macro.setForeground(originalColor);
		parameter.setForeground(originalColor);

		description.clearSelection();
	}

	/**
	 * Search the target, if an item is matched, then selects it, and then the matching
	 * field'foreground is set to red. If a description item is matched, then the matched
	 * description text is selected. Only the new description item is matches the search
	 * target(is not such one that has been matched by last search), this method wil return ture,
	 * otherwise is returns false.
	 * 
	 * @param target
	 *            search target
	 * @return <code>true</code> if at least one new item is matched
	 *         <code>false</code> otherwise
	 * 
	 * 
	 */
	boolean search(String target)
	{
		boolean found = false;

		// Scanning resumes at startSearchIndex. Each enabled field of an item is tested, so one
		// item can highlight several labels at once.
		for (int i = startSearchIndex; i < list.getItemCount(); i++)
		{
			String name = list.getItem(i);
			ZPARM zparm = null;

			if (byPara.getSelection())
			{
				zparm = (ZPARM) result.get(name);
			}
			else
			{
				zparm = getZPARMByFieldName(name);
			}

			if (zparm != null)
			{
				// Each highlightTarget call may select the item and reset colours, so the matching
				// labels are coloured after the item is selected.
				if (optionDialog.searchParam && isMatching(zparm.getParamName(), target))
				{
					highlightTarget(i, parameter);
					found = true;
				}

				if (optionDialog.searchValue && isMatching(zparm.getValue(), target))
				{
					highlightTarget(i, value);
					found = true;
				}

				if (optionDialog.searchPanel && isMatching(zparm.getPanelName(), target))
				{
					highlightTarget(i, panel);
					found = true;
				}

				if (optionDialog.searchField && isMatching(zparm.getPanelFieldName(), target))
				{
					highlightTarget(i, field);
					found = true;
				}

				if (optionDialog.searchMacro && isMatching(zparm.getMacroName(), target))
				{
					highlightTarget(i, macro);
					found = true;
				}

				if (optionDialog.searchDesc)
				{
					int foundDescElemIdx;

					DescDocument desc = zparm.getDesc();

					foundDescElemIdx = searchDesc(desc, startSearchDescElemIndex, target,
							optionDialog.searchWholeWord, optionDialog.caseSensitive);

					// A description hit keeps startSearchIndex on this item and moves past the
					// matched element. The next Find Next then looks for later elements of the
					// same description before moving on.
					if (foundDescElemIdx != -1 && foundDescElemIdx < desc.size())
					{
						highlightTarget(i, description, desc, foundDescElemIdx);

						startSearchIndex = i;
						startSearchDescElemIndex = foundDescElemIdx + 1;

						found = true;
					}

					// When no element matched, or the match was the last element, the next search
					// starts at the following item from element 0. For example, with a 3-element
					// description, a hit at index 2 moves on to item i+1.
					if (foundDescElemIdx == -1 || foundDescElemIdx == desc.size() - 1)
					{
						startSearchIndex = i + 1;
						startSearchDescElemIndex = 0;
					}

					// The search stops at the first item with any hit, so each Find Next shows one
					// item.
					if (found)
						return found;
				}
				else if (found)
				{
					// With description search off, a hit on any label field moves straight on to
					// the next item.
					startSearchIndex = i + 1;
					startSearchDescElemIndex = 0;
					return found;
				}

			}
		}

		// Nothing more was found, so the position is set past the end. Further Find Next calls
		// then return false until a reset.
		startSearchIndex = list.getItemCount();
		return found;
	}

	/**
	 * Search target in the DescDocument. If search target is composed of many words, and it is
	 * matched by a desc element composed of many continuous words,then this element is only
	 * related with this search target.
	 * 
	 * @param desc
	 *            desc text to be searched
	 * @param startIdx
	 *            desc element index
	 * @param target
	 *            search target
	 * @param wholeWordOnly
	 *            return true only when target is equal to this desc element
	 * @param caseSensitive
	 *            return true only when target and this desc element is case sensitive
	 * @return Index of DescElement corresponding to target.if no one matches, return -1.
	 * 
	 * 
	 */
	private int searchDesc(DescDocument desc, int startIdx, String target,
			boolean wholeWordOnly, boolean caseSensitive)
	{

		// Compares each description element whole, or as a substring, from startIdx on. Unlike
		// isMatching, neither side is trimmed here.
		for (int i = startIdx; i < desc.size(); i++)
		{
			String source = desc.get(i);
			if (wholeWordOnly)
			{
				if (caseSensitive)
				{
					if (source.compareTo(target) == 0)
						return i;
				}
				else
				{
					if (source.compareToIgnoreCase(target) == 0)
						return i;
				}
			}
			else if (isSubstring(source, target, caseSensitive))
			{
				return i;
			}
		}
		return -1;
	}
	

	/**
	 * Is the target maches the string.
	 * <p>
	 * If the searchOption.searchWholeWord is true, only <code>target</code>'s
	 * whole content matches <code>source</code>'s whole content return true.
	 * If the searchOption.searchWholeWord is false, only <code>target</code>
	 * a substring of <code>source</code> return true.
	 * <p>
	 * The case sensitivity option is indicated by searchOption.caseSensitive
	 * 
	 * @param source
	 *            string for matching
	 * @param target
	 *            string to be matched
	 * @return true for matching, false for not.
	 * 
	 * 
	 */
	private boolean isMatching(String source, String target)
	{

		// Both sides are trimmed, so surrounding spaces in the search text or the field value
		// never block a match.
		source = source.trim();
		target = target.trim();

		if (optionDialog.searchWholeWord)
		{
			if (optionDialog.caseSensitive)
			{
				return source.compareTo(target) == 0;
			}
			else
			{
				return source.compareToIgnoreCase(target) == 0;
			}
		}
		else
		{
			return isSubstring(source, target, optionDialog.caseSensitive);
		}
	}

	/**
	 * Selects the specified item, if it is not selected currently, and sets the matched label's
	 * foreground color to red.
	 * 
	 * @param index
	 *            list item index
	 * @param label
	 *            matched label
	 * 
	 * 
	 */
	private void highlightTarget(int index, Label label)
	{
		// The item is selected only when it differs from the current selection. changeParameter
		// resets all label colours, so re-selecting the same item would erase highlights already
		// set by this search.
		int oldIndex = list.getSelectionIndex();
		if (index != oldIndex)
		{
			list.select(index);
			list.showSelection();
			changeParameter();
		}

		// The colour is set after any changeParameter call, which would otherwise overwrite it
		// with the original colour.
		label.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
	}

	/**
	 * Selects the specified item, if it is not selected currently, and selects the matched
	 * description element in the text.
	 * 
	 * @param index
	 *            list item index
	 * @param text
	 *            description text
	 * @param desc
	 *            description document shown in the text
	 * @param elemIdx
	 *            index of the description document element
	 * 
	 * 
	 */
	private void highlightTarget(int index, Text text, DescDocument desc, int elemIdx)
	{
		int oldIndex = list.getSelectionIndex();
		if (index != oldIndex)
		{
			list.select(index);
			list.showSelection();
			changeParameter();
		}

		// The description text must already show this parameter, which the selection above
		// guarantees, before the element's character range is selected.
		text.setSelection(desc.getStart(elemIdx), desc.getEnd(elemIdx));
	}

	/**
	 * Is target string a substring of the source string.
	 * 
	 * @param source
	 * @param target
	 * @param caseSensitive
	 * @return true if it is, otherwise false.
	 * 
	 * 
	 */
	private boolean isSubstring(String source, String target, boolean caseSensitive)
	{
		if (caseSensitive)
		{
			if (source.indexOf(target) != -1)
				return true;
			else
				return false;
		}
		else
		{
			// Case-insensitive matching upper-cases both strings before the containment test.
			if (source.toUpperCase().indexOf(target.toUpperCase()) != -1)
				return true;
			else
				return false;
		}

	}

	/**
	 * Create the list part
	 * 
	 * 
	 */
	private void createListPart(Composite composite)
	{
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);

		listLabel = new Label(composite, SWT.CENTER);
		GridData data = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
		listLabel.setLayoutData(data);

		list = new List(composite, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		data = new GridData(GridData.FILL_BOTH);
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		// Asks for enough height to show about ten list items.
		data.heightHint = list.getItemHeight() * 10;
		list.setLayoutData(data);

		list.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				changeParameter();
			}
		});

		Group group = new Group(composite, 0);
		group.setText(DBCConstants.BROWSE_PARAM_LIST_BY);
		data = new GridData(GridData.FILL_BOTH);
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		group.setLayoutData(data);
		layout = new GridLayout();
		layout.numColumns = 2;
		group.setLayout(layout);

		byPara = DBCUIUtil.createButton(group, DBCConstants.BROWSE_PARAM_BY_PARAMETER, SWT.RADIO);
		DBCUIUtil.createSpacer(group);
		byPara.setSelection(true);
		byPara.setToolTipText(DBCConstants.BROWSE_PARAM_PARAMETER_TOOLTIP);

		byField = DBCUIUtil.createButton(group, DBCConstants.BROWSE_PARAM_BY_FIELD, SWT.RADIO);
		byField.setToolTipText(DBCConstants.BROWSE_PARAM_FIELD_TOOLTIP);
		DBCUIUtil.createSpacer(group);

		byPanel = DBCUIUtil.createButton(group, DBCConstants.BROWSE_PARAM_BY_PANEL, SWT.RADIO);
		byPanel.setToolTipText(DBCConstants.BROWSE_PARAM_PANEL_TOOLTIP);

		panelCombo = new Combo(group, SWT.BORDER | SWT.READ_ONLY);
		// The panel combo is filled once from the panel names sorted in the constructor.
		panelCombo.setItems(sortedPanels);
		panelCombo.setVisible(false);
		panelCombo.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				changePanel();
			}
		});

		SelectionListener listener = new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				changeListBy();
			}
		};

		byPara.addSelectionListener(listener);
		byField.addSelectionListener(listener);
		byPanel.addSelectionListener(listener);
	}

	/**
	 * Create the description part
	 * 
	 * 
	 */
	private void createDescriptionPart(Composite composite)
	{
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.verticalSpacing = 10;
		composite.setLayout(layout);

		Label label = new Label(composite, SWT.LEFT);
		label.setText(DBCConstants.BROWSE_PARAM_VALUE);

		// get the color for reset later
		originalColor = label.getForeground();

		value = new Label(composite, SWT.LEFT);
		value.setLayoutData(DBCUIUtil.createGrabHorizon());

		label = new Label(composite, SWT.LEFT);
		label.setText(DBCConstants.BROWSE_PARAM_PANEL);
		panel = new Label(composite, SWT.LEFT);
		panel.setLayoutData(DBCUIUtil.createGrabHorizon());

		label = new Label(composite, SWT.LEFT);
		label.setText(DBCConstants.BROWSE_PARAM_FIELD);
		field = new Label(composite, SWT.LEFT);
		field.setLayoutData(DBCUIUtil.createGrabHorizon());

		label = new Label(composite, SWT.LEFT);
		label.setText(DBCConstants.BROWSE_PARAM_MACRO);
		macro = new Label(composite, SWT.LEFT);
		macro.setLayoutData(DBCUIUtil.createGrabHorizon());

		label = new Label(composite, SWT.LEFT);
		label.setText(DBCConstants.BROWSE_PARAM_PARAMETER);
		parameter = new Label(composite, SWT.LEFT);
		parameter.setLayoutData(DBCUIUtil.createGrabHorizon());

		label = new Label(composite, SWT.LEFT);
		label.setText(DBCConstants.BROWSE_PARAM_DESC);
		DBCUIUtil.createSpacer(composite);

		description = new Text(composite, SWT.V_SCROLL | SWT.BORDER | SWT.READ_ONLY
				| SWT.MULTI | SWT.WRAP);
		description.setLayoutData(DBCUIUtil.createGrabBoth());
		((GridData) description.getLayoutData()).horizontalSpan = 2;
	}

	/**
	 * Save the selected parameter as external file.
	 * 
	 * 
	 */
	protected void saveAsParam()
	{
		FileDialog dialog = new FileDialog(getShell(), SWT.SAVE);
		dialog.setFilterNames(new String[] { DBCConstants.FILE_EXTENSION_TXT });
		dialog.setFilterExtensions(new String[] { "*.txt" }); //$NON-NLS-1$
		String file = dialog.open();
		if (file != null)
		{
			if (!file.toLowerCase().endsWith(".txt")) //$NON-NLS-1$
				file = file + ".txt"; //$NON-NLS-1$

			// Saving writes only after the overwrite check passes, and it replaces the file
			// contents.
			if (DBCUIUtil.overwriteExistConfirm(new File(file)))
			{
				try
				{
					BufferedWriter br = new BufferedWriter(new FileWriter(file));
					saveReportToFile(br, getZPARM());
					br.close();
				}
				catch (IOException ioe)
				{
					if (Tracer.isEnabled())
						Tracer.exception(0, "ParameterBrowser", "saveAsParam()", ioe); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		}

	}
	
	/**
	 * zparm must not be null, because every line reads from it. The description is wrapped by
	 * breakLine.
	 */
	public void saveReportToFile(BufferedWriter writer,ZPARM zparm) throws IOException
	{
		writer.write(DBCConstants.ZPARAMETER_REPORTHEAD);
		writer.newLine();
		writer.write(DBCConstants.ZPARM_PARAMETERC + zparm.getParamName());
		writer.newLine();
		writer.write(DBCConstants.ZPARM_MACRO + zparm.getMacroName());
		writer.newLine();
		writer.write(DBCConstants.ZPARM_INSTALLPANEL + zparm.getPanelName());
		writer.newLine();
		writer.write(DBCConstants.ZPARM_INSTALLFIELD + zparm.getPanelFieldName());
		writer.newLine();
		writer.write(DBCConstants.ZPARM_VALUE + zparm.getValue());
		writer.newLine();
		writer.write(DBCConstants.ZPARM_DESCRIPTION);
		writer.newLine();
		String buffer = zparm.getDescription();
		writer.write(breakLine(buffer));
	}
	
	private String breakLine(String s)//wrap lines shorter than 50 characters
	{
		StringBuffer sf = new StringBuffer();
		String currentLine = "";
		
		// Splits the text on whitespace and packs tokens into lines. A token joins the current
		// line only while length + 1 + token length stays below 50. For example, at 40 characters
		// an 8-character token gives 49 and is added, while a 9-character token gives 50 and
		// starts a new line. The first line begins with a space because currentLine starts empty,
		// and a single token of 49 or more characters still gets a line of its own.
		StringTokenizer st = new StringTokenizer(s);
		while(st.hasMoreTokens())
		{
			String token = st.nextToken();
			if (currentLine.length() + 1 + token.length() < 50)
			{
				currentLine += " " + token;
			}
			else
			{
				sf.append(currentLine);
				sf.append("\r\n");
				currentLine = token;
			}
		}
		sf.append(currentLine);
		sf.append("\r\n");
		return sf.toString();
	}

	/**
	 * Append the parameter information to external file.
	 * 
	 * 
	 */
	protected void appenParam()
	{
		FileDialog dialog = new FileDialog(getShell(), SWT.SAVE);
		dialog.setFilterNames(new String[] { "Text Files (*.txt)" }); //$NON-NLS-1$
		dialog.setFilterExtensions(new String[] { "*.txt" }); //$NON-NLS-1$
		String file = dialog.open();
		if (file != null)
		{
			if (!file.toLowerCase().endsWith(".txt")) //$NON-NLS-1$
				file = file + ".txt"; //$NON-NLS-1$

			try
			{
				// Opens the file in append mode. The two blank lines separate this report from
				// whatever the file already holds.
				BufferedWriter br = new BufferedWriter(new FileWriter(file, true));
				
				br.newLine();
				br.newLine();
				saveReportToFile(br,getZPARM());
				br.close();
			}
			catch (IOException ioe)
			{
				if (Tracer.isEnabled())
					Tracer.exception(0, "ParameterBrowser", "appenParam()", ioe); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}

	/**
	 * Print the selected parameter information.
	 * 
	 * 
	 */
	protected void printSelectedParam()
	{
		try
		{
			StringWriter sw = new StringWriter();
			BufferedWriter br = new BufferedWriter(sw);
			saveReportToFile(br,getZPARM());
			br.close();
			new PrintParams(getShell(), sw.toString()).start();
		}
		catch (IOException e)
		{
			if (Tracer.isEnabled())
				Tracer.exception(0, "ParameterBrowser", "printSelectedParam()", e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Print all parameters information.
	 * 
	 * 
	 */
	protected void printAllParams()
	{
		StringBuffer buffer = new StringBuffer();
		// Reports are built in parameter-name order, each followed by a blank line. A report that
		// fails is logged and left out, and the rest are still printed.
		for (int i = 0; i < sortedNames.length; i++)
		{
			ZPARM zparm = (ZPARM) result.get(sortedNames[i]);
			try
			{
				
				StringWriter sw = new StringWriter();
				BufferedWriter br = new BufferedWriter(sw);
				saveReportToFile(br,zparm);
				br.newLine();
				br.close();
				buffer.append(sw.toString());
			}
			catch (IOException e)
			{
				if (Tracer.isEnabled())
					Tracer.exception(0, "ParameterBrowser", "printAllParams()", e); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		new PrintParams(getShell(), buffer.toString()).start();
		
	}

	/**
	 * Create the button bar.
	 * 
	 * @param parent
	 *            button bar's parent composite.
	 * @return the created button bar of this dialog
	 * 
	 * 
	 */
	protected Control createButtonBar(Composite parent)
	{
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 4;
		layout.makeColumnsEqualWidth = true;
		composite.setLayout(layout);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_END | GridData.VERTICAL_ALIGN_CENTER);
		composite.setLayoutData(data);

		// createButtonBar runs after createDialogArea, so the font is applied to the whole parent
		// here as well.
		Dialog.applyDialogFont(parent);
		
		saveAs = DBCUIUtil.createButton(composite, DBCConstants.BROWSE_PARAM_SAVE_AS); //$NON-NLS-1$
		saveAs.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				saveAsParam();
			}
		});
		saveAs.setToolTipText(DBCConstants.BROWSE_PARAM_SAVE_AS_TOOLTIP);

		append = DBCUIUtil.createButton(composite, DBCConstants.BROWSE_PARAM_APPEND_TO); //$NON-NLS-1$
		append.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				appenParam();
			}
		});
		append.setToolTipText(DBCConstants.BROWSE_PARAM_APPEND_TO_TOOLTIP);

		printSelection = DBCUIUtil.createButton(composite, DBCConstants.BROWSE_PARAM_PRINT_SELECTION); //$NON-NLS-1$
		printSelection.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				printSelectedParam();
			}
		});
		printSelection.setToolTipText(DBCConstants.BROWSE_PARAM_PRINT_SELECTION_TOOLTIP);

		printAll = DBCUIUtil.createButton(composite, DBCConstants.BROWSE_PARAM_PRINT_ALL); //$NON-NLS-1$
		printAll.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				printAllParams();
			}
		});
		printAll.setToolTipText(DBCConstants.BROWSE_PARAM_PRINT_ALL_TOOLTIP);

		// Close uses the cancel id, which the search box listener relies on when it restores the
		// default button.
		createButton(composite, CANCEL, IDialogConstants.CLOSE_LABEL, true);

		// The first fill of the list happens here rather than in createDialogArea. changeParameter
		// enables and disables the save and print buttons, and they only exist from this point on.
		changeListBy();

		return composite;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);

		shell.setText(DBCConstants.BROWSE_PARAM_TITLE + subsystem.getAlias());
		// The dialog opens at 800x600, or 1000x800 in high-contrast mode, placed 50 pixels from
		// the top-left corner.
		shell.setSize(800, 600);
		if (PlatformUI.getWorkbench().getDisplay().getHighContrast())
		{
			shell.setSize(1000, 800);
		}
		shell.setLocation(50, 50);
	}
}
