/*
 * Keeps the compartment items (column and key views) of ER diagrams in step with their SQL model,
 * and removes them from the saved file when a diagram's resource is compressed. The static entry
 * points check preferences and guards, set up progress, and create a ViewCompartmentUpdater bound
 * to a caller-supplied DiagramPersistenceHelper subclass that supplies the diagram-specific rules.
 * On model save, each diagram is either updated with persisted items or compressed by removing or
 * un-persisting its items. On diagram open, a compressed diagram gets transient items rebuilt from
 * the model. Preference values are read once into the singleton's persistencePrefs and shared by
 * every helper and updater.
 */
package com.ibm.datatools.diagram.internal.er.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.commands.DataToolsCommandManager;
import com.ibm.datatools.core.commands.DataToolsNonRecordingCommand;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.diagram.DiagramUtil;
import com.ibm.datatools.core.ui.diagram.adapters.IDiagramOperationListener;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramFormattingStyle;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.er.ERPlugin;
import com.ibm.datatools.diagram.internal.core.preferences.DiagramPreferencesUtil;
import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.ui.services.editor.EditorService;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.providers.AbstractViewProvider;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.draw2d.ui.figures.FigureUtilities;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.FontStyle;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.gmf.runtime.notation.impl.ViewImpl;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.StringConverter;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IProgressService;
import org.osgi.service.prefs.Preferences;

public class ERDiagramPersistenceService {

	/**
	 * Progress labels from ResourceLoader; the subtask label is a MessageFormat pattern that
	 * receives the diagram name as its argument.
	 */
	private static final String PROGRESS_TASK_UPDATE_DIAGRAMS = ResourceLoader.DATATOOLS_DIAGRAM_ER_UPDATE_DIAGRAMS_UPDATING_DIAGRAMS_PROGRESS;
	private static final String PROGRESS_TASK_COMPRESS_DIAGRAMS = ResourceLoader.DATATOOLS_DIAGRAM_ER_UPDATE_DIAGRAMS_COMPRESSING_DIAGRAMS_PROGRESS;
	private static final String PROGRESS_TASK_DETAIL_CREATE_VIEWS = ResourceLoader.DATATOOLS_DIAGRAM_ER_UPDATE_DIAGRAMS_SUBTASK_CREATE_VIEW_COMPARTMENT_ITEMS;
	private static final String PROGRESS_SUBTASK_DIAGRAM = ResourceLoader.DATATOOLS_DIAGRAM_ER_UPDATE_DIAGRAMS_SUBTASK_DIAGRAM_COLON_DIAGRAMNAME;

	/**
	 * Pieces used to build subtask labels, for example " - Table: 'EMP'" on model save or "Table:
	 * 'EMP'" on diagram open.
	 */
	private static final String DASH = " - ";
	private static final String EMPTY = "";
	private static final char COLON = ':';
	private static final char SPACE = ' ';
	private static final char SNGQT = '\'';
	
	/**
	 * The single shared instance. Its persistencePrefs are built when the class loads, so inner
	 * helpers and updaters must be created through INSTANCE to reach them.
	 */
	public static final ERDiagramPersistenceService INSTANCE = new ERDiagramPersistenceService();
	
	/**
	 * Holds the compress and update settings read from the ER plugin's preference store. The
	 * constructor runs only once, for INSTANCE, so later changes to the store are not picked up by
	 * the fields.
	 */
	private class DiagramPersistencePreferences {
		
		private static final String PREF_NAME_COMPRESS_DIAGRAMS_SIMILARFONTS 		= "diagram.er.compressDiagrams.changeColumnStyle.similarFonts";
		private static final String PREF_NAME_COMPRESS_DIAGRAMS_FONTSIZETOLERANCE 	= "diagram.er.compressDiagrams.changeColumnStyle.fontSizeTolerance";
		private static final String PREF_NAME_COMPRESS_DIAGRAMS_FONTCOLORTOLERANCE	= "diagram.er.compressDiagrams.changeColumnStyle.fontColorTolerance";
		
		private static final String PREF_NAME_CHANGE_TABLESTYLE_FROM_TABLENAME = "diagram.er.compressDiagrams.changeTableStyle.fromTableName";
		private static final String PREF_NAME_CHANGE_TABLESTYLE_FROM_PREFERENCES = "diagram.er.compressDiagrams.changeTableStyle.fromPrefrences";

		private static final String PREF_NAME_COMPRESS_DIAGRAMS_ON_SAVE = "diagram.er.compressDiagramsOnSave";
		private static final String PREF_NAME_UPDATE_DIAGRAMS_ON_SAVE = "diagram.er.updateDiagramsOnSave";
		private static final String PREF_NAME_UPDATE_DIAGRAM_ON_DIAGRAMOPEN = "diagram.er.updateDiagramOnDiagramOpen";
		
		/**
		 * Comma-separated list of font names that count as equal when styles are compared; the
		 * default parses to the set {Arial, Helvetica}.
		 */
		private static final String DEFAULT_SIMILAR_FONTS = "Arial, Helvetica";
		private static final int DEFAULT_FONT_SIZE_TOLERANCE = 0;
		private static final int DEFAULT_FONT_COLOR_TOLERANCE = 0;
		
		private static final boolean DEFAULT_CHANGE_TABLESTYLE_FROM_PREFERENCES = false;
		private static final boolean DEFAULT_CHANGE_TABLESTYLE_FROM_TABLENAME = false;
		
		private static final boolean DEFAULT_COMPRESS_DIAGRAMS_ON_SAVE = true;
		private static final boolean DEFAULT_UPDATE_DIAGRAMS_ON_SAVE = true;
		private static final boolean DEFAULT_UPDATE_DIAGRAM_ON_DIAGRAMOPEN = true;
				
		/**
		 * Stays empty unless the stored font list has at least two names; see convertStringToSet.
		 */
		Set<String> similarFonts = Collections.emptySet();
		int fontSizeTolerance = DEFAULT_FONT_SIZE_TOLERANCE;
		int fontColorRGBTolerance = DEFAULT_FONT_COLOR_TOLERANCE;
		
		boolean changeTableStyleFromPreferences = DEFAULT_CHANGE_TABLESTYLE_FROM_PREFERENCES;
		boolean changeTableStyleFromTableName = DEFAULT_CHANGE_TABLESTYLE_FROM_TABLENAME;
		
