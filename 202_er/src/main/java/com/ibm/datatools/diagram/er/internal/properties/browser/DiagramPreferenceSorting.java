/*
 * Property section with five radio buttons that read and write a diagram's sorting style.
 * createControls builds the buttons, and each button's selection listener calls setSorting with
 * its kind and direction. setSorting replaces the style's sorting mode and keys through the
 * command manager. refresh reads them back into the buttons. The diagram comes from setInput in
 * AbstractSection. Both setSorting and refresh do nothing when the diagram has no sorting style,
 * and refresh also does nothing before createControls has run.
 */
package com.ibm.datatools.diagram.er.internal.properties.browser;

import com.ibm.datatools.datanotation.DataSortingKind;
import com.ibm.datatools.diagram.er.internal.properties.util.ResourceLoader;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.Sorting;
import org.eclipse.gmf.runtime.notation.SortingDirection;
import org.eclipse.gmf.runtime.notation.SortingStyle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The compartment sorting of a diagram: natural order, natural order with the keys first,
 * alphabetical (ascending or descending) or by data type. The choice is the diagram's sorting
 * style, as the diagram preferences set it on a new diagram (natural order sorts nothing, the
 * others sort automatically by their key).
 */
public class DiagramPreferenceSorting extends AbstractSection {

	/**
	 * These stay null until createControls runs, which refresh checks through natural.
	 */
	private Button natural;
	private Button naturalPK;
	private Button alphabetical;
	private Button alphabeticalDesc;
	private Button dataType;

	/**
	 * Protected so a subclass can supply other texts and tooltips for the two natural-order
	 * buttons.
	 */
	protected String getShowNaturalSortingText() {
		return ResourceLoader.DATATOOLS_ER_UI_SHOW_NATURAL_ORDER_SORTING;
	}

	protected String getShowNaturalSortingToolTipText() {
		return ResourceLoader.DATATOOLS_ER_UI_SHOW_NATURAL_ORDER_SORTING_TOOLTIP;
	}

	protected String getShowNaturalPKSortingText() {
		return ResourceLoader.DATATOOLS_ER_UI_SHOW_NATURALPK_ORDER_SORTING;
	}

	protected String getShowNaturalPKSortingToolTipText() {
		return ResourceLoader.DATATOOLS_ER_UI_SHOW_NATURALPK_ORDER_SORTING_TOOLTIP;
	}

	/**
	 * Creates one radio button bound to a sorting kind and direction. A null toolTip leaves the
	 * button without one.
	 */
	private Button radio(Group group, String text, String toolTip, final DataSortingKind kind, final SortingDirection direction) {
		Button button = new Button(group, SWT.RADIO | SWT.FLAT);
		button.setText(text);
		if (toolTip != null) {
			button.setToolTipText(toolTip);
		}
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// SWT sends a selection event to the button losing the selection as well as to the
				// one gaining it. Checking getSelection writes the sorting only for the newly
				// chosen button.
				if (((Button) e.widget).getSelection()) {
					setSorting(kind, direction);
				}
			}
		});
		return button;
	}

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		parent.setLayout(new GridLayout());
		Group group = new Group(parent, SWT.FLAT);
		group.setLayout(new GridLayout(1, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		group.setText(ResourceLoader.DATATOOLS_ER_UI_COMPARTMENT_SORTING_GROUP);
		// The group takes the parent's background so it blends into the property page.
		group.setBackground(parent.getBackground());
		natural = radio(group, getShowNaturalSortingText(), getShowNaturalSortingToolTipText(), DataSortingKind.NATURAL_LITERAL, SortingDirection.ASCENDING_LITERAL);
		naturalPK = radio(group, getShowNaturalPKSortingText(), getShowNaturalPKSortingToolTipText(), DataSortingKind.NATURAL_KEY_COMPARTMENT_LITERAL, SortingDirection.ASCENDING_LITERAL);
		alphabetical = radio(group, ResourceLoader.DATATOOLS_ER_UI_SHOW_ALPHABETICAL_ORDER_SORTING, null, DataSortingKind.ALPHABETICAL_LITERAL, SortingDirection.ASCENDING_LITERAL);
		// Both alphabetical buttons use the same kind and differ only in direction, which is how
		// refresh tells them apart.
		alphabeticalDesc = radio(group, ResourceLoader.DATATOOLS_ER_UI_SHOW_ALPHABETICAL_DESC_ORDER_SORTING, null, DataSortingKind.ALPHABETICAL_LITERAL, SortingDirection.DESCENDING_LITERAL);
		dataType = radio(group, ResourceLoader.DATATOOLS_ER_UI_SHOW_DATATYPE_ORDER_SORTING, null, DataSortingKind.DATA_TYPE_LITERAL, SortingDirection.ASCENDING_LITERAL);
	}

	/**
	 * Null when no diagram is selected or the diagram carries no sorting style.
	 */
	private SortingStyle getSortingStyle() {
		return dataDiagram == null ? null : (SortingStyle) dataDiagram.getStyle(NotationPackage.eINSTANCE.getSortingStyle());
	}

	/**
	 * The diagram's sorting: natural order turns automatic sorting off; each choice is the one key
	 * of the style with its direction.
	 */
	protected void setSorting(DataSortingKind kind, SortingDirection direction) {
		final SortingStyle style = getSortingStyle();
		if (style == null) {
			return;
		}
		// A fresh map holding one key, so the new choice replaces all previous sorting keys
		// instead of adding to them.
		final Map<String, SortingDirection> keys = new HashMap<String, SortingDirection>();
		keys.put(kind.toString(), direction);
		// Natural order sets sorting to NONE but still stores its key. refresh ignores the keys
		// when sorting is not AUTOMATIC.
		final Sorting sorting = kind == DataSortingKind.NATURAL_LITERAL ? Sorting.NONE_LITERAL : Sorting.AUTOMATIC_LITERAL;
		// The style is changed inside the command manager's runCommand rather than directly.
		commandManager.runCommand(new Runnable() {
			public void run() {
				style.setSorting(sorting);
				style.setSortingKeys(keys);
			}
		});
	}

	public void refresh() {
		SortingStyle style = getSortingStyle();
		if (style == null || natural == null) {
			return;
		}
		Map keys = style.getSortingKeys();
		boolean automatic = style.getSorting() == Sorting.AUTOMATIC_LITERAL;
		// Natural is selected whenever sorting is not AUTOMATIC, whatever keys are stored.
		natural.setSelection(!automatic);
		naturalPK.setSelection(automatic && keys.containsKey(DataSortingKind.NATURAL_KEY_COMPARTMENT_LITERAL.toString()));
		// Example: AUTOMATIC with keys {ALPHABETICAL: DESCENDING} selects only alphabeticalDesc.
		// AUTOMATIC with no keys selects no button at all.
		Object alpha = keys.get(DataSortingKind.ALPHABETICAL_LITERAL.toString());
		alphabetical.setSelection(automatic && alpha == SortingDirection.ASCENDING_LITERAL);
		alphabeticalDesc.setSelection(automatic && alpha == SortingDirection.DESCENDING_LITERAL);
		dataType.setSelection(automatic && keys.containsKey(DataSortingKind.DATA_TYPE_LITERAL.toString()));
	}
}
