/*
 * Builds a property section of check boxes, lists and buttons that change how a data diagram is
 * shown and which columns it filters out, and can save the check box states as preferences for the
 * diagram's kind. Every style change made by a control's listener is wrapped in a Runnable and
 * passed to commandManager.runCommand. refresh works in the other direction and copies the style
 * values back into the widgets. Style objects are looked up lazily on the first refresh after
 * setInput, which clears attributeStyle to force that lookup. Column filtering lives in a
 * FilteringStyle as a list of string keys: nullability and foreign key kinds, bare data type
 * names, and at most one name-match key. Subclasses can add optional buttons through protected
 * create hooks, which here leave their fields null.
 */
package com.ibm.datatools.diagram.er.internal.properties.browser;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.datanotation.DataAttributeStyle;
import com.ibm.datatools.datanotation.DataCompartmentStyle;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramRelationshipStyle;
import com.ibm.datatools.datanotation.DataDisplayStyle;
import com.ibm.datatools.datanotation.DataFilteringKind;
import com.ibm.datatools.datanotation.DataShapeNameStyle;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.er.internal.properties.util.ResourceLoader;
import com.ibm.datatools.diagram.internal.core.preferences.DiagramPreferencesUtil;
import com.ibm.datatools.diagram.internal.core.util.DiagramFilterUtil;
import com.ibm.datatools.diagram.internal.core.util.FilteringKeyInfo;
import com.ibm.datatools.diagram.internal.er.util.ERDiagramFilterManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.gmf.runtime.notation.Filtering;
import org.eclipse.gmf.runtime.notation.FilteringStyle;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

/**
 * Section to set preferences for show/hide columns based on data type, keys,
 * name, etc. These preferences are remembered for future diagrams.
 * 
 */
public class DiagramPreferenceFilter extends AbstractSection {

	/**
	 * Used both to clear the name filter text box and, compared against the trimmed text, to
	 * decide whether the Filter button adds a name key.
	 */
	private static final String EMPTY_STRING = ""; //$NON-NLS-1$

	/**
	 * Together with A_HREF_START, this wraps the save-preferences text so the SWT Link shows it as
	 * one clickable anchor, whose selection runs setPreferences.
	 */
	private static final String A_HREF_END = "</a>"; //$NON-NLS-1$

	private static final String A_HREF_START = "<a href=\"native\">"; //$NON-NLS-1$

	protected static final String RELATIONSHIP_CARDINALITY_NAME = ResourceLoader.DATATOOLS_ER_UI_SHOW_RELATIONSHIP_CARDINALITY;	
	
	// Compartment options
	private static final String SHOW_INDEX = ResourceLoader.DATATOOLS_ER_UI_SHOW_INDEX;

	private static final String SHOW_COLUMN = ResourceLoader.DATATOOLS_ER_UI_SHOW_COLUMN;

	private static final String SHOW_TRIGGER = ResourceLoader.DATATOOLS_ER_UI_SHOW_TRIGGER;

	private static final String SHOW_KEY = ResourceLoader.DATATOOLS_ER_UI_SHOW_KEY;

	private static final String COMPARTMENT_GROUP = ResourceLoader.DATATOOLS_ER_UI_COMPARTMENT_GROUP;

	// Column shape options
	private static final String COLUMN_GROUP = ResourceLoader.DATATOOLS_ER_UI_SIGNATURE_NAME;

	// Table shape options
	private static final String TABLE_GROUP = ResourceLoader.DATATOOLS_ER_UI_TABLE_GROUP;

	private static final String DATATYPE = ResourceLoader.DATATOOLS_ER_UI_COLUMN_DATATYPE;

	private static final String SHOW_LABEL = ResourceLoader.DATATOOLS_ER_UI_LABEL;

	private static final String SHOW_PARENT_NAME = ResourceLoader.DATATOOLS_ER_UI_SHOW_PARENT;

	private static final String SHOW_COLUMN_LABEL = ResourceLoader.DATATOOLS_ER_UI_SHOW_ATTRIBUTE_LABEL;

	private static final String SHOW_COLUMN_NULLABLE = ResourceLoader.DATATOOLS_ER_UI_SHOW_ATTRIBUTE_NULLABLE;

	private static final String SHOW_COLUMN_FK = ResourceLoader.DATATOOLS_ER_UI_SHOW_ATTRIBUTE_FK;

	// Relationship shape options
	private static final String RELATIONSHIP_GROUP = ResourceLoader.DATATOOLS_ER_UI_RELATIONSHIP_GROUP;

	private static final String RELATIONSHIP_NAME = ResourceLoader.DATATOOLS_ER_UI_RELATIONSHIP_NAME;

	private static final String RELATIONSHIP_RI = ResourceLoader.DATATOOLS_ER_UI_RELATIONSHIP_RI;

	private static final String RELATIONSHIP_LABEL = ResourceLoader.DATATOOLS_ER_UI_RELATIONSHIP_LABEL;

	private static final String RELATIONSHIP_ROLE_NAME = ResourceLoader.DATATOOLS_ER_UI_RELATIONSHIP_ROLE_NAME;

	// Filter options
	private static final String COLUMN_FILTERING_GROUP = ResourceLoader.DATATOOLS_ER_UI_FILTERING_GROUP;

	private static final String COLUMN_FILTERING_NULL_FOREIGNKEY_GROUP = ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_NULL_FOREIGNKEY_GROUP;

	private static final String COLUMN_FILTERING_NAME_GROUP = ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_GROUP;

	private static final String COLUMN_FILTERING_DATATYPE_GROUP = ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_DATATYPE_GROUP;

	private static final String HIDE_NULL_COLUMNS = ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_HIDE_NULL_COLUMNS;

	private static final String HIDE_NOT_NULL_COLUMNS = ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_HIDE_NOT_NULL_COLUMNS;

	private static final String HIDE_FOREIGNKEY_COLUMNS = ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_HIDE_FOREIGNKEY_COLUMNS;

	private static final String HIDE_NON_FOREIGNKEY_COLUMNS = ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_HIDE_NON_FOREIGNKEY_COLUMNS;

	private static final String FILTER_BY_DATA_TYPE = ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_BY_DATATYPE;

	private static final String SHOW_TEXT = ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_SHOW_TEXT;

	private static final String HIDE_TEXT = ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_HIDE_TEXT;

	private static final String FILTER_BUTTON_TEXT = ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_FILTER_BUTTON_TEXT;

	private static final String FILTER_BY_NAME = ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_BY_NAME;

	private static final String NAME_LABEL = ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_LABEL;

	private static final String CRITERIA_LABEL = ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_CRITERIA_LABEL;

	private static final String SAVE_PREFERENCES = com.ibm.datatools.diagram.internal.core.util.ResourceLoader.DATATOOLS_ER_UI_SAVE_PREFERENCES;

	/**
	 * Holds the known data type names for the diagram, filled by getDataTypeList only while the
	 * list is empty. A data type filter is stored as a bare type name in the filtering keys, so
	 * the filter handlers also use this list as the set of keys to strip.
	 */
	protected List<String> filteringDataTypeList = new ArrayList<String>();

	// Style objects
	private DataAttributeStyle attributeStyle;

	/**
	 * Protected so subclasses and dimensionalHacker can change compartment flags. Like the other
	 * five style fields, it is assigned only by initializeDiagramStyle.
	 */
	protected DataCompartmentStyle compartmentStyle;

	private DataDisplayStyle displayStyle;

	private DataShapeNameStyle nameStyle;

	protected DataDiagramRelationshipStyle relationshipStyle;

	/**
	 * Holds both the filtering mode and the list of string keys. The handlers here only ever set
	 * the mode to AUTOMATIC, and refresh honours kind keys only under that mode.
	 */
	private FilteringStyle dataFilteringStyle;

	// Compartment buttons
	private Button showKeyCompartment;

	private Button showIndexCompartment;

	private Button showTriggerCompartment;

	/**
	 * Drives the non-key compartment flag, although its label is SHOW_COLUMN.
	 */
	private Button showNonKeyCompartment;

	/**
	 * Stays null unless a subclass's createShowDescriptionButton creates it. The same applies to
	 * showAlternateKey, showAbbreviation, showCardinality, showHierarchyCompartment and the four
	 * generalization set buttons.
	 */
	protected Button showDescriptionCompartment;

	private Button showColumnDataType;

	/**
	 * The checked state corresponds to the NULLABLE key being absent from the filtering keys, and
	 * unchecking the box adds that key. The next three filter boxes work the same way, each with
	 * its own DataFilteringKind.
	 */
	private Button showFiltering_NullColumns;

	private Button showFiltering_NotNullColumns;

	private Button showFiltering_ForeignColumns;

	private Button showFiltering_NonForeignColumns;

	/**
	 * Enables the data type lists. The style keys change only when datatypeFilterButton is pressed
	 * or when this box is unchecked.
	 */
	private Button showFiltering_Datatype;

	/**
	 * Enables the name criteria controls. The keys change only through nameFilterButton or when
	 * this box is unchecked.
	 */
	private Button showFiltering_Name;

