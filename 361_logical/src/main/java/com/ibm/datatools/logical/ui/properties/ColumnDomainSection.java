/*
 * Shows and edits the domain bound to a column in a tabbed property sheet. createControls builds a
 * single ColumnDomainType element. Its update reads the column's "ColumnDomain" annotation and
 * shows either the resolved domain's display name or an unresolved marker with the stored name.
 * Choosing a domain in the dialog builds one composite command, run through the command manager.
 * That command replaces the annotation and, for an atomic domain, sets the column's data type from
 * the domain's base type and may migrate the key to referencing foreign keys. Choosing an empty
 * entry or pressing X removes the annotation. update must run before either button is used,
 * because the handlers act on the column it stores.
 */
package com.ibm.datatools.logical.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.KeyMigrationCommand;
import com.ibm.datatools.core.ui.properties.ShowPropertiesButton;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.attribute.AttributeTypeSelectionValidator;
import com.ibm.datatools.logical.ui.properties.common.DataTypeSelectionDialog;
import com.ibm.datatools.logical.ui.properties.util.PostSetColumnDomainHandler;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.datatools.logical.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.IPropertyElement;
import com.ibm.datatools.transform.types.DataTypeMapVendorDefinition;
import com.ibm.datatools.transform.types.DataTypeMapVendorRegistry;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.Domain;

import java.util.Iterator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.NumericalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.osgi.service.prefs.Preferences;

public class ColumnDomainSection extends AbstractDMDetailsSection {
	
	
	
	/**
	 * Preference node read when a domain is selected, to decide whether key migration runs; the
	 * option counts as true when it has never been set, because true is passed as the default.
	 */
	protected static final Preferences instanceNode = (new InstanceScope()).getNode("com.ibm.datatools.core.ui");

	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	
	/**
	 * This inner class provides the display name of a domain.
	 */
	protected class DomainLabelProvider extends LabelProvider {
		/**
		 * @param element is a logical sql object
		 * @return the computed text for input logical sql object.
		 */
		private String getDomainDisplayName(Domain element) {
			// Atomic domains get the plugin's decorated name; any other domain falls back to
			// LabelProvider's default text, which is the element's toString.
			if (element instanceof AtomicDomain) {
				return LogicalUIPlugin.getDefault().decorateDomain((AtomicDomain) element);
			} else {
				return super.getText(element);
			}
		}
	}	

