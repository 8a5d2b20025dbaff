/*
 * Builds a modal dialog for editing one object-list filter condition as a property, a predicate
 * and a comma-separated value string. createDialogArea lays out the widgets, fills the property
 * combo from the properties provider and loads the condition's current state before it attaches
 * any listeners. Each listener writes its widget's state into the shared condition and then calls
 * updateEnablement. updateEnablement enables the predicate combo, the value field and OK in the
 * order property, predicate, value. The updatingEnablement flag stops re-entrant updates when the
 * code sets widget text itself. okPressed writes the final combo and text state back into the
 * condition.
 */
package com.ibm.datatools.dse.ui.internal.dialog.filter;

import com.ibm.datatools.uom.internal.dialog.filter.OLFilterCondition;

import com.ibm.datatools.uom.internal.dialog.filter.OLFilterPredicate;

import com.ibm.datatools.uom.internal.dialog.filter.OLFilterExpression;

import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.IPropertiesProvider;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.IPropertiesProvider.PropertyType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog used by the object list to enable the user to edit a single filter
 * condition.
 */
public class OLEditFilterConditionDialog extends Dialog
{
	public static String copyright() { return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; }

	/**
	 * Supplies property ids, display names, types and the valid predicates for each property.
	 */
	private IPropertiesProvider pp;

	/**
	 * Changed in place by every update method and returned by getCondition, so a caller sees edits
	 * even after Cancel.
	 */
	private OLFilterCondition condition;

	private Combo propidList;

	private Combo predList;

	private Text valText;

	/**
	 * Maps each display name back to its property id; if two ids share a display name, the id put
	 * last wins.
	 */
	private Map<String, String> propidmap = new HashMap<String, String>();
	/**
	 * Caches predicate display names per list of valid predicates; List equality is element-based,
	 * so any property whose valid predicates are equal shares one array.
	 */
	private Map<List<OLFilterPredicate>, String[]> prednameMap = new HashMap<List<OLFilterPredicate>, String[]>();

	private Label textLabel;

	/**
	 * Boolean flag used to switch off the listeners temporarily.
	 */
	private boolean updatingEnablement = false;

	/**
	 * Constructor for this dialog.
	 * 
	 * @param parentShell
	 *            The parent shell within which to display this dialog.
	 * @param pp
	 *            An IPropertiesProvider that is used to get information about the
	 *            properties of the objects for which filters are being built.
	 * @param expression
	 *            An OLFilterExpression that gives the context for the
	 *            OLFilterCondition being edited.
	 */
	public OLEditFilterConditionDialog(Shell parentShell, IPropertiesProvider pp, OLFilterExpression expression)
	{
		// Starts from a new condition tied to the given expression.
		this(parentShell, pp, new OLFilterCondition(expression));
	}

	/**
	 * Constructor for this dialog.
	 * 
	 * @param parentShell
	 *            The parent shell within which to display this dialog.
	 * @param pp
	 *            An IPropertiesProvider that is used to get information about the
	 *            properties of the objects for which filters are being built.
	 * @param condition
	 *            The OLFilterCondition to be edited
	 */
	public OLEditFilterConditionDialog(Shell parentShell, IPropertiesProvider pp, OLFilterCondition condition)
	{
		super(parentShell);

		this.pp = pp;
		this.condition = condition;
	}

	/**
	 * @return The OLFilterCondition edited by this dialog.
	 */
	public OLFilterCondition getCondition()
	{
		return condition;
	}

