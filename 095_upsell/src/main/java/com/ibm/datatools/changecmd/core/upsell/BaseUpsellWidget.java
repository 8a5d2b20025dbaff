package com.ibm.datatools.changecmd.core.upsell;

import com.ibm.datatools.changecmd.core.Activator;

import java.net.URL;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;

/**
 * Abstract class for Upsell functionality
 * Any class requiring Upsell support just needs to
 * extend this class and use the create widget method
 * to render the call to action upsell widget	
 */
public abstract class BaseUpsellWidget {
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85" //$NON-NLS-1$
		+ (char)0xA9 + " Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	} 
		
	/** 
	 * Base method for creating the call to action widget. Redirects
	 * to the primary method by passing null as the Form builder
	 * value
	 * @param productURL link to open when cta is selected
	 * @param productURLLabel label for the cta link
	 * @param p_composite composite which will host the cta
	 */
	void createUpsell(String productURL, String productURLLabel, Composite p_composite) {
		createUpsell(productURL, productURLLabel, null, p_composite);
	}
	
	/**
	 * Draws the link with the toolkit when one is given, otherwise as a plain ImageHyperlink.
	 * Returns at once, with nothing created, if the host composite is null.
	 */
	void createUpsell(final String productURL, String productURLLabel, FormToolkit m_toolkit, Composite p_composite) {
		if(p_composite == null) return;
		
		ImageHyperlink link;
		// A toolkit-created hyperlink picks up the form's colours. Without a toolkit the widget is
		// built directly and keeps SWT defaults.
		if (m_toolkit!= null)
			link = m_toolkit.createImageHyperlink(p_composite, SWT.NONE);
		else
			link = new ImageHyperlink(p_composite, SWT.NONE);
		 
		link.setText(productURLLabel);
		link.setImage(Activator.getImage("icons/upsell_normal.png")); //$NON-NLS-1$
		link.setHoverImage(Activator.getImage("icons/upsell_rollover.png"));	 //$NON-NLS-1$
		RGB blue = new RGB(0,72,129);
		
		// This colour and font are created on every call and never disposed here, so each widget
		// adds native handles to the default display.
		Color color = new Color(Display.getDefault(),blue);
		FontData fontData = new FontData("Verdana", 8, SWT.NORMAL); //$NON-NLS-1$
		Font font = new Font(Display.getDefault(), fontData);
		link.setForeground(color);
		link.setUnderlined(true);
		link.setFont(font);
		
		link.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				try {
					// The URL is parsed only on click. A malformed address, or a browser that
					// cannot open, is caught and logged, never thrown into the UI thread.
					PlatformUI.getWorkbench().getBrowserSupport().getExternalBrowser().openURL(new URL(productURL));
				} catch (Exception e1) {
	        Activator.logException(e1, null);
				}	
			}
		});
		
		// Adapting runs after the colour and font are set, so the toolkit may restyle the link's
		// background to match the form.
		if (m_toolkit!= null) {
			m_toolkit.adapt(link);
		}		
	}
}