	protected static String DIALOG_TITLE = com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.SELECT_A_TYPE;
	/**
	 * Label shared by the composite command and every child command composed in this section.
	 */
	protected  static  String COMMAND_LABEL = com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.DOMAIN_CHANGE;
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		// The parent builds its own controls from the widget factory first; a flat form composite
		// then hosts the one GUI element, which has no attached control.
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		 
		Composite comp = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new ColumnDomainType(comp, tabbedPropertySheetPage.getWidgetFactory(), null));
	}
	
	/**
	 * This inner class provides GUI control for the GUI text
	 * label for the qualified domain name.
	 * It also defines layout of the controls. 
	 */	
	protected class ColumnDomainType extends AbstractGUIElement implements IPropertyElement {

		private Text domainTypeText;
		private CLabel domainTypeLabel;
		private Button domainTypeSelButton;
		private Button domainTypeDelButton;
		private ShowPropertiesButton showPropertiesButton;

		private Column m_column;

		/**
		 * Controls are laid out from right to left. The show-properties button is pinned to the
		 * right edge, the delete button sits to its left and the select button to the left of
		 * that. The text spans from 110 pixels to the select button, and the label fills the space
		 * left of the text with a 5 pixel gap. Each FormData refers to a control created earlier,
		 * so the order of creation matters.
		 */
		public ColumnDomainType(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {

			showPropertiesButton = new ShowPropertiesButton(composite, factory);
			FormData fd = new FormData();
			fd.right = new FormAttachment(100, 0);
			fd.top = new FormAttachment(0,0);
			showPropertiesButton.setLayoutData(fd);
			
			domainTypeDelButton = factory.createButton(composite, "X", SWT.PUSH); //$NON-NLS-1$
			fd = new FormData();
			fd.right = new FormAttachment(showPropertiesButton, 0, SWT.LEFT);
			fd.top = new FormAttachment(0, 0);
			
			domainTypeDelButton.setLayoutData(fd);
			
			domainTypeDelButton.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {										
				}
				
				public void widgetSelected(SelectionEvent e) {
					onDeleteDomain();
				}
				
			});
			
			domainTypeSelButton = factory.createButton(composite, "...", SWT.PUSH); //$NON-NLS-1$
			fd = new FormData();
			fd.right = new FormAttachment(domainTypeDelButton, 0, SWT.LEFT);
			fd.top = new FormAttachment(0, 0);
			
			domainTypeSelButton.setLayoutData(fd);
			
			domainTypeSelButton.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {										
				}
				
				public void widgetSelected(SelectionEvent e) {
					onSelectDomain();
				}				
			});

			
			
			domainTypeText = factory.createText(composite, "", SWT.PUSH); //$NON-NLS-1$
			fd = new FormData();
			fd.left = new FormAttachment(0, 110);
			fd.right = new FormAttachment(domainTypeSelButton, 0, SWT.LEFT);
			fd.top = new FormAttachment(domainTypeSelButton, 0, SWT.CENTER);
			domainTypeText.setLayoutData(fd);
			domainTypeLabel = factory.createCLabel(composite, com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.DOMAIN_COLUMN_TEXT);
			fd = new FormData();
			fd.left = new FormAttachment(0, 0);
			fd.right = new FormAttachment(domainTypeText, -5);
			fd.top = new FormAttachment(domainTypeText, 0, SWT.CENTER);
			domainTypeLabel.setLayoutData(fd);
			
			// The accessible name joins the label text and the current domain text, so assistive
			// tools read the caption and the value together.
			domainTypeText.getAccessible().addAccessibleListener(new AccessibleAdapter() {
				public void getName(AccessibleEvent e) { 
					e.result = domainTypeLabel.getText()
					+ domainTypeText.getText();
				}
			});			
		}

		/**
		 * A null object leaves the previous column and text untouched. Columns contained in a view
		 * get both buttons disabled; all other columns get them enabled.
		 */
		public void update(SQLObject obj, boolean isReadOnly) {
			if (obj != null) {
				m_column = (Column) obj;

				if ((m_column.eContainer() != null) && (m_column.eContainer() instanceof ViewTable)) {
					domainTypeSelButton.setEnabled(false);	
					domainTypeDelButton.setEnabled(false);
				}
				else {
					domainTypeSelButton.setEnabled(true);
					domainTypeDelButton.setEnabled(true);
				}
				
				// The target is cleared first, so a column with no annotation, or with an
				// unresolved one, never keeps the previous column's domain.
				showPropertiesButton.setTargetObject(null);
				EAnnotation annotation = getDomainAnnotation(m_column);
				// With no annotation the text is cleared to empty.
				String name = ""; //$NON-NLS-1$
				if (annotation != null) {
					Object domainObj = annotation.getDetails().get(
							"DomainName");
					// identify an unresolved domain reference
					Domain domain = LogicalUIPlugin.getDefault().getDomain(
							(String) domainObj);
					if (domain != null) {
						name = getDomainDisplayName(domain);
						showPropertiesButton.setTargetObject(domain);
					} else {
						// A stored name that no longer resolves is still shown: a domain reference
						// "D" appears as the UNRESOLVED_TEXT string, then " : D".
						String unresolved = com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader()
						.queryString("UNRESOLVED_TEXT");
						name = unresolved + " : " + (String) domainObj;
					}
				}

				domainTypeText.setText(name);

			}
		}

		// returns the column's domain annotation, or null if it has none
		private EAnnotation getDomainAnnotation(Column column) {
			// Scans the annotations in order and returns the first whose source is "ColumnDomain";
			// null when none matches.
			EAnnotation result = null;
			Iterator annotationListIterator = column.getEAnnotations().iterator();
			while (annotationListIterator.hasNext()) {
				EAnnotation annotation = (EAnnotation) annotationListIterator
				.next();
				if (annotation.getSource().equals("ColumnDomain")) {
					result = annotation;
					break;
				}
			}
			return result;
		}
		
		private String getDomainDisplayName(Domain domain) {
			return new DomainLabelProvider().getDomainDisplayName(domain);
		}			
		
		/**
		 * The composite is executed even when the column has no annotation, in which case it holds
		 * no child command.
		 */
		private void onDeleteDomain(){
			EAnnotation domainAnnotation = m_column.getEAnnotation("ColumnDomain");
			DataToolsCompositeCommand command = new DataToolsCompositeCommand(
					COMMAND_LABEL);
			if(domainAnnotation != null){				
				command.compose(LogicalCommandFactory.INSTANCE
						.createDeleteCommand(
								COMMAND_LABEL,domainAnnotation));
			}
			DataToolsPlugin.getDefault().getCommandManager()
			.execute(command);
		}

		/**
		 * The dialog result decides the action. A Domain replaces the annotation and retypes the
		 * column. An empty String removes the annotation. Cancel, which gives null, and any other
		 * result do nothing. Any exception is printed and swallowed; if it is thrown before the
		 * execute call, no part of the change is applied.
		 */
		private void onSelectDomain() {
			try{
				Object obj = openDialogBox();
	
				if (obj != null) {
	
					new DomainTypeTreeLabelProvider()
					.getText(obj);
					if ( obj instanceof Domain) {
	
						Domain atDom = (Domain) obj;
						// The delete of the existing annotation is composed ahead of the add of
						// the new one, so both happen in the same composite.
						EAnnotation domainAnnotation = m_column.getEAnnotation("ColumnDomain");
						DataToolsCompositeCommand command = new DataToolsCompositeCommand(
								COMMAND_LABEL);
						if(domainAnnotation != null){
							
							command.compose(LogicalCommandFactory.INSTANCE
									.createDeleteCommand(
											COMMAND_LABEL,domainAnnotation));
						}
						
						// The new annotation stores the domain's URL under "DomainName"; update
						// later resolves that same key through LogicalUIPlugin.getDomain.
						domainAnnotation = EcoreFactory.eINSTANCE.createEAnnotation();
						domainAnnotation.setSource("ColumnDomain");
						domainAnnotation.getDetails().put(
								"DomainName", atDom.getURL());
						EStructuralFeature eStructuralFeature = atDom.eClass().getEStructuralFeature("eAnnotations");
						command.compose(LogicalCommandFactory.INSTANCE
								.createAddCommand(
										COMMAND_LABEL,
										m_column, eStructuralFeature, domainAnnotation));

						if(atDom instanceof AtomicDomain){
							AtomicDomain atomicDomain = (AtomicDomain) atDom;
							// The database comes from the column's schema. Its vendor selects the
							// logical data type map, and its vendor and version together select
							// the database definition.
							Database database = ModelHelper.getDatabase(m_column.getTable()
									.getSchema());
		
							DataTypeMapVendorDefinition dataTypeMap = DataTypeMapVendorRegistry
							.getInstance().getDataTypeMapVendorDefinition(
									DataTypeMapVendorRegistry.LOGICAL,
									database.getVendor());						
							String baseTypeName = atomicDomain.getBaseType();
							
							// The type name part of the domain's base type string is mapped to the
							// vendor's target type name, which is then looked up as a predefined
							// type in the definition.
							String columnBaseTypeName = dataTypeMap.getTargetDataType(DataTypeInstanceHelper.getDefault().extractTypeName(baseTypeName));
							//get target column data type by using atomic domain	
							DatabaseDefinition dbDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database.getVendor(), database.getVersion());						
							PredefinedDataType baseDataType = dbDefinition.getPredefinedDataType(columnBaseTypeName);
							
							// When the definition has no predefined type under the mapped name,
							// the column gets the definition's "Char" type, with no length,
							// precision or scale applied.
							if (baseDataType == null) {
								// no mapping exists, so make it a character string
								CharacterStringDataType dType = (CharacterStringDataType) dbDefinition.getPredefinedDataType("Char");
								command.compose(LogicalCommandFactory.INSTANCE
										.createAddDataTypeCommand(
												COMMAND_LABEL,
												m_column, dType));
								
							}
							else{
								command.compose(LogicalCommandFactory.INSTANCE
												.createAddDataTypeCommand(
														COMMAND_LABEL,
														m_column, baseDataType));
								
							     // Length, precision and scale are each set only when the helper
							     // reports that the base type supports them. A
							     // DataTypeInstanceException from extraction skips only that one
							     // property.
							     if (DataTypeInstanceHelper.getDefault().supportsLength(baseTypeName)){
									try {
										// Integer.decode reads "10" as 10 and "0x10" as 16. Its
										// NumberFormatException is not caught here, so it reaches
										// the outer catch and nothing is executed.
										Integer length = Integer
												.decode(DataTypeInstanceHelper.getDefault().extractLength(baseTypeName));
										// The set commands target baseDataType, the object passed
										// to the add-data-type command, and they are composed
										// after it.
										EStructuralFeature length_feature = (EStructuralFeature) baseDataType.eClass().getEStructuralFeature("length");
										command.compose(LogicalCommandFactory.INSTANCE
												.createSetCommand(COMMAND_LABEL, baseDataType, length_feature, length));
									} catch (DataTypeInstanceHelper.DataTypeInstanceException e) {}
								}
							     if (DataTypeInstanceHelper.getDefault().supportsPrecision(baseTypeName)) {
									try {
										Integer precision = Integer
												.decode(DataTypeInstanceHelper.getDefault().extractPrecision(baseTypeName));
										// An unsupported type makes getPrecisionFeatureName throw
										// a RuntimeException, which ends in the outer catch of
										// onSelectDomain without executing the command.
										EStructuralFeature precision_feature = (EStructuralFeature) baseDataType.eClass()
												.getEStructuralFeature(getPrecisionFeatureName(baseDataType));
										command.compose(LogicalCommandFactory.INSTANCE
												.createSetCommand(COMMAND_LABEL, baseDataType, precision_feature, precision));
									} catch (DataTypeInstanceHelper.DataTypeInstanceException e) {}
								} 							     
							     if (DataTypeInstanceHelper.getDefault().supportsScale(baseTypeName)) {
									try {
										Integer scale = Integer
												.decode(DataTypeInstanceHelper.getDefault().extractScale(baseTypeName));
										EStructuralFeature scale_feature = (EStructuralFeature) baseDataType.eClass().getEStructuralFeature("scale");
										command.compose(LogicalCommandFactory.INSTANCE
												.createSetCommand(COMMAND_LABEL, baseDataType, scale_feature, scale));
									} catch (DataTypeInstanceHelper.DataTypeInstanceException e) {}
								}								
							}
							// migrate the changed key column to the referencing foreign keys
							if (m_column.isPartOfUniqueConstraint() && instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION_OPTION", true)) {					
								// Runs only when the column belongs to a unique constraint and the
								// migration option is on. Every unique constraint on the table
								// that has this column as a member is scanned. Each of its foreign
								// keys carrying the modeling-relationship annotation gets a
								// KeyMigrationCommand, and only the commands that report
								// canExecute are composed.
								Iterator itor = ((BaseTable)m_column.getTable()).getConstraints().iterator();
								while (itor.hasNext()) {
									Object obj2 = itor.next();
									if (obj2 instanceof UniqueConstraint ){
										UniqueConstraint uc = (UniqueConstraint)obj2;
										if (uc.getMembers().contains(m_column)) {
											Iterator fkItor = uc.getForeignKey().iterator();
											while (fkItor.hasNext()) {
												ForeignKey fk = (ForeignKey) fkItor.next();
												EAnnotation annotation = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
												if (annotation != null) {
													String isIdentifyingString = (String)annotation.getDetails().get(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP);
													// Boolean.valueOf gives true only for "true" in any
													// letter case; a missing detail (null) counts as
													// non-identifying.
													boolean isIdentifying = Boolean.valueOf(isIdentifyingString).booleanValue();
													ICommand keyMigrationCmd = new KeyMigrationCommand(COMMAND_LABEL, uc, fk, isIdentifying, m_column, -1,-1);
													if (keyMigrationCmd.canExecute()) {
														command.compose(keyMigrationCmd);
													}
												}
											}
										}					
									}
								}
							}
						}
						// The whole composite runs as one command. Post-set handlers run only when
						// the resulting severity is OK and the domain is atomic, so a warning or
						// error severity skips them.
						int status_command = DataToolsPlugin.getDefault().getCommandManager().execute(command).getSeverity();
						if((status_command == Status.OK) && (atDom instanceof AtomicDomain) ){
							postSetColumnDomain(m_column, (AtomicDomain)atDom);
						}
						
					}
					else if (obj instanceof String){
						String s = (String)obj;
						// Only an empty string clears the domain; a non-empty string result
						// changes nothing.
						if(((String) obj).length()==0){
							EAnnotation domainAnnotation = m_column.getEAnnotation("ColumnDomain");
							DataToolsCompositeCommand command = new DataToolsCompositeCommand(
									COMMAND_LABEL);
							if(domainAnnotation != null){
								
								command.compose(LogicalCommandFactory.INSTANCE
										.createDeleteCommand(
												COMMAND_LABEL,domainAnnotation));
							}
							
							DataToolsPlugin.getDefault().getCommandManager()
							.execute(command);
						}
					}
				}
			}
			catch(Exception e){
				e.printStackTrace();
				
			}
		}
		
		/**
		 * Scans each extension of the postSetColumnDomain extension point. In each one, the first
		 * configuration element named postSetColumnDomainHandler is created from its "class"
		 * attribute and given the column and domain. The break follows the try, so at most one
		 * handler runs per extension, even when creation fails with a CoreException, which is
		 * ignored. Other extensions are still scanned.
		 */
		private void postSetColumnDomain(Column column2, Domain domain) {
			IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
			IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.logical.ui", "postSetColumnDomain");
			IExtension[] extensions = extensionPoint.getExtensions();
			for (int i = 0; i < extensions.length; i++){
				IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
				for (int j = 0; j < configElements.length; j++){
					if (!configElements[j].getName().equals("postSetColumnDomainHandler"))
						continue;
					try{
						PostSetColumnDomainHandler handler = (PostSetColumnDomainHandler)configElements[j].createExecutableExtension("class");
						handler.postSet(column2, domain);
					}
					catch (CoreException ce){
					}
					break;
				}
			}
				
		}
		
		/**
		 * Interval and time types use "fractionalSecondsPrecision" and numerical types use
		 * "precision". Any other type throws, so callers must first confirm that the base type
		 * supports precision.
		 */
		private String getPrecisionFeatureName(PredefinedDataType datatype) {
			String feature_name = null;
			if (datatype instanceof IntervalDataType || datatype instanceof TimeDataType)
				feature_name = "fractionalSecondsPrecision";
			else if (datatype instanceof NumericalDataType)
				feature_name = "precision";
			else 
				throw new RuntimeException("Predefined datatype does not support precision.");

			return feature_name;
		}	
		
		private Object openDialogBox() {
			// A one-element holder that stays null when the dialog is not closed with OK.
			final Object[] returnValue = new Object[1];

			DataTypeSelectionDialog dlg = new DataTypeSelectionDialog(
					domainTypeText.getShell(),
					new DomainTypeTreeLabelProvider(),
					new DomainTreeContentProvider(this));

			// The content provider receives this element, and the input is the column stored by
			// the last update. Single selection means only the first result is read.
			dlg.setValidator(new AttributeTypeSelectionValidator());
			dlg.setInput(m_column);
			dlg.setTitle(DIALOG_TITLE);
			dlg.setAllowMultiple(false);

			dlg.open();

			if (dlg.getReturnCode() == DataTypeSelectionDialog.OK)
				returnValue[0] = dlg.getResult()[0];

			return returnValue[0];
		}

		/**
		 * Returns the column from the last non-null update, or null before one.
		 */
		public EObject getObject() {
			return m_column;
		}
	}
}