	/**
	 * Method to construct the content for this dialog.
	 * 
	 * @param parent
	 *            The parent Composite element.
	 * @return The Control that contains the dialog content.
	 */
	@Override
	protected Control createDialogArea(Composite parent)
	{
		getShell().setText(IAManager.OLEditFilterConditionDialog_title);

		// The parent's composite is reused so the standard dialog margins and button bar placement
		// still apply.
		Composite container = (Composite) super.createDialogArea(parent);

		FormLayout flayout = new FormLayout();
		flayout.marginHeight = 10;
		flayout.marginWidth = 5;
		container.setLayout(flayout);

		textLabel = new Label(container, SWT.NONE);
		FormData data = new FormData();
		data.top = new FormAttachment(0, 0);
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		textLabel.setLayoutData(data);
		textLabel.setText("");

		Group group = new Group(container, SWT.NONE);
		data = new FormData();
		data.top = new FormAttachment(textLabel, 10);
		data.left = new FormAttachment(0, 0);
		data.bottom = new FormAttachment(100, 0);
		data.right = new FormAttachment(100, 0);
		group.setLayoutData(data);
		flayout = new FormLayout();
		flayout.marginHeight = 10;
		flayout.marginWidth = 10;
		group.setLayout(flayout);

		Label propidLabel = new Label(group, SWT.NONE);
		data = new FormData();
		data.top = new FormAttachment(0, 0);
		data.left = new FormAttachment(0, 0);
		// The labels take the left 40 percent of the group, and each input is attached to the
		// right edge of its label.
		data.right = new FormAttachment(40, 0);
		propidLabel.setLayoutData(data);
		propidLabel.setText(IAManager.OLEditFilterConditionDialog_label_property);

		Label predLabel = new Label(group, SWT.NONE);
		data = new FormData();
		data.top = new FormAttachment(propidLabel, 10);
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(40, 0);
		predLabel.setLayoutData(data);
		predLabel.setText(IAManager.OLEditFilterConditionDialog_label_predicate);

		Label valLabel = new Label(group, SWT.NONE);
		data = new FormData();
		data.top = new FormAttachment(predLabel, 10);
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(40, 0);
		valLabel.setLayoutData(data);
		valLabel.setText(IAManager.OLEditFilterConditionDialog_label_value);

		propidList = new Combo(group, SWT.READ_ONLY);
		data = new FormData();
		data.top = new FormAttachment(0, 0);
		data.left = new FormAttachment(propidLabel);
		data.right = new FormAttachment(100, 0);
		propidList.setLayoutData(data);
		propidList.setToolTipText(IAManager.OLEditFilterConditionDialog_tooltip_property);

		predList = new Combo(group, SWT.READ_ONLY);
		data = new FormData();
		data.top = new FormAttachment(propidLabel, 10);
		data.left = new FormAttachment(predLabel);
		data.right = new FormAttachment(100, 0);
		predList.setLayoutData(data);
		predList.setToolTipText(IAManager.OLEditFilterConditionDialog_tooltip_predicate);

		valText = new Text(group, SWT.SINGLE | SWT.BORDER);
		data = new FormData();
		data.top = new FormAttachment(predLabel, 10);
		data.left = new FormAttachment(valLabel);
		data.right = new FormAttachment(100, 0);
		valText.setLayoutData(data);
		valText.setText("");

		String[] propids = pp.getPropertyIds();

		List<String> propnames = new ArrayList<String>();
		propidmap.clear();
		// Builds the display list and the name-to-id map in one pass, so both stay in step.
		for (String propid : propids)
		{
			String propname = pp.getPropertyName(propid);
			propnames.add(propname);
			propidmap.put(propname, propid);
		}

		/*
		 * Sort the names alphabetically.
		 */
		Collections.sort(propnames, new Comparator<String>()
		{
			@Override
			public int compare(String o1, String o2)
			{
				return o1.compareToIgnoreCase(o2);
			}
		});
		// The comparator ignores case, so "apple" sorts before "Banana".
		propidList.setItems(propnames.toArray(new String[0]));

		// Listeners are not attached yet. This flag stays set only until updatePropertyId runs,
		// because that method clears it in its finally block.
		updatingEnablement = true;

		// Selecting the stored property and calling updatePropertyId fills the predicate combo, so
		// the predicate below can be found by name. With no stored property the predicate combo is
		// empty, indexOf gives -1, and SWT ignores the out-of-range select.
		String propid = condition.getPropertyId();
		if (propid != null)
		{
			String propname = pp.getPropertyName(propid);
			int idx = propidList.indexOf(propname);
			propidList.select(idx);

			updatePropertyId();
		}

		OLFilterPredicate pred = condition.getPredicate();
		if (pred != null)
		{
			String predname = OLFilterPredicate.getName(pred);
			int idx = predList.indexOf(predname);
			predList.select(idx);
		}

		// Joins the values with commas so they round-trip through splitValues; for example, values
		// 3 and 7 give "3,7".
		Object[] values = condition.getValues();
		if (values != null)
		{
			StringBuilder sb = new StringBuilder();
			for (Object v : values)
			{
				String valuestr = v.toString();
				if (sb.length() > 0)
				{
					sb.append(",");
				}
				sb.append(valuestr);
			}

			valText.setText(sb.toString());
		}

		updatingEnablement = false;

		// Copies the chosen predicate into the condition and sets the value tooltip. Buttons do
		// not exist yet, so OK is set later by createButtonsForButtonBar.
		updatePredicate();
		updateEnablement();

		propidList.addSelectionListener(new SelectionListener()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				updatePropertyId();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
				widgetSelected(e);
			}
		});

		predList.addSelectionListener(new SelectionListener()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				updatePredicate();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
				widgetSelected(e);
			}
		});

		// Every keystroke re-parses the text into the condition, and the focus listener below
		// repeats this when the field loses focus.
		valText.addModifyListener(new ModifyListener()
		{
			@Override
			public void modifyText(ModifyEvent e)
			{
				updateValue();
			}
		});
		
		valText.addFocusListener(new FocusAdapter()
		{
			@Override
			public void focusLost(FocusEvent e) 
			{
				updateValue();
			}
		});

		return container;
	}

	protected void createButtonsForButtonBar(Composite parent)
	{
		// create OK and Cancel buttons
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);

		// The OK button exists only from this point, so the earlier updateEnablement calls found
		// no button. This call sets its initial state.
		updateEnablement();
	}

	/**
	 * Handles a new property: stores its id in the condition, reloads the predicates valid for it,
	 * and keeps the previous predicate only if it is still valid.
	 */
	private void updatePropertyId()
	{
		try
		{
			updatingEnablement = true;

			String propid = getPropertyId();
			condition.setPropertyId(propid);
			if (propid == null)
			{
				return;
			}

			// setItems clears the combo, so the old name and predicate must be read first.
			String opredname = predList.getText();
			OLFilterPredicate opred = getPredicate();

			// The order is important here so store the old name, and the old
			// predicate
			// before updating the valid ones.
			List<OLFilterPredicate> preds = OLFilterExpression.validPredicates(pp, propid);
			String[] prednames = prednameMap.get(preds);
			if (prednames == null)
			{
				List<String> prednamelist = new ArrayList<String>();
				for (OLFilterPredicate pred : preds)
				{
					String predname = OLFilterPredicate.getName(pred);
					prednamelist.add(predname);
				}
				prednames = prednamelist.toArray(new String[0]);
				prednameMap.put(preds, prednames);
			}
			predList.setItems(prednames);
			// For example, if the old predicate is still valid for the new property, setText
			// reselects it; otherwise the predicate combo is left with no selection, and
			// updateEnablement then disables the value field and OK.
			if (preds.contains(opred))
			{
				predList.setText(opredname);
			}
		}
		finally
		{
			updatingEnablement = false;
			updateEnablement();
		}
	}

	/**
	 * Stores the selected predicate and picks the value tooltip that matches the input form the
	 * predicate needs.
	 */
	private void updatePredicate()
	{
		try
		{
			updatingEnablement = true;

			OLFilterPredicate pred = getPredicate();
			condition.setPredicate(pred);
			if (pred == null)
			{
				return;
			}

			switch (pred)
			{
				case MATCHES:
				case NOT_MATCHES:
					valText.setToolTipText(IAManager.OLEditFilterConditionDialog_tooltip_value_regexp);
					break;
				case BETWEEN:
				case NOT_BETWEEN:
					valText.setToolTipText(IAManager.OLEditFilterConditionDialog_tooltip_value_between);
					break;
				case IN:
				case NOT_IN:
					valText.setToolTipText(IAManager.OLEditFilterConditionDialog_tooltip_value_in);
					break;
				default:
					valText.setToolTipText(IAManager.OLEditFilterConditionDialog_tooltip_value);
					break;
			}
		}
		finally
		{
			updatingEnablement = false;
			updateEnablement();
		}
	}

	/**
	 * Runs without raising the flag, so it still re-parses text that updateEnablement clears.
	 * Empty text yields no tokens and an empty value array.
	 */
	private void updateValue()
	{
		try
		{
			String value = valText.getText();

			// When the text is empty the tokenizer loop never reaches the type switch, so a
			// missing property type is not used.
			List<Object> values = splitValues(value, getPropertyType());
			condition.setValues(values.toArray());
		}
		finally
		{
			updateEnablement();
		}
	}

	private String getPropertyId()
	{
		String propname = propidList.getText();
		if (propname == null)
		{
			return null;
		}

		// Returns null when the shown name has no entry in the map.
		return propidmap.get(propname);
	}

	private PropertyType getPropertyType()
	{
		String propid = getPropertyId();
		if (propid == null)
		{
			return null;
		}

		return pp.getPropertyType(propid);
	}

	/**
	 * Maps the combo's display text back to a predicate enum value.
	 */
	private OLFilterPredicate getPredicate()
	{
		return OLFilterPredicate.getPredicateForName(predList.getText());
	}

	/**
	 * Checks the steps in order: property, then predicate, then value. Each missing step clears
	 * and disables the widgets after it and disables OK; the label above shows the condition's
	 * current text.
	 */
	private void updateEnablement()
	{
		// Clearing widget text below fires the modify listener, which calls back into this method;
		// the flag makes that nested call return at once.
		if (updatingEnablement)
		{
			return;
		}

		try
		{
			// Is null while createDialogArea runs, hence the null checks before every use.
			Button ok = getButton(IDialogConstants.OK_ID);

			updatingEnablement = true;

			// Set the text label with the correct filter string
			textLabel.setText(condition.toString());

			// If no property is selected then no predicate can be
			String propname = propidList.getText();
			if (propname == null || propname.isEmpty())
			{
				predList.setText("");
				predList.setEnabled(false);

				valText.setText("");
				valText.setEnabled(false);

				// Can't complete.
				if (ok != null)
				{
					ok.setEnabled(false);
				}

				return;
			}
			predList.setEnabled(true);

			// If no predicate is selected then no value can be
			int predidx = predList.getSelectionIndex();
			// The selection index is used rather than the text, so only a real item of the current
			// predicate list counts.
			if (predidx < 0)
			{
				valText.setText("");
				valText.setEnabled(false);

				// Can't complete.
				if (ok != null)
				{
					ok.setEnabled(false);
				}

				return;
			}

			// Boolean properties take no value; all others must be validated.
			PropertyType ptype = getPropertyType();
			// Boolean properties need no operand, so the value field is cleared and OK depends
			// only on property and predicate.
			if (ptype == PropertyType.BOOLEAN)
			{
				valText.setText("");
				valText.setEnabled(false);
			}
			else
			{
				valText.setEnabled(true);
				if (!validateValueString())
				{
					// Can't complete.
					if (ok != null)
					{
						ok.setEnabled(false);
					}

					return;
				}
			}

			if (ok != null)
			{
				ok.setEnabled(true);
			}
		}
		finally
		{
			updatingEnablement = false;
		}
	}

	/**
	 * Splits on commas and trims each token. STRING tokens are kept as text, and INTEGER tokens
	 * are parsed, with null marking a token that failed to parse. Other types yield an empty list.
	 */
	private List<Object> splitValues(String value, PropertyType ptype)
	{
		List<Object> sepvalues = new ArrayList<Object>();

		// StringTokenizer skips empty tokens, so "a,,b" gives two tokens; a blank token such as "
		// " still appears and trims to "".
		StringTokenizer toker = new StringTokenizer(value, ",");
		while (toker.hasMoreTokens())
		{
			String tok = toker.nextToken().trim();
			switch (ptype)
			{
				case STRING:
					sepvalues.add(tok);
					break;
				case INTEGER:
					try
					{
						// For example, "12, x" gives 12 and null, and validateValueString then
						// rejects the null.
						sepvalues.add(new Integer(tok));
					}
					catch (NumberFormatException e)
					{
						sepvalues.add(null);
					}
					break;
				default:
					break;
			}
		}

		return sepvalues;
	}

	/**
	 * Returns true only when the text holds the number of values the predicate expects, any
	 * regular expression compiles, and no value is null or empty.
	 */
	private boolean validateValueString()
	{
		String valstr = valText.getText();
		if (valstr == null || valstr.isEmpty())
		{
			return false;
		}

		/*
		 * Check that the number of expected values is correct.
		 */
		int count = condition.getNumberOfExpectedValues();
		List<Object> values = splitValues(valstr, getPropertyType());
		// Zero expected values means any count of at least one is accepted; otherwise the count
		// must match exactly, so with two expected values "1,5" passes and "1" fails.
		if (count == 0)
		{
			if (values.size() < 1)
			{
				return false;
			}
		}
		else
		{
			if (values.size() != count)
			{
				return false;
			}
		}

		/*
		 * Regular expression predicates need a valid pattern.
		 */
		switch (getPredicate())
		{
			case MATCHES:
			case NOT_MATCHES:
				try
				{
					// Only the first value is compiled; the count check above guarantees it
					// exists.
					Pattern.compile((String) values.get(0));
				}
				catch (PatternSyntaxException e)
				{
					return false;
				}
				break;
			default:
				break;
		}

		/*
		 * Check that the values are all non-null. If they can't be correctly
		 * converted to the correct type the parser sets them to null, thus
		 * indicating that there is a problem.
		 */
		for (Object o : values)
		{
			if (o == null)
			{
				return false;
			}

			/*
			 * Check that the values are non-empty
			 */
			if (o instanceof String)
			{
				String os = (String) o;
				if (os.isEmpty())
				{
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * The user has pressed the OK button.
	 */
	@Override
	protected void okPressed()
	{
		// The combos and text are read again here, so the condition matches exactly what is on
		// screen when the dialog closes.
		String propid = getPropertyId();
		OLFilterPredicate predicate = getPredicate();
		String value = valText.getText();

		condition.setPropertyId(propid);
		condition.setPredicate(predicate);
		// The raw text is passed rather than the split list; the condition parses it from here.
		condition.setValue(value);

		super.okPressed();
	}
}
