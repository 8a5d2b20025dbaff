package com.ibm.datatools.dsoe.wia.util;

/**
 * The properties of an index as the analysis tables keep them in their PROPERTIES column
 * ("MODIFIED=Y;NULLKEYS=Y;DRF=0.5;CLUSTERRATIO=80;FREEPAGE=0;PCTFREE=10"); a property not given
 * keeps its default (-1, and null keys indexed).
 */
public class IndexProperties {

	public boolean modified = false;

	public boolean nullKey = true;

	public float DRF = -1;

	public int clusterRatio = -1;

	public int freepage = -1;

	public int pctfree = -1;

	public IndexProperties(String properties) {
		if (properties == null)
			return;
		for (String property : properties.split(";")) {
			int eq = property.indexOf('=');
			if (eq < 0)
				continue;
			String name = property.substring(0, eq).trim();
			String value = property.substring(eq + 1).trim();
			try {
				if (name.equals("MODIFIED"))
					modified = value.equals("Y");
				else if (name.equals("NULLKEYS"))
					nullKey = !value.equals("N");
				else if (name.equals("DRF"))
					DRF = Float.parseFloat(value);
				else if (name.equals("CLUSTERRATIO"))
					clusterRatio = Integer.parseInt(value);
				else if (name.equals("FREEPAGE"))
					freepage = Integer.parseInt(value);
				else if (name.equals("PCTFREE"))
					pctfree = Integer.parseInt(value);
			} catch (NumberFormatException e) {
				// a value that is no number keeps the default
			}
		}
	}
}
