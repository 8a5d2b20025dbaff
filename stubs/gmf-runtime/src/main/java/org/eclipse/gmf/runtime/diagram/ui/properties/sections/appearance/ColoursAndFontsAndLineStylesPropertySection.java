// Stand-in for org.eclipse.gmf.runtime.diagram.ui.properties.sections.appearance
// .ColoursAndFontsAndLineStylesPropertySection of the graphical modelling runtime (not served): the
// Appearance section of the selected shapes and connections: their line width (the views' int style named
// lineWidth, as the runtime's edit parts read it: the served notation's line style has none), beside the
// fonts and colours group (left empty: its one caller hides it).
package org.eclipse.gmf.runtime.diagram.ui.properties.sections.appearance;

import java.util.Iterator;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractNotationPropertiesSection;
import org.eclipse.gmf.runtime.notation.IntValueStyle;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class ColoursAndFontsAndLineStylesPropertySection extends AbstractNotationPropertiesSection {

	/** The line widths offered, in pixels. */
	protected static final String[] LINE_WIDTHS = { "1", "2", "3", "4", "5" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

	protected Group colorsAndFontsGroup;

	protected Group lineStylesGroup;

	protected Combo lineWidthCombo;

	protected void initializeControls(Composite parent) {
		super.initializeControls(parent);
		composite.setLayout(new GridLayout(2, false));
		createFontsAndColorsGroups(composite);
		createLineStylesGroup(composite);
	}

	/** The fonts and colours group. */
	protected Composite createFontsAndColorsGroups(Composite parent) {
		colorsAndFontsGroup = getWidgetFactory().createGroup(parent, "Fonts and Colors"); //$NON-NLS-1$
		return colorsAndFontsGroup;
	}

	/** The line style group: the line width. */
	protected Composite createLineStylesGroup(Composite parent) {
		lineStylesGroup = getWidgetFactory().createGroup(parent, "Line Styles"); //$NON-NLS-1$
		lineStylesGroup.setLayout(new GridLayout(2, false));
		getWidgetFactory().createLabel(lineStylesGroup, "Line width:"); //$NON-NLS-1$
		lineWidthCombo = new Combo(lineStylesGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
		lineWidthCombo.setItems(LINE_WIDTHS);
		lineWidthCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (lineWidthCombo.getSelectionIndex() >= 0) {
					setLineWidth(Integer.parseInt(lineWidthCombo.getItem(lineWidthCombo.getSelectionIndex())));
				}
			}
		});
		return lineStylesGroup;
	}

	public void refresh() {
		View view = (View) getEObject();
		if (view == null) {
			return;
		}
		if (lineWidthCombo != null && !lineWidthCombo.isDisposed()) {
			IntValueStyle width = (IntValueStyle) view.getNamedStyle(NotationPackage.eINSTANCE.getIntValueStyle(),
					GraphicalEditPart.LINE_WIDTH_STYLE);
			lineWidthCombo.select(lineWidthCombo.indexOf(String.valueOf(width == null ? 1 : width.getIntValue())));
		}
	}

	/** Sets the line width of each selected view, adding its lineWidth int style where it has none. */
	protected void setLineWidth(final int width) {
		change(new Runnable() {
			public void run() {
				for (Iterator it = getEObjectList().iterator(); it.hasNext();) {
					View view = (View) it.next();
					IntValueStyle style = (IntValueStyle) view.getNamedStyle(NotationPackage.eINSTANCE.getIntValueStyle(),
							GraphicalEditPart.LINE_WIDTH_STYLE);
					if (style == null) {
						style = (IntValueStyle) NotationFactory.eINSTANCE.createIntValueStyle();
						style.setName(GraphicalEditPart.LINE_WIDTH_STYLE);
						view.getStyles().add(style);
					}
					style.setIntValue(width);
				}
			}
		});
	}

	/** Runs the change in a command of the views' editing domain (undoable), or directly where they have none. */
	private void change(final Runnable change) {
		TransactionalEditingDomain domain = getEditingDomain();
		if (domain == null) {
			change.run();
			return;
		}
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			protected void doExecute() {
				change.run();
			}
		});
	}
}