		boolean compressOnModelSave = DEFAULT_COMPRESS_DIAGRAMS_ON_SAVE;
		boolean updateOnModelSave = DEFAULT_UPDATE_DIAGRAMS_ON_SAVE;
		boolean updateOnDiagramOpen = DEFAULT_UPDATE_DIAGRAM_ON_DIAGRAMOPEN;
		
		/**
		 * Defaults are written first so that the reads that follow find a value for every key.
		 */
		private DiagramPersistencePreferences() {
			initializeDefaultPreferences();
			initializeFromPreferenceStore();
		}

		/**
		 * Writes each default into the store with putValue only when the key is absent, so values
		 * the user has already stored are never overwritten.
		 */
		private void initializeDefaultPreferences() {
			IPreferenceStore store = ERPlugin.getDefault().getPreferenceStore();		
			
			if( !store.contains(PREF_NAME_COMPRESS_DIAGRAMS_SIMILARFONTS) ) {
				store.putValue(PREF_NAME_COMPRESS_DIAGRAMS_SIMILARFONTS, String.valueOf(DEFAULT_SIMILAR_FONTS));
			}
			if( !store.contains(PREF_NAME_COMPRESS_DIAGRAMS_FONTSIZETOLERANCE) ) {
				store.putValue(PREF_NAME_COMPRESS_DIAGRAMS_FONTSIZETOLERANCE, String.valueOf(DEFAULT_FONT_SIZE_TOLERANCE));
			}
			if( !store.contains(PREF_NAME_COMPRESS_DIAGRAMS_FONTCOLORTOLERANCE) ) {
				store.putValue(PREF_NAME_COMPRESS_DIAGRAMS_FONTCOLORTOLERANCE, String.valueOf(DEFAULT_FONT_COLOR_TOLERANCE));
			}
			if( !store.contains(PREF_NAME_CHANGE_TABLESTYLE_FROM_PREFERENCES) ) {
				store.putValue(PREF_NAME_CHANGE_TABLESTYLE_FROM_PREFERENCES, String.valueOf(DEFAULT_CHANGE_TABLESTYLE_FROM_PREFERENCES));
			}
			if( !store.contains(PREF_NAME_CHANGE_TABLESTYLE_FROM_TABLENAME) ) {
				store.putValue(PREF_NAME_CHANGE_TABLESTYLE_FROM_TABLENAME, String.valueOf(DEFAULT_CHANGE_TABLESTYLE_FROM_TABLENAME));
			}

			if( !store.contains(PREF_NAME_COMPRESS_DIAGRAMS_ON_SAVE) ) {
				store.putValue(PREF_NAME_COMPRESS_DIAGRAMS_ON_SAVE, String.valueOf(DEFAULT_COMPRESS_DIAGRAMS_ON_SAVE));
			}
			if( !store.contains(PREF_NAME_UPDATE_DIAGRAMS_ON_SAVE) ) {
				store.putValue(PREF_NAME_UPDATE_DIAGRAMS_ON_SAVE, String.valueOf(DEFAULT_UPDATE_DIAGRAMS_ON_SAVE));
			}
			if( !store.contains(PREF_NAME_UPDATE_DIAGRAM_ON_DIAGRAMOPEN) ) {
				store.putValue(PREF_NAME_UPDATE_DIAGRAM_ON_DIAGRAMOPEN, String.valueOf(DEFAULT_UPDATE_DIAGRAM_ON_DIAGRAMOPEN));
			}
		}
		
		/**
		 * Copies the stored values into the fields. getInt and getBoolean parse the strings that
		 * initializeDefaultPreferences may have just written.
		 */
		private void initializeFromPreferenceStore() {
			IPreferenceStore store = ERPlugin.getDefault().getPreferenceStore();

			String similarFontsString = store.getString(PREF_NAME_COMPRESS_DIAGRAMS_SIMILARFONTS);
			fontSizeTolerance = store.getInt(PREF_NAME_COMPRESS_DIAGRAMS_FONTSIZETOLERANCE);
			fontColorRGBTolerance = store.getInt(PREF_NAME_COMPRESS_DIAGRAMS_FONTCOLORTOLERANCE);
			
			changeTableStyleFromPreferences = store.getBoolean(PREF_NAME_CHANGE_TABLESTYLE_FROM_PREFERENCES);
			changeTableStyleFromTableName = store.getBoolean(PREF_NAME_CHANGE_TABLESTYLE_FROM_TABLENAME);
						
			compressOnModelSave = store.getBoolean(PREF_NAME_COMPRESS_DIAGRAMS_ON_SAVE);
			updateOnModelSave = store.getBoolean(PREF_NAME_UPDATE_DIAGRAMS_ON_SAVE);
			updateOnDiagramOpen = store.getBoolean(PREF_NAME_UPDATE_DIAGRAM_ON_DIAGRAMOPEN);
			
			if( similarFontsString != null ) {
				this.similarFonts = convertStringToSet(similarFontsString);
			}
		}
		
		/**
		 * Splits the value on commas and trims each name. A value with fewer than two tokens
		 * yields an empty set, because one name alone has nothing to be similar to. For example,
		 * "Arial, Helvetica" gives {Arial, Helvetica}, while "Arial" gives {}.
		 */
		private Set<String> convertStringToSet(String prefValue) {
			Set<String> prefValueSet = new HashSet<String>();
			StringTokenizer tokenizer = new StringTokenizer( prefValue, PREF_LIST_SEPARATOR );
			if (tokenizer.countTokens() >= 2) {				
				while( tokenizer.hasMoreTokens() ) {
					prefValueSet.add( tokenizer.nextToken().trim() );
				}				
			}
			return prefValueSet;
		}
		
		private static final String PREF_LIST_SEPARATOR = ",";
		
	}
	
	/**
	 * Shared by every DiagramPersistenceHelper and ViewCompartmentUpdater created through
	 * INSTANCE.
	 */
	private final DiagramPersistencePreferences persistencePrefs = new DiagramPersistencePreferences();

	/**
	 * Strategy for one kind of diagram. Subclasses decide which diagrams are supported, which
	 * model children belong in a compartment, and how compartments are classified. The base class
	 * supplies node creation and removal plus the font-style comparison that decides whether an
	 * item may be compressed. It is a non-static inner class, so instances need an enclosing
	 * ERDiagramPersistenceService, normally INSTANCE.
	 */
	public abstract class DiagramPersistenceHelper {

