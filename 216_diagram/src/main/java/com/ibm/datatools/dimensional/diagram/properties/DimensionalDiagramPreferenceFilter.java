/*
 * Builds a property-sheet section of check boxes that switch display options on a data diagram,
 * and writes each toggle into one of five style objects fetched from that diagram. setInput picks
 * the diagram from the first selected element and clears attributeStyle, so the next refresh
 * reloads all five styles through initializeDiagramStyle. createControls lays out four groups of
 * check boxes, each filled by one create*Selection method, and every check box listener passes its
 * style write to commandManager.runCommand. refresh copies the stored style values back into the
 * check boxes, and hides and switches off the hierarchy option when the diagram does not have
 * dimensional notation enabled.
 */
package com.ibm.datatools.dimensional.diagram.properties;

import com.ibm.datatools.datanotation.DataAttributeStyle;
import com.ibm.datatools.datanotation.DataCompartmentStyle;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramRelationshipStyle;
import com.ibm.datatools.datanotation.DataDisplayStyle;
import com.ibm.datatools.datanotation.DataShapeNameStyle;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.er.internal.properties.util.ResourceLoader;
import com.ibm.datatools.dimensional.diagram.resources.DimensionalResourceLoader;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalUtils;

import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.NoteEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class DimensionalDiagramPreferenceFilter extends AbstractSection {
	
	/**
	 * Check box and group captions all come from ResourceLoader constants, except SHOW_HIERARCHY,
	 * which comes from DimensionalResourceLoader; COLUMN_GROUP takes its text from the
	 * signature-name constant.
	 */
	private static final String SHOW_INDEX = ResourceLoader.DATATOOLS_ER_UI_SHOW_INDEX;
	private static final String SHOW_COLUMN = ResourceLoader.DATATOOLS_ER_UI_SHOW_COLUMN;
	private static final String SHOW_TRIGGER = ResourceLoader.DATATOOLS_ER_UI_SHOW_TRIGGER;
	private static final String SHOW_KEY = ResourceLoader.DATATOOLS_ER_UI_SHOW_KEY;
	private static final String COMPARTMENT_GROUP = ResourceLoader.DATATOOLS_ER_UI_COMPARTMENT_GROUP;
	private static final String COLUMN_GROUP = ResourceLoader.DATATOOLS_ER_UI_SIGNATURE_NAME;
	private static final String TABLE_GROUP = ResourceLoader.DATATOOLS_ER_UI_TABLE_GROUP;
	private static final String DATATYPE = ResourceLoader.DATATOOLS_ER_UI_COLUMN_DATATYPE;
	private static final String SHOW_LABEL = ResourceLoader.DATATOOLS_ER_UI_LABEL;
	private static final String SHOW_PARENT_NAME = ResourceLoader.DATATOOLS_ER_UI_SHOW_PARENT;
	private static final String SHOW_COLUMN_LABEL = ResourceLoader.DATATOOLS_ER_UI_SHOW_ATTRIBUTE_LABEL;
	private static final String SHOW_COLUMN_NULLABLE = ResourceLoader.DATATOOLS_ER_UI_SHOW_ATTRIBUTE_NULLABLE;
	private static final String SHOW_COLUMN_FK = ResourceLoader.DATATOOLS_ER_UI_SHOW_ATTRIBUTE_FK;
	private static final String RELATIONSHIP_GROUP = ResourceLoader.DATATOOLS_ER_UI_RELATIONSHIP_GROUP;
	private static final String RELATIONSHIP_NAME = ResourceLoader.DATATOOLS_ER_UI_RELATIONSHIP_NAME;
	private static final String RELATIONSHIP_RI = ResourceLoader.DATATOOLS_ER_UI_RELATIONSHIP_RI;
	private static final String RELATIONSHIP_LABEL = ResourceLoader.DATATOOLS_ER_UI_RELATIONSHIP_LABEL;
	private static final String RELATIONSHIP_ROLE_NAME = ResourceLoader.DATATOOLS_ER_UI_RELATIONSHIP_ROLE_NAME;
	private static final String SHOW_HIERARCHY = DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_DIAGRAM_SHOW_HIERARCHY;
	/**
	 * The five style objects are cached from dataDiagram by initializeDiagramStyle; only
	 * attributeStyle is tested for null in refresh, so it acts as the reload flag for all five and
	 * setInput clears just that one.
	 */
	private DataAttributeStyle attributeStyle;
	private DataCompartmentStyle compartmentStyle;
	private DataDisplayStyle displayStyle;
	private DataShapeNameStyle nameStyle;
	private DataDiagramRelationshipStyle relationshipStyle;
	/**
	 * Every check box field stays null until createControls has run, which is why refresh tests
	 * each one for null before touching it.
	 */
	private Button showHierarchyCompartment;
	private Button showKeyCompartment;
	private Button showIndexCompartment;
	private Button showTriggerCompartment;
	private Button showNonKeyCompartment;
	private Button showColumnDataType;
	private Button showLabel;
	private Button showColumnLabel;
	private Button showColumnNullable;
	private Button showParentName;
	private Button showForeignKey;
	private Button showRelationshipRI;
	private Button showRelationshipLabel;
	private Button showRelationshipName;
	private Button showRoleNames;

	/**
	 * Looks each style up on dataDiagram by its DatanotationPackage class and casts it to the
	 * matching interface; dataDiagram must already be set by setInput, so this is only called
	 * lazily from refresh.
	 */
	private void initializeDiagramStyle() {
		attributeStyle = (DataAttributeStyle) dataDiagram.getStyle(DatanotationPackage.eINSTANCE.getDataAttributeStyle());
		compartmentStyle = (DataCompartmentStyle) dataDiagram.getStyle(DatanotationPackage.eINSTANCE.getDataCompartmentStyle());
		displayStyle = (DataDisplayStyle) dataDiagram.getStyle(DatanotationPackage.eINSTANCE.getDataDisplayStyle());
		nameStyle = (DataShapeNameStyle) dataDiagram.getStyle(DatanotationPackage.eINSTANCE.getDataShapeNameStyle());
		relationshipStyle = (DataDiagramRelationshipStyle) dataDiagram.getStyle(DatanotationPackage.eINSTANCE.getDataDiagramRelationshipStyle());
	}

	/**
	 * These protected text and group-name getters let a subclass override captions; the table,
	 * column and column-group captions go through them, while the compartment and relationship
	 * boxes read their constants directly.
	 */
	protected String getShowParentText() {
		return SHOW_PARENT_NAME;
	}

	protected String getShowLabelText() {
		return SHOW_LABEL;
	}

	protected String getTableGroupName() {
		return TABLE_GROUP;
	}

	protected String getColumnGroupName() {
		return COLUMN_GROUP;
	}

	protected String getShowColumnLabelText() {
		return SHOW_COLUMN_LABEL;
	}

	protected String getShowColumnNullableText() {
		return SHOW_COLUMN_NULLABLE;
	}

	protected String getShowColumnForeignKey() {
		return SHOW_COLUMN_FK;
	}

	protected String getShowRelationshipGroupText() {
		return RELATIONSHIP_GROUP;
	}

	/**
	 * The listener reads the button's selection inside the Runnable, so the value written to
	 * compartmentStyle is the box state at the moment the command runs; double-click style default
	 * selection is ignored.
	 */
	protected void createKeySelection(final Composite composite, Group compartmentGroup) {
		showKeyCompartment = new Button(compartmentGroup, SWT.FLAT | SWT.CHECK);
		showKeyCompartment.setText(SHOW_KEY);

		showKeyCompartment.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {

				commandManager.runCommand(new Runnable() {
					public void run() {
						compartmentStyle.setShowKeyCompartment(showKeyCompartment.getSelection());
					}
				});

			}
		});
	}
	
	/**
	 * Its visibility is not set here; refresh shows or hides this box depending on whether the
	 * diagram has dimensional notation enabled.
	 */
	protected void createHierarchySelection(final Composite composite, Group compartmentGroup) {
		showHierarchyCompartment = new Button(compartmentGroup, SWT.FLAT | SWT.CHECK);
		showHierarchyCompartment.setText(SHOW_HIERARCHY);
		
		showHierarchyCompartment.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}
			
			public void widgetSelected(SelectionEvent e) {
				
				commandManager.runCommand(new Runnable() {
					public void run() {
						compartmentStyle.setShowHierarchyCompartment(showHierarchyCompartment.getSelection());
					}
				});
				
			}
		});
	}

	/**
	 * Writes to the non-key compartment flag, the counterpart of the key compartment box above.
	 */
	protected void createNonKeySelection(final Composite composite, Group compartmentGroup) {
		showNonKeyCompartment = new Button(compartmentGroup, SWT.FLAT | SWT.CHECK);
		showNonKeyCompartment.setText(SHOW_COLUMN);

		showNonKeyCompartment.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						compartmentStyle.setShowNonKeyCompartment(showNonKeyCompartment.getSelection());
					}
				});
			}
		});
	}

	/**
	 * The initial false selection only holds until the first refresh, which replaces it with the
	 * stored style value.
	 */
	protected void createIndexSelection(final Composite composite, Group compartmentGroup) {
		showIndexCompartment = new Button(compartmentGroup, SWT.FLAT | SWT.CHECK);
		showIndexCompartment.setText(SHOW_INDEX);
		showIndexCompartment.setSelection(false);
		showIndexCompartment.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						compartmentStyle.setShowIndexCompartment(showIndexCompartment.getSelection());
					}
				});
			}
		});
	}

	/**
	 * Same pattern as the index box: starts unchecked, then refresh aligns it with
	 * compartmentStyle.
	 */
	protected void createTriggerSelection(final Composite composite, Group compartmentGroup) {
		showTriggerCompartment = new Button(compartmentGroup, SWT.FLAT | SWT.CHECK);
		showTriggerCompartment.setText(SHOW_TRIGGER);
		showTriggerCompartment.setSelection(false);
		showTriggerCompartment.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						compartmentStyle.setShowTriggerCompartment(showTriggerCompartment.getSelection());
					}
				});
			}
		});
	}



	/**
	 * Adds four boxes to the column group, all writing to attributeStyle: data type, label,
	 * nullable and foreign key. They start unchecked except the foreign-key box, which starts
	 * checked; refresh overwrites all four from the style.
	 */
	protected void createColumnSelection(final Composite composite, Group columnGroup) {
		showColumnDataType = new Button(columnGroup, SWT.FLAT | SWT.CHECK);
		showColumnDataType.setText(DATATYPE);
		showColumnDataType.setSelection(false);
		showColumnDataType.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						attributeStyle.setShowDataType(showColumnDataType.getSelection());
					}
				});
			}
		});

		// Caption comes through getShowColumnLabelText so a subclass can rename it.
		showColumnLabel = new Button(columnGroup, SWT.FLAT | SWT.CHECK);
		showColumnLabel.setText(getShowColumnLabelText());
		showColumnLabel.setSelection(false);
		showColumnLabel.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						attributeStyle.setShowLabel(showColumnLabel.getSelection());
					}
				});
			}
		});
		showColumnNullable = new Button(columnGroup, SWT.FLAT | SWT.CHECK);
		showColumnNullable.setText(getShowColumnNullableText());
		showColumnNullable.setSelection(false);
		showColumnNullable.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						attributeStyle.setShowNullable(showColumnNullable.getSelection());
					}
				});
			}
		});
		// Unlike its neighbours this box starts checked, before refresh syncs it.
		showForeignKey = new Button(columnGroup, SWT.FLAT | SWT.CHECK);
		showForeignKey.setText(getShowColumnForeignKey());
		showForeignKey.setSelection(true);
		showForeignKey.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						attributeStyle.setShowForeignKey(showForeignKey.getSelection());
					}
				});
			}
		});
	}

	/**
	 * The parent-name box drives the fully qualified name flag on nameStyle, while the label box
	 * drives the display-label flag on displayStyle, so the two boxes in this group write to
	 * different style objects.
	 */
	protected void createTableSelection(final Composite composite, Group shape) {
		showParentName = new Button(shape, SWT.FLAT | SWT.CHECK);
		showParentName.setText(getShowParentText());
		showParentName.setSelection(false);
		showParentName.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						nameStyle.setShowFullyQualifiedName(showParentName.getSelection());
					}
				});
			}
		});
		showLabel = new Button(shape, SWT.FLAT | SWT.CHECK);
		showLabel.setText(getShowLabelText());
		showLabel.setSelection(false);
		showLabel.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						displayStyle.setShowDisplayLabel(showLabel.getSelection());
					}
				});
			}
		});
	}

	/**
	 * Adds four relationship boxes writing to relationshipStyle. Name, label and role names start
	 * checked and referential integrity starts unchecked, until refresh syncs them.
	 */
	protected void createRelationshipSelection(final Composite composite, Group relationshipGroup) {
		showRelationshipName = new Button(relationshipGroup, SWT.FLAT | SWT.CHECK);
		showRelationshipName.setText(RELATIONSHIP_NAME);
		showRelationshipName.setSelection(true);
		showRelationshipName.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				// The label box is enabled or disabled straight away in the UI, before the command
				// runs, so it tracks the name box without waiting for a refresh; for example
				// unchecking the name greys out the label box but leaves its stored label flag
				// unchanged.
				showRelationshipLabel.setEnabled(showRelationshipName.getSelection());
				commandManager.runCommand(new Runnable() {
					public void run() {
						relationshipStyle.setShowConstraintName(showRelationshipName.getSelection());
					}
				});
			}
		});
		// Must be created in this method because the name listener above dereferences
		// showRelationshipLabel when it fires.
		showRelationshipLabel = new Button(relationshipGroup, SWT.FLAT | SWT.CHECK);
		showRelationshipLabel.setText(RELATIONSHIP_LABEL);
		showRelationshipLabel.setSelection(true);
		showRelationshipLabel.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						relationshipStyle.setShowLabel(showRelationshipLabel.getSelection());
					}
				});
			}
		});
		showRoleNames = new Button(relationshipGroup, SWT.FLAT | SWT.CHECK);
		showRoleNames.setText(RELATIONSHIP_ROLE_NAME);
		showRoleNames.setSelection(true);
		showRoleNames.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						relationshipStyle.setShowRoleName(showRoleNames.getSelection());
					}
				});
			}
		});
		showRelationshipRI = new Button(relationshipGroup, SWT.FLAT | SWT.CHECK);
		showRelationshipRI.setText(RELATIONSHIP_RI);
		showRelationshipRI.setSelection(false);
		showRelationshipRI.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						relationshipStyle.setShowReferentialIntegrity(showRelationshipRI.getSelection());
					}
				});
			}
		});
	}

	/**
	 * Splits the composite into two equal-priority columns: the left holds the compartment and
	 * relationship groups, the right holds the table and column groups. The order of the create
	 * calls fixes the check box order inside each group.
	 */
	public void createControls(final Composite composite, final TabbedPropertySheetPage tabbedPropertySheetPage) {
		factory = tabbedPropertySheetPage.getWidgetFactory();
		// Two columns, not equal width; both child composites fill the space given to them.
		composite.setLayout(new GridLayout(2, false));
		GridData gd = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(gd);

		// Create the left composite for model contents
		Composite leftComposite = new Composite(composite, SWT.NONE);
		leftComposite.setLayout(new GridLayout());
		gd = new GridData(GridData.FILL_BOTH);
		leftComposite.setLayoutData(gd);

		// Create group for diagram compartments.
		Group compartmentGroup = new Group(leftComposite, SWT.FLAT);
		// With two columns and five compartment boxes created in order, key and non-key share the
		// first row, index and trigger the second, and hierarchy sits alone on the third.
		compartmentGroup.setLayout(new GridLayout(2, false));
		gd = new GridData(GridData.FILL_BOTH);
		compartmentGroup.setLayoutData(gd);
		compartmentGroup.setText(COMPARTMENT_GROUP);
		// Each group copies the parent's background so the groups blend with the property sheet.
		compartmentGroup.setBackground(composite.getBackground());

		createKeySelection(composite, compartmentGroup);

		createNonKeySelection(composite, compartmentGroup);

		createIndexSelection(composite, compartmentGroup);

		createTriggerSelection(composite, compartmentGroup);
		
		createHierarchySelection(composite, compartmentGroup);

		// Create group for relationships.
		Group relationshipGroup = new Group(leftComposite, SWT.FLAT);
		// Relationship boxes also flow two per row: name and label, then role names and
		// referential integrity.
		relationshipGroup.setLayout(new GridLayout(2, false));
		gd = new GridData(GridData.FILL_BOTH);
		relationshipGroup.setLayoutData(gd);
		relationshipGroup.setText(RELATIONSHIP_GROUP);
		relationshipGroup.setBackground(composite.getBackground());

		createRelationshipSelection(composite, relationshipGroup);

		// Create right composite for content in the entity.
		Composite rightComposite = new Composite(composite, SWT.NONE);
		rightComposite.setLayout(new GridLayout());
		gd = new GridData(GridData.FILL_BOTH);
		rightComposite.setLayoutData(gd);

		// Create group for content settings
		Group tableGroup = new Group(rightComposite, SWT.FLAT);
		// A single-column grid, so the parent-name and label boxes stack vertically.
		tableGroup.setLayout(new GridLayout());
		gd = new GridData(GridData.FILL_BOTH);
		tableGroup.setLayoutData(gd);
		tableGroup.setText(getTableGroupName());
		tableGroup.setBackground(composite.getBackground());

		createTableSelection(composite, tableGroup);

		// Create group for column settings
		Group columnGroup = new Group(rightComposite, SWT.FLAT);
		columnGroup.setLayout(new GridLayout(2, false));
		gd = new GridData(GridData.FILL_BOTH);
		columnGroup.setLayoutData(gd);
		columnGroup.setText(getColumnGroupName());
		columnGroup.setBackground(composite.getBackground());

		createColumnSelection(composite, columnGroup);
	}

	/**
	 * Reloads the styles if setInput cleared them, then sets each box only when it differs from
	 * the stored value; Button.setSelection does not fire selection events in SWT, so syncing here
	 * never runs a command.
	 */
	public void refresh() {
		if (attributeStyle == null) {
			initializeDiagramStyle();
		}

		if (showLabel != null && showLabel.getSelection() != displayStyle.isShowDisplayLabel())
			showLabel.setSelection(displayStyle.isShowDisplayLabel());

		if (showParentName != null && showParentName.getSelection() != nameStyle.isShowFullyQualifiedName())
			showParentName.setSelection(nameStyle.isShowFullyQualifiedName());

		if (showColumnDataType != null && showColumnDataType.getSelection() != attributeStyle.isShowDataType())
			showColumnDataType.setSelection(attributeStyle.isShowDataType());

		if (showColumnLabel != null && showColumnLabel.getSelection() != attributeStyle.isShowLabel())
			showColumnLabel.setSelection(attributeStyle.isShowLabel());

		if (showColumnNullable != null && showColumnNullable.getSelection() != attributeStyle.isShowNullable())
			showColumnNullable.setSelection(attributeStyle.isShowNullable());

		if (showForeignKey != null && showForeignKey.getSelection() != attributeStyle.isShowForeignKey())
			showForeignKey.setSelection(attributeStyle.isShowForeignKey());

		if (showTriggerCompartment != null && showTriggerCompartment.getSelection() != compartmentStyle.isShowTriggerCompartment())
			showTriggerCompartment.setSelection(compartmentStyle.isShowTriggerCompartment());

		if (showIndexCompartment != null && showIndexCompartment.getSelection() != compartmentStyle.isShowIndexCompartment())
			showIndexCompartment.setSelection(compartmentStyle.isShowIndexCompartment());


		if (showKeyCompartment != null && showKeyCompartment.getSelection() != compartmentStyle.isShowKeyCompartment())
			showKeyCompartment.setSelection(compartmentStyle.isShowKeyCompartment());

		if (showNonKeyCompartment != null && showNonKeyCompartment.getSelection() != compartmentStyle.isShowNonKeyCompartment())
			showNonKeyCompartment.setSelection(compartmentStyle.isShowNonKeyCompartment());
		
		// Decides between two paths for the hierarchy box, which unlike the others is also shown
		// or hidden here.
		boolean dimNotationEnabled = DimensionalUtils.isDimensionalNotationEnabled(dataDiagram);
		
		if( !dimNotationEnabled ) {
			/* 
			 * Hide the hierarchy option and turn it off when dimensional notation is not enabled.
			 */
			dimensionalHacker();
		} else if (showHierarchyCompartment != null) {
			// Shown again explicitly because an earlier refresh on a non-dimensional diagram may
			// have hidden it.
			showHierarchyCompartment.setVisible(true);
			if (showHierarchyCompartment.getSelection() != compartmentStyle.isShowHierarchyCompartment())
				showHierarchyCompartment.setSelection(compartmentStyle.isShowHierarchyCompartment());
		}
		
		if (showRelationshipLabel != null && showRelationshipLabel.getSelection() != relationshipStyle.isShowLabel())
			showRelationshipLabel.setSelection(relationshipStyle.isShowLabel());

		if (showRelationshipName != null && showRelationshipName.getSelection() != relationshipStyle.isShowConstraintName())
			showRelationshipName.setSelection(relationshipStyle.isShowConstraintName());

		// Run after the name box has been synced so the label box's enabled state reflects the
		// stored constraint-name flag; for example a stored false disables the label box even
		// though its own selection is still copied from the style.
		if (showRelationshipName != null && showRelationshipLabel != null)
			showRelationshipLabel.setEnabled(showRelationshipName.getSelection());

		if (showRoleNames != null && showRoleNames.getSelection() != relationshipStyle.isShowRoleName())
			showRoleNames.setSelection(relationshipStyle.isShowRoleName());

		if (showRelationshipRI != null && showRelationshipRI.getSelection() != relationshipStyle.isShowReferentialIntegrity())
			showRelationshipRI.setSelection(relationshipStyle.isShowReferentialIntegrity());
	}

	/**
	 * Only the first element of a structured selection is used. A note, a diagram edit part or an
	 * IDiagram each set dataDiagram and clear attributeStyle so the next refresh reloads styles
	 * from the new diagram; any other selection leaves the previous diagram in place.
	 */
	@Override
	public void setInput(final IWorkbenchPart part, ISelection selection) {
		if (selection instanceof IStructuredSelection) {
			Object selected = ((IStructuredSelection) selection).getFirstElement();

			//If this is a notes property tab, the selected node
			//will be a NoteEditPart.  
			if (selected instanceof NoteEditPart) {
				NoteEditPart note = (NoteEditPart) selected;
				// For a note the diagram is taken from the note's resolved semantic element rather
				// than from a diagram edit part.
				dataDiagram = (DataDiagram) note.resolveSemanticElement();
				attributeStyle = null;
			} else if (selected instanceof DiagramEditPart) {
				// Besides the notation view, the edit part itself is kept in diagramEditPart.
				dataDiagram = (Diagram) ((DiagramEditPart) selected).getNotationView();
				diagramEditPart = (DiagramEditPart) selected;
				attributeStyle = null;
			} else if (selected instanceof IDiagram) {
				// For an IDiagram the node is kept in diagramNode and the diagram is read from it.
				diagramNode = (IDiagram) selected;
				dataDiagram = ((IDiagram) selected).getDiagram();
				attributeStyle = null;
			}
		}
	}
	
	/**
	 * Hides the hierarchy box and, if the stored flag is on, switches it off through a command;
	 * does nothing at all when no diagram is set.
	 */
	private void dimensionalHacker() {
		if (dataDiagram != null) {
			if (showHierarchyCompartment != null) {
				showHierarchyCompartment.setVisible(false);
			}
			// The flag is checked first so a command only runs when there is something to turn
			// off, instead of once on every refresh of a non-dimensional diagram.
			if (compartmentStyle != null && compartmentStyle.isShowHierarchyCompartment()) {
				commandManager.runCommand(new Runnable() {
					
					public void run() {
						compartmentStyle.setShowHierarchyCompartment(false);
					}
				});
				
			}
		}
	}
	
}
