/*
 * Supplies the look and text of plan graph nodes: colors, shapes, labels, fonts, type names, help
 * pages, suggestions and explanations. The constructor reads fixed tables from classpath resources
 * next to the class. For labels, shapes, colors and fonts it also reads an editable copy from the
 * configure folder under the install path, and writes the bundled defaults there when no copy
 * exists yet. Lookup methods read these tables with a literal fallback value, save methods change
 * only the in-memory editable tables, store methods write them back to disk, and restore methods
 * reload bundled defaults into them. Fonts are built from the font table by ConstructFont, so a
 * font change shows only after it runs, while explanation and attribute bundles are loaded lazily
 * on first use.
 */
package com.ibm.datatools.dsoe.apg.zos;

import com.ibm.datatools.dsoe.common.DSOEConstants;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;

/** This class reads the settings about the color, font, shape and label
 * for nodes from the configuration files.  */
public class APGNodeProperty 
{
	/**
	 * Passed as the source name to the log and trace calls made by this class.
	 */
	static final String className = APGNodeProperty.class.getName();

	/**
	 * Popup info keys per node type, from the bundled infopopup resource; read by
	 * getInfoPopupByNodeTypeForIXM.
	 */
	private Properties infoPopupSettings;
	/**
	 * Bundled label defaults, also used as the seed written to NodeLabel.ini when that file is
	 * missing.
	 */
	private Properties nodeLabelDefault;
	/**
	 * Editable label table: loaded from the configure folder, changed by saveNodeLabel, reset by
	 * restoreDefaultNodeLabelSetting and written by storeNodeLabelIntoFile.
	 */
	private Properties nodeLabelSettings;
	/**
	 * Maps descriptor keys to node type names; its values, not its keys, become nodeTypeList.
	 */
	private Properties nodeType;
	private Properties parserNodeName;
	/**
	 * Bundled shape defaults; getNodeDefaultShape reads it and it seeds NodeShape.ini.
	 */
	private Properties nodeShapeDefault;

	/**
	 * Bundled font defaults; seeds font.ini, while restoreDefaultFontSetting reads the resource
	 * directly.
	 */
	private Properties fontDefaultProperty;

	/**
	 * Editable shape table, changed by saveNodeShape and persisted by storeNodeShapeIntoFile.
	 */
	private Properties nodeShapeSettings;
	private Properties nodeColorDefault;
	/**
	 * Editable color table; it also holds the SHOW_NODE_HIGHLIGHT flag, so storeNodeColorIntoFile
	 * persists both.
	 */
	private Properties nodeColorSettings;
	/**
	 * Null until the first explanation lookup loads it; both getNodeTypeExplanation overloads
	 * share it.
	 */
	private APGResourceBundle nodeTypeExplanation;

	private Properties nodeDetailType;
	private Properties nodeDetailTypeLabel;
	private APGResourceBundle nodeDetailTypeExplanation;

	private Properties nodeHelp;
	private Properties nodeSuggestion;
	/**
	 * Sorted node type names, filled once by GatherNodeType during construction; stays null if
	 * construction fails before that call.
	 */
	private String nodeTypeList[];

	/**
	 * Both attribute bundles are null until their first lookup loads them for the default locale.
	 */
	private APGResourceBundle attrName;
	private APGResourceBundle attrExplain;

	/**
	 * Editable font table that the font getters read and ConstructFont turns into Font objects.
	 */
	private Properties fontProperty;

	/**
	 * Built by ConstructFont; the matching getters put a fixed fallback font in place while these
	 * are still null.
	 */
	private Font nodeFont;
	private Font attrFont;
	private Font infoFont;

	/**
	 * Copies every entry of the given table into a new one, so that setProperty calls on a
	 * settings table seeded from it never reach the default table. A null table gives null. Keys
	 * and values are shared references, which for strings makes no difference.
	 */
	private Properties getClonedProperties(final Properties targetProperties) {
		if (targetProperties == null)
			return null;

		final Properties properties = new Properties();
		for (final Enumeration keys = targetProperties.keys(); keys.hasMoreElements();) {
			final Object key = keys.nextElement();
			properties.put(key, targetProperties.get(key));
		}

		return properties;
	}

	/**
	 * Returns the editable table for one settings file in the configure folder under the install
	 * path. Three paths return a copy of the defaults: the folder cannot be created, the file is
	 * missing (the defaults are first written to it), or any Throwable occurs. When the file
	 * exists its contents are returned alone, not merged with the defaults, so a key absent from
	 * the file falls back to the literal default in the matching getter.
	 */
	private Properties loadPropertiesFromConfiguration(final Properties defaultProperties, final String propertyFileName) {
		final String methodName = "private Properties loadNodeLabelProperties()";

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, "Began to load the label properties.");

