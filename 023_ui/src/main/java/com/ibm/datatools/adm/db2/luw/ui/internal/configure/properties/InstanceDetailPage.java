/*
 * Builds the detail page for instance-level configuration parameters on top of the inherited
 * DetailPage form. The constructor titles the form, addPartitioningInfo clears isDatabase, and
 * addConfigureTree places a parameter tree and an undo button inside one expandable section. The
 * form, toolkit, container, configureInput and isDatabase all come from DetailPage. The tree
 * widget reads isDatabase when addConfigureTree runs, so it sees false only if addPartitioningInfo
 * ran before it.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configure.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.widget.ConfigureTreeWidget;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ExpandItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class InstanceDetailPage extends DetailPage {

	/**
	 * Null until addConfigureTree creates it.
	 */
	protected ConfigureTreeWidget treeWidget;

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	public InstanceDetailPage(final Composite c,
			final TabbedPropertySheetWidgetFactory factory,
			final Control attachedControl, final EObject sel,
			final TaskAssistantInput input) {
		super(c, factory, attachedControl, sel, input);
		form.setText(IAManager.ConfigureInstanceParameters);
	}

	@Override
	public void addPartitioningInfo() {
		// Instances get no partitioning controls; the cleared flag is later passed to the tree
		// widget's constructor.
		isDatabase = false;
	}

	@Override
	public void addConfigureTree() {
		// The tree and the reset button share one FormLayout holder, so the expand item can size
		// and host them as a single control.
		Composite treeHolder = toolkit.createComposite(container, SWT.NONE);
		FormLayout treeLayout = new FormLayout();
		treeHolder.setLayout(treeLayout);

		treeWidget = new ConfigureTreeWidget(form, configureInput, treeHolder,
				isDatabase);

		Button reset = toolkit.createButton(treeHolder,
				IAManager.ConfigureUndoParameters, SWT.PUSH);
		treeWidget.setResetButton(reset);

		// Reset button is handed over before construct(), so the widget already holds it when it
		// is built.
		treeWidget.construct();

		toolkit.adapt(treeWidget.getTree());
		// Index 1 inserts this section second, after whatever item the container holds at index 0.
		ExpandItem parameterHolder = new ExpandItem(container, SWT.NONE, 1);
		parameterHolder.setText(IAManager.ConfigureParameters);
		// The height is the holder's preferred height measured after construct() filled it, so the
		// open section shows the whole tree and button.
		parameterHolder.setHeight(treeHolder.computeSize(SWT.DEFAULT,
				SWT.DEFAULT).y);
		parameterHolder.setExpanded(true);
		parameterHolder.setControl(treeHolder);
	}
}
