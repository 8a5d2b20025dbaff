/*
 * Builds and drives an SWT form for customizing how one table reference is accessed in an access
 * plan, and turns the user's choices into a list of name/value properties. createControl must run
 * first, because initializePage and the listeners use the widgets it stores in fields.
 * initializePage then fills the read-only original values, loads the access type choices and
 * restores a saved property container onto the widgets. Each checkbox toggle, access type change
 * and index edit calls validate, which enables or disables dependent controls from the current
 * selections. getPoputedModel reads the widgets back into ACCESS_TYPE, INDEX, SHARING, WRAPPING,
 * THROTTLE and SHARESPEED properties, while a star-join rule in the saved settings locks the page
 * and makes getProblems report one problem.
 */
package com.ibm.datatools.dsoe.vph.luw.ui.pages;

import com.ibm.datatools.dsoe.vph.common.ui.api.IFactTableAccessConfigurationPage;
import com.ibm.datatools.dsoe.vph.common.ui.api.IParentPage;
import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;
import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceNodeInExistingAccessPlan;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.luw.ui.Constants;
import com.ibm.datatools.dsoe.vph.luw.ui.Messages;
import com.ibm.datatools.dsoe.vph.luw.ui.ModelHelper;
import com.ibm.datatools.dsoe.vph.luw.ui.UIConstants;
import com.ibm.datatools.dsoe.vph.luw.ui.VPHCustomizationPropertyInfo;
import com.ibm.datatools.dsoe.vph.luw.ui.dialogs.IndexSelectionDialog;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;

/**
 * This class displays the UI to let user make customizations to a fact table access.
 *
 */
public class FactTableAccessConfigurationPage implements IFactTableAccessConfigurationPage
{
	/**
	 * Read-only text showing the referenced table as creator.name, filled by initializePage.
	 */
	private Text tableReferenceField = null;

	/**
	 * Page notified through inputChange; while it is null, no notification is sent.
	 */
	private IParentPage parent = null;

	/**
	 * The table reference being customized; when it is null, initializePage leaves the table name,
	 * original values and index candidates unset.
	 */
	private ITableReferenceNodeInExistingAccessPlan table = null;

	/**
	 * Stored by initializePage and passed to ModelHelper when the model is built; when it is null
	 * at initialization, saved settings are not restored onto the widgets.
	 */
	private VPHInfo info = null;

	/**
	 * Label to display the icon of the original access type.
	 */
	private Label accessTypeIconLabel = null;

	/**
	 * A non-editable text field to display the original access type.
	 */
	private Text oldAccessTypeField = null;

	/**
	 * The combo box for choosing the new access type.
	 */
	private Combo newAccessTypeField = null;

	/**
	 * Label to display the icon of the original indexes.
	 */
	private Label indexIconLabel = null;

	/**
	 * A non-editable text field to display the original indexes.
	 */
	private Text oldIndexField = null;

	/**
	 * The list which displays the new indexes.
	 */
	private List newIndexField = null;

	/**
	 * The button for selecting a new index.
	 * 
	 * @see selectIndex()
	 */
	private Button selectIndexButton = null;

	/**
	 * The button for deselecting an index.
	 * 
	 * @see deselectIndex()
	 */
	private Button deselectIndexButton = null;

	/**
	 * Checkbox that decides whether a SHARING property is written at all; the two radios below
	 * choose ENABLE or DISABLE and are editable only while it is ticked.
	 */
	private Button sharingAttributeCheckbox = null;

	/**
	 * Selected by default in createControl; it shares a parent composite with the disable radio,
	 * so SWT keeps the pair as one radio group for user clicks.
	 */
	private Button sharingAttributeEnableRadio = null;

	private Button sharingAttributeDisableRadio = null;

	/**
	 * Same pattern as the sharing controls, feeding the WRAPPING property.
	 */
	private Button wrappingAttributeCheckbox = null;

	private Button wrappingAttributeEnableRadio = null;

	private Button wrappingAttributeDisableRadio = null;

	/**
	 * Same pattern again, feeding the THROTTLE property.
	 */
	private Button throttleAttributeCheckbox = null;

	private Button throttleAttributeEnableRadio = null;

	private Button throttleAttributeDisableRadio = null;

	/**
	 * Checkbox that decides whether a SHARESPEED property is written; it governs only the combo
	 * below, since this attribute has no radios.
	 */
	private Button sharespeedAttributeCheckbox = null;

	/**
	 * Read-only combo holding the two speed labels; its displayed text, not its index, becomes the
	 * SHARESPEED value.
	 */
	private Combo sharespeedAttributeCombo = null;

	/**
	 * All the indexes on the referenced table.
	 */
	private java.util.List<ITableReferenceNodeInExistingAccessPlan.Index> indexes = null;

	/**
	 * The list of all available access types.
	 */
	private java.util.List<VPHCustomizationPropertyInfo> allAccessTypes = null;

	/**
	 * Indicate whether the table is column organized
	 */
	private boolean columnOrganized = false;

