/*
 * Builds a form that lets the user choose between uncataloging a database or a node, collects the
 * matching name, and writes those choices into the shared UncatalogTAInput. The constructor calls
 * fillBody, which builds the option group first and then the database and node groups attached
 * beneath it. Both groups sit in the same place, and the radio handler shows one and hides the
 * other. Every selection or text change writes to the input and then calls validateInput, which
 * reads back from the input to show or hide the error decoration on the required field.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.uncatalog.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.uncatalog.UncatalogTAInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Creates the properties UI for uncatalog a database and modifies the
 * UncatalogTAInput when the user has specified values in the controls.
 */

public class DB2LuwUncatalogOptionsPage extends AbstractGUIElement implements
		SelectionListener, ModifyListener {
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00A9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";	}

	/**
	 * Shared task input. The page writes the mode flag and the trimmed names here, and
	 * validateInput reads them back, so the error state follows the input rather than the widgets.
	 */
	private final UncatalogTAInput input;

	// Uncatalog controls
	private Form form;
	private Group uncatalogOptionGroup;
	private Button uncatalogDatabaseButton;
	private Button uncatalogNodeButton;

	/**
	 * The database and node groups get identical layout data under the option group, so they
	 * overlap and only visibility decides which one is seen.
	 */
	private Group uncatalogDatabaseGroup;
	private Text databaseNameText;
	private ControlDecoration databaseNameDecoration; // displays error for
																									// missing database name

	private Group uncatalogNodeGroup;
	private Text nodeNameText;
	private ControlDecoration nodeDecoration; // displays error for missing node
																						// name

	public DB2LuwUncatalogOptionsPage(Composite parent,
			TaskAssistantInput taInput) {
		super();
		// The cast requires an UncatalogTAInput; any other TaskAssistantInput fails here with a
		// ClassCastException before any widget is built.
		input = (UncatalogTAInput) taInput;
		fillBody(parent);
	}

	/**
	 * Populates the widgets and associated them with the uncatalog
	 * task assistant input.
	 * 
	 * @param parent
	 */
	public void fillBody(Composite parent) {
		// Initialize parent
		final FormToolkit toolkit = new FormToolkit(parent.getDisplay());
		form = toolkit.createForm(parent);
		// The toolkit is disposed together with the form, so its resources live exactly as long as
		// the form does.
		form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		form.setText(IAManager.UncatalogOptionsPage_Title);
		toolkit.decorateFormHeading(form);
		Composite body = form.getBody();
		body.setLayout(new FormLayout());

		// Create fields for the parent widgets to attach to
		final int SPACING = 10;

		// Database designation type group fields
		fillCatalogOptionGroup(SPACING, toolkit, body);

		// Database group fields
		fillCatalogDatabaseGroup(SPACING, toolkit, body);

		// Node group fields
		fillCatalogNodeGroup(SPACING, toolkit, body);

		// Runs once, after all three groups exist, because validateInput uses both decorations;
		// calling it earlier would reach fields that are not yet set.
		validateInput();
	}

	private void fillCatalogOptionGroup(int spacing, FormToolkit toolkit,
			Composite body) {
		FormData data;
		uncatalogOptionGroup = new Group(body, SWT.NONE);
		uncatalogOptionGroup.setText(IAManager.UncatalogOptionsPage_Type);
		uncatalogOptionGroup.setLayout(new FormLayout());

		uncatalogDatabaseButton = toolkit.createButton(uncatalogOptionGroup,
				IAManager.Uncatalog_Database, SWT.RADIO);

		// The database radio starts selected, matching the node group being created hidden. The
		// input's mode flag is not set here and changes only when a radio is clicked.
		uncatalogDatabaseButton.setSelection(true);
		uncatalogDatabaseButton.addSelectionListener(this);

		uncatalogNodeButton = toolkit.createButton(uncatalogOptionGroup,
				IAManager.Uncatalog_Node, SWT.RADIO);
		data = new FormData();
		// The node radio sits spacing pixels below the database radio. The database radio has no
		// layout data and stays at the group's top-left corner.
		data.top = new FormAttachment(uncatalogDatabaseButton, spacing,
				SWT.BOTTOM);
		uncatalogNodeButton.setLayoutData(data);
		uncatalogNodeButton.addSelectionListener(this);

		toolkit.adapt(uncatalogOptionGroup);
	}	
	
	private void fillCatalogDatabaseGroup(int spacing, FormToolkit toolkit,
			Composite body) {
		FormData data;
		uncatalogDatabaseGroup = new Group(body, SWT.NONE);
		uncatalogDatabaseGroup.setText(IAManager.Uncatalog_Database);
		uncatalogDatabaseGroup.setLayout(new FormLayout());

		data = new FormData();
		// Placed below the option group and stretched across the full body width.
		data.top = new FormAttachment(uncatalogOptionGroup, spacing);
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		uncatalogDatabaseGroup.setLayoutData(data);

		Label databaseNameLabel = toolkit.createLabel(uncatalogDatabaseGroup,
				IAManager.CatalogDatabaseOptionsPage_DatabaseNameLabel);

		databaseNameText = toolkit.createText(uncatalogDatabaseGroup,
				new String(), SWT.BORDER);
		data = new FormData();
		data.top = new FormAttachment(databaseNameLabel, 0, SWT.TOP);
		// The text spans from 25% to 75% of the group's width and lines up with the label's top
		// edge. The label has no layout data and stays at the group's left.
		data.left = new FormAttachment(25);
		data.right = new FormAttachment(75);
		databaseNameText.setLayoutData(data);
		databaseNameText.addModifyListener(this);

		// The decoration is drawn to the left of the text field and is shown or hidden only by
		// validateInput.
		databaseNameDecoration = new ControlDecoration(databaseNameText,
				SWT.LEFT);
		databaseNameDecoration
				.setImage(IconManager
						.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif"));//$NON-NLS-N$
		databaseNameDecoration
				.setDescriptionText(IAManager.CatalogDatabaseOptionsPage_DatabaseNameError);

		toolkit.adapt(uncatalogDatabaseGroup);
	}

	private void fillCatalogNodeGroup(int spacing, FormToolkit toolkit,
			Composite body) {
		FormData data;
		uncatalogNodeGroup = new Group(body, SWT.NONE);
		uncatalogNodeGroup.setText(IAManager.Uncatalog_Node);
		// Starts hidden because it occupies the same space as the database group; widgetSelected
		// makes it visible when the node radio is chosen.
		uncatalogNodeGroup.setVisible(false);
		uncatalogNodeGroup.setLayout(new FormLayout());

		data = new FormData();
		data.top = new FormAttachment(uncatalogOptionGroup, spacing);
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		uncatalogNodeGroup.setLayoutData(data);

		Label nameLabel = toolkit.createLabel(uncatalogNodeGroup,
				IAManager.CatalogNodeOptionsPage_NodeLabel);
		nodeNameText = toolkit.createText(uncatalogNodeGroup, new String(),
				SWT.BORDER);
		data = new FormData();
		data.top = new FormAttachment(nameLabel, 0, SWT.TOP);
		data.left = new FormAttachment(25);
		data.right = new FormAttachment(75);
		nodeNameText.setLayoutData(data);
		nodeNameText.addModifyListener(this);

		// add an error decoration to the node field to indicate the field is
		// required
		nodeDecoration = new ControlDecoration(nodeNameText, SWT.LEFT);
		Image image = IconManager
				.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");//$NON-NLS-N$
		nodeDecoration.setImage(image);
		nodeDecoration.setDescriptionText(IAManager.CatalogNodeOptionsPage_NodeError);
		// Shown right away, but the validateInput call at the end of fillBody hides it again when
		// the input is in database mode or already holds a node name.
		nodeDecoration.show();

		toolkit.adapt(uncatalogNodeGroup);
	}

	/**
	 * Default selection is not handled.
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		// No implementation necessary
	}

	/**
	 * Shows/hides controls based on user selections.
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		// Show/hide uncatalog controls
		Control ctrl = (Control) e.widget;
		// Only controls whose parent is a Group are handled; other widgets fall straight through
		// to validateInput.
		if (ctrl.getParent() instanceof Group) {
			Group g = (Group) ctrl.getParent();

			// Update visibility in selected controls
			Button b = null;
			if (g.equals(uncatalogOptionGroup)) {
				//Update controls shown/hidden
				b = (Button) ctrl;
				// SWT sends a selection event to the radio being turned off as well as to the one
				// turned on, so getSelection is checked to act only on the newly chosen button.
				if (b.equals(uncatalogDatabaseButton)
						&& uncatalogDatabaseButton.getSelection()) {
					uncatalogDatabaseGroup.setVisible(true);
					uncatalogNodeGroup.setVisible(false);
					// Records the mode in the input so that validateInput checks the database name
					// rather than the node name.
					input.setOnUncatalogDatabase(true);
				} else if (b.equals(uncatalogNodeButton)
						&& uncatalogNodeButton.getSelection()) {
					uncatalogDatabaseGroup.setVisible(false);
					uncatalogNodeGroup.setVisible(true);
					input.setOnUncatalogDatabase(false);
				}
			}
		}
		validateInput();
	}

	public void modifyText(ModifyEvent e) {
		// Store the field values in the task assistant input
		Control ctrl = (Control) e.widget;
		if (ctrl.getParent() instanceof Group) {
			Group g = (Group) ctrl.getParent();
			// The cast assumes only Text widgets register this listener, which holds for the two
			// fields built in this class.
			Text t = (Text) ctrl;
			if (g.equals(uncatalogDatabaseGroup)) {
				// Text is trimmed before it is stored, so '  SAMPLE ' is saved as 'SAMPLE', and a
				// field holding only spaces is stored as empty and flagged as missing.
				if (t.equals(databaseNameText))
					input.setDatabaseName(databaseNameText.getText().trim());
			} else if (g.equals(uncatalogNodeGroup)) {
				if (t.equals(nodeNameText))
					input.setNodeName(nodeNameText.getText().trim());
			}
		}
		validateInput();
	}

	/**
	 * Checks the condition of the decorations and sets an error on the page if
	 * a required field is empty.
	 */
	public void validateInput() {
		// Set error if database is missing
		if (input.isOnUncatalogDatabase()
				&& input.getDatabaseName().length() == 0) {
			databaseNameDecoration.show();
			// Showing the hover text with the description makes the reason for the error visible
			// without the user hovering over the icon.
			databaseNameDecoration
					.showHoverText(databaseNameDecoration.getDescriptionText());
		} else
			databaseNameDecoration.hide();

		// Set error if node is missing
		if (!input.isOnUncatalogDatabase()
				&& input.getNodeName().length() == 0) {
			nodeDecoration.show();
			nodeDecoration.showHoverText(nodeDecoration.getDescriptionText());
		} else
			nodeDecoration.hide();
	}

}