		public abstract boolean supportsDiagram(Diagram diagram);
		
		protected abstract AbstractViewProvider getViewProvider();

		protected abstract AbstractViewProvider getViewProvider(Diagram diagram);

		protected abstract LinkedHashSet<EObject> getModelChildren(View compartment);
		
		protected abstract String getCompartmentChildSemanticHint(View compartment, SQLObject child);
		
		protected abstract String getSQLObjectTypeDisplayName(EObject object);

		protected abstract String getCompartmentItemsDisplayName(View compartment);
		
		protected abstract boolean isNameCompartment(View compartment);

		protected abstract boolean isKeyCompartment(View compartment);

		protected abstract boolean isNonKeyCompartment(View compartment);

		protected abstract boolean isPartOfForeignKey(View child);
		
		/**
		 * Uses basicGetElement so that checking a view does not resolve its element. A view whose
		 * model object could not be loaded reports true here, and callers can skip it instead of
		 * touching the unresolved proxy.
		 */
		protected boolean isProxyViewElement(View view){
			if( view == null ) {
				return false;
			}
			EObject unresolvedElement = ((ViewImpl)view).basicGetElement();
			if (unresolvedElement != null && unresolvedElement.eIsProxy()) {
				return true;
			} else {
				return false;
			}
		}
		
		/**
		 * Compares by identity against the diagram of each registered DiagramEditor. A copy of the
		 * same diagram loaded in another resource is therefore not counted as open.
		 */
		public boolean isDiagramOpenInEditor(Diagram diagram) {
			List<?> editors = EditorService.getInstance().getRegisteredEditorParts();
			for( Object editorPart : editors ) {
				if( editorPart instanceof DiagramEditor ) {
					if( diagram == ((DiagramEditor) editorPart).getDiagram() ) {
						return true;
					}
				}
			}
			return false;
		}
		
		/**
		 * Hook for subclasses; the base class updates every compartment.
		 */
		protected boolean shouldUpdateViewCompartment(View compartment) {
			return true;
		}

		/**
		 * Hook for subclasses; the base class removes items from every compartment.
		 */
		protected boolean shouldRemoveViewCompartmentItems(View compartment) {
			return true;
		}

		/**
		 * Builds a child view for newChild in the compartment at the given index, persisted or
		 * transient. The diagram's own view provider is preferred, and the global ViewService is
		 * the fallback when the provider is null. updateCompartment passes -1 when there is no
		 * position to keep, which GMF treats as append.
		 */
		protected void createNode(View compartment, SQLObject newChild, String childSemanticType, boolean persisted, int index) {
			IAdaptable viewModel = new EObjectAdapter(newChild);
			PreferencesHint preferencesHint = new PreferencesHint("ER_DIAGRAM_PREFERENCES");
			Diagram diagram = compartment.getDiagram();
			AbstractViewProvider viewProvider = getViewProvider(diagram);

			if( viewProvider != null ) {
				viewProvider.createNode(viewModel, compartment, childSemanticType, index, persisted, preferencesHint);
			} else {
				ViewService.getInstance().createNode( 
					viewModel, compartment, 
					childSemanticType, index, persisted, preferencesHint);
			}
		}

		/**
		 * Removes the node from its container; used for orphans found by updateCompartment.
		 */
		protected void destroyNode(Node orphan) {
			ViewUtil.destroy(orphan);
		}

		/**
		 * The preference-based style wins when both options are set. The table-name style is
		 * copied only when it differs from the table's current style, which avoids needless model
		 * changes.
		 */
		public void changeTableStyle(Node tableNode) {
			
			if( persistencePrefs.changeTableStyleFromPreferences ) {
				changeTableStyleUsingPreferences(tableNode);
			} else if( persistencePrefs.changeTableStyleFromTableName ) {
				if( !isTableStyleEqualTableNameStyle(tableNode) ) {
					changeTableStyleUsingTableNameStyle(tableNode);
				}
			}
		}
				
		/**
		 * Resets the table node's font to the diagram kind's appearance preferences. It falls back
		 * to the JFace default font when no font is stored, and to black when no color is stored.
		 * Each attribute is written only when it differs. Nothing happens when the node has no
		 * FontStyle.
		 */
		protected void changeTableStyleUsingPreferences(Node tableNode) {

			DataDiagram dataDiagram = (DataDiagram) tableNode.getDiagram();
			Preferences preferences = DiagramPreferencesUtil.INSTANCE.
					getPreferencesByDiagramKind(dataDiagram.getKind());

			FontStyle fontStyle = (FontStyle) tableNode.getStyle(
					NotationPackage.eINSTANCE.getFontStyle());			
			FontData fontData = JFaceResources.getDefaultFont().getFontData()[0];
			
			if( fontStyle != null ) {
				String fontString = preferences.get("appearance_font_complete", "");
				if( !fontString.equals("") ) {
					fontData = new FontData(fontString);
				}		
				RGB fontRGB = StringConverter.asRGB(preferences.get("appearance_font_color", "0,0,0"));
				int colorInt = FigureUtilities.RGBToInteger(fontRGB);			
							
		
				// Notifications are turned off during the writes and back on after them, so
				// listeners do not see the individual attribute changes.
				fontStyle.eSetDeliver(false);
				if( !fontStyle.getFontName().equals( fontData.getName() ) ) 
					fontStyle.setFontName(fontData.getName());		
				if( fontStyle.getFontHeight() != fontData.getHeight() ) 
					fontStyle.setFontHeight(fontData.getHeight());
				if( fontStyle.isBold() != (( fontData.getStyle() & java.awt.Font.BOLD ) != 0) ) 
					fontStyle.setBold(( fontData.getStyle() & java.awt.Font.BOLD ) != 0);
				if( fontStyle.isItalic() != (( fontData.getStyle() & java.awt.Font.ITALIC ) != 0) ) 
					fontStyle.setItalic(( fontData.getStyle() & java.awt.Font.ITALIC ) != 0);	

				if( fontStyle.getFontColor() != colorInt ) 
					fontStyle.setFontColor(colorInt);
				
				fontStyle.eSetDeliver(true);
			}
		}
				