	/**
	 * Builds the whole form inside a new two-column composite and returns it. Every interactive
	 * widget is stored in a field here, so this must be called before initializePage, validate or
	 * getPoputedModel. No model values are loaded yet: the access type combo and index list start
	 * empty, the sharespeed combo starts on its first entry and every enable radio starts
	 * selected.
	 */
	public Control createControl(Composite parent, int style)
	{
		Composite container = new Composite(parent, style);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 2;
		layout.verticalSpacing = 5;
		// marginWidth is assigned twice; the later value 6 is the one in effect.
		layout.marginWidth = 6;
		container.setLayout(layout);

		/*
		 * Part 1 : table reference section
		 */
		CLabel header1 = new CLabel(container, SWT.FLAT);
		// The section header spans both columns of the outer grid, so it sits on its own row above
		// the separator.
		GridData gd = new GridData();
		gd.horizontalSpan = 2;
		gd.horizontalAlignment = SWT.BEGINNING;
		header1.setLayoutData(gd);
		header1.setText(Messages.TABLE_ACCESS_PAGE_TABLE_REFERENCE_SECTION_TITLE);
		header1.setImage(UIConstants.IMG_ITEM);
		header1.setFont(UIConstants.getFont(header1.getFont(), SWT.BOLD));

		// line
		Label sep = new Label(container, SWT.HORIZONTAL | SWT.SEPARATOR);
		GridData gd1 = new GridData();
		gd1.horizontalSpan = 2;
		gd1.grabExcessHorizontalSpace = true;
		gd1.horizontalAlignment = SWT.FILL;
		sep.setLayoutData(gd1);

		Label label = new Label(container, SWT.FLAT);
		label.setText(Messages.TABLE_ACCESS_PAGE_TABLE_REFERENCE_FIELD_LABEL);
		GridData gd2 = new GridData();
		gd2.horizontalAlignment = SWT.BEGINNING;
		label.setLayoutData(gd2);

		// Read-only, so the reference can be viewed but not edited; it takes the remaining width
		// of the second column.
		tableReferenceField = new Text(container, SWT.READ_ONLY | SWT.BORDER);
		gd2 = new GridData();
		gd2.grabExcessHorizontalSpace = true;
		gd2.horizontalAlignment = SWT.FILL;
		tableReferenceField.setLayoutData(gd2);

		/*
		 * part 2 : setting section
		 */
		CLabel header2 = new CLabel(container, SWT.FLAT);
		GridData gd3 = new GridData();
		gd3.horizontalSpan = 2;
		gd3.horizontalAlignment = SWT.BEGINNING;
		header2.setLayoutData(gd3);
		header2.setText(Messages.TABLE_ACCESS_PAGE_SETTING_SECTION_TITLE);
		header2.setImage(UIConstants.IMG_ITEM);
		header2.setFont(UIConstants.getFont(header2.getFont(), SWT.BOLD));

		sep = new Label(container, SWT.HORIZONTAL | SWT.SEPARATOR);
		gd3 = new GridData();
		gd3.horizontalSpan = 2;
		gd3.grabExcessHorizontalSpace = true;
		gd3.horizontalAlignment = SWT.FILL;
		sep.setLayoutData(gd3);

		// Settings grid with five columns per row: icon, bold field label, original value, change
		// arrow and new value. Every row below must add up to five cells, or later widgets shift
		// into the wrong column.
		Composite area = new Composite(container, SWT.FLAT);
		GridLayout layout1 = new GridLayout();
		layout1.marginWidth = 0;
		layout1.numColumns = 5;
		layout1.verticalSpacing = 4;
		layout1.horizontalSpacing = 16;
		layout1.marginWidth = 6;
		layout1.marginHeight = 16;
		area.setLayout(layout1);
		GridData gd4 = new GridData();
		gd4.horizontalAlignment = SWT.FILL;
		gd4.grabExcessHorizontalSpace = true;
		gd4.horizontalSpan = 2;
		area.setLayoutData(gd4);

		// Header row: a two-cell spacer over the icon and label columns, the original-value
		// header, a one-cell spacer over the arrow column and the new-value header, 2 + 1 + 1 + 1
		// = 5 cells.
		Label space1 = new Label(area, SWT.FLAT);
		GridData gd5 = new GridData();
		gd5.horizontalAlignment = SWT.BEGINNING;
		gd5.horizontalSpan = 2;
		space1.setLayoutData(gd5);

		// header
		Label header11 = new Label(area, SWT.FLAT);
		header11.setText(Messages.TABLE_ACCESS_PAGE_ORIGINAL_VALUE_LABEL);
		header11.setFont(UIConstants.getFont(header11.getFont(), SWT.BOLD));
		GridData gd6 = new GridData();
		gd6.grabExcessHorizontalSpace = true;
		gd6.horizontalAlignment = SWT.FILL;
		header11.setLayoutData(gd6);

		Label space2 = new Label(area, SWT.FLAT);
		GridData gd7 = new GridData();
		gd7.horizontalAlignment = SWT.BEGINNING;
		gd7.horizontalSpan = 1;
		space2.setLayoutData(gd7);

		Label header21 = new Label(area, SWT.FLAT);
		header21.setText(Messages.TABLE_ACCESS_PAGE_NEW_VALUE_LABEL);
		header21.setFont(UIConstants.getFont(header21.getFont(), SWT.BOLD));
		GridData gd8 = new GridData();
		gd8.grabExcessHorizontalSpace = true;
		gd8.horizontalAlignment = SWT.FILL;
		header21.setLayoutData(gd8);

		// The separator row repeats that layout: a two-cell spacer, a line under the original
		// column, a one-cell spacer and a line under the new column.
		Label space3 = new Label(area, SWT.FLAT);
		GridData gd9 = new GridData();
		gd9.horizontalAlignment = SWT.BEGINNING;
		gd9.horizontalSpan = 2;
		space3.setLayoutData(gd9);

		sep = new Label(area, SWT.HORIZONTAL | SWT.SEPARATOR);
		gd9 = new GridData();
		gd9.grabExcessHorizontalSpace = true;
		gd9.horizontalAlignment = SWT.FILL;
		// A heightHint of 1 keeps each separator a thin line instead of a full-height row.
		gd9.heightHint = 1;
		sep.setLayoutData(gd9);

		Label space4 = new Label(area, SWT.FLAT);
		gd9 = new GridData();
		gd9.horizontalAlignment = SWT.BEGINNING;
		gd9.horizontalSpan = 1;
		space4.setLayoutData(gd9);

		sep = new Label(area, SWT.HORIZONTAL | SWT.SEPARATOR);
		gd9 = new GridData();
		gd9.grabExcessHorizontalSpace = true;
		gd9.horizontalAlignment = SWT.FILL;
		gd9.heightHint = 1;
		sep.setLayoutData(gd9);

		// --- access type
		accessTypeIconLabel = new Label(area, SWT.FLAT);
		accessTypeIconLabel.setImage(null);
		GridData gd10 = new GridData();
		gd10.horizontalAlignment = SWT.BEGINNING;
		accessTypeIconLabel.setLayoutData(gd10);

		label = new Label(area, SWT.FLAT);
		label.setText(Messages.TABLE_ACCESS_PAGE_ACCESSTYPE_LABEL);
		gd10 = new GridData();
		gd10.horizontalAlignment = SWT.BEGINNING;
		label.setLayoutData(gd10);
		label.setFont(UIConstants.getFont(label.getFont(), SWT.BOLD));

		oldAccessTypeField = new Text(area, SWT.READ_ONLY | SWT.BORDER);
		gd10 = new GridData();
		gd10.grabExcessHorizontalSpace = true;
		gd10.horizontalAlignment = SWT.FILL;
		oldAccessTypeField.setLayoutData(gd10);

		label = new Label(area, SWT.FLAT);
		label.setImage(UIConstants.IMG_CHANGE);
		gd10 = new GridData();
		gd10.horizontalAlignment = SWT.BEGINNING;
		label.setLayoutData(gd10);

		// Read-only combo; position 0 is the blank entry added by initializePage, and position n
		// maps to allAccessTypes element n - 1.
		newAccessTypeField = new Combo(area, SWT.READ_ONLY | SWT.BORDER);
		gd10 = new GridData();
		gd10.grabExcessHorizontalSpace = true;
		gd10.horizontalAlignment = SWT.FILL;
		newAccessTypeField.setLayoutData(gd10);
		newAccessTypeField.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				// validate runs before the tooltip lookup, so enablement follows the new choice
				// even when the blank entry is picked.
				validate();

				int sel = newAccessTypeField.getSelectionIndex();
				// Position 0 has no matching allAccessTypes element, so the lookup is skipped
				// there; selection 3, for example, reads allAccessTypes.get(2).
				if (sel > 0)
				{
					VPHCustomizationPropertyInfo t = allAccessTypes.get(sel - 1);
					newAccessTypeField.setToolTipText(t.getTooltip());
				}
			}
		});

		// --- index
		indexIconLabel = new Label(area, SWT.FLAT);
		indexIconLabel.setImage(null);
		GridData gd11 = new GridData();
		gd11.horizontalAlignment = SWT.BEGINNING;
		gd11.verticalAlignment = SWT.BEGINNING;
		indexIconLabel.setLayoutData(gd11);

		label = new Label(area, SWT.FLAT);
		label.setText(Messages.TABLE_ACCESS_PAGE_INDEX_LABEL);
		gd11 = new GridData();
		gd11.horizontalAlignment = SWT.BEGINNING;
		gd11.verticalAlignment = SWT.BEGINNING;
		label.setLayoutData(gd11);
		label.setFont(UIConstants.getFont(label.getFont(), SWT.BOLD));

		oldIndexField = new Text(area, SWT.READ_ONLY | SWT.BORDER);
		gd11 = new GridData();
		gd11.grabExcessHorizontalSpace = true;
		gd11.horizontalAlignment = SWT.FILL;
		gd11.verticalAlignment = SWT.BEGINNING;
		oldIndexField.setLayoutData(gd11);

		label = new Label(area, SWT.FLAT);
		label.setImage(UIConstants.IMG_CHANGE);
		gd11 = new GridData();
		gd11.horizontalAlignment = SWT.BEGINNING;
		gd11.verticalAlignment = SWT.BEGINNING;
		label.setLayoutData(gd11);

		// Nested two-column grid in the new-value column. The index list on the left spans two
		// rows so the select and deselect buttons stack to its right, and the four attribute
		// blocks below each span both columns.
		Composite subArea = new Composite(area, SWT.FLAT);
		GridData gd12 = new GridData();
		gd12.horizontalAlignment = SWT.FILL;
		gd12.grabExcessHorizontalSpace = true;
		gd12.horizontalSpan = 1;
		subArea.setLayoutData(gd12);
		GridLayout layout2 = new GridLayout();
		layout2.marginWidth = 0;
		layout2.marginLeft = 0;
		layout2.marginRight = 0;
		layout2.numColumns = 2;
		subArea.setLayout(layout2);

		// Holds the chosen index names; getPoputedModel writes each item as one INDEX property, in
		// list order.
		newIndexField = new List(subArea, SWT.BORDER);
		gd12 = new GridData();
		gd12.horizontalAlignment = SWT.FILL;
		gd12.grabExcessHorizontalSpace = true;
		gd12.horizontalSpan = 1;
		gd12.heightHint = 100;
		gd12.verticalSpan = 2;
		newIndexField.setLayoutData(gd12);

		// A fixed widthHint of 85 gives the select and deselect buttons the same width in the
		// second column.
		selectIndexButton = new Button(subArea, SWT.PUSH);
		gd12 = new GridData();
		gd12.horizontalAlignment = SWT.FILL;
		gd12.verticalAlignment = SWT.BEGINNING;
		gd12.widthHint = 85;
		selectIndexButton.setLayoutData(gd12);
		selectIndexButton.setText(Messages.TABLE_ACCESS_PAGE_SELECT_INDEX_BUTTON_LABEL);
		// The default-selection and normal selection events both open the index dialog, so
		// keyboard activation behaves like a click.
		selectIndexButton.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e)
			{
				selectIndex();

			}

			public void widgetSelected(SelectionEvent e)
			{
				selectIndex();

			}
		});

		deselectIndexButton = new Button(subArea, SWT.PUSH);
		gd12 = new GridData();
		gd12.horizontalAlignment = SWT.FILL;
		gd12.verticalAlignment = SWT.BEGINNING;
		gd12.widthHint = 85;
		deselectIndexButton.setLayoutData(gd12);
		deselectIndexButton.setText(Messages.TABLE_ACCESS_PAGE_DESELECT_INDEX_BUTTON_LABEL);
		deselectIndexButton.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e)
			{
				deselectIndex();

			}

			public void widgetSelected(SelectionEvent e)
			{
				deselectIndex();

			}
		});

		/*
		 * sharing setting
		 */
		Composite checkboxArea = new Composite(subArea, SWT.FLAT);
		// Each attribute block is a two-column composite: the checkbox spans both columns, then an
		// empty label in the first column indents the option controls in the second.
		gd12 = new GridData();
		gd12.horizontalAlignment = SWT.FILL;
		gd12.grabExcessHorizontalSpace = true;
		gd12.horizontalSpan = 2;
		checkboxArea.setLayoutData(gd12);
		GridLayout layout3 = new GridLayout();
		layout3.marginWidth = 0;
		layout3.marginHeight = 0;
		layout3.marginLeft = 0;
		layout3.marginRight = 0;
		layout3.marginTop = 0;
		layout3.marginBottom = 0;
		layout3.numColumns = 2;
		checkboxArea.setLayout(layout3);

		sharingAttributeCheckbox = new Button(checkboxArea, SWT.CHECK);
		sharingAttributeCheckbox.setText("");
		gd12 = new GridData();
		gd12.horizontalAlignment = SWT.BEGINNING;
		gd12.verticalAlignment = SWT.BEGINNING;
		gd12.horizontalSpan = 2;
		sharingAttributeCheckbox.setLayoutData(gd12);
		// Toggling the checkbox reruns validate, which enables the radios only while the box is
		// ticked and a non-blank access type is chosen.
		sharingAttributeCheckbox.addSelectionListener(new SelectionListener()
		{

			public void widgetDefaultSelected(SelectionEvent e)
			{
				validate();
			}

			public void widgetSelected(SelectionEvent e)
			{
				validate();

			}
		});
		sharingAttributeCheckbox.setToolTipText(Messages.TABLE_ACCESS_PAGE_SHARING_ATTRIBUTE_CHECKBOX_TOOLTIP);
		sharingAttributeCheckbox.setText(Messages.TABLE_ACCESS_PAGE_SHARING_ATTRIBUTE_CHECKBOX_LABEL);

		Label space = new Label(checkboxArea, SWT.FLAT);
		gd12 = new GridData();
		gd12.horizontalAlignment = SWT.BEGINNING;
		gd12.verticalAlignment = SWT.BEGINNING;
		space.setLayoutData(gd12);

		Composite optionArea = new Composite(checkboxArea, SWT.FLAT);
		gd12 = new GridData();
		gd12.horizontalAlignment = SWT.FILL;
		gd12.grabExcessHorizontalSpace = true;
		gd12.verticalAlignment = SWT.BEGINNING;
		optionArea.setLayoutData(gd12);
		GridLayout layout4 = new GridLayout();
		layout4.marginWidth = 0;
		layout4.marginHeight = 0;
		layout4.marginLeft = 0;
		layout4.marginRight = 0;
		layout4.marginTop = 0;
		layout4.marginBottom = 4;
		layout4.numColumns = 2;
		optionArea.setLayout(layout4);

		sharingAttributeEnableRadio = new Button(optionArea, SWT.RADIO);
		gd12 = new GridData();
		gd12.horizontalAlignment = SWT.BEGINNING;
		gd12.verticalAlignment = SWT.BEGINNING;
		sharingAttributeEnableRadio.setLayoutData(gd12);
		sharingAttributeEnableRadio.setText(Messages.ENABLE_LABEL);

		sharingAttributeDisableRadio = new Button(optionArea, SWT.RADIO);
		gd12 = new GridData();
		gd12.horizontalAlignment = SWT.BEGINNING;
		gd12.verticalAlignment = SWT.BEGINNING;
		sharingAttributeDisableRadio.setLayoutData(gd12);
		sharingAttributeDisableRadio.setText(Messages.DISABLE_LABEL);

		// ENABLE is the choice shown before any saved settings are restored.
		sharingAttributeEnableRadio.setSelection(true);

		/*
		 * wrapping attribute setting
		 */
		checkboxArea = new Composite(subArea, SWT.FLAT);
		gd12 = new GridData();
		gd12.horizontalAlignment = SWT.FILL;
		gd12.grabExcessHorizontalSpace = true;
		gd12.horizontalSpan = 2;
		checkboxArea.setLayoutData(gd12);
		layout3 = new GridLayout();
		layout3.marginWidth = 0;
		layout3.marginHeight = 0;
		layout3.marginLeft = 0;
		layout3.marginRight = 0;
		layout3.marginTop = 0;
		layout3.marginBottom = 0;
		layout3.numColumns = 2;
		checkboxArea.setLayout(layout3);

		// Same structure as the sharing block; its state becomes the WRAPPING property.
		wrappingAttributeCheckbox = new Button(checkboxArea, SWT.CHECK);
		wrappingAttributeCheckbox.setText("");
		gd12 = new GridData();
		gd12.horizontalAlignment = SWT.BEGINNING;
		gd12.verticalAlignment = SWT.BEGINNING;
		gd12.horizontalSpan = 2;
		wrappingAttributeCheckbox.setLayoutData(gd12);
		wrappingAttributeCheckbox.addSelectionListener(new SelectionListener()
		{

			public void widgetDefaultSelected(SelectionEvent e)
			{
				validate();
			}

			public void widgetSelected(SelectionEvent e)
			{
				validate();

			}
		});
		wrappingAttributeCheckbox.setToolTipText(Messages.TABLE_ACCESS_PAGE_WRAPPING_ATTRIBUTE_CHECKBOX_TOOLTIP);
		wrappingAttributeCheckbox.setText(Messages.TABLE_ACCESS_PAGE_WRAPPING_ATTRIBUTE_CHECKBOX_LABEL);

		Label space5 = new Label(checkboxArea, SWT.FLAT);
		gd12 = new GridData();
		gd12.horizontalAlignment = SWT.BEGINNING;
		gd12.verticalAlignment = SWT.BEGINNING;
		space5.setLayoutData(gd12);

		Composite optionArea1 = new Composite(checkboxArea, SWT.FLAT);
		gd12 = new GridData();
		gd12.horizontalAlignment = SWT.FILL;
		gd12.grabExcessHorizontalSpace = true;
		gd12.verticalAlignment = SWT.BEGINNING;
		optionArea1.setLayoutData(gd12);
		GridLayout layout41 = new GridLayout();
		layout41.marginWidth = 0;
		layout41.marginHeight = 0;
		layout41.marginLeft = 0;
		layout41.marginRight = 0;
		layout41.marginTop = 0;
		layout41.marginBottom = 4;
		layout41.numColumns = 2;
		optionArea1.setLayout(layout41);

		wrappingAttributeEnableRadio = new Button(optionArea1, SWT.RADIO);
		gd12 = new GridData();
		gd12.horizontalAlignment = SWT.BEGINNING;
		gd12.verticalAlignment = SWT.BEGINNING;
		wrappingAttributeEnableRadio.setLayoutData(gd12);
		wrappingAttributeEnableRadio.setText(Messages.ENABLE_LABEL);

		wrappingAttributeDisableRadio = new Button(optionArea1, SWT.RADIO);
		gd12 = new GridData();
		gd12.horizontalAlignment = SWT.BEGINNING;
		gd12.verticalAlignment = SWT.BEGINNING;
		wrappingAttributeDisableRadio.setLayoutData(gd12);
		wrappingAttributeDisableRadio.setText(Messages.DISABLE_LABEL);

		wrappingAttributeEnableRadio.setSelection(true);

		/*
		 * throttle attribute setting
		 */
		checkboxArea = new Composite(subArea, SWT.FLAT);
		gd12 = new GridData();
		gd12.horizontalAlignment = SWT.FILL;
		gd12.grabExcessHorizontalSpace = true;
		gd12.horizontalSpan = 2;
		checkboxArea.setLayoutData(gd12);
		layout3 = new GridLayout();
		layout3.marginWidth = 0;
		layout3.marginHeight = 0;
		layout3.marginLeft = 0;
		layout3.marginRight = 0;
		layout3.marginTop = 0;
		layout3.marginBottom = 0;
		layout3.numColumns = 2;
		checkboxArea.setLayout(layout3);

		// Same structure again; its state becomes the THROTTLE property.
		throttleAttributeCheckbox = new Button(checkboxArea, SWT.CHECK);
		throttleAttributeCheckbox.setText("");
		gd12 = new GridData();
		gd12.horizontalAlignment = SWT.BEGINNING;
		gd12.verticalAlignment = SWT.BEGINNING;
		gd12.horizontalSpan = 2;
		throttleAttributeCheckbox.setLayoutData(gd12);
		throttleAttributeCheckbox.addSelectionListener(new SelectionListener()
		{

			public void widgetDefaultSelected(SelectionEvent e)
			{
				validate();
			}

			public void widgetSelected(SelectionEvent e)
			{
				validate();

			}
		});
		throttleAttributeCheckbox.setToolTipText(Messages.TABLE_ACCESS_PAGE_THROTTLE_ATTRIBUTE_CHECKBOX_TOOLIP);
		throttleAttributeCheckbox.setText(Messages.TABLE_ACCESS_PAGE_THROTTLE_ATTRIBUTE_CHECKBOX_LABEL);

		Label space6 = new Label(checkboxArea, SWT.FLAT);
		gd12 = new GridData();
		gd12.horizontalAlignment = SWT.BEGINNING;
		gd12.verticalAlignment = SWT.BEGINNING;
		space6.setLayoutData(gd12);

		Composite optionArea2 = new Composite(checkboxArea, SWT.FLAT);
		gd12 = new GridData();
		gd12.horizontalAlignment = SWT.FILL;
		gd12.grabExcessHorizontalSpace = true;
		gd12.verticalAlignment = SWT.BEGINNING;
		optionArea2.setLayoutData(gd12);
		GridLayout layout42 = new GridLayout();
		layout42.marginWidth = 0;
		layout42.marginHeight = 0;
		layout42.marginLeft = 0;
		layout42.marginRight = 0;
		layout42.marginTop = 0;
		layout42.marginBottom = 4;
		layout42.numColumns = 2;
		optionArea2.setLayout(layout42);

		throttleAttributeEnableRadio = new Button(optionArea2, SWT.RADIO);
		gd12 = new GridData();
		gd12.horizontalAlignment = SWT.BEGINNING;
		gd12.verticalAlignment = SWT.BEGINNING;
		throttleAttributeEnableRadio.setLayoutData(gd12);
		throttleAttributeEnableRadio.setText(Messages.ENABLE_LABEL);

		throttleAttributeDisableRadio = new Button(optionArea2, SWT.RADIO);
		gd12 = new GridData();
		gd12.horizontalAlignment = SWT.BEGINNING;
		gd12.verticalAlignment = SWT.BEGINNING;
		throttleAttributeDisableRadio.setLayoutData(gd12);
		throttleAttributeDisableRadio.setText(Messages.DISABLE_LABEL);

		throttleAttributeEnableRadio.setSelection(true);

		/*
		 * sharespeed attribute setting
		 */
		checkboxArea = new Composite(subArea, SWT.FLAT);
		gd12 = new GridData();
		gd12.horizontalAlignment = SWT.FILL;
		gd12.grabExcessHorizontalSpace = true;
		gd12.horizontalSpan = 2;
		checkboxArea.setLayoutData(gd12);
		layout3 = new GridLayout();
		layout3.marginWidth = 0;
		layout3.marginHeight = 0;
		layout3.marginLeft = 0;
		layout3.marginRight = 0;
		layout3.marginTop = 0;
		layout3.marginBottom = 0;
		layout3.numColumns = 2;
		checkboxArea.setLayout(layout3);

		// Sharespeed uses a combo instead of radios, so this checkbox governs only that combo.
		sharespeedAttributeCheckbox = new Button(checkboxArea, SWT.CHECK);
		sharespeedAttributeCheckbox.setText("");
		gd12 = new GridData();
		gd12.horizontalAlignment = SWT.BEGINNING;
		gd12.verticalAlignment = SWT.BEGINNING;
		gd12.horizontalSpan = 2;
		sharespeedAttributeCheckbox.setLayoutData(gd12);
		sharespeedAttributeCheckbox.addSelectionListener(new SelectionListener()
		{

			public void widgetDefaultSelected(SelectionEvent e)
			{
				validate();
			}

			public void widgetSelected(SelectionEvent e)
			{
				validate();

			}
		});
		sharespeedAttributeCheckbox.setToolTipText(Messages.TABLE_ACCESS_PAGE_SHARESPEED_ATTRIBUTE_CHECKBOX_TOOLIP);
		sharespeedAttributeCheckbox.setText(Messages.TABLE_ACCESS_PAGE_SHARESPEED_ATTRIBUTE_CHECKBOX_LABEL);

		Label space7 = new Label(checkboxArea, SWT.FLAT);
		gd12 = new GridData();
		gd12.horizontalAlignment = SWT.BEGINNING;
		gd12.verticalAlignment = SWT.BEGINNING;
		space7.setLayoutData(gd12);

		Composite optionArea3 = new Composite(checkboxArea, SWT.FLAT);
		gd12 = new GridData();
		gd12.horizontalAlignment = SWT.FILL;
		gd12.grabExcessHorizontalSpace = true;
		gd12.verticalAlignment = SWT.BEGINNING;
		optionArea3.setLayoutData(gd12);
		GridLayout layout43 = new GridLayout();
		layout43.marginWidth = 0;
		layout43.marginHeight = 0;
		layout43.marginLeft = 0;
		layout43.marginRight = 0;
		layout43.marginTop = 0;
		layout43.marginBottom = 4;
		layout43.numColumns = 2;
		optionArea3.setLayout(layout43);

		// The caption and the combo share the two-column option area, so the combo sits to the
		// right of its caption.
		label = new Label(optionArea3, SWT.FLAT);
		gd12 = new GridData();
		gd12.horizontalAlignment = SWT.BEGINNING;
		gd12.verticalAlignment = GridData.CENTER;
		label.setLayoutData(gd12);
		label.setText(Messages.SET_SHARESPEED_TO_VALUE_LABEL);

		// Item 0 is the fast label and item 1 the slow label; select(0) makes fast the default.
		sharespeedAttributeCombo = new Combo(optionArea3, SWT.READ_ONLY | SWT.BORDER);
		gd12 = new GridData();
		gd12.horizontalAlignment = SWT.BEGINNING;
		gd12.verticalAlignment = SWT.BEGINNING;
		gd12.widthHint = 200;
		sharespeedAttributeCombo.setLayoutData(gd12);
		sharespeedAttributeCombo.add(Messages.SHARESPEED_FAST);
		sharespeedAttributeCombo.add(Messages.SHARESPEED_SLOW);
		sharespeedAttributeCombo.select(0);

		// Returned so the caller can place the page; the widgets are children of this composite.
		return container;
	}

	/*
	 * Remove the currently-selected index from the list of indexes.
	 */
	private void deselectIndex()
	{
		// Removes each selected entry by its text; List.remove(String) takes the first item equal
		// to that text, so with duplicate entries an earlier copy goes first. When nothing is
		// selected it returns without running validate.
		if (newIndexField.getSelectionCount() == 0)
		{
			return;
		}

		String[] selections = newIndexField.getSelection();
		for (String sel : selections)
		{
			newIndexField.remove(sel);
		}

		// validate must run afterwards because an emptied list has to disable the deselect button.
		validate();
	}

	/*
	 * Select another index to the list of indexes.
	 */
	private void selectIndex()
	{
		// Offers every index of the table, formatted creator.name, with the current list contents
		// as preselection, and on confirmation replaces the list with the dialog's result in its
		// order. It needs initializePage to have set indexes from a non-null table; a cancel
		// leaves the list untouched and skips validate.
		java.util.List<String> selectedIndexes = new ArrayList<String>();
		String[] indexes = newIndexField.getItems();
		for (String index : indexes)
		{
			selectedIndexes.add(index);
		}

		java.util.List<String> allIndexes = new ArrayList<String>();
		for (ITableReferenceNodeInExistingAccessPlan.Index index : this.indexes)
		{
			// An index created by ADM and named IX1 becomes the entry ADM.IX1.
			allIndexes.add(index.getCreator() + "." + index.getName()); //$NON-NLS-1$
		}

		IndexSelectionDialog dialog = new IndexSelectionDialog(allIndexes, selectedIndexes);
		dialog.open();

		if (!dialog.isCanceled())
		{
			java.util.List<String> result = dialog.getResult();
			// Clearing first makes the dialog result the complete new list, so entries unticked in
			// the dialog disappear.
			newIndexField.removeAll();
			for (String index : result)
			{
				newIndexField.add(index);
			}

			validate();
		}
	}

	/*
	 * Enable/disable specific controls based on current selections.
	 */
	private void validate()
	{
		/*
		 * access type and index section
		 */

		int accessTypeSelection = newAccessTypeField.getSelectionIndex();
		// Recomputes enablement only and never changes selections or list contents. Index controls
		// are disabled for combo positions 0, 1, 2 and 6 and enabled otherwise; positions count
		// the blank entry as 0, so position 3 is allAccessTypes element 2.
		if (accessTypeSelection == 0
				|| accessTypeSelection == 1
				|| accessTypeSelection == 2
				|| accessTypeSelection == 6
		)
		{
			newIndexField.setEnabled(false);
			selectIndexButton.setEnabled(false);
			deselectIndexButton.setEnabled(false);
		}
		else
		{
			newIndexField.setEnabled(true);
			selectIndexButton.setEnabled(true);

			// Deselect needs something in the list, while select stays enabled even when the list
			// is empty.
			if (newIndexField.getItemCount() > 0)
			{
				deselectIndexButton.setEnabled(true);
			}
			else
			{
				deselectIndexButton.setEnabled(false);
			}
		}

		/*
		 * setting attributes and values section
		 */

		// if not using any access type, disable the remaining parts
		if (accessTypeSelection == 0)
		{
			sharingAttributeCheckbox.setEnabled(false);
			sharingAttributeEnableRadio.setEnabled(false);
			sharingAttributeDisableRadio.setEnabled(false);

			wrappingAttributeCheckbox.setEnabled(false);
			wrappingAttributeEnableRadio.setEnabled(false);
			wrappingAttributeDisableRadio.setEnabled(false);

			throttleAttributeCheckbox.setEnabled(false);
			throttleAttributeEnableRadio.setEnabled(false);
			throttleAttributeDisableRadio.setEnabled(false);

			sharespeedAttributeCheckbox.setEnabled(false);
			sharespeedAttributeCombo.setEnabled(false);
		}
		else
		{
			// All attribute controls are enabled first, and the checks below then switch the
			// radios and sharespeed combo off again for unticked boxes; those checks must stay
			// after this block or unticked attributes would remain editable.
			sharingAttributeCheckbox.setEnabled(true);
			sharingAttributeEnableRadio.setEnabled(true);
			sharingAttributeDisableRadio.setEnabled(true);

			wrappingAttributeCheckbox.setEnabled(true);
			wrappingAttributeEnableRadio.setEnabled(true);
			wrappingAttributeDisableRadio.setEnabled(true);

			throttleAttributeCheckbox.setEnabled(true);
			throttleAttributeEnableRadio.setEnabled(true);
			throttleAttributeDisableRadio.setEnabled(true);

			sharespeedAttributeCheckbox.setEnabled(true);
			sharespeedAttributeCombo.setEnabled(true);

			if (sharingAttributeCheckbox.getSelection())
			{
				sharingAttributeEnableRadio.setEnabled(true);
				sharingAttributeDisableRadio.setEnabled(true);
			}
			else
			{
				sharingAttributeEnableRadio.setEnabled(false);
				sharingAttributeDisableRadio.setEnabled(false);
			}

			if (wrappingAttributeCheckbox.getSelection())
			{
				wrappingAttributeEnableRadio.setEnabled(true);
				wrappingAttributeDisableRadio.setEnabled(true);
			}
			else
			{
				wrappingAttributeEnableRadio.setEnabled(false);
				wrappingAttributeDisableRadio.setEnabled(false);
			}

			if (throttleAttributeCheckbox.getSelection())
			{
				throttleAttributeEnableRadio.setEnabled(true);
				throttleAttributeDisableRadio.setEnabled(true);
			}
			else
			{
				throttleAttributeEnableRadio.setEnabled(false);
				throttleAttributeDisableRadio.setEnabled(false);
			}

			if (sharespeedAttributeCheckbox.getSelection())
			{
				sharespeedAttributeCombo.setEnabled(true);
			}
			else
			{
				sharespeedAttributeCombo.setEnabled(false);
			}
		}

	}

	/**
	 * Forwards a user-input change to the parent page, and does nothing when initializePage has
	 * not supplied one.
	 */
	private void inputChange()
	{
		if (parent != null)
			parent.fireUserInputChange();
	}

	/**
	 * Create a property container based on the settings in this page.
	 * 
	 * @return the property container.
	 */
	public IPropertyContainer getPoputedModel()
	{
		// Builds the result in a fixed order: ACCESS_TYPE first, then one INDEX per list item,
		// then SHARING, WRAPPING, THROTTLE and SHARESPEED for each ticked checkbox. table is
		// dereferenced first, so initializePage must have supplied a non-null table.
		ModelHelper.getTableReferenceHintCustomizationSettings(table.getTableReferenceIdentifier(), info);

		java.util.List<IProperty> properties = new ArrayList<IProperty>();

		// access type settings
		int sel = newAccessTypeField.getSelectionIndex();
		// Combo position sel maps to allAccessTypes.get(sel - 1); position 1, for example, yields
		// element 0, whose key becomes the ACCESS_TYPE value.
		if (sel > 0)
		{
			VPHCustomizationPropertyInfo t = allAccessTypes.get(sel - 1);
			IProperty accessTypeProperty = VPHModelFactory.newPropertyInstance();
			accessTypeProperty.setName("ACCESS_TYPE");
			accessTypeProperty.setValue(t.getKey());
			properties.add(accessTypeProperty);

			// INDEX properties are written only for positions 3 and above; positions 1 and 2 carry
			// no indexes even if the list still holds entries from an earlier choice.
			if (sel > 2)
			{
				// index settings
				String[] indexes = newIndexField.getItems();
				for (String index : indexes)
				{
					IProperty indexProperty = VPHModelFactory.newPropertyInstance();
					indexProperty.setName("INDEX");
					indexProperty.setValue(index);
					properties.add(indexProperty);
				}
			}

			// sharing settings
			if (sharingAttributeCheckbox.getSelection())
			{
				// An unticked checkbox writes no property; a ticked one writes ENABLE when the
				// enable radio is selected and DISABLE in every other case.
				IProperty property = VPHModelFactory.newPropertyInstance();
				property.setName("SHARING");
				if (sharingAttributeEnableRadio.getSelection())
				{
					property.setValue("ENABLE");
				}
				else
				{
					property.setValue("DISABLE");
				}
				properties.add(property);
			}

			// wrapping settings
			if (wrappingAttributeCheckbox.getSelection())
			{
				IProperty property = VPHModelFactory.newPropertyInstance();
				property.setName("WRAPPING");
				if (wrappingAttributeEnableRadio.getSelection())
				{
					property.setValue("ENABLE");
				}
				else
				{
					property.setValue("DISABLE");
				}
				properties.add(property);
			}

			// throttle settings
			if (throttleAttributeCheckbox.getSelection())
			{
				IProperty property = VPHModelFactory.newPropertyInstance();
				property.setName("THROTTLE");
				if (throttleAttributeEnableRadio.getSelection())
				{
					property.setValue("ENABLE");
				}
				else
				{
					property.setValue("DISABLE");
				}
				properties.add(property);
			}

			// sharespeed settings
			if (sharespeedAttributeCheckbox.getSelection())
			{
				// The value is the combo's displayed text, the fast or slow label, and
				// initializePage restores it by setting that same text back.
				IProperty property = VPHModelFactory.newPropertyInstance();
				property.setName("SHARESPEED");
				property.setValue(sharespeedAttributeCombo.getText());
				properties.add(property);
			}
		}
		else
		// do not use any access type, indexes need not to be added, the other settings section need not to be added
		{
			// The blank choice is still recorded, as the string NULL, so the container holds
			// exactly one ACCESS_TYPE property on either branch.
			IProperty accessTypeProperty = VPHModelFactory.newPropertyInstance();
			accessTypeProperty.setName("ACCESS_TYPE");
			accessTypeProperty.setValue("NULL");
			properties.add(accessTypeProperty);
		}

		return VPHModelFactory.newPropertyContainerInstance(properties);
	}

	/**
	 * Reports one default problem instance when the last initializePage found a star-join rule in
	 * the saved settings, and an empty problems collection otherwise.
	 */
	public IProblems getProblems()
	{
		java.util.List<IProblem> problems = new ArrayList<IProblem>();
		if (isStarJoin)
		{
			problems.add(VPHModelFactory.newProblemInstance());
		}

		return VPHModelFactory.newProblemsInstance(problems);
	}

	/**
	 * Set by initializePage; it is true only when the saved settings form a star-join rule, which
	 * also locks every control.
	 */
	private boolean isStarJoin = false;

	public boolean isStarJoin()
	{
		return isStarJoin;
	}

	/**
	 * Loads the page for one table reference, using the widgets createControl has already built.
	 * The steps run in order: read column organization, rebuild the access type choices, show the
	 * table name and original values, restore saved settings when info and currentSettings are
	 * both non-null, and finally run validate unless a star-join rule locked the page.
	 */
	public void initializePage(IVPHAdaptor adaptor, VPHInfo info, String qbno,
			ITableReferenceNodeInExistingAccessPlan table, IPropertyContainer currentSettings, IParentPage parent)
	{
		this.parent = parent;
		this.info = info;
		this.table = table;

		if (this.table != null)
		{
			// columnOrganized is passed to Constants to pick the offered access types;
			// Boolean.parseBoolean yields true only for the text true in any letter case, so any
			// other value counts as false.
			IProperty columnOrganizedProperty = table.getTableAccessRelatedProperties().findPropertyByName(
					"COLUMN_ORGANIZED");
			if (columnOrganizedProperty != null)
			{
				String value = columnOrganizedProperty.getValue();
				try
				{
					columnOrganized = Boolean.parseBoolean(value);
				}
				catch (Throwable e)
				{
					columnOrganized = false;
				}
			}
		}

		// The choices are rebuilt on every call: a blank entry at position 0, then each access
		// type's display name, so combo position i + 1 corresponds to allAccessTypes element i.
		newAccessTypeField.removeAll();
		this.allAccessTypes = Constants.getAllAvailableAccessTypes(columnOrganized);
		newAccessTypeField.add("");
		for (VPHCustomizationPropertyInfo t : allAccessTypes)
		{
			newAccessTypeField.add(t.getDisplayName());
		}
		// The combo starts at the blank entry with no tooltip, and the restore step below may move
		// it.
		newAccessTypeField.select(0);
		newAccessTypeField.setToolTipText("");

		if (table != null)
		{
			// Builds creator.name and drops the dot when a part is missing: creator ADM with name
			// SALES gives ADM.SALES, the name alone gives SALES, and the creator alone gives ADM.
			StringBuffer buf = new StringBuffer();
			boolean isFirst = true;

			ITableReferenceIdentifier identifier = table.getTableReferenceIdentifier();
			IProperty p = identifier.getTableIdentiferPropertyByName("TABLE_CREATOR");
			if (p != null)
			{
				buf.append(p.getValue() + "");
				isFirst = false;
			}

			p = identifier.getTableIdentiferPropertyByName("TABLE_NAME");
			if (p != null)
			{
				if (isFirst)
				{
					buf.append(p.getValue() + "");
					isFirst = false;
				}
				else
					buf.append("." + p.getValue() + "");
			}

			tableReferenceField.setText(buf.toString());

			// The original values come from the access plan node's own properties and are only
			// displayed; getPoputedModel never reads them.
			IProperty oldAccessTypeProperty = table.getTableAccessRelatedProperties().findPropertyByName("ACCESS_TYPE");
			if (oldAccessTypeProperty != null)
			{
				// Concatenating an empty string turns a null value into the text null rather than
				// failing.
				oldAccessTypeField.setText(oldAccessTypeProperty.getValue() + "");
			}
			else
			{
				oldAccessTypeField.setText("");
			}

			IProperty oldIndexesProperty = table.getTableAccessRelatedProperties().findPropertyByName("REFINDEXES");
			if (oldIndexesProperty != null)
			{
				oldIndexField.setText(oldIndexesProperty.getValue() + "");
			}
			else
			{
				oldIndexField.setText("");
			}
			// indexes is assigned only here, so selectIndex relies on a non-null table having been
			// passed in.
			this.indexes = table.getIndexes();
		}

		if (info != null)
		{
			IPropertyContainer props = currentSettings;
			if (props != null)
			{
				// The star-join flag is cleared and every control is re-enabled first, so a page
				// reused after a locked star-join table starts editable again.
				isStarJoin = false;

				newAccessTypeField.setEnabled(true);
				newIndexField.setEnabled(true);
				selectIndexButton.setEnabled(true);
				deselectIndexButton.setEnabled(true);
				sharingAttributeCheckbox.setEnabled(true);
				sharingAttributeEnableRadio.setEnabled(true);
				sharingAttributeDisableRadio.setEnabled(true);
				wrappingAttributeCheckbox.setEnabled(true);
				wrappingAttributeEnableRadio.setEnabled(true);
				wrappingAttributeDisableRadio.setEnabled(true);
				throttleAttributeCheckbox.setEnabled(true);
				throttleAttributeEnableRadio.setEnabled(true);
				throttleAttributeDisableRadio.setEnabled(true);
				sharespeedAttributeCheckbox.setEnabled(true);
				sharespeedAttributeCombo.setEnabled(true);

				// restore access type settings
				IProperty accessTypeProperty = props.findPropertyByName("ACCESS_TYPE");
				if (accessTypeProperty != null)
				{
					// Compares the saved value with each key in order and selects position i + 1
					// for the first match; with no match the combo stays on the blank entry
					// selected earlier.
					int count = allAccessTypes.size();
					for (int i = 0; i < count; i++)
					{
						VPHCustomizationPropertyInfo t = allAccessTypes.get(i);
						if (t.getKey().equals(accessTypeProperty.getValue()))
						{
							newAccessTypeField.select(i + 1);
							newAccessTypeField.setToolTipText(t.getTooltip());
							break;
						}
					}
				}
				else
				{
					newAccessTypeField.select(0);
				}

				// restore index settings
				newIndexField.removeAll();
				// Saved INDEX values are added as they are, in stored order, without being checked
				// against the table's indexes.
				java.util.List<IProperty> indexesUsed = props.findPropertyListByName("INDEX");
				if (indexesUsed != null && indexesUsed.size() > 0)
				{
					for (IProperty index : indexesUsed)
					{
						newIndexField.add(index.getValue());
					}
				}

				// restore sharing settings
				IProperty sharingProperty = props.findPropertyByName("SHARING");
				if (sharingProperty != null)
				{
					// A present SHARING property ticks the box; only the exact value ENABLE
					// selects the enable radio, and any other value selects disable. Both radios
					// are set explicitly because calling setSelection on one SWT radio does not
					// clear its partner.
					sharingAttributeCheckbox.setSelection(true);
					sharingAttributeEnableRadio.setEnabled(true);
					sharingAttributeDisableRadio.setEnabled(true);

					if ("ENABLE".equals(sharingProperty.getValue()))
					{
						sharingAttributeEnableRadio.setSelection(true);
						sharingAttributeDisableRadio.setSelection(false);
					}
					else
					{
						sharingAttributeEnableRadio.setSelection(false);
						sharingAttributeDisableRadio.setSelection(true);
					}
				}
				else
				{
					sharingAttributeCheckbox.setSelection(false);

					sharingAttributeEnableRadio.setEnabled(false);
					sharingAttributeDisableRadio.setEnabled(false);
				}

				// restore wrapping settings
				IProperty wrappingProperty = props.findPropertyByName("WRAPPING");
				// Wrapping follows the same rule as sharing: the property's presence ticks the
				// box, exact ENABLE picks enable, and anything else picks disable.
				if (wrappingProperty != null)
				{
					wrappingAttributeCheckbox.setSelection(true);
					wrappingAttributeEnableRadio.setEnabled(true);
					wrappingAttributeDisableRadio.setEnabled(true);

					if ("ENABLE".equals(wrappingProperty.getValue()))
					{
						wrappingAttributeEnableRadio.setSelection(true);
						wrappingAttributeDisableRadio.setSelection(false);
					}
					else
					{
						wrappingAttributeEnableRadio.setSelection(false);
						wrappingAttributeDisableRadio.setSelection(true);
					}
				}
				else
				{
					wrappingAttributeCheckbox.setSelection(false);

					wrappingAttributeEnableRadio.setEnabled(false);
					wrappingAttributeDisableRadio.setEnabled(false);
				}

				// restore throttle settings
				IProperty throttleProperty = props.findPropertyByName("THROTTLE");
				// Throttle follows the same presence and ENABLE rule as sharing and wrapping.
				if (throttleProperty != null)
				{
					throttleAttributeCheckbox.setSelection(true);
					throttleAttributeEnableRadio.setEnabled(true);
					throttleAttributeDisableRadio.setEnabled(true);

					if ("ENABLE".equals(throttleProperty.getValue()))
					{
						throttleAttributeEnableRadio.setSelection(true);
						throttleAttributeDisableRadio.setSelection(false);
					}
					else
					{
						throttleAttributeEnableRadio.setSelection(false);
						throttleAttributeDisableRadio.setSelection(true);
					}
				}
				else
				{
					throttleAttributeCheckbox.setSelection(false);

					throttleAttributeEnableRadio.setEnabled(false);
					throttleAttributeDisableRadio.setEnabled(false);
				}

				// restore sharespeed settings
				IProperty sharespeedProperty = props.findPropertyByName("SHARESPEED");
				if (sharespeedProperty != null)
				{
					sharespeedAttributeCheckbox.setSelection(true);
					sharespeedAttributeCombo.setEnabled(true);
					// On a read-only combo SWT only accepts text equal to one of its items, so a
					// saved value that matches neither label leaves the current selection in
					// place.
					sharespeedAttributeCombo.setText(sharespeedProperty.getValue());
				}
				else
				{
					sharespeedAttributeCheckbox.setSelection(false);
					sharespeedAttributeCombo.setEnabled(false);
				}

				// The star-join check runs after the restore steps, so the saved values stay
				// visible while every control, including the access type combo, is disabled;
				// validate is skipped afterwards so nothing is re-enabled.
				if (ModelHelper.isStarJoinRule(props))
				{
					isStarJoin = true;
					newAccessTypeField.setEnabled(false);
					newIndexField.setEnabled(false);
					selectIndexButton.setEnabled(false);
					deselectIndexButton.setEnabled(false);
					sharingAttributeCheckbox.setEnabled(false);
					sharingAttributeEnableRadio.setEnabled(false);
					sharingAttributeDisableRadio.setEnabled(false);
					wrappingAttributeCheckbox.setEnabled(false);
					wrappingAttributeEnableRadio.setEnabled(false);
					wrappingAttributeDisableRadio.setEnabled(false);
					throttleAttributeCheckbox.setEnabled(false);
					throttleAttributeEnableRadio.setEnabled(false);
					throttleAttributeDisableRadio.setEnabled(false);
					sharespeedAttributeCheckbox.setEnabled(false);
					sharespeedAttributeCombo.setEnabled(false);
				}
			}
			else
			{
				// With no saved settings every attribute is unticked and its options are disabled,
				// while the access type and index widgets are left for validate to set.
				sharingAttributeCheckbox.setSelection(false);
				sharingAttributeEnableRadio.setEnabled(false);
				sharingAttributeDisableRadio.setEnabled(false);

				wrappingAttributeCheckbox.setSelection(false);
				wrappingAttributeEnableRadio.setEnabled(false);
				wrappingAttributeDisableRadio.setEnabled(false);

				throttleAttributeCheckbox.setSelection(false);
				throttleAttributeEnableRadio.setEnabled(false);
				throttleAttributeDisableRadio.setEnabled(false);

				sharespeedAttributeCheckbox.setSelection(false);
				sharespeedAttributeCombo.setEnabled(false);
			}
		}

		// Runs last, unless a star-join rule locked the page, so enablement reflects the restored
		// selections and list contents.
		if (!isStarJoin)
			validate();
	}

}