		try {
			final String filePath = DSOEConstants.INSTALL_PATH + File.separator + "configure";
			final File directory = new File(filePath);

			if (!directory.exists()) {
				if (InputConst.isTraceEnabled())
					InputConst.infoTraceOnly(className, methodName, "The dirctory for " + propertyFileName + " dosn't exit and create it.");

				// If mkdirs fails nothing can be written, so the defaults are used in memory only
				// and no file is attempted.
				final boolean success = directory.mkdirs();
				if (!success)
					return this.getClonedProperties(defaultProperties);
			}

			final String fileName = filePath + File.separator + propertyFileName;
			final File properFile = new File(fileName);

			if (!properFile.exists()) {
				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
					InputConst.exitLogTrace(className, methodName, "The property file doesn't exist and creat a default one.");

				// Writing the defaults out gives the user an editable file, and the next run takes
				// the existing-file branch and reads them back.
				final FileOutputStream out = new FileOutputStream(properFile);

				try {
					defaultProperties.store(out, "");
				}
				finally {
					out.close();
				}

				// A copy rather than defaultProperties itself, so later save calls on the settings
				// leave the default table intact for the getNode...Default methods.
				return this.getClonedProperties(defaultProperties);
			}
			else {
				final FileInputStream in = new FileInputStream(properFile);
				final Properties properties = new Properties();
				try {
					properties.load(in);
				}
				finally {
					in.close();
				}

				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
					InputConst.exitLogTrace(className, methodName, "The property file exist and load it successfully.");

				return properties;
			}
		}
		catch (final Throwable e) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.exceptionLogTrace(e, className, methodName, e.getMessage());