		/**
		 * Copies the font style of the table's name compartment onto the table node itself, and
		 * logs the change to standard output. Nothing happens when there is no name compartment.
		 */
		protected void changeTableStyleUsingTableNameStyle(Node tableNode) {
										
			Node name = getNameCompartmentItem(tableNode);
			if( name == null ) { 
				return ;
			} else {
				FontStyle tableFontStyle = (FontStyle) tableNode.getStyle(
						NotationPackage.eINSTANCE.getFontStyle());
				FontStyle nameFontStyle = (FontStyle) name.getStyle(
						NotationPackage.eINSTANCE.getFontStyle());			
				StyleUtils.copyFontStyle(nameFontStyle, tableFontStyle);
				
				System.out.println(new StringBuilder("changed TableStyle: Diagram:")
						.append(tableNode.getDiagram().getName()).append(" Node:")
						.append(((SQLObject) tableNode.getElement()).getName()).toString());
			}							
		}
				
		 /**
		  * Returns true when there is no name compartment, so changeTableStyle then leaves the
		  * table alone.
		  */
		 protected boolean isTableStyleEqualTableNameStyle(Node tableNode){
						
			Node name = getNameCompartmentItem(tableNode);
			if( name != null ) { 
				FontStyle tableFontStyle = (FontStyle) tableNode.getStyle(
						NotationPackage.eINSTANCE.getFontStyle());
				FontStyle nameFontStyle = (FontStyle) name.getStyle(
					NotationPackage.eINSTANCE.getFontStyle());			
				
				return StyleUtils.compareFontStyle( tableFontStyle, nameFontStyle ); 
			}
			return true;
		}
				
		 /**
		  * Only the first child is checked. A name compartment placed anywhere else is not found,
		  * and the method returns null.
		  */
		 protected Node getNameCompartmentItem(Node tableNode){
						
			if(!tableNode.getChildren().isEmpty()) {
				View nameCompartment = (View) tableNode.getChildren().get(0);
				if(isNameCompartment(nameCompartment)) {
					return (Node) nameCompartment;
					}				
				}
			return null;
		}
				

		/**
		 * Decides whether a compartment item carries formatting that differs from its owning
		 * table's font. Such an item cannot be dropped on compression without losing that
		 * formatting. Name and height are compared with the similar-font set and size tolerance.
		 * Color is compared with the RGB tolerance, but for foreign-key members of key or non-key
		 * compartments it is instead compared exactly against the diagram's FK color. Returns
		 * false when either style is missing, so such items are treated as plain.
		 */
		protected boolean hasIndividualStyle(View child, View compartment) {
			
			View tableView = (View) compartment.eContainer();
			FontStyle tableFontStyle = (FontStyle) tableView.getStyle(
					NotationPackage.eINSTANCE.getFontStyle());			
			FontStyle childFontStyle = (FontStyle) child.getStyle(
					NotationPackage.eINSTANCE.getFontStyle());			
						
			if(childFontStyle != null && tableFontStyle != null){
				boolean bold_diff = (childFontStyle.isBold()) ^ (tableFontStyle.isBold()) ;
				boolean italic_diff = (childFontStyle.isItalic()) ^ (tableFontStyle.isItalic()) ;
				boolean color_diff = !isEqualFontColor( childFontStyle.getFontColor(), tableFontStyle.getFontColor());
				boolean height_diff  = !isEqualFontHeight(childFontStyle.getFontHeight(), tableFontStyle.getFontHeight() );
				boolean fontName_diff = !isEqualFontName( childFontStyle.getFontName(), tableFontStyle.getFontName());
				boolean underline_diff = (childFontStyle.isUnderline()) ^ (tableFontStyle.isUnderline()) ;
				boolean strike_diff = (childFontStyle.isStrikeThrough()) ^ (tableFontStyle.isStrikeThrough()) ;

				// The proxy check comes before isPartOfForeignKey so the helper is never asked
				// about an item whose element cannot be resolved.
				if( (isKeyCompartment(compartment) || isNonKeyCompartment(compartment)) 
						&& !isProxyViewElement(child)
						&& isPartOfForeignKey( child)) {
						
					DataDiagramFormattingStyle diagramStyle = (DataDiagramFormattingStyle) child.getDiagram().
							getStyle( DatanotationPackage.eINSTANCE.getDataDiagramFormattingStyle() );

					color_diff = childFontStyle.getFontColor() != diagramStyle.getFkColor();
				}

				if( bold_diff || italic_diff || color_diff || height_diff || fontName_diff
						|| underline_diff || strike_diff) {
					// The message lists each attribute that differs, for example " *bold *size".
					System.out.println(new StringBuilder(
							"can't compress compartment item with individual style!\t")
							.append(" Diagram:").append(compartment.getDiagram().getName())
							.append("\t Node:").append(((SQLObject) compartment.getElement()).getName())
							.append("\t Child:").append(((SQLObject) child.getElement()).getName())
							.append( bold_diff? " *bold" : "" ).append( italic_diff? " *italic" : "")
							.append( color_diff? " *color" : "").append( height_diff? " *size" : "")
							.append( fontName_diff? " *font" : "")
							.append( underline_diff? " *underline" : "").append( strike_diff? " *strike" : "")
							.toString());
				}	
				if( !bold_diff && !italic_diff && !color_diff && !height_diff && !fontName_diff
						&& !underline_diff && !strike_diff){
					return false;
				}
				return true;
			}
			return false;
		}

		/**
		 * Two names in the similar set count as equal even when they differ. With the default set,
		 * Arial and Helvetica match, while Arial and Courier fall through to an exact string
		 * comparison.
		 */
		private boolean isEqualFontName(String fontName1, String fontName2) {
			if( persistencePrefs.similarFonts.contains( fontName1 ) 
			 && persistencePrefs.similarFonts.contains( fontName2 ) ) {
				return true;
			} else {
				return fontName1.equals(fontName2);
			}
		}

		/**
		 * With a tolerance of 1, heights 9 and 10 count as equal, but 9 and 11 do not. With the
		 * default of 0, only identical heights match.
		 */
		private boolean isEqualFontHeight(int fontHeight1, int fontHeight2) {
			int tolerance = persistencePrefs.fontSizeTolerance;
			if( Math.abs(fontHeight1 - fontHeight2) <= tolerance ) {
				return true;
			} else {
				return false;
			}
		}
		