	// Table buttons
	private Button showLabel;

	private Button showColumnLabel;

	private Button showColumnNullable;

	private Button showParentName;

	private Button showForeignKey;

	protected Button showAlternateKey;

	protected Button showAbbreviation;

	private Button showRelationshipRI;

	// Relationship buttons
	private Button showRelationshipLabel;

	private Button showRelationshipName;

	private Button showRoleNames;

	/**
	 * A read-only combo of criteria texts. The Filter button passes its selection index, not its
	 * text, to DiagramFilterUtil to build the name key.
	 */
	private Combo filteringName;

	private Label filteringName_label;

	/**
	 * Free text for the name filter. Its untrimmed contents go into the key.
	 */
	private Text filteringName_text;

	/**
	 * Lists the data types currently shown, while filterDataType_filters lists those to hide. The
	 * arrow buttons move items between the two widgets without touching the diagram.
	 */
	private org.eclipse.swt.widgets.List filterDataType_containing;

	private org.eclipse.swt.widgets.List filterDataType_filters;

	/**
	 * An array copy of filteringDataTypeList, refreshed on every refresh and used to find which
	 * filtering keys are data type names.
	 */
	private String[] filteringDataTypesArray;

	private Label showTextLabel;

	private Label hideTextLabel;

	private Button rightArrowButton;

	private Button leftArrowButton;

	private Button doubleRightArrowButton;

	private Button doubleLeftArrowButton;

	/**
	 * Applies the hidden list to the filtering keys; the arrow buttons only rearrange the two
	 * widgets.
	 */
	private Button datatypeFilterButton;

	private Button nameFilterButton;

	protected Button showCardinality = null;
	
	protected Button showGSNameButton;
	
	protected Button showGSDefiningAttributeButton;
	
	protected Button showGSLabelButton;
	
	protected Button showGSConstraintButton;
	
	protected Button showHierarchyCompartment;
	
	private Label filteringCharacters_label;	

	/**
	 * Fetches the six style objects attached to dataDiagram by their EMF class and casts each one.
	 * It must run before any listener or refresh touches a style field, and refresh ensures this
	 * by calling it whenever attributeStyle is null.
	 */
	private void initializeDiagramStyle() {
		dataFilteringStyle = (FilteringStyle) dataDiagram
				.getStyle(NotationPackage.eINSTANCE.getFilteringStyle());
		attributeStyle = (DataAttributeStyle) dataDiagram
				.getStyle(DatanotationPackage.eINSTANCE
						.getDataAttributeStyle());
		compartmentStyle = (DataCompartmentStyle) dataDiagram
				.getStyle(DatanotationPackage.eINSTANCE
						.getDataCompartmentStyle());
		displayStyle = (DataDisplayStyle) dataDiagram
				.getStyle(DatanotationPackage.eINSTANCE.getDataDisplayStyle());
		nameStyle = (DataShapeNameStyle) dataDiagram
				.getStyle(DatanotationPackage.eINSTANCE.getDataShapeNameStyle());
		relationshipStyle = (DataDiagramRelationshipStyle) dataDiagram
				.getStyle(DatanotationPackage.eINSTANCE
						.getDataDiagramRelationshipStyle());
	}

	/**
	 * Each of these protected getters returns its constant unchanged. Several create methods read
	 * their labels through the getters rather than the constants, so a subclass can override one
	 * to show different wording.
	 */
	protected String getNameLabelText() {
		return NAME_LABEL;
	}

	protected String getCriteriaLabelText() {
		return CRITERIA_LABEL;
	}

	protected String getFilterByName() {
		return FILTER_BY_NAME;
	}

	protected String getFilterButtonText() {
		return FILTER_BUTTON_TEXT;
	}

	protected String getShowText() {
		return SHOW_TEXT;
	}

	protected String getHideText() {
		return HIDE_TEXT;
	}

	protected String getFilterByDataType() {
		return FILTER_BY_DATA_TYPE;
	}

	protected String getHideNullColumns() {
		return HIDE_NULL_COLUMNS;
	}

	protected String getHideNotNullColumns() {
		return HIDE_NOT_NULL_COLUMNS;
	}

	protected String getHideForeignKeyColumns() {
		return HIDE_FOREIGNKEY_COLUMNS;
	}

	protected String getHideNonForeignKeyColumns() {
		return HIDE_NON_FOREIGNKEY_COLUMNS;
	}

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

	protected String getFilteringGroupText() {
		return COLUMN_FILTERING_GROUP;
	}

	protected String getFilteringNullGroupText() {
		return COLUMN_FILTERING_NULL_FOREIGNKEY_GROUP;
	}

	protected String getFilteringNameGroupText() {
		return COLUMN_FILTERING_NAME_GROUP;
	}

	protected String getFilteringDataTypeGroupText() {
		return COLUMN_FILTERING_DATATYPE_GROUP;
	}