			return this.getClonedProperties(defaultProperties);
		}
	}

	/** Constructor, It reads in the property file. */
	public APGNodeProperty() {
		final String methodName = "public APGNodeProperty()";

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, "Constructor, It reads in the property file.");

		// Order matters here: each default table is loaded before the
		// loadPropertiesFromConfiguration call that seeds its editable copy, and nodeType and
		// fontProperty are loaded before GatherNodeType and ConstructFont run. Any exception jumps
		// to the catch at the end, so every table, the type list and the fonts assigned after that
		// point stay null; the font getters then supply a fixed font.
		try {
			{
				/**
				 * load the explnations for labels of popup infos used for Installed node
				 */
				this.infoPopupSettings = new Properties();

				// Bundled tables are read relative to this class's package on the classpath and
				// are never written back by this class.
				final InputStream infoPopupSettingsFS = APGNodeProperty.class.getResourceAsStream("configure/infopopup.ini");
				this.infoPopupSettings.load(infoPopupSettingsFS);
				infoPopupSettingsFS.close();

				if (InputConst.isTraceEnabled())
					InputConst.infoTraceOnly(className, methodName, "Loads configure/infopopup.ini successfully.");
			}

			{
				/**
				 * load the help information for all types of node
				 */
				this.nodeHelp = new Properties();

				final InputStream nodeHelpFS = APGNodeProperty.class.getResourceAsStream("configure/NodeHelp.ini");
				this.nodeHelp.load(nodeHelpFS);
				nodeHelpFS.close();

				if (InputConst.isTraceEnabled())
					InputConst.infoTraceOnly(className, methodName, "Loads configure/NodeHelp.ini successfully.");
			}

			{
				/**
				 * load the suggestion information for all types of node
				 */
				this.nodeSuggestion = new Properties();

				final InputStream nodeSuggestionFS = APGNodeProperty.class.getResourceAsStream("configure/NodeSuggestion.ini");
				this.nodeSuggestion.load(nodeSuggestionFS);
				nodeSuggestionFS.close();

				if (InputConst.isTraceEnabled())
					InputConst.infoTraceOnly(className, methodName, "Loads configure/NodeSuggestion.ini successfully.");
			}

			{
				/**
				 * load the type names for all node
				 */
				this.nodeType = new Properties();

				final InputStream nodeTypeFS = APGNodeProperty.class.getResourceAsStream("configure/NodeType.ini");
				this.nodeType.load(nodeTypeFS);
				nodeTypeFS.close();

				if (InputConst.isTraceEnabled())
					InputConst.infoTraceOnly(className, methodName, "Loads configure/NodeType.ini successfully.");
			}

			{
				/**
				 * load the real names for all node
				 */
				this.parserNodeName = new Properties();

				final InputStream parserNodeNameFS = APGNodeProperty.class.getResourceAsStream("configure/ParserNodeName.ini");
				this.parserNodeName.load(parserNodeNameFS);
				parserNodeNameFS.close();

				if (InputConst.isTraceEnabled())
					InputConst.infoTraceOnly(className, methodName, "Loads configure/ParserNodeName.ini successfully.");
			}

			/**
			 * load the default explanations for labels of Install nodes
			 */
			{
				this.nodeLabelDefault = new Properties();

				final InputStream nodeLabelDefaultFS = APGNodeProperty.class.getResourceAsStream("configure/NodeLabelDefault.ini");
				this.nodeLabelDefault.load(nodeLabelDefaultFS);
				nodeLabelDefaultFS.close();

				if (InputConst.isTraceEnabled())
					InputConst.infoTraceOnly(className, methodName, "Loads configure/NodeLabelDefault.ini successfully.");
			}

			{
				/**
				 * load the explanations for labels of Install nodes
				 */
				this.nodeLabelSettings = this.loadPropertiesFromConfiguration(this.nodeLabelDefault, "NodeLabel.ini");

				if (InputConst.isTraceEnabled())
					InputConst.infoTraceOnly(className, methodName, "Loads configure/NodeLabel.ini successfully.");
			}

			{
				/*
				 * catch default shape part of information
				 */
				this.nodeShapeDefault = new Properties();

				final InputStream nodeShapeDefaultFS = APGNodeProperty.class.getResourceAsStream("configure/NodeShapeDefault.ini");
				this.nodeShapeDefault.load(nodeShapeDefaultFS);
				nodeShapeDefaultFS.close();

				if (InputConst.isTraceEnabled())
					InputConst.infoTraceOnly(className, methodName, "Loads configure/NodeShapeDefault.ini successfully.");
			}

			{
				/*
				 * catch shape part of information
				 */
				this.nodeShapeSettings = this.loadPropertiesFromConfiguration(this.nodeShapeDefault, "NodeShape.ini");

				if (InputConst.isTraceEnabled())
					InputConst.infoTraceOnly(className, methodName, "Loads configure/NodeShape.ini successfully.");
			}

			/*
			 * load colors for all nodes
			 */
			{
				// default
				this.nodeColorDefault = new Properties();

				final InputStream nodeColorDefaultFS = APGNodeProperty.class.getResourceAsStream("configure/NodeColorDefault.ini");
				this.nodeColorDefault.load(nodeColorDefaultFS);
				nodeColorDefaultFS.close();

				if (InputConst.isTraceEnabled())
					InputConst.infoTraceOnly(className, methodName, "Loads configure/NodeColorDefault.ini successfully.");
			}

			{

				/**
				 * catch colors from setting file if exists
				 */
				this.nodeColorSettings = this.loadPropertiesFromConfiguration(this.nodeColorDefault, "NodeColor.ini");

				if (InputConst.isTraceEnabled())
					InputConst.infoTraceOnly(className, methodName, "Loads configure/NodeColor.ini successfully.");
			}

			{
				/**
				 * load the type names for all detail node
				 */
				this.nodeDetailType = new Properties();

				final InputStream nodeDetailTypeFS = APGNodeProperty.class.getResourceAsStream("configure/NodeDetailType.ini");
				this.nodeDetailType.load(nodeDetailTypeFS);
				nodeDetailTypeFS.close();

				if (InputConst.isTraceEnabled())
					InputConst.infoTraceOnly(className, methodName, "Loads configure/NodeDetailType.ini successfully.");
			}

			{
				/**
				 * load the labels for all detail node types
				 */
				this.nodeDetailTypeLabel = new Properties();

				final InputStream nodeDetailTypeLabelFS = APGNodeProperty.class
						.getResourceAsStream("configure/NodeDetailTypeLabel.ini");
				this.nodeDetailTypeLabel.load(nodeDetailTypeLabelFS);
				nodeDetailTypeLabelFS.close();

				if (InputConst.isTraceEnabled())
					InputConst.infoTraceOnly(className, methodName, "Loads configure/NodeDetailTypeLabel.ini successfully.");
			}

			{
				this.fontDefaultProperty = new Properties();

				final InputStream fontDefaultFS = APGNodeProperty.class.getResourceAsStream("configure/fontDefault.ini");
				this.fontDefaultProperty.load(fontDefaultFS);
				fontDefaultFS.close();

				if (InputConst.isTraceEnabled())
					InputConst.infoTraceOnly(className, methodName, "Loads configure/fontDefault.ini successfully.");

			}


			{
				// Needs fontDefaultProperty from the step above; ConstructFont below depends on
				// this table.
				this.fontProperty = this.loadPropertiesFromConfiguration(this.fontDefaultProperty, "font.ini");

				if (InputConst.isTraceEnabled())
					InputConst.infoTraceOnly(className, methodName, "Loads configure/font.ini successfully.");
			}


			// load type list
			this.GatherNodeType();
			// Must follow the font table load, because the font getters it calls read
			// fontProperty.
			this.ConstructFont();

			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.exitLogTrace(className, methodName, "Reads in the property file successfully.");
		}
		catch (final Exception e) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.exceptionLogTrace(e, className, methodName, e.getMessage());
		}
	}

	/** Construct the font for node, attribute and popup info. */
	public void ConstructFont() {
		// Rebuilds all three fonts from the current font table, and the save methods for fonts
		// change only that table, so call this afterwards to see their effect. Style names are
		// compared ignoring case: bold, italic and bold_italic map to BOLD, ITALIC and
		// BOLD|ITALIC, and any other text to PLAIN. Sizes are parsed after trimming and become 10
		// when they cannot be parsed.
		final String methodName = "public void ConstructFont()";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, "Began to construct the font for node, attribute and popup info.");

		final String nodeFontStyleString = this.getNodeFontStyle();
		final String nodeFontSizeString = this.getNodeFontSize();
		final String nodeFontName = this.getNodeFontName();

		final String attrFontStyleString = this.getAttrFontStyle();
		final String attrFontSizeString = this.getAttrFontSize();
		final String attrFontName = this.getAttrFontName();

		final String infoFontStyleString = this.getInfoFontStyle();
		final String infoFontSizeString = this.getInfoFontSize();
		final String infoFontName = this.getInfoFontName();

		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(className, methodName, "Node font style:" + nodeFontStyleString);

		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(className, methodName, "Node font size:" + nodeFontSizeString);

		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(className, methodName, "Node font name:" + nodeFontName);

		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(className, methodName, "Attribute font style:" + attrFontStyleString);

		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(className, methodName, "Attribute font size:" + attrFontSizeString);

		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(className, methodName, "Attribute font name:" + attrFontName);

		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(className, methodName, "Infomation font style:" + infoFontStyleString);

		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(className, methodName, "Infomation font size:" + infoFontSizeString);

		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(className, methodName, "Infomation font name:" + infoFontName);

		// Example: "Bold_Italic" fails the first two tests, matches the third regardless of case
		// and gives BOLD|ITALIC, which is 3.
		int nodeFontStyle;

		if (nodeFontStyleString.compareToIgnoreCase("bold") == 0)
			nodeFontStyle = Font.BOLD;
		else if (nodeFontStyleString.compareToIgnoreCase("italic") == 0)
			nodeFontStyle = Font.ITALIC;
		else if (nodeFontStyleString.compareToIgnoreCase("bold_italic") == 0)
			nodeFontStyle = Font.BOLD | Font.ITALIC;
		else
			nodeFontStyle = Font.PLAIN;

		int nodeFontSize;

		// Example: " 12 " trims to 12; "12pt" throws NumberFormatException, which is logged, and
		// the size becomes 10.
		try {
			nodeFontSize = Integer.parseInt(nodeFontSizeString.trim());
		}
		catch (final Exception e) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.exceptionLogTrace(e, className, methodName, e.getMessage());
			nodeFontSize = 10;
		}

		int attrFontStyle;

		if (attrFontStyleString.compareToIgnoreCase("bold") == 0)
			attrFontStyle = Font.BOLD;
		else if (attrFontStyleString.compareToIgnoreCase("italic") == 0)
			attrFontStyle = Font.ITALIC;
		else if (attrFontStyleString.compareToIgnoreCase("bold_italic") == 0)
			attrFontStyle = Font.BOLD | Font.ITALIC;
		else
			attrFontStyle = Font.PLAIN;

		int attrFontSize;

		try {
			attrFontSize = Integer.parseInt(attrFontSizeString.trim());
		}
		catch (final Exception e) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.exceptionLogTrace(e, className, methodName, e.getMessage());
			attrFontSize = 10;
		}

		int infoFontStyle;

		if (infoFontStyleString.compareToIgnoreCase("bold") == 0)
			infoFontStyle = Font.BOLD;
		else if (infoFontStyleString.compareToIgnoreCase("italic") == 0)
			infoFontStyle = Font.ITALIC;
		else if (infoFontStyleString.compareToIgnoreCase("bold_italic") == 0)
			infoFontStyle = Font.BOLD | Font.ITALIC;
		else
			infoFontStyle = Font.PLAIN;

		int infoFontSize;

		try {
			infoFontSize = Integer.parseInt(infoFontSizeString.trim());
		}
		catch (final Exception e) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.exceptionLogTrace(e, className, methodName, e.getMessage());
			infoFontSize = 10;
		}

		// A name that matches no installed family is not rejected by the Font constructor, so this
		// step does not fail on an unknown name.
		this.nodeFont = new Font(nodeFontName, nodeFontStyle, nodeFontSize);

		this.attrFont = new Font(attrFontName, attrFontStyle, attrFontSize);

		this.infoFont = new Font(infoFontName, infoFontStyle, infoFontSize);

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst.entryLogTrace(className, methodName, "Constructs the font for node, attribute and popup info successfully.");
		}
	}

	/** Gather all the node type into an array of string. */
	private void GatherNodeType() {
		// Collects the values of nodeType, trims them and sorts them ignoring case into
		// nodeTypeList. Duplicate values are kept, so two keys naming the same type give two
		// entries. Example: values Sort, fetch and IXScan become fetch, IXScan, Sort.
		final String methodName = "private void GatherNodeType()";
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Began to gather all the node type into an array of string.");

		final Enumeration enuNodeType = this.nodeType.propertyNames();
		final ArrayList arrayListNodeType = new ArrayList(30);

		while (enuNodeType.hasMoreElements())
			arrayListNodeType.add(this.nodeType.getProperty(((String) enuNodeType.nextElement()).trim()).trim());

		arrayListNodeType.trimToSize();

		Collections.sort(arrayListNodeType, new Comparator() {
			@Override
			public int compare(final Object first, final Object second) {
				final String aNodeType = (String) first;
				final String bNodeType = (String) second;

				final int result = aNodeType.compareToIgnoreCase(bNodeType);
				return result;
			}
		});

		// toArray yields Object[], so each element is cast into the String array below.
		final Object[] sortedTypes = arrayListNodeType.toArray();
		this.nodeTypeList = new String[sortedTypes.length];


		for (int i = 0; i < sortedTypes.length; i++) {
			this.nodeTypeList[i] = (String) sortedTypes[i];

			if (InputConst.isTraceEnabled())
				InputConst.infoTraceOnly(className, methodName, "Gathered node type:" + this.nodeTypeList[i]);
		}

		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Gather all the node type into an array of string successfully.");
	}

	/**
	 * @return String[] the type list of nodes in the format of string.
	 */
	public String[] getNodeTypeList() {
		// Returns the internal array itself, so a caller that changes an element changes the list
		// every other caller sees.
		return this.nodeTypeList;
	}

	/**
	 * Get the help information about a node. If there isn't any help for a node,
	 * the default help page will be returned.
	 * 
	 * @return String the information of help
	 */
	public String getNodeHelp(final String nodeType) {
		// Lookup is on the exact key, so it is case-sensitive.
		return this.nodeHelp.getProperty(nodeType, "dvnhlpst_viewdescrip.htm");
	}

	/**
	 * Get the Suggestion information about a node. If there isn't any Suggestion for a node,
	 * an empty string will be returned.
	 * 
	 * @return String the information of suggestion
	 */
	public String getNodeSuggestion(final String nodeType) {
		return this.nodeSuggestion.getProperty(nodeType, "");
	}

	/** Get the real node name understood by the parser. 
	 * @return String real node name
	 */
	public String getParserNodeName(final String nodeType) {
		return this.parserNodeName.getProperty(nodeType, "");
	}

	/** Get the information that will be displayed on the popup window for some node */
	public String getInfoPopupByNodeTypeForIXM(final String nodeType) {
		// Types without an entry get the popup key ID.
		return this.infoPopupSettings.getProperty(nodeType, "ID");
	}

	/** Get the type of nodes. */                                                  
	public String getNodeType(final String digNodeType) {
		// Unknown descriptor keys give an empty string rather than null.
		return this.nodeType.getProperty(digNodeType, "");
	}

	/**
	 * Get the explanation of nodes. It will reads in the explanation file when
	 * you call this property for the first time
	 */
	public APGResourceBundle getNodeTypeExplanation() {
		// Loaded on the first call with the locale current at that moment; a later change of
		// default locale does not reload it.
		if (this.nodeTypeExplanation == null)
			this.nodeTypeExplanation = APGResourceBundle.getBundle("NodeTypeExplain", Locale.getDefault());

		return this.nodeTypeExplanation;
	}

	/** Get the description for node type. */
	public String getNodeTypeExplanation(final String nodeType) {
		if (this.nodeTypeExplanation == null)
			this.nodeTypeExplanation = APGResourceBundle.getBundle("NodeTypeExplain", Locale.getDefault());

		// The bundle is loaded here too if the other overload has not run yet, so either may be
		// called first.
		return this.nodeTypeExplanation.getString(nodeType);
	}

	/** We assume the background of the canvas should be gray. */
	public Color getBackgroundColor() {
		// Goes through getNodeColor, so an entry that cannot be parsed yields Color.gray.
		return this.getNodeColor("background");
	}

	/** We assume the background of the canvas should be gray represented by a string. */
	public String getBackgroundColorString() {
		// Returns the trimmed stored text without parsing it, so a malformed entry appears here as
		// it is while getBackgroundColor gives gray.
		final String colorString = this.nodeColorSettings.getProperty("background", "808080").trim();
		return colorString;
	}

	/**
	 * Get the type of detail nodes.
	 * 
	 * @param digNodeDetailType
	 *            String the descriptor name for detailed node
	 * @return String the type of a detailed node
	 */
	public String getNodeDetailType(final String digNodeDetailType) {
		// Unknown descriptor names give an empty string.
		return this.nodeDetailType.getProperty(digNodeDetailType, "");
	}

	/**
	 * Get the explanation for detailed nodes.
	 * 
	 * @return String
	 */
	public String getNodeDetailTypeExplanation(final String nodeDetailType) {
		if (this.nodeDetailTypeExplanation == null)
			this.nodeDetailTypeExplanation = APGResourceBundle.getBundle("NodeDetailTypeExplain", Locale.getDefault());

		// Same lazy loading as the node type explanations, but from its own bundle and field.
		return this.nodeDetailTypeExplanation.getString(nodeDetailType);
	}

	/** Get the labels for node type. */
	public String getNodeDetailTypeLabel(final String nodeDetailType) {
		// Unknown detail types give an empty string.
		return this.nodeDetailTypeLabel.getProperty(nodeDetailType, "");
	}

	/** Search the default shape for a node. */
	public String getNodeDefaultShape(final String nodeType) {
		// Reads the bundled table, so it is unaffected by saveNodeShape; getNodeShape reads the
		// editable one.
		return this.nodeShapeDefault.getProperty(nodeType, "octagon");
	}

	/** Search the shape for a node. */
	public String getNodeShape(final String nodeType) {
		return this.nodeShapeSettings.getProperty(nodeType, "octagon");
	}

	/** Search the default label for a node. */
	public String getNodeDefaultLabel(final String labelType) {
		return this.nodeLabelDefault.getProperty(labelType, "NAME");
	}

	/** Search the label for a node. */
	public String getNodeLabel(final String labelType) {
		// Reads the editable table, so it reflects saveNodeLabel and
		// restoreDefaultNodeLabelSetting at once.
		return this.nodeLabelSettings.getProperty(labelType, "NAME");
	}

	/** Used to save the new node label. */
	public void saveNodeLabel(final String labelType, final String label) {
		// Changes memory only; storeNodeLabelIntoFile persists it.
		this.nodeLabelSettings.setProperty(labelType, label);
	}

	/** Used to save the new shape for some type of node. */
	public void saveNodeShape(final String nodeType, final String nodeShape) {
		// Changes memory only; storeNodeShapeIntoFile persists it.
		this.nodeShapeSettings.setProperty(nodeType, nodeShape);
	}

	public void saveNodeFontName(final String nodeFontName) {
		// The keys set by these save methods are the ones the font getters read; fonts change only
		// after ConstructFont and persist only after storeFontIntoFile.
		this.fontProperty.setProperty("nodefontname", nodeFontName);
	}

	public void saveNodeFontStyle(final String nodeFontStyle) {
		this.fontProperty.setProperty("nodestyle", nodeFontStyle);
	}

	public void saveNodeFontSize(final String nodeFontSize) {
		this.fontProperty.setProperty("nodesize", nodeFontSize);
	}

	public void saveAttrFontName(final String attrFontName) {
		this.fontProperty.setProperty("attrfontname", attrFontName);
	}

	public void saveAttrFontStyle(final String attrFontStyle) {
		this.fontProperty.setProperty("attrstyle", attrFontStyle);
	}

	public void saveAttrFontSize(final String attrFontSize) {
		this.fontProperty.setProperty("attrsize", attrFontSize);
	}

	public void saveInfoFontName(final String infoFontName) {
		this.fontProperty.setProperty("infofontname", infoFontName);
	}

	public void saveInfoFontStyle(final String infoFontStyle) {
		this.fontProperty.setProperty("infostyle", infoFontStyle);
	}

	public void saveInfoFontSize(final String infoFontSize) {
		this.fontProperty.setProperty("infosize", infoFontSize);
	}

	public void restoreDefaultNodeLabelSetting() {
		final String methodName = "restoreDefaultNodeLabelSetting()";
		try {
			final InputStream nodeLabelDefaultFS = APGNodeProperty.class.getResourceAsStream("configure/NodeLabelDefault.ini");
			// Loading into the existing table overwrites the keys the bundled defaults contain and
			// keeps any other keys. The result stays in memory until storeNodeLabelIntoFile runs.
			this.nodeLabelSettings.load(nodeLabelDefaultFS);
			nodeLabelDefaultFS.close();
		}
		catch (final Exception e) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.exceptionLogTrace(e, className, methodName, e.getMessage());
		}
	}

	public void restoreDefaultColorSetting() {
		final String methodName = "restoreDefaultColorSetting()";
		try {
			final InputStream nodeColorDefaultFS = APGNodeProperty.class.getResourceAsStream("configure/NodeColorDefault.ini");
			// Overwrites keys present in the bundled color defaults and leaves the rest,
			// SHOW_NODE_HIGHLIGHT included unless the defaults contain it.
			this.nodeColorSettings.load(nodeColorDefaultFS);
			nodeColorDefaultFS.close();
		}
		catch (final Exception e) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.exceptionLogTrace(e, className, methodName, e.getMessage());
		}
	}

	public void restoreDefaultFontSetting() {
		final String methodName = "restoreDefaultFontSetting()";
		try {
			final InputStream fontDefaultFS = APGNodeProperty.class.getResourceAsStream("configure/fontDefault.ini");
			// Overwrites the font keys present in the bundled defaults, in memory only until
			// storeFontIntoFile runs.
			this.fontProperty.load(fontDefaultFS);
			fontDefaultFS.close();
		}
		catch (final Exception e) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.exceptionLogTrace(e, className, methodName, e.getMessage());
		}

		// Rebuilds the fonts even when the reload failed, so the result always matches the table
		// as it now stands.
		this.ConstructFont();
	}

	public void restoreDefaultShapeSetting() {
		final String methodName = "restoreDefaultShapeSetting()";
		try {
			final InputStream nodeShapeDefaultFS = APGNodeProperty.class.getResourceAsStream("configure/NodeShapeDefault.ini");
			// Overwrites the shape keys present in the bundled defaults, in memory only until
			// storeNodeShapeIntoFile runs.
			this.nodeShapeSettings.load(nodeShapeDefaultFS);
			nodeShapeDefaultFS.close();
		}
		catch (final Exception e) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.exceptionLogTrace(e, className, methodName, e.getMessage());
		}
	}

	public void saveShowNodeHighLightValue(final boolean showNodeHighLight) {
		// Stored as T or F in the color table, the form getShowNodeHighLight reads.
		if (showNodeHighLight)
			this.nodeColorSettings.setProperty("SHOW_NODE_HIGHLIGHT", "T");
		else
			this.nodeColorSettings.setProperty("SHOW_NODE_HIGHLIGHT", "F");
	}

	/** Used to save the new color for some type of node. */
	public void saveNodeColor(final String nodeType, final Color nodeColor) {
		final String methodName = "public void saveNodeColor(String nodeType, Color nodeColor)";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, "Began to store the node color.");

		// Encodes the color as six lowercase hex digits, two per channel, in the form
		// parseColorString reads; alpha is dropped. Example: Color(10, 200, 5) gives a, c8 and 5,
		// which pad to 0a, c8 and 05, so 0ac805 is stored under the node type.
		final int redValue = nodeColor.getRed();
		final int greenValue = nodeColor.getGreen();
		final int blueValue = nodeColor.getBlue();

		String redString = Integer.toString(redValue, 16);
		String greenString = Integer.toString(greenValue, 16);
		String blueString = Integer.toString(blueValue, 16);

		// Padding keeps each channel two characters wide, which parseColorString relies on when it
		// splits at fixed offsets.
		if (redString.length() == 1)
			redString = "0" + redString;

		if (greenString.length() == 1)
			greenString = "0" + greenString;

		if (blueString.length() == 1)
			blueString = "0" + blueString;

		final String colorString = redString.concat(greenString).concat(blueString);
		this.nodeColorSettings.setProperty(nodeType, colorString);

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.exitLogTrace(className, methodName, "The saved color:" + colorString);
	}

	/** Store all the node labels in to a property file. */
	public void storeNodeLabelIntoFile() {
		// Writes the whole label table over NodeLabel.ini in the configure folder. A failed mkdirs
		// throws, the catch below logs it, and no file is written; the caller gets no exception.
		final String methodName = "storeNodeLabelIntoFile()";

		try {
			final String filePath = DSOEConstants.INSTALL_PATH + File.separator + "configure";
			final File directory = new File(filePath);

			if (!directory.exists()) {
				if (InputConst.isTraceEnabled())
					InputConst.infoTraceOnly(className, methodName, "The dirctory for configNodeLabel.ini dosn't exit and create it.");

				final boolean success = directory.mkdirs();
				if (!success)
					throw new RuntimeException("Failed to create configuration directory.");
			}

			final FileOutputStream nodeLabelFS = new FileOutputStream(DSOEConstants.INSTALL_PATH + File.separator + "configure"
					+ File.separator + "NodeLabel.ini");

			try {
				this.nodeLabelSettings.store(nodeLabelFS, "");
			}
			finally {
				nodeLabelFS.close();
			}
		}
		catch (final Exception e) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.exceptionLogTrace(e, className, methodName, e.getMessage());
		}
	}

	/** Store all the node shapes in to a property file. */
	public void storeNodeShapeIntoFile() {
		// Writes the whole shape table over NodeShape.ini; failures are logged and not rethrown.
		final String methodName = "public void storeNodeShapeIntoFile()";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, "Began to store the node shape into the property file.");

		try {
			final String filePath = DSOEConstants.INSTALL_PATH + File.separator + "configure";
			final File directory = new File(filePath);

			if (!directory.exists()) {
				if (InputConst.isTraceEnabled())
					InputConst.infoTraceOnly(className, methodName, "The dirctory for NodeShape.ini dosn't exit and create it.");

				final boolean success = directory.mkdirs();
				if (!success)
					throw new RuntimeException("Failed to create configuration directory.");
			}

			final FileOutputStream nodeShapeFS = new FileOutputStream(DSOEConstants.INSTALL_PATH + File.separator + "configure" + File.separator
					+ "NodeShape.ini");
			try {
				this.nodeShapeSettings.store(nodeShapeFS, "");
			}
			finally {
				nodeShapeFS.close();
			}

			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.entryLogTrace(className, methodName, "Stores the node shape into the property file successfully.");
		}
		catch (final Exception e) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.exceptionLogTrace(e, className, methodName, e.getMessage());
		}
	}

	/** Store all the node colors. */
	public void storeNodeColorIntoFile() {
		// Writes the whole color table over NodeColor.ini, highlight flag included; failures are
		// logged and not rethrown.
		final String methodName = "public void storeNodeShapeIntoFile()";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, "Began to store the node color into the property file.");

		try {
			final String filePath = DSOEConstants.INSTALL_PATH + File.separator + "configure";
			final File directory = new File(filePath);

			if (!directory.exists()) {
				if (InputConst.isTraceEnabled())
					InputConst.infoTraceOnly(className, methodName, "The dirctory for NodeColor.ini dosn't exit and create it.");

				final boolean success = directory.mkdirs();
				if (!success)
					throw new RuntimeException("Failed to create configuration directory.");
			}

			final FileOutputStream nodeColorFS = new FileOutputStream(DSOEConstants.INSTALL_PATH + File.separator + "configure" + File.separator
					+ "NodeColor.ini");

			try {
				this.nodeColorSettings.store(nodeColorFS, "");
			}
			finally {
				nodeColorFS.close();
			}

			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.entryLogTrace(className, methodName, "Stores the node color into the property file successfully.");
		}
		catch (final Exception e) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.exceptionLogTrace(e, className, methodName, e.getMessage());
		}
	}

	public void storeFontIntoFile() {
		// Writes the whole font table over font.ini; failures are logged and not rethrown.
		final String methodName = "public void storeNodeShapeIntoFile()";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, "Began to store the node color into the property file.");

		try {
			final String filePath = DSOEConstants.INSTALL_PATH + File.separator + "configure";
			final File directory = new File(filePath);

			if (!directory.exists()) {
				if (InputConst.isTraceEnabled())
					InputConst.infoTraceOnly(className, methodName, "The dirctory for font.ini dosn't exit and create it.");

				final boolean success = directory.mkdirs();
				if (!success)
					throw new RuntimeException("Failed to create configuration directory.");
			}

			final FileOutputStream fontFS = new FileOutputStream(DSOEConstants.INSTALL_PATH + File.separator + "configure" + File.separator
					+ "font.ini");

			try {
				this.fontProperty.store(fontFS, "");
			}
			finally {
				fontFS.close();
			}

			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.exitLogTrace(className, methodName, "Began to store the node font into the property file.");
		}
		catch (final Exception e) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.exceptionLogTrace(e, className, methodName, e.getMessage());
		}
	}

	/**
	 * A type with no entry uses the six-digit default text, which still goes through
	 * parseColorString.
	 */
	public Color getNodeColor(final String nodeType) {
		// catch color string for the node type
		final String colorString = this.nodeColorSettings.getProperty(nodeType, "808080").trim();
		final Color nodeColor = this.parseColorString(colorString);

		return nodeColor;
	}

	public boolean getShowNodeHighLight() {
		// A missing entry counts as T; the comparison ignores case, so t is also true and any
		// other value is false.
		final String showNodeHightLightStr = this.nodeColorSettings.getProperty("SHOW_NODE_HIGHLIGHT", "T").trim();
		if (showNodeHightLightStr.compareToIgnoreCase("T") == 0)
			return true;
		else
			return false;
	}

	/**
	 * Splits the text at fixed offsets: two hex digits for red, two for green, and everything from
	 * index 4 on for blue. Any failure gives Color.gray: text shorter than four characters fails
	 * in substring, exactly four leaves an empty blue part, non-hex digits fail in parseInt, and a
	 * value above 255 fails in the Color constructor. Example: 0ac805 gives 10, 200, 5, while
	 * 0000fff gives blue 4095 and so gray.
	 */
	private Color parseColorString(final String colorString) {
		final String methodName = "private Color parseColorString(String colorString)";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, "Began to parse the color String.");

		try {
			final String redString = colorString.substring(0, 2), greenString = colorString.substring(2, 4), blueString = colorString
					.substring(4);

			if (InputConst.isTraceEnabled())
				InputConst.infoTraceOnly(className, methodName, "RGB=(" + redString + "," + greenString + "," + blueString);

			final int redValue = Integer.parseInt(redString, 16);// parse the red color
			final int greenValue = Integer.parseInt(greenString, 16);// parse the green color
			final int blueValue = Integer.parseInt(blueString, 16);// parse the blue color

			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.exitLogTrace(className, methodName, "Parse the color String successfully.");
			return new Color(redValue, greenValue, blueValue);
		}
		catch (final Exception e) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.exceptionLogTrace(e, className, methodName, e.getMessage() + "");
			return Color.gray;
		}
	}

	public Color getNodeDefaultColor(final String nodeType) {
		// catch color string for the node type
		final String colorDefaultString = this.nodeColorDefault.getProperty(nodeType, "808080").trim();
		final Color nodeColor = this.parseColorString(colorDefaultString);

		return nodeColor;
	}

	/**
	 * Get a readable attribute name by its descriptor name and attribute key.
	 * If no name is found for the key, the key itself is returned.
	 */
	public String getAttrName(final String descriptorName, final String attrKey) {
		// The bundle is loaded once, on the first call, for the default locale.
		if (this.attrName == null)
			this.attrName = APGResourceBundle.getBundle("AttrName", Locale.getDefault());

		// The lookup key is the descriptor name, a dot and the attribute key; when the bundle
		// returns exactly that composed key, the bare attribute key is returned instead. Example:
		// descriptor T and key cost form T.cost, and a result of T.cost yields cost.
		final String attrStr = this.attrName.getString(descriptorName + "." + attrKey);
		if (attrStr.compareTo(descriptorName + "." + attrKey) == 0)
			return attrKey;
		// Looks the same composed key up a second time instead of returning attrStr.
		return this.attrName.getString(descriptorName + "." + attrKey);
	}

	/** Get the the explanation of a attribute. */
	public String getAttrExplain(final String descriptorName, final String attrKey) {
		// Loaded once, on the first call, for the default locale.
		if (this.attrExplain == null)
			this.attrExplain = APGResourceBundle.getBundle("AttrExplain", Locale.getDefault());

		// Same composed-key test as getAttrName, except that a returned key maps to an empty
		// string.
		final String attrStr = this.attrExplain.getString(descriptorName + "." + attrKey);
		if (attrStr.compareTo(descriptorName + "." + attrKey) == 0)
			return "";
		return this.attrExplain.getString(descriptorName + "." + attrKey);
	}

	public String getNodeFontName() {
		// These literal defaults apply when the font table lacks the key, for example when
		// font.ini exists but omits it.
		return this.fontProperty.getProperty("nodefontname", "Arial");
	}

	public String getNodeFontStyle() {
		return this.fontProperty.getProperty("nodestyle", "plain");
	}

	public String getNodeFontSize() {
		return this.fontProperty.getProperty("nodesize", "10");
	}

	public String getAttrFontName() {
		return this.fontProperty.getProperty("attrfontname", "Arial");
	}

	public String getAttrFontStyle() {
		return this.fontProperty.getProperty("attrstyle", "plain");
	}

	public String getAttrFontSize() {
		return this.fontProperty.getProperty("attrsize", "10");
	}

	public String getInfoFontName() {
		return this.fontProperty.getProperty("infofontname", "Arial");
	}

	public String getInfoFontStyle() {
		return this.fontProperty.getProperty("infostyle", "plain");
	}

	public String getInfoFontSize() {
		return this.fontProperty.getProperty("infosize", "10");
	}

	public Font getNodeFont() {
		// Fallback for when ConstructFont has not run, as when construction failed before it; once
		// set it is kept.
		if (this.nodeFont == null)
			this.nodeFont = new Font("Helvetica", Font.BOLD, 14);

		return this.nodeFont;
	}

	public Font getAttrFont() {
		if (this.attrFont == null)
			this.attrFont = new Font("Helvetica", Font.BOLD, 14);

		return this.attrFont;
	}

	public Font getInfoFont() {
		if (this.infoFont == null)
			this.infoFont = new Font("Helvetica", Font.BOLD, 14);

		return this.infoFont;
	}


}