		/**
		 * Tolerance 0 keeps an exact integer comparison. Otherwise each channel must lie within
		 * the tolerance. For example, with tolerance 5, (10,20,30) and (14,20,26) are equal, but
		 * (10,20,30) and (16,20,30) are not.
		 */
		private boolean isEqualFontColor(int fontColor1, int fontColor2) {
			int tolerance = persistencePrefs.fontColorRGBTolerance;
			if( tolerance == 0 ) {
				if( fontColor1 == fontColor2 ) {
					return true;
				} else {
					return false;
				}
			} else {
				RGB color1 = FigureUtilities.integerToRGB(fontColor1);
				RGB color2 = FigureUtilities.integerToRGB(fontColor2);
				if( (Math.abs(color1.red - color2.red) <= tolerance) &&
					(Math.abs(color1.green - color2.green) <= tolerance) &&
					(Math.abs(color1.blue - color2.blue) <= tolerance) ) {
					return true;
				} else {
					return false;
				}
				
			}
			
			
		}
		
		
		
	}
	
	/**
	 * Applies a helper's rules to diagrams inside non-recording commands run through the DataTools
	 * command manager. It removes or un-persists items when compressing on save, re-persists and
	 * reconciles items when updating on save, and rebuilds transient items when a diagram opens.
	 */
	private class ViewCompartmentUpdater {
		
		/**
		 * Always true here, so updateCompartment always collects and destroys orphaned nodes.
		 */
		private boolean checkForOrphans = true;
		private DiagramPersistenceHelper helper;
		DataToolsCommandManager commandManager;
		private Map<Object, Object> transactionOptions = new HashMap<Object, Object>();

		public ViewCompartmentUpdater(DiagramPersistenceHelper helper) {
			// run the view updates silently, without undo, triggers, validation or edit validation
			transactionOptions.put("silent", Boolean.TRUE);
			transactionOptions.put("no_undo", Boolean.TRUE);
			transactionOptions.put("no_triggers", Boolean.TRUE);
			transactionOptions.put("no_validation", Boolean.TRUE);
			transactionOptions.put("validate_edit", Boolean.FALSE);
			transactionOptions.put("unprotected", Boolean.TRUE);
			
			this.helper = helper;
			this.commandManager = DataToolsPlugin.getDefault().getCommandManager();
		}

		/**
		 * Gives each diagram 10 ticks. The mode is chosen per diagram. A diagram with persistent
		 * items is updated when updateOnModelSave is set, without resolving proxies. A compressed
		 * diagram has its items removed when compressOnModelSave is set. A diagram that is
		 * unsupported, or that matches neither case, just consumes its ticks. Cancelling returns
		 * immediately without calling done.
		 */
		public void updateOrCompressDiagramsOnModelSave(final IDiagram[] diagrams, final IProgressMonitor monitor) {
			AbstractTransactionalCommand command = null;
			monitor.beginTask(EMPTY, diagrams.length * 10);
			
			for (final IDiagram diagramNode : diagrams ) {
				if (monitor.isCanceled()) {
					return;
				}
				command = null;
							
				final Diagram diagram = diagramNode.getDiagram();
				
				if( !helper.supportsDiagram(diagram) ) {
					monitor.worked(10);
					continue;
				}
				 
				monitor.subTask(MessageFormat.format(PROGRESS_SUBTASK_DIAGRAM, diagram.getName()));
				final IProgressMonitor subMonitor = subProgressMonitor(monitor, 10);
				if (ERDiagramPersistenceService.isPersistentCompartmentItems(diagram) &&
						persistencePrefs.updateOnModelSave) {
					// The operation flag is raised around the work so listeners of the UI service
					// manager can tell these model changes come from this diagram operation.
					command = new DataToolsNonRecordingCommand(new Runnable() {
						public void run() {
							setDiagramOperationPerforming(true);
							boolean resolveProxies = false;
							updateViewCompartments(diagram, subMonitor, resolveProxies);
							setDiagramOperationPerforming(false);
						}
					});
				} else if (!ERDiagramPersistenceService.isPersistentCompartmentItems(diagram) &&
						persistencePrefs.compressOnModelSave){
					command = new DataToolsNonRecordingCommand(new Runnable() {
						public void run() {
							setDiagramOperationPerforming(true);
							removeViewCompartmentItems(diagram, subMonitor);
							setDiagramOperationPerforming(false);
						}
					});
				}

				if( command != null ) {
					command.setOptions(transactionOptions);
					commandManager.execute(command);
				} else {
					monitor.worked(10);
				}
			}
			
			monitor.done();
		}

		/**
		 * Acts only on supported, compressed diagrams, whose items are not stored in the file.
		 * Proxies are resolved, and the items are created as transient views from the current
		 * model.
		 */
		public void updateDiagramOnDiagramOpen(final Diagram diagram, IProgressMonitor monitor) {

			if( helper.supportsDiagram(diagram) &&
					!ERDiagramPersistenceService.isPersistentCompartmentItems(diagram) ) {
			
				final AbstractTransactionalCommand command = new DataToolsNonRecordingCommand(new Runnable() {

					public void run() {
						setDiagramOperationPerforming(true);
						boolean resolveProxies = true;
						updateViewCompartments(diagram, monitor, resolveProxies);
						setDiagramOperationPerforming(false);
					}
				});

				command.setOptions(transactionOptions);
				commandManager.execute(command);
			}
			
			monitor.done();
		}

		/**
		 * Each table node with a resolvable SQL element may first be restyled, then has its
		 * compartment items compressed. When the diagram is open in an editor, items are moved to
		 * transient children so the editor keeps showing them. Otherwise they are deleted
		 * outright. Progress is one tick per top-level child.
		 */
		private void removeViewCompartmentItems(Diagram diagram, IProgressMonitor monitor) {
			EList<?> children = diagram.getChildren();
			
			boolean isDiagramOpened = helper.isDiagramOpenInEditor(diagram);
			String taskLabel = MessageFormat.format(PROGRESS_SUBTASK_DIAGRAM, diagram.getName());
			monitor.beginTask(taskLabel, children.size());
			
			for (final Object element : children) {
				if (monitor.isCanceled()) {
					return;
				}
				
				if( element instanceof Node ) {
					final Node tableNode = (Node) element;
					
					if( !helper.isProxyViewElement( tableNode ) && tableNode.getElement() instanceof SQLObject ) { 
						SQLObject modelElement = (SQLObject) tableNode.getElement();
						String elementType = helper.getSQLObjectTypeDisplayName(modelElement);
						String elementName = modelElement.getName();
						monitor.subTask(DASH + elementType + COLON + SPACE + SNGQT + elementName + SNGQT);		
							
						// Restyling happens before the compartments are handled, because
						// hasIndividualStyle compares each item against the table's style as it is
						// after this change.
						if( persistencePrefs.changeTableStyleFromPreferences
								|| persistencePrefs.changeTableStyleFromTableName ) {
								helper.changeTableStyle(tableNode);
						}
							
						final EList<View> compartments = tableNode.getChildren();
						for (final View compartment : compartments) {
							if( isDiagramOpened ) {
								removeCompartmentChildrenWithDiagramOpened(compartment);
							} else {
								removeCompartmentChildren(compartment);
							}
						}
					}						
				}
				monitor.worked(1);
			}
			monitor.done();
		}

