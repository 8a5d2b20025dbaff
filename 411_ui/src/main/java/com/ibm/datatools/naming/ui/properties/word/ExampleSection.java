/*
 * Multi-line, scrolling text area that shows and edits the input object's example text through a
 * ColumnExample column object. The text area sits inside a wrapper composite that the layout
 * attaches to the right and bottom of the parent, so it grows with the section. A label sits to
 * its left. update loads the column value into the area, and onLeaveText writes the whole text
 * back through modify on focus loss or default selection. Unlike the abbreviation fields, this
 * text is saved without trimming.
 */
package com.ibm.datatools.naming.ui.properties.word;

import com.ibm.datatools.naming.ui.properties.AbstractNamingGUIElement;
import com.ibm.datatools.naming.ui.table.ColumnExample;
import com.ibm.datatools.naming.ui.table.IColumn;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ExampleSection extends AbstractNamingGUIElement {
	protected IColumn exampleObject = new ColumnExample();
	private StyledText exampleField;

	public ExampleSection(Composite parentComposite,
			TabbedPropertySheetPage page) {
		super(page);
		exampleObject.setEditable(true);

		Composite exampleFieldComposite = new Composite(parentComposite,
				SWT.NONE);
		// The wrapper uses the parent's background so that only the drawn border, not a
		// differently coloured block, marks the text area.
		exampleFieldComposite.setBackground(parentComposite.getBackground());
		// allows us to have border properties without having to
		// create a new border paint handler.
		exampleFieldComposite.setData("FormWidgetFactory.drawBorder",
				"treeBorder");
		FormData data = new FormData();
		data.top = new FormAttachment(0, 3);
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		// The bottom attachment at 100% makes the wrapper take all the remaining height, which is
		// how the text area uses extra vertical space.
		data.bottom = new FormAttachment(100, 0);
		exampleFieldComposite.setLayoutData(data);
		// One column with zero margins lets the text area fill the wrapper exactly, so the
		// wrapper's border sits tight around it.
		GridLayout gridLayout = new GridLayout(1, true);
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		exampleFieldComposite.setLayout(gridLayout);
		exampleField = new StyledText(exampleFieldComposite, SWT.V_SCROLL
				| SWT.MULTI | SWT.WRAP | SWT.FLAT);
		exampleField.setText("");
		exampleField.setEditable(exampleObject.isEditable());

		// The StyledText is given the column's label text as its accessible name, so screen
		// readers announce the same name the visible label shows.
		exampleField.getAccessible().addAccessibleListener(
				new AccessibleAdapter() {
					public void getName(AccessibleEvent e) {
						e.result = exampleObject.getLabelText();
					}
				});

		GridData gData = new GridData(GridData.FILL_BOTH);
		// The 50-pixel hints only set a small preferred size. FILL_BOTH still lets the area grow
		// to whatever space the wrapper gives it.
		gData.heightHint = 50;
		gData.widthHint = 50;
		exampleField.setLayoutData(gData);
		CLabel exampleFieldLabel = getWidgetFactory().createCLabel(
				parentComposite, exampleObject.getLabelText());
		data = new FormData();
		data.top = new FormAttachment(exampleFieldComposite, 0, SWT.TOP);
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(exampleFieldComposite, -5);
		exampleFieldLabel.setLayoutData(data);

		Listener exampleFieldListener = new Listener() {
			public void handleEvent(Event e) {
				onLeaveText(e);
			}
		};

		this.exampleField.addListener(SWT.FocusOut, exampleFieldListener);
		this.exampleField.addListener(SWT.DefaultSelection, exampleFieldListener);
	}

	protected void onLeaveText(Event e) {
		SQLObject model = getInputObject();
		// The text is stored exactly as typed, including leading or trailing spaces and line
		// breaks.
		this.exampleObject.modify(model, this.exampleField.getText());

	}

	public void update(SQLObject obj, boolean isSelected) {
		super.update(obj, isSelected);
		// This avoids setting text on a disposed widget. The cast expects the column to return a
		// String for this object.
		if (!exampleField.isDisposed()) {
			this.exampleField
					.setText((String) exampleObject.getValue(obj));
		}
	}
}
