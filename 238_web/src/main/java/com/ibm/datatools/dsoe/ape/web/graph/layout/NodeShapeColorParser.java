/*
 * Maps a plan node's eight-character encoding code to a shape name and a hex color string used
 * when drawing the node. Two property tables are loaded once from class resources when the class
 * initializes. The static methods first ask the configuration provider about the last four
 * characters of the code. If that gives nothing, they fall back to those tables, keyed by the
 * first two characters for shape and the next two for color. Missing or malformed codes give
 * rectangle and E0E0E0.
 */
package com.ibm.datatools.dsoe.ape.web.graph.layout;

import com.ibm.datatools.dsoe.ape.web.adaptor.api.INodeConfigurationProvider;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.Node;
import com.ibm.datatools.dsoe.ape.web.util.WebLogger;

import java.io.InputStream;
import java.util.Properties;

/**
 * This class is used to parse node shape and color
 * 
 */
public class NodeShapeColorParser {
	private static String CLASSNAME = NodeShapeColorParser.class.getName();
	/**
	 * Shape names keyed by the first two characters of an encoding code; loaded once below and
	 * shared by all callers.
	 */
	private static Properties shapes = null;
	/**
	 * Hex color strings keyed by the third and fourth characters of an encoding code; loaded once
	 * below.
	 */
	private static Properties colors = null;
	static {
		// Any Throwable while loading is swallowed and only traced when tracing is on, so class
		// initialization itself does not fail here.
		try {
			shapes = new Properties();
			InputStream in = NodeShapeColorParser.class.getResourceAsStream("NodeShapeMappings.properties");
			shapes.load(in);
			in.close();
			colors = new Properties();
			InputStream in2 = NodeShapeColorParser.class.getResourceAsStream("NodeColorMappings.properties");
			colors.load(in2);
			in2.close();
		} catch (java.lang.Throwable t) {
			if (WebLogger.isTraceEnabled()) {
				WebLogger.exception(CLASSNAME, "static", t, "" + t.getMessage());
			}
		}
	}

	/**
	 * get node shape
	 * 
	 * @param model
	 * @param confProvider
	 * @return
	 */
	public static String getNodeShape(Node model, INodeConfigurationProvider confProvider) {
		if (model == null || model.getEncodingCode() == null) {
			return "rectangle";
		}
		String encoding = model.getEncodingCode();
		// The trimmed code must be exactly eight characters, so surrounding blanks are tolerated
		// but any other length falls back to rectangle.
		if (encoding.trim().length() != 8) {
			return "rectangle";
		}
		String shape = null;
		// For example, "AB12C345" gives code "C345" for the provider, extended part "AB12", and
		// shape key "AB".
		String code = encoding.trim().substring(4, 8);
		String extendedEncoding = encoding.trim().substring(0, 4);
		if(confProvider != null){
			INodeConfigurationProvider.SHAPE s  = confProvider.getNodeShape(code);
			if(s != null){
				shape = s.getName();
			}
		}
		// Table fallback is used when there is no provider or the provider returned no shape for
		// the code.
		if(shape == null){
			String shapeEncodeing = extendedEncoding.substring(0, 2);
			shape = shapes.getProperty(shapeEncodeing);
			// An absent or blank table entry also falls back to rectangle.
			if (shape == null || shape.trim().length() == 0) {
				shape = "rectangle";
			}
		}
		return shape;
	}

	/**
	 * get node color
	 * 
	 * @param model
	 * @param confProvider
	 * @return
	 */
	public static String getNodeColor(Node model, INodeConfigurationProvider confProvider) {
		if (model == null || model.getEncodingCode() == null) {
			return "E0E0E0";
		}
		String encoding = model.getEncodingCode();
		if (encoding.trim().length() != 8) {
			return "E0E0E0";
		}
		String color = null;
		String code = encoding.trim().substring(4, 8);
		String extendedEncoding = encoding.trim().substring(0, 4);
		if(confProvider != null){
			// A non-null provider color is returned unchanged, with no blank check, unlike the
			// table value below.
			color = confProvider.getNodeColor(code);
		}
		if(color == null){
			// Characters three and four pick the color; for "AB12C345" the key is "12".
			String colorEncodeing = extendedEncoding.substring(2, 4);
			color = colors.getProperty(colorEncodeing);
			if (color == null || color.trim().length() == 0) {
				color = "E0E0E0";
			}
		}
		return color;
	}

	/**
	 * get background color
	 * 
	 * @return
	 */
	public static String getBackgroundColor() {
		return "FFFFFF";
	}
}