		/**
		 * Moves every persisted item without individual style into the transient children. The
		 * views stay visible in the open editor but are no longer saved. Items with individual
		 * style stay persisted. Returns early when there are no persisted items, or when every
		 * item has its own style.
		 */
		@SuppressWarnings("unchecked")
		private void removeCompartmentChildrenWithDiagramOpened(View compartment) {
			
			if(!helper.shouldRemoveViewCompartmentItems(compartment)) {
				return;
			}
			List<Node> compartmentNodesWithoutStyleChange = 
				new ArrayList<Node>(compartment.getPersistedChildren());
			
			// The raw feature lists are fetched with eGet so that items can be moved directly
			// between the persisted and transient lists.
			List persistCompartmentChildren = (List) compartment.eGet(NotationPackage.Literals.VIEW__PERSISTED_CHILDREN);
			List transientCompartmentChildren = (List) compartment.eGet(NotationPackage.Literals.VIEW__TRANSIENT_CHILDREN);
			if (persistCompartmentChildren.size() == 0) {
				return;
			}

			boolean transportAll = true;
			for ( final Object node : persistCompartmentChildren) {
				if( helper.hasIndividualStyle((View) node, compartment)){					
					compartmentNodesWithoutStyleChange.remove(node);
					transportAll = false;					
				}
			}
			if( compartmentNodesWithoutStyleChange.size() == 0) {
				return;
			}
			
			// Notifications are off during the move so the editor does not react to views briefly
			// leaving and rejoining the compartment.
			compartment.eSetDeliver(false);
			
			if(transportAll ){
				transientCompartmentChildren.addAll(compartmentNodesWithoutStyleChange);
				persistCompartmentChildren.clear();
			} else {
				transientCompartmentChildren.addAll(compartmentNodesWithoutStyleChange);		
				persistCompartmentChildren.removeAll(compartmentNodesWithoutStyleChange);
			}
			compartment.eSetDeliver(true);
		}

		
		/**
		 * Deletes persisted items that have no individual style from a compartment of a closed
		 * diagram. Items with their own style are kept so their formatting survives compression,
		 * and they are rebuilt or reconciled by updateCompartment later.
		 */
		@SuppressWarnings("unchecked")
		private void removeCompartmentChildren(View compartment) {
			
			if(!helper.shouldRemoveViewCompartmentItems(compartment)) {
				return;
			}
			List<Node> compartmentNodesToDelete = 
				new ArrayList<Node>(compartment.getPersistedChildren());
			
			List compartmentChildren = (List) compartment.eGet(NotationPackage.Literals.VIEW__PERSISTED_CHILDREN);
			
			boolean removeAll = true;
			for ( final Object node : compartmentChildren) {
				if(helper.hasIndividualStyle((View) node, compartment)){
					compartmentNodesToDelete.remove(node);
					removeAll = false;
				}
			}
			
			compartment.eSetDeliver(false);
			if(removeAll){
				compartmentChildren.clear();
			} else {
				compartmentChildren.removeAll(compartmentNodesToDelete);
			} 
			compartment.eSetDeliver(true);			
		}

		/**
		 * Gives each table node 100 ticks, split evenly across its compartments by integer
		 * division. For example, three compartments get 33 ticks each. Tables skipped for being
		 * proxies, when proxies are not to be resolved, or for having no SQL element still consume
		 * their 100 ticks. A table with no compartments never enters the inner loop, so the
		 * division never runs with zero.
		 */
		private void updateViewCompartments(Diagram diagram, IProgressMonitor monitor, boolean resolveProxies) {

			if( !helper.supportsDiagram(diagram) ) {
				monitor.done();
				return;
			}

			// Only the model-save path passes resolveProxies false, so the flag doubles as the
			// mode switch.
			boolean isUpdateOnModelSave = !resolveProxies;

			EList<?> children = diagram.getChildren();		
			int ticksPerTable=100;
			String taskLabel = isUpdateOnModelSave ? MessageFormat.format(PROGRESS_SUBTASK_DIAGRAM, diagram.getName()) : EMPTY;
			monitor.beginTask(taskLabel, children.size() * ticksPerTable);
			
			for (final Object element : children) {
				if (monitor.isCanceled()) {
					return;
				}
				
				if( element instanceof Node ) {
					final Node tableNode = (Node) element;
					
					if( !resolveProxies && helper.isProxyViewElement( tableNode ) ) {
						monitor.worked(ticksPerTable);
						continue;
					}
					
					if( !( tableNode.getElement() instanceof SQLObject ) ) {
						monitor.worked(ticksPerTable);
						continue;
					}
	
					final SQLObject modelElement = (SQLObject) tableNode.getElement();
					String modelElementTypeName = helper.getSQLObjectTypeDisplayName(modelElement);
					
					monitor.subTask((isUpdateOnModelSave ? DASH : EMPTY) + modelElementTypeName + COLON + SPACE + SNGQT + modelElement.getName() + SNGQT);
												
					final EList<View> compartments = tableNode.getChildren();
					for (final View compartment : compartments) {
						int ticks = ticksPerTable / compartments.size();
						IProgressMonitor subMon = new SubProgressMonitor(monitor, ticks);
						updateCompartment(compartment, subMon, isUpdateOnModelSave);
					}
				}
			}
			
			monitor.done();
		}

