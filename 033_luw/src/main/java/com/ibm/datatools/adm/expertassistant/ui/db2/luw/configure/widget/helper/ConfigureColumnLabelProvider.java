/*
 * Supplies the text, font, colour and image for one column of a configuration-parameter tree,
 * always branching on the column index fixed at construction. String elements are category rows:
 * bold, with a capitalised name in the name column and blank elsewhere. Registry and configuration
 * parameters show their name (prefixed "* " when dirty), value, deferred value, aggregate or
 * per-member flag, depending on the column. Dirty or invalid configuration parameters are italic,
 * invalid ones are red, and only the info-link column carries an image.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget.helper;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterTreeColumnIndex;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWRegistryParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMemberParameter;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;

public class ConfigureColumnLabelProvider extends ColumnLabelProvider {

    public static String copyright() {
        return "Licensed Materials - Property of Acme 5724-X85 © Copyright" + 
               " Acme Corp. 2005, 2009. All Rights Reserved. " + 
               "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP" +
               " Schedule Contract with Acme Corp."; //$NON-NLS-1$
    }
    /**
     * The column this provider renders, so one instance is created per tree column.
     */
    private final LUWConfigurationParameterTreeColumnIndex column;
    private final ColorRegistry reg;
    public static final Image CONFIGURE_INFO_ICON = 
        IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/infoLink.gif");  //$NON-NLS-1$
    
    public ConfigureColumnLabelProvider(LUWConfigurationParameterTreeColumnIndex column){
        super();
        this.column = column;
        // Each provider gets its own registry, so getForeground looks colours up by key instead of
        // allocating a new Color on every call.
        this.reg = new ColorRegistry();
    	this.reg.put("red", new RGB(238, 113, 113)); //$NON-NLS-1$
	    this.reg.put("blue", new RGB(0, 0,113)); //$NON-NLS-1$
    }

    public Font getFont(Object element) {
        if (element instanceof String){
            // Category rows, which arrive as plain strings, are bold.
            return JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
        }
        else if ((element instanceof LUWConfigurationParameter && ((LUWConfigurationParameter)element).isDirty()) ||
                    (element instanceof LUWConfigurationParameter && !((LUWConfigurationParameter)element).isValid())
                ){
            // Unsaved edits and failed validation both use italic, so a parameter that is both
            // dirty and invalid still gets one italic font.
            return JFaceResources.getFontRegistry().getItalic(JFaceResources.DEFAULT_FONT);
        }
        else{
            // Null lets the viewer use its default font.
            return null;
        }
    }
    
    public Color getForeground(Object element){
        if (element instanceof LUWConfigurationParameter &&
        		!((LUWConfigurationParameter)element).isValid()){
            // An invalid parameter is drawn in the light red (238, 113, 113) registered in the
            // constructor.
            return this.reg.get("red"); //$NON-NLS-1$
        }
        else{
        	return null;
        }
    }
    
    public String getText(Object element){
        String result = null;
        // Category elements show their capitalised name in the name column only. 
        if (element instanceof String){
            // A category's name appears only in the NAME column, so it is not repeated across the
            // row.
            if (column == LUWConfigurationParameterTreeColumnIndex.NAME){
                String cat = (String)element;
                // The length check keeps charAt(0) from throwing on an empty string; for example,
                // "memory" becomes "Memory".
                if (cat != null && cat.length() >0){
                    String first = String.valueOf(cat.charAt(0)).toUpperCase();
                    cat = first + cat.substring(1);
                }
                return cat;
            }else{
                return ""; //$NON-NLS-1$
            }
        }else if (element instanceof LUWRegistryParameter){
            LUWRegistryParameter parameter = (LUWRegistryParameter)element;
            switch (column){
                case NAME:
                    // The "* " prefix marks unsaved changes: a dirty parameter named X is shown as
                    // "* X".
                    if (parameter.isDirty()){
                        result = "* " + parameter.getName(); //$NON-NLS-1$
                    }else{
                        result = parameter.getName();         
                    }
                    break;
                case VALUE:
                    result = parameter.getValue_2();
                    break;
                case DEFERREDVALUE:
                    result = parameter.getDeferred_value();
                    break;
                // Only registry parameters fill the AGGREGATE column.
                case AGGREGATE:
                    result = parameter.getAggregate();
                    break;
                // Registry rows have no MEMBER case, so that column falls through to blank here.
                default:
                	result = ""; //$NON-NLS-1$
                    break;
            }
        }else{
            // Every element that is neither a String nor a registry parameter is cast here, so any
            // other type throws ClassCastException.
            LUWConfigurationParameter parameter = (LUWConfigurationParameter)element;
            switch (column) {
                case NAME:
                    if (parameter.isDirty()){
                        result = "* " + parameter.getName(); //$NON-NLS-1$
                    }else{
                        result = parameter.getName();         
                    }
                    break;
                case VALUE:
                    result = parameter.getValue_2();
                    break;
                case DEFERREDVALUE:
                    result = parameter.getDeferred_value();
                    break;
                case MEMBER: 
                    // In the MEMBER column the parameter must also be an LUWMemberParameter, or
                    // this cast throws; a per-member parameter shows "YES" and any other shows
                    // blank.
                    if ((((LUWMemberParameter)parameter).isPerMember())){
                        result = "YES"; //$NON-NLS-1$
                    }
                    else{
                        result = ""; //$NON-NLS-1$
                    }
                    break;
                default:
                    // AGGREGATE and any other column not listed show blank for configuration
                    // parameters.
                    result = ""; //$NON-NLS-1$
                    break;
            }	
        }
        return result;
    }
    
    
    /**
     * Returns the image associated with the element, or null if none.
     * 
     * @param element   the element for which the image is to be returned
     * @return          the image, or null if none
     */
    public Image getImage(Object element) {
       
        
        // Only parameter rows in the INFOLINK column get the info icon, while category strings get
        // none.
        if ((column == LUWConfigurationParameterTreeColumnIndex.INFOLINK) && 
            (element instanceof LUWConfigurationParameter)) {
           return CONFIGURE_INFO_ICON;	
        }
        else{
        	return null;
        }
    }

	
}