	/**
	 * Creates the key compartment check box. Its listener follows the pattern used for every style
	 * change in this class: the setter call sits in a Runnable handed to
	 * commandManager.runCommand. The Runnable reads getSelection when it runs, so it records the
	 * box's state at that moment.
	 */
	protected void createKeySelection(Composite composite, Group compartmentGroup) {
		showKeyCompartment = new Button(compartmentGroup, SWT.CHECK | SWT.FLAT);
		showKeyCompartment.setText(SHOW_KEY);
		showKeyCompartment.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						compartmentStyle
								.setShowKeyCompartment(showKeyCompartment
										.getSelection());
					}
				});
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
	}

	protected void createNonKeySelection(Composite composite,
			Group compartmentGroup) {
		showNonKeyCompartment = new Button(compartmentGroup, SWT.CHECK
				| SWT.FLAT);
		showNonKeyCompartment.setText(SHOW_COLUMN);
		showNonKeyCompartment.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						compartmentStyle.setShowNonKeyCompartment(
								showNonKeyCompartment.getSelection());
					}
				});
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
	}

	protected void createIndexSelection(Composite composite,
			Group compartmentGroup) {
		showIndexCompartment = new Button(compartmentGroup, SWT.CHECK
				| SWT.FLAT);
		showIndexCompartment.setText(SHOW_INDEX);
		// Sets the initial state only; refresh replaces it with the value held in
		// compartmentStyle.
		showIndexCompartment.setSelection(false);
		showIndexCompartment.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						compartmentStyle
								.setShowIndexCompartment(showIndexCompartment
										.getSelection());
					}
				});
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
	}

	protected void createTriggerSelection(Composite composite,
			Group compartmentGroup) {
		showTriggerCompartment = new Button(compartmentGroup, SWT.CHECK
				| SWT.FLAT);
		showTriggerCompartment.setText(SHOW_TRIGGER);
		showTriggerCompartment.setSelection(false);
		showTriggerCompartment.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						compartmentStyle
								.setShowTriggerCompartment(showTriggerCompartment
										.getSelection());
					}
				});
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
	}

	/**
	 * Builds the column decoration boxes in this order: data type, label, nullable, foreign key,
	 * then the optional alternate key box. Each box writes one flag on attributeStyle.
	 */
	protected void createColumnSelection(Composite composite, Group columnGroup) {
		showColumnDataType = new Button(columnGroup, SWT.CHECK | SWT.FLAT);
		showColumnDataType.setText(DATATYPE);
		showColumnDataType.setSelection(false);
		showColumnDataType.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						attributeStyle
								.setShowDataType(showColumnDataType
										.getSelection());
					}
				});
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		showColumnLabel = new Button(columnGroup, SWT.CHECK
				| SWT.FLAT);
		showColumnLabel.setText(getShowColumnLabelText());
		showColumnLabel.setSelection(false);
		showColumnLabel.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						attributeStyle
								.setShowLabel(
										showColumnLabel
										.getSelection());
					}
				});
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		
		showColumnNullable = new Button(columnGroup, SWT.CHECK | SWT.FLAT);
		showColumnNullable.setText(getShowColumnNullableText());
		showColumnNullable.setSelection(false);
		// SelectionAdapter supplies the empty widgetDefaultSelected that the SelectionListener
		// versions spell out, so both forms behave the same here.
		showColumnNullable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						attributeStyle
								.setShowNullable(showColumnNullable
										.getSelection());
					}
				});
			}
		});

		showForeignKey = new Button(columnGroup, SWT.CHECK | SWT.FLAT);
		showForeignKey.setText(getShowColumnForeignKey());
		// Starts checked, unlike the other column boxes; refresh then aligns it with
		// attributeStyle.isShowForeignKey.
		showForeignKey.setSelection(true);
		showForeignKey.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						attributeStyle
								.setShowForeignKey(showForeignKey
										.getSelection());
					}
				});
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		
		// The hook may assign showAlternateKey, but this class's version sets it to null, so the
		// listener is attached only when a subclass creates the button. The listener is added
		// here, not in the hook.
		createShowAlternateKeyButton(composite, columnGroup);
		if (showAlternateKey != null) {
			showAlternateKey.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					commandManager.runCommand(new Runnable() {
						public void run() {
							attributeStyle
									.setShowAlternateKey(showAlternateKey
											.getSelection());
						}
					});
				}
			});
		}
	}

	/**
	 * Builds the table shape boxes: the qualified name writes to nameStyle, while the display
	 * label and the optional abbreviation write to displayStyle.
	 */
	protected void createTableSelection(Composite composite, Group shape) {
		showParentName = new Button(shape, SWT.CHECK | SWT.FLAT);
		showParentName.setText(getShowParentText());
		showParentName.setSelection(false);
		showParentName.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						nameStyle
								.setShowFullyQualifiedName(showParentName
										.getSelection());
					}
				});
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		showLabel = new Button(shape, SWT.CHECK | SWT.FLAT);
		showLabel.setText(getShowLabelText());
		showLabel.setSelection(false);
		showLabel.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						displayStyle.setShowDisplayLabel(showLabel
								.getSelection());
					}
				});
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		createShowAbbreviationButton(composite, shape);
		if (showAbbreviation != null) {
			showAbbreviation.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					commandManager.runCommand(new Runnable() {
						public void run() {
							displayStyle
									.setShowAbbreviation(showAbbreviation
											.getSelection());
						}
					});
				}
			});
		}
	}

	/**
	 * Called only when createGeneralizationSetGroup returns a group. Each of the four optional
	 * buttons comes from its own hook and, if created, gets a listener that writes one
	 * generalization set flag on relationshipStyle.
	 */
	protected void createGeneralizationSetSelection(final Composite composite,
			final Group gsGroup) {
		createShowGSNameButton(composite, gsGroup);
		if (showGSNameButton != null) {
			showGSNameButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// The label box is editable only while the name box is checked, and refresh
					// applies the same rule from the style. This line expects showGSLabelButton to
					// exist whenever showGSNameButton does.
					showGSLabelButton.setEnabled(showGSNameButton.getSelection());					
					commandManager.runCommand(new Runnable() {
						public void run() {
							relationshipStyle
									.setShowGeneralizationSetName(showGSNameButton
											.getSelection());
						}
					});								
				}
			});
		}
		
		createShowGSLabelButton(composite, gsGroup);
		if (showGSLabelButton != null) {
			showGSLabelButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
						commandManager.runCommand(new Runnable() {
							public void run() {
								relationshipStyle
										.setShowGeneralizationSetLabel(showGSLabelButton
												.getSelection());
							}
						});
				}
			});
		}
		
		createShowGSDefiningAttributeButton(composite, gsGroup);
		if (showGSDefiningAttributeButton != null) {
			showGSDefiningAttributeButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
						commandManager.runCommand(new Runnable() {
							public void run() {
								relationshipStyle
										.setShowGeneralizationSetDefiningAttribute(showGSDefiningAttributeButton
												.getSelection());
							}
						});
				}
			});
		}
		
		createShowGSConstraintButton(composite, gsGroup);
		if (showGSConstraintButton != null) {
			showGSConstraintButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {				
						commandManager.runCommand(new Runnable() {
							public void run() {
								relationshipStyle
										.setShowGeneralizationSetConstraint(showGSConstraintButton
												.getSelection());
							}
						});								
				}
			});
		}
	}
	
	/**
	 * Fixes the order of the compartment boxes: key, non-key, index and trigger, then the optional
	 * hierarchy and description boxes.
	 */
	protected void createCompartmentSelection(Composite composite,
			Group compartmentGroup) {
		createKeySelection(composite, compartmentGroup);
		createNonKeySelection(composite, compartmentGroup);
		createIndexSelection(composite, compartmentGroup);
		createTriggerSelection(composite, compartmentGroup);
		createShowHierarchyButton(composite, compartmentGroup);
		if(showHierarchyCompartment!=null){
			showHierarchyCompartment.addSelectionListener(new SelectionListener() {
				public void widgetSelected(SelectionEvent e) {
					commandManager.runCommand(new Runnable() {
						public void run() {
							compartmentStyle
									.setShowHierarchyCompartment(showHierarchyCompartment
											.getSelection());
						}
					});
				}

				public void widgetDefaultSelected(SelectionEvent e) {
				}
			});
		}
		createShowDescriptionButton(composite, compartmentGroup);
		
		if(showDescriptionCompartment!=null){
			showDescriptionCompartment.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					commandManager.runCommand(new Runnable() {
						public void run() {
							compartmentStyle
									.setShowDescriptionCompartment(showDescriptionCompartment
											.getSelection());
						}
					});
				}
			});
		}
	}

	/**
	 * Builds the relationship boxes for name, label, role names and referential integrity, plus an
	 * optional cardinality box. All of them write to relationshipStyle.
	 */
	protected void createRelationshipSelection(Composite composite,
			Group relationshipGroup) {
		showRelationshipName = new Button(relationshipGroup, SWT.CHECK
				| SWT.FLAT);
		showRelationshipName.setText(RELATIONSHIP_NAME);
		showRelationshipName.setSelection(true);
		showRelationshipName.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				// The label box is enabled only while the name box is checked. This line sits
				// outside the command because it changes only the widget; refresh repeats the rule
				// from isShowConstraintName.
				showRelationshipLabel.setEnabled(showRelationshipName
						.getSelection());
				commandManager.runCommand(new Runnable() {
					public void run() {
						relationshipStyle
								.setShowConstraintName(showRelationshipName
										.getSelection());
					}
				});
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		showRelationshipLabel = new Button(relationshipGroup, SWT.CHECK
				| SWT.FLAT);
		showRelationshipLabel.setText(RELATIONSHIP_LABEL);
		showRelationshipLabel.setSelection(true);
		showRelationshipLabel.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						relationshipStyle
								.setShowLabel(showRelationshipLabel
										.getSelection());
					}
				});
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		showRoleNames = new Button(relationshipGroup, SWT.CHECK | SWT.FLAT);
		showRoleNames.setText(RELATIONSHIP_ROLE_NAME);
		showRoleNames.setSelection(true);
		showRoleNames.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						relationshipStyle
								.setShowRoleName(showRoleNames
										.getSelection());
					}
				});
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		showRelationshipRI = new Button(relationshipGroup, SWT.CHECK
				| SWT.FLAT);
		showRelationshipRI.setText(RELATIONSHIP_RI);
		showRelationshipRI.setSelection(false);

		showRelationshipRI.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						relationshipStyle.setShowReferentialIntegrity(
								showRelationshipRI.getSelection());
					}
				});
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		
		createShowCardinalityButton(composite, relationshipGroup);
		
		if ( showCardinality != null) {
			showCardinality.addSelectionListener(new SelectionListener() {
				public void widgetSelected(SelectionEvent e) {
					commandManager.runCommand(new Runnable() {
						public void run() {
							relationshipStyle
									.setShowCardinality(showCardinality
											.getSelection());
						}
					});
				}

				public void widgetDefaultSelected(SelectionEvent e) {
				}
			});
		}


	}

	/**
	 * Returning null makes createControls skip the generalization set controls entirely; a
	 * subclass returns a group to get them.
	 */
	protected Group createGeneralizationSetGroup(Composite parentComposite) {
		return null;
	}

	/**
	 * In each of these default hooks the field is set to null and no button is made. The calling
	 * create method then skips attaching a listener, and setPreferences checks each field for null
	 * before saving.
	 */
	protected void createShowAlternateKeyButton(Composite composite,
			Group relationshipGroup) {
		showAlternateKey = null;
	}

	protected void createShowCardinalityButton(Composite composite,
			Group relationshipGroup) {
		showCardinality = null;
	}

	protected void createShowHierarchyButton(Composite composite,
			Group compartmentGroup) {
		showHierarchyCompartment = null;
	}

	protected void createShowDescriptionButton(Composite composite,
			Group compartmentGroup) {
		showDescriptionCompartment = null;
	}

	protected void createShowAbbreviationButton(Composite composite,
			Group compartmentGroup) {
		showAbbreviation = null;
	}

	protected void createShowGSNameButton(Composite composite,
			Group group) {
		showGSNameButton = null;
	}
	
	protected void createShowGSLabelButton(Composite composite,
			Group group) {
		showGSLabelButton = null;
	}
	
	protected void createShowGSDefiningAttributeButton(Composite composite,
			Group group) {
		showGSDefiningAttributeButton = null;
	}
	
	protected void createShowGSConstraintButton(Composite composite,
			Group group) {
		showGSConstraintButton = null;
	}
	
	/**
	 * Sets up the controls for this section
	 * 
	 * @param parent
	 *            The composite that this section will place the controls into
	 */
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		// The parent gets four grid columns, and the save link spans all four, aligned to the end.
		// leftComposite then stacks the compartment, relationship, optional generalization set,
		// table and column groups, while rightComposite holds only the filtering group.
		factory = tabbedPropertySheetPage.getWidgetFactory();

		parent.setLayout(new GridLayout(4, false));
		parent.setLayoutData(new GridData(GridData.FILL_BOTH));

		final Link savePreferencesLink = new Link(parent, SWT.NONE);
		savePreferencesLink.setText(A_HREF_START
				+ SAVE_PREFERENCES
				+ A_HREF_END);
		savePreferencesLink.setToolTipText(SAVE_PREFERENCES);

		// Clicking the link saves the current check box states through setPreferences.
		savePreferencesLink.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				setPreferences();
			}
		});

		GridData grid = new GridData(GridData.HORIZONTAL_ALIGN_END);
		grid.horizontalSpan = 4;
		savePreferencesLink.setLayoutData(grid);
		savePreferencesLink.setBackground(parent.getBackground());

		final Composite leftComposite = new Composite(parent, SWT.NONE);
		leftComposite.setLayout(new GridLayout());
		leftComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

		final Group compartmentGroup = new Group(leftComposite, SWT.FLAT);
		compartmentGroup.setLayout(new GridLayout(1, false));
		compartmentGroup.setLayoutData(new GridData(GridData.FILL_BOTH));
		compartmentGroup.setText(COMPARTMENT_GROUP);
		compartmentGroup.setBackground(parent.getBackground());

		// Passes parent as the composite argument, while the buttons themselves are created inside
		// compartmentGroup.
		createCompartmentSelection(parent, compartmentGroup);

		final Group relationshipGroup = new Group(leftComposite, SWT.FLAT);
		relationshipGroup.setLayout(new GridLayout(1, false));
		relationshipGroup.setLayoutData(new GridData(GridData.FILL_BOTH));
		relationshipGroup.setText(RELATIONSHIP_GROUP);
		relationshipGroup.setBackground(parent.getBackground());

		createRelationshipSelection(parent, relationshipGroup);
		
		// The subclass hook creates this group inside leftComposite; null here means no
		// generalization set controls.
		final Group generalizationSetGroup = createGeneralizationSetGroup(leftComposite);
		if (generalizationSetGroup != null) {
			createGeneralizationSetSelection(parent, generalizationSetGroup);
		}

		Composite rightComposite = new Composite(parent, SWT.NONE);
		rightComposite.setLayout(new GridLayout());
		rightComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

		// Although created after rightComposite, tableGroup and columnGroup are children of
		// leftComposite and stack below the relationship groups.
		final Group tableGroup = new Group(leftComposite, SWT.FLAT);
		tableGroup.setLayout(new GridLayout());
		tableGroup.setLayoutData(new GridData(GridData.FILL_BOTH));
		tableGroup.setText(getTableGroupName());
		tableGroup.setBackground(parent.getBackground());

		createTableSelection(parent, tableGroup);
		
		final Group columnGroup = new Group(leftComposite, SWT.FLAT);
		columnGroup.setLayout(new GridLayout(1, false));
		columnGroup.setLayoutData(new GridData(GridData.FILL_BOTH));
		columnGroup.setText(getColumnGroupName());
		columnGroup.setBackground(parent.getBackground());

		createColumnSelection(parent, columnGroup);
				
		Group filteringGroup = new Group(rightComposite, SWT.FLAT);
		GridLayout filteringGroupGridLayout = new GridLayout();
		filteringGroupGridLayout.numColumns = 1;
		filteringGroup.setLayout(filteringGroupGridLayout);
		filteringGroup.setLayoutData(new GridData(GridData.FILL_BOTH));
		filteringGroup.setText(getFilteringGroupText());
		filteringGroup.setBackground(parent.getBackground());

		createFilteringSelection(parent, filteringGroup);
	}

	/**
	 * Stacks three groups inside the filtering group: the kind check boxes, the name filter and
	 * the data type filter. The data type group has three columns, for the shown list, the arrow
	 * buttons and the hidden list; the Filter button composite, created fourth, wraps onto the
	 * next row.
	 */
	private void createFilteringSelection(Composite parent,
			Group filteringGroup) {
		Group filterNullGroup = new Group(filteringGroup, SWT.FLAT);
		GridLayout filterNullGroupGridLayout = new GridLayout();
		filterNullGroupGridLayout.numColumns = 1;
		filterNullGroup.setLayout(filterNullGroupGridLayout);
		GridData filterNullGroupGridData = new GridData(SWT.FILL, SWT.FILL,
				true, true);
		filterNullGroup.setLayoutData(filterNullGroupGridData);
		filterNullGroup.setText(getFilteringNullGroupText());
		filterNullGroup.setBackground(parent.getBackground());

		createFilterNullGroupSelection(parent, filterNullGroup);

		Group filterNameGroup = new Group(filteringGroup, SWT.FLAT);
		GridData filterNameGroupGridData = new GridData(SWT.FILL, SWT.FILL,
				true, true);
		filterNameGroup.setLayoutData(filterNameGroupGridData);

		GridLayout filterNameGroupGridLayout = new GridLayout();
		filterNameGroupGridLayout.numColumns = 1;
		filterNameGroup.setLayout(filterNameGroupGridLayout);
		filterNameGroup.setText(getFilteringNameGroupText());
		filterNameGroup.setBackground(parent.getBackground());

		createFilterNameGroupSelection(parent, filterNameGroup);

		Group filterDataTypeGroup = new Group(filteringGroup, SWT.FLAT);
		// Unlike the two groups above, this group does not grab extra vertical space.
		GridData filterDataTypeGroupGridData = new GridData(SWT.FILL, SWT.FILL,
				true, false);
		filterDataTypeGroup.setLayoutData(filterDataTypeGroupGridData);
		GridLayout filterDataTypeGroupGridLayout = new GridLayout();
		filterDataTypeGroupGridLayout.numColumns = 3;
		filterDataTypeGroup.setLayout(filterDataTypeGroupGridLayout);
		filterDataTypeGroup.setText(getFilteringDataTypeGroupText());
		filterDataTypeGroup.setBackground(parent.getBackground());

		createFilterDataTypeGroupSelection(parent, filterDataTypeGroup);

	}

	/**
	 * Creates four boxes, each tied to one DataFilteringKind key. All four start checked, and
	 * refresh then unchecks those whose key is present while the mode is AUTOMATIC.
	 */
	private void createFilterNullGroupSelection(final Composite parent,
			final Group filterNullGroup) {
		showFiltering_NullColumns = new Button(filterNullGroup, SWT.CHECK
				| SWT.FLAT);
		showFiltering_NullColumns.setText(getHideNullColumns());
		showFiltering_NullColumns.setSelection(true);
		showFiltering_NullColumns.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						// The mode is set to AUTOMATIC on each change, since refresh reads the
						// kind keys only in that mode.
						dataFilteringStyle
								.setFiltering(Filtering.AUTOMATIC_LITERAL);

						// The keys are copied, edited and written back as a whole list. For
						// example, with empty keys, unchecking the box gives [NULLABLE], and
						// checking it again removes that entry. Other keys, such as data type
						// names, pass through unchanged; List.remove drops only the first matching
						// entry.
						List<String> filteringKeys = new ArrayList<String>();
						filteringKeys
								.addAll(dataFilteringStyle.getFilteringKeys());
						if (!showFiltering_NullColumns.getSelection()) {
							filteringKeys
									.add(DataFilteringKind.NULLABLE_LITERAL
											.getName());
						} else {
							filteringKeys
									.remove(DataFilteringKind.NULLABLE_LITERAL
											.getName());
						}

						dataFilteringStyle.setFilteringKeys(filteringKeys);
					}
				});
			}
		});

		showFiltering_NotNullColumns = new Button(filterNullGroup, SWT.CHECK
				| SWT.FLAT);
		showFiltering_NotNullColumns.setText(getHideNotNullColumns());
		showFiltering_NotNullColumns.setSelection(true);
		showFiltering_NotNullColumns
				.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						commandManager.runCommand(new Runnable() {
							public void run() {
								dataFilteringStyle
										.setFiltering(Filtering.AUTOMATIC_LITERAL);

								List<String> filteringKeys = new ArrayList<String>();
								filteringKeys.addAll(dataFilteringStyle
										.getFilteringKeys());

								if (!showFiltering_NotNullColumns
										.getSelection()) {
									filteringKeys
											.add(DataFilteringKind.NOT_NULLABLE_LITERAL
													.getName());
								} else {
									filteringKeys
											.remove(DataFilteringKind.NOT_NULLABLE_LITERAL
													.getName());
								}
								dataFilteringStyle.setFilteringKeys(filteringKeys);
							}
						});
					}
				});
		// Same add-or-remove pattern as the null boxes, using the FOREIGN_KEY kind; the next box
		// uses NON_FOREIGN_KEY.
		showFiltering_ForeignColumns = new Button(filterNullGroup, SWT.CHECK
				| SWT.FLAT);
		showFiltering_ForeignColumns.setText(getHideForeignKeyColumns());
		showFiltering_ForeignColumns.setSelection(true);
		showFiltering_ForeignColumns
				.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						commandManager.runCommand(new Runnable() {
							public void run() {
								dataFilteringStyle
										.setFiltering(Filtering.AUTOMATIC_LITERAL);

								List<String> filteringKeys = new ArrayList<String>();
								filteringKeys.addAll(dataFilteringStyle
										.getFilteringKeys());

								if (!showFiltering_ForeignColumns
										.getSelection()) {
									filteringKeys
											.add(DataFilteringKind.FOREIGN_KEY_LITERAL
													.getName());
								} else {
									filteringKeys
											.remove(DataFilteringKind.FOREIGN_KEY_LITERAL
													.getName());
								}
								dataFilteringStyle.setFilteringKeys(filteringKeys);
							}
						});
					}
				});

		showFiltering_NonForeignColumns = new Button(filterNullGroup, SWT.CHECK
				| SWT.FLAT);
		showFiltering_NonForeignColumns.setText(getHideNonForeignKeyColumns());
		showFiltering_NonForeignColumns.setSelection(true);
		showFiltering_NonForeignColumns
				.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						commandManager.runCommand(new Runnable() {
							public void run() {
								dataFilteringStyle
										.setFiltering(Filtering.AUTOMATIC_LITERAL);

								List<String> filteringKeys = new ArrayList<String>();
								filteringKeys.addAll(dataFilteringStyle
										.getFilteringKeys());

								if (!showFiltering_NonForeignColumns
										.getSelection()) {
									filteringKeys
											.add(DataFilteringKind.NON_FOREIGN_KEY_LITERAL
													.getName());
								} else {
									filteringKeys
											.remove(DataFilteringKind.NON_FOREIGN_KEY_LITERAL
													.getName());
								}
								dataFilteringStyle.setFilteringKeys(filteringKeys);
							}
						});
					}
				});
	}

	/**
	 * Builds the data type filter: an enabling box spanning three columns, the shown list, four
	 * arrow buttons, the hidden list and a Filter button. Everything except the box starts
	 * disabled, and refresh enables the controls when the keys already contain a data type.
	 */
	private void createFilterDataTypeGroupSelection(Composite parent,
			Group filterDataTypeGroup) {
		showFiltering_Datatype = new Button(filterDataTypeGroup, SWT.CHECK
				| SWT.FLAT);
		showFiltering_Datatype.setText(getFilterByDataType());
		showFiltering_Datatype.setSelection(false);
		GridData showFiltering_DatatypeGrid = new GridData(SWT.FILL, SWT.FILL,
				false, false);
		showFiltering_DatatypeGrid.horizontalSpan = 3;
		showFiltering_Datatype.setLayoutData(showFiltering_DatatypeGrid);
		showFiltering_Datatype.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						// Unchecking disables the controls, moves every hidden type back to the
						// shown list, sorts that list and drops all data type keys from the style,
						// so the filter ends at once. Checking only enables the controls; no key
						// changes until Filter is pressed.
						if (!showFiltering_Datatype.getSelection()) {
							showTextLabel.setEnabled(false);
							hideTextLabel.setEnabled(false);
							filterDataType_containing.setEnabled(false);

							rightArrowButton.setEnabled(false);
							leftArrowButton.setEnabled(false);
							doubleRightArrowButton.setEnabled(false);
							doubleLeftArrowButton.setEnabled(false);
							datatypeFilterButton.setEnabled(false);

							filterDataType_filters.setEnabled(false);

							// move filters to containing list
							for (String Item : filterDataType_filters
									.getItems()) {
								filterDataType_containing.add(Item);
							}
							filterDataType_filters.removeAll();
							// Sort items in containing list
							String[] items = filterDataType_containing
									.getItems();
							Arrays.sort(items);
							filterDataType_containing.setItems(items);

							List<String> filteringKeys = new ArrayList<String>();
							filteringKeys.addAll(dataFilteringStyle
									.getFilteringKeys());
							// removeAll drops every key equal to any known type name, leaving kind
							// and name keys in place.
							filteringKeys.removeAll(filteringDataTypeList);

							dataFilteringStyle.setFilteringKeys(filteringKeys);
						} else {
							showTextLabel.setEnabled(true);
							hideTextLabel.setEnabled(true);
							filterDataType_containing.setEnabled(true);

							rightArrowButton.setEnabled(true);
							leftArrowButton.setEnabled(true);
							doubleRightArrowButton.setEnabled(true);
							doubleLeftArrowButton.setEnabled(true);
							datatypeFilterButton.setEnabled(true);

							filterDataType_filters.setEnabled(true);
						}
					}
				});

			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		// Create labels
		Composite showComposite = new Composite(filterDataTypeGroup, SWT.NONE);

		// END alignment keeps the shown list against the arrow button column in the middle.
		GridData showCompositeGridData = new GridData(GridData.END, GridData.CENTER,
				false, false);
		GridLayout showCompositeGridLayout = new GridLayout(1, false);
		showCompositeGridLayout.marginWidth = 0;
		showComposite.setLayout(showCompositeGridLayout);
		showComposite.setLayoutData(showCompositeGridData);
		showComposite.setBackground(filterDataTypeGroup.getBackground());

		Composite buttonComposite = new Composite(filterDataTypeGroup,
				SWT.NONE);

		GridData buttonCompositeGridData = new GridData(SWT.BEGINNING, GridData.CENTER,
				false, false);
		GridLayout buttonCompositeGridLayout = new GridLayout(1, false);
		// A 15 pixel top margin shifts the column of arrow buttons down relative to the two list
		// composites beside it.
		buttonCompositeGridLayout.marginTop = 15;
		buttonCompositeGridLayout.marginWidth = 0;
		buttonComposite.setLayout(buttonCompositeGridLayout);
		buttonComposite.setLayoutData(buttonCompositeGridData);
		buttonComposite.setBackground(filterDataTypeGroup.getBackground());

		Composite hideComposite = new Composite(filterDataTypeGroup, SWT.NONE);

		GridData hideCompositeGridData = new GridData(SWT.BEGINNING, GridData.CENTER,
				false, false);
		GridLayout hideCompositeGridLayout = new GridLayout(1, false);
		hideCompositeGridLayout.marginWidth = 0;
		hideComposite.setLayout(hideCompositeGridLayout);
		hideComposite.setLayoutData(hideCompositeGridData);
		hideComposite.setBackground(filterDataTypeGroup.getBackground());

		showTextLabel = new Label(showComposite, SWT.NONE);
		showTextLabel.setText(getShowText());
		showTextLabel.setBackground(parent.getBackground());
		showTextLabel.setEnabled(false);

		hideTextLabel = new Label(hideComposite, SWT.NONE);
		hideTextLabel.setText(getHideText());
		hideTextLabel.setBackground(parent.getBackground());
		hideTextLabel.setEnabled(false);

		// The arrow buttons use the default JFace font made two points smaller. A Font created in
		// code holds an OS resource, so it is disposed when buttonComposite is disposed; the
		// buttons that use it are children of buttonComposite.
		FontData fontData = JFaceResources.getDefaultFont().getFontData()[0];
		fontData.setHeight(fontData.getHeight() - 2);
		final Font font = new Font(buttonComposite.getDisplay(), fontData);
		buttonComposite.addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event event) {
				font.dispose();
			}
		});

		// Multi-select allows several types to be moved at once. Matching 100 by 100 size hints
		// keep both lists the same size.
		filterDataType_containing = new org.eclipse.swt.widgets.List(showComposite, SWT.MULTI
				| SWT.V_SCROLL | SWT.BORDER);
		GridData filterDataType_containingGridData = new GridData(SWT.BEGINNING,
				SWT.FILL, false, true);
		filterDataType_containingGridData.heightHint = 100;
		filterDataType_containingGridData.widthHint = 100;
		filterDataType_containing.setLayoutData(filterDataType_containingGridData);
		filterDataType_containing.setEnabled(false);

		showComposite.pack();

		// Create buttons
		rightArrowButton = new Button(buttonComposite, SWT.CENTER);
		rightArrowButton.setFont(font);
		rightArrowButton.setText(" > "); //$NON-NLS-1$
		rightArrowButton.setEnabled(false);

		rightArrowButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						int[] selections = filterDataType_containing
								.getSelectionIndices();

						// Indices are handled from last to first so that earlier indices still
						// point to the same items after each removal. For example, a selection of
						// [1, 3] moves item 3 first, then item 1. remove(String) drops the first
						// item with that text.
						for (int i = selections.length - 1; i >= 0; i--) {
							int selection = selections[i];
							filterDataType_filters
									.add(filterDataType_containing
											.getItem(selection));
							filterDataType_containing
									.remove(filterDataType_containing
											.getItem(selection));
						}

						String[] showItems = filterDataType_containing
								.getItems();
						// Both lists are re-sorted after each move because add appends at the end.
						// The style is still untouched at this point.
						Arrays.sort(showItems);
						filterDataType_containing.setItems(showItems);

						String[] hideItems = filterDataType_filters.getItems();
						Arrays.sort(hideItems);
						filterDataType_filters.setItems(hideItems);
					}
				});
			}
		});

		filterDataType_filters = new org.eclipse.swt.widgets.List(hideComposite, SWT.MULTI
				| SWT.V_SCROLL | SWT.BORDER);
		GridData DataTypegridData = new GridData(SWT.BEGINNING, SWT.FILL, false,
				true);
		DataTypegridData.heightHint = 100;
		DataTypegridData.widthHint = 100;
		filterDataType_filters.setLayoutData(DataTypegridData);
		filterDataType_filters.setEnabled(false);

		leftArrowButton = new Button(buttonComposite, SWT.PUSH
				| SWT.CENTER);
		leftArrowButton.setFont(font);
		leftArrowButton.setText(" < "); //$NON-NLS-1$
		leftArrowButton.setEnabled(false);

		leftArrowButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						int[] selections = filterDataType_filters
								.getSelectionIndices();

						// Uses the same descending walk as the right arrow, moving the selected
						// hidden types back to the shown list.
						for (int i = selections.length - 1; i >= 0; i--) {
							int selection = selections[i];
							filterDataType_containing
									.add(filterDataType_filters
											.getItem(selection));
							filterDataType_filters
									.remove(filterDataType_filters
											.getItem(selection));
						}

						String[] showItems = filterDataType_containing
								.getItems();
						Arrays.sort(showItems);
						filterDataType_containing.setItems(showItems);

						String[] hideItems = filterDataType_filters.getItems();
						Arrays.sort(hideItems);
						filterDataType_filters.setItems(hideItems);
					}
				});
			}
		});

		// Moves every shown type to the hidden list. Only the hidden list needs sorting, because
		// the shown list is left empty.
		doubleRightArrowButton = new Button(buttonComposite, SWT.CENTER);
		doubleRightArrowButton.setFont(font);
		doubleRightArrowButton.setText(">>"); //$NON-NLS-1$
		doubleRightArrowButton.setEnabled(false);

		doubleRightArrowButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						for (String Item : filterDataType_containing
								.getItems()) {
							filterDataType_filters.add(Item);
						}
						filterDataType_containing.removeAll();

						String[] hideItems = filterDataType_filters.getItems();
						Arrays.sort(hideItems);
						filterDataType_filters.setItems(hideItems);
					}
				});
			}
		});

		// Moves every hidden type back, and only the shown list is re-sorted.
		doubleLeftArrowButton = new Button(buttonComposite, SWT.CENTER);
		doubleLeftArrowButton.setFont(font);
		doubleLeftArrowButton.setText("<<"); //$NON-NLS-1$
		doubleLeftArrowButton.setEnabled(false);

		doubleLeftArrowButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						for (String Item : filterDataType_filters.getItems()) {
							filterDataType_containing.add(Item);
						}
						filterDataType_filters.removeAll();

						String[] showItems = filterDataType_containing
								.getItems();
						Arrays.sort(showItems);
						filterDataType_containing.setItems(showItems);
					}
				});
			}
		});

		Composite filterButtonComposite = new Composite(filterDataTypeGroup,
				SWT.NONE);

		datatypeFilterButton = new Button(filterButtonComposite, SWT.PUSH
				| SWT.CENTER);
		datatypeFilterButton.setText(getFilterButtonText());
		datatypeFilterButton.setEnabled(false);
		// filterButtonComposite has no layout of its own, so this explicit 80 by 20 size is the
		// size the button keeps.
		datatypeFilterButton.setSize(80, 20);

		// Rebuilds the data type part of the keys: it drops every known type name, then adds each
		// item in the hidden list. For example, keys [NULLABLE, T1] with hidden list [T2, T3]
		// become [NULLABLE, T2, T3]; with an empty hidden list they become [NULLABLE].
		datatypeFilterButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						List<String> filteringKeys = new ArrayList<String>();
						filteringKeys.addAll(dataFilteringStyle
								.getFilteringKeys());
						dataFilteringStyle
								.setFiltering(Filtering.AUTOMATIC_LITERAL);
						filteringKeys.removeAll(filteringDataTypeList);

						if (filterDataType_filters.getItemCount() != 0) {
							for (String hideItem : filterDataType_filters
									.getItems()) {
								filteringKeys.add(hideItem);
							}
						}
						dataFilteringStyle.setFilteringKeys(filteringKeys);
					}
				});
			}
		});
	}

	/**
	 * Builds the name filter: an enabling box, a row holding the criteria combo, a label and a
	 * text box, and then a Filter button. Any change removes at most one name key, namely the one
	 * DiagramFilterUtil.getMatchingFilteringKey finds.
	 */
	private void createFilterNameGroupSelection(final Composite parent,
			final Group filterNameGroup) {
		showFiltering_Name = new Button(filterNameGroup, SWT.CHECK
				| SWT.FLAT);
		showFiltering_Name.setText(getFilterByName());
		showFiltering_Name.setSelection(false);
		showFiltering_Name.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						// Checking enables the controls and resets the combo to the first
						// criterion without changing any keys. Unchecking disables the controls,
						// clears the text and removes the current name key, so the name filter
						// ends immediately.
						if (showFiltering_Name.getSelection()) {
							filteringName_label.setEnabled(true);
							filteringName.setEnabled(true);
							filteringCharacters_label.setEnabled(true);
							filteringName.select(0);
							filteringName_text.setEnabled(true);
							nameFilterButton.setEnabled(true);
						} else {
							filteringName_label.setEnabled(false);
							filteringName.setEnabled(false);
							filteringName.select(0);
							filteringName_text.setEnabled(false);
							filteringName_text.setText(EMPTY_STRING);
							filteringCharacters_label.setEnabled(false);
							nameFilterButton.setEnabled(false);
							List<String> filteringKeys = new ArrayList<String>();
							filteringKeys.addAll(dataFilteringStyle
									.getFilteringKeys());

							String tempKey= DiagramFilterUtil.INSTANCE.getMatchingFilteringKey(filteringKeys);
							if( tempKey != null){
								filteringKeys.remove(tempKey);
							}
							
							dataFilteringStyle.setFilteringKeys(filteringKeys);
						}
					}
				});
			}
		});
		
		Composite filteringNameRow = new Composite(filterNameGroup, SWT.NONE);
		GridData filteringNameRowGridData = new GridData(SWT.FILL, SWT.FILL, true, false);
		// The row has two columns: the label and combo share the first row, while the criteria
		// label and the text box each span both columns below it.
		filteringNameRow.setLayout(new GridLayout(2, false));
		filteringNameRow.setLayoutData(filteringNameRowGridData);
		filteringNameRow.setBackground(filterNameGroup.getBackground());
		
		filteringName_label = new Label(filteringNameRow, SWT.LEFT);
		filteringName_label.setText(getNameLabelText());
		filteringName_label.setEnabled(false);
		filteringName_label.setBackground(filterNameGroup.getBackground());
		
		filteringName = new Combo(filteringNameRow, SWT.READ_ONLY
				| SWT.LEFT);		
		filteringName.setEnabled(false);
		// The criteria texts come from DiagramFilterUtil, and the index of the chosen entry is
		// later passed back to it. refresh may select a different index from the stored key.
		filteringName.setItems(DiagramFilterUtil.INSTANCE.getFilteringCriteriaTextsSeenByUser());
		filteringName.select(0);
		
		filteringCharacters_label = new Label(filteringNameRow, SWT.LEFT);
		filteringCharacters_label.setText(getCriteriaLabelText());
		filteringCharacters_label.setEnabled(false);
		filteringCharacters_label.setBackground(filterNameGroup.getBackground());
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL; 
		gridData.horizontalSpan = 2; 
		filteringCharacters_label.setLayoutData(gridData);
		
		
		filteringName_text = new Text(filteringNameRow, SWT.LEFT | SWT.BORDER);
		GridData filteringName_textGrid = new GridData(SWT.BEGINNING, GridData.CENTER,
				true, false);
		filteringName_textGrid.horizontalAlignment = GridData.FILL; 
		filteringName_textGrid.horizontalSpan = 2; 
		filteringName_textGrid.widthHint = 220;
		filteringName_text.setLayoutData(filteringName_textGrid);
		filteringName_text.setEnabled(false);

		Composite buttonComposite = new Composite(filterNameGroup, SWT.NONE);

		nameFilterButton = new Button(buttonComposite, SWT.PUSH
				| SWT.CENTER);
		nameFilterButton.setText(getFilterButtonText());
		nameFilterButton.setEnabled(false);
		nameFilterButton.setSize(80, 20);

		// Replaces the name key. The existing key is removed if present; then, only when the
		// trimmed text is non-empty, a new key is built from the combo index and the untrimmed
		// text, with every comma changed to a colon. Blank text therefore just clears the name
		// filter: for example, text of two spaces removes the old key and adds none.
		nameFilterButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						List<String> filteringKeys = new ArrayList<String>();
						filteringKeys.addAll(dataFilteringStyle
								.getFilteringKeys());
						dataFilteringStyle
								.setFiltering(Filtering.AUTOMATIC_LITERAL);

						String tempKey= DiagramFilterUtil.INSTANCE.getMatchingFilteringKey(filteringKeys);
						if( tempKey != null){
							filteringKeys.remove(tempKey);
						}
						
						if (!filteringName_text.getText().trim().equals(
								EMPTY_STRING)) {
							int index = filteringName.getSelectionIndex();
							String inputText = DiagramFilterUtil.INSTANCE.getNameFilteringString(index,
									filteringName_text.getText());
							filteringKeys.add(inputText.replace(',', ':'));
						}
						dataFilteringStyle.setFilteringKeys(filteringKeys);
					}
				});
			}
		});

	}

	/**
	 * Writes the check box states under fixed keys into the preference node for the diagram's
	 * kind, then flushes it. Required boxes are read without null checks, so createControls must
	 * have run first; optional boxes are written only when present. The data type and name filters
	 * are not stored, and a failed flush is logged, not rethrown.
	 */
	public void setPreferences() {
		DataDiagram diagram = (DataDiagram) dataDiagram;
		Preferences prefStore = DiagramPreferencesUtil.INSTANCE
				.getPreferencesByDiagramKind(diagram.getKind());

		// set preferences for general configuration.
		prefStore.putBoolean("show_key_compartment", //$NON-NLS-1$
				showKeyCompartment.getSelection());
		prefStore.putBoolean("show_nonkey_compartment", //$NON-NLS-1$
				showNonKeyCompartment.getSelection());
		if (showIndexCompartment != null) {
			prefStore.putBoolean("show_index_compartment", //$NON-NLS-1$
					showIndexCompartment.getSelection());
		}
		if (showTriggerCompartment != null) {
			prefStore.putBoolean("show_trigger_compartment", //$NON-NLS-1$
					showTriggerCompartment.getSelection());
		}
		if (showDescriptionCompartment != null) {
			prefStore.putBoolean("show_description_compartment", //$NON-NLS-1$
					showDescriptionCompartment.getSelection());
		}
		// General column configuration
		prefStore.putBoolean("show_attribute_datatype", //$NON-NLS-1$
				showColumnDataType.getSelection());

		prefStore.putBoolean("show_attribute_label", //$NON-NLS-1$
				showColumnLabel.getSelection());

		prefStore.putBoolean("show_attribute_fk_decoration", //$NON-NLS-1$
				showForeignKey.getSelection());
		if (showAlternateKey != null) {
			prefStore.putBoolean("show_attribute_ak_decoration", //$NON-NLS-1$
					showAlternateKey.getSelection());
		}
		prefStore.putBoolean("show_attribute_null_decoration", //$NON-NLS-1$
				showColumnNullable.getSelection());

		// General table configuration
		prefStore.putBoolean("show_entity_label", //$NON-NLS-1$
				showLabel.getSelection());

		prefStore.putBoolean("show_entity_qualified_name", //$NON-NLS-1$
				showParentName.getSelection());

		if (showAbbreviation != null) {
			prefStore.putBoolean("show_entity_abbreviation", //$NON-NLS-1$
					showAbbreviation.getSelection());
		}

		// General relationship configuration;
		prefStore.putBoolean("show_foreignkey_name", //$NON-NLS-1$
				showRelationshipName.getSelection());

		prefStore.putBoolean("show_foreignkey_label", //$NON-NLS-1$
				showRelationshipLabel.getSelection());

		prefStore.putBoolean("show_foreignkey_role", //$NON-NLS-1$
				showRoleNames.getSelection());

		prefStore.putBoolean("show_foreignkey_refInt", //$NON-NLS-1$
				showRelationshipRI.getSelection());
		if (showCardinality != null) {
			prefStore.putBoolean("show_foreignkey_cardinality", //$NON-NLS-1$
					showCardinality.getSelection());
		}		
		if (showHierarchyCompartment != null) {
			prefStore.putBoolean("show_hierarchy_compartment", //$NON-NLS-1$
					showHierarchyCompartment.getSelection());
		}	
		// The stored value is the check box state, so true means that kind of column is shown and
		// no key is set for it.
		prefStore.putBoolean("show_nullable_columns", //$NON-NLS-1$
				showFiltering_NullColumns.getSelection());

		prefStore.putBoolean("show_not_nullable_columns", //$NON-NLS-1$
				showFiltering_NotNullColumns.getSelection());

		prefStore.putBoolean("show_foreign_key_columns", //$NON-NLS-1$
				showFiltering_ForeignColumns.getSelection());

		prefStore.putBoolean("show_non_foreign_key_columns", //$NON-NLS-1$
				showFiltering_NonForeignColumns.getSelection());

		if (showGSNameButton != null) {
			prefStore.putBoolean("show_generalizationset_name", //$NON-NLS-1$
					showGSNameButton.getSelection());
		}
		if (showGSLabelButton != null) {
			prefStore.putBoolean("show_generalizationset_label", //$NON-NLS-1$
					showGSLabelButton.getSelection());
		}
		if (showGSDefiningAttributeButton != null) {
			prefStore.putBoolean("show_generalizationset_df", //$NON-NLS-1$
					showGSDefiningAttributeButton.getSelection());
		}	
		if (showGSConstraintButton != null) {
			prefStore.putBoolean("show_generalizationset_constraint", //$NON-NLS-1$
					showGSConstraintButton.getSelection());
		}	
		
		
		try {
			prefStore.flush();
		} catch (BackingStoreException e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}

	/**
	 * Only attributeStyle is cleared here; the other five style fields keep their old objects
	 * until the next refresh replaces them all.
	 */
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		attributeStyle = null;
	}

	/**
	 * Pulls the diagram's state into the widgets: it looks up the styles if needed, reloads the
	 * data type list, sets every check box from its style flag, and then rebuilds the three filter
	 * areas from the filtering keys. SWT setSelection does not fire selection events, so
	 * refreshing runs no commands.
	 */
	public void refresh() {

		// The style objects are looked up on the first refresh after setInput, because dataDiagram
		// is only known by then. attributeStyle stands in for all six styles, since they are always
		// assigned together.
		if (attributeStyle == null) {
			initializeDiagramStyle();
		}

		// Resets the shown list to every type; the data type block at the end moves the hidden
		// ones out again.
		filteringDataTypesArray = getDataTypeList();
		if (filterDataType_containing != null) {
			filterDataType_containing.setItems(filteringDataTypesArray);
		}

		// Each box is compared with its style flag first and set only when they differ; boxes that
		// were never created stay null and are skipped.
		if (showLabel != null
				&& showLabel.getSelection() != displayStyle
						.isShowDisplayLabel()) {
			showLabel.setSelection(displayStyle.isShowDisplayLabel());
		}
		if (showParentName != null
				&& showParentName.getSelection() != nameStyle
						.isShowFullyQualifiedName()) {
			showParentName.setSelection(nameStyle
					.isShowFullyQualifiedName());
		}
		if (showAbbreviation != null
				&& showAbbreviation.getSelection() != displayStyle
						.isShowAbbreviation()) {
			showAbbreviation.setSelection(displayStyle
					.isShowAbbreviation());
		}
		if (showColumnDataType != null
				&& showColumnDataType.getSelection() != attributeStyle
						.isShowDataType()) {
			showColumnDataType.setSelection(attributeStyle
					.isShowDataType());
		}
		if (showColumnLabel != null
				&& showColumnLabel.getSelection() != attributeStyle
						.isShowLabel()) {
			showColumnLabel.setSelection(attributeStyle.isShowLabel());
		}
		if (showColumnNullable != null
				&& showColumnNullable.getSelection() != attributeStyle
						.isShowNullable()) {
			showColumnNullable.setSelection(attributeStyle
					.isShowNullable());
		}
		if (showForeignKey != null
				&& showForeignKey.getSelection() != attributeStyle
						.isShowForeignKey()) {
			showForeignKey.setSelection(attributeStyle.isShowForeignKey());
		}
		if (showAlternateKey != null) {
			if (showAlternateKey.getSelection() != attributeStyle
					.isShowAlternateKey()) {
				showAlternateKey.setSelection(attributeStyle
						.isShowAlternateKey());
			}
		}
		if (showTriggerCompartment != null
				&& showTriggerCompartment.getSelection() != compartmentStyle
						.isShowTriggerCompartment()) {
			showTriggerCompartment.setSelection(compartmentStyle
					.isShowTriggerCompartment());
		}
		if (showIndexCompartment != null
				&& showIndexCompartment.getSelection() != compartmentStyle
						.isShowIndexCompartment()) {
			showIndexCompartment.setSelection(compartmentStyle
					.isShowIndexCompartment());
		}
		if (showKeyCompartment != null
				&& showKeyCompartment.getSelection() != compartmentStyle
						.isShowKeyCompartment()) {
			showKeyCompartment.setSelection(compartmentStyle
					.isShowKeyCompartment());
		}
		if (showNonKeyCompartment != null
				&& showNonKeyCompartment.getSelection() != compartmentStyle
						.isShowNonKeyCompartment()) {
			showNonKeyCompartment.setSelection(compartmentStyle
					.isShowNonKeyCompartment());
		}

		if (showDescriptionCompartment != null
				&& showDescriptionCompartment.getSelection() != compartmentStyle
						.isShowDescriptionCompartment()) {
			showDescriptionCompartment
					.setSelection(compartmentStyle
							.isShowDescriptionCompartment());
		}

		// The label box's enabled state follows isShowConstraintName, the same rule the name box's
		// listener applies.
		if (showRelationshipLabel != null) {
			if (showRelationshipLabel.getSelection() != relationshipStyle
					.isShowLabel()) {
				showRelationshipLabel.setSelection(relationshipStyle
						.isShowLabel());
			}
			if (showRelationshipLabel.isEnabled() != relationshipStyle
					.isShowConstraintName()) {
				showRelationshipLabel.setEnabled(relationshipStyle
						.isShowConstraintName());
			}
		}
		if (showRelationshipName != null
				&& showRelationshipName.getSelection() != relationshipStyle
						.isShowConstraintName()) {
			showRelationshipName.setSelection(relationshipStyle
					.isShowConstraintName());
		}

		if (showRoleNames != null
				&& showRoleNames.getSelection() != relationshipStyle
						.isShowRoleName()) {
			showRoleNames.setSelection(relationshipStyle
					.isShowRoleName());
		}
		if (showRelationshipRI != null
				&& showRelationshipRI.getSelection() != relationshipStyle
						.isShowReferentialIntegrity()) {
			showRelationshipRI.setSelection(relationshipStyle
					.isShowReferentialIntegrity());
		}

		if (showCardinality != null
				&& showCardinality.getSelection() != relationshipStyle
						.isShowCardinality()) {
			showCardinality.setSelection(relationshipStyle.isShowCardinality());
		}

		// The label box is enabled only while the generalization set name is shown, matching the
		// name button's listener.
		if (showGSLabelButton != null) {
			if (showGSLabelButton.getSelection() != relationshipStyle
					.isShowGeneralizationSetLabel()) {
				showGSLabelButton.setSelection(relationshipStyle
						.isShowGeneralizationSetLabel());
			}
			if (showGSLabelButton.isEnabled() != relationshipStyle
					.isShowGeneralizationSetName()) {
				showGSLabelButton.setEnabled(relationshipStyle
						.isShowGeneralizationSetName());
			}
		}
		if (showGSNameButton != null
				&& showGSNameButton.getSelection() != relationshipStyle
						.isShowGeneralizationSetName()) {
			showGSNameButton.setSelection(relationshipStyle
					.isShowGeneralizationSetName());
		}
		if (showGSDefiningAttributeButton != null
				&& showGSDefiningAttributeButton.getSelection() != relationshipStyle
						.isShowGeneralizationSetDefiningAttribute()) {
			showGSDefiningAttributeButton.setSelection(relationshipStyle
					.isShowGeneralizationSetDefiningAttribute());
		}
		if (showGSConstraintButton != null
				&& showGSConstraintButton.getSelection() != relationshipStyle
						.isShowGeneralizationSetConstraint()) {
			showGSConstraintButton.setSelection(relationshipStyle
					.isShowGeneralizationSetConstraint());
		}

		// Set filtering configuration
		if (dataFilteringStyle.getFiltering() == Filtering.NONE_LITERAL
				|| dataFilteringStyle.getFiltering() == Filtering.AUTOMATIC_LITERAL) {
			showFiltering_NullColumns.setSelection(true);
			showFiltering_NotNullColumns.setSelection(true);
			showFiltering_ForeignColumns.setSelection(true);
			showFiltering_NonForeignColumns.setSelection(true);
		}

		java.util.List<String> filteringKeys = dataFilteringStyle
				.getFilteringKeys();

		for (String key : filteringKeys) {
			if (key.equals(DataFilteringKind.NULLABLE_LITERAL.getName())
					&& dataFilteringStyle.getFiltering() == Filtering.AUTOMATIC_LITERAL) {
				showFiltering_NullColumns.setSelection(false);
			}
			if (key.equals(DataFilteringKind.NOT_NULLABLE_LITERAL.getName())
					&& dataFilteringStyle.getFiltering() == Filtering.AUTOMATIC_LITERAL) {
				showFiltering_NotNullColumns.setSelection(false);
			}
			if (key.equals(DataFilteringKind.FOREIGN_KEY_LITERAL.getName())
					&& dataFilteringStyle.getFiltering() == Filtering.AUTOMATIC_LITERAL) {
				showFiltering_ForeignColumns.setSelection(false);
			}
			if (key.equals(DataFilteringKind.NON_FOREIGN_KEY_LITERAL.getName())
					&& dataFilteringStyle.getFiltering() == Filtering.AUTOMATIC_LITERAL) {
				showFiltering_NonForeignColumns.setSelection(false);
			}
		}

		// A non-null result means a name key is present, and its criterion index and user text are
		// put back into the combo and text box. An index of -1 keeps the combo's current
		// selection.
		FilteringKeyInfo filteringKeyInfo = DiagramFilterUtil.INSTANCE.getFilteringKeyInfo(filteringKeys);
		if (filteringKeyInfo != null) {

			showFiltering_Name.setSelection(true);

			filteringName_label.setEnabled(true);
			filteringCharacters_label.setEnabled(true);
			filteringName.setEnabled(true);
			if (filteringKeyInfo.getFilteringKeyIndex() != -1) {
				filteringName.select(filteringKeyInfo.getFilteringKeyIndex());
			}
			filteringName_text.setEnabled(true);
				filteringName_text.setText(filteringKeyInfo
						.getFilteringKeyUserInput());
			nameFilterButton.setEnabled(true);
		} else {
			showFiltering_Name.setSelection(false);

			filteringName_label.setEnabled(false);
			filteringName.setEnabled(false);
			filteringName.select(0);
			filteringCharacters_label.setEnabled(false);
			filteringName_text.setEnabled(false);
			filteringName_text.setText(EMPTY_STRING);
			nameFilterButton.setEnabled(false);
		}

		// Collects the keys that equal a known type name; kind and name keys never match. A
		// duplicated key would be collected twice.
		List<String> tempDatatypeList = new ArrayList<String>();
		for (String key : filteringKeys) {
			for (String key2 : filteringDataTypesArray) {
				if (key.equals(key2)) {
					tempDatatypeList.add(key);
				}
			}
		}

		// For example, types [T1, T2, T3] with keys [T2] give shown [T1, T3], hidden [T2], the box
		// checked and all controls enabled. The shown list keeps the order from getDataTypeList
		// here and is not re-sorted.
		if (!tempDatatypeList.isEmpty()) {
			showTextLabel.setEnabled(true);
			hideTextLabel.setEnabled(true);
			filterDataType_containing.setEnabled(true);
			filterDataType_containing.setItems(filteringDataTypesArray);

			rightArrowButton.setEnabled(true);
			leftArrowButton.setEnabled(true);
			doubleRightArrowButton.setEnabled(true);
			doubleLeftArrowButton.setEnabled(true);
			datatypeFilterButton.setEnabled(true);

			filterDataType_filters.setEnabled(true);
			filterDataType_filters.removeAll();

			showFiltering_Datatype.setEnabled(true);
			// Checked because the keys already hide at least one type.
			showFiltering_Datatype.setSelection(true);
			for (String item : tempDatatypeList) {
				filterDataType_filters.add(item);
				filterDataType_containing.remove(item);
			}
		} else {
			showTextLabel.setEnabled(false);
			hideTextLabel.setEnabled(false);
			filterDataType_containing.setEnabled(false);

			rightArrowButton.setEnabled(false);
			leftArrowButton.setEnabled(false);
			doubleRightArrowButton.setEnabled(false);
			doubleLeftArrowButton.setEnabled(false);
			datatypeFilterButton.setEnabled(false);

			filterDataType_filters.setEnabled(false);
			filterDataType_filters.removeAll();
			filterDataType_containing.setItems(filteringDataTypesArray);

			showFiltering_Datatype.setSelection(false);
		}
	}

	/**
	 * Returns a new array built from the cached list on each call. The lookup runs only while the
	 * list is empty, so a diagram for which no types are returned is queried again on every call.
	 * getDatabase runs on every call, even when the list is cached.
	 */
	protected String[] getDataTypeList() {
		DataDiagram diagram = (DataDiagram) dataDiagram;
		Database database = SQLObjectUtilities.getDatabase(diagram);
		if (filteringDataTypeList.isEmpty()) {
			// only do this if it has not been done before
			filteringDataTypeList = ERDiagramFilterManager.getInstance()
					.getDataTypes(database, diagram);
		}
		String[] filteringDataTypesArray = new String[filteringDataTypeList
				.size()];
		filteringDataTypeList.toArray(filteringDataTypesArray);

		return filteringDataTypesArray;
	}
	
	/**
	 * Hides the hierarchy compartment button and turns the hierarchy
	 * compartment off in the diagram style.
	 */
	protected void dimensionalHacker() {
		// Acts only once a diagram is set. The button is hidden rather than disposed, and a
		// command runs only if the flag is currently on, so a diagram already without the
		// compartment gets no command.
		if (dataDiagram != null) {
			if (showHierarchyCompartment != null){
				showHierarchyCompartment.setVisible(false);
			}
			if( compartmentStyle != null && compartmentStyle.isShowHierarchyCompartment()) {
				commandManager.runCommand(new Runnable() {
					public void run() {
						compartmentStyle.setShowHierarchyCompartment(false);
					}
				});
			}
		}
	}
}