		/**
		 * Reconciles one compartment with its model children in three steps. First, nodes whose
		 * element is null or no longer in the model are destroyed. Second, the set of elements
		 * already shown is collected. Third, a node is created for each remaining model child. On
		 * model save, transient items are persisted first and only persisted items are examined.
		 * On open, all children are examined.
		 */
		private void updateCompartment(View compartment, IProgressMonitor monitor, boolean isUpdateOnModelSave) {

			if(!helper.shouldUpdateViewCompartment(compartment)) {
				monitor.done();
				return;
			}
			final LinkedHashSet<EObject> modelChildren = helper.getModelChildren(compartment);
			if( isUpdateOnModelSave ) {
				compartment.persistChildren();
			}
			// getPersistedChildren is used on save because persistChildren has just moved the
			// transient items there.
			final EList<Node> compartmentNodes = (isUpdateOnModelSave ? compartment.getPersistedChildren() : compartment.getChildren());
			List<Node> orphanedNodes = checkForOrphans ? new ArrayList<Node>(modelChildren.size()) : Collections.emptyList();			
			final HashSet<EObject> compartmentModelChildren = new HashSet<EObject>(compartmentNodes.size());

			for (final Node node : compartmentNodes) {
				EObject element = node.getElement();
				if( element != null ) {
					compartmentModelChildren.add(element);
					if( checkForOrphans && !modelChildren.contains(element)) {
						orphanedNodes.add(node);
					}
				} else {
					if( checkForOrphans ) {
						orphanedNodes.add(node);
					}
				}
			}
			
			for (Node orphan : orphanedNodes) {
				helper.destroyNode(orphan);
			}

			// The children still to create, in model order: the model children minus those already
			// shown.
			final ArrayList<EObject> newModelChildren = new ArrayList<EObject>(modelChildren);
			newModelChildren.removeAll(compartmentModelChildren);

			// On open, a compressed diagram yields false here, so the new items are transient and
			// are not written back to the file.
			boolean persisted = (isUpdateOnModelSave || shouldCreatePersistentCompartmentItems(compartment));
			
			if( newModelChildren.size() > 0 ) {						
				final SQLObject modelElement = (SQLObject) compartment.getElement();
				final String modelElementTypeName = helper.getSQLObjectTypeDisplayName(modelElement);
				final String compartmentItemsName = helper.getCompartmentItemsDisplayName(compartment);
				String taskLabel = isUpdateOnModelSave ? MessageFormat.format(PROGRESS_SUBTASK_DIAGRAM, compartment.getDiagram().getName()) : EMPTY;
				monitor.beginTask(taskLabel, newModelChildren.size());

				// Each new item is placed at its position in the model order, but only when some
				// items already exist. For example, with model [A, B, C] and shown [A, C], B is
				// created at index 1. An empty compartment instead gets every item appended with
				// index -1.
				HashMap<EObject, Integer> indexMap = null;
				if( compartmentModelChildren.size() > 0 ) {
					indexMap = new HashMap<EObject, Integer>();
					int j = 0;
					for( Iterator<EObject> it = modelChildren.iterator(); it.hasNext(); ) {
						indexMap.put(it.next(), Integer.valueOf(j++));
					}
				}

				for (int i=0; i<newModelChildren.size(); i++) {
					EObject object = newModelChildren.get(i);					
					String semanticType = helper.getCompartmentChildSemanticHint(compartment, (SQLObject) object);
							
					String subTaskLabel = (isUpdateOnModelSave ? DASH : EMPTY) + modelElementTypeName + COLON + SPACE + 
						SNGQT + modelElement.getName() + SNGQT;
					
					if( !isUpdateOnModelSave ) {
						subTaskLabel += (" (" + compartmentItemsName + COLON + SPACE +
								Integer.valueOf(i) + '/' +
								newModelChildren.size() + ")");
					}
					
					monitor.subTask( subTaskLabel );
					
					// The map holds every model child, so the lookup finds an index for each new
					// object.
					int index = indexMap != null ? indexMap.get(object).intValue() : -1;

					helper.createNode(compartment, (SQLObject) object, semanticType, persisted, index);
					monitor.worked(1);
				}
			}
			
			monitor.done();
		}


		/**
		 * A NullProgressMonitor parent gets a fresh NullProgressMonitor. Any other parent gets a
		 * SubProgressMonitor that prefixes subtask text with the main task label.
		 */
		private IProgressMonitor subProgressMonitor(IProgressMonitor parentMonitor, int subProgressTicks) {
			if(parentMonitor instanceof NullProgressMonitor) {
				return new NullProgressMonitor();
			}
			return new SubProgressMonitor(parentMonitor,subProgressTicks,SubProgressMonitor.PREPEND_MAIN_LABEL_TO_SUBTASK);
		}

		
		/**
		 * Informs the UI service manager that a diagram operation is running, but only when it
		 * implements IDiagramOperationListener.
		 */
		private void setDiagramOperationPerforming(boolean isPerforming){
			IDataToolsUIServiceManager manager = IDataToolsUIServiceManager.INSTANCE;
			if( manager instanceof IDiagramOperationListener ){
				((IDiagramOperationListener) manager).setDiagramOperationPerforming(isPerforming);
			}
		}
		
	}
			
	/**
	 * Private, so INSTANCE is the only instance.
	 */
	private ERDiagramPersistenceService() {
		super();
	}

	/**
	 * A diagram's items are stored in the file unless DiagramUtil reports its resource as
	 * compressed. The setting applies per resource, not per diagram.
	 */
	public static boolean isPersistentCompartmentItems(Diagram diagram) {
		return !DiagramUtil.isCompressDiagrams(diagram.eResource());
	}

	public static boolean shouldCreatePersistentCompartmentItems(View compartment) {
		return isPersistentCompartmentItems(compartment.getDiagram());
	}

	/**
	 * The eIsSet check makes sure the persisted-children feature has actually been set before the
	 * list is read; both conditions must hold.
	 */
	public static boolean hasPersistentCompartmentItems(View compartment) {
		if( (((ViewImpl)compartment).eIsSet(NotationPackage.VIEW__PERSISTED_CHILDREN)) &&
			( compartment.getPersistedChildren().size() > 0)) {
			return true;
		} else {
			return false;
		}
	}
		
