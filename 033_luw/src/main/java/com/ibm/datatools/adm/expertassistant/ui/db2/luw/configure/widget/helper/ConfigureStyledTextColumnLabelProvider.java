/*
 * Renders the cells of a configuration tree in which plain strings are category rows and
 * configuration or registry parameters are the other rows. update takes the cell text from
 * getColumnText and the icon from getImage. Category rows get a bold font that is created once,
 * shared by every category row and freed in dispose. Parameter rows are drawn as blue underlined
 * text across their full length. The column given at construction decides which parameter
 * attribute appears in every cell this provider draws.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget.helper;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterTreeColumnIndex;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWRegistryParameter;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

public class ConfigureStyledTextColumnLabelProvider extends StyledCellLabelProvider {

	/**
	 * Fixed per instance, so one provider is needed for each tree column.
	 */
	private final LUWConfigurationParameterTreeColumnIndex column;
	private final ColorRegistry reg;
	/**
	 * Null until the first category row is drawn, and null again after dispose.
	 */
	private Font categoryFont;
	
	/* Icons for decorators */
	public static final Image CONFIGURE_INFO_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/infoLink.gif");
	
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2009. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}

	/**	
	 * Creates a label provider for the given column.
	 */
	public ConfigureStyledTextColumnLabelProvider(LUWConfigurationParameterTreeColumnIndex column) {
		this.column = column;
		// Each provider has its own registry; only "blue" is read below, for the link-style text.
		reg = new ColorRegistry();
        reg.put("red", new RGB(238,113,113));
        reg.put("blue", new RGB(0,0,113));
	}

	
	/**
	 * This method updates the cell with previously set text and optional image and styled range.
	 */ 
	@Override
	public void update(ViewerCell cell)
	{
		if (cell.getElement() instanceof String)
		{
			// Category rows get only text and a font, with no image or style ranges.
			cell.setText(this.getColumnText(cell.getElement()));
			if (categoryFont == null) {
				// A Font holds a native resource, so it is built once here and reused rather than
				// created for each row.
				categoryFont = new Font(Display.getDefault(), "Arial",8, SWT.BOLD);
			}
			cell.setFont(categoryFont);
		}else
		{
			cell.setText(this.getColumnText(cell.getElement()));
			cell.setImage(getImage(cell.getElement()));
			List<StyleRange> styleRange = new ArrayList<StyleRange>();
		    StyleRange style = new StyleRange();
		    style.start = 0;
		    // The length is read after setText, so the range covers the whole label; for "*
		    // logbufsz" that is start 0 and length 10.
		    style.length = cell.getText().length();
		    style.underline = true;
		    style.foreground = reg.get("blue");
		    styleRange.add(style);
		    cell.setStyleRanges(styleRange.toArray(new StyleRange[styleRange.size()]));
			
			// Only this branch passes the cell to the styled base provider, after its text, image
			// and ranges are set.
			super.update(cell);
		}	
		
	}
	
	@Override
	public void dispose() {
		// The null check skips freeing when no category row was ever drawn, and clearing the field
		// lets a later update create a new font.
		if (categoryFont != null) {
			categoryFont.dispose();
			categoryFont = null;
		}
		super.dispose();
	}

	/* Label provider methods */
	public String getColumnText(Object element) {
		String result = null;
		if (element instanceof String){
			if(this.column == LUWConfigurationParameterTreeColumnIndex.NAME){
				String cat = (String) element;
				 // Upper-cases only the first character, so "memory" becomes "Memory"; an empty
				 // name stays empty.
				 if(cat != null && cat.length() > 0)
				 {
					 String first = String.valueOf(cat.charAt(0)).toUpperCase();
					cat = first+cat.substring(1);
				 }
				return cat;
			}else
				return "";

		} else if(element instanceof LUWRegistryParameter) {
			LUWRegistryParameter parameter = (LUWRegistryParameter)element;
		
			switch (this.column) {
			case NAME:
				// A changed parameter is marked with a "* " prefix, so "logbufsz" becomes "*
				// logbufsz".
				if(((LUWConfigurationParameter) parameter).isDirty()){
					result = new StringBuilder("* ").append(((LUWConfigurationParameter)parameter).getName()).toString();
				}else
					result = ((LUWConfigurationParameter)parameter).getName();
				break;
			case VALUE:
				result = ((LUWConfigurationParameter)parameter).getValue_2();
				break;
			// Registry parameters have an AGGREGATE column but no DEFERREDVALUE column; other
			// parameters have the reverse.
			case AGGREGATE:
				result = ((LUWRegistryParameter)parameter).getAggregate();
				break;
			default:
				result = "";
			}
			
		}
		else {
			// Any element that is neither a String nor a registry parameter is cast here, so it
			// must be a configuration parameter.
			LUWConfigurationParameter parameter = (LUWConfigurationParameter)element;
		
			switch (this.column) {
			case NAME:
				if(parameter.isDirty()){
					result = new StringBuilder("* ").append(parameter.getName()).toString();
				}else
					result = parameter.getName();
				break;
			case VALUE:
				result = parameter.getValue_2();
				break;
			case DEFERREDVALUE:
				result = parameter.getDeferred_value();
				break;
			default:
				result = "";
			}
		}
		return result;
	}
	
	
	/**
	 * Method to generate a image for desired cell. Can be overridden for enabling several images in a column cell element.
	 */
	public Image getImage(Object element)
	{
		// Only the NAME column of parameter rows gets the info icon; every other cell gets null
		// and shows no image.
		if(this.column == LUWConfigurationParameterTreeColumnIndex.NAME)
		{
			if (element instanceof LUWConfigurationParameter) {
				return CONFIGURE_INFO_ICON;
			}
		}
		return null;
	}
}