	/**
	 * Entry point after a model save. It returns at once for null or empty input, a null helper, a
	 * first diagram with no resource, or both save preferences off. With progress, the work runs
	 * in the UI thread with the model file as scheduling rule. Failures are logged at INFO level,
	 * with an update or compress message chosen from the first diagram's mode.
	 */
	public static void updateOrCompressDiagramsOnModelSave(final IDiagram[] diagrams, final DiagramPersistenceHelper helper, boolean runWithProgress) {
		if( diagrams == null || diagrams.length == 0 || helper == null ) {
			return;
		}
				
		if( diagrams[0].getDiagram().eResource() == null ) {			
			return;
		}

		if( !INSTANCE.persistencePrefs.updateOnModelSave &&
			!INSTANCE.persistencePrefs.compressOnModelSave) {
			return;
		}
		
		if( !runWithProgress ) { 
			updateOrCompressDiagrams(diagrams, helper, new NullProgressMonitor());
		} else {
			final Resource resource = diagrams[0].getDiagram().eResource();
			final IFile modelFile = getFile(resource);
			IRunnableWithProgress runnable = new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor) {
					updateOrCompressDiagrams(diagrams, helper, monitor);
				}
			};
			
			try {
				IProgressService service = PlatformUI.getWorkbench().getProgressService();
				// The service itself is passed as the runnable context. getFile may return null,
				// in which case no scheduling rule is applied.
				service.runInUI(service, runnable, modelFile);
			} catch (Exception e) {
				Status status = new Status(IStatus.INFO, ERPlugin.getDefault().getBundle().getSymbolicName(), 
						ResourceLoader.bind(
								isPersistentCompartmentItems(diagrams[0].getDiagram()) ? 
										ResourceLoader.DATATOOLS_DIAGRAM_ER_UPDATING_DIAGRAMS_ERROR : 
										ResourceLoader.DATATOOLS_DIAGRAM_ER_COMPRESS_DIAGRAMS_ERROR, 
						new String[] { resource.getURI().lastSegment()}), 
						e);
				ERPlugin.getDefault().getLog().log(status);
			}
		}
		
	}
	
	/**
	 * Runs the save-time update or compression on the calling thread with the given monitor, or
	 * with a NullProgressMonitor when the monitor is null. It uses 101 ticks: 1 at once so
	 * progress shows immediately, and 100 for the diagrams. The task label comes from the first
	 * diagram only, even when the diagrams differ in mode.
	 */
	public static void updateOrCompressDiagrams(final IDiagram[] diagrams, final DiagramPersistenceHelper helper, IProgressMonitor monitor) {
		if( diagrams == null || diagrams.length == 0 || helper == null ){ 
			return;
		}
		if( monitor == null ) {
			monitor = new NullProgressMonitor();
		}
		ViewCompartmentUpdater updater = INSTANCE.new ViewCompartmentUpdater( helper );
		
		String taskLabel = isPersistentCompartmentItems( diagrams[0].getDiagram() ) ? PROGRESS_TASK_UPDATE_DIAGRAMS : PROGRESS_TASK_COMPRESS_DIAGRAMS;
		monitor.beginTask(taskLabel, 101);
		monitor.worked(1);
		updater.updateOrCompressDiagramsOnModelSave(diagrams, updater.subProgressMonitor(monitor, 100));
		monitor.done();
	}
	
	/**
	 * Entry point when a diagram opens. It does nothing for null input or when updateOnDiagramOpen
	 * is off. With progress, it runs in the UI thread without forking and allows cancelling.
	 * Failures are logged at INFO level with the diagram name.
	 */
	public static void updateDiagramOnDiagramOpen(final Diagram diagram, final DiagramPersistenceHelper helper, boolean runWithProgress) {		
		
		if(( diagram == null ) || (helper == null)) {
			return;
		}
		
		
		if( !INSTANCE.persistencePrefs.updateOnDiagramOpen ) { 
			return;
		}
		
		if( !runWithProgress ) { 
			updateDiagram(diagram, helper, new NullProgressMonitor());
		} else {		
		
			try {
				IProgressService service = PlatformUI.getWorkbench().getProgressService();
				service.run(false, true, new IRunnableWithProgress() {
					public void run(IProgressMonitor monitor) {
						updateDiagram(diagram, helper, monitor);
					}
					
				});
			} catch (Exception e) {
				Status status = new Status(IStatus.INFO, ERPlugin.getDefault().getBundle().getSymbolicName(), 
						ResourceLoader.bind(
								ResourceLoader.DATATOOLS_DIAGRAM_ER_UPDATING_DIAGRAM_ERROR, 
						new String[] { diagram.getName()}), 
						e);
				ERPlugin.getDefault().getLog().log(status);
			}
			
		}

	}
	
	/**
	 * Rebuilds the compartment items of one opened diagram, using the same 101-tick split as
	 * updateOrCompressDiagrams. The actual work happens only for supported, compressed diagrams;
	 * see ViewCompartmentUpdater.updateDiagramOnDiagramOpen.
	 */
	public static void updateDiagram(final Diagram diagram, final DiagramPersistenceHelper helper, IProgressMonitor monitor){
		if(( diagram == null ) || (helper == null)) {
			return;
		}
		
		if( monitor == null ) {
			monitor = new NullProgressMonitor();
		}
		ViewCompartmentUpdater updater = INSTANCE.new ViewCompartmentUpdater( helper );
			
		monitor.beginTask(PROGRESS_TASK_DETAIL_CREATE_VIEWS, 101);
		monitor.worked(1);
		updater.updateDiagramOnDiagramOpen(diagram, updater.subProgressMonitor(monitor, 100));
		monitor.done();
	}
	
	/**
	 * Maps an EMF resource to a workspace file for use as a scheduling rule. The path needs at
	 * least two segments (project and file), and the project must exist. Returns null otherwise.
	 */
	private static IFile getFile(Resource resource) {
		if(resource != null) {
			String resourcePath = EMFUtilities.getResourcePath(resource);
			IFile file = null;
			if (resourcePath != null && !resourcePath.equals("")) {
				IPath path = new Path(resourcePath);
				if (path.segmentCount() >= 2) {
					file = EclipseUtilities.getWorkspaceRoot().getFile(path);
					if (file != null && file.getProject() != null && file.getProject().exists()) {
						return file;
					}
				}
			}
		}
		return null;
	}

	/**
	 * These accessors report the values read when INSTANCE was created, not the current state of
	 * the preference store.
	 */
	public static boolean isUpdateDiagramsOnModelSave(){
		return INSTANCE.persistencePrefs.updateOnModelSave;
	}
	
	public static boolean isCompressDiagramsOnModelSave(){
		return INSTANCE.persistencePrefs.compressOnModelSave;
	}
	
	public static boolean isUpdateDiagramsOnDiagramOpen(){
		return INSTANCE.persistencePrefs.updateOnDiagramOpen;
	}
	

}
